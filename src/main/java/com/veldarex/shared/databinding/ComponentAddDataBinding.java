/*
 * Binds the views of the component_add_data layout: inflate inflates it without attaching, adds it
 * to the parent only on request, then hands the root to bind. bind finds the button and the
 * message text by id, and uses the root itself as both rootView and addTopUpLayout. If a lookup
 * fails, bind builds an error text through decodeString and throws a NullPointerException ending
 * in the missing resource name. decodeString turns char pairs through sixteen rounds, calling
 * reflectively resolved methods whose names come from decodeText.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import app.reflect.MethodLookup;

public final class ComponentAddDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addTopUp;

  @NonNull
  public final ConstraintLayout addTopUpLayout;

  @NonNull
  public final TextView tvAddMessage;

  private ComponentAddDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addTopUp, @NonNull ConstraintLayout addTopUpLayout,
      @NonNull TextView tvAddMessage) {
    this.rootView = rootView;
    this.addTopUp = addTopUp;
    this.addTopUpLayout = addTopUpLayout;
    this.tvAddMessage = tvAddMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAddDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAddDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added at most once, by the
    // branch below; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.component_add_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAddDataBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path; only a complete set of
    // views returns from inside it.
    missingId: {
      id = R.id.add_top_up;
      MaterialButton addTopUp = ViewBindings.findChildViewById(rootView, id);
      if (addTopUp == null) {
        break missingId;
      }

      // The root is not searched but cast, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout addTopUpLayout = (ConstraintLayout) rootView;

      id = R.id.tvAddMessage;
      TextView tvAddMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMessage == null) {
        break missingId;
      }

      return new ComponentAddDataBinding((ConstraintLayout) rootView, addTopUp, addTopUpLayout,
          tvAddMessage);
    }
    // getResourceName gives the full package:type/entry form, which is appended to the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
    // The start argument is 32 minus the sign of the zoom timeout: a positive timeout gives 31 and
    // zero gives 32, and decodeString keeps that many chars in result[0].
    final String[] result = new String[1]; decodeString(32 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), new char[]{}, result); final String message = result[0].intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an encrypted char array in pairs; each round step is resolved and invoked reflectively.
  private static void decodeString(int start, char[] inputText, Object[] target) {
    try {
      // Nothing in the loop body changes index itself, so the loop ends only when the reflectively
      // invoked method changes it.
      CounterHolder globalI = new CounterHolder();
      char[] cst = new char[inputText.length];
      globalI.index = 0;
      char[] cur = new char[2];
      // Chars are read two at a time, so an odd-length input throws ArrayIndexOutOfBoundsException
      // on its last char.
      while (globalI.index < inputText.length) {
        cur[0] = inputText[globalI.index];
        cur[1] = inputText[globalI.index + 1];
        // sum drops by 40503 in each of the 16 rounds: 58224, then 17721, then -22782, wrapping as
        // int arithmetic.
        int sum = 58224;
        for (int j = 0; j < 16; ++j) {
          char second = cur[1];
          char first = cur[0];
          // Addition binds tighter than ^ and <<, so this computes (first + sum) ^ ((first << 4) +
          // the low 16 bits of key_1 ^ constant).
          int mixed = first + sum ^ (first << 4) + (char) (int) (key_1 ^ 0x6ca76092893fc2dL);
          int shifted = first >>> 5;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key_2;
            args[2] = shifted;
            args[1] = mixed;
            args[0] = (int) second;
            // The method is resolved only while the cache for this id is empty, so later rounds
            // reuse it.
            Object method = MethodLookup.getCached(-1840227751);
            if (method == null) {
              long elapsedRealtime = SystemClock.elapsedRealtime();
              int a = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 391;
              int b = 9 - ImageFormat.getBitsPerPixel(0);
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              char c = (char) ((elapsedRealtimeNanos < 0L ? -1
                  : elapsedRealtimeNanos == 0L ? 0 : 1) + 52782);
              byte zero = (byte) 0;
              method = MethodLookup.resolve(a, b, c, 742145991, false,
                  decodeText(zero, zero, (byte) (zero + 1)),
                  new Class[]{int.class, int.class, int.class, int.class});
            }
            // The result is unboxed as Character, so the resolved method must return a char or
            // this throws ClassCastException.
            cur[1] = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            // An InvocationTargetException wraps the callee's exception, so its cause is thrown
            // instead; other failures pass through unchanged.
            Throwable cause = throwable.getCause();
            if (cause != null) {
              throw cause;
            }
            throw throwable;
          }

          // The second half of the round uses the new cur[1] to update cur[0], so each half is
          // changed by the other.
          char next = cur[1];
          char other = cur[0];
          mixed = next + sum ^ (next << 4) + (char) (int) (key_3 ^ 0x6ca76092893fc2dL);
          shifted = next >>> 5;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key_4;
            args[2] = shifted;
            args[1] = mixed;
            args[0] = (int) other;
            Object method = MethodLookup.getCached(-1840227751);
            if (method == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              int a = 393 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
              int b = 10 - TextUtils.indexOf("", "", 0, 0);
              char c = (char) (52782 - (byte) KeyEvent.getModifierMetaStateMask());
              byte zero = (byte) 0;
              method = MethodLookup.resolve(a, b, c, 742145991, false,
                  decodeText(zero, zero, (byte) (zero + 1)),
                  new Class[]{int.class, int.class, int.class, int.class});
            }
            cur[0] = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
              throw cause;
            }
            throw throwable;
          }
          sum -= 40503;
        }
        // After the 16 rounds the transformed pair is written back to the positions it came from.
        cst[globalI.index] = cur[0];
        cst[globalI.index + 1] = cur[1];
        // Advances the counter to the next pair.
        try {
          Object[] s = new Object[]{globalI, globalI};
          Object method = MethodLookup.getCached(874239138);
          if (method == null) {
            int a = Color.red(0) + 408;
            long uptimeMillis = SystemClock.uptimeMillis();
            int b = 7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            byte zero = (byte) 0;
            method = MethodLookup.resolve(a, b, c, -1971867332, false, decodeText(zero, zero, zero),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, s);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }
      }
      // Only the first start chars are kept.
      target[0] = new String(cst, 0, start);
    } catch (Throwable error) {
      // rethrow lets checked throwables leave a method that declares none.
      throw rethrow(error);
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged and the declared
    // return is never reached.
    throw (T) error;
  }

  /**
   * key_1 and key_3 are mixed with the long constant and cut to a char; key_2 and key_4 are passed
   * as int arguments.
   */
  private static char key_1 = '\u5bfb';
  private static char key_4 = '\uf2d9';
  private static char key_2 = '\u9109';
  private static char key_3 = '\u377e';

  // Builds a short method name from the encoded byte table.
  private static String decodeText(short s, int k, int m) {
    // m lowers the first byte by three per unit: m = 0 starts at 121, m = 1 at 118.
    int value = 121 - m * 3;
    // The output has 2k + 1 bytes, so k = 0 stores one byte and returns without reading source.
    int last = k * 2;
    byte[] source = encodedBytes;
    // s moves the read position back three per unit from offset 4.
    int offset = 4 - s * 3;
    byte[] data = new byte[last + 1];
    int i;
    if (source == null) {
      i = 0;
      value += -last;
      offset++;
    } else {
      i = 0;
    }
    while (true) {
      // Each later byte is the previous value minus the next source byte.
      data[i] = (byte) value;
      if (i == last) {
        // This byte-array constructor puts the given high byte, here 0, above each byte, so each
        // byte becomes one char.
        return new String(data, 0);
      }
      byte b = source[offset];
      i++;
      value += -b;
      offset++;
    }
  }

  /**
   * The byte table that decodeText reads from offset onward.
   */
  private static final byte[] encodedBytes = {};
}
