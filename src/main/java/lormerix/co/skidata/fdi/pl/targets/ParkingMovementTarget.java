/*
 * Mutable holder for one row of movement data, filled by a single call to a 25-argument
 * constructor and then read or changed through a getter and setter per field. No value is checked,
 * converted or defaulted: what the caller passes is stored unchanged and returned unchanged, nulls
 * included. Dates are kept as text, two amounts as Long, one number as BigInteger and one as
 * Integer, so the caller does any parsing or formatting before building the object.
 */
package lormerix.co.skidata.fdi.pl.targets;

import java.math.BigInteger;

public class ParkingMovementTarget {

	/**
	 * The three date fields indate, outdate and paydate are plain strings in whatever format the
	 * caller supplied, and nothing here compares or orders them.
	 */
	private String indate;
	private String colInp;
	private String ticket;
	private String outdate;
	private String colOut;
	private String paydate;
	private String puntoPago;
	private String convenio;
	private String placa;
	private String carpark;
	/**
	 * price and turnover are boxed Long, so either may be null, and code that unboxes them for
	 * arithmetic has to handle that case.
	 */
	private Long price;
	private Long turnover;
	private String tarifa;
	private String txt;
	private String metodoPago;
	private String articulo;
	private String perName;
	/**
	 * Held as BigInteger, so this number has no 64-bit limit; it is the only field of that type
	 * here.
	 */
	private BigInteger traNroFactura;
	private String traCufe;
	private String usuNroDcto;
	private String usuBillName;
	private String flyTransaction;
	/**
	 * gopassTransaction is the only Integer field; the transaction fields on either side of it are
	 * strings.
	 */
	private Integer gopassTransaction;
	private String copilotoTransaction;
	private String mpReference;

	/**
	 * Arguments are bound only by position, and twenty-one of the twenty-five are String. Swapping
	 * two text arguments, for example ticket and placa, still compiles and quietly stores each
	 * value in the other field, so callers must keep the exact order listed here whenever a
	 * parameter is added or moved.
	 */
	public ParkingMovementTarget(String indate, String colInp, String ticket, String outdate, String colOut,
			String paydate, String puntoPago, String convenio, String placa, String carpark, Long price,
			Long turnover, String tarifa, String txt, String metodoPago, String articulo, String perName,
			BigInteger traNroFactura, String traCufe, String usuNroDcto, String usuBillName,
			String flyTransaction, Integer gopassTransaction, String copilotoTransaction, String mpReference) {
		this.indate = indate;
		this.colInp = colInp;
		this.ticket = ticket;
		this.outdate = outdate;
		this.colOut = colOut;
		this.paydate = paydate;
		this.puntoPago = puntoPago;
		this.convenio = convenio;
		this.placa = placa;
		this.carpark = carpark;
		this.price = price;
		this.turnover = turnover;
		this.tarifa = tarifa;
		this.txt = txt;
		this.metodoPago = metodoPago;
		this.articulo = articulo;
		this.perName = perName;
		this.traNroFactura = traNroFactura;
		this.traCufe = traCufe;
		this.usuNroDcto = usuNroDcto;
		this.usuBillName = usuBillName;
		this.flyTransaction = flyTransaction;
		this.gopassTransaction = gopassTransaction;
		this.copilotoTransaction = copilotoTransaction;
		this.mpReference = mpReference;
	}

	/**
	 * Each getter returns the stored reference as is, and each setter replaces it without
	 * validation, so a null set here reaches every later reader.
	 */
	public String getIndate() {
		return indate;
	}

	public void setIndate(String indate) {
		this.indate = indate;
	}

	public String getColInp() {
		return colInp;
	}

	public void setColInp(String colInp) {
		this.colInp = colInp;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getOutdate() {
		return outdate;
	}

	public void setOutdate(String outdate) {
		this.outdate = outdate;
	}

	public String getColOut() {
		return colOut;
	}

	public void setColOut(String colOut) {
		this.colOut = colOut;
	}

	public String getPaydate() {
		return paydate;
	}

	public void setPaydate(String paydate) {
		this.paydate = paydate;
	}

	public String getPuntoPago() {
		return puntoPago;
	}

	public void setPuntoPago(String puntoPago) {
		this.puntoPago = puntoPago;
	}

	public String getConvenio() {
		return convenio;
	}

	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}

	public String getPlaca() {
		return placa;
	}

	public void setPlaca(String placa) {
		this.placa = placa;
	}

	public String getCarpark() {
		return carpark;
	}

	public void setCarpark(String carpark) {
		this.carpark = carpark;
	}

	public Long getPrice() {
		return price;
	}

	public void setPrice(Long price) {
		this.price = price;
	}

	public Long getTurnover() {
		return turnover;
	}

	public void setTurnover(Long turnover) {
		this.turnover = turnover;
	}

	public String getTarifa() {
		return tarifa;
	}

	public void setTarifa(String tarifa) {
		this.tarifa = tarifa;
	}

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public String getMetodoPago() {
		return metodoPago;
	}

	public void setMetodoPago(String metodoPago) {
		this.metodoPago = metodoPago;
	}

	public String getArticulo() {
		return articulo;
	}

	public void setArticulo(String articulo) {
		this.articulo = articulo;
	}

	public String getPerName() {
		return perName;
	}

	public void setPerName(String perName) {
		this.perName = perName;
	}

	public BigInteger getTraNroFactura() {
		return traNroFactura;
	}

	public void setTraNroFactura(BigInteger traNroFactura) {
		this.traNroFactura = traNroFactura;
	}

	public String getTraCufe() {
		return traCufe;
	}

	public void setTraCufe(String traCufe) {
		this.traCufe = traCufe;
	}

	public String getUsuNroDcto() {
		return usuNroDcto;
	}

	public void setUsuNroDcto(String usuNroDcto) {
		this.usuNroDcto = usuNroDcto;
	}

	public String getUsuBillName() {
		return usuBillName;
	}

	public void setUsuBillName(String usuBillName) {
		this.usuBillName = usuBillName;
	}

	public String getFlyTransaction() {
		return flyTransaction;
	}

	public void setFlyTransaction(String flyTransaction) {
		this.flyTransaction = flyTransaction;
	}

	public Integer getGopassTransaction() {
		return gopassTransaction;
	}

	public void setGopassTransaction(Integer gopassTransaction) {
		this.gopassTransaction = gopassTransaction;
	}

	public String getCopilotoTransaction() {
		return copilotoTransaction;
	}

	public void setCopilotoTransaction(String copilotoTransaction) {
		this.copilotoTransaction = copilotoTransaction;
	}

	public String getMpReference() {
		return mpReference;
	}

	/**
	 * mpReference is the last constructor argument, so a field added after it must be appended to
	 * both the parameter list and the assignments to keep positions aligned.
	 */
	public void setMpReference(String mpReference) {
		this.mpReference = mpReference;
	}
	
	

}
