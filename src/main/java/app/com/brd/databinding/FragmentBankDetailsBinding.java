/*
 * Binds the views of the bank-details layout: inflate creates the view hierarchy, bind looks up
 * two text inputs, their wrapping layouts and an included continue-button layout by ID, and the
 * private constructor stores them in final fields for callers to read. When an ID is missing, bind
 * builds an error message with decode, which turns a static character table into a string through
 * reflectively obtained per-character methods, and appends the missing resource name before
 * throwing NullPointerException. Static counters are rewritten modulo 128 on most calls, their
 * parity picks between branches, and every instance shares them.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

/**
 * Holds direct references to the views of one inflated layout; instances come only from bind, so
 * every field is non-null once constructed.
 */
public final class FragmentBankDetailsBinding implements ViewBinding {
  /**
   * Byte table read by nameFromTable from index position + 5 onward, and only when the requested
   * name is longer than one byte.
   */
  private static final byte[] nameBytes = {};
  /**
   * Masked with 7 in decode to derive a nameFromTable argument: 249 & 7 gives 1, so low is 1 and
   * high is -1.
   */
  private static final int nameSeed;
  // Counters driving the branch guards of the decoder.
  private static int decodeGuardCounter;
  private static int decodeGuardParity;
  // Counters driving the branch guards of the binding methods.
  private static int guardCounter;
  private static int guardParity;
  /**
   * Source characters for decode; each one is mapped through a reflective method before the slice
   * params[0] .. params[0] + params[1] is taken from the result.
   */
  private static char[] encodedChars;

  /**
   * Top-level view of the layout, cast from the view passed to bind and returned by getRoot and
   * getRootLayout.
   */
  private final ConstraintLayout rootView;

  public final TextInputEditText accountNumber;

  public final TextInputLayout accountNumberIl;

  public final TextInputEditText bankName;

  public final TextInputLayout bankNameIl;

  /**
   * Binding of the included continue-button layout, created by that class's own bind from the view
   * found under component_continue.
   */
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  static {
    // Counters start at 0 and parities at 1, so the first parity checks in getRoot and bind see
    // odd values and take the normal path.
    nameSeed = 249;
    decodeGuardCounter = 0;
    decodeGuardParity = 1;
    guardCounter = 0;
    guardParity = 1;
    encodedChars = new char[]{};
  }

  /**
   * Called only from bind after each lookup has returned non-null, so no field is ever left null.
   */
  private FragmentBankDetailsBinding(ConstraintLayout rootView,
      TextInputEditText accountNumber, TextInputLayout accountNumberIl,
      TextInputEditText bankName, TextInputLayout bankNameIl,
      ComponentContinueButtonNoMarginsBinding componentContinue) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountNumberIl = accountNumberIl;
    this.bankName = bankName;
    this.bankNameIl = bankNameIl;
    this.componentContinue = componentContinue;
  }

  @Override
  public final View getRoot() {
    int next = guardCounter + 1;
    guardParity = next % 128;
    if (next % 2 == 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  /**
   * Returns the stored root; guardCounter is written twice and the second write, (guardParity +
   * 111) % 128, is the one that remains.
   */
  public final ConstraintLayout getRootLayout() {
    int current = guardParity;
    int guard = current + 45;
    guardCounter = guard % 128;
    ConstraintLayout rootView = this.rootView;
    int after = current + 111;
    guardCounter = after % 128;
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * the caller must add it to a hierarchy.
   */
  public static FragmentBankDetailsBinding inflate(LayoutInflater inflater) {
    int guard = guardParity + 75;
    guardCounter = guard % 128;
    FragmentBankDetailsBinding binding = inflate(inflater, null, false);
    int after = guardCounter + 119;
    guardParity = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  public static FragmentBankDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done with addView below only when requested, so
    // a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bank_details, parent, false);
    if (attachToParent) {
      int guard = guardCounter + 43;
      guardParity = guard % 128;
      parent.addView(root);
    }
    // bind resolves every child view, so a layout missing any expected ID fails here rather than
    // later when a field is used.
    FragmentBankDetailsBinding binding = bind(root);
    int after = guardParity + 17;
    guardCounter = after % 128;
    return binding;
  }

  /**
   * Looks up the five IDs in a fixed order; the first lookup that returns null leaves the labelled
   * block with id still holding that ID, which the error path then reports.
   */
  public static FragmentBankDetailsBinding bind(View rootView) {
    int guard = guardCounter + 39;
    guardParity = guard % 128;
    int parity = guard % 2;
    int id;
    // Every break out of this block lands on the error path below, so reaching the constructor
    // call means all five lookups succeeded.
    missingId: {
      id = R.id.account_number;
      if (parity == 0) {
        TextInputEditText accountNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      TextInputEditText accountNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }
      guard = guardParity + 43;
      guardCounter = guard % 128;
      parity = guard % 2;

      id = R.id.account_number_il;
      TextInputLayout accountNumberIl = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountNumberIl == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextInputEditText bankName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_name_il;
      TextInputLayout bankNameIl = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (bankNameIl == null) {
        break missingId;
      }
      guard = guardParity + 89;
      guardCounter = guard % 128;
      parity = guard % 2;

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // The included layout's root is wrapped by its own binding, giving nested access to its
      // views through componentContinue.
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      // The root passed in must be a ConstraintLayout; any other view type fails this cast with
      // ClassCastException.
      return new FragmentBankDetailsBinding((ConstraintLayout) rootView, accountNumber,
          accountNumberIl, bankName, bankNameIl, binding_componentContinue);
    }
    // Resources.getResourceName gives the full package:type/entry name of the ID that failed,
    // which becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    int[] params = {};
    byte[] flags = {};
    Object[] result = new Object[1];
    // decode writes its string into result[0]; it is interned and the resource name is appended to
    // form the message.
    decode(params, flags, false, result);
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Rebuilds a string from the encoded character table and stores it in out[0].
  private static void decode(int[] params, byte[] flags, boolean reverse, Object[] out) {
    try {
      // Mutable position shared with the reflective call at the end of each flags step; the flags
      // loop never increments it directly, so it depends on that call to move forward.
      IntHolder2 position = new IntHolder2();
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = FragmentBankDetailsBinding.encodedChars;
      Throwable failure;
      decoding: {
        if (source != null) {
          int sourceLength = source.length;
          char[] converted = new char[sourceLength];
          int index = 0;
          while (index < sourceLength) {
            int guard = decodeGuardParity + 71;
            decodeGuardCounter = guard % 128;
            if (guard % 2 != 0) {
              char raw = source[index];
              char value;
              try {
                Object[] args = {(int) raw};
                Object method = MethodLookup.find(848394456);
                if (method == null) {
                  int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 78;
                  int second = 5 - MotionEvent.axisFromString("");
                  char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 10756);
                  byte low = (byte) 0;
                  byte high = (byte) (low - 1);
                  method = MethodLookup.create(first, second, key, -1929568954, false,
                      nameFromTable(low, high, (byte) (high + 1)), new Class[]{int.class});
                }
                value = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              converted[index] = value;
              continue;
            }
            char raw = source[index];
            char value;
            try {
              Object[] args = {(int) raw};
              Object method = MethodLookup.find(848394456);
              if (method == null) {
                int first = Color.argb(0, 0, 0, 0) + 78;
                int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
                char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 10756);
                byte low = (byte) 0;
                byte high = (byte) (low - 1);
                method = MethodLookup.create(first, second, key, -1929568954, false,
                    nameFromTable(low, high, (byte) (high + 1)), new Class[]{int.class});
              }
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decoding;
            }
            converted[index] = value;
            index++;
          }
          source = converted;
        }
        char[] chars = new char[length];
        // Requires params[0] + params[1] to be within the converted table; otherwise arraycopy
        // throws IndexOutOfBoundsException.
        System.arraycopy(source, offset, chars, 0, length);
        if (flags != null) {
          char[] mixed = new char[length];
          position.value = 0;
          int guard = decodeGuardParity + 39;
          decodeGuardCounter = guard % 128;
          char previous = '\0';
          while (position.value < length) {
            // flags must hold at least params[1] entries; an entry of 1 selects one two-argument
            // method, and any other value selects another.
            if (flags[position.value] == 1) {
              int flagGuard = decodeGuardCounter + 59;
              decodeGuardParity = flagGuard % 128;
              if (flagGuard % 2 == 0) {
                int slot = position.value;
                char current = chars[position.value];
                char value;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = MethodLookup.find(-712647920);
                  if (method == null) {
                    int first = 484 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int second = 6 - ExpandableListView.getPackedPositionGroup(0L);
                    char key = (char) (33512 - Color.alpha(0));
                    byte low = (byte) 2;
                    byte high = (byte) (low - 3);
                    method = MethodLookup.create(first, second, key, 1810480782, false,
                        nameFromTable(low, high, (byte) (high + 1)), new Class[]{int.class, int.class});
                  }
                  value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decoding;
                }
                mixed[slot] = value;
                ((Object) null).hashCode();
                throw null;
              }
              int slot = position.value;
              char current = chars[position.value];
              char value;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.find(-712647920);
                if (method == null) {
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  int first = 484
                      - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                  int second = 6 - TextUtils.getOffsetBefore("", 0);
                  char key = (char) (KeyEvent.keyCodeFromString("") + 33512);
                  byte low = (byte) 2;
                  byte high = (byte) (low - 3);
                  method = MethodLookup.create(first, second, key, 1810480782, false,
                      nameFromTable(low, high, (byte) (high + 1)), new Class[]{int.class, int.class});
                }
                value = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              mixed[slot] = value;
            } else {
              int slot = position.value;
              char current = chars[position.value];
              char value;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.find(2099920266);
                if (method == null) {
                  method = MethodLookup.create(TextUtils.lastIndexOf("", '0', 0, 0) + 73,
                      6 - Drawable.resolveOpacity(0, 0),
                      (char) (android.os.Process.getGidForName("") + 18002), -1018800108, false,
                      "", new Class[]{int.class, int.class});
                }
                value = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              mixed[slot] = value;
            }
            // Each output character is fed into the next step as previous, so the result chains
            // along the string, starting from the NUL character at position 0.
            previous = mixed[position.value];
            try {
              Object[] args = {position, position};
              Object method = MethodLookup.find(541561906);
              if (method == null) {
                int first = (ViewConfiguration.getEdgeSlop() >> 16) + 460;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int second = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6;
                char key = (char) (54379 - Color.argb(0, 0, 0, 0));
                byte low = (byte) (nameSeed & 7);
                byte high = (byte) -low;
                method = MethodLookup.create(first, second, key, -1641287252, false,
                    nameFromTable(low, high, (byte) (high + 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decoding;
            }
          }
          chars = mixed;
        }
        // Rotates left by rotation: with length 5 and rotation 2, split is 3, the first two
        // characters move to slots 3 and 4, and "abcde" becomes "cdeab".
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
          int guard = decodeGuardParity + 115;
          decodeGuardCounter = guard % 128;
          char[] reversed;
          if (guard % 2 != 0) {
            reversed = new char[length];
            position.value = 1;
          } else {
            reversed = new char[length];
            position.value = 0;
          }
          while (position.value < length) {
            int step = decodeGuardParity + 67;
            decodeGuardCounter = step % 128;
            // Fills from the far end, so with length 3 "abc" becomes "cba".
            reversed[position.value] = chars[length - position.value - 1];
            position.value++;
          }
          int after = decodeGuardCounter + 33;
          decodeGuardParity = after % 128;
          chars = reversed;
        }
        // Runs only when params[2] is positive; each step either subtracts params[2] from a
        // character or divides it by params[3], chosen by the parity of the guard counter.
        if (shift > 0) {
          int start = 0;
          shifting: while (true) {
            position.value = start;
            while (position.value < length) {
              int step = decodeGuardParity + 119;
              decodeGuardCounter = step % 128;
              if (step % 2 == 0) {
                chars[position.value] = (char) (chars[position.value] - params[2]);
                start = position.value + 1;
                continue shifting;
              }
              chars[position.value] = (char) (chars[position.value] / params[3]);
              int previousPosition = position.value;
              position.value = 0;
            }
            break;
          }
        }
        // Callers read out[0] and cast it to String.
        out[0] = new String(chars);
        return;
      }
      // Reached only through a break after a reflective call threw; Method.invoke wraps exceptions
      // from the invoked method in InvocationTargetException, so the underlying cause is rethrown
      // when present.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // Rethrows checked throwables without wrapping, so decode needs no throws clause.
      throw sneakyThrow(undeclared);
    }
  }

  // Builds a short lookup name from the name table.
  private static String nameFromTable(int seed, byte position, int halfLength) {
    int current = 106 - seed * 2;
    int index = position + 4;
    byte[] table = nameBytes;
    int size = halfLength * 2 + 1;
    byte[] bytes = new byte[size];
    int written;
    if (table == null) {
      current += -index;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      int next = written + 1;
      bytes[written] = (byte) current;
      index++;
      if (next == size) {
        // The high-byte String constructor builds each char from the byte with a zero upper half,
        // so the bytes map one-to-one to characters.
        return new String(bytes, 0);
      }
      current += -table[index];
      written = next;
    }
  }

  /**
   * Erasure turns the cast to T into no check at all, so any Throwable, checked or not, leaves
   * unchanged; it never returns, and its RuntimeException return type lets callers write throw
   * sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
