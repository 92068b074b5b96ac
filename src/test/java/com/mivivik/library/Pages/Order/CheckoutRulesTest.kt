/*
 * Checks checkout rules under Robolectric, mostly by letting a recording proxy play the
 * controller's callbacks and views and comparing the calls that OrderAddressController makes with
 * an expected list. Other tests save Google Pay tokens through the Room database, map a PayU
 * payment-methods answer, click a pickup-point row and recreate a host activity to check that map
 * dialogs and a delivery-points map fragment come back with their state. The call log is an
 * instance field, and JUnit builds a fresh instance for each test, so each test starts with an
 * empty log.
 */
package com.mivivik.library.Pages.Order

import android.os.Bundle
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import com.google.gson.Gson
import com.mivivik.library.Custom.view.FloatingLabelEditText
import com.mivivik.library.R
import com.mivivik.library.DataSources.sources.SmykRoomDatabase
import com.mivivik.library.Pages.Order.delivery.inpost.InpostMapDialog
import com.mivivik.library.Pages.Order.delivery.orlen.OrlenMapDialog
import com.mivivik.library.Pages.Order.model.Address
import com.mivivik.library.Pages.Order.model.Coordinates
import com.mivivik.library.Pages.Order.model.Packstation
import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPoint
import com.mivivik.library.Pages.Order.payu.GooglePayPayment
import com.mivivik.library.Pages.Order.payu.model.rest.PaymentMethodsResponse
import com.mivivik.library.Pages.Order.payu.toPaymentMethod
import com.mivivik.library.Pages.Order.view.AddressesRecyclerAdapter
import com.mivivik.library.Pages.Order.view.OrderAddressController
import com.mivivik.library.Pages.Order.view.OrderAddressController.DeliveryAddressType
import com.mivivik.library.Pages.Order.view.OrderAddressView
import com.mivivik.library.systemcompat.location.SystemCompatLocationImpl
import com.mivivik.library.systemcompat.map.SystemCompatDeliveryPointsMapFragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CheckoutRulesTest {

    /**
     * Every proxy made in one test appends to this one list, so the order of entries is the order
     * of calls across the controller's callback and its view.
     */
    private val calls = mutableListOf<String>()

    /**
     * Builds a dynamic proxy for interface T that records each call as its name plus its arguments
     * in parentheses. Any Address argument is written as "address", so setAddressView(someAddress,
     * true) is recorded as "setAddressView(address,true)". A call without arguments has null args
     * and is recorded by its name alone.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        calls += m.name + (args?.joinToString(",", "(", ")") { if (it is Address) "address" else it.toString() } ?: "")
        // Boolean methods get false, because a null could not be unboxed to a primitive.
        // Observable methods get an empty Observable, so anything subscribing to it completes at
        // once. All other methods get null.
        if (m.returnType == Boolean::class.javaPrimitiveType) false else if (m.returnType == Observable::class.java) Observable.empty<Any>() else null
    } as T

    /**
     * The proxy's type is inferred from the constructor's last parameter, so the controller's
     * callback records into the same log.
     */
    private fun controller(current: Address?, addresses: List<Address>, type: DeliveryAddressType) =
        OrderAddressController(current, addresses, emptyList(), true, type, recorder())

    @Test
    fun selectedAddressIsShownAndAStoredParcelLockerIsChosenAgainByItsCode() {
        val locker = Address("PACKSTATION", id = 7, packstationCode = "WAW01")
        val controller = controller(locker, listOf(locker), DeliveryAddressType.PACKSTATION)
        controller.bindView(recorder())
        // After binding, re-submitting the stored locker selects it again by its packstationCode,
        // here WAW01.
        controller.submitAddressChange()
        assertEquals(listOf("setAddressView(address,true)", "selectPackstation(WAW01)"), calls)
    }

    @Test
    fun changingThePointTypesRepeatsTheNearestPointsSearch() {
        val controller = controller(null, emptyList(), DeliveryAddressType.POINT)
        // The first search records an empty filter list "[]". Changing the filter updates the
        // button and then repeats the search with the new list.
        controller.findNearestPickupPoint()
        controller.filterPickupPoints(listOf("ZABKA"))
        assertEquals(listOf("findNearestPickupPoints([])", "updateFilterButton", "findNearestPickupPoints([ZABKA])"), calls)
    }

    @Test
    fun withoutAnAddressTheCourierDeliveryOpensTheAddressForm() {
        // With no current address and an empty list, binding asks the view for its empty state,
        // passing the delivery type.
        controller(null, emptyList(), DeliveryAddressType.OWN_ADDRESS).bindView(recorder())
        assertEquals(listOf("setNoAddressView(true,OWN_ADDRESS)"), calls)
    }

    @Test
    fun theAddressFormTakesAStreetWithADigitAndRefusesAnEmptyCity() {
        // The view is built on a context wrapped in the app's theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppLibTheme)
        val view = OrderAddressView(context, null)
        view.bindController(controller(null, emptyList(), DeliveryAddressType.OWN_ADDRESS))
        view.setDeliveryAddressFormView(null)
        // The city is deliberately left empty. The street "Aleja 3 Maja" contains a digit, so the
        // first save can fail on the city alone.
        val fields = mapOf(R.id.page_order_delivery_first_name to "Jan", R.id.page_order_delivery_last_name to "Kowalski",
            R.id.page_order_delivery_street to "Aleja 3 Maja", R.id.page_order_delivery_house_number to "5",
            R.id.page_order_delivery_zip_code to "00-950", R.id.page_order_delivery_phone to "600700800")
        fields.forEach { (id, text) -> view.findViewById<FloatingLabelEditText>(id).setText(text) }
        // Drops the calls recorded while binding and opening the form, so only the outcomes of the
        // save clicks are compared.
        calls.clear()
        view.findViewById<View>(R.id.page_order_delivery_save).performClick()
        // The expected message is read from the resources, so the assertion does not depend on the
        // message's wording.
        assertEquals(listOf("onInvalidForm(${context.getString(R.string.incorrect_city)})"), calls)
        view.findViewById<FloatingLabelEditText>(R.id.page_order_delivery_city).setText("Kraków")
        view.findViewById<View>(R.id.page_order_delivery_save).performClick()
        // Once the city is filled, the last call must be addNewAddress; only its name, the part
        // before '(', is compared.
        assertEquals("addNewAddress", calls.last().substringBefore('('))
    }

    @Test
    fun aNewGooglePayTokenOfAnOrderReplacesTheStoredOne() {
        // The database is initialised before its DAO is read. Both saves use order "51001", and
        // the lookup must return the second token.
        SmykRoomDatabase.init(RuntimeEnvironment.getApplication())
        val payments = SmykRoomDatabase.googlePaymentDao()
        payments.save(GooglePayPayment("51001", "TOKEN-1"))
        payments.save(GooglePayPayment("51001", "TOKEN-2"))
        assertEquals("TOKEN-2", payments.getPaymentForOrder("51001")?.paymentToken)
    }

    @Test
    fun storedCardsOfThePayMethodsAnswerBecomePayUCards() {
        // The answer has one pay-by-link, one card token, and empty BLIK and PEX lists; each
        // mapped method must keep its source's value.
        val json = """{"payByLinks":[{"name":"mTransfer","value":"m","brandImageUrl":"u","status":"ENABLED"}],
            "cardTokens":[{"value":"TOK","cardNumberMasked":"4444****1111","cardScheme":"VS","brandImageUrl":"u",
            "cardExpirationMonth":12,"cardExpirationYear":2030,"preferred":true,"status":"ACTIVE"}],"blikTokens":[],"pexTokens":[]}"""
        val response = Gson().fromJson(json, PaymentMethodsResponse::class.java)
        assertEquals("TOK", response.cardTokens.single().toPaymentMethod().value)
        assertEquals("m", response.payByLinks.single().toPaymentMethod().value)
    }

    @Test
    fun theParcelLockerMapsAreShownAgainWhenTheScreenIsRecreated() {
        // setup() takes the activity through create, start and resume, so the dialogs can be shown
        // on a live fragment manager.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        InpostMapDialog { }.show(host.get().supportFragmentManager, "inpost")
        OrlenMapDialog { }.show(host.get().supportFragmentManager, "orlen")
        // Runs the main looper's pending work so both dialog transactions are committed before the
        // activity is destroyed.
        shadowOf(Looper.getMainLooper()).idle()
        // Recreating destroys and rebuilds the activity, so the dialogs are found by their tags
        // only if the fragment manager restored them.
        host.recreate()
        val fragments = host.get().supportFragmentManager
        assertTrue(fragments.findFragmentByTag("inpost") is InpostMapDialog && fragments.findFragmentByTag("orlen") is OrlenMapDialog)
    }

    @Test
    fun aPointFoundForAnOrlenDeliveryIsChosenAsAnOrlenPoint() {
        val adapter = AddressesRecyclerAdapter(controller(null, emptyList(), DeliveryAddressType.ORLEN_PACKSTATION))
        adapter.submitList(listOf(Packstation("Płock", null, "ORL01", "Długa", "1", "09-400", null, null)))
        // A themed FrameLayout serves as the parent for inflating the row, with the view type
        // taken from item 0.
        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppLibTheme)), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // Under ORLEN_PACKSTATION, clicking the row must select the point as an Orlen point with
        // code ORL01.
        holder.itemView.performClick()
        assertEquals(listOf("selectOrlenPackstation(ORL01)"), calls)
    }

    /** The map page with the map view left out (the Google map needs Play services). */
    class PointsMapPage : SystemCompatDeliveryPointsMapFragment<View>() {
        /**
         * Holds what setupMap saw: the point list and the location's latitude, or null when no
         * location is set.
         */
        var shown: Pair<List<PostLikeDeliveryPoint>, Double?>? = null
        /**
         * Called with the subclass's own map view, so it records the restored fields without
         * needing a real map.
         */
        override fun setupMap(mapView: View, savedInstanceState: Bundle?) { shown = deliveryPoints to location?.latitude }
        override fun onPause(mapView: View) {}
        override fun onResume(mapView: View) {}
    }

    @Test
    fun theDeliveryPointsMapShowsItsPointsAgainWhenTheScreenIsRecreated() {
        val point = PostLikeDeliveryPoint("Długa 1", true, "Płock", Coordinates("52.5", "19.7"), null, emptyList(), true, "ZABKA", 5, "Żabka", "Długa", "1", "09-400")
        val page = PointsMapPage().also { it.deliveryPoints = listOf(point); it.location = SystemCompatLocationImpl.Info(52.5, 19.7) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow adds the fragment synchronously, so no looper idling is needed before
        // recreating.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page, "map").commitNow()
        host.recreate()
        // After recreation the found fragment is a new instance, so equal values here mean the
        // points and latitude were restored.
        assertEquals(listOf(point) to 52.5, (host.get().supportFragmentManager.findFragmentByTag("map") as PointsMapPage).shown)
    }
}
