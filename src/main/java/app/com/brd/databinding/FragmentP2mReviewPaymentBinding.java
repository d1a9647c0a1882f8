/*
 * Binds the review-payment fragment layout to two nested bindings. inflate loads
 * R.layout.fragment_p2m_review_payment, optionally adds it to a parent, and passes the root to
 * bind. bind finds the component_continue and review_payment_layout child views and wraps each
 * with its own generated binding. A missing child leads to a NullPointerException whose message is
 * a prefix from decodeString followed by the resource name. decodeString runs each pair of chars
 * through 16 shift-and-add rounds driven by keyWord0 to keyWord3, with a reflectively resolved
 * static method computing each updated half, while the public methods step the shared static
 * counters modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentProceedToPayDirectBinding;

import java.lang.reflect.Method;

import reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentP2mReviewPaymentBinding implements ViewBinding {
   /**
    * Byte source for methodName, which adds successive entries to a running value to build a name.
    */
   private static final byte[] NAME_BYTES = {};
   private static final int NAME_SEED;
   private static int decodeCounter;
   private static int decodeCounterNext;
   // Counters that drive branches which throw on one parity.
   private static int flowCounter;
   private static int flowCounterNext;
   /**
    * keyWord0 and keyWord2 are XORed with a long constant and narrowed to char before being added
    * into the mix; keyWord1 and keyWord3 go straight to the reflective call as its fourth
    * argument.
    */
   private static char keyWord2;
   private static char keyWord3;
   private static char keyWord0;
   private static char keyWord1;
   /**
    * Returned by getRoot and getRootLayout; bind casts the inflated root to ConstraintLayout to
    * fill it.
    */
   private final ConstraintLayout rootView;
   /**
    * Created by ComponentProceedToPayDirectBinding.bind on the included view, so its fields reach
    * views inside that component.
    */
   public final ComponentProceedToPayDirectBinding componentContinue;
   public final P2mLayoutReviewPaymentBinding reviewPaymentLayout;

   static {
      NAME_SEED = 7;
      decodeCounter = 0;
      decodeCounterNext = 1;
      flowCounter = 0;
      flowCounterNext = 1;
      keyWord2 = '\ubf15';
      keyWord3 = '\u6f8a';
      keyWord0 = '\ue81c';
      keyWord1 = '\u9c92';
   }

   /**
    * Satisfies ViewBinding by returning the same object as getRootLayout.
    */
   @Override
   public final View getRoot() {
      int next = flowCounter + 63;
      flowCounterNext = next % 128;
      ConstraintLayout root = getRootLayout();
      int after = flowCounter + 65;
      flowCounterNext = after % 128;
      if (after % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return root;
   }

   /**
    * Private, so instances come only from bind, after both child views were found.
    */
   private FragmentP2mReviewPaymentBinding(ConstraintLayout rootView, ComponentProceedToPayDirectBinding componentContinue, P2mLayoutReviewPaymentBinding reviewPaymentLayout) {
      this.rootView = rootView;
      this.componentContinue = componentContinue;
      this.reviewPaymentLayout = reviewPaymentLayout;
   }

   public final ConstraintLayout getRootLayout() {
      int next = flowCounter + 109;
      flowCounterNext = next % 128;
      int parity = next % 2;
      ConstraintLayout rootView = this.rootView;
      if (parity == 0) {
         int fail = 5 / 0;
      }
      return rootView;
   }

   /**
    * Passes a null parent and false, so the view stays detached.
    */
   public static FragmentP2mReviewPaymentBinding inflate(LayoutInflater inflater) {
      int next = flowCounterNext + 27;
      flowCounter = next % 128;
      FragmentP2mReviewPaymentBinding binding = inflate(inflater, null, false);
      int after = flowCounter + 115;
      flowCounterNext = after % 128;
      return binding;
   }

   public static FragmentP2mReviewPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so inflate returns the layout root itself; parent, if given, only
      // supplies layout parameters, and the view is added by hand when attachToParent is true,
      // which then needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_p2m_review_payment, parent, false);
      if (attachToParent) {
         int attachStep = flowCounter + 53;
         flowCounterNext = attachStep % 128;
         parent.addView(root);
      }

      FragmentP2mReviewPaymentBinding binding = bind(root);
      int after = flowCounter + 119;
      flowCounterNext = after % 128;
      if (after % 2 == 0) {
         int fail = 78 / 0;
      }
      return binding;
   }

   /**
    * id is switched to review_payment_layout just before the second lookup, so the exception names
    * the child that was missing.
    */
   public static FragmentP2mReviewPaymentBinding bind(View rootView) {
      int next = flowCounterNext + 125;
      flowCounter = next % 128;
      int parity = next % 2;
      int id = R.id.component_continue;
      if (parity != 0) {
         ViewBindings.findChildViewById(rootView, R.id.component_continue);
         ((Object) null).hashCode();
         throw null;
      }
      View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
      if (componentContinue != null) {
         // Each child view is wrapped through its own binding class, so the nested bindings exist
         // before this one is constructed.
         ComponentProceedToPayDirectBinding continueBinding = ComponentProceedToPayDirectBinding.bind(componentContinue);
         id = R.id.review_payment_layout;
         View reviewPaymentLayout = ViewBindings.findChildViewById(rootView, R.id.review_payment_layout);
         if (reviewPaymentLayout != null) {
            P2mLayoutReviewPaymentBinding layoutBinding = P2mLayoutReviewPaymentBinding.bind(reviewPaymentLayout);
            FragmentP2mReviewPaymentBinding binding = new FragmentP2mReviewPaymentBinding((ConstraintLayout) rootView, continueBinding, layoutBinding);
            int after = flowCounter + 73;
            flowCounterNext = after % 128;
            if (after % 2 == 0) {
               int fail = 8 / 0;
            }
            return binding;
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      // myPid() shifted right by 22 is 0 for any pid below 4194304, giving a length of 31 chars to
      // keep from the decoded text.
      int length = (android.os.Process.myPid() >> 22) + 31;
      char[] encoded = {};
      Object[] result = new Object[1];
      decodeString(length, encoded, result);
      String message = ((String) result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   // Decodes character pairs in 16 rounds through methods looked up by reflection.
   private static void decodeString(int length, char[] encoded, Object[] result) {
      try {
         CounterHolder holder = new CounterHolder();
         // Output has the same length as the input; the loop consumes two chars per pass, so
         // encoded must have an even length or the read of index + 1 fails.
         char[] decoded = new char[encoded.length];
         holder.index = 0;
         char[] pair = new char[2];
         int next = decodeCounter + 59;
         decodeCounterNext = next % 128;
         // The loop never increments holder.index itself; it moves only through the reflective
         // call after each pair, which receives holder twice.
         while (holder.index < encoded.length) {
            pair[0] = encoded[holder.index];
            pair[1] = encoded[holder.index + 1];
            // sum starts at 58224 and drops by 40503 after each round as a plain int, so round 1
            // uses 58224, round 2 uses 17721 and round 3 uses -22782.
            int sum = 58224;
            int round = 0;
            while (true) {
               Throwable error;
               invoke: {
                  if (round < 16) {
                     int step = decodeCounter + 41;
                     decodeCounterNext = step % 128;
                     char second = pair[1];
                     char first = pair[0];
                     // Addition binds tighter than XOR, so this is (first + sum) XOR ((first << 4)
                     // + the low 16 bits of keyWord0 XOR the constant).
                     int mixedFirst = first + sum ^ (first << 4) + (char) (int) (keyWord0 ^ 0x6ca76092893fc2dL);
                     int shiftedFirst = first >>> 5;
                     char firstKey = keyWord1;
                     char newSecond;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) firstKey;
                        args[2] = shiftedFirst;
                        args[1] = mixedFirst;
                        args[0] = (int) second;
                        Object method = MethodLookup.getCached(-1840227751);
                        if (method == null) {
                           int offset = 392 - KeyEvent.keyCodeFromString("");
                           int nameLength = 10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                           char nameKey = (char) (52783 - (android.os.Process.myTid() >> 22));
                           byte low = (byte) 0;
                           byte same = (byte) low;
                           method = MethodLookup.resolve(offset, nameLength, nameKey, 742145991, false, methodName(low, same, (byte) (same - 1)), new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The new second half is written back before the first half is mixed, so
                        // the second step of the round works from the updated value.
                        newSecond = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        error = e;
                        break invoke;
                     }
                     pair[1] = newSecond;
                     char oldFirst = pair[0];
                     // Same mixing as for the first half, now taken from the updated second half
                     // and keyWord2.
                     int mixedSecond = newSecond + sum ^ (newSecond << 4) + (char) (int) (keyWord2 ^ 0x6ca76092893fc2dL);
                     int shiftedSecond = newSecond >>> 5;
                     char secondKey = keyWord3;
                     char newFirst;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = shiftedSecond;
                        args[1] = mixedSecond;
                        args[0] = (int) oldFirst;
                        Object method = MethodLookup.getCached(-1840227751);
                        if (method == null) {
                           int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 392;
                           int nameLength = android.os.Process.getGidForName("") + 11;
                           long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                           char nameKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 52782);
                           byte low = (byte) 0;
                           byte same = (byte) low;
                           method = MethodLookup.resolve(offset, nameLength, nameKey, 742145991, false, methodName(low, same, (byte) (same - 1)), new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newFirst = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        error = e;
                        break invoke;
                     }
                     pair[0] = newFirst;
                     // sum changes only after both halves are updated, so both half-steps of one
                     // round share it.
                     sum -= 40503;
                     round++;
                     continue;
                  }
                  // After 16 rounds the pair goes to the same two slots it was read from.
                  decoded[holder.index] = pair[0];
                  decoded[holder.index + 1] = pair[1];
                  try {
                     Object[] args = {holder, holder};
                     Object method = MethodLookup.getCached(874239138);
                     if (method == null) {
                        int offset = 408 - Color.green(0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int nameLength = 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        char nameKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                        byte low = (byte) 0;
                        byte high = (byte) (low + 1);
                        method = MethodLookup.resolve(offset, nameLength, nameKey, -1971867332, false, methodName(low, high, (byte) -high), new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                     break;
                  } catch (Throwable e) {
                     error = e;
                  }
               }
               // Method.invoke wraps target exceptions, so the cause is rethrown when present,
               // otherwise the reflective error itself.
               Throwable cause = error.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw error;
            }
         }
         // Only the first length chars form the result, so length must not exceed encoded.length.
         result[0] = new String(decoded, 0, length);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Builds size * 3 + 1 bytes: the first is 118 + 3 * seed, and each later one adds
    * source[position] to the running value, with position starting at offset + 4 and rising before
    * each read. Every call here passes size 0, so a one-byte name is returned without reading
    * source.
    */
   private static String methodName(short size, int seed, byte offset) {
      int length = size * 3 + 1;
      int position = offset + 4;
      byte[] source = NAME_BYTES;
      int value = seed * 3 + 118;
      byte[] bytes = new byte[length];
      int i;
      if (source == null) {
         value += position;
         i = 0;
      } else {
         i = 0;
      }
      while (true) {
         int next = i + 1;
         bytes[i] = (byte) value;
         position++;
         if (next == length) {
            return new String(bytes, 0);
         }
         value = source[position] + value;
         i = next;
      }
   }

   /**
    * The unchecked cast to T lets any Throwable escape without a throws clause; throw rethrow(e)
    * at the call site tells the compiler the path ends.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
