/*
 * Mostly final product data with one mutable checked flag, copied between components by Parcel.
 * writeToParcel and the Parcel constructor share one fixed field order: sid, attrValue, price,
 * retailPrice, title, image, then checked. A field added to one of them must be added at the same
 * position in the other.
 */
package com.mivivik.library.Modules.MiviVikProduct.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivivik.library.Core.module.BaseModuleElement;

/**
 * A related product offered as a variant of the shown one: attrValue names the variant (the
 * product's format), sid is the related product's id, checked marks the row chosen in the dialog.
 */
public class ProductVariant extends BaseModuleElement implements Parcelable {
    private final String attrValue;
    private final String price;
    private final String retailPrice;
    private final String title;
    private final String image;
    private boolean checked;

    public ProductVariant(String id, String attrValue, String price, String retailPrice, String title, String image) {
        // sid is inherited, so the id is stored in the base element rather than in this class.
        this.sid = id;
        this.attrValue = attrValue;
        this.price = price;
        this.retailPrice = retailPrice;
        this.title = title;
        this.image = image;
    }

    protected ProductVariant(Parcel in) {
        // Java evaluates arguments left to right, so the six reads fill the constructor parameters
        // in write order.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        checked = in.readByte() != 0;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public String getPrice() {
        return price;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(attrValue);
        dest.writeString(price);
        dest.writeString(retailPrice);
        dest.writeString(title);
        dest.writeString(image);
        // A boolean is sent as one byte, 1 or 0, and read back with != 0.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<ProductVariant> CREATOR = new Creator<ProductVariant>() {
        @Override
        public ProductVariant createFromParcel(Parcel in) {
            return new ProductVariant(in);
        }

        @Override
        public ProductVariant[] newArray(int size) {
            return new ProductVariant[size];
        }
    };
}
