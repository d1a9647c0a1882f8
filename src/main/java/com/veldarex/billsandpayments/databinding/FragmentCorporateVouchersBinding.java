/*
 * Binds the views of the corporate vouchers fragment layout. inflate turns the layout resource
 * into a view tree and passes it to bind, which finds each required child by id and wraps the
 * included sub-layouts in their own bindings before building the holder. getRoot and getRootLayout
 * return the stored root. Each public method also advances the static counters tempA and tempB,
 * and some branches read their parity, so the order of calls affects which branch later calls
 * take. When a required child is missing, bind builds its message through decodeString, which
 * calls helper methods that MethodLookup resolves and caches.
 */
package com.veldarex.billsandpayments.databinding;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentCorporateVouchersBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast there to ConstraintLayout, so the layout's root element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVoucher;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the binding built over the included view with id pay_from, not the raw view; payTo and
   * selectAccountLayout are built the same way.
   */
  @NonNull
  public final LayoutTextPayFromBinding payFrom;

  @NonNull
  public final LayoutTextPayToBinding payTo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LayoutAccountSelectionNewBinding selectAccountLayout;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvlblInstitution;

  @NonNull
  public final View voucherTopBg;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field holds a
   * view that is present.
   */
  private FragmentCorporateVouchersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVoucher, @NonNull Group group, @NonNull ImageView ivIcon,
      @NonNull LayoutTextPayFromBinding payFrom, @NonNull LayoutTextPayToBinding payTo,
      @NonNull RecyclerView recyclerview, @NonNull LayoutAccountSelectionNewBinding selectAccountLayout,
      @NonNull TextView tvCompanyName, @NonNull TextView tvlblInstitution, @NonNull View voucherTopBg) {
    this.rootView = rootView;
    this.clVoucher = clVoucher;
    this.group = group;
    this.ivIcon = ivIcon;
    this.payFrom = payFrom;
    this.payTo = payTo;
    this.recyclerview = recyclerview;
    this.selectAccountLayout = selectAccountLayout;
    this.tvCompanyName = tvCompanyName;
    this.tvlblInstitution = tvlblInstitution;
    this.voucherTopBg = voucherTopBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The % 128 step keeps tempB in 0..127; starting from tempA at 0, tempB becomes 11 and then
    // 121 after the call.
    int i3 = tempA + 11;
    int i4 = i3 % 128;
    tempB = i4;
    // Delegates to getRootLayout, which returns the same rootView typed as ConstraintLayout.
    ConstraintLayout l2 = getRootLayout();
    int i6 = tempA + 121;
    tempB = i6 % 128;
    return l2;
  }
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int i3 = tempA + 91;
    int i4 = i3 % 128;
    tempB = i4;
    ConstraintLayout c2 = this.rootView;
    int i6 = tempA + 33;
    tempB = i6 % 128;
    return c2;
  }
  @NonNull
  public static FragmentCorporateVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // Writes tempA from tempB; with the initial tempB of 1 this gives 112 here and 74 after the
    // call.
    int i3 = tempB + 111;
    int i4 = i3 % 128;
    tempA = i4;
    // Inflates with no parent and no attachment.
    FragmentCorporateVouchersBinding f2 = inflate(inflater, null, false);
    int i6 = tempB + 73;
    tempA = i6 % 128;
    return f2;
  }
  @NonNull
  public static FragmentCorporateVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i3 = tempA + 85;
    int i4 = i3 % 128;
    tempB = i4;
    View view;
    // The parity of tempA + 85 picks the branch; with tempA at 0 the sum is 85, which is odd, so
    // the first branch runs.
    if (!(i3 % 2 == 0)) {
      // Passing parent while not attaching lets the inflater build layout params from parent; the
      // view is added only when attachToParent is true, and that needs a non-null parent.
      view = inflater.inflate(R.layout.fragment_corporate_vouchers, parent, false);
      if (attachToParent) {
        parent.addView(view);
      }
    }else {
      view = inflater.inflate(R.layout.fragment_corporate_vouchers, parent, true);
      if (attachToParent) {
        parent.addView(view);
      }
    }
    // bind throws NullPointerException when a required child id is absent from the inflated tree.
    FragmentCorporateVouchersBinding f2 = bind(view);
    int i6 = tempA + 57;
    tempB = i6 % 128;
    return f2;
  }
  /**
   * tempA, tempB, tempC and keyIndex are counters that the % 128 steps keep in 0..127; keyLong,
   * keyInt and keyChar are folded into every char that decodeString produces.
   */
  private static int tempA;
  private static long keyLong;
  private static char keyChar;
  private static int tempB;
  private static int keyInt;
  private static int tempC;
  private static int keyIndex;
  /**
   * Source of the per-step increments that decodeBytes adds to its running value.
   */
  private static final byte[] string = {};
  private static final int keyValue =
      116;

  static{
    // Seeds the counters so the first calls start from fixed values: tempA 0 and tempB 1.
    keyIndex = 0;
    tempC = 1;
    tempA = 0;
    tempB = 1;
    keyLong = -4467236527322291925L;
    keyInt = -1873447299;
    keyChar = '白';
  }
  // Decodes an obfuscated char sequence and stores the resulting string in out[0].
  private static void decodeString(char[] key, char[] data, char seed, int offset, char[] table, Object[] out) {
    try {
      CharIntHolder charIntHolder = new CharIntHolder();
      // Works on copies so that the seed, the offset and the per-step writes below leave the
      // callers' key and table arrays unchanged.
      char[] keyCopy = new char[key.length];
      char[] tableCopy = new char[table.length];
      System.arraycopy(key, 0, keyCopy, 0, key.length);
      System.arraycopy(table, 0, tableCopy, 0, table.length);
      keyCopy[0] ^= seed;
      tableCopy[2] += (char) offset;
      char[] chars = new char[data.length];
      charIntHolder.index = 0;
      int i2 = tempC + 115;
      keyIndex = i2 % 128;
      // charIntHolder carries the loop index and a current value that the helpers are given; each
      // pass produces the output char at that index.
      while (charIntHolder.index < data.length) {
        int i4 = keyIndex + 73;
        tempC = i4 % 128;
        try {
          Object[] args = {charIntHolder};
          // The cached Method is tried first, and resolve runs only on a miss, with arguments
          // computed from platform calls on fixed inputs.
          Object method = MethodLookup.getCached(-616750766);
          if (method == null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i6 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 362;
            int i7 = (byte) KeyEvent.getModifierMetaStateMask() + 7;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char c1 = (char) (48927 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
            byte b = (byte) 0;
            method = MethodLookup.resolve(i6, i7, c1, 1699824844, false, decodeBytes((byte) 14, b, (byte) b),
                new Class[]{Object.class});
          }
          // The first two helpers take the holder and return the table position first and the key
          // position second, both used below.
          int first = (Integer) ((Method) method).invoke(null, args);
          Object[] args1 = {charIntHolder};
          Object method1 = MethodLookup.getCached(-2127209001);
          if (method1 == null) {
            method1 = MethodLookup.resolve(59 - TextUtils.lastIndexOf("", '0', 0, 0),
                5 - android.os.Process.getGidForName(""),
                (char) (TextUtils.indexOf("", '0') + 43250), 1062811721, false, "",
                new Class[]{Object.class});
          }
          int second = (Integer) ((Method) method1).invoke(null, args1);
          int i6 = keyCopy[charIntHolder.index % 4] * 32718;
          char c1 = tableCopy[first];
          Object[] args2 = new Object[3];
          args2[2] = (int) c1;
          args2[1] = i6;
          args2[0] = charIntHolder;
          // This helper gets the holder, a scaled key entry and a table char and returns nothing,
          // so any effect reaches this loop only through the holder.
          Object method2 = MethodLookup.getCached(1900689338);
          if (method2 == null) {
            int i7 = 374 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int i8 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
            float minVolume = AudioTrack.getMinVolume();
            char c2 = (char) (58976 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            byte b = (byte) 0;
            byte b1 = (byte) b;
            method2 = MethodLookup.resolve(i7, i8, c2, -819572188, false, decodeBytes(b, b1, (byte) b1),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) method2).invoke(null, args2);
          int i7 = keyCopy[second] * 32718;
          char c2 = tableCopy[first];
          Object[] args3 = new Object[2];
          args3[1] = (int) c2;
          args3[0] = i7;
          Object method3 = MethodLookup.getCached(622277679);
          if (method3 == null) {
            int i8 = 448 - TextUtils.getCapsMode("", 0, 0);
            int i9 = 54 - AndroidCharacter.getMirror('0');
            char c3 = (char) (59491 - View.combineMeasuredStates(0, 0));
            byte b = (byte) 1;
            byte b1 = (byte) (b - 1);
            method3 = MethodLookup.resolve(i8, i9, c3, -1686416975, false, decodeBytes(b, b1, (byte) b1),
                new Class[]{int.class, int.class});
          }
          // This helper combines a scaled key entry with a table char, and the result replaces
          // tableCopy[second], so later passes read an updated table.
          char charValue = (Character) ((Method) method3).invoke(null, args3);
          tableCopy[second] = charValue;
          // The holder's current value replaces the key slot at second, and the next line reads
          // that slot.
          keyCopy[second] = charIntHolder.current;
          // The output char is the data char XORed with the updated key slot and with the three
          // static keys, each first XORed with the same 64-bit mask; the result is then truncated
          // to char.
          chars[charIntHolder.index] = (char) (int) (data[charIntHolder.index] ^ keyCopy[second]
              ^ (keyLong ^ 0x44faa26c9055767dL)
              ^ (int) (keyInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
          charIntHolder.index++;
        } catch (Throwable e) {
          // Method.invoke wraps a helper's exception in InvocationTargetException; throwing its
          // cause lets the helper's own exception reach the caller.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      out[0] = new String(chars);
    } catch (Throwable c) {
      // rethrow lets checked exceptions leave unwrapped.
      throw rethrow(c);
    }
  }
  public static FragmentCorporateVouchersBinding bind(@NonNull View rootView) {
    // Advances tempA from tempB and picks a branch by the parity of the sum.
    int i3 = tempB + 125;
    int i4 = i3 % 128;
    tempA = i4;
    int viewId;
    if (i3 % 2 != 0) {
      ConstraintLayout clVoucher = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.clVoucher);
      ((Object) null).hashCode();
      throw null;
    }else {
      // Each lookup stores its id in viewId first, so when a lookup returns null the nested ifs
      // fall through to the error path with viewId naming the missing child.
      viewId = R.id.clVoucher;
      ConstraintLayout clVoucher = (ConstraintLayout)ViewBindings.findChildViewById(rootView, viewId);
      if (clVoucher != null) {
        viewId = R.id.group;
        Group group = (Group)ViewBindings.findChildViewById(rootView, viewId);
        if (group == null) {
        }else {
          viewId = R.id.ivIcon;
          ImageView ivIcon = (ImageView)ViewBindings.findChildViewById(rootView, viewId);
          if (ivIcon == null) {
          }else {
            viewId = R.id.pay_from;
            View payFrom = ViewBindings.findChildViewById(rootView, viewId);
            if (payFrom == null) {
            }else {
              // An included layout is checked here only for presence; its own bind then checks the
              // children inside it.
              LayoutTextPayFromBinding binding_payFrom = LayoutTextPayFromBinding.bind(payFrom);
              viewId = R.id.pay_to;
              View payTo = ViewBindings.findChildViewById(rootView, viewId);
              if (payTo != null) {
                int i6 = tempB + 77;
                tempA = i6 % 128;
                if (i6 % 2 == 0) {
                  LayoutTextPayToBinding binding_payTo = LayoutTextPayToBinding.bind(payTo);
                  viewId = R.id.recyclerview;
                  RecyclerView recyclerview = (RecyclerView)ViewBindings.findChildViewById(rootView, viewId);
                  if (recyclerview == null) {
                  }else {
                    viewId = R.id.select_account_layout;
                    View selectAccountLayout = ViewBindings.findChildViewById(rootView, viewId);
                    if (selectAccountLayout != null) {
                      int i8 = tempA + 117;
                      tempB = i8 % 128;
                      LayoutAccountSelectionNewBinding binding_selectAccountLayout;
                      TextView tvCompanyName;
                      if (i8 % 2 == 0) {
                        binding_selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);
                        viewId = R.id.tvCompanyName;
                        tvCompanyName = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                        int i9 = 81 / 0;
                      }else {
                        binding_selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);
                        viewId = R.id.tvCompanyName;
                        tvCompanyName = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                      }
                      if (tvCompanyName == null) {
                      }else {
                        viewId = R.id.tvlblInstitution;
                        TextView tvlblInstitution = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                        if (tvlblInstitution == null) {
                        }else {
                          int i10 = tempA + 35;
                          tempB = i10 % 128;
                          viewId = R.id.voucherTopBg;
                          View voucherTopBg = ViewBindings.findChildViewById(rootView, viewId);
                          if (voucherTopBg != null) {
                            // Reached only when all ten lookups have returned non-null; the root
                            // itself is cast to ConstraintLayout.
                            FragmentCorporateVouchersBinding value = new FragmentCorporateVouchersBinding((ConstraintLayout)rootView, clVoucher,
                                group, ivIcon, binding_payFrom, binding_payTo, recyclerview, binding_selectAccountLayout,
                                tvCompanyName, tvlblInstitution, voucherTopBg);
                            int i12 = tempB + 89;
                            tempA = i12 % 128;
                            return value;
                          }
                        }
                      }
                    }
                  }
                }else {
                  LayoutTextPayToBinding.bind(payTo);
                  RecyclerView recyclerview = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.recyclerview);
                  ((Object) null).hashCode();
                  throw null;
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the failing id into its full resource name, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(viewId);
    char[] key = {};
    char[] data = {};
    char seed = (char) (13399 - View.MeasureSpec.getSize(0));
    int offset = 1676396124 - MotionEvent.axisFromString("");
    char[] table = {};
    Object[] out = new Object[1];
    decodeString(key, data, seed, offset, table, out);
    // The message is the interned decodeString result followed by the missing view's resource
    // name.
    throw new NullPointerException(
        ((String) out[0]).intern().concat(missingId));
  }
  /**
   * The unchecked cast to the type parameter lets any Throwable, checked or not, leave without a
   * throws clause; the RuntimeException return type lets callers write throw rethrow(c), so the
   * compiler treats the path as ended.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable c) throws T {
    throw (T) c;
  }
  // Builds a string from the running sums over the byte table.
  private static String decodeBytes(short start, short offset, int size) {
    int pos = offset * 2 + 4;
    byte[] source = string;
    int scaled = size * 3;
    int value = start * 4 + 66;
    // The buffer holds 1 - 3*size bytes, and the loop returns after writing index -3*size, so size
    // must be zero or negative; with size 0, only the starting value is written.
    byte[] out0 = new byte[1 - scaled];
    int last = 0 - scaled;
    int i;
    // A null table shifts the starting value by pos and advances pos; a non-null table leaves both
    // as set above.
    if (source == null) {
      value = pos + value;
      pos++;
      i = 0;
    }else {
      i = 0;
    }

    for (;;) {
      // Each byte is the running value truncated to 8 bits, and the next value adds the table byte
      // at pos, so the output is a running sum over the table.
      out0[i] = (byte) value;
      int next = i + 1;
      if (i == last) {
        // The high-byte String constructor with 0 maps each byte to a char whose high byte is
        // zero, giving chars from 0 to 255.
        return(new String(out0, 0));
      }
      value += source[pos];
      pos++;
      i = next;
    }
  }
}
