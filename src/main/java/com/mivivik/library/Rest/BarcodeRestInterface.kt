/*
 * Retrofit endpoint returning a barcode model for a number. A null number leaves the query
 * parameter out.
 */
package com.mivivik.library.Rest

import com.mivivik.library.Pages.BasketPage.models.BarCode

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface BarcodeRestInterface {

    @GET("/barcode")
    fun getBarcodeImage(@Query("barcode") barCodeNumber: String?) : Observable<BarCode>
}
