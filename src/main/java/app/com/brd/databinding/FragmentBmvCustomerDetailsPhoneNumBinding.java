/*
 * Wraps the views of the customer phone-number layout: a continue-button component, a
 * TextInputLayout and a TextInputEditText, exposed as final fields on one immutable binding. Both
 * inflate overloads inflate the layout and hand the root to bind, which looks each child up by id
 * and either builds the binding or throws with the resource name of the first missing view. The
 * prefix of that exception message is rebuilt at run time by decodeString, which calls
 * reflectively resolved methods (fetched through MethodLookup and named by decodeName) and reads
 * encodedBytes or encodedShorts with the static keys. Almost every method also advances the static
 * modulo-128 counter pairs, so all instances and threads share and mutate that state.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentBmvCustomerDetailsPhoneNumBinding implements ViewBinding {
  /**
   * Source bytes for decodeName: after the first output byte, each further byte subtracts one
   * entry of this array from the running value.
   */
  private static final byte[] nameBytes = {};

  private static final int NAME_SEED = 131;

  /**
   * decodeStep and decodeTick are advanced modulo 128 inside decodeString; the parity of one step
   * chooses which of two formulas yields the length.
   */
  private static int decodeStep = 0;

  private static int decodeTick = 1;

  /**
   * bindingStep and bindingTick are advanced modulo 128 by getRoot, getRootView, inflate and bind;
   * being static, they are shared by every instance.
   */
  private static int bindingStep = 0;

  private static int bindingTick = 1;

  /**
   * Keys paired with the seeds passed to decodeString: indexKey shifts the start index, lengthKey
   * adjusts the decoded length and charKey goes to the per-character method.
   */
  private static int indexKey = -1915969206;

  private static int lengthKey = -1355977358;

  private static int charKey = 1129516316;

  /**
   * Encoded source read when the byte table is absent; characters are then rebuilt from shorts
   * instead of bytes.
   */
  private static short[] encodedShorts = null;

  private static byte[] encodedBytes = new byte[]{};

  @Override
  @NonNull
  public final View getRoot() {
    // Delegates to getRootView, so both accessors return the same ConstraintLayout that bind cast
    // from the inflated view.
    int step = bindingTick + 27;
    bindingStep = step % 128;
    ConstraintLayout root = getRootView();
    int nextStep = bindingStep + 43;
    bindingTick = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * bind casts its argument to ConstraintLayout, so the layout's root element must be that type or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final TextInputLayout customerPhoneNum;

  @NonNull
  public final TextInputEditText phoneNumber;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling.
   */
  private FragmentBmvCustomerDetailsPhoneNumBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull final TextInputLayout customerPhoneNum,
      @NonNull final TextInputEditText phoneNumber) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.customerPhoneNum = customerPhoneNum;
    this.phoneNumber = phoneNumber;
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    int step = bindingStep + 51;
    int tick = bindingTick = step % 128;
    ConstraintLayout rootView = this.rootView;
    int nextStep = tick + 103;
    bindingStep = nextStep % 128;
    return rootView;
  }

  @NonNull
  public static FragmentBmvCustomerDetailsPhoneNumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout params from a
    // container.
    int step = bindingTick + 105;
    bindingStep = step % 128;
    FragmentBmvCustomerDetailsPhoneNumBinding binding = inflate(inflater, null, false);
    int nextStep = bindingTick + 119;
    bindingStep = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentBmvCustomerDetailsPhoneNumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int step = bindingTick + 39;
    bindingStep = step % 128;
    // Inflates detached even when attaching is requested and adds the root through addView below;
    // parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_bmv_customer_details_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int nextStep = bindingTick + 109;
      bindingStep = nextStep % 128;
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmvCustomerDetailsPhoneNumBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up now, so when a lookup fails the exception names
    // exactly that view.
    int id = R.id.component_continue;
    // Lookups run in the order component_continue, customer_phoneNum, phone_number; the first null
    // leads to the exception and later ids are never searched.
    View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
    if (componentContinue != null) {
      int step = bindingTick + 27;
      bindingStep = step % 128;
      int stepParity = step % 2;
      id = R.id.customer_phoneNum;
      // Breaking out of this labelled block skips construction and falls to the exception path
      // with id still naming the failed view.
      missingView: {
        ComponentContinueButtonNoMarginsBinding componentContinueBinding;
        TextInputLayout customerPhoneNum;
        if (stepParity != 0) {
          componentContinueBinding = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);
          customerPhoneNum = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.customer_phoneNum);
          int trap = 25 / 0;
          if (customerPhoneNum == null) {
            break missingView;
          }
        } else {
          componentContinueBinding = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);
          customerPhoneNum = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.customer_phoneNum);
          if (customerPhoneNum == null) {
            break missingView;
          }
        }
        id = R.id.phone_number;
        TextInputEditText phoneNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.phone_number);
        if (phoneNumber != null) {
          ConstraintLayout root = (ConstraintLayout) rootView;
          FragmentBmvCustomerDetailsPhoneNumBinding binding = new FragmentBmvCustomerDetailsPhoneNumBinding(root,
              componentContinueBinding, customerPhoneNum, phoneNumber);
          int nextStep = bindingTick + 41;
          bindingStep = nextStep % 128;
          if (nextStep % 2 != 0) {
            throw null;
          }
          return binding;
        }
      }
    }
    // The message prefix for the missing view is decoded at run time.
    String resourceName = rootView.getResources().getResourceName(id);
    // Each seed below is a constant adjusted by the sign or result of a framework call on fixed
    // arguments; together the five values select and unscramble the prefix inside decodeString.
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int lengthSeed = -65 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
    float complexToFloat = TypedValue.complexToFloat(0);
    int indexSeed = -585223289 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
    short offset = (short) (-1 - ImageFormat.getBitsPerPixel(0));
    byte mask = (byte) (Color.green(0) + 81);
    int charSeed = 327262237 - TextUtils.indexOf("", '0', 0);
    // decodeString reports its result through this one-element array instead of a return value.
    Object[] decoded = new Object[1];
    decodeString(lengthSeed, indexSeed, offset, mask, charSeed, decoded);
    // bind never returns null: it either returns a full binding or throws with prefix plus
    // resource name.
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string and stores it in result[0].
  private static void decodeString(int lengthSeed, int indexSeed, short offset, byte mask, int charSeed,
      Object[] result) {
    try {
      // position carries the read index, the current and previous characters and the loop counter
      // between this method and the reflective appender.
      PositionHolder position = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int lengthKey = FragmentBmvCustomerDetailsPhoneNumBinding.lengthKey;
      Throwable error;
      decode: {
        int length;
        try {
          // The first reflective call combines lengthSeed with lengthKey to get the string length;
          // the Method comes from MethodLookup's cache by id and is resolved only on a miss.
          Object[] args = new Object[2];
          args[1] = lengthKey;
          args[0] = lengthSeed;
          Object method = MethodLookup.getCachedMethod(-1536757839);
          if (method == null) {
            int first = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 184;
            int second = 6 - View.getDefaultSize(0, 0);
            char c = (char) (TextUtils.indexOf("", '0', 0) + 1);
            byte nameStart = (byte) 0;
            byte nameStep = (byte) (nameStart - 1);
            method = MethodLookup.resolveMethod(first, second, c, 436898351, false,
                decodeName(nameStart, nameStep, (byte) (nameStep + 1)), new Class[]{int.class, int.class});
          }
          // Invoked with a null receiver, so the resolved method must be static.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e1) {
          error = e1;
          // Every reflection failure leaves the block to the shared exit, which rethrows the
          // underlying cause rather than the invocation wrapper.
          break decode;
        }
        int fromTable;
        // A length of -1 means the length must instead be read from the encoded tables.
        if (length == -1) {
          fromTable = 1;
        } else {
          fromTable = 0;
        }
        if (fromTable != 0) {
          // Each byte of encodedBytes is passed through another reflective method into a copy; the
          // copy only decides whether the table counts as present.
          byte[] table = encodedBytes;
          if (table != null) {
            int tableLength = table.length;
            byte[] copy = new byte[tableLength];
            for (int j = 0; j < tableLength; j++) {
              int step = decodeStep + 81;
              decodeTick = step % 128;
              byte value = table[j];
              byte byteValue;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.getCachedMethod(1027704143);
                if (method == null) {
                  int first = Color.blue(0) + 344;
                  int second = 6 - View.resolveSize(0, 0);
                  long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  method = MethodLookup.resolveMethod(first, second,
                      (char) ((packedPositionForChild < 0L ? -1
                      : packedPositionForChild == 0L ? 0 : 1) + 1), -2094145327, false, "",
                      new Class[]{int.class});
                }
                byteValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                break decode;
              }
              copy[j] = byteValue;
            }
            table = copy;
          }
          if (table != null) {
            int step = decodeStep + 119;
            decodeTick = step % 128;
            int decodedLength;
            // Counter parity picks between two formulas; both first obtain a table index from
            // indexSeed and indexKey through the same method used for the length.
            if (step % 2 == 0) {
              byte[] bytes = encodedBytes;
              int indexKey = FragmentBmvCustomerDetailsPhoneNumBinding.indexKey;
              int tableIndex;
              try {
                Object[] args = new Object[2];
                args[1] = indexKey;
                args[0] = indexSeed;
                Object method = MethodLookup.getCachedMethod(-1536757839);
                if (method == null) {
                  int first = 184 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                  int second = (ViewConfiguration.getTouchSlop() >> 8) + 6;
                  char c = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                  byte nameStart = (byte) 0;
                  byte nameStep = (byte) (nameStart - 1);
                  method = MethodLookup.resolveMethod(first, second, c, 436898351, false,
                      decodeName(nameStart, nameStep, (byte) (nameStep + 1)), new Class[]{int.class, int.class});
                }
                tableIndex = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                // Unlike the other branch, a failure here rethrows immediately, unwrapping the
                // cause when there is one.
                Throwable cause = e1.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e1;
              }
              decodedLength = (byte) (int) (bytes[tableIndex] - 3102604924969381171L)
                  / (int) (FragmentBmvCustomerDetailsPhoneNumBinding.lengthKey
                  / 3102604924969381171L);
            } else {
              byte[] bytes = encodedBytes;
              int indexKey = FragmentBmvCustomerDetailsPhoneNumBinding.indexKey;
              int tableIndex;
              try {
                Object[] args = new Object[2];
                args[1] = indexKey;
                args[0] = indexSeed;
                Object method = MethodLookup.getCachedMethod(-1536757839);
                if (method == null) {
                  int first = (ViewConfiguration.getTapTimeout() >> 16) + 184;
                  int second = TextUtils.getCapsMode("", 0, 0) + 6;
                  char c = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                  byte nameStart = (byte) 0;
                  byte nameStep = (byte) (nameStart - 1);
                  method = MethodLookup.resolveMethod(first, second, c, 436898351, false,
                      decodeName(nameStart, nameStep, (byte) (nameStep + 1)), new Class[]{int.class, int.class});
                }
                tableIndex = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                break decode;
              }
              decodedLength = (byte) (int) (bytes[tableIndex] ^ 0x2b0eaabdaf2d6d33L)
                  + (int) (FragmentBmvCustomerDetailsPhoneNumBinding.lengthKey
                  ^ 0x2b0eaabdaf2d6d33L);
            }
            // Narrowing to byte keeps the length within -128 to 127; a value of zero or less
            // produces an empty string.
            length = (byte) decodedLength;
          } else {
            // Without encodedBytes the length is read from encodedShorts at an index derived from
            // indexSeed and indexKey.
            length = (short) ((short) (int) (encodedShorts[indexSeed
                + (int) (FragmentBmvCustomerDetailsPhoneNumBinding.indexKey
                ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (FragmentBmvCustomerDetailsPhoneNumBinding.lengthKey
                ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // When length is not positive nothing is appended and result[0] receives the empty builder
        // contents.
        if (length > 0) {
          int tick = decodeTick;
          int step = tick + 59;
          decodeStep = step % 128;
          // start is the highest table position used; characters are read backwards from it.
          int start = indexSeed + length - 2 + (int) (FragmentBmvCustomerDetailsPhoneNumBinding.indexKey
              ^ 0x2b0eaabdaf2d6d33L);
          int shift;
          if (fromTable != 0) {
            tick += 13;
            decodeStep = tick % 128;
            shift = 1;
          } else {
            shift = 0;
          }
          // A length taken from the table moves the starting index one place further.
          position.index = start + shift;
          int key = charKey;
          Object appended;
          try {
            // The appender gets position, charSeed, charKey and the builder; it sets
            // position.current to the first character and returns the builder, to which that
            // character is then appended.
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = key;
            args[1] = charSeed;
            args[0] = position;
            Object method = MethodLookup.getCachedMethod(1851659315);
            if (method == null) {
              int first = 142 - (ViewConfiguration.getWindowTouchSlop() >> 8);
              int second = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
              char c = (char) (28754 - TextUtils.lastIndexOf("", '0'));
              byte nameStart = (byte) (NAME_SEED & 5);
              byte nameStep = (byte) -nameStart;
              method = MethodLookup.resolveMethod(first, second, c, -802000467, false,
                  decodeName(nameStart, nameStep, (byte) (nameStep + 1)),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            error = e1;
            break decode;
          }
          ((StringBuilder) appended).append(position.current);
          // Every later character is a delta on the previous one, so previous must be refreshed
          // after each append; for example previous 65 with a delta of 1 gives 66.
          position.previous = position.current;
          byte[] table = encodedBytes;
          if (table != null) {
            int next = decodeTick + 63;
            decodeStep = next % 128;
            int tableLength = table.length;
            byte[] copy = new byte[tableLength];
            for (int j = 0; j < tableLength; j++) {
              copy[j] = (byte) (int) (table[j] ^ 0x2b0eaabdaf2d6d33L);
            }
            table = copy;
          }
          int useBytes;
          if (table != null) {
            int next = decodeStep + 41;
            decodeTick = next % 128;
            if (next % 2 != 0) {
              useBytes = 1;
            } else {
              useBytes = 0;
            }
          } else {
            useBytes = 0;
          }
          // counter starts at 1 because the appender supplied the first character; a length of 3
          // therefore reads two more entries, at index and index-1.
          position.counter = 1;
          while (position.counter < length) {
            if (useBytes != 0) {
              // Post-decrement walks the table toward lower indices, one entry per character.
              byte value = (byte) (int) (encodedBytes[position.index--]
                  ^ 0x2b0eaabdaf2d6d33L);
              // The delta is the narrowed sum of value and offset XORed with mask, added to the
              // previous char and truncated to char.
              position.current = (char) (position.previous + ((byte) (value + offset) ^ mask));
            } else {
              short value = (short) (int) (encodedShorts[position.index--] ^ 0x2b0eaabdaf2d6d33L);
              position.current = (char) (position.previous + ((short) (value + offset) ^ mask));
            }
            builder.append(position.current);
            position.previous = position.current;
            position.counter++;
          }
        }
        result[0] = builder.toString();
        return;
      }
      // Shared error exit: throwing the cause surfaces the exception raised inside the reflected
      // method rather than its wrapper.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables escape this method undeclared; its return type only
      // satisfies the throw statement.
      throw rethrow(undeclared);
    }
  }

  // Builds a reflective method name from nameBytes.
  private static String decodeName(byte start, int offset, short count) {
    // index starts at offset+4 and is incremented before each read, so the first byte consumed is
    // source[offset+5].
    int index = offset + 4;
    // Output holds count*4+1 bytes; count 2 gives 9, the first being start*2+108 and each later
    // one subtracting the next source byte.
    int length = count * 4 + 1;
    byte[] source = nameBytes;
    int value = start * 2 + 108;
    byte[] out = new byte[length];
    int position;
    if (source == null) {
      value += -index;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      index++;
      out[position] = (byte) value;
      if (next == length) {
        // The high-byte constructor with 0 maps each byte to one char from 0 to 255, with no
        // charset involved.
        return new String(out, 0);
      }
      value += -source[index];
      position = next;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the original throwable object is thrown as is, checked or
    // not.
    throw (T) thrown;
  }
}
