/*
 * Binds the review-payment layout to typed view fields. inflate inflates
 * R.layout.pa_layout_review_payment, adds it to a parent if asked, and passes the root to bind.
 * bind looks up each child view by id and hands them to the private constructor. At the first
 * lookup that returns null, bind throws a NullPointerException whose message is text produced by
 * decrypt followed by that id's resource name. decrypt fetches its round helpers through
 * MethodLookup, using names built by decodeName, and getRoot, getRootLayout, inflate and bind all
 * update the shared static stepCounter and stateCounter.
 */
package com.veldarex.payanyone.databinding;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.payanyone.R;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.CounterHolder;

/**
 * The constructor is private and is called only from bind, so each instance holds views that were
 * all found under one root and checked for null.
 */
public final class PaLayoutReviewPaymentBinding implements ViewBinding {
  /**
   * decodeName walks this table by subtracting successive entries from a running byte value; with
   * the arguments decrypt passes, the requested length is 1, so no entry is read.
   */
  private static final byte[] NAME_TABLE = {};

  private static final int NAME_TABLE_SEED = 138;

  private static int decryptStateCounter = 0;

  private static int decryptStepCounter = 1;

  /**
   * stateCounter and stepCounter are shared by getRoot, getRootLayout, inflate and bind; each
   * update adds a constant to one of them and stores the result % 128 in the other, keeping values
   * in 0..127, and some branches then test the parity.
   */
  private static int stateCounter = 0;

  private static int stepCounter = 1;

  /**
   * The four key chars feed decrypt: the first-round pair shapes the update of the second char of
   * each pair, and the second-round pair shapes the update of the first; each RoundKey is XORed
   * with a long and only its low 16 bits are kept.
   */
  private static char secondRoundKey = '\uca7a';

  private static char secondRoundExtraKey = '\u40f6';

  private static char firstRoundKey = '\u170e';

  private static char firstRoundExtraKey = '\ua872';

  /**
   * The layout root, which bind casts to ConstraintLayout; getRootLayout returns it with that type
   * and getRoot returns it as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accountNumber;

  @NonNull
  public final View c1;

  @NonNull
  public final View c10;

  @NonNull
  public final View c11;

  @NonNull
  public final View c12;

  @NonNull
  public final View c13;

  @NonNull
  public final View c14;

  @NonNull
  public final View c15;

  @NonNull
  public final View c2;

  @NonNull
  public final View c3;

  @NonNull
  public final View c4;

  @NonNull
  public final View c5;

  @NonNull
  public final View c6;

  @NonNull
  public final View c7;

  @NonNull
  public final View c8;

  @NonNull
  public final View c9;

  @NonNull
  public final AppCompatTextView consumerNumberText;

  @NonNull
  public final AppCompatTextView consumerNumberValue;

  @NonNull
  public final AppCompatImageView cvAmountCardShadow;

  @NonNull
  public final MaterialCardView cvReview;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final Flow flow;

  @NonNull
  public final LinearLayout gradientView;

  @NonNull
  public final ShapeableImageView iconAccount;

  @NonNull
  public final AppCompatTextView lblAccountNumber;

  @NonNull
  public final AppCompatTextView payFromName;

  @NonNull
  public final AppCompatTextView payToName;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView secondTextValue;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final AppCompatTextView transactionDate;

  @NonNull
  public final AppCompatTextView tvPayTo;

  @NonNull
  public final AppCompatImageView type;

  /**
   * Stores references only; bind has already checked every one of these views for null before
   * calling this.
   */
  private PaLayoutReviewPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accountNumber, @NonNull View c1, @NonNull View c10,
      @NonNull View c11, @NonNull View c12, @NonNull View c13, @NonNull View c14,
      @NonNull View c15, @NonNull View c2, @NonNull View c3, @NonNull View c4, @NonNull View c5,
      @NonNull View c6, @NonNull View c7, @NonNull View c8, @NonNull View c9,
      @NonNull AppCompatTextView consumerNumberText, @NonNull AppCompatTextView consumerNumberValue,
      @NonNull AppCompatImageView cvAmountCardShadow, @NonNull MaterialCardView cvReview,
      @NonNull AppCompatTextView dateText, @NonNull Flow flow, @NonNull LinearLayout gradientView,
      @NonNull ShapeableImageView iconAccount, @NonNull AppCompatTextView lblAccountNumber,
      @NonNull AppCompatTextView payFromName, @NonNull AppCompatTextView payToName,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView secondTextValue,
      @NonNull ConstraintLayout topView, @NonNull AppCompatTextView transactionDate,
      @NonNull AppCompatTextView tvPayTo, @NonNull AppCompatImageView type) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.c1 = c1;
    this.c10 = c10;
    this.c11 = c11;
    this.c12 = c12;
    this.c13 = c13;
    this.c14 = c14;
    this.c15 = c15;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.c5 = c5;
    this.c6 = c6;
    this.c7 = c7;
    this.c8 = c8;
    this.c9 = c9;
    this.consumerNumberText = consumerNumberText;
    this.consumerNumberValue = consumerNumberValue;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.cvReview = cvReview;
    this.dateText = dateText;
    this.flow = flow;
    this.gradientView = gradientView;
    this.iconAccount = iconAccount;
    this.lblAccountNumber = lblAccountNumber;
    this.payFromName = payFromName;
    this.payToName = payToName;
    this.secondText = secondText;
    this.secondTextValue = secondTextValue;
    this.topView = topView;
    this.transactionDate = transactionDate;
    this.tvPayTo = tvPayTo;
    this.type = type;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Traced from the initial state (stepCounter 1, stateCounter 0): stateCounter becomes 24,
    // getRootLayout sets stepCounter to (24 + 123) % 128 = 19 and stateCounter to 54, and back
    // here after = 19 + 95 = 114 is even, so root is returned.
    int next = stepCounter + 23;
    stateCounter = next % 128;
    ConstraintLayout root = getRootLayout();
    int after = stepCounter + 95;
    stateCounter = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Reads and writes the same counters as getRoot, so the parity tested here depends on every
    // earlier call that touched them.
    int next = stateCounter + 123;
    int step = stepCounter = next % 128;
    ConstraintLayout root = rootView;
    int after = step + 35;
    stateCounter = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return root;
  }

  @NonNull
  public static PaLayoutReviewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    int next = stepCounter + 77;
    stateCounter = next % 128;
    // Passing a null parent means LayoutInflater does not generate layout params for the root from
    // the XML.
    PaLayoutReviewPaymentBinding binding = inflate(inflater, null, false);
    int after = stepCounter + 11;
    stateCounter = after % 128;
    return binding;
  }

  @NonNull
  public static PaLayoutReviewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = stateCounter + 53;
    stepCounter = next % 128;
    // attachToRoot is always false here, so the inflated root is returned rather than the parent;
    // attaching is done by addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pa_layout_review_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int after = stepCounter + 9;
      stateCounter = after % 128;
    }
    return bind(root);
  }

  @NonNull
  public static PaLayoutReviewPaymentBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block and set before each lookup, so after a break it
    // still holds the id whose lookup failed.
    int id;
    int step;
    int parity;
    // Each findChildViewById searches the root's descendants, and a null result breaks out at
    // once; later views are then not looked up, so the order of these lookups decides which
    // missing id is reported.
    missingId: {
      id = R.id.accountNumber;
      AppCompatTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      step = stepCounter + 71;
      stateCounter = step % 128;
      if (step % 2 != 0) {
        ViewBindings.findChildViewById(rootView, R.id.c1);
        throw null;
      }

      id = R.id.c1;
      View c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c10;
      View c10 = ViewBindings.findChildViewById(rootView, id);
      if (c10 == null) {
        break missingId;
      }

      // These counter steps between lookups change only the shared counters; the views already
      // found are not affected.
      step = stateCounter + 61;
      stepCounter = step % 128;

      id = R.id.c11;
      View c11 = ViewBindings.findChildViewById(rootView, id);
      if (step % 2 == 0) {
        parity = 71 / 0;
      }
      if (c11 == null) {
        break missingId;
      }

      id = R.id.c12;
      View c12 = ViewBindings.findChildViewById(rootView, id);
      if (c12 == null) {
        break missingId;
      }

      id = R.id.c13;
      View c13 = ViewBindings.findChildViewById(rootView, id);
      if (c13 == null) {
        break missingId;
      }

      step = stateCounter + 99;
      stepCounter = step % 128;
      parity = step % 2;

      id = R.id.c14;
      View c14 = ViewBindings.findChildViewById(rootView, id);
      if (c14 == null) {
        break missingId;
      }

      id = R.id.c15;
      View c15 = ViewBindings.findChildViewById(rootView, id);
      if (c15 == null) {
        break missingId;
      }

      step = stateCounter + 83;
      stepCounter = step % 128;
      parity = step % 2;

      id = R.id.c2;
      View c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      View c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      step = stepCounter + 87;
      stateCounter = step % 128;
      parity = step % 2;

      id = R.id.c4;
      View c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.c5;
      View c5 = ViewBindings.findChildViewById(rootView, id);
      if (c5 == null) {
        break missingId;
      }

      id = R.id.c6;
      View c6 = ViewBindings.findChildViewById(rootView, id);
      if (c6 == null) {
        break missingId;
      }

      id = R.id.c7;
      View c7 = ViewBindings.findChildViewById(rootView, id);
      if (c7 == null) {
        break missingId;
      }

      id = R.id.c8;
      View c8 = ViewBindings.findChildViewById(rootView, id);
      if (c8 == null) {
        break missingId;
      }

      step = stateCounter + 69;
      stepCounter = step % 128;
      parity = step % 2;

      id = R.id.c9;
      View c9 = ViewBindings.findChildViewById(rootView, id);
      if (c9 == null) {
        break missingId;
      }

      id = R.id.consumer_number_text;
      AppCompatTextView consumerNumberText = ViewBindings.findChildViewById(rootView, id);
      if (consumerNumberText == null) {
        break missingId;
      }

      id = R.id.consumer_number_value;
      AppCompatTextView consumerNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (consumerNumberValue == null) {
        break missingId;
      }

      id = R.id.cvAmountCardShadow;
      AppCompatImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountCardShadow == null) {
        break missingId;
      }

      id = R.id.cvReview;
      MaterialCardView cvReview = ViewBindings.findChildViewById(rootView, id);
      if (cvReview == null) {
        break missingId;
      }

      step = stepCounter + 3;
      stateCounter = step % 128;

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (step % 2 != 0) {
        parity = 95 / 0;
      }
      if (dateText == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      LinearLayout gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      step = stepCounter + 47;
      stateCounter = step % 128;
      parity = step % 2;

      id = R.id.icon_account;
      ShapeableImageView iconAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconAccount == null) {
        break missingId;
      }

      step = stateCounter + 99;
      stepCounter = step % 128;
      parity = step % 2;

      id = R.id.lblAccountNumber;
      AppCompatTextView lblAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblAccountNumber == null) {
        break missingId;
      }

      id = R.id.pay_from_name;
      AppCompatTextView payFromName = ViewBindings.findChildViewById(rootView, id);
      if (payFromName == null) {
        break missingId;
      }

      id = R.id.pay_to_name;
      AppCompatTextView payToName = ViewBindings.findChildViewById(rootView, id);
      if (payToName == null) {
        break missingId;
      }

      step = stepCounter + 53;
      stateCounter = step % 128;
      if (step % 2 != 0) {
        ViewBindings.findChildViewById(rootView, R.id.second_text);
        throw null;
      }

      id = R.id.second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.second_text_value;
      AppCompatTextView secondTextValue = ViewBindings.findChildViewById(rootView, id);
      if (secondTextValue == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      AppCompatTextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.tvPayTo;
      AppCompatTextView tvPayTo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTo == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type raises
      // ClassCastException here, after all the lookups have succeeded.
      return new PaLayoutReviewPaymentBinding((ConstraintLayout) rootView, accountNumber, c1, c10,
          c11, c12, c13, c14, c15, c2, c3, c4, c5, c6, c7, c8, c9, consumerNumberText,
          consumerNumberValue, cvAmountCardShadow, cvReview, dateText, flow, gradientView, iconAccount,
          lblAccountNumber, payFromName, payToName, secondText, secondTextValue, topView, transactionDate,
          tvPayTo, type);
    }
    // Reached only through a break: getResourceName turns the failed id into its full resource
    // name, which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    float minVolume = AudioTrack.getMinVolume();
    // The length argument is 31 plus the sign of the minimum AudioTrack volume, giving 30, 31 or
    // 32.
    int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31;
    char[] encrypted = {};
    Object[] result = new Object[1];
    // decrypt hands back its output through the one-element array, so result[0] holds the decoded
    // text afterwards; intern returns the pooled instance before concat appends the name.
    decrypt(length, encrypted, result);
    String message = ((String) result[0]).intern().concat(missingId);
    // A missing view ends bind with this exception, so no partially filled binding is ever
    // returned.
    throw new NullPointerException(message);
  }

  // Decodes the encrypted chars pairwise in 16 rounds; the round helpers are resolved reflectively.
  private static void decrypt(int length, char[] encrypted, Object[] result) {
    try {
      // CounterHolder carries the read position so the reflective call at the end of each pair can
      // change it; nothing else in this method changes position.index, so the outer loop depends
      // on that call to progress.
      CounterHolder position = new CounterHolder();
      char[] decrypted = new char[encrypted.length];
      position.index = 0;
      char[] pair = new char[2];
      // encrypted is read two chars at a time, at index and index + 1, so its length must be even
      // for the last pair to exist.
      while (position.index < encrypted.length) {
        int step = decryptStateCounter + 87;
        decryptStepCounter = step % 128;
        pair[0] = encrypted[position.index];
        pair[1] = encrypted[position.index + 1];
        // sum starts at 58224 and drops by 40503 after each round in plain int arithmetic, so it
        // goes negative: 58224 - 40503 = 17721 for round two, then 17721 - 40503 = -22782 for
        // round three.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable failure;
          failed: {
            if (round < 16) {
              int roundStep = decryptStateCounter + 61;
              decryptStepCounter = roundStep % 128;
              char high = pair[1];
              char low = pair[0];
              // By Java precedence this is (low + sum) XOR ((low << 4) + key), where key is the
              // low 16 bits of firstRoundKey XOR the long constant; low >>> 5 becomes the third
              // argument.
              int mixed = low + sum ^ (low << 4) + (char) (int) (firstRoundKey ^ 0x6ca76092893fc2dL);
              int shifted = low >>> 5;
              char extraKey = firstRoundExtraKey;
              char newHigh;
              try {
                Object[] args = new Object[4];
                args[3] = (int) extraKey;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) high;
                // Both half-rounds look up the same cache key, so once resolved, one Method serves
                // every round of every pair; resolve runs only while the cache returns null.
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int first = TextUtils.lastIndexOf("", '0', 0) + 393;
                  int second = (ViewConfiguration.getTouchSlop() >> 8) + 10;
                  char seed = (char) (52831 - AndroidCharacter.getMirror('0'));
                  byte zero = (byte) 0;
                  byte sameZero = (byte) zero;
                  // The name given to resolve comes from decodeName(0, 0, 0), which yields a
                  // one-byte name.
                  method = MethodLookup.resolve(first, second, seed, 742145991, false,
                      decodeName(zero, sameZero, (byte) sameZero),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // invoke with a null receiver requires a static method; the int arguments are
                // autoboxed, and the Character result is unboxed to become the new second char.
                newHigh = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              // The second half-round reads the freshly updated pair[1], so the two halves must
              // run in this order.
              pair[1] = newHigh;
              char lowHalf = pair[0];
              int mixedHigh = newHigh + sum
                  ^ (newHigh << 4) + (char) (int) (secondRoundKey ^ 0x6ca76092893fc2dL);
              int shiftedHigh = newHigh >>> 5;
              char secondExtraKey = secondRoundExtraKey;
              char newLow;
              try {
                Object[] args = new Object[4];
                args[3] = (int) secondExtraKey;
                args[2] = shiftedHigh;
                args[1] = mixedHigh;
                args[0] = (int) lowHalf;
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int first = (ViewConfiguration.getEdgeSlop() >> 16) + 392;
                  int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10;
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  char seed = (char) (52784 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                  byte zero = (byte) 0;
                  byte sameZero = (byte) zero;
                  method = MethodLookup.resolve(first, second, seed, 742145991, false,
                      decodeName(zero, sameZero, (byte) sameZero),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                newLow = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              pair[0] = newLow;
              sum -= 40503;
              round++;
              continue;
            }
            // After the 16th round the pair is written back at the same index it was read from, so
            // the output keeps the input's layout.
            decrypted[position.index] = pair[0];
            decrypted[position.index + 1] = pair[1];
            try {
              // Both arguments are the same holder, and this call uses its own cache key and a
              // name from decodeName(0, 0, 1); the outer loop ends only if this call moves
              // position.index forward.
              Object[] args = {position, position};
              Object method = MethodLookup.getCached(874239138);
              if (method == null) {
                int first = 407 - TextUtils.indexOf("", '0', 0);
                int second = (ViewConfiguration.getTouchSlop() >> 8) + 6;
                char seed = (char) TextUtils.indexOf("", "", 0);
                byte zero = (byte) 0;
                byte sameZero = (byte) zero;
                method = MethodLookup.resolve(first, second, seed, -1971867332, false,
                    decodeName(zero, sameZero, (byte) (sameZero + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // This break leaves only the inner round loop; the outer while then tests
              // position.index again.
              break;
            } catch (Throwable thrown) {
              failure = thrown;
            }
          }
          // A failure from any of the three reflective calls lands here: an exception that wraps a
          // cause, such as InvocationTargetException, is unwrapped to that cause, and otherwise
          // the failure itself is rethrown.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // Only the first length chars become the string; the String constructor throws if length
      // exceeds decrypted.length.
      result[0] = new String(decrypted, 0, length);
    } catch (Throwable thrown) {
      // sneakyThrow lets checked throwables escape without a throws clause; the throw keyword is
      // never reached because sneakyThrow throws first.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a lookup name byte by byte from the name table.
  private static String decodeName(short lengthSeed, int indexSeed, byte valueSeed) {
    // For decrypt's calls (0, 0, 0) and (0, 0, 1), start is 118 or 121, length is 4 * 0 + 1 = 1
    // and current is 4.
    int start = valueSeed * 3 + 118;
    int length = lengthSeed * 4 + 1;
    int current = 4 - indexSeed * 3;
    byte[] table = NAME_TABLE;
    byte[] out = new byte[length];
    done: {
      int delta;
      int position;
      int written;
      // NAME_TABLE is a final field initialised to a non-null array, so the else branch is the one
      // taken.
      if (table == null) {
        delta = length;
        position = current;
        written = 0;
      } else {
        int slot = 0;
        written = slot + 1;
        // The first output byte is start itself; with length 1 the block ends here and the table
        // is never indexed.
        out[slot] = (byte) start;
        if (written == length) {
          break done;
        }
        delta = table[current];
        position = current;
        current = start;
      }
      // Each further byte is the previous value minus table[position], with position moving one
      // slot per byte from the starting index; the (byte) cast keeps only the low 8 bits.
      while (true) {
        position++;
        int slot = written;
        current += -delta;
        written = slot + 1;
        out[slot] = (byte) current;
        if (written == length) {
          break;
        }
        delta = table[position];
      }
    }
    // The String(byte[], int hibyte) constructor builds each char from hibyte 0 and the unsigned
    // byte, so every output char lies in 0..255.
    return new String(out, 0);
  }

  /**
   * The cast to T is erased at runtime, so the original throwable is rethrown unchanged; the
   * RuntimeException return type only lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
