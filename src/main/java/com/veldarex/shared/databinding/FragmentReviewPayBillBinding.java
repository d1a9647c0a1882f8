package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

/**
 * View binding for the review-and-pay-bill fragment layout.
 */
public final class FragmentReviewPayBillBinding implements ViewBinding {
  private static int stepIndex = 0;
  private static char[] charTable = new char[]{};
  private static int frameIndexB = 1;
  private static int stepCount = 1;
  private static final byte[] decodeTable = {};
  private static final int decodeKey = 197;
  private static int frameIndexA = 0;

  public final ComponentProceedToPayButtonBinding componentContinue;

  public final ComponentPayFromReviewPaymentBinding componentPayFrom;

  public final ComponentPayToReviewPaymentBinding componentPayTo;

  private final ConstraintLayout rootView;

  /**
   * Get root.
   *
   * @return the view
   */
  @Override
  public View getRoot() {
    int r = (stepCount + 51) % 128;
    stepIndex = r;
    ConstraintLayout rootView = getRootView();
    int i7 = (stepCount + 125) % 128;
    stepIndex = i7;
    if ((i7 % 2 != 0)) {
      int i8 = 53 / 0;
    }
    return rootView;
  }

  /**
   * The constructor method.
   */
  private FragmentReviewPayBillBinding(ConstraintLayout rootView, ComponentProceedToPayButtonBinding componentContinue, ComponentPayFromReviewPaymentBinding componentPayFrom, ComponentPayToReviewPaymentBinding componentPayTo) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.componentPayFrom = componentPayFrom;
    this.componentPayTo = componentPayTo;
  }

  /**
   * Get root view.
   *
   * @return the constraint layout
   */
  public ConstraintLayout getRootView() {
    int i2 = (stepIndex + 109) % 128;
    stepCount = i2;
    ConstraintLayout constraintLayout = this.rootView;
    int i4 = (stepIndex + 93) % 128;
    stepCount = i4;
    return constraintLayout;
  }

  /**
   * Inflate.
   *
   * @param inflater the LayoutInflater
   * @return the FragmentReviewPayBillBinding
   */
  public static FragmentReviewPayBillBinding inflate(
      LayoutInflater inflater) {
    int i2 = (stepCount + 97) % 128;
    stepIndex = i2;
    FragmentReviewPayBillBinding fragmentReviewPayBillBinding = inflate(inflater, null, false);
    int i4 = (stepIndex + 101) % 128;
    stepCount = i4;
    return fragmentReviewPayBillBinding;
  }

  /**
   * Inflate.
   *
   * @param inflater the LayoutInflater
   * @param parent the ViewGroup
   * @param attachToParent the boolean
   * @return the FragmentReviewPayBillBinding
   */
  public static FragmentReviewPayBillBinding inflate(
      LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_review_pay_bill, parent, false);
    if (attachToParent) {
      int r2 = (stepCount + 97) % 128;
      stepIndex = r2;
      parent.addView(view);
      int i3 = (stepCount + 37) % 128;
      stepIndex = i3;
    }
    FragmentReviewPayBillBinding binding = bind(view);
    int r6 = (stepIndex + 73) % 128;
    stepCount = r6;
    if (r6 % 2 == 0) {
      // Handle the case where r6 is even
      Object obj = null;
      int hashCode = obj.hashCode();
      throw null;
    }
    return binding;
  }

  /**
   * Bind.
   *
   * @param rootView the View
   * @return the FragmentReviewPayBillBinding
   */
  public static FragmentReviewPayBillBinding bind(View rootView) {
    int id = R.id.component_continue;
    View componentContinueView = ViewBindings.findChildViewById(rootView, id);
    ComponentProceedToPayButtonBinding componentContinue;
    View componentPayFromView;
    if (componentContinueView != null) {
      int r4 = (stepIndex + 53) % 128;
      stepCount = r4;
      if (r4 % 2 == 0) {
        ComponentProceedToPayButtonBinding.bind(componentContinueView);
        ViewBindings.findChildViewById(rootView, R.id.component_pay_from);
        // Handle the case where r4 is even
        Object obj = null;
        int hashCode = obj.hashCode();
        throw null;
      } else {
        componentContinue = ComponentProceedToPayButtonBinding.bind(componentContinueView);
        id = R.id.component_pay_from;
        componentPayFromView = ViewBindings.findChildViewById(rootView, id);
      }
      if (componentPayFromView != null) {
        int iCount = stepCount;
        int r2 = (iCount + 31) % 128;
        stepIndex = r2;
        if (r2 % 2 != 0) {
          ComponentPayFromReviewPaymentBinding.bind(componentPayFromView);
          ViewBindings.findChildViewById(rootView, R.id.component_pay_to);
          throw null;
        } else {
          ComponentPayFromReviewPaymentBinding componentPayFrom = ComponentPayFromReviewPaymentBinding.bind(componentPayFromView);
          id = R.id.component_pay_to;
          View componentPayToView = ViewBindings.findChildViewById(rootView, id);
          if (componentPayToView != null) {
            ComponentPayToReviewPaymentBinding componentPayTo = ComponentPayToReviewPaymentBinding.bind(componentPayToView);
            return new FragmentReviewPayBillBinding((ConstraintLayout) rootView, componentContinue,
                componentPayFrom,
                componentPayTo);
          }
        }
      }
    }
    String name = rootView.getResources().getResourceName(id);

    int[] params = {};
    byte[] bytes = {};
    Object[] result = new Object[1];
    decryptString(params, bytes, true, result);

    String concat = ((String) result[0]).intern().concat(name);
    throw new NullPointerException(concat);
  }

  /**
   * Decrypt string: decodes the char table through reflectively looked-up methods, takes a slice of it,
   * then optionally rotates, reverses and shifts it, and stores the result in {@code target[0]}.
   *
   * @param params start, length, shift and rotation of the slice
   * @param bytes per-character decoding mode, or null to skip that pass
   * @param flag whether to reverse the characters
   * @param target receives the decoded string at index 0
   */
  private static void decryptString(int[] params, byte[] bytes, boolean flag,
                                    Object[] target) {
    try {
      IntHolder2 intHolder2 = new IntHolder2();
      int pAtStart = params[0];
      int pAtNext = params[1];
      int pAtStep = params[2];
      int pAtEnd = params[3];
      char[] cArr = charTable;
      Throwable failure;
      decode: {
        if (cArr != null) {
          int sliceSize = cArr.length;
          char[] chars2 = new char[sliceSize];
          int index = 0;
          while (index < sliceSize) {
            char source = cArr[index];
            char decoded;
            try {
              Object[] args = {(int) source};
              Object method = MethodLookup.findCached(848394456);
              if (method == null) {
                int base = 78 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int span = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 10757);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                method = MethodLookup.createMethod(base, span, key, -1929568954, false,
                    decodeBytes(b, b1, (byte) (b1 - 1)),
                    new Class[]{int.class});
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            chars2[index] = decoded;
            index++;
            int fromIndex = frameIndexA + 99;
            frameIndexB = fromIndex % 128;
          }
          cArr = chars2;
        }
        char[] chars = new char[pAtNext];
        System.arraycopy(cArr, pAtStart, chars, 0, pAtNext);
        if (bytes != null) {
          int nextStep = frameIndexB + 15;
          frameIndexA = nextStep % 128;
          char[] out;
          if (nextStep % 2 != 0) {
            out = new char[pAtNext];
            intHolder2.value = 1;
          } else {
            out = new char[pAtNext];
            intHolder2.value = 0;
          }

          char previous = '\u0000';

          while (intHolder2.value < pAtNext) {
            if (bytes[intHolder2.value] == 1) {
              int position = intHolder2.value;
              char current = chars[intHolder2.value];
              char decoded;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.findCached(-712647920);
                if (method == null) {
                  int base = 484 - Color.green(0);
                  float minVolume = AudioTrack.getMinVolume();
                  int span = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  char key = (char) ((globalActionKeyTimeout < 0L ? -1
                      : globalActionKeyTimeout == 0L ? 0 : 1) + 33511);
                  byte b = (byte) 0;
                  byte b1 = (byte) (b + 2);
                  method = MethodLookup.createMethod(base, span, key, 1810480782, false,
                      decodeBytes(b, b1, (byte) (b1 - 3)),
                      new Class[]{int.class, int.class});
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              out[position] = decoded;
            } else {
              int position = intHolder2.value;
              char current = chars[intHolder2.value];
              char decoded;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.findCached(2099920266);
                if (method == null) {
                  method = MethodLookup.createMethod(72 - (KeyEvent.getMaxKeyCode() >> 16),
                      5 - TextUtils.indexOf("", '0', 0, 0),
                      (char) (View.MeasureSpec.getMode(0) + 18001), -1018800108, false, "",
                      new Class[]{int.class, int.class});
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              out[position] = decoded;
            }

            previous = out[intHolder2.value];

            try {
              Object[] args = {intHolder2, intHolder2};
              Object method = MethodLookup.findCached(541561906);
              if (method == null) {
                int base = 460 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int span = MotionEvent.axisFromString("") + 7;
                char key = (char) (KeyEvent.getDeadChar(0, 0) + 54379);
                byte b = (byte) 0;
                byte b1 = (byte) (b + 1);
                method = MethodLookup.createMethod(base, span, key, -1641287252, false,
                    decodeBytes(b, b1, (byte) -b1),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }

          chars = out;
        }
        if (pAtEnd > 0) {
          char[] out = new char[pAtNext];
          System.arraycopy(chars, 0, out, 0, pAtNext);
          int modifiedDiff = (pAtNext - pAtEnd);
          System.arraycopy(out, 0, chars, modifiedDiff, pAtEnd);
          System.arraycopy(out, pAtEnd, chars, 0, modifiedDiff);
        }
        if (flag) {
          char[] clearedChars = new char[pAtNext];
          intHolder2.value = 0;
          while (intHolder2.value < pAtNext) {
            int r5 = frameIndexA + 95;
            frameIndexB = r5 % 128;
            int nextIndex;
            if (r5 % 2 == 0) {
              clearedChars[intHolder2.value] = chars[pAtNext >>> intHolder2.value >> 1];
              nextIndex = intHolder2.value;
            } else {
              clearedChars[intHolder2.value] = chars[pAtNext - intHolder2.value - 1];
              nextIndex = intHolder2.value + 1;
            }
            intHolder2.value = nextIndex;
          }
          chars = clearedChars;
        }
        if (pAtStep > 0) {
          intHolder2.value = 0;
          while (intHolder2.value < pAtNext) {
            chars[intHolder2.value] = (char) (chars[intHolder2.value] - params[2]);
            intHolder2.value++;
          }
        }
        target[0] = new String(chars);
        return;
      }
      // A reflective call failed: rethrow its cause when present.
      Throwable myThrowable = failure.getCause();
      if (myThrowable != null) {
        throw myThrowable;
      }
      throw failure;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Decode bytes.
   *
   * @param count half the index of the last byte to produce
   * @param seed the value the first byte is derived from
   * @param offset the position in the decode table before the first step
   * @return the String
   */
  private static String decodeBytes(byte count, short seed, int offset) {
    byte[] table = decodeTable;
    int last = count * 2;
    int position = offset + 4;
    int value = 106 - seed * 2;
    byte[] bytes = new byte[last + 1];
    int index;
    if (table == null) {
      value = -value + last;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      position++;
      if (index == last) {
        return new String(bytes, 0);
      }
      index++;
      value = -table[position] + value;
    }
  }

  /**
   * Rethrows the given throwable without wrapping it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
