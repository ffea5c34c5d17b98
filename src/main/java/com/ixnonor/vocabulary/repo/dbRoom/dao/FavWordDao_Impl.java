/*
 * Loads favourite words from the vfavs view and pairs each one with its full entry from the vword
 * table, returning one FavWord per vfavs row. Both public queries run the same two-pass read in
 * one transaction, so both reads see the same database state. The first pass collects the distinct
 * words as keys of an ArrayMap with null values. fetchWordRelationship then fills in the matching
 * VWord for each key, and the second pass builds the FavWord objects from the rewound cursor and
 * the filled map. A word with no vword row keeps a null VWord.
 */
package com.ixnonor.vocabulary.repo.dbRoom.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.ixnonor.vocabulary.models.FavWord;
import com.ixnonor.vocabulary.models.VFavs;
import com.ixnonor.vocabulary.models.VWord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavWordDao_Impl implements FavWordDao {
    private final RoomDatabase db;

    public FavWordDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public List<FavWord> getJoinedMealDataByDate() {
        // Reads every row of the vfavs view; only its word column is used.
        final String _sql = "SELECT * from vfavs";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The true flag lets Room hand back an in-memory copy of the result, which suits the
            // two passes made over this cursor.
            final Cursor _cursor = DBUtil.query(db, _statement, true, null);
            try {
                final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
                // Keys are the words from vfavs. A word listed twice collapses into one key, so
                // each word is looked up only once.
                final ArrayMap<String, VWord> _collectionVWord = new ArrayMap<String, VWord>();
                while(_cursor.moveToNext()) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfWord);
                    _collectionVWord.put(_tmpKey, null);
                }
                // Rewinds to before the first row so that moveToNext in the second loop starts
                // again at row one.
                _cursor.moveToPosition(-1);
                // Replaces each null value in the map with the matching VWord wherever vword has a
                // row for that word.
                fetchWordRelationship(_collectionVWord);
                final List<FavWord> _result = new ArrayList<FavWord>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final FavWord _item;
                    final VFavs _tmpVFav;
                    // A NULL word gives a null VFavs instead of a VFavs that wraps null.
                    if (!(_cursor.isNull(_cursorIndexOfWord) && _cursor.isNull(_cursorIndexOfWord))) {
                        final String _tmpWord;
                        if (_cursor.isNull(_cursorIndexOfWord)) {
                            _tmpWord = null;
                        } else {
                            _tmpWord = _cursor.getString(_cursorIndexOfWord);
                        }
                        _tmpVFav = new VFavs(_tmpWord);
                    } else {
                        _tmpVFav = null;
                    }
                    final VWord _tmpVWord;
                    final String _tmpKey_1;
                    // Looks the word up in the filled map. A word that is missing from vword gives
                    // a null VWord, so that FavWord carries only its VFavs.
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfWord);
                    _tmpVWord = _collectionVWord.get(_tmpKey_1);
                    _item = new FavWord(_tmpVFav,_tmpVWord);
                    _result.add(_item);
                }
                // The transaction is marked successful only after every row is built; if an
                // exception is thrown, the transaction ends without it.
                db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<FavWord> getJoinedFavs() {
        final String _sql = "SELECT * from vfavs";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(db, _statement, true, null);
            try {
                final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
                final ArrayMap<String, VWord> _collectionVWord = new ArrayMap<String, VWord>();
                while(_cursor.moveToNext()) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfWord);
                    _collectionVWord.put(_tmpKey, null);
                }
                _cursor.moveToPosition(-1);
                fetchWordRelationship(_collectionVWord);
                final List<FavWord> _result = new ArrayList<FavWord>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final FavWord _item;
                    final VFavs _tmpVFav;
                    if (!(_cursor.isNull(_cursorIndexOfWord) && _cursor.isNull(_cursorIndexOfWord))) {
                        final String _tmpWord;
                        if (_cursor.isNull(_cursorIndexOfWord)) {
                            _tmpWord = null;
                        } else {
                            _tmpWord = _cursor.getString(_cursorIndexOfWord);
                        }
                        _tmpVFav = new VFavs(_tmpWord);
                    } else {
                        _tmpVFav = null;
                    }
                    final VWord _tmpVWord;
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfWord);
                    _tmpVWord = _collectionVWord.get(_tmpKey_1);
                    _item = new FavWord(_tmpVFav,_tmpVWord);
                    _result.add(_item);
                }
                db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    // Lists the type converters these queries need. There are none, so an empty immutable list is
    // returned.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Fills the values of _map in place. Each key found as a word in vword gets its VWord and
    // every other key keeps null. An empty map returns at once without a query.
    private void fetchWordRelationship(final ArrayMap<String, VWord> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Split large key sets into batches that fit the SQLite bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each full batch holds exactly the limit, so the recursive call takes the
            // direct-query path below, and putAll copies its VWords back into _map. For example,
            // with a limit of 999 and 2,500 keys, batches of 999, 999 and 502 are queried.
            ArrayMap<String, VWord> _tmpInnerMap = new ArrayMap<String, VWord>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fetchWordRelationship(_tmpInnerMap);
                    _map.putAll((Map) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, VWord>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Queries the last, partial batch if any keys are left after the final full batch.
            if (_tmpIndex > 0) {
                fetchWordRelationship(_tmpInnerMap);
                _map.putAll((Map) _tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Adds one ? placeholder per key, giving for example WHERE `word` IN (?,?,?) for three
        // keys.
        _stringBuilder.append("SELECT `word`,`example`,`meaning`,`category`,`lang` FROM `vword` WHERE `word` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in key-set order. A null key binds NULL, which IN never matches, so that
        // key's value stays null.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The rows are read in one pass, so no in-memory copy is asked for.
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "word");
            // Without a word column the rows cannot be matched to keys, so the method returns and
            // the map stays as it was.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Skips rows whose word is not a key. If vword holds several rows for one word,
                // the last one read wins.
                if (_map.containsKey(_tmpKey)) {
                    final VWord _item_1;
                    final String _tmpWord;
                    if (_cursor.isNull(_cursorIndexOfWord)) {
                        _tmpWord = null;
                    } else {
                        _tmpWord = _cursor.getString(_cursorIndexOfWord);
                    }
                    final String _tmpExample;
                    if (_cursor.isNull(_cursorIndexOfExample)) {
                        _tmpExample = null;
                    } else {
                        _tmpExample = _cursor.getString(_cursorIndexOfExample);
                    }
                    final String _tmpMeaning;
                    if (_cursor.isNull(_cursorIndexOfMeaning)) {
                        _tmpMeaning = null;
                    } else {
                        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
                    }
                    final String _tmpCategory;
                    if (_cursor.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null;
                    } else {
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                    }
                    final String _tmpLang;
                    if (_cursor.isNull(_cursorIndexOfLang)) {
                        _tmpLang = null;
                    } else {
                        _tmpLang = _cursor.getString(_cursorIndexOfLang);
                    }
                    _item_1 = new VWord(_tmpWord,_tmpExample,_tmpMeaning,_tmpCategory,_tmpLang);
                    // Overwrites the null placeholder for this key; putting into an existing key
                    // does not change the map's size.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // Closes the cursor even when mapping a row throws.
            _cursor.close();
        }
    }
}
