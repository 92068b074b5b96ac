/*
 * Adapts the loaded product and discount-banner elements for the grid: it binds them through the
 * shared bind machinery and adjusts product prices. It pages through results by rewriting the
 * module's JSON address. When the user scrolls near the end, onLoadMore raises the pageNo query
 * parameter, records that address as lastUrl, asks the fragment to reload and posts a preloader
 * request on the event bus. The fragment then appends the page through onModuleLoadedMore. reset
 * rewinds the address to page zero and needs attachToRecycler to have run first.
 */
package com.mivivik.library.Modules.GridAlternate.products;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Custom.entity.DiscountElement;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Custom.filtering.PreloaderListener;
import com.mivivik.library.DataSources.CmsConfigurationRepository;
import com.mivivik.library.R;
import com.mivivik.library.Utility.AutoResizeTextView;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;
import com.inverce.mod.integrations.support.recycler.EndlessRecyclerViewScrollListener;
import com.inverce.mod.integrations.support.recycler.RecyclerAdapter;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

public class ProductGridAdapter extends RecyclerAdapter<BindElement, ProductGridAdapter.VH> implements EndlessRecyclerViewScrollListener.LoadMore {

    private BindAdapterBase bindAdapterBase;

    /**
     * Held weakly, so each use goes through get(). A cleared reference in reset or onLoadMore
     * throws inside the try and is only logged.
     */
    private WeakReference<BaseModuleInfo> module;
    private WeakReference<BaseModuleFragment> fragment;
    private EndlessRecyclerViewScrollListener endlessRecycler;

    /**
     * Page size used when the address has no pageSize that parses as an integer.
     */
    private static final int ITEMS_ON_PAGE_DEFAULT = 36;
    public static String ITEMS_PAGE = "pageNo";
    public static String ITEMS_LIMIT = "pageSize";
    /**
     * Address last written by onLoadMore; it starts empty. The fragment compares it with the
     * module address to tell a page continuation from a new query.
     */
    private String lastUrl = "";

    @Override
    public int getItemViewType(int position) {
        // Layout resources double as view types, so onCreateViewHolder inflates the type it
        // receives directly.
        if (getItem(position) instanceof ProductElement) {
            return R.layout.template_grid_product;
        } else if (getItem(position) instanceof DiscountElement) {
            return R.layout.template_discount_banner;
        }
        return super.getItemViewType(position);
    }


    public ProductGridAdapter(BaseModuleFragment fragment, BaseModuleInfo module) {
        super();

        bindAdapterBase = new BindAdapterBase();

        this.fragment = new WeakReference<>(fragment);
        this.module = new WeakReference<>(module);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflate(parent, viewType));
    }

    @Override
    public void onBindViewHolder(VH holder, BindElement obj, int position) {
        // Generic binding fills the cell first; product cells then get their price views adjusted
        // below.
        BindAdapterBase.bindDataTo(module.get(), fragment.get(), obj, holder.bind.children, bindAdapterBase);
        boolean isProduct = obj instanceof ProductElement;

        // First pass on the old-price view: it gets a strike-through when either promo-price flag
        // is on, and is hidden otherwise. The promo branch further down sets its visibility again.
        if(isProduct && holder.bind.children.get(R.id.l_price_old) != null) {
            AutoResizeTextView omnibusPrice = (AutoResizeTextView) holder.bind.children.get(R.id.l_price_old);

            if (CmsConfigurationRepository.getInstance().getPromoPricesVisibility()
                    || CmsConfigurationRepository.getInstance().getPromoPricesVisibilityOmnibusPrice()) {
                omnibusPrice.setMinTextSize(6);
                omnibusPrice.setPaintFlags(omnibusPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                omnibusPrice.setVisibility(View.GONE);
            }
        }

        if (isProduct) {
            ProductElement obj_product = (ProductElement) obj;

            if (holder.bind.children.get(R.id.l_price) != null) {
                AutoResizeTextView priceView = (AutoResizeTextView) holder.bind.children.get(R.id.l_price);

                // A positive price is bold except for its last two characters, which are drawn at
                // 80% size. Zero or a negative price shows the not-available text in gray instead.
                if(obj_product.price > 0) {
                    SpannableString price = new SpannableString(Tools.asPrice(obj_product.price));
                    price.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length() - 2, 0);
                    price.setSpan(new RelativeSizeSpan(0.8f), price.length() - 2, price.length(), 0);
                    priceView.setText(price);
                } else {
                    SpannableString price = new SpannableString(Tools.Res.string(R.string.not_avaiable));
                    price.setSpan(new ForegroundColorSpan(Tools.Res.color(R.color.l_gray_text)), 0, price.length(), 0);
                    priceView.setText(price);
                }
            }

            // The promo block shows only for a difference above 5 with a positive promo price; for
            // example, 12 gives the label "-12%". Both branches set each view's visibility because
            // holders are reused. The else branch uses INVISIBLE, so the views keep their space in
            // the cell.
            if (obj_product.percentageDiffInSrpPromoPrice > 5 && obj_product.srpPromo > 0) {
                if (holder.bind.children.get(R.id.l_price_old) != null) {
                    AutoResizeTextView oldPrice = (AutoResizeTextView) holder.bind.children.get(R.id.l_price_old);
                    // Visible only under the same two promo-price flags as the first pass.
                    oldPrice.setVisibility(CmsConfigurationRepository.getInstance().getPromoPricesVisibility()
                            || CmsConfigurationRepository.getInstance().getPromoPricesVisibilityOmnibusPrice() ? View.VISIBLE : View.GONE);
                    oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    oldPrice.setText(Tools.asPrice(obj_product.srpPromo));
                }

                if (holder.bind.children.get(R.id.omnibus_percentage_dif) != null) {
                    AutoResizeTextView percentage = (AutoResizeTextView) holder.bind.children.get(R.id.omnibus_percentage_dif);
                    percentage.setVisibility(View.VISIBLE);
                    percentage.setText(String.format("-%d%%", obj_product.percentageDiffInSrpPromoPrice));
                }

                if (holder.bind.children.get(R.id.lowest_price_text) != null) {
                    AutoResizeTextView lowestPriceText = (AutoResizeTextView) holder.bind.children.get(R.id.lowest_price_text);
                    lowestPriceText.setVisibility(View.VISIBLE);
                }

                if (holder.bind.children.get(R.id.lowest_price_value) != null) {
                    AutoResizeTextView lowestPriceValue = (AutoResizeTextView) holder.bind.children.get(R.id.lowest_price_value);
                    lowestPriceValue.setVisibility(View.VISIBLE);
                    // The lowest-price line shows omnibusPrice, while the struck-through old price
                    // shows srpPromo.
                    lowestPriceValue.setText(Tools.asPrice(obj_product.omnibusPrice));
                }
            } else {
                if (holder.bind.children.get(R.id.lowest_price_value) != null) {
                    AutoResizeTextView lowestPriceValue = (AutoResizeTextView) holder.bind.children.get(R.id.lowest_price_value);
                    lowestPriceValue.setVisibility(View.INVISIBLE);
                }

                if (holder.bind.children.get(R.id.lowest_price_text) != null) {
                    AutoResizeTextView lowestPriceText = (AutoResizeTextView) holder.bind.children.get(R.id.lowest_price_text);
                    lowestPriceText.setVisibility(View.INVISIBLE);
                }

                if (holder.bind.children.get(R.id.omnibus_percentage_dif) != null) {
                    AutoResizeTextView percentage = (AutoResizeTextView) holder.bind.children.get(R.id.omnibus_percentage_dif);
                    percentage.setVisibility(View.INVISIBLE);
                }
                if (holder.bind.children.get(R.id.l_price_old) != null) {
                    AutoResizeTextView oldPrice = (AutoResizeTextView) holder.bind.children.get(R.id.l_price_old);
                    oldPrice.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    public void attachToRecycler(RecyclerView recycler) {
        // Must be called before reset, which uses this listener; the fragment calls it from
        // onCreateView. The listener calls back into onLoadMore on this adapter.
        recycler.addOnScrollListener(endlessRecycler = new EndlessRecyclerViewScrollListener(recycler.getLayoutManager(), this, 50));
    }

    public void reset() {
        endlessRecycler.resetState();
        try {
            // Rewinds paging: keeps the address's page size, or 36 if it has none, and sets pageNo
            // to 0. For example, pageNo=3&pageSize=24 becomes pageSize=24&pageNo=0. lastUrl is
            // left unchanged. An address that fails to parse is logged and left as it was.
            HttpUrl url = HttpUrl.parse(this.module.get().getJsonUrl());
            if (url == null) throw new IOException("Expected url to be properly formatted");

            final int itemsOnPage = parseInt(url.queryParameter(ITEMS_LIMIT), ITEMS_ON_PAGE_DEFAULT);
            url = url.newBuilder()
                    .setQueryParameter(ITEMS_LIMIT, String.valueOf(itemsOnPage))
                    .setQueryParameter(ITEMS_PAGE, String.valueOf(0))
                    .build();

            this.module.get().setJsonUrl(url.toString());
        } catch (Exception e) {
            Log.w("Failed to load more, canceled, or bad data", e);
        }
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        try {
            HttpUrl url = HttpUrl.parse(this.module.get().getJsonUrl());
            if (url == null) throw new IOException("Expected url to be properly formatted");

            Log.w("Load more %d %d %s", page, totalItemsCount, url.toString());

            final int itemsOnPage = parseInt(url.queryParameter(ITEMS_LIMIT), ITEMS_ON_PAGE_DEFAULT);

            // A leading non-product item is the discount banner, so it is left out of the count
            // that the fallback page is computed from.
            if(data.size() > 0 && !(data.get(0) instanceof ProductElement)) {
                totalItemsCount = totalItemsCount - 1;
            }

            // The page argument passed in is ignored. The next page is the address's pageNo plus
            // one; for example, pageNo=2 gives 3. When pageNo is missing, the current page is the
            // item count divided by the page size.
            final int currentPage = parseInt(url.queryParameter(ITEMS_PAGE), totalItemsCount / itemsOnPage);
            page = currentPage + 1;

            url = url.newBuilder()
                    .setQueryParameter(ITEMS_LIMIT, String.valueOf(itemsOnPage))
                    .setQueryParameter(ITEMS_PAGE, String.valueOf(page))
                    .build();

            // The module address and lastUrl get the same string, so the fragment's reload sees
            // them as equal and keeps the list instead of resetting it.
            this.module.get().setJsonUrl(this.lastUrl = url.toString());

            this.fragment.get().reload(null);

            // Reaches the fragment's showPreloader through the bus, which arms its scroll-driven
            // preloader.
            Event.Bus.post(PreloaderListener.class).showPreloader(true);
        } catch (Exception e) {
            Log.w("Failed to load more, canceled, or bad data", e);
        }
    }

    public void onModuleLoadedMore(List<BindElement> elements) {
        // Appends by copying the current data plus the new page into a new list, which is then
        // handed to setData.
        List<BindElement> prev = new ArrayList<>(data);
        prev.addAll(elements);

        setData(prev, true);
    }

    private int parseInt(String val, int default_value) {
        try {
            // A null or non-numeric value makes Integer.parseInt throw, so the default is
            // returned.
            return Integer.parseInt(val);
        } catch (Exception e) {
            return default_value;
        }
    }

    /**
     * Wraps the bind view holder built from the item view; onBindViewHolder looks up its children
     * by view id.
     */
    class VH extends RecyclerView.ViewHolder {
        BindViewHolder bind;

        VH(View v) {
            super(v);
            bind = BindViewHolder.createFromView(v);
        }
    }

    public String getLastUrl(){
        return lastUrl;
    }
}
