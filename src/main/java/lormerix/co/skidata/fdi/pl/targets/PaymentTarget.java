/*
 * Holds one row of payment totals: a source name, an Integer count and a BigDecimal total, each
 * boxed so a NULL can arrive as null.
 */
package lormerix.co.skidata.fdi.pl.targets;

import java.math.BigDecimal;

/**
 * One payment source with its count and total, built through PaymentRecaudoDataPlMapping (see
 * Gfpos).
 */
public class PaymentTarget {

	private String payName;
	private Integer quantity;
	private BigDecimal total;
	
	/**
	 * Stores the three values as given, with no checks or defaults.
	 */
	public PaymentTarget(String payName, Integer quantity, BigDecimal total) {
		this.payName = payName;
		this.quantity = quantity;
		this.total = total;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}
}
