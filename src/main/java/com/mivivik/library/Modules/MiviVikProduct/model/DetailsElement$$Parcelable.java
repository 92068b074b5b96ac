/*
 * Serializes a DetailsElement into an Android Parcel and back, with CREATOR rebuilding the wrapper
 * through read. write gives each element an identity number in an IdentityCollection: a first
 * occurrence writes that number followed by value and key, while an element already seen writes
 * only its number. read mirrors this, so both sides must keep the same field order.
 */
package com.mivivik.library.Modules.MiviVikProduct.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DetailsElement$$Parcelable
        implements Parcelable, ParcelWrapper<DetailsElement>
{

    private DetailsElement detailsElement;
    public static final Parcelable.Creator<DetailsElement$$Parcelable> CREATOR = new Parcelable.Creator<DetailsElement$$Parcelable>() {
        @Override
        public DetailsElement$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a fresh identity map, so identities are shared only
            // within one pass.
            return new DetailsElement$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DetailsElement$$Parcelable[] newArray(int size) {
            return new DetailsElement$$Parcelable[size];
        }
    };

    public DetailsElement$$Parcelable(DetailsElement element) {
        this.detailsElement = element;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.detailsElement, parcel, flags, new IdentityCollection());
    }

    public static void write(DetailsElement element, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(element);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(element));
            // value goes before key; read takes them in the same order, and swapping either side
            // would exchange the two strings.
            parcel.writeString(element.value);
            parcel.writeString(element.key);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DetailsElement getParcel() {
        return this.detailsElement;
    }

    public static DetailsElement read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            // A reserved identity belongs to an object still being built, so meeting it again
            // means a reference loop.
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (DetailsElement) identityMap.get(identity);
            }
        } else {
            // The reservation is held while fields are read, then the element is also stored under
            // the identity from the parcel so later references resolve to this same instance.
            int reservation = identityMap.reserve();
            DetailsElement element = new DetailsElement();
            identityMap.put(reservation, element);
            element.value = parcel.readString();
            element.key = parcel.readString();
            identityMap.put(identity, element);
            return element;
        }
    }
}
