/*
 * Manages the shopping basket screen: it loads the cart from the repository, turns its order lines
 * into a display list of promotion headers and product rows, and publishes the result through
 * LiveData. Every user action (coupon, voucher, card, quantity, delete, wish list) calls the
 * repository first and, only when the response is successful, reloads the whole cart and publishes
 * it again. A cart load also updates the product count and the availability state. The last loaded
 * cart is kept in a field and read by hasUnavailableProducts. The basket size limit comes from the
 * CMS configuration and is used to build quantity-picker requests.
 */
package com.mivivik.library.Pages.BasketPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.DataSources.CmsConfigurationRepository
import com.mivivik.library.Modules.MiviVikProduct.model.IProductInterface
import com.mivivik.library.Pages.BasketPage.adapter.BasketCouponsRecyclerAdapter
import com.mivivik.library.Pages.BasketPage.adapter.BasketProductsRecyclerAdapter
import com.mivivik.library.Pages.BasketPage.adapter.BasketVouchersRecyclerAdapter
import com.mivivik.library.Pages.BasketPage.models.Cart
import com.mivivik.library.Pages.BasketPage.models.CartSummary
import com.mivivik.library.Pages.BasketPage.models.Coupon
import com.mivivik.library.Pages.BasketPage.models.OrderLine
import com.mivivik.library.Pages.BasketPage.models.ProductAvailabilityMessage
import com.mivivik.library.Pages.BasketPage.models.Voucher
import com.mivivik.library.R
import com.mivivik.library.Rest.CartHelper
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.hadilq.liveevent.LiveEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date

import retrofit2.HttpException

/**
 * Implements the three adapter interactors, so row callbacks from the product, coupon and voucher
 * lists arrive here. Every subscription is registered with addToDisposables.
 */
class BasketViewModel(private val repository: BasketRepository) : BaseViewModel(),
        BasketProductsRecyclerAdapter.Interactor, BasketCouponsRecyclerAdapter.Interactor,
        BasketVouchersRecyclerAdapter.Interactor {

    /**
     * One-shot events, delivered through LiveEvent so that an observer sees each event only once.
     */
    sealed class Event {
        object ShowLoginPage : Event()
        /**
         * Carries either literal text or a string resource id; useDiscountCode uses only the
         * resource id.
         */
        data class Message(val message: String? = null, val messageResId: Int? = null) : Event()
        /**
         * The default applies only when the argument is omitted. Every call site here passes
         * e.message, so a throwable with no message produces an Error whose message is null.
         */
        data class Error(@Suppress("ConstructorParameterNaming") val message: String? = RestHelper.defaultMessage) : Event()
    }

    /**
     * Snapshot published to data. The products list mixes PromotionHeader and Product items in
     * display order: promoted groups come first, then the unpromoted lines.
     */
    data class CartView(
            val products: List<Any>,
            val cartSummary: CartSummary?,
            val cards: Cards,
            val vouchers: Vouchers,
            val coupons: List<Coupon>
    ) {
        @Suppress("MemberVisibilityCanBePrivate")
        data class Cards(val cards: List<String> = emptyList()) {
            var selectedCard: String? = null
            var mainCard: String? = null
        }

        /**
         * As with Cards, the selection fields sit outside the constructor and are not part of
         * equality or copy.
         */
        data class Vouchers(val vouchers: List<Voucher>) {
            var selectedVoucher: Voucher? = null
            var selectedVoucherName: String? = null
        }
    }

    /**
     * Wraps an OrderLine for the adapter and delegates IProductInterface to it. isLastInPromotion
     * is true for the final row of its promotion group.
     */
    data class Product(
            val data: OrderLine,
            val isInPromotion: Boolean,
            val isLastInPromotion: Boolean
    ) : IProductInterface {
        override fun getICategoryId(): String {
            return data.getICategoryId()
        }

        override fun getICategoryName(): String? {
            return data.getICategoryName()
        }

        override fun getIProductId(): String {
            return data.iProductId
        }

        override fun getIProductName(): String {
            return data.iProductName
        }

        override fun getIProductPrice(): Double {
            return data.iProductPrice
        }

        /**
         * Missing size or mark become empty strings, so they can be passed on to changeQuantity
         * and the reporter without null checks.
         */
        val size: String
            get() = data.size ?: ""
        val mark: String
            get() = data.mark ?: ""
        /**
         * Set only on the very last promoted row of the whole list, the one directly before the
         * unpromoted lines. Being declared in the body, it is not part of equality.
         */
        var isLastInAnyPromotion = false
    }

    data class PromotionHeader(val name: String)

    /**
     * Payload for the quantity picker. maxQuantity is the CMS basket limit, or
     * DEFAULT_MAX_PRODUCTS if that limit is absent.
     */
    data class PickQuantity(
            val product: IProductInterface,
            val currentQuantity: Int,
            val maxQuantity: Int,
            val size: String,
            val mark: String)

    /**
     * Assigned inside the load chain on the repository's thread before the view is built.
     * hasUnavailableProducts reads it.
     */
    var cart: Cart? = null
        private set

    val data = MutableLiveData<CartView>()
    val event = LiveEvent<Event>()
    val eventPickQuantity = LiveEvent<PickQuantity>()
    val productsCount = MutableLiveData<Int>()
    val progressVisible = MutableLiveData<Boolean>()
    /**
     * Starts at DEFAULT_MAX_PRODUCTS and is replaced once the CMS configuration arrives.
     */
    private val maxProduct = MutableLiveData(DEFAULT_MAX_PRODUCTS)
    /**
     * Stays null until the first cart is loaded.
     */
    val productsAvailabilityState = MutableLiveData<ProductsAvailabilityState?>(null)

    /**
     * Configuration errors are ignored, so the limit stays at its default. A null
     * maxBasketProducts also falls back to the default.
     */
    init {
        addToDisposables(CmsConfigurationRepository.getInstance().getConfiguration()
                .subscribeOn(Schedulers.io())
                .withProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { maxProduct.value = it.maxBasketProducts ?: DEFAULT_MAX_PRODUCTS },
                        {  }))
    }

    /**
     * Reloads the cart through repository.getCart(). Any failure is published as Event.Error.
     */
    fun refresh() {
        addToDisposables(
                loadCart()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data.value = it }, { e -> event.value = Event.Error(e.message) })
        )
    }

    /**
     * Same as refresh but uses getCartV3. selectCard also follows up with this variant.
     */
    fun refreshV3() {
        addToDisposables(
                loadCartV3()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data.value = it }, { e -> event.value = Event.Error(e.message) })
        )
    }

    /**
     * Side effects happen before the view is built: the cart field and the availability state. The
     * count is set after observeOn(main) because MutableLiveData.setValue must run on the main
     * thread. A cart with null orderLines counts as 0.
     */
    private fun loadCart(): Observable<CartView> {
        return repository.getCart().flatMap { cart ->
            this.cart = cart
            setProductAvailabilityState(cart)
            prepareCart(cart)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { productsCount.value = cart.orderLines?.size ?: 0 }
        }.withProgress()
    }

    /**
     * Identical to loadCart except for the repository call.
     */
    private fun loadCartV3(): Observable<CartView> {
        return repository.getCartV3().flatMap { cart ->
            this.cart = cart
            setProductAvailabilityState(cart)
            prepareCart(cart)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { productsCount.value = cart.orderLines?.size ?: 0 }
        }.withProgress()
    }

    /**
     * Splits the lines into promoted and unpromoted, groups the promoted ones, and emits a header
     * followed by its rows for each group. Example: A (promo X, bundle 2), B (no promo), C (promo
     * Y, bundle 1) gives [Header Y, C, Header X, A, B], with A marked isLastInAnyPromotion.
     */
    private fun prepareCart(cart: Cart): Observable<CartView> {
        return Observable.fromCallable {
            val products = arrayListOf<Any>()
            val productsInPromotions = arrayListOf<OrderLine>()
            val productsNotInPromotions = arrayListOf<OrderLine>()
            var productLine: OrderLine?
            val cartOrderLines = cart.orderLines
            // When orderLines is null, both lists stay empty and the view holds only the summary,
            // cards, vouchers and coupons.
            if (cartOrderLines != null) {
                var i = 0
                val size = cartOrderLines.size
                while (i < size) {
                    productLine = cartOrderLines[i]
                    if (getPromotionName(productLine) == null) {
                        productsNotInPromotions.add(productLine)
                    } else {
                        productsInPromotions.add(productLine)
                    }
                    i++
                }
            }

            // Group promoted lines by promotion, then order the groups by bundle id, title and description
            val promotions = productsInPromotions
                    .groupBy {
                        // Grouping uses the cart-promotion title and description. A line whose
                        // name comes from a catalog promotion with no cart details is therefore
                        // grouped under empty strings for its bundle id.
                        PromotionKey.create(
                                it.auxiliaryBundleIdentifier,
                                it.cartPromotionDetails?.cartPromotionTitle,
                                it.cartPromotionDetails?.cartPromotionDescription
                        )
                    }
                    .toSortedMap(
                            compareBy<PromotionKey> { it.auxiliaryBundleIdentifier }
                                    .thenBy { it.promotionTitle }
                                    .thenBy { it.promotionDescription })

            // Groups are handled in sorted-key order: bundle id ascending, then title, then
            // description. After this, the last row added is marked isLastInAnyPromotion.
            products.addAll(promotions
                    .flatMap {
                        val group = it.value
                        // Every grouped line already has a promotion name, so the filter keeps all
                        // of them and the indices line up with group.size. Rows are ordered
                        // oldest-added first, and the last index gets isLastInPromotion.
                        group.filter { line -> getPromotionName(line) != null }
                                .sortedBy { line -> getOrder(line) }
                                .mapIndexed { index, line -> Product(line, true, index == group.size - 1) }
                                .run {
                                    if (isEmpty()) {
                                        emptyList()
                                    } else {
                                        mutableListOf<Any>().apply {
                                            // The header text is taken from the group's first line
                                            // in cart order, before sorting. Catalog titles take
                                            // priority over cart titles.
                                            add(PromotionHeader(getPromotionName(group.first()) ?: ""))
                                            addAll(this@run)
                                        }
                                    }
                                }
                    })

            (products.lastOrNull() as? Product)?.isLastInAnyPromotion = true

            // Unpromoted rows are appended in add-time order. sortedBy is stable, so lines whose
            // date cannot be parsed (order 0) come first and keep their cart order.
            products.addAll(
                    productsNotInPromotions
                            .map { line -> Product(line, false, false) }
                            .sortedBy { item -> getOrder(item.data) }
            )
            // Null coupons become an empty list so the adapter always gets a list.
            CartView(products, cart.cartSummary, prepareCards(cart), prepareVouchers(cart), cart.coupons ?: emptyList())
        }.subscribeOn(Schedulers.computation())
    }

    /**
     * A non-null catalog title wins over the cart title even when it is blank, and the takeIf then
     * turns a blank result into null. Null means the line is treated as unpromoted.
     */
    private fun getPromotionName(line: OrderLine) =
            (line.catalogPromotionDetails?.catalogPromotionTitle ?: line.cartPromotionDetails?.cartPromotionTitle)
                    ?.takeIf { !it.isNullOrBlank() }


    /**
     * Parses the date with the legacy Date(String) constructor. Anything it rejects is caught by
     * runCatching and yields 0, which sorts that line before all dated lines.
     */
    fun getOrder(line: OrderLine): Long {
        val dateStr = line.initialAddDateTime
        return runCatching { Date(dateStr) }.getOrNull()?.time ?: 0
    }

    /**
     * The main card is the selected card if there is one, otherwise the first primary card. Both
     * stay null when the cart has no cards.
     */
    private fun prepareCards(cart: Cart): CartView.Cards =
            CartView.Cards(cart.cards?.map { it.cardNumber } ?: emptyList()).also {
                it.selectedCard = cart.cards?.firstOrNull { it.selected }?.cardNumber
                it.mainCard = it.selectedCard ?: cart.cards?.firstOrNull { it.isPrimary }?.cardNumber
            }

    /**
     * Vouchers are sorted with Voucher.comparator before the first selected one is picked. The
     * display name comes from the cart-level voucher promotion, not from the voucher itself.
     */
    private fun prepareVouchers(cart: Cart): CartView.Vouchers =
            (cart.vouchers?.sortedWith(Voucher.comparator) ?: emptyList()).let { vouchers ->
                CartView.Vouchers(vouchers).also {
                    it.selectedVoucher = vouchers.firstOrNull { it.selected }
                    it.selectedVoucherName = cart.voucherPromotionDetails?.title
                }
            }

    /**
     * A null or all-whitespace code returns without any request. On success, the confirmation
     * message is emitted before the new data is published.
     */
    fun useDiscountCode(code: String?) {
        val trimmedCode = code?.trim()?.takeIf { it.isNotBlank() } ?: return
        repository.useDiscountCode(trimmedCode)
                .subscribeOn(Schedulers.io())
                .flatMap(this::refresh)
                .withProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    event.value = Event.Message(null, R.string.message_coupon_added)
                    data.value = it
                }, { e -> event.value = Event.Error(e.message) })
                .apply(::addToDisposables)
    }

    /**
     * The response goes to the private refresh(response), which reloads the cart only on success.
     * Otherwise it fails the chain with the server's error text.
     */
    override fun onDeleteCoupon(couponId: Int) {
        repository.deleteCoupon(couponId)
                .subscribeOn(Schedulers.io())
                .flatMap(this::refresh)
                .withProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data.value = it }, { e -> event.value = Event.Error(e.message) })
                .apply(::addToDisposables)
    }

    /**
     * The current selection state is inverted before sending, so a click toggles the voucher.
     */
    override fun onVoucherClick(id: Int, selected: Boolean) {
        repository.selectVoucher(id, !selected)
                .subscribeOn(Schedulers.io())
                .flatMap(this::refresh)
                .withProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data.value = it }, { e -> event.value = Event.Error(e.message) })
                .apply(::addToDisposables)
    }

    /**
     * A null card number is ignored, and any other value follows the selectCard path.
     */
    fun addNewSmykCard(cardNumber: String?) {
        if (cardNumber == null) return
        selectCard(cardNumber)
    }

    /**
     * Reloads through refreshV3, so the card change is followed by a getCartV3 load.
     */
    fun selectCard(cardNumber: String) {
        repository.selectOrAddCard(cardNumber)
                .subscribeOn(Schedulers.io())
                .flatMap(this::refreshV3)
                .withProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data.value = it }, { e -> event.value = Event.Error(e.message) })
                .apply(::addToDisposables)
    }

    /**
     * After the reload, CartHelper.refreshProductCount() is also called so that counts outside
     * this screen update.
     */
    override fun deleteProduct(productSku: String, currentQuantity: Int) {
        repository.removeProduct(productSku, currentQuantity)
                .subscribeOn(Schedulers.io())
                .flatMap(this::refresh)
                .withProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data.value = it; CartHelper.refreshProductCount() }, { e -> event.value = Event.Error(e.message) })
                .apply(::addToDisposables)
    }

    /**
     * Guests get a ShowLoginPage event and no request is made. The reporter is called only after a
     * successful move and reload.
     */
    override fun moveToWishList(product: IProductInterface) {
        if (!User.getInstance().isLoggedIn) {
            event.value = Event.ShowLoginPage
            return
        }
        val productId = product.iProductId
        repository.moveProductToWishList(productId)
                .subscribeOn(Schedulers.io())
                .flatMap(this::refresh)
                .withProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    data.value = it
                    CartHelper.refreshProductCount()
                    Tools.reporter.reportAddedToWishList(product)
                }, { e -> event.value = Event.Error(e.message) })
                .apply(::addToDisposables)
    }

    /**
     * Makes no request: it only asks the view to show the picker. The view is expected to call
     * acceptNewQuantity with the chosen value.
     */
    override fun changeQuantity(product: IProductInterface, currentQuantity: Int, size: String, mark: String) {
        eventPickQuantity.value = PickQuantity(product, currentQuantity, maxProduct.value ?: DEFAULT_MAX_PRODUCTS, size, mark)
    }

    /**
     * On failure, an HttpException with an error body is shown through
     * RestHelper.prepareErrorToShow. Every other error falls back to the throwable's message.
     */
    fun acceptNewQuantity(newQuantity: Int, oldQuantity: Int, product: IProductInterface, size: String, mark: String) {
        repository.changeProductQuantity(newQuantity, oldQuantity, product)
                .subscribeOn(Schedulers.io())
                .flatMap(this::refresh)
                .withProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    data.value = it
                    CartHelper.refreshProductCount()
                    Tools.reporter.reportProductAddToBasket(product, newQuantity, -1, true, size, mark)
                }, { e ->
                    event.value = Event.Error((e as? HttpException)?.response()?.errorBody()?.let { RestHelper.prepareErrorToShow(it) }
                            ?: e.message)
                })
                .apply(::addToDisposables)
    }

    /**
     * Returns false when no cart has been loaded yet or the cart has no lines.
     */
    fun hasUnavailableProducts(): Boolean {
        return cart?.orderLines?.any { !it.isAvailable() } ?: false
    }

    /**
     * Uses postValue, so it can run on the io thread where subscription happens. doOnTerminate
     * already covers both completion and error, so the extra hooks only post false again. Chains
     * nest it (an outer action around loadCart), so the flag can drop to false briefly while the
     * outer chain finishes.
     */
    private fun <T> Observable<T>.withProgress(): Observable<T> {
        return this
                .doOnSubscribe { progressVisible.postValue(true) }
                .doOnTerminate { progressVisible.postValue(false) }
                .doOnError { progressVisible.postValue(false) }
                .doOnComplete { progressVisible.postValue(false) }
    }

    /**
     * Overload used by the action chains. Any non-2xx response becomes an error carrying the
     * server's message, and the cart is reloaded only after success.
     */
    private fun refresh(response: retrofit2.Response<*>): Observable<CartView> {
        return if (response.isSuccessful)
            loadCart()
        else
            Observable.error(Throwable(RestHelper.prepareErrorToShow(response)))
    }

    /**
     * Same rule as refresh(response), but the reload uses getCartV3.
     */
    private fun refreshV3(response: retrofit2.Response<*>): Observable<CartView> {
        return if (response.isSuccessful)
            loadCartV3()
        else
            Observable.error(Throwable(RestHelper.prepareErrorToShow(response)))
    }

    /**
     * No messages means ALL_AVAILABLE. Both known messages together map to the combined state,
     * checked first so it wins over either single case. Messages that match neither case give
     * null. Uses postValue because this runs inside the load chain off the main thread.
     */
    private fun setProductAvailabilityState(cart: Cart) {
        productsAvailabilityState.postValue(
                (if (!cart.messages.isNullOrEmpty()) {
                    when {
                        cart.messages.containsAll(listOf(ProductAvailabilityMessage.PRODUCT_OUT_OF_WAREHOUSE, ProductAvailabilityMessage.LESS_PRODUCT_IN_WAREHOUSE)) ->
                            ProductsAvailabilityState.SOME_PRODUCTS_OUT_AND_LESS_IN_QUANTITY
                        cart.messages.contains(ProductAvailabilityMessage.PRODUCT_OUT_OF_WAREHOUSE) ->
                            ProductsAvailabilityState.SOME_PRODUCTS_OUT_OF_WAREHOUSE
                        cart.messages.contains(ProductAvailabilityMessage.LESS_PRODUCT_IN_WAREHOUSE) ->
                            ProductsAvailabilityState.SOME_PRODUCTS_ARE_IN_LESS_QUANTITY_THAN_REQUIRE
                        else -> null
                    }
                } else ProductsAvailabilityState.ALL_AVAILABLE)
        )
    }

    /**
     * Builds a fresh repository from two Rest services on each create call. The requested
     * modelClass is not checked before the cast.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BasketViewModel(BasketRepository(Rest.getServiceRest2(), Rest.getServiceRest3())) as T
        }
    }

    /**
     * Groups promoted lines by bundle id, title and description. Equality compares the three
     * fields; hashCode goes through the concatenated key, which is equal whenever the fields are,
     * so they always agree; the sorted map later orders entries with
     * its own comparator over the three fields.
     */
    private data class PromotionKey private constructor(
            val auxiliaryBundleIdentifier: Int,
            val promotionTitle: String,
            val promotionDescription: String
    ) {
        /**
         * Plain concatenation can collide: (1, "AB", "") and (1, "A", "B") both give "1AB". Such
         * keys share a hash, while equals still separates them.
         */
        val key: String =
                auxiliaryBundleIdentifier.toString() + promotionTitle + promotionDescription

        override fun toString(): String = key

        override fun equals(other: Any?): Boolean =
                other is PromotionKey &&
                        other.auxiliaryBundleIdentifier == auxiliaryBundleIdentifier &&
                        other.promotionTitle == promotionTitle &&
                        other.promotionDescription == promotionDescription

        override fun hashCode(): Int = key.hashCode()

        companion object {
            // Null title or description becomes an empty string, so a missing value groups
            // together with an explicitly empty one.
            fun create(
                    auxiliaryBundleIdentifier: Int,
                    promotionTitle: String?,
                    promotionDescription: String?
            ): PromotionKey {
                return PromotionKey(
                        auxiliaryBundleIdentifier,
                        promotionTitle ?: "",
                        promotionDescription ?: ""
                )
            }
        }
    }

    companion object {
        /**
         * Used both as the initial limit and as the fallback when the CMS omits maxBasketProducts.
         */
        const val DEFAULT_MAX_PRODUCTS = 20
    }
}
