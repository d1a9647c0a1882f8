/*
 * Binds the six child views of the outside header layout to typed fields, either by inflating the
 * layout or by wrapping a view that is already inflated. Both inflate overloads lead into bind,
 * which looks up each child by id in a fixed order and constructs the binding only when all of
 * them are present. When a lookup fails, bind throws an exception whose message is a prefix built
 * by decodeChars followed by the resource name of the missing id. decodeChars resolves helper
 * methods through MethodLookup by numeric keys, invokes them reflectively for each character, and
 * keeps its state in static counters and key fields.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

/**
 * Holds the layout's root ConstraintLayout and six child views, each confirmed non-null by bind
 * before construction.
 */
public final class OutsideHeaderMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final ImageButton ivHelp;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topHeader;

  @NonNull
  public final TextView tvClass;

  /**
   * Instances come only from bind, which passes views it has already checked for null.
   */
  private OutsideHeaderMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowBack, @NonNull ImageButton ivHelp, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ConstraintLayout topHeader, @NonNull TextView tvClass) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.ivHelp = ivHelp;
    this.subtitle = subtitle;
    this.title = title;
    this.topHeader = topHeader;
    this.tvClass = tvClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    int next = stateB + 123;
    // The shared counters are updated on most paths through this class; reducing by 128 keeps each
    // stored value in 0..127.
    stateA = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static OutsideHeaderMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    int next = stateB + 13;
    stateA = next % 128;
    // Passes a null parent and false, so the new view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutsideHeaderMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = stateA + 89;
    stateB = next % 128;
    // Inflates with attachToRoot false even when attaching, because inflate with a parent and true
    // returns the parent rather than the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.outside_header_main_layout, parent, false);
    if (attachToParent) {
      next = stateA + 89;
      stateB = next % 128;
      // parent is nullable, so a call with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
      if (next % 2 == 0) {
        int unused = 66 / 0;
      }
      next = stateA + 29;
      stateB = next % 128;
    }
    return bind(root);
  }

  @NonNull
  public static OutsideHeaderMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the id that was
    // not found; only the return inside the block leaves it normally.
    missingId: {
      id = R.id.arrow_back;
      ImageButton arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }
      int next = stateB + 117;
      stateA = next % 128;

      id = R.id.ivHelp;
      ImageButton ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      next = stateB + 49;
      stateA = next % 128;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (next % 2 != 0) {
        int unused = 91 / 0;
      }
      if (title == null) {
        break missingId;
      }

      id = R.id.top_header;
      ConstraintLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }
      next = stateA + 53;
      stateB = next % 128;

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root; any other view type
      // throws ClassCastException.
      return new OutsideHeaderMainLayoutBinding((ConstraintLayout) rootView, arrowBack, ivHelp,
          subtitle, title, topHeader, tvClass);
    }
    // getResourceName returns the full name in package:type/entry form, for example
    // app.com.brd:id/title when the title lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    // For a child position the packed value has its top bit set and is negative, so the sign term
    // is -1 and mask becomes 2879.
    char mask = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 2880);
    long packedPositionAgain = ExpandableListView.getPackedPositionForChild(0, 0);
    // With the same negative packed value, subtracting -1 gives an offset of -1847803938.
    int offset = -1847803939
        - (packedPositionAgain < 0L ? -1 : packedPositionAgain == 0L ? 0 : 1);
    Object[] out = new Object[1];
    decodeChars(new char[]{}, new char[]{}, mask, offset, new char[]{}, out);
    // The decoded prefix is interned, and the missing resource name is appended after it.
    throw new NullPointerException(((String) out[0]).intern().concat(missingId));
  }

  /**
   * Byte table that decodeString reads from, starting at index size*4+4.
   */
  private static final byte[] encodedBytes = new byte[]{};

  private static final int keyByte = 121;

  private static int counterLow = 0;

  private static int counterHigh = 1;

  private static int stateA = 0;

  private static int stateB = 1;

  /**
   * keyLong, keyInt and keyChar are each XORed with the same long constant, and all three are
   * folded into every output character.
   */
  private static long keyLong = -7498358450532500744L;

  private static int keyInt = -1873447299;

  private static char keyChar = '\u767d';

  // Decodes encodedChars with reflectively resolved helpers; the result is stored in out[0].
  private static void decodeChars(char[] data, char[] encodedChars, char mask, int offset,
      char[] extra, Object[] out) {
    try {
      CharIntHolder charHolder = new CharIntHolder();
      // Only these copies are written to, so the arrays the caller passes in keep their contents.
      char[] dataChars = new char[data.length];
      char[] extraChars = new char[extra.length];
      System.arraycopy(data, 0, dataChars, 0, data.length);
      System.arraycopy(extra, 0, extraChars, 0, extra.length);
      dataChars[0] ^= mask;
      extraChars[2] += (char) offset;
      char[] result = new char[encodedChars.length];
      // The holder carries the loop cursor into every reflected helper, and its value field is
      // read back after mixMethod runs.
      charHolder.index = 0;
      while (charHolder.index < result.length) {
        counterHigh = ((counterLow + 111) % 128);
        try {
          // Each helper is looked up in the cache by a numeric key first; only on a miss is it
          // resolved with findMethod from computed arguments.
          Object keyMethod = MethodLookup.lookupCached(-616750766);
          if (keyMethod == null) {
            int lookupA = 362 - TextUtils.getOffsetAfter("", 0);
            float pointLength = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the sign term is 0 and lookupB is 6.
            int lookupB = 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char lookupC = (char) (48927 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
            keyMethod = MethodLookup.findMethod(lookupA, lookupB, lookupC, 1699824844, false,
                decodeString((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class});
          }
          int indexKey = (Integer) ((Method) keyMethod).invoke(null, charHolder);

          Object encodedMethod = MethodLookup.lookupCached(-2127209001);
          if (encodedMethod == null) {
            long nanos = SystemClock.elapsedRealtimeNanos();
            encodedMethod = MethodLookup.findMethod((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 59,
                54 - AndroidCharacter.getMirror('0'),
                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 43249), 1062811721, false, "",
                new Class[]{Object.class});
          }
          int indexEncoded = (Integer) ((Method) encodedMethod).invoke(null, charHolder);

          // The data index cycles with index % 4, so characters four positions apart reuse the
          // same data slot.
          int scaledData = dataChars[charHolder.index % 4] * 32718;
          char keyValue = extraChars[indexKey];
          Object mixMethod = MethodLookup.lookupCached(1900689338);
          if (mixMethod == null) {
            int lookupA = 374 - TextUtils.getOffsetAfter("", 0);
            float friction = ViewConfiguration.getScrollFriction();
            int lookupB = 7 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
            char lookupC = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 58976);
            mixMethod = MethodLookup.findMethod(lookupA, lookupB, lookupC, -819572188, false,
                decodeString((byte) 0, (byte) 14, (byte) 0),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) mixMethod).invoke(null, charHolder, scaledData, (int) keyValue);

          int scaledEncoded = dataChars[indexEncoded] * 32718;
          char keyValueAgain = extraChars[indexKey];
          Object charMethod = MethodLookup.lookupCached(622277679);
          if (charMethod == null) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int lookupA = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 448;
            int lookupB = ExpandableListView.getPackedPositionType(0L) + 6;
            char lookupC = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 59491);
            charMethod = MethodLookup.findMethod(lookupA, lookupB, lookupC, -1686416975, false,
                decodeString((byte) 0, (byte) 13, (byte) 0), new Class[]{int.class, int.class});
          }
          char decodedChar = (Character) ((Method) charMethod).invoke(null, scaledEncoded,
              (int) keyValueAgain);

          // Writing results back into both arrays makes each character depend on all earlier ones,
          // so the characters must be processed in order.
          extraChars[indexEncoded] = decodedChar;
          dataChars[indexEncoded] = charHolder.value;
          // Each output character is the encoded character XORed with the updated data slot and
          // the three key fields, then truncated to 16 bits.
          result[charHolder.index] = (char) (int) (encodedChars[charHolder.index]
              ^ dataChars[indexEncoded]
              ^ (keyLong ^ 0x44faa26c9055767dL)
              ^ (int) (keyInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
          charHolder.index++;
        } catch (Throwable e) {
          // Method.invoke wraps a helper's exception in InvocationTargetException; unwrapping it
          // rethrows the helper's own exception.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      String resultObject = new String(result);
      counterHigh = ((counterLow + 81) % 128);
      out[0] = resultObject;
    } catch (Throwable th) {
      // Lets checked exceptions propagate out of this method without being declared.
      throw rethrowUnchecked(th);
    }
  }

  private static String decodeString(short size, int k, int j) {
    byte[] data = encodedBytes;
    // With j equal to 0 the array holds a single byte, so the loop returns after the first store
    // and reads no entry of data.
    byte[] decoded = new byte[(j * 4) + 1];
    int i = (size * 4) + 4;
    byte b = (byte) (122 - (k * 4));
    int p = 0;
    if (data == null) {
      b = (byte) (decoded.length - i);
      i++;
    }
    while (true) {
      decoded[p] = b;
      if (++p == decoded.length) {
        // This constructor uses hibyte 0 for the high byte of each char, so every char equals its
        // byte taken as unsigned.
        return new String(decoded, (int)0);
      }
      // Each following byte is the previous byte minus the next table entry, with index i
      // advancing one step per byte.
      b = (byte) (b - data[i]);
      i++;
    }
  }

  /**
   * The cast to T is erased, so the compiler treats any Throwable as unchecked; the
   * RuntimeException return type lets callers write throw around the call.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
    throw (T) th;
  }
}
