/*
 * Parceler wrapper that lets a SmykProgramModel travel through an Android Parcel. write stores an
 * identity key and then five fields in a fixed order: gender name, phone, terms flag, birth date,
 * contact flag. read must consume them in that same order. An IdentityCollection shared across one
 * pass makes an instance that is already written come out as just its key, and makes it resolve to
 * the same object on read. CREATOR starts a fresh collection for each parcel.
 */
package com.mivivik.library.Pages.CardBenefit.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SmykProgramModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.mivivik.library.Pages.CardBenefit.models.SmykProgramModel>
{

  private com.mivivik.library.Pages.CardBenefit.models.SmykProgramModel smykProgramModel;
  public final static Parcelable.Creator<SmykProgramModel$$Parcelable> CREATOR = new Parcelable.Creator<SmykProgramModel$$Parcelable>() {


    @Override
    public SmykProgramModel$$Parcelable createFromParcel(Parcel parcel) {
      return new SmykProgramModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SmykProgramModel$$Parcelable[] newArray(int size) {
      return new SmykProgramModel$$Parcelable[size] ;
    }

  }
  ;

  public SmykProgramModel$$Parcelable(com.mivivik.library.Pages.CardBenefit.models.SmykProgramModel model) {
    smykProgramModel = model;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no special objects such as file descriptors.
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(smykProgramModel, parcel, flags, new IdentityCollection());
  }

  public static void write(com.mivivik.library.Pages.CardBenefit.models.SmykProgramModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an unseen model, and only then are the fields written. A repeat shows
    // up as the bare int key.
    int identity = identityMap .getKey(model);
    if (identity != -1 ) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(model));
      // The enum goes as its name, and null stays null. Both booleans become ints: true writes 1,
      // false writes 0.
      parcel .writeString(((model .gender == null )?null:model .gender.name()));
      parcel .writeString(model .phone);
      parcel .writeInt(((model .tacAccepted == false)?0 : 1));
      parcel .writeSerializable(model .birthDate);
      parcel .writeInt(((model .contactAccepted == false)?0 : 1));
    }
  }

  @Override
  public com.mivivik.library.Pages.CardBenefit.models.SmykProgramModel getParcel() {
    return smykProgramModel;
  }

  public static com.mivivik.library.Pages.CardBenefit.models.SmykProgramModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    // A key that is known but still reserved means the instance is still being built, which
    // signals a reference loop, so reading stops with an exception.
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.mivivik.library.Pages.CardBenefit.models.SmykProgramModel) identityMap .get(identity));
    } else {
      // The slot is reserved and filled before the fields are read, so the identity is already
      // claimed during the build. The model is then stored under the key read from the parcel,
      // which makes later references to it resolve to this object.
      int reservedKey = identityMap .reserve();
      com.mivivik.library.Pages.CardBenefit.models.SmykProgramModel model = new com.mivivik.library.Pages.CardBenefit.models.SmykProgramModel();
      identityMap .put(reservedKey, model);
      String genderName = parcel .readString();
      // Enum.valueOf throws if the stored name matches no Gender constant.
      model .gender = ((genderName==null)?null:java.lang.Enum.valueOf(com.mivivik.library.Pages.CardBenefit.models.Gender.class, genderName));
      model .phone = parcel .readString();
      // Only 1 reads back as true, and any other int gives false, matching write's 0/1 encoding.
      model .tacAccepted = (parcel .readInt()==1);
      model .birthDate = ((Date) parcel .readSerializable());
      model .contactAccepted = (parcel .readInt()==1);
      identityMap .put(identity, model);
      return model;
    }
  }

}
