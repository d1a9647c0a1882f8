/*
 * Builds the type-safe view holder for the activity_base layout: a ConstraintLayout root holding a
 * FrameLayout container and a TextureView. The single-argument inflate delegates to the
 * three-argument inflate, which inflates the layout detached, adds it to the parent on request,
 * then hands the root to bind. bind looks up both children by id and, if one is absent, builds a
 * message through decodeChars and throws NullPointerException naming the missing resource. The
 * static counters are shared mutable state that every binding call updates, and their parity
 * selects between branches. decodeChars resolves helper methods through MethodLookup, caches them
 * by integer key and invokes them reflectively for each character.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * A view binding class for the activity_base layout.
 * <p/>
 * This class allows type-safe references to views in the layout, reducing the need for findViewById().
 */
public final class ActivityBaseBinding implements ViewBinding {
  /**
   * Byte source read by decryptString, starting at index + 4 and stepping forward one byte per
   * output byte.
   */
  private static final byte[] encodedBytes = {};

  /**
   * Only its low three bits (keyMask & 7) are used, as the base byte for the decryptString call
   * behind the position-advancing method.
   */
  private static final int keyMask = 218;

  /**
   * Updated only in decodeChars as counterSecondary plus an offset, reduced modulo 128, so it
   * stays within 0..127; the parity of the unreduced sum selects the index formula.
   */
  private static int counterPrimary = 0;
  private static int counterSecondary = 1;

  /**
   * frameCounter and frameState are updated alternately by getRoot, getRootLayout, inflate and
   * bind, always reduced modulo 128.
   */
  private static int frameCounter = 0;
  private static int frameState = 1;

  /**
   * Source characters for decodeChars, indexed by charOrder combined with the current position.
   */
  private static char[] charTable = {};

  /**
   * Passed unchanged as the third argument to the mixing method for every decoded character.
   */
  private static long keyValue = 5575908079306933925L;

  /**
   * Top-level view of the inflated layout, returned by getRootLayout and, through it, by getRoot.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout container;

  public final TextureView textureView;

  @Override
  public final View getRoot() {
    int next = frameCounter + 33;
    frameState = next % 128;
    ConstraintLayout root;
    if (next % 2 == 0) {
      root = getRootLayout();
      int zero = 91 / 0;
    } else {
      root = getRootLayout();
    }
    int after = frameCounter + 105;
    frameState = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Private: instances come only from bind, after both children have been found non-null.
   */
  private ActivityBaseBinding(ConstraintLayout rootView, FrameLayout container,
      TextureView textureView) {
    this.rootView = rootView;
    this.container = container;
    this.textureView = textureView;
  }

  /**
   * Sets frameCounter from frameState + 1 modulo 128 before returning the stored root.
   */
  public final ConstraintLayout getRootLayout() {
    int next = frameState + 1;
    frameCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Inflate a new instance of this view from a layout inflater.
   */
  public static ActivityBaseBinding inflate(LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent.
    int next = frameCounter + 35;
    frameState = next % 128;
    ActivityBaseBinding binding = inflate(inflater, null, next % 2 == 0);
    int after = frameState + 103;
    frameCounter = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return binding;
  }

  /**
   * Inflate a new instance of this view from a layout inflater.
   */
  public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int next = frameCounter + 31;
    frameState = next % 128;
    // attachToParent is always false here because inflating with true returns the parent rather
    // than the inflated root, and bind must receive the root itself.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      int attachCounter = frameState + 9;
      frameCounter = attachCounter % 128;
      if (attachCounter % 2 != 0) {
        parent.addView(root);
        throw null;
      }
      // Explicit attach, done only after a detached inflate, so the caller's parent ends up
      // containing the new root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the provided views and return a type-safe {@link ActivityBaseBinding} instance.
   */
  public static ActivityBaseBinding bind(View rootView) {
    // bind is the shared entry point for both inflate overloads and can also be called on an
    // already inflated view.
    int next = frameState + 125;
    frameCounter = next % 128;
    int parity = next % 2;
    // Holds the id to report on failure: it starts as the container id and is switched to
    // texture_view only when the container was found but the texture view was not.
    int id = R.id.container;
    // Breaking out of this labeled block skips the success return and falls through to the error
    // path below it.
    missingId: {
      FrameLayout container;
      if (parity != 0) {
        container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        int zero = 23 / 0;
        if (container == null) {
          break missingId;
        }
      } else {
        // Searches under rootView for the container; a null result means the layout lacks it.
        container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        if (container == null) {
          break missingId;
        }
      }
      int textureCounter = frameCounter + 107;
      frameState = textureCounter % 128;
      if (textureCounter % 2 == 0) {
        TextureView textureView = (TextureView) ViewBindings.findChildViewById(rootView,
            R.id.texture_view);
        throw null;
      }
      TextureView textureView = (TextureView) ViewBindings.findChildViewById(rootView,
          R.id.texture_view);
      if (textureView != null) {
        // The cast assumes the layout's root element is a ConstraintLayout; any other root type
        // throws ClassCastException here.
        ConstraintLayout root = (ConstraintLayout) rootView;
        ActivityBaseBinding binding = new ActivityBaseBinding(root, container, textureView);
        int doneCounter = frameCounter + 61;
        frameState = doneCounter % 128;
        return binding;
      }
      // Reached only when the container exists but the texture view does not, so the message names
      // the texture view.
      id = R.id.texture_view;
    }
    // Resource name in the form package:type/entry, appended to the decoded prefix to form the
    // message.
    String missingId1 = rootView.getResources().getResourceName(id);
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    // Signum of the process CPU time minus one: a positive time gives 0, zero gives -1 and a
    // negative time gives -2; decodeChars uses this as its char table offset.
    int charOrder = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
    char maskChar = (char) TextUtils.getTrimmedLength("");
    int length = ImageFormat.getBitsPerPixel(0) + 32;
    // One-element array used as an out parameter, since decodeChars returns nothing.
    Object[] output = new Object[1];
    decodeChars(charOrder, maskChar, length, output);
    // The decoded text is the message prefix and the resource name is appended after it.
    String message = ((String) output[0]).intern().concat(missingId1);
    throw new NullPointerException(message);
  }

  /**
   * Decodes {@code length} characters from the char table through reflectively resolved
   * methods and stores the resulting string in {@code output[0]}.
   */
  private static void decodeChars(int charOrder, char maskChar, int length, Object[] output) {
    try {
      // The position lives in a holder so the reflectively invoked method can change it; nothing
      // else in this loop increments it, so the loop relies on that call to advance it.
      IntHolder positionHolder = new IntHolder();
      // One long per output character, filled in the first phase and narrowed to chars in the
      // second.
      long[] intermediateValues = new long[length];
      positionHolder.value = 0;
      int counter = counterPrimary + 93;
      counterSecondary = counter % 128;
      Throwable failure;
      decode: while (true) {
        // Second phase: once every position is filled, each long is cast to char, which keeps its
        // low 16 bits.
        if (positionHolder.value >= length) {
          char[] resultCharArray = new char[length];
          positionHolder.value = 0;
          while (positionHolder.value < length) {
            resultCharArray[positionHolder.value] = (char) intermediateValues[positionHolder.value];
            try {
              Object[] args = {positionHolder, positionHolder};
              // Cached lookup by key; on a miss the method is resolved from computed arguments and
              // the decrypted name, with the same key and parameter types at every call site.
              Object method = MethodLookup.getCachedMethod(-1087935850);
              if (method == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int lookupOffset = (zoomControlsTimeout < 0L ? -1
                    : zoomControlsTimeout == 0L ? 0 : 1) + 413;
                int lookupLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 10;
                char lookupChar = (char) Gravity.getAbsoluteGravity(0, 0);
                byte baseByte = (byte) (keyMask & 7);
                byte offsetByte = (byte) (baseByte - 3);
                method = MethodLookup.resolveMethod(lookupOffset, lookupLength, lookupChar,
                    21696264, false,
                    decryptString(baseByte, offsetByte, (byte) (offsetByte + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable invokeFailure) {
              // Any failure, including an InvocationTargetException from the invoked method, ends
              // both phases and goes to the unwrapping below.
              failure = invokeFailure;
              break decode;
            }
            int nextCounter = counterPrimary + 3;
            counterSecondary = nextCounter % 128;
          }
          // Result is stored only after the second phase completes; on failure output[0] is left
          // unset.
          output[0] = new String(resultCharArray);
          return;
        }
        int stepCounter = counterSecondary + 85;
        counterPrimary = stepCounter % 128;
        // Parity of the step counter selects the index formula: unsigned shift of charOrder by
        // position here, sum of charOrder and position in the other branch.
        if (stepCounter % 2 != 0) {
          int position = positionHolder.value;
          char charValue = charTable[charOrder >>> position];
          long expanded;
          try {
            // The char is widened to int and boxed, matching the int.class parameter of the
            // expanding method.
            Object[] args = {(int) charValue};
            Object method = MethodLookup.getCachedMethod(-723015336);
            if (method == null) {
              int lookupOffset = (ViewConfiguration.getTapTimeout() >> 16) + 112;
              int lookupLength = (ViewConfiguration.getTapTimeout() >> 16) + 6;
              char lookupChar = (char) (-1 - MotionEvent.axisFromString(""));
              byte baseByte = (byte) 0;
              byte offsetByte = (byte) (baseByte - 1);
              method = MethodLookup.resolveMethod(lookupOffset, lookupLength, lookupChar,
                  1787546822, false,
                  decryptString(baseByte, offsetByte, (byte) (offsetByte + 1)),
                  new Class[]{int.class});
            }
            // The result must be a Long; any other return type throws inside the try and is
            // handled as a failure.
            expanded = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable invokeFailure) {
            failure = invokeFailure;
            break;
          }
          long positionLong = position;
          long key = keyValue;
          long mixed;
          try {
            // Arguments are the expanded value, position, key and mask char, in the order of the
            // long, long, long, int signature.
            Object[] args = new Object[4];
            args[3] = (int) maskChar;
            args[2] = key;
            args[1] = positionLong;
            args[0] = expanded;
            Object method = MethodLookup.getCachedMethod(-1106379734);
            if (method == null) {
              int lookupOffset = 534 - ImageFormat.getBitsPerPixel(0);
              int lookupLength = TextUtils.indexOf("", '0', 0) + 4;
              char lookupChar = (char) (android.os.Process.myPid() >> 22);
              byte baseByte = (byte) 1;
              byte offsetByte = (byte) -baseByte;
              method = MethodLookup.resolveMethod(lookupOffset, lookupLength, lookupChar,
                  6396340, false,
                  decryptString(baseByte, offsetByte, (byte) (offsetByte + 1)),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable invokeFailure) {
            failure = invokeFailure;
            break;
          }
          // Stored by position, so each slot is written once before the position advances.
          intermediateValues[position] = mixed;
          try {
            Object[] args = {positionHolder, positionHolder};
            Object method = MethodLookup.getCachedMethod(-1087935850);
            if (method == null) {
              int lookupOffset = KeyEvent.keyCodeFromString("") + 414;
              int lookupLength = 10 - View.resolveSize(0, 0);
              char lookupChar = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
              byte baseByte = (byte) (keyMask & 7);
              byte offsetByte = (byte) (baseByte - 3);
              method = MethodLookup.resolveMethod(lookupOffset, lookupLength, lookupChar,
                  21696264, false,
                  decryptString(baseByte, offsetByte, (byte) (offsetByte + 1)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            // Success goes to the next character; a failure instead falls through to the break at
            // the end of the loop.
            continue;
          } catch (Throwable invokeFailure) {
            failure = invokeFailure;
          }
        } else {
          int position = positionHolder.value;
          // Same three-step sequence as the other branch (expand, mix, advance); only the table
          // index and the computed lookup arguments differ.
          char charValue = charTable[charOrder + position];
          long expanded;
          try {
            Object[] args = {(int) charValue};
            Object method = MethodLookup.getCachedMethod(-723015336);
            if (method == null) {
              int lookupOffset = 112 - TextUtils.indexOf("", "", 0, 0);
              float complexToFloat = TypedValue.complexToFloat(0);
              int lookupLength = 6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
              char lookupChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
              byte baseByte = (byte) 0;
              byte offsetByte = (byte) (baseByte - 1);
              method = MethodLookup.resolveMethod(lookupOffset, lookupLength, lookupChar,
                  1787546822, false,
                  decryptString(baseByte, offsetByte, (byte) (offsetByte + 1)),
                  new Class[]{int.class});
            }
            expanded = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable invokeFailure) {
            failure = invokeFailure;
            break;
          }
          long positionLong = position;
          long key = keyValue;
          long mixed;
          try {
            Object[] args = new Object[4];
            args[3] = (int) maskChar;
            args[2] = key;
            args[1] = positionLong;
            args[0] = expanded;
            Object method = MethodLookup.getCachedMethod(-1106379734);
            if (method == null) {
              int lookupOffset = 535 - Color.red(0);
              int lookupLength = Color.alpha(0) + 3;
              char lookupChar = (char) View.MeasureSpec.getSize(0);
              byte baseByte = (byte) 1;
              byte offsetByte = (byte) -baseByte;
              method = MethodLookup.resolveMethod(lookupOffset, lookupLength, lookupChar,
                  6396340, false,
                  decryptString(baseByte, offsetByte, (byte) (offsetByte + 1)),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable invokeFailure) {
            failure = invokeFailure;
            break;
          }
          intermediateValues[position] = mixed;
          try {
            Object[] args = {positionHolder, positionHolder};
            Object method = MethodLookup.getCachedMethod(-1087935850);
            if (method == null) {
              int lookupOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 414;
              int lookupLength = 10 - TextUtils.indexOf("", "", 0);
              char lookupChar = (char) (android.os.Process.myTid() >> 22);
              byte baseByte = (byte) (keyMask & 7);
              byte offsetByte = (byte) (baseByte - 3);
              method = MethodLookup.resolveMethod(lookupOffset, lookupLength, lookupChar,
                  21696264, false,
                  decryptString(baseByte, offsetByte, (byte) (offsetByte + 1)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable invokeFailure) {
            failure = invokeFailure;
          }
        }
        break;
      }
      // Reflection wraps the target's exception in InvocationTargetException, so the cause, when
      // present, is thrown instead of the wrapper.
      Throwable nestedCause = failure.getCause();
      if (nestedCause != null) {
        throw nestedCause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Every throwable, checked or not, is propagated unchanged through rethrow.
      throw rethrow(thrown);
    }
  }

  private static String decryptString(byte base, short index, int count) {
    // Output length is 1 - 3 * count, so count must be zero or negative; a positive count makes
    // the array size negative and throws NegativeArraySizeException.
    int length = 1 - count * 3;
    int position = index + 4;
    int value = base * 2 + 105;
    byte[] source = encodedBytes;
    byte[] decoded = new byte[length];
    int written;
    // With a null source the start value is shifted by the position; the loop still reads source
    // whenever more than one byte is needed.
    if (source == null) {
      value += -position;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      position++;
      int nextWritten = written + 1;
      // Each byte is written before the next value is computed, so the first output byte is the
      // start value itself.
      decoded[written] = (byte) value;
      if (nextWritten == length) {
        // This String constructor sets each char's high byte to 0, so every character is in
        // 0..255.
        return new String(decoded, 0);
      }
      // Each following byte is the previous value minus the next source byte, truncated to a byte
      // on store.
      value += -source[position];
      written = nextWritten;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so T is inferred as RuntimeException at the call site and
    // checked throwables pass without a throws clause; the return type lets callers write throw
    // rethrow(...).
    throw (T) thrown;
  }
}
