/*
 * Binds the views of the cheque status details layout to typed fields, so a screen can reach each
 * child without repeated lookups. The static inflate methods inflate the layout and pass its root
 * to bind. bind finds every required child by id and hands them to the private constructor, and
 * getRoot returns that root. When a child is missing, bind builds its error message by running
 * decrypt over an int array and appending the resource name; decrypt resolves its helper methods
 * through MethodLookup and reflection. Static counters shared by all calls are stepped modulo 128
 * throughout these methods.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import reflect.CipherState;
import reflect.MethodLookup;

/**
 * Instances never change once built: every view field is final and set once by the constructor.
 * The only way to get an instance is through bind or inflate.
 */
public final class FragmentChequeStatusDetailsBinding implements ViewBinding {
  // Source bytes for the names built by buildName.
  private static final byte[] NAME_DATA = {};

  private static final int SEED = 194;

  // Counters driving the branch checks inside decrypt.
  private static int decodeCounter = 0;

  /**
   * Paired with decodeCounter; each of the two is always written as the other plus an offset,
   * modulo 128, so both stay between 0 and 127.
   */
  private static int decodeState = 1;

  // Counters driving the branch checks of the binding methods.
  private static int callCounter = 0;

  /**
   * Paired with callCounter and stepped by getRoot, inflate and bind. Each update stores a sum
   * modulo 128, and the parity of that sum picks the branch at several checks.
   */
  private static int callState = 1;

  // Encoded round keys for decrypt.
  private static int[] keySchedule = {};

  /**
   * The view passed to bind. clRoot holds the same object, because bind casts this one root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView branch;

  @NonNull
  public final MaterialCardView cardBranchDetails;

  @NonNull
  public final MaterialCardView cardChequeDetails;

  /**
   * Same object as rootView, not the result of a separate child lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView cvAmountCardShadow;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconCalendar;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ImageView iconCheque;

  @NonNull
  public final ImageView iconChequebook;

  @NonNull
  public final TextView labelBranch;

  @NonNull
  public final TextView labelChequeNumber;

  @NonNull
  public final TextView labelChequeStatus;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline startGuidelineCardBranchDetails;

  @NonNull
  public final Guideline startGuidelineCardChequeDetails;

  @NonNull
  public final TextView textAccountNumber;

  @NonNull
  public final TextView textBranchAddress;

  @NonNull
  public final TextView textChequeNumber;

  @NonNull
  public final TextView textChequeStatus;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final View viewBackground;

  private FragmentChequeStatusDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView branch, @NonNull MaterialCardView cardBranchDetails,
      @NonNull MaterialCardView cardChequeDetails, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView cvAmountCardShadow, @NonNull Guideline endGuideline,
      @NonNull ImageView iconCalendar, @NonNull ImageView iconCheck, @NonNull ImageView iconCheque,
      @NonNull ImageView iconChequebook, @NonNull TextView labelBranch,
      @NonNull TextView labelChequeNumber, @NonNull TextView labelChequeStatus,
      @NonNull TextView labelDate, @NonNull Guideline startGuideline,
      @NonNull Guideline startGuidelineCardBranchDetails,
      @NonNull Guideline startGuidelineCardChequeDetails, @NonNull TextView textAccountNumber,
      @NonNull TextView textBranchAddress, @NonNull TextView textChequeNumber,
      @NonNull TextView textChequeStatus, @NonNull TextView textDate, @NonNull TextView textName,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.branch = branch;
    this.cardBranchDetails = cardBranchDetails;
    this.cardChequeDetails = cardChequeDetails;
    this.clRoot = clRoot;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.endGuideline = endGuideline;
    this.iconCalendar = iconCalendar;
    this.iconCheck = iconCheck;
    this.iconCheque = iconCheque;
    this.iconChequebook = iconChequebook;
    this.labelBranch = labelBranch;
    this.labelChequeNumber = labelChequeNumber;
    this.labelChequeStatus = labelChequeStatus;
    this.labelDate = labelDate;
    this.startGuideline = startGuideline;
    this.startGuidelineCardBranchDetails = startGuidelineCardBranchDetails;
    this.startGuidelineCardChequeDetails = startGuidelineCardChequeDetails;
    this.textAccountNumber = textAccountNumber;
    this.textBranchAddress = textBranchAddress;
    this.textChequeNumber = textChequeNumber;
    this.textChequeStatus = textChequeStatus;
    this.textDate = textDate;
    this.textName = textName;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // With callCounter at 0, step is 57, so callState becomes 57 and the odd step passes the check
    // before the return.
    int counter = callCounter;
    int step = counter + 57;
    callState = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    // This overwrites callState again with the original counter plus 111, modulo 128; callCounter
    // itself is not written here.
    counter += 111;
    callState = counter % 128;
    return rootView;
  }

  // Decodes the block-encrypted characters in data into a string of the given length, stored in out[0].
  private static void decrypt(int length, int[] data, Object[] out) {
    // The whole body sits in one try, so any throwable, checked or not, leaves through rethrow
    // even though the method declares no exceptions.
    try {
      CipherState state = new CipherState();
      char[] block = new char[4];
      // Each input int carries two 16-bit halves, so data of length n yields 2n chars, and the
      // first length of them become the result.
      char[] chars = new char[data.length * 2];
      int[] keys = keySchedule;
      Throwable failure;
      // A break out of this block carries the throwable from a failed reflected call in failure;
      // the code after the block unwraps it and throws it.
      failed: {
        if (keys != null) {
          int keyCount = keys.length;
          int[] decoded = new int[keyCount];
          // First pass: each key goes through the reflected int-to-int method. The resulting array
          // only sets keyLength, because the second pass decodes keySchedule again to fill the
          // round keys.
          for (int k = 0; k < keyCount; k++) {
            int key = keys[k];
            int value;
            try {
              Object[] args = {key};
              // MethodLookup.cached is tried first. Only when it returns null does the code
              // compute arguments and call MethodLookup.resolve, so the platform calls below run
              // only on a miss.
              Object method = MethodLookup.cached(-642622809);
              if (method == null) {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int index = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 512;
                int size = (android.os.Process.myTid() >> 22) + 3;
                char tag = (char) (Drawable.resolveOpacity(0, 0) + 37198);
                byte one = (byte) 1;
                byte zero = (byte) (one - 1);
                method = MethodLookup.resolve(index, size, tag, 1742618425, false,
                    buildName(one, zero, (byte) zero), new Class[]{int.class});
              }
              // invoke wraps anything thrown by the target in InvocationTargetException; the code
              // after the labelled block throws that wrapper's cause instead.
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            decoded[k] = value;
          }
          keys = decoded;
        }
        int keyLength = keys.length;
        int[] roundKeys = new int[keyLength];
        int[] source = keySchedule;
        if (source != null) {
          // The parity of decodeState + 39 picks the first index. An odd step starts at 1 and
          // leaves decoded[0] as 0, while an even step starts at 0. For example, decodeState 1
          // gives 40, which is even, so every entry is decoded.
          int step = decodeState + 39;
          decodeCounter = step % 128;
          int sourceLength;
          int[] decoded;
          int k;
          if (step % 2 != 0) {
            sourceLength = source.length;
            decoded = new int[sourceLength];
            k = 1;
          } else {
            sourceLength = source.length;
            decoded = new int[sourceLength];
            k = 0;
          }
          while (k < sourceLength) {
            int key = source[k];
            int value;
            try {
              Object[] args = {key};
              Object method = MethodLookup.cached(-642622809);
              if (method == null) {
                int index = TextUtils.indexOf("", "", 0, 0) + 511;
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int size = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 2;
                char tag = (char) (37198 - KeyEvent.getDeadChar(0, 0));
                byte one = (byte) 1;
                byte zero = (byte) (one - 1);
                method = MethodLookup.resolve(index, size, tag, 1742618425, false,
                    buildName(one, zero, (byte) zero), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            decoded[k] = value;
            k++;
            // decodeCounter advances by 85 per decoded key, modulo 128, and feeds the branch
            // choice in the round loop.
            int next = decodeCounter + 85;
            decodeState = next % 128;
          }
          source = decoded;
        }
        // Both passes derive their length from keySchedule, so this copy fills roundKeys exactly.
        System.arraycopy(source, 0, roundKeys, 0, keyLength);
        state.index = 0;
        blocks: while (true) {
          // Each pass reads data[state.index] and data[state.index + 1], so data needs an even
          // length and state.index must stay even, or the second read runs past the end.
          if (state.index < data.length) {
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            // Packs the four 16-bit chars back into two 32-bit halves: left holds the first int's
            // bits and right the second's.
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // The schedule is reversed here and reversed back after the output is written, so
            // every block starts from the same key order.
            CipherState.reverse(roundKeys);
            int round = 0;
            // Each round xors left with its round key and feeds it through CipherState.feistel.
            // The reflected method combines that result with the state, then left takes the old
            // right and right takes the returned value.
            while (round < 16) {
              int step = decodeCounter + 115;
              decodeState = step % 128;
              // The parity of decodeCounter + 115 picks the branch. Both branches run the same
              // round, but this one adds 72 to round, which lifts it past 16 and ends the loop
              // after that round.
              if (step % 2 == 0) {
                state.left ^= roundKeys[round];
                int mixed = CipherState.feistel(state.left);
                int value;
                try {
                  Object[] args = new Object[4];
                  args[3] = state;
                  args[2] = state;
                  args[1] = mixed;
                  args[0] = state;
                  Object method = MethodLookup.cached(1115630962);
                  if (method == null) {
                    int index = 535 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int size = 3 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    char tag = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    byte zero = (byte) 0;
                    byte copy = (byte) zero;
                    method = MethodLookup.resolve(index, size, tag, -65845012, false,
                        buildName(zero, copy, (byte) copy),
                        new Class[]{Object.class, int.class, Object.class, Object.class});
                  }
                  value = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break blocks;
                }
                state.left = state.right;
                state.right = value;
                round += 72;
                continue;
              }
              state.left ^= roundKeys[round];
              int mixed = CipherState.feistel(state.left);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = MethodLookup.cached(1115630962);
                if (method == null) {
                  int index = 534 - TextUtils.indexOf("", '0', 0);
                  int size = Color.alpha(0) + 3;
                  char tag = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                  byte zero = (byte) 0;
                  byte copy = (byte) zero;
                  method = MethodLookup.resolve(index, size, tag, -65845012, false,
                      buildName(zero, copy, (byte) copy),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break blocks;
              }
              state.left = state.right;
              state.right = value;
              round++;
            }
            // Undoes the swap from the last round, then xors in round keys 16 and 17, so roundKeys
            // needs at least 18 entries.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.reverse(roundKeys);
            // Input index i writes chars 2i to 2i+3, which matches the two input ints read at i
            // and i+1.
            chars[state.index * 2] = block[0];
            chars[state.index * 2 + 1] = block[1];
            chars[state.index * 2 + 2] = block[2];
            chars[state.index * 2 + 3] = block[3];
            // The loop never changes state.index itself, so reaching the next block depends on
            // this reflected call receiving the state. Its exceptions are unwrapped and thrown at
            // once instead of going through failure.
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.cached(-286704317);
              if (method == null) {
                method = MethodLookup.resolve(24 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    6 - (ViewConfiguration.getPressedStateDuration() >> 16),
                    (char) (10248 - MotionEvent.axisFromString("")), 1350916317, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
          }
          // Only the first length chars form the string, so length must not exceed 2 *
          // data.length.
          out[0] = new String(chars, 0, length);
          return;
        }
      }
      // Reached only after a break out of failed or blocks. When the wrapper has a cause, the
      // cause is thrown in its place.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @NonNull
  public static FragmentChequeStatusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    int step = callCounter + 49;
    callState = step % 128;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChequeStatusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand when asked. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cheque_status_details, parent, false);
    if (attachToParent) {
      int step = callCounter + 75;
      callState = step % 128;
      parent.addView(root);
    }
    // bind throws NullPointerException if a required child is missing, and by then the root may
    // already have been added to parent.
    FragmentChequeStatusDetailsBinding binding = bind(root);
    int step = callCounter + 11;
    callState = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentChequeStatusDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.branch;
      // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
      // when none matches.
      ImageView branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      int step = callCounter + 35;
      callState = step % 128;

      id = R.id.card_branch_details;
      MaterialCardView cardBranchDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardBranchDetails == null) {
        break missingId;
      }

      id = R.id.card_cheque_details;
      MaterialCardView cardChequeDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardChequeDetails == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so rootView must be a ConstraintLayout or
      // this throws ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cvAmountCardShadow;
      ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountCardShadow == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      step = callState + 29;
      callCounter = step % 128;

      id = R.id.icon_calendar;
      ImageView iconCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iconCalendar == null) {
        break missingId;
      }

      id = R.id.icon_check;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.icon_cheque;
      ImageView iconCheque = ViewBindings.findChildViewById(rootView, id);
      if (iconCheque == null) {
        break missingId;
      }

      id = R.id.icon_chequebook;
      ImageView iconChequebook = ViewBindings.findChildViewById(rootView, id);
      if (iconChequebook == null) {
        break missingId;
      }

      id = R.id.label_branch;
      TextView labelBranch = ViewBindings.findChildViewById(rootView, id);
      if (labelBranch == null) {
        break missingId;
      }

      id = R.id.label_cheque_number;
      TextView labelChequeNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelChequeNumber == null) {
        break missingId;
      }

      step = callState + 109;
      callCounter = step % 128;

      id = R.id.label_cheque_status;
      if (step % 2 != 0) {
        ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      TextView labelChequeStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelChequeStatus == null) {
        break missingId;
      }

      id = R.id.label_date;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline_card_branch_details;
      Guideline startGuidelineCardBranchDetails = ViewBindings.findChildViewById(rootView, id);
      if (startGuidelineCardBranchDetails == null) {
        break missingId;
      }

      id = R.id.start_guideline_card_cheque_details;
      Guideline startGuidelineCardChequeDetails = ViewBindings.findChildViewById(rootView, id);
      if (startGuidelineCardChequeDetails == null) {
        break missingId;
      }

      id = R.id.text_account_number;
      TextView textAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textAccountNumber == null) {
        break missingId;
      }

      id = R.id.text_branch_address;
      TextView textBranchAddress = ViewBindings.findChildViewById(rootView, id);
      if (textBranchAddress == null) {
        break missingId;
      }

      step = callCounter + 43;
      callState = step % 128;

      id = R.id.text_cheque_number;
      if (step % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      TextView textChequeNumber = ViewBindings.findChildViewById(rootView, id);
      if (textChequeNumber == null) {
        break missingId;
      }

      id = R.id.text_cheque_status;
      TextView textChequeStatus = ViewBindings.findChildViewById(rootView, id);
      if (textChequeStatus == null) {
        break missingId;
      }

      step = callState + 17;
      callCounter = step % 128;

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      step = callState + 9;
      callCounter = step % 128;

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      step = callCounter + 31;
      callState = step % 128;

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded, so no argument is null.
      FragmentChequeStatusDetailsBinding binding = new FragmentChequeStatusDetailsBinding(
          (ConstraintLayout) rootView, branch,
          cardBranchDetails, cardChequeDetails, clRoot, cvAmountCardShadow, endGuideline,
          iconCalendar, iconCheck, iconCheque, iconChequebook, labelBranch, labelChequeNumber,
          labelChequeStatus, labelDate, startGuideline, startGuidelineCardBranchDetails,
          startGuidelineCardChequeDetails, textAccountNumber, textBranchAddress, textChequeNumber,
          textChequeStatus, textDate, textName, viewBackground);
      step = callCounter + 77;
      callState = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
      return binding;
    }
    // getResourceName turns the failing id into its full resource name, which is appended to the
    // decrypted text.
    String missingId = rootView.getResources().getResourceName(id);
    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
    // The length is 30 plus the sign of the zoom controls timeout, computed as -1, 0 or 1, so a
    // positive timeout gives 31.
    int messageLength = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 30;
    int[] encrypted = {};
    Object[] out = new Object[1];
    decrypt(messageLength, encrypted, out);
    // intern returns the pooled copy of the decrypted text. concat appends the resource name, and
    // the result becomes the exception message.
    String message = ((String) out[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Builds a short name from NAME_DATA, starting from 101 - start.
  private static String buildName(byte start, short count, int offset) {
    // Each later byte is the previous one plus the next NAME_DATA entry, and count * 2 + 1 bytes
    // are written. With count 0, as in every call in decrypt, one byte is written and the loop
    // returns before NAME_DATA is read.
    int value = 101 - start;
    byte[] source = NAME_DATA;
    // position is incremented before each write, so the first NAME_DATA read, if any, is at index
    // 4 - offset * 2.
    int position = 3 - offset * 2;
    int last = count * 2;
    byte[] bytes = new byte[last + 1];
    int index = -1;
    // A null NAME_DATA adds position to the first value. Only a count of 0 then avoids reading
    // from source.
    if (source == null) {
      value += position;
      index = -1;
    }
    while (true) {
      index++;
      position++;
      bytes[index] = (byte) value;
      if (index == last) {
        // The hibyte constructor with 0 makes each char the byte's low eight bits, so negative
        // bytes come out as chars 128 to 255.
        return new String(bytes, 0);
      }
      value = source[position] + value;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown unchanged. The
    // RuntimeException return type lets callers write throw rethrow(e), so the compiler sees the
    // path end.
    throw (T) thrown;
  }
}
