/*
 * Supplies a category list to observers through LiveData, either from a network request or from a
 * Config passed in. Without a Config, the init block requests categories on the io scheduler and
 * delivers results on the main thread. It then publishes the children of the first returned
 * category. With a Config, it publishes the given level at once and builds a breadcrumb path.
 * Factory forwards the optional Config into the constructor.
 */
package com.mivivik.library.Custom.filtering.page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Custom.filtering.page.model.ICategoryNew
import com.mivivik.library.Rest.Rest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.parceler.Parcel
import org.parceler.ParcelConstructor

class CategoriesViewModel(
    private val config: Config?
) : BaseViewModel() {

    @Parcel
    data class Config @ParcelConstructor constructor(
        val rootElement: ICategoryNew?,
        val children: List<ICategoryNew>,
        val categoriesPath: List<ICategoryNew>,
    ) {
        /**
         * True whenever a root element is present.
         */
        val isRoot get() = rootElement != null
    }

    val data = MutableLiveData<List<ICategoryNew>>()
    /**
     * Assigned in both init branches, so it is empty when there is no Config.
     */
    var categoriesPath: ArrayList<ICategoryNew>

    init {
        if (config == null) {
            disposer.add(
                Rest.getServiceMiviVikRest().getCategories()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        if (response.success && response.data.isNotEmpty()) {
                            // Only the first top-level category is used; a null children list
                            // becomes an empty list.
                            val icn = response.data.firstOrNull()
                            val children = icn?.children ?: emptyList()
                            data.postValue(children)
                        } else {
                            data.postValue(emptyList())
                        }
                    }, {
                        // Request errors also publish an empty list, so observers still receive a
                        // value.
                        data.postValue(emptyList())
                    })
            )
            categoriesPath = arrayListOf()
        } else {
            // The root goes first, then its children; root R with children A and B gives [R, A,
            // B].
            data.postValue(arrayListOf<ICategoryNew>()
                .apply {
                    config.rootElement?.let(::add)
                    addAll(config.children)
                })

            // The path leading to the root element, ending with the root element itself
            categoriesPath = arrayListOf<ICategoryNew>().apply {
                // Without a root element the incoming path is dropped and the path stays empty.
                if (config.rootElement != null) {
                    addAll(config.categoriesPath)
                }
                if (config.rootElement != null) {
                    add(config.rootElement)
                }
            }
        }
    }

    /**
     * Returns an empty string when there is no Config, no root, or no link.
     */
    fun getOutputUrl(): String = config?.rootElement?.link ?: ""

    class Factory(private val config: Config?) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and builds a CategoriesViewModel for every request.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CategoriesViewModel(config) as T
        }
    }
}
