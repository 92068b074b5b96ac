/*
 * Shows a loyalty program registration form as a RecyclerView page, driven by
 * LoyaltyProgramViewModel. onCreate takes the ActivateLoyaltyResponse from the fragment arguments
 * or from a view-model default. onResume passes that response to getUserAccountInfo each time the
 * page resumes. onViewCreated connects the adapter's callbacks to the view model and observes its
 * streams: event rebuilds the form, inProgress toggles loading, onSuccess navigates away and
 * onError shows a toast.
 */
package com.mivivik.library.Pages.CardBenefit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils
import com.mivivik.library.Pages.CardBenefit.adapters.OnRegisterFormInteractions
import com.mivivik.library.Pages.CardBenefit.adapters.RegisterToLoyaltyProgramAdapter
import com.mivivik.library.Pages.CardBenefit.adapters.RegisterToLoyaltyProgramItemType
import com.mivivik.library.Pages.CardBenefit.models.ActivateLoyaltyResponse
import com.mivivik.library.R
import com.mivivik.library.Utility.applyArguments
import com.mivivik.library.Utility.onUi
import com.inverce.mod.core.Ui
import org.parceler.Parcels
import java.util.concurrent.TimeUnit

/**
 * Argument key that newInstance writes and onCreate reads.
 */
private const val VALIDATE_CARD_DATA = "validateCardData"

class RegisterToLoyaltyProgramPage : BenefitPageFragment(), OnRegisterFormInteractions {

    override fun specialPage(): SpecialPage = SpecialPage.CardBenefit

    /**
     * Set in onCreate, so it is always assigned before onResume reads it.
     */
    private lateinit var validateCardData: ActivateLoyaltyResponse
    /**
     * Obtained with this fragment as owner, so the instance is kept in the fragment's own
     * ViewModelStore.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, AbstractLoyaltyProgramViewModel.Factory()).get(
            LoyaltyProgramViewModel::class.java
        )
    }

    private val adapter by lazy { RegisterToLoyaltyProgramAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, as with the no-argument newInstance, the view model's default
        // response is used instead.
        validateCardData = arguments?.let {
            Parcels.unwrap<ActivateLoyaltyResponse>(getArgumentParcelable(VALIDATE_CARD_DATA))
        } ?: viewModel.getDefaultActivateLoyaltyResponse()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.page_register_loyalty, container, false)

        NavBarUtils.on(this)
            .setBottomBar()
            .setMenu()
            .commit();

        return view;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.register_to_loyalty_program_form_rv)
            .adapter = adapter
        adapter.onSubmitForm = viewModel::processForm

        viewModel.inProgress.observe(viewLifecycleOwner) {
            adapter.isLoading = it
            if (it) showProgressBar()
            else hideProgressBar()
        }
        // Each edit is stored in the view model, so later event rebuilds keep what the user typed.
        adapter.onUserInputtedData = {
            viewModel.updateInputtedData(it)
        }
        // Stored user input takes priority over the event's payload; if no consent settings are
        // loaded yet, the update is skipped entirely.
        viewModel.event.observe(viewLifecycleOwner) {
            val inputtedData = viewModel.inputtedDataByUser
            val registerData = viewModel.startedConsentSettings
            if (inputtedData != null) {
                registerData ?: return@observe
                setAdapterData(inputtedData, registerData)
            } else {
                registerData ?: return@observe
                setAdapterData(it, registerData)
            }
        }

        viewModel.onSuccess.observe(viewLifecycleOwner) {
            // Clears the navigation stack by a test on BenefitPageFragment, then posts the move to
            // the registered page 10 ms later instead of running it in the same step.
            NavigationRequest.clearStack { it !is BenefitPageFragment }.go()
            onUi(10, TimeUnit.MILLISECONDS) {
                NavigationRequest.toPage(SpecialPage.CardBenefitRegistered).go()
            }
        }

        viewModel.onError.observe(viewLifecycleOwner) {
            TopToast.show(
                it,
                0,
                5000
            )
        }

        setupRegionCompat(viewModel)
    }

    /**
     * The form always has these three rows in this order; the consent settings and the user data
     * go to the adapter alongside them.
     */
    private fun setAdapterData(
        userInputtedData: ActivateLoyaltyResponse,
        startedConsentSettings: ActivateLoyaltyResponse
    ) = adapter.submitData(
        listOf(
            RegisterToLoyaltyProgramItemType.RegisterForm,
            RegisterToLoyaltyProgramItemType.ContemplementaryDataNow,
            RegisterToLoyaltyProgramItemType.RegisterButton,
        ), startedConsentSettings, userInputtedData
    )

    /**
     * Looks up the RecyclerView on each call; requireView throws if the view is not yet created or
     * already destroyed.
     */
    override fun findViewHolderForAdapterPosition(
        position: Int
    ): RecyclerView.ViewHolder? =
        requireView().findViewById<RecyclerView>(R.id.register_to_loyalty_program_form_rv)
            .findViewHolderForAdapterPosition(position)

    override fun showProgressBar() =
        Ui.visible(
            requireView().findViewById(R.id.register_to_loyalty_program_form_progress_bar),
            true
        )

    override fun hideProgressBar() =
        Ui.visible(
            requireView().findViewById(R.id.register_to_loyalty_program_form_progress_bar),
            false
        )

    companion object {
        @JvmStatic
        fun newInstance(validateCardData: ActivateLoyaltyResponse): RegisterToLoyaltyProgramPage =
            RegisterToLoyaltyProgramPage().applyArguments {
                putParcelable(VALIDATE_CARD_DATA, Parcels.wrap(validateCardData))
            }

        @JvmStatic
        fun newInstance(): RegisterToLoyaltyProgramPage =
            RegisterToLoyaltyProgramPage()
    }

    /**
     * Requests account info on every resume, before the superclass handler runs.
     */
    override fun onResume() {
        viewModel.getUserAccountInfo(validateCardData)
        super.onResume()
    }
}
