/*
 * Binds the email fragment layout's views to typed fields. Both inflate methods inflate the layout
 * and pass its root to bind, which finds a text input layout, an included continue-button layout
 * and a text input field by id, then calls the private constructor. If a view is missing, bind
 * joins a char sequence decoded by decodeChars with the missing view's resource name and throws
 * NullPointerException. decodeChars gets its helper methods by reflection through MethodLookup,
 * and names them with decodeString. Most methods also update the static counters, each kept modulo
 * 128.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentEmailBinding implements ViewBinding {
/**
 * Static inputs read by decodeString and decodeChars; no instance state takes part in the
 * decoding.
 */
private static final byte[] encodedBytes = {};
private static final int stringSeed;
private static int stepA;
private static int stepB;
/**
 * sequenceA and sequenceB are stored modulo 128 by the binding methods, so each holds a value from
 * 0 to 127 after it is set; returned views do not depend on them.
 */
private static int sequenceA;
private static int sequenceB;
/**
 * charTable is mapped entry by entry before decodeChars uses it, and keyChar is mapped by the same
 * method to give the table width.
 */
private static char[] charTable;
private static char keyChar;
@NonNull
private final ConstraintLayout rootView;
@NonNull
public final TextInputLayout cityLabel;
@NonNull
public final ComponentContinueButtonNoMarginsBinding componentContinue;
@NonNull
public final TextInputEditText email;
static {
  stringSeed = 21;
  stepA = 0;
  stepB = 1;
  sequenceA = 0;
  sequenceB = 1;
  charTable = new char[]{};
  keyChar = '\u0cf3';
}
@NonNull
@Override
public final View getRoot() {
  // Only counter updates happen here; the returned view comes from getRootLayout.
  int counter = sequenceA + 101;
  sequenceB = counter % 128;
  ConstraintLayout root = getRootLayout();
  int counterAfter = sequenceA + 113;
  sequenceB = counterAfter % 128;
  return root;
}
/**
 * Private, so instances come only from bind, which checks that each field's view exists.
 */
private FragmentEmailBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout cityLabel,
    @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
    @NonNull TextInputEditText email) {
  this.rootView = rootView;
  this.cityLabel = cityLabel;
  this.componentContinue = componentContinue;
  this.email = email;
}
@NonNull
public final ConstraintLayout getRootLayout() {
  int counter = sequenceA + 13;
  int current = sequenceB = counter % 128;
  ConstraintLayout rootView = this.rootView;
  int counterAfter = current + 101;
  sequenceA = counterAfter % 128;
  if (counterAfter % 2 != 0) {
    int crash = 17 / 0;
  }
  return rootView;
}
@NonNull
public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
  // The parent is null and attachToParent is false, so the inflated root is returned unattached.
  int counter = sequenceA + 117;
  sequenceB = counter % 128;
  FragmentEmailBinding binding = inflate(inflater, null, false);
  int counterAfter = sequenceB + 85;
  sequenceA = counterAfter % 128;
  return binding;
}
@NonNull
public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The layout is always inflated without attaching. When attachToParent is true the root is added
  // with addView instead, so parent must be non-null in that case.
  View root = inflater.inflate(R.layout.fragment_email, parent, false);
  if (attachToParent) {
    int counter = sequenceA + 37;
    sequenceB = counter % 128;
    if (counter % 2 == 0) {
      parent.addView(root);
      throw null;
    }
    parent.addView(root);
  }
  FragmentEmailBinding binding = bind(root);
  int counterAfter = sequenceA + 59;
  sequenceB = counterAfter % 128;
  if (counterAfter % 2 == 0) {
    ((Object) null).hashCode();
    throw null;
  }
  return binding;
}
@NonNull
public static FragmentEmailBinding bind(@NonNull View rootView) {
  // id always holds the view currently being looked up. If city_label is found but
  // component_continue is not, id is R.id.component_continue and the message names that view.
  int id = R.id.city_label;
  TextInputLayout cityLabel = ViewBindings.findChildViewById(rootView, R.id.city_label);
  if (cityLabel != null) {
    id = R.id.component_continue;
    View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
    if (componentContinue != null) {
      int counter = sequenceB + 79;
      sequenceA = counter % 128;
      ComponentContinueButtonNoMarginsBinding componentContinueBinding = ComponentContinueButtonNoMarginsBinding
          .bind(componentContinue);
      TextInputEditText email = ViewBindings.findChildViewById(rootView, R.id.email);
      if (email != null) {
        // The cast requires the layout's root element to be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new FragmentEmailBinding(root, cityLabel, componentContinueBinding, email);
      }
      int counterAfter = sequenceA + 33;
      sequenceB = counterAfter % 128;
      id = R.id.email;
    }
  }
  // getResourceName gives the full package:type/entry name of the first missing id, and it is
  // appended to the decoded prefix.
  String resourceName = rootView.getResources().getResourceName(id);
  char[] encoded = {};
  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
  // complexToFraction with a zero value returns 0, so the sign term is 0 and length is 31.
  // TextUtils.getOffsetBefore on an empty string at offset 0 returns 0, so key is 111.
  int length = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 31;
  byte key = (byte) (111 - TextUtils.getOffsetBefore("", 0));
  Object[] out = new Object[1];
  decodeChars(encoded, length, key, out);
  String message = ((String) out[0]).intern().concat(resourceName);
  throw new NullPointerException(message);
}
// Decodes a pair-wise substituted char sequence through the character table and stores the text in out[0].
private static void decodeChars(char[] input, int count, byte key, Object[] out) {
  try {
    // state carries the pair position, both chars and the row and column values shared with the
    // reflected helpers. Apart from position and the two chars, this method only reads its fields.
    ParsedFields state = new ParsedFields();
    char[] table = FragmentEmailBinding.charTable;
    Throwable failure;
    decode: {
      if (table != null) {
        int counter = stepB + 61;
        stepA = counter % 128;
        int length = table.length;
        char[] decodedTable = new char[length];
        int index = 0;
        while (index < length) {
          int step = stepA + 9;
          stepB = step % 128;
          if (step % 2 == 0) {
            char original = table[index];
            char mapped;
            try {
              Object[] args = {(int) original};
              Object method = MethodLookup.cached(1367257159);
              if (method == null) {
                // Traced: 320 - 0 = 320. The tap timeout shifted right 16 gives 0 for timeouts
                // below 65536 ms, so second is 6. indexOf on an empty string returns -1, so third
                // is 3213.
                int first = 320 - TextUtils.getOffsetBefore("", 0);
                int second = (ViewConfiguration.getTapTimeout() >> 16) + 6;
                char third = (char) (3212 - TextUtils.indexOf("", '0', 0));
                byte nameStart = (byte) 2;
                byte nameOffset = (byte) (nameStart - 2);
                method = MethodLookup.resolve(first, second, third, -283978279, false,
                    decodeString(nameStart, nameOffset, (byte) nameOffset), new Class[]{int.class});
              }
              mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            decodedTable[index] = mapped;
            continue;
          }
          // Each table entry is replaced by the char the reflected method returns for it, and the
          // results fill a new array.
          char original = table[index];
          char mapped;
          try {
            Object[] args = {(int) original};
            Object method = MethodLookup.cached(1367257159);
            if (method == null) {
              // lastIndexOf on an empty string gives -1, so first is 320. Uptime is positive after
              // boot, so second is 7 - 1 = 6, and normalizeMetaState(0) is 0, giving third 3213:
              // the same arguments as the branch above.
              int first = TextUtils.lastIndexOf("", '0', 0) + 321;
              long uptime = SystemClock.uptimeMillis();
              int second = 7 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
              char third = (char) (KeyEvent.normalizeMetaState(0) + 3213);
              byte nameStart = (byte) 2;
              byte nameOffset = (byte) (nameStart - 2);
              method = MethodLookup.resolve(first, second, third, -283978279, false,
                  decodeString(nameStart, nameOffset, (byte) nameOffset), new Class[]{int.class});
            }
            mapped = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break decode;
          }
          decodedTable[index] = mapped;
          index++;
        }
        // From here on the mapped copy is used, and the static table stays unchanged.
        table = decodedTable;
      }
      // The mapped keyChar becomes width, the row length of the table. Row r, column c sits at
      // index r * width + c.
      char encodedKey = FragmentEmailBinding.keyChar;
      char width;
      try {
        Object[] args = {(int) encodedKey};
        Object method = MethodLookup.cached(1367257159);
        if (method == null) {
          int first = 320 - TextUtils.getOffsetBefore("", 0);
          // Both platform calls return 0 for zero input, so the resolve arguments are again 320, 6
          // and 3213.
          double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          int second = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 6;
          char third = (char) (View.combineMeasuredStates(0, 0) + 3213);
          byte nameStart = (byte) 2;
          byte nameOffset = (byte) (nameStart - 2);
          method = MethodLookup.resolve(first, second, third, -283978279, false,
              decodeString(nameStart, nameOffset, (byte) nameOffset), new Class[]{int.class});
        }
        width = (Character) ((Method) method).invoke(null, args);
      } catch (Throwable thrown) {
        failure = thrown;
        break decode;
      }
      char[] result = new char[count];
      int pairLength;
      // With an odd count the last char has no partner and is only shifted down by key. For count
      // 31, pairLength is 30 and result[30] = input[30] - key.
      if (count % 2 != 0) {
        int counter = stepA + 15;
        stepB = counter % 128;
        pairLength = count - 1;
        result[pairLength] = (char) (input[pairLength] - key);
      } else {
        pairLength = count;
      }
      if (pairLength > 1) {
        state.position = 0;
        while (state.position < pairLength) {
          state.firstChar = input[state.position];
          state.secondChar = input[state.position + 1];
          // A pair of equal chars is not looked up in the table; both chars are just shifted down
          // by key.
          if (state.firstChar == state.secondChar) {
            int counter = stepB + 85;
            stepA = counter % 128;
            result[state.position] = (char) (state.firstChar - key);
            result[state.position + 1] = (char) (state.secondChar - key);
          } else {
            int column;
            try {
              // The helper takes state in several slots and width as its int arguments. Its result
              // is compared with secondColumn to choose the case below.
              Object[] args = new Object[13];
              args[12] = state;
              args[11] = (int) width;
              args[10] = state;
              args[9] = state;
              args[8] = (int) width;
              args[7] = state;
              args[6] = state;
              args[5] = (int) width;
              args[4] = state;
              args[3] = state;
              args[2] = (int) width;
              args[1] = state;
              args[0] = state;
              Object method = MethodLookup.cached(-171403031);
              if (method == null) {
                // The tap timeout shifted right 16 gives 0 for timeouts below 65536 ms, so first
                // is 112. indexOf on an empty string gives -1, so second is 6. A positive global
                // action key timeout makes third 0.
                int first = 112 - (ViewConfiguration.getTapTimeout() >> 16);
                int second = TextUtils.indexOf("", '0', 0) + 7;
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char third = (char) (1 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
                byte nameStart = (byte) 0;
                byte nameOffset = (byte) nameStart;
                method = MethodLookup.resolve(first, second, third, 1269103991, false,
                    decodeString(nameStart, nameOffset, (byte) nameOffset),
                    new Class[]{Object.class, Object.class, int.class, Object.class,
                    Object.class, int.class, Object.class, Object.class, int.class,
                    Object.class, Object.class, int.class, Object.class});
              }
              column = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            // Matching columns: the first output index comes from a second reflected helper, and
            // the second is computed directly from secondRow and secondColumn.
            if (column == state.secondColumn) {
              int counter = stepA + 9;
              stepB = counter % 128;
              int firstIndex;
              try {
                Object[] args = new Object[11];
                args[10] = state;
                args[9] = (int) width;
                args[8] = state;
                args[7] = (int) width;
                args[6] = (int) width;
                args[5] = state;
                args[4] = state;
                args[3] = (int) width;
                args[2] = (int) width;
                args[1] = state;
                args[0] = state;
                Object method = MethodLookup.cached(-269196218);
                if (method == null) {
                  // indexOf of an empty string in an empty string is 0, so first is 302. Typical
                  // jump tap timeouts and touch slops shift to 0, giving 6 and 17106.
                  int first = 302 - TextUtils.indexOf("", "", 0);
                  int second = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
                  char third = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 17106);
                  byte nameStart = (byte) 3;
                  byte nameOffset = (byte) (nameStart - 3);
                  method = MethodLookup.resolve(first, second, third, 1368916440, false,
                      decodeString(nameStart, nameOffset, (byte) nameOffset),
                      new Class[]{Object.class, Object.class, int.class, int.class,
                      Object.class, Object.class, int.class, int.class, Object.class,
                      int.class, Object.class});
                }
                firstIndex = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              int secondIndex = state.secondRow * width + state.secondColumn;
              result[state.position] = table[firstIndex];
              result[state.position + 1] = table[secondIndex];
            } else if (state.firstRow == state.secondRow) {
              // Same row: each column moves left by one and wraps around. With width 5, column 0
              // becomes (0 + 5 - 1) % 5 = 4, and column 3 becomes 2.
              state.firstColumn = (state.firstColumn + width - 1) % width;
              state.secondColumn = (state.secondColumn + width - 1) % width;
              int firstIndex = state.firstRow * width + state.firstColumn;
              int secondIndex = state.secondRow * width + state.secondColumn;
              result[state.position] = table[firstIndex];
              result[state.position + 1] = table[secondIndex];
            } else {
              // Different rows and columns: the columns are swapped, so (r1, c1) and (r2, c2) read
              // table[r1 * width + c2] and table[r2 * width + c1].
              int firstIndex = state.firstRow * width + state.secondColumn;
              int secondIndex = state.secondRow * width + state.firstColumn;
              result[state.position] = table[firstIndex];
              result[state.position + 1] = table[secondIndex];
            }
          }
          state.position += 2;
        }
      }
      // The XOR runs after substitution over all count chars, including the unpaired trailing one.
      for (int i = 0; i < count; i++) {
        result[i] ^= 0x359a;
      }
      out[0] = new String(result);
      return;
    }
    // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
    // cause is thrown when present and the underlying exception reaches the caller.
    Throwable cause = failure.getCause();
    if (cause != null) {
      throw cause;
    }
    throw failure;
  } catch (Throwable $received) {
    // rethrow lets checked throwables leave this method without a throws clause.
    throw rethrow($received);
  }
}
// Builds a short name from the encoded byte table, starting at the given seed.
private static String decodeString(byte seedA, short seedB, byte len) {
  // The output has len * 3 + 1 bytes. The loop writes val, stops once index last is written, and
  // otherwise adds the next table byte to val. With len 0 it writes one byte and never reads the
  // table.
  int last = len * 3;
  int keyIdx = 4 - seedB * 4;
  int val = seedA + 117;
  byte[] tmp = encodedBytes;
  byte[] str = new byte[last + 1];
  int dataIdx;
  // Only when the table reference is null does the start value absorb keyIdx, and the index moves
  // one step on.
  if (tmp == null) {
    int previous = keyIdx;
    keyIdx++;
    val += previous;
    dataIdx = 0;
  } else {
    dataIdx = 0;
  }
  while (true) {
    str[dataIdx] = (byte) val;
    if (dataIdx == last) {
      // The deprecated String(byte[], int) constructor with high byte 0 turns each byte into the
      // char with code (0 << 8) | (byte & 0xff).
      return new String(str, 0);
    }
    dataIdx++;
    byte next = tmp[keyIdx];
    keyIdx++;
    val = next + val;
  }
}
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
  // The unchecked cast to T erases at runtime, so any Throwable is thrown as is. Callers write
  // throw rethrow(t) to satisfy the compiler.
  throw (T) t;
}
}
