/*
 * Shows a rules header whose title is always visible and whose description can be expanded or
 * collapsed with an arrow button. onCreateView inflates the layout and keeps references to the
 * title, the description and the arrow. Each onResume calls fetchModuleData(true), and loadModule
 * is the override through which the RegulationModule arrives. When either text is present,
 * loadModule sets the title and resets the header to its collapsed state. onClick and showTextDesc
 * then flip the shared showingLongDesc flag, which decides whether the description is shown, which
 * arrow image is used and how many title lines are allowed.
 */
package com.mivivik.library.Modules.Regulation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;

public class RegulationFragment extends BaseModuleFragment<RegulationModule> implements View.OnClickListener {

    View mView;
    TextView headerTitle, headerDesc;
    ImageButton arrowButton;
    /**
     * Starts collapsed; it is overwritten by each showTextDesc call.
     */
    boolean showingLongDesc = false;

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.module_regulation, container, false);
        headerTitle = (TextView)mView.findViewById(R.id.l_header_title);
        headerDesc = (TextView)mView.findViewById(R.id.l_header_desc);
        arrowButton = (ImageButton)mView.findViewById(R.id.l_switch_details);
        arrowButton.setOnClickListener(this);
        return mView;
    }


    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData(true);
    }

    @Override public void loadModule(final RegulationModule moduleInfo, final Exception load_ex) {
        // A failed or empty load, or a fragment that is no longer attached, leaves the view
        // exactly as it was.
        if(moduleInfo == null || !isAdded() || load_ex != null) return;
        // The whole view is hidden only when both title and description are null or empty, so a
        // description with no title still shows the header.
        boolean hasData = !Util.nullOrEmpty(moduleInfo.rulesDescription) || !Util.nullOrEmpty(moduleInfo.rulesTitle);
        UI.visible(mView, hasData);
        if(hasData) {
            headerTitle.setText(moduleInfo.rulesTitle);
            // Every successful load collapses the header again, even if the user had expanded it.
            showTextDesc(false);
        }
    }

    @Override public void onClick(final View v) {
        if(v==null) return;
        if (v.getId() == R.id.l_switch_details) {
            // Each click toggles between the two states. For example, the first click after a load
            // passes true and expands the header.
            showTextDesc(!showingLongDesc);
        }
    }

    private void showTextDesc(boolean show){
        showingLongDesc = show;
        UI.visible(headerDesc, show);
        if(showingLongDesc){
            // The description is read from this.module, not from the moduleInfo passed to
            // loadModule.
            headerDesc.setText(this.module.rulesDescription);
            arrowButton.setImageResource(R.drawable.multi_disclosure_active);
            // Expanded, the title may wrap to five lines. Collapsed, it is cut to one.
            headerTitle.setMaxLines(5);
        }else {
            arrowButton.setImageResource(R.drawable.multi_disclosure_inactive);
            headerDesc.setText(null);
            headerTitle.setMaxLines(1);
        }
        headerTitle.invalidate();
    }
}
