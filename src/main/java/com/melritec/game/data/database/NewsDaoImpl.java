/*
 * Implements news data access against the NewsDatabase table through Room. Writes use prepared
 * statements: an insertion adapter that binds seven NewsItem fields by position, and a shared
 * DELETE statement reused between calls. Every write runs in its own transaction, and replaceAll
 * adds an outer one so the inherited delete and insert commit or roll back together. Reads turn
 * cursor rows back into NewsItem objects or a row count, then close the cursor and release the
 * pooled query in finally.
 */
package com.melritec.game.data.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class NewsDaoImpl extends NewsDao {
    // Database that every statement, transaction and query in this class runs against;
    // AppDatabase_Impl.newsDao passes itself in here.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NewsItem> __insertionAdapterOfNewsItem;

    // Compiled once and handed out through acquire and release, so repeated deleteAll calls reuse
    // the same statement instead of recompiling the SQL.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public NewsDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewsItem = new EntityInsertionAdapter<NewsItem>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT means an id already in the table, or repeated within one list,
                // violates the primary key. The insert then throws instead of replacing the row.
                return "INSERT OR ABORT INTO `NewsDatabase`(`id`,`discoverDate`,`title`,`text`,`structuredText`,`url`,`urlImage`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final NewsItem value) {
                // Placeholders 1 to 7 follow the column order in the query above, and each null
                // field is bound as SQL NULL. Because id is NOT NULL in the table, an item with a
                // null id fails at insert.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getDiscoverDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDiscoverDate());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getText());
                }
                if (value.getStructuredText() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStructuredText());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUrl());
                }
                if (value.getUrlImage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUrlImage());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The lowercase table name still matches NewsDatabase because SQLite compares
                // table names case-insensitively. There is no WHERE clause, so every row is
                // removed.
                final String _query = "DELETE FROM newsdatabase";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<NewsItem> items) {
        __db.beginTransaction();
        try {
            // Every item in the list goes through the same insert SQL. setTransactionSuccessful() is reached
            // only if none of them throws; endTransaction() runs either way.
            __insertionAdapterOfNewsItem.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void replaceAll(final List<NewsItem> newsItems) {
        // Wraps the inherited delete-then-insert in one outer transaction. This way both
        // steps sit inside the same scope, not two separate ones.
        __db.beginTransaction();
        try {
            // If insertAll throws, its own transaction ends without success, so this outer one
            // rolls back as well and the deleted rows return. For example, a list with two items
            // sharing an id leaves the old contents untouched.
            super.replaceAll(newsItems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is taken before the bracket and handed back through release(_stmt) in
        // finally. That happens after endTransaction(), even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM NewsDatabase";
        // The query takes zero bind arguments; the pooled query object goes back to Room in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // COUNT(*) yields one row even for an empty table, so an empty table normally reads 0
            // here. The else branch returns 0 if the cursor has no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<NewsItem> getAll() {
        final String _sql = "SELECT * FROM newsdatabase";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indices are looked up by name, so the column order of SELECT * does not matter. A
            // missing column throws IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDiscoverDate = _cursor.getColumnIndexOrThrow("discoverDate");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfStructuredText = _cursor.getColumnIndexOrThrow("structuredText");
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
            final int _cursorIndexOfUrlImage = _cursor.getColumnIndexOrThrow("urlImage");
            // Pre-sized to the row count; an empty table yields an empty list rather than null.
            final List<NewsItem> _result = new ArrayList<NewsItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NewsItem _item;
                final String _tmpId;
                // getString returns null for NULL columns, so nullable fields come back as null.
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpDiscoverDate;
                _tmpDiscoverDate = _cursor.getString(_cursorIndexOfDiscoverDate);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpText;
                _tmpText = _cursor.getString(_cursorIndexOfText);
                final String _tmpStructuredText;
                _tmpStructuredText = _cursor.getString(_cursorIndexOfStructuredText);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpUrlImage;
                _tmpUrlImage = _cursor.getString(_cursorIndexOfUrlImage);
                // Arguments follow the order in which the columns were read, so changing the
                // NewsItem constructor means changing this call.
                _item = new NewsItem(_tmpId,_tmpDiscoverDate,_tmpTitle,_tmpText,_tmpStructuredText,_tmpUrl,_tmpUrlImage);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
