/*
 * Builds a product detail model from a product JSON object on top of the inherited product fields.
 * parseData reads gallery URLs, availability, samples, name/value attributes, related-product
 * variants, the binding-attribute format name, colors and sizes into public lists, then derives
 * mark from the attributes. The getters and the case-insensitive attribute lookup read those
 * lists, so they hold data only after parseData has run.
 */
package com.mivivik.library.Modules.MiviVikProduct.model;

import android.util.Pair;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Custom.entity.Samples;
import com.mivivik.library.Utility.Json;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailedProductElement extends ProductElement {
    public ArrayList<DetailsElement> additionalAttributes;
    public ArrayList<String> galleryImages;
    public boolean productAvailability;
    public Samples samples;
    public ArrayList<ProductVariant> productVariants;
    public String bindingAttributeName;
    public String bindingAttribute;
    public String formatName;
    public ArrayList<ProductColor> productColors;
    public ArrayList<ProductSize> productSizes;
    public String mark;

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BaseModuleElement> T parse(JSONObject jElement) throws JSONException {
        // Adds nothing beyond the inherited parse and returns its result as the caller's T.
        T element = super.parse(jElement);
        return element;
    }

    @Override
    protected void parseData(JSONObject jElement) throws JSONException {
        // Inherited fields are parsed first; the variant loop below compares ids against the
        // inherited sid.
        super.parseData(jElement);

        ArrayList<String> gallery = new ArrayList<>();

        // Copies each string of the "gallery" array into a new list that replaces any earlier one.
        for (String obj : Json.iterate(String.class, Json.optArray(jElement, "gallery"))) {
            gallery.add(obj);
        }

        this.galleryImages = gallery;

        // A missing flag counts as unavailable.
        this.productAvailability = jElement.optBoolean("availability", false);
        this.samples = new Samples(jElement.optJSONObject("samples"));

        additionalAttributes = new ArrayList<>();

        JSONArray additionalAttr = Json.optArray(jElement, "additionalAttributes");
        for (JSONObject obj : Json.iterate(additionalAttr)) {
            // Entries lacking name or value are dropped; value may be a plain value or a JSON
            // array, which DetailsElement joins with newlines.
            if (obj.has("name") && obj.has("value")) {
                DetailsElement det = new DetailsElement(new Pair<>(obj.getString("name"), obj.get("value")));
                additionalAttributes.add(det);
            }
        }

        JSONObject relatedProducts = Json.optObject(jElement, "relatedProductData");
        productVariants = new ArrayList<>();
        HashMap<String, String> relatedMap = new HashMap<>();
        for (JSONObject obj : Json.iterate(Json.optArray(relatedProducts, "relatedProducts"))) {

            relatedMap.put(obj.optString("id"), obj.optString("price"));
            // formatName is passed as it stands at this point; the variantData block below is what
            // assigns it, so each variant gets the value the field held before this call.
            productVariants.add(new ProductVariant(obj.optString("id"), formatName, obj.optString("price"), obj.optString("retailPrice"), obj.optString("title"), obj.optString("image")));

        }



        JSONObject variantData = Json.optObject(jElement, "variantData");
        {
            if (variantData != null) {
                JSONObject binding = Json.optObject(variantData, "binding");

                if (binding != null) {
                    this.bindingAttribute = Json.optString(binding, "attribute");
                    this.bindingAttributeName = Json.optString(binding, "attribute_name");

                    for (JSONObject obj : Json.iterate(Json.optArray(variantData, "variants"))) {
                        String id = obj.optString("id");

                        String name = obj.optString("bindingAttributeValue");
                        // Example: attribute_name "Size" and bindingAttributeValue "XL" give "size
                        // XL"; only the attribute name is lowercased.
                        String newFormatName = bindingAttributeName.toLowerCase().concat(" ").concat(name);

                        // Only a variant whose id equals sid sets formatName; if several match the
                        // last one wins, and if none match the field keeps its previous value.
                        if (sid.equals(id)) {
                            formatName = newFormatName;

                        }

                    }

                }

            }
        }
        productSizes = new ArrayList<>();
        productColors = new ArrayList<>();
        JSONArray jsonArray = jElement.optJSONArray("colors");
        JSONArray jsonArray2 = jElement.optJSONArray("sizes");
        // If several attributes have the key "Marka" the last one sets mark; this match is
        // case-sensitive, unlike getAdditionalAtributeByKey.
        for (DetailsElement det : additionalAttributes) {
            if (det.getKey().equals("Marka"))
                mark = det.getValue();
        }

        // Each color keeps only its "value" field, "" when that field is missing; without a
        // "colors" array the list stays empty.
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonOb = jsonArray.optJSONObject(i);
                ProductColor color = new ProductColor();
                color.setValue(jsonOb.optString("value"));
                productColors.add(color);
            }
        }

        // Sizes follow the same rules as colors, read from the "sizes" array.
        if (jsonArray2 != null) {
            for (int i = 0; i < jsonArray2.length(); i++) {
                JSONObject jsonOb = jsonArray2.optJSONObject(i);
                ProductSize size = new ProductSize();
                size.setValue(jsonOb.optString("value"));

                productSizes.add(size);
            }
        }
    }

    @Override
    protected void bind() {
        super.bind();
    }

    public ArrayList<DetailsElement> getAdditionalAttributes() {
        return additionalAttributes;
    }

    public Samples getSamples() {
        return samples;
    }

    public ArrayList<ProductVariant> getProductVariants() {
        return productVariants;
    }

    public ArrayList<ProductColor> getProductColors() {
        return productColors;
    }

    public ArrayList<ProductSize> getProductSizes() {
        return productSizes;
    }
    public String getMark() {
        return mark;
    }

    /**
     * Keys match case-insensitively; returns null when nothing matches, and findSingle throws
     * IllegalStateException if two attributes match.
     */
    public String getAdditionalAtributeByKey(String key) {
        com.annimon.stream.Optional<DetailsElement> optional = Stream.of(additionalAttributes)
                .filter(detailsElement -> detailsElement.getKey().toLowerCase().equals(key.toLowerCase())).findSingle();

        return (optional.isPresent()) ? optional.get().getValue() : null;
    }

    public boolean isAvailability() {
        return productAvailability;
    }
}
