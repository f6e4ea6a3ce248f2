/*
 * Maps one row of the antenna table to a JPA entity read and written through plain getters and
 * setters. Identity rests solely on the database-generated id: equals, hashCode and toString
 * ignore every other field, so two objects with the same id are equal whatever else they hold.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

@Entity
@Table(name = "antenna")
public class Antenna implements Serializable
{
    /**
     * The database assigns this on insert under IDENTITY generation, so it stays null until the
     * entity is persisted; as a Byte it cannot exceed 127.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "antId")
    private Byte id;

    @Column(name = "gerNr")
    private Short columnId;

    @Column(name = "antIp")
    private String ip;

    @Column(name = "antPort")
    private Integer port;

    @Column(name = "antName")
    private String name;

    /**
     * The getter and setter pass this same array through without copying, so changing a returned
     * array changes the entity's state.
     */
    @Column(name = "antLastEPC")
    private byte[] lastEpc;

    @Column(name = "antLastTID")
    private byte[] lastTid;

    /**
     * TIMESTAMP keeps the time of day as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "antLastReading")
    private Date lastReadig;

    @Column(name = "antEnabled")
    private Boolean enabled;

    @Column(name = "antTimeOut")
    private Integer timeOut;

    @Column(name = "antType")
    private Byte type;

    /**
     * Prints only the id, e.g. Antenna{id=3}, or Antenna{id=null} before the row is saved.
     */
    @Override
    public String toString() {
        return "Antenna{" +
               "id=" + id +
               '}';
    }

    /**
     * Unsaved antennas all have a null id and so compare equal; getClass rather than instanceof
     * keeps a subclass instance from ever equalling an Antenna.
     */
    @Override
    public boolean equals(Object o) {
        if ( this == o ) return true;
        if ( o == null || getClass() != o.getClass() ) return false;

        Antenna antenna = (Antenna) o;
        return Objects.equals(id, antenna.id);
    }

    /**
     * Objects.hashCode gives 0 for a null id and the Byte's value otherwise, so id 5 hashes to 5.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    public Byte getId()
    {
        return id;
    }

    public void setId(Byte id)
    {
        this.id = id;
    }

    public Short getColumnId()
    {
        return columnId;
    }

    public void setColumnId(Short columnId)
    {
        this.columnId = columnId;
    }

    public String getIp()
    {
        return ip;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    public Integer getPort()
    {
        return port;
    }

    public void setPort(Integer port)
    {
        this.port = port;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public byte[] getLastEpc()
    {
        return lastEpc;
    }

    public void setLastEpc(byte[] lastEpc)
    {
        this.lastEpc = lastEpc;
    }

    public byte[] getLastTid()
    {
        return lastTid;
    }

    public void setLastTid(byte[] lastTid)
    {
        this.lastTid = lastTid;
    }

    public Date getLastReadig()
    {
        return lastReadig;
    }

    public void setLastReadig(Date lastReadig)
    {
        this.lastReadig = lastReadig;
    }

    public Boolean getEnabled()
    {
        return enabled;
    }

    public void setEnabled(Boolean enabled)
    {
        this.enabled = enabled;
    }

    public Integer getTimeOut()
    {
        return timeOut;
    }

    public void setTimeOut(Integer timeOut)
    {
        this.timeOut = timeOut;
    }

    public Byte getType()
    {
        return type;
    }

    public void setType(Byte type)
    {
        this.type = type;
    }
}
