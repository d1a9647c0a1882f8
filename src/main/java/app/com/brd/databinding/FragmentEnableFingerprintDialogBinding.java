/*
 * Binds the views of the enable-fingerprint dialog layout and checks they exist. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up five required children by
 * id and, if all are found, wraps them with the root in a new instance. If any child is missing,
 * bind builds a message with buildLookupKey, which resolves helper methods by reflection and uses
 * decryptString for their names. The static frame counters are shared by getRoot, inflate and
 * bind, and the parity of their values picks branches.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentEnableFingerprintDialogBinding implements ViewBinding {
  /**
   * Byte table that decryptString walks by index, starting at a position derived from its
   * arguments.
   */
  private static final byte[] encryptedBytes = {};

  private static final int keyLength = 155;

  /**
   * Source characters for buildLookupKey, read from index offset up to offset plus length minus
   * one, so that range must fit the array.
   */
  private static char[] lookupChars = {};

  /**
   * Passed unchanged to the mixing helper for every character, so changing it changes every value
   * buildLookupKey produces.
   */
  private static long lookupSeed = -4598599098827811740L;

  /**
   * Counters that only buildLookupKey updates, each stored modulo 128 so they stay within 0 to
   * 127.
   */
  private static int stateA = 0;

  private static int stateB = 1;

  /**
   * Shared by getRoot, both inflate overloads and bind. Each call adds a step to one counter and
   * stores the result modulo 128 in the other, and the parity of that sum selects a branch.
   */
  private static int frameA = 0;

  private static int frameB = 1;

  private final ConstraintLayout rootView;

  public final ImageButton btnClose;

  public final MaterialButton btnEnable;

  public final ImageView iconFingerprint;

  public final TextView labelEnableFingerprint;

  public final TextView labelEnableFingerprintDescription;

  /**
   * Called only from bind, after every child lookup has returned non-null, so every public field
   * is set.
   */
  private FragmentEnableFingerprintDialogBinding(ConstraintLayout rootView,
      ImageButton btnClose, MaterialButton btnEnable,
      ImageView iconFingerprint, TextView labelEnableFingerprint,
      TextView labelEnableFingerprintDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEnable = btnEnable;
    this.iconFingerprint = iconFingerprint;
    this.labelEnableFingerprint = labelEnableFingerprint;
    this.labelEnableFingerprintDescription = labelEnableFingerprintDescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    int counter = frameA;
    int next = counter + 89;
    frameB = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    ConstraintLayout root = this.rootView;
    counter += 63;
    frameB = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return root;
  }

  public static FragmentEnableFingerprintDialogBinding inflate(LayoutInflater inflater) {
    int next = frameA + 59;
    frameB = next % 128;
    FragmentEnableFingerprintDialogBinding binding = inflate(inflater, null, next % 2 == 0);
    int after = frameB + 43;
    frameA = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  /**
   * Inflates without attaching and adds the root to parent separately when attachToParent is true,
   * so parent must not be null in that case.
   */
  public static FragmentEnableFingerprintDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enable_fingerprint_dialog, parent, false);
    if (attachToParent) {
      int next = frameA + 77;
      frameB = next % 128;
      parent.addView(root);
      int after = frameB + 99;
      frameA = after % 128;
      if (after % 2 != 0) {
        int unused = 5 / 3;
      }
    }
    // bind validates the children, so an inflated layout missing a required id fails here with a
    // NullPointerException.
    return bind(root);
  }

  // Decodes a string from lookupChars into result[0] through reflectively resolved helpers.
  private static void buildLookupKey(int offset, char key, int length, Object[] result) {
    // Runs in two passes. The first fills decoded with one long per position, and the second
    // narrows those longs to chars and builds the string. The loops end only when index.value
    // reaches length, and between passes the only code that changes it is the reflective call that
    // receives index twice.
    try {
      IntHolder index = new IntHolder();
      long[] decoded = new long[length];
      index.value = 0;
      int next = stateB + 7;
      stateA = next % 128;
      Throwable error;
      while (true) {
        if (index.value >= length) {
          char[] chars = new char[length];
          index.value = 0;
          while (true) {
            if (index.value >= length) {
              result[0] = new String(chars);
              return;
            }
            // The cast keeps only the low 16 bits of each decoded long.
            chars[index.value] = (char) (int) decoded[index.value];
            try {
              Object[] args = {index, index};
              // Each helper is looked up by numeric id in the MethodLookup cache and resolved
              // through findMethod only when the cache has no entry.
              Object method = MethodLookup.getCachedMethod(-1087935850);
              if (method == null) {
                int lookupA = 414 - (ViewConfiguration.getEdgeSlop() >> 16);
                int lookupB = 10 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                char lookupC = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                byte none = (byte) 0;
                byte noneCopy = (byte) none;
                method = MethodLookup.findMethod(lookupA, lookupB, lookupC, 21696264, false,
                    decryptString(none, noneCopy, (byte) noneCopy),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
          }
          break;
        }
        int step = stateB + 61;
        stateA = step % 128;
        int position = index.value;
        // Position 0 reads lookupChars[offset], so offset shifts the whole window.
        char encoded = lookupChars[offset + position];
        long charValue;
        try {
          Object[] args = {(int) encoded};
          Object method = MethodLookup.getCachedMethod(-723015336);
          if (method == null) {
            int lookupA = 112 - (ViewConfiguration.getScrollBarSize() >> 8);
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int lookupB = 7 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
            char lookupC = (char) (TextUtils.lastIndexOf("", '0') + 1);
            byte none = (byte) 0;
            byte noneCopy = (byte) none;
            method = MethodLookup.findMethod(lookupA, lookupB, lookupC, 1787546822, false,
                decryptString(none, noneCopy, (byte) (noneCopy + 2)),
                new Class[]{int.class});
          }
          // The first helper maps the character code to a long. The second combines that long with
          // the position, lookupSeed and key.
          charValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break;
        }
        long positionLong = position;
        long seed = lookupSeed;
        long mixed;
        try {
          // The argument order must match the resolved signature (long, long, long, int). Slots
          // are filled from the end, but index 0 still holds the character value.
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = seed;
          args[1] = positionLong;
          args[0] = charValue;
          Object method = MethodLookup.getCachedMethod(-1106379734);
          if (method == null) {
            int lookupA = 535 - View.resolveSize(0, 0);
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int lookupB = 4 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
            char lookupC = (char) View.getDefaultSize(0, 0);
            byte none = (byte) 0;
            byte noneCopy = (byte) none;
            method = MethodLookup.findMethod(lookupA, lookupB, lookupC, 6396340, false,
                decryptString(none, noneCopy, (byte) (noneCopy + 1)),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break;
        }
        // Stored by position so the second pass can read the values in the same order.
        decoded[position] = mixed;
        try {
          Object[] args = {index, index};
          Object method = MethodLookup.getCachedMethod(-1087935850);
          if (method == null) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            int lookupA = 415 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            int lookupB = 10 - (ViewConfiguration.getEdgeSlop() >> 16);
            char lookupC = (char) View.combineMeasuredStates(0, 0);
            byte none = (byte) 0;
            byte noneCopy = (byte) none;
            method = MethodLookup.findMethod(lookupA, lookupB, lookupC, 21696264, false,
                decryptString(none, noneCopy, (byte) noneCopy),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable e) {
          error = e;
        }
        break;
      }
      // Method.invoke wraps any exception the target throws in an InvocationTargetException, so
      // the cause is rethrown when present to surface the real error.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // Rethrows any Throwable, checked ones included, without declaring it.
      throw getCause(undeclared);
    }
  }

  public static FragmentEnableFingerprintDialogBinding bind(View rootView) {
    int next = frameB + 79;
    frameA = next % 128;
    int parity = next % 2;
    // id always holds the last id looked up, so the failure path below names the first child that
    // was missing.
    int id = R.id.btn_close;
    if (parity != 0) {
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_close);
      throw null;
    }
    ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_close);
    if (btnClose != null) {
      id = R.id.btn_enable;
      MaterialButton btnEnable = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_enable);
      if (btnEnable != null) {
        int step = frameA + 29;
        frameB = step % 128;
        int stepParity = step % 2;
        id = R.id.icon_fingerprint;
        if (stepParity == 0) {
          ImageView iconFingerprint = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_fingerprint);
          ((Object) null).hashCode();
          throw null;
        }
        ImageView iconFingerprint = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_fingerprint);
        if (iconFingerprint != null) {
          id = R.id.label_enable_fingerprint;
          TextView labelEnableFingerprint = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_enable_fingerprint);
          if (labelEnableFingerprint != null) {
            id = R.id.label_enable_fingerprint_description;
            TextView labelEnableFingerprintDescription = (TextView) ViewBindings.findChildViewById(rootView,
                R.id.label_enable_fingerprint_description);
            if (labelEnableFingerprintDescription != null) {
              // The root is cast without a check, so a layout whose root is not a ConstraintLayout
              // fails here with a ClassCastException.
              ConstraintLayout layout = (ConstraintLayout) rootView;
              return new FragmentEnableFingerprintDialogBinding(layout, btnClose, btnEnable, iconFingerprint,
                  labelEnableFingerprint, labelEnableFingerprintDescription);
            }
          }
        }
      }
    }
    // Gives the full resource name of the missing id, which is appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // elapsedRealtime counts up from boot and is positive while the app runs, so its sign is 1 and
    // offset works out to 1 minus 1, which is 0.
    int offset = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
    char key = (char) (android.os.Process.myTid() >> 22);
    int length = (ViewConfiguration.getScrollBarSize() >> 8) + 31;
    Object[] result = new Object[1];
    buildLookupKey(offset, key, length, result);
    // The decoded text is interned and then joined with the resource name to form the exception
    // message.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes a helper method name from encryptedBytes.
  private static String decryptString(short lengthKey, byte indexKey, short valueKey) {
    // The output length is 1 minus twice lengthKey. The starting value comes from valueKey, and
    // the starting read index from indexKey.
    int value = 109 - valueKey * 2;
    byte[] source = encryptedBytes;
    int doubled = lengthKey * 2;
    int sourceIndex = 4 - indexKey * 2;
    byte[] output = new byte[1 - doubled];
    int last = 0 - doubled;
    int outIndex;
    if (source == null) {
      int nextSource = sourceIndex;
      nextSource++;
      outIndex = 0;
      value = -sourceIndex + last;
      sourceIndex = nextSource;
    } else {
      outIndex = 0;
    }
    // Each pass stores the current value and stops after writing index last. Otherwise it
    // subtracts the next source byte from the value, so each output byte depends on all earlier
    // deltas.
    while (true) {
      output[outIndex] = (byte) value;
      int nextOut = outIndex + 1;
      if (outIndex == last) {
        return new String(output, 0);
      }
      byte delta = source[sourceIndex];
      sourceIndex++;
      outIndex = nextOut;
      value = -delta + value;
    }
  }

  /**
   * Because T is inferred as an unchecked type at the call site, the cast lets a checked Throwable
   * escape without a throws clause. The RuntimeException return type lets callers write throw
   * getCause(x).
   */
  private static <T extends Throwable> RuntimeException getCause(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
