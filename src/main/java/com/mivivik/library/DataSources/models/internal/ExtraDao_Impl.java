/*
 * Room data access for the Extra table: save writes one entry with insert-or-replace inside a
 * transaction, and getExtraWithKey reads at most one row by key. The insertion adapter built in
 * the constructor holds the SQL and the parameter binding that save uses. Both methods first
 * assert that no suspending transaction is open. The lookup closes its cursor and releases its
 * pooled query in a finally block, so both are freed even when reading throws.
 */
package com.mivivik.library.DataSources.models.internal;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ExtraDao_Impl implements ExtraDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Extra> __insertionAdapterOfExtra;

    /**
     * The adapter is created once and kept, so every save call goes through the same insert
     * definition.
     */
    public ExtraDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfExtra = new EntityInsertionAdapter<Extra>(__db) {
            @Override
            public String createQuery() {
                // REPLACE means a dict_key that is already stored has its row replaced.
                return "INSERT OR REPLACE INTO `Extra` (`dict_key`,`dict_value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Extra value) {
                if (value.dict_key == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.dict_key);
                }
                if (value.dict_value == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.dict_value);
                }
            }
        };
    }

    @Override
    public void save(final Extra extra) {
        __db.assertNotSuspendingTransaction();
        // Running the insert in its own transaction means a failure leaves no partial write:
        // endTransaction in the finally block rolls back unless setTransactionSuccessful was
        // reached.
        __db.beginTransaction();
        try {
            __insertionAdapterOfExtra.insert(extra);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Extra getExtraWithKey(final String key) {
        final String _sql = "SELECT * FROM Extra WHERE dict_key = ? LIMIT 1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key is bound as NULL, and dict_key = NULL is never true in SQL, so a null key
        // finds no row and the method returns null.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name, so the mapping does not depend on the column
            // order that SELECT * returns.
            final int _cursorIndexOfDictKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dict_key");
            final int _cursorIndexOfDictValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dict_value");
            final Extra _result;
            // Only the first row is read; with dict_key as primary key and LIMIT 1 there is at
            // most one. With no row the result is null, which Extra.forKey turns into a fresh
            // entry.
            if (_cursor.moveToFirst()) {
                _result = new Extra();
                if (_cursor.isNull(_cursorIndexOfDictKey)) {
                    _result.dict_key = null;
                } else {
                    _result.dict_key = _cursor.getString(_cursorIndexOfDictKey);
                }
                if (_cursor.isNull(_cursorIndexOfDictValue)) {
                    _result.dict_value = null;
                } else {
                    _result.dict_value = _cursor.getString(_cursorIndexOfDictValue);
                }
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
     * Empty because both columns are plain strings and need no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
