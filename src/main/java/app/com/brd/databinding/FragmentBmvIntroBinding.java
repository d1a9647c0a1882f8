/*
 * Holds direct references to the views of the fragment_bmv_intro layout, so a fragment can reach
 * them without repeated id lookups. Either inflate overload inflates the layout, can add it to a
 * parent, and passes the root to bind. bind resolves each required child by id and builds the
 * binding through the private constructor. When a child is missing, bind builds its exception
 * message with decipherNames, which maps characters through reflectively found helper methods and
 * takes lookup key text from makeKeyString. The static counters are shared by the instance and
 * static methods, which advance them modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Implements ViewBinding so callers get the root through getRoot. Instances are created only by
 * bind, which reaches the constructor only after every child lookup returned non-null.
 */
public final class FragmentBmvIntroBinding implements ViewBinding {

  /**
   * Byte table that makeKeyString reads when it builds lookup key text.
   */
  private static final byte[] emptyKeyBytes = new byte[0];

  private static final int keyLength = 165;
/**
 * readIndex and writeIndex are advanced by decipherNames, each new value taken modulo 128 so it
 * stays in 0..127.
 */
private static int readIndex = 0;
private static int writeIndex = 1;
/**
 * callState and callCounter are advanced alternately by getRoot, getRootLayout, inflate and bind,
 * each new value taken modulo 128.
 */
private static int callState = 0;
private static int callCounter = 1;
/**
 * Alphabet that decipherNames maps character by character before indexing it with encoded values.
 */
private static char[] cipherChars = new char[]{};
/**
 * Argument passed to a reflectively resolved helper, whose int result decipherNames subtracts from
 * each decoded character.
 */
private static int keyOffset = 2083946432;
/**
 * Pick the decoding loop in decipherNames: forwardOrder reads encodedBytes, otherwise reverseOrder
 * reads encodedChars, otherwise encodedInts is read.
 */
private static boolean reverseOrder = true;
private static boolean forwardOrder = true;

  /**
   * Top-level layout returned by getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included continue button, built by ComponentContinueButtonBinding.bind
   * on the child found under R.id.component_continue.
   */
  public final ComponentContinueButtonBinding componentContinue;

  public final Guideline guideline;

  public final ImageView icBmvLeftScan;

  public final TextView textIMNotAbleToProvideABiometric;

  public final TextView tvHeading;

  public final TextView tvMessage;

  private FragmentBmvIntroBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding componentContinue, Guideline guideline,
      ImageView icBmvLeftScan, TextView textIMNotAbleToProvideABiometric,
      TextView tvHeading, TextView tvMessage) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.guideline = guideline;
    this.icBmvLeftScan = icBmvLeftScan;
    this.textIMNotAbleToProvideABiometric = textIMNotAbleToProvideABiometric;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  @Override
  public final View getRoot() {
    // With callCounter at its initial 1, counter is 120, so callState becomes 120. The
    // ConstraintLayout from getRootLayout is returned as a View to satisfy ViewBinding.
    int counter = callCounter + 119;
    callState = counter % 128;
    if (counter % 2 != 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout rootLayout = getRootLayout();
    int next = callState + 103;
    callCounter = next % 128;
    if (next % 2 == 0) {
      int i = 80 / 0;
    }
    return rootLayout;
  }

  public final ConstraintLayout getRootLayout() {
    // Both counter writes start from the same captured callState, so only the second write to
    // callCounter (state + 95) survives.
    int state = callState;
    int counter = state + 37;
    callCounter = counter % 128;
    ConstraintLayout rootView = this.rootView;
    int next = state + 95;
    callCounter = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, the same as inflate(inflater, null, false).
   */
  public static FragmentBmvIntroBinding inflate(LayoutInflater inflater) {
    int counter = callState + 13;
    callCounter = counter % 128;
    FragmentBmvIntroBinding fragmentBmvIntroBinding = inflate(inflater, null, false);
    int next = callCounter + 111;
    callState = next % 128;
    if (next % 2 != 0) {
      int i = 73 / 0;
    }
    return fragmentBmvIntroBinding;
  }

  public static FragmentBmvIntroBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Both parity branches pass false to LayoutInflater.inflate, so any attachment to the parent
    // happens afterwards through addView.
    int counter = callState + 33;
    callCounter = counter % 128;
    View root;
    if (counter % 2 == 0) {
      root = inflater.inflate(R.layout.fragment_bmv_intro, parent, false);
      // When not attaching, the root is bound at once, so parent may be null on this path.
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_bmv_intro, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    int next = callCounter + 61;
    callState = next % 128;
    if (next % 2 != 0) {
      parent.addView(root);
      ((Object) null).hashCode();
      throw null;
    }
    // Attaching needs a non-null parent. addView runs before bind, so the returned binding's root
    // is already inside the parent.
    parent.addView(root);
    return bind(root);
  }

  public static FragmentBmvIntroBinding bind(View rootView) {
    // Children are resolved in a fixed order, and id always holds the last id tried, so on failure
    // the message names the first missing view.
    callCounter = (callState + 111) % 128;
    int id = R.id.component_continue;
    View componentContinue = ViewBindings.findChildViewById(rootView, id);
    if (componentContinue != null) {
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline != null) {
        id = R.id.ic_bmv_left_scan;
        ImageView icBmvLeftScan = ViewBindings.findChildViewById(rootView, id);
        if (icBmvLeftScan != null) {
          int counter = callState + 61;
          callCounter = counter % 128;
          if (counter % 2 == 0) {
            id = R.id.text_i_m_not_able_to_provide_a_biometric;
            TextView textIMNotAbleToProvideABiometric = ViewBindings.findChildViewById(rootView, id);
            throw null;
          }
          id = R.id.text_i_m_not_able_to_provide_a_biometric;
          TextView textIMNotAbleToProvideABiometric = ViewBindings.findChildViewById(rootView, id);
          if (textIMNotAbleToProvideABiometric != null) {
            callCounter = (callState + 59) % 128;

            id = R.id.tvHeading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading != null) {
              id = R.id.tvMessage;
              TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
              if (tvMessage != null) {

                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // type would throw ClassCastException.
                return new FragmentBmvIntroBinding((ConstraintLayout) rootView, binding_componentContinue,
                    guideline, icBmvLeftScan, textIMNotAbleToProvideABiometric, tvHeading,
                    tvMessage);
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName turns the missing id into its full
    // resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    byte[] encoded = new byte[]{};
    int offset = TextUtils.lastIndexOf("", '0', 0) + 128;
    Object[] obfResult = new Object[1];
    // decipherNames stores its result in obfResult[0], which becomes the prefix of the message.
    decipherNames(encoded, null, offset, null, obfResult);
    String message = ((String) obfResult[0]).intern().concat(resourceName);
    // A missing view is reported as a NullPointerException carrying that message, so no binding
    // with a null field is ever returned.
    throw new NullPointerException(message);
  }

  // Decodes an encoded string into result[0] through the cipher alphabet and reflectively resolved helpers.
  private static void decipherNames(byte[] encodedBytes, int[] encodedInts, int offset, char[] encodedChars,
      Object[] result) {
    try {
      IntPair state = new IntPair();
      char[] alphabet = cipherChars;
      Throwable failure;
      decode: {
        // The alphabet is mapped one char at a time into a new array through the helper under
        // cache key 884647761, so cipherChars itself is not modified.
        if (alphabet != null) {
          int length = alphabet.length;
          char[] mapped = new char[length];
          int index = 0;
          while (index < length) {
            int counter = writeIndex + 19;
            readIndex = counter % 128;
            if (counter % 2 != 0) {
              char source = alphabet[index];
              char mappedChar;
              try {
                Object[] args = {(int) source};
                // findCachedMethod is tried first, and lookupMethod runs only when the cache
                // returns null.
                Object method = MethodLookup.findCachedMethod(884647761);
                if (method == null) {
                  method = MethodLookup.lookupMethod(48 - TextUtils.indexOf("", ""),
                      6 - TextUtils.indexOf("", "", 0, 0),
                      (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), -1965636913, false, "",
                      new Class[]{int.class});
                }
                mappedChar = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                // Any reflective failure leaves the decode block with failure set. After the
                // block, its cause is unwrapped and rethrown.
                break decode;
              }
              mapped[index] = mappedChar;
              continue;
            }
            char source = alphabet[index];
            char mappedChar;
            try {
              Object[] args = {(int) source};
              Object method = MethodLookup.findCachedMethod(884647761);
              if (method == null) {
                method = MethodLookup.lookupMethod(Color.red(0) + 48,
                    (ViewConfiguration.getEdgeSlop() >> 16) + 6,
                    (char) TextUtils.indexOf("", "", 0), -1965636913, false, "",
                    new Class[]{int.class});
              }
              mappedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            mapped[index] = mappedChar;
            index++;
          }
          alphabet = mapped;
        }
        // keyValue is the helper under cache key -527748713 applied to keyOffset, and it is
        // subtracted from every looked-up alphabet char.
        int offsetKey = keyOffset;
        int keyValue;
        try {
          Object[] args = {offsetKey};
          Object method = MethodLookup.findCachedMethod(-527748713);
          if (method == null) {
            int first = Color.rgb(0, 0, 0) + 16777751;
            int second = 2 - android.os.Process.getGidForName("");
            char third = (char) KeyEvent.getDeadChar(0, 0);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.lookupMethod(first, second, third, 1592218633, false,
                makeKeyString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
          }
          keyValue = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        // Reads encodedBytes from last to first: decoded[i] = alphabet[encodedBytes[length-1-i] +
        // offset] - keyValue. For length 3, decoded[0] comes from encodedBytes[2] and decoded[2]
        // from encodedBytes[0].
        if (forwardOrder) {
          state.length = encodedBytes.length;
          char[] decoded = new char[state.length];
          state.index = 0;
          while (state.index < state.length) {
            decoded[state.index] = (char) (alphabet[encodedBytes[state.length - 1
                - state.index] + offset] - keyValue);
            try {
              // This loop never changes state.index directly. It moves on only through this helper
              // call, which receives state as both arguments.
              Object[] args = {state, state};
              Object method = MethodLookup.findCachedMethod(-986271398);
              if (method == null) {
                int first = 296 - TextUtils.getOffsetAfter("", 0);
                int second = 5 - TextUtils.indexOf("", '0');
                char third = (char) (ViewConfiguration.getTouchSlop() >> 8);
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                method = MethodLookup.lookupMethod(first, second, third, 2069550276, false,
                    makeKeyString(zero, one, (byte) (one - 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          result[0] = new String(decoded);
          return;
        }
        if (reverseOrder) {
          int counter = readIndex + 97;
          writeIndex = counter % 128;
          // Uses the same scheme over encodedChars, but offset is subtracted from each encoded
          // value instead of added.
          state.length = encodedChars.length;
          char[] decoded = new char[state.length];
          state.index = 0;
          int next = readIndex + 89;
          writeIndex = next % 128;
          while (state.index < state.length) {
            decoded[state.index] = (char) (alphabet[encodedChars[state.length - 1
                - state.index] - offset] - keyValue);
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.findCachedMethod(-986271398);
              if (method == null) {
                int first = 295 - TextUtils.indexOf("", '0', 0, 0);
                int second = TextUtils.lastIndexOf("", '0', 0) + 7;
                char third = (char) TextUtils.indexOf("", "", 0);
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                method = MethodLookup.lookupMethod(first, second, third, 2069550276, false,
                    makeKeyString(zero, one, (byte) (one - 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // Unlike the forward loop, a failure here is unwrapped and thrown at once instead of
              // leaving through the decode block.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
          }
          result[0] = new String(decoded);
          return;
        }
        // Runs when both order flags are false. In the even-counter branch, encodedInts is decoded
        // with the reverse-index formula and state.index is advanced by one.
        state.length = encodedInts.length;
        char[] decoded = new char[state.length];
        state.index = 0;
        while (state.index < state.length) {
          int counter = writeIndex + 13;
          readIndex = counter % 128;
          int nextIndex;
          if (counter % 2 != 0) {
            decoded[state.index] = (char) (alphabet[encodedInts[state.length % 0
                >> state.index] << offset] * keyValue);
            nextIndex = state.index % 1;
          } else {
            decoded[state.index] = (char) (alphabet[encodedInts[state.length - 1
                - state.index] - offset] - keyValue);
            nextIndex = state.index + 1;
          }
          state.index = nextIndex;
        }
        result[0] = new String(decoded);
        return;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
      // thrown when there is one.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables escape a method that declares none.
      throw rethrow(undeclared);
    }
  }

  // Builds a lookup key string by walking the key bytes from a start value.
  private static String makeKeyString(short halfLength, int seed, byte startIndex) {
    // output holds halfLength*2+1 bytes. The first byte is the starting value, and each later byte
    // subtracts the next key byte from the running value. The calls in decipherNames pass
    // halfLength 0, so output is one byte (112 for seed 0, 116 for seed 1), and the loop returns
    // before reading keyBytes.
    int keyIndex = startIndex * 4 + 4;
    int value = seed * 4 + 112;
    byte[] keyBytes = emptyKeyBytes;
    int lastIndex = halfLength * 2;
    byte[] output = new byte[lastIndex + 1];
    int position;
    if (keyBytes == null) {
      value += -keyIndex;
      keyIndex++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      output[position] = (byte) value;
      int nextPosition = position + 1;
      if (position == lastIndex) {
        // String(byte[], int) uses 0 as the high byte of every char, so each output byte becomes
        // one char in 0..255.
        return new String(output, 0);
      }
      value += -keyBytes[keyIndex];
      keyIndex++;
      position = nextPosition;
    }
  }

  /**
   * The unchecked cast to T makes the compiler treat any Throwable as unchecked. The
   * RuntimeException return type lets callers write throw rethrow(...) so the compiler sees the
   * path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
