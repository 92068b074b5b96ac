package com.mivivik.library.Modules.News;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.R;

/**
 * Date-group header row of the news list, showing its title.
 */
public class HeaderElement extends BindElement {

    public HeaderElement(String title) {
        super(1);
        addText(R.id.mod_news_header, title);
    }
}
