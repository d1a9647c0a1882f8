/*
 * Binds the views of the name-on-card layout to typed fields so a fragment can reach them without
 * repeated lookups. inflate expands the layout, optionally attaches it to a parent, then hands the
 * root to bind, which finds each child by id in a fixed order and wraps the two included layouts
 * in their own bindings. When a child is missing, bind builds a message prefix through decrypt,
 * joins the resource name of the failing id to it, and throws NullPointerException. decrypt and
 * decodeName share the static tables and salts set in the static initializer, and decrypt calls
 * methods it finds at runtime through MethodLookup.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.SignupHeaderBinding;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentNameOnCardBinding implements ViewBinding {
  /**
   * Supplies the character steps in decrypt when byteTable is null; entries are read at positions
   * that walk backward.
   */
  private static short[] shortTable;

  /**
   * Differences that decodeName subtracts one by one from a running value to produce the bytes of
   * a lookup name.
   */
  private static final byte[] nameBytes = {};

  /**
   * Base for the byte arguments passed to decodeName; with 4 set below, first is (byte) (4 - 5) =
   * -1.
   */
  private static final int nameSeed;

  /**
   * Passed with start to the resolved two-int method to get an index, and XORed with the long
   * constant to offset table positions.
   */
  private static int indexSalt;

  /**
   * Paired with lengthKey in the length lookup and added to a table entry when the length comes
   * from a table.
   */
  private static int lengthSalt;

  /**
   * Passed unchanged as the third argument to the method that starts the builder.
   */
  private static int builderSalt;

  /**
   * When non-null, decrypt reads its steps from this table rather than from shortTable.
   */
  private static byte[] byteTable;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SignupHeaderBinding compSignupHeader;

  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameIl;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvHelperText;

  static {
    // These values are fixed when the class loads, before any bind call can reach decrypt.
    nameSeed = 4;
    indexSalt = 2095789201;
    lengthSalt = -1355977356;
    builderSalt = 120307814;
    byteTable = new byte[]{};
  }

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentNameOnCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignupHeaderBinding compSignupHeader,
      @NonNull ComponentContinueBlackBinding componentContinue, @NonNull TextInputEditText name,
      @NonNull TextInputLayout nameIl, @NonNull TextView tvCounter,
      @NonNull TextView tvHelperText) {
    this.rootView = rootView;
    this.compSignupHeader = compSignupHeader;
    this.componentContinue = componentContinue;
    this.name = name;
    this.nameIl = nameIl;
    this.tvCounter = tvCounter;
    this.tvHelperText = tvHelperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameOnCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameOnCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below; when it is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_name_on_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameOnCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out with id still holding the failing id, so only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.comp_signup_header;
      View compSignupHeader = ViewBindings.findChildViewById(rootView, id);
      if (compSignupHeader == null) {
        break missingId;
      }
      // The included header is wrapped by its own binding's bind, which checks that layout's
      // children in turn.
      SignupHeaderBinding binding_compSignupHeader = SignupHeaderBinding.bind(compSignupHeader);

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_il;
      TextInputLayout nameIl = ViewBindings.findChildViewById(rootView, id);
      if (nameIl == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvHelperText;
      TextView tvHelperText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperText == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentNameOnCardBinding((ConstraintLayout) rootView, binding_compSignupHeader,
          binding_componentContinue, name, nameIl, tvCounter, tvHelperText);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] message = new Object[1];
    // decrypt returns nothing; it leaves its String in message[0], which the cast below relies on.
    decrypt(-72 - (ViewConfiguration.getWindowTouchSlop() >> 8),
        741975646 + (ViewConfiguration.getTouchSlop() >> 8),
        (short) View.combineMeasuredStates(0, 0),
        (byte) (KeyEvent.getDeadChar(0, 0) + 35),
        1475957496 - (ViewConfiguration.getJumpTapTimeout() >> 16), message);
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Rebuilds an obfuscated string and stores it in out[0].
  private static void decrypt(int lengthKey, int start, short delta, byte xorMask, int seed,
      Object[] out) {
    try {
      // holder carries position, current, previous and count between the helper call and the loop
      // below.
      PositionHolder holder = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int length;
      try {
        Object[] args = new Object[2];
        args[1] = lengthSalt;
        args[0] = lengthKey;
        // A cache miss resolves the method from a decoded name and parameter types; every resolved
        // method is invoked statically with a null receiver.
        Object method = MethodLookup.cached(-1536757839);
        if (method == null) {
          byte first = (byte) (nameSeed - 5);
          byte second = (byte) -first;
          method = MethodLookup.resolve(183 - TextUtils.lastIndexOf("", '0'),
              5 - (byte) KeyEvent.getModifierMetaStateMask(),
              (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 436898351, false,
              decodeName(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
        }
        length = (Integer) ((Method) method).invoke(null, args);
      } catch (Throwable t) {
        Throwable cause = t.getCause();
        if (cause != null) {
          throw cause;
        }
        throw t;
      }
      // A length of -1 means the length must be read from a table; flag also moves the starting
      // position by one below.
      int flag = length == -1 ? 1 : 0;
      if (flag != 0) {
        byte[] table = byteTable;
        if (table != null) {
          int size = table.length;
          byte[] decoded = new byte[size];
          // Each byte is mapped through a resolved one-int method into a new array of the same
          // size; an empty table gives an empty copy.
          for (int i = 0; i < size; i++) {
            byte item = table[i];
            byte value;
            try {
              Object[] args = {(int) item};
              Object method = MethodLookup.cached(1027704143);
              if (method == null) {
                float zero = TypedValue.complexToFloat(0);
                method = MethodLookup.resolve(View.getDefaultSize(0, 0) + 344,
                    6 - TextUtils.getTrimmedLength(""),
                    (char) (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1), -2094145327, false, "",
                    new Class[]{int.class});
              }
              value = (Byte) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              Throwable cause = t.getCause();
              if (cause != null) {
                throw cause;
              }
              throw t;
            }
            decoded[i] = value;
          }
          table = decoded;
        }
        if (table != null) {
          byte[] raw = byteTable;
          int index;
          try {
            Object[] args = new Object[2];
            args[1] = indexSalt;
            args[0] = start;
            Object method = MethodLookup.cached(-1536757839);
            if (method == null) {
              byte first = (byte) (nameSeed - 5);
              byte second = (byte) -first;
              method = MethodLookup.resolve(Color.blue(0) + 184, TextUtils.getTrimmedLength("") + 6,
                  (char) (ViewConfiguration.getScrollBarSize() >> 8), 436898351, false,
                  decodeName(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
            }
            // The index into byteTable comes from start and indexSalt through the same two-int
            // method as the length.
            index = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          // Casting the XOR to byte keeps only its low 8 bits, so only the low byte of the long
          // constant affects the table entry.
          length = (byte) ((byte) (int) (raw[index] ^ 0x2b0eaabdaf2d6d33L)
              + (int) (lengthSalt ^ 0x2b0eaabdaf2d6d33L));
        } else {
          // Same rule with 16-bit entries: the short cast keeps the low 16 bits of the XOR.
          length = (short) ((short) (int) (shortTable[start
              + (int) (indexSalt ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
              + (int) (lengthSalt ^ 0x2b0eaabdaf2d6d33L));
        }
      }
      // A length of zero or less skips all building and leaves the builder empty.
      if (length > 0) {
        // position starts at the slot for the last character, and the loop reads decreasing
        // positions from there.
        holder.position = start + length - 2 + (int) (indexSalt ^ 0x2b0eaabdaf2d6d33L) + flag;
        Object appended;
        try {
          Object[] args = new Object[4];
          args[3] = builder;
          args[2] = builderSalt;
          args[1] = seed;
          args[0] = holder;
          // The resolved method gets holder, seed, builderSalt and builder; its return value is
          // used as a StringBuilder, and holder.current as left after the call becomes the first
          // character.
          Object method = MethodLookup.cached(1851659315);
          if (method == null) {
            byte first = (byte) (nameSeed - 5);
            byte second = (byte) (first + 1);
            method = MethodLookup.resolve(142 - KeyEvent.getDeadChar(0, 0), 6 - Color.alpha(0),
                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 28755), -802000467, false,
                decodeName(first, second, (byte) second),
                new Class[]{Object.class, int.class, int.class, Object.class});
          }
          appended = ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        ((StringBuilder) appended).append(holder.current);
        holder.previous = holder.current;
        byte[] table = byteTable;
        if (table != null) {
          int size = table.length;
          byte[] decoded = new byte[size];
          for (int i = 0; i < size; i++) {
            decoded[i] = (byte) (int) (table[i] ^ 0x2b0eaabdaf2d6d33L);
          }
          table = decoded;
        }
        // The decoded copy only decides which table to use; the loop itself reads the shared table
        // and XORs each entry again.
        int useBytes = table != null ? 1 : 0;
        holder.count = 1;
        // Each character is the previous one plus the masked step, so a previous of 65 with a step
        // of 3 and xorMask 0 gives 68.
        while (holder.count < length) {
          if (useBytes != 0) {
            byte value = (byte) (int) (byteTable[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
            holder.current = (char) (holder.previous + ((byte) (value + delta) ^ xorMask));
          } else {
            short value = (short) (int) (shortTable[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
            holder.current = (char) (holder.previous + ((short) (value + delta) ^ xorMask));
          }
          builder.append(holder.current);
          holder.previous = holder.current;
          holder.count++;
        }
      }
      // The result goes through out rather than a return value so the whole body can sit inside
      // one catch.
      out[0] = builder.toString();
    } catch (Throwable t) {
      // Any failure, checked or not, leaves unchanged through sneakyThrow.
      throw sneakyThrow(t);
    }
  }

  // Builds a member name for the reflective lookups from nameBytes.
  private static String decodeName(int start, int offset, int length) {
    byte[] bytes = nameBytes;
    // index is advanced before each read, so the first difference comes from bytes[start + 5].
    int index = start + 4;
    // The name has length * 4 + 1 bytes; for example, a length of 1 subtracts four differences and
    // yields five bytes.
    int last = length * 4;
    int value = 110 - offset * 2;
    byte[] chars = new byte[last + 1];
    int pos;
    if (bytes == null) {
      pos = 0;
      // With no table, the running value is shifted by -index before the first byte is written.
      value = -index + value;
    } else {
      pos = 0;
    }
    while (true) {
      index++;
      chars[pos] = (byte) value;
      if (pos == last) {
        // This constructor makes each char from one byte with a zero high byte, so the name is
        // built byte for byte.
        return new String(chars, 0);
      }
      pos++;
      value = -bytes[index] + value;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the throwable escapes as itself; callers write throw
    // sneakyThrow(t) so the compiler sees the path end.
    throw (T) thrown;
  }
}
