/*
 * Shows one level of a category tree in a list and wires a filter button, either passed in or
 * found in the surrounding page. create seeds the adapter from config so items appear at once,
 * then lets the fragment-scoped view model's data replace them. The button is shown only for the
 * root level, and the chosen category path is kept in the view model.
 */
package com.mivivik.library.Custom.filtering.page

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Custom.filtering.page.model.ICategoryNew
import com.mivivik.library.R
import com.mivivik.library.Utility.setVisible

class CategoriesView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private lateinit var viewModel: CategoriesViewModel
    private lateinit var categoriesAdapter: CategoriesAdapter
    private var listener: Listener? = null
    private var button: View? = null

    init {
        inflate(context, R.layout.view_categories, this)
    }

    /**
     * Call setListener first, because the adapter gets the listener value once at construction,
     * while the button reads it on each click.
     */
    fun create(fragment: Fragment, config: CategoriesViewModel.Config?, button: View? = null) {

        // set views
        setViews()

        // init view model
        categoriesAdapter = CategoriesAdapter(config?.isRoot == true, listener)
        findViewById<RecyclerView>(R.id.view_categories_recycler)!!.adapter = categoriesAdapter
        // With children [a, b] and rootElement r, the first list is [r, a, b]; with no children,
        // nothing shows until the view model emits.
        config?.children?.let {
            val list: MutableList<ICategoryNew> = mutableListOf()
            config.rootElement?.let { list.add(it) }
            list.addAll(it)
            categoriesAdapter.submitList(list)
        }
        viewModel = createViewModel(fragment, config)

        // items and state
        viewModel.data.observe(fragment.viewLifecycleOwner) {
            categoriesAdapter.submitList(it)
        }

        // The button is resolved once per view, so later create calls keep the first button even
        // if another one is passed.
        if (this.button == null) {
            // climb up to the content view to look for the page's filter button
            var parentView: ViewGroup = this
            // Stops at the view whose id is android.R.id.content or at the topmost ViewGroup, so
            // the lookup below covers the page content.
            while (true) {
                val parent = parentView.parent
                if (parent is ViewGroup && parentView.id != android.R.id.content) {
                    parentView = parent
                } else {
                    break
                }
            }
            this.button = button ?: parentView.findViewById(R.id.page_category_button_filter)
        }

        // This is repeated because the earlier setViews ran while button could still be null.
        setViews()

        // A null config counts as not root, so false is passed.
        this.button?.setVisible(config?.isRoot == true)
    }

    private fun createViewModel(fragment: ViewModelStoreOwner,
                                config: CategoriesViewModel.Config?
    ): CategoriesViewModel {
        val factory = CategoriesViewModel.Factory(config)
        return ViewModelProvider(fragment, factory)[CategoriesViewModel::class.java]
    }

    fun getCategoryPath(): List<ICategoryNew> = viewModel.categoriesPath

    fun addCategoryToPath(category: ICategoryNew) {
        viewModel.categoriesPath.add(category)
    }

    private fun setViews() {
        // button filter
        button?.setOnClickListener {
            listener?.onButtonClick(it, viewModel.getOutputUrl())
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onCategoryClick(category: ICategoryNew)
        fun onRootCategoryClick()
        fun onButtonClick(buttonView: View, outputUrl: String)
    }
}
