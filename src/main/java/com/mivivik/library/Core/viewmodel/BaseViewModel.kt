package com.mivivik.library.Core.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel()
{
    var disposer : CompositeDisposable = CompositeDisposable()

    /**
     * The same as the extension, for function references (::addToDisposables); the JVM name keeps
     * the two signatures apart.
     */
    @JvmName("addDisposable")
    fun addToDisposables(disposable: Disposable): Disposable = disposable.addToDisposables()

    open fun Disposable.addToDisposables() : Disposable
    {
        disposer.add(this)
        return this
    }
    override fun onCleared()
    {
        super.onCleared()
        disposer.dispose()
        // A disposed CompositeDisposable disposes anything added later, so a fresh one replaces
        // it.
        disposer = CompositeDisposable()
    }
}
