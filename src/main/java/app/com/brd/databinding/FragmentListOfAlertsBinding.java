/*
 * Inflates the fragment_list_of_alerts layout and holds typed references to its root
 * RelativeLayout, the compAdd component binding, a RecyclerView and a NestedScrollView. Both
 * inflate overloads end in bind, which looks up each child by id and builds the binding only when
 * all three are found. If any is missing, bind throws a NullPointerException whose message is a
 * prefix produced by decodeMessage followed by the missing view's resource name. decodeMessage
 * gets its per-character helpers as reflective Method objects and uses buildName to produce their
 * names. The static counter pairs are advanced mod 128 on most calls, and their parity selects
 * between branches.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Implements ViewBinding, so getRoot is the view a fragment or activity hands to the framework as
 * its content.
 */
public final class FragmentListOfAlertsBinding implements ViewBinding {
   /**
    * Byte source read by buildName starting at index 4, advancing one index per byte written after
    * the first.
    */
   private static final byte[] nameBytes = {};
   private static final int nameSeed;
   /**
    * decodeCounter and decodeMirror are updated only inside decodeMessage, each time reduced mod
    * 128.
    */
   private static int decodeCounter;
   private static int decodeMirror;
   /**
    * bindingCounter and bindingMirror are shared by every binding method; each call adds a
    * constant and keeps the result in 0..127.
    */
   private static int bindingCounter;
   private static int bindingMirror;
   /**
    * Characters that decodeMessage reads from index offset onward, one per output character.
    */
   private static char[] encodedChars;
   /**
    * Passed unchanged to the second reflective helper for every character decoded.
    */
   private static long decodeKey;
   /**
    * Backing field for getRootLayout; set once in the constructor and never reassigned.
    */
   private final RelativeLayout rootView;
   public final ComponentAddDataBinding compAdd;
   public final RecyclerView recyclerView;
   public final NestedScrollView scrollView;

   static {
      nameSeed = 56;
      decodeCounter = 0;
      decodeMirror = 1;
      bindingCounter = 0;
      bindingMirror = 1;
      encodedChars = new char[]{};
      decodeKey = 4037679531963734698L;
   }

   /**
    * Returns the same RelativeLayout as getRootLayout, typed as View to satisfy the ViewBinding
    * contract.
    */
   @Override
   public final View getRoot() {
      int i1 = bindingCounter + 115;
      bindingMirror = i1 % 128;
      RelativeLayout root = this.getRootLayout();
      int i3 = bindingMirror + 15;
      bindingCounter = i3 % 128;
      return root;
   }

   /**
    * Private so instances come only from bind, which guarantees that none of the four views is
    * null.
    */
   private FragmentListOfAlertsBinding(RelativeLayout rootView, ComponentAddDataBinding compAdd, RecyclerView recyclerView, NestedScrollView scrollView) {
      this.rootView = rootView;
      this.compAdd = compAdd;
      this.recyclerView = recyclerView;
      this.scrollView = scrollView;
   }

   /**
    * Both branches read the same field; only the counter update and the parity test differ between
    * them.
    */
   public final RelativeLayout getRootLayout() {
      int counter = FragmentListOfAlertsBinding.bindingCounter;
      int i1 = counter + 69;
      bindingMirror = i1 % 128;
      RelativeLayout rootView;
      if (i1 % 2 == 0) {
         rootView = this.rootView;
         int i2 = 5 / 0;
      } else {
         rootView = this.rootView;
      }
      counter += 45;
      bindingMirror = counter % 128;
      return rootView;
   }

   /**
    * Shortcut for inflating without a parent, so the layout's root layout params are not resolved
    * against any container.
    */
   public static FragmentListOfAlertsBinding inflate(LayoutInflater inflater) {
      int i1 = bindingCounter + 105;
      bindingMirror = i1 % 128;
      FragmentListOfAlertsBinding binding = inflate(inflater, null, false);
      int i3 = bindingCounter + 81;
      bindingMirror = i3 % 128;
      if (i3 % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return binding;
   }

   /**
    * When attachToParent is true, parent must be non-null, because addView is called on it
    * directly.
    */
   public static FragmentListOfAlertsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int i1 = bindingMirror + 57;
      bindingCounter = i1 % 128;
      View view;
      attach: {
         if (i1 % 2 != 0) {
            // The inflater is always told not to attach; attaching is done by hand below so the
            // binding is built from the inflated view itself rather than from the parent.
            view = inflater.inflate(R.layout.fragment_list_of_alerts, parent, false);
            if (!attachToParent) {
               break attach;
            }
         } else {
            view = inflater.inflate(R.layout.fragment_list_of_alerts, parent, false);
            if (!attachToParent) {
               break attach;
            }
         }
         // Reached only when attachToParent is true, since both branches break out of the labelled
         // block otherwise.
         parent.addView(view);
         int i2 = bindingCounter + 21;
         bindingMirror = i2 % 128;
      }
      // bind throws if any required child is absent, so no half-filled binding is ever returned.
      FragmentListOfAlertsBinding binding = bind(view);
      int i2 = bindingCounter + 35;
      bindingMirror = i2 % 128;
      if (i2 % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return binding;
   }

   /**
    * view must be the RelativeLayout root of the layout, because it is cast to that type once all
    * three children are found.
    */
   public static FragmentListOfAlertsBinding bind(View view) {
      // Tracks which id to report; it starts as compAdd and is replaced by recyclerView or
      // scrollView as each earlier lookup succeeds.
      int missingId = R.id.compAdd;
      View compAddView = ViewBindings.findChildViewById(view, R.id.compAdd);
      if (compAddView != null) {
         // The compAdd child is bound through its own generated binding rather than kept as a
         // plain View.
         ComponentAddDataBinding compAdd = ComponentAddDataBinding.bind(compAddView);
         RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
         if (recyclerView != null) {
            int i2 = bindingMirror + 81;
            bindingCounter = i2 % 128;
            found: {
               NestedScrollView scrollView;
               if (i2 % 2 != 0) {
                  scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                  int i3 = 92 / 0;
                  if (scrollView == null) {
                     break found;
                  }
               } else {
                  scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                  if (scrollView == null) {
                     break found;
                  }
               }
               // Casting only after all lookups succeed means a non-RelativeLayout root fails with
               // ClassCastException, not the missing-view error.
               RelativeLayout layout = (RelativeLayout) view;
               FragmentListOfAlertsBinding binding = new FragmentListOfAlertsBinding(layout, compAdd, recyclerView, scrollView);
               int i3 = bindingCounter + 23;
               bindingMirror = i3 % 128;
               if (i3 % 2 == 0) {
                  int i4 = 82 / 0;
               }
               return binding;
            }
            // Reached when the scroll view lookup fails, via break found from either branch.
            missingId = R.id.scrollView;
         } else {
            missingId = R.id.recyclerView;
         }
      }
      // getResourceName turns the failing id into its full package:type/entry form for the
      // exception message.
      String resourceName = view.getResources().getResourceName(missingId);
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      // offset is the sign of the zoom controls timeout minus one; a positive timeout gives 0, so
      // decoding starts at the first entry of encodedChars.
      int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
      char key = (char) (-1 - TextUtils.indexOf("", '0'));
      // resolveSizeAndState with an UNSPECIFIED spec returns the requested size 0, so the decoded
      // prefix is 31 characters long.
      int length = View.resolveSizeAndState(0, 0, 0) + 31;
      Object[] out = new Object[1];
      decodeMessage(offset, key, length, out);
      // The decoded prefix is interned and the resource name is appended after it.
      String message = ((String) out[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   // Decodes length chars of encodedChars starting at offset into out[0], using helpers found by reflection.
   private static void decodeMessage(int offset, char key, int length, Object[] out) {
      // Any failure is funnelled through rethrow at the end, so checked exceptions leave without a
      // throws clause.
      try {
         IntHolder index = new IntHolder();
         // First pass fills values with one long per character; a second pass narrows them to
         // chars.
         long[] values = new long[length];
         index.value = 0;
         Throwable e;
         while (true) {
            if (index.value >= length) {
               char[] chars = new char[length];
               index.value = 0;
               while (true) {
                  if (index.value >= length) {
                     String s = new String(chars);
                     int i3 = decodeCounter + 35;
                     decodeMirror = i3 % 128;
                     out[0] = s;
                     return;
                  }
                  int i3 = decodeCounter + 43;
                  decodeMirror = i3 % 128;
                  // Each long is narrowed to char, keeping only its low 16 bits.
                  chars[index.value] = (char) (int) values[index.value];
                  try {
                     Object[] args = {index, index};
                     // The same helper advances index in both passes; it is fetched from
                     // MethodLookup and created only when that returns null.
                     Object method = MethodLookup.findCachedMethod(-1087935850);
                     if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int i5 = 415 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        int i6 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10;
                        char c1 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MethodLookup.createMethod(i5, i6, c1, 21696264, false, buildName(b, b1, (byte) b1),
                              new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable e1) {
                     e = e1;
                     break;
                  }
               }
               break;
            }
            int i3 = decodeMirror + 97;
            decodeCounter = i3 % 128;
            int position = index.value;
            // The read index is offset plus the position, so encodedChars must hold at least
            // offset plus length entries.
            char encoded = encodedChars[offset + position];
            long longValue;
            try {
               Object[] args = {(int) encoded};
               Object method = MethodLookup.findCachedMethod(-723015336);
               if (method == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  int i6 = 112 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                  long uptimeMillis = SystemClock.uptimeMillis();
                  int i7 = 7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                  char c2 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                  byte b = (byte) 2;
                  byte b1 = (byte) (b - 2);
                  method = MethodLookup.createMethod(i6, i7, c2, 1787546822, false, buildName(b, b1, (byte) b1),
                        new Class[]{int.class});
               }
               // The first helper maps the raw char, passed as an int, to a long that feeds the
               // second helper.
               longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
               e = e1;
               break;
            }
            long positionLong = position;
            long keyLong = decodeKey;
            long decoded;
            try {
               // Arguments are filled from the last slot back but match the declared order long,
               // long, long, int.
               Object[] args = new Object[4];
               args[3] = (int) key;
               args[2] = keyLong;
               args[1] = positionLong;
               args[0] = longValue;
               Object method = MethodLookup.findCachedMethod(-1106379734);
               if (method == null) {
                  int i6 = (ViewConfiguration.getEdgeSlop() >> 16) + 535;
                  int i7 = (byte) KeyEvent.getModifierMetaStateMask() + 4;
                  char c2 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                  byte b = (byte) 1;
                  byte b1 = (byte) (b - 1);
                  method = MethodLookup.createMethod(i6, i7, c2, 6396340, false, buildName(b, b1, (byte) b1),
                        new Class[]{long.class, long.class, long.class, int.class});
               }
               decoded = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
               e = e1;
               break;
            }
            // The decoded value is stored at the position read before the index helper runs, so
            // the advance cannot shift it.
            values[position] = decoded;
            try {
               Object[] args = {index, index};
               Object method = MethodLookup.findCachedMethod(-1087935850);
               if (method == null) {
                  int i6 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 414;
                  int i7 = Drawable.resolveOpacity(0, 0) + 10;
                  char c2 = (char) View.combineMeasuredStates(0, 0);
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = MethodLookup.createMethod(i6, i7, c2, 21696264, false, buildName(b, b1, (byte) b1),
                        new Class[]{Object.class, Object.class});
               }
               ((Method) method).invoke(null, args);
               // Continuing here is the only path back to the loop head; every failure falls
               // through to the break below.
               continue;
            } catch (Throwable e1) {
               e = e1;
            }
            break;
         }
         // Method.invoke wraps a helper's own exception in InvocationTargetException, so the cause
         // is thrown when present, otherwise the reflective error itself.
         Throwable cause = e.getCause();
         if (cause != null) {
            throw cause;
         }
         throw e;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Builds a method name from nameBytes for the reflective lookups.
   private static String buildName(int i, byte b, byte b1) {
      // current holds the next byte to write; with i equal to 0, 1 or 2 as called here it starts
      // at 109, 107 or 105.
      int current = 109 - i * 2;
      int position = 4 - b1 * 4;
      byte[] source = nameBytes;
      // Each caller passes b as 0, giving a length of 1, so the loop writes current once and
      // returns before nameBytes is indexed.
      int length = 1 - b * 3;
      byte[] result = new byte[length];
      int written;
      if (source == null) {
         current = -current + length;
         position++;
         written = 0;
      } else {
         written = 0;
      }
      // The first byte is written before any subtraction; every later byte is the previous one
      // minus the next entry of source.
      while (true) {
         int next = written + 1;
         result[written] = (byte) current;
         if (next == length) {
            return new String(result, 0);
         }
         current = -source[position] + current;
         position++;
         written = next;
      }
   }

   /**
    * The unchecked cast to T is erased, so the throwable leaves unchanged; the RuntimeException
    * return type lets callers write throw rethrow(e) as a terminating statement.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
