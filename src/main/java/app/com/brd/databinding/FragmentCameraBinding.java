/*
 * Binds the views of the fragment_camera layout to typed fields: inflate builds the hierarchy,
 * optionally adds it to a parent, and hands the root to bind, which finds each child by id and
 * passes them all to the private constructor. When an id is absent, bind stops at the first one,
 * gets a message prefix from decode, appends that id's resource name and throws
 * NullPointerException. decode resolves helper methods through MethodLookup and invokes them by
 * reflection, with buildName supplying method names. Most methods also step shared static counters
 * modulo 128, and several branch on the parity of the new value.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import app.com.brd.customviews.CameraOverlay;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Holds one reference per view in the layout; every field is final and set only by the private
 * constructor, which bind alone calls.
 */
public final class FragmentCameraBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageButton arrowBack;

  public final ShapeableImageView btnTakeImage;

  public final CameraOverlay cameraLay;

  /**
   * bind fails if any of the four guidelines is absent from the layout, just as for the visible
   * views.
   */
  public final Guideline guidelineCameraBottom;

  public final Guideline guidelineCameraLeft;

  public final Guideline guidelineCameraRight;

  public final Guideline guidelineCameraTop;

  public final ShapeableImageView ivRotateDevice;

  public final PreviewView previewView;

  public final MaterialTextView tvRotatePhone;

  /**
   * Stores the references without checks; bind has already ensured that none of them is null.
   */
  private FragmentCameraBinding(ConstraintLayout rootView,
      ImageButton arrowBack, ShapeableImageView btnTakeImage,
      CameraOverlay cameraLay, Guideline guidelineCameraBottom,
      Guideline guidelineCameraLeft, Guideline guidelineCameraRight,
      Guideline guidelineCameraTop, ShapeableImageView ivRotateDevice,
      PreviewView previewView, MaterialTextView tvRotatePhone) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.btnTakeImage = btnTakeImage;
    this.cameraLay = cameraLay;
    this.guidelineCameraBottom = guidelineCameraBottom;
    this.guidelineCameraLeft = guidelineCameraLeft;
    this.guidelineCameraRight = guidelineCameraRight;
    this.guidelineCameraTop = guidelineCameraTop;
    this.ivRotateDevice = ivRotateDevice;
    this.previewView = previewView;
    this.tvRotatePhone = tvRotatePhone;
  }

  @Override
  public final View getRoot() {
    // With the initial altCounterB of 1, step is 14; getRootLayout then sees 1 + 87 = 88, which is
    // even, so the root comes back and altCounterB becomes 88 + 17 = 105.
    int step = altCounterB + 13;
    altCounterA = step % 128;
    // getRootLayout overwrites altCounterA, so nextStep is built on its value rather than the one
    // stored just above.
    ConstraintLayout root = getRootLayout();
    int nextStep = altCounterA + 17;
    altCounterB = nextStep % 128;
    return root;
  }

  public final ConstraintLayout getRootLayout() {
    int step = altCounterB + 87;
    altCounterA = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  public static FragmentCameraBinding inflate(LayoutInflater inflater) {
    int step = altCounterA + 63;
    altCounterB = step % 128;
    // Passes a null parent and false, so the three-argument overload never touches a parent.
    FragmentCameraBinding binding = inflate(inflater, null, false);
    int nextStep = altCounterB + 57;
    altCounterA = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return binding;
  }

  public static FragmentCameraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = altCounterB + 113;
    altCounterA = step % 128;
    // Inflates with attachToRoot false in every case so the returned view is the layout root
    // rather than parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentCameraBinding binding = bind(root);
    int nextStep = altCounterA + 119;
    altCounterB = nextStep % 128;
    return binding;
  }

  public static FragmentCameraBinding bind(View rootView) {
    // id always holds the last id looked up, so after a break out of missingId it names the view
    // that was not found.
    int id;
    // The lookups run in a fixed order and stop at the first null, so when several views are
    // missing only the first in this order is reported.
    missingId: {
      id = R.id.arrow_back;
      // ViewBindings.findChildViewById searches the descendants of rootView by id and returns null
      // when none matches.
      ImageButton arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.btnTakeImage;
      ShapeableImageView btnTakeImage = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeImage == null) {
        break missingId;
      }

      int step = altCounterA + 33;
      altCounterB = step % 128;
      int parity = step % 2;

      id = R.id.cameraLay;
      CameraOverlay cameraLay = ViewBindings.findChildViewById(rootView, id);
      if (cameraLay == null) {
        break missingId;
      }

      id = R.id.guidelineCameraBottom;
      Guideline guidelineCameraBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCameraBottom == null) {
        break missingId;
      }

      id = R.id.guidelineCameraLeft;
      Guideline guidelineCameraLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCameraLeft == null) {
        break missingId;
      }

      id = R.id.guidelineCameraRight;
      Guideline guidelineCameraRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCameraRight == null) {
        break missingId;
      }

      step = altCounterB + 29;
      altCounterA = step % 128;
      parity = step % 2;

      id = R.id.guidelineCameraTop;
      Guideline guidelineCameraTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCameraTop == null) {
        break missingId;
      }

      step = altCounterB + 69;
      altCounterA = step % 128;
      if (step % 2 != 0) {
        ShapeableImageView ignoredView = ViewBindings.findChildViewById(rootView, R.id.ivRotateDevice);
        throw null;
      }

      id = R.id.ivRotateDevice;
      ShapeableImageView ivRotateDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateDevice == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tvRotatePhone;
      MaterialTextView tvRotatePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRotatePhone == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type raises ClassCastException here,
      // after every child lookup has succeeded.
      return new FragmentCameraBinding((ConstraintLayout) rootView, arrowBack, btnTakeImage,
          cameraLay, guidelineCameraBottom, guidelineCameraLeft, guidelineCameraRight,
          guidelineCameraTop, ivRotateDevice, previewView, tvRotatePhone);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The five arguments to decode come from platform calls with fixed inputs plus constants;
    // decode fills result[0] with the text that precedes the resource name.
    int seed = android.os.Process.getGidForName("") - 47;
    int index = Color.green(0) + 1687548383;
    short shift = (short) Color.blue(0);
    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
    byte mask = (byte) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
    int salt = Drawable.resolveOpacity(0, 0) + 1194273358;
    Object[] result = new Object[1];
    decode(seed, index, shift, mask, salt, result);
    // Interns the decoded prefix, then appends the resource name; decode must have stored a String
    // in result[0] or the cast fails.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * shortTable, encodedData and byteTable are the tables that decode and buildName read from.
   */
  private static short[] shortTable;
  private static final byte[] encodedData = {};
  private static final int KEY_SEED;
  /**
   * counterA and counterB are stepped by decode, altCounterA and altCounterB by the binding
   * methods; each update stores a sum modulo 128, so the values stay in 0..127.
   */
  private static int counterA;
  private static int counterB;
  private static int altCounterA;
  private static int altCounterB;
  /**
   * bindingKey, stateSeed and lookupKey are passed to the reflected helpers or combined with the
   * fixed long mask inside decode.
   */
  private static int bindingKey;
  private static int stateSeed;
  private static int lookupKey;
  private static byte[] byteTable;

  static {
    // Runs once at class load, before any inflate or bind call can read the counters.
    KEY_SEED = 91;
    counterA = 0;
    counterB = 1;
    altCounterA = 0;
    altCounterB = 1;
    bindingKey = 877093650;
    stateSeed = -1355977348;
    lookupKey = 402503884;
    byteTable = new byte[]{};
  }

  // Decodes an obfuscated string into out[0], resolving helper methods by reflection.
  private static void decode(int seed, int index, short shift, byte mask, int salt, Object[] out) {
    try {
      // holder carries the read position, the loop count and the current and previous characters
      // between the reflected helper and the loop below.
      PositionHolder holder = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int state = stateSeed;
      Throwable failure;
      decoding: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = seed;
          // Each helper is looked up in the MethodLookup cache by a fixed key and resolved only
          // when absent; the result is a static Method invoked with a null receiver.
          Object method = MethodLookup.getCached(-1536757839);
          if (method == null) {
            int first = 183 - (byte) KeyEvent.getModifierMetaStateMask();
            int second = 5 - android.os.Process.getGidForName("");
            float complexToFloat = TypedValue.complexToFloat(0);
            char flag = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, flag, 436898351, false,
                buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
          }
          // The first helper maps seed and stateSeed to a length; -1 sends control to the
          // table-based recomputation below, and any other value is used as is.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decoding;
        }
        int useBytes;
        if (length == -1) {
          int step = counterA + 81;
          counterB = step % 128;
          useBytes = 1;
        } else {
          useBytes = 0;
        }
        // True only when the helper returned -1.
        if ((useBytes ^ 1) == 0) {
          int step = counterB + 83;
          counterA = step % 128;
          if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
          }
          // Copies byteTable byte by byte through a one-argument reflected helper; the copy is
          // only tested for null, while the reads below use byteTable itself.
          byte[] table = byteTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] converted = new byte[tableLength];
            for (int pos = 0; pos < tableLength; pos++) {
              int loopStep = counterB + 123;
              counterA = loopStep % 128;
              byte value = table[pos];
              byte convertedValue;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.getCached(1027704143);
                if (method == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  method = MethodLookup.resolve(344
                      - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                      View.getDefaultSize(0, 0) + 6, (char) TextUtils.getOffsetAfter("", 0),
                      -2094145327, false, "", new Class[]{int.class});
                }
                convertedValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              converted[pos] = convertedValue;
            }
            table = converted;
          }
          // A non-null table takes the byte path, where another reflected call turns index and
          // bindingKey into a position in byteTable; otherwise the length is read from shortTable.
          if (table != null) {
            int branchStep = counterA + 79;
            counterB = branchStep % 128;
            int decodedLength;
            if (branchStep % 2 == 0) {
              byte[] source = byteTable;
              int key = bindingKey;
              int position;
              try {
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = index;
                Object method = MethodLookup.getCached(-1536757839);
                if (method == null) {
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 183;
                  int second = KeyEvent.keyCodeFromString("") + 6;
                  char flag = (char) Drawable.resolveOpacity(0, 0);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(first, second, flag, 436898351, false,
                      buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                }
                position = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              decodedLength = (byte) (int) (source[position] | 0x2b0eaabdaf2d6d33L)
                  % (int) (stateSeed & 0x2b0eaabdaf2d6d33L);
            } else {
              byte[] source = byteTable;
              int key = bindingKey;
              int position;
              try {
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = index;
                Object method = MethodLookup.getCached(-1536757839);
                if (method == null) {
                  long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                  int first = 184
                      - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                  int second = 6 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                  char flag = (char) (KeyEvent.getMaxKeyCode() >> 16);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(first, second, flag, 436898351, false,
                      buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                }
                position = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              decodedLength = (byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                  + (int) (stateSeed ^ 0x2b0eaabdaf2d6d33L);
            }
            // Narrowing to byte keeps the recomputed length in -128..127; only a positive length
            // produces any characters.
            length = (byte) decodedLength;
          } else {
            length = (short) ((short) (int) (shortTable[index
                + (int) (bindingKey ^ 0x2b0eaabdaf2d6d33L)]
                ^ 0x2b0eaabdaf2d6d33L) + (int) (stateSeed ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        if (length > 0) {
          // start is where reading begins; the loop below moves holder.position downward, so
          // entries are consumed from start toward lower indices.
          int start = index + length - 2 + (int) (bindingKey ^ 0x2b0eaabdaf2d6d33L);
          int extra;
          if (useBytes != 0) {
            int step = counterB + 65;
            counterA = step % 128;
            if (step % 2 == 0) {
              extra = 1;
            } else {
              extra = 0;
            }
          } else {
            extra = 0;
          }
          holder.position = start + extra;
          int lookup = lookupKey;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = lookup;
            args[1] = salt;
            args[0] = holder;
            // The four-argument helper receives holder, salt, lookupKey and builder and returns
            // the builder; after it runs, holder.current is the first character, appended next.
            Object method = MethodLookup.getCached(1851659315);
            if (method == null) {
              int first = ExpandableListView.getPackedPositionGroup(0L) + 142;
              int second = 6 - View.resolveSizeAndState(0, 0, 0);
              long uptimeMillis = SystemClock.uptimeMillis();
              char flag = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 28754);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.resolve(first, second, flag, -802000467, false,
                  buildName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decoding;
          }
          ((StringBuilder) appended).append(holder.current);
          // previous is the base each later character is built on.
          holder.previous = holder.current;
          byte[] table = byteTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] converted = new byte[tableLength];
            for (int pos = 0; pos < tableLength; pos++) {
              int loopStep = counterB + 67;
              counterA = loopStep % 128;
              converted[pos] = (byte) (int) (table[pos] ^ 0x2b0eaabdaf2d6d33L);
            }
            table = converted;
          }
          int fromBytes;
          if (table != null) {
            int step = counterB + 85;
            counterA = step % 128;
            if (step % 2 == 0) {
              fromBytes = 1;
            } else {
              fromBytes = 0;
            }
          } else {
            fromBytes = 0;
          }
          // count starts at 1 because the first character is already appended; the loop adds
          // length - 1 more.
          holder.count = 1;
          while (holder.count < length) {
            if ((fromBytes ^ 1) != 1) {
              // Each character is the previous one plus the table entry after adding shift and
              // applying XOR with mask, so the text is a running sum: previous 100, entry 3, shift
              // 0 and mask 0 give 103.
              byte value = (byte) (int) (byteTable[holder.position--]
                  ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((byte) (value + shift) ^ mask));
            } else {
              short value = (short) (int) (shortTable[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((short) (value + shift) ^ mask));
            }
            builder.append(holder.current);
            holder.previous = holder.current;
            holder.count++;
          }
        }
        // out[0] receives the builder contents, empty when length was not positive.
        out[0] = builder.toString();
        return;
      }
      // Reflective calls wrap a helper's exception in InvocationTargetException, so its cause is
      // rethrown when present, otherwise the failure itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow never returns; writing throw in front lets the compiler see that this path ends.
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds a String of 1 - 3 * first chars from third and encodedData. In decode first is always
   * 0, so result has length 1 and last is 0: the loop stores third * 2 + 108 once and returns
   * before reading encodedData.
   */
  private static String buildName(int first, int second, byte third) {
    int value = third * 2 + 108;
    int position = second * 3 + 4;
    byte[] data = encodedData;
    int scaled = first * 3;
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int pos;
    if (data == null) {
      value = -value + last;
      position++;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      result[pos] = (byte) value;
      int next = pos + 1;
      if (pos == last) {
        // String(byte[], int) uses the int as the high byte of every char, here 0, so each byte
        // becomes one char.
        return new String(result, 0);
      }
      value = -data[position] + value;
      position++;
      pos = next;
    }
  }

  /**
   * Throws any Throwable without a throws clause: the cast to T is erased, so a checked exception
   * reaches the caller unchanged.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
