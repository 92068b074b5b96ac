/*
 * Converts a FilterKey to and from an Android Parcel so it can travel in bundles. CREATOR and
 * writeToParcel each start a fresh IdentityCollection and hand off to the static read and write,
 * which can also be called with a shared map. write emits an identity int followed by name, the
 * filterType constant name and key, and read must consume them in that same order. An instance met
 * again in the same parcel is written only as its identity int and read back as the same object.
 */
package com.mivivik.library.Custom.filtering.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterKey$$Parcelable
    implements Parcelable, ParcelWrapper<com.mivivik.library.Custom.filtering.model.FilterKey>
{

    /**
     * The wrapped instance, set by the constructor and returned unchanged by getParcel.
     */
    private com.mivivik.library.Custom.filtering.model.FilterKey filterKey$$0;
    public static final Creator<FilterKey$$Parcelable> CREATOR = new Creator<FilterKey$$Parcelable>() {


        public FilterKey$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new FilterKey$$Parcelable(FilterKey$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public FilterKey$$Parcelable[] newArray(int size) {
            return new FilterKey$$Parcelable[size] ;
        }

    };

    public FilterKey$$Parcelable(com.mivivik.library.Custom.filtering.model.FilterKey filterKey$$2) {
        filterKey$$0 = filterKey$$2;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        FilterKey$$Parcelable.write(filterKey$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.mivivik.library.Custom.filtering.model.FilterKey filterKey$$1, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // A value other than -1 means this object was already written into this parcel, so only
        // its index is written and read resolves it to the earlier instance instead of a copy.
        int identityKey = (identityMap.getKey(filterKey$$1));
        if ((identityKey != (-1))) {
            parcel.writeInt(identityKey);
            return ;
        }
        // First sighting: register the object and write its new index, so the fields that follow
        // belong to that index.
        int i = (identityMap.put(filterKey$$1));
        parcel.writeInt(i);
        parcel.writeString(filterKey$$1.name);
        FilterKey.FilterType filterType = (filterKey$$1.filterType);
        // The enum travels as its constant name, or as null when filterType is null; read reverses
        // this with valueOf.
        String filterTypeName = (((filterType == null)?(null):filterType .name()));
        parcel.writeString(filterTypeName);
        parcel.writeString(filterKey$$1.key);
    }

    public int describeContents() {
        return 0;
    }

    public com.mivivik.library.Custom.filtering.model.FilterKey getParcel() {
        return filterKey$$0;
    }

    public static com.mivivik.library.Custom.filtering.model.FilterKey read(android.os.Parcel parcel, IdentityCollection identityMap) {
        FilterKey.FilterType filterType = null;
        int j = (parcel.readInt());
        // A known index means the object was read earlier and that instance is returned. A slot
        // that is still reserved means the object is only partly built, and the code stops with an
        // exception.
        if ((identityMap.containsKey(j))) {
            Object reserved = (identityMap.isReserved(j));
            if (((boolean) reserved)) {
                throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot continue." + ("  This error is most likely due to using @ParcelConstructor or @ParcelFactory."))); 
            }
            return (com.mivivik.library.Custom.filtering.model.FilterKey)identityMap.get(j);
        }
        // Reserve a slot and store the empty instance before reading fields, so the identity map
        // already knows about it while it is filled.
        int reservation = (identityMap.reserve());
        com.mivivik.library.Custom.filtering.model.FilterKey filterKey$$2 = new com.mivivik.library.Custom.filtering.model.FilterKey();
        identityMap.put(reservation, filterKey$$2);
        filterKey$$2.name = (parcel.readString());
        String filterTypeName = (parcel.readString());
        if ((filterTypeName != null)) {
            // valueOf throws IllegalArgumentException if the stored name matches no current
            // constant, for example after a constant is renamed.
            FilterKey.FilterType parsedType = (FilterKey.FilterType.valueOf(filterTypeName));
            filterType =parsedType;
        }
        filterKey$$2.filterType = (filterType);
        filterKey$$2.key = (parcel.readString());
        // Also register it under the index read from the parcel, so later references carrying j
        // return this same object.
        identityMap.put(j, filterKey$$2);
        return filterKey$$2;
    }

}
