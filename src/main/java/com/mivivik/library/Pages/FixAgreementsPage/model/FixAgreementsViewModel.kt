/*
 * Submits agreement form data through a repository built on the REST service and reports the
 * outcome to observers as one-shot LiveEvents.
 */
package com.mivivik.library.Pages.FixAgreementsPage.model

import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Pages.FixAgreementsPage.FormData
import com.mivivik.library.Pages.Order.delivery.FixAgreementsRepository
import com.mivivik.library.Rest.Rest
import com.hadilq.liveevent.LiveEvent

import io.reactivex.disposables.Disposable

class FixAgreementsViewModel : BaseViewModel() {

    private val repository: FixAgreementsRepository =
        FixAgreementsRepository(Rest.getServiceRest2())

    val formSuccessEvent = LiveEvent<Unit>()
    val formFailureEvent = LiveEvent<String>()

    /**
     * Returns the subscription so the caller can dispose of it; success posts Unit, while failure
     * posts the throwable's message, which may be null.
     */
    fun submitForm(formData: FormData): Disposable = repository.submitForm(formData)
        .subscribe(
            { formSuccessEvent.postValue(Unit) },
            { t -> formFailureEvent.postValue(t.message) }
        )
}
