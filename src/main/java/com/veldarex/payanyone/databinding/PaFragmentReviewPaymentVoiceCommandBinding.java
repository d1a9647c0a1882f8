/*
 * Binds the voice-command payment review screen: inflate gets the root view and hands it to bind,
 * which finds three child views by id, wraps each in its own binding and keeps them with the
 * ConstraintLayout root in a new instance. When a child is absent, bind builds a
 * NullPointerException message by calling decodeMessage, which turns a char array into text
 * through two reflectively resolved methods plus optional rotation and reversal, then appends the
 * missing view's resource name. Static counters are read and written by most methods and shared
 * across all of them, so each parity check depends on the order of earlier calls.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.payanyone.R;
import com.veldarex.shared.databinding.ComponentProceedToPayDirectBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class PaFragmentReviewPaymentVoiceCommandBinding implements ViewBinding {
   /**
    * Byte deltas that decodeName adds one by one to a running value, reading from index start * 4
    * + 4 onward.
    */
   private static final byte[] nameData = {};
   /**
    * Only ever used masked with 5, to form the seed byte passed to decodeName in decodeMessage.
    */
   private static final int nameSeed;
   // Counters that drive the control-flow checks below.
   private static int decodeCounter;
   private static int decodeCursor;
   private static int bindCounter;
   private static int bindCursor;
   /**
    * Passed as the second int argument to the per-character method resolved in decodeMessage, next
    * to the char being decoded.
    */
   private static int lookupKey;

   static {
      nameSeed = 59;
      decodeCounter = 0;
      decodeCursor = 1;
      bindCounter = 0;
      bindCursor = 1;
      lookupKey = -1215772438;
   }

   /**
    * Root of the inflated layout; the view given to bind must really be a ConstraintLayout,
    * because bind casts it to that type.
    */
   private final ConstraintLayout rootView;
   public final ComponentProceedToPayDirectBinding componentContinue;
   public final LayoutItemSelectionBinding componentSelectPurpose;
   public final PaLayoutReviewPaymentVoiceBinding reviewPaymentLayout;

   @Override
   public final View getRoot() {
      // The counter steps wrap at 128 and do not change the returned value, which comes straight
      // from getRootLayout.
      int step = bindCounter + 73;
      bindCursor = step % 128;
      ConstraintLayout root = this.getRootLayout();
      int nextStep = bindCounter + 21;
      bindCursor = nextStep % 128;
      return root;
   }
   
   /**
    * Returns the stored root; the parity of bindCounter + 19 decides whether the call gets past
    * the check, and on success bindCounter is advanced for later calls.
    */
   public final ConstraintLayout getRootLayout() {
      int step = bindCounter + 19;
      int cursor = step % 128;
      bindCursor = cursor;
      if (step % 2 == 0) {
         throw null;
      }
      ConstraintLayout rootView = this.rootView;
      cursor += 81;
      bindCounter = cursor % 128;
      return rootView;
   }

   /**
    * Only called from bind after all three child lookups succeed, so none of the child bindings
    * passed here is null.
    */
   private PaFragmentReviewPaymentVoiceCommandBinding(
           ConstraintLayout rootView,
           ComponentProceedToPayDirectBinding componentContinue,
           LayoutItemSelectionBinding componentSelectPurpose,
           PaLayoutReviewPaymentVoiceBinding reviewPaymentLayout
   ) {
      this.rootView = rootView;
      this.componentContinue = componentContinue;
      this.componentSelectPurpose = componentSelectPurpose;
      this.reviewPaymentLayout = reviewPaymentLayout;
   }

   public static PaFragmentReviewPaymentVoiceCommandBinding inflate(LayoutInflater inflater) {
      // The attach flag comes from the parity of this sum: with bindCounter at 0 the sum is 89,
      // odd, so the layout is inflated unattached and bound at once.
      int step = bindCounter + 89;
      bindCursor = step % 128;
      PaFragmentReviewPaymentVoiceCommandBinding binding = inflate(inflater, null, step % 2 == 0);
      int nextStep = bindCounter + 33;
      bindCursor = nextStep % 128;
      return binding;
   }

   public static PaFragmentReviewPaymentVoiceCommandBinding inflate(
           LayoutInflater inflater,
           ViewGroup parent,
           boolean attachToParent
   ) {
      // The parity of bindCounter + 47 chooses whether the inflater itself attaches to parent; in
      // either branch a false attachToParent binds the inflated result at once and skips the
      // counter update below.
      int step = bindCounter + 47;
      bindCursor = step % 128;
      View root;
      if (step % 2 == 0) {
         root = inflater.inflate(R.layout.pa_fragment_review_payment_voice_command, parent, true);
         if (!attachToParent) {
            return bind(root);
         }
      } else {
         root = inflater.inflate(R.layout.pa_fragment_review_payment_voice_command, parent, false);
         if (!attachToParent) {
            return bind(root);
         }
      }
      // Reached only when attachToParent is true, so parent must be non-null here.
      parent.addView(root);
      int nextStep = bindCursor + 85;
      bindCounter = nextStep % 128;
      return bind(root);
   }

   public static PaFragmentReviewPaymentVoiceCommandBinding bind(View rootView) {
      // Children are looked up in a fixed order and id is reused for each, so on a null lookup the
      // code falls through with id naming the first missing child; if component_continue exists
      // but component_select_purpose does not, the message ends with the select-purpose resource
      // name.
      int id = R.id.component_continue;
      View componentContinueView = ViewBindings.findChildViewById(rootView, id);
      if (componentContinueView != null) {
         ComponentProceedToPayDirectBinding componentContinue = ComponentProceedToPayDirectBinding.bind(componentContinueView);
         id = R.id.component_select_purpose;
         View componentSelectPurposeView = ViewBindings.findChildViewById(rootView, id);
         if (componentSelectPurposeView != null) {
            int step = bindCounter + 55;
            bindCursor = step % 128;
            LayoutItemSelectionBinding componentSelectPurpose = LayoutItemSelectionBinding.bind(componentSelectPurposeView);
            id = R.id.review_payment_layout;
            View reviewPaymentLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (reviewPaymentLayoutView != null) {
               PaLayoutReviewPaymentVoiceBinding reviewPaymentLayout = PaLayoutReviewPaymentVoiceBinding.bind(reviewPaymentLayoutView);
               PaFragmentReviewPaymentVoiceCommandBinding binding = new PaFragmentReviewPaymentVoiceCommandBinding((ConstraintLayout) rootView, componentContinue, componentSelectPurpose, reviewPaymentLayout);
               int nextStep = bindCounter + 109;
               bindCursor = nextStep % 128;
               return binding;
            }
         }
      }

      // The exception text is a decoded prefix followed by the full resource name of the missing
      // view, so the failing id shows in the crash message.
      String resourceName = rootView.getResources().getResourceName(id);
      int offset = 284 - Drawable.resolveOpacity(0, 0);
      char[] encoded = {};
      int length = TextUtils.indexOf("", '0', 0, 0) + 32;
      int rotation = 4 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      // decodeMessage reports its output through this one-element array instead of a return value.
      Object[] result = new Object[1];
      decodeMessage(offset, encoded, length, rotation, false, result);
      String message = ((String) result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   // Decodes an obfuscated string and stores it in result[0].
   private static void decodeMessage(int offset, char[] encoded, int length, int rotation, boolean reverse, Object[] result) {
      // Any failure, including exceptions from the reflective calls, is caught here and passed to
      // rethrow, so callers see the underlying exception type rather than a wrapper.
      try {
         // state carries the loop index, the current char value and the rotation amount, and the
         // same object is handed to the second resolved method.
         IntTriple state = new IntTriple();
         char[] decoded = new char[length];
         state.index = 0;
         Throwable failure;
         // One pass per char; the body never increments state.index itself, so progress depends on
         // the second invoked method updating state.
         decoding: while (true) {
            if (state.index < length) {
               int step = decodeCursor + 17;
               decodeCounter = step % 128;
               state.value = encoded[state.index];
               // Each char is first shifted by offset, then replaced by the Character returned
               // from the first resolved method, which gets that shifted value and lookupKey.
               decoded[state.index] = (char) (offset + state.value);
               int position = state.index;
               char current = decoded[position];
               int key = PaFragmentReviewPaymentVoiceCommandBinding.lookupKey;
               char charValue;
               try {
                  Object[] args = new Object[2];
                  args[1] = key;
                  args[0] = (int) current;
                  // A method returned by findMethod is used as is; otherwise loadMethod resolves
                  // one from these numbers and a name from decodeName, with two int parameters.
                  Object method = MethodLookup.findMethod(590080652);
                  if (method == null) {
                     int start = (ViewConfiguration.getTapTimeout() >> 16) + 448;
                     int count = 6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                     char tag = (char) ((android.os.Process.myTid() >> 22) + 59491);
                     byte seed = (byte) (nameSeed & 5);
                     byte shift = (byte) (seed - 1);
                     method = MethodLookup.loadMethod(start, count, tag, -1656254702, false, decodeName(seed, shift, (byte) shift),
                             new Class[]{int.class, int.class});
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
               } catch (Throwable error) {
                  // A failure stops decoding; the break skips rotation and reversal and goes
                  // straight to the cause-unwrapping code after the loop.
                  failure = error;
                  break;
               }
               decoded[position] = charValue;
               try {
                  Object[] args = {state, state};
                  // The second method gets the state object twice, with both parameters typed as
                  // Object.
                  Object method = MethodLookup.findMethod(-490233314);
                  if (method == null) {
                     int start = (ViewConfiguration.getWindowTouchSlop() >> 8) + 508;
                     int count = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3;
                     char tag = (char) (22441 - TextUtils.indexOf("", ""));
                     byte seed = (byte) 0;
                     byte shift = (byte) seed;
                     method = MethodLookup.loadMethod(start, count, tag, 1554761600, false, decodeName(seed, shift, (byte) shift),
                             new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable error) {
                  failure = error;
                  break;
               }
               int nextStep = decodeCounter + 23;
               decodeCursor = nextStep % 128;
               continue;
            }

            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab", as the first two chars move to the end and the rest shift to the front.
            if (rotation > 0) {
               state.offset = rotation;
               char[] copy = new char[length];
               System.arraycopy(decoded, 0, copy, 0, length);
               // rotation must not exceed length, or length - state.offset goes negative and
               // arraycopy throws, which the outer handler passes on.
               System.arraycopy(copy, 0, decoded, length - state.offset, state.offset);
               System.arraycopy(copy, state.offset, decoded, 0, length - state.offset);
            }

            if (reverse) {
               char[] reversed = new char[length];
               state.index = 0;
               // In the odd-step branch each slot takes the char from the opposite end: for length
               // 4, index 0 takes decoded[3] and index 1 takes decoded[2].
               while (state.index < length) {
                  int step = decodeCounter + 71;
                  decodeCursor = step % 128;
                  if (step % 2 == 0) {
                     reversed[state.index] = decoded[length >>> state.index >>> 1];
                     try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.findMethod(-490233314);
                        if (method == null) {
                           int start = Color.alpha(0) + 508;
                           int count = 2 - TextUtils.lastIndexOf("", '0');
                           char tag = (char) (22440 - TextUtils.lastIndexOf("", '0', 0));
                           byte seed = (byte) 0;
                           byte shift = (byte) seed;
                           method = MethodLookup.loadMethod(start, count, tag, 1554761600, false, decodeName(seed, shift, (byte) shift),
                                   new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable error) {
                        failure = error;
                        break decoding;
                     }
                  } else {
                     reversed[state.index] = decoded[length - state.index - 1];
                     try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.findMethod(-490233314);
                        if (method == null) {
                           int start = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 508;
                           int count = 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                           char tag = (char) (22440 - TextUtils.indexOf("", '0', 0, 0));
                           byte seed = (byte) 0;
                           byte shift = (byte) seed;
                           method = MethodLookup.loadMethod(start, count, tag, 1554761600, false, decodeName(seed, shift, (byte) shift),
                                   new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable error) {
                        failure = error;
                        break decoding;
                     }
                  }
               }
               // The reversed copy replaces decoded, so the String below is built from it.
               decoded = reversed;
            }

            result[0] = new String(decoded);
            return;
         }

         // Method.invoke wraps exceptions thrown by the invoked method in
         // InvocationTargetException, so the cause is thrown in preference to the wrapper when
         // there is one.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Writes current into out, adds the next nameData byte and stops once index equals last; out
    * has 1 - 2 * count slots, so the count of 0 passed by every caller gives a one-char name built
    * only from seed and reads no nameData.
    */
   private static String decodeName(int seed, byte start, int count) {
      int doubled = count * 2;
      byte[] data = nameData;
      int current = seed + 98;
      int position = start * 4 + 4;
      byte[] out = new byte[1 - doubled];
      int last = 0 - doubled;
      int index;
      if (data == null) {
         index = 0;
         current = last + current;
         position++;
      } else {
         index = 0;
      }
      while (true) {
         out[index] = (byte) current;
         if (index == last) {
            // This String constructor turns each byte into a char whose high byte is the given
            // value, here 0.
            return new String(out, 0);
         }
         index++;
         current += data[position];
         position++;
      }
   }

   /**
    * The cast to T is erased, so any Throwable, checked or not, leaves this method without being
    * declared; the RuntimeException return type only lets callers write throw rethrow(...) so that
    * path counts as an exit.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
