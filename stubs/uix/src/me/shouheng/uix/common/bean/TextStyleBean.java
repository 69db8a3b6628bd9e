// Stand-in for Android-uix (not the real library): the colour and size of a text.
package me.shouheng.uix.common.bean;

public class TextStyleBean {
    private int textColor;
    private float textSize;

    public TextStyleBean() {}

    public TextStyleBean(int textColor, float textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public float getTextSize() { return textSize; }
    public void setTextSize(float textSize) { this.textSize = textSize; }
}
