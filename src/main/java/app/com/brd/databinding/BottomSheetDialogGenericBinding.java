/*
 * Binds the views of the bottom_sheet_dialog_generic layout. It follows the same path as the other
 * binding: inflate without attaching, add to the parent when asked, then have bind look up each
 * child by id and wrap the continue component. The root view is stored twice, as rootView and as
 * rootLayout. A missing child ends in a NullPointerException whose message begins with text from
 * decodeString. That method offsets each input character, transforms it through a reflectively
 * resolved helper, and can then rotate and reverse the result. Shared static counters are
 * reassigned modulo 128 throughout.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueCatskillBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class BottomSheetDialogGenericBinding implements ViewBinding {
  private static final byte[] DATA_BYTES = {};

  /**
   * decodeName receives KEY_SIZE & 7 as one argument. Since 33 & 7 = 1, the two bytes it passes
   * are 1 and 0.
   */
  private static final int KEY_SIZE = 33;

  private static int decodeState = 0;

  private static int decodeStep = 1;

  private static int flowState = 0;

  private static int flowStep = 1;

  /**
   * Passed unchanged as the second argument to the per-character helper, alongside the offset
   * character.
   */
  private static int decodeKey = -1215772560;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final ComponentContinueCatskillBinding compContinue;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  private final ConstraintLayout rootView;

  private BottomSheetDialogGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowBack, @NonNull ComponentContinueCatskillBinding compContinue,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvHeading,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.compContinue = compContinue;
    this.ivIcon = ivIcon;
    this.rootLayout = rootLayout;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Advances the shared flow counters. The root that comes back is always the stored rootView.
    int i2 = flowStep + 79;
    flowState = i2 % 128;
    int step = flowStep;
    int i5 = step + 1;
    flowState = i5 % 128;
    ConstraintLayout constraintLayout;
    if (i5 % 2 != 0) {
      constraintLayout = this.rootView;
      int i6 = 88 / 0;
    } else {
      constraintLayout = this.rootView;
    }
    step += 35;
    flowState = step % 128;
    int i8 = flowStep + 33;
    flowState = i8 % 128;
    return constraintLayout;
  }

  @NonNull
  public static BottomSheetDialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    int i2 = flowStep + 51;
    flowState = i2 % 128;
    BottomSheetDialogGenericBinding inflate = inflate(inflater, null, false);
    int i4 = flowState + 117;
    flowStep = i4 % 128;
    return inflate;
  }

  @NonNull
  public static BottomSheetDialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i2 = flowState + 91;
    flowStep = i2 % 128;
    // Inflates with attach false and adds the view itself when attachToParent is true. In that
    // case parent must be non-null or addView fails.
    View inflate = inflater.inflate(R.layout.bottom_sheet_dialog_generic, parent, false);
    if (attachToParent) {
      int i4 = flowStep + 53;
      flowState = i4 % 128;
      parent.addView(inflate);
      int i6 = flowStep + 45;
      flowState = i6 % 128;
    }
    return bind(inflate);
  }

  @NonNull
  public static BottomSheetDialogGenericBinding bind(@NonNull View rootView) {
    int i2 = flowState + 75;
    flowStep = i2 % 128;
    int i3 = i2 % 2;
    // i4 follows the id being looked up, so the error path can name the first child that was
    // missing.
    int i4 = R.id.arrow_back;
    if (i3 == 0) {
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_back);
      throw null;
    }
    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_back);
    if (imageView2 != null) {
      int i5 = flowStep + 37;
      flowState = i5 % 128;
      int i6 = i5 % 2;
      i4 = R.id.compContinue;
      if (i6 != 0) {
        ViewBindings.findChildViewById(rootView, R.id.compContinue);
        Object obj = null;
        obj.hashCode();
        throw null;
      }
      View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.compContinue);
      if (findChildViewById != null) {
        // The nested binding checks the continue component's own children before ivIcon is looked
        // up.
        ComponentContinueCatskillBinding bind = ComponentContinueCatskillBinding.bind(findChildViewById);
        i4 = R.id.ivIcon;
        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
        if (imageView3 != null) {
          // The root itself serves as rootLayout. It must be a ConstraintLayout or this cast
          // throws.
          ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
          i4 = R.id.tvHeading;
          TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeading);
          if (textView != null) {
            i4 = R.id.tvMessage;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMessage);
            if (textView2 != null) {
              return new BottomSheetDialogGenericBinding((ConstraintLayout) rootView, imageView2, bind, imageView3, constraintLayout, textView, textView2);
            }
          }
        }
      }
    }
    // The decode arguments are derived here. TextUtils.getOffsetBefore("", 0) returns 0, so the
    // offset is 182. complexToFraction(0, 0, 0) is 0, so the length is 31. View.resolveSize(0, 0)
    // is 0, so the rotation is 14. The reverse flag is true.
    String resourceName = rootView.getResources().getResourceName(i4);
    int i7 = 182 - TextUtils.getOffsetBefore("", 0);
    char[] cArr = {};
    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
    int i8 = (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 31;
    int i9 = 14 - View.resolveSize(0, 0);
    Object[] objArr = new Object[1];
    decodeString(i7, cArr, i8, i9, true, objArr);
    throw new NullPointerException(((String)objArr[0]).intern().concat(resourceName));
  }

  /** Decodes an obfuscated string and stores it in {@code objArr[0]}. */
  private static void decodeString(int i, char[] cArr, int i2, int i3, boolean z, Object[] objArr) {
    try {
      IntTriple intTriple = new IntTriple();
      // The output has i2 characters no matter how long cArr is, so cArr must hold at least i2
      // entries.
      char[] chars = new char[i2];
      intTriple.index = 0;
      int i5 = decodeState + 5;
      decodeStep = i5 % 128;
      while (intTriple.index < i2) {
        intTriple.current = cArr[intTriple.index];
        // Adds the offset i to each input character. The sum is cast back to 16 bits, so overflow
        // wraps around.
        chars[intTriple.index] = (char) (i + intTriple.current);
        int position = intTriple.index;
        char c = chars[position];
        int key = decodeKey;
        char charValue;
        try {
          Object[] objArr2 = new Object[2];
          objArr2[1] = key;
          objArr2[0] = (int) c;
          // The cached helper is used first. Only when MethodLookup has none is it resolved with
          // computed arguments.
          Object method = MethodLookup.find(590080652);
          if (method == null) {
            int i7 = 448 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int i8 = 5 - MotionEvent.axisFromString("");
            char c1 = (char) (Gravity.getAbsoluteGravity(0, 0) + 59491);
            byte b = (byte) 0;
            byte b1 = (byte) b;
            method = MethodLookup.resolve(i7, i8, c1, -1656254702, false, decodeName(b, b1, (byte) b1),
                new Class[]{int.class, int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, objArr2);
        } catch (Throwable th) {
          // Rethrows the helper's own exception rather than the reflective wrapper, when a cause
          // exists.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        chars[position] = charValue;
        try {
          // Nothing else in the loop changes intTriple.index, so the loop ends only if this helper
          // advances it.
          Object[] objArr3 = {intTriple, intTriple};
          Object method = MethodLookup.find(-490233314);
          if (method == null) {
            int i7 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 508;
            int i8 = (android.os.Process.myPid() >> 22) + 3;
            char c1 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 22441);
            byte b = (byte) (KEY_SIZE & 7);
            byte b1 = (byte) (b - 1);
            method = MethodLookup.resolve(i7, i8, c1, 1554761600, false, decodeName(b, b1, (byte) b1),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, objArr3);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
      }
      // Rotates left by i3. With i2 = 5 and shift 2, "abcde" becomes "cdeab": the first two
      // characters move to the end. A shift larger than i2 makes arraycopy throw.
      if (i3 > 0) {
        int i7 = decodeState + 125;
        decodeStep = i7 % 128;
        intTriple.shift = i3;
        char[] copy = new char[i2];
        System.arraycopy(chars, 0, copy, 0, i2);
        System.arraycopy(copy, 0, chars, i2 - intTriple.shift, intTriple.shift);
        System.arraycopy(copy, intTriple.shift, chars, 0, i2 - intTriple.shift);
      }
      // Reverses the array into a new one. "cdeab", for example, becomes "baedc". As in the first
      // loop, the index moves only through the helper call.
      if (z) {
        int i7 = decodeStep + 61;
        decodeState = i7 % 128;
        char[] reversed = new char[i2];
        intTriple.index = 0;
        while (intTriple.index < i2) {
          reversed[intTriple.index] = chars[i2 - intTriple.index - 1];
          try {
            Object[] objArr4 = {intTriple, intTriple};
            Object method = MethodLookup.find(-490233314);
            if (method == null) {
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              int i9 = 509 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
              int i10 = 3 - ExpandableListView.getPackedPositionGroup(0L);
              char c = (char) ((android.os.Process.myTid() >> 22) + 22441);
              byte b = (byte) (KEY_SIZE & 7);
              byte b1 = (byte) (b - 1);
              method = MethodLookup.resolve(i9, i10, c, 1554761600, false, decodeName(b, b1, (byte) b1),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, objArr4);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
        }
        // The reversed copy replaces chars, so the reversal is applied after the rotation.
        chars = reversed;
      }
      String str = new String(chars);
      int i7 = decodeState + 37;
      decodeStep = i7 % 128;
      // The result goes back through objArr[0], because this method returns nothing.
      objArr[0] = str;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Builds a byte string of length 1 - b1 * 4. Both call sites pass 0 for b1, so the length is 1
   * and the method returns after one byte, before it reads DATA_BYTES. The first byte depends only
   * on s.
   */
  private static String decodeName(short s, byte b, byte b1) {
    byte[] bs = DATA_BYTES;
    int i = 4 - b * 2;
    int i1 = 99 - s;
    int i2 = 1 - b1 * 4;
    byte[] bs1 = new byte[i2];
    int i3;
    if (bs == null) {
      i1 = i2 + -i;
      i++;
      i3 = 0;
    } else {
      i3 = 0;
    }
    while (true) {
      int i4 = i3 + 1;
      bs1[i3] = (byte) i1;
      if (i4 == i2) {
        return new String(bs1, 0);
      }
      i1 += -bs[i];
      i++;
      i3 = i4;
    }
  }

  /** Throws any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
