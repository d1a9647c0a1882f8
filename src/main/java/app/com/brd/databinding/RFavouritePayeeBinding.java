/*
 * Binds the views of the r_favourite_payee layout to typed fields. inflate loads the layout and
 * passes the resulting view to bind, which finds each required child by id and builds the binding.
 * If a child is absent, bind throws NullPointerException with a message made from a decoded prefix
 * and the missing resource's name. The view methods share the static counters guardIndex and
 * guardCounter: each one updates them, and their parity chooses among branches. decodeString
 * builds a string from a char table, a key and an index array, resolving helper methods by
 * reflection through MethodLookup.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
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

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Instances come only from bind, so each field holds a view that was confirmed non-null and is
 * never reassigned.
 */
public final class RFavouritePayeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView addImg;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView nameInitials;

  @NonNull
  public final TextView nameOfPerson;

  @NonNull
  public final ShapeableImageView payeeImageView;

  /**
   * This is the child whose id is rootLayout, found inside rootView. It is a different view from
   * the ConstraintLayout passed to bind.
   */
  @NonNull
  public final CardView20r rootLayout;

  /**
   * Private so that callers must go through bind, which checks every view before this constructor
   * runs.
   */
  private RFavouritePayeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView addImg, @NonNull TextView bankName,
      @NonNull TextView nameInitials, @NonNull TextView nameOfPerson,
      @NonNull ShapeableImageView payeeImageView, @NonNull CardView20r rootLayout) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.bankName = bankName;
    this.nameInitials = nameInitials;
    this.nameOfPerson = nameOfPerson;
    this.payeeImageView = payeeImageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout as getRootView, which satisfies the ViewBinding contract.
    int step = guardIndex + 41;
    guardCounter = step % 128;
    int parity = step % 2;
    ConstraintLayout root = getRootView();
    if (parity == 0) {
      // Throws ArithmeticException when the guard counter comes out even
      int trap = 68 / 0;
    }
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    int index = guardIndex;
    int step = index + 9;
    guardCounter = step % 128;
    ConstraintLayout root = this.rootView;
    int nextStep = index + 33;
    guardCounter = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  @NonNull
  public static RFavouritePayeeBinding inflate(@NonNull LayoutInflater inflater) {
    int step = guardCounter + 41;
    guardIndex = step % 128;
    // The attach flag comes from the parity of guardCounter + 41, not from the caller. For
    // example, guardCounter 1 gives step 42, which is even, so attachToParent is false.
    RFavouritePayeeBinding binding = inflate(inflater, null, step % 2 != 0);
    int nextStep = guardCounter + 71;
    guardIndex = nextStep % 128;
    return binding;
  }

  @NonNull
  public static RFavouritePayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parity of guardCounter + 15 chooses whether LayoutInflater attaches the inflated view to
    // parent itself. attachToParent separately controls an explicit addView call.
    int step = guardCounter + 15;
    guardIndex = step % 128;
    View root;
    if (step % 2 != 0) {
      root = inflater.inflate(R.layout.r_favourite_payee, parent, true);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.r_favourite_payee, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // bind runs on whatever view inflate returned, so that view must contain every required child
    // id.
    RFavouritePayeeBinding binding = bind(root);
    int nextStep = guardIndex + 73;
    guardCounter = nextStep % 128;
    return binding;
  }

  @NonNull
  public static RFavouritePayeeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break from this block leaves the id of the first missing
    // view for the error message. The lookup order is add_img, bank_name, name_initials,
    // name_of_person, payee_image_view, rootLayout.
    missingId: {
      id = R.id.add_img;
      ShapeableImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      int bankStep = guardCounter + 11;
      guardIndex = bankStep % 128;
      if (bankStep % 2 != 0) {
        TextView skipped = ViewBindings.findChildViewById(rootView, R.id.bank_name);
        throw null;
      }
      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.name_initials;
      TextView nameInitials = ViewBindings.findChildViewById(rootView, id);
      if (nameInitials == null) {
        break missingId;
      }

      int initialsStep = guardIndex + 61;
      guardCounter = initialsStep % 128;
      id = R.id.name_of_person;
      TextView nameOfPerson = ViewBindings.findChildViewById(rootView, id);
      if (nameOfPerson == null) {
        break missingId;
      }

      int personStep = guardIndex + 67;
      guardCounter = personStep % 128;
      if (personStep % 2 == 0) {
        ShapeableImageView skipped = ViewBindings.findChildViewById(rootView, R.id.payee_image_view);
        throw null;
      }
      id = R.id.payee_image_view;
      ShapeableImageView payeeImageView = ViewBindings.findChildViewById(rootView, id);
      if (payeeImageView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      CardView20r rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even when every child was found.
      return new RFavouritePayeeBinding((ConstraintLayout) rootView, addImg, bankName,
          nameInitials, nameOfPerson, payeeImageView, rootLayout);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the id has no resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    float minVolume = AudioTrack.getMinVolume();
    // Subtracts the sign of the platform minimum volume from 127: a positive value gives 126, zero
    // gives 127 and a negative value gives 128. decodeString uses the result as its index offset.
    int offset = 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
    Object[] decoded = new Object[1];
    decodeString(encoded, (int[]) null, offset, (char[]) null, decoded);
    // The decoded prefix is interned and the missing view's resource name is appended to it.
    String endIndex = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(endIndex);
  }

  // Builds a name from the lookup bytes, used for reflective method resolution
  private static String decodeName(int j, int a, short arrayOffset) {
    final byte[] lookup = lookupBytes;

    // The output has 2 * arrayOffset + 1 bytes. Each byte is the current w, and after each byte w
    // is decreased by lookup at the next position of a. Both callers pass arrayOffset 0, so the
    // loop writes a single byte and stops before lookup is indexed.
    int w = 0x70 + 4 * j;
    int arrayLen = 2 * arrayOffset;
    a += 4;

    byte[] result = new byte[arrayLen + 1];
    if (lookup == null) {
      w = -w + a;
      for (int i = 0; ; i++) {
        a++;
        result[i] = (byte) w;

        if (i == arrayLen) {
          break;
        } else {
          w += -lookup[a];
        }
      }
    } else {
      for (int i = 0;; i++) {
        a++;
        result[i] = (byte) w;

        if (i == arrayLen) {
          break;
        } else {
          w += -lookup[a];
        }
      }
    }
    // The hibyte constructor makes each char from high byte 0 and the unsigned value of the
    // matching result byte.
    return new String(result, 0);
  }

  static {
    // Assigned in a static initializer because the field is final. Callers use xorKey & 5, which
    // is 1 for 0xdb.
    xorKey = 0xdb;
  }
  private static boolean useCharArray = true;
  private static boolean useByteArray = true;

  /**
   * These counters are stored modulo 128 and read only for their parity or as the base of the next
   * step.
   */
  private static int sequenceA = 0;
  private static int sequenceB = 1;
  private static int guardIndex = 0;
  private static int guardCounter = 1;

  private static char[] charTable = {};
  private static int lookupKey = 2083946022;

  private static final byte[] lookupBytes = {};
  private static final int xorKey;

  // Decodes an obfuscated string into result[0]
  private static void decodeString(byte[] bytes, int[] charIndices, int baseOffset, char[] fallback, Object[] result) {
    try {
      // indices carries the read position and the length. In the byte and char paths, nothing in
      // the loop body changes indices.index itself; only the reflectively invoked method receives
      // indices.
      IntPair indices = new IntPair();
      char[] table = charTable;
      Throwable failure;
      decode: {
        // Each char of the table is first passed through a reflectively resolved static method.
        // The mapped copy then replaces table for the lookups below.
        if (table != null) {
          int step = sequenceB + 59;
          sequenceA = step % 128;
          int length;
          char[] decryptedChars;
          if (step % 2 != 0) {
            length = table.length;
            decryptedChars = new char[length];
          } else {
            length = table.length;
            decryptedChars = new char[length];
          }
          for (int i = 0; i < length; i++) {
            char c = table[i];
            char decodedChar;
            try {
              Object[] args = {(int) c};
              // Looks up a cached Method by numeric id. Only on a miss does it call resolveMethod,
              // with arguments computed from platform calls.
              Object res = MethodLookup.cachedMethod(884647761);
              if (res == null) {
                int first = 48 - TextUtils.getTrimmedLength("");
                long threadTime = SystemClock.currentThreadTimeMillis();
                res = MethodLookup.resolveMethod(first,
                    7 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), -1965636913, false,
                    "", new Class[]{int.class});
              }
              // The call is static (null receiver), takes the boxed char code and is unboxed as a
              // Character. Any failure leaves the block with failure set.
              decodedChar = (Character) ((Method) res).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break decode;
            }
            decryptedChars[i] = decodedChar;
          }
          int nextStep = sequenceB + 57;
          sequenceA = nextStep % 128;
          if (nextStep % 2 != 0) {
          }
          table = decryptedChars;
        }
        // lookupKey is transformed by another reflective static call, and the result is subtracted
        // from every output char.
        int key = lookupKey;
        int decodedKey;
        try {
          Object[] args = {key};
          Object res = MethodLookup.cachedMethod(-527748713);
          if (res == null) {
            int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 535;
            int second = Color.red(0) + 3;
            char third = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
            byte zeroByte = (byte) 0;
            byte minusOne = (byte) (zeroByte - 1);
            res = MethodLookup.resolveMethod(first, second, third, 1592218633, false,
                decodeName(zeroByte, minusOne, (byte) (minusOne + 1)), new Class[]{int.class});
          }
          decodedKey = (Integer) ((Method) res).invoke(null, args);
        } catch (Throwable t) {
          failure = t;
          break decode;
        }
        // byte-indexed input
        if (useByteArray) {
          indices.length = bytes.length;

          char[] decrypted = new char[indices.length];
          indices.index = 0;
          int step = sequenceA + 17;
          sequenceB = step % 128;

          while (indices.index < indices.length) {
            int loopStep = sequenceB + 115;
            sequenceA = loopStep % 128;
            // Input is read back to front: with length 3, output index 0 comes from bytes[2],
            // shifted by baseOffset, looked up in table and reduced by decodedKey.
            decrypted[indices.index] =
                (char) (table[bytes[indices.length - 1 - indices.index] + baseOffset] - decodedKey);
            try {
              Object[] args = {indices, indices};
              Object res = MethodLookup.cachedMethod(-986271398);
              if (res == null) {
                int first = 296 - View.MeasureSpec.getMode(0);
                long uptime = SystemClock.uptimeMillis();
                int second = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 5;
                char third = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                byte low = (byte) (xorKey & 5);
                byte negated = (byte) -low;
                res = MethodLookup.resolveMethod(first, second, third, 2069550276, false,
                    decodeName(low, negated, (byte) (negated + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) res).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break decode;
            }
          }
          result[0] = new String(decrypted);
          return;
        }

        // char-indexed input
        if (useCharArray) {
          // Same as the byte path, except that indices come from fallback and baseOffset is
          // subtracted rather than added.
          indices.length = fallback.length;

          char[] decrypted = new char[indices.length];
          indices.index = 0;

          while (indices.index < indices.length) {
            decrypted[indices.index] =
                (char) (table[fallback[indices.length - 1 - indices.index] - baseOffset] - decodedKey);
            try {
              Object[] args = {indices, indices};
              Object res = MethodLookup.cachedMethod(-986271398);
              if (res == null) {
                int first = 296 - View.MeasureSpec.getMode(0);
                int second = 6 - KeyEvent.keyCodeFromString("");
                char third = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                byte low = (byte) (xorKey & 5);
                byte negated = (byte) -low;
                res = MethodLookup.resolveMethod(first, second, third, 2069550276, false,
                    decodeName(low, negated, (byte) (negated + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) res).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break decode;
            }
          }
          result[0] = new String(decrypted);
          return;
        }

        // On this last path the loop advances indices.index itself instead of through a reflective
        // call.
        indices.length = charIndices.length;

        char[] decrypted = new char[indices.length];
        indices.index = 0;
        while (indices.index < indices.length) {
          decrypted[indices.index] =
              (char) (table[charIndices[indices.length - 1 - indices.index] - baseOffset] - decodedKey);
          indices.index++;
        }
        result[0] = new String(decrypted);
        return;
      }
      // Reflective calls wrap thrown exceptions in InvocationTargetException, so the underlying
      // cause is rethrown when one is present.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    }
    catch (Throwable t) {
      // Rethrows every failure, checked or not, without a throws clause. The declared return type
      // lets this be written as a throw statement.
      throw sneakyThrow(t);
    }

  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The cast is erased at runtime, so the original throwable escapes unchanged.
    throw (T) throwable;
  }


}
