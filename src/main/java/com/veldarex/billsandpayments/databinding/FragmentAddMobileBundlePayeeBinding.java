/*
 * Inflates a payee-entry layout, finds six child views by id and holds them in typed public fields
 * behind a `ViewBinding`. The flow runs from `inflate`, which optionally adds the root to a
 * parent, into `bind`, which looks the children up in a fixed order and wraps one of them in a
 * nested binding. If any lookup fails, `bind` throws a `NullPointerException` whose message is
 * text produced by `decode`, followed by the missing id's resource name. `decode` maps a static
 * char table and key through methods found by reflection, and `buildName` builds one-byte names
 * for those lookups. Every static method and `getRoot` also rewrites the shared static counters
 * modulo 128.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class FragmentAddMobileBundlePayeeBinding implements ViewBinding {
  /**
   * Read only by `buildName`, whose index starts at 3 and is incremented before each read, so the
   * first byte used is at position 4.
   */
  private static final byte[] NAME_TABLE = {};

  private static final int NAME_SEED = 120;

  /**
   * Written only inside `decode`, always as a value modulo 128, so it stays in 0..127.
   */
  private static int decodeState = 0;

  private static int decodeCounter = 1;

  /**
   * Static and shared by all instances; each binding method sets this or `flowCounter` from the
   * other plus a constant, modulo 128.
   */
  private static int flowState = 0;

  private static int flowCounter = 1;

  /**
   * Source table for `decode`; each char is first mapped through a reflected method, and the
   * mapped copy is then indexed by the input values.
   */
  private static char[] charTable = {};

  /**
   * Not used directly; `decode` passes it through a reflected method and subtracts the result from
   * each looked-up table char.
   */
  private static int charKey = 2083946357;

  /**
   * Checked only when `useByteInput` is false; the byte path takes precedence, and with both flags
   * true as set here, `decode` reads its byte array.
   */
  private static boolean useCharInput = true;

  private static boolean useByteInput = true;

  /**
   * The inflated root; `bind` casts it to `ConstraintLayout`, so a layout with a different root
   * type fails there with a `ClassCastException`.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView btnPhoneBook;

  public final ComponentContinueButtonNoMarginsBinding componentContinueMobilePayee;

  public final TextInputEditText mobileNumber;

  public final TextInputLayout nameIl;

  public final TextInputEditText nickName;

  public final TextInputLayout payeeNumberTiLy;

  /**
   * Private: instances come only from `bind`, and only after all six lookups have returned
   * non-null views.
   */
  private FragmentAddMobileBundlePayeeBinding(ConstraintLayout rootView,
      AppCompatImageView btnPhoneBook,
      ComponentContinueButtonNoMarginsBinding componentContinueMobilePayee,
      TextInputEditText mobileNumber, TextInputLayout nameIl,
      TextInputEditText nickName, TextInputLayout payeeNumberTiLy) {
    this.rootView = rootView;
    this.btnPhoneBook = btnPhoneBook;
    this.componentContinueMobilePayee = componentContinueMobilePayee;
    this.mobileNumber = mobileNumber;
    this.nameIl = nameIl;
    this.nickName = nickName;
    this.payeeNumberTiLy = payeeNumberTiLy;
  }

  /**
   * Satisfies the `ViewBinding` contract by returning the same object as `getRootLayout`, typed as
   * `View`.
   */
  @Override
  public final View getRoot() {
    int step = flowCounter + 23;
    flowState = step % 128;
    ConstraintLayout root = getRootLayout();
    int step2 = flowCounter + 85;
    flowState = step2 % 128;
    return root;
  }

  /**
   * Returns the stored root unchanged; the surrounding arithmetic only updates `flowCounter` from
   * `flowState`.
   */
  public final ConstraintLayout getRootLayout() {
    int state = FragmentAddMobileBundlePayeeBinding.flowState;
    int step = state + 51;
    flowCounter = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    ConstraintLayout rootView = this.rootView;
    state += 61;
    flowCounter = state % 128;
    return rootView;
  }

  /**
   * Passes no parent and attach false, so the root is returned detached and gets no layout params
   * from a parent.
   */
  public static FragmentAddMobileBundlePayeeBinding inflate(LayoutInflater inflater) {
    int step = flowState + 31;
    flowCounter = step % 128;
    FragmentAddMobileBundlePayeeBinding binding = inflate(inflater, null, false);
    int step2 = flowState + 9;
    flowCounter = step2 % 128;
    if (step2 % 2 == 0) {
      int i2 = 53 / 0;
    }
    return binding;
  }

  public static FragmentAddMobileBundlePayeeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = flowCounter + 85;
    flowState = step % 128;
    // Always inflates with attach false, so the call returns the layout's own root rather than the
    // parent; `parent` is still used to build layout params, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.fragment_add_mobile_bundle_payee, parent, false);
    // When this is true, `parent` must be non-null, since `addView` is called on it.
    if (attachToParent) {
      int step2 = flowState + 75;
      flowCounter = step2 % 128;
      if (step2 % 2 == 0) {
        parent.addView(root);
        int i2 = 1 / 0;
      } else {
        parent.addView(root);
      }
      int step3 = flowState + 97;
      flowCounter = step3 % 128;
    }
    FragmentAddMobileBundlePayeeBinding binding = bind(root);
    int step4 = flowCounter + 15;
    flowState = step4 % 128;
    return binding;
  }

  /**
   * Each lookup stores its id in `id` before searching, so when a view is missing, `id` still
   * names the first one that failed.
   */
  public static FragmentAddMobileBundlePayeeBinding bind(View rootView) {
    int step = flowState + 41;
    flowCounter = step % 128;
    if (step % 2 == 0) {
      AppCompatImageView btnPhoneBook = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btnPhoneBook);
      ((Object) null).hashCode();
      throw null;
    }

    int id = R.id.btnPhoneBook;
    // Any `break` out of this block skips construction and reaches the error path below with `id`
    // set.
    missingId:
    {
      AppCompatImageView btnPhoneBook = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneBook == null) {
        break missingId;
      }

      id = R.id.component_continue_mobile_payee;
      View componentContinueMobilePayee = ViewBindings.findChildViewById(rootView, id);
      if (componentContinueMobilePayee == null) {
        break missingId;
      }
      // The nested binding runs its own child lookups on this included view, and its failures
      // surface from its own `bind`.
      ComponentContinueButtonNoMarginsBinding binding_componentContinueMobilePayee = ComponentContinueButtonNoMarginsBinding.bind(componentContinueMobilePayee);

      id = R.id.mobile_number;
      TextInputEditText mobileNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }
      int step2 = flowCounter + 65;
      flowState = step2 % 128;

      id = R.id.name_il;
      TextInputLayout nameIl = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameIl == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextInputEditText nickName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.payee_number_ti_ly;
      TextInputLayout payeeNumberTiLy = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (payeeNumberTiLy == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires the layout root to be a
      // `ConstraintLayout`.
      FragmentAddMobileBundlePayeeBinding binding = new FragmentAddMobileBundlePayeeBinding((ConstraintLayout) rootView, btnPhoneBook,
          binding_componentContinueMobilePayee, mobileNumber, nameIl, nickName, payeeNumberTiLy);
      int step3 = flowState + 69;
      flowCounter = step3 % 128;
      return binding;
    }
    // `getResourceName` returns the fully qualified name of the missing id, such as a form like
    // `package:id/mobile_number`, which becomes the end of the message.
    String resourceName = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    // The double-tap timeout is a few hundred milliseconds, so shifting right by 16 gives 0 and
    // the offset is 127.
    int offset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
    Object[] objArr = new Object[1];
    // `decode` writes its text into `objArr[0]`; the cast below depends on it having been set to a
    // `String`.
    decode(encoded, null, offset, null, objArr);
    String message = ((String) objArr[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an encoded string into result[0]; the char table and the key are transformed by
  // methods looked up through reflection.
  private static void decode(byte[] bytes, int[] ints, int offset, char[] chars, Object[] result) {
    try {
      IntPair state = new IntPair();
      char[] table = FragmentAddMobileBundlePayeeBinding.charTable;
      Throwable error;
      failed:
      {
        // A null table skips this mapping; otherwise each char goes through the reflected method,
        // and any failure is stored in `error` and jumps to the rethrow path.
        if (table != null) {
          int step = decodeCounter + 51;
          decodeState = step % 128;
          int length = table.length;
          char[] decodedTable = new char[length];
          for (int j = 0; j < length; j++) {
            char c = table[j];
            char charValue;
            try {
              Object[] args = {(int) c};
              Object method = MethodLookup.cachedMethod(884647761);
              // When no method is cached for the id, it is looked up with arguments computed at
              // run time from platform calls.
              if (method == null) {
                int start = (android.os.Process.myTid() >> 22) + 48;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                method = MethodLookup.lookup(start,
                    5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                    (char) (-1 - MotionEvent.axisFromString("")), -1965636913, false, "",
                    new Class[]{int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
            decodedTable[j] = charValue;
          }
          // Only the local copy is replaced; the static `charTable` keeps its unmapped values for
          // the next call.
          table = decodedTable;
        }
        int keySeed = FragmentAddMobileBundlePayeeBinding.charKey;
        int key;
        try {
          Object[] args = {keySeed};
          Object method = MethodLookup.cachedMethod(-527748713);
          if (method == null) {
            int start = 535 - ExpandableListView.getPackedPositionGroup(0L);
            int count = 3 - (KeyEvent.getMaxKeyCode() >> 16);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char tag = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            byte first = (byte) 0;
            byte second = (byte) (first + 1);
            method = MethodLookup.lookup(start, count, tag, 1592218633, false, buildName(first, second, (byte) (second - 1)),
                new Class[]{int.class});
          }
          key = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break failed;
        }
        // Output is built in reverse: position i reads `bytes[length - 1 - i]`, adds `offset`,
        // indexes the table and subtracts `key`. For length 3, index 0 reads `bytes[2]`.
        if (useByteInput) {
          state.length = bytes.length;
          char[] decoded = new char[state.length];
          state.index = 0;
          while (state.index < state.length) {
            decoded[state.index] = (char) (table[bytes[state.length - 1
                - state.index] + offset] - key);
            try {
              // The loop never advances `state.index` itself; it depends on this reflected call,
              // given `state` twice, to move the index forward so the loop ends.
              Object[] args = {state, state};
              Object method = MethodLookup.cachedMethod(-986271398);
              if (method == null) {
                float pointLength = PointF.length(0.0F, 0.0F);
                int start = 296 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                int count = 6 - TextUtils.indexOf("", "");
                char tag = (char) (android.os.Process.myPid() >> 22);
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MethodLookup.lookup(start, count, tag, 2069550276, false, buildName(first, second, (byte) second),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // Reflective failures arrive wrapped, so the cause, when present, is thrown instead
              // of the wrapper.
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
          }
          result[0] = new String(decoded);
          return;
        }
        if (useCharInput) {
          int step = decodeCounter + 7;
          decodeState = step % 128;
          char[] decoded;
          if (step % 2 != 0) {
            state.length = chars.length;
            decoded = new char[state.length];
            state.index = 1;
          } else {
            state.length = chars.length;
            decoded = new char[state.length];
            state.index = 0;
          }
          while (state.index < state.length) {
            // Unlike the byte path, `offset` is subtracted from the input value before indexing.
            decoded[state.index] = (char) (table[chars[state.length - 1
                - state.index] - offset] - key);
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.cachedMethod(-986271398);
              if (method == null) {
                int start = 296 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int count = MotionEvent.axisFromString("") + 7;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char tag = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MethodLookup.lookup(start, count, tag, 2069550276, false, buildName(first, second, (byte) second),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
          }
          result[0] = new String(decoded);
          return;
        }
        // Used only when both flags are false; this path advances the index inline rather than
        // through reflection.
        state.length = ints.length;
        char[] decoded = new char[state.length];
        state.index = 0;
        while (state.index < state.length) {
          decoded[state.index] = (char) (table[ints[state.length - 1
              - state.index] - offset] - key);
          state.index++;
          int step = decodeCounter + 89;
          decodeState = step % 128;
        }
        result[0] = new String(decoded);
        return;
      }
      // Errors stored by the mapping, key or char-loop steps are unwrapped to their cause in the
      // same way before rethrowing.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // Converts any checked throwable into an unchecked throw, so `decode` needs no `throws`
      // clause.
      throw rethrow(thrown);
    }
  }

  // Builds a reflection lookup name from NAME_TABLE.
  private static String buildName(short lengthSeed, int valueSeed, short indexSeed) {
    // `lengthSeed` sets the output size `1 - 3*lengthSeed` and the last position. Both shown
    // callers pass 0, so one byte is written and the loop returns before reading `NAME_TABLE`.
    int scaled = lengthSeed * 3;
    int value = 116 - valueSeed * 4;
    int index = 3 - indexSeed * 2;
    byte[] table = NAME_TABLE;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int pos;
    // With a null table, the first value is negated and shifted by `last`; otherwise it starts
    // from `116 - 4*valueSeed`.
    if (table == null) {
      value = -value + last;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      out[pos] = (byte) value;
      int next = pos + 1;
      if (pos == last) {
        // The `String(byte[], int)` constructor with high byte 0 maps each byte to a char in
        // 0..255 without a charset.
        return new String(out, 0);
      }
      index++;
      value = -table[index] + value;
      pos = next;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
