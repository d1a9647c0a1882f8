/*
 * Binds the fragment_add_cc_bill layout to typed view references. inflate inflates the layout and
 * passes its root to bind, which looks up the component_card and component_continue children,
 * wraps each in its nested binding, and builds the instance whose root getRoot returns. When a
 * child is absent, bind builds an exception message from decode's text followed by the missing
 * view's resource name. decode turns a slice of the static encodedChars table into text through
 * methods obtained from MethodLookup, whose keys come from buildKey. getRoot, inflate, bind and
 * decode advance static counters modulo 128, and the parity of those counters selects branches.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.IntHolder2;

public final class FragmentAddCcBillBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  /**
   * Both decode counters stay in 0..127 because every write takes % 128; decode tests the parity
   * of decodeCounter plus a constant to choose how a flagged char is handled.
   */
  private static int decodeCounter;
  private static int decodeParity;
  /**
   * bindCounter and bindParity are written modulo 128 by getRoot, both inflate overloads and bind,
   * each reading the other and adding a constant.
   */
  private static int bindCounter;
  private static int bindParity;
  /**
   * Character table that decode maps char by char and then slices, using bounds[0] as the start
   * and bounds[1] as the length.
   */
  private static char[] encodedChars;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAtmCardEditableBinding componentCard;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  static {
    NAME_SEED = 182;
    decodeCounter = 0;
    decodeParity = 1;
    bindCounter = 0;
    bindParity = 1;
    encodedChars = new char[]{};
  }

  /**
   * Private, so instances come only from bind, after both nested bindings have been found.
   */
  private FragmentAddCcBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAtmCardEditableBinding componentCard,
      @NonNull ComponentContinueButtonBinding componentContinue) {
    this.rootView = rootView;
    this.componentCard = componentCard;
    this.componentContinue = componentContinue;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    int parity = FragmentAddCcBillBinding.bindParity;
    int step = parity + 91;
    bindCounter = step % 128;
    // The root passed to the constructor, which bind obtained by casting the inflated root to
    // ConstraintLayout.
    ConstraintLayout rootView = this.rootView;
    int nextStep = parity + 27;
    bindCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentAddCcBillBinding inflate(@NonNull LayoutInflater inflater) {
    int step = bindCounter + 117;
    bindParity = step % 128;
    // Delegates to the three-argument overload with no parent.
    return inflate(inflater, null, step % 2 == 0);
  }

  @NonNull
  public static FragmentAddCcBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = bindCounter + 13;
    bindParity = step % 128;
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, and bind must receive that root; attaching, when asked, is done afterwards by
    // addView.
    View root = inflater.inflate(R.layout.fragment_add_cc_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentAddCcBillBinding binding = bind(root);
    int nextStep = bindParity + 27;
    bindCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentAddCcBillBinding bind(@NonNull View rootView) {
    int step = bindCounter + 125;
    bindParity = step % 128;
    if (step % 2 == 0) {
      ViewBindings.findChildViewById(rootView, R.id.component_card);
      ((Object) null).hashCode();
      throw null;
    }
    // Resolves each required child; on a missing one, reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the child that was not
      // found; the card is looked up first, then the continue button.
      id = R.id.component_card;
      View componentCard = ViewBindings.findChildViewById(rootView, id);
      if (componentCard == null) {
        break missingId;
      }
      ComponentAtmCardEditableBinding binding_componentCard = ComponentAtmCardEditableBinding.bind(componentCard);

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      FragmentAddCcBillBinding binding = new FragmentAddCcBillBinding((ConstraintLayout) rootView,
          binding_componentCard, binding_componentContinue);
      int nextStep = bindParity + 29;
      bindCounter = nextStep % 128;
      if (nextStep % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return binding;
    }
    // The resource name of the first missing id becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    int[] bounds = {};
    byte[] flags = {};
    Object[] result = new Object[1];
    decode(bounds, flags, true, result);
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  // Decodes an encoded string and stores it in result[0].
  private static void decode(int[] bounds, byte[] flags, boolean reverse, Object[] result) {
    // Every failure, checked or not, leaves through rethrow, so decode declares no checked
    // exceptions.
    try {
      IntHolder2 cursor = new IntHolder2();
      int start = bounds[0];
      int length = bounds[1];
      int shift = bounds[2];
      int rotation = bounds[3];
      // Each table char is first replaced by the result of a looked-up one-int method; if any call
      // fails, the failure is rethrown below and result[0] is never written.
      char[] table = encodedChars;
      Throwable failure;
      failed: {
        if (table != null) {
          int tableLength = table.length;
          char[] mapped = new char[tableLength];
          for (int tableIndex = 0; tableIndex < tableLength; tableIndex++) {
            char original = table[tableIndex];
            char mappedChar;
            try {
              Object[] args = {(int) original};
              // A Method returned by getCached for this id is reused; when it yields null, the
              // Method comes from MethodLookup.resolve with the computed name arguments, a key
              // from buildKey and a parameter list matching args.
              Object method = MethodLookup.getCached(848394456);
              if (method == null) {
                // getTrimmedLength of an empty string is 0, so nameOffset is 78; resolveOpacity(0,
                // 0) returns 0, so nameLength is 6.
                int nameOffset = TextUtils.getTrimmedLength("") + 78;
                int nameLength = 6 - Drawable.resolveOpacity(0, 0);
                char nameKey = (char) (TextUtils.getOffsetBefore("", 0) + 10756);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(nameOffset, nameLength, nameKey, -1929568954, false,
                    buildKey(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{int.class});
              }
              mappedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            mapped[tableIndex] = mappedChar;
          }
          table = mapped;
        }
        char[] chars = new char[length];
        // Copies length chars starting at start; a slice out of range throws
        // ArrayIndexOutOfBoundsException, which reaches the caller through rethrow.
        System.arraycopy(table, start, chars, 0, length);
        // With flags given, each char is passed with the previously decoded char to a looked-up
        // two-int method, so every output char depends on the one before it; previous starts as
        // the null char.
        if (flags != null) {
          char[] decoded = new char[length];
          cursor.value = 0;
          char previous = '\0';
          while (true) {
            if (cursor.value >= length) {
              chars = decoded;
              break;
            }
            int step = decodeCounter + 105;
            decodeParity = step % 128;
            // The flag at the current position is compared with 0 or with 1, depending on the
            // parity of step, to pick between the two method ids.
            if (step % 2 == 0 ? flags[cursor.value] == 0 : flags[cursor.value] == 1) {
              int branchStep = decodeCounter + 69;
              decodeParity = branchStep % 128;
              if (branchStep % 2 == 0) {
                int position = cursor.value;
                char current = chars[cursor.value];
                char decodedChar;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = MethodLookup.getCached(-712647920);
                  if (method == null) {
                    int nameOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 484;
                    int nameLength = Color.alpha(0) + 6;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char nameKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                        + 33511);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1810480782, false,
                        buildKey(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                  }
                  decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
                decoded[position] = decodedChar;
                int crash = 60 / 0;
              } else {
                int position = cursor.value;
                char current = chars[cursor.value];
                char decodedChar;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = MethodLookup.getCached(-712647920);
                  if (method == null) {
                    int nameOffset = 484 - (android.os.Process.myPid() >> 22);
                    int nameLength = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char nameKey = (char) (33512 - (android.os.Process.myTid() >> 22));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1810480782, false,
                        buildKey(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                  }
                  decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
                decoded[position] = decodedChar;
              }
            } else {
              int position = cursor.value;
              char current = chars[cursor.value];
              char decodedChar;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.getCached(2099920266);
                if (method == null) {
                  method = MethodLookup.resolve(ExpandableListView.getPackedPositionGroup(0L) + 72,
                      TextUtils.getCapsMode("", 0, 0) + 6,
                      (char) (18000 - TextUtils.lastIndexOf("", '0', 0, 0)), -1018800108, false,
                      "", new Class[]{int.class, int.class});
                }
                decodedChar = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              decoded[position] = decodedChar;
            }
            // previous carries the char just written into the next position's call.
            previous = decoded[cursor.value];
            try {
              // Nothing else in this loop changes cursor.value, so the loop moves forward only
              // through this invoked method, which receives the cursor as both arguments.
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.getCached(541561906);
              if (method == null) {
                int nameOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 460;
                int nameLength = KeyEvent.keyCodeFromString("") + 6;
                char nameKey = (char) (54379 - (ViewConfiguration.getPressedStateDuration() >> 16));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(nameOffset, nameLength, nameKey, -1641287252, false,
                    buildKey(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
          }
        }
        int index;
        // A positive rotation moves the first rotation chars to the end: with length 5 and
        // rotation 2, abcde becomes cdeab.
        if (rotation > 0) {
          char[] copy = new char[length];
          index = 0;
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        } else {
          index = 0;
        }
        // Reversal runs after rotation, so the cdeab from the rotation example becomes baedc.
        if (reverse) {
          char[] reversed = new char[length];
          while (true) {
            cursor.value = index;
            if (cursor.value >= length) {
              break;
            }
            reversed[cursor.value] = chars[length - cursor.value - 1];
            index = cursor.value + 1;
          }
          int step = decodeParity + 113;
          decodeCounter = step % 128;
          chars = reversed;
        }
        // Each char is lowered by bounds[2], the same value as shift; with shift 3, d becomes a.
        // The subtraction wraps within the char range.
        if (shift > 0) {
          int step = decodeParity + 45;
          decodeCounter = step % 128;
          int next = 0;
          while (true) {
            cursor.value = next;
            if (cursor.value >= length) {
              break;
            }
            chars[cursor.value] = (char) (chars[cursor.value] - bounds[2]);
            next = cursor.value + 1;
          }
        }
        result[0] = new String(chars);
        return;
      }
      // Reflective invoke wraps the called method's exception in InvocationTargetException, so the
      // cause, when present, is thrown to surface the underlying error.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds the key passed to MethodLookup.resolve.
  private static String buildKey(byte lengthSeed, byte offsetSeed, short valueSeed) {
    // With lengthSeed 0, last is 0 and the array holds one byte; the loop writes value and returns
    // before source is read, so the key has one char derived from valueSeed * 2 + 102.
    int index = 3 - offsetSeed * 4;
    int value = valueSeed * 2 + 102;
    int last = lengthSeed * 3;
    byte[] source = NAME_BYTES;
    byte[] bytes = new byte[last + 1];
    int position;
    if (source == null) {
      position = 0;
      value = -index + last;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      // Each later byte would be the running value minus the next source byte, with reads starting
      // at source[4 - offsetSeed * 4].
      bytes[position] = (byte) value;
      if (position == last) {
        // String(byte[], int) uses the int as every char's high byte, so with 0 each byte maps to
        // a char from 0 to 255.
        return new String(bytes, 0);
      }
      position++;
      value = -source[index] + value;
    }
  }

  /**
   * The cast to the unchecked type parameter lets any Throwable propagate without a throws clause;
   * the RuntimeException return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
