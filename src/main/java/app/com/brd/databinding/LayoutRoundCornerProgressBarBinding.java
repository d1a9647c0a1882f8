/*
 * Binds the views of the round-corner progress bar layout. inflate expands the layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind looks up the three required
 * child views by id and wraps them, with the root, in one holder. When a child is missing, bind
 * throws a NullPointerException whose message is a prefix made by decodeString followed by the
 * missing id's resource name. decodeString resolves its helper methods through MethodLookup, first
 * trying a cache keyed by a number. Public methods also advance static counters that are shared by
 * all instances, each kept in 0..127 by a modulo.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class LayoutRoundCornerProgressBarBinding implements ViewBinding {
   private static final byte[] encodedBytes = {};
   private static final int encodedLength = 78;
   @NonNull
   public final LinearLayout layoutBackground;
   @NonNull
   public final LinearLayout layoutProgress;
   @NonNull
   public final RelativeLayout layoutProgressHolder;
   @NonNull
   public final LinearLayout layoutSecondaryProgress;
   @NonNull
   private final LinearLayout rootView;
   /**
    * Shared static counters. The public methods and decodeString advance them, and every write
    * reduces the value modulo 128.
    */
   private static int sequenceCursor = 0;
   private static int sequenceStep = 1;
   private static int stackFrameIndex = 0;
   private static int boundaryIndex = 1;
   /**
    * decodeString XORs this with a fixed constant to form the permute key, and also passes it
    * unchanged as the third argument of the per-character helper.
    */
   private static long seedKey = -6950885631515287893L;
   
   @Override
   @NonNull
   public View getRoot() {
      int index = boundaryIndex + 107;
      stackFrameIndex = index % 128;
      int parity = index % 2;
      // getRoot and getRootLayout return the same root instance.
      LinearLayout root = this.getRootLayout();
      index = stackFrameIndex + 69;
      boundaryIndex = index % 128;
      parity = index % 2;
      return root;
   }
   
   private LayoutRoundCornerProgressBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBackground, @NonNull LinearLayout layoutProgress, @NonNull RelativeLayout layoutProgressHolder, @NonNull LinearLayout layoutSecondaryProgress) {
      this.rootView = rootView;
      this.layoutBackground = layoutBackground;
      this.layoutProgress = layoutProgress;
      this.layoutProgressHolder = layoutProgressHolder;
      this.layoutSecondaryProgress = layoutSecondaryProgress;
   }
   
   @NonNull
   public LinearLayout getRootLayout() {
      int index = boundaryIndex + 91;
      stackFrameIndex = index % 128;
      int parity = index % 2;
      LinearLayout rootView = this.rootView;
      index = stackFrameIndex + 69;
      boundaryIndex = index % 128;
      parity = index % 2;
      return rootView;
   }
   
   // Decodes an obfuscated string through reflectively resolved helper methods.
   private static void decodeString(int index, char[] result, Object[] localReference) {
      try {
         CharPermuter permuter = new CharPermuter();
         // Returns the working buffer. Its first four chars serve as key chars, and the text to
         // recover starts at offset 4.
         char[] decoded = CharPermuter.permute(seedKey ^ 0xda446ec43d8e9a58L, result, index);
         permuter.cursor = 4;
         int step = sequenceStep + 71;
         sequenceCursor = step % 128;
         int parity = step % 2;
         
         while (permuter.cursor < decoded.length) {
            step = sequenceStep + 57;
            sequenceCursor = step % 128;
            parity = step % 2;
            permuter.offset = permuter.cursor - 4;
            int position = permuter.cursor;
            // Each char from position 4 onward is XORed with one of the four key chars chosen by
            // cursor % 4. For example, cursor 6 pairs with char 2.
            long mixed = decoded[permuter.cursor] ^ decoded[permuter.cursor % 4];
            long offset = permuter.offset;
            long seed = seedKey;
            Throwable failure;
            invoke: {
               char decodedChar;
               try {
                  Object[] arguments = new Object[3];
                  arguments[2] = seed;
                  arguments[1] = offset;
                  arguments[0] = mixed;
                  // A cache hit skips resolution. On a miss, the method is resolved from values
                  // computed from platform settings and a signature of three longs.
                  Object method = MethodLookup.findCached(-212998403);
                  if (method == null) {
                     int first = 106 - (ViewConfiguration.getEdgeSlop() >> 16);
                     int second = View.combineMeasuredStates(0, 0) + 6;
                     char third = (char) (53785 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                     byte zero = (byte) 0;
                     byte same = (byte) zero;
                     method = MethodLookup.resolve(first, second, third, 1294041955, false, decodeText(zero, same, (byte) same),
                           new Class[]{long.class, long.class, long.class});
                  }
                  // The resolved static method takes the mixed value, the offset (cursor minus 4)
                  // and the seed, and returns the char that overwrites the same position.
                  decodedChar = (Character) ((Method) method).invoke(null, arguments);
               } catch (Throwable e) {
                  failure = e;
                  break invoke;
               }
               decoded[position] = decodedChar;
               try {
                  // Nothing else in the loop changes permuter.cursor, so the loop depends on this
                  // call to move it toward decoded.length.
                  Object[] arguments = {permuter, permuter};
                  Object method = MethodLookup.findCached(1863778244);
                  if (method == null) {
                     method = MethodLookup.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 60,
                           5 - MotionEvent.axisFromString(""), (char) (43249 - Color.green(0)), -780494246,
                           false, "", new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, arguments);
                  continue;
               } catch (Throwable e) {
                  failure = e;
               }
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // Throwing the cause surfaces the original error, and a failure with no cause is
            // thrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
         // Drops the four key chars and publishes the result through the caller's one-element
         // array.
         localReference[0] = new String(decoded, 4, decoded.length - 4);
      } catch (Throwable thrown) {
         // Passes any throwable through unchanged, including checked ones.
         throw rethrow(thrown);
      }
   }
   
   @NonNull
   public static LayoutRoundCornerProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
      int index = stackFrameIndex + 37;
      boundaryIndex = index % 128;
      int parity = index % 2;
      // Inflates with no parent and no attaching.
      LayoutRoundCornerProgressBarBinding result = inflate(inflater, null, false);
      index = boundaryIndex + 17;
      stackFrameIndex = index % 128;
      parity = index % 2;
      return result;
   }
   
   @NonNull
   public static LayoutRoundCornerProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      int index = boundaryIndex + 91;
      stackFrameIndex = index % 128;
      // Inflates with attachToRoot false, so the parent only supplies layout params. When
      // attachToParent is true, the root is added explicitly, and parent must then be non-null.
      View root = inflater.inflate(R.layout.layout_round_corner_progress_bar, parent, false);
      if (attachToParent) {
         parent.addView(root);
         index = stackFrameIndex + 63;
         boundaryIndex = index % 128;
      }
      
      return bind(root);
   }
   
   @NonNull
   public static LayoutRoundCornerProgressBarBinding bind(@NonNull View rootView) {
      int index = stackFrameIndex + 55;
      boundaryIndex = index % 128;
      int parity = index % 2;
      // index always holds the id currently being looked up, so the failure path names the first
      // missing view.
      index = R.id.layout_progress;
      if (parity == 0) {
         LinearLayout layoutBackground = (LinearLayout)rootView;
         ViewBindings.findChildViewById(rootView, R.id.layout_progress);
         ((Object) null).hashCode();
         throw null;
      }
      LinearLayout layoutBackground = (LinearLayout)rootView;
      LinearLayout layoutProgress = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.layout_progress);
      if (layoutProgress != null) {
         index = R.id.layout_progress_holder;
         RelativeLayout layoutProgressHolder = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.layout_progress_holder);
         if (layoutProgressHolder != null) {
            int step = boundaryIndex + 5;
            stackFrameIndex = step % 128;
            parity = step % 2;
            index = R.id.layout_secondary_progress;
            LinearLayout layoutSecondaryProgress = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.layout_secondary_progress);
            if (layoutSecondaryProgress != null) {
               return new LayoutRoundCornerProgressBarBinding(layoutBackground, layoutBackground, layoutProgress, layoutProgressHolder, layoutSecondaryProgress);
            }
         }
      }
      
      // Turns the id of the missing child into its full resource name for the message.
      String resourceName = rootView.getResources().getResourceName(index);
      Object[] decoded = new Object[1];
      // The decoded text arrives in decoded[0]. The index argument comes from the platform scroll
      // delay.
      decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1, new char[]{}, decoded);
      throw new NullPointerException(((String)decoded[0]).intern().concat(resourceName));
   }
   
   /**
    * Builds a string of start*4+1 bytes. The first byte is seed*2+67, and each following byte is
    * the previous one minus the next source byte. For example, start 1 gives 5 bytes and reads 4
    * source bytes from the starting position.
    */
   private static String decodeText(int seed, byte start, short cutoff) {
      int value = seed * 2 + 67;
      byte[] source = encodedBytes;
      int position = 4 - cutoff * 4;
      int length = start * 4 + 1;
      byte[] result = new byte[length];
      int count;
      if (source == null) {
         position++;
         value = -value + length;
         count = 0;
      } else {
         count = 0;
      }
      
      while(true) {
         int next = count + 1;
         result[count] = (byte)value;
         if (next == length) {
            // The (byte[], int hibyte) constructor turns each byte into a char whose high byte is
            // 0.
            return new String(result, 0);
         }
         byte delta = source[position];
         position++;
         value = -delta + value;
         count = next;
      }
   }
   
   // Throws a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original throwable propagates without a throws
      // clause, and the declared return is never reached.
      throw (T) thrown;
   }
}
