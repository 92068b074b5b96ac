/*
 * Holds one basket line as parsed by Gson, exposes it to IProductInterface consumers and decides
 * whether a struck-through old price is shown. Each price check reads two flags from the
 * CmsConfigurationRepository singleton on every call, so results follow the current configuration.
 * They then compare either the omnibus srpPromo or suggestedRetailPrice against salePrice. The two
 * date fields arrive as strings and are stored as Long through DateStringToTimestampAdapter. The
 * @Transient fields are skipped by Gson and are set only through the constructor.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.mivivik.library.DataSources.CmsConfigurationRepository
import com.mivivik.library.Modules.MiviVikProduct.model.DsInfo
import com.mivivik.library.Modules.MiviVikProduct.model.IProductInterface
import com.mivivik.library.Modules.MiviVikProduct.model.ProductAvailability
import com.mivivik.library.Modules.MiviVikProduct.model.ProductOmnibusInfo
import com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class OrderLine(
	@SerializedName("auxiliaryBundleIdentifier") val auxiliaryBundleIdentifier: Int,
	@SerializedName("availability") val availability: Int?,
	@SerializedName("cartPromotionDetails") val cartPromotionDetails: CartPromotionDetails?,
	@SerializedName("catalogPromotionDetails") var catalogPromotionDetails: CatalogPromotionDetails?,
	@SerializedName("categoryIds") val categoryIds: List<String>,
	@SerializedName("createdAt")
	@JsonAdapter(DateStringToTimestampAdapter::class) val createdAt: Long,
	@SerializedName("inStock") val inStock: Boolean,
	@SerializedName("initialAddDateTime")
	@JsonAdapter(DateStringToTimestampAdapter::class) val initialAddDateTime: Long,
	@SerializedName("nettoPrice") val nettoPrice: Double,
	@SerializedName("orderLineId") val orderLineId: Long,
	@SerializedName("oversize") val oversize: Boolean,
	@SerializedName("price") val price: Double,
	@SerializedName("productName") val productName: String,
	@SerializedName("productSku") val productSku: String,
	@SerializedName("quantity") val quantity: Int,
	@SerializedName("salePrice") val salePrice: Double,
	@SerializedName("productOmnibusInfo") val productOmnibusInfo: ProductOmnibusInfo? = null,
	@SerializedName("suggestedRetailPrice") val suggestedRetailPrice: Double,
	@SerializedName("visibility") var visibility: Boolean,
	@Transient val imageUrl: String? = null,
	@SerializedName("size") val size: String? = null,
	@SerializedName("color") val color: String? = null,
	@SerializedName("linesMessages") val linesMessages: List<ProductAvailabilityMessage>? = null,
	@SerializedName("productAvailability") val productAvailability: ProductAvailability? = null,
	@SerializedName("dsInfo") val dsInfo: DsInfo?,
	@Transient val mark: String? = null,
	@Transient val isInStock: Boolean? = null,
	@Transient val visible: Boolean? = null
): IProductInterface {
	// The omnibus branch is tried first; for example, with salePrice 80, srpPromo 100 and the
	// omnibus flag on, the result is 100. Returns null when neither branch holds, and unlike
	// canDisplayOldPrice it does not check availability.
	fun getOldPriceToDisplay(): Double? {
		var oldPrice: Double? = null
		when {
			isCmsAllowForPromoNewPrices() && isSrpPromoPriceValid() -> oldPrice = productOmnibusInfo?.srpPromo
			isCmsAllowForPromoPricesAndPromoNewPricesIsDisabled() && isRetailPriceValid() -> oldPrice = suggestedRetailPrice
		}
		return oldPrice
	}

	private fun isRetailPriceValid(): Boolean {
		// The comparison is strict, so suggestedRetailPrice 100 with salePrice 100 gives false and
		// no old price.
		return suggestedRetailPrice > 0 && suggestedRetailPrice > salePrice
	}

	private fun isSrpPromoPriceValid(): Boolean {
		val srpPrice = productOmnibusInfo?.srpPromo
		// A missing productOmnibusInfo or a null srpPromo both make this false.
		return srpPrice != null && srpPrice > 0 && srpPrice > salePrice
	}

	private fun isCmsAllowForPromoNewPrices(): Boolean {
		return CmsConfigurationRepository.getInstance().getPromoPricesVisibilityOmnibusPrice()
	}

	private fun isCmsAllowForPromoPricesAndPromoNewPricesIsDisabled(): Boolean {
		// Because it requires the omnibus flag to be off, this can never be true together with
		// isCmsAllowForPromoNewPrices, so only one price source applies.
		return CmsConfigurationRepository.getInstance().getPromoPricesVisibility() && !CmsConfigurationRepository.getInstance().getPromoPricesVisibilityOmnibusPrice()
	}

	fun canDisplayOldPrice(): Boolean {
		return isAvailable() &&
				((isCmsAllowForPromoNewPrices() && isSrpPromoPriceValid()) ||
				(isCmsAllowForPromoPricesAndPromoNewPricesIsDisabled() && isRetailPriceValid()))
	}

	// The basket variant allows only the suggested-retail path, and only when the omnibus flag is
	// off.
	fun canDisplayOldPriceForBasket(): Boolean {
		return isAvailable() &&
				!isCmsAllowForPromoNewPrices() &&
				CmsConfigurationRepository.getInstance().getPromoPricesVisibility() &&
				isRetailPriceValid()
	}

	fun isAvailable(): Boolean {
		// A null availability counts as unavailable, and visibility and inStock must also be true.
		return (availability != null && availability > 0) && visibility && inStock
	}

	override fun getIProductId(): String {
		return productSku
	}

	override fun getIProductName(): String {
		return productName
	}
	
	override fun getIProductPrice(): Double {
		return price
	}

	override fun getICategoryName(): String? {
		return null
	}
	
	override fun getICategoryId(): String {
		// The default separator is ", ", so the ids ["1","2"] become "1, 2", and an empty list
		// gives an empty string.
		return categoryIds.joinToString { it }
	}

	fun isProductOutOfWarehouse(): Boolean {
		// A null linesMessages list yields false rather than throwing.
		return linesMessages?.contains(ProductAvailabilityMessage.PRODUCT_OUT_OF_WAREHOUSE) ?: false
	}

	fun isLessOfProductInWarehouse(): Boolean {
		return linesMessages?.contains(ProductAvailabilityMessage.LESS_PRODUCT_IN_WAREHOUSE) ?: false
	}
}
