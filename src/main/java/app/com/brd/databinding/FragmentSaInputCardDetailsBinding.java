/*
 * Binds the children of one inflated layout to typed fields so callers can reach them without
 * repeated lookups. inflate builds the view tree without attaching it, optionally adds it to the
 * parent, and then passes it to bind. bind finds each child by ID, wraps the two included layouts
 * in their own binding classes, and only then calls the private constructor. When a child is
 * missing, bind builds an error message through decodeChars, which resolves helper methods
 * reflectively through MethodLookup using names from decodeString, and throws a
 * NullPointerException that names the missing resource.
 */
package app.com.brd.databinding;

import android.view.LayoutInflater;
import android.view.View;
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

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.IntTriple;

public final class FragmentSaInputCardDetailsBinding implements ViewBinding {
  private static final byte[] STRING_BYTES = {};

  /**
   * Passed as the second argument to the reflectively resolved mixing method for every decoded
   * char.
   */
  private static final int CHAR_KEY = -1215772557;

  /**
   * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout cardCVV;

  @NonNull
  public final TextInputLayout cardExpiry;

  /**
   * Binding of an included layout, built by that layout's own bind from the child view found under
   * this root.
   */
  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final SaHeaderMainLayoutBinding componentTopHeader;

  @NonNull
  public final TextInputEditText cvv;

  @NonNull
  public final TextInputEditText expiry;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView tvExpiryFormat;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Private so that instances come only from bind, after every required view has been found
   * non-null.
   */
  private FragmentSaInputCardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout cardCVV, @NonNull TextInputLayout cardExpiry,
      @NonNull ComponentContinueBlackBinding componentContinue,
      @NonNull SaHeaderMainLayoutBinding componentTopHeader, @NonNull TextInputEditText cvv,
      @NonNull TextInputEditText expiry, @NonNull ConstraintLayout header,
      @NonNull TextView tvExpiryFormat, @NonNull TextView tvHeading, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.cardCVV = cardCVV;
    this.cardExpiry = cardExpiry;
    this.componentContinue = componentContinue;
    this.componentTopHeader = componentTopHeader;
    this.cvv = cvv;
    this.expiry = expiry;
    this.header = header;
    this.tvExpiryFormat = tvExpiryFormat;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaInputCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaInputCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the view is added
    // only once, by addView below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sa_input_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaInputCardDetailsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break out of missingId, it still holds
    // the ID of the first view that was not found.
    int id;
    // Each lookup must succeed in turn. The first null breaks out of the block and skips the
    // constructor, so a partly filled binding is never created.
    missingId: {
      id = R.id.cardCVV;
      TextInputLayout cardCVV = ViewBindings.findChildViewById(rootView, id);
      if (cardCVV == null) {
        break missingId;
      }

      id = R.id.cardExpiry;
      TextInputLayout cardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiry == null) {
        break missingId;
      }

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // The included layout's own bind runs here and can throw in the same way if its children are
      // missing.
      ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

      id = R.id.component_top_header;
      View componentTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentTopHeader == null) {
        break missingId;
      }
      SaHeaderMainLayoutBinding binding_componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeader);

      id = R.id.cvv;
      TextInputEditText cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.expiry;
      TextInputEditText expiry = ViewBindings.findChildViewById(rootView, id);
      if (expiry == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tvExpiryFormat;
      TextView tvExpiryFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryFormat == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      return new FragmentSaInputCardDetailsBinding((ConstraintLayout) rootView, cardCVV,
          cardExpiry, binding_componentContinue, binding_componentTopHeader, cvv, expiry, header,
          tvExpiryFormat, tvHeading, tvSubHeading);
    }
    // Reached only after a break. It turns the missing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] message = new Object[1];
    decodeChars(179, new char[]{}, 31, 19, false, message);
    // The decoded prefix is interned and joined to the resource name, so the exception names the
    // view that the layout lacks.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Decodes an encoded char array into result[0]: each char is offset and passed through a
  // looked-up mixing method, then the result is optionally rotated and reversed.
  private static void decodeChars(int offset, char[] chars, int length, int rotation,
      boolean reverse, Object[] result) {
    try {
      // state holds the loop index, the current char value and the rotation shift, so the
      // reflective helpers can read and update it.
      IntTriple state = new IntTriple();
      char[] decoded = new char[length];
      state.index = 0;
      // the looked-up advance method moves state.index forward
      while (state.index < length) {
        state.value = chars[state.index];
        // Each char is first shifted by offset and then replaced by the mixing method's result for
        // that char and CHAR_KEY.
        decoded[state.index] = (char) (offset + state.value);
        int position = state.index;
        try {
          // Takes the mixing method from MethodLookup's cache and resolves it with a name from
          // decodeString only when the cache returns null.
          Object mixChar = MethodLookup.cachedMethod(590080652);
          if (mixChar == null) {
            mixChar = MethodLookup.resolveMethod(448, 6, (char) 59491, -1656254702, false,
                decodeString((short) -1, (short) 0, (short) 0), new Class[]{int.class, int.class});
          }
          decoded[position] = (Character) ((Method) mixChar).invoke(null, (int) decoded[position], CHAR_KEY);
          Object advance = MethodLookup.cachedMethod(-490233314);
          if (advance == null) {
            advance = MethodLookup.resolveMethod(508, 3, (char) 22441, 1554761600, false,
                decodeString((short) -1, (short) 0, (short) 1), new Class[]{Object.class, Object.class});
          }
          ((Method) advance).invoke(null, state, state);
        } catch (Throwable e) {
          // Method.invoke wraps a thrown exception in InvocationTargetException. Rethrowing the
          // cause lets the helper's own exception propagate, and a throwable with no cause is
          // rethrown as it is.
          Throwable cause = e.getCause();
          if (cause == null) {
            throw e;
          }
          throw cause;
        }
      }
      // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab. A
      // rotation larger than length would make arraycopy throw.
      if (rotation > 0) {
        state.shift = rotation;
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
      }
      if (reverse) {
        char[] reversed = new char[length];
        state.index = 0;
        while (state.index < length) {
          // Position i takes the char from length - 1 - i, so abc becomes cba.
          reversed[state.index] = decoded[(length - state.index) - 1];
          try {
            Object advance = MethodLookup.cachedMethod(-490233314);
            if (advance == null) {
              advance = MethodLookup.resolveMethod(508, 3, (char) 22441, 1554761600, false,
                  decodeString((short) -1, (short) 0, (short) 1), new Class[]{Object.class, Object.class});
            }
            ((Method) advance).invoke(null, state, state);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause == null) {
              throw e;
            }
            throw cause;
          }
        }
        decoded = reversed;
      }
      result[0] = new String(decoded);
    } catch (Throwable thrown) {
      // rethrow never returns. The throw here only lets the method compile, while any throwable,
      // checked or not, leaves unchanged.
      throw rethrow(thrown);
    }
  }

  // Builds a short string from STRING_BYTES, each byte being the running difference to the next.
  private static String decodeString(short start, short length, short seed) {
    // index starts at start + 4 and is incremented before each read, so with start -1 the first
    // byte read is at position 4.
    int index = start + 4;
    byte[] bytes = STRING_BYTES;
    int doubled = length * 2;
    int value = 99 - seed;
    // result has 1 - 2 * length slots, and the loop stops when i reaches last, which is -2 *
    // length. So length 0 yields one byte, written on the first pass before STRING_BYTES is read.
    byte[] result = new byte[1 - doubled];
    int last = 0 - doubled;
    int i = -1;
    // When the byte table is null, the first value comes from index and last instead of seed.
    if (bytes == null) {
      value = index + -last;
    }
    while (true) {
      i++;
      index++;
      result[i] = (byte) value;
      if (i == last) {
        // The two-argument String constructor sets each char's high byte to 0, so each byte
        // becomes one char.
        return new String(result, 0);
      }
      value += -bytes[index];
    }
  }

  // Throws a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter is unchecked, so a checked throwable escapes without a throws
    // clause. Callers write throw rethrow(...) only to satisfy flow analysis.
    throw (T) thrown;
  }
}
