/*
 * Binds the views of the item_alerts_list layout to typed fields. The two inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the root to bind. bind looks up
 * seven child views by id and builds an instance holding them with the root ConstraintLayout. If a
 * child is missing, bind builds a message from decodeChars and the view's resource name, then
 * throws NullPointerException. decodeChars produces that string through a key grid, methods
 * resolved by reflection and a final XOR, and decodeString builds the names those lookups use.
 * Several methods also advance the shared static counters; each update is taken modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Implements ViewBinding, so generic code can reach the inflated hierarchy through getRoot().
 */
public final class ItemAlertsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read by decodeString as a run of deltas, and its element 3 seeds one of the method-name
   * lookups in decodeChars.
   */
  private static final byte[] encodedBytes = {};
  /**
   * Only its low four bits are used, as the decodeString seed for the char-mapping method lookup.
   */
  private static final int keyMask = 66;
  /**
   * counterA is only read here and counterB only written, each time as counterA plus a constant,
   * modulo 128.
   */
  private static int counterA = 0;
  private static int counterB = 1;
  /**
   * stateA and stateB are updated in turn by the binding methods; no returned value depends on
   * them.
   */
  private static int stateA = 0;
  private static int stateB = 1;
  /**
   * The key grid. decodeChars maps each entry through a reflected method into a local copy, so
   * this array itself is not modified.
   */
  private static char[] keyChars = {};
  /**
   * Mapped through the same method as the key to give the grid width, which serves as both row
   * stride and modulus in the pair decoding.
   */
  private static char sentinel = (char) 0xcf3;

  /**
   * Private; bind calls it only after all seven lookups succeed, so no field of a built instance
   * is null.
   */
  private ItemAlertsListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView accountName, @NonNull final TextView accountNumber,
      @NonNull final SwitchCompat btnToggle, @NonNull final MaterialButton btneDetails,
      @NonNull final CardView20r card, @NonNull final ImageView img,
      @NonNull final TextView lblAccount) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.btnToggle = btnToggle;
    this.btneDetails = btneDetails;
    this.card = card;
    this.img = img;
    this.lblAccount = lblAccount;
  }

  /**
   * Returns the same object as getRootLayout, typed as View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int next = stateA + 89;
    stateB = next % 128;
    final ConstraintLayout root = getRootLayout();
    int next_2 = stateA + 99;
    stateB = next_2 % 128;
    if (next_2 % 2 == 0) {
      throw null;
    }
    return root;
  }

  /**
   * Returns the root given to bind; bind casts it to ConstraintLayout before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int next = stateB + 99;
    int current = stateA = next % 128;
    final ConstraintLayout root = this.rootView;
    int next_2 = current + 27;
    stateB = next_2 % 128;
    if (next_2 % 2 == 0) {
      int i = 61 / 0;
    }
    return root;
  }

  /**
   * Each public view field is set once in the constructor from the matching id lookup in bind.
   */
  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final SwitchCompat btnToggle;

  @NonNull
  public final MaterialButton btneDetails;

  @NonNull
  public final CardView20r card;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView lblAccount;

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static ItemAlertsListBinding inflate(@NonNull final LayoutInflater inflater) {
    int next = stateA + 19;
    stateB = next % 128;
    ItemAlertsListBinding inflate = inflate(inflater, null, false);
    int next_2 = stateB + 59;
    stateA = next_2 % 128;
    return inflate;
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ItemAlertsListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false here always keeps the inflater from attaching the view. Attaching happens only
    // in the explicit addView below, and only on request.
    View view = inflater.inflate(R.layout.item_alerts_list, parent, false);
    if (attachToParent) {
      int next = stateB + 19;
      stateA = next % 128;
      parent.addView(view);
      int next_2 = stateB + 15;
      stateA = next_2 % 128;
    }
    ItemAlertsListBinding bind = bind(view);
    int next_22 = stateA + 71;
    stateB = next_22 % 128;
    return bind;
  }

  /**
   * Looks the views up in a fixed order, from account_name through lbl_account, and stops at the
   * first miss. Because id always holds the id being tried, the error names exactly that view.
   * rootView must be a ConstraintLayout or the cast on success fails.
   */
  @NonNull
  public static ItemAlertsListBinding bind(@NonNull final View rootView) {
    int id = R.id.account_name;
    final TextView accountName = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_name);
    if (accountName != null) {
      id = R.id.account_number;
      final TextView accountNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_number);
      if (accountNumber != null) {
        id = R.id.btn_toggle;
        final SwitchCompat btnToggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.btn_toggle);
        if (btnToggle != null) {
          id = R.id.btne_details;
          final MaterialButton btneDetails = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btne_details);
          if (btneDetails != null) {
            int next2 = stateA + 77;
            stateB = next2 % 128;
            id = R.id.card;
            final CardView20r card = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.card);
            if (card != null) {
              id = R.id.img;
              final ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img);
              if (img != null) {
                int next3 = stateB + 83;
                stateA = next3 % 128;
                id = R.id.lbl_account;
                final TextView lblAccount = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_account);
                if (lblAccount != null) {
                  final ItemAlertsListBinding binding = new ItemAlertsListBinding((ConstraintLayout) rootView, accountName, accountNumber, btnToggle, btneDetails, card, img, lblAccount);
                  int next4 = stateB + 13;
                  stateA = next4 % 128;
                  if (next4 % 2 != 0) {
                    int i2 = 72 / 0;
                    return binding;
                  }
                  return binding;
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName turns the missing id into its full
    // resource name for the message.
    final String string = rootView.getResources().getResourceName(id);
    Object[] message = new Object[1];
    // decodeChars writes its string into message[0]. The length and offset are computed from
    // TextUtils calls on constant arguments.
    decodeChars(new char[] {}, TextUtils.indexOf("", "", 0) + 31, (byte) ('z' - TextUtils.lastIndexOf("", '0')), message);
    throw new NullPointerException(((String) message[0]).intern().concat(string));
  }

  /**
   * The unchecked cast lets a checked Throwable escape without a throws clause. The
   * RuntimeException return type lets callers write throw rethrowUnchecked(t), which keeps the
   * compiler's flow analysis satisfied.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T) t;
  }

  // Decodes an obfuscated string and stores it in result[0].
  private static void decodeChars(char[] encoded, int length, byte offset, Object[] result) {
    // Every step runs inside this try, so checked exceptions from reflection reach the caller
    // unchecked through rethrowUnchecked.
    try {
      // Scratch record shared with the reflected helpers. The loop sets index, first and
      // secondChar here. rowFirst, rowSecond, second and third are read without being set first,
      // so their values come from ParsedFields or from the helpers it is passed to.
      ParsedFields parsedFields = new ParsedFields();
      char[] key = keyChars;
      if (key != null) {
        int keyLength = key.length;
        char[] decodedKey = new char[keyLength];
        int i2 = 0;
        // Both branches map key[i2] through the method with id 1367257159. Only this second path
        // increments i2.
        while (i2 < keyLength) {
          int next = counterA + 93;
          counterB = next % 128;
          if (next % 2 == 0) {
            char decodedChar;
            try {
              // When lookupMethod yields null, findMethod resolves the method from computed
              // arguments and a decodeString name, and that result is invoked directly.
              Object method = MethodLookup.lookupMethod(1367257159);
              if (method == null) {
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int first = 321 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                int second = View.combineMeasuredStates(0, 0) + 6;
                char third = (char) (Color.blue(0) + 3213);
                byte seed = (byte) (keyMask & 0xf);
                byte seedLow = (byte) (seed - 2);
                method = MethodLookup.findMethod(first, second, third, -283978279, false,
                    decodeString(seed, seedLow, seedLow), new Class[] {int.class});
              }
              decodedChar = (Character) ((Method) method).invoke(null, (int) key[i2]);
            } catch (Throwable th) {
              // Method.invoke wraps a helper's exception in InvocationTargetException, so the
              // cause is rethrown to surface the original failure.
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            decodedKey[i2] = decodedChar;
            continue;
          }
          char decodedChar;
          try {
            Object method = MethodLookup.lookupMethod(1367257159);
            if (method == null) {
              int first = 320 - TextUtils.getOffsetBefore("", 0);
              float complex = TypedValue.complexToFloat(0);
              int second = (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 6;
              char third = (char) (3213 - (ViewConfiguration.getScrollBarSize() >> 8));
              byte seed = (byte) (keyMask & 0xf);
              byte seedLow = (byte) (seed - 2);
              method = MethodLookup.findMethod(first, second, third, -283978279, false,
                  decodeString(seed, seedLow, seedLow), new Class[] {int.class});
            }
            decodedChar = (Character) ((Method) method).invoke(null, (int) key[i2]);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          decodedKey[i2] = decodedChar;
          i2++;
        }
        // From here on, key refers to the mapped copy rather than keyChars.
        key = decodedKey;
      }
      // The mapped sentinel becomes charValue, the grid width. For example, with width 5, index 7
      // is row 1, column 2.
      char cVar = sentinel;
      char charValue;
      try {
        Object lookupMethod = MethodLookup.lookupMethod(1367257159);
        if (lookupMethod == null) {
          int first = Color.green(0) + 320;
          int second = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
          float minVolume = AudioTrack.getMinVolume();
          char third = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3213);
          byte seed = (byte) (keyMask & 0xf);
          byte seedLow = (byte) (seed - 2);
          lookupMethod = MethodLookup.findMethod(first, second, third, -283978279, false,
              decodeString(seed, seedLow, seedLow), new Class[] {int.class});
        }
        charValue = (Character) ((Method) lookupMethod).invoke(null, (int) cVar);
      } catch (Throwable th) {
        Throwable cause = th.getCause();
        if (cause != null) {
          throw cause;
        }
        throw th;
      }
      char[] output = new char[length];
      int pairLimit;
      // An odd length leaves the last char unpaired. For example, length 5 gives pairLimit 4,
      // output[4] = encoded[4] - offset, and the pairs (0,1) and (2,3), so the pair loop never
      // reads past the array.
      if (length % 2 != 0) {
        pairLimit = length - 1;
        output[pairLimit] = (char) (encoded[pairLimit] - offset);
        int next2 = counterA + 15;
        counterB = next2 % 128;
      } else {
        pairLimit = length;
      }
      if (pairLimit > 1) {
        parsedFields.index = 0;
        while (parsedFields.index < pairLimit) {
          parsedFields.first = encoded[parsedFields.index];
          parsedFields.secondChar = encoded[parsedFields.index + 1];
          // Identical pairs skip the grid and are only shifted back by offset.
          if (parsedFields.first == parsedFields.secondChar) {
            output[parsedFields.index] = (char) (parsedFields.first - offset);
            output[parsedFields.index + 1] = (char) (parsedFields.secondChar - offset);
          } else {
            int column;
            try {
              Object method = MethodLookup.lookupMethod(-171403031);
              if (method == null) {
                int first = 112 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int second = 5 - TextUtils.indexOf("", '0', 0);
                char third = (char) TextUtils.indexOf("", "", 0, 0);
                byte seed = (byte) (encodedBytes[3] - 1);
                byte seedLow = seed;
                method = MethodLookup.findMethod(first, second, third, 1269103991, false,
                    decodeString(seed, seedLow, seedLow),
                    new Class[] {Object.class, Object.class, int.class, Object.class,
                        Object.class, int.class, Object.class, Object.class, int.class,
                        Object.class, Object.class, int.class, Object.class});
              }
              // The helper's result is compared with third to pick one of three cases. second
              // holds the first char's column and third the second's, as the index formulas below
              // show.
              column = (Integer) ((Method) method).invoke(null, parsedFields, parsedFields, (int) charValue,
                  parsedFields, parsedFields, (int) charValue, parsedFields, parsedFields, (int) charValue,
                  parsedFields, parsedFields, (int) charValue, parsedFields);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            // First case: the helper supplies the first index, and the second is rowSecond * width
            // + third.
            if (column == parsedFields.third) {
              int firstIndex;
              try {
                Object method = MethodLookup.lookupMethod(-269196218);
                if (method == null) {
                  float friction = ViewConfiguration.getScrollFriction();
                  int first = (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 301;
                  long nanos = SystemClock.elapsedRealtimeNanos();
                  int second = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 5;
                  long nanosAgain = SystemClock.elapsedRealtimeNanos();
                  char third = (char) ((nanosAgain < 0L ? -1 : nanosAgain == 0L ? 0 : 1) + 17105);
                  byte seed = 3;
                  byte seedLow = (byte) (seed - 3);
                  method = MethodLookup.findMethod(first, second, third, 1368916440, false,
                      decodeString(seed, seedLow, seedLow),
                      new Class[] {Object.class, Object.class, int.class, int.class,
                          Object.class, Object.class, int.class, int.class, Object.class,
                          int.class, Object.class});
                }
                firstIndex = (Integer) ((Method) method).invoke(null, parsedFields, parsedFields, (int) charValue,
                    (int) charValue, parsedFields, parsedFields, (int) charValue, (int) charValue,
                    parsedFields, (int) charValue, parsedFields);
              } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw th;
              }
              int secondIndex = parsedFields.rowSecond * charValue + parsedFields.third;
              output[parsedFields.index] = key[firstIndex];
              output[parsedFields.index + 1] = key[secondIndex];
            } else if (parsedFields.rowFirst == parsedFields.rowSecond) {
              parsedFields.second = ((parsedFields.second + charValue) - 1) % charValue;
              parsedFields.third = ((parsedFields.third + charValue) - 1) % charValue;
              int firstIndex = (parsedFields.rowFirst * charValue) + parsedFields.second;
              int secondIndex = (parsedFields.rowSecond * charValue) + parsedFields.third;
              output[parsedFields.index] = key[firstIndex];
              output[parsedFields.index + 1] = key[secondIndex];
            } else {
              int firstIndex = (parsedFields.rowFirst * charValue) + parsedFields.third;
              int secondIndex = (parsedFields.rowSecond * charValue) + parsedFields.second;
              output[parsedFields.index] = key[firstIndex];
              output[parsedFields.index + 1] = key[secondIndex];
              int next3 = counterA + 15;
              counterB = next3 % 128;
            }
          }
          // Advances by two because each iteration fills one pair of output slots.
          parsedFields.index += 2;
        }
      }
      // The final step XORs every output char with the same constant, including equal-pair and
      // odd-tail chars.
      for (int i4 = 0; i4 < length; i4++) {
        output[i4] = (char) (output[i4] ^ 13722);
      }
      result[0] = new String(output);
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  // Builds a method name from encodedBytes.
  private static String decodeString(int start, byte b, int count) {
    // The first byte is start + 117. Each later byte is the previous value minus the next delta
    // read from source.
    int value = start + 117;
    int doubled = count * 2;
    byte[] source = encodedBytes;
    // The start position in source falls by two for each unit of b.
    int position = 4 - b * 2;
    // last is the final index, so the result holds 1 - 2*count bytes. count 0 gives one byte, and
    // count -1 gives three bytes from two deltas.
    byte[] bytes = new byte[1 - doubled];
    int last = 0 - doubled;
    int index = -1;
    if (source == null) {
      int nextPosition = position;
      nextPosition++;
      value = position + -last;
      position = nextPosition;
    }
    while (true) {
      index++;
      bytes[index] = (byte) value;
      if (index == last) {
        // The hibyte constructor maps each byte to char (0 << 8) | (b & 0xff), so every char falls
        // in 0..255.
        return new String(bytes, 0);
      }
      // The delta is read only after the current byte is stored, so the last stored byte consumes
      // no delta.
      byte delta = source[position];
      position++;
      value += -delta;
    }
  }
}
