/*
 * Binds the child views of the credit-card review layout. inflate turns the layout resource into a
 * view tree, optionally adds it to a parent, and hands the root to bind, which looks up each
 * required child by id and builds a holder of typed references. bind stops at the first id it
 * cannot find and throws a NullPointerException whose message ends with that id's resource name,
 * after a prefix built by decryptString. The static counters guardCount and guardState are shared
 * by getRoot, both inflate overloads and bind; each rewrites them modulo 128, and some then take a
 * throwing branch depending on a sum's parity.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Holds one final reference per child view plus the root ConstraintLayout; instances come only
 * from bind, so every field is set once a lookup has succeeded.
 */
public final class FragmentReviewCreditCardRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView accountNumberText;

  @NonNull
  public final ConstraintLayout cardConstraint;

  @NonNull
  public final TextView cardType;

  /**
   * Nested binding for the included continue-button layout, built by that binding's own bind on
   * the view found under component_continue.
   */
  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final TextView consumerNumberText;

  @NonNull
  public final ImageView cvAmountCardShadow;

  @NonNull
  public final MaterialCardView cvReview;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView employmentType;

  @NonNull
  public final LinearLayout gradientView;

  @NonNull
  public final ImageView iconAccount;

  @NonNull
  public final TextView nameOnCard;

  @NonNull
  public final TextView payFromName;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView tvPayTo;

  @NonNull
  public final ImageView type;

  /**
   * Private so that bind is the only way to build an instance, which keeps the rule that no field
   * is null.
   */
  private FragmentReviewCreditCardRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNumber, @NonNull TextView accountNumberText,
      @NonNull ConstraintLayout cardConstraint, @NonNull TextView cardType,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull TextView consumerNumberText, @NonNull ImageView cvAmountCardShadow,
      @NonNull MaterialCardView cvReview, @NonNull TextView dateText,
      @NonNull TextView employmentType, @NonNull LinearLayout gradientView,
      @NonNull ImageView iconAccount, @NonNull TextView nameOnCard, @NonNull TextView payFromName,
      @NonNull TextView secondText, @NonNull LinearLayout topView,
      @NonNull TextView transactionDate, @NonNull TextView tvPayTo, @NonNull ImageView type) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountNumberText = accountNumberText;
    this.cardConstraint = cardConstraint;
    this.cardType = cardType;
    this.componentContinue = componentContinue;
    this.consumerNumberText = consumerNumberText;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.cvReview = cvReview;
    this.dateText = dateText;
    this.employmentType = employmentType;
    this.gradientView = gradientView;
    this.iconAccount = iconAccount;
    this.nameOnCard = nameOnCard;
    this.payFromName = payFromName;
    this.secondText = secondText;
    this.topView = topView;
    this.transactionDate = transactionDate;
    this.tvPayTo = tvPayTo;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The sum's parity decides the branch: with guardCount 0, check is 35, which is odd, so the
    // throwing branch is skipped and guardState becomes 35.
    int check = guardCount + 35;
    guardState = check % 128;
    if (check % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // Second parity test on guardCount; with guardCount 0, next is 25, odd, so rootView is
    // returned.
    int next = guardCount + 25;
    guardState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentReviewCreditCardRequestBinding inflate(@NonNull LayoutInflater inflater) {
    guardCount = (guardState + 115) % 128;
    // Delegates with a null parent and attach false, so the returned root is not added to any view
    // group.
    FragmentReviewCreditCardRequestBinding binding = inflate(inflater, null, false);
    guardState = (guardCount + 59) % 128;
    return binding;
  }

  @NonNull
  public static FragmentReviewCreditCardRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    guardState = (guardCount + 49) % 128;
    // Always inflates without attaching, so the add is done by addView below. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_review_credit_card_request, parent, false);
    if (attachToParent) {
      // The parity test runs after addView, so when it throws, the root has already been added to
      // parent.
      int attachCheck = guardCount + 37;
      guardState = attachCheck % 128;
      parent.addView(root);
      if (attachCheck % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewCreditCardRequestBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still holding the missing id, so the
    // code after the block reports exactly that one. The lookup order decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      // Parity guard between lookups; for example, if guardState is 1, accountCheck is 120,
      // guardCount becomes 120, and the throwing branch is skipped because 120 is even.
      int accountCheck = guardState + 119;
      guardCount = accountCheck % 128;
      id = R.id.account_number_text;
      TextView accountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (accountCheck % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.card_constraint;
      ConstraintLayout cardConstraint = ViewBindings.findChildViewById(rootView, id);
      if (cardConstraint == null) {
        break missingId;
      }

      int cardTypeCheck = guardCount + 101;
      guardState = cardTypeCheck % 128;
      id = R.id.card_type;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeCheck % 2 == 0) {
        // Integer division by zero throws ArithmeticException, so this branch ends bind whenever
        // cardTypeCheck is even.
        int trap = 91 / 0;
      }
      if (cardType == null) {
        break missingId;
      }

      int continueCheck = guardState + 123;
      guardCount = continueCheck % 128;
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (continueCheck % 2 != 0) {
        throw null;
      }
      if (componentContinue == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include root is found, so its own child lookups
      // run before the remaining ids here are checked.
      int bindingCheck = guardState + 125;
      guardCount = bindingCheck % 128;
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.consumer_number_text;
      TextView consumerNumberText = ViewBindings.findChildViewById(rootView, id);
      if (bindingCheck % 2 != 0) {
        int trap = 3 / 0;
      }
      if (consumerNumberText == null) {
        break missingId;
      }

      int shadowCheck = guardState + 81;
      guardCount = shadowCheck % 128;
      id = R.id.cvAmountCardShadow;
      ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (shadowCheck % 2 != 0) {
        throw null;
      }
      if (cvAmountCardShadow == null) {
        break missingId;
      }

      id = R.id.cvReview;
      MaterialCardView cvReview = ViewBindings.findChildViewById(rootView, id);
      if (cvReview == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      int employmentCheck = guardCount + 11;
      guardState = employmentCheck % 128;
      id = R.id.employment_type;
      TextView employmentType = ViewBindings.findChildViewById(rootView, id);
      if (employmentCheck % 2 == 0) {
        int trap = 25 / 0;
      }
      if (employmentType == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      LinearLayout gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.icon_account;
      ImageView iconAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconAccount == null) {
        break missingId;
      }

      id = R.id.name_on_card;
      TextView nameOnCard = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCard == null) {
        break missingId;
      }

      id = R.id.pay_from_name;
      TextView payFromName = ViewBindings.findChildViewById(rootView, id);
      if (payFromName == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      TextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.tvPayTo;
      TextView tvPayTo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTo == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentReviewCreditCardRequestBinding((ConstraintLayout) rootView, accountNumber,
          accountNumberText, cardConstraint, cardType, binding_componentContinue,
          consumerNumberText, cvAmountCardShadow, cvReview, dateText, employmentType, gradientView,
          iconAccount, nameOnCard, payFromName, secondText, topView, transactionDate, tvPayTo,
          type);
    }
    // id holds the first missing child's id; getResourceName yields its full "package:type/entry"
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // offset, key and length come from platform calls rather than literals; they choose the slice
    // of encryptedChars that decryptString turns into the message prefix.
    int offset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
    char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
    int length = View.resolveSize(0, 0) + 31;
    Object[] decoded = new Object[1];
    decryptString(offset, key, length, decoded);
    // The decoded prefix is interned, then the missing id's resource name is appended to form the
    // exception message.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  /**
   * Source of the step values that decodeBytes adds to its running byte.
   */
  private static final byte[] encodedBytes = {};
  /**
   * Only the low two bits are used, to build decodeBytes arguments in decryptString.
   */
  private static final int decodeSeed = 29;
  /**
   * Counters rewritten modulo 128 inside decryptString; nothing else reads them.
   */
  private static int decodeGuardCount = 0;
  private static int decodeGuardState = 1;
  /**
   * Shared by getRoot, inflate and bind for their parity tests.
   */
  private static int guardCount = 0;
  private static int guardState = 1;
  private static char[] encryptedChars = new char[] {};
  /**
   * Passed unchanged to the per-character mixing call as its third argument.
   */
  private static long decryptKey = -1822639077879227956L;

  /**
   * Builds an array of 1 - 4 * second bytes. The first byte is 109 - 2 * first, and each later
   * byte adds the next entry of source, starting at 4 - 4 * third. With second 0 the array has
   * length 1 and last is 0, so the loop stores the starting value and returns without reading
   * source. new String(byte[], int) uses its int as the high byte of every char.
   */
  private static String decodeBytes(short first, short second, byte third) {
    int index = 4 - third * 4;
    byte[] source = encodedBytes;
    int value = 109 - first * 2;
    int scaled = second * 4;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int position;
    if (source == null) {
      position = 0;
      index++;
      value += last;
    } else {
      position = 0;
    }
    while (true) {
      out[position] = (byte) value;
      if (position == last) {
        return new String(out, 0);
      }
      position++;
      byte step = source[index];
      index++;
      value += step;
    }
  }

  // Decodes length chars of encryptedChars starting at offset and stores the text in result[0].
  private static void decryptString(int offset, char key, int length, Object[] result) {
    // Any Throwable from the loop, checked or not, is rethrown unchanged through sneakyThrow.
    try {
      // holder.index is the loop position; the code here never increments it and relies on the
      // reflective call with (holder, holder) to move it forward.
      IntHolder holder = new IntHolder();
      long[] decoded = new long[length];
      holder.index = 0;
      Throwable failure;
      // First phase: fill decoded one position at a time. When the index reaches length, the
      // second phase copies decoded into chars and returns the text.
      while (true) {
        if (holder.index >= length) {
          char[] chars = new char[length];
          holder.index = 0;
          decodeGuardState = (decodeGuardCount + 123) % 128;
          while (true) {
            if (holder.index < length) {
              decodeGuardCount = (decodeGuardState + 85) % 128;
              // Narrowing the long to char keeps only its low 16 bits.
              chars[holder.index] = (char) (int) decoded[holder.index];
              try {
                Object[] args = {holder, holder};
                // The method is taken from MethodLookup's cache by id; resolve is called only when
                // that returns null.
                Object method = MethodLookup.getCached(-1087935850);
                if (method == null) {
                  method = MethodLookup.resolve((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 414,
                      (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10,
                      (char) View.MeasureSpec.getMode(0), 21696264, false,
                      decodeBytes((short) 0, (short) 0, (byte) 0),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                // Leaves the loop with the failure recorded, so it is rethrown below.
                failure = thrown;
                break;
              }
              decodeGuardCount = (decodeGuardState + 57) % 128;
              continue;
            }
            String text = new String(chars);
            decodeGuardState = (decodeGuardCount + 11) % 128;
            result[0] = text;
            return;
          }
          break;
        }
        int position = holder.index;
        // Reads the encrypted char at offset plus the current position, so offset + length must
        // not exceed the array's size.
        char encrypted = encryptedChars[offset + position];
        long mixed;
        try {
          Object[] args = {(int) encrypted};
          Object method = MethodLookup.getCached(-723015336);
          if (method == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            method = MethodLookup.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 112,
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5,
                (char) (android.os.Process.myTid() >> 22), 1787546822, false,
                decodeBytes((short) 2, (short) 0, (byte) 0), new Class[]{int.class});
          }
          // First reflective step maps the char code to a long.
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        long index = position;
        long currentKey = decryptKey;
        long decodedValue;
        try {
          // Second step takes the mixed value, the position, decryptKey and key; the array is
          // filled from the last slot to the first.
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = currentKey;
          args[1] = index;
          args[0] = mixed;
          Object method = MethodLookup.getCached(-1106379734);
          if (method == null) {
            // decodeSeed 29 gives seedBits 1 and seedOffset 0, so the name argument is
            // decodeBytes(1, 0, 0).
            byte seedBits = (byte) (decodeSeed & 3);
            byte seedOffset = (byte) (seedBits - 1);
            method = MethodLookup.resolve(ExpandableListView.getPackedPositionChild(0L) + 536,
                (KeyEvent.getMaxKeyCode() >> 16) + 3, (char) KeyEvent.getDeadChar(0, 0), 6396340,
                false, decodeBytes(seedBits, seedOffset, seedOffset),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          decodedValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        // Stores the result at its position before the shared call advances holder.index.
        decoded[position] = decodedValue;
        try {
          Object[] args = {holder, holder};
          Object method = MethodLookup.getCached(-1087935850);
          if (method == null) {
            method = MethodLookup.resolve(414 - (ViewConfiguration.getEdgeSlop() >> 16),
                10 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 21696264, false,
                decodeBytes((short) 0, (short) 0, (byte) 0),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          // Continues with the next position once the index-advancing call succeeds.
          continue;
        } catch (Throwable thrown) {
          failure = thrown;
        }
        break;
      }
      // Method.invoke wraps exceptions in InvocationTargetException, so the underlying cause is
      // thrown when one exists.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * The unchecked cast is erased, so the original Throwable is thrown as is without being
   * declared. The RuntimeException return type lets callers write "throw sneakyThrow(...)" so the
   * compiler sees the path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
