/*
 * Draws the menu tree as a flat list with five row kinds: separators, action elements, dialable
 * phone numbers, order rows and a version footer. The base adapter flattens the tree, and Order
 * entries are then dropped from the result. onCreateViewHolder maps view types 0 to 4 to holders,
 * and onBindViewHolder fills a holder according to the element's type. Every action wrapper this
 * adapter edits gets a listener. It cancels empty actions and, for any other action, asks the menu
 * to close before the action runs.
 */
package com.mivivik.library.Modules.Menu.multimenu;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.interfaces.ActionWrapListener;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Events.navigation.MenuListener;
import com.mivivik.library.Modules.Menu.MenuModule;
import com.mivivik.library.Modules.MultiLevelMenu.adapter.MultiLevelAdapter;
import com.mivivik.library.Modules.MultiLevelMenu.adapter.tree.TreeHolder;
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiElement;
import com.mivivik.library.Modules.MultiLevelMenu.model.Type;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.fonts.SpanUtils;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MultiMenuAdapter extends MultiLevelAdapter {

	public MultiMenuAdapter(BaseModuleInfo module, BaseModuleFragment<MenuModule> fragment) {
		super(module, fragment);
	}

	@Override
	protected synchronized List<MultiElement> dfsFlattenTreeInternal(MultiElement newRoot, List<MultiElement> usePrevList) {
		// Order-type elements are removed after the base flatten, so [Element, Order, Phone]
		// becomes [Element, Phone]. A new list is returned each call, and usePrevList is passed
		// only to super.
		List<MultiElement> elements = super.dfsFlattenTreeInternal(newRoot, usePrevList);
		List<MultiElement> flatten = new ArrayList<>();
		for (MultiElement e : elements) {
			if (e.type != Type.Order) {
				flatten.add(e);
			}
		}
		return flatten;
	}

	@Override
	public TreeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// The default label shares case 0, so any view type outside 1 to 4 gets a separator
		// holder.
		switch (viewType) {
			default:
			case 0:
				return new SeparatorHolder(inflater.inflate(R.layout.module_multimenu_separator, parent, false));

			case 1:
				return new ElementHolder(inflater.inflate(R.layout.module_multimenu_normal_element, parent, false));
			case 2:
				return new PhoneHolder(inflater.inflate(R.layout.module_multimenu_phone_element, parent, false));
			case 3:
				return new MyOrderHolder(inflater.inflate(R.layout.module_multimenu_order_element, parent, false));
			case 4:
				return new FooterHolder(inflater.inflate(R.layout.module_multimenu_footer, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(TreeHolder handler, MultiElement e, int position) {
		// Each bind creates its own helper, carrying the module, the fragment and this element as
		// wrap data for the action.
		ActionBindHelper bindHelper = ActionBindHelper.create().setWrapData(module, this.fragment.get(), e);

		switch (e.type) {
			case Element:
				ElementHolder elementHolder = (ElementHolder) handler;
				// The string "null" in icon is turned into a real null. The image shown comes from
				// icon_left only.
				if (e.icon != null && e.icon.equals("null")) e.icon = null;
				if (!Util.nullOrEmpty(e.icon_left)) {
					loadImage(elementHolder.icon, e.icon_left);
				}

				elementHolder.name.setText(e.name);

				// A click on the row runs the element's action and afterwards reports the menu
				// click.
				bindHelper.bind(e.action, elementHolder.root,
						ActionWrapEditUtils.withPost((action, wrapper) -> Tools.getReporter().reportMenuClick(e))
				);
				break;

			case Phone:
				PhoneHolder phoneHolder = (PhoneHolder) handler;
				if (e.icon != null && e.icon.equals("null")) e.icon = null;
				if (!Util.nullOrEmpty(e.icon_left)) {
					loadImage(phoneHolder.icon, e.icon_left);
				}

				phoneHolder.number.setText(e.name);
				// ACTION_DIAL opens the dialer with "tel:" plus the element name prefilled without
				// placing the call, so a name of "123 456" gives "tel:123 456".
				phoneHolder.number.setOnClickListener(v -> {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:" + e.name));
					phoneHolder.root.getContext().startActivity(intent);
				});
				break;

			case Footer:
				FooterHolder footerHolder = (FooterHolder) handler;
				String appSaText;
				String cYear;

				// If the package lookup fails, version stays "", and the footer text then ends
				// with a trailing space.
				String version = "";
				try {
					version = IM.context().getPackageManager().getPackageInfo(IM.context().getPackageName(), 0).versionName;
				} catch (PackageManager.NameNotFoundException e1) {
					e1.printStackTrace();
				}

				// The year is read from the device clock on every bind and filled into the smyk_sa
				// format string.
				cYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

				appSaText = IM.resources().getString(R.string.smyk_sa, cYear);

				footerHolder.appInfoTx.setText(appSaText + " " + version);
				break;

			case Order:
				MyOrderHolder myOrderHolder = (MyOrderHolder) handler;

				if (!Util.nullOrEmpty(e.icon_left)) {
					loadImage(myOrderHolder.icon, e.icon_left);
				}

				// Order names are rendered as HTML rather than plain text.
				SpanUtils.on(myOrderHolder.text)
						.fromHtml(e.name);
				break;
		}
	}

	@Override
	public ActionWrapper edit(ActionWrapper wrapper) {
		// The listener is set before the base edit runs.
		wrapper.setListener(new MenuActionWrapListener());
		return super.edit(wrapper);
	}

	@Override
	public int getViewTypeCount() {
		// ListView requires every view type to lie between 0 and count minus 1, and 5 covers types
		// 0 to 4 from onCreateViewHolder.
		return 5;
	}

	private static class MenuActionWrapListener implements ActionWrapListener {

		@Override
		public void onPreExecute(IAction action, ActionWrapper wrapper, CancellationToken token) {
			// An empty action only cancels the token and leaves the menu open. Any other action
			// first posts setMenuState(false) with no technique, so MultiMenuFragment hides the
			// menu at once without a fade.
			if (action == IAction.EMPTY) {
				token.cancel();
			} else {
				Event.Bus.post(MenuListener.class).setMenuState(false, null, false, null);
			}
		}

		@Override
		public void onPostExecute(IAction action, ActionWrapper wrapper) {
		}
	}

	private class FooterHolder extends TreeHolder {
		private final TextView appInfoTx;
		public FooterHolder(View v) {
			super(v);
			appInfoTx = (TextView) v.findViewById(R.id.mod_multimenu_footer_text);
		}
	}

	private class MyOrderHolder extends TreeHolder {
		private final ImageView icon;
		private final TextView text;

		public MyOrderHolder(View v) {
			super(v);
			icon = (ImageView) v.findViewById(R.id.mod_multi_order_icon);
			text = (TextView) v.findViewById(R.id.mod_multi_order_number);
		}
	}

	private class PhoneHolder extends TreeHolder {
		private final ImageView icon;
		private final TextView number;
		/**
		 * The root view supplies the Context needed to start the dialer activity.
		 */
		private final View root;

		public PhoneHolder(View v) {
			super(v);
			root = v;
			icon = (ImageView) v.findViewById(R.id.mod_multi_phone_icon);
			number = (TextView) v.findViewById(R.id.mod_multi_phone_number);
		}
	}

	private class ElementHolder extends TreeHolder {
		private final TextView name;
		private final ImageView icon;
		/**
		 * The whole row, not just the text, is the click target for the element's action.
		 */
		private final View root;

		public ElementHolder(View v) {
			super(v);
			root = v;
			name = (TextView) v.findViewById(R.id.mod_multimenu_normal_text);
			icon = (ImageView) v.findViewById(R.id.mod_multimenu_normal_icon);
		}
	}

	private class SeparatorHolder extends TreeHolder {
		public SeparatorHolder(View v) {
			super(v);
		}
	}
}
