/*
 * Wraps the views of the fragment_banca_terms_and_condition layout in typed, non-null fields. Each
 * inflate overload ends in bind, and only bind calls the private constructor. bind looks up six
 * child views by id. If one is absent, it throws a NullPointerException whose message is a string
 * built by decodeString followed by that id's resource name. decodeString reads decodeChars and
 * resolves its helper methods at runtime, and bytesToString supplies their names. Most methods
 * also advance four static counters that every instance shares.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentBancaTermsAndConditionBinding implements ViewBinding {
  /**
   * Characters that decodeString reads starting at its offset, one entry per output character, so
   * offset plus length must not exceed this array's size.
   */
  private static char[] decodeChars = {};

  /**
   * Passed unchanged to the second runtime-resolved method for every character, together with that
   * character's position and the key.
   */
  private static long decodeSalt = -7091179450571175740L;

  /**
   * Byte deltas that bytesToString adds onto its running value; they are read only when more than
   * one byte is built.
   */
  private static final byte[] encodedData = {};

  private static final int KEY_SEED = 175;

  /**
   * Four counters, each advanced by a fixed step and reduced modulo 128 so it stays within 0 to
   * 127; A and B are written in decodeString, C and D elsewhere, shared across instances without
   * synchronization.
   */
  private static int flowStateA = 0;

  private static int flowStateB = 1;

  private static int flowStateC = 0;

  private static int flowStateD = 1;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final ShapeableImageView ivLanguage;

  @NonNull
  public final ConstraintLayout topHeader;

  @NonNull
  public final WebView webView;

  /**
   * Top of the inflated layout; bind casts the view it receives to ConstraintLayout without
   * checking, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reached only from bind after every lookup returned non-null, which is what makes the NonNull
   * fields hold.
   */
  private FragmentBancaTermsAndConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowBack, @NonNull MaterialButton btnContinue,
      @NonNull TextView headingTv, @NonNull ShapeableImageView ivLanguage,
      @NonNull ConstraintLayout topHeader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.btnContinue = btnContinue;
    this.headingTv = headingTv;
    this.ivLanguage = ivLanguage;
    this.topHeader = topHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Worked example from the initial D of 1: next is 112 so C becomes 112, getRootLayout then
    // sets C to 18, and after is 129, giving D of 1 again.
    int next = flowStateD + 111;
    flowStateC = next % 128;
    ConstraintLayout root = getRootLayout();
    int after = flowStateC + 111;
    flowStateD = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // D is read once and both updates of C derive from it, so the first write to C is immediately
    // overwritten.
    int boundary = flowStateD;
    int next = boundary + 107;
    flowStateC = next % 128;
    ConstraintLayout root = this.rootView;
    int after = boundary + 17;
    flowStateC = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return root;
  }

  @NonNull
  public static FragmentBancaTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent; the attach flag is the parity of C plus 13, so with C at 0 the sum is 13,
    // odd, and the flag is false.
    int next = flowStateC + 13;
    flowStateD = next % 128;
    return inflate(inflater, null, next % 2 == 0);
  }

  // Decodes a string from decodeChars through methods resolved at runtime and stores it in out[0].
  private static void decodeString(int offset, char key, int length, Object[] out) {
    try {
      // The holder is the loop index and is shared with the resolved methods, because only the
      // third call in each pass moves it forward.
      IntHolder holder = new IntHolder();
      long[] decoded = new long[length];
      holder.value = 0;
      while (holder.value < length) {
        int next = flowStateB + 123;
        flowStateA = next % 128;
        int index = holder.value;
        char encoded = decodeChars[offset + index];
        long value;
        try {
          Object[] args = {(int) encoded};
          // The method is looked up by a numeric id; when the cache returns null, it is loaded
          // with a name from bytesToString and an int parameter, then invoked statically with a
          // null receiver.
          Object method = MethodLookup.cached(-723015336);
          if (method == null) {
            int first = 112 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int second = (android.os.Process.myTid() >> 22) + 6;
            char third = (char) (TextUtils.indexOf("", '0') + 1);
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            method = MethodLookup.load(first, second, third, 1787546822, false,
                bytesToString(zero, minusOne, (byte) (minusOne + 3)), new Class[]{int.class});
          }
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        long position = index;
        long salt = decodeSalt;
        long mixed;
        try {
          // Mixes the first result with the character's position, decodeSalt and the key, which is
          // the same for every character of one call.
          Object[] args = {value, position, salt, (int) key};
          Object method = MethodLookup.cached(-1106379734);
          if (method == null) {
            int first = TextUtils.getOffsetAfter("", 0) + 535;
            int second = 3 - (android.os.Process.myPid() >> 22);
            char third = (char) TextUtils.indexOf("", "", 0);
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            method = MethodLookup.load(first, second, third, 6396340, false,
                bytesToString(zero, minusOne, (byte) -minusOne),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        decoded[index] = mixed;
        try {
          // The holder is passed as both arguments and no return value is used; the loop ends only
          // once this call has moved holder.value to length.
          Object[] args = {holder, holder};
          Object method = MethodLookup.cached(-1087935850);
          if (method == null) {
            int first = 414 - TextUtils.getOffsetAfter("", 0);
            int second = 10 - Gravity.getAbsoluteGravity(0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            char third = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            method = MethodLookup.load(first, second, third, 21696264, false,
                bytesToString(zero, minusOne, (byte) (minusOne + 1)),
                new Class[]{Object.class, Object.class});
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
      char[] chars = new char[length];
      // Reset before the second pass, which advances the index through the same method id.
      holder.value = 0;
      while (holder.value < length) {
        int next = flowStateA + 61;
        flowStateB = next % 128;
        // The narrowing keeps only the low 16 bits of each long, for example 0x10041 becomes the
        // char 0x0041.
        chars[holder.value] = (char) (int) decoded[holder.value];
        try {
          Object[] args = {holder, holder};
          Object method = MethodLookup.cached(-1087935850);
          if (method == null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            int first = 414 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1);
            int second = (ViewConfiguration.getJumpTapTimeout() >> 16) + 10;
            char third = (char) View.resolveSizeAndState(0, 0, 0);
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            method = MethodLookup.load(first, second, third, 21696264, false,
                bytesToString(zero, minusOne, (byte) (minusOne + 1)),
                new Class[]{Object.class, Object.class});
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
      String result = new String(chars);
      int next = flowStateA + 41;
      flowStateB = next % 128;
      // The result is handed back through the one-element array, and the caller reads out[0].
      out[0] = result;
    } catch (Throwable thrown) {
      // Lets any checked throwable from the reflective calls leave this method without a throws
      // clause.
      throw sneakyRethrow(thrown);
    }
  }

  @NonNull
  public static FragmentBancaTermsAndConditionBinding bind(@NonNull View rootView) {
    // missingId always holds the id being looked up, so when a lookup fails, the code after the
    // nested ifs reports the first absent view.
    int missingId = R.id.arrow_back;
    // findChildViewById searches the descendants of rootView and returns null when no view has the
    // id.
    ImageButton arrowBack = (ImageButton) ViewBindings.findChildViewById(rootView, missingId);
    if (arrowBack != null) {
      int next = flowStateC + 19;
      flowStateD = next % 128;
      if (next % 2 == 0) {
        ViewBindings.findChildViewById(rootView, R.id.btn_continue);
        throw null;
      }
      missingId = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, missingId);
      if (btnContinue != null) {
        missingId = R.id.heading_tv;
        TextView headingTv = (TextView) ViewBindings.findChildViewById(rootView, missingId);
        if (headingTv != null) {
          int afterHeading = flowStateC + 111;
          flowStateD = afterHeading % 128;
          missingId = R.id.ivLanguage;
          ShapeableImageView ivLanguage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, missingId);
          if (ivLanguage != null) {
            missingId = R.id.top_header;
            ConstraintLayout topHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, missingId);
            if (topHeader != null) {
              missingId = R.id.webView;
              WebView webView = (WebView) ViewBindings.findChildViewById(rootView, missingId);
              if (webView != null) {
                FragmentBancaTermsAndConditionBinding binding = new FragmentBancaTermsAndConditionBinding((ConstraintLayout) rootView, arrowBack, btnContinue, headingTv, ivLanguage, topHeader, webView);
                int afterBind = flowStateC + 61;
                flowStateD = afterBind % 128;
                return binding;
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry name of the missing id and throws
    // Resources.NotFoundException if the id is unknown.
    String resourceName = rootView.getResources().getResourceName(missingId);
    float complexToFloat = TypedValue.complexToFloat(0);
    int offset = complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1);
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    char key = (char) (1 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)));
    int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 31;
    Object[] decoded = new Object[1];
    // The decoded prefix is interned and then concatenated with the resource name to form the
    // exception message.
    decodeString(offset, key, length, decoded);
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Builds a string whose bytes are running sums over encodedData.
  private static String bytesToString(byte b, int start, int seed) {
    // With b at 0 the result holds one byte, so the loop stores current once and returns before
    // reading source at all.
    int current = 109 - (seed * 2);
    byte[] source = encodedData;
    byte[] result = new byte[(b * 3) + 1];
    int position = start + 4;
    int count = 0;
    if (source == null) {
      current = position + result.length;
    }
    while (true) {
      position++;
      int nextCount = count + 1;
      result[count] = (byte) current;
      if (nextCount == result.length) {
        // The deprecated String(byte[], int hibyte) constructor makes each char (hibyte << 8) |
        // (byte & 0xff), so a hibyte of 0 maps bytes onto chars 0 to 255.
        return new String(result, 0);
      }
      current += source[position];
      count = nextCount;
    }
  }

  @NonNull
  public static FragmentBancaTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = flowStateC + 35;
    flowStateD = next % 128;
    View inflate;
    if (next % 2 == 0) {
      // Both branches inflate the same layout; the parity of C plus 35 decides whether the
      // inflater itself attaches the view to parent.
      inflate = inflater.inflate(R.layout.fragment_banca_terms_and_condition, parent, true);
    } else {
      inflate = inflater.inflate(R.layout.fragment_banca_terms_and_condition, parent, false);
    }
    // Attaching is done separately with addView, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      int afterAttach = flowStateC + 77;
      flowStateD = afterAttach % 128;
      parent.addView(inflate);
    }
    FragmentBancaTermsAndConditionBinding binding = bind(inflate);
    int afterBind = flowStateC + 1;
    flowStateD = afterBind % 128;
    return binding;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
