package lormerix.co.skidata.fdi.pl.targets;

import java.math.BigDecimal;

/**
 * One tax class with its rate in use, built through TaxTargetMapping (see Ustkl). The getters
 * make it serializable to JSON as id, name and value.
 */
public class TaxTarget {

	private Integer id;
	private String name;
	private BigDecimal value;
	
	public TaxTarget(Integer id, String name, BigDecimal value) {
		this.id = id;
		this.name = name;
		this.value = value;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}
}
