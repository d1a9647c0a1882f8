/*
 * Binds the inflated review-payment layout to typed references. Both inflate overloads lead to
 * bind, which finds two child views by id, wraps each in its own nested binding and returns an
 * instance holding the ConstraintLayout root. When a child is missing, bind builds a message from
 * text produced by decodeText plus the missing id's resource name, and throws
 * NullPointerException. Every public method updates the shared static counters frameCounter and
 * slotCounter, while decodeText updates stateIndexA and stateIndexB. decodeText gets its helper
 * methods from MethodLookup by numeric key, calling load only when find returns null.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Instances are created only by bind, after both child views have been found.
 */
public final class FragmentReviewPaymentBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the child with id component_continue.
   */
  @NonNull
  public final ComponentProceedToPayDirectBinding componentContinue;

  /**
   * Nested binding built from the child with id review_payment_layout.
   */
  @NonNull
  public final LayoutReviewPaymentBinding reviewPaymentLayout;

  /**
   * Private so that instances exist only once both nested bindings are built.
   */
  private FragmentReviewPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentProceedToPayDirectBinding componentContinue,
      @NonNull LayoutReviewPaymentBinding reviewPaymentLayout) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.reviewPaymentLayout = reviewPaymentLayout;
  }

  /**
   * Both branches return rootView, so only the counters differ between calls. Traced from
   * frameCounter 0: step 31 is odd, so the else branch runs and slotCounter becomes 31; then
   * counter is 84 and becomes the new frameCounter, which is even, so the second check is skipped.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The counters only steer opaque branches; the divisions by zero are never reached while frameCounter stays even.
    int step = frameCounter + 31;
    int counter = step % 128;
    slotCounter = counter;
    ConstraintLayout root;
    if (step % 2 == 0) {
      root = rootView;
      int trap = 76 / 0;
    } else {
      root = rootView;
    }
    counter += 53;
    frameCounter = counter % 128;
    if (counter % 2 != 0) {
      int trap = 5 / 0;
    }
    return root;
  }

  @NonNull
  public static FragmentReviewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    int step = frameCounter + 69;
    slotCounter = step % 128;
    FragmentReviewPaymentBinding binding = inflate(inflater, null, false);
    int step2 = slotCounter + 37;
    frameCounter = step2 % 128;
    return binding;
  }

  /**
   * The inflater is always told not to attach, and the view is added here instead. A true
   * attachToParent with a null parent therefore fails on the addView call.
   */
  @NonNull
  public static FragmentReviewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = frameCounter + 117;
    slotCounter = step % 128;
    View root = inflater.inflate(R.layout.fragment_review_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentReviewPaymentBinding binding = bind(root);
    int step2 = frameCounter + 73;
    slotCounter = step2 % 128;
    return binding;
  }

  /**
   * The labeled block exits early with id still holding the id that was not found.
   * component_continue is checked first, so when both children are missing the message names that
   * id. A root that is not a ConstraintLayout fails at the cast.
   */
  @NonNull
  public static FragmentReviewPaymentBinding bind(@NonNull View rootView) {
    int step = frameCounter + 97;
    slotCounter = step % 128;
    int id;
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      int step2 = slotCounter + 95;
      frameCounter = step2 % 128;
      ComponentProceedToPayDirectBinding binding_componentContinue = ComponentProceedToPayDirectBinding.bind(componentContinue);

      id = R.id.review_payment_layout;
      View reviewPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewPaymentLayout == null) {
        break missingId;
      }
      LayoutReviewPaymentBinding binding_reviewPaymentLayout = LayoutReviewPaymentBinding.bind(reviewPaymentLayout);

      return new FragmentReviewPaymentBinding((ConstraintLayout) rootView, binding_componentContinue,
          binding_reviewPaymentLayout);
    }
    // Turns the failing id into its resource name for the exception text.
    String resourceName = rootView.getResources().getResourceName(id);
    // offset, salt and length choose where decodeText starts reading charTable and how many
    // characters it produces.
    int offset = ViewConfiguration.getScrollDefaultDelay() >> 16;
    char salt = (char) TextUtils.getOffsetAfter("", 0);
    int length = 30 - TextUtils.indexOf("", '0', 0);
    // A one-element array serves as the out parameter, because decodeText returns nothing.
    Object[] decoded = new Object[1];
    decodeText(offset, salt, length, decoded);
    // The decoded text is interned and the resource name is appended to it.
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  private static final byte[] encodedBytes = {
  };

  private static final int keyBase = 238;

  /**
   * stateIndexA and stateIndexB are written on each pass of the decodeText loops and are kept in 0
   * to 127 by the modulo.
   */
  private static int stateIndexA = 0;

  private static int stateIndexB = 1;

  /**
   * Shared by all public methods. Each update takes a sum modulo 128.
   */
  private static int frameCounter = 0;

  private static int slotCounter = 1;

  /**
   * Source characters, read at offset plus the loop index.
   */
  private static char[] charTable = {
  };

  /**
   * Passed as the third argument to the mixing helper for every character.
   */
  private static long seedKey = 4339353046403005063L;

  // Decodes charTable entries through reflectively loaded helpers and stores the text in callStack[0].
  private static void decodeText(int offset, char salt, int length, Object[] callStack) {
    try {
      // The loop index is held in a mutable holder because the reflective helper advances it.
      // Nothing else in either loop changes charHolder.value, so each loop ends only through that
      // call.
      final IntHolder charHolder = new IntHolder();
      // Holds one mixed long per output character until the second pass narrows them.
      final long[] decodedValues = new long[length];
      charHolder.value = 0;
      while (charHolder.value < length) {
        int step = stateIndexB + 61;
        stateIndexA = step % 128;
        int index = charHolder.value;
        // The parity of stateIndexB + 61 picks a branch. Both branches make the same three calls
        // in the same order and differ only in how charTable is indexed and in the arguments built
        // for load.
        if (step % 2 != 0) {
          char encChar = charTable[offset / index];
          long seed;
          try {
            Object[] newCall = new Object[] {(int) encChar};
            // On a null result from find, load is called with arguments for the same key and a
            // parameter list that matches newCall, here a single int.
            Object m = MethodLookup.find(-723015336);
            if (m == null) {
              m = MethodLookup.load((ViewConfiguration.getScrollBarSize() >> 8) + 112,
                  6 - TextUtils.getTrimmedLength(""), (char) View.resolveSize(0, 0), 1787546822, false,
                  decodeBytes((byte) 0, (byte) 0, (byte) 0), new Class[]{int.class});
            }
            seed = (Long) ((Method) m).invoke(null, newCall);
          } catch (Throwable thrown) {
            // Unwraps the exception from the reflective call so that the helper's own throwable
            // propagates instead of the wrapper.
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
          long position = index;
          long mixKey = seedKey;
          long mixed;
          try {
            // Combines the looked-up seed, the character position, seedKey and salt into one
            // value.
            Object[] newCall = new Object[] {seed, position, mixKey, (int) salt};
            Object m = MethodLookup.find(-1106379734);
            if (m == null) {
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              m = MethodLookup.load(View.MeasureSpec.getSize(0) + 535,
                  (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 4, (char) Color.alpha(0),
                  6396340, false, decodeBytes((byte) 0, (byte) 1, (byte) 0),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            mixed = (Long) ((Method) m).invoke(null, newCall);
          } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
          decodedValues[index] = mixed;
          try {
            // The same holder is passed as both arguments. This call is what moves the loop to the
            // next index.
            Object[] newCall = new Object[] {charHolder, charHolder};
            Object m = MethodLookup.find(-1087935850);
            if (m == null) {
              m = MethodLookup.load(TextUtils.getOffsetAfter("", 0) + 414, Color.argb(0, 0, 0, 0) + 10,
                  (char) (ViewConfiguration.getLongPressTimeout() >> 16), 21696264, false,
                  decodeBytes((byte) 0, (byte) 2, (byte) 0), new Class[]{Object.class, Object.class});
            }
            ((Method) m).invoke(null, newCall);
          } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
        } else {
          // Same three-step pipeline as the other branch, reading charTable at offset + index.
          char encChar = charTable[offset + index];
          long seed;
          try {
            Object[] newCall = new Object[] {(int) encChar};
            Object m = MethodLookup.find(-723015336);
            if (m == null) {
              float minVolume = AudioTrack.getMinVolume();
              m = MethodLookup.load(111 - TextUtils.lastIndexOf("", '0'),
                  (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6,
                  (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 1787546822, false,
                  decodeBytes((byte) 0, (byte) 0, (byte) 0), new Class[]{int.class});
            }
            seed = (Long) ((Method) m).invoke(null, newCall);
          } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
          long position = index;
          long mixKey = seedKey;
          long mixed;
          try {
            Object[] newCall = new Object[] {seed, position, mixKey, (int) salt};
            Object m = MethodLookup.find(-1106379734);
            if (m == null) {
              m = MethodLookup.load(View.combineMeasuredStates(0, 0) + 535,
                  3 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                  (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 6396340, false,
                  decodeBytes((byte) 0, (byte) 1, (byte) 0),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            mixed = (Long) ((Method) m).invoke(null, newCall);
          } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
          decodedValues[index] = mixed;
          try {
            Object[] newCall = new Object[] {charHolder, charHolder};
            Object m = MethodLookup.find(-1087935850);
            if (m == null) {
              m = MethodLookup.load(413 - (byte) KeyEvent.getModifierMetaStateMask(),
                  TextUtils.getTrimmedLength("") + 10, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                  21696264, false, decodeBytes((byte) 0, (byte) 2, (byte) 0),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) m).invoke(null, newCall);
          } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
        }
      }
      // In the second pass, each long is narrowed to a char, which keeps only its low 16 bits: for
      // example, 0x10041 becomes 0x0041.
      char[] encChars = new char[length];
      charHolder.value = 0;
      while (charHolder.value < length) {
        int step = stateIndexB + 95;
        stateIndexA = step % 128;
        encChars[charHolder.value] = (char) decodedValues[charHolder.value];
        try {
          Object[] newCall = new Object[] {charHolder, charHolder};
          Object m = MethodLookup.find(-1087935850);
          if (m == null) {
            m = MethodLookup.load(413 - ImageFormat.getBitsPerPixel(0), 9 - TextUtils.lastIndexOf("", '0', 0, 0),
                (char) TextUtils.indexOf("", ""), 21696264, false, decodeBytes((byte) 0, (byte) 2, (byte) 0),
                new Class[]{Object.class, Object.class});
          }
          ((Method) m).invoke(null, newCall);
        } catch (Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
      }
      // Stores the result only after every position has been filled.
      callStack[0] = new String(encChars);
    } catch (Throwable thrown) {
      // Any throwable, including a checked one, leaves decodeText unchecked.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Starts at 105 + 2 * initialOffset and makes each later byte by adding the next entry of
   * encodedBytes, beginning at index 4 + 4 * length. The result length is 1 - 2 * multiplier. With
   * multiplier 0, the loop returns after writing one byte and never reads encodedBytes; a
   * multiplier of 1 or more gives a negative array size.
   */
  private static java.lang.String decodeBytes(short length, int initialOffset, short multiplier) {
    int inputIndex = 4 +4 * (int) length;
    int resultLength = 1 -2 * (int) multiplier;
    byte[] result = new byte[resultLength];
    int resultIndex = 0;
    int currentValue = 105 +2 * initialOffset;
    if (encodedBytes == null) {
      inputIndex++;
      currentValue += resultLength;
    }
    while (true) {
      result[resultIndex] = (byte)currentValue;
      resultIndex++;
      if (resultIndex == resultLength) {
        // The high-byte constructor with hibyte 0 maps each byte to the char (b & 0xff).
        return new String(result, 0);
      } else {
        currentValue += encodedBytes[inputIndex];
        inputIndex++;
      }
    }
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so the checked throwable escapes without
    // a throws clause. The declared return type lets callers write throw sneakyThrow(...) so the
    // compiler sees the path end.
    throw (T) thrown;
  }
}
