/*
 * Serializable printer settings: a printer name, paper width and height, font size and minimum
 * font size, padding, and three yes/no switches for asking before printing and for printEnd and
 * printRem. Every value is a wrapper type, so an unset setting reads as null rather than zero or
 * false, and callers must check for null before unboxing. No member does more than get or set its
 * field.
 */
package lormerix.co.skidata.fdi.basic;

import java.io.Serializable;

public class JPrinter implements Serializable {
    private String printerName;
    /**
     * Float wrappers; no unit or range is fixed by this class.
     */
    private Float papperWidth, papperHeight;
    private Integer fontSize, fontMinSize, padding;
    /**
     * Boolean wrappers: a caller that uses these in a condition unboxes them and fails on null.
     */
    private Boolean askToPrint, printEnd, printRem;

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public Float getPapperWidth() {
        return papperWidth;
    }

    public void setPapperWidth(Float papperWidth) {
        this.papperWidth = papperWidth;
    }

    public Float getPapperHeight() {
        return papperHeight;
    }

    public void setPapperHeight(Float papperHeight) {
        this.papperHeight = papperHeight;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public Integer getFontMinSize() {
        return fontMinSize;
    }

    public void setFontMinSize(Integer fontMinSize) {
        this.fontMinSize = fontMinSize;
    }

    public Integer getPadding() {
        return padding;
    }

    public void setPadding(Integer padding) {
        this.padding = padding;
    }

    public Boolean getAskToPrint() {
        return askToPrint;
    }

    public void setAskToPrint(Boolean askToPrint) {
        this.askToPrint = askToPrint;
    }

    public Boolean getPrintEnd() {
        return printEnd;
    }

    public void setPrintEnd(Boolean printEnd) {
        this.printEnd = printEnd;
    }

    public Boolean getPrintRem() {
        return printRem;
    }

    public void setPrintRem(Boolean printRem) {
        this.printRem = printRem;
    }
}
