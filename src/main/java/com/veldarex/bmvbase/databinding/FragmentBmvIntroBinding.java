/*
 * Holds direct references to the views of the fragment_bmv_intro layout: a ConstraintLayout root
 * holding a continue-button component, a guideline, an image and three text views. Callers get an
 * instance from inflate, which inflates the layout and hands its root to bind. bind looks each
 * child up by id in a fixed order and calls the private constructor only when every lookup
 * succeeds. Otherwise it builds a message from decodeString's output plus the missing view's
 * resource name and throws NullPointerException. The static counters are rewritten by the
 * accessors and factory methods and are shared by every instance.
 */
package com.veldarex.bmvbase.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.bmvbase.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentBmvIntroBinding implements ViewBinding {
  /**
   * decodeText reads this array starting at index opCode * 2 + 4 and adds each byte to a running
   * total.
   */
  private static final byte[] cipherBytes = {

  };

  private static final int seedByte;

  /**
   * Both decode counters stay in 0..127 because every write takes a sum modulo 128; only
   * decodeString updates them.
   */
  private static int decodeRecentCounter;

  private static int decodeNextCounter;

  /**
   * getRoot, getConstraintRoot, inflate and bind update this pair alternately, each writing the
   * other's value plus a constant, modulo 128.
   */
  private static int recentCounter;

  private static int nextCounter;

  /**
   * XORed with a fixed mask before it reaches CharPermuter.permute, and passed unchanged as the
   * third argument to the looked-up character method.
   */
  private static long keySeed;

  static {
    seedByte = 177;
    FragmentBmvIntroBinding.decodeRecentCounter = 0;
    FragmentBmvIntroBinding.decodeNextCounter = 1;
    FragmentBmvIntroBinding.recentCounter = 0;
    FragmentBmvIntroBinding.nextCounter = 1;
    FragmentBmvIntroBinding.keySeed = -1208002914400008164L;
  }

  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot and getConstraintRoot both return
   * it.
   */
  private final ConstraintLayout rootView;

  /**
   * A nested binding built by ComponentContinueButtonBinding.bind on the child with id
   * component_continue, not the raw child view.
   */
  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icBmvLeftScan;

  @NonNull
  public final AppCompatTextView textIMNotAbleToProvideABiometric;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  @Override
  public final View getRoot() {
    // Satisfies ViewBinding by delegating to getConstraintRoot, so both accessors return the same
    // object.
    int i = FragmentBmvIntroBinding.recentCounter + 79;
    FragmentBmvIntroBinding.nextCounter = i % 128;
    if (i % 2 == 0) {
      this.getConstraintRoot();
      ((Object) null).hashCode();
      throw null;
    }
    return this.getConstraintRoot();
  }

  private FragmentBmvIntroBinding(
    @NonNull final ConstraintLayout rootView,
    @NonNull final ComponentContinueButtonBinding componentContinue,
    @NonNull final Guideline guideline,
    @NonNull final AppCompatImageView icBmvLeftScan,
    @NonNull final AppCompatTextView textIMNotAbleToProvideABiometric,
    @NonNull final AppCompatTextView tvHeading,
    @NonNull final AppCompatTextView tvMessage) {
    // Private, so instances come only from bind, which passes only the non-null views it found
    // under the root.
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.guideline = guideline;
    this.icBmvLeftScan = icBmvLeftScan;
    this.textIMNotAbleToProvideABiometric = textIMNotAbleToProvideABiometric;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  // Decodes an obfuscated character array and stores the resulting string in callResult[0].
  private static void decodeString(final int shift, final char[] data, final Object[] callResult) {
    try {
      final CharPermuter unscrambler = new CharPermuter();
      // The first four characters of the permuted output serve as a key and are left out of the
      // final string.
      final char[] out = CharPermuter.permute(FragmentBmvIntroBinding.keySeed ^ 0xda446ec43d8e9a58L, data, shift);
      unscrambler.index = 4;
      // Each position from 4 onward is XORed with one of the four key characters, chosen by index
      // % 4; index 9, for example, uses out[1]. That value, the offset index - 4 and keySeed are
      // then passed to a reflectively found method.
      while (unscrambler.index < out.length) {
        int i = FragmentBmvIntroBinding.decodeRecentCounter + 77;
        FragmentBmvIntroBinding.decodeNextCounter = i % 128;
        unscrambler.offset = unscrambler.index - 4;
        final int index = unscrambler.index;
        final long x = out[unscrambler.index] ^ out[unscrambler.index % 4];
        final long offset = unscrambler.offset;
        final long keyNum = FragmentBmvIntroBinding.keySeed;
        Throwable error;
        failed: {
          char charValue;
          try {
            final Object[] callArgs = new Object[3];
            callArgs[2] = keyNum;
            callArgs[1] = offset;
            callArgs[0] = x;
            // The method is fetched by numeric id; when find returns null it is resolved from
            // values computed from platform constants, with three long parameters, and its result
            // is cast to Character.
            Object decryptMethod = MethodLookup.find(-212998403);
            if (decryptMethod == null) {
              final int first = (KeyEvent.getMaxKeyCode() >> 16) + 106;
              final int second = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
              final char third = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 53785);
              final byte zero = (byte) 0;
              final byte opCode = (byte) zero;
              decryptMethod = MethodLookup.resolve(first, second, third, 1294041955, false,
                  decodeText(zero, opCode, (byte) opCode), new Class[]{long.class, long.class, long.class});
            }
            charValue = (Character) ((Method) decryptMethod).invoke(null, callArgs);
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          // Each result overwrites its input position in place, so out ends up holding the key
          // characters followed by the result characters.
          out[index] = charValue;
          try {
            final Object[] callArgs = {unscrambler, unscrambler};
            // The loop body never increments index itself; it depends on this second looked-up
            // method, which receives the CharPermuter twice, to move the position forward.
            Object advanceMethod = MethodLookup.find(1863778244);
            if (advanceMethod == null) {
              final long uptimeMillis = SystemClock.uptimeMillis();
              advanceMethod = MethodLookup.resolve((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 59,
                  6 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                  (char) (43248 - TextUtils.indexOf("", '0')), -780494246, false, "",
                  new Class[]{Object.class, Object.class});
            }
            ((Method) advanceMethod).invoke(null, callArgs);
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          final int i1 = FragmentBmvIntroBinding.decodeNextCounter + 17;
          FragmentBmvIntroBinding.decodeRecentCounter = i1 % 128;
          continue;
        }
        // A reflective failure is unwrapped: its cause is thrown when present, otherwise the
        // caught throwable itself.
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      final String id = new String(out, 4, out.length - 4);
      final int i2 = FragmentBmvIntroBinding.decodeNextCounter + 5;
      FragmentBmvIntroBinding.decodeRecentCounter = i2 % 128;
      // The result is written into callResult[0] rather than returned.
      callResult[0] = id;
    } catch (Throwable undeclared) {
      // Any throwable, checked or not, leaves this method unchanged, even though it declares none.
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns the stored root as its concrete ConstraintLayout type.
   */
  public final ConstraintLayout getConstraintRoot() {
    final int n = 2 % 2;
    final int counter = FragmentBmvIntroBinding.recentCounter;
    final int i = counter + 51;
    FragmentBmvIntroBinding.nextCounter = i % 128;
    final int parity = i % 2;
    final ConstraintLayout rootView = this.rootView;
    final int i1 = counter + 103;
    FragmentBmvIntroBinding.nextCounter = i1 % 128;
    if (i1 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, exactly like inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentBmvIntroBinding inflate(@NonNull final LayoutInflater inflater) {
    final int n = 2 % 2;
    final int i = FragmentBmvIntroBinding.nextCounter + 9;
    FragmentBmvIntroBinding.recentCounter = i % 128;
    final int parity = i % 2;
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false so that inflate returns the layout's own
   * root rather than the parent; attaching, when requested, is done afterwards.
   */
  @NonNull
  public static FragmentBmvIntroBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final int n = 2 % 2;
    final int i = FragmentBmvIntroBinding.nextCounter + 63;
    FragmentBmvIntroBinding.recentCounter = i % 128;
    final View root;
    if (i % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_bmv_intro, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    else {
      root = inflater.inflate(R.layout.fragment_bmv_intro, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    final int i1 = FragmentBmvIntroBinding.nextCounter + 37;
    FragmentBmvIntroBinding.recentCounter = i1 % 128;
    final int parity = i1 % 2;
    // parent must be non-null here; attachToParent true with a null parent throws
    // NullPointerException.
    parent.addView(root);
    return bind(root);
  }

  /**
   * Children are checked in the order component_continue, guideline, ic_bmv_left_scan,
   * text_i_m_not_able_to_provide_a_biometric, tvHeading, tvMessage. id is reassigned before each
   * lookup, so after a failure it holds the first missing view's id.
   */
  @NonNull
  public static FragmentBmvIntroBinding bind(@NonNull final View rootView) {
    final int n = 2 % 2;
    final int i = FragmentBmvIntroBinding.recentCounter + 53;
    FragmentBmvIntroBinding.nextCounter = i % 128;
    if (i % 2 == 0) {
      ViewBindings.findChildViewById(rootView, R.id.component_continue);
      ((Object) null).hashCode();
      throw null;
    }
    int id = R.id.component_continue;
    final View componentContinue = ViewBindings.findChildViewById(rootView, id);
    if (componentContinue != null) {
      // The continue component is bound as its own binding before the next lookup.
      final ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);
      id = R.id.guideline;
      final Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline != null) {
        id = R.id.ic_bmv_left_scan;
        final AppCompatImageView icBmvLeftScan = ViewBindings.findChildViewById(rootView, id);
        if (icBmvLeftScan != null) {
          id = R.id.text_i_m_not_able_to_provide_a_biometric;
          final AppCompatTextView textIMNotAbleToProvideABiometric = ViewBindings.findChildViewById(rootView, id);
          if (textIMNotAbleToProvideABiometric != null) {
            id = R.id.tvHeading;
            final AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading != null) {
              final int i1 = FragmentBmvIntroBinding.nextCounter + 111;
              FragmentBmvIntroBinding.recentCounter = i1 % 128;
              final int parity1 = i1 % 2;
              id = R.id.tvMessage;
              final AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
              if (tvMessage != null) {
                // The cast assumes the layout root is a ConstraintLayout; a root of any other type
                // throws ClassCastException.
                final FragmentBmvIntroBinding fragmentBmvIntroBinding = new FragmentBmvIntroBinding((ConstraintLayout) rootView, binding_componentContinue, guideline, icBmvLeftScan, textIMNotAbleToProvideABiometric, tvHeading, tvMessage);
                final int i2 = FragmentBmvIntroBinding.recentCounter + 117;
                FragmentBmvIntroBinding.nextCounter = i2 % 128;
                final int parity2 = i2 % 2;
                return fragmentBmvIntroBinding;
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returns null; getResourceName turns the stored id into a name of
    // the form package:id/entry.
    final String name = rootView.getResources().getResourceName(id);
    final long elapsedRealtime = SystemClock.elapsedRealtime();
    // shift is 0 when elapsedRealtime is positive, 1 when it is zero and 2 when it is negative.
    final int shift = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
    final char[] chars = {};
    final Object[] result = new Object[1];
    decodeString(shift, chars, result);
    // The decoded text is interned and the resource name appended to it to form the exception
    // message.
    final String message = ((String) result[0]).intern().concat(name);
    throw new NullPointerException(message);
  }

  // Builds a string from a start value and the running sums of cipherBytes.
  private static String decodeText(final short keyIndex, final byte opCode, final byte seed) {
    // Produces seed * 2 + 1 bytes. The first is the start value 67 - keyIndex * 4 and each later
    // one is the previous total plus the next cipher byte. With seed 1, for example, three bytes
    // are written from two cipher reads.
    final int last = seed * 2;
    final byte[] cipher = FragmentBmvIntroBinding.cipherBytes;
    int srcIdx = opCode * 2 + 4;
    int offset = 67 - keyIndex * 4;
    final byte[] decoded = new byte[last + 1];
    int i;
    if (cipher == null) {
      final int step = srcIdx;
      srcIdx++;
      offset += step;
      i = 0;
    }
    else {
      i = 0;
    }
    while (true) {
      decoded[i] = (byte) offset;
      if (i == last) {
        // new String(bytes, 0) is the hibyte constructor: each char takes its byte as the low
        // eight bits and 0 as the high eight bits.
        return new String(decoded, 0);
      }
      i++;
      final byte value = cipher[srcIdx];
      srcIdx++;
      // The total is kept as an int; only the byte cast at the store truncates it.
      offset = value + offset;
    }
  }

  // Throws a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable is thrown as it is. The
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }

}
