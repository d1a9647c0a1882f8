/*
 * Inflates the credentials-creation layout and keeps typed references to its root
 * ConstraintLayout, the included top header binding and the navigation host container. Both
 * inflate overloads end in bind, which finds each child by id and either builds the binding or
 * throws a NullPointerException whose message is a decoded prefix joined with the missing id's
 * resource name. That prefix comes from decryptString, which calls four reflectively resolved
 * static methods for each data character and uses decodeName to build their names. The static
 * counters are shared by all instances and are rewritten by getRoot, inflate, bind and
 * decryptString.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import app.reflect.CharIntHolder;
import reflect.MethodLookup;

import java.lang.reflect.Method;

public final class ActivityCredentialsCreationBinding implements ViewBinding {
  /**
   * Byte table read by decodeName: each output byte after the first is the previous one minus the
   * next entry here.
   */
  private static final byte[] NAME_TABLE = {};
  private static final int NAME_TABLE_SEED = 47;
  private static int decryptState = 0;
  private static int decryptStep = 1;
  /**
   * flowState and flowStep are updated alternately as a constant plus the other value, modulo 128;
   * the parity of the sum decides whether some methods return or throw.
   */
  private static int flowState = 0;
  private static int flowStep = 1;
  /**
   * The three keys are each XORed with the same 64-bit constant before being mixed into every
   * decoded character.
   */
  private static long decryptLongKey = 4970463725918451325L;
  private static int decryptIntKey = -1873447299;
  private static char decryptCharKey = '\u707e';

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutsideHeaderMainLayoutBinding componentTopHeader;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityCredentialsCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutsideHeaderMainLayoutBinding componentTopHeader,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.componentTopHeader = componentTopHeader;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // With the initial flowStep of 1 the sum is 62, which is even, so the root is returned; an odd
    // sum makes throw null raise a NullPointerException.
    int step = flowStep + 61;
    flowState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static ActivityCredentialsCreationBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowStep + 81;
    flowState = step % 128;
    // Delegates with no parent, so the returned root is never attached.
    ActivityCredentialsCreationBinding binding = inflate(inflater, null, false);
    // With flowStep still 1 this gives 86, which is even, so the binding is returned.
    step = flowStep + 85;
    flowState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static ActivityCredentialsCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowStep + 35;
    flowState = step % 128;
    // Inflates without attaching so that the parent's layout params apply, then adds the view by
    // hand; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_credentials_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityCredentialsCreationBinding binding = bind(root);
    step = flowStep + 77;
    flowState = step % 128;
    return binding;
  }

  @NonNull
  public static ActivityCredentialsCreationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break from this block reports exactly the child
    // that was missing.
    missingId: {
      id = R.id.component_top_header;
      View componentTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentTopHeader == null) {
        break missingId;
      }
      int step = flowState + 107;
      flowStep = step % 128;
      // The header is an included layout, so its own binding is built from the found view before
      // the next lookup.
      OutsideHeaderMainLayoutBinding binding_componentTopHeader = OutsideHeaderMainLayoutBinding.bind(componentTopHeader);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      ActivityCredentialsCreationBinding binding = new ActivityCredentialsCreationBinding((ConstraintLayout) rootView,
          binding_componentTopHeader, navHostFragment);
      // From the initial flowState of 0 this gives 57, which is odd, so the binding is returned.
      step = flowState + 57;
      flowStep = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    char[] key = {};
    char[] data = {};
    // Both seeds mix a runtime value, shifted right, with a fixed constant; decryptString applies
    // them to the first key entry and the third table entry.
    char xorSeed = (char) ((android.os.Process.myPid() >> 22) + 23202);
    int addSeed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1203949605;
    char[] table = {};
    Object[] result = new Object[1];
    decryptString(key, data, xorSeed, addSeed, table, result);
    // The decoded prefix is interned and the resource name is appended to it.
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string into result[0], using reflectively resolved helper methods.
  private static void decryptString(char[] key, char[] data, char xorSeed, int addSeed, char[] table,
      Object[] result) {
    // Works on copies of key and table, so the caller's arrays stay as they were; only out and
    // result are written.
    try {
      CharIntHolder holder = new CharIntHolder();
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      keyCopy[0] ^= xorSeed;
      tableCopy[2] += (char) addSeed;
      int dataLength = data.length;
      char[] out = new char[dataLength];
      holder.index = 0;
      int step = decryptState + 121;
      decryptStep = step % 128;
      // One output character per data character; holder.index carries the position between the
      // helper calls.
      while (holder.index < dataLength) {
        step = decryptState + 107;
        decryptStep = step % 128;
        int tableIndex;
        try {
          Object[] args = {holder};
          // Each helper Method is cached under an integer id and resolved only on a cache miss,
          // from computed offset, length and key values plus a decoded name.
          Object method = MethodLookup.getCached(-616750766);
          if (method == null) {
            int offset = (android.os.Process.myPid() >> 22) + 362;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7;
            char nameKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 48927);
            byte seed = (byte) -1;
            method = MethodLookup.resolve(offset, length, nameKey, 1699824844, false,
                decodeName(seed, (byte) (seed & 0xe), (byte) 0), new Class[]{Object.class});
          }
          tableIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps a helper's exception in an InvocationTargetException, so the cause
          // is rethrown when present to expose the real failure.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int keyIndex;
        try {
          Object[] args = {holder};
          Object method = MethodLookup.getCached(-2127209001);
          if (method == null) {
            float pointLength = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the sign term is 0 and offset is 60.
            int offset = 60 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            int length = 6 - (ViewConfiguration.getTouchSlop() >> 8);
            long uptimeMillis = SystemClock.uptimeMillis();
            method = MethodLookup.resolve(offset, length,
                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 43248), 1062811721,
                false, "", new Class[]{Object.class});
          }
          keyIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // keyCopy is read modulo 4 here, so only its first four entries feed scaledKey.
        int scaledKey = keyCopy[holder.index % 4] * 32718;
        char tableChar = tableCopy[tableIndex];
        try {
          // Arguments are the holder, the scaled key and the table character; nothing is read
          // back, so any effect shows up through holder, whose value is used below.
          Object[] args = new Object[3];
          args[2] = (int) tableChar;
          args[1] = scaledKey;
          args[0] = holder;
          Object method = MethodLookup.getCached(1900689338);
          if (method == null) {
            int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 374;
            // Color.alpha(0) is 0, so the name length passed on is 6.
            int length = Color.alpha(0) + 6;
            char nameKey = (char) (TextUtils.indexOf("", '0', 0) + 58977);
            byte seed = (byte) -1;
            byte start = (byte) (seed + 1);
            method = MethodLookup.resolve(offset, length, nameKey, -819572188, false,
                decodeName(seed, start, (byte) start), new Class[]{Object.class, int.class, int.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int scaledEntry = keyCopy[keyIndex] * 32718;
        char entryChar = tableCopy[tableIndex];
        char mixed;
        try {
          Object[] args = new Object[2];
          args[1] = (int) entryChar;
          args[0] = scaledEntry;
          Object method = MethodLookup.getCached(622277679);
          if (method == null) {
            int offset = 447 - ExpandableListView.getPackedPositionChild(0L);
            int length = (ViewConfiguration.getTouchSlop() >> 8) + 6;
            char nameKey = (char) (59491 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            byte seed = (byte) -1;
            byte start = (byte) -seed;
            method = MethodLookup.resolve(offset, length, nameKey, -1686416975, false,
                decodeName(seed, start, (byte) (start - 1)), new Class[]{int.class, int.class});
          }
          mixed = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The mixed character and the holder value are written back at keyIndex, so later
        // iterations read updated table and key entries.
        tableCopy[keyIndex] = mixed;
        keyCopy[keyIndex] = holder.value;
        // Each output character is the data character XORed with the updated key entry and the
        // three unmasked keys, truncated to a char.
        out[holder.index] = (char) (int) (data[holder.index] ^ keyCopy[keyIndex]
            ^ (decryptLongKey ^ 0x44faa26c9055767dL)
            ^ (int) (decryptIntKey ^ 0x44faa26c9055767dL)
            ^ (char) (int) (decryptCharKey ^ 0x44faa26c9055767dL));
        holder.index++;
      }
      result[0] = new String(out);
    } catch (Throwable thrown) {
      // Any failure, checked or not, leaves unchanged through rethrow; result[0] is then never
      // set.
      throw rethrow(thrown);
    }
  }

  // Builds a method name from the byte table for reflective lookup.
  private static String decodeName(short offset, short start, int count) {
    // The output length is count * 3 + 1, so a count of 0 yields one byte and returns without
    // reading the table.
    int index = offset + 4;
    int value = start * 4 + 66;
    int length = count * 3 + 1;
    byte[] table = NAME_TABLE;
    byte[] out = new byte[length];
    int pos;
    if (table == null) {
      value += -length;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      int next = pos + 1;
      index++;
      out[pos] = (byte) value;
      if (next == length) {
        // Uses the String(byte[], int hibyte) constructor, so each byte becomes a char with a zero
        // high byte.
        return new String(out, 0);
      }
      value += -table[index];
      pos = next;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
