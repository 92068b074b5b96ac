/*
 * Room data access for the LastSeenHistory table: save upserts one entry, clearTable deletes every
 * row, and getLastSeenHistory loads all rows into a list. The constructor builds two statements
 * that are kept for the DAO's life, an insert-or-replace adapter for save and a shared DELETE for
 * clearTable. Each write runs in a transaction that is marked successful only after its statement
 * finishes. Every method first asserts that no suspending transaction is open.
 */
package com.mivivik.library.DataSources.models.internal;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LastSeenHistoryDao_Impl implements LastSeenHistoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LastSeenHistory> __insertionAdapterOfLastSeenHistory;

    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    /**
     * Both statement holders are created once, and each call acquires the compiled statement from
     * its holder instead of building the SQL again.
     */
    public LastSeenHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLastSeenHistory = new EntityInsertionAdapter<LastSeenHistory>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LastSeenHistory` (`id`,`timestamp`,`json`) VALUES (?,?,?)";
            }

            // Positions 1 to 3 follow the column list id, timestamp, json. The timestamp is a
            // primitive long and is always bound, while an absent id or json is bound as NULL.
            @Override
            public void bind(SupportSQLiteStatement stmt, LastSeenHistory value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                stmt.bindLong(2, value.getTimestamp());
                if (value.getJson() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getJson());
                }
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM LastSeenHistory";
                return _query;
            }
        };
    }

    @Override
    public void save(final LastSeenHistory history) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLastSeenHistory.insert(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearTable() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released only after
        // endTransaction, so it goes back to its holder whether the delete commits or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearTable.release(_stmt);
        }
    }

    @Override
    public List<LastSeenHistory> getLastSeenHistory() {
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them, and
        // callers cannot rely on any order such as by timestamp.
        final String _sql = "SELECT * FROM LastSeenHistory";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            // The list is sized from the cursor's row count up front; an empty table gives an
            // empty list, not null.
            final List<LastSeenHistory> _result = new ArrayList<LastSeenHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LastSeenHistory _item;
                _item = new LastSeenHistory();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getString(_cursorIndexOfId);
                }
                _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _item.json = null;
                } else {
                    _item.json = _cursor.getString(_cursorIndexOfJson);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because id, timestamp and json map straight to SQLite types.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
