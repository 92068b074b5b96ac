/*
 * Submits the loyalty registration form and reports the outcome through the inherited progress,
 * success and error LiveData fields. processForm first raises the progress flag and flattens the
 * form parts into a RegisterToLoyaltyRequest. It picks an endpoint by whether a card id is present
 * and sends the request asynchronously with Retrofit. The callbacks then clear the progress flag
 * and post either success or an error.
 */
package com.mivivik.library.Pages.CardBenefit

import com.mivivik.library.Pages.CardBenefit.adapters.BaseFormData
import com.mivivik.library.Pages.CardBenefit.adapters.ComplementaryFormData
import com.mivivik.library.Pages.CardBenefit.models.Children
import com.mivivik.library.Pages.CardBenefit.models.Gender
import com.mivivik.library.Pages.CardBenefit.models.RegisterToLoyaltyRequest
import com.mivivik.library.Pages.PersonalDataPage.PersonalDataRepository
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.RestHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoyaltyProgramViewModel(personalDataRepository: PersonalDataRepository) :
    AbstractLoyaltyProgramViewModel(personalDataRepository) {
    override fun processForm(cdbId: Int?,
                             form: BaseFormData,
                             complementaryData: ComplementaryFormData?,
                             children: List<Children>) {
        // Setting value directly must happen on the main thread, so processForm must be called
        // from it. The callbacks below use postValue, which works from any thread.
        _inProgress.value = true

        val request = AbstractLoyaltyProgramViewModel.Request(cdbId,
            form,
            complementaryData,
            children)
        // Gender is always sent as Gender.FEMALE.word whatever the form holds, and a null cdbId is
        // sent as 0.
        val registerToLoyaltyRequest = RegisterToLoyaltyRequest(request.address,
            request.birthDate,
            children,
            request.isCEmailAccepted,
            request.isCSmsAccepted,
            request.isDAccepted,
            request.name,
            request.surname,
            Gender.FEMALE.word,
            request.phone,
            cdbId ?: 0,
            request.isTocAccepted,
            request.zipCode)
        // A non-null cdbId such as 42 selects the with-card endpoint, while null selects the plain
        // registration endpoint.
        val call = if (cdbId != null) {
            Rest.getServiceRest().postRegisterToLoyaltyUserWithCard(registerToLoyaltyRequest)
        } else {
            Rest.getServiceRest().postRegisterToLoyalty(registerToLoyaltyRequest)
        }
        call.enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                _inProgress.postValue(false)
                // A non-2xx status counts as an error, and its message is prepared from the
                // response.
                if (response.isSuccessful) {
                    _onSuccess.postValue(Unit)
                } else {
                    _onError.postValue(RestHelper.prepareErrorToShow(response))
                }
            }

            // On a transport failure the error is posted as null, whereas the HTTP-error branch
            // posts a prepared message.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                _inProgress.postValue(false)
                _onError.postValue(null)
            }
        })
    }

}
