/*
 * Binds the views of the fragment_sa_input_cnic layout to typed fields. inflate builds the view
 * tree with a LayoutInflater, adds it to a parent if asked, and hands it to bind. bind looks up
 * each required child by resource id and wraps the included layouts with their own binding
 * classes' bind methods. When a child is absent, bind turns the failing id into its resource name
 * and throws a NullPointerException whose message is a decoded prefix followed by that name. The
 * static counters sequenceState and sequenceIndex are read and rewritten modulo 128 by getRoot,
 * getRootView, inflate and bind, and they pick between branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * The constructor is private, so instances come only from bind, and every view reference is fixed
 * once it is built.
 */
public final class FragmentSaInputCnicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout cardCnicNumber;

  @NonNull
  public final TextInputEditText cnic;

  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final SaHeaderMainLayoutBinding componentTopHeader;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final LayoutHeaderComponentBinding header;

  @NonNull
  public final AppCompatCheckBox tvTerms;

  /**
   * Stores the references as given; bind has already checked each of them for null.
   */
  private FragmentSaInputCnicBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextInputLayout cardCnicNumber, @NonNull final TextInputEditText cnic,
      @NonNull final ComponentContinueBlackBinding componentContinue,
      @NonNull final SaHeaderMainLayoutBinding componentTopHeader,
      @NonNull final ConstraintLayout content, @NonNull final Guideline glEnd,
      @NonNull final Guideline glStart, @NonNull final LayoutHeaderComponentBinding header,
      @NonNull final AppCompatCheckBox tvTerms) {
    this.rootView = rootView;
    this.cardCnicNumber = cardCnicNumber;
    this.cnic = cnic;
    this.componentContinue = componentContinue;
    this.componentTopHeader = componentTopHeader;
    this.content = content;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.header = header;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Sequence counters steer which path is taken
    final int counter = sequenceState + 7;
    sequenceIndex = counter % 128;
    if (counter % 2 == 0) {
      getRootView();
      throw null;
    }
    final ConstraintLayout root = getRootView();
    final int next = sequenceState + 43;
    sequenceIndex = next % 128;
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    final int counter = sequenceState + 103;
    final int index = sequenceIndex = counter % 128;
    final ConstraintLayout root = this.rootView;
    final int next = index + 111;
    sequenceState = next % 128;
    if (next % 2 != 0) {
      int failure = 55 / 0;
    }
    return root;
  }

  @NonNull
  public static FragmentSaInputCnicBinding inflate(@NonNull final LayoutInflater inflater) {
    final int counter = sequenceIndex + 49;
    sequenceState = counter % 128;
    final FragmentSaInputCnicBinding binding = inflate(inflater, null, false);
    final int next = sequenceIndex + 7;
    sequenceState = next % 128;
    return binding;
  }

  @NonNull
  public static FragmentSaInputCnicBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final int counter = sequenceState + 51;
    sequenceIndex = counter % 128;
    // attachToRoot is false here, so parent only supplies layout params. Attaching, when
    // requested, happens explicitly below.
    final View root = inflater.inflate(R.layout.fragment_sa_input_cnic, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      final int next = sequenceIndex + 17;
      sequenceState = next % 128;
      if (next % 2 != 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaInputCnicBinding bind(@NonNull final View rootView) {
    // id always holds the id being looked up. On any break out of the labeled block it names the
    // missing view for the error message.
    int id = R.id.cardCnicNumber;
    missingId: {
      final TextInputLayout cardCnicNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardCnicNumber == null) {
        break missingId;
      }

      id = R.id.cnic;
      final TextInputEditText cnic = ViewBindings.findChildViewById(rootView, id);
      if (cnic == null) {
        break missingId;
      }

      final int continueCounter = sequenceIndex + 27;
      sequenceState = continueCounter % 128;
      if (continueCounter % 2 != 0) {
        ViewBindings.findChildViewById(rootView, R.id.component_continue);
        throw null;
      }
      // This lookup uses the constant directly, so id is assigned only in the failure branch
      // below, before breaking out.
      final View view_component_continue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
      if (view_component_continue == null) {
        id = R.id.component_continue;
        break missingId;
      }
      // The found view goes to the included layout's own bind, which checks that layout's children
      // in turn.
      final ComponentContinueBlackBinding componentContinue = ComponentContinueBlackBinding.bind(view_component_continue);

      id = R.id.component_top_header;
      final View view_component_top_header = ViewBindings.findChildViewById(rootView, id);
      if (view_component_top_header == null) {
        break missingId;
      }
      final SaHeaderMainLayoutBinding componentTopHeader = SaHeaderMainLayoutBinding.bind(view_component_top_header);

      id = R.id.content;
      final ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.glEnd;
      final Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      final int glStartCounter = sequenceIndex + 91;
      sequenceState = glStartCounter % 128;
      final Guideline glStart;
      if (glStartCounter % 2 != 0) {
        glStart = ViewBindings.findChildViewById(rootView, R.id.glStart);
        int failure = 43 / 0;
      } else {
        glStart = ViewBindings.findChildViewById(rootView, R.id.glStart);
      }
      // As with component_continue, id is set only on failure because the lookup above did not
      // assign it.
      if (glStart == null) {
        id = R.id.glStart;
        break missingId;
      }

      id = R.id.header;
      final View view_header = ViewBindings.findChildViewById(rootView, id);
      if (view_header == null) {
        break missingId;
      }
      final LayoutHeaderComponentBinding header = LayoutHeaderComponentBinding.bind(view_header);

      id = R.id.tvTerms;
      final AppCompatCheckBox tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only when all nine children are found. The root itself is cast, so a root of
      // another type gives a ClassCastException here.
      return new FragmentSaInputCnicBinding((ConstraintLayout) rootView, cardCnicNumber, cnic, componentContinue, componentTopHeader, content, glEnd, glStart, header, tvTerms);
    }

    // Missing identifier handling
    final String missingIdName = rootView.getResources().getResourceName(id);
    // Color.red(0) is 0, so the length passed to decryptString is 31.
    final int invariant = Color.red(0) + 31;
    final char[] encoded = {};
    final Object[] objArray = new Object[1];
    decryptString(invariant, encoded, objArray);
    // The interned decoded prefix is followed by the resource name, which has the form
    // package:type/entry, for example app.com.brd:id/glStart.
    final String string = ((String) objArray[0]).intern().concat(missingIdName);
    throw new NullPointerException(string);
  }

  private static final byte[] encodedData = new byte[] {};
  private static final int KEY_SEED = 156;
  /**
   * Counter pair advanced by decryptString in the same way as sequenceState and sequenceIndex,
   * each update reduced modulo 128.
   */
  private static int altCounterA = 0;
  private static int altCounterB = 1;
  /**
   * Key material for the rounds in decryptString: xorMaskA and xorMaskB feed the first half-round,
   * xorKeyA and xorKeyB the second.
   */
  private static char xorKeyA = (char) 0x86be;
  private static char xorKeyB = (char) 0xf6f6;
  private static char xorMaskA = (char) 0x8cae;
  private static char xorMaskB = (char) 0xc857;
  /**
   * Touched by getRoot, getRootView, inflate and bind. Each write is a non-negative sum taken
   * modulo 128, so values stay within 0 to 127.
   */
  private static int sequenceState = 0;
  private static int sequenceIndex = 1;

  /**
   * Produces loopLimit*3 + 1 bytes. The first byte is 121 - keyShift*3, and each later byte is the
   * previous one minus the next entry of encodedData, starting at index charCount*3 + 4. With
   * loopLimit 2, seven bytes are built.
   */
  private static String decodeString(int charCount, short keyShift, short loopLimit) {
    final int lastIndex = loopLimit * 3;
    int dataIndex = charCount * 3 + 4;
    final byte[] dataRef = encodedData;
    int computedChar = 121 - keyShift * 3;
    final byte[] buffer = new byte[lastIndex + 1];
    int bufIndex;
    if (dataRef == null) {
      computedChar = -computedChar + lastIndex;
      dataIndex++;
      bufIndex = 0;
    } else {
      bufIndex = 0;
    }
    while (true) {
      buffer[bufIndex] = (byte) computedChar;
      if (bufIndex == lastIndex) {
        // new String(buffer, 0) uses 0 as every char's high byte, so each char lies in 0 to 255.
        return new String(buffer, 0);
      }
      bufIndex++;
      computedChar = -dataRef[dataIndex] + computedChar;
      dataIndex++;
    }
  }

  // Decodes pairs of chars over 16 rounds through reflectively resolved helpers; the result goes to output[0].
  private static void decryptString(int charCount, final char[] input, final Object[] output) {
    try {
      // The loop body never advances state.index itself. It relies on the helper invoked with
      // state at the end of each two-char block.
      final CounterHolder state = new CounterHolder();
      final char[] result = new char[input.length];
      state.index = 0;
      final char[] chunk = new char[2];
      while (state.index < input.length) {
        final int counter = altCounterA + 31;
        altCounterB = counter % 128;
        int round;
        if (counter % 2 == 0) {
          chunk[1] = input[state.index];
          chunk[1] = input[state.index / 0];
          round = 1;
        } else {
          // Reads input two chars at a time, so a block needs state.index + 1 to be inside input.
          chunk[0] = input[state.index];
          chunk[1] = input[state.index + 1];
          round = 0;
        }
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds, wrapping as an int.
        // Each round rewrites chunk[1] from chunk[0], then chunk[0] from the new chunk[1].
        int sum = 58224;
        while (round < 16) {
          final char val0 = chunk[1];
          final char val1 = chunk[0];
          // By Java precedence this is (val1 + sum) XOR ((val1 << 4) + key), with the key
          // truncated to a char.
          final int mix1 = val1 + sum ^ (val1 << 4) + (char) (int) (xorMaskA ^ 0x6ca76092893fc2dL);
          final int shift1 = val1 >>> 5;
          final char key1 = xorMaskB;
          final char out1;
          try {
            final Object[] args = new Object[4];
            args[3] = (int) key1;
            args[2] = shift1;
            args[1] = mix1;
            args[0] = (int) val0;
            // The helper is first looked up in a cache by id. Only on a miss is it resolved from
            // the computed arguments and a name produced by decodeString.
            Object method = MethodLookup.getCached(-1840227751);
            if (method == null) {
              final int first = TextUtils.indexOf("", "", 0, 0) + 392;
              final int second = 10 - ExpandableListView.getPackedPositionGroup(0L);
              final char third = (char) (52783 - View.resolveSize(0, 0));
              final byte seed = encodedData[2];
              final byte negated = (byte) -seed;
              method = MethodLookup.resolve(first, second, third, 742145991, false,
                  decodeString((byte) (seed + 1), negated, (byte) (negated - 1)),
                  new Class[] {int.class, int.class, int.class, int.class});
            }
            // The result is cast to Character, so the helper must return a char.
            out1 = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Reflection wraps the helper's exception in InvocationTargetException; rethrowing its
            // cause surfaces the helper's own throwable.
            final Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // chunk[1] is updated before the second half-round, which mixes this new value into
          // chunk[0].
          chunk[1] = out1;
          final char val2 = chunk[0];
          final int mix2 = out1 + sum ^ (out1 << 4) + (char) (int) (xorKeyA ^ 0x6ca76092893fc2dL);
          final int shift2 = out1 >>> 5;
          final char key2 = xorKeyB;
          final char out2;
          try {
            final Object[] args = new Object[4];
            args[3] = (int) key2;
            args[2] = shift2;
            args[1] = mix2;
            args[0] = (int) val2;
            Object method = MethodLookup.getCached(-1840227751);
            if (method == null) {
              final int first = 391 - TextUtils.indexOf("", '0');
              final long uptimeMillis = SystemClock.uptimeMillis();
              final int second = 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
              final char third = (char) (52783 - TextUtils.getOffsetBefore("", 0));
              final byte seed = encodedData[2];
              final byte negated = (byte) -seed;
              method = MethodLookup.resolve(first, second, third, 742145991, false,
                  decodeString((byte) (seed + 1), negated, (byte) (negated - 1)),
                  new Class[] {int.class, int.class, int.class, int.class});
            }
            out2 = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            final Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          chunk[0] = out2;
          sum -= 40503;
          round++;
          final int next = altCounterB + 125;
          altCounterA = next % 128;
        }
        // Both halves go back to the positions they were read from, so result keeps the input's
        // order.
        result[state.index] = chunk[0];
        result[state.index + 1] = chunk[1];
        try {
          final Object[] args = {state, state};
          Object method = MethodLookup.getCached(874239138);
          if (method == null) {
            final int first = View.combineMeasuredStates(0, 0) + 408;
            final int second = 5 - TextUtils.indexOf("", '0');
            final char third = (char) TextUtils.indexOf("", "");
            final byte seed = (byte) (encodedData[2] + 1);
            final byte same = seed;
            method = MethodLookup.resolve(first, second, third, -1971867332, false,
                decodeString(seed, same, same),
                new Class[] {Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          final Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // String(char[], int, int) throws if charCount exceeds result's length; otherwise the string
      // holds the first charCount chars.
      output[0] = new String(result, 0, charCount);
    } catch (Throwable thrown) {
      // Checked throwables from the reflective calls leave through sneakyThrow, so this method
      // declares none.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
