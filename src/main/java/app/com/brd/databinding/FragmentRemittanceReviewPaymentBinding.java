/*
 * Inflates the remittance review payment layout, finds its child views by id, wraps the two
 * included layouts in their own bindings and exposes everything as final fields. inflate always
 * inflates detached, adds the root to the parent itself when asked, and then hands the root to
 * bind, which checks every child in a fixed order. If a child is missing, bind throws a
 * NullPointerException whose message is a string built by decodeString followed by the missing
 * id's resource name. decodeString runs each two-int block through sixteen keyed rounds, calling
 * helper methods that MethodLookup resolves once and caches. decodeName builds the method-name
 * strings passed to MethodLookup.resolve. The static counters are changed modulo 128 on most calls
 * and are shared by every instance and thread.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflection.MethodLookup;

/**
 * Instances come only from bind, so every public view field is non-null once construction
 * succeeds.
 */
public final class FragmentRemittanceReviewPaymentBinding implements ViewBinding {
  /**
   * Byte source that decodeName reads after the first output byte.
   */
  private static final byte[] NAME_BYTES = {};
  /**
   * Set to 5 so that NAME_SEED - 5 is 0 and NAME_SEED - 4 is 1 in the decodeName arguments.
   */
  private static final int NAME_SEED;
  /**
   * Advanced modulo 128 inside decodeString only.
   */
  private static int decodeCounter;
  private static int decodeStep;
  /**
   * Advanced modulo 128 by getRoot, getRootLayout, inflate and bind.
   */
  private static int stateCounter;
  private static int stateStep;
  /**
   * Key words that are translated one by one through a reflected int-to-int method before use;
   * decodeString reads at least indexes 0 to 17, so it must hold 18 or more words.
   */
  private static int[] keySchedule;

  /**
   * Comes from the view given to bind, cast there, so the layout's root must be a ConstraintLayout
   * or bind throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnPay;

  /**
   * Binding of the included bottom layout, built by that layout's own bind.
   */
  public final ComponentProceedToPayButtonBinding clBottom;

  public final LayoutReviewPaymentBinding componentReview;

  public final ConstraintLayout reviewCard;

  public final ScrollView svTop;

  public final TextView tvAmount;

  public final TextView tvCurrency;

  static {
    NAME_SEED = 5;
    decodeCounter = 0;
    decodeStep = 1;
    stateCounter = 0;
    stateStep = 1;
    keySchedule = new int[]{};
  }

  /**
   * Private so that only bind, after finding every child, can create an instance.
   */
  private FragmentRemittanceReviewPaymentBinding(ConstraintLayout rootView,
      MaterialButton btnPay, ComponentProceedToPayButtonBinding clBottom,
      LayoutReviewPaymentBinding componentReview,
      ConstraintLayout reviewCard, ScrollView svTop, TextView tvAmount,
      TextView tvCurrency) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.clBottom = clBottom;
    this.componentReview = componentReview;
    this.reviewCard = reviewCard;
    this.svTop = svTop;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
  }

  @Override
  public final View getRoot() {
    // Sums stay non-negative, so the remainder keeps the counter in 0 to 127; for example
    // stateStep 1 gives 122, and 122 + 53 = 175 gives stateStep 47.
    int next = stateStep + 121;
    stateCounter = next % 128;
    ConstraintLayout root = getRootLayout();
    int after = stateCounter + 53;
    stateStep = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Typed accessor for the root; getRoot delegates here.
   */
  public final ConstraintLayout getRootLayout() {
    int next = stateCounter + 59;
    int step = stateStep = next % 128;
    ConstraintLayout rootView = this.rootView;
    int after = step + 13;
    stateCounter = after % 128;
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  public static FragmentRemittanceReviewPaymentBinding inflate(LayoutInflater inflater) {
    int next = stateStep + 23;
    stateCounter = next % 128;
    FragmentRemittanceReviewPaymentBinding binding = inflate(inflater, null, false);
    int after = stateStep + 49;
    stateCounter = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return binding;
  }

  public static FragmentRemittanceReviewPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, because inflating with attach true returns
    // the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_remittance_review_payment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      int next = stateCounter + 57;
      stateStep = next % 128;
      if (next % 2 == 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(root);
      int after = stateStep + 97;
      stateCounter = after % 128;
    }
    return bind(root);
  }

  public static FragmentRemittanceReviewPaymentBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first id
    // that was not found.
    missingId: {
      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.clBottom;
      View clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      // The nested bind checks that included layout's own children and may throw its own
      // NullPointerException.
      ComponentProceedToPayButtonBinding binding_clBottom = ComponentProceedToPayButtonBinding.bind(clBottom);

      id = R.id.component_review;
      View componentReview = ViewBindings.findChildViewById(rootView, id);
      if (componentReview == null) {
        break missingId;
      }
      LayoutReviewPaymentBinding binding_componentReview = LayoutReviewPaymentBinding.bind(componentReview);

      id = R.id.reviewCard;
      ConstraintLayout reviewCard = ViewBindings.findChildViewById(rootView, id);
      if (reviewCard == null) {
        break missingId;
      }

      int next = stateStep + 79;
      stateCounter = next % 128;
      id = R.id.svTop;
      ScrollView svTop;
      if (next % 2 != 0) {
        svTop = ViewBindings.findChildViewById(rootView, id);
        int fault = 75 / 0;
        if (svTop == null) {
          break missingId;
        }
      } else {
        svTop = ViewBindings.findChildViewById(rootView, id);
        if (svTop == null) {
          break missingId;
        }
      }
      int after = stateStep + 99;
      stateCounter = after % 128;

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // The cast is why the root view must be a ConstraintLayout.
      return new FragmentRemittanceReviewPaymentBinding((ConstraintLayout) rootView, btnPay,
          binding_clBottom, binding_componentReview, reviewCard, svTop, tvAmount, tvCurrency);
    }
    // Android returns the full "package:type/entry" name for the id, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For a window touch slop below 256 the shift gives 0, so 31 chars of the decoded text are
    // kept.
    int length = 31 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    int[] encoded = {};
    Object[] result = new Object[1];
    // decodeString writes its text into result[0], which becomes the message prefix.
    decodeString(length, encoded, result);
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes the encoded words block by block and stores the resulting string in out[0].
  private static void decodeString(int length, int[] encoded, Object[] out) {
    // Every throwable, checked ones from reflection included, is rethrown through sneakyThrow, so
    // the method declares no throws clause.
    try {
      // Holds the block position and the two halves, and is also passed to the reflected helpers,
      // which can change it.
      IntArrayUtils state = new IntArrayUtils();
      char[] block = new char[4];
      // Each int gives two 16-bit chars, so 4 encoded ints fill 8 chars.
      char[] chars = new char[encoded.length * 2];
      int[] source = keySchedule;
      Throwable failure;
      outer: {
        if (source != null) {
          int next = decodeStep + 109;
          decodeCounter = next % 128;
          int sourceCount;
          int[] converted;
          if (next % 2 != 0) {
            sourceCount = source.length;
            converted = new int[sourceCount];
          } else {
            sourceCount = source.length;
            converted = new int[sourceCount];
          }
          int index = 0;
          while (index < sourceCount) {
            int step = decodeStep + 67;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
              int word = source[index];
              int value;
              try {
                Object[] args = {word};
                // A cached method is reused; resolve is called only when the cache has none for
                // this id.
                Object method = MethodLookup.cached(-642622809);
                if (method == null) {
                  int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 511;
                  int size = (ViewConfiguration.getTouchSlop() >> 8) + 3;
                  char tag = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 37199);
                  byte nameStart = (byte) (NAME_SEED - 5);
                  byte nameLength = (byte) nameStart;
                  method = MethodLookup.resolve(offset, size, tag, 1742618425, false,
                      decodeName(nameStart, nameLength, (byte) nameLength), new Class[]{int.class});
                }
                // Invoked with a null receiver, so the resolved method must be static and return
                // an Integer.
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // The error is kept and the block is left; after the blocks, the error's cause is
                // thrown if it has one.
                failure = e;
                break outer;
              }
              converted[index] = value;
              index <<= 1;
              continue;
            }
            int word = source[index];
            int value;
            try {
              Object[] args = {word};
              Object method = MethodLookup.cached(-642622809);
              if (method == null) {
                // Color.rgb(0, 0, 0) is opaque black, -16777216, so offset comes to 511.
                int offset = Color.rgb(0, 0, 0) + 16777727;
                long uptimeMillis = SystemClock.uptimeMillis();
                // The uptime is positive once the device is up, so size is 3.
                int size = 4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                char tag = (char) (Color.alpha(0) + 37198);
                byte nameStart = (byte) (NAME_SEED - 5);
                byte nameLength = (byte) nameStart;
                method = MethodLookup.resolve(offset, size, tag, 1742618425, false,
                    decodeName(nameStart, nameLength, (byte) nameLength), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break outer;
            }
            converted[index] = value;
            index++;
          }
          // Of the translated words, only their count is used from here on, as the key length.
          source = converted;
        }
        int count = source.length;
        int[] key = new int[count];
        // keySchedule is translated a second time, and these words become the key.
        int[] original = keySchedule;
        if (original != null) {
          int originalCount = original.length;
          int[] decoded = new int[originalCount];
          int index = 0;
          while (index < originalCount) {
            int word = original[index];
            int value;
            try {
              Object[] args = {word};
              Object method = MethodLookup.cached(-642622809);
              if (method == null) {
                int offset = ImageFormat.getBitsPerPixel(0) + 512;
                int size = 2 - (byte) KeyEvent.getModifierMetaStateMask();
                char tag = (char) (37198 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                byte nameStart = (byte) (NAME_SEED - 5);
                byte nameLength = (byte) nameStart;
                method = MethodLookup.resolve(offset, size, tag, 1742618425, false,
                    decodeName(nameStart, nameLength, (byte) nameLength), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break outer;
            }
            decoded[index] = value;
            index++;
            int step = decodeStep + 115;
            decodeCounter = step % 128;
          }
          original = decoded;
        }
        // count and originalCount both equal the keySchedule length, so the copy fills key
        // exactly.
        System.arraycopy(original, 0, key, 0, count);
        state.position = 0;
        // Each pass decodes one 64-bit block made of two ints; position changes only through the
        // helper given state after each block, which the loop relies on to end.
        blocks: while (true) {
          if (state.position < encoded.length) {
            // The halves are taken apart into 16-bit chars and joined again; chars are unsigned,
            // so 0x00410042 gives 0x0041 and 0x0042 and left comes back as 0x00410042.
            block[0] = (char) (encoded[state.position] >> 16);
            block[1] = (char) encoded[state.position];
            block[2] = (char) (encoded[state.position + 1] >> 16);
            block[3] = (char) encoded[state.position + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // The key is reversed before the rounds and again after the block, which returns it to
            // its first order for the next block.
            IntArrayUtils.reverse(key);
            for (int round = 0; round < 16; round++) {
              // Each round mixes left with key[round], passes the result and state to the
              // reflected helper, then moves right into left and the helper's value into right.
              state.left ^= key[round];
              int mixed = IntArrayUtils.mix(state.left);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = MethodLookup.cached(1115630962);
                if (method == null) {
                  int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 535;
                  int size = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3;
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  char tag = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                      - 1);
                  byte nameStart = (byte) (NAME_SEED - 4);
                  byte nameLength = (byte) (nameStart - 1);
                  method = MethodLookup.resolve(offset, size, tag, -65845012, false,
                      decodeName(nameStart, nameLength, (byte) nameLength),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break blocks;
              }
              state.left = state.right;
              state.right = value;
            }
            // The swap undoes the exchange made by the last round, and then key[16] and key[17]
            // are XORed into the halves.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= key[16];
            state.left ^= key[17];
            int leftWord = state.left;
            int rightWord = state.right;
            // The unsigned shift keeps the top 16 bits free of sign extension.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            IntArrayUtils.reverse(key);
            // Block p and p + 1 of ints go to chars 2p to 2p + 3, matching the two-chars-per-int
            // size of chars.
            chars[state.position * 2] = block[0];
            chars[state.position * 2 + 1] = block[1];
            chars[state.position * 2 + 2] = block[2];
            chars[state.position * 2 + 3] = block[3];
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.cached(-286704317);
              if (method == null) {
                int offset = android.os.Process.getGidForName("") + 25;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                method = MethodLookup.resolve(offset,
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5,
                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 10249), 1350916317, false,
                    "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              // Reflection wraps a helper's error in InvocationTargetException, so its cause is
              // thrown when present.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
          }
          // length must not be larger than chars.length, or the String constructor throws.
          out[0] = new String(chars, 0, length);
          return;
        }
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The first output byte is start + 100, and each next byte subtracts one NAME_BYTES byte from
   * the one before; every call here passes count 0, so size is 1 and it returns after one byte
   * without reading NAME_BYTES.
   */
  private static String decodeName(short start, byte count, short offset) {
    int size = 1 - count * 4;
    int position = 3 - offset * 2;
    byte[] source = NAME_BYTES;
    int current = start + 100;
    byte[] result = new byte[size];
    int index;
    if (source == null) {
      current = -current + position;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      int nextIndex = index + 1;
      result[index] = (byte) current;
      if (nextIndex == size) {
        // This String constructor takes each char's low byte from result and uses 0 as its high
        // byte.
        return new String(result, 0);
      }
      position++;
      current = -source[position] + current;
      index = nextIndex;
    }
  }

  /**
   * The cast to T is unchecked and erased, so any throwable, checked or not, is thrown without
   * being declared; the return type lets callers write throw sneakyThrow(e).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
