/*
 * Mutable value holder that flattens one sale line into fourteen fields: traId, device name,
 * fisResolutionNumber, nroFac, item name, unit price and quant, ticket id, fechaPago and
 * fechaIngreso, mins, traCufe, usuBillName and usuNroDcto. The constructor sets every field at
 * once, and the getters and setters read or replace them singly. Nothing is derived or validated,
 * so mins is stored independently of the two fecha strings.
 */
package lormerix.co.skidata.fdi.targets;

import java.math.BigDecimal;

public class TransactionTarget {
	
	private Integer traId;

	private String devName;
	
	private String fisResolutionNumber;
	
	private String nroFac;
	
	private String iteName;
	
	private BigDecimal iteUnitPrice;
	
	private Integer quant;
	
	private String iteTicketId;
	
	/**
	 * fechaPago and fechaIngreso are plain strings, not dates, so ordering or arithmetic on them
	 * needs parsing first.
	 */
	private String fechaPago;
	
	private String fechaIngreso;
	
	private Integer mins;
	
	private String traCufe;
	
	private String usuBillName;
	
	private String usuNroDcto;

	/**
	 * Arguments are positional and many are Strings. Swapping two of them, such as fechaPago and
	 * fechaIngreso or usuBillName and usuNroDcto, still compiles and silently misplaces data, so
	 * callers must keep this exact order. No no-argument constructor exists.
	 */
	public TransactionTarget(Integer traId,String devName, String fisResolutionNumber, String nroFac, String iteName, BigDecimal iteUnitPrice,
			Integer quant, String iteTicketId, String fechaPago,String fechaIngreso,Integer mins, String traCufe, String usuBillName, String usuNroDcto) {
		this.traId=traId;
		this.devName = devName;
		this.fisResolutionNumber = fisResolutionNumber;
		this.nroFac = nroFac;
		this.iteName = iteName;
		this.iteUnitPrice = iteUnitPrice;
		this.quant = quant;
		this.iteTicketId = iteTicketId;
		this.fechaPago= fechaPago;
		this.fechaIngreso=fechaIngreso;
		this.mins=mins;
		this.traCufe = traCufe;
		this.usuBillName = usuBillName;
		this.usuNroDcto = usuNroDcto;
	}

	public String getDevName() {
		return devName;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	public String getFisResolutionNumber() {
		return fisResolutionNumber;
	}

	public void setFisResolutionNumber(String fisResolutionNumber) {
		this.fisResolutionNumber = fisResolutionNumber;
	}

	public String getNroFac() {
		return nroFac;
	}

	public void setNroFac(String nroFac) {
		this.nroFac = nroFac;
	}

	public String getIteName() {
		return iteName;
	}

	public void setIteName(String iteName) {
		this.iteName = iteName;
	}

	public BigDecimal getIteUnitPrice() {
		return iteUnitPrice;
	}

	public void setIteUnitPrice(BigDecimal iteUnitPrice) {
		this.iteUnitPrice = iteUnitPrice;
	}

	public Integer getQuant() {
		return quant;
	}

	public void setQuant(Integer quant) {
		this.quant = quant;
	}

	public String getIteTicketId() {
		return iteTicketId;
	}

	public void setIteTicketId(String iteTicketId) {
		this.iteTicketId = iteTicketId;
	}

	public String getTraCufe() {
		return traCufe;
	}

	public void setTraCufe(String traCufe) {
		this.traCufe = traCufe;
	}

	public String getUsuBillName() {
		return usuBillName;
	}

	public void setUsuBillName(String usuBillName) {
		this.usuBillName = usuBillName;
	}

	public String getUsuNroDcto() {
		return usuNroDcto;
	}

	public void setUsuNroDcto(String usuNroDcto) {
		this.usuNroDcto = usuNroDcto;
	}

	public Integer getTraId() {
		return traId;
	}

	public void setTraId(Integer traId) {
		this.traId = traId;
	}

	public String getFechaPago() {
		return fechaPago;
	}

	public void setFechaPago(String fechaPago) {
		this.fechaPago = fechaPago;
	}

	public String getFechaIngreso() {
		return fechaIngreso;
	}

	public void setFechaIngreso(String fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	public Integer getMins() {
		return mins;
	}

	public void setMins(Integer mins) {
		this.mins = mins;
	}

	
	

	
}
