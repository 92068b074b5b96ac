/*
 * Rejects the connection when either the hostname or the TLS session is missing. Otherwise it lets
 * OkHttp's verifier match the hostname against the certificate.
 */
package com.mivivik.library.Rest

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

import okhttp3.internal.tls.OkHostnameVerifier

class ApiHostNameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        if (session == null) return false
        if (hostname == null) return false
        return OkHostnameVerifier.verify(hostname, session)
    }
}
