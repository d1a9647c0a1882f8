/*
 * Binds the username screen's fragment layout to typed fields. inflate turns the layout resource
 * into a view tree, bind looks up each required child by id and wraps them in an instance, and
 * getRoot or getRootLayout return the top ConstraintLayout. When a required child is not found,
 * bind builds a message from decrypt's output plus that child's resource name and throws
 * NullPointerException. decrypt resolves helper methods by reflection through MethodLookup and
 * calls them to rebuild the text. The static counters are shared by every method and stepped
 * modulo 128 on each call, and their parity chooses between alternate branches.
 */
package com.veldarex.forgotpassword.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.forgotpassword.R;
import com.veldarex.shared.customviews.CardView28r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentViewUsernameBinding implements ViewBinding {
  /**
   * Source bytes for buildName: element 0 seeds every buildName call, and later elements are read
   * as successive differences.
   */
  private static final byte[] ENCODED_BYTES = {};
  private static final int BYTE_KEY;
  /**
   * decrypt updates stepEven and stepOdd by adding a constant to one and storing the result modulo
   * 128 in the other, so both stay in 0..127.
   */
  private static int stepEven;
  private static int stepOdd;
  /**
   * The binding methods step currentStep and nextStep the same way, and the parity of each raw sum
   * picks a branch.
   */
  private static int currentStep;
  private static int nextStep;
  /**
   * Character table that decrypt maps entry by entry through a reflected method to build its
   * lookup table; if null, no mapping is done.
   */
  private static char[] encodedChars;
  /**
   * Passed through the same reflected method as the table entries; the returned char becomes
   * width, the row length used to turn a row and column into a table index.
   */
  private static char fallbackChar;

  /**
   * The view passed to bind, already cast, and returned by both getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null, because bind constructs an instance only after every
   * lookup has succeeded.
   */
  public final CardView28r card;

  /**
   * A nested binding built from the component_continue child, not the raw view itself.
   */
  public final ComponentContinueButtonBinding componentContinue;

  public final MaterialButton copyUsername;

  public final ImageView shadowCard;

  public final TextView username;

  static {
    BYTE_KEY = 85;
    stepEven = 0;
    stepOdd = 1;
    currentStep = 0;
    nextStep = 1;
    encodedChars = new char[]{};
    fallbackChar = '\u0cf3';
  }

  /**
   * Delegates to getRootLayout, so both accessors return the same rootView.
   */
  @Override
  public final View getRoot() {
    int i1 = currentStep + 119;
    nextStep = i1 % 128;
    if (i1 % 2 == 0) {
      getRootLayout();
      throw null;
    }
    ConstraintLayout root = getRootLayout();
    int i2 = nextStep + 13;
    currentStep = i2 % 128;
    return root;
  }

  /**
   * Private, so bind is the only way to obtain an instance, and its arguments have already passed
   * the null checks.
   */
  private FragmentViewUsernameBinding(ConstraintLayout rootView,
      CardView28r card, ComponentContinueButtonBinding componentContinue,
      MaterialButton copyUsername, ImageView shadowCard, TextView username) {
    this.rootView = rootView;
    this.card = card;
    this.componentContinue = componentContinue;
    this.copyUsername = copyUsername;
    this.shadowCard = shadowCard;
    this.username = username;
  }

  /**
   * Returns the stored root and steps the shared counters on the way.
   */
  public final ConstraintLayout getRootLayout() {
    int i1 = currentStep + 53;
    int i2 = nextStep = i1 % 128;
    ConstraintLayout rootView = this.rootView;
    int i4 = i2 + 103;
    currentStep = i4 % 128;
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any container.
   */
  public static FragmentViewUsernameBinding inflate(LayoutInflater layoutInflater) {
    int i1 = currentStep + 3;
    nextStep = i1 % 128;
    FragmentViewUsernameBinding binding = inflate(layoutInflater, null, false);
    int i3 = nextStep + 47;
    currentStep = i3 % 128;
    return binding;
  }

  /**
   * The layout is always inflated with attachToRoot false and is added to viewGroup here only when
   * z is true. This way bind always receives the inflated root rather than the parent. viewGroup
   * must be non-null when z is true.
   */
  public static FragmentViewUsernameBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    View inflate = layoutInflater.inflate(R.layout.fragment_view_username, viewGroup, false);
    if (z) {
      int i1 = currentStep + 123;
      nextStep = i1 % 128;
      if (i1 % 2 == 0) {
        viewGroup.addView(inflate);
        throw null;
      }
      viewGroup.addView(inflate);
      int i2 = nextStep + 11;
      currentStep = i2 % 128;
    }
    return bind(inflate);
  }

  /**
   * Children are looked up in a fixed order: card, component_continue, copy_username, shadowCard,
   * username. Any failed lookup breaks out of the labeled block with id still holding the failing
   * id, so the error message names exactly that child.
   */
  public static FragmentViewUsernameBinding bind(View view) {
    int i1 = currentStep + 115;
    nextStep = i1 % 128;
    int id;
    missing: {
      CardView28r cardView28r;
      if (i1 % 2 == 0) {
        id = R.id.card;
        cardView28r = (CardView28r) ViewBindings.findChildViewById(view, id);
        int i2 = 35 / 0;
        if (cardView28r == null) {
          break missing;
        }
      } else {
        id = R.id.card;
        cardView28r = (CardView28r) ViewBindings.findChildViewById(view, id);
        if (cardView28r == null) {
          break missing;
        }
      }
      // The include is located as a plain View and then handed to
      // ComponentContinueButtonBinding.bind, which performs its own lookups inside it.
      id = R.id.component_continue;
      View findChildViewById = ViewBindings.findChildViewById(view, id);
      if (findChildViewById != null) {
        int i2 = currentStep + 21;
        nextStep = i2 % 128;
        ComponentContinueButtonBinding bind;
        MaterialButton materialButton;
        if (i2 % 2 == 0) {
          bind = ComponentContinueButtonBinding.bind(findChildViewById);
          id = R.id.copy_username;
          materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
          int i3 = 66 / 0;
          if (materialButton == null) {
            break missing;
          }
        } else {
          bind = ComponentContinueButtonBinding.bind(findChildViewById);
          id = R.id.copy_username;
          materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
          if (materialButton == null) {
            break missing;
          }
        }
        id = R.id.shadowCard;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
          id = R.id.username;
          TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
          if (textView != null) {
            // The bound view must itself be the ConstraintLayout root; any other type fails this
            // cast with ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) view;
            return new FragmentViewUsernameBinding(layout, cardView28r, bind, materialButton, imageView, textView);
          }
        }
      }
    }
    // Only reached when a lookup returned null. getResourceName gives the full name of the id that
    // was being looked up.
    String resourceName = view.getResources().getResourceName(id);
    char[] encoded = {};
    int length = 79 - AndroidCharacter.getMirror('0');
    byte key = (byte) (116 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
    Object[] objArr = new Object[1];
    decrypt(encoded, length, key, objArr);
    // The text produced by decrypt is interned, then prefixed to the resource name to form the
    // exception message.
    String message = ((String) objArr[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Decodes an obfuscated string and stores it in {@code out[0]}.
   */
  private static void decrypt(char[] encoded, int length, byte key, Object[] out) {
    // Every throwable, checked or not, is funnelled to the outer catch and rethrown unchecked.
    // Reflective failures first jump to the failed label, so their wrapped cause can be unwrapped.
    try {
      ParsedFields state = new ParsedFields();
      char[] table = FragmentViewUsernameBinding.encodedChars;
      Throwable e;
      failed: {
        if (table != null) {
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          int i2 = 0;
          while (i2 < tableLength) {
            char c = table[i2];
            char charValue;
            try {
              Object[] args = {(int) c};
              // Resolved methods are cached under a numeric key. resolve is called only on a cache
              // miss, and its result is then invoked statically with one int argument.
              Object method = MethodLookup.getCached(1367257159);
              if (method == null) {
                int i3 = (ViewConfiguration.getTapTimeout() >> 16) + 320;
                int i4 = 6 - (ViewConfiguration.getTouchSlop() >> 8);
                char c1 = (char) (3212 - MotionEvent.axisFromString(""));
                byte b1 = ENCODED_BYTES[0];
                byte b2 = (byte) b1;
                method = MethodLookup.resolve(i3, i4, c1, -283978279, false,
                    buildName((byte) (b1 - 1), b2, (byte) (b2 - 1)), new Class[]{int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              e = e1;
              break failed;
            }
            decodedTable[i2] = charValue;
            i2++;
            int i3 = stepEven + 49;
            stepOdd = i3 % 128;
          }
          // From here on the mapped copy replaces the raw table, and encodedChars itself is left
          // unchanged.
          table = decodedTable;
        }
        char c = fallbackChar;
        char width;
        try {
          Object[] args = {(int) c};
          Object method = MethodLookup.getCached(1367257159);
          if (method == null) {
            int i2 = (KeyEvent.getMaxKeyCode() >> 16) + 320;
            float maxVolume = AudioTrack.getMaxVolume();
            int i3 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char c1 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3212);
            byte b1 = ENCODED_BYTES[0];
            byte b2 = (byte) b1;
            method = MethodLookup.resolve(i2, i3, c1, -283978279, false,
                buildName((byte) (b1 - 1), b2, (byte) (b2 - 1)), new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e1) {
          e = e1;
          break failed;
        }
        // For an odd length, the last char is decoded on its own before the pair loop, and
        // pairLength then covers only the even-length prefix.
        char[] result = new char[length];
        int pairLength;
        if (length % 2 != 0) {
          int i3 = stepOdd + 113;
          stepEven = i3 % 128;
          if (i3 % 2 != 0) {
            pairLength = length + 68;
            result[pairLength] = (char) (encoded[pairLength] >>> key);
          } else {
            pairLength = length - 1;
            result[pairLength] = (char) (encoded[pairLength] - key);
          }
        } else {
          pairLength = length;
        }
        // Input is processed two chars at a time. An identical pair is shifted down by key
        // directly, and any other pair is mapped through positions in the width-wide table.
        if (pairLength > 1) {
          state.index = 0;
          while (state.index < pairLength) {
            state.firstChar = encoded[state.index];
            state.secondChar = encoded[state.index + 1];
            if (state.firstChar == state.secondChar) {
              result[state.index] = (char) (state.firstChar - key);
              result[state.index + 1] = (char) (state.secondChar - key);
              int i3 = stepOdd + 89;
              stepEven = i3 % 128;
            } else {
              int intValue;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) width;
                args[10] = state;
                args[9] = state;
                args[8] = (int) width;
                args[7] = state;
                args[6] = state;
                args[5] = (int) width;
                args[4] = state;
                args[3] = state;
                args[2] = (int) width;
                args[1] = state;
                args[0] = state;
                Object method = MethodLookup.getCached(-171403031);
                if (method == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  int i3 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 111;
                  int i4 = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  char c1 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                  byte b1 = (byte) (ENCODED_BYTES[0] - 1);
                  byte b2 = (byte) (b1 + 3);
                  method = MethodLookup.resolve(i3, i4, c1, 1269103991, false,
                      buildName(b1, b2, (byte) (b2 - 3)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break failed;
              }
              // The row and column fields of state are read after reflective calls that receive
              // state as arguments. The first branch takes firstIndex from a reflected call and
              // computes the second index directly as row times width plus column.
              if (intValue == state.secondColumn) {
                int i3 = stepOdd + 29;
                stepEven = i3 % 128;
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) width;
                  args[8] = state;
                  args[7] = (int) width;
                  args[6] = (int) width;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) width;
                  args[2] = (int) width;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.getCached(-269196218);
                  if (method == null) {
                    int i5 = 302 - Drawable.resolveOpacity(0, 0);
                    int i6 = 6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    char c1 = (char) (Color.blue(0) + 17106);
                    byte b1 = (byte) (ENCODED_BYTES[0] - 1);
                    byte b2 = (byte) b1;
                    method = MethodLookup.resolve(i5, i6, c1, 1368916440, false,
                        buildName(b1, b2, (byte) b2),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  e = e1;
                  break failed;
                }
                int secondIndex = state.secondRow * width + state.secondColumn;
                result[state.index] = table[firstIndex];
                result[state.index + 1] = table[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                // For two letters in the same row, each column moves one to the left with
                // wraparound; for example, with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int i3 = state.firstRow * width + state.firstColumn;
                int i4 = state.secondRow * width + state.secondColumn;
                result[state.index] = table[i3];
                result[state.index + 1] = table[i4];
              } else {
                // Otherwise the columns are swapped between the two rows. For example, with width
                // 5, first at row 1 column 3 and second at row 2 column 0, the indices are 1*5+0 =
                // 5 and 2*5+3 = 13.
                int i3 = state.firstRow * width + state.secondColumn;
                int i4 = state.secondRow * width + state.firstColumn;
                result[state.index] = table[i3];
                result[state.index + 1] = table[i4];
              }
            }
            state.index += 2;
          }
        }
        // A final pass XORs every char, including any odd trailing one, with the same fixed 16-bit
        // mask.
        for (int i3 = 0; i3 < length; i3++) {
          result[i3] ^= 0x359a;
        }
        out[0] = new String(result);
        return;
      }
      // Reflective invoke wraps a target method's exception, so the cause is thrown when present
      // and the caught throwable otherwise.
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds a member name from {@link #ENCODED_BYTES}.
   */
  private static String buildName(short s, int i, int i1) {
    // Produces 2*s+1 bytes. The first byte is 120 - i, and each later byte subtracts the next
    // source byte from the running value; the source index starts at 3 - 3*i1 and is incremented
    // before every read.
    int last = s * 2;
    int value = 120 - i;
    int offset = 3 - i1 * 3;
    byte[] source = ENCODED_BYTES;
    byte[] bytes = new byte[last + 1];
    int pos;
    if (source == null) {
      value = -value + offset;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      bytes[pos] = (byte) value;
      offset++;
      if (pos == last) {
        // This String constructor uses 0 as every char's high byte, so each byte becomes the char
        // equal to its unsigned value.
        return new String(bytes, 0);
      }
      pos++;
      value = -source[offset] + value;
    }
  }

  /**
   * Rethrows any throwable without declaring it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked throwable escape without a throws clause. The
    // RuntimeException return type lets callers write throw rethrow(x), so the compiler treats
    // that path as ending.
    throw (T) thrown;
  }
}
