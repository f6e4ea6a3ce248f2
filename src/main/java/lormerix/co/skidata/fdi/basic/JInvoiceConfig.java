/*
 * Serializable holder for the invoice header settings of a point of sale: texts such as header,
 * fiscal name, phone and address, plus a nested JPos and an electronic flag. It holds no logic;
 * every field is a nullable wrapper or reference set through plain setters and is carried inside
 * JTransactionData.
 */
package lormerix.co.skidata.fdi.basic;

import java.io.Serializable;

public class JInvoiceConfig implements Serializable {
    private Integer configId;
    /**
     * Nested resolution and numbering data; assigned by reference, so changes to the JPos object
     * show through this config.
     */
    private JPos pos;
    private String header, infoPos, posName, nit, fiscalName, telephone, address, operat;
    /**
     * Wrapper type, so it has three states: true, false, or null when never set.
     */
    private Boolean electronic;


    public Integer getConfigId() {
        return configId;
    }

    public void setConfigId(Integer configId) {
        this.configId = configId;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getInfoPos() {
        return infoPos;
    }

    public void setInfoPos(String infoPos) {
        this.infoPos = infoPos;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getNit() {
        return nit;
    }

    public void setNit(String nit) {
        this.nit = nit;
    }

    public String getFiscalName() {
        return fiscalName;
    }

    public void setFiscalName(String fiscalName) {
        this.fiscalName = fiscalName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOperat() {
        return operat;
    }

    public void setOperat(String operat) {
        this.operat = operat;
    }

    public JPos getPos() {
        return pos;
    }

    public void setPos(JPos pos) {
        this.pos = pos;
    }

    public Boolean getElectronic() {
        return electronic;
    }

    public void setElectronic(Boolean electronic) {
        this.electronic = electronic;
    }
}
