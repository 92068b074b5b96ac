/*
 * Base for list adapters that show BaseModuleElement items. The factory methods build a subclass
 * reflectively from a template's adapter class and call initialize. initializeItems then loads the
 * list. getView reuses a convert view only when its stored view-type tag matches, attaches a click
 * listener built by ActionBank from the item's action, and hands creation and binding to the
 * subclass's abstract methods. In infinite-scroll mode the adapter reports a fixed large count and
 * maps positions modulo the list size. The holderPush methods drive getView into plain ViewGroups,
 * with no ListView involved.
 */
package com.mivivik.library.Core.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.templates.TemplateEntry;
import com.mivivik.library.Modules.MiviVikProduct.model.AdditionalAttribute;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.product.ProductAttrsParser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseElementAdapter<T extends ItemViewHolder> extends BaseAdapter {
	/**
	 * Count reported in infinite-scroll mode; its half is the area around which
	 * firstElementPosition is placed.
	 */
	private static int INFINITE_SCROLL_COUNT = 200000;
	private static int INFINITE_SCROLL_COUNT_HALF = INFINITE_SCROLL_COUNT / 2;


	protected ArrayList<BaseModuleElement> mList = new ArrayList<>();
	protected Context mContext;
	protected LayoutInflater inflater;
	protected BaseModuleInfo module;
	protected WeakReference<BaseModuleFragment> fragment;
	protected int layout = -1;
	private boolean initialized = false, infiniteScroll = false;
	private int firstElementPosition = 0;


	public static BaseElementAdapter createAdapter(BaseModuleFragment fragment , BaseModuleInfo module) {
		return createAdapter(fragment, module, false);
	}

	/**
	 * The template's adapter class needs a public no-argument constructor. On any exception the
	 * error is logged and null is returned, so callers must handle a null adapter.
	 */
	public static BaseElementAdapter createAdapter(BaseModuleFragment fragment , BaseModuleInfo module, boolean infiniteScroll) {
		BaseElementAdapter adapter = null;
		try {
			Class c = module.getTemplate().getElementAdapterClass();
			adapter = (BaseElementAdapter) c.newInstance();
			adapter.initialize(fragment.getActivity(), module, fragment, infiniteScroll, module.getTemplate().getLayout());
		} catch (Exception e) {
			Log.exs(e);
		}
		return adapter;
	}

	/**
	 * Builds an adapter with no module or fragment, so the fragment reference holds null and
	 * infinite scroll is off.
	 */
	public static BaseElementAdapter createAdapter(Context context, TemplateEntry template) {
		BaseElementAdapter adapter = null;
		try {
			Class c = template.getElementAdapterClass();
			adapter = (BaseElementAdapter) c.newInstance();
			adapter.initialize(context, null, null, false, template.getLayout());
		} catch (Exception e) {
			Log.exs(e);
		}
		return adapter;
	}

	/**
	 * A null context falls back to the Tools context and inflater. A layout of -1 keeps the
	 * current layout, for example one set by a subclass constructor.
	 */
	public BaseElementAdapter initialize(Context context, BaseModuleInfo module, BaseModuleFragment fragment, boolean infiniteScroll, int layout_2) {
		mContext = context;
		if (context == null) {
			mContext = Tools.getContext();
			inflater = Tools.getInflater();
		} else {
			inflater = LayoutInflater.from(context);
		}

		this.module = module;
		// Held weakly, so get() may return null once the fragment is gone; click wrappers and
		// binding then receive null.
		this.fragment = new WeakReference<>(fragment);

		if (layout_2 != -1) {
			this.layout = layout_2;
		}
		initialized = true;
		this.infiniteScroll = infiniteScroll;

		return this;
	}


	public BaseElementAdapter initializeItems(BaseModuleElement list) {
		return initializeItems(Collections.singletonList(list));
	}

	public BaseElementAdapter initializeItems(List<? extends BaseModuleElement> list) {
		mList.clear();
		mList.addAll(list);
		if (infiniteScroll && mList.size() > 0) {
			// Aligns the start position to a multiple of the list size so that it maps to element
			// 0. Example: with 3 items, 100000 % 3 = 1, giving 99999, and 99999 % 3 = 0. An empty
			// list, or a call with infinite scroll off, turns the mode off until initialize is
			// called again.
			firstElementPosition = INFINITE_SCROLL_COUNT_HALF - (INFINITE_SCROLL_COUNT_HALF % mList.size());
		} else {
			infiniteScroll = false;
		}
		notifyDataSetChanged();
		return this;
	}

	/**
	 * Keeps attributes with orderNo of at least 0, or marked internal. Each is parsed with
	 * ProductAttrsParser.tryParse and passed on as a raw list.
	 */
	public BaseElementAdapter initializeItemsAdditionalAttributes(List<AdditionalAttribute> attributes) {
		List items = new ArrayList();
		ProductAttrsParser pap = new ProductAttrsParser();
		for (AdditionalAttribute aa : Stream.of(attributes).filter(a -> a.getOrderNo() >= 0 || a.isInternal()).toList()) {
			items.add(pap.tryParse(aa));
		}

		return initializeItems(items);
	}

	public BaseElementAdapter setModule(BaseModuleInfo module) {
		this.module = module;
		return this;
	}


	@Override
	public final int getCount() {
		return infiniteScroll ? INFINITE_SCROLL_COUNT : mList.size();
	}

	public final int getDataSize() {
		return mList.size();
	}

	@Override
	public BaseModuleElement getItem(int position) {
		return getElement(position);
	}

	public BaseModuleElement getElement(int position) {
		// In infinite mode position 100001 over 3 items gives 100001 % 3 = 2, the third element.
		// Otherwise the position indexes the list directly.
		return mList.get(infiniteScroll ? position % mList.size() : position);
	}

	public BaseModuleInfo getModule() {
		return module;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Integer viewType = getItemViewType(position);
		T holder;
		BaseModuleElement item = getItem(position);

		// A convert view is reused only if its type tag equals the current type. Otherwise a new
		// holder is created, and the holder and its type are both stored as tags for later reuse.
		if (convertView == null || !viewType.equals(convertView.getTag(R.id.view_holder_type))) {
			holder = onCreateViewHolder(inflater, parent, viewType);
			convertView = holder.view;
			convertView.setTag(R.id.view_holder_object, holder);
			convertView.setTag(R.id.view_holder_type, viewType);
		} else {
			holder = (T) convertView.getTag(R.id.view_holder_object);
			convertView = holder.view;
		}

		// Items without an action get a null listener so that a recycled view does not keep the
		// previous item's click handler.
		if (!(convertView instanceof ListView) ) {
			if (item != null && item.action != null) {
				convertView.setOnClickListener(ActionBank.wrap(getItem(position).action, this.module, this.fragment.get(), item));
			} else {
				convertView.setOnClickListener(null);
			}
		}

		onBindViewHolder(holder, position);
		return convertView;
	}

	public final View inflate(int resource, ViewGroup root, boolean attachToRoot){
		return inflater.inflate(resource, root, attachToRoot);
	}

	/**
	 * Clears the data and context but keeps the layout and the fragment reference. isInitialized
	 * reports false afterwards.
	 */
	public BaseElementAdapter cleanUpAdapter() {
		mContext = null;
		mList = new ArrayList<BaseModuleElement>();
		inflater = null;
		initialized = false;
		infiniteScroll = false;
		firstElementPosition = 0;
		module = null;
		notifyDataSetChanged();
		return this;
	}


	public boolean isInitialized() {
		return initialized;
	}

	public int getFirstElementPosition() {
		return firstElementPosition;
	}

	public ArrayList<BaseModuleElement> getList() {
		return mList;
	}

	public BaseElementAdapter holderPushToContainers(List<ViewGroup> containers) {
		// Fills one container per item. Each container's first child is offered as the convert
		// view, and the container is emptied and refilled only when getView returns a different
		// view.
		int min = Math.min(containers.size(), getCount());
		for (int i = 0; i < min; i++) {
			ViewGroup group = containers.get(i);
			View oldView = getFirstChildIfAny(group);
			View newView = getView(i, oldView, group);
			if (oldView != newView && newView != null && group != null) {
				group.removeAllViews();
				group.addView(newView);
			}
		}
		return this;
	}

	/**
	 * Uses getDataSize rather than getCount, so infinite scroll does not multiply the views. Old
	 * children are offered for reuse by index after the container is emptied.
	 */
	public BaseElementAdapter holderPushAllTo(ViewGroup container) {
		if (container == null) {
			return this;
		}

		ArrayList<View> olds = getAllChildren(container);
		container.removeAllViews();

		for (int i = 0, count = getDataSize(); i < count; i++) {
			View old = i < olds.size() ? olds.get(i) : null;
			View newView = getView(i, old, container);
			if (newView != null) {
				container.addView(newView);
			}
		}
		return this;
	}

	/**
	 * Collects the holders tagged on the container's direct children into the caller's list.
	 */
	public BaseElementAdapter pushHolders(ViewGroup container, List<ItemViewHolder> viewHolders) {
		if (viewHolders != null) {
			ArrayList<View> children = getAllChildren(container);
			for (View child : children) {
				if (child != null && child.getTag(R.id.view_holder_object) instanceof ItemViewHolder) {
					viewHolders.add((ItemViewHolder) child.getTag(R.id.view_holder_object));
				}
			}
		}
		return this;
	}

	private View getFirstChildIfAny(ViewGroup container) {
		return container == null || container.getChildCount() <= 0 ? null : container.getChildAt(0);
	}

	private ArrayList<View> getAllChildren(ViewGroup container) {
		ArrayList<View> children = new ArrayList<>();
		if (container == null || container.getChildCount() <= 0) {
			return children;
		}
		children.ensureCapacity(container.getChildCount());

		// Walks backwards and inserts at index 0, so the result keeps the container's child order.
		for (int i = container.getChildCount() - 1; i >= 0; --i) {
			children.add(0, container.getChildAt(i));
		}
		return children;
	}


	public abstract T onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);
	public abstract void onBindViewHolder(T holder, int position);
}
