/*
 * Writes a Subcategory tree to a Parcel and reads it back, using Parceler's IdentityCollection to
 * track objects already seen. write and read walk the tree depth first in the same order: an
 * identity int, then name and id, then the child count (-1 for a null list), then each child. An
 * object met again is written as its identity alone and read back as the same instance, so shared
 * nodes stay shared. CREATOR starts a fresh collection for each parcel.
 */
package com.mivivik.library.Custom.filtering.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/** Parcelable wrapper for Subcategory, in the shape of Filter$$Parcelable: name, id, then the children. */
public class Subcategory$$Parcelable
    implements Parcelable, ParcelWrapper<com.mivivik.library.Custom.filtering.model.Subcategory>
{

    private com.mivivik.library.Custom.filtering.model.Subcategory subcategory;

    public static final Creator<Subcategory$$Parcelable> CREATOR = new Creator<Subcategory$$Parcelable>() {
        public Subcategory$$Parcelable createFromParcel(Parcel parcel) {
            return new Subcategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Subcategory$$Parcelable[] newArray(int size) {
            return new Subcategory$$Parcelable[size];
        }
    };

    public Subcategory$$Parcelable(com.mivivik.library.Custom.filtering.model.Subcategory wrapped) {
        subcategory = wrapped;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(subcategory, parcel, flags, new IdentityCollection());
    }

    public static void write(com.mivivik.library.Custom.filtering.model.Subcategory value, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this object has not been written in this pass; any other value means only its
        // identity goes out.
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(value));
            parcel.writeString(value.name);
            parcel.writeString(value.id);
            if (value.subcategories == null) {
                // -1 keeps a null list apart from an empty one, which writes 0 and no children.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(value.subcategories.size());
                for (com.mivivik.library.Custom.filtering.model.Subcategory child : value.subcategories) {
                    write(child, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public com.mivivik.library.Custom.filtering.model.Subcategory getParcel() {
        return subcategory;
    }

    public static com.mivivik.library.Custom.filtering.model.Subcategory read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reference to an object whose read has not finished is a loop the reader cannot
            // rebuild, so it stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.mivivik.library.Custom.filtering.model.Subcategory) identityMap.get(identity));
        }
        int reservation = identityMap.reserve();
        com.mivivik.library.Custom.filtering.model.Subcategory result = new com.mivivik.library.Custom.filtering.model.Subcategory();
        identityMap.put(reservation, result);
        result.name = parcel.readString();
        result.id = parcel.readString();
        int size = parcel.readInt();
        ArrayList<com.mivivik.library.Custom.filtering.model.Subcategory> children = null;
        // A negative size restores a null list, matching the -1 written for it.
        if (size >= 0) {
            children = new ArrayList<com.mivivik.library.Custom.filtering.model.Subcategory>(size);
            for (int i = 0; i < size; i++) {
                children.add(read(parcel, identityMap));
            }
        }
        result.subcategories = children;
        // Registering under the written identity makes later back-references to this node resolve
        // to this instance.
        identityMap.put(identity, result);
        return result;
    }
}
