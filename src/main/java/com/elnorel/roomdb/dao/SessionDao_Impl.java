/*
 * Implements SessionDao on a RoomDatabase with hand-written SQL. insert adds a session unless it
 * conflicts with an existing row, delete removes one session, deleteAllSessionsExceptCurrent
 * removes the rest, getAll lists every session, and getSessionWithEvents reads one session with
 * its events. The two delete statements are compiled once and shared; each call acquires one,
 * binds the id and releases it. Writes and the two-query read run inside a transaction, and every
 * method first asserts it is not inside a suspending transaction.
 */
package com.elnorel.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnorel.roomdb.relationmodels.SessionWithEvents;
import com.elnorel.roomdb.tables.Event;
import com.elnorel.roomdb.tables.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionDao_Impl implements SessionDao {

    private final RoomDatabase __db;

    /**
     * Binds a Session into the insert below and is reused for every insert.
     */
    private final EntityInsertionAdapter<Session> __insertionAdapterOfSession;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSessionsExceptCurrent;

    public SessionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE: when the new row conflicts on a key or unique column, the existing
                // row is kept and insertAndReturnId gives -1 instead of a row id.
                return "INSERT OR IGNORE INTO `Session` (`id`,`dateTime`,`parentSessionId`,`timeZone`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Session value) {
                // Placeholders are 1-based and follow the column list order; null fields are bound
                // as SQL NULL because bindString does not accept null.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // dateTime is a primitive long, so it is always bound.
                stmt.bindLong(2, value.getDateTime());
                if (value.getParentSessionId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getParentSessionId());
                }
                if (value.getTimeZone() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTimeZone());
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Session WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllSessionsExceptCurrent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With a null id, id != NULL is never true, so nothing is deleted; neither this
                // statement nor the delete above ever removes a row whose id is NULL.
                final String _query = "DELETE FROM Session WHERE id != ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final Session session) {
        // The single insert runs in a transaction; the value is returned only after
        // setTransactionSuccessful, and endTransaction in finally commits it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfSession.insertAndReturnId(session);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final String sessionId) {
        __db.assertNotSuspendingTransaction();
        // acquire takes the shared compiled statement; release in finally runs after
        // endTransaction, so the statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (sessionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sessionId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public void deleteAllSessionsExceptCurrent(final String sessionId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSessionsExceptCurrent.acquire();
        int _argIndex = 1;
        if (sessionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sessionId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllSessionsExceptCurrent.release(_stmt);
        }
    }

    @Override
    public List<Session> getAll() {
        final String _sql = "SELECT * FROM Session";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The cursor count sizes the list once; an empty table gives an empty list, never
            // null.
            final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__readSession(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SessionWithEvents getSessionWithEvents(final String sessionId) {
        final String _sql = "SELECT * FROM Session WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        __db.assertNotSuspendingTransaction();
        // The session row and its events come from two queries, and the transaction makes both
        // read the same database state.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final SessionWithEvents _result;
                // Only the first matching row is used; with no match, the method returns null.
                if (_cursor.moveToFirst()) {
                    final Session _tmpSession = __readSession(_cursor);
                    // Events are looked up by the id of the session found; a session with a NULL
                    // id gets an empty event list, since sessionId = NULL matches no row.
                    _result = new SessionWithEvents(_tmpSession, __fetchEventsOfSession(_tmpSession.getId()));
                } else {
                    _result = null;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    private Session __readSession(final Cursor _cursor) {
        // Columns are found by name because the callers use SELECT *; a missing column throws
        // IllegalArgumentException.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
        final int _cursorIndexOfParentSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSessionId");
        final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final long _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
        final String _tmpParentSessionId = _cursor.isNull(_cursorIndexOfParentSessionId) ? null : _cursor.getString(_cursorIndexOfParentSessionId);
        final String _tmpTimeZone = _cursor.isNull(_cursorIndexOfTimeZone) ? null : _cursor.getString(_cursorIndexOfTimeZone);
        return new Session(_tmpId, _tmpDateTime, _tmpParentSessionId, _tmpTimeZone);
    }

    private List<Event> __fetchEventsOfSession(final String sessionId) {
        // The column list is explicit, so the reads below use the fixed positions 0 to 5 in this
        // order.
        final String _sql = "SELECT `eventId`,`sessionId`,`eventType`,`payload`,`eventTimestamp`,`appVersion` FROM `Event` WHERE `sessionId` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // eventId and eventTimestamp are read as longs without a NULL check; the other
                // four columns may be NULL.
                final long _tmpEventId = _cursor.getLong(0);
                final String _tmpSessionId = _cursor.isNull(1) ? null : _cursor.getString(1);
                final String _tmpEventType = _cursor.isNull(2) ? null : _cursor.getString(2);
                final String _tmpPayload = _cursor.isNull(3) ? null : _cursor.getString(3);
                final long _tmpEventTimestamp = _cursor.getLong(4);
                final String _tmpAppVersion = _cursor.isNull(5) ? null : _cursor.getString(5);
                _result.add(new Event(_tmpEventId, _tmpSessionId, _tmpEventType, _tmpPayload, _tmpEventTimestamp, _tmpAppVersion));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed, since every column maps to a String or a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
