/*
 * Holds one fiscal configuration row per id: a resolution prefix and number, a validity date
 * range, an invoice number range with a current invoice number, a Float iva value, header and
 * point-of-sale texts, and the Device it belongs to. The class only stores these values; nothing
 * in it checks that dates or invoice numbers fall within their ranges, so any such rule must be
 * kept by the code that sets them. Equality, hashing and toString use only the generated id.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;
import java.util.Objects;

@Entity
@Table(name = "FiscalConfig")
public class FiscalConfig implements Serializable
{
	@Id
	@Column(name = "fisId")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	
	@Column(name = "fisResolutionPre")
	String fisResolutionPre;
	
	@Column(name = "fisResolutionNumber")
	private String resolutionNumber;
	
	/**
	 * DATE keeps only the calendar day, so any time of day set on dateFrom or dateUntil is dropped
	 * when stored.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fisDateFrom")
	private Date dateFrom;
	
	@Temporal(TemporalType.DATE)
	@Column(name = "fisDateUntil")
	private Date dateUntil;
	
	/**
	 * BigInteger holds invoice numbers of any size, with no overflow past the 2^63 - 1 limit of a
	 * long.
	 */
	@Column(name = "fisInvoiceFrom")
	private BigInteger invoiceFrom;
	
	@Column(name = "fisInvoiceUntil")
	private BigInteger invoiceUntil;
	
	@Column(name = "fisCurrentInvoice")
	private BigInteger currentInvoice;
	
	@Column(name = "fisIva")
	private Float iva;
	
	@Column(name = "fisHeader")
	private String header;
	
	@Column(name = "fisInfoPos")
	private String infoPos;

	/**
	 * LAZY fetch lets the provider load the Device only on first access, which needs the
	 * persistence context still open; devId holds the foreign key to Device.devId.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "devId", referencedColumnName = "devId")
	private Device device;

	/**
	 * JPA needs a no-argument constructor to build instances when reading rows.
	 */
	public FiscalConfig()
	{
	}

	@Override
	public String toString() {
		return "FiscalConfig{" +
		       "id=" + id +
		       '}';
	}

	@Override
	public boolean equals(Object o) {
		if ( this == o ) return true;
		if ( o == null || getClass() != o.getClass() ) return false;

		FiscalConfig that = (FiscalConfig) o;
		return Objects.equals(id, that.id);
	}

	/**
	 * With Objects.hash, id 7 hashes to 31 + 7 = 38 and a null id to 31.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(id);
	}

	public Integer getId()
	{
		return id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public String getFisResolutionPre()
	{
		return fisResolutionPre;
	}

	public void setFisResolutionPre(String fisResolutionPre)
	{
		this.fisResolutionPre = fisResolutionPre;
	}

	public String getResolutionNumber()
	{
		return resolutionNumber;
	}

	public void setResolutionNumber(String resolutionNumber)
	{
		this.resolutionNumber = resolutionNumber;
	}

	public Date getDateFrom()
	{
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom)
	{
		this.dateFrom = dateFrom;
	}

	public Date getDateUntil()
	{
		return dateUntil;
	}

	public void setDateUntil(Date dateUntil)
	{
		this.dateUntil = dateUntil;
	}

	public BigInteger getInvoiceFrom()
	{
		return invoiceFrom;
	}

	public void setInvoiceFrom(BigInteger invoiceFrom)
	{
		this.invoiceFrom = invoiceFrom;
	}

	public BigInteger getInvoiceUntil()
	{
		return invoiceUntil;
	}

	public void setInvoiceUntil(BigInteger invoiceUntil)
	{
		this.invoiceUntil = invoiceUntil;
	}

	public BigInteger getCurrentInvoice()
	{
		return currentInvoice;
	}

	public void setCurrentInvoice(BigInteger currentInvoice)
	{
		this.currentInvoice = currentInvoice;
	}

	public Float getIva()
	{
		return iva;
	}

	public void setIva(Float iva)
	{
		this.iva = iva;
	}

	public String getHeader()
	{
		return header;
	}

	public void setHeader(String header)
	{
		this.header = header;
	}

	public String getInfoPos()
	{
		return infoPos;
	}

	public void setInfoPos(String infoPos)
	{
		this.infoPos = infoPos;
	}

	public Device getDevice()
	{
		return device;
	}

	public void setDevice(Device device)
	{
		this.device = device;
	}
}
