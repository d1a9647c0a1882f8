/*
 * Binds the views of a schedule-payment review layout into typed fields and builds the error text
 * shown when a view is missing. inflate turns the layout resource into a view tree, and bind looks
 * up each child by id and hands them all to the private constructor. getRoot and getRootLayout
 * both return the stored ConstraintLayout. If any lookup fails, bind makes a message with decode,
 * which runs a 16-round pair cipher whose round function it finds through MethodLookup by
 * reflection, and throws it as a NullPointerException. Every method except rethrow also updates
 * the shared static counters.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.veldarex.shared.customviews.CardView28r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentReviewSchedulePaymentBinding implements ViewBinding {
  /**
   * Bytes that buildName adds up one after another, starting just past index 3 - offset * 4.
   */
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_KEY;
  /**
   * Paired counters: each method adds a constant to one and stores the sum mod 128 in the other,
   * so with start values 0 and 1 they stay in 0..127.
   */
  private static int decodeCounter;
  private static int decodeToggle;
  private static int branchCounter;
  private static int branchToggle;
  /**
   * These four chars are XORed with a long constant and cut to a char inside each cipher round;
   * key2 and key3 feed the first half-round, key0 and key1 the second.
   */
  private static char key0;
  private static char key1;
  private static char key2;
  private static char key3;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView company;

  /**
   * Nested binding for the included continue-button layout, built by its own bind call.
   */
  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  /**
   * Nested binding for the included pay-from layout.
   */
  @NonNull
  public final ComponentPayFromReviewPaymentBinding componentPayFrom;

  @NonNull
  public final MaterialCardView dateCard;

  @NonNull
  public final CardView28r detailsCard;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView monthDay;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView timeFactor;

  @NonNull
  public final ImageView type;

  @NonNull
  public final LinearLayout upperLayout;

  @NonNull
  public final TextView year;

  static {
    NAME_KEY = 79;
    decodeCounter = 0;
    decodeToggle = 1;
    branchCounter = 0;
    branchToggle = 1;
    key0 = '\udc47';
    key1 = '\u41e8';
    key2 = '\ub813';
    key3 = '\u1c1e';
  }

  /**
   * Private, so instances come only from bind, after every child lookup has returned non-null.
   */
  private FragmentReviewSchedulePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView company,
      @NonNull ComponentContinueButtonBinding componentContinue,
      @NonNull ComponentPayFromReviewPaymentBinding componentPayFrom,
      @NonNull MaterialCardView dateCard, @NonNull CardView28r detailsCard,
      @NonNull TextView frequency, @NonNull TextView monthDay, @NonNull TextView monthName,
      @NonNull TextView name, @NonNull TextView number, @NonNull TextView timeFactor,
      @NonNull ImageView type, @NonNull LinearLayout upperLayout, @NonNull TextView year) {
    this.rootView = rootView;
    this.amount = amount;
    this.company = company;
    this.componentContinue = componentContinue;
    this.componentPayFrom = componentPayFrom;
    this.dateCard = dateCard;
    this.detailsCard = detailsCard;
    this.frequency = frequency;
    this.monthDay = monthDay;
    this.monthName = monthName;
    this.name = name;
    this.number = number;
    this.timeFactor = timeFactor;
    this.type = type;
    this.upperLayout = upperLayout;
    this.year = year;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int step = branchCounter + 35;
    branchToggle = step % 128;
    if (step % 2 == 0) {
      getRootLayout();
      throw null;
    }
    // Returns the same ConstraintLayout as getRootLayout, typed as View to meet the ViewBinding
    // contract.
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Reads branchCounter once and derives both toggle updates from that one value before
    // returning rootView.
    int counter = branchCounter;
    int step = counter + 79;
    branchToggle = step % 128;
    ConstraintLayout root = this.rootView;
    int nextStep = counter + 107;
    branchToggle = nextStep % 128;
    return root;
  }

  // Decodes pairs of chars with a 16-round cipher whose round function is looked up reflectively.
  private static void decode(int length, char[] encoded, Object[] result) {
    try {
      // The cursor is shared with the reflective advance call below, which receives it as both
      // arguments.
      CounterHolder cursor = new CounterHolder();
      char[] decoded = new char[encoded.length];
      cursor.position = 0;
      char[] pair = new char[2];
      // Reads two chars per pass and never checks position + 1, so the input length must be even.
      while (cursor.position < encoded.length) {
        pair[0] = encoded[cursor.position];
        pair[1] = encoded[cursor.position + 1];
        int step = decodeToggle + 97;
        decodeCounter = step % 128;
        // Round sum starts at 58224 and drops by 40503 each round; after 16 rounds it reaches
        // 58224 - 16 * 40503 = -589824.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable error;
          failed: {
            if (round < 16) {
              int roundStep = decodeToggle + 41;
              decodeCounter = roundStep % 128;
              char right = pair[1];
              char left = pair[0];
              // Java binds + tighter than ^, so this is (left + sum) ^ ((left << 4) + key), not
              // left + (sum ^ ...).
              int mixedLeft = left + sum ^ (left << 4) + (char) (int) (key2 ^ 0x6ca76092893fc2dL);
              int shiftedLeft = left >>> 5;
              char firstKey = key3;
              char newRight;
              try {
                Object[] args = new Object[4];
                args[3] = (int) firstKey;
                args[2] = shiftedLeft;
                args[1] = mixedLeft;
                args[0] = (int) right;
                // When the cache call returns null, the method is resolved with arguments built
                // from platform calls and the four int parameter types.
                Object method = MethodLookup.cached(-1840227751);
                if (method == null) {
                  int offset = 391 - TextUtils.indexOf("", '0', 0);
                  int size = AndroidCharacter.getMirror('0') - 38;
                  char seed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 52784);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(offset, size, seed, 742145991, false,
                      buildName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // The reflective round function returns a boxed Character, which is unboxed into
                // the new right half.
                newRight = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break failed;
              }
              // The right half is replaced first, and its new value feeds the left half-round
              // below, so these two steps cannot swap places.
              pair[1] = newRight;
              char oldLeft = pair[0];
              int mixedRight = newRight + sum
                  ^ (newRight << 4) + (char) (int) (key0 ^ 0x6ca76092893fc2dL);
              int shiftedRight = newRight >>> 5;
              char secondKey = key1;
              char newLeft;
              try {
                Object[] args = new Object[4];
                args[3] = (int) secondKey;
                args[2] = shiftedRight;
                args[1] = mixedRight;
                args[0] = (int) oldLeft;
                Object method = MethodLookup.cached(-1840227751);
                if (method == null) {
                  int offset = 392 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                  float distance = PointF.length(0.0F, 0.0F);
                  int size = 10 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                  char seed = (char) (View.getDefaultSize(0, 0) + 52783);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(offset, size, seed, 742145991, false,
                      buildName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                newLeft = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break failed;
              }
              // Both halves now hold this round's output, and the next round reads them from pair.
              pair[0] = newLeft;
              sum -= 40503;
              round++;
              continue;
            }
            // After the sixteenth round, the pair is written to the same positions it was read
            // from.
            decoded[cursor.position] = pair[0];
            decoded[cursor.position + 1] = pair[1];
            try {
              Object[] args = {cursor, cursor};
              // No other code here changes cursor.position after setting it to zero, so the outer
              // loop relies on this call to move it forward.
              Object method = MethodLookup.cached(874239138);
              if (method == null) {
                int offset = 408 - TextUtils.getOffsetAfter("", 0);
                int size = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                char seed = (char) View.resolveSizeAndState(0, 0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(offset, size, seed, -1971867332, false,
                    buildName(zero, zeroCopy, (byte) zeroCopy),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Leaves the round loop after a successful advance so the outer loop takes the next
              // pair.
              break;
            } catch (Throwable thrown) {
              error = thrown;
            }
          }
          // Reflective failures arrive wrapped, for example in InvocationTargetException, so the
          // underlying cause is thrown when there is one.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
      // Only the first length chars of the decoded buffer go into the result slot.
      result[0] = new String(decoded, 0, length);
    } catch (Throwable thrown) {
      // Passes any throwable on unchecked, so decode declares no exceptions.
      throw rethrow(thrown);
    }
  }

  @NonNull
  public static FragmentReviewSchedulePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    int step = branchToggle + 93;
    branchCounter = step % 128;
    FragmentReviewSchedulePaymentBinding binding = step % 2 != 0 ? inflate(inflater, null, true)
        : inflate(inflater, null, false);
    int nextStep = branchToggle + 63;
    branchCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      int crash = 74 / 0;
    }
    return binding;
  }

  @NonNull
  public static FragmentReviewSchedulePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = branchToggle + 95;
    branchCounter = step % 128;
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_review_schedule_payment, parent, false);
    if (attachToParent) {
      // Adds the inflated root to the parent only when the caller asked for it; the returned
      // binding still wraps the layout root.
      parent.addView(root);
      int nextStep = branchToggle + 115;
      branchCounter = nextStep % 128;
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewSchedulePaymentBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break the failure path names exactly
    // the view that was missing.
    int id;
    // Each lookup that returns null breaks out of this block and skips to the error path; reaching
    // the end means all lookups succeeded.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }
      int companyStep = branchToggle + 7;
      branchCounter = companyStep % 128;

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      int continueStep = branchCounter + 57;
      branchToggle = continueStep % 128;
      // The included view is handed to the nested binding class, which does its own child lookups.
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.component_pay_from;
      View componentPayFrom = ViewBindings.findChildViewById(rootView, id);
      if (componentPayFrom == null) {
        break missingId;
      }
      int payFromStep = branchCounter + 41;
      branchToggle = payFromStep % 128;
      ComponentPayFromReviewPaymentBinding binding_componentPayFrom = ComponentPayFromReviewPaymentBinding.bind(componentPayFrom);

      id = R.id.date_card;
      MaterialCardView dateCard = ViewBindings.findChildViewById(rootView, id);
      if (dateCard == null) {
        break missingId;
      }
      int dateCardStep = branchToggle + 47;
      branchCounter = dateCardStep % 128;

      id = R.id.details_card;
      CardView28r detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }
      int detailsCardStep = branchCounter + 21;
      branchToggle = detailsCardStep % 128;
      if (detailsCardStep % 2 == 0) {
        TextView frequency = ViewBindings.findChildViewById(rootView, R.id.frequency);
        ((Object) null).hashCode();
        throw null;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.month_day;
      TextView monthDay = ViewBindings.findChildViewById(rootView, id);
      if (monthDay == null) {
        break missingId;
      }

      id = R.id.month_name;
      TextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }
      int monthNameStep = branchToggle + 119;
      branchCounter = monthNameStep % 128;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      int nameStep = branchCounter + 115;
      branchToggle = nameStep % 128;

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.time_factor;
      TextView timeFactor = ViewBindings.findChildViewById(rootView, id);
      if (timeFactor == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.upper_layout;
      LinearLayout upperLayout = ViewBindings.findChildViewById(rootView, id);
      if (upperLayout == null) {
        break missingId;
      }
      int upperLayoutStep = branchCounter + 15;
      branchToggle = upperLayoutStep % 128;

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding assumes the layout's top element has
      // that type.
      FragmentReviewSchedulePaymentBinding binding = new FragmentReviewSchedulePaymentBinding(
          (ConstraintLayout) rootView, amount, company,
          binding_componentContinue, binding_componentPayFrom, dateCard, detailsCard, frequency,
          monthDay, monthName, name, number, timeFactor, type, upperLayout, year);
      int resultStep = branchToggle + 63;
      branchCounter = resultStep % 128;
      return binding;
    }
    // Turns the missing id into its full resource name, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    // complexToFraction of zero data returns 0, so the sign term is 0 and the requested message
    // length is 31.
    int messageLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 31;
    char[] encodedMessage = {};
    Object[] decodedMessage = new Object[1];
    decode(messageLength, encodedMessage, decodedMessage);
    // The decoded prefix is interned, then the resource name is appended to it.
    String message = ((String) decodedMessage[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Builds a method name from NAME_BYTES for the reflective lookup.
  private static String buildName(short count, short offset, int start) {
    // start shifts the first byte value by three per unit: start 0 gives 121, start 1 gives 118.
    int value = 121 - start * 3;
    int index = 3 - offset * 4;
    byte[] source = NAME_BYTES;
    // Each unit of count adds four bytes plus one; count 0 gives a one-byte buffer.
    int length = count * 4 + 1;
    byte[] bytes = new byte[length];
    int position;
    // Only when there are no source bytes is the length added to the starting value; otherwise
    // building starts from value unchanged.
    if (source == null) {
      value = length + value;
      position = 0;
    } else {
      position = 0;
    }
    // Writes the current value, then adds the next source byte; with length 1 it returns after the
    // first write without reading source.
    while (true) {
      int next = position + 1;
      bytes[position] = (byte) value;
      if (next == length) {
        return new String(bytes, 0);
      }
      index++;
      value += source[index];
      position = next;
    }
  }

  // Throws a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so a checked throwable passes out of here undeclared, and the
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
