/*
 * Holds the views of the create-QR-PIN fragment layout: the root constraint layout, a nested
 * continue-button binding, a card, an icon, and two PIN text fields with their input layouts. The
 * inflate overloads inflate the layout, may add it to a parent, and then pass the root to bind.
 * bind looks up each child by id and builds the binding only when every lookup succeeds. If a
 * lookup fails, bind decodes a message prefix through decryptString, appends the resource name of
 * the missing id and throws NullPointerException. Static counters are stepped modulo 128 on each
 * call, and their parity picks between branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentCreateQrPinBinding implements ViewBinding {
  /**
   * Byte table read by buildMethodName as per-character deltas after the first character.
   */
  private static final byte[] NAME_BYTES = {};

  private static final int NAME_SEED;

  /**
   * Stepped only inside decryptString; each stored value is a sum taken modulo 128, so it stays in
   * 0..127.
   */
  private static int cipherCounter;

  private static int cipherToggle;

  /**
   * Stepped by getRoot, inflate and bind, so this state is shared by every instance and by every
   * static call.
   */
  private static int flowCounter;

  private static int flowToggle;

  /**
   * Round keys and masks: the first pair feeds the first half-round and the second pair the
   * second; each key is XORed with a long constant and cast to char, which keeps only its low 16
   * bits.
   */
  private static char secondRoundKey;

  private static char secondRoundMask;

  private static char firstRoundKey;

  private static char firstRoundMask;

  /**
   * Returned by getRoot; bind passes the same ConstraintLayout here and as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Nested binding for the included continue button, built by binding that child's own view.
   */
  @NonNull
  public final ComponentContinueButtonNoMarginsBinding compContinue;

  @NonNull
  public final CardView20r cvCard;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextInputEditText tieConfirmPin;

  @NonNull
  public final TextInputEditText tieNewPin;

  @NonNull
  public final TextInputLayout tilConfirmPin;

  @NonNull
  public final TextInputLayout tilNewPin;

  static {
    NAME_SEED = 55;
    cipherCounter = 0;
    // Both toggles start at 1, so the first inflate(inflater) computes 1 + 109 = 110, stores 110
    // in flowCounter, and passes attachToParent false because 110 is even.
    cipherToggle = 1;
    flowCounter = 0;
    flowToggle = 1;
    secondRoundKey = '\u6a69';
    secondRoundMask = '\u6d88';
    firstRoundKey = '\uae51';
    firstRoundMask = '\uc6ed';
  }

  /**
   * Private, so instances come only from bind, and only after every child view was found.
   */
  private FragmentCreateQrPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ComponentContinueButtonNoMarginsBinding compContinue,
      @NonNull CardView20r cvCard, @NonNull ImageView ivIcon,
      @NonNull TextInputEditText tieConfirmPin, @NonNull TextInputEditText tieNewPin,
      @NonNull TextInputLayout tilConfirmPin, @NonNull TextInputLayout tilNewPin) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.compContinue = compContinue;
    this.cvCard = cvCard;
    this.ivIcon = ivIcon;
    this.tieConfirmPin = tieConfirmPin;
    this.tieNewPin = tieNewPin;
    this.tilConfirmPin = tilConfirmPin;
    this.tilNewPin = tilNewPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Steps flowToggle as a side effect before returning the stored root.
    int next = flowCounter + 95;
    flowToggle = next % 128;
    int parity = next % 2;
    ConstraintLayout root = this.rootView;
    if (parity == 0) {
      int trap = 33 / 0;
    }
    return root;
  }

  @NonNull
  public static FragmentCreateQrPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent; the attach flag comes from the parity of flowToggle + 109, not from
    // the caller.
    int next = flowToggle + 109;
    flowCounter = next % 128;
    return inflate(inflater, null, next % 2 != 0);
  }

  @NonNull
  public static FragmentCreateQrPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = flowCounter + 105;
    flowToggle = next % 128;
    View root;
    // The parity of flowCounter + 105 decides whether the inflater itself attaches the view; in
    // both branches, a false attachToParent binds the root at once.
    if (next % 2 == 0) {
      root = inflater.inflate(R.layout.fragment_create_qr_pin, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_create_qr_pin, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    // Reached only when attachToParent is true, where the root is added to parent before binding,
    // so parent must be non-null here.
    int step = flowToggle + 119;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      parent.addView(root);
      int trap = 67 / 0;
    } else {
      parent.addView(root);
    }
    return bind(root);
  }

  // Decodes pairs of chars in 16 rounds through reflectively resolved round functions.
  private static void decryptString(int length, @NonNull char[] input, @NonNull Object[] output) {
    try {
      // counter.index marks the current pair; it is moved forward by the method invoked after each
      // pair, not in this loop, so the loop ends only through that call.
      CounterHolder counter = new CounterHolder();
      char[] result = new char[input.length];
      counter.index = 0;
      char[] block = new char[2];
      // Two chars are read per pass, so an odd input length would index past the end of the array.
      while (counter.index < input.length) {
        int step = cipherToggle + 35;
        cipherCounter = step % 128;
        block[0] = input[counter.index];
        block[1] = input[counter.index + 1];
        // sum starts at 58224 and drops by 40503 each round, for example 58224, 17721, -22782, and
        // stays an int across all 16 rounds.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable error;
          roundBlock: {
            if (round < 16) {
              int roundStep = cipherCounter + 31;
              cipherToggle = roundStep % 128;
              char right = block[1];
              char left = block[0];
              // Since + binds tighter than ^, this is (left + sum) ^ ((left << 4) + key).
              int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundKey ^ 0x6ca76092893fc2dL);
              int shifted = left >>> 5;
              char mask = firstRoundMask;
              char newRight;
              try {
                Object[] args = new Object[4];
                args[3] = (int) mask;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) right;
                // The round function is looked up in a cache by a fixed id; on a miss it is
                // resolved from computed arguments and a generated name with four int parameters,
                // then invoked statically and unboxed as Character.
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int offset = 392 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                  int size = Color.green(0) + 10;
                  char tag = (char) (KeyEvent.keyCodeFromString("") + 52783);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(offset, size, tag, 742145991, false,
                      buildMethodName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                newRight = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break roundBlock;
              }
              // The right half is stored before the second half-round so that round mixes the new
              // value.
              block[1] = newRight;
              char nextLeft = block[0];
              int mixedRight = newRight + sum
                  ^ (newRight << 4) + (char) (int) (secondRoundKey ^ 0x6ca76092893fc2dL);
              int shiftedRight = newRight >>> 5;
              char secondMask = secondRoundMask;
              char newLeft;
              try {
                Object[] args = new Object[4];
                args[3] = (int) secondMask;
                args[2] = shiftedRight;
                args[1] = mixedRight;
                args[0] = (int) nextLeft;
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int offset = 440 - AndroidCharacter.getMirror('0');
                  int size = 10 - (ViewConfiguration.getLongPressTimeout() >> 16);
                  char tag = (char) (View.getDefaultSize(0, 0) + 52783);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(offset, size, tag, 742145991, false,
                      buildMethodName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                newLeft = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break roundBlock;
              }
              block[0] = newLeft;
              sum -= 40503;
              round++;
              continue;
            }
            // After 16 rounds the pair is written back at the same index it was read from.
            result[counter.index] = block[0];
            result[counter.index + 1] = block[1];
            try {
              // The same counter is passed as both arguments; the invoked method is what advances
              // counter.index for the next pair.
              Object[] args = {counter, counter};
              Object method = MethodLookup.getCached(874239138);
              if (method == null) {
                int offset = 408 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int size = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
                char tag = (char) ExpandableListView.getPackedPositionType(0L);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(offset, size, tag, -1971867332, false,
                    buildMethodName(zero, zeroCopy, (byte) zeroCopy),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // On success this leaves the retry loop; errors from any of the three calls fall
              // through to the unwrapping below.
              break;
            } catch (Throwable e) {
              error = e;
            }
          }
          // Reflective invoke reports a thrown exception as its cause, so the cause is rethrown
          // when present so callers see the real exception.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
      // Only the first length chars are kept, which drops trailing chars of the last pair; length
      // must not exceed input.length.
      output[0] = new String(result, 0, length);
    } catch (Throwable undeclared) {
      // rethrow never returns; writing throw here satisfies the compiler while checked exceptions
      // pass through undeclared.
      throw rethrow(undeclared);
    }
  }

  @NonNull
  public static FragmentCreateQrPinBinding bind(@NonNull View rootView) {
    // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;
    int id;
    // Each lookup stores its id before searching, so on any break id names the view that was not
    // found.
    missingId: {
      id = R.id.compContinue;
      View compContinue = ViewBindings.findChildViewById(rootView, id);
      if (compContinue == null) {
        break missingId;
      }
      int step = flowToggle + 23;
      flowCounter = step % 128;
      ComponentContinueButtonNoMarginsBinding binding_compContinue = ComponentContinueButtonNoMarginsBinding.bind(compContinue);

      id = R.id.cvCard;
      CardView20r cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }
      int cardStep = flowToggle + 19;
      flowCounter = cardStep % 128;
      int cardParity = cardStep % 2;

      id = R.id.ivIcon;
      if (cardParity != 0) {
        ImageView unusedIcon = ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tieConfirmPin;
      TextInputEditText tieConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (tieConfirmPin == null) {
        break missingId;
      }
      int confirmStep = flowToggle + 71;
      flowCounter = confirmStep % 128;
      int confirmParity = confirmStep % 2;

      id = R.id.tieNewPin;
      if (confirmParity != 0) {
        TextInputEditText unusedNewPin = ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      TextInputEditText tieNewPin = ViewBindings.findChildViewById(rootView, id);
      if (tieNewPin == null) {
        break missingId;
      }

      id = R.id.tilConfirmPin;
      TextInputLayout tilConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPin == null) {
        break missingId;
      }

      id = R.id.tilNewPin;
      TextInputLayout tilNewPin = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPin == null) {
        break missingId;
      }

      // The root is passed twice because the layout's top view is also exposed as clRoot.
      FragmentCreateQrPinBinding binding = new FragmentCreateQrPinBinding(clRoot, clRoot,
          binding_compContinue, cvCard, ivIcon, tieConfirmPin, tieNewPin, tilConfirmPin, tilNewPin);
      int doneStep = flowCounter + 27;
      flowToggle = doneStep % 128;
      return binding;
    }
    // Error path: the decoded prefix is joined with the missing view's resource name to form the
    // exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    int length = 31 - ExpandableListView.getPackedPositionType(0L);
    char[] encoded = {};
    Object[] decoded = new Object[1];
    decryptString(length, encoded, decoded);
    String missingId = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(missingId);
  }

  /**
   * The callers pass bytes, widened to short where needed; with seeds (0, 0, 1) or (0, 0, 0),
   * length is 1 - 0 * 4 = 1, value is 118 or 121, and position is 3.
   */
  private static String buildMethodName(short offsetSeed, byte lengthSeed, short valueSeed) {
    int length = 1 - lengthSeed * 4;
    byte[] table = NAME_BYTES;
    int value = 121 - valueSeed * 3;
    int position = 3 - offsetSeed * 2;
    byte[] chars = new byte[length];
    int count;
    // A null table adds position to the first value; a non-null table starts from value unchanged.
    if (table == null) {
      count = 0;
      value = position + value;
    } else {
      count = 0;
    }
    // The first byte is value itself; each further byte adds the next table entry, so a length of
    // 1 returns before the table is read.
    while (true) {
      chars[count] = (byte) value;
      if (++count == length) {
        // This constructor builds each char as (hibyte << 8) | (byte & 0xff); with hibyte 0 every
        // char falls in 0..255.
        return new String(chars, 0);
      }
      position++;
      value = table[position] + value;
    }
  }

  /**
   * T is inferred as an unchecked type at the call site, so any Throwable, checked or not, is
   * thrown without a throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
