/*
 * Plain mutable record of one quote design: its text and alignment, text size, colour, style, bold
 * and line space, background choice and blur, opacity, and overlay settings. Each field has one
 * getter and one setter that store and return the value with no checks or conversion, so unset
 * fields read as 0, false or null.
 */
package com.draritro.quotes.classes;

public class Views {

    private String text;

    /**
     * Stored as a bare int; nothing here limits it to particular gravity constants.
     */
    private int gravity;

    private int textsize;
    private int textcolor;
    /**
     * Kept apart from textcolor; the class never relates the two.
     */
    private int textcolorType;
    private int textstyle;
    private boolean textbold;
    private int textlinespace;

    /**
     * Background fields are independent of one another; the class does not enforce that
     * backgroundpath, backgroundindex or backgroundcolor matches backgroundtype.
     */
    private int backgroundtype;
    private int backgroundindex;
    private int backgroundcolor;
    /**
     * Stays null until setBackgroundpath is called.
     */
    private String backgroundpath;
    private boolean isblur;

    private int opacity;

    /**
     * Overlay colour, opacity and on/off flag are stored separately; setting one leaves the others
     * as they were.
     */
    private int overlaycolor;
    private int overlayopacity;
    private boolean isoverlay;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getTextsize() {
        return textsize;
    }

    public void setTextsize(int textsize) {
        this.textsize = textsize;
    }


    public int getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(int textcolor) {
        this.textcolor = textcolor;
    }

    public int getTextcolorType() {
        return textcolorType;
    }

    public void setTextcolorType(int textcolorType) {
        this.textcolorType = textcolorType;
    }

    public int getTextstyle() {
        return textstyle;
    }

    public void setTextstyle(int textstyle) {
        this.textstyle = textstyle;
    }

    public boolean isTextbold() {
        return textbold;
    }

    public void setTextbold(boolean textbold) {
        this.textbold = textbold;
    }

    public int getTextlinespace() {
        return textlinespace;
    }

    /**
     * The parameter is named lineSpace but the value lands in textlinespace.
     */
    public void setTextlinespace(int lineSpace) {
        this.textlinespace = lineSpace;
    }

    public int getBackgroundtype() {
        return backgroundtype;
    }

    public void setBackgroundtype(int backgroundtype) {
        this.backgroundtype = backgroundtype;
    }

    public int getBackgroundindex() {
        return backgroundindex;
    }

    public void setBackgroundindex(int backgroundindex) {
        this.backgroundindex = backgroundindex;
    }

    public int getBackgroundcolor() {
        return backgroundcolor;
    }

    public void setBackgroundcolor(int backgroundcolor) {
        this.backgroundcolor = backgroundcolor;
    }

    public String getBackgroundpath() {
        return backgroundpath;
    }

    public void setBackgroundpath(String backgroundpath) {
        this.backgroundpath = backgroundpath;
    }

    /**
     * The boolean accessors for isblur and isoverlay are named isblur and isoverlay, not isIsblur
     * or getIsblur, which matters to any code that finds properties by accessor name.
     */
    public boolean isblur() {
        return isblur;
    }

    public void setIsblur(boolean isblur) {
        this.isblur = isblur;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public int getOverlayopacity() {
        return overlayopacity;
    }

    public void setOverlayopacity(int overlayopacity) {
        this.overlayopacity = overlayopacity;
    }

    public int getOverlaycolor() {
        return overlaycolor;
    }

    public void setOverlaycolor(int overlaycolor) {
        this.overlaycolor = overlaycolor;
    }

    public boolean isoverlay() {
        return isoverlay;
    }

    public void setIsoverlay(boolean isoverlay) {
        this.isoverlay = isoverlay;
    }
}
