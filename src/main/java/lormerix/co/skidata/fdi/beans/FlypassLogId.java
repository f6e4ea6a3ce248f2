/*
 * Composite key embedded into an entity, made of an input id and a Byte log type; both parts must
 * match for two keys to be equal, and hashCode mixes both, so the pair works as one key value in
 * hash maps and the persistence context.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

import java.io.Serializable;
import java.util.Objects;

@Embeddable
public class FlypassLogId implements Serializable
{
    @Column(name = "inpId")
    private Integer inputId;

    @Column(name = "logType")
    private Byte type;

    @Override
    public boolean equals(Object o) {
        if ( this == o ) return true;
        if ( o == null || getClass() != o.getClass() ) return false;

        FlypassLogId that = (FlypassLogId) o;
        return Objects.equals(inputId, that.inputId) &&
                Objects.equals(type, that.type);
    }

    /**
     * For example, inputId 2 and type 1 give 31 * (31 + 2) + 1 = 1024.
     */
    @Override
    public int hashCode() {

        return Objects.hash(inputId, type);
    }

    @Override
    public String toString() {
        return "FlypassLogId{" +
                "inputId=" + inputId +
                ", type=" + type +
                '}';
    }

    public Integer getInputId()
    {
        return inputId;
    }

    public void setInputId(Integer inputId)
    {
        this.inputId = inputId;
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
