/*
 * Binds the views of the dialog_bmv_loading_new layout to typed fields. inflate builds the view
 * tree, optionally adds it to a parent, and passes the root to bind, which looks up each child by
 * id and constructs the binding. When a child is not found, bind gets a message prefix from
 * decrypt and throws a NullPointerException naming the missing resource. decrypt walks an input
 * char array using methods that MethodLookup resolves and that are invoked by reflection. Static
 * int counters are rewritten as the methods run, and their parity steers some branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

/**
 * Holds the root ConstraintLayout and four child views; because the constructor is private,
 * instances are created only through bind.
 */
public final class DialogBmvLoadingNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's root
   * must be of that type.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgGradient;

  @NonNull
  public final ShapeableImageView loaderBackground;

  @NonNull
  public final ProgressBar spinKit;

  @NonNull
  public final TextView tvMessage;

  /**
   * Stores the references unchanged; bind has already checked that each child lookup returned
   * non-null.
   */
  private DialogBmvLoadingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgGradient, @NonNull ShapeableImageView loaderBackground,
      @NonNull ProgressBar spinKit, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bgGradient = bgGradient;
    this.loaderBackground = loaderBackground;
    this.spinKit = spinKit;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Starting from the initial guardCounter of 1, step is 8, so offsetBase becomes 8 and parity
    // is 0.
    int step = guardCounter + 7;
    offsetBase = step % 128;
    int parity = step % 2;
    ConstraintLayout root = rootView;
    if (parity != 0) {
      int trap = 58 / 0;
    }
    return root;
  }

  /**
   * Delegates to the three-argument overload with no parent and no attachment, updating the shared
   * counters before and after the call.
   */
  @NonNull
  public static DialogBmvLoadingNewBinding inflate(@NonNull LayoutInflater inflater) {
    int step = offsetBase + 63;
    guardCounter = step % 128;
    DialogBmvLoadingNewBinding binding = inflate(inflater, null, false);
    int next = offsetBase + 53;
    guardCounter = next % 128;
    return binding;
  }

  /**
   * Inflates the layout, adds the root to parent only when attachToParent is true, and then binds
   * the children. With offsetBase at 0, step is 109, which is odd, so the branch that inflates
   * with attachToRoot false is taken.
   */
  @NonNull
  public static DialogBmvLoadingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = offsetBase + 109;
    guardCounter = step % 128;
    View root;
    // Breaking out of this block skips addView, which is the path for every call with
    // attachToParent false.
    attached: {
      if (step % 2 == 0) {
        root = inflater.inflate(R.layout.dialog_bmv_loading_new, parent, true);
        if (!attachToParent) {
          break attached;
        }
      } else {
        root = inflater.inflate(R.layout.dialog_bmv_loading_new, parent, false);
        if (!attachToParent) {
          break attached;
        }
      }
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
      int next = offsetBase + 11;
      guardCounter = next % 128;
    }
    // Throws a NullPointerException naming the first expected child id that is not present under
    // root.
    DialogBmvLoadingNewBinding binding = bind(root);
    int next = offsetBase + 75;
    guardCounter = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  /**
   * Looks up the four children in a fixed order: background gradient, loader background, spinner,
   * message text. id always holds the id most recently tried, so the failure path can name the
   * view that was missing.
   */
  @NonNull
  public static DialogBmvLoadingNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's resource id.
    missingId: {
      id = R.id.bg_gradient;
      ImageView bgGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgGradient == null) {
        break missingId;
      }

      int step = offsetBase + 3;
      guardCounter = step % 128;
      if (step % 2 == 0) {
        ShapeableImageView loaderBackground = ViewBindings.findChildViewById(rootView,
            R.id.loader_background);
        ((Object) null).hashCode();
        throw null;
      }

      id = R.id.loader_background;
      ShapeableImageView loaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (loaderBackground == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      ProgressBar spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      DialogBmvLoadingNewBinding binding = new DialogBmvLoadingNewBinding(
          (ConstraintLayout) rootView, bgGradient, loaderBackground, spinKit, tvMessage);
      int next = guardCounter + 91;
      offsetBase = next % 128;
      return binding;
    }
    // getResourceName returns the full package:type/entry form of the id, which is appended to the
    // decoded message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] mainKey = {};
    char[] encoded = {};
    char key0 = (char) (13077 - Color.argb(0, 0, 0, 0));
    int key1 = -101745551 + KeyEvent.getDeadChar(0, 0);
    char[] partKey = {};
    // A one-element array that decrypt uses as an out-parameter for the decoded string.
    Object[] result = new Object[1];
    decrypt(mainKey, encoded, key0, key1, partKey, result);
    // intern returns the canonical instance of the decoded prefix, and concat appends the resource
    // name.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

    // Data and counters used by the string decoding below
    private static final byte[] dataBytes = {
        };
    private static final int tableSize = 50;
    private static int stateCursor = 0;
    private static int stateStep = 1;
    /**
     * offsetBase and guardCounter are shared between all methods; each method writes one of them
     * from the other plus a constant, modulo 128.
     */
    private static int offsetBase = 0;
    private static int guardCounter = 1;
    /**
     * keyMask, keyBits and keyChar are each XORed with the same 64-bit constant before being
     * folded into every output character.
     */
    private static long keyMask = 4970463725918451325L;
    private static int keyBits = -1873447299;
    private static char keyChar = '\uEB89';

    /**
     * Works on copies of mainKey and part_key, so the caller's arrays are left unchanged. For each
     * index, two reflected calls on the shared holder return the indices first and second. A third
     * call receives the holder, a mixed key value and a part character. A fourth call returns a
     * char that is stored into partCopy at second. The output char is the input char XORed with
     * the updated key entry and the three static key fields.
     */
    private static void decrypt(char[] mainKey, char[] buffer_name, char key0, int key1, char[] part_key, Object[] info) {
        try {
            // idx_cls carries both the loop index and a value that the reflected methods can set;
            // that value is copied into keyCopy each round.
            CharIntHolder idx_cls = new CharIntHolder();
            int keyLength = mainKey.length;
            char[] keyCopy = new char[keyLength];
            int partLength = part_key.length;
            char[] partCopy = new char[partLength];
            System.arraycopy(mainKey, 0, keyCopy, 0, keyLength);
            System.arraycopy(part_key, 0, partCopy, 0, partLength);
            keyCopy[0] ^= key0;
            partCopy[2] += (char) key1;
            int outputLength = buffer_name.length;
            char[] output = new char[outputLength];
            idx_cls.index = 0;
            int step = stateStep + 101;
            stateCursor = step % 128;
            while (idx_cls.index < outputLength) {
                int loopStep = stateStep + 11;
                stateCursor = loopStep % 128;
                Throwable failure;
                failed: {
                    int first;
                    int second;
                    try {
                        Object[] args = {idx_cls};
                        // When getCached returns null, resolve builds the method from lookup
                        // numbers and a name produced by decodeString, using a parameter list of
                        // one Object.
                        Object method = MethodLookup.getCached(-616750766);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            int lookupA = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 362;
                            int lookupB = 6 - Color.argb(0, 0, 0, 0);
                            char lookupC = (char) (AndroidCharacter.getMirror('0') + 48879);
                            byte seed = (byte) (dataBytes[1] - 1);
                            byte halfLength = (byte) seed;
                            method = MethodLookup.resolve(lookupA, lookupB, lookupC, 1699824844, false,
                                    decodeString(seed, halfLength, (byte) halfLength), new Class[]{Object.class});
                        }
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {idx_cls};
                        Object method2 = MethodLookup.getCached(-2127209001);
                        if (method2 == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method2 = MethodLookup.resolve((zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1) + 59, -16777210 - Color.rgb(0, 0, 0),
                                    (char) (TextUtils.indexOf("", '0', 0) + 43250), 1062811721, false, "",
                                    new Class[]{Object.class});
                        }
                        second = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The key index wraps with % 4, so mainKey needs at least four entries for
                    // this read.
                    int mixed = keyCopy[idx_cls.index % 4] * 32718;
                    char partChar = partCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) partChar;
                        args[1] = mixed;
                        args[0] = idx_cls;
                        Object method = MethodLookup.getCached(1900689338);
                        if (method == null) {
                            int lookupA = 374 - TextUtils.indexOf("", "", 0);
                            int lookupB = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
                            char lookupC = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 58977);
                            byte halfLength = (byte) (dataBytes[1] - 1);
                            method = MethodLookup.resolve(lookupA, lookupB, lookupC, -819572188, false,
                                    decodeString((byte) 14, halfLength, (byte) halfLength),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int mixed2 = keyCopy[second] * 32718;
                    char partChar2 = partCopy[first];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) partChar2;
                        args[0] = mixed2;
                        Object method = MethodLookup.getCached(622277679);
                        if (method == null) {
                            int lookupA = 448 - ExpandableListView.getPackedPositionGroup(0L);
                            int lookupB = AndroidCharacter.getMirror('0') - 42;
                            char lookupC = (char) (59491 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte halfLength = (byte) (dataBytes[1] - 1);
                            method = MethodLookup.resolve(lookupA, lookupB, lookupC, -1686416975, false,
                                    decodeString((byte) 13, halfLength, (byte) halfLength),
                                    new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    partCopy[second] = charValue;
                    // The key entry at second is replaced each round, so later characters depend
                    // on every earlier step.
                    keyCopy[second] = idx_cls.value;
                    // The three masked static fields are the same for every index; only
                    // buffer_name and keyCopy[second] differ between positions.
                    output[idx_cls.index] = (char) (int) (buffer_name[idx_cls.index] ^ keyCopy[second]
                            ^ (keyMask ^ 0x44faa26c9055767dL)
                            ^ (int) (keyBits ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                    // Advances only after a character has been written; any reflected failure
                    // leaves through the failed block instead.
                    idx_cls.index++;
                    continue;
                }
                // Unwrap reflection failures to their underlying cause
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                // When the throwable has no cause, it is rethrown as caught.
                throw failure;
            }
            // Published through info[0] because the method returns void.
            info[0] = new String(output);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables, including those unwrapped from reflection,
            // leave without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces 2 * halfLength + 1 bytes: the first is 122 - seed * 4, and each later byte
     * subtracts the next dataBytes entry, starting at position 4 - offset * 4.
     */
    private static String decodeString(byte seed, byte halfLength, int offset) {
        int value = 122 - seed * 4;
        byte[] data = dataBytes;
        int position = 4 - offset * 4;
        // With halfLength 3, last is 6 and the result array holds 7 bytes.
        int last = halfLength * 2;
        byte[] result = new byte[last + 1];
        int index;
        if (data == null) {
            index = 0;
            value += -last;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            // Stops once the byte at index last has been written, so the loop runs last + 1 times.
            if (index == last) {
                // The hibyte constructor with 0 maps each byte to a char in 0 to 255, with no
                // charset decoding.
                return new String(result, 0);
            }
            index++;
            value += -data[position];
            position++;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
