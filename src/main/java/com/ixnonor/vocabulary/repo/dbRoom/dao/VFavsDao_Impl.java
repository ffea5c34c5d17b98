/*
 * Implements VFavsDao over the single-column vfavs table, where each row is one word. Insert,
 * delete and update go through entity adapters built once in the constructor. The by-word and
 * delete-all deletes reuse shared prepared statements, acquired and released on each call. Every
 * write asserts it is not inside a suspending transaction and runs inside a transaction on the
 * shared RoomDatabase. Every read funnels through queryVFavs, which turns cursor rows into VFavs
 * objects.
 */
package com.ixnonor.vocabulary.repo.dbRoom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonor.vocabulary.models.VFavs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VFavsDao_Impl implements VFavsDao {
    // The database that frames every call's transaction and compiles every adapter and statement
    // below.
    private final RoomDatabase db;

    private final EntityInsertionAdapter<VFavs> __insertionAdapterOfVFavs;

    private final EntityDeletionOrUpdateAdapter<VFavs> __deletionAdapterOfVFavs;

    private final EntityDeletionOrUpdateAdapter<VFavs> __updateAdapterOfVFavs;

    // SharedSQLiteStatement reuses one compiled statement across calls. acquire and release must
    // pair, which the finally blocks below ensure.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByIdDate;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Only builds the adapters and statement holders; no SQL runs until a DAO method is called.
    public VFavsDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfVFavs = new EntityInsertionAdapter<VFavs>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE keeps one row when the same word is added twice.
                return "INSERT OR REPLACE INTO `vfavs` (`word`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VFavs value) {
                // word is bound without a null check, matching the NOT NULL key column in vfavs.
                stmt.bindString(1, value.getWord());
            }
        };
        this.__deletionAdapterOfVFavs = new EntityDeletionOrUpdateAdapter<VFavs>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `vfavs` WHERE `word` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VFavs value) {
                // Rows are matched by word alone, the table's only column and its key.
                stmt.bindString(1, value.getWord());
            }
        };
        this.__updateAdapterOfVFavs = new EntityDeletionOrUpdateAdapter<VFavs>(db) {
            @Override
            public String createQuery() {
                // The word is the only column, so this rewrites a row to itself.
                return "UPDATE OR ABORT `vfavs` SET `word` = ? WHERE `word` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VFavs value) {
                // The SET value and the WHERE key both come from the same word.
                stmt.bindString(1, value.getWord());
                stmt.bindString(2, value.getWord());
            }
        };
        this.__preparedStmtOfDeleteByIdDate = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM vfavs WHERE word=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM vfavs";
                return _query;
            }
        };
    }

    @Override
    public void insertVFavs(final VFavs vFavs) {
        this.db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOfVFavs.insert(vFavs);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteVFavs(final VFavs vFavs) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // handle returns the number of rows matched. Since word is the key, the total is 1
            // when the word was a favourite and 0 when it was not.
            _total +=__deletionAdapterOfVFavs.handle(vFavs);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _total;
    }

    @Override
    public void updateVFavs(final VFavs vFavs) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            __updateAdapterOfVFavs.handle(vFavs);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteByIdDate(final String word) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdDate.acquire();
        int _argIndex = 1;
        // A null word binds SQL NULL, and word=NULL matches no row, so the call deletes nothing
        // and returns 0.
        if (word == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, word);
        }
        this.db.beginTransaction();
        try {
            // The count is 0 or 1 here, because word is the primary key.
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            // Released after endTransaction, so the statement returns to the pool even when the
            // delete throws.
            __preparedStmtOfDeleteByIdDate.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        this.db.beginTransaction();
        try {
            // The number of removed rows is dropped; deleteAll returns nothing.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<VFavs> getAllVFavsData() {
        final String _sql = "SELECT * FROM vfavs";
        // No arguments, so the query is acquired with 0 bind slots; queryVFavs releases it.
        return queryVFavs(RoomSQLiteQuery.acquire(_sql, 0));
    }

    @Override
    public List<VFavs> getVFavsFirst10() {
        final String _sql = "SELECT * FROM vfavs LIMIT 10";
        // LIMIT 10 without ORDER BY gives up to ten rows in SQLite's scan order, not a defined
        // order; with 4 favourites the list holds 4.
        return queryVFavs(RoomSQLiteQuery.acquire(_sql, 0));
    }

    @Override
    public List<VFavs> getVFavsByWord(final String word) {
        // The word is the key, so the list holds zero or one element.
        final String _sql = "SELECT * FROM vfavs WHERE word = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null word binds NULL, which no row equals, so the result is an empty list.
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
        return queryVFavs(_statement);
    }

    // Runs a SELECT over vfavs and maps every row into an ArrayList.
    private List<VFavs> queryVFavs(final RoomSQLiteQuery _statement) {
        // Reads are synchronous, so running one inside a suspending transaction is refused.
        this.db.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Looking the column up by name throws if word is missing from the result, instead of
            // reading some other column.
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            // Pre-sized with the row count. For an empty table the count is 0 and an empty list is
            // returned, never null.
            final List<VFavs> _result = new ArrayList<VFavs>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                _result.add(new VFavs(_cursor.getString(_cursorIndexOfWord)));
            }
            return _result;
        } finally {
            // The cursor and the pooled query are both freed even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Reports that this DAO needs no type converters; AppDatabase_Impl collects the list in
    // getRequiredTypeConverters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
