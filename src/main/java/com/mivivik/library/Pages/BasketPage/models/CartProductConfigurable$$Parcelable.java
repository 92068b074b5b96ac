/*
 * Writes and reads CartProductConfigurable through an Android Parcel under Parceler's wrapper
 * contract: an int identity followed, for a first occurrence, by label then value. write and read
 * must keep that field order, since read takes the strings back in the order they were written.
 * writeToParcel and createFromParcel each start a fresh IdentityCollection, while the static write
 * and read accept a shared one so an enclosing wrapper can reuse identities across nested objects.
 */
package com.mivivik.library.Pages.BasketPage.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for CartProductConfigurable, in the shape of the generated CartProduct$$Parcelable: null is
 * id 0 of the identity map, a repeated instance is written as its id only.
 */
public class CartProductConfigurable$$Parcelable
    implements Parcelable, ParcelWrapper<CartProductConfigurable>
{
  private CartProductConfigurable cartProductConfigurable$$0;

  public CartProductConfigurable$$Parcelable(CartProductConfigurable cartProductConfigurable$$2)
  {
    cartProductConfigurable$$0 = cartProductConfigurable$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(cartProductConfigurable$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(CartProductConfigurable cartProductConfigurable$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // getKey gives -1 for an instance not yet written with this identity map.
    int identity$$0 = identityMap$$0.getKey(cartProductConfigurable$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns the next free id, which the reader sees at the same point in the stream.
      parcel$$1.writeInt(identityMap$$0.put(cartProductConfigurable$$1));
      parcel$$1.writeString(cartProductConfigurable$$1.label);
      parcel$$1.writeString(cartProductConfigurable$$1.value);
    }
  }

  @Override
  public CartProductConfigurable getParcel() {
    return cartProductConfigurable$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static CartProductConfigurable read(Parcel parcel$$2, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved id means the parcel refers back to an object whose fields are still being read.
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (CartProductConfigurable) identityMap$$1.get(identity$$1);
    }
    // Reserving before reading the fields marks the object as under construction for the check
    // above.
    int reservation$$0 = identityMap$$1.reserve();
    CartProductConfigurable cartProductConfigurable$$3 = new CartProductConfigurable();
    identityMap$$1.put(reservation$$0, cartProductConfigurable$$3);
    cartProductConfigurable$$3.label = parcel$$2.readString();
    cartProductConfigurable$$3.value = parcel$$2.readString();
    // Stored under the id from the parcel, so later references with that id get this same
    // instance.
    identityMap$$1.put(identity$$1, cartProductConfigurable$$3);
    return cartProductConfigurable$$3;
  }

  public static final Parcelable.Creator<CartProductConfigurable$$Parcelable> CREATOR = new Parcelable.Creator<CartProductConfigurable$$Parcelable>() {
    @Override
    public CartProductConfigurable$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each read from a parcel starts with an empty identity map, mirroring writeToParcel.
      return new CartProductConfigurable$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public CartProductConfigurable$$Parcelable[] newArray(int size) {
      return new CartProductConfigurable$$Parcelable[size];
    }
  };
}
