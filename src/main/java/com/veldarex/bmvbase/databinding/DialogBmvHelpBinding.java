/*
 * Binds the views of the dialog_bmv_help layout. inflate builds the View tree and bind looks up
 * eight children by id, then hands them with the root to the private constructor, whose fields
 * expose them to callers. When a lookup fails, bind stops at that id, gets a message prefix from
 * decodeString and throws a NullPointerException that names the missing resource. decodeString
 * runs pairs of ints through sixteen keyed rounds and calls round helpers fetched from MethodCache
 * by reflection. Most methods also step the static counters flowCounterA/B or decodeCounterA/B,
 * which all instances share.
 */
package com.veldarex.bmvbase.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.bmvbase.R;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodCache;

public final class DialogBmvHelpBinding implements ViewBinding {
  /**
   * Delta bytes that buildName adds one by one to form the names passed to MethodCache.resolve.
   */
  private static final byte[] nameData = {};

  private static final int nameSeed;

  /**
   * Stepped by decodeString modulo 128. The parity of each step picks where the schedule loop
   * starts and which branch each round takes.
   */
  private static int decodeCounterA;

  private static int decodeCounterB;

  // Counters that only drive control-flow padding checks.
  private static int flowCounterA;

  private static int flowCounterB;

  /**
   * Round keys for decodeString. Each entry is first mapped through a helper resolved by
   * reflection, and per block the code reads indexes 0 to 15 in the rounds and 16 and 17
   * afterwards.
   */
  private static int[] keySchedule;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null once built, because bind calls the constructor only after
   * each lookup has succeeded.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivBMVHelp;

  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatTextView txtBiometricHelp;

  @NonNull
  public final AppCompatTextView txtNearByBranched;

  /**
   * Meets the ViewBinding contract by returning the same ConstraintLayout as getRootLayout,
   * widened to View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    // From the start values, flowCounterB = 1 gives 1 + 21 = 22, so flowCounterA becomes 22. That
    // is even, so control goes straight to the call below.
    int next = flowCounterB + 21;
    flowCounterA = next % 128;
    if (next % 2 != 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout root = getRootLayout();
    int after = flowCounterA + 63;
    flowCounterB = after % 128;
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Continuing that trace: 22 + 27 = 49 is stored in flowCounterB, then 49 + 113 = 162 and 162 %
    // 128 = 34, which is even, so the root is returned.
    int next = flowCounterA + 27;
    int counter = flowCounterB = next % 128;
    ConstraintLayout rootView = this.rootView;
    int after = counter + 113;
    flowCounterA = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static DialogBmvHelpBinding inflate(@NonNull LayoutInflater inflater) {
    int next = flowCounterA + 51;
    flowCounterB = next % 128;
    return inflate(inflater, null, next % 2 == 0);
  }

  @NonNull
  public static DialogBmvHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = flowCounterA + 77;
    flowCounterB = next % 128;
    // Inflates with attach set to false so that only the branch below adds the view; a true
    // attachToParent therefore needs a non-null parent.
    View inflate = inflater.inflate(R.layout.dialog_bmv_help, parent, false);
    if (attachToParent) {
      int step = flowCounterB + 83;
      flowCounterA = step % 128;
      parent.addView(inflate);
    }
    // bind throws if the inflated layout lacks any of the expected ids.
    DialogBmvHelpBinding bind = bind(inflate);
    int step = flowCounterA + 61;
    flowCounterB = step % 128;
    if (step % 2 == 0) {
      int unreachable = 35 / 0;
    }
    return bind;
  }

  @NonNull
  public static DialogBmvHelpBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when one returns null, the code after the nested ifs
    // still holds the id that was missing.
    int id = R.id.btnClose;
    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (appCompatImageView != null) {
      int step = flowCounterA + 9;
      flowCounterB = step % 128;
      if (step % 2 == 0) {
        MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnDone);
        ((Object) null).hashCode();
        throw null;
      }
      id = R.id.btnDone;
      MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDone != null) {
        int step2 = flowCounterA + 113;
        flowCounterB = step2 % 128;
        id = R.id.guidelineLeft;
        Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guidelineLeft != null) {
          int step3 = flowCounterB + 7;
          flowCounterA = step3 % 128;
          id = R.id.guidelineRight;
          Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
          if (guidelineRight != null) {
            id = R.id.ivBMVHelp;
            AppCompatImageView ivBMVHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBMVHelp != null) {
              id = R.id.text_content;
              AppCompatTextView textContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
              if (textContent != null) {
                id = R.id.txtBiometricHelp;
                AppCompatTextView txtBiometricHelp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (txtBiometricHelp != null) {
                  id = R.id.txtNearByBranched;
                  AppCompatTextView txtNearByBranched = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                  if (txtNearByBranched != null) {
                    // The cast requires the layout root to be a ConstraintLayout; any other root
                    // type fails with ClassCastException.
                    DialogBmvHelpBinding dialogBmvHelpBinding = new DialogBmvHelpBinding((ConstraintLayout) rootView, appCompatImageView, btnDone, guidelineLeft, guidelineRight, ivBMVHelp, textContent, txtBiometricHelp, txtNearByBranched);
                    int step4 = flowCounterB + 17;
                    flowCounterA = step4 % 128;
                    if (step4 % 2 != 0) {
                      ((Object) null).hashCode();
                      throw null;
                    }
                    return dialogBmvHelpBinding;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. For example, a missing txtBiometricHelp leaves id
    // = R.id.txtBiometricHelp, and its full resource name ends the message.
    String resourceName = rootView.getResources().getResourceName(id);
    // A scroll bar size under 256 shifts to 0, so the decoded length is then 31 chars.
    int messageLength = (ViewConfiguration.getScrollBarSize() >> 8) + 31;
    int[] iArr = {};
    Object[] objArr2 = new Object[1];
    // decodeString returns nothing; it writes its String into objArr2[0].
    decodeString(messageLength, iArr, objArr2);
    String message = ((String) objArr2[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decrypts a 16-round Feistel-encoded string; the round helpers are resolved reflectively.
  private static void decodeString(int length, int[] data, Object[] result) {
    try {
      // CipherState carries the current int index and the two 32-bit halves, and the reflective
      // helpers receive it as arguments.
      CipherState state = new CipherState();
      char[] block = new char[4];
      // Each int of data unpacks into two chars, so output is twice data's length; the length
      // argument later trims it.
      char[] output = new char[data.length * 2];
      int[] keys = DialogBmvHelpBinding.keySchedule;
      Throwable error;
      decode:
      {
        // The first pass maps each keySchedule entry through the helper cached under -642622809;
        // its only use afterwards is to fix keyCount. Any failure breaks out to the rethrow after
        // the labelled block.
        if (keys != null) {
          int count = keys.length;
          int[] resolved = new int[count];
          for (int k = 0; k < count; k++) {
            int key = keys[k];
            int intValue;
            try {
              Object[] args = {key};
              Object method = MethodCache.get(-642622809);
              // MethodCache.get gives null until the helper is cached. resolve is then given
              // arguments computed from platform calls plus a name from buildName.
              if (method == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int nameOffset = 510 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int nameLength = TextUtils.getOffsetAfter("", 0) + 3;
                char nameKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 37198);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                method = MethodCache.resolve(nameOffset, nameLength, nameKey, 1742618425, false, buildName(b, b1, (byte) b1),
                    new Class[]{int.class});
              }
              intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            resolved[k] = intValue;
          }
          keys = resolved;
        }
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        // The second pass maps keySchedule again, and its results are the values copied into
        // roundKeys.
        int[] schedule = DialogBmvHelpBinding.keySchedule;
        if (schedule != null) {
          int step = decodeCounterA + 75;
          decodeCounterB = step % 128;
          int scheduleLength;
          int[] resolved;
          int k;
          // From the start values, step = 0 + 75 = 75, which is odd, so the loop starts at 0. On
          // an even step, index 0 is skipped and resolved[0] keeps its default 0.
          if (step % 2 == 0) {
            scheduleLength = schedule.length;
            resolved = new int[scheduleLength];
            k = 1;
          } else {
            scheduleLength = schedule.length;
            resolved = new int[scheduleLength];
            k = 0;
          }
          for (; k < scheduleLength; k++) {
            int key = schedule[k];
            int intValue;
            try {
              Object[] args = {key};
              Object method = MethodCache.get(-642622809);
              if (method == null) {
                int nameOffset = 510 - ExpandableListView.getPackedPositionChild(0L);
                int nameLength = TextUtils.indexOf("", '0', 0, 0) + 4;
                char nameKey = (char) (MotionEvent.axisFromString("") + 37199);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                method = MethodCache.resolve(nameOffset, nameLength, nameKey, 1742618425, false, buildName(b, b1, (byte) b1),
                    new Class[]{int.class});
              }
              intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            resolved[k] = intValue;
          }
          schedule = resolved;
        }
        System.arraycopy(schedule, 0, roundKeys, 0, keyCount);
        // After this, index is not changed in this method; the helper called at the end of each
        // pass gets state and must advance it for the loop to end.
        state.index = 0;
        blockLoop:
        while (true) {
          if (state.index < data.length) {
            // Each int splits into its high and low 16 bits. For example, 0x00410042 gives the
            // chars 0x0041 and 0x0042, and left is rebuilt as (high << 16) + low.
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            CipherState.reverseKeys(roundKeys);
            int round = 0;
            while (round < 16) {
              // decodeCounterB does not change inside this loop, so every round takes the same
              // branch. From the start values decodeCounterB is 75, step is 138, which is even, so
              // the ordinary path below runs.
              int step = decodeCounterB + 63;
              decodeCounterA = step % 128;
              if (step % 2 != 0) {
                state.left ^= roundKeys[round];
                int roundValue = CipherState.roundFunction(state.left);
                int intValue;
                try {
                  Object[] args = new Object[4];
                  args[3] = state;
                  args[2] = state;
                  args[1] = roundValue;
                  args[0] = state;
                  Object method = MethodCache.get(1115630962);
                  if (method == null) {
                    int nameOffset = 535 - Color.green(0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int nameLength = (packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1) + 4;
                    char nameKey = (char) Drawable.resolveOpacity(0, 0);
                    byte b = (byte) 1;
                    byte b1 = (byte) (b - 1);
                    method = MethodCache.resolve(nameOffset, nameLength, nameKey, -65845012, false, buildName(b, b1, (byte) b1),
                        new Class[]{Object.class, int.class, Object.class, Object.class});
                  }
                  intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break blockLoop;
                }
                state.left = state.right;
                state.right = intValue;
                round += 75;
                continue;
              }
              // One Feistel step: left is XORed with the round key, roundFunction's result goes to
              // the helper cached under 1115630962, and then right moves into left and the
              // helper's result becomes the new right.
              state.left ^= roundKeys[round];
              int roundValue = CipherState.roundFunction(state.left);
              int intValue;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = roundValue;
                args[0] = state;
                Object method = MethodCache.get(1115630962);
                if (method == null) {
                  int nameOffset = 535 - KeyEvent.normalizeMetaState(0);
                  float minVolume = AudioTrack.getMinVolume();
                  int nameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3;
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  char nameKey = (char) (1
                      - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                  byte b = (byte) 1;
                  byte b1 = (byte) (b - 1);
                  method = MethodCache.resolve(nameOffset, nameLength, nameKey, -65845012, false, buildName(b, b1, (byte) b1),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                // Unwraps the reflection wrapper so the helper's own exception propagates; the
                // outer catch then passes it on through sneakyThrow.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              state.left = state.right;
              state.right = intValue;
              round++;
            }
            // After the rounds, the halves are swapped back and then XORed with roundKeys[16] and
            // roundKeys[17].
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int left = state.left;
            int right = state.right;
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            // Pairs with the reverseKeys call made before the rounds; both change roundKeys in
            // place for the next block.
            CipherState.reverseKeys(roundKeys);
            // Writes four chars starting at index * 2; for example, index 2 fills output positions
            // 4 to 7.
            output[state.index * 2] = block[0];
            output[state.index * 2 + 1] = block[1];
            output[state.index * 2 + 2] = block[2];
            output[state.index * 2 + 3] = block[3];
            try {
              Object[] args = {state, state};
              // This helper gets state twice and its result is ignored. The continue then checks
              // index against data.length again.
              Object method = MethodCache.get(-286704317);
              if (method == null) {
                int nameOffset = TextUtils.lastIndexOf("", '0', 0) + 25;
                int nameLength = android.os.Process.getGidForName("") + 7;
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                method = MethodCache.resolve(nameOffset, nameLength,
                    (char) (10249 - (convertQuartSecToDecDegrees > 0.0 ? 1
                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)), 1350916317, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              error = thrown;
              break;
            }
          }
          // A length below output.length drops the trailing chars; a larger one throws
          // StringIndexOutOfBoundsException.
          result[0] = new String(output, 0, length);
          return;
        }
      }
      // Each break out of the loops sets error first, so it is non-null here, and its cause is
      // thrown in place of the wrapper when there is one.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // Checked throwables leave undeclared through sneakyThrow, so callers of bind can receive
      // any exception type.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Called only from bind, after every view has been found non-null.
   */
  private DialogBmvHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnDone,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView ivBMVHelp, @NonNull AppCompatTextView textContent,
      @NonNull AppCompatTextView txtBiometricHelp, @NonNull AppCompatTextView txtNearByBranched) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivBMVHelp = ivBMVHelp;
    this.textContent = textContent;
    this.txtBiometricHelp = txtBiometricHelp;
    this.txtNearByBranched = txtNearByBranched;
  }

  static {
    // The counters start at 0 and 1, which gives the parity traces noted in getRoot and
    // decodeString.
    nameSeed = 20;
    decodeCounterA = 0;
    decodeCounterB = 1;
    flowCounterA = 0;
    flowCounterB = 1;
    keySchedule = new int[]{};
  }

  // Builds a method name from nameData, starting at the given offset.
  private static String buildName(short base, byte offset, short count) {
    // value starts at base + 100, and each later byte adds the next delta from nameData. For
    // example, base 0 gives a first byte of 100, and a delta of 5 makes the next byte 105.
    int value = base + 100;
    // index is incremented before each read, so with offset 0 the first delta read is nameData[4].
    int index = 3 - offset * 4;
    // The result has count * 4 + 1 bytes; count 0 gives a single byte and reads no deltas, as in
    // every call shown.
    int last = count * 4;
    byte[] source = nameData;
    byte[] bytes = new byte[last + 1];
    int position;
    if (source == null) {
      position = 0;
      value = index + last;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      bytes[position] = (byte) value;
      int nextPosition = position + 1;
      if (position == last) {
        // The hibyte constructor turns each byte into a char whose high byte is 0.
        return new String(bytes, 0);
      }
      byte delta = source[index];
      position = nextPosition;
      value += delta;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure removes the cast to T, so the throwable is thrown unchanged while the compiler
    // treats it as unchecked. The RuntimeException return type only lets callers write throw
    // sneakyThrow(...).
    throw (T) thrown;
  }
}
