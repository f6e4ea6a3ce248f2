/*
 * Mutable value holder for one item line: name, unit price, quantity, total, entry area name and a
 * fecha string. The constructor sets all of them together, and getters and setters read or replace
 * them one at a time.
 */
package lormerix.co.skidata.fdi.targets;

import java.math.BigDecimal;

public class ItemRecaudoTarget {
	
	private String iteName;
	private BigDecimal iteUnitPrice;
	private BigDecimal quantity;
	private BigDecimal total;
	private String iteEntryAreaName;
	private String fecha;
	
   /**
    * All six values are kept as given. total is not recomputed from iteUnitPrice times quantity,
    * and fecha stays unparsed text, so any formatting or arithmetic has to happen before
    * construction.
    */
   public ItemRecaudoTarget(String iteName, BigDecimal iteUnitPrice, BigDecimal quantity, BigDecimal total,
			String iteEntryAreaName, String fecha) {
		this.iteName = iteName;
		this.iteUnitPrice = iteUnitPrice;
		this.quantity = quantity;
		this.total = total;
		this.iteEntryAreaName = iteEntryAreaName;
		this.fecha = fecha;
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

public BigDecimal getQuantity() {
	return quantity;
}

public void setQuantity(BigDecimal quantity) {
	this.quantity = quantity;
}

public BigDecimal getTotal() {
	return total;
}

public void setTotal(BigDecimal total) {
	this.total = total;
}

public String getIteEntryAreaName() {
	return iteEntryAreaName;
}

public void setIteEntryAreaName(String iteEntryAreaName) {
	this.iteEntryAreaName = iteEntryAreaName;
}

public String getFecha() {
	return fecha;
}

public void setFecha(String fecha) {
	this.fecha = fecha;
}
   
   

}
