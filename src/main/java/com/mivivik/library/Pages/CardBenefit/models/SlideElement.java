/*
 * Holds four int values for one slide: title, image, second title and subtitle. Each setter
 * returns the same instance so calls chain, e.g. new SlideElement(a, b, c,
 * d).setTitle(e).setImage(f) changes two fields of one object. Nothing checks the values, and the
 * fields are package-visible.
 */
package com.mivivik.library.Pages.CardBenefit.models;

public class SlideElement {
    int title;
    int image;
    int title2;
    int subtitle;

    public SlideElement(int title, int image, int title2, int subtitle) {
        this.title = title;
        this.image = image;
        this.title2 = title2;
        this.subtitle = subtitle;
    }

    public int getTitle() {
        return title;
    }

    public SlideElement setTitle(int title) {
        this.title = title;
        return this;
    }

    public int getImage() {
        return image;
    }

    public SlideElement setImage(int image) {
        this.image = image;
        return this;
    }

    public int getTitle2() {
        return title2;
    }

    public SlideElement setTitle2(int title2) {
        this.title2 = title2;
        return this;
    }

    public int getSubtitle() {
        return subtitle;
    }

    public SlideElement setSubtitle(int subtitle) {
        this.subtitle = subtitle;
        return this;
    }
}
