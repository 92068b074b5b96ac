/*
 * Wraps the RestInterfaceV2 calls for the personal-data screens. Account reads and updates go
 * through BaseRepository.handleResponse. The loyalty, password and delete calls return raw
 * Retrofit responses, so callers must check isSuccessful themselves. Fetching the account also
 * sends the customer id to Tools.reporter as a side effect. The companion holds one lazily created
 * shared instance.
 */
package com.mivivik.library.Pages.PersonalDataPage

import com.mivivik.library.Pages.PersonalDataPage.model.ChangePasswordRequest
import com.mivivik.library.Pages.PersonalDataPage.model.UpdateUserAccountInfo
import com.mivivik.library.Pages.CardBenefit.models.UserLoyaltyCards
import com.mivivik.library.Pages.Order.delivery.BaseRepository
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.RestInterfaceV2
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools

import io.reactivex.Completable
import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response

class PersonalDataRepository(private val rest: RestInterfaceV2): BaseRepository() {

    /**
     * doOnEach also sees complete and error notifications. Their value is null, so the reporter is
     * called only for emitted accounts.
     */
    fun getAccount() =
        handleResponse(rest.getUserAccountInfo())
            .doOnEach {
                // only value notifications carry the account to report
                if (it.value != null) {
                    // Reports null when the account has no customerId.
                    Tools.reporter.reportUserID(it.value?.customerId?.toString())
                }
            }

    /**
     * Reads the User singleton directly with no network call. It returns the login only while the
     * user is logged in.
     */
    fun getUserEmailIfLogged(): String? {
        val user = User.getInstance()
        return if (user.isLoggedIn) user.login else null
    }

    /**
     * Any value from handleResponse is dropped. The Completable only signals that the update
     * finished or passes on its error.
     */
    fun updateAccount(update: UpdateUserAccountInfo): Completable =
        handleResponse(rest.updateUserAccountInfo(update))
            .flatMapCompletable { Completable.complete() }

    fun unsubscribeFromLoyaltyProgram(): Observable<Response<ResponseBody>> =
        rest.unsubscribeFromLoyaltyProgram()

    fun unassignFromLoyaltyProgram(cardNumber: String): Observable<Response<ResponseBody>> =
        rest.unassignFromLoyaltyProgram(cardNumber)

    fun getLoyaltyProgramCards(): Observable<Response<UserLoyaltyCards>> =
        rest.getLoyaltyProgramCards()

    /**
     * Emits only the status flag. The call does not go through handleResponse.
     */
    fun userIsInLoyaltyProgram(): Observable<Boolean> =
        rest.loyaltyProgramStatus()
            .map { it.status }

    fun changePassword(changePasswordRequest: ChangePasswordRequest): Observable<Response<ResponseBody>> =
        rest.changePassword(changePasswordRequest)

    fun deleteAccount(): Observable<Response<ResponseBody>> = rest.deleteAccount()

    companion object {
        private var instance: PersonalDataRepository? = null
        // The lock on the companion means concurrent first calls create only one instance.
        @Synchronized
        fun getInstance(): PersonalDataRepository =
            instance ?: PersonalDataRepository(Rest.getServiceRest2()).also { instance = it }
    }
}
