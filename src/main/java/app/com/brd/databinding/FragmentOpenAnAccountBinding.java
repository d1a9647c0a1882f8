/*
 * Inflates the open-an-account layout and binds its root ConstraintLayout and eleven child views
 * into final fields. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and builds the binding only when every lookup succeeds. If a lookup fails, bind
 * builds a message from decodeString plus the missing id's resource name and throws
 * NullPointerException. decodeString resolves helper methods through MethodLookup by numeric key,
 * creating each one when the lookup returns null, and collects characters in a StringBuilder while
 * a PositionHolder carries the read position. The static counters are shared by every binding and
 * are rewritten modulo 128 by most methods.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentOpenAnAccountBinding implements ViewBinding {

  /**
   * Read by decodeString in place of byteKeyTable when byteKeyTable is null.
   */
  private static short[] shortKeyTable;
  /**
   * Bytes that buildKeyString subtracts, one per step, from its running value; indexing starts at
   * 4 - 3 * first.
   */
  private static final byte[] encodedKey = {};
  private static final int keySeed = 181;
  /**
   * Shared step counters; every write takes % 128, so stored values stay in 0..127.
   */
  private static int stepCounter = 0;
  private static int toggleCounter = 1;
  private static int frameCounter = 0;
  private static int sequenceIndex = 1;
  /**
   * Passed into decodeString; where it is used directly, it is first XORed with a 64-bit constant
   * and narrowed to int.
   */
  private static int keyOffset = 656547588;
  private static int keyMask = -1355977350;
  private static int keyBase = -682500390;
  /**
   * When non-null, decodeString takes its length and characters from this table instead of
   * shortKeyTable.
   */
  private static byte[] byteKeyTable = {};
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; getRootLayout returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alreadyHaveAccountLabel;

  @NonNull
  public final TextView brachAccountClickHereTv;

  @NonNull
  public final TextView brachAccountTv;

  @NonNull
  public final CardView30r cardMobileAccount;

  @NonNull
  public final ImageView ivMobileAccount;

  @NonNull
  public final TextView moreAccountTypeLabel;

  @NonNull
  public final TextView signUpForDigitalBanking;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMobileAccDetails;

  @NonNull
  public final TextView tvMobileAccount;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Satisfies ViewBinding by delegating to getRootLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    // For example, a frameCounter of 0 gives next = 49, so sequenceIndex becomes 49; 49 is odd,
    // which takes the plain return below.
    int next = frameCounter + 49;
    sequenceIndex = next % 128;
    if (next % 2 == 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    return getRootLayout();
  }

  /**
   * Private, so the only way to get an instance is bind, which passes a non-null view for every
   * argument.
   */
  private FragmentOpenAnAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alreadyHaveAccountLabel, @NonNull TextView brachAccountClickHereTv,
      @NonNull TextView brachAccountTv, @NonNull CardView30r cardMobileAccount,
      @NonNull ImageView ivMobileAccount, @NonNull TextView moreAccountTypeLabel,
      @NonNull TextView signUpForDigitalBanking, @NonNull TextView tvHeading,
      @NonNull TextView tvMobileAccDetails, @NonNull TextView tvMobileAccount,
      @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.alreadyHaveAccountLabel = alreadyHaveAccountLabel;
    this.brachAccountClickHereTv = brachAccountClickHereTv;
    this.brachAccountTv = brachAccountTv;
    this.cardMobileAccount = cardMobileAccount;
    this.ivMobileAccount = ivMobileAccount;
    this.moreAccountTypeLabel = moreAccountTypeLabel;
    this.signUpForDigitalBanking = signUpForDigitalBanking;
    this.tvHeading = tvHeading;
    this.tvMobileAccDetails = tvMobileAccDetails;
    this.tvMobileAccount = tvMobileAccount;
    this.tvSubHeading = tvSubHeading;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // The original value is kept in sequence and used again at the second update.
    int sequence = FragmentOpenAnAccountBinding.sequenceIndex;
    int next = sequence + 125;
    frameCounter = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout root = this.rootView;
    // frameCounter is recomputed from the original sequenceIndex plus one, not from next.
    sequence++;
    frameCounter = sequence % 128;
    if (sequence % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Same as calling the three-argument overload with no parent and attachToParent false.
   */
  @NonNull
  public static FragmentOpenAnAccountBinding inflate(@NonNull LayoutInflater inflater) {
    int next = sequenceIndex + 25;
    frameCounter = next % 128;
    return inflate(inflater, null, false);
  }

  /**
   * Both branches inflate with attachToRoot false, so the inflater returns the layout's own root
   * rather than the parent; bind needs that root to find the child ids.
   */
  @NonNull
  public static FragmentOpenAnAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    int next = sequenceIndex + 115;
    frameCounter = next % 128;
    View root;
    if (next % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_open_an_account, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_open_an_account, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    // Attaching is done here after inflation; when attachToParent is true, parent must be non-null
    // or this call throws NullPointerException.
    parent.addView(root);
    int after = frameCounter + 15;
    sequenceIndex = after % 128;
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so when the nested checks fall through, id names the
   * first view that was not found.
   */
  @NonNull
  public static FragmentOpenAnAccountBinding bind(@NonNull View rootView) {
    int id = R.id.already_have_account_label;
    TextView alreadyHaveAccountLabel = (TextView) ViewBindings.findChildViewById(rootView,
        R.id.already_have_account_label);
    // Leaving this labeled block, whether by break or by a failed null check, goes to the error
    // path after it.
    missingId: {
      if (alreadyHaveAccountLabel != null) {
        int next = frameCounter + 65;
        sequenceIndex = next % 128;
        int parity = next % 2;
        id = R.id.brachAccountClickHereTv;
        if (parity == 0) {
          TextView brachAccountClickHereTv = (TextView) ViewBindings.findChildViewById(rootView,
              R.id.brachAccountClickHereTv);
          throw null;
        }
        TextView brachAccountClickHereTv = (TextView) ViewBindings.findChildViewById(rootView,
            R.id.brachAccountClickHereTv);
        if (brachAccountClickHereTv != null) {
          id = R.id.brachAccountTv;
          TextView brachAccountTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.brachAccountTv);
          if (brachAccountTv != null) {
            int cardNext = sequenceIndex + 59;
            frameCounter = cardNext % 128;
            int cardParity = cardNext % 2;
            id = R.id.cardMobileAccount;
            if (cardParity != 0) {
              CardView30r cardMobileAccount = (CardView30r) ViewBindings.findChildViewById(rootView,
                  R.id.cardMobileAccount);
              throw null;
            }
            CardView30r cardMobileAccount = (CardView30r) ViewBindings.findChildViewById(rootView,
                R.id.cardMobileAccount);
            if (cardMobileAccount != null) {
              id = R.id.ivMobileAccount;
              ImageView ivMobileAccount = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivMobileAccount);
              if (ivMobileAccount != null) {
                int labelNext = sequenceIndex + 83;
                frameCounter = labelNext % 128;
                TextView moreAccountTypeLabel;
                if (labelNext % 2 != 0) {
                  moreAccountTypeLabel = (TextView) ViewBindings.findChildViewById(rootView,
                      R.id.more_account_type_label);
                  int crash = 22 / 0;
                  if (moreAccountTypeLabel == null) {
                    id = R.id.more_account_type_label;
                    break missingId;
                  }
                } else {
                  moreAccountTypeLabel = (TextView) ViewBindings.findChildViewById(rootView,
                      R.id.more_account_type_label);
                  if (moreAccountTypeLabel == null) {
                    id = R.id.more_account_type_label;
                    break missingId;
                  }
                }
                // Reached only after moreAccountTypeLabel was found; both branches above break out
                // when it is null.
                int signUpNext = sequenceIndex + 105;
                frameCounter = signUpNext % 128;
                id = R.id.sign_up_for_digital_banking;
                TextView signUpForDigitalBanking = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.sign_up_for_digital_banking);
                if (signUpForDigitalBanking != null) {
                  id = R.id.tvHeading;
                  TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeading);
                  if (tvHeading != null) {
                    int detailsNext = frameCounter + 23;
                    sequenceIndex = detailsNext % 128;
                    id = R.id.tvMobileAccDetails;
                    TextView tvMobileAccDetails = (TextView) ViewBindings.findChildViewById(rootView,
                        R.id.tvMobileAccDetails);
                    if (tvMobileAccDetails != null) {
                      id = R.id.tvMobileAccount;
                      TextView tvMobileAccount = (TextView) ViewBindings.findChildViewById(rootView,
                          R.id.tvMobileAccount);
                      if (tvMobileAccount != null) {
                        id = R.id.tvSubHeading;
                        TextView tvSubHeading = (TextView) ViewBindings.findChildViewById(rootView,
                            R.id.tvSubHeading);
                        if (tvSubHeading != null) {
                          // The cast throws ClassCastException if the view passed to bind is not a
                          // ConstraintLayout.
                          return new FragmentOpenAnAccountBinding((ConstraintLayout) rootView, alreadyHaveAccountLabel,
                              brachAccountClickHereTv, brachAccountTv, cardMobileAccount, ivMobileAccount,
                              moreAccountTypeLabel, signUpForDigitalBanking, tvHeading, tvMobileAccDetails,
                              tvMobileAccount, tvSubHeading);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Resources.getResourceName returns the fully qualified name of the missing view's id, which
    // is appended to the message.
    String resourceName = rootView.getResources().getResourceName(id);
    // These five values come from platform calls and are passed to decodeString as count, offset,
    // step, xor and key.
    int decodeCount = ExpandableListView.getPackedPositionChild(0L) - 73;
    int decodeOffset = Color.argb(0, 0, 0, 0) + 2012253641;
    short decodeStep = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
    byte decodeXor = (byte) ExpandableListView.getPackedPositionGroup(0L);
    int decodeKey = (android.os.Process.myTid() >> 22) - 2021438364;
    Object[] result = new Object[1];
    decodeString(decodeCount, decodeOffset, decodeStep, decodeXor, decodeKey, result);
    // The decoded prefix is interned and joined with the resource name to form the exception
    // message.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decodeString(int count, int offset, short step, byte xor, int key, Object[] out) {
    // Any Throwable raised here, including a rethrown cause, ends in the outer catch and leaves
    // through rethrow without a throws clause.
    try {
      // Holds index, count, previousChar and currentChar, which both this loop and the reflective
      // helper read and write.
      PositionHolder position = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int mask = FragmentOpenAnAccountBinding.keyMask;
      Throwable failure;
      // A helper failure exits this block with failure set; normal completion writes out[0] and
      // returns before the failure handling below.
      decode: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = mask;
          args[0] = count;
          // A lookup miss makes createMethod build the helper from a name returned by
          // buildKeyString and two int parameter types.
          Object method = MethodLookup.findMethod(-1536757839);
          if (method == null) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int lookupBase = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 184;
            int lookupLength = 5 - ExpandableListView.getPackedPositionChild(0L);
            char lookupChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            byte first = (byte) 0;
            byte second = (byte) first;
            method = MethodLookup.createMethod(lookupBase, lookupLength, lookupChar, 436898351, false,
                buildKeyString(first, second, (byte) second), new Class[]{int.class, int.class});
          }
          // The helper's result is the character count, or -1, which selects the table path below.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        int fromTable;
        if (length == -1) {
          fromTable = 1;
        } else {
          fromTable = 0;
        }
        if (fromTable != 0) {
          // Each table byte goes through a one-int reflective helper into a new array; the result
          // replaces only the local reference, and the static field is left as it was.
          byte[] table = FragmentOpenAnAccountBinding.byteKeyTable;
          if (table != null) {
            int next = stepCounter + 41;
            toggleCounter = next % 128;
            int tableLength = table.length;
            byte[] decoded = new byte[tableLength];
            for (int i = 0; i < tableLength; i++) {
              int loopNext = toggleCounter + 57;
              stepCounter = loopNext % 128;
              byte value = table[i];
              byte converted;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.findMethod(1027704143);
                if (method == null) {
                  method = MethodLookup.createMethod(344 - (ViewConfiguration.getTapTimeout() >> 16),
                      TextUtils.indexOf("", "", 0) + 6,
                      (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), -2094145327,
                      false, "", new Class[]{int.class});
                }
                converted = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decoded[i] = converted;
            }
            table = decoded;
          }
          // On the table path, the length is re-read from a table entry at the position returned
          // by the int helper.
          if (table != null) {
            byte[] source = FragmentOpenAnAccountBinding.byteKeyTable;
            int tableOffset = keyOffset;
            int tablePosition;
            try {
              Object[] args = new Object[2];
              args[1] = tableOffset;
              args[0] = offset;
              Object method = MethodLookup.findMethod(-1536757839);
              if (method == null) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int lookupBase = 184 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                int lookupLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                float distance = PointF.length(0.0F, 0.0F);
                char lookupChar = (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MethodLookup.createMethod(lookupBase, lookupLength, lookupChar, 436898351, false,
                    buildKeyString(first, second, (byte) second), new Class[]{int.class, int.class});
              }
              tablePosition = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            // The byte read is XORed and narrowed to byte before keyMask is added, then narrowed
            // again, so length lies in -128..127.
            length = (byte) ((byte) (int) (source[tablePosition] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (FragmentOpenAnAccountBinding.keyMask ^ 0x2b0eaabdaf2d6d33L));
          } else {
            // Without a byte table, the length comes from shortKeyTable at offset plus the XORed
            // keyOffset, narrowed to short.
            length = (short) ((short) (int) (shortKeyTable[offset
                + (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (FragmentOpenAnAccountBinding.keyMask ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A length of zero or less skips decoding, so out[0] is set to an empty string.
        if (length > 0) {
          // The extra 1 is added only when fromTable is 1, because (1 ^ 1) != 1 is true and (0 ^
          // 1) != 1 is false.
          position.index = offset + length - 2 + (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L)
              + ((fromTable ^ 1) != 1 ? 1 : 0);
          int base = FragmentOpenAnAccountBinding.keyBase;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = base;
            args[1] = key;
            args[0] = position;
            Object method = MethodLookup.findMethod(1851659315);
            if (method == null) {
              int lookupBase = -16777074 - Color.rgb(0, 0, 0);
              int lookupLength = Color.rgb(0, 0, 0) + 16777222;
              char lookupChar = (char) (28754 - MotionEvent.axisFromString(""));
              byte first = (byte) 0;
              byte second = (byte) (first + 1);
              method = MethodLookup.createMethod(lookupBase, lookupLength, lookupChar, -802000467, false,
                  buildKeyString(first, second, (byte) (second - 1)),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            // The four-argument helper receives the holder, key, keyBase and builder, and returns
            // the builder; it is expected to set position.currentChar, which becomes the first
            // character.
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }
          ((StringBuilder) appended).append(position.currentChar);
          position.previousChar = position.currentChar;
          // This XORed copy only decides whether hasTable is 1; the loop still reads the static
          // byteKeyTable itself.
          byte[] table = FragmentOpenAnAccountBinding.byteKeyTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] decoded = new byte[tableLength];
            for (int i = 0; i < tableLength; i++) {
              decoded[i] = (byte) (int) (table[i] ^ 0x2b0eaabdaf2d6d33L);
            }
            table = decoded;
          }
          int hasTable = table != null ? 1 : 0;
          // Starts at 1 because one character is already appended; for example, length 5 runs the
          // loop 4 times, for 5 characters in all.
          position.count = 1;
          while (position.count < length) {
            int toggle = toggleCounter;
            int next = toggle + 19;
            stepCounter = next % 128;
            if (hasTable != 0) {
              toggle += 121;
              stepCounter = toggle % 128;
              char c;
              // The parity of toggle picks the variant: odd shifts previousChar and halves the
              // index, even adds to previousChar and moves the index down by one.
              if (toggle % 2 != 0) {
                byte[] source = FragmentOpenAnAccountBinding.byteKeyTable;
                int index = position.index;
                position.index = index >> 1;
                byte value = (byte) (int) (source[index] & 0x2b0eaabdaf2d6d33L);
                c = (char) (position.previousChar >> ((byte) (value % step) ^ xor));
              } else {
                byte value = (byte) (int) (FragmentOpenAnAccountBinding.byteKeyTable[position.index--]
                    ^ 0x2b0eaabdaf2d6d33L);
                c = (char) (position.previousChar + ((byte) (value + step) ^ xor));
              }
              position.currentChar = c;
            } else {
              short value = (short) (int) (shortKeyTable[position.index--] ^ 0x2b0eaabdaf2d6d33L);
              // Each character is the previous character plus ((value + step) ^ xor), so every
              // output character depends on the one before it.
              position.currentChar = (char) (position.previousChar + ((short) (value + step) ^ xor));
            }
            builder.append(position.currentChar);
            position.previousChar = position.currentChar;
            position.count++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so throwing the
      // cause passes on the helper's own exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds count * 4 + 1 bytes: the first is 108 + 2 * second, and each later byte is the previous
   * one minus encodedKey at the next index; with count 0, only the first value is stored and
   * encodedKey is not read.
   */
  private static String buildKeyString(byte first, byte second, int count) {
    int index = 3 - first * 3;
    int value = second * 2 + 108;
    byte[] data = encodedKey;
    int last = count * 4;
    byte[] bytes = new byte[last + 1];
    int position;
    // Without data, the starting value becomes last minus index instead of the value derived from
    // second.
    if (data == null) {
      position = 0;
      value = -index + last;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      bytes[position] = (byte) value;
      if (position == last) {
        // String(byte[], int hibyte) makes each char from the byte's low eight bits with a zero
        // high byte.
        return new String(bytes, 0);
      }
      position++;
      value = -data[index] + value;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of type erasure, the cast to T is not checked, so any Throwable, checked or not,
    // leaves unchanged; callers write throw rethrow(x) so the compiler treats the call site as
    // exiting.
    throw (T) thrown;
  }
}
