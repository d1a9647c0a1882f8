package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.veldarex.shared.databinding.ComponentProceedToPayDirectBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentReviewBundlePaymentBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  // Counters whose parity keeps the guarded branches below from being taken.
  private static int decodeCounter;
  private static int decodeToggle;
  private static int bindCounter;
  private static int bindToggle;
  private static char[] encodedChars;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentProceedToPayDirectBinding componentContinueBtn;

  @NonNull
  public final Group groupAccountSelection;

  @NonNull
  public final LayoutTextPayFromBinding payFrom;

  @NonNull
  public final LayoutTextPayToBinding payTo;

  @NonNull
  public final LayoutReviewMobileBundlePaymentBinding reviewPaymentPostpaidLayout;

  @NonNull
  public final LayoutAccountSelectionNewBinding selectAccountLayout;

  static {
    NAME_SEED = 42;
    decodeCounter = 0;
    decodeToggle = 1;
    bindCounter = 0;
    bindToggle = 1;
    encodedChars = new char[]{};
  }

  private FragmentReviewBundlePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentProceedToPayDirectBinding componentContinueBtn,
      @NonNull Group groupAccountSelection, @NonNull LayoutTextPayFromBinding payFrom,
      @NonNull LayoutTextPayToBinding payTo,
      @NonNull LayoutReviewMobileBundlePaymentBinding reviewPaymentPostpaidLayout,
      @NonNull LayoutAccountSelectionNewBinding selectAccountLayout) {
    this.rootView = rootView;
    this.componentContinueBtn = componentContinueBtn;
    this.groupAccountSelection = groupAccountSelection;
    this.payFrom = payFrom;
    this.payTo = payTo;
    this.reviewPaymentPostpaidLayout = reviewPaymentPostpaidLayout;
    this.selectAccountLayout = selectAccountLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    int step = bindToggle + 91;
    bindCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentReviewBundlePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    int step = bindToggle + 49;
    bindCounter = step % 128;
    FragmentReviewBundlePaymentBinding binding = inflate(inflater, null, step % 2 != 0);
    int nextStep = bindToggle + 65;
    bindCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentReviewBundlePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = bindCounter + 27;
    bindToggle = step % 128;
    View root = inflater.inflate(R.layout.fragment_review_bundle_payment, parent, false);
    if (attachToParent) {
      int attachStep = bindCounter + 53;
      bindToggle = attachStep % 128;
      parent.addView(root);
    }
    FragmentReviewBundlePaymentBinding binding = bind(root);
    int nextStep = bindToggle + 121;
    bindCounter = nextStep % 128;
    return binding;
  }

  @NonNull
  public static FragmentReviewBundlePaymentBinding bind(@NonNull View rootView) {
    int id = R.id.component_continue_btn;
    View componentContinueBtn = ViewBindings.findChildViewById(rootView, id);
    if (componentContinueBtn != null) {
      ComponentProceedToPayDirectBinding continueBtnBinding = ComponentProceedToPayDirectBinding.bind(componentContinueBtn);
      id = R.id.groupAccountSelection;
      Group groupAccountSelection = ViewBindings.findChildViewById(rootView, id);
      if (groupAccountSelection != null) {
        id = R.id.pay_from;
        View payFrom = ViewBindings.findChildViewById(rootView, id);
        if (payFrom != null) {
          int step = bindCounter + 99;
          bindToggle = step % 128;
          LayoutTextPayFromBinding payFromBinding = LayoutTextPayFromBinding.bind(payFrom);
          id = R.id.pay_to;
          View payTo = ViewBindings.findChildViewById(rootView, id);
          if (payTo != null) {
            int guardStep = bindToggle + 91;
            bindCounter = guardStep % 128;
            if (guardStep % 2 != 0) {
              LayoutTextPayToBinding.bind(payTo);
              ViewBindings.findChildViewById(rootView, R.id.review_payment_postpaid_layout);
              ((Object) null).hashCode();
              throw null;
            }
            LayoutTextPayToBinding payToBinding = LayoutTextPayToBinding.bind(payTo);
            id = R.id.review_payment_postpaid_layout;
            View reviewPaymentPostpaidLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewPaymentPostpaidLayout != null) {
              LayoutReviewMobileBundlePaymentBinding reviewPaymentBinding = LayoutReviewMobileBundlePaymentBinding.bind(reviewPaymentPostpaidLayout);
              id = R.id.select_account_layout;
              View selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
              if (selectAccountLayout != null) {
                LayoutAccountSelectionNewBinding selectAccountBinding = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);
                return new FragmentReviewBundlePaymentBinding((ConstraintLayout) rootView, continueBtnBinding,
                    groupAccountSelection, payFromBinding, payToBinding, reviewPaymentBinding,
                    selectAccountBinding);
              }
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    int[] params = {};
    Object[] out = new Object[1];
    decodeString(params, null, true, out);
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Rebuilds a string from the encoded char table and stores it in out[0].
  private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
    try {
      IntHolder2 cursor = new IntHolder2();
      int offset = params[0];
      int count = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = FragmentReviewBundlePaymentBinding.encodedChars;
      Throwable failure;
      decode: {
        if (source != null) {
          int length = source.length;
          char[] mapped = new char[length];
          for (int index = 0; index < length; index++) {
            char encoded = source[index];
            char decoded;
            try {
              Object[] args = {(int) encoded};
              Object method = MethodLookup.getCached(848394456);
              if (method == null) {
                float minVolume = AudioTrack.getMinVolume();
                int first = 78 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int second = 6 - ExpandableListView.getPackedPositionGroup(0L);
                char key = (char) (10756 - (ViewConfiguration.getEdgeSlop() >> 16));
                byte nameStart = (byte) (NAME_SEED & 7);
                byte nameSize = (byte) (nameStart - 2);
                method = MethodLookup.resolve(first, second, key, -1929568954, false,
                    decodeName(nameStart, nameSize, (byte) (nameSize - 1)), new Class[]{int.class});
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            mapped[index] = decoded;
          }
          source = mapped;
        }
        char[] chars = new char[count];
        System.arraycopy(source, offset, chars, 0, count);
        if (flags != null) {
          int step = decodeCounter + 81;
          decodeToggle = step % 128;
          char[] mixed;
          char previous;
          if (step % 2 == 0) {
            mixed = new char[count];
            cursor.value = 1;
            previous = '\u0001';
          } else {
            mixed = new char[count];
            cursor.value = 0;
            previous = '\0';
          }
          while (cursor.value < count) {
            int loopStep = decodeToggle + 123;
            decodeCounter = loopStep % 128;
            if (flags[cursor.value] == 1) {
              int position = cursor.value;
              char current = chars[cursor.value];
              char decoded;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.getCached(-712647920);
                if (method == null) {
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  int first = 484 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                  int second = MotionEvent.axisFromString("") + 7;
                  long uptimeMillis = SystemClock.uptimeMillis();
                  char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 33511);
                  byte nameStart = (byte) 0;
                  byte nameSize = (byte) nameStart;
                  method = MethodLookup.resolve(first, second, key, 1810480782, false,
                      decodeName(nameStart, nameSize, (byte) (nameSize - 1)), new Class[]{int.class, int.class});
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              mixed[position] = decoded;
            } else {
              int position = cursor.value;
              char current = chars[cursor.value];
              char decoded;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.getCached(2099920266);
                if (method == null) {
                  long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  method = MethodLookup.resolve((packedPosition < 0L ? -1
                      : packedPosition == 0L ? 0 : 1) + 73,
                      (degrees > 0.0 ? 1
                      : degrees == 0.0 ? 0 : -1) + 6,
                      (char) ((android.os.Process.myPid() >> 22) + 18001), -1018800108, false,
                      "", new Class[]{int.class, int.class});
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              mixed[position] = decoded;
            }
            previous = mixed[cursor.value];
            try {
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.getCached(541561906);
              if (method == null) {
                int first = (byte) KeyEvent.getModifierMetaStateMask() + 461;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int second = 6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                char key = (char) (54379 - Color.green(0));
                byte nameStart = (byte) 1;
                byte nameSize = (byte) (nameStart - 1);
                method = MethodLookup.resolve(first, second, key, -1641287252, false,
                    decodeName(nameStart, nameSize, (byte) (nameSize - 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
          }
          chars = mixed;
        }
        if (rotation > 0) {
          char[] copy = new char[count];
          System.arraycopy(chars, 0, copy, 0, count);
          int split = count - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
          char[] reversed = new char[count];
          cursor.value = 0;
          while (cursor.value < count) {
            reversed[cursor.value] = chars[count - cursor.value - 1];
            cursor.value++;
          }
          chars = reversed;
        }
        if (shift > 0) {
          int shiftStep = decodeToggle + 27;
          decodeCounter = shiftStep % 128;
          cursor.value = 0;
          while (cursor.value < count) {
            chars[cursor.value] = (char) (chars[cursor.value] - params[2]);
            cursor.value++;
          }
        }
        out[0] = new String(chars);
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds a method name from NAME_BYTES.
  private static String decodeName(short base, short size, byte position) {
    int scaledSize = size * 4;
    int cursor = position + 4;
    byte[] table = NAME_BYTES;
    int current = base * 2 + 102;
    byte[] result = new byte[1 - scaledSize];
    int last = 0 - scaledSize;
    int index;
    if (table == null) {
      index = 0;
      current = cursor + last;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) current;
      cursor++;
      if (index == last) {
        return new String(result, 0);
      }
      index++;
      current += table[cursor];
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
