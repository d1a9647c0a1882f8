/*
 * Binds the component_select_button layout to typed view fields. inflate loads the layout
 * unattached, adds it to the parent when asked, and passes the root to bind. bind looks up three
 * children by ID and builds the binding from them. If any child is missing, bind builds a message
 * from decodeString's output plus the missing ID's resource name and throws NullPointerException.
 * The static counters are updated modulo 128 on each call, pick between branches, and are shared
 * by every caller of every method here.
 */
package com.veldarex.moreoptions.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.moreoptions.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * Instances come only from bind, since the constructor is private, and hold the found views in
 * final fields.
 */
public final class ComponentSelectButtonBinding implements ViewBinding {
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  private static int decodeCounter;
  private static int decodeState;

  // Opaque branch counters; the guarded failure paths below are never taken.
  private static int branchState;
  private static int branchCounter;
  private static int charKey;

  /**
   * getRoot returns this field. bind fills it by casting the view it is given, so that view must
   * be a ConstraintLayout or bind throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView imageView2;

  public final CardView20r selection;

  public final TextView selectionText;

  static {
    // These seed decodeString's counters and the branch counters. charKey is passed as the second
    // argument to the per-character helper in decodeString.
    nameSeed = 97;
    decodeCounter = 0;
    decodeState = 1;
    branchState = 0;
    branchCounter = 1;
    charKey = -1215772627;
  }

  private ComponentSelectButtonBinding(ConstraintLayout rootView,
      ImageView imageView2, CardView20r selection,
      TextView selectionText) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.selection = selection;
    this.selectionText = selectionText;
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Both branches return the same rootView, so the result never depends on the counter. The
    // counter only advances, as (counter + 115) % 128 and then + 35.
    int next = branchCounter + 115;
    int state = next % 128;
    branchState = state;
    ConstraintLayout root;
    if (next % 2 != 0) {
      root = this.rootView;
      int fault = 28 / 0;
    } else {
      root = this.rootView;
    }
    state += 35;
    branchCounter = state % 128;
    return root;
  }

  public static ComponentSelectButtonBinding inflate(LayoutInflater inflater) {
    int next = branchState + 111;
    branchCounter = next % 128;
    // Delegates with a null parent and no attach, so inflation cannot build layout params from a
    // parent for the root.
    return inflate(inflater, null, false);
  }

  public static ComponentSelectButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. Adding happens by hand below, and passing parent still
    // lets the root get layout params matching the parent type. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.component_select_button, parent, false);
    if (attachToParent) {
      int attachNext = branchState + 97;
      branchCounter = attachNext % 128;
      if (attachNext % 2 == 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      // The view is added before bind runs, so if bind throws, the inflated view is already in the
      // parent.
      parent.addView(root);
      int afterAttach = branchCounter + 69;
      branchState = afterAttach % 128;
    }
    ComponentSelectButtonBinding binding = bind(root);
    int next = branchState + 51;
    branchCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return binding;
  }

  public static ComponentSelectButtonBinding bind(View rootView) {
    int next = branchCounter + 31;
    branchState = next % 128;
    int id;
    // Each step stores its ID in id before testing for null, so a break leaves id naming the
    // missing child. The binding is built only when all three lookups succeed.
    missingId: {
      ImageView imageView2;
      if (next % 2 != 0) {
        id = R.id.imageView2;
        imageView2 = ViewBindings.findChildViewById(rootView, id);
        int fault = 21 / 0;
        if (imageView2 == null) {
          break missingId;
        }
      } else {
        id = R.id.imageView2;
        imageView2 = ViewBindings.findChildViewById(rootView, id);
        if (imageView2 == null) {
          break missingId;
        }
      }

      id = R.id.selection;
      CardView20r selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }
      int afterSelection = branchCounter + 63;
      branchState = afterSelection % 128;

      id = R.id.selection_text;
      TextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      ComponentSelectButtonBinding binding = new ComponentSelectButtonBinding((ConstraintLayout) rootView,
          imageView2, selection, selectionText);
      int afterBind = branchState + 59;
      branchCounter = afterBind % 128;
      return binding;
    }
    // Reached only by a break from the block above. getResourceName throws
    // Resources.NotFoundException if the ID has no resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // The offset is 96 plus the sign of the uptime.
    int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 96;
    char[] encoded = {};
    // indexOf on an empty string finds nothing and returns -1, giving a length of 31.
    int length = TextUtils.indexOf("", '0', 0) + 32;
    int rotation = 9 - (ViewConfiguration.getTouchSlop() >> 8);
    Object[] out = new Object[1];
    decodeString(offset, encoded, length, rotation, true, out);
    // The decoded text is interned and the missing resource name appended to form the message.
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
  private static void decodeString(int offset, char[] encoded, int length, int rotation, boolean reverse,
      Object[] out) {
    // Each encoded char is shifted by offset, then replaced by a reflected helper's result for
    // that char and charKey. A second helper then receives the IntTriple cursor twice. The loop
    // never increments state.index itself, so only that call moves it forward. When the index
    // reaches length, the buffer is rotated and optionally reversed into out[0].
    try {
      IntTriple state = new IntTriple();
      char[] chars = new char[length];
      state.index = 0;
      Throwable error;
      decode: while (true) {
        if (state.index >= length) {
          // Rotates left by rotation places; with length 5 and rotation 2, "abcde" becomes
          // "cdeab". rotation must not exceed length, or arraycopy throws.
          if (rotation > 0) {
            state.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
            int rotateNext = decodeCounter + 43;
            decodeState = rotateNext % 128;
            if (rotateNext % 2 == 0) {
              int half = 5 / 2;
            }
          }
          // Builds a reversed copy one slot at a time, again relying on the cursor helper call to
          // advance state.index.
          if (reverse) {
            int reverseNext = decodeCounter + 87;
            decodeState = reverseNext % 128;
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
              int step = decodeState + 21;
              decodeCounter = step % 128;
              reversed[state.index] = chars[length - state.index - 1];
              try {
                Object[] args = {state, state};
                // A null from lookup falls back to MethodLookup.create. Either way the object is
                // cast to Method and invoked statically with the cursor as both arguments.
                Object method = MethodLookup.lookup(-490233314);
                if (method == null) {
                  int methodId = 507 - TextUtils.lastIndexOf("", '0', 0);
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  int kind = 4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                  char tag = (char) (22441 - (android.os.Process.myPid() >> 22));
                  byte zero = (byte) 0;
                  byte nameStart = zero;
                  method = MethodLookup.create(methodId, kind, tag, 1554761600, false,
                      methodName(zero, nameStart, nameStart), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                // A failed call leaves every loop through the labeled break with error set, so no
                // partial result is written to out.
                error = thrown;
                break decode;
              }
            }
            chars = reversed;
          }
          out[0] = new String(chars);
          return;
        }
        // The raw char plus offset is stored first and then replaced by the keyed transform of
        // that value.
        state.current = encoded[state.index];
        chars[state.index] = (char) (offset + state.current);
        int position = state.index;
        char plain = chars[position];
        int key = charKey;
        char transformed;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) plain;
          Object method = MethodLookup.lookup(590080652);
          if (method == null) {
            int methodId = TextUtils.lastIndexOf("", '0') + 449;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int kind = 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char tag = (char) (59490 - (byte) KeyEvent.getModifierMetaStateMask());
            byte zero = (byte) 0;
            byte nameStart = zero;
            method = MethodLookup.create(methodId, kind, tag, -1656254702, false,
                methodName(zero, nameStart, (byte) (nameStart + 1)), new Class[]{int.class, int.class});
          }
          // The helper's result is unboxed as a Character. Any other return type makes the cast
          // throw, which the catch below records.
          transformed = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break;
        }
        chars[position] = transformed;
        try {
          Object[] args = {state, state};
          Object method = MethodLookup.lookup(-490233314);
          if (method == null) {
            int methodId = View.getDefaultSize(0, 0) + 508;
            int kind = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3;
            char tag = (char) (22441 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            byte zero = (byte) 0;
            byte nameStart = zero;
            method = MethodLookup.create(methodId, kind, tag, 1554761600, false,
                methodName(zero, nameStart, nameStart), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          // The loop continues only after the cursor helper succeeds; a failure falls through to
          // the break with error set.
          continue;
        } catch (Throwable thrown) {
          error = thrown;
        }
        break;
      }
      // Reflective invoke wraps a thrown exception in InvocationTargetException, so its cause is
      // rethrown when present to surface the original error.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // sneakyThrow lets checked throwables escape a method that declares none.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds 1 - 2*start bytes. The first byte is base + 98 and each later byte adds the next
   * nameBytes entry, starting at seed*2 + 4. With start 0, as in both calls, it returns after the
   * first byte and reads no table entry. String(byte[], int) puts each byte in a char's low byte
   * with a high byte of 0.
   */
  private static String methodName(short seed, byte start, short base) {
    int value = base + 98;
    byte[] bytes = nameBytes;
    int doubled = start * 2;
    int position = seed * 2 + 4;
    byte[] result = new byte[1 - doubled];
    int last = 0 - doubled;
    int index;
    if (bytes == null) {
      int nextPosition = position;
      nextPosition++;
      index = 0;
      value = position + value;
      position = nextPosition;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      int nextIndex = index + 1;
      if (index == last) {
        return new String(result, 0);
      }
      byte delta = bytes[position];
      position++;
      index = nextIndex;
      value += delta;
    }
  }

  /**
   * The unchecked cast to the erased T lets any Throwable be thrown undeclared. The
   * RuntimeException return type lets callers write "throw sneakyThrow(...)" so the compiler sees
   * the path end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
