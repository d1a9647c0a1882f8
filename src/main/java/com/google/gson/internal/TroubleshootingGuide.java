/*
 * Produces a URL string by decoding a fixed prefix and appending the caller's reference to it.
 * createUrl hands an empty input array, an output length and a padding value to the char-array
 * decoder, which writes its result into a one-element Object array. The decoder maps each entry of
 * the static table, and the width character, through a method that MethodLookup resolves and
 * caches by numeric id. It then rebuilds the output two characters at a time using row-and-column
 * lookups into the mapped table, and finally XORs every character with a constant. The
 * short-argument overload builds the name strings passed to MethodLookup, and the static counters
 * are shared across calls.
 */
package com.google.gson.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import app.reflect.CharDecodeState;
import app.reflect.MethodLookup;

public class TroubleshootingGuide {
  /**
   * Byte table that the short-argument _c_blk0 adds up, one running sum per output character.
   */
  private static final byte[] _c_ref = {};
  private static final int _c_marker = 197;
  /**
   * Shared counters, advanced during decoding; their parity picks which branch a loop takes.
   */
  private static int _c_idx = 0;
  private static int _c_round = 1;
  private static int _c_flow = 0;
  private static int _c_step = 1;
  /**
   * Static character table. The decoder maps a copy of it and never writes back, so each call maps
   * it afresh.
   */
  private static char[] _c_array = new char[]{};
  /**
   * Mapped through the same reflective method to give the grid width used for all row and column
   * index arithmetic.
   */
  private static char _c_digit = '\u0cf3';

  private TroubleshootingGuide() {
  }

  public static String createUrl(String ref) {
    int check = 2 % 2;
    char[] _c_in = {};
    // _c_key sets the length of the decoded string, and the output buffer is sized to it.
    int _c_key = 60 - TextUtils.getOffsetAfter("", 0);
    byte _c_padding = (byte) (MotionEvent.axisFromString("") + 50);
    Object[] _c_out = new Object[1];
    _c_blk0(_c_in, _c_key, _c_padding, _c_out);
    // The decoder returns through _c_out[0] because a void method has no other way to hand back
    // the string.
    String prefix = ((String) _c_out[0]).intern();
    String url = new StringBuilder(prefix).append(ref).toString();
    // Updates the shared _c_flow counter from _c_step. With _c_step at its initial 1, flow is 42.
    int flow = _c_step + 41;
    _c_flow = flow % 128;
    if (flow % 2 != 0) {
      int crash = 26 / 0;
    }
    return url;
  }

  // Decodes the encoded characters in _c_in and stores the resulting string in _c_out[0].
  private static void _c_blk0(char[] _c_in, int _c_key, byte _c_padding, Object[] _c_out) {
    // Every failure inside the decode block is funnelled to the outer catch and rethrown
    // unchecked.
    try {
      int check = 2 % 2;
      CharDecodeState state = new CharDecodeState();
      char[] _c_table = TroubleshootingGuide._c_array;
      Throwable failure;
      decode: {
        // A null table skips mapping, and the raw table is then used for lookups.
        if (_c_table != null) {
          int length = _c_table.length;
          char[] _c_table_array = new char[length];
          int k = 0;
          while (k < length) {
            // _c_round does not change inside this loop, so every iteration takes the same branch.
            // With _c_round at 1, round is 74 and the incrementing branch runs.
            int round = _c_round + 73;
            _c_idx = round % 128;
            if (round % 2 != 0) {
              char source = _c_table[k];
              char mapped;
              try {
                Object[] args = {(int) source};
                // The resolved Method is cached under this id, so the resolution below only runs
                // on a cache miss.
                Object method = MethodLookup.getCachedMethod(1367257159);
                if (method == null) {
                  // PointF.length(0, 0) is 0, so offset is 320 here.
                  float zero = PointF.length(0.0F, 0.0F);
                  int offset = (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 320;
                  int count = 6 - TextUtils.indexOf("", "");
                  char key = (char) (3213 - KeyEvent.normalizeMetaState(0));
                  byte start = (byte) 2;
                  byte size = (byte) (start - 2);
                  // This overload call passes size 0, so it writes one byte and returns before
                  // reading the byte table.
                  method = MethodLookup.resolveMethod(offset, count, key, -283978279, false,
                      _c_blk0(start, size, (byte) (size - 1)), new Class[]{int.class});
                }
                // The target is static, so it is invoked with a null receiver, and the boxed
                // Character result is unboxed.
                mapped = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              _c_table_array[k] = mapped;
              continue;
            }
            char source = _c_table[k];
            char mapped;
            try {
              Object[] args = {(int) source};
              Object method = MethodLookup.getCachedMethod(1367257159);
              if (method == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // While the zoom timeout is positive, offset is 321 - 1 = 320, the same value as
                // in the other branch.
                int offset = 321 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int count = 6 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 3213);
                byte start = (byte) 2;
                byte size = (byte) (start - 2);
                method = MethodLookup.resolveMethod(offset, count, key, -283978279, false,
                    _c_blk0(start, size, (byte) (size - 1)), new Class[]{int.class});
              }
              mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            _c_table_array[k] = mapped;
            k++;
          }
          // The mapped copy replaces the local reference only, leaving _c_array itself unchanged.
          _c_table = _c_table_array;
        }

        char digit = _c_digit;
        char _c_eff_len;
        try {
          Object[] args = {(int) digit};
          Object method = MethodLookup.getCachedMethod(1367257159);
          if (method == null) {
            int offset = (android.os.Process.myPid() >> 22) + 320;
            float zero = PointF.length(0.0F, 0.0F);
            int count = (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 6;
            long threadTime = SystemClock.currentThreadTimeMillis();
            char key = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 3212);
            byte start = (byte) 2;
            byte size = (byte) (start - 2);
            method = MethodLookup.resolveMethod(offset, count, key, -283978279, false,
                _c_blk0(start, size, (byte) (size - 1)), new Class[]{int.class});
          }
          _c_eff_len = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          // Method.invoke wraps the target's exception in an InvocationTargetException, so its
          // cause is rethrown when present.
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }

        char[] _c_effective_buffer = new char[_c_key];
        int _c_n;
        // For an odd length such as 7, index 6 is decoded alone by subtracting the padding, and
        // the pair loop covers indexes 0 to 5.
        if (_c_key % 2 != 0) {
          _c_n = _c_key - 1;
          _c_effective_buffer[_c_n] = (char) (_c_in[_c_n] - _c_padding);
        } else {
          _c_n = _c_key;
        }

        // Characters are read in pairs at y and y + 1, and the state object carries the row and
        // column values between the reflective calls.
        if (_c_n > 1) {
          state.y = 0;
          while (state.y < _c_n) {
            state.x = _c_in[state.y];
            state.k = _c_in[state.y + 1];
            // Two equal characters need no table lookup. Each is just shifted down by the padding.
            if (state.x == state.k) {
              _c_effective_buffer[state.y] = (char) (state.x - _c_padding);
              _c_effective_buffer[state.y + 1] = (char) (state.k - _c_padding);
            } else {
              int _c_match;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) _c_eff_len;
                args[10] = state;
                args[9] = state;
                args[8] = (int) _c_eff_len;
                args[7] = state;
                args[6] = state;
                args[5] = (int) _c_eff_len;
                args[4] = state;
                args[3] = state;
                args[2] = (int) _c_eff_len;
                args[1] = state;
                args[0] = state;
                // The returned value is compared with state.k_value to choose one of the three
                // lookup cases below.
                Object method = MethodLookup.getCachedMethod(-171403031);
                if (method == null) {
                  int offset = TextUtils.indexOf("", "") + 112;
                  int count = 6 - TextUtils.getCapsMode("", 0, 0);
                  char key = (char) Color.argb(0, 0, 0, 0);
                  byte start = (byte) 0;
                  byte size = (byte) start;
                  method = MethodLookup.resolveMethod(offset, count, key, 1269103991, false,
                      _c_blk0(start, size, (byte) (size - 1)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                _c_match = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              if (_c_match == state.k_value) {
                int _c_rowCipherIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) _c_eff_len;
                  args[8] = state;
                  args[7] = (int) _c_eff_len;
                  args[6] = (int) _c_eff_len;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) _c_eff_len;
                  args[2] = (int) _c_eff_len;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.getCachedMethod(-269196218);
                  if (method == null) {
                    int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 302;
                    float complex = TypedValue.complexToFloat(0);
                    int count = 6 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
                    char key = (char) ((android.os.Process.myTid() >> 22) + 17106);
                    byte start = (byte) (_c_ref[0] - 1);
                    byte size = (byte) (start - 3);
                    method = MethodLookup.resolveMethod(offset, count, key, 1368916440, false,
                        _c_blk0(start, size, (byte) (size - 1)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  _c_rowCipherIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                // Table index is row times width plus column. For example, with width 5, i = 2 and
                // k_value = 3, the index is 13.
                int _c_columnCipherIndex = state.i * _c_eff_len + state.k_value;
                _c_effective_buffer[state.y] = _c_table[_c_rowCipherIndex];
                _c_effective_buffer[state.y + 1] = _c_table[_c_columnCipherIndex];
              } else if (state.firstRow == state.i) {
                // Both columns step back one place with wraparound. For example, with width 5, j =
                // 0 becomes (0 + 5 - 1) % 5 = 4.
                state.j = (state.j + _c_eff_len - 1) % _c_eff_len;
                state.k_value = (state.k_value + _c_eff_len - 1) % _c_eff_len;
                int _c_rowCipherIndex = state.firstRow * _c_eff_len + state.j;
                int _c_columnCipherIndex = state.i * _c_eff_len + state.k_value;
                _c_effective_buffer[state.y] = _c_table[_c_rowCipherIndex];
                _c_effective_buffer[state.y + 1] = _c_table[_c_columnCipherIndex];
              } else {
                // In the remaining case the two columns are swapped between the two rows.
                int _c_rowCipherIndex = state.firstRow * _c_eff_len + state.k_value;
                int _c_columnCipherIndex = state.i * _c_eff_len + state.j;
                _c_effective_buffer[state.y] = _c_table[_c_rowCipherIndex];
                _c_effective_buffer[state.y + 1] = _c_table[_c_columnCipherIndex];
              }
            }
            state.y += 2;
          }
        }

        // Runs over all _c_key characters, including the lone last character of an odd length.
        int _c_index = 0;
        while (_c_index < _c_key) {
          int round = _c_round + 45;
          int parity = _c_idx = round % 128;
          int roundParity = round % 2;
          // XOR with the same constant undoes itself, so this step alone is reversible.
          _c_effective_buffer[_c_index] ^= 0x359a;
          _c_index++;
          int next = parity + 57;
          _c_round = next % 128;
          int nextParity = next % 2;
        }
        // Reached only when the decode block finishes without breaking out.
        _c_out[0] = new String(_c_effective_buffer);
        return;
      }
      // Failures recorded inside the block are unwrapped the same way as at the width lookup.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables leave this method without a throws clause.
      throw rethrow(undeclared);
    }
  }

  // Builds a string from the byte table, one running sum per character.
  private static String _c_blk0(short _c_ofs, short _c_size, short _c_len) {
    // The first character's code is _c_ofs + 117, and each later one adds the next table byte to
    // the running sum.
    int value = _c_ofs + 117;
    byte[] _c_ctx = _c_ref;
    // The buffer holds last + 1 bytes, so size s gives 2s + 1 characters. Size 0 gives one
    // character.
    int last = _c_size * 2;
    int position = _c_len + 4;
    byte[] _c_buffer = new byte[last + 1];
    int j;
    if (_c_ctx == null) {
      value = last + value;
      j = 0;
    } else {
      j = 0;
    }
    while (true) {
      // position starts at _c_len + 4 and is incremented before each read, so the first byte read
      // is at _c_len + 5.
      position++;
      _c_buffer[j] = (byte) value;
      int next = j + 1;
      if (j == last) {
        // The String(byte[], int) constructor with high byte 0 turns each byte into a char from 0
        // to 255.
        return new String(_c_buffer, 0);
      }
      value += _c_ctx[position];
      j = next;
    }
  }

  /**
   * The cast to T is unchecked and erased, so the original throwable is thrown unchanged. The
   * RuntimeException return type only lets callers write "throw rethrow(...)", and the method
   * never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable _c_thr_0) throws T {
    throw (T) _c_thr_0;
  }
}
