package com.drateria.sdk.analytics;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import reflect.CharDecodeState;
import reflect.MethodLookup;

public final class BuildConfig {
    public static final boolean ANALYTICS_ENABLED = true;
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String GOOGLE_ANALYTICS_ID = "";
    public static final String JAVA_WEB_TOKEN = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.drateria.sdk.analytics";

  private static char sentinel;
  private static char[] table;
      private static final byte[] encodedData = new byte[] { };
  private static final int seedValue;
  private static int stateA;
  private static int stateB;
  private static int counterA;
  private static int counterB;

            public static final String COLLECTOR_URL;

  static {
      seedValue = 74;
      stateA = 0;
      stateB = 1;
      counterA = 0;
      counterB = 1;
      initTables();
      char[] cipherText = {};
      int length = 34 - TextUtils.indexOf("", '0', 0);
      byte seed = (byte) (TextUtils.getCapsMode("", 0, 0) + 125);
      Object[] result = new Object[1];
      decode(cipherText, length, seed, result);
      COLLECTOR_URL = ((String) result[0]).intern();
      int counter = counterA + 93;
      counterB = counter % 128;
      if (counter % 2 == 0) {
          throw null;
      }
  }

  static void initTables() {
      table = new char[]{};


      sentinel = '\u0cf3';
  }

  // Decodes the digraph-encoded characters and stores the resulting string in params[0].
  private static void decode(char[] cipherText, int key, byte seedByte, Object[] params) {
    try {
        CharDecodeState state = new CharDecodeState();
      char[] localTable = table;
      Throwable failure;
      decoding: {
        if (localTable != null) {
          int tableLength = localTable.length;
          char[] updatedTable = new char[tableLength];
          int idx = 0;
          while (idx < tableLength) {
            char tableChar = localTable[idx];
            char decodedChar;
            try {
              Object[] args = {(int) tableChar};
              Object method = MethodLookup.cached(1367257159);
              if (method == null) {
                int first = 320 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int second = 6 - Drawable.resolveOpacity(0, 0);
                char third = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 3214);
                byte nameStart = (byte) 0;
                byte nameSeed = (byte) (nameStart + 1);
                method = MethodLookup.lookup(first, second, third, -283978279, false,
                    buildString(nameStart, nameSeed, (byte) (nameSeed - 1)),
                    new Class[]{int.class});
              }
              decodedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
              failure = error;
              break decoding;
            }
            updatedTable[idx] = decodedChar;
            idx++;
            int counter = stateA + 69;
            stateB = counter % 128;
          }

          localTable = updatedTable;
        }

        char sep;
        try {
          Object[] args = {(int) sentinel};
          Object method = MethodLookup.cached(1367257159);
          if (method == null) {
            int first = 320 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int second = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            char third = (char) (3213 - KeyEvent.keyCodeFromString(""));
            byte nameStart = (byte) 0;
            byte nameSeed = (byte) (nameStart + 1);
            method = MethodLookup.lookup(first, second, third, -283978279, false,
                buildString(nameStart, nameSeed, (byte) (nameSeed - 1)),
                new Class[]{int.class});
          }
          sep = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable error) {
          failure = error;
          break decoding;
        }
        char[] plainText = new char[key];

        // An odd trailing character is decoded on its own before the pairs.
        int pairLimit;
        if (key % 2 != 0) {
          int counter = stateA + 79;
          int wrapped = stateB = counter % 128;
          if (counter % 2 == 0) {
            pairLimit = key + 29;
            plainText[pairLimit] = (char) (cipherText[pairLimit] >>> seedByte);
          } else {
            pairLimit = key - 1;
            plainText[pairLimit] = (char) (cipherText[pairLimit] - seedByte);
          }
          int next = wrapped + 1;
          stateA = next % 128;
        } else {
          pairLimit = key;
        }
        if (pairLimit > 1) {
          state.position = 0;
          while (state.position < pairLimit) {
            int counter = stateB + 39;
            stateA = counter % 128;
            state.firstChar = cipherText[state.position];
            state.secondChar = cipherText[state.position + 1];
            if (state.firstChar == state.secondChar) {
              plainText[state.position] = (char) (state.firstChar - seedByte);
              plainText[state.position + 1] = (char) (state.secondChar - seedByte);
            } else {
              int column;
              try {
                Object[] args = new Object[]{ state, state, (int) sep, state,
                    state, (int) sep, state, state, (int) sep,
                    state, state, (int) sep, state};
                Object method = MethodLookup.cached(-171403031);
                if (method == null) {
                  int first = KeyEvent.getDeadChar(0, 0) + 112;
                  int second = ExpandableListView.getPackedPositionType(0L) + 6;
                  char third = (char) View.combineMeasuredStates(0, 0);
                  byte nameStart = (byte) 0;
                  byte nameSeed = (byte) (nameStart + 3);
                  method = MethodLookup.lookup(first, second, third, 1269103991, false,
                      buildString(nameStart, nameSeed, (byte) (nameSeed - 3)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                column = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable error) {
                failure = error;
                break decoding;
              }
              if (column == state.col2) {
                int branchCounter = stateB + 91;
                stateA = branchCounter % 128;
                int firstIndex;
                try {
                  Object[] args = new Object[]{ state, state, (int) sep,
                      (int) sep, state, state, (int) sep,
                      (int) sep, state, (int) sep, state};
                  Object method = MethodLookup.cached(-269196218);
                  if (method == null) {
                    int first = AndroidCharacter.getMirror('0') + 254;
                    int second = TextUtils.indexOf("", '0', 0, 0) + 7;
                    char third = (char) (17106 - Color.alpha(0));
                    byte nameStart = (byte) 0;
                    byte nameSeed = (byte) nameStart;
                    method = MethodLookup.lookup(first, second, third, 1368916440, false,
                        buildString(nameStart, nameSeed, (byte) nameSeed),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                  failure = error;
                  break decoding;
                }
                int secondIndex = (state.row2 * sep) + state.col2;
                plainText[state.position] = localTable[firstIndex];
                plainText[state.position + 1] = localTable[secondIndex];
              } else if (state.row1 == state.row2) {
                state.col1 = ((state.col1 + sep) - 1) % sep;
                state.col2 = ((state.col2 + sep) - 1) % sep;
                int firstIndex = (state.row1 * sep) + state.col1;
                int secondIndex = (state.row2 * sep) + state.col2;
                plainText[state.position] = localTable[firstIndex];
                plainText[state.position + 1] = localTable[secondIndex];
              } else {
                int firstIndex = (state.row1 * sep) + state.col2;
                int secondIndex = (state.row2 * sep) + state.col1;
                plainText[state.position] = localTable[firstIndex];
                plainText[state.position + 1] = localTable[secondIndex];
                int branchCounter = stateA + 21;
                stateB = branchCounter % 128;
              }
            }



            state.position += 2;
          }
        }

        for (int idx = 0; idx < key; idx++) {
          plainText[idx] ^= 0x359a;
        }

        params[0] = new String(plainText);
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }


  // Builds the name of a reflectively looked-up method from the encoded bytes.
  private static String buildString(int length, byte initialSeed, short stringLength) {
    int prevShift = stringLength * 3;

    byte[] cryptText = encodedData;

    int index = 3 - (length * 4);
    int operator = 120 - initialSeed;

    byte[] decryptText = new byte[prevShift + 1];
    int idx = -1;
    if (cryptText == null) {
      idx = -1;
      operator = -index + operator;
    }
    while (true) {
      idx++;
      index++;

      decryptText[idx] = (byte) operator;

      if (idx != prevShift) {
        operator += -cryptText[index];
      } else {
        break;
      }
    }

    return new String(decryptText, 0);
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
