/*
 * Maps rows of the Device table to a JPA entity and also declares, on the entity, a result-set
 * mapping that native queries can name to turn aggregated rows into DeviceRecaudoTarget objects.
 * Equality and hashing rest only on the generated id, and lastSessName lives in memory only, never
 * written to or read from the table.
 */
package lormerix.co.skidata.fdi.beans;

import lormerix.co.skidata.fdi.targets.DeviceRecaudoTarget;

import jakarta.persistence.Column;
import jakarta.persistence.ColumnResult;
import jakarta.persistence.ConstructorResult;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.SqlResultSetMapping;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

@Entity
@Table(name = "Device")
@SqlResultSetMapping(name = "DeviceRecaudoDataMapping", classes = @ConstructorResult(targetClass = DeviceRecaudoTarget.class, columns = {
		@ColumnResult(name = "devFiscalName", type = String.class),
		@ColumnResult(name = "fisResolutionNumber", type = String.class),
		@ColumnResult(name = "minFac", type = Long.class),
		@ColumnResult(name = "maxFac", type = Long.class),
		@ColumnResult(name = "quantity", type = Long.class),
		@ColumnResult(name = "total", type = BigDecimal.class) }))
public class Device implements Serializable
{

	@Id
	@Column(name = "devId")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Byte id;

	@Column(name = "devPLid")
	private Short plId;

	@Column(name = "devPath")
	private String path;

	@Column(name = "devName")
	private String name;

	@Column(name = "devFiscalName")
	private String fiscalName;

	// Being transient, this is never loaded from the table, so a freshly read Device has null here
	// until a caller sets it.
	@Transient
	private Long lastSessName;

	@Column(name = "devEnabled")
	private Boolean enabled;

	@Override
	public boolean equals(Object o) {
		if ( this == o ) return true;
		if ( o == null || getClass() != o.getClass() ) return false;

		Device device = (Device) o;
		return Objects.equals(id, device.id);
	}

	// Objects.hash wraps the id in an array, so id 5 hashes to 31 + 5 = 36 and a null id to 31.
	@Override
	public int hashCode() {
		return Objects.hash(id);
	}

	public Byte getId()
	{
		return id;
	}

	public void setId(Byte id)
	{
		this.id = id;
	}

	public Short getPlId()
	{
		return plId;
	}

	public void setPlId(Short plId)
	{
		this.plId = plId;
	}

	public String getPath()
	{
		return path;
	}

	public void setPath(String path)
	{
		this.path = path;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Long getLastSessName()
	{
		return lastSessName;
	}

	public void setLastSessName(Long lastSessName)
	{
		this.lastSessName = lastSessName;
	}

	public String getFiscalName()
	{
		return fiscalName;
	}

	public void setFiscalName(String fiscalName)
	{
		this.fiscalName = fiscalName;
	}

	public Boolean getEnabled()
	{
		return enabled;
	}

	public void setEnabled(Boolean enabled)
	{
		this.enabled = enabled;
	}
}
