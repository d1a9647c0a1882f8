/*
 * Holds typed references to the seven child views of the dialog_otp_autofetch layout plus its
 * ConstraintLayout root. The static inflate overloads inflate the layout, optionally attach it to
 * a parent, and hand the root to bind, which looks up each child by id and builds the holder
 * through the private constructor. When a child is absent, bind turns the missing id into its
 * resource name and throws a NullPointerException whose prefix comes from decode, which calls
 * helper methods obtained through MethodLookup and decodeName. The public methods and decode read
 * and rewrite shared static counters, each kept in the range 0 to 127 by a modulo.
 */
package com.veldarex.shared.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import app.reflect.MethodLookup;

public final class DialogOtpAutofetchBinding implements ViewBinding {
  /**
   * Byte source read by decodeName; each read subtracts one entry from the running byte value.
   */
  private static final byte[] NAME_BYTES = {};
  private static final int BYTE_BASE;
  /**
   * Read and written only inside decode.
   */
  private static int decodeCounterA;
  private static int decodeCounterB;
  /**
   * Shared by getRoot, getRootLayout, inflate and bind; each update adds a constant to one counter
   * and stores the sum modulo 128 in the other.
   */
  private static int flowCounterA;
  private static int flowCounterB;
  /**
   * Each of these three keys is XORed with the same 64-bit mask in decode and then mixed into
   * every output char.
   */
  private static long keyLong;
  private static int keyInt;
  private static char keyChar;

  /**
   * Kept private; callers reach it through getRoot or the typed getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgGradient;

  @NonNull
  public final MaterialButton help;

  @NonNull
  public final ShapeableImageView loaderBackground;

  @NonNull
  public final AppCompatEditText pinHiddenEdittext;

  @NonNull
  public final ProgressBar spinKit;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  static {
    BYTE_BASE = 100;
    decodeCounterA = 0;
    decodeCounterB = 1;
    flowCounterA = 0;
    flowCounterB = 1;
    keyLong = 1914833623874533511L;
    keyInt = -1873447299;
    keyChar = '\u767d';
  }

  /**
   * Only bind calls this, after every child lookup has returned non-null, so no argument is null.
   */
  private DialogOtpAutofetchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgGradient, @NonNull MaterialButton help,
      @NonNull ShapeableImageView loaderBackground, @NonNull AppCompatEditText pinHiddenEdittext,
      @NonNull ProgressBar spinKit, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgGradient = bgGradient;
    this.help = help;
    this.loaderBackground = loaderBackground;
    this.pinHiddenEdittext = pinHiddenEdittext;
    this.spinKit = spinKit;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that getRootLayout gives, widened
   * to View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int step = flowCounterB + 37;
    flowCounterA = step % 128;
    if (step % 2 != 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = flowCounterB + 69;
    int next = flowCounterA = step % 128;
    ConstraintLayout root = this.rootView;
    int after = next + 121;
    flowCounterB = after % 128;
    if (after % 2 == 0) {
      int trap = 96 / 0;
    }
    return root;
  }

  /**
   * Inflates with a null parent, so the view is not attached and the root's layout params are not
   * generated by any container.
   */
  @NonNull
  public static DialogOtpAutofetchBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowCounterA + 95;
    flowCounterB = step % 128;
    DialogOtpAutofetchBinding binding = inflate(inflater, null, step % 2 == 0);
    int after = flowCounterB + 99;
    flowCounterA = after % 128;
    return binding;
  }

  @NonNull
  public static DialogOtpAutofetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowCounterA + 47;
    flowCounterB = step % 128;
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent; attaching is done by hand below so bind still receives that root.
    View root = inflater.inflate(R.layout.dialog_otp_autofetch, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
      int after = flowCounterB + 89;
      flowCounterA = after % 128;
      if (after % 2 != 0) {
      }
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpAutofetchBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when the block is left early, it holds the id of the
    // first missing child.
    int id;
    // Children are checked in a fixed order: bg_gradient, help, loader_background,
    // pin_hidden_edittext, spin_kit, tvMessage, tvTitle; the first null lookup leaves this block.
    missingId: {
      id = R.id.bg_gradient;
      AppCompatImageView bgGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgGradient == null) {
        break missingId;
      }

      int helpStep = flowCounterB + 117;
      flowCounterA = helpStep % 128;
      MaterialButton help;
      if (helpStep % 2 != 0) {
        id = R.id.help;
        help = ViewBindings.findChildViewById(rootView, id);
        int trap = 97 / 0;
        if (help == null) {
          break missingId;
        }
      } else {
        id = R.id.help;
        help = ViewBindings.findChildViewById(rootView, id);
        if (help == null) {
          break missingId;
        }
      }

      id = R.id.loader_background;
      ShapeableImageView loaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (loaderBackground == null) {
        break missingId;
      }

      int loaderStep = flowCounterA + 49;
      flowCounterB = loaderStep % 128;
      id = R.id.pin_hidden_edittext;
      AppCompatEditText pinHiddenEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinHiddenEdittext == null) {
        break missingId;
      }

      int inputStep = flowCounterA + 29;
      flowCounterB = inputStep % 128;
      if (inputStep % 2 == 0) {
        ProgressBar spinKit = ViewBindings.findChildViewById(rootView, R.id.spin_kit);
        throw null;
      }
      id = R.id.spin_kit;
      ProgressBar spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      DialogOtpAutofetchBinding binding = new DialogOtpAutofetchBinding(constraintLayout, bgGradient,
          help, loaderBackground, pinHiddenEdittext, spinKit, tvMessage, tvTitle);
      int doneStep = flowCounterA + 19;
      flowCounterB = doneStep % 128;
      if (doneStep % 2 == 0) {
        int trap = 7 / 0;
      }
      return binding;
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // missing id, which is appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    char[] keySeed = {};
    char[] encoded = {};
    float zeroLength = PointF.length(0.0F, 0.0F);
    // PointF.length(0, 0) is 0, so the sign term is 0 and keyXor becomes 19327.
    char keyXor = (char) (19327 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1));
    // The shift turns any fade duration below 65536 into 0, leaving keyAdd at -1756758910 in that
    // case.
    int keyAdd = -1756758910 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    char[] table = {};
    Object[] result = new Object[1];
    decode(keySeed, encoded, keyXor, keyAdd, table, result);
    // intern returns the pooled copy of the decoded prefix before the resource name is
    // concatenated.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an encrypted string into result[0], using reflectively resolved helper methods.
  private static void decode(char[] keySeed, char[] encoded, char keyXor, int keyAdd, char[] table,
      Object[] result) {
    try {
      CharIntHolder state = new CharIntHolder();
      // Works on copies of keySeed and table so the caller's arrays stay unchanged; the first key
      // char is XORed with keyXor and table entry 2 is raised by keyAdd before the loop.
      int keyLength = keySeed.length;
      char[] key = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      System.arraycopy(keySeed, 0, key, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      key[0] ^= keyXor;
      tableCopy[2] += (char) keyAdd;
      int length = encoded.length;
      char[] decoded = new char[length];
      state.index = 0;
      int startStep = decodeCounterB + 31;
      decodeCounterA = startStep % 128;
      if (startStep % 2 != 0) {
        int filler = 3 / 5;
      }
      // Each pass fills decoded[state.index]: two reflective calls on state return indices first
      // and second, a third receives state with a key product and a table char, and a fourth
      // returns the char stored back into the table at second, while key[second] takes
      // state.value.
      while (state.index < length) {
        int counter = decodeCounterB + 53;
        decodeCounterA = counter % 128;
        Throwable error;
        failed: {
          int first;
          int second;
          try {
            Object[] args = {state};
            // When cached gives null, load is called with values derived from platform calls and
            // decodeName, and the returned Method is invoked statically with state as its only
            // argument.
            Object method = MethodLookup.cached(-616750766);
            if (method == null) {
              int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 362;
              int nameLength = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
              char seed = (char) (48927 - View.MeasureSpec.getSize(0));
              byte marker = (byte) -1;
              method = MethodLookup.load(offset, nameLength, seed, 1699824844, false,
                  decodeName(marker, (byte) (marker & 0xe), (byte) 0), new Class[]{Object.class});
            }
            first = (Integer) ((Method) method).invoke(null, args);
            Object[] secondArgs = {state};
            Object secondMethod = MethodLookup.cached(-2127209001);
            if (secondMethod == null) {
              long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
              secondMethod = MethodLookup.load((zoomTimeout < 0L ? -1
                  : zoomTimeout == 0L ? 0 : 1) + 59,
                  6 - (ViewConfiguration.getTouchSlop() >> 8),
                  (char) (43297 - AndroidCharacter.getMirror('0')), 1062811721, false, "",
                  new Class[]{Object.class});
            }
            second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
          } catch (Throwable thrown) {
            error = thrown;
            break failed;
          }
          // key is indexed modulo 4, so it needs at least four entries once state.index reaches 3.
          int keyProduct = key[state.index % 4] * 32718;
          char tableChar = tableCopy[first];
          try {
            Object[] args = new Object[3];
            args[2] = (int) tableChar;
            args[1] = keyProduct;
            args[0] = state;
            Object method = MethodLookup.cached(1900689338);
            if (method == null) {
              long realtime = SystemClock.elapsedRealtimeNanos();
              int offset = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 373;
              int nameLength = 5 - TextUtils.lastIndexOf("", '0');
              char seed = (char) (58976 - (android.os.Process.myPid() >> 22));
              byte marker = (byte) -1;
              byte markerNext = (byte) (marker + 1);
              method = MethodLookup.load(offset, nameLength, seed, -819572188, false,
                  decodeName(marker, markerNext, (byte) markerNext),
                  new Class[]{Object.class, int.class, int.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failed;
          }
          int secondProduct = key[second] * 32718;
          char secondChar = tableCopy[first];
          char nextChar;
          try {
            Object[] args = new Object[2];
            args[1] = (int) secondChar;
            args[0] = secondProduct;
            Object method = MethodLookup.cached(622277679);
            if (method == null) {
              int offset = 448 - TextUtils.indexOf("", "");
              int nameLength = 6 - TextUtils.getTrimmedLength("");
              char seed = (char) (59491 - TextUtils.indexOf("", "", 0));
              byte marker = (byte) -1;
              byte markerNext = (byte) -marker;
              method = MethodLookup.load(offset, nameLength, seed, -1686416975, false,
                  decodeName(marker, markerNext, (byte) (markerNext - 1)),
                  new Class[]{int.class, int.class});
            }
            nextChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failed;
          }
          tableCopy[second] = nextChar;
          key[second] = state.value;
          // The output char XORs the encoded char with the updated key entry and the three static
          // keys, each first XORed with the same mask and then narrowed.
          decoded[state.index] = (char) (int) (encoded[state.index] ^ key[second]
              ^ (keyLong ^ 0x44faa26c9055767dL)
              ^ (int) (keyInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
          state.index++;
          continue;
        }
        // Reflection wraps a helper's own exception in InvocationTargetException, so its cause is
        // rethrown when present; otherwise the lookup or invoke failure itself is thrown.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      result[0] = new String(decoded);
    } catch (Throwable undeclared) {
      // Lets checked throwables leave decode without a throws clause.
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds count*3+1 bytes: the first is offset*4+66, and each later one subtracts the next
   * NAME_BYTES entry, reading from index start+5 onward. With count 0 the length is 1, so one byte
   * is written and the array is never read. The String(byte[], int) constructor turns each byte
   * into a char whose high byte is 0.
   */
  private static String decodeName(short start, byte offset, short count) {
    int position = start + 4;
    int length = count * 3 + 1;
    byte[] data = NAME_BYTES;
    int current = offset * 4 + 66;
    byte[] out = new byte[length];
    int index;
    if (data == null) {
      current = position + -length;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      int next = index + 1;
      out[index] = (byte) current;
      if (next == length) {
        return new String(out, 0);
      }
      position++;
      current += -data[position];
      index = next;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at runtime, so thrown propagates unchanged; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
