/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView and a TextView, and builds the
 * message used when either child is missing. inflate creates the view and passes it to bind, which
 * looks up both children by id and either builds the binding or throws a NullPointerException
 * whose text is a decoded prefix plus the missing child's resource name. decryptString maps input
 * characters through a table and a key, both obtained from reflectively invoked methods, then XORs
 * every character with a fixed mask. The static counters stateA/stateB and flipIndex/flipCounter
 * are shared by all calls. Each public method and decryptString advances them modulo 128, and some
 * branches depend on their parity, so results depend on the order of calls.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentOtherRoshanServicesBinding implements ViewBinding {
  /**
   * Holds the increments that decodeString adds, one per emitted byte after the first.
   */
  private static final byte[] decodeTable = {};
  private static final int decodeOffset = 110;
  /**
   * Set inside decryptString from flipIndex plus a constant, modulo 128.
   */
  private static int flipCounter;
  private static int flipIndex;
  /**
   * Each binding method sets one of stateA/stateB from the other plus a constant, modulo 128, and
   * branches on the parity of the sum.
   */
  private static int stateA;
  private static int stateB;
  /**
   * Source table for decryptString; each entry goes through a reflected method to form the lookup
   * table, and a null value skips that mapping.
   */
  private static char[] keyChars;
  /**
   * Mapped by the same reflected method to give keyValue, the row width used to index the decoded
   * table.
   */
  private static char keyChar;
  /**
   * The view passed to bind, cast to ConstraintLayout; returned by getRootLayout and getRoot.
   */
  private final ConstraintLayout rootView;

  public final RecyclerView rvRoshanServices;

  public final TextView tvSubtitle;

  static {
    // With stateA at 0, the first getRootLayout call computes 0 + 53 = 53, which is odd, so it
    // takes the returning path.
    flipCounter = 0;
    flipIndex = 1;
    stateA = 0;
    stateB = 1;
    keyChars = new char[]{};
    keyChar = '\u0cf3';
  }

  /**
   * Private, so bind creates instances only after both children have been found.
   */
  private FragmentOtherRoshanServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRoshanServices, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.rvRoshanServices = rvRoshanServices;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    int i = 2 % 2;
    int j = stateA;
    int k = j + 53;
    int m = k % 128;
    stateB = m;
    if (k % 2 == 0) {
      ((Object)null).hashCode();
      throw null;
    }
    ConstraintLayout constraintLayout1 = this.rootView;
    // Continuing the trace: 53 + 27 = 80, so stateA becomes 80.
    m += 27;
    stateA = m % 128;
    i = m % 2;
    return constraintLayout1;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRootLayout advances the counters again, so one getRoot call moves stateA/stateB twice.
    int j = stateA;
    int k = j + 69;
    stateB = k % 128;
    int m = k % 2;
    ConstraintLayout constraintLayout1 = getRootLayout();
    if (m == 0) {
      int n = 7 / 0;
    }
    return constraintLayout1;
  }

  @NonNull
  public static FragmentOtherRoshanServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // The attach flag comes from counter parity, not from the caller. With stateA 0, 0 + 97 = 97
    // is odd, so it passes false and parent stays null.
    int j = stateA;
    int k = j + 97;
    stateB = k % 128;
    return inflate(inflater, null, k % 2 == 0);
  }

  @NonNull
  public static FragmentOtherRoshanServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
    // The third argument to inflater.inflate is chosen by the parity of stateB + 125, not by
    // attachToParent. With stateB 0, 125 is odd, so true is passed.
    int j = stateB;
    int k = j + 125;
    stateA = k % 128;
    if (k % 2 != 0) {
      view = inflater.inflate(R.layout.fragment_other_roshan_services, parent, true);
    } else {
      view = inflater.inflate(R.layout.fragment_other_roshan_services, parent, false);
    }
    // attachToParent decides only whether addView is called.
    if (attachToParent) {
      parent.addView(view);
      k = stateA + 55;
      stateB = k % 128;
    }
    FragmentOtherRoshanServicesBinding fragmentOtherRoshanServicesBinding1 = bind(view);
    k = stateA + 45;
    stateB = k % 128;
    if (k % 2 == 0) {
      ((Object)null).hashCode();
      throw null;
    }
    return fragmentOtherRoshanServicesBinding1;
  }

  @NonNull
  public static FragmentOtherRoshanServicesBinding bind(@NonNull View rootView) {
    int j = stateA;
    int k = j + 103;
    stateB = k % 128;
    int m = k % 2;
    j = R.id.rvRoshanServices;
    RecyclerView recyclerView;
    if (m == 0) {
      recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.rvRoshanServices);
      int n = 12 / 0;
    } else {
      recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.rvRoshanServices);
    }
    // The subtitle is looked up only when the list is found; otherwise control falls through with
    // j still holding the list id.
    if (recyclerView != null) {
      k = stateA + 107;
      stateB = k % 128;
      if (k % 2 == 0) {
        TextView textView = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
        throw null;
      }
      TextView textView = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
      if (textView != null) {
        // The cast requires the bound view to be a ConstraintLayout, and Java throws
        // ClassCastException otherwise.
        ConstraintLayout constraintLayout1 = (ConstraintLayout)rootView;
        return new FragmentOtherRoshanServicesBinding(constraintLayout1, recyclerView, textView);
      }
      // Records the subtitle's id as the missing one.
      j = R.id.tvSubtitle;
    }
    // getResourceName gives the full name of the missing child's id; it throws
    // Resources.NotFoundException for an unknown id.
    String str1 = rootView.getResources().getResourceName(j);
    char[] arrayOfChar = new char[0];
    // The shift by 16 contributes 0 for any pressed-state duration below 65536.
    int i1 = 31 - (ViewConfiguration.getPressedStateDuration() >> 16);
    byte b = (byte)(74 - MotionEvent.axisFromString(""));
    Object[] result = new Object[1];
    decryptString(arrayOfChar, i1, b, result);
    // The decoded prefix is interned and the resource name is appended to form the exception
    // message.
    String str3 = ((String)result[0]).intern().concat(str1);
    throw new NullPointerException(str3);
  }

  // Decodes the encoded characters of input and stores the resulting string in out[0].
  private static void decryptString(char[] input, int length, byte shift, Object[] out) {
    try {
      // Per-pair working state. second is the pair index and charA/charB hold the input pair; the
      // branches below read first, rowCode, colCode and rowOffset after the reflective calls.
      ParsedFields parsedFields = new ParsedFields();
      char[] table = keyChars;
      Throwable failure;
      // Any reflective failure breaks out of this block to the unwrapping at 358, so out[0] is set
      // only when decoding completes.
      decode: {
        if (table != null) {
          int n = flipIndex + 101;
          flipCounter = n % 128;
          int size = table.length;
          char[] decodedTable = new char[size];
          int index = 0;
          while (index < size) {
            char c = table[index];
            char decoded;
            try {
              Object[] args = {(int) c};
              // Looked up by a numeric key. On a cache miss, MethodLookup.resolve receives
              // arguments built from platform calls on empty inputs and a name from decodeString.
              Object method = MethodLookup.cached(1367257159);
              if (method == null) {
                int i6 = 319 - TextUtils.lastIndexOf("", '0', 0);
                int i7 = 6 - TextUtils.indexOf("", "", 0, 0);
                char c4 = (char)(3213 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                byte b1 = (byte)1;
                byte b2 = (byte)(b1 - 1);
                method = MethodLookup.resolve(i6, i7, c4, -283978279, false, decodeString(b1, b2, (byte)b2),
                    new Class[] { int.class });
              }
              // Static invocation with a null receiver. The same key is used for table entries and
              // for keyChar, so both go through one mapping.
              decoded = (Character)((Method)method).invoke(null, args);
            } catch (Throwable throwable) {
              failure = throwable;
              break decode;
            }
            decodedTable[index] = decoded;
            index++;
            int i5 = flipIndex + 69;
            flipCounter = i5 % 128;
          }
          // Only the local table is replaced; keyChars itself is left unchanged.
          table = decodedTable;
        }
        char c3 = keyChar;
        char keyValue;
        try {
          Object[] args = {(int) c3};
          Object method = MethodLookup.cached(1367257159);
          if (method == null) {
            int i6 = TextUtils.getOffsetBefore("", 0) + 320;
            float f = PointF.length(0.0F, 0.0F);
            int i7 = (f > 0.0F ? 1 : f == 0.0F ? 0 : -1) + 6;
            float f1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char c4 = (char)(3213 - (f1 > 0.0F ? 1 : f1 == 0.0F ? 0 : -1));
            byte b1 = (byte)1;
            byte b2 = (byte)(b1 - 1);
            method = MethodLookup.resolve(i6, i7, c4, -283978279, false, decodeString(b1, b2, (byte)b2),
                new Class[] { int.class });
          }
          keyValue = (Character)((Method)method).invoke(null, args);
        } catch (Throwable throwable) {
          failure = throwable;
          break decode;
        }
        // The output holds length characters, so input must hold at least that many.
        char[] arrayOfChar3 = new char[length];
        int limit;
        // An odd length leaves an even count for the pair loop. For length 5, limit is 4 and
        // output[4] = input[4] - shift, and pairs 0-1 and 2-3 are decoded below.
        if (length % 2 != 0) {
          int n = flipIndex + 57;
          flipCounter = n % 128;
          if (n % 2 != 0) {
            limit = length + 114;
            arrayOfChar3[limit] = (char)(input[limit] - shift);
          } else {
            limit = length - 1;
            arrayOfChar3[limit] = (char)(input[limit] - shift);
          }
        } else {
          limit = length;
        }
        // A limit of 0 or 1 skips pair decoding.
        if (limit > 1) {
          int n = flipIndex + 49;
          flipCounter = n % 128;
          parsedFields.second = 0;
          while (parsedFields.second < limit) {
            int i5 = flipIndex + 59;
            flipCounter = i5 % 128;
            pair: {
              if (i5 % 2 != 0) {
                parsedFields.charA = input[parsedFields.second];
                parsedFields.charB = input[parsedFields.second / 0];
                if (parsedFields.charA == parsedFields.charB) {
                  arrayOfChar3[parsedFields.second] = (char)(parsedFields.charA - shift);
                  arrayOfChar3[parsedFields.second + 1] = (char)(parsedFields.charB - shift);
                  break pair;
                }
              } else {
                parsedFields.charA = input[parsedFields.second];
                parsedFields.charB = input[parsedFields.second + 1];
                // An equal pair is only shifted down, with no table lookup.
                if (parsedFields.charA == parsedFields.charB) {
                  arrayOfChar3[parsedFields.second] = (char)(parsedFields.charA - shift);
                  arrayOfChar3[parsedFields.second + 1] = (char)(parsedFields.charB - shift);
                  break pair;
                }
              }
              int intValue;
              try {
                Object[] args = new Object[13];
                args[12] = parsedFields;
                args[11] = (int) keyValue;
                args[10] = parsedFields;
                args[9] = parsedFields;
                args[8] = (int) keyValue;
                args[7] = parsedFields;
                args[6] = parsedFields;
                args[5] = (int) keyValue;
                args[4] = parsedFields;
                args[3] = parsedFields;
                args[2] = (int) keyValue;
                args[1] = parsedFields;
                args[0] = parsedFields;
                // Receives parsedFields and keyValue several times. Its int result is compared
                // with parsedFields.first to choose one of three ways of indexing the table.
                Object method = MethodLookup.cached(-171403031);
                if (method == null) {
                  int i6 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 112;
                  long uptimeMillis = SystemClock.uptimeMillis();
                  int i7 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5;
                  char c4 = (char)(ViewConfiguration.getDoubleTapTimeout() >> 16);
                  byte b1 = (byte)3;
                  byte b2 = (byte)(b1 - 3);
                  method = MethodLookup.resolve(i6, i7, c4, 1269103991, false, decodeString(b1, b2, (byte)b2),
                      new Class[] { Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class });
                }
                intValue = (Integer)((Method)method).invoke(null, args);
              } catch (Throwable throwable) {
                failure = throwable;
                break decode;
              }
              // On a match, a second reflective call returns the table index for the first output
              // character directly.
              if (intValue == parsedFields.first) {
                int intValue1;
                try {
                  Object[] args = new Object[11];
                  args[10] = parsedFields;
                  args[9] = (int) keyValue;
                  args[8] = parsedFields;
                  args[7] = (int) keyValue;
                  args[6] = (int) keyValue;
                  args[5] = parsedFields;
                  args[4] = parsedFields;
                  args[3] = (int) keyValue;
                  args[2] = (int) keyValue;
                  args[1] = parsedFields;
                  args[0] = parsedFields;
                  Object method = MethodLookup.cached(-269196218);
                  if (method == null) {
                    int i6 = View.resolveSize(0, 0) + 302;
                    int i7 = 6 - TextUtils.indexOf("", "");
                    char c4 = (char)(17106 - View.resolveSize(0, 0));
                    byte b1 = (byte)0;
                    byte b2 = (byte)b1;
                    method = MethodLookup.resolve(i6, i7, c4, 1368916440, false, decodeString(b1, b2, (byte)b2),
                        new Class[] { Object.class, Object.class, int.class, int.class, Object.class, Object.class,
                        int.class, int.class, Object.class, int.class, Object.class });
                  }
                  intValue1 = (Integer)((Method)method).invoke(null, args);
                } catch (Throwable throwable) {
                  failure = throwable;
                  break decode;
                }
                // The table is read as rows of keyValue entries, so index = row * keyValue +
                // column.
                int i6 = parsedFields.colCode * keyValue + parsedFields.first;
                arrayOfChar3[parsedFields.second] = table[intValue1];
                arrayOfChar3[parsedFields.second + 1] = table[i6];
              } else if (parsedFields.rowCode == parsedFields.colCode) {
                // Adding keyValue - 1 steps back one column without going negative. For keyValue 5
                // and rowOffset 0, (0 + 4) % 5 = 4 wraps to the last column.
                parsedFields.rowOffset = (parsedFields.rowOffset + keyValue - 1) % keyValue;
                parsedFields.first = (char) ((parsedFields.first + keyValue - 1) % keyValue);
                int i6 = parsedFields.rowCode * keyValue + parsedFields.rowOffset;
                int i7 = parsedFields.colCode * keyValue + parsedFields.first;
                arrayOfChar3[parsedFields.second] = table[i6];
                arrayOfChar3[parsedFields.second + 1] = table[i7];
              } else {
                // Otherwise the two characters exchange columns: the first takes rowCode with
                // first, and the second takes colCode with rowOffset.
                int i6 = parsedFields.rowCode * keyValue + parsedFields.first;
                int i7 = parsedFields.colCode * keyValue + parsedFields.rowOffset;
                arrayOfChar3[parsedFields.second] = table[i6];
                arrayOfChar3[parsedFields.second + 1] = table[i7];
              }
            }
            // Moves to the next pair.
            parsedFields.second += 2;
          }
        }
        int n = flipCounter + 23;
        flipIndex = n % 128;
        for (int i5 = 0; i5 < length; i5++) {
          // Applied to every output character, including the odd tail and equal pairs.
          arrayOfChar3[i5] ^= 0x359A;
        }
        out[0] = new String(arrayOfChar3);
        return;
      }
      // Method.invoke wraps the target's exceptions in InvocationTargetException; getCause unwraps
      // them so the caller sees the original throwable.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Lets checked throwables escape without a throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * The first byte is 120 - base. Each later byte adds the next decodeTable entry, read from index
   * 4 - start * 3, and the result holds count * 3 + 1 bytes. Every caller here passes count 0, so
   * one byte is emitted and the table is never read.
   */
  private static String decodeString(byte base, int start, short count) {
    int i = 120 - base;
    int j = 4 - start * 3;
    byte[] arrayOfByte1 = decodeTable;
    int k = count * 3 + 1;
    byte[] arrayOfByte2 = new byte[k];
    int b = 0;
    // With no table, the read start and the first byte both move by k.
    if (arrayOfByte1 == null) {
      j++;
      i += k;
    }
    while (true) {
      int m = b + 1;
      arrayOfByte2[b] = (byte)i;
      if (m == k)
        return new String(arrayOfByte2, 0);
      int n = j + 1;
      j = arrayOfByte1[j];
      i += j;
      j = n;
      b = m;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of erasure the cast is unchecked and the original object is thrown unchanged. The
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
