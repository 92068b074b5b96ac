/*
 * Holds one process-wide Room database and hands out its five DAOs through static accessors, so
 * Java and Kotlin callers can reach every table without keeping a database reference. init must
 * run before any accessor, because each accessor reads db.
 */
package com.mivivik.library.DataSources.sources

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.mivivik.library.DataSources.models.internal.ExtraDao
import com.mivivik.library.DataSources.models.internal.LastSeenHistoryDao
import com.mivivik.library.DataSources.models.internal.ModuleModelDao
import com.mivivik.library.DataSources.models.internal.PageModelDao
import com.mivivik.library.Pages.Order.payu.GooglePaymentDao

abstract class SmykRoomDatabase : RoomDatabase() {
    abstract fun pageDbModelDao(): PageModelDao
    abstract fun moduleDbModelDao(): ModuleModelDao
    abstract fun lastSeenHistoryDbModelDao():LastSeenHistoryDao
    abstract fun extraDbDao():ExtraDao
    abstract fun googlePayPaymentDao():GooglePaymentDao

    companion object{
        /**
         * Set only by init; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var db : SmykRoomDatabase

        @JvmStatic
        fun init(context: Context){
            // Allowing main-thread queries means DAO calls made on the UI thread do not throw;
            // calling init again replaces db with a new instance.
            db = Room
                .databaseBuilder(context, SmykRoomDatabase::class.java, "smykRoomDb.db")
                .allowMainThreadQueries()
                .build()
        }
        @JvmStatic
        fun pageModelDao() : PageModelDao{
            return db.pageDbModelDao()
        }
        @JvmStatic
        fun moduleModelDao() : ModuleModelDao{
            return db.moduleDbModelDao()
        }
        @JvmStatic
        fun lastSeenHistoryDao() : LastSeenHistoryDao{
            return db.lastSeenHistoryDbModelDao()
        }
        @JvmStatic
        fun extraDao() : ExtraDao{
            return db.extraDbDao()
        }
        @JvmStatic
        fun googlePaymentDao() : GooglePaymentDao{
            return db.googlePayPaymentDao()
        }
    }
}
