/*
 * Base for the loyalty-card pages, with a shared close button and error-message helper. Subclasses
 * call findViews before setListeners, because setListeners uses the close button found there.
 * Closing clears the navigation stack through a predicate that is true for fragments that are not
 * benefit pages.
 */
package com.mivivik.library.Pages.CardBenefit;

import android.view.View;

import androidx.annotation.StringRes;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.IM;

public class BenefitPageFragment extends BasePageFragment {

    private View closeBtn;

    protected void findViews(View mView) {
        closeBtn = mView.findViewById(R.id.close_btn);
    }

    protected void setListeners() {
        closeBtn.setOnClickListener(view -> clearBackStack());
    }

    protected void clearBackStack() {
        // The predicate passed to clearStack is true for any fragment that is not a benefit page.
        NavigationRequest.clearStack(fragment -> !(fragment instanceof BenefitPageFragment))
                .go();
    }

    /**
     * Adds the string resource's text to builder, putting a newline before it only when builder
     * already has text.
     */
    protected void appendErrorMsg(StringBuilder builder, @StringRes int resLine) {
        if (!Util.nullOrEmpty(builder.toString())) builder.append("\n");
        builder.append(IM.application().getString(resLine));
    }
}
