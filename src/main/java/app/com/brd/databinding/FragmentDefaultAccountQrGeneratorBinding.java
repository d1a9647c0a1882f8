/*
 * Binds the default account QR generator layout, whose one required child is an included
 * receive-money QR component wrapped in its own binding. inflate always inflates detached, adds
 * the view to the parent if asked, and then calls bind; bind throws NullPointerException naming
 * the id when the child is absent. That message prefix comes from decryptString, which runs each
 * pair of input characters through 16 rounds of a reflectively resolved helper using the static
 * char keys. buildKeyString produces the string argument passed to each resolve. The static
 * counters stepA/stepB and prevStep/nextStep are stepped modulo 128 and shared without
 * synchronization.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentDefaultAccountQrGeneratorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentReceiveMoneyQrBinding componentReceiveMoneyQr;

  /**
   * The byte table that buildKeyString reads from after writing its first byte.
   */
  private static final byte[] tableBytes = new byte[]{};
  private static final int tableLength = 25;

  // Decodes input two characters at a time in 16 rounds; the round steps are resolved reflectively.
  private static void decryptString(int length, char[] input, Object[] out) {
    // Input is read two characters at a time, so its length must be even or input[index + 1]
    // throws ArrayIndexOutOfBoundsException.
    try {
      CounterHolder state = new CounterHolder();
      char[] result = new char[input.length];
      state.index = 0;
      char[] chars = new char[2];
      int step = prevStep + 43;
      nextStep = step % 128;
      while (state.index < input.length) {
        chars[0] = input[state.index];
        chars[1] = input[state.index + 1];
        int pairStep = prevStep + 27;
        nextStep = pairStep % 128;
        // key starts at 58224 and drops by 40503 each round, going negative as an int: 17721 after
        // the first round, then -22782.
        int key = 58224;
        int round = 0;
        while (true) {
          Throwable error;
          failed: {
            if (round < 16) {
              char c1 = chars[1];
              char c2 = chars[0];
              // Since + binds tighter than ^, this is (c2 + key) ^ ((c2 << 4) + low 16 bits of
              // keyC ^ 0x6ca76092893fc2dL).
              int mixed = c2 + key ^ (c2 << 4) + (char) (int) (keyC ^ 0x6ca76092893fc2dL);
              int shifted = c2 >>> 5;
              char roundKey = keyD;
              char call;
              try {
                Object[] args = new Object[4];
                args[3] = (int) roundKey;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) c1;
                Object method = MethodLookup.cached(-1840227751);
                if (method == null) {
                  int first = TextUtils.indexOf("", "") + 392;
                  int second = 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                  char third = (char) (52783 - (ViewConfiguration.getPressedStateDuration() >> 16));
                  byte zero = (byte) 0;
                  method = MethodLookup.resolve(first, second, third, 742145991, false, buildKeyString(zero, zero, zero),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // The helper returns a Character that replaces chars[1]; the new value then feeds
                // the second half of the round.
                call = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                error = t;
                break failed;
              }
              chars[1] = call;
              char c4 = chars[0];
              // This mirrors the first half but uses the updated chars[1] with keyA and keyB, and
              // its result replaces chars[0].
              int mixedB = call + key
                  ^ (call << 4) + (char) (int) (keyA ^ 0x6ca76092893fc2dL);
              int shiftedB = call >>> 5;
              char roundKeyB = keyB;
              char calla;
              try {
                Object[] args = new Object[4];
                args[3] = (int) roundKeyB;
                args[2] = shiftedB;
                args[1] = mixedB;
                args[0] = (int) c4;
                Object method = MethodLookup.cached(-1840227751);
                if (method == null) {
                  int first = 392 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  int second = 9 - TextUtils.lastIndexOf("", '0', 0);
                  char third = (char) (52783 - ExpandableListView.getPackedPositionType(0L));
                  byte zero = (byte) 0;
                  method = MethodLookup.resolve(first, second, third, 742145991, false, buildKeyString(zero, zero, zero),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                calla = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                error = t;
                break failed;
              }
              chars[0] = calla;
              key -= 40503;
              round++;
              int roundStep = nextStep + 73;
              prevStep = roundStep % 128;
              if (roundStep % 2 != 0) {
              }
              continue;
            }
            // After all 16 rounds the transformed pair is written to the same positions of the
            // result.
            result[state.index] = chars[0];
            result[state.index + 1] = chars[1];
            // This helper is the only step that advances state.index to the next pair.
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.cached(874239138);
              if (method == null) {
                int first = 407 - ImageFormat.getBitsPerPixel(0);
                int second = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                char third = (char) ExpandableListView.getPackedPositionGroup(0L);
                byte tableByte = (byte) (tableLength & 7);
                byte previous = (byte) (tableByte - 1);
                method = MethodLookup.resolve(first, second, third, -1971867332, false, buildKeyString(tableByte, previous, previous),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Success leaves the round loop for the next pair; only a failed helper call reaches
              // the rethrow below.
              break;
            } catch (Throwable t) {
              error = t;
            }
          }
          // Method.invoke wraps helper exceptions, so the cause is rethrown when present,
          // otherwise the caught throwable.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
      // Only the first length characters are kept; length must not exceed input.length, or the
      // String constructor throws.
      out[0] = new String(result, 0, length);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static int prevStep = 0;
  private static int nextStep = 1;
  private static int stepA = 0;
  private static int stepB = 1;
  /**
   * keyA and keyC are XORed with a long and cut to 16 bits inside the round formula; keyB and keyD
   * are passed straight to the helper.
   */
  private static char keyA = 15159;
  private static char keyB = 46197;
  private static char keyC = 48293;
  private static char keyD = 1288;
  @Override
  public final android.view.View getRoot() {
    // The shared counters are stepped on each side of the delegation to getRootLayout.
    int step = stepA + 47;
    stepB = step % 128;
    if (step % 2 == 0) {
      getRootLayout();
      ((java.lang.Object) null).hashCode();
      throw null;
    }
    ConstraintLayout v = getRootLayout();
    int after = stepB + 1;
    stepA = after % 128;
    if (after % 2 != 0) {
      int trap = 64 / 0;
    }
    return v;
  }

  private FragmentDefaultAccountQrGeneratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentReceiveMoneyQrBinding componentReceiveMoneyQr) {
    this.rootView = rootView;
    this.componentReceiveMoneyQr = componentReceiveMoneyQr;
  }

  @androidx.annotation.NonNull
  public final ConstraintLayout getRootLayout() {
    // counter is a local copy of stepA, so both updates to stepB derive from the value read on
    // entry.
    int counter = stepA;
    int step = counter + 123;
    stepB = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    ConstraintLayout v = rootView;
    counter += 125;
    stepB = counter % 128;
    return v;
  }

  /**
   * Delegates with no parent and attachToParent false.
   */
  public static FragmentDefaultAccountQrGeneratorBinding inflate(LayoutInflater inflater) {
    int step = stepB + 73;
    stepA = step % 128;
    FragmentDefaultAccountQrGeneratorBinding v = FragmentDefaultAccountQrGeneratorBinding.inflate(inflater, null, false);
    int after = stepA + 55;
    stepB = after % 128;
    if (after % 2 == 0) {
      int trap = 61 / 0;
    }
    return v;
  }

  @NonNull
  public static FragmentDefaultAccountQrGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = stepA + 81;
    stepB = step % 128;
    // The view is always inflated unattached and added by hand below, so bind always receives the
    // inflated layout itself.
    View result = inflater.inflate(R.layout.fragment_default_account_qr_generator, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      int attachStep = stepA + 51;
      stepB = attachStep % 128;
      if (attachStep % 2 == 0) {
        parent.addView(result);
        int trap = 51 / 0;
      } else {
        parent.addView(result);
      }
    }
    FragmentDefaultAccountQrGeneratorBinding v = bind(result);
    return v;
  }

  @NonNull
  public static FragmentDefaultAccountQrGeneratorBinding bind(@NonNull View rootView) {
    int step = stepA + 5;
    stepB = step % 128;
    // The single required child; a missing one skips the binding and leads to the error below.
    View view = ViewBindings.findChildViewById(rootView, R.id.component_receive_money_qr);
    if (view != null) {
      ComponentReceiveMoneyQrBinding qrBinding = ComponentReceiveMoneyQrBinding.bind(view);
      FragmentDefaultAccountQrGeneratorBinding binding = new FragmentDefaultAccountQrGeneratorBinding((ConstraintLayout) rootView, qrBinding);
      int after = stepB + 83;
      stepA = after % 128;
      return binding;
    }
    // The full resource name of the missing id becomes the suffix of the exception message.
    String pack = rootView.getResources().getResourceName(R.id.component_receive_money_qr);
    int length = KeyEvent.normalizeMetaState(0) + 31;
    char[] query = {};
    Object[] info = new Object[1];
    decryptString(length, query, info);
    String err = ((String) info[0]).intern().concat(pack);
    throw new NullPointerException(err);
  }

  /**
   * Writes size * 4 + 1 bytes: the first is base * 3 + 118 and each later one adds
   * tableBytes[position], starting at 4 - offset * 2.
   */
  private static String buildKeyString(int base, int offset, int size) {
    int length = size * 4 + 1;
    int value = base * 3 + 118;
    int position = 4 - offset * 2;
    byte[] bytes = tableBytes;
    byte[] proc = new byte[length];
    int i;
    if (bytes == null) {
      value += position;
      position++;
      i = 0;
    } else {
      i = 0;
    }
    while (true) {
      proc[i] = (byte) value;
      // With size 0, as in both callers, one byte is written and the method returns before any
      // table read.
      if (++i == length) {
        // The hibyte constructor builds each char as (0 << 8) | (b & 0xff), so each byte becomes
        // one char from 0 to 255.
        return new String(proc, 0);
      }
      value += bytes[position];
      position++;
    }
  }

  /**
   * Unchecked generic cast: any Throwable escapes undeclared, and the return type lets callers
   * write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
