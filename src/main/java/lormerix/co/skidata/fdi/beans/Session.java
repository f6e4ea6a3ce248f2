/*
 * Maps rows of the Session table, recording for one Device a cashier name and id, a shift id, an
 * invoice number range, start and end timestamps and a sessName number. Instances are identified
 * only by the generated sesId, which drives equals, hashCode and toString; the other fields are
 * plain stored values.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;
import java.util.Objects;

@Entity
@Table(name = "Session")
public class Session implements Serializable
{
	/**
	 * Null until the database assigns it on insert, so unsaved sessions all share a null id and
	 * compare equal.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "sesId")
	private Integer id;

	/**
	 * Loaded lazily through the devId foreign key; reading it after the persistence context closes
	 * may fail, depending on the provider.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "devId", referencedColumnName = "devId")
	private Device device;

	@Column(name = "sesCashierName")
	private String cashierName;

	@Column(name = "sesCashierId")
	private String cashierId;

	@Column(name = "sesShiftId")
	private String shiftId;

	/**
	 * Nothing here keeps invoiceFrom at or below invoiceUntil, or dateFrom before dateUntil.
	 */
	@Column(name = "InvoiceFrom")
	private BigInteger invoiceFrom;

	@Column(name = "InvoiceUntil")
	private BigInteger invoiceUntil;

	/**
	 * TIMESTAMP keeps the date and the time of day, unlike the date-only fields of FiscalConfig.
	 */
	@Column(name = "DateUntil")
	@Temporal(TemporalType.TIMESTAMP)
	private Date dateUntil;

	@Column(name = "DateFrom")
	@Temporal(TemporalType.TIMESTAMP)
	private Date dateFrom;

	@Column(name = "sessName")
	private BigInteger sessName;

	public Session()
	{
	}

	@Override
	public String toString() {
		return "Session{" +
		       "id=" + id +
		       '}';
	}

	@Override
	public boolean equals(Object o) {
		if ( this == o ) return true;
		if ( o == null || getClass() != o.getClass() ) return false;

		Session session = (Session) o;
		return Objects.equals(id, session.id);
	}

	/**
	 * Objects.hash gives 31 + id, so sesId 100 hashes to 131.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(id);
	}

	public Integer getId()
	{
		return id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public String getCashierName()
	{
		return cashierName;
	}

	public void setCashierName(String cashierName)
	{
		this.cashierName = cashierName;
	}

	public String getCashierId()
	{
		return cashierId;
	}

	public void setCashierId(String cashierId)
	{
		this.cashierId = cashierId;
	}

	public String getShiftId()
	{
		return shiftId;
	}

	public void setShiftId(String shiftId)
	{
		this.shiftId = shiftId;
	}

	public Date getDateUntil()
	{
		return dateUntil;
	}

	public void setDateUntil(Date dateUntil)
	{
		this.dateUntil = dateUntil;
	}

	public Date getDateFrom()
	{
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom)
	{
		this.dateFrom = dateFrom;
	}

	public BigInteger getSessName()
	{
		return sessName;
	}

	public void setSessName(BigInteger sessName)
	{
		this.sessName = sessName;
	}

	public Device getDevice()
	{
		return device;
	}

	public void setDevice(Device device)
	{
		this.device = device;
	}
}
