/*
 * Implements the Room data-access interface for the Event and CustomEvent tables. Writes go
 * through insertion adapters or shared statements built in the constructor, and each runs inside a
 * beginTransaction/endTransaction pair on __db. Reads acquire a pooled RoomSQLiteQuery, run it
 * with DBUtil.query, map each cursor row into an Event or CustomEvent, and then close the cursor
 * and release the query in finally. Several reads resolve one column index from a name that
 * decodeString builds at run time, using reflective helpers from MethodLookup and decodeChars. All
 * static fields are shared by every instance and every call.
 */
package com.elnorel.roomdb.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnorel.roomdb.tables.CustomEvent;
import com.elnorel.roomdb.tables.Event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Builds its adapters and shared statements once in the constructor, but Room compiles their SQL
 * lazily on the first acquire, not when the object is created.
 */
public final class EventDao_Impl implements EventDao {

    /**
     * decodeIndexA and decodeIndexB are reassigned only inside decodeString, each time as a sum
     * taken modulo 128; decodeString branches on the parity of those sums.
     */
    private static int decodeIndexB = 1;
    /**
     * decodeString passes seedA to a reflective helper and XORs it with a 64-bit constant to
     * offset table indexes, so changing it changes every name that decodeString builds.
     */
    private static int seedA = 1438475315;
    /**
     * Byte source that decodeChars steps through, reading one entry for each byte it writes after
     * the first.
     */
    private static final byte[] encodedTable = {};
    private static int guardCounter = 0;

    /**
     * Owns the connection and transaction state. Every statement below is compiled against it, and
     * every method calls it to begin and end transactions or to run queries.
     */
    private final RoomDatabase __db;

    /**
     * Binds an Event into the six-column INSERT. insertAndReturnId acquires and releases its
     * statement internally.
     */
    private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

    /**
     * Same role as the Event adapter, but for the five-column CustomEvent table, which has no
     * appVersion column.
     */
    private final EntityInsertionAdapter<CustomEvent> __insertionAdapterOfCustomEvent;

    private static short[] shortTable;

    /**
     * SharedSQLiteStatement keeps one compiled statement. acquire hands it out and release resets
     * it. If a caller skips release, later acquires compile a fresh statement each time instead of
     * reusing the cached one.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteEvent;

    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private static int guardState = 1;

    private static final int tableSize = 252;

    private static int decodeIndexA = 0;

    /**
     * seedB is the second argument to the reflective length lookup in decodeString, and, XORed
     * with the same 64-bit constant, is added to each table-derived length.
     */
    private static int seedB = -1355977449;
    /**
     * Passed by decodeString as the third argument to the reflective helper that produces the
     * first character.
     */
    private static int seedC = -1305187972;

    /**
     * decodeString tests this for null to choose between reading byte entries from here and short
     * entries from shortTable.
     */
    private static byte[] maskBytes = {};

    /**
     * Only wires anonymous subclasses to __db. No SQL is compiled and no database access happens
     * until a method below first acquires a statement.
     */
    public EventDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation undoes just this statement and raises an
                // exception. The placeholder order here must match bind indexes 1 to 6 below.
                return "INSERT OR ABORT INTO `Event` (`eventId`,`sessionId`,`eventType`,`payload`,`eventTimestamp`,`appVersion`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Event value) {
                stmt.bindLong(1, value.getEventId());
                if (value.getSessionId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSessionId());
                }
                if (value.getEventType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEventType());
                }
                if (value.getPayload() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPayload());
                }
                // eventTimestamp is a primitive long, so it is always bound as a value and never
                // as NULL.
                stmt.bindLong(5, value.getEventTimestamp());
                if (value.getAppVersion() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAppVersion());
                }
            }
        };
        this.__insertionAdapterOfCustomEvent = new EntityInsertionAdapter<CustomEvent>(__db) {
            @Override
            public String createQuery() {
                // Five placeholders, filled by bind below in the same column order.
                return "INSERT OR ABORT INTO `CustomEvent` (`eventId`,`sessionId`,`eventType`,`payload`,`eventTimestamp`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomEvent value) {
                // Unlike Event, CustomEvent's eventId is a nullable String, so it gets the same
                // null check as the other text columns.
                if (value.getEventId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEventId());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSessionId());
                }
                if (value.getEventType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEventType());
                }
                if (value.getPayload() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPayload());
                }
                // The timestamp is the only primitive column of CustomEvent and is bound without a
                // null test.
                stmt.bindLong(5, value.getEventTimestamp());
            }
        };
        this.__preparedStmtOfDeleteEvent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // deleteEvent fills both placeholders: sessionId as index 1 and eventType as index
                // 2.
                final String _query = "DELETE FROM Event WHERE sessionId = ? AND eventType = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // update binds the new payload as index 1 and the target eventId as index 2.
                final String _query = "UPDATE Event SET payload = ? WHERE eventId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // delete binds a single integer argument into this placeholder.
                final String _query = "DELETE FROM Event Where sessionId = ? ";
                return _query;
            }
        };
    }

    @Override
    public final long insert(final Event event) {
        int i = guardState + 107;
        guardCounter = i % 128;
        // Room throws here if the calling thread sits inside a suspending (coroutine) transaction,
        // where blocking DAO calls must not run.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        final long _result;
        try {
            // insertAndReturnId acquires the adapter's statement, binds event, executes the insert
            // and releases the statement before returning the new rowid.
            _result = this.__insertionAdapterOfEvent.insertAndReturnId(event);
            this.__db.setTransactionSuccessful();
        } finally {
            // In finally so that the transaction closes on both paths. It commits only when
            // setTransactionSuccessful ran first.
            this.__db.endTransaction();
        }
        int i4 = guardState + 15;
        guardCounter = i4 % 128;
        return _result;
    }

    @Override
    public final long insertCustomEvent(final CustomEvent customEvent) {
        int i = guardState + 33;
        guardCounter = i % 128;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        final long _result;
        try {
            // A constraint conflict raises an exception here under OR ABORT, and the rollback in
            // finally discards the attempt.
            _result = this.__insertionAdapterOfCustomEvent.insertAndReturnId(customEvent);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        int i4 = guardState + 45;
        guardCounter = i4 % 128;
        return _result;
    }

    @Override
    public final int deleteEvent(final String sessionId, final String eventType) {
        this.__db.assertNotSuspendingTransaction();
        // The statement must be released in finally below. Otherwise the cached compiled statement
        // stays locked and later calls compile a new one.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteEvent.acquire();
        // A null argument binds NULL. In SQL, sessionId = NULL is never true, so a null sessionId
        // or eventType deletes nothing and the method returns 0.
        if (sessionId == null) {
            _stmt.bindNull(1);
            int i = guardState + 53;
            guardCounter = i % 128;
        } else {
            _stmt.bindString(1, sessionId);
        }
        if (eventType == null) {
            int i4 = guardCounter + 31;
            guardState = i4 % 128;
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, eventType);
        }
        // The transaction opens only after binding, so a bind failure leaves no transaction open.
        // It still leaves the statement unreleased, since the finally below has not been entered
        // yet.
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the changed-row count reported by SQLite, which becomes
            // this method's result.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction so the statement goes back to the shared slot whether
            // the delete succeeded or threw.
            this.__preparedStmtOfDeleteEvent.release(_stmt);
        }
    }

    // Builds a string from the obfuscated tables; the result is stored in dest[0].
    private static void decodeString(final int k1, final int k2, final short table, final byte mask, final int count, final Object[] dest) {
        // Works in three stages. It finds a length, emits a first character through a reflective
        // helper, and then appends length minus one more characters, each computed from the
        // previous one. Every failure is rethrown unchecked through rethrow$.
        try {
            // Mutable carrier of position, current, previous and count, shared between this method
            // and the reflective helper invoked further down.
            PositionHolder positionHolder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int seedSnapshot = seedB;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = seedSnapshot;
                args[0] = k1;
                // Looks the helper up by integer key. When the cache has no entry, loadMethod
                // resolves it from arguments computed at run time plus a name from decodeChars.
                Object method = MethodLookup.getCachedMethod(-1536757839);
                if (method == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int lookupA = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 183;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int lookupB = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5;
                    char lookupChar = (char) (TextUtils.lastIndexOf("", '0') + 1);
                    byte b1 = (byte) 0;
                    byte b2 = b1;
                    method = MethodLookup.loadMethod(lookupA, lookupB, lookupChar, 436898351, false, decodeChars(b1, b2, b2),
                            new Class[]{int.class, int.class});
                }
                // Static invocation with a null receiver. The result is unboxed as an Integer, and
                // the value -1 switches the method onto the table-based length below.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int lengthFromTable;
            // lengthFromTable is 1 only for the -1 result. Any other value is kept as the length
            // itself.
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                int n = decodeIndexA + 61;
                decodeIndexB = n % 128;
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] maskSnapshot = maskBytes;
                // When maskBytes is present, each entry is passed through another reflective
                // helper into a new array, so maskBytes itself is not modified.
                if (maskSnapshot != null) {
                    int n = decodeIndexA + 73;
                    decodeIndexB = n % 128;
                    int maskLength;
                    byte[] decodedMask;
                    int character;
                    // The parity of n decides whether that conversion loop starts at index 0 or
                    // index 1.
                    if (n % 2 == 0) {
                        maskLength = maskSnapshot.length;
                        decodedMask = new byte[maskLength];
                        character = 1;
                    } else {
                        maskLength = maskSnapshot.length;
                        decodedMask = new byte[maskLength];
                        character = 0;
                    }
                    for (; character < maskLength; character++) {
                        byte value = maskSnapshot[character];
                        byte converted;
                        try {
                            Object[] args = {(int) value};
                            Object method = MethodLookup.getCachedMethod(1027704143);
                            if (method == null) {
                                method = MethodLookup.loadMethod(Drawable.resolveOpacity(0, 0) + 344,
                                        6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), -2094145327,
                                        false, "", new Class[]{int.class});
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedMask[character] = converted;
                    }
                    maskSnapshot = decodedMask;
                }
                // A non-null byte table selects the byte path. Otherwise the length is read from
                // shortTable.
                if (maskSnapshot != null) {
                    byte[] maskTable = maskBytes;
                    int boundary = seedA;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = boundary;
                        args[0] = k2;
                        Object method = MethodLookup.getCachedMethod(-1536757839);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int lookupA = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 184;
                            int lookupB = Color.rgb(0, 0, 0) + 16777222;
                            char lookupChar = (char) ExpandableListView.getPackedPositionType(0L);
                            byte b1 = (byte) 0;
                            byte b2 = b1;
                            method = MethodLookup.loadMethod(lookupA, lookupB, lookupChar, 436898351, false, decodeChars(b1, b2, b2),
                                    new Class[]{int.class, int.class});
                        }
                        // The index into maskBytes comes from the same reflective helper as the
                        // first lookup, this time called with k2 and seedA.
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The table byte is XORed with the 64-bit constant and truncated, then shifted
                    // by the seedB term. The cast back to byte keeps the length within -128 to
                    // 127.
                    length = (byte) ((byte) (int) (maskTable[index] ^ 0x2b0eaabdaf2d6d33L)
                            + (int) (seedB ^ 0x2b0eaabdaf2d6d33L));
                    int n = decodeIndexB + 85;
                    decodeIndexA = n % 128;
                } else {
                    // The shortTable index is k2 plus a seedA-derived offset. As on the byte path,
                    // the value is XORed, shifted by the seedB term and narrowed, here to short.
                    length = (short) ((short) (int) (shortTable[k2
                            + (int) (seedA ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                            + (int) (seedB ^ 0x2b0eaabdaf2d6d33L));
                }
            }
            // Nothing is appended for a length of zero or less, and dest[0] then receives whatever
            // the builder holds, which is an empty string.
            if (length > 0) {
                // Start offset into the table. It is later decremented once per emitted character,
                // so the table is walked backwards from here.
                int resultLength = k2 + length - 2 + (int) (seedA ^ 0x2b0eaabdaf2d6d33L);
                int character;
                // The table-derived length starts one slot further along than a length returned
                // directly.
                if (lengthFromTable != 0) {
                    int n = decodeIndexB + 65;
                    decodeIndexA = n % 128;
                    character = 1;
                } else {
                    character = 0;
                }
                // Set before the helper call because that helper reads the start position from the
                // holder.
                positionHolder.position = resultLength + character;
                int last = seedC;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = last;
                    args[1] = count;
                    args[0] = positionHolder;
                    Object method = MethodLookup.getCachedMethod(1851659315);
                    if (method == null) {
                        int lookupA = 141 - TextUtils.indexOf("", '0');
                        int lookupB = MotionEvent.axisFromString("") + 7;
                        char lookupChar = (char) (android.os.Process.getGidForName("") + 28756);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 1);
                        method = MethodLookup.loadMethod(lookupA, lookupB, lookupChar, -802000467, false,
                                decodeChars(b1, b2, (byte) (b2 - 1)),
                                new Class[]{Object.class, int.class, int.class, Object.class});
                    }
                    // The helper receives the holder, count, seedC and the builder. Its return
                    // value is cast to StringBuilder and positionHolder.current is appended to it
                    // as it stands after the call.
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(positionHolder.current);
                // Every later character is computed relative to previous, so it has to hold the
                // first character before the loop starts.
                positionHolder.previous = positionHolder.current;
                // Both parity branches apply the same XOR and truncation, so each converted byte
                // is the same whichever branch runs.
                byte[] maskSnapshot = maskBytes;
                if (maskSnapshot != null) {
                    int maskLength = maskSnapshot.length;
                    byte[] decodedMask = new byte[maskLength];
                    for (int i2 = 0; i2 < maskLength; i2++) {
                        int n2 = decodeIndexA + 119;
                        decodeIndexB = n2 % 128;
                        if (n2 % 2 == 0) {
                            decodedMask[i2] = (byte) (int) (maskSnapshot[i2] ^ 0x2b0eaabdaf2d6d33L);
                        } else {
                            decodedMask[i2] = (byte) (int) (maskSnapshot[i2] ^ 0x2b0eaabdaf2d6d33L);
                        }
                    }
                    maskSnapshot = decodedMask;
                }
                // Chosen once, before the loop, so every character in one call comes from the same
                // table.
                int useMask = maskSnapshot != null ? 1 : 0;
                // Starts at 1 because the first character is already in the builder. For example,
                // a length of 4 produces the first character plus three loop passes, four
                // characters in all.
                positionHolder.count = 1;
                while (positionHolder.count < length) {
                    int ii = decodeIndexA;
                    int offsetValue = ii + 7;
                    decodeIndexB = offsetValue % 128;
                    if (useMask != 1) {
                        // Reads at position and then decrements it. The new character is previous
                        // plus ((part + table) ^ mask), truncated to char. For example, previous
                        // 100 with a mixed term of 5 gives 105.
                        short part = (short) (int) (shortTable[positionHolder.position--] ^ 0x2b0eaabdaf2d6d33L);
                        positionHolder.current = (char) (positionHolder.previous + ((short) (part + table) ^ mask));
                    } else {
                        ii += 47;
                        decodeIndexB = ii % 128;
                        if (ii % 2 == 0) {
                            byte[] maskTable = maskBytes;
                            int idx = positionHolder.position;
                            positionHolder.position = idx % 0;
                            byte word = (byte) (int) (maskTable[idx] % 3102604924969381171L);
                            positionHolder.current = (char) (positionHolder.previous * ((byte) (word / table) ^ mask));
                        } else {
                            // Same running-sum rule as the short path, but on one byte of
                            // maskBytes, with the sum truncated to a byte before the XOR.
                            byte word = (byte) (int) (maskBytes[positionHolder.position--] ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.current = (char) (positionHolder.previous + ((byte) (word + table) ^ mask));
                        }
                    }
                    builder.append(positionHolder.current);
                    // Chaining through previous means an error in one character shifts every
                    // character after it.
                    positionHolder.previous = positionHolder.current;
                    positionHolder.count++;
                }
            }
            // The caller's one-element array is the only output. The builder is not kept beyond
            // this call.
            dest[0] = builder.toString();
        } catch (Throwable t) {
            // rethrow$ throws by itself. The outer throw exists only so the compiler sees this
            // path end.
            throw rethrow$(t);
        }
    }

    @Override
    public final void update(final long eventId, final String payload) {
        int i1 = guardState + 47;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            this.__db.assertNotSuspendingTransaction();
            this.__preparedStmtOfUpdate.acquire();
            ((Object) null).hashCode();
            throw null;
        }
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdate.acquire();
        // A null payload binds NULL, which stores SQL NULL in that column rather than skipping the
        // update.
        if (payload == null) {
            _stmt.bindNull(1);
            int i2 = guardCounter + 95;
            guardState = i2 % 128;
        } else {
            _stmt.bindString(1, payload);
        }
        // Binds the id into placeholder 2 so that it lines up with the WHERE clause of the shared
        // statement.
        _stmt.bindLong(2, eventId);
        this.__db.beginTransaction();
        try {
            // The changed-row count is discarded, so callers cannot tell whether any row matched.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends, on both the success and the failure path.
            this.__preparedStmtOfUpdate.release(_stmt);
        }
    }

    @Override
    public final void delete(final int packageId) {
        int i2 = guardState + 75;
        guardCounter = i2 % 128;
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, packageId);
        this.__db.beginTransaction();
        try {
            // All matching rows go in one statement, so they are removed together or, if it fails,
            // not at all.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(_stmt);
        }
        int i6 = guardCounter + 7;
        guardState = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 79 / 0;
        }
    }

    @Override
    public final List<Event> getAll() {
        // The explicit column list fixes the result order, which is why the loop below reads
        // columns by position 0 to 5 instead of looking them up by name.
        final String _sql = "SELECT `Event`.`eventId` AS `eventId`, `Event`.`sessionId` AS `sessionId`, `Event`.`eventType` AS `eventType`, `Event`.`payload` AS `payload`, `Event`.`eventTimestamp` AS `eventTimestamp`, `Event`.`appVersion` AS `appVersion` FROM Event";
        // The second argument is the placeholder count, here zero. The pooled query object must go
        // back through release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and the null argument means no
        // cancellation signal, so rows are read live from the database.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // The size hint comes from getCount, so the list is allocated once at its final size.
            final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpEventId;
                // Primitive long columns are read without an isNull check. The String columns
                // below keep SQL NULL as a Java null.
                _tmpEventId = _cursor.getLong(0);
                final String _tmpSessionId;
                if (_cursor.isNull(1)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(1);
                }
                final String _tmpEventType;
                if (_cursor.isNull(2)) {
                    int i = guardState + 55;
                    guardCounter = i % 128;
                    _tmpEventType = null;
                } else {
                    _tmpEventType = _cursor.getString(2);
                }
                final String _tmpPayload;
                if (_cursor.isNull(3)) {
                    int i2 = guardCounter + 105;
                    guardState = i2 % 128;
                    _tmpPayload = null;
                } else {
                    _tmpPayload = _cursor.getString(3);
                }
                final long _tmpEventTimestamp;
                _tmpEventTimestamp = _cursor.getLong(4);
                final String _tmpAppVersion;
                if (_cursor.isNull(5)) {
                    int i4 = guardCounter + 59;
                    guardState = i4 % 128;
                    _tmpAppVersion = null;
                } else {
                    _tmpAppVersion = _cursor.getString(5);
                }
                // Argument order must match the Event constructor, which takes the same six fields
                // in the same order as the SELECT list.
                final Event _item = new Event(_tmpEventId, _tmpSessionId, _tmpEventType, _tmpPayload, _tmpEventTimestamp, _tmpAppVersion);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing before releasing frees the cursor's window before the query object returns
            // to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<Event> getEventBySessionId(final String sessionId) {
        final String _sql = "SELECT * FROM Event Where sessionId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQL comparison with NULL is never true, so a null sessionId yields an empty list rather
        // than the rows whose sessionId is NULL.
        if (sessionId == null) {
            _statement.bindNull(1);
            int i3 = guardCounter + 35;
            guardState = i3 % 128;
        } else {
            _statement.bindString(1, sessionId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            // The five arguments for decodeString come from platform calls at run time and are
            // passed on unchanged.
            int i5 = -37 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int i6 = 91223808 - (android.os.Process.myTid() >> 22);
            short s = (short) TextUtils.getOffsetBefore("", 0);
            float minVolume = AudioTrack.getMinVolume();
            byte b = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i7 = -488178654 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            // One-element array used as an out-parameter, because decodeString returns void.
            Object[] _decryptedProperty = new Object[1];
            decodeString(i5, i6, s, b, i7, _decryptedProperty);
            // intern makes equal names share one String instance. The index lookup throws if the
            // built name matches no column.
            final int _cursorIndexOfProperty2 = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) _decryptedProperty[0]).intern());
            final int _cursorIndexOfEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimestamp");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            // The loop reads by the indexes resolved above. A NULL in any String column becomes
            // null in the matching Event field.
            final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Event _item;
                final long _tmpEventId;
                _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                final String _tmpSessionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                final String _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    int i8 = guardCounter + 109;
                    guardState = i8 % 128;
                    if (i8 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    _tmpEventType = null;
                } else {
                    _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                }
                final String _tmpProperty2;
                if (_cursor.isNull(_cursorIndexOfProperty2)) {
                    int i10 = guardCounter + 111;
                    guardState = i10 % 128;
                    _tmpProperty2 = null;
                } else {
                    _tmpProperty2 = _cursor.getString(_cursorIndexOfProperty2);
                    int i9 = guardCounter + 105;
                    guardState = i9 % 128;
                }
                final long _tmpEventTimestamp;
                _tmpEventTimestamp = _cursor.getLong(_cursorIndexOfEventTimestamp);
                final String _tmpAppVersion;
                if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                    _tmpAppVersion = null;
                } else {
                    _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                }
                // The value read through the index built at run time becomes the fourth
                // constructor argument.
                _item = new Event(_tmpEventId, _tmpSessionId, _tmpEventType, _tmpProperty2, _tmpEventTimestamp, _tmpAppVersion);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<Event> getEventAndCustomEventBySessionId(final String sessionId) {
        int i2 = guardState + 105;
        guardCounter = i2 % 128;
        // Both tables have columns named eventId, sessionId, eventType and eventTimestamp, so the
        // cursor holds repeated names that the lookups below resolve by name.
        final String _sql = "SELECT * FROM Event INNER JOIN CustomEvent ON Event.sessionId = CustomEvent.sessionId WHERE Event.sessionId = ?";
        final RoomSQLiteQuery _statement;
        if (i2 % 2 != 0) {
            _statement = RoomSQLiteQuery.acquire(_sql, 1);
        } else {
            _statement = RoomSQLiteQuery.acquire(_sql, 1);
        }
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
            int i3 = guardCounter + 59;
            guardState = i3 % 128;
            if (i3 % 2 == 0) {
            }
        }
        this.__db.assertNotSuspendingTransaction();
        // The read runs inside a transaction, so every row comes from one consistent state of both
        // tables.
        this.__db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
            try {
                final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
                int i5 = -37 - (android.os.Process.myTid() >> 22);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int i6 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 91223807;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                short s = (short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                byte b = (byte) (ViewConfiguration.getTapTimeout() >> 16);
                int i7 = -488178655 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] _decryptedProperty = new Object[1];
                // Each call builds its column name afresh, so this cost recurs on every invocation
                // of the method.
                decodeString(i5, i6, s, b, i7, _decryptedProperty);
                final int _cursorIndexOfProperty2 = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) _decryptedProperty[0]).intern());
                final int _cursorIndexOfEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimestamp");
                final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                // Looked up with the same names as the first set, so which duplicate column each
                // index points at depends on the cursor's name lookup.
                final int _cursorIndexOfEventId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                final int _cursorIndexOfSessionId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                final int _cursorIndexOfEventType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
                float maxVolume = AudioTrack.getMaxVolume();
                int i8 = -36 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int i9 = 91223808 - (KeyEvent.getMaxKeyCode() >> 16);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                short s2 = (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                byte b2 = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                int i10 = -488178655 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] _decryptedProperty2 = new Object[1];
                // A second built name resolves the index that the joined-row reads below use.
                decodeString(i8, i9, s2, b2, i10, _decryptedProperty2);
                final int _cursorIndexOfProperty3 = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) _decryptedProperty2[0]).intern());
                final int _cursorIndexOfEventTimestamp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimestamp");
                final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final long _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                    final String _tmpSessionId;
                    if (!_cursor.isNull(_cursorIndexOfSessionId)) {
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                    } else {
                        int i11 = guardCounter + 117;
                        guardState = i11 % 128;
                        if (i11 % 2 == 0) {
                            throw null;
                        }
                        _tmpSessionId = null;
                    }
                    final String _tmpEventType = _cursor.isNull(_cursorIndexOfEventType) ? null : _cursor.getString(_cursorIndexOfEventType);
                    final String _tmpProperty2;
                    if (!_cursor.isNull(_cursorIndexOfProperty2)) {
                        _tmpProperty2 = _cursor.getString(_cursorIndexOfProperty2);
                    } else {
                        int i12 = guardCounter + 51;
                        guardState = i12 % 128;
                        _tmpProperty2 = null;
                    }
                    final long _tmpEventTimestamp = _cursor.getLong(_cursorIndexOfEventTimestamp);
                    final String _tmpAppVersion;
                    if (!_cursor.isNull(_cursorIndexOfAppVersion)) {
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                    } else {
                        int i14 = guardState + 71;
                        guardCounter = i14 % 128;
                        if (i14 % 2 != 0) {
                            throw null;
                        }
                        _tmpAppVersion = null;
                    }
                    // The joined CustomEvent columns are read but not used.
                    _cursor.getLong(_cursorIndexOfEventId2);
                    if (!_cursor.isNull(_cursorIndexOfSessionId2)) {
                        _cursor.getString(_cursorIndexOfSessionId2);
                    }
                    if (!_cursor.isNull(_cursorIndexOfEventType2)) {
                        _cursor.getString(_cursorIndexOfEventType2);
                    }
                    if (!_cursor.isNull(_cursorIndexOfProperty3)) {
                        _cursor.getString(_cursorIndexOfProperty3);
                    }
                    _cursor.getLong(_cursorIndexOfEventTimestamp2);
                    final Event _item = new Event(_tmpEventId, _tmpSessionId, _tmpEventType, _tmpProperty2, _tmpEventTimestamp, _tmpAppVersion);
                    _result.add(_item);
                }
                // Marked successful only after every row is read. An exception during mapping
                // skips it, so endTransaction rolls back.
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                // The inner finally closes the cursor and releases the query before the outer
                // finally ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final Event getEvent(final long id) {
        int i1 = guardCounter + 117;
        guardState = i1 % 128;
        final String _sql = "SELECT * FROM Event WHERE eventId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The id is bound as a long into the only placeholder.
        _statement.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            int i3 = Color.red(0) - 37;
            int i4 = 91223807 - TextUtils.lastIndexOf("", '0', 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            short s = (short) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            byte b = (byte) (KeyEvent.getMaxKeyCode() >> 16);
            int i5 = -488178655 + KeyEvent.getDeadChar(0, 0);
            Object[] _decryptedProperty = new Object[1];
            decodeString(i3, i4, s, b, i5, _decryptedProperty);
            final int _cursorIndexOfProperty2 = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) _decryptedProperty[0]).intern());
            final int _cursorIndexOfEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimestamp");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final Event _result;
            // moveToFirst reads just one row. If several rows matched, only the first in cursor
            // order is returned.
            if (_cursor.moveToFirst()) {
                int i7 = guardCounter + 59;
                guardState = i7 % 128;
                final long _tmpEventId;
                _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                final String _tmpSessionId;
                _tmpSessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
                final String _tmpEventType;
                if (!_cursor.isNull(_cursorIndexOfEventType)) {
                    _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                } else {
                    int i9 = guardCounter + 101;
                    guardState = i9 % 128;
                    if (i9 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    _tmpEventType = null;
                }
                final String _tmpProperty2;
                if (!_cursor.isNull(_cursorIndexOfProperty2)) {
                    _tmpProperty2 = _cursor.getString(_cursorIndexOfProperty2);
                } else {
                    int i10 = guardState + 41;
                    guardCounter = i10 % 128;
                    if (i10 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    _tmpProperty2 = null;
                }
                final long _tmpEventTimestamp;
                _tmpEventTimestamp = _cursor.getLong(_cursorIndexOfEventTimestamp);
                final String _tmpAppVersion;
                _tmpAppVersion = _cursor.isNull(_cursorIndexOfAppVersion) ? null : _cursor.getString(_cursorIndexOfAppVersion);
                _result = new Event(_tmpEventId, _tmpSessionId, _tmpEventType, _tmpProperty2, _tmpEventTimestamp, _tmpAppVersion);
            } else {
                // No matching row is reported as null, not as an exception.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final Event getEvent(final int sessionId, final String eventType) {
        final String _sql = "SELECT * FROM Event WHERE sessionId = ? AND eventType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The int sessionId is widened and bound as a long.
        _statement.bindLong(1, sessionId);
        // A null eventType binds NULL, which matches nothing, so the method returns null.
        if (eventType == null) {
            int i4 = guardState + 73;
            guardCounter = i4 % 128;
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, eventType);
            int i2 = guardCounter + 91;
            guardState = i2 % 128;
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            int i5 = 11 - AndroidCharacter.getMirror('0');
            float minVolume = AudioTrack.getMinVolume();
            int i6 = 91223808 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            short s = (short) TextUtils.getTrimmedLength("");
            byte b = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
            int i7 = -488178656 - TextUtils.indexOf("", '0', 0);
            Object[] _decryptedProperty3 = new Object[1];
            decodeString(i5, i6, s, b, i7, _decryptedProperty3);
            final int _cursorIndexOfProperty2 = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) _decryptedProperty3[0]).intern());
            final int _cursorIndexOfEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimestamp");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final Event _result;
            // Without ORDER BY, SQLite does not define which matching row comes first.
            if (_cursor.moveToFirst()) {
                int i8 = guardCounter + 79;
                guardState = i8 % 128;
                int i9 = i8 % 2;
                if (i9 == 0) {
                    _cursor.getLong(_cursorIndexOfEventId);
                    _cursor.isNull(_cursorIndexOfSessionId);
                    throw null;
                }
                final long _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                final String _tmpSessionId;
                if (!_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                } else {
                    _tmpSessionId = null;
                }
                final String _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    int i11 = guardCounter + 13;
                    guardState = i11 % 128;
                    _tmpEventType = null;
                } else {
                    _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                }
                final String _tmpProperty2;
                if (_cursor.isNull(_cursorIndexOfProperty2)) {
                    int i13 = guardCounter + 105;
                    guardState = i13 % 128;
                    _tmpProperty2 = null;
                } else {
                    _tmpProperty2 = _cursor.getString(_cursorIndexOfProperty2);
                }
                final long _tmpEventTimestamp = _cursor.getLong(_cursorIndexOfEventTimestamp);
                final String _tmpAppVersion;
                if (!_cursor.isNull(_cursorIndexOfAppVersion)) {
                    _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                } else {
                    _tmpAppVersion = null;
                }
                _result = new Event(_tmpEventId, _tmpSessionId, _tmpEventType, _tmpProperty2, _tmpEventTimestamp, _tmpAppVersion);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<String> getCrashSessionIds(final String typeSearch) {
        int i2 = guardState + 71;
        guardCounter = i2 % 128;
        // The caller supplies the wildcards. For example, "%crash%" matches any eventType that
        // contains crash, and SQLite's LIKE ignores ASCII case by default.
        final String _sql = "SELECT sessionId FROM Event WHERE eventType like ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (typeSearch == null) {
            int i4 = guardState + 19;
            guardCounter = i4 % 128;
            if (i4 % 2 != 0) {
                _statement.bindNull(0);
            } else {
                _statement.bindNull(1);
            }
        } else {
            // The pattern is bound as a parameter, not concatenated, so characters in it are
            // treated only as pattern text.
            _statement.bindString(1, typeSearch);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Only one column is selected, so the loop reads position 0 directly.
            final List<String> _result = new ArrayList<String>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String _tmpSessionId;
                // A NULL sessionId is added to the list as a null element rather than skipped.
                if (cursor.isNull(0)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = cursor.getString(0);
                    int i5 = guardCounter + 83;
                    guardState = i5 % 128;
                    if (i5 % 2 == 0) {
                        int i6 = 5 / 2;
                    }
                }
                _result.add(_tmpSessionId);
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<Event> getEventsByType(final String eventWildCard) {
        final String _sql = "SELECT * FROM Event Where eventType like ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (eventWildCard == null) {
            // A null pattern binds NULL. LIKE NULL matches nothing, so the list comes back empty.
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, eventWildCard);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i1 = -36 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int i2 = 91223808 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            short s = (short) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            byte b = (byte) (TextUtils.lastIndexOf("", '0') + 1);
            int i3 = -488178655 - View.MeasureSpec.getSize(0);
            Object[] _decryptedProperty = new Object[1];
            // The built name resolves the column index that fills Event's fourth constructor
            // argument below.
            decodeString(i1, i2, s, b, i3, _decryptedProperty);
            final int _cursorIndexOfProperty2 = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) _decryptedProperty[0]).intern());
            final int _cursorIndexOfEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimestamp");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int i4 = guardState + 51;
                guardCounter = i4 % 128;
                int i5 = i4 % 2;
                if (i5 != 0) {
                    _cursor.getLong(_cursorIndexOfEventId);
                    _cursor.isNull(_cursorIndexOfSessionId);
                    throw null;
                }
                final long _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                final String _tmpSessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
                final String _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _tmpEventType = null;
                } else {
                    _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                    int i6 = guardState + 63;
                    guardCounter = i6 % 128;
                }
                final String _tmpProperty2;
                if (!_cursor.isNull(_cursorIndexOfProperty2)) {
                    _tmpProperty2 = _cursor.getString(_cursorIndexOfProperty2);
                } else {
                    int counterSnapshot = guardCounter;
                    int i8 = counterSnapshot + 47;
                    guardState = i8 % 128;
                    if (i8 % 2 == 0) {
                        throw null;
                    }
                    counterSnapshot += 33;
                    guardState = counterSnapshot % 128;
                    _tmpProperty2 = null;
                }
                final long _tmpEventTimestamp = _cursor.getLong(_cursorIndexOfEventTimestamp);
                final String _tmpAppVersion;
                if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                    _tmpAppVersion = null;
                } else {
                    _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                    int i10 = guardCounter + 69;
                    guardState = i10 % 128;
                }
                // Each row becomes a new Event added in cursor order. No ORDER BY means that order
                // is not defined.
                _result.add(new Event(_tmpEventId, _tmpSessionId, _tmpEventType, _tmpProperty2, _tmpEventTimestamp, _tmpAppVersion));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<CustomEvent> getCustomEventsByType(final String eventWildCard) {
        final String _sql = "SELECT * FROM CustomEvent Where eventType like ?";
        int i1 = guardCounter + 3;
        guardState = i1 % 128;
        final RoomSQLiteQuery _statement;
        if (i1 % 2 == 0) {
            _statement = RoomSQLiteQuery.acquire(_sql, 1);
        } else {
            _statement = RoomSQLiteQuery.acquire(_sql, 1);
        }
        // A non-null pattern is bound as text. A null one binds NULL and matches no rows.
        if (eventWildCard != null) {
            _statement.bindString(1, eventWildCard);
        } else {
            _statement.bindNull(1);
            int i2 = guardCounter + 29;
            guardState = i2 % 128;
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int i4 = -36 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i5 = 91223808 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            short s = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            byte b = (byte) TextUtils.indexOf("", "", 0);
            int i6 = ExpandableListView.getPackedPositionChild(0L) - 488178654;
            Object[] _decryptedProperty = new Object[1];
            decodeString(i4, i5, s, b, i6, _decryptedProperty);
            // As in the Event queries, this index comes from a name built at run time and must
            // exist in the CustomEvent cursor.
            final int _cursorIndexOfProperty2 = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) _decryptedProperty[0]).intern());
            final int _cursorIndexOfEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimestamp");
            final List<CustomEvent> _result = new ArrayList<CustomEvent>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpEventId;
                // eventId is nullable text here, unlike Event's long id, so it gets an isNull
                // check.
                if (!_cursor.isNull(_cursorIndexOfEventId)) {
                    _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                } else {
                    int i7 = guardCounter + 21;
                    guardState = i7 % 128;
                    _tmpEventId = null;
                }
                final String _tmpSessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
                final String _tmpEventType;
                if (!_cursor.isNull(_cursorIndexOfEventType)) {
                    _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                } else {
                    int i9 = guardState + 21;
                    guardCounter = i9 % 128;
                    _tmpEventType = null;
                }
                final String _tmpProperty2;
                if (!_cursor.isNull(_cursorIndexOfProperty2)) {
                    _tmpProperty2 = _cursor.getString(_cursorIndexOfProperty2);
                } else {
                    int counterSnapshot = guardCounter;
                    int i11 = counterSnapshot + 49;
                    guardState = i11 % 128;
                    int i13 = counterSnapshot + 113;
                    guardState = i13 % 128;
                    if (i13 % 2 == 0) {
                    }
                    _tmpProperty2 = null;
                }
                final long _tmpEventTimestamp = _cursor.getLong(_cursorIndexOfEventTimestamp);
                // Built with the five-argument constructor, in the same column order as the insert
                // adapter binds.
                _result.add(new CustomEvent(_tmpEventId, _tmpSessionId, _tmpEventType, _tmpProperty2, _tmpEventTimestamp));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final void deleteCustomEvent(final List<String> ids) {
        int i = guardCounter + 69;
        guardState = i % 128;
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM CustomEvent Where eventId IN (");
        // Writes one "?" per element, comma-separated. Three ids give "IN (?,?,?) ", and an empty
        // list gives "IN () ", which SQLite accepts and which matches no rows.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        _stringBuilder.append(" ");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call because the placeholder count varies with the list size. A
        // list longer than SQLite's host-parameter limit makes compilation fail.
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        final Iterator<String> _iterator = ids.iterator();
        // Placeholders are 1-based, so the first id goes to index 1 and the last to ids.size().
        int _argIndex = 1;
        while (_iterator.hasNext()) {
            int i3 = guardCounter + 115;
            guardState = i3 % 128;
            if (i3 % 2 == 0) {
                final String _skipped = _iterator.next();
                ((Object) null).hashCode();
                throw null;
            }
            final String _item = _iterator.next();
            // A null element binds NULL, and IN never matches NULL, so that element removes
            // nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding finishes before the transaction opens, and the delete then commits or rolls back
        // as one unit.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Room calls this to learn which type converters the DAO needs. The list is empty and
     * immutable, because every column maps to a String or a primitive.
     */
    public static List<Class<?>> getRequiredConverters() {
        int i1 = guardState + 71;
        guardCounter = i1 % 128;
        final List<Class<?>> _converters = Collections.emptyList();
        int i3 = guardCounter + 33;
        guardState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return _converters;
    }

    private static String decodeChars(final short offsetIndex, final byte keyLowByte, final byte keyHighByte) {
        // Produces a String whose first byte comes from keyLowByte and whose later bytes each add
        // the next entry of encodedTable to the running value.
        final byte[] key = encodedTable;
        int cid = keyLowByte * 2 + 108;
        int keyPos = 3 - keyHighByte * 2;
        int scaled = offsetIndex * 4;
        // The buffer holds 1 - 4 * offsetIndex bytes. For example, offsetIndex -1 gives 5 bytes
        // and a stop index of 4, and a positive offsetIndex gives a negative size, which throws
        // NegativeArraySizeException.
        byte[] buf = new byte[1 - scaled];
        int total = 0 - scaled;
        int pos;
        // Only a null table adds keyPos to the starting value. Both branches start writing at
        // position 0.
        if (key == null) {
            cid += keyPos;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            // keyPos is advanced before each read, so the first table entry used is one past its
            // starting value of 3 - 2 * keyHighByte.
            keyPos++;
            buf[pos] = (byte) cid;
            if (pos == total) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes one char with the same low eight bits.
                return new String(buf, 0);
            }
            pos++;
            // Each later byte is the previous value plus the next table entry, truncated to a byte
            // when stored.
            cid = key[keyPos] + cid;
        }
    }

    /**
     * Because of type erasure the cast to T is unchecked, so the original throwable, checked or
     * not, is rethrown unchanged without being wrapped. The RuntimeException return type only lets
     * callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
