/*
 * Lets a Filtering travel in an Android Parcel by writing its fields in a fixed order: selection,
 * filter keys, the filters map, then sort elements. An IdentityCollection, also passed to
 * FilterKey's wrapper, lets an instance already written be stored again as just its integer id.
 * read must consume exactly what write produced, so the two methods have to change together.
 */
package com.mivivik.library.Custom.filtering;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivivik.library.Custom.filtering.model.FilterKey;
import com.mivivik.library.Custom.filtering.model.FilterKey$$Parcelable;
import com.mivivik.library.Custom.filtering.model.SortElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Parcel
// 	converted class: com.mivivik.library.Custom.filtering.Filtering
public class Filtering$$Parcelable implements Parcelable, ParcelWrapper<com.mivivik.library.Custom.filtering.Filtering> {

	private com.mivivik.library.Custom.filtering.Filtering filtering$$0;

	public Filtering$$Parcelable(com.mivivik.library.Custom.filtering.Filtering filtering) {
		this.filtering$$0 = filtering;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(filtering$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(com.mivivik.library.Custom.filtering.Filtering filtering, Parcel parcel, int flags, IdentityCollection identityMap) {
		// A repeated reference is written only as its id, so shared references come back as one
		// object.
		int identity = identityMap.getKey(filtering);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(filtering));
			// The selection and, below, the filters map go through Java serialization as whole
			// objects.
			parcel.writeSerializable(filtering.selection);
			// A count of -1 marks a null list, distinct from an empty list written as 0.
			if (filtering.filtersKeys == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(filtering.filtersKeys.size());
				for (FilterKey filterkey : filtering.filtersKeys) {
					// Keys use the same identity map, so a key shared with other parceled objects
					// is written once.
					com.mivivik.library.Custom.filtering.model.FilterKey$$Parcelable.write(filterkey, parcel, flags, identityMap);
				}
			}
			parcel.writeSerializable(filtering.filters);
			if (filtering.sortElements == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(filtering.sortElements.size());
				for (SortElement sortelement : filtering.sortElements) {
					parcel.writeSerializable(sortelement);
				}
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.mivivik.library.Custom.filtering.Filtering getParcel() {
		return filtering$$0;
	}

	public static com.mivivik.library.Custom.filtering.Filtering read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			// A reserved id belongs to an object still being built, so meeting it again means a
			// reference loop that cannot be resolved.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.mivivik.library.Custom.filtering.Filtering) identityMap.get(identity);
		} else {
			// The slot is reserved and given the new empty instance before any field is read.
			int key = identityMap.reserve();
			com.mivivik.library.Custom.filtering.Filtering filtering = new Filtering();
			identityMap.put(key, filtering);
			filtering.selection = (com.mivivik.library.Custom.filtering.FilterSelection) parcel.readSerializable();
			int filterkeys_size = parcel.readInt();
			List<FilterKey> filterkeyList;
			// A negative count restores null rather than an empty list.
			if (filterkeys_size < 0) {
				filterkeyList = null;
			} else {
				filterkeyList = new ArrayList<FilterKey>(filterkeys_size);
				for (int i_filterkeys = 0; i_filterkeys < filterkeys_size; i_filterkeys++) {
					filterkeyList.add((FilterKey) com.mivivik.library.Custom.filtering.model.FilterKey$$Parcelable.read(parcel, identityMap));
				}
			}
			filtering.filtersKeys = (List<FilterKey>) filterkeyList;
			// The cast relies on Java serialization restoring the map's LinkedHashMap class.
			filtering.filters = (LinkedHashMap<FilterKey, Object>) parcel.readSerializable();
			int sortElement_size = parcel.readInt();
			List<SortElement> sortelementList;
			if (sortElement_size < 0) {
				sortelementList = null;
			} else {
				sortelementList = new ArrayList<SortElement>(sortElement_size);
				for (int i_sortElement = 0; i_sortElement < sortElement_size; i_sortElement++) {
					sortelementList.add((SortElement) parcel.readSerializable());
				}
			}
			filtering.sortElements = (List<SortElement>) sortelementList;
			// Records the instance under the id read from the parcel so later references to that
			// id return it.
			identityMap.put(identity, filtering);
			return filtering;
		}
	}

	/**
	 * Each top-level read starts a fresh identity map, matching writeToParcel, so ids from one
	 * parcel never apply to another.
	 */
	public static final Creator<Filtering$$Parcelable> CREATOR = new Creator<Filtering$$Parcelable>() {
		@Override
		public Filtering$$Parcelable createFromParcel(Parcel parcel) {
			return new Filtering$$Parcelable(Filtering$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public Filtering$$Parcelable[] newArray(int size) {
			return new Filtering$$Parcelable[size];
		}
	};
}
