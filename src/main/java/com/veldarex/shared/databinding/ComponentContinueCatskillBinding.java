/*
 * Binds a layout whose root view is itself a MaterialButton, and exposes that one button both as
 * the root and as btnContinue. The one-argument inflate hands off to the three-argument inflate
 * with no parent. That method inflates without attaching, adds the view to the parent only on
 * request, and then passes it to bind. When bind gets null it builds a message in decodeChars,
 * which looks up its per-character helpers by reflection through MethodLookup, and throws a
 * NullPointerException with that message. Every path updates the static, unsynchronized counters,
 * which all instances share.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ComponentContinueCatskillBinding implements ViewBinding {
  /**
   * Byte source for decodeName, which reads one delta from it for each output byte after the
   * first, starting at an offset derived from its seed.
   */
  private static final byte[] encodedData = {};
  private static final int encodedDataMarker = 78;

  // Flow counters: the parity checks on them are kept so that they never trigger.
  private static int decodeStep = 0;
  private static int decodeToggle = 1;
  private static int flowCounter = 0;
  private static int flowToggle = 1;

  /**
   * Each of these three values is XORed with the same 64-bit constant in decodeChars and then
   * mixed into every output char; only the low 16 bits survive the final char cast.
   */
  private static long keyMaterial = 4970463725918451325L;
  private static int keyMask = -1873447299;
  private static char keyChar = '\u2410';

  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnContinue;

  private ComponentContinueCatskillBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnContinue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    // Worked case: if flowCounter is 0, flowToggle becomes 47 and flowCounter becomes (47 + 37) %
    // 128 = 84.
    int next = flowCounter + 47;
    int toggle = flowToggle = next % 128;
    MaterialButton root = rootView;
    int after = toggle + 37;
    flowCounter = after % 128;
    return root;
  }

  @NonNull
  public static ComponentContinueCatskillBinding inflate(@NonNull LayoutInflater inflater) {
    int next = flowCounter + 111;
    flowToggle = next % 128;
    // With a null parent the view is not attached and gets no layout params from a parent.
    ComponentContinueCatskillBinding binding = inflate(inflater, null, false);
    int after = flowToggle + 99;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static ComponentContinueCatskillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = flowToggle + 69;
    flowCounter = next % 128;
    // Always passes false here, so attaching happens only through the addView call below; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.component_continue_catskill, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
      int after = flowToggle + 9;
      flowCounter = after % 128;
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContinueCatskillBinding bind(@NonNull View rootView) {
    int next = flowToggle + 71;
    flowCounter = next % 128;
    // A non-null view that is not a MaterialButton fails with ClassCastException at the cast
    // below.
    if (rootView != null) {
      MaterialButton btnContinue = (MaterialButton) rootView;

      ComponentContinueCatskillBinding binding =
          new ComponentContinueCatskillBinding((MaterialButton) rootView, btnContinue);
      int after = flowCounter + 9;
      flowToggle = after % 128;
      if (after % 2 == 0) {
        int fault = 54 / 0;
      }
      return binding;
    }
    final char[] key = {};
    final char[] data = {};
    // mask1 is the long-press timeout shifted right by 16 bits and mask2 is the touch slop shifted
    // right by 8; decodeChars uses them to adjust the first key char and the third salt char.
    final char mask1 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
    final int mask2 = ViewConfiguration.getTouchSlop() >> 8;
    final char[] salt = {};
    final Object[] result = new Object[1];
    decodeChars(key, data, mask1, mask2, salt, result);
    // bind never returns for a null view; it throws with the decoded, interned text as the
    // message.
    final String _result = ((String) result[0]).intern();
    throw new NullPointerException(_result);
  }

  // Decodes the message text through helpers that are resolved by reflection.
  private static void decodeChars(char[] key, char[] data, char mask1, int mask2, char[] salt,
      Object[] result) {
    // Any Throwable inside, including checked ones from reflection, leaves through rethrow
    // unchanged.
    try {
      // h carries the loop index and a value, and it is handed to every reflected helper.
      final CharIntHolder h = new CharIntHolder();
      int keyLength = key.length;
      final char[] buf1 = new char[keyLength];
      int saltLength = salt.length;
      final char[] buf2 = new char[saltLength];
      // Working copies keep the caller's key and salt arrays unchanged by the writes to buf1 and
      // buf2 below.
      System.arraycopy(key, 0, buf1, 0, keyLength);
      System.arraycopy(salt, 0, buf2, 0, saltLength);
      // Needs key to have at least one char and salt at least three, or an
      // ArrayIndexOutOfBoundsException is thrown here.
      buf1[0] ^= mask1;
      buf2[2] += (char) mask2;
      int length = data.length;
      final char[] out = new char[length];
      h.index = 0;
      while (h.index < length) {
        int step = decodeToggle + 103;
        decodeStep = step % 128;
        try {
          Object[] firstArgs = {h};
          // A null result means the helper has not been resolved yet, so findMethod is called with
          // parameters computed from system values.
          Object firstMethod = MethodLookup.cachedMethod(-616750766);
          if (firstMethod == null) {
            int offset = 361 - ExpandableListView.getPackedPositionChild(0L);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The sign of elapsedRealtime plus 5, so size is 6 whenever the clock reading is
            // positive.
            int size = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5;
            char mark = (char) (48927 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            byte seed = (byte) 0;
            firstMethod = MethodLookup.findMethod(offset, size, mark, 1699824844, false,
                decodeName(seed, (byte) (seed | 0xe), seed), new Class[] {Object.class});
          }
          // first later selects the salt char, and second selects which key and salt slots are
          // overwritten.
          int first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
          Object[] secondArgs = {h};
          Object secondMethod = MethodLookup.cachedMethod(-2127209001);
          if (secondMethod == null) {
            secondMethod = MethodLookup.findMethod(ExpandableListView.getPackedPositionType(0L) + 60,
                5 - TextUtils.lastIndexOf("", '0'), (char) (Color.red(0) + 43249), 1062811721,
                false, "", new Class[] {Object.class});
          }
          int second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
          // Indexing by h.index % 4 cycles over the first four key chars, so buf1 needs four chars
          // once the index reaches 3.
          int keyPart = buf1[h.index % 4] * 32718;
          char saltPart = buf2[first];
          Object[] mixArgs = {h, keyPart, (int) saltPart};
          Object mixMethod = MethodLookup.cachedMethod(1900689338);
          if (mixMethod == null) {
            int offset = TextUtils.indexOf("", '0', 0, 0) + 375;
            int size = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
            char mark = (char) (58976 - ExpandableListView.getPackedPositionType(0L));
            byte seed = (byte) 0;
            byte sameSeed = (byte) seed;
            mixMethod = MethodLookup.findMethod(offset, size, mark, -819572188, false,
                decodeName(seed, sameSeed, (byte) sameSeed),
                new Class[] {Object.class, int.class, int.class});
          }
          ((Method) mixMethod).invoke(null, mixArgs);
          int keyValue = buf1[second] * 32718;
          char saltValue = buf2[first];
          Object[] swapArgs = {keyValue, (int) saltValue};
          Object swapMethod = MethodLookup.cachedMethod(622277679);
          if (swapMethod == null) {
            float pointLength = PointF.length(0.0F, 0.0F);
            int offset = 448 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int size = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5;
            char mark = (char) (59491 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            byte seed = (byte) 0;
            byte nextSeed = (byte) (seed + 1);
            swapMethod = MethodLookup.findMethod(offset, size, mark, -1686416975, false,
                decodeName(seed, nextSeed, (byte) (nextSeed - 1)), new Class[] {int.class, int.class});
          }
          char temp = (Character) ((Method) swapMethod).invoke(null, swapArgs);
          buf2[second] = temp;
          // Writing h.value back into buf1 means later characters depend on the state left by
          // earlier iterations.
          buf1[second] = h.value;
          // The output char is the data char XORed with the updated key slot and the three
          // unmasked static values, cut to 16 bits.
          out[h.index] = (char) (int) (data[h.index] ^ buf1[second]
              ^ (keyMaterial ^ 0x44faa26c9055767dL)
              ^ (int) (keyMask ^ 0x44faa26c9055767dL)
              ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
          h.index++;
        } catch (Throwable e) {
          // Method.invoke wraps a helper's exception in InvocationTargetException; rethrowing the
          // cause surfaces the helper's own exception.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int next = decodeStep + 3;
        decodeToggle = next % 128;
        if (next % 2 == 0) {
        }
      }
      // The method is void, so the decoded String is returned through result[0].
      result[0] = new String(out);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Builds a name from encodedData; the first byte comes from the seeds alone.
  private static String decodeName(byte offsetSeed, byte valueSeed, short lengthSeed) {
    // length is 4 * lengthSeed + 1 and offset is 3 * offsetSeed + 4; for example, lengthSeed 1
    // gives five bytes, with deltas read from offsets offset to offset + 3.
    int length = lengthSeed * 4 + 1;
    int offset = offsetSeed * 3 + 4;
    int value = valueSeed * 4 + 66;
    final byte[] source = encodedData;
    final byte[] out = new byte[length];
    int delta;
    int position;
    if (source == null) {
      delta = length;
      position = 0;
    } else {
      position = 1;
      // The first byte comes only from valueSeed; each later byte is the previous value minus the
      // next delta.
      out[0] = (byte) value;
      if (position == length) {
        // The String(byte[], int) constructor with high byte 0 maps each byte to a char from 0 to
        // 255 without a charset.
        return new String(out, 0);
      }
      delta = source[offset];
    }
    while (true) {
      value -= delta;
      offset++;
      out[position++] = (byte) value;
      if (position == length) {
        break;
      }
      delta = source[offset];
    }
    return new String(out, 0);
  }

  /**
   * The unchecked cast lets a checked Throwable escape without a throws clause, and the return
   * type lets callers write throw rethrow(t) so the compiler sees that the path ends.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
