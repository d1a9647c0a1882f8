/*
 * Wraps the congratulations_fragment layout in typed fields: a tick image, two labels and a nested
 * binding for an included continue button. inflate loads the layout and passes the root to bind,
 * which looks up the four children by id and builds the binding only when all are present. If a
 * child is missing, the message comes from decodeString, which permutes characters with
 * CharPermuter and rewrites them one at a time through reflectively found helpers, plus the
 * missing id's resource name. getRoot, getRootLayout, inflate and bind share static counters that
 * are updated modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.text.TextUtils;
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

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.CharPermuter;

public final class CongratulationsFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the included continue-button view.
   */
  public final ComponentContinueButtonBinding componentContinue;

  public final ImageView ivTick;

  public final TextView tvCongratulations;

  public final TextView tvLearnMore;
  /**
   * Byte table read by decodeBytes after its first output byte; a one-byte output never indexes
   * it.
   */
  private static final byte[] ENCODED_BYTES = {};
  private static final int seed;
  private static int tempCounter;
  private static int tempIndex;
  private static int sequenceState;
  private static int sequenceIndex;
  /**
   * Key for decodeString: XORed with a constant before permute, and passed as is to each
   * per-character helper call.
   */
  private static long longKey;

  static {
    seed = 175;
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

  private CongratulationsFragmentBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding componentContinue, ImageView ivTick, TextView tvCongratulations,
      TextView tvLearnMore) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.ivTick = ivTick;
    this.tvCongratulations = tvCongratulations;
    this.tvLearnMore = tvLearnMore;
  }

  static {
    sequenceIndex = 1;
    longKey = -2635164461453038504L;
  }

  @Override
  public final View getRoot() {
    // With sequenceState 0, next is 7, so sequenceIndex becomes 7. getRootLayout then sets
    // sequenceState to 44 and sequenceIndex to 7, and after is 10, so sequenceState ends at 10.
    int next = sequenceState + 7;
    sequenceIndex = next % 128;
    ConstraintLayout root = getRootLayout();
    int after = sequenceIndex + 3;
    sequenceState = after % 128;
    return root;
  }

  public final ConstraintLayout getRootLayout() {
    int next = sequenceIndex + 37;
    int state = sequenceState = next % 128;
    ConstraintLayout root = this.rootView;
    int after = state + 91;
    sequenceIndex = after % 128;
    return root;
  }

  public static CongratulationsFragmentBinding inflate(LayoutInflater inflater) {
    int next = sequenceIndex + 89;
    sequenceState = next % 128;
    // The attach flag is taken from the parity of the counter sum; for example sequenceIndex 1
    // gives 90, which is even, so false is passed.
    return inflate(inflater, null, next % 2 != 0);
  }

  public static CongratulationsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int next = sequenceIndex + 3;
    sequenceState = next % 128;
    View root;
    attach: {
      // The counter's parity decides whether the inflater attaches to parent itself; in both
      // branches an explicit addView follows only when attachToParent is set.
      if (next % 2 != 0) {
        root = inflater.inflate(R.layout.congratulations_fragment, parent, true);
        if (!attachToParent) {
          break attach;
        }
      } else {
        root = inflater.inflate(R.layout.congratulations_fragment, parent, false);
        if (!attachToParent) {
          break attach;
        }
      }
      int added = sequenceState + 49;
      sequenceIndex = added % 128;
      if (added % 2 == 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(root);
    }
    CongratulationsFragmentBinding binding = bind(root);
    int after = sequenceState + 3;
    sequenceIndex = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return binding;
  }

  public static CongratulationsFragmentBinding bind(View rootView) {
    int next = sequenceIndex + 95;
    sequenceState = next % 128;
    int parity = next % 2;
    // id tracks the last id looked up, so the exception names the first missing child in the order
    // continue, tick, congratulations, learn more.
    int id = R.id.component_continue;
    if (parity != 0) {
      ViewBindings.findChildViewById(rootView, R.id.component_continue);
      throw null;
    }
    View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
    if (componentContinue != null) {
      // The included view is handed to ComponentContinueButtonBinding.bind, and the nested binding
      // it returns is stored in componentContinue.
      ComponentContinueButtonBinding binder = ComponentContinueButtonBinding.bind(componentContinue);
      id = R.id.ivTick;
      var ivTick = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTick);
      if (ivTick != null) {
        id = R.id.tvCongratulations;
        var tvCongratulations = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCongratulations);
        if (tvCongratulations != null) {
          int found = sequenceState + 7;
          sequenceIndex = found % 128;
          id = R.id.tvLearnMore;
          var learnMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLearnMore);
          if (learnMore != null) {
            // Casts the root, so a root of another type fails with ClassCastException.
            CongratulationsFragmentBinding binding = new CongratulationsFragmentBinding(
                (ConstraintLayout) rootView, binder, ivTick, tvCongratulations, learnMore);
            int after = sequenceIndex + 45;
            sequenceState = after % 128;
            if (after % 2 != 0) {
              throw null;
            }
            return binding;
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    int length = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
    char[] encoded = {};
    Object[] result = new Object[1];
    decodeString(length, encoded, result);
    // Decoded prefix, interned, followed by the missing id's resource name.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes the permuted characters one by one, using reflectively resolved helper methods.
  private static void decodeString(int id, char[] encodedBytes, Object[] params) {
    try {
      CharPermuter permuter = new CharPermuter();
      // Permutes the input under the XORed key; the first four characters of the result act as a
      // key block that is never rewritten.
      char[] permuted = CharPermuter.permute(longKey ^ 0xda446ec43d8e9a58L, encodedBytes, id);
      permuter.index = 4;
      int next = tempIndex + 21;
      tempCounter = next % 128;
      // Nothing here advances permuter.index; only the second reflected helper, which receives
      // permuter, can move the loop forward.
      while (permuter.index < permuted.length) {
        int loop = tempCounter + 105;
        tempIndex = loop % 128;
        permuter.previous = permuter.index - 4;
        int position = permuter.index;
        // Each character is XORed with the key-block character at index % 4; for example position
        // 5 uses position 1.
        long value = permuted[permuter.index] ^ permuted[permuter.index % 4];
        long previous = permuter.previous;
        long key = longKey;
        char result;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = previous;
          args[0] = value;

          Object iface = MethodLookup.lookup(-212998403);
          if (iface == null) {
            int i = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 106;
            int size = ImageFormat.getBitsPerPixel(0) + 7;
            char tag = (char) (TextUtils.getOffsetBefore("", 0) + 53785);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            iface = MethodLookup.findMethod(i, size, tag, 1294041955, false,
                decodeBytes(zero, zeroCopy, (byte) (zeroCopy - 1)),
                new Class[]{long.class, long.class, long.class});
          }
          Method method = (Method) iface;
          // Static call taking the masked character, index - 4 and longKey as longs; its char
          // result overwrites the same position.
          result = (Character) method.invoke(null, args);
        } catch (Throwable th) {
          // Reflection wraps helper failures, so the cause is thrown when present, and otherwise
          // the throwable itself.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        permuted[position] = result;
        try {
          Object[] objArr = {permuter, permuter};
          Object iface = MethodLookup.lookup(1863778244);

          if (iface == null) {
            int i = 60 - TextUtils.getCapsMode("", 0, 0);
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            iface = MethodLookup.findMethod(i,
                7 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
                (char) (43249 - View.resolveSizeAndState(0, 0, 0)),
                -780494246, false, "",
                new Class[]{Object.class, Object.class});
          }
          Method method = (Method) iface;
          method.invoke(null, objArr);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
      }
      // Drops the four key-block characters; for example a 10-character array yields positions 4
      // to 9 as a 6-character string.
      params[0] = new String(permuted, 4, permuted.length - 4);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Output length is 1 - 2 * start, and the first byte comes from 67 - 2 * length. The index
   * starts at dy + 4 and is incremented before each read, so the first table read is at dy + 5,
   * and each read adds to the running value.
   */
  private static String decodeBytes(int start, byte length, short dy) {
    int dx = 67 - (length * 2);
    byte[] encoded = ENCODED_BYTES;
    int index = dy + 4;
    int doubled = start * 2;

    byte[] result = new byte[1 - doubled];
    int endIndex = 0 - doubled;
    int currentIndex;
    if (encoded == null) {
      dx = endIndex + index;
      currentIndex = 0;
    } else {
      currentIndex = 0;
    }

    while (true) {
      index++;
      result[currentIndex] = (byte) dx;
      if (currentIndex == endIndex) {
        // The hibyte constructor with 0 turns each byte into one char whose high byte is zero.
        return new String(result, 0);
      }
      byte next = encoded[index];
      currentIndex++;
      dx = dx + next;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased at run time, so the original throwable escapes unchanged while callers
    // can write throw rethrow(...).
    throw (T) thrown;
  }
}
