/*
 * Binds a layout holding a favourites text view and a payee recycler view to typed fields,
 * exposing the root through getRoot as view binding requires. The inflate overloads inflate the
 * layout without attaching it, add it to a parent when asked, and hand the root to bind, which
 * looks up both children by id and builds the binding. When a child is missing, bind joins a
 * prefix from decryptName with the resource name of the missing id and throws
 * NullPointerException. decryptName and decodeLookupString read static tables and counters set in
 * the static initializer, and rethrow lets checked throwables escape unchecked.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class LayoutFavPayeesBinding implements ViewBinding {
  private static final byte[] encodedBytes = {};
  private static final int lookupSeed;
  // Counters that drive the branch conditions of the string decoder.
  private static int decodeCursorA;
  private static int decodeCursorB;
  // Counters that drive the branch conditions of the binding methods.
  private static int cursorA;
  private static int cursorB;
  /**
   * Source table for decryptName; each char is mapped through a resolved method before any index
   * reads it.
   */
  private static char[] encodedChars;
  /**
   * Passed through a resolved method in decryptName to get the key subtracted from each selected
   * table char.
   */
  private static int keyOffset;
  /**
   * These two flags choose decryptName's input: bytes first, then chars, else ints. Both start
   * true, so the byte path runs.
   */
  private static boolean useChars;
  private static boolean useBytes;

  /**
   * Root of the inflated layout, returned by both getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Non-null on any built binding, since bind throws when either child lookup returns null.
   */
  public final TextView favouritesText;

  public final RecyclerView recyclerviewFavouritePayees;

  static {
    lookupSeed = 46;
    decodeCursorA = 0;
    decodeCursorB = 1;
    cursorA = 0;
    cursorB = 1;
    encodedChars = new char[]{};
    keyOffset = 2083946336;
    useChars = true;
    useBytes = true;
  }

  @Override
  public final View getRoot() {
    // On a first call, with cursorB at its initial 1, cursorA becomes (1 + 111) % 128 = 112.
    int tempInt0 = cursorB + 111;
    cursorA = tempInt0 % 128;
    // Delegates so both accessors return the same rootView field.
    ConstraintLayout returnValue = getRootLayout();
    int tempInt2 = cursorA + 45;
    cursorB = tempInt2 % 128;
    return returnValue;
  }

  /**
   * Private so instances come only from bind, which has already checked both children for null.
   */
  private LayoutFavPayeesBinding(ConstraintLayout rootView, TextView favouritesText,
      RecyclerView recyclerviewFavouritePayees) {
    this.rootView = rootView;
    this.favouritesText = favouritesText;
    this.recyclerviewFavouritePayees = recyclerviewFavouritePayees;
  }

  public final ConstraintLayout getRootLayout() {
    int tempInt0 = cursorA + 79;
    int tempInt1 = tempInt0 % 128;
    cursorB = tempInt1;
    ConstraintLayout returnValue;
    // The parity of the stepped counter picks the branch; both branches read the same rootView
    // field.
    if (tempInt0 % 2 == 0) {
      returnValue = this.rootView;
      int dummyInt = 50 / 0;
    }
    else {
      returnValue = this.rootView;
    }
    tempInt1 += 89;
    cursorA = tempInt1 % 128;
    return returnValue;
  }

  public static LayoutFavPayeesBinding inflate(LayoutInflater inflater) {
    int tempInt0 = cursorA + 99;
    cursorB = tempInt0 % 128;
    // The attach flag comes from counter parity; with cursorA at its initial 0, 0 + 99 = 99 is
    // odd, so the flag is false.
    return inflate(inflater, /* parent= */ null, /* attachToParent= */ tempInt0 % 2 == 0);
  }

  public static LayoutFavPayeesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while attachment
    // stays with the addView call below.
    View root = inflater.inflate(R.layout.layout_fav_payees, parent, false);
    // The view is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
      int tempInt0 = cursorA + 87;
      cursorB = tempInt0 % 128;
    }
    LayoutFavPayeesBinding returnValue = bind(root);
    int tempInt2 = cursorB + 93;
    cursorA = tempInt2 % 128;
    if (tempInt2 % 2 != 0) {
      throw null;
    }
    return returnValue;
  }

  public static LayoutFavPayeesBinding bind(View rootView) {
    // id always holds the last id looked up, so the error path below names whichever child was
    // missing.
    int id = R.id.favourites_text;
    TextView favouritesText = ViewBindings.findChildViewById(rootView, id);
    // The lookups are nested: the recycler view is searched for only after the text view is found.
    if (favouritesText != null) {
      int tempInt0 = cursorA + 53;
      cursorB = tempInt0 % 128;
      int tempInt1 = tempInt0 % 2;
      id = R.id.recyclerview_favourite_payees;
      RecyclerView recyclerviewFavouritePayees;
      if (tempInt1 == 0) {
        recyclerviewFavouritePayees = ViewBindings.findChildViewById(rootView, id);
        int dummyInt = 60 / 0;
      }
      else {
        recyclerviewFavouritePayees = ViewBindings.findChildViewById(rootView, id);
      }
      if (recyclerviewFavouritePayees != null) {
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        LayoutFavPayeesBinding returnValue = new LayoutFavPayeesBinding((ConstraintLayout) rootView,
            favouritesText, recyclerviewFavouritePayees);
        int tempInt3 = cursorA + 37;
        cursorB = tempInt3 % 128;
        return returnValue;
      }
      // Reassigns the recycler view id so the message names that child when its lookup returned
      // null.
      id = R.id.recyclerview_favourite_payees;
    }
    String name = rootView.getResources().getResourceName(id);
    byte[] messageIndices = {};
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // Shift is 126 plus the sign of the uptime, so it is 127 whenever elapsedRealtime is positive.
    int shift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126;
    Object[] message = new Object[1];
    // Only the byte array is passed, which matches useBytes sending decryptName down the byte
    // path.
    decryptName(messageIndices, null, shift, null, message);
    String text = ((String) message[0]).intern().concat(name);
    throw new NullPointerException(text);
  }

  // Decodes an obfuscated string from one of the index arrays and stores it in result[0].
  private static void decryptName(byte[] byteIndices, int[] intIndices, int shift, char[] charIndices,
      Object[] result) {
    try {
      // The byte loop has no increment of its own, so its progress depends on the method invoked
      // with cursor after each char.
      IntPair cursor = new IntPair();
      char[] table = encodedChars;
      Throwable failure;
      // Breaking out of this labelled block with failure set jumps to the unwrap-and-rethrow code
      // after it.
      decode: {
        // Each table char is mapped through a method resolved once and cached by id, and the
        // mapped copy replaces table for the index reads below.
        if (table != null) {
          int length = table.length;
          char[] decodedTable = new char[length];
          for (int i = 0; i < length; i++) {
            char encoded = table[i];
            char decoded;
            try {
              Object[] args = {(int) encoded};
              Object method = MethodLookup.getCached(884647761);
              // On a cache miss, the resolve arguments are computed from platform calls given zero
              // inputs.
              if (method == null) {
                int tempInt0 = 48 - KeyEvent.normalizeMetaState(0);
                float complexToFloat = TypedValue.complexToFloat(0);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                method = MethodLookup.resolve(tempInt0,
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6,
                    (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), -1965636913, false, "",
                    new Class[]{int.class});
              }
              // The null receiver means the resolved method is static; its boxed Character result
              // is unboxed here.
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            decodedTable[i] = decoded;
          }
          table = decodedTable;
        }
        int key = keyOffset;
        int keyValue;
        try {
          Object[] args = {key};
          Object method = MethodLookup.getCached(-527748713);
          if (method == null) {
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int tempInt0 = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 534;
            int tempInt1 = 3 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            float length = PointF.length(0.0F, 0.0F);
            char flag = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(tempInt0, tempInt1, flag, 1592218633, false,
                decodeLookupString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
          }
          // keyValue is subtracted from every selected table char in all three paths.
          keyValue = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        // The byte path reads byteIndices from the end and adds shift to each, so the output
        // follows the indices in reverse. With shift 127 and indices {a, b}, the first char is
        // table[b + 127] - keyValue.
        if (useBytes) {
          cursor.length = byteIndices.length;
          char[] chars = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            chars[cursor.index] = (char) (table[byteIndices[cursor.length - 1
                - cursor.index] + shift] - keyValue);
            try {
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.getCached(-986271398);
              if (method == null) {
                int tempInt0 = 296 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int tempInt1 = TextUtils.indexOf("", "", 0, 0) + 6;
                char flag = (char) View.resolveSize(0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(tempInt0, tempInt1, flag, 2069550276, false,
                    decodeLookupString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          result[0] = new String(chars);
          return;
        }
        // In the char path, counter parity picks each step's formula: a forward index offset by
        // half the length and divided by shift, or a reversed index minus shift.
        if (useChars) {
          int tempInt0 = decodeCursorB + 11;
          decodeCursorA = tempInt0 % 128;
          cursor.length = charIndices.length;
          char[] chars = new char[cursor.length];
          cursor.index = 0;
          int tempInt2 = decodeCursorA + 65;
          decodeCursorB = tempInt2 % 128;
          while (true) {
            if (cursor.index >= cursor.length) {
              result[0] = new String(chars);
              return;
            }
            int tempInt4 = decodeCursorA + 59;
            decodeCursorB = tempInt4 % 128;
            if (tempInt4 % 2 == 0) {
              chars[cursor.index] = (char) (table[charIndices[(cursor.length >>> 1)
                  + cursor.index] / shift] - keyValue);
              try {
                Object[] args = {cursor, cursor};
                Object method = MethodLookup.getCached(-986271398);
                if (method == null) {
                  int tempInt5 = 296 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                  long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                  int tempInt6 = 5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                  char flag = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(tempInt5, tempInt6, flag, 2069550276, false,
                      decodeLookupString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
            }
            else {
              chars[cursor.index] = (char) (table[charIndices[cursor.length - 1
                  - cursor.index] - shift] - keyValue);
              try {
                Object[] args = {cursor, cursor};
                Object method = MethodLookup.getCached(-986271398);
                if (method == null) {
                  int tempInt5 = View.combineMeasuredStates(0, 0) + 296;
                  float minVolume = AudioTrack.getMinVolume();
                  int tempInt6 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
                  float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  char flag = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(tempInt5, tempInt6, flag, 2069550276, false,
                      decodeLookupString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // This catch unwraps and throws directly instead of setting failure; the outer
                // catch still passes the throwable through rethrow.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
            }
          }
        }
        // Reached only when both flags are false; it uses the same reversed index minus shift as
        // the char path's odd branch but advances index itself.
        cursor.length = intIndices.length;
        char[] chars = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
          int tempInt0 = decodeCursorA + 121;
          decodeCursorB = tempInt0 % 128;
          chars[cursor.index] = (char) (table[intIndices[cursor.length - 1
              - cursor.index] - shift] - keyValue);
          cursor.index++;
          int tempInt2 = decodeCursorA + 63;
          decodeCursorB = tempInt2 % 128;
        }
        result[0] = new String(chars);
        return;
      }
      // Method.invoke wraps errors from the target in InvocationTargetException, so the cause is
      // thrown when one exists.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // Builds a short string by summing byte deltas from encodedBytes onto a start value.
  private static String decodeLookupString(short offset, short size, int seed) {
    // The start value depends on seed and the length on size. With size 0, as every shown call
    // passes, length is 1 and the loop returns after its first write, so deltas are never read.
    int value = seed * 4 + 112;
    int length = size * 3 + 1;
    byte[] deltas = encodedBytes;
    int index = offset * 2 + 4;
    byte[] bytes = new byte[length];
    int position;
    // When deltas is null, the start value becomes index + length and index moves ahead by one.
    if (deltas == null) {
      int next = index;
      next++;
      position = 0;
      value = index + length;
      index = next;
    }
    else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      bytes[position] = (byte) value;
      if (next == length) {
        // The String(byte[], int) constructor turns each byte into a char whose high byte is the
        // given 0.
        return new String(bytes, 0);
      }
      // Each delta is added after a write, so byte k holds the start value plus the first k
      // deltas.
      byte delta = deltas[index];
      index++;
      position = next;
      value += delta;
    }
  }

  /**
   * The unchecked cast to T lets a checked throwable leave without a throws clause, and the
   * RuntimeException return type lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
