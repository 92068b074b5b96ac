/*
 * Adapter that applies a BindElement's bindings to views by id. onCreateViewHolder inflates the
 * single layout and indexes each view with an id into the holder's SparseArray. onBindViewHolder
 * then calls the static bindDataTo, which walks the element's bindings in order and sets text,
 * image, visibility, click action or background on the matching view. Image loading, action
 * wrapping and the pre-click hook go through BindMethodsInterface, so bindDataTo also works
 * outside this adapter. This class supplies Glide loading, ActionBank wrapping and
 * product-selection reporting.
 */
package com.mivivik.library.Core.adapters.bind;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.piasy.biv.view.BigImageView;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Screen;

public class BindAdapterBase extends BaseElementAdapter<BindViewHolder> implements BindMethodsInterface {
	/**
	 * Square bound passed to Glide's override in loadImage: the larger of 100dp and a third of the
	 * screen width. Example: a 1080px-wide screen at density 3 gives max(300, 360) = 360.
	 */
	private int maxPxSize = (int) Math.max(Screen.dpToPx(100.0F), Screen.getScreenSize().x / 3);

	public BindAdapterBase() {
	}

	/**
	 * initialize with a layout of -1 keeps this value.
	 */
	public BindAdapterBase(int layout) {
		this();
		this.layout = layout;
	}

	@Override
	public void onBeforeElementClicked(BindElement element) {
		if (element instanceof ProductElement) {
			// Only product elements are reported, with the module header as the url, or an empty
			// string when there is no module.
			String url = (module != null ? module.getHeader() : "");
			Tools.getReporter().reportProductSelected((ProductElement) element, ((ProductElement) element).variant, ((ProductElement) element).brand, url);
		}
	}

	@Override
	public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		// Every view type inflates the same layout.
		View view = inflate(layout, parent, false);
		BindViewHolder holder = new BindViewHolder(view);
		searchForViews(view, holder);
		return holder;
	}

	@Override
	public void onBindViewHolder(BindViewHolder holder, int position) {
		try {
			BindElement tile = (BindElement) getElement(position);
			if (tile == null) {
				Log.e("BindAdapterBase", "Can't bind ");
				return;
			}

			bindDataTo(module, fragment.get(), tile, holder.children, this);
		} catch (Exception e) {
			Log.exs("Could not load item", e);
		}
	}

	/**
	 * Overload for a bare view: it indexes the view tree into a new SparseArray on every call.
	 */
	public static void bindDataTo(BaseModuleInfo module, BaseModuleFragment<?> fragment, BindElement tile, View holder, BindAdapterBase adapterBase) {
		bindDataTo(module, fragment, tile, searchForViews(holder, new SparseArray<>()), adapterBase);
	}

	public static void bindDataTo(BaseModuleInfo module, BaseModuleFragment<?> fragment, BindElement tile, SparseArray<View> views, BindMethodsInterface adapterBase) {
		try {
			// Wrapper for the element's own action, shared as the click listener of every text and
			// image view.
			ActionWrapper wrapper = adapterBase.wrapAction(tile.action, module, fragment, tile);
			for (BindElement.BindData bindData : tile.bindings) {
				switch (bindData.type) {
					case TEXT:
						TextView view = (TextView) views.get(bindData.id);
						if (view != null) {
							if (bindData.data instanceof String) {
								String txt = (String) bindData.data;
								// The regex matches a literal backslash followed by n. When one is
								// present, each piece is followed by a real newline, so "A\nB"
								// written with a literal backslash becomes "A", newline, "B",
								// newline. Text without it is left unchanged.
								String[] array = txt.split("\\\\n");
								if (array.length > 1) {
									txt = "";
									for (String str : array) {
										txt += str + "\n";
									}
								}
								view.setText(txt);
							}
							else if (bindData.data instanceof Spannable) {
								view.setText((Spannable) bindData.data);
							}
							view.setOnClickListener(wrapper);
						}

						break;
					case IMAGE:
						// The data is cast to String. ImageView and BigImageView go through the
						// interface, and any other view gets the image as its background.
						if (views.get(bindData.id) != null) {
							if (views.get(bindData.id) instanceof ImageView) {
								ImageView imageView = (ImageView) views.get(bindData.id);
								if (imageView != null) {
									adapterBase.loadImage(imageView, (String) bindData.data);
									imageView.setOnClickListener(wrapper);
								}
							} else if (views.get(bindData.id) instanceof BigImageView) {
								BigImageView imageView = (BigImageView) views.get(bindData.id);
								if (imageView != null) {
									adapterBase.loadBigImageView(imageView, (String) bindData.data);
									imageView.setOnClickListener(wrapper);
								}
							} else {
								View imageView = views.get(bindData.id);
								if (imageView != null) {
									// Other views get the image loaded as their background
									final View finalTarget = imageView;

									String image = RestEx2.makeUrl((String) bindData.data);

									GlideApp.with(IM.context()).load(image)
											.dontAnimate()
											.placeholder(R.drawable.image_plug)
											.error(R.drawable.image_plug)
											.into(new SimpleTarget<Drawable>() {
												@Override
												public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
													Tools.setBackground(finalTarget, resource);
												}
											});

									imageView.setOnClickListener(wrapper);
								}
							}
						}
						break;

					case VISIBILITY:
						View holderView = views.get(bindData.id);
						if (holderView != null) {
							try {
								// Going through String.valueOf accepts both an Integer and a
								// String parsed from JSON. Values other than the three visibility
								// constants are ignored, and parse failures are logged.
								switch (Integer.parseInt(String.valueOf(bindData.data))) {
									case View.INVISIBLE:
										holderView.setVisibility(View.INVISIBLE);
										break;
									case View.VISIBLE:
										holderView.setVisibility(View.VISIBLE);
										break;
									case View.GONE:
										holderView.setVisibility(View.GONE);
										break;
								}
							} catch (Exception e) {
								Log.exs(e);
							}
						}
						break;

					case ACTION:
						holderView = views.get(bindData.id);
						// Each ACTION binding gets its own wrapper whose pre-listener reports the
						// element first. addText and addImage add the ACTION right after the TEXT
						// or IMAGE binding for the same id, so this listener replaces the shared
						// wrapper set there.
						ActionWrapper actionWrapper = adapterBase
								.wrapAction((IAction) bindData.data, module, fragment, tile)
								.setPreListener((action, wrapper1, token) -> adapterBase.onBeforeElementClicked(tile));
						if (holderView != null) {
							holderView.setClickable(true);
							holderView.setOnClickListener(actionWrapper);
						}
						break;

					case BACKGROUND:
						holderView = views.get(bindData.id);
						if (holderView != null) {
							// Expects an Integer resource id, or a String after JSON parsing.
							holderView.setBackgroundResource(Integer.parseInt(String.valueOf(bindData.data)));
						}
						break;
				}
			}
		} catch (Exception e) {
			Log.exs("Could not load item", e);
		}
	}

	@Override
	public ActionWrapper wrapAction(IAction action, BaseModuleInfo module, BaseModuleFragment fragment, BindElement element) {
		return ActionBank.wrap(action, module, fragment, element);
	}


	public static void searchForViews(View holder, BindViewHolder viewHolder) {
		searchForViews(holder, viewHolder.children);
	}

	/**
	 * Depth-first: children are indexed before their parent, and views with id -1 are skipped.
	 * With duplicate ids, the view visited last overwrites earlier ones.
	 */
	protected static SparseArray<View> searchForViews(View holder, SparseArray<View> children) {


		if (holder instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) holder;

			for (int i = 0; i < group.getChildCount(); i++) {
				searchForViews(group.getChildAt(i), children);
			}
		}

		if (holder.getId() != -1) {
			children.put(holder.getId(), holder);
		}
		return children;
	}

	@Override
	public void loadImage(ImageView imageView, String image) {
		String url = RestEx2.makeUrl(image);

		// Loads a bitmap from the url built by RestEx2.makeUrl, capped at maxPxSize in both
		// dimensions.
		GlideApp.with(IM.context()).asBitmap().load(url)
				.placeholder(R.drawable.image_plug)
				.error(R.drawable.image_plug)
				.apply(new RequestOptions().override(maxPxSize, maxPxSize))
				.dontAnimate()
				.into(imageView);
	}

	@Override
	public void loadBigImageView(BigImageView bigImageView, String image) {
		// Unlike loadImage, the string is parsed as a Uri directly, without RestEx2.makeUrl.
		bigImageView.showImage(Uri.parse(image));
	}

	protected Context getContext() {
		return Tools.getContext();
	}
}
