/*
 * Displays one module element inside a content frame. On resume it fetches the module data and
 * subscribes to data-set change events, which trigger a reload; on pause it unsubscribes.
 * loadModule replaces the preloader with the holders built by BaseElementAdapter. For the "order"
 * template with no element, it either reports failure or makes one automatic re-login through the
 * Login page's form and then reloads.
 */
package com.mivivik.library.Modules.SingleFrame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionSendRequest;
import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.interfaces.ActionPostExecuteListener;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Events.NotifyDataSetChangeListener;
import com.mivivik.library.Modules.Form.FormModule;
import com.mivivik.library.R;
import com.mivivik.library.Rest.WebParams;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.Collections;

public class SingleFrameFragment extends BaseModuleFragment<SingleFrameModule> implements NotifyDataSetChangeListener {

	FrameLayout contentFrame;
	/**
	 * Set on the first re-login attempt, so later loads of this fragment never retry the login.
	 */
	boolean dontTryRelogin = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.module_single_frame, container, false);
		contentFrame = (FrameLayout) view.findViewById(R.id.mod_single_content);
		addPreLoader(contentFrame);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		fetchModuleData();
		Event.Bus.register(NotifyDataSetChangeListener.class, this);
	}

	@Override
	protected void preFetch(SingleFrameModule module) {
		// For "order" templates, the {order_id} placeholder in the data URL is filled with the
		// caller_sid parameter before the fetch. Without that parameter the URL is left unchanged.
		if (module.getTemplate().is("order")) {
			if (getParameter("caller_sid") != null) {
				module.setJsonUrl(module.getJsonUrl().replace("{order_id}", (String) getParameter("caller_sid")));
			}
		}
	}

	@Override
	public void loadModule(SingleFrameModule module, Exception load_ex) {
		// On a load error the preloader stays in place and nothing is rendered.
		if (module == null || !isAdded() || load_ex != null) return;

		removePreLoader(contentFrame);
		contentFrame.removeAllViews();
		if (module.getElement() == null && "order".equals(module.getTemplate().getName())) {
			// Without needReFetch the failure is only reported.
			if (!module.needReFetch) {
				InfoDialog.show(R.string.operation_has_not_completed_succesfully);

			} else if (!dontTryRelogin && Tools.getUser().isLoggedIn()) {
				dontTryRelogin = true;
				try {

					PageModel loginPage = Schema.getPage(SpecialPage.Login);
					if (loginPage != null) {

						// Only the first FormModule on the Login page is used. Its request action
						// is sent with the stored login and password as form_data, and reload runs
						// after it executes. The return skips rendering the empty element.
						for (BaseModuleInfo moduleInfo : Schema.getModules(loginPage.getId(), null)) {
							if (moduleInfo instanceof FormModule) {
								FormModule loginModule = (FormModule) moduleInfo;
								WebParams webParams = new WebParams();
								webParams.param("email", Tools.getUser().getLogin());
								webParams.param("password", Tools.getUser().getPsw());
								ActionBank
										.wrapOrEmpty(((ActionSendRequest) loginModule.getElement().action), loginModule, this, loginModule.getElement())
										.set("form_data", webParams)
										.setPostListener(new ActionPostExecuteListener() {
											@Override
											public void onPostExecute(IAction action, ActionWrapper wrapper) {
												reload(null);
											}
										})
										.onClick(null);
								return;

							}
						}
					}
				} catch (Exception e) {
					Log.exs("Cant relogin automaticaly", e);
				}
				// Reached when there is no Login page or form module, or when the attempt threw.
				InfoDialog.show(R.string.operation_has_not_completed_incorrect_toke);
			}
		}

		// A null element yields an empty list, which leaves the frame empty. Otherwise the single
		// element's holder is pushed into the frame.
		BaseElementAdapter
				.createAdapter(this, module)
				.initializeItems(module.getElement() == null ? new ArrayList() : Collections.singletonList(module.getElement()))
				.holderPushAllTo(contentFrame)
				.cleanUpAdapter();


		TextView desc = (TextView) contentFrame.findViewById(R.id.l_description);
		if (desc != null) {
			// Descriptions shorter than two characters are hidden. For example, "-" is hidden
			// while "OK" stays.
			if (desc.getText() == null || desc.getText().length() < 2) {
				desc.setVisibility(View.GONE);
			}

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Event.Bus.unregister(NotifyDataSetChangeListener.class, this);
	}

	@Override
	public void notifyDataSetChange() {
		reload(null);
	}
}
