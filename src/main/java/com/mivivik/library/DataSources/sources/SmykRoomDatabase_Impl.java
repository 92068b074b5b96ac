/*
 * Builds the Room database for five tables and hands out their DAOs. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates the tables at schema version 1, and
 * the configured SQLite helper factory opens the file with that delegate as its callback.
 * createInvalidationTracker lists the same five tables so that DAO queries can be told about
 * changes. clearAllTables empties all five in one transaction, then checkpoints and compacts the
 * file. Each DAO accessor creates its implementation lazily, once per database instance, and
 * shares it across threads.
 */
package com.mivivik.library.DataSources.sources;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mivivik.library.DataSources.models.internal.ExtraDao;
import com.mivivik.library.DataSources.models.internal.ExtraDao_Impl;
import com.mivivik.library.DataSources.models.internal.LastSeenHistoryDao;
import com.mivivik.library.DataSources.models.internal.LastSeenHistoryDao_Impl;
import com.mivivik.library.DataSources.models.internal.ModuleModelDao;
import com.mivivik.library.DataSources.models.internal.ModuleModelDao_Impl;
import com.mivivik.library.DataSources.models.internal.PageModelDao;
import com.mivivik.library.DataSources.models.internal.PageModelDao_Impl;
import com.mivivik.library.Pages.Order.payu.GooglePaymentDao;
import com.mivivik.library.Pages.Order.payu.GooglePaymentDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SmykRoomDatabase_Impl extends SmykRoomDatabase {
  // Lazily created DAO caches, this one and the four below; volatile so that the unlocked first
  // read in each accessor sees an instance that was fully built under the lock.
  private volatile GooglePaymentDao _googlePaymentDao;

  private volatile PageModelDao _pageModelDao;

  private volatile ModuleModelDao _moduleModelDao;

  private volatile LastSeenHistoryDao _lastSeenHistoryDao;

  private volatile ExtraDao _extraDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The first hash string passed after the delegate is
    // the identity hash that createAllTables writes into room_master_table, and RoomOpenHelper
    // compares the stored value with it on open, so the two literals must stay identical.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already has some tables; orderId is the
        // text primary key and is NOT NULL, while paymentToken may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GooglePayPayment` (`orderId` TEXT NOT NULL, `paymentToken` TEXT, PRIMARY KEY(`orderId`))");
        // The SQL default '""' is a two-character string of double quotes, not an empty string;
        // onValidateSchema expects exactly this default text for specialPage, extraFlags and
        // title.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PageModel` (`id` INTEGER NOT NULL, `needLogin` INTEGER NOT NULL, `specialPage` TEXT DEFAULT '\"\"', `extraFlags` TEXT DEFAULT '\"\"', `title` TEXT DEFAULT '\"\"', `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ModuleModel` (`id` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `moduleId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `position` INTEGER NOT NULL, `template` INTEGER NOT NULL, `extra` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastSeenHistory` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `json` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Extra` (`dict_key` TEXT NOT NULL, `dict_value` TEXT, PRIMARY KEY(`dict_key`))");
        // Bookkeeping table read by RoomOpenHelper; the fixed row id makes INSERT OR REPLACE
        // overwrite one row instead of adding a new one on every create.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30d5148f58293a564b67e3714871cccf')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five entity tables and leaves room_master_table, then tells each
        // registered callback that a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `GooglePayPayment`");
        _db.execSQL("DROP TABLE IF EXISTS `PageModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ModuleModel`");
        _db.execSQL("DROP TABLE IF EXISTS `LastSeenHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `Extra`");
        // mCallbacks stays null when no callbacks were registered, so every forwarding loop guards
        // against it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables, so callbacks see a database whose tables already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before the callbacks run, so
        // callbacks can already issue tracked queries on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migration SQL runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGooglePayPayment = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, not-null flag, primary-key position, default value and
        // origin: orderId is (true, 1), meaning NOT NULL and first key column, and paymentToken is
        // (false, 0), meaning nullable and outside the key.
        _columnsGooglePayPayment.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePayPayment.put("paymentToken", new TableInfo.Column("paymentToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGooglePayPayment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGooglePayPayment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGooglePayPayment = new TableInfo("GooglePayPayment", _columnsGooglePayPayment, _foreignKeysGooglePayPayment, _indicesGooglePayPayment);
        // Reads the table's actual columns, foreign keys and indices from the database; a missing
        // table reads as a description without columns, which never equals the expected one.
        final TableInfo _existingGooglePayPayment = TableInfo.read(_db, "GooglePayPayment");
        if (!_infoGooglePayPayment.equals(_existingGooglePayPayment)) {
          return new RoomOpenHelper.ValidationResult(false, "GooglePayPayment(com.mivivik.library.Pages.Order.payu.GooglePayPayment).\n"
                  + " Expected:\n" + _infoGooglePayPayment + "\n"
                  + " Found:\n" + _existingGooglePayPayment);
        }
        final HashMap<String, TableInfo.Column> _columnsPageModel = new HashMap<String, TableInfo.Column>(6);
        _columnsPageModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageModel.put("needLogin", new TableInfo.Column("needLogin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default text must match the CREATE TABLE statement character for character, or every
        // existing file fails validation.
        _columnsPageModel.put("specialPage", new TableInfo.Column("specialPage", "TEXT", false, 0, "'\"\"'", TableInfo.CREATED_FROM_ENTITY));
        _columnsPageModel.put("extraFlags", new TableInfo.Column("extraFlags", "TEXT", false, 0, "'\"\"'", TableInfo.CREATED_FROM_ENTITY));
        _columnsPageModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, "'\"\"'", TableInfo.CREATED_FROM_ENTITY));
        _columnsPageModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageModel = new TableInfo("PageModel", _columnsPageModel, _foreignKeysPageModel, _indicesPageModel);
        final TableInfo _existingPageModel = TableInfo.read(_db, "PageModel");
        if (!_infoPageModel.equals(_existingPageModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PageModel(com.mivivik.library.DataSources.models.internal.PageModel).\n"
                  + " Expected:\n" + _infoPageModel + "\n"
                  + " Found:\n" + _existingPageModel);
        }
        final HashMap<String, TableInfo.Column> _columnsModuleModel = new HashMap<String, TableInfo.Column>(7);
        // ModuleModel has no foreign key to PageModel; pageId is a plain NOT NULL integer, so
        // nothing in the schema ties modules to existing pages.
        _columnsModuleModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleModel.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleModel.put("moduleId", new TableInfo.Column("moduleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleModel.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleModel.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleModel.put("template", new TableInfo.Column("template", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModuleModel.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModuleModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModuleModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModuleModel = new TableInfo("ModuleModel", _columnsModuleModel, _foreignKeysModuleModel, _indicesModuleModel);
        final TableInfo _existingModuleModel = TableInfo.read(_db, "ModuleModel");
        if (!_infoModuleModel.equals(_existingModuleModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ModuleModel(com.mivivik.library.DataSources.models.internal.ModuleModel).\n"
                  + " Expected:\n" + _infoModuleModel + "\n"
                  + " Found:\n" + _existingModuleModel);
        }
        final HashMap<String, TableInfo.Column> _columnsLastSeenHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsLastSeenHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSeenHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSeenHistory.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastSeenHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastSeenHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastSeenHistory = new TableInfo("LastSeenHistory", _columnsLastSeenHistory, _foreignKeysLastSeenHistory, _indicesLastSeenHistory);
        final TableInfo _existingLastSeenHistory = TableInfo.read(_db, "LastSeenHistory");
        if (!_infoLastSeenHistory.equals(_existingLastSeenHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "LastSeenHistory(com.mivivik.library.DataSources.models.internal.LastSeenHistory).\n"
                  + " Expected:\n" + _infoLastSeenHistory + "\n"
                  + " Found:\n" + _existingLastSeenHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsExtra = new HashMap<String, TableInfo.Column>(2);
        // dict_key is the only key column and cannot be null; dict_value can be null.
        _columnsExtra.put("dict_key", new TableInfo.Column("dict_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtra.put("dict_value", new TableInfo.Column("dict_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtra = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExtra = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExtra = new TableInfo("Extra", _columnsExtra, _foreignKeysExtra, _indicesExtra);
        final TableInfo _existingExtra = TableInfo.read(_db, "Extra");
        if (!_infoExtra.equals(_existingExtra)) {
          return new RoomOpenHelper.ValidationResult(false, "Extra(com.mivivik.library.DataSources.models.internal.Extra).\n"
                  + " Expected:\n" + _infoExtra + "\n"
                  + " Found:\n" + _existingExtra);
        }
        // Reached only when all five tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "30d5148f58293a564b67e3714871cccf", "f3791044fca66bc0b58a075ca2f1b649");
    // The database file name comes from the configuration; with a null name SQLite opens an
    // in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the concrete helper, and the callback built above
    // drives create, open, migrate and validate on it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps because the schema has no full-text-search shadow tables and no views; the table
    // names after them must match the CREATE TABLE names, or changes to those tables are not
    // reported.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GooglePayPayment","PageModel","ModuleModel","LastSeenHistory","Extra");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the builder allowed main-thread queries, since
    // five deletes and a VACUUM can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction so the five deletes either all commit or, if any throws, all roll back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GooglePayPayment`");
      _db.execSQL("DELETE FROM `PageModel`");
      _db.execSQL("DELETE FROM `ModuleModel`");
      _db.execSQL("DELETE FROM `LastSeenHistory`");
      _db.execSQL("DELETE FROM `Extra`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so a failed delete still closes the transaction before the
      // cleanup below.
      super.endTransaction();
      // A full WAL checkpoint copies the logged deletes into the main file; the cursor is closed
      // at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when an outer transaction is still
      // open on this connection, for example when the call is nested in one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type-converter classes its implementation needs, so the
    // database can check that they were supplied when it was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GooglePaymentDao.class, GooglePaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PageModelDao.class, PageModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModuleModelDao.class, ModuleModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastSeenHistoryDao.class, LastSeenHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExtraDao.class, ExtraDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are defined for schema version 1, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public GooglePaymentDao googlePayPaymentDao() {
    if (_googlePaymentDao != null) {
      return _googlePaymentDao;
    } else {
      synchronized(this) {
        if(_googlePaymentDao == null) {
          _googlePaymentDao = new GooglePaymentDao_Impl(this);
        }
        return _googlePaymentDao;
      }
    }
  }

  @Override
  public PageModelDao pageDbModelDao() {
    if (_pageModelDao != null) {
      return _pageModelDao;
    } else {
      synchronized(this) {
        if(_pageModelDao == null) {
          _pageModelDao = new PageModelDao_Impl(this);
        }
        return _pageModelDao;
      }
    }
  }

  @Override
  public ModuleModelDao moduleDbModelDao() {
    if (_moduleModelDao != null) {
      return _moduleModelDao;
    } else {
      synchronized(this) {
        if(_moduleModelDao == null) {
          _moduleModelDao = new ModuleModelDao_Impl(this);
        }
        return _moduleModelDao;
      }
    }
  }

  @Override
  public LastSeenHistoryDao lastSeenHistoryDbModelDao() {
    if (_lastSeenHistoryDao != null) {
      return _lastSeenHistoryDao;
    } else {
      synchronized(this) {
        if(_lastSeenHistoryDao == null) {
          _lastSeenHistoryDao = new LastSeenHistoryDao_Impl(this);
        }
        return _lastSeenHistoryDao;
      }
    }
  }

  @Override
  public ExtraDao extraDbDao() {
    if (_extraDao != null) {
      return _extraDao;
    } else {
      synchronized(this) {
        if(_extraDao == null) {
          _extraDao = new ExtraDao_Impl(this);
        }
        return _extraDao;
      }
    }
  }
}
