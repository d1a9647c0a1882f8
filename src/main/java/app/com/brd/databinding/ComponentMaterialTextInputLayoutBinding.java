/*
 * Wraps an inflated layout whose root is a TextInputLayout containing a TextInputEditText,
 * exposing the root twice, as rootView and inputLayout, plus the edit text. inflate inflates the
 * layout unattached, adds it to the parent if asked, and passes the view to bind, which looks up
 * the edit text and builds the instance. If the edit text is absent, bind decodes a message prefix
 * through decryptString, appends the resource name and throws NullPointerException. The static
 * counters spareState and spareNextState are updated modulo 128 on each public call and select
 * between branches.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.PairHolder;

public final class ComponentMaterialTextInputLayoutBinding implements ViewBinding {
   /**
    * Written only by decryptString; the parity of the counter derived from them picks which of its
    * two per-char branches runs.
    */
   private static int decodeState;
   private static int decodeNextState = 1;
   /**
    * Combined with each per-char value in decryptString: by multiplication on one branch and by
    * XOR on the other.
    */
   private static long decodeKey = -7418353312960119173L;
   private static int spareState;
   private static int spareNextState = 1;

   /**
    * The same object as inputLayout, since bind passes the root view for both.
    */
   private final TextInputLayout rootView;

   public final TextInputEditText editText;

   public final TextInputLayout inputLayout;

   // The counter updates keep a fixed parity, so the trapping branches are never taken.
   @Override
   public final View getRoot() {
      // Returns through getRootLayout, which updates both counters again before returning.
      int counter = spareState + 83;
      spareNextState = counter % 128;
      if (counter % 2 == 0) {
         this.getRootLayout();
         throw null;
      }

      return this.getRootLayout();
   }

   private ComponentMaterialTextInputLayoutBinding(TextInputLayout rootView, TextInputEditText editText,
         TextInputLayout inputLayout) {
      this.rootView = rootView;
      this.editText = editText;
      this.inputLayout = inputLayout;
   }

   public final TextInputLayout getRootLayout() {
      // Every path that returns yields rootView; the counter steps only move the shared state.
      int counter = spareNextState + 37;
      int next = counter % 128;
      spareState = next;
      if (counter % 2 != 0) {
         throw null;
      }

      TextInputLayout rootView = this.rootView;
      // Continues from the value just stored in spareState.
      next += 69;
      spareNextState = next % 128;
      if (next % 2 == 0) {
         int trap = 92 / 0;
      }

      return rootView;
   }

   public static ComponentMaterialTextInputLayoutBinding inflate(LayoutInflater inflater) {
      int counter = spareNextState + 35;
      spareState = counter % 128;
      // Passes a null parent; the attach flag is taken from the parity of the updated counter
      // rather than fixed.
      return inflate(inflater, (ViewGroup)null, counter % 2 != 0);
   }

   public static ComponentMaterialTextInputLayoutBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
      int counter = spareState + 89;
      spareNextState = counter % 128;
      View view;
      if (counter % 2 == 0) {
         // Both branches do the same work. Inflation uses attachToRoot false so bind receives the
         // layout's own root, and attaching is done with addView.
         view = inflater.inflate(R.layout.component_material_text_input_layout, group, false);
         if (attachToParent) {
            group.addView(view);
         }
      } else {
         view = inflater.inflate(R.layout.component_material_text_input_layout, group, false);
         if (attachToParent) {
            group.addView(view);
         }
      }

      // bind runs after attaching, so a missing child is reported only after the view has already
      // been added to the group.
      ComponentMaterialTextInputLayoutBinding binding = bind(view);
      int next = spareState + 61;
      spareNextState = next % 128;
      return binding;
   }

   // Decodes the encoded characters one by one with the given key and stores the text in result[0].
   private static void decryptString(int key, char[] encoded, Object[] result) {
      try {
         // holder carries the key and the current index to the resolved methods. decryptString
         // never increments holder.index itself, so both loops depend on the resolved advance
         // method to make progress.
         PairHolder holder = new PairHolder();
         holder.key = key;
         int length = encoded.length;
         // The first pass fills values with one long per encoded char; the second pass narrows
         // each value to a char.
         long[] values = new long[length];
         holder.index = 0;
         Throwable error;
         while (true) {
            // When the first pass finishes, the index is reset and the second pass begins.
            if (holder.index >= encoded.length) {
               char[] decoded = new char[length];
               holder.index = 0;
               while (true) {
                  if (holder.index >= encoded.length) {
                     String text = new String(decoded);
                     int counter = decodeState + 61;
                     decodeNextState = counter % 128;
                     if (counter % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                     }
                     result[0] = text;
                     return;
                  }
                  // The cast keeps only the low 16 bits of the long.
                  decoded[holder.index] = (char) (int) values[holder.index];
                  try {
                     Object[] args = {holder, holder};
                     // Uses the same lookup id as the advance calls in the first pass, so both
                     // passes step the index the same way.
                     Object method = MethodLookup.findCached(2115236661);
                     if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = MethodLookup.resolve((fraction > 0.0F ? 1
                              : fraction == 0.0F ? 0 : -1) + 30,
                              (ViewConfiguration.getScrollBarSize() >> 8) + 6,
                              (char) (TextUtils.indexOf("", '0') + 1), -1065380181, false, "",
                              new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     error = thrown;
                     break;
                  }
               }
               break;
            }
            int counter = decodeNextState + 43;
            decodeState = counter % 128;
            // The branch chosen from the counter parity decides how this char's value is combined
            // with decodeKey.
            if (counter % 2 != 0) {
               int position = holder.index;
               char symbol = encoded[holder.index];
               long value;
               try {
                  Object[] args = new Object[3];
                  args[2] = holder;
                  args[1] = holder;
                  args[0] = (int) symbol;
                  // The per-char method receives the char code and the holder twice, and returns a
                  // boxed Long.
                  Object method = MethodLookup.findCached(-80743950);
                  if (method == null) {
                     int offset = android.os.Process.getGidForName("") + 37;
                     int size = 6 - TextUtils.getOffsetBefore("", 0);
                     long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                     method = MethodLookup.resolve(offset, size,
                           (char) (36911
                           - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                           1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                  }
                  value = (Long) ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  error = thrown;
                  break;
               }
               // Multiplies by decodeKey times a constant; long multiplication wraps on overflow,
               // and that wrapping is part of the arithmetic.
               values[position] = value * (decodeKey * 2671674305391138023L);
               try {
                  Object[] args = {holder, holder};
                  Object method = MethodLookup.findCached(2115236661);
                  if (method == null) {
                     method = MethodLookup.resolve((byte) KeyEvent.getModifierMetaStateMask() + 31,
                           5 - ImageFormat.getBitsPerPixel(0), (char) TextUtils.indexOf("", "", 0, 0),
                           -1065380181, false, "", new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                  // Goes back to the index check; falling past the catch means the advance call
                  // failed.
                  continue;
               } catch (Throwable thrown) {
                  error = thrown;
               }
            } else {
               int position = holder.index;
               char symbol = encoded[holder.index];
               long value;
               try {
                  Object[] args = new Object[3];
                  args[2] = holder;
                  args[1] = holder;
                  args[0] = (int) symbol;
                  Object method = MethodLookup.findCached(-80743950);
                  if (method == null) {
                     int offset = 36 - TextUtils.getCapsMode("", 0, 0);
                     int size = TextUtils.indexOf("", '0', 0, 0) + 7;
                     long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                     method = MethodLookup.resolve(offset, size,
                           (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                           + 36911), 1162056812, false, "",
                           new Class[]{int.class, Object.class, Object.class});
                  }
                  value = (Long) ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  error = thrown;
                  break;
               }
               // This branch XORs with decodeKey XOR a constant instead of multiplying.
               values[position] = value ^ (decodeKey ^ 0x2513b1a0286094e7L);
               try {
                  Object[] args = {holder, holder};
                  Object method = MethodLookup.findCached(2115236661);
                  if (method == null) {
                     int offset = TextUtils.indexOf("", '0') + 31;
                     int size = TextUtils.getOffsetBefore("", 0) + 6;
                     long elapsedRealtime = SystemClock.elapsedRealtime();
                     method = MethodLookup.resolve(offset, size,
                           (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                           -1065380181, false, "", new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                  continue;
               } catch (Throwable thrown) {
                  error = thrown;
               }
            }
            // Reached only after a caught failure. The cause of a wrapped reflection exception is
            // rethrown in place of the wrapper.
            break;
         }
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Looks up only the edit text. The root itself is cast to TextInputLayout and stored as both
    * rootView and inputLayout.
    */
   public static ComponentMaterialTextInputLayoutBinding bind(View view) {
      int counter = spareNextState + 89;
      spareState = counter % 128;
      // The cast assumes the child with this id is a TextInputEditText.
      TextInputEditText editText = (TextInputEditText)ViewBindings.findChildViewById(view, R.id.edit_text);
      if (editText != null) {
         TextInputLayout inputLayout = (TextInputLayout)view;
         ComponentMaterialTextInputLayoutBinding binding = new ComponentMaterialTextInputLayoutBinding(inputLayout, editText,
               inputLayout);
         int next = spareNextState + 43;
         spareState = next % 128;
         if (next % 2 != 0) {
            int trap = 76 / 0;
         }

         return binding;
      }

      // Reached only when the edit text lookup returned null. The message is a decoded prefix
      // followed by the resource name.
      String resourceName = view.getResources().getResourceName(R.id.edit_text);
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      // The sign of the timeout, -1, 0 or 1, gives a key of 18673, 18672 or 18671.
      int key = 18672 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
      char[] encoded = {};
      Object[] result = new Object[1];
      decryptString(key, encoded, result);
      String message = ((String) result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased, so the throwable leaves unchanged while the compiler sees a
      // RuntimeException result.
      throw (T) thrown;
   }
}
