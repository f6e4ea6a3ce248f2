/*
 * Holds one row of payment totals by method; unlike the pl.targets class of the same name, its
 * count is a Long.
 */
package lormerix.co.skidata.fdi.targets;

import java.math.BigDecimal;

/**
 * One payment method with its count and total, built through PaymentRecaudoDataMapping for
 * PaymentCustomRepo.findRecaudoByPaymentType.
 */
public class PaymentTarget {

	private String payName;
	private Long quantity;
	private BigDecimal total;
	
	/**
	 * Arguments are stored as given; a null quantity or total stays null and is not replaced by
	 * zero.
	 */
	public PaymentTarget(String payName, Long quantity, BigDecimal total) {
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
