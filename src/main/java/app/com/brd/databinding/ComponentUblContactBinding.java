/*
 * Wraps the component_ubl_contact layout in typed fields for its two labels and two logos. inflate
 * loads the layout without attaching it, adds it to the parent only when asked, and hands the root
 * to bind. bind looks up the four children by id and builds the binding only when every one is
 * found. Otherwise it builds a message from decodeString's output plus the missing id's resource
 * name and throws a NullPointerException. Most methods advance a set of static counters, each
 * stored modulo 128. decodeString calls helpers found through MethodLookup by reflection, and
 * caught failures are rethrown unchecked by rethrow.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.CounterHolder;

public final class ComponentUblContactBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received, handed out unchanged by getRootLayout and getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextView lblSchedule;

  public final TextView lblUblWebsite;

  public final ImageView logoRaast;

  public final ImageView logoUbl;
  /**
   * Byte table read by decodeBytes after its first output byte; with a length factor of 0 the
   * output is one byte long and the table is never indexed.
   */
  private static final byte[] ENCODED_BYTES = {};
  private static final int seed;
  /**
   * tempCounter and tempIndex are advanced only inside decodeString's rounds; sequenceState and
   * sequenceIndex are shared by getRoot, getRootLayout, inflate and bind.
   */
  private static int tempCounter;
  private static int tempIndex;
  private static int sequenceState;
  private static int sequenceIndex;
  /**
   * The four key characters mixed into each decodeString round; A and C are XORed with a long
   * constant and only the low 16 bits are kept.
   */
  private static char charKeyA;
  private static char charKeyB;
  private static char charKeyC;
  private static char charKeyD;

  static {
    seed = 22;
  }

  static {
    tempCounter = 0;
  }

  static {
    tempIndex = 1;
  }

  static {
    sequenceState = 0;
  }

  private ComponentUblContactBinding(ConstraintLayout rootView, TextView lblSchedule,
      TextView lblUblWebsite, ImageView logoRaast, ImageView logoUbl) {
    this.rootView = rootView;
    this.lblSchedule = lblSchedule;
    this.lblUblWebsite = lblUblWebsite;
    this.logoRaast = logoRaast;
    this.logoUbl = logoUbl;
  }

  static {
    sequenceIndex = 1;
    charKeyA = '\u6f5c';
    charKeyB = '\u7d2e';
    charKeyC = '\ubd88';
    charKeyD = '\u7a86';
  }

  @Override
  public final View getRoot() {
    int next = sequenceIndex + 75;
    sequenceState = next % 128;
    if (next % 2 != 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    // Same root that getRootLayout returns; the call also moves both sequence counters.
    ConstraintLayout root = getRootLayout();
    int after = sequenceIndex + 99;
    sequenceState = after % 128;
    if (after % 2 != 0) {
      int unused = 51 / 0;
    }
    return root;
  }

  /**
   * Returns the stored root while updating the counters; for example with sequenceState 0, next is
   * 9 so sequenceIndex becomes 9, the odd branch returns, and sequenceState becomes 78.
   */
  public final ConstraintLayout getRootLayout() {
    int next = sequenceState + 9;
    int state = next % 128;
    sequenceIndex = state;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout root = this.rootView;
    state += 69;
    sequenceState = state % 128;
    return root;
  }

  public static ComponentUblContactBinding inflate(LayoutInflater inflater) {
    int next = sequenceState + 75;
    sequenceIndex = next % 128;
    // Null parent and false attach flag, so the view comes back unattached and without parent
    // layout params.
    ComponentUblContactBinding binding = inflate(inflater, null, false);
    int after = sequenceState + 99;
    sequenceIndex = after % 128;
    return binding;
  }

  public static ComponentUblContactBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching is done
    // below with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_ubl_contact, parent, false);
    if (attachToParent) {
      int next = sequenceState + 83;
      sequenceIndex = next % 128;
      parent.addView(root);
      int after = sequenceIndex + 3;
      sequenceState = after % 128;
      if (after % 2 != 0) {
        int unused = 4 / 4;
      }
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order, and id always holds the last id tried, so the exception
   * names the first child that is missing.
   */
  public static ComponentUblContactBinding bind(View rootView) {
    int id = R.id.lbl_schedule;
    TextView lblSchedule = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (lblSchedule != null) {
      int next = sequenceIndex + 95;
      sequenceState = next % 128;
      id = R.id.lbl_ubl_website;
      TextView lblUblWebsite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblUblWebsite != null) {
        int after = sequenceIndex + 95;
        sequenceState = after % 128;
        id = R.id.logo_raast;
        ImageView logoRaast = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (logoRaast != null) {
          id = R.id.logo_ubl;
          ImageView logoUbl = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (logoUbl != null) {
            // Casts the root, so a root that is not a ConstraintLayout fails with
            // ClassCastException.
            return new ComponentUblContactBinding((ConstraintLayout) rootView, lblSchedule,
                lblUblWebsite, logoRaast, logoUbl);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    int length = 30 - TextUtils.lastIndexOf("", '0', 0);
    char[] encoded = {};
    Object[] result = new Object[1];
    decodeString(length, encoded, result);
    // The message is the decoded text, interned, followed by the resource name of the missing id.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes the character pairs in rounds, using reflectively resolved helper methods.
  private static void decodeString(int length, char[] encoded, Object[] out) {
    try {
      CounterHolder counter = new CounterHolder();
      char[] decoded = new char[encoded.length];
      counter.index = 0;
      char[] pair = new char[2];
      // counter.index is never changed in this method; the loop moves on only through the
      // reflected helper that receives counter at the end of each pair.
      while (counter.index < encoded.length) {
        pair[0] = encoded[counter.index];
        // Reads index + 1, so the encoded array must have an even length.
        pair[1] = encoded[counter.index + 1];
        // sum restarts for every pair and drops by 40503 after each of the 16 rounds.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable failure;
          attempt: {
            if (round < 16) {
              int next = tempIndex + 3;
              tempCounter = next % 128;
              char right = pair[1];
              char left = pair[0];
              int mixed = left + sum ^ (left << 4) + (char) (int) (charKeyC ^ 0x6ca76092893fc2dL);
              int shifted = left >>> 5;
              char keyD = charKeyD;
              char first;
              try {
                Object[] args = new Object[4];
                args[3] = (int) keyD;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) right;
                // The helper comes from MethodLookup's cache, and findMethod resolves it only when
                // the lookup returns null.
                Object method = MethodLookup.lookup(-1840227751);
                if (method == null) {
                  int offset = TextUtils.getOffsetAfter("", 0) + 392;
                  int size = (ViewConfiguration.getScrollBarSize() >> 8) + 10;
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  char tag = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 52783);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.findMethod(offset, size, tag, 742145991, false,
                      decodeBytes(zero, zeroCopy, (byte) zeroCopy),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // Static call with four int arguments; its char result replaces the right half of
                // the pair.
                first = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break attempt;
              }
              pair[1] = first;
              char leftAgain = pair[0];
              int mixedAgain = first + sum ^ (first << 4) + (char) (int) (charKeyA ^ 0x6ca76092893fc2dL);
              int shiftedAgain = first >>> 5;
              char keyB = charKeyB;
              char second;
              try {
                Object[] args = new Object[4];
                args[3] = (int) keyB;
                args[2] = shiftedAgain;
                args[1] = mixedAgain;
                args[0] = (int) leftAgain;
                Object method = MethodLookup.lookup(-1840227751);
                if (method == null) {
                  int offset = 392 - (ViewConfiguration.getTapTimeout() >> 16);
                  int size = (KeyEvent.getMaxKeyCode() >> 16) + 10;
                  float minVolume = AudioTrack.getMinVolume();
                  char tag = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 52783);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.findMethod(offset, size, tag, 742145991, false,
                      decodeBytes(zero, zeroCopy, (byte) zeroCopy),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // The second call uses the updated right half to produce the new left half, so the
                // two calls must stay in this order.
                second = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break attempt;
              }
              pair[0] = second;
              sum -= 40503;
              round++;
              int after = tempCounter + 119;
              tempIndex = after % 128;
              continue;
            }
            // The finished pair is written back at the same two positions it was read from.
            decoded[counter.index] = pair[0];
            decoded[counter.index + 1] = pair[1];
            try {
              Object[] args = {counter, counter};
              Object method = MethodLookup.lookup(874239138);
              if (method == null) {
                int offset = 408 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int size = (KeyEvent.getMaxKeyCode() >> 16) + 6;
                char tag = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                byte one = (byte) 1;
                byte zero = (byte) (one - 1);
                method = MethodLookup.findMethod(offset, size, tag, -1971867332, false,
                    decodeBytes(one, zero, (byte) zero),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              break;
            } catch (Throwable e) {
              failure = e;
            }
          }
          // Failures from reflection arrive wrapped, so the underlying cause is thrown when there
          // is one, and otherwise the throwable itself.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // Only the first length characters of the decoded array form the result.
      out[0] = new String(decoded, 0, length);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Output length is 1 - 4 * lengthFactor. The first byte comes from seedOffset, and each later
   * byte subtracts the next table entry from a running total, starting at table position 4 + 4 *
   * startFactor.
   */
  private static String decodeBytes(short seedOffset, short lengthFactor, short startFactor) {
    int current = (seedOffset * 3) + 118;
    int length = 1 - (lengthFactor * 4);
    byte[] encoded = ENCODED_BYTES;
    int position = (startFactor * 4) + 4;

    byte[] output = new byte[length];
    int start;
    if (encoded == null) {
      int next = position;
      next++;
      current = length + -position;
      position = next;
      start = 0;
    } else {
      start = 0;
    }
    while (true) {
      int next = start + 1;
      output[start] = (byte) current;
      if (next == length) {
        // The hibyte constructor with 0 maps each byte to one char whose high byte is zero.
        return new String(output, 0);
      }
      byte value = encoded[position];
      position++;
      current += -value;
      start = next;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable propagates unchanged; the
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
