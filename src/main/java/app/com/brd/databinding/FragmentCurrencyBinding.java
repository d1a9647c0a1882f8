/*
 * Holds typed references to the views of the currency fragment layout, so callers reach them
 * without repeated id lookups. Callers get an instance through either inflate overload, which
 * inflates the layout and passes its root to bind. bind resolves each child by resource id in a
 * fixed order and hands them all to the private constructor, so a built instance has every field
 * set. On the first lookup that returns null, bind throws a NullPointerException whose message
 * ends with that id's resource name. Four static counters are shared by every call and advanced
 * modulo 128 by getRoot, both inflate overloads, bind and decryptString.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView30r;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

/**
 * Implements ViewBinding, so getRoot is the one method the interface requires; the public fields
 * are the named children.
 */
public final class FragmentCurrencyBinding implements ViewBinding {
  /**
   * The layout's top element; bind casts the inflated root to ConstraintLayout, so that element
   * must be one.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bankAddress;

  @NonNull
  public final MaterialButton bankCode;

  @NonNull
  public final TextInputEditText bankCodeAddress;

  @NonNull
  public final TextInputLayout bankCodeAddressIl;

  /**
   * Not a view but a nested binding, built by LayoutItemSelectionBinding.bind from the child found
   * under R.id.component.
   */
  @NonNull
  public final LayoutItemSelectionBinding component;

  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout scrollRoot;

  @NonNull
  public final CardView30r selectorCard;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument reaching it is
   * null.
   */
  private FragmentCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bankAddress, @NonNull MaterialButton bankCode,
      @NonNull TextInputEditText bankCodeAddress, @NonNull TextInputLayout bankCodeAddressIl,
      @NonNull LayoutItemSelectionBinding component,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull TextView details, @NonNull TextView label, @NonNull ConstraintLayout scrollRoot,
      @NonNull CardView30r selectorCard) {
    this.rootView = rootView;
    this.bankAddress = bankAddress;
    this.bankCode = bankCode;
    this.bankCodeAddress = bankCodeAddress;
    this.bankCodeAddressIl = bankCodeAddressIl;
    this.component = component;
    this.componentContinue = componentContinue;
    this.details = details;
    this.label = label;
    this.scrollRoot = scrollRoot;
    this.selectorCard = selectorCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Besides returning the root, each call advances counters C and D; starting from D = 1, outer
    // is 72, C becomes 72, inner is 143 and D becomes 15.
    int outer = stackIndexD + 71;
    stackIndexC = outer % 128;
    int inner = stackIndexC + 71;
    stackIndexD = inner % 128;
    if (inner % 2 == 0) {
      throw new NullPointerException();
    }
    if (outer % 2 != 0) {
      throw new NullPointerException();
    }
    return rootView;
  }

  @NonNull
  public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent, taking the attach flag from the
    // parity of the advanced counter; counter C is advanced again afterwards.
    int step = stackIndexC + 97;
    stackIndexD = step % 128;
    FragmentCurrencyBinding binding = inflate(inflater, null, step % 2 == 0);
    int next = stackIndexD + 21;
    stackIndexC = next % 128;
    return binding;
  }

  @NonNull
  public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to LayoutInflater.inflate is picked from this counter's parity, and addView
    // runs separately whenever attachToParent is set, in both branches.
    int step = stackIndexD + 91;
    stackIndexC = step % 128;
    View root;
    if (step % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_currency, parent, true);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_currency, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // Whichever branch ran, the returned view goes through bind, so both overloads share one
    // lookup and error path.
    FragmentCurrencyBinding binding = bind(root);
    int next = stackIndexC + 105;
    stackIndexD = next % 128;
    return binding;
  }

  @NonNull
  public static FragmentCurrencyBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so the code after the labelled block can name the view that was
    // missing.
    int id;
    // Each null lookup breaks out of this block to the error path; only a full set of lookups
    // reaches the return inside it.
    missingId: {
      id = R.id.bank_address;
      MaterialButton bankAddress = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress == null) {
        break missingId;
      }
      int step = stackIndexD + 5;
      stackIndexC = step % 128;

      id = R.id.bank_code;
      MaterialButton bankCode = ViewBindings.findChildViewById(rootView, id);
      if (bankCode == null) {
        break missingId;
      }
      step = stackIndexC + 67;
      stackIndexD = step % 128;
      if (step % 2 == 0) {
        ViewBindings.findChildViewById(rootView, R.id.bank_code_address);
        throw new NullPointerException();
      }

      id = R.id.bank_code_address;
      TextInputEditText bankCodeAddress = ViewBindings.findChildViewById(rootView, id);
      if (bankCodeAddress == null) {
        break missingId;
      }

      id = R.id.bank_code_address_il;
      TextInputLayout bankCodeAddressIl = ViewBindings.findChildViewById(rootView, id);
      if (bankCodeAddressIl == null) {
        break missingId;
      }
      step = stackIndexC + 83;
      stackIndexD = step % 128;

      // Looked up as a plain View because its own binding class resolves the children inside it.
      id = R.id.component;
      View component = ViewBindings.findChildViewById(rootView, id);
      if (component == null) {
        break missingId;
      }
      step = stackIndexC + 97;
      stackIndexD = step % 128;
      LayoutItemSelectionBinding componentBinding = LayoutItemSelectionBinding.bind(component);

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (step % 2 == 0) {
        int unreachable = 93 / 0;
      }
      if (componentContinue == null) {
        break missingId;
      }
      // Same pattern as component: the included layout is wrapped by its own generated binding.
      ComponentContinueButtonNoMarginsBinding componentContinueBinding = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      step = stackIndexC + 51;
      stackIndexD = step % 128;
      if (step % 2 == 0) {
        ViewBindings.findChildViewById(rootView, R.id.scroll_root);
        throw new NullPointerException();
      }

      id = R.id.scroll_root;
      ConstraintLayout scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.selector_card;
      CardView30r selectorCard = ViewBindings.findChildViewById(rootView, id);
      if (selectorCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentCurrencyBinding((ConstraintLayout) rootView, bankAddress, bankCode,
          bankCodeAddress, bankCodeAddressIl, componentBinding, componentContinueBinding, details,
          label, scrollRoot, selectorCard);
    }
    // Android's getResourceName gives the full package:type/entry name, which makes the message
    // identify the layout element exactly.
    String missingId = rootView.getResources().getResourceName(id);
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    // seed and shift come from framework calls with fixed inputs and are passed on as the
    // decryption parameters.
    char seed = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 19671);
    int shift = 997651672 - TextUtils.lastIndexOf("", '0', 0);
    Object[] result = new Object[1];
    // result is an out parameter; decryptString writes the decoded text into element 0.
    decryptString(new char[]{}, new char[]{}, seed, shift, new char[]{}, result);
    // The decoded prefix is interned before the missing id's name is appended.
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  private static final int decodeKey = 127;
  /**
   * Counters A and B are used by decryptString, C and D by the binding methods; each update takes
   * a non-negative sum modulo 128, so values stay in 0..127.
   */
  private static int stackIndexA = 0;
  private static int stackIndexB = 1;
  private static int stackIndexC = 0;
  private static int stackIndexD = 1;
  /**
   * These three constants are each XORed with one shared mask and folded into every output
   * character of decryptString.
   */
  private static long decryptKeyA = -3842200019324741808L;
  private static int decryptKeyB = -1873447299;
  private static char decryptKeyC = '\u767d';
  private static final byte[] decodeTable = {};

  /**
   * Builds a byte buffer of count * 4 + 1 bytes. The first byte comes from base, and each later
   * byte adds the next table byte to a running value. The deprecated String(byte[], int)
   * constructor with high byte 0 turns each byte into a char.
   */
  private static String decodeString(short base, int offset, byte count) {
    int end = count * 4;
    byte[] table = decodeTable;
    int pos = offset + 4;
    int value = 122 - base * 4;
    byte[] buf = new byte[end + 1];
    int index;
    // With no table, the start value is also offset by pos; both branches start writing at index
    // 0.
    if (table == null) {
      value += pos;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      buf[index] = (byte) value;
      pos++;
      // The check comes after the write, so the byte at index end is stored before returning.
      if (index == end) {
        return new String(buf, 0);
      }
      index++;
      value += table[pos];
    }
  }

  /**
   * Works on copies of key and state, so the caller's arrays are never changed. It folds seed into
   * the first key char and shift into the third state char, then walks the input one index at a
   * time. The result is written to result[0] only when the whole loop finishes.
   */
  private static void decryptString(char[] key, char[] input, char seed, int shift,
      char[] state, Object[] result) {
    try {
      CharIntHolder charIntHolder = new CharIntHolder();
      int keyLength = key.length;
      char[] keyChars = new char[keyLength];
      int stateLength = state.length;
      char[] stateChars = new char[stateLength];
      System.arraycopy(key, 0, keyChars, 0, keyLength);
      System.arraycopy(state, 0, stateChars, 0, stateLength);
      keyChars[0] ^= seed;
      stateChars[2] += (char) shift;
      int inputLength = input.length;
      char[] output = new char[inputLength];
      charIntHolder.index = 0;
      while (charIntHolder.index < inputLength) {
        // Advances counter A once per character, independent of the decoded data.
        int step = stackIndexB + 123;
        stackIndexA = step % 128;

        int stateIndex;
        try {
          Object[] args = {charIntHolder};
          // Each helper is fetched from a cache by numeric id; on a miss it is loaded with
          // parameters built from framework calls. It is then invoked as a static method with a
          // null receiver.
          Object method = MethodLookup.findCachedMethod(-616750766);
          if (method == null) {
            int first = TextUtils.lastIndexOf("", '0', 0, 0) + 363;
            int second = ExpandableListView.getPackedPositionGroup(0L) + 6;
            char third = (char) (48927 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            byte base = (byte) 0;
            byte offset = (byte) (base - 1);
            method = MethodLookup.loadMethod(first, second, third, 1699824844, false,
                decodeString(base, offset, (byte) (offset + 1)), new Class[]{Object.class});
          }
          stateIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }

        int keyIndex;
        try {
          Object[] args = {charIntHolder};
          Object method = MethodLookup.findCachedMethod(-2127209001);
          if (method == null) {
            int first = Color.blue(0) + 60;
            float minVolume = AudioTrack.getMinVolume();
            method = MethodLookup.loadMethod(first,
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6,
                (char) (43249 - TextUtils.indexOf("", "", 0)), 1062811721, false, "",
                new Class[]{Object.class});
          }
          // keyIndex selects which key and state slots the mixing step below reads and overwrites.
          keyIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }

        // The key char is chosen by index modulo 4, so only the first four key chars feed this
        // product.
        int keyProduct = keyChars[charIntHolder.index % 4] * 32718;
        char stateChar = stateChars[stateIndex];
        try {
          Object[] args = new Object[3];
          args[2] = (int) stateChar;
          args[1] = keyProduct;
          args[0] = charIntHolder;
          Object method = MethodLookup.findCachedMethod(1900689338);
          if (method == null) {
            int first = 374 - Color.blue(0);
            int second = (byte) KeyEvent.getModifierMetaStateMask() + 7;
            char third = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 58976);
            byte base = (byte) (decodeKey & 0xe);
            byte offset = (byte) -1;
            method = MethodLookup.loadMethod(first, second, third, -819572188, false,
                decodeString(base, offset, (byte) (offset + 1)),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }

        int mixProduct = keyChars[keyIndex] * 32718;
        char mixStateChar = stateChars[stateIndex];
        char mixed;
        try {
          Object[] args = new Object[2];
          args[1] = (int) mixStateChar;
          args[0] = mixProduct;
          Object method = MethodLookup.findCachedMethod(622277679);
          if (method == null) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int first = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 449;
            int second = View.MeasureSpec.getMode(0) + 6;
            char third = (char) (59491 - View.MeasureSpec.getMode(0));
            byte base = (byte) (decodeKey & 0xd);
            byte offset = (byte) -1;
            method = MethodLookup.loadMethod(first, second, third, -1686416975, false,
                decodeString(base, offset, (byte) (offset + 1)),
                new Class[]{int.class, int.class});
          }
          // The helper returns a boxed Character, which unboxes into the new state char.
          mixed = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }

        // Writing back to state and key at keyIndex makes every later character depend on the ones
        // before it.
        stateChars[keyIndex] = mixed;
        keyChars[keyIndex] = charIntHolder.value;
        // Each output char is the input char XORed with the updated key char and the three masked
        // constants. The constants are narrowed to long, int and char before they combine, and the
        // result is cut back to a char.
        output[charIntHolder.index] = (char) (int) (input[charIntHolder.index] ^ keyChars[keyIndex]
            ^ (decryptKeyA ^ 0x44faa26c9055767dL)
            ^ (int) (decryptKeyB ^ 0x44faa26c9055767dL)
            ^ (char) (int) (decryptKeyC ^ 0x44faa26c9055767dL));
        charIntHolder.index++;
      }
      String decoded = new String(output);
      int next = stackIndexA + 33;
      stackIndexB = next % 128;
      if (next % 2 == 0) {
        throw new NullPointerException();
      }
      // Written only after the full loop and the counter update, so a failure leaves result[0]
      // unset.
      result[0] = decoded;
    } catch (Throwable throwable) {
      // Passes on the original throwable unchanged, without the method having to declare checked
      // exceptions.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without wrapping it or declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at the call site, so no throws clause is needed. The
    // RuntimeException return type lets callers write throw rethrow(...), so the compiler sees
    // control end there.
    throw (T) thrown;
  }
}
