/*
 * Binds the device-setup animation layout to typed final fields: a background image, two Lottie
 * animations, two constraint groups, three text labels and a nested continue-button binding. The
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent
 * themselves, and then hand the root to bind. bind looks each child up by id in a fixed order; the
 * first id not found ends the lookup and raises an exception whose message is built by decode and
 * then has the resource name appended. decode and buildName compute strings through methods
 * fetched via MethodLookup. Two pairs of static counters are stepped modulo 128 across calls: one
 * pair by the binding methods and one by decode.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentDeviceSetupAnimBinding implements ViewBinding {
  /**
   * Delta table read by buildName: each entry it reads is subtracted from a running value to give
   * the next output byte.
   */
  private static final byte[] NAME_BYTES = {};

  private static final int NAME_BYTE_SEED = 137;

  /**
   * decodeSequence and decodeSequenceNext are stepped only inside decode; every write stores a sum
   * modulo 128.
   */
  private static int decodeSequence = 0;

  private static int decodeSequenceNext = 1;

  /**
   * sequence and sequenceNext are stepped by getRoot, getRootLayout, inflate and bind, each write
   * reduced modulo 128.
   */
  private static int sequence = 0;

  private static int sequenceNext = 1;

  /**
   * Substitution grid used by decode; before use each element is mapped one-to-one through a
   * reflectively resolved method and then indexed as row * width + column.
   */
  private static char[] ENCODED_ALPHABET = {};

  /**
   * Mapped through the same method as the alphabet to give the grid width used for column
   * wrap-around and index arithmetic in decode.
   */
  private static char ENCODED_WIDTH = '\u0cf3';

  /**
   * Root of the inflated layout, returned by both getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  public final ShapeableImageView background;

  public final LottieAnimationView doneAnim;

  public final Group groupDone;

  public final Group groupSettingUp;

  public final TextView lblDone;

  public final TextView lblSettingUp;

  public final LottieAnimationView settingUpAnim;

  /**
   * Nested binding built from the start_paying child view, so its own children are reached through
   * this object, not through direct fields.
   */
  public final ComponentContinueButtonNoMarginsBinding startPaying;

  public final TextView title;

  /**
   * Only bind calls this, and only after every child lookup has returned non-null.
   */
  private FragmentDeviceSetupAnimBinding(ConstraintLayout rootView,
      ShapeableImageView background, LottieAnimationView doneAnim,
      Group groupDone, Group groupSettingUp, TextView lblDone,
      TextView lblSettingUp, LottieAnimationView settingUpAnim,
      ComponentContinueButtonNoMarginsBinding startPaying, TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.doneAnim = doneAnim;
    this.groupDone = groupDone;
    this.groupSettingUp = groupSettingUp;
    this.lblDone = lblDone;
    this.lblSettingUp = lblSettingUp;
    this.settingUpAnim = settingUpAnim;
    this.startPaying = startPaying;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    int step = sequence + 85;
    sequenceNext = step % 128;
    if (step % 2 == 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    int step = sequenceNext + 93;
    int current = sequence = step % 128;
    ConstraintLayout rootView = this.rootView;
    int next = current + 117;
    sequenceNext = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the inflater has no parent from which to
   * build the root's layout params.
   */
  public static FragmentDeviceSetupAnimBinding inflate(LayoutInflater inflater) {
    int step = sequence + 69;
    sequenceNext = step % 128;
    FragmentDeviceSetupAnimBinding binding = inflate(inflater, null, false);
    int next = sequence + 117;
    sequenceNext = next % 128;
    return binding;
  }

  public static FragmentDeviceSetupAnimBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind always receives the layout's own root; when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_device_setup_anim, parent, false);
    if (attachToParent) {
      int step = sequenceNext + 5;
      sequence = step % 128;
      parent.addView(root);
      int next = sequenceNext + 123;
      sequence = next % 128;
    }
    return bind(root);
  }

  /**
   * Finds every child by id under rootView and wraps them in a new binding; id always holds the id
   * of the last lookup attempted, so the error path can name the view that was missing.
   */
  public static FragmentDeviceSetupAnimBinding bind(View rootView) {
    int id;
    // Any break out of this labeled block skips construction and falls through to the exception
    // path below.
    missingId: {
      id = R.id.background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.done_anim;
      LottieAnimationView doneAnim = ViewBindings.findChildViewById(rootView, id);
      if (doneAnim == null) {
        break missingId;
      }

      id = R.id.group_done;
      Group groupDone = ViewBindings.findChildViewById(rootView, id);
      if (groupDone == null) {
        break missingId;
      }

      id = R.id.group_setting_up;
      Group groupSettingUp = ViewBindings.findChildViewById(rootView, id);
      if (groupSettingUp == null) {
        break missingId;
      }

      id = R.id.lbl_done;
      TextView lblDone = ViewBindings.findChildViewById(rootView, id);
      if (lblDone == null) {
        break missingId;
      }

      int step = sequence + 1;
      sequenceNext = step % 128;
      if (step % 2 == 0) {
        TextView ignoredLabel = ViewBindings.findChildViewById(rootView, R.id.lbl_setting_up);
        throw null;
      }

      id = R.id.lbl_setting_up;
      TextView lblSettingUp = ViewBindings.findChildViewById(rootView, id);
      if (lblSettingUp == null) {
        break missingId;
      }
      step = sequenceNext + 33;
      sequence = step % 128;

      id = R.id.setting_up_anim;
      LottieAnimationView settingUpAnim = ViewBindings.findChildViewById(rootView, id);
      if (settingUpAnim == null) {
        break missingId;
      }
      step = sequence + 67;
      sequenceNext = step % 128;

      id = R.id.start_paying;
      // Found as a plain View and passed to ComponentContinueButtonNoMarginsBinding.bind, which
      // performs its own lookups on that subtree.
      View startPaying = ViewBindings.findChildViewById(rootView, id);
      if (startPaying == null) {
        break missingId;
      }
      step = sequenceNext + 97;
      sequence = step % 128;
      ComponentContinueButtonNoMarginsBinding binding_startPaying = ComponentContinueButtonNoMarginsBinding.bind(startPaying);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (step % 2 != 0) {
        int ignoredQuotient = 21 / 0;
      }
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      FragmentDeviceSetupAnimBinding binding = new FragmentDeviceSetupAnimBinding((ConstraintLayout) rootView,
          background, doneAnim, groupDone, groupSettingUp, lblDone, lblSettingUp, settingUpAnim,
          binding_startPaying, title);
      step = sequenceNext + 59;
      sequence = step % 128;
      return binding;
    }
    // getResourceName returns the full package:type/entry name of the id that failed, which is
    // appended to the decoded message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encodedMessage = {};
    int messageLength = TextUtils.indexOf("", '0', 0) + 32;
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    byte messageOffset = (byte) (80 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
    // decode reports its string through this one-element array rather than a return value.
    Object[] decoded = new Object[1];
    decode(encodedMessage, messageLength, messageOffset, decoded);
    // The interned decoded prefix is concatenated with the resource name, so the message
    // identifies exactly which view id was absent.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string with a pair-substitution table and stores it in result[0].
  private static void decode(char[] encoded, int length, byte offset, Object[] result) {
    try {
      // Scratch state shared by the whole pair loop: the current index, the two characters of the
      // pair, and the row and column fields read in the branches below.
      ParsedFields state = new ParsedFields();
      char[] alphabet = ENCODED_ALPHABET;
      Throwable failure;
      // Every reflective failure stores its Throwable and breaks here; the code after the block
      // unwraps the cause, so callers see the underlying exception rather than the reflection
      // wrapper.
      failed: {
        if (alphabet != null) {
          int step = decodeSequenceNext + 43;
          decodeSequence = step % 128;
          int alphabetLength = alphabet.length;
          char[] decodedAlphabet = new char[alphabetLength];
          int index = 0;
          while (index < alphabetLength) {
            char symbol = alphabet[index];
            char decodedSymbol;
            try {
              Object[] args = {(int) symbol};
              // Checks MethodLookup's cache first and calls resolve with the same key only on a
              // miss, so the later iterations reuse the resolved method.
              Object method = MethodLookup.getCached(1367257159);
              if (method == null) {
                int first = 320 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int second = 6 - (android.os.Process.myTid() >> 22);
                char third = (char) (3212 - ImageFormat.getBitsPerPixel(0));
                byte nameStart = (byte) 0;
                byte nameShift = (byte) (nameStart + 1);
                method = MethodLookup.resolve(first, second, third, -283978279, false,
                    buildName(nameStart, nameShift, (byte) (nameShift - 1)),
                    new Class[]{int.class});
              }
              decodedSymbol = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            decodedAlphabet[index] = decodedSymbol;
            index++;
            int next = decodeSequence + 99;
            decodeSequenceNext = next % 128;
          }
          alphabet = decodedAlphabet;
        }
        char encodedWidth = ENCODED_WIDTH;
        char width;
        try {
          Object[] args = {(int) encodedWidth};
          Object method = MethodLookup.getCached(1367257159);
          if (method == null) {
            int first = View.combineMeasuredStates(0, 0) + 320;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int second = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 6;
            char third = (char) (3213 - Drawable.resolveOpacity(0, 0));
            byte nameStart = (byte) 0;
            byte nameShift = (byte) (nameStart + 1);
            method = MethodLookup.resolve(first, second, third, -283978279, false,
                buildName(nameStart, nameShift, (byte) (nameShift - 1)),
                new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
        // With an odd length, the last character is simply shifted down by offset and pairs stop
        // before it; for length 5, pairEnd is 4, output[4] is encoded[4] - offset, and the pairs
        // are (0,1) and (2,3).
        char[] output = new char[length];
        int pairEnd;
        if (length % 2 != 0) {
          pairEnd = length - 1;
          output[pairEnd] = (char) (encoded[pairEnd] - offset);
        } else {
          pairEnd = length;
        }
        if (pairEnd > 1) {
          int step = decodeSequence + 51;
          decodeSequenceNext = step % 128;
          if (step % 2 == 0) {
            state.index = 1;
          } else {
            state.index = 0;
          }
          while (state.index < pairEnd) {
            state.first = encoded[state.index];
            state.second = encoded[state.index + 1];
            // A pair of identical characters bypasses the grid and is only shifted down by offset.
            if (state.first == state.second) {
              output[state.index] = (char) (state.first - offset);
              output[state.index + 1] = (char) (state.second - offset);
            } else {
              int lookupResult;
              try {
                // The 13-argument method receives the shared state and the width; its integer
                // result is compared with state.secondColumn to choose which of the three
                // substitution cases applies.
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) width;
                args[10] = state;
                args[9] = state;
                args[8] = (int) width;
                args[7] = state;
                args[6] = state;
                args[5] = (int) width;
                args[4] = state;
                args[3] = state;
                args[2] = (int) width;
                args[1] = state;
                args[0] = state;
                Object method = MethodLookup.getCached(-171403031);
                if (method == null) {
                  long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                  int first = (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 112;
                  int second = 6 - Color.alpha(0);
                  char third = (char) View.MeasureSpec.getMode(0);
                  byte nameStart = (byte) 0;
                  byte nameShift = (byte) (nameStart + 3);
                  method = MethodLookup.resolve(first, second, third, 1269103991, false,
                      buildName(nameStart, nameShift, (byte) (nameShift - 3)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                lookupResult = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              // In this case a second reflective method supplies the grid index for the first
              // output character, while the second output character comes from its own row and
              // column.
              if (lookupResult == state.secondColumn) {
                int sameColumnIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) width;
                  args[8] = state;
                  args[7] = (int) width;
                  args[6] = (int) width;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) width;
                  args[2] = (int) width;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.getCached(-269196218);
                  if (method == null) {
                    int first = 302 - View.MeasureSpec.getSize(0);
                    int second = TextUtils.getCapsMode("", 0, 0) + 6;
                    char third = (char) (KeyEvent.keyCodeFromString("") + 17106);
                    byte nameStart = (byte) 0;
                    byte nameShift = (byte) nameStart;
                    method = MethodLookup.resolve(first, second, third, 1368916440, false,
                        buildName(nameStart, nameShift, (byte) nameShift),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  sameColumnIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
                int secondIndex = state.secondRow * width + state.secondColumn;
                output[state.index] = alphabet[sameColumnIndex];
                output[state.index + 1] = alphabet[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                output[state.index] = alphabet[firstIndex];
                output[state.index + 1] = alphabet[secondIndex];
              } else {
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.firstColumn;
                output[state.index] = alphabet[firstIndex];
                output[state.index + 1] = alphabet[secondIndex];
              }
            }
            state.index += 2;
          }
        }
        int step = decodeSequenceNext + 103;
        decodeSequence = step % 128;
        // Every output position, including the odd tail and identical pairs, is XORed with the
        // same fixed mask as the final step.
        for (int position = 0; position < length; position++) {
          output[position] ^= 0x359a;
        }
        result[0] = new String(output);
        return;
      }
      // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so the
      // cause is thrown when there is one, and the caught throwable itself otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Rethrows checked and unchecked throwables alike without wrapping them.
      throw sneakyThrow(thrown);
    }
  }

  // Builds the name of a reflectively loaded method from NAME_BYTES.
  private static String buildName(short count, byte start, byte offset) {
    // The output holds count * 4 + 1 bytes: the first is 120 - start, and each later byte is the
    // previous byte minus the next NAME_BYTES entry, with reading starting at index 4 - offset *
    // 4; count 2 therefore yields 9 bytes.
    int last = count * 4;
    byte[] source = NAME_BYTES;
    int value = 120 - start;
    int position = 4 - offset * 4;
    byte[] bytes = new byte[last + 1];
    done: {
      int delta;
      int written;
      // Without a table, delta is set to last and the loop body subtracts it from value for each
      // byte, skipping the separate first write.
      if (source == null) {
        delta = last;
        written = 0;
      } else {
        int slot = 0;
        bytes[slot] = (byte) value;
        written = slot + 1;
        // When count is 0, last is 0, so only the seed byte is written and the loop is skipped.
        if (slot == last) {
          break done;
        }
        delta = source[position];
      }
      while (true) {
        position++;
        value += -delta;
        int slot = written;
        bytes[slot] = (byte) value;
        written = slot + 1;
        if (slot == last) {
          break;
        }
        delta = source[position];
      }
    }
    // The deprecated high-byte constructor with hibyte 0 turns each byte into the char (b & 0xff),
    // so every character lies in the range 0 to 255.
    return new String(bytes, 0);
  }

  /**
   * The unchecked cast to T is erased at runtime, so the original throwable propagates unchanged;
   * the RuntimeException return type only lets callers write throw sneakyThrow(...) to end a path.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
