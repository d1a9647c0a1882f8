/*
 * Binds the views of the pay_anyone_account_component layout: inflate builds the tree with a
 * LayoutInflater, optionally adds it to a parent, and passes the root to bind. bind finds each
 * required child by id and stores it in a final field. If a child is absent, bind throws a
 * NullPointerException whose message is a decoded prefix joined with the missing id's resource
 * name. Static counters shared by every method are advanced on each call, and their parity chooses
 * the branch taken.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.payanyone.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class PayAnyoneAccountComponentBinding implements ViewBinding {
    /**
     * Step counters for decodeString: each pass writes one from the other plus a constant, reduced
     * modulo 128.
     */
    private static int stepCounterA = 0;
    /**
     * Shared by getRoot, getRootLayout, inflate and bind; each call adds a constant to one of this
     * pair and stores the result modulo 128 in the other.
     */
    private static int guardCounter = 0;
    private static int guardMod = 1;
    private static int stepCounterB = 1;
    /**
     * decodeString XORs this with a second constant, and that result masks each long the helper
     * returns.
     */
    private static long xorKey = -6247273709746076173L;

    /**
     * The view handed to bind, cast to ConstraintLayout; getRootLayout returns it.
     */
    private final ConstraintLayout rootView;

    public final TextView accountNumber;

    public final TextView bankName;

    public final ImageView imageView2;

    public final ImageView ivStar;

    public final TextView nameInitials;

    public final TextView nameOfPerson;

    public final ShapeableImageView payeeImageView;

    public final TextView peopleText;

    /**
     * The CardView20r child whose id is rootLayout, which is a different view from rootView.
     */
    public final CardView20r rootLayout;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view.
     */
    private PayAnyoneAccountComponentBinding(ConstraintLayout rootView, TextView accountNumber, TextView bankName, ImageView imageView, ImageView ivStar, TextView nameInitials, TextView nameOfPerson, ShapeableImageView payeeImageView, TextView peopleText, CardView20r rootLayout) {
      this.rootView = rootView;
      this.accountNumber = accountNumber;
      this.bankName = bankName;
      this.imageView2 = imageView;
      this.ivStar = ivStar;
      this.nameInitials = nameInitials;
      this.nameOfPerson = nameOfPerson;
      this.payeeImageView = payeeImageView;
      this.peopleText = peopleText;
      this.rootLayout = rootLayout;
}

  @Override
  public final View getRoot() {
    int i=2%2;
    int step = guardCounter + 59;
    guardMod = step % 128;
    ConstraintLayout root;
    if (step % 2 == 0) {
      root = getRootLayout();
      int crash = 72 / 0;
    } else {
      root = getRootLayout();
    }
    int next = guardCounter + 63;
    guardMod = next % 128;
    return root;
}

  /**
   * With guardCounter at 0, step is 21 and counter becomes 33, both odd, so neither check fires
   * and the stored root is returned.
   */
  public final ConstraintLayout getRootLayout() {
    int counter = guardCounter;
    int step = counter + 21;
    guardMod = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout rootView = this.rootView;
    counter += 33;
    guardMod = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  // Decodes an encoded string through reflectively resolved helpers; the result is stored in out[0].
  private static void decodeString(int key, char[] encoded, Object[] out) {
    try {
      // The two loops stop only when state.index reaches encoded.length, and no line here
      // increments it, so the invoked helpers must move it forward.
      PairHolder state = new PairHolder();
      state.key = key;
      int length = encoded.length;
      // The first pass fills one long per input char; the second pass narrows each long back to a
      // char.
      long[] decoded = new long[length];
      state.index = 0;
      Throwable error;
      while (true) {
        if (state.index >= encoded.length) {
          char[] chars = new char[length];
          state.index = 0;
          int step = stepCounterA + 17;
          stepCounterB = step % 128;
          while (true) {
            if (state.index >= encoded.length) {
              out[0] = new String(chars);
              return;
            }
            chars[state.index] = (char) (int) decoded[state.index];
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.getCached(2115236661);
              if (method == null) {
                // Each argument is a platform call on empty or zero input; lastIndexOf on an empty
                // string gives -1, so the first argument is 30, and the next two are 6 and 0.
                method = MethodLookup.resolve(29 - TextUtils.lastIndexOf("", '0'),
                        6 - View.getDefaultSize(0, 0), (char) View.MeasureSpec.getMode(0), -1065380181,
                        false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
          }
          break;
        }
        int step = stepCounterB + 13;
        stepCounterA = step % 128;
        int index = state.index;
        char encodedChar = encoded[state.index];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) encodedChar;
          Object method = MethodLookup.getCached(-80743950);
          if (method == null) {
            method = MethodLookup.resolve(36 - (ViewConfiguration.getScrollBarSize() >> 8),
                    Drawable.resolveOpacity(0, 0) + 6, (char) (36910 - View.resolveSize(0, 0)), 1162056812,
                    false, "", new Class[]{int.class, Object.class, Object.class});
          }
          // The helper turns the current char, with the state, into a long.
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break;
        }
        // Decoded values are stored by the index captured before the helper call, so a helper that
        // moves state.index cannot shift where they land.
        decoded[index] = longValue ^ (xorKey ^ 0x2513b1a0286094e7L);
        try {
          Object[] args = {state, state};
          Object method = MethodLookup.getCached(2115236661);
          if (method == null) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            long uptimeMillis = SystemClock.uptimeMillis();
            // While both clocks are positive, this yields 30 and 6, and the char is 0, matching
            // the other lookup for the same id.
            method = MethodLookup.resolve(31 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), -1065380181, false, "",
                    new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable e) {
          error = e;
        }
        break;
      }
      // Reflection wraps a helper's exception in InvocationTargetException, so the cause is thrown
      // when present to surface the helper's own failure.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // Lets checked exceptions leave a method that declares none.
      throw rethrow(undeclared);
    }
  }

  /**
   * Equivalent to no parent and no attaching.
   */
  public static PayAnyoneAccountComponentBinding inflate(LayoutInflater inflater) {
    int i=2%2;
    int step = guardMod + 99;
    guardCounter = step % 128;
    return inflate(inflater, (ViewGroup) null, false);
  }

  public static PayAnyoneAccountComponentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int i=2%2;
    int step = guardMod + 3;
    guardCounter = step % 128;
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs; attaching is then done by addView.
    View root = inflater.inflate(R.layout.pay_anyone_account_component, parent, false);
    if (attachToParent) {
      int attachStep = guardMod + 87;
      guardCounter = attachStep % 128;
      if (!(attachStep % 2 != 0)) {
        parent.addView(root);
        return bind(root);
      }
      parent.addView(root);
      throw null;
    }
    return bind(root);
}

  /**
   * Looks up children in field order, setting id before each lookup, so on the first miss id holds
   * that view's id when control leaves the labeled block.
   */
  public static PayAnyoneAccountComponentBinding bind(View rootView) {
    int step = guardMod + 5;
    guardCounter = step % 128;
    char c = step % 2 != 0 ? '\r' : 'H';
    int id = R.id.account_number;
    if (c != 'H') {
      TextView accountNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      throw null;
    }
    // Any null lookup breaks out of this block to the error path below; only a full set of views
    // reaches the constructor.
    lookup: {
      TextView accountNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountNumber != null) {
        id = R.id.bank_name;
        TextView bankName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (bankName != null) {
          int bankStep = guardMod + 69;
          guardCounter = bankStep % 128;
          id = R.id.imageView2;
          ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (imageView2 != null) {
            id = R.id.ivStar;
            ImageView ivStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStar != null) {
              id = R.id.name_initials;
              TextView nameInitials = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (nameInitials != null) {
                id = R.id.name_of_person;
                TextView nameOfPerson = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (nameOfPerson != null) {
                  int payeeStep = guardCounter + 125;
                  guardMod = payeeStep % 128;
                  ShapeableImageView payeeImageView;
                  if (payeeStep % 2 == 0) {
                    id = R.id.payee_image_view;
                    payeeImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                    int crash = 71 / 0;
                    if (payeeImageView == null) {
                      break lookup;
                    }
                  } else {
                    id = R.id.payee_image_view;
                    payeeImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                    if (payeeImageView == null) {
                      break lookup;
                    }
                  }
                  int peopleStep = guardCounter + 55;
                  guardMod = peopleStep % 128;
                  id = R.id.people_text;
                  TextView peopleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (peopleText != null) {
                    id = R.id.rootLayout;
                    CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(rootView, id);
                    if (cardView20r != null) {
                      // rootView must be the ConstraintLayout at the layout's top, or this cast
                      // throws ClassCastException.
                      return new PayAnyoneAccountComponentBinding((ConstraintLayout) rootView, accountNumber, bankName, imageView2, ivStar, nameInitials, nameOfPerson, payeeImageView, peopleText, cardView20r);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the fully qualified name, package:type/entry, used to name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    int key = android.os.Process.getGidForName("") + 57710;
    char[] encoded = {};
    Object[] out = new Object[1];
    decodeString(key, encoded, out);
    // intern makes equal decoded prefixes share one String instance before the name is appended.
    String message = ((String) out[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so a checked throwable passes through unchecked; the
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }

}
