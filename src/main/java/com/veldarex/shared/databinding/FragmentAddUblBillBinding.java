/*
 * Gives typed access to the views of one inflated form layout: a root ConstraintLayout, two
 * item-selection sub-bindings, a continue-button sub-binding, two text inputs with their wrapping
 * layouts, and a Group. The inflate overloads create the view tree and hand it to bind, which
 * looks up each child by id in a fixed order and builds the instance through the private
 * constructor. If any child is absent, bind throws a NullPointerException whose message ends with
 * that child's resource name. The message prefix comes from decodeString, which uses buildName and
 * rethrow as helpers.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

/**
 * Instances come only from bind, so every public view field is non-null once an instance exists.
 */
public final class FragmentAddUblBillBinding implements ViewBinding {
  
  /**
   * Byte steps that buildName adds when it builds a name longer than one byte.
   */
  private static final byte[] nameTable = {};
  
  private static final int nameSeed;
  
  /**
   * The four counters below are static and shared by all instances and threads; each update stores
   * a value reduced modulo 128.
   */
  private static int decodeCounter;
  
  private static int decodeCounterAlt;
  
  private static int branchCounter;
  
  private static int branchCounterAlt;
  
  /**
   * Character table that decodeString maps character by character before it cuts out its slice.
   */
  private static char[] encodedChars;
  
  /**
   * Returned by getRoot and getRootView; bind fills it with the view it was given.
   */
  private final ConstraintLayout rootView;
  
  /**
   * Binding of the included view with id component, bound from that child view.
   */
  public final LayoutItemSelectionBinding component;
  
  public final LayoutItemSelectionBinding componentBranch;
  
  public final ComponentContinueButtonNoMarginsBinding componentContinue;
  
  /**
   * Text field inside consumerNumberIl; both are found by separate ids.
   */
  public final TextInputEditText consumerNumber;
  
  public final TextInputLayout consumerNumberIl;
  
  /**
   * Constraint Group, which references other views of the layout by id.
   */
  public final Group group;
  
  public final TextInputEditText nickName;
  
  public final TextInputLayout nickNameIl;
  
  static {
    nameSeed = 197;
    decodeCounter = 0;
    decodeCounterAlt = 1;
    branchCounter = 0;
    branchCounterAlt = 1;
    encodedChars = new char[] {};
  }
  
  /**
   * Meets the ViewBinding contract by delegating to getRootView, so both getters return the same
   * root.
   */
  @Override
  public final View getRoot() {
    int step = branchCounterAlt + 113;
    branchCounter = step % 128;
    ConstraintLayout root;
    if (step % 2 != 0) {
      root = getRootView();
      int k = 83 / 0;
    } else {
      root = getRootView();
    }
    int next = branchCounter + 57;
    branchCounterAlt = next % 128;
    return root;
  }
  
  /**
   * Only bind calls this, after it has found every view; no argument is checked here.
   */
  private FragmentAddUblBillBinding(ConstraintLayout rootView, LayoutItemSelectionBinding component, LayoutItemSelectionBinding componentBranch, ComponentContinueButtonNoMarginsBinding componentContinue, TextInputEditText consumerNumber, TextInputLayout consumerNumberIl, Group group, TextInputEditText nickName, TextInputLayout nickNameIl) {
    this.rootView = rootView;
    this.component = component;
    this.componentBranch = componentBranch;
    this.componentContinue = componentContinue;
    this.consumerNumber = consumerNumber;
    this.consumerNumberIl = consumerNumberIl;
    this.group = group;
    this.nickName = nickName;
    this.nickNameIl = nickNameIl;
  }
  
  public final ConstraintLayout getRootView() {
    int step = branchCounter + 123;
    int state = branchCounterAlt = step % 128;
    ConstraintLayout rootView = this.rootView;
    int next = state + 3;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      int k = 49 / 0;
    } 
    return rootView;
  }
  
  /**
   * Delegates to the three-argument overload with a null parent.
   */
  public static FragmentAddUblBillBinding inflate(LayoutInflater inflater) {
    int step = branchCounter + 95;
    branchCounterAlt = step % 128;
    FragmentAddUblBillBinding binding = inflate(inflater, null, step % 2 == 0);
    int next = branchCounterAlt + 69;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }
  
  /**
   * The layout is always inflated with attachToRoot false, so a non-null parent supplies layout
   * params but does not receive the view. When attachToParent is false, bind runs at once and the
   * view stays detached.
   */
  public static FragmentAddUblBillBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int step = branchCounter + 5;
    branchCounterAlt = step % 128;
    View view;
    if (step % 2 == 0) {
      view = inflater.inflate(R.layout.fragment_add_ubl_bill, parent, false);
      if (!attachToParent) {
        return bind(view);
      }
    } else {
      view = inflater.inflate(R.layout.fragment_add_ubl_bill, parent, false);
      if (!attachToParent) {
        return bind(view);
      }
    } 
    int next = branchCounterAlt + 107;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      // Explicit attach; this path needs a non-null parent, or addView fails.
      parent.addView(view);
      int k = 61 / 0;
    } else {
      parent.addView(view);
    } 
    return bind(view);
  }
  
  /**
   * Each lookup first stores its id in id, so when a null check fails and control breaks out of
   * missingView, id still names the view that was not found. Lookups run in the order component,
   * component_branch, component_continue, consumer_number, consumer_number_il, group, nick_name,
   * nick_name_il. The first missing one ends the search.
   */
  public static FragmentAddUblBillBinding bind(View view) {
    int id = R.id.component;
    View componentView = ViewBindings.findChildViewById(view, id);
    missingView: {
      if (componentView != null) {
        // Sub-bindings are built as soon as their container is found, so their own bind runs even
        // if a later lookup fails.
        LayoutItemSelectionBinding componentBinding = LayoutItemSelectionBinding.bind(componentView);
        id = R.id.component_branch;
        View componentBranchView = ViewBindings.findChildViewById(view, id);
        if (componentBranchView != null) {
          LayoutItemSelectionBinding componentBranchBinding = LayoutItemSelectionBinding.bind(componentBranchView);
          id = R.id.component_continue;
          View componentContinueView = ViewBindings.findChildViewById(view, id);
          if (componentContinueView != null) {
            int step = branchCounter + 125;
            branchCounterAlt = step % 128;
            ComponentContinueButtonNoMarginsBinding componentContinueBinding = ComponentContinueButtonNoMarginsBinding.bind(componentContinueView);
            id = R.id.consumer_number;
            TextInputEditText consumerNumber = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (consumerNumber != null) {
              int consumerStep = branchCounterAlt + 67;
              branchCounter = consumerStep % 128;
              TextInputLayout consumerNumberIl;
              if (consumerStep % 2 != 0) {
                id = R.id.consumer_number_il;
                consumerNumberIl = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                int k = 11 / 0;
                if (consumerNumberIl == null) {
                  break missingView;
                }
              } else {
                id = R.id.consumer_number_il;
                consumerNumberIl = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                if (consumerNumberIl == null) {
                  break missingView;
                }
              }
              id = R.id.group;
              Group group = (Group) ViewBindings.findChildViewById(view, id);
              if (group != null) {
                int groupStep = branchCounterAlt + 69;
                branchCounter = groupStep % 128;
                id = R.id.nick_name;
                TextInputEditText nickName = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                if (nickName != null) {
                  int nickNameStep = branchCounterAlt + 87;
                  branchCounter = nickNameStep % 128;
                  id = R.id.nick_name_il;
                  TextInputLayout nickNameIl = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                  if (nickNameIl != null) {
                    // The cast assumes the layout's root element is a ConstraintLayout; any other
                    // root type throws ClassCastException here.
                    ConstraintLayout rootView = (ConstraintLayout) view;
                    FragmentAddUblBillBinding binding = new FragmentAddUblBillBinding(rootView, componentBinding, componentBranchBinding, componentContinueBinding, consumerNumber, consumerNumberIl, group, nickName, nickNameIl);
                    int resultStep = branchCounterAlt + 33;
                    branchCounter = resultStep % 128;
                    return binding;
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    }
    // Resource name of the last id tried, which is the missing one.
    String resourceName = view.getResources().getResourceName(id);
    int[] params = {};
    byte[] mask = {};
    Object[] result = new Object[1];
    // decodeString puts its string in result[0], and the exception message appends the resource
    // name to that string.
    decodeString(params, mask, true, result);
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }
  
  // Decodes a slice of the encoded character table and stores the string in out[0].
  private static void decodeString(int[] params, byte[] mask, boolean reverse, Object[] out) {
    try {
      IntHolder2 cursor = new IntHolder2();
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = FragmentAddUblBillBinding.encodedChars;
      Throwable error;
      failed: {
        // Every table character goes through a one-int reflected method, and the result replaces
        // it in a new array, so the static table is never modified.
        if (source != null) {
          int sourceLength = source.length;
          char[] mapped = new char[sourceLength];
          for (int index = 0; index < sourceLength; index++) {
            char c = source[index];
            char charValue;
            try {
              Object[] args = {(int) c};
              Object method = MethodLookup.getCached(848394456);
              // The method is resolved only on a cache miss; later calls reuse the cached Method.
              if (method == null) {
                int start = 78 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int count = TextUtils.indexOf("", "") + 6;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                char key = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10755);
                byte low = (byte) 0;
                byte high = (byte) low;
                method = MethodLookup.resolve(start, count, key, -1929568954, false, buildName(low, high, (byte) (high + 2)), new Class[] {int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
            mapped[index] = charValue;
          }
          source = mapped;
        }
        // Copying needs offset + length no greater than the table length, or arraycopy throws.
        char[] chars = new char[length];
        System.arraycopy(source, offset, chars, 0, length);
        if (mask != null) {
          char[] masked = new char[length];
          cursor.index = 0;
          char previous = '\0';
          // Each output character depends on the current input and the previous output character,
          // so characters must be produced left to right. A mask value of 1 selects one method and
          // any other value selects the other. mask needs at least length entries.
          while (cursor.index < length) {
            if (mask[cursor.index] == 1) {
              int step = decodeCounterAlt + 41;
              decodeCounter = step % 128;
              int position = cursor.index;
              char current = chars[cursor.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.getCached(-712647920);
                if (method == null) {
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  int start = 485 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                  int count = (ViewConfiguration.getTouchSlop() >> 8) + 6;
                  char key = (char) (33512 - Color.alpha(0));
                  byte low = (byte) 0;
                  byte high = (byte) low;
                  method = MethodLookup.resolve(start, count, key, 1810480782, false, buildName(low, high, (byte) high), new Class[] {int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break failed;
              }
              masked[position] = charValue;
            } else {
              int position = cursor.index;
              char current = chars[cursor.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.getCached(2099920266);
                if (method == null) {
                  method = MethodLookup.resolve((ViewConfiguration.getPressedStateDuration() >> 16) + 72, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6, (char) (18000 - (byte) KeyEvent.getModifierMetaStateMask()), -1018800108, false, "", new Class[] {int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break failed;
              }
              masked[position] = charValue;
            }
            // The next position is chained to this newly produced character, not to the input
            // character.
            previous = masked[cursor.index];
            // Nothing else in the loop advances cursor.index, so the loop ends only because this
            // reflected call, given the cursor twice, changes the index.
            try {
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.getCached(541561906);
              if (method == null) {
                int start = 460 - View.resolveSize(0, 0);
                int count = (ViewConfiguration.getScrollBarSize() >> 8) + 6;
                char key = (char) (54379 - KeyEvent.keyCodeFromString(""));
                byte low = (byte) 0;
                byte high = (byte) low;
                method = MethodLookup.resolve(start, count, key, -1641287252, false, buildName(low, high, (byte) (high + 1)), new Class[] {Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
          }
          chars = masked;
        }
        // Rotates left by rotation, which must not exceed length or split goes negative. For
        // example, with length 5, rotation 2 and "abcde", copy[0..2) moves to positions 3 to 4 and
        // copy[2..5) to positions 0 to 2, giving "cdeab".
        if (rotation > 0) {
          int step = decodeCounterAlt + 3;
          decodeCounter = step % 128;
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
        // Mirrors the characters; for example, "abc" becomes "cba".
        if (reverse) {
          int step = decodeCounterAlt + 63;
          decodeCounter = step % 128;
          char[] reversed = new char[length];
          cursor.index = 0;
          int next = decodeCounter + 1;
          decodeCounterAlt = next % 128;
          while (cursor.index < length) {
            reversed[cursor.index] = chars[length - cursor.index - 1];
            cursor.index++;
          }
          chars = reversed;
        }
        // Subtracts params[2] from every character; for example, a shift of 3 turns 'd' into 'a'.
        if (shift > 0) {
          cursor.index = 0;
          while (cursor.index < length) {
            chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
            cursor.index++;
            int step = decodeCounter + 41;
            decodeCounterAlt = step % 128;
          }
        }
        String decoded = new String(chars);
        int step = decodeCounter + 7;
        decodeCounterAlt = step % 128;
        if (step % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
        out[0] = decoded;
        return;
      }
      // Reflective invoke wraps the target method's exception, so the cause is thrown when
      // present, and the caught throwable otherwise.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // Passes any throwable, checked or not, to the caller unwrapped.
      throw rethrow(thrown);
    }
  }
  
  // Builds a reflected method name from the name table.
  private static String buildName(byte first, byte second, int third) {
    byte[] table = nameTable;
    int scaled = second * 4;
    int value = third * 2 + 102;
    int tableIndex = 3 - first * 4;
    byte[] name = new byte[1 - scaled];
    int last = 0 - scaled;
    int position;
    if (table == null) {
      value = last + value;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      name[position] = (byte) value;
      int nextPosition = position + 1;
      tableIndex++;
      if (position == last) {
        // The hibyte form of the String constructor, with 0, makes each byte one char with a zero
        // high byte.
        return new String(name, 0);
      }
      value += table[tableIndex];
      position = nextPosition;
    }
  }
  
  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
