package com.mivivik.library.Core.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel()
{
    var disposer : CompositeDisposable = CompositeDisposable()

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
