/*
 * Binds MenuElement entries to the rows of the sliding menu's list. getItemViewType picks one of
 * two row layouts from the entry type, onCreateViewHolder inflates that layout, and
 * onBindViewHolder fills the title and image and attaches the entry's action as the click handler.
 * The click wrapper holds the action back while a MenuFragment still shows menu levels: it cancels
 * that run, slides the menu out, and then replays the click.
 */
package com.mivivik.library.Modules.Menu.sliding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.adapters.base.ItemViewHolder;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.interfaces.ActionWrapListener;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Events.navigation.MenuListener;
import com.mivivik.library.R;
import com.mivivik.library.Rest.interfaces.IGetAsync;
import com.mivivik.library.Utility.animation.Techniques;
import com.bumptech.glide.Glide;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

public class MenuElementAdapter extends BaseElementAdapter {
		
	@Override
	public boolean isEnabled(int position) {
		MenuElement item = (MenuElement) getElement(position);
		// Rows whose entry has no title are reported as not enabled.
		return item.title != null;
	}
	
	@Override
	public ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		if(viewType == 0) return new MyViewHolder(inflater.inflate(R.layout.template_menu_item_1, parent, false));
		else return new MyViewHolder(inflater.inflate(R.layout.template_menu_item_2, parent, false));
	}

	@Override
	public void onBindViewHolder(ItemViewHolder baseHolder, final int position) {
		MenuElement item = (MenuElement) getElement(position);
		
		MyViewHolder holder = (MyViewHolder) baseHolder;
		
		if(item.title != null && holder.title != null) holder.title.setText(item.title);
		// Only type 1 loads an image. Other non-zero types use the second layout but get no image
		// loaded.
		if(item.type == 1){
			String image = item.image;
			Glide.with(IM.context()).load(image).into(holder.image);
		}

		holder.view.setOnClickListener(ActionBank.wrapOrEmpty(item.action, module, (BaseModuleFragment) fragment.get(), item).setListener(new ActionWrapListener() {
			@Override
			public void onPreExecute(IAction action, final ActionWrapper wrapper, CancellationToken cancellationToken) {
				if (wrapper.getFragment() != null && wrapper.getFragment() instanceof MenuFragment) {
					MenuFragment fragment = (MenuFragment) wrapper.getFragment();
					// If any level is on screen, this click is cancelled and the menu is hidden
					// with a horizontal slide. When the hide finishes, complete calls
					// wrapper.onClick again. By then HideMenu(true) has emptied menuLevels, so
					// this branch is skipped and the action runs.
					if (!fragment.menuLevels.empty()) {
						cancellationToken.cancel().addMsg("Canceled by shown menu");
						Event.Bus.post(MenuListener.class).setMenuState(false, Techniques.SLIDE_OUT_LEFT, true, new IGetAsync<Void>() {
							@Override
							public void complete(Void data) {
								wrapper.onClick(wrapper.getView());
							}
						});
					}
				}
			}

			@Override
			public void onPostExecute(IAction action, ActionWrapper wrapper) {
				// A null technique makes setMenuState choose HideMenu(true), so a menu that is
				// still shown closes at once after the action.
				Event.Bus.post(MenuListener.class).setMenuState(false, null, false, null);
			}
		}));

	}
	
	private class MyViewHolder extends ItemViewHolder {
		TextView title;
		ImageView image;
		
		public MyViewHolder(View view) {
			super(view);
			
			title = (TextView) view.findViewById(R.id.l_title);
			image = (ImageView) view.findViewById(R.id.l_image);
		}
		
		
	}
	
	@Override
	public int getItemViewType(int position) {
		MenuElement item = (MenuElement) getElement(position);
		// Type 0 maps to view type 0 and every other type maps to 1, which matches the two layouts
		// and getViewTypeCount.
		return item != null && item.type != 0 ? 1 : 0;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
}
