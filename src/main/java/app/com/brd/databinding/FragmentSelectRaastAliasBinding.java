/*
 * Binds the views of the fragment_select_raast_alias layout into typed fields, so callers reach
 * the continue button, the item-selection block, the three-line block and the contact-number input
 * without repeated lookups. inflate builds the view tree, optionally attaches it to the parent,
 * and hands the root to bind. bind looks up each child by id in a fixed order and wraps the nested
 * layouts in their own bindings. If a child is missing, bind throws NullPointerException whose
 * message is a decoded prefix followed by the resource name of the first missing id. Static
 * counters shared by every instance are rewritten modulo 128 on many calls.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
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
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.CharPermuter;

public final class FragmentSelectRaastAliasBinding implements ViewBinding {
  /**
   * Byte source for decodeBytes, read as successive offsets added to a running value.
   */
  private static final byte[] NAME_BYTES = {};

  private static final int NAME_SEED;

  /**
   * decodeState and decodeStep are written only inside decodeText, each as a value modulo 128, so
   * they stay in 0 to 127.
   */
  private static int decodeState;

  private static int decodeStep;

  /**
   * stateC and stateD start at 0 and 1 and are only ever assigned (other + k) % 128, so both stay
   * in 0 to 127.
   */
  private static int stateC;

  private static int stateD;

  /**
   * XORed with a constant to seed CharPermuter.permute, and passed unchanged as the third argument
   * of the per-character method.
   */
  private static long decodeKey;

  /**
   * The same view passed to bind, cast to ConstraintLayout; getRoot and getRootLayout return it.
   */
  private final ConstraintLayout rootView;

  public final ComponentContinueButtonBinding compContinue;

  public final LayoutItemSelectionBinding layoutItemSelection;

  public final ComponentThreeLineNonExpBinding layoutNonExp;

  public final TextInputEditText tieContactNumber;

  public final TextInputLayout tilContactNumber;

  static {
    NAME_SEED = 232;
    decodeState = 0;
    decodeStep = 1;
    stateC = 0;
    stateD = 1;
    decodeKey = -5680728816013282918L;
  }

  /**
   * Private, so only bind creates instances, and it does so only after every lookup succeeded; as
   * a result, no field is null.
   */
  private FragmentSelectRaastAliasBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding compContinue, LayoutItemSelectionBinding layoutItemSelection,
      ComponentThreeLineNonExpBinding layoutNonExp, TextInputEditText tieContactNumber,
      TextInputLayout tilContactNumber) {
    this.rootView = rootView;
    this.compContinue = compContinue;
    this.layoutItemSelection = layoutItemSelection;
    this.layoutNonExp = layoutNonExp;
    this.tieContactNumber = tieContactNumber;
    this.tilContactNumber = tilContactNumber;
  }


  /**
   * Satisfies ViewBinding by delegating to getRootLayout, which returns the same root with its
   * concrete type.
   */
  @Override
  public final View getRoot() {
    int i2 = stateC + 85;
    stateD = i2 % 128;
    ConstraintLayout rootLayout = getRootLayout();
    int i4 = stateC + 73;
    stateD = i4 % 128;
    return rootLayout;
  }

  public final ConstraintLayout getRootLayout() {
    int i2 = stateD + 113;
    stateC = i2 % 128;
    int i3 = i2 % 2;
    ConstraintLayout rootView = this.rootView;
    if (i3 != 0) {
      int i4 = 4 / 0;
    }
    return rootView;
  }

  // Decodes an obfuscated char sequence and stores the resulting string in out[0].
  private static void decodeText(int offset, char[] encoded, Object[] out) {
    // The first four permuted chars act as a key: each later char is XORed with the key char at
    // index % 4, passed with its position (index − 4) and decodeKey to a reflectively resolved
    // method, and replaced by the char it returns. The loop condition reads permuter.index, which
    // this method never increments, so progress depends on the second reflective call receiving
    // the permuter.
    try {
      CharPermuter permuter = new CharPermuter();
      char[] chars = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, encoded, offset);
      permuter.index = 4;
      int i2 = decodeStep + 33;
      decodeState = i2 % 128;
      while (permuter.index < chars.length) {
        permuter.position = permuter.index - 4;
        int index = permuter.index;
        long value = chars[permuter.index] ^ chars[permuter.index % 4];
        long position = permuter.position;
        long key = decodeKey;
        char decoded;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = position;
          args[0] = value;
          // On a cache miss, the Method is built from values computed here; each sign comparison
          // reduces a reading to -1, 0 or 1 before the offset, e.g. a positive scroll friction
          // gives 1 + 105 = 106 and a positive uptime gives 7 − 1 = 6.
          Object method = MethodLookup.getCached(-212998403);
          if (method == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int first = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 105;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int second = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            char seed = (char) (53784 - TextUtils.indexOf("", '0', 0, 0));
            byte start = (byte) 0;
            byte count = (byte) start;
            method = MethodLookup.create(first, second, seed, 1294041955, false,
                decodeBytes(start, count, (byte) count),
                new Class[]{long.class, long.class, long.class});
          }
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps a thrown exception in InvocationTargetException; rethrowing the
          // cause surfaces the callee's own exception, and anything without a cause is rethrown as
          // is.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[index] = decoded;
        try {
          Object[] args = {permuter, permuter};
          Object method = MethodLookup.getCached(1863778244);
          if (method == null) {
            int first = Color.argb(0, 0, 0, 0) + 60;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            method = MethodLookup.create(first,
                7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (char) (43249 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), -780494246,
                false, "", new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int i4 = decodeState + 5;
        decodeStep = i4 % 128;
      }
      // Drops the four key chars, keeping only the decoded tail.
      out[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable undeclared) {
      // Lets checked throwables escape although the method declares none.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Inflates with no parent; the attach flag is the parity of stateD + 87, e.g. stateD 1 gives 88,
   * so the flag is false.
   */
  public static FragmentSelectRaastAliasBinding inflate(LayoutInflater inflater) {
    int i2 = stateD + 87;
    stateC = i2 % 128;
    return inflate(inflater, null, i2 % 2 != 0);
  }

  public static FragmentSelectRaastAliasBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int i2 = stateD + 81;
    stateC = i2 % 128;
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs, so attaching is done separately by addView.
    View inflate = inflater.inflate(R.layout.fragment_select_raast_alias, parent, false);
    if (attachToParent) {
      int i4 = stateD + 71;
      stateC = i4 % 128;
      parent.addView(inflate);
    }
    return bind(inflate);
  }

  /**
   * id always holds the id currently being looked up, so when the chain stops it names the missing
   * view. The order is compContinue, layout_item_selection, layoutNonExp, tieContactNumber,
   * tilContactNumber.
   */
  public static FragmentSelectRaastAliasBinding bind(View rootView) {
    int id = R.id.compContinue;
    View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.compContinue);
    if (findChildViewById != null) {
      int i2 = stateD + 49;
      stateC = i2 % 128;
      ComponentContinueButtonBinding bind = ComponentContinueButtonBinding.bind(findChildViewById);
      id = R.id.layout_item_selection;
      View findChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.layout_item_selection);
      if (findChildViewById2 != null) {
        LayoutItemSelectionBinding bind2 = LayoutItemSelectionBinding.bind(findChildViewById2);
        id = R.id.layoutNonExp;
        View findChildViewById3 = ViewBindings.findChildViewById(rootView, R.id.layoutNonExp);
        if (findChildViewById3 != null) {
          int i4 = stateC + 77;
          stateD = i4 % 128;
          ComponentThreeLineNonExpBinding bind3 = ComponentThreeLineNonExpBinding.bind(findChildViewById3);
          id = R.id.tieContactNumber;
          TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView,
              R.id.tieContactNumber);
          if (textInputEditText != null) {
            int i6 = stateC + 37;
            stateD = i6 % 128;
            if (i6 % 2 == 0) {
              TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView,
                  R.id.tilContactNumber);
              throw null;
            }
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView,
                R.id.tilContactNumber);
            if (textInputLayout != null) {
              // The cast requires the layout's root to be a ConstraintLayout; any other root type
              // would raise ClassCastException here.
              ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
              return new FragmentSelectRaastAliasBinding(constraintLayout, bind, bind2, bind3,
                  textInputEditText, textInputLayout);
            }
            // Set only after the tilContactNumber lookup returns null, so the error names that
            // view.
            id = R.id.tilContactNumber;
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry form, which is appended to the decoded
    // prefix to build the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    int offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
    char[] encoded = {};
    Object[] out = new Object[1];
    decodeText(offset, encoded, out);
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Builds a string from NAME_BYTES by accumulating byte offsets.
  private static String decodeBytes(int start, byte count, int seed) {
    // Each output byte is the running value: it is stored, position advances, and source[position]
    // is added for the next byte. length is 1 − 4·count, so the count of 0 passed by decodeText
    // yields one byte and a return before source is read.
    byte[] source = NAME_BYTES;
    int length = 1 - count * 4;
    int current = 67 - seed * 4;
    int position = 3 - start * 4;
    byte[] result = new byte[length];
    int written;
    if (source == null) {
      written = 0;
      current = position + current;
    } else {
      written = 0;
    }
    while (true) {
      result[written] = (byte) current;
      position++;
      if (++written == length) {
        // This String constructor uses the byte as the low half of each char and 0 as the high
        // half.
        return new String(result, 0);
      }
      current += source[position];
    }
  }

  /**
   * Erasure turns the cast to T into a no-op, so the original throwable propagates unchecked. The
   * RuntimeException return type only lets callers write throw sneakyThrow(...); the method never
   * returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
