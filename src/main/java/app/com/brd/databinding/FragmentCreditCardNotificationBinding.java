/*
 * Wraps the credit-card notification layout: the inflate overloads build the view tree and hand it
 * to bind, which looks up the card and the switch by id and stores them with the root. Every
 * public entry point advances the shared static counters stepA and stepB, and their parity chooses
 * between otherwise matching branches. When a child view is missing, bind builds an error message
 * from a string that decodeString assembles through reflectively resolved helpers. That decoder
 * keeps its own counter pair, cursorA and cursorB, and surfaces any reflective failure unchecked
 * through rethrow.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/**
 * Holds the root layout and the two children found by bind; the only way to build one is through
 * bind.
 */
public final class FragmentCreditCardNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvSwitch;

  @NonNull
  public final SwitchCompat switchInstant;

  /**
   * Reached only from bind, after both children have been found, so the final fields are never
   * null.
   */
  private FragmentCreditCardNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvSwitch, @NonNull SwitchCompat switchInstant) {
    this.rootView = rootView;
    this.cvSwitch = cvSwitch;
    this.switchInstant = switchInstant;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Counter updates and parity checks inserted by the obfuscator
    int step = stepB + 87;
    // Keeping the counter modulo 128 holds it in 0..127, so adding small constants never
    // overflows.
    stepA = step % 128;
    int parity = step % 2;
    ConstraintLayout root = this.rootView;
    if (parity == 0) {
      int unused = 99 / 0;
    }
    return root;
  }

  @NonNull
  public static FragmentCreditCardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With the initial stepA of 1, step is 78, so stepB becomes 78 and the attach flag passed on
    // is false because 78 is even.
    int step = stepA + 77;
    stepB = step % 128;
    FragmentCreditCardNotificationBinding binding = inflate(inflater, null, step % 2 != 0);
    int next = stepB + 109;
    stepA = next % 128;
    return binding;
  }

  @NonNull
  public static FragmentCreditCardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = stepA + 45;
    stepB = step % 128;
    View root;
    // The parity of the shared counter decides the attach flag given to the inflater; the
    // attachToParent argument only decides whether addView runs afterwards.
    if (step % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_credit_card_notification, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_credit_card_notification, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    // Runs only when attachToParent is true, so parent must be non-null on that path or this call
    // throws.
    parent.addView(root);
    int next = stepA + 61;
    stepB = next % 128;
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardNotificationBinding bind(@NonNull View rootView) {
    // id records which lookup failed so the error below can name it: it stays cvSwitch when the
    // card is absent and becomes switchInstant at the end of this block when only the switch is
    // absent.
    int id = R.id.cvSwitch;
    MaterialCardView cvSwitch = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cvSwitch);
    if (cvSwitch != null) {
      int step = stepA + 7;
      stepB = step % 128;
      if (step % 2 != 0) {
        SwitchCompat switchInstant = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchInstant);
        ((Object) null).hashCode();
        throw null;
      }
      SwitchCompat switchInstant = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchInstant);
      // The casts to MaterialCardView, SwitchCompat and ConstraintLayout assume the layout
      // declares these types; a mismatch throws ClassCastException here.
      if (switchInstant != null) {
        FragmentCreditCardNotificationBinding binding = new FragmentCreditCardNotificationBinding(
            (ConstraintLayout) rootView, cvSwitch, switchInstant);
        int next = stepB + 55;
        stepA = next % 128;
        if (next % 2 == 0) {
          int unused = 10 / 0;
        }
        return binding;
      }
      id = R.id.switchInstant;
    }
    // getResourceName turns the failing id into its full resource name, which is appended to the
    // decoded prefix to form the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    int seed = Color.alpha(0) + 25693;
    char[] chars = {};
    Object[] decoded = new Object[1];
    decodeString(seed, chars, decoded);
    String missingId = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(missingId);
  }

  /**
   * mask feeds the XOR in decodeString; cursorA and cursorB are that method's parity counters,
   * while stepA and stepB are shared by getRoot, inflate and bind.
   */
  private static long mask = -5114720593604201881L;
  private static int cursorB = 1;
  private static int cursorA;
  private static int stepA = 1;
  private static int stepB;

  // Decodes the given characters through reflectively resolved helpers and stores the text in target[0].
  private static void decodeString(final int seed, final char[] chars, final Object[] target) {
    try {
      // state carries the key and the running index, and it is passed to every reflective helper,
      // so those helpers read and change the same position.
      PairHolder state = new PairHolder();
      state.key = seed;
      int length = chars.length;
      long[] values = new long[length];
      state.index = 0;
      Throwable failure;
      // The loop only ends once state.index reaches chars.length, so it finishes only if the
      // advance helper moves the index forward.
      decode: while (true) {
        if (state.index >= chars.length) {
          char[] written = new char[length];
          state.index = 0;
          while (state.index < chars.length) {
            // Narrowing the long to char keeps its low 16 bits, which become one character of the
            // result.
            written[state.index] = (char) (int) values[state.index];
            try {
              Object[] args = {state, state};
              // Each helper is first looked up by a numeric key; only when that lookup yields null
              // is it resolved from the arguments and Method signature given here.
              Object advance = MethodLookup.find(2115236661);
              if (advance == null) {
                advance = MethodLookup.resolve((ViewConfiguration.getLongPressTimeout() >> 16) + 30,
                    6 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    (char) (48 - AndroidCharacter.getMirror('0')), -1065380181, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) advance).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            int step = cursorB + 109;
            cursorA = step % 128;
          }
          target[0] = new String(written);
          return;
        }
        int step = cursorA + 61;
        cursorB = step % 128;
        // The two branches do the same work and differ only in how the resolve arguments and the
        // XOR constant are written; the cursor parity picks between them.
        if (step % 2 == 0) {
          int position = state.index;
          char current = chars[state.index];
          long value;
          try {
            Object[] args = new Object[3];
            args[2] = state;
            args[1] = state;
            args[0] = (int) current;
            Object transform = MethodLookup.find(-80743950);
            if (transform == null) {
              int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 36;
              int second = 6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
              long threadTime = SystemClock.currentThreadTimeMillis();
              transform = MethodLookup.resolve(first, second,
                  (char) (36911 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                  1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
            }
            value = (Long) ((Method) transform).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break;
          }
          // Since + binds tighter than ^, this is value XOR (mask + constant), not (value XOR
          // mask) + constant.
          values[position] = value ^ mask + 2671674305391138023L;
          try {
            Object[] args = {state, state};
            Object advance = MethodLookup.find(2115236661);
            if (advance == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              advance = MethodLookup.resolve(31 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                  (ViewConfiguration.getScrollBarSize() >> 8) + 6,
                  (char) KeyEvent.normalizeMetaState(0), -1065380181, false, "",
                  new Class[]{Object.class, Object.class});
            }
            ((Method) advance).invoke(null, args);
            // After a successful transform and advance, control returns to the loop head to handle
            // the next character or to start the second pass.
            continue;
          } catch (Throwable thrown) {
            failure = thrown;
          }
        } else {
          int position = state.index;
          char current = chars[state.index];
          long value;
          try {
            Object[] args = new Object[3];
            args[2] = state;
            args[1] = state;
            args[0] = (int) current;
            Object transform = MethodLookup.find(-80743950);
            if (transform == null) {
              int first = TextUtils.getOffsetAfter("", 0) + 36;
              long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              transform = MethodLookup.resolve(first,
                  7 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                  (char) (MotionEvent.axisFromString("") + 36911), 1162056812, false, "",
                  new Class[]{int.class, Object.class, Object.class});
            }
            value = (Long) ((Method) transform).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break;
          }
          values[position] = value ^ (mask ^ 0x2513b1a0286094e7L);
          try {
            Object[] args = {state, state};
            Object advance = MethodLookup.find(2115236661);
            if (advance == null) {
              int first = ExpandableListView.getPackedPositionChild(0L) + 31;
              long cpuTime = android.os.Process.getElapsedCpuTime();
              long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
              advance = MethodLookup.resolve(first,
                  (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 5,
                  (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                  -1065380181, false, "", new Class[]{Object.class, Object.class});
            }
            ((Method) advance).invoke(null, args);
            continue;
          } catch (Throwable thrown) {
            failure = thrown;
          }
        }
        break;
      }
      // Reflective invoke wraps exceptions from the target, so the underlying cause is thrown when
      // there is one, and otherwise the failure itself is thrown.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // All failures, checked ones included, leave through rethrow, which lets this method declare
      // no exceptions.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the original throwable propagates unchanged; the
    // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
    // treats that path as ending.
    throw (T) thrown;
  }
}
