/*
 * Binds a dialog layout holding a back button, an icon and a message text view. Both inflate
 * overloads inflate the layout resource unattached, optionally add the root to a parent, and then
 * call bind. bind finds each child by id in turn and builds the binding only when all three are
 * found; otherwise it throws a NullPointerException whose message is a prefix built by
 * decodeString followed by the missing view's resource name. decodeString turns a run of
 * encodedChars into characters through three methods fetched by MethodLookup and called
 * reflectively. Every public entry point also steps the static counters modulo 128, and their
 * parity picks which branch runs.
 */
package com.veldarex.bmvbase.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.bmvbase.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class DialogBmvLoadingBinding implements ViewBinding {
  /**
   * Source of the deltas that decodeName subtracts; the shown callers build one-byte names, so it
   * is never indexed.
   */
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  // Counters stepped on every call; their parity picks the taken branch.
  private static int decodeCounter;
  /**
   * The counters come in pairs: each step reads one and writes the other, and the % 128 keeps
   * written values in 0..127.
   */
  private static int decodeCounterMirror;
  private static int stateCounter;
  private static int stateCounterMirror;
  /**
   * Read by decodeString at offset + position for each output character.
   */
  private static char[] encodedChars;
  /**
   * Passed as the third argument to the per-character method in decodeString.
   */
  private static long decodeKey;
  /**
   * Root of the inflated layout, returned by both getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * This and the two fields below are non-null, since bind constructs the binding only after each
   * lookup succeeds.
   */
  public final AppCompatImageButton arrowBack;

  public final ShapeableImageView ivIcon;

  public final AppCompatTextView tvMessage;

  static {
    nameSeed = 253;
    decodeCounter = 0;
    decodeCounterMirror = 1;
    stateCounter = 0;
    stateCounterMirror = 1;
    encodedChars = new char[] {};
    decodeKey = 1641590013076129669L;
  }

  /**
   * Private, so instances come only from bind, which both inflate overloads call.
   */
  private DialogBmvLoadingBinding(ConstraintLayout rootView, AppCompatImageButton arrowBack, ShapeableImageView ivIcon,
      AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  @NonNull
  @Override
  public final View getRoot() {
    int next = stateCounter + 53;
    stateCounterMirror = next % 128;
    // From the initial stateCounter of 0, next is 53, which is odd, so the call falls through to
    // the return below.
    if (next % 2 == 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int mirror = DialogBmvLoadingBinding.stateCounterMirror;
    int next = mirror + 27;
    stateCounter = next % 128;
    // From the initial stateCounterMirror of 1, both steps give 28, which is even, so the stored
    // root is returned.
    if (next % 2 != 0) {
      throw null;
    }
    ConstraintLayout rootView = this.rootView;
    mirror += 27;
    stateCounter = mirror % 128;
    if (mirror % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static DialogBmvLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    int next = stateCounterMirror + 113;
    stateCounter = next % 128;
    // Delegates with no parent, so the returned root is not attached anywhere.
    DialogBmvLoadingBinding binding = inflate(inflater, null, false);
    int after = stateCounter + 73;
    stateCounterMirror = after % 128;
    return binding;
  }

  @NonNull
  public static DialogBmvLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.dialog_bmv_loading, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      int next = stateCounter + 115;
      stateCounterMirror = next % 128;
      if (next % 2 == 0) {
        parent.addView(root);
        int failed = 36 / 0;
      } else {
        parent.addView(root);
      }
    }

    // Attaching happens before bind, so a failed lookup throws after the root is already in the
    // parent.
    DialogBmvLoadingBinding binding = bind(root);
    int after = stateCounter + 105;
    stateCounterMirror = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static DialogBmvLoadingBinding bind(@NonNull View rootView) {
    int next = stateCounter + 101;
    stateCounterMirror = next % 128;
    if (next % 2 == 0) {
      AppCompatImageButton arrowBack = ViewBindings.findChildViewById(rootView, R.id.arrow_back);
      ((Object) null).hashCode();
      throw null;
    }

    // id always holds the id of the current lookup, so the failure path below names the first view
    // that is missing.
    int id = R.id.arrow_back;
    AppCompatImageButton arrowBack = ViewBindings.findChildViewById(rootView, id);
    if (arrowBack != null) {
      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon != null) {
        id = R.id.tvMessage;
        AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMessage != null) {
          // Assumes the layout's root element is a ConstraintLayout; any other root type throws
          // ClassCastException here.
          ConstraintLayout layout = (ConstraintLayout) rootView;
          DialogBmvLoadingBinding binding = new DialogBmvLoadingBinding(layout, arrowBack, ivIcon, tvMessage);
          int after = stateCounterMirror + 9;
          stateCounter = after % 128;
          return binding;
        }
      }
    }

    // A required view is missing: report it by resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    int offset = TextUtils.getTrimmedLength("");
    char key = (char) (TextUtils.indexOf("", '0') + 1);
    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
    // The sign of the global action key timeout is added to 30: a positive timeout gives 31
    // characters and zero gives 30.
    int length = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 30;
    Object[] out = new Object[1];
    decodeString(offset, key, length, out);
    // The decoded prefix is interned and the missing view's resource name is appended to it.
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes `length` chars of encodedChars from `offset` and stores the String in out[0].
  private static void decodeString(int offset, char key, int length, Object[] out) {
    try {
      // The loop below only ends because the reflective call with (index, index) advances
      // index.value; nothing else in the loop changes it.
      IntHolder index = new IntHolder();
      long[] decoded = new long[length];
      index.value = 0;
      while (index.value < length) {
        int next = decodeCounter + 19;
        decodeCounterMirror = next % 128;
        int position = index.value;
        char encoded = encodedChars[offset + position];
        long mixed;
        try {
          Object[] args = {(int) encoded};
          // A method is fetched from the cache by id; on a miss it is loaded from the computed
          // offset, length, char and one-byte name, with the given parameter types.
          Object method = MethodLookup.cachedMethod(-723015336);
          if (method == null) {
            float minVolume = AudioTrack.getMinVolume();
            // The sign of the minimum volume is subtracted from 112, so a minimum of 0.0 gives
            // 112.
            int lookupOffset = 112 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int lookupLength = TextUtils.getTrimmedLength("") + 6;
            char lookupChar = (char) KeyEvent.normalizeMetaState(0);
            byte low = (byte) 0;
            byte lowCopy = (byte) low;
            method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupChar, 1787546822, false,
                decodeName(low, lowCopy, (byte) (lowCopy + 2)), new Class[] {int.class});
          }
          // The reflective result is a boxed Long and is unboxed here.
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Unwraps the cause of the wrapping exception so that the called method's own throwable
          // propagates to the outer catch.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        long positionValue = position;
        long keyValue = decodeKey;
        long result;
        try {
          // The arguments go in as (mixed, position, decodeKey, key), matching the parameter types
          // long, long, long, int.
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = keyValue;
          args[1] = positionValue;
          args[0] = mixed;
          Object method = MethodLookup.cachedMethod(-1106379734);
          if (method == null) {
            int lookupOffset = TextUtils.getOffsetAfter("", 0) + 535;
            int lookupLength = 3 - (ViewConfiguration.getTouchSlop() >> 8);
            char lookupChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            byte low = (byte) 0;
            byte lowCopy = (byte) low;
            method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupChar, 6396340, false,
                decodeName(low, lowCopy, (byte) (lowCopy + 1)),
                new Class[] {long.class, long.class, long.class, int.class});
          }
          result = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // position was read before the advancing call, so each value is stored at the index that
        // produced it.
        decoded[position] = result;
        try {
          Object[] args = {index, index};
          Object method = MethodLookup.cachedMethod(-1087935850);
          if (method == null) {
            int lookupOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 414;
            int lookupLength = 10 - Color.blue(0);
            char lookupChar = (char) (android.os.Process.myTid() >> 22);
            byte low = (byte) 0;
            byte lowCopy = (byte) low;
            method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupChar, 21696264, false,
                decodeName(low, lowCopy, (byte) lowCopy), new Class[] {Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      char[] chars = new char[length];
      index.value = 0;
      while (index.value < length) {
        // A second pass narrows each long to a char, which keeps only its low 16 bits.
        chars[index.value] = (char) (int) decoded[index.value];
        try {
          Object[] args = {index, index};
          Object method = MethodLookup.cachedMethod(-1087935850);
          if (method == null) {
            int lookupOffset = android.os.Process.getGidForName("") + 415;
            int lookupLength = KeyEvent.keyCodeFromString("") + 10;
            char lookupChar = (char) Gravity.getAbsoluteGravity(0, 0);
            byte low = (byte) 0;
            byte lowCopy = (byte) low;
            method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupChar, 21696264, false,
                decodeName(low, lowCopy, (byte) lowCopy), new Class[] {Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int next = decodeCounter + 107;
        decodeCounterMirror = next % 128;
      }
      out[0] = new String(chars);
    } catch (Throwable thrown) {
      // The declared RuntimeException return type lets the caller write throw, while sneakyThrow
      // rethrows the original throwable unchanged.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a name from the deltas in nameBytes.
  private static String decodeName(byte step, int lengthSeed, short start) {
    // value starts at 109 - 2 * start, index at 4 - 3 * step, and length at 1 - 3 * lengthSeed;
    // every caller passes step and lengthSeed as 0, giving length 1 and index 4.
    int value = 109 - start * 2;
    int index = 4 - step * 3;
    int length = 1 - lengthSeed * 3;
    byte[] source = nameBytes;
    byte[] result = new byte[length];
    int written;
    // nameBytes is a non-null empty array, so the else branch is the one taken.
    if (source == null) {
      int nextIndex = index;
      written = 0;
      nextIndex++;
      value = index + -length;
      index = nextIndex;
    } else {
      written = 0;
    }
    while (true) {
      result[written] = (byte) value;
      if (++written == length) {
        // With length 1, the method returns here after the first byte, before any source index is
        // read; the high-byte constructor maps each byte to a char with high byte 0.
        return new String(result, 0);
      }
      byte delta = source[index];
      index++;
      // Each further byte is the previous value minus the next delta.
      value += -delta;
    }
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type variable is erased, so the original throwable is thrown as is, checked
    // or not.
    throw (T) thrown;
  }
}
