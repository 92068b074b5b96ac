/*
 * Event-bus listener that collects logging and analytics calls. These cover exceptions and log
 * lines, menu, section and slide clicks, search, push-consent changes, product views and
 * selections, basket adds, checkout and purchase steps, payment choice, campaign attribution and
 * sync timing. No method carries a thread-policy annotation, so the bus's default delivery
 * applies.
 */
package com.mivivik.library.Events;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Modules.MiviVikProduct.model.IProductInterface;
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse;
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiElement;
import com.mivivik.library.Pages.BasketPage.models.Cart;
import com.mivivik.library.Pages.Order.model.FinalOrderSummary;
import com.mivivik.library.Pages.Order.model.OrderItem;
import com.mivivik.library.Pages.Order.model.OrderSummary;
import com.mivivik.library.Pages.Order.model.PaymentType;
import com.mivivik.library.Utility.urchin.tracking.module.Utm;
import com.mivivik.library.analytics.ICategoryAnalytics;
import com.inverce.mod.events.annotation.Listener;

import java.util.List;

public interface ReportActionListener extends Listener {
	void logException(String message, String tag, Throwable throwable);

	void log(int priority, String tag, String message);

	void reportMenuClick(MultiElement element);

	void reportSection(BasePageFragment fragment, String type);

	void reportPushConsent();

	void reportPushConsentLogin();

	void reportPushConsentChange(boolean pushName);

	/**
	 * Generic event given as three free-form strings rather than a typed model.
	 */
	void reportEvent(String page,String category, String action);

	void reportSearch(String actionName);

	void reportPurchase(FinalOrderSummary orderSummary);

	/**
	 * Both checkout steps receive the whole cart rather than single items.
	 */
	void reportBeginCheckout(Cart cart);
	void reportCheckout(Cart cart);

	/**
	 * A purchase can be reported from the order summary alone or, in the next method, as the item
	 * list plus the summary.
	 */
	void eCommercePurchase(OrderSummary orderSummary);
	void reportProductPurchase(List<OrderItem> products, OrderSummary orderSummary);
	void reportProductAdd(IProductInterface product, int quantity, int position);
	/**
	 * Extends reportProductAdd with a flag and two strings describing the list the product came
	 * from.
	 */
	void reportProductAddToBasket(IProductInterface product, int quantity, int position, boolean isFromList, String isFromListName, String isFromListSource);
	/**
	 * Here position is passed as a String, while the add methods take it as an int.
	 */
	void reportProductSelected(IProductInterface product,String source, String list, String position);
	void reportSlideClick(BindElement element);
	void reportCategorySelection(List<? extends ICategoryAnalytics> categories);

	void eCommerceViewItem(ProductResponse productResponse);
	void reportUserID(String email);

	void reportAddedToWishList(IProductInterface product);
	void reportException(Throwable e);

	void reportProductEntry(ProductResponse productResponse);

	/**
	 * value is a boxed Double, so it may be null.
	 */
	void reportPaymentSelected(Double value, List<PaymentType> selectedPayments);

	void inputNameDialog(String search);

	void utmCampaignChanged(Utm utm,boolean isAppStart);

	/**
	 * Takes model, class and target as strings, and the most concrete class as an Object.
	 */
	void reportGlideException(String model, String klass, String target, Object providedMostConcreteClass, Throwable e);

	void reportSyncTime(long millis);
}
