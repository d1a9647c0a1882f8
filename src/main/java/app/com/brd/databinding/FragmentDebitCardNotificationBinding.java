/*
 * Binds the inflated debit-card notification layout to typed references for its root
 * ConstraintLayout, a MaterialCardView and a SwitchCompat. Both inflate overloads end in bind,
 * which looks up each child by id and builds the instance through the private constructor. When a
 * child is missing, bind gets a message prefix from decodeMessage, appends the missing id's
 * resource name and throws NullPointerException. decodeMessage resolves its helpers by reflection
 * through MethodLookup, using buildMethodName for their names. Each public method also rewrites
 * the static counters branchState or branchSeed modulo 128; all instances and threads share these
 * counters without synchronization.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import app.reflect.MethodLookup;

public final class FragmentDebitCardNotificationBinding implements ViewBinding {
  /**
   * Byte increments that buildMethodName adds to its running value to form each further character
   * of a helper name.
   */
  private static final byte[] nameBytes = {};

  /**
   * Only the low four bits are used: 146 & 0xf is 2, so decodeMessage passes high 2 and low 0 when
   * it builds the name of its index helper.
   */
  private static final int nameSeed;

  /**
   * loopCounter and loopSeed are set from each other modulo 128 while decodeMessage runs.
   */
  private static int loopCounter;

  private static int loopSeed;

  /**
   * branchState and branchSeed are set from each other modulo 128 by the public methods, so
   * results depend on the order of all earlier calls.
   */
  private static int branchState;

  private static int branchSeed;

  /**
   * decodeMessage reads its input characters from this array, starting at its start argument.
   */
  private static char[] encodedChars;

  /**
   * Passed unchanged as the seed argument to the second helper, once for every character.
   */
  private static long decodeKey;

  /**
   * Returned by getRoot and getRootLayout; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvSwitch;

  @NonNull
  public final SwitchCompat switchInstant;

  static {
    // These starting values fix the first results of the counter arithmetic; for example,
    // branchSeed starts at 1.
    nameSeed = 146;
    loopCounter = 0;
    loopSeed = 1;
    branchState = 0;
    branchSeed = 1;
    encodedChars = new char[]{};
    decodeKey = -6606246007793718383L;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // With branchSeed at its starting value 1, next is 122, branchState becomes 122 and parity is
    // 0.
    int next = branchSeed + 121;
    branchState = next % 128;
    int parity = next % 2;
    // The root comes from getRootLayout, which updates branchState again before this method
    // returns.
    ConstraintLayout rootView = getRootLayout();
    if (parity != 0) {
      int trap = 5 / 0;
    }
    return rootView;
  }

  private FragmentDebitCardNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvSwitch, @NonNull SwitchCompat switchInstant) {
    this.rootView = rootView;
    this.cvSwitch = cvSwitch;
    this.switchInstant = switchInstant;
  }

  public final ConstraintLayout getRootLayout() {
    // With branchSeed at 1, next is 86, which is even, so the stored root is returned, and
    // branchState ends as (branchSeed + 77) % 128.
    int next = branchSeed + 85;
    branchState = next % 128;
    if (next % 2 != 0) {
      Object o = null;
      o.hashCode();
      throw null;
    }
    ConstraintLayout constraintLayout = this.rootView;
    int after = branchSeed + 77;
    branchState = after % 128;
    return constraintLayout;
  }

  @NonNull
  public static FragmentDebitCardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    int next = branchSeed + 89;
    branchState = next % 128;
    // Uses a null parent and no attaching, so the binding's root view has no parent.
    FragmentDebitCardNotificationBinding fragmentDebitCardNotificationBinding = inflate(inflater, null, false);
    int after = branchSeed + 69;
    branchState = after % 128;
    if (after % 2 != 0) {
      Object o = null;
      o.hashCode();
      throw null;
    }
    return fragmentDebitCardNotificationBinding;
  }

  @NonNull
  public static FragmentDebitCardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both arms of the ternary make the same call with attachToRoot false, so the parity of next
    // does not change the inflated view; attaching happens only through addView below.
    int next = branchState + 41;
    branchSeed = next % 128;
    View root = next % 2 == 0 ? inflater.inflate(R.layout.fragment_debit_card_notification, parent,
        false) : inflater.inflate(R.layout.fragment_debit_card_notification, parent, false);
    if (!attachToParent) {
      return bind(root);
    }
    int after = branchState + 61;
    branchSeed = after % 128;
    // parent must be non-null on this path; the root is added as its last child before binding.
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentDebitCardNotificationBinding bind(@NonNull View rootView) {
    int next = branchState + 45;
    branchSeed = next % 128;
    // id always holds the id being looked up, so the error names the first missing child:
    // switchInstant is only checked once cvSwitch has been found.
    int id = R.id.cvSwitch;
    MaterialCardView cvSwitch = ViewBindings.findChildViewById(rootView, R.id.cvSwitch);
    if (cvSwitch != null) {
      id = R.id.switchInstant;
      SwitchCompat switchInstant = ViewBindings.findChildViewById(rootView, R.id.switchInstant);
      if (switchInstant != null) {
        // The root of the layout must be a ConstraintLayout; any other type makes the cast throw
        // ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        FragmentDebitCardNotificationBinding fragmentDebitCardNotificationBinding = new FragmentDebitCardNotificationBinding(constraintLayout, cvSwitch, switchInstant);
        int after = branchState + 27;
        branchSeed = after % 128;
        if (after % 2 == 0) {
          int trap = 56 / 0;
        }
        return fragmentDebitCardNotificationBinding;
      }
    }
    // getResourceName returns the full package:type/entry name of the missing id, which becomes
    // the end of the message.
    String name = rootView.getResources().getResourceName(id);
    int start = ViewConfiguration.getMinimumFlingVelocity() >> 16;
    char key = (char) TextUtils.getOffsetAfter("", 0);
    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int length = 31 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
    Object[] result = new Object[1];
    // The decoded prefix comes back in result[0], because decodeMessage returns nothing.
    decodeMessage(start, key, length, result);
    String concat = ((String) result[0]).intern().concat(name);
    throw new NullPointerException(concat);
  }

  /** Decodes the prefix of the missing-view message through reflectively resolved helpers. */
  private static void decodeMessage(int start, char key, int length, Object[] result) {
    // Builds one long per character in a first pass, using two reflective helpers, then narrows
    // the longs to chars in a second pass.
    try {
      // The loop index lives in holder.value and changes only through the helper called with
      // holder, so each loop ends only if that helper moves it forward.
      IntHolder holder = new IntHolder();
      long[] values = new long[length];
      holder.value = 0;
      int next = loopCounter + 47;
      loopSeed = next % 128;
      while (holder.value < length) {
        int index = holder.value;
        char encoded = encodedChars[start + index];
        Throwable error;
        // Any failing helper breaks out of this block with error set; a fully successful step
        // reaches continue and never gets past the block.
        step: {
          long mixed;
          try {
            Object[] args = {(int) encoded};
            // Helpers are looked up in the cache by a numeric key; on a miss, findMethod resolves
            // them from computed arguments and a name made by buildMethodName.
            Object method = MethodLookup.getCachedMethod(-723015336);
            if (method == null) {
              int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 112;
              int size = TextUtils.indexOf("", '0', 0) + 7;
              char tag = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
              byte high = (byte) 0;
              byte low = (byte) high;
              method = MethodLookup.findMethod(offset, size, tag, 1787546822, false, buildMethodName(high, low, (byte) low),
                  new Class[]{int.class});
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break step;
          }
          long position = index;
          long seed = decodeKey;
          long scrambled;
          try {
            // The arguments are filled in the order mixed, position, seed and key, to match the
            // parameter types long, long, long and int.
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = seed;
            args[1] = position;
            args[0] = mixed;
            Object method = MethodLookup.getCachedMethod(-1106379734);
            if (method == null) {
              int offset = 534 - android.os.Process.getGidForName("");
              float complexToFloat = TypedValue.complexToFloat(0);
              int size = 3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
              char tag = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
              byte high = (byte) 1;
              byte low = (byte) (high - 1);
              method = MethodLookup.findMethod(offset, size, tag, 6396340, false, buildMethodName(high, low, (byte) low),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            scrambled = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break step;
          }
          values[index] = scrambled;
          try {
            Object[] args = {holder, holder};
            Object method = MethodLookup.getCachedMethod(-1087935850);
            if (method == null) {
              int offset = TextUtils.indexOf("", '0', 0, 0) + 415;
              int size = Color.blue(0) + 10;
              float maxVolume = AudioTrack.getMaxVolume();
              char tag = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
              byte high = (byte) (nameSeed & 0xf);
              byte low = (byte) (high - 2);
              method = MethodLookup.findMethod(offset, size, tag, 21696264, false, buildMethodName(high, low, (byte) low),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable e) {
            error = e;
          }
        }
        // Method.invoke wraps a helper's exception in InvocationTargetException, so its cause is
        // thrown when there is one, and the throwable itself otherwise.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      char[] characters = new char[length];
      holder.value = 0;
      while (holder.value < length) {
        int step = loopSeed + 93;
        loopCounter = step % 128;
        // A long is narrowed to char by keeping its low 16 bits.
        characters[holder.value] = (char) (int) values[holder.value];
        try {
          Object[] args = {holder, holder};
          Object method = MethodLookup.getCachedMethod(-1087935850);
          if (method == null) {
            int offset = 414 - (android.os.Process.myTid() >> 22);
            int size = 10 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char tag = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            byte high = (byte) (nameSeed & 0xf);
            byte low = (byte) (high - 2);
            method = MethodLookup.findMethod(offset, size, tag, 21696264, false, buildMethodName(high, low, (byte) low),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        int after = loopCounter + 73;
        loopSeed = after % 128;
      }
      result[0] = new String(characters);
    } catch (Throwable thrown) {
      // Lets checked throwables leave the method without a throws clause.
      throw rethrowUnchecked(thrown);
    }
  }

  /** Builds the name of a reflectively resolved helper from {@link #nameBytes}. */
  private static String buildMethodName(byte base, short count, byte start) {
    byte[] source = nameBytes;
    // out has length 1 - 2 * count; when count is 0, exactly one byte is written and the method
    // returns before it reads source.
    int doubled = count * 2;
    int current = base * 2 + 105;
    int cursor = 3 - start * 3;
    byte[] out = new byte[1 - doubled];
    int last = 0 - doubled;
    int pos;
    if (source == null) {
      current += cursor;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      cursor++;
      out[pos] = (byte) current;
      int nextPos = pos + 1;
      if (pos == last) {
        // This deprecated String constructor uses each byte as the low half of a char and 0 as the
        // high half.
        return new String(out, 0);
      }
      current += source[cursor];
      pos = nextPos;
    }
  }

  /** Throws a checked throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // Because of erasure the cast to T is not checked, so the original throwable is rethrown
    // unchanged.
    throw (T) thrown;
  }
}
