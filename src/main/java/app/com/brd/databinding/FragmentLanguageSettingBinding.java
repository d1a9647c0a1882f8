/*
 * Binds the views of the language-setting layout: inflate builds the layout and hands the new view
 * to bind, which finds three children by id, wraps two in LayoutItemSelectionBinding and one in
 * ComponentSettingHeaderBinding, and stores them with the ConstraintLayout root. Every public
 * method advances the shared static counters sequenceState and rotateIndex modulo 128, and the
 * parity of the sums picks between branches. If a child is missing, bind builds a message from a
 * string produced by decodeString plus the missing resource name and throws NullPointerException.
 * decodeString resolves its helper methods through MethodLookup by reflection and caches them
 * under integer keys.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Instances exist only through bind, because the constructor is private, so every instance has all
 * three child bindings present.
 */
public final class FragmentLanguageSettingBinding implements ViewBinding {
  /**
   * Short table read by decodeString only when payload is null; each entry is XOR-ed with the long
   * constant and cut to 16 bits.
   */
  private static short[] frameData;
  /**
   * Byte steps read by decodeName, which adds each one in turn to a running value.
   */
  private static final byte[] encodedData = {};
  /**
   * Only its low two bits are used, as keySeed & 3, to form the decodeName arguments in
   * decodeString.
   */
  private static final int keySeed;
  /**
   * decodeRound and decodeStep are rewritten modulo 128 on many paths through decodeString, and
   * decodeStep's parity chooses the start-index formula.
   */
  private static int decodeRound;
  private static int decodeStep;
  /**
   * sequenceState and rotateIndex are shared by every method here, so calls made in a different
   * order leave them with different values.
   */
  private static int sequenceState;
  private static int rotateIndex;
  /**
   * indexKey, lengthKey and charKey are passed as the second argument to the reflected helpers or
   * XOR-ed into index and length values.
   */
  private static int indexKey;
  private static int lengthKey;
  private static int charKey;
  /**
   * Set to an empty array, not null, so decodeString reads this array rather than frameData on the
   * encoded path.
   */
  private static byte[] payload;

  private final ConstraintLayout rootView;

  public final LayoutItemSelectionBinding componentLanguages;

  public final LayoutItemSelectionBinding componentNotifications;

  public final ComponentSettingHeaderBinding componentSettingHeader;

  static {
    // Every key and counter is fixed here before any binding method can run.
    keySeed = 221;
    decodeRound = 0;
    decodeStep = 1;
    sequenceState = 0;
    rotateIndex = 1;
    indexKey = -2069600020;
    lengthKey = -1355977427;
    charKey = -1871842678;
    payload = new byte[]{};
  }

  @Override
  public final View getRoot() {
    // Example: with sequenceState 0, rotateIndex becomes 107, then 107 + 63 = 170 leaves
    // sequenceState at 42.
    int i1 = sequenceState + 107;
    rotateIndex = i1 % 128;
    ConstraintLayout root = getRootLayout();
    int i3 = rotateIndex + 63;
    sequenceState = i3 % 128;
    return root;
  }

  private FragmentLanguageSettingBinding(ConstraintLayout rootView,
      LayoutItemSelectionBinding componentLanguages,
      LayoutItemSelectionBinding componentNotifications,
      ComponentSettingHeaderBinding componentSettingHeader) {
    this.rootView = rootView;
    this.componentLanguages = componentLanguages;
    this.componentNotifications = componentNotifications;
    this.componentSettingHeader = componentSettingHeader;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from the inflated view.
   */
  public final ConstraintLayout getRootLayout() {
    int state = sequenceState;
    int i1 = state + 3;
    rotateIndex = i1 % 128;
    if (i1 % 2 == 0) {
      throw null;
    }
    ConstraintLayout rootView = this.rootView;
    state += 117;
    rotateIndex = state % 128;
    if (state % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  public static FragmentLanguageSettingBinding inflate(LayoutInflater inflater) {
    int i1 = sequenceState + 109;
    rotateIndex = i1 % 128;
    // A null parent with false means the view is not attached and only bind runs on it.
    FragmentLanguageSettingBinding inflate = inflate(inflater, null, false);
    int i3 = rotateIndex + 95;
    sequenceState = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 0 / 0;
    }
    return inflate;
  }

  /**
   * Produces a binding for the freshly inflated layout; when attachToParent is true the view is
   * also added to parent before binding.
   */
  public static FragmentLanguageSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int i1 = rotateIndex + 25;
    sequenceState = i1 % 128;
    View inflate;
    if (i1 % 2 != 0) {
      inflate = inflater.inflate(R.layout.fragment_language_setting, parent, true);
      // Without attaching, the inflated view is bound as is; LayoutInflater returns the layout's
      // own root when attachToRoot is false.
      if (!attachToParent) {
        return bind(inflate);
      }
    } else {
      inflate = inflater.inflate(R.layout.fragment_language_setting, parent, false);
      if (!attachToParent) {
        return bind(inflate);
      }
    }
    int i2 = rotateIndex + 31;
    sequenceState = i2 % 128;
    if (i2 % 2 != 0) {
      parent.addView(inflate);
      int i3 = 72 / 0;
    } else {
      parent.addView(inflate);
    }
    // Binding runs after addView so the same root view is wrapped either way.
    return bind(inflate);
  }

  public static FragmentLanguageSettingBinding bind(View rootView) {
    int i1 = sequenceState + 105;
    rotateIndex = i1 % 128;
    // Starts as the first id looked up, so if that lookup fails the error names it without further
    // assignment.
    int missingId = R.id.component_languages;
    // findChildViewById searches the descendants of rootView; each later lookup runs only if the
    // one before succeeded.
    View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.component_languages);
    if (findChildViewById != null) {
      LayoutItemSelectionBinding bind = LayoutItemSelectionBinding.bind(findChildViewById);
      View findChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.component_notifications);
      if (findChildViewById2 != null) {
        int i4 = sequenceState + 57;
        rotateIndex = i4 % 128;
        if (i4 % 2 == 0) {
          LayoutItemSelectionBinding.bind(findChildViewById2);
          ViewBindings.findChildViewById(rootView, R.id.component_setting_header);
          throw null;
        }
        LayoutItemSelectionBinding bind2 = LayoutItemSelectionBinding.bind(findChildViewById2);
        View findChildViewById3 = ViewBindings.findChildViewById(rootView, R.id.component_setting_header);
        if (findChildViewById3 != null) {
          ComponentSettingHeaderBinding bind3 = ComponentSettingHeaderBinding.bind(findChildViewById3);
          // The cast assumes the layout's root element is a ConstraintLayout.
          ConstraintLayout layout = (ConstraintLayout) rootView;
          return new FragmentLanguageSettingBinding(layout, bind, bind2, bind3);
        }
        // Reached when the header child is absent while both selection children were found.
        missingId = R.id.component_setting_header;
      } else {
        int i4 = sequenceState + 3;
        rotateIndex = i4 % 128;
        missingId = R.id.component_notifications;
      }
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String resourceName = rootView.getResources().getResourceName(missingId);
    // Each seed below is a constant adjusted by a platform value; indexSeed, for example, is
    // -730400222 minus the sign (-1, 0 or 1) of the process's CPU time.
    int lengthSeed = (KeyEvent.getMaxKeyCode() >> 16) - 31;
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    int indexSeed = -730400222 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
    // getDefaultSize(0, 0) returns the size 0 under an unspecified measure spec, so shift is 0.
    short shift = (short) View.getDefaultSize(0, 0);
    byte mask = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
    // complexToFraction of 0 is 0.0, so the comparison adds 0 and charSeed stays -1061199724.
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int charSeed = -1061199724 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
    Object[] result;
    // A one-element array serves as the out parameter that decodeString fills.
    Object[] decoded = result = new Object[1];
    decodeString(lengthSeed, indexSeed, shift, mask, charSeed, result);
    // The decoded prefix is interned and then joined with the resource name.
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string into out[0], resolving helper methods by reflection.
  private static void decodeString(int lengthSeed, int indexSeed, short shift, byte mask, int charSeed,
      Object[] out) {
    // Any throwable from the body passes through rethrow, so checked exceptions from reflection
    // leave this method undeclared.
    try {
      PositionHolder position = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int key = lengthKey;
      Throwable failure;
      decoding: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = lengthSeed;
          // The helper is cached under this key; on a miss it is resolved by offset, count, char
          // and key and then called with (lengthSeed, lengthKey).
          Object method = MethodLookup.getCached(-1536757839);
          if (method == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 183;
            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
            int count = (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 5;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            byte b1 = (byte) (keySeed & 3);
            byte b2 = (byte) (b1 - 1);
            method = MethodLookup.resolve(offset, count, c, 436898351, false, decodeName(b1, b2, (byte) b2),
                new Class[]{int.class, int.class});
          }
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decoding;
        }
        int encoded;
        // A length of -1 marks the encoded form, which recomputes the length from the payload or
        // frameData tables.
        if (length == -1) {
          int i5 = decodeStep + 15;
          decodeRound = i5 % 128;
          encoded = 1;
        } else {
          encoded = 0;
        }
        if (encoded != 0) {
          // Each payload byte is passed through a reflected int-to-byte helper into a fresh array
          // of the same length.
          byte[] data = payload;
          if (data != null) {
            int dataLength = data.length;
            byte[] bs = new byte[dataLength];
            for (int i5 = 0; i5 < dataLength; i5++) {
              byte b1 = data[i5];
              byte byteValue;
              try {
                Object[] args = {(int) b1};
                Object method = MethodLookup.getCached(1027704143);
                if (method == null) {
                  int offset = 344 - View.getDefaultSize(0, 0);
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  method = MethodLookup.resolve(offset,
                      6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                      (char) (ViewConfiguration.getPressedStateDuration() >> 16), -2094145327,
                      false, "", new Class[]{int.class});
                }
                byteValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              bs[i5] = byteValue;
            }
            data = bs;
          }
          // With a byte table, a reflected helper turns (indexSeed, indexKey) into the index of
          // the byte that holds the length.
          if (data != null) {
            byte[] source = payload;
            int index = indexKey;
            int intValue1;
            try {
              Object[] args = new Object[2];
              args[1] = index;
              args[0] = indexSeed;
              Object method = MethodLookup.getCached(-1536757839);
              if (method == null) {
                int offset = 184 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int count = 6 - View.combineMeasuredStates(0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char c = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                byte b1 = (byte) (keySeed & 3);
                byte b2 = (byte) (b1 - 1);
                method = MethodLookup.resolve(offset, count, c, 436898351, false, decodeName(b1, b2, (byte) b2),
                    new Class[]{int.class, int.class});
              }
              intValue1 = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decoding;
            }
            // Only the low 8 bits of each XOR survive the byte cast, so the length lies between
            // -128 and 127.
            length = (byte) ((byte) (int) (source[intValue1] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
          } else {
            // Without a byte table the length comes from frameData at indexSeed plus the XOR-ed
            // indexKey, kept to 16 bits.
            length = (short) ((short) (int) (frameData[indexSeed
                + (int) (indexKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A zero or negative length adds nothing, so out[0] receives an empty string.
        if (length > 0) {
          int i5 = decodeStep + 37;
          int i6 = i5 % 128;
          decodeRound = i6;
          int start;
          int extra;
          offsetting: {
            // The parity of decodeStep + 37 picks the start formula, and extra is 1 only on the
            // encoded path.
            if (i5 % 2 != 0) {
              start = (indexSeed >>> length) / 2 - (int) (indexKey & 0x2b0eaabdaf2d6d33L);
              if ((encoded ^ 1) != 0) {
                extra = 0;
                break offsetting;
              }
            } else {
              start = indexSeed + length - 2 + (int) (indexKey ^ 0x2b0eaabdaf2d6d33L);
              if (encoded != 1) {
                extra = 0;
                break offsetting;
              }
            }
            i6 += 115;
            decodeStep = i6 % 128;
            extra = 1;
          }
          position.index = start + extra;
          int firstCharKey = charKey;
          Object appended;
          // The helper receives position, charSeed, charKey and the builder; its result is treated
          // as the StringBuilder and position.current is appended to it.
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = firstCharKey;
            args[1] = charSeed;
            args[0] = position;
            Object method = MethodLookup.getCached(1851659315);
            if (method == null) {
              int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 142;
              int count = 6 - TextUtils.getTrimmedLength("");
              char c = (char) ((android.os.Process.myPid() >> 22) + 28755);
              byte b1 = (byte) 0;
              byte b2 = (byte) b1;
              method = MethodLookup.resolve(offset, count, c, -802000467, false, decodeName(b1, b2, (byte) b2),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break decoding;
          }
          ((StringBuilder) appended).append(position.current);
          position.previous = position.current;
          byte[] data = payload;
          if (data != null) {
            int i9 = decodeStep + 81;
            decodeRound = i9 % 128;
            int dataLength = data.length;
            byte[] bs = new byte[dataLength];
            int i11 = 0;
            while (i11 < dataLength) {
              int i12 = decodeStep + 119;
              decodeRound = i12 % 128;
              if (i12 % 2 != 0) {
                bs[i11] = (byte) (int) (data[i11] ^ 0x2b0eaabdaf2d6d33L);
                continue;
              }
              bs[i11] = (byte) (int) (data[i11] ^ 0x2b0eaabdaf2d6d33L);
              i11++;
            }
            data = bs;
          }
          // useBytes selects whether later characters come from payload bytes or frameData shorts.
          int useBytes;
          if (data != null) {
            int i10 = decodeStep + 1;
            decodeRound = i10 % 128;
            useBytes = 1;
          } else {
            useBytes = 0;
          }
          // The counter starts at 1 because one character is already appended, so the loop adds
          // length - 1 more.
          position.counter = 1;
          while (position.counter < length) {
            if (useBytes != 0) {
              // Each step reads the next lower index and adds ((value + shift) ^ mask) to the
              // previous character; with previous 100, value 5, shift 0 and mask 0 the new
              // character is 105.
              byte b1 = (byte) (int) (payload[position.index--] ^ 0x2b0eaabdaf2d6d33L);
              position.current = (char) (position.previous + ((byte) (b1 + shift) ^ mask));
            } else {
              short s1 = (short) (int) (frameData[position.index--] ^ 0x2b0eaabdaf2d6d33L);
              position.current = (char) (position.previous + ((short) (s1 + shift) ^ mask));
            }
            builder.append(position.current);
            position.previous = position.current;
            position.counter++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
      // thrown when present and the wrapper otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a string of 1 - 2b bytes, starting from 110 - 2s and adding encodedData entries from
   * index 3i + 4 on.
   */
  private static String decodeName(short s, byte b, int i) {
    byte[] bArr = encodedData;
    int index = i * 3 + 4;
    int value = 110 - s * 2;
    int i3 = b * 2;
    byte[] bArr2 = new byte[1 - i3];
    int last = 0 - i3;
    int i5;
    if (bArr == null) {
      index++;
      value += last;
      i5 = 0;
    } else {
      i5 = 0;
    }
    while (true) {
      bArr2[i5] = (byte) value;
      int next = i5 + 1;
      // The loop stops once the last slot, -2b, is filled, so b must not be positive; with b at 0
      // one byte is stored and encodedData is never read.
      if (i5 == last) {
        // This String constructor takes a high byte of 0, so each byte maps to the char with the
        // same unsigned value.
        return new String(bArr2, 0);
      }
      byte b1 = bArr[index];
      index++;
      value += b1;
      i5 = next;
    }
  }

  // Throws a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable is thrown unchanged, and the
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
