/*
 * Forwards shop analytics callbacks to the Facebook App Events logger. Each active method turns an
 * incoming model into a Bundle of parameters and logs one event, or one per list item. Every money
 * value is tagged with the fixed currency PLN, and content type is "product". Null inputs are
 * ignored. Many callbacks are empty, so those events never reach Facebook.
 */
package com.mivivik.library.analytics

import android.content.Context
import android.os.Bundle

import com.mivivik.library.Core.adapters.bind.BindElement
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Events.ReportActionListener
import com.mivivik.library.Modules.MiviVikProduct.model.IProductInterface
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiElement
import com.mivivik.library.Pages.BasketPage.models.Cart
import com.mivivik.library.Pages.Order.model.FinalOrderSummary
import com.mivivik.library.Pages.Order.model.OrderItem
import com.mivivik.library.Pages.Order.model.OrderSummary
import com.mivivik.library.Pages.Order.model.PaymentType
import com.mivivik.library.Utility.getContext
import com.mivivik.library.Utility.urchin.tracking.module.Utm
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson

import java.math.BigDecimal
import java.util.Currency

class FacebookAnalyticsReportHandler(context: Context) : ReportActionListener {
    /**
     * A single logger is created per handler from the given context and shared by all methods.
     */
    private val logger: AppEventsLogger = AppEventsLogger.newLogger(context)
    override fun reportSearch(value: String?) {
        // Routed through reportEvent. For example, "shoes" becomes the event EVENT_NAME_SEARCHED
        // with one parameter, the search-string key mapped to "shoes".
        reportEvent(AppEventsConstants.EVENT_NAME_SEARCHED, AppEventsConstants.EVENT_PARAM_SEARCH_STRING, value)
    }

    override fun reportProductEntry(product: ProductResponse?) {
        if (product != null) {
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, product.productSku)
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, VALUE_PRODUCT)
            params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, product.title)
            params.putString("fb_product_category", product.category)
            params.putString(EVENT_PARAM_CATEGORY_ID, product.categoryId)
            // The price is sent twice: as the value-to-sum parameter and as the event's valueToSum
            // argument on the next line.
            params.putDouble(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, product.price)
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, VALUE_CURRENCY)
            logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, product.price, params)
        }
    }

    /**
     * change and newCount are not used. Each call logs the unit price once, whatever quantity was
     * added.
     */
    override fun reportProductAdd(model: IProductInterface?, change: Int, newCount: Int) {
        if (model == null)
            return
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, model.iProductId)
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, VALUE_PRODUCT)
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, model.iProductName)
        params.putDouble(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, model.iProductPrice)
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, VALUE_CURRENCY)
        params.putString("fb_product_category", model.getICategoryName())
        params.putString(EVENT_PARAM_CATEGORY_ID, model.getICategoryId())
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, model.iProductPrice, params)
    }

    /**
     * Nothing is logged unless both the lines and the summary are present. Otherwise each order
     * line becomes its own purchase event, with its price and the shared order id.
     */
    override fun reportProductPurchase(models: List<OrderItem>?, transactionId: OrderSummary?) {
        if (models == null) return
        if (transactionId == null) return
        for (model in models) {
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, transactionId.orderId)
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, model.iProductId)
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, VALUE_PRODUCT)
            params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, model.name)
            params.putDouble(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, model.price)
            params.putString("fb_product_category", model.getICategoryName())
            params.putString(EVENT_PARAM_CATEGORY_ID, model.getICategoryId())
            // Currency.getInstance fixes every purchase to PLN, regardless of the order.
            logger.logPurchase(BigDecimal(model.price), Currency.getInstance(VALUE_CURRENCY), params)
        }
    }

    override fun eCommercePurchase(body: OrderSummary?) {
        if (body != null) {
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, body.orderId)
            // With no shipping address, the location parameter is stored as null.
            params.putString(EVENT_PARAM_LOCATION, body.shippingAddress?.city)
            // A missing item list is reported as zero items.
            params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, body.items?.size ?: 0)
            logger.logPurchase(BigDecimal(body.total), Currency.getInstance(VALUE_CURRENCY), params)
        }
    }

    override fun reportEvent(category: String?, action: String?, label: String?) {
        // The category becomes the event name, and the action becomes the only parameter key, with
        // the label as its value.
        logger.logEvent(category, Bundle().also { it.putString(action, label) })
    }

    /**
     * Intentionally empty, so product views are reported only through reportProductEntry.
     */
    override fun eCommerceViewItem(body: ProductResponse)  {}

    override fun reportAddedToWishList(product: IProductInterface?) {
        if (product != null) {
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, product.iProductId)
            params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, product.iProductName)
            params.putDouble(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, product.iProductPrice)
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, VALUE_CURRENCY)
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, VALUE_PRODUCT)
            params.putString("fb_product_category", product.getICategoryName())
            params.putString(EVENT_PARAM_CATEGORY_ID, product.getICategoryId())
            logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, product.iProductPrice, params)
        }
    }

    override fun reportCheckout(cart: Cart?) {
        if (cart != null) {
            val params = Bundle()
            params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, cart.orderLines?.size ?: 0)
            // The order lines are sent as a JSON string. A missing list is serialised as "[]".
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, Gson().toJson(cart.orderLines ?: listOf<Any>()))
            // The logged value is the amount to pay, falling back to 0.0 when there is no summary.
            logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, cart.cartSummary?.amountToPay ?: 0.0, params)
        }
    }

    override fun reportPaymentSelected(orderValue: Double?, payments: List<PaymentType>?) {
        if (payments == null)
            return
        if (orderValue != null)
            // Logs one event per offered payment type, each carrying the same order value. Nothing
            // is logged when the value is null.
            for (type in payments) {
                val params = Bundle()
                params.putString("payment_type", type.toString())
                // paymentName is passed to Context.getString, so it is a string resource id
                // resolved through the app context at report time.
                params.putString("payment_name", getContext().getString(type.paymentName))
                logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, orderValue, params)
            }

    }

    /**
     * This and every override below it are empty, so none of those events are sent to Facebook.
     */
    override fun reportPushConsent() {}

    override fun reportPushConsentLogin() {}

    override fun reportPushConsentChange(newValue: Boolean) {}

    override fun reportSlideClick(element: BindElement?) {}

    override fun reportMenuClick(element: MultiElement?) {}

    override fun reportSection(page: BasePageFragment?, callerSid: String?) {
    }

    override fun reportCategorySelection(list: List<ICategoryAnalytics>?) {}

    override fun reportException(e: Throwable?) {}

    override fun reportGlideException(page: String?, image: String?, imgUrl: String?, modelToDisplay: Any?, e: Throwable?) {}

    override fun reportSyncTime(ts: Long) {}

    override fun reportUserID(userID: String?) {}

	override fun reportProductSelected(modelString: IProductInterface?, variant: String?, brand: String?, listName: String?) {}

	override fun reportProductAddToBasket(model: IProductInterface?, change: Int, newCount: Int, isFromProductCard: Boolean, variant: String, brand: String) {
	}

	override fun reportBeginCheckout(cart: Cart?) {
	}

	override fun reportPurchase(body: FinalOrderSummary) {
	}

	override fun inputNameDialog(input: String?) {
	}

	override fun log(lvl: Int, tag: String?, msg: String?) {
	}

	override fun logException(tag: String?, msg: String?, o: Throwable?) {
	}

	/**
	 * Utm.parseFromLink notifies the reporter here, but this handler ignores campaign changes.
	 */
	override fun utmCampaignChanged(utm: Utm, started: Boolean) {
	}

	/**
	 * Keys and fixed values shared by every event. The payment keys match the literals used in
	 * reportPaymentSelected.
	 */
	private companion object {
		const val VALUE_PRODUCT = "product"
		const val VALUE_CURRENCY = "PLN"
		const val EVENT_PARAM_CATEGORY_ID = "category_id"
		const val EVENT_PARAM_LOCATION = "location"
		const val EVENT_PARAM_PAYMENT_TYPE = "payment_type"
		const val EVENT_PARAM_PAYMENT_NAME = "payment_name"
	}

}
