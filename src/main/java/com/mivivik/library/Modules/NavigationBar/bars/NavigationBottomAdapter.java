/*
 * Binds navigation bar items to views, choosing a row layout from the module template ID and
 * position and then filling each row's title, cart badge, icon and highlight colour.
 * getItemViewType picks a view type, onCreateViewHolder maps that type to a layout before the base
 * class inflates it, and onBindViewHolder sets the text and visibility. setColors runs at the end
 * of each bind to swap between the normal and selected icons depending on the current page or menu
 * state. The module, the fragment reference and the layout field are shared with the base adapter.
 */
package com.mivivik.library.Modules.NavigationBar.bars;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionPage;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionType;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Modules.NavigationBar.NavigationModule;
import com.mivivik.library.Modules.NavigationBar.top_sheet_actions.TopSheepNavigationMenuDialog;
import com.mivivik.library.Pages.BasketPage.models.CartProduct;
import com.mivivik.library.Pages.BasketPage.models.OrderLine;
import com.mivivik.library.Pages.ClipBoard.model.ClipboardProductData;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Utility.AutoResizeTextView;
import com.mivivik.library.Utility.SharedUtils;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.inverce.mod.core.IM;

public class NavigationBottomAdapter extends BindAdapterBase {

    /**
     * Controls visibility of any item whose action is GO_BACK; it defaults to showing the back
     * button.
     */
    boolean showBackActionButton = true;

    /**
     * Template 1008 gives every item type 3 (title layout); template 1010 gives position 1 type 4
     * (title with arrow) and the rest type 3; any other template gives type 0.
     */
    @Override
    public int getItemViewType(int position) {
        NavigationElement element = (NavigationElement) getElement(position);
        if (module.getTemplate().getId() == 1008){
            return 3;
        }
        if (module.getTemplate().getId() == 1010) {
            return (position == 1 ? 4 : 3);
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * The layout field must be set before calling super, because the base class inflates whatever
     * layout is stored there; unknown types fall through to the type 0 layout.
     */
    @Override
    public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        switch (viewType){
            default:
            case 0:
                this.layout = R.layout.template_navbar_0_bottom_button;
                break;
            case 1:
                this.layout = R.layout.template_navbar_0_cart;
                break;
            case 2:
                this.layout = R.layout.template_navbar_0_button_orange;
                break;
            case 3:
                this.layout = R.layout.template_navbar_0_button_title;
                break;
            case 4:
                this.layout = R.layout.template_navbar_0_button_title_with_arrow;
                break;
        }
        return super.onCreateViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(final BindViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final NavigationElement element = (NavigationElement) getElement(position);

        // The cart badge is shown only on the item at position 3 and only when the cart holds at
        // least one product; for example, a quantity of 5 shows "5", while 0 hides it.
        final TextView basketCounter = (TextView) holder.children.get(R.id.basket_counter);
        if (basketCounter != null){
            if (position == 3) {
                int cartProductsQuantity = SharedUtils.getCartProductsQuantity();
                if (cartProductsQuantity > 0) {
                    basketCounter.setVisibility(View.VISIBLE);
                    basketCounter.setText(String.valueOf(cartProductsQuantity));
                } else {
                    basketCounter.setVisibility(View.GONE);
                }
            } else {
                basketCounter.setVisibility(View.GONE);
            }
            basketCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        }
        final ImageButton imageView = (ImageButton) holder.children.get(R.id.l_image);
        TextView title;
        if (holder.children.get(R.id.l_title) instanceof AutoResizeTextView) {
            title = (AutoResizeTextView) holder.children.get(R.id.l_title);
        }else {
            title = (TextView) holder.children.get(R.id.l_title);
        }
        final TextView countText = (TextView) holder.children.get(R.id.l_count);
        // Every template except 1003 hides the title; template 1003 keeps it and shrinks the count
        // text to 8sp.
        if (module != null && module.isNotTemplateOneOf(1003)){
            if (title != null){
                title.setVisibility(View.GONE);
            }
        } else {
            if (countText != null){
                countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            }
        }
        if (module != null && element != null && element.getAction() != null && ActionType.GO_BACK.equals(element.getAction().getType())) {
            UI.visible(holder.view, showBackActionButton);
        }
        // For templates 1008 and 1010, the title is filled only for items with an empty image
        // whose title is not "placeholder" in any case; otherwise the text stays empty.
        if (module != null && module.isTemplateOneOf(1008, 1010) && title != null) {
            String text = "";

            if (element.image.equals("") && !element.title.toLowerCase().equals("placeholder")) {
                title.setVisibility(View.VISIBLE);
                // The text source is tried in order: the calling product's title, then the title
                // or name from clipboard, cart or order-line data wrapped in the caller, then the
                // current page name.
                if (fragment.get() != null && fragment.get().getCaller() instanceof ProductElement) {
                    text = ((ProductElement) fragment.get().getCaller()).getTitle();
                }else if (fragment.get() != null && fragment.get().getCaller() instanceof WrapModuleElement && ((WrapModuleElement) fragment.get().getCaller()).getData() != null) {
                    Object data = ((WrapModuleElement) fragment.get().getCaller()).getData();
                    if (data instanceof ClipboardProductData) {
                        ClipboardProductData clipboardProductData = (ClipboardProductData) data;
                        text = clipboardProductData.getProduct().getTitle();
                    }
                    if (data instanceof CartProduct) {
                        CartProduct cartProduct = (CartProduct) data;
                        if (cartProduct.getData() != null){
                            text = cartProduct.getData().getName();
                        }
                    }
                    if (data instanceof OrderLine){
                        OrderLine orderLine = (OrderLine) data;
                        text = orderLine.getProductName();
                    }
                }else if (Page.getPageName() != null){
                    text = Page.getPageName();
                }
                // If nothing above gave text, the module header is used as a fallback.
                if (Util.nullOrEmpty(text)){
                    if (module.getHeader() != null) {
                        text = module.getHeader();
                    }
                }
                // Outside position 1, a non-empty element title overrides any derived text, so
                // only position 1 shows the caller or page title.
                if (position != 1 && !element.title.isEmpty()) {
                    text = element.title;
                }
            }

            title.setText(removeNewLine(text == null ? "" : text));
        }
        // In template 1010, every view in the position 1 holder opens the top-sheet navigation
        // menu for this module.
        if (module != null && module.isTemplateOneOf(1010) && position == 1){
            holder.each(view -> view.setOnClickListener(view1 -> {
                TopSheepNavigationMenuDialog.newInstance((NavigationModule) module, fragment.get()).show();
            }));

        }

        setColors(element, imageView, title);
    }

    /**
     * Splits on the literal two-character sequence backslash plus n, not on a real newline, and
     * joins the pieces with a space after each one; for example, "A\nB" becomes "A B " with a
     * trailing space, while text without the sequence is returned unchanged.
     */
    private String removeNewLine(String longText){
        String[] textSplit = longText.split("\\\\n");
        String shortText;
        if (textSplit.length > 1) {
            shortText = "";
            for (String text : textSplit) {
                shortText = shortText.concat(text).concat(" ");
            }
        } else {
            shortText = longText;
        }
        return shortText;
    }

    private void setColors(final NavigationElement element, ImageButton imageView, TextView title) {
        // A special-page action counts as current when its page type is shown; a CardBenefit
        // action also counts when the registered card-benefit page is shown. A plain page action
        // compares by page ID.
        boolean onPage = element.action instanceof ActionPageSpecial ? Page.isOnPage(-1, ((ActionPageSpecial) element.action).getPageType()) || (Page.isOnPage(-1, SpecialPage.CardBenefitRegistered) && ((ActionPageSpecial) element.action).getPageType() == SpecialPage.CardBenefit)
                : element.action instanceof ActionPage && Page.isOnPage(((ActionPage) element.action).getPageId(), null);

        boolean isMenuShown = fragment.get() instanceof NavigationBarFragment && ((NavigationBarFragment) fragment.get()).isMenuShown;

        // The page and menu checks above run before this guard, but nothing is loaded or coloured
        // when either view is missing.
        if (imageView == null || title == null)
            return;

        // The selected icon and blue title show either for the current page while the menu is
        // closed, or for the SHOW_MENU item while the menu is open.
        if (!isMenuShown && onPage || isMenuShown && element.action.getType() == ActionType.SHOW_MENU) {
            String s = RestEx2.makeUrl(element.imageSelected);
            Glide.with(IM.context()).load(s).into(imageView);
            title.setTextColor(IM.resources().getColor(R.color.base_blue));
        } else {
            String s = RestEx2.makeUrl(element.image);
            Glide.with(IM.context()).load(s).into(imageView);
            title.setTextColor(IM.resources().getColor(R.color.l_black_text));
        }
    }

    /**
     * Loads at the image's original size with no animation and high priority, so the image is not
     * scaled to the target view.
     */
    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        String s = RestEx2.makeUrl(imagePath);
        GlideApp.with(IM.context())
                .load(s)
                .dontAnimate()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.HIGH)
                .into(imageView);
    }
}
