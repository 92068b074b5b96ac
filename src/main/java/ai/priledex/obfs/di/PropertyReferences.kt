/*
 * Builds a reflective KProperty1 for a named property of the owner class by wrapping a
 * PropertyReference1Impl with Reflection.property1. The signature and flags are forwarded exactly
 * as given.
 */
package ai.priledex.obfs.di

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

internal object PropertyReferences {

    /**
     * Creates [PropertyReference1Impl] instance.
     */
    fun createProperty1(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ): KProperty1<*, *> = Reflection.property1(
        PropertyReference1Impl(owner, name, signature, flags)
    )
}
