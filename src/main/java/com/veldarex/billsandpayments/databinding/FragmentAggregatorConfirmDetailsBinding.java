package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentConfirmDetailsBinding;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;

import java.lang.reflect.Method;

import reflect.IndexHolder;
import reflect.MethodLookup;

/**
 * Binding object for inflated (fragment_aggregator_confirm_details.xml) layout.
 */
public final class FragmentAggregatorConfirmDetailsBinding implements ViewBinding {
  @NonNull
  private static final byte[] decodeTable = {};

  private static final int decodeSeed = 122;

  private static int stateSlotA = 0;

  private static int stateSlotB = 1;

  private static int counterA = 0;

  private static int counterB = 1;

  @NonNull
  private static char[] decodeChars = new char[] {};

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Continue button component.
   */
  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  /**
   * Payee confirmation details component.
   */
  @NonNull
  public final ComponentConfirmDetailsBinding payeeDetails;

  /**
   * Input field for entering PSID.
   */
  @NonNull
  public final TextInputEditText psid;

  /**
   * Layout wrapping the PSID input field.
   */
  @NonNull
  public final TextInputLayout psidIl;

  private FragmentAggregatorConfirmDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull ComponentConfirmDetailsBinding payeeDetails, @NonNull TextInputEditText psid,
      @NonNull TextInputLayout psidIl) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.payeeDetails = payeeDetails;
    this.psid = psid;
    this.psidIl = psidIl;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int next = counterB + 115;
    counterA = next % 128;
    if (next % 2 != 0) {
      getRootView();
      throw null;
    }
    ConstraintLayout root = getRootView();
    int after = counterB + 27;
    counterA = after % 128;
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    int current = counterA;
    int next = current + 13;
    counterB = next % 128;
    ConstraintLayout root = this.rootView;
    int after = current + 113;
    counterB = after % 128;
    return root;
  }

  @NonNull
  public static FragmentAggregatorConfirmDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    int next = counterB + 23;
    counterA = next % 128;
    return inflate(inflater, null, next % 2 != 0);
  }

  @NonNull
  public static FragmentAggregatorConfirmDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int next = counterB + 3;
    counterA = next % 128;
    View root = inflater.inflate(R.layout.fragment_aggregator_confirm_details, parent, false);
    if (attachToParent) {
      int step = counterB + 91;
      counterA = step % 128;
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAggregatorConfirmDetailsBinding bind(@NonNull View rootView) {
    int next = counterA + 87;
    counterB = next % 128;
    int id = R.id.component_continue;
    View componentContinue = ViewBindings.findChildViewById(rootView, id);
    if (componentContinue != null) {
      int step = counterB + 75;
      counterA = step % 128;
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);
      id = R.id.payee_details;
      View payeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (payeeDetails != null) {
        ComponentConfirmDetailsBinding binding_payeeDetails = ComponentConfirmDetailsBinding.bind(payeeDetails);
        id = R.id.psid;
        TextInputEditText psid = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (psid != null) {
          id = R.id.psid_il;
          TextInputLayout psidIl = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
          if (psidIl != null) {
            return new FragmentAggregatorConfirmDetailsBinding((ConstraintLayout) rootView,
                binding_componentContinue, binding_payeeDetails, psid, psidIl);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    int[] arr = {};
    byte[] arr1 = {};
    Object[] res = new Object[1];
    decryptString(arr, arr1, true, res);
    String message = ((String) res[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  private static void decryptString(int[] cypher, byte[] valuesBlock, boolean firstPass,
      Object[] res) {
    try {
      IndexHolder holder = new IndexHolder();
      int offset = cypher[0];
      int charsLength = cypher[1];
      int shift = cypher[2];
      int skip = cypher[3];
      char[] arr = decodeChars;
      if (arr != null) {
        int numberOfDecodedSymbols = arr.length;
        char[] arr1 = new char[numberOfDecodedSymbols];
        for (int index = 0; index < numberOfDecodedSymbols; index++) {
          try {
            Object[] objArr = {(int) arr[index]};
            Object cachedMethod = MethodLookup.getCachedMethod(848394456);
            if (cachedMethod == null) {
              byte zero = (byte) 0;
              cachedMethod = MethodLookup.createMethod(
                  TextUtils.indexOf("", "") + 78, Color.red(0) + 6,
                  (char) (10756 - (ViewConfiguration.getFadingEdgeLength() >> 16)), -1929568954, false,
                  buildDecodedString(zero, zero, zero), new Class[]{int.class});
            }
            arr1[index] = (Character) ((Method) cachedMethod).invoke(null, objArr);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
              throw th;
            }
            throw cause;
          }
        }
        arr = arr1;
      }
      char[] cArr = new char[charsLength];
      System.arraycopy(arr, offset, cArr, 0, charsLength);
      if (valuesBlock != null) {
        int step = stateSlotB + 27;
        stateSlotA = step % 128;
        char[] decoded;
        char previous;
        if (step % 2 != 0) {
          decoded = new char[charsLength];
          holder.index = 0;
          previous = '\u0001';
        } else {
          decoded = new char[charsLength];
          holder.index = 0;
          previous = '\0';
        }
        while (holder.index < charsLength) {
          if (valuesBlock[holder.index] == 1) {
            int i4 = holder.index;
            char current = cArr[holder.index];
            try {
              Object[] objArr = new Object[2];
              objArr[1] = (int) previous;
              objArr[0] = (int) current;
              Object cachedMethod = MethodLookup.getCachedMethod(-712647920);
              if (cachedMethod == null) {
                byte zero = (byte) 0;
                cachedMethod = MethodLookup.createMethod(-16776732 - Color.rgb(0, 0, 0),
                    (android.os.Process.myTid() >> 22) + 6,
                    (char) (33512 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), 1810480782, false,
                    buildDecodedString(zero, zero, (byte) (zero + 2)), new Class[]{int.class, int.class});
              }
              decoded[i4] = (Character) ((Method) cachedMethod).invoke(null, objArr);
            } catch (Throwable th2) {
              Throwable cause2 = th2.getCause();
              if (cause2 == null) {
                throw th2;
              }
              throw cause2;
            }
            int innerStep = stateSlotB + 55;
            stateSlotA = innerStep % 128;
          } else {
            int i5 = holder.index;
            char current = cArr[holder.index];
            try {
              Object[] objArr2 = new Object[2];
              objArr2[1] = (int) previous;
              objArr2[0] = (int) current;
              Object cachedMethod2 = MethodLookup.getCachedMethod(2099920266);
              if (cachedMethod2 == null) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                cachedMethod2 = MethodLookup.createMethod((globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1) + 71, 6 - Color.red(0),
                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 18001), -1018800108,
                    false, "", new Class[]{int.class, int.class});
              }
              decoded[i5] = (Character) ((Method) cachedMethod2).invoke(null, objArr2);
            } catch (Throwable th3) {
              Throwable cause3 = th3.getCause();
              if (cause3 == null) {
                throw th3;
              }
              throw cause3;
            }
          }
          previous = decoded[holder.index];
          try {
            Object[] objArr3 = {holder, holder};
            Object cachedMethod3 = MethodLookup.getCachedMethod(541561906);
            if (cachedMethod3 == null) {
              long elapsedRealtime = SystemClock.elapsedRealtime();
              byte zero = (byte) 0;
              cachedMethod3 = MethodLookup.createMethod(460 - Color.blue(0),
                  (ViewConfiguration.getLongPressTimeout() >> 16) + 6,
                  (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54378),
                  -1641287252, false, buildDecodedString(zero, zero, (byte) (zero + 1)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) cachedMethod3).invoke(null, objArr3);
          } catch (Throwable th4) {
            Throwable cause4 = th4.getCause();
            if (cause4 == null) {
              throw th4;
            }
            throw cause4;
          }
        }
        cArr = decoded;
      }
      if (skip > 0) {
        char[] cArr3 = new char[charsLength];
        System.arraycopy(cArr, 0, cArr3, 0, charsLength);
        int split = charsLength - skip;
        System.arraycopy(cArr3, 0, cArr, split, skip);
        System.arraycopy(cArr3, skip, cArr, 0, split);
      }
      if (firstPass) {
        char[] cArr4 = new char[charsLength];
        holder.index = 0;
        int reverseStep = stateSlotB + 101;
        stateSlotA = reverseStep % 128;
        while (holder.index < charsLength) {
          cArr4[holder.index] = cArr[(charsLength - holder.index) - 1];
          holder.index++;
        }
        cArr = cArr4;
      }
      if (shift > 0) {
        int shiftStep = stateSlotA + 125;
        stateSlotB = shiftStep % 128;
        int next = 0;
        while (true) {
          holder.index = next;
          if (holder.index >= charsLength) {
            break;
          }
          cArr[holder.index] = (char) (cArr[holder.index] - cypher[2]);
          next = holder.index + 1;
        }
      }
      res[0] = new String(cArr);
    } catch (Throwable th6) {
      throw rethrow(th6);
    }
  }

  private static String buildDecodedString(byte lengthSeed, int offsetSeed, byte valueSeed) {
    int value = 106 - valueSeed * 2;
    int length = lengthSeed * 3;
    int position = 4 - offsetSeed * 3;
    byte[] table = decodeTable;
    byte[] out = new byte[1 - length];
    int last = 0 - length;
    int index = -1;
    if (table == null) {
      int nextPosition = position;
      nextPosition++;
      index = -1;
      value = -position + value;
      position = nextPosition;
    }
    while (true) {
      index++;
      out[index] = (byte) value;
      if (index == last) {
        return new String(out, 0);
      }
      byte delta = table[position];
      position++;
      value = -delta + value;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
