/*
 * Holds typed references to the views of the dashboard tutorial layout, creating them by inflating
 * that layout or by looking up children of an existing root. The one-argument inflate delegates to
 * the three-argument inflate, which inflates without attaching, adds the root to the parent when
 * asked, and passes the root to bind. bind searches for each child id in a fixed order and wraps
 * the two included button layouts in their own binding classes. It builds the instance only when
 * every lookup succeeds, and otherwise throws a NullPointerException whose message ends with the
 * resource name of the first id not found. The static counters flowState and flowSeed are stepped
 * modulo 128 by getRoot, getRootLayout, both inflate methods and bind, and their parity chooses
 * between branches.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.ComponentContinueCatskillBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FragmentDashboardTutorialBinding implements ViewBinding {
  /**
   * Byte table that decodeName reads from, adding one entry per output byte after the first to its
   * running value.
   */
  private static final byte[] dataTable = {};
  /**
   * Masked with 3 to give decodeName its base argument: 181 & 3 is 1, so decodeName is called with
   * base 1, start -1 and count 0.
   */
  private static final int seedValue = 181;
  /**
   * decodeChars adds 9 or 117 to this value and keeps the result modulo 128 in sequenceStep. In
   * the reversal loop, the parity of the +117 sum picks the branch.
   */
  private static int sequenceIndex = 0;
  private static int sequenceStep = 1;
  // Counters driving the opaque branch checks below.
  private static int flowState = 0;
  /**
   * Second counter of the pair. Each update adds a fixed step to the other counter and reduces the
   * sum modulo 128, so both stay in the range 0 to 127.
   */
  private static int flowSeed = 1;
  /**
   * Passed as the second argument, after the character code, to the per-character mapping method
   * in decodeChars.
   */
  private static int frameSeed = -1215772670;

  /**
   * Top-level view of the inflated layout, returned by getRoot and getRootLayout. bind casts the
   * root to ConstraintLayout, so the layout's root element must be one.
   */
  private final ConstraintLayout rootView;

  /**
   * Binding of the included layout found under R.id.chooseDashboardNowBtn, created by
   * ComponentContinueCatskillBinding.bind rather than held as a bare View.
   */
  public final ComponentContinueCatskillBinding chooseDashboardNowBtn;

  public final ImageView crossButton;

  public final CardView20r cvDefaultDashSelection;

  public final TextView description;

  public final AppCompatImageView icNewDashboardPrev;

  public final AppCompatImageView icOldDashboardPrev;

  /**
   * Binding of the included layout found under R.id.remindMeLaterBtn, created through
   * ComponentContinueButtonBinding.bind.
   */
  public final ComponentContinueButtonBinding remindMeLaterBtn;

  public final FrameLayout selectionIndicatorNewDashboard;

  public final FrameLayout selectionIndicatorOldDashboard;

  public final TextView step;

  /**
   * Private. The shown code calls it only from bind, after every lookup has returned a non-null
   * view.
   */
  private FragmentDashboardTutorialBinding(ConstraintLayout rootView,
      ComponentContinueCatskillBinding chooseDashboardNowBtn,
      ImageView crossButton, CardView20r cvDefaultDashSelection,
      TextView description, AppCompatImageView icNewDashboardPrev,
      AppCompatImageView icOldDashboardPrev,
      ComponentContinueButtonBinding remindMeLaterBtn,
      FrameLayout selectionIndicatorNewDashboard,
      FrameLayout selectionIndicatorOldDashboard, TextView step) {
    this.rootView = rootView;
    this.chooseDashboardNowBtn = chooseDashboardNowBtn;
    this.crossButton = crossButton;
    this.cvDefaultDashSelection = cvDefaultDashSelection;
    this.description = description;
    this.icNewDashboardPrev = icNewDashboardPrev;
    this.icOldDashboardPrev = icOldDashboardPrev;
    this.remindMeLaterBtn = remindMeLaterBtn;
    this.selectionIndicatorNewDashboard = selectionIndicatorNewDashboard;
    this.selectionIndicatorOldDashboard = selectionIndicatorOldDashboard;
    this.step = step;
  }

  /**
   * Satisfies the ViewBinding contract by returning getRootLayout's result, stepping the counters
   * before and after that call.
   */
  @Override
  public final View getRoot() {
    int next = flowSeed + 71;
    flowState = next % 128;
    ConstraintLayout layout = getRootLayout();
    int after = flowState + 15;
    flowSeed = after % 128;
    return layout;
  }

  /**
   * Returns rootView in both branches. The parity of flowSeed + 71 and then of that value modulo
   * 128 plus 35 chooses the path. Example: with flowSeed 1, next is 72, which is even, so the else
   * branch runs. state becomes 72 + 35 = 107, which is odd, so the method returns the layout.
   */
  public final ConstraintLayout getRootLayout() {
    int next = flowSeed + 71;
    int state = next % 128;
    flowState = state;
    ConstraintLayout constraintLayout;
    if (next % 2 != 0) {
      constraintLayout = this.rootView;
      int trap = 76 / 0;
    } else {
      constraintLayout = this.rootView;
    }
    // The sum taken modulo 128 becomes the new flowSeed, and its parity decides whether the method
    // returns normally.
    state += 35;
    flowSeed = state % 128;
    if (state % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return constraintLayout;
  }

  /**
   * Inflates with no parent. attachToParent is the parity of flowState + 75. From the initial
   * flowState of 0 this is 75, which is odd, so false is passed and nothing is attached.
   */
  public static FragmentDashboardTutorialBinding inflate(LayoutInflater inflater) {
    int next = flowState + 75;
    flowSeed = next % 128;
    return inflate(inflater, null, next % 2 == 0);
  }

  // Decodes an encoded character table and stores the resulting string in result[0].
  private static void decodeChars(int shift, char[] source, int length, int rotation, boolean reverse,
      Object[] result) {
    try {
      // Shared mutable cursor: index is the current position, value is the raw source char, and
      // offset is the rotation amount. The same object is passed as both arguments to the second
      // helper.
      IntTriple state = new IntTriple();
      char[] chars = new char[length];
      state.index = 0;
      // Each pass adds shift to the source char, then replaces the result with what the method
      // cached under 590080652 returns when given the char code and frameSeed.
      while (state.index < length) {
        int next = sequenceIndex + 9;
        sequenceStep = next % 128;
        state.value = source[state.index];
        chars[state.index] = (char) (shift + state.value);
        int position = state.index;
        char current = chars[position];
        int seed = frameSeed;
        char mapped;
        try {
          Object[] args = new Object[2];
          args[1] = seed;
          args[0] = (int) current;
          // On a cache miss the method is resolved through loadMethod using arguments built from
          // platform calls, a fixed key and a name from decodeName. Later iterations are served by
          // findCached.
          Object method = MethodLookup.findCached(590080652);
          if (method == null) {
            float complexToFloat = TypedValue.complexToFloat(0);
            int firstArg = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 448;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int secondArg = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7;
            char keyChar = (char) (TextUtils.indexOf("", "", 0, 0) + 59491);
            byte first = (byte) 0;
            byte second = (byte) (first - 1);
            method = MethodLookup.loadMethod(firstArg, secondArg, keyChar, -1656254702, false,
                decodeName(first, second, (byte) (second + 1)), new Class[] {int.class, int.class});
          }
          mapped = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[position] = mapped;
        // This helper receives state twice, and the loop body never increments state.index itself.
        // Progress through the loop therefore depends on this call updating the index.
        try {
          Object[] args = {state, state};
          Object method = MethodLookup.findCached(-490233314);
          if (method == null) {
            int firstArg = 508 - View.MeasureSpec.getSize(0);
            float maxVolume = AudioTrack.getMaxVolume();
            int secondArg = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2;
            char keyChar = (char) (22441 - (ViewConfiguration.getTapTimeout() >> 16));
            byte first = (byte) (seedValue & 3);
            byte second = (byte) -first;
            method = MethodLookup.loadMethod(firstArg, secondArg, keyChar, 1554761600, false,
                decodeName(first, second, (byte) (second + 1)), new Class[] {Object.class, Object.class});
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
      // Rotates left by rotation places. For example, with "abcde" and rotation 2, the first copy
      // puts "ab" at the end, the second moves "cde" to the front, and the result is "cdeab".
      // rotation must not exceed length, or arraycopy throws.
      if (rotation > 0) {
        state.offset = rotation;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - state.offset, state.offset);
        System.arraycopy(copy, state.offset, chars, 0, length - state.offset);
      }
      // Builds a reversed copy one position at a time, again relying on the helper call to advance
      // state.index.
      if (reverse) {
        char[] reversed = new char[length];
        state.index = 0;
        while (state.index < length) {
          int next = sequenceIndex + 117;
          sequenceStep = next % 128;
          Throwable error;
          if (next % 2 == 0) {
            reversed[state.index] = chars[length % state.index];
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.findCached(-490233314);
              if (method == null) {
                int firstArg = 507 - TextUtils.lastIndexOf("", '0', 0, 0);
                float minVolume = AudioTrack.getMinVolume();
                int secondArg = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3;
                char keyChar = (char) (22440 - MotionEvent.axisFromString(""));
                byte first = (byte) (seedValue & 3);
                byte second = (byte) -first;
                method = MethodLookup.loadMethod(firstArg, secondArg, keyChar, 1554761600, false,
                    decodeName(first, second, (byte) (second + 1)), new Class[] {Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable th) {
              error = th;
            }
          } else {
            // Mirrors positions, so "abc" becomes "cba": index 0 reads chars[2], index 1 reads
            // chars[1], and index 2 reads chars[0].
            reversed[state.index] = chars[length - state.index - 1];
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.findCached(-490233314);
              if (method == null) {
                int firstArg = 508 - ExpandableListView.getPackedPositionType(0L);
                int secondArg = 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char keyChar = (char) (22442 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                byte first = (byte) (seedValue & 3);
                byte second = (byte) -first;
                method = MethodLookup.loadMethod(firstArg, secondArg, keyChar, 1554761600, false,
                    decodeName(first, second, (byte) (second + 1)), new Class[] {Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable th) {
              error = th;
            }
          }
          // A failure in either branch's helper call ends up here and is unwrapped in the same way
          // as the earlier reflective calls.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        chars = reversed;
      }
      // The decoded text is handed back through the one-element array, because the method returns
      // void.
      result[0] = new String(chars);
    } catch (Throwable th) {
      // Any Throwable, checked ones included, leaves the method unchanged and unwrapped through
      // rethrow.
      throw rethrow(th);
    }
  }

  /**
   * Always inflates with attach set to false and adds the root to the parent separately when
   * attachToParent is true, so bind receives the layout root in both cases. Both parity branches
   * perform the same inflation.
   */
  public static FragmentDashboardTutorialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int next = flowSeed + 103;
    flowState = next % 128;
    View root;
    if (next % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_dashboard_tutorial, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_dashboard_tutorial, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    // Reached only when attachToParent is true, so a non-null parent is required on this path.
    parent.addView(root);
    int after = flowState + 103;
    flowSeed = after % 128;
    return bind(root);
  }

  /**
   * id always holds the id currently being searched for. A failed lookup breaks out of the labeled
   * blocks with id unchanged, and the error path after them reports that id.
   */
  public static FragmentDashboardTutorialBinding bind(View rootView) {
    int id = R.id.chooseDashboardNowBtn;
    View chooseDashboardNowBtnView = ViewBindings.findChildViewById(rootView, R.id.chooseDashboardNowBtn);
    missingView: {
      if (chooseDashboardNowBtnView != null) {
        int next = flowState + 65;
        flowSeed = next % 128;
        ComponentContinueCatskillBinding chooseDashboardNowBtn;
        ImageView crossButton;
        if (next % 2 == 0) {
          chooseDashboardNowBtn = ComponentContinueCatskillBinding.bind(chooseDashboardNowBtnView);
          crossButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.crossButton);
          int trap = 78 / 0;
          if (crossButton == null) {
            id = R.id.crossButton;
            break missingView;
          }
        } else {
          chooseDashboardNowBtn = ComponentContinueCatskillBinding.bind(chooseDashboardNowBtnView);
          crossButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.crossButton);
          if (crossButton == null) {
            id = R.id.crossButton;
            break missingView;
          }
        }
        // id is set before each lookup so that a miss at any later step reports the correct view.
        id = R.id.cvDefaultDashSelection;
        CardView20r cvDefaultDashSelection = (CardView20r) ViewBindings.findChildViewById(rootView,
            R.id.cvDefaultDashSelection);
        if (cvDefaultDashSelection != null) {
          id = R.id.description;
          TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
          if (description != null) {
            // Steps flowSeed again. The parity chooses between two branches that look up the same
            // preview image.
            int descriptionNext = flowState + 77;
            flowSeed = descriptionNext % 128;
            int descriptionParity = descriptionNext % 2;
            id = R.id.ic_newDashboardPrev;
            missingNewPreview: {
              AppCompatImageView icNewDashboardPrev;
              if (descriptionParity == 0) {
                icNewDashboardPrev = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                    R.id.ic_newDashboardPrev);
                int trap = 51 / 0;
                if (icNewDashboardPrev == null) {
                  break missingNewPreview;
                }
              } else {
                icNewDashboardPrev = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                    R.id.ic_newDashboardPrev);
                if (icNewDashboardPrev == null) {
                  break missingNewPreview;
                }
              }
              id = R.id.ic_oldDashboardPrev;
              AppCompatImageView icOldDashboardPrev = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                  R.id.ic_oldDashboardPrev);
              if (icOldDashboardPrev != null) {
                id = R.id.remindMeLaterBtn;
                View remindMeLaterBtnView = ViewBindings.findChildViewById(rootView, R.id.remindMeLaterBtn);
                if (remindMeLaterBtnView != null) {
                  // The included button's root view is wrapped in its own binding, so callers
                  // reach its inner views through remindMeLaterBtn.
                  ComponentContinueButtonBinding remindMeLaterBtn = ComponentContinueButtonBinding.bind(
                      remindMeLaterBtnView);
                  id = R.id.selectionIndicatorNewDashboard;
                  FrameLayout selectionIndicatorNewDashboard = (FrameLayout) ViewBindings.findChildViewById(rootView,
                      R.id.selectionIndicatorNewDashboard);
                  if (selectionIndicatorNewDashboard != null) {
                    // Another counter step. The parity of flowState + 117 decides which path looks
                    // up the old-dashboard indicator.
                    int indicatorNext = flowState + 117;
                    flowSeed = indicatorNext % 128;
                    int indicatorParity = indicatorNext % 2;
                    id = R.id.selectionIndicatorOldDashboard;
                    if (indicatorParity == 0) {
                      FrameLayout selectionIndicatorOldDashboard = (FrameLayout) ViewBindings.findChildViewById(
                          rootView, R.id.selectionIndicatorOldDashboard);
                      ((Object) null).hashCode();
                      throw null;
                    }
                    FrameLayout selectionIndicatorOldDashboard = (FrameLayout) ViewBindings.findChildViewById(rootView,
                        R.id.selectionIndicatorOldDashboard);
                    if (selectionIndicatorOldDashboard != null) {
                      id = R.id.step;
                      TextView step = (TextView) ViewBindings.findChildViewById(rootView, R.id.step);
                      if (step != null) {
                        // The cast succeeds only if the layout's root element is a
                        // ConstraintLayout.
                        ConstraintLayout root = (ConstraintLayout) rootView;
                        FragmentDashboardTutorialBinding fragmentDashboardTutorialBinding =
                            new FragmentDashboardTutorialBinding(root, chooseDashboardNowBtn, crossButton,
                                cvDefaultDashSelection, description, icNewDashboardPrev, icOldDashboardPrev,
                                remindMeLaterBtn, selectionIndicatorNewDashboard, selectionIndicatorOldDashboard,
                                step);
                        // After a successful bind, flowState is stepped from flowSeed before the
                        // binding is returned.
                        int doneNext = flowSeed + 75;
                        flowState = doneNext % 128;
                        return fragmentDashboardTutorialBinding;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Failure path: the resource name of the id that was not found becomes the end of the
    // exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    int shift = KeyEvent.keyCodeFromString("") + 132;
    char[] encoded = {};
    int length = ExpandableListView.getPackedPositionType(0L) + 31;
    int rotation = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
    Object[] result = new Object[1];
    // The message prefix is produced by decodeChars with a rotation, no reversal, and the result
    // read back from result[0].
    decodeChars(shift, encoded, length, rotation, false, result);
    // The decoded prefix is interned before the resource name is appended, and the combined text
    // is the message of the NullPointerException thrown next.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Builds a string one byte at a time. The first byte is 99 - base, and each later byte adds the
   * next table entry, starting after index start + 4. The array length is 1 - 4 * count, so a
   * count of 0 yields a single byte. In that case the loop returns after the first write without
   * reading the table.
   */
  private static String decodeName(int base, byte start, int count) {
    int position = start + 4;
    byte[] table = dataTable;
    int value = 99 - base;
    byte[] bytes = new byte[1 - count * 4];
    int written = 0;
    if (table == null) {
      value += bytes.length;
    }
    while (true) {
      int nextWritten = written + 1;
      bytes[written] = (byte) value;
      if (nextWritten == bytes.length) {
        // The constructor with a high byte of 0 maps each byte to the char with the same low eight
        // bits and a zero upper byte.
        return new String(bytes, 0);
      }
      position++;
      value += table[position];
      written = nextWritten;
    }
  }

  /**
   * Generic rethrow: at the call site T is inferred as an unchecked type, so a checked Throwable
   * propagates without being declared or wrapped. Writing "throw rethrow(th)" at the caller tells
   * the compiler the path ends there.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
