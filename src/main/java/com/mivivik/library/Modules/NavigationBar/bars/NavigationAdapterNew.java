/*
 * Builds and binds the navigation buttons for the newer template layouts. A button whose action
 * opens the main page gets the image layout. Each bind first resets the title colour to grey, then
 * highlights the button that matches the current page, or the menu button while the menu is shown.
 * wrapAction attaches a listener so that finishing any action other than showing the menu posts a
 * menu-closed event. Menu state is read from the hosting NavigationBarFragment's isMenuShown.
 */
package com.mivivik.library.Modules.NavigationBar.bars;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionPage;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Actions.ActionShowMenu;
import com.mivivik.library.Core.actions.ActionType;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.interfaces.ActionWrapListener;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.controllers.BasePageController;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Events.navigation.MenuListener;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.events.Event;

public class NavigationAdapterNew extends BindAdapterBase {

    /**
     * The layout is inflated here directly, and searchForViews fills holder.children by id.
     * getItemViewType only returns 0 or 2, so the counter layout for type 1 is not chosen by this
     * class.
     */
    @Override
    public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                layout = R.layout.template_navbar_1_button_counter;
                break;
            case 2:
                layout = R.layout.template_navbar_1_button_image;
                break;
            default:
                layout = R.layout.template_navbar_1_button;
        }

        View inflate = inflate(layout, parent, false);
        BindViewHolder holder = new BindViewHolder(inflate);
        searchForViews(inflate, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        NavigationElement element = (NavigationElement) getElement(position);
        TextView count = (TextView) holder.children.get(R.id.l_count);

        // For any template other than 1003 the title is forced visible. For template 1003, or with
        // no module, the count badge shrinks to 8sp instead.
        if (module != null && module.isNotTemplateOneOf(1003)) {
            View title_ = holder.children.get(R.id.l_title);
            if (title_ != null) {
                title_.setVisibility(View.VISIBLE);
            }
        } else {
            if (count != null) {
                count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            }
        }
        checkPageTint(holder, element);
    }
    /**
     * The title is reset to grey first, so a button highlighted in an earlier bind loses its
     * colour unless it still matches. Page matching is skipped entirely while the menu is shown.
     */
    private void checkPageTint(BindViewHolder holder, NavigationElement element){
        untint(holder,element);
        boolean menuShown = false;
        if (fragment.get() instanceof NavigationBarFragment) {
            menuShown = ((NavigationBarFragment) fragment.get()).isMenuShown;
        }
        if(!menuShown){
            BasePageFragment currentPage = Page.page();
            // Matching only happens when the current page is a BasePageController. Any other page
            // leaves every button grey.
            if (element.action instanceof ActionPage && currentPage != null && currentPage instanceof BasePageController) {
                PageModel pageModel = ((BasePageController) currentPage).getPageModel();
                if(pageModel.getId() == ((ActionPage) element.action).getPageId()){
                    tint(holder,element);
                }
                // A special-page action is also highlighted when the current page model reports
                // that special page type.
                if(element.action instanceof ActionPageSpecial && pageModel.isSpecial(((ActionPageSpecial) element.action).getPageType())){
                    tint(holder,element);
                }
            }
        }
        // While the menu is open, only the SHOW_MENU button is highlighted.
        if (menuShown && element.getAction().getType() == ActionType.SHOW_MENU) {
            tint(holder,element);
        }

    }
    /**
     * Highlighting swaps the icon to image_alternative and colours the title. The title colour is
     * only set when the view is a TextView.
     */
    private void tint(BindViewHolder holder,NavigationElement element){
        ImageView image = (ImageView) holder.children.get(R.id.l_image);
        loadImage(image,element.image_alternative);
        View titleText=holder.children.get(R.id.l_title);
            if(titleText instanceof TextView){
                ((TextView) titleText).setTextColor(Tools.Res.color(R.color.mod_emp_nav_color_btn));
        }
    }
    private void untint(BindViewHolder holder,NavigationElement element){
        View titleText=holder.children.get(R.id.l_title);
        if(titleText instanceof TextView){
            ((TextView) titleText).setTextColor(0xFF969696);
        }
    }
    /**
     * A button is given the image layout (type 2) only when it points at a page the schema marks
     * as the main page. Unknown pages and non-page actions get type 0.
     */
    @Override
    public int getItemViewType(int position) {
        NavigationElement nav = (NavigationElement) getElement(position);
        if (nav.action instanceof ActionPage) {
            int pageId = ((ActionPage) nav.action).getPageId();
            PageModel pageModel = Schema.getPage(pageId);
            if (pageModel != null && pageModel.isMainPage()) {
                return 2;
            }
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * After any wrapped action other than ActionShowMenu finishes, a MenuListener event is posted
     * with the menu state false. The listener is only attached when the base class returns a
     * wrapper.
     */
    @Override
    public ActionWrapper wrapAction(IAction action, BaseModuleInfo module, BaseModuleFragment fragment, BindElement element) {
        ActionWrapper act = super.wrapAction(action, module, fragment, element);
        if (act != null) {
            return act.setListener(new ActionWrapListener() {
                @Override
                public void onPreExecute(IAction action, ActionWrapper actionWrapper, CancellationToken cancellationToken) {

                }

                @Override
                public void onPostExecute(IAction action, ActionWrapper actionWrapper) {
                    if (!(action instanceof ActionShowMenu)) {
                        Event.Bus.post(MenuListener.class).setMenuState(false, null, false, null);
                    }
                }
            });
        }
        return null;
    }
}
