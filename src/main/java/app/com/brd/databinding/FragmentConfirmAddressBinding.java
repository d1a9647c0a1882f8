/*
 * Inflates or binds the confirm-address fragment layout into typed, final view fields, and throws
 * a NullPointerException naming the first required view that is missing. The inflate overloads
 * feed bind, which looks up six child views by id, binds the included continue-button view through
 * its own binding, and calls the private constructor. When a lookup fails, bind builds a message
 * prefix through decodeMessage. decodeMessage resolves helper methods through MethodLookup,
 * invokes them by reflection, and uses decodeString for one resolve argument. Most methods also
 * advance shared static counters modulo 128, and the parity of a counter picks which branch runs.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentConfirmAddressBinding implements ViewBinding {
  /**
   * Read by decodeMessage only when the reflective count is -1 and encodedBytes is null. The
   * static initializer does not assign it, so it starts as null.
   */
  private static short[] encodedShorts;

  /**
   * decodeString reads this table only after its first output byte. Every call in this class
   * passes lengthParam 0, so the empty table is never indexed.
   */
  private static final byte[] decodeTable = {};

  private static final int decodeBase;

  /**
   * stateA and stateB are updated only inside decodeMessage. Each update takes a small positive
   * sum modulo 128, so both stay in 0..127.
   */
  private static int stateA;

  private static int stateB;

  /**
   * flowCounterA and flowCounterB are shared by getRoot, getRootLayout, both inflate overloads and
   * bind. Each call rewrites them modulo 128.
   */
  private static int flowCounterA;

  private static int flowCounterB;

  /**
   * Before offsetKey is used as an array offset, decodeMessage XORs it with a long constant and
   * narrows the result to int.
   */
  private static int offsetKey;

  /**
   * Passed unchanged as the second argument of the count helper, and XORed with the long constant
   * in the fallback formulas.
   */
  private static int lengthKey;

  /**
   * Passed unchanged to the helper that produces the first character.
   */
  private static int charKey;

  /**
   * The static initializer sets this to an empty, non-null array, so the null checks on it in
   * decodeMessage pass and its loops run zero times.
   */
  private static byte[] encodedBytes;

  /**
   * The inflated layout's top view, returned by getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView address;

  public final View borders;

  public final ConstraintLayout clEnvelope;

  /**
   * Built in bind by passing the included view to ComponentContinueButtonBinding.bind, so its own
   * children are looked up there.
   */
  public final ComponentContinueButtonBinding componentContinue;

  public final MaterialButton edit;

  public final ImageView imgPrimary;

  /**
   * Private, so bind is the only path that creates an instance in the shown code. Each argument
   * has been null-checked by bind first.
   */
  private FragmentConfirmAddressBinding(ConstraintLayout rootView,
      TextView address, View borders, ConstraintLayout clEnvelope,
      ComponentContinueButtonBinding componentContinue, MaterialButton edit,
      ImageView imgPrimary) {
    this.rootView = rootView;
    this.address = address;
    this.borders = borders;
    this.clEnvelope = clEnvelope;
    this.componentContinue = componentContinue;
    this.edit = edit;
    this.imgPrimary = imgPrimary;
  }

  @Override
  public final View getRoot() {
    int step = flowCounterA + 25;
    flowCounterB = step % 128;
    if (step % 2 == 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout root = getRootLayout();
    int next = flowCounterB + 107;
    flowCounterA = next % 128;
    return root;
  }

  /**
   * Returns the same view as getRoot, with the concrete ConstraintLayout type, so callers need no
   * cast.
   */
  public final ConstraintLayout getRootLayout() {
    int step = flowCounterB + 37;
    int counter = flowCounterA = step % 128;
    ConstraintLayout root = this.rootView;
    int next = counter + 59;
    flowCounterB = next % 128;
    // The parity of the updated flowCounterB decides whether the extra statement runs before the
    // return.
    if (next % 2 == 0) {
      int fail = 71 / 0;
    }
    return root;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root has no parent and no layout
   * params derived from one.
   */
  public static FragmentConfirmAddressBinding inflate(LayoutInflater inflater) {
    int step = flowCounterA + 1;
    flowCounterB = step % 128;
    FragmentConfirmAddressBinding binding = inflate(inflater, null, false);
    int next = flowCounterA + 49;
    flowCounterB = next % 128;
    return binding;
  }

  public static FragmentConfirmAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = flowCounterA + 75;
    flowCounterB = step % 128;
    // false is passed so the inflater uses parent only to build layout params and does not attach.
    // Attaching is done below with addView when attachToParent is true, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.fragment_confirm_address, parent, false);
    if (attachToParent) {
      int check = flowCounterB + 5;
      flowCounterA = check % 128;
      if (check % 2 != 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
    }
    FragmentConfirmAddressBinding binding = bind(root);
    int next = flowCounterA + 15;
    flowCounterB = next % 128;
    return binding;
  }

  /**
   * Lookup failures are handled by the labeled block. Breaking out skips the constructor and falls
   * through to the exception code after the block.
   */
  public static FragmentConfirmAddressBinding bind(View rootView) {
    int step = flowCounterA + 29;
    flowCounterB = step % 128;
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the first
      // view that was not found. That id is used to name the view in the message.
      id = R.id.address;
      if (step % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.borders;
      View borders = ViewBindings.findChildViewById(rootView, id);
      if (borders == null) {
        break missingId;
      }

      id = R.id.clEnvelope;
      ConstraintLayout clEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (clEnvelope == null) {
        break missingId;
      }

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // The included view is bound only after its null check, so the nested bind never receives
      // null.
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.edit;
      MaterialButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      int check = flowCounterA + 37;
      flowCounterB = check % 128;
      id = R.id.img_primary;
      ImageView imgPrimary = ViewBindings.findChildViewById(rootView, id);
      if (check % 2 == 0) {
        int fail = 29 / 0;
      }
      if (imgPrimary == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException.
      FragmentConfirmAddressBinding binding = new FragmentConfirmAddressBinding(
          (ConstraintLayout) rootView, address, borders, clEnvelope, binding_componentContinue,
          edit, imgPrimary);
      int next = flowCounterA + 43;
      flowCounterB = next % 128;
      return binding;
    }
    // getResourceName returns the full "package:type/entry" form of the id, which becomes the tail
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Build the message for the first required view that was not found
    int lengthSeed = Color.argb(0, 0, 0, 0) - 110;
    int offsetSeed = -999617131 - (android.os.Process.myTid() >> 22);
    short shift = (short) Color.blue(0);
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    byte mask = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1);
    int charSeed = -960477953 + KeyEvent.normalizeMetaState(0);
    Object[] decoded = new Object[1];
    decodeMessage(lengthSeed, offsetSeed, shift, mask, charSeed, decoded);
    // The decoded prefix is interned and joined to the resource name. The whole string becomes the
    // exception message.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Builds a string from the decode table, starting at the given offsets
  private static String decodeString(byte base, short lengthParam, short seedParam) {
    // Builds bytes as a running sum. The first byte is the start value, and each later byte adds
    // the next decodeTable entry. The loop stops when count reaches last, which is -2 times
    // lengthParam.
    int value = 110 - seedParam * 2;
    int tableIndex = 4 - base * 4;
    byte[] table = decodeTable;
    int doubled = lengthParam * 2;
    // The array holds 1 - 2*lengthParam bytes. With lengthParam 0 it holds one byte, and the loop
    // returns right after writing it.
    byte[] result = new byte[1 - doubled];
    int last = 0 - doubled;
    int count;
    if (table == null) {
      count = 0;
      value += last;
      tableIndex++;
    } else {
      count = 0;
    }
    while (true) {
      result[count] = (byte) value;
      if (count == last) {
        // With hibyte 0, the String(byte[], int) constructor makes each char the zero-extended
        // byte value.
        return new String(result, 0);
      }
      count++;
      value += table[tableIndex];
      tableIndex++;
    }
  }

  // Decodes an encoded message into refs[0], using reflectively resolved helpers
  private static void decodeMessage(int code, int key, short length, byte offset, int result,
      Object[] refs) {
    try {
      // holder carries position, count and the current and previous characters between the
      // reflective helper and the loop below. sb accumulates the output.
      PositionHolder holder = new PositionHolder();
      StringBuilder sb = new StringBuilder();
      int lengthKey = FragmentConfirmAddressBinding.lengthKey;
      Throwable failure;
      lookupFailed: {
        int charCount;
        try {
          Object[] args = new Object[2];
          args[1] = lengthKey;
          args[0] = code;
          // Each helper comes from MethodLookup.getCached by a fixed id. MethodLookup.resolve is
          // called only when the cache returns null.
          Object method = MethodLookup.getCached(-1536757839);
          if (method == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            int first = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 183;
            int second = ExpandableListView.getPackedPositionGroup(0L) + 6;
            char marker = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, marker, 436898351, false,
                decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                new Class[]{int.class, int.class});
          }
          // The null receiver makes this a static call. The boxed Integer result is unboxed into
          // charCount.
          charCount = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable error) {
          failure = error;
          break lookupFailed;
        }
        int useTable;
        // A count of -1 switches to computing the count locally from encodedBytes or
        // encodedShorts, with useTable set to 1.
        if (charCount == -1) {
          useTable = 1;
        } else {
          useTable = 0;
        }
        if (useTable != 0) {
          // Each stored byte goes through a separately resolved one-argument helper, and the
          // converted copy replaces bytes.
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] converted = new byte[count];
            for (int index = 0; index < count; index++) {
              byte current = bytes[index];
              byte byteValue;
              try {
                Object[] args = {(int) current};
                Object method = MethodLookup.getCached(1027704143);
                if (method == null) {
                  method = MethodLookup.resolve((ViewConfiguration.getTouchSlop() >> 8) + 344,
                      (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6,
                      (char) (ViewConfiguration.getScrollBarSize() >> 8), -2094145327, false, "",
                      new Class[]{int.class});
                }
                byteValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable error) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException.
                // Rethrowing the cause surfaces the target's own exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
              converted[index] = byteValue;
            }
            bytes = converted;
          }
          if (bytes != null) {
            // The parity of stateA + 17 picks one of two formulas for the count. Both take the
            // table index from the same reflective helper used for charCount.
            int counter = stateA + 17;
            stateB = counter % 128;
            int value;
            if (counter % 2 == 0) {
              byte[] table = encodedBytes;
              int offsetKey = FragmentConfirmAddressBinding.offsetKey;
              int index;
              try {
                Object[] args = new Object[2];
                args[1] = offsetKey;
                args[0] = key;
                Object method = MethodLookup.getCached(-1536757839);
                if (method == null) {
                  int first = TextUtils.lastIndexOf("", '0', 0, 0) + 185;
                  int second = 6 - (ViewConfiguration.getTapTimeout() >> 16);
                  char marker = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(first, second, marker, 436898351, false,
                      decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                      new Class[]{int.class, int.class});
                }
                index = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable error) {
                failure = error;
                break lookupFailed;
              }
              value = (byte) (int) (table[index] & 0x2b0eaabdaf2d6d33L)
                  >> (int) (FragmentConfirmAddressBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L);
            } else {
              byte[] table = encodedBytes;
              int offsetKey = FragmentConfirmAddressBinding.offsetKey;
              int index;
              try {
                Object[] args = new Object[2];
                args[1] = offsetKey;
                args[0] = key;
                Object method = MethodLookup.getCached(-1536757839);
                if (method == null) {
                  int first = 184 - View.getDefaultSize(0, 0);
                  int second = 6 - KeyEvent.getDeadChar(0, 0);
                  char marker = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(first, second, marker, 436898351, false,
                      decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                      new Class[]{int.class, int.class});
                }
                index = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable error) {
                failure = error;
                break lookupFailed;
              }
              value = (byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L)
                  + (int) (FragmentConfirmAddressBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L);
            }
            // Narrowing to byte keeps charCount within -128..127.
            charCount = (byte) value;
          } else {
            // Used when encodedBytes is null. The count is read from encodedShorts at key plus the
            // unmasked offsetKey.
            charCount = (short) ((short) (int) (encodedShorts[key
                + (int) (FragmentConfirmAddressBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L)]
                ^ 0x2b0eaabdaf2d6d33L)
                + (int) (FragmentConfirmAddressBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A count of zero or less skips all character work, so refs[0] receives an empty string.
        if (charCount > 0) {
          int start = key + charCount - 2
              + (int) (FragmentConfirmAddressBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L);
          int step;
          if (useTable != 0) {
            step = 1;
          } else {
            int counter = stateB + 73;
            stateA = counter % 128;
            step = 0;
          }
          // step is 1 on the table path and 0 otherwise. It shifts the first index the loop reads.
          holder.position = start + step;
          int charKey = FragmentConfirmAddressBinding.charKey;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = sb;
            args[2] = charKey;
            args[1] = result;
            args[0] = holder;
            // This helper receives holder, result, charKey and sb, and returns the builder. The
            // first character is appended from holder.current, which the helper is expected to
            // set.
            Object method = MethodLookup.getCached(1851659315);
            if (method == null) {
              int first = 142 - View.combineMeasuredStates(0, 0);
              int second = 5 - TextUtils.lastIndexOf("", '0', 0);
              char marker = (char) (28755 - (ViewConfiguration.getLongPressTimeout() >> 16));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.resolve(first, second, marker, -802000467, false,
                  decodeString(zero, zeroCopy, (byte) zeroCopy),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable error) {
            failure = error;
            break lookupFailed;
          }
          ((StringBuilder) appended).append(holder.current);
          holder.previous = holder.current;
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] converted = new byte[count];
            for (int index = 0; index < count; index++) {
              int counter = stateA + 113;
              stateB = counter % 128;
              converted[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
            }
            bytes = converted;
          }
          // fromBytes selects which array the loop reads. It is set whenever encodedBytes is
          // non-null, even when that array is empty.
          int fromBytes;
          if (bytes != null) {
            int counter = stateA + 103;
            stateB = counter % 128;
            fromBytes = 1;
          } else {
            fromBytes = 0;
          }
          // The count starts at 1 because one character is already appended. Each pass reads at
          // position and then decrements it, walking the array backward. The new character is
          // previous + ((value + length) ^ offset). For example, previous 97 with value + length 3
          // and offset 0 gives 100.
          holder.count = 1;
          while (holder.count < charCount) {
            int counter = stateB + 95;
            stateA = counter % 128;
            if (counter % 2 != 0) {
              throw null;
            }
            if (fromBytes != 0) {
              byte value = (byte) (int) (encodedBytes[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((byte) (value + length) ^ offset));
            } else {
              short value = (short) (int) (encodedShorts[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((short) (value + length) ^ offset));
            }
            sb.append(holder.current);
            holder.previous = holder.current;
            holder.count++;
          }
        }
        // The result goes back through the one-element array, which serves as an out parameter.
        refs[0] = sb.toString();
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow lets checked throwables escape without a throws clause. The throw keyword here
      // satisfies the compiler's flow analysis.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because T is erased, the cast checks nothing at runtime, so any Throwable, including checked
    // ones, propagates unchanged.
    throw (T) thrown;
  }

  static {
    // Runs once when the class loads, before any inflate or bind call reads these counters and
    // keys.
    decodeBase = 114;
    stateA = 0;
    stateB = 1;
    flowCounterA = 0;
    flowCounterB = 1;
    offsetKey = -1799774376;
    lengthKey = -1355977378;
    charKey = -1777150339;
    encodedBytes = new byte[]{};
  }
}
