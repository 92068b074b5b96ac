/*
 * Holds typed references to the views of the template_product_1 layout so callers can reach each
 * one without repeated id lookups. An instance comes either from inflate, which inflates the
 * layout and then delegates to bind, or from bind on a view tree that already exists. bind looks
 * up 55 descendant views by id in a fixed order and passes them, together with the root cast to
 * RelativeLayout, to the private constructor, which only stores them. If any lookup finds nothing,
 * no binding is created and a NullPointerException names the first missing id. Once built, the
 * binding never changes its references, so it points into the same view tree for its whole
 * lifetime.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding by returning the stored root from getRoot. There is no public
 * constructor, so the static inflate and bind methods are the only ways to obtain an instance.
 */
public final class TemplateProduct1Binding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot. It is the exact view given
   * to bind, cast to RelativeLayout; after inflate it is the newly inflated layout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and assigned once by the constructor, and only after a bind
   * call in which all lookups succeeded. On any constructed binding these fields are therefore
   * non-null and keep pointing at the same views.
   */
  @NonNull
  public final LinearLayout buttonDynamicBackground;

  @NonNull
  public final ImageView buttonDynamicIcon;

  @NonNull
  public final TextView buttonDynamicText;

  @NonNull
  public final RelativeLayout lAddToCart;

  @NonNull
  public final TextView lAttribute;

  @NonNull
  public final LinearLayout lAvailabilityContainer;

  @NonNull
  public final TextView lAvailabilityContent;

  @NonNull
  public final ImageView lAvailabilityIcon;

  @NonNull
  public final ImageView lAvailabilityRealizationIcon;

  @NonNull
  public final TextView lAvailabilityRealizationText;

  @NonNull
  public final TextView lAvailabilityRealizationTime;

  @NonNull
  public final LinearLayout lAvailabilityRealizationTimeContainer;

  /**
   * The declared type of each field is enforced when bind assigns its lookup result. A view with
   * this id whose class is not ConstraintLayout or a subclass throws ClassCastException there, not
   * the missing-id NullPointerException.
   */
  @NonNull
  public final ConstraintLayout lColorLabel;

  @NonNull
  public final TextView lColorName;

  @NonNull
  public final RecyclerView lColorsList;

  @NonNull
  public final Button lDescHeader;

  @NonNull
  public final ImageButton lHeartFavourities;

  @NonNull
  public final RelativeLayout lImageHolder;

  @NonNull
  public final ViewPager lImageSlider;

  /**
   * ViewPager and TabLayout come from separate libraries, androidx.viewpager and the Material
   * components, so both must be available to compile and load this class.
   */
  @NonNull
  public final TabLayout lImageSliderDotss;

  @NonNull
  public final TextView lLastItems;

  @NonNull
  public final TextView lLastItemsWithSizes;

  @NonNull
  public final RelativeLayout lMipContainer;

  @NonNull
  public final Button lMipHeader;

  @NonNull
  public final TextView lMipTitle;

  @NonNull
  public final TextView lNotAvailableSize;

  @NonNull
  public final TextView lOmnibusPrice;

  @NonNull
  public final RecyclerView lOthersProductList;

  @NonNull
  public final TextView lOthersProductListTitle;

  @NonNull
  public final TextView lPercentagePromotion;

  @NonNull
  public final TextView lPercentagePromotionSou;

  @NonNull
  public final TextView lPrice;

  @NonNull
  public final TextView lPriceOld;

  @NonNull
  public final TextView lPriceSou;

  @NonNull
  public final TextView lPriceSouText;

  @NonNull
  public final LinearLayout lPricesD;

  @NonNull
  public final TextView lPricesPerUnit;

  @NonNull
  public final LinearLayout lPricesPieces;

  @NonNull
  public final LinearLayout lPricesSou;

  @NonNull
  public final ProgressBar lProgress;

  @NonNull
  public final TextView lPublishingHouse;

  @NonNull
  public final Button lRevsHeader;

  @NonNull
  public final TextView lSafeMoney;

  @NonNull
  public final ImageButton lShare;

  @NonNull
  public final Button lSizeChooser;

  @NonNull
  public final RelativeLayout lSizeChooserContainer;

  @NonNull
  public final TextView lSizeChooserTitle;

  @NonNull
  public final RelativeLayout lSpecificationContainer;

  @NonNull
  public final Button lSpecificationHeader;

  @NonNull
  public final TextView lSpecificationTitle;

  @NonNull
  public final RecyclerView lTableSizeList;

  @NonNull
  public final TextView lTitle;

  @NonNull
  public final Button lVariantButton;

  @NonNull
  public final FrameLayout mainProduct;

  /**
   * This id is written in camelCase in the layout, unlike the snake_case ids behind the other
   * fields, so the field name matches the id unchanged.
   */
  @NonNull
  public final TextView textView8;

  private TemplateProduct1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonDynamicBackground, @NonNull ImageView buttonDynamicIcon,
      @NonNull TextView buttonDynamicText, @NonNull RelativeLayout lAddToCart,
      @NonNull TextView lAttribute, @NonNull LinearLayout lAvailabilityContainer,
      @NonNull TextView lAvailabilityContent, @NonNull ImageView lAvailabilityIcon,
      @NonNull ImageView lAvailabilityRealizationIcon, @NonNull TextView lAvailabilityRealizationText,
      @NonNull TextView lAvailabilityRealizationTime,
      @NonNull LinearLayout lAvailabilityRealizationTimeContainer,
      @NonNull ConstraintLayout lColorLabel, @NonNull TextView lColorName,
      @NonNull RecyclerView lColorsList, @NonNull Button lDescHeader,
      @NonNull ImageButton lHeartFavourities, @NonNull RelativeLayout lImageHolder,
      @NonNull ViewPager lImageSlider, @NonNull TabLayout lImageSliderDotss,
      @NonNull TextView lLastItems, @NonNull TextView lLastItemsWithSizes,
      @NonNull RelativeLayout lMipContainer, @NonNull Button lMipHeader,
      @NonNull TextView lMipTitle, @NonNull TextView lNotAvailableSize,
      @NonNull TextView lOmnibusPrice, @NonNull RecyclerView lOthersProductList,
      @NonNull TextView lOthersProductListTitle, @NonNull TextView lPercentagePromotion,
      @NonNull TextView lPercentagePromotionSou, @NonNull TextView lPrice,
      @NonNull TextView lPriceOld, @NonNull TextView lPriceSou, @NonNull TextView lPriceSouText,
      @NonNull LinearLayout lPricesD, @NonNull TextView lPricesPerUnit,
      @NonNull LinearLayout lPricesPieces, @NonNull LinearLayout lPricesSou,
      @NonNull ProgressBar lProgress, @NonNull TextView lPublishingHouse,
      @NonNull Button lRevsHeader, @NonNull TextView lSafeMoney, @NonNull ImageButton lShare,
      @NonNull Button lSizeChooser, @NonNull RelativeLayout lSizeChooserContainer,
      @NonNull TextView lSizeChooserTitle, @NonNull RelativeLayout lSpecificationContainer,
      @NonNull Button lSpecificationHeader, @NonNull TextView lSpecificationTitle,
      @NonNull RecyclerView lTableSizeList, @NonNull TextView lTitle,
      @NonNull Button lVariantButton, @NonNull FrameLayout mainProduct,
      @NonNull TextView textView8) {
    // Each field is final, so this constructor is the single place where a view reference enters
    // the binding; the assignment order has no effect.
    this.rootView = rootView;
    this.buttonDynamicBackground = buttonDynamicBackground;
    this.buttonDynamicIcon = buttonDynamicIcon;
    this.buttonDynamicText = buttonDynamicText;
    this.lAddToCart = lAddToCart;
    this.lAttribute = lAttribute;
    this.lAvailabilityContainer = lAvailabilityContainer;
    this.lAvailabilityContent = lAvailabilityContent;
    this.lAvailabilityIcon = lAvailabilityIcon;
    this.lAvailabilityRealizationIcon = lAvailabilityRealizationIcon;
    this.lAvailabilityRealizationText = lAvailabilityRealizationText;
    this.lAvailabilityRealizationTime = lAvailabilityRealizationTime;
    this.lAvailabilityRealizationTimeContainer = lAvailabilityRealizationTimeContainer;
    this.lColorLabel = lColorLabel;
    this.lColorName = lColorName;
    this.lColorsList = lColorsList;
    this.lDescHeader = lDescHeader;
    this.lHeartFavourities = lHeartFavourities;
    this.lImageHolder = lImageHolder;
    this.lImageSlider = lImageSlider;
    this.lImageSliderDotss = lImageSliderDotss;
    this.lLastItems = lLastItems;
    this.lLastItemsWithSizes = lLastItemsWithSizes;
    this.lMipContainer = lMipContainer;
    this.lMipHeader = lMipHeader;
    this.lMipTitle = lMipTitle;
    this.lNotAvailableSize = lNotAvailableSize;
    this.lOmnibusPrice = lOmnibusPrice;
    this.lOthersProductList = lOthersProductList;
    this.lOthersProductListTitle = lOthersProductListTitle;
    this.lPercentagePromotion = lPercentagePromotion;
    this.lPercentagePromotionSou = lPercentagePromotionSou;
    this.lPrice = lPrice;
    this.lPriceOld = lPriceOld;
    this.lPriceSou = lPriceSou;
    this.lPriceSouText = lPriceSouText;
    this.lPricesD = lPricesD;
    this.lPricesPerUnit = lPricesPerUnit;
    this.lPricesPieces = lPricesPieces;
    this.lPricesSou = lPricesSou;
    this.lProgress = lProgress;
    this.lPublishingHouse = lPublishingHouse;
    this.lRevsHeader = lRevsHeader;
    this.lSafeMoney = lSafeMoney;
    this.lShare = lShare;
    this.lSizeChooser = lSizeChooser;
    this.lSizeChooserContainer = lSizeChooserContainer;
    this.lSizeChooserTitle = lSizeChooserTitle;
    this.lSpecificationContainer = lSpecificationContainer;
    this.lSpecificationHeader = lSpecificationHeader;
    this.lSpecificationTitle = lSpecificationTitle;
    this.lTableSizeList = lTableSizeList;
    this.lTitle = lTitle;
    this.lVariantButton = lVariantButton;
    this.mainProduct = mainProduct;
    this.textView8 = textView8;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls give the same instance. The
   * RelativeLayout return type narrows the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. The inflated root therefore gets no layout parameters
   * generated from a parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static TemplateProduct1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProduct1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attachToParent is true.
    // Passing parent still lets the inflater build layout parameters of the parent's type for the
    // root. Attachment happens separately below, so that the root rather than the parent is the
    // view handed to bind.
    View root = inflater.inflate(R.layout.template_product_1, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment. If a required view is missing, the exception is thrown while
    // the root is already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and whose descendants include every
   * required id, whether inflate produced it or it was inflated elsewhere.
   */
  @NonNull
  public static TemplateProduct1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the search.
    int id;
    // The labeled block lets any failed lookup jump with break straight to the error code after
    // it, while id still holds the value that failed. Reaching the end of the block means every
    // view was found, and the method returns from inside the block.
    missingId: {
      // Lookups follow the alphabetical order of the field names, and that order decides which id
      // is reported when several are absent. For example, with both l_price and l_title missing,
      // the l_price lookup fails first and the message names it.
      id = R.id.button_dynamic_background;
      // findChildViewById returns null when rootView is not a ViewGroup; otherwise it searches
      // each child's subtree in child order and never matches rootView itself. A root with no
      // children, or a lone TextView passed as rootView, therefore fails right here, and the
      // message names button_dynamic_background.
      LinearLayout buttonDynamicBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonDynamicBackground == null) {
        break missingId;
      }

      id = R.id.button_dynamic_icon;
      ImageView buttonDynamicIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonDynamicIcon == null) {
        break missingId;
      }

      id = R.id.button_dynamic_text;
      TextView buttonDynamicText = ViewBindings.findChildViewById(rootView, id);
      if (buttonDynamicText == null) {
        break missingId;
      }

      id = R.id.l_add_to_cart;
      RelativeLayout lAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (lAddToCart == null) {
        break missingId;
      }

      id = R.id.l_attribute;
      // When the same id occurs in more than one child subtree, the match in the earliest child is
      // returned. A repeated id in the layout thus binds only one of its views.
      TextView lAttribute = ViewBindings.findChildViewById(rootView, id);
      if (lAttribute == null) {
        break missingId;
      }

      id = R.id.l_availability_container;
      LinearLayout lAvailabilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (lAvailabilityContainer == null) {
        break missingId;
      }

      id = R.id.l_availability_content;
      TextView lAvailabilityContent = ViewBindings.findChildViewById(rootView, id);
      if (lAvailabilityContent == null) {
        break missingId;
      }

      id = R.id.l_availability_icon;
      ImageView lAvailabilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (lAvailabilityIcon == null) {
        break missingId;
      }

      id = R.id.l_availability_realization_icon;
      ImageView lAvailabilityRealizationIcon = ViewBindings.findChildViewById(rootView, id);
      if (lAvailabilityRealizationIcon == null) {
        break missingId;
      }

      id = R.id.l_availability_realization_text;
      TextView lAvailabilityRealizationText = ViewBindings.findChildViewById(rootView, id);
      if (lAvailabilityRealizationText == null) {
        break missingId;
      }

      id = R.id.l_availability_realization_time;
      TextView lAvailabilityRealizationTime = ViewBindings.findChildViewById(rootView, id);
      if (lAvailabilityRealizationTime == null) {
        break missingId;
      }

      id = R.id.l_availability_realization_time_container;
      LinearLayout lAvailabilityRealizationTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lAvailabilityRealizationTimeContainer == null) {
        break missingId;
      }

      id = R.id.l_color_label;
      ConstraintLayout lColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (lColorLabel == null) {
        break missingId;
      }

      id = R.id.l_color_name;
      TextView lColorName = ViewBindings.findChildViewById(rootView, id);
      if (lColorName == null) {
        break missingId;
      }

      id = R.id.l_colors_list;
      RecyclerView lColorsList = ViewBindings.findChildViewById(rootView, id);
      if (lColorsList == null) {
        break missingId;
      }

      id = R.id.l_desc_header;
      Button lDescHeader = ViewBindings.findChildViewById(rootView, id);
      if (lDescHeader == null) {
        break missingId;
      }

      id = R.id.l_heart_favourities;
      ImageButton lHeartFavourities = ViewBindings.findChildViewById(rootView, id);
      if (lHeartFavourities == null) {
        break missingId;
      }

      id = R.id.l_image_holder;
      RelativeLayout lImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (lImageHolder == null) {
        break missingId;
      }

      id = R.id.l_image_slider;
      // Only the view is found here; nothing in this class sets an adapter, so the ViewPager holds
      // whatever it was inflated with until a caller configures it.
      ViewPager lImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (lImageSlider == null) {
        break missingId;
      }

      id = R.id.l_image_slider_dotss;
      TabLayout lImageSliderDotss = ViewBindings.findChildViewById(rootView, id);
      if (lImageSliderDotss == null) {
        break missingId;
      }

      id = R.id.l_last_items;
      TextView lLastItems = ViewBindings.findChildViewById(rootView, id);
      if (lLastItems == null) {
        break missingId;
      }

      id = R.id.l_last_items_with_sizes;
      TextView lLastItemsWithSizes = ViewBindings.findChildViewById(rootView, id);
      if (lLastItemsWithSizes == null) {
        break missingId;
      }

      id = R.id.l_mip_container;
      RelativeLayout lMipContainer = ViewBindings.findChildViewById(rootView, id);
      if (lMipContainer == null) {
        break missingId;
      }

      id = R.id.l_mip_header;
      Button lMipHeader = ViewBindings.findChildViewById(rootView, id);
      if (lMipHeader == null) {
        break missingId;
      }

      id = R.id.l_mip_title;
      TextView lMipTitle = ViewBindings.findChildViewById(rootView, id);
      if (lMipTitle == null) {
        break missingId;
      }

      id = R.id.l_not_available_size;
      TextView lNotAvailableSize = ViewBindings.findChildViewById(rootView, id);
      if (lNotAvailableSize == null) {
        break missingId;
      }

      id = R.id.l_omnibus_price;
      TextView lOmnibusPrice = ViewBindings.findChildViewById(rootView, id);
      if (lOmnibusPrice == null) {
        break missingId;
      }

      id = R.id.l_others_product_list;
      RecyclerView lOthersProductList = ViewBindings.findChildViewById(rootView, id);
      if (lOthersProductList == null) {
        break missingId;
      }

      id = R.id.l_others_product_list_title;
      TextView lOthersProductListTitle = ViewBindings.findChildViewById(rootView, id);
      if (lOthersProductListTitle == null) {
        break missingId;
      }

      id = R.id.l_percentage_promotion;
      TextView lPercentagePromotion = ViewBindings.findChildViewById(rootView, id);
      if (lPercentagePromotion == null) {
        break missingId;
      }

      id = R.id.l_percentage_promotion_sou;
      TextView lPercentagePromotionSou = ViewBindings.findChildViewById(rootView, id);
      if (lPercentagePromotionSou == null) {
        break missingId;
      }

      id = R.id.l_price;
      TextView lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.l_price_old;
      TextView lPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (lPriceOld == null) {
        break missingId;
      }

      id = R.id.l_price_sou;
      TextView lPriceSou = ViewBindings.findChildViewById(rootView, id);
      if (lPriceSou == null) {
        break missingId;
      }

      id = R.id.l_price_sou_text;
      TextView lPriceSouText = ViewBindings.findChildViewById(rootView, id);
      if (lPriceSouText == null) {
        break missingId;
      }

      id = R.id.l_prices_d;
      LinearLayout lPricesD = ViewBindings.findChildViewById(rootView, id);
      if (lPricesD == null) {
        break missingId;
      }

      id = R.id.l_prices_per_unit;
      TextView lPricesPerUnit = ViewBindings.findChildViewById(rootView, id);
      if (lPricesPerUnit == null) {
        break missingId;
      }

      id = R.id.l_prices_pieces;
      LinearLayout lPricesPieces = ViewBindings.findChildViewById(rootView, id);
      if (lPricesPieces == null) {
        break missingId;
      }

      id = R.id.l_prices_sou;
      LinearLayout lPricesSou = ViewBindings.findChildViewById(rootView, id);
      if (lPricesSou == null) {
        break missingId;
      }

      id = R.id.l_progress;
      ProgressBar lProgress = ViewBindings.findChildViewById(rootView, id);
      if (lProgress == null) {
        break missingId;
      }

      id = R.id.l_publishing_house;
      TextView lPublishingHouse = ViewBindings.findChildViewById(rootView, id);
      if (lPublishingHouse == null) {
        break missingId;
      }

      id = R.id.l_revs_header;
      Button lRevsHeader = ViewBindings.findChildViewById(rootView, id);
      if (lRevsHeader == null) {
        break missingId;
      }

      id = R.id.l_safe_money;
      TextView lSafeMoney = ViewBindings.findChildViewById(rootView, id);
      if (lSafeMoney == null) {
        break missingId;
      }

      id = R.id.l_share;
      ImageButton lShare = ViewBindings.findChildViewById(rootView, id);
      if (lShare == null) {
        break missingId;
      }

      id = R.id.l_size_chooser;
      Button lSizeChooser = ViewBindings.findChildViewById(rootView, id);
      if (lSizeChooser == null) {
        break missingId;
      }

      id = R.id.l_size_chooser_container;
      RelativeLayout lSizeChooserContainer = ViewBindings.findChildViewById(rootView, id);
      if (lSizeChooserContainer == null) {
        break missingId;
      }

      id = R.id.l_size_chooser_title;
      TextView lSizeChooserTitle = ViewBindings.findChildViewById(rootView, id);
      if (lSizeChooserTitle == null) {
        break missingId;
      }

      id = R.id.l_specification_container;
      RelativeLayout lSpecificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (lSpecificationContainer == null) {
        break missingId;
      }

      id = R.id.l_specification_header;
      Button lSpecificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (lSpecificationHeader == null) {
        break missingId;
      }

      id = R.id.l_specification_title;
      TextView lSpecificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (lSpecificationTitle == null) {
        break missingId;
      }

      id = R.id.l_table_size_list;
      RecyclerView lTableSizeList = ViewBindings.findChildViewById(rootView, id);
      if (lTableSizeList == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.l_variant_button;
      Button lVariantButton = ViewBindings.findChildViewById(rootView, id);
      if (lVariantButton == null) {
        break missingId;
      }

      id = R.id.main_product;
      FrameLayout mainProduct = ViewBindings.findChildViewById(rootView, id);
      if (mainProduct == null) {
        break missingId;
      }

      // This is the last lookup. If only textView8 is absent, all 54 earlier views have already
      // been found but are dropped with the throw, so a partially filled binding is never
      // returned.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // This cast is the only type check on the root, and it runs after all lookups. A root of
      // another ViewGroup class that contains every id passes all the lookups and then throws
      // ClassCastException here.
      return new TemplateProduct1Binding((RelativeLayout) rootView, buttonDynamicBackground,
          buttonDynamicIcon, buttonDynamicText, lAddToCart, lAttribute, lAvailabilityContainer,
          lAvailabilityContent, lAvailabilityIcon, lAvailabilityRealizationIcon,
          lAvailabilityRealizationText, lAvailabilityRealizationTime,
          lAvailabilityRealizationTimeContainer, lColorLabel, lColorName, lColorsList, lDescHeader,
          lHeartFavourities, lImageHolder, lImageSlider, lImageSliderDotss, lLastItems,
          lLastItemsWithSizes, lMipContainer, lMipHeader, lMipTitle, lNotAvailableSize,
          lOmnibusPrice, lOthersProductList, lOthersProductListTitle, lPercentagePromotion,
          lPercentagePromotionSou, lPrice, lPriceOld, lPriceSou, lPriceSouText, lPricesD,
          lPricesPerUnit, lPricesPieces, lPricesSou, lProgress, lPublishingHouse, lRevsHeader,
          lSafeMoney, lShare, lSizeChooser, lSizeChooserContainer, lSizeChooserTitle,
          lSpecificationContainer, lSpecificationHeader, lSpecificationTitle, lTableSizeList,
          lTitle, lVariantButton, mainProduct, textView8);
    }
    // Runs only after a break. getResourceName turns the failing id into its package:type/entry
    // name, so the message ends in a form like package:id/l_share that identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and both inflate
    // overloads. A missing view surfaces as one exception for the whole binding, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
