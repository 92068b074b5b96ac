/*
 * A Room implementation of GooglePaymentDao that keeps order ids with payment tokens in the
 * GooglePayPayment table. save writes through an insertion adapter whose OR REPLACE query
 * overwrites a conflicting row. deletePaymentForOrder runs a shared delete statement, and
 * getPaymentForOrder reads at most one row back into a GooglePayPayment. Each write runs in its
 * own transaction, and every query method first asserts that it is not inside a suspending
 * transaction.
 */
package com.mivivik.library.Pages.Order.payu;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class GooglePaymentDao_Impl implements GooglePaymentDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused, it binds each entity's fields into the insert
   * statement.
   */
  private final EntityInsertionAdapter<GooglePayPayment> __insertionAdapterOfGooglePayPayment;

  /**
   * acquire hands out a compiled statement that must be released after use, as the delete method
   * does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentForOrder;

  public GooglePaymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGooglePayPayment = new EntityInsertionAdapter<GooglePayPayment>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a constraint conflict removes the existing row and the new one is
        // written in its place.
        return "INSERT OR REPLACE INTO `GooglePayPayment` (`orderId`,`paymentToken`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GooglePayPayment value) {
        // Null fields bind SQL NULL. Indexes 1 and 2 follow the column order in the insert query.
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getPaymentToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPaymentToken());
        }
      }
    };
    this.__preparedStmtOfDeletePaymentForOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null id matches no rows.
        final String _query = "DELETE FROM GooglePayPayment WHERE orderId = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(final GooglePayPayment googlePayPayment) {
    // Throws if called inside a suspending transaction, because this blocking call would not join
    // it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGooglePayPayment.insert(googlePayPayment);
      // Without this mark, endTransaction rolls the insert back, so an exception thrown during the
      // insert discards it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePaymentForOrder(final String orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentForOrder.acquire();
    // Binding happens before the transaction opens. The statement is released in finally even when
    // the delete fails, so it can be reused.
    if (orderId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePaymentForOrder.release(_stmt);
    }
  }

  @Override
  public GooglePayPayment getPaymentForOrder(final String orderId) {
    // LIMIT 1 keeps at most one row, and no match yields null.
    final String _sql = "SELECT * FROM GooglePayPayment WHERE orderId = ? LIMIT 1";
    // Acquired with one argument slot; releasing it in the finally block returns it to Room's
    // query pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name and throw if a column is missing, so the column order
      // of SELECT * does not matter.
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPaymentToken = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentToken");
      final GooglePayPayment _result;
      // moveToFirst is false on an empty result, which yields null rather than an object.
      if(_cursor.moveToFirst()) {
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpPaymentToken;
        if (_cursor.isNull(_cursorIndexOfPaymentToken)) {
          _tmpPaymentToken = null;
        } else {
          _tmpPaymentToken = _cursor.getString(_cursorIndexOfPaymentToken);
        }
        _result = new GooglePayPayment(_tmpOrderId,_tmpPaymentToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both columns are plain strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
