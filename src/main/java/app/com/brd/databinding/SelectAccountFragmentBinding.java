/*
 * Binds the select-account screen's views. inflate builds the tree from the layout resource,
 * attaches it to a parent only on request, and passes it to bind. bind finds the continue button,
 * the group and the account-selection child by id, and wraps the two included layouts in their own
 * bindings. A missing child ends in a NullPointerException: decodeString builds the message text
 * from encodedChars through helper methods resolved via MethodLookup, and the missing id's
 * resource name is appended. The static step and parity counters are shared across all calls, are
 * not synchronized, and are rewritten on every call.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class SelectAccountFragmentBinding implements ViewBinding {
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  /**
   * decodeStep and decodeParity are advanced only by decodeString; flowStep and flowParity only by
   * the binding methods. Each stored value is reduced modulo 128, so it stays in 0..127.
   */
  private static int decodeStep;
  private static int decodeParity;
  private static int flowStep;
  private static int flowParity;
  /**
   * Source characters for decodeString, read at offset plus the running index, so offset plus
   * length must stay within this array.
   */
  private static char[] encodedChars;
  /**
   * Passed unchanged as the key argument of the second helper for every character.
   */
  private static long decodeKey;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final Group group;

  @NonNull
  public final LayoutAccountSelectionNewBinding selectAccountLayout;

  static {
    nameSeed = 35;
    decodeStep = 0;
    decodeParity = 1;
    flowStep = 0;
    flowParity = 1;
    encodedChars = new char[]{};
    decodeKey = -5460671066401505757L;
  }

  /**
   * Private, so instances come only from bind, which has already checked that every child exists.
   */
  private SelectAccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonBinding componentContinue, @NonNull Group group,
      @NonNull LayoutAccountSelectionNewBinding selectAccountLayout) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.group = group;
    this.selectAccountLayout = selectAccountLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The counter advances by 11 from flowParity. For example, flowParity 1 gives step 12, so
    // flowStep becomes 12.
    int step = flowParity + 11;
    flowStep = step % 128;
    int parity = step % 2;
    ConstraintLayout root = rootView;
    if (parity != 0) {
      int trap = 71 / 0;
    }
    return root;
  }

  @NonNull
  public static SelectAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is never added to a view
    // group here.
    int step = flowStep + 75;
    flowParity = step % 128;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so the parent can be joined explicitly below. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.select_account_fragment, parent, false);
    if (attachToParent) {
      int step = flowStep + 115;
      flowParity = step % 128;
      parent.addView(root);
      int afterStep = flowParity + 85;
      flowStep = afterStep % 128;
    }
    // bind runs whether or not the root was attached, so child lookup is the same in both cases.
    return bind(root);
  }

  @NonNull
  public static SelectAccountFragmentBinding bind(@NonNull View rootView) {
    int step = flowStep + 125;
    flowParity = step % 128;
    int parity = step % 2;
    int id;
    // Before each search, id is set to the id being looked up. Breaking out on a null result
    // therefore leaves id naming exactly the missing view for the error message below.
    missingId: {
      id = R.id.component_continue;
      if (parity == 0) {
        ViewBindings.findChildViewById(rootView, R.id.component_continue);
        ((Object) null).hashCode();
        throw null;
      }
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      int continueStep = flowParity + 91;
      flowStep = continueStep % 128;
      if (continueStep % 2 != 0) {
        ComponentContinueButtonBinding.bind(componentContinue);
        Group probe = ViewBindings.findChildViewById(rootView, R.id.group);
        ((Object) null).hashCode();
        throw null;
      }
      // The included layout gets its own binding, so its children are reached through
      // componentContinue rather than directly.
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.group;
      // The Group is stored as found, with no wrapping binding.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.select_account_layout;
      View selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountLayout == null) {
        break missingId;
      }
      LayoutAccountSelectionNewBinding binding_selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      SelectAccountFragmentBinding binding = new SelectAccountFragmentBinding((ConstraintLayout) rootView,
          binding_componentContinue, group, binding_selectAccountLayout);
      int returnStep = flowParity + 101;
      flowStep = returnStep % 128;
      if (returnStep % 2 != 0) {
        int trap = 12 / 0;
      }
      return binding;
    }
    // getResourceName gives the full package:type/entry name of the missing id, which becomes the
    // tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    int offset = TextUtils.getOffsetAfter("", 0);
    char seed = (char) View.getDefaultSize(0, 0);
    int length = View.resolveSizeAndState(0, 0, 0) + 31;
    Object[] decoded = new Object[1];
    // decodeString writes its result into decoded[0] rather than returning it, and rethrows any
    // helper failure unchecked.
    decodeString(offset, seed, length, decoded);
    // The message is the decoded text followed directly by the resource name, with no separator
    // added here.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes the encoded message text through reflectively resolved helpers and stores it in out[0].
  private static void decodeString(int offset, char seed, int length, Object[] out) {
    // The outer catch lets checked Throwables from reflection leave through sneakyThrow without a
    // throws clause.
    try {
      // The loop never increments position itself. The third helper receives the holder twice and
      // must advance position.value, or the loop does not end.
      IntHolder position = new IntHolder();
      long[] decoded = new long[length];
      position.value = 0;
      while (position.value < length) {
        int index = position.value;
        char encoded = encodedChars[offset + index];
        Throwable error;
        failed: {
          long mixed;
          try {
            Object[] args = {(int) encoded};
            Object method = MethodLookup.find(-723015336);
            if (method == null) {
              int lookupOffset = 112 - TextUtils.indexOf("", "", 0);
              // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so
              // lookupLength is 6.
              int lookupLength = -16777210 - Color.rgb(0, 0, 0);
              char lookupChar = (char) Color.argb(0, 0, 0, 0);
              byte nameStart = (byte) (nameBytes[2] + 1);
              byte nameCount = nameStart;
              method = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, 1787546822, false,
                  decodeName(nameStart, nameCount, (byte) (nameCount + 2)), new Class[]{int.class});
            }
            // First helper: maps one character code to a long.
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failed;
          }
          long indexValue = index;
          long key = decodeKey;
          long result;
          try {
            // Second helper: takes mixed, index, decodeKey and seed in that order. The array is
            // filled from the last slot backwards.
            Object[] args = new Object[4];
            args[3] = (int) seed;
            args[2] = key;
            args[1] = indexValue;
            args[0] = mixed;
            Object method = MethodLookup.find(-1106379734);
            if (method == null) {
              int lookupOffset = View.resolveSizeAndState(0, 0, 0) + 535;
              long uptimeMillis = SystemClock.uptimeMillis();
              int lookupLength = 4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
              char lookupChar = (char) KeyEvent.getDeadChar(0, 0);
              byte base = nameBytes[2];
              byte nameStart = (byte) (base + 1);
              method = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, 6396340, false,
                  decodeName(nameStart, nameStart, (byte) -base),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            result = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failed;
          }
          // Each index gets its own long, so the second pass can convert them independently.
          decoded[index] = result;
          try {
            Object[] args = {position, position};
            Object method = MethodLookup.find(-1087935850);
            if (method == null) {
              int lookupOffset = 413 - TextUtils.lastIndexOf("", '0', 0);
              int lookupLength = View.resolveSize(0, 0) + 10;
              char lookupChar = (char) (-1 - TextUtils.indexOf("", '0', 0));
              byte nameStart = (byte) (nameBytes[2] + 1);
              byte nameCount = nameStart;
              method = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, 21696264, false,
                  decodeName(nameStart, nameCount, nameCount), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            // continue goes back to the loop test and skips the shared error handling after the
            // labeled block.
            continue;
          } catch (Throwable thrown) {
            error = thrown;
          }
        }
        // Reflection wraps a helper's own exception in InvocationTargetException, so the cause is
        // rethrown when present and surfaces unwrapped.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Second pass: the index is reset to 0 and each long is narrowed to a char, keeping its low
      // 16 bits.
      char[] chars = new char[length];
      position.value = 0;
      while (position.value < length) {
        int step = decodeStep + 51;
        decodeParity = step % 128;
        chars[position.value] = (char) decoded[position.value];
        try {
          Object[] args = {position, position};
          Object method = MethodLookup.find(-1087935850);
          if (method == null) {
            int lookupOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 415;
            int lookupLength = TextUtils.indexOf("", '0', 0) + 11;
            char lookupChar = (char) (TextUtils.lastIndexOf("", '0') + 1);
            byte nameStart = (byte) (nameBytes[2] + 1);
            byte nameCount = nameStart;
            method = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, 21696264, false,
                decodeName(nameStart, nameCount, nameCount), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
      }
      String text = new String(chars);
      int step = decodeStep + 97;
      decodeParity = step % 128;
      if (step % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      // The caller reads the result from out[0].
      out[0] = text;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Builds a lookup name from the running sum of the name bytes.
  private static String decodeName(int start, byte count, byte base) {
    byte[] bytes = nameBytes;
    // With start 1, count 1 and base 1, reading begins at nameBytes[0], last is 4 and current
    // starts at 107. Five bytes are written, and each one after the first adds the next nameBytes
    // entry to current.
    int position = 4 - start * 4;
    int last = count * 4;
    int current = 109 - base * 2;
    byte[] result = new byte[last + 1];
    int written;
    if (bytes == null) {
      written = 0;
      current = position++ + current;
    } else {
      written = 0;
    }
    while (true) {
      result[written] = (byte) current;
      if (written == last) {
        // The hibyte-0 String constructor turns each byte into a char with a zero high byte.
        return new String(result, 0);
      }
      written++;
      byte delta = bytes[position];
      position++;
      current += delta;
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
   * RuntimeException return type allows call sites to write throw sneakyThrow(x) so the compiler
   * sees the path end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
