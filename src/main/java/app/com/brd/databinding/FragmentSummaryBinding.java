/*
 * Connects the views of the summary fragment layout to typed fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which pass the new view to bind, or call bind directly on a view they already have.
 * bind looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the missing resource, with a prefix
 * built by decodeText. The static counters guardA, guardB, cursorA and cursorB are rewritten
 * modulo 128 on most calls and are shared by all instances and threads without synchronization.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Holds one non-null reference per child view of the layout; instances come only from bind, since
 * the constructor is private.
 */
public final class FragmentSummaryBinding implements ViewBinding {
  private static final byte[] keyTable = new byte[]{};

  private static final int tableOffset = 78;

  /**
   * cursorA and cursorB are advanced by decodeText as (value + constant) % 128, and the parity of
   * the sum picks which branch runs.
   */
  private static int cursorA = 0;

  private static int cursorB = 1;

  /**
   * guardA and guardB follow the same modulo-128 scheme, updated by the accessors, inflate and
   * bind.
   */
  private static int guardA = 0;

  private static int guardB = 1;

  /**
   * Source characters for decodeText, read at offset + position, so it must hold at least offset +
   * length entries for any call.
   */
  private static char[] charTable = new char[]{};

  /**
   * Passed unchanged as the seed argument to the helper that combines each character value in
   * decodeText.
   */
  private static long longSeed = -2202852817348128097L;

  /**
   * The inflated layout root, returned by both getRoot and getConstraintRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView cardNumber;

  /**
   * Binding of the included continue-button layout, created by ComponentContinueButtonBinding.bind
   * on the included view, not a plain view reference.
   */
  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final MaterialCardView cvAmount;

  @NonNull
  public final ImageView cvAmountCardShadow;

  @NonNull
  public final ImageView imgPrimary;

  @NonNull
  public final ImageView imgSecondary;

  @NonNull
  public final TextView lblAccountNumber;

  @NonNull
  public final TextView lblCardNumber;

  @NonNull
  public final TextView lblLoadAmount;

  @NonNull
  public final TextView loadAmount;

  /**
   * Only stores the references; bind has already checked each one for null, so the fields can be
   * marked non-null.
   */
  private FragmentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNumber, @NonNull TextView accountTitle,
      @NonNull TextView cardNumber, @NonNull ComponentContinueButtonBinding componentContinue,
      @NonNull MaterialCardView cvAmount, @NonNull ImageView cvAmountCardShadow,
      @NonNull ImageView imgPrimary, @NonNull ImageView imgSecondary,
      @NonNull TextView lblAccountNumber, @NonNull TextView lblCardNumber,
      @NonNull TextView lblLoadAmount, @NonNull TextView loadAmount) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountTitle = accountTitle;
    this.cardNumber = cardNumber;
    this.componentContinue = componentContinue;
    this.cvAmount = cvAmount;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.imgPrimary = imgPrimary;
    this.imgSecondary = imgSecondary;
    this.lblAccountNumber = lblAccountNumber;
    this.lblCardNumber = lblCardNumber;
    this.lblLoadAmount = lblLoadAmount;
    this.loadAmount = loadAmount;
  }

  /**
   * Satisfies ViewBinding by delegating to getConstraintRoot, so both return the same rootView
   * object.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int h = guardA + 33;
    guardB = h % 128;
    ConstraintLayout root = getConstraintRoot();
    int h2 = guardB + 17;
    guardA = h2 % 128;
    if (h2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Gives callers the root typed as ConstraintLayout, which bind guaranteed by casting when the
   * binding was built.
   */
  @NonNull
  public final ConstraintLayout getConstraintRoot() {
    int h = guardA + 23;
    int i2 = guardB = h % 128;
    ConstraintLayout root = this.rootView;
    int h2 = i2 + 3;
    guardA = h2 % 128;
    return root;
  }

  /**
   * Convenience form with no parent and no attaching, so the result is a detached layout that the
   * caller must add to a hierarchy itself.
   */
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    int h = guardB + 47;
    guardA = h % 128;
    FragmentSummaryBinding inflate = inflate(inflater, null, false);
    int h2 = guardA + 87;
    guardB = h2 % 128;
    return inflate;
  }

  /**
   * Inflates fragment_summary and binds it; when attachToParent is true, parent must be non-null,
   * or addView throws.
   */
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int h = guardA + 61;
    guardB = h % 128;
    // attachToRoot is always false here because, with a parent and true, LayoutInflater returns
    // the parent rather than the layout root, and bind needs the layout root.
    View inflate = inflater.inflate(R.layout.fragment_summary, parent, false);
    // Adding the view by hand keeps the attach behavior the caller asked for while still passing
    // the layout root to bind.
    if (attachToParent) {
      parent.addView(inflate);
      int h2 = guardB + 1;
      guardA = h2 % 128;
    }
    return bind(inflate);
  }

  /**
   * Finds every child by id and returns a binding, or throws when any of them is absent; rootView
   * must be a ConstraintLayout, or the cast in the constructor call fails.
   */
  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    int h = guardB + 121;
    guardA = h % 128;
    int parity = h % 2;
    // id always holds the id being looked up, so after a break it names the view that was missing;
    // account_number is set first because it is the first lookup.
    int id = R.id.account_number;
    // Every failed lookup leaves this block, either by break or by falling out of a nested if, and
    // reaches the exception code after it.
    missingView:
    {
      TextView accountNumber;
      if (parity != 0) {
        accountNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_number);
        int i2 = 59 / 0;
        if (accountNumber == null) {
          break missingView;
        }
      } else {
        accountNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_number);
        if (accountNumber == null) {
          break missingView;
        }
      }
      // From here each lookup sets id before calling findChildViewById, except card_number and
      // component_continue, whose ids are set in the else branches below.
      id = R.id.account_title;
      TextView accountTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_title);
      if (accountTitle != null) {
        int h2 = guardA + 37;
        guardB = h2 % 128;
        if (h2 % 2 == 0) {
          TextView cardNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_number);
          throw null;
        }
        TextView cardNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_number);
        if (cardNumber != null) {
          int h3 = guardA + 97;
          guardB = h3 % 128;
          if (h3 % 2 == 0) {
            ViewBindings.findChildViewById(rootView, R.id.component_continue);
            throw null;
          }
          // The included layout is found as a plain View and then bound, so its own child lookups
          // happen inside ComponentContinueButtonBinding.bind.
          View componentContinueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
          if (componentContinueView != null) {
            ComponentContinueButtonBinding componentContinue = ComponentContinueButtonBinding.bind(componentContinueView);
            id = R.id.cvAmount;
            MaterialCardView cvAmount = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cvAmount);
            if (cvAmount != null) {
              id = R.id.cvAmountCardShadow;
              ImageView cvAmountCardShadow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cvAmountCardShadow);
              if (cvAmountCardShadow != null) {
                id = R.id.img_primary;
                ImageView imgPrimary = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_primary);
                if (imgPrimary != null) {
                  id = R.id.img_secondary;
                  ImageView imgSecondary = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_secondary);
                  if (imgSecondary != null) {
                    id = R.id.lbl_account_number;
                    TextView lblAccountNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_account_number);
                    if (lblAccountNumber != null) {
                      id = R.id.lbl_card_number;
                      TextView lblCardNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_card_number);
                      if (lblCardNumber != null) {
                        id = R.id.lbl_load_amount;
                        TextView lblLoadAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_load_amount);
                        if (lblLoadAmount != null) {
                          id = R.id.load_amount;
                          TextView loadAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.load_amount);
                          if (loadAmount != null) {
                            // Reached only when all twelve lookups returned non-null views.
                            return new FragmentSummaryBinding((ConstraintLayout) rootView, accountNumber, accountTitle, cardNumber, componentContinue, cvAmount, cvAmountCardShadow, imgPrimary, imgSecondary, lblAccountNumber, lblCardNumber, lblLoadAmount, loadAmount);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          } else {
            // Records component_continue as the missing id, since it was not set before its
            // lookup.
            id = R.id.component_continue;
          }
        } else {
          // Records card_number as the missing id for the same reason.
          id = R.id.card_number;
        }
      }
    }
    // Turns the missing numeric id into its full resource name for the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    Object[] result = new Object[1];
    // decodeText writes its string into result[0], because it returns nothing.
    decodeText(ViewConfiguration.getTapTimeout() >> 16, (char) (51049 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 31 - (ViewConfiguration.getKeyRepeatDelay() >> 16), result);
    // The message is the decoded prefix, interned, followed by the resource name.
    throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
  }

  // Builds a string of the given length from charTable, starting at offset, through reflectively loaded helpers.
  private static void decodeText(int offset, char key, int length, @NonNull Object[] out) {
    // Any throwable from the body is rethrown unchecked through rethrow, so callers see it without
    // a throws clause.
    try {
      IntHolder index = new IntHolder();
      // First pass fills values with one computed long per output character; the second pass
      // narrows them to chars.
      long[] values = new long[length];
      index.value = 0;
      Throwable failure;
      while (true) {
        // The first pass ends only when index.value reaches length, and only the reflective helper
        // called with {index, index} changes index.value.
        if (index.value >= length) {
          // Second pass: each long is cast to int and then to char, so only its low 16 bits
          // survive.
          char[] chars = new char[length];
          index.value = 0;
          while (true) {
            if (index.value >= length) {
              // With length 0 both passes skip their bodies, and the result is the empty string.
              String text = new String(chars);
              int h = cursorB + 35;
              cursorA = h % 128;
              if (h % 2 != 0) {
                int i2 = 96 / 0;
                out[0] = text;
                return;
              }
              out[0] = text;
              return;
            }
            int h2 = cursorA + 9;
            cursorB = h2 % 128;
            if (h2 % 2 == 0) {
              chars[index.value] = (char) (int) values[index.value];
              try {
                Object[] args = {index, index};
                // Each reflective helper is fetched from the MethodLookup cache by a numeric key
                // and is loaded through loadMethod only when the cache returns null.
                Object method = MethodLookup.findCachedMethod(-1087935850);
                if (method == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  int i3 = 415 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                  int i4 = Drawable.resolveOpacity(0, 0) + 10;
                  char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = MethodLookup.loadMethod(i3, i4, c, 21696264, false, decodeKey(b, b1, (byte) b1),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break;
              }
              ((Object) null).hashCode();
              throw null;
            }
            chars[index.value] = (char) (int) values[index.value];
            try {
              Object[] args = {index, index};
              Object method = MethodLookup.findCachedMethod(-1087935850);
              if (method == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int i3 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 413;
                int i4 = 10 - Gravity.getAbsoluteGravity(0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                char c = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                method = MethodLookup.loadMethod(i3, i4, c, 21696264, false, decodeKey(b, b1, (byte) b1),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          break;
        }
        // position is taken before any helper runs, so values[position] is written to the slot for
        // this step even if the helper then changes index.value.
        int position = index.value;
        char c = charTable[offset + position];
        long longValue;
        try {
          // The character is passed boxed as an Integer, matching the int parameter the helper is
          // loaded with.
          Object[] args = {(int) c};
          Object method = MethodLookup.findCachedMethod(-723015336);
          if (method == null) {
            int i3 = 160 - AndroidCharacter.getMirror('0');
            int i4 = MotionEvent.axisFromString("") + 7;
            char c2 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            byte b = (byte) 0;
            byte b1 = (byte) b;
            method = MethodLookup.loadMethod(i3, i4, c2, 1787546822, false, decodeKey(b, b1, (byte) (b1 + 2)),
                new Class[]{int.class});
          }
          // Method.invoke returns an Object, so the result is unboxed as a Long; a different
          // return type would throw ClassCastException and end the loop through the catch.
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        long j = position;
        long seed = longSeed;
        long mixed;
        try {
          // Arguments follow the declared parameter order: character value, position, seed, key.
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = seed;
          args[1] = j;
          args[0] = longValue;
          Object method = MethodLookup.findCachedMethod(-1106379734);
          if (method == null) {
            int i3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 535;
            int i4 = 3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            char c2 = (char) View.resolveSizeAndState(0, 0, 0);
            byte b = (byte) 0;
            byte b1 = (byte) b;
            method = MethodLookup.loadMethod(i3, i4, c2, 6396340, false, decodeKey(b, b1, (byte) (b1 + 1)),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        // Stores the combined value, which the second pass later narrows to a char.
        values[position] = mixed;
        try {
          Object[] args = {index, index};
          Object method = MethodLookup.findCachedMethod(-1087935850);
          if (method == null) {
            int i3 = 414 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int i4 = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            char c2 = (char) (android.os.Process.getGidForName("") + 1);
            byte b = (byte) 0;
            byte b1 = (byte) b;
            method = MethodLookup.loadMethod(i3, i4, c2, 21696264, false, decodeKey(b, b1, (byte) b1),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          // Only a successful index step continues the first pass; a failure falls to the break
          // below, carrying its throwable.
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
      }
      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
      // cause is thrown when present to surface the target's own exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow never returns; writing throw lets the compiler treat this path as ending here.
      throw rethrow(thrown);
    }
  }

  // Builds a string from keyTable, one byte per step, each byte being the running sum of the table entries.
  private static String decodeKey(byte start, int size, int seed) {
    // Starting byte value; each later byte adds the next keyTable entry to it.
    int value = 109 - seed * 2;
    byte[] table = keyTable;
    // size is scaled by 4, so result has 1 - 4*size bytes and last is -4*size; a positive size
    // gives a negative length and a NegativeArraySizeException.
    int scaledSize = size * 4;
    int position = 4 - start * 4;
    byte[] result = new byte[1 - scaledSize];
    int last = 0 - scaledSize;
    int index;
    if (table == null) {
      int previous = position;
      index = 0;
      position++;
      value = last + previous;
    } else {
      index = 0;
    }
    // When size is 0, as in every call here, result has one byte and last is 0, so the loop writes
    // value once and returns without reading keyTable.
    while (true) {
      result[index] = (byte) value;
      if (index == last) {
        // The String(byte[], int) constructor uses the int as the high byte of each char, so with
        // 0 each byte becomes the char with that low 8 bits.
        return new String(result, 0);
      }
      index++;
      byte step = table[position];
      position++;
      value += step;
    }
  }

  /**
   * Generic unchecked throw: T is inferred as RuntimeException at the call site, so checked
   * throwables pass through without being declared.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable is thrown unchanged and the
    // declared RuntimeException return is never produced.
    throw (T) thrown;
  }
}
