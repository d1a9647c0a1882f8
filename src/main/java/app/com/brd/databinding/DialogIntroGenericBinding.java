/*
 * Inflates the dialog_intro_generic layout and binds its children by id into public final fields,
 * nesting a separate binding for the included continue component. The two inflate methods feed
 * into bind, which looks children up one at a time and, at the first one missing, throws a
 * NullPointerException built from a decoded prefix plus that child's resource name. The prefix
 * comes from decodeChars, which turns a char array into a String through methods fetched by
 * MethodLookup. The static counters are read and rewritten modulo 128 by nearly every method, so
 * their values depend on the order of earlier calls, and parity checks on them pick between
 * branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import reflect.MethodLookup;
import app.reflect.PairHolder;

import com.veldarex.shared.databinding.ComponentContinueCatskillBinding;

import java.lang.reflect.Method;

public final class DialogIntroGenericBinding implements ViewBinding {
    /**
     * Counters shared by getRoot, getRootView, inflate and bind; each update takes the form (other
     * + constant) % 128, so stored values stay within 0..127.
     */
    private static int frameCounter = 1;
    private static int frameIndex = 0;
    /**
     * Used only by decodeChars, where pendingIndex decides at each character which of its two
     * combining branches runs.
     */
    private static int pendingOffset = 0;
    private static int pendingIndex = 1;
    /**
     * Never reassigned; decodeChars XORs it with a second constant to get the value it combines
     * with each looked-up result.
     */
    private static long mask = 771014972934883497L;
  private final ConstraintLayout rootView;

  public final ImageView arrowBack;

  /**
   * Wraps the included compContinue view in its own binding, so that component's children are
   * reached through this field.
   */
  public final ComponentContinueCatskillBinding compContinue;

  public final ImageView ivIcon;

  public final ConstraintLayout rootLayout;

  public final TextView tvHeading;

  public final TextView tvMessage;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null.
   */
  private DialogIntroGenericBinding(ConstraintLayout rootView,
      ImageView arrowBack, ComponentContinueCatskillBinding compContinue,
      ImageView ivIcon, ConstraintLayout rootLayout,
      TextView tvHeading, TextView tvMessage) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.compContinue = compContinue;
    this.ivIcon = ivIcon;
    this.rootLayout = rootLayout;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  @Override
  public final View getRoot() {
    // Starting from frameIndex 0, this stores (0 + 37) % 128 = 37 in frameCounter, and 37 % 2 is
    // 1.
    int i2 = frameIndex;
    int i3 = (i2 + 37) % 128;
    frameCounter = i3;
    int i4 = i3 % 2;
    ConstraintLayout constraintLayout = getRootView();
    if (i4 == 0) {
      int i5 = 62 / 0;
    }
    return constraintLayout;
  }

  public final ConstraintLayout getRootView() {
    // With frameCounter at its initial 1, i2 is 8, frameIndex becomes 8 and, as 8 is even,
    // rootView is returned.
    int i2 = frameCounter + 7;
    frameIndex = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  public static DialogIntroGenericBinding inflate(LayoutInflater inflater) {
    int i2 = frameIndex;
    int i3 = (i2 + 99) % 128;
    frameCounter = i3;
    // Delegates with a null parent, taking attachToParent from the parity of the updated counter.
    DialogIntroGenericBinding genericBinding = inflate(inflater, null, i3 % 2 == 0);
    int i4 = frameCounter;
    int i5 = (i4 + 31) % 128;
    frameIndex = i5;
    return genericBinding;
  }

  public static DialogIntroGenericBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because inflating with attach set returns the parent
    // instead of the layout root, and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_intro_generic, parent, false);
    if (attachToParent) {
      int i2 = frameCounter;
      int i3 = (i2 + 27) % 128;
      frameIndex = i3;
      parent.addView(root);
      int i5 = frameCounter;
      int i6 = (i5 + 113) % 128;
      frameIndex = i6;
    }
    // bind runs whether or not the root was added to the parent.
    return bind(root);
  }

  public static DialogIntroGenericBinding bind(View rootView) {
    int i2 = frameIndex;
    int i3 = (i2 + 17) % 128;
    frameCounter = i3;
    // id is set before each lookup, so if a child is missing the failure path reports the id of
    // the first absent view in the order arrow_back, compContinue, ivIcon, tvHeading, tvMessage.
    int id = R.id.arrow_back;
    ImageView arrowBack = ViewBindings.findChildViewById(rootView, R.id.arrow_back);
    if (arrowBack != null) {
      int i5 = frameCounter;
      int i6 = (i5 + 91) % 128;
      frameIndex = i6;
      id = R.id.compContinue;
      // Fetched as a plain View because its binding, not this class, knows the component's inner
      // structure.
      View compContinue = ViewBindings.findChildViewById(rootView, R.id.compContinue);
      if (compContinue != null) {
        int i8 = frameCounter;
        int i9 = (i8 + 43) % 128;
        frameIndex = i9;
        ComponentContinueCatskillBinding bindComponentContinueCatskillBinding = ComponentContinueCatskillBinding.bind(compContinue);
        id = R.id.ivIcon;
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
        if (ivIcon != null) {
          int i11 = frameIndex + 59;
          frameCounter = i11 % 128;
          int i12 = i11 % 2;
          if (i12 == 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, R.id.tvHeading);
            ((Object) null).hashCode();
            throw null;
          }
          // The inflated root itself serves as rootLayout, so rootView and rootLayout refer to the
          // same object.
          ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
          TextView tvHeading = ViewBindings.findChildViewById(rootView, R.id.tvHeading);
          if (tvHeading != null) {
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
            if (tvMessage != null) {
              return new DialogIntroGenericBinding((ConstraintLayout) rootView, arrowBack,
                  bindComponentContinueCatskillBinding, ivIcon, constraintLayout, tvHeading,
                  tvMessage);
            }
          } else {
            // Needed because id is only updated to tvMessage after tvHeading is found; without it
            // the error would name ivIcon.
            id = R.id.tvHeading;
          }
        }
      }
    }
    // getResourceName returns a "package:type/entry" string and throws Resources.NotFoundException
    // if the id is unknown to these resources.
    String message = rootView.getResources().getResourceName(id);
    // MeasureSpec.getSize(0) is 0, so the key passed to decodeChars is 43237.
    int length = 43237 + View.MeasureSpec.getSize(0);
    char[] cArr = {};
    Object[] objArr = new Object[1];
    decodeChars(length, cArr, objArr);
    // Interns the decoded prefix and appends the resource name of the missing view.
    throw new NullPointerException(((String) objArr[0]).intern().concat(message));
  }

  // Decodes charArray with the given key through reflectively looked-up methods and stores the string in object[0].
  private static void decodeChars(final int param, final char[] charArray, final Object[] object) {
    try {
      PairHolder initArr = new PairHolder();
      initArr.key = param;
      int length = charArray.length;
      // Holds one long per input character; the second phase keeps only the low 16 bits of each
      // when casting to char.
      long[] buffer = new long[length];
      initArr.index = 0;
      Throwable failure;
      decode:
      while (true) {
        if (initArr.index >= charArray.length) {
          char[] buf = new char[length];
          initArr.index = 0;
          while (initArr.index < charArray.length) {
            buf[initArr.index] = (char) buffer[initArr.index];
            try {
              Object[] objArr = {initArr, initArr};
              // Looks up a method by integer key and falls back to MethodLookup.create when find
              // returns null.
              Object method = MethodLookup.find(2115236661);
              if (method == null) {
                method = MethodLookup.create(30 - ExpandableListView.getPackedPositionType(0L),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6,
                    (char) Color.argb(0, 0, 0, 0), -1065380181, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
              failure = th;
              break decode;
            }
            int i6 = pendingOffset + 73;
            pendingIndex = i6 % 128;
          }
          object[0] = new String(buf);
          return;
        }
        int i3 = pendingIndex + 9;
        pendingOffset = i3 % 128;
        // The parity of pendingIndex + 9 picks the branch: the odd branch ORs the derived constant
        // into the looked-up value, the even branch XORs it.
        if (i3 % 2 != 0) {
          int i4 = initArr.index;
          char c = charArray[initArr.index];
          long value;
          try {
            Object[] objArr = new Object[3];
            objArr[2] = initArr;
            objArr[1] = initArr;
            objArr[0] = (int) c;
            Object method = MethodLookup.find(-80743950);
            if (method == null) {
              method = MethodLookup.create(AndroidCharacter.getMirror('0') - 12,
                  5 - TextUtils.lastIndexOf("", '0'), (char) (36910 - KeyEvent.getDeadChar(0, 0)),
                  1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
            }
            // The reflected method receives the character code and the holder, and its result is
            // unboxed as a Long.
            value = (Long) ((Method) method).invoke(null, objArr);
          } catch (Throwable th) {
            failure = th;
            break;
          }
          buffer[i4] = value | (mask ^ 0x2513b1a0286094e7L);
          try {
            Object[] objArr2 = {initArr, initArr};
            Object method2 = MethodLookup.find(2115236661);
            if (method2 == null) {
              method2 = MethodLookup.create(Color.green(0) + 30,
                  6 - ExpandableListView.getPackedPositionType(0L),
                  (char) (ViewConfiguration.getLongPressTimeout() >> 16), -1065380181, false, "",
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method2).invoke(null, objArr2);
            // Goes back to the loop head, which checks whether initArr.index has reached the end
            // of the input.
            continue;
          } catch (Throwable th) {
            failure = th;
          }
        } else {
          int i5 = initArr.index;
          char c = charArray[initArr.index];
          long value;
          try {
            Object[] objArr3 = new Object[3];
            objArr3[2] = initArr;
            objArr3[1] = initArr;
            objArr3[0] = (int) c;
            Object method3 = MethodLookup.find(-80743950);
            if (method3 == null) {
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              method3 = MethodLookup.create(37 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                  7 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                  (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 36910), 1162056812,
                  false, "", new Class[]{int.class, Object.class, Object.class});
            }
            value = (Long) ((Method) method3).invoke(null, objArr3);
          } catch (Throwable th) {
            failure = th;
            break;
          }
          // Same as the odd branch but combines with XOR, so the stored value depends on which
          // branch ran for that index.
          buffer[i5] = value ^ (mask ^ 0x2513b1a0286094e7L);
          try {
            Object[] objArr4 = {initArr, initArr};
            Object method4 = MethodLookup.find(2115236661);
            if (method4 == null) {
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              method4 = MethodLookup.create((packedPositionForChild < 0L ? -1
                  : packedPositionForChild == 0L ? 0 : 1) + 31,
                  (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6,
                  (char) KeyEvent.normalizeMetaState(0), -1065380181, false, "",
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method4).invoke(null, objArr4);
            continue;
          } catch (Throwable th) {
            failure = th;
          }
        }
        // Reached only when a reflected call in the first phase threw, with failure already set.
        break;
      }
      // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so the
      // cause is rethrown when there is one, otherwise the failure itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable th2) {
      // Converts any Throwable, checked ones included, into an unchecked throw so the method needs
      // no throws clause.
      throw rethrow(th2);
    }
  }

  /**
   * T is erased at runtime, so the cast does no check and x is thrown as is. The RuntimeException
   * return type lets callers write "throw rethrow(x)", which tells the compiler that control never
   * continues past the call.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}
