/*
 * Body with a single e-mail field, sent under the key "email".
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

data class GuestCartOwnerRequest(@SerializedName("email") val email: String)
