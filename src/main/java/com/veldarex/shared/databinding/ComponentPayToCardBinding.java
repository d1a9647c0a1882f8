/*
 * Binds the views of a pay-to-card layout. inflate builds the view tree, and bind looks up five
 * children by ID and keeps them in final fields alongside the root ConstraintLayout. Each public
 * method first advances the shared static counters branchSeed and branchState, and the branch it
 * takes depends on their parity. When bind finds a child missing, it builds a message prefix
 * through decode, which calls helper methods by reflection, and then throws a NullPointerException
 * naming the absent resource.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class ComponentPayToCardBinding implements ViewBinding {
  /**
   * Short-valued source for decode, read only on the path where byteTable is null.
   */
  private static short[] shortTable;
  /**
   * Step table for methodName: each byte after the first is added to the running character code.
   */
  private static final byte[] nameTable = {};
  /**
   * nameSeed & 7 feeds methodName inside decode; 57 & 7 is 1, so the size byte derived from it
   * there is 0.
   */
  private static final int nameSeed;
  /**
   * decodeStep and decodeParity are updated inside decode, each set from the other plus a
   * constant, modulo 128.
   */
  private static int decodeStep;
  private static int decodeParity;
  // Counters that steer the branches below; their parity keeps the normal path taken.
  private static int branchState;
  /**
   * Starts odd at 1. Each bind that finds its first view adds 87 and then 57 modulo 128, a net 16,
   * so it stays odd: 1, 17, 33 and so on.
   */
  private static int branchSeed;
  /**
   * offsetKey, lengthKey and charKey are XORed with a long constant and cast back to int, which
   * keeps only the low 32 bits. The result is added into decode's offsets and lengths, or passed
   * to its per-character call.
   */
  private static int offsetKey;
  private static int lengthKey;
  private static int charKey;
  /**
   * Byte source for decode. When it is non-null, decode reads it backwards from holder.position,
   * one entry for each character after the first.
   */
  private static byte[] byteTable;

  /**
   * Root of the inflated layout, returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final ShapeableImageView cvAmountCardShadow;

  public final AppCompatImageView img;

  public final ShapeableImageView profileImage;

  public final CardView20r selection;

  public final TextView selectionText;

  static {
    nameSeed = 57;
    decodeStep = 0;
    decodeParity = 1;
    branchState = 0;
    branchSeed = 1;
    offsetKey = -1711656859;
    lengthKey = -1355977455;
    charKey = -1997217189;
    byteTable = new byte[]{};
  }

  /**
   * Reached only from bind after all five lookups succeed, so every field is non-null.
   */
  private ComponentPayToCardBinding(ConstraintLayout rootView,
      ShapeableImageView cvAmountCardShadow, AppCompatImageView img,
      ShapeableImageView profileImage, CardView20r selection,
      TextView selectionText) {
    this.rootView = rootView;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.img = img;
    this.profileImage = profileImage;
    this.selection = selection;
    this.selectionText = selectionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    // With branchSeed odd, adding 9 gives an even step (e.g. 17 + 9 = 26), so rootView is
    // returned.
    int step = branchSeed + 9;
    branchState = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  public static ComponentPayToCardBinding inflate(LayoutInflater inflater) {
    // An odd branchSeed makes step even (1 + 81 = 82), so false is passed on: the view is inflated
    // with a null parent and left unattached.
    int step = branchSeed + 81;
    branchState = step % 128;
    return inflate(inflater, null, step % 2 != 0);
  }

  public static ComponentPayToCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // An odd branchSeed gives an even step here, so the layout is inflated with attachToRoot
    // false. Any attaching is then done by addView below.
    int step = branchSeed + 85;
    branchState = step % 128;
    View root;
    if (step % 2 != 0) {
      root = inflater.inflate(R.layout.component_pay_to_card, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.component_pay_to_card, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    // Reached only when attachToParent is true; parent must then be non-null, because addView is
    // called on it before bind.
    int attachStep = branchSeed + 91;
    branchState = attachStep % 128;
    if (attachStep % 2 != 0) {
      parent.addView(root);
      int unusedDivision = 75 / 0;
    } else {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the five IDs. The view itself must be a ConstraintLayout,
   * or the cast before the constructor fails.
   */
  public static ComponentPayToCardBinding bind(View rootView) {
    int step = branchSeed + 87;
    branchState = step % 128;
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the first child
    // that was missing.
    missingId: {
      id = R.id.cvAmountCardShadow;
      ShapeableImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountCardShadow == null) {
        break missingId;
      }

      // This counter update runs only once the first view exists. On a first bind, branchState is
      // 88, so 88 + 57 = 145 is odd and the lookup below goes ahead.
      int imgStep = branchState + 57;
      branchSeed = imgStep % 128;
      if (imgStep % 2 == 0) {
        AppCompatImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
        throw null;
      }
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // branchSeed is odd at this point (17 after a first bind), so 17 + 65 = 82 is even and the
      // normal lookup follows.
      int selectionStep = branchSeed + 65;
      branchState = selectionStep % 128;
      if (selectionStep % 2 != 0) {
        CardView20r selection = ViewBindings.findChildViewById(rootView, R.id.selection);
        ((Object) null).hashCode();
        throw null;
      }
      id = R.id.selection;
      CardView20r selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.selection_text;
      TextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      return new ComponentPayToCardBinding((ConstraintLayout) rootView, cvAmountCardShadow, img,
          profileImage, selection, selectionText);
    }
    // getResourceName turns the missing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The five arguments for decode are computed from platform calls at run time, not written as
    // literals.
    long threadTime = SystemClock.currentThreadTimeMillis();
    int encodedLength = -34 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
    int offset = -920083799 - TextUtils.indexOf("", '0', 0, 0);
    short addKey = (short) Color.red(0);
    byte xorKey = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 40);
    int seed = -668569371 - TextUtils.indexOf("", "", 0, 0);
    // decode returns its string through this one-element array.
    Object[] result = new Object[1];
    decode(encodedLength, offset, addKey, xorKey, seed, result);
    // The decoded prefix is interned and joined to the resource name. The exception is always
    // thrown, never returned.
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  // Rebuilds a string from the encoded tables, resolving helper methods reflectively.
  private static void decode(int encodedLength, int offset, short addKey, byte xorKey, int seed,
      Object[] out) {
    // Any failure, including a wrapped reflective one, ends in the outer catch, which rethrows it
    // unchecked through rethrow.
    try {
      PositionHolder holder = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int lengthKeyValue = ComponentPayToCardBinding.lengthKey;
      Throwable failure;
      // Leaving this block by break means a reflective call failed; finishing it normally writes
      // out[0] and returns.
      lookup: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = lengthKeyValue;
          args[0] = encodedLength;
          // A cached Method for this ID is used when present. Otherwise one is resolved from name
          // arguments, a methodName result and the parameter types, which must match the args
          // array.
          Object method = MethodLookup.cached(-1536757839);
          if (method == null) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int nameOffset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 184;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int nameLength = 6 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            char nameChar = (char) View.combineMeasuredStates(0, 0);
            byte nameByte = (byte) 0;
            byte nameByteCopy = (byte) nameByte;
            method = MethodLookup.resolve(nameOffset, nameLength, nameChar, 436898351, false,
                methodName(nameByte, nameByteCopy, (byte) nameByteCopy),
                new Class[]{int.class, int.class});
          }
          // The first call maps encodedLength and lengthKey to a length; a result of -1 selects
          // the table path below.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break lookup;
        }
        int useTable;
        if (length == -1) {
          useTable = 1;
        } else {
          int step = decodeStep + 5;
          decodeParity = step % 128;
          if (step % 2 == 0) {
          }
          useTable = 0;
        }
        // On the table path, each byteTable entry is first passed through another reflective call
        // into a new array; byteTable itself is left unchanged.
        if (useTable != 0) {
          byte[] table = byteTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] decoded = new byte[tableLength];
            for (int index = 0; index < tableLength; index++) {
              byte value = table[index];
              byte decodedValue;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.cached(1027704143);
                if (method == null) {
                  int nameOffset = 344 - TextUtils.getCapsMode("", 0, 0);
                  int nameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                  float maxVolume = AudioTrack.getMaxVolume();
                  method = MethodLookup.resolve(nameOffset, nameLength,
                      (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                      -2094145327, false, "", new Class[]{int.class});
                }
                decodedValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break lookup;
              }
              decoded[index] = decodedValue;
            }
            table = decoded;
          }
          // A second reflective call gives a table index. The length becomes the byte at that
          // index plus the low bits of lengthKey's XOR, narrowed to a byte, so it lies between
          // -128 and 127.
          if (table != null) {
            byte[] rawTable = byteTable;
            int offsetKeyValue = offsetKey;
            int tableIndex;
            try {
              Object[] args = new Object[2];
              args[1] = offsetKeyValue;
              args[0] = offset;
              Object method = MethodLookup.cached(-1536757839);
              if (method == null) {
                int nameOffset = 184 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int nameLength = 7 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char nameChar = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                byte nameByte = (byte) 0;
                byte nameByteCopy = (byte) nameByte;
                method = MethodLookup.resolve(nameOffset, nameLength, nameChar, 436898351, false,
                    methodName(nameByte, nameByteCopy, (byte) nameByteCopy),
                    new Class[]{int.class, int.class});
              }
              tableIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break lookup;
            }
            length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (ComponentPayToCardBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
          } else {
            length = (short) ((short) (int) (shortTable[offset
                + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (ComponentPayToCardBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A length of zero or below skips decoding and yields an empty string.
        if (length > 0) {
          // position starts at the far end of the run: offset plus length, minus two, adjusted by
          // offsetKey, plus one more on the table path. The loop then moves it downward.
          holder.position = offset + length - 2 + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L)
              + useTable;
          int charKeyValue = ComponentPayToCardBinding.charKey;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = charKeyValue;
            args[1] = seed;
            args[0] = holder;
            // This call sets holder.current to the first character. Its return value is used as a
            // StringBuilder, so the called method must return one.
            Object method = MethodLookup.cached(1851659315);
            if (method == null) {
              float maxVolume = AudioTrack.getMaxVolume();
              int nameOffset = 143 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              int nameLength = 5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
              char nameChar = (char) (28755 - KeyEvent.keyCodeFromString(""));
              byte nameByte = (byte) (nameSeed & 7);
              byte nameByteLess = (byte) (nameByte - 1);
              method = MethodLookup.resolve(nameOffset, nameLength, nameChar, -802000467, false,
                  methodName(nameByte, nameByteLess, (byte) nameByteLess),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break lookup;
          }
          ((StringBuilder) appended).append(holder.current);
          holder.previous = holder.current;
          byte[] table = byteTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] decoded = new byte[tableLength];
            for (int index = 0; index < tableLength; index++) {
              // Narrowing (byte)(int)(b ^ long) keeps only the low 8 bits, so each byte is XORed
              // with the constant's lowest byte.
              decoded[index] = (byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L);
            }
            table = decoded;
          }
          int fromTable;
          // fromTable records whether byteTable is present and picks which source the loop reads.
          if (table != null) {
            int step = decodeParity + 107;
            decodeStep = step % 128;
            fromTable = 1;
          } else {
            fromTable = 0;
          }
          holder.count = 1;
          // Each further character is the previous one plus ((value + addKey) ^ xorKey), narrowed
          // to char. With previous 65, value 3, addKey 0 and xorKey 0, the next code is 68. The
          // loop stops when count reaches length, so length characters are produced in all.
          while (holder.count < length) {
            int step = decodeParity + 99;
            decodeStep = step % 128;
            if (fromTable != 0) {
              byte value = (byte) (int) (byteTable[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((byte) (value + addKey) ^ xorKey));
            } else {
              short value = (short) (int) (shortTable[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((short) (value + addKey) ^ xorKey));
            }
            builder.append(holder.current);
            holder.previous = holder.current;
            holder.count++;
          }
        }
        String decodedText = builder.toString();
        int step = decodeStep + 113;
        decodeParity = step % 128;
        out[0] = decodedText;
        return;
      }
      // Invocation errors arrive wrapped; the cause is thrown when present, otherwise the wrapper
      // itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Writes 1 - 3*size bytes. The first is start*2 + 108, and each later one adds the next
   * nameTable entry, beginning at index 4 - 3*skip. Every call in decode passes size 0, so one
   * byte is written and the method returns before reading nameTable; for example, start 1 gives
   * code 110.
   */
  private static String methodName(byte start, int skip, byte size) {
    int index = 3 - skip * 3;
    int value = start * 2 + 108;
    int scaledSize = size * 3;
    byte[] table = nameTable;
    byte[] chars = new byte[1 - scaledSize];
    int last = 0 - scaledSize;
    int position = -1;
    if (table == null) {
      value = last + value;
    }
    while (true) {
      index++;
      position++;
      chars[position] = (byte) value;
      if (position == last) {
        return new String(chars, 0);
      }
      value += table[index];
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked Throwable escape without a throws clause. The declared
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
