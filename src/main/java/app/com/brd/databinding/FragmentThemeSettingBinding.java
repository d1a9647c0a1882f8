/*
 * Binds the views of the fragment_theme_setting layout. The inflate methods build the view tree,
 * optionally add it to a parent, and pass it to bind. bind looks up each required child by id and
 * stores the results as final fields; on the first child it cannot find, it throws
 * NullPointerException with a message that ends in that id's resource name. The prefix of that
 * message comes from decodeString, which maps a static char table through methods resolved by
 * reflection via MethodLookup under integer keys. Several static counters are advanced modulo 128
 * along these paths and are shared across all calls and instances.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import app.com.brd.customviews.CustomSwitch;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.IntPair;

public final class FragmentThemeSettingBinding implements ViewBinding {
  // Counters mixed through the control flow.
  private static int decodeCounter = 0;

  /**
   * decodeString writes this as a value modulo 128 and reads it when it advances decodeCounter.
   */
  private static int decodeSeed = 1;

  /**
   * flowCounter and flowState alternate: each step reads one, adds a constant and writes the other
   * modulo 128, so both stay in 0..127.
   */
  private static int flowCounter = 0;

  private static int flowState = 1;

  /**
   * decodeString maps this table character by character before indexing into it, and skips the
   * mapping when the table is null.
   */
  private static char[] charTable = {};

  /**
   * decodeString passes this to a reflectively resolved method and subtracts the int that method
   * returns from every decoded character.
   */
  private static int charShift = 2083945985;

  /**
   * decodeString checks this flag before useCharInput, so while it is true the char and int inputs
   * are ignored.
   */
  private static boolean useByteInput = true;

  /**
   * decodeString uses the char input only when useByteInput is false; if both flags are false it
   * uses the int array.
   */
  private static boolean useCharInput = true;

  /**
   * decodeBytes reads from this array, and decodeString uses it to build the names passed to its
   * method lookups.
   */
  private static final byte[] NAME_BYTES = {};

  private static final int NAME_SEED = 188;

  /**
   * getRoot and getScrollRoot both return this top-level view.
   */
  private final ScrollView rootView;

  /**
   * bind passes the root ScrollView for both rootView and clRoot, so the two fields hold the same
   * view.
   */
  public final ScrollView clRoot;

  /**
   * Every child field below is non-null once bind returns, because bind throws before it
   * constructs an instance if any lookup yields null.
   */
  public final CardView20r cvCard;

  public final CardView20r cvDark;

  public final CardView20r cvLight;

  public final MaterialCardView cvSwitch;

  public final Guideline glEnd;

  public final Guideline glStart;

  public final ImageView ivDarkCheck;

  public final ImageView ivDarkGrad;

  public final ImageView ivIcon;

  public final ImageView ivLightCheck;

  public final ImageView ivLightGrad;

  public final CustomSwitch switchAuto;

  public final TextView tvDark;

  public final TextView tvDarkInfo;

  public final TextView tvLight;

  public final TextView tvLightInfo;

  /**
   * Only bind creates instances, and it has already checked every child argument for null. The
   * constructor just stores the references.
   */
  private FragmentThemeSettingBinding(ScrollView rootView, ScrollView clRoot,
      CardView20r cvCard, CardView20r cvDark, CardView20r cvLight,
      MaterialCardView cvSwitch, Guideline glEnd, Guideline glStart,
      ImageView ivDarkCheck, ImageView ivDarkGrad, ImageView ivIcon,
      ImageView ivLightCheck, ImageView ivLightGrad,
      CustomSwitch switchAuto, TextView tvDark, TextView tvDarkInfo,
      TextView tvLight, TextView tvLightInfo) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cvCard = cvCard;
    this.cvDark = cvDark;
    this.cvLight = cvLight;
    this.cvSwitch = cvSwitch;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivDarkCheck = ivDarkCheck;
    this.ivDarkGrad = ivDarkGrad;
    this.ivIcon = ivIcon;
    this.ivLightCheck = ivLightCheck;
    this.ivLightGrad = ivLightGrad;
    this.switchAuto = switchAuto;
    this.tvDark = tvDark;
    this.tvDarkInfo = tvDarkInfo;
    this.tvLight = tvLight;
    this.tvLightInfo = tvLightInfo;
  }

  /**
   * getRoot returns the same ScrollView as getScrollRoot, typed as View for the ViewBinding
   * interface. Both counters are advanced, one before the call and one after it.
   */
  @Override
  public final View getRoot() {
    int step = flowCounter + 89;
    flowState = step % 128;
    ScrollView root = getScrollRoot();
    int next = flowState + 53;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return root;
  }

  // Typed access to the root view.
  public final ScrollView getScrollRoot() {
    // Adds 9 to flowState and stores the result in flowCounter modulo 128. For example, flowState
    // 120 gives 129, which becomes 1.
    int step = flowState + 9;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so this overload never attaches the
   * root to a parent.
   */
  public static FragmentThemeSettingBinding inflate(LayoutInflater inflater) {
    int step = flowCounter + 71;
    flowState = step % 128;
    FragmentThemeSettingBinding row = inflate(inflater, null, false);
    int next = flowState + 17;
    flowCounter = next % 128;
    return row;
  }

  public static FragmentThemeSettingBinding inflate(LayoutInflater inflater,
      final ViewGroup parent, boolean attachToParent) {
    int step = flowCounter + 83;
    flowState = step % 128;
    // The inflater is always called with attach false, so the returned view is the layout root and
    // not the parent. Attaching, if asked for, is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_theme_setting, parent, false);
    // !(attachToParent ^ true) is true exactly when attachToParent is true. In that case parent
    // must be non-null.
    if (!(attachToParent ^ true)) {
      parent.addView(root);
      int next = flowCounter + 125;
      flowState = next % 128;
    }
    // bind runs whether or not the view was attached, so a missing child can throw after the root
    // is already in the parent.
    return bind(root);
  }

  // Rebuilds a string from the character table, using helper methods loaded by reflection.
  private static void decodeString(byte[] bytes, int[] ints, int offset, char[] chars, Object[] out) {
    // The result goes into out[0] instead of being returned. When a reflective call fails, break
    // leaves the labeled block decode, and the captured error is thrown unchecked through rethrow.
    try {
      // intPair holds the length and the loop index. In the byte and char branches only the
      // reflective call that receives intPair moves the index forward; those loops do not
      // increment it themselves.
      IntPair intPair = new IntPair();
      char[] table = charTable;
      Throwable error;
      decode: {
        // Each table character is replaced by the Character returned from the method cached under
        // key 884647761. MethodLookup.resolve supplies that method when getCached returns null.
        if (table != null) {
          int length = table.length;
          char[] mapped = new char[length];
          for (int c = 0; c < length; c++) {
            int step = decodeSeed + 103;
            decodeCounter = step % 128;
            char source = table[c];
            char value;
            try {
              Object[] args = {(int) source};
              Object method = MethodLookup.getCached(884647761);
              if (method == null) {
                method = MethodLookup.resolve(TextUtils.getCapsMode("", 0, 0) + 48,
                    KeyEvent.normalizeMetaState(0) + 6, (char) TextUtils.indexOf("", ""),
                    -1965636913, false, "", new Class[] { int.class });
              }
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable cause) {
              error = cause;
              break decode;
            }
            mapped[c] = value;
          }
          // Only the local reference is replaced, so the static charTable keeps its original
          // contents.
          table = mapped;
        }
        // The shift comes from a second reflective method that is given charShift, under cache key
        // -527748713.
        int shiftKey = charShift;
        int shift;
        try {
          Object[] args = {shiftKey};
          Object method = MethodLookup.getCached(-527748713);
          if (method == null) {
            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            // Each nested ternary here is a signum of -1, 0 or 1, so first, second and third
            // differ from their base constants by at most one.
            int first = 535 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int second = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 3;
            long packedGroupAgain = ExpandableListView.getPackedPositionForGroup(0);
            char third = (char) (packedGroupAgain < 0L ? -1 : packedGroupAgain == 0L ? 0 : 1);
            byte keyByte = (byte) NAME_BYTES[0];
            byte keyCopy = (byte) keyByte;
            method = MethodLookup.resolve(first, second, third, 1592218633, false,
                decodeBytes(keyByte, keyCopy, (byte) keyCopy), new Class[] { int.class });
          }
          shift = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable cause) {
          error = cause;
          break decode;
        }
        // The byte branch walks the input backwards: output position i takes bytes[size-1-i], plus
        // offset, as the table index. With size 3, position 0 reads bytes[2] and position 2 reads
        // bytes[0].
        if (useByteInput) {
          intPair.size = bytes.length;
          char[] newCharArray = new char[intPair.size];
          intPair.index = 0;
          while (intPair.index < intPair.size) {
            // The char subtraction is narrowed back to char, so a negative difference wraps modulo
            // 65536.
            newCharArray[intPair.index] = (char) (table[bytes[intPair.size - 1 - intPair.index] + offset] - shift);
            try {
              Object[] args = {intPair, intPair};
              Object method = MethodLookup.getCached(-986271398);
              if (method == null) {
                long uptime = SystemClock.uptimeMillis();
                int first = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 295;
                float complexValue = TypedValue.complexToFloat(0);
                int second = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 6;
                char third = (char) (ViewConfiguration.getTouchSlop() >> 8);
                byte keyByte = NAME_BYTES[0];
                byte keyCopy = (byte) keyByte;
                method = MethodLookup.resolve(first, second, third, 2069550276, false,
                    decodeBytes(keyCopy, (byte) (keyCopy + 1), (byte) keyByte),
                    new Class[] { Object.class, Object.class });
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable cause) {
              error = cause;
              break decode;
            }
          }
          // Returns early so the char and int branches do not run.
          out[0] = new String(newCharArray);
          return;
        }
        // The char branch uses the same reversed walk, but it subtracts offset from each input
        // char instead of adding it.
        if (useCharInput) {
          int step = decodeCounter + 19;
          decodeSeed = step % 128;
          intPair.size = chars.length;
          char[] newCharArray = new char[intPair.size];
          intPair.index = 0;
          while (intPair.index < intPair.size) {
            int loopStep = decodeCounter + 123;
            decodeSeed = loopStep % 128;
            // The index is again read from intPair, which the reflective call under key -986271398
            // advances.
            newCharArray[intPair.index] = (char) (table[chars[intPair.size - 1 - intPair.index] - offset] - shift);
            try {
              Object[] args = {intPair, intPair};
              Object method = MethodLookup.getCached(-986271398);
              if (method == null) {
                int first = KeyEvent.getDeadChar(0, 0) + 296;
                long elapsed = SystemClock.elapsedRealtimeNanos();
                int second = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 5;
                char third = (char) (ViewConfiguration.getTouchSlop() >> 8);
                byte keyByte = NAME_BYTES[0];
                byte keyCopy = (byte) keyByte;
                method = MethodLookup.resolve(first, second, third, 2069550276, false,
                    decodeBytes(keyCopy, (byte) (keyCopy + 1), (byte) keyByte),
                    new Class[] { Object.class, Object.class });
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable cause) {
              error = cause;
              break decode;
            }
          }
          String str = new String(newCharArray);
          int endStep = decodeCounter + 75;
          decodeSeed = endStep % 128;
          if (endStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
          }
          out[0] = str;
          return;
        }
        // Reached only when both flags are false. It does the same reversed walk with offset
        // subtracted, and it advances the index locally because no reflective call is made here.
        intPair.size = ints.length;
        char[] newCharArray = new char[intPair.size];
        intPair.index = 0;
        while (intPair.index < intPair.size) {
          newCharArray[intPair.index] = (char) (table[ints[intPair.size - 1 - intPair.index] - offset] - shift);
          intPair.index++;
        }
        out[0] = new String(newCharArray);
        return;
      }
      // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so the
      // underlying cause is thrown when there is one. Otherwise the error itself is thrown.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // rethrow lets a checked Throwable leave this method without a throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * bind checks the children in a fixed order and stops at the first null. id always holds the id
   * of the lookup that failed, and that id names the missing view in the exception.
   */
  public static FragmentThemeSettingBinding bind(View rootView) {
    // This cast is unchecked. A root that is not a ScrollView fails with ClassCastException before
    // any child lookup.
    ScrollView scrollRoot = (ScrollView) rootView;
    int id = R.id.cvCard;
    CardView20r cvCard = ViewBindings.<CardView20r>findChildViewById(rootView, id);
    if (cvCard != null) {
      id = R.id.cvDark;
      CardView20r cvDark = ViewBindings.<CardView20r>findChildViewById(rootView, id);
      if (cvDark != null) {
        id = R.id.cvLight;
        CardView20r cvLight = ViewBindings.<CardView20r>findChildViewById(rootView, id);
        if (cvLight != null) {
          id = R.id.cvSwitch;
          MaterialCardView cvSwitch = ViewBindings.<MaterialCardView>findChildViewById(rootView, id);
          if (cvSwitch != null) {
            id = R.id.glEnd;
            Guideline glEnd = ViewBindings.<Guideline>findChildViewById(rootView, id);
            if (glEnd != null) {
              // The counters move forward here; they have no effect on which views are bound.
              int guideStep = flowState + 59;
              flowCounter = guideStep % 128;
              id = R.id.glStart;
              Guideline glStart = ViewBindings.<Guideline>findChildViewById(rootView, id);
              if (glStart != null) {
                id = R.id.ivDarkCheck;
                ImageView ivDarkCheck = ViewBindings.<ImageView>findChildViewById(rootView, id);
                if (ivDarkCheck != null) {
                  id = R.id.ivDarkGrad;
                  ImageView ivDarkGrad = ViewBindings.<ImageView>findChildViewById(rootView, id);
                  if (ivDarkGrad != null) {
                    id = R.id.ivIcon;
                    ImageView ivIcon = ViewBindings.<ImageView>findChildViewById(rootView, id);
                    if (ivIcon != null) {
                      int iconStep = flowCounter + 73;
                      flowState = iconStep % 128;
                      id = R.id.ivLightCheck;
                      ImageView ivLightCheck = ViewBindings.<ImageView>findChildViewById(rootView, id);
                      if (ivLightCheck != null) {
                        int checkStep = flowState + 67;
                        flowCounter = checkStep % 128;
                        if (checkStep % 2 != 0) {
                          ImageView ivLightGrad = ViewBindings.<ImageView>findChildViewById(rootView, R.id.ivLightGrad);
                          ((Object) null).hashCode();
                          throw null;
                        }
                        ImageView ivLightGrad = ViewBindings.<ImageView>findChildViewById(rootView, R.id.ivLightGrad);
                        if (ivLightGrad != null) {
                          id = R.id.switchAuto;
                          CustomSwitch switchAuto = ViewBindings.<CustomSwitch>findChildViewById(rootView, id);
                          if (switchAuto != null) {
                            id = R.id.tvDark;
                            TextView tvDark = ViewBindings.<TextView>findChildViewById(rootView, id);
                            if (tvDark != null) {
                              id = R.id.tvDarkInfo;
                              TextView tvDarkInfo = ViewBindings.<TextView>findChildViewById(rootView, id);
                              if (tvDarkInfo != null) {
                                int infoStep = flowCounter + 91;
                                flowState = infoStep % 128;
                                if (infoStep % 2 == 0) {
                                  TextView tvLight = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvLight);
                                  throw null;
                                }
                                id = R.id.tvLight;
                                TextView tvLight = ViewBindings.<TextView>findChildViewById(rootView, id);
                                if (tvLight != null) {
                                  id = R.id.tvLightInfo;
                                  TextView tvLightInfo = ViewBindings.<TextView>findChildViewById(rootView, id);
                                  // The root is passed twice, once as rootView and once as clRoot,
                                  // and the child views follow in constructor order.
                                  if (tvLightInfo != null)
                                    return new FragmentThemeSettingBinding(scrollRoot, scrollRoot, cvCard, cvDark, cvLight, cvSwitch, glEnd, glStart, ivDarkCheck, ivDarkGrad, ivIcon, ivLightCheck, ivLightGrad, switchAuto, tvDark, tvDarkInfo, tvLight, tvLightInfo); 
                                } else {
                                  id = R.id.tvLight;
                                } 
                              } else {
                                id = R.id.tvDarkInfo;
                              } 
                            } else {
                              id = R.id.tvDark;
                            } 
                          } 
                        } else {
                          // The ivLightGrad lookup above passes its id directly without assigning
                          // id, so id is set here to report the right view.
                          id = R.id.ivLightGrad;
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // getResourceName returns the package:type/entry form of the missing id, which becomes the end
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    long threadTime = SystemClock.currentThreadTimeMillis();
    // offset is 128 minus the signum of threadTime compared with -1. Above -1 it gives 127,
    // exactly -1 gives 128, and below -1 gives 129.
    int offset = 128 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
    Object[] decoded = new Object[1];
    // The ints and chars inputs are passed as null here; the byte branch reads encoded.
    decodeString(encoded, null, offset, null, decoded);
    // intern returns the canonical copy of the decoded prefix before the resource name is
    // appended.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * decodeBytes builds 1 - 2*lengthKey bytes. The first byte is valueKey*4+112, and each later
   * byte subtracts the next source byte, with reading starting at index 5 - 3*indexKey. For
   * example, lengthKey -1 gives a 3-byte result with last = 2.
   */
  private static String decodeBytes(byte lengthKey, short valueKey, short indexKey) {
    int lengthBase = lengthKey * 2;
    int value = valueKey * 4 + 112;
    int index = 4 - indexKey * 3;
    byte[] source = NAME_BYTES;
    byte[] result = new byte[1 - lengthBase];
    int last = 0 - lengthBase;
    int position;
    // With a null source, the first byte becomes index - value instead of value.
    if (source == null) {
      value = -value + index;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) value;
      if (position == last) {
        // The String(byte[], int hibyte) constructor zero-extends each byte into a char with high
        // byte 0, so byte 0xE9 becomes U+00E9.
        return new String(result, 0);
      }
      position++;
      index++;
      value = -source[index] + value;
    }
  }

  /**
   * The unchecked cast to T means the compiler treats the throw as unchecked at every call site,
   * so any Throwable is rethrown unchanged. The method never returns; the RuntimeException return
   * type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
