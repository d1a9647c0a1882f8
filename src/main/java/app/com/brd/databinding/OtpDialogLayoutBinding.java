/*
 * Wraps the views of the OTP dialog layout so callers can reach them as typed fields. Inflation
 * goes through bind, which looks up fifteen children by id in a fixed order and stops at the first
 * one that is absent. In that case the error text comes from decode, which rewrites a char array
 * one char at a time through two methods found by reflection, and then gets the resource name of
 * the missing id appended. decodeName builds the method name used for the first of those lookups
 * from NAME_DATA.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.CharPermuter;

public final class OtpDialogLayoutBinding implements ViewBinding {
  /**
   * Source bytes for decodeName. They are read only when the requested name is longer than one
   * byte.
   */
  private static final byte[] NAME_DATA = {};

  /**
   * Passed as the third argument to each per-char call in decode, and XORed with a constant to
   * form the key for CharPermuter.transform.
   */
  private static final long STRING_KEY = -733048729108975501L;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText e1;

  @NonNull
  public final EditText e2;

  @NonNull
  public final EditText e3;

  @NonNull
  public final EditText e4;

  @NonNull
  public final EditText e5;

  @NonNull
  public final EditText e6;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialButton help;

  @NonNull
  public final ImageButton ibArrwBack;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout llOtp;

  @NonNull
  public final EditText pinHiddenEdittext;

  @NonNull
  public final MaterialButton resend;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvMsg;

  /**
   * Only bind calls this, after it has checked every view for null, so each field is non-null once
   * it is set.
   */
  private OtpDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText e1,
      @NonNull EditText e2, @NonNull EditText e3, @NonNull EditText e4, @NonNull EditText e5,
      @NonNull EditText e6, @NonNull FrameLayout frameLayout, @NonNull MaterialButton help,
      @NonNull ImageButton ibArrwBack, @NonNull ImageView imageView2, @NonNull LinearLayout llOtp,
      @NonNull EditText pinHiddenEdittext, @NonNull MaterialButton resend, @NonNull TextView timer,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.e1 = e1;
    this.e2 = e2;
    this.e3 = e3;
    this.e4 = e4;
    this.e5 = e5;
    this.e6 = e6;
    this.frameLayout = frameLayout;
    this.help = help;
    this.ibArrwBack = ibArrwBack;
    this.imageView2 = imageView2;
    this.llOtp = llOtp;
    this.pinHiddenEdittext = pinHiddenEdittext;
    this.resend = resend;
    this.timer = timer;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent can still supply layout params. Attaching is
    // left to the next step, which runs only on request; passing true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.otp_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpDialogLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.e1;
      EditText e1 = ViewBindings.findChildViewById(rootView, id);
      if (e1 == null) {
        break missingId;
      }

      id = R.id.e2;
      EditText e2 = ViewBindings.findChildViewById(rootView, id);
      if (e2 == null) {
        break missingId;
      }

      id = R.id.e3;
      EditText e3 = ViewBindings.findChildViewById(rootView, id);
      if (e3 == null) {
        break missingId;
      }

      id = R.id.e4;
      EditText e4 = ViewBindings.findChildViewById(rootView, id);
      if (e4 == null) {
        break missingId;
      }

      id = R.id.e5;
      EditText e5 = ViewBindings.findChildViewById(rootView, id);
      if (e5 == null) {
        break missingId;
      }

      id = R.id.e6;
      EditText e6 = ViewBindings.findChildViewById(rootView, id);
      if (e6 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.help;
      MaterialButton help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.ib_arrw_back;
      ImageButton ibArrwBack = ViewBindings.findChildViewById(rootView, id);
      if (ibArrwBack == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ll_otp;
      LinearLayout llOtp = ViewBindings.findChildViewById(rootView, id);
      if (llOtp == null) {
        break missingId;
      }

      id = R.id.pin_hidden_edittext;
      EditText pinHiddenEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinHiddenEdittext == null) {
        break missingId;
      }

      id = R.id.resend;
      MaterialButton resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new OtpDialogLayoutBinding((ConstraintLayout) rootView, e1, e2, e3, e4, e5, e6,
          frameLayout, help, ibArrwBack, imageView2, llOtp, pinHiddenEdittext, resend, timer, tvMsg);
    }
    // Because the lookups run in a fixed order, this names the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // Color.red(0) is 0, so the offset passed to decode is 1.
    int offset = Color.red(0) + 1;
    char[] data = {};
    Object[] out = new Object[1];
    decode(offset, data, out);
    // The decoded prefix is interned and the resource name is appended to it.
    throw new NullPointerException(((String) out[0]).intern().concat(missingId));
  }

  // Decodes an encrypted char array into out[0]; each char is resolved through a reflectively
  // looked-up method, skipping the first four chars.
  private static void decode(int offset, char[] data, Object[] out) {
    // Any throwable raised in the body is passed through sneakyThrow unchanged.
    try {
      CharPermuter state = new CharPermuter();
      char[] chars = CharPermuter.transform(STRING_KEY ^ 0xda446ec43d8e9a58L, data, offset);
      // The scan starts at 4 because the first four chars act as a repeating key in the XOR below.
      state.index = 4;
      // The body never increments state.index itself, so the loop advances only if the second
      // reflective call changes it.
      while (state.index < chars.length) {
        state.offset = state.index - 4;
        int index = state.index;
        // Each char is XORed with chars[index % 4]. For index 9, that is chars[9] ^ chars[1].
        long value = chars[state.index] ^ chars[state.index % 4];
        long position = state.offset;
        long key = STRING_KEY;
        char decoded;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = position;
          args[0] = value;
          Object method = MethodLookup.getCached(-212998403);
          if (method == null) {
            // getTrimmedLength of an empty string is 0, so first is 106.
            int first = TextUtils.getTrimmedLength("") + 106;
            // For any tap timeout below 65536 the shift yields 0, so second is 6.
            int second = (ViewConfiguration.getTapTimeout() >> 16) + 6;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The conversion of 0 returns 0.0, which selects the middle branch, so marker is
            // 53785.
            char marker = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 53785);
            byte lengthSeed = (byte) 0;
            byte startSeed = (byte) lengthSeed;
            // Resolved with three long parameters, matching the args array of value, position and
            // key.
            method = MethodLookup.resolve(first, second, marker, 1294041955, false,
                decodeName(lengthSeed, startSeed, (byte) (startSeed - 1)),
                new Class[]{long.class, long.class, long.class});
          }
          // invoke receives null as its target, so the resolved method must be static; its
          // Character result is unboxed into decoded.
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Rethrows the cause when there is one, which unwraps the target exception of an
          // InvocationTargetException, and otherwise rethrows the throwable itself.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The decoded char overwrites its own slot, so later indices still read the original key
        // chars at 0 to 3.
        chars[index] = decoded;
        try {
          Object[] args = {state, state};
          Object method = MethodLookup.getCached(1863778244);
          if (method == null) {
            // normalizeMetaState(0) is 0 and lastIndexOf on an empty string returns -1, so the
            // first two arguments are 60 and 6. The char is 43249 for any touch slop below 256.
            method = MethodLookup.resolve(60 - KeyEvent.normalizeMetaState(0),
                TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                (char) (43249 - (ViewConfiguration.getWindowTouchSlop() >> 8)), -780494246, false, "",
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
      // Drops the four key chars. If transform returned fewer than four chars, this throws
      // IndexOutOfBoundsException.
      out[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Produces a name whose length is 1 - 4 * lengthSeed. With the arguments passed above (0, 0,
   * -1), length is 1, current starts at 67 and index starts at 3. The loop therefore returns after
   * writing a single byte and never reads source.
   */
  private static String decodeName(byte lengthSeed, short startSeed, byte indexSeed) {
    int length = 1 - lengthSeed * 4;
    int current = startSeed * 2 + 67;
    int index = indexSeed + 4;
    byte[] source = NAME_DATA;
    byte[] result = new byte[length];
    int written;
    // NAME_DATA is non-null, so the else branch runs and current keeps its starting value.
    if (source == null) {
      written = 0;
      current += length;
    } else {
      written = 0;
    }
    while (true) {
      result[written] = (byte) current;
      if (++written == length) {
        // This String constructor uses 0 as the high byte of each char, so each byte becomes one
        // char.
        return new String(result, 0);
      }
      index++;
      // Each later byte is the previous byte plus the next entry of source, truncated to a byte
      // when stored.
      current += source[index];
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked throwable escape without a throws clause. Callers write
    // throw sneakyThrow(...) only to satisfy the compiler, since this method never returns.
    throw (T) thrown;
  }
}
