/*
 * Builds and runs the Room layer for an SQLite database with three tables: Session, Event (tied to
 * Session by a cascading foreign key on sessionId) and CustomEvent. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates, drops, opens and validates that schema, and forwards
 * lifecycle events to each registered RoomDatabase.Callback. The finished callback goes to the
 * configured SupportSQLiteOpenHelper factory. The remaining methods serve Room at run time: an
 * invalidation tracker over the three tables, a transactional wipe of all rows, no
 * auto-migrations, and DAOs created on first use and kept in volatile fields.
 */
package com.elnorel.roomdb.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elnorel.roomdb.dao.EventDao;
import com.elnorel.roomdb.dao.EventDao_Impl;
import com.elnorel.roomdb.dao.SessionDao;
import com.elnorel.roomdb.dao.SessionDao_Impl;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FusionDatabase_Impl extends FusionDatabase {
  // Created on first call to sessionDao under double-checked locking. It is volatile so that
  // threads reading it without the lock see a fully constructed instance.
  private volatile SessionDao _sessionDao;

  // Held the same way as _sessionDao, but created by eventDao.
  private volatile EventDao _eventDao;

  // Nothing is opened here. The helper only opens the file when a database is first requested from
  // it, and at that point the delegate's methods run.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the delegate's version, 4, with the version stored in the file. From
    // that it chooses create, migrate or just open, and it calls validation where needed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        int step = counterCurrent + 5;
        counterNext = step % 128;
        if (step % 2 != 0) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `Session` (`id` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `parentSessionId` TEXT NOT NULL, `timeZone` TEXT NOT NULL, PRIMARY KEY(`id`))");
          db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`eventId` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventType` TEXT NOT NULL, `payload` TEXT NOT NULL, `eventTimestamp` INTEGER NOT NULL, `appVersion` TEXT NOT NULL, PRIMARY KEY(`eventId`), FOREIGN KEY(`sessionId`) REFERENCES `Session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_Event_sessionId` ON `Event` (`sessionId`)");
          db.execSQL("CREATE TABLE IF NOT EXISTS `CustomEvent` (`eventId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `eventType` TEXT NOT NULL, `payload` TEXT NOT NULL, `eventTimestamp` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb91a51402e6dd5a00797a2e4b4b5d85')");
          int crash = 18 / 0;
        } else {
          // Session rows are keyed by their text id, and every column is NOT NULL, so an insert
          // missing any field fails.
          db.execSQL("CREATE TABLE IF NOT EXISTS `Session` (`id` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `parentSessionId` TEXT NOT NULL, `timeZone` TEXT NOT NULL, PRIMARY KEY(`id`))");
          // Deleting a Session removes its Event rows through ON DELETE CASCADE, but only while
          // foreign keys are enabled (see onOpen). Changing a Session id is not passed on to Event
          // rows (NO ACTION).
          db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`eventId` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventType` TEXT NOT NULL, `payload` TEXT NOT NULL, `eventTimestamp` INTEGER NOT NULL, `appVersion` TEXT NOT NULL, PRIMARY KEY(`eventId`), FOREIGN KEY(`sessionId`) REFERENCES `Session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          // This index on the child column lets a Session delete find the Event rows to cascade to
          // without scanning the whole table.
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_Event_sessionId` ON `Event` (`sessionId`)");
          // CustomEvent has no foreign key, so its sessionId is not checked against Session and
          // its rows survive Session deletes. Unlike Event, its primary key is text.
          db.execSQL("CREATE TABLE IF NOT EXISTS `CustomEvent` (`eventId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `eventType` TEXT NOT NULL, `payload` TEXT NOT NULL, `eventTimestamp` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
          // Row 42 of room_master_table holds the schema identity hash, which Room reads on later
          // opens to decide whether the file matches this code's schema.
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb91a51402e6dd5a00797a2e4b4b5d85')");
        }
        int exitStep = counterNext + 103;
        counterCurrent = exitStep % 128;
        if (exitStep % 2 == 0) {
          Object obj = null;
          obj.hashCode();
          throw null;
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped. room_master_table stays, and Room rewrites its
        // row when the tables are created again.
        db.execSQL("DROP TABLE IF EXISTS `Session`");
        db.execSQL("DROP TABLE IF EXISTS `Event`");
        db.execSQL("DROP TABLE IF EXISTS `CustomEvent`");
        // mCallbacks is null when no callbacks were registered, so the loop is skipped.
        if (FusionDatabase_Impl.this.mCallbacks != null) {
          int step = counterCurrent + 113;
          counterNext = step % 128;
          int size = FusionDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            ((RoomDatabase.Callback) FusionDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
            int loopStep = counterNext + 121;
            counterCurrent = loopStep % 128;
            if (loopStep % 2 == 0) {
            }
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs after the tables exist. Each callback's onCreate gets the same connection, in list
        // order.
        if (FusionDatabase_Impl.this.mCallbacks != null) {
          int size = FusionDatabase_Impl.this.mCallbacks.size();
          int i = 0;
          while (i < size) {
            int step = counterNext + 109;
            counterCurrent = step % 128;
            ((RoomDatabase.Callback) FusionDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
            i++;
            int nextStep = counterNext + 75;
            counterCurrent = nextStep % 128;
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        int step = counterNext + 125;
        counterCurrent = step % 128;
        if (step % 2 == 0) {
          FusionDatabase_Impl.this.mDatabase = db;
          db.execSQL("PRAGMA foreign_keys = ON");
          FusionDatabase_Impl.this.internalInitInvalidationTracker(db);
          List<? extends RoomDatabase.Callback> list = FusionDatabase_Impl.this.mCallbacks;
          Object obj = null;
          obj.hashCode();
          throw null;
        }
        // The connection is stored first, because the invalidation tracker setup and the callbacks
        // below work through the database object.
        FusionDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection before any callback can change
        // data.
        FusionDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (FusionDatabase_Impl.this.mCallbacks != null) {
          int size = FusionDatabase_Impl.this.mCallbacks.size();
          int i = 0;
          while (i < size) {
            ((RoomDatabase.Callback) FusionDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
            i++;
            int loopStep = counterNext + 15;
            counterCurrent = loopStep % 128;
          }
        }
        int exitStep = counterCurrent + 109;
        counterNext = exitStep % 128;
        if (exitStep % 2 != 0) {
          int crash = 72 / 0;
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        int step = counterCurrent + 9;
        counterNext = step % 128;
        int parity = step % 2;
        // Removes Room's full-text-search content sync triggers before a migration changes tables.
        // No FTS table is declared here.
        DBUtil.dropFtsSyncTriggers(db);
        if (parity != 0) {
          throw null;
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        int step = counterCurrent + 123;
        counterNext = step % 128;
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap sessionColumns = new HashMap(4);
        sessionColumns.put("", new TableInfo.Column("", "TEXT", true, 1, null, 1));
        // TableInfo.Column arguments are name, SQL type, not-null, primary-key position, default
        // value and created-from. Position 1 marks the single key column and 0 marks a column
        // outside the key.
        sessionColumns.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, 1));
        sessionColumns.put("parentSessionId", new TableInfo.Column("parentSessionId", "TEXT", true, 0, null, 1));
        sessionColumns.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, 1));
        TableInfo infoSession = new TableInfo("Session", sessionColumns, new HashSet(0), new HashSet(0));
        TableInfo existingSession = TableInfo.read(db, "Session");
        if (!infoSession.equals(existingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "" + infoSession + "\n Found:\n" + existingSession);
        }
        final HashMap eventColumns = new HashMap(6);
        eventColumns.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
        eventColumns.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
        eventColumns.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, 1));

        int eventKeyLength = Gravity.getAbsoluteGravity(0, 0) - 24;
        int eventKeyOffset = ImageFormat.getBitsPerPixel(0) + 765540599;
        short eventKeyShift = (short) (MotionEvent.axisFromString("") + 1);
        byte eventKeyXor = (byte) TextUtils.getOffsetBefore("", 0);
        float pointLength = PointF.length(0.0F, 0.0F);
        int eventKeyCipher = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 454803863;
        Object[] eventKeyOut = new Object[1];
        // The key and the name of Event's fourth column are not literals. Each comes from
        // fillDecoded, which writes its result into a one-element array that is then read back and
        // interned.
        fillDecoded(eventKeyLength, eventKeyOffset, eventKeyShift, eventKeyXor, eventKeyCipher, eventKeyOut);
        String eventKey = ((String) eventKeyOut[0]).intern();
        int eventNameLength = -24 - Color.red(0);
        int eventNameOffset = 765540598 - TextUtils.getTrimmedLength("");
        short eventNameShift = (short) Color.argb(0, 0, 0, 0);
        byte eventNameXor = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int eventNameCipher = TextUtils.indexOf("", "", 0) - 454803863;
        Object[] eventNameOut = new Object[1];
        fillDecoded(eventNameLength, eventNameOffset, eventNameShift, eventNameXor, eventNameCipher, eventNameOut);
        String eventName = ((String) eventNameOut[0]).intern();
        // The map key and the column's own name are produced by separate fillDecoded calls, so
        // validation depends on both calls yielding the names actually found in the table.
        eventColumns.put(eventKey, new TableInfo.Column(eventName, "TEXT", true, 0, null, 1));
        eventColumns.put("eventTimestamp", new TableInfo.Column("eventTimestamp", "INTEGER", true, 0, null, 1));
        eventColumns.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, 1));
        final HashSet eventForeignKeys = new HashSet(1);
        // Must match the CREATE TABLE clause exactly: parent Session, on delete CASCADE, on update
        // NO ACTION, child column sessionId. Any difference fails validation.
        eventForeignKeys.add(new TableInfo.ForeignKey("Session", "CASCADE", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("")));
        final HashSet eventIndices = new HashSet(1);
        // Expected as a non-unique index on sessionId, matching the CREATE INDEX statement.
        eventIndices.add(new TableInfo.Index("index_Event_sessionId", false, Arrays.asList("sessionId"), Arrays.asList("")));
        TableInfo infoEvent = new TableInfo("Event", eventColumns, eventForeignKeys, eventIndices);
        TableInfo existingEvent = TableInfo.read(db, "Event");
        if (!infoEvent.equals(existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "" + infoEvent + "\n Found:\n" + existingEvent);
        }
        final HashMap customEventColumns = new HashMap(5);
        customEventColumns.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, 1));
        customEventColumns.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
        customEventColumns.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, 1));
        int customKeyLength = View.MeasureSpec.getMode(0) - 24;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int customKeyOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 765540597;
        short customKeyShift = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        byte customKeyXor = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int customKeyCipher = -454803863 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] customKeyOut = new Object[1];
        // CustomEvent's fourth column is produced the same way as Event's, from its own seed
        // values.
        fillDecoded(customKeyLength, customKeyOffset, customKeyShift, customKeyXor, customKeyCipher, customKeyOut);
        String customKey = ((String) customKeyOut[0]).intern();
        int customNameLength = -25 - ExpandableListView.getPackedPositionChild(0L);
        int customNameOffset = Color.red(0) + 765540598;
        short customNameShift = (short) View.MeasureSpec.getSize(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte customNameXor = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int customNameCipher = Gravity.getAbsoluteGravity(0, 0) - 454803863;
        Object[] customNameOut = new Object[1];
        fillDecoded(customNameLength, customNameOffset, customNameShift, customNameXor, customNameCipher, customNameOut);
        String customName = ((String) customNameOut[0]).intern();
        customEventColumns.put(customKey, new TableInfo.Column(customName, "TEXT", true, 0, null, 1));
        customEventColumns.put("eventTimestamp", new TableInfo.Column("eventTimestamp", "INTEGER", true, 0, null, 1));
        // CustomEvent is expected to have no foreign keys and no indices. Adding either to the
        // table would make validation fail until this expectation matches.
        TableInfo infoCustomEvent = new TableInfo("CustomEvent", customEventColumns, new HashSet(0), new HashSet(0));
        TableInfo existingCustomEvent = TableInfo.read(db, "CustomEvent");
        if (!infoCustomEvent.equals(existingCustomEvent)) {
          // Unlike the other two messages, this one names both the table and its entity class
          // before the expected and found descriptions.
          return new RoomOpenHelper.ValidationResult(false, "" + "CustomEvent" + "(" + "com.elnorel.roomdb.tables.CustomEvent" + ").\n Expected:\n" + infoCustomEvent + "\n Found:\n" + existingCustomEvent);
        }
        // Reached only when all three tables matched their expected structure.
        RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(true, null);
        int exitStep = counterNext + 61;
        counterCurrent = exitStep % 128;
        if (exitStep % 2 != 0) {
          return validationResult;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
      }

      // Used for character steps only when byteTable is null. Otherwise fillDecoded reads from
      // byteTable.
      private static short[] shortTable;
      private static final byte[] encodedData = {};
      private static final int KEY_SEED = 75;
      private static int altCounterA = 0;
      private static int altCounterB = 1;
      private static int counterNext = 0;
      private static int counterCurrent = 1;
      // keyOffset, keyMask and lookupKey are passed as extra arguments to the reflectively
      // resolved methods in fillDecoded, alongside the caller's seeds.
      private static int keyOffset = 2104732217;
      private static int keyMask = -1355977436;
      private static int lookupKey = -1271484620;
      private static byte[] byteTable = {};

      /** Decodes one obfuscated string and stores it in {@code out[0]}. */
      private static void fillDecoded(int lengthSeed, int offsetSeed, short shift, byte xor, int cipherKey, Object[] out) {
        // positionHolder carries the read cursor (index), the loop count and the previous and
        // current characters between fillDecoded and the resolved method that starts the text. sb
        // collects the characters.
        PositionHolder positionHolder = new PositionHolder();
        StringBuilder sb = new StringBuilder();
        int length;
        try {
          // The character count comes from a static method taking two ints, invoked with
          // lengthSeed and keyMask.
          Object[] args = {lengthSeed, keyMask};
          // MethodLookup.lookup returns a previously resolved method for this numeric key, or
          // null. On null, MethodLookup.resolve builds one, with a name produced by decodeText and
          // the given parameter types.
          Object method = MethodLookup.lookup(-1536757839);
          if (method == null) {
            int resolveFirst = -16777032 - Color.rgb(0, 0, 0);
            int resolveSecond = (android.os.Process.myPid() >> 22) + 6;
            char resolveChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
            byte first = (byte) -1;
            byte second = (byte) -first;
            method = MethodLookup.resolve(resolveFirst, resolveSecond, resolveChar, 436898351, false,
                decodeText(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
          }
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          // Reflective failures are passed to rethrowUnwrapped, so callers see the invoked
          // method's own exception rather than the reflection wrapper.
          throw rethrowUnwrapped(th);
        }
        boolean fromTable;
        // A count of -1 can switch to reading the count from a table instead of using the
        // reflective result directly.
        if (length == -1) {
          int step = altCounterB + 17;
          altCounterA = step % 128;
          fromTable = step % 2 == 0;
        } else {
          fromTable = false;
        }
        if (fromTable) {
          int step = altCounterA + 109;
          altCounterB = step % 128;
          byte[] table = byteTable;
          if (step % 2 == 0) {
            int crash = 96 / 0;
          }
          if (table != null) {
            byte[] decoded = new byte[table.length];
            for (int i = 0; i < table.length; i++) {
              byte value = table[i];
              byte decodedValue;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.lookup(1027704143);
                if (method == null) {
                  method = MethodLookup.resolve(344 - (ViewConfiguration.getTapTimeout() >> 16),
                      6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                      (char) (AndroidCharacter.getMirror('0') - 48), -2094145327, false, "",
                      new Class[]{int.class});
                }
                decodedValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                throw rethrowUnwrapped(th);
              }
              decoded[i] = decodedValue;
            }
            table = decoded;
          }
          if (table != null) {
            byte[] rawTable = byteTable;
            int index;
            try {
              Object[] args = {offsetSeed, keyOffset};
              Object method = MethodLookup.lookup(-1536757839);
              if (method == null) {
                int resolveFirst = 184 - (ViewConfiguration.getEdgeSlop() >> 16);
                int resolveSecond = Color.green(0) + 6;
                char resolveChar = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte first = (byte) -1;
                byte second = (byte) -first;
                method = MethodLookup.resolve(resolveFirst, resolveSecond, resolveChar, 436898351, false,
                    decodeText(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
              }
              index = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              throw rethrowUnwrapped(th);
            }
            // The count is rebuilt from the byteTable entry at the resolved index. The entry and
            // keyMask are each XORed with the same constant before they are added.
            length = (byte) ((byte) (int) (rawTable[index] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (keyMask ^ 0x2b0eaabdaf2d6d33L));
            int nextStep = altCounterB + 39;
            altCounterA = nextStep % 128;
          } else {
            length = (short) ((short) (int) (shortTable[offsetSeed
                + (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (keyMask ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // With a count of zero or less no character is produced, so out[0] gets the empty
        // builder's text.
        if (length > 0) {
          int step = altCounterA + 65;
          int stepMod = step % 128;
          altCounterB = stepMod;
          int start;
          if (step % 2 == 0) {
            start = (offsetSeed << length) % 4 >>> (int) (keyOffset / 3102604924969381171L);
          } else {
            start = offsetSeed + length - 2 + (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L);
          }
          int extra;
          if (fromTable) {
            extra = 1;
          } else {
            stepMod += 41;
            altCounterA = stepMod % 128;
            if (stepMod % 2 != 0) {
            }
            extra = 0;
          }
          // The start index depends on the seed, the count and keyOffset. It is moved by one more
          // when the count came from a table.
          positionHolder.index = start + extra;
          Object target;
          try {
            // The first character is not computed here. A third resolved method receives the
            // holder, cipherKey, lookupKey and sb, must set positionHolder.current, and must
            // return the builder that current is appended to.
            Object[] args = {positionHolder, cipherKey, lookupKey, sb};
            Object method = MethodLookup.lookup(1851659315);
            if (method == null) {
              long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
              int resolveFirst = 143 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
              int resolveSecond = View.resolveSize(0, 0) + 6;
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              char resolveChar = (char) (28754
                  - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
              byte first = (byte) -1;
              byte second = (byte) (first + 1);
              method = MethodLookup.resolve(resolveFirst, resolveSecond, resolveChar, -802000467, false,
                  decodeText(first, second, second),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            target = ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            throw rethrowUnwrapped(th);
          }
          ((StringBuilder) target).append(positionHolder.current);
          positionHolder.previous = positionHolder.current;
          // A decoded copy of byteTable is made only to test for null, which decides whether the
          // loop reads byteTable or shortTable. The loop itself XORs the raw entries.
          byte[] table = byteTable;
          if (table != null) {
            byte[] decoded = new byte[table.length];
            for (int i = 0; i < table.length; i++) {
              decoded[i] = (byte) (int) (table[i] ^ 0x2b0eaabdaf2d6d33L);
            }
            table = decoded;
          }
          boolean useBytes;
          if (table != null) {
            int nextStep = altCounterB + 111;
            altCounterA = nextStep % 128;
            useBytes = true;
          } else {
            useBytes = false;
          }
          positionHolder.count = 1;
          // Each further character is the previous one plus ((entry + shift) ^ xor), reading the
          // table backwards as index decreases. For example, previous 'a' (97), entry 3, shift 1
          // and xor 6 give (4 ^ 6) = 2, so the next character is 99, 'c'.
          while (positionHolder.count < length) {
            if (useBytes) {
              byte value = (byte) (int) (byteTable[positionHolder.index--] ^ 0x2b0eaabdaf2d6d33L);
              positionHolder.current = (char) (positionHolder.previous + ((byte) (value + shift) ^ xor));
            } else {
              short value = (short) (int) (shortTable[positionHolder.index--] ^ 0x2b0eaabdaf2d6d33L);
              positionHolder.current = (char) (positionHolder.previous + ((short) (value + shift) ^ xor));
            }
            sb.append(positionHolder.current);
            positionHolder.previous = positionHolder.current;
            positionHolder.count++;
          }
        }
        // The caller reads the result from out[0], so out must have at least one slot.
        out[0] = sb.toString();
      }

      /** Builds a short name from {@code encodedData} for the reflective lookups above. */
      private static String decodeText(int offset, byte base, byte lengthFactor) {
        // Produces lengthFactor * 4 + 1 bytes. The first is 110 - 2 * base, and each later byte is
        // the previous one plus the next source byte, read from offset + 5 onward.
        int value = 110 - base * 2;
        int last = lengthFactor * 4;
        int position = offset + 4;
        byte[] source = encodedData;
        byte[] result = new byte[last + 1];
        int i = 0;
        if (source == null) {
          // When the source array is null, the starting value is shifted by the starting position.
          value = position + value;
        }
        while (true) {
          position++;
          result[i] = (byte) value;
          // With lengthFactor 0, last is 0, so one byte is written and the method returns before
          // reading the source at all.
          if (i == last) {
            // This String constructor takes a high byte for every char. With 0, each byte becomes
            // a char in the range 0 to 255.
            return new String(result, 0);
          }
          byte next = source[position];
          i++;
          value = next + value;
        }
      }
    }, "", "");

    // The SQLite configuration carries the app context, the file name from Room's configuration
    // and the open callback built above. The factory supplied in that configuration then creates
    // the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /** Rethrows the cause of a failed reflective call, or the failure itself when it has none. */
  private static RuntimeException rethrowUnwrapped(Throwable failure) {
    // The return type lets callers write throw rethrowUnwrapped(...), which tells the compiler the
    // branch ends, yet the method never returns normally.
    Throwable cause = failure.getCause();
    if (cause != null) {
      throw FusionDatabase_Impl.<RuntimeException>sneakyThrow(cause);
    }
    throw FusionDatabase_Impl.<RuntimeException>sneakyThrow(failure);
  }

  private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
    // The cast to T is unchecked and erased at run time, so a checked exception leaves without
    // being declared or wrapped.
    throw (T) throwable;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views, so only the three named
    // tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Session","Event","CustomEvent");
  }

  @Override
  public final void clearAllTables() {
    // Rejects calls from the main thread, because the deletes, checkpoint and VACUUM below block
    // on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks are deferred until commit, so deleting Session before Event cannot fail
      // partway. Because of the cascade, the Session delete already removes every Event row.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Session`");
      _db.execSQL("DELETE FROM `Event`");
      _db.execSQL("DELETE FROM `CustomEvent`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended. A full checkpoint copies the write-ahead log into
      // the main file, so the VACUUM that follows works on current data.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open. It rebuilds the file to give back the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports. Room checks
    // this map against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations, so version changes rely on migrations supplied to the builder or on
    // destructive recreation.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final SessionDao sessionDao() {
    // The fast path reads the volatile field without locking. The second null check inside the
    // lock ensures that threads racing on first use all get one shared instance.
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  @Override
  public final EventDao eventDao() {
    // Same double-checked creation as sessionDao, and it locks on the same database object.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }
}
