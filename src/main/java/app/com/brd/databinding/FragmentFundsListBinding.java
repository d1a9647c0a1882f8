/*
 * Binds the single RecyclerView of the funds list layout. It either inflates
 * R.layout.fragment_funds_list or looks the child up under an existing ConstraintLayout root.
 * inflate hands the new root to bind, which builds the instance when rvFunds is found. Otherwise
 * bind throws a NullPointerException naming the missing id, with a message prefix produced by
 * decode. decode converts the input characters in two passes through methods that MethodLookup
 * resolves at run time, with one PairHolder as the shared cursor, while static counters stepped
 * modulo 128 pick between branches across calls.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentFundsListBinding implements ViewBinding {
   /**
    * Shared static counters, unsynchronized, reduced modulo 128 on each update.
    */
   private static int counterA;
   /**
    * Combined with a fixed constant to adjust each first-pass value. One branch subtracts mixKey |
    * constant, and the other XORs with mixKey ^ constant.
    */
   private static long mixKey = 3001539700031751207L;
   private final ConstraintLayout rootView;
   /**
    * The only child view. It is non-null once constructed, because bind checks it first.
    */
   public final RecyclerView rvFunds;
   private static int counterB = 1;
   private static int stateFlag;
   private static int stateIndex = 1;

   public final ConstraintLayout getRootView() {
      int hash = stateFlag + 97;
      int next = stateIndex = hash % 128;
      ConstraintLayout rootView = this.rootView;
      int nextHash = next + 83;
      stateFlag = nextHash % 128;
      if (nextHash % 2 != 0) {
         ((Object)null).hashCode();
         throw null;
      }
      return rootView;
   }

   @Override
   public final View getRoot() {
      // Satisfies ViewBinding by returning the root through getRootView.
      int hash = stateIndex + 39;
      stateFlag = hash % 128;
      ConstraintLayout root = this.getRootView();
      int nextHash = stateFlag + 121;
      stateIndex = nextHash % 128;
      if (nextHash % 2 == 0) {
         ((Object)null).hashCode();
         throw null;
      }
      return root;
   }

   public static FragmentFundsListBinding inflate(LayoutInflater inflater) {
      int hash = stateFlag + 51;
      stateIndex = hash % 128;
      return inflate(inflater, (ViewGroup)null, hash % 2 == 0);
   }

   public static FragmentFundsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int hash = stateFlag + 89;
      stateIndex = hash % 128;
      View view;
      // Both branches do the same work: inflate without attaching, then add the view to parent
      // only when asked, so parent must be non-null in that case.
      if (hash % 2 == 0) {
         view = inflater.inflate(R.layout.fragment_funds_list, parent, false);
         if (attachToParent) {
            parent.addView(view);
         }
      } else {
         view = inflater.inflate(R.layout.fragment_funds_list, parent, false);
         if (attachToParent) {
            parent.addView(view);
         }
      }

      // bind resolves rvFunds from the inflated root.
      FragmentFundsListBinding binding = bind(view);
      int nextHash = stateIndex + 37;
      stateFlag = nextHash % 128;
      return binding;
   }

   /**
    * rootView must be a ConstraintLayout, or the cast throws ClassCastException.
    */
   public static FragmentFundsListBinding bind(View rootView) {
      int hash = stateIndex + 115;
      stateFlag = hash % 128;
      RecyclerView rvFunds = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.rvFunds);
      if (rvFunds != null) {
         ConstraintLayout layout = (ConstraintLayout)rootView;
         FragmentFundsListBinding binding = new FragmentFundsListBinding(layout, rvFunds);
         int nextHash = stateIndex + 71;
         stateFlag = nextHash % 128;
         if (nextHash % 2 != 0) {
            ((Object)null).hashCode();
            throw null;
         }
         return binding;
      }

      // Reached only when rvFunds is absent. The full resource name of that id ends the message.
      String resourceName = rootView.getResources().getResourceName(R.id.rvFunds);
      float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int key = 64693 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
      char[] chars = {};
      Object[] result = new Object[1];
      // decode fills result[0], which is interned and placed before the resource name.
      decode(key, chars, result);
      String message = ((String)result[0]).intern().concat(resourceName);
      // Throwing here means bind never returns a binding without its RecyclerView.
      throw new NullPointerException(message);
   }

   /**
    * Called only from bind, after rvFunds is known to exist.
    */
   private FragmentFundsListBinding(ConstraintLayout rootView, RecyclerView rvFunds) {
      this.rootView = rootView;
      this.rvFunds = rvFunds;
   }

   // Decodes the given characters into result[0] through reflectively resolved helpers.
   private static void decode(int key, char[] chars, Object[] result) {
      // Any failure, including checked ones, escapes through rethrow at the bottom, so no throws
      // clause is needed.
      try {
         // holder carries the key and the current index between this method and the reflective
         // helpers, which receive it as their Object arguments.
         PairHolder holder = new PairHolder();
         holder.key = key;
         int length = chars.length;
         // Holds one long per input character from the first pass. The second pass narrows each
         // one to a char.
         long[] values = new long[length];
         holder.index = 0;
         int entryHash = counterB + 41;
         counterA = entryHash % 128;
         Throwable error;
         // First pass. It runs until holder.index reaches chars.length, then switches to the
         // nested second pass.
         while (true) {
            if (holder.index >= chars.length) {
               // The char cast keeps only the low 16 bits of each stored long; for example,
               // 0x10041 becomes 0x0041.
               char[] decoded = new char[length];
               // The index is reset so the same holder drives the second pass from the start.
               holder.index = 0;
               while (true) {
                  if (holder.index >= chars.length) {
                     result[0] = new String(decoded);
                     return;
                  }
                  decoded[holder.index] = (char)(int)values[holder.index];
                  try {
                     Object[] args = {holder, holder};
                     // Nothing else here changes holder.index, so this helper call is what
                     // advances the second pass.
                     Object method = MethodLookup.findMethod(2115236661);
                     if (method == null) {
                        int first = 29 - ExpandableListView.getPackedPositionChild(0L);
                        int second = Drawable.resolveOpacity(0, 0) + 6;
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = MethodLookup.createMethod(first, second, (char)(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), -1065380181, false, "", new Class[]{Object.class, Object.class});
                     }
                     ((Method)method).invoke(null, args);
                  } catch (Throwable e) {
                     error = e;
                     break;
                  }
               }
               // Reached only when a helper call failed. It falls through to the shared error
               // handling.
               break;
            }
            int hash = counterB + 21;
            counterA = hash % 128;
            // The parity of the updated counter chooses how this character's value is combined
            // with mixKey. Both branches otherwise call the same helpers.
            if (hash % 2 != 0) {
               int position = holder.index;
               char current = chars[holder.index];
               long value;
               try {
                  Object[] args = new Object[3];
                  args[2] = holder;
                  args[1] = holder;
                  args[0] = (int)current;
                  Object method = MethodLookup.findMethod(-80743950);
                  if (method == null) {
                     method = MethodLookup.createMethod(TextUtils.indexOf("", "", 0, 0) + 36, 5 - TextUtils.lastIndexOf("", '0', 0), (char)(36909 - ExpandableListView.getPackedPositionChild(0L)), 1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                  }
                  // The helper takes the character code and the holder twice, and returns a long.
                  value = (Long)((Method)method).invoke(null, args);
               } catch (Throwable e) {
                  error = e;
                  break;
               }
               values[position] = value - (mixKey | 0x2513b1a0286094e7L);
               try {
                  Object[] args = {holder, holder};
                  Object method = MethodLookup.findMethod(2115236661);
                  if (method == null) {
                     int first = 30 - ExpandableListView.getPackedPositionType(0L);
                     int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
                     double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                     method = MethodLookup.createMethod(first, second, (char)(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), -1065380181, false, "", new Class[]{Object.class, Object.class});
                  }
                  ((Method)method).invoke(null, args);
                  // After the advancing call, continue moves to the next character; leaving the
                  // try without it happens only on failure.
                  continue;
               } catch (Throwable e) {
                  error = e;
               }
            } else {
               int position = holder.index;
               char current = chars[holder.index];
               long value;
               try {
                  Object[] args = new Object[3];
                  args[2] = holder;
                  args[1] = holder;
                  args[0] = (int)current;
                  Object method = MethodLookup.findMethod(-80743950);
                  if (method == null) {
                     long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                     float scrollFriction = ViewConfiguration.getScrollFriction();
                     method = MethodLookup.createMethod(35 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char)(36910 - TextUtils.getCapsMode("", 0, 0)), 1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                  }
                  value = (Long)((Method)method).invoke(null, args);
               } catch (Throwable e) {
                  error = e;
                  break;
               }
               values[position] = value ^ (mixKey ^ 0x2513b1a0286094e7L);
               try {
                  Object[] args = {holder, holder};
                  Object method = MethodLookup.findMethod(2115236661);
                  if (method == null) {
                     method = MethodLookup.createMethod((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 30, 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char)(android.os.Process.getThreadPriority(0) + 20 >> 6), -1065380181, false, "", new Class[]{Object.class, Object.class});
                  }
                  ((Method)method).invoke(null, args);
                  continue;
               } catch (Throwable e) {
                  error = e;
               }
            }
            // Reached only when a helper failed in either branch.
            break;
         }
         // Unwraps InvocationTargetException so the helper's own exception propagates. A failure
         // with no cause is thrown as is.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * The unchecked cast to an inferred T lets any Throwable escape undeclared. The return type
    * only allows throw rethrow(...) at call sites.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
