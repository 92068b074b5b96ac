/*
 * Shows a picture module by pushing one view per element straight into a container, with a header
 * for one template, and hides itself when there is nothing to show.
 */
package com.mivivik.library.Modules.Picture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Custom.entity.HeaderAdapter;
import com.mivivik.library.R;
import com.inverce.mod.core.Ui;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.events.annotation.Listener;

public class PictureFragment extends BaseModuleFragment<PictureModule> implements Listener {

    ViewGroup mContainer;
    ViewGroup mView;

    public PictureFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater lInflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) lInflater.inflate(R.layout.module_picture, container, false);
        mContainer = (ViewGroup) mView.findViewById(R.id.element_container);

        addPreLoader(mView);

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag passed is true only when a module is already loaded and uses template 2601.
        fetchModuleData(module != null && module.isTemplateOneOf(2601));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void loadModule(final PictureModule module, Exception load_ex) {
        // With a missing module, a detached fragment or a load error, nothing is drawn and the
        // preloader stays.
        if (module == null || !isAdded() || load_ex != null) {
            return;
        }

        removePreLoader(mView);

        if (Conditions.notNullOrEmpty(module.getElements())) {
            Ui.visible(mView, true);
            // The header is bound only for template 2603, and its action is wrapped by ActionBank
            // with this module and fragment.
            if (module.header != null && module.isTemplateOneOf(2603)) {
                HeaderAdapter.bindData(module, mView, ActionBank.wrapOrEmpty(module.header.getAction(), module, this, null));
            }
            // Each element's holder is added directly into mContainer rather than into a scrolling
            // list, and then the adapter is cleaned up.
            BaseElementAdapter.createAdapter(this, module).initializeItems(module.getElements()).holderPushAllTo(mContainer).cleanUpAdapter();

        } else {
            // An empty module hides the whole fragment view, header included.
            Ui.visible(mView, false);
        }
    }
}
