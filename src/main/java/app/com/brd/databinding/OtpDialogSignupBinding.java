/*
 * Binds the views of a signup OTP dialog layout. inflate turns the layout resource into a view
 * tree, optionally adds it to a parent, and hands it to bind, which looks up each child by id in a
 * fixed order and wraps all of them in one holder. When a child is missing, bind builds a message
 * with decodeMessage and throws a NullPointerException that ends with the missing view's resource
 * name. decodeMessage runs a sixteen-round Feistel cipher over packed int blocks, using key
 * entries passed through methods resolved at runtime. All methods share the static counters, which
 * are kept modulo 128, and their parity picks which branch runs.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class OtpDialogSignupBinding implements ViewBinding {
  /**
   * Root of the bound tree, as passed to bind; getRoot hands it back.
   */
  private final ConstraintLayout rootView;

  public final ImageButton btnClose;

  public final EditText e1;

  public final EditText e2;

  public final EditText e3;

  public final EditText e4;

  public final EditText e5;

  public final EditText e6;

  public final ImageView imageView2;

  public final LinearLayout llOtp;

  public final EditText pinHiddenEdittext;

  public final TextView resend;

  public final TextView timer;

  public final TextView tvMsg;

  // Source bytes for method names resolved at runtime.
  private static final byte[] NAME_BYTES = {};
  /**
   * Only its low two bits are used: NAME_SEED & 3 is 1 for 173, so the decoder calls buildName
   * with offset 1 and start 0.
   */
  private static final int NAME_SEED = 173;

  // Counters that only steer the control flow of the decoder.
  private static int cipherCounter = 0;
  /**
   * Each update adds a small constant to a value in 0..127 and takes % 128, so both counters stay
   * in 0..127.
   */
  private static int cipherParity = 1;

  // Counters that only steer the control flow of the binding methods.
  private static int flowCounter = 0;
  private static int flowParity = 1;

  /**
   * Key material for decodeMessage, which transforms and copies it into a local array before use,
   * so the rounds never modify this array in place.
   */
  private static int[] keySchedule = new int[]{};

  /**
   * Private, so the only way to get an instance is through bind, after every child lookup has
   * succeeded.
   */
  private OtpDialogSignupBinding(ConstraintLayout rootView,
      ImageButton btnClose, EditText e1, EditText e2,
      EditText e3, EditText e4, EditText e5, EditText e6,
      ImageView imageView2, LinearLayout llOtp,
      EditText pinHiddenEdittext, TextView resend, TextView timer,
      TextView tvMsg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.e1 = e1;
    this.e2 = e2;
    this.e3 = e3;
    this.e4 = e4;
    this.e5 = e5;
    this.e6 = e6;
    this.imageView2 = imageView2;
    this.llOtp = llOtp;
    this.pinHiddenEdittext = pinHiddenEdittext;
    this.resend = resend;
    this.timer = timer;
    this.tvMsg = tvMsg;
  }

  @Override
  public ConstraintLayout getRoot() {
    int step = flowCounter + 111;
    flowParity = step % 128;
    int next = flowCounter + 13;
    flowParity = next % 128;
    // The returned value is the root stored by the constructor; the surrounding arithmetic only
    // advances the shared counters.
    ConstraintLayout constraintLayout = this.rootView;
    int after = flowParity + 29;
    flowCounter = after % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return constraintLayout;
  }

  // Deciphers the given blocks with the key schedule and stores the text in out[0].
  private static void decodeMessage(int length, int[] data, Object[] out) {
    // Every failure, checked or not, is funnelled to the outer catch and rethrown through
    // sneakyThrow, so the method needs no throws clause.
    try {
      // Holds the running block index and the two cipher halves; it is passed to the resolved
      // round and step methods, which can read and change it.
      IntArrayUtils state = new IntArrayUtils();
      char[] block = new char[4];
      // Each int in data carries two 16-bit chars, so the buffer is twice data's length; the
      // length argument trims the final string.
      char[] chars = new char[data.length * 2];
      int[] schedule = OtpDialogSignupBinding.keySchedule;
      // First pass: maps every schedule entry through the method found under lookup key
      // -642622809; only the resulting length is used afterwards, and it equals the original
      // length.
      if (schedule != null) {
        int counter = cipherCounter;
        int step = counter + 23;
        cipherParity = step % 128;
        int parity = step % 2;
        int count = schedule.length;
        int[] transformed = new int[count];
        step = counter + 55;
        cipherParity = step % 128;
        parity = step % 2;
        int k = 0;
        while (k < count) {
          step = cipherCounter + 41;
          cipherParity = step % 128;
          parity = step % 2;
          int entry = schedule[k];
          int value;
          try {
            Object[] args = {entry};
            Object method = MethodLookup.lookup(-642622809);
            // When the lookup has no cached method, resolve is called with values computed from
            // platform calls plus constants, a name from buildName and a single int parameter; the
            // result is invoked as a static method.
            if (method == null) {
              int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 511;
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              int second = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2;
              long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
              char key = (char) (37198
                  - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
              byte offset = (byte) (NAME_SEED & 3);
              byte start = (byte) (offset - 1);
              method = MethodLookup.resolve(first, second, key, 1742618425, false,
                  buildName(offset, start, (byte) start), new Class[]{int.class});
            }
            value = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          transformed[k] = value;
          k++;
          step = cipherParity + 65;
          cipherCounter = step % 128;
          parity = step % 2;
        }
        schedule = transformed;
      }
      // keys is a fresh array of the schedule's length, so the in-place swapKeys calls below never
      // touch keySchedule.
      int keyCount = schedule.length;
      int[] keys = new int[keyCount];
      int[] source = OtpDialogSignupBinding.keySchedule;
      Throwable failure;
      // The labelled block lets a reflective failure in the second pass or in the rounds jump,
      // with failure set, to the shared unwrap-and-rethrow code after it.
      failed: {
        if (source != null) {
          int step = cipherCounter + 41;
          cipherParity = step % 128;
          int[] transformed;
          int count;
          // Both branches allocate the same array; only the counter update before them differs.
          if (step % 2 == 0) {
            count = source.length;
            transformed = new int[count];
          } else {
            count = source.length;
            transformed = new int[count];
          }
          int k = 0;
          while (k < count) {
            int turn = cipherParity + 75;
            cipherCounter = turn % 128;
            if (turn % 2 != 0) {
              int entry = source[k];
              int value;
              try {
                Object[] args = {entry};
                Object method = MethodLookup.lookup(-642622809);
                if (method == null) {
                  int first = Color.blue(0) + 511;
                  float complexToFloat = TypedValue.complexToFloat(0);
                  int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3;
                  char key = (char) (37198 - View.getDefaultSize(0, 0));
                  byte offset = (byte) (NAME_SEED & 3);
                  byte start = (byte) (offset - 1);
                  method = MethodLookup.resolve(first, second, key, 1742618425, false,
                      buildName(offset, start, (byte) start), new Class[]{int.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              transformed[k] = value;
            } else {
              int entry = source[k];
              int value;
              try {
                Object[] args = {entry};
                Object method = MethodLookup.lookup(-642622809);
                if (method == null) {
                  int first = View.MeasureSpec.getSize(0) + 511;
                  float pointLength = PointF.length(0.0F, 0.0F);
                  int second = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 3;
                  char key = (char) (37198 - TextUtils.getOffsetAfter("", 0));
                  byte offset = (byte) (NAME_SEED & 3);
                  byte start = (byte) (offset - 1);
                  method = MethodLookup.resolve(first, second, key, 1742618425, false,
                      buildName(offset, start, (byte) start), new Class[]{int.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              transformed[k] = value;
              k++;
            }
          }
          source = transformed;
        }
        // The second pass's output, which has the same length as keySchedule, is what the rounds
        // actually use.
        System.arraycopy(source, 0, keys, 0, keyCount);
        state.index = 0;
        blocks:
        while (true) {
          // state.index is never advanced in this method; the loop relies on the step method
          // invoked at the end of each block to move it on, and each block reads data[index] and
          // data[index + 1].
          if (state.index < data.length) {
            // Splits each int into its high and low 16 bits; for example 0x00410042 gives block[0]
            // = 0x0041 and block[1] = 0x0042.
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            // Reassembles the two 32-bit halves from the four chars.
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // swapKeys runs once before the rounds and again after each block, so each block
            // starts from the key order left by the previous one.
            IntArrayUtils.swapKeys(keys);
            // Sixteen Feistel rounds: left is XORed with the round key and mixed, the resolved
            // four-argument method turns that and state into the new right half, and the old right
            // half becomes the new left.
            for (int round = 0; round < 16; round++) {
              state.left ^= keys[round];
              int mixed = IntArrayUtils.mix(state.left);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = MethodLookup.lookup(1115630962);
                if (method == null) {
                  int first = (ViewConfiguration.getWindowTouchSlop() >> 8) + 535;
                  int second = TextUtils.lastIndexOf("", '0', 0) + 4;
                  char key = (char) TextUtils.getOffsetAfter("", 0);
                  byte offset = (byte) 0;
                  byte start = (byte) offset;
                  method = MethodLookup.resolve(first, second, key, -65845012, false,
                      buildName(offset, start, (byte) start),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break blocks;
              }
              state.left = state.right;
              state.right = value;
            }
            // Undoes the swap made by the last round, then whitens the halves with keys[16] and
            // keys[17], so keys must hold at least 18 entries.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= keys[16];
            state.left ^= keys[17];
            int leftOut = state.left;
            int rightOut = state.right;
            // The unsigned shift fills the high bits with zeros; the char casts keep only 16 bits
            // in any case.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            IntArrayUtils.swapKeys(keys);
            // Four chars per block, written at index * 2, match the two ints that each block
            // consumes from data.
            chars[state.index * 2] = block[0];
            chars[state.index * 2 + 1] = block[1];
            chars[state.index * 2 + 2] = block[2];
            chars[state.index * 2 + 3] = block[3];
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.lookup(-286704317);
              if (method == null) {
                int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 24;
                int second = TextUtils.getTrimmedLength("") + 6;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                method = MethodLookup.resolve(first, second,
                    (char) (10250
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                    1350916317, false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Skips the string build and returns to the loop test for the next block.
              continue;
            } catch (Throwable thrown) {
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
          }
          // Keeps only the first length chars, dropping any extra chars from the last block.
          out[0] = new String(chars, 0, length);
          return;
        }
      }
      // Reached only through a labelled break; failure unwraps the same way as in the first pass.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // sneakyThrow always throws, so the throw here only satisfies the compiler.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static OtpDialogSignupBinding inflate(LayoutInflater layoutInflater) {
    int step = flowCounter + 87;
    flowParity = step % 128;
    return inflate(layoutInflater, null, false);
  }

  public static OtpDialogSignupBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean attachToParent) {
    int step = flowCounter + 69;
    flowParity = step % 128;
    View inflate;
    if (step % 2 == 0) {
      inflate = layoutInflater.inflate(R.layout.otp_dialog_signup, viewGroup, true);
      if (!attachToParent) {
        return bind(inflate);
      }
    } else {
      // Inflating with attachToRoot false leaves adding the view to this method. When
      // attachToParent is true the view is added below, so viewGroup must be non-null in that
      // case.
      inflate = layoutInflater.inflate(R.layout.otp_dialog_signup, viewGroup, false);
      if (!attachToParent) {
        return bind(inflate);
      }
    }
    // A null viewGroup with attachToParent true ends here with a NullPointerException.
    viewGroup.addView(inflate);
    int after = flowParity + 69;
    flowCounter = after % 128;
    return bind(inflate);
  }

  public static OtpDialogSignupBinding bind(View view) {
    int step = flowCounter + 111;
    flowParity = step % 128;
    int parity = step % 2;
    // id tracks the view being looked up, so when a lookup returns null the exit leaves id naming
    // that view for the error message.
    int id = R.id.btn_close;
    // A null lookup either breaks out of this block or falls out of the nested ifs into the error
    // code below. Only when all thirteen children are found is a binding returned.
    missingId: {
      ImageButton imageButton;
      if (parity == 0) {
        imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_close);
        int trap = 92 / 0;
        if (imageButton == null) {
          break missingId;
        }
      } else {
        imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (imageButton == null) {
          break missingId;
        }
      }
      id = R.id.e1;
      // Lookups run in field order; findChildViewById searches the descendants of view.
      EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.e1);
      if (editText != null) {
        id = R.id.e2;
        EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.e2);
        if (editText2 != null) {
          id = R.id.e3;
          EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.e3);
          if (editText3 != null) {
            id = R.id.e4;
            EditText editText4 = (EditText) ViewBindings.findChildViewById(view, R.id.e4);
            if (editText4 != null) {
              int e5Step = flowCounter + 61;
              flowParity = e5Step % 128;
              int e5Parity = e5Step % 2;
              id = R.id.e5;
              EditText editText5;
              if (e5Parity == 0) {
                editText5 = (EditText) ViewBindings.findChildViewById(view, R.id.e5);
                int trap = 30 / 0;
                if (editText5 == null) {
                  break missingId;
                }
              } else {
                editText5 = (EditText) ViewBindings.findChildViewById(view, R.id.e5);
                if (editText5 == null) {
                  break missingId;
                }
              }
              id = R.id.e6;
              EditText editText6 = (EditText) ViewBindings.findChildViewById(view, R.id.e6);
              if (editText6 != null) {
                id = R.id.imageView2;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
                if (imageView != null) {
                  id = R.id.ll_otp;
                  LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                      R.id.ll_otp);
                  if (linearLayout != null) {
                    int layoutStep = flowParity + 7;
                    flowCounter = layoutStep % 128;
                    id = R.id.pin_hidden_edittext;
                    EditText editText7 = (EditText) ViewBindings.findChildViewById(view,
                        R.id.pin_hidden_edittext);
                    if (editText7 != null) {
                      id = R.id.resend;
                      TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.resend);
                      if (textView != null) {
                        id = R.id.timer;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.timer);
                        if (textView2 != null) {
                          id = R.id.tv_msg;
                          TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_msg);
                          if (textView3 != null) {
                            // The root cast requires the bound view to be a ConstraintLayout; any
                            // other type fails here with a ClassCastException.
                            return new OtpDialogSignupBinding((ConstraintLayout) view, imageButton, editText, editText2, editText3, editText4, editText5, editText6, imageView, linearLayout, editText7, textView, textView2, textView3);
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
    // Gives the missing id's full name in package:type/entry form.
    String resourceName = view.getResources().getResourceName(id);
    // For fling velocities below 65536 the shift yields 0, so the message length is 31.
    int messageLength = 31 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    int[] message = {};
    Object[] out = new Object[1];
    decodeMessage(messageLength, message, out);
    // The exception text is the decoded prefix followed by the missing view's resource name.
    String text = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(text);
  }

  // Builds a method name from NAME_BYTES for the runtime lookups.
  private static String buildName(byte offset, byte start, int sizeFactor) {
    // Starts from 101 - offset and, for each later byte, adds the next signed delta from
    // NAME_BYTES. The result holds 1 - 3 * sizeFactor bytes, and reading starts at start * 4 + 4;
    // with start 0 and sizeFactor 0 that is one byte, read from position 4.
    int value = 101 - offset;
    byte[] source = NAME_BYTES;
    int size = 1 - sizeFactor * 3;
    int position = start * 4 + 4;
    byte[] result = new byte[size];
    int index;
    // A null source moves the start position and the first value by the size before the loop
    // begins.
    if (source == null) {
      position++;
      value += size;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      int nextIndex = index + 1;
      result[index] = (byte) value;
      if (nextIndex == size) {
        // The hibyte constructor builds each char as (hibyte << 8) | (b & 0xff); with 0 every byte
        // becomes one char in 0..255.
        return new String(result, 0);
      }
      byte delta = source[position];
      position++;
      value += delta;
      index = nextIndex;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast erases to Throwable at runtime, so checked exceptions pass undeclared.
    // The RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
