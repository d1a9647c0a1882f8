/*
 * Binds the views of the fragment_cheque_history_details layout to typed fields, so callers can
 * reach each child without doing their own lookups. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks up every required child by resource id, and the private
 * constructor only stores what bind found. When a lookup returns null, bind stops at that id and
 * throws a NullPointerException. Its message is text produced by decode followed by the missing
 * view's resource name. decode builds that text from the encodedChars table with character methods
 * found by reflection through MethodLookup, using names made by decodeName, and sneakyThrow lets
 * any failure leave decode unchecked.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentChequeHistoryDetailsBinding implements ViewBinding {
  /**
   * Byte table read only by decodeName, where each output byte is a running sum over a slice of
   * it. The three calls in decode pass a count of 0, so those calls never read it.
   */
  private static final byte[] NAME_DATA = {};

  private static final int NAME_KEY = 117;

  /**
   * Source table for decode: if it is non-null, every character is first mapped through a
   * reflectively resolved method before decode slices out the range it needs.
   */
  private static char[] encodedChars = {};

  /**
   * Returned by getRoot. bind casts the same root view for clRoot, so both fields refer to one
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView branch;

  @NonNull
  public final MaterialCardView cardBranchDetails;

  @NonNull
  public final MaterialCardView cardChequeDetails;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView cvAmountCardShadow;

  @NonNull
  public final ConstraintLayout cvChequeDetail;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Group groupReason;

  @NonNull
  public final ShapeableImageView iconBank;

  @NonNull
  public final ImageView iconCalendar;

  @NonNull
  public final ShapeableImageView iconCheck;

  @NonNull
  public final ImageView iconCheque;

  @NonNull
  public final ImageView iconChequebook;

  @NonNull
  public final ShapeableImageView iconReason;

  @NonNull
  public final TextView labelBank;

  @NonNull
  public final TextView labelBranch;

  @NonNull
  public final TextView labelChequeNumber;

  @NonNull
  public final TextView labelChequeStatus;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelReason;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline startGuidelineCardBranchDetails;

  @NonNull
  public final Guideline startGuidelineCardChequeDetails;

  @NonNull
  public final TextView textAccountNumber;

  @NonNull
  public final TextView textBank;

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
  public final TextView textReason;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvAmountValue;

  @NonNull
  public final View viewBackground;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here and
   * nothing is checked again.
   */
  private FragmentChequeHistoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView branch, @NonNull MaterialCardView cardBranchDetails,
      @NonNull MaterialCardView cardChequeDetails, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView cvAmountCardShadow, @NonNull ConstraintLayout cvChequeDetail,
      @NonNull Guideline endGuideline, @NonNull Group groupReason,
      @NonNull ShapeableImageView iconBank, @NonNull ImageView iconCalendar,
      @NonNull ShapeableImageView iconCheck, @NonNull ImageView iconCheque,
      @NonNull ImageView iconChequebook, @NonNull ShapeableImageView iconReason,
      @NonNull TextView labelBank, @NonNull TextView labelBranch,
      @NonNull TextView labelChequeNumber, @NonNull TextView labelChequeStatus,
      @NonNull TextView labelDate, @NonNull TextView labelReason, @NonNull Guideline startGuideline,
      @NonNull Guideline startGuidelineCardBranchDetails,
      @NonNull Guideline startGuidelineCardChequeDetails, @NonNull TextView textAccountNumber,
      @NonNull TextView textBank, @NonNull TextView textBranchAddress,
      @NonNull TextView textChequeNumber, @NonNull TextView textChequeStatus,
      @NonNull TextView textDate, @NonNull TextView textName, @NonNull TextView textReason,
      @NonNull MaterialTextView tvAmount, @NonNull MaterialTextView tvAmountValue,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.branch = branch;
    this.cardBranchDetails = cardBranchDetails;
    this.cardChequeDetails = cardChequeDetails;
    this.clRoot = clRoot;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.cvChequeDetail = cvChequeDetail;
    this.endGuideline = endGuideline;
    this.groupReason = groupReason;
    this.iconBank = iconBank;
    this.iconCalendar = iconCalendar;
    this.iconCheck = iconCheck;
    this.iconCheque = iconCheque;
    this.iconChequebook = iconChequebook;
    this.iconReason = iconReason;
    this.labelBank = labelBank;
    this.labelBranch = labelBranch;
    this.labelChequeNumber = labelChequeNumber;
    this.labelChequeStatus = labelChequeStatus;
    this.labelDate = labelDate;
    this.labelReason = labelReason;
    this.startGuideline = startGuideline;
    this.startGuidelineCardBranchDetails = startGuidelineCardBranchDetails;
    this.startGuidelineCardChequeDetails = startGuidelineCardChequeDetails;
    this.textAccountNumber = textAccountNumber;
    this.textBank = textBank;
    this.textBranchAddress = textBranchAddress;
    this.textChequeNumber = textChequeNumber;
    this.textChequeStatus = textChequeStatus;
    this.textDate = textDate;
    this.textName = textName;
    this.textReason = textReason;
    this.tvAmount = tvAmount;
    this.tvAmountValue = tvAmountValue;
    this.viewBackground = viewBackground;
  }

  // Decodes a string from the shared character table into out[0].
  private static void decode(int[] params, byte[] mask, boolean reverse, Object[] out) {
    // Reads params as offset, length, shift and rotation. It maps the whole table per character,
    // copies out the slice from offset with that length, then unmasks, rotates, optionally
    // reverses and finally subtracts shift. The resulting String is written to out[0] rather than
    // returned. Slicing past the table's end or a negative length throws out of the arraycopy or
    // array allocation, and that exception also leaves through the outer catch and sneakyThrow.
    try {
      // The loop index lives in a holder object, not a local int, because the holder is passed by
      // reference to the reflective advance call in the mask loop.
      IntHolder2 cursor = new IntHolder2();
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = encodedChars;
      Throwable error;
      // Any reflective call that throws records its throwable in error and breaks out of this
      // block, which skips the success return and falls through to the rethrow logic after it.
      failed: {
        if (source != null) {
          int sourceLength = source.length;
          char[] decoded = new char[sourceLength];
          for (int i = 0; i < sourceLength; i++) {
            char c = source[i];
            char value;
            try {
              Object[] args = {(int) c};
              // The cache is tried first; a method is resolved only on a miss, so later characters
              // reuse the first resolution.
              Object method = MethodLookup.getCached(848394456);
              if (method == null) {
                // getPackedPositionGroup(0L) and getPackedPositionType(0L) both give 0, so first
                // is 78 and second is 6. Color.red(0) is 0, so key is 10756.
                int first = ExpandableListView.getPackedPositionGroup(0L) + 78;
                int second = ExpandableListView.getPackedPositionType(0L) + 6;
                char key = (char) (Color.red(0) + 10756);
                byte nameOffset = (byte) -1;
                byte nameSeed = (byte) (nameOffset + 3);
                // With count 0, decodeName returns a one-character name built from the seed alone
                // and never indexes NAME_DATA.
                method = MethodLookup.resolve(first, second, key, -1929568954, false,
                    decodeName(nameOffset, nameSeed, (byte) (nameSeed - 2)),
                    new Class[]{int.class});
              }
              // The result is unboxed as a Character, so the resolved method must return a
              // char-compatible value, or a ClassCastException is caught below like any other
              // failure.
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            decoded[i] = value;
          }
          source = decoded;
        }
        // From here on, chars holds only the requested slice. With length 0 every later step
        // leaves it empty and out[0] becomes an empty String.
        char[] chars = new char[length];
        System.arraycopy(source, offset, chars, 0, length);
        // Without a mask the slice skips unmasking and goes straight to rotation.
        if (mask != null) {
          char[] unmasked = new char[length];
          cursor.value = 0;
          char previous = '\0';
          while (cursor.value < length) {
            // A mask byte of exactly 1 picks the first method, and any other value picks the
            // second. The mask must be at least length long or the index throws.
            if (mask[cursor.value] == 1) {
              int index = cursor.value;
              char current = chars[cursor.value];
              char value;
              try {
                Object[] args = {(int) current, (int) previous};
                Object method = MethodLookup.getCached(-712647920);
                if (method == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  // AudioTrack.getMinVolume() is 0.0f, so its sign term is 0 and first stays 484.
                  int first = 484 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  int second = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                  float complexToFloat = TypedValue.complexToFloat(0);
                  // TypedValue.complexToFloat(0) is 0, so the sign term adds nothing to 33512.
                  char key = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                      + 33512);
                  byte nameOffset = (byte) -1;
                  byte nameSeed = (byte) (nameOffset + 1);
                  method = MethodLookup.resolve(first, second, key, 1810480782, false,
                      decodeName(nameOffset, nameSeed, (byte) nameSeed),
                      new Class[]{int.class, int.class});
                }
                // Both branches pass the current character and the previously unmasked one, so
                // each output depends on everything before it.
                value = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              unmasked[index] = value;
            } else {
              int index = cursor.value;
              char current = chars[cursor.value];
              char value;
              try {
                Object[] args = {(int) current, (int) previous};
                Object method = MethodLookup.getCached(2099920266);
                if (method == null) {
                  float complexToFloat = TypedValue.complexToFloat(0);
                  long uptimeMillis = SystemClock.uptimeMillis();
                  // The first argument is 72 because complexToFloat(0) is 0. The second adds the
                  // sign of uptimeMillis to 5.
                  method = MethodLookup.resolve((complexToFloat > 0.0F ? 1
                      : complexToFloat == 0.0F ? 0 : -1) + 72,
                      (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5,
                      (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 18001), -1018800108,
                      false, "", new Class[]{int.class, int.class});
                }
                value = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              unmasked[index] = value;
            }
            // The previous value is taken from the unmasked output, not the input, so positions
            // must be handled strictly left to right. Changing one output alters every later one.
            previous = unmasked[cursor.value];
            // Advances the cursor.
            try {
              // Nothing else in this while loop increments cursor.value, so the loop ends only if
              // this call moves it forward.
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.getCached(541561906);
              if (method == null) {
                // keyCodeFromString("") gives KEYCODE_UNKNOWN, which is 0, so first is 460.
                // indexOf on an empty string gives -1, so second is 6. Color.argb(0, 0, 0, 0) is
                // 0, so key stays 54379.
                int first = 460 - KeyEvent.keyCodeFromString("");
                int second = 5 - TextUtils.indexOf("", '0', 0);
                char key = (char) (54379 - Color.argb(0, 0, 0, 0));
                byte nameOffset = (byte) -1;
                byte nameSeed = (byte) -nameOffset;
                method = MethodLookup.resolve(first, second, key, -1641287252, false,
                    decodeName(nameOffset, nameSeed, (byte) (nameSeed - 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
          }
          // The slice is replaced only after the whole mask pass, so rotation and reversal see
          // fully unmasked text.
          chars = unmasked;
        }
        // Rotates left by rotation places. For length 5 and rotation 2, split is 3: copy[0..1]
        // lands at chars[3..4] and copy[2..4] at chars[0..2], so "abcde" becomes "cdeab". A
        // rotation equal to length leaves the text unchanged, and one larger than length makes
        // split negative, so arraycopy throws.
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
        // Runs after rotation, so the order matters: "abcde" rotated by 2 and then reversed gives
        // "baedc", not "cdeab".
        if (reverse) {
          char[] reversed = new char[length];
          cursor.value = 0;
          while (cursor.value < length) {
            reversed[cursor.value] = chars[length - cursor.value - 1];
            cursor.value = cursor.value + 1;
          }
          chars = reversed;
        }
        // Each character drops by params[2] with char wraparound. For example, a shift of 3 turns
        // 'd' into 'a'.
        if (shift > 0) {
          cursor.value = 0;
          while (cursor.value < length) {
            chars[cursor.value] = (char) (chars[cursor.value] - params[2]);
            cursor.value = cursor.value + 1;
          }
        }
        // Callers read the result from out[0]. This is the only exit that fills it.
        out[0] = new String(chars);
        return;
      }
      // Method.invoke wraps anything the target throws in an InvocationTargetException, so the
      // cause is rethrown when present to surface the real error; otherwise the recorded throwable
      // itself is rethrown.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // sneakyThrow throws itself, and the throw keyword here only satisfies the compiler. Checked
      // throwables leave decode without a throws clause.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same ConstraintLayout that bind stored as clRoot.
    return rootView;
  }

  @NonNull
  public static FragmentChequeHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChequeHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the call returns the
    // layout root itself rather than the parent. The optional add then happens by hand. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cheque_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child fails even though the root may already be in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChequeHistoryDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it names the first
    // child that was missing, in the order listed below.
    int id;
    missingId: {
      id = R.id.branch;
      // findChildViewById searches below rootView, not the root itself, which is why clRoot is
      // taken from the root directly instead.
      ImageView branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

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

      // A rootView that is not a ConstraintLayout fails here with a ClassCastException, not the
      // NullPointerException used for missing children.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cvAmountCardShadow;
      ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountCardShadow == null) {
        break missingId;
      }

      id = R.id.cvChequeDetail;
      ConstraintLayout cvChequeDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvChequeDetail == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.groupReason;
      Group groupReason = ViewBindings.findChildViewById(rootView, id);
      if (groupReason == null) {
        break missingId;
      }

      id = R.id.icon_bank;
      ShapeableImageView iconBank = ViewBindings.findChildViewById(rootView, id);
      if (iconBank == null) {
        break missingId;
      }

      id = R.id.icon_calendar;
      ImageView iconCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iconCalendar == null) {
        break missingId;
      }

      id = R.id.icon_check;
      ShapeableImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.icon_reason;
      ShapeableImageView iconReason = ViewBindings.findChildViewById(rootView, id);
      if (iconReason == null) {
        break missingId;
      }

      id = R.id.label_bank;
      TextView labelBank = ViewBindings.findChildViewById(rootView, id);
      if (labelBank == null) {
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

      id = R.id.label_cheque_status;
      TextView labelChequeStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelChequeStatus == null) {
        break missingId;
      }

      id = R.id.label_date;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.label_reason;
      TextView labelReason = ViewBindings.findChildViewById(rootView, id);
      if (labelReason == null) {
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

      id = R.id.text_bank;
      TextView textBank = ViewBindings.findChildViewById(rootView, id);
      if (textBank == null) {
        break missingId;
      }

      id = R.id.text_branch_address;
      TextView textBranchAddress = ViewBindings.findChildViewById(rootView, id);
      if (textBranchAddress == null) {
        break missingId;
      }

      id = R.id.text_cheque_number;
      TextView textChequeNumber = ViewBindings.findChildViewById(rootView, id);
      if (textChequeNumber == null) {
        break missingId;
      }

      id = R.id.text_cheque_status;
      TextView textChequeStatus = ViewBindings.findChildViewById(rootView, id);
      if (textChequeStatus == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_reason;
      TextView textReason = ViewBindings.findChildViewById(rootView, id);
      if (textReason == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountValue;
      MaterialTextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views. The root is cast again for the
      // rootView field, matching clRoot.
      return new FragmentChequeHistoryDetailsBinding((ConstraintLayout) rootView, branch,
          cardBranchDetails, cardChequeDetails, clRoot, cvAmountCardShadow, cvChequeDetail,
          endGuideline, groupReason, iconBank, iconCalendar, iconCheck, iconCheque, iconChequebook,
          iconReason, labelBank, labelBranch, labelChequeNumber, labelChequeStatus, labelDate,
          labelReason, startGuideline, startGuidelineCardBranchDetails,
          startGuidelineCardChequeDetails, textAccountNumber, textBank, textBranchAddress,
          textChequeNumber, textChequeStatus, textDate, textName, textReason, tvAmount,
          tvAmountValue, viewBackground);
    }
    // id is the last one tried, which is the missing child, so getResourceName yields its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    int[] params = {};
    byte[] mask = {};
    Object[] out = new Object[1];
    // Reverse is set, so decode's result comes out reversed before any shift is subtracted.
    decode(params, mask, true, out);
    // The decoded prefix is interned and the missing view's resource name is appended to form the
    // exception message.
    throw new NullPointerException(((String) out[0]).intern().concat(missingId));
  }

  // Builds a method name from NAME_DATA for the reflective lookups.
  private static String decodeName(byte offset, short seed, byte count) {
    // The output has count * 2 + 1 bytes. With a count of 0 it is a single byte and the loop
    // returns before reading data.
    int last = count * 2;
    byte[] data = NAME_DATA;
    int index = offset + 4;
    // The first output byte is seed * 2 + 102. Every later byte adds the next NAME_DATA entry,
    // starting at offset + 5, to the running value.
    int value = seed * 2 + 102;
    byte[] result = new byte[last + 1];
    int i = 0;
    // A null table swaps the start value for index + last.
    if (data == null) {
      value = index + last;
    }
    while (true) {
      result[i] = (byte) value;
      index++;
      if (i == last) {
        // The two-argument String constructor makes each char from its byte with high byte 0, so
        // the name holds only code points 0 to 255.
        return new String(result, 0);
      }
      i++;
      value = data[index] + value;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
