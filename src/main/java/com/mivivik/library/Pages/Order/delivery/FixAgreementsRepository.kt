package com.mivivik.library.Pages.Order.delivery

import com.mivivik.library.Pages.FixAgreementsPage.FormData
import com.mivivik.library.Pages.FixAgreementsPage.model.RegisterLoyaltyRequest
import com.mivivik.library.Pages.PersonalDataPage.model.ChangeNameRequest
import com.mivivik.library.Pages.PersonalDataPage.model.UpdateUserAccountInfo
import com.mivivik.library.Pages.PersonalDataPage.model.UpdateUserConsents
import com.mivivik.library.Rest.RestInterfaceV2

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

class FixAgreementsRepository(private val restV2: RestInterfaceV2) : BaseRepository() {

    /**
     * Sends everything in one consents request. Empty names or phone become null, and a null
     * agreement flag counts as false.
     */
    fun submitForm(formData: FormData): Completable {
        return userUpdateConsents(
            UpdateUserConsents(
                ChangeNameRequest(
                    firstName = formData.firstName.takeIf { it.isNotEmpty() },
                    lastName = formData.lastName.takeIf { it.isNotEmpty() }
                ),
                UpdateUserAccountInfo(
                    promotions = formData.dAgreement == true,
                    allowNewsletter = formData.emailAgreement == true,
                    mobile = formData.phoneNumber.takeIf { it.isNotEmpty() },
                    smsLanguage = formData.smsAgreement == true
                ),
                a2loyalty = UpdateUserConsents.A2Loyalty().takeIf { formData.a2Agreement == false },
                a2Enroll = RegisterLoyaltyRequest(
                    formData.firstName,
                    formData.lastName,
                    formData.phoneNumber,
                    formData.zipCode,
                    formData.birthDate,
                    emailNewsletter = formData.emailAgreement == true,
                    smsNewsletter = formData.smsAgreement == true,
                    pushNewsletter = formData.dAgreement == true
                ).takeIf { formData.a2Agreement == true }
            )
        ).subscribeOn(Schedulers.io()).ignoreElements()
    }

    private fun userChangeName(body: ChangeNameRequest): Observable<ResponseBody> =
            handleResponse(restV2.changeName(body))

    private fun userUpdateNewsletter(body: UpdateUserAccountInfo): Observable<ResponseBody> =
            handleResponse(restV2.updateUserAccountInfo(body))

    /**
     * When unsubscribing, the body argument is not sent.
     */
    private fun userUpdateLoyalty(a2Agreement: Boolean, body: RegisterLoyaltyRequest): Observable<ResponseBody> =
            handleResponse(if (a2Agreement) restV2.registerToLoyaltyProgram(body) else restV2.unsubscribeFromLoyaltyProgram())

    private fun userResetConsents(): Observable<ResponseBody> =
            handleResponse(restV2.resetUserConsentsConfirmation())

    private fun userUpdateConsents(body: UpdateUserConsents): Observable<ResponseBody> =
            handleResponse(restV2.updateUserConsents(body))

}
