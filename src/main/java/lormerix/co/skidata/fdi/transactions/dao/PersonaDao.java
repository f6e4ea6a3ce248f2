package lormerix.co.skidata.fdi.transactions.dao;

/**
 * The person an invoice is made out to, as JsonFormatter reads it. tipoPersona 2 is a natural
 * person, any other value a company.
 */
public class PersonaDao {
	private Short tipoPersona;
	private Short tipoDcto;
	private String nroDcto;
	private String name;
	private String lastName;
	private String billName;
	private String email;

	public Short getTipoPersona() {
		return tipoPersona;
	}

	public Short getTipoDcto() {
		return tipoDcto;
	}

	public String getNroDcto() {
		return nroDcto;
	}

	public String getName() {
		return name;
	}

	public String getLastName() {
		return lastName;
	}

	public String getBillName() {
		return billName;
	}

	public String getEmail() {
		return email;
	}

}
