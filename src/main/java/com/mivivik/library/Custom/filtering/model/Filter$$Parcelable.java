/*
 * Wraps a Filter so it can travel in an Android Parcel through the Parceler runtime. writeToParcel
 * and the CREATOR each start a fresh IdentityCollection, and the static write and read methods
 * walk the Filter and its subcategories with that shared map. An object's fields are written only
 * the first time it is met; later references to the same instance write just its identity number,
 * so shared instances come back shared. write and read must keep the same order: identity, name,
 * id, queryParam, type, subcategory count, then each subcategory.
 */
package com.mivivik.library.Custom.filtering.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Filter$$Parcelable
    implements Parcelable, ParcelWrapper<com.mivivik.library.Custom.filtering.model.Filter>
{

    private com.mivivik.library.Custom.filtering.model.Filter filter;

    /**
     * Android uses this to rebuild the wrapper, and read reconstructs the Filter with a new
     * identity map.
     */
    public static final Creator<Filter$$Parcelable> CREATOR = new Creator<Filter$$Parcelable>() {


        public Filter$$Parcelable createFromParcel(Parcel parcel) {
            return new Filter$$Parcelable(com.mivivik.library.Custom.filtering.model.Filter$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Filter$$Parcelable[] newArray(int size) {
            return new Filter$$Parcelable[size] ;
        }

    }
    ;

    public Filter$$Parcelable(com.mivivik.library.Custom.filtering.model.Filter wrapped) {
        filter  = wrapped;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        com.mivivik.library.Custom.filtering.model.Filter$$Parcelable.write(filter, parcel, flags, new IdentityCollection());
    }


    public static void write(com.mivivik.library.Custom.filtering.model.Filter value, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written; otherwise only its number is written
        // and its fields are skipped.
        int identity = identityMap .getKey(value );
        if (identity  != -1) {
            parcel .writeInt(identity );
        } else {
            // put assigns the instance its number, which is written ahead of the fields so that
            // read can register the object under the same number.
            parcel .writeInt(identityMap .put(value));
            parcel .writeString(value .name);
            parcel .writeString(value .id);
            parcel .writeString(value .queryParam);
            parcel .writeString(value .type);
            // -1 marks a null list, which stays distinct from 0 for an empty one.
            if (value .subcategories == null) {
                parcel .writeInt((-1));
            } else {
                parcel .writeInt(value .subcategories.size());
                for (com.mivivik.library.Custom.filtering.model.Subcategory subcategory : value .subcategories) {
                    com.mivivik.library.Custom.filtering.model.Subcategory$$Parcelable.write(subcategory, parcel , flags, identityMap);
                }
            }
        }
    }

    @Override
    public com.mivivik.library.Custom.filtering.model.Filter getParcel() {
        return filter;
    }


    public static com.mivivik.library.Custom.filtering.model.Filter read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A number already in the map is a back-reference; a number that is only reserved belongs
        // to an object that is still being built.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.mivivik.library.Custom.filtering.model.Filter) identityMap .get(identity));
        }
        // The new Filter is registered under a reservation before its subcategories are read, so a
        // subcategory that points back to it resolves to this same instance.
        int reservation = identityMap .reserve();
        com.mivivik.library.Custom.filtering.model.Filter result = new com.mivivik.library.Custom.filtering.model.Filter();
        identityMap .put(reservation, result);
        result .name = parcel .readString();
        result .id = parcel .readString();
        result .queryParam = parcel .readString();
        result .type = parcel .readString();
        int subcategoriesSize = parcel .readInt();
        ArrayList<com.mivivik.library.Custom.filtering.model.Subcategory> subcategories = null;
        // A negative size restores null; for example, 2 reads two subcategories and 0 gives an
        // empty list.
        if (subcategoriesSize >= 0) {
            subcategories = new ArrayList<com.mivivik.library.Custom.filtering.model.Subcategory> (subcategoriesSize);
            for (int i = 0; i < subcategoriesSize; i++) {
                subcategories .add(com.mivivik.library.Custom.filtering.model.Subcategory$$Parcelable.read(parcel , identityMap));
            }
        }
        result .subcategories = subcategories;
        // Also stores the result under the number read from the parcel, which is the number later
        // back-references use.
        identityMap .put(identity, result);
        return result;
    }

}
