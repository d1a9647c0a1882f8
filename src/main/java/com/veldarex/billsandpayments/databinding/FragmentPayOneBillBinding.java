/*
 * Holds the views of the fragment_pay_one_bill layout. inflate turns the layout resource into a
 * view tree, optionally adds it to the parent, and hands it to bind, which looks up each required
 * child by id and wraps the included layouts in their own binding classes. bind checks the
 * children in a fixed order and stops at the first one not found, throwing a NullPointerException
 * whose message is a string built by decode followed by that child's resource name. The static
 * counters are shared by all instances and rewritten modulo 128 on most calls, while decode and
 * decodeName resolve helper methods by reflection through MethodLookup.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.ComponentPayeeDetailsBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentPayOneBillBinding implements ViewBinding {
  /**
   * Source bytes that decodeName reads as successive deltas.
   */
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  // Counters updated on every call; their parity selects dead branches.
  private static int decodeCounter;
  private static int decodeToggle;
  private static int flowCounter;
  private static int flowToggle;
  /**
   * Characters that decode reads, starting at its offset argument.
   */
  private static char[] encodedChars;
  /**
   * Passed by decode as the third argument of its second helper.
   */
  private static long decodeKey;

  /**
   * The view given to bind, returned by getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Sub-bindings of the included layouts; group is the Group view itself, not a binding.
   */
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  public final Group group;

  public final LayoutTextPayFromBinding payFrom;

  public final LayoutTextPayToBinding payTo;

  public final ComponentPayeeDetailsBinding payeeDetails;

  public final LayoutAccountSelectionNewBinding selectAccountLayout;

  static {
    nameSeed = 212;
    decodeCounter = 0;
    decodeToggle = 1;
    flowCounter = 0;
    flowToggle = 1;
    encodedChars = new char[]{};
    decodeKey = 650173300293770261L;
  }

  /**
   * Only bind calls this, and only after every child has been found, so no field is null.
   */
  private FragmentPayOneBillBinding(ConstraintLayout rootView,
      ComponentContinueButtonNoMarginsBinding componentContinue, Group group,
      LayoutTextPayFromBinding payFrom, LayoutTextPayToBinding payTo,
      ComponentPayeeDetailsBinding payeeDetails,
      LayoutAccountSelectionNewBinding selectAccountLayout) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.group = group;
    this.payFrom = payFrom;
    this.payTo = payTo;
    this.payeeDetails = payeeDetails;
    this.selectAccountLayout = selectAccountLayout;
  }

  @Override
  public View getRoot() {
    int entryStep = flowToggle + 59;
    flowCounter = entryStep % 128;
    // Returns the same object as getRootLayout, typed as View to meet the ViewBinding contract.
    ConstraintLayout root = getRootLayout();
    int exitStep = flowCounter + 101;
    flowToggle = exitStep % 128;
    if (exitStep % 2 == 0) {
      int trap = 88 / 0;
    }
    return root;
  }

  /**
   * Gives the root with its concrete ConstraintLayout type.
   */
  public ConstraintLayout getRootLayout() {
    int toggle = FragmentPayOneBillBinding.flowToggle;
    int entryStep = toggle + 35;
    flowCounter = entryStep % 128;
    ConstraintLayout rootView = this.rootView;
    // Uses the toggle read at entry, so flowCounter ends as (toggle + 55) % 128 and the value
    // written above is overwritten; with toggle 1 it goes 36, then 56.
    int exitStep = toggle + 55;
    flowCounter = exitStep % 128;
    return rootView;
  }

  public static FragmentPayOneBillBinding inflate(LayoutInflater inflater) {
    int entryStep = flowCounter + 1;
    flowToggle = entryStep % 128;
    // A null parent and false mean the root gets no layout params from a parent and is not
    // attached.
    FragmentPayOneBillBinding binding = inflate(inflater, null, false);
    int exitStep = flowToggle + 55;
    flowCounter = exitStep % 128;
    return binding;
  }

  public static FragmentPayOneBillBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the addView below is the only attach; a non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_pay_one_bill, parent, false);
    // When attachToParent is true, parent must be non-null, or addView on null throws.
    if (attachToParent) {
      int attachStep = flowCounter + 51;
      flowToggle = attachStep % 128;
      parent.addView(root);
    }
    // Runs after the attach, so if bind throws, the view has already been added to parent.
    FragmentPayOneBillBinding binding = bind(root);
    int exitStep = flowCounter + 1;
    flowToggle = exitStep % 128;
    return binding;
  }

  // Decodes `length` characters of encodedChars starting at `offset` through reflectively resolved helpers.
  private static void decode(int offset, char key, int length, Object[] out) {
    // Any Throwable, checked ones included, leaves through rethrow unchanged.
    try {
      // Shared index; inside the first loop it changes only through the helper that receives it
      // twice.
      IntHolder cursor = new IntHolder();
      long[] values = new long[length];
      cursor.value = 0;
      int step = decodeToggle + 99;
      decodeCounter = step % 128;
      // First pass: each char goes through one helper to give a long, which, together with its
      // position, decodeKey and key, goes through a second helper; the result is stored in values.
      while (cursor.value < length) {
        int position = cursor.value;
        char encoded = encodedChars[offset + position];
        long mixed;
        try {
          Object[] args = {(int) encoded};
          // The cached method is tried first; only on null is create called, with numbers computed
          // from platform calls. The method is then invoked statically with a null receiver.
          Object method = MethodLookup.get(-723015336);
          if (method == null) {
            // Color.blue(0) is 0 and the trimmed length of "" is 0, so base is 112 and size is 6.
            int base = 112 - Color.blue(0);
            int size = 6 - TextUtils.getTrimmedLength("");
            char flag = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            byte start = (byte) 0;
            byte shift = (byte) (start + 2);
            method = MethodLookup.create(base, size, flag, 1787546822, false,
                decodeName(start, shift, (byte) (shift - 2)), new Class[]{int.class});
          }
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        long index = position;
        long keyValue = decodeKey;
        long decodedValue;
        try {
          // The argument order matches the Class array: long, long, long, int.
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = keyValue;
          args[1] = index;
          args[0] = mixed;
          Object method = MethodLookup.get(-1106379734);
          if (method == null) {
            int base = 534 - (byte) KeyEvent.getModifierMetaStateMask();
            int size = TextUtils.indexOf("", "", 0) + 3;
            char flag = (char) Gravity.getAbsoluteGravity(0, 0);
            byte start = (byte) 0;
            byte shift = (byte) (start + 1);
            method = MethodLookup.create(base, size, flag, 6396340, false,
                decodeName(start, shift, (byte) (shift - 1)),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          decodedValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        values[position] = decodedValue;
        try {
          Object[] args = {cursor, cursor};
          Object method = MethodLookup.get(-1087935850);
          if (method == null) {
            int base = Color.green(0) + 414;
            int size = (ViewConfiguration.getEdgeSlop() >> 16) + 10;
            char flag = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            byte start = (byte) 0;
            byte shift = (byte) start;
            method = MethodLookup.create(base, size, flag, 21696264, false,
                decodeName(start, shift, (byte) shift), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Second pass: each long is narrowed to a char, keeping only its low 16 bits, so 0x10041
      // becomes 0x0041.
      char[] chars = new char[length];
      // The cursor is reset so the same holder can index the second pass.
      cursor.value = 0;
      while (cursor.value < length) {
        int loopStep = decodeToggle + 17;
        decodeCounter = loopStep % 128;
        chars[cursor.value] = (char) (int) values[cursor.value];
        try {
          Object[] args = {cursor, cursor};
          Object method = MethodLookup.get(-1087935850);
          if (method == null) {
            int base = (ViewConfiguration.getTapTimeout() >> 16) + 414;
            int size = 9 - (byte) KeyEvent.getModifierMetaStateMask();
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char flag = (char) (1 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
            byte start = (byte) 0;
            byte shift = (byte) start;
            method = MethodLookup.create(base, size, flag, 21696264, false,
                decodeName(start, shift, (byte) shift), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int endStep = decodeCounter + 85;
        decodeToggle = endStep % 128;
      }
      // The method is void, so the result goes into the caller's one-element array.
      out[0] = new String(chars);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static FragmentPayOneBillBinding bind(View rootView) {
    // id is reassigned before each lookup, so on failure it holds the id of the first missing
    // child.
    int id = R.id.component_continue;
    View componentContinue = ViewBindings.findChildViewById(rootView, id);
    if (componentContinue != null) {
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group != null) {
        id = R.id.pay_from;
        View payFrom = ViewBindings.findChildViewById(rootView, id);
        if (payFrom != null) {
          int payFromStep = flowToggle + 85;
          flowCounter = payFromStep % 128;
          LayoutTextPayFromBinding binding_payFrom = LayoutTextPayFromBinding.bind(payFrom);
          id = R.id.pay_to;
          View payTo = ViewBindings.findChildViewById(rootView, id);
          if (payTo != null) {
            int payToStep = flowToggle + 83;
            flowCounter = payToStep % 128;
            if (payToStep % 2 != 0) {
              LayoutTextPayToBinding.bind(payTo);
              ViewBindings.findChildViewById(rootView, R.id.payee_details);
              throw null;
            }
            LayoutTextPayToBinding binding_payTo = LayoutTextPayToBinding.bind(payTo);
            id = R.id.payee_details;
            View payeeDetails = ViewBindings.findChildViewById(rootView, id);
            if (payeeDetails != null) {
              int payeeStep = flowCounter + 1;
              flowToggle = payeeStep % 128;
              ComponentPayeeDetailsBinding binding_payeeDetails = ComponentPayeeDetailsBinding.bind(payeeDetails);
              id = R.id.select_account_layout;
              View selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
              if (selectAccountLayout != null) {
                LayoutAccountSelectionNewBinding binding_selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);
                // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
                FragmentPayOneBillBinding binding = new FragmentPayOneBillBinding((ConstraintLayout) rootView,
                    binding_componentContinue, group, binding_payFrom, binding_payTo,
                    binding_payeeDetails, binding_selectAccountLayout);
                int returnStep = flowToggle + 121;
                flowCounter = returnStep % 128;
                if (returnStep % 2 != 0) {
                  int trap = 34 / 0;
                }
                return binding;
              }
            }
          }
        }
      }
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // lastIndexOf on an empty string returns -1, so offset is 0 and key is 0; resolveSize(0, 0) is
    // 0, so length is 31.
    int offset = -1 - TextUtils.lastIndexOf("", '0');
    char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
    int length = 31 - View.resolveSize(0, 0);
    Object[] decoded = new Object[1];
    decode(offset, key, length, decoded);
    // The decoded string is interned and the resource name is appended to it.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Builds a reflection lookup name from nameBytes.
  private static String decodeName(byte count, short base, int index) {
    // Every call in decode passes count 0, so size is 1. For base 2 and index 0: position 4, value
    // 105; the loop writes 105 to result[0] and returns before reading source.
    int position = index * 4 + 4;
    int value = 109 - base * 2;
    int size = count * 4 + 1;
    byte[] source = nameBytes;
    byte[] result = new byte[size];
    int written;
    // With no source, the starting value is reduced by the initial position and that position is
    // skipped.
    if (source == null) {
      int skipped = position;
      written = 0;
      position++;
      value += -skipped;
    } else {
      written = 0;
    }
    while (true) {
      result[written] = (byte) value;
      if (++written == size) {
        // This String constructor uses 0 as the high byte of each char and the byte as its low
        // byte.
        return new String(result, 0);
      }
      byte delta = source[position];
      position++;
      value += -delta;
    }
  }

  /**
   * T is inferred as RuntimeException at the call site, so a checked Throwable is thrown without
   * being declared. The return type only lets callers write throw; the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
