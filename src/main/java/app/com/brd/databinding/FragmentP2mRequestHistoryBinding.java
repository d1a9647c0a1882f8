/*
 * Binds the request-history fragment layout to typed view fields. inflate loads
 * R.layout.fragment_p2m_request_history, optionally adds it to a parent, and passes the root to
 * bind. bind looks up the date filter image, the recycler view and the tab layout by id, and only
 * then calls the private constructor. When a lookup returns null, bind asks decodeString for a
 * message prefix, appends the missing view's resource name and throws NullPointerException.
 * decodeString maps each char of encodedChars to a number through three reflectively resolved
 * static methods, then narrows the numbers to chars, while the public methods also step the shared
 * static counters modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentP2mRequestHistoryBinding implements ViewBinding {
   /**
    * Byte source for methodName, which subtracts successive entries from a running value to build
    * a name.
    */
   private static final byte[] NAME_BYTES = {};
   private static final int NAME_SEED;
   private static int decodeCounter;
   private static int decodeCounterNext;
   // Counters that drive branches which throw on one parity.
   private static int flowCounter;
   private static int flowCounterNext;
   /**
    * Input for decodeString, read from index start onward, one char per output character.
    */
   private static char[] encodedChars;
   /**
    * Passed unchanged as the third argument of the second reflective call for every character, so
    * each output char depends on it together with the position and the char key.
    */
   private static long decodeKey;
   /**
    * Returned by both getRoot and getRootLayout; bind fills it by casting the inflated root, so
    * the layout's top view must be a ConstraintLayout.
    */
   private final ConstraintLayout rootView;
   public final AppCompatImageView filterDate;
   public final RecyclerView recyclerView;
   public final TabLayout tabLayout;

   static {
      NAME_SEED = 124;
      decodeCounter = 0;
      decodeCounterNext = 1;
      flowCounter = 0;
      flowCounterNext = 1;
      encodedChars = new char[]{};
      decodeKey = -5068918164498695074L;
   }

   /**
    * Satisfies ViewBinding by returning the same object as getRootLayout.
    */
   @Override
   public final View getRoot() {
      int next = flowCounterNext + 125;
      flowCounter = next % 128;
      ConstraintLayout root = getRootLayout();
      int after = flowCounterNext + 109;
      flowCounter = after % 128;
      if (after % 2 != 0) {
         throw null;
      }
      return root;
   }

   /**
    * Private, so instances exist only through bind, after all three child views were found
    * non-null.
    */
   private FragmentP2mRequestHistoryBinding(ConstraintLayout rootView, AppCompatImageView filterDate, RecyclerView recyclerView, TabLayout tabLayout) {
      this.rootView = rootView;
      this.filterDate = filterDate;
      this.recyclerView = recyclerView;
      this.tabLayout = tabLayout;
   }

   public final ConstraintLayout getRootLayout() {
      int next = flowCounter + 97;
      int state = flowCounterNext = next % 128;
      ConstraintLayout rootView = this.rootView;
      int after = state + 75;
      flowCounter = after % 128;
      if (after % 2 != 0) {
         int fail = 39 / 0;
      }
      return rootView;
   }

   /**
    * Passes a null parent and false, so the view is neither attached nor given layout parameters
    * from a parent.
    */
   public static FragmentP2mRequestHistoryBinding inflate(LayoutInflater inflater) {
      int next = flowCounterNext + 67;
      flowCounter = next % 128;
      FragmentP2mRequestHistoryBinding binding = inflate(inflater, null, false);
      int after = flowCounter + 121;
      flowCounterNext = after % 128;
      return binding;
   }

   public static FragmentP2mRequestHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int next = flowCounter + 83;
      flowCounterNext = next % 128;
      // Inflating with attachToRoot false still lets LayoutInflater build layout parameters from
      // parent, and bind always receives the layout's own root rather than the parent; when
      // attachToParent is true, parent must be non-null or addView fails.
      View root = inflater.inflate(R.layout.fragment_p2m_request_history, parent, false);
      if (attachToParent) {
         int attachStep = flowCounterNext + 1;
         flowCounter = attachStep % 128;
         parent.addView(root);
         int attachAfter = flowCounter + 117;
         flowCounterNext = attachAfter % 128;
      }

      return bind(root);
   }

   /**
    * Lookups run in order filter_date, recyclerView, tab_layout, and id holds the id of the lookup
    * that failed, so the exception names the first missing view; a binding is returned only when
    * all three are present.
    */
   public static FragmentP2mRequestHistoryBinding bind(View rootView) {
      int next = flowCounter + 119;
      flowCounterNext = next % 128;
      int parity = next % 2;
      int id = R.id.filter_date;
      if (parity == 0) {
         ViewBindings.findChildViewById(rootView, R.id.filter_date);
         ((Object) null).hashCode();
         throw null;
      }
      AppCompatImageView filterDate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.filter_date);
      if (filterDate != null) {
         int step = flowCounter + 107;
         flowCounterNext = step % 128;
         if (step % 2 == 0) {
            ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            ((Object) null).hashCode();
            throw null;
         }
         RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
         if (recyclerView != null) {
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
            if (tabLayout != null) {
               FragmentP2mRequestHistoryBinding binding = new FragmentP2mRequestHistoryBinding((ConstraintLayout) rootView, filterDate, recyclerView, tabLayout);
               int after = flowCounter + 41;
               flowCounterNext = after % 128;
               return binding;
            }

            // Reached only when filter_date and recyclerView exist but tab_layout does not.
            id = R.id.tab_layout;
         } else {
            id = R.id.recyclerView;
         }
      }

      // getResourceName returns the full package:type/entry form, which becomes the message
      // suffix.
      String resourceName = rootView.getResources().getResourceName(id);
      int start = Color.argb(0, 0, 0, 0);
      // start is 0 because argb of all zeros is 0; for any pressed-state duration below 65536 the
      // shift gives 0, so key is 9648.
      char key = (char) (9648 - (ViewConfiguration.getPressedStateDuration() >> 16));
      float complexToFloat = TypedValue.complexToFloat(0);
      // complexToFloat(0) is 0.0, so the sign term is 0 and count is 31, the number of chars
      // decoded.
      int count = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31;
      Object[] result = new Object[1];
      decodeString(start, key, count, result);
      // The decoded prefix is interned, then the resource name is appended.
      String message = ((String) result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   // Decodes a string through methods that are looked up by reflection.
   private static void decodeString(int start, char key, int count, Object[] result) {
      // Every Throwable, checked ones included, leaves through rethrow, so the method declares no
      // throws clause.
      try {
         IntHolder holder = new IntHolder();
         // One long per output char; encodedChars must hold at least start + count entries or the
         // read at start + index fails.
         long[] decoded = new long[count];
         holder.index = 0;
         int next = decodeCounter + 21;
         decodeCounterNext = next % 128;
         // The loop body never increments holder.index; progress depends on the third reflective
         // call, which receives holder as both arguments.
         while (holder.index < count) {
            int step = decodeCounterNext + 97;
            decodeCounter = step % 128;
            int index = holder.index;
            char encoded = encodedChars[start + index];
            Throwable error;
            invoke: {
               long value;
               try {
                  Object[] args = {(int) encoded};
                  // Each resolved Method is cached under a fixed number; on a miss, the resolve
                  // arguments come from platform calls with fixed results for these inputs, e.g.
                  // lastIndexOf on an empty string returns -1, making offset 112.
                  Object method = MethodLookup.getCached(-723015336);
                  if (method == null) {
                     int offset = 111 - TextUtils.lastIndexOf("", '0');
                     int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
                     char nameKey = (char) Color.alpha(0);
                     byte low = (byte) 0;
                     byte high = (byte) (low + 2);
                     method = MethodLookup.resolve(offset, length, nameKey, 1787546822, false, methodName(low, high, (byte) (high - 2)), new Class[]{int.class});
                  }
                  // First step: the encoded char, widened to int, is turned into a long.
                  value = (Long) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  error = e;
                  break invoke;
               }
               // The char's position and decodeKey join the first result and key in the second
               // call, whose result is stored for this index.
               long position = index;
               long keyValue = decodeKey;
               long mixed;
               try {
                  Object[] args = new Object[4];
                  args[3] = (int) key;
                  args[2] = keyValue;
                  args[1] = position;
                  args[0] = value;
                  Object method = MethodLookup.getCached(-1106379734);
                  if (method == null) {
                     float pointLength = PointF.length(0.0F, 0.0F);
                     int offset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 535;
                     int length = 3 - Color.red(0);
                     char nameKey = (char) TextUtils.indexOf("", "", 0);
                     byte low = (byte) 0;
                     byte high = (byte) (low + 1);
                     method = MethodLookup.resolve(offset, length, nameKey, 6396340, false, methodName(low, high, (byte) (high - 1)), new Class[]{long.class, long.class, long.class, int.class});
                  }
                  mixed = (Long) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  error = e;
                  break invoke;
               }
               decoded[index] = mixed;
               try {
                  Object[] args = {holder, holder};
                  Object method = MethodLookup.getCached(-1087935850);
                  if (method == null) {
                     int offset = 413 - ImageFormat.getBitsPerPixel(0);
                     long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                     int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 10;
                     long packedPositionAgain = ExpandableListView.getPackedPositionForGroup(0);
                     char nameKey = (char) (packedPositionAgain < 0L ? -1 : packedPositionAgain == 0L ? 0 : 1);
                     byte low = (byte) 0;
                     byte same = (byte) low;
                     method = MethodLookup.resolve(offset, length, nameKey, 21696264, false, methodName(low, same, (byte) same), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                  // Reached only when all three calls succeed; it skips the error handling below
                  // and moves to the next character.
                  continue;
               } catch (Throwable e) {
                  error = e;
               }
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present, otherwise the reflective error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
               throw cause;
            }
            throw error;
         }
         // Second pass keeps the low 16 bits of each long as a char, again advancing holder.index
         // only through the reflective call.
         char[] chars = new char[count];
         holder.index = 0;
         int second = decodeCounter + 119;
         decodeCounterNext = second % 128;
         while (holder.index < count) {
            int step = decodeCounter + 91;
            decodeCounterNext = step % 128;
            chars[holder.index] = (char) (int) decoded[holder.index];
            try {
               Object[] args = {holder, holder};
               Object method = MethodLookup.getCached(-1087935850);
               if (method == null) {
                  int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 414;
                  int length = 10 - TextUtils.indexOf("", "", 0);
                  char nameKey = (char) KeyEvent.keyCodeFromString("");
                  byte low = (byte) 0;
                  byte same = (byte) low;
                  method = MethodLookup.resolve(offset, length, nameKey, 21696264, false, methodName(low, same, (byte) same), new Class[]{Object.class, Object.class});
               }
               ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
         }
         // The caller reads the string from result[0], since the method returns nothing.
         result[0] = new String(chars);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Builds size * 4 + 1 bytes: the first is 109 - 2 * seed, and each later one subtracts
    * source[position] from the running value, with position starting at 3 - 2 * offset and rising
    * by one before each read. Every call here passes size 0, so the loop returns a one-byte name
    * without reading source.
    */
   private static String methodName(int size, byte seed, short offset) {
      int last = size * 4;
      int value = 109 - seed * 2;
      int position = 3 - offset * 2;
      byte[] source = NAME_BYTES;
      byte[] bytes = new byte[last + 1];
      int i;
      if (source == null) {
         value += -position;
         i = 0;
      } else {
         i = 0;
      }
      while (true) {
         bytes[i] = (byte) value;
         position++;
         if (i == last) {
            // The high-byte String constructor with 0 maps each byte to a char from 0 to 255
            // instead of applying a charset.
            return new String(bytes, 0);
         }
         i++;
         value += -source[position];
      }
   }

   /**
    * The unchecked cast to T lets any Throwable propagate without a throws clause; callers write
    * throw rethrow(e) so the compiler treats the path as ending there.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
