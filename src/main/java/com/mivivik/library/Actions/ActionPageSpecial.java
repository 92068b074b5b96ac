/*
 * Opens a page named by a special page type rather than a numeric id. When the schema holds a page
 * for the type, its id is copied into pageId and ActionPage's navigation (reload or navigate) is
 * reused. Otherwise card benefit pages are chosen by login and loyalty state, and other types map
 * to a page fragment built in code. In RO builds, the loyalty check asks the server whether the
 * user is in the loyalty program before it chooses the page.
 */
package com.mivivik.library.Actions;

import android.util.Log;
import android.view.View;

import com.mivivik.library.BuildConfig;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.Country;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Pages.AuthorizedWebViewPage.AuthorizedWebviewPage;
import com.mivivik.library.Pages.BasketPage.BasketPage;
import com.mivivik.library.Pages.CardBenefit.CrmCardBenefitPage;
import com.mivivik.library.Pages.CardBenefit.couponsPage.CouponListPage;
import com.mivivik.library.Pages.CategoryPage.CategoryPage;
import com.mivivik.library.Pages.ChatPage.ChatPage;
import com.mivivik.library.Pages.ClipBoard.ClipBoardPage;
import com.mivivik.library.Pages.FixAgreementsPage.FixAgreementsPage;
import com.mivivik.library.Pages.Intro.intro_slide.sub_pages.LoginPageFragment;
import com.mivivik.library.Pages.MenuPage.MenuPage;
import com.mivivik.library.Pages.NewsLetterPage.NewsLetterPage;
import com.mivivik.library.Pages.NotyficationSettingsPage.NotificationSettingsPage;
import com.mivivik.library.Pages.OrdersHistory.OrdersHistoryPage;
import com.mivivik.library.Pages.PersonalDataPage.PersonalDataPage;
import com.mivivik.library.Pages.SearchPage.SearchPage;
import com.mivivik.library.Pages.ShopList.ShopListPage;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Json;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionPageSpecial extends ActionPage {
	/**
	 * Parsed from rawSpecial; rawSpecial keeps the original tag string.
	 */
	SpecialPage pageType;
	String rawSpecial;
	
	/**
	 * super reads page_id, params and module overrides from the same JSON; the special type comes
	 * from "page_type".
	 */
	public ActionPageSpecial(JSONObject jsonData) {
		super(jsonData);
		rawSpecial = jsonData.optString("page_type");
		pageType = SpecialPage.from(rawSpecial);
	}

    public ActionPageSpecial(SpecialPage pageType) {
        // Builds JSON holding only page_type so the base JSON constructor can run; params starts
        // empty here, while the JSON constructor leaves it unset.
        super(Json.toRootJsonData("page_type", pageType.getTag()));
        this.pageType = pageType;
        this.rawSpecial = pageType.getTag();
        params = new HashMap<>();
    }

    @Override
	public void performAction(View v, ActionWrapper properties) {

		PageModel page = Schema.getPage(pageType);
		if(page != null){
			// pageId must be set before delegating, because the base performAction checks the
			// current page and navigates by pageId.
			pageId = page.getId();
			super.performAction(v, properties);
		}
		else {
		    switch (pageType) {
                // Card benefit without a schema page is chosen by login state; RO builds add a
                // server loyalty check.
                case CardBenefit:
                    if (BuildConfig.COUNTRY == Country.RO) {
                        performLoyaltyCheckAndProceedToPageLegacy(pageType);
                    } else {
                        performLoyaltyCheckAndProceedToPage(pageType);
                    }
                    break;
                default:
                    // Other types use a fragment created in code, with the wrapper properties
                    // passed as navigation parameters.
                    BaseViewFragment newCustomPage = customPageFromSpecial(pageType);
                    if(newCustomPage != null) {
                        NavigationRequest.toPage(newCustomPage).setParams(properties.getProperties()).go();
                    } else {
                        // Unknown types only log the raw action JSON with the type; nothing is
                        // opened.
                        Log.w("Invalid page action", rawJson + " : " + pageType);
                    }
                    break;
            }
		}
	}

    /**
     * Logged-in users go to the registered card benefit page, everyone else to the CRM card
     * benefit page.
     */
    private void performLoyaltyCheckAndProceedToPage(SpecialPage pageType) {
	    if(User.getInstance().isLoggedIn()) {

	        NavigationRequest.toPage(SpecialPage.CardBenefitRegistered).go();

        } else {
            NavigationRequest.toPage(CrmCardBenefitPage.newInstance()).go();
        }
    }

	/**
	 * Only a logged-in user triggers the request; anyone else goes straight to the CRM card
	 * benefit page.
	 */
	private void performLoyaltyCheckAndProceedToPageLegacy(SpecialPage pageType) {

	    if(User.getInstance().isLoggedIn()) {

            // Enqueued through the Firebase Performance OkHttp wrapper so the call is measured;
            // OkHttp runs these callbacks on a background thread.
            FirebasePerfOkHttpClient.enqueue(RestEx2.apiMain().checkUserInLoyaltyProgram(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure falls back to the card benefit page.
                    NavigationRequest.toPage(SpecialPage.CardBenefit).go();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if(response.isSuccessful() && response.body() != null) {
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            // Only a true status opens the registered page; a missing or false
                            // status, an unparseable body or an unsuccessful response all lead to
                            // the CRM page.
                            if (json.has("status") && json.optBoolean("status", false)) {
                                NavigationRequest.toPage(SpecialPage.CardBenefitRegistered).go();
                            } else {
                                NavigationRequest.toPage(CrmCardBenefitPage.newInstance()).go();
                            }
                        } catch (JSONException ignored) {
                            NavigationRequest.toPage(CrmCardBenefitPage.newInstance()).go();
                        }
                    } else {
                        // This path never reads the body, so the response is closed here; string()
                        // on the success path closes it after reading.
                        response.close();
                        NavigationRequest.toPage(CrmCardBenefitPage.newInstance()).go();
                    }
                }
            });
        } else {
            NavigationRequest.toPage(CrmCardBenefitPage.newInstance()).go();
        }
    }

	/**
	 * Maps special types to page fragments built in code; types without a mapping return null,
	 * which performAction logs. The authorized web view is created with empty strings and both
	 * flags false.
	 */
	public static BaseViewFragment customPageFromSpecial(SpecialPage pageType) {
		switch(pageType) {
            case LoginInternal:
                return LoginPageFragment.newInstance();
			case SearchPage:
				return SearchPage.newInstance();
			case Categories:
				return CategoryPage.newInstance();
			case Cart:
				return BasketPage.newInstance();
			case ShopMap:
				return ShopListPage.newInstance();
            case CouponList:
                return CouponListPage.newInstance();
            case Clipboard:
                return ClipBoardPage.newInstance();
            case PersonalData:
                return PersonalDataPage.newInstance();
            case FixAgreements:
                return FixAgreementsPage.newInstance();
            case HistoryOrders:
                return OrdersHistoryPage.newInstance();
            case NewsLetter:
                return NewsLetterPage.newInstance();

            case NotificationSettings:
                return NotificationSettingsPage.newInstance();
            case MenuPage:
                return MenuPage.newInstance();
			case Chat:
				return ChatPage.newInstance();

			case AuthorizedWebView:
				return AuthorizedWebviewPage.newInstance("", "", "", false, false);

			default:
				return null;
		}
	}

    public SpecialPage getPageType() {
        return pageType;
    }

    /**
     * Returns the map kept by ActionPage without change.
     */
    @Override
    public HashMap<String, Object> getParams() {

        return super.getParams();
    }
}
