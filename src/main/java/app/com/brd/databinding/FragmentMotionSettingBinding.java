/*
 * Inflates and binds the fragment_motion_setting layout into a holder of seventeen child views
 * plus the root ConstraintLayout. The inflate overloads inflate the layout, attach it to the
 * parent when asked, and pass the root to bind. bind looks up each child id in a fixed order and
 * builds the holder once every lookup succeeds. On the first id that is not found, it builds a
 * message from a string produced by decryptToString followed by that id's resource name, and
 * throws NullPointerException. All methods share static counters, each stored modulo 128, and some
 * branches test their parity and throw.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.veldarex.shared.customviews.CardView10r;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * A ViewBinding whose fields are filled only through bind, since the constructor is private.
 */
public final class FragmentMotionSettingBinding implements ViewBinding {
  /**
   * Byte source for buildLookupString, which adds successive entries to a running value starting
   * at position 4 - start * 2.
   */
  private static final byte[] lookupBytes = {};
  private static final int lookupLength;

  // Counters updated on every call; their parity is always the same, so the throwing branches are never taken.
  private static int stateCounterA;
  /**
   * decryptToString updates these two in alternation: B from A + 89 and A from B + 121, each taken
   * modulo 128, so both stay within 0..127.
   */
  private static int stateCounterB;
  /**
   * Same scheme for the binding methods: getRoot, inflate and bind each add an odd constant to one
   * flip value and store the sum modulo 128 in the other.
   */
  private static int flipA;
  private static int flipB;

  /**
   * Character table for decryptToString; when non-null, each entry is mapped through the resolved
   * char method before serving as the square grid.
   */
  private static char[] encodedChars;
  /**
   * Mapped through the same char method as the table entries to give gridSize, the side length of
   * the square grid.
   */
  private static char sentinelChar;

  /**
   * Top-level view of the layout, returned by getRoot; bind passes the same object for clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bar1;

  @NonNull
  public final View bar2;

  @NonNull
  public final View bar3;

  /**
   * Same instance as rootView, because bind passes constraintLayout for both parameters.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView20r cvCard;

  @NonNull
  public final CardView10r cvMobile;

  @NonNull
  public final MaterialCardView cvSwitch;

  @NonNull
  public final View gradient;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout llSeek;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final ImageView shadow1;

  @NonNull
  public final SwitchCompat switchInstant;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedDetails;

  private FragmentMotionSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View bar1,
      @NonNull View bar2, @NonNull View bar3, @NonNull ConstraintLayout clRoot,
      @NonNull CardView20r cvCard, @NonNull CardView10r cvMobile, @NonNull MaterialCardView cvSwitch,
      @NonNull View gradient, @NonNull ImageView ivCircle, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout llSeek, @NonNull ImageView shadow, @NonNull ImageView shadow1,
      @NonNull SwitchCompat switchInstant, @NonNull TabLayout tabLayout, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeedDetails) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.clRoot = clRoot;
    this.cvCard = cvCard;
    this.cvMobile = cvMobile;
    this.cvSwitch = cvSwitch;
    this.gradient = gradient;
    this.ivCircle = ivCircle;
    this.ivIcon = ivIcon;
    this.llSeek = llSeek;
    this.shadow = shadow;
    this.shadow1 = shadow1;
    this.switchInstant = switchInstant;
    this.tabLayout = tabLayout;
    this.tvSpeed = tvSpeed;
    this.tvSpeedDetails = tvSpeedDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // With flipB at its initial 1, step is 96, which is even, so flipA becomes 96 and the root is
    // returned.
    int step = flipB + 95;
    flipA = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return this.rootView;
  }

  @NonNull
  public static FragmentMotionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The step values here only update flipA; the result comes from the three-argument overload.
    int step = flipB + 73;
    flipA = step % 128;
    int parity = step % 2;
    // Passing a null parent with attachToParent false keeps the addView path, which dereferences
    // parent, from running.
    FragmentMotionSettingBinding fragmentMotionSettingBinding = inflate(inflater, null, false);
    step = flipB + 35;
    flipA = step % 128;
    parity = step % 2;
    return fragmentMotionSettingBinding;
  }

  @NonNull
  public static FragmentMotionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Both parity branches below do the same thing, so the inflated root does not depend on the
    // counter.
    int step = flipB + 85;
    flipA = step % 128;
    if (step % 2 != 0) {
      // Inflating with attachToRoot false returns the layout's own root rather than the parent,
      // and a non-null parent still supplies layout params. When attachToParent is true, parent
      // must be non-null because addView is called on it.
      root = inflater.inflate(R.layout.fragment_motion_setting, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_motion_setting, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // bind fails with NullPointerException, not a null return, if any expected child is absent.
    FragmentMotionSettingBinding fragmentMotionSettingBinding = bind(root);
    step = flipA + 15;
    flipB = step % 128;
    return fragmentMotionSettingBinding;
  }

  @NonNull
  public static FragmentMotionSettingBinding bind(@NonNull View rootView) {
    // Each lookup sets id before it runs, so on failure id already names the missing view. bar1,
    // bar2, bar3 and cvSwitch therefore have no else branch, and the other else branches restore
    // the id for error reporting.
    int id = R.id.bar1;
    View childById = ViewBindings.findChildViewById(rootView, id);
    if (childById != null) {
      id = R.id.bar2;
      View childById2 = ViewBindings.findChildViewById(rootView, id);
      if (childById2 != null) {
        // With flipA at its initial 0, step is 91, which is odd, so the parity check below does
        // not throw and bar3 is looked up normally.
        int step = flipA + 91;
        flipB = step % 128;
        int parity = step % 2;
        id = R.id.bar3;
        if (parity == 0) {
          ViewBindings.findChildViewById(rootView, id);
          throw null;
        }
        View childById3 = ViewBindings.findChildViewById(rootView, id);
        if (childById3 != null) {
          step = flipB + 5;
          flipA = step % 128;
          parity = step % 2;
          // rootView is cast only after the three bars are found; a root of another type fails
          // here with ClassCastException.
          ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
          id = R.id.cvCard;
          CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(rootView, id);
          if (cardView20r != null) {
            // Uses the flipA written a few lines above. For example, flipA 96 gives step 125,
            // which is odd, so cvMobile is looked up.
            step = flipA + 29;
            flipB = step % 128;
            if (step % 2 == 0) {
              ViewBindings.findChildViewById(rootView, R.id.cvMobile);
              throw null;
            }
            id = R.id.cvMobile;
            CardView10r cardView10r = (CardView10r) ViewBindings.findChildViewById(rootView, id);
            if (cardView10r != null) {
              id = R.id.cvSwitch;
              MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
              if (materialCardView != null) {
                id = R.id.gradient;
                View childById4 = ViewBindings.findChildViewById(rootView, id);
                if (childById4 != null) {
                  id = R.id.ivCircle;
                  ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                  if (imageView != null) {
                    id = R.id.ivIcon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView2 != null) {
                      step = flipB + 15;
                      flipA = step % 128;
                      parity = step % 2;
                      id = R.id.llSeek;
                      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                      if (constraintLayout2 != null) {
                        step = flipB + 31;
                        flipA = step % 128;
                        parity = step % 2;
                        id = R.id.shadow;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView3 != null) {
                          step = flipA + 1;
                          flipB = step % 128;
                          parity = step % 2;
                          id = R.id.shadow1;
                          ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                          if (imageView4 != null) {
                            id = R.id.switchInstant;
                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                            if (switchCompat != null) {
                              // The resource id is tab_layout while the field is named tabLayout;
                              // a layout change must keep this id.
                              id = R.id.tab_layout;
                              TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                              if (tabLayout != null) {
                                id = R.id.tvSpeed;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                  // Same parity check as before tvSpeedDetails. An even step looks
                                  // up the view, then dereferences null and throws before the last
                                  // lookup.
                                  step = flipA + 49;
                                  flipB = step % 128;
                                  if (step % 2 == 0) {
                                    ViewBindings.findChildViewById(rootView, R.id.tvSpeedDetails);
                                    ((Object) null).hashCode();
                                    throw null;
                                  }
                                  TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSpeedDetails);
                                  if (textView2 != null) {
                                    // Arguments follow constructor order, with constraintLayout
                                    // given twice for rootView and clRoot.
                                    return new FragmentMotionSettingBinding(constraintLayout, childById, childById2, childById3, constraintLayout, cardView20r, cardView10r, materialCardView, childById4, imageView, imageView2, constraintLayout2, imageView3, imageView4, switchCompat, tabLayout, textView, textView2);
                                  }
                                  // tvSpeedDetails was looked up with a literal id while id still
                                  // held tvSpeed, so it is assigned here for the error message.
                                  id = R.id.tvSpeedDetails;
                                } else {
                                  id = R.id.tvSpeed;
                                }
                              } else {
                                id = R.id.tab_layout;
                              }
                            } else {
                              id = R.id.switchInstant;
                            }
                          } else {
                            id = R.id.shadow1;
                          }
                        } else {
                          id = R.id.shadow;
                        }
                      } else {
                        id = R.id.llSeek;
                      }
                    } else {
                      id = R.id.ivIcon;
                    }
                  } else {
                    id = R.id.ivCircle;
                  }
                } else {
                  id = R.id.gradient;
                }
              }
            } else {
              id = R.id.cvMobile;
            }
          } else {
            id = R.id.cvCard;
          }
        }
      }
    }
    // Resources.getResourceName returns the full "package:type/entry" name of the missing view's
    // id, which ends the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // length is 32 minus the sign of the uptime, so it is 31 whenever elapsedRealtime is positive.
    int length = 32 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1));
    // getPackedPositionChild(0L) returns -1 because a packed 0 denotes a group position, so the
    // shift is 49.
    byte shift = (byte) (ExpandableListView.getPackedPositionChild(0L) + 50);
    Object[] output = new Object[1];
    decryptToString(encoded, length, shift, output);
    // The decoded prefix is interned, then the resource name is appended; the result becomes the
    // NullPointerException message.
    StringBuilder sb = new StringBuilder(((String) output[0]).intern());
    sb.append(resourceName);
    throw new NullPointerException(sb.toString());
  }

  // Decodes the input by pairs of characters through a square character table and stores the string in output[0].
  private static void decryptToString(char[] input, int length, byte shift, Object[] output) {
    try {
      // The reflected helpers below receive this one instance in most of their Object slots. The
      // branches after each call read its row, column and index fields, so it carries the per-pair
      // state across calls.
      ParsedFields parsedFields = new ParsedFields();
      char[] table = encodedChars;
      Throwable error;
      // Normal completion returns from inside this block. Any caught failure stores the Throwable
      // in error and breaks out to the unwrapping code that follows it.
      decode: {
        // When the table is null, no mapping runs and table stays null for the grid lookups below.
        if (table != null) {
          int step = stateCounterA + 89;
          stateCounterB = step % 128;
          int tableLength;
          char[] decodedTable;
          if (step % 2 == 0) {
            tableLength = table.length;
            decodedTable = new char[tableLength];
          } else {
            tableLength = table.length;
            decodedTable = new char[tableLength];
          }
          int index = 0;
          while (index < tableLength) {
            step = stateCounterB + 121;
            stateCounterA = step % 128;
            if (step % 2 != 0) {
              char encoded = table[index];
              char decoded;
              try {
                Object[] args = {(int) encoded};
                // findCached returns null until the method is resolved, and then resolve is called
                // with the computed lookup parameters. The same key, 1367257159, serves the table
                // entries and the sentinel.
                Object method = MethodLookup.findCached(1367257159);
                if (method == null) {
                  // TextUtils.indexOf of an empty string in an empty string is 0, so lookupStart
                  // is 320.
                  int lookupStart = 320 - TextUtils.indexOf("", "", 0);
                  int lookupSize = (byte) KeyEvent.getModifierMetaStateMask() + 7;
                  char lookupChar = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3213);
                  byte low = (byte) 0;
                  byte high = (byte) low;
                  method = MethodLookup.resolve(lookupStart, lookupSize, lookupChar, -283978279, false,
                      buildLookupString(low, high, (byte) (high + 2)), new Class[]{int.class});
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              decodedTable[index] = decoded;
              index--;
              continue;
            }
            char encoded = table[index];
            char decoded;
            try {
              Object[] args = {(int) encoded};
              Object method = MethodLookup.findCached(1367257159);
              if (method == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0 and combineMeasuredStates(0, 0) is 0, so this lookup
                // uses 320, 6 and 3213, the same values the branch above and the sentinel lookup
                // build from other calls.
                int lookupStart = 320 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1));
                int lookupSize = 6 - View.combineMeasuredStates(0, 0);
                char lookupChar = (char) (3213 - TextUtils.indexOf("", ""));
                byte low = (byte) 0;
                byte high = (byte) low;
                method = MethodLookup.resolve(lookupStart, lookupSize, lookupChar, -283978279, false,
                    buildLookupString(low, high, (byte) (high + 2)), new Class[]{int.class});
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // A failure inside the reflected call arrives wrapped in InvocationTargetException;
              // its cause is rethrown so callers see the original exception.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decodedTable[index] = decoded;
            index++;
          }
          table = decodedTable;
        }
        char keyChar = sentinelChar;
        char gridSize;
        try {
          Object[] args = {(int) keyChar};
          Object method = MethodLookup.findCached(1367257159);
          if (method == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Positive scroll friction, zoom timeout and uptime give lookupStart 320, lookupSize 6
            // and lookupChar 3213.
            int lookupStart = (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 319;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int lookupSize = 7 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char lookupChar = (char) (3214 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)));
            byte low = (byte) 0;
            byte high = (byte) low;
            method = MethodLookup.resolve(lookupStart, lookupSize, lookupChar, -283978279, false,
                buildLookupString(low, high, (byte) (high + 2)), new Class[]{int.class});
          }
          gridSize = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break decode;
        }
        // The input is handled in pairs. For an odd length, the last character is only shifted:
        // with length 31, pairLength is 30 and result[30] is input[30] - shift.
        char[] result = new char[length];
        int pairLength;
        if (length % 2 != 0) {
          pairLength = length - 1;
          result[pairLength] = (char) (input[pairLength] - shift);
        } else {
          pairLength = length;
        }
        if (pairLength > 1) {
          parsedFields.index = 0;
          // index advances by two per iteration, so every pair writes result[index] and
          // result[index + 1].
          while (parsedFields.index < pairLength) {
            int step = stateCounterB + 121;
            stateCounterA = step % 128;
            pair: {
              if (step % 2 != 0) {
                parsedFields.firstChar = input[parsedFields.index];
                parsedFields.secondChar = input[parsedFields.index << 1];
                // Two equal characters bypass the grid, and each is shifted back by shift.
                if (parsedFields.firstChar == parsedFields.secondChar) {
                  result[parsedFields.index] = (char) (parsedFields.firstChar - shift);
                  result[parsedFields.index + 1] = (char) (parsedFields.secondChar - shift);
                  break pair;
                }
              } else {
                parsedFields.firstChar = input[parsedFields.index];
                parsedFields.secondChar = input[parsedFields.index + 1];
                if (parsedFields.firstChar == parsedFields.secondChar) {
                  result[parsedFields.index] = (char) (parsedFields.firstChar - shift);
                  result[parsedFields.index + 1] = (char) (parsedFields.secondChar - shift);
                  break pair;
                }
              }
              int column;
              try {
                Object[] args = new Object[13];
                args[12] = parsedFields;
                args[11] = (int) gridSize;
                args[10] = parsedFields;
                args[9] = parsedFields;
                args[8] = (int) gridSize;
                args[7] = parsedFields;
                args[6] = parsedFields;
                args[5] = (int) gridSize;
                args[4] = parsedFields;
                args[3] = parsedFields;
                args[2] = (int) gridSize;
                args[1] = parsedFields;
                args[0] = parsedFields;
                Object method = MethodLookup.findCached(-171403031);
                if (method == null) {
                  int lookupStart = 112 - TextUtils.getTrimmedLength("");
                  int lookupSize = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                  char lookupChar = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  byte low = (byte) 0;
                  byte high = (byte) low;
                  method = MethodLookup.resolve(lookupStart, lookupSize, lookupChar, 1269103991, false,
                      buildLookupString(low, high, (byte) high),
                      new Class[]{Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class});
                }
                // The helper's result is compared with secondColumn to pick one of three mappings:
                // same column, same row, or neither.
                column = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              if (column == parsedFields.secondColumn) {
                int firstPosition;
                try {
                  Object[] args = new Object[11];
                  args[10] = parsedFields;
                  args[9] = (int) gridSize;
                  args[8] = parsedFields;
                  args[7] = (int) gridSize;
                  args[6] = (int) gridSize;
                  args[5] = parsedFields;
                  args[4] = parsedFields;
                  args[3] = (int) gridSize;
                  args[2] = (int) gridSize;
                  args[1] = parsedFields;
                  args[0] = parsedFields;
                  Object method = MethodLookup.findCached(-269196218);
                  if (method == null) {
                    int lookupStart = (ViewConfiguration.getTouchSlop() >> 8) + 302;
                    int lookupSize = ExpandableListView.getPackedPositionGroup(0L) + 6;
                    char lookupChar = (char) (17106 - (ViewConfiguration.getTapTimeout() >> 16));
                    byte low = (byte) 0;
                    byte high = (byte) low;
                    method = MethodLookup.resolve(lookupStart, lookupSize, lookupChar, 1368916440, false,
                        buildLookupString(low, high, (byte) (high + 3)),
                        new Class[]{Object.class, Object.class, int.class, int.class, Object.class, Object.class,
                            int.class, int.class, Object.class, int.class, Object.class});
                  }
                  firstPosition = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break decode;
                }
                // Grid positions are row-major, row * gridSize + column. For example, with
                // gridSize 5, row 2 and column 3 give 13.
                int secondPosition = parsedFields.secondRow * gridSize + parsedFields.secondColumn;
                result[parsedFields.index] = table[firstPosition];
                result[parsedFields.index + 1] = table[secondPosition];
              } else if (parsedFields.firstRow == parsedFields.secondRow) {
                // Same row: both columns move one place left with wrap-around. With gridSize 5,
                // column 0 becomes (0 + 5 - 1) % 5 = 4.
                parsedFields.second = (parsedFields.second + gridSize - 1) % gridSize;
                parsedFields.secondColumn = (parsedFields.secondColumn + gridSize - 1) % gridSize;
                int firstPosition = parsedFields.firstRow * gridSize + parsedFields.second;
                int secondPosition = parsedFields.secondRow * gridSize + parsedFields.secondColumn;
                result[parsedFields.index] = table[firstPosition];
                result[parsedFields.index + 1] = table[secondPosition];
              } else {
                // Different row and column: each character takes its own row and the other
                // character's column.
                int firstPosition = parsedFields.firstRow * gridSize + parsedFields.secondColumn;
                int secondPosition = parsedFields.secondRow * gridSize + parsedFields.second;
                result[parsedFields.index] = table[firstPosition];
                result[parsedFields.index + 1] = table[secondPosition];
              }
            }
            parsedFields.index += 2;
          }
        }
        // XOR with 0x359a runs after the pair step and covers every character, including an odd
        // trailing one.
        for (int index = 0; index < length; index++) {
          result[index] ^= 0x359a;
        }
        output[0] = new String(result);
        return;
      }
      // Failures reached through break decode are unwrapped the same way: the cause, when present,
      // is thrown in place of the wrapper.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // Rethrows checked and unchecked Throwables alike, so decryptToString needs no throws
      // clause.
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Builds a byte array of 1 - offset * 4 entries, starting at seed + 117 and adding source bytes
   * until index reaches last. Every call here passes offset 0 and start 0, so the array has one
   * byte and the method returns before reading source. For example, seed 2 gives the single byte
   * 119.
   */
  private static String buildLookupString(int offset, int start, byte seed) {
    byte[] source = lookupBytes;
    int value = seed + 117;
    int count = offset * 4;
    int position = 4 - start * 2;
    byte[] bytes = new byte[1 - count];
    int last = 0 - count;
    int index;
    if (source == null) {
      index = 0;
      value += last;
      position++;
    } else {
      index = 0;
    }
    while (true) {
      // String(byte[], 0) uses each byte as the low half of a char with a high byte of 0.
      bytes[index] = (byte) value;
      if (index == last) {
        return new String(bytes, 0);
      }
      index++;
      value += source[position];
      position++;
    }
  }

  /**
   * T is erased, so the cast is unchecked and the throw compiles without a declared checked
   * exception. The RuntimeException return type lets callers write throw rethrowUnchecked(...) so
   * the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    lookupLength = 16;
    // Starting values for the counters: A and flipA at 0, B and flipB at 1. The worked parities
    // above assume these values.
    stateCounterA = 0;
    stateCounterB = 1;
    flipA = 0;
    flipB = 1;
    encodedChars = new char[]{};
    // Mapped at run time to gridSize in decryptToString; its raw value is not used as a size.
    sentinelChar = '\u0cf3';
  }
}
