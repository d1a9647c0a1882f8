/*
 * Binds the views of one pill-item layout (a ConstraintLayout root holding two text views, an
 * image and a CardView20r) into final fields, so callers skip repeated lookups. Callers either use
 * an inflate overload, which funnels into bind, or call bind on an existing view. bind looks up
 * each child by id in turn. When one is absent, it throws a NullPointerException whose message is
 * a decoded prefix plus the missing resource's name. The public methods also advance the shared
 * static counters stateCounter and phaseCounter, each kept in 0 to 127, and their parity chooses
 * branches in getRoot, getRootLayout and bind.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

/**
 * Each public view field points into rootView and is set once by the private constructor.
 */
public final class ItemGenPillViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView descriptionText;

  public final ImageView imageView2;

  public final CardView20r selection;

  public final TextView titleText;

  /**
   * Delta table read by decodeString; each entry is subtracted from the running byte value to form
   * the next byte.
   */
  private static final byte[] decodeTable = new byte[]{
  };

  private static final int decodeSeed = 209;

  /**
   * Counters touched only by decodeResourceName, each reduced modulo 128.
   */
  private static int stepCounterA = 0;

  private static int stepCounterB = 1;

  /**
   * Shared by every public method; each write is reduced modulo 128, so values stay in 0 to 127.
   */
  private static int stateCounter = 0;

  private static int phaseCounter = 1;

  /**
   * Raw key values; decodeResourceName maps each through a reflectively resolved int-to-int method
   * before using them as subkeys.
   */
  private static int[] cipherKeys = new int[]{};

  /**
   * Private, so instances only come from bind after all four children were found non-null.
   */
  private ItemGenPillViewBinding(ConstraintLayout rootView,
      TextView descriptionText, ImageView imageView2,
      CardView20r selection, TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.imageView2 = imageView2;
    this.selection = selection;
    this.titleText = titleText;
  }

  /**
   * Worked example from phaseCounter 1: step 120 sets stateCounter to 120, even, so the else
   * branch runs. getRootLayout then sets phaseCounter to 217 % 128 = 89, odd, and returns
   * rootView. Back here, phaseCounter becomes (120 + 103) % 128 = 95.
   */
  @Override
  public final View getRoot() {
    int step = phaseCounter + 119;
    stateCounter = step % 128;
    ConstraintLayout constraintLayout;
    if (step % 2 != 0) {
      constraintLayout = getRootLayout();
      int trap = 12 / 0;
    } else {
      constraintLayout = getRootLayout();
    }
    int nextStep = stateCounter + 103;
    phaseCounter = nextStep % 128;
    return constraintLayout;
  }

  /**
   * Typed accessor for the root; it writes phaseCounter from stateCounter + 97 before deciding
   * which branch runs.
   */
  public final ConstraintLayout getRootLayout() {
    int step = stateCounter + 97;
    phaseCounter = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment.
   */
  public static ItemGenPillViewBinding inflate(LayoutInflater inflater) {
    int step = stateCounter + 51;
    phaseCounter = step % 128;
    return inflate(inflater, null, false);
  }

  public static ItemGenPillViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = phaseCounter + 43;
    stateCounter = step % 128;
    // Always inflates unattached and adds the view manually afterwards; parent must be non-null
    // whenever attachToParent is true.
    View inflate = inflater.inflate(R.layout.item_gen_pill_view, parent, false);
    if (attachToParent) {
      int attachStep = phaseCounter + 113;
      stateCounter = attachStep % 128;
      parent.addView(inflate);
      int afterStep = stateCounter + 7;
      phaseCounter = afterStep % 128;
    }
    return bind(inflate);
  }

  /**
   * missingId tracks the id currently being searched, so a failure names the first absent child,
   * e.g. R.id.imageView2 if the description text exists but the image does not.
   */
  public static ItemGenPillViewBinding bind(View rootView) {
    int step = phaseCounter + 25;
    stateCounter = step % 128;
    int parity = step % 2;
    int missingId = R.id.description_text;
    if (parity != 0) {
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_text);
      ((Object) null).hashCode();
      throw null;
    }
    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_text);
    if (textView2 != null) {
      missingId = R.id.imageView2;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView2);
      if (imageView != null) {
        missingId = R.id.selection;
        CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.selection);
        if (cardView20r != null) {
          int innerStep = stateCounter + 115;
          phaseCounter = innerStep % 128;
          missingId = R.id.title_text;
          TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
          if (textView3 != null) {
            // The cast assumes the bound root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            return new ItemGenPillViewBinding(layout, textView2, imageView, cardView20r, textView3);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(missingId);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // Length handed to decodeResourceName; a positive clock reading gives a sign term of 1, so 31.
    int messageLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 30;
    int[] encoded = {};
    Object[] result = new Object[1];
    decodeResourceName(messageLength, encoded, result);
    // The decoded prefix is interned and the missing view's resource name appended.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decrypts an encoded message block by block; key values and round steps come from reflectively resolved methods.
  private static void decodeResourceName(int length, int[] encoded, Object[] result) {
    try {
      IntArrayUtils state = new IntArrayUtils();
      char[] block = new char[4];
      // Two chars per int, because each int is split into its high and low 16 bits.
      char[] chars = new char[encoded.length * 2];
      int[] keys = cipherKeys;
      if (keys != null) {
        int count = keys.length;
        int[] resolved = new int[count];
        for (int k = 0; k < count; k++) {
          int step = stepCounterA + 113;
          stepCounterB = step % 128;
          int key = keys[k];
          int intValue;
          try {
            Object[] args = {key};
            // lookupMethod returns a previously registered Method or null; on null, createMethod
            // builds one from the given arguments.
            Object lookupMethod = MethodLookup.lookupMethod(-642622809);
            if (lookupMethod == null) {
              int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 512;
              long threadTime = SystemClock.currentThreadTimeMillis();
              int size = 4 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
              float minVolume = AudioTrack.getMinVolume();
              char marker = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 37198);
              byte zero = (byte) 0;
              byte one = (byte) (zero + 1);
              lookupMethod = MethodLookup.createMethod(offset, size, marker, 1742618425, false,
                  decodeString(zero, one, (byte) (one - 1)), new Class[]{int.class});
            }
            intValue = (Integer) ((Method) lookupMethod).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          resolved[k] = intValue;
        }
        keys = resolved;
      }
      // Only the length of the array resolved above is used here; the subkey values come from the
      // second mapping pass below.
      int keyCount = keys.length;
      int[] subkeys = new int[keyCount];
      int[] rawKeys = cipherKeys;
      Throwable failure;
      // Any reflective failure breaks out of this block with failure set, so it is unwrapped once
      // after the block.
      decrypt: {
        if (rawKeys != null) {
          int step = stepCounterB + 103;
          stepCounterA = step % 128;
          int count;
          int[] resolved;
          int k;
          // Step parity selects whether mapping starts at index 0 or 1; an index not visited keeps
          // the array's default 0.
          if (step % 2 != 0) {
            count = rawKeys.length;
            resolved = new int[count];
            k = 1;
          } else {
            count = rawKeys.length;
            resolved = new int[count];
            k = 0;
          }
          for (; k < count; k++) {
            int key = rawKeys[k];
            int intValue;
            try {
              Object[] args = {key};
              Object lookupMethod = MethodLookup.lookupMethod(-642622809);
              if (lookupMethod == null) {
                int offset = 511 - TextUtils.getCapsMode("", 0, 0);
                int size = TextUtils.getOffsetBefore("", 0) + 3;
                char marker = (char) (37198 - Color.red(0));
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                lookupMethod = MethodLookup.createMethod(offset, size, marker, 1742618425, false,
                    decodeString(zero, one, (byte) (one - 1)), new Class[]{int.class});
              }
              intValue = (Integer) ((Method) lookupMethod).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decrypt;
            }
            resolved[k] = intValue;
          }
          rawKeys = resolved;
        }
        // Copies keyCount entries, which fits because both arrays derive from cipherKeys and have
        // its length.
        System.arraycopy(rawKeys, 0, subkeys, 0, keyCount);
        state.position = 0;
        blocks: while (true) {
          // Each pass reads encoded[position] and encoded[position + 1], so a further element must
          // exist past position.
          if (state.position < encoded.length) {
            // For example, an encoded int 0x00410042 yields chars 0x0041 and 0x0042; left and
            // right are rebuilt from these pairs.
            block[0] = (char) (encoded[state.position] >> 16);
            block[1] = (char) encoded[state.position];
            block[2] = (char) (encoded[state.position + 1] >> 16);
            block[3] = (char) encoded[state.position + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // Subkeys are reordered before the rounds and again after, so the order of these calls
            // affects which keys each block uses.
            IntArrayUtils.permute(subkeys);
            // Sixteen rounds: left is XORed with a subkey and mixed, the reflected round function
            // supplies the new right, and the halves rotate; subkeys therefore needs at least 18
            // entries, since indices 16 and 17 are used after the loop.
            for (int round = 0; round < 16; round++) {
              state.left ^= subkeys[round];
              int mix = IntArrayUtils.mix(state.left);
              int intValue;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mix;
                args[0] = state;
                Object lookupMethod = MethodLookup.lookupMethod(1115630962);
                if (lookupMethod == null) {
                  int offset = 534 - TextUtils.indexOf("", '0', 0);
                  int size = 2 - TextUtils.lastIndexOf("", '0', 0, 0);
                  char marker = (char) TextUtils.getOffsetAfter("", 0);
                  byte zero = (byte) 0;
                  byte same = (byte) zero;
                  lookupMethod = MethodLookup.createMethod(offset, size, marker, -65845012, false,
                      decodeString(zero, same, (byte) same),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                intValue = (Integer) ((Method) lookupMethod).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break blocks;
              }
              state.left = state.right;
              state.right = intValue;
            }
            // Undoes the last rotation, then XORs both halves with the two final subkeys.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= subkeys[16];
            state.left ^= subkeys[17];
            int leftCopy = state.left;
            int rightCopy = state.right;
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            IntArrayUtils.permute(subkeys);
            // position counts ints, so doubling it gives the char index of this block's four
            // chars.
            chars[state.position * 2] = block[0];
            chars[state.position * 2 + 1] = block[1];
            chars[state.position * 2 + 2] = block[2];
            chars[state.position * 2 + 3] = block[3];
            try {
              Object[] args = {state, state};
              Object lookupMethod = MethodLookup.lookupMethod(-286704317);
              if (lookupMethod == null) {
                int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 24;
                int size = ExpandableListView.getPackedPositionGroup(0L) + 6;
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                lookupMethod = MethodLookup.createMethod(offset, size,
                    (char) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 10248),
                    1350916317, false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) lookupMethod).invoke(null, args);
              // On success, moves to the next block; any failure leaves through the shared unwrap
              // path.
              continue;
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          // Keeps only the first length chars of the decrypted buffer.
          result[0] = new String(chars, 0, length);
          return;
        }
      }
      // Unwraps the reflective wrapper so the original exception propagates.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // Rethrows checked throwables without a throws clause.
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds size = 1 - 3 * sizeFactor bytes. The first is 101 - start, and each later one subtracts
   * the next table entry from the previous value, starting at table[offset * 4 + 4]. With
   * sizeFactor -1, size is 4: one seed byte plus three deltas. The hibyte-0 String constructor
   * turns each byte into a char with high byte 0.
   */
  private static String decodeString(int offset, short start, short sizeFactor) {
    int size = 1 - sizeFactor * 3;
    byte[] table = decodeTable;
    int index = offset * 4 + 4;
    int value = 101 - start;
    byte[] bytes = new byte[size];
    decode: {
      int delta;
      int written;
      if (table == null) {
        delta = size;
        written = 0;
      } else {
        int position = 0;
        written = position + 1;
        bytes[position] = (byte) value;
        if (written == size) {
          break decode;
        }
        delta = table[index];
      }
      while (true) {
        index++;
        value += -delta;
        int position = written;
        written = position + 1;
        bytes[position] = (byte) value;
        if (written == size) {
          break;
        }
        delta = table[index];
      }
    }
    return new String(bytes, 0);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so any throwable escapes unchecked; the RuntimeException return
    // type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
