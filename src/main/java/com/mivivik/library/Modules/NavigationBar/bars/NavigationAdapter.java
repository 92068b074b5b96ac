/*
 * Builds and binds the navigation bar buttons for the older templates (1003, 1008, 1010 and the
 * default button layout). getItemViewType picks a view type from the module's template id, and
 * onCreateViewHolder turns that type into a layout before the base class builds the holder.
 * onBindViewHolder hides or shrinks the title and count views, shows or hides the back button, and
 * for templates 1008 and 1010 fills the title from whatever opened the hosting fragment. It then
 * colours the icon and title by the current page. The owning NavigationBarFragment sets
 * showBackActionButton before the holders are pushed, and setColors reads that fragment's
 * isMenuShown at bind time.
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
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.inverce.mod.core.IM;

public class NavigationAdapter extends BindAdapterBase {

    /**
     * When false, every button whose action is GO_BACK is hidden at bind time. The fragment sets
     * it through setShowBackActionButton.
     */
    boolean showBackActionButton=true;
    @Override
    public int getItemViewType(int position) {
        NavigationElement nav = (NavigationElement) getElement(position);
        // Template 1008 uses the title layout at every position. Template 1010 uses the arrow
        // layout only at position 1, which is the button that opens the top-sheet menu in
        // onBindViewHolder. Any other template gets type 0, the plain button. Types 1 and 2 are
        // never returned here.
        switch (module.getTemplate().getId()) {
            case 1008:
                return 3;
            case 1010:
                if(position == 1){
                    return 4;
                }else {
                    return 3;
                }
            default:
                return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }


    @Override
    public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        // Stores the chosen layout in the inherited layout field, then lets the base class create
        // the holder.
        switch (viewType){
            case 1:
                layout = R.layout.template_navbar_0_cart;
                break;
            case 2:
                layout = R.layout.template_navbar_0_button_orange;
                break;
            case 3:
                layout = R.layout.template_navbar_0_button_title;
                break;
            case 4:
                layout = R.layout.template_navbar_0_button_title_with_arrow;
                break;
            default:
                layout = R.layout.template_navbar_0_button;

        }

        return super.onCreateViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        NavigationElement element = (NavigationElement) getElement(position);

        // Children are looked up by view id, and a layout without that view yields null. That is
        // why title, count and image are null-checked below.
        ImageButton image = (ImageButton) holder.children.get(R.id.l_image);
        TextView title;
        if(holder.children.get(R.id.l_title) instanceof AutoResizeTextView){
             title = (AutoResizeTextView) holder.children.get(R.id.l_title);
        }else{
             title = (TextView) holder.children.get(R.id.l_title);
        }
        TextView count = (TextView) holder.children.get(R.id.l_count);

        // Titles are hidden for every template except 1003. For template 1003, or when the module
        // is null, titles stay visible and the count badge shrinks to 8sp instead.
        if (module != null && module.isNotTemplateOneOf(1003)) {
            if (title != null) {
                title.setVisibility(View.GONE);
            }
        } else {
            if (count != null) {
                count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            }
        }

        // Only GO_BACK buttons are affected. Other buttons keep whatever visibility they already
        // have.
        if (module != null && element != null && element.getAction() != null && ActionType.GO_BACK.equals(element.getAction().getType())) {
            UI.visible(holder.view, showBackActionButton);
        }

        // For templates 1008 and 1010 the title hidden above is rebuilt. If the element has an
        // image, or is titled "placeholder" in any letter case, string_title stays empty and the
        // title is cleared.
        if (module != null && module.isTemplateOneOf(1008, 1010) && title != null) {
            String string_title = "";
            if (element.image.equals("") && !element.title.toLowerCase().equals("placeholder")){
                title.setVisibility(View.VISIBLE);
                // Title source, in priority order: a ProductElement caller's title, then the data
                // of a WrapModuleElement caller (clipboard product, cart product name or order
                // line product name), then the global page name.
                if(fragment.get()!=null &&fragment.get().getCaller() instanceof  ProductElement){
                    ProductElement productElement = (ProductElement) fragment.get().getCaller();
                    string_title = productElement.getTitle();
                }else {
                    if(fragment.get()!=null &&fragment.get().getCaller() instanceof  WrapModuleElement
                            && ((WrapModuleElement) fragment.get().getCaller()).getData()!=null){
                        WrapModuleElement wrapModuleElement = (WrapModuleElement) fragment.get().getCaller();
                        Object data=wrapModuleElement.getData();
                        if(data instanceof ClipboardProductData){
                            ClipboardProductData clipboardProductData= (ClipboardProductData) data;
                            string_title=clipboardProductData.getProduct().getTitle();
                        }
                        if(data instanceof CartProduct){
                            CartProduct cartProduct= (CartProduct) data;
                            if(cartProduct.getData()!=null){
                                string_title=cartProduct.getData().getName();
                            }
                        }
                        if(data instanceof OrderLine){
                            OrderLine orderLine= (OrderLine) data;
                            string_title=orderLine.getProductName();
                        }
                    }else{
                        if(Page.getPageName()!=null){
                            string_title=Page.getPageName();
                        }
                    }
                }
                // If no source gave text, the module header is used when it is set.
                if(Util.nullOrEmpty(string_title)){
                    if(module.getHeader()!=null){
                        string_title=module.getHeader();
                    }
                }
                // The element's own non-empty title wins everywhere except position 1. For
                // example, on template 1010, position 0 titled "Back" shows "Back", while position
                // 1 keeps the product or page title.
                if(position!=1 && !element.title.isEmpty()){
                    string_title=element.title;
                }
            }
            string_title=removeNewLine(string_title == null ? "" : string_title);
            title.setText(string_title);
        }
        if (module != null && module.isTemplateOneOf(1010) && position == 1) {
            holder.each(nav -> {
                nav.setOnClickListener(t -> {
                    TopSheepNavigationMenuDialog topSheepNavigationMenu = TopSheepNavigationMenuDialog.newInstance((NavigationModule) module, fragment.get());
                    topSheepNavigationMenu.show();
                });
            });
        }
        setColors(element, image, title);
    }
    /**
     * The regex matches a literal backslash followed by n, not a real line break. Each piece is
     * followed by a space, so "Red\nShoes" written with a real backslash becomes "Red Shoes " with
     * a trailing space. A string without that sequence is returned unchanged.
     */
    private String removeNewLine(String s){
        String splitLine="\\\\n";
        String string=s;
        String ss[]=string.split(splitLine);
        if(ss.length>1){
            String result="";
            for(String st:ss){
                result=result.concat(st).concat(" ");
            }
            string=result;
        }
        return string;
    }
    private void setColors(NavigationElement element, ImageButton image, TextView title) {
        boolean active = false;
        if (element.action instanceof ActionPageSpecial) {
            ActionPageSpecial specialAction = (ActionPageSpecial) element.action;
            // The CardBenefit button also counts as active while the user is on the
            // CardBenefitRegistered page.
            active = Page.isOnPage(-1, specialAction.getPageType()) ||
                    (Page.isOnPage(-1, SpecialPage.CardBenefitRegistered) && specialAction.getPageType() == SpecialPage.CardBenefit);
        } else if (element.action instanceof ActionPage) {
            active = Page.isOnPage(((ActionPage) element.action).getPageId(), null);
        }

        boolean menuShown = false;
        if (fragment.get() instanceof NavigationBarFragment) {
            menuShown = ((NavigationBarFragment) fragment.get()).isMenuShown;
        }

        if (image != null && title != null) {
            // && binds tighter than ||, so this reads as (menu hidden and page active) or (menu
            // shown and this is the SHOW_MENU button). While the menu is open, only the menu
            // button is highlighted.
            if (menuShown == false && active == true || menuShown && element.action.getType() == ActionType.SHOW_MENU) {
                String imageUrl = RestEx2.makeUrl(element.imageSelected);
                Glide.with(IM.context()).load(imageUrl).into(image);
                title.setTextColor(IM.resources().getColor(R.color.base_blue));
            } else {
                String imageUrl = RestEx2.makeUrl(element.image);
                Glide.with(IM.context()).load(imageUrl).into(image);
                title.setTextColor(IM.resources().getColor(R.color.l_black_text));
            }
        }
    }

    /**
     * Loads at the original size with no animation and high priority, unlike the plain Glide loads
     * in setColors.
     */
    @Override
    public void loadImage(ImageView iw, String url) {
        String imageUrl = RestEx2.makeUrl(url);
        GlideApp.with(IM.context()).load(imageUrl)
                .dontAnimate()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.HIGH)
                .into(iw);
    }

    public boolean isShowBackActionButton() {
        return showBackActionButton;
    }

    /**
     * Returns this for chaining. The new value only takes effect on the next bind.
     */
    public NavigationAdapter setShowBackActionButton(boolean showBackActionButton) {
        this.showBackActionButton = showBackActionButton;
        return this;
    }
}
