/*
 * Binds a fragment layout whose root is a ConstraintLayout holding a RecyclerView, and exposes
 * both views to callers. Both inflate overloads inflate the layout resource, optionally attach it
 * to a parent, and pass the view to bind. bind finds the RecyclerView by id and builds the
 * binding. If the RecyclerView is missing, bind throws a NullPointerException whose message is
 * text produced by decodeString followed by the resource name. decodeString builds its text from a
 * char table, a fallback char and methods invoked by reflection, whose lookup names come from
 * buildName; several methods also advance static counters modulo 128.
 */
package com.veldarex.moreoptions.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.moreoptions.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * The fields are final and the constructor is private, so each instance keeps the two views that
 * bind passed in.
 */
public final class FragmentLendingBinding implements ViewBinding {
  /**
   * buildName reads this as a run of deltas, each added to a running byte value.
   */
  private static final byte[] encodedData = {};
  
  private static final int encodedDataKey = 179;
  
  /**
   * decodeString reads this counter and writes the sum, modulo 128, into altCounterB.
   */
  private static int altCounterA = 0;
  
  private static int altCounterB = 1;
  
  /**
   * Each char is mapped through a reflectively invoked method to form the lookup table that
   * decodeString indexes as row * c + column.
   */
  private static char[] charTable = new char[] {};
  /**
   * Mapped through the same method to give c, which serves as the table width and the modulus for
   * wrapping.
   */
  private static char fallbackChar = '\u0cf3';
  
  /**
   * This counter and nextCounter are written from each other plus a constant, taken modulo 128.
   */
  private static int lastCounter = 0;
  
  private static int nextCounter = 1;
  
  /**
   * bind casts the bound view to this type, so the layout root must be a ConstraintLayout or the
   * cast throws ClassCastException.
   */
  private final ConstraintLayout rootView;
  
  public final RecyclerView recyclerView;
  
  @Override
  public final View getRoot() {
    int i = 2 % 2;
    i = nextCounter + 51;
    lastCounter = i % 128;
    if (i % 2 != 0) {
      getRootLayout();
      throw null;
    } 
    return getRootLayout();
  }
  
  /**
   * Only bind calls this, and only after it has checked that the RecyclerView is non-null.
   */
  private FragmentLendingBinding(ConstraintLayout paramConstraintLayout, RecyclerView paramRecyclerView) {
    this.rootView = paramConstraintLayout;
    this.recyclerView = paramRecyclerView;
  }
  
  public final ConstraintLayout getRootLayout() {
    int i = 2 % 2;
    i = nextCounter;
    int j = i + 95;
    lastCounter = j % 128;
    ConstraintLayout constraintLayout;
    // Both branches read the same rootView field; the parity of j only selects the branch.
    if (j % 2 != 0) {
      constraintLayout = this.rootView;
      j = 95 / 0;
    } else {
      constraintLayout = this.rootView;
    } 
    i += 95;
    lastCounter = i % 128;
    j = i % 2;
    return constraintLayout;
  }
  
  public static FragmentLendingBinding inflate(LayoutInflater paramLayoutInflater) {
    int m = 2 % 2;
    m = lastCounter + 99;
    nextCounter = m % 128;
    int n = m % 2;
    // A null parent and false mean the view is not attached, and no parent is available to supply
    // layout params.
    FragmentLendingBinding fragmentLendingBinding = inflate(paramLayoutInflater, null, false);
    m = lastCounter + 59;
    nextCounter = m % 128;
    n = m % 2;
    return fragmentLendingBinding;
  }
  
  public static FragmentLendingBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    int k = 2 % 2;
    // attachToRoot is always false here so that attaching happens explicitly below, while a
    // non-null parent still lets the inflater create matching layout params.
    View view = paramLayoutInflater.inflate(R.layout.fragment_lending, paramViewGroup, false);
    // A true flag requires a non-null parent, or addView on null throws NullPointerException.
    if (paramBoolean) {
      k = lastCounter + 15;
      nextCounter = k % 128;
      k %= 2;
      paramViewGroup.addView(view);
    } 
    FragmentLendingBinding fragmentLendingBinding = bind(view);
    k = lastCounter + 45;
    nextCounter = k % 128;
    k %= 2;
    return fragmentLendingBinding;
  }
  
  public static FragmentLendingBinding bind(View paramView) {
    int i = 2 % 2;
    i = lastCounter + 125;
    nextCounter = i % 128;
    i = R.id.recyclerView;
    // findChildViewById searches below paramView for the id, so the RecyclerView must exist in the
    // inflated tree.
    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(paramView, i);
    if (recyclerView != null) {
      ConstraintLayout constraintLayout = (ConstraintLayout)paramView;
      FragmentLendingBinding fragmentLendingBinding = new FragmentLendingBinding(constraintLayout, recyclerView);
      i = nextCounter + 109;
      lastCounter = i % 128;
      i %= 2;
      return fragmentLendingBinding;
    } 
    // getResourceName returns the full name in package:type/entry form, for example
    // com.veldarex.moreoptions:id/recyclerView, which is appended to the message.
    String resourceName = paramView.getResources().getResourceName(i);
    char[] arrayOfChar = new char[0];
    // getPackedPositionChild(0L) returns -1 because a packed value of 0 has the group type. k is
    // therefore 31 and m is 115, used as the output length and the byte subtracted.
    int k = 30 - ExpandableListView.getPackedPositionChild(0L);
    byte m = (byte)(ExpandableListView.getPackedPositionChild(0L) + 116);
    Object[] arrayOfObject = new Object[1];
    decodeString(arrayOfChar, k, m, arrayOfObject);
    // decodeString returns void, so its result is read from slot 0 of the array passed to it.
    String str = ((String)arrayOfObject[0]).intern().concat(resourceName);
    throw new NullPointerException(str);
  }
  
  // Decodes an obfuscated string and stores the result in paramArrayOfObject[0].
  private static void decodeString(char[] paramArrayOfchar, int paramInt1, byte paramByte, Object[] paramArrayOfObject) {
    try {
      ParsedFields parsedFields = new ParsedFields();
      // Each table char is mapped through the reflective method into a new array, so the static
      // charTable itself is never altered.
      char[] arrayOfChar = charTable;
      Throwable throwable;
      decode: {
        if (arrayOfChar != null) {
          int m = arrayOfChar.length;
          char[] arrayOfChar1 = new char[m];
          for (int i = 0; i < m; i++) {
            char c1 = arrayOfChar[i];
            char charValue;
            try {
              Object[] arrayOfObject = { (int) c1 };
              Object object = MethodLookup.findCached(1367257159);
              if (object == null) {
                float minVolume = AudioTrack.getMinVolume();
                int n = 320 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int i3 = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
                char i2 = (char)(Color.rgb(0, 0, 0) + 16780429);
                byte b2 = (byte)0;
                byte b3 = (byte)(b2 + 1);
                object = MethodLookup.loadMethod(n, i3, i2, -283978279, false, buildName(b2, b3, (byte)(b3 - 1)), new Class[] { int.class });
              } 
              charValue = (Character)((Method)object).invoke(null, arrayOfObject);
            } catch (Throwable throwable1) {
              throwable = throwable1;
              // Leaves the labeled block and continues at the code after it, which rethrows the
              // cause of the failure.
              break decode;
            } 
            arrayOfChar1[i] = charValue;
          } 
          arrayOfChar = arrayOfChar1;
        } 
        char c1 = fallbackChar;
        char c;
        try {
          Object[] arrayOfObject = { (int) c1 };
          Object object = MethodLookup.findCached(1367257159);
          if (object == null) {
            int n = TextUtils.lastIndexOf("", '0', 0) + 321;
            int i3 = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
            char i2 = (char)(KeyEvent.normalizeMetaState(0) + 3213);
            byte b2 = (byte)0;
            byte b3 = (byte)(b2 + 1);
            object = MethodLookup.loadMethod(n, i3, i2, -283978279, false, buildName(b2, b3, (byte)(b3 - 1)), new Class[] { int.class });
          } 
          c = (Character)((Method)object).invoke(null, arrayOfObject);
        } catch (Throwable throwable1) {
          // Method.invoke wraps exceptions in InvocationTargetException, so the cause is thrown
          // when one is present.
          Throwable cause = throwable1.getCause();
          if (cause != null)
            throw cause; 
          throw throwable1;
        } 
        char[] arrayOfChar2 = new char[paramInt1];
        int m;
        // For an odd length, the last char is decoded alone by subtracting paramByte, which leaves
        // an even count m for the pair loop. With a length of 31, m is 30 and index 30 is handled
        // here.
        if (paramInt1 % 2 != 0) {
          m = paramInt1 - 1;
          arrayOfChar2[m] = (char)(paramArrayOfchar[m] - paramByte);
        } else {
          m = paramInt1;
        } 
        if (m > 1) {
          int i = altCounterA + 117;
          altCounterB = i % 128;
          // altCounterA is never assigned in this class, so 0 + 117 is odd and the index starts at
          // 0.
          if (i % 2 == 0) {
            parsedFields.index = 1;
          } else {
            parsedFields.index = 0;
          } 
          while (parsedFields.index < m) {
            parsedFields.first = paramArrayOfchar[parsedFields.index];
            parsedFields.nextChar = paramArrayOfchar[parsedFields.index + 1];
            // A pair of equal chars is decoded by shifting both by paramByte, without using the
            // table.
            if (parsedFields.first == parsedFields.nextChar) {
              arrayOfChar2[parsedFields.index] = (char)(parsedFields.first - paramByte);
              arrayOfChar2[parsedFields.index + 1] = (char)(parsedFields.nextChar - paramByte);
            } else {
              int intValue;
              try {
                Object[] arrayOfObject1 = new Object[13];
                arrayOfObject1[12] = parsedFields;
                arrayOfObject1[11] = (int) c;
                arrayOfObject1[10] = parsedFields;
                arrayOfObject1[9] = parsedFields;
                arrayOfObject1[8] = (int) c;
                arrayOfObject1[7] = parsedFields;
                arrayOfObject1[6] = parsedFields;
                arrayOfObject1[5] = (int) c;
                arrayOfObject1[4] = parsedFields;
                arrayOfObject1[3] = parsedFields;
                arrayOfObject1[2] = (int) c;
                arrayOfObject1[1] = parsedFields;
                arrayOfObject1[0] = parsedFields;
                // The reflective method receives parsedFields together with c, and its result is
                // compared with parsedFields.offset to choose one of three table mappings.
                Object object1 = MethodLookup.findCached(-171403031);
                if (object1 == null) {
                  int i1 = KeyEvent.keyCodeFromString("") + 112;
                  int i2 = Color.red(0) + 6;
                  char c2 = (char)View.MeasureSpec.makeMeasureSpec(0, 0);
                  byte b1 = (byte)0;
                  byte b2 = (byte)(b1 + 3);
                  object1 = MethodLookup.loadMethod(i1, i2, c2, 1269103991, false, buildName(b1, b2, (byte)(b2 - 3)), new Class[] { Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class });
                } 
                intValue = (Integer)((Method)object1).invoke(null, arrayOfObject1);
              } catch (Throwable throwable1) {
                throwable = throwable1;
                break decode;
              } 
              if (intValue == parsedFields.offset) {
                int intValue1;
                try {
                  Object[] arrayOfObject1 = new Object[11];
                  arrayOfObject1[10] = parsedFields;
                  arrayOfObject1[9] = (int) c;
                  arrayOfObject1[8] = parsedFields;
                  arrayOfObject1[7] = (int) c;
                  arrayOfObject1[6] = (int) c;
                  arrayOfObject1[5] = parsedFields;
                  arrayOfObject1[4] = parsedFields;
                  arrayOfObject1[3] = (int) c;
                  arrayOfObject1[2] = (int) c;
                  arrayOfObject1[1] = parsedFields;
                  arrayOfObject1[0] = parsedFields;
                  Object object1 = MethodLookup.findCached(-269196218);
                  if (object1 == null) {
                    int i1 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 302;
                    int i2 = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char c2 = (char)((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17105);
                    byte b1 = (byte)0;
                    byte b2 = (byte)b1;
                    object1 = MethodLookup.loadMethod(i1, i2, c2, 1368916440, false, buildName(b1, b2, (byte)b2), new Class[] { Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class });
                  } 
                  intValue1 = (Integer)((Method)object1).invoke(null, arrayOfObject1);
                } catch (Throwable throwable1) {
                  throwable = throwable1;
                  break decode;
                } 
                // In this branch, a second reflective call supplies the table index for the first
                // char, and the second char comes from column * c + offset.
                i = parsedFields.column * c + parsedFields.offset;
                arrayOfChar2[parsedFields.index] = arrayOfChar[intValue1];
                arrayOfChar2[parsedFields.index + 1] = arrayOfChar[i];
              } else if (parsedFields.row == parsedFields.column) {
                i = altCounterA + 35;
                altCounterB = i % 128;
                i %= 2;
                // Adding c - 1 and taking the result modulo c steps back one place with
                // wraparound. With c = 5 and offset 0, the result is (0 + 5 - 1) % 5 = 4.
                parsedFields.second = (parsedFields.second + c - 1) % c;
                parsedFields.offset = (parsedFields.offset + c - 1) % c;
                i = parsedFields.row * c + parsedFields.second;
                int i1 = parsedFields.column * c + parsedFields.offset;
                arrayOfChar2[parsedFields.index] = arrayOfChar[i];
                arrayOfChar2[parsedFields.index + 1] = arrayOfChar[i1];
              } else {
                // When the rows differ, the offsets cross over: the first char uses row with
                // offset, and the second uses column with second.
                i = parsedFields.row * c + parsedFields.offset;
                int i1 = parsedFields.column * c + parsedFields.second;
                arrayOfChar2[parsedFields.index] = arrayOfChar[i];
                arrayOfChar2[parsedFields.index + 1] = arrayOfChar[i1];
              } 
            } 
            // The loop advances one pair at a time, so every index below m is written exactly
            // once.
            parsedFields.index += 2;
          } 
        } 
        // Every char, including an odd tail char, is XORed with 0x359A after the pair mapping.
        for (int i = 0; i < paramInt1; i++)
          arrayOfChar2[i] = (char)(arrayOfChar2[i] ^ 0x359A); 
        paramArrayOfObject[0] = new String(arrayOfChar2);
        return;
      } 
      Throwable cause = throwable.getCause();
      if (cause != null)
        throw cause; 
      throw throwable;
    } catch (Throwable undeclared) {
      // Passing the throwable through rethrow lets checked throwables escape without a throws
      // clause.
      throw rethrow(undeclared);
    } 
  }
  
  private static String buildName(short paramShort1, short paramShort2, byte paramByte) {
    // The first byte is 120 - paramShort2, and encodedData is read from index paramByte * 2 + 4
    // onward. Callers pass bytes, which widen to short.
    int k = paramByte * 2 + 4;
    int i = 120 - paramShort2;
    byte[] data = encodedData;
    int n = paramShort1 * 3;
    // The result has paramShort1 * 3 + 1 chars. With paramShort1 equal to 0, the loop stores one
    // byte and returns before reading encodedData.
    byte[] arrayOfByte = new byte[n + 1];
    int j;
    if (data == null) {
      i = k + n;
      k++;
      j = 0;
    } else {
      j = 0;
    } 
    while (true) {
      arrayOfByte[j] = (byte)i;
      int m = j + 1;
      if (j == n)
        return new String(arrayOfByte, 0); 
      i += data[k];
      k++;
      j = m;
    } 
  }
  
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates unchanged and the
    // method never returns. The RuntimeException return type lets callers write throw rethrow(x).
    throw (T) paramThrowable;
  }
}
