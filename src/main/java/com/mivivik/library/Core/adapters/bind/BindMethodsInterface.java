/*
 * Callbacks that bindDataTo uses to load images, wrap actions and signal a click before it runs,
 * so a caller other than BindAdapterBase can supply its own behaviour for each step.
 */
package com.mivivik.library.Core.adapters.bind;

import android.widget.ImageView;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.github.piasy.biv.view.BigImageView;

public interface BindMethodsInterface {
	void loadImage(ImageView imageView, String image);

	void loadBigImageView (BigImageView target, String image);

	void onBeforeElementClicked(BindElement element);

	ActionWrapper wrapAction(IAction action, BaseModuleInfo module, BaseModuleFragment fragment, BindElement element);
}
