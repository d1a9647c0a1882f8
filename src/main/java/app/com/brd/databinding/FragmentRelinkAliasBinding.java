/*
 * Binds the fragment_relink_alias layout: a ConstraintLayout root with two included layouts,
 * compContinue and select_account_layout, each wrapped in its own binding class. The inflate
 * overloads inflate the layout detached, add it to the parent only when asked, and then call bind.
 * bind resolves compContinue first and the account layout second, and tracks the id currently
 * being looked up so that a failure reports the first one missing. The failure message prefix
 * comes from decryptString, which processes its input two chars at a time through repeated rounds
 * that call a reflected method. Static cursors shared by all instances are updated modulo 128 on
 * each call.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentRelinkAliasBinding implements ViewBinding {
  private static final byte[] decodeTable = {};
  private static final int tableBase;
  private static int opCounter;
  private static int opSlot;
  private static int alphaCursor;
  private static int offsetCursor;
  /**
   * Four char keys used by decryptString: each mix key is XORed with a long constant and cut to
   * its low 16 bits, and each round key is passed straight to the reflected round method.
   */
  private static char secondMixKey;
  private static char secondRoundKey;
  private static char firstMixKey;
  private static char firstRoundKey;

  private final ConstraintLayout rootView;

  /**
   * Binding of the included continue-button layout, built by ComponentContinueButtonBinding.bind
   * in bind.
   */
  public final ComponentContinueButtonBinding compContinue;

  /**
   * Binding of the included account-selection layout; it is created only after compContinue has
   * been found.
   */
  public final LayoutAccountSelectionNewBinding selectAccountLayout;

  static {
    tableBase = 246;
    opCounter = 0;
    opSlot = 1;
    alphaCursor = 0;
    offsetCursor = 1;
    secondMixKey = '\u722e';
    secondRoundKey = '\uca37';
    firstMixKey = '\u2223';
    firstRoundKey = '\u6d31';
  }

  @Override
  public final View getRoot() {
    // offsetCursor starts at 1, so the first call computes 1 + 63 = 64 and sets alphaCursor to 64.
    int nextCursor = offsetCursor + 63;
    alphaCursor = nextCursor % 128;
    ConstraintLayout returnValue = this.getRootView();
    int cursorCheck = alphaCursor + 93;
    offsetCursor = cursorCheck % 128;
    return returnValue;
  }

  private FragmentRelinkAliasBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding compContinue,
      LayoutAccountSelectionNewBinding selectAccountLayout) {
    this.rootView = rootView;
    this.compContinue = compContinue;
    this.selectAccountLayout = selectAccountLayout;
  }

  public final ConstraintLayout getRootView() {
    int nextCursor = offsetCursor + 23;
    alphaCursor = nextCursor % 128;
    int checkSelector = nextCursor % 2;
    ConstraintLayout accessRootView;
    if (checkSelector != 0) {
      accessRootView = this.rootView;
      int zeroDivisor = 4 / 0;
    } else {
      // On the normal path this returns the root stored by the constructor.
      accessRootView = this.rootView;
    }
    int cursorCheck = alphaCursor + 115;
    offsetCursor = cursorCheck % 128;
    if (cursorCheck % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return accessRootView;
  }

  public static FragmentRelinkAliasBinding inflate(LayoutInflater inflater) {
    int nextCursor = offsetCursor + 43;
    alphaCursor = nextCursor % 128;
    // Delegates with a null parent and false, so nothing is attached.
    FragmentRelinkAliasBinding intermediateResult = inflate(inflater, null, false);
    int cursorCheck = alphaCursor + 13;
    offsetCursor = cursorCheck % 128;
    return intermediateResult;
  }

  public static FragmentRelinkAliasBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int nextCursor = alphaCursor + 49;
    offsetCursor = nextCursor % 128;
    // Inflated with attach set to false; the addView below does the attaching when requested, and
    // that needs a non-null parent.
    View temp = inflater.inflate(R.layout.fragment_relink_alias, parent, false);
    if (attachToParent) {
      parent.addView(temp);
    }
    FragmentRelinkAliasBinding parsedResult = FragmentRelinkAliasBinding.bind(temp);
    int cursorCheck = offsetCursor + 77;
    alphaCursor = cursorCheck % 128;
    return parsedResult;
  }

  public static FragmentRelinkAliasBinding bind(View rootView) {
    int nextCursor = offsetCursor + 103;
    alphaCursor = nextCursor % 128;
    int checkSelector = nextCursor % 2;
    // compContinueId holds the id being resolved; it is reassigned before the second lookup, so
    // the error message names whichever view was missing.
    int compContinueId = R.id.compContinue;
    if (checkSelector != 0) {
      ViewBindings.findChildViewById(rootView, R.id.compContinue);
      throw null;
    }
    View compContinueView = ViewBindings.findChildViewById(rootView, R.id.compContinue);
    if (compContinueView != null) {
      // Each included layout is bound through its own binding class, which resolves that layout's
      // children.
      ComponentContinueButtonBinding compContinueBinding = ComponentContinueButtonBinding.bind(compContinueView);
      compContinueId = R.id.select_account_layout;
      View accountLayoutView = ViewBindings.findChildViewById(rootView, R.id.select_account_layout);
      if (accountLayoutView != null) {
        LayoutAccountSelectionNewBinding accountLayoutBinding = LayoutAccountSelectionNewBinding.bind(accountLayoutView);
        // rootView must be a ConstraintLayout, since it is cast without a check.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        return new FragmentRelinkAliasBinding(rootLayout, compContinueBinding, accountLayoutBinding);
      }
      int cursorCheck = offsetCursor + 87;
      alphaCursor = cursorCheck % 128;
    }
    // Reached when either lookup returns null; getResourceName gives the full resource name of the
    // id still held in compContinueId.
    String missingId = rootView.getResources().getResourceName(compContinueId);
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    int messageLength = 30 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
    char[] encoded = {};
    Object[] resultHolder = new Object[1];
    // messageLength sets how many decoded chars are kept from the buffer.
    decryptString(messageLength, encoded, resultHolder);
    String fragmentTag = ((String) resultHolder[0]).intern().concat(missingId);
    throw new NullPointerException(fragmentTag);
  }

  // Decodes an obfuscated string two characters at a time and stores it in resultHolder[0].
  private static void decryptString(int length, char[] data, Object[] resultHolder) {
    try {
      CounterHolder dataCursor = new CounterHolder();
      // Each pass reads and writes data[index] and data[index + 1], so data is handled as pairs,
      // and an odd length would index past the end.
      char[] workingData = new char[data.length];
      dataCursor.index = 0;
      char[] blockBuffer = new char[2];
      int cursorCheck = opSlot + 111;
      opCounter = cursorCheck % 128;
      while (dataCursor.index < data.length) {
        int cursorCheck0 = opSlot + 41;
        opCounter = cursorCheck0 % 128;
        int checkSelector0 = cursorCheck0 % 2;
        // dataBlockIndex restarts at 58224 for every block and is added into both half-rounds.
        int dataBlockIndex = 58224;
        int blockCursor;
        if (checkSelector0 != 0) {
          blockBuffer[0] = data[dataCursor.index];
          blockBuffer[0] = data[dataCursor.index];
          blockCursor = 1;
        } else {
          blockBuffer[0] = data[dataCursor.index];
          blockBuffer[1] = data[dataCursor.index + 1];
          blockCursor = 0;
        }
        while (true) {
          Throwable failure;
          round: {
            // Each round first updates the high half from the low half, then updates the low half
            // from the new high half. The shifts and sums are done here, and the combining is done
            // by the reflected four-int method.
            if (blockCursor < 16) {
              char highPart = blockBuffer[1];
              char lowPart = blockBuffer[0];
              // Because + binds tighter than ^, this is (lowPart + dataBlockIndex) ^ ((lowPart <<
              // 4) + key), where key is the low 16 bits of firstMixKey XOR the long constant.
              int firstCombo = lowPart + dataBlockIndex ^ (lowPart << 4) + (char) (int) (firstMixKey ^ 0x6ca76092893fc2dL);
              int firstShift = lowPart >>> 5;
              char roundKey = firstRoundKey;
              char charValue;
              try {
                Object[] operationArgs0 = new Object[4];
                operationArgs0[3] = (int) roundKey;
                operationArgs0[2] = firstShift;
                operationArgs0[1] = firstCombo;
                operationArgs0[0] = (int) highPart;
                Object targetMethod = MethodLookup.cachedMethod(-1840227751);
                if (targetMethod == null) {
                  int packedGroup = ExpandableListView.getPackedPositionGroup(0L) + 392;
                  int param4 = KeyEvent.normalizeMetaState(0) + 10;
                  char nameSeed = (char) (TextUtils.indexOf("", "") + 52783);
                  byte nameBase = (byte) 1;
                  byte nameLength = (byte) (nameBase - 1);
                  targetMethod = MethodLookup.lookupMethod(packedGroup, param4, nameSeed, 742145991, false,
                      unpackString(nameBase, nameLength, (byte) nameLength),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                charValue = (Character) ((Method) targetMethod).invoke(null, operationArgs0);
              } catch (Throwable thrown) {
                failure = thrown;
                break round;
              }
              // The new high half is stored before the second half-round, so that half-round works
              // from the updated value.
              blockBuffer[1] = charValue;
              char lowNext = blockBuffer[0];
              int secondCombo = charValue + dataBlockIndex
                  ^ (charValue << 4) + (char) (int) (secondMixKey ^ 0x6ca76092893fc2dL);
              int secondShift = charValue >>> 5;
              char secondKey = secondRoundKey;
              char charValue1;
              try {
                Object[] operationArgs1 = new Object[4];
                operationArgs1[3] = (int) secondKey;
                operationArgs1[2] = secondShift;
                operationArgs1[1] = secondCombo;
                operationArgs1[0] = (int) lowNext;
                Object targetMethod0 = MethodLookup.cachedMethod(-1840227751);
                if (targetMethod0 == null) {
                  int packedGroups = 392 - Color.red(0);
                  int methodParam = 10 - (ViewConfiguration.getScrollBarSize() >> 8);
                  char nameSeed = (char) (52783 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                  byte nameBase = (byte) 1;
                  byte nameLength = (byte) (nameBase - 1);
                  targetMethod0 = MethodLookup.lookupMethod(packedGroups, methodParam, nameSeed, 742145991, false,
                      unpackString(nameBase, nameLength, (byte) nameLength),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                charValue1 = (Character) ((Method) targetMethod0).invoke(null, operationArgs1);
              } catch (Throwable thrown) {
                failure = thrown;
                break round;
              }
              blockBuffer[0] = charValue1;
              // The per-block accumulator drops by 40503 each round; after the first round 58224
              // becomes 17721.
              dataBlockIndex -= 40503;
              blockCursor++;
              continue;
            }
            // After all rounds the pair is written back to the same two positions it was read
            // from.
            workingData[dataCursor.index] = blockBuffer[0];
            workingData[dataCursor.index + 1] = blockBuffer[1];
            try {
              // dataCursor is passed as both arguments to the reflected step method, and the outer
              // loop ends only when dataCursor.index reaches data.length.
              Object[] launchArgs = {dataCursor, dataCursor};
              Object targetMethod1 = MethodLookup.cachedMethod(874239138);
              if (targetMethod1 == null) {
                int registerBase = 408 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int paramCount = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
                char nameSeed = (char) KeyEvent.getDeadChar(0, 0);
                byte nameBase = (byte) 0;
                byte nameLength = (byte) nameBase;
                targetMethod1 = MethodLookup.lookupMethod(registerBase, paramCount, nameSeed, -1971867332, false,
                    unpackString(nameBase, nameLength, (byte) nameLength),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) targetMethod1).invoke(null, launchArgs);
            } catch (Throwable thrown) {
              failure = thrown;
              break round;
            }
            int cursorCheck000 = opSlot + 55;
            opCounter = cursorCheck000 % 128;
            break;
          }
          // Exceptions wrapped by Method.invoke are unwrapped to their cause before being
          // rethrown.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // Only the first length chars of the processed buffer form the result.
      resultHolder[0] = new String(workingData, 0, length);
    } catch (Throwable originalThrowable) {
      throw rethrowUnchecked(originalThrowable);
    }
  }

  private static String unpackString(short base, short lengthSeed, byte position) {
    // Output has lengthSeed * 4 + 1 bytes; the first is 121 - 3 * base, and each later byte
    // subtracts the next table entry, starting at index 4 - 4 * position.
    int value = 121 - base * 3;
    int lastIndex = lengthSeed * 4;
    int tableCursor = 3 - position * 4;
    byte[] decTable = decodeTable;
    byte[] byteBuffer = new byte[lastIndex + 1];
    int outIndex = -1;
    if (decTable == null) {
      value += -tableCursor;
      outIndex = -1;
    }
    while (true) {
      outIndex++;
      byteBuffer[outIndex] = (byte) value;
      tableCursor++;
      // Both callers pass lengthSeed 0, so lastIndex is 0 and the loop returns after writing a
      // single byte, without reading the table.
      if (outIndex == lastIndex) {
        return new String(byteBuffer, 0);
      }
      value += -decTable[tableCursor];
    }
  }

  /**
   * The unchecked cast to T lets any Throwable, checked or not, propagate unchanged from
   * decryptString.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
      throws T {
    throw (T) throwable;
  }
}
