/*
 * Binds the views of the bmv_scan_dialog layout into one object. The two inflate methods inflate
 * the layout without attaching it, add it to the parent only when asked, and hand the root to
 * bind. bind looks up each child by id, wraps the continue-button child in its own binding, and
 * throws NullPointerException naming the first id it cannot find. That message starts with text
 * built by decodeString, which runs each character through helper methods that MethodLookup finds
 * by numeric key and that are then invoked reflectively. The static flow and decode counters are
 * shared by all these methods and are reassigned modulo 128 as they run.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class BmvScanDialogBinding implements ViewBinding {
  private static final byte[] DATA_BYTES = {};

  /**
   * Not read anywhere in this class.
   */
  private static final int KEY_SIZE = 17;

  /**
   * Each counter is set to (another counter + a positive constant) % 128. All of them start at 0
   * or 1 and never go negative, so every value stays in 0..127.
   */
  private static int decodeState = 0;

  private static int decodeStep = 1;

  private static int flowState = 0;

  private static int flowStep = 1;

  /**
   * Seeds the permutation (after an XOR with a fixed mask) and is also passed unchanged to the
   * per-character helper on every loop pass.
   */
  private static long decodeKey = 2921729746095831071L;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icBmvLeftScan;

  @NonNull
  public final TextView textIMNotAbleToProvideABiometric;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMessage;

  private BmvScanDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonBinding componentContinue, @NonNull Guideline guideline,
      @NonNull ImageView icBmvLeftScan, @NonNull TextView textIMNotAbleToProvideABiometric,
      @NonNull TextView tvHeading, @NonNull TextView tvMessage) {
    // Only stores the references. The non-null checks are done in bind before this constructor is
    // reached.
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.guideline = guideline;
    this.icBmvLeftScan = icBmvLeftScan;
    this.textIMNotAbleToProvideABiometric = textIMNotAbleToProvideABiometric;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Advances the shared flow counters before handing back rootView. The value returned is always
    // the stored root.
    int i2 = flowState + 49;
    flowStep = i2 % 128;
    int i5 = flowStep + 5;
    flowState = i5 % 128;
    int i6 = i5 % 2;
    ConstraintLayout constraintLayout = this.rootView;
    if (i6 != 0) {
      int i7 = 9 / 0;
    }
    int i8 = flowStep + 99;
    flowState = i8 % 128;
    return constraintLayout;
  }

  /** Decodes an obfuscated string and stores it in {@code objArr[0]}. */
  private static void decodeString(int i, char[] cArr, Object[] objArr) {
    try {
      CharPermuter permuter = new CharPermuter();
      // The permuted array keeps four leading characters. The loop starts at index 4, and the last
      // step drops those four from the result.
      char[] chars = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, cArr, i);
      permuter.index = 4;
      while (permuter.index < chars.length) {
        int i2 = decodeStep + 105;
        decodeState = i2 % 128;
        permuter.offset = permuter.index - 4;
        int position = permuter.index;
        // XORs each character from index 4 on with one of the first four characters, picked by
        // index % 4. Index 9, for example, pairs with index 1. The XOR result, the offset (index -
        // 4) and the key are then passed to the resolved helper.
        long l = chars[permuter.index] ^ chars[permuter.index % 4];
        long l1 = permuter.offset;
        long key = decodeKey;
        char charValue;
        try {
          Object[] objArr2 = new Object[3];
          objArr2[2] = key;
          objArr2[1] = l1;
          objArr2[0] = l;
          // The helper comes from MethodLookup's cache by key. Only when the cache returns null is
          // it resolved from computed arguments and a name from decodeName.
          Object method = MethodLookup.find(-212998403);
          if (method == null) {
            int i4 = 106 - Color.red(0);
            int i5 = TextUtils.indexOf("", "", 0) + 6;
            char c = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 53785);
            byte b = (byte) 0;
            byte b1 = (byte) b;
            method = MethodLookup.resolve(i4, i5, c, 1294041955, false, decodeName(b, b1, (byte) b1),
                new Class[]{long.class, long.class, long.class});
          }
          charValue = (Character) ((Method) method).invoke(null, objArr2);
        } catch (Throwable th) {
          // Reflective invoke wraps the helper's own exception, so this rethrows the cause when
          // there is one. The caller then sees the original failure.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        // The character the helper returns replaces the original at the same position.
        chars[position] = charValue;
        try {
          Object[] objArr3 = {permuter, permuter};
          // The loop body never changes permuter.index itself, so the loop ends only if this
          // helper, which gets the permuter twice, moves the index forward.
          Object method = MethodLookup.find(1863778244);
          if (method == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            method = MethodLookup.resolve(61 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                Color.blue(0) + 6, (char) (43249 - (ViewConfiguration.getScrollBarSize() >> 8)), -780494246,
                false, "", new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, objArr3);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        int i4 = decodeStep + 29;
        decodeState = i4 % 128;
      }
      // Result length is chars.length - 4. A 10-character permuted array, for example, yields a
      // 6-character string.
      objArr[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable th) {
      // rethrow lets a checked Throwable from the helpers leave this method without a throws
      // clause.
      throw rethrow(th);
    }
  }

  @NonNull
  public static BmvScanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    int i2 = flowState + 75;
    flowStep = i2 % 128;
    // Uses no parent and no attachment, so the caller must add getRoot() to a hierarchy itself.
    BmvScanDialogBinding inflate = inflate(inflater, null, false);
    int i4 = flowStep + 105;
    flowState = i4 % 128;
    return inflate;
  }

  @NonNull
  public static BmvScanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then adds the view manually when requested. A null
    // parent with attachToParent true therefore fails at addView.
    View inflate = inflater.inflate(R.layout.bmv_scan_dialog, parent, false);
    // The double negation reduces to "attachToParent is true".
    if (!(!attachToParent)) {
      int i2 = flowStep + 67;
      flowState = i2 % 128;
      if (i2 % 2 != 0) {
        parent.addView(inflate);
        throw null;
      }
      parent.addView(inflate);
    }
    BmvScanDialogBinding bind = bind(inflate);
    int i3 = flowState + 123;
    flowStep = i3 % 128;
    if (i3 % 2 == 0) {
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    return bind;
  }

  @NonNull
  public static BmvScanDialogBinding bind(@NonNull View rootView) {
    int i2 = flowStep + 97;
    flowState = i2 % 128;
    int i3 = i2 % 2;
    // i4 always holds the id currently being looked up. If a lookup returns null, the code falls
    // through and reports i4 as the missing view.
    int i4 = R.id.component_continue;
    View findChildViewById;
    if (i3 != 0) {
      findChildViewById = ViewBindings.findChildViewById(rootView, R.id.component_continue);
      int i5 = 68 / 0;
    } else {
      findChildViewById = ViewBindings.findChildViewById(rootView, R.id.component_continue);
    }
    if (findChildViewById != null) {
      // The nested binding checks its own children and can throw for them before the remaining
      // lookups here run.
      ComponentContinueButtonBinding bind = ComponentContinueButtonBinding.bind(findChildViewById);
      i4 = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline != null) {
        int i6 = flowState + 95;
        flowStep = i6 % 128;
        i4 = R.id.ic_bmv_left_scan;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_bmv_left_scan);
        if (imageView != null) {
          i4 = R.id.text_i_m_not_able_to_provide_a_biometric;
          TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_i_m_not_able_to_provide_a_biometric);
          if (textView != null) {
            i4 = R.id.tvHeading;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeading);
            if (textView2 != null) {
              int i8 = flowStep + 35;
              flowState = i8 % 128;
              i4 = R.id.tvMessage;
              TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMessage);
              if (textView3 != null) {
                BmvScanDialogBinding bmvScanDialogBinding = new BmvScanDialogBinding((ConstraintLayout) rootView, bind, guideline, imageView, textView, textView2, textView3);
                int i10 = flowStep + 113;
                flowState = i10 % 128;
                if (i10 % 2 != 0) {
                  throw null;
                }
                return bmvScanDialogBinding;
              }
            }
          }
        }
      }
    }
    // Resources.getResourceName returns the full "package:type/entry" name of the missing id,
    // which is appended to the decoded prefix.
    String resourceName = rootView.getResources().getResourceName(i4);
    char[] cArr = {};
    Object[] objArr = new Object[1];
    // With no relative bits, Gravity.getAbsoluteGravity(0, 0) returns 0, so the first argument is
    // 1.
    decodeString(1 - Gravity.getAbsoluteGravity(0, 0), cArr, objArr);
    throw new NullPointerException(((String)objArr[0]).intern().concat(resourceName));
  }

  /**
   * Writes bytes starting from a value derived from s and subtracts later DATA_BYTES entries from
   * it. The output length is 1 - b * 2. decodeString passes all zeros, so the length is 1: the
   * loop writes one byte and returns before it reads DATA_BYTES. The two-argument String
   * constructor maps each byte to a char in 0..255.
   */
  private static String decodeName(short s, int i, byte b) {
    int i1 = 67 - s * 4;
    int i2 = 1 - b * 2;
    int i3 = 4 - i * 3;
    byte[] bs = DATA_BYTES;
    byte[] bs1 = new byte[i2];
    int i4;
    if (bs == null) {
      i1 += -i3;
      i3++;
      i4 = 0;
    } else {
      i4 = 0;
    }
    while (true) {
      bs1[i4] = (byte) i1;
      if (++i4 == i2) {
        return new String(bs1, 0);
      }
      i1 += -bs[i3];
      i3++;
    }
  }

  /** Throws any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
