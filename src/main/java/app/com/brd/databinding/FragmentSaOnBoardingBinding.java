/*
 * Binds the onboarding fragment's inflated layout to typed fields. The inflate overloads hand the
 * inflated root to bind, which looks up each child by id, wraps the two included layouts in their
 * own bindings, and builds the instance through the private constructor. When a child is not
 * found, bind turns the id of the first missing view into its resource name and throws a
 * NullPointerException with that name at the end of its message. The message prefix comes from
 * decodeString, which XORs characters against keys and against values returned by methods resolved
 * through MethodLookup. The binding methods and the decoder each update a pair of static counters,
 * always reduced modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentSaOnBoardingBinding implements ViewBinding {
  /**
   * Step table for decodeName: each byte after the first is the previous byte plus the next entry
   * here, starting at index offset + 5.
   */
  private static final byte[] NAME_BYTES = {};
  
  /**
   * Only the low two bits are read, as the base for the third lookup in decodeString: 253 & 3 = 1.
   */
  private static final int NAME_SEED;
  
  // Flow counters used by the string decoder.
  private static int decodeFlowState;
  
  private static int decodeFlowMirror;
  
  // Flow counters used by the binding methods.
  private static int flowState;
  
  private static int flowMirror;
  
  // Keys mixed into every decoded character.
  private static long longKey;
  
  private static int intKey;
  
  private static char charKey;
  
  /**
   * Obtained in bind by casting the inflated root, so the layout's root element must be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;
  
  /**
   * Built by ComponentContinueBlackBinding.bind from the included view with id component_continue,
   * so its own children are already bound.
   */
  public final ComponentContinueBlackBinding componentContinue;
  
  /**
   * Built the same way from the included view with id component_top_header.
   */
  public final SaHeaderMainLayoutBinding componentTopHeader;
  
  public final Guideline glEnd;
  
  public final Guideline glStart;
  
  public final AppCompatTextView tvHeading;
  
  public final AppCompatTextView tvSubHeading;
  
  static {
    NAME_SEED = 253;
    decodeFlowState = 0;
    decodeFlowMirror = 1;
    flowState = 0;
    flowMirror = 1;
    longKey = 4970463725918451325L;
    intKey = -1873447299;
    charKey = '\u7807';
  }
  
  @Override
  public final View getRoot() {
    // Satisfies ViewBinding by delegating to getRootLayout; the counter updates around the call do
    // not change the returned view.
    int flow = flowMirror + 13;
    flowState = flow % 128;
    ConstraintLayout root = getRootLayout();
    int flow2 = flowMirror + 49;
    flowState = flow2 % 128;
    return root;
  }
  
  private FragmentSaOnBoardingBinding(ConstraintLayout rootView, ComponentContinueBlackBinding componentContinue, SaHeaderMainLayoutBinding componentTopHeader, Guideline glEnd, Guideline glStart, AppCompatTextView tvHeading, AppCompatTextView tvSubHeading) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.componentTopHeader = componentTopHeader;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }
  
  public final ConstraintLayout getRootLayout() {
    int flow = flowState + 45;
    int next = flow % 128;
    flowMirror = next;
    if (flow % 2 == 0) {
      throw null;
    }
    ConstraintLayout rootView = this.rootView;
    next += 29;
    flowState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return rootView;
  }
  
  /**
   * Passes a null parent and false, so the new view is not attached and gets no layout params from
   * a parent.
   */
  public static FragmentSaOnBoardingBinding inflate(LayoutInflater inflater) {
    int flow = flowState + 55;
    flowMirror = flow % 128;
    FragmentSaOnBoardingBinding binding = inflate(inflater, null, false);
    int flow2 = flowMirror + 85;
    flowState = flow2 % 128;
    return binding;
  }
  
  public static FragmentSaOnBoardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int flow = flowMirror + 31;
    flowState = flow % 128;
    View view;
    if (flow % 2 != 0) {
      // Inflating with attachToRoot false and adding the view by hand means bind receives the
      // layout's own root; inflating with true would return the parent instead.
      view = inflater.inflate(R.layout.fragment_sa_on_boarding, parent, false);
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      if (attachToParent)
        parent.addView(view); 
    } else {
      view = inflater.inflate(R.layout.fragment_sa_on_boarding, parent, false);
      if (attachToParent)
        parent.addView(view); 
    }
    FragmentSaOnBoardingBinding binding = bind(view);
    int flow2 = flowMirror + 77;
    flowState = flow2 % 128;
    if (flow2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }
  
  public static FragmentSaOnBoardingBinding bind(View view) {
    int flow = flowMirror + 61;
    flowState = flow % 128;
    int parity = flow % 2;
    // Holds the id of the view being looked up; each step sets it before its lookup, so a null
    // result leaves the id that failed. Example: if only tvHeading is absent, missingId is
    // R.id.tvHeading when the chain falls through to the error path.
    int missingId = R.id.component_continue;
    if (parity != 0) {
      ViewBindings.findChildViewById(view, R.id.component_continue);
      ((Object) null).hashCode();
      throw null;
    }
    // findChildViewById searches the descendants of view, so the ids must be unique within this
    // layout for the right view to be found.
    View continueView = ViewBindings.findChildViewById(view, R.id.component_continue);
    if (continueView != null) {
      int flow2 = flowMirror + 89;
      flowState = flow2 % 128;
      ComponentContinueBlackBinding componentContinueBlackBinding = ComponentContinueBlackBinding.bind(continueView);
      missingId = R.id.component_top_header;
      View headerView = ViewBindings.findChildViewById(view, R.id.component_top_header);
      if (headerView != null) {
        SaHeaderMainLayoutBinding saHeaderMainLayoutBinding = SaHeaderMainLayoutBinding.bind(headerView);
        missingId = R.id.glEnd;
        Guideline guidelineEnd = (Guideline)ViewBindings.findChildViewById(view, R.id.glEnd);
        if (guidelineEnd != null) {
          missingId = R.id.glStart;
          Guideline guidelineStart = (Guideline)ViewBindings.findChildViewById(view, R.id.glStart);
          if (guidelineStart != null) {
            missingId = R.id.tvHeading;
            AppCompatTextView headingView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tvHeading);
            if (headingView != null) {
              missingId = R.id.tvSubHeading;
              AppCompatTextView subHeadingView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tvSubHeading);
              if (subHeadingView != null) {
                // The root itself is cast rather than looked up; any other root type raises
                // ClassCastException here, not the NullPointerException below.
                ConstraintLayout layout = (ConstraintLayout)view;
                return new FragmentSaOnBoardingBinding(layout, componentContinueBlackBinding, saHeaderMainLayoutBinding, guidelineEnd, guidelineStart, headingView, subHeadingView);
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name of the missing id, and that name
    // becomes the end of the exception message.
    String resourceName = view.getResources().getResourceName(missingId);
    char[] key = {};
    char[] encoded = {};
    char keyChar = (char)(17055 - (ViewConfiguration.getTapTimeout() >> 16));
    int keyOffset = -64896208 - Gravity.getAbsoluteGravity(0, 0);
    char[] table = {};
    Object[] result = new Object[1];
    // decodeString reports its result through result[0] rather than returning it; the interned
    // result is then joined with the resource name.
    decodeString(key, encoded, keyChar, keyOffset, table, result);
    String message = ((String)result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }
  
  // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
  private static void decodeString(char[] key, char[] encoded, char keyChar, int keyOffset, char[] table, Object[] out) {
    // Works on copies of key and table, so the caller's arrays stay unchanged while each step
    // overwrites entries. Indexing [0] and [2] requires key to have at least one entry and table
    // at least three; otherwise the index exception reaches the outer catch and is rethrown.
    try {
      CharIntHolder holder = new CharIntHolder();
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      keyCopy[0] ^= keyChar;
      tableCopy[2] += (char)keyOffset;
      int length = encoded.length;
      char[] decoded = new char[length];
      holder.index = 0;
      int flow = decodeFlowState + 105;
      decodeFlowMirror = flow % 128;
      // The loop index lives in holder so the invoked methods can read it, and holder.value
      // carries a result back that is stored into the key at each step.
      while (holder.index < length) {
        int loopFlow = decodeFlowMirror + 107;
        decodeFlowState = loopFlow % 128;
        Throwable error;
        failed: {
          int tableIndex;
          int keyIndex;
          try {
            Object[] args = { holder };
            // getCached returns a Method resolved earlier, or null; only on null is resolve called
            // to look it up again.
            Object method = MethodLookup.getCached(-616750766);
            if (method == null) {
              long elapsedRealtime = SystemClock.elapsedRealtime();
              int id = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 361;
              float minVolume = AudioTrack.getMinVolume();
              int size = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
              char tag = (char)(-16728289 - Color.rgb(0, 0, 0));
              byte zero = (byte)0;
              method = MethodLookup.resolve(id, size, tag, 1699824844, false, decodeName((byte)14, zero, (byte)(zero - 1)), new Class[] { Object.class });
            }
            // The first lookup's result is unboxed as the index into tableCopy, and the second's
            // as the index into keyCopy.
            tableIndex = (Integer)((Method)method).invoke(null, args);
            Object[] args2 = { holder };
            Object method2 = MethodLookup.getCached(-2127209001);
            if (method2 == null) {
              int id = (ViewConfiguration.getTouchSlop() >> 8) + 60;
              int size = Color.red(0) + 6;
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              method2 = MethodLookup.resolve(id, size, (char)(43248 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), 1062811721, false, "", new Class[] { Object.class });
            }
            keyIndex = (Integer)((Method)method2).invoke(null, args2);
          } catch (Throwable caught) {
            // Any failure in the reflective calls leaves the labelled block with the error,
            // skipping the remaining steps for this character.
            error = caught;
            break failed;
          }
          // The first mix always reads one of the first four key entries: holder.index 5 reads
          // keyCopy[1].
          int mixed = keyCopy[holder.index % 4] * 32718;
          char tableChar = tableCopy[tableIndex];
          try {
            Object[] args = new Object[3];
            args[2] = (int)tableChar;
            args[1] = mixed;
            args[0] = holder;
            Object method = MethodLookup.getCached(1900689338);
            if (method == null) {
              int id = (ViewConfiguration.getScrollBarSize() >> 8) + 374;
              int size = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
              char tag = (char)(Color.argb(0, 0, 0, 0) + 58976);
              byte zero = (byte)0;
              byte start = (byte)zero;
              method = MethodLookup.resolve(id, size, tag, -819572188, false, decodeName(zero, start, (byte)(start - 1)), new Class[] { Object.class, int.class, int.class });
            }
            ((Method)method).invoke(null, args);
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          int mixed2 = keyCopy[keyIndex] * 32718;
          char tableChar2 = tableCopy[tableIndex];
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = (int)tableChar2;
            args[0] = mixed2;
            Object method = MethodLookup.getCached(622277679);
            if (method == null) {
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              int id = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 447;
              int size = 6 - Color.alpha(0);
              char tag = (char)(59491 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
              byte base = (byte)(NAME_SEED & 3);
              byte start = (byte)(base - 1);
              method = MethodLookup.resolve(id, size, tag, -1686416975, false, decodeName(base, start, (byte)(start - 1)), new Class[] { int.class, int.class });
            }
            charValue = (Character)((Method)method).invoke(null, args);
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          // Writing the new values back makes each character depend on the ones decoded before it,
          // so the characters must be processed in order.
          tableCopy[keyIndex] = charValue;
          keyCopy[keyIndex] = holder.value;
          // The encoded character is XORed with the updated key entry and with three fixed keys,
          // each first XORed with the same constant; the cast keeps only the low 16 bits.
          decoded[holder.index] = (char)(int)(encoded[holder.index] ^ keyCopy[keyIndex]
              ^ (longKey ^ 0x44faa26c9055767dL)
              ^ (int)(intKey ^ 0x44faa26c9055767dL)
              ^ (char)(int)(charKey ^ 0x44faa26c9055767dL));
          holder.index++;
          continue;
        }
        // Method.invoke wraps anything the target throws in InvocationTargetException; getCause
        // unwraps it so the original exception is thrown.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // out[0] is written only after every character has decoded, so on failure the caller's array
      // is left as it was.
      out[0] = new String(decoded);
    } catch (Throwable thrown) {
      // rethrow never returns normally; writing throw before it only tells the compiler that this
      // path ends here.
      throw rethrow(thrown);
    }
  }
  
  // Builds a short name from NAME_BYTES by running sums.
  private static String decodeName(int base, int count, short offset) {
    // The first byte is base * 4 + 66 and the length is count * 3 + 1; every later byte is a
    // running sum over NAME_BYTES.
    int current = base * 4 + 66;
    int length = count * 3 + 1;
    byte[] source = NAME_BYTES;
    int position = offset + 4;
    byte[] result = new byte[length];
    int written;
    if (source == null) {
      written = 0;
      current = position + length;
    } else {
      written = 0;
    }
    while (true) {
      int next = written + 1;
      result[written] = (byte)current;
      if (next == length) {
        // The two-argument String constructor takes 0 as the high byte, so each char equals its
        // byte value masked to 0..255.
        return new String(result, 0);
      }
      position++;
      byte step = source[position];
      written = next;
      current += step;
    }
  }
  
  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable, checked or not, is thrown
    // unchanged.
    throw (T)thrown;
  }
}
