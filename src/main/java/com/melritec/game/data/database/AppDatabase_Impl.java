package com.melritec.game.data.database;

import a.a.b.b.e_2;
import a.a.b.b.g;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    private volatile NewsDao _newsDao;

    @Override
    protected a.a.b.b.c_2 d() {
        return new a.a.b.b.c_2(this, "NewsDatabase");
    }

    @Override
    protected a.a.b.a.c_2 e(a.a.b.b.a_2 arg0) {
        // The literal passed as the last argument here must stay identical to the one written into
        // room_master_table below. Any change to the CREATE statement needs matching changes in
        // the column map in e(db), the insert SQL and binding in NewsDaoImpl, and the cursor reads
        // in getAll.
        final a.a.b.b.g _openHelper = new g(arg0, new g.a_2(1) {
            @Override
            public void a(final a.a.b.a.b_2 db) {
                // id is the only NOT NULL column and the primary key, so two rows can never share
                // an id. Every other column may hold NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NewsDatabase` (`id` TEXT NOT NULL, `discoverDate` TEXT, `title` TEXT, `text` TEXT, `structuredText` TEXT, `url` TEXT, `urlImage` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 with INSERT OR REPLACE keeps exactly one row here, however
                // many times this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5de1c04301cd6510d51414fb81d49b42\")");
            }

            @Override
            public void b(final a.a.b.a.b_2 db) {
                // Drops the news table along with all stored items.
                db.execSQL("DROP TABLE IF EXISTS `NewsDatabase`");
            }

            @Override
            protected void c(final a.a.b.a.b_2 db) {
                // e may be null, so the loop is guarded. Each registered listener gets a(db) in
                // list order.
                if (AppDatabase_Impl.this.e != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.e.size(); _i < _size; _i++) {
                        ((e_2.b_2) AppDatabase_Impl.this.e.get(_i)).a(db);
                    }
                }
            }

            @Override
            public void d(final a.a.b.a.b_2 db) {
                // a_5 and k(db) are set before the listeners run, so every b(db) call below
                // happens after that setup.
                AppDatabase_Impl.this.a_5 = db;
                AppDatabase_Impl.this.k(db);
                if (AppDatabase_Impl.this.e != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.e.size(); _i < _size; _i++) {
                        ((e_2.b_2) AppDatabase_Impl.this.e.get(_i)).b(db);
                    }
                }
            }

            @Override
            protected void e(final a.a.b.a.b_2 db) {
                // This map must list exactly the columns of the CREATE statement, with the same
                // types and NOT NULL flags. id is marked with primary key position 1; the others
                // use 0 because they are not part of the key.
                final HashMap<String, a.a.b.b.k.a_2.a_3> _columnsNewsDatabase = new HashMap<String, a.a.b.b.k.a_2.a_3>(7);
                _columnsNewsDatabase.put("id", new a.a.b.b.k.a_2.a_3("id", "TEXT", true, 1));
                _columnsNewsDatabase.put("discoverDate", new a.a.b.b.k.a_2.a_3("discoverDate", "TEXT", false, 0));
                _columnsNewsDatabase.put("title", new a.a.b.b.k.a_2.a_3("title", "TEXT", false, 0));
                _columnsNewsDatabase.put("text", new a.a.b.b.k.a_2.a_3("text", "TEXT", false, 0));
                _columnsNewsDatabase.put("structuredText", new a.a.b.b.k.a_2.a_3("structuredText", "TEXT", false, 0));
                _columnsNewsDatabase.put("url", new a.a.b.b.k.a_2.a_3("url", "TEXT", false, 0));
                _columnsNewsDatabase.put("urlImage", new a.a.b.b.k.a_2.a_3("urlImage", "TEXT", false, 0));
                // Both sets are empty because the table declares no foreign keys and no indices.
                // Adding either to the schema needs a matching entry here.
                final HashSet<a.a.b.b.k.a_2.b_2> _foreignKeysNewsDatabase = new HashSet<a.a.b.b.k.a_2.b_2>(0);
                final HashSet<a.a.b.b.k.a_2.d_2> _indicesNewsDatabase = new HashSet<a.a.b.b.k.a_2.d_2>(0);
                final a.a.b.b.k.a_2 _infoNewsDatabase = new a.a.b.b.k.a_2("NewsDatabase", _columnsNewsDatabase, _foreignKeysNewsDatabase, _indicesNewsDatabase);
                final a.a.b.b.k.a_2 _existingNewsDatabase = a.a.b.b.k.a_2.a(db, "NewsDatabase");
                // Any difference between the expected and the actual table stops startup with an
                // IllegalStateException. The message shows both descriptions side by side.
                if (! _infoNewsDatabase.equals(_existingNewsDatabase)) {
                    throw new IllegalStateException("Migration didn't properly handle NewsDatabase(com.melritec.game.data.database.NewsDatabase).\n"
                            + " Expected:\n" + _infoNewsDatabase + "\n"
                            + " Found:\n" + _existingNewsDatabase);
                }
            }
        }, "5de1c04301cd6510d51414fb81d49b42");
        final a.a.b.a.c_2.b_2.a_2 _sqliteConfigBuilder = a.a.b.a.c_2.b_2.a(arg0.b);
        _sqliteConfigBuilder.c(arg0.c);
        _sqliteConfigBuilder.b(_openHelper);
        return arg0.a.a(_sqliteConfigBuilder.a());
    }

    @Override
    public NewsDao newsDao() {
        // Double-checked locking. The field is volatile so another thread never sees a half-built
        // NewsDaoImpl. The null check is repeated inside the lock so only one instance is ever
        // created.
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
