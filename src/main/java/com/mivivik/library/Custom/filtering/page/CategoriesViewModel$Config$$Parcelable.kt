/*
 * Turns a category page's config into a Parcel and back. createFromParcel must read in exactly the
 * order writeToParcel wrote: first a root flag, with the root when present, then the children,
 * then the path. Each list is written as its size followed by its categories. Each direction makes
 * one IdentityCollection and hands it to every category write or read, so all categories of one
 * config share it.
 */
package com.mivivik.library.Custom.filtering.page

import android.os.Parcel
import android.os.Parcelable
import com.mivivik.library.Custom.filtering.page.model.ICategoryNew
import com.mivivik.library.Custom.filtering.page.model.`ICategoryNew$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * Parceler's wrapper of CategoriesViewModel.Config (a sub-category page's arguments): the root element or -1 for none,
 * then the children and the path, each as a size and its categories.
 */
open class `CategoriesViewModel$Config$$Parcelable`(
        private val config: CategoriesViewModel.Config
) : Parcelable, ParcelWrapper<CategoriesViewModel.Config> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val identityMap = IdentityCollection()
        if (config.rootElement == null) {
            // The -1 flag marks a missing root; any other value tells the reader that a root
            // category follows.
            parcel.writeInt(-1)
        } else {
            parcel.writeInt(1)
            `ICategoryNew$$Parcelable`.write(config.rootElement, parcel, flags, identityMap)
        }
        // Children go before the path, matching the two list reads in createFromParcel.
        for (list in listOf(config.children, config.categoriesPath)) {
            parcel.writeInt(list.size)
            list.forEach { `ICategoryNew$$Parcelable`.write(it, parcel, flags, identityMap) }
        }
    }

    override fun getParcel(): CategoriesViewModel.Config = config

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`CategoriesViewModel$Config$$Parcelable`> = object : Parcelable.Creator<`CategoriesViewModel$Config$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `CategoriesViewModel$Config$$Parcelable` {
                val identityMap = IdentityCollection()
                val root = if (source.readInt() == -1) null else `ICategoryNew$$Parcelable`.read(source, identityMap)
                // List(n) calls the reader n times in order; a size of 0 gives an empty list and
                // reads nothing more.
                val children = List(source.readInt()) { `ICategoryNew$$Parcelable`.read(source, identityMap) }
                val path = List(source.readInt()) { `ICategoryNew$$Parcelable`.read(source, identityMap) }
                return `CategoriesViewModel$Config$$Parcelable`(CategoriesViewModel.Config(root, children, path))
            }

            override fun newArray(size: Int): Array<`CategoriesViewModel$Config$$Parcelable`?> = arrayOfNulls(size)
        }
    }
}
