/*
 * Room access to the deferred payment table. Save replaces any row with the same order id, so each
 * order holds at most one token, and reads and deletes both go by order id.
 */
package com.mivivik.library.Pages.Order.payu

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

@Dao
interface GooglePaymentDao {
    @Insert(onConflict = REPLACE)
    fun save(googlePayPayment: GooglePayPayment)

    /**
     * Returns null when no row exists for the order id.
     */
    @Query("SELECT * FROM payment_info_deferred WHERE orderId = :orderId")
    fun getPaymentForOrder(orderId: String): GooglePayPayment?

    @Query("DELETE FROM payment_info_deferred WHERE orderId = :orderId")
    fun deletePaymentForOrder(orderId: String)

}
