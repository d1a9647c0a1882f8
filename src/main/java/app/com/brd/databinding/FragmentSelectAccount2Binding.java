/*
 * Binds the fragment_select_account2 layout: inflate creates the view tree, and bind finds the two
 * included child views by id, wraps each in its own binding and returns an instance that holds
 * them with the ConstraintLayout root. Every public method also steps the static counters modulo
 * 128, so all instances and threads share and mutate that state. When a child id is missing, bind
 * builds a message by running a char array through $decodeChars, which resolves its helper methods
 * reflectively through MethodLookup and passes names built by $decodeBytes. It then throws a
 * NullPointerException whose message ends with the missing resource name.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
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

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentSelectAccount2Binding implements ViewBinding {
  private static final byte[] encodedData = {};
  /**
   * Set to 4 in the static block; every use computes nameSeed - 4, which gives a seed of 0.
   */
  private static final int nameSeed;
  // Counters stepped by the obfuscated control flow.
  private static int decodeCounterA;
  private static int decodeCounterB;
  private static int counterA;
  private static int counterB;
  // Keys used while decoding the error message.
  private static char keyA;
  private static char keyB;
  private static char keyC;
  private static char keyD;

  /**
   * Set once by the constructor and returned by both getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Binding for the included continue-button layout, built in bind from the child with id
   * component_continue.
   */
  public final ComponentContinueButtonBinding componentContinue;

  public final LayoutAccountSelectionNewBinding selectAccountLayout;

  static {
    nameSeed = 4;
    decodeCounterA = 0;
    decodeCounterB = 1;
    counterA = 0;
    counterB = 1;
    keyA = '\u413f';
    keyB = '\uc500';
    keyC = '\u8f31';
    keyD = '\ue88b';
  }

  @Override
  public final View getRoot() {
    // Example: with counterA 0, counterB becomes 63 and then counterA becomes (63 + 15) % 128 =
    // 78.
    int next = counterA + 63;
    counterB = next % 128;
    ConstraintLayout root = getRootLayout();
    int after = counterB + 15;
    counterA = after % 128;
    return root;
  }

  private FragmentSelectAccount2Binding(ConstraintLayout rootView,
      ComponentContinueButtonBinding componentContinue,
      LayoutAccountSelectionNewBinding selectAccountLayout) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.selectAccountLayout = selectAccountLayout;
  }

  public final ConstraintLayout getRootLayout() {
    int next = counterA + 65;
    // The chained assignment stores the value in both counterB and state, so with counterA 0 both
    // become 65 and counterA becomes 66.
    int state = counterB = next % 128;
    ConstraintLayout root = this.rootView;
    int after = state + 1;
    counterA = after % 128;
    return root;
  }

  public static FragmentSelectAccount2Binding inflate(LayoutInflater inflater) {
    int next = counterA + 13;
    counterB = next % 128;
    // Passing a null parent with false means no parent is ever touched on this path.
    FragmentSelectAccount2Binding binding = inflate(inflater, null, false);
    int after = counterA + 115;
    counterB = after % 128;
    return binding;
  }

  public static FragmentSelectAccount2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_account2, parent, false);
    if (attachToParent) {
      int next = counterB + 105;
      counterA = next % 128;
      if (next % 2 != 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(root);
    }
    // bind runs after the view is attached, so if an id is missing the root is already in the
    // parent when the exception is thrown.
    FragmentSelectAccount2Binding binding = bind(root);
    int after = counterB + 103;
    counterA = after % 128;
    if (after % 2 != 0) {
      int trap = 86 / 0;
    }
    return binding;
  }

  public static FragmentSelectAccount2Binding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int next = counterA + 55;
    counterB = next % 128;
    // id keeps the last id tried, so after the labeled break it names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        // The ids are checked in order, so when both children are missing the message names
        // component_continue.
        break missingId;
      }
      int found = counterA + 3;
      counterB = found % 128;
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.select_account_layout;
      View selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountLayout == null) {
        break missingId;
      }
      LayoutAccountSelectionNewBinding binding_selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);

      // The cast requires the root of the layout to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      FragmentSelectAccount2Binding binding = new FragmentSelectAccount2Binding((ConstraintLayout) rootView,
          binding_componentContinue, binding_selectAccountLayout);
      int done = counterB + 31;
      counterA = done % 128;
      if (done % 2 != 0) {
        throw null;
      }
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    // The result is 32 minus the sign of the friction, for example 31 when the friction is
    // positive.
    int messageLength = 32 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1));
    char[] encodedMessage = {};
    Object[] decodedMessage = new Object[1];
    $decodeChars(messageLength, encodedMessage, decodedMessage);
    // The decoded text is interned and the resource name of the missing id is appended to it.
    String message = ((String) decodedMessage[0]).intern();
    throw new NullPointerException(message.concat(missingId));
  }

  // Decodes the chars pairwise in 16 rounds through reflectively resolved helpers;
  // the first `length` decoded chars are stored as a String in out[0].
  private static void $decodeChars(int length, char[] encoded, Object[] out) {
    try {
      CounterHolder counter = new CounterHolder();
      // encoded must have an even length because each step reads index and index + 1, and length
      // may not exceed encoded.length or the String constructor throws.
      char[] decoded = new char[encoded.length];
      counter.index = 0;
      char[] pair = new char[2];
      int next = decodeCounterA + 109;
      decodeCounterB = next % 128;
      // Nothing in this method advances counter.index, so the loop only progresses if the helper
      // invoked with counter changes it.
      while (counter.index < encoded.length) {
        int loopNext = decodeCounterB + 103;
        decodeCounterA = loopNext % 128;
        pair[0] = encoded[counter.index];
        pair[1] = encoded[counter.index + 1];
        // sum drops by 40503 per round, so after 16 rounds it reaches 58224 - 648048 = -589824,
        // which is still within int range.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable error;
          failed: {
            if (round < 16) {
              int roundNext = decodeCounterA + 57;
              decodeCounterB = roundNext % 128;
              char second = pair[1];
              char first = pair[0];
              // By precedence this is (first + sum) XOR ((first << 4) + k), and the casts keep
              // only the low 16 bits of keyC XOR the long constant.
              int mixed = first + sum ^ (first << 4) + (char) (int) (keyC ^ 0x6ca76092893fc2dL);
              int shifted = first >>> 5;
              char key = keyD;
              char newSecond;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) second;
                // The helper is looked up by its int key, and when find returns null it is loaded
                // with four int parameter types.
                Object method = MethodLookup.find(-1840227751);
                if (method == null) {
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  int nameOffset = 393 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                  int nameLength = TextUtils.getOffsetBefore("", 0) + 10;
                  char nameKey = (char) (View.resolveSize(0, 0) + 52783);
                  // The seed is 0, so $decodeBytes receives offset 0, count 0 and base 1.
                  byte seed = (byte) (nameSeed - 4);
                  byte seedCopy = (byte) seed;
                  method = MethodLookup.load(nameOffset, nameLength, nameKey, 742145991, false,
                      $decodeBytes(seed, seedCopy, (byte) (seedCopy + 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // invoke wraps any exception the helper throws in an InvocationTargetException,
                // which is unwrapped through getCause further down.
                newSecond = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                error = caught;
                break failed;
              }
              pair[1] = newSecond;
              char left = pair[0];
              // This half must use the already updated second char together with keyA and keyB, so
              // the two halves cannot be swapped.
              int mixedSecond = newSecond + sum
                  ^ (newSecond << 4) + (char) (int) (keyA ^ 0x6ca76092893fc2dL);
              int shiftedSecond = newSecond >>> 5;
              char keySecond = keyB;
              char newFirst;
              try {
                Object[] args = new Object[4];
                args[3] = (int) keySecond;
                args[2] = shiftedSecond;
                args[1] = mixedSecond;
                args[0] = (int) left;
                Object method = MethodLookup.find(-1840227751);
                if (method == null) {
                  float pointLength = PointF.length(0.0F, 0.0F);
                  int nameOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 392;
                  int nameLength = 10 - (android.os.Process.myPid() >> 22);
                  char nameKey = (char) (View.MeasureSpec.getSize(0) + 52783);
                  byte seed = (byte) (nameSeed - 4);
                  byte seedCopy = (byte) seed;
                  method = MethodLookup.load(nameOffset, nameLength, nameKey, 742145991, false,
                      $decodeBytes(seed, seedCopy, (byte) (seedCopy + 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                newFirst = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                error = caught;
                break failed;
              }
              pair[0] = newFirst;
              // sum changes only after both halves of the round, so both halves see the same sum
              // value.
              sum -= 40503;
              round++;
              continue;
            }
            // The pair is written back only after all 16 rounds are finished.
            decoded[counter.index] = pair[0];
            decoded[counter.index + 1] = pair[1];
            try {
              Object[] args = {counter, counter};
              Object method = MethodLookup.find(874239138);
              if (method == null) {
                int nameOffset = 408 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int nameLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
                char nameKey = (char) KeyEvent.normalizeMetaState(0);
                byte seed = (byte) (nameSeed - 4);
                byte seedCopy = (byte) seed;
                method = MethodLookup.load(nameOffset, nameLength, nameKey, -1971867332, false,
                    $decodeBytes(seed, seedCopy, (byte) seedCopy),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // This break leaves only the inner loop, after which the outer loop checks
              // counter.index again.
              break;
            } catch (Throwable caught) {
              error = caught;
            }
          }
          // A wrapped helper exception is rethrown as its cause, and a direct failure is rethrown
          // as it is.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
      // Only the first length chars become the result that bind reads from out[0].
      out[0] = new String(decoded, 0, length);
    } catch (Throwable thrown) {
      // rethrow lets checked throwables pass through this method without a throws clause.
      throw rethrow(thrown);
    }
  }

  // Builds a name from a running byte sum over encodedData.
  private static String $decodeBytes(int offset, short count, byte base) {
    // The output holds end + 1 bytes, and end bytes of source are read starting at offset * 4 + 4;
    // with count 0 only the starting value is written and source is never read.
    int end = count * 4;
    int index = offset * 4 + 4;
    byte[] source = encodedData;
    int value = 121 - base * 3;
    byte[] bytes = new byte[end + 1];
    int position = -1;
    if (source == null) {
      index++;
      value += end;
    }
    while (true) {
      position++;
      // The running sum is truncated to a byte at each step, so it wraps around rather than
      // overflowing.
      bytes[position] = (byte) value;
      if (position == end) {
        // This constructor uses 0 as the high byte of each char, so each char equals its byte
        // taken as unsigned, from 0 to 255.
        return new String(bytes, 0);
      }
      byte delta = source[index];
      index++;
      value += delta;
    }
  }

  /**
   * The cast to T is erased, so any Throwable, including checked ones, is thrown unchanged, and
   * the RuntimeException return type only lets callers write throw rethrow(x).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
