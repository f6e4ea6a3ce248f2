/*
 * Mutable value holder pairing a device's fiscal name and fisResolutionNumber with a minFac to
 * maxFac range, a count and a BigDecimal total. The constructor fills all six fields at once, and
 * each getter and setter reads or replaces one of them.
 */
package lormerix.co.skidata.fdi.targets;

import java.math.BigDecimal;

public class DeviceRecaudoTarget {
	private String devFiscalName;
	private String fisResolutionNumber;
	private Long minFac;
	private Long maxFac;
	private Long quantity;
	private BigDecimal total;

	/**
	 * Arguments are stored exactly as given. minFac is not checked against maxFac, and total is
	 * not derived from quantity, so callers must supply consistent values. No no-argument
	 * constructor is declared, so every instance is built here.
	 */
	public DeviceRecaudoTarget(String devFiscalName, String fisResolutionNumber, Long minFac, Long maxFac,
			Long quantity, BigDecimal total) {
		this.devFiscalName = devFiscalName;
		this.fisResolutionNumber = fisResolutionNumber;
		this.minFac = minFac;
		this.maxFac = maxFac;
		this.quantity = quantity;
		this.total = total;
	}

	public String getDevFiscalName() {
		return devFiscalName;
	}

	public void setDevFiscalName(String devFiscalName) {
		this.devFiscalName = devFiscalName;
	}

	public String getFisResolutionNumber() {
		return fisResolutionNumber;
	}

	public void setFisResolutionNumber(String fisResolutionNumber) {
		this.fisResolutionNumber = fisResolutionNumber;
	}

	public Long getMinFac() {
		return minFac;
	}

	public void setMinFac(Long minFac) {
		this.minFac = minFac;
	}

	public Long getMaxFac() {
		return maxFac;
	}

	public void setMaxFac(Long maxFac) {
		this.maxFac = maxFac;
	}

	public Long getQuantity() {
		return quantity;
	}

	public void setQuantity(Long quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

}
