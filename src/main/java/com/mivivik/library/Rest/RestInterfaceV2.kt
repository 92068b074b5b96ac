/*
 * Gives IRestInterfaceV2 a concrete interface name without adding endpoints.
 */
package com.mivivik.library.Rest

interface RestInterfaceV2: IRestInterfaceV2
