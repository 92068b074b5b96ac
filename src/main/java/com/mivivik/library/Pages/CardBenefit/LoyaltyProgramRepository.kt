/*
 * Loads a user's loyalty data into one LoyaltyProgramData: their cards with the primary card's
 * barcode, their vouchers and their puzzle. Each call creates a fresh data object, then starts
 * three requests on the io scheduler in parallel. Each request writes its part into that shared
 * object as a side effect. zip emits the object only once all three branches have emitted.
 */
package com.mivivik.library.Pages.CardBenefit

import com.mivivik.library.AppConfig
import com.mivivik.library.Pages.BasketPage.models.BarCode
import com.mivivik.library.Pages.BasketPage.models.LoyaltyCard
import com.mivivik.library.Pages.CardBenefit.models.UserLoyaltyCards
import com.mivivik.library.Pages.CardBenefit.models.UserPuzzle
import com.mivivik.library.Pages.CardBenefit.models.UserVouchers
import com.mivivik.library.Pages.Order.delivery.BaseRepository
import com.mivivik.library.Rest.BarcodeRestInterface
import com.mivivik.library.Rest.RestInterfaceV2
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LoyaltyProgramRepository(private val restV2: RestInterfaceV2,
                               private val restBarcode: BarcodeRestInterface
) : BaseRepository() {

    fun fetchLoyaltyProgramData(): Observable<LoyaltyProgramData> {
        return Observable.just(LoyaltyProgramData()).flatMap { loyaltyProgramData ->

            val cardsWithBarcodeObservable = handleResponse(restV2.getLoyaltyProgramCards())
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(UserLoyaltyCards(emptyList()))
                .map { it.cards }
                .flatMap { cards ->
                    if (cards.isNotEmpty()) {
                        Observable.just(cards)
                    } else {
                        // An empty card list becomes NoLoyaltyCardsError, and delayError true
                        // holds that error back for 500 ms. The retry below then resubscribes up
                        // to 10 times, roughly 5 s in all. If the list is still empty after that,
                        // the chain goes on with an empty list.
                        Observable.error<List<LoyaltyCard>>(NoLoyaltyCardsError()).delay(500, TimeUnit.MILLISECONDS, true)
                    }
                }
                // Retry while the card list is still empty
                .retry(10) { throwable -> throwable is NoLoyaltyCardsError }
                .onErrorReturnItem(emptyList())
                .flatMap { cards ->
                    loyaltyProgramData.cards = cards
                    // With no primary card, mainCard is null and the barcode call gets a null
                    // number. A failure or a wait over 5 s yields a default BarCode, so the cards
                    // branch still emits.
                    val mainCard = cards.firstOrNull { it.isPrimary }
                    loyaltyProgramData.mainCard = mainCard
                    restBarcode.getBarcodeImage(mainCard?.number)
                        .timeout(5, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .onErrorReturnItem(BarCode())
                }
                .doOnNext { barcode ->
                    loyaltyProgramData.barcodeImageUrl = AppConfig.BARCODE + barcode.barcode
                }

            // Unlike the cards branch, vouchers and puzzle have no error fallback, so an error
            // from either one ends the zipped stream with that error.
            val vouchersObservable = handleResponse(restV2.getUserVouchers()
                .subscribeOn(Schedulers.io()))
                .map { it.vouchers }
                .doOnNext { loyaltyProgramData.vouchers = it }

            val puzzleObservable = handleResponse(restV2.getUserPuzzle()
                .subscribeOn(Schedulers.io()))
                .doOnNext { loyaltyProgramData.puzzle = it }

            // The combiner ignores the zipped values and returns the shared object, which by then
            // holds every part written by the side effects above.
            Observable.zip(
                listOf(cardsWithBarcodeObservable, vouchersObservable, puzzleObservable)
            ) { loyaltyProgramData }
        }
    }

    /**
     * Marker error raised only for an empty card list, so the retry predicate can tell it apart
     * from other failures.
     */
    class NoLoyaltyCardsError : Throwable()
}
