/*
 * Holds a flat set of string values that Gson reads from a single JSON object. Each property is
 * bound to its JSON key by @SerializedName. The explicit names matter because the first four keys
 * use snake_case while the remaining keys are camelCase, so the key names cannot simply follow one
 * naming rule.
 */
package com.mivivik.library.Core.modals

import com.google.gson.annotations.SerializedName

/**
 * Every property is declared as a non-null String. Gson fills the properties by reflection rather
 * than through this constructor, so a key missing from the JSON leaves that property null instead
 * of making parsing fail.
 */
data class ModalJsonData(
    @SerializedName("delivery_informations_modal_error_data_failed") val deliveryInformationsModalErrorDataFailed: String,
    @SerializedName("delivery_informations_modal_error_no_worry") val deliveryInformationsModalErrorNoWorry: String,
    @SerializedName("delivery_informations_modal_error_refresh") val deliveryInformationsModalErrorRefresh: String,
    @SerializedName("delivery_informations_modal_error_title") val deliveryInformationsModalErrorTitle: String,
    @SerializedName("deliveryInformationsModal") val deliveryInformationsModal: String,
    @SerializedName("deliveryInformationsModalDropshipSender") val deliveryInformationsModalDropshipSender: String,
    @SerializedName("deliveryInformationsModalPartnerDsInfo") val deliveryInformationsModalPartnerDsInfo: String,
    @SerializedName("dropshipBarText") val dropshipBarText: String,
    @SerializedName("dropshipBottomInfo") val dropshipBottomInfo: String,
    @SerializedName("dropshipReturnsInfo") val dropshipReturnsInfo: String,
    @SerializedName("dropshipPartnerName") val dropshipPartnerName: String,
    @SerializedName("dropshipPartnerAddress") val dropshipPartnerAddress: String,
    @SerializedName("dropshipPartnerNip") val dropshipPartnerNip: String,
    @SerializedName("dropshipAdditionalFirst") val dropshipAdditionalFirst: String,
    @SerializedName("dropshipAdditionalSecond") val dropshipAdditionalSecond: String,
    @SerializedName("dropshipAdditionalThird") val dropshipAdditionalThird: String,
    @SerializedName("dropshipAdditionalFourth") val dropshipAdditionalFourth: String
)
