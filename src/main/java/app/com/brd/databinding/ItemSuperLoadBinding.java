/*
 * Builds the view binding for the item_super_load layout, whose root ConstraintLayout holds two
 * TextViews and a CardView28r. The inflate() overloads inflate the layout detached, add it to the
 * parent only when asked, and hand the view to bind(). bind() looks up amount, card and name in
 * that order and builds the binding only when all three are found. Otherwise it throws a
 * NullPointerException: a message built by decode(), followed by the resource name of the first
 * missing id. The static counters are shared by every instance and updated by each public method.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * View binding for {@code item_super_load}.
 */
public final class ItemSuperLoadBinding implements ViewBinding {
  // Bytes, counters and keys used by the string decoder.
  private static final byte[] nameBytes = {};
  private static final int nameBase = 135;
  /**
   * Each counter is updated as a sum modulo 128, so it stays in 0..127. decodeCounter and
   * decodeMirror belong to decode(); the branch pair belongs to the binding methods.
   */
  private static int decodeCounter = 0;
  private static int decodeMirror = 1;
  private static int branchCounter = 0;
  private static int branchMirror = 1;
  /**
   * Mixing keys for decode(). The MixKey chars are XORed with a long constant and narrowed to char
   * inside each round; the RoundKey chars are the fourth argument passed to the looked-up method.
   */
  private static char secondMixKey = '\u8609';
  private static char secondRoundKey = '\u0762';
  private static char firstMixKey = '\u2084';
  private static char firstRoundKey = '\u2197';

  /**
   * Root view, returned by getRoot() and getRootLayout().
   */
  private final ConstraintLayout rootView;

  /**
   * amount, card and name are guaranteed non-null, since the private constructor is reached only
   * after bind() finds each of them.
   */
  public final TextView amount;

  public final CardView28r card;

  public final TextView name;

  /**
   * Returns getRootLayout()'s value. branchMirror becomes (branchCounter + 17) % 128 first; from
   * branchCounter 0 that is 17.
   */
  @Override
  public final View getRoot() {
    final int zero = 2 % 2;
    final int current = branchCounter;
    final int next = (current + 17) % 128;
    branchMirror = next;
    final int parity = next % 2;
    final ConstraintLayout root = getRootLayout();
    final int after = (branchMirror + 21) % 128;
    branchCounter = after;
    if (after % 2 != 0) {
      throw null;
    }
    return root;
  }

  /**
   * Only bind() calls this constructor.
   */
  private ItemSuperLoadBinding(final ConstraintLayout rootView,
      final TextView amount, final CardView28r card,
      final TextView name) {
    this.rootView = rootView;
    this.amount = amount;
    this.card = card;
    this.name = name;
  }

  /**
   * Returns rootView. branchMirror becomes (branchCounter + 111) % 128, then branchCounter becomes
   * that plus 47, mod 128. From branchCounter 0, that is 111, then (111 + 47) % 128 = 30.
   */
  public final ConstraintLayout getRootLayout() {
    final int zero = 2 % 2;
    final int next = (branchCounter + 111) % 128;
    branchMirror = next;
    final ConstraintLayout root;
    if (next % 2 == 0) {
      final ConstraintLayout layout = rootView;
      int trap = 52 / 0;
      root = layout;
    } else {
      root = rootView;
    }
    final int after = (branchMirror + 47) % 128;
    branchCounter = after;
    if (after % 2 != 0) {
      final Object obj = null;
      obj.hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is inflated without parent layout
   * params.
   */
  public static ItemSuperLoadBinding inflate(final LayoutInflater inflater) {
    final int zero = 2 % 2;
    final int next = (branchMirror + 123) % 128;
    branchCounter = next;
    final int parity = next % 2;
    return inflate(inflater, null, false);
  }

  public static ItemSuperLoadBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final int zero = 2 % 2;
    final int next = (branchCounter + 55) % 128;
    branchMirror = next;
    View view;
    // Both parity branches inflate the same layout and return bind(view) when not attaching, so
    // the counter never changes the result.
    if (next % 2 == 0) {
      view = inflater.inflate(R.layout.item_super_load, parent, false);
      if (!attachToParent) {
        return bind(view);
      }
    } else {
      view = inflater.inflate(R.layout.item_super_load, parent, false);
      if (!attachToParent) {
        return bind(view);
      }
    }
    // Reached only when attachToParent is true, so parent must be non-null. The view was inflated
    // detached, so it is added here, and bind() still gets the item root.
    parent.addView(view);
    final int after = (branchCounter + 21) % 128;
    branchMirror = after;
    final int afterParity = after % 2;
    return bind(view);
  }

  /**
   * rootView must be the layout's ConstraintLayout root, because the cast comes only after all
   * three lookups succeed.
   */
  public static ItemSuperLoadBinding bind(final View rootView) {
    final int zero = 2 % 2;
    final int next = (branchCounter + 15) % 128;
    branchMirror = next;
    final int parity = next % 2;
    // id is updated before each lookup, so the error path below reports the first child not found.
    int id = R.id.amount;
    if (parity == 0) {
      final TextView amount = ViewBindings.findChildViewById(rootView, id);
      final Object obj = null;
      obj.hashCode();
      throw null;
    }
    final TextView amount = ViewBindings.findChildViewById(rootView, id);
    if (amount != null) {
      final int after = (branchMirror + 99) % 128;
      branchCounter = after;
      if (after % 2 != 0) {
        final CardView28r card = ViewBindings.findChildViewById(rootView, R.id.card);
        throw null;
      }
      id = R.id.card;
      final CardView28r card = ViewBindings.findChildViewById(rootView, id);
      if (card != null) {
        id = R.id.name;
        final TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name != null) {
          final ConstraintLayout layout = (ConstraintLayout) rootView;
          final ItemSuperLoadBinding binding = new ItemSuperLoadBinding(layout, amount, card, name);
          return binding;
        }
      }
    }
    // Reached when any child is missing. The decoded message is interned and then concatenated
    // with the failing id's resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    // length is 30 minus the low byte of the modifier meta-state mask, read as a signed byte.
    int length = 30 - ((byte) KeyEvent.getModifierMetaStateMask());
    final char[] encoded = {};
    Object[] decoded = new Object[1];
    decode(length, encoded, decoded);
    String message = ((String) decoded[0]).intern();
    throw new NullPointerException(message.concat(resourceName));
  }

  // Decodes the text pair by pair, with 16 mixing rounds per pair; the mixing
  // methods are looked up by reflection and cached on first use.
  private static void decode(final int length, final char[] input, final Object[] result) {
    // Turns input into text two chars at a time. sum starts at 58224 and loses 40503 per round
    // over 16 rounds. The first cached method yields the new low char from the old low char, the
    // mixed high value, high >>> 5 and firstRoundKey; the second yields the new high char from the
    // updated low char with the second keys.
    try {
      final int zero = 2 % 2;
      final CounterHolder holder = new CounterHolder();
      final char[] output = new char[input.length];
      holder.position = 0;
      final char[] pair = new char[2];

      // position + 1 is read on every pass, so input must hold an even number of chars.
      while (holder.position < input.length) {
        pair[0] = input[holder.position];
        pair[1] = input[holder.position + 1];
        final int step = (decodeCounter + 3) % 128;
        decodeMirror = step;
        final int stepParity = step % 2;
        int sum = 58224;

        for (int round = 0; round < 16; round++) {
          final char low = pair[1];
          final char high = pair[0];
          final int highMixed = (high + sum)
              ^ ((high << 4) + (char) (int) (firstMixKey ^ 0x6ca76092893fc2dL));
          final int highShifted = high >>> 5;
          final char firstKey = firstRoundKey;
          char newLow;
          try {
            final Object[] args = new Object[4];
            args[3] = (int) firstKey;
            args[2] = highShifted;
            args[1] = highMixed;
            args[0] = (int) low;
            // Returns the Method cached under this key. On a miss, resolve runs; the platform
            // calls here come to offset 392, length 10 and mark 52783.
            Object method = MethodLookup.findCached(-1840227751);
            if (method == null) {
              final int lookupOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 392;
              final int lookupLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10;
              final char lookupMark = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 52783);
              final byte zeroByte = (byte) 0;
              final byte count = (byte) zeroByte;
              method = MethodLookup.resolve(lookupOffset, lookupLength, lookupMark, 742145991, false,
                  buildName(zeroByte, count, (byte) count),
                  new Class[] { int.class, int.class, int.class, int.class });
            }
            newLow = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            // Reflection wraps the callee's exception, so its cause is rethrown when present;
            // otherwise the throwable itself propagates.
            Throwable cause = throwable.getCause();
            if (cause != null) {
              throw cause;
            }
            throw throwable;
          }
          pair[1] = newLow;

          final char previousHigh = pair[0];
          final int lowMixed = (newLow + sum)
              ^ ((newLow << 4) + (char) (int) (secondMixKey ^ 0x6ca76092893fc2dL));
          final int lowShifted = newLow >>> 5;
          final char secondKey = secondRoundKey;
          char newHigh;
          try {
            final Object[] args = new Object[4];
            args[3] = (int) secondKey;
            args[2] = lowShifted;
            args[1] = lowMixed;
            args[0] = (int) previousHigh;
            Object method = MethodLookup.findCached(-1840227751);
            if (method == null) {
              // getMirror('0') returns '0' (48) because a digit has no mirror, giving 440 - 48 =
              // 392. The packed position of group 0 is 0, so the length is 10.
              final int lookupOffset = 440 - AndroidCharacter.getMirror('0');
              final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
              final int lookupLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 10;
              final char lookupMark = (char) (52783 - (ViewConfiguration.getTapTimeout() >> 16));
              final byte zeroByte = (byte) 0;
              final byte count = (byte) zeroByte;
              method = MethodLookup.resolve(lookupOffset, lookupLength, lookupMark, 742145991, false,
                  buildName(zeroByte, count, (byte) count),
                  new Class[] { int.class, int.class, int.class, int.class });
            }
            newHigh = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
              throw cause;
            }
            throw throwable;
          }
          pair[0] = newHigh;
          // After round 0, sum is 58224 - 40503 = 17721; later rounds go negative, which int
          // arithmetic handles.
          sum -= 40503;
          final int roundStep = (decodeCounter + 75) % 128;
          decodeMirror = roundStep;
          final int roundParity = roundStep % 2;
        }

        // The decoded pair is stored, and the second looked-up method receives holder twice.
        // Nothing else in this method advances holder.position, so the loop ends only through that
        // call.
        output[holder.position] = pair[0];
        output[holder.position + 1] = pair[1];

        try {
          final Object[] args = { holder, holder };
          Object method = MethodLookup.findCached(874239138);
          if (method == null) {
            // Comes to offset 408, length 6 and mark 0, since elapsedRealtime is positive and its
            // sign minus 1 is 0.
            final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            final int lookupOffset = 408 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            final int lookupLength = TextUtils.getTrimmedLength("") + 6;
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            final char lookupMark = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
            final byte zeroByte = (byte) 0;
            final byte count = (byte) zeroByte;
            method = MethodLookup.resolve(lookupOffset, lookupLength, lookupMark, -1971867332, false,
                buildName(zeroByte, count, (byte) (count + 1)),
                new Class[] { Object.class, Object.class });
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }
      }

      // Only the first length chars are kept; a length above input.length makes this constructor
      // throw.
      result[0] = new String(output, 0, length);
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves through rethrow without being wrapped.
      throw rethrow(thrown);
    }
  }

  // Builds a lookup name from nameBytes.
  private static String buildName(final short indexSeed, final short lengthSeed, final int valueSeed) {
    // The output holds lengthSeed * 4 + 1 bytes, starting from valueSeed * 3 + 118, each later
    // byte being the previous value minus a source byte. Every caller passes lengthSeed 0, so the
    // loop returns after writing one byte, without touching nameBytes. The hibyte constructor with
    // 0 turns that byte into one char.
    final int size = lengthSeed * 4 + 1;
    int index = 3 - indexSeed * 3;
    int value = valueSeed * 3 + 118;
    final byte[] source = nameBytes;
    final byte[] out = new byte[size];
    int pos;
    if (source == null) {
      pos = 0;
      value = -index + size;
    } else {
      pos = 0;
    }
    while (true) {
      index++;
      final int nextPos = pos + 1;
      out[pos] = (byte) value;
      if (nextPos == size) {
        return new String(out, 0);
      }
      final byte part = source[index];
      pos = nextPos;
      value = -part + value;
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // The cast to the erased T does nothing at run time, so the original throwable is thrown
    // unchanged. The declared RuntimeException lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
