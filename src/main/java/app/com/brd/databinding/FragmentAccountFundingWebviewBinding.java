/*
 * Holds the views of an inflated layout: its root ConstraintLayout and the WebView child found by
 * id. Both inflate overloads inflate the layout resource and then hand the root to bind, which
 * builds the holder or, if the WebView is absent, throws NullPointerException. The message for
 * that exception comes from decodeString, which runs each char through two methods that
 * MethodLookup resolves and caches. Every public method also updates the shared static counters
 * turn and turnAlt, which stay in 0..127 through % 128; a call's effects on them depend on the
 * values left by earlier calls.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FragmentAccountFundingWebviewBinding implements ViewBinding {
  /**
   * Source bytes that buildName reads, stepping forward from an offset derived from its start
   * argument.
   */
  private static final byte[] nameBytes = {};

  private static final int seed;

  /**
   * Counter pair used only inside decodeString's loops, kept apart from turn and turnAlt.
   */
  private static int decodeTurn;

  private static int decodeTurnAlt;

  private static int turn;

  private static int turnAlt;

  /**
   * Passed as the second int argument to the per-char method that decodeString resolves.
   */
  private static int charKey;

  private final ConstraintLayout rootView;

  public final WebView webView;

  static {
    seed = 131;
    decodeTurn = 0;
    decodeTurnAlt = 1;
    turn = 0;
    turnAlt = 1;
    charKey = -1215772520;
  }

  @Override
  public final View getRoot() {
    // Counter step: for example, turnAlt 10 gives next 49, so turn becomes 49 and parity is 1.
    int next = turnAlt + 39;
    turn = next % 128;
    int parity = next % 2;
    // The root comes from getRootView so that call's counter updates happen here too.
    ConstraintLayout root = getRootView();
    if (parity != 0) {
      int crash = 57 / 0;
    }
    return root;
  }

  private FragmentAccountFundingWebviewBinding(ConstraintLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  public final ConstraintLayout getRootView() {
    int next = turn + 103;
    // turnAlt and nextAlt both receive the new counter value, and the second step then writes
    // turn.
    int nextAlt = turnAlt = next % 128;
    ConstraintLayout root = this.rootView;
    int after = nextAlt + 67;
    turn = after % 128;
    if (after % 2 != 0) {
      int crash = 2 / 0;
    }
    return root;
  }

  public static FragmentAccountFundingWebviewBinding inflate(LayoutInflater inflater) {
    int next = turnAlt + 9;
    turn = next % 128;
    // Delegates with a null parent; the parity of the counter decides the attach flag passed on.
    FragmentAccountFundingWebviewBinding binding = next % 2 != 0 ? inflate(inflater, null, true)
        : inflate(inflater, null, false);
    int after = turn + 115;
    turnAlt = after % 128;
    if (after % 2 == 0) {
      int crash = 23 / 0;
    }
    return binding;
  }

  public static FragmentAccountFundingWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int next = turn + 17;
    turnAlt = next % 128;
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view. Adding is done below only when asked.
    View root = inflater.inflate(R.layout.fragment_account_funding_webview, parent, false);
    if (attachToParent) {
      int attachTurn = turn + 117;
      turnAlt = attachTurn % 128;
      if (attachTurn % 2 == 0) {
        parent.addView(root);
        int crash = 30 / 0;
      } else {
        parent.addView(root);
      }
    }
    return bind(root);
  }

  public static FragmentAccountFundingWebviewBinding bind(View rootView) {
    int next = turn + 75;
    turnAlt = next % 128;
    // Searches the root's descendants for the WebView id; a null result means the layout lacks
    // that child.
    WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
    if (webView != null) {
      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      FragmentAccountFundingWebviewBinding binding = new FragmentAccountFundingWebviewBinding(layout, webView);
      int after = turnAlt + 99;
      turn = after % 128;
      return binding;
    }
    // The full resource name of the missing id is appended to the decoded text, so the message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(R.id.webView);
    int offset = TextUtils.indexOf("", "", 0) + 270;
    char[] encoded = {};
    int length = 30 - TextUtils.lastIndexOf("", '0', 0, 0);
    int rotation = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
    Object[] result = new Object[1];
    decodeString(offset, encoded, length, rotation, true, result);
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes the encoded chars with the offset and key, rotates them and optionally reverses them.
  private static void decodeString(int offset, char[] encoded, int length, int rotation, boolean reverse,
      Object[] result) {
    try {
      IntTriple position = new IntTriple();
      char[] decoded = new char[length];
      position.index = 0;
      // The loop body has no increment of its own; position.index moves only through the second
      // reflected call, which receives position as both arguments.
      while (position.index < length) {
        int next = decodeTurnAlt + 83;
        decodeTurn = next % 128;
        position.current = encoded[position.index];
        // Each char is first shifted by offset, then replaced by the first reflected method's
        // result for the pair (char, charKey).
        decoded[position.index] = (char) (offset + position.current);
        int index = position.index;
        char c = decoded[index];
        int key = charKey;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) c;
          // A cache miss resolves the method once through MethodLookup.resolve with the given
          // parameter types; later calls reuse the cached Method.
          Object method = MethodLookup.cached(590080652);
          if (method == null) {
            int first = 448 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int second = 6 - Color.red(0);
            char third = (char) (59491 - Gravity.getAbsoluteGravity(0, 0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, third, -1656254702, false,
                buildName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps errors thrown by the target in InvocationTargetException, so its
          // cause is rethrown to surface the original error.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        decoded[index] = charValue;
        try {
          Object[] args = {position, position};
          Object method = MethodLookup.cached(-490233314);
          if (method == null) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int first = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 509;
            int second = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3;
            char third = (char) (22440 - TextUtils.lastIndexOf("", '0'));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, third, 1554761600, false,
                buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      if (rotation > 0) {
        position.shift = rotation;
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes "cdeab",
        // as copy[0..1] goes to the end and copy[2..4] to the front.
        System.arraycopy(copy, 0, decoded, length - position.shift, position.shift);
        System.arraycopy(copy, position.shift, decoded, 0, length - position.shift);
        int next = decodeTurn + 65;
        decodeTurnAlt = next % 128;
      }
      if (reverse) {
        char[] reversed = new char[length];
        position.index = 0;
        while (position.index < length) {
          int next = decodeTurnAlt + 73;
          decodeTurn = next % 128;
          // Writes chars from the end backward, so "cdeab" becomes "baedc".
          reversed[position.index] = decoded[length - position.index - 1];
          try {
            Object[] args = {position, position};
            Object method = MethodLookup.cached(-490233314);
            if (method == null) {
              int first = ExpandableListView.getPackedPositionType(0L) + 508;
              int second = 3 - (ViewConfiguration.getTapTimeout() >> 16);
              char third = (char) (MotionEvent.axisFromString("") + 22442);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.resolve(first, second, third, 1554761600, false,
                  buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        decoded = reversed;
      }
      result[0] = new String(decoded);
    } catch (Throwable thrown) {
      // Any failure, checked or not, leaves through rethrow unchanged instead of being wrapped.
      throw rethrow(thrown);
    }
  }

  private static String buildName(byte start, short count, byte base) {
    // The first output byte is base + 98; each later byte subtracts the next source byte from the
    // running value, filling count * 2 + 1 bytes.
    int value = base + 98;
    byte[] source = nameBytes;
    int offset = 3 - start * 2;
    int last = count * 2;
    byte[] out = new byte[last + 1];
    int pos;
    if (source == null) {
      pos = 0;
      value = offset + -last;
    } else {
      pos = 0;
    }
    while (true) {
      offset++;
      out[pos] = (byte) value;
      if (pos == last) {
        // This constructor uses 0 as the high byte of every char, so each byte becomes one char in
        // the range 0..255.
        return new String(out, 0);
      }
      pos++;
      value += -source[offset];
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so checked exceptions escape without a throws clause.
    // The RuntimeException return type lets callers write throw rethrow(e) so the compiler sees
    // that control ends there.
    throw (T) thrown;
  }
}
