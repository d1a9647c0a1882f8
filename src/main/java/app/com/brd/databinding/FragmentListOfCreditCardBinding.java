/*
 * Binds the credit-card list fragment layout. inflate turns the layout resource into a view tree
 * and hands it to bind. bind finds the continue-button and pay-from-account child views by id,
 * wraps each in its own binding, and keeps them with the root ConstraintLayout in an instance
 * whose fields are set once. If either child is missing, bind builds a message from decodeName's
 * output plus the missing resource name and throws NullPointerException. Every public method also
 * steps the shared static counters stateC and stateD.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Instances come only from bind, through the private constructor.
 */
public final class FragmentListOfCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the child with id component_continue.
   */
  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  /**
   * Binding for the child with id selectPayFromAccount.
   */
  @NonNull
  public final LayoutAccountSelectionNewBinding selectPayFromAccount;

  private FragmentListOfCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull LayoutAccountSelectionNewBinding selectPayFromAccount) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.selectPayFromAccount = selectPayFromAccount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Starting from the initial stateD of 1, number is 66, so stateC becomes 66; number2 is then
    // 73, stateD becomes 73, and the odd value lets the root be returned.
    int number = stateD + 65;
    stateC = number % 128;
    ConstraintLayout root = getRootLayout();
    int number2 = stateC + 7;
    stateD = number2 % 128;
    if (number2 % 2 == 0) {
      throw null;
    }
    return root;
  }

  public final ConstraintLayout getRootLayout() {
    int number = stateD;
    int number2 = number + 111;
    stateC = number2 % 128;
    ConstraintLayout root;
    if (number2 % 2 != 0) {
      root = this.rootView;
      int quotient = 47 / 0;
    } else {
      root = this.rootView;
    }
    number += 75;
    stateC = number % 128;
    if (number % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  @NonNull
  public static FragmentListOfCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    int number = stateC + 113;
    stateD = number % 128;
    // A null parent with attachToParent false leaves the new view detached; the caller must add it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListOfCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int number = stateD + 87;
    stateC = number % 128;
    // Inflating always with false makes inflate return the layout's own root rather than the
    // parent, which bind needs to cast to ConstraintLayout. A true attachToParent requires a
    // non-null parent, since addView is called on it.
    View view = inflater.inflate(R.layout.fragment_list_of_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    FragmentListOfCreditCardBinding bind = bind(view);
    int number2 = stateD + 115;
    stateC = number2 % 128;
    return bind;
  }

  @NonNull
  public static FragmentListOfCreditCardBinding bind(@NonNull View rootView) {
    int number = stateC + 113;
    stateD = number % 128;
    int parity = number % 2;
    int id = R.id.component_continue;
    if (parity == 0) {
      ViewBindings.findChildViewById(rootView, R.id.component_continue);
      ((Object) null).hashCode();
      throw null;
    }
    // findChildViewById searches the descendants of rootView for the id.
    View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
    if (componentContinue != null) {
      ComponentContinueButtonNoMarginsBinding componentContinueBinding = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      // id is updated before the second lookup so that a missing selectPayFromAccount is reported
      // under its own name.
      id = R.id.selectPayFromAccount;
      View selectPayFromAccount = ViewBindings.findChildViewById(rootView, R.id.selectPayFromAccount);
      if (selectPayFromAccount != null) {
        LayoutAccountSelectionNewBinding selectPayFromAccountBinding = LayoutAccountSelectionNewBinding.bind(selectPayFromAccount);

        // The cast requires the layout's root element to be a ConstraintLayout.
        FragmentListOfCreditCardBinding fragmentListOfCreditCardBinding = new FragmentListOfCreditCardBinding((ConstraintLayout) rootView,
            componentContinueBinding, selectPayFromAccountBinding);
        int number2 = stateC + 7;
        stateD = number2 % 128;
        if (number2 % 2 == 0) {
          int quotient = 91 / 0;
        }
        return fragmentListOfCreditCardBinding;
      }
    }
    // getResourceName returns the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    int mapKey = ViewConfiguration.getWindowTouchSlop() >> 8;
    char charShift = (char) (ViewConfiguration.getScrollBarSize() >> 8);
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    // charsLen is 30 minus the sign (-1, 0 or 1) of the packed position, so it is 29, 30 or 31.
    int charsLen = 30 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
    Object[] res = new Object[1];
    decodeName(mapKey, charShift, charsLen, res);
    // The decoded prefix comes back in res[0], because decodeName returns nothing. It is interned
    // and has the resource name appended.
    String message = ((String) res[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }
  
  
  private static final int magicKey = 232;
  /**
   * Source chars for decodeName, read from index mapKey onward.
   */
  private static char[] charTable;
  private static int stateA;
  private static int stateB;
  /**
   * Passed unchanged to the second helper in decodeName for every char.
   */
  private static long seedValue;
  /**
   * Delta bytes read by decodeString after its first char.
   */
  private static final byte[] encodedBytes = {};

  // Counters stepped on every call; their parity guards the throwing branches.
  private static int stateC;
  private static int stateD;

  static {
    // stateA and stateB, like stateC and stateD, start at 0 and 1, so the first counter steps
    // begin from known values.
    stateA = 0;
    stateB = 1;
    stateC = 0;
    stateD = 1;
    charTable = new char[] {};
    seedValue = 7019834328002544228L;
  }

  // Builds a string from charTable, transforming each char through reflectively resolved helpers.
  private static void decodeName(int mapKey, char charShift, int charsLen, Object[] res) {
    // Phase one fills code with one transformed long per char, and phase two narrows each long to
    // a char. holder.value is the loop index and is not incremented here, so it advances only
    // through the helper invoked with holder as both arguments.
    try {
      IntHolder holder = new IntHolder();
      long[] code = new long[charsLen];
      holder.value = 0;
      int number = stateA + 43;
      stateB = number % 128;
      while (true) {
        Throwable error;
        failed: {
          // Once the index reaches charsLen, phase one is done and the index is reset to 0 for the
          // copy phase.
          if (holder.value >= charsLen) {
            char[] cha = new char[charsLen];
            holder.value = 0;
            while (true) {
              if (holder.value >= charsLen) {
                res[0] = new String(cha);
                return;
              }
              int number2 = stateB + 87;
              stateA = number2 % 128;
              if (number2 % 2 != 0) {
                cha[holder.value] = (char) (int) code[holder.value];
                try {
                  Object[] args = {holder, holder};
                  // Each helper is fetched from MethodLookup's cache by an int key. On a miss it
                  // is resolved from an offset, length, key char, a fixed int and a name from
                  // decodeString, along with its parameter types.
                  Object method = MethodLookup.getCached(-1087935850);
                  if (method == null) {
                    int offset = 414 - ExpandableListView.getPackedPositionGroup(0L);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int length = 10
                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    byte base = (byte) 0;
                    byte shifted = (byte) base;
                    method = MethodLookup.resolve(offset, length, key, 21696264, false,
                        decodeString(base, shifted, (byte) shifted), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                  // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                  // cause is unwrapped to rethrow the helper's own exception.
                  Throwable cause = th.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw th;
                }
                ((Object) null).hashCode();
                throw null;
              }
              // Narrowing keeps only the low 16 bits of each long.
              cha[holder.value] = (char) (int) code[holder.value];
              try {
                Object[] args = {holder, holder};
                Object method = MethodLookup.getCached(-1087935850);
                if (method == null) {
                  int offset = TextUtils.indexOf("", "", 0) + 414;
                  int length = View.combineMeasuredStates(0, 0) + 10;
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                      - 1);
                  byte base = (byte) 0;
                  byte shifted = (byte) base;
                  method = MethodLookup.resolve(offset, length, key, 21696264, false,
                      decodeString(base, shifted, (byte) shifted), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                error = th;
                break;
              }
            }
          } else {
            int number2 = stateB + 53;
            stateA = number2 % 128;
            int index = holder.value;
            // mapKey + charsLen - 1 must stay inside charTable, or this read throws
            // ArrayIndexOutOfBoundsException.
            char encoded = charTable[mapKey + index];
            long longValue;
            try {
              Object[] args = {(int) encoded};
              Object method = MethodLookup.getCached(-723015336);
              if (method == null) {
                int offset = TextUtils.indexOf("", '0', 0, 0) + 113;
                int length = 6 - Color.blue(0);
                char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                byte base = (byte) 0;
                byte shifted = (byte) (base + 2);
                method = MethodLookup.resolve(offset, length, key, 1787546822, false,
                    decodeString(base, shifted, (byte) (shifted - 2)), new Class[]{int.class});
              }
              // The first helper maps the char's int value to a long, which is unboxed from the
              // returned Long.
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              error = th;
              break failed;
            }
            long position = index;
            long seed = seedValue;
            long transformed;
            try {
              // The arguments are filled last to first, but the helper receives them as value,
              // index, seed and shift.
              Object[] args = new Object[4];
              args[3] = (int) charShift;
              args[2] = seed;
              args[1] = position;
              args[0] = longValue;
              Object method = MethodLookup.getCached(-1106379734);
              if (method == null) {
                int offset = TextUtils.getCapsMode("", 0, 0) + 535;
                int length = TextUtils.indexOf("", "") + 3;
                char key = (char) Gravity.getAbsoluteGravity(0, 0);
                byte base = (byte) 0;
                byte shifted = (byte) (base + 1);
                method = MethodLookup.resolve(offset, length, key, 6396340, false,
                    decodeString(base, shifted, (byte) (shifted - 1)),
                    new Class[]{long.class, long.class, long.class, int.class});
              }
              transformed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              error = th;
              break failed;
            }
            // The result is stored at the index read before the helpers ran, so a helper changing
            // holder does not move the write.
            code[index] = transformed;
            try {
              Object[] args = {holder, holder};
              Object method = MethodLookup.getCached(-1087935850);
              if (method == null) {
                int offset = 414 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int length = Color.red(0) + 10;
                char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
                byte base = (byte) 0;
                byte shifted = (byte) base;
                method = MethodLookup.resolve(offset, length, key, 21696264, false,
                    decodeString(base, shifted, (byte) shifted), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Restarts the outer loop for the next index after holder has been passed to the
              // helper.
              continue;
            } catch (Throwable th) {
              error = th;
            }
          }
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
    } catch (Throwable th) {
      // rethrow always throws, so this throw is never reached; it only satisfies the compiler that
      // the method ends here.
      throw rethrow(th);
    }
  }

  /**
   * Produces 1 - 4*strOff chars. Each char after the first adds the next delta from encodedBytes,
   * starting at an index set by strLen. Every call in decodeName passes strOff 0, so the result
   * has one char and the method returns before reading any delta.
   */
  private static String decodeString(int strOff, short strInit, short strLen) {
    int scaled = strOff * 4;
    int index = 4 - strLen * 4;
    int current = 109 - strInit * 2;
    byte[] value = encodedBytes;
    byte[] halfChars = new byte[1 - scaled];
    int last = 0 - scaled;
    int position = -1;
    if (value == null) {
      current = index + last;
      index++;
    }
    while (true) {
      position++;
      halfChars[position] = (byte) current;
      // last is the final position, so the loop writes last + 1 chars.
      if (position == last) {
        // The String(byte[], int) constructor puts hibyte 0 in each char's high bits, so each byte
        // becomes the low 8 bits of its char.
        return new String(halfChars, 0);
      }
      current += value[index];
      index++;
    }
  }

  /**
   * At the call site T is inferred as RuntimeException, so the cast is unchecked at runtime and a
   * checked Throwable leaves decodeName without being declared.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
}
