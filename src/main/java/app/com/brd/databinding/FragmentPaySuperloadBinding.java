/*
 * Binds the views of the fragment_pay_superload layout to typed fields. inflate inflates the
 * layout and hands the root view to bind, which looks up each child by id and wraps the included
 * layouts in their own binding classes. If any lookup returns null, bind stops at that view,
 * builds a message from a decoded text plus the missing view's resource name, and throws a
 * NullPointerException. Decoding runs through decodeString, which calls per-character methods
 * found reflectively through MethodLookup and named by buildName. Every public method rewrites the
 * static counters branchState or branchSeed, each kept in 0..127 by a modulo, and their parity
 * picks between code paths.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentPaySuperloadBinding implements ViewBinding {
  private static final byte[] nameBytes = {};

  private static final int nameSeed;

  private static int decodeState;

  private static int decodeSeed;

  private static int branchSeed;

  private static int branchState;

  /**
   * Key passed to the per-character decode method for every position; decodeString also XORs it
   * with a constant before preparing the buffer.
   */
  private static long cipherKey;

  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
   * layout's root must be one.
   */
  private final ConstraintLayout rootView;

  /**
   * Binding for the included continue-button layout, built from the child view found under
   * component_continue.
   */
  public final ComponentContinueButtonBinding componentContinue;

  public final Group group;

  public final LayoutAccountSelectionNewBinding includeSelectAccount;

  public final ItemSuperLoadBinding includeSuperCard;

  public final TextView payFrom;

  public final TextView payTo;

  static {
    nameSeed = 125;
    decodeState = 0;
    decodeSeed = 1;
    branchSeed = 0;
    branchState = 1;
    cipherKey = 5877755248990477343L;
  }

  @Override
  public final View getRoot() {
    // Each step stores (branchSeed + constant) % 128 in branchState, e.g. 0 + 85 gives 85; the
    // returned root does not depend on it.
    int step = branchSeed + 85;
    branchState = step % 128;
    ConstraintLayout root = getRootView();
    int nextStep = branchSeed + 77;
    branchState = nextStep % 128;
    return root;
  }

  private FragmentPaySuperloadBinding(ConstraintLayout rootView, ComponentContinueButtonBinding componentContinue, Group group, LayoutAccountSelectionNewBinding includeSelectAccount, ItemSuperLoadBinding includeSuperCard, TextView payFrom, TextView payTo) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.group = group;
    this.includeSelectAccount = includeSelectAccount;
    this.includeSuperCard = includeSuperCard;
    this.payFrom = payFrom;
    this.payTo = payTo;
  }

  // Decodes an encrypted string into out[0]; the per-character methods are resolved reflectively and cached by id.
  private static void decodeString(int offset, char[] chars, Object[] out) {
    try {
      CharPermuter permuter = new CharPermuter();
      // prepare derives the working buffer from the key and the input; its first four characters
      // form a header that later positions are mixed with and that is cut from the result.
      char[] buffer = CharPermuter.prepare(cipherKey ^ 0xda446ec43d8e9a58L, chars, offset);
      permuter.index = 4;
      // Nothing here writes permuter.index after setting it to 4, so the loop's progress relies on
      // the advance call, which receives the permuter.
      while (permuter.index < buffer.length) {
        int step = decodeSeed + 31;
        decodeState = step % 128;
        permuter.position = permuter.index - 4;
        int index = permuter.index;
        // Each character is XORed with one of the four header characters, chosen cyclically by
        // index % 4; e.g. index 9 uses buffer[1].
        long mixed = buffer[permuter.index] ^ buffer[permuter.index % 4];
        long position = permuter.position;
        long key = cipherKey;
        try {
          Object[] decodeArgs = new Object[3];
          decodeArgs[2] = key;
          decodeArgs[1] = position;
          decodeArgs[0] = mixed;
          // cached returns null until the method with this id has been resolved, so resolution
          // runs only on a miss.
          Object decodeMethod = MethodLookup.cached(-212998403);
          if (decodeMethod == null) {
            int first = (ViewConfiguration.getTouchSlop() >> 8) + 106;
            int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char marker = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 53784);
            byte start = (byte) 0;
            byte shift = (byte) (start - 1);
            decodeMethod = MethodLookup.resolve(first, second, marker, 1294041955, false, buildName(start, shift, (byte) (shift + 1)), new Class[] { long.class, long.class, long.class });
          }
          char value = (Character) ((Method) decodeMethod).invoke(null, decodeArgs);
          buffer[index] = value;
          Object[] advanceArgs = { permuter, permuter };
          Object advanceMethod = MethodLookup.cached(1863778244);
          if (advanceMethod == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int first = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 59;
            int second = View.MeasureSpec.getMode(0) + 6;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            advanceMethod = MethodLookup.resolve(first, second, (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 43248), -780494246, false, "", new Class[] { Object.class, Object.class });
          }
          ((Method) advanceMethod).invoke(null, advanceArgs);
        } catch (Throwable e) {
          // Reflective invoke wraps failures, so the underlying cause is rethrown when there is
          // one.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int nextStep = decodeSeed + 105;
        decodeState = nextStep % 128;
        if (nextStep % 2 != 0) {
          int half = 2 / 2;
        }
      }
      // Drops the four header characters; a buffer of length 4 gives an empty string.
      out[0] = new String(buffer, 4, buffer.length - 4);
    } catch (Throwable thrown) {
      // rethrow never returns; the throw keyword only satisfies the compiler.
      throw rethrow(thrown);
    }
  }

  public final ConstraintLayout getRootView() {
    int seed = branchSeed;
    int step = seed + 121;
    branchState = step % 128;
    ConstraintLayout root = this.rootView;
    int nextStep = seed + 31;
    branchState = nextStep % 128;
    return root;
  }

  public static FragmentPaySuperloadBinding inflate(LayoutInflater inflater) {
    int step = branchState + 109;
    branchSeed = step % 128;
    // Delegates with no parent and no attachment.
    FragmentPaySuperloadBinding binding = inflate(inflater, null, false);
    int nextStep = branchState + 31;
    branchSeed = nextStep % 128;
    return binding;
  }

  public static FragmentPaySuperloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int step = branchState + 81;
    branchSeed = step % 128;
    // The layout is always inflated unattached and attached below via addView, which needs a
    // non-null parent whenever attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_pay_superload, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    FragmentPaySuperloadBinding binding = bind(view);
    int nextStep = branchState + 23;
    branchSeed = nextStep % 128;
    if (nextStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  public static FragmentPaySuperloadBinding bind(View rootView) {
    int step = branchSeed + 99;
    branchState = step % 128;
    // With branchSeed at 0, step is 99, which is odd, so the second lookup branch runs.
    int parity = step % 2;
    // id always names the view currently being looked up, so a failed lookup leaves that view's id
    // for the error message below.
    int id = R.id.component_continue;
    missingView: {
      View componentContinueView;
      if (parity == 0) {
        componentContinueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
        int trap = 41 / 0;
        if (componentContinueView == null) {
          break missingView;
        }
      } else {
        componentContinueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
        if (componentContinueView == null) {
          break missingView;
        }
      }
      // Each included layout is wrapped by its own binding class, whose bind method receives the
      // found child view.
      ComponentContinueButtonBinding componentContinue = ComponentContinueButtonBinding.bind(componentContinueView);
      id = R.id.group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, R.id.group);
      if (group != null) {
        int groupStep = branchState + 85;
        branchSeed = groupStep % 128;
        if (groupStep % 2 != 0) {
          ViewBindings.findChildViewById(rootView, R.id.include_select_account);
          throw null;
        }
        View selectAccountView = ViewBindings.findChildViewById(rootView, R.id.include_select_account);
        if (selectAccountView != null) {
          LayoutAccountSelectionNewBinding includeSelectAccount = LayoutAccountSelectionNewBinding.bind(selectAccountView);
          View superCardView = ViewBindings.findChildViewById(rootView, R.id.include_super_card);
          if (superCardView != null) {
            int cardStep = branchState + 43;
            branchSeed = cardStep % 128;
            if (cardStep % 2 != 0) {
              ItemSuperLoadBinding.bind(superCardView);
              TextView payFrom = (TextView) ViewBindings.findChildViewById(rootView, R.id.pay_from);
              ((Object) null).hashCode();
              throw null;
            }
            ItemSuperLoadBinding includeSuperCard = ItemSuperLoadBinding.bind(superCardView);
            TextView payFrom = (TextView) ViewBindings.findChildViewById(rootView, R.id.pay_from);
            if (payFrom != null) {
              int payStep = branchState + 29;
              branchSeed = payStep % 128;
              id = R.id.pay_to;
              TextView payTo = (TextView) ViewBindings.findChildViewById(rootView, R.id.pay_to);
              if (payTo != null) {
                // Reached only when every lookup succeeded; the cast requires the root to be a
                // ConstraintLayout.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                return new FragmentPaySuperloadBinding(layout, componentContinue, group, includeSelectAccount, includeSuperCard, payFrom, payTo);
              }
            } else {
              id = R.id.pay_from;
            }
          } else {
            id = R.id.include_super_card;
          }
        } else {
          id = R.id.include_select_account;
        }
      }
    }
    // getResourceName gives the package-qualified name of the missing id, which is appended to the
    // decoded prefix.
    String resourceName = rootView.getResources().getResourceName(id);
    int offset = 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    char[] encoded = {};
    Object[] decoded = new Object[1];
    decodeString(offset, encoded, decoded);
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Builds a method name from the byte table, starting at a value derived from start.
  private static String buildName(byte start, int position, short length) {
    // The result holds length * 2 + 1 bytes, e.g. length 3 gives 7.
    int lastIndex = length * 2;
    // tableIndex is incremented before each read, so the first entry added is table[position + 5].
    int tableIndex = position + 4;
    // The first byte is 67 - start * 3; each later byte adds the next table entry to the previous
    // byte, so the table holds differences rather than values.
    int current = 67 - start * 3;
    byte[] table = nameBytes;
    byte[] result = new byte[lastIndex + 1];
    int index = -1;
    if (table == null) {
      current += lastIndex;
    }
    while (true) {
      index++;
      result[index] = (byte) current;
      tableIndex++;
      if (index == lastIndex) {
        // This String constructor sets each char's high byte to 0, so each byte becomes a char in
        // 0..255.
        return new String(result, 0);
      }
      current += table[tableIndex];
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable is thrown as-is while the compiler asks
    // for no throws clause for checked types.
    throw (T) thrown;
  }
}
