/*
 * Binds the views of the transaction history item layout. `inflate` inflates the layout and then
 * calls `bind`, which looks up ten child views by id and wraps them, together with the root, in
 * one immutable holder. If a lookup returns null, `bind` gets a message prefix from `decrypt` and
 * throws a `NullPointerException` that names the missing resource. `decrypt` maps a character
 * table through a reflectively resolved method and gets a key from another one. It then walks the
 * input from its last element, turning each value into a char through the table and the key;
 * `decodeName` builds the short names those lookups take.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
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

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import app.reflect.MethodLookup;

/**
 * Instances come only from `bind`, because the constructor is private; the fields hold the root
 * layout and typed references to its children.
 */
public final class ItemTransactionHistoryBinding implements ViewBinding {
  private static final byte[] NAME_KEY = {};

  /**
   * Table indexed by `decrypt`; each of its chars is first passed through a resolved helper, and
   * encoded values shifted by the offset pick entries from the mapped copy.
   */
  private static char[] alphabet = new char[]{};

  /**
   * Passed to a resolved method whose `Integer` result is subtracted from every char that
   * `decrypt` produces.
   */
  private static int cipherKey = 2083946305;

  /**
   * Read only when `useByteInput` is false; if both flags are false, `decrypt` reads the int array
   * instead.
   */
  private static boolean useCharInput = true;

  /**
   * When true, `decrypt` reads the byte array and returns before either other input is touched.
   */
  private static boolean useByteInput = true;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CardView20r card;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView cvAmountCardShadow;

  @NonNull
  public final MaterialCardView dateCard;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView lblTransaction;

  @NonNull
  public final TextView monthDay;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final TextView year;

  /**
   * Stores the references without checks; `bind` supplies them only after every lookup has found
   * its view.
   */
  private ItemTransactionHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull CardView20r card, @NonNull MaterialCardView cardView,
      @NonNull ImageView cvAmountCardShadow, @NonNull MaterialCardView dateCard,
      @NonNull TextView id, @NonNull TextView lblTransaction, @NonNull TextView monthDay,
      @NonNull TextView monthName, @NonNull TextView year) {
    this.rootView = rootView;
    this.amount = amount;
    this.card = card;
    this.cardView = cardView;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.dateCard = dateCard;
    this.id = id;
    this.lblTransaction = lblTransaction;
    this.monthDay = monthDay;
    this.monthName = monthName;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters for the root, so
    // the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with `attachToRoot` false even when attaching, so the returned view is the layout
    // root rather than the parent; it is then added by hand. If `attachToParent` is true, `parent`
    // must be non-null or `addView` fails.
    View root = inflater.inflate(R.layout.item_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Each lookup leaves this labeled block on null, so only the first missing view in this order
    // is reported; reaching the end builds the binding.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.card;
      CardView20r card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cvAmountCardShadow;
      ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountCardShadow == null) {
        break missingId;
      }

      id = R.id.date_card;
      MaterialCardView dateCard = ViewBindings.findChildViewById(rootView, id);
      if (dateCard == null) {
        break missingId;
      }

      id = R.id.id;
      // Named `id_` because `id` already holds the int resource id.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.lbl_transaction;
      TextView lblTransaction = ViewBindings.findChildViewById(rootView, id);
      if (lblTransaction == null) {
        break missingId;
      }

      id = R.id.month_day;
      TextView monthDay = ViewBindings.findChildViewById(rootView, id);
      if (monthDay == null) {
        break missingId;
      }

      id = R.id.month_name;
      TextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if the layout root is not a `ConstraintLayout`.
      return new ItemTransactionHistoryBinding((ConstraintLayout) rootView, amount, card, cardView,
          cvAmountCardShadow, dateCard, id_, lblTransaction, monthDay, monthName, year);
    }
    // Resolves the failing id to its full resource name for the message; an id unknown to the
    // resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    // Shifting the long-press timeout right by 16 gives 0 for any timeout under 65536 ms, so a 500
    // ms timeout yields an offset of 127.
    int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
    Object[] decoded = new Object[1];
    // Passes only the byte array, so the byte branch must be the one that runs; the text comes
    // back in `decoded[0]`.
    decrypt(encoded, null, offset, null, decoded);
    // The message is the decoded prefix followed by the resource name of the missing view.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes an encrypted string through reflectively resolved helpers; the result is stored in out[0].
  private static void decrypt(byte[] encodedBytes, int[] encodedInts, int offset,
      char[] encodedChars, Object[] out) {
    // Every throwable, checked or not, reaches the outer catch and leaves through `sneakyThrow`
    // without being declared.
    try {
      // Shared with the resolved helper, which receives this same object as both arguments and
      // moves its position forward.
      IntPair state = new IntPair();
      char[] table = alphabet;
      Throwable failure;
      decode: {
        if (table != null) {
          int length = table.length;
          char[] mapped = new char[length];
          // Each table char goes to a helper taking one int and returning a `Character`; the
          // cached method is used first, and it is resolved only on a miss.
          for (int index = 0; index < length; index++) {
            char c = table[index];
            char mappedChar;
            try {
              Object[] args = {(int) c};
              Object method = MethodLookup.cached(884647761);
              if (method == null) {
                method = MethodLookup.resolve(Color.alpha(0) + 48,
                    (android.os.Process.myTid() >> 22) + 6,
                    (char) (-1 - android.os.Process.getGidForName("")), -1965636913, false, "",
                    new Class[]{int.class});
              }
              mappedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            mapped[index] = mappedChar;
          }
          table = mapped;
        }
        int key;
        try {
          Object[] args = {cipherKey};
          Object method = MethodLookup.cached(-527748713);
          if (method == null) {
            int first = 535 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // Signum of the elapsed CPU time plus 2, so a positive time gives 3.
            int second = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2;
            char c = (char) Color.red(0);
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            method = MethodLookup.resolve(first, second, c, 1592218633, false,
                decodeName(seed, seedCopy, (byte) seedCopy), new Class[]{int.class});
          }
          key = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        if (useByteInput) {
          // Output index i reads input index limit-1-i. With limit 3, position 0 reads
          // `encodedBytes[2]`, which becomes `table[value + offset] - key`.
          state.limit = encodedBytes.length;
          char[] result = new char[state.limit];
          state.position = 0;
          while (state.position < state.limit) {
            result[state.position] = (char) (table[encodedBytes[state.limit - 1 - state.position]
                + offset] - key);
            // The resolved helper advances the position.
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.cached(-986271398);
              if (method == null) {
                // The empty string trims to length 0, so first is 296. A positive elapsed realtime
                // makes second 6, and `complexToFraction(0, …)` gives 0, so these arguments match
                // those built in the char branch below.
                int first = 296 - TextUtils.getTrimmedLength("");
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int second = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char c = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                byte seed = (byte) 0;
                byte next = (byte) (seed + 1);
                method = MethodLookup.resolve(first, second, c, 2069550276, false,
                    decodeName(seed, next, (byte) (next - 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          out[0] = new String(result);
          return;
        }
        if (useCharInput) {
          state.limit = encodedChars.length;
          char[] result = new char[state.limit];
          state.position = 0;
          // Unlike the byte branch, the offset is subtracted here before indexing the table.
          while (state.position < state.limit) {
            result[state.position] = (char) (table[encodedChars[state.limit - 1 - state.position]
                - offset] - key);
            // The resolved helper advances the position.
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.cached(-986271398);
              if (method == null) {
                int first = 296 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int second = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                char c = (char) Color.red(0);
                byte seed = (byte) 0;
                byte next = (byte) (seed + 1);
                method = MethodLookup.resolve(first, second, c, 2069550276, false,
                    decodeName(seed, next, (byte) (next - 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          out[0] = new String(result);
          return;
        }
        // This fallback increments `position` directly rather than through the helper.
        state.limit = encodedInts.length;
        char[] result = new char[state.limit];
        state.position = 0;
        while (state.position < state.limit) {
          result[state.position] = (char) (table[encodedInts[state.limit - 1 - state.position]
              - offset] - key);
          state.position++;
        }
        out[0] = new String(result);
        return;
      }
      // Prefers the underlying cause, so an exception raised inside an invoked method surfaces
      // unwrapped.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds a short name from NAME_KEY for the reflective lookups.
  private static String decodeName(int start, byte seed, short size) {
    byte[] key = NAME_KEY;
    int value = seed * 4 + 112;
    // With size 0 the length is 1, so the loop writes one byte and returns before reading
    // `NAME_KEY`; both calls here pass size 0.
    int length = 1 - size * 3;
    int keyIndex = 4 - start * 2;
    byte[] result = new byte[length];
    int written;
    // With no key, the starting value becomes keyIndex plus length, and the key index moves ahead
    // by one.
    if (key == null) {
      int nextKeyIndex = keyIndex;
      nextKeyIndex++;
      written = 0;
      value = keyIndex + length;
      keyIndex = nextKeyIndex;
    } else {
      written = 0;
    }
    // Writes the current value, stops once length bytes are written, and otherwise adds the next
    // key byte to get the following value.
    while (true) {
      int next = written + 1;
      result[written] = (byte) value;
      if (next == length) {
        // The `String(byte[], int)` constructor with hibyte 0 turns each byte into the char with
        // that low byte.
        return new String(result, 0);
      }
      byte delta = key[keyIndex];
      keyIndex++;
      written = next;
      value = delta + value;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
