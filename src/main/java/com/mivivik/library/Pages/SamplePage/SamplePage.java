/*
 * A minimal page whose view is only the inflated sample layout, created without attaching to the
 * container, with no listeners, state or arguments.
 */
package com.mivivik.library.Pages.SamplePage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.R;

public class SamplePage extends BasePageFragment {

    public static SamplePage newInstance() {
        return new SamplePage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_sample_page, container, false);
    }
}
