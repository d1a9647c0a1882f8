/*
 * Binds the r_header_sectioned_local_search layout to a holder that exposes its ConstraintLayout
 * root and the header_title TextView. Callers use one of the inflate methods or bind directly: the
 * one-argument inflate delegates to the three-argument one, which inflates the layout and passes
 * the root to bind. Each public method first advances the shared static counters bindCounterLow
 * and bindCounterHigh modulo 128, and most branch on the parity of the new value, so the path
 * taken depends on how many calls came before. When the title view is missing, bind builds its
 * exception message through decrypt, which fills a one-slot output array using keyTable, key
 * blocks and methods obtained through MethodLookup.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import reflect.CipherState;
import reflect.MethodLookup;

import java.lang.reflect.Method;

public final class RHeaderSectionedLocalSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitle;

  /**
   * Private, so instances come only from bind, after the title view has been found.
   */
  private RHeaderSectionedLocalSearchBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView headerTitle) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // bindCounterHigh starts at 1, so on a first call step is 120; bindCounterLow becomes 120, and
    // being even, the method goes straight to returning the root.
    int step = bindCounterHigh + 119;
    bindCounterLow = step % 128;
    if (step % 2 != 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Updates both counters in turn, for example from the initial bindCounterHigh of 1: step 64
    // sets bindCounterLow to 64, then 64 + 91 = 155 sets bindCounterHigh to 27.
    int step = bindCounterHigh + 63;
    int low = bindCounterLow = step % 128;
    ConstraintLayout layout = this.rootView;
    int nextStep = low + 91;
    bindCounterHigh = nextStep % 128;
    return layout;
  }

  @NonNull
  public static RHeaderSectionedLocalSearchBinding inflate(
      @NonNull final LayoutInflater inflater) {
    int step = bindCounterHigh + 15;
    bindCounterLow = step % 128;
    // A null parent with attachToParent false gives a root that is not attached to any view group.
    RHeaderSectionedLocalSearchBinding binding = inflate(inflater, null, false);
    int nextStep = bindCounterHigh + 43;
    bindCounterLow = nextStep % 128;
    if (nextStep % 2 != 0) {
      int crash = 99 / 0;
    }
    return binding;
  }

  @NonNull
  public static RHeaderSectionedLocalSearchBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // With bindCounterLow at its initial 0, step is 15, so the odd branch runs and inflates
    // without attaching.
    int step = bindCounterLow + 15;
    bindCounterHigh = step % 128;
    final View root;
    if (step % 2 == 0) {
      root = inflater.inflate(R.layout.r_header_sectioned_local_search, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.r_header_sectioned_local_search, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    int nextStep = bindCounterLow + 111;
    bindCounterHigh = nextStep % 128;
    // Reached only when attachToParent is true, so parent must then be non-null or addView fails.
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static RHeaderSectionedLocalSearchBinding bind(@NonNull final View rootView) {
    int step = bindCounterLow + 39;
    bindCounterHigh = step % 128;
    final int id;
    id = R.id.header_title;
    // Searches the children of rootView for header_title and yields null when the inflated layout
    // lacks that view.
    final TextView field = ViewBindings.findChildViewById(rootView, id);
    if (field == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      // getThreadPriority returns a nice value from -20 to 19, so adding 20 gives 0 to 39, the
      // shift by 6 gives 0, and size works out to 31.
      int size = 31 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
      int[] key = {};
      Object[] out = new Object[1];
      decrypt(size, key, out);
      // The decoded prefix is interned and then the resource name of the missing id is appended to
      // it.
      String message = ((String) out[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
    }

    // The cast requires the layout root to be a ConstraintLayout; any other root type raises
    // ClassCastException here.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    RHeaderSectionedLocalSearchBinding binding = new RHeaderSectionedLocalSearchBinding(layout, field);
    int nextStep = bindCounterHigh + 21;
    bindCounterLow = nextStep % 128;
    if (nextStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  private static final byte[] ENCODED_BYTES = { };

  private static final int DECODE_SEED;

  // Counters that drive the branch selection in decrypt
  private static int cipherCounterA;

  private static int cipherCounterB;

  // Counters that drive the branch selection in the binding methods
  private static int bindCounterLow;

  private static int bindCounterHigh;

  /**
   * Source of the round keys for decrypt; each entry is passed through a reflected int-to-int
   * method before use.
   */
  private static int[] keyTable;

  static {
    // Counter pairs start at 0 and 1, which fixes the branch parities seen on the first calls.
    DECODE_SEED = 175;
    cipherCounterA = 0;
    cipherCounterB = 1;
    bindCounterLow = 0;
    bindCounterHigh = 1;
    keyTable = new int[]{ };
  }

  // Decodes the blocks in key with the round keys from keyTable and stores the first size chars in out[0]
  private static void decrypt(int size, int[] key, Object[] out) {
    // Every Throwable raised inside, checked or not, reaches the outer catch and is rethrown
    // unchecked through rethrow.
    try {
      CipherState state = new CipherState();
      char[] block = new char[4];
      char[] chars = new char[key.length * 2];
      int[] table = keyTable;
      Throwable failure;
      decode: {
        // First pass: each keyTable entry is mapped through the method found for id -642622809,
        // and the first failure leaves the decode block so the failure is rethrown below.
        if (table != null) {
          int step = cipherCounterB + 71;
          cipherCounterA = step % 128;
          int length = table.length;
          int[] mapped = new int[length];
          for (int index = 0; index < length; index++) {
            int value = table[index];
            int result;
            try {
              Object[] args = {value};
              Object method = MethodLookup.findMethod(-642622809);
              // When findMethod yields null, the method is fetched with loadMethod from a
              // descriptor whose numbers are computed from framework calls at runtime.
              if (method == null) {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int first = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 512;
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int second = 4 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                char marker = (char) (View.resolveSize(0, 0) + 37198);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.loadMethod(first, second, marker, 1742618425, false,
                    decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
              }
              result = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            mapped[index] = result;
          }
          table = mapped;
        }

        // The result array is sized from the first mapped table, while its contents come from a
        // second mapping of keyTable below.
        int length = table.length;
        int[] roundKeys = new int[length];
        int[] source = keyTable;
        if (source != null) {
          int step = cipherCounterA + 1;
          cipherCounterB = step % 128;
          int sourceLength = source.length;
          int[] mapped = new int[sourceLength];
          int index = 0;
          // The parity of each new cipherCounterA value picks which of two ways of building the
          // lookup descriptor runs; both store the mapped value at the current index.
          while (index < sourceLength) {
            int loopStep = cipherCounterB + 71;
            cipherCounterA = loopStep % 128;
            if (loopStep % 2 != 0) {
              int value = source[index];
              int result;
              try {
                Object[] args = {value};
                Object method = MethodLookup.findMethod(-642622809);
                if (method == null) {
                  int first = 511 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                  int second = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
                  char marker = (char) (AndroidCharacter.getMirror('0') + 37150);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.loadMethod(first, second, marker, 1742618425, false,
                      decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                }
                result = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              mapped[index] = result;
              index %= 0;
            } else {
              int value = source[index];
              int result;
              try {
                Object[] args = {value};
                Object method = MethodLookup.findMethod(-642622809);
                if (method == null) {
                  int first = 511 - (ViewConfiguration.getTouchSlop() >> 8);
                  int second = TextUtils.getCapsMode("", 0, 0) + 3;
                  char marker = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 37198);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.loadMethod(first, second, marker, 1742618425, false,
                      decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                }
                result = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              mapped[index] = result;
              index++;
            }
          }
          source = mapped;
        }
        // Copies the first length mapped values into roundKeys, which must therefore hold at least
        // 18 entries for the rounds and final whitening below.
        System.arraycopy(source, 0, roundKeys, 0, length);

        state.index = 0;
        while (true) {
          // Each iteration reads two ints of key, that is 64 bits split into four 16-bit chars, so
          // key.length must be even.
          if (state.index < key.length) {
            block[0] = (char) (key[state.index] >> 16);
            block[1] = (char) key[state.index];
            block[2] = (char) (key[state.index + 1] >> 16);
            block[3] = (char) key[state.index + 1];
            // Reassembles the left and right 32-bit halves from the high and low chars of each
            // int.
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            CipherState.expandKey(roundKeys);

            // Sixteen Feistel rounds: left is XORed with the round key, mixed, and passed with the
            // state to the reflected method; its result becomes the new right, and the old right
            // becomes left.
            for (int round = 0; round < 16; round++) {
              state.left ^= roundKeys[round];
              int mixed = CipherState.mix(state.left);
              int result;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = MethodLookup.findMethod(1115630962);
                if (method == null) {
                  int first = (KeyEvent.getMaxKeyCode() >> 16) + 535;
                  int second = 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                  char marker = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.loadMethod(first, second, marker, -65845012, false,
                      decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                // A failure here is unwrapped to its cause when one exists, which drops the
                // reflective wrapper.
                result = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              state.left = state.right;
              state.right = result;
            }

            // Swaps the halves back after the last round and XORs them with roundKeys[16] and
            // roundKeys[17].
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int leftCopy = state.left;
            int rightCopy = state.right;
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.expandKey(roundKeys);
            // The four decoded chars are written from offset index * 2, so two key ints yield four
            // output chars.
            chars[state.index * 2] = block[0];
            chars[state.index * 2 + 1] = block[1];
            chars[state.index * 2 + 2] = block[2];
            chars[state.index * 2 + 3] = block[3];
            try {
              Object[] args = {state, state};
              // This method receives the state twice; on success the loop continues with the next
              // block, and on failure control breaks out so the failure is rethrown.
              Object method = MethodLookup.findMethod(-286704317);
              if (method == null) {
                int first = 24 - View.MeasureSpec.getSize(0);
                int second = TextUtils.indexOf("", "") + 6;
                long threadTime = SystemClock.currentThreadTimeMillis();
                method = MethodLookup.loadMethod(first, second,
                    (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 10248), 1350916317, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
          }
          // Only the first size chars become the string, so chars must hold at least size entries.
          out[0] = new String(chars, 0, size);
          return;
        }
      }
      // Failures from the reflective calls are unwrapped to their cause when one is present before
      // being rethrown.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds 1 - 3 * lengthSeed bytes: the first is valueSeed + 100, and each later byte adds the
   * next ENCODED_BYTES entry, read from position 4 - 3 * offset onward, to the running value.
   */
  private static String decodeString(int offset, byte lengthSeed, byte valueSeed) {
    byte[] source = ENCODED_BYTES;
    int scaled = lengthSeed * 3;
    int value = valueSeed + 100;
    int position = 3 - offset * 3;
    byte[] decoded = new byte[1 - scaled];
    int last = 0 - scaled;
    int index;
    // With no source array, the starting value is shifted by the starting position instead.
    if (source == null) {
      index = 0;
      value = position + value;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      decoded[index] = (byte) value;
      int next = index + 1;
      if (index == last) {
        // The hibyte constructor widens each byte to a char whose high byte is 0.
        return new String(decoded, 0);
      }
      byte current = source[position];
      index = next;
      value = current + value;
    }
  }

  /**
   * Type erasure removes the cast, so any Throwable, checked or not, is thrown without being
   * declared; the RuntimeException return type lets callers write throw rethrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
