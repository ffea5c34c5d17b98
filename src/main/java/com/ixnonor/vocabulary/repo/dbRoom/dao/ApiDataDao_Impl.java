/*
 * Caches API responses in the api_data table of a Room SQLite database and reads them back as
 * ApiData objects, one row per type, each with a response string and a timestamp. The constructor
 * compiles the SQL for each write once: entity adapters for insert, delete and update, and two
 * shared statements for the parameterised deletes. Each write method runs its statement in its own
 * transaction, which commits only if the statement returns normally and is ended in a finally
 * block, so a failure rolls the write back. The read methods turn each cursor row into a new
 * ApiData, then close the cursor and hand the pooled query back.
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

import com.ixnonor.vocabulary.repo.ApiData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApiDataDao_Impl implements ApiDataDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<ApiData> __insertionAdapterOfApiData;

    private final EntityDeletionOrUpdateAdapter<ApiData> __deletionAdapterOfApiData;

    private final EntityDeletionOrUpdateAdapter<ApiData> __updateAdapterOfApiData;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByIdDate;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ApiDataDao_Impl(RoomDatabase db) {
        this.db = db;
        // Binds type, response and time stamp in column order. With OR REPLACE, inserting an
        // ApiData whose type already has a row replaces that row instead of failing on the
        // conflict.
        this.__insertionAdapterOfApiData = new EntityInsertionAdapter<ApiData>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `api_data` (`type`,`response`,`time_stamp`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ApiData value) {
                stmt.bindLong(1, value.getType());
                // A null response is stored as SQL NULL; type and time stamp are primitives and
                // need no null check.
                if (value.getResponse() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getResponse());
                }
                stmt.bindLong(3, value.getTimeStamp());
            }
        };
        // Matches on the type column alone, so only the ApiData's type decides which row goes; its
        // response and time stamp are ignored.
        this.__deletionAdapterOfApiData = new EntityDeletionOrUpdateAdapter<ApiData>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `api_data` WHERE `type` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ApiData value) {
                stmt.bindLong(1, value.getType());
            }
        };
        // Rewrites all three columns of the row whose type matches. Type is bound twice, as the
        // new value and as the WHERE key, so the row keeps its key. OR ABORT stops the statement
        // and undoes its changes if a constraint fails.
        this.__updateAdapterOfApiData = new EntityDeletionOrUpdateAdapter<ApiData>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `api_data` SET `type` = ?,`response` = ?,`time_stamp` = ? WHERE `type` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ApiData value) {
                stmt.bindLong(1, value.getType());
                if (value.getResponse() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getResponse());
                }
                stmt.bindLong(3, value.getTimeStamp());
                stmt.bindLong(4, value.getType());
            }
        };
        // A shared statement is compiled once; acquire hands it out and release returns it, so the
        // delete methods below must release it after each use.
        this.__preparedStmtOfDeleteByIdDate = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM api_data WHERE time_stamp=? AND type=?";
                return _query;
            }
        };
        // Removes every row of api_data but leaves the table itself in place.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM api_data";
                return _query;
            }
        };
    }

    @Override
    public void insertApiData(final ApiData apiData) {
        // Throws if called from inside a suspending transaction; every method here starts with
        // this check.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The adapter acquires its statement, binds apiData and runs the insert. If that
            // throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
            // back.
            this.__insertionAdapterOfApiData.insert(apiData);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteApiData(final ApiData apiData) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // handle returns the number of rows the delete removed, so the result is 0 when no row
            // has this type.
            _total +=__deletionAdapterOfApiData.handle(apiData);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return _total;
    }

    @Override
    public void updateApiData(final ApiData apiData) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The row count from handle is dropped, so the caller gets no result whether or not a
            // row with this type existed.
            __updateAdapterOfApiData.handle(apiData);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteByIdDate(final String timestamp, final String type) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdDate.acquire();
        int _argIndex = 1;
        // Both arguments are bound as text. A null binds SQL NULL, and since a comparison with
        // NULL is never true, no row is deleted and 0 is returned.
        if (timestamp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, timestamp);
        }
        _argIndex = 2;
        if (type == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, type);
        }
        this.db.beginTransaction();
        try {
            // Returns how many rows matched both conditions.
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
    public List<ApiData> getAllApiDataData() {
        final String _sql = "SELECT * FROM api_data";
        // Takes a pooled query object with no bind arguments; the finally block releases it after
        // the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // The false flag asks for the cursor without an in-memory copy, which is enough because
        // the rows are read in a single pass.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and an exception is
            // thrown if a column is missing from the result.
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            // The list is sized to the row count; an empty table gives an empty list, not null.
            final List<ApiData> _result = new ArrayList<ApiData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ApiData _item;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpResponse;
                // Only response is checked for NULL; type and time stamp are read straight into an
                // int and a long.
                if (_cursor.isNull(_cursorIndexOfResponse)) {
                    _tmpResponse = null;
                } else {
                    _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
                }
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                _item = new ApiData(_tmpType,_tmpResponse,_tmpTimeStamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ApiData> getApiDataFirst10() {
        // Up to ten rows of type 99; with no ORDER BY, which rows these are is unspecified.
        final String _sql = "SELECT * FROM api_data WHERE type = 99 LIMIT 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            // Rows are mapped as in getAllApiDataData, so if no row has type 99 the result is an
            // empty list.
            final List<ApiData> _result = new ArrayList<ApiData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ApiData _item;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpResponse;
                if (_cursor.isNull(_cursorIndexOfResponse)) {
                    _tmpResponse = null;
                } else {
                    _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
                }
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                _item = new ApiData(_tmpType,_tmpResponse,_tmpTimeStamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ApiData> getApiDataByType(final int type) {
        final String _sql = "SELECT * FROM api_data WHERE type = ?";
        // The type is bound as the single argument. Rows come back in whatever order SQLite
        // returns them, and the list is empty when no row has that type.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            final List<ApiData> _result = new ArrayList<ApiData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ApiData _item;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpResponse;
                if (_cursor.isNull(_cursorIndexOfResponse)) {
                    _tmpResponse = null;
                } else {
                    _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
                }
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                _item = new ApiData(_tmpType,_tmpResponse,_tmpTimeStamp);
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
