/*
 * Binds the views of the fragment_input_mobile layout to typed fields. inflate creates the view
 * tree and hands its root to bind, which finds each child by id in order and wraps the header and
 * continue children in their own binding classes. If any of the four children is missing, bind
 * throws a NullPointerException whose message starts with text from decode and ends with the
 * missing view's resource name. decode builds that text by remapping a shared character table
 * through methods fetched by MethodLookup, then indexing the table with the reversed input.
 * getRoot, inflate, bind and decode update the static counters, and the counters' parity picks
 * branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.SignupHeaderBinding;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class FragmentInputMobileBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};
  private static final int DECODE_SEED;

  // Branch counters; each one keeps a fixed parity, so the guarded throws never run.
  private static int decodeEvenCounter;
  private static int decodeOddCounter;
  private static int evenCounter;
  private static int oddCounter;

  /**
   * Character table that decode remaps entry by entry, then indexes with input values combined
   * with the offset.
   */
  private static char[] alphabet;
  /**
   * Argument passed to the reflectively resolved method whose Integer result is subtracted from
   * every decoded character.
   */
  private static int alphabetShift;
  /**
   * Checked only after useByteInput, so char input is used only when byte input is off; with both
   * flags off, decode reads the int array.
   */
  private static boolean useCharInput;
  private static boolean useByteInput;

  /**
   * Root of the inflated layout; getRoot returns it, and bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SignupHeaderBinding compSignupHeader;

  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileIl;

  static {
    DECODE_SEED = 213;
    decodeEvenCounter = 0;
    decodeOddCounter = 1;
    evenCounter = 0;
    oddCounter = 1;
    alphabet = new char[]{};
    alphabetShift = 2083946288;
    useCharInput = true;
    useByteInput = true;
  }

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private FragmentInputMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignupHeaderBinding compSignupHeader,
      @NonNull ComponentContinueBlackBinding componentContinue,
      @NonNull TextInputEditText mobile, @NonNull TextInputLayout mobileIl) {
    this.rootView = rootView;
    this.compSignupHeader = compSignupHeader;
    this.componentContinue = componentContinue;
    this.mobile = mobile;
    this.mobileIl = mobileIl;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    int next = evenCounter + 71;
    oddCounter = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentInputMobileBinding inflate(@NonNull LayoutInflater inflater) {
    int next = evenCounter + 89;
    oddCounter = next % 128;
    // Passes no parent and no attach, so the root gets no layout params generated from a parent.
    FragmentInputMobileBinding binding = inflate(inflater, null, false);
    next = evenCounter + 73;
    oddCounter = next % 128;
    return binding;
  }

  @NonNull
  public static FragmentInputMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = oddCounter + 9;
    evenCounter = next % 128;
    // The inflater never attaches, and the attach happens below under this method's control;
    // attachToParent true needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_input_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentInputMobileBinding binding = bind(root);
    next = evenCounter + 37;
    oddCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentInputMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int next = evenCounter + 25;
    oddCounter = next % 128;
    // id always holds the resource id currently being looked up, so after any break it names the
    // first missing child for the error message.
    int id = R.id.comp_signup_header;
    missingId: {
      View comp_signup_header = ViewBindings.findChildViewById(rootView, R.id.comp_signup_header);
      if (comp_signup_header == null) {
        break missingId;
      }
      next = oddCounter + 47;
      evenCounter = next % 128;
      SignupHeaderBinding compSignupHeader = SignupHeaderBinding.bind(comp_signup_header);
      id = R.id.component_continue;
      View component_continue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
      if (next % 2 != 0) {
        int crash = 70 / 0;
      }
      if (component_continue == null) {
        break missingId;
      }
      ComponentContinueBlackBinding componentContinue = ComponentContinueBlackBinding.bind(component_continue);
      id = R.id.mobile;
      TextInputEditText mobile = ViewBindings.findChildViewById(rootView, R.id.mobile);
      if (mobile == null) {
        break missingId;
      }
      next = oddCounter + 45;
      evenCounter = next % 128;
      id = R.id.mobile_il;
      TextInputLayout mobileIl = ViewBindings.findChildViewById(rootView, R.id.mobile_il);
      if (mobileIl == null) {
        break missingId;
      }
      // The cast requires the root view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentInputMobileBinding((ConstraintLayout) rootView, compSignupHeader,
          componentContinue, mobile, mobileIl);
    }
    // Reached only through a break; getResourceName gives the missing id in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] messageBytes = {};
    // TextUtils.indexOf returns -1 when the character is not found in the empty string, so the
    // offset is 126 - (-1) = 127.
    int messageOffset = 126 - TextUtils.indexOf("", '0');
    Object[] decoded = new Object[1];
    // decode returns nothing and writes its text into decoded[0].
    decode(messageBytes, null, messageOffset, null, decoded);
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string into out[0], using reflectively resolved helper methods.
  private static void decode(byte[] byteInput, int[] intInput, int offset, char[] charInput, Object[] out) {
    // Every failure, from reflection or from the table arithmetic, ends in the outer catch and is
    // rethrown unchecked through sneakyThrow.
    try {
      // cursor carries the loop index and the input length; the byte and char loops pass it to a
      // resolved method instead of incrementing the index themselves.
      IntPair cursor = new IntPair();
      char[] table = FragmentInputMobileBinding.alphabet;
      Throwable failure;
      failed: {
        // When alphabet is set, each entry is replaced by the Character returned from the method
        // cached under key 884647761, which is resolved only when the cache has no entry.
        if (table != null) {
          int length = table.length;
          char[] mapped = new char[length];
          int position = 0;
          while (position < length) {
            int next = decodeEvenCounter + 31;
            decodeOddCounter = next % 128;
            if (next % 2 == 0) {
              char source = table[position];
              char value;
              try {
                Object[] args = {(int) source};
                Object method = MethodLookup.getCached(884647761);
                if (method == null) {
                  method = MethodLookup.resolve(48 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                      6 - (ViewConfiguration.getPressedStateDuration() >> 16),
                      (char) View.MeasureSpec.getMode(0), -1965636913, false, "",
                      new Class[]{int.class});
                }
                value = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              mapped[position] = value;
              continue;
            }
            char source = table[position];
            char value;
            try {
              Object[] args = {(int) source};
              Object method = MethodLookup.getCached(884647761);
              if (method == null) {
                method = MethodLookup.resolve(47 - TextUtils.lastIndexOf("", '0', 0), Color.green(0) + 6,
                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), -1965636913, false,
                    "", new Class[]{int.class});
              }
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            mapped[position] = value;
            position++;
          }
          // Only the local table is replaced by the remapped copy; the static alphabet keeps its
          // original entries.
          table = mapped;
        }
        // The shift is computed once per call, through the method cached under key -527748713, and
        // applied to every output character.
        int shiftKey = FragmentInputMobileBinding.alphabetShift;
        int shift;
        try {
          Object[] args = {shiftKey};
          Object method = MethodLookup.getCached(-527748713);
          if (method == null) {
            int first = 535 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int second = 4 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            char third = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            method = MethodLookup.resolve(first, second, third, 1592218633, false,
                buildName(zero, minusOne, (byte) -minusOne), new Class[]{int.class});
          }
          shift = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
        // Input priority is byte array, then char array, then int array; only the chosen array is
        // read, so the other two may be null.
        if (useByteInput) {
          cursor.length = byteInput.length;
          char[] result = new char[cursor.length];
          cursor.index = 0;
          // This loop never increments cursor.index, so it ends only once the invoked method has
          // moved the index to cursor.length or beyond.
          while (cursor.index < cursor.length) {
            int next = decodeOddCounter + 77;
            decodeEvenCounter = next % 128;
            if (next % 2 != 0) {
              result[cursor.index] = (char) (table[byteInput[cursor.length % 0
                  << cursor.index] % offset] << shift);
              try {
                Object[] args = {cursor, cursor};
                Object method = MethodLookup.getCached(-986271398);
                if (method == null) {
                  int first = TextUtils.indexOf("", "") + 296;
                  int second = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                  char third = (char) Color.blue(0);
                  byte zero = (byte) 0;
                  byte minusOne = (byte) (zero - 1);
                  method = MethodLookup.resolve(first, second, third, 2069550276, false,
                      buildName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
            } else {
              // Reads the input from its end: result[i] comes from byteInput[length - 1 - i], so
              // the output order is reversed. The byte plus offset indexes the table, and shift is
              // subtracted; with offset 127 and a byte of -120, table entry 7 is used.
              result[cursor.index] = (char) (table[byteInput[cursor.length - 1
                  - cursor.index] + offset] - shift);
              try {
                Object[] args = {cursor, cursor};
                Object method = MethodLookup.getCached(-986271398);
                if (method == null) {
                  int first = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 296;
                  float complexToFloat = TypedValue.complexToFloat(0);
                  int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
                  char third = (char) View.resolveSizeAndState(0, 0, 0);
                  byte zero = (byte) 0;
                  byte minusOne = (byte) (zero - 1);
                  method = MethodLookup.resolve(first, second, third, 2069550276, false,
                      buildName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
            }
          }
          out[0] = new String(result);
          return;
        }
        if (useCharInput) {
          cursor.length = charInput.length;
          char[] result = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            int next = decodeOddCounter + 87;
            decodeEvenCounter = next % 128;
            // Same reversed read as the byte path, except the offset is subtracted from each char
            // before it indexes the table.
            result[cursor.index] = (char) (table[charInput[cursor.length - 1
                - cursor.index] - offset] - shift);
            try {
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.getCached(-986271398);
              if (method == null) {
                int first = 296 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int second = 6 - TextUtils.indexOf("", "", 0, 0);
                char third = (char) TextUtils.indexOf("", "", 0);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                method = MethodLookup.resolve(first, second, third, 2069550276, false,
                    buildName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
          }
          out[0] = new String(result);
          return;
        }
        // The int path advances cursor.index directly, with no reflective call.
        cursor.length = intInput.length;
        char[] result = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
          result[cursor.index] = (char) (table[intInput[cursor.length - 1
              - cursor.index] - offset] - shift);
          cursor.index++;
        }
        out[0] = new String(result);
        return;
      }
      // Method.invoke wraps an exception from the target method, so the cause is thrown when
      // present and the original failure otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds a member name from NAME_BYTES for the reflective lookups.
  private static String buildName(int start, int cursor, int base) {
    // Every caller passes start 0, cursor -1 and base 1. The result then has 1 - 0 = 1 byte, value
    // starts at 116 - 4 = 112, and the loop returns on its first pass without reading data.
    int index = cursor + 4;
    byte[] data = NAME_BYTES;
    int value = 116 - base * 4;
    int scaled = start * 3;
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int position = -1;
    // A null table only moves the starting value by last.
    if (data == null) {
      value += last;
    }
    while (true) {
      position++;
      result[position] = (byte) value;
      if (position == last) {
        // The String(byte[], int) constructor uses the int as the high byte of every char, so 0
        // turns each byte into a char from 0 to 255.
        return new String(result, 0);
      }
      index++;
      // Each later byte is a running sum of NAME_BYTES entries, starting at index cursor + 5.
      value += data[index];
    }
  }

  /**
   * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is rethrown without a
   * throws clause. The RuntimeException return type only lets callers write throw
   * sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
