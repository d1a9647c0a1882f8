/*
 * Inflates or binds the learn-more fragment layout and exposes its root ConstraintLayout, the
 * nested continue-button binding and the WebView as fields. inflate builds the view tree and hands
 * it to bind. bind looks up each child by id and builds the binding, or throws a
 * NullPointerException naming the missing view's resource. Every method also updates the shared
 * static counters branchSeed and branchState, each reduced modulo 128. decode and buildName
 * produce the text of that exception message through methods resolved via MethodCache.
 */
package com.veldarex.forgotpassword.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.forgotpassword.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import guard.CipherState;
import guard.MethodCache;

/**
 * Implementation of the {@link ViewBinding} interface for Fragment layout
 * R.layout.fragment_r_c_learn_more.
 */
public final class FragmentRCLearnMoreBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};
  /**
   * Assigned once in the static initializer, since a static final field without an initializer
   * must be set there.
   */
  private static final int NAME_KEY;
  // Opaque counters that only steer always-taken or never-taken branches.
  private static int decodeSeed;
  private static int decodeState;
  private static int branchSeed;
  private static int branchState;
  private static long keyLong;
  private static int keyInt;
  private static char keyChar;

  /**
   * The inflated layout root; getRootLayout and getRoot return it.
   */
  private final ConstraintLayout rootView;

  /**
   * Binding for the included continue-button layout, built in bind from the child with id
   * component_continue.
   */
  public final ComponentContinueButtonBinding componentContinue;

  public final WebView webView;

  static {
    NAME_KEY = 208;
    decodeSeed = 0;
    decodeState = 1;
    branchSeed = 0;
    branchState = 1;
    keyLong = -532537343077523815L;
    keyInt = -1873447299;
    keyChar = '\u767d';
  }

  @Override
  public final View getRoot() {
    // The modulo keeps the counter in 0..127; for example 0 + 27 gives 27.
    int step = branchSeed + 27;
    branchState = step % 128;
    ConstraintLayout root = getRootLayout();
    int next = branchSeed + 95;
    branchState = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Private so that instances come only from bind, which has already checked every child for null.
   */
  private FragmentRCLearnMoreBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding componentContinue,
      WebView webView) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.webView = webView;
  }

  /**
   * Reads branchState once into a local, so both updates to branchSeed derive from the same
   * starting value.
   */
  public final ConstraintLayout getRootLayout() {
    int state = branchState;
    int step = state + 37;
    branchSeed = step % 128;
    ConstraintLayout rootView = this.rootView;
    int next = state + 47;
    branchSeed = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container.
   */
  public static FragmentRCLearnMoreBinding inflate(LayoutInflater inflater) {
    int step = branchSeed + 39;
    branchState = step % 128;
    FragmentRCLearnMoreBinding binding = inflate(inflater, null, false);
    int next = branchSeed + 97;
    branchState = next % 128;
    return binding;
  }

  /**
   * If attachToParent is true, parent must be non-null, because the view is added to it directly.
   */
  public static FragmentRCLearnMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = branchState + 107;
    branchSeed = step % 128;
    // Inflates with attach set to false, so the inflater returns the layout root itself rather
    // than the parent, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_r_c_learn_more, parent, false);
    // Attaching here instead of through the inflater lets the parent's layout params apply while
    // still passing the layout root to bind.
    if (attachToParent) {
      parent.addView(root);
      int next = branchSeed + 25;
      branchState = next % 128;
      if (next % 2 == 0) {
        int unusedQuotient = 2 / 5;
      }
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the layout's ConstraintLayout root, because the success path casts it
   * to that type.
   */
  public static FragmentRCLearnMoreBinding bind(View rootView) {
    int step = branchSeed + 121;
    branchState = step % 128;
    // id is reused for each lookup, so after a failure it holds the id of the view that was not
    // found.
    int id = R.id.component_continue;
    View componentContinue = ViewBindings.findChildViewById(rootView, id);
    if (componentContinue != null) {
      ComponentContinueButtonBinding bindComponentContinue = ComponentContinueButtonBinding.bind(componentContinue);
      // Assigned before the WebView lookup; if only the WebView is missing, the exception message
      // names webView rather than component_continue.
      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView != null) {
        ConstraintLayout layout = (ConstraintLayout) rootView;
        FragmentRCLearnMoreBinding binding = new FragmentRCLearnMoreBinding(layout, bindComponentContinue, webView);
        int next = branchSeed + 85;
        branchState = next % 128;
        if (next % 2 == 0) {
          int unusedQuotient = 27 / 0;
        }
        return binding;
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the failing id into the text
    // appended to the message.
    String resourceName = rootView.getResources().getResourceName(id);
    char[] key = {};
    char[] data = {};
    char keySeed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7787);
    int maskSeed = 1397912096 - View.resolveSize(0, 0);
    char[] mask = {};
    Object[] objArr = new Object[1];
    // The decoded prefix comes back in objArr[0], since decode returns nothing.
    decode(key, data, keySeed, maskSeed, mask, objArr);
    String message = ((String) objArr[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string into out[0] through reflectively resolved helpers.
  private static void decode(char[] key, char[] data, char keySeed, int maskSeed, char[] mask,
      Object[] out) {
    try {
      // The CipherState instance carries the loop index and a value between the resolved helper
      // calls.
      CipherState state = new CipherState();
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int maskLength = mask.length;
      char[] maskCopy = new char[maskLength];
      // decode changes only the copies, so the caller's key and mask arrays are left as they were.
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(mask, 0, maskCopy, 0, maskLength);
      keyCopy[0] ^= keySeed;
      maskCopy[2] += (char) maskSeed;
      int dataLength = data.length;
      char[] result = new char[dataLength];
      state.index = 0;
      int step = decodeSeed + 39;
      decodeState = step % 128;
      // Produces one output char for each data char, using state.index as the shared position.
      while (state.index < dataLength) {
        int loopStep = decodeState + 81;
        decodeSeed = loopStep % 128;
        try {
          Object[] firstArgs = {state};
          // Each helper is looked up in MethodCache by a fixed key first, and resolve is called
          // only when the cache has nothing for that key.
          Object firstMethod = MethodCache.getCached(-616750766);
          if (firstMethod == null) {
            int offset = 362 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int length = (ViewConfiguration.getTouchSlop() >> 8) + 6;
            char salt = (char) (48927 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            byte zero = (byte) 0;
            firstMethod = MethodCache.resolve(offset, length, salt, 1699824844, false,
                buildName(zero, (byte) (zero | 0xe), zero), new Class[]{Object.class});
          }
          // The first helper's result selects the mask slot, and the second helper's result
          // selects the key and mask slots that are rewritten.
          int firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);

          Object[] secondArgs = {state};
          Object secondMethod = MethodCache.getCached(-2127209001);
          if (secondMethod == null) {
            secondMethod = MethodCache.resolve(60 - Color.alpha(0), 6 - Color.argb(0, 0, 0, 0),
                (char) (43249 - Color.green(0)), 1062811721, false, "", new Class[]{Object.class});
          }
          int secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);

          int rotated = keyCopy[state.index % 4] * 32718;
          char maskChar = maskCopy[firstIndex];
          Object[] updateArgs = new Object[3];
          updateArgs[2] = (int) maskChar;
          updateArgs[1] = rotated;
          updateArgs[0] = state;
          Object updateMethod = MethodCache.getCached(1900689338);
          if (updateMethod == null) {
            int offset = 374 - View.getDefaultSize(0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6;
            char salt = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 58976);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            updateMethod = MethodCache.resolve(offset, length, salt, -819572188, false,
                buildName(zero, zeroCopy, (byte) zeroCopy),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) updateMethod).invoke(null, updateArgs);

          int mixed = keyCopy[secondIndex] * 32718;
          char nextMaskChar = maskCopy[firstIndex];
          Object[] mixArgs = new Object[2];
          mixArgs[1] = (int) nextMaskChar;
          mixArgs[0] = mixed;
          Object mixMethod = MethodCache.getCached(622277679);
          if (mixMethod == null) {
            int offset = MotionEvent.axisFromString("") + 449;
            int length = TextUtils.indexOf("", "") + 6;
            char salt = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 59491);
            byte zero = (byte) 0;
            byte one = (byte) (zero + 1);
            mixMethod = MethodCache.resolve(offset, length, salt, -1686416975, false,
                buildName(zero, one, (byte) (one - 1)), new Class[]{int.class, int.class});
          }
          char charValue = (Character) ((Method) mixMethod).invoke(null, mixArgs);

          // The key and mask copies are changed as the loop runs, so each output char depends on
          // every earlier step.
          maskCopy[secondIndex] = charValue;
          keyCopy[secondIndex] = state.value;
          // The output char is the data char XORed with the current key entry and with values
          // derived from the static key fields.
          result[state.index] = (char) (int) (data[state.index] ^ keyCopy[secondIndex]
              ^ (keyLong ^ 0x44faa26c9055767dL)
              ^ (int) (keyInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
          // Advanced only after a successful step, so the while condition ends the loop after
          // dataLength chars.
          state.index++;
        } catch (Throwable e) {
          // Reflective invoke wraps a helper's exception in one whose cause is the original, so
          // the cause is thrown when present.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Written only if the loop finishes; any exception escapes before out[0] is set.
      out[0] = new String(result);
    } catch (Throwable thrown) {
      // rethrow never returns, so this throw only satisfies the compiler; the original throwable
      // propagates unchanged.
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a string from NAME_BYTES; the first byte is derived from base, and each later byte
   * subtracts the next source byte from the running value.
   */
  private static String buildName(int start, byte base, short size) {
    int current = base * 4 + 66;
    int span = size * 3;
    int position = 3 - start * 4;
    byte[] source = NAME_BYTES;
    // The array length is 1 - size*3, so the caller must pass a non-positive size; for example,
    // size 0 gives one byte.
    byte[] bytes = new byte[1 - span];
    int last = 0 - span;
    int index;
    if (source == null) {
      index = 0;
      current = -position + current;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) current;
      position++;
      // The loop exits after writing the byte at index last, so it writes last + 1 bytes, matching
      // the array length.
      if (index == last) {
        return new String(bytes, 0);
      }
      index++;
      current = -source[position] + current;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of erasure the cast to T is not checked, so a checked throwable passes through
    // without being declared.
    throw (T) thrown;
  }

}
