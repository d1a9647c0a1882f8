/*
 * Binds the views of the term-deposit review layout to typed fields so callers reach each child
 * without looking it up by id. Both inflate overloads inflate the layout resource and hand its
 * root to bind, which finds each child by id in a fixed order and wraps the two included
 * sub-layouts in their own binding classes. If a child is missing, bind stops at the first one and
 * throws a NullPointerException naming that id, with a prefix built by decodeString. The static
 * counters are shared by every call on every thread and are rewritten modulo 128 along most paths.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentReviewTermDepositBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};

  private static final int NAME_SEED = 57;

  // Counters whose parity decides the guard branches below.
  private static int decodeEvenCounter = 0;

  private static int decodeOddCounter = 1;

  private static int evenCounter = 0;

  private static int oddCounter = 1;

  /**
   * XORed with a constant before it seeds CharPermuter.permute, and also passed unchanged as the
   * third argument of every per-character call in decodeString.
   */
  private static long decodeKey = -7687277433906336782L;

  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of an included layout, created by that layout's own bind, so its children are checked
   * there rather than in this class.
   */
  @NonNull
  public final ComponentPayNpcReviewBinding componentAccount;

  @NonNull
  public final ComponentProceedToPayButtonBinding componentContinue;

  @NonNull
  public final CardView28r detailsCard;

  @NonNull
  public final View gradientView;

  @NonNull
  public final TextView labelTdrType;

  @NonNull
  public final TextView lblProfit;

  @NonNull
  public final TextView lblRollOver;

  @NonNull
  public final TextView lblTenure;

  @NonNull
  public final TextView lblZakat;

  @NonNull
  public final ShapeableImageView npcIcon;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView rollOver;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tenure;

  @NonNull
  public final TextView tvTermsAndCondition;

  @NonNull
  public final TextView zakat;

  private FragmentReviewTermDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentPayNpcReviewBinding componentAccount,
      @NonNull ComponentProceedToPayButtonBinding componentContinue,
      @NonNull CardView28r detailsCard, @NonNull View gradientView,
      @NonNull TextView labelTdrType, @NonNull TextView lblProfit, @NonNull TextView lblRollOver,
      @NonNull TextView lblTenure, @NonNull TextView lblZakat, @NonNull ShapeableImageView npcIcon,
      @NonNull TextView profit, @NonNull TextView rollOver, @NonNull Space space,
      @NonNull TextView tenure, @NonNull TextView tvTermsAndCondition, @NonNull TextView zakat) {
    // The constructor is private, so every instance comes from bind, which assigns a field only
    // after its lookup returned non-null.
    this.rootView = rootView;
    this.componentAccount = componentAccount;
    this.componentContinue = componentContinue;
    this.detailsCard = detailsCard;
    this.gradientView = gradientView;
    this.labelTdrType = labelTdrType;
    this.lblProfit = lblProfit;
    this.lblRollOver = lblRollOver;
    this.lblTenure = lblTenure;
    this.lblZakat = lblZakat;
    this.npcIcon = npcIcon;
    this.profit = profit;
    this.rollOver = rollOver;
    this.space = space;
    this.tenure = tenure;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.zakat = zakat;
  }

  // Decodes an encoded char array and stores the resulting string in result[0].
  private static void decodeString(int offset, char[] encoded, Object[] result) {
    try {
      CharPermuter state = new CharPermuter();
      // The permuted array keeps four leading characters that act as a rolling key; only the part
      // from index 4 onward becomes the result.
      char[] chars = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, encoded, offset);
      state.position = 4;
      // Nothing in this loop increments state.position, so the second reflective call below must
      // advance it or the loop never ends.
      while (state.position < chars.length) {
        int step = decodeOddCounter + 107;
        decodeEvenCounter = step % 128;
        // Zero-based index into the decoded part, e.g. position 6 gives outputIndex 2.
        state.outputIndex = state.position - 4;
        int index = state.position;
        // Each payload char is XORed with one of the four key chars chosen by position modulo 4,
        // e.g. position 5 uses chars[1] and position 8 uses chars[0].
        long mixed = chars[state.position] ^ chars[state.position % 4];
        long outputIndex = state.outputIndex;
        long key = decodeKey;
        char charValue;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = outputIndex;
          args[0] = mixed;
          // A cached Method is reused; only a cache miss runs the resolve call with its computed
          // arguments.
          Object method = MethodLookup.getCached(-212998403);
          if (method == null) {
            int resolveFrom = TextUtils.indexOf("", "") + 106;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int resolveLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 6;
            char resolveKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 53785);
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            method = MethodLookup.resolve(resolveFrom, resolveLength, resolveKey, 1294041955, false,
                buildName(seed, seedCopy, (byte) seedCopy),
                new Class[]{long.class, long.class, long.class});
          }
          // The returned Character overwrites the same slot later read by the final String
          // constructor.
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflection wraps exceptions thrown by the target, so the cause is rethrown when
          // present and the real failure reaches the caller.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[index] = charValue;
        try {
          // The same state object is passed for both parameters, so whatever the target changes on
          // it is seen by the next loop iteration.
          Object[] args = {state, state};
          Object method = MethodLookup.getCached(1863778244);
          if (method == null) {
            int resolveFrom = (ViewConfiguration.getEdgeSlop() >> 16) + 60;
            long uptime = SystemClock.uptimeMillis();
            long uptimeAgain = SystemClock.uptimeMillis();
            method = MethodLookup.resolve(resolveFrom, (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 5,
                (char) (43250 - (uptimeAgain < 0L ? -1 : uptimeAgain == 0L ? 0 : 1)), -780494246,
                false, "", new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Skips the four key characters, so an array of length n yields a string of length n - 4.
      String decoded = new String(chars, 4, chars.length - 4);
      int step = decodeEvenCounter + 75;
      decodeOddCounter = step % 128;
      result[0] = decoded;
    } catch (Throwable thrown) {
      // Rethrows checked throwables unchanged without wrapping them in a RuntimeException.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // oddCounter is read once, so both writes to evenCounter derive from the same value even if
    // another thread changes it meanwhile.
    int odd = oddCounter;
    int step = odd + 83;
    evenCounter = step % 128;
    ConstraintLayout root = rootView;
    int nextStep = odd + 45;
    evenCounter = nextStep % 128;
    return root;
  }

  @NonNull
  public static FragmentReviewTermDepositBinding inflate(@NonNull LayoutInflater inflater) {
    int step = oddCounter + 43;
    evenCounter = step % 128;
    // The attach flag comes from the parity of oddCounter + 43, e.g. oddCounter 1 gives 44, which
    // is even, so false is passed.
    FragmentReviewTermDepositBinding binding = inflate(inflater, null, step % 2 != 0);
    int nextStep = oddCounter + 15;
    evenCounter = nextStep % 128;
    return binding;
  }

  @NonNull
  public static FragmentReviewTermDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = oddCounter + 19;
    evenCounter = step % 128;
    // Inflating with attach false makes inflate return the layout root itself rather than the
    // parent, which is what bind needs; attaching is then done explicitly.
    View root = inflater.inflate(R.layout.fragment_review_term_deposit, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a non-null parent.
      parent.addView(root);
      int nextStep = oddCounter + 85;
      evenCounter = nextStep % 128;
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewTermDepositBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding the resource that was not
    // found, which the code after the block turns into the error message.
    missingId: {
      id = R.id.component_account;
      View componentAccount = ViewBindings.findChildViewById(rootView, id);
      if (componentAccount == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, its bind throws before the remaining
      // lookups here run.
      ComponentPayNpcReviewBinding binding_componentAccount = ComponentPayNpcReviewBinding.bind(componentAccount);

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentProceedToPayButtonBinding binding_componentContinue = ComponentProceedToPayButtonBinding.bind(componentContinue);

      id = R.id.details_card;
      CardView28r detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      int labelGuard = oddCounter + 69;
      evenCounter = labelGuard % 128;
      id = R.id.label_tdr_type;
      if (labelGuard % 2 != 0) {
        ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      TextView labelTdrType = ViewBindings.findChildViewById(rootView, id);
      if (labelTdrType == null) {
        break missingId;
      }

      id = R.id.lbl_profit;
      TextView lblProfit = ViewBindings.findChildViewById(rootView, id);
      if (lblProfit == null) {
        break missingId;
      }

      id = R.id.lbl_roll_over;
      TextView lblRollOver = ViewBindings.findChildViewById(rootView, id);
      if (lblRollOver == null) {
        break missingId;
      }

      int tenureGuard = oddCounter + 89;
      evenCounter = tenureGuard % 128;
      id = R.id.lbl_tenure;
      if (tenureGuard % 2 != 0) {
        ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      TextView lblTenure = ViewBindings.findChildViewById(rootView, id);
      if (lblTenure == null) {
        break missingId;
      }

      id = R.id.lbl_zakat;
      TextView lblZakat = ViewBindings.findChildViewById(rootView, id);
      if (lblZakat == null) {
        break missingId;
      }

      id = R.id.npc_icon;
      ShapeableImageView npcIcon = ViewBindings.findChildViewById(rootView, id);
      if (npcIcon == null) {
        break missingId;
      }

      id = R.id.profit;
      TextView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.roll_over;
      TextView rollOver = ViewBindings.findChildViewById(rootView, id);
      if (rollOver == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tenure;
      TextView tenure = ViewBindings.findChildViewById(rootView, id);
      if (tenure == null) {
        break missingId;
      }

      id = R.id.tvTermsAndCondition;
      TextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.zakat;
      TextView zakat = ViewBindings.findChildViewById(rootView, id);
      if (zakat == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new FragmentReviewTermDepositBinding((ConstraintLayout) rootView,
          binding_componentAccount, binding_componentContinue, detailsCard, gradientView,
          labelTdrType, lblProfit, lblRollOver, lblTenure, lblZakat, npcIcon, profit, rollOver,
          space, tenure, tvTermsAndCondition, zakat);
    }
    // Gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The touch slop shifted right by 8 serves as the permutation offset passed to decodeString.
    int offset = ViewConfiguration.getTouchSlop() >> 8;
    char[] encoded = {};
    Object[] decoded = new Object[1];
    decodeString(offset, encoded, decoded);
    // The decoded prefix is interned and the missing resource name appended, so the message ends
    // with the id that broke the lookup.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Builds a short string from NAME_BYTES.
  private static String buildName(byte start, int count, short base) {
    // Reading starts at start * 2 + 4 in NAME_BYTES, e.g. start 0 reads from index 4.
    int position = start * 2 + 4;
    int scaled = count * 4;
    byte[] source = NAME_BYTES;
    int value = 67 - base * 4;
    // The output length is 1 - 4 * count, so a count of -1 yields five bytes and last equal to 4.
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int index;
    if (source == null) {
      index = 0;
      value = position + value;
      position++;
    } else {
      index = 0;
    }
    // Each output byte is the previous value plus the next source byte, so the bytes form a
    // running sum that begins at 67 - 4 * base; the loop stops right after writing index last.
    while (true) {
      out[index] = (byte) value;
      if (index == last) {
        // This String constructor sets each char's high byte to 0, so every char equals its byte's
        // unsigned value.
        return new String(out, 0);
      }
      index++;
      value += source[position];
      position++;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so thrown is rethrown as is; the RuntimeException
    // return type only lets callers write throw sneakyThrow(...) to end a path.
    throw (T) thrown;
  }
}
