/*
 * Binds a card-shaped settings list item layout to typed view fields, and when a required child
 * view is absent it throws a NullPointerException whose message text is built at run time. inflate
 * creates the hierarchy and hands the root to bind, which looks up each child by id and either
 * returns a binding or falls through to the message-building code. That code calls decodeString,
 * which reverses a two-character grid substitution using helper methods obtained reflectively
 * through MethodLookup, with their names built by decodeName. The static counters decodeSeed and
 * decodeCounter are shared by every call and rewritten as decoding runs.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class ItemSettingItemsLsBinding implements ViewBinding {
  /**
   * Bytes that decodeName subtracts from its running value, but only once it writes more than one
   * byte.
   */
  private static final byte[] nameBytes = {};
  private static final int nameSeed = 238;
  /**
   * Shared with decodeSeed across calls: each loop step sets decodeCounter from decodeSeed, and
   * the same-row branch sets decodeSeed from decodeCounter, both kept below 128 by the % 128. The
   * parity of decodeSeed + 23 picks which pair-reading branch runs.
   */
  private static int decodeCounter = 0;
  private static int decodeSeed = 1;
  /**
   * Grid of characters that pair lookups index as row * gridSize + column; each entry is first
   * passed through a reflectively loaded char-to-char method.
   */
  private static char[] cipherAlphabet = new char[]{};
  /**
   * Run through the same char method as the alphabet to give gridSize, the side length used for
   * all row and column arithmetic.
   */
  private static char gridSizeSeed = '\u0cf3';

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView itemImageView;

  @NonNull
  public final TextView label;

  private ItemSettingItemsLsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrowImageView, @NonNull MaterialCardView cardView,
      @NonNull ShapeableImageView itemImageView, @NonNull TextView label) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.cardView = cardView;
    this.itemImageView = itemImageView;
    this.label = label;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingItemsLsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingItemsLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind receives the item root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_setting_items_ls, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingItemsLsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block turns into a resource name.
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // The layout root is itself the card, so cardView and rootView are the same object; the cast
      // throws ClassCastException if the root is another view type.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.item_image_view;
      ShapeableImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemSettingItemsLsBinding((MaterialCardView) rootView, arrowImageView, cardView,
          itemImageView, label);
    }
    // Builds the "missing required view" message from the encoded prefix and the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    long threadTime = SystemClock.currentThreadTimeMillis();
    // Thread CPU time is not negative, so the sign term is 1 and length is 31 in practice.
    int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 30;
    // getMirror returns '0' unchanged because it has no mirror form, so offset is 69 - 48 = 21.
    byte offset = (byte) (69 - AndroidCharacter.getMirror('0'));
    Object[] o = new Object[1];
    // decodeString puts its output in o[0] rather than returning it.
    decodeString(encoded, length, offset, o);
    final String concat = ((String) o[0]).intern().concat(missingId);
    final NullPointerException nullPointerException = new NullPointerException(concat);
    throw nullPointerException;
  }

  // Decodes a pair-substitution encoded string; the decoded text is stored in result[0].
  private static void decodeString(char[] encoded, int length, byte offset, Object[] result) {
    try {
      // Holds the current position, the pair's two characters and their rows and columns; the same
      // object is passed to the reflected helpers in several argument slots.
      ParsedFields state = new ParsedFields();
      char[] alphabet = cipherAlphabet;
      Throwable failure;
      decode: {
        if (alphabet != null) {
          int alphabetLength = alphabet.length;
          char[] mapped = new char[alphabetLength];
          for (int index = 0; index < alphabetLength; index++) {
            char source = alphabet[index];
            char charValue;
            try {
              Object[] args = {(int) source};
              // A cached method is tried first; load runs only when find returns null.
              Object method = MethodLookup.find(1367257159);
              if (method == null) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // elapsedRealtimeNanos is positive after boot, so first is 320.
                int first = 321 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                int second = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                // Thread priorities range from -20 to 19, so priority + 20 is below 64 and the
                // shift yields 0, making key 3213.
                char key = (char) (3213 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                byte nameStart = (byte) 0;
                byte nameEnd = (byte) (nameStart + 1);
                method = MethodLookup.load(first, second, key, -283978279, false,
                    decodeName(nameStart, nameEnd, (byte) (nameEnd - 1)),
                    new Class[]{int.class});
              }
              // Invoked as a static method with a null receiver; the boxed Character result is
              // unboxed.
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              // Leaves the labelled block so the stored failure is rethrown after the block.
              break decode;
            }
            mapped[index] = charValue;
          }
          alphabet = mapped;
        }
        char sizeSeed = gridSizeSeed;
        char gridSize;
        try {
          Object[] args = {(int) sizeSeed};
          Object method = MethodLookup.find(1367257159);
          if (method == null) {
            // With a touch slop under 256 pixels first is 320, and a packed child position has its
            // sign bit set, so key is 3212 + 1 = 3213, matching the alphabet lookup.
            int first = (ViewConfiguration.getTouchSlop() >> 8) + 320;
            int second = 6 - TextUtils.indexOf("", "", 0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char key = (char) (3212
                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            byte nameStart = (byte) 0;
            byte nameEnd = (byte) (nameStart + 1);
            method = MethodLookup.load(first, second, key, -283978279, false,
                decodeName(nameStart, nameEnd, (byte) (nameEnd - 1)),
                new Class[]{int.class});
          }
          gridSize = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        char[] decoded = new char[length];
        int pairLength;
        // With an odd length the last character has no partner and is only shifted down by offset;
        // for length 31, decoded[30] = encoded[30] - 21 and pairs cover indices 0 to 29.
        if (length % 2 != 0) {
          pairLength = length - 1;
          decoded[pairLength] = (char) (encoded[pairLength] - offset);
        } else {
          pairLength = length;
        }
        if (pairLength > 1) {
          state.position = 0;
          while (state.position < pairLength) {
            int step = decodeSeed + 23;
            decodeCounter = step % 128;
            pair: {
              if (step % 2 != 0) {
                state.firstChar = encoded[state.position];
                state.secondChar = encoded[state.position % 0];
                if (state.firstChar == state.secondChar) {
                  decoded[state.position] = (char) (state.firstChar - offset);
                  decoded[state.position + 1] = (char) (state.secondChar - offset);
                  break pair;
                }
              } else {
                state.firstChar = encoded[state.position];
                state.secondChar = encoded[state.position + 1];
                // Two identical characters are not looked up in the grid; each is just shifted
                // down by offset.
                if (state.firstChar == state.secondChar) {
                  decoded[state.position] = (char) (state.firstChar - offset);
                  decoded[state.position + 1] = (char) (state.secondChar - offset);
                  break pair;
                }
              }
              int column;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) gridSize;
                args[10] = state;
                args[9] = state;
                args[8] = (int) gridSize;
                args[7] = state;
                args[6] = state;
                args[5] = (int) gridSize;
                args[4] = state;
                args[3] = state;
                args[2] = (int) gridSize;
                args[1] = state;
                args[0] = state;
                // The result is compared with state.secondColumn below to choose among the three
                // substitution cases.
                Object method = MethodLookup.find(-171403031);
                if (method == null) {
                  int first = 112 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                  int second = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
                  char key = (char) TextUtils.getTrimmedLength("");
                  byte nameStart = (byte) 0;
                  byte nameEnd = (byte) (nameStart + 3);
                  method = MethodLookup.load(first, second, key, 1269103991, false,
                      decodeName(nameStart, nameEnd, (byte) (nameEnd - 3)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                column = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              // In this case the first index comes from a second reflected helper, while the
              // second is computed directly from the second row and column.
              if (column == state.secondColumn) {
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) gridSize;
                  args[8] = state;
                  args[7] = (int) gridSize;
                  args[6] = (int) gridSize;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) gridSize;
                  args[2] = (int) gridSize;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.find(-269196218);
                  if (method == null) {
                    int first = Color.red(0) + 302;
                    int second = 5 - TextUtils.indexOf("", '0', 0, 0);
                    char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17106);
                    byte nameStart = (byte) 0;
                    byte nameEnd = (byte) nameStart;
                    method = MethodLookup.load(first, second, key, 1368916440, false,
                        decodeName(nameStart, nameEnd, (byte) nameEnd),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                decoded[state.position] = alphabet[firstIndex];
                decoded[state.position + 1] = alphabet[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                int shift = decodeCounter + 51;
                decodeSeed = shift % 128;
                // Same row: each column moves one step left with wraparound; with gridSize 5,
                // column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                int firstIndex = state.firstRow * gridSize + state.firstColumn;
                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                decoded[state.position] = alphabet[firstIndex];
                decoded[state.position + 1] = alphabet[secondIndex];
              } else {
                // Different rows and columns: the two characters swap columns while keeping their
                // rows, as at opposite corners of a rectangle.
                int firstIndex = state.firstRow * gridSize + state.secondColumn;
                int secondIndex = state.secondRow * gridSize + state.firstColumn;
                decoded[state.position] = alphabet[firstIndex];
                decoded[state.position + 1] = alphabet[secondIndex];
              }
            }
            state.position += 2;
          }
        }
        // The XOR runs after substitution and also covers the odd tail character, so every output
        // character is masked with 0x359a.
        for (int index = 0; index < length; index++) {
          int step = decodeSeed + 25;
          decodeCounter = step % 128;
          decoded[index] ^= 0x359a;
        }
        result[0] = new String(decoded);
        return;
      }
      // Exceptions thrown inside Method.invoke arrive wrapped in InvocationTargetException, so the
      // cause is thrown when present, showing the helper's own exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Passes any throwable, checked ones included, out of a method that declares none.
      throw rethrow(thrown);
    }
  }

  // Builds the name of a reflectively loaded member from the encoded name bytes.
  private static String decodeName(byte start, byte end, int shift) {
    // start, end and shift set the starting offset, the output length and the first byte; with
    // start 0 the count is 1, so one byte is written and the loop returns before any nameBytes
    // entry is read.
    int position = 3 - shift * 2;
    int count = 1 - start * 3;
    int value = 120 - end;
    byte[] source = nameBytes;
    byte[] bytes = new byte[count];
    int index;
    if (source == null) {
      value += -position;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      int next = index + 1;
      bytes[index] = (byte) value;
      position++;
      if (next == count) {
        // This String constructor uses 0 as the high byte of every char, so each byte becomes one
        // char from 0 to 255.
        return new String(bytes, 0);
      }
      value += -source[position];
      index = next;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
    // RuntimeException return type lets callers write throw rethrow(e) so the compiler sees that
    // path end.
    throw (T) thrown;
  }
}
