/*
 * Binds the inflated review layout to typed fields. `inflate` loads the layout resource, may
 * attach it to a parent, and hands the view to `bind`. `bind` finds the continue-button child and
 * the payment child by id and wraps each one in its own binding. If either child is absent, `bind`
 * passes a char array through `decode`, appends the missing id's resource name and throws
 * `NullPointerException`. The static counters are shared by all instances, and each method that
 * touches them reduces them modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentReviewSuperloadBinding implements ViewBinding {
   /**
    * Bytes read by `decodeName`, starting just past the position that method computes from its
    * offset argument.
    */
   private static final byte[] stringTable = {};
   private static final int stringTableSeed;
   // Counters rotated by the decoder
   private static int decodeIndexA;
   private static int decodeIndexB;
   // Counters rotated by the binding methods
   private static int rotateIndexB;
   private static int rotateIndexA;
   // Round keys used by the decoder
   private static char key0;
   private static char key1;
   private static char key2;
   private static char key3;
   /**
    * Returned by `getRootLayout` and, through it, by `getRoot`; `bind` sets it to the view it was
    * given, cast to `ConstraintLayout`.
    */
   private final ConstraintLayout rootView;
   /**
    * Always non-null on a constructed instance, because `bind` only calls the constructor after it
    * finds both children.
    */
   public final ComponentProceedToPayButtonBinding componentContinue;
   public final LayoutReviewPaymentBinding reviewPaymentLayout;

   static {
      // Every counter starts below 128 and stays in 0..127, because each later update takes the
      // sum modulo 128.
      stringTableSeed = 147;
      decodeIndexA = 0;
      decodeIndexB = 1;
      rotateIndexB = 0;
      rotateIndexA = 1;
      key0 = '\u8f59';
      key1 = '\ud104';
      key2 = '\u0aac';
      key3 = '\ub9f0';
   }

   @Override
   public final View getRoot() {
      int next = rotateIndexA + 101;
      rotateIndexB = next % 128;
      if (next % 2 != 0) {
         getRootLayout();
         throw null;
      }
      // `getRoot` does no lookup of its own and returns whatever `getRootLayout` returns.
      ConstraintLayout root = getRootLayout();
      int after = rotateIndexA + 91;
      rotateIndexB = after % 128;
      return root;
   }

   private FragmentReviewSuperloadBinding(ConstraintLayout rootView, ComponentProceedToPayButtonBinding componentContinue, LayoutReviewPaymentBinding reviewPaymentLayout) {
      this.rootView = rootView;
      this.componentContinue = componentContinue;
      this.reviewPaymentLayout = reviewPaymentLayout;
   }

   public final ConstraintLayout getRootLayout() {
      // Advances `rotateIndexA` from `rotateIndexB`, then feeds the new value straight into the
      // next update of `rotateIndexB`.
      int next = rotateIndexB + 51;
      int current = rotateIndexA = next % 128;
      ConstraintLayout root = this.rootView;
      int after = current + 27;
      rotateIndexB = after % 128;
      if (after % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return root;
   }

   /**
    * Shorthand for the three-argument form with no parent and no attaching.
    */
   public static FragmentReviewSuperloadBinding inflate(LayoutInflater inflater) {
      int next = rotateIndexB + 113;
      rotateIndexA = next % 128;
      FragmentReviewSuperloadBinding binding = inflate(inflater, null, false);
      int after = rotateIndexA + 71;
      rotateIndexB = after % 128;
      if (after % 2 != 0) {
         throw null;
      }
      return binding;
   }

   public static FragmentReviewSuperloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int next = rotateIndexB + 41;
      rotateIndexA = next % 128;
      // Always inflates with attach set to false, so the parent only lends layout params here;
      // attaching happens below.
      View view = inflater.inflate(R.layout.fragment_review_superload, parent, false);
      if (attachToParent) {
         int attachNext = rotateIndexB + 71;
         rotateIndexA = attachNext % 128;
         // `parent` must be non-null when `attachToParent` is true, because `addView` is called on
         // it without a check.
         parent.addView(view);
      }
      return bind(view);
   }

   public static FragmentReviewSuperloadBinding bind(View rootView) {
      int next = rotateIndexA + 95;
      rotateIndexB = next % 128;
      // Starts as the continue id, so if that child is missing the error names it, and the payment
      // child is not looked up.
      int missingId = R.id.component_continue;
      View continueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
      if (continueView != null) {
         int continueNext = rotateIndexA + 87;
         rotateIndexB = continueNext % 128;
         ComponentProceedToPayButtonBinding continueBinding = ComponentProceedToPayButtonBinding.bind(continueView);
         View paymentView = ViewBindings.findChildViewById(rootView, R.id.review_payment_layout);
         if (paymentView != null) {
            LayoutReviewPaymentBinding paymentBinding = LayoutReviewPaymentBinding.bind(paymentView);
            // The cast assumes the layout's root is a `ConstraintLayout`; any other root type
            // throws `ClassCastException` here.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            FragmentReviewSuperloadBinding binding = new FragmentReviewSuperloadBinding(layout, continueBinding, paymentBinding);
            int boundNext = rotateIndexB + 7;
            rotateIndexA = boundNext % 128;
            return binding;
         }
         // Reached only when the continue child was found but the payment child was not, so the
         // message names the payment id instead.
         missingId = R.id.review_payment_layout;
      }
      String resourceName = rootView.getResources().getResourceName(missingId);
      // `Gravity.getAbsoluteGravity(0, 0)` returns 0, so `messageLength` is 31, the number of
      // decoded chars kept as the message prefix.
      int messageLength = 31 - Gravity.getAbsoluteGravity(0, 0);
      char[] encoded = {};
      Object[] result = new Object[1];
      decode(messageLength, encoded, result);
      // The decoded prefix is interned, and the missing view's full resource name is appended to
      // it.
      String message = ((String) result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   // Decodes the given chars in pairs using round functions resolved through reflection.
   private static void decode(int length, char[] encoded, Object[] out) {
      try {
         CounterHolder counter = new CounterHolder();
         char[] decoded = new char[encoded.length];
         // The loop never advances this index itself; it moves on only through the reflectively
         // invoked method that receives `counter` once each pair is stored.
         counter.index = 0;
         char[] pair = new char[2];
         int next = decodeIndexB + 37;
         decodeIndexA = next % 128;
         while (counter.index < encoded.length) {
            pair[0] = encoded[counter.index];
            // Reads the char at `index + 1`, so `encoded` must have an even length or this read
            // goes out of bounds.
            pair[1] = encoded[counter.index + 1];
            // Each pair runs 16 rounds. `sum` starts at 58224 and drops by 40503 after every
            // round, for example 17721 after round one and -22782 after round two.
            int sum = 58224;
            int round = 0;
            while (true) {
               Throwable error;
               failed: {
                  if (round < 16) {
                     char second = pair[1];
                     char first = pair[0];
                     // `+` binds tighter than `^`, so this XORs (first + sum) with (first << 4)
                     // plus a key2-derived char; only the low 16 bits of the long survive the
                     // cast.
                     int mixed = first + sum ^ (first << 4) + (char) (int) (key2 ^ 0x6ca76092893fc2dL);
                     int shifted = first >>> 5;
                     char roundKey = key3;
                     char charValue;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) second;
                        // Looks the round function up in the `MethodLookup` cache under a fixed
                        // key; only on a miss does it call `resolve` with a four-int signature.
                        Object method = MethodLookup.getCached(-1840227751);
                        if (method == null) {
                           float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                           int classIndex = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 392;
                           int nameLength = TextUtils.getOffsetAfter("", 0) + 10;
                           char seed = (char) (52783 - (android.os.Process.myPid() >> 22));
                           byte zero = (byte) 0;
                           byte one = (byte) (zero + 1);
                           method = MethodLookup.resolve(classIndex, nameLength, seed, 742145991, false, decodeName(zero, one, (byte) -one),
                                 new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The result becomes the new second char, and the second half of the round
                        // then mixes it into the first char.
                        charValue = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        // Any failure, including one thrown inside the invoked method, leaves the
                        // labeled block and falls through to the unwrapping below.
                        error = thrown;
                        break failed;
                     }
                     pair[1] = charValue;
                     char firstAgain = pair[0];
                     // Mirrors the first half with the new second char, `key0` and `key1` in place
                     // of the first char, `key2` and `key3`.
                     int mixedAgain = charValue + sum
                           ^ (charValue << 4) + (char) (int) (key0 ^ 0x6ca76092893fc2dL);
                     int shiftedAgain = charValue >>> 5;
                     char secondRoundKey = key1;
                     char charValue1;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondRoundKey;
                        args[2] = shiftedAgain;
                        args[1] = mixedAgain;
                        args[0] = (int) firstAgain;
                        Object method = MethodLookup.getCached(-1840227751);
                        if (method == null) {
                           int classIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 392;
                           int nameLength = 9 - TextUtils.indexOf("", '0', 0);
                           long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                           char seed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 52782);
                           byte zero = (byte) 0;
                           byte one = (byte) (zero + 1);
                           method = MethodLookup.resolve(classIndex, nameLength, seed, 742145991, false, decodeName(zero, one, (byte) -one),
                                 new Class[]{int.class, int.class, int.class, int.class});
                        }
                        charValue1 = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                     }
                     pair[0] = charValue1;
                     sum -= 40503;
                     round++;
                     int roundNext = decodeIndexA + 43;
                     decodeIndexB = roundNext % 128;
                     continue;
                  }
                  // After all 16 rounds the transformed pair is written back at the same positions
                  // it was read from.
                  decoded[counter.index] = pair[0];
                  decoded[counter.index + 1] = pair[1];
                  try {
                     Object[] args = {counter, counter};
                     // Called with `counter` as both arguments; this is the step the outer loop
                     // relies on to move past the finished pair.
                     Object method = MethodLookup.getCached(874239138);
                     if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int classIndex = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 408;
                        int nameLength = Color.green(0) + 6;
                        char seed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MethodLookup.resolve(classIndex, nameLength, seed, -1971867332, false, decodeName(zero, same, (byte) (same - 1)),
                              new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                     // Leaves the round loop once the pair is stored, so the outer `while`
                     // re-checks the index for the next pair.
                     break;
                  } catch (Throwable thrown) {
                     error = thrown;
                  }
               }
               // Reflective calls wrap exceptions in `InvocationTargetException`, so the
               // underlying cause is thrown when present, and otherwise the error itself.
               Throwable cause = error.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw error;
            }
         }
         // Keeps only the first `length` decoded chars; a `length` larger than the decoded array
         // throws `StringIndexOutOfBoundsException`.
         out[0] = new String(decoded, 0, length);
      } catch (Throwable undeclared) {
         // Passes any throwable, checked or not, through unchanged without declaring it.
         throw rethrow(undeclared);
      }
   }

   // Builds a method name from the string table.
   private static String decodeName(short lengthIndex, int startIndex, byte offset) {
      byte[] table = stringTable;
      // Both current callers pass a `lengthIndex` of 0, so `length` is 1: a single byte is written
      // and returned before the table is read.
      int value = 121 - startIndex * 3;
      int length = 1 - lengthIndex * 3;
      int position = offset + 4;
      byte[] bytes = new byte[length];
      int written;
      if (table == null) {
         written = 0;
         value = position + -length;
      } else {
         written = 0;
      }
      while (true) {
         int count = written + 1;
         bytes[written] = (byte) value;
         position++;
         if (count == length) {
            // The `hibyte` constructor maps each byte to a char whose high byte is 0.
            return new String(bytes, 0);
         }
         // Each further byte is the previous value minus the next table entry.
         byte delta = table[position];
         written = count;
         value += -delta;
      }
   }

   /**
    * The unchecked cast is erased, so the original throwable is thrown as is; the
    * `RuntimeException` return type lets callers write `throw rethrow(...)`.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
