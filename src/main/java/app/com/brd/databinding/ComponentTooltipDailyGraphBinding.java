/*
 * Turns the component_tooltip_daily_graph layout into a binding that holds its MaterialCardView
 * root and six children: the credit and debit amount texts, their currency texts and their icons.
 * inflate inflates without attaching, calls addView on the parent when asked, and hands the view
 * to bind. bind looks up each child in order and either builds the binding or throws a
 * NullPointerException whose text is a decoded prefix plus the missing id's resource name. The
 * static toggles are shared and updated across these calls, and decodeString resolves its
 * per-character methods through MethodLookup.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class ComponentTooltipDailyGraphBinding implements ViewBinding {
  private static final byte[] encodedBytes = {};
  private static final int stringSeed;
  /**
   * Touched only inside decodeString's loop; each stores a sum modulo 128.
   */
  private static int stepCounterA;
  private static int stepCounterB;
  /**
   * Shared by getRoot, getRootView, inflate and bind; each update stores a sum modulo 128 whose
   * parity picks a branch.
   */
  private static int toggleA;
  private static int toggleB;
  /**
   * XORed with a fixed constant to seed CharPermuter.permute, and also passed as the third
   * argument of each per-character call.
   */
  private static long lookupKey;

  private final MaterialCardView rootView;

  @NonNull
  public final TextView ccyCredit;

  @NonNull
  public final TextView ccyDebit;

  @NonNull
  public final TextView creditAmount;

  @NonNull
  public final ShapeableImageView creditIcon;

  @NonNull
  public final TextView debitAmount;

  @NonNull
  public final ShapeableImageView debitIcon;

  static {
    stringSeed = 252;
    stepCounterA = 0;
    stepCounterB = 1;
    toggleA = 0;
    toggleB = 1;
    lookupKey = 8883827233513864647L;
  }

  /**
   * Only bind calls this, and only after all six lookups are non-null.
   */
  private ComponentTooltipDailyGraphBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView ccyCredit, @NonNull TextView ccyDebit, @NonNull TextView creditAmount,
      @NonNull ShapeableImageView creditIcon, @NonNull TextView debitAmount,
      @NonNull ShapeableImageView debitIcon) {
    this.rootView = rootView;
    this.ccyCredit = ccyCredit;
    this.ccyDebit = ccyDebit;
    this.creditAmount = creditAmount;
    this.creditIcon = creditIcon;
    this.debitAmount = debitAmount;
    this.debitIcon = debitIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // With toggleB 1, i3 is 20 and toggleA 20, even, so the root from getRootView is returned.
    int i2 = toggleB;
    int i3 = i2 + 19;
    toggleA = i3 % 128;
    if (i3 % 2 != 0) {
      getRootView();
      ((Object) null).hashCode();
      throw null;
    }
    return getRootView();
  }

  /**
   * Decodes an obfuscated character array and stores the resulting string in result[0].
   */
  private static void decodeString(int value, char[] charArray, Object[] result) {
    // permute yields an array whose first four chars act as a key. Each char from index 4 onward
    // is XORed with output[index % 4], then a resolved method maps it using its offset (index - 4)
    // and lookupKey. For example, index 6 uses output[6] ^ output[2] with offset 2.
    try {
      CharPermuter charPermuter = new CharPermuter();
      char[] output = CharPermuter.permute(lookupKey ^ 0xda446ec43d8e9a58L, charArray, value);
      // the index is advanced by the reflectively resolved helper
      for (charPermuter.index = 4; charPermuter.index < output.length;) {
        int i1 = stepCounterA + 89;
        stepCounterB = i1 % 128;
        charPermuter.offset = charPermuter.index - 4;
        int index = charPermuter.index;
        long mixed = output[charPermuter.index] ^ output[charPermuter.index % 4];
        long offset = charPermuter.offset;
        long key = lookupKey;
        Throwable error;
        // Either reflective call that fails leaves this block with error set, and the cause is
        // then unwrapped and rethrown.
        failed: {
          char charValue;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = offset;
            args[0] = mixed;
            Object method = MethodLookup.cached(-212998403);
            if (method == null) {
              int i4 = TextUtils.lastIndexOf("", '0', 0, 0) + 107;
              int i5 = ExpandableListView.getPackedPositionChild(0L) + 7;
              char c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 53785);
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = MethodLookup.resolve(i4, i5, c, 1294041955, false,
                  decryptString(b, b1, (byte) b1), new Class[]{long.class, long.class, long.class});
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          output[index] = charValue;
          try {
            Object[] args = {charPermuter, charPermuter};
            Object method = MethodLookup.cached(1863778244);
            if (method == null) {
              method = MethodLookup.resolve((android.os.Process.getThreadPriority(0) + 20 >> 6) + 60,
                  ExpandableListView.getPackedPositionType(0L) + 6, (char) (Color.alpha(0) + 43249),
                  -780494246, false, "", new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          int i4 = stepCounterA + 95;
          stepCounterB = i4 % 128;
          // Skips the error handling after both calls succeed.
          continue;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Drops the four key chars; output needs at least four entries, or the length becomes
      // negative and the constructor throws.
      result[0] = new String(output, 4, output.length - 4);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NonNull
  public final MaterialCardView getRootView() {
    // With toggleB 1, toggleA becomes 86, then 110, which is even, so the field is returned.
    int i2 = toggleB;
    int i3 = i2 + 85;
    toggleA = i3 % 128;
    MaterialCardView materialCardView = this.rootView;
    int i5 = i2 + 109;
    toggleA = i5 % 128;
    if (i5 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return materialCardView;
  }

  @NonNull
  public static ComponentTooltipDailyGraphBinding inflate(@NonNull LayoutInflater inflater) {
    int i2 = toggleB;
    int i3 = i2 + 121;
    toggleA = i3 % 128;
    // attachToParent follows the parity of toggleB + 121; with toggleB 1 the sum is 122, so false
    // is passed.
    return inflate(inflater, null, i3 % 2 != 0);
  }

  @NonNull
  public static ComponentTooltipDailyGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View inflate;
    int i2 = toggleB;
    int i3 = i2 + 103;
    toggleA = i3 % 128;
    // Both branches inflate with attach false; attaching happens only through addView below, which
    // needs a non-null parent.
    if (i3 % 2 != 0) {
      inflate = inflater.inflate(R.layout.component_tooltip_daily_graph, parent, false);
      if (!attachToParent) {
        return bind(inflate);
      }
    } else {
      inflate = inflater.inflate(R.layout.component_tooltip_daily_graph, parent, false);
      if (!attachToParent) {
        return bind(inflate);
      }
    }
    int i4 = toggleA;
    int i5 = i4 + 51;
    toggleB = i5 % 128;
    parent.addView(inflate);
    return bind(inflate);
  }

  @NonNull
  public static ComponentTooltipDailyGraphBinding bind(@NonNull View rootView) {
    int i1 = toggleA + 113;
    toggleB = i1 % 128;
    // id tracks the lookup in progress, so a null result leaves it naming the missing view.
    int id = R.id.ccy_credit;
    TextView ccyCredit = (TextView) ViewBindings.findChildViewById(rootView, R.id.ccy_credit);
    if (ccyCredit != null) {
      id = R.id.ccy_debit;
      TextView ccyDebit = (TextView) ViewBindings.findChildViewById(rootView, R.id.ccy_debit);
      if (ccyDebit != null) {
        id = R.id.credit_amount;
        TextView creditAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.credit_amount);
        if (creditAmount != null) {
          id = R.id.credit_icon;
          ShapeableImageView creditIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView,
              R.id.credit_icon);
          if (creditIcon != null) {
            int i4 = toggleA + 37;
            toggleB = i4 % 128;
            id = R.id.debit_amount;
            TextView debitAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.debit_amount);
            if (debitAmount != null) {
              id = R.id.debit_icon;
              ShapeableImageView debitIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView,
                  R.id.debit_icon);
              if (debitIcon != null) {
                // rootView is cast, so the view passed in must be a MaterialCardView.
                MaterialCardView card = (MaterialCardView) rootView;
                return new ComponentTooltipDailyGraphBinding(card, ccyCredit, ccyDebit, creditAmount,
                    creditIcon, debitAmount, debitIcon);
              }
            }
          }
        }
      }
    }
    // Builds the exception text from the decoded prefix and the full resource name of the missing
    // id.
    String resourceName = rootView.getResources().getResourceName(id);
    int offset = 1 - KeyEvent.keyCodeFromString("");
    char[] encoded = {};
    Object[] result = new Object[1];
    decodeString(offset, encoded, result);
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Builds a short lookup name from the encoded byte table.
   */
  private static String decryptString(byte offset, short endIndex, byte byteArrayStart) {
    // value starts at offset * 3 + 67, the table index at byteArrayStart * 4 + 4, and the length
    // is endIndex * 3 + 1. Callers pass endIndex 0, so one byte is written and the table is never
    // read.
    int value = offset * 3 + 67;
    int i = byteArrayStart * 4 + 4;
    int length = endIndex * 3 + 1;
    byte[] bArr = encodedBytes;
    byte[] bArr2 = new byte[length];
    int i2;
    if (bArr == null) {
      value = -value + length;
      i++;
      i2 = 0;
    } else {
      i2 = 0;
    }
    while (true) {
      int next = i2 + 1;
      bArr2[i2] = (byte) value;
      if (next == length) {
        return new String(bArr2, 0);
      }
      value = -bArr[i] + value;
      i++;
      i2 = next;
    }
  }

  /**
   * Rethrows any throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure lets a checked throwable escape undeclared; callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
