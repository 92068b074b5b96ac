/*
 * Base ViewModel for a loyalty-program form, with subclasses supplying processForm. It exposes
 * progress, the form state to display, and one-time success and error events as LiveData.
 * getUserAccountInfo first emits the given response, then a copy carrying the account's email, SMS
 * and profiling consents; each emission becomes both the displayed state and the consent baseline.
 * Request wraps the form inputs and derives submission values, turning blank address parts into
 * nulls. Factory always builds a LoyaltyProgramViewModel from
 * PersonalDataRepository.getInstance().
 */
package com.mivivik.library.Pages.CardBenefit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Pages.CardBenefit.adapters.BaseFormData
import com.mivivik.library.Pages.CardBenefit.adapters.ComplementaryFormData
import com.mivivik.library.Pages.CardBenefit.models.ActivateLoyaltyResponse
import com.mivivik.library.Pages.CardBenefit.models.Children
import com.mivivik.library.Pages.CardBenefit.models.Gender
import com.mivivik.library.Pages.CardBenefit.models.LoyaltyAddress
import com.mivivik.library.Pages.PersonalDataPage.PersonalDataRepository
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.RestInterfaceV2
import com.hadilq.liveevent.LiveEvent
import com.inverce.mod.core.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class AbstractLoyaltyProgramViewModel(private val personalDataRepository: PersonalDataRepository) : BaseViewModel() {
    protected val _inProgress = MutableLiveData<Boolean>()
    val inProgress: MutableLiveData<Boolean>
        get() = _inProgress

    /**
     * Plain MutableLiveData, so the last form state is replayed to new observers. The LiveEvent
     * fields below deliver each value only once.
     */
    protected val _event = MutableLiveData<ActivateLoyaltyResponse>()
    val event: LiveData<ActivateLoyaltyResponse>
        get() = _event

    protected val _onSuccess = LiveEvent<Unit>()
    val onSuccess: LiveData<Unit>
        get() = _onSuccess

    protected val _onError = LiveEvent<String>()
    val onError: LiveData<String>
        get() = _onError

    /**
     * Re-read from Rest.getServiceRest2() on every access rather than stored.
     */
    protected val rest: RestInterfaceV2
        get() = Rest.getServiceRest2()

    var inputtedDataByUser: ActivateLoyaltyResponse? = null
    var startedConsentSettings: ActivateLoyaltyResponse? = null


    /**
     * A form with all four consents off.
     */
    fun getDefaultActivateLoyaltyResponse(): ActivateLoyaltyResponse {
        return ActivateLoyaltyResponse(
            consentA2Loyalty = false,
            consentCEmail = false,
            consentCSms = false,
            consentDDataProfiling = false,
        )
    }

    abstract fun processForm(cdbId: Int?, form: BaseFormData, complementaryData: ComplementaryFormData?, children: List<Children>)

    fun updateInputtedData(activateLoyaltyResponse: ActivateLoyaltyResponse) {
        inputtedDataByUser = activateLoyaltyResponse
    }


    /**
     * On success the subscriber runs twice: startWith delivers the passed response unchanged, then
     * the account-based copy follows. For example, with all consents false and an account whose
     * consentEmail is true, _event ends with consentCEmail true. doOnTerminate clears progress
     * after both completion and error.
     */
    fun getUserAccountInfo(activateLoyaltyResponse: ActivateLoyaltyResponse) {
        val getUserAccount = personalDataRepository.getAccount()
            .subscribeOn(Schedulers.io())
            // update form with user account settings
            .map {
                // copy keeps every other field, including consentA2Loyalty, from the passed
                // response.
                activateLoyaltyResponse.copy(
                    consentCEmail = it.consentEmail,
                    consentCSms = it.consentSms,
                    consentDDataProfiling = it.consentD
                )
            }
            .startWith(activateLoyaltyResponse)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                _inProgress.value = true
            }
            .doOnTerminate {
                _inProgress.value = false
            }
            .subscribe({
                // The baseline holds only the four consent fields. Any other field keeps the
                // constructor default.
                startedConsentSettings = ActivateLoyaltyResponse(
                    consentCEmail = it.consentCEmail,
                    consentCSms = it.consentCSms,
                    consentDDataProfiling = it.consentDDataProfiling,
                    consentA2Loyalty = it.consentA2Loyalty
                )
                _event.value = it
            }, {
                // On error both fall back to the passed response, which startWith may already have
                // delivered.
                startedConsentSettings = activateLoyaltyResponse
                _event.value = activateLoyaltyResponse
            })
        addToDisposables(getUserAccount)
    }


    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, and the result is cast to T unchecked.
            return LoyaltyProgramViewModel(PersonalDataRepository.getInstance()) as T
        }
    }

    protected class Request(
        val cdbId: Int?,
        val form: BaseFormData,
        val complementaryData: ComplementaryFormData?,
        val children: List<Children>
    ) {
        val name get() = form.name
        val surname get() = form.surname
        /**
         * Parses birthdayTxt with lenient SimpleDateFormat and re-formats it. "1990-05-07" stays
         * the same, "1990-13-01" rolls over to "1991-01-01", and trailing text after a valid
         * prefix is dropped. Unparseable input logs an error and yields "".
         */
        val birthDate: String
            get() {
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                return try {
                    val date: Date = format.parse(birthdayTxt)!!
                    format.format(date)
                } catch (e: Exception) {
                    Log.e("Failed to parse birth date.")
                    ""
                }
            }
        val phone get() = form.phone
        val isTocAccepted: Boolean
            get() = form.a2Consent
        /**
         * Read once when the Request is built. Its neighbours re-read form on every access.
         */
        val isDAccepted = form.dConsent
        val isCSmsAccepted: Boolean
            get() = form.cSmsContent
        val isCEmailAccepted: Boolean
            get() = form.cEmailConsent
        /**
         * A null complementaryData makes this and the next three address parts "".
         */
        val city
            get() = complementaryData?.city.orEmpty()
        val street
            get() = complementaryData?.street.orEmpty()
        val streetNumber
            get() = complementaryData?.streetNumber.orEmpty()
        val flatNumber
            get() = complementaryData?.flatNumber.orEmpty()
        /**
         * Empty becomes null here, while the address parts stay "" until address converts them.
         */
        val zipCode
            get() = form.zipCode.takeIf { it.isNotEmpty() }
        /**
         * Blank parts, including whitespace-only ones such as "  ", become null.
         */
        val address: LoyaltyAddress
            get() = LoyaltyAddress(
                city = city.takeIf { !it.isBlank() },
                street = street.takeIf { !it.isBlank() },
                streetNumber = streetNumber.takeIf { !it.isBlank() },
                flatNumber = flatNumber.takeIf { !it.isBlank() }
            )
        val gender: String
            get() {
                // Any form without male checked maps to FEMALE.
                val gender = if (form.isMaleChecked) Gender.MALE else Gender.FEMALE
                return gender.word
            }
        val birthdayTxt get() = form.birthdate

        val maleRadioIsChecked get() = form.isMaleChecked

    }
}
