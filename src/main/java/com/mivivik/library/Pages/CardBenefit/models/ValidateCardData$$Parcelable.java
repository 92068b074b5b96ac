/*
 * Holds one ValidateCardData and flattens it into an Android Parcel, then rebuilds it, so the
 * object can travel between Android components. Parceler's ParcelWrapper contract lets callers
 * unwrap the rebuilt object through getParcel. writeToParcel and CREATOR.createFromParcel are the
 * entry points; each starts a new IdentityCollection and hands off to the static write and read
 * methods. Those methods tag every instance with an integer identity, so an instance already seen
 * is sent as its id alone. read must consume values in exactly the order write produced them.
 */
package com.mivivik.library.Pages.CardBenefit.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ValidateCardData$$Parcelable
    implements Parcelable, ParcelWrapper<com.mivivik.library.Pages.CardBenefit.models.ValidateCardData>
{

  /**
   * The wrapped model; writeToParcel serializes it and getParcel returns it unchanged.
   */
  private com.mivivik.library.Pages.CardBenefit.models.ValidateCardData validateCardData$$0;

  public ValidateCardData$$Parcelable(com.mivivik.library.Pages.CardBenefit.models.ValidateCardData validateCardData$$2) {
    validateCardData$$0 = validateCardData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    // A fresh IdentityCollection per call means identity ids are only shared within this one
    // write.
    write(validateCardData$$0, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(com.mivivik.library.Pages.CardBenefit.models.ValidateCardData validateCardData$$3, Parcel parcel$$4, int flags$$2, IdentityCollection identityCollection$$0) {
    // getKey returns -1 for an instance not yet written in this collection; otherwise only its
    // existing id is written, and read resolves that id back to the same object.
    int identity$$1 = identityCollection$$0.getKey(validateCardData$$3);
    if (identity$$1 != -1) {
      parcel$$4 .writeInt(identity$$1);
    } else {
      // put assigns a new id; the id goes out first so read can tell a new instance from a
      // back-reference.
      identity$$1 = identityCollection$$0.put(validateCardData$$3);
      parcel$$4 .writeInt(identity$$1);
      // A Parcel stores no field names, so this sequence of 21 values must match read line for
      // line; reordering or adding a field on only one side shifts every later value.
      parcel$$4 .writeString(validateCardData$$3.customerCreatedLogin);
      parcel$$4 .writeString(validateCardData$$3.firstname);
      parcel$$4 .writeString(validateCardData$$3.city);
      parcel$$4 .writeInt(validateCardData$$3.genderId);
      parcel$$4 .writeString(validateCardData$$3.postcode);
      parcel$$4 .writeString(validateCardData$$3.telephone);
      // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
      parcel$$4 .writeInt(validateCardData$$3.consentD ? 1 : 0);
      parcel$$4 .writeInt(validateCardData$$3.storeId);
      parcel$$4 .writeInt(validateCardData$$3.consentA1 ? 1 : 0);
      parcel$$4 .writeInt(validateCardData$$3.countryId);
      parcel$$4 .writeInt(validateCardData$$3.consentCEmail ? 1 : 0);
      parcel$$4 .writeString(validateCardData$$3.lastname);
      parcel$$4 .writeInt(validateCardData$$3.consentCSms ? 1 : 0);
      parcel$$4 .writeString(validateCardData$$3.flatNo);
      parcel$$4 .writeString(validateCardData$$3.dob);
      parcel$$4 .writeString(validateCardData$$3.street);
      parcel$$4 .writeString(validateCardData$$3.houseNo);
      parcel$$4 .writeString(validateCardData$$3.userGender);
      parcel$$4 .writeString(validateCardData$$3.customerCreatedDate);
      parcel$$4 .writeString(validateCardData$$3.email);
      parcel$$4 .writeString(validateCardData$$3.preferredCity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.mivivik.library.Pages.CardBenefit.models.ValidateCardData getParcel() {
    return validateCardData$$0;
  }

  public static final android.os.Parcelable.Creator<com.mivivik.library.Pages.CardBenefit.models.ValidateCardData$$Parcelable> CREATOR = new Creator<com.mivivik.library.Pages.CardBenefit.models.ValidateCardData$$Parcelable>() {


    @Override
    public com.mivivik.library.Pages.CardBenefit.models.ValidateCardData$$Parcelable[] newArray(int size) {
      return new com.mivivik.library.Pages.CardBenefit.models.ValidateCardData$$Parcelable[size];
    }

    @Override
    public com.mivivik.library.Pages.CardBenefit.models.ValidateCardData$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Reading also starts with an empty IdentityCollection, matching the one used by
      // writeToParcel.
      return new com.mivivik.library.Pages.CardBenefit.models.ValidateCardData$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  }
  ;

  public static com.mivivik.library.Pages.CardBenefit.models.ValidateCardData read(Parcel parcel$$5, IdentityCollection identityCollection$$1) {
    com.mivivik.library.Pages.CardBenefit.models.ValidateCardData validateCardData$$1;
    // The first int is always the identity written by write, whether or not field values follow.
    int identity$$0 = parcel$$5 .readInt();
    if (identityCollection$$1.containsKey(identity$$0)) {
      // A reserved id belongs to an instance still being built, so returning it would expose a
      // half-filled object; the code throws instead.
      if (identityCollection$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mivivik.library.Pages.CardBenefit.models.ValidateCardData) identityCollection$$1.get(identity$$0);
    }
    // The object is registered under a reservation before its fields are read, and under its
    // parcel identity only after all 21 values are consumed.
    int reservation$$0 = identityCollection$$1.reserve();
    validateCardData$$1 = new com.mivivik.library.Pages.CardBenefit.models.ValidateCardData();
    identityCollection$$1.put(reservation$$0, validateCardData$$1);
    validateCardData$$1.customerCreatedLogin = parcel$$5 .readString();
    validateCardData$$1.firstname = parcel$$5 .readString();
    validateCardData$$1.city = parcel$$5 .readString();
    validateCardData$$1.genderId = parcel$$5 .readInt();
    validateCardData$$1.postcode = parcel$$5 .readString();
    validateCardData$$1.telephone = parcel$$5 .readString();
    validateCardData$$1.consentD = parcel$$5 .readInt() == 1;
    validateCardData$$1.storeId = parcel$$5 .readInt();
    validateCardData$$1.consentA1 = parcel$$5 .readInt() == 1;
    validateCardData$$1.countryId = parcel$$5 .readInt();
    validateCardData$$1.consentCEmail = parcel$$5 .readInt() == 1;
    validateCardData$$1.lastname = parcel$$5 .readString();
    validateCardData$$1.consentCSms = parcel$$5 .readInt() == 1;
    validateCardData$$1.flatNo = parcel$$5 .readString();
    validateCardData$$1.dob = parcel$$5 .readString();
    validateCardData$$1.street = parcel$$5 .readString();
    validateCardData$$1.houseNo = parcel$$5 .readString();
    validateCardData$$1.userGender = parcel$$5 .readString();
    validateCardData$$1.customerCreatedDate = parcel$$5 .readString();
    validateCardData$$1.email = parcel$$5 .readString();
    validateCardData$$1.preferredCity = parcel$$5 .readString();
    identityCollection$$1.put(identity$$0, validateCardData$$1);
    return validateCardData$$1;
  }

}
