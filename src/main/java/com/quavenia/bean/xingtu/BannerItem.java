/*
 * Bean of two strings, a click value and an image, with a getter and setter for each.
 */
package com.quavenia.bean.xingtu;

public class BannerItem {
    private String click;

    private String image;

    public String getClick() {
        return click;
    }

    public String getImage() {
        return image;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
