/*
 * Binds the views of the fragment_sa_biometric_scan layout: inflate builds the view tree, and bind
 * looks up each required child by id, wrapping the two included layouts in their own binding
 * classes before building the immutable holder. If any lookup fails, bind builds a message by
 * decoding a character array through decodeString, appends the missing resource name and throws
 * NullPointerException. decodeString turns each character through methods found by reflection via
 * MethodLookup, and buildName supplies one such method name from decodeTable. Every public entry
 * point also advances shared static counters kept modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.CharPermuter;

public final class FragmentSaBiometricScanBinding implements ViewBinding {
  /**
   * Per-step byte offsets that buildName adds to its running value, read from the computed start
   * position onward.
   */
  private static final byte[] decodeTable = {};
  private static final int seedValue;
  /**
   * Counters advanced only inside decodeString; the % 128 keeps each in 0..127.
   */
  private static int decodeCursorIdx;
  private static int cursorB;
  /**
   * Counters advanced by getRoot, both inflate overloads and bind; being static, they are shared
   * by every instance.
   */
  private static int frameCursor;
  private static int frameIndex;
  /**
   * Key for decodeString: XORed with a constant before permute, and passed unchanged as the third
   * argument of each per-character call.
   */
  private static long frameKey;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final SaHeaderMainLayoutBinding componentTopHeader;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icBmvLeftScan;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvScanThumb;

  static {
    seedValue = 47;
    decodeCursorIdx = 0;
    cursorB = 1;
    frameCursor = 0;
    frameIndex = 1;
    frameKey = 2457191546923163037L;
  }

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private FragmentSaBiometricScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueBlackBinding componentContinue,
      @NonNull SaHeaderMainLayoutBinding componentTopHeader, @NonNull Guideline guideline,
      @NonNull AppCompatImageView icBmvLeftScan, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvScanThumb) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.componentTopHeader = componentTopHeader;
    this.guideline = guideline;
    this.icBmvLeftScan = icBmvLeftScan;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
    this.tvScanThumb = tvScanThumb;
  }

  // Decodes an encoded character array into a string, stored in out[0].
  private static void decodeString(int offset, char[] encoded, Object[] out) {
    // One outer try routes any Throwable, checked ones included, through rethrow, so the method
    // needs no throws clause.
    try {
      CharPermuter state = new CharPermuter();
      // The first four permuted characters serve as a prefix: the loop starts at index 4 and the
      // result drops them.
      char[] chars = CharPermuter.permute(frameKey ^ 0xda446ec43d8e9a58L, encoded, offset);
      state.index = 4;
      int step = cursorB + 81;
      decodeCursorIdx = step % 128;
      if (step % 2 != 0) {
      }
      while (state.index < chars.length) {
        int loopStep = decodeCursorIdx + 55;
        cursorB = loopStep % 128;
        state.base = state.index - 4;
        int current = state.index;
        // Mixes the current character with one of the four prefix characters, cycling by index mod
        // 4; for example index 6 pairs with chars[2].
        long mixed = chars[state.index] ^ chars[state.index % 4];
        long base = state.base;
        long key = frameKey;
        char charValue;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = base;
          args[0] = mixed;
          // Looks up a cached method by key, resolving and caching it only when the lookup returns
          // null.
          Object method = MethodLookup.cached(-212998403);
          if (method == null) {
            float minVolume = AudioTrack.getMinVolume();
            int first = 106 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int second = 6 - Gravity.getAbsoluteGravity(0, 0);
            char marker = (char) (53785 - Color.alpha(0));
            byte zero = 0;
            method = MethodLookup.resolve(first, second, marker, 1294041955, false,
                buildName(zero, zero, zero), new Class[]{long.class, long.class, long.class});
          }
          // A null receiver means the resolved method must be static; its Character result
          // replaces the slot below.
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflective failures arrive wrapped; the underlying cause is thrown when present so
          // callers see the real error.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[current] = charValue;
        try {
          // The loop exits only when state.index reaches chars.length, and no other statement in
          // the body changes state.index, so this call must advance it.
          Object[] args = {state, state};
          Object method = MethodLookup.cached(1863778244);
          if (method == null) {
            method = MethodLookup.resolve(60 - TextUtils.getOffsetBefore("", 0),
                (KeyEvent.getMaxKeyCode() >> 16) + 6, (char) (43249 - Color.green(0)), -780494246,
                false, "", new Class[]{Object.class, Object.class});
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
      // Skips the four prefix characters.
      out[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Both counter updates use % 128, so frameIndex and frameCursor stay in 0..127.
    int step = frameCursor + 91;
    int next = frameIndex = step % 128;
    ConstraintLayout rootView = this.rootView;
    int step2 = next + 95;
    frameCursor = step2 % 128;
    if (step2 % 2 != 0) {
      int trap = 83 / 0;
    }
    return rootView;
  }

  @NonNull
  public static FragmentSaBiometricScanBinding inflate(@NonNull LayoutInflater inflater) {
    int step = frameIndex + 13;
    frameCursor = step % 128;
    // No parent and no attachment, so the root is returned detached.
    FragmentSaBiometricScanBinding binding = inflate(inflater, null, false);
    int step2 = frameIndex + 81;
    frameCursor = step2 % 128;
    if (step2 % 2 != 0) {
      int trap = 57 / 0;
    }
    return binding;
  }

  @NonNull
  public static FragmentSaBiometricScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflated root itself is returned and not the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_sa_biometric_scan, parent, false);
    if (attachToParent) {
      int step = frameCursor + 103;
      frameIndex = step % 128;
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
      int step2 = frameIndex + 43;
      frameCursor = step2 % 128;
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaBiometricScanBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the id whose lookup failed, which the code after the block
    // turns into a resource name.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      int step = frameCursor + 13;
      frameIndex = step % 128;
      int parity = step % 2;
      // An included layout is bound by its own binding class, which looks up the children inside
      // it.
      ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

      id = R.id.component_top_header;
      View componentTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentTopHeader == null) {
        break missingId;
      }
      step = frameIndex + 107;
      frameCursor = step % 128;
      parity = step % 2;
      SaHeaderMainLayoutBinding binding_componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeader);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }
      step = frameIndex + 47;
      frameCursor = step % 128;
      parity = step % 2;

      id = R.id.ic_bmv_left_scan;
      AppCompatImageView icBmvLeftScan = ViewBindings.findChildViewById(rootView, id);
      if (icBmvLeftScan == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }
      step = frameIndex + 83;
      frameCursor = step % 128;
      if (step % 2 != 0) {
        AppCompatTextView unusedMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
        throw null;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      step = frameCursor + 69;
      frameIndex = step % 128;
      parity = step % 2;

      id = R.id.tvScanThumb;
      AppCompatTextView tvScanThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvScanThumb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      FragmentSaBiometricScanBinding binding = new FragmentSaBiometricScanBinding((ConstraintLayout) rootView,
          binding_componentContinue, binding_componentTopHeader, guideline, icBmvLeftScan, tvHeading,
          tvMessage, tvScanThumb);
      step = frameIndex + 69;
      frameCursor = step % 128;
      parity = step % 2;
      return binding;
    }
    // Reached only through a break; getResourceName gives the full name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // The sign of the uptime becomes the decode offset; uptime is normally positive, which gives
    // 1.
    int sign = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
    char[] encoded = {};
    Object[] out = new Object[1];
    decodeString(sign, encoded, out);
    // The decoded prefix is interned, then the missing resource name is appended.
    String message = ((String) out[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Builds a method name from the bytes of decodeTable.
  private static String buildName(int count, byte start, short seed) {
    // Result length is 1 - 2*count and the loop stops when index equals -2*count; with all-zero
    // arguments that gives one byte, stored before the table is ever read.
    int doubled = count * 2;
    int position = 4 - start * 2;
    byte[] table = decodeTable;
    int value = 67 - seed * 2;
    byte[] result = new byte[1 - doubled];
    int last = 0 - doubled;
    int index = -1;
    // A null table only shifts value by position and moves position forward by one.
    if (table == null) {
      value = position + value;
      position++;
    }
    while (true) {
      index++;
      result[index] = (byte) value;
      if (index == last) {
        return new String(result, 0);
      }
      // Each later byte is the previous value plus the next table entry, so the table holds
      // differences rather than bytes.
      value += table[position];
      position++;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
