/*
 * Holds one product as Gson parses it from JSON: @SerializedName fixes the field names, and
 * DateStringToTimestampAdapter turns the two delivery dates into Long timestamps. Besides exposing
 * ids, name and price through IProductInterface, it decides which promotional price and percentage
 * to show. It combines the product's own prices and availability with two switches read from
 * CmsConfigurationRepository on every call. With the Omnibus switch on, the srpPromo values in
 * productOmnibusInfo are used; with only the plain promo switch on, retailPrice and
 * percentageDiffInPrice are used. It also reads special entries from additionalAttributes and
 * swaps variants in place.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.mivivik.library.Core.module.BaseModuleElement
import com.mivivik.library.DataSources.CmsConfigurationRepository
import com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class ProductResponse(
    @SerializedName("unitPrice")
    val unitPrice: UnitPrice? = null,
    @SerializedName("additionalAttributes")
    private val additionalAttributes: List<AdditionalAttribute> = emptyList(),
    @SerializedName("availability")
    val availability: Int? = -1,
    @SerializedName("category")
    val category: String = "",
    @SerializedName("categoryId")
    val categoryId: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("gallery")
    val gallery: List<GalleryItem> = emptyList(),
    @SerializedName("imageBig")
    val imageBig: String = "",
    @SerializedName("price")
    var price: Double = 0.0,
    @SerializedName("productOmnibusInfo")
    val productOmnibusInfo: ProductOmnibusInfo? = null,
    @SerializedName("productSku")
    val productSku: String = "",
    @SerializedName("retailPrice")
    val retailPrice: Double = 0.0,
    @SerializedName("percentageDiffInPrice")
    val percentageDiffInPrice: Int = 0,
    @SerializedName("souPrice")
    val souPrice: Double = 0.0,
    @SerializedName("precentageDiffInSouPrice")
    val precentageDiffInSouPrice: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("packageSize")
    val packageSize: String = "",
    @SerializedName("deliveryDateFrom")
    @JsonAdapter(DateStringToTimestampAdapter::class)
    val deliveryDateFrom: Long = 0L,
    @SerializedName("deliveryDateTo")
    @JsonAdapter(DateStringToTimestampAdapter::class)
    val deliveryDateTo: Long = 0L,
    @SerializedName("variants")
    val variants: MutableList<Variant> = mutableListOf(),
    @SerializedName("relatedProducts")
    val relatedProducts: MutableList<RelatedProduct> = mutableListOf(),
    @SerializedName("wishlist")
    var wishlist: Boolean = false,
    @SerializedName("inStock")
    val inStock: Boolean = true,
    @SerializedName("visible")
    val visible: Boolean = true,
    @Transient
    var quantity: Int = 0,
    @SerializedName("productAvailability")
    val productAvailability: ProductAvailability? = null,
    @SerializedName("dsPartnerName")
    val dsPartnerName: String? = null,
    @SerializedName("dsPartnerNumber")
    val dsPartnerNumber: Int? = null,
) : BaseModuleElement(), IProductInterface {
    fun getIunitPrice(): UnitPrice? = unitPrice

    override fun getIProductId(): String? = productSku
    override fun getIProductName(): String? = title
    override fun getIProductPrice(): Double = price
    override fun getICategoryName(): String? = category
    override fun getICategoryId(): String? = categoryId

    // A product is available only when availability is positive and it is both visible and in
    // stock, so the default of -1 or a null from JSON makes it unavailable.
    fun isAvailable(): Boolean = availability != null && availability > 0 && visible && inStock

    // Needs the same price checks as getRightRetailPrice returning non-null, plus availability; a
    // null srpPromo already fails isSrpPromoPriceValid.
    fun shouldShowRetailPriceLegacy(): Boolean = isAvailable() && (
        (isCmsAllowForPromoNewPrices() && isSrpPromoPriceValid())
            || (isCmsAllowForPromoPricesAndPromoNewPricesIsDisabled() && isRetailPriceValid())
        )

    fun getRightRetailPrice(): Double? = when {
        // The two branches exclude each other, because the second needs the Omnibus switch off.
        // With Omnibus on, price 80 and srpPromo 100 give 100, while srpPromo 70 falls through to
        // null.
        isCmsAllowForPromoNewPrices() && productOmnibusInfo?.isSrpPromoNotNull() == true && isSrpPromoPriceValid() -> productOmnibusInfo.srpPromo
        isCmsAllowForPromoPricesAndPromoNewPricesIsDisabled() && isRetailPriceValid() -> retailPrice
        else -> null
    }

    // A retail price counts only when it is positive and strictly above price: retailPrice 120
    // with price 100 passes, but 100 with 100 fails.
    private fun isRetailPriceValid(): Boolean = retailPrice > 0 && retailPrice!! > price!!
    // Gives false when productOmnibusInfo or its srpPromo is null.
    private fun isSrpPromoPriceValid(): Boolean = productOmnibusInfo?.srpPromo?.let { it > price!! } ?: false

    // Each branch checks isAvailable() on its own.
    fun shouldShowPercentagePromotion(): Boolean =
        (isAvailable() && (productOmnibusInfo?.isPercentageDiffInSrpPromoPriceNotNull() == true && isSrpPromoPriceValid() && isCmsAllowForPromoNewPrices())) ||
            isAvailable() && percentageDiffInPrice >= 1 && isRetailPriceValid() && isCmsAllowForPromoPricesAndPromoNewPricesIsDisabled()

    // Checks neither availability nor prices, so under the plain promo switch a
    // percentageDiffInPrice of 0 still gives "-0%".
    fun getPromotionPercentageWithPercentSign(): String = when {
        isCmsAllowForPromoNewPrices() && productOmnibusInfo?.isPercentageDiffInSrpPromoPriceNotNull() == true -> "-${productOmnibusInfo?.percentageDiffInSrpPromoPrice}%"
        isCmsAllowForPromoPricesAndPromoNewPricesIsDisabled() -> "-$percentageDiffInPrice%"
        else -> ""
    }

    // Has no condition, so the default of 0 gives "-0%".
    fun getPromotionSouPercentageWithPercentSign(): String = "-$precentageDiffInSouPrice%"

    private fun isCmsAllowForPromoNewPrices() = CmsConfigurationRepository.getInstance().getPromoPricesVisibilityOmnibusPrice()

    // Holds only when plain promo prices are on and Omnibus prices are off, so it is never true
    // together with isCmsAllowForPromoNewPrices.
    private fun isCmsAllowForPromoPricesAndPromoNewPricesIsDisabled() = CmsConfigurationRepository.getInstance().getPromoPricesVisibility() && !CmsConfigurationRepository.getInstance().getPromoPricesVisibilityOmnibusPrice()

    fun findAdditionalAAttributeByKey(key: String): AdditionalAttribute? = additionalAttributes.find { it.attributeCode == key }

    // When productSku is non-blank, builds a new list with an extra SKU entry, marked isInternal,
    // appended last; the stored list stays unchanged.
    fun getAttributes(): List<AdditionalAttribute> {
        return if (this.productSku.isNotBlank()) {
            val attribute = AdditionalAttribute("SKU", -1, "SKU", productSku)
            attribute.isInternal = true
            this.additionalAttributes + attribute
        } else {
            this.additionalAttributes
        }
    }

    // The last "bcej" attribute with a non-null value decides. Its text gives true only if it
    // reads "true" ignoring case, so a missing attribute or any other value gives false.
    fun getBlockUnitPricesMark(): Boolean {
        var blockUnitPricesMark = "false"
        additionalAttributes.forEach {
            val value = it.value
            if (it.attributeCode == "bcej" && value != null) {
                blockUnitPricesMark = value.toString()
            }
        }
        return blockUnitPricesMark.toBoolean()
    }

    // The last attribute whose code is MARK_ATTRIBUTE_CODE wins; with none the result is empty.
    fun getMark(): String {
        var mark = ""
        additionalAttributes.forEach {
            if (it.attributeCode == MARK_ATTRIBUTE_CODE) {
                mark = it.value.toString()
            }
        }
        return mark
    }

    // Returns the size of the variant whose SKU equals this product's own SKU, or an empty string
    // when no variant matches.
    fun getSizeBySku(): String = this.variants.firstOrNull { it.variant.productSku == productSku }?.variant?.size ?: ""

    // Replaces the first variant with the same SKU at the same index, so order is kept; a variant
    // whose SKU is not yet in the list is ignored, not added.
    fun updateVariant(variant: Variant) {
        val index = variants.indexOfFirst { it.variant.productSku == variant.variant.productSku }
        if (index == -1) return
        variants.removeAt(index)
        variants.add(index, variant)
    }

    fun updateIsOnWishList(isOnWishList: Boolean) {
        wishlist = isOnWishList
    }

    // Counts as DS only when a partner number and a non-empty partner name both came in.
    fun isDs(): Boolean = dsPartnerNumber != null && !dsPartnerName.isNullOrEmpty()
    fun shouldShowRetailPrice(): Boolean = false

    companion object {
        const val COLOR_ATTRIBUTE_CODE = 196
        const val SIZE_ATTRIBUTE_CODE = 264
        const val MARK_ATTRIBUTE_CODE = "mark"
    }
}
