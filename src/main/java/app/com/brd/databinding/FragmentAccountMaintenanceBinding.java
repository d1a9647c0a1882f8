/*
 * Binds the fragment_account_maintenance layout to typed fields. inflate turns the layout resource
 * into a view tree and passes the root to bind. bind looks up the continue-button and
 * account-selection children by id and wraps each one in its own binding class. If a required
 * child is missing, bind builds an exception message: decodeString produces a prefix and the
 * resource name of the missing id is appended to it. decodeString maps stored characters through
 * static methods fetched with MethodLookup (buildName supplies their names), then optionally
 * unmasks, rotates, reverses and shifts them, while updating static counters shared with the other
 * methods.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentAccountMaintenanceBinding implements ViewBinding {
  // Byte table used to rebuild method names for the reflective lookups.
  private static final byte[] NAME_BYTES = {};

  private static final int NAME_SEED;

  /**
   * Updated modulo 128 inside decodeString, so it stays in 0..127; the parity of values derived
   * from it and decodeCounterB picks which branch each loop step takes.
   */
  private static int decodeCounterA;

  private static int decodeCounterB;

  /**
   * counterA and counterB are rewritten modulo 128 by getRoot, both inflate overloads and bind, so
   * all bindings of this class share them.
   */
  private static int counterA;

  private static int counterB;

  // Encoded characters from which strings are decoded.
  private static char[] encodedChars;

  /**
   * The inflated layout root that getRoot returns; bind passes the same object here and to clRoot.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clRoot;

  /**
   * Binding for the child with id continueBtn, created by ComponentContinueButtonBinding.bind on
   * the view found under the root.
   */
  public final ComponentContinueButtonBinding continueBtn;

  /**
   * Binding for the child with id select_account_component; an instance exists only when both
   * children were found.
   */
  public final LayoutAccountSelectionNewBinding selectAccountComponent;

  static {
    NAME_SEED = 249;
    decodeCounterA = 0;
    decodeCounterB = 1;
    counterA = 0;
    counterB = 1;
    encodedChars = new char[]{};
  }

  /**
   * Private so that instances come only from bind, after both child lookups succeed.
   */
  private FragmentAccountMaintenanceBinding(ConstraintLayout rootView,
      ConstraintLayout clRoot, ComponentContinueButtonBinding continueBtn,
      LayoutAccountSelectionNewBinding selectAccountComponent) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.continueBtn = continueBtn;
    this.selectAccountComponent = selectAccountComponent;
  }

  @Override
  public final ConstraintLayout getRoot() {
    int next = counterA + 89;
    counterB = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  public static FragmentAccountMaintenanceBinding inflate(LayoutInflater inflater) {
    int next = counterB + 105;
    counterA = next % 128;
    // A null parent with attachToParent false means LayoutInflater applies no parent layout params
    // to the root and leaves it detached.
    return inflate(inflater, null, false);
  }

  public static FragmentAccountMaintenanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int next = counterB + 13;
    counterA = next % 128;
    // Always inflates without attaching, so the call returns the layout root itself rather than
    // the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_account_maintenance, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentAccountMaintenanceBinding binding = bind(root);
    int after = counterB + 61;
    counterA = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  /**
   * The given view must be the layout root and a ConstraintLayout, otherwise the cast throws
   * ClassCastException.
   */
  public static FragmentAccountMaintenanceBinding bind(View rootView) {
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // id records which lookup failed, so the error message can name it; it starts at continueBtn
    // and is switched to select_account_component only if that second lookup fails.
    int id = R.id.continueBtn;
    // findChildViewById searches the descendants of rootView for the id and returns null when none
    // matches.
    View continueBtn = ViewBindings.findChildViewById(rootView, R.id.continueBtn);
    if (continueBtn != null) {
      int next = counterA + 117;
      counterB = next % 128;
      if (next % 2 == 0) {
        ComponentContinueButtonBinding.bind(continueBtn);
        ViewBindings.findChildViewById(rootView, R.id.select_account_component);
        throw null;
      }
      ComponentContinueButtonBinding binding_continueBtn = ComponentContinueButtonBinding.bind(continueBtn);

      View selectAccountComponent = ViewBindings.findChildViewById(rootView, R.id.select_account_component);
      if (selectAccountComponent != null) {
        LayoutAccountSelectionNewBinding binding_selectAccountComponent = LayoutAccountSelectionNewBinding.bind(selectAccountComponent);

        return new FragmentAccountMaintenanceBinding((ConstraintLayout) rootView, clRoot,
            binding_continueBtn, binding_selectAccountComponent);
      }
      int after = counterB + 51;
      counterA = after % 128;
      if (after % 2 != 0) {
        int junk = 2 / 3;
      }
      // Reached only when continueBtn exists but select_account_component does not, so the message
      // names the second id.
      id = R.id.select_account_component;
    }
    // getResourceName gives the fully qualified name in package:type/entry form, which becomes the
    // end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    int[] params = {};
    byte[] mask = {};
    Object[] decoded = new Object[1];
    // reverse is true, so the decoded characters are reversed before the string is built into
    // decoded[0].
    decodeString(params, mask, true, decoded);
    // The decoded prefix is interned and the missing id's name appended; the resulting
    // NullPointerException is the only way bind fails for a missing child.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes a string from encodedChars and stores it in out[0].
  private static void decodeString(int[] params, byte[] mask, boolean reverse, Object[] out) {
    try {
      IntHolder2 holder = new IntHolder2();
      // params holds offset, length, shift and rotation in slots 0 to 3; slot 4 is read only in
      // the multiplying branch of the shift step.
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = encodedChars;
      Throwable failure;
      // Any reflective failure inside this labelled block records the throwable and breaks out;
      // normal completion writes out[0] and returns before the rethrow code below.
      decode: {
        if (source != null) {
          int sourceLength = source.length;
          char[] mapped = new char[sourceLength];
          int step = decodeCounterA + 49;
          decodeCounterB = step % 128;
          int index = 0;
          // First stage: each character of encodedChars is passed as an int to a cached static
          // method and replaced by the Character it returns.
          while (index < sourceLength) {
            int loopStep = decodeCounterB + 105;
            decodeCounterA = loopStep % 128;
            if (loopStep % 2 != 0) {
              char original = source[index];
              char converted;
              try {
                Object[] args = {(int) original};
                Object method = MethodLookup.getCached(848394456);
                // On a cache miss the method is loaded through MethodLookup.load using a name from
                // buildName; the call below passes a null receiver, so the method is static.
                if (method == null) {
                  int start = KeyEvent.getDeadChar(0, 0) + 78;
                  int count = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                  char seed = (char) (10756 - View.MeasureSpec.getMode(0));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  method = MethodLookup.load(start, count, seed, -1929568954, false,
                      buildName(first, second, (byte) second), new Class[]{int.class});
                }
                converted = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                failure = caught;
                break decode;
              }
              mapped[index] = converted;
              continue;
            }
            char original = source[index];
            char converted;
            try {
              Object[] args = {(int) original};
              Object method = MethodLookup.getCached(848394456);
              if (method == null) {
                int start = 78 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int count = 6 - View.getDefaultSize(0, 0);
                char seed = (char) (10755 - android.os.Process.getGidForName(""));
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MethodLookup.load(start, count, seed, -1929568954, false,
                    buildName(first, second, (byte) second), new Class[]{int.class});
              }
              converted = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
              failure = caught;
              break decode;
            }
            mapped[index] = converted;
            index++;
          }
          // The mapped copy replaces the local reference only; encodedChars itself keeps its
          // stored characters.
          source = mapped;
        }
        char[] result = new char[length];
        // offset + length must not exceed the source length, or System.arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(source, offset, result, 0, length);
        // When a mask is given it needs at least length entries; an entry of 1 selects one
        // two-argument lookup, any other value a different one.
        if (mask != null) {
          char[] unmasked = new char[length];
          holder.value = 0;
          int step = decodeCounterB + 31;
          decodeCounterA = step % 128;
          char previous = '\0';
          // holder.value is the loop index, and nothing in this loop's body changes it except the
          // method invoked at the end of each pass, which receives holder as both arguments.
          while (holder.value < length) {
            if (mask[holder.value] == 1) {
              int branchStep = decodeCounterA + 15;
              decodeCounterB = branchStep % 128;
              if (branchStep % 2 == 0) {
                int position = holder.value;
                char current = result[holder.value];
                char converted;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  // Each converted character receives the current character first and the previous
                  // output character second, so every output depends on the one before it.
                  args[0] = (int) current;
                  Object method = MethodLookup.getCached(-712647920);
                  if (method == null) {
                    int start = Color.red(0) + 484;
                    int count = 6 - Color.alpha(0);
                    char seed = (char) (33512 - (ViewConfiguration.getScrollBarSize() >> 8));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    method = MethodLookup.load(start, count, seed, 1810480782, false,
                        buildName(first, second, (byte) (second + 2)), new Class[]{int.class, int.class});
                  }
                  converted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                  failure = caught;
                  break decode;
                }
                unmasked[position] = converted;
                ((Object) null).hashCode();
                throw null;
              }
              int position = holder.value;
              char current = result[holder.value];
              char converted;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.getCached(-712647920);
                if (method == null) {
                  int start = Gravity.getAbsoluteGravity(0, 0) + 484;
                  int count = 6 - Color.blue(0);
                  long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  char seed = (char) (33513
                      - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  method = MethodLookup.load(start, count, seed, 1810480782, false,
                      buildName(first, second, (byte) (second + 2)), new Class[]{int.class, int.class});
                }
                converted = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                failure = caught;
                break decode;
              }
              unmasked[position] = converted;
            } else {
              int position = holder.value;
              char current = result[holder.value];
              char converted;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.getCached(2099920266);
                if (method == null) {
                  int start = TextUtils.getCapsMode("", 0, 0) + 72;
                  int count = (android.os.Process.myTid() >> 22) + 6;
                  long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                  method = MethodLookup.load(start, count,
                      (char) (18000
                      - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                      -1018800108, false, "", new Class[]{int.class, int.class});
                }
                converted = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                failure = caught;
                break decode;
              }
              unmasked[position] = converted;
            }
            // The character just produced becomes the second argument for the next position; the
            // first position receives the null character.
            previous = unmasked[holder.value];
            try {
              Object[] args = {holder, holder};
              Object method = MethodLookup.getCached(541561906);
              if (method == null) {
                int start = 460 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int count = 6 - TextUtils.indexOf("", "");
                char seed = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54379);
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MethodLookup.load(start, count, seed, -1641287252, false,
                    buildName(first, second, (byte) (second + 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
              failure = caught;
              break decode;
            }
          }
          result = unmasked;
        }
        int cursor;
        // Rotates left by rotation, which must be at most length; for example "abcde" with
        // rotation 2 gives split 3, copy[0..1] move to 3..4 and copy[2..4] to 0..2, giving
        // "cdeab".
        if (rotation > 0) {
          int step = decodeCounterB + 3;
          decodeCounterA = step % 128;
          char[] copy = new char[length];
          cursor = 0;
          System.arraycopy(result, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, result, split, rotation);
          System.arraycopy(copy, rotation, result, 0, split);
        } else {
          cursor = 0;
        }
        // Writes result[length - 1 - i] into position i; "cdeab" becomes "baedc". cursor is 0 on
        // both rotation paths, so the whole array is reversed.
        if (reverse) {
          char[] reversed = new char[length];
          while (true) {
            holder.value = cursor;
            if (holder.value >= length) {
              break;
            }
            reversed[holder.value] = result[length - holder.value - 1];
            cursor = holder.value + 1;
          }
          result = reversed;
        }
        // The branch that advances the index subtracts params[2] from each character; for example
        // 'd' (100) with a shift of 3 becomes 'a' (97).
        if (shift > 0) {
          int step = decodeCounterA + 47;
          decodeCounterB = step % 128;
          int next = 0;
          shiftLoop: while (true) {
            holder.value = next;
            while (holder.value < length) {
              int loopStep = decodeCounterA + 121;
              decodeCounterB = loopStep % 128;
              if (loopStep % 2 != 0) {
                result[holder.value] = (char) (result[holder.value] - params[2]);
                next = holder.value + 1;
                continue shiftLoop;
              }
              result[holder.value] = (char) (result[holder.value] * params[4]);
              holder.value = holder.value;
            }
            break;
          }
        }
        out[0] = new String(result);
        return;
      }
      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
      // cause is rethrown when present and the caught throwable otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable error) {
      // Lets checked throwables escape without a throws clause; the declared RuntimeException
      // return only makes this throw statement compile.
      throw sneakyThrow(error);
    }
  }

  // Rebuilds a method name from NAME_BYTES.
  private static String buildName(short start, byte half, int base) {
    // The first byte is 106 - 2 * base, and each later byte is the one before it minus the next
    // entry of table.
    int value = 106 - base * 2;
    byte[] table = NAME_BYTES;
    // Reading starts at index 4 - 4 * start, so start 1 reads from index 0 and start 0 from index
    // 4; half h yields 2h + 1 bytes.
    int position = 4 - start * 4;
    int last = half * 2;
    byte[] bytes = new byte[last + 1];
    int index;
    // Without a table, the first byte becomes last minus the starting position and the read
    // position moves one step forward.
    if (table == null) {
      int next = position;
      next++;
      index = 0;
      value = -position + last;
      position = next;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      if (index == last) {
        // The hibyte constructor with 0 turns each byte b into the char (b & 0xff), so every name
        // character lies in 0..255.
        return new String(bytes, 0);
      }
      index++;
      byte delta = table[position];
      position++;
      value = -delta + value;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
