/*
 * Binds the child views of the branch-selection fragment layout to typed final fields, so callers
 * reach them without repeated lookups. The inflate methods inflate
 * R.layout.fragment_sa_select_branch and pass the root to bind. bind looks up each required child
 * by id in a fixed order, wraps included layouts in their own binding classes, and hands
 * everything to the private constructor. When a lookup returns null, bind takes that id's resource
 * name, prefixes it with a message produced by decode, and throws NullPointerException. Most
 * methods also rewrite the shared static counters, and decode resolves its helper methods
 * reflectively through MethodLookup using names from buildName.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentSaSelectBranchBinding implements ViewBinding {
  /**
   * Byte table read by buildName: after the first byte of a name, each byte of the name is the
   * previous value minus the next entry here.
   */
  private static final byte[] NAME_TABLE = {};
  private static final int NAME_SEED;
  /**
   * decodeState and decodeCounter are updated only inside decode. Each update is reduced with %
   * 128, so both stay in 0..127, and the parity of the unreduced sum chooses a branch.
   */
  private static int decodeState;
  private static int decodeCounter;
  /**
   * flowState and flowCounter are shared by getRoot, getRootLayout, both inflate methods and bind,
   * and are kept in 0..127 the same way. For example, flowCounter 1 plus 27 in getRoot sets
   * flowState to 28.
   */
  private static int flowState;
  private static int flowCounter;
  /**
   * Source table for decode; each entry is passed through a reflectively resolved char-to-char
   * method before it is indexed.
   */
  private static char[] cipherTable;
  /**
   * Converted by the same char-to-char method to give the column count that decode uses to turn a
   * row and column into a table index.
   */
  private static char cipherWidth;

  /**
   * The layout root; it is returned by getRoot and getRootLayout and is the view that bind
   * received.
   */
  private final ConstraintLayout rootView;

  public final Barrier barrierHeader;

  public final CardView30r cardChange;

  public final CardView30r cardSelectABranch;

  /**
   * Binding for the included component_continue layout, created by
   * ComponentContinueBlackBinding.bind from the included root view.
   */
  public final ComponentContinueBlackBinding componentContinue;

  /**
   * componentSelectBranch and componentSelectCity share one binding type because both ids point to
   * the same item-selection layout structure, bound separately.
   */
  public final LayoutSaItemSelectionBinding componentSelectBranch;

  public final LayoutSaItemSelectionBinding componentSelectCity;

  public final SaHeaderMainLayoutBinding componentTopHeader;

  public final ConstraintLayout content;

  public final Guideline glEnd;

  public final Guideline glStart;

  /**
   * A constraint Group, so visibility set on it applies to every view it references.
   */
  public final Group groupChangeControls;

  public final LayoutHeaderComponentBinding header;

  public final ImageView ivMobileAccount;

  public final TextView tvBranchAddress;

  public final TextView tvBranchName;

  public final AppCompatTextView tvReferral;

  static {
    NAME_SEED = 229;
    decodeState = 0;
    decodeCounter = 1;
    flowState = 0;
    flowCounter = 1;
    cipherTable = new char[]{};
    cipherWidth = '\u0cf3';
  }

  @Override
  public final View getRoot() {
    int step = flowCounter + 27;
    flowState = step % 128;
    ConstraintLayout root = getRootLayout();
    int nextStep = flowState + 55;
    flowCounter = nextStep % 128;
    return root;
  }

  /**
   * Private: instances come only from bind, after every view and nested binding has been found
   * non-null.
   */
  private FragmentSaSelectBranchBinding(
    ConstraintLayout rootView,
    Barrier barrierHeader,
    CardView30r cardChange,
    CardView30r cardSelectABranch,
    ComponentContinueBlackBinding componentContinue,
    LayoutSaItemSelectionBinding componentSelectBranch,
    LayoutSaItemSelectionBinding componentSelectCity,
    SaHeaderMainLayoutBinding componentTopHeader,
    ConstraintLayout content,
    Guideline glEnd,
    Guideline glStart,
    Group groupChangeControls,
    LayoutHeaderComponentBinding header,
    ImageView ivMobileAccount,
    TextView tvBranchAddress,
    TextView tvBranchName,
    AppCompatTextView tvReferral) {
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.cardChange = cardChange;
    this.cardSelectABranch = cardSelectABranch;
    this.componentContinue = componentContinue;
    this.componentSelectBranch = componentSelectBranch;
    this.componentSelectCity = componentSelectCity;
    this.componentTopHeader = componentTopHeader;
    this.content = content;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.groupChangeControls = groupChangeControls;
    this.header = header;
    this.ivMobileAccount = ivMobileAccount;
    this.tvBranchAddress = tvBranchAddress;
    this.tvBranchName = tvBranchName;
    this.tvReferral = tvReferral;
  }

  /**
   * Returns the rootView field. flowState first becomes (flowCounter + 113) % 128, then
   * (flowCounter + 57) % 128. For example, flowCounter 1 gives 114 and then 58.
   */
  public final ConstraintLayout getRootLayout() {
    int counter = FragmentSaSelectBranchBinding.flowCounter;
    int step = counter + 113;
    flowState = step % 128;
    ConstraintLayout rootView;
    if (step % 2 != 0) {
      rootView = this.rootView;
      int trap = 82 / 0;
    } else {
      rootView = this.rootView;
    }
    counter += 57;
    flowState = counter % 128;
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is never added to a parent.
   */
  public static FragmentSaSelectBranchBinding inflate(LayoutInflater inflater) {
    int step = flowCounter + 73;
    flowState = step % 128;
    FragmentSaSelectBranchBinding binding = inflate(inflater, null, false);
    int nextStep = flowCounter + 85;
    flowState = nextStep % 128;
    return binding;
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the layout root and not the
   * parent. When attachToParent is true, parent must be non-null, because parent.addView is called
   * on it directly.
   */
  public static FragmentSaSelectBranchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = flowCounter + 113;
    flowState = step % 128;
    View root;
    if (step % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_sa_select_branch, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_sa_select_branch, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    // Adding the view here, instead of passing true to inflate, keeps root pointing at the
    // inflated layout; bind needs that view to cast it to ConstraintLayout.
    parent.addView(root);
    int nextStep = flowState + 95;
    flowCounter = nextStep % 128;
    if (nextStep % 2 == 0) {
    }
    return bind(root);
  }

  /**
   * Looks up each child in turn; each check nests inside the previous one. id is kept equal to the
   * lookup being tested, or is set in the matching else branch, so the code after the labeled
   * block can name the missing view. Nested bindings are built as soon as their included root is
   * found, and their own bind calls can throw before this method finishes.
   */
  public static FragmentSaSelectBranchBinding bind(View rootView) {
    // id starts as barrierHeader, so a null barrier reports that id without further assignment.
    int id = R.id.barrierHeader;
    Barrier barrierHeader = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrierHeader);
    // Any break out of missingId, or falling through after a failed check, ends at the exception
    // code below with id holding the view that was not found.
    missingId: {
      if (barrierHeader != null) {
        int barrierStep = flowCounter + 65;
        flowState = barrierStep % 128;
        int barrierParity = barrierStep % 2;
        id = R.id.cardChange;
        if (barrierParity != 0) {
          CardView30r cardChange = (CardView30r) ViewBindings.findChildViewById(rootView, R.id.cardChange);
          throw null;
        }
        CardView30r cardChange = (CardView30r) ViewBindings.findChildViewById(rootView, R.id.cardChange);
        if (cardChange != null) {
          id = R.id.cardSelectABranch;
          CardView30r cardSelectABranch = (CardView30r) ViewBindings.findChildViewById(rootView,
              R.id.cardSelectABranch);
          if (cardSelectABranch != null) {
            int selectStep = flowState + 113;
            flowCounter = selectStep % 128;
            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
            if (componentContinue != null) {
              // Nested binding is created before the next lookup; a failure inside it escapes from
              // here, not through the message built below.
              ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);
              id = R.id.component_select_branch;
              View componentSelectBranch = ViewBindings.findChildViewById(rootView, R.id.component_select_branch);
              if (componentSelectBranch != null) {
                int branchStep = flowCounter + 121;
                flowState = branchStep % 128;
                LayoutSaItemSelectionBinding binding_componentSelectBranch = LayoutSaItemSelectionBinding.bind(componentSelectBranch);
                // id is not assigned before this lookup; the else branch further down sets
                // component_select_city when the view is missing.
                View componentSelectCity = ViewBindings.findChildViewById(rootView, R.id.component_select_city);
                if (componentSelectCity != null) {
                  int cityStep = flowCounter + 109;
                  flowState = cityStep % 128;
                  View componentTopHeader;
                  LayoutSaItemSelectionBinding binding_componentSelectCity;
                  if (cityStep % 2 != 0) {
                    binding_componentSelectCity = LayoutSaItemSelectionBinding.bind(componentSelectCity);
                    componentTopHeader = ViewBindings.findChildViewById(rootView, R.id.component_top_header);
                    int trap = 72 / 0;
                    if (componentTopHeader == null) {
                      id = R.id.component_top_header;
                      break missingId;
                    }
                  } else {
                    binding_componentSelectCity = LayoutSaItemSelectionBinding.bind(componentSelectCity);
                    componentTopHeader = ViewBindings.findChildViewById(rootView, R.id.component_top_header);
                    if (componentTopHeader == null) {
                      id = R.id.component_top_header;
                      break missingId;
                    }
                  }
                  // Reached only once componentTopHeader is non-null, because both branches above
                  // break out on null.
                  SaHeaderMainLayoutBinding binding_componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeader);
                  ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                      R.id.content);
                  if (content != null) {
                    Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glEnd);
                    if (glEnd != null) {
                      int guideStep = flowState + 113;
                      flowCounter = guideStep % 128;
                      int guideParity = guideStep % 2;
                      id = R.id.glStart;
                      if (guideParity == 0) {
                        Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glStart);
                        ((Object) null).hashCode();
                        throw null;
                      }
                      Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glStart);
                      if (glStart != null) {
                        Group groupChangeControls = (Group) ViewBindings.findChildViewById(rootView,
                            R.id.groupChangeControls);
                        if (groupChangeControls != null) {
                          View header = ViewBindings.findChildViewById(rootView, R.id.header);
                          if (header != null) {
                            int headerStep = flowCounter + 59;
                            flowState = headerStep % 128;
                            LayoutHeaderComponentBinding binding_header = LayoutHeaderComponentBinding.bind(header);
                            ImageView ivMobileAccount = (ImageView) ViewBindings.findChildViewById(rootView,
                                R.id.ivMobileAccount);
                            if (ivMobileAccount != null) {
                              TextView tvBranchAddress = (TextView) ViewBindings.findChildViewById(rootView,
                                  R.id.tvBranchAddress);
                              if (tvBranchAddress != null) {
                                TextView tvBranchName = (TextView) ViewBindings.findChildViewById(rootView,
                                    R.id.tvBranchName);
                                if (tvBranchName != null) {
                                  int nameStep = flowCounter + 85;
                                  flowState = nameStep % 128;
                                  AppCompatTextView tvReferral = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                      R.id.tvReferral);
                                  if (tvReferral != null) {
                                    // The cast requires the layout root to be a ConstraintLayout;
                                    // any other root type raises ClassCastException here instead
                                    // of the missing-view exception.
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    return new FragmentSaSelectBranchBinding(root, barrierHeader,
                                        cardChange, cardSelectABranch, binding_componentContinue,
                                        binding_componentSelectBranch, binding_componentSelectCity,
                                        binding_componentTopHeader, content, glEnd, glStart,
                                        groupChangeControls, binding_header, ivMobileAccount,
                                        tvBranchAddress, tvBranchName, tvReferral);
                                  }
                                  // These else branches record which lookup returned null, because
                                  // several lookups in this chain do not set id beforehand.
                                  id = R.id.tvReferral;
                                } else {
                                  id = R.id.tvBranchName;
                                }
                              } else {
                                id = R.id.tvBranchAddress;
                              }
                            } else {
                              id = R.id.ivMobileAccount;
                            }
                          } else {
                            id = R.id.header;
                          }
                        } else {
                          id = R.id.groupChangeControls;
                        }
                      }
                    } else {
                      id = R.id.glEnd;
                    }
                  } else {
                    id = R.id.content;
                  }
                } else {
                  id = R.id.component_select_city;
                }
              }
            }
          }
        }
      }
    }
    // Resources.getResourceName gives the package:type/entry form of the id, which makes the
    // missing view identifiable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    int length = TextUtils.lastIndexOf("", '0') + 32;
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    // shift is the sign of the converted value: 1 if positive, 0 if zero, -1 if negative. decode
    // subtracts it from characters that do not go through the table.
    byte shift = (byte) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
    // decode returns its string through this one-element array, in result[0].
    Object[] result = new Object[1];
    decode(encoded, length, shift, result);
    // The decoded prefix is interned and then concatenated with the resource name to build the
    // exception message.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an encoded message with the cipher table and stores it in result[0].
  private static void decode(char[] encoded, int length, byte shift, Object[] result) {
    // Every Throwable, checked or not, leaves through sneakyThrow, so decode declares no
    // exceptions.
    try {
      // Holds the pair cursor (index) and the row and column values for the current pair. The same
      // object is passed many times to the reflective helpers, which receive it as arguments.
      ParsedFields state = new ParsedFields();
      char[] table = cipherTable;
      Throwable failure;
      decoding: {
        // When cipherTable is null the conversion step is skipped, and table stays null for the
        // lookups below.
        if (table != null) {
          int tableLength = table.length;
          char[] unpacked = new char[tableLength];
          int step = decodeState + 59;
          decodeCounter = step % 128;
          for (int index = 0; index < tableLength; index++) {
            char packed = table[index];
            char unpackedChar;
            try {
              Object[] args = {(int) packed};
              // The resolved method is cached under this key, so resolve runs only when findCached
              // returns null. The int argument and char result match the Class array passed to
              // resolve.
              Object method = MethodLookup.findCached(1367257159);
              if (method == null) {
                int offset = Color.alpha(0) + 320;
                int size = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                char key = (char) (3213 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                byte nameBase = (byte) -1;
                byte nameStep = (byte) -nameBase;
                method = MethodLookup.resolve(offset, size, key, -283978279, false,
                    buildName(nameBase, nameStep, (byte) (nameStep - 1)), new Class[]{int.class});
              }
              unpackedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // Stores the failure and leaves the labeled block; the cause is unwrapped after the
              // block.
              failure = thrown;
              break decoding;
            }
            unpacked[index] = unpackedChar;
          }
          table = unpacked;
        }
        // The column count comes from cipherWidth through the same cached char-to-char method, so
        // a row and column map to index row * columns + col.
        char width = FragmentSaSelectBranchBinding.cipherWidth;
        char columns;
        try {
          Object[] args = {(int) width};
          Object method = MethodLookup.findCached(1367257159);
          if (method == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 321 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int size = Color.argb(0, 0, 0, 0) + 6;
            char key = (char) (3212 - TextUtils.lastIndexOf("", '0', 0));
            byte nameBase = (byte) -1;
            byte nameStep = (byte) -nameBase;
            method = MethodLookup.resolve(offset, size, key, -283978279, false,
                buildName(nameBase, nameStep, (byte) (nameStep - 1)), new Class[]{int.class});
          }
          columns = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decoding;
        }
        char[] output = new char[length];
        int pairLimit;
        // With odd length the last character has no partner, so it is only shifted and excluded
        // from pairing. For example, length 31 gives pairLimit 30, and output[30] = encoded[30] -
        // shift.
        if (length % 2 != 0) {
          int oddStep = decodeState + 7;
          decodeCounter = oddStep % 128;
          pairLimit = length - 1;
          output[pairLimit] = (char) (encoded[pairLimit] - shift);
        } else {
          pairLimit = length;
        }
        // Pairs are handled two characters at a time; equal characters in a pair are only shifted
        // and skip the table.
        if (pairLimit > 1) {
          state.index = 0;
          while (state.index < pairLimit) {
            int loopStep = decodeCounter + 7;
            decodeState = loopStep % 128;
            pair: {
              if (loopStep % 2 != 0) {
                state.first = encoded[state.index];
                state.second = encoded[state.index];
                if (state.first == state.second) {
                  output[state.index] = (char) (state.first - shift);
                  output[state.index + 1] = (char) (state.second - shift);
                  break pair;
                }
              } else {
                state.first = encoded[state.index];
                state.second = encoded[state.index + 1];
                if (state.first == state.second) {
                  output[state.index] = (char) (state.first - shift);
                  output[state.index + 1] = (char) (state.second - shift);
                  break pair;
                }
              }
              int firstColumn;
              try {
                // The helper under key -171403031 takes 13 arguments, with state at every object
                // position and columns at the int positions. Its Integer result is compared with
                // state.secondCol.
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) columns;
                args[10] = state;
                args[9] = state;
                args[8] = (int) columns;
                args[7] = state;
                args[6] = state;
                args[5] = (int) columns;
                args[4] = state;
                args[3] = state;
                args[2] = (int) columns;
                args[1] = state;
                args[0] = state;
                Object method = MethodLookup.findCached(-171403031);
                if (method == null) {
                  int offset = (byte) KeyEvent.getModifierMetaStateMask() + 113;
                  int size = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                  char key = (char) Drawable.resolveOpacity(0, 0);
                  byte nameBase = (byte) -1;
                  byte nameStep = (byte) (nameBase + 4);
                  method = MethodLookup.resolve(offset, size, key, 1269103991, false,
                      buildName(nameBase, nameStep, (byte) (nameStep - 3)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                firstColumn = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              // Three cases follow. Matching columns use a second helper for the first index and
              // compute the second index directly. A shared row moves both columns one step left
              // with wraparound. Otherwise the two characters swap columns.
              if (firstColumn == state.secondCol) {
                int shiftedIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) columns;
                  args[8] = state;
                  args[7] = (int) columns;
                  args[6] = (int) columns;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) columns;
                  args[2] = (int) columns;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.findCached(-269196218);
                  if (method == null) {
                    int offset = View.resolveSize(0, 0) + 302;
                    int size = KeyEvent.getDeadChar(0, 0) + 6;
                    char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 17106);
                    byte nameBase = (byte) -1;
                    byte nameStep = (byte) (nameBase + 1);
                    method = MethodLookup.resolve(offset, size, key, 1368916440, false,
                        buildName(nameBase, nameStep, (byte) nameStep),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  // Here the cause is rethrown directly instead of being stored in failure.
                  // Method.invoke wraps exceptions from the called method, and this unwrapping
                  // rethrows that original exception.
                  Throwable cause = thrown.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw thrown;
                }
                int secondIndex = state.secondRow * columns + state.secondCol;
                output[state.index] = table[shiftedIndex];
                output[state.index + 1] = table[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                // Adding columns - 1 before the modulo keeps the result non-negative. For example,
                // with 5 columns, column 0 becomes (0 + 4) % 5 = 4, and column 3 becomes 2.
                state.firstCol = (state.firstCol + columns - 1) % columns;
                state.secondCol = (state.secondCol + columns - 1) % columns;
                int firstIndex = state.firstRow * columns + state.firstCol;
                int secondIndex = state.secondRow * columns + state.secondCol;
                output[state.index] = table[firstIndex];
                output[state.index + 1] = table[secondIndex];
              } else {
                // The first character takes the second character's column in its own row, and the
                // second takes the first character's column, like the opposite corners of a
                // rectangle.
                int firstIndex = state.firstRow * columns + state.secondCol;
                int secondIndex = state.secondRow * columns + state.firstCol;
                output[state.index] = table[firstIndex];
                output[state.index + 1] = table[secondIndex];
              }
            }
            state.index += 2;
          }
        }
        // Final pass over every output position. On an odd step it XORs with 0x359a and advances
        // by one; on an even step it XORs with 0x487f and jumps ahead 75.
        int position = 0;
        while (position < length) {
          int xorStep = decodeState + 57;
          decodeCounter = xorStep % 128;
          if (xorStep % 2 == 0) {
            output[position] ^= 0x487f;
            position += 75;
            continue;
          }
          output[position] ^= 0x359a;
          position++;
        }
        String decoded = new String(output);
        int doneStep = decodeCounter + 49;
        decodeState = doneStep % 128;
        // Only a complete pass reaches this store; every failure path instead breaks out to the
        // rethrow below.
        result[0] = decoded;
        return;
      }
      // Failures from the first two reflective calls arrive here. Rethrowing the cause gives the
      // helper's own exception, not the reflection wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Builds a method name from NAME_TABLE for the reflective lookups.
  private static String buildName(short start, byte offset, short count) {
    byte[] table = NAME_TABLE;
    int value = 120 - offset;
    int length = count * 2 + 1;
    int position = start + 4;
    byte[] name = new byte[length];
    int index;
    if (table == null) {
      index = 0;
      value = position + -value;
    } else {
      index = 0;
    }
    while (true) {
      int next = index + 1;
      name[index] = (byte) value;
      position++;
      if (next == length) {
        // The String(byte[], int) constructor uses hibyte 0, so each byte becomes one char in the
        // range 0..255.
        return new String(name, 0);
      }
      byte delta = table[position];
      index = next;
      value += -delta;
    }
  }

  /**
   * The cast to T is unchecked and erased, so any Throwable, checked ones included, is rethrown
   * without being declared. The RuntimeException return type lets callers write throw
   * sneakyThrow(x), so the compiler treats the path as ending.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
