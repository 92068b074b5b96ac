/*
 * Loads loyalty-program data, CRM banners, user vouchers and CRM vouchers for a
 * registered-benefits screen and exposes each through a read-only LiveData backed by a private
 * mutable one. Every fetch subscribes on the io scheduler, delivers on the main thread and hands
 * its subscription to addToDisposables from BaseViewModel. Only fetch() reports progress through
 * inProgress and failures through the event stream. Banner and coupon failures are just printed,
 * and CRM voucher failures clear the value to null. Factory builds the repository from Rest
 * services and wraps it in this view model.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Pages.CardBenefit.LoyaltyProgramData
import com.mivivik.library.Pages.CardBenefit.LoyaltyProgramRepository
import com.mivivik.library.Pages.CardBenefit.models.CrmBanners
import com.mivivik.library.Pages.CardBenefit.models.CrmVouchers
import com.mivivik.library.Pages.CardBenefit.models.UserVouchers
import com.mivivik.library.Rest.Rest
import com.hadilq.liveevent.LiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SmykBenefitsRegisteredViewModel(private val repository: LoyaltyProgramRepository) : BaseViewModel() {

    private val _data = MutableLiveData<LoyaltyProgramData>()
    val loyaltyProgramData: LiveData<LoyaltyProgramData>
        get() = _data

    /**
     * LiveEvent delivers each Error once to its observers instead of replaying it like plain
     * LiveData.
     */
    private val _event = LiveEvent<Event>()
    val event: LiveData<Event>
        get() = _event

    private val _inProgress = MutableLiveData<Boolean>()
    val inProgress: LiveData<Boolean>
        get() = _inProgress

    private val _crmBanners = MutableLiveData<CrmBanners>()
    val crmBanners: LiveData<CrmBanners>
        get() = _crmBanners

    private val _coupons = MutableLiveData<UserVouchers>()
    val coupons: LiveData<UserVouchers>
        get() = _coupons

    private val _crmVouchers = MutableLiveData<CrmVouchers>()
    val crmVouchers: LiveData<CrmVouchers>
        get() = _crmVouchers

    /**
     * On failure, crmBanners keeps whatever value it held before.
     */
    fun fetchBanners() {
        addToDisposables(
            Rest.getServiceMiviVikRest().getCrmBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _crmBanners.value = it
                }, {
                    it.printStackTrace()
                })
        )
    }

    fun fetch() {
        addToDisposables(
            repository.fetchLoyaltyProgramData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _inProgress.value = true }
                .doOnTerminate { _inProgress.value = false }
                .subscribe({
                    _data.value = it
                }, {
                    // A failure leaves loyaltyProgramData at its last value and emits a one-shot
                    // Error instead.
                    _event.value = Event.Error(it)
                })
        )
    }

    fun fetchCoupons() {
        addToDisposables(
            Rest.getServiceRest2().getUserVouchers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // coupons takes whatever body() returns, so observers can receive null.
                    _coupons.value = it.body()
                }, {
                    it.printStackTrace()
                })
        )
    }

    fun fetchCrmVouchers() {
        addToDisposables(
            Rest.getServiceRest2().getCrmVouchers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _crmVouchers.value = it.body()
                }, {
                    // Unlike coupons, a failed voucher request clears the value to null, so
                    // observers see the failure as null.
                    _crmVouchers.value = null
                    it.printStackTrace()
                })
        )
    }

    /**
     * Sealed, so a when over Event is exhaustive; Error is the only case.
     */
    sealed class Event {
        data class Error(val throwable: Throwable?) : Event()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each create call builds a new repository from the Rest2 and barcode services.
            val repository = LoyaltyProgramRepository(Rest.getServiceRest2(), Rest.getServiceBarcodeRest())
            // modelClass is not checked, so the cast assumes the caller asked for this view model
            // type.
            return SmykBenefitsRegisteredViewModel(repository) as T
        }
    }
}
