/*
 * Binds the item_range_dots layout to a typed holder: inflate expands the layout unattached, adds
 * it to the parent when asked, and hands the view to bind, which looks up the child with id dot
 * and wraps the root ConstraintLayout and that child. getRoot reaches the stored root through
 * getRootLayout. getRoot, getRootLayout, both inflate overloads and bind advance the shared static
 * counters indexA and indexB modulo 128, and several branches depend on their parity, so the order
 * of earlier calls decides which path runs. When dot is missing, bind builds a message with
 * decryptChars, appends the resource name and throws NullPointerException.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ItemRangeDotsBinding implements ViewBinding {
  /**
   * Byte table that decodeString walks from a position derived from its start argument, and that
   * decryptChars reads at index 1 to form decodeString arguments.
   */
  private static final byte[] decodeTable = {};
  private static final int decodeSeed = 73;
  /**
   * These two counters are touched only inside the decryptChars loop, each step kept in the range
   * 0 to 127.
   */
  private static int loopCounterA = 0;
  private static int loopCounterB = 1;
  // Counters updated on every call; their parity selects between branches.
  private static int indexA = 0;
  private static int indexB = 1;
  /**
   * The three key fields are each XORed with one fixed long mask inside decryptChars and folded
   * into every output character.
   */
  private static long key = -2381474198602440033L;
  private static int key_int = -1873447299;
  private static char key_char = '\u767d';

  /**
   * The inflated layout root, handed out by getRootLayout and therefore by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Child with id dot; bind only builds an instance when this lookup found a view, so it is
   * non-null.
   */
  public final View dot;

  @Override
  public final View getRoot() {
    // Worked trace from the initial counters (indexA 0, indexB 1): next is 65, so indexB becomes
    // 65 and the odd branch runs; getRootLayout then sets indexA to 102 and indexB to 117; check
    // is 138, indexA becomes 10, and the even check returns the root.
    int next = indexA + 65;
    indexB = next % 128;
    ConstraintLayout root;
    if (next % 2 == 0) {
      root = getRootLayout();
      int trap = 69 / 0;
    } else {
      root = getRootLayout();
    }
    int check = indexB + 21;
    indexA = check % 128;
    if (check % 2 != 0) {
      throw null;
    }
    return root;
  }

  /**
   * Private so that bind, after checking the child lookup, is the only way an instance is made.
   */
  private ItemRangeDotsBinding(ConstraintLayout rootView, View dot) {
    this.rootView = rootView;
    this.dot = dot;
  }

  public final ConstraintLayout getRootLayout() {
    int next = indexB + 37;
    int current = indexA = next % 128;
    ConstraintLayout layout = this.rootView;
    int check = current + 15;
    indexB = check % 128;
    if (check % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return layout;
  }

  public static ItemRangeDotsBinding inflate(LayoutInflater inflater) {
    // Derives indexA from indexB; the same sum's parity is passed on as the third argument.
    int next = indexB + 43;
    indexA = next % 128;
    return inflate(inflater, null, next % 2 != 0);
  }

  public static ItemRangeDotsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int next = indexA + 97;
    indexB = next % 128;
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind must receive; attachment, if wanted, happens explicitly below.
    View root = inflater.inflate(R.layout.item_range_dots, parent, false);
    if (attachToParent) {
      int step = indexB + 113;
      indexA = step % 128;
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRangeDotsBinding bind(View rootView) {
    int next = indexA + 117;
    indexB = next % 128;
    if (next % 2 == 0) {
      ViewBindings.findChildViewById(rootView, R.id.dot);
      ((Object) null).hashCode();
      throw null;
    }
    // findChildViewById yields null when no view with this id exists under rootView, which drives
    // the error path below.
    View dot = ViewBindings.findChildViewById(rootView, R.id.dot);
    if (dot != null) {
      // The cast requires the layout's root element to be a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      ItemRangeDotsBinding binding = new ItemRangeDotsBinding(layout, dot);
      int step = indexA + 85;
      indexB = step % 128;
      return binding;
    }
    // getResourceName gives the full package:type/entry name of the missing id, appended to the
    // decoded text.
    String missingId = rootView.getResources().getResourceName(R.id.dot);
    char[] keyA = {
    };
    char[] data = {
    };
    float minVolume = AudioTrack.getMinVolume();
    // The nested ternary turns the volume into its sign (-1, 0 or 1) before adding it to the base
    // value.
    char xorSeed = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 48191);
    // Color.blue(0) extracts the blue byte of 0, which is 0, so addSeed equals the literal.
    int addSeed = 324591800 - Color.blue(0);
    char[] keyB = {
    };
    Object[] out = new Object[1];
    // decryptChars returns nothing; its string arrives in out[0].
    decryptChars(keyA, data, xorSeed, addSeed, keyB, out);
    String message = ((String) out[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes a message string; each step is delegated to methods resolved by reflection.
  private static void decryptChars(char[] keyA, char[] data, char xorA, int addB, char[] keyB, Object[] out) {
    try {
      // The holder carries the loop index and a char value shared with the methods invoked by
      // reflection, which receive it as an argument.
      CharIntHolder charIntHolder = new CharIntHolder();
      int keyALength = keyA.length;
      // Working copies keep the caller's arrays unchanged while the loop rewrites entries.
      char[] keyACopy = new char[keyALength];
      int keyBLength = keyB.length;
      char[] keyBCopy = new char[keyBLength];
      System.arraycopy(keyA, 0, keyACopy, 0, keyALength);
      System.arraycopy(keyB, 0, keyBCopy, 0, keyBLength);
      // Requires keyA to have at least one entry and keyB at least three; the seeds only alter
      // these two slots.
      keyACopy[0] = (char) (keyACopy[0] ^ xorA);
      keyBCopy[2] = (char) (keyBCopy[2] + addB);
      int dataLength = data.length;
      char[] result = new char[dataLength];
      charIntHolder.index = 0;
      while (charIntHolder.index < dataLength) {
        int step = loopCounterB + 93;
        loopCounterA = step % 128;
        int firstIndex;
        try {
          Object[] args = {charIntHolder};
          // When find returns null, load is called with arguments computed from platform calls,
          // and its result is invoked instead.
          Object method = MethodLookup.find(-616750766);
          if (method == null) {
            int arg0 = KeyEvent.getDeadChar(0, 0) + 362;
            int arg1 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
            char arg2 = (char) (48927 - View.resolveSizeAndState(0, 0, 0));
            byte tableByte = decodeTable[1];
            byte shifted = (byte) (tableByte - 1);
            method = MethodLookup.load(arg0, arg1, arg2, 1699824844, false,
                decodeString(shifted, (byte) (shifted | 0xe), (byte) (tableByte - 1)),
                new Class[]{Object.class});
          }
          // invoke with a null receiver calls a static method; the boxed Integer becomes an index
          // into keyBCopy.
          firstIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflection wraps a target's exception in InvocationTargetException, so unwrapping the
          // cause rethrows what the invoked method actually threw.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int secondIndex;
        try {
          Object[] args = {charIntHolder};
          Object method = MethodLookup.find(-2127209001);
          if (method == null) {
            int arg0 = TextUtils.indexOf("", "", 0, 0) + 60;
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            method = MethodLookup.load(arg0,
                (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 5,
                (char) (View.combineMeasuredStates(0, 0) + 43249), 1062811721, false, "",
                new Class[]{Object.class});
          }
          secondIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Indexing with index % 4 cycles through the first four keyA entries, so keyA needs at
        // least four; at index 5 this reads keyACopy[1].
        int mixed = keyACopy[charIntHolder.index % 4] * 32718;
        char keyChar = keyBCopy[firstIndex];
        try {
          Object[] args = new Object[3];
          args[2] = (int) keyChar;
          args[1] = mixed;
          args[0] = charIntHolder;
          Object method = MethodLookup.find(1900689338);
          if (method == null) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int arg0 = 374 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            long uptime = SystemClock.uptimeMillis();
            int arg1 = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 5;
            char arg2 = (char) (58976 - TextUtils.getOffsetBefore("", 0));
            byte shifted = (byte) (decodeTable[1] - 1);
            byte same = (byte) shifted;
            method = MethodLookup.load(arg0, arg1, arg2, -819572188, false,
                decodeString(shifted, same, (byte) same),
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
        int mixedNext = keyACopy[secondIndex] * 32718;
        char keyCharNext = keyBCopy[firstIndex];
        char replacement;
        try {
          Object[] args = new Object[2];
          args[1] = (int) keyCharNext;
          args[0] = mixedNext;
          Object method = MethodLookup.find(622277679);
          if (method == null) {
            int arg0 = 448 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int arg1 = 6 - Color.green(0);
            float length = PointF.length(0.0F, 0.0F);
            char arg2 = (char) (59491 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
            byte tableByte = decodeTable[1];
            byte same = (byte) tableByte;
            method = MethodLookup.load(arg0, arg1, arg2, -1686416975, false,
                decodeString((byte) (tableByte - 1), same, (byte) (same - 1)),
                new Class[]{int.class, int.class});
          }
          replacement = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The replacement char and the holder's current value overwrite the secondIndex slots of
        // both key copies, so later iterations see the updated keys.
        keyBCopy[secondIndex] = replacement;
        keyACopy[secondIndex] = charIntHolder.value;
        // The char cast keeps only the low 16 bits of the XOR of the data char, the key char and
        // the three masked key fields.
        result[charIntHolder.index] = (char) (int) (data[charIntHolder.index] ^ keyACopy[secondIndex]
            ^ (key ^ 0x44faa26c9055767dL)
            ^ (int) (key_int ^ 0x44faa26c9055767dL)
            ^ (char) (int) (key_char ^ 0x44faa26c9055767dL));
        // The index advances only here, once per output character.
        charIntHolder.index++;
        int tail = loopCounterB + 9;
        loopCounterA = tail % 128;
      }
      // The decoded characters become the string stored in out[0] for the caller.
      out[0] = new String(result);
    } catch (Throwable undeclared) {
      // sneakyThrow rethrows any Throwable, checked ones included, without wrapping it.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Produces count * 3 + 1 bytes: the first is seed * 4 + 66 and each next one subtracts the
   * following table entry from the previous byte; with count 1, four bytes are built from table
   * positions 4, 5 and 6 less start * 4.
   */
  private static String decodeString(byte start, int seed, short count) {
    int position = 3 - start * 4;
    int last = count * 3;
    byte[] table = decodeTable;
    int value = seed * 4 + 66;
    byte[] bytes = new byte[last + 1];
    int index;
    if (table == null) {
      value = -value + last;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      bytes[index] = (byte) value;
      int nextIndex = index + 1;
      if (index == last) {
        // The String(byte[], int) constructor forms each char from the byte's low eight bits with
        // a high byte of 0.
        return new String(bytes, 0);
      }
      value = -table[position] + value;
      index = nextIndex;
    }
  }

  /**
   * Generic erasure lets the cast to T succeed at runtime, so the method throws the argument
   * unchanged while the compiler sees an unchecked type.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
