/*
 * Binds the views of the top-up fragment layout: the inflate methods create the layout, and bind
 * looks up five child views by id, wraps the included continue-button view in its own binding, and
 * keeps the root as a ConstraintLayout. Every public entry point also steps the static counters
 * flowState and flowStep modulo 128, and the parity of those values chooses between paired
 * branches. When a required view is absent, bind builds a message prefix through decode and
 * appends the missing id's resource name. decode depends on encodedChars and decodeKey, and on
 * methods that MethodLookup resolves by reflection with names from buildName.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Instances come only from bind, which calls the private constructor after every lookup has
 * succeeded, so the view fields are never null in a returned binding.
 */
public final class FragmentLoadWizTopUpBinding implements ViewBinding {
  private static final byte[] NAME_DATA = {};
  /**
   * Used only as NAME_SEED & 7 to form a buildName argument; 49 & 7 gives 1, so the matching b2 in
   * decode is 0.
   */
  private static final int NAME_SEED;
  /**
   * decodeState/decodeStep and flowState/flowStep are each set from the other plus a constant,
   * taken % 128, so they stay within 0..127 while non-negative; their parity picks a branch.
   */
  private static int decodeState;
  private static int decodeStep;
  private static int flowState;
  private static int flowStep;
  /**
   * Source characters for decode, read at the offset argument combined with the loop position.
   */
  private static char[] encodedChars;
  /**
   * Passed unchanged as the third argument of the second per-character step in decode.
   */
  private static long decodeKey;

  private final ConstraintLayout rootView;

  public final TextInputEditText amount;

  public final TextView ccy;

  public final TextInputEditText comment;

  /**
   * Wraps the included continue-button view, so that component's own views are reached through
   * this nested binding, not through fields here.
   */
  public final ComponentContinueButtonBinding componentProceedToPay;

  public final LinearLayout lAmount;

  static {
    NAME_SEED = 49;
    decodeState = 0;
    decodeStep = 1;
    flowState = 0;
    flowStep = 1;
    encodedChars = new char[]{};
    decodeKey = 8984694985634646761L;
  }

  /**
   * Stores the views exactly as bind found them; no lookup or check happens here, so callers must
   * pass non-null views.
   */
  private FragmentLoadWizTopUpBinding(ConstraintLayout rootView,
      TextInputEditText amount, TextView ccy, TextInputEditText comment,
      ComponentContinueButtonBinding componentProceedToPay,
      LinearLayout lAmount) {
    this.rootView = rootView;
    this.amount = amount;
    this.ccy = ccy;
    this.comment = comment;
    this.componentProceedToPay = componentProceedToPay;
    this.lAmount = lAmount;
  }

  /**
   * Satisfies ViewBinding by delegating to getRootLayout, advancing the flow counters before and
   * after the call.
   */
  @Override
  public final View getRoot() {
    int i2 = flowState + 15;
    flowStep = i2 % 128;
    ConstraintLayout constraintLayout = getRootLayout();
    int i4 = flowStep + 121;
    flowState = i4 % 128;
    return constraintLayout;
  }

  public final ConstraintLayout getRootLayout() {
    // Works on a local copy; the field itself is not updated here.
    int state = flowState;
    // Example: with flowState 0, i2 is 17 (odd), so the else branch runs and flowStep becomes 17,
    // then 15 at the end.
    int i2 = state + 17;
    flowStep = i2 % 128;
    ConstraintLayout constraintLayout;
    if (i2 % 2 == 0) {
      constraintLayout = this.rootView;
      int i3 = 91 / 0;
    } else {
      constraintLayout = this.rootView;
    }
    // state still holds the original flowState, so flowStep ends as (flowState + 15) % 128,
    // whatever value it was given above.
    state += 15;
    flowStep = state % 128;
    return constraintLayout;
  }

  /**
   * Inflates with a null parent and attachToParent false, so the returned root is detached and the
   * caller must add it to a hierarchy.
   */
  public static FragmentLoadWizTopUpBinding inflate(LayoutInflater inflater) {
    int i2 = flowState + 119;
    flowStep = i2 % 128;
    FragmentLoadWizTopUpBinding inflate = inflate(inflater, null, false);
    int i4 = flowStep + 117;
    flowState = i4 % 128;
    if (i4 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return inflate;
  }

  public static FragmentLoadWizTopUpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below, because LayoutInflater
    // returns the parent, not the new layout root, when attaching; bind must receive the layout
    // root.
    View inflate = inflater.inflate(R.layout.fragment_load_wiz_top_up, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      int i2 = flowStep + 79;
      flowState = i2 % 128;
      if (i2 % 2 != 0) {
        parent.addView(inflate);
        int i3 = 45 / 0;
      } else {
        parent.addView(inflate);
      }
    }
    // Binding happens after any attach, so the fields refer to the views now in the parent.
    FragmentLoadWizTopUpBinding bind = bind(inflate);
    int i3 = flowState + 29;
    flowStep = i3 % 128;
    return bind;
  }

  public static FragmentLoadWizTopUpBinding bind(View rootView) {
    int i2 = flowState + 51;
    flowStep = i2 % 128;
    int i3 = i2 % 2;
    // i4 always holds the id being looked up, so a failed lookup leaves the id of the first
    // missing view for the error message at the end.
    int i4 = R.id.amount;
    if (i3 == 0) {
      TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.amount);
      Object[] objArr = null;
      objArr.hashCode();
      throw null;
    }
    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.amount);
    if (textInputEditText2 != null) {
      int i5 = flowStep + 17;
      flowState = i5 % 128;
      int i6 = i5 % 2;
      i4 = R.id.ccy;
      if (i6 != 0) {
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ccy);
        throw null;
      }
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ccy);
      if (textView2 != null) {
        int i7 = flowStep + 89;
        flowState = i7 % 128;
        int i8 = i7 % 2;
        i4 = R.id.comment;
        if (i8 != 0) {
          TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.comment);
          ((Object) null).hashCode();
          throw null;
        }
        TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.comment);
        if (textInputEditText3 != null) {
          i4 = R.id.component_proceed_to_pay;
          View childById = ViewBindings.findChildViewById(rootView, R.id.component_proceed_to_pay);
          if (childById != null) {
            // The included layout is bound by its own binding class; its presence was already
            // checked by the null test above.
            ComponentContinueButtonBinding bind = ComponentContinueButtonBinding.bind(childById);
            i4 = R.id.l_amount;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.l_amount);
            if (linearLayout != null) {
              // The root itself is cast, not looked up, so a root that is not a ConstraintLayout
              // fails with ClassCastException.
              ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
              FragmentLoadWizTopUpBinding fragmentLoadWizTopUpBinding = new FragmentLoadWizTopUpBinding(constraintLayout, textInputEditText2, textView2, textInputEditText3, bind, linearLayout);
              int i9 = flowStep + 55;
              flowState = i9 % 128;
              return fragmentLoadWizTopUpBinding;
            }
          }
        }
      }
    }
    // Reached from any failed lookup; getResourceName turns the remembered id into its full
    // resource name for the message.
    String resourceName = rootView.getResources().getResourceName(i4);
    int i11 = -1 - TextUtils.indexOf("", '0', 0);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
    // Color.alpha(0) is 0, so decode is asked for 31 characters.
    int alpha = Color.alpha(0) + 31;
    Object[] objArr2 = new Object[1];
    decode(i11, c, alpha, objArr2);
    // decode returns its text through objArr2[0]; the id name is appended and reported as a
    // NullPointerException.
    String message = ((String) objArr2[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Rebuilds a string from encodedChars; the per-character steps are resolved reflectively.
  private static void decode(int i, char c, int i2, Object[] objArr) {
    // Every Throwable, checked or not, leaves through rethrow, so the method declares no
    // exceptions.
    try {
      // The loop index lives in an IntHolder; nothing in this method increments it, so each loop
      // moves on only through the third reflective call, which receives the holder as both
      // arguments.
      IntHolder intHolder = new IntHolder();
      // One long per output character; i2 is both the output length and the loop bound.
      long[] jArr = new long[i2];
      intHolder.value = 0;
      Throwable e;
      while (true) {
        if (intHolder.value < i2) {
          // The parity of decodeStep + 123 chooses between two branches that differ in how the
          // source index is formed and how resolve's arguments are computed.
          int i4 = decodeStep + 123;
          decodeState = i4 % 128;
          if (i4 % 2 != 0) {
            int i5 = intHolder.value;
            char c2 = encodedChars[i >>> i5];
            long longValue;
            try {
              Object[] args = {(int) c2};
              // A method is looked up under a fixed key; only when getCached gives null is it
              // resolved, with a one-character name from buildName and the listed parameter types.
              Object method = MethodLookup.getCached(-723015336);
              if (method == null) {
                int i6 = 112 - Gravity.getAbsoluteGravity(0, 0);
                int i7 = View.combineMeasuredStates(0, 0) + 6;
                char c3 = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                byte b = (byte) 2;
                byte b2 = (byte) (b - 2);
                method = MethodLookup.resolve(i6, i7, c3, 1787546822, false, buildName(b, b2, (byte) b2),
                    new Class[]{int.class});
              }
              // First step: the source character, widened to int, is mapped to a long by the
              // resolved static method.
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              e = th;
              break;
            }
            long j = i5;
            long key = decodeKey;
            long longValue2;
            try {
              Object[] args = new Object[4];
              args[3] = (int) c;
              args[2] = key;
              args[1] = j;
              // Second step: the first result is combined with the position, decodeKey and the
              // char argument c, in that argument order.
              args[0] = longValue;
              Object method = MethodLookup.getCached(-1106379734);
              if (method == null) {
                int i6 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 535;
                int i7 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3;
                char c3 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                byte b = (byte) (NAME_SEED & 7);
                byte b2 = (byte) (b - 1);
                method = MethodLookup.resolve(i6, i7, c3, 6396340, false, buildName(b, b2, (byte) b2),
                    new Class[]{long.class, long.class, long.class, int.class});
              }
              longValue2 = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              e = th;
              break;
            }
            // Each result is kept at the current position until the second loop converts them all.
            jArr[i5] = longValue2;
            try {
              Object[] args = {intHolder, intHolder};
              Object method = MethodLookup.getCached(-1087935850);
              if (method == null) {
                int i6 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 414;
                float minVolume = AudioTrack.getMinVolume();
                int i7 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char c3 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                byte b = (byte) 0;
                byte b2 = (byte) b;
                method = MethodLookup.resolve(i6, i7, c3, 21696264, false, buildName(b, b2, (byte) b2),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              e = th;
              break;
            }
          } else {
            int i5 = intHolder.value;
            char c2 = encodedChars[i + i5];
            long longValue;
            try {
              Object[] args = {(int) c2};
              Object method = MethodLookup.getCached(-723015336);
              if (method == null) {
                int i6 = 112 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int i7 = (ViewConfiguration.getTapTimeout() >> 16) + 6;
                char c3 = (char) View.MeasureSpec.getMode(0);
                byte b = (byte) 2;
                byte b2 = (byte) (b - 2);
                method = MethodLookup.resolve(i6, i7, c3, 1787546822, false, buildName(b, b2, (byte) b2),
                    new Class[]{int.class});
              }
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              e = th;
              break;
            }
            long j = i5;
            long key = decodeKey;
            long longValue2;
            try {
              Object[] args = new Object[4];
              args[3] = (int) c;
              args[2] = key;
              args[1] = j;
              args[0] = longValue;
              Object method = MethodLookup.getCached(-1106379734);
              if (method == null) {
                int i6 = android.os.Process.getGidForName("") + 536;
                float length = PointF.length(0.0F, 0.0F);
                int i7 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3;
                float length2 = PointF.length(0.0F, 0.0F);
                char c3 = (char) (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1);
                byte b = (byte) (NAME_SEED & 7);
                byte b2 = (byte) (b - 1);
                method = MethodLookup.resolve(i6, i7, c3, 6396340, false, buildName(b, b2, (byte) b2),
                    new Class[]{long.class, long.class, long.class, int.class});
              }
              longValue2 = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              e = th;
              break;
            }
            jArr[i5] = longValue2;
            try {
              Object[] args = {intHolder, intHolder};
              Object method = MethodLookup.getCached(-1087935850);
              if (method == null) {
                int i6 = 414 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int i7 = 10 - (android.os.Process.myPid() >> 22);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char c3 = (char) (-1
                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                byte b = (byte) 0;
                byte b2 = (byte) b;
                method = MethodLookup.resolve(i6, i7, c3, 21696264, false, buildName(b, b2, (byte) b2),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              e = th;
              break;
            }
          }
          int i8 = decodeStep + 21;
          decodeState = i8 % 128;
          continue;
        }
        // Second pass: each stored long becomes one char, with the index again advanced only by
        // the reflective call.
        char[] cArr = new char[i2];
        intHolder.value = 0;
        while (true) {
          if (intHolder.value >= i2) {
            // The result goes out through objArr[0] because the method returns nothing.
            objArr[0] = new String(cArr);
            return;
          }
          // Narrowing to char keeps only the low 16 bits of each long.
          cArr[intHolder.value] = (char) (int) jArr[intHolder.value];
          try {
            Object[] args = {intHolder, intHolder};
            Object method = MethodLookup.getCached(-1087935850);
            if (method == null) {
              int i10 = KeyEvent.normalizeMetaState(0) + 414;
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              int i11 = 9 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
              char c4 = (char) (android.os.Process.getGidForName("") + 1);
              byte b = (byte) 0;
              byte b2 = (byte) b;
              method = MethodLookup.resolve(i10, i11, c4, 21696264, false, buildName(b, b2, (byte) b2),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            e = th;
            break;
          }
        }
        break;
      }
      // A failed reflective call breaks out with its Throwable; an invocation failure wraps the
      // invoked method's exception, so the cause is thrown when present.
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Output length is 1 - 3 * s3; each call in decode passes 0 as s3, so one byte is written and
   * the loop returns before NAME_DATA is read.
   */
  private static String buildName(short s, short s2, short s3) {
    int i = 109 - s * 2;
    byte[] bArr = NAME_DATA;
    int i2 = 1 - s3 * 3;
    int i3 = s2 * 4 + 4;
    byte[] bArr2 = new byte[i2];
    int i4;
    if (bArr == null) {
      int i5 = i3;
      i3++;
      i = -i + i5;
      i4 = 0;
    } else {
      i4 = 0;
    }
    while (true) {
      bArr2[i4] = (byte) i;
      if (++i4 == i2) {
        // The String(byte[], int) constructor uses 0 as every char's high byte, so each char
        // equals its byte taken as unsigned.
        return new String(bArr2, 0);
      }
      byte b = bArr[i3];
      i3++;
      i = -b + i;
    }
  }

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The RuntimeException return type lets callers write throw rethrow(th), so the compiler sees
    // the path end; the cast itself never returns.
    throw (T) thrown;
  }
}
