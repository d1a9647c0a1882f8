/*
 * Binds the inflated fragment_username layout to a typed holder that exposes its ConstraintLayout
 * root and the nested username_layout binding. Callers go through inflate, which always inflates
 * without attaching, adds the view to the parent only when asked, and then hands it to bind. bind
 * looks the child up by id and builds the instance through the private constructor. When the child
 * is missing, bind builds a message by running a char array through decryptString, which maps
 * character pairs through a table and reflectively fetched helpers, then throws
 * NullPointerException. Every public method also advances the shared static counters, so calls are
 * not independent of one another.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentUsernameBinding implements ViewBinding {
   /**
    * Byte source that decodeString reads from, starting at position index * 2 + 4.
    */
   private static final byte[] encodedBytes = {};
   private static final int seedValue;
   /**
    * primaryCounter and secondaryCounter are advanced inside decryptString; each update is reduced
    * mod 128, so they stay within 0..127 after their first update.
    */
   private static int primaryCounter;
   private static int secondaryCounter;
   // Counters driving the opaque branch checks in the public methods.
   private static int guardState;
   private static int guardCounter;
   /**
    * Raw lookup table for decryptString; each entry is passed through a reflected int-to-Character
    * method before use, and only a local decoded copy is used, so this array is left unchanged.
    */
   private static char[] keyChars;
   /**
    * Converted the same reflective way into maskValue, which decryptString uses as the row width
    * when turning a (row, column) pair into a flat table index.
    */
   private static char keyMask;

   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final UsernameLayoutBinding usernameLayout;

   static {
      seedValue = 103;
      primaryCounter = 0;
      secondaryCounter = 1;
      guardState = 0;
      guardCounter = 1;
      keyChars = new char[]{};
      keyMask = '\u0cf3';
   }

   @Override
   @NonNull
   public final View getRoot() {
      // Each step adds a constant and reduces mod 128; starting from guardCounter 1, guardState
      // becomes 62.
      int next = guardCounter + 61;
      guardState = next % 128;
      ConstraintLayout root = getConstraintRoot();
      int after = guardState + 61;
      guardCounter = after % 128;
      return root;
   }

   private FragmentUsernameBinding(@NonNull ConstraintLayout rootView, @NonNull UsernameLayoutBinding usernameLayout) {
      this.rootView = rootView;
      this.usernameLayout = usernameLayout;
   }

   @NonNull
   public ConstraintLayout getConstraintRoot() {
      // Starting from guardCounter 1, next is 68 and guardState becomes 68; after is then 93,
      // which is odd, so the root is returned.
      int next = guardCounter + 67;
      int state = guardState = next % 128;
      ConstraintLayout root = this.rootView;
      int after = state + 25;
      guardCounter = after % 128;
      if (after % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return root;
   }

   @NonNull
   public static FragmentUsernameBinding inflate(@NonNull LayoutInflater inflater) {
      int next = guardCounter + 59;
      guardState = next % 128;
      // The attach flag is taken from the parity of next. With guardCounter 1, next is 60, which
      // is even, so the view is returned unattached.
      return inflate(inflater, null, next % 2 != 0);
   }

   @NonNull
   public static FragmentUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      int next = guardCounter + 55;
      guardState = next % 128;
      View view;
      // Both branches inflate with attachToParent false, so this method alone decides whether
      // addView is called.
      if (next % 2 != 0) {
         view = inflater.inflate(R.layout.fragment_username, parent, false);
         if (!attachToParent) {
            return bind(view);
         }
      } else {
         view = inflater.inflate(R.layout.fragment_username, parent, false);
         if (!attachToParent) {
            return bind(view);
         }
      }
      // This line is reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(view);
      int after = guardCounter + 105;
      guardState = after % 128;
      return bind(view);
   }

   @NonNull
   public static FragmentUsernameBinding bind(@NonNull View rootView) {
      int next = guardCounter + 101;
      guardState = next % 128;
      // Searches rootView's subtree for username_layout and returns null when no such child
      // exists.
      View usernameView = ViewBindings.findChildViewById(rootView, R.id.username_layout);
      if (usernameView != null) {
         UsernameLayoutBinding usernameBinding = UsernameLayoutBinding.bind(usernameView);
         // The cast requires the layout's root to be a ConstraintLayout; any other root type
         // throws ClassCastException.
         ConstraintLayout layout = (ConstraintLayout) rootView;
         FragmentUsernameBinding binding = new FragmentUsernameBinding(layout, usernameBinding);
         int after = guardState + 71;
         guardCounter = after % 128;
         return binding;
      }
      // The resource name of the missing id becomes the tail of the exception message.
      String resourceName = rootView.getResources().getResourceName(R.id.username_layout);
      char[] encoded = {};
      // length and key come from platform calls combined with constants; decryptString reads
      // length characters from the array and subtracts key from characters it handles directly.
      int length = (KeyEvent.getMaxKeyCode() >> 16) + 31;
      byte key = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 22);
      Object[] result = new Object[1];
      decryptString(encoded, length, key, result);
      String message = ((String) result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   // Decodes an obfuscated character array into output[0], using a lookup table resolved by reflection.
   private static void decryptString(char[] input, int length, byte key, Object[] output) {
      try {
         // Holds the pair cursor and per-pair state (index, chars, offset, second, stride, size);
         // the reflected helpers receive this same object, so anything they write is visible to
         // the loop.
         ParsedFields fields = new ParsedFields();
         char[] table = FragmentUsernameBinding.keyChars;
         Throwable failure;
         decode: {
            if (table != null) {
               int tableLength = table.length;
               char[] decodedTable = new char[tableLength];
               for (int i = 0; i < tableLength; i++) {
                  char entry = table[i];
                  char decodedEntry;
                  try {
                     Object[] args = {(int) entry};
                     // Resolved methods are cached under an id; on a miss, lookupMethod resolves
                     // one from its arguments, a name built by decodeString and the parameter
                     // types.
                     Object method = MethodLookup.findCached(1367257159);
                     if (method == null) {
                        int first = 320 - View.resolveSize(0, 0);
                        int second = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        char third = (char) (-16774003 - Color.rgb(0, 0, 0));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        method = MethodLookup.lookupMethod(first, second, third, -283978279, false,
                              decodeString(zero, start, (byte) (start + 1)), new Class[]{int.class});
                     }
                     decodedEntry = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     failure = e;
                     // Leaving the labelled block skips the success return and reaches the code
                     // that rethrows failure or its cause.
                     break decode;
                  }
                  decodedTable[i] = decodedEntry;
               }
               table = decodedTable;
            }
            // maskValue acts as the table's row width in every index computation below.
            char mask = keyMask;
            char maskValue;
            try {
               Object[] args = {(int) mask};
               Object method = MethodLookup.findCached(1367257159);
               if (method == null) {
                  int first = 320 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                  int second = Color.red(0) + 6;
                  char third = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 3213);
                  byte zero = (byte) 0;
                  byte start = (byte) zero;
                  method = MethodLookup.lookupMethod(first, second, third, -283978279, false,
                        decodeString(zero, start, (byte) (start + 1)), new Class[]{int.class});
               }
               maskValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               failure = e;
               break decode;
            }
            char[] chars = new char[length];
            int end;
            // For an odd length, the last character is decoded alone by subtracting key, and
            // pairing stops before it. For example, length 5 gives end 4: chars[4] = input[4] -
            // key, and then pairs (0,1) and (2,3) are processed.
            if (length % 2 != 0) {
               end = length - 1;
               chars[end] = (char) (input[end] - key);
            } else {
               end = length;
            }
            if (end > 1) {
               int step = primaryCounter + 125;
               secondaryCounter = step % 128;
               fields.index = 0;
               int nextStep = primaryCounter + 95;
               secondaryCounter = nextStep % 128;
               while (fields.index < end) {
                  fields.firstChar = input[fields.index];
                  fields.secondChar = input[fields.index + 1];
                  // When check is odd, an equal pair is decoded without the table, by subtracting
                  // key from both characters.
                  if (fields.firstChar == fields.secondChar) {
                     int check = primaryCounter + 45;
                     secondaryCounter = check % 128;
                     if (check % 2 == 0) {
                        chars[fields.index] = (char) (fields.firstChar % key);
                        chars[fields.index] = (char) (fields.secondChar << key);
                     } else {
                        chars[fields.index] = (char) (fields.firstChar - key);
                        chars[fields.index + 1] = (char) (fields.secondChar - key);
                     }
                  } else {
                     // For an unequal pair, a reflected helper computes a position from fields;
                     // comparing it with fields.offset selects one of three table-index rules.
                     int position;
                     try {
                        Object[] args = new Object[13];
                        args[12] = fields;
                        args[11] = (int) maskValue;
                        args[10] = fields;
                        args[9] = fields;
                        args[8] = (int) maskValue;
                        args[7] = fields;
                        args[6] = fields;
                        args[5] = (int) maskValue;
                        args[4] = fields;
                        args[3] = fields;
                        args[2] = (int) maskValue;
                        args[1] = fields;
                        args[0] = fields;
                        Object method = MethodLookup.findCached(-171403031);
                        if (method == null) {
                           int first = 112 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                           int second = 5 - MotionEvent.axisFromString("");
                           char third = (char) (KeyEvent.getMaxKeyCode() >> 16);
                           byte zero = (byte) 0;
                           byte start = (byte) zero;
                           method = MethodLookup.lookupMethod(first, second, third, 1269103991, false,
                                 decodeString(zero, start, (byte) (start + 3)),
                                 new Class[]{Object.class, Object.class, int.class, Object.class,
                                 Object.class, int.class, Object.class, Object.class, int.class,
                                 Object.class, Object.class, int.class, Object.class});
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        failure = e;
                        break decode;
                     }
                     if (position == fields.offset) {
                        int firstIndex;
                        try {
                           Object[] args = new Object[11];
                           args[10] = fields;
                           args[9] = (int) maskValue;
                           args[8] = fields;
                           args[7] = (int) maskValue;
                           args[6] = (int) maskValue;
                           args[5] = fields;
                           args[4] = fields;
                           args[3] = (int) maskValue;
                           args[2] = (int) maskValue;
                           args[1] = fields;
                           args[0] = fields;
                           Object method = MethodLookup.findCached(-269196218);
                           if (method == null) {
                              int first = 302 - View.resolveSizeAndState(0, 0, 0);
                              long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                              int second = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 5;
                              char third = (char) (17106 - TextUtils.indexOf("", "", 0, 0));
                              byte zero = (byte) 0;
                              byte start = (byte) zero;
                              method = MethodLookup.lookupMethod(first, second, third, 1368916440, false,
                                    decodeString(zero, start, (byte) start),
                                    new Class[]{Object.class, Object.class, int.class, int.class,
                                    Object.class, Object.class, int.class, int.class, Object.class,
                                    int.class, Object.class});
                           }
                           firstIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                           failure = e;
                           break decode;
                        }
                        // Flat index = row * maskValue + column. With maskValue 4, size 2 and
                        // offset 1, the index is 2 * 4 + 1 = 9.
                        int secondIndex = fields.size * maskValue + fields.offset;
                        chars[fields.index] = table[firstIndex];
                        chars[fields.index + 1] = table[secondIndex];
                     } else if (fields.stride == fields.size) {
                        fields.second = (fields.second + maskValue - 1) % maskValue;
                        fields.offset = (fields.offset + maskValue - 1) % maskValue;
                        int firstIndex = fields.stride * maskValue + fields.second;
                        int secondIndex = fields.size * maskValue + fields.offset;
                        chars[fields.index] = table[firstIndex];
                        chars[fields.index + 1] = table[secondIndex];
                     } else {
                        // Different rows and columns: the columns are swapped, so the stride row
                        // takes offset and the size row takes second.
                        int firstIndex = fields.stride * maskValue + fields.offset;
                        int secondIndex = fields.size * maskValue + fields.second;
                        chars[fields.index] = table[firstIndex];
                        chars[fields.index + 1] = table[secondIndex];
                     }
                  }
                  // Advances to the next pair; end is even, so the index lands exactly on end and
                  // never reads past it.
                  fields.index += 2;
               }
            }
            // Every output character, including a lone odd last one, is XORed with the same fixed
            // constant after mapping.
            for (int i = 0; i < length; i++) {
               int check = secondaryCounter + 89;
               primaryCounter = check % 128;
               chars[i] ^= 0x359a;
            }
            output[0] = new String(chars);
            return;
         }
         // Method.invoke wraps a target's exception in InvocationTargetException, so the
         // underlying cause is thrown when present; otherwise failure itself is thrown.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         // rethrow lets checked throwables leave this method without being declared.
         throw rethrow(thrown);
      }
   }

   /**
    * Builds a String from encodedBytes as a running value: it starts at 120 - base, and each
    * further byte is the previous value minus the next data byte. The result holds 1 - length * 4
    * bytes, and new String(bytes, 0) gives each char a zero high byte.
    */
   private static String decodeString(int index, short length, short base) {
      int scaledLength = length * 4;
      int position = index * 2 + 4;
      byte[] data = encodedBytes;
      int value = 120 - base;
      byte[] result = new byte[1 - scaledLength];
      int last = 0 - scaledLength;
      int current;
      // When data is null, the start value is raised by length * 4 and position moves one byte
      // ahead.
      if (data == null) {
         current = 0;
         value += -last;
         position++;
      } else {
         current = 0;
      }

      while (true) {
         result[current] = (byte) value;
         if (current == last) {
            return new String(result, 0);
         }
         current++;
         value += -data[position];
         position++;
      }
   }

   /**
    * The cast to T is erased at runtime, so the original throwable propagates unchanged; the
    * RuntimeException return type only lets callers write throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
