/*
 * Holds the views of the debit card number and expiry layout. inflate creates the view tree and
 * hands it to bind, which looks up each required child by id and builds the binding, or throws
 * NullPointerException naming the first id it could not find. Most methods step the static
 * counters (prevStep/nextStep, creationState/boundaryState) modulo 128 and branch on their parity;
 * these are shared by every instance and thread with no synchronization. The error message prefix
 * comes from decryptString, which builds a string in two passes through helper methods looked up
 * reflectively and cached by an integer id.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView28r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentDebitNumberExpiryBinding implements ViewBinding {
  /**
   * The layout root given to bind; getRootLayout and getRoot return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView28r activateCard;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final TextInputEditText expiry;

  @NonNull
  public final TextInputLayout expiryIl;

  /**
   * Binding for the included placeholder view, built from the child with id include_ph_left_one.
   */
  @NonNull
  public final PlaceholderDebitCardOneBinding includePhLeftOne;

  @NonNull
  public final TextInputEditText lastFour;

  @NonNull
  public final TextInputLayout lastFourIl;

  @NonNull
  public final TextView topView;

  /**
   * prevStep and nextStep are branch counters kept modulo 128; decryptString writes them but the
   * result never depends on them.
   */
  private static int prevStep;
  private static int nextStep = 1;
  /**
   * Mixed with a fixed constant at each first-pass XOR; no shown code changes it after
   * initialisation.
   */
  private static long xorKey = 621562543385460877L;

  // Decodes input into out[0]; the per-character steps are resolved reflectively and cached by id.
  private static void decryptString(int seed, char[] input, Object[] out) {
    // Every Throwable, checked ones included, is rethrown unchanged through rethrow, so this
    // method declares no exceptions.
    try {
      // One holder carries the seed and the running index, and is passed as both object arguments
      // to every helper call.
      PairHolder state = new PairHolder();
      state.seed = seed;
      int length = input.length;
      // The first pass stores one long per input character; the second pass narrows each long to a
      // char.
      long[] values = new long[length];
      state.index = 0;
      int step = nextStep + 83;
      prevStep = step % 128;
      Throwable error;
      while (true) {
        if (state.index < input.length) {
          int counter = nextStep + 39;
          prevStep = counter % 128;
          int position = state.index;
          char c = input[state.index];
          long value;
          try {
            Object[] args = new Object[3];
            args[2] = state;
            args[1] = state;
            args[0] = (int) c;
            // The method is looked up in the cache first and resolved only on a miss; the resolve
            // arguments are computed from platform calls each time.
            Object method = MethodLookup.cached(-80743950);
            if (method == null) {
              method = MethodLookup.resolve(36 - TextUtils.getOffsetBefore("", 0), Color.green(0) + 6,
                  (char) (Color.green(0) + 36910), 1162056812, false, "",
                  new Class[]{int.class, Object.class, Object.class});
            }
            // The helper receives the character code and the state, and its boxed Long result is
            // unboxed here.
            value = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break;
          }
          // The helper's value is XORed with xorKey ^ 0x2513b1a0286094e7L before it is stored at
          // the position read before the call.
          values[position] = value ^ (xorKey ^ 0x2513b1a0286094e7L);
          try {
            // Nothing else in this loop changes state.index, and the loop ends only when the index
            // reaches input.length.
            Object[] args = {state, state};
            Object method = MethodLookup.cached(2115236661);
            if (method == null) {
              method = MethodLookup.resolve((ViewConfiguration.getFadingEdgeLength() >> 16) + 30,
                  (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6,
                  (char) View.resolveSize(0, 0), -1065380181, false, "",
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break;
          }
          step = prevStep + 119;
          nextStep = step % 128;
          continue;
        }
        // Second pass: the index is reset to zero and the same index-step helper drives the loop
        // again.
        char[] chars = new char[length];
        state.index = 0;
        while (true) {
          if (state.index >= input.length) {
            // With a zero-length input neither loop resolves or invokes a helper before this
            // assignment.
            out[0] = new String(chars);
            return;
          }
          int counter = nextStep + 69;
          prevStep = counter % 128;
          chars[state.index] = (char) (int) values[state.index];
          try {
            Object[] args = {state, state};
            Object method = MethodLookup.cached(2115236661);
            if (method == null) {
              int first = 29 - MotionEvent.axisFromString("");
              int second = 6 - (ViewConfiguration.getTouchSlop() >> 8);
              float complexToFloat = TypedValue.complexToFloat(0);
              method = MethodLookup.resolve(first, second,
                  (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), -1065380181,
                  false, "", new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break;
          }
        }
        break;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
      // rethrown when present, otherwise the caught throwable itself.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static int creationState;
  private static int boundaryState = 1;
  @Override
  public final android.view.View getRoot() {
    // Steps the shared counters around delegating to getRootLayout, whose ConstraintLayout is
    // returned as the View.
    int step = creationState + 69;
    boundaryState = step % 128;
    ConstraintLayout v = getRootLayout();
    int after = creationState + 89;
    boundaryState = after % 128;
    if (after % 2 == 0) {
      int trap = 81 / 0;
    }
    return v;
  }

  private FragmentDebitNumberExpiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView28r activateCard, @NonNull ComponentContinueButtonBinding componentContinue,
      @NonNull TextInputEditText expiry, @NonNull TextInputLayout expiryIl,
      @NonNull PlaceholderDebitCardOneBinding includePhLeftOne,
      @NonNull TextInputEditText lastFour, @NonNull TextInputLayout lastFourIl,
      @NonNull TextView topView) {
    this.rootView = rootView;
    this.activateCard = activateCard;
    this.componentContinue = componentContinue;
    this.expiry = expiry;
    this.expiryIl = expiryIl;
    this.includePhLeftOne = includePhLeftOne;
    this.lastFour = lastFour;
    this.lastFourIl = lastFourIl;
    this.topView = topView;
  }

  @androidx.annotation.NonNull
  public final ConstraintLayout getRootLayout() {
    // Updates creationState from boundaryState before returning the stored root.
    int step = boundaryState + 73;
    creationState = step % 128;
    if (step % 2 != 0) {
      ((java.lang.Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned tree is detached.
   */
  public static FragmentDebitNumberExpiryBinding inflate(LayoutInflater inflater) {
    int step = boundaryState + 51;
    creationState = step % 128;
    FragmentDebitNumberExpiryBinding v = FragmentDebitNumberExpiryBinding.inflate(inflater, null, false);
    return v;
  }

  @NonNull
  public static FragmentDebitNumberExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View result;
    int step = boundaryState + 11;
    creationState = step % 128;
    if (step % 2 != 0) {
      // This branch inflates with attachToRoot true; bind is applied to what inflate returns.
      result = inflater.inflate(R.layout.fragment_debit_number_expiry, parent, true);
      if (!attachToParent) {
        FragmentDebitNumberExpiryBinding v = bind(result);
        return v;
      }
    } else {
      // Counter parity chooses this branch, which inflates without attaching; the caller's flag
      // then decides whether to bind at once.
      result = inflater.inflate(R.layout.fragment_debit_number_expiry, parent, false);
      if (!attachToParent) {
        FragmentDebitNumberExpiryBinding v = bind(result);
        return v;
      }
    }
    int after = creationState + 15;
    boundaryState = after % 128;
    // Reached only when attachToParent is true; parent must then be non-null, or addView throws
    // NullPointerException.
    parent.addView(result);
    return bind(result);
  }

  @NonNull
  public static FragmentDebitNumberExpiryBinding bind(@NonNull View rootView) {
    int step = boundaryState + 117;
    creationState = step % 128;
    // id always holds the id of the next view being checked, so the error path after the labeled
    // block can name the missing child.
    int id = R.id.activate_card;
    CardView28r activateCard = (CardView28r) ViewBindings.findChildViewById(rootView, R.id.activate_card);
    // Any failed lookup leaves this block, either by break or by falling through a null check, and
    // control reaches the error path.
    missing: {
      if (activateCard != null) {
        int continueStep = creationState + 115;
        boundaryState = continueStep % 128;
        View componentContinue;
        if (continueStep % 2 == 0) {
          componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
          int trap = 18 / 0;
          if (componentContinue == null) {
            id = R.id.component_continue;
            break missing;
          }
        } else {
          componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
          if (componentContinue == null) {
            id = R.id.component_continue;
            break missing;
          }
        }
        // The included view is wrapped in its own binding before the remaining lookups.
        ComponentContinueButtonBinding continueBinding = ComponentContinueButtonBinding.bind(componentContinue);
        id = R.id.expiry;
        TextInputEditText expiry = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.expiry);
        if (expiry != null) {
          id = R.id.expiry_il;
          TextInputLayout expiryIl = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.expiry_il);
          if (expiryIl != null) {
            int placeholderStep = creationState + 89;
            boundaryState = placeholderStep % 128;
            if (placeholderStep % 2 == 0) {
              ViewBindings.findChildViewById(rootView, R.id.include_ph_left_one);
              ((java.lang.Object) null).hashCode();
              throw null;
            }
            // A null result here sets id explicitly in the else branch, because id still names
            // expiry_il at this point.
            View includePhLeftOne = ViewBindings.findChildViewById(rootView, R.id.include_ph_left_one);
            if (includePhLeftOne != null) {
              PlaceholderDebitCardOneBinding placeholderBinding = PlaceholderDebitCardOneBinding.bind(includePhLeftOne);
              id = R.id.last_four;
              TextInputEditText lastFour = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.last_four);
              if (lastFour != null) {
                id = R.id.last_four_il;
                TextInputLayout lastFourIl = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.last_four_il);
                if (lastFourIl != null) {
                  id = R.id.top_view;
                  TextView topView = (TextView) ViewBindings.findChildViewById(rootView, R.id.top_view);
                  if (topView != null) {
                    // All eight views were found; rootView is cast to ConstraintLayout, so a
                    // different root type throws ClassCastException.
                    FragmentDebitNumberExpiryBinding binding = new FragmentDebitNumberExpiryBinding((ConstraintLayout) rootView, activateCard, continueBinding, expiry, expiryIl, placeholderBinding, lastFour, lastFourIl, topView);
                    return binding;
                  }
                }
              }
            } else {
              id = R.id.include_ph_left_one;
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry name of the missing id, for example the
    // one for last_four if only that view is absent.
    String pack = rootView.getResources().getResourceName(id);
    int length = TextUtils.getOffsetAfter("", 0) + 30727;
    char[] query = {};
    Object[] info = new Object[1];
    // The message prefix is decoded from an empty character array with a seed computed from a
    // platform call.
    decryptString(length, query, info);
    String err = ((String) info[0]).intern().concat(pack);
    // The prefix is interned and then concatenated with the resource name to form the exception
    // message.
    throw new NullPointerException(err);
  }

  /**
   * Because of erasure the cast to T is unchecked, so any Throwable leaves without a throws
   * clause; the RuntimeException return type lets callers write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
