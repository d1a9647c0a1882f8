/*
 * Binds the fragment_bmv_verify_type layout, a ConstraintLayout root that holds a RecyclerView
 * with id recyclerView. The inflate methods build the view tree and pass it to bind, which finds
 * the RecyclerView and wraps both views in a new instance. getRoot returns the root through
 * getRootLayout. Each public method rewrites the static counters flowCounter and flowState from
 * their sum modulo 128, and the parity of that sum picks a branch. When the RecyclerView is
 * missing, bind gets a message prefix from decryptString, which resolves helper methods
 * reflectively through MethodLookup and buildString, and throws a NullPointerException.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import reflect.MethodLookup;
import app.reflect.ParsedFields;

import java.lang.reflect.Method;

/**
 * Callers reach the root through getRoot and the list through the public recyclerView field. The
 * constructor is private, so bind is the only way to create an instance.
 */
public final class FragmentBmvVerifyTypeBinding implements ViewBinding {
   /**
    * buildString reads one delta from this table for each output byte after the first.
    */
   private static final byte[] nameBytes = {};
   private static final int nameSeed;
   // Counters that only steer the control-flow padding.
   private static int decodeCounter;
   private static int decodeState;
   private static int flowCounter;
   private static int flowState;
   /**
    * decryptString passes each entry through a reflectively resolved method before using it as the
    * decoding grid.
    */
   private static char[] cipherAlphabet;
   /**
    * decryptString passes this through the same resolved method that maps the alphabet, and uses
    * the result as the grid's side length.
    */
   private static char cipherKey;
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final RecyclerView recyclerView;

   static {
      nameSeed = 183;
      decodeCounter = 0;
      decodeState = 1;
      flowCounter = 0;
      flowState = 1;
      // The array is non-null, so decryptString takes its mapping branch, which loops once per
      // entry.
      cipherAlphabet = new char[]{};
      cipherKey = '\u0cf3';
   }

   private FragmentBmvVerifyTypeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      // Each step adds a constant and keeps the remainder modulo 128, so the counters stay in
      // 0..127. For example, flowCounter 0 gives 19, which is odd, so the root is returned.
      int next = flowCounter + 19;
      flowState = next % 128;
      if (next % 2 == 0) {
         this.getRootLayout();
         ((Object) null).hashCode();
         throw null;
      }
      return this.getRootLayout();
   }

   @NonNull
   public final ConstraintLayout getRootLayout() {
      // Starting from flowState 1, 1 + 103 = 104 is even, so the root is read. flowCounter becomes
      // 104, then (104 + 49) % 128 sets flowState to 25.
      int next = flowState + 103;
      int counter = next % 128;
      flowCounter = counter;
      if (next % 2 != 0) {
         throw null;
      }
      ConstraintLayout root = this.rootView;
      counter += 49;
      flowState = counter % 128;
      return root;
   }

   @NonNull
   public static FragmentBmvVerifyTypeBinding inflate(@NonNull LayoutInflater inflater) {
      int next = flowState + 17;
      flowCounter = next % 128;
      // A null parent and false attachToParent return a view that is not attached to any parent.
      FragmentBmvVerifyTypeBinding binding = inflate(inflater, (ViewGroup) null, false);
      int after = flowCounter + 47;
      flowState = after % 128;
      if (after % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return binding;
   }

   @NonNull
   public static FragmentBmvVerifyTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // If attachToParent is true, parent must be non-null because addView is called on it.
      int next = flowCounter + 97;
      flowState = next % 128;
      View view;
      if (next % 2 == 0) {
         view = inflater.inflate(R.layout.fragment_bmv_verify_type, parent, true);
         if (attachToParent) {
            parent.addView(view);
         }
      } else {
         // With attachToRoot false, parent only supplies layout parameters, and the returned view
         // is the layout's own root, which bind expects to be a ConstraintLayout.
         view = inflater.inflate(R.layout.fragment_bmv_verify_type, parent, false);
         if (attachToParent) {
            parent.addView(view);
         }
      }

      // bind either returns a fully populated binding or throws, so callers never see a null list.
      FragmentBmvVerifyTypeBinding binding = bind(view);
      int after = flowState + 105;
      flowCounter = after % 128;
      if (after % 2 != 0) {
         int unusedQuotient = 58 / 0;
      }
      return binding;
   }

   @NonNull
   public static FragmentBmvVerifyTypeBinding bind(@NonNull View view) {
      int next = flowCounter + 113;
      flowState = next % 128;
      if (next % 2 == 0) {
         RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
         ((Object) null).hashCode();
         throw null;
      }
      // ViewBindings.findChildViewById searches the view's descendants for the id and returns null
      // if it is absent.
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
      if (list != null) {
         // The cast requires the layout root to be a ConstraintLayout; any other root type throws
         // ClassCastException.
         ConstraintLayout layout = (ConstraintLayout) view;
         FragmentBmvVerifyTypeBinding binding = new FragmentBmvVerifyTypeBinding(layout, list);
         int after = flowCounter + 19;
         flowState = after % 128;
         return binding;
      }
      // getResourceName returns the id's full package:type/entry name, which is appended to the
      // decoded prefix.
      String resourceName = view.getResources().getResourceName(R.id.recyclerView);
      char[] encoded = new char[]{};
      // The shifts give 0 while the thread id is below 2^22 and the maximum fling velocity is
      // below 65536. That makes length 31 and offset 93.
      int length = 31 - (android.os.Process.myTid() >> 22);
      byte offset = (byte) (93 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
      Object[] result = new Object[1];
      // result is an out parameter: decryptString stores the decoded String in result[0].
      decryptString(encoded, length, offset, result);
      String message = ((String) result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   // Decodes an encoded string pair by pair over a square alphabet grid; the result goes to result[0].
   private static void decryptString(char[] encoded, int length, byte offset, Object[] result) {
      try {
         // state holds the pair being decoded: its index, its two chars, and their rows and
         // columns. The reflective helpers receive it as an argument, and its row and column
         // fields are not assigned anywhere in this method.
         ParsedFields state = new ParsedFields();
         char[] alphabet = FragmentBmvVerifyTypeBinding.cipherAlphabet;
         Throwable error;
         decode: {
            if (alphabet != null) {
               int alphabetLength = alphabet.length;
               char[] mappedAlphabet = new char[alphabetLength];
               for (int i = 0; i < alphabetLength; i++) {
                  char original = alphabet[i];
                  char mapped;
                  try {
                     Object[] args = {(int) original};
                     // The resolved method is looked up in a cache first and only resolved on a
                     // miss. Any throwable leaves the labelled block and is unwrapped below.
                     Object method = MethodLookup.getCached(1367257159);
                     if (method == null) {
                        // These platform calls have fixed results: the packed group of 0L is 0 and
                        // indexOf on an empty string is -1. Together with getBitsPerPixel(0)
                        // returning -1, this gives start 320, size 6 and seed 3213.
                        int start = 320 - ExpandableListView.getPackedPositionGroup(0L);
                        int size = 5 - TextUtils.indexOf("", '0', 0, 0);
                        char seed = (char) (ImageFormat.getBitsPerPixel(0) + 3214);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = MethodLookup.resolve(start, size, seed, -283978279, false,
                                buildString(zero, minusOne, (byte) -minusOne), new Class[]{int.class});
                     }
                     mapped = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     error = thrown;
                     break decode;
                  }
                  mappedAlphabet[i] = mapped;
               }
               alphabet = mappedAlphabet;
            }
            char key = FragmentBmvVerifyTypeBinding.cipherKey;
            char gridSize;
            try {
               Object[] args = {(int) key};
               Object method = MethodLookup.getCached(1367257159);
               if (method == null) {
                  // On a device, both shifted values are 0 and the elapsed time is positive. That
                  // gives 320, 6 and seed 3213 again, the same arguments as the alphabet lookup,
                  // under the same cache key.
                  int start = 320 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                  int size = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  char seed = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3212);
                  byte zero = (byte) 0;
                  byte minusOne = (byte) (zero - 1);
                  method = MethodLookup.resolve(start, size, seed, -283978279, false,
                          buildString(zero, minusOne, (byte) -minusOne), new Class[]{int.class});
               }
               gridSize = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               error = thrown;
               break decode;
            }
            char[] decoded = new char[length];
            int pairLimit;
            // For an odd length, the last char is only shifted by offset, and the pair loop stops
            // before it.
            if (length % 2 != 0) {
               pairLimit = length - 1;
               decoded[pairLimit] = (char) (encoded[pairLimit] - offset);
            } else {
               pairLimit = length;
            }
            if (pairLimit > 1) {
               state.index = 0;
               while (state.index < pairLimit) {
                  state.firstChar = encoded[state.index];
                  state.secondChar = encoded[state.index + 1];
                  // Two identical chars are not looked up in the grid; both are simply shifted
                  // down by offset.
                  if (state.firstChar == state.secondChar) {
                     decoded[state.index] = (char) (state.firstChar - offset);
                     decoded[state.index + 1] = (char) (state.secondChar - offset);
                  } else {
                     int lookupResult;
                     try {
                        Object[] args = new Object[13];
                        args[12] = state;
                        args[11] = (int) gridSize;
                        args[10] = state;
                        args[9] = state;
                        args[8] = (int) gridSize;
                        args[7] = state;
                        args[6] = state;
                        args[5] = (int) gridSize;
                        args[4] = state;
                        args[3] = state;
                        args[2] = (int) gridSize;
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodLookup.getCached(-171403031);
                        if (method == null) {
                           float minVolume = AudioTrack.getMinVolume();
                           int start = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 112;
                           long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                           int size = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 6;
                           char seed = (char) Color.alpha(0);
                           byte zero = (byte) 0;
                           byte minusOne = (byte) (zero - 1);
                           method = MethodLookup.resolve(start, size, seed, 1269103991, false,
                                   buildString(zero, minusOne, (byte) (minusOne + 4)),
                                   new Class[]{Object.class, Object.class, int.class, Object.class,
                                   Object.class, int.class, Object.class, Object.class, int.class,
                                   Object.class, Object.class, int.class, Object.class});
                        }
                        lookupResult = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                     }
                     // The helper's result decides which of three grid rules applies. This branch
                     // takes the first char's index from a second helper call and computes the
                     // second index as row times gridSize plus column.
                     if (lookupResult == state.secondColumn) {
                        int counter = decodeState + 103;
                        decodeCounter = counter % 128;
                        int firstIndex;
                        try {
                           Object[] args = new Object[11];
                           args[10] = state;
                           args[9] = (int) gridSize;
                           args[8] = state;
                           args[7] = (int) gridSize;
                           args[6] = (int) gridSize;
                           args[5] = state;
                           args[4] = state;
                           args[3] = (int) gridSize;
                           args[2] = (int) gridSize;
                           args[1] = state;
                           args[0] = state;
                           Object method = MethodLookup.getCached(-269196218);
                           if (method == null) {
                              int start = 301 - ExpandableListView.getPackedPositionChild(0L);
                              int size = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
                              char seed = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 17106);
                              byte zero = (byte) 0;
                              byte minusOne = (byte) (zero - 1);
                              method = MethodLookup.resolve(start, size, seed, 1368916440, false,
                                      buildString(zero, minusOne, (byte) (minusOne + 1)),
                                      new Class[]{Object.class, Object.class, int.class, int.class,
                                      Object.class, Object.class, int.class, int.class, Object.class,
                                      int.class, Object.class});
                           }
                           firstIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                           error = thrown;
                           break decode;
                        }
                        int secondIndex = state.secondRow * gridSize + state.secondColumn;
                        decoded[state.index] = alphabet[firstIndex];
                        decoded[state.index + 1] = alphabet[secondIndex];
                     } else if (state.firstRow == state.secondRow) {
                        int counter = decodeCounter + 69;
                        decodeState = counter % 128;
                        // Adding gridSize - 1 modulo gridSize moves each column one step left and
                        // wraps around. With gridSize 5, column 0 becomes 4 and column 3 becomes
                        // 2.
                        state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                        state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                        int firstIndex = state.firstRow * gridSize + state.firstColumn;
                        int secondIndex = state.secondRow * gridSize + state.secondColumn;
                        decoded[state.index] = alphabet[firstIndex];
                        decoded[state.index + 1] = alphabet[secondIndex];
                        int after = decodeCounter + 41;
                        decodeState = after % 128;
                     } else {
                        // Each char keeps its own row and takes the other's column. With gridSize
                        // 5, rows 1 and 3 and columns 2 and 4 give indices 1*5+4 = 9 and 3*5+2 =
                        // 17.
                        int firstIndex = state.firstRow * gridSize + state.secondColumn;
                        int secondIndex = state.secondRow * gridSize + state.firstColumn;
                        decoded[state.index] = alphabet[firstIndex];
                        decoded[state.index + 1] = alphabet[secondIndex];
                     }
                  }
                  state.index += 2;
               }
            }
            // The XOR runs after the grid step over every position, including an odd trailing
            // char.
            for (int i = 0; i < length; i++) {
               decoded[i] ^= 0x359a;
            }
            result[0] = new String(decoded);
            return;
         }
         // Method.invoke wraps exceptions thrown by the callee in InvocationTargetException.
         // Rethrowing the cause exposes the callee's own exception; otherwise the caught throwable
         // itself is rethrown.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable thrown) {
         // rethrow always throws, so this throw statement only satisfies the compiler and never
         // runs.
         throw rethrow(thrown);
      }
   }

   // Builds a lookup name from the encoded byte table.
   private static String buildString(short count, int start, short base) {
      // Reading starts past start + 4, and each later byte subtracts the next table delta from the
      // running value. For example, count 2 gives size 9 and reads 8 deltas.
      int position = start + 4;
      int size = count * 4 + 1;
      int value = 120 - base;
      byte[] table = nameBytes;
      byte[] bytes = new byte[size];
      int index;
      if (table == null) {
         index = 0;
         // If the table is null, the first byte becomes size - position instead of 120 - base.
         value = -position + size;
      } else {
         index = 0;
      }
      while (true) {
         int nextIndex = index + 1;
         bytes[index] = (byte) value;
         if (nextIndex == size) {
            // This String(byte[], int) constructor uses 0 as the high byte, so each char equals
            // its byte's unsigned value.
            return new String(bytes, 0);
         }
         position++;
         byte delta = table[position];
         index = nextIndex;
         value = -delta + value;
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Generic erasure removes the cast at runtime, so checked throwables escape without a throws
      // clause naming them.
      throw (T) thrown;
   }
}
