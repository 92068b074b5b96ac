/*
 * Moves CartProductData in and out of an Android Parcel as Parceler's wrapper: an int identity,
 * then name and sku for an instance not yet seen. The static write and read are the shared entry
 * points, taking an IdentityCollection so objects that contain a CartProductData can pass one map
 * through a whole tree; the instance methods and CREATOR each begin with a new map. Field order is
 * the wire format, so write and read must change together.
 */
package com.mivivik.library.Pages.BasketPage.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for CartProductData, in the shape of the generated CartProduct$$Parcelable: null is
 * id 0 of the identity map, a repeated instance is written as its id only.
 */
public class CartProductData$$Parcelable
    implements Parcelable, ParcelWrapper<CartProductData>
{
  private CartProductData cartProductData$$0;

  public CartProductData$$Parcelable(CartProductData cartProductData$$2)
  {
    cartProductData$$0 = cartProductData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(cartProductData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(CartProductData cartProductData$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // -1 marks an instance this identity map has not written yet.
    int identity$$0 = identityMap$$0.getKey(cartProductData$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The new id goes out before the fields so the reader can register the object before filling
      // it.
      parcel$$1.writeInt(identityMap$$0.put(cartProductData$$1));
      parcel$$1.writeString(cartProductData$$1.name);
      parcel$$1.writeString(cartProductData$$1.sku);
    }
  }

  @Override
  public CartProductData getParcel() {
    return cartProductData$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static CartProductData read(Parcel parcel$$2, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // Hitting a reservation means a cycle back to an object not yet complete, and reading stops.
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (CartProductData) identityMap$$1.get(identity$$1);
    }
    // The reservation covers the object while its strings are read.
    int reservation$$0 = identityMap$$1.reserve();
    CartProductData cartProductData$$3 = new CartProductData();
    identityMap$$1.put(reservation$$0, cartProductData$$3);
    cartProductData$$3.name = parcel$$2.readString();
    cartProductData$$3.sku = parcel$$2.readString();
    // Later references to this id in the same parcel resolve to this instance.
    identityMap$$1.put(identity$$1, cartProductData$$3);
    return cartProductData$$3;
  }

  public static final Parcelable.Creator<CartProductData$$Parcelable> CREATOR = new Parcelable.Creator<CartProductData$$Parcelable>() {
    @Override
    public CartProductData$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A new identity map per parcel, matching the one writeToParcel starts.
      return new CartProductData$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public CartProductData$$Parcelable[] newArray(int size) {
      return new CartProductData$$Parcelable[size];
    }
  };
}
