/*
 * Parses a variant's title, prices and review score from JSON and binds the title and formatted
 * prices to text views. The old price is shown only for a real discount and only when the CMS
 * configuration allows promo prices.
 */
package com.mivivik.library.Modules.MiviVikProduct.model;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.DataSources.CmsConfigurationRepository;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Tools;

import org.json.JSONException;
import org.json.JSONObject;

public class VariantElement extends BindElement {
    public double reviewScore;
    public String title;
    public double price;
    public double oldPrice;
    public String availability;

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BaseModuleElement> T parse(JSONObject jElement) throws JSONException {
        // Fields must be parsed before bind reads them, so this order matters.
        T element = super.parse(jElement);
        parseData(jElement);
        bind();
        return element;
    }

    protected void parseData(JSONObject jElement) {
        reviewScore = Json.optDouble(jElement, "reviewScore", 0.0d);
        title = jElement.optString( "title" );
        // -1 marks a missing price, which bind then shows as no text.
        price = jElement.optDouble("price", -1);
        oldPrice = jElement.optDouble("retailPrice", -1);
    }

    protected void bind() {
        addText( R.id.l_title, title );
        if ( shouldShowOldPrice() ) {
            addText( R.id.l_price_old, oldPrice > 0 ? Tools.asPrice(oldPrice) : null );
        }
        addText(R.id.l_price, price > 0 ? Tools.asPrice(price) : null);
    }

    boolean shouldShowOldPrice() {
        // Example: price 90 and oldPrice 100 pass (100 > 91, ratio 0.9); price 99.5 fails because
        // 100 is not above 100.5.
        return oldPrice > price + 1 && oldPrice > 0 && (price / oldPrice < .99 ) && CmsConfigurationRepository.getInstance().getPromoPricesVisibility();
    }
}
