/*
 * Binds a card layout holding two text views, a subtitle and a title, to typed fields. The inflate
 * overloads build the view from R.layout.sa_item_pair_list, optionally add it to a parent, and
 * then hand the root to bind. bind looks up both children by id and returns a binding; if either
 * child is missing, it throws NullPointerException with a decoded prefix followed by the resource
 * name. decryptString decodes characters with helper methods that MethodLookup resolves
 * reflectively and caches by numeric key. Every method advances static counters that are shared
 * across all instances.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class SaItemPairListBinding implements ViewBinding {
  /**
   * Holds the deltas that buildKeyString adds to its running byte value; it is assigned once, in
   * the static initializer.
   */
  private static final byte[] keyBytes;

  private static final int keyLength = 0x0000003c;

  /**
   * Stores (sequenceStep + constant) % 128 and is written only by decryptString; sequenceStep
   * itself is only ever read.
   */
  private static int sequenceState = 0x00000000;

  private static int sequenceStep = 0x00000001;

  /**
   * counterA and counterB are updated in turn by each public method; every write is a sum taken %
   * 128, so both stay within 0..127.
   */
  private static int counterA = 0x00000000;

  private static int counterB = 0x00000001;

  private static long seedValue = 134239398834659715L;

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which has already checked both children for null.
   */
  private SaItemPairListBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // For example, with counterA at 0, i is 73 and counterB becomes 73.
    int i = counterA + 73;
    counterB = i % 128;
    MaterialCardView root;
    if (i % 2 == 0) {
      root = getRootCard();
      int zero = 68 / 0;
    } else {
      root = getRootCard();
    }
    int i2 = counterB + 55;
    counterA = i2 % 128;
    return root;
  }

  @NonNull
  public final MaterialCardView getRootCard() {
    int i = counterB + 17;
    counterA = i % 128;
    int parity = i % 2;
    MaterialCardView root = this.rootView;
    if (parity != 0) {
      int zero = 72 / 0;
    }
    return root;
  }

  @NonNull
  public static SaItemPairListBinding inflate(@NonNull LayoutInflater inflater) {
    int i = counterA + 115;
    counterB = i % 128;
    SaItemPairListBinding binding = inflate(inflater, null, false);
    int i2 = counterA + 9;
    counterB = i2 % 128;
    return binding;
  }

  @NonNull
  public static SaItemPairListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i = counterA + 65;
    counterB = i % 128;
    View root;
    if (i % 2 == 0) {
      root = inflater.inflate(R.layout.sa_item_pair_list, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      // With attachToRoot false, a non-null parent is used only to produce layout params, and the
      // child is not attached here.
      root = inflater.inflate(R.layout.sa_item_pair_list, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    int i2 = counterA + 17;
    counterB = i2 % 128;
    if (i2 % 2 == 0) {
      parent.addView(root);
      ((Object) null).hashCode();
      throw null;
    }
    // Attaching the view explicitly means parent must be non-null whenever attachToParent is true;
    // bind still receives the inflated root, not the parent.
    parent.addView(root);
    return bind(root);
  }

  // Decodes the given characters through reflectively resolved helpers and stores the text in dest[0].
  private static void decryptString(
      int charCount, char[] encoded, Object[] dest) {
    try {
      CharPermuter charPermuter = new CharPermuter();
      // The first four characters of the permuted array act as a key: each later character is
      // XORed with chars[position % 4] before it is decoded.
      char[] chars = CharPermuter.permute(seedValue ^ 0xda446ec43d8e9a58L, encoded, charCount);
      charPermuter.position = 4;
      int step = sequenceStep + 89;
      while (true) {
        sequenceState = step % 128;
        // The loop walks from index 4 to the end of the array and decodes each character in place.
        if (charPermuter.position >= chars.length) {
          break;
        }
        int step2 = sequenceStep + 97;
        sequenceState = step2 % 128;
        // The offset is the position relative to the start of the payload, just after the four key
        // characters.
        charPermuter.offset = charPermuter.position - 4;
        int soulValue = charPermuter.position;
        long mixed = chars[charPermuter.position] ^ chars[charPermuter.position % 4];
        long offset = charPermuter.offset;
        long seed = seedValue;
        char decoded;
        try {
          Object[] decodeArgs = new Object[3];
          decodeArgs[2] = seed;
          decodeArgs[1] = offset;
          decodeArgs[0] = mixed;
          // The decode helper is fetched from the cache by its numeric key, and resolve runs only
          // when the cache misses.
          Object method = MethodLookup.getCached(-212998403);
          if (method == null) {
            int first = (ViewConfiguration.getScrollBarSize() >> 8) + 106;
            int second = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char marker = (char) (Color.alpha(0) + 53785);
            byte zero = (byte) 0;
            method = MethodLookup.resolve(first, second, marker, 1294041955, false,
                buildKeyString(zero, zero, zero), new Class[]{long.class, long.class, long.class});
          }
          // Calls the static helper with (mixed, offset, seed) and unboxes the result to a char,
          // which overwrites chars[soulValue].
          decoded = (Character) ((Method) method).invoke(null, decodeArgs);
        } catch (Throwable failure) {
          // Reflection wraps failures in InvocationTargetException, so unwrapping the cause
          // rethrows the helper's own exception.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        chars[soulValue] = decoded;
        try {
          // The second helper receives the permuter twice; nothing else in the loop changes
          // position, so the loop depends on this call to advance it.
          Object[] advanceArgs = {charPermuter, charPermuter};
          Object method2 = MethodLookup.getCached(1863778244);
          if (method2 == null) {
            method2 = MethodLookup.resolve(View.combineMeasuredStates(0, 0) + 60, 6 - Color.argb(0, 0, 0, 0),
                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 43249),
                -780494246, false, "", new Class[]{Object.class, Object.class});
          }
          ((Method) method2).invoke(null, advanceArgs);
        } catch (Throwable failure) {
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        step = sequenceStep + 113;
      }
      // The four key characters are dropped from the result.
      String result = new String(chars, 4, chars.length - 4);
      int step3 = sequenceStep + 103;
      sequenceState = step3 % 128;
      if (step3 % 2 != 0) {
        throw null;
      }
      dest[0] = result;
    } catch (Throwable thrown) {
      // rethrow lets checked throwables escape without a throws clause.
      throw rethrow(thrown);
    }
  }

  @NonNull
  public static SaItemPairListBinding bind(@NonNull View rootView) {
    // id starts as the subtitle's id so that the error names whichever lookup failed first.
    int id = R.id.subtitle;
    AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
    if (subtitle != null) {
      int i = counterA + 119;
      counterB = i % 128;
      if (i % 2 == 0) {
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
        ((Object) null).hashCode();
        throw null;
      }
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title != null) {
        MaterialCardView card = (MaterialCardView) rootView;
        SaItemPairListBinding binding = new SaItemPairListBinding(card, subtitle, title);
        int i2 = counterA + 15;
        counterB = i2 % 128;
        return binding;
      }
      // Reached only when the subtitle was found but the title was not.
      id = R.id.title;
    }
    // getResourceName returns the full package:type/entry form of the missing id.
    String resourceName = rootView.getResources().getResourceName(id);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    // The sign of the scroll friction (1, 0 or -1) is passed to decryptString as the character
    // count.
    int sign = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
    char[] encoded = {};
    Object[] dest = new Object[1];
    decryptString(sign, encoded, dest);
    // The decoded prefix is concatenated with the missing view's resource name to form the
    // exception message.
    String missingId = ((String) dest[0]).intern().concat(resourceName);
    throw new NullPointerException(missingId);
  }

  /**
   * Fills a buffer of count * 4 + 1 bytes that starts from base * 2 + 67, adding keys[delta]
   * before each later byte; with count 0 the loop writes one byte and returns at once.
   */
  private static String buildKeyString(byte shift, int base, int count) {
    byte[] keys = keyBytes;
    int value = base * 2 + 67;
    int delta = 4 - shift * 3;
    int length = count * 4;
    byte[] cacheBuffer = new byte[length + 1];
    int index;
    if (keys == null) {
      index = 0;
      value = length + value;
      delta++;
    } else {
      index = 0;
    }
    for (;;) {
      cacheBuffer[index] = (byte) value;
      if (index == length) {
        // The hibyte constructor maps each byte to a char whose high byte is 0.
        return new String(cacheBuffer, 0);
      }
      index++;
      value += keys[delta];
      delta++;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked exception pass through with no declaration; the declared
    // return type allows callers to write throw rethrow(...).
    throw (T) thrown;
  }

  static {
    keyBytes = new byte[]{};
  }
}
