/*
 * Binds the views of the component_online_payments layout: inflate turns the layout into views,
 * adds them to a parent if asked, and passes the root to bind. bind looks up three child views by
 * id and wraps them with the root in one holder. If a child is missing, bind builds a message from
 * a string made by decryptChars plus the missing id's resource name, and throws
 * NullPointerException. decryptChars works through chars two at a time, calling helper methods
 * that MethodLookup resolves, and decodeBytesToString supplies one of their arguments. The static
 * counters opCounter/opState and tickCounter/tickMask are shared by every instance and rewritten
 * on most calls, and branches test the parity of sums built from them.
 */
package com.veldarex.shared.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * The constructor is private, so instances come only from bind, which passes the root and three
 * child views it has checked for null.
 */
public final class ComponentOnlinePaymentsBinding implements ViewBinding {
  private static final byte[] keyBytes = new byte[] {};
  /**
   * Each decodeBytesToString call site subtracts 5 from this, so those calls pass 0 as len and
   * offset.
   */
  private static final int baseValue = 5;
  /**
   * Used only inside decryptChars, where tickMask is set to tickCounter plus a constant modulo
   * 128, keeping it in 0..127.
   */
  private static int tickCounter = 0;
  private static int tickMask = 1;
  /**
   * Each binding method sets one of these to the other plus a constant, modulo 128, and the parity
   * of such sums picks branches.
   */
  private static int opCounter = 0;
  private static int opState = 1;
  /**
   * Round constants for decryptChars: C and D feed the step that yields the new right char, A and
   * B the step that yields the new left char.
   */
  private static char keyCharA = '\u923f';
  private static char keyCharB = '\uc651';
  private static char keyCharC = '\ua0fa';
  private static char keyCharD = '\u8667';
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CardView20r selection;

  @NonNull
  public final TextView selectionText;

  private ComponentOnlinePaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull CardView20r selection,
      @NonNull TextView selectionText) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.selection = selection;
    this.selectionText = selectionText;
  }

  /**
   * Returns the same ConstraintLayout as getRootLayout, widened to View for ViewBinding. With
   * opState at its initial 1, entry is 94, which is even, so the path ending in getRootLayout
   * runs.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int entry = opState + 93;
    opCounter = entry % 128;
    if ((entry % 2 != 0 ? 'H' : (char) 31) != 31) {
      getRootLayout();
      throw null;
    }
    ConstraintLayout constraintLayout = getRootLayout();
    int exit = opState + 9;
    opCounter = exit % 128;
    return constraintLayout;
  }

  /**
   * With opCounter at 0, exit is 111, which is odd, so the stored root is returned.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int current = opCounter;
    int entry = current + 123;
    opState = entry % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int exit = current + 111;
    opState = exit % 128;
    if ((exit % 2 != 0 ? '_' : 'L') != 'L') {
      return constraintLayout;
    }
    throw null;
  }

  /**
   * Delegates with no parent and attachToParent false, so the new root is not attached anywhere.
   * With opCounter 0, exit is 91, which is odd, so the result is returned.
   */
  @NonNull
  public static ComponentOnlinePaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    int entry = opCounter + 65;
    opState = entry % 128;
    ComponentOnlinePaymentsBinding inflate = inflate(inflater, null, false);
    int exit = opCounter + 91;
    opState = exit % 128;
    if ((exit % 2 == 0 ? 'F' : 'Z') != 'F') {
      return inflate;
    }
    throw null;
  }

  @NonNull
  public static ComponentOnlinePaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int entry = opCounter + 89;
    opState = entry % 128;
    // Inflating with attachToRoot false means parent only supplies layout params. Attaching is
    // done separately by addView below, which needs a non-null parent.
    View inflate = inflater.inflate(R.layout.component_online_payments, parent, false);
    if ((attachToParent ? '4' : 'J') != 'J') {
      parent.addView(inflate);
      int attachStep = opCounter + 121;
      opState = attachStep % 128;
      if (attachStep % 2 == 0) {
        int quotient = 3 / 5;
      }
    }
    // Binding runs whether or not the view was attached.
    return bind(inflate);
  }

  /**
   * Looks up imageView2, selection and selection_text in that order. viewId always holds the id
   * last tried, so the error message names the lookup that failed. The root is cast to
   * ConstraintLayout.
   */
  @NonNull
  public static ComponentOnlinePaymentsBinding bind(@NonNull View rootView) {
    int entry = opCounter + 15;
    opState = entry % 128;
    // With opCounter 0, entry is 15, which is odd, so the lookup branch runs.
    if ((entry % 2 == 0 ? '^' : 'J') == 'J') {
      int viewId = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (imageView2 != null) {
        viewId = R.id.selection;
        CardView20r selection = (CardView20r) ViewBindings.findChildViewById(rootView, viewId);
        if ((selection == null ? 'V' : '&') == '&') {
          int current = opCounter;
          int branch = current + 99;
          opState = branch % 128;
          // With opCounter 0, branch is 99, which is odd, selecting the else path below.
          if (((branch % 2 == 0 ? '1' : '@') == '1' ? ')' : 'O') != 'O') {
            viewId = R.id.selection_text;
            TextView selectionText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            int fault = 76 / 0;
            if ((selectionText != null ? 'F' : 'T') == 'F') {
              return new ComponentOnlinePaymentsBinding((ConstraintLayout) rootView, imageView2, selection, selectionText);
            }
          } else {
            viewId = R.id.selection_text;
            TextView selectionText2 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if ((selectionText2 != null ? (char) 5 : '/') == 5) {
              return new ComponentOnlinePaymentsBinding((ConstraintLayout) rootView, imageView2, selection, selectionText2);
            }
          }
        }
      }
      // Reached when a lookup returns null. getResourceName gives the full package:type/entry name
      // of the failing id.
      String resourceName = rootView.getResources().getResourceName(viewId);
      char c = '0';
      int length = 30 - TextUtils.lastIndexOf("", c);
      char[] keyChars = new char[0];
      Object[] result = new Object[1];
      // decryptChars puts its String into result[0]. Interning it and appending the resource name
      // gives the exception text.
      decryptChars(length, keyChars, result);
      String intern = ((String) result[0]).intern();
      String message = intern.concat(resourceName);
      throw new NullPointerException(message);
    }
    ViewBindings.findChildViewById(rootView, R.id.imageView2);
    throw null;
  }

  // Decrypts keyChars two at a time, running 16 rounds per pair through reflectively looked-up helpers
  private static void decryptChars(int version, char[] keyChars, Object[] result) {
    // Every failure, checked or not, passes through rethrowUnchecked, so the method declares no
    // exceptions.
    try {
      CounterHolder counter = new CounterHolder();
      char[] out = new char[keyChars.length];
      counter.index = 0;
      char[] charHolder = new char[2];
      int entry = tickCounter + 79;
      tickMask = entry % 128;
      // keyChars is read in pairs. This loop does not advance counter.index; the helper invoked
      // after each pair receives counter.
      while (counter.index < keyChars.length) {
        int step = tickCounter + 11;
        tickMask = step % 128;
        charHolder[0] = keyChars[counter.index];
        charHolder[1] = keyChars[counter.index + 1];
        // delta drops by 40503 after each of the 16 rounds, so the second round uses 17721.
        int delta = 58224;
        for (int i = 0; i < 16; i++) {
          char tmp1 = charHolder[1];
          char tmp0 = charHolder[0];
          // Precedence groups this as (tmp0 + delta) ^ ((tmp0 << 4) + key). Here key is keyCharC
          // XORed with a long constant, cut to its low 16 bits by the char cast.
          int rotLeft = tmp0 + delta ^ (tmp0 << 4) + (char) (int) (keyCharC ^ 0x6ca76092893fc2dL);
          int shifted = tmp0 >>> 5;
          char roundKey = keyCharD;
          char newRight;
          try {
            Object[] args = new Object[4];
            args[3] = (int) roundKey;
            args[2] = shifted;
            args[1] = rotLeft;
            args[0] = (int) tmp1;
            // find is tried first, and create runs only when it yields null.
            Object methodFind = MethodLookup.find(-1840227751);
            if (methodFind == null) {
              int selector = 392 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
              int size = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10;
              long uptimeMillis = SystemClock.uptimeMillis();
              char marker = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 52782);
              byte b = (byte) (baseValue - 5);
              byte b2 = (byte) b;
              methodFind = MethodLookup.create(selector, size, marker, 742145991, false,
                  decodeBytesToString(b, b2, (byte) (b2 + 1)),
                  new Class[] {int.class, int.class, int.class, int.class});
            }
            // The static helper takes the four ints, and its Character result becomes the new
            // right half.
            newRight = (Character) ((Method) methodFind).invoke(null, args);
          } catch (Throwable e) {
            // Reflection wraps a helper's own exception in InvocationTargetException, so the cause
            // is rethrown when present.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The right half is replaced before the second step, so the new left half comes from the
          // updated right half and the old left half.
          charHolder[1] = newRight;
          char previousLeft = charHolder[0];
          int rotLeft2 = newRight + delta ^ (newRight << 4) + (char) (int) (keyCharA ^ 0x6ca76092893fc2dL);
          int shifted2 = newRight >>> 5;
          char roundKey2 = keyCharB;
          char newLeft;
          try {
            Object[] args = new Object[4];
            args[3] = (int) roundKey2;
            args[2] = shifted2;
            args[1] = rotLeft2;
            args[0] = (int) previousLeft;
            Object methodFind2 = MethodLookup.find(-1840227751);
            if (methodFind2 == null) {
              int selector = 391 - TextUtils.indexOf("", '0', 0);
              int size = 10 - (ViewConfiguration.getTouchSlop() >> 8);
              char marker = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 52783);
              byte b = (byte) (baseValue - 5);
              byte b2 = (byte) b;
              methodFind2 = MethodLookup.create(selector, size, marker, 742145991, false,
                  decodeBytesToString(b, b2, (byte) (b2 + 1)),
                  new Class[] {int.class, int.class, int.class, int.class});
            }
            newLeft = (Character) ((Method) methodFind2).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          charHolder[0] = newLeft;
          delta -= 40503;
        }
        // After 16 rounds, the pair is written to out at the positions it was read from.
        out[counter.index] = charHolder[0];
        out[counter.index + 1] = charHolder[1];
        try {
          // counter is passed twice to a second helper, looked up under its own id.
          Object[] objArr = {counter, counter};
          Object method = MethodLookup.find(874239138);
          if (method == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int selector = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 407;
            int size = 5 - TextUtils.indexOf("", '0', 0);
            float minVolume = AudioTrack.getMinVolume();
            char marker = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            byte b = (byte) (baseValue - 5);
            byte b2 = (byte) b;
            method = MethodLookup.create(selector, size, marker, -1971867332, false,
                decodeBytesToString(b, b2, (byte) b2),
                new Class[] {Object.class, Object.class});
          }
          ((Method) method).invoke(null, objArr);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // version sets how many chars of out make up the result.
      result[0] = new String(out, 0, version);
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  /**
   * With len 0, as at every call here, out has one byte and last is 0. The loop stores value once
   * and returns at pos 0 without reading source, and value is 121 minus three times unused.
   */
  private static String decodeBytesToString(int len, byte offset, byte unused) {
    byte[] source = keyBytes;
    int scaled = len * 3;
    int value = 121 - unused * 3;
    int index = 3 - offset * 4;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int pos = -1;
    if (source == null) {
      value = -value + last;
      pos = -1;
    }
    while (true) {
      pos++;
      out[pos] = (byte) value;
      index++;
      if (pos == last) {
        // This constructor turns each byte into a char with 0 as its high byte.
        return new String(out, 0);
      }
      value = -source[index] + value;
    }
  }

  /**
   * Because of erasure, the cast to T is unchecked, so any Throwable leaves unchanged. Callers
   * write throw rethrowUnchecked(...) so the compiler sees that path end.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable grey) throws T {
    throw (T) grey;
  }
}
