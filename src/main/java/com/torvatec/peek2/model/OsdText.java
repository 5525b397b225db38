/*
 * Plain holder for one OSD text item: a title, an integer state, x and y position and text size.
 * Only the no-argument constructor sets the title to ""; the integer fields default to 0.
 */
package com.torvatec.peek2.model;

public class OsdText {
    private String title;// osd 疏导的标题
    private int state;// 状态
    private int osdX;// 水印x 轴
    private int osdY;// 水印 y轴
    private int textSize;// 文字大小

    public OsdText() {
        title="";
    }

    /**
     * Four int parameters sit side by side, so swapping osdX and osdY or state and textSize
     * compiles without notice.
     */
    public OsdText(String title, int state, int osdX, int osdY, int textSize) {
        this.title = title;
        this.state = state;
        this.osdX = osdX;
        this.osdY = osdY;
        this.textSize = textSize;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The title is stored as given, null included, so getTitle can return null after this call or
     * after the five-argument constructor.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOsdX() {
        return osdX;
    }

    public void setOsdX(int osdX) {
        this.osdX = osdX;
    }

    public int getOsdY() {
        return osdY;
    }

    public void setOsdY(int osdY) {
        this.osdY = osdY;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
