/*
 * Maps one row of ParkingInput to an entity whose id the database assigns on insert. It holds the
 * entry time, plate, column, card fields, park, type, a transmitted flag and a lazily loaded link
 * to a ServiceUser. Identity, hashing and the text form all rest on the id alone, so none of them
 * reads the lazy user.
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
import java.util.Date;
import java.util.Objects;

/**
 * A vehicle entry written by the parking system. carDate, carFacility and carNum identify the
 * card (ticket); serviceUser is the client linked to the entry, if any.
 */
@Entity
@Table(name = "ParkingInput")
public class ParkingInput implements Serializable {
    /**
     * IDENTITY leaves the id null until the insert runs, so two unsaved inputs compare equal, and
     * the hash code computed from the id changes once the insert fills it.
     */
    @Id
    @Column(name = "inpId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * TIMESTAMP keeps both the date and the time of day; the same holds for carDate below.
     */
    @Column(name = "inpDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date date;

    @Column(name = "inpPlate")
    private String plate;

    @Column(name = "inpColId")
    private Short columnId;

    @Column(name = "inpColName")
    private String columnName;

    @Column(name = "inpCarDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date carDate;

    @Column(name = "inpCarFacility")
    private Integer carFacility;

    @Column(name = "inpCarNum")
    private Integer carNum;

    @Column(name = "inpParkId")
    private Integer parkId;

    @Column(name = "inpParkName")
    private String parkName;

    /**
     * Stored as raw bytes; the getter and setter pass the same array reference, so a change made
     * to the array through either side reaches this entity.
     */
    @Column(name = "inpTid")
    private byte[] tid;

    @Column(name = "inpType")
    private Byte type;

    /**
     * A Boolean, so a row can hold null besides true and false; callers must handle null before
     * unboxing it.
     */
    @Column(name = "inpTransmitted")
    private Boolean transmitted;

    /**
     * LAZY means the ServiceUser is fetched on first access, which needs the persistence context
     * still open; usuId is null when no client is linked.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "usuId", referencedColumnName = "usuId")
    private ServiceUser serviceUser;

    @Override
    public String toString() {
        return "ParkingInput{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParkingInput that = (ParkingInput) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public Short getColumnId() {
        return columnId;
    }

    public void setColumnId(Short columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public Date getCarDate() {
        return carDate;
    }

    public void setCarDate(Date carDate) {
        this.carDate = carDate;
    }

    public Integer getCarFacility() {
        return carFacility;
    }

    public void setCarFacility(Integer carFacility) {
        this.carFacility = carFacility;
    }

    public Integer getCarNum() {
        return carNum;
    }

    public void setCarNum(Integer carNum) {
        this.carNum = carNum;
    }

    public Integer getParkId() {
        return parkId;
    }

    public void setParkId(Integer parkId) {
        this.parkId = parkId;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public byte[] getTid() {
        return tid;
    }

    public void setTid(byte[] tid) {
        this.tid = tid;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Boolean getTransmitted() {
        return transmitted;
    }

    public void setTransmitted(Boolean transmitted) {
        this.transmitted = transmitted;
    }

    public ServiceUser getServiceUser() {
        return serviceUser;
    }

    public void setServiceUser(ServiceUser serviceUser) {
        this.serviceUser = serviceUser;
    }
}
