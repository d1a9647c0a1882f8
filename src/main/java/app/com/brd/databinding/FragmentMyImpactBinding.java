/*
 * Binds the views of the fragment_my_impact layout to typed fields, so callers reach each card,
 * image, text and button without repeated lookups. inflate builds the view tree and hands its root
 * to bind, which finds each child by id in a fixed order and stops at the first one absent. On
 * that failure bind builds its error text with decrypt, which runs character pairs through 16
 * rounds of helper methods fetched by reflection and named by decodeName. The cipherKey fields,
 * NAME_BYTES and NAME_SEED are private state read only by these helpers, and rethrow lets
 * decrypt's failures escape unwrapped.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.CounterHolder;

public final class FragmentMyImpactBinding implements ViewBinding {
  /**
   * Delta table for decodeName: each byte after the first is formed by subtracting the next entry
   * here, starting at index 3 * start + 4.
   */
  private static final byte[] NAME_BYTES = {};

  /**
   * Masked with 5 to give decodeName its base; 51 & 5 is 1, so both round lookups pass base 1 and
   * offset 0.
   */
  private static final int NAME_SEED = 51;

  /**
   * Per-round key for the first-character update; it is XORed with a long constant and cast to
   * char, so only the low 16 bits reach the sum.
   */
  private static char cipherKey0 = '\u0c28';

  /**
   * Passed as the fourth int argument to the helper that yields the new first character.
   */
  private static char cipherKey1 = '\u2aa1';

  /**
   * Per-round key for the second-character update, reduced to its low 16 bits the same way as
   * cipherKey0.
   */
  private static char cipherKey2 = '\u2fd9';

  /**
   * Passed as the fourth int argument to the helper that yields the new second character.
   */
  private static char cipherKey3 = '\u5c88';

  /**
   * Same object as clRoot, since bind casts the root view once for each and passes both.
   */
  private final NestedScrollView rootView;

  /**
   * bind constructs the binding only after every lookup below has returned non-null, so no public
   * view field is ever null.
   */
  public final CardView20r carbonEmissionAvoidedCard;

  public final ImageView carbonEmissionAvoidedCardDisplayImgView;

  public final TextView carbonEmissionAvoidedDescriptionTextView;

  public final TextView carbonEmissionAvoidedTitleTextView;

  public final NestedScrollView clRoot;

  public final CardView20r costSavedCard;

  public final ImageView costSavedCardDisplayImgView;

  public final TextView costSavedDescriptionTextView;

  public final TextView costSavedTitleTextView;

  public final MaterialButton exploreBtn;

  public final CardView20r exploreCard;

  public final ImageView exploreCardImgView;

  public final TextView exploreDescriptionTextView;

  public final CardView20r fuelSavedCard;

  public final ImageView fuelSavedCardDisplayImgView;

  public final TextView fuelSavedDescriptionTextView;

  public final TextView fuelSavedTitleTextView;

  public final CardView20r timeSavedCard;

  public final ImageView timeSavedCardDisplayImgView;

  public final TextView timeSavedDescriptionTextView;

  public final TextView timeSavedTitleTextView;

  private FragmentMyImpactBinding(NestedScrollView rootView,
      CardView20r carbonEmissionAvoidedCard, ImageView carbonEmissionAvoidedCardDisplayImgView,
      TextView carbonEmissionAvoidedDescriptionTextView,
      TextView carbonEmissionAvoidedTitleTextView, NestedScrollView clRoot,
      CardView20r costSavedCard, ImageView costSavedCardDisplayImgView,
      TextView costSavedDescriptionTextView, TextView costSavedTitleTextView,
      MaterialButton exploreBtn, CardView20r exploreCard, ImageView exploreCardImgView,
      TextView exploreDescriptionTextView, CardView20r fuelSavedCard,
      ImageView fuelSavedCardDisplayImgView, TextView fuelSavedDescriptionTextView,
      TextView fuelSavedTitleTextView, CardView20r timeSavedCard,
      ImageView timeSavedCardDisplayImgView, TextView timeSavedDescriptionTextView,
      TextView timeSavedTitleTextView) {
    // Plain field copies; all checking happens in bind before this constructor runs.
    this.rootView = rootView;
    this.carbonEmissionAvoidedCard = carbonEmissionAvoidedCard;
    this.carbonEmissionAvoidedCardDisplayImgView = carbonEmissionAvoidedCardDisplayImgView;
    this.carbonEmissionAvoidedDescriptionTextView = carbonEmissionAvoidedDescriptionTextView;
    this.carbonEmissionAvoidedTitleTextView = carbonEmissionAvoidedTitleTextView;
    this.clRoot = clRoot;
    this.costSavedCard = costSavedCard;
    this.costSavedCardDisplayImgView = costSavedCardDisplayImgView;
    this.costSavedDescriptionTextView = costSavedDescriptionTextView;
    this.costSavedTitleTextView = costSavedTitleTextView;
    this.exploreBtn = exploreBtn;
    this.exploreCard = exploreCard;
    this.exploreCardImgView = exploreCardImgView;
    this.exploreDescriptionTextView = exploreDescriptionTextView;
    this.fuelSavedCard = fuelSavedCard;
    this.fuelSavedCardDisplayImgView = fuelSavedCardDisplayImgView;
    this.fuelSavedDescriptionTextView = fuelSavedDescriptionTextView;
    this.fuelSavedTitleTextView = fuelSavedTitleTextView;
    this.timeSavedCard = timeSavedCard;
    this.timeSavedCardDisplayImgView = timeSavedCardDisplayImgView;
    this.timeSavedDescriptionTextView = timeSavedDescriptionTextView;
    this.timeSavedTitleTextView = timeSavedTitleTextView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentMyImpactBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static FragmentMyImpactBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view manually below, so bind sees the layout
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my_impact, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyImpactBinding bind(View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the first view not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.carbonEmissionAvoidedCard;
      CardView20r carbonEmissionAvoidedCard = ViewBindings.findChildViewById(rootView, id);
      if (carbonEmissionAvoidedCard == null) {
        break missingId;
      }

      id = R.id.carbonEmissionAvoidedCardDisplayImgView;
      ImageView carbonEmissionAvoidedCardDisplayImgView = ViewBindings.findChildViewById(rootView, id);
      if (carbonEmissionAvoidedCardDisplayImgView == null) {
        break missingId;
      }

      id = R.id.carbonEmissionAvoidedDescriptionTextView;
      TextView carbonEmissionAvoidedDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbonEmissionAvoidedDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.carbonEmissionAvoidedTitleTextView;
      TextView carbonEmissionAvoidedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbonEmissionAvoidedTitleTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose root is not a NestedScrollView throws
      // ClassCastException here instead of the NullPointerException below.
      NestedScrollView clRoot = (NestedScrollView) rootView;

      id = R.id.costSavedCard;
      CardView20r costSavedCard = ViewBindings.findChildViewById(rootView, id);
      if (costSavedCard == null) {
        break missingId;
      }

      id = R.id.costSavedCardDisplayImgView;
      ImageView costSavedCardDisplayImgView = ViewBindings.findChildViewById(rootView, id);
      if (costSavedCardDisplayImgView == null) {
        break missingId;
      }

      id = R.id.costSavedDescriptionTextView;
      TextView costSavedDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (costSavedDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.costSavedTitleTextView;
      TextView costSavedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (costSavedTitleTextView == null) {
        break missingId;
      }

      id = R.id.exploreBtn;
      MaterialButton exploreBtn = ViewBindings.findChildViewById(rootView, id);
      if (exploreBtn == null) {
        break missingId;
      }

      id = R.id.exploreCard;
      CardView20r exploreCard = ViewBindings.findChildViewById(rootView, id);
      if (exploreCard == null) {
        break missingId;
      }

      id = R.id.exploreCardImgView;
      ImageView exploreCardImgView = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardImgView == null) {
        break missingId;
      }

      id = R.id.exploreDescriptionTextView;
      TextView exploreDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (exploreDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.fuelSavedCard;
      CardView20r fuelSavedCard = ViewBindings.findChildViewById(rootView, id);
      if (fuelSavedCard == null) {
        break missingId;
      }

      id = R.id.fuelSavedCardDisplayImgView;
      ImageView fuelSavedCardDisplayImgView = ViewBindings.findChildViewById(rootView, id);
      if (fuelSavedCardDisplayImgView == null) {
        break missingId;
      }

      id = R.id.fuelSavedDescriptionTextView;
      TextView fuelSavedDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fuelSavedDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.fuelSavedTitleTextView;
      TextView fuelSavedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fuelSavedTitleTextView == null) {
        break missingId;
      }

      id = R.id.timeSavedCard;
      CardView20r timeSavedCard = ViewBindings.findChildViewById(rootView, id);
      if (timeSavedCard == null) {
        break missingId;
      }

      id = R.id.timeSavedCardDisplayImgView;
      ImageView timeSavedCardDisplayImgView = ViewBindings.findChildViewById(rootView, id);
      if (timeSavedCardDisplayImgView == null) {
        break missingId;
      }

      id = R.id.timeSavedDescriptionTextView;
      TextView timeSavedDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeSavedDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.timeSavedTitleTextView;
      TextView timeSavedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeSavedTitleTextView == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded; the order of arguments must match the
      // constructor parameters exactly, since several neighbours share a type and a swap would
      // still compile.
      return new FragmentMyImpactBinding((NestedScrollView) rootView, carbonEmissionAvoidedCard,
          carbonEmissionAvoidedCardDisplayImgView, carbonEmissionAvoidedDescriptionTextView,
          carbonEmissionAvoidedTitleTextView, clRoot, costSavedCard, costSavedCardDisplayImgView,
          costSavedDescriptionTextView, costSavedTitleTextView, exploreBtn, exploreCard,
          exploreCardImgView, exploreDescriptionTextView, fuelSavedCard,
          fuelSavedCardDisplayImgView, fuelSavedDescriptionTextView, fuelSavedTitleTextView,
          timeSavedCard, timeSavedCardDisplayImgView, timeSavedDescriptionTextView,
          timeSavedTitleTextView);
    }
    // Resolves the stored id to its full resource name, which is appended to the message so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Message length handed to decrypt, which uses it as the character count of the resulting
    // String.
    int messageLength = (byte) KeyEvent.getModifierMetaStateMask() + 32;
    char[] encrypted = {};
    Object[] decoded = new Object[1];
    decrypt(messageLength, encrypted, decoded);
    // decrypt stores its result in decoded[0]; the message is interned and the resource name
    // concatenated before throwing.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes an encrypted string pair by pair, running 16 rounds per pair through
  // reflectively resolved helper methods.
  private static void decrypt(int length, char[] encrypted, Object[] out) {
    try {
      // Holds the pair position in a mutable object because the helper that advances it receives
      // the object, not an int.
      CounterHolder state = new CounterHolder();
      char[] decrypted = new char[encrypted.length];
      state.index = 0;
      char[] pair = new char[2];
      while (state.index < encrypted.length) {
        pair[0] = encrypted[state.index];
        pair[1] = encrypted[state.index + 1];
        // Round sum starts at 58224 and drops by 40503 after each of the 16 rounds; int arithmetic
        // lets it go negative without error.
        int sum = 58224;
        for (int round = 0; round < 16; round++) {
          char second = pair[1];
          char first = pair[0];
          // Mixes the first character, the running sum, its shift left by 4 and the key; operator
          // precedence makes this (first + sum) ^ ((first << 4) + key).
          int mixed = first + sum ^ (first << 4) + (char) (int) (cipherKey2 ^ 0x6ca76092893fc2dL);
          int shifted = first >>> 5;
          char newSecond;
          try {
            Object[] args = new Object[4];
            args[3] = (int) cipherKey3;
            args[2] = shifted;
            args[1] = mixed;
            args[0] = (int) second;
            // Looks up the helper in a cache by key first; both round steps share this key, so
            // whichever resolves it first fills the cache for the other.
            Object method = MethodLookup.getCached(-1840227751);
            if (method == null) {
              // getDefaultSize(0, 0) and resolveSize(0, 0) return 0 and a running clock gives sign
              // 1, so resolve gets 392, 10 and tag 52783; the second step computes the same
              // values.
              int start = 392 - View.getDefaultSize(0, 0);
              int count = View.resolveSize(0, 0) + 10;
              long elapsedRealtime = SystemClock.elapsedRealtime();
              char tag = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                  + 52782);
              byte base = (byte) (NAME_SEED & 5);
              byte offset = (byte) (base - 1);
              method = MethodLookup.resolve(start, count, tag, 742145991, false,
                  decodeName(base, offset, (byte) offset),
                  new Class[]{int.class, int.class, int.class, int.class});
            }
            // The helper returns a boxed Character, which is unboxed into the pair.
            newSecond = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Reflective calls wrap helper failures in InvocationTargetException; rethrowing the
            // cause surfaces the helper's own exception.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The second character is written back before the first is updated, so the next step
          // mixes the new second value.
          pair[1] = newSecond;
          char firstAgain = pair[0];
          int mixedSecond = newSecond + sum
              ^ (newSecond << 4) + (char) (int) (cipherKey0 ^ 0x6ca76092893fc2dL);
          int shiftedSecond = newSecond >>> 5;
          char newFirst;
          try {
            Object[] args = new Object[4];
            args[3] = (int) cipherKey1;
            args[2] = shiftedSecond;
            args[1] = mixedSecond;
            args[0] = (int) firstAgain;
            Object method = MethodLookup.getCached(-1840227751);
            if (method == null) {
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              int start = 393
                  - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
              long uptimeMillis = SystemClock.uptimeMillis();
              int count = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9;
              char tag = (char) (Color.green(0) + 52783);
              byte base = (byte) (NAME_SEED & 5);
              byte offset = (byte) (base - 1);
              method = MethodLookup.resolve(start, count, tag, 742145991, false,
                  decodeName(base, offset, (byte) offset),
                  new Class[]{int.class, int.class, int.class, int.class});
            }
            newFirst = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          pair[0] = newFirst;
          // Sum changes only after both halves of the round are updated; moving this earlier would
          // change every later round.
          sum -= 40503;
        }
        // Decoded pair stored at the same positions it was read from, before the position is
        // advanced.
        decrypted[state.index] = pair[0];
        decrypted[state.index + 1] = pair[1];
        try {
          // Advances the position held in the state object to the next pair.
          Object[] args = {state, state};
          Object method = MethodLookup.getCached(874239138);
          if (method == null) {
            // Lookup arguments here come from platform calls on zero or empty inputs, and
            // decodeName gets all-zero arguments.
            int start = 407 - ImageFormat.getBitsPerPixel(0);
            int count = KeyEvent.keyCodeFromString("") + 6;
            char tag = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            byte zero = (byte) 0;
            method = MethodLookup.resolve(start, count, tag, -1971867332, false,
                decodeName(zero, zero, (byte) zero),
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
      // Only the first length characters are kept; a length beyond the decoded array throws
      // StringIndexOutOfBoundsException, which is rethrown below.
      out[0] = new String(decrypted, 0, length);
    } catch (Throwable t) {
      // Sends any failure, checked or not, out through rethrow so the method needs no throws
      // clause.
      throw rethrow(t);
    }
  }

  // Builds a method name from the stored byte deltas.
  private static String decodeName(byte base, short start, short count) {
    // Output length is 1 - 3 * count, so callers pass count 0 or less; count 0 gives one byte.
    int last = count * 3;
    int position = start * 3 + 4;
    // First byte value is 121 - 3 * base; with base 1 the first byte is 118.
    int value = 121 - base * 3;
    byte[] source = NAME_BYTES;
    byte[] bytes = new byte[1 - last];
    int end = 0 - last;
    int index = -1;
    if (source == null) {
      value += -end;
      position++;
    }
    while (true) {
      index++;
      bytes[index] = (byte) value;
      // With count 0, end is 0, so the loop returns right after writing the first byte and never
      // reads the delta table.
      if (index == end) {
        // The high-byte constructor sets each char's upper 8 bits to 0, so each byte maps to one
        // char in 0 to 255.
        return new String(bytes, 0);
      }
      value += -source[position];
      position++;
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Generics are erased at runtime, so the cast does nothing and the original throwable is
    // thrown as is; the RuntimeException return type only lets callers write throw rethrow(t).
    throw (T) thrown;
  }
}
