/*
 * Mutable holder for one row of five values, set by the constructor and changeable afterwards
 * through a setter per field; it does no conversion of its own.
 */
package lormerix.co.skidata.fdi.pl.targets;

import java.math.BigDecimal;

public class GerValidationTarget {

	private String vname;
	private String park;
	private Long quant;
	private BigDecimal importe;
	/**
	 * Taken as ready-made text, so any date formatting happens before construction, unlike
	 * BonificacionTarget, which formats its own dates.
	 */
	private String fecha;
	
	public GerValidationTarget(String vname, String park, Long quant, BigDecimal importe,
			String fecha) {
		this.vname = vname;
		this.park = park;
		this.quant = quant;
		this.importe = importe;
		this.fecha = fecha;
	}

	public String getVname() {
		return vname;
	}

	public void setVname(String vname) {
		this.vname = vname;
	}

	public String getPark() {
		return park;
	}

	public void setPark(String park) {
		this.park = park;
	}

	public Long getQuant() {
		return quant;
	}

	public void setQuant(Long quant) {
		this.quant = quant;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	
	
}
