/*
 * Binds the views of the fragment_accounts_dialog layout: inflate builds the view tree, and bind
 * looks up eight required children by id and wraps them, with the root, in an instance whose
 * public fields expose them. getRoot and getRootLayout hand back that root. The public methods
 * step shared static counters, and the parity of each step picks which branch runs. When a child
 * is missing, bind builds an exception message by passing an encoded prefix through decode, which
 * calls round functions found by reflection, and appends the missing view's resource name.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentAccountsDialogBinding implements ViewBinding {
  /**
   * Byte table read by decodeName; each entry after the first is subtracted from the running value
   * to give the next output byte.
   */
  private static final byte[] NAME_TABLE = {};
  private static final int DECODE_BASE;
  // Branch counters of the string decoder.
  private static int decodeCounter;
  private static int decodeState;
  // Branch counters of the binding methods; odd paths fail on purpose.
  private static int branchCounter;
  private static int branchState;
  // Round keys of the string decoder.
  private static char secondRoundKey;
  private static char secondRoundMixKey;
  private static char firstRoundKey;
  private static char firstRoundMixKey;

  /**
   * Top-level view of the inflated layout; bind casts the view it is given to RelativeLayout, so
   * the layout's root must be one.
   */
  private final RelativeLayout rootView;

  /**
   * The eight public view fields are set once by the private constructor and are never null,
   * because bind constructs only after every lookup has returned a view.
   */
  public final ImageButton btnClose;

  public final MaterialButton btnSave;

  public final ImageView ivTransaction;

  public final LinearLayout mainContainer;

  public final TextView tvAmount;

  public final TextView tvAmountType;

  public final TextView tvDate;

  public final TextView tvMsg;

  static {
    DECODE_BASE = 197;
    decodeCounter = 0;
    decodeState = 1;
    branchCounter = 0;
    branchState = 1;
    // These keys are fixed here and read only by decode, which cuts each round key to a char and
    // folds it into that round's mix value.
    secondRoundKey = '\ueba3';
    secondRoundMixKey = '\uf92f';
    firstRoundKey = '\u55a1';
    firstRoundMixKey = '\u25fa';
  }

  /**
   * Returns the same RelativeLayout as getRootLayout, typed as View for the ViewBinding contract;
   * on the path that returns, the counter updates only pick branches and do not change the result.
   */
  @Override
  public final View getRoot() {
    int step = branchCounter + 9;
    branchState = step % 128;
    if (step % 2 == 0) {
      getRootLayout();
      throw null;
    }
    RelativeLayout root = getRootLayout();
    int nextStep = branchCounter + 45;
    branchState = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentAccountsDialogBinding(RelativeLayout rootView,
      ImageButton btnClose, MaterialButton btnSave,
      ImageView ivTransaction, LinearLayout mainContainer,
      TextView tvAmount, TextView tvAmountType, TextView tvDate,
      TextView tvMsg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.ivTransaction = ivTransaction;
    this.mainContainer = mainContainer;
    this.tvAmount = tvAmount;
    this.tvAmountType = tvAmountType;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
  }

  /**
   * Gives the root with its concrete RelativeLayout type; it also writes branchCounter from
   * branchState, which the other methods read for their next step.
   */
  public final RelativeLayout getRootLayout() {
    int step = branchState + 81;
    branchCounter = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Inflates with no parent; the attach flag comes from the parity of branchCounter + 89, so with
   * branchCounter at 0 the step is 89, odd, and the flag is false.
   */
  public static FragmentAccountsDialogBinding inflate(LayoutInflater inflater) {
    int step = branchCounter + 89;
    branchState = step % 128;
    FragmentAccountsDialogBinding inflate = inflate(inflater, null, step % 2 == 0);
    int nextStep = branchCounter + 87;
    branchState = nextStep % 128;
    return inflate;
  }

  public static FragmentAccountsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = branchCounter + 123;
    branchState = step % 128;
    // Inflates with attachToRoot false so the returned view is the layout root itself, which bind
    // needs to cast, and adds it to parent separately only when attachToParent is true; parent
    // must then be non-null.
    View inflate = inflater.inflate(R.layout.fragment_accounts_dialog, parent, false);
    if (attachToParent) {
      int nextStep = branchState + 41;
      branchCounter = nextStep % 128;
      if (nextStep % 2 != 0) {
        parent.addView(inflate);
        throw null;
      }
      parent.addView(inflate);
    }
    // bind throws a NullPointerException naming the first required child the layout lacks.
    return bind(inflate);
  }

  // Decodes an encoded string two chars at a time through reflectively resolved round functions.
  private static void decode(int length, char[] encoded, Object[] out) {
    // Output goes into out[0] rather than a return value; length must not exceed encoded.length or
    // the String constructor at the end throws, and holder.index is the shared read and write
    // position.
    try {
      CounterHolder holder = new CounterHolder();
      char[] decoded = new char[encoded.length];
      holder.index = 0;
      char[] pair = new char[2];
      // Each pass reads index and index + 1, so encoded needs an even length; holder.index changes
      // only through the reflective call after the rounds, so the loop ends only if that call
      // moves it forward.
      while (holder.index < encoded.length) {
        int step = decodeCounter + 3;
        decodeState = step % 128;
        int parity = step % 2;
        // sum restarts at 58224 for each pair and drops by 40503 per round as an int, so round one
        // uses 58224, round two 17721 and round three -22782.
        int sum = 58224;
        int round;
        if (parity == 0) {
          pair[0] = encoded[holder.index];
          pair[0] = encoded[holder.index / 0];
          round = 1;
        } else {
          pair[0] = encoded[holder.index];
          pair[1] = encoded[holder.index + 1];
          round = 0;
        }
        while (true) {
          Throwable failure;
          invokeFailed: {
            // Sixteen rounds per pair; each first updates the high char pair[1] from the low char,
            // then the low char from the new high char, so the order of the two invocations
            // matters.
            if (round < 16) {
              int roundStep = decodeCounter + 17;
              decodeState = roundStep % 128;
              char high = pair[1];
              char low = pair[0];
              // Java binds + tighter than ^, so this is (low + sum) ^ ((low << 4) + key), with the
              // key cut to a char before the add.
              int mixed = low + sum ^ (low << 4) + (char) (int) (firstRoundKey ^ 0x6ca76092893fc2dL);
              int shifted = low >>> 5;
              char mixKey = firstRoundMixKey;
              char highResult;
              try {
                Object[] args = new Object[4];
                args[3] = (int) mixKey;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) high;
                // MethodLookup.load, with a name from decodeName, runs only when
                // MethodLookup.cached returns null; the four int arguments are the char being
                // updated, the mix value, the shifted value and the mix key.
                Object cached = MethodLookup.cached(-1840227751);
                if (cached == null) {
                  int offset = (ViewConfiguration.getTapTimeout() >> 16) + 392;
                  int nameLength = 10 - TextUtils.getTrimmedLength("");
                  char nameKey = (char) (52782 - TextUtils.lastIndexOf("", '0', 0, 0));
                  byte start = (byte) -1;
                  byte zeroByte = (byte) (start + 1);
                  cached = MethodLookup.load(offset, nameLength, nameKey, 742145991, false,
                      decodeName(start, zeroByte, (byte) (zeroByte + 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // The invoked method must return a Character, since the result is unboxed straight
                // into the pair.
                highResult = (Character) ((Method) cached).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break invokeFailed;
              }
              pair[1] = highResult;
              char lowValue = pair[0];
              // Same mix as the first half-round, now built from the freshly updated high char and
              // the second key.
              int secondMixed = highResult + sum
                  ^ (highResult << 4) + (char) (int) (secondRoundKey ^ 0x6ca76092893fc2dL);
              int secondShifted = highResult >>> 5;
              char secondMixKey = secondRoundMixKey;
              char lowResult;
              try {
                Object[] args = new Object[4];
                args[3] = (int) secondMixKey;
                args[2] = secondShifted;
                args[1] = secondMixed;
                args[0] = (int) lowValue;
                // Same lookup id as the first half-round, so both halves call one method with
                // different inputs.
                Object cached = MethodLookup.cached(-1840227751);
                if (cached == null) {
                  int offset = (android.os.Process.myTid() >> 22) + 392;
                  float pointLength = PointF.length(0.0F, 0.0F);
                  int nameLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 10;
                  char nameKey = (char) (52783 - TextUtils.indexOf("", ""));
                  byte start = (byte) -1;
                  byte zeroByte = (byte) (start + 1);
                  cached = MethodLookup.load(offset, nameLength, nameKey, 742145991, false,
                      decodeName(start, zeroByte, (byte) (zeroByte + 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                lowResult = (Character) ((Method) cached).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break invokeFailed;
              }
              pair[0] = lowResult;
              sum -= 40503;
              round++;
              int endStep = decodeCounter + 105;
              decodeState = endStep % 128;
              continue;
            }
            // After the last round the pair is stored at the positions it was read from.
            decoded[holder.index] = pair[0];
            decoded[holder.index + 1] = pair[1];
            try {
              Object[] args = {holder, holder};
              // This call receives holder in both argument slots and its result is ignored; a
              // normal return leaves the inner loop for the next pair.
              Object cached = MethodLookup.cached(874239138);
              if (cached == null) {
                int offset = 407 - TextUtils.indexOf("", '0', 0);
                int nameLength = 6 - (android.os.Process.myTid() >> 22);
                float complexToFloat = TypedValue.complexToFloat(0);
                char nameKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                byte start = (byte) -1;
                byte zeroByte = (byte) (start + 1);
                cached = MethodLookup.load(offset, nameLength, nameKey, -1971867332, false,
                    decodeName(start, zeroByte, (byte) zeroByte),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) cached).invoke(null, args);
              break;
            } catch (Throwable thrown) {
              failure = thrown;
            }
          }
          // A failing reflective call lands here; Method.invoke wraps exceptions in
          // InvocationTargetException, so the cause, when present, is thrown in place of the
          // wrapper.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // Only the first length chars of the decoded buffer form the string.
      out[0] = new String(decoded, 0, length);
    } catch (Throwable undeclared) {
      // Rethrows whatever escaped, checked or not, without a throws clause on decode.
      throw rethrow(undeclared);
    }
  }

  /**
   * Each lookup sets id before it runs, so when a child is null control falls out of the nested
   * ifs with id naming that child; btn_save's id is set in the else branch for the same reason.
   */
  public static FragmentAccountsDialogBinding bind(View rootView) {
    int id = R.id.btn_close;
    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_close);
    if (imageButton != null) {
      int step = branchCounter + 121;
      branchState = step % 128;
      if (step % 2 == 0) {
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_save);
        ((Object) null).hashCode();
        throw null;
      }
      MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_save);
      if (materialButton != null) {
        id = R.id.iv_transaction;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_transaction);
        if (imageView != null) {
          int nextStep = branchCounter + 99;
          branchState = nextStep % 128;
          id = R.id.main_container;
          LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.main_container);
          if (linearLayout != null) {
            id = R.id.tv_amount;
            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amount);
            if (amountText != null) {
              id = R.id.tv_amount_type;
              TextView amountTypeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amount_type);
              if (amountTypeText != null) {
                id = R.id.tv_date;
                TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date);
                if (dateText != null) {
                  id = R.id.tv_msg;
                  TextView msgText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_msg);
                  if (msgText != null) {
                    // The root is cast only after every child was found, so a missing child is
                    // reported before a wrong root type.
                    RelativeLayout relativeLayout = (RelativeLayout) rootView;
                    FragmentAccountsDialogBinding fragmentAccountsDialogBinding = new FragmentAccountsDialogBinding(relativeLayout,
                        imageButton, materialButton, imageView, linearLayout, amountText, amountTypeText, dateText, msgText);
                    int lastStep = branchCounter + 79;
                    branchState = lastStep % 128;
                    return fragmentAccountsDialogBinding;
                  }
                }
              }
            }
          }
        }
      } else {
        id = R.id.btn_save;
      }
    }
    // getResourceName turns the missing id into its package:type/entry name, which is appended to
    // the decoded message prefix.
    String resourceName = rootView.getResources().getResourceName(id);
    int messageLength = TextUtils.getOffsetBefore("", 0) + 31;
    char[] encodedMessage = {};
    Object[] decodedMessage = new Object[1];
    decode(messageLength, encodedMessage, decodedMessage);
    String message = ((String) decodedMessage[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Builds 1 - count * 4 bytes, starting from 121 - seed * 3 and subtracting the next table entry
   * for each further byte; index is raised before each write. Every call here passes count 0, so
   * the array holds one byte and the method returns right after writing it.
   */
  private static String decodeName(int start, byte count, int seed) {
    byte[] table = NAME_TABLE;
    int index = start + 4;
    int blocks = count * 4;
    int value = 121 - seed * 3;
    byte[] bytes = new byte[1 - blocks];
    int last = 0 - blocks;
    int position;
    if (table == null) {
      position = 0;
      value = -index + value;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      bytes[position] = (byte) value;
      if (position == last) {
        // The hibyte form of the String constructor maps each byte to a char whose high byte is 0.
        return new String(bytes, 0);
      }
      position++;
      value = -table[index] + value;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred at each call, so the cast is unchecked and erased and the throwable leaves
    // unchanged; the RuntimeException return type lets callers write throw rethrow(...) so the
    // compiler sees the path end.
    throw (T) thrown;
  }
}
