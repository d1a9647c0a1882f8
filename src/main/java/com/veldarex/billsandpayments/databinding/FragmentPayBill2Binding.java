/*
 * Binds the pay-bill layout's views into typed fields. inflate inflates
 * R.layout.fragment_pay_bill2, adds it to the parent if asked, and passes the root to bind. bind
 * looks up each child by id and wraps nested layouts in their own binding classes. If a child is
 * missing, bind builds a message prefix with decodeIntoArray, adds the missing id's resource name,
 * and throws NullPointerException. decodeIntoArray gets helper methods by reflection through
 * MethodLookup, reads the static keys and tables, and updates the static counters modulo 128;
 * several of its branches depend on their parity.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentPayBill2Binding implements ViewBinding {
  // Tables and keys read by the string decoder below.
  private static short[] shortTable;
  private static final byte[] nameData = {};
  private static final int nameSeed = 41;
  /**
   * Like lengthKey and charKey, this key is XOR-ed with 0x2b0eaabdaf2d6d33L and narrowed to int
   * where it is added to an index, or passed as-is to the reflective helpers.
   */
  private static int offsetKey = 1806033901;
  private static int lengthKey = -1355977376;
  private static int charKey = 790594963;
  /**
   * Tested for null to choose between the byte path and the shortTable path in decodeIntoArray.
   */
  private static byte[] byteTable = {};

  // Parity counters checked by the methods below.
  private static int evenDecodeCounter = 0;
  /**
   * These counters start at 0 or 1 and are only changed by adding a positive step and taking %
   * 128, so they stay in 0..127.
   */
  private static int oddDecodeCounter = 1;
  private static int evenCounter = 0;
  private static int oddCounter = 1;

  /**
   * Set once by the private constructor; bind casts its argument to ConstraintLayout, so a layout
   * with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final Group group;

  @NonNull
  public final LayoutTextPayFromBinding payFrom;

  @NonNull
  public final LayoutTextPayToBinding payTo;

  @NonNull
  public final ComponentPayeeDetailsBinding payeeDetails;

  @NonNull
  public final LayoutAccountSelectionNewBinding selectAccountLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields is ever null.
   */
  private FragmentPayBill2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue, @NonNull Group group,
      @NonNull LayoutTextPayFromBinding payFrom, @NonNull LayoutTextPayToBinding payTo,
      @NonNull ComponentPayeeDetailsBinding payeeDetails,
      @NonNull LayoutAccountSelectionNewBinding selectAccountLayout) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.group = group;
    this.payFrom = payFrom;
    this.payTo = payTo;
    this.payeeDetails = payeeDetails;
    this.selectAccountLayout = selectAccountLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    int counter = oddCounter;
    int step = counter + 107;
    evenCounter = step % 128;
    ConstraintLayout root = rootView;
    int next = counter + 109;
    evenCounter = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  @NonNull
  public static FragmentPayBill2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the returned root is detached and the
    // caller must add getRoot() to a container.
    int step = oddCounter + 105;
    evenCounter = step % 128;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBill2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here; the explicit addView below does the attaching, and attachToParent true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_pay_bill2, parent, false);
    if (attachToParent) {
      int step = evenCounter + 39;
      oddCounter = step % 128;
      parent.addView(root);
      int next = evenCounter + 1;
      oddCounter = next % 128;
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBill2Binding bind(@NonNull View rootView) {
    int step = oddCounter + 81;
    evenCounter = step % 128;
    int id;
    // Each failed lookup leaves this labeled block with id still holding the id that was not
    // found, which the error path after the block reports.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // The found view is wrapped in its nested binding before the next lookup starts.
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.group;
      // The Group is kept as the found view itself, with no nested binding.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.pay_from;
      View payFrom = ViewBindings.findChildViewById(rootView, id);
      if (payFrom == null) {
        break missingId;
      }
      LayoutTextPayFromBinding binding_payFrom = LayoutTextPayFromBinding.bind(payFrom);

      id = R.id.pay_to;
      View payTo = ViewBindings.findChildViewById(rootView, id);
      if (payTo == null) {
        break missingId;
      }
      int payToStep = evenCounter + 5;
      oddCounter = payToStep % 128;
      LayoutTextPayToBinding binding_payTo = LayoutTextPayToBinding.bind(payTo);

      id = R.id.payee_details;
      View payeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (payeeDetails == null) {
        break missingId;
      }
      ComponentPayeeDetailsBinding binding_payeeDetails = ComponentPayeeDetailsBinding.bind(payeeDetails);

      id = R.id.select_account_layout;
      View selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountLayout == null) {
        break missingId;
      }
      LayoutAccountSelectionNewBinding binding_selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);

      // Reached only when all six lookups succeeded; the cast needs the root view to be a
      // ConstraintLayout.
      FragmentPayBill2Binding binding = new FragmentPayBill2Binding((ConstraintLayout) rootView, binding_componentContinue,
          group, binding_payFrom, binding_payTo, binding_payeeDetails, binding_selectAccountLayout);
      int doneStep = oddCounter + 61;
      evenCounter = doneStep % 128;
      return binding;
    }
    // getResourceName gives the full package:type/entry name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // These five values come from platform calls and constants and are passed unchanged to
    // decodeIntoArray as its length, offset, addend, XOR mask and operation arguments.
    int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 84;
    int offset = Color.green(0) + 997683490;
    short delta = (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    byte mask = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
    int seed = 2144147373 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    Object[] decoded = new Object[1];
    decodeIntoArray(length, offset, delta, mask, seed, decoded);
    // The message is the decoded prefix, interned, followed by the missing id's resource name.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * Writes its string into result[0] instead of returning it. Any throwable, including checked
   * ones, leaves through sneakyThrow, and a wrapped cause is rethrown in place of its wrapper.
   */
  private static void decodeIntoArray(int totalItemStep, int sleepStep, short network, byte loadConfig,
      int operation, Object[] result) {
    try {
      PositionHolder holder = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int lengthKeyValue = lengthKey;
      Throwable error;
      failed: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = lengthKeyValue;
          args[0] = totalItemStep;
          // Reflective helpers are fetched from MethodLookup's cache by an int key and loaded with
          // a descriptor and parameter types only on a cache miss.
          Object method = MethodLookup.findCached(-1536757839);
          if (method == null) {
            int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 184;
            int second = TextUtils.indexOf("", "") + 6;
            char third = (char) (android.os.Process.myTid() >> 22);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.load(first, second, third, 436898351, false,
                decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
          }
          // invoke with a null receiver calls a static method; a throwable from it arrives
          // wrapped, and the catch stores it for the cause unwrapping at the end.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          error = t;
          break failed;
        }
        int tableFlag;
        // A result of -1 makes the method read the length from a table. tableFlag then records
        // this and later shifts the start index by one.
        if (length == -1) {
          tableFlag = 1;
        } else {
          tableFlag = 0;
        }
        if (tableFlag != 0) {
          byte[] table = byteTable;
          if (table != null) {
            int step = evenDecodeCounter + 83;
            oddDecodeCounter = step % 128;
            int tableLength;
            byte[] decoded;
            int index;
            if (step % 2 == 0) {
              tableLength = table.length;
              decoded = new byte[tableLength];
              index = 1;
            } else {
              tableLength = table.length;
              decoded = new byte[tableLength];
              index = 0;
            }
            // Byte-table entries pass through a reflectively loaded int-to-byte method into a new
            // array, which then replaces table.
            while (index < tableLength) {
              int loopStep = oddDecodeCounter + 43;
              evenDecodeCounter = loopStep % 128;
              if (loopStep % 2 != 0) {
                byte value = table[index];
                byte transformed;
                try {
                  Object[] args = {(int) value};
                  Object method = MethodLookup.findCached(1027704143);
                  if (method == null) {
                    method = MethodLookup.load(ExpandableListView.getPackedPositionChild(0L) + 345,
                        ExpandableListView.getPackedPositionGroup(0L) + 6,
                        (char) (KeyEvent.getMaxKeyCode() >> 16), -2094145327, false, "",
                        new Class[]{int.class});
                  }
                  transformed = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  error = t;
                  break failed;
                }
                decoded[index] = transformed;
                continue;
              }
              byte value = table[index];
              byte transformed;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.findCached(1027704143);
                if (method == null) {
                  method = MethodLookup.load((ViewConfiguration.getMaximumDrawingCacheSize() >> 24)
                      + 344, 5 - TextUtils.indexOf("", '0', 0),
                      (char) View.MeasureSpec.getSize(0), -2094145327, false, "",
                      new Class[]{int.class});
                }
                transformed = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                error = t;
                break failed;
              }
              decoded[index] = transformed;
              index++;
            }
            table = decoded;
          }
          if (table != null) {
            int step = oddDecodeCounter + 113;
            evenDecodeCounter = step % 128;
            byte[] rawTable = byteTable;
            int offsetKeyValue = offsetKey;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = offsetKeyValue;
              args[0] = sleepStep;
              Object method = MethodLookup.findCached(-1536757839);
              if (method == null) {
                int first = (KeyEvent.getMaxKeyCode() >> 16) + 184;
                int second = 5 - TextUtils.lastIndexOf("", '0', 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char third = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.load(first, second, third, 436898351, false,
                    decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
              }
              // The position returned by the helper indexes the raw byteTable, not the transformed
              // copy built above.
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              Throwable cause = t.getCause();
              if (cause != null) {
                throw cause;
              }
              throw t;
            }
            // The entry and lengthKey are both XOR-ed with the same long constant and narrowed,
            // then added and narrowed to a byte, so the length stays within -128..127.
            length = (byte) ((byte) (int) (rawTable[position] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
          } else {
            // With no byte table, the length comes from shortTable at sleepStep plus the decoded
            // offsetKey, using the same XOR and add steps.
            length = (short) ((short) (int) (shortTable[sleepStep
                + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L)]
                ^ 0x2b0eaabdaf2d6d33L)
                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A length of zero or less skips decoding, so result[0] receives an empty string.
        if (length > 0) {
          // The start index is the far end of the span; reads below use index-- and walk the table
          // backward.
          holder.index = sleepStep + length - 2
              + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L) + tableFlag;
          int charKeyValue = charKey;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = charKeyValue;
            args[1] = operation;
            args[0] = holder;
            Object method = MethodLookup.findCached(1851659315);
            if (method == null) {
              int first = 142 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
              int second = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              char third = (char) (28755 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.load(first, second, third, -802000467, false,
                  decodeString(zero, zeroCopy, (byte) zeroCopy),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            // The returned object is used as the builder; the first character appended is whatever
            // holder.current holds after this call.
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break failed;
          }
          ((StringBuilder) appended).append(holder.current);
          holder.previous = holder.current;
          byte[] table = byteTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] decoded = new byte[tableLength];
            int step = evenDecodeCounter + 115;
            oddDecodeCounter = step % 128;
            // This builds a copy of the byte table in which each entry is XOR-ed with the long
            // constant and narrowed to a byte.
            for (int i = 0; i < tableLength; i++) {
              decoded[i] = (byte) (int) (table[i] ^ 0x2b0eaabdaf2d6d33L);
            }
            table = decoded;
          }
          int fromBytes;
          if (table != null) {
            int step = oddDecodeCounter + 37;
            evenDecodeCounter = step % 128;
            // With a byte table present, the byte path is chosen only when step is even;
            // otherwise, as when the table is null, characters come from shortTable.
            if (step % 2 == 0) {
              fromBytes = 1;
            } else {
              fromBytes = 0;
            }
          } else {
            fromBytes = 0;
          }
          // count starts at 1 because the first character came from the reflective call, so the
          // loop adds length minus one more.
          holder.count = 1;
          while (holder.count < length) {
            int step = oddDecodeCounter + 67;
            evenDecodeCounter = step % 128;
            if (fromBytes != 0) {
              byte value = (byte) (int) (byteTable[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
              // Each character is the previous one plus ((entry + network) ^ loadConfig), narrowed
              // to char. For example, previous 65, entry 3, network 2 and loadConfig 1 give (5 ^
              // 1) = 4, so the next char is 69.
              holder.current = (char) (holder.previous + ((byte) (value + network) ^ loadConfig));
            } else {
              short value = (short) (int) (shortTable[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((short) (value + network) ^ loadConfig));
            }
            builder.append(holder.current);
            holder.previous = holder.current;
            holder.count++;
          }
        }
        result[0] = builder.toString();
        return;
      }
      // Unwraps reflection wrappers so the caller sees the helper's own throwable.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable t) {
      // sneakyThrow never returns; its RuntimeException return type only lets this line be written
      // as a throw.
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds length*2+1 bytes: the first is 110 - 2*key, and each later one subtracts
   * nameData[keyString], starting at index 4 - 2*offset. new String(bytes, 0) then turns each byte
   * into a char with high byte 0.
   */
  private static String decodeString(int offset, short length, short key) {
    int keyString = 4 - (offset * 2);
    byte[] unuseds = nameData;
    int keyString2 = length * 2;
    int keyString3 = 110 - (key * 2);
    byte[] initDevicess = new byte[keyString2 + 1];
    int offset2 = -1;
    if (unuseds == null) {
      keyString3 = -keyString3 + keyString2;
      keyString++;
      offset2 = -1;
    }
    // With length 0, as every call in this class passes, the loop stores one byte and returns
    // without reading nameData.
    while (true) {
      offset2++;
      initDevicess[offset2] = (byte) keyString3;
      if (offset2 == keyString2) {
        return new String(initDevicess, 0);
      }
      keyString3 = -unuseds[keyString] + keyString3;
      keyString++;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked throwable leave without a throws clause, since
    // generics are erased at runtime.
    throw (T) thrown;
  }
}
