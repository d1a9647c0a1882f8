/*
 * Binds the views of the fragment_aggregator_edit_bill layout. inflate builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required child by
 * id and either returns an instance holding them or throws a NullPointerException naming the first
 * id it could not find. Calls also step two shared static counters, flowIndex and flowMirror, and
 * some branches test their parity. The exception text is built at run time by decodeStringInto,
 * whose rounds call helper methods found through MethodLookup and invoked by reflection.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentAggregatorEditBillBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  /**
   * decodeCounter and decodeMirror are stepped only by decodeStringInto, while flowIndex and
   * flowMirror are stepped by the binding methods. Each new value is reduced modulo 128, so it
   * stays in 0..127.
   */
  private static int decodeCounter;
  private static int decodeMirror;
  private static int flowIndex;
  private static int flowMirror;
  /**
   * These four keys feed the two half-rounds of decodeStringInto; the Add keys are mixed into the
   * shifted term, and the Mix keys are passed to the reflected helper.
   */
  private static char secondAddKey;
  private static char secondMixKey;
  private static char firstAddKey;
  private static char firstMixKey;
  /**
   * This is the view that getRoot and getRootLayout return, set once by the constructor.
   */
  private final ConstraintLayout rootView;
  public final MaterialButton btnCancel;
  public final MaterialButton btnDone;
  public final CardView30r editCard;
  public final EditText editName;
  public final ConstraintLayout editView;
  public final AppCompatTextView lblChangeName;

  static {
    NAME_SEED = 13;
    decodeCounter = 0;
    decodeMirror = 1;
    flowIndex = 0;
    flowMirror = 1;
    secondAddKey = '\udee2';
    secondMixKey = '\u0b55';
    firstAddKey = '\u69fd';
    firstMixKey = '\ue8fb';
  }

  @Override
  public final @NonNull View getRoot() {
    // From the initial values, a first getRoot sets flowMirror to 65. getRootLayout then sets
    // flowIndex to (65+109)%128 = 46 and flowMirror to (46+63)%128 = 109. Back here, (109+101) =
    // 210 gives flowIndex 82, and since 210 is even the root is returned.
    int i10 = flowIndex + 65;
    flowMirror = i10 % 128;
    ConstraintLayout constraintLayout = this.getRootLayout();
    int i12 = flowMirror + 101;
    flowIndex = i12 % 128;
    if (i12 % 2 != 0) {
      throw null;
    }
    return constraintLayout;
  }
  
  private FragmentAggregatorEditBillBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnDone, @NonNull CardView30r editCard, @NonNull EditText editName,
      @NonNull ConstraintLayout editView, @NonNull AppCompatTextView lblChangeName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.editCard = editCard;
    this.editName = editName;
    this.editView = editView;
    this.lblChangeName = lblChangeName;
  }

  /**
   * The counter steps here interleave with those in getRoot, because getRoot reads this method's
   * updated flowMirror.
   */
  public final @NonNull ConstraintLayout getRootLayout() {
    int i1 = flowMirror + 109;
    int i2 = flowIndex = i1 % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int i4 = i2 + 63;
    flowMirror = i4 % 128;
    if (i4 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return constraintLayout;
  }

  public static FragmentAggregatorEditBillBinding inflate(@NonNull LayoutInflater inflater) {
    int i1 = flowIndex + 25;
    flowMirror = i1 % 128;
    // This overload only delegates with no parent and no attachment, so the returned root has no
    // parent.
    FragmentAggregatorEditBillBinding fragmentAggregatorEditBillBinding = inflate(inflater, null, false);
    int i3 = flowMirror + 15;
    flowIndex = i3 % 128;
    if (i3 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return fragmentAggregatorEditBillBinding;
  }

  public static FragmentAggregatorEditBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i1 = flowIndex + 51;
    flowMirror = i1 % 128;
    // The inflater is always told not to attach, so attaching happens only below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_aggregator_edit_bill, parent, false);
    if (attachToParent) {
      int i3 = flowMirror + 93;
      flowIndex = i3 % 128;
      parent.addView(root);
      int i5 = flowMirror + 91;
      flowIndex = i5 % 128;
    }
    // bind may throw instead of returning if the inflated layout lacks any required child.
    return bind(root);
  }

  /**
   * Decodes {@code encoded} two characters at a time and stores the first {@code length}
   * characters of the result as a string in {@code out[0]}.
   */
  private static void decodeStringInto(int length, char[] encoded, Object[] out) {
    // All failures, checked ones included, leave through rethrow, because the body declares no
    // exceptions.
    try {
      CounterHolder cursor = new CounterHolder();
      char[] decoded = new char[encoded.length];
      cursor.position = 0;
      char[] pair = new char[2];
      // Each pass handles the chars at position and position+1, so encoded must have even length.
      // The cursor is moved only by the reflected call after the rounds.
      while (cursor.position < encoded.length) {
        pair[0] = encoded[cursor.position];
        pair[1] = encoded[cursor.position + 1];
        int i2 = decodeCounter + 61;
        decodeMirror = i2 % 128;
        if (i2 % 2 == 0) {
        }
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so it is 17721 after
        // round one and -22782 after round two.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable e;
          rounds: {
            if (round < 16) {
              char c = pair[1];
              char c1 = pair[0];
              // This line parses as (c1 + sum) ^ ((c1 << 4) + key). The key is XORed with the long
              // and cast back to char, which keeps only its low 16 bits.
              int i5 = c1 + sum ^ (c1 << 4) + (char) (int) (firstAddKey ^ 0x6ca76092893fc2dL);
              int i6 = c1 >>> 5;
              char mixKey = firstMixKey;
              char charValue;
              try {
                Object[] args = new Object[4];
                args[3] = (int) mixKey;
                args[2] = i6;
                args[1] = i5;
                args[0] = (int) c;
                // If no method comes back for this key, resolve is asked for one that takes four
                // int arguments, using a name built by decodeName.
                Object method = MethodLookup.cached(-1840227751);
                if (method == null) {
                  float maxVolume = AudioTrack.getMaxVolume();
                  int i7 = 393 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                  int i8 = 10 - TextUtils.indexOf("", "", 0, 0);
                  char c2 = (char) (52783 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = MethodLookup.resolve(i7, i8, c2, 742145991, false, decodeName(b, b1, (byte) b1),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // The receiver is null, so the helper must be static. Its boxed Character result
                // becomes the new right half.
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                // Any failure in lookup or invocation leaves the round loop for the unwrapping
                // code below.
                e = e1;
                break rounds;
              }
              // The right half is updated before the second half-round, so that half-round mixes
              // the new value into the left half.
              pair[1] = charValue;
              char c2 = pair[0];
              int i7 = charValue + sum
                  ^ (charValue << 4) + (char) (int) (secondAddKey ^ 0x6ca76092893fc2dL);
              int i8 = charValue >>> 5;
              char secondKey = secondMixKey;
              char charValue1;
              try {
                Object[] args = new Object[4];
                args[3] = (int) secondKey;
                args[2] = i8;
                args[1] = i7;
                args[0] = (int) c2;
                Object method = MethodLookup.cached(-1840227751);
                if (method == null) {
                  int i9 = 391 - TextUtils.indexOf("", '0', 0);
                  int i10 = 10 - (ViewConfiguration.getTapTimeout() >> 16);
                  char c3 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 52783);
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = MethodLookup.resolve(i9, i10, c3, 742145991, false, decodeName(b, b1, (byte) b1),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                charValue1 = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break rounds;
              }
              pair[0] = charValue1;
              sum -= 40503;
              round++;
              continue;
            }
            // Only after all 16 rounds is the finished pair copied into decoded at the same two
            // positions it came from.
            decoded[cursor.position] = pair[0];
            decoded[cursor.position + 1] = pair[1];
            try {
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.cached(874239138);
              if (method == null) {
                int i5 = Color.argb(0, 0, 0, 0) + 408;
                int i6 = View.MeasureSpec.getMode(0) + 6;
                char c = (char) View.MeasureSpec.getSize(0);
                byte b = (byte) 0;
                byte b1 = (byte) (b + 1);
                method = MethodLookup.resolve(i5, i6, c, -1971867332, false, decodeName(b, b1, (byte) (b1 - 1)),
                    new Class[]{Object.class, Object.class});
              }
              // advances the cursor to the next pair
              ((Method) method).invoke(null, args);
              // This exits the retry loop, returning control to the outer loop for the next pair.
              break;
            } catch (Throwable e1) {
              e = e1;
            }
          }
          // Method.invoke wraps a helper's own exception in InvocationTargetException. The cause
          // is rethrown when present, so callers see the original error.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Only the first length chars are kept, so length must not exceed encoded.length.
      String s = new String(decoded, 0, length);
      int i2 = decodeMirror + 45;
      decodeCounter = i2 % 128;
      out[0] = s;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static FragmentAggregatorEditBillBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the failure path below reports exactly the first
    // child that was missing.
    int id = R.id.btn_cancel;
    MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
    if (btnCancel != null) {
      int i1 = flowMirror + 81;
      flowIndex = i1 % 128;
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone != null) {
        int i3 = flowIndex + 27;
        flowMirror = i3 % 128;
        id = R.id.edit_card;
        CardView30r editCard = ViewBindings.findChildViewById(rootView, id);
        if (editCard != null) {
          int i5 = flowIndex + 21;
          flowMirror = i5 % 128;
          if (i5 % 2 == 0) {
            EditText editName = ViewBindings.findChildViewById(rootView, R.id.editName);
            ((Object) null).hashCode();
            throw null;
          }
          id = R.id.editName;
          EditText editName = ViewBindings.findChildViewById(rootView, id);
          if (editName != null) {
            id = R.id.editView;
            ConstraintLayout editView = ViewBindings.findChildViewById(rootView, id);
            if (editView != null) {
              int i6 = flowIndex + 27;
              flowMirror = i6 % 128;
              if (i6 % 2 == 0) {
                AppCompatTextView lblChangeName = ViewBindings.findChildViewById(rootView, R.id.lblChangeName);
                ((Object) null).hashCode();
                throw null;
              }
              id = R.id.lblChangeName;
              AppCompatTextView lblChangeName = ViewBindings.findChildViewById(rootView, id);
              if (lblChangeName != null) {
                // The root is cast to ConstraintLayout, so binding any other root type throws
                // ClassCastException.
                return new FragmentAggregatorEditBillBinding((ConstraintLayout) rootView, btnCancel, btnDone,
                    editCard, editName, editView, lblChangeName);
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] objArr = new Object[1];
    decodeStringInto(TextUtils.indexOf("", "", 0, 0) + 31,
        new char[] {},
objArr);
    // The decoded prefix is interned and joined directly to the resource name, with no separator
    // added.
    String string = ((String)objArr[0]).intern();
    NullPointerException nullPointerException = new NullPointerException(string.concat(missingId));
    throw nullPointerException;
  }

  /**
   * The result depends only on the arguments and NAME_BYTES. Each call here passes all zeros,
   * except one that passes i = 1.
   */
  private static String decodeName(short s, int i, byte b) {
    byte[] bs = NAME_BYTES;
    int i1 = b * 3;
    int i2 = 3 - s * 2;
    int i3 = i * 3 + 118;
    // The output holds 1 - 3b bytes, so b = 0 gives a single byte.
    byte[] bs1 = new byte[1 - i1];
    int i4 = 0 - i1;
    int i5;
    if (bs == null) {
      i3 = i2 + i4;
      i5 = 0;
    } else {
      i5 = 0;
    }
    while (true) {
      bs1[i5] = (byte) i3;
      int i6 = i5 + 1;
      // The loop stops after storing index i4. With b = 0, i4 is 0, so it returns after the first
      // store without reading the table.
      if (i5 == i4) {
        // This deprecated constructor uses 0 as the high byte, so each char equals its byte's
        // unsigned value.
        return new String(bs1, 0);
      }
      i2++;
      i3 += bs[i2];
      i5 = i6;
    }
  }

  /**
   * T is inferred as RuntimeException at the call site, so any Throwable, checked or not, can
   * leave a method that declares none. The return type lets callers write throw rethrow(e) so the
   * compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
