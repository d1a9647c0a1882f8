/*
 * Binds a fragment layout whose root is a ConstraintLayout to typed fields. The inflate methods
 * call the layout inflater and optionally add the view to a parent, then hand the root to bind.
 * bind looks up three child views by id and wraps one of them in its own nested binding. If a
 * child is missing, bind builds an error message from a string produced by decodeStringBlock plus
 * the missing id's resource name, and throws NullPointerException. Static int counters are updated
 * modulo 128 along these paths, and their parity chooses between branches.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.tabs.TabLayout;
import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import decoder.MethodLookup;

/**
 * Implements ViewBinding, so callers reach the root through getRoot and the child views through
 * the public final fields.
 */
public final class FragmentNpcDisplayBinding implements ViewBinding {
/************************************************************************/
private final @NonNull ConstraintLayout rootView;
/**
 * The same object as rootView; bind casts the root once and passes it for both fields.
 */
public final @NonNull ConstraintLayout clRoot;
/**
 * Holds the nested binding for the included layout rather than the raw child view.
 */
public final @NonNull ComponentAddDataBinding compAdd;
public final @NonNull RecyclerView recyclerView;
public final @NonNull TabLayout tabLayout;

/**
 * Private, so instances come only from bind, after every child lookup has succeeded; that is why
 * each field can be marked non-null.
 */
private FragmentNpcDisplayBinding(@NonNull ConstraintLayout rootView,
  @NonNull ConstraintLayout clRoot, @NonNull ComponentAddDataBinding compAdd,
  @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout) {
  this.rootView = rootView;
  this.clRoot = clRoot;
  this.compAdd = compAdd;
  this.recyclerView = recyclerView;
  this.tabLayout = tabLayout;
  }

/************************************************************************/
@Override
public @NonNull ConstraintLayout getRoot() {
  // The counter arithmetic picks a branch. With the static initial values, stackFrameIndex is 1,
  // so i2 is 22 and accessFrameIndex becomes 22. That is even, so the else branch runs. Then i1 is
  // 62, which is also even, and rootView is returned.
  int i1 = stackFrameIndex;
  int i2 = i1 + 21;
  accessFrameIndex = i2 % 128;
  ConstraintLayout rootView;
  if (i2 % 2 != 0) {
    rootView = this.rootView;
    int i3 = 92 / 0;
    } else {
    rootView = this.rootView;
    }
  i1 += 61;
  accessFrameIndex = i1 % 128;
  if (i1 % 2 != 0) {
    ((Object) null).hashCode();
    throw null;
    }
  return rootView;
  }

/************************************************************************/
public static @NonNull FragmentNpcDisplayBinding inflate(@NonNull LayoutInflater inflater) {
  // Delegates with a null parent and attachToParent false, so the inflated view is left
  // unattached.
  int i1 = accessFrameIndex + 23;
  stackFrameIndex = i1 % 128;
  FragmentNpcDisplayBinding binding = inflate(inflater, null, false);
  int i3 = accessFrameIndex + 13;
  stackFrameIndex = i3 % 128;
  return binding;
  }

/************************************************************************/
public static @NonNull FragmentNpcDisplayBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates unattached and adds the view by hand afterward, so bind receives the layout's
  // own root either way. When attachToParent is true, parent must be non-null because addView is
  // called on it.
  View root = inflater.inflate(R.layout.fragment_npc_display, parent, false);
  if (attachToParent) {
    int i1 = accessFrameIndex + 93;
    stackFrameIndex = i1 % 128;
    if (i1 % 2 == 0) {
      parent.addView(root);
      throw null;
      }
    parent.addView(root);
    }
  FragmentNpcDisplayBinding binding = bind(root);
  int i1 = stackFrameIndex + 41;
  accessFrameIndex = i1 % 128;
  return binding;
  }

/************************************************************************/
public static @NonNull FragmentNpcDisplayBinding bind(@NonNull View rootView) {
  int i1 = accessFrameIndex + 65;
  stackFrameIndex = i1 % 128;

  // The layout root must be a ConstraintLayout, or this cast throws ClassCastException before any
  // child lookup.
  ConstraintLayout clRoot = (ConstraintLayout) rootView;

  int id;
  // Each lookup assigns id before searching, so after a break, id names the first missing view.
  // The checks run in the order compAdd, recyclerView, tab_layout.
  missingId: {
    id = R.id.compAdd;
    View compAdd = ViewBindings.findChildViewById(rootView, R.id.compAdd);
    if (compAdd == null) {
      break missingId;
      }

    // Binds the included layout's own children, so a failure inside that binding surfaces from
    // this call.
    ComponentAddDataBinding compAddBinding = ComponentAddDataBinding.bind(compAdd);
    id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      break missingId;
      }

    id = R.id.tab_layout;
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    if (tabLayout == null) {
      break missingId;
      }

    // The root is passed twice, once as the binding root and once as clRoot.
    FragmentNpcDisplayBinding binding = new FragmentNpcDisplayBinding((ConstraintLayout) rootView, clRoot,
        compAddBinding, recyclerView, tabLayout);
    int i4 = accessFrameIndex + 115;
    stackFrameIndex = i4 % 128;
    if (i4 % 2 == 0) {
      int i5 = 0 / 0;
      }
    return binding;
    }
  // getResourceName returns the full package:type/entry name of the id that was not found.
  String missingId = rootView.getResources().getResourceName(id);
  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
  // elapsedRealtimeNanos counts time since boot and is positive, so the sign comparison yields 1
  // and i4 is 0. Color.argb(0, 0, 0, 0) is 0, so c is 29955. Process ids fit below 2^22, so i5 is
  // 31. These values are the start index, char argument and length passed to decodeStringBlock.
  int i4 = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
  char c = (char) (29955 - Color.argb(0, 0, 0, 0));
  int i5 = (android.os.Process.myPid() >> 22) + 31;
  Object[] decoded = new Object[1];
  decodeStringBlock(i4, c, i5, decoded);
  // The decoded prefix is interned and the resource name is appended to form the exception
  // message.
  throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }
  private static final int decodeSeed = 218;
  /**
   * Source characters for decodeStringBlock, read at index elements plus the current position.
   */
  private static char[] decodeChars;

  /**
   * Byte increments read by decodeLiteral when it builds strings longer than one character.
   */
  private final static byte[] decodeTable={};
  /**
   * Parity counters updated only inside decodeStringBlock.
   */
  private static int stackFrameCounterA;

  private static int stackFrameCounterB;

  /**
   * Counters shared by getRoot, inflate and bind; each method reads one, adds a constant and
   * stores the result modulo 128 in the other.
   */
  private static int accessFrameIndex;

  /**
   * Passed unchanged as the third argument of the per-character reflective call.
   */
  private static long decodeKey;

  private static int stackFrameIndex;

static{
    stackFrameCounterA = 0;
    stackFrameCounterB = 1;
    accessFrameIndex = 0;
    stackFrameIndex = 1;
    decodeChars = new char[]{};
    decodeKey = -1668219008628571317L;
    }

// Decodes countdown chars of decodeChars starting at elements through reflectively loaded helpers
// and stores the resulting string in stringArray[0].
private static void decodeStringBlock(int elements, char encodedPtr, int countdown,
      Object[] stringArray){
    // The outer catch funnels every throwable, checked or not, through sneakyThrow, so this method
    // declares nothing.
    try {
        // api.value is the loop position. Besides the resets to 0, it changes only through the
        // reflective call taking (api, api), so loop progress depends on that method.
        IntHolder api = new IntHolder();
        // The first phase fills one long per output character; the second phase narrows each long
        // to a char.
        long[] words = new long[countdown];
        api.value = 0;
        Throwable trackThrown;
        // The label lets the second phase's catch leave both loops and reach the shared rethrow
        // code.
        decode:
        while (true) {
            if (api.value >= countdown) {
                char[] arrayOfChar = new char[countdown];
                api.value = 0;
                int i3 = stackFrameCounterB + 21;
                stackFrameCounterA = i3 % 128;
                if (i3 % 2 != 0) {
                }
                while (api.value < countdown) {
                    int i4 = stackFrameCounterB + 41;
                    stackFrameCounterA = i4 % 128;
                    // The casts keep only the low 16 bits of each computed long.
                    arrayOfChar[api.value] = (char) (int) words[api.value];
                    try {
                        Object[] args = {api, api};
                        Object method = MethodLookup.getCachedMethod(-1087935850);
                        // A null cache result makes the code load the method through loadMethod,
                        // with a name from decodeLiteral and two Object parameters.
                        if (method == null) {
                            int i6 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 414;
                            int i7 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 10;
                            char c = (char) TextUtils.getTrimmedLength("");
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodLookup.loadMethod(i6, i7, c, 21696264, false,
                                    decodeLiteral(b, b1, (byte) b1),
                                    new Class[] {Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        // The throwable is saved and both loops are exited, so the common rethrow
                        // logic below handles every failure the same way.
                        trackThrown = throwable;
                        break decode;
                    }
                    int i6 = stackFrameCounterB + 51;
                    stackFrameCounterA = i6 % 128;
                }
                String string = new String(arrayOfChar);
                int i4 = stackFrameCounterA + 11;
                stackFrameCounterB = i4 % 128;
                // stringArray is the out parameter; the caller reads the result from element 0.
                stringArray[0] = string;
                return;
            }
            int position = api.value;
            // Precondition: elements plus countdown must not exceed decodeChars.length, or this
            // read throws.
            char encoded = decodeChars[elements + position];
            long widened;
            try {
                Object[] args = {(int) encoded};
                Object method = MethodLookup.getCachedMethod(-723015336);
                if (method == null) {
                    int i4 = 112 - (KeyEvent.getMaxKeyCode() >> 16);
                    int i5 = TextUtils.lastIndexOf("", '0', 0) + 7;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char c = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    method = MethodLookup.loadMethod(i4, i5, c, 1787546822, false,
                            decodeLiteral(b, b1, (byte) (b1 + 2)),
                            new Class[] {int.class});
                }
                // The char is boxed as an int, and the result is unboxed through a Long cast; any
                // other return type throws here and is caught below.
                widened = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
                trackThrown = throwable;
                break;
            }
            long l2 = position;
            long l3 = decodeKey;
            long word;
            try {
                // The arguments are filled to match the parameter types long, long, long, int: the
                // widened value, the position, decodeKey and the char argument.
                Object[] args = new Object[4];
                args[3] = (int) encodedPtr;
                args[2] = l3;
                args[1] = l2;
                args[0] = widened;
                Object method = MethodLookup.getCachedMethod(-1106379734);
                if (method == null) {
                    int i4 = TextUtils.indexOf("", '0', 0, 0) + 536;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int i5 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 4;
                    char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    method = MethodLookup.loadMethod(i4, i5, c, 6396340, false,
                            decodeLiteral(b, b1, (byte) (b1 + 1)),
                            new Class[] {long.class, long.class, long.class, int.class});
                }
                word = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
                trackThrown = throwable;
                break;
            }
            words[position] = word;
            try {
                Object[] args = {api, api};
                Object method = MethodLookup.getCachedMethod(-1087935850);
                if (method == null) {
                    int i4 = 414 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int i5 = 10 - KeyEvent.keyCodeFromString("");
                    char c = (char) TextUtils.indexOf("", "", 0);
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    method = MethodLookup.loadMethod(i4, i5, c, 21696264, false,
                            decodeLiteral(b, b1, (byte) b1),
                            new Class[] {Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
                // Reached only when the advancing call succeeds. A throw falls through to the
                // break, which ends the loop with trackThrown set.
                continue;
            } catch (Throwable throwable) {
                trackThrown = throwable;
            }
            break;
        }
        // Reflective calls wrap the real failure; rethrow its cause when present.
        Throwable cause = trackThrown.getCause();
        if (cause != null) {
            throw cause;
        }
        // Without a cause, the throwable is rethrown as caught.
        throw trackThrown;
    } catch (Throwable undeclared) {
        // Written as throw so the compiler sees this path as ending; sneakyThrow itself never
        // returns.
        throw sneakyThrow(undeclared);
    }
    }
/**
 * Builds a byte array of 2 * startSymbol + 1 entries. The first entry comes from trailing, and
 * each later entry adds the next table byte. All three callers pass startSymbol 0, so the loop
 * returns after one store, the result has one character, and table is never indexed.
 */
private static String decodeLiteral (final short startSymbol, final int l,
          final short endSymbol)
        {
     byte[] table = decodeTable;
     int trailing = 109 - endSymbol * 2;
     int p = 3 - l * 2;
     int strLiteralLength = startSymbol * 2;
     // new String(bytes, hibyte) with hibyte 0 maps each byte to a char with the same low eight
     // bits.
     byte[] strLiteralDecoding = new byte[(strLiteralLength) + 1 ];
     int i;
        if(table == null) {
     i = 0;
     trailing = strLiteralLength + trailing;
        } else {
     i = 0;
        }
            while (true) {
                // p is advanced before every store, so the first table read uses index 5 - 2 * l.
                p++;
                strLiteralDecoding[i] = (byte) trailing;
                if (i == strLiteralLength) {
                    return
( new String(strLiteralDecoding,0));
                }
                i++;
                trailing += table[p];
            }
        }

// Rethrows a checked throwable without declaring it.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
  // The cast to the type variable T is unchecked and erased, so the original throwable propagates
  // unchanged without a throws clause at the call site.
  throw (T) thrown;
}

}
