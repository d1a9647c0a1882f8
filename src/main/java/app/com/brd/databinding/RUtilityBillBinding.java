/*
 * Binds one inflated card layout: bind looks up each required child by id in a fixed order, and
 * inflate creates the layout and hands its root view to bind. The root must be a MaterialCardView
 * holding ten TextViews and a ConstraintLayout. If any child is absent, bind decodes a message
 * prefix with decodeBillChars, appends the missing id's resource name and throws
 * NullPointerException. decodeBillChars and decodeBillKey reach helper methods at run time through
 * MethodLookup and invoke them by reflection. The public methods also advance the shared static
 * counters sStateA and sStateB, and each value written is kept in 0 to 127 by % 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class RUtilityBillBinding implements ViewBinding {
  /**
   * Byte source for decodeBillKey, which reads it only after its first output byte.
   */
  private static final byte[] sEncodedData = {};
  private static final int sByteBase;
  /**
   * sIndexA and sIndexB are counters advanced by decodeBillChars, while sStateA and sStateB are
   * advanced by the public methods; every value stored is reduced % 128.
   */
  private static int sIndexA;
  private static int sIndexB;
  private static int sStateA;
  private static int sStateB;
  /**
   * XORed with a fixed mask before it goes to CharPermuter.prepare, and passed unchanged as the
   * third argument of every per-character decoder call.
   */
  private static long sKeyOffset;

  /**
   * Card returned by both getRoot and getRootView, cast from the view given to bind.
   */
  private final MaterialCardView rootView;

  /**
   * bind passes each public view to the constructor only after checking that its lookup returned
   * non-null.
   */
  public final TextView amount;

  public final TextView billCompany;

  public final TextView billDueDate;

  public final TextView billNick;

  public final TextView billNumber;

  public final TextView billStatus;

  public final TextView ccy;

  public final TextView lblBillAmount;

  public final TextView lblBillDueDate;

  public final TextView lblBillStatus;

  public final ConstraintLayout parent;

  static {
    sByteBase = 91;
    sIndexA = 0;
    sIndexB = 1;
    sStateA = 0;
    sStateB = 1;
    sKeyOffset = -497722636763650765L;
  }

  /**
   * Meets the ViewBinding contract by returning the same card as getRootView.
   */
  @Override
  public final View getRoot() {
    int temp = sStateA + 19;
    sStateB = temp % 128;
    if (temp % 2 == 0) {
      getRootView();
      ((Object) null).hashCode();
      throw null;
    }
    MaterialCardView root = getRootView();
    int next = sStateA + 87;
    sStateB = next % 128;
    return root;
  }

  // Decodes an obfuscated character sequence and stores the resulting string in result[0].
  private static void decodeBillChars(int length, char[] codeChars, Object[] result) {
    try {
      CharPermuter pipe = new CharPermuter();
      // The first four chars of the prepared buffer act as a repeating mask and are left out of
      // the final string.
      char[] sourceChars = CharPermuter.prepare(sKeyOffset ^ 0xda446ec43d8e9a58L, codeChars, length);
      // Decoding starts after the mask, and offset counts from the first payload char, so index 6
      // gives offset 2.
      pipe.index = 4;
      int temp = sIndexA + 73;
      sIndexB = temp % 128;
      while (pipe.index < sourceChars.length) {
        int step = sIndexB + 37;
        sIndexA = step % 128;
        pipe.offset = pipe.index - 4;
        int position = pipe.index;
        // Each payload char is XORed with the mask char at index % 4; for example, index 9 uses
        // sourceChars[1].
        long value = sourceChars[pipe.index] ^ sourceChars[pipe.index % 4];
        long offset = pipe.offset;
        long key = sKeyOffset;
        Throwable error;
        failed: {
          char decoded;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = offset;
            args[0] = value;
            // The per-char decoder is found by a fixed key, and if the lookup yields null it is
            // loaded through MethodLookup.load with a (long, long, long) signature.
            Object method = MethodLookup.lookup(-212998403);
            if (method == null) {
              int classIndex = TextUtils.getTrimmedLength("") + 106;
              int nameLength = TextUtils.indexOf("", '0') + 7;
              char seed = (char) (Color.argb(0, 0, 0, 0) + 53785);
              byte first = (byte) 0;
              byte second = (byte) first;
              method = MethodLookup.load(classIndex, nameLength, seed, 1294041955, false,
                  decodeBillKey(first, second, (byte) second),
                  new Class[]{long.class, long.class, long.class});
            }
            // The decoder receives (value, offset, key) and returns the Character that replaces
            // the char at this position.
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          sourceChars[position] = decoded;
          try {
            // The second helper receives the CharPermuter twice, and the loop depends on it to
            // move pipe.index forward, since nothing else in the loop changes that index.
            Object[] args = {pipe, pipe};
            Object method = MethodLookup.lookup(1863778244);
            if (method == null) {
              int classIndex = TextUtils.indexOf("", '0', 0, 0) + 61;
              float distance = PointF.length(0.0F, 0.0F);
              method = MethodLookup.load(classIndex, 6 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                  (char) (43248 - TextUtils.lastIndexOf("", '0', 0, 0)), -780494246, false, "",
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            // Skips the error handling below, so that handling runs only after a failed
            // invocation.
            continue;
          } catch (Throwable e) {
            error = e;
          }
        }
        // Method.invoke wraps a thrown exception, so the underlying cause is rethrown when present
        // and the caught throwable otherwise.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Drops the four mask chars, so a 9-char buffer yields a 5-char string.
      result[0] = new String(sourceChars, 4, sourceChars.length - 4);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private RUtilityBillBinding(
      MaterialCardView rootView,
      TextView amount,
      TextView billCompany,
      TextView billDueDate,
      TextView billNick,
      TextView billNumber,
      TextView billStatus,
      TextView ccy,
      TextView lblBillAmount,
      TextView lblBillDueDate,
      TextView lblBillStatus,
      ConstraintLayout parent) {
    this.rootView = rootView;
    this.amount = amount;
    this.billCompany = billCompany;
    this.billDueDate = billDueDate;
    this.billNick = billNick;
    this.billNumber = billNumber;
    this.billStatus = billStatus;
    this.ccy = ccy;
    this.lblBillAmount = lblBillAmount;
    this.lblBillDueDate = lblBillDueDate;
    this.lblBillStatus = lblBillStatus;
    this.parent = parent;
  }

  /**
   * Returns the card that bind cast from its root view.
   */
  public final MaterialCardView getRootView() {
    int temp = sStateA + 107;
    int state = temp % 128;
    sStateB = state;
    if (temp % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    MaterialCardView rv = this.rootView;
    state += 25;
    sStateA = state % 128;
    if (state % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rv;
  }

  public static RUtilityBillBinding inflate(LayoutInflater inflater) {
    int temp = sStateA + 29;
    sStateB = temp % 128;
    return inflate(inflater, null, temp % 2 == 0);
  }

  public static RUtilityBillBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. This keeps the returned View as the
    // layout root rather than the parent that LayoutInflater returns when it attaches.
    View view = inflater.inflate(R.layout.r_utility_bill, parent, false);
    if (!!attachToParent) {
      int temp = sStateA + 27;
      sStateB = temp % 128;
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(view);
    }
    RUtilityBillBinding binding = bind(view);
    int temp = sStateB + 93;
    sStateA = temp % 128;
    return binding;
  }

  /**
   * Each lookup first stores its id, so when a child is missing, id names that child. The search
   * stops at the first missing child in the order shown.
   */
  public static RUtilityBillBinding bind(View rootView) {
    int temp = sStateA + 51;
    sStateB = temp % 128;
    int mod = temp % 2;
    int id = R.id.amount;
    missingId: {
      TextView amount;
      if (mod == 0) {
        amount = (TextView) ViewBindings.findChildViewById(rootView, R.id.amount);
        int crash = 16 / 0;
        if (amount == null) {
          break missingId;
        }
      } else {
        amount = (TextView) ViewBindings.findChildViewById(rootView, R.id.amount);
        if (amount == null) {
          break missingId;
        }
      }
      int step = sStateB + 75;
      sStateA = step % 128;
      int parity = step % 2;
      id = R.id.bill_company;
      if (parity != 0) {
        TextView billCompany = (TextView) ViewBindings.findChildViewById(rootView, R.id.bill_company);
        ((Object) null).hashCode();
        throw null;
      }
      TextView billCompany = (TextView) ViewBindings.findChildViewById(rootView, R.id.bill_company);
      if (billCompany != null) {
        id = R.id.bill_due_date;
        TextView billDueDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.bill_due_date);
        if (billDueDate != null) {
          id = R.id.bill_nick;
          TextView billNick = (TextView) ViewBindings.findChildViewById(rootView, R.id.bill_nick);
          if (billNick != null) {
            int nickStep = sStateA + 47;
            sStateB = nickStep % 128;
            id = R.id.bill_number;
            TextView billNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.bill_number);
            if (billNumber != null) {
              int numberStep = sStateB + 99;
              sStateA = numberStep % 128;
              id = R.id.bill_status;
              TextView billStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.bill_status);
              if (billStatus != null) {
                int statusStep = sStateA + 39;
                sStateB = statusStep % 128;
                int statusParity = statusStep % 2;
                id = R.id.ccy;
                if (statusParity == 0) {
                  TextView currency = (TextView) ViewBindings.findChildViewById(rootView, R.id.ccy);
                  throw null;
                }
                TextView currency = (TextView) ViewBindings.findChildViewById(rootView, R.id.ccy);
                if (currency != null) {
                  id = R.id.lbl_bill_amount;
                  TextView lblBillAmount = (TextView) ViewBindings.findChildViewById(rootView,
                      R.id.lbl_bill_amount);
                  if (lblBillAmount != null) {
                    id = R.id.lbl_bill_due_date;
                    TextView lblBillDueDate = (TextView) ViewBindings.findChildViewById(rootView,
                        R.id.lbl_bill_due_date);
                    if (lblBillDueDate != null) {
                      int labelStep = sStateA + 113;
                      sStateB = labelStep % 128;
                      id = R.id.lbl_bill_status;
                      TextView lblBillStatus = (TextView) ViewBindings.findChildViewById(rootView,
                          R.id.lbl_bill_status);
                      if (lblBillStatus != null) {
                        id = R.id.parent;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                            rootView, R.id.parent);
                        if (constraintLayout != null) {
                          // The root itself is cast, so a root of any type other than
                          // MaterialCardView fails here with ClassCastException.
                          MaterialCardView materialCardView = (MaterialCardView) rootView;
                          return new RUtilityBillBinding(materialCardView, amount, billCompany, billDueDate,
                              billNick, billNumber, billStatus, currency, lblBillAmount, lblBillDueDate,
                              lblBillStatus, constraintLayout);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and resolves that id to its full resource name for
    // the message.
    String missingName = rootView.getResources().getResourceName(id);
    int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
    char[] codeChars = {};
    Object[] result = new Object[1];
    // decodeBillChars fills result[0] with the message prefix, and the resource name is appended
    // to that prefix.
    decodeBillChars(length, codeChars, result);
    String message = ((String) result[0]).intern().concat(missingName);
    throw new NullPointerException(message);
  }

  // Builds a short string from sEncodedData, used as a lookup key for the decoding method.
  private static String decodeBillKey(short count, byte start, byte base) {
    // The output holds 1 - count*3 bytes and the loop stops when pos reaches last. With count 0,
    // as at the only call site, a single byte is written and sEncodedData is never read.
    int index = 3 - start * 4;
    int scaled = count * 3;
    byte[] data = sEncodedData;
    int value = base * 2 + 67;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int pos;
    if (data == null) {
      pos = 0;
      value = -index + value;
    } else {
      pos = 0;
    }
    while (true) {
      // Each later byte subtracts the next data byte from the running value. new String(out, 0)
      // turns each byte into a char whose high byte is zero.
      out[pos] = (byte) value;
      if (pos == last) {
        return new String(out, 0);
      }
      index++;
      pos++;
      value = -data[index] + value;
    }
  }

  /**
   * Rethrows any Throwable, checked or not, without declaring it, because T is inferred as an
   * unchecked type at the call site. The RuntimeException return type lets callers write throw
   * sneakyThrow(...), so the compiler sees that the path ends.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
