/*
 * Hosts a filter screen made of two lists, a menu and its values, plus an optional button taken
 * from this view's own XML children. create binds both adapters to a fragment-scoped view model
 * that also acts as their FiltersInteractor, so list clicks go to the view model. Its data and
 * progress LiveData then flow back into the adapters and the Listener. The reset and getter
 * methods delegate to that view model and only work after create has run.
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
import com.mivivik.library.Custom.filtering.model.FiltersInteractor
import com.mivivik.library.Custom.filtering.page.adapter.FilterMenuRecyclerAdapter
import com.mivivik.library.Custom.filtering.page.adapter.FilterValueRecyclerAdapter
import com.mivivik.library.Custom.filtering.page.model.ICategory
import com.mivivik.library.R

class CategoriesAndFiltersView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private lateinit var viewModel: CategoriesAndFiltersViewModel
    private lateinit var filterMenuRecyclerAdapter: FilterMenuRecyclerAdapter
    private lateinit var filterValueRecyclerAdapter: FilterValueRecyclerAdapter
    /**
     * Read at each callback rather than captured, so setListener may be called before or after
     * create.
     */
    private var listener: Listener? = null
    /**
     * Holds the last XML child routed into the button container; when none is declared it stays
     * null, and hasSelectedChildCategory then receives null.
     */
    private var button: View? = null

    init {
        inflate(context, R.layout.view_categories_and_filters, this)
    }

    // children declared in xml go into the button container once the layout is inflated
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // While init inflates the layout the container does not exist yet, so the inflated content
        // is added normally; children declared on this view in XML are added afterwards and find
        // the container.
        if (findViewById<FrameLayout>(R.id.view_categories_and_filters_button_container) == null) {
            super.addView(child, index, params)
        } else if (child != null) {
            // Index 0 puts the child beneath whatever the container already holds, and each such
            // child replaces the previous button reference.
            findViewById<FrameLayout>(R.id.view_categories_and_filters_button_container)?.addView(child, 0, params)
            button = child
        }
    }

    /**
     * Must run after the fragment's view exists, because the observers use viewLifecycleOwner; the
     * other public methods throw until this has assigned the lateinit viewModel.
     */
    fun create(fragment: Fragment, config: CategoriesAndFiltersViewModel.Config) {

        // set views
        setViews()

        // init view model
        viewModel = createViewModel(fragment, config)
        // The view model is passed as the FiltersInteractor, so both adapters report user choices
        // straight to it.
        createAdapters(viewModel)

        // items and state
        viewModel.inProgress.observe(fragment.viewLifecycleOwner) {
            listener?.loadingCategoriesAndFilters(it)
        }
        // Each emission replaces menu and values together, keeping them in step, and reports
        // whether a child category is selected.
        viewModel.data.observe(fragment.viewLifecycleOwner) {
            filterMenuRecyclerAdapter.submitList(it.menu)
            filterValueRecyclerAdapter.submitList(it.values)
            listener?.hasSelectedChildCategory(button,it.hasSelectedChildCategory)
        }
    }

    fun resetFilters() {
        viewModel.clearFilters()
    }

    /** all filters are reset except the category */
    fun resetExceptCategory() {
        viewModel.clearAllExceptCategory()
    }

    fun getSelectedFilters() = viewModel.getSelection()

    fun getCategoryPath(): List<ICategory> = viewModel.getCategoryPath()

    private fun setViews() {
        // button filter
        button?.setOnClickListener { listener?.onButtonClick(it, viewModel.getOutputUrl(), viewModel.getParsedUrl()) }
    }

    private fun createViewModel(viewModelStoreOwner: ViewModelStoreOwner,
                                config: CategoriesAndFiltersViewModel.Config
                                ): CategoriesAndFiltersViewModel {
        val factory = CategoriesAndFiltersViewModel.Factory(config)
        // The provider returns the view model already stored for this fragment if there is one, so
        // config applies only on first creation and state survives the view being recreated.
        return ViewModelProvider(viewModelStoreOwner, factory)[CategoriesAndFiltersViewModel::class.java]
    }

    private fun createAdapters(filtersInteractor: FiltersInteractor) {
        filterMenuRecyclerAdapter = FilterMenuRecyclerAdapter(filtersInteractor)
        filterValueRecyclerAdapter = FilterValueRecyclerAdapter(filtersInteractor)

        // Throws if the inflated layout lacks either recycler id.
        findViewById<RecyclerView>(R.id.view_categories_and_filters_menu_recycler)!!.adapter = filterMenuRecyclerAdapter
        findViewById<RecyclerView>(R.id.view_categories_and_filters_values_recycler)!!.adapter = filterValueRecyclerAdapter
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onButtonClick(buttonView: View, outputUrl: String, selectedCategoriesAndFilters: CategoriesAndFiltersParser.ParsedUrl)
        fun loadingCategoriesAndFilters(inProgress: Boolean)
        fun hasSelectedChildCategory(buttonView: View?, has: Boolean)
    }
}
