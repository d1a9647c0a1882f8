/*
 * Builds the view holder for the fragment_amount_comment layout: inflate creates the layout, bind
 * finds each required child by id, and the private constructor stores them in public final fields.
 * The included continue-button view is wrapped in its own ComponentContinueButtonBinding. When a
 * lookup returns null, bind builds a message from the text decodeString produces plus the resource
 * name of the missing id, and throws NullPointerException. decodeString resolves its per-character
 * helpers through MethodLookup and caches them under fixed ids. The static counters are shared by
 * all instances and calls, and each update keeps them within 0..127 by taking the value modulo
 * 128.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.CharPermuter;

public final class FragmentAmountCommentBinding implements ViewBinding {
  /**
   * Deltas that buildName adds to its running value after the first byte; with the count of 0 used
   * below, no entry is read.
   */
  private static final byte[] NAME_BYTES = {};

  private static final int NAME_SEED = 221;

  // Counters used by decodeString.
  private static int decodeCounter = 0;

  private static int decodeState = 1;

  // Counters updated by the control-flow checks in the methods below.
  private static int flowCounter = 0;

  private static int flowState = 1;

  /**
   * Key passed to every per-character decode call and, XORed with a constant, to
   * CharPermuter.permute; it is static, so all calls share it.
   */
  private static long decodeKey = -6654919811461534546L;

  /**
   * Holds the view passed to bind, which casts it to ConstraintLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final AppCompatTextView availableBalance;

  @NonNull
  public final AppCompatTextView ccy;

  @NonNull
  public final TextInputEditText comment;

  /**
   * A nested binding built by ComponentContinueButtonBinding.bind from the view with id
   * component_proceed_to_pay, rather than a plain view.
   */
  @NonNull
  public final ComponentContinueButtonBinding componentProceedToPay;

  @NonNull
  public final LinearLayout lAmount;

  /**
   * Returns the same object as getRootLayout. For example, with flowCounter at 0, the first update
   * sets flowState to 111.
   */
  @Override
  @NonNull
  public View getRoot() {
    int next = flowCounter + 111;
    flowState = next % 128;
    ConstraintLayout root = getRootLayout();
    int after = flowCounter + 83;
    flowState = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return root;
  }

  /**
   * Only bind calls this, after it has checked that every view is non-null.
   */
  private FragmentAmountCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText amount, @NonNull AppCompatTextView availableBalance,
      @NonNull AppCompatTextView ccy, @NonNull TextInputEditText comment,
      @NonNull ComponentContinueButtonBinding componentProceedToPay,
      @NonNull LinearLayout lAmount) {
    this.rootView = rootView;
    this.amount = amount;
    this.availableBalance = availableBalance;
    this.ccy = ccy;
    this.comment = comment;
    this.componentProceedToPay = componentProceedToPay;
    this.lAmount = lAmount;
  }

  // Decodes the encoded characters through reflectively resolved helpers and stores the text in result[0].
  private static void decodeString(int offset, char[] encoded, Object[] result) {
    try {
      CharPermuter permuter = new CharPermuter();
      // permute builds the working array from the derived key, the encoded chars and offset; its
      // first four chars act as a mask header and are dropped from the result.
      char[] chars = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, encoded, offset);
      permuter.position = 4;
      int next = decodeCounter + 91;
      decodeState = next % 128;
      // Nothing in the loop body changes permuter.position except the second reflective call,
      // which receives permuter, so that call must advance it for the loop to end.
      while (permuter.position < chars.length) {
        int loopNext = decodeState + 61;
        decodeCounter = loopNext % 128;
        permuter.offset = permuter.position - 4;
        int index = permuter.position;
        // The mask cycles through the four header chars by position: position 5 uses chars[1] and
        // position 8 uses chars[0].
        long mixed = chars[permuter.position] ^ chars[permuter.position % 4];
        long step = permuter.offset;
        long key = decodeKey;
        char decoded;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = step;
          args[0] = mixed;
          // resolve runs only on a cache miss, with arguments computed from platform calls and a
          // name from buildName.
          Object method = MethodLookup.getCached(-212998403);
          if (method == null) {
            int start = 105 - TextUtils.lastIndexOf("", '0', 0);
            int length = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char marker = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 53785);
            byte nameFirst = (byte) 0;
            byte nameSecond = nameFirst;
            method = MethodLookup.resolve(start, length, marker, 1294041955, false,
                buildName(nameFirst, nameSecond, nameSecond),
                new Class[]{long.class, long.class, long.class});
          }
          // Static call with a null receiver; it takes the masked char, the index past the header
          // and the key, and returns the decoded char.
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflection wraps failures in InvocationTargetException; throwing its cause surfaces
          // the invoked method's own exception instead.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[index] = decoded;
        try {
          Object[] args = {permuter, permuter};
          Object method = MethodLookup.getCached(1863778244);
          if (method == null) {
            method = MethodLookup.resolve(60 - Color.argb(0, 0, 0, 0), 6 - (android.os.Process.myPid() >> 22),
                (char) (43249 - TextUtils.getOffsetAfter("", 0)), -780494246, false, "",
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
      // Skips the four header chars: a working array of length 10 yields a 6-char string.
      result[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      // rethrow lets a checked throwable escape unchanged without a throws clause.
      throw rethrow(thrown);
    }
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    int next = flowCounter + 55;
    flowState = next % 128;
    int parity = next % 2;
    ConstraintLayout root = this.rootView;
    if (parity == 0) {
      int crash = 50 / 0;
    }
    return root;
  }

  /**
   * Passes a null parent with attach off, so the inflater has no parent from which to derive
   * layout params.
   */
  @NonNull
  public static FragmentAmountCommentBinding inflate(@NonNull LayoutInflater inflater) {
    int next = flowState + 41;
    flowCounter = next % 128;
    FragmentAmountCommentBinding binding = inflate(inflater, null, false);
    int after = flowCounter + 47;
    flowState = after % 128;
    return binding;
  }

  @NonNull
  public static FragmentAmountCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = flowState + 65;
    flowCounter = next % 128;
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_amount_comment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentAmountCommentBinding binding = bind(root);
    int after = flowCounter + 77;
    flowState = after % 128;
    return binding;
  }

  @NonNull
  public static FragmentAmountCommentBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup's id, so after a fall-through it names the first view
    // that was not found.
    int id = R.id.amount;
    TextInputEditText amount = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
    if (amount != null) {
      int next = flowCounter + 67;
      flowState = next % 128;
      if (next % 2 == 0) {
        AppCompatTextView availableBalance = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
            R.id.availableBalance);
        throw null;
      }
      id = R.id.availableBalance;
      AppCompatTextView availableBalance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (availableBalance != null) {
        id = R.id.ccy;
        AppCompatTextView ccy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (ccy != null) {
          id = R.id.comment;
          TextInputEditText comment = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
          if (comment != null) {
            int found = flowState + 83;
            flowCounter = found % 128;
            if (found % 2 != 0) {
              ViewBindings.findChildViewById(rootView, R.id.component_proceed_to_pay);
              ((Object) null).hashCode();
              throw null;
            }
            id = R.id.component_proceed_to_pay;
            View proceedView = ViewBindings.findChildViewById(rootView, id);
            if (proceedView != null) {
              // The found view is handed to the nested binding's bind, which resolves the continue
              // button's own children.
              ComponentContinueButtonBinding componentProceedToPay = ComponentContinueButtonBinding.bind(proceedView);
              id = R.id.l_amount;
              LinearLayout lAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
              if (lAmount != null) {
                // If rootView is not a ConstraintLayout, this cast throws ClassCastException
                // instead of the NullPointerException below.
                ConstraintLayout root = (ConstraintLayout) rootView;
                FragmentAmountCommentBinding binding = new FragmentAmountCommentBinding(root, amount,
                    availableBalance, ccy, comment, componentProceedToPay, lAmount);
                int done = flowState + 63;
                flowCounter = done % 128;
                if (done % 2 != 0) {
                  ((Object) null).hashCode();
                  throw null;
                }
                return binding;
              }
            }
          }
        }
      }
    }
    // Reached only after a failed lookup; getResourceName gives the package-qualified name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    int offset = ViewConfiguration.getPressedStateDuration() >> 16;
    char[] encoded = {};
    Object[] result = new Object[1];
    // decodeString stores its text in result[0], which becomes the message prefix.
    decodeString(offset, encoded, result);
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * Writes count*3+1 bytes, starting from seed*2+67 and adding the next NAME_BYTES entry after
   * each byte. With count, seed and offset all 0, last is 0, so one byte is written and the method
   * returns before reading NAME_BYTES.
   */
  private static String buildName(int count, byte seed, byte offset) {
    int value = seed * 2 + 67;
    int index = 3 - offset * 4;
    int last = count * 3;
    byte[] source = NAME_BYTES;
    byte[] bytes = new byte[last + 1];
    int position;
    if (source == null) {
      value += index;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      int nextPosition = position + 1;
      if (position == last) {
        // The two-argument String constructor with high byte 0 maps each byte to a char in 0..255.
        return new String(bytes, 0);
      }
      index++;
      value += source[index];
      position = nextPosition;
    }
  }

  /**
   * The cast to the inferred type T makes the compiler treat any Throwable as unchecked. The
   * method never returns; callers write throw rethrow(...) only to satisfy flow analysis.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
