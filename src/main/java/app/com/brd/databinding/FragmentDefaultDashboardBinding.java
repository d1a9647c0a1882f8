/*
 * Inflates the fragment_default_dashboard layout, looks up ten child views by ID and keeps them in
 * final fields for callers to use. Control runs from either inflate overload into bind, which
 * looks the children up in a fixed order and passes them to the private constructor. getRoot
 * delegates to getRootLayout, which returns the stored root. When a child is missing, bind decodes
 * an error prefix through decodeString, which uses buildName and reflectively resolved methods,
 * and throws a NullPointerException naming that child's resource. Every method shares static
 * counters, each advanced by a constant and kept modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FragmentDefaultDashboardBinding implements ViewBinding {

  /**
   * Static, so each instance and each call steers the same value; after every update it stays in
   * 0..127, and only its parity is tested.
   */
  private static int dispatchCounter = 0;
  /**
   * stateA and stateB are touched only by decodeString, using the same add-then-modulo-128 pattern
   * as the other counters.
   */
  private static int stateA = 0;
  private static int stateB = 1;
  private static final int encodedLength = 220;

  private static final byte[] encodedBytes = new byte[] {

  };

  /**
   * The inflated layout root, cast to ConstraintLayout in bind and handed back by getRootLayout.
   */
  private final ConstraintLayout rootView;

  private static int cycleCounter = 1;

  /**
   * Passed as the second argument to the per-character mapping call in decodeString; no shown code
   * assigns it.
   */
  private static int frameSeed = -1215772637;
  /**
   * Holds a nested binding created from the included view, not the view itself.
   */
  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final CardView20r cvCard;

  @NonNull
  public final CardView20r cvDefaultDashSelection;

  @NonNull
  public final AppCompatImageView icNewDashboardPrev;

  @NonNull
  public final AppCompatImageView icOldDashboardPrev;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivNewDashCheck;

  @NonNull
  public final AppCompatImageView ivOldDashCheck;

  @NonNull
  public final FrameLayout selectionIndicatorNewDashboard;

  @NonNull
  public final FrameLayout selectionIndicatorOldDashboard;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentDefaultDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonBinding componentContinue, @NonNull CardView20r cvCard,
      @NonNull CardView20r cvDefaultDashSelection, @NonNull AppCompatImageView icNewDashboardPrev,
      @NonNull AppCompatImageView icOldDashboardPrev, @NonNull ImageView ivIcon,
      @NonNull AppCompatImageView ivNewDashCheck, @NonNull AppCompatImageView ivOldDashCheck,
      @NonNull FrameLayout selectionIndicatorNewDashboard, @NonNull FrameLayout selectionIndicatorOldDashboard) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.cvCard = cvCard;
    this.cvDefaultDashSelection = cvDefaultDashSelection;
    this.icNewDashboardPrev = icNewDashboardPrev;
    this.icOldDashboardPrev = icOldDashboardPrev;
    this.ivIcon = ivIcon;
    this.ivNewDashCheck = ivNewDashCheck;
    this.ivOldDashCheck = ivOldDashCheck;
    this.selectionIndicatorNewDashboard = selectionIndicatorNewDashboard;
    this.selectionIndicatorOldDashboard = selectionIndicatorOldDashboard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Shared counters are advanced before the root is fetched; their parity selects the branch.
    int step = dispatchCounter + 43;
    cycleCounter = step % 128;
    if (step % 2 == 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = cycleCounter + 71;
    int counter = dispatchCounter = step % 128;
    // The field is copied to a local before the second counter update, so the returned view is the
    // one stored at construction.
    ConstraintLayout rootView = this.rootView;
    int next = counter + 111;
    cycleCounter = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentDefaultDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    int step = cycleCounter + 53;
    dispatchCounter = step % 128;
    // Delegates with a null parent and no attach, so the inflater builds no layout params from a
    // parent for the root.
    FragmentDefaultDashboardBinding binding = inflate(inflater, null, false);
    int next = dispatchCounter + 115;
    cycleCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentDefaultDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = cycleCounter + 55;
    dispatchCounter = step % 128;
    // Inflation never attaches here; passing parent still lets the inflater derive layout params
    // from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_default_dashboard, parent, false);
    if (attachToParent) {
      int attachStep = cycleCounter + 69;
      dispatchCounter = attachStep % 128;
      // Requires a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
      int doneStep = cycleCounter + 97;
      dispatchCounter = doneStep % 128;
    }

    // bind runs after attaching, so if a child is missing the exception comes after the root is
    // already in the parent.
    return bind(root);
  }

  // Decodes an encoded char sequence, optionally rotated and reversed, into out[0].
  private static void decodeString(int offset, char[] encoded, int length, int rotation,
      boolean reverse, Object[] out) {
    // The work goes through a single IntTriple, whose index field is the shared cursor that the
    // reflective step call receives.
    try {
      IntTriple state = new IntTriple();
      char[] decoded = new char[length];
      state.index = 0;
      int step = stateA + 3;
      Throwable failure;
      decoding:
      while (true) {
        stateB = step % 128;
        if (state.index < length) {
          state.current = encoded[state.index];
          // Each code is first shifted by offset; for example, an encoded value of 5 with offset
          // 10 becomes 15 before mapping.
          decoded[state.index] = (char) (offset + state.current);
          int position = state.index;
          char shifted = decoded[position];
          int seed = frameSeed;
          char mapped;
          try {
            Object[] args = new Object[2];
            args[1] = seed;
            args[0] = (int) shifted;
            // A null from cached makes the code call resolve with the computed values and a
            // buildName result to get the Method.
            Object method = MethodLookup.cached(590080652);
            if (method == null) {
              int first = (byte) KeyEvent.getModifierMetaStateMask() + 449;
              int second = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
              char key = (char) (59491 - TextUtils.getCapsMode("", 0, 0));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.resolve(first, second, key, -1656254702, false,
                  buildName(zero, zeroCopy, (byte) zeroCopy), new Class[] {int.class, int.class});
            }
            // Invoked with a null receiver, passing the shifted char and frameSeed; the returned
            // Character replaces the slot.
            mapped = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            // Leaves the loop, skipping output; the cause is unwrapped at the end.
            break;
          }
          decoded[position] = mapped;
          try {
            // state goes in as both arguments. Nothing else in this loop changes state.index, so
            // the loop ends only if this call moves it forward.
            Object[] args = {state, state};
            Object method = MethodLookup.cached(-490233314);
            if (method == null) {
              int first = 508 - (ViewConfiguration.getWindowTouchSlop() >> 8);
              int second = TextUtils.getOffsetBefore("", 0) + 3;
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              char key = (char) (22441 - (degrees > 0.0 ? 1
                  : degrees == 0.0 ? 0 : -1));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.resolve(first, second, key, 1554761600, false,
                  buildName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[] {Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break;
          }
          // The new step is stored into stateB at the top of the next pass.
          step = stateA + 109;
          continue;
        }

        // Rotates left by rotation: for "abcde" with rotation 2, "ab" moves to the end, giving
        // "cdeab". A rotation larger than length makes arraycopy throw.
        if (rotation > 0) {
          int rotateStep = stateB + 25;
          stateA = rotateStep % 128;
          state.rotation = rotation;
          char[] copy = new char[length];
          System.arraycopy(decoded, 0, copy, 0, length);
          System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
          System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
        }

        // Reverses into a fresh array; "cdeab" becomes "baedc". The per-character step call
        // repeats here, and the loop again depends on it to advance state.index.
        if (reverse) {
          char[] reversed = new char[length];
          state.index = 0;
          int reverseStep = stateA + 123;
          stateB = reverseStep % 128;
          while (state.index < length) {
            reversed[state.index] = decoded[length - state.index - 1];
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.cached(-490233314);
              if (method == null) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int first = 508 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                int second = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3;
                char key = (char) (22441 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(first, second, key, 1554761600, false,
                    buildName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[] {Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              // Breaking out of the labelled loop leaves both loops at once, so out[0] is not
              // written.
              break decoding;
            }
          }
          decoded = reversed;
        }

        // Output goes through the caller's one-element array, not a return value.
        out[0] = new String(decoded);
        return;
      }

      // Method.invoke wraps an exception thrown by its target in InvocationTargetException, so the
      // wrapped cause is thrown when present.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow lets a checked Throwable leave this method without being declared or wrapped.
      throw rethrow(thrown);
    }
  }

  @NonNull
  public static FragmentDefaultDashboardBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so a break to missingId reports the child that was
    // not found.
    int id = R.id.component_continue;
    View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
    missingId: {
      if (componentContinue != null) {
        // The nested binding comes from the included view; its own bind may fail if that view
        // lacks its children.
        ComponentContinueButtonBinding componentContinueBinding = ComponentContinueButtonBinding.bind(componentContinue);
        id = R.id.cvCard;
        CardView20r cvCard = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cvCard);
        if (cvCard != null) {
          id = R.id.cvDefaultDashSelection;
          CardView20r cvDefaultDashSelection = (CardView20r) ViewBindings.findChildViewById(rootView,
              R.id.cvDefaultDashSelection);
          if (cvDefaultDashSelection != null) {
            id = R.id.ic_newDashboardPrev;
            AppCompatImageView icNewDashboardPrev = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                R.id.ic_newDashboardPrev);
            if (icNewDashboardPrev != null) {
              id = R.id.ic_oldDashboardPrev;
              AppCompatImageView icOldDashboardPrev = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                  R.id.ic_oldDashboardPrev);
              if (icOldDashboardPrev != null) {
                id = R.id.ivIcon;
                ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
                if (ivIcon != null) {
                  id = R.id.iv_newDash_check;
                  AppCompatImageView ivNewDashCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                      R.id.iv_newDash_check);
                  if (ivNewDashCheck != null) {
                    int checkStep = cycleCounter + 59;
                    dispatchCounter = checkStep % 128;
                    if (checkStep % 2 != 0) {
                      AppCompatImageView ivOldDashCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                          R.id.iv_oldDash_check);
                      ((Object) null).hashCode();
                      throw null;
                    }
                    // id is not updated before this lookup, so the else branch below sets it for
                    // the error message.
                    AppCompatImageView ivOldDashCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                        R.id.iv_oldDash_check);
                    if (ivOldDashCheck != null) {
                      int indicatorStep = dispatchCounter + 123;
                      cycleCounter = indicatorStep % 128;
                      FrameLayout selectionIndicatorNewDashboard;
                      if (indicatorStep % 2 == 0) {
                        selectionIndicatorNewDashboard = (FrameLayout) ViewBindings.findChildViewById(rootView,
                            R.id.selectionIndicatorNewDashboard);
                        int failed = 10 / 0;
                        if (selectionIndicatorNewDashboard == null) {
                          // Set just before breaking, because the general update to the next ID
                          // comes only after this check.
                          id = R.id.selectionIndicatorNewDashboard;
                          break missingId;
                        }
                      } else {
                        selectionIndicatorNewDashboard = (FrameLayout) ViewBindings.findChildViewById(rootView,
                            R.id.selectionIndicatorNewDashboard);
                        if (selectionIndicatorNewDashboard == null) {
                          id = R.id.selectionIndicatorNewDashboard;
                          break missingId;
                        }
                      }
                      id = R.id.selectionIndicatorOldDashboard;
                      FrameLayout selectionIndicatorOldDashboard = (FrameLayout) ViewBindings.findChildViewById(rootView,
                          R.id.selectionIndicatorOldDashboard);
                      if (selectionIndicatorOldDashboard != null) {
                        // Requires the inflated root to be a ConstraintLayout, or the cast throws
                        // ClassCastException.
                        ConstraintLayout root = (ConstraintLayout) rootView;
                        return new FragmentDefaultDashboardBinding(root, componentContinueBinding, cvCard,
                            cvDefaultDashSelection, icNewDashboardPrev, icOldDashboardPrev, ivIcon, ivNewDashCheck,
                            ivOldDashCheck, selectionIndicatorNewDashboard, selectionIndicatorOldDashboard);
                      }
                    } else {
                      id = R.id.iv_oldDash_check;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName yields the full package:type/entry name of the missing child for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    int offset = 99 - TextUtils.getOffsetAfter("", 0);
    char[] encoded = {};
    int length = 31 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    int rotation = Color.rgb(0, 0, 0) + 16777239;
    Object[] out;
    Object[] result = out = new Object[1];
    // Decodes the message prefix with the computed offset, length and rotation, without reversal.
    decodeString(offset, encoded, length, rotation, false, out);
    // The decoded prefix is interned and followed by the resource name; the result becomes the
    // text of the NullPointerException.
    String errorMessage = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(errorMessage);
  }

  // Builds a short lookup name from the seed bytes.
  private static String buildName(int count, int start, int base) {
    int position = 4 - start * 4;
    byte[] source = FragmentDefaultDashboardBinding.encodedBytes;
    int value = 99 - base;
    // With count 0, as in every call here, size is 1, so the loop writes one byte and returns
    // without reading source; for example, base 1 gives a single byte of 98.
    int size = count * 3 + 1;
    byte[] bytes = new byte[size];
    int index;
    if (source == null) {
      index = 0;
      value = position++ + value;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      if (++index == size) {
        // The hibyte constructor builds each char from a byte's low 8 bits with a zero high byte.
        return new String(bytes, 0);
      }
      byte delta = source[position];
      position++;
      value += delta;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
