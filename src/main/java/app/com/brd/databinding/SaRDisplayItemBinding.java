/*
 * Binds a layout whose root is a FrameLayout holding a MaterialButton, and exposes both through
 * the ViewBinding contract. The inflate overloads inflate the layout and hand its root to bind.
 * bind finds the button child and builds the binding; if the child is missing, it gets a message
 * prefix from decryptString and throws a NullPointerException naming the missing resource.
 * decryptString works through helpers that MethodLookup loads by reflection, passing decodeString
 * output to the loader and using rethrow to pass errors on. The public methods also rewrite the
 * shared static counters, and the parity of those counters picks which branch runs.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

@SuppressWarnings({"all", "null"})
public final class SaRDisplayItemBinding implements ViewBinding {
  // Root of the inflated layout, returned by getRoot and getRootView. bind casts the view it
  // receives to FrameLayout, so a layout with another root type fails there with a
  // ClassCastException.
  private final FrameLayout rootView;

  // Child found under R.id.item. It is non-null once constructed, because bind throws before
  // reaching the constructor when the lookup returns null.
  public final MaterialButton item;

  // Counters driving the scrambled control flow of the binding methods.
  private static int stateCounter = 0;
  private static int stateToggle = 1;

  // Private, so instances come only from bind, after it has checked that the child exists.
  private SaRDisplayItemBinding(FrameLayout rootView, MaterialButton item) {
    this.rootView = rootView;
    this.item = item;
  }

  // Returns the stored root after writing stateToggle twice, each time as a counter plus a
  // constant, taken modulo 128.
  public final FrameLayout getRootView() {
    int counter = stateCounter;
    int flow = counter + 115;
    stateToggle = flow % 128;
    if (flow % 2 == 0) {
      throw null;
    }
    FrameLayout root = this.rootView;
    counter += 65;
    stateToggle = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return root;
  }

  // Passes no parent and no attaching, so LayoutInflater has no parent from which to build layout
  // params for the root.
  public static SaRDisplayItemBinding inflate(LayoutInflater inflater) {
    int flow = stateCounter + 53;
    stateToggle = flow % 128;
    return inflate(inflater, null, false);
  }

  public static SaRDisplayItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater returns the parent
    // instead of the layout root, and bind would then search the wrong view for the button. When
    // attaching is requested, it is done by hand below.
    View root = inflater.inflate(R.layout.sa_r_display_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      int flow = stateCounter + 17;
      stateToggle = flow % 128;
      if (flow % 2 == 0) {
        parent.addView(root);
        int trap = 14 / 0;
      } else {
        parent.addView(root);
      }
      int next = stateCounter + 57;
      stateToggle = next % 128;
    }
    return bind(root);
  }

  // Builds the binding from a view that is already inflated. The search for R.id.item goes through
  // ViewBindings.findChildViewById on rootView. A failed lookup ends in an exception, never in a
  // null field.
  public static SaRDisplayItemBinding bind(View rootView) {
    int flow = stateCounter + 57;
    stateToggle = flow % 128;
    int id;
    // The labeled block gives both lookup branches one exit: break missingId skips construction
    // and falls through to the error path after the block.
    missingId: {
      id = R.id.item;
      MaterialButton item;
      if (flow % 2 == 0) {
        item = ViewBindings.findChildViewById(rootView, id);
        int trap = 6 / 0;
        if (item == null) {
          break missingId;
        }
      } else {
        item = ViewBindings.findChildViewById(rootView, id);
        if (item == null) {
          break missingId;
        }
      }

      SaRDisplayItemBinding binding = new SaRDisplayItemBinding((FrameLayout) rootView, item);
      int next = stateToggle + 109;
      stateCounter = next % 128;
      if (next % 2 != 0) {
        throw null;
      }
      return binding;
    }
    // Package-qualified resource name of the missing id, appended after the decoded prefix so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    char[] ar = {};
    long l = SystemClock.elapsedRealtimeNanos();
    int i = (l < 0L ? -1 : l == 0L ? 0 : 1) + 30;
    byte b = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 122);
    Object[] objArr = new Object[1];
    // decryptString stores its String in objArr[0], the array's only slot. The caller interns it
    // before concatenating.
    decryptString(ar, i, b, objArr);
    throw new NullPointerException(((String) objArr[0]).intern().concat(missingId));
  }

  // Source characters for the grid. Each one is first remapped through a reflected helper before
  // it is used.
  private static char[] encryptedChars = new char[]{};
  // Passed through the same reflected helper to give keyByte, which serves as the row width of the
  // grid.
  private static char seedChar = '\u0cf3';

  // Decodes encryptedData into a String of length keyLength and writes it into resultHolder[0].
  // First it remaps encryptedChars into the grid and derives keyByte. It then decodes the input
  // two characters at a time against that grid and finally XORs every character. Any failure is
  // passed on unchanged through rethrow.
  private static void decryptString(char[] encryptedData, int keyLength, byte keyLengthSeed, Object[] resultHolder) {
    try {
      ParsedFields parsed = new ParsedFields();
      char[] localEncChars = encryptedChars;
      if (localEncChars != null) {
        int flow = counterA + 107;
        counterB = flow % 128;
        int length = localEncChars.length;
        char[] mappedChars = new char[length];
        int i;
        if (flow % 2 == 0) {
          i = 1;
        } else {
          i = 0;
        }
        while (i < length) {
          int step = counterA + 59;
          counterB = step % 128;
          char mapped;
          try {
            Object[] args = {(int) localEncChars[i]};
            // Looks up id 1367257159 in the cache first, so loadMethod runs only on a cache miss.
            // Both branches build their loader arguments from platform calls on fixed inputs.
            Object method = MethodLookup.findCached(1367257159);
            if (method == null) {
              int lookupStart;
              int lookupLength;
              char lookupKey;
              if (step % 2 == 0) {
                lookupStart = 320 - KeyEvent.getDeadChar(0, 0);
                lookupLength = 6 - View.getDefaultSize(0, 0);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                lookupKey = (char) (3213 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
              } else {
                lookupStart = 319 - TextUtils.indexOf("", '0', 0);
                lookupLength = 6 - TextUtils.indexOf("", "", 0);
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                lookupKey = (char) (3214 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
              }
              byte zero = (byte) 0;
              method = MethodLookup.loadMethod(lookupStart, lookupLength, lookupKey, -283978279, false,
                  decodeString(zero, zero, (byte) (zero + 2)), new Class[]{int.class});
            }
            mapped = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          mappedChars[i] = mapped;
          if (step % 2 == 0) {
            continue;
          }
          i++;
        }
        localEncChars = mappedChars;
      }
      char seed = seedChar;
      char keyByte;
      try {
        Object[] args = {(int) seed};
        Object method = MethodLookup.findCached(1367257159);
        if (method == null) {
          int lookupStart = 319 - MotionEvent.axisFromString("");
          long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
          int lookupLength = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 5;
          char lookupKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 3213);
          byte zero = (byte) 0;
          method = MethodLookup.loadMethod(lookupStart, lookupLength, lookupKey, -283978279, false,
              decodeString(zero, zero, (byte) (zero + 2)), new Class[]{int.class});
        }
        keyByte = (Character) ((Method) method).invoke(null, args);
      } catch (Throwable t) {
        Throwable cause = t.getCause();
        if (cause != null) {
          throw cause;
        }
        throw t;
      }
      // For an odd keyLength, the last character has no partner, so it is decoded alone by
      // subtracting keyLengthSeed. The pair loop then stops at keyLength - 1.
      char[] decryptedCharsResult = new char[keyLength];
      int oddLength;
      if (keyLength % 2 != 0) {
        oddLength = keyLength - 1;
        decryptedCharsResult[oddLength] = (char) (encryptedData[oddLength] - keyLengthSeed);
      } else {
        oddLength = keyLength;
      }
      // Pairs cover indices 0 through oddLength - 1. For keyLength 0 or 1, no pair is processed.
      if (oddLength > 1) {
        parsed.index = 0;
        while (parsed.index < oddLength) {
          parsed.first = encryptedData[parsed.index];
          parsed.secondChar = encryptedData[parsed.index + 1];
          // A pair of identical characters bypasses the grid: each one only has keyLengthSeed
          // subtracted.
          if (parsed.first == parsed.secondChar) {
            decryptedCharsResult[parsed.index] = (char) (parsed.first - keyLengthSeed);
            decryptedCharsResult[parsed.index + 1] = (char) (parsed.secondChar - keyLengthSeed);
          } else {
            int column;
            try {
              Object[] args = {parsed, parsed, (int) keyByte, parsed, parsed, (int) keyByte, parsed,
                  parsed, (int) keyByte, parsed, parsed, (int) keyByte, parsed};
              Object method = MethodLookup.findCached(-171403031);
              if (method == null) {
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int lookupStart = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 111;
                int lookupLength = 6 - KeyEvent.normalizeMetaState(0);
                char lookupKey = (char) Color.alpha(0);
                byte zero = (byte) 0;
                method = MethodLookup.loadMethod(lookupStart, lookupLength, lookupKey, 1269103991, false,
                    decodeString(zero, zero, (byte) zero),
                    new Class[]{Object.class, Object.class, int.class, Object.class,
                        Object.class, int.class, Object.class, Object.class, int.class,
                        Object.class, Object.class, int.class, Object.class});
              }
              column = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              Throwable cause = t.getCause();
              if (cause != null) {
                throw cause;
              }
              throw t;
            }
            // Compares the column returned by the reflected helper with parsed.secondColumn. On a
            // match, the helper's position result supplies the first character.
            if (column == parsed.secondColumn) {
              int position;
              try {
                Object[] args = {parsed, parsed, (int) keyByte, (int) keyByte, parsed, parsed,
                    (int) keyByte, (int) keyByte, parsed, (int) keyByte, parsed};
                Object method = MethodLookup.findCached(-269196218);
                if (method == null) {
                  int lookupStart = 301 - TextUtils.lastIndexOf("", '0', 0, 0);
                  int lookupLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
                  char lookupKey = (char) (17106 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                  byte zero = (byte) 0;
                  method = MethodLookup.loadMethod(lookupStart, lookupLength, lookupKey, 1368916440, false,
                      decodeString(zero, zero, (byte) (zero + 3)),
                      new Class[]{Object.class, Object.class, int.class, int.class,
                          Object.class, Object.class, int.class, int.class, Object.class,
                          int.class, Object.class});
                }
                position = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw t;
              }
              // A grid index is row * width + column. For example, with keyByte 5, row 2 and
              // column 3 give index 13.
              int secondPosition = parsed.secondRow * keyByte + parsed.secondColumn;
              decryptedCharsResult[parsed.index] = localEncChars[position];
              decryptedCharsResult[parsed.index + 1] = localEncChars[secondPosition];
            } else if (parsed.firstRow == parsed.secondRow) {
              parsed.firstColumn = (parsed.firstColumn + keyByte - 1) % keyByte;
              parsed.secondColumn = (parsed.secondColumn + keyByte - 1) % keyByte;
              int firstPosition = parsed.firstRow * keyByte + parsed.firstColumn;
              int secondPosition = parsed.secondRow * keyByte + parsed.secondColumn;
              decryptedCharsResult[parsed.index] = localEncChars[firstPosition];
              decryptedCharsResult[parsed.index + 1] = localEncChars[secondPosition];
            } else {
              int firstPosition = parsed.firstRow * keyByte + parsed.secondColumn;
              int secondPosition = parsed.secondRow * keyByte + parsed.firstColumn;
              decryptedCharsResult[parsed.index] = localEncChars[firstPosition];
              decryptedCharsResult[parsed.index + 1] = localEncChars[secondPosition];
            }
          }
          // Moves ahead by a whole pair, so each index is handled once, either alone or as part of
          // one pair.
          parsed.index = parsed.index + 2;
        }
      }
      // The XOR runs over the entire result, including the unpaired last character.
      for (int j = 0; j < decryptedCharsResult.length; j++) {
        decryptedCharsResult[j] = (char) (decryptedCharsResult[j] ^ 0x359a);
      }
      resultHolder[0] = new String(decryptedCharsResult);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static final int scrambleSeed = 61;
  private static final byte[] scrambleTable = new byte[]{};

  // Builds a short String from scrambleTable, starting from groupLength + 117 and adding one table
  // byte for each further output byte.
  private static String decodeString(short shiftOffset, byte groupCount, short groupLength) {
    int tableIndex = 4 - shiftOffset * 4;
    int groupSize = groupLength + 117;
    byte[] table = scrambleTable;
    // With groupCount 0, as in every call here, the array has length 1. The loop therefore stores
    // a single byte, groupLength + 117, and returns without reading the table. scrambleTable is
    // final and non-null, so the adjustment for a null table is skipped.
    byte[] decodedBytes = new byte[1 - (groupCount * 2)];
    if (table == null) {
      groupSize += decodedBytes.length;
      tableIndex++;
    }
    for (int outputIndex = 0;;) {
      decodedBytes[outputIndex++] = (byte) groupSize;
      // new String(bytes, hibyte) sets the high byte of each char to 0 and its low byte to the
      // stored byte.
      if (outputIndex == decodedBytes.length) return new String(decodedBytes, 0);
      groupSize += table[tableIndex++];
    }
  }

  // Throws any Throwable, checked ones included, without wrapping it, because the cast to the type
  // parameter T is unchecked. The declared return type lets callers write throw rethrow(t) where
  // the compiler expects a statement that ends the method.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

  // Counters driving the scrambled control flow of decryptString.
  private static int counterA = 0;
  private static int counterB = 1;

  // Meets the ViewBinding contract by delegating to getRootView, after updating stateCounter from
  // stateToggle and again before returning.
  @Override
  public final View getRoot() {
    int flow = stateToggle + 83;
    stateCounter = flow % 128;
    if (flow % 2 != 0) {
      getRootView();
      throw null;
    }
    FrameLayout root = getRootView();
    int next = stateCounter + 111;
    stateToggle = next % 128;
    return root;
  }
}
