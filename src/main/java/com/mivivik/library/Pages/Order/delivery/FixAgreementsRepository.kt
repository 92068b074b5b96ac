/*
 * Sends the consent and loyalty form to the server as one consent-update request and exposes it as
 * a Completable. submitForm turns FormData into a single UpdateUserConsents body and passes it to
 * userUpdateConsents. The call runs on the io scheduler, and its response body is dropped, so
 * callers only see completion or an error. Each other private helper wraps one restV2 call with
 * the handleResponse extension inherited from BaseRepository.
 */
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
     * Blank names and a blank phone number become null, and a null agreement flag counts as false.
     * The loyalty part depends on a2Agreement. When it is true, a RegisterLoyaltyRequest is sent
     * and no A2Loyalty. When it is false, an empty A2Loyalty is sent and no registration. When it
     * is null, neither is sent.
     */
    fun submitForm(formData: FormData): Completable {
        return userUpdateConsents(
            UpdateUserConsents(
                ChangeNameRequest(
                    firstName = formData.firstName.takeIf { it.isNotEmpty() },
                    lastName = formData.lastName.takeIf { it.isNotEmpty() }
                ),
                UpdateUserAccountInfo(
                    consentD = formData.dAgreement == true,
                    consentEmail = formData.emailAgreement == true,
                    phoneNumber = formData.phoneNumber.takeIf { it.isNotEmpty() },
                    consentSms = formData.smsAgreement == true
                ),
                a2Loyalty = UpdateUserConsents.A2Loyalty().takeIf { formData.a2Agreement == false },
                userRegisterLoyalty = RegisterLoyaltyRequest(
                    formData.firstName,
                    formData.lastName,
                    formData.phoneNumber,
                    formData.zipCode,
                    formData.birthDate,
                    emailAgreement = formData.emailAgreement == true,
                    smsAgreement = formData.smsAgreement == true,
                    dAgreement = formData.dAgreement == true
                ).takeIf { formData.a2Agreement == true }
            )
        ).subscribeOn(Schedulers.io()).ignoreElements()
    }

    private fun userChangeName(body: ChangeNameRequest): Observable<ResponseBody> =
            restV2.changeName(body).handleResponse()

    private fun userUpdateNewsletter(body: UpdateUserAccountInfo): Observable<ResponseBody> =
            restV2.updateUserAccountInfo(body).handleResponse()

    /**
     * The flag picks the endpoint; when it is false the body is not sent at all.
     */
    private fun userUpdateLoyalty(a2Agreement: Boolean, body: RegisterLoyaltyRequest): Observable<ResponseBody> =
            (if (a2Agreement) restV2.registerToLoyaltyProgram(body) else restV2.unsubscribeFromLoyaltyProgram()).handleResponse()

    private fun userResetConsents(): Observable<ResponseBody> =
            restV2.resetUserConsentsConfirmation().handleResponse()

    private fun userUpdateConsents(body: UpdateUserConsents): Observable<ResponseBody> =
            restV2.updateUserConsents(body).handleResponse()

}
