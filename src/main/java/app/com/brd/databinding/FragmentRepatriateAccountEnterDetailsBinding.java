/*
 * Binds the views of the repatriate-account details layout to typed public fields: inflate builds
 * the view tree and optionally attaches it to a parent, and bind looks up each child by id and
 * hands them to the private constructor. The lookups run in a fixed order and stop at the first
 * missing id. That case raises a NullPointerException whose message is text from decodeChars
 * followed by the missing resource name. decodeChars builds that text by calling reflectively
 * resolved methods on static key data. Nearly every method also rewrites the static counters phase
 * and stepCounter modulo 128, and these are shared by all instances.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * <p>A view binding to work with views in the
 * {@code R.layout.fragment_repatriate_account_enter_details} layout file.
 * <p>You can get an instance from {@code inflate()} methods or from {@code bind()} ones.
 * The views are available as fields named after their {@code id} attributes.
 */
public final class FragmentRepatriateAccountEnterDetailsBinding implements ViewBinding {
  /**
   * Outer layout returned by getRootLayout and, widened to View, by getRoot; bind obtains it by
   * casting the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view representing {@code @+id/account_iban_number} element.
   */
  @NonNull
  public final TextInputEditText accountIbanNumber;

  /**
   * The view representing {@code @+id/account_title} element.
   */
  @NonNull
  public final TextInputEditText accountTitle;

  /**
   * The view representing {@code @+id/bank_name} element.
   */
  @NonNull
  public final TextInputEditText bankName;

  /**
   * The view representing {@code @+id/code} element.
   */
  @NonNull
  public final TextInputLayout code;

  /**
   * The view representing {@code @+id/comp_nxt} element.
   */
  @NonNull
  public final ComponentContinueButtonBinding compNxt;

  /**
   * The view representing {@code @+id/name} element.
   */
  @NonNull
  public final TextInputLayout name;

  /**
   * The view representing {@code @+id/number} element.
   */
  @NonNull
  public final TextInputLayout number;

  /**
   * The view representing {@code @+id/scrollView} element.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The view representing {@code @+id/select_currency_component} element.
   */
  @NonNull
  public final LayoutItemSelectionBinding selectCurrencyComponent;

  /**
   * The view representing {@code @+id/swift_code} element.
   */
  @NonNull
  public final TextInputEditText swiftCode;

  /**
   * The view representing {@code @+id/title} element.
   */
  @NonNull
  public final TextInputLayout title;

  /**
   * Every write takes a non-negative sum modulo 128, so after its initial value of 1 it stays
   * within 0 to 127.
   */
  private static int phase = 1;

  /**
   * Passed unchanged as the third argument of the per-character mixing call in decodeChars.
   */
  private static long keyBits = -9204781730896037319L;

  /**
   * decodeChars reads keyChars[start + index] for index 0 to length - 1, so start + length must
   * not exceed this array's length.
   */
  private static char[] keyChars = new char[]{};

  private static final int keyBase = 145;

  /**
   * decodeKeyString adds these bytes one by one to build a string, and element 1 supplies the
   * offset for every reflective method lookup in decodeChars.
   */
  private static final byte[] encodedBytes = new byte[]{};

  /**
   * Updated alongside phase with the same modulo-128 arithmetic.
   */
  private static int stepCounter = 0;

  private static int counterA = 0;

  /**
   * decodeChars overwrites this with (counterA + 59) % 128 or (counterA + 45) % 128 on each loop
   * iteration.
   */
  private static int counterB = 1;

  /**
   * Only bind calls this, and only after all eleven lookups have succeeded, so every field it sets
   * is non-null.
   */
  private FragmentRepatriateAccountEnterDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText accountIbanNumber, @NonNull TextInputEditText accountTitle,
      @NonNull TextInputEditText bankName, @NonNull TextInputLayout code,
      @NonNull ComponentContinueButtonBinding compNxt, @NonNull TextInputLayout name,
      @NonNull TextInputLayout number, @NonNull ScrollView scrollView,
      @NonNull LayoutItemSelectionBinding selectCurrencyComponent,
      @NonNull TextInputEditText swiftCode, @NonNull TextInputLayout title) {
    this.rootView = rootView;
    this.accountIbanNumber = accountIbanNumber;
    this.accountTitle = accountTitle;
    this.bankName = bankName;
    this.code = code;
    this.compNxt = compNxt;
    this.name = name;
    this.number = number;
    this.scrollView = scrollView;
    this.selectCurrencyComponent = selectCurrencyComponent;
    this.swiftCode = swiftCode;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Worked example: with phase at 1, newValue is 96, so stepCounter becomes 96; nextValue is
    // then 131, so phase becomes 3.
    int newValue = phase + 95;
    stepCounter = newValue % 128;
    ConstraintLayout root = getRootLayout();
    int nextValue = stepCounter + 35;
    phase = nextValue % 128;
    if ((nextValue % 2) == 0) {
      int quotient = 81 / 0;
    }
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Both sums start from the same oldValue, so the first write to stepCounter is replaced
    // straight away by (oldValue + 43) % 128.
    int oldValue = phase;
    int newValue = oldValue + 91;
    stepCounter = newValue % 128;
    ConstraintLayout root = rootView;
    int nextValue = oldValue + 43;
    stepCounter = nextValue % 128;
    if ((nextValue % 2) != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  @NonNull
  public static FragmentRepatriateAccountEnterDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is not attached to
    // any view group.
    int newValue = phase + 77;
    stepCounter = newValue % 128;
    FragmentRepatriateAccountEnterDetailsBinding binding = inflate(inflater, null, false);
    int nextValue = stepCounter + 97;
    phase = nextValue % 128;
    if ((nextValue % 2) == 0) {
      int quotient = 14 / 0;
    }
    return binding;
  }

  @NonNull
  public static FragmentRepatriateAccountEnterDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Both branches inflate without attaching. This way inflate returns the layout's own root, not
    // the parent, and that root is what bind expects.
    int newValue = stepCounter + 69;
    phase = newValue % 128;
    View view;
    if ((newValue % 2) == 0) {
      view = inflater.inflate(R.layout.fragment_repatriate_account_enter_details, parent, false);
      if (!attachToParent) {
        return bind(view);
      }
    } else {
      view = inflater.inflate(R.layout.fragment_repatriate_account_enter_details, parent, false);
      if (!attachToParent) {
        return bind(view);
      }
    }
    // Runs only when attachToParent is true, so in that case the caller must pass a non-null
    // parent.
    parent.addView(view);
    int nextValue = stepCounter + 19;
    phase = nextValue % 128;
    return bind(view);
  }

  @NonNull
  public static FragmentRepatriateAccountEnterDetailsBinding bind(@NonNull View rootView) {
    int newValue = phase + 23;
    stepCounter = newValue % 128;
    int parity = newValue % 2;
    // id always holds the id being looked up. After a miss it still names that view, so the
    // exception message identifies the first absent child.
    int id = R.id.account_iban_number;
    if (parity != 0) {
      TextInputEditText accountIbanNumber = ViewBindings.findChildViewById(rootView, id);
      throw null;
    }
    TextInputEditText accountIbanNumber = ViewBindings.findChildViewById(rootView, id);
    // Any missing view breaks out to the error path below. Reaching the constructor requires every
    // lookup to return non-null.
    missingId: {
      if (accountIbanNumber == null) {
        break missingId;
      }
      id = R.id.account_title;
      TextInputEditText accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }
      id = R.id.bank_name;
      TextInputEditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }
      id = R.id.code;
      TextInputLayout code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }
      id = R.id.comp_nxt;
      // Fetched as a plain View because the element is an included layout; its own binding class
      // then binds that layout's children.
      View compNxt = ViewBindings.findChildViewById(rootView, id);
      if (compNxt == null) {
        break missingId;
      }
      int compNxtStep = phase + 3;
      stepCounter = compNxtStep % 128;
      ComponentContinueButtonBinding compNxtBinding = ComponentContinueButtonBinding.bind(compNxt);

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.number;
      TextInputLayout number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }
      int numberStep = phase + 53;
      stepCounter = numberStep % 128;
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      int scrollStep = stepCounter + 105;
      phase = scrollStep % 128;
      if ((scrollStep % 2) == 0) {
        ViewBindings.findChildViewById(rootView, R.id.select_currency_component);
        ((Object) null).hashCode();
        throw null;
      }
      id = R.id.select_currency_component;
      // Also an included layout, so it is found as a View and wrapped by
      // LayoutItemSelectionBinding.bind.
      View selectCurrencyComponent = ViewBindings.findChildViewById(rootView, id);
      if (selectCurrencyComponent == null) {
        break missingId;
      }
      LayoutItemSelectionBinding selectCurrencyComponentBinding =
          LayoutItemSelectionBinding.bind(selectCurrencyComponent);
      id = R.id.swift_code;
      TextInputEditText swiftCode = ViewBindings.findChildViewById(rootView, id);
      if (swiftCode == null) {
        break missingId;
      }
      int titleStep = stepCounter + 79;
      phase = titleStep % 128;
      int titleParity = titleStep % 2;
      id = R.id.title;
      TextInputLayout title;
      if (titleParity == 0) {
        title = ViewBindings.findChildViewById(rootView, id);
        int quotient = 71 / 0;
        if (title == null) {
          break missingId;
        }
      } else {
        title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }
      }
      // The cast requires the view passed to bind to be the layout's ConstraintLayout root; any
      // other root type fails with ClassCastException.
      return new FragmentRepatriateAccountEnterDetailsBinding((ConstraintLayout) rootView,
          accountIbanNumber, accountTitle, bankName, code, compNxtBinding, name, number, scrollView,
          selectCurrencyComponentBinding, swiftCode, title);
    }
    // getResourceName returns the qualified name of the missing id, and it becomes the end of the
    // exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    // start, key and length come from platform calls rather than literals, and they select which
    // stored characters decodeChars turns into the message prefix.
    long timeout = ViewConfiguration.getZoomControlsTimeout();
    int start = (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)) - 1;
    char key = (char) TextUtils.indexOf("", "", 0, 0);
    int length = 30 - TextUtils.indexOf("", '0', 0, 0);

    Object[] decoded = new Object[1];
    decodeChars(start, key, length, decoded);
    // decodeChars leaves its result in decoded[0]; it is interned and then followed by the
    // resource name.
    String message = ((String) decoded[0]).intern().concat(resourceName);
    // A missing view surfaces as a NullPointerException carrying the view's resource name.
    throw new NullPointerException(message);
  }

  /**
   * Decodes {@code length} characters of {@code keyChars} starting at {@code start}
   * and stores the resulting string in {@code out[0]}.
   */
  private static void decodeChars(int start, char key, int length, Object[] out) {
    // The whole body is wrapped so that any Throwable, checked ones included, leaves through
    // rethrow without a throws clause.
    try {
      // holder.value is the loop index, and this method only resets it to zero. Each loop ends
      // only because the method invoked with advanceArgs moves it forward.
      IntHolder holder = new IntHolder();
      long[] longArray = new long[length];
      holder.value = 0;

      while (holder.value < length) {
        int step = counterA + 59;
        counterB = step % 128;
        int index = holder.value;
        // Each output position reads one source character, offset by start.
        char source = keyChars[start + index];

        Throwable error;
        failed: {
          long value;
          try {
            Object[] args = {(int) source};
            // Resolves a method by a numeric key. When that yields null, findMethod resolves it
            // from platform-derived values, a string from decodeKeyString, and the listed
            // parameter types.
            Object handle = MethodLookup.lookupMethod(-723015336);
            if (handle == null) {
              int id = 112 - (ViewConfiguration.getPressedStateDuration() >> 16);
              double arg = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              int width = 6 - (arg > 0.0 ? 1 : (arg == 0.0 ? 0 : -1));
              char kind = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
              byte offset = encodedBytes[1];
              byte count = (byte) (offset + 1);
              handle = MethodLookup.findMethod(id, width, kind, 1787546822, false,
                  decodeKeyString(count, (byte) (count + 2), offset), new Class[]{int.class});
            }
            // The first call takes the source character as an int and returns a Long intermediate
            // value.
            value = (Long) ((Method) handle).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }

          // The second call combines the intermediate value with the position, keyBits and key to
          // produce the final code for this index.
          long position = index;
          long keyValue = keyBits;
          long mixedValue;
          try {
            Object[] mixArgs = new Object[4];
            mixArgs[0] = value;
            mixArgs[1] = position;
            mixArgs[2] = keyValue;
            mixArgs[3] = (int) key;

            Object handle = MethodLookup.lookupMethod(-1106379734);
            if (handle == null) {
              int id = View.MeasureSpec.getSize(0) + 535;
              int width = 3 - (android.os.Process.myPid() >> 22);
              long timeout = ViewConfiguration.getZoomControlsTimeout();
              char kind = (char) (1 - (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)));
              byte offset = encodedBytes[1];
              handle = MethodLookup.findMethod(id, width, kind, 6396340, false,
                  decodeKeyString((byte) (offset + 1), (byte) -offset, offset),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            mixedValue = (Long) ((Method) handle).invoke(null, mixArgs);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          // Codes are held as longs until the second pass narrows them to characters.
          longArray[index] = mixedValue;

          try {
            Object[] advanceArgs = {holder, holder};
            Object handle = MethodLookup.lookupMethod(-1087935850);
            if (handle == null) {
              int id = TextUtils.indexOf("", '0', 0) + 415;
              int width = ExpandableListView.getPackedPositionChild(0L) + 11;
              long packed = ExpandableListView.getPackedPositionForChild(0, 0);
              char kind = (char) (-1 - (packed < 0L ? -1 : (packed == 0L ? 0 : 1)));
              byte offset = encodedBytes[1];
              byte count = (byte) (offset + 1);
              handle = MethodLookup.findMethod(id, width, kind, 21696264, false,
                  decodeKeyString(count, count, offset),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) handle).invoke(null, advanceArgs);
            // On success the loop restarts here, skipping the error handling below.
            continue;
          } catch (Throwable e) {
            error = e;
          }
        }
        // Exceptions thrown inside a method called through Method.invoke arrive wrapped in
        // InvocationTargetException. Throwing the cause lets the caller see the original
        // exception.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }

      // Second pass: each long is narrowed to a char, keeping only its low 16 bits.
      char[] charArray = new char[length];
      holder.value = 0;

      while (holder.value < length) {
        int step = counterA + 45;
        counterB = step % 128;
        charArray[holder.value] = (char) (int) longArray[holder.value];

        try {
          Object[] advanceArgs = {holder, holder};
          Object handle = MethodLookup.lookupMethod(-1087935850);
          if (handle == null) {
            int id = Color.red(0) + 414;
            int width = Gravity.getAbsoluteGravity(0, 0) + 10;
            char kind = (char) ExpandableListView.getPackedPositionType(0L);
            byte offset = encodedBytes[1];
            byte count = (byte) (offset + 1);
            handle = MethodLookup.findMethod(id, width, kind, 21696264, false,
                decodeKeyString(count, count, offset),
                new Class[]{Object.class, Object.class});
          }
          ((Method) handle).invoke(null, advanceArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }

      // The caller reads its result from this slot.
      out[0] = new String(charArray);

    } catch (Throwable e) {
      // Passes the exception on unchanged, whether checked or unchecked.
      throw rethrow(e);
    }
  }

  /**
   * Builds count * 4 + 1 characters. The first is 0x6D minus twice scale, and each later one adds
   * the next byte of encodedBytes starting at offset + 5. With count 1, for example, it reads
   * encodedBytes[offset + 5] through encodedBytes[offset + 8]. Each value is truncated to a byte,
   * and the String constructor with high byte 0 turns every byte into one char.
   */
  private static String decodeKeyString(int count, byte scale, byte offset) {
    byte[] arr = encodedBytes;
    int len = count * 4;
    char ch = (char) (0x6D - (scale * 2));
    int baseIndex = offset + 4;

    byte[] result = new byte[len + 1];
    int i = 0;

    if (arr == null) {
      ch = (char) (len + baseIndex);
    }

    do {
      result[i] = (byte) ch;
      if (i == len) break;
      baseIndex++;
      ch = (char) (ch + arr[baseIndex]);
      i++;
    } while (true);

    return new String(result, 0);
  }

  /**
   * Type erasure removes the cast to T, so e is thrown exactly as it is. The RuntimeException
   * return type only lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
