/*
 * Binds R.layout.remit_number_fragment, whose ConstraintLayout root holds two included components,
 * and binds each through its own generated binding class. inflate creates the layout and passes
 * the root to bind, which looks up both children in order and builds the binding only when both
 * exist. When a child is missing, bind decodes a message prefix with decodeRemitChars, appends the
 * missing id's resource name and throws NullPointerException. decodeRemitChars maps each char
 * through helper methods found by MethodLookup and invoked by reflection, then rotates the buffer
 * and can reverse it. The public methods advance shared counters that stay in 0 to 127.
 */
package app.com.brd.databinding;

import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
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

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class RemitNumberFragmentBinding implements ViewBinding {
  private static final byte[] sEncodedData = {};
  private static final int sByteBase;
  private static int sIndexA;
  private static int sIndexB;
  private static int sStateA;
  private static int sStateB;
  /**
   * Passed as the second argument of every per-character decoder call in decodeRemitChars.
   */
  private static int sSeed;

  private final ConstraintLayout rootView;

  /**
   * Built by ComponentContinueButtonBinding.bind from the child with id component_continue.
   */
  public final ComponentContinueButtonBinding componentContinue;

  /**
   * Built by ComponentMaterialTextInputLayoutBinding.bind from the child with id
   * tt_number_edit_text.
   */
  public final ComponentMaterialTextInputLayoutBinding ttNumberEditText;

  static {
    sByteBase = 3;
    sIndexA = 0;
    sIndexB = 1;
    sStateA = 0;
    sStateB = 1;
    sSeed = -1215772519;
  }

  /**
   * Returns the same ConstraintLayout as getRootView, as ViewBinding requires.
   */
  @Override
  public final View getRoot() {
    int temp = sStateB + 7;
    sStateA = temp % 128;
    ConstraintLayout constraintLayout = getRootView();
    int next = sStateB + 27;
    sStateA = next % 128;
    return constraintLayout;
  }

  private RemitNumberFragmentBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding componentContinue,
      ComponentMaterialTextInputLayoutBinding ttNumberEditText) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.ttNumberEditText = ttNumberEditText;
  }

  public final ConstraintLayout getRootView() {
    int temp = sStateB + 85;
    int state = sStateA = temp % 128;
    ConstraintLayout rv = this.rootView;
    int next = state + 79;
    sStateB = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return rv;
  }

  public static RemitNumberFragmentBinding inflate(LayoutInflater inflater) {
    int temp = sStateA + 97;
    sStateB = temp % 128;
    RemitNumberFragmentBinding rNFB = inflate(inflater, null, false);
    int next = sStateB + 111;
    sStateA = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rNFB;
  }

  public static RemitNumberFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int temp = sStateB + 45;
    sStateA = temp % 128;
    // Inflating with attach set to false returns the layout root itself, which is what bind
    // expects. Attaching is then done by hand, and this needs a non-null parent.
    View view = inflater.inflate(R.layout.remit_number_fragment, parent, false);
    if (attachToParent) {
      int step = sStateB + 53;
      sStateA = step % 128;
      if (step % 2 != 0) {
        parent.addView(view);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(view);
    }
    RemitNumberFragmentBinding fBound = bind(view);
    int next = sStateB + 71;
    sStateA = next % 128;
    return fBound;
  }

  public static RemitNumberFragmentBinding bind(View rootView) {
    int temp = sStateB + 109;
    sStateA = temp % 128;
    // id stays component_continue unless that child was found, and only then becomes
    // tt_number_edit_text, so the message names the first missing child.
    int id = R.id.component_continue;
    View continueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
    if (continueView != null) {
      int step = sStateB + 103;
      sStateA = step % 128;
      if (step % 2 != 0) {
        ComponentContinueButtonBinding.bind(continueView);
        ViewBindings.findChildViewById(rootView, R.id.tt_number_edit_text);
        throw null;
      }
      // The continue component is bound before the number child is checked, so a failure later in
      // bind still leaves that call made.
      ComponentContinueButtonBinding continueBinding = ComponentContinueButtonBinding.bind(continueView);
      View numberView = ViewBindings.findChildViewById(rootView, R.id.tt_number_edit_text);
      if (numberView != null) {
        ComponentMaterialTextInputLayoutBinding numberBinding =
            ComponentMaterialTextInputLayoutBinding.bind(numberView);
        // The root view is cast directly, so a root that is not a ConstraintLayout fails with
        // ClassCastException.
        ConstraintLayout cl = (ConstraintLayout) rootView;
        return new RemitNumberFragmentBinding(cl, continueBinding, numberBinding);
      }
      int missStep = sStateA + 45;
      sStateB = missStep % 128;
      id = R.id.tt_number_edit_text;
    }
    // Reached when either lookup returned null, and resolves the recorded id to its resource name.
    String missingName = rootView.getResources().getResourceName(id);
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    int key = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 270;
    char[] codeChars = {};
    int length = 31 - (android.os.Process.myPid() >> 22);
    int size = 7 - (ViewConfiguration.getTapTimeout() >> 16);
    Object[] result;
    Object[] output = result = new Object[1];
    // output and result are the same array. With invert set to true, the decoded chars are rotated
    // and then reversed before being stored.
    decodeRemitChars(key, codeChars, length, size, true, result);
    String message = ((String) output[0]).intern().concat(missingName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated character sequence (shift, rotate, optionally reverse) into result[0].
  private static void decodeRemitChars(int key, char[] array, int length, int size, boolean invert,
      Object[] result) {
    try {
      IntTriple scope = new IntTriple();
      char[] characters = new char[length];
      scope.index = 0;
      while (scope.index < length) {
        scope.current = array[scope.index];
        // Each input char is shifted by key before it reaches the decoder.
        characters[scope.index] = (char) (key + scope.current);
        int position = scope.index;
        char encoded = characters[position];
        int salt = sSeed;
        Throwable error;
        failed: {
          char decoded;
          try {
            Object[] args = new Object[2];
            args[1] = salt;
            args[0] = (int) encoded;
            // The decoder is looked up by a fixed key and, if absent, loaded with an (int, int)
            // signature. It receives the shifted char as an int together with sSeed.
            Object method = MethodLookup.lookup(590080652);
            if (method == null) {
              int classIndex = AndroidCharacter.getMirror('0') + 400;
              int nameLength = 5 - (byte) KeyEvent.getModifierMetaStateMask();
              char seed = (char) (59490 - TextUtils.lastIndexOf("", '0', 0, 0));
              byte first = (byte) (sByteBase - 3);
              byte second = (byte) (first + 1);
              method = MethodLookup.load(classIndex, nameLength, seed, -1656254702, false,
                  decodeRemitKey(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
            }
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          characters[position] = decoded;
          try {
            // The second helper receives scope twice, and the loop depends on it to advance
            // scope.index, since nothing else here changes that index.
            Object[] args = {scope, scope};
            Object method = MethodLookup.lookup(-490233314);
            if (method == null) {
              int classIndex = View.MeasureSpec.getSize(0) + 508;
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              int nameLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 3;
              char seed = (char) (22441 - (ViewConfiguration.getLongPressTimeout() >> 16));
              byte first = (byte) (sByteBase - 3);
              byte second = (byte) first;
              method = MethodLookup.load(classIndex, nameLength, seed, 1554761600, false,
                  decodeRemitKey(first, second, (byte) second), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable e) {
            error = e;
          }
        }
        // Unwraps the exception from the reflective call and rethrows its cause when present, or
        // the caught throwable otherwise.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Rotates left by size: with length 5 and size 2, abcde becomes cdeab, because the first
      // size chars move to the end. A size larger than length makes arraycopy throw.
      if (size > 0) {
        int step = sIndexA + 57;
        sIndexB = step % 128;
        scope.shift = size;
        char[] targetCharArray = new char[length];
        System.arraycopy(characters, 0, targetCharArray, 0, length);
        System.arraycopy(targetCharArray, 0, characters, length - scope.shift, scope.shift);
        System.arraycopy(targetCharArray, scope.shift, characters, 0, length - scope.shift);
      }
      // reversed[i] takes characters[length - 1 - i], so cdeab becomes baedc. The index again
      // advances only through the reflectively invoked helper.
      if (invert) {
        int step = sIndexB + 125;
        sIndexA = step % 128;
        char[] reversed = new char[length];
        scope.index = 0;
        while (scope.index < length) {
          reversed[scope.index] = characters[length - scope.index - 1];
          try {
            Object[] args = {scope, scope};
            Object method = MethodLookup.lookup(-490233314);
            if (method == null) {
              int classIndex = 508 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
              int nameLength = View.resolveSizeAndState(0, 0, 0) + 3;
              char seed = (char) (ExpandableListView.getPackedPositionType(0L) + 22441);
              byte first = (byte) (sByteBase - 3);
              byte second = (byte) first;
              method = MethodLookup.load(classIndex, nameLength, seed, 1554761600, false,
                  decodeRemitKey(first, second, (byte) second), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // A failure while reversing is rethrown in the same unwrapped way as in the decoding
            // loop.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        int done = sIndexA + 75;
        sIndexB = done % 128;
        characters = reversed;
      }
      // The string is built from the whole buffer, which has been rotated and, if invert is set,
      // reversed.
      result[0] = new String(characters);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds a short string from sEncodedData, used as a lookup key for the decoding methods.
  private static String decodeRemitKey(int count, int start, byte base) {
    // The output holds count*3 + 1 bytes. Both callers pass sByteBase - 3, which is 0, so one byte
    // is written and sEncodedData is not read.
    int last = count * 3;
    int value = start + 98;
    byte[] data = sEncodedData;
    int index = 3 - base * 4;
    byte[] out = new byte[last + 1];
    int pos;
    if (data == null) {
      pos = 0;
      value = index + -last;
    } else {
      pos = 0;
    }
    while (true) {
      index++;
      out[pos] = (byte) value;
      if (pos == last) {
        return new String(out, 0);
      }
      // Each further byte subtracts the next data byte from the running value, reading from index
      // 4 - base*4 onward.
      byte next = data[index];
      pos++;
      value += -next;
    }
  }

  /**
   * Lets checked throwables escape a method that declares none, because the generic cast hides
   * their type from the compiler. Returning RuntimeException lets callers write throw
   * sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
