/*
 * Binds the children of the fragment_sa_loader layout to typed fields. inflate builds the view
 * tree, attaches it to a parent only on request, and hands it to bind. bind looks up five children
 * by id and passes them to the private constructor. When a child is absent, bind builds a message
 * by decoding characters from a static table through reflectively resolved methods, appends the
 * missing resource name and throws NullPointerException. Most methods also advance a pair of
 * static counters modulo 128, and the parity of each counter picks the branch taken.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentSaLoaderBinding implements ViewBinding {
   /**
    * Byte table that decodeLiteral walks from sourceIndex, subtracting each entry from the running
    * value to produce the next output byte.
    */
   private static final byte[] encodedData = new byte[]{};
   private static final int keySize = 18;

   /**
    * The layout's root, returned by getRootLayout and getRoot; bind fills it by casting the
    * inflated view itself.
    */
   @NonNull
   private final ConstraintLayout rootView;
   // Counters driving the opaque branch predicates.
   private static int phaseIndex = 0;
   @NonNull
   public final ShapeableImageView loaderBackground;
   @NonNull
   public final MaterialCardView loaderBackgroundShadow;
   @NonNull
   public final ConstraintLayout progress;
   private static int rotatingOffset = 0;
   @NonNull
   public final ProgressBar spinKit;
   /**
    * Character table that decodeString reads from, starting at its offset argument; offset plus
    * length must stay inside it.
    */
   private static char[] encodedChars = new char[]{};
   @NonNull
   public final TextView tvMessage;
   private static int phaseOffset = 1;
   /**
    * Passed unchanged as the third argument of the second per-character reflective call in
    * decodeString.
    */
   private static long baseKey = -1382452380415480322L;
   private static int rotatingIndex = 1;

   @Override
   @NonNull
   public final View getRoot() {
      // Traced from the initial counters: step is 29 (odd), so phaseOffset becomes 29 and the else
      // branch runs. getRootLayout then leaves phaseOffset at 15, so nextStep is 124, phaseIndex
      // becomes 124, and the even value lets root be returned.
      int step = phaseIndex + 29;
      phaseOffset = step % 128;
      if (step % 2 == 0) {
         this.getRootLayout();
         throw null;
      } else {
         ConstraintLayout root = this.getRootLayout();
         int nextStep = phaseOffset + 109;
         phaseIndex = nextStep % 128;
         if (nextStep % 2 != 0) {
            int trap = 62 / 0;
         }

         return root;
      }
   }

   private FragmentSaLoaderBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView loaderBackground, @NonNull MaterialCardView loaderBackgroundShadow, @NonNull ConstraintLayout progress, @NonNull ProgressBar spinKit, @NonNull TextView tvMessage) {
      this.rootView = rootView;
      this.loaderBackground = loaderBackground;
      this.loaderBackgroundShadow = loaderBackgroundShadow;
      this.progress = progress;
      this.spinKit = spinKit;
      this.tvMessage = tvMessage;
   }

   @NonNull
   public final ConstraintLayout getRootLayout() {
      // getRootLayout and getRoot advance the same two counters, so one call shifts the parity
      // every later call sees.
      int step = phaseOffset + 27;
      int current = phaseIndex = step % 128;
      ConstraintLayout root = this.rootView;
      int nextStep = current + 87;
      phaseOffset = nextStep % 128;
      if (nextStep % 2 == 0) {
         throw null;
      }

      return root;
   }

   @NonNull
   public static FragmentSaLoaderBinding inflate(@NonNull LayoutInflater inflater) {
      int step = phaseIndex + 53;
      phaseOffset = step % 128;
      // Inflates without a parent and without attaching, then advances phaseOffset from phaseIndex
      // a second time.
      FragmentSaLoaderBinding binding = inflate(inflater, (ViewGroup)null, false);
      int nextStep = phaseIndex + 39;
      phaseOffset = nextStep % 128;
      if (nextStep % 2 == 0) {
         throw null;
      }

      return binding;
   }

   @NonNull
   public static FragmentSaLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      int step = phaseIndex + 45;
      phaseOffset = step % 128;
      View view;
      if (step % 2 == 0) {
         // The view is always inflated unattached so bind can look up its children first;
         // attachment, when requested, happens separately below.
         view = inflater.inflate(R.layout.fragment_sa_loader, parent, false);
         if (!attachToParent) {
            return bind(view);
         }
      } else {
         view = inflater.inflate(R.layout.fragment_sa_loader, parent, false);
         if (!attachToParent) {
            return bind(view);
         }
      }

      int nextStep = phaseOffset + 59;
      phaseIndex = nextStep % 128;
      // Reached only when attachToParent is true, so parent must be non-null on that path; the
      // view is added before bind runs.
      parent.addView(view);
      return bind(view);
   }

   // Decodes length characters of encodedChars starting at offset into result[0].
   private static void decodeString(int offset, char key, int length, Object[] result) {
      try {
         // The index lives in a mutable holder because the reflective call below advances it; both
         // loops depend on that call to move to the next character.
         IntHolder index = new IntHolder();
         long[] decoded = new long[length];
         index.value = 0;
         Throwable failure;
         while (true) {
            if (index.value < length) {
               int position = index.value;
               char encoded = encodedChars[offset + position];
               long firstPass;
               try {
                  Object[] args = new Object[]{(int) encoded};
                  // Resolved methods are cached by id; on a miss the lookup arguments come from
                  // platform calls plus a one-character name from decodeLiteral, and the result
                  // must be a static method taking an int.
                  Object method = MethodLookup.findCached(-723015336);
                  if (method == null) {
                     float complexToFloat = TypedValue.complexToFloat(0);
                     int resolveBase = 112 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                     int resolveSpan = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                     long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                     char resolveFlag = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                     byte seed = (byte) 0;
                     byte seedCopy = (byte) seed;
                     method = MethodLookup.resolve(resolveBase, resolveSpan, resolveFlag, 1787546822, false, decodeLiteral(seed, seedCopy, (byte) (seedCopy + 2)), new Class[]{int.class});
                  }

                  // A null receiver means a static invocation; the Long result is the first
                  // transform of the encoded character.
                  firstPass = (Long) ((Method) method).invoke((Object) null, args);
               } catch (Throwable e) {
                  failure = e;
                  break;
               }

               long positionValue = position;
               long keyValue = baseKey;
               long secondPass;
               try {
                  // Arguments run first-pass value, position, baseKey and key, matching the four
                  // parameter types in the resolve call.
                  Object[] args = new Object[4];
                  args[3] = (int) key;
                  args[2] = keyValue;
                  args[1] = positionValue;
                  args[0] = firstPass;
                  Object method = MethodLookup.findCached(-1106379734);
                  if (method == null) {
                     int resolveBase = 535 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                     int resolveSpan = Gravity.getAbsoluteGravity(0, 0) + 3;
                     char resolveFlag = (char) TextUtils.indexOf("", "", 0, 0);
                     byte seed = (byte) 0;
                     byte seedCopy = (byte) seed;
                     method = MethodLookup.resolve(resolveBase, resolveSpan, resolveFlag, 6396340, false, decodeLiteral(seed, seedCopy, (byte) (seedCopy + 1)), new Class[]{long.class, long.class, long.class, int.class});
                  }

                  secondPass = (Long) ((Method) method).invoke((Object) null, args);
               } catch (Throwable e) {
                  failure = e;
                  break;
               }

               decoded[position] = secondPass;
               try {
                  // The same holder goes in as both arguments; this call is what advances
                  // index.value after each stored value.
                  Object[] args = new Object[]{index, index};
                  Object method = MethodLookup.findCached(-1087935850);
                  if (method == null) {
                     int resolveBase = 414 - View.getDefaultSize(0, 0);
                     int resolveSpan = 10 - (ViewConfiguration.getPressedStateDuration() >> 16);
                     char resolveFlag = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                     byte seed = (byte) 0;
                     byte seedCopy = (byte) seed;
                     method = MethodLookup.resolve(resolveBase, resolveSpan, resolveFlag, 21696264, false, decodeLiteral(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                  }

                  ((Method) method).invoke((Object) null, args);
               } catch (Throwable e) {
                  failure = e;
                  break;
               }

               int step = rotatingIndex + 71;
               rotatingOffset = step % 128;
               continue;
            }

            // Second pass: index is reset and each long is narrowed to a char, so only its low 16
            // bits survive.
            char[] chars = new char[length];
            index.value = 0;
            int step = rotatingOffset + 41;
            rotatingIndex = step % 128;
            if (step % 2 == 0) {
            }

            while (true) {
               if (index.value >= length) {
                  // The decoded text goes into result slot 0, since the method returns nothing.
                  result[0] = new String(chars);
                  return;
               }

               chars[index.value] = (char) ((int) decoded[index.value]);
               try {
                  Object[] args = new Object[]{index, index};
                  Object method = MethodLookup.findCached(-1087935850);
                  if (method == null) {
                     int resolveBase = 414 - TextUtils.indexOf("", "", 0, 0);
                     int resolveSpan = Color.blue(0) + 10;
                     char resolveFlag = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                     byte seed = (byte) 0;
                     byte seedCopy = (byte) seed;
                     method = MethodLookup.resolve(resolveBase, resolveSpan, resolveFlag, 21696264, false, decodeLiteral(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                  }

                  ((Method) method).invoke((Object) null, args);
               } catch (Throwable e) {
                  failure = e;
                  break;
               }
            }

            break;
         }

         // Any failing reflective step exits both loops. Its cause is preferred so the caller sees
         // the exception from inside the invoked method rather than the reflection wrapper.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }

         throw failure;
      } catch (Throwable thrown) {
         // Rethrown through rethrow, so checked exceptions leave this method without a throws
         // clause.
         throw rethrow(thrown);
      }
   }

   @NonNull
   public static FragmentSaLoaderBinding bind(@NonNull View view) {
      int step = phaseOffset + 109;
      phaseIndex = step % 128;
      int parity = step % 2;
      // missingId always holds the id being looked up, so the error names the first child that was
      // absent.
      int missingId = R.id.loader_background;
      if (parity != 0) {
         ShapeableImageView unusedBackground = (ShapeableImageView)ViewBindings.findChildViewById(view, R.id.loader_background);
         throw null;
      }

      // Children are looked up one at a time, and the first null falls through to the error path
      // with missingId still set to that child's id.
      ShapeableImageView loaderBackground = (ShapeableImageView)ViewBindings.findChildViewById(view, R.id.loader_background);
      if (loaderBackground != null) {
         missingId = R.id.loader_background_shadow;
         MaterialCardView loaderBackgroundShadow = (MaterialCardView)ViewBindings.findChildViewById(view, R.id.loader_background_shadow);
         if (loaderBackgroundShadow != null) {
            missingId = R.id.progress;
            ConstraintLayout progress = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.progress);
            if (progress != null) {
               int progressStep = phaseOffset + 15;
               phaseIndex = progressStep % 128;
               missingId = R.id.spin_kit;
               ProgressBar spinKit = (ProgressBar)ViewBindings.findChildViewById(view, R.id.spin_kit);
               if (spinKit != null) {
                  int spinStep = phaseIndex + 89;
                  phaseOffset = spinStep % 128;
                  missingId = R.id.tvMessage;
                  TextView tvMessage = (TextView)ViewBindings.findChildViewById(view, R.id.tvMessage);
                  if (tvMessage != null) {
                     // Requires the layout's root element to be a ConstraintLayout, or the cast
                     // fails.
                     ConstraintLayout root = (ConstraintLayout)view;
                     return new FragmentSaLoaderBinding(root, loaderBackground, loaderBackgroundShadow, progress, spinKit, tvMessage);
                  }
               }
            }
         }
      }

      // Yields the full resource name of the missing id, which becomes the tail of the message.
      String resourceName = view.getResources().getResourceName(missingId);
      int offset = TextUtils.indexOf("", '0', 0, 0) + 1;
      char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
      int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31;
      Object[] result = new Object[1];
      // The decoded prefix is read back from result[0] after the call.
      decodeString(offset, key, length, result);
      // The decoded prefix is interned, then joined directly to the resource name.
      String message = ((String) result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   /**
    * Output length is 1 - 2*start, so callers passing start 0 get one byte. The loop returns at
    * once when position equals last (0), without touching the table, so the string holds one
    * character with code 109 - 2*shift. Shift 2 gives 105, shift 1 gives 107 and shift 0 gives
    * 109.
    */
   private static String decodeLiteral(byte start, short index, byte shift) {
      int doubled = start * 2;
      int current = 109 - shift * 2;
      byte[] source = encodedData;
      int sourceIndex = index * 4 + 4;
      // A positive start would make this length zero or negative, which throws.
      byte[] output = new byte[1 - doubled];
      int last = 0 - doubled;
      int position;
      // With a null table the first value is negated and sourceIndex skips an entry, so every byte
      // after the first comes from a different offset.
      if (source == null) {
         current = -current + last;
         sourceIndex++;
         position = 0;
      } else {
         position = 0;
      }

      while (true) {
         output[position] = (byte) current;
         if (position == last) {
            // The deprecated hibyte constructor with 0 maps each byte to the char of its unsigned
            // value.
            return new String(output, 0);
         }

         position++;
         // Each later byte is the previous value minus the next table entry; the byte cast keeps
         // only the low 8 bits.
         current = -source[sourceIndex] + current;
         sourceIndex++;
      }
   }

   // Throws any Throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so any Throwable escapes unchanged. The
      // RuntimeException return type lets callers write throw rethrow(e) so the compiler sees the
      // path end.
      throw (T) thrown;
   }
}
