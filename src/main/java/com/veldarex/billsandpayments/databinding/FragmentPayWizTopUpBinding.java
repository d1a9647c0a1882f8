/*
 * Binds the pay-from / pay-to top-up screen layout to typed references: the inflate overloads
 * create the view tree, and bind looks up each required child by id and wraps the included layouts
 * in their own bindings. If any required child is missing, bind builds a message from a string
 * produced by decodeString plus the missing id's resource name, and throws NullPointerException.
 * Every public method also advances the shared static counters flagA and flagB, and decodeString
 * advances counterA and counterB. decodeString gets its character-mapping helpers through
 * MethodLookup, resolving them with decodeSegment when a lookup returns null.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.ComponentPayToWizTopUpBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import runtime.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentPayWizTopUpBinding implements ViewBinding {
  private static final byte[] cipherBytes = {};

  private static final int cipherSeed;

  /**
   * Step counters read and written only inside decodeString, each kept in 0..127 by the modulo-128
   * updates.
   */
  private static int counterA;

  private static int counterB;

  /**
   * Shared step counters updated by every public method; each update adds a constant and reduces
   * modulo 128, so the values stay in 0..127 as long as they start non-negative.
   */
  private static int flagA;

  private static int flagB;

  /**
   * Characters that decodeString maps one by one, through the reflected helper, into its lookup
   * grid; when null, decodeString skips the mapping and builds no grid.
   */
  private static char[] encodedChars;

  /**
   * Mapped by the same reflected helper to give decodeString its grid width.
   */
  private static char keyChar;

  static {
    cipherSeed = 218;
    counterA = 0;
    counterB = 1;
    flagA = 0;
    flagB = 1;
    encodedChars = new char[] {};
    keyChar = 3315;
  }

  /**
   * The inflated layout's top-level view, which bind casts to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ComponentContinueButtonBinding componentContinue;

  public final Group group;

  public final ComponentPayToWizTopUpBinding includePayToDetails;

  public final LayoutAccountSelectionNewBinding includeSelectAccount;

  public final TextView payFrom;

  public final TextView payTo;

  /**
   * Hands the ViewBinding contract the same object as getRootView. With flagB at its initial 1,
   * this sets flagA to 48 and then to 40.
   */
  @Override
  public final View getRoot() {
    int int2 = flagB + 47;
    flagA = int2 % 128;
    ConstraintLayout root = getRootView();
    int int5 = flagB + 39;
    flagA = int5 % 128;
    return root;
  }

  private FragmentPayWizTopUpBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding componentContinue, Group group,
      ComponentPayToWizTopUpBinding includePayToDetails,
      LayoutAccountSelectionNewBinding includeSelectAccount, TextView payFrom,
      TextView payTo) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.group = group;
    this.includePayToDetails = includePayToDetails;
    this.includeSelectAccount = includeSelectAccount;
    this.payFrom = payFrom;
    this.payTo = payTo;
  }

  /**
   * The counter steps run before and after the read, but the returned value is only this.rootView.
   * Starting from flagA = 0, flagB becomes 9 and flagA becomes 68.
   */
  public final ConstraintLayout getRootView() {
    int int2 = flagA + 9;
    int int3 = flagB = int2 % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int int5 = int3 + 59;
    flagA = int5 % 128;
    return constraintLayout;
  }

  /**
   * Delegates with no parent and no attach, so the caller must add the returned root to a
   * hierarchy itself.
   */
  public static FragmentPayWizTopUpBinding inflate(LayoutInflater inflater) {
    int register0 = flagA + 13;
    flagB = register0 % 128;
    FragmentPayWizTopUpBinding binding = inflate(inflater, null, false);
    int int7 = flagB + 123;
    flagA = int7 % 128;
    return binding;
  }

  public static FragmentPayWizTopUpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view below when asked, so bind runs on
    // the inflated layout root itself. That is what its ConstraintLayout cast needs.
    View inflate = inflater.inflate(R.layout.fragment_pay_wiz_top_up, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      int sub = flagB + 105;
      flagA = sub % 128;
      parent.addView(inflate);
    }
    FragmentPayWizTopUpBinding binding = bind(inflate);
    int object4 = flagA + 51;
    flagB = object4 % 128;
    if (object4 % 2 == 0) {
      int mod = 40 / 0;
    }
    return binding;
  }

  /**
   * Looks up the children in a fixed order: continue button, group, pay-to details, account
   * selection, pay-from, pay-to. At each step int2 is set to the id being searched, so when a
   * lookup returns null, int2 still holds the id that was missing for the error path.
   */
  public static FragmentPayWizTopUpBinding bind(View view) {
    int object4 = flagB + 113;
    flagA = object4 % 128;
    int int2 = R.id.component_continue;
    View view2 = ViewBindings.findChildViewById(view, int2);
    // The labelled block lets every missing-view case jump to a single error path that sits after
    // it.
    missingView: {
      if (view2 != null) {
        int branch = flagB + 45;
        flagA = branch % 128;
        ComponentContinueButtonBinding bind;
        Group group;
        // Both branches bind the continue button and look up the group in the same way; which one
        // runs depends only on the parity of the counter value.
        if (branch % 2 != 0) {
          bind = ComponentContinueButtonBinding.bind(view2);
          int2 = R.id.group;
          group = (Group) ViewBindings.findChildViewById(view, int2);
          int int11 = 76 / 0;
          if (group == null) {
            break missingView;
          }
        } else {
          bind = ComponentContinueButtonBinding.bind(view2);
          int2 = R.id.group;
          group = (Group) ViewBindings.findChildViewById(view, int2);
          if (group == null) {
            break missingView;
          }
        }
        int2 = R.id.include_pay_to_details;
        View view3 = ViewBindings.findChildViewById(view, int2);
        if (view3 != null) {
          // Included layouts are wrapped in their own binding classes, so they are validated by
          // those classes' bind methods, not here.
          ComponentPayToWizTopUpBinding bind2 = ComponentPayToWizTopUpBinding.bind(view3);
          int2 = R.id.include_select_account;
          View view4 = ViewBindings.findChildViewById(view, int2);
          if (view4 != null) {
            LayoutAccountSelectionNewBinding bind3 = LayoutAccountSelectionNewBinding.bind(view4);
            int2 = R.id.pay_from;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, int2);
            if (textView != null) {
              int2 = R.id.pay_to;
              TextView textView2 = (TextView) ViewBindings.findChildViewById(view, int2);
              if (textView2 != null) {
                // The root is cast without a check, so binding a view whose top-level element is
                // not a ConstraintLayout throws ClassCastException instead of this method's
                // NullPointerException.
                ConstraintLayout root = (ConstraintLayout) view;
                return new FragmentPayWizTopUpBinding(root, bind, group, bind2, bind3, textView,
                    textView2);
              }
            }
          }
        }
      }
    }
    // Reached only when a required child is missing. The missing id's resource name is appended to
    // the decoded prefix, so the exception message names the absent view.
    String resourceName = view.getResources().getResourceName(int2);
    char[] cipherText = {};
    int length = 30 - TextUtils.indexOf("", '0', 0, 0);
    byte offset = (byte) (TextUtils.indexOf("", '0') + 1);
    Object[] object6 = new Object[1];
    decodeString(cipherText, length, offset, object6);
    // decodeString returns its result through the one-element array, not as a return value.
    String message = ((String) object6[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes cArr into objArr[0] through a character table whose helpers are resolved by reflection.
  private static void decodeString(char[] cArr, int i, byte b, Object[] objArr) {
    try {
      // ParsedFields carries the working state between this method and the reflected helpers: the
      // current pair index, the two input characters, and the row and column values that the
      // helpers write.
      ParsedFields parsedFields = new ParsedFields();
      char[] cArr4 = encodedChars;
      Throwable failure;
      decode: {
        // First maps every character of encodedChars through the helper resolved for id
        // 1367257159, building the lookup grid that the pair-decoding step indexes into.
        if (cArr4 != null) {
          int length3 = cArr4.length;
          char[] cArr5 = new char[length3];
          int int25 = 0;
          while (int25 < length3) {
            int int23 = counterA + 107;
            counterB = int23 % 128;
            if (int23 % 2 == 0) {
              char value = cArr4[int25];
              char mapped;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.lookup(1367257159);
                if (method == null) {
                  int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 320;
                  int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                  char third = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 3213);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(first, second, third, -283978279, false,
                      decodeSegment(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[] {int.class});
                }
                mapped = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                failure = th;
                break decode;
              }
              cArr5[int25] = mapped;
              int25 = 0;
            } else {
              char value = cArr4[int25];
              char mapped;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.lookup(1367257159);
                if (method == null) {
                  int int20 = 320 - (KeyEvent.getMaxKeyCode() >> 16);
                  float f4 = ViewConfiguration.getScrollFriction();
                  int i10 = 7 - (f4 > 0.0F ? 1 : f4 == 0.0F ? 0 : -1);
                  char third = (char) (3213 - Drawable.resolveOpacity(0, 0));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(int20, i10, third, -283978279, false,
                      decodeSegment(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[] {int.class});
                }
                mapped = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                failure = th;
                break decode;
              }
              cArr5[int25] = mapped;
              int25++;
            }
            int int21 = counterA + 31;
            counterB = int21 % 128;
            if (int21 % 2 == 0) {
            }
          }
          cArr4 = cArr5;
        }
        // The grid width comes from keyChar, mapped through the same helper, and is used in every
        // row * width + column index below.
        char c = keyChar;
        char width;
        try {
          Object[] args = {(int) c};
          Object method = MethodLookup.lookup(1367257159);
          if (method == null) {
            int first = 320 - Color.argb(0, 0, 0, 0);
            int second = 6 - Gravity.getAbsoluteGravity(0, 0);
            char third = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 3213);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, third, -283978279, false,
                decodeSegment(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[] {int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          failure = th;
          break decode;
        }
        char[] cArr6 = new char[i];
        int i11;
        // The input is decoded in pairs. For an odd length, the last character has no partner and
        // is only shifted down by b. For example, i = 7 decodes three pairs and handles index 6 on
        // its own.
        if (i % 2 != 0) {
          i11 = i - 1;
          cArr6[i11] = (char) (cArr[i11] - b);
        } else {
          i11 = i;
        }
        if (i11 > 1) {
          int int17 = counterB + 91;
          counterA = int17 % 128;
          parsedFields.index = 0;
          while (parsedFields.index < i11) {
            parsedFields.first = cArr[parsedFields.index];
            parsedFields.pairChar = cArr[parsedFields.index + 1];
            // A pair of identical characters is not looked up in the grid; both are simply shifted
            // down by b.
            if (parsedFields.first == parsedFields.pairChar) {
              cArr6[parsedFields.index] = (char) (parsedFields.first - b);
              cArr6[parsedFields.index + 1] = (char) (parsedFields.pairChar - b);
            } else {
              int i29;
              try {
                Object[] args = new Object[13];
                args[12] = parsedFields;
                args[11] = (int) width;
                args[10] = parsedFields;
                args[9] = parsedFields;
                args[8] = (int) width;
                args[7] = parsedFields;
                args[6] = parsedFields;
                args[5] = (int) width;
                args[4] = parsedFields;
                args[3] = parsedFields;
                args[2] = (int) width;
                args[1] = parsedFields;
                args[0] = parsedFields;
                // This helper fills the row and column fields of parsedFields for the current
                // pair, and its result is compared with parsedFields.third to choose one of three
                // cases.
                Object method = MethodLookup.lookup(-171403031);
                if (method == null) {
                  long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                  int first = 111 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                  int second = (ViewConfiguration.getScrollBarSize() >> 8) + 6;
                  char third = (char) (48 - AndroidCharacter.getMirror('0'));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(first, second, third, 1269103991, false,
                      decodeSegment(zero, zeroCopy, (byte) zeroCopy),
                      new Class[] {Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                i29 = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                failure = th;
                break decode;
              }
              // First case: a second helper gives the grid index of the first output character,
              // and the second one is taken at row colA, column third.
              if (i29 == parsedFields.third) {
                int invokeMethod5;
                try {
                  Object[] args = new Object[11];
                  args[10] = parsedFields;
                  args[9] = (int) width;
                  args[8] = parsedFields;
                  args[7] = (int) width;
                  args[6] = (int) width;
                  args[5] = parsedFields;
                  args[4] = parsedFields;
                  args[3] = (int) width;
                  args[2] = (int) width;
                  args[1] = parsedFields;
                  args[0] = parsedFields;
                  Object method = MethodLookup.lookup(-269196218);
                  if (method == null) {
                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int first = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 301;
                    int second = 6 - View.resolveSizeAndState(0, 0, 0);
                    char third = (char) (ExpandableListView.getPackedPositionType(0L) + 17106);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    method = MethodLookup.resolve(first, second, third, 1368916440, false,
                        decodeSegment(zero, zeroCopy, (byte) (zeroCopy + 3)),
                        new Class[] {Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  invokeMethod5 = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                  // Unlike the other reflective calls, a failure here is unwrapped and thrown at
                  // once instead of jumping to the shared failure handling.
                  Throwable cause = th.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw th;
                }
                int i33 = parsedFields.colA * width + parsedFields.third;
                cArr6[parsedFields.index] = cArr4[invokeMethod5];
                cArr6[parsedFields.index + 1] = cArr4[i33];
              } else if (parsedFields.rowA == parsedFields.colA) {
                parsedFields.second = (parsedFields.second + width - 1) % width;
                parsedFields.third = (parsedFields.third + width - 1) % width;
                int i3 = parsedFields.rowA * width + parsedFields.second;
                int i33 = parsedFields.colA * width + parsedFields.third;
                cArr6[parsedFields.index] = cArr4[i3];
                cArr6[parsedFields.index + 1] = cArr4[i33];
              } else {
                int i3 = parsedFields.rowA * width + parsedFields.third;
                int i33 = parsedFields.colA * width + parsedFields.second;
                cArr6[parsedFields.index] = cArr4[i3];
                cArr6[parsedFields.index + 1] = cArr4[i33];
              }
            }
            parsedFields.index += 2;
          }
        }
        // Each character is XOR-ed with a fixed 16-bit mask over the full length i, including the
        // unpaired last character, before the String is built.
        for (int i32 = 0; i32 < i; i32++) {
          cArr6[i32] ^= 13722;
        }
        objArr[0] = new String(cArr6);
        return;
      }
      // Shared failure exit: when the reflective call wrapped the failure, for example as
      // InvocationTargetException, the underlying cause is thrown instead.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Builds a string of s * 4 + 1 bytes. The first byte is b2 + 117, and each later byte is a
   * running sum that adds cipherBytes[index2], with index2 starting at 3 - b * 2 and advancing
   * before each read. For example, s = 2 gives 9 bytes. The hibyte String constructor puts each
   * byte in the low 8 bits of its char, with the high byte set to zero.
   */
  private static String decodeSegment(byte b, short s, byte b2) {
    int length = s * 4 + 1;
    byte[] source = cipherBytes;
    int keyedValue = b2 + 117;
    int index2 = 3 - b * 2;
    byte[] output = new byte[length];
    int ordinal;
    // With no byte table, the first byte comes from index2 + length instead. A length above 1
    // would still read from the table, so callers then need s = 0.
    if (source == null) {
      ordinal = 0;
      keyedValue = index2 + length;
    } else {
      ordinal = 0;
    }
    while (true) {
      output[ordinal] = (byte) keyedValue;
      index2++;
      if (++ordinal == length) {
        return new String(output, 0);
      }
      keyedValue = source[index2] + keyedValue;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
