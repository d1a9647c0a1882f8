/*
 * Binds the payee full-name fragment layout. inflate builds the view tree from
 * R.layout.fragment_payee_full_name, optionally adds it to a parent, and passes it to bind. bind
 * finds the continue-button component, the name text field and its input layout by ID and wraps
 * them in an immutable holder. When a child is missing, bind builds its error message through
 * decodeChars, which runs its mixing steps through methods from MethodLookup and uses buildName
 * for their names. Most methods also advance static counters that all instances share.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

/**
 * Instances are created only through bind; the four view fields are final and set once in the
 * private constructor.
 */
public final class FragmentPayeeFullNameBinding implements ViewBinding {
  private static final int KEY_SEED;

  /**
   * Returned by getRoot and getRootLayout; bind casts the inflated root to ConstraintLayout, so
   * the layout's root must be one.
   */
  private final ConstraintLayout rootView;

  public final ComponentContinueButtonBinding componentContinue;

  public final TextInputEditText name;

  public final TextInputLayout nameIl;

  private FragmentPayeeFullNameBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding componentContinue, TextInputEditText name,
      TextInputLayout nameIl) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.name = name;
    this.nameIl = nameIl;
  }

  @Override
  public final View getRoot() {
    // Counter arithmetic runs before the lookup; from the initial debugOffset of 1, step is 120,
    // so frameIndex becomes 120 and the even case returns the root.
    int step = debugOffset + 119;
    frameIndex = step % 128;
    if (step % 2 != 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout root = getRootLayout();
    int next = debugOffset + 25;
    frameIndex = next % 128;
    return root;
  }

  public final ConstraintLayout getRootLayout() {
    // Both steps use the same snapshot of debugOffset, so frameIndex ends as (debugOffset + 83) %
    // 128; the returned field does not depend on it.
    int counter = debugOffset;
    int step = counter + 89;
    frameIndex = step % 128;
    ConstraintLayout root = this.rootView;
    int next = counter + 83;
    frameIndex = next % 128;
    if (next % 2 != 0) {
      int quotient = 33 / 0;
    }
    return root;
  }

  public static FragmentPayeeFullNameBinding inflate(LayoutInflater inflater) {
    int step = debugOffset + 73;
    frameIndex = step % 128;
    // Delegates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    FragmentPayeeFullNameBinding binding = inflate(inflater, null, false);
    int next = frameIndex + 11;
    debugOffset = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return binding;
  }

  public static FragmentPayeeFullNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added below with addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payee_full_name, parent, false);
    if (attachToParent) {
      int step = frameIndex + 97;
      debugOffset = step % 128;
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child is reported only after the view has been added
    // to parent.
    FragmentPayeeFullNameBinding binding = bind(root);
    int next = debugOffset + 1;
    frameIndex = next % 128;
    return binding;
  }

  public static FragmentPayeeFullNameBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view, checked in the order component_continue, name, name_il.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      int step = debugOffset + 69;
      frameIndex = step % 128;
      // The included continue-button layout gets its own binding, which is stored instead of the
      // raw view.
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_il;
      TextInputLayout nameIl = ViewBindings.findChildViewById(rootView, id);
      if (nameIl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      FragmentPayeeFullNameBinding binding = new FragmentPayeeFullNameBinding((ConstraintLayout) rootView,
          binding_componentContinue, name, nameIl);
      int next = debugOffset + 5;
      frameIndex = next % 128;
      return binding;
    }
    // getResourceName gives the missing ID in package:type/entry form, which is appended to the
    // decoded prefix of the thrown NullPointerException.
    String name = rootView.getResources().getResourceName(id);
    char[] key = {};
    char[] encoded = {};
    // resolveOpacity(0, 0) and makeMeasureSpec(0, 0) both return 0, so seed and offset are fixed
    // values computed at run time.
    char seed = (char) (1344 - Drawable.resolveOpacity(0, 0));
    int offset = -215836099 - View.MeasureSpec.makeMeasureSpec(0, 0);
    char[] table = {};
    Object[] result = new Object[1];
    decodeChars(key, encoded, seed, offset, table, result);
    String message = ((String) result[0]).intern().concat(name);
    throw new NullPointerException(message);
  }

  // Decodes the encoded chars into result[0]; the key steps are resolved reflectively.
  private static void decodeChars(char[] key, char[] encoded, char seed, int offset,
      char[] table, Object[] result) {
    try {
      CharIntHolder holder = new CharIntHolder();
      // Working copies leave the caller's key and table arrays unchanged while state and digest
      // are mixed.
      int keyLength = key.length;
      char[] state = new char[keyLength];
      int tableLength = table.length;
      char[] digest = new char[tableLength];
      System.arraycopy(key, 0, state, 0, keyLength);
      System.arraycopy(table, 0, digest, 0, tableLength);
      state[0] ^= seed;
      digest[2] += (char) offset;

      // holder carries the loop index and a value set by the reflective update step; all four
      // calls in an iteration receive the same holder.
      int length = encoded.length;
      char[] accumulator = new char[length];
      holder.index = 0;
      int step = altCounterA + 65;
      altCounterB = step % 128;
      if (step % 2 == 0) {
        int quotient = 3 / 3;
      }
      while (holder.index < length) {
        int loopStep = altCounterB + 73;
        altCounterA = loopStep % 128;
        try {
          Object[] firstArgs = {holder};
          // Each method is first taken from MethodLookup's cache by an int ID and resolved only
          // when the cache returns null; each argument array matches the parameter types given to
          // resolve.
          Object firstMethod = MethodLookup.getCached(-616750766);
          if (firstMethod == null) {
            int firstA = 361 - (byte) KeyEvent.getModifierMetaStateMask();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int firstB = 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            char firstC = (char) (View.resolveSizeAndState(0, 0, 0) + 48927);
            byte zero = (byte) 0;
            byte zeroCopy = zero;
            firstMethod = MethodLookup.resolve(firstA, firstB, firstC, 1699824844, false,
                buildName(zero, zeroCopy, zeroCopy), new Class[]{Object.class});
          }
          int first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);

          Object[] secondArgs = {holder};
          Object secondMethod = MethodLookup.getCached(-2127209001);
          if (secondMethod == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            secondMethod = MethodLookup.resolve((zoomControlsTimeout < 0L ? -1
                : zoomControlsTimeout == 0L ? 0 : 1) + 59,
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6,
                (char) (-16733967 - Color.rgb(0, 0, 0)), 1062811721, false, "",
                new Class[]{Object.class});
          }
          int second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);

          // state is read cyclically through its first four slots, one per output position.
          int stateValue = state[holder.index % 4] * 32718;
          char digestValue = digest[first];
          Object[] updateArgs = new Object[3];
          updateArgs[2] = (int) digestValue;
          updateArgs[1] = stateValue;
          updateArgs[0] = holder;
          Object updateMethod = MethodLookup.getCached(1900689338);
          if (updateMethod == null) {
            int updateA = View.resolveSizeAndState(0, 0, 0) + 374;
            float minVolume = AudioTrack.getMinVolume();
            int updateB = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
            char updateC = (char) (58976 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            byte zero = (byte) 0;
            updateMethod = MethodLookup.resolve(updateA, updateB, updateC, -819572188, false,
                buildName((byte) 14, zero, (byte) zero),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) updateMethod).invoke(null, updateArgs);

          int mixedState = state[second] * 32718;
          char mixedDigest = digest[first];
          Object[] mixArgs = new Object[2];
          mixArgs[1] = (int) mixedDigest;
          mixArgs[0] = mixedState;
          Object mixMethod = MethodLookup.getCached(622277679);
          if (mixMethod == null) {
            int mixA = 448 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int mixB = 6 - TextUtils.indexOf("", "", 0);
            char mixC = (char) (View.resolveSizeAndState(0, 0, 0) + 59491);
            byte zero = (byte) 0;
            mixMethod = MethodLookup.resolve(mixA, mixB, mixC, -1686416975, false,
                buildName((byte) 13, zero, (byte) zero), new Class[]{int.class, int.class});
          }
          char charValue = (Character) ((Method) mixMethod).invoke(null, mixArgs);

          // The results are written back into digest and state, so later iterations read values
          // changed by earlier ones.
          digest[second] = charValue;
          state[second] = holder.value;
          // Each key term XORs a static field with the same 64-bit constant and narrows it to int
          // or char before it is combined with the encoded char and state[second].
          accumulator[holder.index] = (char) (int) (encoded[holder.index] ^ state[second]
              ^ (stackKey ^ 0x44faa26c9055767dL)
              ^ (int) (creationKey ^ 0x44faa26c9055767dL)
              ^ (char) (int) (boundaryKey ^ 0x44faa26c9055767dL));
          holder.index++;
        } catch (Throwable throwable) {
          // Method.invoke wraps exceptions from the target in InvocationTargetException;
          // rethrowing the cause surfaces the original exception instead.
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }
      }

      // Reached only after every encoded char is processed; result is an out-parameter, so the
      // caller reads result[0].
      result[0] = new String(accumulator);
    } catch (Throwable throwable) {
      // sneakyThrow rethrows checked and unchecked throwables unchanged without declaring them.
      throw sneakyThrow(throwable);
    }
  }

  private static String buildName(byte base, short start, short lengthFactor) {
    // The first output byte is 122 - base * 4 and each later byte adds data[position], starting at
    // start * 3 + 4; with lengthFactor 0, as at every call site shown, the length is 1, so one
    // byte is stored and data is never read.
    int value = 122 - base * 4;
    int position = start * 3 + 4;
    byte[] data = encodedData;
    int length = 1 - lengthFactor * 3;
    byte[] out = new byte[length];
    int count;
    if (data == null) {
      value += position;
      position++;
      count = 0;
    } else {
      count = 0;
    }
    while (true) {
      int next = count + 1;
      out[count] = (byte) value;
      if (next == length) {
        // The String(byte[], int) constructor uses 0 as the high byte here, mapping each byte to a
        // char from 0 to 255.
        return new String(out, 0);
      }
      value += data[position];
      position++;
      count = next;
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable)
      throws T {
    // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
    // return type only lets callers write throw sneakyThrow(...).
    throw (T) throwable;
  }

  /**
   * These counters are static, so every instance and the static inflate and bind calls share and
   * overwrite them; each assignment keeps them in 0 to 127 through % 128.
   */
  private static int frameIndex;
  private static final byte[] encodedData;
  private static long stackKey;
  private static int debugOffset;
  private static int creationKey;
  private static int altCounterA;
  private static int altCounterB;
  private static char boundaryKey;

  static {
    KEY_SEED = 0xA9;
    altCounterA = 0;
    altCounterB = 1;
    frameIndex = 0;
    debugOffset = 1;
    // These three fields are not final; decodeChars XORs each with the same 64-bit constant before
    // use.
    stackKey = 0x44FAA26C9055767DL;
    creationKey = 0x9055767D;
    boundaryKey = '\u4349';
    encodedData = new byte[]{};
  }
}
