/*
 * Binds the views of the SIM info dialog layout to typed fields so callers can reach them without
 * their own lookups. The inflate overloads inflate the layout and hand the root to bind, which
 * looks up each child by id and builds the binding only when all nine are found. If one is
 * missing, bind builds an error message through decrypt and throws it with the missing id's
 * resource name. decrypt runs a 16-round Feistel-style routine over pairs of ints, using a key
 * schedule derived from keyTable and helper methods found by reflection, whose lookup names come
 * from buildName.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import runtime.MethodLookup;

public final class FragmentDialogBoxSimInfoBinding implements ViewBinding {
  /**
   * Source bytes for buildName; read only when a name longer than one byte is requested.
   */
  private static final byte[] SEED_BYTES = {};

  /**
   * Only the lowest bit is used, to derive the buildName arguments in the round loop.
   */
  private static final int SEED = 31;

  /**
   * Raw key material; each entry is passed through a reflectively resolved method before use as
   * the round schedule.
   */
  private static int[] keyTable = new int[] {};

  /**
   * Returned by getRoot; bind gets it by casting the view it was given, so that view must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnFirstNumber;

  @NonNull
  public final MaterialButton btnManual;

  @NonNull
  public final MaterialButton btnSecondNumber;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentDialogBoxSimInfoBinding(@NonNull final RelativeLayout rootView,
      @NonNull final LottieAnimationView animationView, @NonNull final ImageButton btnClose,
      @NonNull final MaterialButton btnFirstNumber, @NonNull final MaterialButton btnManual,
      @NonNull final MaterialButton btnSecondNumber, @NonNull final ImageView ivAlert,
      @NonNull final RelativeLayout mainContainer, @NonNull final TextView tvMsg,
      @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnClose = btnClose;
    this.btnFirstNumber = btnFirstNumber;
    this.btnManual = btnManual;
    this.btnSecondNumber = btnSecondNumber;
    this.ivAlert = ivAlert;
    this.mainContainer = mainContainer;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBoxSimInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBoxSimInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attach false even when attaching, then adds the view by hand, so bind always
    // gets the inflated root itself rather than the parent.
    final View root = inflater.inflate(R.layout.fragment_dialog_box_sim_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Decodes the encoded message in data and stores the resulting string in out[0].
  private static void decrypt(int length, int[] data, Object[] out) {
    try {
      IntArrayUtils state = new IntArrayUtils();
      char[] block = new char[4];
      char[] chars = new char[data.length * 2];

      // This first pass is used only for its length; the schedule's contents come from the second
      // pass below.
      int[] keys = keyTable;
      if (keys != null) {
        int count = keys.length;
        int[] transformed = new int[count];
        for (int i = 0; i < count; i++) {
          int key = keys[i];
          int value;
          try {
            Object[] args = {key};
            // A cached entry is reused; only when none is present is the method resolved from the
            // derived arguments.
            Object method = MethodLookup.cached(-642622809);
            if (method == null) {
              // The key repeat delay is a small millisecond value, so shifting it right by 16
              // gives 0 and first becomes 511.
              int first = 511 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
              // Color.argb(0, 0, 0, 0) is 0, so second is 3.
              int second = 3 - Color.argb(0, 0, 0, 0);
              char third = (char) (37197 - MotionEvent.axisFromString(""));
              byte zero = (byte) 0;
              method = MethodLookup.resolve(first, second, third, 1742618425, false,
                  buildName(zero, zero, zero), new Class[] {int.class});
            }
            value = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Reflective invoke wraps failures of the called method; rethrowing the cause lets the
            // original exception propagate unchanged.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          transformed[i] = value;
        }
        keys = transformed;
      }

      int keyLength = keys.length;
      int[] schedule = new int[keyLength];
      // Both passes transform the same keyTable with the same method, so their lengths match and
      // the copy below stays within bounds.
      int[] sourceKeys = keyTable;
      if (sourceKeys != null) {
        int count = sourceKeys.length;
        int[] transformed = new int[count];
        for (int i = 0; i < count; i++) {
          int key = sourceKeys[i];
          int value;
          try {
            Object[] args = {key};
            Object method = MethodLookup.cached(-642622809);
            if (method == null) {
              int first = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 511;
              int second = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
              char third = (char) (37198 - Color.red(0));
              byte zero = (byte) 0;
              method = MethodLookup.resolve(first, second, third, 1742618425, false,
                  buildName(zero, zero, zero), new Class[] {int.class});
            }
            value = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          transformed[i] = value;
        }
        sourceKeys = transformed;
      }
      // The rounds read schedule entries 0 through 17, so keyTable needs at least 18 entries.
      System.arraycopy(sourceKeys, 0, schedule, 0, keyLength);

      state.index = 0;
      // Each block consumes data[index] and data[index + 1] and writes four chars starting at
      // index * 2. index is not changed anywhere else in this loop, so progress depends on the
      // call below that receives state.
      while (state.index < data.length) {
        block[0] = (char) (data[state.index] >> 16);
        block[1] = (char) data[state.index];
        block[2] = (char) (data[state.index + 1] >> 16);
        block[3] = (char) data[state.index + 1];
        // Rebuilds the two 32-bit halves from their 16-bit chars; for an int, (high << 16) + low
        // gives back the original value.
        state.left = (block[0] << 16) + block[1];
        state.right = (block[2] << 16) + block[3];
        // The schedule is reordered before and after each block, so each block sees a different
        // arrangement of the same keys.
        IntArrayUtils.shuffle(schedule);

        // Each round XORs the left half with one schedule entry, scrambles it, and combines the
        // result with state in the called method. The halves are then swapped, with the new value
        // becoming the right half.
        for (int round = 0; round < 16; round++) {
          state.left ^= schedule[round];
          int mixed = IntArrayUtils.scramble(state.left);
          int value;
          try {
            Object[] args = new Object[4];
            args[3] = state;
            args[2] = state;
            args[1] = mixed;
            args[0] = state;
            Object method = MethodLookup.cached(1115630962);
            if (method == null) {
              int first = TextUtils.indexOf("", '0', 0) + 536;
              int second = TextUtils.indexOf("", '0', 0, 0) + 4;
              long uptimeMillis = SystemClock.uptimeMillis();
              // The uptime is positive on a running device, so its sign is 1 and third becomes 0.
              char third = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
              // SEED is 31, so offset is 1 and factor is 0, which gives a one-byte lookup name.
              byte offset = (byte) (SEED & 1);
              byte factor = (byte) (offset - 1);
              method = MethodLookup.resolve(first, second, third, -65845012, false,
                  buildName(offset, factor, factor),
                  new Class[] {Object.class, int.class, Object.class, Object.class});
            }
            value = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          state.left = state.right;
          state.right = value;
        }

        // Undoes the swap from the last round, then whitens the halves with schedule entries 16
        // and 17 before they are split into chars.
        int swap = state.left;
        state.left = state.right;
        state.right = swap;
        state.right ^= schedule[16];
        state.left ^= schedule[17];
        block[0] = (char) (state.left >>> 16);
        block[1] = (char) state.left;
        block[2] = (char) (state.right >>> 16);
        block[3] = (char) state.right;
        IntArrayUtils.shuffle(schedule);
        chars[state.index * 2] = block[0];
        chars[state.index * 2 + 1] = block[1];
        chars[state.index * 2 + 2] = block[2];
        chars[state.index * 2 + 3] = block[3];

        try {
          Object[] args = {state, state};
          Object method = MethodLookup.cached(-286704317);
          if (method == null) {
            int first = 24 - KeyEvent.getDeadChar(0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            method = MethodLookup.resolve(first,
                7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (char) (10250 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                1350916317, false, "", new Class[] {Object.class, Object.class});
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

      // Keeps only the first length chars, because the block output fills data.length * 2 chars
      // and may run past the message.
      out[0] = new String(chars, 0, length);
    } catch (Throwable thrown) {
      // Rethrows without wrapping, so checked exceptions from the reflective calls leave decrypt
      // as they were.
      throw sneakyThrow(thrown);
    }
  }

  @NonNull
  public static FragmentDialogBoxSimInfoBinding bind(@NonNull final View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the error path below reports.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFirstNumber;
      MaterialButton btnFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstNumber == null) {
        break missingId;
      }

      id = R.id.btnManual;
      MaterialButton btnManual = ViewBindings.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btnSecondNumber;
      MaterialButton btnSecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondNumber == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDialogBoxSimInfoBinding((RelativeLayout) rootView, animationView, btnClose,
          btnFirstNumber, btnManual, btnSecondNumber, ivAlert, mainContainer, tvMsg, tvTitle);
    }
    // Gives the full resource name of the first view that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    // A complex value of 0 gives a fraction of 0.0, so its sign is 0 and length is 31.
    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int length = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 31;
    int[] encoded = {};
    Object[] message = new Object[1];
    decrypt(length, encoded, message);
    // The decoded prefix is joined with the missing resource name, so the exception says which
    // view is absent.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Builds a short string from SEED_BYTES, used as a lookup name for reflective methods.
  private static String buildName(byte offset, byte countFactor, byte startFactor) {
    byte[] bytes = SEED_BYTES;
    // With startFactor 0 reading would begin at index 4; with countFactor 0 count is 1, so the
    // loop returns after one byte and never reads bytes.
    int index = 4 - startFactor * 2;
    int count = 1 - countFactor * 3;
    int value = offset + 100;
    byte[] result = new byte[count];
    int position = 0;
    if (bytes == null) {
      index++;
      // Handles a null source array by shifting the start index and negating the first value.
      value = -value + count;
    }
    // Each further byte is the previous value minus the next source byte, so bytes after the first
    // depend on all earlier ones.
    while (true) {
      result[position] = (byte) value;
      if (++position == count) {
        // Uses the deprecated String(byte[], int hibyte) constructor: each char is the byte with
        // high byte 0, so no charset decoding takes place.
        return new String(result, 0);
      }
      byte next = bytes[index];
      index++;
      value = -next + value;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the original throwable is thrown as is; callers write
    // throw sneakyThrow(...) to satisfy flow analysis.
    throw (T) thrown;
  }
}
