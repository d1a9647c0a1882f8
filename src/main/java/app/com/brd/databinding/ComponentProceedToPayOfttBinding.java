/*
 * Binds the views of the proceed-to-pay layout. inflate inflates the layout without attaching it,
 * adds it to the parent by hand when asked, and passes the root to bind. bind finds each child by
 * id and builds the binding through the private constructor. Every entry point advances the shared
 * static counters stateC and stateD modulo 128, and their parity picks branches, so results depend
 * on the order of earlier calls across all instances. When a child is missing, bind throws with
 * text built by decodeText, which runs 16 mixing rounds through helper methods resolved by
 * MethodLookup, followed by the missing id's resource name.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class ComponentProceedToPayOfttBinding implements ViewBinding {
  /**
   * Byte source for decodeBytes, where each byte after the first is added to a running value; a
   * one-byte result never reads it.
   */
  private static final byte[] ENCODED_DATA = {};

  private static final int KEY = 238;

  /**
   * stateA and stateB are touched only by decodeText; stateC and stateD are shared by getRoot,
   * getRootView, inflate and bind.
   */
  private static int stateA = 0;

  private static int stateB = 1;

  private static int stateC = 0;

  private static int stateD = 1;

  /**
   * keyCharC and keyCharA are XORed with a long constant and narrowed to char inside the mix
   * steps; keyCharD and keyCharB go to the helper unchanged.
   */
  private static char keyCharA = 21494;

  private static char keyCharB = 20407;

  private static char keyCharC = 15;

  private static char keyCharD = 51271;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView ccy;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final View viewBg;

  @Override
  @NonNull
  public View getRoot() {
    final int zero = 2 % 2;
    // From the initial stateD of 1, stateC becomes 8.
    ComponentProceedToPayOfttBinding.stateC = (ComponentProceedToPayOfttBinding.stateD + 7)
        % 128;
    final int parity = ComponentProceedToPayOfttBinding.stateC % 2;
    // getRootView advances the counters again before returning the stored root.
    ConstraintLayout root = getRootView();
    if (parity != 0) {
      int trap = 61 / 0;
    }
    return root;
  }

  private ComponentProceedToPayOfttBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnContinue, @NonNull final TextView ccy,
      @NonNull final TextView lblInfo, @NonNull final TextView totalAmount,
      @NonNull final View viewBg) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ccy = ccy;
    this.lblInfo = lblInfo;
    this.totalAmount = totalAmount;
    this.viewBg = viewBg;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    final int zero = 2 % 2;
    // Worked example: with stateD 1, stateC becomes 10, and then stateD becomes (10 + 85) % 128 =
    // 95.
    ComponentProceedToPayOfttBinding.stateC = (ComponentProceedToPayOfttBinding.stateD + 9)
        % 128;
    final int parity = ComponentProceedToPayOfttBinding.stateC % 2;
    ConstraintLayout root = rootView;
    ComponentProceedToPayOfttBinding.stateD = (ComponentProceedToPayOfttBinding.stateC + 85)
        % 128;
    if (ComponentProceedToPayOfttBinding.stateD % 2 == 0) {
      int trap = 29 / 0;
    }
    return root;
  }

  @NonNull
  public static ComponentProceedToPayOfttBinding inflate(@NonNull final LayoutInflater inflater) {
    final int zero = 2 % 2;
    // With stateC at its initial 0, stateD becomes 29, which is odd, so this overload passes a
    // null parent and attachToParent false.
    ComponentProceedToPayOfttBinding.stateD = (ComponentProceedToPayOfttBinding.stateC + 29)
        % 128;
    final int parity = ComponentProceedToPayOfttBinding.stateD % 2;
    return inflate(inflater, null, parity == 0);
  }

  @NonNull
  public static ComponentProceedToPayOfttBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final int zero = 2 % 2;
    ComponentProceedToPayOfttBinding.stateD = (ComponentProceedToPayOfttBinding.stateC + 47)
        % 128;
    final int parity = ComponentProceedToPayOfttBinding.stateD % 2;
    // The layout is inflated with attachToParent false, so inflate returns the layout root itself
    // rather than the parent, which is what bind needs.
    final View root = inflater.inflate(R.layout.component_proceed_to_pay_oftt, parent, false);
    // The double negation is a plain test of attachToParent; when it is set, the root is added to
    // parent here.
    if (!!attachToParent) {
      parent.addView(root);
      ComponentProceedToPayOfttBinding.stateD = (ComponentProceedToPayOfttBinding.stateC + 5)
          % 128;
      final int attachedParity = ComponentProceedToPayOfttBinding.stateD % 2;
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProceedToPayOfttBinding bind(@NonNull final View rootView) {
    final int zero = 2 % 2;
    // id is reassigned before each lookup, so on failure it still holds the first child that was
    // not found, and the message at the end uses it.
    int id = R.id.btn_continue;
    final MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
    if (btnContinue != null) {
      // From stateC 0, stateD becomes 35, which is odd, so the normal ccy lookup follows.
      ComponentProceedToPayOfttBinding.stateD = (ComponentProceedToPayOfttBinding.stateC + 35)
          % 128;
      final int parity = ComponentProceedToPayOfttBinding.stateD % 2;
      id = R.id.ccy;
      if (parity == 0) {
        ViewBindings.findChildViewById(rootView, id);
        throw new NullPointerException();
      }
      final TextView ccy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ccy != null) {
        ComponentProceedToPayOfttBinding.stateD = (ComponentProceedToPayOfttBinding.stateC + 103)
            % 128;
        final int lblInfoParity = ComponentProceedToPayOfttBinding.stateD % 2;
        id = R.id.lbl_info;
        final TextView lblInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (lblInfoParity == 0) {
          int trap = 1 / 0;
        }
        if (lblInfo != null) {
          id = R.id.total_amount;
          final TextView totalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (totalAmount != null) {
            // Continuing the example, stateD 103 gives stateC (103 + 27) % 128 = 2, which is even,
            // so the plain viewBg lookup follows.
            ComponentProceedToPayOfttBinding.stateC = (ComponentProceedToPayOfttBinding.stateD
                + 27) % 128;
            if (ComponentProceedToPayOfttBinding.stateC % 2 != 0) {
              ViewBindings.findChildViewById(rootView, R.id.viewBg);
              throw new NullPointerException();
            }
            final View viewBg = ViewBindings.findChildViewById(rootView, R.id.viewBg);
            if (viewBg != null) {
              // All five children were found. rootView is cast to ConstraintLayout, so a root of
              // any other type fails here with ClassCastException.
              return new ComponentProceedToPayOfttBinding((ConstraintLayout) rootView, btnContinue, ccy, lblInfo, totalAmount, viewBg);
            }
            // The viewBg lookups pass the id constant directly, so id is set here so that the
            // message names viewBg.
            id = R.id.viewBg;
          }
        }
      }
    }
    // getResourceName turns the failing id into its full package:type/entry name.
    final String resourceName = rootView.getResources().getResourceName(id);
    final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    // The sign of the packed position (-1, 0 or 1) is subtracted from 30 to give how many decoded
    // chars are kept.
    final int messageLength = 30 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
    final Object[] result = new Object[1];
    // decodeText hands back its String through result[0] rather than returning it.
    decodeText(messageLength, new char[] {}, result);
    // The decoded prefix is interned and followed by the resource name, and the failure is
    // reported as a NullPointerException.
    throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
  }

  // Decodes the input two chars at a time in 16 rounds, using helper methods resolved at runtime.
  private static void decodeText(int length, char[] input, Object[] output) {
    // Any Throwable, including checked ones from reflection, leaves this method unchanged through
    // rethrow.
    try {
      final int zero = 2 % 2;
      // The holder's index marks the current pair. This method never increments it, so the outer
      // loop depends on the helper called after each pair.
      final CounterHolder counterHolder = new CounterHolder();
      char[] decoded = new char[input.length];
      counterHolder.index = 0;
      char[] pair = new char[2];
      while (counterHolder.index < input.length) {
        ComponentProceedToPayOfttBinding.stateA = (ComponentProceedToPayOfttBinding.stateB + 35)
            % 128;
        final int parity = ComponentProceedToPayOfttBinding.stateA % 2;
        // sum starts at 58224 and drops by 40503 each round, so after 16 rounds it is 58224 -
        // 648048 = -589824 in int arithmetic.
        int sum = 58224;
        if (parity != 0) {
          pair[1] = input[counterHolder.index];
          pair[0] = input[counterHolder.index];
        } else {
          pair[0] = input[counterHolder.index];
          pair[1] = input[counterHolder.index + 1];
        }
        int round = 0;
        while (true) {
          if (round < 16) {
            ComponentProceedToPayOfttBinding.stateA = (ComponentProceedToPayOfttBinding.stateB + 1)
                % 128;
            final int roundParity = ComponentProceedToPayOfttBinding.stateA % 2;
            char second = pair[1];
            char first = pair[0];
            // first is mixed as (first + sum) XOR ((first << 4) + key char); shifted is first >>>
            // 5, which for a char lies in 0..2047.
            int mixed = (first + sum) ^ ((first << 4) + (char) (int) (keyCharC ^ 0x6ca76092893fc2dL));
            int shifted = first >>> 5;
            char keyD = keyCharD;
            char secondResult;
            try {
              final Object[] params = new Object[4];
              params[3] = (int) keyD;
              params[2] = shifted;
              params[1] = mixed;
              params[0] = (int) second;
              // cached returns the Method stored under this id, or null; on null, resolve builds
              // it from these numbers, a one-char name from decodeBytes, and four int parameter
              // types.
              Object method = MethodLookup.cached(-1840227751);
              if (method == null) {
                method = MethodLookup.resolve(392 - Color.alpha(0),
                    10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 52783), 742145991, false,
                    decodeBytes((byte) 0, (byte) 0, (byte) 1),
                    new Class[] {int.class, int.class, int.class, int.class});
              }
              // The call is static (null receiver) with arguments (second, mixed, shifted, keyD),
              // and the boxed Character it returns becomes the new pair[1].
              secondResult = (Character) ((Method) method).invoke(null, params);
            } catch (Throwable e) {
              // Reflection wraps the helper's own exception in an InvocationTargetException, so
              // its cause is rethrown to surface the original.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            pair[1] = secondResult;
            char firstAgain = pair[0];
            // The step is mirrored: the new second value is mixed with keyCharA and, through the
            // same helper with keyCharB, replaces pair[0].
            int mixedSecond = (secondResult + sum) ^ ((secondResult << 4) + (char) (int) (keyCharA ^ 0x6ca76092893fc2dL));
            int shiftedSecond = secondResult >>> 5;
            char keyB = keyCharB;
            char firstResult;
            try {
              final Object[] params = new Object[4];
              params[3] = (int) keyB;
              params[2] = shiftedSecond;
              params[1] = mixedSecond;
              params[0] = (int) firstAgain;
              Object method = MethodLookup.cached(-1840227751);
              if (method == null) {
                // This uses the same method id as the first call, so once it is cached this
                // resolve branch is skipped.
                method = MethodLookup.resolve(392 - KeyEvent.getDeadChar(0, 0),
                    58 - AndroidCharacter.getMirror('0'),
                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 52783), 742145991, false,
                    decodeBytes((byte) 0, (byte) 0, (byte) 1),
                    new Class[] {int.class, int.class, int.class, int.class});
              }
              firstResult = (Character) ((Method) method).invoke(null, params);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            pair[0] = firstResult;
            sum -= 40503;
            round++;
          } else {
            // After the 16 rounds, the pair is written back at index and index + 1, so the input
            // is consumed two chars at a time.
            decoded[counterHolder.index] = pair[0];
            decoded[counterHolder.index + 1] = pair[1];
            try {
              final Object[] params = {counterHolder, counterHolder};
              // A second helper, cached under its own id and taking two Object parameters,
              // receives the counter holder twice.
              Object method = MethodLookup.cached(874239138);
              if (method == null) {
                method = MethodLookup.resolve((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 408,
                    6 - (ViewConfiguration.getTouchSlop() >> 8),
                    (char) View.MeasureSpec.getMode(0), -1971867332, false,
                    decodeBytes((byte) 0, (byte) 0, (byte) 0),
                    new Class[] {Object.class, Object.class});
              }
              ((Method) method).invoke(null, params);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            // break leaves only the round loop; the outer loop then tests the holder's index
            // again.
            break;
          }
        }
      }
      // Only the first length chars of decoded form the String.
      output[0] = new String(decoded, 0, length);
    } catch (Throwable t) {
      // rethrow never returns; the throw gives the compiler a statement that ends the method.
      throw rethrow(t);
    }
  }

  private static String decodeBytes(final short lengthSeed, final short indexSeed, final int valueSeed) {
    // The output has lengthSeed * 2 + 1 bytes. For the calls above this is one byte, so the loop
    // returns before it reads data.
    final int length = lengthSeed * 2 + 1;
    final byte[] data = ENCODED_DATA;
    int index = 4 - indexSeed * 4;
    int value = 121 - valueSeed * 3;
    final byte[] decoded = new byte[length];
    int i = 0;
    if (data == null) {
      value += index;
      index++;
    }
    while (true) {
      decoded[i++] = (byte) value;
      if (i == length) {
        // new String(byte[], int) with hibyte 0 makes each char's value the unsigned byte value.
        return new String(decoded, 0);
      }
      value += data[index++];
    }
  }

  @Nullable
  private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
    // The unchecked cast to the type variable T lets a checked Throwable escape, because T is
    // inferred as an unchecked type at the call sites.
    throw (T) t;
  }
}
