/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding an AppCompatImageView and a
 * TextView, and gives typed access to both children. Callers use inflate, which inflates the
 * layout resource unattached, attaches it by hand if asked, and hands the view to bind. bind looks
 * up each child by id and builds the instance through the private constructor. When a child is
 * absent, bind decodes a message prefix with decryptString, appends the resource name and throws
 * NullPointerException. Every public method also moves a shared pair of static counters, kept
 * modulo 128, that steer branch choices.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import app.reflect.MethodLookup;

public final class ComponentLargeIconWithTextBinding implements ViewBinding {
   /**
    * Source bytes that decodeText walks one by one, subtracting each byte from a running value to
    * build its output.
    */
   private static final byte[] decodeBytes = {};
   private static final int decodeBase;
   /**
    * Written only inside decryptString, from decodeNextState plus a constant, reduced modulo 128
    * so it stays in 0..127.
    */
   private static int decodeState;
   private static int decodeNextState;
   /**
    * Shared by all public methods across all instances: each call adds a constant to one of this
    * pair and stores the result modulo 128 in the other. The values therefore depend on the order
    * of earlier calls.
    */
   private static int spareState;
   private static int spareNextState;
   /**
    * Round constants for decryptString. keyA and keyC are XORed with a long and cut to a char
    * before mixing, while keyB and keyD are passed unchanged to the resolved round method.
    */
   private static char keyA;
   private static char keyB;
   private static char keyC;
   private static char keyD;

   /**
    * getRootLayout returns this object, and getRoot returns the same object typed as View.
    */
   private final ConstraintLayout rootView;

   public final AppCompatImageView ivIcon;

   public final TextView tvInfo;

   static {
      decodeBase = 68;
      decodeState = 0;
      decodeNextState = 1;
      spareState = 0;
      spareNextState = 1;
      keyA = '\u72e6';
      keyB = '\u88e6';
      keyC = '\uf64d';
      keyD = '\uf609';
   }

   // The counter updates keep a fixed parity, so the trapping branches are never taken.
   @Override
   public final View getRoot() {
      // Both branches fetch the root through getRootLayout, which writes spareState again, so one
      // getRoot call updates spareState twice and spareNextState once.
      int counter = spareNextState + 47;
      spareState = counter % 128;
      ConstraintLayout root;
      if (counter % 2 != 0) {
         root = this.getRootLayout();
         int trap = 31 / 0;
      } else {
         root = this.getRootLayout();
      }

      // Reads spareState as getRootLayout left it, not the value stored on entry.
      int next = spareState + 123;
      spareNextState = next % 128;
      return root;
   }

   /**
    * Only bind calls this, and only after both lookups returned non-null, so neither child field
    * is null in a built instance.
    */
   private ComponentLargeIconWithTextBinding(ConstraintLayout rootView, AppCompatImageView ivIcon, TextView tvInfo) {
      this.rootView = rootView;
      this.ivIcon = ivIcon;
      this.tvInfo = tvInfo;
   }

   /**
    * When it returns, the value is always the stored root; the counter arithmetic only updates
    * spareState.
    */
   public final ConstraintLayout getRootLayout() {
      int counter = spareNextState + 89;
      spareState = counter % 128;
      int parity = counter % 2;
      ConstraintLayout rootView = this.rootView;
      if (parity != 0) {
         int trap = 70 / 0;
      }

      return rootView;
   }

   /**
    * Delegates with a null parent and attachToParent false, so the second overload never reaches
    * group.addView and a null group is allowed here.
    */
   public static ComponentLargeIconWithTextBinding inflate(LayoutInflater inflater) {
      int counter = spareNextState + 75;
      spareState = counter % 128;
      ComponentLargeIconWithTextBinding binding = inflate(inflater, (ViewGroup)null, false);
      int next = spareNextState + 53;
      spareState = next % 128;
      return binding;
   }

   public static ComponentLargeIconWithTextBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
      int counter = spareState + 51;
      spareNextState = counter % 128;
      // Inflates with attachToRoot false even when attaching is requested, so bind receives the
      // layout's own root rather than the parent; attaching is done by hand with addView.
      View view = inflater.inflate(R.layout.component_large_icon_with_text, group, false);
      // When attachToParent is true, group must be non-null, because addView is called on it
      // directly.
      if (!!attachToParent) {
         int next = spareState + 111;
         spareNextState = next % 128;
         if (next % 2 == 0) {
            group.addView(view);
            ((Object) null).hashCode();
            throw null;
         }

         group.addView(view);
      }

      // Binding happens after attaching, so a failed lookup in bind still leaves the view added to
      // the group.
      return bind(view);
   }

   /**
    * Looks up ivIcon first and tvInfo second. missingId is moved forward before each lookup, so
    * the id named in the exception is the first one not found. Example: if ivIcon is present and
    * tvInfo is absent, missingId is R.id.tvInfo when control leaves the labelled block.
    */
   public static ComponentLargeIconWithTextBinding bind(View view) {
      int counter = spareState + 11;
      spareNextState = counter % 128;
      int parity = counter % 2;
      int missingId = R.id.ivIcon;
      missing: {
         AppCompatImageView ivIcon;
         if (parity == 0) {
            // The cast assumes the view with this id is an AppCompatImageView; a view of another
            // type raises ClassCastException.
            ivIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.ivIcon);
            int trap = 36 / 0;
            if (ivIcon == null) {
               break missing;
            }
         } else {
            ivIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (ivIcon == null) {
               break missing;
            }
         }

         missingId = R.id.tvInfo;
         TextView tvInfo = (TextView)ViewBindings.findChildViewById(view, R.id.tvInfo);
         if (tvInfo != null) {
            // The root is cast without a check, so bind accepts only a ConstraintLayout or a
            // subclass as its argument.
            ConstraintLayout rootView = (ConstraintLayout)view;
            ComponentLargeIconWithTextBinding binding = new ComponentLargeIconWithTextBinding(rootView, ivIcon, tvInfo);
            int next = spareState + 97;
            spareNextState = next % 128;
            if (next % 2 == 0) {
               throw null;
            }

            return binding;
         }
      }

      // Reached only by leaving the labelled block, that is, when a child lookup returned null.
      String resourceName = view.getResources().getResourceName(missingId);
      // decryptString's final String constructor cuts the decoded text to this many chars.
      int length = 30 - ExpandableListView.getPackedPositionChild(0L);
      char[] encoded = {};
      Object[] result = new Object[1];
      decryptString(length, encoded, result);
      // The decoded prefix is interned, so repeated failures share one String instance for it.
      String message = ((String) result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   // Decodes the encoded characters pairwise in 16 rounds and stores the text in result[0].
   private static void decryptString(int length, char[] encoded, Object[] result) {
      try {
         // holder.index marks the current pair. Nothing in this method increments it, so the outer
         // loop relies on the resolved method invoked after each pair to move on.
         CounterHolder holder = new CounterHolder();
         char[] decoded = new char[encoded.length];
         holder.index = 0;
         char[] block = new char[2];
         // Each pass reads encoded[index] and encoded[index + 1], so encoded is expected to have
         // an even length.
         while (holder.index < encoded.length) {
            int counter = decodeNextState + 123;
            decodeState = counter % 128;
            block[0] = encoded[holder.index];
            block[1] = encoded[holder.index + 1];
            // sum starts at 58224 and drops by 40503 after each round, giving 17721 and then
            // -22782, so it goes negative after two rounds and is mixed in with its sign.
            int sum = 58224;
            int round = 0;
            while (true) {
               Throwable error;
               failed: {
                  if (round < 16) {
                     int roundCounter = decodeNextState + 17;
                     decodeState = roundCounter % 128;
                     char right = block[1];
                     char left = block[0];
                     // Because + binds tighter than ^, this groups as (left + sum) XOR ((left <<
                     // 4) + key).
                     int mixedLeft = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0x6ca76092893fc2dL);
                     int shiftedLeft = left >>> 5;
                     char keyD = ComponentLargeIconWithTextBinding.keyD;
                     char newRight;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyD;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) right;
                        // The round method is looked up by a fixed id and resolved only on a cache
                        // miss. The same id serves both halves of the round.
                        Object method = MethodLookup.findCached(-1840227751);
                        if (method == null) {
                           int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 392;
                           int size = 10 - TextUtils.indexOf("", "", 0, 0);
                           char seed = (char) (52783 - ExpandableListView.getPackedPositionGroup(0L));
                           byte zero = (byte) 0;
                           byte one = (byte) (zero + 1);
                           method = MethodLookup.resolve(offset, size, seed, 742145991, false,
                                 decodeText(zero, one, (byte) (one - 1)),
                                 new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The resolved method is static, so it is invoked with a null receiver,
                        // and its boxed Character result becomes the new right half.
                        newRight = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        // Any failure leaves the labelled block carrying the throwable, which is
                        // unwrapped after the loop.
                        error = thrown;
                        break failed;
                     }
                     // The right half is replaced before the left half is mixed, so the second
                     // call sees the updated right value.
                     block[1] = newRight;
                     char currentLeft = block[0];
                     int mixedRight = newRight + sum
                           ^ (newRight << 4) + (char) (int) (keyA ^ 0x6ca76092893fc2dL);
                     int shiftedRight = newRight >>> 5;
                     char keyB = ComponentLargeIconWithTextBinding.keyB;
                     char newLeft;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyB;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) currentLeft;
                        Object method = MethodLookup.findCached(-1840227751);
                        if (method == null) {
                           int offset = 392 - View.MeasureSpec.getMode(0);
                           float distance = PointF.length(0.0F, 0.0F);
                           int size = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 10;
                           long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                           char seed = (char) (52784
                                 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                           byte zero = (byte) 0;
                           byte one = (byte) (zero + 1);
                           method = MethodLookup.resolve(offset, size, seed, 742145991, false,
                                 decodeText(zero, one, (byte) (one - 1)),
                                 new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                     }
                     block[0] = newLeft;
                     sum -= 40503;
                     round++;
                     continue;
                  }
                  // After 16 rounds, the pair is written back to the same positions it was read
                  // from.
                  decoded[holder.index] = block[0];
                  decoded[holder.index + 1] = block[1];
                  try {
                     // The holder is passed twice to the method looked up here, the only call that
                     // can change holder.index between pairs.
                     Object[] args = {holder, holder};
                     Object method = MethodLookup.findCached(874239138);
                     if (method == null) {
                        float complexValue = TypedValue.complexToFloat(0);
                        int offset = 408 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                        int size = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        float seedValue = TypedValue.complexToFloat(0);
                        char seed = (char) (seedValue > 0.0F ? 1 : seedValue == 0.0F ? 0 : -1);
                        byte zero = (byte) 0;
                        byte copy = (byte) zero;
                        method = MethodLookup.resolve(offset, size, seed, -1971867332, false, decodeText(zero, copy, (byte) copy),
                              new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                     // Leaves the round loop; the outer while then rechecks holder.index.
                     break;
                  } catch (Throwable thrown) {
                     error = thrown;
                  }
               }
               // Reflection wraps exceptions from the invoked method in InvocationTargetException,
               // so the cause is rethrown when present to surface the original failure.
               Throwable cause = error.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw error;
            }
         }
         // length, not decoded.length, sets how many chars form the result, so it must not exceed
         // the number of encoded chars.
         result[0] = new String(decoded, 0, length);
      } catch (Throwable undeclared) {
         // Checked throwables from reflection pass out unchanged as unchecked ones.
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Each seed is scaled by 3 against a fixed base to give the start index, output length and
    * first value. Later bytes each subtract the next source byte from the previous value. The
    * bytes become chars through the hibyte String constructor with high byte 0.
    */
   private static String decodeText(int indexSeed, short valueSeed, short lengthSeed) {
      byte[] source = decodeBytes;
      int index = 4 - indexSeed * 3;
      int length = 1 - lengthSeed * 3;
      int value = 121 - valueSeed * 3;
      byte[] out = new byte[length];
      int position;
      // When source is null, the start index moves on by one and the first value is recomputed
      // from index and length.
      if (source == null) {
         int nextIndex = index;
         nextIndex++;
         position = 0;
         value = -index + length;
         index = nextIndex;
      } else {
         position = 0;
      }

      while (true) {
         int nextPosition = position + 1;
         out[position] = (byte) value;
         // The length check comes after the store, so at least one byte is written and length must
         // be at least 1.
         if (nextPosition == length) {
            return new String(out, 0);
         }

         byte delta = source[index];
         index++;
         position = nextPosition;
         value = -delta + value;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast unchecked, so the original throwable leaves as is, and the return
      // type lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
