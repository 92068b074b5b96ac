/*
 * Parses a product from a JSON object into display fields, binds them to layout ids, and exposes
 * them through getters and the IProductInterface accessors. parse runs the base parsing, then
 * parseData to fill the fields, then bind to register image and text for the views. Prices use -1
 * for a missing value and are shown only when positive. equals and hashCode cover the same subset
 * of fields, and ProductComparator orders products by title using Polish collation.
 */
package com.mivivik.library.Custom.entity;

import android.text.TextUtils;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Modules.MiviVikProduct.model.IProductInterface;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Tools;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductElement extends BindElement implements IProductInterface, IProduct {

    public double reviewScore;

    public String subtitle;

    public String image;
    public String category;
    public String categoryId;
    public String title;

    public String description;
    public String shortDescription;
    public String imageBig;
    /**
     * Keyed by the property names under "configurable", with one parsed ProductConfiguration per
     * key.
     */
    public HashMap<String, ProductConfiguration> configurations;
    private String type;
    private String cpid;
    public double price;
    public double oldPrice;
    public double srpPromo;
    public String brand;
    public String authorText;
    /**
     * Holds the raw "productOmnibusInfo" object or null; the three omnibus fields below are
     * refreshed only when it is present.
     */
    public JSONObject productOmnibusInfo;
    public double omnibusPrice;
    public int percentageDiffInSrpPromoPrice;
    public ArrayList<String> authors;
    public ArrayList<String> specialOffers;

    public String variant;

    public ArrayList<String> gallery;

    /**
     * A Polish-locale Collator is fetched on every comparison, so letters with diacritics sort by
     * Polish rules rather than by char code.
     */
    public static class ProductComparator implements Comparator<ProductElement> {
        @Override
        public int compare(ProductElement lhs, ProductElement rhs) {
            Collator c = Collator.getInstance(new Locale("pl", "PL"));

            return c.compare(lhs.title, rhs.title);
        }
    }

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject obj) throws JSONException {
        // Order matters here: bind reads the fields that parseData fills, so swapping the two
        // calls would bind empty values.
        BaseModuleElement product = super.parse(obj);
        parseData(obj);
        bind();
        return (T) product;
    }

    protected void parseData(JSONObject prod) throws JSONException {
        this.image = prod.optString("image", "");
        this.imageBig = prod.optString("imageBig", "");

        // gallery keeps every image url in array order, duplicates included, while sizes keeps one
        // url per size.
        gallery = new ArrayList<>();
        JSONArray images = prod.optJSONArray("images");
        if(images != null) {
            TreeMap<Integer, String> sizes = new TreeMap<>();

            for(int i = 0; i < images.length(); ++i) {
                JSONObject image = images.getJSONObject(i);
                String url = image.optString("url");

                // A missing size reads as 0 through optInt, and a repeated size replaces the
                // earlier url in the map.
                sizes.put(image.optInt("size"), url);
                gallery.add(url);
            }

            // TreeMap sorts by size, so for sizes 100→a and 400→b, lastEntry gives b for imageBig.
            // The key at index size-1 is also 400, so image becomes b as well. Both override the
            // "image" and "imageBig" values read above.
            if(!sizes.isEmpty()) {
                Map.Entry<Integer, String> last = sizes.lastEntry();
                if (last != null)
                    this.imageBig = last.getValue();
                Integer first = new ArrayList<Integer>(sizes.keySet()).get(sizes.size() - 1);
                if (first != null) {
                    this.image = sizes.get(first);
                }
            }
        }

        this.reviewScore = Json.optDouble(prod, "reviewScore", 0);

        this.title = prod.optString("title");
        this.subtitle = prod.optString("subtitle");
        this.description = prod.optString("description");
        this.shortDescription = prod.optString("short_description");
        this.category = prod.optString("category");
        this.categoryId = prod.optString("categoryId", "");
        // A missing price falls back to -1; bind turns any non-positive price into an empty
        // string.
        this.price = prod.optDouble("price", -1);

        this.productOmnibusInfo = prod.optJSONObject("productOmnibusInfo");
        if (productOmnibusInfo != null) {
            this.srpPromo = productOmnibusInfo.optDouble("srpPromo", -1);
            this.omnibusPrice = productOmnibusInfo.optDouble("omnibusPrice", -1);
            this.percentageDiffInSrpPromoPrice = productOmnibusInfo.optInt("percentageDiffInSrpPromoPrice", -1);
        }

        this.oldPrice = prod.optDouble("retailPrice", -1);
        this.type = prod.optString("type", "");
        this.cpid = prod.optString("cpid", "");
        this.variant = prod.optString("variant", "");
        this.brand = prod.optString("brand", "");

        // Each key of the configurable object becomes one configuration entry; the HashMap does
        // not keep their order.
        JSONObject configurable = Json.optObject(prod, "configurable");

        configurations = new HashMap<String, ProductConfiguration>();

        for (Iterator<String> keys = configurable.keys(); keys.hasNext(); ) {
            String next = keys.next();
            JSONObject config = configurable.optJSONObject(next);
            ProductConfiguration productConfiguration = new ProductConfiguration().parse(config);
            configurations.put(next, productConfiguration);
        }

        // Example: author [{"name":"A"},{"name":"B"}] gives authors ["A","B"] and authorText "A,
        // B". Without a non-empty array, authors stays empty and authorText is read as a plain
        // "author" string.
        authorText = null;
        JSONArray authorArray = prod.optJSONArray("author");
        authors = new ArrayList<>();
        if (authorArray != null && authorArray.length() > 0) {
            for (JSONObject obj : Json.iterate(authorArray)) {
                authors.add(obj.optString("name"));
            }
            authorText = TextUtils.join(", ", authors);
        } else {
            authorText = prod.optString("author");
        }

        JSONArray specialOfferArray = Json.optArray(prod, "specialOffer");
        specialOffers = new ArrayList<>();
        // Only each offer's name is kept, in array order.
        for (int i = 0; i < specialOfferArray.length(); i++) {
            specialOffers.add(specialOfferArray.optJSONObject(i).optString("name"));
        }
    }

    protected void bind() {
        addImage(R.id.l_image, image);
        addText(R.id.l_title, title);
        addText(R.id.l_sub_title, subtitle);
        addText(R.id.l_description, description);
        addText(R.id.l_description, shortDescription);
        addText(R.id.l_category, category);
        addText(R.id.l_author, authorText);

        // The omnibus check takes priority over the retail check. Both hooks return false in this
        // class, so here l_price_old is set to empty text.
        if (shouldShowOldPriceFromOmnibus()) {
            addText(R.id.l_price_old, srpPromo > 0 ? Tools.asPrice(srpPromo) : "");
        } else
        if (shouldShowOldPrice()) {
            addText(R.id.l_price_old, oldPrice > 0 ? Tools.asPrice(oldPrice) : "");
        } else {
            addText(R.id.l_price_old, "");
        }

        addText(R.id.l_price, price > 0 ? Tools.asPrice(price) : "");
    }

    public double getReviewScore() {
        return reviewScore;
    }

    public String getImage() {
        return image;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageBig() {
        return imageBig;
    }

    public HashMap<String, ProductConfiguration> getConfigurations() {
        return configurations;
    }

    public String getType() {
        return type;
    }

    public String getCpid() {
        return cpid;
    }

    @Override
    public String getIProductId() {
        return String.valueOf(cpid);
    }

    @Override
    public String getIProductName() {
        return title;
    }

    @Override
    public double getIProductPrice() {
        return price;
    }

    @Override
    public String getICategoryName() {
        return category;
    }

    @Override
    public String getICategoryId() {
        return categoryId;
    }

    /**
     * Hook that returns false here; an override returning true shows retailPrice in l_price_old
     * when it is positive, unless the omnibus hook is also true.
     */
    public boolean shouldShowOldPrice() {
        return false;
    }

    /**
     * An override returning true shows srpPromo as the old price, taking precedence over
     * shouldShowOldPrice.
     */
    public boolean shouldShowOldPriceFromOmnibus() {
        return false;
    }

    /**
     * Compares only the listed fields and ignores configurations, type, cpid, brand, variant
     * and the omnibus values. category, categoryId and title are dereferenced directly,
     * which relies on parseData setting them through optString.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductElement)) return false;

        ProductElement that = (ProductElement) o;

        // Double.compare treats NaN as equal to itself and -0.0 as different from 0.0, which
        // matches the bit-based hashing in hashCode.
        if (Double.compare(that.reviewScore, reviewScore) != 0) return false;
        if (Double.compare(that.price, price) != 0) return false;
        if (Double.compare(that.oldPrice, oldPrice) != 0) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (imageBig != null ? !imageBig.equals(that.imageBig) : that.imageBig != null) return false;
        if (!category.equals(that.category)) return false;
        if (!categoryId.equals(that.categoryId)) return false;
        if (!title.equals(that.title)) return false;
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (shortDescription != null ? !shortDescription.equals(that.shortDescription) : that.shortDescription != null)
            return false;
        if (authorText != null ? !authorText.equals(that.authorText) : that.authorText != null)
            return false;
        if (specialOffers != null ? !specialOffers.equals(that.specialOffers) : that.specialOffers != null)
            return false;
        if (authors != null ? !authors.equals(that.authors) : that.authors != null)
            return false;
        return gallery != null ? gallery.equals(that.gallery) : that.gallery == null;

    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal products hash equally. Each double
        // is folded from 64 bits to 32 by xoring its high and low halves.
        int result;
        long temp;
        temp = Double.doubleToLongBits(reviewScore);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(price);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(oldPrice);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (imageBig != null ? imageBig.hashCode() : 0);
        result = 31 * result + category.hashCode();
        result = 31 * result + categoryId.hashCode();
        result = 31 * result + title.hashCode();
        // subtitle, like category, categoryId and title, is hashed without a null check, relying
        // on parseData having set it through optString.
        result = 31 * result + subtitle.hashCode();
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (shortDescription != null ? shortDescription.hashCode() : 0);
        result = 31 * result + (authorText != null ? authorText.hashCode() : 0);
        result = 31 * result + (specialOffers != null ? specialOffers.hashCode() : 0);
        result = 31 * result + (authors != null ? authors.hashCode() : 0);
        result = 31 * result + (gallery != null ? gallery.hashCode() : 0);
        return result;
    }
}
