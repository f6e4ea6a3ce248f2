/*
 * Holds one row of a movement count as boxed values, so a NULL from the query can reach each field
 * as null.
 */
package lormerix.co.skidata.fdi.pl.targets;

/**
 * Movement count of one type per park, built through KarteBewegungMapping (see MvKarte).
 */
public class CarCountTarget {

	private Integer id;
	private Integer type;
	private String parkName;
	private Integer quantity;
	
	/**
	 * The four values are stored as given, in the order id, type, parkName, quantity, with no
	 * checks.
	 */
	public CarCountTarget(Integer id, Integer type, String parkName, Integer quantity) {
		this.id = id;
		this.type = type;
		this.parkName = parkName;
		this.quantity = quantity;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getParkName() {
		return parkName;
	}

	public void setParkName(String parkName) {
		this.parkName = parkName;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}
}
