/*
 * Binds the child views of one inflated layout to typed fields. inflate loads the layout detached,
 * adds it to the parent only when asked, and hands the root to bind. bind looks up each required
 * child by id and builds the binding. If a child is absent, bind turns the last tried id into its
 * resource name and throws a NullPointerException whose message prefix comes from decode. decode
 * uses methods fetched through MethodLookup, buildName supplies name strings for those lookups,
 * and rethrow passes any failure on unchanged.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import runtime.MethodLookup;

/**
 * Holds one reference per required child plus the nested binding of the continue component; the
 * private constructor means instances come only from bind.
 */
public final class FragmentInsideAccFundAmountBinding implements ViewBinding {
  /**
   * Source bytes for buildName; after the first byte, each step subtracts the next entry from the
   * running value.
   */
  private static final byte[] NAME_BYTES = {};

  /**
   * Character table that decode first maps entry by entry through a looked-up method, then indexes
   * with each shifted input value.
   */
  private static char[] alphabet;

  /**
   * Passed to a looked-up method whose int result decode subtracts from every table character it
   * emits.
   */
  private static int alphabetKey;

  /**
   * The char array is read only when useByteInput is false; the int array is read only when both
   * flags are false.
   */
  private static boolean useCharInput;

  private static boolean useByteInput;

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final TextInputLayout amountIl;

  @NonNull
  public final NestedScrollView clRoot;

  @NonNull
  public final ComponentContinueButtonNoMarginsBinding compContinue;

  @NonNull
  public final ConstraintLayout cvSelection;

  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final RecyclerView rvAmounts;

  @NonNull
  public final View topGradient;

  static {
    alphabet = new char[]{};
    alphabetKey = 2083946247;
    useCharInput = true;
    useByteInput = true;
  }

  private FragmentInsideAccFundAmountBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText amount, @NonNull TextInputLayout amountIl,
      @NonNull NestedScrollView clRoot, @NonNull ComponentContinueButtonNoMarginsBinding compContinue,
      @NonNull ConstraintLayout cvSelection, @NonNull ConstraintLayout rootLay,
      @NonNull RecyclerView rvAmounts, @NonNull View topGradient) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountIl = amountIl;
    // clRoot is the root view itself, cast in bind, so clRoot and getRoot() return the same
    // object.
    this.clRoot = clRoot;
    this.compContinue = compContinue;
    this.cvSelection = cvSelection;
    this.rootLay = rootLay;
    this.rvAmounts = rvAmounts;
    this.topGradient = topGradient;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsideAccFundAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsideAccFundAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout root, not the parent, is returned;
    // attaching is done by hand below, and with attachToParent true a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_inside_acc_fund_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching and searches only below the returned root.
    return bind(root);
  }

  @NonNull
  public static FragmentInsideAccFundAmountBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block; code after the block runs only when a view was
    // missing, and full success returns from inside.
    missingId: {
      id = R.id.amount;
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_il;
      TextInputLayout amountIl = ViewBindings.findChildViewById(rootView, id);
      if (amountIl == null) {
        break missingId;
      }

      // The layout root serves as this field; the cast throws ClassCastException if the root is
      // not a NestedScrollView.
      NestedScrollView clRoot = (NestedScrollView) rootView;

      id = R.id.compContinue;
      View compContinue = ViewBindings.findChildViewById(rootView, id);
      if (compContinue == null) {
        break missingId;
      }
      // The included component is found as a plain View and wrapped by its own binding's bind,
      // which checks that layout's children in turn.
      ComponentContinueButtonNoMarginsBinding binding_compContinue = ComponentContinueButtonNoMarginsBinding.bind(compContinue);

      id = R.id.cvSelection;
      ConstraintLayout cvSelection = ViewBindings.findChildViewById(rootView, id);
      if (cvSelection == null) {
        break missingId;
      }

      id = R.id.rootLay;
      ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.rvAmounts;
      RecyclerView rvAmounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAmounts == null) {
        break missingId;
      }

      id = R.id.topGradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      return new FragmentInsideAccFundAmountBinding((NestedScrollView) rootView, amount, amountIl,
          clRoot, binding_compContinue, cvSelection, rootLay, rvAmounts, topGradient);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] messageBytes = {};
    // decode adds this offset to each byte value before indexing the table.
    int messageOffset = ImageFormat.getBitsPerPixel(0) + 128;
    Object[] decoded = new Object[1];
    // decode writes its string into decoded[0]; the thrown message is that string, interned,
    // followed by the resource name.
    decode(messageBytes, null, messageOffset, null, decoded);
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Rebuilds a string by indexing the alphabet (mapped through reflectively resolved methods)
  // with the given byte, char or int input, read back to front; the result goes to out[0].
  private static void decode(byte[] bytes, int[] ints, int offset, char[] chars, Object[] out) {
    // Every Throwable, checked ones from reflective calls included, leaves through rethrow, so no
    // throws clause is needed.
    try {
      IntPair cursor = new IntPair();
      char[] table = alphabet;
      if (table != null) {
        int length = table.length;
        // Fills a fresh array, leaving the static alphabet unchanged; each entry becomes the
        // Character returned for its code.
        char[] mapped = new char[length];
        for (int i = 0; i < length; i++) {
          char c = table[i];
          char mappedChar;
          try {
            Object[] args = {(int) c};
            // The cached lookup with a fixed key comes first, and resolve is called only when it
            // returns null.
            Object method = MethodLookup.get(884647761);
            if (method == null) {
              method = MethodLookup.resolve(KeyEvent.getDeadChar(0, 0) + 48,
                  6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                  (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -1965636913,
                  false, "", new Class[]{int.class});
            }
            mappedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Unwraps InvocationTargetException so callers see the invoked method's own exception;
            // a throwable without a cause is rethrown as is.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          mapped[i] = mappedChar;
        }
        table = mapped;
      }

      int key;
      try {
        Object[] args = {alphabetKey};
        Object method = MethodLookup.get(-527748713);
        if (method == null) {
          int first = KeyEvent.getDeadChar(0, 0) + 535;
          int second = 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          // third is 1 minus the sign of the elapsed CPU time, so it is 2, 1 or 0 for negative,
          // zero or positive time.
          char third = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
          method = MethodLookup.resolve(first, second, third, 1592218633, false,
              buildName((byte) 0, (byte) 0, (byte) -1), new Class[]{int.class});
        }
        key = (Integer) ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }

      if (useByteInput) {
        // Output length equals input length; with three bytes, result[0] takes bytes[2] and
        // result[2] takes bytes[0].
        cursor.count = bytes.length;
        char[] result = new char[cursor.count];
        cursor.index = 0;
        while (cursor.index < cursor.count) {
          // Each byte plus offset indexes the table and key is subtracted from the chosen
          // character; the cast keeps the low 16 bits.
          result[cursor.index] = (char) (table[bytes[cursor.count - 1 - cursor.index] + offset] - key);
          // The resolved method advances cursor.index.
          try {
            // The same cursor is passed as both arguments, and this loop ends only through that
            // call's changes to it.
            Object[] args = {cursor, cursor};
            Object method = MethodLookup.get(-986271398);
            if (method == null) {
              int first = ExpandableListView.getPackedPositionChild(0L) + 297;
              int second = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
              char third = (char) ExpandableListView.getPackedPositionType(0L);
              method = MethodLookup.resolve(first, second, third, 2069550276, false,
                  buildName((byte) 0, (byte) 1, (byte) -1), new Class[]{Object.class, Object.class});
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
        // Returning here means a true useByteInput always takes precedence over useCharInput.
        out[0] = new String(result);
        return;
      }

      if (useCharInput) {
        cursor.count = chars.length;
        char[] result = new char[cursor.count];
        cursor.index = 0;
        while (cursor.index < cursor.count) {
          // Unlike the byte branch, offset is subtracted from each value before indexing.
          result[cursor.index] = (char) (table[chars[cursor.count - 1 - cursor.index] - offset] - key);
          // The resolved method advances cursor.index.
          try {
            Object[] args = {cursor, cursor};
            Object method = MethodLookup.get(-986271398);
            if (method == null) {
              long elapsedRealtime = SystemClock.elapsedRealtime();
              int first = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 295;
              int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
              char third = (char) View.resolveSize(0, 0);
              method = MethodLookup.resolve(first, second, third, 2069550276, false,
                  buildName((byte) 0, (byte) 1, (byte) -1), new Class[]{Object.class, Object.class});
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
        out[0] = new String(result);
        return;
      }

      cursor.count = ints.length;
      char[] result = new char[cursor.count];
      cursor.index = 0;
      while (cursor.index < cursor.count) {
        // This branch advances the index itself instead of calling a looked-up method.
        result[cursor.index] = (char) (table[ints[cursor.count - 1 - cursor.index] - offset] - key);
        cursor.index = cursor.index + 1;
      }
      out[0] = new String(result);
    } catch (Throwable thrown) {
      // Rethrows the original throwable unchanged instead of wrapping it.
      throw rethrow(thrown);
    }
  }

  /**
   * Result length is 1 - 3*start, so with start 0 the array holds one byte and the loop returns on
   * its first pass, before NAME_BYTES is read.
   */
  private static String buildName(byte start, short step, short base) {
    int index = base + 4;
    byte[] source = NAME_BYTES;
    int value = step * 4 + 112;
    int scaled = start * 3;
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int position = -1;
    // Only a null source negates the start value and offsets it by index.
    if (source == null) {
      value = -value + index;
      position = -1;
    }
    while (true) {
      position++;
      result[position] = (byte) value;
      if (position == last) {
        // This String constructor sets each char's high byte to the given 0, so every byte maps to
        // a char in 0..255.
        return new String(result, 0);
      }
      index++;
      value = -source[index] + value;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
