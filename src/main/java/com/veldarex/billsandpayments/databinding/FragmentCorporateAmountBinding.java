/*
 * Binds the views of the corporate amount layout: inflate builds the view tree from the layout
 * resource and may attach it to a parent, then bind looks up each child by id and stores them in
 * an immutable holder. Most methods step the shared static counters stateSlot and stateTemp by
 * adding a constant and reducing modulo 128, and the parity of the result picks between branches.
 * When a required child is absent, bind builds a message with decodeString and throws
 * NullPointerException naming the missing resource. decodeString runs a per-character loop whose
 * helper steps are found through MethodLookup and invoked reflectively.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

/**
 * Holds one final reference per bound view, and instances are created only by bind through the
 * private constructor.
 */
public final class FragmentCorporateAmountBinding implements ViewBinding {
  /**
   * Source table that buildName walks, adding each byte to a running value to produce the next
   * output byte.
   */
  private static final byte[] encodedBytes = {};
  private static final int seed;
  /**
   * stateA and stateB are read and written only by decodeString.
   */
  private static int stateA;
  private static int stateB;
  /**
   * stateSlot and stateTemp are static, so every binding instance and every call shares them, and
   * each write is a value modulo 128.
   */
  private static int stateSlot;
  private static int stateTemp;
  /**
   * keyLong, keyInt and keyChar are each XORed with the same fixed mask in decodeString and mixed
   * into every output character.
   */
  private static long keyLong;
  private static int keyInt;
  private static char keyChar;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final AppCompatTextView ccy;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final ComponentContinueButtonBinding componentProceedToPay;

  @NonNull
  public final LinearLayout lAmount;

  static {
    seed = 173;
    stateA = 0;
    stateB = 1;
    stateSlot = 0;
    stateTemp = 1;
    keyLong = 4970463725918451325L;
    keyInt = -1857312334;
    keyChar = '白';
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Starting from stateSlot 0 and stateTemp 1, step is 89, which is odd, so the else branch
    // calls getRootView.
    int step = stateSlot + 89;
    stateTemp = step % 128;
    ConstraintLayout root;
    if (step % 2 == 0) {
      root = getRootView();
      int unused = 50 / 0;
    } else {
      root = getRootView();
    }
    // getRootView has already changed stateTemp, so next is not 89 + 37; in the trace above
    // stateTemp becomes 77, giving next 114, which is even, so root is returned.
    int next = stateTemp + 37;
    stateSlot = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return root;
  }

  private FragmentCorporateAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText amount, @NonNull AppCompatTextView ccy,
      @NonNull TextInputEditText comment,
      @NonNull ComponentContinueButtonBinding componentProceedToPay,
      @NonNull LinearLayout lAmount) {
    this.rootView = rootView;
    this.amount = amount;
    this.ccy = ccy;
    this.comment = comment;
    this.componentProceedToPay = componentProceedToPay;
    this.lAmount = lAmount;
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    // With stateTemp 89, step is 204, so stateSlot becomes 76 and stateTemp 77; the returned view
    // itself does not depend on the counters.
    int step = stateTemp + 115;
    int slot = stateSlot = step % 128;
    ConstraintLayout rootView = this.rootView;
    int next = slot + 1;
    stateTemp = next % 128;
    return rootView;
  }

  @NonNull
  public static FragmentCorporateAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and takes the attach flag from the parity of step, so from
    // stateTemp 1 step is 84, the flag is false and the view is bound without attaching.
    int step = stateTemp + 83;
    stateSlot = step % 128;
    FragmentCorporateAmountBinding binding = inflate(inflater, null, step % 2 != 0);
    int next = stateSlot + 75;
    stateTemp = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentCorporateAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = stateTemp + 15;
    stateSlot = step % 128;
    View root;
    if (step % 2 != 0) {
      // Both branches inflate with attachToRoot false, so attaching is never done by the inflater
      // and happens only through addView below.
      root = inflater.inflate(R.layout.fragment_corporate_amount, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_corporate_amount, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    // Reached only when attachToParent is true; the root is added to the parent before it is
    // bound.
    int next = stateTemp + 15;
    stateSlot = next % 128;
    if (next % 2 != 0) {
      parent.addView(root);
      int unused = 24 / 0;
    } else {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorporateAmountBinding bind(@NonNull View rootView) {
    int step = stateTemp + 109;
    stateSlot = step % 128;
    if (step % 2 != 0) {
      TextInputEditText amount = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.amount);
      ((Object) null).hashCode();
      throw null;
    }
    // id always holds the last id looked up, so the error path below can report which view was
    // missing.
    int id = R.id.amount;
    TextInputEditText amount = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
    if (amount != null) {
      id = R.id.ccy;
      AppCompatTextView ccy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ccy != null) {
        int next = stateSlot + 109;
        stateTemp = next % 128;
        if (next % 2 == 0) {
          TextInputEditText comment = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.comment);
          throw null;
        }
        id = R.id.comment;
        TextInputEditText comment = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (comment != null) {
          id = R.id.component_proceed_to_pay;
          // This id points at an included layout, so the found view is wrapped by
          // ComponentContinueButtonBinding.bind instead of being stored directly.
          View componentProceedToPay = ViewBindings.findChildViewById(rootView, id);
          if (componentProceedToPay != null) {
            ComponentContinueButtonBinding binding_componentProceedToPay = ComponentContinueButtonBinding.bind(componentProceedToPay);
            id = R.id.l_amount;
            LinearLayout lAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lAmount != null) {
              // The root must be a ConstraintLayout; any other type fails here with
              // ClassCastException.
              ConstraintLayout rootView2 = (ConstraintLayout) rootView;
              FragmentCorporateAmountBinding binding = new FragmentCorporateAmountBinding(rootView2, amount,
                  ccy, comment, binding_componentProceedToPay, lAmount);
              int last = stateTemp + 17;
              stateSlot = last % 128;
              return binding;
            }
          }
        }
      }
    }
    // Reached when any lookup returns null; the resource name of the failing id becomes the end of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] key = {};
    char[] input = {};
    char mask = (char) (ExpandableListView.getPackedPositionChild(0L) + 6794);
    int offset = TextUtils.lastIndexOf("", '0') + 80371316;
    char[] table = {};
    Object[] result;
    Object[] out = result = new Object[1];
    // out and result are the same array, so the string decodeString writes into result[0] is read
    // back through out[0].
    decodeString(key, input, mask, offset, table, result);
    String message = ((String) out[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes the given characters and stores the resulting string in out[0].
  private static void decodeString(char[] key, char[] input, char mask, int offset, char[] table,
      Object[] out) {
    // Any throwable from the body, including one from a reflective call, goes to rethrow, which
    // lets a checked exception escape without a throws clause.
    try {
      CharIntHolder holder = new CharIntHolder();
      int keyLength = key.length;
      // The key and table are copied, so the in-place updates inside the loop never touch the
      // caller's arrays.
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      keyCopy[0] ^= mask;
      tableCopy[2] += (char) offset;
      int inputLength = input.length;
      char[] output = new char[inputLength];
      holder.index = 0;
      int step = stateB + 107;
      stateA = step % 128;
      // One pass per input character; holder.index is the loop cursor, and the helpers get the
      // holder itself, so they can read that cursor and set holder.value.
      while (holder.index < inputLength) {
        int loopStep = stateB + 75;
        stateA = loopStep % 128;
        Throwable error;
        failed: {
          int firstIndex;
          int secondIndex;
          try {
            Object[] args = {holder};
            // Each helper is first looked up in MethodLookup's cache by a fixed key; only on a
            // miss is it resolved from the computed arguments, a name and its parameter types.
            Object method = MethodLookup.cached(-616750766);
            if (method == null) {
              int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 362;
              float scrollFriction = ViewConfiguration.getScrollFriction();
              int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5;
              char third = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 48927);
              byte zero = (byte) 0;
              method = MethodLookup.resolve(first, second, third, 1699824844, false,
                  buildName(zero, (byte) (zero | 0xe), zero), new Class[]{Object.class});
            }
            // The first helper returns an index into tableCopy and the second an index into
            // keyCopy; both results are cast from Integer.
            firstIndex = (Integer) ((Method) method).invoke(null, args);
            Object[] secondArgs = {holder};
            Object secondMethod = MethodLookup.cached(-2127209001);
            if (secondMethod == null) {
              secondMethod = MethodLookup.resolve(60 - Drawable.resolveOpacity(0, 0),
                  (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6,
                  (char) (43248 - TextUtils.lastIndexOf("", '0', 0, 0)), 1062811721, false, "",
                  new Class[]{Object.class});
            }
            secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          int keyProduct = keyCopy[holder.index % 4] * 32718;
          char tableChar = tableCopy[firstIndex];
          try {
            Object[] args = new Object[3];
            args[2] = (int) tableChar;
            args[1] = keyProduct;
            args[0] = holder;
            Object method = MethodLookup.cached(1900689338);
            if (method == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              int first = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 373;
              int second = TextUtils.lastIndexOf("", '0', 0) + 7;
              char third = (char) (58976 - KeyEvent.getDeadChar(0, 0));
              byte zero = (byte) 0;
              byte copy = (byte) zero;
              method = MethodLookup.resolve(first, second, third, -819572188, false,
                  buildName(zero, copy, (byte) copy),
                  new Class[]{Object.class, int.class, int.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          int secondProduct = keyCopy[secondIndex] * 32718;
          char secondTableChar = tableCopy[firstIndex];
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = (int) secondTableChar;
            args[0] = secondProduct;
            Object method = MethodLookup.cached(622277679);
            if (method == null) {
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              int first = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 449;
              int second = View.resolveSize(0, 0) + 6;
              char third = (char) (59491 - (android.os.Process.myTid() >> 22));
              byte zero = (byte) 0;
              byte one = (byte) (zero + 1);
              method = MethodLookup.resolve(first, second, third, -1686416975, false,
                  buildName(zero, one, (byte) (one - 1)), new Class[]{int.class, int.class});
            }
            // The fourth helper returns a char that is written back into the table.
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          // The table and key are updated in place, so each later pass sees the values left by the
          // earlier ones.
          tableCopy[secondIndex] = charValue;
          keyCopy[secondIndex] = holder.value;
          // The output char is the input char XORed with the updated key char and the three masked
          // static keys; the cast to char keeps only the low 16 bits.
          output[holder.index] = (char) (int) (input[holder.index] ^ keyCopy[secondIndex]
              ^ (keyLong ^ 0x44faa26c9055767dL)
              ^ (int) (keyInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
          holder.index++;
          continue;
        }
        // A reflective invoke wraps an exception thrown by the invoked method in
        // InvocationTargetException, so the cause is thrown when present, which lets the helper's
        // own exception reach the caller.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // The decoded string has exactly as many characters as input.
      out[0] = new String(output);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds a lookup name from the encoded byte table.
  private static String buildName(byte count, byte base, short start) {
    // The output length is 1 - 3 * count, so a count of 0 gives a single byte and no read from
    // encodedBytes, because the loop returns as soon as index equals last.
    int scaled = count * 3;
    int value = base * 4 + 66;
    int source = 4 - start * 4;
    byte[] bytes = encodedBytes;
    byte[] output = new byte[1 - scaled];
    int last = 0 - scaled;
    int index;
    if (bytes == null) {
      value += last;
      source++;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      output[index] = (byte) value;
      int nextIndex = index + 1;
      if (index == last) {
        // This String constructor sets each char's high byte to the given 0, so each char equals
        // its byte taken as unsigned, from 0 to 255.
        return new String(output, 0);
      }
      value += bytes[source];
      source++;
      index = nextIndex;
    }
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable is rethrown as it is; the
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
