/*
 * Wraps the root ConstraintLayout of the activity_payment_contact_less layout so that callers can
 * inflate or bind that layout and reach its root. Both inflate overloads end in bind, which casts
 * the view and builds the binding. A null view instead leads to a NullPointerException whose
 * message decode builds from a char array. getRoot, getRootView, inflate and bind read and write
 * the shared static counters branchKey and branchState modulo 128, and the parity of each sum
 * picks a branch, so the order of earlier calls affects later branch choices.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.com.brd.R;
import reflect.MethodLookup;
import app.reflect.PairHolder;

import java.lang.reflect.Method;

public final class ActivityPaymentContactLessBinding implements ViewBinding {
   // Counters that only steer the control flow of decode().
   private static int decodeBranchKey;
   /**
    * Starts at 1, while decodeBranchKey starts at 0; decode stores decodeBranchKey + 23 modulo 128
    * here.
    */
   private static int decodeBranchState = 1;
   // Counters that only steer the control flow of the binding methods.
   private static int branchKey = 1;
   /**
    * Combined with a second constant for each decoded value, by AND in one branch of decode and by
    * XOR in the other.
    */
   private static long decodeMask = -4472931161595551285L;
   private static int branchState;
   /**
    * Set once by the constructor from the view given to bind, and returned unchanged by
    * getRootView.
    */
   private final ConstraintLayout rootView;

   @Override
   public final View getRoot() {
      // With the starting values branchKey 1 and branchState 0, step is 48, which is even, so the
      // else branch runs.
      int step = branchKey + 47;
      branchState = step % 128;
      ConstraintLayout root;
      if (step % 2 != 0) {
         root = getRootView();
         int trap = 26 / 0;
      } else {
         root = getRootView();
      }
      // Reads branchKey after getRootView has rewritten it: from the starting values, branchState
      // becomes 48, getRootView leaves branchKey at 105, and next is 106, which is even, so root
      // is returned.
      int next = branchKey + 1;
      branchState = next % 128;
      if (next % 2 != 0) {
         throw null;
      }
      return root;
   }

   private ActivityPaymentContactLessBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   public final ConstraintLayout getRootView() {
      // Reads branchState once, so both writes to branchKey come from the same value; the second
      // write (state + 57) replaces the first.
      int state = branchState;
      int step = state + 51;
      branchKey = step % 128;
      ConstraintLayout root = this.rootView;
      int next = state + 57;
      branchKey = next % 128;
      return root;
   }

   public static ActivityPaymentContactLessBinding inflate(LayoutInflater inflater) {
      int step = branchState + 65;
      branchKey = step % 128;
      // Passes a null parent and false, so the inflated view is returned unattached.
      ActivityPaymentContactLessBinding binding = inflate(inflater, null, false);
      int next = branchState + 29;
      branchKey = next % 128;
      if (next % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return binding;
   }

   public static ActivityPaymentContactLessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int step = branchState + 49;
      branchKey = step % 128;
      View view;
      // The parity of branchState + 49 picks the attach flag given to LayoutInflater; from
      // branchState 0 the sum is 49, which is odd, so the else branch inflates without attaching.
      if (step % 2 == 0) {
         view = inflater.inflate(R.layout.activity_payment_contact_less, parent, true);
         if (!attachToParent) {
            return bind(view);
         }
      } else {
         view = inflater.inflate(R.layout.activity_payment_contact_less, parent, false);
         if (!attachToParent) {
            return bind(view);
         }
      }
      // Reached only when attachToParent is true, so the caller must then pass a non-null parent,
      // or addView throws.
      parent.addView(view);
      int next = branchKey + 47;
      branchState = next % 128;
      return bind(view);
   }

   public static ActivityPaymentContactLessBinding bind(View view) {
      int step = branchState + 125;
      branchKey = step % 128;
      // Breaking out of this labelled block skips building the binding and goes on to the
      // exception below.
      missingView: {
         if (step % 2 == 0) {
            int trap = 69 / 0;
            if (view == null) {
               break missingView;
            }
         } else if (view == null) {
            break missingView;
         }
         // The view must be a ConstraintLayout; any other type makes the cast throw
         // ClassCastException.
         ConstraintLayout layout = (ConstraintLayout) view;
         ActivityPaymentContactLessBinding binding = new ActivityPaymentContactLessBinding(layout);
         int next = branchState + 67;
         branchKey = next % 128;
         if (next % 2 == 0) {
            throw null;
         }
         return binding;
      }
      // The seed and the encoded chars go to decode, and its String in result[0] becomes the
      // exception message; intern returns the canonical instance of that string.
      int seed = (ViewConfiguration.getEdgeSlop() >> 16) + 39079;
      char[] encoded = {'\uf55e', '\u6de4', '\uc40d', '\u3cad', '\u97e6', '\u0e06', '\u66a3', '\ud9ca'};
      Object[] result = new Object[1];
      decode(seed, encoded, result);
      String message = ((String) result[0]).intern();
      throw new NullPointerException(message);
   }

   // Decodes an obfuscated string through reflectively resolved helper methods.
   private static void decode(int seed, char[] encoded, Object[] result) {
      // Every Throwable raised in the body is caught at the end and thrown again unchecked through
      // rethrow.
      try {
         // Holds seed and index for the reflective helpers. Nothing in this method increments
         // state.index: it goes to the helper invoked after each character, and both loops end
         // only when index reaches encoded.length.
         PairHolder state = new PairHolder();
         state.seed = seed;
         int length = encoded.length;
         // The first pass fills one long per input char; the second pass narrows each long to a
         // char.
         long[] decoded = new long[length];
         state.index = 0;
         int step = decodeBranchKey + 23;
         decodeBranchState = step % 128;
         while (true) {
            Throwable failure;
            decodeFailed: {
               // Once the first pass has covered every char, index is reset and the second pass
               // builds the String.
               if (state.index >= encoded.length) {
                  char[] chars = new char[length];
                  state.index = 0;
                  while (true) {
                     if (state.index >= encoded.length) {
                        result[0] = new String(chars);
                        return;
                     }
                     // The cast to char keeps only the low 16 bits of the stored long.
                     chars[state.index] = (char) (int) decoded[state.index];
                     try {
                        Object[] args = {state, state};
                        // The numeric key returns a method already resolved; only on a miss is it
                        // resolved again from the given name and parameter types.
                        Object method = MethodLookup.cached(2115236661);
                        if (method == null) {
                           int offset = TextUtils.indexOf("", '0', 0, 0) + 31;
                           float zeroLength = PointF.length(0.0F, 0.0F);
                           method = MethodLookup.resolve(offset, 6 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                 (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), -1065380181, false,
                                 "s", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable error) {
                        // Leaves the inner loop and falls through to the shared unwrapping step
                        // after the labelled block.
                        failure = error;
                        break;
                     }
                  }
               } else {
                  int next = decodeBranchKey + 23;
                  decodeBranchState = next % 128;
                  // The parity of decodeBranchKey + 23 picks the branch; the two branches differ
                  // in how the helper's result is combined with decodeMask and in where failures
                  // are unwrapped.
                  if (next % 2 == 0) {
                     int position = state.index;
                     char current = encoded[state.index];
                     long value;
                     try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object method = MethodLookup.cached(-80743950);
                        if (method == null) {
                           int offset = TextUtils.getCapsMode("", 0, 0) + 36;
                           long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                           method = MethodLookup.resolve(offset,
                                 5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                 (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 36910),
                                 1162056812, false, "q", new Class[]{int.class, Object.class, Object.class});
                        }
                        // Method.invoke wraps an exception thrown inside the helper in an
                        // InvocationTargetException, so the catch below throws its cause when one
                        // is present.
                        value = (Long) ((Method) method).invoke(null, args);
                     } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw error;
                     }
                     // The AND branch stores the helper's value masked by decodeMask AND the
                     // constant.
                     decoded[position] = value & (decodeMask & 0x2513b1a0286094e7L);
                     try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.cached(2115236661);
                        if (method == null) {
                           method = MethodLookup.resolve(30 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) Color.red(0),
                                 -1065380181, false, "s", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the outer loop to check the updated index against the array
                        // length.
                        continue;
                     } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw error;
                     }
                  }
                  int position = state.index;
                  char current = encoded[state.index];
                  long value;
                  try {
                     Object[] args = new Object[3];
                     args[2] = state;
                     args[1] = state;
                     args[0] = (int) current;
                     Object method = MethodLookup.cached(-80743950);
                     if (method == null) {
                        method = MethodLookup.resolve((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 36,
                              5 - ImageFormat.getBitsPerPixel(0),
                              (char) ((ViewConfiguration.getTapTimeout() >> 16) + 36910), 1162056812, false,
                              "q", new Class[]{int.class, Object.class, Object.class});
                     }
                     value = (Long) ((Method) method).invoke(null, args);
                  } catch (Throwable error) {
                     failure = error;
                     // Goes to the shared step that throws the cause of the failure if it has one.
                     break decodeFailed;
                  }
                  // The XOR branch stores the helper's value XORed with decodeMask XOR the
                  // constant.
                  decoded[position] = value ^ (decodeMask ^ 0x2513b1a0286094e7L);
                  try {
                     Object[] args = {state, state};
                     Object method = MethodLookup.cached(2115236661);
                     if (method == null) {
                        method = MethodLookup.resolve(View.resolveSizeAndState(0, 0, 0) + 30,
                              TextUtils.indexOf("", "", 0, 0) + 6, (char) (android.os.Process.myPid() >> 22),
                              -1065380181, false, "s", new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                     continue;
                  } catch (Throwable error) {
                     failure = error;
                  }
               }
            }
            // Unwraps reflective wrappers so that the helper's own exception is thrown when there
            // is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
      } catch (Throwable thrown) {
         // Declared to return RuntimeException so that the call can sit in a throw statement,
         // although rethrow never returns normally.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as it is, and
      // checked exceptions pass without a throws clause.
      throw (T) thrown;
   }
}
