/*
 * Binds the setting-header layout, a ConstraintLayout root holding a card view and an icon, and
 * exposes those views as fields. Callers either inflate the layout through inflate, which may add
 * it to a parent and then calls bind, or pass an already inflated root straight to bind. bind
 * looks up both children by id and builds the binding only when both exist; otherwise it throws
 * NullPointerException whose message is rebuilt at run time by decryptString and ends with the
 * missing view's resource name. The static counters are shared by all instances and are advanced
 * modulo 128 by the public methods.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ComponentSettingHeaderBinding implements ViewBinding {
  private static final byte[] emptyBytes = {};

  private static final int keyBase;

  /**
   * Advanced by decryptString, once before its loop and once per output character.
   */
  private static int decodeCounter;

  private static int decodeState;

  /**
   * Paired with bindState: each public method adds a fixed step to one of the two and stores the
   * sum modulo 128 in the other, so their values depend on the order of earlier calls.
   */
  private static int bindCounter;

  private static int bindState;

  /**
   * Each of the three masks is XORed with the same 64-bit constant inside decryptString and mixed
   * into every output character.
   */
  private static long longMask;

  private static int intMask;

  private static char charMask;

  /**
   * Root of the inflated layout, returned by both getRoot and rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView20r cvCard;

  @NonNull
  public final ImageView ivIcon;

  static {
    keyBase = 131;
    decodeCounter = 0;
    decodeState = 1;
    bindCounter = 0;
    bindState = 1;
    longMask = 4970463725918451325L;
    intMask = -1873447299;
    charMask = '\ucf22';
  }

  @Override
  @NonNull
  public final View getRoot() {
    int step = bindCounter + 9;
    bindState = step % 128;
    if (step % 2 == 0) {
      rootLayout();
      throw null;
    }
    // Delegates to rootLayout, so both accessors hand back the same ConstraintLayout held in
    // rootView.
    ConstraintLayout rootLayout = rootLayout();
    int nextStep = bindState + 1;
    bindCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return rootLayout;
  }

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private ComponentSettingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView20r cvCard, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public final ConstraintLayout rootLayout() {
    int step = bindState + 111;
    int state = step % 128;
    bindCounter = state;
    if (step % 2 != 0) {
      throw null;
    }
    ConstraintLayout constraintLayout = this.rootView;
    state += 113;
    bindState = state % 128;
    return constraintLayout;
  }

  @NonNull
  public static ComponentSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // From the initial bindState of 1, step is 16, which is even, so attachToParent is false and
    // the layout is only inflated and bound.
    int step = bindState + 15;
    bindCounter = step % 128;
    return inflate(inflater, null, step % 2 != 0);
  }

  @NonNull
  public static ComponentSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = bindCounter + 63;
    bindState = step % 128;
    View inflate;
    if (step % 2 == 0) {
      // Inflates without attaching so the returned view is the layout's own root rather than the
      // parent; attaching, when requested, happens separately through addView below.
      inflate = inflater.inflate(R.layout.component_setting_header, parent, false);
      if (!attachToParent) {
        return bind(inflate);
      }
    } else {
      inflate = inflater.inflate(R.layout.component_setting_header, parent, false);
      if (!attachToParent) {
        return bind(inflate);
      }
    }
    int attachStep = bindCounter + 75;
    bindState = attachStep % 128;
    // Reached only when attachToParent is true, so parent must be non-null in that case.
    parent.addView(inflate);
    int bindStep = bindCounter + 19;
    bindState = bindStep % 128;
    return bind(inflate);
  }

  @NonNull
  public static ComponentSettingHeaderBinding bind(@NonNull View rootView) {
    int step = bindState + 71;
    bindCounter = step % 128;
    // missingId holds the id of the child currently being looked up, so the error message names
    // the first child that was not found.
    int missingId = R.id.cvCard;
    CardView20r cvCard = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cvCard);
    if (cvCard != null) {
      missingId = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon != null) {
        // The root itself must be a ConstraintLayout; any other root type fails this cast with
        // ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        ComponentSettingHeaderBinding componentSettingHeaderBinding =
            new ComponentSettingHeaderBinding(constraintLayout, cvCard, ivIcon);
        int returnStep = bindState + 7;
        bindCounter = returnStep % 128;
        if (returnStep % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return componentSettingHeaderBinding;
      }
    }
    String resourceName = rootView.getResources().getResourceName(missingId);
    char[] key = {};
    char[] source = {};
    // The right shift drops the low 16 bits of the key-repeat delay, so for any delay under 65536
    // the mask is 4589.
    char keyMask = (char) (4589 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
    float scrollFriction = ViewConfiguration.getScrollFriction();
    // Subtracts the sign of the scroll friction: a positive friction gives 78922210 and zero gives
    // 78922211.
    int tableOffset = 78922211 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
    char[] table = {};
    Object[] objArr = new Object[1];
    decryptString(key, source, keyMask, tableOffset, table, objArr);
    // The rebuilt prefix is interned and the missing view's resource name is appended to it.
    throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
  }

  // Rebuilds a string from the given arrays through reflectively resolved helpers and stores it in out[0].
  private static void decryptString(char[] key, char[] source, char keyMask, int tableOffset,
      char[] table, Object[] out) {
    try {
      // holder carries the current position and a value that each iteration copies into the key
      // after the reflective helpers have run.
      CharIntHolder holder = new CharIntHolder();
      // Works on copies, so the caller's key and table stay unchanged while the first key
      // character is XORed with keyMask and table slot 2 is shifted by tableOffset.
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      keyCopy[0] ^= keyMask;
      tableCopy[2] += (char) tableOffset;
      int sourceLength = source.length;
      char[] result = new char[sourceLength];
      holder.position = 0;
      int startStep = decodeCounter + 63;
      decodeState = startStep % 128;
      // Produces one output character per source character; holder.position is both the loop index
      // and, modulo 4, the key slot that is read.
      while (holder.position < sourceLength) {
        int firstIndex;
        try {
          Object[] args = {holder};
          // Each helper is fetched from a cache by id and is resolved through lookupMethod only
          // when the cache returns null.
          Object method = MethodLookup.cachedMethod(-616750766);
          if (method == null) {
            int offset = 361 - ExpandableListView.getPackedPositionChild(0L);
            int length = TextUtils.indexOf("", "", 0, 0) + 6;
            char mask = (char) (View.getDefaultSize(0, 0) + 48927);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.lookupMethod(offset, length, mask, 1699824844, false,
                decodeBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class});
          }
          firstIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          // Reflective invocation wraps a helper's exception in InvocationTargetException;
          // rethrowing the cause surfaces the helper's own exception instead of the wrapper.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        int secondIndex;
        try {
          Object[] args = {holder};
          Object method = MethodLookup.cachedMethod(-2127209001);
          if (method == null) {
            method = MethodLookup.lookupMethod(TextUtils.lastIndexOf("", '0', 0, 0) + 61,
                5 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (Color.green(0) + 43249),
                1062811721, false, "", new Class[]{Object.class});
          }
          secondIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        // The key character for this position, scaled by 32718, is passed with the table character
        // at firstIndex to the third helper, which updates holder.
        int keyProduct = keyCopy[holder.position % 4] * 32718;
        char tableChar = tableCopy[firstIndex];
        try {
          Object[] args = new Object[3];
          args[2] = (int) tableChar;
          args[1] = keyProduct;
          args[0] = holder;
          Object method = MethodLookup.cachedMethod(1900689338);
          if (method == null) {
            int offset = 374 - ExpandableListView.getPackedPositionType(0L);
            int length = 5 - TextUtils.lastIndexOf("", '0');
            char mask = (char) (58975 - TextUtils.lastIndexOf("", '0', 0, 0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.lookupMethod(offset, length, mask, -819572188, false,
                decodeBytes(zero, zeroCopy, (byte) (zeroCopy | 0xe)),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        // The fourth helper combines the scaled key character at secondIndex with the same table
        // character into the char written back to tableCopy.
        int secondProduct = keyCopy[secondIndex] * 32718;
        char secondTableChar = tableCopy[firstIndex];
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = (int) secondTableChar;
          args[0] = secondProduct;
          Object method = MethodLookup.cachedMethod(622277679);
          if (method == null) {
            int offset = 448 - TextUtils.indexOf("", "", 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5;
            char mask = (char) (59491 - KeyEvent.getDeadChar(0, 0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.lookupMethod(offset, length, mask, -1686416975, false,
                decodeBytes(zero, zeroCopy, (byte) (zeroCopy | 0xd)),
                new Class[]{int.class, int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        // Writing back into tableCopy and keyCopy makes later positions depend on earlier ones, so
        // characters must be produced in order.
        tableCopy[secondIndex] = charValue;
        keyCopy[secondIndex] = holder.value;
        // Each output character is the source character XORed with the updated key slot and the
        // three masks; the final cast keeps only the low 16 bits.
        result[holder.position] = (char) (int) (source[holder.position] ^ keyCopy[secondIndex]
            ^ (longMask ^ 0x44faa26c9055767dL)
            ^ (int) (intMask ^ 0x44faa26c9055767dL)
            ^ (char) (int) (charMask ^ 0x44faa26c9055767dL));
        holder.position++;
        int loopStep = decodeCounter + 73;
        decodeState = loopStep % 128;
      }
      out[0] = new String(result);
    } catch (Throwable th) {
      // Any failure, checked or not, leaves unchanged through rethrow, since this method declares
      // no checked exceptions.
      throw rethrow(th);
    }
  }

  /**
   * Builds a string of count*4+1 bytes: the first byte is 122 - base*4, and each later byte adds
   * the next delta read from emptyBytes, starting at index 4 - start*2.
   */
  private static String decodeBytes(int count, byte start, short base) {
    byte[] bytes = emptyBytes;
    int length = count * 4 + 1;
    int value = 122 - base * 4;
    int position = 3 - start * 2;
    byte[] result = new byte[length];
    int index;
    if (bytes == null) {
      index = 0;
      value = position + length;
    } else {
      index = 0;
    }
    while (true) {
      int next = index + 1;
      position++;
      result[index] = (byte) value;
      // With count 0, as in every call from decryptString, length is 1, so the loop returns after
      // writing one byte and never reads the delta table.
      if (next == length) {
        // The hibyte constructor puts 0 in each char's high byte, so each byte maps to the char
        // holding its unsigned value, 0 to 255.
        return new String(result, 0);
      }
      byte delta = bytes[position];
      index = next;
      value += delta;
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets the compiler treat this throw as unchecked; the
    // RuntimeException return type lets callers write throw rethrow(th).
    throw (T) thrown;
  }
}
