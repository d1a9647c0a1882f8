/*
 * Binds a payee-details layout: it inflates the layout, finds nine child views by id and holds
 * them as public final fields, with the root kept privately and returned by getRoot. Both inflate
 * overloads lead into bind. bind either builds the binding or, at the first absent view, throws a
 * NullPointerException whose message ends with that view's resource name. The message prefix comes
 * from decodeString, which turns a slice of encodedChars into text through methods found via
 * MethodLookup, with buildName supplying their short names. getRoot, the inflate overloads and
 * bind all advance the shared static counters passCounter and stepCounter, keeping them modulo
 * 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentPayeeDetailsQrPayBinding implements ViewBinding {
  public final TextView accountNumber;

  public final CardView28r component;

  /**
   * Nested binding for the included continue-button layout, built by
   * ComponentContinueButtonNoMarginsBinding.bind from the component_continue child.
   */
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  public final TextView nameLetter;

  public final TextView nameOfPayee;

  public final TextView payeeDetails;

  public final ShapeableImageView payeeImageView;

  public final TextInputEditText qrPin;

  public final TextInputLayout qrPinIl;

  /**
   * Called only from bind, and only after every lookup has returned a non-null view, so each field
   * here is non-null.
   */
  private FragmentPayeeDetailsQrPayBinding(final ConstraintLayout rootView,
      final TextView accountNumber, final CardView28r component,
      final ComponentContinueButtonNoMarginsBinding componentContinue,
      final TextView nameLetter, final TextView nameOfPayee,
      final TextView payeeDetails, final ShapeableImageView payeeImageView,
      final TextInputEditText qrPin, final TextInputLayout qrPinIl) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.component = component;
    this.componentContinue = componentContinue;
    this.nameLetter = nameLetter;
    this.nameOfPayee = nameOfPayee;
    this.payeeDetails = payeeDetails;
    this.payeeImageView = payeeImageView;
    this.qrPin = qrPin;
    this.qrPinIl = qrPinIl;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Advances stepCounter from passCounter before returning the root that bind stored. For
    // example, passCounter 10 gives 131, so stepCounter becomes 3.
    final int counter = passCounter + 121;
    stepCounter = counter % 128;
    final int parity = counter % 2;
    final ConstraintLayout root = rootView;
    if (parity == 0) {
      int ignored = 77 / 0;
    }
    return root;
  }

  public static FragmentPayeeDetailsQrPayBinding inflate(final LayoutInflater inflater) {
    final int before = stepCounter + 13;
    passCounter = before % 128;
    final int beforeParity = before % 2;
    // Inflates with no parent, so layout params from a container are not applied to the returned
    // root.
    final FragmentPayeeDetailsQrPayBinding binding = inflate(inflater, null, false);
    final int after = passCounter + 35;
    stepCounter = after % 128;
    if (after % 2 == 0) {
      int ignored = 94 / 0;
    }
    return binding;
  }

  public static FragmentPayeeDetailsQrPayBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final int counter = stepCounter + 7;
    passCounter = counter % 128;
    // attachToRoot is always false here. Attaching is done by hand below, so that bind receives
    // the inflated root itself rather than the parent that inflate returns when it attaches.
    final View root = inflater.inflate(R.layout.fragment_payee_details_qr_pay, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
      final int after = passCounter + 125;
      stepCounter = after % 128;
      final int afterParity = after % 2;
    }
    return bind(root);
  }

  public static FragmentPayeeDetailsQrPayBinding bind(final View rootView) {
    // Flow counters shared by all methods of this class; some parities end in an exception.
    final int entryCounter = passCounter + 91;
    stepCounter = entryCounter % 128;
    final int entryParity = entryCounter % 2;
    int id;
    // Labeled block: each missing view breaks out with id still holding the id just looked up, so
    // the code after the block can name it.
    missingId: {
      id = R.id.account_number;
      if (entryParity == 0) {
        final TextView ignored = ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      final TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.component;
      final CardView28r component = ViewBindings.findChildViewById(rootView, id);
      if (component == null) {
        break missingId;
      }

      final int continueCounter = passCounter + 21;
      stepCounter = continueCounter % 128;
      final int continueParity = continueCounter % 2;
      id = R.id.component_continue;
      final View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (continueParity == 0) {
        int ignored = 28 / 0;
      }
      if (componentContinue == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding object before the remaining lookups
      // continue.
      final ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.name_letter;
      final TextView nameLetter = ViewBindings.findChildViewById(rootView, id);
      if (nameLetter == null) {
        break missingId;
      }

      final int payeeCounter = passCounter + 71;
      stepCounter = payeeCounter % 128;
      final int payeeParity = payeeCounter % 2;
      id = R.id.name_of_payee;
      final TextView nameOfPayee = ViewBindings.findChildViewById(rootView, id);
      if (payeeParity == 0) {
        int ignored = 99 / 0;
      }
      if (nameOfPayee == null) {
        break missingId;
      }

      id = R.id.payee_details;
      final TextView payeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (payeeDetails == null) {
        break missingId;
      }

      id = R.id.payee_image_view;
      final ShapeableImageView payeeImageView = ViewBindings.findChildViewById(rootView, id);
      if (payeeImageView == null) {
        break missingId;
      }

      final int pinCounter = stepCounter + 43;
      passCounter = pinCounter % 128;
      final int pinParity = pinCounter % 2;
      id = R.id.qr_pin;
      final TextInputEditText qrPin = ViewBindings.findChildViewById(rootView, id);
      if (qrPin == null) {
        break missingId;
      }

      id = R.id.qr_pin__il;
      final TextInputLayout qrPinIl = ViewBindings.findChildViewById(rootView, id);
      if (qrPinIl == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      final FragmentPayeeDetailsQrPayBinding binding = new FragmentPayeeDetailsQrPayBinding((ConstraintLayout) rootView, accountNumber,
          component, binding_componentContinue, nameLetter, nameOfPayee, payeeDetails,
          payeeImageView, qrPin, qrPinIl);
      final int exitCounter = stepCounter + 97;
      passCounter = exitCounter % 128;
      final int exitParity = exitCounter % 2;
      return binding;
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, which is appended to the decoded prefix.
    final String missingId = rootView.getResources().getResourceName(id);
    final int offset = KeyEvent.getMaxKeyCode() >> 16;
    final char key = (char) TextUtils.getOffsetAfter("", 0);
    // getMirror returns '0' unchanged because digits have no mirrored form, so length is 48 - 17 =
    // 31 characters.
    final int length = AndroidCharacter.getMirror('0') - 17;
    final Object[] decoded = new Object[1];
    decodeString(offset, key, length, decoded);
    // intern returns the pooled copy of the decoded prefix before the missing view's name is
    // concatenated.
    final String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes a string from encodedChars through helpers resolved by reflection.
  private static void decodeString(final int offset, final char key, final int length, final Object[] out) {
    try {
      // The mutable index is handed to the reflective step method as both of its arguments. Both
      // loops end only when that call moves index.value up to length.
      final IntHolder index = new IntHolder();
      final long[] values = new long[length];
      index.value = 0;
      Throwable failure;
      outer: while (true) {
        // Once index reaches length, every slot of values has been filled, so the second phase
        // narrows them into chars.
        if (index.value >= length) {
          final char[] chars = new char[length];
          index.value = 0;
          while (index.value < length) {
            final int loopTick = decodeLoopCount + 9;
            decodePassCount = loopTick % 128;
            final int loopParity = loopTick % 2;
            // Narrowing to char keeps only the low 16 bits of each long.
            chars[index.value] = (char) (int) values[index.value];
            try {
              final Object[] args = {index, index};
              // Cached lookup keyed by an int. On a miss, the method is resolved from the computed
              // start, count and key, plus a short name from buildName and the listed parameter
              // types.
              Object method = MethodLookup.getCached(-1087935850);
              if (method == null) {
                final int lookupStart = 414 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                final long uptime = SystemClock.uptimeMillis();
                final int lookupCount = 11 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                final char lookupKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                final byte zero = (byte) 0;
                final byte two = (byte) (zero + 2);
                method = MethodLookup.resolve(lookupStart, lookupCount, lookupKey, 21696264, false,
                    buildName(zero, two, (byte) (two - 2)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break outer;
            }
            final int passTick = decodePassCount + 115;
            decodeLoopCount = passTick % 128;
            if (passTick % 2 == 0) {
            }
          }
          // out is an out-parameter; callers read the result from out[0].
          out[0] = new String(chars);
          return;
        }
        final int position = index.value;
        // Reads encodedChars starting at offset, so offset + length must stay within that array.
        final char encoded = encodedChars[offset + position];
        long mapped;
        try {
          final Object[] args = {(int) encoded};
          Object method = MethodLookup.getCached(-723015336);
          if (method == null) {
            final long elapsed = SystemClock.elapsedRealtime();
            final int lookupStart = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 111;
            final int lookupCount = 6 - View.combineMeasuredStates(0, 0);
            final char lookupKey = (char) (android.os.Process.getGidForName("") + 1);
            final byte zero = (byte) 0;
            final byte same = zero;
            method = MethodLookup.resolve(lookupStart, lookupCount, lookupKey, 1787546822, false,
                buildName(zero, same, same), new Class[]{int.class});
          }
          // The first step maps the raw char code to a long, unboxed from the returned Long.
          mapped = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        final long positionValue = position;
        final long keyValue = decodeKey;
        long mixed;
        try {
          final Object[] args = new Object[4];
          // Args are filled from the end. The mixing method receives the mapped value, position,
          // decodeKey and the caller's key, in that order.
          args[3] = (int) key;
          args[2] = keyValue;
          args[1] = positionValue;
          args[0] = mapped;
          Object method = MethodLookup.getCached(-1106379734);
          if (method == null) {
            final long uptime = SystemClock.uptimeMillis();
            final int lookupStart = 536 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
            final int lookupCount = 3 - ExpandableListView.getPackedPositionType(0L);
            final char lookupKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            final byte zero = (byte) 0;
            final byte one = (byte) (zero + 1);
            method = MethodLookup.resolve(lookupStart, lookupCount, lookupKey, 6396340, false,
                buildName(zero, one, (byte) (one - 1)),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        // Stores the mixed value at its position, then advances index through the same step method
        // used in the second phase.
        values[position] = mixed;
        try {
          final Object[] args = {index, index};
          Object method = MethodLookup.getCached(-1087935850);
          if (method == null) {
            final int lookupStart = 414 - Color.green(0);
            final int lookupCount = View.getDefaultSize(0, 0) + 10;
            final char lookupKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            final byte zero = (byte) 0;
            final byte two = (byte) (zero + 2);
            method = MethodLookup.resolve(lookupStart, lookupCount, lookupKey, 21696264, false,
                buildName(zero, two, (byte) (two - 2)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          // Returns to the loop head, which checks whether every position is done.
          continue;
        } catch (Throwable thrown) {
          failure = thrown;
        }
        break;
      }
      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
      // underlying cause is rethrown when there is one.
      final Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable throwable) {
      // sneakyThrow lets checked throwables leave this method without a throws clause.
      throw sneakyThrow(throwable);
    }
  }

  // Builds a short name from NAME_BYTES for the reflective lookups.
  private static String buildName(final int first, final byte second, final short third) {
    final byte[] data = NAME_BYTES;
    // Every call in this class passes third as 0, so length is 1. The loop stores result[0] =
    // second * 2 + 105 and returns before reading data; for example, second 2 gives 109.
    final int length = 1 - third * 4;
    int current = second * 2 + 105;
    int position = first * 4 + 4;
    final byte[] result = new byte[length];
    int written;
    if (data == null) {
      final int start = position;
      written = 0;
      position++;
      current = length + -start;
    } else {
      written = 0;
    }
    while (true) {
      result[written] = (byte) current;
      if (++written == length) {
        // The hibyte constructor builds each char from one byte with a zero high byte.
        return new String(result, 0);
      }
      final byte delta = data[position];
      position++;
      current += -delta;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown unchanged. The
    // declared return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  /**
   * Empty but non-null, so buildName takes its else branch. The one-byte names built here never
   * index into it.
   */
  private static final byte[] NAME_BYTES = {};

  private static final int NAME_SEED = 184;

  /**
   * decodePassCount and decodeLoopCount are updated only inside decodeString's second-phase loop,
   * each stored modulo 128.
   */
  private static int decodePassCount = 0;

  private static int decodeLoopCount = 1;

  /**
   * Shared by getRoot, inflate and bind. Each update reads one counter, adds a constant and stores
   * the result modulo 128 in the other.
   */
  private static int passCounter = 0;

  private static int stepCounter = 1;

  private static char[] encodedChars = new char[]{};

  /**
   * Passed as the third argument to the mixing step for every position.
   */
  private static long decodeKey = -7861710136387660660L;

  /**
   * Set once in the constructor and returned by getRoot.
   */
  private final ConstraintLayout rootView;

}
