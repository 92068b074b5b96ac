/*
 * Stores ModuleModel rows with Room on the given database. Writes go through a reusable insert
 * adapter or a shared delete statement, each in its own transaction. Every read builds a
 * RoomSQLiteQuery, binds its arguments and hands it to query or queryInts. Those two helpers run
 * the cursor on the calling thread and copy the rows out. They close the cursor and release pooled
 * statements in finally blocks, even when reading fails. Each call starts with
 * assertNotSuspendingTransaction.
 */
package com.mivivik.library.DataSources.models.internal;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ModuleModelDao_Impl implements ModuleModelDao {
    private final RoomDatabase __db;

    /**
     * Built once and reused for each save, binding the seven columns of one ModuleModel per row.
     */
    private final EntityInsertionAdapter<ModuleModel> __insertionAdapterOfModuleModel;

    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    public ModuleModelDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfModuleModel = new EntityInsertionAdapter<ModuleModel>(__db) {
            @Override
            public String createQuery() {
                // nullif binds an id of 0 as NULL, so the database picks the id for a new row
                // instead of storing 0. OR REPLACE makes a row that clashes with an existing key
                // replace it.
                return "INSERT OR REPLACE INTO `ModuleModel` (`id`,`pageId`,`moduleId`,`type`,`position`,`template`,`extra`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ModuleModel value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.pageId);
                stmt.bindLong(3, value.moduleId);
                stmt.bindLong(4, value.type);
                stmt.bindLong(5, value.position);
                stmt.bindLong(6, value.template);
                // extra is bound as NULL when absent; the other six columns are bound as numbers.
                if (value.extra == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.extra);
                }
            }
        };
        // One compiled DELETE is shared across calls; acquire and release guard its reuse.
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ModuleModel";
                return _query;
            }
        };
    }

    @Override
    public void save(final List<? extends ModuleModel> pages) {
        __db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction, so a failure part-way leaves none of it
        // saved.
        __db.beginTransaction();
        try {
            __insertionAdapterOfModuleModel.insert(pages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearTable() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction and released in finally only after the
        // transaction ends, so it is returned even when the delete throws.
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
    public ModuleModel getModuleWithId(final int moduleId) {
        // Matches the id column, not moduleId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ModuleModel WHERE id = ?", 1);
        _statement.bindLong(1, moduleId);
        final List<ModuleModel> _result = query(_statement);
        // Returns null when no row has that id.
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public ModuleModel getSingleRaw(final SimpleSQLiteQuery query) {
        final List<ModuleModel> _result = query(query);
        return _result.isEmpty() ? null : _result.get(0);
    }

    /**
     * In the order of the modules' positions on the page.
     */
    @Override
    public List<ModuleModel> getModulesOnPage(final int pageId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ModuleModel WHERE pageId = ? ORDER BY position", 1);
        _statement.bindLong(1, pageId);
        return query(_statement);
    }

    @Override
    public List<ModuleModel> getModuleModels(final List<Integer> moduleTypes, final int pageId) {
        // Builds one placeholder per type. For types [3, 5] and page 7, the query ends "type
        // IN(?,?) AND pageId = ?" and binds 3, 5 and 7 in that order.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM ModuleModel WHERE type IN(");
        final int _inputSize = moduleTypes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND pageId = ?");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 1 + _inputSize);
        int _argIndex = 1;
        for (Integer _item : moduleTypes) {
            if (_item == null) {
                // A null type is bound as NULL and still takes its placeholder, so later arguments
                // keep their positions.
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        _statement.bindLong(_argIndex, pageId);
        return query(_statement);
    }

    @Override
    public int getCount() {
        final List<Integer> _result = queryInts(RoomSQLiteQuery.acquire("SELECT count(*) FROM ModuleModel", 0));
        // count(*) without grouping returns one row; the empty check only guards the read.
        return _result.isEmpty() ? 0 : _result.get(0);
    }

    @Override
    public List<Integer> getAvailableTemplates() {
        // Each template value appears once, in no stated order.
        return queryInts(RoomSQLiteQuery.acquire("SELECT DISTINCT template FROM ModuleModel", 0));
    }

    private List<Integer> queryInts(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Reads only the first column of each row, and keeps a NULL as a null element.
                _result.add(_cursor.isNull(0) ? null : _cursor.getInt(0));
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing returns the statement to Room's pool, so it must not be used after this
            // call.
            _statement.release();
        }
    }

    private List<ModuleModel> query(final SupportSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name once per query, so the column order of SELECT * doesn't
            // matter. A missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
            final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final List<ModuleModel> _result = new ArrayList<ModuleModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ModuleModel _item = new ModuleModel();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.pageId = _cursor.getInt(_cursorIndexOfPageId);
                _item.moduleId = _cursor.getInt(_cursorIndexOfModuleId);
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.position = _cursor.getInt(_cursorIndexOfPosition);
                _item.template = _cursor.getInt(_cursorIndexOfTemplate);
                _item.extra = _cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Only pooled RoomSQLiteQuery objects are released; a SimpleSQLiteQuery from
            // getSingleRaw is left to its caller.
            if (_statement instanceof RoomSQLiteQuery) ((RoomSQLiteQuery) _statement).release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // This DAO needs no type converters.
        return Collections.emptyList();
    }
}
