/*
 * Holds typed references to the views of the fragment_payment_p2m_dialog layout, a dialog with
 * close and share buttons, a success icon and text fields for amount, date and both parties of a
 * payment. Both inflate methods inflate the layout without letting the inflater attach it,
 * optionally add it to the parent themselves, and pass the root to bind. bind looks each child up
 * by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException whose message ends with that id's resource name. The static counters indexA
 * and indexB are shared by every instance and rewritten mod 128 on most calls, while stateA and
 * stateB serve transformChars, which builds the message prefix through methods resolved by
 * MethodLookup.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * Instances exist only through bind, so every public field refers to a view that was found in the
 * inflated tree, and no field is reassigned after construction.
 */
public final class FragmentPaymentP2mDialogBinding implements ViewBinding {
  /**
   * The inflated root layout, and the same object that container refers to, because bind passes
   * one reference for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconSuccess;

  @NonNull
  public final TextView labelAmountSent;

  @NonNull
  public final TextView labelPaidFrom;

  @NonNull
  public final TextView labelPaidTo;

  @NonNull
  public final TextView labelPaymentProcessed;

  @NonNull
  public final TextView labelPaymentStatusDesc;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPaidFromAccountNumber;

  @NonNull
  public final TextView textPaidFromName;

  @NonNull
  public final TextView textPaidToAccountNumber;

  @NonNull
  public final TextView textPaidToName;

  @NonNull
  public final TextView textProfitPayment;

  /**
   * Private, so the null checks in bind are the only path that fills these fields.
   */
  private FragmentPaymentP2mDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull MaterialButton btnShare,
      @NonNull ConstraintLayout container, @NonNull ImageView iconSuccess,
      @NonNull TextView labelAmountSent, @NonNull TextView labelPaidFrom,
      @NonNull TextView labelPaidTo, @NonNull TextView labelPaymentProcessed,
      @NonNull TextView labelPaymentStatusDesc, @NonNull TextView textAmount,
      @NonNull TextView textDate, @NonNull TextView textPaidFromAccountNumber,
      @NonNull TextView textPaidFromName, @NonNull TextView textPaidToAccountNumber,
      @NonNull TextView textPaidToName, @NonNull TextView textProfitPayment) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.container = container;
    this.iconSuccess = iconSuccess;
    this.labelAmountSent = labelAmountSent;
    this.labelPaidFrom = labelPaidFrom;
    this.labelPaidTo = labelPaidTo;
    this.labelPaymentProcessed = labelPaymentProcessed;
    this.labelPaymentStatusDesc = labelPaymentStatusDesc;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textPaidFromAccountNumber = textPaidFromAccountNumber;
    this.textPaidFromName = textPaidFromName;
    this.textPaidToAccountNumber = textPaidToAccountNumber;
    this.textPaidToName = textPaidToName;
    this.textProfitPayment = textProfitPayment;
  }

  /**
   * The root comes from getRootLayout; the counter arithmetic around the call writes only the
   * static indexes and does not change the returned view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int counter = indexA + 121;
    indexB = counter % 128;
    ConstraintLayout root = getRootLayout();
    int next = indexA + 43;
    indexB = next % 128;
    return root;
  }

  /**
   * Returns the stored rootView; as a side effect it writes both indexA and indexB, so the static
   * counters change even when only the root is read.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int counter = indexB + 111;
    int current = indexA = counter % 128;
    ConstraintLayout rootView = this.rootView;
    int next = current + 67;
    indexB = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the new view is not added to any
   * parent and the caller must place it.
   */
  @NonNull
  public static FragmentPaymentP2mDialogBinding inflate(@NonNull LayoutInflater inflater) {
    int counter = indexA + 67;
    indexB = counter % 128;
    FragmentPaymentP2mDialogBinding binding = inflate(inflater, null, false);
    int next = indexA + 21;
    indexB = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return binding;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method itself calls
   * parent.addView on it.
   */
  @NonNull
  public static FragmentPaymentP2mDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int counter = indexA + 105;
    indexB = counter % 128;
    // Passing false lets the inflater use parent only to build layout parameters; attaching is
    // done by hand below so that inflate always returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_payment_p2m_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int next = indexA + 19;
      indexB = next % 128;
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentP2mDialogBinding bind(@NonNull View rootView) {
    int counter = indexB + 57;
    indexA = counter % 128;
    int parity = counter % 2;
    // id is overwritten before each lookup, so after a break it names exactly the first missing
    // view; views later in the order are never searched.
    int id;
    missingId: {
      id = R.id.btn_close;
      if (parity != 0) {
        ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      // findChildViewById searches the children of rootView and returns null when none has this
      // id, which is the case that breaks out of the block.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      int shareCounter = indexA + 85;
      indexB = shareCounter % 128;
      int shareParity = shareCounter % 2;
      id = R.id.btn_share;
      if (shareParity == 0) {
        MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The root itself is used as container without a lookup; a root that is not a
      // ConstraintLayout would throw ClassCastException here, after the first two lookups
      // succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon_success;
      ImageView iconSuccess = ViewBindings.findChildViewById(rootView, id);
      if (iconSuccess == null) {
        break missingId;
      }

      id = R.id.label_amount_sent;
      TextView labelAmountSent = ViewBindings.findChildViewById(rootView, id);
      if (labelAmountSent == null) {
        break missingId;
      }

      id = R.id.label_paid_from;
      TextView labelPaidFrom = ViewBindings.findChildViewById(rootView, id);
      if (labelPaidFrom == null) {
        break missingId;
      }

      id = R.id.label_paid_to;
      TextView labelPaidTo = ViewBindings.findChildViewById(rootView, id);
      if (labelPaidTo == null) {
        break missingId;
      }

      int processedCounter = indexA + 29;
      indexB = processedCounter % 128;
      id = R.id.label_payment_processed;
      TextView labelPaymentProcessed = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentProcessed == null) {
        break missingId;
      }

      id = R.id.label_payment_status_desc;
      TextView labelPaymentStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentStatusDesc == null) {
        break missingId;
      }

      int amountCounter = indexA + 9;
      indexB = amountCounter % 128;
      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_paid_from_account_number;
      TextView textPaidFromAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPaidFromAccountNumber == null) {
        break missingId;
      }

      id = R.id.text_paid_from_name;
      TextView textPaidFromName = ViewBindings.findChildViewById(rootView, id);
      if (textPaidFromName == null) {
        break missingId;
      }

      int accountCounter = indexB + 53;
      indexA = accountCounter % 128;
      int accountParity = accountCounter % 2;
      id = R.id.text_paid_to_account_number;
      if (accountParity != 0) {
        TextView textPaidToAccountNumber = ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      TextView textPaidToAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPaidToAccountNumber == null) {
        break missingId;
      }

      id = R.id.text_paid_to_name;
      TextView textPaidToName = ViewBindings.findChildViewById(rootView, id);
      if (textPaidToName == null) {
        break missingId;
      }

      id = R.id.text_profit_payment;
      TextView textProfitPayment = ViewBindings.findChildViewById(rootView, id);
      if (textProfitPayment == null) {
        break missingId;
      }

      // container appears twice because the rootView and container fields both refer to the single
      // root layout.
      return new FragmentPaymentP2mDialogBinding(container, btnClose, btnShare,
          container, iconSuccess, labelAmountSent, labelPaidFrom, labelPaidTo, labelPaymentProcessed,
          labelPaymentStatusDesc, textAmount, textDate, textPaidFromAccountNumber, textPaidFromName,
          textPaidToAccountNumber, textPaidToName, textProfitPayment);
    }
    // Reached only through a break; getResourceName turns the missing id into its resource name
    // and throws Resources.NotFoundException if the id is unknown to the resources.
    String resourceName = rootView.getResources().getResourceName(id);
    // seed, length and shift come from runtime values; length is the sign of elapsedRealtime plus
    // 30, so 31 whenever the clock reading is positive.
    int seed = 237 - (android.os.Process.myTid() >> 22);
    char[] encoded = {};
    long elapsedRealtime = SystemClock.elapsedRealtime();
    int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 30;
    int shift = AndroidCharacter.getMirror('0') - 30;
    Object[] result = new Object[1];
    transformChars(seed, encoded, length, shift, false, result);
    // The decoded prefix is interned and the resource name appended, so the message always ends
    // with the name of the missing view.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Source bytes for unpackString, read from index _off + 5 onward.
   */
  private static final byte[] keyBytes = {};

  private static final int keyLength = 186;

  // Builds a string from a run of keyBytes.
  private static String unpackString(byte _len, byte _key, short _off) {
    // The first output byte is _len + 98, and each later byte is the previous one minus the next
    // entry of keyBytes, so the whole run depends on every earlier byte.
    int _state = _off + 4;
    int _acc = _len;
    _acc += 98;
    byte[] _buf = keyBytes;
    // The result holds _key * 2 + 1 bytes, for example 5 bytes when _key is 2, and the loop
    // returns once index _key * 2 has been written.
    byte[] _result = new byte[_key*2 + 1];
    int _i = 0;
    if (_buf == null) { _acc += -(_key*2); }
    while (true) {
      _result[_i] = (byte) _acc;
      // The hibyte form of the String constructor with 0 makes each char the unsigned byte value,
      // in the range 0 to 255.
      if (_i == _key*2) { return new String(_result, 0); }
      _i++;
      _state++;
      _acc += -(_buf[_state]);
     }
  }

  /**
   * indexA and indexB are shared by the binding methods, stateA and stateB by transformChars, and
   * keyValue is passed to every per-character mapping call in transformChars.
   */
  private static int stateA = 0, stateB = 1, indexA = 0, indexB = 1, keyValue = -1215772487;

  // Decodes an encoded char array through reflectively resolved helpers and stores the string in output[0].
  private static void transformChars(int seed, char[] input, int length, int shift, boolean reverse, Object[] output) {
    // Every throwable from the body, checked or not, leaves through rethrow without a throws
    // clause.
    try {
      // The IntTriple carries index, value and shift, and it is passed as both arguments to the
      // advancing method; the loop below never increments it.index itself, so progress depends on
      // that invoked method.
      IntTriple it = new IntTriple();
      char[] buffer = new char[length];
      it.index = 0;
      int counter = stateA + 25;
      stateB = counter % 128;
      if (counter % 2 == 0) {
      }
      while (true) {
        Throwable failure;
        failed: {
          if (it.index < length) {
            it.value = input[it.index];
            // Each input char is first offset by seed and then replaced by the mapped char
            // returned from the resolved method.
            buffer[it.index] = (char) (seed + it.value);
            int position = it.index;
            char current = buffer[position];
            int key = keyValue;
            char mapped;
            try {
              Object[] args = new Object[2];
              args[1] = key;
              args[0] = (int) current;
              // A non-null result of MethodLookup.find is used as is; only on null is the method
              // resolved through MethodLookup.lookup with the computed indices and its parameter
              // types.
              Object method = MethodLookup.find(590080652);
              if (method == null) {
                int classIndex = 448 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int methodIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                char lookupKey = (char) (59491 - Color.blue(0));
                byte first = (byte) 1;
                byte second = (byte) (first - 1);
                method = MethodLookup.lookup(classIndex, methodIndex, lookupKey, -1656254702, false,
                    unpackString(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
              }
              // The method is invoked as static with the char code and keyValue, and its Character
              // result is unboxed into mapped.
              mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // The failure is kept and handled after the labeled block, where a wrapped cause is
              // rethrown in place of the wrapper.
              failure = e;
              break failed;
            }
            buffer[position] = mapped;
            try {
              Object[] args = {it, it};
              Object method = MethodLookup.find(-490233314);
              if (method == null) {
                int classIndex = TextUtils.getTrimmedLength("") + 508;
                long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                int methodIndex = 4 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1);
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char lookupKey = (char) (22442
                    - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MethodLookup.lookup(classIndex, methodIndex, lookupKey, 1554761600, false,
                    unpackString(first, second, (byte) (second - 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            int next = stateA + 9;
            stateB = next % 128;
            continue;
          }
          // A positive shift rotates the buffer left; for length 5 and shift 2, abcde becomes
          // cdeab, since the first two chars move to the end and the other three move to the
          // front.
          if (shift > 0) {
            it.shift = shift;
            char[] tempBuffer = new char[length];
            System.arraycopy(buffer, 0, tempBuffer, 0, length);
            System.arraycopy(tempBuffer, 0, buffer, length - it.shift, it.shift);
            System.arraycopy(tempBuffer, it.shift, buffer, 0, length - it.shift);
          }
          // On the branch taken when step is even, each slot takes the char from the mirrored
          // position length - index - 1, so abc becomes cba; the reversed copy replaces buffer
          // once index reaches length.
          if (reverse) {
            char[] tempBuffer = new char[length];
            it.index = 0;
            while (true) {
              if (it.index >= length) {
                buffer = tempBuffer;
                break;
              }
              int step = stateB + 63;
              stateA = step % 128;
              if (step % 2 != 0) {
                tempBuffer[it.index] = buffer[it.index * length];
                try {
                  Object[] args = {it, it};
                  Object method = MethodLookup.find(-490233314);
                  if (method == null) {
                    int classIndex = 508 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int methodIndex = TextUtils.indexOf("", "", 0, 0) + 3;
                    char lookupKey = (char) (TextUtils.getTrimmedLength("") + 22441);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    method = MethodLookup.lookup(classIndex, methodIndex, lookupKey, 1554761600, false,
                        unpackString(first, second, (byte) (second - 1)), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
              } else {
                tempBuffer[it.index] = buffer[length - it.index - 1];
                try {
                  Object[] args = {it, it};
                  Object method = MethodLookup.find(-490233314);
                  if (method == null) {
                    int classIndex = 508 - Color.green(0);
                    int methodIndex = 2 - MotionEvent.axisFromString("");
                    char lookupKey = (char) (22440 - ImageFormat.getBitsPerPixel(0));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    method = MethodLookup.lookup(classIndex, methodIndex, lookupKey, 1554761600, false,
                        unpackString(first, second, (byte) (second - 1)), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  // Unlike the other catches, this one rethrows at once instead of breaking out,
                  // but it unwraps the cause in the same way.
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
              }
            }
          }
          // The caller reads output[0] and casts it to String, so this slot must be set before a
          // normal return.
          output[0] = new String(buffer);
          return;
        }
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
        // cause, when present, is the original exception that is rethrown.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
    } catch (Throwable undeclared) {
      // rethrow never returns; writing throw in front of the call only tells the compiler that
      // this path ends.
      throw rethrow(undeclared);
    }
  }

  /**
   * The cast to T is erased at runtime, so the original throwable, even a checked one, propagates
   * unchanged while callers need not declare it.
   */
  @SuppressWarnings("unchecked")
 private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
