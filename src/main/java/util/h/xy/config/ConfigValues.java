/*
 * Reads two integer settings from an asset properties file. The values default to 5 and to 10000
 * when the property is missing or empty. The property keys and the file name are built at runtime
 * by decryptString, using arguments computed from framework calls. parseInteger looks a key up
 * through PropertyReader.readProperty and parses the value. Static counters change on each call,
 * and some parity outcomes make a getter throw NullPointerException instead of returning.
 */
package util.h.xy.config;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import util.core.support.cipher.CharCipherState;

public class ConfigValues
{
	/**
	 * decryptString subtracts this from every char. It is set to 183 by initShift.
	 */
	private static int charShift;
	// rolling counters that drive the integrity branches
	private static int counter = 1;
	private static final String EMPTY;
	private static int shadowCounter;

	static
	{
		initShift();
		EMPTY = "";
		// With counter at 1 this makes shadowCounter 110.
		shadowCounter = (counter + 109) % 128;
	}

	public static int getIntValue()
	{
  // First call: counter = (110 + 45) % 128 = 27. next is then 142, which is even, so the parsed
  // value is returned and shadowCounter becomes 14.
  counter = (shadowCounter + 45) % 128;
  Number i_technical;
  // For scroll bar sizes below 256 the key length is 26.
  i_technical = parseInteger(decryptString (16 - (ViewConfiguration.getWindowTouchSlop() >> 8), "", (ViewConfiguration.getScrollBarSize() >> 8) + 26, true, 262 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()); 
  if (i_technical!=null){
	  int next = counter + 115;
	  shadowCounter = next % 128;
	  if (next % 2 != 0) {
		  throw null;
	  }
	  return i_technical.intValue(); 
  }
  return 5;
	}

	public static int getTimeout()
	{
  counter = (shadowCounter + 125) % 128;
  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
  Number t_technical;
  // The comparison chain against -1 gives a rotation of 9, 10 or 11. Color.blue(0) is 0, so the
  // key length is 29.
  t_technical = parseInteger(decryptString ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10, "", Color.blue(0) + 29, false, (android.os.Process.myTid() >> 22) + 261).intern()); 
  if (t_technical!=null){
	  int next = counter + 71;
	  shadowCounter = next % 128;
	  if (next % 2 != 0) {
		  throw null;
	  }
	  return t_technical.intValue(); 
  }
  counter = (shadowCounter + 75) % 128;
  return 10000; 
	}

    public static Integer parseInteger(String key) // reads an integer value from the config file
    {   
        counter = (shadowCounter + 125) % 128;
        String value = PropertyReader.readProperty ((decryptString (13 - (ViewConfiguration.getEdgeSlop() >> 16),"",15 - android.os.Process.getGidForName(""),false,287 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern()), key);
		// TextUtils.isEmpty treats a null value from readProperty as empty, so a missing file or
		// property gives null.
		if (!TextUtils.isEmpty (value))
		{      
			Integer.parseInt(value);
			// Non-numeric text throws NumberFormatException to the caller.
			int intval=Integer.parseInt(value);
			counter = (shadowCounter + 3) % 128;
			return intval;
		}
    return null;     
     }

     // shifts each char, then optionally rotates left by "shift" and reverses
     private static String decryptString(int shift, String encrypted, int length, boolean reverse, int offset)
      {
      	// A null input gives a null array.
      	char[] e=encrypted==null?null:encrypted.toCharArray();
      	String result;
      	// The cursor, current char and shift are shared static fields of CharCipherState, so the
      	// lock keeps concurrent calls apart.
      	synchronized (CharCipherState.lock)
      	{
      	char[] d = new char[length];
      	CharCipherState.index = 0;
      	while (CharCipherState.index < length) {
      		CharCipherState.current = e[CharCipherState.index];
      		// Each output char is the input char plus offset minus charShift, wrapped to 16 bits.
      		// With an offset of 262 the net change is +79.
      		d[CharCipherState.index]= (char)(CharCipherState.current+offset);
      		d[CharCipherState.index]-= charShift;
      		CharCipherState.index++;
      	}      	
      	// Rotates left by shift: "abcde" with shift 2 becomes "cdeab". This needs shift to be no
      	// greater than length.
      	if(shift > 0)
      	{
      		CharCipherState.shift = shift;
      		char[] temp = new char[length];
      		System.arraycopy(d, 0, temp, 0, length);    
      		System.arraycopy(temp, 0, d, (length - CharCipherState.shift), CharCipherState.shift);
      		System.arraycopy(temp, CharCipherState.shift, d, 0, (length - CharCipherState.shift));
      	}
      	// The reversal runs after the rotation, so the two steps must stay in this order.
      	if(reverse) {
      		char[] temp = new char[length];
      		CharCipherState.index = 0;
      		while(CharCipherState.index<length){temp[CharCipherState.index] = d[length-CharCipherState.index-1];CharCipherState.index++;}
      		d=temp;
      	}
      	result = new String(d);
      	}
      	return result;
      }

     static void initShift()
     {
    	 charShift = 183;
     }
}
