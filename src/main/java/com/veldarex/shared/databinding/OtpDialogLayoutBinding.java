/*
 * Builds and holds typed references to the views of the one-time-code dialog layout, in the manner
 * of a generated view binding. Callers reach it through inflate or bind: inflate creates the
 * layout and hands the root to bind, which looks each child up by id and fills a new instance. If
 * any child is missing, bind stops at that id and throws a NullPointerException whose message is
 * built by decodeMessage and ends with the missing view's resource name. Every static method also
 * advances the shared step counters, whose parity picks which branch runs.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.IntArrayUtils;

/**
 * Immutable after construction; every view field is set once by the private constructor, which
 * only bind calls, so each reference is non-null for the life of the binding.
 */
public final class OtpDialogLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it was given to ConstraintLayout, so the
   * layout's top element has to be one.
   */
  private final ConstraintLayout rootView;

  /**
   * e1 through e6 are the six visible code entry boxes found inside the layout, in id order e1 to
   * e6.
   */
  public final EditText e1;

  /**
   * Byte table read by decryptString as a running sum; the decode steps index it at position 1 and
   * onward.
   */
  private static final byte[] encodedBytes = new byte[]{};
  private static final int stringKey = 23;
  // Step counters keep a fixed parity (C even, D odd), so the trapping branches never run.
  private static int stepIndexA = 0;
  private static int stepIndexB = 1;
  private static int stepIndexC = 0;
  private static int stepIndexD = 1;
  /**
   * Source of the round keys for decodeMessage; each entry is passed through a looked-up method
   * before use, and the same array feeds both the frame pass and the key pass.
   */
  private static int[] stackFrames = new int[]{};
  public final EditText e2;

  public final EditText e3;

  public final EditText e4;

  public final EditText e5;

  public final EditText e6;

  public final FrameLayout frameLayout;

  public final MaterialButton help;

  public final AppCompatImageButton ibArrwBack;

  public final AppCompatImageView imageView2;

  public final LinearLayout llOtp;

  /**
   * Separate hidden input alongside the six boxes; bind requires it like every other view.
   */
  public final EditText pinHiddenEdittext;

  public final MaterialButton resend;

  public final AppCompatTextView timer;

  public final AppCompatTextView tvMsg;

  /**
   * Stores references only and does no lookup; bind checks every argument for null before calling
   * it.
   */
  private OtpDialogLayoutBinding(ConstraintLayout rootView, EditText e1,
      EditText e2, EditText e3, EditText e4, EditText e5,
      EditText e6, FrameLayout frameLayout, MaterialButton help,
      AppCompatImageButton ibArrwBack, AppCompatImageView imageView2,
      LinearLayout llOtp, EditText pinHiddenEdittext,
      MaterialButton resend, AppCompatTextView timer,
      AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.e1 = e1;
    this.e2 = e2;
    this.e3 = e3;
    this.e4 = e4;
    this.e5 = e5;
    this.e6 = e6;
    this.frameLayout = frameLayout;
    this.help = help;
    this.ibArrwBack = ibArrwBack;
    this.imageView2 = imageView2;
    this.llOtp = llOtp;
    this.pinHiddenEdittext = pinHiddenEdittext;
    this.resend = resend;
    this.timer = timer;
    this.tvMsg = tvMsg;
  }

  @Override
  public final View getRoot() {
    int step = stepIndexD + 17;
    stepIndexC = step % 128;
    ConstraintLayout constraintLayout;
    if (step % 2 != 0) {
      constraintLayout = getRootLayout();
      int trap = 45 / 0;
    } else {
      constraintLayout = getRootLayout();
    }
    int nextStep = stepIndexD + 17;
    stepIndexC = nextStep % 128;
    if (nextStep % 2 != 0)
      throw null;
    return constraintLayout;
  }

  /**
   * Reads stepIndexC once into counter, so both updates to stepIndexD come from the same starting
   * value; the field return does not depend on the counters.
   */
  public final ConstraintLayout getRootLayout() {
    int counter = OtpDialogLayoutBinding.stepIndexC;
    int step = counter + 35;
    stepIndexD = step % 128;
    ConstraintLayout rootView = this.rootView;
    int nextStep = counter + 59;
    stepIndexD = nextStep % 128;
    return rootView;
  }

  /**
   * Inflates without a parent. With stepIndexC even, step is odd, so the attach flag passed on is
   * false and the null parent is never used.
   */
  public static com.veldarex.shared.databinding.OtpDialogLayoutBinding inflate(
      LayoutInflater inflater) {
    int step = stepIndexC + 107;
    stepIndexD = step % 128;
    com.veldarex.shared.databinding.OtpDialogLayoutBinding otpDialogLayoutBinding = inflate(
        inflater, (ViewGroup) null, step % 2 == 0);
    int nextStep = stepIndexC + 115;
    stepIndexD = nextStep % 128;
    return otpDialogLayoutBinding;
  }

  /**
   * When attachToParent is true the caller must give a non-null parent, since parent.addView is
   * called on it.
   */
  public static com.veldarex.shared.databinding.OtpDialogLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int step = stepIndexD + 51;
    stepIndexC = step % 128;
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters here;
    // attaching is done on the next line so bind receives the layout root itself rather than the
    // parent.
    View view = inflater.inflate(R.layout.otp_dialog_layout, parent, false);
    if (attachToParent)
      parent.addView(view);
    com.veldarex.shared.databinding.OtpDialogLayoutBinding otpDialogLayoutBinding = bind(view);
    int nextStep = stepIndexC + 89;
    stepIndexD = nextStep % 128;
    return otpDialogLayoutBinding;
  }

  /**
   * Checks the children in a fixed order: e1 to e6, frameLayout, help, ib_arrw_back, imageView2,
   * ll_otp, pin_hidden_edittext, resend, timer, tv_msg. Only the first missing one is reported.
   * With stepIndexD odd, step is even and the plain lookup of e1 runs.
   */
  public static com.veldarex.shared.databinding.OtpDialogLayoutBinding bind(View view) {
    int step = stepIndexD + 75;
    stepIndexC = step % 128;
    int id;
    // Every failed lookup leaves this labelled block with id still holding the id that was not
    // found, which the code after the block turns into the error message.
    missingView: {
      EditText e1;
      if (step % 2 != 0) {
        id = R.id.e1;
        e1 = (EditText) ViewBindings.findChildViewById(view, id);
        int trap = 21 / 0;
        if (e1 == null) {
          break missingView;
        }
      } else {
        id = R.id.e1;
        e1 = (EditText) ViewBindings.findChildViewById(view, id);
        if (e1 == null) {
          break missingView;
        }
      }
      id = R.id.e2;
      EditText e2 = (EditText) ViewBindings.findChildViewById(view, id);
      if (e2 != null) {
        id = R.id.e3;
        EditText e3 = (EditText) ViewBindings.findChildViewById(view, id);
        if (e3 != null) {
          // These counter updates between lookups only keep the shared parity moving; they do not
          // affect which views are found.
          int afterE3 = stepIndexC + 91;
          stepIndexD = afterE3 % 128;
          id = R.id.e4;
          EditText e4 = (EditText) ViewBindings.findChildViewById(view, id);
          if (e4 != null) {
            id = R.id.e5;
            EditText e5 = (EditText) ViewBindings.findChildViewById(view, id);
            if (e5 != null) {
              int afterE5 = stepIndexD + 61;
              stepIndexC = afterE5 % 128;
              if (afterE5 % 2 != 0) {
                EditText e6 = (EditText) ViewBindings.findChildViewById(view, R.id.e6);
                ((Object) null).hashCode();
                throw null;
              }
              id = R.id.e6;
              EditText e6 = (EditText) ViewBindings.findChildViewById(view, id);
              if (e6 != null) {
                id = R.id.frameLayout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                  id = R.id.help;
                  MaterialButton help = (MaterialButton) ViewBindings.findChildViewById(view, id);
                  if (help != null) {
                    int afterHelp = stepIndexC + 29;
                    stepIndexD = afterHelp % 128;
                    id = R.id.ib_arrw_back;
                    AppCompatImageButton ibArrwBack = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
                    if (ibArrwBack != null) {
                      id = R.id.imageView2;
                      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                      if (imageView2 != null) {
                        id = R.id.ll_otp;
                        LinearLayout llOtp = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llOtp != null) {
                          int afterLlOtp = stepIndexD + 113;
                          stepIndexC = afterLlOtp % 128;
                          EditText pinHiddenEdittext;
                          if (afterLlOtp % 2 != 0) {
                            id = R.id.pin_hidden_edittext;
                            pinHiddenEdittext = (EditText) ViewBindings.findChildViewById(view, id);
                            int trap = 90 / 0;
                            if (pinHiddenEdittext == null) {
                              break missingView;
                            }
                          } else {
                            id = R.id.pin_hidden_edittext;
                            pinHiddenEdittext = (EditText) ViewBindings.findChildViewById(view, id);
                            if (pinHiddenEdittext == null) {
                              break missingView;
                            }
                          }
                          id = R.id.resend;
                          MaterialButton resend = (MaterialButton) ViewBindings.findChildViewById(view, id);
                          if (resend != null) {
                            id = R.id.timer;
                            AppCompatTextView timer = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (timer != null) {
                              id = R.id.tv_msg;
                              AppCompatTextView tvMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                              if (tvMsg != null) {
                                // Reached only when all fifteen children are found; the cast fails
                                // with ClassCastException if the root is not a ConstraintLayout.
                                ConstraintLayout rootView = (ConstraintLayout) view;
                                return new OtpDialogLayoutBinding(rootView, e1, e2, e3, e4, e5, e6,
                                    frameLayout, help, ibArrwBack, imageView2, llOtp,
                                    pinHiddenEdittext, resend, timer, tvMsg);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id is the last id tried, which is the missing one, because every lookup assigns id before it
    // searches.
    String resourceName = view.getResources().getResourceName(id);
    // Color.blue(0) is 0, so 31 characters of decoded text form the start of the message.
    int messageLength = Color.blue(0) + 31;
    int[] packed = {};
    Object[] decoded = new Object[1];
    decodeMessage(messageLength, packed, decoded);
    // intern returns the pooled copy of the decoded text before the resource name is appended.
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes the packed block data into a string of the given length, stored in result[0].
  private static void decodeMessage(int outputLength, int[] data, Object[] result) {
    try {
      IntArrayUtils state = new IntArrayUtils();
      char[] block = new char[4];
      // Each int in data yields two chars, so output holds twice as many chars as data has ints;
      // outputLength must not exceed that.
      char[] output = new char[data.length * 2];
      int[] frames = stackFrames;
      Throwable failure;
      decode: {
        // First pass: every frame value is replaced by the result of a method fetched with
        // MethodLookup.find, or built with MethodLookup.create when find returns null. Any failure
        // breaks out of decode and is rethrown at the end.
        if (frames != null) {
          int count = frames.length;
          int[] decodedFrames = new int[count];
          for (int index = 0; index < count; index++) {
            int frame = frames[index];
            int value;
            try {
              Object[] args = {frame};
              Object method = MethodLookup.find(-642622809);
              if (method == null) {
                int offset = 511 - TextUtils.getCapsMode("", 0, 0);
                int size = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3;
                char seed = (char) (android.os.Process.getGidForName("") + 37199);
                byte first = (byte) (encodedBytes[1] + 1);
                byte second = (byte) first;
                method = MethodLookup.create(offset, size, seed, 1742618425, false,
                    decryptString(first, second, (byte) second), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            decodedFrames[index] = value;
          }
          frames = decodedFrames;
        }
        // keyCount comes from the frame pass, but the keys themselves are copied from the second
        // pass over stackFrames, so both passes must give arrays of the same length.
        int keyCount = frames.length;
        int[] roundKeys = new int[keyCount];
        int[] sourceKeys = stackFrames;
        if (sourceKeys != null) {
          int sourceCount = sourceKeys.length;
          int[] decodedSource = new int[sourceCount];
          for (int index = 0; index < sourceCount; index++) {
            int step = stepIndexB + 107;
            stepIndexA = step % 128;
            int frame = sourceKeys[index];
            int value;
            try {
              Object[] args = {frame};
              Object method = MethodLookup.find(-642622809);
              if (method == null) {
                int offset = android.os.Process.getGidForName("") + 512;
                int size = 3 - (ViewConfiguration.getTapTimeout() >> 16);
                char seed = (char) (37197 - TextUtils.indexOf("", '0'));
                byte first = (byte) (encodedBytes[1] + 1);
                byte second = (byte) first;
                method = MethodLookup.create(offset, size, seed, 1742618425, false,
                    decryptString(first, second, (byte) second), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            decodedSource[index] = value;
          }
          sourceKeys = decodedSource;
        }
        // Copying into roundKeys keeps later reordering from changing the decoded source array.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
        state.index = 0;
        // Each pass handles one block of two ints from data, starting at state.index, so data must
        // have an even length.
        while (true) {
          if (state.index < data.length) {
            // Each int is split into a high and a low 16-bit char, then rejoined into left and
            // right. For example, 0x00410042 becomes chars 0x0041 and 0x0042, and left is
            // 0x00410042 again.
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            IntArrayUtils.reorderKeys(roundKeys);
            int step = stepIndexA + 57;
            stepIndexB = step % 128;
            // Sixteen rounds of the same step: left is XORed with one round key, scrambled, passed
            // with the state to the looked-up method, and the halves then move over so right takes
            // the result. roundKeys needs at least eighteen entries, because 16 and 17 are used
            // after the loop.
            for (int round = 0; round < 16; round++) {
              state.left ^= roundKeys[round];
              int mixed = IntArrayUtils.scramble(state.left);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = MethodLookup.find(1115630962);
                if (method == null) {
                  int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 535;
                  int size = Gravity.getAbsoluteGravity(0, 0) + 3;
                  char seed = (char) View.getDefaultSize(0, 0);
                  byte first = (byte) -encodedBytes[1];
                  byte second = (byte) (first - 1);
                  method = MethodLookup.create(offset, size, seed, -65845012, false,
                      decryptString(first, second, (byte) second),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Reflective calls wrap thrown errors, so the cause, when present, is rethrown in
                // place of the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              state.left = state.right;
              state.right = value;
            }
            // Undoes the half swap of the last round, then folds in keys 16 and 17, the two left
            // after the sixteen round keys.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int leftCopy = state.left;
            int rightCopy = state.right;
            // Unsigned shifts split each half back into two 16-bit chars, which fill four output
            // slots starting at twice the block index.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            IntArrayUtils.reorderKeys(roundKeys);
            output[state.index * 2] = block[0];
            output[state.index * 2 + 1] = block[1];
            output[state.index * 2 + 2] = block[2];
            output[state.index * 2 + 3] = block[3];
            // No other line in the loop changes state.index, so the loop relies on this call,
            // given the state twice, to move on to the next block; continue starts the next pass
            // only when the call succeeds.
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.find(-286704317);
              if (method == null) {
                method = MethodLookup.create(24 - Color.red(0), 5 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) (Color.argb(0, 0, 0, 0) + 10249), 1350916317, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          // Only the first outputLength chars become the result, so any padding from the last
          // block is dropped.
          result[0] = new String(output, 0, outputLength);
          return;
        }
      }
      // Reached through break decode from a key pass, or through break from the per-block call;
      // the wrapped cause is preferred, as in the round loop.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Produces count * 3 + 1 bytes as a running sum over encodedBytes. The first byte is start +
   * 100, and each later byte adds the next table entry, read from index 4 - offset * 3 on. For
   * example, start 5, offset 1 and count 1 give four bytes, the first 105, with additions from
   * indexes 1, 2 and 3. When the table is null the start value also gains last.
   */
  private static String decryptString(short start, short offset, byte count) {
    int index = 3 - offset * 3;
    int value = start + 100;
    int last = count * 3;
    byte[] source = encodedBytes;
    byte[] decoded = new byte[last + 1];
    int position;
    if (source == null) {
      position = 0;
      value = last + value;
    } else {
      position = 0;
    }
    while (true) {
      decoded[position] = (byte) value;
      index++;
      if (position == last) {
        // The String(byte[], int) constructor sets each char's high byte to 0 and its low byte to
        // the unsigned byte value, so each byte becomes exactly one char.
        return new String(decoded, 0);
      }
      position++;
      value += source[index];
    }
  }

  /**
   * The cast to T is unchecked and erased, so any Throwable is rethrown without being declared.
   * The RuntimeException return type only lets callers write throw sneakyThrow(e); the method
   * never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
