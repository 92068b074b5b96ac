/*
 * Module description for product content: it names the fragment that renders it and reads its
 * layer, product placeholder, URLs and digital-products flag from the module JSON.
 */
package com.mivivik.library.Modules.MiviVikProduct;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Modules.MiviVikProduct.adapters.MivivikProductAdapter;
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse;
import com.mivivik.library.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module description for MiviVikProduct. The static block registers the "ProductBasic" template
 * and its adapter once, when the class loads.
 */
public class MiviVikProductModule extends BaseModuleInfo {

	static {
		TemplateRegisterHelper.onModule(ModuleType.MiviVikProduct)
				.withAdapter(MivivikProductAdapter.class)
				.register(11101, 630, "ProductBasic", R.layout.template_product_1);

	}

	/**
	 * Also copied into the inherited jsonUrl by importFromJson.
	 */
	public String productUrl;
	public String reviewsUrl;
	public ProductResponse product;
	public boolean shouldShowDigitalProducts;


	//GETTERS
	public ProductResponse getProduct() {
		return product;
	}

	@Override
	public Class<? extends BaseModuleFragment> getFragmentClass() {
		return MiviVikProductFragment.class;
	}

	@Override
	public void importFromJson(JSONObject jobj) throws JSONException {
		super.importFromJson(jobj);
		// Set after the super call, so the layer ends up DEFAULT whatever super assigned.
		this.moduleLayer = TargetLayer.DEFAULT;

		// product is only a placeholder: null when Schema reports the module as not visible,
		// otherwise a new empty ProductResponse.
		if(!Schema.isModuleVisible(jobj.toString())) {
			this.product = null;
		} else {
			this.product = new ProductResponse();
		}

		// optString yields an empty string for a missing key, so both URLs are empty rather than
		// null.
		jsonUrl = productUrl = jobj.optString("product_url");
		reviewsUrl = jobj.optString("reviews_url");
		// A missing key defaults to 1 and gives true; any other number, such as 0 or 2, gives
		// false.
		shouldShowDigitalProducts = jobj.optInt("enable_digital_products", 1) == 1;
	}

	@Override
	public void importDataFromJson(JSONObject jobj) throws JSONException {
		super.importDataFromJson(jobj);
	}


	public MiviVikProductModule() {
		super(ModuleType.MiviVikProduct);
	}

}
