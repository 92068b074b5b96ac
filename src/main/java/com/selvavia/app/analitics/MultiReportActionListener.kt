/*
 * Composite ReportActionListener that forwards each reporting call, unchanged, to every listener
 * registered with +=. Registered listeners are stored in a set, and every override delegates
 * through one helper that loops over that set. Adding a new event to the interface therefore needs
 * only one more one-line delegation here. Listeners are invoked synchronously on the caller's
 * thread, one after another.
 */
package com.selvavia.app.analitics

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
import com.mivivik.library.Utility.urchin.tracking.module.Utm
import com.mivivik.library.analytics.ICategoryAnalytics

class MultiReportActionListener : ReportActionListener {
    /**
     * mutableSetOf keeps insertion order, so listeners run in the order they were added; with the
     * setup in AnalyticsModule, the Facebook handler sees each event before the system-compat one.
     */
    private val reporters = mutableSetOf<ReportActionListener>()

    /**
     * A listener that is already present (by equals) is not added again, so it is never called
     * twice for one event.
     */
    operator fun plusAssign(listener: ReportActionListener) {
        reporters.add(listener)
    }

    /**
     * No exception is caught here: if a listener throws, the loop stops and the listeners after it
     * in the set receive nothing. With no listeners registered, every call does nothing.
     */
    private fun callReporters(invokeReporter: (ReportActionListener) -> Unit) = reporters.forEach {
        invokeReporter(it)
    }

    /**
     * Each override returns Unit from callReporters. Arguments, including nulls, are passed
     * through as received, so each listener decides how to handle null.
     */
    override fun reportException(e: Throwable?) = callReporters { it.reportException(e) }

    override fun reportSection(page: BasePageFragment?, callerSid: String?) =
        callReporters { it.reportSection(page, callerSid) }

    override fun reportCategorySelection(categories: List<ICategoryAnalytics>?) =
        callReporters { it.reportCategorySelection(categories) }

    override fun reportMenuClick(element: MultiElement?) = callReporters { it.reportMenuClick(element) }

    override fun reportSlideClick(element: BindElement?) = callReporters { it.reportSlideClick(element) }

    override fun reportSearch(value: String?) = callReporters { it.reportSearch(value) }

    override fun reportProductEntry(product: ProductResponse?) = callReporters { it.reportProductEntry(product) }

    override fun reportProductAdd(model: IProductInterface?, change: Int, newCount: Int) =
        callReporters { it.reportProductAdd(model, change, newCount) }

    /**
     * All six values reach every listener unchanged; nothing is filtered here, even when change is
     * zero.
     */
    override fun reportProductAddToBasket(
        model: IProductInterface?,
        change: Int,
        newCount: Int,
        isProductCard: Boolean,
        variant: String,
        brand: String
    ) = callReporters { it.reportProductAddToBasket(model, change, newCount, isProductCard, variant, brand) }

    override fun reportProductSelected(model: IProductInterface?, variant: String, brand: String, listName: String) =
        callReporters { it.reportProductSelected(model, variant, brand, listName) }

    override fun reportProductPurchase(models: MutableList<OrderItem>?, transactionId: OrderSummary?) =
        callReporters { it.reportProductPurchase(models, transactionId) }

    override fun reportPushConsent() = callReporters { it.reportPushConsent() }
    override fun reportPushConsentLogin() = callReporters { it.reportPushConsentLogin() }
    override fun reportPushConsentChange(newValue: Boolean) = callReporters { it.reportPushConsentChange(newValue) }

    /**
     * Unlike the others this method has a block body, but it behaves the same way: each listener
     * sees the same Utm instance and started flag.
     */
    override fun utmCampaignChanged(utm: Utm, started: Boolean) {
        callReporters { it.utmCampaignChanged(utm, started) }
    }

    override fun eCommercePurchase(body: OrderSummary?) = callReporters { it.eCommercePurchase(body) }

    override fun eCommerceViewItem(body: ProductResponse) = callReporters { it.eCommerceViewItem(body) }

    override fun reportPurchase(body: FinalOrderSummary?) = callReporters { it.reportPurchase(body) }

    override fun reportSyncTime(ts: Long) = callReporters { it.reportSyncTime(ts) }
    /**
     * Log lines and logged exceptions fan out like events, so every listener receives its own call
     * for each one.
     */
    override fun log(lvl: Int, tag: String?, msg: String?) = callReporters { it.log(lvl, tag, msg) }
    override fun logException(tag: String?, msg: String?, o: Throwable?) = callReporters { it.logException(tag, msg, o) }

    override fun inputNameDialog(input: String?) = callReporters { it.inputNameDialog(input) }
    override fun reportEvent(category: String?, action: String?, label: String?) = callReporters { it.reportEvent(category, action, label) }

    override fun reportGlideException(
        page: String?,
        image: String?,
        imgUrl: String?,
        modelToDisplay: Any?,
        e: Throwable?
    ) = callReporters { it.reportGlideException(page, image, imgUrl, modelToDisplay, e) }

    override fun reportUserID(userID: String?) = callReporters { it.reportUserID(userID) }
    override fun reportAddedToWishList(product: IProductInterface?) = callReporters { it.reportAddedToWishList(product) }
    override fun reportCheckout(cart: Cart?) = callReporters { it.reportCheckout(cart) }
    override fun reportBeginCheckout(cart: Cart?) = callReporters { it.reportBeginCheckout(cart) }
    /**
     * This is also a plain pass-through: a null orderValue or payments list reaches each listener
     * as null.
     */
    override fun reportPaymentSelected(orderValue: Double?, payments: List<PaymentType>?) = callReporters { it.reportPaymentSelected(orderValue, payments) }
}
