/*
 * Holds the texts of the delivery information modal, mapped from JSON by Gson through each
 * property's SerializedName key, together with two lists of AddressTypes. Every property is
 * nullable and defaults to null, so a response that leaves out any key still yields an object, and
 * readers must handle null for each text or list on their own.
 */
package com.mivivik.library.Core.modals

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property names can be changed freely, but each SerializedName string must match the
 * incoming JSON key exactly, or that property stays null with no error. Most keys follow the
 * snake_case "delivery_informations_modal_" pattern, while six use camelCase: the partner ds info,
 * dropship sender, upper info and data delivery info texts and both type lists. Because every
 * constructor parameter has a default, Kotlin also generates a no-argument constructor on the JVM,
 * which Gson can use so that absent keys keep these null defaults.
 */
data class DeliveryInfoModalData(
    @SerializedName("delivery_informations_modal_title")
    val deliveryInformationsModalTitle:String? = null,

    @SerializedName("delivery_informations_modal_for_pickup")
    val deliveryInformationsModalForPickup:String? = null,

    @SerializedName("deliveryInformationsModalPartnerDsInfo")
    val deliveryInformationsModalPartnerDsInfo:String? = null,

    @SerializedName("deliveryInformationsModalDropshipSender")
    val deliveryInformationsModalDropshipSender:String? = null,

    @SerializedName("deliveryInformationsModalUpperInfo")
    val deliveryInformationsModalUpperInfo:String? = null,

    @SerializedName("deliveryInformationsModalDataDeliveryInfo")
    val deliveryInformationsModalDataDeliveryInfo:String? = null,

    @SerializedName("delivery_informations_modal_free_delivery_info")
    val deliveryInformationsModalFreeDeliveryInfo:String? = null,

    @SerializedName("delivery_informations_modal_pickup_points")
    val deliveryInformationsModalPickupPoints:String? = null,

    @SerializedName("delivery_informations_modal_collect_in_person")
    val deliveryInformationsModalCollectInPerson:String? = null,

    @SerializedName("delivery_informations_modal_delivery_cost_from")
    val deliveryInformationsModalDeliveryCostFrom:String? = null,

    @SerializedName("delivery_informations_modal_pickup_in_store")
    val deliveryInformationsModalPickupInStore:String? = null,

    @SerializedName("delivery_informations_modal_free")
    val deliveryInformationsModalFree:String? = null,

    @SerializedName("delivery_informations_modal_online_payment_tooltip")
    val deliveryInformationsModalOnlinePaymentTooltip:String? = null,

    @SerializedName("delivery_informations_modal_address_shipping")
    val deliveryInformationsModalAddressShipping:String? = null,

    @SerializedName("delivery_informations_modal_error_title")
    val deliveryInformationsModalErrorTitle:String? = null,

    @SerializedName("delivery_informations_modal_error_data_failed")
    val deliveryInformationsModalErrorDataFailed:String? = null,

    @SerializedName("delivery_informations_modal_error_no_worry")
    val deliveryInformationsModalErrorNoWorry:String? = null,

    @SerializedName("delivery_informations_modal_error_refresh")
    val deliveryInformationsModalErrorRefresh:String? = null,

    @SerializedName("delivery_informations_modal_at_your_place")
    val deliveryInformationsModalAtYourPlace:String? = null,

    @SerializedName("delivery_informations_modal_check")
    val deliveryInformationsModalCheck:String? = null,

    @SerializedName("delivery_informations_modal_courier_delivery")
    val deliveryInformationsModalCourierDelivery:String? = null,

    @SerializedName("delivery_informations_modal_delivery_cost")
    val deliveryInformationsModalDeliveryCost:String? = null,

    @SerializedName("delivery_informations_modal_delivery_date")
    val deliveryInformationsModalDeliveryDate:String? = null,

    @SerializedName("delivery_informations_modal_disabled_tooltip")
    val deliveryInformationsModalDisabledTooltip:String? = null,

    @SerializedName("delivery_informations_modal_pickup_in_points")
    val deliveryInformationsModalPickupInPoints:String? = null,

    @SerializedName("pickupPointTypesNames")
    val pickupPointTypesNames: List<AddressTypes>? = null,

    @SerializedName("shippingToAddressTypesNames")
    val shippingToAddressTypesNames: List<AddressTypes>? = null
)
