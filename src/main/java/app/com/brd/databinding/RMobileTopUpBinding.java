/*
 * Binds the views of the r_mobile_top_up layout to typed public fields so callers can reach them
 * without their own id lookups. inflate builds the view tree unattached, adds it to the parent
 * only on request, and then hands the root to bind. bind looks up each child by id in a fixed
 * order, and the first id not found leads to a NullPointerException. That exception's message is a
 * string built by decodeString, followed by the missing id's resource name. Every static entry
 * point also updates the shared static counter fields as it runs.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class RMobileTopUpBinding implements ViewBinding {
  /**
   * Read only by decodeName, which adds successive entries to a running byte value.
   */
  private static final byte[] NAME_TABLE = {};

  private static final int NAME_SHIFT = 71;

  /**
   * This counter and the three below are written as a sum taken modulo 128, so their stored values
   * stay within 0 to 127.
   */
  private static int decodeCounter = 0;

  private static int decodeParity = 1;

  private static int flowCounter = 0;

  private static int flowParity = 1;

  /**
   * Used twice by decodeString: XORed with a constant to form the key for unpacking, and passed as
   * the third argument to every per-character reflective call.
   */
  private static long cipherKey = 1150281637716490982L;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView nameInitials;

  @NonNull
  public final TextView nameOfPerson;

  @NonNull
  public final ShapeableImageView payeeImageView;

  @NonNull
  public final TextView peopleText;

  @NonNull
  public final CardView20r rootLayout;

  private RMobileTopUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountNumber,
      @NonNull TextView bankName, @NonNull ImageView imageView2, @NonNull ImageView ivStar,
      @NonNull TextView nameInitials, @NonNull TextView nameOfPerson,
      @NonNull ShapeableImageView payeeImageView, @NonNull TextView peopleText,
      @NonNull CardView20r rootLayout) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.bankName = bankName;
    this.imageView2 = imageView2;
    this.ivStar = ivStar;
    this.nameInitials = nameInitials;
    this.nameOfPerson = nameOfPerson;
    this.payeeImageView = payeeImageView;
    this.peopleText = peopleText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Each method adds a constant to one counter and stores the result in the other; from a fresh
    // start, flowCounter 0 plus 55 leaves flowParity at 55.
    int step = flowCounter + 55;
    flowParity = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static RMobileTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowParity + 21;
    flowCounter = step % 128;
    // Delegates with no parent and no attaching, so the returned root has no parent.
    RMobileTopUpBinding binding = inflate(inflater, null, false);
    step = flowCounter + 107;
    flowParity = step % 128;
    return binding;
  }

  @NonNull
  public static RMobileTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowCounter + 83;
    flowParity = step % 128;
    // The attach flag passed here is always false; when attachToParent is set, the root is added
    // to the parent by the addView call below.
    View root = inflater.inflate(R.layout.r_mobile_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
      step = flowCounter + 7;
      flowParity = step % 128;
    }
    return bind(root);
  }

  @NonNull
  public static RMobileTopUpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after any break, id still holds the id of the
    // view that was missing.
    missingId: {
      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      int step = flowCounter + 91;
      flowParity = step % 128;
      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (step % 2 == 0) {
        int trap = 4 / 0;
      }
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.name_initials;
      TextView nameInitials = ViewBindings.findChildViewById(rootView, id);
      if (nameInitials == null) {
        break missingId;
      }

      id = R.id.name_of_person;
      TextView nameOfPerson = ViewBindings.findChildViewById(rootView, id);
      if (nameOfPerson == null) {
        break missingId;
      }

      id = R.id.payee_image_view;
      ShapeableImageView payeeImageView = ViewBindings.findChildViewById(rootView, id);
      if (payeeImageView == null) {
        break missingId;
      }

      step = flowParity + 107;
      flowCounter = step % 128;
      id = R.id.people_text;
      TextView peopleText = ViewBindings.findChildViewById(rootView, id);
      if (peopleText == null) {
        break missingId;
      }

      step = flowCounter + 81;
      flowParity = step % 128;
      id = R.id.rootLayout;
      CardView20r rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (step % 2 == 0) {
        int trap = 51 / 0;
      }
      if (rootLayout == null) {
        break missingId;
      }

      // The cast requires the root view of the layout to be a ConstraintLayout.
      return new RMobileTopUpBinding((ConstraintLayout) rootView, accountNumber, bankName,
          imageView2, ivStar, nameInitials, nameOfPerson, payeeImageView, peopleText, rootLayout);
    }
    // getResourceName turns the failing id into its full resource name, which becomes the end of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] message = new Object[1];
    decodeString(Gravity.getAbsoluteGravity(0, 0), new char[] {}, message);
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Decodes an encoded string through reflectively resolved helpers and stores it in out[0].
  private static void decodeString(int seed, char[] encoded, Object[] out) {
    try {
      CharPermuter state = new CharPermuter();
      // The first four unpacked chars act as a repeating key, which is why the loop starts at
      // index 4.
      char[] chars = CharPermuter.unpack(cipherKey ^ 0xda446ec43d8e9a58L, encoded, seed);
      state.index = 4;
      while (state.index < chars.length) {
        int step = decodeCounter + 5;
        decodeParity = step % 128;
        // offset is the position within the output text, so index 4 maps to offset 0.
        state.offset = state.index - 4;
        int target = state.index;
        // Each char is XORed with one of the four key chars, chosen by index % 4; index 6 pairs
        // with key char 2.
        long mixed = chars[state.index] ^ chars[state.index % 4];
        long offset = state.offset;
        long key = cipherKey;
        try {
          Object[] charArgs = new Object[3];
          charArgs[2] = key;
          charArgs[1] = offset;
          charArgs[0] = mixed;
          // The method is resolved only on a cache miss; later iterations reuse the cached Method.
          Object method = MethodLookup.cached(-212998403);
          if (method == null) {
            int first = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 106;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int second = 5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            char third = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 53785);
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            method = MethodLookup.resolve(first, second, third, 1294041955, false,
                decodeName(zero, minusOne, (byte) (minusOne + 1)),
                new Class[] {long.class, long.class, long.class});
          }
          // The reflective call receives mixed, offset and key, in that order, and its returned
          // Character replaces the char in place.
          chars[target] = (Character) ((Method) method).invoke(null, charArgs);
        } catch (Throwable e) {
          // Reflective calls wrap failures, so the underlying cause is rethrown when present to
          // keep the original exception type.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        try {
          // Nothing else in the loop changes state.index, so the loop advances only through this
          // call, which receives the state object as both arguments.
          Object[] stateArgs = {state, state};
          Object method = MethodLookup.cached(1863778244);
          if (method == null) {
            float length = PointF.length(0.0F, 0.0F);
            method = MethodLookup.resolve(60 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                6 - View.combineMeasuredStates(0, 0),
                (char) (43249 - (ViewConfiguration.getWindowTouchSlop() >> 8)), -780494246, false,
                "", new Class[] {Object.class, Object.class});
          }
          ((Method) method).invoke(null, stateArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Drops the four key chars, so 10 unpacked chars yield a 6-character string.
      String decoded = new String(chars, 4, chars.length - 4);
      int step = decodeCounter + 29;
      decodeParity = step % 128;
      out[0] = decoded;
    } catch (Throwable thrown) {
      // rethrow lets a checked Throwable leave this method without a throws clause.
      throw rethrow(thrown);
    }
  }

  private static String decodeName(byte length, short start, int base) {
    // The output length is 1 - 4 * length, so a length of 0 gives one byte and no table entries
    // are read.
    int size = 1 - length * 4;
    byte[] table = NAME_TABLE;
    int position = start + 4;
    int value = 67 - base * 4;
    byte[] result = new byte[size];
    int index = 0;
    if (table == null) {
      // A null table folds the start position into the first value; otherwise the first byte is
      // just 67 - 4 * base.
      value = position + value;
    }
    while (true) {
      result[index] = (byte) value;
      if (++index == size) {
        // This String constructor uses the given value as the high byte of each char, so 0 maps
        // every byte straight to a char.
        return new String(result, 0);
      }
      position++;
      value += table[position];
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased at runtime, so the original Throwable is thrown unchanged;
    // the RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
