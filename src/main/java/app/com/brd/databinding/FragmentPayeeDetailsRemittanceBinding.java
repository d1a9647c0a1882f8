/*
 * Binds the payee-details remittance fragment layout: a continue-button component and three
 * text-input fields (id, place, relationship), each with its wrapping TextInputLayout. inflate
 * inflates the layout resource and passes the root view to bind. bind looks up each child by
 * resource id in a fixed order and builds the binding only when every lookup succeeds. On the
 * first miss, bind throws a NullPointerException whose message is built by decodeName and
 * decodeString, with the failed view's resource name appended. The public methods share the static
 * sequence counters, whose parity picks among some of the branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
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

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentPayeeDetailsRemittanceBinding implements ViewBinding {
  private static short[] shortTable;
  private static final byte[] encodedData = {};
  private static final int keyMask = 49;
  /**
   * counterA is only read and counterB only written, both inside decodeName's loops; neither value
   * changes the text decodeName produces.
   */
  private static int counterA = 0;
  private static int counterB = 1;
  /**
   * Each public method reads one of sequenceA and sequenceB, adds a constant and stores the result
   * modulo 128 in the other, so both stay between 0 and 127 as they advance.
   */
  private static int sequenceA = 0;
  private static int sequenceB = 1;
  /**
   * decodeKey, baseOffset and seedValue are read only by decodeName, which combines them with its
   * arguments to find table positions and the starting seed.
   */
  private static int decodeKey = 824576264;
  private static int baseOffset = -1355977447;
  private static int seedValue = -870070173;
  private static byte[] encodedTable = new byte[] {};

  /**
   * The layout's top-level view; getRoot returns it and bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding created by ComponentContinueButtonNoMarginsBinding.bind on the included
   * continue-button view, not the raw view itself.
   */
  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  /**
   * Each edit text is stored beside its TextInputLayout (the Il field), which shows the field's
   * hint and error state.
   */
  @NonNull
  public final TextInputEditText id;

  @NonNull
  public final TextInputLayout idIl;

  @NonNull
  public final TextInputEditText place;

  @NonNull
  public final TextInputLayout placeIl;

  @NonNull
  public final TextInputEditText relationship;

  @NonNull
  public final TextInputLayout relationshipIl;

  /**
   * Only bind calls this, and only once all seven lookups are non-null, so every field of a
   * returned binding is set.
   */
  private FragmentPayeeDetailsRemittanceBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull final TextInputEditText id, @NonNull final TextInputLayout idIl,
      @NonNull final TextInputEditText place, @NonNull final TextInputLayout placeIl,
      @NonNull final TextInputEditText relationship,
      @NonNull final TextInputLayout relationshipIl) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.id = id;
    this.idIl = idIl;
    this.place = place;
    this.placeIl = placeIl;
    this.relationship = relationship;
    this.relationshipIl = relationshipIl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Advances sequenceA from sequenceB before the root is returned.
    int i2 = sequenceB + 87;
    sequenceA = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return this.rootView;
  }

  @NonNull
  public static FragmentPayeeDetailsRemittanceBinding inflate(
      @NonNull final LayoutInflater inflater) {
    int i2 = sequenceB + 95;
    sequenceA = i2 % 128;
    // Delegates with a null parent, taking the attach flag from the parity of sequenceB + 95.
    return inflate(inflater, (ViewGroup) null, i2 % 2 != 0);
  }

  @NonNull
  public static FragmentPayeeDetailsRemittanceBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parity of sequenceA + 57 chooses the branch: for example, sequenceA = 0 gives 57, which
    // is odd, so the inflater runs with attachToRoot false.
    int i2 = sequenceA + 57;
    sequenceB = i2 % 128;
    android.view.View root;
    if (i2 % 2 == 0) {
      root = inflater.inflate(R.layout.fragment_payee_details_remittance, parent, true);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_payee_details_remittance, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // bind either returns a binding with every field set or throws, so a is never null here.
    FragmentPayeeDetailsRemittanceBinding a = bind(root);
    int i4 = sequenceB + 21;
    sequenceA = i4 % 128;
    if (i4 % 2 != 0) {
      int i5 = 98 / 0;
    }
    return a;
  }

  @NonNull
  public static FragmentPayeeDetailsRemittanceBinding bind(@NonNull final View rootView) {
    int i2 = sequenceA + 41;
    sequenceB = i2 % 128;
    // i4 always holds the id currently being looked up, so after any failed lookup it names the
    // missing view for the message built below.
    int i4 = R.id.component_continue;
    android.view.View componentContinue = ViewBindings.findChildViewById(rootView, i4);
    if (componentContinue != null) {
      // The included component is bound through its own binding class, which performs its own
      // child lookups.
      ComponentContinueButtonNoMarginsBinding componentContinueBinding =
          ComponentContinueButtonNoMarginsBinding.bind(componentContinue);
      i4 = R.id.id;
      TextInputEditText id = (TextInputEditText) ViewBindings.findChildViewById(rootView, i4);
      if (id != null) {
        int i5 = sequenceB + 57;
        sequenceA = i5 % 128;
        TextInputLayout idIl;
        if (i5 % 2 != 0) {
          // Assigning R.id.id_il to i4 inside the call keeps i4 in step with the lookup, as the
          // separate assignments do for the other ids.
          idIl = (TextInputLayout) ViewBindings.findChildViewById(rootView, i4 = R.id.id_il);
          int i6 = 96 / 0;
        } else {
          idIl = (TextInputLayout) ViewBindings.findChildViewById(rootView, i4 = R.id.id_il);
        }
        if (idIl != null) {
          int i7 = sequenceB + 105;
          sequenceA = i7 % 128;
          i4 = R.id.place;
          TextInputEditText place =
              (TextInputEditText) ViewBindings.findChildViewById(rootView, i4);
          if (place != null) {
            int i9 = sequenceA + 61;
            sequenceB = i9 % 128;
            i4 = R.id.place_il;
            TextInputLayout placeIl =
                (TextInputLayout) ViewBindings.findChildViewById(rootView, i4);
            if (placeIl != null) {
              i4 = R.id.relationship;
              TextInputEditText relationship =
                  (TextInputEditText) ViewBindings.findChildViewById(rootView, i4);
              if (relationship != null) {
                i4 = R.id.relationship_il;
                TextInputLayout relationshipIl =
                    (TextInputLayout) ViewBindings.findChildViewById(rootView, i4);
                if (relationshipIl != null) {
                  // The cast requires the root passed to bind to be a ConstraintLayout; any other
                  // view type raises ClassCastException here.
                  FragmentPayeeDetailsRemittanceBinding a =
                      new FragmentPayeeDetailsRemittanceBinding((ConstraintLayout) rootView,
                      componentContinueBinding, id, idIl, place, placeIl, relationship,
                      relationshipIl);
                  int i11 = sequenceA + 53;
                  sequenceB = i11 % 128;
                  return a;
                }
              }
            }
          }
        }
      }
    }
    // For example, if the place lookup failed, i4 equals R.id.place and this yields that
    // resource's full name.
    String resName = rootView.getResources().getResourceName(i4);
    // The decodeName arguments are computed from framework values and clock readings; the nested
    // conditionals map each clock reading to its sign, -1, 0 or 1.
    int lengthSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 43;
    int offset = 1643420613 - Color.argb(0, 0, 0, 0);
    long uptimeMillis = SystemClock.uptimeMillis();
    short delta = (short) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
    long elapsedRealtime = SystemClock.elapsedRealtime();
    byte mask = (byte) (-98 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
    int keySeed = Color.red(0) - 1661904131;
    Object[] decoded = new Object[1];
    decodeName(lengthSeed, offset, delta, mask, keySeed, decoded);
    // The message is the decoded prefix, interned, followed by the resource name, so the exception
    // names the view that was not found.
    throw new NullPointerException(((String) decoded[0]).intern().concat(resName));
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decodeName(int lengthSeed, int offset, short delta, byte mask, int keySeed,
      Object[] out) {
    // Any Throwable, including checked ones from reflective calls, reaches the outer catch and is
    // thrown again unchanged through rethrow.
    try {
      PositionHolder holder = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int base = baseOffset;
      Throwable error;
      // Each break failed leaves this block with error set, skipping the normal store into out and
      // jumping to the cause unwrapping below.
      failed: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = base;
          args[0] = lengthSeed;
          // MethodLookup.lookup returns a cached method for the key; when it returns null, resolve
          // obtains one taking two ints.
          Object method = MethodLookup.lookup(-1536757839);
          if (method == null) {
            int i5 = (ViewConfiguration.getScrollBarSize() >> 8) + 184;
            int i6 = KeyEvent.normalizeMetaState(0) + 6;
            char c = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            byte b1 = (byte) 0;
            byte b2 = (byte) (b1 - 1);
            method = MethodLookup.resolve(i5, i6, c, 436898351, false,
                decodeString(b1, b2, (byte) (b2 + 1)), new Class[] {int.class, int.class});
          }
          // The invoke has a null receiver, so the resolved method must be static; its Integer
          // result is unboxed into length.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          error = t;
          break failed;
        }
        int useTable;
        // Only a result of -1 makes decodeName read length from a table; any other value is used
        // as the length directly.
        if (length == -1) {
          useTable = 1;
        } else {
          useTable = 0;
        }
        if (useTable != 0) {
          byte[] table = encodedTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] converted = new byte[tableLength];
            // Each table byte goes through a resolved one-int method; the converted copy replaces
            // only the local table, and encodedTable is left as it was.
            for (int j = 0; j < tableLength; j++) {
              int i7 = counterA + 55;
              counterB = i7 % 128;
              byte value = table[j];
              byte byteValue;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.lookup(1027704143);
                if (method == null) {
                  method = MethodLookup.resolve(344 - (android.os.Process.myTid() >> 22),
                      ExpandableListView.getPackedPositionType(0L) + 6,
                      (char) KeyEvent.normalizeMetaState(0), -2094145327, false, "",
                      new Class[] {int.class});
                }
                byteValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                // Reflective failures arrive wrapped, so the underlying cause is thrown when there
                // is one.
                Throwable cause = t.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw t;
              }
              converted[j] = byteValue;
            }
            table = converted;
          }
          if (table != null) {
            byte[] sourceTable = encodedTable;
            int key = decodeKey;
            int index;
            try {
              Object[] args = new Object[2];
              args[1] = key;
              args[0] = offset;
              Object method = MethodLookup.lookup(-1536757839);
              if (method == null) {
                int i6 = KeyEvent.normalizeMetaState(0) + 184;
                int i7 = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char c = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                byte b1 = (byte) 0;
                byte b2 = (byte) (b1 - 1);
                method = MethodLookup.resolve(i6, i7, c, 436898351, false,
                    decodeString(b1, b2, (byte) (b2 + 1)), new Class[] {int.class, int.class});
              }
              index = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break failed;
            }
            // With the byte table present, length comes from encodedTable at the index the
            // resolved method returns; otherwise shortTable is read at an offset built from
            // decodeKey.
            length = (byte) ((byte) (int) (sourceTable[index] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (baseOffset ^ 0x2b0eaabdaf2d6d33L));
          } else {
            length = (short) ((short) (int) (shortTable[offset
                + (int) (decodeKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (baseOffset ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A length of zero or less skips decoding, so out[0] receives an empty string.
        if (length > 0) {
          int i6 = counterA + 47;
          counterB = i6 % 128;
          // holder.position is where reading starts; the loop below moves it downward by one for
          // each character.
          holder.position = offset + length - 2
              + (int) (decodeKey ^ 0x2b0eaabdaf2d6d33L)
              + useTable;
          int seed = seedValue;
          Object result;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = seed;
            args[1] = keySeed;
            args[0] = holder;
            // The resolved four-argument method receives holder, keySeed, seedValue and builder,
            // and returns a StringBuilder that the first character is appended to.
            Object method = MethodLookup.lookup(1851659315);
            if (method == null) {
              int i9 = 190 - AndroidCharacter.getMirror('0');
              float complexToFloat = TypedValue.complexToFloat(0);
              int i10 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
              char c = (char) (28755 - ExpandableListView.getPackedPositionGroup(0L));
              byte b1 = (byte) (keyMask & 7);
              byte b2 = (byte) -b1;
              method = MethodLookup.resolve(i9, i10, c, -802000467, false,
                  decodeString(b1, b2, (byte) (b2 + 1)),
                  new Class[] {Object.class, int.class, int.class, Object.class});
            }
            result = ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break failed;
          }
          ((StringBuilder) result).append(holder.current);
          holder.previous = holder.current;
          byte[] table = encodedTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] converted = new byte[tableLength];
            for (int j = 0; j < tableLength; j++) {
              converted[j] = (byte) (int) (table[j] ^ 0x2b0eaabdaf2d6d33L);
            }
            table = converted;
          }
          int hasTable = table != null ? 1 : 0;
          // count starts at 1 because one character is already appended, so the loop adds length -
          // 1 more; for length 3 it runs twice, giving three characters.
          holder.count = 1;
          while (holder.count < length) {
            if (hasTable != 0) {
              int i10 = counterA + 23;
              counterB = i10 % 128;
              byte b1 = (byte) (int) (encodedTable[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
              // Each character is the previous one plus a table entry adjusted by delta and mask,
              // so every character depends on all the ones before it.
              holder.current = (char) (holder.previous + ((byte) (b1 + delta) ^ mask));
            } else {
              short s1 = (short) (int) (shortTable[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((short) (s1 + delta) ^ mask));
            }
            builder.append(holder.current);
            holder.previous = holder.current;
            holder.count++;
          }
        }
        // out[0] is written only on this path; every failure throws instead, leaving out
        // untouched.
        out[0] = builder.toString();
        return;
      }
      // As above, a wrapped reflective failure is unwrapped to its cause before being rethrown.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds a byte array of 1 - 3 * lengthSeed entries, each the running sum of value and the
   * encodedData steps; every caller passes lengthSeed 0, so the array has one slot and the first
   * pass returns without reading data.
   */
  private static String decodeString(int seed, byte start, int lengthSeed) {
    byte[] data = encodedData;
    int value = seed * 2 + 108;
    int scaled = lengthSeed * 3;
    int index = start + 4;
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int position;
    if (data == null) {
      position = 0;
      value = last + value;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      result[position] = (byte) value;
      if (position == last) {
        // The two-argument String constructor takes hibyte 0, so each char is just the unsigned
        // value of its byte.
        return new String(result, 0);
      }
      byte step = data[index];
      position++;
      value += step;
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable be thrown without a throws clause; the
   * RuntimeException return type only lets callers write throw rethrow(t), since it never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(
      java.lang.Throwable th) throws T {
    throw (T) th;
  }
}
