/*
 * Room data access for the vword table. Each write runs in its own transaction, using either a
 * prebuilt insert, delete or update adapter or a shared DELETE statement. Each read builds a
 * pooled query, and queryVWords runs it and maps the rows to VWord objects. The adapters and
 * shared statements are created once in the constructor against the given database and reused on
 * every call. Every DAO method is blocking and first asserts that no suspending Room transaction
 * is in progress.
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

import com.ixnonor.vocabulary.models.VWord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VWordDao_Impl implements VWordDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<VWord> __insertionAdapterOfVWord;

    // Matches rows by word alone, so the other fields of the passed VWord do not affect which row
    // is deleted.
    private final EntityDeletionOrUpdateAdapter<VWord> __deletionAdapterOfVWord;

    // Rewrites all five columns of the row whose word equals the entity's word; a VWord with no
    // stored row changes nothing.
    private final EntityDeletionOrUpdateAdapter<VWord> __updateAdapterOfVWord;

    // Shared statements hand out one compiled statement at a time, so each caller must release
    // what it acquires.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByIdDate;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public VWordDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfVWord = new EntityInsertionAdapter<VWord>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a fresh download overwrite a word that is already stored.
                return "INSERT OR REPLACE INTO `vword` (`word`,`example`,`meaning`,`category`,`lang`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VWord value) {
                bindVWord(stmt, value);
            }
        };
        this.__deletionAdapterOfVWord = new EntityDeletionOrUpdateAdapter<VWord>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `vword` WHERE `word` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VWord value) {
                // bindString has no null branch here, so the word must be non-null.
                stmt.bindString(1, value.getWord());
            }
        };
        this.__updateAdapterOfVWord = new EntityDeletionOrUpdateAdapter<VWord>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `vword` SET `word` = ?,`example` = ?,`meaning` = ?,`category` = ?,`lang` = ? WHERE `word` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VWord value) {
                bindVWord(stmt, value);
                // Parameter 6 is the WHERE key. Because the same word is also bound at parameter
                // 1, the key column is set to its own value and only the other four columns
                // change. For example, a stored "cat" updated with a new meaning keeps the word
                // "cat".
                stmt.bindString(6, value.getWord());
            }
        };
        // Despite the parameter name, this deletes by word.
        this.__preparedStmtOfDeleteByIdDate = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM vword WHERE word=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM vword";
                return _query;
            }
        };
    }

    // Binds the five columns in table order; null text fields are stored as SQL NULL.
    private static void bindVWord(SupportSQLiteStatement stmt, VWord value) {
        stmt.bindString(1, value.getWord());
        final String[] _texts = {value.getExample(), value.getMeaning(), value.getCategory(), value.getLang()};
        for (int _i = 0; _i < _texts.length; _i++) {
            if (_texts[_i] == null) {
                // Adding 2 maps array slots 0 to 3 onto parameters 2 to 5; for example, lang in
                // slot 3 goes to parameter 5.
                stmt.bindNull(_i + 2);
            } else {
                stmt.bindString(_i + 2, _texts[_i]);
            }
        }
    }

    @Override
    public void insertVWord(final VWord vWord) {
        // Refuses a blocking call made inside a suspending Room transaction.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOfVWord.insert(vWord);
            // Marking success before endTransaction makes it commit; if insert throws, this step
            // is skipped and endTransaction rolls back.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteVWord(final VWord vWord) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // handle returns the number of rows removed, so the result is 0 when no row has this
            // word.
            _total +=__deletionAdapterOfVWord.handle(vWord);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _total;
    }

    @Override
    public void updateVWord(final VWord vWord) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The affected-row count from handle is not returned. OR ABORT makes a constraint
            // conflict throw and roll back.
            __updateAdapterOfVWord.handle(vWord);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteByIdDate(final String category) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdDate.acquire();
        int _argIndex = 1;
        // A null argument binds SQL NULL, and word = NULL is never true, so null deletes nothing
        // and returns 0.
        if (category == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, category);
        }
        this.db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            // The statement is released after the transaction ends, even on failure, so the next
            // caller can acquire it.
            __preparedStmtOfDeleteByIdDate.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        this.db.beginTransaction();
        try {
            // Removes every row; the deleted count is discarded.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<VWord> getAllVWordData() {
        final String _sql = "SELECT * FROM vword";
        return queryVWords(RoomSQLiteQuery.acquire(_sql, 0));
    }

    @Override
    public List<VWord> getVWordFirst10() {
        // There is no ORDER BY, so SQLite decides which ten rows come back; a table with fewer
        // than ten rows returns them all.
        final String _sql = "SELECT * FROM vword LIMIT 10";
        return queryVWords(RoomSQLiteQuery.acquire(_sql, 0));
    }

    @Override
    public List<VWord> getVWordByType(final String category) {
        // Runs the same query and returns the same result as getAllVWordDataByCategory.
        return getAllVWordDataByCategory(category);
    }

    @Override
    public List<VWord> getAllVWordDataByCategory(final String category) {
        final String _sql = "SELECT * FROM vword WHERE category = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding NULL gives category = NULL, which matches no row, so a null category returns an
        // empty list rather than the uncategorised words.
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        return queryVWords(_statement);
    }

    // Runs a SELECT over vword and maps every row; the list is an ArrayList, empty when no row
    // matches.
    private List<VWord> queryVWords(final RoomSQLiteQuery _statement) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are looked up once per query; a missing column throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
            // Presized to the cursor's row count so the list does not regrow while filling.
            final List<VWord> _result = new ArrayList<VWord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                // word is read without an isNull check, while the other four columns turn SQL NULL
                // back into null.
                final VWord _item = new VWord(_cursor.getString(_cursorIndexOfWord),
                        _cursor.isNull(_cursorIndexOfExample) ? null : _cursor.getString(_cursorIndexOfExample),
                        _cursor.isNull(_cursorIndexOfMeaning) ? null : _cursor.getString(_cursorIndexOfMeaning),
                        _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory),
                        _cursor.isNull(_cursorIndexOfLang) ? null : _cursor.getString(_cursorIndexOfLang));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the query object to Room's pool after the cursor closes, on success and on
            // failure alike.
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // Every column is a plain string, so no type converters are required.
        return Collections.emptyList();
    }
}
