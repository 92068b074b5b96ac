/*
 * Holds the checkout data for choosing delivery and payment, parsed from JSON by Gson, with each
 * field bound to its JSON key through @SerializedName. The root object groups the cart summary,
 * order lines, delivery channels, customer cards, the e-wallet, payment options, billing addresses
 * and availability messages. The delivery date arrives as a string and is turned into a Long
 * timestamp during parsing by DateStringToTimestampAdapter. DeliveryChannel adds the few computed
 * views: a display name taken from a string resource, and a selected address that hides addresses
 * the user cannot use. Its selected flag is the only var, so it can be changed in place after
 * parsing.
 */
package com.mivivik.library.Pages.Order.model

import android.content.Context
import androidx.annotation.StringRes

import com.mivivik.library.Pages.BasketPage.models.ProductAvailabilityMessage
import com.mivivik.library.R
import com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * cashOnDeliveryDisabledDueToDs, ewallet, payments, billingAddress, billingAddresses and messages
 * are nullable, so callers must handle their absence. customerCards and selectedCards share the
 * CustomerCard type, so one card can appear in both lists.
 */
data class DeliveryAndPayment(

    @SerializedName("cartSummary")
    val cartSummary: CartSummary,

    @SerializedName("cartUserStatus")
    val cartUserStatus: String,

    @SerializedName("checkPackageBeforePickingUp")
    val checkPackageBeforePickingUp: Boolean,

    @SerializedName("cashOnDeliveryDisabledDueToDs")
    val cashOnDeliveryDisabledDueToDs: Boolean?,

    @SerializedName("customerCards")
    val customerCards: List<CustomerCard>,

    @SerializedName("deliveryChannels")
    val deliveryChannels: List<DeliveryChannel>,

    @SerializedName("ewallet")
    val ewallet: Ewallet?,

    @SerializedName("deliveryDate")
    @JsonAdapter(DateStringToTimestampAdapter::class)
    val deliveryDate: Long,

    @SerializedName("orderLines")
    val orderLines: List<OrderLine>,

    @SerializedName("payments")
    val payments: List<Payment>?,

    @SerializedName("selectedCards")
    val selectedCards: List<CustomerCard>,

    @SerializedName("billingAddress")
    val billingAddress: Address?,

    @SerializedName("billingAddresses")
    val billingAddresses: List<Address>?,

    @SerializedName("messages")
    val messages: List<ProductAvailabilityMessage>?,

) {

    /**
     * channelName and _selectedAddress are private; outside code reads them through getChannelName
     * and selectedAddress, which apply the fallback and availability rules.
     */
    data class DeliveryChannel(

        @SerializedName("addresses")
        val addresses: List<Address>,

        @SerializedName("channelName")
        private val channelName: String,

        @SerializedName("channelType")
        val channelType: ChannelType?,

        @SerializedName("checkPackageAvailable")
        val checkPackageAvailable: Boolean,

        @SerializedName("checkPackagePrice")
        val checkPackagePrice: Double,

        @SerializedName("enabled")
        val enabled: Boolean,

        @SerializedName("inaccessibilityType")
        val inaccessibilityType: String,

        @SerializedName("pickUpPointsAddresses")
        val pickUpPointAddresses: List<PickUpPointAddress>,

        @SerializedName("pickUpPointsTypes")
        val pickUpPoints: List<PickUpPoint>,

        @SerializedName("price")
        val price: Double,

        @SerializedName("realizationDays")
        val realizationDays: String?,

        @SerializedName("selected")
        var selected: Boolean,

        @SerializedName("deliveryDateFrom")
        val deliveryDateFrom: String?,

        @SerializedName("deliveryDateTo")
        val deliveryDateTo: String?,

        @SerializedName("selectedAddress")
        private val _selectedAddress: Address?,

        ) {
        // Localized name of the known channel type, else the name sent by the server
        fun getChannelName(context: Context): String {
            // channelType is null when the JSON string matches none of the enum's serialized
            // names, because Gson leaves unknown enum constants null. For example "CARGUS"
            // resolves to COURIER and shows R.string.delivery_method_courier, while an unlisted
            // value such as "FOO" falls through to the raw channelName.
            return channelType?.displayName?.let {
                context.getString(it)
            }?: channelName
        }

        // The selected address, only when it is available for the user
        val selectedAddress: Address?
            get() {
                // isAvailableForUser is called on a nullable Address, so a null address yields
                // null whichever branch is taken.
                val address = this._selectedAddress
                return if (!address.isAvailableForUser()) null else address
            }

        /**
         * The Kotlin constant names do not always match the JSON values: "ORLEN_PACZKA" becomes
         * ORLEN and "CARGUS" becomes COURIER. channelOrder gives each type a distinct position
         * from 1 to 11, following the declaration order.
         */
        enum class ChannelType(@StringRes val displayName: Int, val channelOrder: Int) {
            @SerializedName("SMYK") SMYK(R.string.delivery_method_smyk, 1),
            @SerializedName("INPOST") INPOST(R.string.delivery_method_inpost, 2),
            @SerializedName("ORLEN_PACZKA") ORLEN(R.string.delivery_method_orlen, 3),
            @SerializedName("PICK_UP_AT_POINT") PICK_UP_AT_POINT(R.string.delivery_method_pick_up_at_point, 4),
            @SerializedName("POCZTEX") POCZTEX(R.string.delivery_method_pocztex, 5),
            @SerializedName("DPD") DPD(R.string.delivery_method_dpd, 6),
            @SerializedName("UPS") UPS(R.string.delivery_method_ups, 7),
            @SerializedName("SMYK_RO") SMYK_RO(R.string.delivery_method_smyk_ro, 8),
            @SerializedName("CARGUS") COURIER(R.string.delivery_method_courier, 9),
            @SerializedName("SAMEDAY") SAMEDAY(R.string.delivery_method_sameday, 10),
            @SerializedName("DROP_SHIP") DROP_SHIP(R.string.delivery_method_dropship, 11),
        }

        /**
         * The coordinates are kept as strings as received, so any map use needs to parse them into
         * numbers first.
         */
        data class PickUpPointAddress(

            @SerializedName("city")
            val city: String,

            @SerializedName("country")
            val country: String,

            @SerializedName("geoLatitude")
            val geoLatitude: String,

            @SerializedName("geoLongitude")
            val geoLongitude: String,

            @SerializedName("miscellaneous")
            val miscellaneous: List<String>,

            @SerializedName("pickUpPointAvailable")
            val pickUpPointAvailable: Boolean,

            @SerializedName("pickUpPointName")
            val pickUpPointName: String,

            @SerializedName("pickUpPointType")
            val pickUpPointType: String,

            @SerializedName("pni")
            val pni: Int,

            @SerializedName("street")
            val street: String,

            @SerializedName("streetNumber")
            val streetNumber: String,

            @SerializedName("zipCode")
            val zipCode: String
        )

        /**
         * Because every parameter has a default, Kotlin generates a no-argument constructor, and
         * Gson uses it. Keys missing from the JSON therefore keep these defaults instead of
         * becoming null. The order values do not follow declaration order: "AUTOMAT_BIEDRONKA"
         * gives 2, ahead of "AUTOMAT_CARREFOUR" at 3 and "AUTOMAT_LEWIATAN" at 4. A type that is
         * empty or unlisted gives 99 and sorts after all known types.
         */
        data class PickUpPoint(

            @SerializedName("checkPackageAvailable")
            val checkPackageAvailable: Boolean = false,

            @SerializedName("checkPackagePrice")
            val checkPackagePrice: Double = 0.0,

            @SerializedName("name")
            val name: String = "",

            @SerializedName("price")
            val price: Double = 0.0,

            @SerializedName("type")
            val type: String = ""
        ) {
            // Sort position of the pick-up point type; unknown types go last
            val order: Int
                get() = when(type) {
                    "AUTOMAT_POCZTOWY" -> 1
                    "AUTOMAT_LEWIATAN" -> 4
                    "AUTOMAT_BIEDRONKA" -> 2
                    "AUTOMAT_CARREFOUR" -> 3
                    "POCZTA" -> 5
                    "BIEDRONKA" -> 7
                    "ZABKA" -> 6
                    "DELIKATESY_CENTRUM" -> 9
                    "ABC" -> 8
                    "LEWIATAN" -> 10
                    "GROSZEK" -> 11
                    "ARHELAN" -> 12
                    "ORLEN" -> 13
                    else -> 99
                }
        }
    }

    /**
     * A card exposes both an encoded and a masked number as plain strings, along with two monetary
     * Doubles: value and maxRedemptionValue.
     */
    data class CustomerCard(

        @SerializedName("allFoundsAvailable")
        val allFoundsAvailable: Boolean,

        @SerializedName("encodedNumber")
        val encodedNumber: String,

        @SerializedName("expirationDate")
        val expirationDate: String,

        @SerializedName("maskedNumber")
        val maskedNumber: String,

        @SerializedName("maxRedemptionValue")
        val maxRedemptionValue: Double,

        @SerializedName("value")
        val value: Double
    )

    /**
     * errorCode is a non-null nested object, so a wallet response carries a code and message
     * alongside the balance.
     */
    data class Ewallet(

        @SerializedName("allFoundsAvailable")
        val allFoundsAvailable: Boolean,

        @SerializedName("balance")
        val balance: Double,

        @SerializedName("errorCode")
        val errorCode: ErrorCode,

        @SerializedName("expirationDate")
        val expirationDate: String,

        @SerializedName("maxRedemptionValue")
        val maxRedemptionValue: Double,

        @SerializedName("number")
        val number: String
    ) {
        /**
         * Pairs a numeric code with its message text, both taken as sent in the e-wallet JSON.
         */
        data class ErrorCode(

            @SerializedName("code")
            val code: Int,

            @SerializedName("message")
            val message: String
        )
    }

    /**
     * All four fields are nullable, so a missing key yields null rather than false. Checks on
     * enabled, blocked or selected must treat null as its own case.
     */
    data class Payment(

        @SerializedName("enabled")
        val enabled: Boolean?,

        @SerializedName("blocked")
        val blocked: Boolean?,

        @SerializedName("paymentType")
        val type: PaymentType?,

        @SerializedName("selected")
        val selected: Boolean?
    )
}
