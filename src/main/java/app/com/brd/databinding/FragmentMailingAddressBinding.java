/*
 * Builds the typed view binding for the mailing-address fragment layout: `inflate` creates the
 * layout and hands its root to `bind`, which looks up every required child by id and stores each
 * one in a final field. `getRoot` and `getRootLayout` return the stored root. When a child is
 * missing, `bind` throws a `NullPointerException` whose message is a string built by
 * `decryptString` with the missing id's resource name appended. `decryptString` takes its key from
 * `keyTable` and reaches helper methods through `ReflectionCache`. Every method here also updates
 * shared static step counters whose parity decides whether it returns normally or throws.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import guard.CipherState;
import guard.ReflectionCache;

public final class FragmentMailingAddressBinding implements ViewBinding {
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  /**
   * Counters touched only by `decryptString`; every write stores a sum modulo 128, so they stay in
   * 0..127.
   */
  private static int decryptFlowState;
  private static int decryptFlowStep;
  /**
   * Counters shared by `getRoot`, `getRootLayout`, both `inflate` overloads and `bind`; every
   * write is a sum modulo 128, so values stay in 0..127 across calls and instances.
   */
  private static int flowState;
  private static int flowStep;
  /**
   * Each entry is mapped through a reflectively resolved int-to-int method before it becomes the
   * cipher key, and `decryptString` reads `key[16]` and `key[17]`, so the key needs at least 18
   * entries.
   */
  private static int[] keyTable;
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final MaterialButton btnMailingAdddress;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final MaterialCardView cvQuestion;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLabel;

  @NonNull
  public final ConstraintLayout genderStatus;

  @NonNull
  public final TextInputEditText mailAddress;

  @NonNull
  public final TextInputLayout mailAddressLabel;

  /**
   * Private, so the only way to get an instance is through `bind`, which passes views it has
   * already checked for null.
   */
  private FragmentMailingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEmail, @NonNull MaterialButton btnMailingAdddress,
      @NonNull ComponentContinueButtonBinding componentContinue,
      @NonNull MaterialCardView cvQuestion, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLabel, @NonNull ConstraintLayout genderStatus,
      @NonNull TextInputEditText mailAddress, @NonNull TextInputLayout mailAddressLabel) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnMailingAdddress = btnMailingAdddress;
    this.componentContinue = componentContinue;
    this.cvQuestion = cvQuestion;
    this.email = email;
    this.emailLabel = emailLabel;
    this.genderStatus = genderStatus;
    this.mailAddress = mailAddress;
    this.mailAddressLabel = mailAddressLabel;
  }

  static {
    nameSeed = 218;
    decryptFlowState = 0;
    decryptFlowStep = 1;
    flowState = 0;
    flowStep = 1;
    keyTable = new int[] {};
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Adds 15 to `flowState`; an even sum makes the method throw `NullPointerException` through
    // `throw null` instead of returning, for example `flowState` 1 gives 16.
    int step = flowState + 15;
    flowStep = step % 128;
    if (step % 2 == 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // With the initial `flowStep` of 1, `after` is 120, which is even, so the root is returned; an
    // odd `after` throws `NullPointerException` instead.
    int step = flowStep;
    int next = step + 1;
    flowState = next % 128;
    ConstraintLayout rootView = this.rootView;
    int after = step + 119;
    flowState = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentMailingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    int step = flowStep + 67;
    flowState = step % 128;
    FragmentMailingAddressBinding binding = inflate(inflater, null, false);
    int next = flowStep + 17;
    flowState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentMailingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowState + 125;
    flowStep = step % 128;
    // Inflates with `attachToRoot` false even when attaching is requested, so the view is attached
    // by hand below and `bind` always receives the inflated layout root rather than the parent.
    final var root = inflater.inflate(R.layout.fragment_mailing_address, parent, false);
    if (attachToParent) {
      // `parent` must be non-null whenever `attachToParent` is true, or this call throws
      // `NullPointerException`.
      parent.addView(root);
      int next = flowState + 29;
      flowStep = next % 128;
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailingAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int step = flowState + 101;
    flowStep = step % 128;
    int id;
    // Each lookup stores its id in `id` before searching, so breaking out of this block leaves
    // `id` holding the first id that was not found.
    missingId: {
      id = R.id.btn_email;
      MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      int check = flowState + 47;
      flowStep = check % 128;
      // An even counter sum throws here before the second button is looked up, regardless of which
      // views exist.
      if (check % 2 == 0) {
        MaterialButton ignored = ViewBindings.findChildViewById(rootView, R.id.btn_mailing_adddress);
        throw null;
      }

      id = R.id.btn_mailing_adddress;
      MaterialButton btnMailingAdddress = ViewBindings.findChildViewById(rootView, id);
      if (btnMailingAdddress == null) {
        break missingId;
      }

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // The included layout has no view class of its own here, so its root is wrapped in its own
      // generated binding.
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.cvQuestion;
      MaterialCardView cvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestion == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      int emailStep = flowStep + 93;
      flowState = emailStep % 128;

      id = R.id.email_label;
      TextInputLayout emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.gender_status;
      ConstraintLayout genderStatus = ViewBindings.findChildViewById(rootView, id);
      if (genderStatus == null) {
        break missingId;
      }

      id = R.id.mail_address;
      TextInputEditText mailAddress = ViewBindings.findChildViewById(rootView, id);
      if (mailAddress == null) {
        break missingId;
      }
      int addressStep = flowStep + 109;
      flowState = addressStep % 128;

      id = R.id.mail_address_label;
      TextInputLayout mailAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (mailAddressLabel == null) {
        break missingId;
      }

      // Casts the root to `ConstraintLayout`, so binding a view of any other type throws
      // `ClassCastException`.
      return new FragmentMailingAddressBinding((ConstraintLayout) rootView, btnEmail,
          btnMailingAdddress, binding_componentContinue, cvQuestion, email, emailLabel,
          genderStatus, mailAddress, mailAddressLabel);
    }
    // Reached only after a failed lookup; the resource name of the missing id becomes the tail of
    // the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    int length = 31 - (ViewConfiguration.getJumpTapTimeout() >> 16);
    int[] data = {};
    Object[] out = new Object[1];
    decryptString(length, data, out);
    throw new NullPointerException(((String) out[0]).intern().concat(resourceName));
  }

  // Decodes the packed block data into a string of the given length and stores it in out[0].
  private static void decryptString(int length, int[] data, Object[] out) {
    try {
      // `CipherState` carries the block index and the two 32-bit halves between this method and
      // the reflectively invoked helpers.
      CipherState state = new CipherState();
      char[] block = new char[4];
      char[] chars = new char[data.length * 2];
      int[] table = keyTable;
      Throwable failure;
      decode: {
        if (table != null) {
          int step = decryptFlowStep + 25;
          decryptFlowState = step % 128;
          int tableLength;
          int[] resolved;
          int start;
          // The parity of the counter decides whether resolving starts at entry 0 or entry 1; when
          // it starts at 1, `resolved[0]` keeps its default of 0.
          if (step % 2 != 0) {
            tableLength = table.length;
            resolved = new int[tableLength];
            start = 1;
          } else {
            tableLength = table.length;
            resolved = new int[tableLength];
            start = 0;
          }
          for (; start < tableLength; start++) {
            int entry = table[start];
            int value;
            try {
              Object[] args = {entry};
              // The `Method` is fetched from the cache by a fixed id and resolved only on a miss,
              // so later entries reuse the same lookup.
              Object method = ReflectionCache.getCached(-642622809);
              if (method == null) {
                int first = TextUtils.indexOf("", "", 0, 0) + 511;
                int second = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3;
                char tag = (char) (37197 - TextUtils.indexOf("", '0', 0, 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = ReflectionCache.resolve(first, second, tag, 1742618425, false,
                    buildName(zero, zeroCopy, (byte) zeroCopy), new Class[] {int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            resolved[start] = value;
          }
          table = resolved;
        }
        // The key length comes from `table`, but its contents are copied from the separately
        // resolved `keyTable`, so both must be at least `tableLength` long.
        int tableLength = table.length;
        int[] key = new int[tableLength];
        int[] staticTable = keyTable;
        if (staticTable != null) {
          int step = decryptFlowStep + 53;
          decryptFlowState = step % 128;
          int staticLength = staticTable.length;
          int[] resolvedStatic = new int[staticLength];
          for (int position = 0; position < staticLength; position++) {
            int entry = staticTable[position];
            int value;
            try {
              Object[] args = {entry};
              Object method = ReflectionCache.getCached(-642622809);
              if (method == null) {
                int first = Drawable.resolveOpacity(0, 0) + 511;
                int second = 2 - TextUtils.lastIndexOf("", '0');
                float distance = PointF.length(0.0F, 0.0F);
                char tag = (char) (37198 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = ReflectionCache.resolve(first, second, tag, 1742618425, false,
                    buildName(zero, zeroCopy, (byte) zeroCopy), new Class[] {int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            resolvedStatic[position] = value;
          }
          int after = decryptFlowStep + 59;
          decryptFlowState = after % 128;
          if (after % 2 != 0) {
            int unusedQuotient = 2 / 4;
          }
          staticTable = resolvedStatic;
        }
        System.arraycopy(staticTable, 0, key, 0, tableLength);
        state.index = 0;
        while (true) {
          // Each iteration consumes two ints, `data[index]` and `data[index + 1]`, so `data` must
          // have an even length.
          if (state.index < data.length) {
            // Splits each int into its high and low 16-bit chars, then recombines them into the
            // 32-bit `left` and `right` halves.
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // The key is transformed before and after each block, so the key used depends on the
            // block's position in the sequence.
            CipherState.transformKey(key);
            // Feistel-style rounds: `left` is mixed with one key word, passed through
            // `roundFunction` and the reflective helper, and the result becomes the new `right`
            // while the old `right` moves to `left`.
            for (int round = 0; round < 16; round++) {
              state.left ^= key[round];
              int mixed = CipherState.roundFunction(state.left);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = ReflectionCache.getCached(1115630962);
                if (method == null) {
                  int first = 535 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                  int second = TextUtils.getOffsetBefore("", 0) + 3;
                  char tag = (char) Color.red(0);
                  byte zero = (byte) 0;
                  byte one = (byte) (zero + 1);
                  method = ReflectionCache.resolve(first, second, tag, -65845012, false,
                      buildName(zero, one, (byte) (one - 1)),
                      new Class[] {Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Reflection wraps helper failures in `InvocationTargetException`, so the
                // underlying cause is rethrown when one exists.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              state.left = state.right;
              state.right = value;
            }
            // Undoes the last round's swap, then whitens the halves with key words 16 and 17
            // before they are written out.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= key[16];
            state.left ^= key[17];
            int leftCopy = state.left;
            int rightCopy = state.right;
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.transformKey(key);
            // Writes four chars at offset `index * 2`; that fits the `data.length * 2` buffer only
            // while `index` advances by 2 per block.
            chars[state.index * 2] = block[0];
            chars[state.index * 2 + 1] = block[1];
            chars[state.index * 2 + 2] = block[2];
            chars[state.index * 2 + 3] = block[3];
            try {
              // Nothing else in this method changes `state.index` after setting it to 0, so the
              // loop moves forward and ends only through the helpers that receive `state`.
              Object[] args = {state, state};
              Object method = ReflectionCache.getCached(-286704317);
              if (method == null) {
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int first = 24 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                int second = 6 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                method = ReflectionCache.resolve(first, second,
                    (char) ((elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 10248),
                    1350916317, false, "", new Class[] {Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          // Only the first `length` chars are kept, so padding in the last block is dropped.
          out[0] = new String(chars, 0, length);
          return;
        }
      }
      // Failures from either key-resolution loop land here and are unwrapped the same way as round
      // failures.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a string from bytes: the first byte is `base + 100`, and each later byte is the
   * previous one minus `nameBytes[index]`, with `index` starting at `offset * 3 + 4` and moving
   * forward one per byte.
   */
  private static String buildName(short offset, byte base, short half) {
    int value = base + 100;
    int doubled = half * 2;
    byte[] source = nameBytes;
    int index = offset * 3 + 4;
    // The array holds `1 - 2 * half` bytes, and `last` marks the final slot, so a `half` of 0
    // yields exactly one byte and returns before `nameBytes` is read.
    byte[] result = new byte[1 - doubled];
    int last = 0 - doubled;
    fill: {
      int delta;
      int position;
      if (source == null) {
        value = index;
        delta = last;
        position = 0;
      } else {
        int current = 0;
        result[current] = (byte) value;
        position = current + 1;
        if (current == last) {
          break fill;
        }
        delta = source[index];
      }
      while (true) {
        index++;
        value += -delta;
        int current = position;
        result[current] = (byte) value;
        position = current + 1;
        if (current == last) {
          break;
        }
        delta = source[index];
      }
    }
    // The `String(byte[], int hibyte)` constructor maps each byte to a char with a high byte of 0.
    return new String(result, 0);
  }

  /**
   * The unchecked cast to `T` lets checked throwables pass out of methods that don't declare them;
   * the method never returns, and the `RuntimeException` return type only lets callers write
   * `throw sneakyThrow(...)`.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
