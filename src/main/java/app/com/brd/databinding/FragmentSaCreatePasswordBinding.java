/*
 * Binds the views of the create-password fragment layout to typed fields. The inflate overloads
 * turn the layout resource into a view tree, optionally add it to a parent, and hand it to bind.
 * bind looks up each child by id, wraps the included sub-layouts in their own binding classes and
 * passes everything to the private constructor. When a lookup finds nothing, bind throws a
 * NullPointerException ending with that id's resource name, its prefix built by decryptToString.
 * Static counters are advanced on most calls and shared by all methods.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Implements ViewBinding, so getRoot must return the top view that bind received; every public
 * field is final and set once in the constructor.
 */
public final class FragmentSaCreatePasswordBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must be one.
   */
  private final ConstraintLayout rootView;

  public final TextInputLayout cardPassword;

  public final TextInputLayout cardReEnterPassword;

  /**
   * Nested binding for an included layout, built by wrapping the child view found under its id;
   * the same holds for the validator, top header and header fields.
   */
  public final ComponentContinueBlackBinding componentContinue;

  public final ComponentPasswordValidatorBinding componentPasswordValidator;

  public final SaHeaderMainLayoutBinding componentTopHeader;

  public final ConstraintLayout content;

  public final Guideline glEnd;

  public final Guideline glStart;

  public final LayoutHeaderComponentBinding header;

  public final TextInputEditText password;

  public final TextInputEditText reEnterPassword;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentSaCreatePasswordBinding(ConstraintLayout rootView,
      TextInputLayout cardPassword, TextInputLayout cardReEnterPassword,
      ComponentContinueBlackBinding componentContinue,
      ComponentPasswordValidatorBinding componentPasswordValidator,
      SaHeaderMainLayoutBinding componentTopHeader, ConstraintLayout content,
      Guideline glEnd, Guideline glStart, LayoutHeaderComponentBinding header,
      TextInputEditText password, TextInputEditText reEnterPassword) {
    this.rootView = rootView;
    this.cardPassword = cardPassword;
    this.cardReEnterPassword = cardReEnterPassword;
    this.componentContinue = componentContinue;
    this.componentPasswordValidator = componentPasswordValidator;
    this.componentTopHeader = componentTopHeader;
    this.content = content;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.header = header;
    this.password = password;
    this.reEnterPassword = reEnterPassword;
  }

  @Override
  public final View getRoot() {
    // With the starting opCounter of 1, step is 44 and opState becomes 44, so the call falls
    // through to getRootLayout and returns the same root typed as a plain View.
    int step = opCounter + 43;
    opState = step % 128;
    if (step % 2 != 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    int step = opCounter + 1;
    opState = step % 128;
    int parity = step % 2;
    // The root is read before the parity check, so the value returned does not depend on the
    // counters.
    ConstraintLayout root = this.rootView;
    if (parity != 0) {
      int unusedQuotient = 60 / 0;
    }
    return root;
  }

  public static FragmentSaCreatePasswordBinding inflate(LayoutInflater inflater) {
    // With opState at its initial 0, step is 121 and opCounter becomes 121, so the attach flag
    // passed on is false and the view is inflated without a parent.
    int step = opState + 121;
    opCounter = step % 128;
    FragmentSaCreatePasswordBinding binding = inflate(inflater, null, step % 2 == 0);
    int next = opState + 47;
    opCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return binding;
  }

  public static FragmentSaCreatePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = opState + 95;
    opCounter = step % 128;
    // Inflates with attachToRoot false and adds the view itself, so the returned root is the
    // layout's own top view rather than the parent; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_sa_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentSaCreatePasswordBinding binding = bind(root);
    int next = opCounter + 35;
    opState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return binding;
  }

  /**
   * Looks up every required child in a fixed order, writing the current id into id before each
   * lookup so the failure path can name the one that was missing.
   */
  public static FragmentSaCreatePasswordBinding bind(View rootView) {
    int id;
    // Any break out of this labelled block means the child for the current id was absent; only a
    // full pass reaches the return.
    missingId: {
      id = R.id.card_password;
      TextInputLayout cardPassword = ViewBindings.findChildViewById(rootView, id);
      if (cardPassword == null) {
        break missingId;
      }

      id = R.id.card_re_enter_password;
      TextInputLayout cardReEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (cardReEnterPassword == null) {
        break missingId;
      }

      int step = opCounter + 107;
      opState = step % 128;
      int parity = step % 2;
      id = R.id.component_continue;
      // Included layouts are found as plain Views and then wrapped by their own binding's bind
      // method.
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (parity != 0) {
        int unusedQuotient = 18 / 0;
      }
      if (componentContinue == null) {
        break missingId;
      }

      step = opState + 43;
      opCounter = step % 128;
      parity = step % 2;
      id = R.id.component_password_validator;
      if (parity == 0) {
        ComponentContinueBlackBinding.bind(componentContinue);
        ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

      View componentPasswordValidator = ViewBindings.findChildViewById(rootView, id);
      if (componentPasswordValidator == null) {
        break missingId;
      }
      ComponentPasswordValidatorBinding binding_componentPasswordValidator = ComponentPasswordValidatorBinding.bind(componentPasswordValidator);

      id = R.id.component_top_header;
      View componentTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentTopHeader == null) {
        break missingId;
      }
      SaHeaderMainLayoutBinding binding_componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeader);

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      step = opState + 85;
      opCounter = step % 128;
      parity = step % 2;
      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (parity == 0) {
        int unusedQuotient = 71 / 0;
      }
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      step = opState + 63;
      opCounter = step % 128;
      parity = step % 2;
      LayoutHeaderComponentBinding binding_header = LayoutHeaderComponentBinding.bind(header);

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.re_enter_password;
      TextInputEditText reEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (reEnterPassword == null) {
        break missingId;
      }

      // The root is cast here, so a root of any other type fails with ClassCastException even when
      // every child was found.
      return new FragmentSaCreatePasswordBinding((ConstraintLayout) rootView, cardPassword,
          cardReEnterPassword, binding_componentContinue, binding_componentPasswordValidator,
          binding_componentTopHeader, content, glEnd, glStart, binding_header, password,
          reEnterPassword);
    }
    // getResourceName gives the package:type/entry form of the id that was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    long threadTime = SystemClock.currentThreadTimeMillis();
    // A thread time of 0 or more gives 128 - 1 = 127 as the offset handed to decryptToString.
    int offset = 128 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
    Object[] decoded = new Object[1];
    // The result comes back through the one-element array, whose slot 0 becomes the message
    // prefix.
    decryptToString(encoded, null, offset, null, decoded);
    // Failing here makes a layout that lacks any bound id fail at bind time, naming that id,
    // instead of later at first use.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  private static final byte[] emptyBytes = {};
  private static final int shiftBits = 32;
  /**
   * Shared mutable counters read and rewritten by most methods; each update keeps its value in
   * 0..127 through % 128.
   */
  private static int stepA = 0, stepB = 1, opState = 0, opCounter = 1;
  /**
   * Table that decryptToString indexes into; each entry is first mapped through a looked-up method
   * before use.
   */
  private static char[] charTable = {};
  /**
   * Argument passed to the looked-up method whose Integer result becomes the key subtracted from
   * every output char.
   */
  private static int keySeed = 2083946482;
  /**
   * Together with forwardFlag, picks which input array decryptToString reads: bytes first, then
   * chars, else ints.
   */
  private static boolean reverseFlag = true;
  private static boolean forwardFlag = true;

  // Builds a short name from the seed values and the byte table.
  private static String buildString(int lengthSeed, int valueSeed, byte offsetSeed) {
    byte[] data = emptyBytes;
    int key = (valueSeed * 4) + 112;
    int start = 4 - (offsetSeed * 2);
    int len = lengthSeed * 4;
    // out has 1 - len slots, so lengthSeed must be 0 or negative; for example -1 gives len -4,
    // five slots and a limit of 4.
    byte[] out = new byte[1 - len];
    int limit = 0 - len;
    int idx = 0;
    if (data == null) {
      key = start + limit;
      start++;
    }
    // When lengthSeed is 0, limit is 0, so the loop stores key once and stops before reading data,
    // which is why the empty table is enough for the calls in this class.
    while (true) {
      out[idx] = (byte) key;
      if (idx == limit) break;
      key = key + data[start];
      start++;
      idx++;
    }
    // The String(byte[], int hibyte) constructor turns each byte into one char with high byte 0.
    return new String(out, 0);
  }

  // Maps the given index sequence, read back to front, through the character table
  // and shifts each character by a key obtained through a looked-up method.
  private static void decryptToString(byte[] bytes, int[] ints, int offset, char[] chars,
      Object[] objArray) {
    try {
      // Holds the loop's length and current index in one object, so a looked-up method can advance
      // the index by reference.
      IntPair iArrayHolder = new IntPair();
      char[] c = charTable;
      // Each entry is mapped into a fresh array and c is pointed at it, so the static table itself
      // is left unchanged.
      if (c != null) {
        int length = c.length;
        char[] temp = new char[length];
        for (int i = 0; i < length; i++) {
          char result;
          try {
            Object[] args = {(int) c[i]};
            Object method = MethodLookup.cached(884647761);
            // When the cache gives null, the method is obtained from MethodLookup.load with a
            // single int parameter type and then invoked statically with null as the receiver.
            if (method == null) {
              method = MethodLookup.load((ViewConfiguration.getDoubleTapTimeout() >> 16) + 48,
                  TextUtils.getTrimmedLength("") + 6, (char) KeyEvent.normalizeMetaState(0),
                  -1965636913, false, "", new Class[]{int.class});
            }
            result = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Reflection wraps failures, so rethrowing getCause surfaces the invoked method's own
            // exception, falling back to the wrapper when there is no cause.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          temp[i] = result;
        }
        c = temp;
      }
      int key;
      try {
        Object[] args = {keySeed};
        Object method = MethodLookup.cached(-527748713);
        if (method == null) {
          int first = 535 - Color.argb(0, 0, 0, 0);
          int second = ExpandableListView.getPackedPositionGroup(0L) + 3;
          char third = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
          byte b = (byte) 0;
          byte b1 = (byte) b;
          method = MethodLookup.load(first, second, third, 1592218633, false,
              buildString(b, b1, (byte) b1), new Class[]{int.class});
        }
        key = (Integer) ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // Reads bytes from last to first: for length 3, buffer[0] takes c[bytes[2] + offset] minus
      // key, and buffer[2] comes from bytes[0].
      if (forwardFlag) {
        int step = stepA + 39;
        stepB = step % 128;
        char[] buffer;
        if (step % 2 == 0) {
          iArrayHolder.length = bytes.length;
          buffer = new char[iArrayHolder.length];
          iArrayHolder.index = 1;
        } else {
          iArrayHolder.length = bytes.length;
          buffer = new char[iArrayHolder.length];
          iArrayHolder.index = 0;
        }
        // The index changes only through the invoked method below, which gets the holder; the loop
        // ends once index reaches length.
        while (iArrayHolder.index < iArrayHolder.length) {
          buffer[iArrayHolder.index] = (char) (c[bytes[iArrayHolder.length - 1
              - iArrayHolder.index] + offset] - key);
          // The looked-up method moves the holder on to the next index.
          try {
            Object[] args = {iArrayHolder, iArrayHolder};
            Object method = MethodLookup.cached(-986271398);
            if (method == null) {
              int first = 296 - (ViewConfiguration.getWindowTouchSlop() >> 8);
              int second = 6 - (android.os.Process.myTid() >> 22);
              char third = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
              byte b = (byte) 0;
              byte b1 = (byte) (b + 1);
              method = MethodLookup.load(first, second, third, 2069550276, false,
                  buildString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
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
        // Stores the result and returns at once, so the later branches run only when forwardFlag
        // is false.
        objArray[0] = new String(buffer);
        return;
      }
      // Reads chars instead of bytes and subtracts offset from each entry rather than adding it;
      // chars must be non-null on this path.
      if (reverseFlag) {
        int step = stepB + 75;
        stepA = step % 128;
        iArrayHolder.length = chars.length;
        char[] buffer = new char[iArrayHolder.length];
        iArrayHolder.index = 0;
        while (iArrayHolder.index < iArrayHolder.length) {
          buffer[iArrayHolder.index] = (char) (c[chars[iArrayHolder.length - 1
              - iArrayHolder.index] - offset] - key);
          // The looked-up method moves the holder on to the next index.
          try {
            Object[] args = {iArrayHolder, iArrayHolder};
            Object method = MethodLookup.cached(-986271398);
            if (method == null) {
              int first = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 296;
              int second = (KeyEvent.getMaxKeyCode() >> 16) + 6;
              char third = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
              byte b = (byte) 0;
              byte b1 = (byte) (b + 1);
              method = MethodLookup.load(first, second, third, 2069550276, false,
                  buildString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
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
        objArray[0] = new String(buffer);
        return;
      }
      // Reached when both flags are false: the same reversed mapping over ints, but the index is
      // advanced directly instead of through a looked-up method.
      iArrayHolder.length = ints.length;
      char[] buffer = new char[iArrayHolder.length];
      iArrayHolder.index = 0;
      while (iArrayHolder.index < iArrayHolder.length) {
        buffer[iArrayHolder.index] = (char) (c[ints[iArrayHolder.length - 1
            - iArrayHolder.index] - offset] - key);
        iArrayHolder.index++;
      }
      objArray[0] = new String(buffer);
    } catch (Throwable undeclared) {
      // The method declares no checked exceptions, so any throwable, including checked ones
      // unwrapped above, is passed on unchecked through sneakyThrow.
      throw sneakyThrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

}
