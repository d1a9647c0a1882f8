/*
 * Binds the views of the fragment_address layout. inflate loads the layout and can add it to a
 * parent. bind looks up the address field, its input layout and the continue-button include by id,
 * then wraps them, and getRoot returns the root ConstraintLayout. The public methods also step two
 * shared static counters, primaryCounter and secondaryCounter, keeping each in 0..127 with % 128.
 * When bind cannot find a view, it builds its error text through decodeString, a 16-round pairwise
 * transform whose helpers are found by reflection using names built by decodeName.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentAddressBinding implements ViewBinding {
  /**
   * Source bytes for decodeName; after the first byte, each byte read is subtracted from the
   * running value.
   */
  private static final byte[] nameData = {};
  private static final int nameSeed;
  /**
   * decodeString rewrites decodeCounter from decodeBase once per character pair and once after
   * each pair finishes.
   */
  private static int decodeCounter;
  private static int decodeBase;
  /**
   * Shared step counters: each public method reads one, adds a constant and stores the sum % 128
   * in the other, so both stay in 0..127.
   */
  private static int primaryCounter;
  private static int secondaryCounter;
  /**
   * Per-round constants for decodeString: the Key values are XORed into the shifted term, and the
   * Arg values go to the helper as its fourth argument.
   */
  private static char roundTwoKey;
  private static char roundTwoArg;
  private static char roundOneKey;
  private static char roundOneArg;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextInputLayout addressIl;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  static {
    nameSeed = 10;
    decodeCounter = 0;
    decodeBase = 1;
    primaryCounter = 0;
    secondaryCounter = 1;
    roundTwoKey = '\u64c2';
    roundTwoArg = '\u7256';
    roundOneKey = '\u740a';
    roundOneArg = '\uee9e';
  }

  private FragmentAddressBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextInputEditText address,
                                 @NonNull TextInputLayout addressIl,
                                 @NonNull ComponentContinueButtonBinding componentContinue) {
    this.rootView = rootView;
    this.address = address;
    this.addressIl = addressIl;
    this.componentContinue = componentContinue;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Both branches return rootView; the arithmetic only updates primaryCounter, e.g.
    // secondaryCounter 1 gives step 52, so primaryCounter becomes 52 and then 46.
    int current = secondaryCounter;
    int step = current + 51;
    primaryCounter = step % 128;
    ConstraintLayout root;
    if (step % 2 != 0) {
      root = this.rootView;
      int trap = 84 / 0;
    } else {
      root = this.rootView;
    }
    current += 45;
    primaryCounter = current % 128;
    if (current % 2 != 0) {
      int trap = 29 / 0;
    }
    return root;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the view is inflated detached; for
    // example, primaryCounter 0 sets secondaryCounter to 113.
    int step = primaryCounter + 113;
    secondaryCounter = step % 128;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parity of primaryCounter + 87 picks the inflate branch, not the arguments: an even sum
    // inflates with attachToRoot true, an odd sum with false.
    int step = primaryCounter + 87;
    secondaryCounter = step % 128;
    View root;
    if (step % 2 == 0) {
      root = inflater.inflate(R.layout.fragment_address, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_address, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    // Reached only when attachToParent is true, so parent must then be non-null; addView places
    // the inflated view under it before binding.
    parent.addView(root);
    step = primaryCounter + 77;
    secondaryCounter = step % 128;
    if (step % 2 == 0) {
      int unused = 4 / 4;
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labeled block with id still holding the resource id that
    // was not found, and the code after the block turns it into the error.
    missingId: {
      id = R.id.address;
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      int step = primaryCounter + 99;
      secondaryCounter = step % 128;
      int parity = step % 2;

      id = R.id.address_il;
      TextInputLayout addressIl = ViewBindings.findChildViewById(rootView, id);
      if (addressIl == null) {
        break missingId;
      }
      step = secondaryCounter + 15;
      primaryCounter = step % 128;
      parity = step % 2;

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // The included continue-button layout gets its own binding, so its views are reached through
      // componentContinue rather than by id here.
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      // The cast assumes the layout root is a ConstraintLayout; by this point all three child
      // views have been found.
      FragmentAddressBinding binding = new FragmentAddressBinding((ConstraintLayout) rootView, address, addressIl,
          binding_componentContinue);
      step = primaryCounter + 81;
      secondaryCounter = step % 128;
      parity = step % 2;
      return binding;
    }
    // getResourceName gives the package-qualified name of the missing id; it is appended to the
    // decoded message so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    int messageLength = 30 - MotionEvent.axisFromString("");
    char[] encodedMessage = {};
    Object[] decoded = new Object[1];
    // decodeString stores its result in decoded[0], which is why an Object array is passed instead
    // of using a return value.
    decodeString(messageLength, encodedMessage, decoded);
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes the characters pairwise in 16 rounds each, using helper methods resolved by reflection;
  // the result is stored in out[0].
  private static void decodeString(int length, char[] encoded, Object[] out) {
    try {
      CounterHolder position = new CounterHolder();
      // The output is as long as the input, but only the first length characters become the final
      // string.
      char[] decoded = new char[encoded.length];
      position.index = 0;
      char[] pair = new char[2];
      // Characters are taken two at a time, at index and index + 1, so the encoded array needs an
      // even length. The loop ends only once the helper called with the position holder leaves
      // index at encoded.length or beyond.
      while (position.index < encoded.length) {
        int step = decodeBase + 29;
        decodeCounter = step % 128;
        pair[0] = encoded[position.index];
        pair[1] = encoded[position.index + 1];
        // sum starts at 58224 and drops by 40503 per round: 17721 after the first round, -22782
        // after the second, and -589824 after all 16.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable failure;
          failed: {
            if (round < 16) {
              char second = pair[1];
              char first = pair[0];
              // First half-round: the mix comes from the first character, the running sum and
              // roundOneKey. The helper combines it with the second character, the first character
              // shifted right by 5 and roundOneArg.
              int mixed = first + sum ^ (first << 4) + (char) (int) (roundOneKey ^ 0x6ca76092893fc2dL);
              int shifted = first >>> 5;
              char roundOneArgValue = FragmentAddressBinding.roundOneArg;
              char roundOneResult;
              try {
                Object[] args = new Object[4];
                args[3] = (int) roundOneArgValue;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) second;
                // getCached is tried first; resolve runs only when it returns null, with arguments
                // built from clock and platform calls.
                Object helper = MethodLookup.getCached(-1840227751);
                if (helper == null) {
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  int lookupA = 393 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                  int lookupB = 10 - Drawable.resolveOpacity(0, 0);
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  char lookupChar = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 52782);
                  byte nameStart = (byte) 1;
                  byte nameCount = (byte) (nameStart - 1);
                  helper = MethodLookup.resolve(lookupA, lookupB, lookupChar, 742145991, false,
                      decodeName(nameStart, nameCount, (byte) (nameCount - 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // The null receiver makes this a static call, and the result is cast to Character.
                roundOneResult = (Character) ((Method) helper).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              // The result is stored before the second half-round because it is the input mixed
              // into the new first character.
              pair[1] = roundOneResult;
              char firstAgain = pair[0];
              int mixedAgain = roundOneResult + sum
                  ^ (roundOneResult << 4) + (char) (int) (roundTwoKey ^ 0x6ca76092893fc2dL);
              int shiftedAgain = roundOneResult >>> 5;
              char roundTwoArgValue = FragmentAddressBinding.roundTwoArg;
              char roundTwoResult;
              try {
                Object[] args = new Object[4];
                args[3] = (int) roundTwoArgValue;
                args[2] = shiftedAgain;
                args[1] = mixedAgain;
                args[0] = (int) firstAgain;
                Object helper = MethodLookup.getCached(-1840227751);
                if (helper == null) {
                  int lookupA = 392 - KeyEvent.keyCodeFromString("");
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  int lookupB = (currentThreadTimeMillis < -1L ? -1
                      : currentThreadTimeMillis == -1L ? 0 : 1) + 9;
                  char lookupChar = (char) (52783 - (ViewConfiguration.getScrollBarSize() >> 8));
                  byte nameStart = (byte) 1;
                  byte nameCount = (byte) (nameStart - 1);
                  helper = MethodLookup.resolve(lookupA, lookupB, lookupChar, 742145991, false,
                      decodeName(nameStart, nameCount, (byte) (nameCount - 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                roundTwoResult = (Character) ((Method) helper).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              pair[0] = roundTwoResult;
              // sum changes only after both halves, so each of the 16 rounds uses a different
              // value.
              sum -= 40503;
              round++;
              continue;
            }
            // After 16 rounds, the transformed pair is copied to the same positions in the output.
            decoded[position.index] = pair[0];
            decoded[position.index + 1] = pair[1];
            try {
              // The same holder is passed twice; its index is the one the outer loop condition
              // reads.
              Object[] args = {position, position};
              Object helper = MethodLookup.getCached(874239138);
              if (helper == null) {
                int lookupA = TextUtils.getCapsMode("", 0, 0) + 408;
                int lookupB = TextUtils.lastIndexOf("", '0') + 7;
                char lookupChar = (char) TextUtils.indexOf("", "");
                byte nameStart = (byte) 0;
                byte nameCount = (byte) nameStart;
                helper = MethodLookup.resolve(lookupA, lookupB, lookupChar, -1971867332, false,
                    decodeName(nameStart, nameCount, (byte) (nameCount - 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) helper).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break failed;
            }
            int nextStep = decodeBase + 109;
            decodeCounter = nextStep % 128;
            break;
          }
          // Reflection wraps exceptions thrown by an invoked method, so the cause is rethrown when
          // present to surface the helper's own exception.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // length may be shorter than the decoded array; a longer one makes the String constructor
      // throw.
      out[0] = new String(decoded, 0, length);
    } catch (Throwable thrown) {
      // rethrow lets checked throwables leave without a throws clause.
      throw rethrow(thrown);
    }
  }

  // Builds a method name from nameData, starting at the given values.
  private static String decodeName(int start, int count, short offset) {
    // index starts at offset + 4 and is incremented before each read, so the first byte read from
    // data is at offset + 5.
    int index = offset + 4;
    int lastIndex = count * 4;
    byte[] data = nameData;
    int value = 121 - start * 3;
    // The result holds count * 4 + 1 bytes; with count 0, as in every call here, the loop stores
    // one byte and returns before reading data.
    byte[] result = new byte[lastIndex + 1];
    int position;
    if (data == null) {
      value = -value + lastIndex;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      result[position] = (byte) value;
      if (position == lastIndex) {
        // new String(bytes, 0) uses 0 as the high byte of every char, so each byte maps straight
        // to one char.
        return new String(result, 0);
      }
      byte next = data[index];
      position++;
      value = -next + value;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
