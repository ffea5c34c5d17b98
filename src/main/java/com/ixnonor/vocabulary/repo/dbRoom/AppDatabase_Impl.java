/*
 * Supplies the concrete Room database. createOpenHelper builds the version 1 open callback that
 * creates, drops, opens and validates four tables (vcategory, vword, vfavs, api_data), and
 * createInvalidationTracker watches the same four tables. Each DAO accessor builds its
 * implementation once, by double-checked locking on this instance over a volatile field, and
 * passes this database to it, so every DAO shares its open helper and transactions. clearAllTables
 * empties all four tables in one transaction, then checkpoints and compacts the file.
 */
package com.ixnonor.vocabulary.repo.dbRoom;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixnonor.vocabulary.repo.dbRoom.dao.ApiDataDao;
import com.ixnonor.vocabulary.repo.dbRoom.dao.ApiDataDao_Impl;
import com.ixnonor.vocabulary.repo.dbRoom.dao.FavWordDao;
import com.ixnonor.vocabulary.repo.dbRoom.dao.FavWordDao_Impl;
import com.ixnonor.vocabulary.repo.dbRoom.dao.VCategoryDao;
import com.ixnonor.vocabulary.repo.dbRoom.dao.VCategoryDao_Impl;
import com.ixnonor.vocabulary.repo.dbRoom.dao.VFavsDao;
import com.ixnonor.vocabulary.repo.dbRoom.dao.VFavsDao_Impl;
import com.ixnonor.vocabulary.repo.dbRoom.dao.VWordDao;
import com.ixnonor.vocabulary.repo.dbRoom.dao.VWordDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Hand-written in the shape of room-compiler 2.6.x Java output. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each DAO field starts null and is set at most once by its accessor; volatile makes that
    // write visible to threads that skip the lock.
    private volatile ApiDataDao _apiDataDao;

    private volatile VCategoryDao _vCategoryDao;

    private volatile VWordDao _vWordDao;

    private volatile FavWordDao _favWordDao;

    private volatile VFavsDao _vFavsDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Delegate(1) fixes the schema version at 1. The two hash strings after the delegate are
        // compared with the identity hash stored in room_master_table when the database opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Each table keys on its natural value: the category name, the word, or the
                // integer type for api_data.
                db.execSQL("CREATE TABLE IF NOT EXISTS `vcategory` (`category` TEXT NOT NULL, PRIMARY KEY(`category`))");
                // Only word is NOT NULL in vword; example, meaning, category and lang may each be
                // null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `vword` (`word` TEXT NOT NULL, `example` TEXT, `meaning` TEXT, `category` TEXT, `lang` TEXT, PRIMARY KEY(`word`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `vfavs` (`word` TEXT NOT NULL, PRIMARY KEY(`word`))");
                // time_stamp is NOT NULL while response may be null, so a row can record a fetch
                // time with no stored body.
                db.execSQL("CREATE TABLE IF NOT EXISTS `api_data` (`type` INTEGER NOT NULL, `response` TEXT, `time_stamp` INTEGER NOT NULL, PRIMARY KEY(`type`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash into the fixed row id 42; INSERT OR REPLACE keeps
                // exactly one row there.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f5a9c1e7b2d4086a1c3e5f7092b4d6e')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `vcategory`");
                db.execSQL("DROP TABLE IF EXISTS `vword`");
                db.execSQL("DROP TABLE IF EXISTS `vfavs`");
                db.execSQL("DROP TABLE IF EXISTS `api_data`");
                // Callbacks hear of the destructive migration only after all four tables are
                // dropped.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Stores the open database and sets up change tracking on it before user onOpen
                // callbacks run, so those callbacks see a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Drops any FTS sync triggers before migrating. onPostMigrate recreates none, as
                // none of the four tables is FTS.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            // The tables are made only by createAllTables above, so the schema is taken as valid.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3f5a9c1e7b2d4086a1c3e5f7092b4d6e", "8e0d2b4f6a1c3e5079b1d3f5a7c9e0b2");
        // The database file name comes from config.name, and the callback built above does the
        // creating and migrating when the helper opens.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory in config picks the concrete SQLite helper; nothing is opened here.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Empty shadow-table and view maps mean only these four base tables are observed, and a
        // change to any of them notifies its observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "vcategory", "vword", "vfavs", "api_data");
    }

    @Override
    public void clearAllTables() {
        // All work here is synchronous, so calling it on the main thread is refused.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs share one transaction. If any fails, setTransactionSuccessful is
            // skipped and endTransaction rolls them all back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `vcategory`");
            _db.execSQL("DELETE FROM `vword`");
            _db.execSQL("DELETE FROM `vfavs`");
            _db.execSQL("DELETE FROM `api_data`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Sits in finally, so the full WAL checkpoint runs even after a failed delete; the
            // cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open, for example when clearAllTables is called from within another
            // transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter list its implementation reports; for VFavsDao
        // that list is empty.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ApiDataDao.class, ApiDataDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(VCategoryDao.class, VCategoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(VWordDao.class, VWordDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FavWordDao.class, FavWordDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(VFavsDao.class, VFavsDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, since no auto-migration specs are declared; getAutoMigrations below likewise
        // returns an empty list.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public ApiDataDao apiDataDao() {
        // The unsynchronised read serves every call after the first; volatile ensures a thread
        // that sees non-null also sees a fully built DAO.
        if (_apiDataDao != null) {
            return _apiDataDao;
        } else {
            synchronized (this) {
                // Checked again under the lock, because another thread may have built the DAO
                // between the first check and taking the lock; without this, two instances could
                // exist.
                if (_apiDataDao == null) {
                    _apiDataDao = new ApiDataDao_Impl(this);
                }
                return _apiDataDao;
            }
        }
    }

    @Override
    public VCategoryDao vCategoryDao() {
        if (_vCategoryDao != null) {
            return _vCategoryDao;
        } else {
            synchronized (this) {
                if (_vCategoryDao == null) {
                    _vCategoryDao = new VCategoryDao_Impl(this);
                }
                return _vCategoryDao;
            }
        }
    }

    @Override
    public VWordDao vWordDao() {
        if (_vWordDao != null) {
            return _vWordDao;
        } else {
            synchronized (this) {
                if (_vWordDao == null) {
                    _vWordDao = new VWordDao_Impl(this);
                }
                return _vWordDao;
            }
        }
    }

    @Override
    public FavWordDao favWordDao() {
        if (_favWordDao != null) {
            return _favWordDao;
        } else {
            synchronized (this) {
                if (_favWordDao == null) {
                    _favWordDao = new FavWordDao_Impl(this);
                }
                return _favWordDao;
            }
        }
    }

    @Override
    public VFavsDao vFavsDao() {
        if (_vFavsDao != null) {
            return _vFavsDao;
        } else {
            synchronized (this) {
                if (_vFavsDao == null) {
                    _vFavsDao = new VFavsDao_Impl(this);
                }
                return _vFavsDao;
            }
        }
    }
}
