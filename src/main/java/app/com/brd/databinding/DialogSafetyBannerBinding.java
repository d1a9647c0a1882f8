/*
 * Inflates the dialog_safety_banner layout and binds its child views to final fields, giving
 * callers typed access to the back arrow, done button, two guidelines, icon and three text views.
 * The one-argument inflate passes on to the three-argument inflate, which inflates the layout,
 * adds the root to the parent when asked, and then hands the root to bind. bind looks up each
 * child by id in a fixed order and builds the binding only when every lookup succeeds. If a lookup
 * fails, it builds a message through decode and throws NullPointerException with the missing
 * view's resource name appended. As they run, these methods also update the shared static counters
 * and flags, each taken modulo 128, and the parity of each sum decides which branch runs.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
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

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class DialogSafetyBannerBinding implements ViewBinding {
  /**
   * Byte source for decodeString, which reads it through a running index that starts past its
   * first entries.
   */
  private static final byte[] encodedBytes = new byte[] {};

  private static final int mask = 0xFF;

  /**
   * counterA and counterB are written only inside decode, while flagA and flagB are written by the
   * binding methods. Each write stores a non-negative sum modulo 128, so the values stay within 0
   * to 127.
   */
  private static int counterA = 0;

  private static int counterB = 1;

  private static int flagA = 0;

  private static int flagB = 1;

  /**
   * Passed as the second int argument to the method that decode resolves for each character.
   */
  private static int seed;
  static {
      seed = -1215772433;
  }

  /**
   * Root of the inflated layout, returned by getRootView and, through it, by getRoot.
   */
  private final ConstraintLayout rootView;

  public final ImageView arrowBack;

  public final MaterialButton btnDone;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final ImageView ivIcon;

  public final TextView tnc;

  public final TextView tvHeading;

  public final TextView tvMessage;

  @Override
  public final View getRoot() {
    // The arithmetic here only advances flagA. For example, flagB 1 gives step 74, so flagA
    // becomes 74, and the root itself comes from getRootView.
    int step = flagB + 73;
    flagA = step % 128;
    ConstraintLayout root = getRootView();
    int nextStep = flagB + 43;
    flagA = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return root;
  }

  /**
   * Private, so bind is the only place that creates instances, and it does so only after every
   * view has been found non-null.
   */
  private DialogSafetyBannerBinding(final ConstraintLayout rootView,
      final ImageView arrowBack, final MaterialButton btnDone,
      final Guideline guidelineLeft, final Guideline guidelineRight,
      final ImageView ivIcon, final TextView tnc,
      final TextView tvHeading, final TextView tvMessage) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.btnDone = btnDone;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivIcon = ivIcon;
    this.tnc = tnc;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  public final ConstraintLayout getRootView() {
    // Advances flagB from flagA before the stored root is read. For example, flagA 0 gives step
    // 89, so flagB becomes 89.
    int step = flagA + 89;
    flagB = step % 128;
    int parity = step % 2;
    ConstraintLayout root = this.rootView;
    if (parity == 0) {
      int division = 28 / 0;
    }
    return root;
  }

  public static DialogSafetyBannerBinding inflate(final LayoutInflater inflater) {
    // The parent is null, and the attach flag comes from the parity of flagA + 119. For example,
    // flagA 0 gives 119, which is odd, so the flag is false.
    int step = flagA + 119;
    flagB = step % 128;
    return inflate(inflater, null, step % 2 == 0);
  }

  public static DialogSafetyBannerBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    int step = flagA + 95;
    flagB = step % 128;
    // The inflater is always told not to attach. That way bind receives the layout's own root
    // rather than the parent that LayoutInflater returns when it attaches, and attaching is done
    // explicitly with addView below.
    final View root = inflater.inflate(R.layout.dialog_safety_banner, parent, false);
    if (attachToParent) {
      int attachStep = flagB + 107;
      flagA = attachStep % 128;
      if (attachStep % 2 != 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
    }
    // bind either returns a complete binding or throws if any expected child id is missing.
    return bind(root);
  }

  // Shifts each char by intParam and through a looked-up method, then optionally
  // rotates by intParam3 and reverses; the resulting string goes to objects[0].
  private static void decode(final int intParam, final char[] chars, final int intParam2, final int intParam3, final boolean flag, final Object[] objects) {
    // Everything sits inside one try so that any Throwable, checked or not, leaves through
    // rethrow.
    try {
      IntTriple intTriple = new IntTriple();
      // chars must hold at least intParam2 entries, because every index below intParam2 is read
      // from it.
      char[] cArr = new char[intParam2];
      intTriple.index = 0;
      Throwable decodeException;
      decodeLoop:
      while (true) {
        if (intTriple.index < intParam2) {
          int step = counterB + 75;
          counterA = step % 128;
          intTriple.value = chars[intTriple.index];
          // The cast to char wraps the sum modulo 65536, so a large shift rolls around instead of
          // failing.
          cArr[intTriple.index] = (char) (intParam + intTriple.value);
          int position = intTriple.index;
          char castChar = cArr[position];
          int decodeKey = seed;
          char decodedChar;
          try {
            Object[] args = new Object[2];
            args[1] = decodeKey;
            args[0] = (int) castChar;
            // The method is resolved through MethodLookup.resolve only when the cache lookup
            // returns null.
            Object decodeField = MethodLookup.getCached(590080652);
            if (decodeField == null) {
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              int lookupFirst = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 447;
              int lookupSecond = TextUtils.indexOf("", '0', 0) + 7;
              char lookupChar = (char) (View.MeasureSpec.getMode(0) + 59491);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              decodeField = MethodLookup.resolve(lookupFirst, lookupSecond, lookupChar, -1656254702, false,
                  decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
            }
            // The returned Character replaces the shifted char at the same position.
            decodedChar = (Character) ((Method) decodeField).invoke(null, args);
          } catch (Throwable caught) {
            // The failure is kept and the loop is left, so the unwrapping after the loop handles
            // it.
            decodeException = caught;
            break;
          }
          cArr[position] = decodedChar;
          try {
            // The loop never increments intTriple.index itself, so its progress relies on this
            // call receiving intTriple.
            Object[] args = {intTriple, intTriple};
            Object decodeField = MethodLookup.getCached(-490233314);
            if (decodeField == null) {
              long uptimeMillis = SystemClock.uptimeMillis();
              int lookupFirst = 509 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
              int lookupSecond = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
              char lookupChar = (char) (22441 - (ViewConfiguration.getWindowTouchSlop() >> 8));
              byte zero = (byte) 0;
              byte one = (byte) (zero + 1);
              decodeField = MethodLookup.resolve(lookupFirst, lookupSecond, lookupChar, 1554761600, false,
                  decodeString(zero, one, (byte) (one - 1)), new Class[]{Object.class, Object.class});
            }
            ((Method) decodeField).invoke(null, args);
          } catch (Throwable caught) {
            decodeException = caught;
            break;
          }
          int endStep = counterB + 29;
          counterA = endStep % 128;
          continue;
        }
        if (intParam3 > 0) {
          int step = counterA + 113;
          counterB = step % 128;
          intTriple.count = intParam3;
          final char[] array = new char[intParam2];
          System.arraycopy(cArr, 0, array, 0, intParam2);
          System.arraycopy(array, 0, cArr, intParam2 - intTriple.count, intTriple.count);
          System.arraycopy(array, intTriple.count, cArr, 0, intParam2 - intTriple.count);
          int endStep = counterB + 7;
          counterA = endStep % 128;
          if (endStep % 2 != 0) {
          }
        }
        // Reverses the buffer into a new array. For example, "cdeab" becomes "baedc".
        if (flag) {
          final char[] array2 = new char[intParam2];
          intTriple.index = 0;
          while (intTriple.index < intParam2) {
            array2[intTriple.index] = cArr[intParam2 - intTriple.index - 1];
            try {
              Object[] args = {intTriple, intTriple};
              Object decodeField = MethodLookup.getCached(-490233314);
              if (decodeField == null) {
                float length = PointF.length(0.0F, 0.0F);
                int lookupFirst = 508 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                int lookupSecond = 3 - View.getDefaultSize(0, 0);
                float otherLength = PointF.length(0.0F, 0.0F);
                char lookupChar = (char) (22441 - (otherLength > 0.0F ? 1 : otherLength == 0.0F ? 0 : -1));
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                decodeField = MethodLookup.resolve(lookupFirst, lookupSecond, lookupChar, 1554761600, false,
                    decodeString(zero, one, (byte) (one - 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) decodeField).invoke(null, args);
            } catch (Throwable caught) {
              decodeException = caught;
              // Leaves the outer labeled loop so this failure reaches the same unwrapping as the
              // others.
              break decodeLoop;
            }
          }
          cArr = array2;
        }
        // The caller reads the finished string from the first slot of the array it passed in.
        objects[0] = new String(cArr);
        return;
      }
      // Method.invoke wraps whatever the target throws in an InvocationTargetException, so its
      // cause is rethrown when there is one.
      Throwable cause = decodeException.getCause();
      if (cause != null) {
        throw cause;
      }
      throw decodeException;
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static DialogSafetyBannerBinding bind(final View rootView) {
    // id always holds the id being checked, so the failure message names the first view that is
    // missing.
    int id = R.id.arrow_back;
    // The lookups are nested, so the first null skips every later lookup and falls through to the
    // exception at the end.
    final ImageView arrowBack = ViewBindings.findChildViewById(rootView, R.id.arrow_back);
    if (arrowBack != null) {
        int step = flagA + 65;
        flagB = step % 128;
        int parity = step % 2;
        id = R.id.btnDone;
        if (parity == 0) {
            final MaterialButton btnDone = ViewBindings.findChildViewById(rootView, R.id.btnDone);
            ((Object) null).hashCode();
            throw null;
        }
        final MaterialButton btnDone = ViewBindings.findChildViewById(rootView, R.id.btnDone);
        if (btnDone != null) {
            id = R.id.guidelineLeft;
            final Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, R.id.guidelineLeft);
            if (guidelineLeft != null) {
                id = R.id.guidelineRight;
                final Guideline guidelineRight = ViewBindings.findChildViewById(rootView, R.id.guidelineRight);
                if (guidelineRight != null) {
                    id = R.id.ivIcon;
                    final ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
                    if (ivIcon != null) {
                        int iconStep = flagB + 43;
                        flagA = iconStep % 128;
                        int iconParity = iconStep % 2;
                        id = R.id.tnc;
                        if (iconParity != 0) {
                            final TextView tnc = ViewBindings.findChildViewById(rootView, R.id.tnc);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        final TextView tnc = ViewBindings.findChildViewById(rootView, R.id.tnc);
                        if (tnc != null) {
                            id = R.id.tvHeading;
                            final TextView tvHeading = ViewBindings.findChildViewById(rootView, R.id.tvHeading);
                            if (tvHeading != null) {
                                int headingStep = flagA + 85;
                                flagB = headingStep % 128;
                                id = R.id.tvMessage;
                                final TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
                                if (tvMessage != null) {
                                    // The cast requires the inflated root to be a
                                    // ConstraintLayout. Any other view type would throw
                                    // ClassCastException here.
                                    return new DialogSafetyBannerBinding((ConstraintLayout) rootView, arrowBack, btnDone, guidelineLeft, guidelineRight, ivIcon, tnc, tvHeading, tvMessage);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // getResourceName gives the package, type and entry name of the id that failed the lookup.
    String resourceName = rootView.getResources().getResourceName(id);
    int offset = 286 - TextUtils.lastIndexOf("", '0', 0, 0);
    char[] encodedChars = {};
    int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 31;
    int rotation = (ViewConfiguration.getEdgeSlop() >> 16) + 14;
    Object[] result = new Object[1];
    // The decoded text is reversed, and the resource name is appended to it to form the exception
    // message.
    decode(offset, encodedChars, length, rotation, true, result);
    String message = ((String) result[0]).intern().concat(resourceName);
    // A missing view surfaces as NullPointerException rather than as a null field in the binding.
    throw new NullPointerException(message);
  }

  // Builds a short string from encodedBytes, used as a method lookup name.
  private static String decodeString(final byte b, final int n, final byte b2) {
    // The output length is 1 - 3*b. Each byte after the first adds the next encodedBytes entry to
    // a running value, starting at index 4 - 2*b2. When b is zero, the loop writes a single byte
    // and returns before reading encodedBytes.
    int byteIndex = 3 - b2 * 2;
    final byte[] bytes = encodedBytes;
    int scaled = b * 3;
    int value = 99 - n;
    final byte[] output = new byte[1 - scaled];
    final int last = 0 - scaled;
    int position;
    if (bytes == null) {
      value = last + byteIndex;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      byteIndex++;
      output[position] = (byte) value;
      if (position == last) {
        // This String constructor uses 0 as the high byte, so each output byte becomes one char in
        // the range 0 to 255.
        return new String(output, 0);
      }
      position++;
      value += bytes[byteIndex];
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable leave without a throws clause. The
   * RuntimeException return type lets callers write "throw rethrow(...)" so the compiler treats
   * the call as ending the method.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
