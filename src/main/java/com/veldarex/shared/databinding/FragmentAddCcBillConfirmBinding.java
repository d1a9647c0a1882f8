/*
 * Binds the fragment_add_cc_bill_confirm layout. inflate produces the root, and bind finds the
 * component_card and component_continue children, wraps them in their nested bindings, finds the
 * edit MaterialButton, and builds the instance whose root getRoot returns. A missing child makes
 * bind throw a NullPointerException whose message is decode's text followed by the child's
 * resource name. decode permutes the encoded chars with CharPermuter under a key derived from
 * decodeKey, then rewrites each char after the first four through a method obtained from
 * MethodLookup. Static counters kept modulo 128 are advanced across these calls, and their parity
 * chooses branches.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.CharPermuter;

public final class FragmentAddCcBillConfirmBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  private static int decodeCounter;
  private static int decodeParity;
  private static int bindCounter;
  private static int bindParity;
  /**
   * Read on each decode call: XORed with a constant for the permutation, and passed unchanged to
   * each per-char call.
   */
  private static long decodeKey;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAtmCardEditableBinding componentCard;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final MaterialButton edit;

  static {
    NAME_SEED = 95;
    decodeCounter = 0;
    decodeParity = 1;
    bindCounter = 0;
    bindParity = 1;
    decodeKey = 690784175661389779L;
  }

  /**
   * Private; bind builds an instance only after all three children are found.
   */
  private FragmentAddCcBillConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAtmCardEditableBinding componentCard,
      @NonNull ComponentContinueButtonBinding componentContinue, @NonNull MaterialButton edit) {
    this.rootView = rootView;
    this.componentCard = componentCard;
    this.componentContinue = componentContinue;
    this.edit = edit;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    int parity = FragmentAddCcBillConfirmBinding.bindParity;
    int step = parity + 91;
    bindCounter = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // The root that bind cast to ConstraintLayout.
    ConstraintLayout rootView = this.rootView;
    parity += 79;
    bindCounter = parity % 128;
    if (parity % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentAddCcBillConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    int step = bindParity + 27;
    bindCounter = step % 128;
    // Delegates with no parent and attachToParent false.
    FragmentAddCcBillConfirmBinding binding = inflate(inflater, null, false);
    int nextStep = bindParity + 55;
    bindCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      int crash = 13 / 0;
    }
    return binding;
  }

  // Decodes an encoded string and stores it in result[0].
  private static void decode(int seed, char[] encoded, Object[] result) {
    try {
      CharPermuter cursor = new CharPermuter();
      // The permutation takes the XOR of decodeKey with a fixed constant, plus the encoded chars
      // and the seed; the loop below rewrites its output in place.
      char[] chars = CharPermuter.permute(FragmentAddCcBillConfirmBinding.decodeKey
          ^ 0xda446ec43d8e9a58L, encoded, seed);
      // The first four chars serve as a cycling key and are left out of the result, so decoding
      // starts at index 4.
      cursor.index = 4;
      while (cursor.index < chars.length) {
        int step = decodeParity + 59;
        decodeCounter = step % 128;
        cursor.position = cursor.index - 4;
        int index = cursor.index;
        // Each char is XORed with key char index % 4, and position counts from 0 at index 4: index
        // 9 mixes chars[9] with chars[1] at position 5.
        long mixed = chars[cursor.index] ^ chars[cursor.index % 4];
        long position = cursor.position;
        long key = FragmentAddCcBillConfirmBinding.decodeKey;
        Throwable failure;
        failed: {
          char decodedChar;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = position;
            args[0] = mixed;
            Object method = MethodLookup.getCached(-212998403);
            if (method == null) {
              int nameOffset = (ViewConfiguration.getTapTimeout() >> 16) + 106;
              int nameLength = 6 - Color.green(0);
              char nameKey = (char) (53784 - MotionEvent.axisFromString(""));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1294041955, false,
                  buildKey(zero, zeroCopy, (byte) zeroCopy), new Class[]{long.class, long.class, long.class});
            }
            decodedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          chars[index] = decodedChar;
          try {
            // Nothing else in the loop changes cursor.index, so the loop moves forward only
            // through this invoked method.
            Object[] args = {cursor, cursor};
            Object method = MethodLookup.getCached(1863778244);
            if (method == null) {
              method = MethodLookup.resolve(60 - View.getDefaultSize(0, 0),
                  AndroidCharacter.getMirror('0') - 42,
                  (char) (43249 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), -780494246, false,
                  "", new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            // continue skips the failure handling; control leaves the failed block only when a
            // call threw.
            continue;
          } catch (Throwable e) {
            failure = e;
          }
        }
        // The cause of the reflective wrapper is thrown when present.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // Drops the four key chars: seven chars yield a three-char result.
      String decodedText = new String(chars, 4, chars.length - 4);
      int step = decodeCounter + 115;
      decodeParity = step % 128;
      result[0] = decodedText;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NonNull
  public static FragmentAddCcBillConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = bindParity + 83;
    bindCounter = step % 128;
    View root;
    if (step % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_add_cc_bill_confirm, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      // With attachToRoot false, inflate returns the layout root itself, which bind expects; when
      // attaching is asked, addView does it below.
      root = inflater.inflate(R.layout.fragment_add_cc_bill_confirm, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    int nextStep = bindCounter + 13;
    bindParity = nextStep % 128;
    if (nextStep % 2 == 0) {
      parent.addView(root);
      int crash = 68 / 0;
    } else {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCcBillConfirmBinding bind(@NonNull View rootView) {
    int step = bindCounter + 55;
    bindParity = step % 128;
    // Resolves each required child; on a missing one, reports its resource name.
    int id;
    missingId: {
      // id tracks the current lookup so that a break leaves it naming the absent child; the
      // lookups run card, continue, then edit.
      id = R.id.component_card;
      View componentCard = ViewBindings.findChildViewById(rootView, id);
      if (componentCard == null) {
        break missingId;
      }
      ComponentAtmCardEditableBinding binding_componentCard = ComponentAtmCardEditableBinding.bind(componentCard);

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.edit;
      // findChildViewById is generic, so the assignment casts the result to MaterialButton; a view
      // of another type fails here with ClassCastException.
      MaterialButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      FragmentAddCcBillConfirmBinding binding = new FragmentAddCcBillConfirmBinding((ConstraintLayout) rootView,
          binding_componentCard, binding_componentContinue, edit);
      int nextStep = bindParity + 49;
      bindCounter = nextStep % 128;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    // View.getDefaultSize(0, 0) returns the size 0 for an unspecified measure spec, so seed is 1.
    int seed = 1 - View.getDefaultSize(0, 0);
    char[] encoded = {};
    Object[] result = new Object[1];
    decode(seed, encoded, result);
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  // Builds the key passed to MethodLookup.resolve.
  private static String buildKey(short offsetSeed, byte lengthSeed, int valueSeed) {
    // As in the other binding, lengthSeed 0 gives one byte, written before source is read; later
    // bytes would add source bytes to the running value, with reads starting at source[4 -
    // offsetSeed * 3].
    int index = 3 - offsetSeed * 3;
    byte[] source = NAME_BYTES;
    int last = lengthSeed * 3;
    int value = valueSeed * 3 + 67;
    byte[] bytes = new byte[last + 1];
    int position;
    if (source == null) {
      position = 0;
      value = index + value;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      int next = position + 1;
      if (position == last) {
        return new String(bytes, 0);
      }
      index++;
      byte delta = source[index];
      position = next;
      value = delta + value;
    }
  }

  /**
   * The same unchecked rethrow that decode uses, letting checked throwables pass without a throws
   * clause.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
