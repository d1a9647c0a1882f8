/*
 * Binds the views of the remittances fragment layout to typed fields. inflate builds the view tree
 * from the layout resource, attaches it to the parent if asked, and hands it to bind, which looks
 * up each required child by id and builds the binding. If a child is missing, bind gets that id's
 * resource name, prefixes it with a message from decryptString and throws NullPointerException.
 * The static counters are shared by every caller and are updated modulo 128 on each call.
 * decodeString supplies a string argument to the reflective lookups that decryptString makes
 * through MethodLookup.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentRemittancesBinding implements ViewBinding {
  /**
   * Table that decodeString steps through. It has no entries, and every call here passes decodeKey
   * 0, so decodeString returns before it reads the table.
   */
  private static final byte[] emptyBytes = new byte[] {  };

  private static final int seed = 245;

  /**
   * Counter pair used only inside decryptString; its parity chooses whether a block starts at
   * round 0 or round 1.
   */
  private static int stateIndex = 0;

  private static int stateNext = 1;

  /**
   * Counter pair updated by getRoot, getRootLayout, both inflate overloads and bind. The remainder
   * modulo 128 keeps each value in 0..127.
   */
  private static int stateA = 0;

  private static int stateB = 1;

  /**
   * keyA and keyB feed the left-half step of each decryptString round, and keyC and keyD feed the
   * right-half step.
   */
  private static char keyA = 7988;

  private static char keyB = 14694;

  private static char keyC = 48;

  private static char keyD = 2727;

  /**
   * Same object as clRoot, because bind passes the cast root view for both.
   */
  private final ConstraintLayout rootView;

  public final Group addGroup;

  public final MaterialButton addRemittance;

  public final ConstraintLayout clRoot;

  public final RecyclerView recyclerView;

  public final TabLayout tabLayout;

  public final TextView textView24;

  @Override
  public final View getRoot() {
    // Delegates to getRootLayout and returns the root ConstraintLayout.
    int i1 = stateA + 43;
    stateB = i1 % 128;
    ConstraintLayout obj = getRootLayout();
    int i3 = stateA + 123;
    stateB = i3 % 128;
    if (i3 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return obj;
  }

  /**
   * Private so that only bind creates instances, after it has found every required view.
   */
  private FragmentRemittancesBinding(ConstraintLayout rootView, Group addGroup,
      MaterialButton addRemittance, ConstraintLayout clRoot,
      RecyclerView recyclerView, TabLayout tabLayout,
      TextView textView24) {
    this.rootView = rootView;
    this.addGroup = addGroup;
    this.addRemittance = addRemittance;
    this.clRoot = clRoot;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.textView24 = textView24;
  }

  public final ConstraintLayout getRootLayout() {
    int i1 = stateA + 55;
    stateB = i1 % 128;
    if (i1 % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Same as inflating with no parent and without attaching.
   */
  public static FragmentRemittancesBinding inflate(LayoutInflater inflater) {
    int i1 = stateB + 63;
    stateA = i1 % 128;
    FragmentRemittancesBinding obj = inflate(inflater, null, false);
    int i3 = stateA + 61;
    stateB = i3 % 128;
    return obj;
  }

  public static FragmentRemittancesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int i1 = stateA + 69;
    stateB = i1 % 128;
    // Inflates with attach set to false and adds the view below instead, so parent is still used
    // for layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_remittances, parent, false);
    if (attachToParent) {
      int i3 = stateB + 3;
      stateA = i3 % 128;
      if (i3 % 2 != 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Decrypts {@code encrypted} two chars at a time over up to 16 rounds, using round functions
   * resolved through reflection, and stores the first {@code length} chars in {@code result[0]}.
   */
  private static void decryptString(int length, char[] encrypted, Object[] result) {
    try {
      CounterHolder holder = new CounterHolder();
      char[] decrypted = new char[encrypted.length];
      holder.index = 0;
      // Holds the current two-char block; encrypted must have even length, since index + 1 is
      // read.
      char[] pair = new char[2];
      while (holder.index < encrypted.length) {
        int i1 = stateIndex + 67;
        stateNext = i1 % 128;
        int i2 = i1 % 2;
        // Round constant, lowered by 40503 after each round with int wraparound. A block starting
        // at round 1 gets 15 rounds, and one starting at round 0 gets 16.
        int sum = 58224;
        int round;
        if (i2 == 0) {
          pair[0] = encrypted[holder.index];
          pair[1] = encrypted[holder.index + 1];
          round = 1;
        } else {
          pair[0] = encrypted[holder.index];
          pair[1] = encrypted[holder.index + 1];
          round = 0;
        }
        while (true) {
          Throwable error;
          failed: {
            if (round < 16) {
              char right = pair[1];
              char left = pair[0];
              // Only the low 16 bits of keyC XOR the long constant survive the char cast before
              // they are added to left shifted by 4.
              int mixed = (left + sum) ^ ((left << 4) + (char) (int) (keyC ^ 0x6ca76092893fc2dL));
              int shifted = left >>> 5;
              char newRight;
              try {
                Object[] args = {(int) right, mixed, shifted, (int) keyD};
                // The method is resolved once by its id and cached afterwards; the
                // platform-derived arguments below are computed only on a cache miss.
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int offset = 392 - (KeyEvent.getMaxKeyCode() >> 16);
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  int count = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 10;
                  char key = (char) (52783 - (ViewConfiguration.getLongPressTimeout() >> 16));
                  method = MethodLookup.resolve(offset, count, key, 742145991, false,
                      decodeString((short) 0, (byte) 0, (byte) 0),
                      new Class[] {int.class, int.class, int.class, int.class});
                }
                // Invoked with a null receiver, so the resolved method is static; its result
                // becomes the new right half.
                newRight = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              pair[1] = newRight;
              char oldLeft = pair[0];
              // Second half-round: the new right half, keyA and keyB produce the new left half in
              // the same way.
              int mixed2 = (newRight + sum) ^ ((newRight << 4) + (char) (int) (keyA ^ 0x6ca76092893fc2dL));
              int shifted2 = newRight >>> 5;
              char newLeft;
              try {
                Object[] args = {(int) oldLeft, mixed2, shifted2, (int) keyB};
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  long packed = ExpandableListView.getPackedPositionForGroup(0);
                  int offset = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 392;
                  long nanos = SystemClock.elapsedRealtimeNanos();
                  int count = 11 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                  char key = (char) (TextUtils.indexOf("", "") + 52783);
                  method = MethodLookup.resolve(offset, count, key, 742145991, false,
                      decodeString((short) 0, (byte) 0, (byte) 0),
                      new Class[] {int.class, int.class, int.class, int.class});
                }
                newLeft = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              pair[0] = newLeft;
              sum -= 40503;
              round++;
              int i3 = stateIndex + 101;
              stateNext = i3 % 128;
              continue;
            }
            // The finished block is written back at the position it was read from.
            decrypted[holder.index] = pair[0];
            decrypted[holder.index + 1] = pair[1];
            try {
              // Nothing else here changes holder.index, so the outer loop moves forward only
              // through this call.
              Object[] args = {holder, holder};
              Object method = MethodLookup.getCached(874239138);
              if (method == null) {
                int offset = 408 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long uptime = SystemClock.uptimeMillis();
                int count = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 5;
                char key = (char) Color.red(0);
                method = MethodLookup.resolve(offset, count, key, -1971867332, false,
                    decodeString((short) 0, (byte) 1, (byte) 0),
                    new Class[] {Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Success path: leaves the inner loop for the next block. The code below runs only
              // after a caught error.
              break;
            } catch (Throwable e) {
              error = e;
            }
          }
          // Reflection wraps exceptions from the invoked method, so its cause is thrown when
          // present.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
      // Keeps the first length chars; length must not exceed encrypted.length, or the String
      // constructor throws.
      String text = new String(decrypted, 0, length);
      int i3 = stateIndex + 47;
      stateNext = i3 % 128;
      if (i3 % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      result[0] = text;
    } catch (Throwable thrown) {
      // Rethrows unchanged, checked exceptions included, without wrapping.
      throw sneakyThrow(thrown);
    }
  }

  public static FragmentRemittancesBinding bind(View rootView) {
    int i1 = stateA + 1;
    stateB = i1 % 128;
    int i2 = i1 % 2;
    // id of the view looked up last, reported when it is missing
    int id = R.id.add_group;
    // Any required view that is missing breaks out of this block to the error path below, with id
    // naming that view.
    missing: {
      Group addGroup;
      if (i2 == 0) {
        addGroup = ViewBindings.findChildViewById(rootView, R.id.add_group);
        int i3 = 23 / 0;
        if (addGroup == null) {
          break missing;
        }
      } else {
        addGroup = ViewBindings.findChildViewById(rootView, R.id.add_group);
        if (addGroup == null) {
          break missing;
        }
      }
      id = R.id.add_remittance;
      MaterialButton addRemittance = ViewBindings.findChildViewById(rootView, R.id.add_remittance);
      if (addRemittance != null) {
        // The root itself serves as clRoot without a lookup, so the layout's root must be a
        // ConstraintLayout or this cast throws ClassCastException.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
          int i3 = stateB + 87;
          stateA = i3 % 128;
          int i4 = i3 % 2;
          id = R.id.tab_layout;
          TabLayout tabLayout;
          if (i4 != 0) {
            tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
            int i5 = 54 / 0;
            if (tabLayout == null) {
              break missing;
            }
          } else {
            tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
            if (tabLayout == null) {
              break missing;
            }
          }
          id = R.id.textView24;
          TextView textView24 = ViewBindings.findChildViewById(rootView, R.id.textView24);
          if (textView24 != null) {
            // clRoot is passed as both the root and the clRoot field.
            FragmentRemittancesBinding obj = new FragmentRemittancesBinding(clRoot, addGroup, addRemittance, clRoot, recyclerView, tabLayout, textView24);
            int i5 = stateB + 1;
            stateA = i5 % 128;
            if (i5 % 2 != 0) {
              throw null;
            }
            return obj;
          }
        }
      }
    }
    // Full resource name of the id last attempted, so the message names the missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    // For thread ids below 4194304 the shift gives 0, so length is 31.
    int length = (android.os.Process.myTid() >> 22) + 31;
    char[] chars = new char[] {  };
    Object[] results = new Object[1];
    decryptString(length, chars, results);
    // The decrypted prefix is interned and followed by the resource name.
    String obj2 = ((String) results[0]).intern().concat(resourceName);
    throw new NullPointerException(obj2);
  }

  /**
   * Builds a string of {@code decodeKey * 2 + 1} bytes, starting from a seed derived from
   * {@code stringLen} and stepping by the table entries at {@code stringOffset}.
   */
  private static String decodeString(short decodeKey, byte stringLen, byte stringOffset) {
    byte[] encoded = emptyBytes;
    // Output length is always odd; decodeKey 0 gives one byte.
    int length = decodeKey * 2 + 1;
    int ostart = stringOffset * 4 + 4;
    // First byte is 118 for stringLen 0 and 121 for stringLen 1.
    int p = stringLen * 3 + 118;
    byte[] decoded = new byte[length];
    int step;
    int j;
    if (encoded == null) {
      step = ostart;
      j = 0;
    } else {
      decoded[0] = (byte) p;
      j = 1;
      if (j == length) {
        return new String(decoded, 0);
      }
      step = encoded[ostart];
    }
    while (true) {
      ostart++;
      // Each later byte is the previous one minus the next table entry.
      p += -step;
      decoded[j++] = (byte) p;
      if (j == length) {
        break;
      }
      step = encoded[ostart];
    }
    // This constructor maps each byte to a char in 0..255, with a high byte of 0.
    return new String(decoded, 0);
  }

  /**
   * The cast to T is erased, so a checked Throwable passes through undeclared. The
   * RuntimeException return type lets callers write throw sneakyThrow(e) even though the method
   * never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
