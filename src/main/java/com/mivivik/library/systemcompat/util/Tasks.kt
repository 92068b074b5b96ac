package com.mivivik.library.systemcompat.util

import com.google.android.gms.tasks.Task
import io.reactivex.Single

/**
 * Emits the task's result, or its failure. A Task<Void> succeeds with null, which Rx cannot carry,
 * so Unit stands for it then (its value is not for reading).
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Task<T>.toSingle(): Single<T> = Single.create { emitter ->
    addOnSuccessListener { emitter.onSuccess(it ?: Unit as T) }
    addOnFailureListener { emitter.tryOnError(it) }
    addOnCanceledListener { emitter.tryOnError(IllegalStateException("Task cancelled")) }
}
