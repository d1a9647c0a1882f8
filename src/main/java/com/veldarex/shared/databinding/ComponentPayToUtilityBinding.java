/*
 * Binds the views of the component_pay_to_utility layout to typed fields. inflate builds the view
 * tree and hands it to bind, which finds each child by id and passes them all to the private
 * constructor. If a child is missing, bind turns an encoded character array into a message through
 * decodeString and throws a NullPointerException that names the missing resource. decodeString
 * makes two passes over a shared PairHolder, calling methods fetched from MethodLookup to produce
 * each value and to advance the position.
 */
package com.veldarex.shared.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class ComponentPayToUtilityBinding implements ViewBinding {
  /**
   * XORed with a fixed constant during decoding to form the mask applied to every decoded value,
   * so changing it changes every character decodeString produces.
   */
  private static long cipherKey = 6948912101503417845L;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView billNick;

  @NonNull
  public final CardView28r card;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView consumerNumber;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final TextView details;

  @NonNull
  public final ConstraintLayout detailsCard;

  @NonNull
  public final MaterialButton edit;

  @NonNull
  public final ImageView type;

  @NonNull
  public final View upperLayout;

  private ComponentPayToUtilityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView billNick, @NonNull CardView28r card, @NonNull TextView company,
      @NonNull TextView consumerNumber, @NonNull MaterialButton delete, @NonNull TextView details,
      @NonNull ConstraintLayout detailsCard, @NonNull MaterialButton edit, @NonNull ImageView type,
      @NonNull View upperLayout) {
    this.rootView = rootView;
    this.amount = amount;
    this.billNick = billNick;
    this.card = card;
    this.company = company;
    this.consumerNumber = consumerNumber;
    this.delete = delete;
    this.details = details;
    this.detailsCard = detailsCard;
    this.edit = edit;
    this.type = type;
    this.upperLayout = upperLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view bind received, cast to ConstraintLayout.
    return rootView;
  }

  // Rebuilds a string from its encoded characters using methods resolved at runtime.
  private static void decodeString(int seed, char[] encoded, Object[] out) {
    try {
      // One holder carries the seed and the running index, and is passed as both object arguments
      // to the fetched methods; those methods read and update it.
      PairHolder state = new PairHolder();
      state.seed = seed;
      int length = encoded.length;
      long[] decoded = new long[length];
      // Nothing in this loop increments state.index itself, so it ends only because the second
      // fetched call moves the index forward.
      state.index = 0;
      while (state.index < encoded.length) {
        // Captured before the calls because both of them get the state and may change state.index,
        // and the result must go into the slot of the character just read.
        int position = state.index;
        char c = encoded[state.index];
        long value;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) c;
          // A cached Method is reused; on a miss, resolve is asked for a method taking (int,
          // Object, Object), which matches the args array built above.
          Object method = MethodLookup.getCached(-80743950);
          if (method == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            method = MethodLookup.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 36,
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5,
                (char) (36909 - TextUtils.indexOf("", '0', 0, 0)), 1162056812, false, "q",
                new Class[]{int.class, Object.class, Object.class});
          }
          // The null receiver means the method must be static; its boxed result is unboxed to
          // Long, so a null return would throw here.
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps anything the target throws in an InvocationTargetException, so the
          // cause is rethrown to surface the original error.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Removes the mask from the raw value; for example, if the raw value equals the mask, the
        // stored value is 0.
        decoded[position] = value ^ (cipherKey ^ 0x2513b1a0286094e7L);
        try {
          Object[] args = {state, state};
          Object method = MethodLookup.getCached(2115236661);
          if (method == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            method = MethodLookup.resolve(
                31 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6,
                (char) (android.os.Process.myTid() >> 22), -1065380181, false, "s",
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
      char[] chars = new char[length];
      // Reset because the first pass left the index at the end of the array.
      state.index = 0;
      while (state.index < encoded.length) {
        // Narrowing keeps only the low 16 bits of each decoded long.
        chars[state.index] = (char) (int) decoded[state.index];
        try {
          Object[] args = {state, state};
          Object method = MethodLookup.getCached(2115236661);
          if (method == null) {
            // This is the same cache key as in the first pass, so after the first pass it is
            // normally a cache hit and these arguments go unused.
            method = MethodLookup.resolve(30 - (android.os.Process.myPid() >> 22),
                (byte) KeyEvent.getModifierMetaStateMask() + 7,
                (char) (android.os.Process.myTid() >> 22), -1065380181, false, "s",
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
      // The caller passes a one-element array and reads the string from slot 0.
      out[0] = new String(chars);
    } catch (Throwable undeclared) {
      // Lets any Throwable, checked ones included, leave this method, which declares none.
      throw sneakyThrow(undeclared);
    }
  }

  @NonNull
  public static ComponentPayToUtilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPayToUtilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the view is added by hand instead. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.component_pay_to_utility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPayToUtilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The block is left normally only through the return; any null lookup breaks out with id still
    // set, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.amount;
      // Searches the descendants of rootView for the id and returns null when nothing matches.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bill_nick;
      TextView billNick = ViewBindings.findChildViewById(rootView, id);
      if (billNick == null) {
        break missingId;
      }

      id = R.id.card;
      CardView28r card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.consumer_number;
      TextView consumerNumber = ViewBindings.findChildViewById(rootView, id);
      if (consumerNumber == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.details_card;
      ConstraintLayout detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.edit;
      MaterialButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.upper_layout;
      View upperLayout = ViewBindings.findChildViewById(rootView, id);
      if (upperLayout == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ComponentPayToUtilityBinding((ConstraintLayout) rootView, amount, billNick, card,
          company, consumerNumber, delete, details, detailsCard, edit, type, upperLayout);
    }
    // getResourceName gives the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    char[] message = {'\ua95f', '\u3c7e', '\u836b', '\u166e', '\ufd6f', '\u4065', '\ud76b', '\uba11',
        '\u0148', '\u945a', '\u7b51', '\uce50', '\u5547', '\u3821', '\u8f31', '\u123d', '\uf962',
        '\u4c31', '\ud321', '\ua628', '\u0d01', '\u905b', '\u670b', '\uca08', '\u511e', '\u2407',
        '\u8bb0', '\u1edc', '\ue5da', '\u48b9', '\udfa4'};
    Object[] decoded = new Object[1];
    // The seed and the array together set the decoded text; the result comes back in decoded[0].
    decodeString(TextUtils.indexOf("", '0', 0, 0) + 38150, message, decoded);
    // The decoded prefix is joined with the resource name to form the exception message.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
