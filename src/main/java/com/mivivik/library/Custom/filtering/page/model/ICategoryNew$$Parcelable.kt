/*
 * Writes an ICategoryNew tree into an Android Parcel and rebuilds it from one, using Parceler's
 * IdentityCollection to track instances across a single write or read pass. writeToParcel and
 * CREATOR start each pass with a fresh collection. The recursive write and read then walk the
 * children depth-first, so a node's nested child blocks sit between its app_id and its remaining
 * fields. An instance met a second time is written only as its key, and read returns the instance
 * already built for that key. read must consume values in exactly the order write emits them.
 */
package com.mivivik.library.Custom.filtering.page.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps an ICategoryNew that is already built, and getParcel returns that same instance.
 */
open class `ICategoryNew$$Parcelable`(
        private val iCategoryNew: ICategoryNew
) : Parcelable, ParcelWrapper<ICategoryNew> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(iCategoryNew, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): ICategoryNew = iCategoryNew

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ICategoryNew$$Parcelable`> = object : Parcelable.Creator<`ICategoryNew$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `ICategoryNew$$Parcelable` {
                return `ICategoryNew$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ICategoryNew$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(category: ICategoryNew, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey yields -1 for an instance not yet written in this pass. Otherwise only its
            // key is written, as a back-reference.
            var parcelableId = identityMap.getKey(category)
            if (parcelableId != -1) {
                parcel.writeInt(parcelableId)
            } else {
                parcelableId = identityMap.put(category)
                parcel.writeInt(parcelableId)
                // Fields are fetched through InjectionUtil by name, so each name passed here must
                // match a property name in ICategoryNew.
                parcel.writeInt(InjectionUtil.getField(Integer.TYPE, ICategoryNew::class.java, category, "app_id"))
                // A null children list is written as size -1. Otherwise the size is followed by
                // each child's full block. For example, a node with two leaf children writes: key,
                // app_id, 2, child one, child two, then id, link, name, order, parent, slug,
                // status.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<ICategoryNew>>(), ICategoryNew::class.java, category, "children") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<ICategoryNew>>(), ICategoryNew::class.java, category, "children").size)
                    val iterator = InjectionUtil.getField(InjectionUtil.GenericType<List<ICategoryNew>>(), ICategoryNew::class.java, category, "children").iterator()
                    while (iterator.hasNext()) {
                        val child = iterator.next() as ICategoryNew
                        write(child, parcel, flags, identityMap)
                    }
                }
                parcel.writeInt(InjectionUtil.getField(Integer.TYPE, ICategoryNew::class.java, category, "id"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ICategoryNew::class.java, category, "link"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ICategoryNew::class.java, category, "name"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ICategoryNew::class.java, category, "order"))
                parcel.writeInt(InjectionUtil.getField(Integer.TYPE, ICategoryNew::class.java, category, "parent"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ICategoryNew::class.java, category, "slug"))
                // The Boolean status is stored as 1 or 0 and read back by comparing with 1.
                parcel.writeInt(if (InjectionUtil.getField(java.lang.Boolean.TYPE, ICategoryNew::class.java, category, "status")) 1 else 0)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ICategoryNew {
            val parcelableId = parcel.readInt()
            if (identityMap.containsKey(parcelableId)) {
                // A reserved key belongs to a node still being built higher up the recursion.
                // Meeting it means a cycle, which the constructor-based build cannot resolve.
                if (identityMap.isReserved(parcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityMap.get(parcelableId) as ICategoryNew
                }
            } else {
                // The key is reserved before the children are read, so a child that refers back to
                // this node is caught as a loop.
                val reservedId = identityMap.reserve()
                val app_id = parcel.readInt()
                val size = parcel.readInt()
                var children: MutableList<ICategoryNew>? = null
                if (size >= 0) {
                    children = ArrayList(size)

                    for (i in 0 until size) {
                        val child = read(parcel, identityMap)
                        children.add(child)
                    }
                }

                val id = parcel.readInt()
                val link = parcel.readString()
                val name = parcel.readString()
                val order = parcel.readString()
                val parent = parcel.readInt()
                val slug = parcel.readString()
                val status = parcel.readInt() == 1
                val category = ICategoryNew(app_id, children!!, id, link!!, name!!, order!!, parent, slug!!, status)
                // The finished node is registered under both keys, so later back-references in the
                // stream resolve to this same instance.
                identityMap.put(reservedId, category)
                identityMap.put(parcelableId, category)
                return category
            }
        }

    }
}
