/*
 * Binds the fragment_select_insurance_plan layout to typed view fields: inflate inflates the
 * layout without letting the inflater attach it, adds it to the parent itself when asked, and
 * passes the root to bind. bind looks up each child by id in a fixed order and hands the results
 * to the private constructor, wrapping the included layouts (component_continue, select_account,
 * select_account_layout) with their own binding classes' bind methods. If a child is absent, bind
 * throws NullPointerException with a message built from a string produced by decodeString plus the
 * resource name. Static counters are read and rewritten modulo 128 by many methods, so their
 * values are shared by every instance and call. decodeString and decodeName build strings, and
 * decodeString obtains methods through MethodCache and invokes them reflectively.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;

import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.MethodCache;

public final class FragmentSelectInsurancePlanBinding implements ViewBinding {
   /**
    * Byte source walked by decodeName; decodeString reads its first byte as the base for both
    * method lookups.
    */
   private static final byte[] nameData = {};
   private static final int nameSeed = 66;
   /**
    * Each counter update adds a constant and reduces modulo 128, so for non-negative sums the
    * stored value stays within 0..127.
    */
   private static int decodeCounter = 0;
   private static int decodeState = 1;
   /**
    * Shared by getRoot, getRootLayout, both inflate overloads and bind, each of which steps one
    * counter from the other.
    */
   private static int branchCounter = 0;
   private static int branchState = 1;
   /**
    * Passed as the second int argument to the per-character transform in decodeString.
    */
   private static int charKey = -1215772557;
   /**
    * Always the view given to bind, cast to ConstraintLayout.
    */
   private final ConstraintLayout rootView;
   public final CardView20r card;
   public final ComponentContinueButtonNoMarginsBinding componentContinue;
   public final Group group;
   public final ImageView icon;
   public final ImageView imageView2;
   public final TextView plan;
   public final TextView planDesc;
   public final TextView planName;
   public final LayoutTextPayFromBinding selectAccount;
   public final LayoutAccountSelectionNewBinding selectAccountLayout;
   public final TextView selectPlan;

   @Override
   public final View getRoot() {
      // Example: branchCounter 100 gives next 145, so branchState becomes 145 % 128 = 17.
      int next = branchCounter + 45;
      branchState = next % 128;
      ConstraintLayout root = getRootLayout();
      int following = branchState + 91;
      branchCounter = following % 128;
      if (following % 2 != 0) {
         throw null;
      }
      return root;
   }

   /**
    * Only bind calls this, and only after every lookup returned non-null, so none of the fields
    * are null.
    */
   private FragmentSelectInsurancePlanBinding(ConstraintLayout rootView, CardView20r cardView20r, ComponentContinueButtonNoMarginsBinding componentContinueButtonNoMarginsBinding, Group group, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, LayoutTextPayFromBinding layoutTextPayFromBinding, LayoutAccountSelectionNewBinding layoutAccountSelectionNewBinding, TextView textView4) {
      this.rootView = rootView;
      this.card = cardView20r;
      this.componentContinue = componentContinueButtonNoMarginsBinding;
      this.group = group;
      this.icon = imageView;
      this.imageView2 = imageView2;
      this.plan = textView;
      this.planDesc = textView2;
      this.planName = textView3;
      this.selectAccount = layoutTextPayFromBinding;
      this.selectAccountLayout = layoutAccountSelectionNewBinding;
      this.selectPlan = textView4;
   }

   public final ConstraintLayout getRootLayout() {
      // local copy: the increment below does not write back to the static field
      int counter = branchCounter;
      // Example: a counter of 40 gives 131, so branchState becomes 3.
      int next = counter + 91;
      branchState = next % 128;
      ConstraintLayout rootView;
      if (next % 2 == 0) {
         rootView = this.rootView;
         int divided = 2 / 0;
      } else {
         rootView = this.rootView;
      }
      // The second step overwrites branchState again, so the earlier value from this method does
      // not persist.
      counter += 21;
      branchState = counter % 128;
      if (counter % 2 == 0) {
         throw null;
      }
      return rootView;
   }

   public static FragmentSelectInsurancePlanBinding inflate(LayoutInflater inflater) {
      // With parent null, the attach flag comes from the parity of branchState + 7, e.g.
      // branchState 0 gives 7, which is odd, so true.
      int next = branchState + 7;
      branchCounter = next % 128;
      return inflate(inflater, null, next % 2 != 0);
   }

   /** Decodes an obfuscated character array into a string stored in out[0]. */
   private static void decodeString(int offset, char[] encoded, int length, int rotation, boolean reverse, Object[] out) {
      // Each character becomes offset plus its encoded value and then passes with charKey through
      // a method invoked reflectively. When all are done the array is optionally rotated and
      // reversed, and the string is stored in out[0]. A failure in either reflective call ends the
      // loop and is rethrown, preferring its cause.
      try {
         DecodeState state = new DecodeState();
         char[] decoded = new char[length];
         state.index = 0;
         Throwable failure;
         decode: while (true) {
            // Reached once every position has been transformed; post-processing happens only here.
            if (state.index >= length) {
               // Rotates left by rotation places: length 5, rotation 2 turns "abcde" into "cdeab",
               // since copy[2..4] moves to the front and copy[0..1] to the end.
               if (rotation > 0) {
                  state.shift = rotation;
                  char[] copy = new char[length];
                  System.arraycopy(decoded, 0, copy, 0, length);
                  System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                  System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
               }
               // Fills reversed[i] from decoded[length - 1 - i]; the starting index depends on the
               // parity of decodeCounter + 81, and the index moves only through the reflective
               // call.
               if (reverse) {
                  int next = decodeCounter + 81;
                  decodeState = next % 128;
                  char[] reversed;
                  if (next % 2 == 0) {
                     reversed = new char[length];
                     state.index = 1;
                  } else {
                     reversed = new char[length];
                     state.index = 0;
                  }
                  int following = decodeCounter + 23;
                  decodeState = following % 128;
                  while (state.index < length) {
                     reversed[state.index] = decoded[length - state.index - 1];
                     try {
                        Object[] args = {state, state};
                        // advances state.index through a reflectively resolved method
                        Object method = MethodCache.lookup(-490233314);
                        if (method == null) {
                           // TextUtils.getTrimmedLength("") is 0, so first is 508 and second is 3.
                           int first = 508 - TextUtils.getTrimmedLength("");
                           int second = 3 - TextUtils.getTrimmedLength("");
                           char key = (char) (22441 - (ViewConfiguration.getLongPressTimeout() >> 16));
                           byte base = nameData[0];
                           byte index = (byte) base;
                           method = MethodCache.resolve(first, second, key, 1554761600, false,
                                 decodeName((byte) (base + 1), index, (byte) index), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                     }
                  }
                  // Later steps use the reversed array, so out[0] receives the reversed text.
                  decoded = reversed;
               }
               out[0] = new String(decoded);
               return;
            }
            // Per-character step, reached while state.index is still below length.
            int next = decodeState + 17;
            decodeCounter = next % 128;
            state.current = encoded[state.index];
            // Example: offset 179 and an encoded value of 65 give 244 before the transform runs.
            decoded[state.index] = (char) (offset + state.current);
            int position = state.index;
            char value = decoded[position];
            int key = charKey;
            char charValue;
            try {
               Object[] args = new Object[2];
               // Arguments go in as value first and key second, matching the (int, int) parameter
               // types used for resolution.
               args[1] = key;
               args[0] = (int) value;
               // transforms one character through a reflectively resolved method
               Object method = MethodCache.lookup(590080652);
               if (method == null) {
                  // TextUtils.indexOf on an empty string returns -1, so first is 448 and second is
                  // 6; Color.red(0) is 0, giving 59491.
                  int first = TextUtils.indexOf("", '0', 0, 0) + 449;
                  int second = TextUtils.indexOf("", '0') + 7;
                  char marker = (char) (59491 - Color.red(0));
                  byte base = (byte) nameData[0];
                  byte index = (byte) base;
                  method = MethodCache.resolve(first, second, marker, -1656254702, false, decodeName(base, index, (byte) index),
                        new Class[]{int.class, int.class});
               }
               // The reflective result is cast to Character and unboxed.
               charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               failure = thrown;
               break;
            }
            // The transformed character replaces the raw one at the same position before the index
            // advances.
            decoded[position] = charValue;
            try {
               Object[] args = {state, state};
               Object method = MethodCache.lookup(-490233314);
               if (method == null) {
                  int first = 507 - android.os.Process.getGidForName("");
                  // Color.argb(0, 0, 0, 0) is 0, so second is 3; TextUtils.indexOf("", '0') is -1,
                  // so the marker here is 22441.
                  int second = Color.argb(0, 0, 0, 0) + 3;
                  char marker = (char) (22440 - TextUtils.indexOf("", '0'));
                  byte base = nameData[0];
                  byte index = (byte) base;
                  method = MethodCache.resolve(first, second, marker, 1554761600, false, decodeName((byte) (base + 1), index, (byte) index),
                        new Class[]{Object.class, Object.class});
               }
               ((Method) method).invoke(null, args);
               // The loop moves to the next character only when the index-advancing call
               // succeeded.
               continue;
            } catch (Throwable thrown) {
               failure = thrown;
            }
            break;
         }
         // Reflective invocation wraps the called method's exception, so its cause is thrown when
         // present to expose the underlying error.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable undeclared) {
         // Routes any Throwable, checked ones included, out of a method that declares none.
         throw rethrow(undeclared);
      }
   }

   /**
    * The inflater is always told not to attach, so attaching happens at most once, below; the two
    * branches behave the same.
    */
   public static FragmentSelectInsurancePlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int next = branchCounter + 31;
      branchState = next % 128;
      View view;
      if (next % 2 == 0) {
         view = inflater.inflate(R.layout.fragment_select_insurance_plan, parent, false);
         if (!attachToParent) {
            return bind(view);
         }
      } else {
         view = inflater.inflate(R.layout.fragment_select_insurance_plan, parent, false);
         if (!attachToParent) {
            return bind(view);
         }
      }

      // Reached only when attachToParent is true, so parent must be non-null on this path.
      parent.addView(view);
      int following = branchState + 41;
      branchCounter = following % 128;
      return bind(view);
   }

   public static FragmentSelectInsurancePlanBinding bind(View view) {
      int next = branchCounter + 15;
      branchState = next % 128;
      // missingId tracks the id under lookup, so the exception names the first child that could
      // not be found.
      int missingId = R.id.card;
      CardView20r card = (CardView20r) ViewBindings.findChildViewById(view, R.id.card);
      if (card != null) {
         missingId = R.id.component_continue;
         View componentContinueView = ViewBindings.findChildViewById(view, R.id.component_continue);
         if (componentContinueView != null) {
            // The included layout is bound by its own binding class, whose bind performs its own
            // lookups on that subtree.
            ComponentContinueButtonNoMarginsBinding componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinueView);
            missingId = R.id.group;
            Group group = (Group) ViewBindings.findChildViewById(view, R.id.group);
            if (group != null) {
               int groupStep = branchCounter + 15;
               branchState = groupStep % 128;
               missingId = R.id.icon;
               ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
               if (icon != null) {
                  int iconStep = branchState + 15;
                  branchCounter = iconStep % 128;
                  if (iconStep % 2 != 0) {
                     ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
                     ((Object) null).hashCode();
                     throw null;
                  }
                  // Every remaining child must be found in turn; the first null skips the
                  // constructor and falls through to the error below.
                  ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
                  if (imageView2 != null) {
                     missingId = R.id.plan;
                     TextView plan = (TextView) ViewBindings.findChildViewById(view, R.id.plan);
                     if (plan != null) {
                        missingId = R.id.plan_desc;
                        TextView planDesc = (TextView) ViewBindings.findChildViewById(view, R.id.plan_desc);
                        if (planDesc != null) {
                           int descStep = branchCounter + 25;
                           branchState = descStep % 128;
                           missingId = R.id.plan_name;
                           TextView planName = (TextView) ViewBindings.findChildViewById(view, R.id.plan_name);
                           if (planName != null) {
                              View selectAccountView = ViewBindings.findChildViewById(view, R.id.select_account);
                              if (selectAccountView != null) {
                                 LayoutTextPayFromBinding selectAccount = LayoutTextPayFromBinding.bind(selectAccountView);
                                 View selectAccountLayoutView = ViewBindings.findChildViewById(view, R.id.select_account_layout);
                                 if (selectAccountLayoutView != null) {
                                    LayoutAccountSelectionNewBinding selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayoutView);
                                    TextView selectPlan = (TextView) ViewBindings.findChildViewById(view, R.id.select_plan);
                                    if (selectPlan != null) {
                                       // The layout root is cast to ConstraintLayout, so a root of
                                       // another type throws ClassCastException here.
                                       ConstraintLayout rootView = (ConstraintLayout) view;
                                       return new FragmentSelectInsurancePlanBinding(rootView, card, componentContinue, group, icon, imageView2, plan, planDesc, planName, selectAccount, selectAccountLayout, selectPlan);
                                    }

                                    missingId = R.id.select_plan;
                                 } else {
                                    missingId = R.id.select_account_layout;
                                 }
                              } else {
                                 missingId = R.id.select_account;
                              }
                           }
                        }
                     }
                  } else {
                     missingId = R.id.imageView2;
                  }
               }
            }
         }
      }

      // builds the error message for the first missing child view
      String resourceName = view.getResources().getResourceName(missingId);
      // complexToFloat(0) is 0.0, so the sign term is 0 and offset is 179.
      float complexToFloat = TypedValue.complexToFloat(0);
      int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 179;
      char[] encoded = {};
      int length = 30 - android.os.Process.getGidForName("");
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      // complexToFraction with all zeros is 0.0, so the sign term is 0 and rotation is 12.
      int rotation = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 12;
      Object[] result;
      Object[] resultRef = result = new Object[1];
      // Decoded without reversal; the prefix string comes back through result[0].
      decodeString(offset, encoded, length, rotation, false, result);
      // The resource name of the missing id is appended after the decoded prefix.
      String message = ((String) resultRef[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   /** Decodes a name from nameData used to resolve reflective methods. */
   private static String decodeName(short base, byte lengthKey, byte indexKey) {
      // Example: lengthKey -1 gives length 5 and indexKey -1 starts at index 8; the first byte is
      // 99 - base, and each later byte subtracts the next source byte.
      int length = 1 - lengthKey * 4;
      int index = 5 - indexKey * 3;
      byte[] source = nameData;
      int value = 99 - base;
      byte[] result = new byte[length];
      int position;
      // When source is null, the start index is stepped and the first value becomes the old index
      // minus length.
      if (source == null) {
         int previous = index;
         position = 0;
         index++;
         value = previous + -length;
      } else {
         position = 0;
      }
      while (true) {
         result[position] = (byte) value;
         if (++position == length) {
            // The two-argument String constructor uses 0 as the high byte, so each byte becomes a
            // char from 0 to 255.
            return new String(result, 0);
         }
         byte delta = source[index];
         index++;
         value += -delta;
      }
   }

   /**
    * The cast to T is erased, so the original Throwable is thrown unchanged; the RuntimeException
    * return type lets callers write throw rethrow(x).
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
