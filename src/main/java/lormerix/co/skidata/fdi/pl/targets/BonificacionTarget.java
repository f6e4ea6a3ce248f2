/*
 * Holds one report row as an immutable snapshot. The constructor copies each value once and turns
 * the two Date arguments into text, and the getters only hand those values back. Nothing can
 * change after construction, since every field is final and there are no setters.
 */
package lormerix.co.skidata.fdi.pl.targets;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BonificacionTarget {

	private final String nroTicket;
	private final String time;
	private final Short deviceNo;
	private final String deviceDesig;
	private final String deviceAbbr;
	private final Byte deviceType;
	private final Byte carparkNo;
	private final String carparkDesig;
	private final String carparkAbbr;
	private final Short transactionNo;
	private final Byte staffCode;
	private final String operatorSurname;
	private final String operatorFirstName;
	private final BigDecimal revenue;
	private final BigDecimal netRevenue;
	/**
	 * Holds formatted text, or null when the constructor received no entry date.
	 */
	private final String entryTime;
	private final Short entryDevice;
	
	public BonificacionTarget(String nroTicket, Date time, Short deviceNo, String deviceDesig, String deviceAbbr,
			Byte deviceType, Byte carparkNo, String carparkDesig, String carparkAbbr, Short transactionNo, Byte staffCode, 
			String operatorSurname, String operatorFirstName, BigDecimal revenue, BigDecimal netRevenue, Date entryTime, 
			Short entryDevice) {
		// A new formatter is built on each call and used for both dates, so both follow one
		// 24-hour pattern. A time of 2:05:09 pm is rendered with the time part 14:05:09.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		this.nroTicket = nroTicket;
		// Unlike entryTime below, time is formatted without a null check, so callers must pass a
		// date here.
		this.time = format.format(time);
		this.deviceNo = deviceNo;
		this.deviceDesig = deviceDesig;
		this.deviceAbbr = deviceAbbr;
		this.deviceType = deviceType;
		this.carparkNo = carparkNo;
		this.carparkDesig = carparkDesig;
		this.carparkAbbr = carparkAbbr;
		this.transactionNo = transactionNo;
		this.staffCode = staffCode;
		this.operatorSurname = operatorSurname;
		this.operatorFirstName = operatorFirstName;
		this.revenue = revenue;
		this.netRevenue = netRevenue;
		// A missing entry date is kept as null rather than formatted, so getEntryTime can return
		// null.
		this.entryTime = (entryTime != null? format.format(entryTime): null);
		this.entryDevice = entryDevice;
	}

	public String getNroTicket() {
		return nroTicket;
	}

	public String getTime() {
		return time;
	}

	public Short getDeviceNo() {
		return deviceNo;
	}

	public String getDeviceDesig() {
		return deviceDesig;
	}

	public String getDeviceAbbr() {
		return deviceAbbr;
	}

	public Byte getDeviceType() {
		return deviceType;
	}
	
	public Byte getCarparkNo() {
		return carparkNo;
	}

	public String getCarparkDesig() {
		return carparkDesig;
	}

	public String getCarparkAbbr() {
		return carparkAbbr;
	}

	public Short getTransactionNo() {
		return transactionNo;
	}

	public Byte getStaffCode() {
		return staffCode;
	}

	public String getOperatorSurname() {
		return operatorSurname;
	}

	public String getOperatorFirstName() {
		return operatorFirstName;
	}

	public BigDecimal getRevenue() {
		return revenue;
	}

	public BigDecimal getNetRevenue() {
		return netRevenue;
	}

	public String getEntryTime() {
		return entryTime;
	}

	public Short getEntryDevice() {
		return entryDevice;
	}
	
}
