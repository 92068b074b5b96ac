/*
 * Preset image snackbar for a lost connection. It fills the image, background, title and
 * description from app resources and sets MOST_IMPORTANT priority.
 */
package com.mivivik.library.Utility.dialogs.snackbar.model;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;

public class SnackbarNoInternetModel extends SnackbarImageModel{

    public SnackbarNoInternetModel(){
        super();

        setLeftImage(R.drawable.clock_icon);
        setBackgroundColor(R.color.ek_text_color);
        // Strings are resolved once, at construction, through Tools.getApp(), so the application
        // must be available by then.
        setTitle(Tools.getApp().getString(R.string.no_internet_connection));
        setDescription(Tools.getApp().getString(R.string.outdated_warning));
        setPriority(Priority.MOST_IMPORTANT);
    }



}
