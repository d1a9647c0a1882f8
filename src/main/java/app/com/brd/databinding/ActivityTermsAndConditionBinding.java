/*
 * Binds the views of the terms-and-conditions layout to typed fields. inflate builds the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up six child views by id
 * and builds the binding, or throws a NullPointerException naming the first id it cannot find.
 * Most methods also step the static counters stateIndexC and stateIndexD, shared by every instance
 * and caller. decodeString and decodeText build the prefix of that error message through methods
 * that MethodLookup resolves by reflection.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Holds the root plus one final field per child view. Instances come only from bind, since the
 * constructor is private.
 */
public final class ActivityTermsAndConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final ShapeableImageView ivLanguage;

  @NonNull
  public final ConstraintLayout topHeader;

  @NonNull
  public final WebView webView;

  /**
   * bind passes only views it has already checked to be non-null.
   */
  private ActivityTermsAndConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowBack, @NonNull MaterialButton btnContinue,
      @NonNull TextView headingTv, @NonNull ShapeableImageView ivLanguage,
      @NonNull ConstraintLayout topHeader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.btnContinue = btnContinue;
    this.headingTv = headingTv;
    this.ivLanguage = ivLanguage;
    this.topHeader = topHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Parity counters inserted by the obfuscator; the odd branch throws.
    int step = stateIndexD + 57;
    // stateIndexD is always odd: every write to it is an even value plus an odd constant, taken
    // mod 128, which keeps parity. So step is even and the throwing branch is skipped; with the
    // start value 1, step is 58.
    stateIndexC = step % 128;
    if (step % 2 != 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    // getRootLayout leaves stateIndexC even, so nextStep is odd and stateIndexD stays odd. For
    // example, with D at 1, C becomes 86 and nextStep is 123.
    ConstraintLayout root = getRootLayout();
    int nextStep = stateIndexC + 37;
    stateIndexD = nextStep % 128;
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // counter is the odd stateIndexD, so adding 29 and then 85 both give even numbers. Both
    // throwing branches are skipped and the stored root is returned; with D at 1, step is 30 and
    // counter is 86.
    int counter = stateIndexD;
    int step = counter + 29;
    stateIndexC = step % 128;
    ConstraintLayout root;
    if (step % 2 != 0) {
      root = this.rootView;
      int trap = 2 / 0;
    } else {
      root = this.rootView;
    }
    counter += 85;
    stateIndexC = counter % 128;
    if (counter % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // An odd D plus 1 leaves stateIndexC even, and the three-argument call keeps it even. So
    // nextStep is odd, stateIndexD stays odd and the branch that throws is skipped.
    int step = stateIndexD + 1;
    stateIndexC = step % 128;
    // A null parent with attachToParent false yields a detached root.
    ActivityTermsAndConditionBinding binding = inflate(inflater, null, false);
    int nextStep = stateIndexC + 121;
    stateIndexD = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added to parent by hand. So when
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_terms_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int step = stateIndexD + 95;
      stateIndexC = step % 128;
      if (step % 2 != 0) {
      }
    }
    // bind runs after attaching, so a missing child id throws while the root already sits in
    // parent.
    ActivityTermsAndConditionBinding binding = bind(root);
    // An odd D plus 89 is even, so the division by zero is not reached.
    int step = stateIndexD + 89;
    stateIndexC = step % 128;
    if (step % 2 != 0) {
      int trap = 38 / 0;
    }
    return binding;
  }

  @NonNull
  public static ActivityTermsAndConditionBinding bind(@NonNull View rootView) {
    // stateIndexC is even here, so stateIndexD is set to an odd value and the later parity checks
    // keep their outcome.
    int step = stateIndexC + 17;
    stateIndexD = step % 128;
    int id;
    // Each lookup stores its id in id before searching. If a child is null, the break leaves id
    // naming that view for the message below, and lookups stop at the first missing one.
    missingId: {
      id = R.id.arrow_back;
      ImageButton arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }
      int arrowStep = stateIndexC + 35;
      stateIndexD = arrowStep % 128;

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }
      int buttonStep = stateIndexC + 111;
      stateIndexD = buttonStep % 128;

      id = R.id.heading_tv;
      TextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ShapeableImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.top_header;
      ConstraintLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }
      // headerStep is even because stateIndexD is odd. So the first webView lookup, which would
      // throw, is skipped and only the second one runs.
      int headerStep = stateIndexD + 25;
      stateIndexC = headerStep % 128;

      id = R.id.webView;
      if (headerStep % 2 != 0) {
        WebView trapWebView = ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type throws
      // ClassCastException.
      ActivityTermsAndConditionBinding binding = new ActivityTermsAndConditionBinding(
          (ConstraintLayout) rootView, arrowBack, btnContinue, headingTv, ivLanguage, topHeader,
          webView);
      int returnStep = stateIndexD + 101;
      stateIndexC = returnStep % 128;
      return binding;
    }
    // getResourceName gives the package-qualified name of the missing id, which is appended to the
    // decoded prefix. An id absent from the resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A packed child position has its type bit set and so is negative. The comparison yields -1
    // and offset works out to 0.
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    int offset = -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
    char key = (char) TextUtils.indexOf("", "");
    int length = 31 - TextUtils.indexOf("", "");
    Object[] decoded = new Object[1];
    // decodeString writes its String into decoded[0]. The exception text is that prefix followed
    // by the id name.
    decodeString(offset, key, length, decoded);
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  private static final int xorKey = 47;
  private static final byte[] encodedBytes = new byte[]{};
  /**
   * stateIndexA and stateIndexB play the same role for decodeString. Every write keeps A even and
   * B odd.
   */
  private static int stateIndexA = 0;
  private static int stateIndexB = 1;
  /**
   * Every write keeps C even and D odd, whatever order the calls come in, because each new value
   * has the parity of the value it came from.
   */
  private static int stateIndexC = 0;
  private static int stateIndexD = 1;
  private static char[] encodedChars = new char[]{};
  /**
   * Passed as the seed argument to the per-character mixing method.
   */
  private static long seedMask = -1492466630281419722L;

  /**
   * The generic cast is erased at runtime, so any Throwable, checked or not, is thrown without
   * being declared. Callers write throw rethrow(t) so the compiler sees that the path ends.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T)t;
  }

  /**
   * Decodes {@code length} characters of {@link #encodedChars} starting at {@code offset}
   * through reflectively resolved helpers and stores the result in {@code result[0]}.
   */
  private static void decodeString(int offset, char key, int length, Object[] result) {
    // Works in two phases. The first turns each encoded char into a long through two reflected
    // calls; the second narrows those longs to chars and builds the String.
    try {
      // The holder lets the reflected calls read and change the index. index.value only advances
      // through the method cached as -1087935850, which receives the holder twice.
      IntHolder index = new IntHolder();
      long[] decoded = new long[length];
      index.value = 0;
      Throwable failure;
      decode: while (true) {
        // Once every position is filled, the conversion phase starts over from index 0.
        if (index.value >= length) {
          char[] chars = new char[length];
          index.value = 0;
          int step = stateIndexB + 71;
          stateIndexA = step % 128;
          while (index.value < length) {
            int branchStep = stateIndexA + 115;
            stateIndexB = branchStep % 128;
            // A is even, so branchStep is odd and the else branch runs; the branch that divides by
            // zero is not reached.
            if (branchStep % 2 == 0) {
              chars[index.value] = (char) (int) decoded[index.value];
              try {
                Object[] args = {index, index};
                // lookupMethod runs only when cachedMethod returns null. It is given a Method
                // signature of two Object parameters, matching the two holder arguments.
                Object method = MethodLookup.cachedMethod(-1087935850);
                if (method == null) {
                  long cpuTime = android.os.Process.getElapsedCpuTime();
                  int first = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 413;
                  int second = (KeyEvent.getMaxKeyCode() >> 16) + 10;
                  char third = (char) Color.alpha(0);
                  byte zero = (byte) 0;
                  method = MethodLookup.lookupMethod(first, second, third, 21696264, false,
                      decodeText(zero, zero, zero), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              int trap = 32 / 0;
            } else {
              chars[index.value] = (char) (int) decoded[index.value];
              try {
                Object[] args = {index, index};
                Object method = MethodLookup.cachedMethod(-1087935850);
                if (method == null) {
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  int first = 415 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                  int second = View.combineMeasuredStates(0, 0) + 10;
                  long uptimeMillis = SystemClock.uptimeMillis();
                  char third = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                  byte zero = (byte) 0;
                  method = MethodLookup.lookupMethod(first, second, third, 21696264, false,
                      decodeText(zero, zero, zero), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
            }
            int nextStep = stateIndexB + 83;
            stateIndexA = nextStep % 128;
          }
          String str = new String(chars);
          int finalStep = stateIndexA + 67;
          stateIndexB = finalStep % 128;
          result[0] = str;
          return;
        }
        int current = index.value;
        char encoded = encodedChars[offset + current];
        long charValue;
        try {
          // The char is widened to int, and the Long the method returns is unboxed into charValue.
          Object[] args = {(int) encoded};
          Object method = MethodLookup.cachedMethod(-723015336);
          if (method == null) {
            int first = 112 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int second = 6 - View.getDefaultSize(0, 0);
            char third = (char) Gravity.getAbsoluteGravity(0, 0);
            byte zero = (byte) 0;
            method = MethodLookup.lookupMethod(first, second, third, 1787546822, false,
                decodeText(zero, zero, (byte) (zero + 2)), new Class[]{int.class});
          }
          charValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        long position = current;
        long seed = seedMask;
        long mixed;
        try {
          // The slots are filled as charValue, position, seed, key. This matches the long, long,
          // long, int parameter types given to the lookup.
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = seed;
          args[1] = position;
          args[0] = charValue;
          Object method = MethodLookup.cachedMethod(-1106379734);
          if (method == null) {
            int first = 535 - (KeyEvent.getMaxKeyCode() >> 16);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int second = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 3;
            char third = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            byte zero = (byte) 0;
            method = MethodLookup.lookupMethod(first, second, third, 6396340, false,
                decodeText(zero, zero, (byte) (zero + 1)),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        decoded[current] = mixed;
        try {
          Object[] args = {index, index};
          Object method = MethodLookup.cachedMethod(-1087935850);
          if (method == null) {
            int first = 414 - TextUtils.getCapsMode("", 0, 0);
            int second = KeyEvent.normalizeMetaState(0) + 10;
            char third = (char) (android.os.Process.myPid() >> 22);
            byte zero = (byte) 0;
            method = MethodLookup.lookupMethod(first, second, third, 21696264, false,
                decodeText(zero, zero, zero), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          // continue goes back to compare index.value with length. A failure in the advancing call
          // falls through to break instead.
          continue;
        } catch (Throwable thrown) {
          failure = thrown;
        }
        break;
      }
      // Reflective invoke wraps exceptions from the target in InvocationTargetException, so the
      // cause is rethrown when present. Lookup failures with no cause are thrown as they are.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Every Throwable, including checked ones from reflection, leaves unchanged through rethrow.
      throw rethrow(thrown);
    }
  }

  /**
   * Builds halfLength*2+1 bytes: the first is 109 - 2*base, and each later one subtracts the next
   * encodedBytes element from the previous byte, reading from index 4 - 3*offset. Each call here
   * passes halfLength 0, so the first byte alone is returned and encodedBytes is never read; base
   * 1 gives 107.
   */
  private static String decodeText(short offset, byte halfLength, short base) {
    byte[] arrayOfBytes = encodedBytes;
    int i = 109 - base * 2;
    int last = halfLength * 2;
    int k = 3 - offset * 3;
    byte[] out = new byte[last + 1];
    int index = -1;
    if (arrayOfBytes == null) {
      i = -i + last;
      index = -1;
    }
    while (true) {
      k++;
      index++;
      out[index] = (byte) i;
      if (index == last) {
        // This constructor makes each char from the byte's low 8 bits with the high byte 0.
        return new String(out, 0);
      }
      i = -arrayOfBytes[k] + i;
    }
  }
}
