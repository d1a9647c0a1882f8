/*
 * Wraps the views of the username screen: `inflate` builds the layout and `bind` looks up the
 * continue component, the username field and its input layout, then stores them in a new binding.
 * Static counters shared by every method are stepped modulo 128 on each call, and their parity
 * decides whether a `throw null` branch runs, so the order of calls affects later results. When a
 * required child view is absent, `bind` builds an error text with `decodeString` and the view's
 * resource name. `decodeString` and `decodeName` resolve helpers reflectively through
 * `MethodLookup` and rethrow their failures unchecked.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class UsernameLayoutBinding implements ViewBinding {
  private static final byte[] nameBytes = {};
  /**
   * Only the low three bits of this seed are used, as the first argument to `decodeName` when the
   * cursor-advancing helper is resolved.
   */
  private static final int nameSeed;
  /**
   * These four counters are shared by all methods and always hold a value in 0..127, since each
   * update takes `% 128`.
   */
  private static int decodeCallCounter;
  private static int decodeStepCounter;
  private static int callCounter;
  private static int stepCounter;
  /**
   * Source table that `decodeString` maps character by character before indexing into it.
   */
  private static char[] charTable;
  /**
   * Passed to a reflectively resolved method whose integer result becomes the per-character shift
   * in `decodeString`.
   */
  private static int charShiftKey;
  /**
   * Together with `useByteInput`, selects which input array `decodeString` reads: bytes first,
   * then chars, otherwise the int codes.
   */
  private static boolean useCharInput;
  private static boolean useByteInput;

  public final ComponentContinueButtonBinding componentContinue;

  public final TextInputEditText username;

  public final TextInputLayout usernameIl;

  static {
    nameSeed = 105;
    decodeCallCounter = 0;
    decodeStepCounter = 1;
    callCounter = 0;
    stepCounter = 1;
    charTable = new char[]{};
    charShiftKey = 2083946257;
    useCharInput = true;
    useByteInput = true;
  }

  /**
   * Private, so instances only come from `bind`, which has already checked that every view is
   * non-null.
   */
  private UsernameLayoutBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding componentContinue, TextInputEditText username,
      TextInputLayout usernameIl) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.username = username;
    this.usernameIl = usernameIl;
  }

  /**
   * Returned by both `getRoot` and `getRootLayout`; it is the view passed to `bind`, cast to
   * `ConstraintLayout`.
   */
  private final ConstraintLayout rootView;

  @Override
  public final View getRoot() {
    // Starting from the initial values: `next` is 1+61=62, so `callCounter` becomes 62.
    // `getRootLayout` then sets `callCounter` to 22 and `stepCounter` to 3. `after` is 22+43=65,
    // which is odd, so the root is returned.
    int next = stepCounter + 61;
    callCounter = next % 128;
    ConstraintLayout root = getRootLayout();
    int after = callCounter + 43;
    stepCounter = after % 128;
    // An even sum takes the `throw null` branch, which raises a `NullPointerException` instead of
    // returning the root.
    if (after % 2 == 0) {
      throw null;
    }
    return root;
  }

  /**
   * The parity check runs before the field is read, so an odd `next` (an even `stepCounter`)
   * throws `NullPointerException` and the root is never returned.
   */
  public final ConstraintLayout getRootLayout() {
    int next = stepCounter + 21;
    int wrapped = next % 128;
    callCounter = wrapped;
    if (next % 2 != 0) {
      throw null;
    }
    ConstraintLayout rootView = this.rootView;
    wrapped += 109;
    stepCounter = wrapped % 128;
    return rootView;
  }

  public static UsernameLayoutBinding inflate(LayoutInflater inflater) {
    int next = callCounter + 41;
    stepCounter = next % 128;
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static UsernameLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int next = callCounter + 57;
    stepCounter = next % 128;
    // Inflation always passes false for attaching; attaching is done below by hand, so `parent`
    // must be non-null whenever `attachToParent` is true.
    View view = inflater.inflate(R.layout.username_layout, parent, false);
    if (attachToParent) {
      int before = stepCounter + 123;
      callCounter = before % 128;
      parent.addView(view);
      int after = stepCounter + 51;
      callCounter = after % 128;
    }
    // Binding happens after any `addView`, so a missing child view still fails here even though
    // the view is already attached.
    return bind(view);
  }

  public static UsernameLayoutBinding bind(View rootView) {
    // An odd `next` takes the branch below, which does one lookup and then throws
    // `NullPointerException` before any binding is made.
    int next = stepCounter + 59;
    callCounter = next % 128;
    int parity = next % 2;
    // Records which id to report if a lookup fails. It starts at the continue component, because
    // the outer null check leaves it unchanged when that view is absent.
    int missingId = R.id.component_continue;
    if (parity != 0) {
      ViewBindings.findChildViewById(rootView, R.id.component_continue);
      throw null;
    }
    View continueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
    if (continueView != null) {
      int continueStep = stepCounter + 73;
      callCounter = continueStep % 128;
      // Each nested check repeats the pattern: an odd step does the lookup and then throws, and an
      // even step continues with the real lookup.
      if (continueStep % 2 != 0) {
        ComponentContinueButtonBinding.bind(continueView);
        TextInputEditText usernameView = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.username);
        throw null;
      }
      ComponentContinueButtonBinding continueBinding = ComponentContinueButtonBinding.bind(continueView);
      TextInputEditText usernameView = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.username);
      if (usernameView != null) {
        int usernameStep = stepCounter + 49;
        callCounter = usernameStep % 128;
        if (usernameStep % 2 != 0) {
          TextInputLayout usernameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.username_il);
          throw null;
        }
        TextInputLayout usernameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.username_il);
        if (usernameLayout != null) {
          // The root must be a `ConstraintLayout`; any other view type fails this cast with
          // `ClassCastException`.
          ConstraintLayout root = (ConstraintLayout) rootView;
          UsernameLayoutBinding binding = new UsernameLayoutBinding(root, continueBinding, usernameView, usernameLayout);
          int done = stepCounter + 41;
          callCounter = done % 128;
          return binding;
        }
        // Reached when only the input layout is missing, so the reported id is `username_il`
        // rather than an earlier view.
        missingId = R.id.username_il;
      } else {
        missingId = R.id.username;
      }
    }
    // Looks up the full resource name of the first missing id, which becomes the suffix of the
    // exception message.
    String resourceName = rootView.getResources().getResourceName(missingId);
    byte[] messageData = {};
    int messageOffset = 127 - KeyEvent.keyCodeFromString("");
    Object[] message = new Object[1];
    decodeString(messageData, null, messageOffset, null, message);
    // The decoded prefix and the resource name are joined into the `NullPointerException` message,
    // so a missing view is reported as a null-pointer failure.
    String text = ((String) message[0]).intern().concat(resourceName);
    throw new NullPointerException(text);
  }

  // Decodes an encoded string through charTable and stores it in out[0].
  private static void decodeString(byte[] data, int[] codes, int offset, char[] chars, Object[] out) {
    try {
      // Holds the loop's `index` and `size`; it is also the object passed to the reflected advance
      // helper.
      IntPair cursor = new IntPair();
      char[] table = UsernameLayoutBinding.charTable;
      Throwable error;
      decode: {
        // Each table entry is passed through a reflectively resolved method, and the mapped copy
        // replaces `table` before any lookup uses it.
        if (table != null) {
          int length = table.length;
          char[] mapped = new char[length];
          for (int index = 0; index < length; index++) {
            char original = table[index];
            char value;
            try {
              Object[] args = {(int) original};
              // Tries the cached `Method` first and resolves it through `MethodLookup` only when
              // the cache returns null.
              Object method = MethodLookup.cached(884647761);
              if (method == null) {
                method = MethodLookup.resolve(47 - ImageFormat.getBitsPerPixel(0),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6,
                    (char) View.combineMeasuredStates(0, 0), -1965636913, false, "",
                    new Class[]{int.class});
              }
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // Any failure leaves the labelled block with the throwable kept, so no partial
              // string is written to `out[0]`.
              error = thrown;
              break decode;
            }
            mapped[index] = value;
          }
          table = mapped;
        }
        int key = charShiftKey;
        int shift;
        try {
          Object[] args = {key};
          Object method = MethodLookup.cached(-527748713);
          if (method == null) {
            int start = 535 - KeyEvent.keyCodeFromString("");
            int count = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
            char keyChar = (char) View.combineMeasuredStates(0, 0);
            byte nameKey = (byte) 0;
            byte nameStep = (byte) nameKey;
            method = MethodLookup.resolve(start, count, keyChar, 1592218633, false, decodeName(nameKey, nameStep, (byte) nameStep),
                new Class[]{int.class});
          }
          shift = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break decode;
        }
        // In the byte path the data is read from its last element to its first: `result[i]` takes
        // `table[data[size-1-i] + offset] - shift`. The offset is added in this path, while the
        // char and int paths subtract it.
        if (useByteInput) {
          cursor.size = data.length;
          char[] result = new char[cursor.size];
          cursor.index = 0;
          // This loop never increments `index` itself; it ends only if the reflected helper called
          // with `cursor` advances `cursor.index`.
          while (cursor.index < cursor.size) {
            result[cursor.index] = (char) (table[data[cursor.size - 1
                - cursor.index] + offset] - shift);
            try {
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.cached(-986271398);
              if (method == null) {
                int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 296;
                int count = (android.os.Process.myTid() >> 22) + 6;
                char keyChar = (char) (android.os.Process.myTid() >> 22);
                byte nameKey = (byte) (nameSeed & 7);
                byte nameStep = (byte) (nameKey - 1);
                method = MethodLookup.resolve(start, count, keyChar, 2069550276, false, decodeName(nameKey, nameStep, (byte) nameStep),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
          }
          out[0] = new String(result);
          return;
        }
        if (useCharInput) {
          cursor.size = chars.length;
          char[] result = new char[cursor.size];
          cursor.index = 0;
          int entry = decodeStepCounter + 115;
          decodeCallCounter = entry % 128;
          if (entry % 2 != 0) {
          }
          while (cursor.index < cursor.size) {
            int step = decodeCallCounter + 3;
            decodeStepCounter = step % 128;
            if (step % 2 == 0) {
              result[cursor.index] = (char) (table[chars[cursor.size
                  + cursor.index] - offset] >> shift);
              try {
                Object[] args = {cursor, cursor};
                Object method = MethodLookup.cached(-986271398);
                if (method == null) {
                  int start = 296 - (KeyEvent.getMaxKeyCode() >> 16);
                  int count = KeyEvent.keyCodeFromString("") + 6;
                  char keyChar = (char) (-1 - TextUtils.indexOf("", '0'));
                  byte nameKey = (byte) (nameSeed & 7);
                  byte nameStep = (byte) (nameKey - 1);
                  method = MethodLookup.resolve(start, count, keyChar, 2069550276, false, decodeName(nameKey, nameStep, (byte) nameStep),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
            } else {
              result[cursor.index] = (char) (table[chars[cursor.size - 1
                  - cursor.index] - offset] - shift);
              try {
                Object[] args = {cursor, cursor};
                Object method = MethodLookup.cached(-986271398);
                if (method == null) {
                  int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 296;
                  int count = 6 - KeyEvent.normalizeMetaState(0);
                  char keyChar = (char) (-16777216 - Color.rgb(0, 0, 0));
                  byte nameKey = (byte) (nameSeed & 7);
                  byte nameStep = (byte) (nameKey - 1);
                  method = MethodLookup.resolve(start, count, keyChar, 2069550276, false, decodeName(nameKey, nameStep, (byte) nameStep),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
            }
          }
          out[0] = new String(result);
          return;
        }
        // In the int path, `index` is advanced directly instead of through the reflected helper,
        // and the codes are read in reverse order like the bytes above.
        cursor.size = codes.length;
        char[] result = new char[cursor.size];
        cursor.index = 0;
        while (cursor.index < cursor.size) {
          int before = decodeStepCounter + 39;
          decodeCallCounter = before % 128;
          result[cursor.index] = (char) (table[codes[cursor.size - 1
              - cursor.index] - offset] - shift);
          cursor.index++;
          int after = decodeStepCounter + 21;
          decodeCallCounter = after % 128;
        }
        out[0] = new String(result);
        return;
      }
      // Reflective invocation wraps the callee's exception, so a cause, when there is one, is
      // thrown in place of the wrapper.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // This catch also receives the throws just above and rethrows them unchecked through
      // `sneakyThrow`.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a short name from the running sums of nameBytes.
  private static String decodeName(short valueKey, byte lengthKey, byte startKey) {
    // Each output byte after the first is the running sum of the start value and successive
    // `nameBytes` entries, read from index `4 - startKey*2`.
    byte[] source = nameBytes;
    // The result has `lengthKey*4 + 1` bytes. Every call here passes 0, so the loop writes one
    // byte and returns before reading `source`.
    int last = lengthKey * 4;
    int index = 4 - startKey * 2;
    int value = valueKey * 4 + 112;
    byte[] result = new byte[last + 1];
    int position;
    if (source == null) {
      index++;
      value = last + value;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) value;
      int nextPosition = position + 1;
      if (position == last) {
        // The `String(byte[], int)` constructor with hibyte 0 turns each byte into a char in the
        // range 0..255.
        return new String(result, 0);
      }
      byte delta = source[index];
      index++;
      value += delta;
      position = nextPosition;
    }
  }

  /**
   * The cast to `T` is erased, so any throwable, including a checked one, escapes without being
   * declared. The return type lets callers write `throw sneakyThrow(...)`, which satisfies the
   * compiler's flow analysis.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
