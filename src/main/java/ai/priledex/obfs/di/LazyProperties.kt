package ai.priledex.obfs.di

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * lazyOf uses the default synchronized lazy, so provider runs at most once even across threads.
 */
internal object LazyProperties {

    /**
     * Creates [Lazy] object from the given provider.
     */
    fun <T> lazyOf(provider: () -> T): Lazy<T> = lazy(provider)

    /**
     * Invoke the function that is wrapped into Property wrapper.
     */
    fun <R> invokeProvider(
        provider: () -> R,
        @Suppress("UNUSED_PARAMETER") thisRef: Any?,
        @Suppress("UNUSED_PARAMETER") property: KProperty<*>,
    ): R = provider()

    /**
     * Creates property delegate object.
     */
    fun <T, R : T> delegateOf(provider: () -> R): ReadOnlyProperty<T, R> {
        return makeReadOnlyProperty(provider)
    }

    /**
     * Creates read-only property instance.
     */
    fun <T, R : T> makeReadOnlyProperty(provider: () -> R): ReadOnlyProperty<T, R> {
        // Nothing is cached: unlike lazyOf, every read calls provider again, and thisRef and
        // property are ignored.
        return object : ReadOnlyProperty<T, R> {

            override fun getValue(thisRef: T, property: KProperty<*>): R {
                return invokeProvider(provider, thisRef, property)
            }
        }
    }
}
