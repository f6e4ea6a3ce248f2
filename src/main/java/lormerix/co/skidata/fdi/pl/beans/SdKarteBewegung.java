/*
 * Maps a row of SDKARTEBEWEGUNG to a JPA entity with the same key type and columns as
 * MvKarteBewegung, and offers the matching date-window query by movement type. It also registers
 * KarteAllMapping, which turns a native query row of 25 aliased columns into a
 * ParkingMovementTarget through its constructor. Equality uses the key only, and the hash is
 * fixed.
 */
package lormerix.co.skidata.fdi.pl.beans;

import lormerix.co.skidata.fdi.pl.targets.ParkingMovementTarget;

import jakarta.persistence.Column;
import jakarta.persistence.ColumnResult;
import jakarta.persistence.ConstructorResult;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.SqlResultSetMapping;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/**
 * KarteAllMapping calls the ParkingMovementTarget constructor with 25 arguments in the listed
 * order. The target must declare parameters matching position by position: String everywhere
 * except price and turnover as Long, traNroFactura as BigInteger and gopassTransaction as Integer.
 * A native query using this mapping must alias its columns with exactly these names. The columns
 * indate, outdate and paydate are read as String, so any formatting has to happen in the SQL.
 */
@Entity
@Table(name = "SDKARTEBEWEGUNG")
@NamedQueries({
    // Same shape as MvKarteBewegung.findByFechas: inclusive bounds on id.date and a collection
    // parameter :tipos for the IN test on id.bewegung.
    @NamedQuery(name = "SdKarteBewegung.findByFechas",
        query = "SELECT b "
                + "FROM SdKarteBewegung b "
                + "WHERE b.id.date >= :f1 "
                + "AND b.id.date <= :f2 "
                + "AND b.id.bewegung IN :tipos")
})
@SqlResultSetMapping(
	    name = "KarteAllMapping",
	    classes = @ConstructorResult(
	        targetClass = ParkingMovementTarget.class,
	        columns = {
	            @ColumnResult(name = "indate",type = String.class),
	            @ColumnResult(name = "colInp",type = String.class),
	            @ColumnResult(name = "ticketNro",type = String.class),
	            @ColumnResult(name = "outdate",type = String.class),
	            @ColumnResult(name = "colOut",type = String.class),
	            @ColumnResult(name = "paydate",type = String.class),
	            @ColumnResult(name = "puntoPago",type = String.class),
	            @ColumnResult(name = "convenio",type = String.class),
	            @ColumnResult(name = "placa",type = String.class),
	            @ColumnResult(name = "carpark",type = String.class),
	            @ColumnResult(name = "price",type = Long.class),
	            @ColumnResult(name = "turnover",type = Long.class),
	            @ColumnResult(name = "tarifa",type = String.class),
	            @ColumnResult(name = "txt",type = String.class),
	            @ColumnResult(name = "metodoPago",type = String.class),
	            @ColumnResult(name = "articulo",type = String.class),
	            @ColumnResult(name = "perName",type = String.class),
	            @ColumnResult(name = "traNroFactura",type = BigInteger.class),
	            @ColumnResult(name = "traCufe",type = String.class),
	            @ColumnResult(name = "usuNroDcto",type = String.class),
	            @ColumnResult(name = "usuBillName",type = String.class),
	            @ColumnResult(name = "flyTransaction",type = String.class),
	            @ColumnResult(name = "gopassTransaction",type = Integer.class),
	            @ColumnResult(name = "copilotoTransaction",type = String.class),
	            @ColumnResult(name = "mpReference",type = String.class)
	        }
	    )
	)
public class SdKarteBewegung implements Serializable {

    // KarteBewegungId is shared with MvKarteBewegung, so both findByFechas queries can be bound
    // with the same parameter values.
    @EmbeddedId
    private KarteBewegungId id;

    // The park number is held in the row next to the park name PhBez, so reading the name needs no
    // join.
    @Column(name = "PhNr")
    private Integer parkId;

    @Column(name = "PhBez")
    private String parkName;

    @Column(name = "GerNr")
    private Short columnNr;

    @Column(name = "GerBez")
    private String columnName;

    @Column(name = "Kennzeichen")
    private String placa;

    @Override
    public int hashCode() {
        // Constant 7 for every instance, which keeps the hash stable while the key is unset or
        // changing.
        int hash = 7;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SdKarteBewegung other = (SdKarteBewegung) obj;
        // Only the key decides equality; two instances whose keys are both null are equal.
        return Objects.equals(this.id, other.id);
    }

    @Override
    public String toString() {
        return "SdKarteBewegung{" + "id=" + id + '}';
    }

    /**
     * @return the id
     */
    public KarteBewegungId getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(KarteBewegungId id) {
        this.id = id;
    }

    /**
     * @return the parkId
     */
    public Integer getParkId() {
        return parkId;
    }

    /**
     * @param parkId the parkId to set
     */
    public void setParkId(Integer parkId) {
        this.parkId = parkId;
    }

    /**
     * @return the parkName
     */
    public String getParkName() {
        return parkName;
    }

    /**
     * @param parkName the parkName to set
     */
    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    /**
     * @return the columnNr
     */
    public Short getColumnNr() {
        return columnNr;
    }

    /**
     * @param columnNr the columnNr to set
     */
    public void setColumnNr(Short columnNr) {
        this.columnNr = columnNr;
    }

    /**
     * @return the columnName
     */
    public String getColumnName() {
        return columnName;
    }

    /**
     * @param columnName the columnName to set
     */
    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * @return the placa
     */
    public String getPlaca() {
        return placa;
    }

    /**
     * @param placa the placa to set
     */
    public void setPlaca(String placa) {
        this.placa = placa;
    }
}
