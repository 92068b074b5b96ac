/*
 * Turns a stream of autocomplete requests into suggestion lists delivered on the Android main
 * thread. autocompleteSearch pushes each SearchType into a subject that the chain below subscribes
 * to at construction. The chain waits for 300 ms of quiet, then switchMap drops any request still
 * in flight once a newer one arrives. search picks the REST endpoint by type and always yields the
 * phrase paired with a list. dispose ends the subscription, after which pushed requests reach
 * nobody.
 */
package com.mivivik.library.Pages.SearchPage

import com.mivivik.library.Pages.SearchPage.models.SearchSuggestions
import com.mivivik.library.Rest.RestInterfaceV2
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SearchController(
    private val result: AutocompleteSearchResult?, private val rest: RestInterfaceV2,
) {

    interface AutocompleteSearchResult {
        fun onResultAutocomplete(phrase: String?, suggestions: List<SearchSuggestions.Suggestion>)
    }

    private val publishSubject = PublishSubject.create<SearchType>()

    /**
     * Debounce example: "a", "ab" and "abc" pushed within 300 ms of each other send only one
     * request, for "abc"; LATEST keeps the newest item if downstream falls behind.
     */
    private val search = publishSubject
        .subscribeOn(Schedulers.io())
        .toFlowable(BackpressureStrategy.LATEST)
        .debounce(300, TimeUnit.MILLISECONDS)
        .switchMap { phrase ->  search(phrase)}
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            result?.onResultAutocomplete(it.first, it.second)
        }, {
            // Reached only if the chain itself fails, because each request recovers on its own;
            // the stream then terminates, so later phrases get no callbacks.
            result?.onResultAutocomplete("", emptyList())
        })


    /**
     * Each branch pairs the requested phrase with the body's suggestions, using an empty list for
     * a null body or a failed call, so one bad request never ends the shared stream.
     */
    private fun search(phrase: SearchType) = when (phrase.type) {
        SearchType.Type.PHRASE -> {
            rest.getSearchSuggestions(phrase.searchPhrase, 10)
                .flatMap {
                    val phraseObject = phrase.searchPhrase to (it.body()?.suggestions ?: emptyList())
                    Flowable.just(phraseObject)
                }
                .onErrorReturnItem(phrase.searchPhrase to emptyList())
        }
        SearchType.Type.BRAND -> {
            rest.getSearchMark(phrase.searchPhrase, 10)
                .flatMap {
                    val phraseObject = phrase.searchPhrase to (it.body()?.suggestions ?: emptyList())
                    Flowable.just(phraseObject)
                }
                .onErrorReturnItem(phrase.searchPhrase to emptyList())
        }
        SearchType.Type.AUTHOR -> {
            rest.getSearchAuthor(phrase.searchPhrase, 10)
                .flatMap {
                    val phraseObject = phrase.searchPhrase to (it.body()?.suggestions ?: emptyList())
                    Flowable.just(phraseObject)
                }
                .onErrorReturnItem(phrase.searchPhrase to emptyList())
        }
    }

    private fun searchMark(phrase: String) =
        rest.getSearchSuggestions(phrase, 10)
            .flatMap {
                val phraseObject = phrase to (it.body()?.suggestions ?: emptyList())
                Flowable.just(phraseObject)
            }
            .onErrorReturnItem(phrase to emptyList())

    private fun searchAuthor(phrase: String) =
        rest.getSearchSuggestions(phrase, 10)
            .flatMap {
                val phraseObject = phrase to (it.body()?.suggestions ?: emptyList())
                Flowable.just(phraseObject)
            }
            .onErrorReturnItem(phrase to emptyList())


    fun autocompleteSearch(phrase: SearchType) {
        publishSubject.onNext(phrase)
    }

    /**
     * Call when the owner goes away so the result callback stops being invoked.
     */
    fun dispose() {
        search.dispose()
    }
}
