/*
 * Binds the add-bill fragment layout. inflate builds the view tree, bind finds the card and
 * continue child views and wraps each in its own binding, and the resulting object hands out the
 * root ConstraintLayout. When a required child id is absent, bind builds a message prefix through
 * decodeChars, which walks the input chars with helper methods fetched by reflection through
 * MethodLookup. It then throws a NullPointerException ending in the missing id's resource name.
 * Every public method steps the shared static counters stateIndex and stateCounter modulo 128, and
 * their parity selects the branch taken in several of them.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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

import app.com.brd.R;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

@SuppressWarnings("ALL")
public final class FragmentAddCcBillBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the child view found under R.id.component_card.
   */
  @NonNull
  public final ComponentAtmCardEditableBinding componentCard;

  /**
   * Binding for the child view found under R.id.component_continue.
   */
  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  /**
   * Only stores its arguments; instances come from bind, which has already found both children.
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
  public final View getRoot() {
    // Starting from the class-load value stateCounter 1, next is 86, so stateIndex becomes 86
    // before the root is fetched through getRootLayout.
    int next = stateCounter + 85;
    stateIndex = next % 128;
    ConstraintLayout constraintLayout = this.getRootLayout();
    int after = stateIndex + 25;
    stateCounter = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return constraintLayout;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Advances stateIndex from stateCounter and keeps the parity of the sum for the branch below.
    int next = stateCounter + 75;
    stateIndex = next % 128;
    int parity = next % 2;
    ConstraintLayout constraintLayout = rootView;
    if (parity != 0) {
      throw null;
    }
    return constraintLayout;
  }

  @NonNull
  public static FragmentAddCcBillBinding inflate(@NonNull LayoutInflater inflater) {
    int next = stateIndex + 83;
    stateCounter = next % 128;
    // Passes a null parent and false, so the returned root is not attached to any view group.
    FragmentAddCcBillBinding binding = inflate(inflater, null, false);
    int after = stateCounter + 115;
    stateIndex = after % 128;
    if (after % 2 != 0) {
      int trap = 92 / 0;
    }
    return binding;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static FragmentAddCcBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = stateCounter + 83;
    stateIndex = next % 128;
    // Always inflates unattached and adds the view by hand only when asked, so bind receives the
    // same root in both cases; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_cc_bill, parent, false);
    if (attachToParent) {
      int step = stateIndex + 75;
      stateCounter = step % 128;
      parent.addView(root);
      int after = stateCounter + 39;
      stateIndex = after % 128;
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCcBillBinding bind(@NonNull View rootView) {
    int next = stateCounter + 97;
    stateIndex = next % 128;
    // id starts as the card id so that a missing card reports that name; it is switched to the
    // continue id only when the card exists but the continue child does not.
    int id = R.id.component_card;
    View componentCard = ViewBindings.findChildViewById(rootView, id);
    // A missing card skips the whole block and goes straight to building the exception.
    if (componentCard != null) {
      int step = stateCounter + 51;
      stateIndex = step % 128;
      // Breaking out of this labelled block means the continue child was missing.
      missingId:
      {
        ComponentAtmCardEditableBinding bind;
        View componentContinue;
        // The parity of step picks one of the two lookup branches.
        if (step % 2 != 0) {
          bind = ComponentAtmCardEditableBinding.bind(componentCard);
          componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
          int trap = 57 / 0;
          if (componentContinue == null) {
            break missingId;
          }
        } else {
          bind = ComponentAtmCardEditableBinding.bind(componentCard);
          componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
          if (componentContinue == null) {
            break missingId;
          }
        }

        ComponentContinueButtonBinding bind2 = ComponentContinueButtonBinding.bind(componentContinue);
        // Assumes the layout's root element is a ConstraintLayout; any other root type throws
        // ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        FragmentAddCcBillBinding fragmentAddCcBillBinding = new FragmentAddCcBillBinding(constraintLayout, bind, bind2);
        int after = stateIndex + 49;
        stateCounter = after % 128;
        if (after % 2 == 0) {
          int trap = 65 / 0;
        }
        return fragmentAddCcBillBinding;
      }
      id = R.id.component_continue;
    }
    // getResourceName returns the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    char[] seed = {};
    char[] input = {};
    char seedMask = (char) (ExpandableListView.getPackedPositionChild(0L) + 20405);
    int modeSize = View.MeasureSpec.getMode(0) + 429760671;
    char[] table = {};
    // One-element array used as an out-parameter; resultView aliases it so the decoded string can
    // be read back after the call.
    Object[] result = new Object[1];
    Object[] resultView = result;
    decodeChars(seed, input, seedMask, modeSize, table, result);
    Object it = resultView[0];
    // The decoded prefix is interned and joined with the resource name to form the message.
    throw new NullPointerException(
        ((String) it).intern().concat(missingId));
  }
  /**
   * keyLong, keyInt and keyChar are combined by XOR into every output char of decodeChars.
   */
  private static long keyLong;

  private static char keyChar;
  private static int keyInt;
  /**
   * stateCounter and stateIndex are the counters stepped by the public methods.
   */
  private static int stateCounter;
  /**
   * sequenceIndex and sequenceStep are the counters stepped by decodeChars.
   */
  private static int sequenceIndex;
  private static int sequenceStep;
  private static int stateIndex;

  // Decodes the input chars into result[0]; the per-step helpers are resolved reflectively.
  private static void decodeChars(char[] seed, char[] input, char seedMask, int keyOffset, char[] table, Object[] result) {
    try {
      // Shared with the reflected helpers, which read and update its index and value fields.
      CharIntHolder charIntHolder = new CharIntHolder();
      int seedLength = seed.length;
      char[] seedCopy = new char[seedLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      // Working copies, so the mask, offset and per-step updates change only local arrays and
      // never the caller's.
      System.arraycopy(seed, 0, seedCopy, 0, seedLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      seedCopy[0] ^= seedMask;
      tableCopy[2] += (char) keyOffset;
      int inputLength = input.length;
      char[] output = new char[inputLength];
      charIntHolder.index = 0;
      int next = sequenceStep + 79;
      sequenceIndex = next % 128;
      // Each pass produces one output char; the index advances only after all helper calls
      // succeed.
      while (charIntHolder.index < inputLength) {
        int step = sequenceIndex + 47;
        sequenceStep = step % 128;
        Throwable failure;
        // A failure in any helper breaks out of this block to the unwrapping code below.
        failed:
        {
          int firstIndex;
          int secondIndex;
          try {
            Object[] args = {charIntHolder};
            // The helper is taken from a cache by key and loaded only on a miss.
            Object method = MethodLookup.cachedMethod(-616750766);
            if (method == null) {
              int offset = Color.blue(0) + 362;
              int length = TextUtils.getTrimmedLength("") + 6;
              char tag = (char) (48926 - TextUtils.lastIndexOf("", '0', 0));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.loadMethod(offset, length, tag, 1699824844, false,
                  decodeString(zero, zeroCopy, (byte) (zeroCopy | 0xe)),
                  new Class[]{Object.class});
            }
            // The first helper returns an index into tableCopy; the second returns an index used
            // for both seedCopy and tableCopy.
            firstIndex = (Integer) ((Method) method).invoke(null, args);
            Object[] args2 = {charIntHolder};
            Object method2 = MethodLookup.cachedMethod(-2127209001);
            if (method2 == null) {
              int offset = 60 - Color.blue(0);
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              method2 = MethodLookup.loadMethod(offset,
                  (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6,
                  (char) (TextUtils.indexOf("", '0', 0, 0) + 43250), 1062811721, false, "",
                  new Class[]{Object.class});
            }
            secondIndex = (Integer) ((Method) method2).invoke(null, args2);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          // The seed char is picked cyclically, e.g. index 5 uses seedCopy[1], then scaled by
          // 32718.
          int seedProduct = seedCopy[charIntHolder.index % 4] * 32718;
          char tableChar = tableCopy[firstIndex];
          try {
            Object[] args = new Object[3];
            args[2] = (int) tableChar;
            args[1] = seedProduct;
            args[0] = charIntHolder;
            Object method = MethodLookup.cachedMethod(1900689338);
            if (method == null) {
              int offset = 374 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
              int length = 6 - Gravity.getAbsoluteGravity(0, 0);
              char tag = (char) (58976 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.loadMethod(offset, length, tag, -819572188, false,
                  decodeString(zero, zeroCopy, (byte) zeroCopy),
                  new Class[]{Object.class, int.class, int.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          int secondProduct = seedCopy[secondIndex] * 32718;
          char secondTableChar = tableCopy[firstIndex];
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = (int) secondTableChar;
            args[0] = secondProduct;
            Object method = MethodLookup.cachedMethod(622277679);
            if (method == null) {
              int offset = 448 - View.combineMeasuredStates(0, 0);
              int length = 5 - TextUtils.lastIndexOf("", '0', 0);
              char tag = (char) (59491 - TextUtils.indexOf("", "", 0));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.loadMethod(offset, length, tag, -1686416975, false,
                  decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                  new Class[]{int.class, int.class});
            }
            // The fourth helper turns the scaled seed char and table char into the char written
            // back into the table.
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          tableCopy[secondIndex] = charValue;
          // holder.value, as set by the helpers, replaces the seed char used in the XOR on the
          // next line.
          seedCopy[secondIndex] = charIntHolder.value;
          // The input char is XORed with the updated seed char and three key terms from the static
          // fields, then narrowed to char.
          output[charIntHolder.index] = (char) (int) (input[charIntHolder.index] ^ seedCopy[secondIndex]
              ^ (keyLong ^ 0x44faa26c9055767dL)
              ^ (int) (keyInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
          charIntHolder.index++;
          continue;
        }
        // Reflective calls wrap a helper's exception in InvocationTargetException, so the cause is
        // thrown when present.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // Written only after every input char has been processed.
      result[0] = new String(output);
    } catch (Throwable thrown) {
      // Passes any Throwable, checked ones included, out unchanged.
      throw rethrowUnchecked(thrown);
    }
  }

  private static String decodeString(byte lengthSeed, int offsetSeed, int valueSeed) {
    // Produces lengthSeed*3+1 bytes: the first comes from valueSeed, and each later one subtracts
    // the next scrambleBytes entry from the running value.
    int value = valueSeed * 4 + 66;
    byte[] source = scrambleBytes;
    int last = lengthSeed * 3;
    // With lengthSeed zero, last is zero and the loop returns after writing only the first byte.
    int position = 3 - offsetSeed * 4;
    byte[] bytes = new byte[last + 1];
    int index;
    if (source == null) {
      index = 0;
      value = position + -value;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      position++;
      if (index == last) {
        // The hibyte constructor maps each byte to a char with a zero high byte.
        return new String(bytes, 0);
      }
      index++;
      value += -source[position];
    }
  }

  private static final byte[] scrambleBytes = {};
  private static final int scrambleShift = 64;

  /**
   * Because T is erased, the cast is unchecked and the throw needs no throws clause at the call
   * site; the RuntimeException return type lets callers write throw rethrowUnchecked(...).
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // Initial counter values; the public methods and decodeChars advance them from these.
    sequenceIndex = 0;
    sequenceStep = 1;
    stateIndex = 0;
    stateCounter = 1;
    keyLong = 4913605989769018883L;
    keyInt = -1873447299;
    keyChar = '\u767d';
  }
}
