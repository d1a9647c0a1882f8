/*
 * Binds the views of a dialog banner layout to typed fields. inflate inflates the layout
 * unattached, optionally adds it to the parent, then hands it to bind. bind looks up each child by
 * id and builds the instance through the private constructor, while getRoot and getRootLayout
 * return the stored root. When a required view is absent, bind builds a message from
 * decodeString's output plus the missing id's resource name and throws NullPointerException. Every
 * method advances shared static counters kept in 0..127, and several read their parity to pick a
 * branch.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

/**
 * Holds one final reference per bound view; instances come only from bind, since the constructor
 * is private.
 */
public final class DialogRaastRegistrationLaunchBannerBinding implements ViewBinding {
  /**
   * Source bytes for decodeMethodName, which subtracts one entry per step from a running value.
   */
  private static final byte[] encodedBytes = {};
  private static final int byteSeed;
  /**
   * Counters advanced only by decodeString, each reduced with % 128; being static, they are shared
   * across all instances and threads.
   */
  private static int decodeFlowState;
  private static int decodeFlowStep;
  /**
   * Counters shared by getRoot, getRootLayout, inflate and bind; each update adds a constant and
   * reduces with % 128, and the parity of the new value selects a branch.
   */
  private static int controlFlowState;
  private static int controlFlowStep;
  /**
   * Used twice per decode: XORed with a constant to form the transform key, and passed whole as
   * the third argument of every per-character helper call.
   */
  private static long decodeKey;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnRemindMeLater;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineright;

  @NonNull
  public final ImageView outerCircle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAnchorText;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  static {
    byteSeed = 182;
    decodeFlowState = 0;
    decodeFlowStep = 1;
    controlFlowState = 0;
    controlFlowStep = 1;
    decodeKey = 5551937767973736225L;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // With a state of 0 this gives 73, so controlFlowStep becomes 73.
    int step = controlFlowState + 73;
    controlFlowStep = step % 128;
    // Delegates to getRootLayout, so both accessors return the same stored root view.
    ConstraintLayout root = getRootLayout();
    int next = controlFlowStep + 3;
    controlFlowState = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  // Decodes the given characters into result[0] through reflectively resolved helpers.
  private static void decodeString(int seed, char[] encoded, Object[] result) {
    try {
      // transform returns the working array; its first four chars are never rewritten and act as
      // the mixing key for the rest.
      CharPermuter permuter = new CharPermuter();
      char[] chars = CharPermuter.transform(DialogRaastRegistrationLaunchBannerBinding.decodeKey
          ^ 0xda446ec43d8e9a58L, encoded, seed);
      // Decoding starts at 4 so chars 0 through 3 stay intact for the XOR on the next lines and
      // can be dropped from the result.
      permuter.index = 4;
      int step = decodeFlowStep + 9;
      decodeFlowState = step % 128;
      while (permuter.index < chars.length) {
        int loopStep = decodeFlowState + 55;
        decodeFlowStep = loopStep % 128;
        permuter.offset = permuter.index - 4;
        int position = permuter.index;
        // Each char is XORed with one of the four leading chars; for example index 6 mixes with
        // chars[2] and index 9 with chars[1].
        long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
        long offset = permuter.offset;
        long key = DialogRaastRegistrationLaunchBannerBinding.decodeKey;
        Throwable error;
        failed: {
          char decoded;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = offset;
            args[0] = mixed;
            // The helper Method is cached under a numeric key; on a miss it is resolved with
            // arguments computed from platform calls and a name from decodeMethodName.
            Object method = MethodLookup.getCached(-212998403);
            if (method == null) {
              int first = 106 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
              int second = Color.argb(0, 0, 0, 0) + 6;
              char marker = (char) (53833 - AndroidCharacter.getMirror('0'));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.resolve(first, second, marker, 1294041955, false,
                  decodeMethodName(zero, zeroCopy, (byte) zeroCopy),
                  new Class[]{long.class, long.class, long.class});
            }
            // The helper receives the mixed char, the offset from 4 and the key as three longs and
            // returns the decoded Character, which replaces the char in place.
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failed;
          }
          chars[position] = decoded;
          try {
            // The loop body never changes permuter.index itself, so this call, given the permuter
            // as both arguments, is what moves decoding to the next char.
            Object[] args = {permuter, permuter};
            Object method = MethodLookup.getCached(1863778244);
            if (method == null) {
              method = MethodLookup.resolve(ExpandableListView.getPackedPositionChild(0L) + 61,
                  TextUtils.indexOf("", "", 0) + 6, (char) (43248 - TextUtils.indexOf("", '0', 0)),
                  -780494246, false, "", new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable thrown) {
            error = thrown;
          }
        }
        // Method.invoke wraps a helper's own exception in InvocationTargetException, so the cause
        // is rethrown when present to surface the real failure.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Drops the four key chars, so a working array of length n yields a string of n minus 4
      // chars.
      result[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      // Passes any throwable, checked ones included, out unchanged without declaring it.
      throw rethrow(thrown);
    }
  }

  private DialogRaastRegistrationLaunchBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnRemindMeLater,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineright,
      @NonNull ImageView outerCircle, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvAnchorText, @NonNull TextView tvHeading, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnRemindMeLater = btnRemindMeLater;
    this.guidelineLeft = guidelineLeft;
    this.guidelineright = guidelineright;
    this.outerCircle = outerCircle;
    this.rootLayout = rootLayout;
    this.tvAnchorText = tvAnchorText;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = controlFlowStep + 91;
    int state = controlFlowState = step % 128;
    // Returns the view given to the constructor, which bind always sets to the inflated root.
    ConstraintLayout rootView = this.rootView;
    int next = state + 27;
    controlFlowStep = next % 128;
    if (next % 2 == 0) {
      int trap = 34 / 0;
    }
    return rootView;
  }

  @NonNull
  public static DialogRaastRegistrationLaunchBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    int step = controlFlowState + 69;
    controlFlowStep = step % 128;
    // Delegates with no parent, so the inflated view is left detached and the caller must attach
    // it.
    DialogRaastRegistrationLaunchBannerBinding binding = inflate(inflater, null, step % 2 == 0);
    int next = controlFlowStep + 75;
    controlFlowState = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static DialogRaastRegistrationLaunchBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params; attaching is done
    // explicitly below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_raast_registration_launch_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int attachStep = controlFlowStep + 65;
      controlFlowState = attachStep % 128;
    }
    DialogRaastRegistrationLaunchBannerBinding binding = bind(root);
    int step = controlFlowStep + 75;
    controlFlowState = step % 128;
    return binding;
  }

  @NonNull
  public static DialogRaastRegistrationLaunchBannerBinding bind(@NonNull View rootView) {
    int step = controlFlowState + 97;
    controlFlowStep = step % 128;
    int parity = step % 2;
    // id always holds the lookup in progress, so the error path after the block reports the view
    // that was actually missing.
    int id = R.id.btn_continue;
    // Any missing view breaks out of this block to the error path; success returns from inside it.
    missingId: {
      MaterialButton btnContinue;
      if (parity == 0) {
        btnContinue = ViewBindings.findChildViewById(rootView, R.id.btn_continue);
        int trap = 23 / 0;
        if (btnContinue == null) {
          break missingId;
        }
      } else {
        btnContinue = ViewBindings.findChildViewById(rootView, R.id.btn_continue);
        if (btnContinue == null) {
          break missingId;
        }
      }

      id = R.id.btn_remind_me_later;
      MaterialButton btnRemindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnRemindMeLater == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      int guidelineStep = controlFlowStep + 105;
      controlFlowState = guidelineStep % 128;
      int guidelineParity = guidelineStep % 2;
      id = R.id.guidelineright;
      if (guidelineParity != 0) {
        Guideline unusedGuideline = ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      Guideline guidelineright = ViewBindings.findChildViewById(rootView, id);
      if (guidelineright == null) {
        break missingId;
      }

      id = R.id.outer_circle;
      ImageView outerCircle = ViewBindings.findChildViewById(rootView, id);
      if (outerCircle == null) {
        break missingId;
      }

      // The root itself serves as rootLayout without a lookup, so rootView must be a
      // ConstraintLayout or the cast throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_anchor_text;
      TextView tvAnchorText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorText == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      int headingStep = controlFlowStep + 33;
      controlFlowState = headingStep % 128;
      id = R.id.tv_sub_heading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object.
      return new DialogRaastRegistrationLaunchBannerBinding((ConstraintLayout) rootView,
          btnContinue, btnRemindMeLater, guidelineLeft, guidelineright, outerCircle, rootLayout,
          tvAnchorText, tvHeading, tvSubHeading);
    }
    // getResourceName yields the full package:type/entry name of the missing id, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    int seed = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
    char[] encoded = {};
    Object[] result = new Object[1];
    // decodeString writes its output into result[0], which becomes the message prefix.
    decodeString(seed, encoded, result);
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  private static String decodeMethodName(short first, byte second, int third) {
    // Start index, output length and starting value come from the arguments; for example first 1,
    // second 0 and third 0 give index 4, a one-byte output and a starting value of 71.
    int index = 4 - third * 3;
    int count = second * 3;
    int value = first * 4 + 67;
    byte[] source = encodedBytes;
    byte[] output = new byte[1 - count];
    int last = 0 - count;
    int position;
    // With no source array the first value becomes the start index plus count and the index still
    // advances once.
    if (source == null) {
      int previous = index;
      position = 0;
      index++;
      value = previous + -last;
    } else {
      position = 0;
    }
    while (true) {
      // Each written byte is the running value; the next is formed by subtracting the following
      // source byte.
      output[position] = (byte) value;
      // Stops after writing position last, which is minus three times second, so output length 1
      // minus 3 times second holds exactly last plus 1 bytes.
      if (position == last) {
        // The hibyte constructor maps each byte b to the char b & 0xff, with a zero high byte.
        return new String(output, 0);
      }
      position++;
      byte delta = source[index];
      index++;
      value += -delta;
    }
  }

  /**
   * The cast to T is erased at runtime, so any throwable is thrown as is; the RuntimeException
   * return type lets callers write throw rethrow(e) to end a path.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
