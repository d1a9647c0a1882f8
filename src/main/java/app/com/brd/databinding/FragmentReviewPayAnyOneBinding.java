/*
 * Binds the review-payment screen layout to typed references for its three included child
 * components. If a child cannot be found, it throws an exception that names the missing id. The
 * inflate overloads build the view tree from the layout resource, attach it to a parent if asked,
 * and pass it to bind. bind looks up each child in a fixed order and wraps each one in its own
 * component binding. The exception message starts with text that decodeInto writes into result[0],
 * using a character table and values returned by reflectively resolved methods, and ends with the
 * resource name. Several methods also update the shared static counters stateIndex, stepIndex,
 * counterA and counterB, each kept modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class FragmentReviewPayAnyOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentProceedToPayButtonBinding componentContinue;

  @NonNull
  public final ComponentPayFromReviewPaymentBinding componentPayFrom;

  @NonNull
  public final ComponentPayToReviewPaymentBinding componentPayTo;

  /**
   * Private, so instances come only from bind, after all three child lookups have succeeded.
   */
  private FragmentReviewPayAnyOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentProceedToPayButtonBinding componentContinue,
      @NonNull ComponentPayFromReviewPaymentBinding componentPayFrom,
      @NonNull ComponentPayToReviewPaymentBinding componentPayTo) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.componentPayFrom = componentPayFrom;
    this.componentPayTo = componentPayTo;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Updates the shared counters before returning the root; the modulo keeps stateIndex within
    // 0..127 while stepIndex stays non-negative.
    int step = stepIndex + 67;
    stateIndex = step % 128;
    if (step % 2 != 0) {
      int unused = 59 / 0;
    }
    return rootView;
  }

  @NonNull
  public static FragmentReviewPayAnyOneBinding inflate(@NonNull LayoutInflater inflater) {
    int step = stepIndex + 119;
    stateIndex = step % 128;
    // A null parent with attachToParent false means the three-argument overload never dereferences
    // parent.
    FragmentReviewPayAnyOneBinding binding = inflate(inflater, null, false);
    step = stepIndex + 51;
    stateIndex = step % 128;
    return binding;
  }

  @NonNull
  public static FragmentReviewPayAnyOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false; parent, when given, still supplies the
    // root's layout params, and attaching is done by hand below so bind receives the root in both
    // cases.
    View root = inflater.inflate(R.layout.fragment_review_pay_any_one, parent, false);
    if (attachToParent) {
      int step = stateIndex + 79;
      stepIndex = step % 128;
      // Requires a non-null parent; passing null with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
      step = stepIndex + 55;
      stateIndex = step % 128;
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewPayAnyOneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was missing,
    // so the code after the block knows which one to report; for example, if component_continue is
    // found but component_pay_from is not, id equals R.id.component_pay_from at the break.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a failure inside the child binding
      // surfaces before later siblings are checked.
      ComponentProceedToPayButtonBinding binding_componentContinue = ComponentProceedToPayButtonBinding.bind(componentContinue);

      id = R.id.component_pay_from;
      View componentPayFrom = ViewBindings.findChildViewById(rootView, id);
      if (componentPayFrom == null) {
        break missingId;
      }
      int step = stateIndex + 27;
      stepIndex = step % 128;
      ComponentPayFromReviewPaymentBinding binding_componentPayFrom = ComponentPayFromReviewPaymentBinding.bind(componentPayFrom);

      id = R.id.component_pay_to;
      View componentPayTo = ViewBindings.findChildViewById(rootView, id);
      if (componentPayTo == null) {
        break missingId;
      }
      ComponentPayToReviewPaymentBinding binding_componentPayTo = ComponentPayToReviewPaymentBinding.bind(componentPayTo);

      // Reached only when all three lookups returned non-null views.
      FragmentReviewPayAnyOneBinding binding = new FragmentReviewPayAnyOneBinding((ConstraintLayout) rootView,
          binding_componentContinue, binding_componentPayFrom, binding_componentPayTo);
      int check = stateIndex + 37;
      stepIndex = check % 128;
      if (check % 2 == 0) {
        int unused = 0 / 0;
      }
      return binding;
    }
    // getResourceName returns the qualified package:type/entry form, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    // The shift discards the low 16 bits, so any fling velocity below 65536 gives 0 and key is
    // 127.
    int key = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
    Object[] result = new Object[1];
    decodeInto(encoded, null, key, null, result);
    // The message is the text decodeInto placed in result[0] followed by the missing resource
    // name.
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  /**
   * Read by decodeKey, which subtracts its entries in sequence to build each following byte.
   */
  private static final byte keyTable[] = {};
  private static final int keyBase = 219;
  /**
   * Counters updated by decodeInto's loops, each reduced modulo 128.
   */
  private static int counterA = 0;
  private static int counterB = 1;
  private static int stateIndex = 0;
  private static int stepIndex = 1;
  private static int seed = 2083946350;
  /**
   * These flags choose which input array decodeInto reads; nothing in this class reassigns them,
   * so the byte-array branch is the one taken.
   */
  private static boolean useCharsArray = true;
  private static boolean useBytesArray = true;
  private static char charTable[] = {
  };

  // Decodes one of the encoded arrays into result[0], using charTable, the key and a reflectively derived value.
  private static void decodeInto(byte bytesArray[], int integersArray[], int key, char charsArray[],
      Object[] result) {
    try {
      // intPair carries the loop size and position; in the first two branches the position is
      // advanced only by the reflected call that receives intPair twice, so those loops end only
      // if that call advances index.
      IntPair intPair = new IntPair();
      char[] charsArrayDecoded = charTable;
      // Each table character is passed through a reflected int-to-char method;
      // MethodLookup.findCached is tried first, and findResolve runs only on a cache miss.
      if (charsArrayDecoded != null) {
        int step = counterB + 35;
        counterA = step % 128;
        int lengthCharsArray = charsArrayDecoded.length;
        char[] charsArrayNew = new char[lengthCharsArray];
        for (int index = 0; index < lengthCharsArray; index++) {
          char encodedChar = charsArrayDecoded[index];
          char decodedChar;
          try {
            Object[] args = {(int) encodedChar};
            Object method = MethodLookup.findCached(884647761);
            if (method == null) {
              method = MethodLookup.findResolve(
                  49 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
                  6 - View.MeasureSpec.getMode(0), (char) KeyEvent.getDeadChar(0, 0), -1965636913, false, "",
                  new Class[]{int.class});
            }
            decodedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            // Reflective invoke wraps the target's exception, so unwrapping the cause rethrows the
            // real failure instead of the wrapper.
            Throwable cause = throwable.getCause();
            if (cause != null) {
              throw cause;
            }
            throw throwable;
          }
          charsArrayNew[index] = decodedChar;
        }
        charsArrayDecoded = charsArrayNew;
      }

      int seedValue;
      try {
        // seed is turned into seedValue by a reflected int-to-int method, and that value is later
        // subtracted from, or divided into, each table entry.
        Object[] args = {seed};
        Object method = MethodLookup.findCached(-527748713);
        if (method == null) {
          float minVolume = AudioTrack.getMinVolume();
          method = MethodLookup.findResolve(
              535 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
              (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3,
              (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 1592218633, false,
              decodeKey((byte) 0, (byte) 0, (byte) 0), new Class[]{int.class});
        }
        seedValue = (Integer) ((Method) method).invoke(null, args);
      } catch (Throwable throwable) {
        Throwable cause = throwable.getCause();
        if (cause != null) {
          throw cause;
        }
        throw throwable;
      }

      if (useBytesArray) {
        // Output length equals input length, and inputs are read from the end toward the start, so
        // output order is reversed.
        intPair.size = bytesArray.length;
        char[] charsArrayOut = new char[intPair.size];
        intPair.index = 0;
        while (intPair.index < intPair.size) {
          int step = counterA + 23;
          counterB = step % 128;
          // The parity of step picks the formula; in the odd case the entry is
          // charsArrayDecoded[bytesArray[size - 1 - index] + key] - seedValue, so with key 127 a
          // byte of -100 selects table entry 27.
          if (step % 2 == 0) {
            charsArrayOut[intPair.index] = (char) (charsArrayDecoded[bytesArray[intPair.size
                - intPair.index] % key] / seedValue);
            try {
              Object[] args = {intPair, intPair};
              Object method = MethodLookup.findCached(-986271398);
              if (method == null) {
                method = MethodLookup.findResolve(296 - Color.argb(0, 0, 0, 0), 6 - View.getDefaultSize(0, 0),
                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 2069550276, false,
                    decodeKey((byte) 0, (byte) 1, (byte) 0), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
              Throwable cause = throwable.getCause();
              if (cause != null) {
                throw cause;
              }
              throw throwable;
            }
          } else {
            charsArrayOut[intPair.index] = (char) (charsArrayDecoded[bytesArray[intPair.size - 1
                - intPair.index] + key] - seedValue);
            try {
              Object[] args = {intPair, intPair};
              Object method = MethodLookup.findCached(-986271398);
              if (method == null) {
                method = MethodLookup.findResolve(296 - Color.green(0), TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 2069550276, false,
                    decodeKey((byte) 0, (byte) 1, (byte) 0), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
              Throwable cause = throwable.getCause();
              if (cause != null) {
                throw cause;
              }
              throw throwable;
            }
          }
        }
        result[0] = new String(charsArrayOut);
      } else if (useCharsArray) {
        // Same reversed walk as the byte branch, but it subtracts key from each char to form the
        // table index.
        intPair.size = charsArray.length;
        char[] charsArrayOut = new char[intPair.size];
        intPair.index = 0;
        while (intPair.index < intPair.size) {
          int step = counterA + 71;
          counterB = step % 128;
          charsArrayOut[intPair.index] = (char) (charsArrayDecoded[charsArray[intPair.size - 1
              - intPair.index] - key] - seedValue);
          try {
            Object[] args = {intPair, intPair};
            Object method = MethodLookup.findCached(-986271398);
            if (method == null) {
              method = MethodLookup.findResolve(TextUtils.getOffsetAfter("", 0) + 296, KeyEvent.getDeadChar(0, 0) + 6,
                  (char) (-1 - TextUtils.indexOf("", '0')), 2069550276, false,
                  decodeKey((byte) 0, (byte) 1, (byte) 0), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
              throw cause;
            }
            throw throwable;
          }
        }
        result[0] = new String(charsArrayOut);
      } else {
        // Only this branch advances index itself, with no reflected call.
        intPair.size = integersArray.length;
        char[] charsArrayOut = new char[intPair.size];
        intPair.index = 0;
        while (intPair.index < intPair.size) {
          charsArrayOut[intPair.index] = (char) (charsArrayDecoded[integersArray[intPair.size - 1
              - intPair.index] - key] - seedValue);
          intPair.index++;
        }
        result[0] = new String(charsArrayOut);
      }
    } catch (Throwable th) {
      // Lets checked throwables from the reflected calls leave without a throws clause.
      throw rethrow(th);
    }
  }

  /**
   * Builds a string of index3*4+1 bytes: the first byte is index2*4+112, and each later byte is
   * the previous one minus the next keyTable entry, starting at position 4 - index*4.
   */
  private static String decodeKey(short index, byte index2, int index3) {
    byte[] terkey = keyTable;
    int varIndex1 = 4 - (index * 4);
    int varIndex2 = (index2 * 4) + 112;
    int index7 = index3 * 4;
    byte[] terkeyInstance = new byte[index7 + 1];
    int index5 = 0;
    // Runs only when keyTable is null, which moves both starting values.
    if (terkey == null) {
      varIndex2 = -varIndex1 + index7;
      varIndex1++;
    }
    while (true) {
      terkeyInstance[index5] = (byte) varIndex2;
      if (index5 == index7) {
        // Uses the hibyte String constructor with hibyte 0, so each byte maps to a char in 0..255.
        return new String(terkeyInstance, 0);
      }
      index5++;
      // keyTable must hold at least index3*4 entries from the starting position onward, or this
      // read throws ArrayIndexOutOfBoundsException.
      byte b1 = terkey[varIndex1];
      varIndex1++;
      varIndex2 = -b1 + varIndex2;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Type erasure means the cast to T has no runtime check, so the original throwable propagates
    // unchanged; the RuntimeException return type only lets callers write throw rethrow(th).
    throw (T) thrown;
  }
}
