/*
 * Binds the pay-pro bills list layout: its root ConstraintLayout, an embedded add-data component
 * binding and a RecyclerView. Both inflate overloads funnel into bind, which finds each child by
 * id and either builds the binding or throws a NullPointerException whose message is a string
 * produced by decode followed by the missing resource name. decode transforms char pairs through
 * 16 rounds, each half computed by a method fetched from MethodLookup's cache or resolved on a
 * miss, with buildName supplying the lookup name. Every public method also rewrites the shared
 * static counters as sums modulo 128, and the parity of those sums picks branches.
 */
package com.veldarex.billsandpayments.databinding;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import app.reflect.MethodLookup;

public final class FragmentPayProBillsListBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_OFFSET;
  /**
   * Rewritten only inside decode, always as (other + constant) % 128, so each holds a value from 0
   * to 127.
   */
  private static int decodeCounter;
  private static int decodeState;
  /**
   * Shared by the binding methods; each update is (other + constant) % 128, and in getRootLayout,
   * inflate and bind the parity of such a sum selects a branch.
   */
  private static int branchCounter;
  private static int branchState;
  /**
   * Per-round inputs to decode: each mask is XORed with a long constant and narrowed to char, and
   * each key is passed as the fourth argument of the resolved method.
   */
  private static char roundTwoMask;
  private static char roundTwoKey;
  private static char roundOneMask;
  private static char roundOneKey;
  /**
   * Returned by getRoot and getRootLayout; it is the inflated view itself, cast in bind.
   */
  private final ConstraintLayout rootView;

  public final ComponentAddDataBinding compAdd;

  public final RecyclerView recyclerView;

  static {
    // Counters start at 0 and states at 1, so the first getRoot call sets branchState to (0 + 113)
    // % 128 = 113.
    NAME_OFFSET = 64;
    decodeCounter = 0;
    decodeState = 1;
    branchCounter = 0;
    branchState = 1;
    roundTwoMask = '\u88f8';
    roundTwoKey = '\u117e';
    roundOneMask = '\u22b3';
    roundOneKey = '\ucf59';
  }

  @Override
  public final View getRoot() {
    int i2 = branchCounter + 113;
    branchState = i2 % 128;
    ConstraintLayout root = getRootLayout();
    int i4 = branchCounter + 75;
    branchState = i4 % 128;
    return root;
  }

  private FragmentPayProBillsListBinding(ConstraintLayout constraintLayout, ComponentAddDataBinding componentAddDataBinding, RecyclerView recyclerView) {
    this.rootView = constraintLayout;
    this.compAdd = componentAddDataBinding;
    this.recyclerView = recyclerView;
  }

  public final ConstraintLayout getRootLayout() {
    int i2 = branchCounter + 107;
    int i3 = branchState = i2 % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int i5 = i3 + 73;
    branchCounter = i5 % 128;
    if (i5 % 2 != 0) {
      throw null;
    }
    return constraintLayout;
  }

  public static FragmentPayProBillsListBinding inflate(LayoutInflater layoutInflater) {
    int i2 = branchState + 7;
    branchCounter = i2 % 128;
    // The attach flag comes from the parity of i2 rather than being a constant: with branchState
    // 1, i2 is 8 and the flag is false.
    FragmentPayProBillsListBinding fragmentPayProBillsListBindingInflate = inflate(layoutInflater, null, i2 % 2 != 0);
    int i3 = branchCounter + 53;
    branchState = i3 % 128;
    return fragmentPayProBillsListBindingInflate;
  }

  public static FragmentPayProBillsListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
    int i2 = branchCounter + 23;
    branchState = i2 % 128;
    View view;
    // The parity of i2 decides which of the two inflate calls runs, and the two pass different
    // attach flags to LayoutInflater.
    if (i2 % 2 == 0) {
      view = layoutInflater.inflate(R.layout.fragment_pay_pro_bills_list, viewGroup, true);
      if (z) {
        viewGroup.addView(view);
      }
    } else {
      view = layoutInflater.inflate(R.layout.fragment_pay_pro_bills_list, viewGroup, false);
      if (!!z) {
        viewGroup.addView(view);
      }
    }
    // Whichever branch ran, the inflated view goes through bind, so inflate fails exactly where
    // bind does.
    FragmentPayProBillsListBinding fragmentPayProBillsListBindingBind = bind(view);
    int i3 = branchState + 119;
    branchCounter = i3 % 128;
    return fragmentPayProBillsListBindingBind;
  }

  public static FragmentPayProBillsListBinding bind(View view) {
    int i2 = branchCounter + 67;
    branchState = i2 % 128;
    // id is reused for each lookup, so if a child is missing the failure message names the first
    // id that could not be found.
    int id = R.id.compAdd;
    View viewFindChildViewById = ViewBindings.findChildViewById(view, id);
    if (viewFindChildViewById != null) {
      ComponentAddDataBinding componentAddDataBindingBind = ComponentAddDataBinding.bind(viewFindChildViewById);
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView != null) {
        // The inflated root is cast without a check, so a layout whose root is not a
        // ConstraintLayout ends in ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        FragmentPayProBillsListBinding fragmentPayProBillsListBinding = new FragmentPayProBillsListBinding(constraintLayout, componentAddDataBindingBind, recyclerView);
        int i4 = branchCounter + 95;
        branchState = i4 % 128;
        if (i4 % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return fragmentPayProBillsListBinding;
      }
    }
    // Reached when either findChildViewById call returns null.
    String resourceName = view.getResources().getResourceName(id);
    float minVolume = AudioTrack.getMinVolume();
    // The sign of the minimum volume shifts the decoded length: 32 if positive, 31 if zero, 30 if
    // negative.
    int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31;
    char[] cipherText = {};
    Object[] objArr = new Object[1];
    decode(length, cipherText, objArr);
    // The decoded prefix is interned, then the resource name is appended.
    String message = ((String) objArr[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes cipherText in two-char blocks; each round runs through reflectively resolved methods.
  private static void decode(int length, char[] cipherText, Object[] result) {
    // Fills output with the transformed pairs and stores its first length chars as a String in
    // result[0]; any failure leaves through rethrow.
    try {
      CounterHolder counter = new CounterHolder();
      char[] output = new char[cipherText.length];
      counter.index = 0;
      char[] pair = new char[2];
      int i2 = decodeState + 47;
      decodeCounter = i2 % 128;
      // Each pass reads cipherText[index] and cipherText[index + 1], so input of odd length raises
      // ArrayIndexOutOfBoundsException on the last char.
      while (counter.index < cipherText.length) {
        int i4 = decodeCounter + 115;
        decodeState = i4 % 128;
        pair[0] = cipherText[counter.index];
        pair[1] = cipherText[counter.index + 1];
        int i6 = decodeCounter + 79;
        decodeState = i6 % 128;
        // sum falls by 40503 after each round and is never narrowed: 58224, then 17721, then
        // -22782.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable error;
          roundBlock: {
            // Sixteen rounds per pair; each round replaces pair[1] first and then pair[0].
            if (round < 16) {
              int i8 = decodeCounter + 65;
              decodeState = i8 % 128;
              char high = pair[1];
              char low = pair[0];
              // Because + binds tighter than ^, this is (low + sum) XOR ((low << 4) + masked
              // char).
              int mixed = low + sum ^ (low << 4) + (char) (int) (roundOneMask ^ 0x6ca76092893fc2dL);
              int shifted = low >>> 5;
              char key = roundOneKey;
              char firstValue;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) high;
                // The cache is checked first; resolve runs only on a miss, with the name returned
                // by buildName and four int parameter types.
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int first = 391 - TextUtils.indexOf("", '0');
                  float maxVolume = AudioTrack.getMaxVolume();
                  int second = 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                  char third = (char) (TextUtils.getOffsetBefore("", 0) + 52783);
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = MethodLookup.resolve(first, second, third, 742145991, false, buildName(b, b1, (byte) b1),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // The invoked method's return is cast to Character and unboxed; an exception
                // thrown inside it arrives wrapped and lands in the catch.
                firstValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                break roundBlock;
              }
              // pair[1] is updated before the second half is computed, so that half works from the
              // new value rather than the old one.
              pair[1] = firstValue;
              char low2 = pair[0];
              int mixed2 = firstValue + sum
                  ^ (firstValue << 4) + (char) (int) (roundTwoMask ^ 0x6ca76092893fc2dL);
              int shifted2 = firstValue >>> 5;
              char key2 = roundTwoKey;
              char secondValue;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key2;
                args[2] = shifted2;
                args[1] = mixed2;
                args[0] = (int) low2;
                // Both halves of a round look up the same cache key, -1840227751.
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int first = KeyEvent.normalizeMetaState(0) + 392;
                  int second = 9 - android.os.Process.getGidForName("");
                  char third = (char) (52783 - KeyEvent.keyCodeFromString(""));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = MethodLookup.resolve(first, second, third, 742145991, false, buildName(b, b1, (byte) b1),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                secondValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                break roundBlock;
              }
              pair[0] = secondValue;
              sum -= 40503;
              round++;
              int i10 = decodeState + 49;
              decodeCounter = i10 % 128;
              continue;
            }
            // After the sixteenth round the pair is copied to output at the same positions it was
            // read from.
            output[counter.index] = pair[0];
            output[counter.index + 1] = pair[1];
            try {
              // counter is passed as both arguments; the outer loop ends only once counter.index
              // reaches cipherText.length, so progress through the input rests on this invoked
              // method.
              Object[] args = {counter, counter};
              Object method = MethodLookup.getCached(874239138);
              if (method == null) {
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int first = 408 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                int second = TextUtils.lastIndexOf("", '0') + 7;
                char third = (char) (TextUtils.indexOf("", '0', 0) + 1);
                byte b = (byte) 1;
                byte b1 = (byte) (b - 1);
                method = MethodLookup.resolve(first, second, third, -1971867332, false, buildName(b, b1, (byte) b1),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Leaves only the inner loop, returning to the outer while for the next pair.
              break;
            } catch (Throwable e1) {
              error = e1;
            }
          }
          // Reflective invocation wraps thrown exceptions, so the cause is rethrown when present
          // and the caught Throwable otherwise.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
      // If length exceeds output.length the String constructor throws, and that too goes through
      // rethrow.
      result[0] = new String(output, 0, length);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  // Builds a lookup name from NAME_BYTES.
  private static String buildName(int base, short length, short offset) {
    // Each step writes the current value as a byte, then adds the next source byte to it; position
    // starts at 3 - offset * 4 and is incremented before each read.
    int value = base * 3 + 118;
    byte[] source = NAME_BYTES;
    int end = length * 2;
    int position = 3 - offset * 4;
    byte[] bytes = new byte[end + 1];
    int index;
    if (source == null) {
      value = end + position;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      bytes[index] = (byte) value;
      int next = index + 1;
      // The loop writes end + 1 bytes, index 0 through end, before returning.
      if (index == end) {
        // The String(byte[], int hibyte) constructor makes each char (hibyte << 8) | (b & 0xff),
        // so hibyte 0 maps each byte to the char of the same unsigned value.
        return new String(bytes, 0);
      }
      value += source[position];
      index = next;
    }
  }

  /**
   * The unchecked cast to T lets any Throwable, checked ones included, escape without a throws
   * clause; the RuntimeException return type lets callers write throw rethrow(th) so the compiler
   * sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
