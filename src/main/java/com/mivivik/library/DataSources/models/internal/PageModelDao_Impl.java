/*
 * Room DAO implementation for PageModel rows. saveAll and clearTable write inside a transaction,
 * and the lookups share one cursor-mapping helper. Every path asserts it is not inside a
 * suspending transaction, and releases its statement and cursor in a finally block even when the
 * query throws. Columns read as SQL NULL become null fields, which overrides the entity's field
 * initialisers.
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
public final class PageModelDao_Impl implements PageModelDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PageModel> __insertionAdapterOfPageModel;

    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    public PageModelDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Upserts by primary key, because the statement is INSERT OR REPLACE. Columns are bound in
        // the order of the column list, positions 1 to 6.
        this.__insertionAdapterOfPageModel = new EntityInsertionAdapter<PageModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PageModel` (`id`,`needLogin`,`specialPage`,`extraFlags`,`title`,`name`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageModel value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.needLogin);
                bindStringOrNull(stmt, 3, value.specialPage);
                bindStringOrNull(stmt, 4, value.extraFlags);
                bindStringOrNull(stmt, 5, value.title);
                bindStringOrNull(stmt, 6, value.name);
            }
        };
        // One compiled DELETE statement, reused across calls. Each acquire must be paired with a
        // release.
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PageModel";
                return _query;
            }
        };
    }

    private static void bindStringOrNull(SupportSQLiteStatement stmt, int index, String value) {
        // The Android binding API does not accept null in bindString, so nulls are bound as SQL
        // NULL instead.
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void saveAll(final List<? extends PageModel> pages) {
        // All rows go into one transaction. If any insert throws, setTransactionSuccessful is
        // skipped, endTransaction rolls the whole batch back, and no page is saved.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPageModel.insert(pages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearTable() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The statement is released after the transaction ends, and also when the delete
            // fails, so the shared statement is always returned.
            __db.endTransaction();
            __preparedStmtOfClearTable.release(_stmt);
        }
    }

    @Override
    public PageModel getPageWithId(final Integer pageId) {
        final String _sql = "SELECT * FROM PageModel WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds NULL. In SQL "id = NULL" matches no row, so the method then returns
        // null.
        if (pageId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, pageId);
        }
        final List<PageModel> _result = query(_statement);
        // id is the primary key, so at most one row comes back. An empty result gives null rather
        // than throwing.
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public PageModel getPageWithSpecialPageId(final String specialPage) {
        final String _sql = "SELECT * FROM PageModel WHERE specialPage = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (specialPage == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, specialPage);
        }
        final List<PageModel> _result = query(_statement);
        // specialPage is not unique, and the query has no ORDER BY. When several rows share the
        // tag, which one is first is not defined.
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public List<PageModel> getAllPages() {
        // The statement is released by query, so it must not be reused here.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM PageModel", 0));
    }

    @Override
    public int getCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM PageModel", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // count(*) always yields one row. The 0 fallback only covers an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Maps every row of an already bound statement to a new PageModel, then releases the
     * statement. Callers must not touch the statement afterwards. getColumnIndexOrThrow throws if
     * the result lacks any of the six columns, so the statement must select all of them.
     */
    private List<PageModel> query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNeedLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "needLogin");
            final int _cursorIndexOfSpecialPage = CursorUtil.getColumnIndexOrThrow(_cursor, "specialPage");
            final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // The list is pre-sized from the cursor's row count.
            final List<PageModel> _result = new ArrayList<PageModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PageModel _item = new PageModel();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.needLogin = _cursor.getInt(_cursorIndexOfNeedLogin);
                // NULL columns are stored as null, not as the field's initial value. getTitle and
                // getName can therefore return null, while getExtraFlags maps null away.
                _item.specialPage = _cursor.isNull(_cursorIndexOfSpecialPage) ? null : _cursor.getString(_cursorIndexOfSpecialPage);
                _item.extraFlags = _cursor.isNull(_cursorIndexOfExtraFlags) ? null : _cursor.getString(_cursorIndexOfExtraFlags);
                _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The entity has no type converters to register.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
