package ai.priledex.obfs.di

import kotlin.properties.ReadOnlyProperty

/** One instance per container, built on first read. */
internal fun <T> scoped(provider: () -> T): Lazy<T> = LazyProperties.lazyOf(provider)

/** A new instance on every read. */
internal fun <R> inject(provider: () -> R): ReadOnlyProperty<Any?, R> = LazyProperties.delegateOf(provider)
