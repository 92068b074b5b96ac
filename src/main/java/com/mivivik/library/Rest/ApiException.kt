/*
 * Carries only a message and extends Throwable directly, not Exception.
 */
package com.mivivik.library.Rest

class ApiException(message: String) : Throwable(message)
