/*
 * Shows one product's detail screen inside a page module and keeps it in step with the chosen
 * variant. onResume fetches the product by SKU through ProductRepository and, in parallel, asks
 * whether availability can be checked; each response stores its result and calls the base-class
 * fetchModuleData. loadModule then rebuilds the content frame from BaseElementAdapter holders and
 * wires the first holder's views: gallery, prices, attributes, colors, sizes, wishlist heart, cart
 * button, review count, and availability and delivery text. The fields detailedProductElement and
 * selectedVariant are shared by every handler and decide which SKU the wishlist and cart requests
 * send. Picking another color or size calls onSelected, which fetches that SKU and rebuilds the
 * screen.
 */
package com.mivivik.library.Modules.MiviVikProduct;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.adapters.base.ItemViewHolder;
import com.mivivik.library.Core.modals.DeliveryModalFragment;
import com.mivivik.library.Core.modals.PartnerModalFragment;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.CmsConfigurationRepository;
import com.mivivik.library.DataSources.models.internal.LastSeenHistory;
import com.mivivik.library.DataSources.sources.SmykRoomDatabase;
import com.mivivik.library.Events.ProgressEvent;
import com.mivivik.library.Models.ProductTypes;
import com.mivivik.library.Modules.MiviVikProduct.adapters.MivivikProductAdapter;
import com.mivivik.library.Modules.MiviVikProduct.adapters.GalleryAdapter;
import com.mivivik.library.Modules.MiviVikProduct.adapters.OnVariantSelectedListener;
import com.mivivik.library.Modules.MiviVikProduct.adapters.ProductLinkedAdapter;
import com.mivivik.library.Modules.MiviVikProduct.adapters.ProductOptionAdapter;
import com.mivivik.library.Modules.MiviVikProduct.adapters.ProductTableSizeAdapter;
import com.mivivik.library.Modules.MiviVikProduct.availability.AvailabilityDialog;
import com.mivivik.library.Modules.MiviVikProduct.availability.AvailabilityDialogViewModel;
import com.mivivik.library.Modules.MiviVikProduct.behaviors.SpringProductBehaviour;
import com.mivivik.library.Modules.MiviVikProduct.callbacks.ClipboardCallback;
import com.mivivik.library.Modules.MiviVikProduct.dialogs.ProductVariantDialog;
import com.mivivik.library.Modules.MiviVikProduct.dialogs.SizeChooserDialog;
import com.mivivik.library.Modules.MiviVikProduct.dialogs.TableSizeDialog;
import com.mivivik.library.Modules.MiviVikProduct.model.AddToCartRequest;
import com.mivivik.library.Modules.MiviVikProduct.model.AdditionalAttribute;
import com.mivivik.library.Modules.MiviVikProduct.model.ChangeClipboardRequest;
import com.mivivik.library.Modules.MiviVikProduct.model.CheckProductAvailabilityResponse;
import com.mivivik.library.Modules.MiviVikProduct.model.GalleryItem;
import com.mivivik.library.Modules.MiviVikProduct.model.GalleryItemSize;
import com.mivivik.library.Modules.MiviVikProduct.model.IProductInterface;
import com.mivivik.library.Modules.MiviVikProduct.model.ProductAvailability;
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse;
import com.mivivik.library.Modules.MiviVikProduct.model.RelatedProduct;
import com.mivivik.library.Modules.MiviVikProduct.model.Variant;
import com.mivivik.library.Modules.MiviVikProduct.reviews.list.ReviewsDialogFragment;
import com.mivivik.library.Utility.fonts.SpanUtils;
import com.mivivik.library.Pages.BasketPage.Callbacks.AddItemToCartCallback;
import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.R;
import com.mivivik.library.Rest.BaseCallback;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Rest.response.TableSizesResponse;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.CmsConfigUtils;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.ToolsKt;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.UrlUtils;
import com.mivivik.library.Utility.Util;
import com.google.android.material.tabs.TabLayout;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Screen;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.Unit;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own listener for the event bus, the wishlist lookup and variant choice; each
 * overridden callback at the end of the class serves one of those roles.
 */
public class MiviVikProductFragment extends BaseModuleFragment<MiviVikProductModule> implements HeartSetupListener, ProgressEvent
        , ProductRepository.ProductOnWishListInfo, OnVariantSelectedListener {

    private ImageView heartButton;
    private ViewPager pager;
    private TabLayout dots;
    private RelativeLayout scrollAddToCard;
    private RelativeLayout imageHolder;
    private RecyclerView linkedProductsRecycler;
    /**
     * Set only through progressBarAction and reset in onResume; while true, heart and add-to-cart
     * clicks are ignored, so a request already in flight cannot be sent twice.
     */
    private boolean isLoading = false;
    private boolean isFashion = false;
    private ProgressBar progress;
    private ImageView checkAvailabilityImageView;

    private TextView availabilityTitleTextView;
    /**
     * Stays false until the availability-check response arrives with a body;
     * setupCheckAvailability reads it on every rebuild.
     */
    private Boolean canCheckAvailibility = false;

    private LinearLayout availabilityRealizationTimeContainer;

    private TextView lastItemsTextView;

    private ConstraintLayout colorsView;
    private ConstraintLayout sizesView;
    private AvailabilityDialog availabilityDialog;
    private AvailabilityDialogViewModel availabilityDialogViewModel;

    /**
     * The first holder produced in loadModule; every view lookup goes through its children map,
     * keyed by layout id.
     */
    private MivivikProductAdapter.ViewHolder holder;
    private ProductLinkedAdapter productLinkedAdapter;
    /**
     * Passed to colorAndSizeChosen, which treats a null adapter as "size already chosen".
     */
    private ProductOptionAdapter productSizesAdapter;

    private ProductTableSizeAdapter productTableSizeAdapter;

    private boolean isMaterial = false;
    private boolean isSpecification = false;

    private Button reviewsBtn;

    private ProductRepository productRepository;

    private ViewTreeObserver.OnGlobalLayoutListener recyclerLayoutListener;

    private View mView;
    private FrameLayout contentFrame;

    /**
     * Holds the SKU last sent to eCommerceViewItem, so repeated loadModule calls for the same SKU
     * report that view only once.
     */
    private String firebaseCheck = null;

    /**
     * The variant whose SKU equals the loaded product's SKU, or null when none matches; when set,
     * its wishlist flag and SKU take precedence over the product's own.
     */
    private Variant selectedVariant;
    private ProductResponse detailedProductElement;
    /**
     * Holds the attribute-config subscription so that onDestroy can dispose it.
     */
    private final CompositeDisposable disposeBag = new CompositeDisposable();

    /**
     * Single-slot width cache, reset to -1 whenever a new SKU is selected and in onDestroy.
     */
    Integer[] lastWidth = {-1};

    /**
     * Reads the flag from the selected variant when there is one, otherwise from the product; the
     * product must already be loaded when no variant is selected.
     */
    private boolean isOnWishList() {
        if (selectedVariant == null) return detailedProductElement.getWishlist();
        return selectedVariant.getWishlist();
    }

    /**
     * A variant is not changed in place: a copy with the new flag replaces selectedVariant and is
     * written back into the product's variant list. Later isOnWishList calls and variant lookups
     * then see the updated state.
     */
    private void rememberIfIsOnWishList(boolean target) {
        if (selectedVariant == null) {
            detailedProductElement.updateIsOnWishList(target);
        } else {
            selectedVariant = selectedVariant.copy(selectedVariant.getVariant(), target);
            detailedProductElement.updateVariant(selectedVariant);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so it outlives view recreation and every reload of
        // the screen.
        productRepository = new ProductRepository();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only an empty frame with a preloader is inflated here; the real content is added to
        // module_content later, in loadModule.
        mView = inflater.inflate(R.layout.module_none_empty_frame_layout, container, false);
        contentFrame = mView.findViewById(R.id.module_content);
        addPreLoader(contentFrame);
        return mView;
    }

    /**
     * Matches the category id by prefix against CMS-configured lists, e.g. category "12034" with a
     * material prefix "120" sets isMaterial. When the CMS returns no product types, both flags
     * keep their previous values.
     */
    public void determineSpecialCategory() {
        ProductTypes types = CmsConfigurationRepository.getInstance().getProductTypes();
        final String categoryId = module.product != null ? module.product.getCategoryId() : "";
        if (types != null) {
            this.isMaterial = types.getMaterials().stream().anyMatch(it -> categoryId.startsWith(it));
            this.isSpecification = types.getSpecification().stream().anyMatch(it -> categoryId.startsWith(it));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first visit the SKU comes from the caller_sid parameter; afterwards the loaded
        // product's SKU is used, so returning to the screen refreshes the variant currently shown.
        String params = detailedProductElement != null ? detailedProductElement.getProductSku() : (String) getParameter("caller_sid");
        // On success the product replaces module.product and the category flags are recomputed
        // before fetchModuleData; on failure module.product is cleared first.
        productRepository.getProductBySku(module.productUrl, params).enqueue(new BaseCallback<ProductResponse>(true, false) {
            @Override
            public void onResponse(ProductResponse response) {
                module.product = response;
                determineSpecialCategory();
                fetchModuleData();
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                module.product = null;
                fetchModuleData();
            }
        });
        // Runs alongside the product request, and both responses call fetchModuleData, so the
        // screen can be built twice. A response without a body leaves the flag as it was, and a
        // network failure is ignored.
        productRepository.canCheckProductAvailability(params).enqueue(new Callback<CheckProductAvailabilityResponse>() {
            @Override
            public void onResponse(Call<CheckProductAvailabilityResponse> call, Response<CheckProductAvailabilityResponse> response) {
                CheckProductAvailabilityResponse data = response.body();
                if (data == null) return;
                canCheckAvailibility = data.getResult();
                fetchModuleData();
            }

            @Override
            public void onFailure(Call<CheckProductAvailabilityResponse> call, Throwable t) {
            }
        });
        // Clears any loading state left over from a previous visit, so clicks work again after
        // resume.
        this.isLoading = false;
    }

    @Override
    protected void preFetch(MiviVikProductModule module) {
        super.preFetch(module);
        if (module != null && getParameter("caller_sid") != null) {
            String caller_sid = (String) getParameter("caller_sid");
            HttpUrl newJsonUrl = HttpUrl.get(module.productUrl).newBuilder()
                    .removeAllQueryParameters("sku")
                    .addQueryParameter("sku", caller_sid)
                    .build();
            module.setJsonUrl(newJsonUrl.toString());
            module.reviewsUrl = module.reviewsUrl.replace("{product_id}", caller_sid);
        }
    }

    @Override
    public void loadModule(MiviVikProductModule module, Exception ex) {
        // Hides the whole module when loading failed, the fragment is detached or there is no
        // product, and leaves the preloader in place.
        if (module == null || !isAdded() || ex != null || module.getProduct() == null) {
            mView.setVisibility(View.GONE);
            return;
        }
        mView.setVisibility(View.VISIBLE);
        removePreLoader(contentFrame);
        // Old content is removed first so that a reload does not stack a second copy of the
        // holders.
        contentFrame.removeAllViews();
        List<ItemViewHolder> holders = new ArrayList<>();
        // The adapter turns the product into item holders, attaches them to the frame and copies
        // them into the holders list, which stays empty if nothing was produced.
        BaseElementAdapter.createAdapter(this, module)
                .initializeItems(module.getProduct())
                .holderPushAllTo(contentFrame)
                .pushHolders(contentFrame, holders)
                .cleanUpAdapter();
        if (holders.size() == 0) {
            mView.setVisibility(View.GONE);
            return;
        }
        // Only the first holder is used and it is cast to the product view holder; any other
        // holder type would throw ClassCastException here.
        holder = (MivivikProductAdapter.ViewHolder) holders.get(0);
        detailedProductElement = module.getProduct();
        if (detailedProductElement == null) {
            NavigationRequest.goBack().go();
            return;
        }

        // The heart view is cast to ImageButton and kept in an ImageView field.
        heartButton = (ImageButton) holder.children.get(R.id.l_heart_favourities);
        // Binds pager, cart button, image holder and the availability views into fields; the setup
        // calls below and setupCheckAvailability depend on these bindings, so this must run first.
        initScroll(this.holder);
        progress = (ProgressBar) holder.children.get(R.id.l_progress);
        setupReviews(this.holder);
        setupTableSizes(this.holder, detailedProductElement);
        setupColors(this.holder, detailedProductElement);

        // Finds the variant whose SKU equals the product's own SKU; a parent product whose SKU
        // matches no variant leaves this null.
        selectedVariant = getProperVariant(detailedProductElement.getVariants(), detailedProductElement.getProductSku());

        // With no matching variant, the first size variant is requested through onSelected, which
        // fetches that SKU and rebuilds the screen. For example, product "P" with variants "P-S"
        // and "P-M" reloads as "P-S".
        if (selectedVariant == null) {
            List<Variant> colors = getProperVariants(detailedProductElement.getVariants(), true);
            if (!colors.isEmpty()) {
                onSelected(colors.get(0).getVariant().getProductSku(), true, true);
            }
        }

        // getProperVariants reads selectedVariant to pick the color, so the size chooser has to be
        // set up after the variant is resolved.
        setupSizesChooser(this.holder, detailedProductElement);
        setupCartClipboard(this.holder, detailedProductElement);
        setupClipboard();
        setupHeartButtonAction();
        setupTitleAndPrices(this.holder, detailedProductElement.isAvailable());
        setupAttributesByProductType(this.holder, detailedProductElement);
        // Both the image holder and the pager get a height of screen width minus 30 dp, e.g. 1080
        // px at density 3 gives 1080 − 90 = 990 px.
        Ui.Layout.on(imageHolder).height(Screen.getScreenSize().x - com.mivivik.library.Utility.Screen.dpToPx(30.0F), true).done();
        Ui.Layout.on(pager).height(Screen.getScreenSize().x - com.mivivik.library.Utility.Screen.dpToPx(30.0F), true).done();
        // The spring scaling is attached to the default page layer only when a current page
        // exists.
        ViewGroup layer = Page.page() != null ? Page.page().getLayer(TargetLayer.DEFAULT) : null;
        if (layer != null) {
            SpringProductBehaviour behaviour = new SpringProductBehaviour();
            behaviour.setScalingViews(imageHolder, pager);
            behaviour.attachTo(layer);
        }
        // Records the product in the last-seen history with the current time and its JSON, using
        // the raw response JSON when present and a Gson serialization otherwise.
        SmykRoomDatabase.lastSeenHistoryDao().save(new LastSeenHistory(detailedProductElement.getProductSku(), System.currentTimeMillis(), module.product.json != null ? module.product.json : RestEx2.getGson().toJson(module.product)));
        initializeImage(module.product);
        refreshReviewCount();
        setupCheckAvailability();

        setupDeliveryRealizationInfo();
        Tools.getReporter().reportProductEntry(module.product);
        // Reports the product entry on every build, but the e-commerce view event only when the
        // SKU differs from the last one reported.
        if (!detailedProductElement.getProductSku().equals(firebaseCheck)) {
            firebaseCheck = detailedProductElement.getProductSku();
            Tools.getReporter().eCommerceViewItem(detailedProductElement);
        }

        // Runs after setupCartClipboard on purpose: setOnClickListener makes a view clickable, and
        // only this later call can turn clickability off for an unavailable product.
        setCartButtonAvailable(this.holder, detailedProductElement.isAvailable());
    }

    /**
     * Shows the "last items" note, the in-stock realization row and the availability line. A
     * product with a partner number and name gets a partner variant: visibility follows the
     * product's visible flag, a package icon is shown, the partner name is added, and the link
     * opens PartnerModalFragment. Any other product's link opens the availability dialog.
     */
    private void setupCheckAvailability() {
        if (detailedProductElement.getProductAvailability() != null) {
            UI.visible(lastItemsTextView, detailedProductElement.getProductAvailability().getLastItems());
        } else {
            UI.visible(lastItemsTextView, false);
        }

        // The same layout view is later shown or hidden again by setupDeliveryRealizationInfo,
        // which runs after this in loadModule, so that later decision is the one that remains.
        UI.visible(availabilityRealizationTimeContainer, detailedProductElement.getInStock());

        Boolean hasDsPartner = (detailedProductElement.getDsPartnerNumber() != null && detailedProductElement.getDsPartnerName() != null);

        // The icon and title are shown when the backend allows an availability check or the
        // product has a partner.
        UI.visible(checkAvailabilityImageView, canCheckAvailibility || hasDsPartner);
        Ui.visible(availabilityTitleTextView, canCheckAvailibility || hasDsPartner);

        if (hasDsPartner && checkAvailabilityImageView != null) {
            UI.visible(checkAvailabilityImageView, detailedProductElement.getVisible());
            Ui.visible(availabilityTitleTextView, detailedProductElement.getVisible());

            checkAvailabilityImageView.setImageResource(R.drawable.ic_package);
            String img = Util.nullOrEmpty(module.product.getGallery()) ? "" : module.product.getGallery().get(0).getUrls().get(GalleryItemSize.THE_BIGGEST.getSize());
            SpanUtils.on(availabilityTitleTextView)
                    .normalText(context.getString(R.string.title_product_availability_ds)).space()
                    .normalText(detailedProductElement.getDsPartnerName()).space()
                    .clickableText(R.string.check_availability_text_new, new SpanUtils.ClickableSpanNoUnderline() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            PartnerModalFragment
                                    .newInstance(detailedProductElement.getProductSku())
                                    .show(getParentFragmentManager(), "PartnerModalFragment");
                        }
                    })
                    .setLinkColor(R.color.base_blue).done();
        } else {
            // The image passed to the dialog is the largest-size URL of the first gallery item, or
            // an empty string when the gallery is empty.
            String img = Util.nullOrEmpty(module.product.getGallery()) ? "" : module.product.getGallery().get(0).getUrls().get(GalleryItemSize.THE_BIGGEST.getSize());
            SpanUtils.on(availabilityTitleTextView)
                    .normalText(context.getString(R.string.title_product_availability)).space()
                    .clickableText(R.string.check_availability_text_new, new SpanUtils.ClickableSpanNoUnderline() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Builds a new dialog on each click. ViewModelProvider.get returns a
                            // ViewModel already stored for this fragment, so the factory with the
                            // SKU runs only when none exists yet.
                            createAvailabilityDialog(img);
                            // isAdded prevents showing a dialog instance that is already on
                            // screen.
                            if (availabilityDialog != null && !availabilityDialog.isAdded()) {
                                availabilityDialog.show();
                            }
                        }
                    })
                    .setLinkColor(R.color.base_blue).done();
        }
    }

    private void createAvailabilityDialog(String img) {
        availabilityDialogViewModel = new ViewModelProvider(this,
                new AvailabilityDialogViewModel.AvailabilityDialogViewModelFactory(module.product.getProductSku())).get(AvailabilityDialogViewModel.class);
        availabilityDialog = AvailabilityDialog.getInstance(availabilityDialogViewModel, module.product.getProductSku(), module.product.getIProductName(), img);
    }

    /**
     * Fills title, current, old, promotional, omnibus and unit prices, then the author/brand
     * lines. Several branches set visibility on the same views, and the Ui.visible calls near the
     * end apply last.
     */
    private void setupTitleAndPrices(MivivikProductAdapter.ViewHolder holder, boolean isAvailable) {
        TextView title = (TextView) holder.children.get(R.id.l_title);
        title.setText(detailedProductElement.getTitle());
        TextView price = (TextView) holder.children.get(R.id.l_price);
        TextView omnibusPrice = (TextView) holder.children.get(R.id.l_omnibus_price);
        TextView price_old = (TextView) holder.children.get(R.id.l_price_old);
        TextView percentagePromotion = (TextView) holder.children.get(R.id.l_percentage_promotion);
        TextView soupPrice = (TextView) holder.children.get(R.id.l_price_sou);
        TextView soupPercentagePromotion = (TextView) holder.children.get(R.id.l_percentage_promotion_sou);
        TextView pricePerUnit = (TextView) holder.children.get(R.id.l_prices_per_unit);
        LinearLayout pricesPiecesContainer = (LinearLayout) holder.children.get(R.id.l_prices_pieces);

        // An empty string means no unit price can be shown, so the whole pieces container is
        // hidden.
        String ppu = setPricePerUnit();
        if (!ppu.equals("")) {
            pricePerUnit.setVisibility(View.VISIBLE);
            pricesPiecesContainer.setVisibility(View.VISIBLE);

            pricePerUnit.setText(setPricePerUnit());
        } else {
            pricePerUnit.setTextSize(0);
            pricePerUnit.setVisibility(View.GONE);
            pricesPiecesContainer.setVisibility(View.GONE);
        }

        LinearLayout soupPricesContainer = (LinearLayout) holder.children.get(R.id.l_prices_sou);

        // The "sou" block is used when its price or percentage is positive, and the regular
        // percentage badge is then made INVISIBLE, which keeps its space. Otherwise the block is
        // removed and the badge shown, though the later shouldShowPercentagePromotion call can
        // still change that badge.
        if (detailedProductElement.getSouPrice() > 0 || detailedProductElement.getPrecentageDiffInSouPrice() > 0) {
            soupPrice.setText(Tools.asPrice(detailedProductElement.getSouPrice()));
            SpanUtils.on(soupPercentagePromotion)
                    .boldText(detailedProductElement.getPromotionSouPercentageWithPercentSign()).done();
            percentagePromotion.setVisibility(View.INVISIBLE);
        } else {
            soupPricesContainer.setVisibility(View.GONE);
            percentagePromotion.setVisibility(View.VISIBLE);
        }


        // The omnibus line appears only when omnibus info carries a price. Its promotion text is
        // blanked when there is no sou price or percentage but an SRP promo is set, and a blank
        // text also hides the sou percentage badge.
        if (detailedProductElement.getProductOmnibusInfo() != null && detailedProductElement.getProductOmnibusInfo().isOmnibusPriceNotNull()) {
            omnibusPrice.setVisibility(View.VISIBLE);
            String promotionText = detailedProductElement.getPromotionPercentageWithPercentSign();
            if (detailedProductElement.getSouPrice() == 0d && detailedProductElement.getPrecentageDiffInSouPrice() == 0
                    && detailedProductElement.getProductOmnibusInfo() != null
                    && detailedProductElement.getProductOmnibusInfo().isSrpPromoNotNull())
                promotionText = "";
            if (promotionText.isEmpty()) soupPercentagePromotion.setVisibility(View.INVISIBLE);
            SpanUtils.on(omnibusPrice).normalText(R.string.omnibus_short_text).space()
                    .normalText(Tools.asPrice(detailedProductElement.getProductOmnibusInfo().getOmnibusPrice().doubleValue())).space()
                    .boldText(promotionText).done();
        }

        price.setText(Tools.asPrice(detailedProductElement.getPrice()));
        if (detailedProductElement.getRightRetailPrice() != null) {
            price_old.setText(Tools.asPrice(detailedProductElement.getRightRetailPrice().doubleValue()));
        }
        percentagePromotion.setText(detailedProductElement.getPromotionPercentageWithPercentSign());
        // Strikes through the old price only when both the current and the retail price are
        // positive, e.g. 79.99 against 99.99; in every other case the strike flag is removed.
        if (detailedProductElement.getPrice() > 0 && detailedProductElement.getRightRetailPrice() != null && detailedProductElement.getRightRetailPrice() > 0) {
            price_old.setPaintFlags(price_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            int flags = price_old.getPaintFlags();
            price_old.setPaintFlags(flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        Ui.visible(price, isAvailable, false);
        Ui.visible(price_old, detailedProductElement.shouldShowRetailPriceLegacy(), false);
        Ui.visible(percentagePromotion, detailedProductElement.shouldShowPercentagePromotion(), false);

        // Keeps attributes whose code contains "mark" or "auto" in any case; each half of the
        // condition carries its own null check because && binds tighter than ||.
        List<AdditionalAttribute> authorAndBrand = detailedProductElement.getAttributes().stream()
                .filter(attr -> attr.getAttributeCode() != null && attr.getAttributeCode().toLowerCase().contains("mark".toLowerCase())
                        || attr.getAttributeCode() != null && attr.getAttributeCode().toLowerCase().contains("auto".toLowerCase())).collect(Collectors.toList());


        TextView author = (TextView) holder.children.get(R.id.l_attribute);
        TextView publishingHouse = (TextView) holder.children.get(R.id.l_publishing_house);

        // The first match decides the role. A code containing "mark" is filtered as a brand.
        // Anything else is filtered as an author, and an attribute coded exactly "mark" then fills
        // the publishing-house line.
        if (authorAndBrand.size() > 0) {
            AdditionalAttribute authorAttr = authorAndBrand.get(0);
            String filterType = "brand";
            if (authorAttr.getAttributeCode() == null || !authorAttr.getAttributeCode().toLowerCase().contains("mark")) {
                // The first attribute is an author, so the brand goes to the publishing house line
                AdditionalAttribute additionalAttributeBrand = authorAndBrand.stream().filter((attr) -> attr.getAttributeCode().equals("mark")).findFirst().orElse(null);
                if (additionalAttributeBrand != null) {
                    publishingHouse.setVisibility(View.VISIBLE);
                    String attribute = additionalAttributeBrand.getValue().toString();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(attribute);
                    ClickableSpan clickableSpan = new AttributeClickableSpan(attribute, "brand");

                    // An empty brand value gets no span, because a span over zero characters would
                    // not be clickable.
                    if (!attribute.isEmpty()) ssb.setSpan(clickableSpan, 0, attribute.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    publishingHouse.setMovementMethod(LinkMovementMethod.getInstance());
                    publishingHouse.setText(ssb);
                }
                filterType = "author";
            }

            // A list-like value is split into separate names, e.g. "[A , B ,C]" gives "A", "B" and
            // "C", and each becomes its own clickable span separated by ", ".
            String[] attributes = splitAttribute(authorAttr.getValue().toString());
            SpannableStringBuilder ssb = new SpannableStringBuilder("");
            // Counting from 1 makes the counter equal attributes.length at the last name, which is
            // how addClickableText knows to omit the trailing separator.
            int attributesCount = 1;

            for (String attr : attributes) {
                addClickableText(ssb, ssb.length(), attr, filterType, attributes.length, attributesCount);
                attributesCount++;
            }

            author.setMovementMethod(LinkMovementMethod.getInstance());
            author.setText(ssb);
        }
    }

    /**
     * Returns an empty string when the unit price is missing, blocked, the product is unavailable,
     * or the unit count or price is zero. Otherwise it returns e.g. count 1, unit "kg", price
     * 12.5, currency "EUR" → "1 kg = 12.50 EUR"; String.format uses the default locale, so the
     * decimal separator can be a comma.
     */
    private String setPricePerUnit() {
        if (detailedProductElement.getIunitPrice() == null) {
            return "";
        }
        if (detailedProductElement.getBlockUnitPricesMark()) {
            return "";
        }
        if (!detailedProductElement.isAvailable()) {
            return "";
        }

        if (detailedProductElement.getIunitPrice().getUnitCount() == null || detailedProductElement.getIunitPrice().getUnitCount() == 0) {
            return "";
        }
        if (detailedProductElement.getIunitPrice().getPrice() == 0) {
            return "";
        }
        // The fields are checked together so the formatted line never contains a "null" part.
        if (detailedProductElement.getIunitPrice().getUnit() != null &&
                detailedProductElement.getIunitPrice().getPrice() != null &&
                detailedProductElement.getIunitPrice().getUnitCount() != null &&
                detailedProductElement.getIunitPrice().getCurrency() != null) {
            String unit = Objects.requireNonNull(detailedProductElement.getIunitPrice()).getUnit();
            Double price = Objects.requireNonNull(detailedProductElement.getIunitPrice()).getPrice();
            int count = Objects.requireNonNull(detailedProductElement.getIunitPrice()).getUnitCount();
            String currency = Objects.requireNonNull(detailedProductElement.getIunitPrice()).getCurrency();
            return count + " " + unit + " = " + String.format("%.2f", price) + " " + currency;
        }
        return "";
    }

    /**
     * Opens the search results page for the given query inside the product's category and passes
     * the URL-encoded query as a list-module parameter named by setter.
     */
    private void prepareAction(String query, String setter, View sender) {
        new ActionPageSpecial(SpecialPage.SearchResultsWithBar)
                .addParam("query_text", query)
                .addParam("search_category", detailedProductElement.getCategoryId())
                .addParam("caller_sid", detailedProductElement.getCategoryId())
                .addParam("query", query)
                .addModuleParam(setter, UrlUtils.encodeToUft8(query), ModuleType.listTypes())
                .invoke(sender);
    }

    /**
     * Appends the name and, unless it is the last one, a ", " separator. The span runs from
     * startPosition to the new end, so it covers the separator too, e.g. "A, " then "B" puts B's
     * span over index 3 to 4.
     */
    private void addClickableText(SpannableStringBuilder ssb, int startPosition, String attribute, String filterSelection, int attributesCount, int attributesCountForSeparators) {
        ssb.append(attribute);
        if (attributesCountForSeparators == attributesCount) {
            ssb.append("");
        } else {
            ssb.append(", ");
        }

        ClickableSpan clickableSpan = new AttributeClickableSpan(attribute, filterSelection);
        ssb.setSpan(clickableSpan, startPosition, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Opens search results filtered by the given attribute. The empty updateDrawState overrides
     * ClickableSpan's default underline and link colour, so the text keeps the TextView's own
     * style.
     */
    private class AttributeClickableSpan extends ClickableSpan {
        String attributeTitle;
        String filterSelection;

        AttributeClickableSpan(String attributeTitle, String filterSelection) {
            this.attributeTitle = attributeTitle;
            this.filterSelection = filterSelection;
        }

        @Override
        public void onClick(View widget) {
            new ActionPageSpecial(SpecialPage.SearchResultsWithBar)
                    .addParam("query_text", this.attributeTitle)
                    .addParam("search_category", detailedProductElement.getCategoryId())
                    .addParam("caller_sid", detailedProductElement.getCategoryId())
                    .addParam("query", this.attributeTitle)
                    .addParam("search_type", this.filterSelection)
                    .addModuleParam(this.filterSelection, UrlUtils.encodeToUft8(this.attributeTitle), ModuleType.listTypes())
                    .invoke(widget);

        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    /**
     * Strips one trailing "]" and one leading "[", trims, then splits on commas with any
     * surrounding whitespace, e.g. "[A , B]" → "A", "B"; a value without commas yields one
     * element.
     */
    private String[] splitAttribute(String toSplit) {
        return toSplit.replaceAll("]$", "").replaceAll("^\\[", "").trim().split("\\s*,\\s*");
    }

    /**
     * Switches the add-to-cart row between an enabled look (blue background, "add to cart" text,
     * icon shown, clickable) and a disabled look (grey background, "not available" text, icon
     * gone, not clickable).
     */
    private void setCartButtonAvailable(MivivikProductAdapter.ViewHolder holder, boolean isAvailable) {
        LinearLayout buttonBackground = (LinearLayout) holder.find(R.id.button_dynamic_background);
        TextView text = (TextView) holder.find(R.id.button_dynamic_text);
        ImageView icon = (ImageView) holder.find(R.id.button_dynamic_icon);

        @DrawableRes int backgroundDrawableRes = isAvailable
                ? R.drawable.blue_rounded_button_background
                : R.drawable.rounded_disabled_button;

        @StringRes int textRes = isAvailable
                ? R.string.add_to_cart
                : R.string.product_not_avaiable;

        int iconVisibility = isAvailable ? View.VISIBLE : View.GONE;

        Drawable backgroundDrawable = getResources().getDrawable(backgroundDrawableRes);

        scrollAddToCard.setClickable(isAvailable);
        icon.setVisibility(iconVisibility);
        text.setText(getString(textRes));
        Tools.setBackground(buttonBackground, backgroundDrawable);
    }

    /**
     * Shows the delivery-date preview only when availability parses as a whole number of days, a
     * warehouse value exists, the time unit is DAYS and the product is available, e.g. "3"
     * qualifies while "2-3" fails to parse. The text is built in every case, even when it stays
     * hidden.
     */
    private void setupDeliveryRealizationInfo() {
        ProductAvailability productAvailability = detailedProductElement.getProductAvailability();
        Integer availabilityInDays = null;
        // A parse failure, or a null availability object, leaves availabilityInDays null, and the
        // preview is then hidden instead of the error propagating.
        try {
            availabilityInDays = Integer.parseInt(productAvailability.getAvailability());
        } catch (Exception e) {
        }
        boolean shouldDisplayPreview =
                productAvailability != null &&
                        availabilityInDays != null &&
                        productAvailability.getInWarehouse() != null &&
                        productAvailability.getTimeUnit() == ProductAvailability.TimeUnit.DAYS &&
                        detailedProductElement.isAvailable();

        TextView availabilityRealizationText = (TextView) holder.children.get(R.id.l_availability_realization_text);
        LinearLayout realizationTimeContainer = (LinearLayout) holder.children.get(R.id.l_availability_realization_time_container);

        UI.visible(availabilityRealizationText, shouldDisplayPreview);
        UI.visible(realizationTimeContainer, shouldDisplayPreview);

        SpanUtils.on(availabilityRealizationText)
                .normalText(CmsConfigurationRepository.getInstance().getProductPageDeliveryTitle()).space()
                .normalText(ToolsKt.formatDeliveryDates(
                        detailedProductElement.getDeliveryDateFrom(),
                        detailedProductElement.getDeliveryDateTo()
                )).space().space().clickableText(R.string.check_availability_text_new, new SpanUtils.ClickableSpanNoUnderline() {
            @Override
            public void onClick(@NonNull View widget) {
                // The modal receives SKU, raw availability text, price, package size and the
                // partner flag read at click time.
                DeliveryModalFragment
                        .newInstance(detailedProductElement.getProductSku(), detailedProductElement.getProductAvailability().getAvailability(), detailedProductElement.getPrice(), detailedProductElement.getPackageSize(), detailedProductElement.isDs())
                        .show(getParentFragmentManager(), "delivery_modal_fragment");
            }
        }).setLinkColor(R.color.base_blue).done();
    }

    /**
     * Lists related products in a horizontal row and passes this fragment as the listener, so a
     * tap leads to onSelected. The first related product is pre-selected and its color name shown
     * only when the product is available; with no related products the color label is hidden.
     */
    private void setupColors(MivivikProductAdapter.ViewHolder holder, ProductResponse detailedProductElement) {
        linkedProductsRecycler = (RecyclerView) holder.children.get(R.id.l_colors_list);
        colorsView = (ConstraintLayout) holder.children.get(R.id.l_color_label);
        TextView colorName = (TextView) holder.children.get(R.id.l_color_name);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        linkedProductsRecycler.setLayoutManager(layoutManager);
        List<RelatedProduct> relatedProducts = detailedProductElement != null ? detailedProductElement.getRelatedProducts() : null;
        if (!Util.nullOrEmpty(relatedProducts)) {
            RelatedProduct selected = detailedProductElement.isAvailable() ? relatedProducts.get(0) : null;
            productLinkedAdapter = new ProductLinkedAdapter(relatedProducts, this, selected);
            linkedProductsRecycler.setAdapter(productLinkedAdapter);
            if (selected != null && selected.getColor() != null) colorName.setText(selected.getColor());
        } else {
            holder.children.get(R.id.l_color_label).setVisibility(View.GONE);
        }
    }

    /**
     * Greys the size title and shows the "not available" note for an out-of-stock product, then
     * shows the size for the current SKU. A click opens the size dialog listing the sizes of the
     * current color; with no sizes the whole chooser container is hidden.
     */
    private void setupSizesChooser(MivivikProductAdapter.ViewHolder holder, ProductResponse detailedProductElement) {
        TextView sizeChooserTitle = (TextView) holder.children.get(R.id.l_size_chooser_title);
        Button buttonSizeChooser = (Button) holder.children.get(R.id.l_size_chooser);
        TextView notAvailableText = (TextView) holder.children.get(R.id.l_not_available_size);

        if (detailedProductElement.getInStock() == false) {
            notAvailableText.setVisibility(View.VISIBLE);
            sizeChooserTitle.setTextColor(Color.parseColor("#999999"));
        }
        sizeChooserTitle.setText(detailedProductElement.getSizeBySku());

        final List<Variant> sizes = detailedProductElement != null ? getProperVariants(detailedProductElement.getVariants(), true) : null;

        if (!Util.nullOrEmpty(sizes)) {
            // The fragment is captured here because inside the anonymous OnClickListener "this"
            // refers to the listener, not the fragment.
            MiviVikProductFragment listener = this;
            buttonSizeChooser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SizeChooserDialog sizeDialog = new SizeChooserDialog(sizes, detailedProductElement);
                    sizeDialog.setOnVariantSelectedListener(listener);
                    sizeDialog.show(getChildFragmentManager(), "size_chooser_dialog");
                }
            });
        } else {
            holder.children.get(R.id.l_size_chooser_container).setVisibility(View.GONE);
        }
    }

    /**
     * Lists the CMS size tables that match this product; tapping one opens its TableSizeDialog.
     * The lambda returns Unit.INSTANCE, as a Java lambda for a Kotlin function type with a Unit
     * result must.
     */
    private void setupTableSizes(MivivikProductAdapter.ViewHolder holder, ProductResponse detailedProductElement) {
        RecyclerView tableSizeRecycler = (RecyclerView) holder.children.get(R.id.l_table_size_list);

        // getProductTableSizes reads the detailedProductElement field, which loadModule assigns
        // before this method runs.
        List<TableSizesResponse.Data> tableSizes = getProductTableSizes();
        productTableSizeAdapter = new ProductTableSizeAdapter(tableSizes, data -> {
            TableSizeDialog.newInstance(data).show();
            return Unit.INSTANCE;
        });

        tableSizeRecycler.setAdapter(productTableSizeAdapter);
    }

    /**
     * Returns the first variant whose product SKU equals currentId, or null when there is none.
     */
    private Variant getProperVariant(List<Variant> variants, String currentId) {
        Optional<Variant> thisVariant = Stream.of(variants)
                .filter(m -> m.getVariant().getProductSku().equals(currentId))
                .findFirst();
        if (!thisVariant.isEmpty()) return thisVariant.get();
        return null;
    }

    /**
     * Same lookup over related products, matched by their own SKU.
     */
    private RelatedProduct getProperRelatedProduct(List<RelatedProduct> variants, String currentId) {
        Optional<RelatedProduct> thisVariant = Stream.of(variants)
                .filter(m -> m.getSku().equals(currentId))
                .findFirst();
        if (!thisVariant.isEmpty()) return thisVariant.get();
        return null;
    }

    /**
     * For sizes, it first picks a color: the selected variant's, or else the first color group's.
     * It then keeps variants with both color and size of that color, one per size, e.g.
     * (red,S),(red,M),(blue,S),(red,S) with red selected gives (red,S),(red,M). It returns an
     * empty list when no color can be chosen. For colors, it keeps variants with a color, grouped
     * by color, taking the first of each group.
     */
    private List<Variant> getProperVariants(List<Variant> variants, boolean isSize) {
        if (variants == null) return Collections.emptyList();
        Function<Variant, String> b;
        if (isSize) b = m -> m.getVariant().getSize();
        else b = m -> m.getVariant().getColor();
        if (isSize) {
            List<Variant> colors = getProperVariants(variants, false);
            String color = null;
            if (selectedVariant != null) {
                color = selectedVariant.getVariant().getColor();
            } else {
                if (!colors.isEmpty()) color = colors.get(0).getVariant().getColor();
            }
            if (color != null) {
                final String finalColor = color;
                return Stream.of(variants)
                        .filter(a -> a.getVariant().getColor() != null && a.getVariant().getSize() != null && (Util.nullOrEmpty(colors) || a.getVariant().getColor().equals(finalColor)))
                        .distinctBy(b)
                        .toList();
            } else return Collections.emptyList();
        }
        return Stream.of(variants)
                .filter(a -> isSize && a.getVariant().getSize() != null || !isSize && a.getVariant().getColor() != null)
                .groupBy(b)
                .map(m -> m.getValue().get(0))
                .toList();
    }

    /**
     * Returns an empty list before a product is loaded; otherwise the CMS size tables whose own
     * matching rule accepts this product.
     */
    private List<TableSizesResponse.Data> getProductTableSizes() {
        if (detailedProductElement == null) return Collections.emptyList();
        return Stream.of(CmsConfigurationRepository.getInstance().getTableSizes())
                .filter(it -> it.matchesProduct(detailedProductElement))
                .toList();
    }

    /**
     * The heart icon reflects the selected variant's wishlist flag when a variant is selected,
     * otherwise the product's.
     */
    private void setupHeartButton() {
        if (isOnWishList()) {
            heartButton.setImageResource(R.drawable.heart_black_full);
        } else {
            heartButton.setImageResource(R.drawable.heart_black_empty);
        }
    }

    /**
     * A logged-in user with a selected variant triggers a repository lookup for that variant, with
     * this fragment receiving onResultProductOnWishList. Without a variant, a product already
     * flagged as wished is applied directly. A logged-out user leaves the heart unchanged.
     */
    private void setupClipboard() {
        if (User.getInstance().isLoggedIn() && detailedProductElement != null && selectedVariant != null) {
            productRepository.isProductOnWishList(selectedVariant.getVariant().getProductSku(), detailedProductElement,this);
        } else if (User.getInstance().isLoggedIn() && detailedProductElement != null && detailedProductElement.getWishlist()) {
            onResultProductOnWishList(true);
        }
    }

    private void setupAttributesByProductType(MivivikProductAdapter.ViewHolder holder, ProductResponse detailedProductElement) {
        // The CMS attribute config is loaded on the IO scheduler and filtered against the
        // product's attributes; the result is delivered on the main thread. Errors are only
        // logged, so the specification section stays visible when the config cannot be loaded.
        final Disposable attrSubscription = CmsConfigurationRepository.getInstance().getProductAttrsConfig()
                .subscribeOn(Schedulers.io())
                .map(config -> CmsConfigUtils.filterProductAttrs(detailedProductElement.getAttributes(), config))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(additionalAttributes -> {
                    setupSpecificationVisibility(additionalAttributes.size());
                }, e -> Log.w("MiviVikProductFragment", "Product attributes config request failed", e));
        disposeBag.add(attrSubscription);

        // The material and care section stays visible only if some attribute code equals "mask",
        // ignoring case.
        setupMaterialAndCareVisibility(detailedProductElement.getAttributes().stream().filter(it -> it.getAttributeCode().equalsIgnoreCase("mask")).findFirst().isPresent());
    }

    private void setupSpecificationVisibility(int size) {
        // Only hides; nothing in this class shows the section again once it is gone.
        if (size < 1) {
            RelativeLayout containerLayout = (RelativeLayout) holder.children.get(R.id.l_specification_container);

            containerLayout.setVisibility(View.GONE);
        }
    }

    private void setupMaterialAndCareVisibility(boolean visible) {
        if (!visible) {
            RelativeLayout containerLayout = (RelativeLayout) holder.children.get(R.id.l_mip_container);

            containerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the answer, redraws the heart and ends the progress state, which also clears
     * isLoading.
     */
    @Override
    public void onResultProductOnWishList(boolean b) {
        rememberIfIsOnWishList(b);
        setupHeartButton();
        progressBarAction(false);
    }

    private void setupHeartButtonAction() {
        // A logged-in user toggles the wishlist state while no request is pending, with the
        // progress bar on until a callback clears it. A logged-out user is sent to the login page,
        // unless a load is in progress.
        heartButton.setOnClickListener(view -> {
            if (User.getInstance().isLoggedIn()) {
                if (!isLoading) {
                    progressBarAction(true);
                    if (isOnWishList()) {
                        removeFromClipBoardApi();
                    } else {
                        addToClipBoardApi();
                    }
                }
            } else {
                if (!isLoading) NavigationRequest.toPage(SpecialPage.Login).go();
            }
        });
    }

    /**
     * Nothing is sent until color and size are chosen. With a selected variant, the request
     * carries the parent product SKU and the variant SKU; otherwise only the product SKU. On
     * success it updates the flag, redraws the heart and reports the add to analytics.
     */
    private void addToClipBoardApi() {
        if (!colorAndSizeChosen(productLinkedAdapter, productSizesAdapter)) {
            progressBarAction(false);
            isLoading = false;
            return;
        }
        String sku = null;
        if (selectedVariant != null) {
            sku = selectedVariant.getVariant().getProductSku();
        }   else {
            if (detailedProductElement != null) sku = detailedProductElement.getProductSku();
        }

        // sku is assigned more than once, so it is not effectively final; this final copy is what
        // the anonymous class below can capture.
        final String sku2 = sku;

        (selectedVariant != null ?
                Rest.getServiceRest().addToClipboardNew(new ChangeClipboardRequest(detailedProductElement.getProductSku(), sku)) :
                Rest.getServiceRest().addToClipboardNew(new ChangeClipboardRequest(null, sku))
        ).enqueue(new ClipboardCallback(true) {
            @Override
            public void onSuccess() {
                rememberIfIsOnWishList(true);
                setupHeartButton();
                Tools.reporter.reportAddedToWishList(new IProductInterface() {
                    @Override
                    public String getIProductId() {
                        return sku2;
                    }

                    @Override
                    public String getIProductName() {
                        return detailedProductElement.getIProductName();
                    }

                    @Override
                    public String getICategoryName() {
                        return detailedProductElement.getCategory();
                    }

                    @Override
                    public String getICategoryId() {
                        return detailedProductElement.getCategoryId();
                    }

                    @Override
                    public double getIProductPrice() {
                        return detailedProductElement.getIProductPrice();
                    }
                });
            }
        });
    }

    /**
     * Removal sends only the SKU being shown: the selected variant's when there is one, otherwise
     * the product's.
     */
    private void removeFromClipBoardApi() {
        String sku = null;
        if (selectedVariant != null) sku = selectedVariant.getVariant().getProductSku();
        else if (detailedProductElement != null) sku = detailedProductElement.getProductSku();

        (selectedVariant != null ?
                Rest.getServiceRest().removeFromClipboardNew(new ChangeClipboardRequest(null, selectedVariant.getVariant().getProductSku())) :
                Rest.getServiceRest().removeFromClipboardNew(new ChangeClipboardRequest(null, detailedProductElement.getProductSku()))
        ).enqueue(new ClipboardCallback(false) {
            @Override
            public void onSuccess() {
                rememberIfIsOnWishList(false);
                setupHeartButton();
            }
        });
    }

    private void setupCartClipboard(MivivikProductAdapter.ViewHolder holder, ProductResponse detailedProductElement) {


        // The product is captured when the listener is created, so a click adds the product from
        // the most recent loadModule.
        View.OnClickListener op = it -> {
            addItemToBasket(detailedProductElement);
        };

        scrollAddToCard.setOnClickListener(op);

    }

    /**
     * After the loading and color/size checks there are four cases. If no variant has a size or
     * color, the first variant's SKU is added with quantity 1. If there are sized or colored
     * variants but none selected, a "choose size" toast is shown. Otherwise the selected variant's
     * SKU is added. A product without variants is added by its own SKU with the request's default
     * quantity.
     */
    private void addItemToBasket(ProductResponse detailedProductElement) {
        if (!isLoading) {
            progressBarAction(true);
            if (!colorAndSizeChosen(productLinkedAdapter, productSizesAdapter)) {
                progressBarAction(false);
                return;
            }

            if (!detailedProductElement.getVariants().isEmpty() ) {
                List<Variant> variants =  Stream.of(detailedProductElement.getVariants()).filter(a -> a.getVariant().getSize() != null || a.getVariant().getColor() != null)
                        .toList();
                if (variants.isEmpty() ) {
                    AddToCartRequest cartRequest = new AddToCartRequest(detailedProductElement.getVariants().get(0).getVariant().getProductSku());
                    Rest.getServiceRest().addToCart(cartRequest).enqueue(new AddItemToCartCallback(detailedProductElement, 1, "",detailedProductElement.getMark()));
                } else if (selectedVariant == null) {
                    progressBarAction(false);
                    TopToast.show(R.string.choose_size, 0, 2500L);
                } else {
                    AddToCartRequest cartRequest = new AddToCartRequest(selectedVariant.getVariant().getProductSku());
                    Rest.getServiceRest().addToCart(cartRequest).enqueue(new AddItemToCartCallback(detailedProductElement, 1, selectedVariant.getVariant().getVariantTextForAnalitycs(), detailedProductElement.getMark() ));
                }
            } else {
                AddToCartRequest cartRequest = new AddToCartRequest(detailedProductElement.getProductSku());
                Rest.getServiceRest().addToCart(cartRequest).enqueue(new AddItemToCartCallback(detailedProductElement, cartRequest.getQuantity(),"",detailedProductElement.getMark()));
            }
        }
    }

    private boolean colorAndSizeChosen(ProductLinkedAdapter colorAdpater, ProductOptionAdapter sizeAdapter) {
        // An adapter that was never created counts as already chosen, so products without colors
        // or sizes pass this check.
        boolean isColorChosen = colorAdpater != null ? colorAdpater.isChosen() : true;
        boolean isSizeChosen = sizeAdapter != null ? sizeAdapter.isChosen() : true;

        // Checks run from most to least specific: both missing shows the combined message, then a
        // missing color, then a missing size, each scrolling to the matching section.
        if (!isColorChosen && !isSizeChosen) {
            TopToast.show(R.string.choose_color_and_size, 0, 2500L);
            scrollToColorsAndSizes(sizesView);
            return false;
        }

        if (!isColorChosen) {
            TopToast.show(R.string.choose_color, 0, 2500L);
            scrollToColorsAndSizes(colorsView);
            return false;
        }

        if (!isSizeChosen) {
            TopToast.show(R.string.choose_size, 0, 2500L);
            scrollToColorsAndSizes(sizesView);
            return false;
        }

        return true;
    }

    /**
     * A null view is ignored. Otherwise the main module scroll is asked to bring the view on
     * screen, animated because immediate is false.
     */
    private void scrollToColorsAndSizes(View view) {

        if (view == null)
            return;

        Rect rect = new Rect();

        Page.controller().getModuleMainScroll().getHitRect(rect);

        Page.controller().getModuleMainScroll().requestChildRectangleOnScreen(view, rect, false);
    }

    private void setupReviews(MivivikProductAdapter.ViewHolder holder) {
        // The same header view opens the reviews page and, through reviewsBtn, shows the review
        // count.
        holder.children.get(R.id.l_revs_header).setOnClickListener(it -> NavigationRequest.toPage(ReviewsDialogFragment.newInstance(module.getProduct())).go());
        reviewsBtn = (Button) holder.children.get(R.id.l_revs_header);
    }

    /**
     * Stores the new SKU in caller_sid, the parameter that preFetch and onResume read, and reloads
     * the module. When a variant dialog is passed, it is dismissed once the reload reports back,
     * whether or not loading failed.
     */
    public void refreshIntoSid(String sid, final ProductVariantDialog dialog) {
        if (!sid.equals(getParameter("caller_sid"))) {
            setParameter("caller_sid", sid);
        }
        if (dialog != null) {
            reload(new BaseModuleFragment.LoadListener() {
                @Override
                public void moduleLoaded(BaseModuleInfo module, Exception ex) {
                    dialog.dismiss();
                }
            });
        } else {
            reload(null);
        }
    }

    /**
     * Does nothing once the fragment is detached. It re-posts itself to the UI thread when called
     * from another thread, because it writes to a view.
     */
    private void setRevCount(final int count) {
        if (!isAdded()) return;
        if (!Tools.isOnUiThread()) {
            IM.onUi().execute(() -> setRevCount(count));
            return;
        }
        reviewsBtn.setText(getString(R.string.reviews_counter, count));
    }

    /**
     * Requests the reviews for the product's SKU and uses only the pagination total; a missing
     * total or any error shows 0.
     */
    public void refreshReviewCount() {
        if (module != null && module.getProduct() != null)
            Rest.getServiceRest2().getReviews("creationDate", "asc", 1, 0, module.getProduct().getProductSku())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        setRevCount(it.getPagination() != null && it.getPagination().getTotalElements() != null ? it.getPagination().getTotalElements().intValue() : 0);
                    }, e -> setRevCount(0));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop.
        Event.Bus.register(ProgressEvent.class, this);
        Event.Bus.register(HeartSetupListener.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistered in the reverse order of registration.
        Event.Bus.unregister(HeartSetupListener.class, this);
        Event.Bus.unregister(ProgressEvent.class, this);
        // Dropping the dialog references makes the next availability click build a new dialog.
        availabilityDialog = null;
        availabilityDialogViewModel = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("INITITEMS", "onDestroy");
        // Disposing the bag cancels a pending attribute-config subscription, so its callback
        // cannot touch views after destruction.
        disposeBag.dispose();
        if (linkedProductsRecycler != null)
            linkedProductsRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(recyclerLayoutListener);
        lastWidth[0] = -1;
    }

    /**
     * Binds the views kept in fields from the holder. Later setup steps read these fields instead
     * of looking the views up again.
     */
    private void initScroll(MivivikProductAdapter.ViewHolder holder) {
        pager = (ViewPager) holder.children.get(R.id.l_image_slider);
        scrollAddToCard = (RelativeLayout) holder.children.get(R.id.l_add_to_cart);
        dots = (TabLayout) holder.children.get(R.id.l_image_slider_dotss);
        imageHolder = (RelativeLayout) holder.children.get(R.id.l_image_holder);
        checkAvailabilityImageView = (ImageView) holder.children.get(R.id.l_availability_icon);
        availabilityTitleTextView = (TextView) holder.children.get(R.id.l_availability_content);
        availabilityRealizationTimeContainer = (LinearLayout) holder.children.get(R.id.l_availability_realization_time_container);
        lastItemsTextView = (TextView) holder.children.get(R.id.l_last_items);
    }

    private void initializeImage(final ProductResponse el) {
        GalleryAdapter adapter = new GalleryAdapter();
        // With no gallery, one empty item keeps the pager from being empty, so a placeholder image
        // shows.
        if (Util.nullOrEmpty(el.getGallery())) {
            adapter.setData(Collections.singletonList(new GalleryItem()));
        } else {
            adapter.setData(el.getGallery());
        }
        pager.setAdapter(adapter);
        if (dots != null) {
            dots.setupWithViewPager(pager);
            // The page dots are hidden when there are fewer than two images, since there is
            // nothing to page between.
            if (Util.nullOrEmpty(el.getGallery()) || el.getGallery().size() < 2) dots.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the bottom edge in screen coordinates, e.g. top at 400 px plus measured height 200
     * px gives 600; a null view gives 0.
     */
    private int getYPositionOnScreen(View view) {
        if (view == null) return 0;
        int[] a = new int[2];
        view.getLocationOnScreen(a);
        return a[1] + view.getMeasuredHeight();
    }

    /**
     * Turns the path into a full URL and loads it without animation, showing no_image while
     * loading and on error.
     */
    protected void loadImage(ImageView iw, String imgUrl) {
        imgUrl = RestEx2.makeUrl(imgUrl);
        GlideApp.with(IM.context())
                .load(imgUrl)
                .placeholder(R.drawable.no_image)
                .dontAnimate()
                .error(R.drawable.no_image)
                .into(iw);
    }

    /**
     * The product id argument is ignored; the wishlist check is simply rerun for the current
     * product or variant.
     */
    @Override
    public void productConfigChange(String configProductId) {
        setupClipboard();
    }

    /**
     * All three arguments are ignored; the heart is re-enabled on the UI thread 2500 ms after the
     * call.
     */
    @Override
    public void refreshClipBoard(boolean isRequestDone, boolean isLiked, int likes) {
        IM.onUi().schedule(() -> {
            heartButton.setEnabled(true);
        }, 2500, TimeUnit.MILLISECONDS);
    }

    @Override
    public Boolean getLoadingState() {
        return isLoading;
    }

    @Override
    public void progressBarAction(boolean visible) {
        // isLoading is set even before the progress view exists, so click guards work before the
        // first build finishes.
        isLoading = visible;
        if (progress != null) {
            if (visible) progress.setVisibility(View.VISIBLE);
            else progress.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the chosen SKU and rebuilds the screen with the response, or with no product on
     * failure. Only the SKU is used; isColor and fromLoad do not change the outcome.
     */
    @Override
    public void onSelected(String productSku, boolean isColor, boolean fromLoad) {
        lastWidth[0] = -1;
        productRepository.getProductBySku(module.productUrl, productSku).enqueue(new BaseCallback<ProductResponse>(true, false) {
            @Override
            public void onResponse(ProductResponse response) {
                module.product = response;
                fetchModuleData();
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                module.product = null;
                fetchModuleData();
            }
        });

    }

    @Override
    public boolean shouldUseCacheForRequest() {
        // Always true, so every request asks the base class to use its cache.
        return true;
    }
}
