/*
 * Writes a CartProduct into an Android Parcel and rebuilds it, as Parceler's ParcelWrapper. write
 * and read must handle the fields in exactly the same order: image, configurables (count then
 * items), data, promiseDateTo, oldPrice, finalPrice, redirectId, availability, promiseDateFrom,
 * savedAmount. An IdentityCollection shared through the nested writes and reads lets an object
 * already seen be written as just its identity number and come back as the same instance. CREATOR
 * is the Android entry point that rebuilds the wrapper from a parcel.
 */
package com.mivivik.library.Pages.BasketPage.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CartProduct$$Parcelable
    implements Parcelable, ParcelWrapper<com.mivivik.library.Pages.BasketPage.models.CartProduct>
{
  /**
   * The wrapped product, given in the constructor and returned by getParcel.
   */
  private com.mivivik.library.Pages.BasketPage.models.CartProduct cartProduct$$0;

  public CartProduct$$Parcelable(com.mivivik.library.Pages.BasketPage.models.CartProduct cartProduct$$2)
  {
    cartProduct$$0 = cartProduct$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // Each top-level write starts a new IdentityCollection, so identity numbers count from the
    // start again for every parcel.
    write(cartProduct$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.mivivik.library.Pages.BasketPage.models.CartProduct cartProduct$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // getKey returns -1 for an object not yet written in this parcel.
    int identity$$0 = identityMap$$0.getKey(cartProduct$$1);
    if (identity$$0 != -1) {
      // An object already written gets only its identity number; read then returns the instance it
      // stored earlier.
      parcel$$1.writeInt(identity$$0);
    } else {
      // put gives the object a new identity number, which is written ahead of the fields so read
      // can register it under the same number.
      parcel$$1.writeInt(identityMap$$0.put(cartProduct$$1));
      parcel$$1.writeString(cartProduct$$1.image);
      if (cartProduct$$1.configurables == null) {
        // -1 marks a null list, so it stays distinct from an empty list, which writes 0; read
        // turns any negative size back into null.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(cartProduct$$1.configurables.size());
        for (com.mivivik.library.Pages.BasketPage.models.CartProductConfigurable cartProductConfigurable$$2 : cartProduct$$1.configurables) {
          // Nested items share the same identityMap, so an instance repeated across items is
          // written once and referred to by number after that.
          com.mivivik.library.Pages.BasketPage.models.CartProductConfigurable$$Parcelable.write(cartProductConfigurable$$2, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      com.mivivik.library.Pages.BasketPage.models.CartProductData$$Parcelable.write(cartProduct$$1.data, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(cartProduct$$1.promiseDateTo);
      parcel$$1.writeDouble(cartProduct$$1.oldPrice);
      parcel$$1.writeDouble(cartProduct$$1.finalPrice);
      parcel$$1.writeString(cartProduct$$1.redirectId);
      // The boolean goes out as the int 1 or 0, since it is written with writeInt.
      parcel$$1.writeInt(cartProduct$$1.availability ? 1 : 0);
      parcel$$1.writeString(cartProduct$$1.promiseDateFrom);
      parcel$$1.writeString(cartProduct$$1.savedAmount);
    }
  }

  @Override
  public com.mivivik.library.Pages.BasketPage.models.CartProduct getParcel() {
    return cartProduct$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.mivivik.library.Pages.BasketPage.models.CartProduct read(Parcel parcel$$2, IdentityCollection identityMap$$1)
  {
    // The first int is always an identity number, whether the object's fields follow or not.
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // An identity that is only reserved means the data loops back to an object still being read,
      // so reading stops with an exception.
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (com.mivivik.library.Pages.BasketPage.models.CartProduct) identityMap$$1.get(identity$$1);
    }
    int reservation$$0 = identityMap$$1.reserve();
    com.mivivik.library.Pages.BasketPage.models.CartProduct cartProduct$$3 = new com.mivivik.library.Pages.BasketPage.models.CartProduct();
    // The new instance is registered before its fields are read, so nested references to it
    // resolve to this same object.
    identityMap$$1.put(reservation$$0, cartProduct$$3);
    cartProduct$$3.image = parcel$$2.readString();
    int configurables_size$$0 = parcel$$2.readInt();
    List<com.mivivik.library.Pages.BasketPage.models.CartProductConfigurable> configurables$$0;
    // Any negative size, written as -1 for null, gives a null list.
    if (configurables_size$$0 < 0) {
      configurables$$0 = null;
    } else {
      configurables$$0 = new ArrayList<com.mivivik.library.Pages.BasketPage.models.CartProductConfigurable>(configurables_size$$0);
      for (  int configurables$$0_it$$0 = 0; configurables$$0_it$$0 < configurables_size$$0; configurables$$0_it$$0++) {
        configurables$$0.add(com.mivivik.library.Pages.BasketPage.models.CartProductConfigurable$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    cartProduct$$3.configurables = configurables$$0;
    cartProduct$$3.data = com.mivivik.library.Pages.BasketPage.models.CartProductData$$Parcelable.read(parcel$$2, identityMap$$1);
    cartProduct$$3.promiseDateTo = parcel$$2.readString();
    cartProduct$$3.oldPrice = parcel$$2.readDouble();
    cartProduct$$3.finalPrice = parcel$$2.readDouble();
    cartProduct$$3.redirectId = parcel$$2.readString();
    // Any value other than 1 reads as false.
    cartProduct$$3.availability = parcel$$2.readInt()==1;
    cartProduct$$3.promiseDateFrom = parcel$$2.readString();
    cartProduct$$3.savedAmount = parcel$$2.readString();
    com.mivivik.library.Pages.BasketPage.models.CartProduct cartProduct$$4 = cartProduct$$3;
    // The instance is also stored under its written identity, so later entries with that number
    // return it.
    identityMap$$1.put(identity$$1, cartProduct$$4);
    return cartProduct$$3;
  }

  public static final Parcelable.Creator<com.mivivik.library.Pages.BasketPage.models.CartProduct$$Parcelable> CREATOR = new Parcelable.Creator<com.mivivik.library.Pages.BasketPage.models.CartProduct$$Parcelable>() {
    @Override
    public com.mivivik.library.Pages.BasketPage.models.CartProduct$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each top-level read uses a new IdentityCollection, matching writeToParcel, so the numbers
      // line up.
      return new com.mivivik.library.Pages.BasketPage.models.CartProduct$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.mivivik.library.Pages.BasketPage.models.CartProduct$$Parcelable[] newArray(int size) {
      return new com.mivivik.library.Pages.BasketPage.models.CartProduct$$Parcelable[size];
    }
  };
}
