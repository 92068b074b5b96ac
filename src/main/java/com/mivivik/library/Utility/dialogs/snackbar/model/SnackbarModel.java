/*
 * Holds the data for one snackbar: id, click action, title, background colour resource, display
 * time, priority and a uniqueness flag. Most setters return this for chaining, but the background
 * colour and priority setters return void. Ordering depends only on priority.
 */
package com.mivivik.library.Utility.dialogs.snackbar.model;

import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.R;

public class SnackbarModel implements Comparable<SnackbarModel> {

    /**
     * Defaults to 0 until setId is called.
     */
    private int id;

    /** action for snackbar click**/
    private IAction action;

    /** title of the snackbar */
    private String title;

    /** background color of the snackbar */
    private int backgroundColor;

    /** time in seconds that snackbar show be visible  **/
    private int showTimeInSecs;

    /** snackbar priority; used in comparison**/
    private Priority priority;

    /**
     * Only stored and returned here; the shown code never reads it.
     */
    private boolean unique;

    public SnackbarModel() {
        // Stores a colour resource id, not a resolved colour value.
        backgroundColor = R.color.ek_base_color;
        showTimeInSecs = -1;
        priority = Priority.MEDIUM;
    }

    public String getTitle() {
        return title;
    }

    public SnackbarModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getShowTimeInSecs() {
        return showTimeInSecs;
    }

    public SnackbarModel setShowTimeInSecs(int showTimeInSecs) {
        this.showTimeInSecs = showTimeInSecs;
        return this;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(SnackbarModel another) {
        // Uses the declaration order of the Priority enum, so equal priorities compare as 0
        // whatever the other fields hold. If this model's priority was set to null and the other's
        // differs, the call throws NullPointerException.
        if (getPriority() != another.getPriority())
            return getPriority().compareTo(another.getPriority());
        return 0;
    }

    public IAction getAction() {
        // Returns the field unchanged; null stays null.
        return action == null ? null : action;
    }

    public SnackbarModel setAction(IAction action) {
        this.action = action;
        return this;
    }

    public int getId() {
        return id;
    }

    public SnackbarModel setId(int id) {
        this.id = id;
        return this;
    }

    public boolean isUnique() {
        return unique;
    }

    public SnackbarModel setUnique(boolean unique) {
        this.unique = unique;
        return this;
    }
}
