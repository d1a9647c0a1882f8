/*
 * Binds the views of the franchise review-payment layout to typed fields. inflate inflates the
 * layout unattached, adds it to the parent when asked, and hands the root to bind. bind looks up
 * four child views by id, wraps two of them in nested bindings and calls the private constructor.
 * If a lookup yields null, bind decodes a message prefix through readResolve, appends the missing
 * id's resource name and throws NullPointerException. stateIndex and stateCounter are static, so
 * all instances share them, and each public entry point updates them modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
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

import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentFranchiseReviewPaymentBinding implements ViewBinding {
  /**
   * Byte source that decodeBytes walks, subtracting each byte it reads from a running value.
   */
  private static final byte[] keyTable = {};
  private static final int keyLength;
  /**
   * nextIndex and stepSize are only touched by readResolve; stateIndex and stateCounter by the
   * binding methods. Each update of these four is a positive sum taken % 128, so they stay within
   * 0..127.
   */
  private static int nextIndex;
  private static int stepSize;
  private static int stateIndex;
  private static int stateCounter;
  /**
   * These three keys are each XORed with the same 64-bit mask in readResolve before they are mixed
   * into every decoded character.
   */
  private static long keyLong;
  private static int keyValue;
  private static char keyChar;
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentProceedToPayButtonBinding clBottom;

  @NonNull
  public final LayoutReviewPaymentBinding componentReview;

  @NonNull
  public final ConstraintLayout reviewCard;

  @NonNull
  public final ScrollView svTop;

  static {
    keyLength = 51;
    nextIndex = 0;
    stepSize = 1;
    stateIndex = 0;
    stateCounter = 1;
    keyLong = 4970463725918451325L;
    keyValue = -1873447299;
    keyChar = '\u28e7';
  }

  @NonNull
  @Override
  public final View getRoot() {
    // Worked trace from the initial values. stateCounter 1 gives next 76, so stateIndex is 76.
    // getRootLayout then sets stateIndex to 70 and stateCounter to 93. Back here, after is 70 + 33
    // = 103, which is odd, so the root is returned.
    int next = stateCounter + 75;
    stateIndex = next % 128;
    ConstraintLayout root = getRootLayout();
    int after = stateIndex + 33;
    stateCounter = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Only bind calls this, and only once all four lookups have returned non-null views.
   */
  private FragmentFranchiseReviewPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentProceedToPayButtonBinding clBottom,
      @NonNull LayoutReviewPaymentBinding componentReview,
      @NonNull ConstraintLayout reviewCard, @NonNull ScrollView svTop) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.componentReview = componentReview;
    this.reviewCard = reviewCard;
    this.svTop = svTop;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int next = stateCounter + 69;
    int index = stateIndex = next % 128;
    ConstraintLayout rootView = this.rootView;
    int after = index + 23;
    stateCounter = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentFranchiseReviewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // The attach flag is the parity of next and the parent is null. From the initial stateCounter
    // of 1, next is 116, which is even, so the flag is false.
    int next = stateCounter + 115;
    stateIndex = next % 128;
    return inflate(inflater, null, next % 2 != 0);
  }

  @NonNull
  public static FragmentFranchiseReviewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = stateCounter + 55;
    stateIndex = next % 128;
    // The layout is always inflated unattached, and the root is added manually only when
    // requested, so bind receives the layout's own root either way.
    View root = inflater.inflate(R.layout.fragment_franchise_review_payment, parent, false);
    if (attachToParent) {
      int after = stateIndex + 123;
      stateCounter = after % 128;
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFranchiseReviewPaymentBinding bind(@NonNull View rootView) {
    int next = stateCounter + 105;
    stateIndex = next % 128;
    // id always holds the id currently being looked up, so the error path after the labeled block
    // can name the view that was missing.
    int id = R.id.clBottom;
    View clBottom = ViewBindings.findChildViewById(rootView, R.id.clBottom);
    // Any failed lookup leaves this block, either by break or by falling out, and continues to the
    // exception path with id already set.
    missingView: {
      if (clBottom != null) {
        int step = stateCounter + 11;
        stateIndex = step % 128;
        View componentReview;
        ComponentProceedToPayButtonBinding clBottomBinding;
        // The parity of step chooses between the two branches. Both bind clBottom and look up
        // component_review in the same way.
        if (step % 2 != 0) {
          clBottomBinding = ComponentProceedToPayButtonBinding.bind(clBottom);
          componentReview = ViewBindings.findChildViewById(rootView, R.id.component_review);
          int trap = 23 / 0;
          if (componentReview == null) {
            id = R.id.component_review;
            break missingView;
          }
        } else {
          clBottomBinding = ComponentProceedToPayButtonBinding.bind(clBottom);
          componentReview = ViewBindings.findChildViewById(rootView, R.id.component_review);
          if (componentReview == null) {
            id = R.id.component_review;
            break missingView;
          }
        }
        // The nested bindings resolve their own children from the included views, so a missing
        // grandchild fails inside those bind calls.
        LayoutReviewPaymentBinding componentReviewBinding = LayoutReviewPaymentBinding.bind(componentReview);
        id = R.id.reviewCard;
        ConstraintLayout reviewCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.reviewCard);
        if (reviewCard != null) {
          int cardStep = stateIndex + 91;
          stateCounter = cardStep % 128;
          id = R.id.svTop;
          ScrollView svTop = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.svTop);
          if (svTop != null) {
            // The cast relies on the layout's root element being a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new FragmentFranchiseReviewPaymentBinding(root, clBottomBinding, componentReviewBinding, reviewCard, svTop);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    char[] key = {};
    char[] data = {};
    // seed and offset are passed to readResolve, which XORs seed into the first key character and
    // adds offset to the third table entry.
    char seed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 3468);
    int offset = -1779692051 - Gravity.getAbsoluteGravity(0, 0);
    char[] table = {};
    Object[] result = new Object[1];
    readResolve(key, data, seed, offset, table, result);
    // readResolve delivers its decoded text through result[0], which is then interned and prefixed
    // to the resource name.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an encoded string and stores it in result[0].
  private static void readResolve(char[] key, char[] data, char seed, int offset,
      char[] table, Object[] result) {
    try {
      CharIntHolder idx = new CharIntHolder();
      int length = key.length;
      // The key and the table are copied because the loop overwrites entries, which leaves the
      // caller's arrays unchanged.
      char[] keyCopy = new char[length];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      System.arraycopy(key, 0, keyCopy, 0, length);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      keyCopy[0] ^= seed;
      tableCopy[2] += (char) offset;
      int dataLength = data.length;
      char[] decoded = new char[dataLength];
      idx.index = 0;
      // Each pass produces one output character. First it obtains two indices, first and second,
      // from methods invoked on idx. Then it updates the table and key copies, and finally it XORs
      // the data character.
      while (idx.index < dataLength) {
        int step = stepSize + 11;
        nextIndex = step % 128;
        Throwable failure;
        failed: {
          int first;
          int second;
          try {
            Object[] args = {idx};
            // getCached returns a stored Method or null. On null, resolve builds the Method from
            // computed arguments, a name from decodeBytes and a parameter-type list.
            Object method = MethodLookup.getCached(-616750766);
            if (method == null) {
              int lookupA = TextUtils.indexOf("", "") + 362;
              int lookupB = 5 - TextUtils.indexOf("", '0', 0);
              char lookupC = (char) (48926 - ImageFormat.getBitsPerPixel(0));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.resolve(lookupA, lookupB, lookupC, 1699824844, false,
                  decodeBytes(zero, zeroCopy, (byte) (zeroCopy | 0xe)), new Class[]{Object.class});
            }
            first = (Integer) ((Method) method).invoke(null, args);
            Object[] secondArgs = {idx};
            Object secondMethod = MethodLookup.getCached(-2127209001);
            if (secondMethod == null) {
              secondMethod = MethodLookup.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 60,
                  6 - (ViewConfiguration.getEdgeSlop() >> 16),
                  (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 43249), 1062811721, false,
                  "", new Class[]{Object.class});
            }
            second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break failed;
          }
          // The key position cycles through 0 to 3 as idx.index grows, and the character found
          // there is scaled by 32718.
          int scaledKey = keyCopy[idx.index % 4] * 32718;
          char tableChar = tableCopy[first];
          try {
            Object[] args = new Object[3];
            args[2] = (int) tableChar;
            args[1] = scaledKey;
            args[0] = idx;
            Object method = MethodLookup.getCached(1900689338);
            if (method == null) {
              int lookupA = 374 - ExpandableListView.getPackedPositionGroup(0L);
              int lookupB = 6 - (ViewConfiguration.getTouchSlop() >> 8);
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              char lookupC = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                  + 58977);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.resolve(lookupA, lookupB, lookupC, -819572188, false,
                  decodeBytes(zero, zeroCopy, (byte) zeroCopy),
                  new Class[]{Object.class, int.class, int.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break failed;
          }
          int scaledSecond = keyCopy[second] * 32718;
          char secondChar = tableCopy[first];
          char mixed;
          try {
            Object[] args = new Object[2];
            args[1] = (int) secondChar;
            args[0] = scaledSecond;
            Object method = MethodLookup.getCached(622277679);
            if (method == null) {
              long elapsedRealtime = SystemClock.elapsedRealtime();
              int lookupA = 449 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
              int lookupB = 6 - TextUtils.getTrimmedLength("");
              char lookupC = (char) (Color.alpha(0) + 59491);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.resolve(lookupA, lookupB, lookupC, -1686416975, false,
                  decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1)),
                  new Class[]{int.class, int.class});
            }
            mixed = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break failed;
          }
          // Writing mixed and idx.value back into the two copies makes each output character
          // depend on the characters decoded before it.
          tableCopy[second] = mixed;
          keyCopy[second] = idx.value;
          // The combined long is narrowed to char, so only its low 16 bits reach the output.
          decoded[idx.index] = (char) (int) (data[idx.index] ^ keyCopy[second]
              ^ (keyLong ^ 0x44faa26c9055767dL)
              ^ (int) (keyValue ^ 0x44faa26c9055767dL)
              ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
          idx.index++;
          continue;
        }
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
        // cause is rethrown first to surface the original error.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      String decodedString = new String(decoded);
      int after = stepSize + 31;
      nextIndex = after % 128;
      if (after % 2 != 0) {
        throw null;
      }
      result[0] = decodedString;
    } catch (Throwable thrown) {
      // Every throwable, checked or not, leaves through sneakyThrow without a throws clause.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The output holds count * 3 + 1 bytes. The first byte is base * 4 + 66, and each later byte is
   * the previous one minus the next source byte, starting at position 4 - start * 3. With count 0,
   * only one byte is written and source is never read.
   */
  private static String decodeBytes(byte count, short start, byte base) {
    int value = base * 4 + 66;
    byte[] source = keyTable;
    int last = count * 3;
    int position = 4 - start * 3;
    byte[] out = new byte[last + 1];
    int outIndex;
    // When keyTable is null, the start value is replaced by position minus last, and reading
    // continues one slot further on.
    if (source == null) {
      int previous = position;
      outIndex = 0;
      position++;
      value = previous + -last;
    } else {
      outIndex = 0;
    }
    while (true) {
      out[outIndex] = (byte) value;
      if (outIndex == last) {
        // This String constructor takes the 0 as the high byte, so each char equals its byte read
        // as unsigned.
        return new String(out, 0);
      }
      byte delta = source[position];
      outIndex++;
      position++;
      value += -delta;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast erases to Throwable, so the compiler accepts throwing checked types. The
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
