/*
 * Binds the child views of the editable ATM card layout so callers can use them as typed fields.
 * `inflate` builds the view tree from the layout resource and can add it to a parent. It then
 * passes the root to `bind`, which looks up every child by id and returns an instance only if all
 * of them are found. If a lookup fails, `bind` throws a `NullPointerException` whose message ends
 * with the missing id's resource name. The message prefix is produced by `decodeResourceName`,
 * which uses `buildName` and methods resolved through `MethodLookup`. Static counters shared by
 * every method are updated on each call, and their parity picks between branches.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.veldarex.shared.customviews.CardView36r;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

/**
 * Instances exist only through `bind`, after all nine children have been found, so no field here
 * is ever null.
 */
public final class ComponentAtmCardEditableBinding implements ViewBinding {
  /**
   * Source bytes for `buildName`, which walks forward through them and adds each byte to a running
   * value.
   */
  private static final byte[] nameBytes = {};

  private static final int nameSeed;

  /**
   * `flagB` and `flagA` are updated only inside `decodeResourceName`. Each update adds a constant
   * to the other flag and keeps the remainder mod 128, so both stay in 0..127.
   */
  private static int flagB;

  private static int flagA;

  /**
   * `altCounter` and `counter` are updated from each other in `getRoot`, `inflate` and `bind`,
   * always mod 128. The parity of the intermediate sum selects a branch.
   */
  private static int altCounter;

  private static int counter;

  /**
   * Key words for `decodeResourceName`. Each word is passed through a resolved method before use.
   * The rounds read `keysBuffer` indexes 0 to 17, so decoding any input block needs at least 18
   * entries here.
   */
  private static int[] stackFrames;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView36r card;

  @NonNull
  public final AppCompatTextView cardHolderName;

  @NonNull
  public final AppCompatImageView cardLogo;

  @NonNull
  public final TextInputEditText cardNumberFirstFour;

  @NonNull
  public final TextInputEditText cardNumberLastFour;

  @NonNull
  public final TextInputEditText cardNumberSecondFour;

  @NonNull
  public final TextInputEditText cardNumberThirdFour;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final AppCompatTextView tvOneBillCcP;

  static {
    nameSeed = 197;
    flagB = 0;
    flagA = 1;
    altCounter = 0;
    counter = 1;
    stackFrames = new int[] {};
  }

  /**
   * Stores the views exactly as `bind` found them. The constructor is private, so no instance can
   * hold an unchecked view.
   */
  private ComponentAtmCardEditableBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView36r card, @NonNull AppCompatTextView cardHolderName,
      @NonNull AppCompatImageView cardLogo, @NonNull TextInputEditText cardNumberFirstFour,
      @NonNull TextInputEditText cardNumberLastFour,
      @NonNull TextInputEditText cardNumberSecondFour,
      @NonNull TextInputEditText cardNumberThirdFour, @NonNull LinearLayout layoutNumber,
      @NonNull AppCompatTextView tvOneBillCcP) {
    this.rootView = rootView;
    this.card = card;
    this.cardHolderName = cardHolderName;
    this.cardLogo = cardLogo;
    this.cardNumberFirstFour = cardNumberFirstFour;
    this.cardNumberLastFour = cardNumberLastFour;
    this.cardNumberSecondFour = cardNumberSecondFour;
    this.cardNumberThirdFour = cardNumberThirdFour;
    this.layoutNumber = layoutNumber;
    this.tvOneBillCcP = tvOneBillCcP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Worked case: with `altCounter` 0, step is 35 and `counter` becomes 35. Step is odd, so the
    // else branch picks the root.
    int base = altCounter;
    int step = base + 35;
    counter = step % 128;
    ConstraintLayout root;
    if (step % 2 == 0) {
      root = this.rootView;
      int trap = 88 / 0;
    } else {
      root = this.rootView;
    }
    // This second update starts from the original `altCounter` value, not from the `counter`
    // stored above. With `altCounter` 0 the sum is 67, which is odd, so `rootView` is returned.
    base += 67;
    counter = base % 128;
    if (base % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  @NonNull
  public static ComponentAtmCardEditableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and `attachToParent` false. Without a parent, `LayoutInflater`
    // cannot give the root layout parameters taken from a container.
    int step = counter + 23;
    altCounter = step % 128;
    ComponentAtmCardEditableBinding binding = inflate(inflater, null, false);
    int next = altCounter + 85;
    counter = next % 128;
    return binding;
  }

  @NonNull
  public static ComponentAtmCardEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both parity branches do the same work. The layout is always inflated with `attachToRoot`
    // false and then added explicitly. When `attachToParent` is true, `parent` must be non-null or
    // `addView` fails.
    int step = counter + 1;
    altCounter = step % 128;
    View root;
    if (step % 2 != 0) {
      root = inflater.inflate(R.layout.component_atm_card_editable, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.component_atm_card_editable, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // `bind` checks that every expected child exists before the binding is returned.
    ComponentAtmCardEditableBinding componentAtmCardEditableBinding = bind(root);
    int next = counter + 103;
    altCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return componentAtmCardEditableBinding;
  }

  // Decrypts int-packed text block by block; key material and round steps are resolved reflectively.
  private static void decodeResourceName(int flags, @NonNull int[] input, @NonNull Object[] outputRef) {
    // Each block takes two input ints and yields four chars. That is why `decoded` holds twice as
    // many chars as `input` has ints.
    try {
      IntArrayUtils block = new IntArrayUtils();
      char[] tempChars = new char[4];
      char[] decoded = new char[input.length * 2];
      int[] passStates = stackFrames;
      Throwable error;
      keys:
      {
        // First pass: maps each key word through a reflectively resolved single-int method. Any
        // failure jumps past the decoding with the throwable kept in `error`.
        if (passStates != null) {
          int step = flagB + 99;
          flagA = step % 128;
          int length;
          int[] mapped;
          int idx;
          // The parity of the flag step decides whether mapping starts at index 0 or 1. Starting
          // at 1 leaves `mapped[0]` at 0.
          if (step % 2 == 0) {
            length = passStates.length;
            mapped = new int[length];
            idx = 1;
          } else {
            length = passStates.length;
            mapped = new int[length];
            idx = 0;
          }
          for (; idx < length; idx++) {
            int value = passStates[idx];
            int mappedValue;
            try {
              Object[] args = {value};
              // The method is looked up in `MethodLookup`'s cache by its key and resolved only
              // when the cache returns null.
              Object method = MethodLookup.getCached(-642622809);
              if (method == null) {
                int offset = 511 - TextUtils.indexOf("", "", 0, 0);
                int count = 3 - TextUtils.getOffsetBefore("", 0);
                char seed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 37198);
                byte zero = (byte) 0;
                byte same = (byte) zero;
                method = MethodLookup.resolve(offset, count, seed, 1742618425, false,
                    buildName(zero, same, (byte) same), new Class[] {int.class});
              }
              // `invoke` is called with a null receiver, so the resolved method must be static.
              // Exceptions it throws arrive wrapped, which is why the cause is unwrapped at the
              // end.
              mappedValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break keys;
            }
            mapped[idx] = mappedValue;
          }
          passStates = mapped;
        }
        // The key buffer is sized from the first pass. `arraycopy` then copies that many words
        // from the second mapping of the same `stackFrames` array.
        int length = passStates.length;
        int[] keysBuffer = new int[length];
        int[] sourceKeys = stackFrames;
        if (sourceKeys != null) {
          int step = flagA + 1;
          flagB = step % 128;
          int sourceLength;
          int[] mapped;
          int idx;
          if (step % 2 != 0) {
            sourceLength = sourceKeys.length;
            mapped = new int[sourceLength];
            idx = 1;
          } else {
            sourceLength = sourceKeys.length;
            mapped = new int[sourceLength];
            idx = 0;
          }
          for (; idx < sourceLength; idx++) {
            int value = sourceKeys[idx];
            int mappedValue;
            try {
              Object[] args = {value};
              Object method = MethodLookup.getCached(-642622809);
              if (method == null) {
                int offset = 511 - TextUtils.getOffsetAfter("", 0);
                int count = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3;
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char seed = (char) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 37197);
                byte zero = (byte) 0;
                byte same = (byte) zero;
                method = MethodLookup.resolve(offset, count, seed, 1742618425, false,
                    buildName(zero, same, (byte) same), new Class[] {int.class});
              }
              mappedValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break keys;
            }
            mapped[idx] = mappedValue;
          }
          sourceKeys = mapped;
        }
        // `keysBuffer` is filled from the second mapping and is reused for every block.
        System.arraycopy(sourceKeys, 0, keysBuffer, 0, length);
        block.index = 0;
        rounds:
        while (true) {
          // `block.index` counts input ints. This method sets it to 0 and never changes it again,
          // so leaving the loop depends on the call made after each block.
          if (block.index < input.length) {
            int step = flagA + 69;
            flagB = step % 128;
            // Each int is split into two unsigned 16-bit halves and then recombined. For example,
            // `0x00410042` gives chars `0x0041` and `0x0042`, and left becomes `0x00410042` again.
            tempChars[0] = (char) (input[block.index] >> 16);
            tempChars[1] = (char) input[block.index];
            tempChars[2] = (char) (input[block.index + 1] >> 16);
            tempChars[3] = (char) input[block.index + 1];
            block.left = (tempChars[0] << 16) + tempChars[1];
            block.right = (tempChars[2] << 16) + tempChars[3];
            // `reverseKeys` is called once before this block's rounds and once after them.
            IntArrayUtils.reverseKeys(keysBuffer);
            int next = flagB + 21;
            flagA = next % 128;
            int round = 0;
            // Sixteen rounds: XOR left with the round key, pass it through `roundFunction` and a
            // resolved mixer, then shift right into left and the mixer result into right.
            while (round < 16) {
              block.left ^= keysBuffer[round];
              int computedValue = IntArrayUtils.roundFunction(block.left);
              int mixed;
              try {
                Object[] args = new Object[4];
                args[3] = block;
                args[2] = block;
                args[1] = computedValue;
                args[0] = block;
                Object method = MethodLookup.getCached(1115630962);
                if (method == null) {
                  int offset = android.os.Process.getGidForName("") + 536;
                  long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  int count = 4 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                  char seed = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                  byte zero = (byte) 0;
                  byte one = (byte) (zero + 1);
                  method = MethodLookup.resolve(offset, count, seed, -65845012, false,
                      buildName(zero, one, (byte) (one - 1)),
                      new Class[] {Object.class, int.class, Object.class, Object.class});
                }
                mixed = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break rounds;
              }
              block.left = block.right;
              block.right = mixed;
              round++;
              int tail = flagA + 81;
              flagB = tail % 128;
            }
            // Undoes the exchange made by the last round. Words 16 and 17 are then XORed into
            // right and left.
            int swapTemp = block.left;
            block.left = block.right;
            block.right = swapTemp;
            block.right ^= keysBuffer[16];
            block.left ^= keysBuffer[17];
            int leftCopy = block.left;
            int rightCopy = block.right;
            // Unsigned shifts split each word back into two chars, which are written at twice the
            // block index.
            tempChars[0] = (char) (block.left >>> 16);
            tempChars[1] = (char) block.left;
            tempChars[2] = (char) (block.right >>> 16);
            tempChars[3] = (char) block.right;
            IntArrayUtils.reverseKeys(keysBuffer);
            decoded[block.index * 2] = tempChars[0];
            decoded[block.index * 2 + 1] = tempChars[1];
            decoded[block.index * 2 + 2] = tempChars[2];
            decoded[block.index * 2 + 3] = tempChars[3];
            try {
              // Invokes a resolved two-argument method with the block state. A failure ends the
              // loop and keeps the throwable in `error`.
              Object[] args = {block, block};
              Object method = MethodLookup.getCached(-286704317);
              if (method == null) {
                method = MethodLookup.resolve(24 - (ViewConfiguration.getEdgeSlop() >> 16),
                    TextUtils.getOffsetBefore("", 0) + 6,
                    (char) (10249 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                    1350916317, false, "", new Class[] {Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              error = e;
              break;
            }
          }
          // Only the first `flags` chars become the result, so `flags` must not exceed
          // `input.length * 2`.
          outputRef[0] = new String(decoded, 0, flags);
          return;
        }
      }
      // Reached only after a failed reflective step. The wrapped cause is thrown when there is
      // one, otherwise the throwable itself.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // Turns any throwable, checked or not, into an undeclared throw so the method needs no
      // `throws` clause.
      throw rethrow(undeclared);
    }
  }

  @NonNull
  public static ComponentAtmCardEditableBinding bind(@NonNull View rootView) {
    // Same counter scheme as `getRoot`. Here the parity decides which lookup branch runs for the
    // card.
    int step = counter + 61;
    altCounter = step % 128;
    int parity = step % 2;
    // `id` always holds the id being looked up. On failure, the final block reports the child that
    // was missing.
    int id = R.id.card;
    lookup:
    {
      CardView36r card;
      if (parity != 0) {
        card = ViewBindings.findChildViewById(rootView, R.id.card);
        int trap = 53 / 0;
        if (card == null) {
          break lookup;
        }
      } else {
        card = ViewBindings.findChildViewById(rootView, R.id.card);
        if (card == null) {
          break lookup;
        }
      }
      // Each later lookup sets `id` first, then nests the next lookup inside its non-null check.
      // The first missing child breaks out with its own id still recorded.
      id = R.id.card_holder_name;
      AppCompatTextView cardHolderName = ViewBindings.findChildViewById(rootView, R.id.card_holder_name);
      if (cardHolderName != null) {
        int next = counter + 113;
        altCounter = next % 128;
        int nextParity = next % 2;
        id = R.id.card_logo;
        if (nextParity != 0) {
          AppCompatImageView cardLogo = ViewBindings.findChildViewById(rootView, R.id.card_logo);
          ((Object) null).hashCode();
          throw null;
        }
        AppCompatImageView cardLogo = ViewBindings.findChildViewById(rootView, R.id.card_logo);
        if (cardLogo != null) {
          id = R.id.card_number_first_four;
          TextInputEditText cardNumberFirstFour = ViewBindings.findChildViewById(rootView, R.id.card_number_first_four);
          if (cardNumberFirstFour != null) {
            id = R.id.card_number_last_four;
            TextInputEditText cardNumberLastFour = ViewBindings.findChildViewById(rootView, R.id.card_number_last_four);
            if (cardNumberLastFour != null) {
              id = R.id.card_number_second_four;
              TextInputEditText cardNumberSecondFour = ViewBindings.findChildViewById(rootView, R.id.card_number_second_four);
              if (cardNumberSecondFour != null) {
                id = R.id.card_number_third_four;
                TextInputEditText cardNumberThirdFour = ViewBindings.findChildViewById(rootView, R.id.card_number_third_four);
                if (cardNumberThirdFour != null) {
                  id = R.id.layout_number;
                  LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, R.id.layout_number);
                  if (layoutNumber != null) {
                    id = R.id.tv_one_bill_cc_p;
                    AppCompatTextView tvOneBillCcP = ViewBindings.findChildViewById(rootView, R.id.tv_one_bill_cc_p);
                    if (tvOneBillCcP != null) {
                      // `rootView` is cast to `ConstraintLayout`, so the layout's root must be of
                      // that type.
                      return new ComponentAtmCardEditableBinding((ConstraintLayout) rootView, card,
                          cardHolderName, cardLogo, cardNumberFirstFour, cardNumberLastFour,
                          cardNumberSecondFour, cardNumberThirdFour, layoutNumber, tvOneBillCcP);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // `getResourceName` throws `Resources.NotFoundException` for an id the resources do not know.
    String packageName = rootView.getResources().getResourceName(id);
    int messageLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 31;
    int[] encodedMessage = {};
    Object[] referenceObject = new Object[1];
    decodeResourceName(messageLength, encodedMessage, referenceObject);
    // The decoded prefix is interned and the resource name is appended to form the exception
    // message.
    String missingId = ((String) referenceObject[0]).intern().concat(packageName);
    throw new NullPointerException(missingId);
  }

  // Builds a lookup name from the packed name bytes.
  private static String buildName(byte offsetSeed, byte valueSeed, short lengthSeed) {
    // The first output byte is `valueSeed + 100`. Each later byte adds the next source byte to the
    // previous value, reading from index `4 - 3 * offsetSeed`.
    int value = valueSeed + 100;
    int doubled = lengthSeed * 2;
    int position = 4 - offsetSeed * 3;
    byte[] source = nameBytes;
    // The output length is `1 - 2 * lengthSeed`. For example, `lengthSeed -2` gives 5 bytes and
    // reads 4 source bytes.
    byte[] result = new byte[1 - doubled];
    int last = 0 - doubled;
    int index;
    // With no source array, this branch seeds `value` from `position` plus `last` instead of
    // `valueSeed`, and moves `position` on by one.
    if (source == null) {
      int nextPosition = position;
      nextPosition++;
      index = 0;
      value = position + last;
      position = nextPosition;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      // Stops once the byte at index `last` (that is, `-2 * lengthSeed`) has been written.
      if (index == last) {
        // The high-byte constructor with 0 maps each byte to the char holding its low 8 bits.
        return new String(result, 0);
      }
      index++;
      byte current = source[position];
      position++;
      value = current + value;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes the cast to `T` unchecked, so the throwable propagates without a checked
    // declaration. Callers write `throw rethrow(...)` so the compiler sees a throw statement.
    throw (T) thrown;
  }
}
