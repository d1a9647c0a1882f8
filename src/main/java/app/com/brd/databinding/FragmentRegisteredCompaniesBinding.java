/*
 * Binds the fragment_registered_companies layout, whose root is a RelativeLayout holding one
 * RecyclerView child. The one-argument inflate passes a null parent to the three-argument inflate.
 * That overload inflates the layout detached, adds it to the parent only when asked, and then
 * hands the view to bind. bind looks up recyclerView under the root and builds the binding; if the
 * child is absent, it joins a prefix built by decryptString to the id's resource name and throws
 * NullPointerException. Every method also updates static cursor fields modulo 128, and these
 * fields are shared by all instances.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FragmentRegisteredCompaniesBinding implements ViewBinding {
  /**
   * Byte table read by unpackString, one entry for each output byte after the first.
   */
  private static final byte[] decodeTable = {};
  private static final int tableBase;
  private static int opCounter;
  private static int opSlot;
  /**
   * alphaCursor and betaCursor are shared by every call and instance; each update adds a constant
   * to a non-negative cursor and keeps the result modulo 128, so both stay in 0..127.
   */
  private static int alphaCursor;
  private static int betaCursor;
  /**
   * Passed as the second int argument to the per-character reflected method in decryptString.
   */
  private static int decodeKey;

  /**
   * Set once in the constructor and returned unchanged by getRootView and getRoot.
   */
  private final RelativeLayout rootView;

  /**
   * Never null on a built binding, because bind only calls the constructor after findChildViewById
   * has returned a view.
   */
  public final RecyclerView recyclerView;

  static {
    tableBase = 128;
    opCounter = 0;
    opSlot = 1;
    alphaCursor = 0;
    betaCursor = 1;
    decodeKey = -1215772630;
  }

  @Override
  public final View getRoot() {
    // With the initial alphaCursor of 0, 0 + 71 = 71 is odd, so control reaches the normal return
    // below and betaCursor becomes 71.
    int nextCursor = alphaCursor + 71;
    betaCursor = nextCursor % 128;
    if (nextCursor % 2 == 0) {
      getRootView();
      throw null;
    }
    // getRoot meets the ViewBinding contract by returning the same RelativeLayout as getRootView,
    // typed as View.
    RelativeLayout returnValue = getRootView();
    int cursorCheck = alphaCursor + 43;
    betaCursor = cursorCheck % 128;
    return returnValue;
  }

  /**
   * Private, so instances come only from bind, which has already checked recyclerView.
   */
  private FragmentRegisteredCompaniesBinding(RelativeLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public final RelativeLayout getRootView() {
    int nextCursor = alphaCursor + 117;
    betaCursor = nextCursor % 128;
    int checkSelector = nextCursor % 2;
    RelativeLayout accessRootView = this.rootView;
    if (checkSelector == 0) {
      int zeroDivisor = 56 / 0;
    }
    return accessRootView;
  }

  public static FragmentRegisteredCompaniesBinding inflate(LayoutInflater inflater) {
    int nextCursor = alphaCursor + 91;
    betaCursor = nextCursor % 128;
    // A null parent with false keeps the view detached, and the three-argument overload then never
    // touches parent.
    FragmentRegisteredCompaniesBinding bindResult = inflate(inflater, null, false);
    int cursorCheck = alphaCursor + 37;
    betaCursor = cursorCheck % 128;
    if (cursorCheck % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return bindResult;
  }

  public static FragmentRegisteredCompaniesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int nextCursor = alphaCursor + 25;
    betaCursor = nextCursor % 128;
    // The view is always inflated with attach set to false, so the parent only supplies layout
    // parameters; attaching is done explicitly below.
    View temp = inflater.inflate(R.layout.fragment_registered_companies, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (!!attachToParent) {
      parent.addView(temp);
      int cursorCheck = betaCursor + 11;
      alphaCursor = cursorCheck % 128;
    }
    // bind runs after any addView, so the returned binding wraps the same view instance that was
    // attached.
    FragmentRegisteredCompaniesBinding intermediateResult = FragmentRegisteredCompaniesBinding.bind(temp);
    int cursorCheck0 = betaCursor + 7;
    alphaCursor = cursorCheck0 % 128;
    if (cursorCheck0 % 2 != 0) {
      throw null;
    }
    return intermediateResult;
  }

  /**
   * rootView must be this layout's RelativeLayout root; the success path casts it without a type
   * check.
   */
  public static FragmentRegisteredCompaniesBinding bind(View rootView) {
    int nextCursor = alphaCursor + 77;
    betaCursor = nextCursor % 128;
    RecyclerView recyclerView;
    if (nextCursor % 2 == 0) {
      // findChildViewById searches the children of rootView for the id.
      recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      int zeroDivisor = 88 / 0;
    } else {
      recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    }
    if (recyclerView != null) {
      // Passing a root of any other view type throws ClassCastException here.
      RelativeLayout accessRootView = (RelativeLayout) rootView;
      FragmentRegisteredCompaniesBinding directReturn = new FragmentRegisteredCompaniesBinding(accessRootView, recyclerView);
      int cursorCheck = betaCursor + 77;
      alphaCursor = cursorCheck % 128;
      return directReturn;
    }
    // Failure path: getResourceName returns the full name of the missing id, so the thrown message
    // identifies which view was absent.
    String id = rootView.getResources().getResourceName(R.id.recyclerView);
    int baseOffset = 91 - ImageFormat.getBitsPerPixel(0);
    char[] encoded = {};
    int length = 31 - (android.os.Process.myTid() >> 22);
    int rotation = Color.rgb(0, 0, 0) + 16777224;
    Object[] resultHolder = new Object[1];
    // decryptString returns its result through the one-element resultHolder array, not as a return
    // value.
    decryptString(baseOffset, encoded, length, rotation, true, resultHolder);
    // intern returns the canonical instance of the decoded prefix before concat appends the id
    // name.
    String fragmentTag = ((String) resultHolder[0]).intern().concat(id);
    throw new NullPointerException(fragmentTag);
  }

  // Decodes an obfuscated string and stores it in resultHolder[0].
  private static void decryptString(int baseOffset, char[] inputChars, int length,
      int rotation, boolean reverse, Object[] resultHolder) {
    try {
      // counter carries the index, the current value and the shift through the loop, and is passed
      // as both arguments to the reflected step method after each character; the loop finishes
      // only when counter.index reaches length.
      IntTriple counter = new IntTriple();
      char[] outputBuffer = new char[length];
      counter.index = 0;
      Throwable failure;
      decode:
      while (true) {
        // Once every position is filled, the buffer is post-processed in a fixed order: rotate,
        // then optionally reverse, then build the String.
        if (counter.index >= length) {
          if (rotation > 0) {
            counter.shift = rotation;
            char[] jumpBuffer = new char[length];
            System.arraycopy(outputBuffer, 0, jumpBuffer, 0, length);
            // Moves the first shift characters to the end; with length 5 and shift 2, ABCDE
            // becomes CDEAB. shift must not exceed length, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(jumpBuffer, 0, outputBuffer, length - counter.shift, counter.shift);
            System.arraycopy(jumpBuffer, counter.shift, outputBuffer, 0, length - counter.shift);
          }
          if (reverse) {
            int cursorCheck = opCounter + 63;
            opSlot = cursorCheck % 128;
            char[] rotationBuffer = new char[length];
            counter.index = 0;
            while (counter.index < length) {
              // Fills a new array back to front: position i takes outputBuffer[length - 1 - i], so
              // CDEAB becomes BAEDC.
              rotationBuffer[counter.index] = outputBuffer[length - counter.index - 1];
              try {
                Object[] invocationArgs = {counter, counter};
                // The cache is checked first, and lookupMethod is called only when it returns null
                // for this key.
                Object reflectedMethod = MethodLookup.cachedMethod(-490233314);
                if (reflectedMethod == null) {
                  int methodBase = 508 - KeyEvent.getDeadChar(0, 0);
                  int methodSpan = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
                  long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                  char nameSeed = (char) ((threadTimeMillis < -1L ? -1
                      : threadTimeMillis == -1L ? 0 : 1) + 22440);
                  byte nameVar = (byte) 1;
                  byte nameVar2 = (byte) -nameVar;
                  reflectedMethod = MethodLookup.lookupMethod(methodBase, methodSpan, nameSeed, 1554761600, false,
                      unpackString(nameVar, nameVar2, (byte) (nameVar2 + 1)), new Class[]{Object.class, Object.class});
                }
                ((Method) reflectedMethod).invoke(null, invocationArgs);
              } catch (Throwable thrown) {
                // A failure in the step call leaves the whole decode loop and is rethrown after
                // the loop.
                failure = thrown;
                break decode;
              }
            }
            outputBuffer = rotationBuffer;
          }
          String decodedResult = new String(outputBuffer);
          int cursorCheck0 = opCounter + 113;
          opSlot = cursorCheck0 % 128;
          resultHolder[0] = decodedResult;
          return;
        }
        counter.value = inputChars[counter.index];
        // Each input char is first shifted by baseOffset, then replaced below by the result of the
        // reflected two-int method called with that char and decodeKey.
        outputBuffer[counter.index] = (char) (baseOffset + counter.value);
        int position = counter.index;
        char current = outputBuffer[position];
        int key = decodeKey;
        char charValue;
        try {
          Object[] invocationArgs = new Object[2];
          invocationArgs[1] = key;
          invocationArgs[0] = (int) current;
          Object reflectedMethod = MethodLookup.cachedMethod(590080652);
          if (reflectedMethod == null) {
            int methodBase = Color.alpha(0) + 448;
            int methodSpan = ImageFormat.getBitsPerPixel(0) + 7;
            long uptimeMillis = SystemClock.uptimeMillis();
            char nameSeed = (char) (59492 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            byte nameVar = (byte) 0;
            byte nameVar2 = (byte) (nameVar - 1);
            reflectedMethod = MethodLookup.lookupMethod(methodBase, methodSpan, nameSeed, -1656254702, false,
                unpackString(nameVar, nameVar2, (byte) (nameVar2 + 1)), new Class[]{int.class, int.class});
          }
          // The reflected method returns a boxed Character, which is unboxed into the buffer slot
          // it came from.
          charValue = (Character) ((Method) reflectedMethod).invoke(null, invocationArgs);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        outputBuffer[position] = charValue;
        try {
          Object[] invocationArgs = {counter, counter};
          Object reflectedMethod = MethodLookup.cachedMethod(-490233314);
          if (reflectedMethod == null) {
            int methodBase = 508 - View.combineMeasuredStates(0, 0);
            int methodSpan = Drawable.resolveOpacity(0, 0) + 3;
            char nameSeed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22441);
            byte nameVar = (byte) 1;
            byte nameVar2 = (byte) -nameVar;
            reflectedMethod = MethodLookup.lookupMethod(methodBase, methodSpan, nameSeed, 1554761600, false,
                unpackString(nameVar, nameVar2, (byte) (nameVar2 + 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) reflectedMethod).invoke(null, invocationArgs);
          // The loop goes on only after the step call succeeds; if it throws, control falls
          // through to the break.
          continue;
        } catch (Throwable thrown) {
          failure = thrown;
        }
        break;
      }
      // Method.invoke wraps exceptions from the target in InvocationTargetException, so the cause
      // is rethrown in preference to the wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrowUnchecked lets checked Throwables escape a method without a throws clause.
      throw rethrowUnchecked(thrown);
    }
  }

  private static String unpackString(byte base, int position, byte lengthSeed) {
    // Output length is 1 - 3 * lengthSeed; both callers here pass lengthSeed 0, so one byte is
    // written and the table is never read.
    int length = 1 - lengthSeed * 3;
    // The first table read happens after an increment, so reading starts at index position + 5.
    int tableCursor = position + 4;
    byte[] decTable = decodeTable;
    int param3 = 99 - base;
    byte[] resultBuffer = new byte[length];
    int loopCount;
    if (decTable == null) {
      param3 = length + param3;
      loopCount = 0;
    } else {
      loopCount = 0;
    }
    while (true) {
      int nextCount = loopCount + 1;
      resultBuffer[loopCount] = (byte) param3;
      if (nextCount == length) {
        // The String(byte[], int) constructor with a high byte of 0 turns each byte into one char
        // in 0..255 without a charset.
        return new String(resultBuffer, 0);
      }
      tableCursor++;
      param3 += decTable[tableCursor];
      loopCount = nextCount;
    }
  }

  /**
   * The unchecked generic cast is erased, so the throwable propagates as it is; the
   * RuntimeException return type only lets callers write throw rethrowUnchecked(...).
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
      throws T {
    throw (T) throwable;
  }
}
