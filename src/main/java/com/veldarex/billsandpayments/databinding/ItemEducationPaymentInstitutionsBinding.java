/*
 * Binds the education payment institutions item layout: inflate loads it, can add it to a parent,
 * and passes the root to bind, which finds the card and three text views by id and keeps them with
 * the root ConstraintLayout. If a view is missing, bind builds its exception message with
 * decodeMessage, which turns each encoded char into a long through a helper resolved by reflection
 * and then narrows the longs back to chars. The public methods advance the static
 * counterA/counterB pair, which stays in 0..127.
 */
package com.veldarex.billsandpayments.databinding;

import android.os.SystemClock;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.billsandpayments.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class ItemEducationPaymentInstitutionsBinding implements ViewBinding {
  /**
   * Static state shared by all calls: decodeCounterA and decodeCounterB advance inside
   * decodeMessage, counterA and counterB in the public methods, and seedLong masks every decoded
   * value.
   */
  private static int decodeCounterA;
  private static int decodeCounterB = 1;
  private static int counterA = 1;
  private static long seedLong = 6809975175316559281L;
  private static int counterB;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView tvAdditionalDetail;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDetail;

  /**
   * Delegates to getRootLayout for the root; starting from counterA = 1, counterB becomes 42,
   * getRootLayout sets counterA to 57, and the final step is 57 + 19 = 76.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int step = counterA + 41;
    counterB = step % 128;
    ConstraintLayout root = getRootLayout();
    int nextStep = counterA + 19;
    counterB = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return root;
  }

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemEducationPaymentInstitutionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull TextView tvAdditionalDetail,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.card = card;
    this.tvAdditionalDetail = tvAdditionalDetail;
    this.tvCompanyName = tvCompanyName;
    this.tvDetail = tvDetail;
  }

  /**
   * Returns the stored root; counterA is set from counterB and then feeds the next counterB value.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = counterB + 15;
    int updated = counterA = step % 128;
    ConstraintLayout rootView = this.rootView;
    int nextStep = updated + 123;
    counterB = nextStep % 128;
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by delegating to the three-argument form.
   */
  @NonNull
  public static ItemEducationPaymentInstitutionsBinding inflate(@NonNull LayoutInflater inflater) {
    int step = counterA + 7;
    counterB = step % 128;
    ItemEducationPaymentInstitutionsBinding binding = inflate(inflater, null, false);
    int nextStep = counterB + 9;
    counterA = nextStep % 128;
    if (nextStep % 2 == 0) {
      int quotient = 6 / 0;
    }
    return binding;
  }

  // Decodes an obfuscated string and stores the result in out[0].
  private static void decodeMessage(int seed, char[] encoded, Object[] out) {
    // Makes two passes over encoded: the first fills values with one long per char, and the second
    // narrows those longs into chars; any throwable leaves through sneakyThrow.
    try {
      PairHolder holder = new PairHolder();
      // holder carries both the seed and the index, so every resolved helper sees the same state.
      holder.seed = seed;
      int length = encoded.length;
      long[] values = new long[length];
      holder.index = 0;
      int step = decodeCounterB + 49;
      decodeCounterA = step % 128;
      // holder.index is never incremented in this method, so this loop ends only if the second
      // helper advances it.
      while (holder.index < encoded.length) {
        int position = holder.index;
        char ch = encoded[holder.index];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = holder;
          args[1] = holder;
          args[0] = (int) ch;
          // Helpers come from MethodLookup's cache by numeric key and are resolved only on a miss;
          // this one takes the char plus holder twice and returns a long.
          Object method = MethodLookup.findCached(-80743950);
          if (method == null) {
            method = MethodLookup.resolve(ExpandableListView.getPackedPositionChild(0L) + 37,
                KeyEvent.getDeadChar(0, 0) + 6,
                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 36910), 1162056812, false,
                "", new Class[]{int.class, Object.class, Object.class});
          }
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Each long is XORed with seedLong after seedLong is XORed with a fixed constant, so a
        // change to seedLong changes every value.
        values[position] = longValue ^ (seedLong ^ 0x2513b1a0286094e7L);
        try {
          Object[] args = {holder, holder};
          // This cache key is also used in the second loop; the call runs once for each char and
          // must advance holder.index for the loop to end.
          Object method = MethodLookup.findCached(2115236661);
          if (method == null) {
            method = MethodLookup.resolve((ViewConfiguration.getWindowTouchSlop() >> 8) + 30,
                6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), -1065380181, false, "",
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
      // The second pass resets the index and keeps the low 16 bits of each long as a char.
      char[] chars = new char[length];
      holder.index = 0;
      while (holder.index < encoded.length) {
        int loopStep = decodeCounterA + 41;
        decodeCounterB = loopStep % 128;
        chars[holder.index] = (char) (int) values[holder.index];
        try {
          Object[] args = {holder, holder};
          // The same cached helper as above; on a miss it is resolved with the same key and
          // parameter types, using other platform-derived arguments.
          Object method = MethodLookup.findCached(2115236661);
          if (method == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            method = MethodLookup.resolve((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 29,
                6 - TextUtils.indexOf("", "", 0),
                (char) (ViewConfiguration.getTapTimeout() >> 16), -1065380181, false, "",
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
      out[0] = new String(chars);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Passes false to the inflater so a non-null parent only provides layout params, then adds the
   * root to parent when attachToParent is true; both parity branches inflate the same layout.
   */
  @NonNull
  public static ItemEducationPaymentInstitutionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = counterB + 113;
    counterA = step % 128;
    @NonNull
    View root;
    if (step % 2 == 0) {
      root = inflater.inflate(R.layout.item_education_payment_institutions, parent, false);
    } else {
      root = inflater.inflate(R.layout.item_education_payment_institutions, parent, false);
    }
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
      int attachStep = counterA + 115;
      counterB = attachStep % 128;
    }
    ItemEducationPaymentInstitutionsBinding binding = bind(root);
    int nextStep = counterA + 19;
    counterB = nextStep % 128;
    if (nextStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  /**
   * Checks card, tvAdditionalDetail, tvCompanyName and tvDetail in that order and returns once all
   * four are found; id tracks the last lookup, so on fall-through it names the missing view. The
   * root view is cast to ConstraintLayout.
   */
  @NonNull
  public static ItemEducationPaymentInstitutionsBinding bind(@NonNull View rootView) {
    int step = counterB + 39;
    counterA = step % 128;
    int id = R.id.card;
    MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
    if (card != null) {
      id = R.id.tvAdditionalDetail;
      TextView tvAdditionalDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalDetail != null) {
        int detailStep = counterA + 71;
        counterB = detailStep % 128;
        if (detailStep % 2 != 0) {
          ViewBindings.findChildViewById(rootView, R.id.tvCompanyName);
          ((Object) null).hashCode();
          throw null;
        }
        id = R.id.tvCompanyName;
        TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCompanyName != null) {
          int companyStep = counterA + 119;
          counterB = companyStep % 128;
          id = R.id.tvDetail;
          TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvDetail != null) {
            return new ItemEducationPaymentInstitutionsBinding((ConstraintLayout) rootView, card,
                tvAdditionalDetail, tvCompanyName, tvDetail);
          }
        }
      }
    }
    // Reached only when a child is missing; the message is the decoded prefix followed by that
    // view's resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    // The seed is a constant minus a shifted platform value, and is passed with the encoded chars
    // to decodeMessage.
    int seed = 29789 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    char[] encoded = {};
    Object[] out = new Object[1];
    decodeMessage(seed, encoded, out);
    // intern gives the canonical prefix string before the resource name is appended.
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to an erased T lets the throwable propagate unchanged; the return type
    // exists only so callers can write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
