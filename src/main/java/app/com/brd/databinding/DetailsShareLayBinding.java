/*
 * Binds the children of the details_share_lay layout. inflate inflates the layout and passes the
 * root to bind, which looks up each child by id, wraps the included contact layout in its own
 * binding and stores every reference in final fields. When a required child is missing, bind
 * builds an error message through decodeChars and throws NullPointerException. decodeChars
 * rebuilds a string from a character grid, using a pair-wise substitution and methods resolved
 * through MethodLookup. The static counters stateA/stateB and toggleA/toggleB change on many
 * calls, always modulo 128, and the parity of stateA/stateB picks branches inside inflate, so
 * inflate depends on which calls came before it.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Instances are created only by bind, and every field is assigned once in the constructor, so a
 * binding never points at different views later.
 */
public final class DetailsShareLayBinding implements ViewBinding {
  private static final byte[] encodedData = {};
  private static final int shiftKey = 97;
  /**
   * toggleA and toggleB are written only inside decodeChars and only from each other, each kept in
   * 0..127, and neither is read to produce a result.
   */
  private static int toggleA = 0;
  private static int toggleB = 1;
  /**
   * stateA and stateB are written by getRoot, inflate and bind, each kept in 0..127 after its
   * first write; inflate reads their parity to choose branches.
   */
  private static int stateA = 0;
  private static int stateB = 1;
  /**
   * decodeTable is the character grid read by decodeChars; each entry is mapped through a resolved
   * method into a local copy, and lookups index it as row * width + column, so its length must
   * cover every index the pair step produces.
   */
  private static char[] decodeTable = new char[] {};
  /**
   * After mapping, this value becomes newFallbackChar, which decodeChars uses as the grid width
   * and as the modulus when columns wrap.
   */
  private static char fallbackChar = 0x0cf3;

  /**
   * rootView is the inflated layout root returned by getRoot; bind casts it to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CardView28r detailsCard;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvLblAlias;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransactionDetails;

  /**
   * This holds a binding of the included contact layout rather than a plain view, so callers reach
   * its children through its own fields.
   */
  @NonNull
  public final ComponentUblContactBinding ublContactLayout;

  @NonNull
  public final View view1;

  /**
   * The constructor is reached only after bind has found every child, so each argument is non-null
   * when stored.
   */
  private DetailsShareLayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull CardView28r detailsCard, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull ImageView imageView3, @NonNull TextView tvAlias, @NonNull TextView tvDate,
      @NonNull TextView tvDetails, @NonNull TextView tvLblAlias, @NonNull TextView tvTime,
      @NonNull TextView tvTransactionDetails, @NonNull ComponentUblContactBinding ublContactLayout,
      @NonNull View view1) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.detailsCard = detailsCard;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.imageView3 = imageView3;
    this.tvAlias = tvAlias;
    this.tvDate = tvDate;
    this.tvDetails = tvDetails;
    this.tvLblAlias = tvLblAlias;
    this.tvTime = tvTime;
    this.tvTransactionDetails = tvTransactionDetails;
    this.ublContactLayout = ublContactLayout;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // These counter updates do not affect the returned value; the method always returns rootView.
    stateB = (stateA + 105) % 128;
    ConstraintLayout ret_val = rootView;
    stateA = (stateB + 61) % 128;
    return ret_val;
  }

  @NonNull
  public static DetailsShareLayBinding inflate(@NonNull LayoutInflater inflater) {
    // The parity of stateA + 67 becomes attachToParent; for example, on the first call in the
    // class stateA is 0, next is 67, which is odd, so attachToParent is false and stateB becomes
    // 67.
    int next = stateA + 67;
    stateB = next % 128;
    return inflate(inflater, null, next % 2 == 0);
  }

  @NonNull
  public static DetailsShareLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Continuing that example, stateB 67 gives next = 154, which is even, so the layout is
    // inflated without attaching and, with attachToParent false, passed straight to bind.
    int next = stateB + 87;
    stateA = next % 128;
    View root;
    // The parity of the counter, not attachToParent, chooses the attach flag passed to
    // LayoutInflater.inflate; attachToParent only decides whether the code goes on to the addView
    // steps.
    if (next % 2 != 0) {
      root = inflater.inflate(R.layout.details_share_lay, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.details_share_lay, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    int nextAttach = stateA + 27;
    stateB = nextAttach % 128;
    if (nextAttach % 2 == 0) {
      parent.addView(root);
      ((Object) null).hashCode();
      throw null;
    }
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DetailsShareLayBinding bind(@NonNull View rootView) {
    // id always holds the id of the child being looked up, so when the block is left early it
    // names the first child that was not found.
    int id;
    // Leaving this labelled block by break skips construction and goes straight to the error path;
    // falling through is impossible because the block ends in a return.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.details_card;
      CardView28r detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }
      // Counter updates between lookups do not change which views are found or what is returned.
      stateB = (stateA + 119) % 128;

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tvAlias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }
      stateB = (stateA + 35) % 128;

      id = R.id.tvLblAlias;
      TextView tvLblAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAlias == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTransactionDetails;
      TextView tvTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetails == null) {
        break missingId;
      }
      stateB = (stateA + 119) % 128;

      id = R.id.ubl_contact_layout;
      View ublContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (ublContactLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and may throw its own
      // NullPointerException before view1 is checked.
      ComponentUblContactBinding binding_ublContactLayout = ComponentUblContactBinding.bind(ublContactLayout);

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // fails with ClassCastException here.
      DetailsShareLayBinding binding = new DetailsShareLayBinding((ConstraintLayout) rootView, clTop,
          detailsCard, glEnd, glStart, imageView3, tvAlias, tvDate, tvDetails, tvLblAlias, tvTime,
          tvTransactionDetails, binding_ublContactLayout, view1);
      stateA = (stateB + 15) % 128;
      return binding;
    }
    // Resources.getResourceName turns the failing id into its full resource name, which becomes
    // the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] missingIdEncoded = {};
    int size = Color.green(0) + 31;
    long threadTime = SystemClock.currentThreadTimeMillis();
    // magic is 97 minus the sign of the thread CPU time: a positive time gives 96, zero gives 97.
    byte magic = (byte) (97 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
    Object[] missingIdBuf = new Object[1];
    decodeChars(missingIdEncoded, size, magic, missingIdBuf);
    // The decoded prefix is interned and joined with the resource name, so the message names the
    // missing child.
    throw new NullPointerException(((String) missingIdBuf[0]).intern().concat(missingId));
  }

  // Decodes the encoded characters and stores the resulting string in missingIdBuf[0].
  private static void decodeChars(char[] missingIdEncoded, int size, byte magic, Object[] missingIdBuf) {
    // Everything runs inside one try so that any failure, checked or not, leaves through rethrow.
    try {
      ParsedFields fieldsToModify = new ParsedFields();
      // The static table is read into a local and replaced only locally, so the static decodeTable
      // is never modified.
      char[] storedDecodeTable = decodeTable;
      Throwable failure;
      decoding: {
        // A null table skips the mapping step and leaves storedDecodeTable null.
        if (storedDecodeTable != null) {
          int length = storedDecodeTable.length;
          char[] newDecodeTable = new char[length];
          for (int j = 0; j < length; j++) {
            char currentChar = storedDecodeTable[j];
            char mappedChar;
            try {
              Object[] args = new Object[] {(int) currentChar};
              // The method is looked up by key first and created through MethodLookup.create only
              // when the lookup returns null; it is invoked statically with the character code as
              // an int and must return a Character.
              Object toUpperMethod = MethodLookup.find(1367257159);
              if (toUpperMethod == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int arg1 = 320 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int arg2 = 6 - View.MeasureSpec.getSize(0);
                float maxVolume = AudioTrack.getMaxVolume();
                char arg3 = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3212);
                Class[] argsTypes = new Class[] {int.class};
                toUpperMethod = MethodLookup.create(
                  arg1, arg2,
                  arg3,
                  -283978279,
                  false,
                  decodeString((byte) -1, (byte) 0, (byte) 2),
                  argsTypes
                );
              }
              mappedChar = (Character) ((Method) toUpperMethod).invoke(null, args);
            } catch (Throwable ex) {
              // A reflective failure stops decoding at once and jumps to the unwrapping code below
              // the labelled block.
              failure = ex;
              break decoding;
            }
            newDecodeTable[j] = mappedChar;
          }
          storedDecodeTable = newDecodeTable;
        }

        // newFallbackChar is the mapped width of the grid; every row/column index below is
        // combined as row * newFallbackChar + column.
        char newFallbackChar;
        try {
          Object[] args = new Object[] {(int) fallbackChar};
          Object toUpperMethod = MethodLookup.find(1367257159);
          if (toUpperMethod == null) {
            int arg1 = 320 - Drawable.resolveOpacity(0, 0);
            int arg2 = 6 - Color.blue(0);
            Class[] argsTypes = new Class[] {int.class};
            toUpperMethod = MethodLookup.create(
              arg1, arg2,
              (char) (3213 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
              -283978279,
              false,
              decodeString((byte) -1, (byte) 0, (byte) 2),
              argsTypes
            );
          }
          newFallbackChar = (Character) ((Method) toUpperMethod).invoke(null, args);
        } catch (Throwable ex) {
          failure = ex;
          break decoding;
        }

        char[] decodeString = new char[size];
        int evenLength;
        // For an odd size the last character is handled alone by subtracting magic; for example,
        // size 31 gives evenLength 30, and index 30 is decoded here while 0..29 go through the
        // pair loop.
        if (size % 2 != 0) {
          toggleA = (toggleB + 83) % 128;
          evenLength = size - 1;
          decodeString[evenLength] = (char) (missingIdEncoded[evenLength] - magic);
        } else {
          evenLength = size;
        }

        // The input is consumed two characters at a time, with position kept in fieldsToModify so
        // the resolved methods can read and update it.
        if (evenLength > 1) {
          fieldsToModify.position = 0;
          while (fieldsToModify.position < evenLength) {
            fieldsToModify.firstChar = missingIdEncoded[fieldsToModify.position];
            fieldsToModify.secondChar = missingIdEncoded[fieldsToModify.position + 1];
            // Two equal characters are not looked up in the grid; each simply has magic
            // subtracted.
            if (fieldsToModify.firstChar == fieldsToModify.secondChar) {
              decodeString[fieldsToModify.position] = (char) (fieldsToModify.firstChar - magic);
              decodeString[fieldsToModify.position + 1] = (char) (fieldsToModify.secondChar - magic);
            } else {
              int decodeTableI1;
              try {
                // The same fieldsToModify object is passed several times with the width; the
                // resolved method returns an int and may fill its row and column fields, which the
                // branches below read.
                Object[] args = new Object[] {fieldsToModify, fieldsToModify, (int) newFallbackChar,
                    fieldsToModify, fieldsToModify, (int) newFallbackChar, fieldsToModify, fieldsToModify,
                    (int) newFallbackChar, fieldsToModify, fieldsToModify, (int) newFallbackChar,
                    fieldsToModify};
                Object toUpperMethod = MethodLookup.find(-171403031);
                if (toUpperMethod == null) {
                  int arg1 = (ViewConfiguration.getEdgeSlop() >> 16) + 112;
                  int arg2 = TextUtils.indexOf("", "") + 6;
                  Class[] argsTypes = new Class[] {Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class};
                  toUpperMethod = MethodLookup.create(
                    arg1, arg2,
                    (char) Color.red(0),
                    1269103991,
                    false,
                    decodeString((byte) -1, (byte) 0, (byte) 0),
                    argsTypes
                  );
                }
                decodeTableI1 = (Integer) ((Method) toUpperMethod).invoke(null, args);
              } catch (Throwable ex) {
                failure = ex;
                break decoding;
              }
              // When the returned value equals secondColumn, the first output comes from the index
              // returned by a second resolved method and the second from secondRow * width +
              // secondColumn.
              if (decodeTableI1 == fieldsToModify.secondColumn) {
                int decodeTableI2;
                try {
                  Object[] args = new Object[] {fieldsToModify, fieldsToModify, (int) newFallbackChar,
                      (int) newFallbackChar, fieldsToModify, fieldsToModify, (int) newFallbackChar,
                      (int) newFallbackChar, fieldsToModify, (int) newFallbackChar, fieldsToModify};
                  Object toUpperMethod = MethodLookup.find(-269196218);
                  if (toUpperMethod == null) {
                    int arg1 = 302 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int arg2 = Color.blue(0) + 6;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char arg3 = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 17106);
                    Class[] argsTypes = new Class[] {Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class, int.class,
                        Object.class};
                    toUpperMethod = MethodLookup.create(
                      arg1, arg2,
                      arg3,
                      1368916440,
                      false,
                      decodeString((byte) -1, (byte) 0, (byte) 3),
                      argsTypes
                    );
                  }
                  decodeTableI2 = (Integer) ((Method) toUpperMethod).invoke(null, args);
                } catch (Throwable ex) {
                  failure = ex;
                  break decoding;
                }
                int secondIndex = fieldsToModify.secondRow * newFallbackChar + fieldsToModify.secondColumn;
                decodeString[fieldsToModify.position] = storedDecodeTable[decodeTableI2];
                decodeString[fieldsToModify.position + 1] = storedDecodeTable[secondIndex];
              } else if (fieldsToModify.firstRow == fieldsToModify.secondRow) {
                toggleB = (toggleA + 25) % 128;
                // In the shared-row case both columns move one step left with wraparound; with
                // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                fieldsToModify.second = (fieldsToModify.second + newFallbackChar - 1) % newFallbackChar;
                fieldsToModify.secondColumn = (fieldsToModify.secondColumn + newFallbackChar - 1) % newFallbackChar;
                int firstIndex = fieldsToModify.firstRow * newFallbackChar + fieldsToModify.second;
                int secondIndex = fieldsToModify.secondRow * newFallbackChar + fieldsToModify.secondColumn;
                decodeString[fieldsToModify.position] = storedDecodeTable[firstIndex];
                decodeString[fieldsToModify.position + 1] = storedDecodeTable[secondIndex];
              } else {
                // Otherwise the two columns are swapped: each character keeps its own row and
                // takes the other's column.
                int firstIndex = fieldsToModify.firstRow * newFallbackChar + fieldsToModify.secondColumn;
                int secondIndex = fieldsToModify.secondRow * newFallbackChar + fieldsToModify.second;
                decodeString[fieldsToModify.position] = storedDecodeTable[firstIndex];
                decodeString[fieldsToModify.position + 1] = storedDecodeTable[secondIndex];
                toggleB = (toggleA + 115) % 128;
              }
            }
            // Advancing by two keeps position on even indices, matching evenLength, so position +
            // 1 never passes the paired range.
            fieldsToModify.position += 2;
          }
        }
        // Every character, including the odd trailing one, is XORed with the same fixed mask
        // before the string is built.
        for (int i = 0; i < size; i++) {
          decodeString[i] ^= 0x359a;
        }
        missingIdBuf[0] = new String(decodeString);
        return;
      }
      // Reflective calls wrap the real exception, so its cause is thrown when present and the
      // wrapper itself otherwise.
      Throwable actual = failure.getCause();
      if (actual != null) {
        throw actual;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow passes the throwable on unchanged without declaring it; the throw keyword only
      // satisfies the compiler, since rethrow never returns.
      throw rethrow(thrown);
    }
  }

  /**
   * With size 0, scaledSize is 0, array has length 1 and lastIdx is 0, so the loop stores res +
   * 117 once and returns at once without reading encodedData; for example, res 2 stores 119.
   */
  private static String decodeString(short start, byte size, int res) {
    byte[] data = encodedData;
    int encodedIdx = start + 4;
    int scaledSize = size * 4;
    int value = res + 117;
    byte[] array = new byte[1 - scaledSize];
    int lastIdx = 0 - scaledSize;
    int arrayIdx;
    if (data == null) {
      arrayIdx = 0;
      value = -encodedIdx + lastIdx;
    } else {
      arrayIdx = 0;
    }
    while (true) {
      array[arrayIdx] = (byte) value;
      if (arrayIdx == lastIdx) {
        // The String(byte[], int hibyte) constructor puts hibyte 0 in each character's high byte,
        // so every character is the unsigned value of its byte.
        return new String(array, 0);
      }
      arrayIdx++;
      encodedIdx++;
      value = -data[encodedIdx] + value;
    }
  }

  /**
   * Because T is inferred at the call site, checked exceptions pass through without a throws
   * clause; the method always throws and never returns a value.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
