/*
 * Plain mutable holder of rounding settings: corner radius, a circle flag, four per-corner flags,
 * and border colour and width. It has the same fields as HhzImageView.RoundParams but is a
 * separate type, so it cannot be passed to HhzImageView.setRoundParams. All fields start at Java
 * defaults: zero radius, width and colour, and every flag false.
 */
package com.lorroro.zxbb.ui.view.imageView;

public class RoundedParams {

    /**
     * Radius in the same units the caller supplies. Nothing here converts or validates it.
     */
    private float roundedCornerRadius;//圆角半径
    private boolean roundAsCircle;//设置成圆的
    private boolean roundTopLeft;//左上角圆角
    private boolean roundTopRight;//右上角圆角
    private boolean roundBottomRight;//右下角圆角
    private boolean roundBottomLeft;//左下角圆角
    /**
     * Colour as an int. It starts at 0, just as in HhzImageView's version, where 0 means no border
     * is drawn.
     */
    private int roundingBorderColor;//圆角边框颜色
    private float roundingBorderWidth;//圆角边框宽度

    public float getRoundedCornerRadius() {
        return roundedCornerRadius;
    }

    public boolean isRoundAsCircle() {
        return roundAsCircle;
    }

    public boolean isRoundTopLeft() {
        return roundTopLeft;
    }

    public boolean isRoundTopRight() {
        return roundTopRight;
    }

    public boolean isRoundBottomRight() {
        return roundBottomRight;
    }

    public boolean isRoundBottomLeft() {
        return roundBottomLeft;
    }

    public int getRoundingBorderColor() {
        return roundingBorderColor;
    }

    public float getRoundingBorderWidth() {
        return roundingBorderWidth;
    }

    public void setRoundedCornerRadius(float roundedCornerRadius) {
        this.roundedCornerRadius = roundedCornerRadius;
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
    }

    public void setRoundTopLeft(boolean roundTopLeft) {
        this.roundTopLeft = roundTopLeft;
    }

    public void setRoundTopRight(boolean roundTopRight) {
        this.roundTopRight = roundTopRight;
    }

    public void setRoundBottomRight(boolean roundBottomRight) {
        this.roundBottomRight = roundBottomRight;
    }

    public void setRoundBottomLeft(boolean roundBottomLeft) {
        this.roundBottomLeft = roundBottomLeft;
    }

    public void setRoundingBorderColor(int roundingBorderColor) {
        this.roundingBorderColor = roundingBorderColor;
    }

    public void setRoundingBorderWidth(float roundingBorderWidth) {
        this.roundingBorderWidth = roundingBorderWidth;
    }
}
