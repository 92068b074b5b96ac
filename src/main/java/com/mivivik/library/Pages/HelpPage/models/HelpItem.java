package com.mivivik.library.Pages.HelpPage.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of the help tree. children is null for a leaf. level and checked are view state kept
 * by HelpItemAdapter: level 0 is the top of the tree.
 */
public class HelpItem {

    @SerializedName("text")
    private String text;

    @SerializedName("children")
    private List<HelpItem> children;

    private transient int level;
    private transient boolean checked;

    public String getText() {
        return text;
    }

    public List<HelpItem> getChildren() {
        return children;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
