/*
 * Binds the debit-card settings layout to its root ConstraintLayout and one RecyclerView,
 * following the same inflate-then-bind path. bind creates the binding when the child is found, and
 * throws NullPointerException otherwise, with a decoded prefix followed by the resource name. In
 * decodeMessage, CharPermuter.decode produces a character array first. Each character from index 4
 * onward is then XORed with one of the first four and rewritten by a reflective helper, and the
 * result leaves out those first four. The static counters branchState, branchSeed, loopCounter and
 * loopSeed are shared by all calls and updated modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import app.reflect.MethodLookup;

public final class FragmentDebitCardSettingBinding implements ViewBinding {
  /**
   * Byte increments read by buildMethodName only after it writes a name's first character.
   */
  private static final byte[] nameBytes = {};

  /**
   * Set but never read in this class.
   */
  private static final int nameSeed;

  private static int loopCounter;

  private static int loopSeed;

  private static int branchState;

  private static int branchSeed;

  /**
   * XORed with a constant before being passed to CharPermuter.decode, and also passed as the seed
   * to the character helper.
   */
  private static long decodeKey;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  static {
    nameSeed = 134;
    loopCounter = 0;
    loopSeed = 1;
    branchState = 0;
    branchSeed = 1;
    decodeKey = -4150213581000574071L;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Unlike getRootLayout, this updates branchState first and branchSeed afterwards.
    int next = branchSeed + 57;
    branchState = next % 128;
    ConstraintLayout constraintLayout = getRootLayout();
    int after = branchState + 123;
    branchSeed = after % 128;
    return constraintLayout;
  }

  private FragmentDebitCardSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public final ConstraintLayout getRootLayout() {
    // With branchState at its starting value 0, next is 99, which is odd, so the stored root is
    // returned.
    int next = branchState + 99;
    branchSeed = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentDebitCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    int next = branchState + 93;
    branchSeed = next % 128;
    // Uses a null parent and no attaching, so the root view stays detached.
    FragmentDebitCardSettingBinding fragmentDebitCardSettingBinding = inflate(inflater, null, false);
    int after = branchSeed + 125;
    branchState = after % 128;
    if (after % 2 != 0) {
      Object o = null;
      o.hashCode();
      throw null;
    }
    return fragmentDebitCardSettingBinding;
  }

  @NonNull
  public static FragmentDebitCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = branchState + 117;
    branchSeed = next % 128;
    // Which inflate call runs depends on the parity of next; with branchState at 0, next is 117,
    // so attachToRoot is false.
    View root = next % 2 == 0 ? inflater.inflate(R.layout.fragment_debit_card_setting, parent,
        true) : inflater.inflate(R.layout.fragment_debit_card_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    FragmentDebitCardSettingBinding fragmentDebitCardSettingBinding = bind(root);
    int after = branchState + 7;
    branchSeed = after % 128;
    if (after % 2 == 0) {
      int trap = 11 / 0;
    }
    return fragmentDebitCardSettingBinding;
  }

  @NonNull
  public static FragmentDebitCardSettingBinding bind(@NonNull View rootView) {
    int next = branchState + 83;
    branchSeed = next % 128;
    // The same id is used for the lookup and for the error message, so the message names the
    // RecyclerView.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      // The root of the layout must be a ConstraintLayout, or the cast throws ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      FragmentDebitCardSettingBinding fragmentDebitCardSettingBinding = new FragmentDebitCardSettingBinding(constraintLayout, recyclerView);
      int after = branchSeed + 87;
      branchState = after % 128;
      if (after % 2 != 0) {
        int trap = 94 / 0;
      }
      return fragmentDebitCardSettingBinding;
    }
    String name = rootView.getResources().getResourceName(id);
    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
    int offset = 1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
    char[] encoded = {};
    Object[] result = new Object[1];
    // decodeMessage writes the prefix into result[0], which is cast to String below.
    decodeMessage(offset, encoded, result);
    String concat = ((String) result[0]).intern().concat(name);
    throw new NullPointerException(concat);
  }

  /** Decodes the prefix of the missing-view message through reflectively resolved helpers. */
  private static void decodeMessage(int offset, char[] encoded, Object[] result) {
    try {
      CharPermuter permuter = new CharPermuter();
      // The first four decoded characters serve as a repeating key, and the loop starts at index 4
      // so that they are never rewritten.
      char[] characters = CharPermuter.decode(decodeKey ^ 0xda446ec43d8e9a58L, encoded, offset);
      permuter.position = 4;
      int next = loopCounter + 61;
      loopSeed = next % 128;
      while (permuter.position < characters.length) {
        int step = loopSeed + 49;
        loopCounter = step % 128;
        // offset is the position counted from the first character after the key, and it is passed
        // to the helper as shift.
        permuter.offset = permuter.position - 4;
        int position = permuter.position;
        // The key character is characters[position % 4], so the key repeats every four positions;
        // position 5, for example, uses index 1.
        long mixed = characters[permuter.position] ^ characters[permuter.position % 4];
        long shift = permuter.offset;
        long seed = decodeKey;
        char decoded;
        try {
          Object[] args = new Object[3];
          args[2] = seed;
          args[1] = shift;
          args[0] = mixed;
          Object method = MethodLookup.getCachedMethod(-212998403);
          if (method == null) {
            int nameOffset = 105 - ImageFormat.getBitsPerPixel(0);
            int size = ExpandableListView.getPackedPositionGroup(0L) + 6;
            char tag = (char) (53785 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            byte high = (byte) 0;
            byte low = (byte) high;
            method = MethodLookup.findMethod(nameOffset, size, tag, 1294041955, false, buildMethodName(high, low, (byte) low),
                new Class[]{long.class, long.class, long.class});
          }
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        // The rewritten character replaces the original in place, and later positions never read
        // it, because they only read the key characters.
        characters[position] = decoded;
        try {
          // The loop ends only if this helper, which receives permuter twice, moves
          // permuter.position forward.
          Object[] args = {permuter, permuter};
          Object method = MethodLookup.getCachedMethod(1863778244);
          if (method == null) {
            method = MethodLookup.findMethod(60 - TextUtils.getTrimmedLength(""),
                (byte) KeyEvent.getModifierMetaStateMask() + 7,
                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 43249), -780494246, false,
                "", new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
      }
      // At least four characters are needed; with fewer, the count is negative and the String
      // constructor throws.
      result[0] = new String(characters, 4, characters.length - 4);
    } catch (Throwable thrown) {
      // Rethrows checked throwables without declaring them.
      throw rethrowUnchecked(thrown);
    }
  }

  /** Builds the name of a reflectively resolved helper from {@link #nameBytes}. */
  private static String buildMethodName(short base, short count, short start) {
    byte[] source = nameBytes;
    // out has length 1 - 2 * start; when start is 0, a single byte 67 - count * 4 is written and
    // the method returns before it reads source.
    int doubled = start * 2;
    int cursor = 4 - base * 4;
    int current = 67 - count * 4;
    byte[] out = new byte[1 - doubled];
    int last = 0 - doubled;
    int pos;
    if (source == null) {
      pos = 0;
      current = cursor + current;
      cursor++;
    } else {
      pos = 0;
    }
    while (true) {
      out[pos] = (byte) current;
      if (pos == last) {
        // The high byte of each char is 0 and its low byte comes from out.
        return new String(out, 0);
      }
      pos++;
      current += source[cursor];
      cursor++;
    }
  }

  /** Throws a checked throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The unchecked cast lets the caller throw any throwable without declaring it.
    throw (T) thrown;
  }
}
