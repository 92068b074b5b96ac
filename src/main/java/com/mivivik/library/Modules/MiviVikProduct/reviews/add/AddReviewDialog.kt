/*
 * Collects a product review from a form and passes it to AddReviewViewModel. newInstance puts the
 * product id and name into the arguments, and onCreate reads them back to build the view model.
 * onViewCreated shows the product name, reacts to the view model's events and sends the form
 * values when the done button is tapped.
 */
package com.mivivik.library.Modules.MiviVikProduct.reviews.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Custom.view.StarsView
import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.onUi
import com.inverce.mod.core.IM

class AddReviewDialog : BasePageFragment() {
    private lateinit var viewModel: AddReviewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments are required to build the view model, and onViewCreated relies on
        // viewModel being set here; newInstance always supplies both.
        val productSku = arguments?.getString(PRODUCT_ID, null) ?: return
        val productName = arguments?.getString(PRODUCT_NAME, null) ?: return
        viewModel = ViewModelProvider(
            this,
            AddReviewViewModel.Factory(productSku, productName)
        ).get(AddReviewViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return Tools.getInflater().inflate(R.layout.dialog_add_review, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // product is created holding the product name, so the title is filled as soon as this
        // observer is attached.
        viewModel.product.observe(viewLifecycleOwner) {
            view.findViewById<AppCompatTextView>(R.id.add_review_product_name)
                .text = it
        }
        // event is a LiveEvent, so each outcome reaches this observer once and is not replayed the
        // way ordinary LiveData is.
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                is AddReviewViewModel.Event.UserNotLoggedIn -> NavigationRequest.toPage(SpecialPage.Login).go()
                AddReviewViewModel.Event.Success -> {
                    // The confirmation toast goes through onUi, while the page navigates back
                    // straight away.
                    onUi(100) {
                        TopToast.show(R.string.form_success_review, 1, 5000L)
                    }
                    NavigationRequest.goBack().go()
                }
                is AddReviewViewModel.Event.Error -> {
                    // Each field is styled from its own flag. For example, a 30-character opinion
                    // with a filled nick gives hasOpinion false and hasNick true, so only the
                    // opinion turns red. Server and network errors keep both flags at their
                    // default true, which resets both fields to gray.
                    TopToast.show(it.message, 0, 5000L)
                    setViewValid(it.hasNick, view.findViewById(R.id.add_review_nick))
                    setViewValid(it.hasOpinion, view.findViewById(R.id.add_review_opinion))
                }
            }
        }

        view.findViewById<Button>(R.id.add_review_done_button).setOnClickListener {
            // The view model rejects a general score below 1, but quality and price may be 0.
            UI.hideSoftInput(view.findFocus())
            viewModel.addReview(
                requireContext(),
                view.findViewById<AppCompatEditText>(R.id.add_review_opinion).text?.toString(),
                view.findViewById<AppCompatEditText>(R.id.add_review_nick).text?.toString(),
                view.findViewById<AppCompatEditText>(R.id.add_review_city).text?.toString(),
                view.findViewById<StarsView>(R.id.add_review_general_review_stars).score.toInt(),
                view.findViewById<StarsView>(R.id.add_review_quality_stars).score.toInt(),
                view.findViewById<StarsView>(R.id.add_review_price_stars).score.toInt()
            )
        }
    }

    /**
     * true means the field passed validation and gets the gray style, and false gives the red
     * style. Colours are read through IM's context, not the fragment's.
     */
    private fun setViewValid(isValid: Boolean, res: EditText?) {

        if (!isValid) {
            res!!.setBackgroundResource(R.drawable.red_border_edit_text)
            res.setTextColor(ContextCompat.getColor(IM.context(), R.color.red))
            res.setHintTextColor(ContextCompat.getColor(IM.context(), R.color.red))
        } else {
            res!!.setBackgroundResource(R.drawable.gray_border_edit_text)
            res.setTextColor(ContextCompat.getColor(IM.context(), R.color.gray_light))
            res.setHintTextColor(ContextCompat.getColor(IM.context(), R.color.gray_light))
        }
    }

    companion object {
        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val PRODUCT_NAME = "PRODUCT_NAME"

        /**
         * This is how to create the dialog, because onCreate returns early unless both argument
         * keys are present.
         */
        fun newInstance(productId: String, productName: String): AddReviewDialog {
            val dialog = AddReviewDialog()

            val dialogBundle = Bundle()
            dialogBundle.putString(PRODUCT_ID, productId)
            dialogBundle.putString(PRODUCT_NAME, productName)
            dialog.arguments = dialogBundle

            return dialog
        }
    }
}
