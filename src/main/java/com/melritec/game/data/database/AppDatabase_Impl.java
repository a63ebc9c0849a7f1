/*
 * Room implementation of the app database, which holds a single table of news rows.
 * createOpenHelper plugs a RoomOpenHelper delegate into the platform SQLite helper. The delegate
 * creates the news table and the master row on first creation and checks the schema against the
 * expected columns when a migration runs. On every open it stores the handle and starts
 * invalidation tracking before user callbacks run. clearAllTables empties the table inside a
 * transaction, and newsDao lazily builds one NewsDaoImpl that all callers share.
 */
package com.melritec.game.data.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * Holds the lazily created DAO. It is volatile so that a thread seeing it non-null outside the
     * lock also sees the fully built object.
     */
    private volatile NewsDao _newsDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker is given the news table name, so it watches changes to that one table.
        return new InvalidationTracker(this, "NewsDatabase");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The literal passed as the last argument here must stay identical to the one written into
        // room_master_table below. Any change to the CREATE statement needs matching changes in
        // the column map in validateMigration, the insert SQL and binding in NewsDaoImpl, and the cursor reads
        // in getAll.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Only id is NOT NULL, because it is the primary key. Every other column accepts
                // NULL, which matches the null bindings in the insert adapter.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NewsDatabase` (`id` TEXT NOT NULL, `discoverDate` TEXT, `title` TEXT, `text` TEXT, `structuredText` TEXT, `url` TEXT, `urlImage` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed row key keeps room_master_table at a single row
                // even if this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5de1c04301cd6510d51414fb81d49b42\")");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Drops only the news table; room_master_table is left as it is.
                db.execSQL("DROP TABLE IF EXISTS `NewsDatabase`");
            }

            @Override
            protected void onCreate(final SupportSQLiteDatabase db) {
                // mCallbacks may be null, so the loop is guarded. Each registered listener gets
                // onCreate(db) in list order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set before the listeners run, so every
                // onOpen(db) call below happens after that setup.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            protected void validateMigration(final SupportSQLiteDatabase db) {
                // Each Column takes a name, a type affinity, a not-null flag and its position in
                // the primary key. So id is (true, 1), and every other column is (false, 0):
                // nullable and not part of the key.
                final HashMap<String, TableInfo.Column> _columnsNewsDatabase = new HashMap<String, TableInfo.Column>(7);
                _columnsNewsDatabase.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsNewsDatabase.put("discoverDate", new TableInfo.Column("discoverDate", "TEXT", false, 0));
                _columnsNewsDatabase.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsNewsDatabase.put("text", new TableInfo.Column("text", "TEXT", false, 0));
                _columnsNewsDatabase.put("structuredText", new TableInfo.Column("structuredText", "TEXT", false, 0));
                _columnsNewsDatabase.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                _columnsNewsDatabase.put("urlImage", new TableInfo.Column("urlImage", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewsDatabase = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewsDatabase = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewsDatabase = new TableInfo("NewsDatabase", _columnsNewsDatabase, _foreignKeysNewsDatabase, _indicesNewsDatabase);
                // TableInfo.read inspects the table actually on disk. Any difference from the
                // expected description, such as a missing column or a changed type, throws and
                // stops the open.
                final TableInfo _existingNewsDatabase = TableInfo.read(db, "NewsDatabase");
                if (! _infoNewsDatabase.equals(_existingNewsDatabase)) {
                    throw new IllegalStateException("Migration didn't properly handle NewsDatabase(com.melritec.game.data.database.NewsDatabase).\n"
                            + " Expected:\n" + _infoNewsDatabase + "\n"
                            + " Found:\n" + _existingNewsDatabase);
                }
            }
        }, "5de1c04301cd6510d51414fb81d49b42");
        // The RoomOpenHelper becomes the SQLite callback, so the platform's create, upgrade and
        // open events are routed through the delegate above. configuration.name picks the database
        // file.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openHelper);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    @Override
    public void clearAllTables() {
        // The delete touches disk, so running it on the main thread is refused. The DELETE sits in
        // a transaction, so a failure leaves the rows as they were.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        super.beginTransaction();
        try {
            _db.execSQL("DELETE FROM `NewsDatabase`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public NewsDao newsDao() {
        // Fast path without locking. The second null check inside synchronized stops two threads
        // that both saw null from building two instances.
        if (_newsDao != null) {
            return _newsDao;
        } else {
            synchronized(this) {
                if(_newsDao == null) {
                    _newsDao = new NewsDaoImpl(this);
                }
                return _newsDao;
            }
        }
    }
}
