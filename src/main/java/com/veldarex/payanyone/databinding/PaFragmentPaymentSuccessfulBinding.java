/*
 * Binds the views of the payment-successful layout into typed fields, so a fragment can reach them
 * without repeated id lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up every child in a fixed order and builds an instance only when all are found. On the first
 * missing id it builds an error message from a decoded prefix plus the resource name and throws
 * NullPointerException. The decoding helpers share the static lookupKeyData and decodeKey, and get
 * their per-character steps as reflective Methods: they first ask MethodLookup.getCached and call
 * resolve only when that returns null.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.payanyone.R;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

/**
 * Holds one reference per bound child view plus the root; all fields are final and are set once by
 * the private constructor.
 */
public final class PaFragmentPaymentSuccessfulBinding implements ViewBinding {
  /**
   * Byte source walked by buildLookupKey; decodeString also derives the seed it passes there from
   * the first element.
   */
  private static final byte[] lookupKeyData = {};

  /**
   * Static but not final, though no shown code reassigns it: it is XORed with a constant to form
   * the permute key and is also passed unchanged as the third argument of every per-character
   * decode call.
   */
  private static long decodeKey = 7340826356500581812L;

  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
public final AppCompatTextView amount;

  @NonNull
public final ConstraintLayout bottomContainer;

  @NonNull
public final MaterialButton btnDone;

  @NonNull
public final MaterialButton btnShare;

  @NonNull
public final View c1;

  @NonNull
public final View c10;

  @NonNull
public final View c11;

  @NonNull
public final View c12;

  @NonNull
public final View c13;

  @NonNull
public final View c2;

  @NonNull
public final View c3;

  @NonNull
public final View c4;

  @NonNull
public final View c5;

  @NonNull
public final View c6;

  @NonNull
public final View c7;

  @NonNull
public final View c8;

  @NonNull
public final View c9;

  @NonNull
public final AppCompatImageView cvAmountCardShadow;

  @NonNull
public final MaterialCardView cvDetails;

  @NonNull
public final AppCompatTextView date;

  @NonNull
public final View divider;

  @NonNull
public final Flow flow;

  @NonNull
public final AppCompatTextView fromAccountNumber;

  @NonNull
public final AppCompatTextView fromAccountTitle;

  @NonNull
public final ShapeableImageView ivSuccess;

  @NonNull
public final AppCompatTextView lblFrom;

  @NonNull
public final AppCompatTextView lblTo;

  @NonNull
public final AppCompatTextView toAccountNumber;

  @NonNull
public final AppCompatTextView toAccountTitle;

  @NonNull
public final ConstraintLayout topContainer;

  @NonNull
public final AppCompatTextView txtAmountSent;

  @NonNull
public final AppCompatTextView txtCheckPaymentStatus;

private PaFragmentPaymentSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amount, @NonNull ConstraintLayout bottomContainer,
      @NonNull MaterialButton btnDone, @NonNull MaterialButton btnShare, @NonNull View c1,
      @NonNull View c10, @NonNull View c11, @NonNull View c12, @NonNull View c13, @NonNull View c2,
      @NonNull View c3, @NonNull View c4, @NonNull View c5, @NonNull View c6, @NonNull View c7,
      @NonNull View c8, @NonNull View c9, @NonNull AppCompatImageView cvAmountCardShadow,
      @NonNull MaterialCardView cvDetails, @NonNull AppCompatTextView date, @NonNull View divider,
      @NonNull Flow flow, @NonNull AppCompatTextView fromAccountNumber,
      @NonNull AppCompatTextView fromAccountTitle, @NonNull ShapeableImageView ivSuccess,
      @NonNull AppCompatTextView lblFrom, @NonNull AppCompatTextView lblTo,
      @NonNull AppCompatTextView toAccountNumber, @NonNull AppCompatTextView toAccountTitle,
      @NonNull ConstraintLayout topContainer, @NonNull AppCompatTextView txtAmountSent,
      @NonNull AppCompatTextView txtCheckPaymentStatus) {
    this.rootView = rootView;
    this.amount = amount;
    this.bottomContainer = bottomContainer;
    this.btnDone = btnDone;
    this.btnShare = btnShare;
    this.c1 = c1;
    this.c10 = c10;
    this.c11 = c11;
    this.c12 = c12;
    this.c13 = c13;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.c5 = c5;
    this.c6 = c6;
    this.c7 = c7;
    this.c8 = c8;
    this.c9 = c9;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.cvDetails = cvDetails;
    this.date = date;
    this.divider = divider;
    this.flow = flow;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccountTitle = fromAccountTitle;
    this.ivSuccess = ivSuccess;
    this.lblFrom = lblFrom;
    this.lblTo = lblTo;
    this.toAccountNumber = toAccountNumber;
    this.toAccountTitle = toAccountTitle;
    this.topContainer = topContainer;
    this.txtAmountSent = txtAmountSent;
    this.txtCheckPaymentStatus = txtCheckPaymentStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Decodes obfuscated text; the result is stored in out[0].
  private static void decodeString(int offset, char[] data, Object[] out) {
    try {
      CharPermuter permuter = new CharPermuter();
      // The permuted array carries a four-char key block in front of the payload, so the result
      // has chars.length - 4 characters; for a 10-char array the string is 6 long.
      char[] chars = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, data, offset);
      // Starting at 4 leaves the key block untouched; position is the matching index within the
      // output string.
      permuter.index = 4;
      while (permuter.index < chars.length) {
        permuter.position = permuter.index - 4;
        int index = permuter.index;
        // Each payload char is XORed with one of the four key chars, cycling by index: index 6
        // pairs with chars[2] and has position 2.
        long value = chars[permuter.index] ^ chars[permuter.index % 4];
        long position = permuter.position;
        long key = decodeKey;
        char decoded;
        try {
          Object[] args = {value, position, key};
          // The Method is resolved only when the cache has none under this id; the arguments to
          // resolve are computed from platform calls.
          Object method = MethodLookup.getCached(-212998403);
          if (method == null) {
            // Color.argb(0, 0, 0, 0) is 0, so base is 106, and complexToFraction of 0 is 0.0, so
            // length comes out as 6.
            int base = Color.argb(0, 0, 0, 0) + 106;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = 6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            // Shifting right by 16 leaves 0 for any timeout below 65536, in which case mark is
            // 53785.
            char mark = (char) (53785 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            byte seed = (byte) (lookupKeyData[0] - 1);
            method = MethodLookup.resolve(base, length, mark, 1294041955, false,
                buildLookupKey(seed, seed, seed), new Class[]{long.class, long.class, long.class});
          }
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps exceptions thrown by the target in InvocationTargetException;
          // rethrowing the cause lets callers see the original failure.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Only indices 4 and up are overwritten, so the key chars read through index % 4 stay
        // intact for later iterations.
        chars[index] = decoded;
        try {
          // The loop body never changes permuter.index itself, so moving on to the next character
          // depends on this call receiving the permuter.
          Object[] args = {permuter, permuter};
          Object method = MethodLookup.getCached(1863778244);
          if (method == null) {
            // As above, the shift gives 0 for durations below 65536, making base 60; the length
            // argument is 5 plus the sign of the global action key timeout.
            int base = (ViewConfiguration.getPressedStateDuration() >> 16) + 60;
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            method = MethodLookup.resolve(base, (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 5,
                (char) (43249 - Color.blue(0)), -780494246, false, "",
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
      // Drops the four-char key block and keeps only the decoded payload.
      out[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      // Routes any checked throwable out through rethrow, since this method declares none.
      throw rethrow(thrown);
    }
  }

  @NonNull
  public static PaFragmentPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaFragmentPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so parent must be non-null
    // whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.pa_fragment_payment_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails in the same way as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static PaFragmentPaymentSuccessfulBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path,
    // with id still holding the view that was not found; the first missing id in lookup order is
    // the one reported.
    missingId: {
      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.c1;
      View c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c10;
      View c10 = ViewBindings.findChildViewById(rootView, id);
      if (c10 == null) {
        break missingId;
      }

      id = R.id.c11;
      View c11 = ViewBindings.findChildViewById(rootView, id);
      if (c11 == null) {
        break missingId;
      }

      id = R.id.c12;
      View c12 = ViewBindings.findChildViewById(rootView, id);
      if (c12 == null) {
        break missingId;
      }

      id = R.id.c13;
      View c13 = ViewBindings.findChildViewById(rootView, id);
      if (c13 == null) {
        break missingId;
      }

      id = R.id.c2;
      View c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      View c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      View c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.c5;
      View c5 = ViewBindings.findChildViewById(rootView, id);
      if (c5 == null) {
        break missingId;
      }

      id = R.id.c6;
      View c6 = ViewBindings.findChildViewById(rootView, id);
      if (c6 == null) {
        break missingId;
      }

      id = R.id.c7;
      View c7 = ViewBindings.findChildViewById(rootView, id);
      if (c7 == null) {
        break missingId;
      }

      id = R.id.c8;
      View c8 = ViewBindings.findChildViewById(rootView, id);
      if (c8 == null) {
        break missingId;
      }

      id = R.id.c9;
      View c9 = ViewBindings.findChildViewById(rootView, id);
      if (c9 == null) {
        break missingId;
      }

      id = R.id.cvAmountCardShadow;
      AppCompatImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountCardShadow == null) {
        break missingId;
      }

      id = R.id.cvDetails;
      MaterialCardView cvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDetails == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.fromAccountNumber;
      AppCompatTextView fromAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountNumber == null) {
        break missingId;
      }

      id = R.id.fromAccountTitle;
      AppCompatTextView fromAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountTitle == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ShapeableImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.lblFrom;
      AppCompatTextView lblFrom = ViewBindings.findChildViewById(rootView, id);
      if (lblFrom == null) {
        break missingId;
      }

      id = R.id.lblTo;
      AppCompatTextView lblTo = ViewBindings.findChildViewById(rootView, id);
      if (lblTo == null) {
        break missingId;
      }

      id = R.id.toAccountNumber;
      AppCompatTextView toAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (toAccountNumber == null) {
        break missingId;
      }

      id = R.id.toAccountTitle;
      AppCompatTextView toAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (toAccountTitle == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.txtAmountSent;
      AppCompatTextView txtAmountSent = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountSent == null) {
        break missingId;
      }

      id = R.id.txtCheckPaymentStatus;
      AppCompatTextView txtCheckPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckPaymentStatus == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new PaFragmentPaymentSuccessfulBinding((ConstraintLayout) rootView, amount,
          bottomContainer, btnDone, btnShare, c1, c10, c11, c12, c13, c2, c3, c4, c5, c6, c7, c8,
          c9, cvAmountCardShadow, cvDetails, date, divider, flow, fromAccountNumber,
          fromAccountTitle, ivSuccess, lblFrom, lblTo, toAccountNumber, toAccountTitle, topContainer,
          txtAmountSent, txtCheckPaymentStatus);
    }
    // getResourceName yields the full package:type/entry form, for example
    // com.veldarex.payanyone:id/btnShare when that button is missing.
    String resourceName = rootView.getResources().getResourceName(id);
    char[] encodedMessage = {};
    Object[] results = new Object[1];
    // The offset is the edge slop shifted right by 16, which is 0 for any slop below 65536.
    decodeString(ViewConfiguration.getEdgeSlop() >> 16, encodedMessage, results);
    // The decoded prefix is interned and the resource name appended, so every missing-view message
    // starts the same way.
    String message = ((String) results[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Builds a lookup key for the reflective decoding call from lookupKeyData.
  private static String buildLookupKey(int start, short length, int offset) {
    byte[] data = lookupKeyData;
    // value starts at 67 minus twice start and then drops by each byte read; position starts at 3
    // minus twice offset and is advanced before each read.
    int value = 67 - start * 2;
    int position = 3 - offset * 2;
    int end = length * 2;
    // The key has end + 1 = 2 * length + 1 bytes; with length 0 it is the single byte 67 - 2 *
    // start, and no data is read.
    byte[] result = new byte[end + 1];
    int i = -1;
    // With no data the starting value is mirrored around end instead.
    if (data == null) {
      value = -value + end;
      i = -1;
    }
    while (true) {
      i++;
      result[i] = (byte) value;
      position++;
      if (i == end) {
        // The hibyte constructor with 0 maps each byte to the char with the same low eight bits,
        // so every char falls in 0 to 255.
        return new String(result, 0);
      }
      value = -data[position] + value;
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable is thrown unchanged; the
    // RuntimeException return type lets callers write throw rethrow(x) and satisfy the compiler's
    // flow checks.
    throw (T) thrown;
  }

}
