/*
 * Binds the item_bottom_navigation layout. inflate inflates it without attaching it, adds it to
 * the parent when asked, and passes the root to bind, which finds the navIcon and navText children
 * and wraps them with the root LinearLayoutCompat. When a child is missing, bind asks decodeText
 * for a message prefix and throws a NullPointerException that ends with the missing id's resource
 * name. decodeText and extractKeyString get helper methods through MethodLookup, call them
 * reflectively and share the static key fields set in the static initializer.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class ItemBottomNavigationBinding implements ViewBinding {
  private static short[] encodedShorts;
  private static final byte[] nameTable = {};
  private static final int nameTableKey;
  /**
   * Each of these four counters is only ever assigned a sum of non-negative values taken modulo
   * 128, so after starting at 0 and 1 they stay within 0 to 127.
   */
  private static int decodeFlowState;
  private static int decodeFlowStateNext;
  private static int flowState;
  private static int flowStateNext;
  /**
   * Keys handed to the reflective helpers in decodeText: lengthKey goes with the length seed,
   * offsetKey with the offset and seedKey with the character seed; offsetKey and lengthKey are
   * also XORed with a long constant there.
   */
  private static int offsetKey;
  private static int lengthKey;
  private static int seedKey;
  private static byte[] encodedBytes;

  /**
   * Root of the inflated layout, returned by getRoot and getRootLayout.
   */
  private final LinearLayoutCompat rootView;

  public final AppCompatImageView navIcon;

  public final AppCompatTextView navText;

  static {
    nameTableKey = 38;
    decodeFlowState = 0;
    decodeFlowStateNext = 1;
    flowState = 0;
    flowStateNext = 1;
    offsetKey = 1592873946;
    lengthKey = -1355977444;
    seedKey = -27112391;
    encodedBytes = new byte[]{};
  }

  /**
   * Private, so instances come only from bind, which has already found both children.
   */
  private ItemBottomNavigationBinding(LinearLayoutCompat rootView,
      AppCompatImageView navIcon, AppCompatTextView navText) {
    this.rootView = rootView;
    this.navIcon = navIcon;
    this.navText = navText;
  }

  /**
   * Returns getRootLayout's result, widened to View as the ViewBinding contract requires.
   */
  @Override
  public View getRoot() {
    int next = flowState + 121;
    flowStateNext = next % 128;
    LinearLayoutCompat root = getRootLayout();
    int check = flowState + 39;
    flowStateNext = check % 128;
    if (check % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  public LinearLayoutCompat getRootLayout() {
    int state = flowState;
    int next = state + 87;
    flowStateNext = next % 128;
    LinearLayoutCompat root = this.rootView;
    int check = state + 5;
    flowStateNext = check % 128;
    if (check % 2 == 0) {
      throw null;
    }
    return root;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching.
   */
  public static ItemBottomNavigationBinding inflate(LayoutInflater inflater) {
    int next = flowStateNext + 121;
    flowState = next % 128;
    ItemBottomNavigationBinding binding = inflate(inflater, null, false);
    int after = flowStateNext + 43;
    flowState = after % 128;
    return binding;
  }

  public static ItemBottomNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int next = flowStateNext + 51;
    flowState = next % 128;
    // Inflating with attachToRoot false and adding the view afterwards lets bind receive the
    // inflated root itself; with true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_bottom_navigation, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
      int after = flowState + 47;
      flowStateNext = after % 128;
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayoutCompat root; otherwise the cast when constructing
   * the binding fails.
   */
  public static ItemBottomNavigationBinding bind(View rootView) {
    int next = flowState + 17;
    flowStateNext = next % 128;
    int id;
    // The labeled block lets either failed lookup jump to the error path while id still holds the
    // id that was not found, for example navText's id when navIcon was found but navText was not.
    missingId: {
      id = R.id.navIcon;
      AppCompatImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      int after = flowStateNext + 29;
      flowState = after % 128;
      id = R.id.navText;
      AppCompatTextView navText = ViewBindings.findChildViewById(rootView, id);
      if (navText == null) {
        break missingId;
      }

      return new ItemBottomNavigationBinding((LinearLayoutCompat) rootView, navIcon, navText);
    }
    // The missing id's resource name becomes the end of the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
    // The five decodeText arguments are computed from platform calls combined with constants, and
    // decodeText writes the resulting text into message[0].
    int lengthSeed = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 49;
    int offset = View.combineMeasuredStates(0, 0) + 237224215;
    short addend = (short) TextUtils.indexOf("", "");
    byte xorKey = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
    int charSeed = Color.blue(0) - 1364140221;
    Object[] message = new Object[1];
    decodeText(lengthSeed, offset, addend, xorKey, charSeed, message);
    throw new NullPointerException(((String) message[0]).intern().concat(resourceName));
  }

  // Decodes one of this class's obfuscated strings and stores it in out[0].
  private static void decodeText(int lengthSeed, int offset, short addend, byte xorKey,
      int charSeed, Object[] out) {
    // Every failure inside, including exceptions raised by the reflective helpers, is rethrown
    // unchecked through sneakyThrow.
    try {
      PositionHolder positionHolder = new PositionHolder();
      StringBuilder sb = new StringBuilder();
      int lengthKeyValue = lengthKey;
      Throwable failure;
      // Breaking out of this block records the throwable in failure; normal completion stores the
      // string and returns before reaching the rethrow code.
      decode: {
        int length;
        try {
          Object[] lengthArgs = new Object[2];
          lengthArgs[1] = lengthKeyValue;
          lengthArgs[0] = lengthSeed;
          // When MethodLookup.find gives null for this id, the helper comes from
          // MethodLookup.create, with a name built by extractKeyString and the listed parameter
          // types.
          Object invoke = MethodLookup.find(-1536757839);
          if (invoke == null) {
            int first = 184 - (Process.myPid() >> 22);
            int second = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
            char marker = (char) (Process.myTid() >> 22);
            byte valueSeed = (byte) -nameTable[1];
            byte indexSeed = (byte) (valueSeed - 1);
            invoke = MethodLookup.create(first, second, marker, 436898351, false,
                extractKeyString(valueSeed, indexSeed, (byte) indexSeed),
                new Class[]{Integer.TYPE, Integer.TYPE});
          }
          // The helper turns the length seed and lengthKey into the number of characters to
          // produce; a result of -1 selects a length read from the tables below.
          length = (Integer) ((Method) invoke).invoke(null, lengthArgs);
        } catch (Throwable th) {
          failure = th;
          break decode;
        }
        // fromTable is 1 only in the -1 case, and it is later added to the starting cursor.
        int fromTable = length == -1 ? 1 : 0;
        if (fromTable != 0) {
          byte[] bArr = encodedBytes;
          if (bArr != null) {
            int count = bArr.length;
            byte[] bArr2 = new byte[count];
            int step = decodeFlowState + 43;
            decodeFlowStateNext = step % 128;
            // Each byte is mapped through a one-argument reflective helper into a new array of the
            // same length.
            for (int i7 = 0; i7 < count; i7++) {
              byte b5 = bArr[i7];
              byte decodedValue;
              try {
                Object[] objArr2 = {(int) b5};
                Object find = MethodLookup.find(1027704143);
                if (find == null) {
                  find = MethodLookup.create(((Process.getThreadPriority(0) + 20) >> 6) + 344,
                      (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6,
                      (char) TextUtils.getOffsetBefore("", 0), -2094145327, false, "",
                      new Class[]{Integer.TYPE});
                }
                decodedValue = (Byte) ((Method) find).invoke(null, objArr2);
              } catch (Throwable th2) {
                failure = th2;
                break decode;
              }
              bArr2[i7] = decodedValue;
            }
            bArr = bArr2;
          }
          // With a byte table, the length is one table byte at an index from the offset helper,
          // masked and added to the masked lengthKey, then truncated to a byte; otherwise it comes
          // from encodedShorts and is truncated to a short.
          if (bArr != null) {
            byte[] bArr3 = encodedBytes;
            int offsetKeyValue = offsetKey;
            int tableIndex;
            try {
              Object[] objArr3 = new Object[2];
              objArr3[1] = offsetKeyValue;
              objArr3[0] = offset;
              Object find2 = MethodLookup.find(-1536757839);
              if (find2 == null) {
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int first = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 183;
                int second = 5 - ExpandableListView.getPackedPositionChild(0L);
                char marker = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                byte valueSeed = (byte) -nameTable[1];
                byte indexSeed = (byte) (valueSeed - 1);
                find2 = MethodLookup.create(first, second, marker, 436898351, false,
                    extractKeyString(valueSeed, indexSeed, (byte) indexSeed),
                    new Class[]{Integer.TYPE, Integer.TYPE});
              }
              tableIndex = (Integer) ((Method) find2).invoke(null, objArr3);
            } catch (Throwable th3) {
              failure = th3;
              break decode;
            }
            // XORing with the long constant and casting to int keeps only the low 32 bits of the
            // result.
            length = (byte) ((byte) (int) (bArr3[tableIndex] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
          } else {
            length = (short) ((short) (int) (encodedShorts[offset
                + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A length of zero or below skips decoding, so the result has no characters.
        if (length > 0) {
          int step = decodeFlowState + 43;
          decodeFlowStateNext = step % 128;
          // Characters are read backwards, so the cursor starts at the entry's last position; for
          // length 3 and fromTable 0 it starts one past offset plus the masked offsetKey, and the
          // loop reads that position and then the one before it.
          positionHolder.cursor = offset + length - 2 + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L)
              + fromTable;
          int seedKeyValue = seedKey;
          Object target;
          try {
            Object[] objArr4 = new Object[4];
            objArr4[3] = sb;
            objArr4[2] = seedKeyValue;
            objArr4[1] = charSeed;
            objArr4[0] = positionHolder;
            Object find3 = MethodLookup.find(1851659315);
            if (find3 == null) {
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              int first = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 142;
              long threadTime = SystemClock.currentThreadTimeMillis();
              int second = 7 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
              char marker = (char) (28754 - ExpandableListView.getPackedPositionChild(0L));
              byte valueSeed = (byte) (nameTable[1] + 1);
              byte indexSeed = (byte) valueSeed;
              find3 = MethodLookup.create(first, second, marker, -802000467, false,
                  extractKeyString(valueSeed, indexSeed, (byte) indexSeed),
                  new Class[]{Object.class, Integer.TYPE, Integer.TYPE, Object.class});
            }
            // The four-argument helper produces the first character in positionHolder.outChar and
            // returns the object that character is appended to.
            target = ((Method) find3).invoke(null, objArr4);
          } catch (Throwable th4) {
            failure = th4;
            break decode;
          }
          ((StringBuilder) target).append(positionHolder.outChar);
          // Each later character is the previous character plus the current value after adding
          // addend and XORing with xorKey, so prevChar has to be updated after every append.
          positionHolder.prevChar = positionHolder.outChar;
          byte[] bArr4 = encodedBytes;
          if (bArr4 != null) {
            int count = bArr4.length;
            byte[] bArr5 = new byte[count];
            for (int i11 = 0; i11 < count; i11++) {
              bArr5[i11] = (byte) (int) (bArr4[i11] ^ 0x2b0eaabdaf2d6d33L);
            }
            bArr4 = bArr5;
          }
          // useBytes picks the source for the remaining characters: encodedBytes when present,
          // otherwise encodedShorts.
          int useBytes = bArr4 != null ? 1 : 0;
          positionHolder.step = 1;
          // step counts the characters produced; it starts at 1 because the helper made the first,
          // so the loop adds length minus 1 more, for example two when length is 3.
          while (positionHolder.step < length) {
            if (useBytes != 0) {
              // cursor-- reads the current position and then moves one entry toward the start.
              byte value = (byte) (int) (encodedBytes[positionHolder.cursor--] ^ 0x2b0eaabdaf2d6d33L);
              positionHolder.outChar = (char) (positionHolder.prevChar + ((byte) (value + addend) ^ xorKey));
              int flow = decodeFlowStateNext + 85;
              decodeFlowState = flow % 128;
            } else {
              short s = (short) (int) (encodedShorts[positionHolder.cursor--] ^ 0x2b0eaabdaf2d6d33L);
              positionHolder.outChar = (char) (positionHolder.prevChar + ((short) (s + addend) ^ xorKey));
            }
            sb.append(positionHolder.outChar);
            positionHolder.prevChar = positionHolder.outChar;
            positionHolder.step++;
          }
        }
        out[0] = sb.toString();
        return;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
      // rethrown when present to surface the helper's own exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds a short lookup string from the name table.
  private static String extractKeyString(int valueSeed, short indexSeed, int lengthSeed) {
    // Builds lengthSeed*4+1 bytes: the first is 110 minus twice valueSeed, and each later one adds
    // the next nameTable byte, starting at index 4 minus twice indexSeed.
    int lastIndex = lengthSeed * 4;
    int value = 110 - valueSeed * 2;
    int tableIndex = 3 - indexSeed * 2;
    byte[] bArr = nameTable;
    byte[] bArr2 = new byte[lastIndex + 1];
    int i3 = 0;
    if (bArr == null) {
      value += lastIndex;
    }
    while (true) {
      tableIndex++;
      bArr2[i3] = (byte) value;
      if (i3 == lastIndex) {
        // The String(byte[], int) constructor uses 0 as the high byte here, so each byte becomes
        // the char with that low byte, and negative bytes map to chars 128 to 255.
        return new String(bArr2, 0);
      }
      byte delta = bArr[tableIndex];
      i3++;
      value += delta;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable is thrown unchanged; the RuntimeException return
    // type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
