/*
 * Inflates the layout R.layout.fragment_investing_schemes and binds its two children, a
 * RecyclerView with id rvSchemes and a TabLayout with id tab_layout, into a holder whose root is
 * the inflated ConstraintLayout. The one-argument inflate forwards to the three-argument inflate,
 * which may attach the view to a parent and then hands it to bind. bind looks up each child by id.
 * When a child is missing, bind gets text from decryptResourceName, appends the missing view's
 * resource name and throws NullPointerException. Every method updates the shared static counters
 * with % 128, so each stays within 0..127, and reads their parity to choose a branch.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

/**
 * Callers reach the inflated tree through getRoot(). The three view fields are set once in the
 * private constructor and never reassigned.
 */
public final class FragmentInvestingSchemesBinding implements ViewBinding {
   // Counters that only steer the control flow.
   private static int flowCounter = 0;
   /**
    * decryptCounter and decryptToggle change only inside decryptResourceName. flowCounter and
    * flowToggle change in the inflate, bind and root getters.
    */
   private static int decryptCounter = 0;
   private static int decryptToggle = 1;
   private static final int LITERAL_BASE = 13;
   private static int flowToggle = 1;
   /**
    * decryptResourceName reads these key words twice. Before use, each word goes through the
    * reflectively found int-to-int method, and the first keyLength results become the subkeys.
    */
   private static int[] cipherKey = new int[]{};
   /**
    * This is the byte source that decodeLiteral walks. When it is null, decodeLiteral negates its
    * running value before writing.
    */
   private static final byte[] LITERAL_DATA = new byte[]{};
   public final RecyclerView rvSchemes;
   private final ConstraintLayout rootView;
   public final TabLayout tabLayout;

   /**
    * Only bind calls this, and only after both child lookups returned non-null views.
    */
   private FragmentInvestingSchemesBinding(ConstraintLayout rootView, RecyclerView rvSchemes, TabLayout tabLayout) {
      this.rootView = rootView;
      this.rvSchemes = rvSchemes;
      this.tabLayout = tabLayout;
   }

   // Decrypts the encrypted words in data into a string of the given length and stores it in result[0].
   private static void decryptResourceName(int length, int[] data, Object[] result) {
      // Everything is wrapped so that any Throwable, checked or not, leaves through rethrow
      // unchanged.
      try {
         IntArrayUtils state = new IntArrayUtils();
         char[] block = new char[4];
         char[] output = new char[data.length * 2];
         int[] key = cipherKey;
         Throwable failure;
         decrypt: {
            // This first pass decodes cipherKey into decodedKey, but afterwards only key.length is
            // read, to size subkeys.
            if (key != null) {
               int counter = decryptCounter + 19;
               int toggle = decryptToggle = counter % 128;
               int keyLength = key.length;
               int[] decodedKey = new int[keyLength];
               int step = toggle + 93;
               decryptCounter = step % 128;
               int index = 0;
               while (index < keyLength) {
                  int word = key[index];
                  int value;
                  try {
                     Object[] args = {word};
                     // Reflected methods are cached under a numeric id. On a cache miss,
                     // MethodLookup.lookup builds the method from values computed by platform
                     // calls and a name from decodeLiteral.
                     Object method = MethodLookup.cached(-642622809);
                     if (method == null) {
                        int first = (ViewConfiguration.getScrollBarSize() >> 8) + 511;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int second = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 3;
                        char third = (char) (37198 - (ViewConfiguration.getTouchSlop() >> 8));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.lookup(first, second, third, 1742618425, false, decodeLiteral(zero, zeroCopy, (byte) zeroCopy),
                              new Class[]{int.class});
                     }
                     value = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable caught) {
                     failure = caught;
                     // If the reflected call fails, control leaves the labelled block and reaches
                     // the unwrap-and-throw steps at the end.
                     break decrypt;
                  }
                  decodedKey[index] = value;
                  index++;
                  int loopStep = decryptToggle + 71;
                  decryptCounter = loopStep % 128;
               }
               key = decodedKey;
            }

            int keyLength = key.length;
            int[] subkeys = new int[keyLength];
            // The same cipherKey array is decoded a second time, and its first keyLength decoded
            // words are copied into subkeys.
            int[] rawKey = cipherKey;
            if (rawKey != null) {
               int rawLength = rawKey.length;
               int[] decodedRaw = new int[rawLength];
               int position = 0;
               while (position < rawLength) {
                  int step = decryptToggle + 11;
                  decryptCounter = step % 128;
                  if (step % 2 != 0) {
                     int word = rawKey[position];
                     int value;
                     try {
                        Object[] args = {word};
                        Object method = MethodLookup.cached(-642622809);
                        if (method == null) {
                           float complexValue = TypedValue.complexToFloat(0);
                           int first = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 511;
                           int second = 3 - (android.os.Process.myTid() >> 22);
                           char third = (char) (Color.rgb(0, 0, 0) + 16814414);
                           byte zero = (byte) 0;
                           byte zeroCopy = (byte) zero;
                           method = MethodLookup.lookup(first, second, third, 1742618425, false, decodeLiteral(zero, zeroCopy, (byte) zeroCopy),
                                 new Class[]{int.class});
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable caught) {
                        failure = caught;
                        break decrypt;
                     }
                     decodedRaw[position] = value;
                     position %= 1;
                     continue;
                  }
                  int word = rawKey[position];
                  int value;
                  try {
                     Object[] args = {word};
                     Object method = MethodLookup.cached(-642622809);
                     if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int first = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 510;
                        int second = (KeyEvent.getMaxKeyCode() >> 16) + 3;
                        char third = (char) (37198 - Color.argb(0, 0, 0, 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.lookup(first, second, third, 1742618425, false, decodeLiteral(zero, zeroCopy, (byte) zeroCopy),
                              new Class[]{int.class});
                     }
                     value = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable caught) {
                     failure = caught;
                     break decrypt;
                  }
                  decodedRaw[position] = value;
                  position++;
               }
               rawKey = decodedRaw;
            }

            // Both arrays come from cipherKey, so rawKey always holds at least keyLength words for
            // this copy.
            System.arraycopy(rawKey, 0, subkeys, 0, keyLength);
            state.index = 0;
            while (true) {
               // Each pass reads data[state.index] and data[state.index + 1] as two 32-bit halves.
               // For example, the word 0x00410042 splits into the chars 0x0041 and 0x0042 and
               // rebuilds into left = 0x00410042, because the chars are unsigned. The loop ends
               // when state.index reaches data.length or the trailing reflected call fails.
               if (state.index < data.length) {
                  block[0] = (char) (data[state.index] >> 16);
                  block[1] = (char) data[state.index];
                  block[2] = (char) (data[state.index + 1] >> 16);
                  block[3] = (char) data[state.index + 1];
                  state.left = (block[0] << 16) + block[1];
                  state.right = (block[2] << 16) + block[3];
                  IntArrayUtils.mix(subkeys);
                  // The sixteen rounds read subkeys[0..15], and the steps after them read
                  // subkeys[16] and [17], so keyLength must be at least 18 or an
                  // ArrayIndexOutOfBoundsException follows. In each round, left is XORed with its
                  // subkey and transformed, and the reflected four-argument call returns the new
                  // right while left takes the old right.
                  for (int round = 0; round < 16; round++) {
                     state.left ^= subkeys[round];
                     int mixed = IntArrayUtils.transform(state.left);
                     int value;
                     try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = MethodLookup.cached(1115630962);
                        if (method == null) {
                           int first = Color.blue(0) + 535;
                           float minVolume = AudioTrack.getMinVolume();
                           int second = 3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                           char third = (char) (ViewConfiguration.getTouchSlop() >> 8);
                           byte zero = (byte) 0;
                           byte one = (byte) (zero + 1);
                           method = MethodLookup.lookup(first, second, third, -65845012, false,
                                 decodeLiteral(zero, one, (byte) (one - 1)),
                                 new Class[]{Object.class, int.class, Object.class, Object.class});
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable caught) {
                        // The cause is unwrapped here so that an exception raised inside the
                        // invoked method propagates instead of the InvocationTargetException
                        // wrapper.
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw caught;
                     }
                     state.left = state.right;
                     state.right = value;
                  }
                  // Swapping the halves after the last round cancels that round's exchange, and
                  // subkeys 16 and 17 are then XORed into the right and left halves.
                  int swap = state.left;
                  state.left = state.right;
                  state.right = swap;
                  state.right ^= subkeys[16];
                  state.left ^= subkeys[17];
                  int leftValue = state.left;
                  int rightValue = state.right;
                  block[0] = (char) (state.left >>> 16);
                  block[1] = (char) state.left;
                  block[2] = (char) (state.right >>> 16);
                  block[3] = (char) state.right;
                  IntArrayUtils.mix(subkeys);
                  // Each block yields four 16-bit chars, written from index*2 onward into output,
                  // which is sized at twice data.length.
                  output[state.index * 2] = block[0];
                  output[state.index * 2 + 1] = block[1];
                  output[state.index * 2 + 2] = block[2];
                  output[state.index * 2 + 3] = block[3];
                  try {
                     // When this reflected two-argument call succeeds, the loop continues with the
                     // next block. When it fails, the break leaves the loop, skips the result
                     // assignment and falls through to the rethrow.
                     Object[] args = {state, state};
                     Object method = MethodLookup.cached(-286704317);
                     if (method == null) {
                        method = MethodLookup.lookup(24 - View.resolveSizeAndState(0, 0, 0),
                              5 - TextUtils.indexOf("", '0', 0),
                              (char) (10249 - (ViewConfiguration.getLongPressTimeout() >> 16)), 1350916317,
                              false, "", new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                     continue;
                  } catch (Throwable caught) {
                     failure = caught;
                     break;
                  }
               }
               // The result is cut to the first length chars, so length above twice data.length
               // throws StringIndexOutOfBoundsException.
               result[0] = new String(output, 0, length);
               return;
            }
         }
         // The cause of an invocation failure is rethrown in place of the wrapper when it exists.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable undeclared) {
         // Callers write throw rethrow(...) so that the compiler sees the statement as
         // terminating. The RuntimeException it returns is never actually produced.
         throw rethrow(undeclared);
      }
   }

   /**
    * Builds a byte array of 1 - 3*count entries. The first entry is value + 100, and each later
    * entry subtracts the next byte of LITERAL_DATA, starting at index position*2 + 4. With count
    * 0, span is 0, the array holds one byte, and the loop returns right after writing it.
    */
   private static String decodeLiteral(int position, int value, byte count) {
      int offset = position * 2 + 4;
      byte[] source = LITERAL_DATA;
      int current = value + 100;
      int span = count * 3;
      byte[] bytes = new byte[1 - span];
      int last = 0 - span;
      int index;
      if (source == null) {
         current = -current + last;
         offset++;
         index = 0;
      } else {
         index = 0;
      }
      while (true) {
         bytes[index] = (byte) current;
         int next = index + 1;
         if (index == last) {
            // The String(byte[], int) constructor with high byte 0 maps each byte b to the char b
            // & 0xff.
            return new String(bytes, 0);
         }
         current = -source[offset] + current;
         offset++;
         index = next;
      }
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * This overload delegates with a null parent and attachToParent false, so the returned root is
    * not attached to any parent.
    */
   public static FragmentInvestingSchemesBinding inflate(LayoutInflater inflater) {
      int step = flowToggle + 39;
      flowCounter = step % 128;
      FragmentInvestingSchemesBinding binding = inflate(inflater, null, false);
      int next = flowToggle + 9;
      flowCounter = next % 128;
      if (next % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return binding;
   }

   public static FragmentInvestingSchemesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is always inflated unattached and is added to the parent afterwards only on
      // request. A true attachToParent therefore needs a non-null parent, or addView throws
      // NullPointerException.
      View view = inflater.inflate(R.layout.fragment_investing_schemes, parent, false);
      if (attachToParent) {
         int step = flowToggle + 81;
         flowCounter = step % 128;
         if (step % 2 != 0) {
            parent.addView(view);
            int crash = 32 / 0;
         } else {
            parent.addView(view);
         }
      }
      // The child views are resolved only after any attachment to the parent.
      FragmentInvestingSchemesBinding binding = bind(view);
      int next = flowCounter + 53;
      flowToggle = next % 128;
      return binding;
   }

   public static FragmentInvestingSchemesBinding bind(View view) {
      // id starts as the rvSchemes id, so the error message names rvSchemes when that lookup
      // fails. It is switched to tab_layout only when the RecyclerView was found but the TabLayout
      // was not.
      int id = R.id.rvSchemes;
      RecyclerView rvSchemes = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSchemes);
      if (rvSchemes != null) {
         int step = flowCounter + 81;
         flowToggle = step % 128;
         if (step % 2 == 0) {
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
            throw null;
         }
         TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
         if (tabLayout != null) {
            // The root cast assumes the layout's top-level view is a ConstraintLayout; any other
            // type throws ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) view;
            FragmentInvestingSchemesBinding binding = new FragmentInvestingSchemesBinding(root, rvSchemes, tabLayout);
            int next = flowToggle + 101;
            flowCounter = next % 128;
            return binding;
         }
         id = R.id.tab_layout;
      }
      // The missing id is turned into its full resource name, which is appended after the
      // decrypted text to form the exception message.
      String resourceName = view.getResources().getResourceName(id);
      // The length of the decrypted text is computed at runtime from ViewConfiguration rather than
      // held as a constant.
      int length = 31 - (ViewConfiguration.getScrollBarSize() >> 8);
      int[] data = {};
      Object[] result = new Object[1];
      decryptResourceName(length, data, result);
      String message = ((String) result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   /**
    * Returns the ConstraintLayout stored at construction. getRoot delegates here.
    */
   public final ConstraintLayout getConstraintRoot() {
      int step = flowCounter + 27;
      flowToggle = step % 128;
      int parity = step % 2;
      ConstraintLayout rootView = this.rootView;
      if (parity == 0) {
         int crash = 92 / 0;
      }
      return rootView;
   }

   /**
    * Satisfies ViewBinding by returning the same ConstraintLayout that getConstraintRoot returns,
    * typed as View.
    */
   @Override
   public final View getRoot() {
      int step = flowCounter + 5;
      flowToggle = step % 128;
      int parity = step % 2;
      ConstraintLayout root = getConstraintRoot();
      if (parity == 0) {
         int crash = 75 / 0;
      }
      return root;
   }
}
