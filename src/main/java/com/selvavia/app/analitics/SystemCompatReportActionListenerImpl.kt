package com.selvavia.app.analitics

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.adapters.bind.BindElement
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.Page
import com.mivivik.library.Events.ReportActionListener
import com.mivivik.library.Modules.MiviVikProduct.model.IProductInterface
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiElement
import com.mivivik.library.Pages.BasketPage.models.Cart
import com.mivivik.library.Pages.Order.model.FinalOrderSummary
import com.mivivik.library.Pages.Order.model.OrderItem
import com.mivivik.library.Pages.Order.model.OrderSummary
import com.mivivik.library.Pages.Order.model.PaymentType
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Json
import com.mivivik.library.Utility.SharedUtils
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.debug.FirebasePushDebugData
import com.mivivik.library.Utility.fcmConsents.PushConsentHelper
import com.mivivik.library.Utility.urchin.tracking.module.Utm
import com.mivivik.library.analytics.ICategoryAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.inverce.mod.core.Log
import com.inverce.mod.core.configuration.shared.SharedIntValue
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * Implements ReportActionListener by sending each callback to one of several backends. Firebase
 * Analytics events and user properties go through fireBase, screen-view and ecommerce hits go
 * through googleAnalytics, both inherited from AnalyticsUtils, and exceptions go to Crashlytics.
 * The push token record is written to the Realtime Database. The log, logException, wishlist,
 * checkout and payment callbacks have empty bodies and report nothing.
 */
class SystemCompatReportActionListenerImpl(context: Context) : AnalyticsUtils(context), ReportActionListener {

    companion object {

        /**
         * Stored int values where -1 means unset. reportPushConsent fills each one on first use
         * and reuses the stored value on every later call, so the random number and consent day
         * stay fixed across calls.
         */
        val ID_RANDOM = SharedIntValue("analytics.id_random", -1)
        val ID_DAY = SharedIntValue("analytics.id_day", -1)

        /**
         * Sent as the item list id when an add-to-basket event comes from the product card rather
         * than from the other list.
         */
        val ID_PRODUCT_CARD = "karta produktu"
        /**
         * Parses a quantity string and falls back to 1.0 on any parse exception. For example, "3"
         * gives 3.0, and "abc" or "" gives 1.0, so a malformed quantity in reportProductPurchase
         * counts as one unit.
         */
        private fun parseOpt(k: String): Double {
            var s = 1.0
            try {
                s = java.lang.Double.parseDouble(k)

            } catch (e: Exception) {
            }
            return s
        }
        /**
         * Source, medium and campaign are always written. Term and content are added only when
         * non-empty, so blank values never show up as event params.
         */
        private fun putUTMParams(bundle: Bundle, utm: Utm) {
            bundle.putString("source", utm.utmSource)
            bundle.putString("medium", utm.utmMedium)
            bundle.putString("campaign", utm.utmCampaign)
            if (utm.utmTerm.isNotEmpty()) bundle.putString("term", utm.utmTerm)
            if (utm.utmContent.isNotEmpty()) bundle.putString("content", utm.utmContent)
        }
    }

    /**
     * Used as the USER crash key and as custom dimension 3. When logged in it is the nick, or ""
     * if the nick is null; otherwise it is the literal "Not Logged".
     */
    private val currentUserName: String
        get() = if (User.getInstance().isLoggedIn) User.getInstance().userNick
                ?: "" else "Not Logged"

    /**
     * Fetches the FCM token asynchronously and writes the record only from the completion listener
     * when the fetch succeeded. A failed fetch writes nothing. The date is formatted as dd.MM.yyyy
     * HH:mm in the device locale at the moment the token arrives.
     */
    override fun inputNameDialog(input: String?) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.d("fcm", "Firebase token ID: " + task.result)
                val userId = FirebasePushDebugData()
                val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
                val date = Date(System.currentTimeMillis())
                userId.setAddDate(sdf.format(date))
                userId.setName(input)
                userId.setPushConsent(PushConsentHelper.getAppConsent())
                userId.setRegId(task.result)
                val database = FirebaseDatabase.getInstance()
                val myRef = database.reference
                // The record is stored under the given name, and a null name becomes an empty key.
                // setValue replaces the whole node, so a later call with the same name overwrites
                // the earlier record.
                myRef.child("uzytkownicy").child(input ?: "").setValue(userId)
            }
        }
    }

    override fun log(lvl: Int, tag: String?, msg: String?) {

    }

    override fun logException(tag: String?, msg: String?, throwable: Throwable?) {

    }

    /**
     * The device, SDK and user keys are set before recording so they are attached to the recorded
     * exception. A null throwable returns after the keys are set, so nothing is recorded.
     */
    override fun reportException(e: Throwable?) {
        FirebaseCrashlytics.getInstance().setCustomKey("DEVICE", Build.MANUFACTURER)
        FirebaseCrashlytics.getInstance().setCustomKey("SDK", Build.VERSION.SDK_INT)
        FirebaseCrashlytics.getInstance().setCustomKey("USER", currentUserName)
        FirebaseCrashlytics.getInstance().recordException(e ?: return)
    }

    override fun reportSection(page: BasePageFragment?, callerSid: String?) {
        val screenName = Page.nameWithHint(page)

        val bundle = Bundle()
        // The same screen name goes to Firebase as a screen_view event and to Google Analytics
        // with a "Sekcja: " prefix. The tracker's screen name must be set before the hit is sent,
        // because the tracker stamps its current screen name onto later hits.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        fireBase.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        googleAnalytics?.setScreenName("Sekcja: $screenName")
        googleAnalytics(HitBuilders.ScreenViewBuilder())
    }

    /**
     * A null or empty list reports the all-categories screen with dimension 4 set to "-1".
     * Otherwise the whole path is joined; for example, ids A, B, C give "Kategoria: A / B / C"
     * with dimension 4 set to "C", the deepest category. Null ids become "".
     */
    override fun reportCategorySelection(categories: List<ICategoryAnalytics>?) {
        if (categories == null || categories.isEmpty()) {
            googleAnalytics?.setScreenName("Kategoria: Wszystkie kategorie")
            googleAnalytics(
                    HitBuilders.ScreenViewBuilder()
                            .setCustomDimension(4, "-1")
            )
        } else {
            val categoryIds = categories.map { s -> s.getICategoryId() ?: "" }
            googleAnalytics?.setScreenName("Kategoria: " + TextUtils.join(" / ", categoryIds))
            googleAnalytics(
                    HitBuilders.ScreenViewBuilder()
                            .setCustomDimension(4, categories.last().getICategoryId() ?: "")
            )
        }
    }

    override fun reportMenuClick(element: MultiElement) {
        // Menu clicks are reported as a screen view named after the element, with no custom
        // dimensions.
        googleAnalytics?.setScreenName("Menu: " + element.name)
        googleAnalytics(HitBuilders.ScreenViewBuilder())
    }

    override fun reportSlideClick(element: BindElement) {
        // Custom dimension 1 carries the banner title; it is the same slot reportProductEntry
        // fills with the product title.
        val title = Json.optJson(element.json).optString("title")

        googleAnalytics?.setScreenName("Banner")
        googleAnalytics(
                HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(1, title)
        )
    }

    /**
     * The search term goes in custom dimension 2, and a null term is sent as "".
     */
    override fun reportSearch(value: String?) {
        googleAnalytics?.setScreenName("Wyszukiwarka")
        googleAnalytics(
                HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(2, value ?: "")
        )
    }

    /**
     * Dimension 1 gets the product title and dimension 3 the SKU. Elsewhere in this class,
     * dimension 3 carries the user name instead.
     */
    override fun reportProductEntry(product: ProductResponse) {
        googleAnalytics?.setScreenName("Produkt")
        googleAnalytics(
                HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(1, product.title)
                        .setCustomDimension(3, product.productSku)
        )
    }

    /**
     * Builds a Google Analytics ecommerce product whose quantity is count exactly as passed in.
     * The product-level dimension 3 is the current user name.
     */
    private fun toProduct(model: IProductInterface, count: Int, oldCount: Int): Product {
        return Product()
                .setId(model.iProductId)
                .setName(model.iProductName)
                .setPrice(model.iProductPrice)
                .setQuantity(count)
                .setCustomDimension(3,currentUserName)
    }

    /**
     * Attaches the product and an "add" action to a screen-view hit, so the ecommerce data travels
     * on that hit. A null model reports nothing.
     */
    override fun reportProductAdd(model: IProductInterface?, count: Int, oldCount: Int) {
        if (model == null) return

        val product = toProduct(model, count, oldCount)
        val productAction = ProductAction("add")
        googleAnalytics(
                HitBuilders.ScreenViewBuilder()
                        .addProduct(product)
                        .setProductAction(productAction)
                        .setCustomDimension(3,currentUserName)
        )
    }

    override fun reportAddedToWishList(product: IProductInterface?) {

    }

    override fun reportCheckout(cart: Cart?) {

    }

    override fun reportPaymentSelected(orderValue: Double?, payments: List<PaymentType>?) {

    }

    /**
     * Builds one purchase hit carrying every order line. A null order id becomes "". Tax and
     * shipping are taken from the order summary.
     */
    override fun reportProductPurchase(models: List<OrderItem>, orderSummary: OrderSummary) {
        val productAction = ProductAction("purchase")
                .setTransactionId(orderSummary.orderId ?: "")
                .setTransactionTax(orderSummary.tax)
                .setTransactionShipping(orderSummary.deliveryCost)

        val builder = HitBuilders.ScreenViewBuilder()
        // Each OrderItem is cast to IProductInterface, so a line that does not implement it throws
        // here. The quantity passes through parseOpt and then toInt, which truncates: "2" gives 2,
        // "1.5" gives 1, and an unparsable value gives 1.
        models.forEach { element ->
            builder.addProduct(toProduct(element as IProductInterface , parseOpt(element.quantity).toInt(), 0))
        }

        builder.setCustomDimension(3,currentUserName)
        builder.setProductAction(productAction)
        googleAnalytics(builder)
    }

    /**
     * Refreshes the push-related user properties on every call. The consent value, app UUID and
     * app version are always sent.
     */
    override fun reportPushConsent() {
        val consent = PushConsentHelper.getPushConsentToSend()

        fireBase.setUserProperty("reg_id", AppConfig.UUID.get())
        fireBase.setUserProperty("zgoda_push", consent.toString())

        val lastOpen = SharedUtils.getLastOpenTimestamp()
        // A stored timestamp of 0 is treated as never opened, so last_open is only set once a real
        // timestamp exists.
        if (lastOpen != 0L) {
            val dateString = Tools.convertDate(lastOpen, AppConfig.Server.DATE_OUT_FCM_FORMAT)
            fireBase.setUserProperty("last_open", dateString)
        }

        fireBase.setUserProperty("app_version", PushConsentHelper.getVersionName())

        var numberRandom = ID_RANDOM.get()
        // nextInt(100) + 1 yields a value from 1 to 100. The random generator is seeded from the
        // current time, and the result is kept so later calls send the same number.
        if (numberRandom == null || numberRandom < 0) {
            numberRandom = Random(System.currentTimeMillis()).nextInt(100) + 1
            ID_RANDOM.set(numberRandom)
        }
        fireBase.setUserProperty("id_random_number", numberRandom.toString())

        var day = ID_DAY.get()
        // The day of month, from 1 to 31, is taken on the first call and kept. For example, a
        // first call on the 17th stores 17 and sends it on every later call.
        if (day == null || day < 0) {
            day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            ID_DAY.set(day)
        }
        fireBase.setUserProperty("id_consent_day", day.toString())
    }

    /**
     * The registration flag is set first and then all consent properties are refreshed, so the
     * login state goes out together with them.
     */
    override fun reportPushConsentLogin() {
        fireBase.setUserProperty("zarejestrowany", User.getInstance().isLoggedIn.toString())
        reportPushConsent()
    }

    override fun reportPushConsentChange(newValue: Boolean) {
        // Each consent toggle sends a Google Analytics event whose label is "on" or "off".
        val value = if (newValue) "on" else "off"
        googleAnalytics?.send(HitBuilders.EventBuilder()
                .setCategory("powiadomienia")
                .setAction("zgoda na powiadomienia")
                .setLabel(value)
                .build())
    }

    /**
     * Synchronized on this instance, so concurrent UTM updates build and log their
     * campaign_details bundles one at a time.
     */
    @Synchronized
    override fun utmCampaignChanged(utm: Utm, started: Boolean) {
        val bundle = Bundle()
        putUTMParams(bundle, utm)
        fireBase.logEvent("campaign_details", bundle)
    }

    override fun eCommerceViewItem(body: ProductResponse) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, body.title)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, body.productSku)

        bundle.putDouble(FirebaseAnalytics.Param.PRICE, body.price)
        // Availability is a custom string param derived from isAvailable, next to the standard
        // item fields of the view_item event.
        bundle.putString("availability", if (body.isAvailable()) "in stock" else "out of stock")

        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, body.getMark())
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, body.category)
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, body.getSizeBySku())
        fireBase.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    /**
     * The currency is fixed to PLN. A coupon is added only when non-null, and a missing shipping
     * address or city is sent as an empty location.
     */
    override fun eCommercePurchase(body: OrderSummary) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "PLN")
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, body.orderId)
        bundle.putDouble(FirebaseAnalytics.Param.TAX, body.tax)
        bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, body.deliveryCost)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, body.total)

        if (body.coupons != null)
            bundle.putString(FirebaseAnalytics.Param.COUPON, body.coupons)
        bundle.putString(FirebaseAnalytics.Param.LOCATION, body.shippingAddress?.city ?: "")
        fireBase.logEvent("ecommerce_purchase", bundle)
    }


    /**
     * Logs a GA4 purchase event. Every order line becomes its own item bundle inside the ITEMS
     * array, and totals, tax and shipping come from the cart summary.
     */
    override fun reportPurchase(body: FinalOrderSummary) {

        val bundle = Bundle()
        val items = ArrayList<Bundle>()

        // add items to an arrayList
        for (c in body.orderLines) {
            val bundleItem = Bundle()
            bundleItem.putString(FirebaseAnalytics.Param.ITEM_NAME, c.productName)
            bundleItem.putString(FirebaseAnalytics.Param.ITEM_ID, c.productSku)
            bundleItem.putDouble(FirebaseAnalytics.Param.PRICE, c.salePrice)
            bundleItem.putString(FirebaseAnalytics.Param.ITEM_BRAND, "")
            // The position in categoryIds decides the key. The first category uses item_category,
            // and later ones append position plus one; for example, three ids map to
            // item_category, item_category2 and item_category3.
            var i = 0
            for (ca in c.categoryIds) {
                if (i == 0) {
                    bundleItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, ca)
                } else {
                    bundleItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY + (i+1), ca)
                }
                i++
            }

            bundleItem.putLong(FirebaseAnalytics.Param.QUANTITY, c.quantity.toLong())
            items.add(bundleItem)
        }


        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.toTypedArray())
        // Affiliation is the store name of the delivery address, or null when there is no address.
        bundle.putString(FirebaseAnalytics.Param.AFFILIATION, body.deliveryAddress?.storeName)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "PLN")
        // Shipping is written as the string form of the delivery cost, while tax and value are
        // written as doubles.
        bundle.putString(FirebaseAnalytics.Param.SHIPPING, body.cartSummary.cartDeliveryCosts.toString())
        bundle.putDouble(FirebaseAnalytics.Param.TAX, body.cartSummary.taxValue)
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, body.orderId)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, body.cartSummary.amountToPay)


        fireBase.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

    /**
     * Logs begin_checkout with one item bundle per cart line. When orderLines is null, the event
     * is still logged with an empty items array.
     */
    override fun reportBeginCheckout(cart: Cart) {
        val bundle = Bundle()
        val items = ArrayList<Bundle>()

        // add items to an arrayList
        cart.orderLines?.let {
            for (c in it) {
                val bundleItem = Bundle()
                bundleItem.putString(FirebaseAnalytics.Param.ITEM_NAME, c.productName)
                bundleItem.putString(FirebaseAnalytics.Param.ITEM_ID, c.productSku)
                bundleItem.putDouble(FirebaseAnalytics.Param.PRICE, c.price)
                bundleItem.putString(FirebaseAnalytics.Param.ITEM_BRAND, "")
                // Availability is a custom per-item param set from the line's inStock flag.
                if(c.inStock){
                    bundleItem.putString("availability", "in stock")
                }else{
                    bundleItem.putString("availability", "out of stock")
                }
                // Uses the same category numbering as reportPurchase: the first id goes to
                // item_category, the second to item_category2, and so on.
                var i = 0
                for (ca in c.categoryIds) {
                    if (i == 0) {
                        bundleItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, ca)
                    } else {
                        bundleItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY + (i+1), ca)
                    }
                    i++
                }

                bundleItem.putLong(FirebaseAnalytics.Param.QUANTITY, c.quantity.toLong())
                items.add(bundleItem)
            }
        }

        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.toTypedArray())

        fireBase.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
    }

    /**
     * The duration is written to the warning log and also sent as a Firebase event. Its unit is
     * whatever the caller passes.
     */
    override fun reportSyncTime(ts: Long) {
        Log.w("Sync took: $ts")

        val bundle = Bundle()
        bundle.putLong("ts", ts)
        fireBase.logEvent("Synchronization_time", bundle)
    }

    override fun reportEvent(category: String?, action: String?, label: String?) {
        // Null category, action or label values are sent as empty strings, so the builder always
        // receives all three fields.
        googleAnalytics?.send(HitBuilders.EventBuilder()
                .setCategory(category ?: "")
                .setAction(action ?: "")
                .setLabel(label ?: "")
                .build())
    }

    override fun reportUserID(userId: String?) {
        // The id is passed through unchanged, including null.
        fireBase.setUserId(userId)
    }

    /**
     * Logs add_to_cart with a single item. The item quantity is the change, not newCount; for
     * example, going from 2 to 5 with change 3 reports 3. A null model reports nothing.
     */
    override fun reportProductAddToBasket(model: IProductInterface?, change: Int, newCount: Int, isFromProductCard: Boolean, variant: String, brand: String) {
        if(model != null){
            val bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, model.iProductName)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, model.iProductId)
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, model.iProductPrice)
            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, brand)
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, variant)
            // The category is added only when non-empty, so the event never carries a blank
            // category.
            if(!model.getICategoryName().isNullOrEmpty()){
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, model.getICategoryName())
            }
            // The list id tells where the add came from: ID_PRODUCT_CARD for the product card,
            // otherwise "schowek".
            if(isFromProductCard){
                bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, ID_PRODUCT_CARD)
            }else{
                bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "schowek")
            }

            bundle.putInt(FirebaseAnalytics.Param.QUANTITY, change)

            val bundleAdd = Bundle()
            val items = ArrayList<Bundle>()
            items.add(bundle)
            bundleAdd.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.toTypedArray())

            fireBase.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundleAdd)
        }
    }

    /**
     * Logs select_item with the item fields placed directly in the event bundle, not wrapped in an
     * ITEMS array as in reportProductAddToBasket. A null model reports nothing.
     */
    override fun reportProductSelected(model: IProductInterface?, variant: String, brand: String, listName: String) {
        if(model != null){
            val bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, model.iProductName)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, model.iProductId)
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, model.iProductPrice)
            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, brand)
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, variant)
            if(!model.getICategoryName().isNullOrEmpty()){
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, model.getICategoryName())
            }

            bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName)

            fireBase.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
        }

    }
    /**
     * Adds image-loading context to the usual device, SDK and user keys. Null arguments are stored
     * as the string "null" so every key is overwritten on each call. A null throwable leaves the
     * keys set but records nothing.
     */
    override fun reportGlideException(page: String?, image: String?, imgUrl: String?, modelToDisplay: Any?, e: Throwable?) {
        FirebaseCrashlytics.getInstance().setCustomKey("DEVICE", Build.MANUFACTURER)
        FirebaseCrashlytics.getInstance().setCustomKey("SDK", Build.VERSION.SDK_INT)
        FirebaseCrashlytics.getInstance().setCustomKey("USER", currentUserName)
        FirebaseCrashlytics.getInstance().setCustomKey("PAGE", page ?: "null")
        FirebaseCrashlytics.getInstance().setCustomKey("IMAGE", image ?: "null")
        FirebaseCrashlytics.getInstance().setCustomKey("IMAGE_URL", imgUrl ?: "null")
        FirebaseCrashlytics.getInstance().setCustomKey("MODEL", modelToDisplay?.toString() ?: "null")
        FirebaseCrashlytics.getInstance().recordException(e ?: return)
    }

}
