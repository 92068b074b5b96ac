/*
 * Names the app's special pages. Each page carries the string tag used in JSON, an optional string
 * resource id for its display name, and an internal flag. from turns a tag into a constant by
 * exact match and falls back to INCORRECT for null or unknown tags. getLocalizedName resolves the
 * resource through the context from IM and returns an empty string when no resource was given.
 */
package com.mivivik.library.Core.page.tag;

import com.mivivik.library.R;
import com.inverce.mod.core.IM;

public enum SpecialPage {
    Home("home", R.string.special_page_name_home),
    DEFAULT("default"),
    INCORRECT("INCORRECT"),

    Login("login", R.string.special_page_name_login),
    /**
     * Shares the login display name, and it is the only constant built with isInternal set to
     * true.
     */
    LoginInternal("loginInternal", R.string.special_page_name_login, true),
    Register("register", R.string.special_page_name_register),
    RemindPassword("remind_password", R.string.special_page_name_remind_password),
    MyAccount("my_account", R.string.special_page_name_my_account),
    ADD_REVIEW("add_review", R.string.special_page_name_add_review),
    Promotion("promotion", R.string.special_page_name_promotion),
    Cart("cart",R.string.special_page_name_cart),
    Clipboard("clipboard",R.string.special_page_name_clipboard),
    PersonalData("my_data", R.string.special_page_name_my_data),
    HistoryOrders("orders_history", R.string.special_page_name_orders_history),
    FixAgreements("fix_agreements",R.string.special_page_name_fix_agreements),
    Chat("chat",R.string.special_page_name_chat),
    News("news", R.string.special_page_name_news),
    NewsDetails("news_details", R.string.special_page_name_news_details),
    Event("event", R.string.special_page_name_event),
    INFO("info",R.string.special_page_name_info),
    HELP("help",R.string.special_page_name_help),
    Settings("settings",R.string.special_page_name_settings),
    ProductAvailability("product_availability"),
    ProductPage("product_page", R.string.special_page_name_product_page),
    CustomerService("customer_service_office_page"),
    Favourites("favourites"),
    SearchPage("search", R.string.special_page_name_search),
    CardBenefit("card_benefit", R.string.special_page_name_card_benefit),
    CardBenefitRegistered("card_benefit_registered", R.string.special_page_name_card_benefit_registered),
    SearchResults("search_results", R.string.special_page_name_search_results),
    SearchResultsWithBar("x_search_results_with_bar", R.string.special_page_name_x_search_results_with_bar),
    Categories("categories", R.string.special_page_name_categories),
    ShopMap("shop_map", R.string.special_page_name_shop_map),
    CouponList("coupon_list", R.string.special_page_name_shop_map),
    NewsLetter("news_letter", R.string.special_page_name_news_letter),
    PaymentForms("payment_forms", R.string.special_page_name_payment_forms),
    TermsOfUse("terms_of_use", R.string.special_page_name_terms_of_use),
    PrivacyPolicy("privacy_policy", R.string.special_page_name_privacy_policy),
    NotificationSettings("notification_settings", R.string.special_page_name_notification_settings),
    MenuPage("menu_page", R.string.special_page_name_menu_page),
    AuthorizedWebView("authorized_webview", R.string.special_page_name_menu_page),

    ;


    public final String tag;
    /**
     * -1 means the page has no display name. The one-argument constructor supplies this value.
     */
    private final int nameRes;
    public final boolean isInternal;

    /**
     * Used by DEFAULT, INCORRECT, ProductAvailability, CustomerService and Favourites, so their
     * localized name is an empty string.
     */
    private SpecialPage(String tag) {
        this(tag, -1);
    }

    /**
     * isInternal defaults to false for every constant built through this constructor.
     */
    private SpecialPage(String tag, int nameRes) {
        this(tag, nameRes, false);
    }

    private SpecialPage(String tag, int nameRes, boolean isInternal) {
        this.tag = tag;
        this.nameRes = nameRes;
        this.isInternal = isInternal;
    }

    /**
     * Needs IM.context() to be usable when called. A page without a resource returns "" and does
     * no lookup.
     */
    public String getLocalizedName() {
        if (nameRes != -1) {
            return IM.context().getString(nameRes);
        } else {
            return "";
        }
    }

    /**
     * Delegates to getLocalizedName, so both return the same text.
     */
    public String getLocalizedJsonName() {
        return getLocalizedName();
    }

    public String getTag() {
        return tag;
    }

    /**
     * Null returns INCORRECT right away. Otherwise the first constant whose tag equals json wins,
     * case-sensitively: "cart" gives Cart, but "Cart" gives INCORRECT.
     */
    public static SpecialPage from(String json) {
        if (json == null)
            return INCORRECT;

        for (SpecialPage page : values()) {
            if (page.tag.equals(json))
                return page;
        }
        return INCORRECT;
    }
}
