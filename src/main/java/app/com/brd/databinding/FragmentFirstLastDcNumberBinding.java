/*
 * Binds the views of the fragment_first_last_dc_number layout into typed fields, either by
 * inflating that layout or by wrapping an already inflated view. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order and fails on the first one that
 * is absent. The failure message is built by decryptString, which rebuilds characters through two
 * methods resolved by reflection via MethodLookup and uses decodeString for one lookup argument.
 * Every method updates the static counters stepIndex and stepBase, and decryptString updates
 * sequenceIndex and nextSequenceIndex, so all instances share that state.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView28r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentFirstLastDcNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView28r activateCard;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final TextInputEditText firstFour;

  @NonNull
  public final TextInputLayout firstFourIl;

  @NonNull
  public final PlaceholderDebitCardOneBinding includePhLeftOne;

  @NonNull
  public final PlaceholderDebitCardOneBinding includePhRightOne;

  @NonNull
  public final TextInputEditText lastFour;

  @NonNull
  public final TextInputLayout lastFourIl;

  @NonNull
  public final TextView topView;

  private FragmentFirstLastDcNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView28r activateCard, @NonNull ComponentContinueButtonBinding componentContinue,
      @NonNull TextInputEditText firstFour, @NonNull TextInputLayout firstFourIl,
      @NonNull PlaceholderDebitCardOneBinding includePhLeftOne,
      @NonNull PlaceholderDebitCardOneBinding includePhRightOne,
      @NonNull TextInputEditText lastFour, @NonNull TextInputLayout lastFourIl,
      @NonNull TextView topView) {
    // Only assigns fields; the private constructor is reached through bind, which has already
    // checked that every argument is non-null.
    this.rootView = rootView;
    this.activateCard = activateCard;
    this.componentContinue = componentContinue;
    this.firstFour = firstFour;
    this.firstFourIl = firstFourIl;
    this.includePhLeftOne = includePhLeftOne;
    this.includePhRightOne = includePhRightOne;
    this.lastFour = lastFour;
    this.lastFourIl = lastFourIl;
    this.topView = topView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Advances the shared counters modulo 128, so they stay in 0..127; with stepBase at 1, i is 78
    // and stepIndex becomes 78.
    int i = stepBase + 77;
    stepIndex = i % 128;
    // The root is read through getRootLayout rather than from the field directly, so that method's
    // counter update also runs.
    ConstraintLayout constraintLayout = getRootLayout();
    int a2 = stepBase;
    stepIndex = (a2 + 59) % 128;
    int a3 = a2 + 59;
    return constraintLayout;
  }

  public final @NonNull ConstraintLayout getRootLayout() {
    int i = stepIndex + 5;
    stepBase = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    // Returns the same layout instance on every call.
    return rootView;
  }

  @NonNull
  public static FragmentFirstLastDcNumberBinding inflate(@NonNull LayoutInflater inflater) {
    int i = stepBase + 1;
    stepIndex = i % 128;
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view hierarchy.
    FragmentFirstLastDcNumberBinding inflate = inflate(inflater, null, false);
    int a3 = stepIndex + 87;
    stepBase = a3 % 128;
    if (a3 % 2 == 0) {
      int a4 = 6 / 0;
    }
    return inflate;
  }

  @NonNull
  public static FragmentFirstLastDcNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    int i = stepIndex + 45;
    stepBase = i % 128;
    int a2 = i % 2;
    if (a2 == 0) {
      root = inflater.inflate(R.layout.fragment_first_last_dc_number, parent, true);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      // Inflates with attachToRoot false and then adds the root by hand when asked; with
      // attachToParent true the parent must be non-null, because addView is called on it directly.
      root = inflater.inflate(R.layout.fragment_first_last_dc_number, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // Whichever branch inflated the root, the binding is always built from it by bind.
    FragmentFirstLastDcNumberBinding bind = bind(root);
    int a3 = stepBase;
    stepIndex = (a3 + 87) % 128;
    int a4 = a3 + 87;
    return bind;
  }

  @NonNull
  public static FragmentFirstLastDcNumberBinding bind(@NonNull View rootView) {
    int i2 = stepIndex + 117;
    stepBase = i2 % 128;
    int i3 = i2 % 2;
    // id always holds the resource id of the lookup in progress, so when a break leaves the block
    // it names the first child that was not found.
    int id = R.id.activate_card;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // error path below it.
    missingView: {
      CardView28r cardView28r;
      if (i3 == 0) {
        cardView28r = ViewBindings.findChildViewById(rootView, R.id.activate_card);
        int i4 = 10 / 0;
        if (cardView28r == null) {
          break missingView;
        }
      } else {
        cardView28r = ViewBindings.findChildViewById(rootView, R.id.activate_card);
        if (cardView28r == null) {
          break missingView;
        }
      }
      id = R.id.component_continue;
      View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.component_continue);
      if (findChildViewById != null) {
        // The include is bound before the next lookup; a missing child inside it would fail in
        // that binding's own bind.
        ComponentContinueButtonBinding bind = ComponentContinueButtonBinding.bind(findChildViewById);
        id = R.id.first_four;
        TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, R.id.first_four);
        if (textInputEditText != null) {
          id = R.id.first_four_il;
          TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, R.id.first_four_il);
          if (textInputLayout != null) {
            int i5 = stepBase + 33;
            stepIndex = i5 % 128;
            int i6 = i5 % 2;
            id = R.id.include_ph_left_one;
            if (i6 != 0) {
              // Lookups run in the same order as the constructor parameters, which keeps id
              // correct for the error message.
              ViewBindings.findChildViewById(rootView, R.id.include_ph_left_one);
              ((Object) null).hashCode();
              throw null;
            }
            View findChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.include_ph_left_one);
            if (findChildViewById2 != null) {
              PlaceholderDebitCardOneBinding bind2 = PlaceholderDebitCardOneBinding.bind(findChildViewById2);
              id = R.id.include_ph_right_one;
              View findChildViewById3 = ViewBindings.findChildViewById(rootView, R.id.include_ph_right_one);
              if (findChildViewById3 != null) {
                PlaceholderDebitCardOneBinding bind3 = PlaceholderDebitCardOneBinding.bind(findChildViewById3);
                id = R.id.last_four;
                TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(rootView, R.id.last_four);
                if (textInputEditText2 != null) {
                  int i7 = stepIndex + 63;
                  stepBase = i7 % 128;
                  int i8 = i7 % 2;
                  id = R.id.last_four_il;
                  TextInputLayout textInputLayout2;
                  if (i8 == 0) {
                    textInputLayout2 = ViewBindings.findChildViewById(rootView, R.id.last_four_il);
                    int i9 = 54 / 0;
                    if (textInputLayout2 == null) {
                      break missingView;
                    }
                  } else {
                    textInputLayout2 = ViewBindings.findChildViewById(rootView, R.id.last_four_il);
                    if (textInputLayout2 == null) {
                      break missingView;
                    }
                  }
                  id = R.id.top_view;
                  TextView textView = ViewBindings.findChildViewById(rootView, R.id.top_view);
                  if (textView != null) {
                    // Reached only when all nine children were found.
                    return new FragmentFirstLastDcNumberBinding((ConstraintLayout) rootView, cardView28r, bind, textInputEditText, textInputLayout, bind2, bind3, textInputEditText2, textInputLayout2, textView);
                  }
                }
              }
            }
          }
        }
      }
    }
    // A required child view is missing: report it by its resource name
    String resourceName = rootView.getResources().getResourceName(id);
    // Passes the process id shifted right by 22 bits as the permutation parameter for the message
    // prefix.
    int kk = android.os.Process.myPid() >> 22;
    char[] data = {};
    Object[] result = new Object[1];
    decryptString(kk, data, result);
    // The rebuilt prefix is interned and joined with the full resource name of the missing id,
    // such as package:id/name.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Mutable static key, XORed with a constant before the permutation and also passed unchanged to
   * the per-character method.
   */
  private static long decryptKey = -8529289731456568154L;

  /**
   * Rethrows any throwable without declaring it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable obj) throws T{
    // The unchecked cast lets a checked throwable escape a method that declares none; the return
    // type lets callers write throw sneakyThrow(e).
    throw (T)obj;
  }

  /**
   * Decrypts the given characters and stores the resulting string in rpar[0].
   *
   * @param kk value passed on to the permutation of the input characters
   * @param lpar the encrypted characters
   * @param rpar receives the decrypted string at index 0
   */
  private static void decryptString
    (int kk, char[] lpar, Object[] rpar) {
    try {
        int a =  2 % 2;
        // charPermuter carries the loop position and shift between this method and the reflective
        // calls.
        CharPermuter charPermuter = new CharPermuter();
        char[] temp = CharPermuter.permute(decryptKey ^ 0xda446ec43d8e9a58L,lpar,kk);
        // The first four permuted characters act as a repeating mask and are left out of the final
        // string.
        charPermuter.position = 4;
        int a2 = sequenceIndex + 41;
        nextSequenceIndex = a2 % 128;
        if (a2 % 2 == 0) {
        }
        while(charPermuter.position < temp.length) {
          charPermuter.shift = charPermuter.position - 4;
          int c3 = charPermuter.position;
          // Each character from index 4 on is XORed with one of the four mask characters, cycling
          // by position modulo 4.
          long c = temp[charPermuter.position] ^ temp[charPermuter.position % 4];
          long c2 = charPermuter.shift;
          long c4 = decryptKey;
          try {
            Object[] values = new Object[] {c, c2, c4};
            // A cached Method is reused when present; otherwise it is resolved once from the
            // computed arguments.
            Object method = MethodLookup.cachedMethod(-212998403);
            if (method == null) {
              byte b = (byte) -1;
              byte b1 = (byte) (b + 1);
              method = MethodLookup.resolveMethod((ViewConfiguration.getEdgeSlop() >> 16) + 106,
                  6 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                  (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 53785), 1294041955, false,
                  decodeString(b, b1, (byte) b1), new Class[] {long.class, long.class, long.class});
            }
            // The invoked method receives the masked character, its offset from index 4 and the
            // key, and its char result overwrites that slot.
            temp[c3] = ((Character) ((Method) method).invoke(null, values)).charValue();
          }  catch (Throwable mmf)  {
            // Reflection wraps errors from the target; rethrowing the cause surfaces the original
            // exception, and a throwable without a cause is rethrown as is.
            Throwable cause = mmf.getCause();
            if(cause != null) {
              throw cause;
            } else {
              throw mmf;
            }
          }
          // The same charPermuter is passed as both arguments; nothing else in this loop body
          // changes position, so loop progress depends on this call.
          Object[] args = new Object[] {charPermuter, charPermuter};
          try {
            Object method = MethodLookup.cachedMethod(1863778244);
            if (method == null) {
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              method = MethodLookup.resolveMethod(61
                  - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                  6 - TextUtils.indexOf("", "", 0),
                  (char) (43248 - TextUtils.lastIndexOf("", '0', 0)), -780494246, false, "",
                  new Class[] {Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          }  catch (Throwable mmf)  {
            Throwable cause = mmf.getCause();
            if(cause != null) {
              throw cause;
            } else {
              throw mmf;
            }
          }
          int a4 = sequenceIndex + 101;
          nextSequenceIndex = a4 % 128;
          if (a4 % 2 == 0) {
          }
        }
        // Skips the four mask characters; for an input of four or fewer characters the loop never
        // runs.
        rpar[0] = new String(temp, 4, temp.length - 4);
    } catch (Throwable buv) {
      throw sneakyThrow(buv);
    }
  }

  /**
   * Empty table, so decodeString only reads it when the result has more than one byte.
   */
  private static final byte[] decodeTable = {};

  /**
   * Builds a string from the byte table.
   *
   * @param pos offset into the table
   * @param length determines the size of the result
   * @param step determines the first byte of the result
   */
  private static String decodeString(int pos ,byte length,short step ) {
    // count begins four past pos and rises by one per byte, picking the table entry added to the
    // running key.
    int count = pos + 4;
    int key = 67 - (step * 2);
    byte[] table = decodeTable;
    int i = 0;
    // The result length is 1 - 2 * length, so length 0 gives one byte and the loop returns before
    // reading the table.
    byte [] result = new byte[1 - (length * 2)];
    // The table reference is never null here, so this adjustment is skipped.
    if(table == null) {
      i=0;
      key = key + result.length;
    }
    while(true) {
      result[i] = (byte)key;
      i = i += 1;
      count = count + 1;
      if(i == result.length) {
        // The hibyte constructor makes each char (0 << 8) | (byte & 0xff), so every byte maps to a
        // char in 0..255.
        return new String(result, 0);
      }
      key = key + (int)table[count];
    }
  }

  /**
   * Shared static counters, each kept below 128 by the modulo updates in the methods above.
   */
  private static int sequenceIndex = 0,nextSequenceIndex = 1, keyOffset= 106, stepIndex = 0, stepBase = 1;


}
