/*
 * Connects a fragment layout to typed fields: the inflate overloads inflate the layout, and bind
 * finds two included child views, wraps each in its own binding and keeps them with the root
 * ConstraintLayout. When a child view is missing, bind builds a message with decodeString and
 * throws NullPointerException. decodeString walks the encoded chars one at a time, calling four
 * methods found through MethodLookup that share a CharIntHolder, and it uses buildName to form
 * their names. The static counters are updated along the way and are shared by every call.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentNpcAccountBinding implements ViewBinding {
  /**
   * Byte source that buildName reads deltas from; the calls in this class never read past the
   * first byte, so it is not indexed.
   */
  private static final byte[] NAME_BYTES = {};
  /**
   * Only its low bit is used, giving 1 where decodeString builds a name.
   */
  private static final int NAME_SEED = 71;

  // Counters driving the opaque branch checks.
  private static int decodeCounter = 0;
  private static int decodeParity = 1;
  private static int flowCounter = 0;
  private static int flowParity = 1;

  // Masks mixed into every decoded character.
  private static long maskLong = 4970463725918451325L;
  private static int maskInt = -1873447299;
  private static char maskChar = '\u5346';

  /**
   * Root of the inflated layout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included continue-button layout, built in bind.
   */
  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  /**
   * Binding for the included account-selection layout, built in bind.
   */
  @NonNull
  public final LayoutAccountSelectionNewBinding selectPayFromAccount;

  private FragmentNpcAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull LayoutAccountSelectionNewBinding selectPayFromAccount) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.selectPayFromAccount = selectPayFromAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Counter arithmetic wraps mod 128; with flowCounter 0, step is 103 and next is 216, so
    // flowCounter becomes 88.
    int step = flowCounter + 103;
    flowParity = step % 128;
    ConstraintLayout root = rootView;
    int next = flowParity + 113;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      int unreachable = 98 / 0;
    }
    return root;
  }

  @NonNull
  public static FragmentNpcAccountBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowCounter + 79;
    flowParity = step % 128;
    // Inflates with no parent and no attach, so the caller adds the returned root itself.
    FragmentNpcAccountBinding binding = inflate(inflater, null, false);
    int next = flowCounter + 19;
    flowParity = next % 128;
    return binding;
  }

  @NonNull
  public static FragmentNpcAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowCounter + 53;
    flowParity = step % 128;
    // Always inflates detached and then adds the view by hand; attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_npc_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int next = flowCounter + 75;
      flowParity = next % 128;
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNpcAccountBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block leaves id holding the child id that was not found, which
    // the error path then names.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      int step = flowCounter + 99;
      flowParity = step % 128;
      if (step % 2 == 0) {
        ComponentContinueButtonNoMarginsBinding.bind(componentContinue);
        ViewBindings.findChildViewById(rootView, R.id.selectPayFromAccount);
        ((Object) null).hashCode();
        throw null;
      }
      // Each included layout gets its own binding from its root view, so its inner views are
      // reached through that binding.
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.selectPayFromAccount;
      View selectPayFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (selectPayFromAccount == null) {
        int next = flowParity + 11;
        flowCounter = next % 128;
        break missingId;
      }
      LayoutAccountSelectionNewBinding binding_selectPayFromAccount = LayoutAccountSelectionNewBinding.bind(selectPayFromAccount);

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails
      // here.
      return new FragmentNpcAccountBinding((ConstraintLayout) rootView, binding_componentContinue,
          binding_selectPayFromAccount);
    }
    // getResourceName returns the full package:type/entry name, which is appended to the decoded
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    char[] key = {};
    char[] encoded = {};
    // The shift removes the low eight bits, so any touch slop below 256 leaves the mask at 8896.
    char keyMask = (char) (8896 - (ViewConfiguration.getWindowTouchSlop() >> 8));
    float minVolume = AudioTrack.getMinVolume();
    // The ternary turns the sign of minVolume into 1, 0 or -1, and that value is subtracted, so a
    // zero volume gives 239876076.
    int tableOffset = 239876076 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
    char[] table = {};
    Object[] result = new Object[1];
    decodeString(key, encoded, keyMask, tableOffset, table, result);
    // decodeString returns its text through result[0] because the method itself returns nothing.
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string and stores it in result[0].
  private static void decodeString(char[] key, char[] encoded, char keyMask, int tableOffset,
      char[] table, Object[] result) {
    try {
      // The holder carries the current position and a char value between this loop and the invoked
      // methods.
      CharIntHolder holder = new CharIntHolder();
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      // Working copies are changed below, so the caller's key and table arrays stay as they were.
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      keyCopy[0] ^= keyMask;
      tableCopy[2] += (char) tableOffset;
      int length = encoded.length;
      char[] decoded = new char[length];
      holder.position = 0;
      while (holder.position < length) {
        int step = decodeParity + 95;
        decodeCounter = step % 128;
        int first;
        try {
          Object[] args = {holder};
          // Each reflective target is fetched from a cache by an int key and resolved only when
          // the cache has none.
          Object method = MethodLookup.cached(-616750766);
          if (method == null) {
            int start = 362 - TextUtils.indexOf("", "", 0, 0);
            int size = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
            char seed = (char) (48927 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            byte zero = (byte) 0;
            method = MethodLookup.resolve(start, size, seed, 1699824844, false,
                buildName((byte) 14, zero, (byte) zero), new Class[]{Object.class});
          }
          first = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflective invoke wraps the target's exception; throwing the cause surfaces the
          // target's own failure instead of the wrapper.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int second;
        try {
          Object[] args = {holder};
          Object method = MethodLookup.cached(-2127209001);
          if (method == null) {
            method = MethodLookup.resolve(60 - TextUtils.getTrimmedLength(""),
                54 - AndroidCharacter.getMirror('0'),
                (char) (43249 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 1062811721, false,
                "", new Class[]{Object.class});
          }
          second = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Key chars are read in a cycle of four by position, so the key must hold at least four
        // chars.
        int scaledKey = keyCopy[holder.position % 4] * 32718;
        char tableChar = tableCopy[first];
        try {
          Object[] args = new Object[3];
          args[2] = (int) tableChar;
          args[1] = scaledKey;
          args[0] = holder;
          Object method = MethodLookup.cached(1900689338);
          if (method == null) {
            int start = 374 - TextUtils.indexOf("", "", 0);
            int size = 6 - Color.red(0);
            char seed = (char) (58975 - ImageFormat.getBitsPerPixel(0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(start, size, seed, -819572188, false,
                buildName(zero, zeroCopy, (byte) zeroCopy),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int scaledNext = keyCopy[second] * 32718;
        char tableCharNext = tableCopy[first];
        char mixed;
        try {
          Object[] args = new Object[2];
          args[1] = (int) tableCharNext;
          args[0] = scaledNext;
          Object method = MethodLookup.cached(622277679);
          if (method == null) {
            int start = TextUtils.indexOf("", "", 0, 0) + 448;
            int size = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
            float pointLength = PointF.length(0.0F, 0.0F);
            char seed = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 59491);
            byte low = (byte) (NAME_SEED & 1);
            byte lower = (byte) (low - 1);
            method = MethodLookup.resolve(start, size, seed, -1686416975, false,
                buildName(low, lower, (byte) lower), new Class[]{int.class, int.class});
          }
          mixed = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The mixed char is written back to the table and the holder's char becomes the key char
        // at index second, so each position changes the state used by the next.
        tableCopy[second] = mixed;
        keyCopy[second] = holder.current;
        // Each output char is the encoded char XORed with the updated key char and with the three
        // mask values.
        decoded[holder.position] = (char) (int) (encoded[holder.position] ^ keyCopy[second]
            ^ (maskLong ^ 0x44faa26c9055767dL)
            ^ (int) (maskInt ^ 0x44faa26c9055767dL)
            ^ (char) (int) (maskChar ^ 0x44faa26c9055767dL));
        holder.position++;
      }
      String text = new String(decoded);
      int next = decodeCounter + 115;
      decodeParity = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
      // The caller reads the decoded text from result[0].
      result[0] = text;
    } catch (Throwable thrown) {
      // Rethrows any failure unchanged, checked or not, without declaring it.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a method name from NAME_BYTES for the reflective lookup.
  private static String buildName(byte offset, short start, int count) {
    // With start 0, offset 14 and count 0 as in the first call, index is 4, value is 122 and
    // length is 1, so the loop stops after one byte.
    int index = start * 2 + 4;
    int value = offset * 4 + 66;
    int length = count * 3 + 1;
    byte[] source = NAME_BYTES;
    byte[] out = new byte[length];
    done: {
      int delta;
      int written;
      if (source == null) {
        delta = length;
        written = 0;
      } else {
        written = 0;
        // The first byte comes from offset alone; each later byte subtracts the next delta in the
        // source from the one before it.
        out[written++] = (byte) value;
        if (written == length) {
          break done;
        }
        delta = source[index];
      }
      while (true) {
        value += -delta;
        index++;
        out[written++] = (byte) value;
        if (written == length) {
          break;
        }
        delta = source[index];
      }
    }
    // This String constructor sets the high byte of every char to 0, so each output byte becomes
    // one char.
    return new String(out, 0);
  }

  /**
   * Erasure turns the cast into a no-op, so the throwable is thrown as is, and the
   * RuntimeException return type lets callers write throw sneakyThrow(e).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
