/*
 * Stores vocabulary category names in the vcategory table, one row per name, and reads them back
 * as VCategory objects. The constructor prepares entity adapters that insert, delete and update by
 * the category column, plus shared statements that delete one category or all rows. Each write
 * runs in its own transaction, which commits only if the statement returns normally and is ended
 * in a finally block. Reads take a pooled query, map each row to a new VCategory, then close the
 * cursor and release the query.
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

import com.ixnonor.vocabulary.models.VCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VCategoryDao_Impl implements VCategoryDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<VCategory> __insertionAdapterOfVCategory;

    private final EntityDeletionOrUpdateAdapter<VCategory> __deletionAdapterOfVCategory;

    private final EntityDeletionOrUpdateAdapter<VCategory> __updateAdapterOfVCategory;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByIdDate;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public VCategoryDao_Impl(RoomDatabase db) {
        this.db = db;
        // With OR REPLACE, inserting a category that already exists replaces that row instead of
        // raising a conflict, so repeated inserts of one name leave a single row.
        this.__insertionAdapterOfVCategory = new EntityInsertionAdapter<VCategory>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `vcategory` (`category`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VCategory value) {
                if (value.getCategory() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCategory());
                }
            }
        };
        // Deletes by name. A null category binds NULL, and `category = NULL` is never true, so
        // nothing is deleted.
        this.__deletionAdapterOfVCategory = new EntityDeletionOrUpdateAdapter<VCategory>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `vcategory` WHERE `category` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VCategory value) {
                if (value.getCategory() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCategory());
                }
            }
        };
        // The same name is bound as both the new value and the WHERE key, so a matching row is
        // rewritten unchanged. OR ABORT undoes the statement if a constraint fails.
        this.__updateAdapterOfVCategory = new EntityDeletionOrUpdateAdapter<VCategory>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `vcategory` SET `category` = ? WHERE `category` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VCategory value) {
                if (value.getCategory() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCategory());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategory());
                }
            }
        };
        // Removes the same rows as deleteVCategory but takes a bare string instead of a VCategory.
        this.__preparedStmtOfDeleteByIdDate = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM vcategory WHERE category=?";
                return _query;
            }
        };
        // Empties the table but keeps its schema.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM vcategory";
                return _query;
            }
        };
    }

    @Override
    public void insertVCategory(final VCategory vCategory) {
        // Throws if called from inside a suspending transaction; every method here starts with
        // this check.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The adapter binds the category and runs the insert. If it throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
            this.__insertionAdapterOfVCategory.insert(vCategory);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteVCategory(final VCategory vCategory) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // handle returns the count of deleted rows, so the result is 0 when no row has this
            // name.
            _total +=__deletionAdapterOfVCategory.handle(vCategory);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _total;
    }

    @Override
    public void updateVCategory(final VCategory vCategory) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The row count from handle is dropped, so the caller cannot tell whether any row
            // matched.
            __updateAdapterOfVCategory.handle(vCategory);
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
        // A null name binds NULL, which matches no row, so 0 is returned.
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
            // Runs after endTransaction and even when the delete throws, so the shared statement
            // is free for the next call.
            __preparedStmtOfDeleteByIdDate.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        this.db.beginTransaction();
        try {
            // The number of deleted rows is not returned.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<VCategory> getAllVCategoryData() {
        // Sorts by SQLite's default binary text comparison: a NULL category comes first, and
        // uppercase letters sort before lowercase, so "Zoo" comes before "apple".
        final String _sql = "SELECT * FROM vcategory ORDER BY category ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            // The list is sized to the row count; an empty table gives an empty list, not null.
            final List<VCategory> _result = new ArrayList<VCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VCategory _item;
                final String _tmpCategory;
                // A NULL category is passed to VCategory as null rather than skipped.
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                _item = new VCategory(_tmpCategory);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<VCategory> getVCategoryFirst10() {
        // The first ten rows, in unspecified order.
        final String _sql = "SELECT * FROM vcategory LIMIT 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            // Rows are mapped as in getAllVCategoryData.
            final List<VCategory> _result = new ArrayList<VCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VCategory _item;
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                _item = new VCategory(_tmpCategory);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<VCategory> getVCategoryByType(final String category) {
        final String _sql = "SELECT * FROM vcategory WHERE category = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds NULL, which matches no row, so the result is an empty list.
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final List<VCategory> _result = new ArrayList<VCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VCategory _item;
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                _item = new VCategory(_tmpCategory);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists the type converters these queries need. There are none, so an empty immutable list is
    // returned.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
