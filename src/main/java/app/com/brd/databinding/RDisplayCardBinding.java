/*
 * Builds a typed holder of the child views of the r_display_card layout, either by inflating that
 * layout or by binding an already inflated root. Each public field gives callers direct access to
 * one child view. bind looks children up one by one and stops at the first absent id. In that case
 * it builds an error message through decodeString, which runs each input character through two
 * reflectively resolved static helpers that share a PairHolder state, and throws a
 * NullPointerException naming the missing resource.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class RDisplayCardBinding implements ViewBinding {
  /**
   * XOR mask input for decodeString; it is combined with a second constant before being applied to
   * each mixed value, so changing either constant changes every decoded character.
   */
  private static long decodeSeed = 640939875517263129L;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView cardHolderName;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final MaterialCardView cvAmount;

  @NonNull
  public final RelativeLayout gradientView;

  @NonNull
  public final LinearLayout llActivate;

  @NonNull
  public final LinearLayout lock;

  @NonNull
  public final ShapeableImageView nfcIcon;

  @NonNull
  public final LinearLayout unlock;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only place that creates an instance, and it does so only after every
   * child view has been found.
   */
  private RDisplayCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAction,
      @NonNull TextView cardHolderName, @NonNull ImageView cardLogo, @NonNull TextView cardNumber,
      @NonNull TextView cardType, @NonNull MaterialCardView cvAmount,
      @NonNull RelativeLayout gradientView, @NonNull LinearLayout llActivate,
      @NonNull LinearLayout lock, @NonNull ShapeableImageView nfcIcon,
      @NonNull LinearLayout unlock, @NonNull View view) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cardHolderName = cardHolderName;
    this.cardLogo = cardLogo;
    this.cardNumber = cardNumber;
    this.cardType = cardType;
    this.cvAmount = cvAmount;
    this.gradientView = gradientView;
    this.llActivate = llActivate;
    this.lock = lock;
    this.nfcIcon = nfcIcon;
    this.unlock = unlock;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RDisplayCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RDisplayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, because inflating with attach
    // returns the parent rather than the layout root. bind needs the layout root.
    View root = inflater.inflate(R.layout.r_display_card, parent, false);
    // When attachToParent is true the caller must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RDisplayCardBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the error path after the block can name the view
    // that was not found.
    int id;
    // Each null lookup breaks out of this labeled block to the error path. Falling through to the
    // end returns a fully populated binding.
    missingId: {
      id = R.id.btnAction;
      // Searches the descendants of rootView for this id and returns null when no descendant has
      // it.
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.card_holder_name;
      TextView cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.card_logo;
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_type;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.cvAmount;
      MaterialCardView cvAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvAmount == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      RelativeLayout gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.llActivate;
      LinearLayout llActivate = ViewBindings.findChildViewById(rootView, id);
      if (llActivate == null) {
        break missingId;
      }

      id = R.id.lock;
      LinearLayout lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.nfc_icon;
      ShapeableImageView nfcIcon = ViewBindings.findChildViewById(rootView, id);
      if (nfcIcon == null) {
        break missingId;
      }

      id = R.id.unlock;
      LinearLayout unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new RDisplayCardBinding((ConstraintLayout) rootView, btnAction, cardHolderName,
          cardLogo, cardNumber, cardType, cvAmount, gradientView, llActivate, lock, nfcIcon,
          unlock, view);
    }
    // Resolves the failing id to its full resource name, in package:type/entry form, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] message = new Object[1];
    // decodeString writes the decoded message prefix into message[0], and the next line
    // concatenates it with the resource name.
    decodeString(TextUtils.indexOf("", '0') + 39500, new char[]{}, message);
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string into result[0] through reflectively resolved helpers.
  private static void decodeString(int key, char[] encoded, Object[] result) {
    // The state object carries the key and the loop index, and both helper methods receive it as
    // arguments.
    PairHolder state = new PairHolder();
    state.key = key;
    int length = encoded.length;
    long[] mixed = new long[length];
    state.index = 0;
    // First pass: each input char goes through the mix helper and is masked into the mixed array
    // at the current index.
    while (state.index < encoded.length) {
      int index = state.index;
      char c = encoded[state.index];
      long value;
      try {
        Object[] args = new Object[3];
        args[2] = state;
        args[1] = state;
        args[0] = (int) c;
        // Reuses a cached Method when lookup finds one; otherwise resolve builds it with the given
        // parameter types.
        Object mix = MethodLookup.lookup(-80743950);
        if (mix == null) {
          mix = MethodLookup.resolve((ViewConfiguration.getDoubleTapTimeout() >> 16) + 36,
              5 - ImageFormat.getBitsPerPixel(0),
              (char) (android.os.Process.getGidForName("") + 36911), 1162056812, false, "",
              new Class[]{int.class, Object.class, Object.class});
        }
        // The null receiver means the resolved method is static.
        value = (Long) ((Method) mix).invoke(null, args);
      } catch (Throwable e) {
        // Reflection wraps the helper's own exception in an InvocationTargetException, so the
        // cause is unwrapped first so that callers see the original throwable.
        Throwable cause = e.getCause();
        throw rethrow(cause != null ? cause : e);
      }
      // XORs the helper's result with the combined mask before storing it.
      mixed[index] = value ^ (decodeSeed ^ 0x2513b1a0286094e7L);
      try {
        Object[] args = {state, state};
        // Nothing else in this loop changes state.index, so the loop ends only because this helper
        // advances it.
        Object advance = MethodLookup.lookup(2115236661);
        if (advance == null) {
          advance = MethodLookup.resolve(30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
              (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6,
              (char) (-1 - ImageFormat.getBitsPerPixel(0)), -1065380181, false, "",
              new Class[]{Object.class, Object.class});
        }
        ((Method) advance).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        throw rethrow(cause != null ? cause : e);
      }
    }
    // Second pass: turns the mixed values into characters.
    char[] chars = new char[length];
    // Resets the shared index so that the advance helper walks the array again from the start.
    state.index = 0;
    while (state.index < encoded.length) {
      // Narrowing to char keeps only the low 16 bits of each mixed value.
      chars[state.index] = (char) (int) mixed[state.index];
      try {
        Object[] args = {state, state};
        Object advance = MethodLookup.lookup(2115236661);
        if (advance == null) {
          int first = 30 - (ViewConfiguration.getEdgeSlop() >> 16);
          int second = 6 - Gravity.getAbsoluteGravity(0, 0);
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          advance = MethodLookup.resolve(first, second,
              (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
              -1065380181, false, "", new Class[]{Object.class, Object.class});
        }
        ((Method) advance).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        throw rethrow(cause != null ? cause : e);
      }
    }
    // Returns the result through the array because the method itself returns void.
    result[0] = new String(chars);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so any throwable, including a checked one, leaves the method
    // without a throws clause. The RuntimeException return type lets callers write throw
    // rethrow(...), which marks the call as ending the path.
    throw (T) thrown;
  }
}
