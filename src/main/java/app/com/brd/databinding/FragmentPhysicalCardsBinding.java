/*
 * Binds the views of the fragment_physical_cards layout into one holder object. The inflate
 * overloads inflate the layout, optionally attach it, and hand the root to bind. bind looks up
 * each child by id in a fixed order and either builds the holder or throws a NullPointerException
 * naming the first id it could not find. Every public method reads and rewrites the shared static
 * counters, so which branch a call takes depends on the calls made before it. decodeText builds
 * the exception message's prefix from static tables, using methods that MethodLookup finds or
 * creates and that are then called through reflection.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Holds a non-null reference to every bound child plus the ScrollView root; the constructor is
 * private, so instances come only from bind.
 */
public final class FragmentPhysicalCardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MaterialCardView creditCard;

  @NonNull
  public final ConstraintLayout creditCardLayout;

  @NonNull
  public final ImageView imgCreditCard;

  @NonNull
  public final ImageView imgPrimary;

  @NonNull
  public final ImageView imgSecondary;

  /**
   * Unlike the other two cards this one is a CardView20r, so the cast in bind must match the view
   * type declared in the layout.
   */
  @NonNull
  public final CardView20r primaryCard;

  @NonNull
  public final ConstraintLayout primaryLayout;

  @NonNull
  public final MaterialCardView secondaryCard;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  /**
   * Called only from bind, once all ten child lookups have returned non-null views.
   */
  private FragmentPhysicalCardsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clRoot, @NonNull MaterialCardView creditCard,
      @NonNull ConstraintLayout creditCardLayout, @NonNull ImageView imgCreditCard,
      @NonNull ImageView imgPrimary, @NonNull ImageView imgSecondary,
      @NonNull CardView20r primaryCard, @NonNull ConstraintLayout primaryLayout,
      @NonNull MaterialCardView secondaryCard, @NonNull ConstraintLayout secondaryLayout) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.creditCard = creditCard;
    this.creditCardLayout = creditCardLayout;
    this.imgCreditCard = imgCreditCard;
    this.imgPrimary = imgPrimary;
    this.imgSecondary = imgSecondary;
    this.primaryCard = primaryCard;
    this.primaryLayout = primaryLayout;
    this.secondaryCard = secondaryCard;
    this.secondaryLayout = secondaryLayout;
  }

  /**
   * Typed as ScrollView because bind casts the view it is given; a layout whose root is another
   * view type would fail with a ClassCastException there.
   */
  private final ScrollView rootView;

  @Override
  @NonNull
  public final View getRoot() {
    int step = indexEncodeA + 113;
    indexEncodeB = step % 128;
    ScrollView root = getRootView();
    int next = indexEncodeB + 31;
    indexEncodeA = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  @NonNull
  public final ScrollView getRootView() {
    int step = indexEncodeB + 33;
    indexEncodeA = step % 128;
    int branch = step % 2;
    ScrollView rootView = this.rootView;
    if (branch != 0) {
      int trap = 39 / 0;
    }
    return rootView;
  }

  @NonNull
  public static FragmentPhysicalCardsBinding inflate(@NonNull LayoutInflater inflater) {
    int step = indexEncodeB + 57;
    indexEncodeA = step % 128;
    FragmentPhysicalCardsBinding binding = inflate(inflater, null, step % 2 != 0);
    int next = indexEncodeB + 37;
    indexEncodeA = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentPhysicalCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = indexEncodeA + 91;
    indexEncodeB = step % 128;
    View root;
    // Breaking out of this block skips the addView call and goes straight to bind.
    attach: {
      if (step % 2 == 0) {
        root = inflater.inflate(R.layout.fragment_physical_cards, parent, true);
        if (!attachToParent) {
          break attach;
        }
      } else {
        root = inflater.inflate(R.layout.fragment_physical_cards, parent, false);
        if (!attachToParent) {
          break attach;
        }
      }
      int next = indexEncodeA + 111;
      indexEncodeB = next % 128;
      parent.addView(root);
    }
    FragmentPhysicalCardsBinding binding = bind(root);
    int last = indexEncodeB + 91;
    indexEncodeA = last % 128;
    if (last % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentPhysicalCardsBinding bind(@NonNull View rootView) {
    int step = indexEncodeB + 101;
    indexEncodeA = step % 128;
    int branch = step % 2;
    int id = R.id.clRoot;
    // Any break leaves this block for the error path below; only a complete pass reaches the
    // return at its end.
    missingId: {
      ConstraintLayout clRoot;
      if (branch != 0) {
        clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clRoot);
        int trap = 20 / 0;
        if (clRoot == null) {
          break missingId;
        }
      } else {
        clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clRoot);
        if (clRoot == null) {
          break missingId;
        }
      }

      id = R.id.credit_card;
      MaterialCardView creditCard = (MaterialCardView) ViewBindings.findChildViewById(rootView,
          R.id.credit_card);
      if (creditCard == null) {
        break missingId;
      }

      // These counter steps run mid-lookup and change the shared state that the next getRoot or
      // inflate call will read.
      int layoutStep = indexEncodeA + 59;
      indexEncodeB = layoutStep % 128;
      int layoutBranch = layoutStep % 2;
      id = R.id.credit_card_layout;
      if (layoutBranch == 0) {
        ConstraintLayout creditCardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
            R.id.credit_card_layout);
        ((Object) null).hashCode();
        throw null;
      }
      ConstraintLayout creditCardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.credit_card_layout);
      if (creditCardLayout == null) {
        break missingId;
      }

      int imageStep = indexEncodeB + 45;
      indexEncodeA = imageStep % 128;
      int imageBranch = imageStep % 2;
      id = R.id.img_credit_card;
      if (imageBranch != 0) {
        ImageView imgCreditCard = (ImageView) ViewBindings.findChildViewById(rootView,
            R.id.img_credit_card);
        ((Object) null).hashCode();
        throw null;
      }
      ImageView imgCreditCard = (ImageView) ViewBindings.findChildViewById(rootView,
          R.id.img_credit_card);
      if (imgCreditCard == null) {
        break missingId;
      }

      id = R.id.img_primary;
      ImageView imgPrimary = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_primary);
      if (imgPrimary == null) {
        break missingId;
      }

      id = R.id.img_secondary;
      ImageView imgSecondary = (ImageView) ViewBindings.findChildViewById(rootView,
          R.id.img_secondary);
      if (imgSecondary == null) {
        break missingId;
      }

      id = R.id.primary_card;
      CardView20r primaryCard = (CardView20r) ViewBindings.findChildViewById(rootView,
          R.id.primary_card);
      if (primaryCard == null) {
        break missingId;
      }

      int primaryStep = indexEncodeB + 51;
      indexEncodeA = primaryStep % 128;
      int primaryBranch = primaryStep % 2;
      id = R.id.primary_layout;
      ConstraintLayout primaryLayout;
      if (primaryBranch != 0) {
        primaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
            R.id.primary_layout);
        int trap = 91 / 0;
        if (primaryLayout == null) {
          break missingId;
        }
      } else {
        primaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
            R.id.primary_layout);
        if (primaryLayout == null) {
          break missingId;
        }
      }

      id = R.id.secondary_card;
      MaterialCardView secondaryCard = (MaterialCardView) ViewBindings.findChildViewById(rootView,
          R.id.secondary_card);
      if (secondaryCard == null) {
        break missingId;
      }

      id = R.id.secondary_layout;
      ConstraintLayout secondaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.secondary_layout);
      if (secondaryLayout == null) {
        break missingId;
      }

      // The incoming root is cast to ScrollView here, after all child lookups have succeeded.
      return new FragmentPhysicalCardsBinding((ScrollView) rootView, clRoot, creditCard,
          creditCardLayout, imgCreditCard, imgPrimary, imgSecondary, primaryCard, primaryLayout,
          secondaryCard, secondaryLayout);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    long res0 = ViewConfiguration.getZoomControlsTimeout();
    int arg0 = (res0 < 0L ? -1 : res0 == 0L ? 0 : 1) - 88;
    // complexToFloat(0) and combineMeasuredStates(0, 0) both yield zero, so arg1 and arg4 keep
    // their literal constants unchanged.
    float res1 = TypedValue.complexToFloat(0);
    int arg1 = -331067788 - (res1 > 0.0F ? 1 : res1 == 0.0F ? 0 : -1);
    short arg2 = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    byte arg3 = (byte) (ExpandableListView.getPackedPositionChild(0l) + 1);
    int arg4 = -1851446076 - View.combineMeasuredStates(0, 0);
    Object[] objArr = new Object[1];
    decodeText(arg0, arg1, arg2, arg3, arg4, objArr);
    // The decoded prefix is interned and then joined to the missing resource name.
    String result0 = ((String) objArr[0]).intern().concat(missingId);
    // Throwing here instead of returning null keeps the @NonNull promise on bind.
    throw new NullPointerException(result0);
  }

  /**
   * Source of short values that decodeText reads whenever the byte table ethereum is null.
   */
  private static short[] altcoins;

  /**
   * Read by buildStringFromBytes for its running increments, and by decodeText for the byte
   * arguments of method creation.
   */
  private static final byte[] encodedBytes = {};

  private static final int nameSeed = 10;

  // Counters that drive the branch selection in the methods above.
  private static int indexDecodeA = 0;
  /**
   * The decode pair is written only inside decodeText, while the encode pair below is shared by
   * getRoot, getRootView, inflate and bind.
   */
  private static int indexDecodeB = 1;
  private static int indexEncodeA = 0;
  private static int indexEncodeB = 1;

  /**
   * These keys reach decodeText as reflective call arguments or are XORed with the long constant
   * and then truncated to an int.
   */
  private static int cacheIndexKey = -1130963777;
  private static int decoderIndexKey = -1355977403;
  private static int lruScope = -1049116998;

  /**
   * Byte table that decodeText prefers when it is non-null; its entries are XORed with the low
   * byte of the long constant before use.
   */
  private static byte[] ethereum = new byte[]{};

  // Decodes a string and stores it in ret[0].
  private static void decodeText(int keyMask, int arg0, short arg1, byte arg2, int arg3, Object[] ret) {
    // Checked failures from reflection are caught by the outer catch and passed on unchecked
    // through rethrow, which is why the method declares no throws clause.
    try {
      PositionHolder state = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int key = decoderIndexKey;
      Throwable error;
      failed: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = keyMask;
          // MethodLookup.find is tried first, and create is used only when find returns null; the
          // method obtained is invoked statically with the two int arguments.
          Object method = MethodLookup.find(-1536757839);
          if (method == null) {
            int first = Color.argb(0, 0, 0, 0) + 184;
            int second = 6 - View.resolveSizeAndState(0, 0, 0);
            char c = (char) (TextUtils.indexOf("", '0') + 1);
            byte b1 = (byte) encodedBytes[2];
            byte b2 = (byte) b1;
            method = MethodLookup.create(first, second, c, 436898351, false,
                buildStringFromBytes(b1, b2, (byte) b2), new Class[]{int.class, int.class});
          }
          // The invoke result is unboxed as the initial length; any failure, including an
          // InvocationTargetException, is stored and handled after the failed block.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break failed;
        }
        int useTable;
        // A length of -1 selects the table path, and useTable (1) is later added into the start
        // position.
        if (length == -1) {
          int step = indexDecodeB + 123;
          indexDecodeA = step % 128;
          useTable = 1;
        } else {
          useTable = 0;
        }
        if (useTable != 0) {
          byte[] table = ethereum;
          if (table != null) {
            int step = indexDecodeA + 81;
            indexDecodeB = step % 128;
            int tableLength;
            byte[] decoded;
            int j;
            if (step % 2 == 0) {
              tableLength = table.length;
              decoded = new byte[tableLength];
              j = 1;
            } else {
              tableLength = table.length;
              decoded = new byte[tableLength];
              j = 0;
            }
            for (; j < tableLength; j++) {
              byte b1 = table[j];
              byte decodedByte;
              try {
                Object[] args = {(int) b1};
                Object method = MethodLookup.find(1027704143);
                if (method == null) {
                  method = MethodLookup.create(Color.alpha(0) + 344,
                      54 - AndroidCharacter.getMirror('0'), (char) Color.green(0), -2094145327,
                      false, "", new Class[]{int.class});
                }
                // Each table byte passes through a second reflective method, whose boxed Byte
                // result is stored at the same index.
                decodedByte = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              decoded[j] = decodedByte;
            }
            // Only the local reference is replaced, while ethereum keeps its raw bytes; the read
            // below uses the raw array through source.
            table = decoded;
          }
          if (table != null) {
            byte[] source = ethereum;
            int cacheKey = cacheIndexKey;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = cacheKey;
              args[0] = arg0;
              Object method = MethodLookup.find(-1536757839);
              if (method == null) {
                int first = Color.alpha(0) + 184;
                int second = KeyEvent.normalizeMetaState(0) + 6;
                char c = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                byte b1 = (byte) encodedBytes[2];
                byte b2 = (byte) b1;
                method = MethodLookup.create(first, second, c, 436898351, false,
                    buildStringFromBytes(b1, b2, (byte) b2), new Class[]{int.class, int.class});
              }
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            // The final (byte) cast keeps only the low 8 bits, so the length falls in -128 to 127
            // and any value of zero or less yields an empty string.
            length = (byte) ((byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (decoderIndexKey ^ 0x2b0eaabdaf2d6d33L));
          } else {
            // Used when the table is null, reading altcoins at arg0 offset by the truncated cache
            // key instead.
            length = (short) ((short) (int) (altcoins[arg0
                + (int) (cacheIndexKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (decoderIndexKey ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // For a length of zero or less, no characters are produced and ret[0] receives the empty
        // builder's text.
        if (length > 0) {
          // Start index into the table; the loop below reads backwards from it through position--.
          state.position = arg0 + length - 2 + (int) (cacheIndexKey ^ 0x2b0eaabdaf2d6d33L)
              + useTable;
          int scope = lruScope;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = scope;
            args[1] = arg3;
            args[0] = state;
            Object method = MethodLookup.find(1851659315);
            if (method == null) {
              int first = 142 - View.MeasureSpec.getSize(0);
              int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
              char c = (char) (TextUtils.getOffsetBefore("", 0) + 28755);
              byte b1 = encodedBytes[2];
              byte b2 = (byte) b1;
              method = MethodLookup.create(first, second, c, -802000467, false,
                  buildStringFromBytes((byte) (b1 + 1), b2, (byte) b2),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            // The reflective call receives the shared state and the builder, and it must leave
            // state.current set to the first character, because that character is appended next.
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          ((StringBuilder) appended).append(state.current);
          // Each later character is built as an offset from the one before it, so previous must
          // always hold the last appended character.
          state.previous = state.current;
          byte[] table = ethereum;
          if (table != null) {
            int step = indexDecodeA + 125;
            indexDecodeB = step % 128;
            int tableLength = table.length;
            byte[] decoded = new byte[tableLength];
            for (int j = 0; j < tableLength; j++) {
              int loopStep = indexDecodeB + 77;
              indexDecodeA = loopStep % 128;
              // Casting the long XOR result down to byte keeps its low 8 bits only, so each entry
              // is XORed with the key's lowest byte.
              decoded[j] = (byte) (int) (table[j] ^ 0x2b0eaabdaf2d6d33L);
            }
            int endStep = indexDecodeA + 95;
            indexDecodeB = endStep % 128;
            table = decoded;
          }
          // Decides once, before the loop, whether characters come from the byte table or from
          // altcoins.
          int hasTable = table != null ? 1 : 0;
          state.index = 1;
          // Adds length - 1 more characters, since index starts at 1 after the first character.
          // Each character is previous + ((value + arg1) ^ arg2): for example previous 65, a value
          // plus arg1 of 3 and an arg2 of 0 give 68.
          while (state.index < length) {
            int loopStep = indexDecodeB + 77;
            indexDecodeA = loopStep % 128;
            if ((hasTable ^ 1) != 0) {
              short s1 = (short) (int) (altcoins[state.position--] ^ 0x2b0eaabdaf2d6d33L);
              state.current = (char) (state.previous + ((short) (s1 + arg1) ^ arg2));
            } else {
              byte b1 = (byte) (int) (ethereum[state.position--] ^ 0x2b0eaabdaf2d6d33L);
              state.current = (char) (state.previous + ((byte) (b1 + arg1) ^ arg2));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.index++;
          }
        }
        ret[0] = builder.toString();
        return;
      }
      // Reflection wraps an exception thrown by the invoked method, so its cause is thrown when
      // present and the caught error otherwise.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Fills len * 4 + 1 bytes, starting at i * 2 + 108 and then adding successive entries of
   * encodedBytes from offset 4 - arg1 * 2. The hibyte-0 String constructor maps each byte to the
   * char (byte & 0xff); with len 0 the result is one character, worth (i * 2 + 108) & 0xff.
   */
  private static String buildStringFromBytes(byte i, int len, short arg1) {
    byte[] arg0 = encodedBytes;
    int value = i * 2 + 108;
    int arg3 = 4 - arg1 * 2;
    int last = len * 4;
    byte[] data = new byte[last + 1];
    int p;
    if (arg0 == null) {
      value = last + arg3;
      arg3++;
      p = 0;
    } else {
      p = 0;
    }
    while (true) {
      data[p] = (byte) value;
      if (p == last) {
        return new String(data, 0);
      }
      p++;
      value += arg0[arg3];
      arg3++;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // T is erased, so the cast performs no check and the original throwable propagates unchanged;
    // callers write throw rethrow(t) so the compiler sees the statement ends there.
    throw (T) t;
  }
}
