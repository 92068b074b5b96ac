/*
 * Extends the base snackbar data with description text and a left-image drawable id, both shown by
 * the image snackbar.
 */
package com.mivivik.library.Utility.dialogs.snackbar.model;

public class SnackbarImageModel extends SnackbarModel {


    private String description;
    /**
     * Drawable resource id; it is 0 until set.
     */
    private int leftImage;

    public SnackbarImageModel(){
        super();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLeftImage() {
        return leftImage;
    }

    public void setLeftImage(int leftImage) {
        this.leftImage = leftImage;
    }


}
