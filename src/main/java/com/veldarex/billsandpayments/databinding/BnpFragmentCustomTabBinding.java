/*
 * Binds a layout whose root is a single TextView, and exposes that same view as both the root and
 * the tab text. Callers use inflate, which inflates R.layout.bnp_fragment_custom_tab without
 * attaching it, optionally adds it to the parent, and passes the view to bind. bind wraps a
 * non-null view. For a null view it builds an exception message with decryptString, which reads a
 * length and a chain of character deltas through reflectively resolved helpers and the static
 * tables, and uses buildLookupName for the helper names. Many methods also update the static
 * counters scratchA/scratchB and stepCounterA/stepCounterB, always reducing them modulo 128.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veldarex.billsandpayments.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class BnpFragmentCustomTabBinding implements ViewBinding {
  /**
   * Fallback source of 16-bit entries, read only when byteTable is null; each entry is XORed with
   * the same long constant before use.
   */
  private static short[] shortTable;
  
  /**
   * Source bytes that buildLookupName adds one by one; the static initializer sets it to an empty
   * array.
   */
  private static final byte[] stringData;
  
  private static final int dataSeed = 184;
  
  private static int stepCounterA = 0;
  
  private static int stepCounterB = 1;
  
  private static int scratchA = 0;
  
  private static int scratchB = 1;
  
  /**
   * Key passed with offset to the table-index lookup, and XORed into the start index of the
   * character walk.
   */
  private static int keyIndex = 2130436401;
  
  /**
   * Passed as the second argument to the length lookup, and combined with the table entry when the
   * length is read from a table.
   */
  private static int baseValue = -1355977433;
  
  /**
   * Passed to the helper that produces the first character.
   */
  private static int position = 1498125484;
  
  /**
   * Primary table for decryptString; when non-null it takes precedence over shortTable for both
   * the length and the character deltas.
   */
  private static byte[] byteTable;
  
  private final TextView rootView;
  
  /**
   * Same instance as rootView, because bind passes the inflated view for both parameters.
   */
  public final TextView tabText;
  
  static {
    // Both tables start as empty arrays rather than null, so decryptString takes its byteTable
    // branches.
    stringData = new byte[0];
    byteTable = new byte[0];
  }
  
  /**
   * Returns the TextView from getRootView; the counter arithmetic only updates shared static state
   * and never changes the returned value.
   */
  @Override
  public final View getRoot() {
    int j = scratchB + 9;
    scratchA = j % 128;
    TextView textView;
    if (j % 2 != 0) {
      textView = getRootView();
      int k = 90 / 0;
    } else {
      textView = getRootView();
    } 
    j = scratchA + 121;
    scratchB = j % 128;
    j %= 2;
    return textView;
  }
  
  /**
   * Private, so instances come only from bind.
   */
  private BnpFragmentCustomTabBinding(TextView rootView, TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }
  
  public final TextView getRootView() {
    int j = scratchB + 55;
    scratchA = j % 128;
    if (j % 2 != 0) {
      ((Object)null).hashCode();
      throw null;
    } 
    return this.rootView;
  }
  
  /**
   * Delegates with no parent and no attachment, so the returned root has no parent until the
   * caller adds it.
   */
  public static BnpFragmentCustomTabBinding inflate(LayoutInflater inflater) {
    int j = scratchB + 113;
    scratchA = j % 128;
    j %= 2;
    return inflate(inflater, null, false);
  }
  
  public static BnpFragmentCustomTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int i = 2 % 2;
    // Passing false keeps the returned View as the layout root instead of the parent, which bind
    // needs; attachment is done by hand below.
    View view = inflater.inflate(R.layout.bnp_fragment_custom_tab, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      int j = scratchB + 23;
      scratchA = j % 128;
      if (j % 2 != 0) {
        parent.addView(view);
        i = 8 / 0;
      } else {
        parent.addView(view);
      } 
      j = scratchA + 29;
      scratchB = j % 128;
      j %= 2;
    } 
    return bind(view);
  }
  
  /**
   * The cast requires the layout root to be a TextView; any other view type fails with
   * ClassCastException.
   */
  public static BnpFragmentCustomTabBinding bind(View view) {
    int j = scratchB + 71;
    scratchA = j % 128;
    j %= 2;
    if (view != null) {
      TextView textView = (TextView)view;
      BnpFragmentCustomTabBinding bnpFragmentCustomTabBinding = new BnpFragmentCustomTabBinding(textView, textView);
      j = scratchB + 25;
      scratchA = j % 128;
      j %= 2;
      return bnpFragmentCustomTabBinding;
    } 
    // Each of the five decryptString arguments is computed from a platform call whose result is
    // folded into a sign test, shift or truncation.
    float minVolume = AudioTrack.getMinVolume();
    int lengthKey = -12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    int offset = 774468605 + (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
    short addend = (short)Color.argb(0, 0, 0, 0);
    byte mask = (byte)((ViewConfiguration.getScrollDefaultDelay() >> 16) + 18);
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    int charKey = 161023699 + (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
    Object[] result = new Object[1];
    decryptString(lengthKey, offset, addend, mask, charKey, result);
    // The message is interned before it becomes the NullPointerException text.
    String message = ((String)result[0]).intern();
    throw new NullPointerException(message);
  }
  
  /**
   * Writes its output into result[0] instead of returning it. A helper supplies the length; a
   * return of -1 means the length comes from the tables and sets encoded to 1. A second helper
   * gives the first character, and each later character is the previous one plus ((entry + addend)
   * ^ mask), with entries read downward through the table. Every failure, checked or not, leaves
   * through rethrow.
   */
  private static void decryptString(int lengthKey, int offset, short addend, byte mask, int charKey, Object[] result) {
    try {
      PositionHolder positionHolder = new PositionHolder();
      StringBuilder stringBuilder = new StringBuilder();
      int n = baseValue;
      int length;
      try {
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[1] = n;
        arrayOfObject[0] = lengthKey;
        // The cached method is tried first and resolved only on a miss; the table-index lookup
        // below uses the same cache key.
        Object object = MethodLookup.getCached(-1536757839);
        if (object == null) {
          int first = android.os.Process.getGidForName("") + 185;
          int second = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
          char third = (char)(-1 - ImageFormat.getBitsPerPixel(0));
          byte nameOffset = (byte)0;
          byte nameLength = (byte)nameOffset;
          object = MethodLookup.resolve(first, second, third, 436898351, false, 
              buildLookupName(nameOffset, nameLength, (byte)(nameLength + 1)), new Class[] { int.class, int.class });
        } 
        length = (Integer)((Method)object).invoke(null, arrayOfObject);
      } catch (Throwable throwable) {
        Throwable cause = throwable.getCause();
        if (cause != null)
          throw cause; 
        throw throwable;
      } 
      // 1 when the length had to be read from the tables
      int encoded;
      if (length == -1) {
        encoded = 1;
      } else {
        encoded = 0;
      } 
      if (encoded != 0) {
        // Each byte passes through another resolved helper into a fresh array; that copy only
        // feeds the null check that follows, while the reads below use byteTable directly.
        byte[] arrayOfByte = byteTable;
        if (arrayOfByte != null) {
          int i3 = stepCounterB + 13;
          stepCounterA = i3 % 128;
          int tableLength;
          byte[] decoded;
          if (i3 % 2 != 0) {
            tableLength = arrayOfByte.length;
            decoded = new byte[tableLength];
          } else {
            tableLength = arrayOfByte.length;
            decoded = new byte[tableLength];
          } 
          int i4 = 0;
          while (i4 < tableLength) {
            byte value = arrayOfByte[i4];
            byte decodedValue;
            try {
              Object[] arrayOfObject1 = { (int)value };
              Object object = MethodLookup.getCached(1027704143);
              if (object == null)
                object = MethodLookup.resolve(343 - ImageFormat.getBitsPerPixel(0), 
                    TextUtils.indexOf("", '0', 0) + 7, 
                    (char)ExpandableListView.getPackedPositionGroup(0L), -2094145327, false, 
                    "", new Class[] { int.class }); 
              decodedValue = (Byte)((Method)object).invoke(null, arrayOfObject1);
            } catch (Throwable throwable) {
              Throwable cause = throwable.getCause();
              if (cause != null)
                throw cause; 
              throw throwable;
            } 
            decoded[i4] = decodedValue;
            i4++;
            int i5 = stepCounterB + 67;
            stepCounterA = i5 % 128;
            i5 %= 2;
          } 
          arrayOfByte = decoded;
        } 
        if (arrayOfByte != null) {
          // Both branches get the table index from the same helper using offset and keyIndex; they
          // differ only in how the table byte is combined with baseValue.
          int i3 = stepCounterB + 63;
          stepCounterA = i3 % 128;
          int i;
          if (i3 % 2 != 0) {
            byte[] table = byteTable;
            int key = keyIndex;
            int index;
            try {
              Object[] arrayOfObject1 = new Object[2];
              arrayOfObject1[1] = key;
              arrayOfObject1[0] = offset;
              Object object = MethodLookup.getCached(-1536757839);
              if (object == null) {
                int first = 184 - (ViewConfiguration.getScrollBarSize() >> 8);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int second = 7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                char third = (char)(ViewConfiguration.getJumpTapTimeout() >> 16);
                byte nameOffset = (byte)0;
                byte nameLength = (byte)nameOffset;
                object = MethodLookup.resolve(first, second, third, 436898351, false, 
                    buildLookupName(nameOffset, nameLength, (byte)(nameLength + 1)), new Class[] { int.class, int.class });
              } 
              index = (Integer)((Method)object).invoke(null, arrayOfObject1);
            } catch (Throwable throwable) {
              Throwable cause = throwable.getCause();
              if (cause != null)
                throw cause; 
              throw throwable;
            } 
            i = (byte)(int)(table[index] * 3102604924969381171L) >> (int)(baseValue | 0x2B0EAABDAF2D6D33L);
          } else {
            byte[] table = byteTable;
            int key = keyIndex;
            int index;
            try {
              Object[] arrayOfObject1 = new Object[2];
              arrayOfObject1[1] = key;
              arrayOfObject1[0] = offset;
              Object object = MethodLookup.getCached(-1536757839);
              if (object == null) {
                int first = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 184;
                int second = AndroidCharacter.getMirror('0') - 42;
                char third = (char)TextUtils.getTrimmedLength("");
                byte nameOffset = (byte)0;
                byte nameLength = (byte)nameOffset;
                object = MethodLookup.resolve(first, second, third, 436898351, false, 
                    buildLookupName(nameOffset, nameLength, (byte)(nameLength + 1)), new Class[] { int.class, int.class });
              } 
              index = (Integer)((Method)object).invoke(null, arrayOfObject1);
            } catch (Throwable throwable) {
              Throwable cause = throwable.getCause();
              if (cause != null)
                throw cause; 
              throw throwable;
            } 
            i = (byte)(int)(table[index] ^ 0x2B0EAABDAF2D6D33L) + (int)(baseValue ^ 0x2B0EAABDAF2D6D33L);
          } 
          // Truncation to a byte keeps the table-derived length within -128 to 127.
          length = (byte)i;
        } else {
          length = (short)((short)(int)(shortTable[offset + (int)(keyIndex ^ 0x2B0EAABDAF2D6D33L)] ^ 0x2B0EAABDAF2D6D33L) 
              + (int)(baseValue ^ 0x2B0EAABDAF2D6D33L));
        } 
      } 
      // A length of zero or less leaves the builder empty, so result[0] becomes the empty string.
      if (length > 0) {
        // Start index for the downward walk. With length 5 and encoded 1 it is offset plus the key
        // term plus 4; the loop reads four entries, so the last one read is offset plus the key
        // term plus 1.
        positionHolder.index = offset + length - 2 + 
          (int)(keyIndex ^ 0x2B0EAABDAF2D6D33L) + encoded;
        int i3 = position;
        Object appended;
        try {
          Object[] arrayOfObject1 = new Object[4];
          arrayOfObject1[3] = stringBuilder;
          arrayOfObject1[2] = i3;
          arrayOfObject1[1] = charKey;
          arrayOfObject1[0] = positionHolder;
          // This helper fills positionHolder.current with the first character and returns the
          // builder that character is appended to.
          Object object = MethodLookup.getCached(1851659315);
          if (object == null) {
            int first = Color.red(0) + 142;
            int second = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6;
            char third = (char)((ViewConfiguration.getKeyRepeatDelay() >> 16) + 28755);
            byte nameOffset = (byte)0;
            byte nameLength = (byte)nameOffset;
            object = MethodLookup.resolve(first, second, third, -802000467, false, 
                buildLookupName(nameOffset, nameLength, (byte)nameLength), new Class[] { Object.class, int.class, int.class, Object.class });
          } 
          appended = ((Method)object).invoke(null, arrayOfObject1);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null)
            throw cause; 
          throw throwable;
        } 
        ((StringBuilder)appended).append(positionHolder.current);
        // previous anchors the delta chain: each following character is computed relative to the
        // last one appended.
        positionHolder.previous = positionHolder.current;
        // The XOR copy is only tested for null, which selects the byteTable path (i = 1) over the
        // shortTable path.
        byte[] arrayOfByte1 = byteTable;
        if (arrayOfByte1 != null) {
          int tableLength = arrayOfByte1.length;
          byte[] decoded = new byte[tableLength];
          for (int i4 = 0; i4 < tableLength; i4++)
            decoded[i4] = (byte)(int)(arrayOfByte1[i4] ^ 0x2B0EAABDAF2D6D33L); 
          arrayOfByte1 = decoded;
        } 
        int i;
        if (arrayOfByte1 != null) {
          i = 1;
        } else {
          int i4 = stepCounterB + 55;
          stepCounterA = i4 % 128;
          i4 %= 2;
          i = 0;
        } 
        // Produces the remaining length minus 1 characters. For example, previous 65 and a masked
        // delta of 1 give 66, so one wrong entry shifts every later character.
        for (positionHolder.step = 1; positionHolder.step < length; positionHolder.step++) {
          if (i != 1) {
            // Post-decrement moves the index toward lower table positions after each read.
            short s = (short)(int)(shortTable[positionHolder.index--] ^ 0x2B0EAABDAF2D6D33L);
            positionHolder.current = (char)(positionHolder.previous + ((short)(s + addend) ^ mask));
          } else {
            int i5 = stepCounterA + 81;
            stepCounterB = i5 % 128;
            i5 %= 2;
            byte b = (byte)(int)(byteTable[positionHolder.index--] ^ 0x2B0EAABDAF2D6D33L);
            positionHolder.current = (char)(positionHolder.previous + ((byte)(b + addend) ^ mask));
          } 
          stringBuilder.append(positionHolder.current);
          positionHolder.previous = positionHolder.current;
        } 
      } 
      result[0] = stringBuilder.toString();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  /**
   * Builds length*3+1 bytes. The first is 110 - start*2, plus last when stringData is null; each
   * later byte adds the next stringData byte, starting at offset*4+4. With length 0 the loop
   * writes one byte and returns before reading stringData, so start 0 gives the single value 110.
   * new String(bytes, 0) maps each byte to a char whose high byte is 0.
   */
  private static String buildLookupName(int offset, short length, byte start) {
    int last = length * 3;
    byte[] arrayOfByte1 = stringData;
    int i = offset * 4 + 4;
    int j = 110 - start * 2;
    byte[] arrayOfByte2 = new byte[last + 1];
    int b;
    if (arrayOfByte1 == null) {
      b = 0;
      j = last + j;
      i++;
    } else {
      b = 0;
    } 
    while (true) {
      arrayOfByte2[b] = (byte)j;
      if (b == last)
        return new String(arrayOfByte2, 0); 
      b++;
      j += arrayOfByte1[i];
      i++;
    } 
  }
  
  /**
   * The cast to T is erased at runtime, so any Throwable, checked or not, propagates unwrapped;
   * the RuntimeException return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
