/*
 * Binds the congratulations fragment layout to typed view fields. The inflate overloads inflate
 * R.layout.fragment_congrats, optionally add the root to a parent, and pass the root to bind. bind
 * finds each child by id and wraps them in a binding whose getRoot returns the root
 * ConstraintLayout. When a child is missing, bind gets a message prefix from decryptString and
 * throws NullPointerException naming the missing resource. decryptString rebuilds text from static
 * tables using static methods fetched through MethodLookup, and decryptBytesToString builds the
 * names passed to that lookup. Nearly every method also updates the shared static counters
 * stateA/stateB or counterA/counterB, each kept in 0..127 by % 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Holds the root layout and the six views found by bind; the constructor is private, so every
 * instance comes from bind.
 */
public final class FragmentCongratsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final TextView tvEnjoy;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvIBAN;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTransfer;

  private FragmentCongratsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueBlackBinding componentContinue, @NonNull TextView tvEnjoy,
      @NonNull TextView tvHeading, @NonNull TextView tvIBAN, @NonNull TextView tvSuccess,
      @NonNull TextView tvTransfer) {
    // No null checks here: bind only reaches the constructor after every lookup returned a view.
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.tvEnjoy = tvEnjoy;
    this.tvHeading = tvHeading;
    this.tvIBAN = tvIBAN;
    this.tvSuccess = tvSuccess;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Each accessor moves the shared counters; here stateA becomes stateB plus a constant, reduced
    // modulo 128.
    int counter = stateB + 67;
    stateA = counter % 128;
    // Delegates to getRootLayout, so both accessors return the same rootView instance.
    ConstraintLayout root = getRootLayout();
    counter = stateB + 21;
    stateA = counter % 128;
    if (counter % 2 != 0) {
      int fault = 48 / 0;
    }
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Worked example: with stateB 1, counter is 106 and stateA becomes 106; next becomes 229, so
    // stateB becomes 229 % 128 = 101.
    int counter = stateB + 105;
    int next = counter % 128;
    stateA = next;
    if (counter % 2 != 0) {
      throw null;
    }
    ConstraintLayout root = this.rootView;
    next += 123;
    stateB = next % 128;
    return root;
  }

  @NonNull
  public static FragmentCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    int counter = stateB + 49;
    stateA = counter % 128;
    int parity = counter % 2;
    // Passes a null parent and attachToParent false, so the returned root is not attached to any
    // view group.
    FragmentCongratsBinding binding = inflate(inflater, null, false);
    counter = stateA + 7;
    stateB = counter % 128;
    parity = counter % 2;
    return binding;
  }

  @NonNull
  public static FragmentCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int counter = stateB + 33;
    stateA = counter % 128;
    // attachToRoot is false even when attachToParent is true; the parent, when given, still lets
    // the inflater build matching layout params, and attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_congrats, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView is called on null and
      // throws NullPointerException.
      parent.addView(root);
      counter = stateB + 53;
      stateA = counter % 128;
      if (counter % 2 != 0) {
        int quotient = 2 / 5;
      }
    }
    // The child lookups happen in bind on either path.
    return bind(root);
  }

  @NonNull
  public static FragmentCongratsBinding bind(@NonNull View rootView) {
    // bind starts by deriving stateB from stateA modulo 128.
    int counter = stateA + 21;
    stateB = counter % 128;
    int parity = counter % 2;
    int id;
    // Each lookup stores its id before searching, so a null result breaks out with id holding the
    // missing view's resource id, which is then named in the exception. Lookups run in layout
    // order, so the first missing child is the one reported.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // The nested binding does its own lookups inside the component view and may throw for its
      // own missing children.
      ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

      id = R.id.tvEnjoy;
      TextView tvEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoy == null) {
        break missingId;
      }

      counter = stateA + 23;
      stateB = counter % 128;
      if (counter % 2 == 0) {
        ViewBindings.findChildViewById(rootView, R.id.tvHeading);
        ((Object) null).hashCode();
        throw null;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvIBAN;
      TextView tvIBAN = ViewBindings.findChildViewById(rootView, id);
      if (tvIBAN == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      counter = stateA + 69;
      stateB = counter % 128;
      parity = counter % 2;

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentCongratsBinding((ConstraintLayout) rootView, binding_componentContinue,
          tvEnjoy, tvHeading, tvIBAN, tvSuccess, tvTransfer);
    }
    // Reached only through break missingId; getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encodedMessage = {};
    int messageLength = 30 - TextUtils.lastIndexOf("", '0', 0);
    byte messageKey = (byte) (121 - Color.alpha(0));
    // One-element array used as an out-parameter: decryptString writes its String into message[0].
    Object[] message = new Object[1];
    decryptString(encodedMessage, messageLength, messageKey, message);
    // The decoded prefix is interned and joined with the resource name, so the message ends with
    // the name of the missing view id.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  /**
   * Source table for decryptString; each char is passed through a reflective method before use,
   * and the static array itself is never replaced.
   */
  private static char[] encodedChars;
  /**
   * Passed through the same reflective method as the table chars to give the table's row width.
   */
  private static char tailChar;
  /**
   * Read by decryptBytesToString as a list of deltas, and its first element feeds one lookup name.
   */
  private static final byte[] encodedBytes = new byte[]{};
  private static int counterA;
  private static int counterB;
  private static int stateA;
  /**
   * Always 255; masking a small constant with it keeps the constant, e.g. byteMask & 2 is 2, so
   * nameSeed is 2 - 2 = 0.
   */
  private static final int byteMask;
  private static int stateB;

  static {
    byteMask = 255;
    counterA = 0;
    counterB = 1;
    stateA = 0;
    stateB = 1;
    encodedChars = new char[]{};
    tailChar = '\u0cf3';
  }

  /**
   * Decodes in stages: rebuild the char table, fetch the row width, decode an odd trailing char
   * alone, decode the remaining chars two at a time against the table, XOR every char with 0x359a,
   * then store the String in output[0]. Any failing reflective lookup or invoke leaves the
   * labelled block and is rethrown through sneakyThrow.
   */
  private static void decryptString(char[] encoded, int length, byte key, Object[] output) {
    try {
      // Shared working state: the index and current pair are set here, while the row and column
      // fields are read after reflective calls without being set in this method.
      ParsedFields fields = new ParsedFields();
      char[] table = encodedChars;
      Throwable failure;
      lookupFailed: {
        // Decode the lookup table character by character through a reflective helper.
        if (table != null) {
          int counter = counterA + 13;
          counterB = counter % 128;
          int tableLength;
          char[] decoded;
          if (counter % 2 == 0) {
            tableLength = table.length;
            decoded = new char[tableLength];
          } else {
            tableLength = table.length;
            decoded = new char[tableLength];
          }
          int position = 0;
          while (position < tableLength) {
            int step = counterA + 91;
            counterB = step % 128;
            if (step % 2 == 0) {
              char source = table[position];
              char decodedChar;
              try {
                Object[] arguments = {(int) source};
                // Methods are cached by integer key; MethodLookup.create runs only on a cache
                // miss, with arguments computed from platform calls.
                Object method = MethodLookup.cached(1367257159);
                if (method == null) {
                  int lookupStart = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 320;
                  int lookupLength = 6 - TextUtils.indexOf("", "");
                  char lookupKey = (char) (3213 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                  byte nameBase = (byte) (byteMask & 2);
                  byte nameSeed = (byte) (nameBase - 2);
                  method = MethodLookup.create(lookupStart, lookupLength, lookupKey, -283978279, false,
                      decryptBytesToString(nameBase, nameSeed, (byte) nameSeed), new Class[]{int.class});
                }
                // invoke with a null receiver means the looked-up method is static; its boxed
                // Character result is unboxed into the decoded table.
                decodedChar = (Character) ((Method) method).invoke(null, arguments);
              } catch (Throwable e) {
                // Any Throwable, including an InvocationTargetException wrapping the callee's own
                // exception, is kept and handled after the labelled block.
                failure = e;
                break lookupFailed;
              }
              decoded[position] = decodedChar;
              continue;
            }
            char source = table[position];
            char decodedChar;
            try {
              Object[] arguments = {(int) source};
              Object method = MethodLookup.cached(1367257159);
              if (method == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int lookupStart = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 320;
                int lookupLength = TextUtils.lastIndexOf("", '0') + 7;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char lookupKey = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 3213);
                byte nameBase = (byte) (byteMask & 2);
                byte nameSeed = (byte) (nameBase - 2);
                method = MethodLookup.create(lookupStart, lookupLength, lookupKey, -283978279, false,
                    decryptBytesToString(nameBase, nameSeed, (byte) nameSeed), new Class[]{int.class});
              }
              decodedChar = (Character) ((Method) method).invoke(null, arguments);
            } catch (Throwable e) {
              failure = e;
              break lookupFailed;
            }
            decoded[position] = decodedChar;
            position++;
          }
          // Only the local reference is replaced, so encodedChars keeps its stored form for the
          // next call.
          table = decoded;
        }

        // Row width of the lookup table.
        char tail = tailChar;
        char width;
        try {
          Object[] arguments = {(int) tail};
          Object method = MethodLookup.cached(1367257159);
          if (method == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            int lookupStart = 321 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            int lookupLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
            char lookupKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 3213);
            byte nameBase = (byte) (byteMask & 2);
            byte nameSeed = (byte) (nameBase - 2);
            method = MethodLookup.create(lookupStart, lookupLength, lookupKey, -283978279, false,
                decryptBytesToString(nameBase, nameSeed, (byte) nameSeed), new Class[]{int.class});
          }
          // width is used as the number of columns, so a row and column map to index row * width +
          // column.
          width = (Character) ((Method) method).invoke(null, arguments);
        } catch (Throwable e) {
          failure = e;
          break lookupFailed;
        }

        char[] result = new char[length];
        int pairLength;
        // An odd length leaves a final char with no partner. On the subtracting path, length 5
        // gives pairLength 4 and result[4] = encoded[4] - key.
        if (length % 2 != 0) {
          int counter = counterA;
          int step = counter + 35;
          counterB = step % 128;
          if (step % 2 == 0) {
            pairLength = length + 38;
            result[pairLength] = (char) (encoded[pairLength] >>> key);
          } else {
            pairLength = length - 1;
            result[pairLength] = (char) (encoded[pairLength] - key);
          }
          counter += 29;
          counterB = counter % 128;
        } else {
          // An even length means every char belongs to a pair.
          pairLength = length;
        }

        // Decode the characters pairwise against the table.
        if (pairLength > 1) {
          // The index lives in fields so the reflective methods see which pair is being decoded.
          fields.index = 0;
          while (fields.index < pairLength) {
            fields.first = encoded[fields.index];
            fields.second = encoded[fields.index + 1];
            // Equal chars in a pair skip the table: each is decoded by subtracting key.
            if (fields.first == fields.second) {
              int step = counterA + 17;
              counterB = step % 128;
              result[fields.index] = (char) (fields.first - key);
              result[fields.index + 1] = (char) (fields.second - key);
            } else {
              int lookupResult;
              try {
                Object[] arguments = {fields, fields, (int) width, fields, fields, (int) width, fields,
                    fields, (int) width, fields, fields, (int) width, fields};
                // A different cached method, whose Integer result is compared with secondColumn
                // below to choose one of three table rules.
                Object method = MethodLookup.cached(-171403031);
                if (method == null) {
                  int lookupStart = 112 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                  long uptimeMillis = SystemClock.uptimeMillis();
                  int lookupLength = 7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                  char lookupKey = (char) KeyEvent.getDeadChar(0, 0);
                  byte nameBase = (byte) (encodedBytes[0] - 1);
                  byte nameSeed = (byte) nameBase;
                  method = MethodLookup.create(lookupStart, lookupLength, lookupKey, 1269103991, false,
                      decryptBytesToString(nameBase, nameSeed, (byte) nameSeed),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                lookupResult = (Integer) ((Method) method).invoke(null, arguments);
              } catch (Throwable e) {
                failure = e;
                break lookupFailed;
              }
              // Matching result: the first char comes from a table index computed reflectively and
              // the second from its own row and column.
              if (lookupResult == fields.secondColumn) {
                int tableIndex;
                try {
                  Object[] arguments = {fields, fields, (int) width, (int) width, fields, fields,
                      (int) width, (int) width, fields, (int) width, fields};
                  Object method = MethodLookup.cached(-269196218);
                  if (method == null) {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int lookupStart = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 302;
                    float otherFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int lookupLength = 6 - (otherFraction > 0.0F ? 1 : otherFraction == 0.0F ? 0 : -1);
                    char lookupKey = (char) (17106 - (ViewConfiguration.getEdgeSlop() >> 16));
                    byte nameBase = (byte) (byteMask & 3);
                    byte nameSeed = (byte) (nameBase - 3);
                    method = MethodLookup.create(lookupStart, lookupLength, lookupKey, 1368916440, false,
                        decryptBytesToString(nameBase, nameSeed, (byte) nameSeed),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  tableIndex = (Integer) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                  // Unlike the other calls, a failure here throws the unwrapped cause directly
                  // instead of leaving through lookupFailed; the outer catch still passes it on.
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
                int secondIndex = fields.secondRow * width + fields.secondColumn;
                result[fields.index] = table[tableIndex];
                result[fields.index + 1] = table[secondIndex];
              } else if (fields.firstRow == fields.secondRow) {
                // Same row: both columns move one to the left with wraparound. With width 8,
                // column 0 becomes (0 + 7) % 8 = 7 and column 3 becomes 2.
                fields.firstColumn = (fields.firstColumn + width - 1) % width;
                fields.secondColumn = (fields.secondColumn + width - 1) % width;
                int firstIndex = fields.firstRow * width + fields.firstColumn;
                int secondIndex = fields.secondRow * width + fields.secondColumn;
                result[fields.index] = table[firstIndex];
                result[fields.index + 1] = table[secondIndex];
              } else {
                // Different rows and columns: each char keeps its row but takes the other char's
                // column.
                int firstIndex = fields.firstRow * width + fields.secondColumn;
                int secondIndex = fields.secondRow * width + fields.firstColumn;
                result[fields.index] = table[firstIndex];
                result[fields.index + 1] = table[secondIndex];
                int step = counterB + 31;
                counterA = step % 128;
              }
            }
            // Steps over the pair just written.
            fields.index += 2;
          }
        }
        // The XOR covers every position, including the odd trailing char decoded before the pair
        // loop.
        for (int position = 0; position < length; position++) {
          result[position] ^= 0x359a;
        }
        output[0] = new String(result);
        return;
      }
      // Reached only through break lookupFailed; the cause of a reflective wrapper is thrown in
      // place of the wrapper when present.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // sneakyThrow throws by itself and never returns; writing throw lets this statement end the
      // method.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a byte array of length 1 - lengthSeed * 4. The first byte is base + 117, and each later
   * byte is the previous one minus encodedBytes[offset], starting at offset offsetSeed * 2 + 4.
   * With lengthSeed 0 the length is 1, so the loop returns after the first byte without reading
   * the array.
   */
  private static String decryptBytesToString(short base, int lengthSeed, short offsetSeed) {
    byte[] contents = encodedBytes;
    int offset = offsetSeed * 2 + 4;
    int len = 1 - lengthSeed * 4;
    int value = base + 117;
    byte[] result = new byte[len];
    int position;
    // When the array is null, offset and the starting value are recomputed from len before the
    // loop.
    if (contents == null) {
      int previous = offset;
      offset++;
      value = previous + -len;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      result[position] = (byte) value;
      if (next == len) {
        // The two-argument String constructor uses 0 as each char's high byte, so every char
        // equals its byte masked to 0..255.
        return new String(result, 0);
      }
      byte delta = contents[offset];
      offset++;
      value += -delta;
      position = next;
    }
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At the call site T is inferred as RuntimeException, so the unchecked cast passes and the
    // original throwable is rethrown unchanged.
    throw (T) thrown;
  }
}
