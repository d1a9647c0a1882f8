/*
 * Binds the fragment_mobile_top_ups layout. The inflate methods build the view tree, attach it to
 * a parent if asked, and pass the root to bind. bind looks up the compAdd and recyclerView
 * children and wraps them, with the root, in a binding with final fields. If a required child id
 * is missing, bind builds a message prefix with decodeInto and throws a NullPointerException
 * ending in that resource's name. The static counters cursor and offset are shared by the binding
 * methods and kept in the range 0 to 127 by a modulo; stateA and stateB play the same part inside
 * decodeInto.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentMobileTopUpsBinding implements ViewBinding {
  /**
   * The same object as clRoot, because bind passes its rootView argument for both; getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clRoot;

  /**
   * A nested binding for the included component, built by ComponentAddDataBinding.bind on the
   * compAdd child view.
   */
  @NonNull
  public final ComponentAddDataBinding compAdd;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, and only after every child lookup has succeeded.
   */
  private FragmentMobileTopUpsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clRoot, @NonNull ComponentAddDataBinding compAdd,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.compAdd = compAdd;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Writes the shared offset counter from cursor before returning the root.
    int counter = cursor + 113;
    offset = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentMobileTopUpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned view hierarchy is not
    // attached to anything.
    int counter = offset + 29;
    cursor = counter % 128;
    FragmentMobileTopUpsBinding binding = inflate(inflater, null, false);
    int next = offset + 41;
    cursor = next % 128;
    if (next % 2 != 0) {
      int crash = 1 / 0;
    }
    return binding;
  }

  @NonNull
  public static FragmentMobileTopUpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view by hand below, so parent must
    // be non-null whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mobile_top_ups, parent, false);
    if (attachToParent) {
      int counter = cursor + 41;
      offset = counter % 128;
      if (counter % 2 == 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
    }
    // bind does all the child lookups; a missing id throws from here, after the view may already
    // have been added to parent.
    FragmentMobileTopUpsBinding binding = bind(root);
    int next = offset + 95;
    cursor = next % 128;
    return binding;
  }

  @NonNull
  public static FragmentMobileTopUpsBinding bind(@NonNull View rootView) {
    int counter = offset + 49;
    cursor = counter % 128;
    int id;
    // Every failed lookup sets id and breaks out of this labeled block to the error path below; a
    // successful run returns from inside it.
    missingId: {
      // The cast requires the root of the layout to be a RelativeLayout, else a ClassCastException
      // is thrown here.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      // id is set before the lookup so that, if compAdd is absent, the error message names
      // compAdd.
      id = R.id.compAdd;
      View compAdd = ViewBindings.findChildViewById(rootView, id);
      if (compAdd == null) {
        break missingId;
      }
      int next = offset + 23;
      cursor = next % 128;
      if (next % 2 != 0) {
        ComponentAddDataBinding.bind(compAdd);
        RecyclerView ignored = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        throw null;
      }
      // The child binding is built before recyclerView is looked up, so a failure inside the
      // component's own bind surfaces first.
      ComponentAddDataBinding binding_compAdd = ComponentAddDataBinding.bind(compAdd);

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        int missed = offset + 85;
        cursor = missed % 128;
        // id is overwritten so the message names recyclerView rather than compAdd.
        id = R.id.recyclerView;
        break missingId;
      }

      return new FragmentMobileTopUpsBinding((RelativeLayout) rootView, clRoot, binding_compAdd, recyclerView);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // decoded message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    char[] seedChars = new char[0];
    int messageLength = 31 + (ViewConfiguration.getKeyRepeatDelay() >> 16);
    // Color.argb with all components zero returns 0, so key evaluates to 23.
    byte key = (byte) (23 + Color.argb(0, 0, 0, 0));
    Object[] result = new Object[1];
    decodeInto(seedChars, messageLength, key, result);
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }
  private static final byte[] encodedBytes = new byte[] {};
  /**
   * Character table used by decodeInto; each entry is passed through a reflected char method
   * before use.
   */
  private static char[] encodedChars = new char[] {};
  private static final int keySeed = 70;
  /**
   * Passed through the same reflected method to obtain keyCode, the row width used for table
   * indexing.
   */
  private static char keyChar = (char)0xcf3;
  /**
   * stateA and stateB are counters read and written only within decodeInto, each kept below 128 by
   * a modulo.
   */
  private static int stateA = 0;
  private static int stateB = 1;
  /**
   * cursor and offset are read and written across getRoot, the inflate methods and bind.
   */
  private static int cursor = 0;
  private static int offset = 1;

  // Decodes a message from character pairs looked up in a key table; the result goes into result[0].
  private static void decodeInto(char[] seed, int length, byte key, Object[] result) {
    try {
      ParsedFields state = new ParsedFields();
      // When the table is non-null, it is replaced by a copy whose characters have each been
      // mapped through the reflected method.
      char[] table = encodedChars;
      Throwable failure;
      decoding: {
        if (table != null) {
          int counter = stateA + 107;
          stateB = counter % 128;
          int tableLength;
          char[] decodedTable;
          int index;
          if (counter % 2 == 0) {
            tableLength = table.length;
            decodedTable = new char[tableLength];
            index = 1;
          } else {
            tableLength = table.length;
            decodedTable = new char[tableLength];
            index = 0;
          }
          while (index < tableLength) {
            char encoded = table[index];
            char decoded;
            try {
              Object[] args = {(int) encoded};
              // getCached returns a method resolved earlier, or null; only in the null case is
              // MethodLookup.resolve called with the computed arguments.
              Object method = MethodLookup.getCached(1367257159);
              if (method == null) {
                int first = 320 - TextUtils.indexOf("", "", 0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int second = 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char third = (char) (3213
                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(first, second, third, -283978279, false,
                    decodeString(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{int.class});
              }
              // The method is called with a null receiver, so it must be static, and its result is
              // unboxed as a Character.
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              // Leaving the labeled block skips the result assignment and jumps to the
              // cause-unwrapping code at its end.
              break decoding;
            }
            decodedTable[index] = decoded;
            index++;
            int next = stateB + 115;
            stateA = next % 128;
          }
          table = decodedTable;
        }
        // keyCode becomes the row width: a cell at row r and column c is read from table[r *
        // keyCode + c].
        char keySource = keyChar;
        char keyCode;
        try {
          Object[] args = {(int) keySource};
          Object method = MethodLookup.getCached(1367257159);
          if (method == null) {
            int first = 368 - AndroidCharacter.getMirror('0');
            int second = Color.red(0) + 6;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char third = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3212);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, third, -283978279, false,
                decodeString(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{int.class});
          }
          keyCode = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decoding;
        }
        // Pairs are decoded two characters at a time. For an odd length the last character is
        // handled on its own, so with length 31 the pair loop covers positions 0 to 29, and
        // position 30 is set to seed[30] minus key.
        char[] allChars = new char[length];
        int limit;
        if (length % 2 != 0) {
          int counter = stateB + 37;
          stateA = counter % 128;
          if (counter % 2 != 0) {
            limit = length + 6;
            allChars[limit] = (char) (seed[limit] << key);
          } else {
            limit = length - 1;
            allChars[limit] = (char) (seed[limit] - key);
          }
        } else {
          limit = length;
        }
        if (limit > 1) {
          int counter = stateB + 55;
          stateA = counter % 128;
          state.position = 0;
          int next = stateA + 15;
          stateB = next % 128;
          // The loop reads seed[position + 1], so seed must hold at least limit characters.
          while (state.position < limit) {
            state.firstChar = seed[state.position];
            state.secondChar = seed[state.position + 1];
            // An identical pair is not looked up in the table; both characters are just shifted
            // down by key.
            if (state.firstChar == state.secondChar) {
              allChars[state.position] = (char) (state.firstChar - key);
              allChars[state.position + 1] = (char) (state.secondChar - key);
            } else {
              int probe;
              try {
                // The same ParsedFields instance goes into several argument slots, so any row or
                // column fields the call writes are the ones read by the branches below.
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) keyCode;
                args[10] = state;
                args[9] = state;
                args[8] = (int) keyCode;
                args[7] = state;
                args[6] = state;
                args[5] = (int) keyCode;
                args[4] = state;
                args[3] = state;
                args[2] = (int) keyCode;
                args[1] = state;
                args[0] = state;
                Object method = MethodLookup.getCached(-171403031);
                if (method == null) {
                  int first = 112 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                  float complexToFloat = TypedValue.complexToFloat(0);
                  int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
                  char third = (char) (ViewConfiguration.getTouchSlop() >> 8);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(first, second, third, 1269103991, false,
                      decodeString(zero, zeroCopy, (byte) zeroCopy),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                probe = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              // When the returned probe equals the second column, a second reflected call supplies
              // the first table index, and the second index comes from the second row and column.
              if (probe == state.secondColumn) {
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) keyCode;
                  args[8] = state;
                  args[7] = (int) keyCode;
                  args[6] = (int) keyCode;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) keyCode;
                  args[2] = (int) keyCode;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.getCached(-269196218);
                  if (method == null) {
                    int first = 302 - KeyEvent.getDeadChar(0, 0);
                    int second = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    char third = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17106);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    method = MethodLookup.resolve(first, second, third, 1368916440, false,
                        decodeString(zero, zeroCopy, (byte) (zeroCopy + 3)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decoding;
                }
                int secondIndex = state.secondRow * keyCode + state.secondColumn;
                allChars[state.position] = table[firstIndex];
                allChars[state.position + 1] = table[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                state.firstColumn = (state.firstColumn + keyCode - 1) % keyCode;
                state.secondColumn = (state.secondColumn + keyCode - 1) % keyCode;
                int firstIndex = state.firstRow * keyCode + state.firstColumn;
                int secondIndex = state.secondRow * keyCode + state.secondColumn;
                allChars[state.position] = table[firstIndex];
                allChars[state.position + 1] = table[secondIndex];
              } else {
                int firstIndex = state.firstRow * keyCode + state.secondColumn;
                int secondIndex = state.secondRow * keyCode + state.firstColumn;
                allChars[state.position] = table[firstIndex];
                allChars[state.position + 1] = table[secondIndex];
              }
            }
            state.position += 2;
          }
        }
        // The XOR is applied to every output position, including the ones written outside the pair
        // loop.
        for (int i = 0; i < length; i++) {
          allChars[i] = (char) (allChars[i] ^ 0x359a);
        }
        result[0] = new String(allChars);
        return;
      }
      // Method.invoke wraps exceptions thrown by the target in an InvocationTargetException, so
      // the cause is rethrown when present so that callers see the original error.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow throws and never returns; its return type only lets this line be written as a
      // throw statement.
      throw rethrow(thrown);
    }
  }

  private static String decodeString(short start, int count, short base) {
    // Reading starts at index 4 - 2 * start in encodedBytes, and each further output byte is the
    // running sum of the base value and the deltas read so far.
    int position = 4 - start * 2;
    int value = base + 117;
    byte[] bytes = encodedBytes;
    int scaled = count * 4;
    // The output length is 1 - 4 * count, so only count values of zero or below give a valid
    // array; with count 0 one byte is written and returned without reading encodedBytes.
    byte[] decoded = new byte[1 - scaled];
    int last = 0 - scaled;
    int index;
    if (bytes == null) {
      position++;
      value = last + value;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      decoded[index] = (byte) value;
      int next = index + 1;
      if (index == last) {
        // This String constructor takes a high byte, here 0, so each char equals its byte value
        // masked to 8 bits.
        return new String(decoded, 0);
      }
      byte delta = bytes[position];
      position++;
      value += delta;
      index = next;
    }
  }

  // Throws a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
