/*
 * Wraps the views of one fragment layout in typed fields so callers can reach each child without
 * searching for it. Callers go through one of the two inflate methods or straight to bind. Bind
 * looks up every child by resource id, turns each included layout into its own binding, and only
 * then builds the object. When a child is missing, bind names its resource in a
 * NullPointerException whose message starts with a prefix that decodeString builds from the static
 * cipher fields. Every accessor and factory also moves the shared static counters, each kept
 * modulo 128.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentSABusinessDetailSelectReasonBinding implements ViewBinding {
  /**
   * Supplies the per-character increments that decodeName adds up, read from index offset*2+4
   * onward.
   */
  private static final byte[] NAME_BYTES = {};
  /**
   * Only its low three bits are used, as nameStart in decodeString; 137 & 7 is 1, so the nameCount
   * passed beside it is 0.
   */
  private static final int NAME_SEED;
  /**
   * decodeCounter and decodeCounterStep change only inside decodeString; each update takes % 128,
   * so both stay in 0..127.
   */
  private static int decodeCounter;
  private static int decodeCounterStep;
  /**
   * Moved by getRoot, getRootLayout, both inflate methods and bind, always % 128; no returned
   * binding depends on the counters except through the branches in bind and getRootLayout.
   */
  private static int callCounter;
  private static int callCounterStep;
  /**
   * Each entry is passed through a reflectively resolved method before use, and the results form
   * the grid that decodeString reads pairs from.
   */
  private static char[] cipherTable;
  /**
   * Passed through the same method as the table entries; the char it returns becomes the grid's
   * row width.
   */
  private static char cipherKey;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final LayoutSaItemSelectionBinding componentSelectReason;

  @NonNull
  public final SaHeaderMainLayoutBinding componentTopHeader;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final LayoutHeaderComponentBinding header;

  static {
    NAME_SEED = 137;
    decodeCounter = 0;
    decodeCounterStep = 1;
    callCounter = 0;
    callCounterStep = 1;
    cipherTable = new char[]{};
    cipherKey = '\u0cf3';
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Counter update only; the view returned is the same root that getRootLayout returns.
    int before = callCounterStep + 89;
    callCounter = before % 128;
    ConstraintLayout root = getRootLayout();
    int after = callCounter + 71;
    callCounterStep = after % 128;
    return root;
  }

  private FragmentSABusinessDetailSelectReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHeader, @NonNull ComponentContinueBlackBinding componentContinue,
      @NonNull LayoutSaItemSelectionBinding componentSelectReason,
      @NonNull SaHeaderMainLayoutBinding componentTopHeader, @NonNull ConstraintLayout content,
      @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull LayoutHeaderComponentBinding header) {
    // Only bind calls this, after every view has been found, so no field is ever left null.
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.componentContinue = componentContinue;
    this.componentSelectReason = componentSelectReason;
    this.componentTopHeader = componentTopHeader;
    this.content = content;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.header = header;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int before = callCounterStep + 93;
    int counter = before % 128;
    callCounter = counter;
    if (before % 2 != 0) {
      throw null;
    }
    // The root view is the inflated layout itself, not a child found by id.
    ConstraintLayout rootView = this.rootView;
    counter += 83;
    callCounterStep = counter % 128;
    return rootView;
  }

  @NonNull
  public static FragmentSABusinessDetailSelectReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is not attached to any view group.
    int before = callCounter + 39;
    callCounterStep = before % 128;
    FragmentSABusinessDetailSelectReasonBinding binding = inflate(inflater, null, false);
    int after = callCounterStep + 33;
    callCounter = after % 128;
    return binding;
  }

  @NonNull
  public static FragmentSABusinessDetailSelectReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; the view is added by hand
    // below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_s_a_business_detail_select_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int attached = callCounter + 49;
      callCounterStep = attached % 128;
    }
    // bind does all the child lookups; a missing view throws from there before anything is
    // returned.
    FragmentSABusinessDetailSelectReasonBinding binding = bind(root);
    int after = callCounterStep + 125;
    callCounter = after % 128;
    return binding;
  }

  @NonNull
  public static FragmentSABusinessDetailSelectReasonBinding bind(@NonNull View rootView) {
    // Counter update only; the lookups below do not depend on it except for the branch on its
    // parity.
    int before = callCounterStep + 27;
    callCounter = before % 128;
    // Resource id of the view that was looked up last; named in the error when it is missing.
    int id = R.id.barrierHeader;
    // ViewBindings.findChildViewById searches the whole hierarchy under rootView, not only its
    // direct children.
    Barrier barrierHeader = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrierHeader);
    // Each break out of this labeled block jumps to the error path with id still holding the
    // resource that was not found.
    missingView: {
      if (barrierHeader != null) {
        int branch = callCounter + 95;
        callCounterStep = branch % 128;
        View componentContinueView;
        if (branch % 2 == 0) {
          componentContinueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
          int crash = 73 / 0;
          if (componentContinueView == null) {
            id = R.id.component_continue;
            break missingView;
          }
        } else {
          componentContinueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
          if (componentContinueView == null) {
            id = R.id.component_continue;
            break missingView;
          }
        }
        int step = callCounterStep + 59;
        callCounter = step % 128;
        // An included layout is bound by handing its root view to that layout's own bind, which
        // looks up its children in turn.
        ComponentContinueBlackBinding componentContinue = ComponentContinueBlackBinding.bind(componentContinueView);
        // id is updated before each lookup, so a failure reports the view that was being searched
        // for, not the last one found.
        id = R.id.component_select_reason;
        View componentSelectReasonView = ViewBindings.findChildViewById(rootView, R.id.component_select_reason);
        if (componentSelectReasonView != null) {
          LayoutSaItemSelectionBinding componentSelectReason = LayoutSaItemSelectionBinding.bind(componentSelectReasonView);
          id = R.id.component_top_header;
          View componentTopHeaderView = ViewBindings.findChildViewById(rootView, R.id.component_top_header);
          if (componentTopHeaderView != null) {
            SaHeaderMainLayoutBinding componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeaderView);
            id = R.id.content;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content);
            if (content != null) {
              id = R.id.glEnd;
              Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glEnd);
              if (glEnd != null) {
                int glEndStep = callCounterStep + 5;
                callCounter = glEndStep % 128;
                id = R.id.glStart;
                Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glStart);
                if (glStart != null) {
                  id = R.id.header;
                  View headerView = ViewBindings.findChildViewById(rootView, R.id.header);
                  if (headerView != null) {
                    LayoutHeaderComponentBinding header = LayoutHeaderComponentBinding.bind(headerView);
                    // The cast needs the layout's root to be a ConstraintLayout; any other root
                    // type fails here with a ClassCastException.
                    return new FragmentSABusinessDetailSelectReasonBinding(
                        (ConstraintLayout) rootView,
                        barrierHeader,
                        componentContinue,
                        componentSelectReason,
                        componentTopHeader,
                        content,
                        glEnd,
                        glStart,
                        header
                    );
                  }
                }
              }
            }
          }
        }
      }
    }
    // Resources.getResourceName gives the full "package:type/entry" name, which makes the error
    // readable without the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    // length and delta come from platform calls and are handed to decodeString along with the
    // encoded chars.
    int length = TextUtils.getCapsMode("", 0, 0) + 31;
    byte delta = (byte) (53 - ExpandableListView.getPackedPositionGroup(0L));
    Object[] result = new Object[1];
    decodeString(encoded, length, delta, result);
    // The decoded prefix is interned and then joined with the resource name to form the exception
    // message.
    String label = ((String) result[0]).intern().concat(missingId);
    // Throwing NullPointerException for a missing view is how bind reports that the layout does
    // not match the binding.
    throw new NullPointerException(label);
  }

  // Decodes an obfuscated string of the given length into result[0] using a character-pair table.
  private static void decodeString(char[] chars, int length, byte delta, Object[] result) {
    // Every failure inside is caught at the end and rethrown unchanged through rethrow, so checked
    // throwables escape without a throws clause.
    try {
      // Holds the pair index, the two chars of the current pair and their rows and columns; it is
      // passed to the reflective helpers.
      ParsedFields state = new ParsedFields();
      char[] table = cipherTable;
      Throwable failure;
      decode: {
        // The grid is decoded entry by entry. The method comes from MethodLookup's cache under one
        // id and is resolved only on a cache miss.
        if (table != null) {
          int before = decodeCounter + 89;
          int step = decodeCounterStep = before % 128;
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          int sized = step + 55;
          decodeCounter = sized % 128;
          int index = 0;
          while (index < tableLength) {
            char entry = table[index];
            char decodedEntry;
            try {
              Object[] args = {(int) entry};
              Object method = MethodLookup.cached(1367257159);
              if (method == null) {
                int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 320;
                int second = View.resolveSizeAndState(0, 0, 0) + 6;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char seed = (char) ((globalActionKeyTimeout < 0L ? -1
                    : globalActionKeyTimeout == 0L ? 0 : 1) + 3212);
                byte nameStart = (byte) (NAME_SEED & 7);
                byte nameCount = (byte) (nameStart - 1);
                method = MethodLookup.resolve(first, second, seed, -283978279, false,
                    decodeName(nameStart, nameCount, (byte) nameCount), new Class[]{int.class});
              }
              // A null receiver means a static method; the Character it returns becomes the
              // decoded entry at the same index.
              decodedEntry = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            decodedTable[index] = decodedEntry;
            index++;
            int looped = decodeCounter + 15;
            decodeCounterStep = looped % 128;
          }
          int done = decodeCounterStep + 103;
          decodeCounter = done % 128;
          if (done % 2 != 0) {
            int unusedQuotient = 4 / 4;
          }
          // Only the local reference is replaced; the static cipherTable keeps its original
          // entries for the next call.
          table = decodedTable;
        }
        // Row width of the grid: grid positions are addressed as row*width+column throughout the
        // pair steps below.
        char key = cipherKey;
        char width;
        try {
          Object[] args = {(int) key};
          Object method = MethodLookup.cached(1367257159);
          if (method == null) {
            int first = View.MeasureSpec.getMode(0) + 320;
            int second = View.getDefaultSize(0, 0) + 6;
            char seed = (char) (3213 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            byte nameStart = (byte) (NAME_SEED & 7);
            byte nameCount = (byte) (nameStart - 1);
            method = MethodLookup.resolve(first, second, seed, -283978279, false,
                decodeName(nameStart, nameCount, (byte) nameCount), new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decode;
        }
        char[] out = new char[length];
        int pairEnd;
        // An odd length leaves the last char without a partner, so it only has delta taken off.
        // For example, length 31 gives pairEnd 30 and out[30] = chars[30] - delta.
        if (length % 2 != 0) {
          pairEnd = length - 1;
          out[pairEnd] = (char) (chars[pairEnd] - delta);
        } else {
          pairEnd = length;
        }
        // Pairs are handled two chars at a time starting at index 0; with fewer than two chars the
        // grid is not used at all.
        if (pairEnd > 1) {
          state.index = 0;
          while (state.index < pairEnd) {
            state.firstChar = chars[state.index];
            state.secondChar = chars[state.index + 1];
            // Two equal chars are not looked up in the grid; both only have delta taken off.
            if (state.firstChar == state.secondChar) {
              out[state.index] = (char) (state.firstChar - delta);
              out[state.index + 1] = (char) (state.secondChar - delta);
            } else {
              int lookedUpColumn;
              try {
                // The helper gets the shared state and the width in a fixed order of 13 arguments
                // that must match the Class[] signature passed to resolve.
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
                Object method = MethodLookup.cached(-171403031);
                if (method == null) {
                  int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 112;
                  int second = View.getDefaultSize(0, 0) + 6;
                  char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                  byte nameStart = (byte) 3;
                  byte nameCount = (byte) (nameStart - 3);
                  method = MethodLookup.resolve(first, second, seed, 1269103991, false,
                      decodeName(nameStart, nameCount, (byte) nameCount),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                // The branches below read the rows and columns from state, and this method never
                // assigns firstRow, secondRow or secondColumn itself.
                lookedUpColumn = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              // When the returned column equals the second char's column, a second helper gives
              // the first char's grid index. The second index is computed directly as
              // secondRow*width+secondColumn.
              if (lookedUpColumn == state.secondColumn) {
                int looped = decodeCounter + 115;
                decodeCounterStep = looped % 128;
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
                  Object method = MethodLookup.cached(-269196218);
                  if (method == null) {
                    int first = 301 - TextUtils.lastIndexOf("", '0', 0, 0);
                    int second = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
                    char seed = (char) (View.resolveSizeAndState(0, 0, 0) + 17106);
                    byte nameStart = (byte) 0;
                    byte nameCount = (byte) nameStart;
                    method = MethodLookup.resolve(first, second, seed, 1368916440, false,
                        decodeName(nameStart, nameCount, (byte) nameCount),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  // The returned int is used unchecked as an index into the decoded table.
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                int secondIndex = state.secondRow * width + state.secondColumn;
                out[state.index] = table[firstIndex];
                out[state.index + 1] = table[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                int looped = decodeCounter + 109;
                decodeCounterStep = looped % 128;
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                out[state.index] = table[firstIndex];
                out[state.index + 1] = table[secondIndex];
              } else {
                // Otherwise the rows are kept and the columns are swapped. With width 5, first at
                // (1,3) and second at (2,0), this gives indices 1*5+0 = 5 and 2*5+3 = 13.
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.firstColumn;
                out[state.index] = table[firstIndex];
                out[state.index + 1] = table[secondIndex];
              }
            }
            state.index += 2;
            int advanced = decodeCounter + 95;
            decodeCounterStep = advanced % 128;
          }
        }
        // Every output char, including an unpaired last one, is XORed with 0x359a after the grid
        // step.
        for (int position = 0; position < length; position++) {
          int looped = decodeCounterStep + 117;
          decodeCounter = looped % 128;
          out[position] ^= 0x359a;
        }
        result[0] = new String(out);
        return;
      }
      // Method.invoke wraps a helper's own exception in InvocationTargetException, so that
      // exception is unwrapped and thrown when present.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds a method name from the running sum of NAME_BYTES.
  private static String decodeName(short start, int count, byte offset) {
    // The first output byte is 120-start, and each later byte adds the next NAME_BYTES increment
    // to the running value. count 2, for example, gives nine bytes built from eight increments.
    int value = 120 - start;
    int nameLength = count * 4 + 1;
    int position = offset * 2 + 4;
    byte[] source = NAME_BYTES;
    byte[] out = new byte[nameLength];
    int outIndex;
    if (source == null) {
      int nextPosition = position;
      nextPosition++;
      outIndex = 0;
      value = position + nameLength;
      position = nextPosition;
    } else {
      outIndex = 0;
    }
    while (true) {
      int next = outIndex + 1;
      out[outIndex] = (byte) value;
      if (next == nameLength) {
        // This String constructor uses each byte as the low half of a char with a zero high byte,
        // so no charset is involved.
        return new String(out, 0);
      }
      byte increment = source[position];
      position++;
      outIndex = next;
      value += increment;
    }
  }

  // Throws a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable goes up unchanged. The RuntimeException
    // return type lets callers write throw rethrow(e) and satisfy the compiler.
    throw (T) thrown;
  }
}
