/*
 * Binds the views of the item_number_of_leaves layout to typed fields: inflate builds the view
 * tree and bind finds each child by id, returning a binding that holds the root ConstraintLayout,
 * a button, a card, a shadow image and two text views. When a child is absent, bind builds a
 * message through decodeInto and throws NullPointerException with the missing resource name
 * appended. decodeInto turns a slice of encodedChars into text in stages: per-character mapping
 * through reflectively obtained methods, optional flag-driven pairwise mapping, rotation, reversal
 * and subtraction. The static counters sequenceA and sequenceB carry over between calls.
 * decodeString supplies a string argument for the method lookups, and rethrow passes failures up
 * unchecked.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.IntHolder2;

/**
 * Instances come only from bind, because the constructor is private, so every public view field is
 * non-null on any binding a caller receives.
 */
public final class ItemNumberOfLeavesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnGet;

  public final MaterialCardView card;

  public final ImageView cvAmountCardShadow;

  public final TextView labelLeaves;

  public final TextView textNumberOfLeaves;

  private ItemNumberOfLeavesBinding(ConstraintLayout rootView,
      MaterialButton btnGet, MaterialCardView card,
      ImageView cvAmountCardShadow, TextView labelLeaves,
      TextView textNumberOfLeaves) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.card = card;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.labelLeaves = labelLeaves;
    this.textNumberOfLeaves = textNumberOfLeaves;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent supplies layout params to the
   * inflated root.
   */
  public static ItemNumberOfLeavesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNumberOfLeavesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params; attaching is
    // done by hand below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_number_of_leaves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNumberOfLeavesBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; falling out of it
    // always means a required child was not found.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the first absent
      // view's id. Lookups run in field order, so if both card and label_leaves are missing only
      // card is reported.
      id = R.id.btn_get;
      MaterialButton btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cvAmountCardShadow;
      ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountCardShadow == null) {
        break missingId;
      }

      id = R.id.label_leaves;
      TextView labelLeaves = ViewBindings.findChildViewById(rootView, id);
      if (labelLeaves == null) {
        break missingId;
      }

      id = R.id.text_number_of_leaves;
      TextView textNumberOfLeaves = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOfLeaves == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // makes this line throw ClassCastException instead.
      return new ItemNumberOfLeavesBinding((ConstraintLayout) rootView, btnGet, card,
          cvAmountCardShadow, labelLeaves, textNumberOfLeaves);
    }
    // getResourceName turns the integer id into its resource name, which is appended to the
    // decoded message so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    int[] positions = {};
    byte[] flags = {};
    Object[] message = new Object[1];
    // reverseResult is true, so the decoded characters come out in reversed order; the text is
    // delivered through message[0] because decodeInto returns nothing.
    decodeInto(positions, flags, true, message);
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  /**
   * Key bytes read by decodeString, which subtracts them one after another from a running value.
   */
  private static final byte[] decodeKeys;

  private static final int keySeed;

  /**
   * sequenceA and sequenceB are updated modulo 128 as the loops run, and their parity picks which
   * branch a step takes; being static, their values persist from one call to the next.
   */
  private static int sequenceA;

  private static int sequenceB = 1;

  /**
   * Source characters for decodeInto; when null the first per-character mapping pass is skipped
   * and the slice is taken from the unmapped array.
   */
  private static char[] encodedChars;

  static {
    decodeKeys = new byte[]{};
    keySeed = 41;
    encodedChars = new char[]{};
  }

  // Decodes a slice of encodedChars through reflectively resolved helpers and stores the text in result[0].
  private static void decodeInto(int[] positions, byte[] flags, boolean reverseResult,
      Object[] result) {
    try {
        IntHolder2 intHolder = new IntHolder2();
        // positions carries four ints: the start offset of the slice, the slice length, a value
        // subtracted from every character, and a rotation amount.
        int keyLength = positions[0];
        int outLength = positions[1];
        int modulusAdjust = positions[2];
        int offsetAdjust = positions[3];
        char[] baseChars = encodedChars;
        Throwable failure;
        decode: {
            if (baseChars != null) {
                // On the first call sequenceB is 1, so sequenceA becomes 58 and stepParity 58 + 29
                // = 87 is odd, which selects the lower branch that advances idx.
                int parityCheck = sequenceB + 57;
                sequenceA = parityCheck % 128;
                int charCount = baseChars.length;
                char[] mappedChars = new char[charCount];
                int idx = 0;
                while (idx < charCount) {
                    int stepParity = sequenceA + 29;
                    sequenceB = stepParity % 128;
                    if (stepParity % 2 == 0) {
                        char encoded = baseChars[idx];
                        char mapped;
                        try {
                            Object[] args = {(int) encoded};
                            // The Method is fetched from MethodLookup by an integer id; only when
                            // that returns null is it obtained from resolveMethod, using arguments
                            // computed from framework calls and a string from decodeString.
                            Object method = MethodLookup.getCachedMethod(848394456);
                            if (method == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                int offset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 77;
                                int length = 6 - TextUtils.indexOf("", "", 0, 0);
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char key = (char) (10757
                                        - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                                byte base = (byte) 0;
                                byte count = (byte) (base + 2);
                                method = MethodLookup.resolveMethod(offset, length, key, -1929568954, false,
                                        decodeString(base, count, (byte) (count - 2)), new Class[]{int.class});
                            }
                            // The method is invoked with a null receiver, so it must be static;
                            // its boxed Character result becomes the mapped character.
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any exception here, including InvocationTargetException from invoke,
                            // leaves the labeled block and reaches the unwrap-and-rethrow code
                            // after it.
                            failure = thrown;
                            break decode;
                        }
                        mappedChars[idx] = mapped;
                        continue;
                    }
                    char encoded = baseChars[idx];
                    char mapped;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MethodLookup.getCachedMethod(848394456);
                        if (method == null) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int offset = 79 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                            int length = AndroidCharacter.getMirror('0') - 42;
                            char key = (char) (10756 - KeyEvent.keyCodeFromString(""));
                            byte base = (byte) 0;
                            byte count = (byte) (base + 2);
                            method = MethodLookup.resolveMethod(offset, length, key, -1929568954, false,
                                    decodeString(base, count, (byte) (count - 2)), new Class[]{int.class});
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    mappedChars[idx] = mapped;
                    idx++;
                }
                baseChars = mappedChars;
            }
            // The next outLength characters starting at offset keyLength are copied; the rest of
            // the source array is ignored.
            char[] maskedChars = new char[outLength];
            System.arraycopy(baseChars, keyLength, maskedChars, 0, outLength);

            if (flags != null) {
                char[] decodedChars = new char[outLength];
                intHolder.value = 0;
                char previous = '\0';
                while (intHolder.value < outLength) {
                    int stepCheck = sequenceB + 103;
                    sequenceA = stepCheck % 128;
                    // flags holds one byte per output character; a value of 1 selects one
                    // two-argument mapping method and any other value selects the second.
                    if (flags[intHolder.value] == 1) {
                        int index = intHolder.value;
                        char current = maskedChars[intHolder.value];
                        char mapped;
                        try {
                            // Each character is mapped together with the previously decoded
                            // character, starting from '\0', so this pass must run strictly in
                            // order from index 0.
                            Object[] args = {(int) current, (int) previous};
                            Object method = MethodLookup.getCachedMethod(-712647920);
                            if (method == null) {
                                int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 484;
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                int length = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 5;
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                char key = (char) ((packedPosition < 0L ? -1
                                        : packedPosition == 0L ? 0 : 1) + 33513);
                                byte base = (byte) 0;
                                byte same = (byte) base;
                                method = MethodLookup.resolveMethod(offset, length, key, 1810480782, false,
                                        decodeString(base, same, (byte) same), new Class[]{int.class, int.class});
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedChars[index] = mapped;
                    } else {
                        int index = intHolder.value;
                        char current = maskedChars[intHolder.value];
                        char mapped;
                        try {
                            Object[] args = {(int) current, (int) previous};
                            Object method = MethodLookup.getCachedMethod(2099920266);
                            if (method == null) {
                                int offset = TextUtils.lastIndexOf("", '0', 0) + 73;
                                int length = TextUtils.indexOf("", "", 0) + 6;
                                float minVolume = AudioTrack.getMinVolume();
                                method = MethodLookup.resolveMethod(offset, length,
                                        (char) (18001 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                        -1018800108, false, "", new Class[]{int.class, int.class});
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedChars[index] = mapped;
                    }
                    // The decoded character, not the masked one, becomes the second argument for
                    // the next position, chaining the outputs.
                    previous = decodedChars[intHolder.value];
                    // intHolder is passed twice to this call; the loop body never changes
                    // intHolder.value itself, so whether the loop advances rests on this invoked
                    // method.
                    try {
                        Object[] args = {intHolder, intHolder};
                        Object method = MethodLookup.getCachedMethod(541561906);
                        if (method == null) {
                            int offset = 459 - (byte) KeyEvent.getModifierMetaStateMask();
                            long uptime = SystemClock.uptimeMillis();
                            int length = 7 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char key = (char) (54380
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            byte base = (byte) 0;
                            byte one = (byte) (base + 1);
                            method = MethodLookup.resolveMethod(offset, length, key, -1641287252, false,
                                    decodeString(base, one, (byte) (one - 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                }
                maskedChars = decodedChars;
            }

            int next;
            // Rotates left by offsetAdjust: with outLength 5 and offsetAdjust 2, splitIndex is 3,
            // the first two characters move to indexes 3 and 4 and the rest shift to the front, so
            // "abcde" becomes "cdeab".
            if (offsetAdjust > 0) {
                char[] copyBuffer = new char[outLength];
                next = 0;
                System.arraycopy(maskedChars, 0, copyBuffer, 0, outLength);
                int splitIndex = outLength - offsetAdjust;
                System.arraycopy(copyBuffer, 0, maskedChars, splitIndex, offsetAdjust);
                System.arraycopy(copyBuffer, offsetAdjust, maskedChars, 0, splitIndex);
            } else {
                next = 0;
            }

            // In the branch taken on odd directionParity, index i receives the character at
            // outLength - i - 1; with outLength 4, index 0 reads index 3 and index 3 reads index
            // 0.
            if (reverseResult) {
                char[] reversedChars = new char[outLength];
                while (true) {
                    intHolder.value = next;
                    if (intHolder.value >= outLength) {
                        break;
                    }
                    int directionParity = sequenceA + 71;
                    sequenceB = directionParity % 128;
                    if (directionParity % 2 == 0) {
                        reversedChars[intHolder.value] = maskedChars[outLength >>> intHolder.value >>> 1];
                        next = intHolder.value;
                        continue;
                    }
                    reversedChars[intHolder.value] = maskedChars[outLength - intHolder.value - 1];
                    next = intHolder.value + 1;
                }
                maskedChars = reversedChars;
            }

            // Each character is reduced by positions[2], the same value as modulusAdjust; char
            // arithmetic wraps modulo 65536, so 'a' (97) minus 100 becomes 65533.
            if (modulusAdjust > 0) {
                intHolder.value = 0;
                int modParity = sequenceB + 9;
                sequenceA = modParity % 128;
                while (intHolder.value < outLength) {
                    maskedChars[intHolder.value] = (char) (maskedChars[intHolder.value] - positions[2]);
                    intHolder.value++;
                }
            }

            result[0] = new String(maskedChars);
            return;
        }
        // A reflective call reports the method's own exception as the cause of
        // InvocationTargetException, so the cause is thrown when present and the wrapper only when
        // it has none.
        Throwable cause = failure.getCause();
        if (cause != null) {
            throw cause;
        }
        throw failure;
    } catch (Throwable thrown) {
        // Every throwable, checked ones included, leaves through rethrow so the method needs no
        // throws clause.
        throw rethrow(thrown);
    }
  }

  // Builds a short name from decodeKeys, starting at a derived value and subtracting each key byte.
  private static String decodeString(short length, int pickIndex, short keyIndex) {
    // size = 1 - length * 4, so length 0 gives a one-byte buffer and length -1 gives five. The
    // starting value is pickIndex * 2 + 102, and key bytes are read from index 4 - keyIndex * 2
    // onward.
    int keyPosition = 4 - keyIndex * 2;
    int size = 1 - length * 4;
    byte[] localKeys = decodeKeys;
    int value = pickIndex * 2 + 102;
    byte[] textBuffer = new byte[size];
    filled: {
        int delta;
        int written;
        // When decodeKeys is null the start value is replaced by size and the reading position by
        // itself, and the loop below runs with that delta.
        if (localKeys == null) {
            value = size;
            delta = keyPosition;
            written = 0;
        } else {
            int slot = 0;
            written = slot + 1;
            // The start value is stored first; with size 1 the method stops here and reads no key
            // byte, so an empty decodeKeys array is never indexed.
            textBuffer[slot] = (byte) value;
            if (written == size) {
                break filled;
            }
            delta = localKeys[keyPosition];
        }
        // Each step subtracts the current key byte from the running value and stores its low eight
        // bits, stopping once size bytes are written.
        while (true) {
            keyPosition++;
            value += -delta;
            int slot = written;
            written = slot + 1;
            textBuffer[slot] = (byte) value;
            if (written == size) {
                break;
            }
            delta = localKeys[keyPosition];
        }
    }
    // The String(byte[], int) constructor uses 0 as the high byte of every character, so each byte
    // maps to a char from 0 to 255.
    return new String(textBuffer, 0);
  }

  /**
   * The unchecked cast to T is erased, so the original throwable propagates unchanged without
   * being declared; the RuntimeException return type lets callers write throw rethrow(x) so the
   * compiler sees the method end there.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw (T)throwable;
  }
}
