/*
 * Binds the views of the component_pay_to_wiz_top_up layout to typed fields. inflate builds the
 * view tree and can add it to a parent, and bind looks up each child by id to build the holder. If
 * a child id is absent, bind builds a message from a string produced by decodeString, appends the
 * resource name of that id, and throws NullPointerException. Static int counters shared by every
 * instance and call are rewritten with mod-128 arithmetic in most methods, and their parity picks
 * between branches in getRoot, inflate and bind.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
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

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class ComponentPayToWizTopUpBinding implements ViewBinding {
  private static final byte[] EMPTY_BYTES = {};
  private static final int decodeSeed;
  private static int stateIndex;
  private static int nextStateIndex;
  private static int stateCounter;
  private static int stateToggle;
  /**
   * XORed with a fixed constant to seed CharPermuter.permute, and passed unchanged as the third
   * argument of every per-character decode call.
   */
  private static long seedKey;
  /**
   * Outermost view of the inflated layout, handed back by getRootLayout and so by getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextView an;

  public final TextView bank;

  public final TextView bankName;

  public final TextView cardNumber;

  public final CardView20r cvAmount;

  public final ImageView cvAmountCardShadow;

  public final TextView name;

  public final ConstraintLayout parent;

  public final ConstraintLayout root;

  static {
    decodeSeed = 48;
    stateIndex = 0;
    nextStateIndex = 1;
    stateCounter = 0;
    stateToggle = 1;
    seedKey = -6343766337015530081L;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // stateCounter becomes (stateToggle + 53) mod 128, and the parity of the sum picks the branch:
    // with stateToggle at its initial 1 the sum is 54, which is even, so the root layout is
    // returned.
    int innerResult = stateToggle + 53;
    stateCounter = innerResult % 128;
    if (innerResult % 2 != 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  // Decodes an obfuscated message into result[0] with reflectively looked-up helpers.
  private static void decodeString(int i, char[] value, Object[] result) {
    try {
      CharPermuter permuter = new CharPermuter();
      // The first four permuted chars are not output; they serve as the cycling XOR key, so
      // decoding starts at index 4.
      char[] chars = CharPermuter.permute(seedKey ^ 0xda446ec43d8e9a58L, value, i);
      permuter.index = 4;
      int innerResult = stateIndex + 33;
      nextStateIndex = innerResult % 128;
      while (permuter.index < chars.length) {
        int innerResult1 = stateIndex + 113;
        nextStateIndex = innerResult1 % 128;
        permuter.offset = permuter.index - 4;
        int decodeIndex = permuter.index;
        // chars[index % 4] cycles through the four key chars, e.g. index 6 is mixed with chars[2].
        long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
        long offset = permuter.offset;
        long key = seedKey;
        char decodedChar;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = offset;
          args[0] = mixed;
          // The helper is fetched from a cache by id and built only on a miss; the platform calls
          // below return fixed values for these inputs (0, 0 and 0.0), giving 106, 6 and 53785.
          Object method = MethodLookup.findCached(-212998403);
          if (method == null) {
            int firstArg = Drawable.resolveOpacity(0, 0) + 106;
            int secondArg = 6 - Color.alpha(0);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char charArg = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 53785);
            byte startByte = (byte) 0;
            byte lengthByte = startByte;
            method = MethodLookup.createMethod(firstArg, secondArg, charArg, 1294041955, false,
                decodeBytes(startByte, lengthByte, lengthByte),
                new Class[]{long.class, long.class, long.class});
          }
          // The helper is static and takes (mixed, offset, key) as three longs; its boxed
          // Character replaces the char at decodeIndex.
          decodedChar = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflection wraps failures of the invoked method, so the cause is thrown when present
          // to surface the original exception.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[decodeIndex] = decodedChar;
        try {
          // Nothing else in the loop changes permuter.index, so the loop ends only through this
          // call's effect on the permuter it receives twice.
          Object[] args = {permuter, permuter};
          Object method = MethodLookup.findCached(1863778244);
          if (method == null) {
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            method = MethodLookup.createMethod((actionKeyTimeout < 0L ? -1
                    : actionKeyTimeout == 0L ? 0 : 1) + 59,
                6 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                (char) (TextUtils.indexOf("", "", 0) + 43249), -780494246, false, "",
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
      // Drops the four key chars, so the decoded text is chars.length - 4 long.
      result[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      // Passes checked throwables on unchanged even though the method declares none.
      throw rethrow(thrown);
    }
  }

  /**
   * Private, so instances come only from bind after all required children are found.
   */
  private ComponentPayToWizTopUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView an,
      @NonNull TextView bank, @NonNull TextView bankName, @NonNull TextView cardNumber,
      @NonNull CardView20r cvAmount, @NonNull ImageView cvAmountCardShadow, @NonNull TextView name,
      @NonNull ConstraintLayout parent, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.an = an;
    this.bank = bank;
    this.bankName = bankName;
    this.cardNumber = cardNumber;
    this.cvAmount = cvAmount;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.name = name;
    this.parent = parent;
    this.root = root;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // The counter updates do not influence the returned value, which is always the stored root
    // view.
    int toggle = stateToggle;
    int innerResult = toggle + 23;
    stateCounter = innerResult % 128;
    ConstraintLayout rootView = this.rootView;
    int innerResult1 = toggle + 105;
    stateCounter = innerResult1 % 128;
    return rootView;
  }

  @NonNull
  public static ComponentPayToWizTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned view tree is detached.
    int innerResult = stateCounter + 51;
    stateToggle = innerResult % 128;
    ComponentPayToWizTopUpBinding result = inflate(inflater, null, false);
    int innerResult1 = stateCounter + 55;
    stateToggle = innerResult1 % 128;
    if (innerResult1 % 2 == 0) {
      int divByZero = 37 / 0;
    }
    return result;
  }

  @NonNull
  public static ComponentPayToWizTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parity of stateToggle + 85 picks whether the inflater attaches at once; for example
    // stateToggle 1 gives 86, which is even, so the layout is inflated without attaching.
    int innerResult2 = stateToggle + 85;
    stateCounter = innerResult2 % 128;
    View root;
    if (innerResult2 % 2 != 0) {
      root = inflater.inflate(R.layout.component_pay_to_wiz_top_up, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.component_pay_to_wiz_top_up, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    int innerResult3 = stateCounter + 93;
    stateToggle = innerResult3 % 128;
    // Reached only when attachToParent is true, which requires a non-null parent.
    parent.addView(root);
    int innerResult4 = stateToggle + 31;
    stateCounter = innerResult4 % 128;
    if (innerResult4 % 2 != 0) {
      int unusedDiv = 2 / 2;
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPayToWizTopUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the resource that was not
    // found, which the error path below reports.
    missingId: {
      id = R.id.an;
      TextView an = ViewBindings.findChildViewById(rootView, id);
      if (an == null) {
        break missingId;
      }
      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }
      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }
      int innerResult2 = stateCounter + 21;
      stateToggle = innerResult2 % 128;
      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }
      int innerResult3 = stateCounter + 21;
      stateToggle = innerResult3 % 128;
      CardView20r cvAmount;
      if (innerResult3 % 2 == 0) {
        id = R.id.cvAmount;
        cvAmount = ViewBindings.findChildViewById(rootView, id);
        int divByZero = 83 / 0;
      } else {
        id = R.id.cvAmount;
        cvAmount = ViewBindings.findChildViewById(rootView, id);
      }
      if (cvAmount == null) {
        break missingId;
      }
      id = R.id.cvAmountCardShadow;
      ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountCardShadow == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      int innerResult6 = stateToggle + 57;
      stateCounter = innerResult6 % 128;
      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }
      // The same object fills both rootView and root; the cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ComponentPayToWizTopUpBinding((ConstraintLayout) rootView, an, bank, bankName,
          cardNumber, cvAmount, cvAmountCardShadow, name, parent, root);
    }
    // Resource name of the id whose lookup returned null, used as the tail of the exception
    // message.
    String missingId1 = rootView.getResources().getResourceName(id);
    // Process.getThreadPriority(0) reads the calling thread, whose priority lies in -20..19, so (p
    // + 20) >> 6 is 0 and the argument works out to 1.
    int innerResult = 1 - ((Process.getThreadPriority(0) + 20) >> 6);
    char[] cArray = {};
    Object[] resultStore = new Object[1];

    ComponentPayToWizTopUpBinding.decodeString(innerResult, cArray, resultStore);
    // The decoded prefix is interned and the missing resource name appended to form the exception
    // message.
    String resultString = ((String) resultStore[0]).intern();
    String result = resultString.concat(missingId1);
    NullPointerException exception = new NullPointerException(result);
    throw exception;
  }

  private static String decodeBytes(byte start, int decodeLength, int decodeOffset) {
    // With start, length and offset all zero, size is 1, value 67 and index 4, so the loop writes
    // one byte and returns before reading the table.
    int size = 1 - decodeLength * 3;
    int value = 67 - start * 2;
    int index = 4 - decodeOffset * 2;
    byte[] decoded = EMPTY_BYTES;
    byte[] bytes = new byte[size];
    int pos;
    if (decoded == null) {
      value += index;
      index++;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      int next = pos + 1;
      bytes[pos] = (byte) value;
      if (next == size) {
        // The two-argument byte constructor uses 0 as the high byte of every char, so each byte
        // maps to one char.
        return new String(bytes, 0);
      }
      // Each next byte is the running sum of the previous value and the next table entry.
      value = decoded[index] + value;
      index++;
      pos = next;
    }
  }

  // Throws a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so any throwable, checked or not, propagates as is; the
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }

}
