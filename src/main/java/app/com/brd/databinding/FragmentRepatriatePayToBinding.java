/*
 * Binds the views of the repatriation pay-to fragment layout: inflate loads the layout, optionally
 * attaches it to a parent, and hands the root to bind, which looks up six child views by id, wraps
 * the three included layouts in their own binding classes and returns an instance holding them.
 * When a child is missing, bind builds an error message with decodeString from static encoded
 * tables and seeds taken from platform calls, appends the resource name and throws
 * NullPointerException. decodeString calls helper methods through MethodLookup and reflection, and
 * rethrows any failure unchecked through sneakyThrow. The static counter pairs are stepped mod 128
 * along these paths and shared by every call.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.ComponentPayToBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentRepatriatePayToBinding implements ViewBinding {

   /**
    * Short table that decodeString reads when encodedBytes is null, indexing from the offset plus
    * the decoded offset key and then stepping backwards.
    */
   private static short[] encodedShorts;

   /**
    * Step table that buildName reads from index 4 - start * 3 onward, adding each entry to its
    * running byte value.
    */
   private static final byte[] nameBytes = {};

   private static final int nameSeed;

   /**
    * Stepped mod 128 together with decodeToggle inside decodeString; each update takes the other
    * counter plus a constant, so both stay in 0..127.
    */
   private static int decodeCounter;

   private static int decodeToggle;

   /**
    * Stepped mod 128 together with flowToggle in inflate, bind, getRootLayout and getRoot;
    * starting from 0 and 1 and only adding positive constants, both stay in 0..127.
    */
   private static int flowCounter;

   private static int flowToggle;

   /**
    * Key passed with the caller's offset to the reflected helper and also XORed with the long
    * constant to shift the start position.
    */
   private static int offsetKey;

   /**
    * Key passed with lengthSeed to the reflected helper that yields the message length, and XORed
    * into the length on the table paths.
    */
   private static int lengthKey;

   /**
    * Key passed with charSeed to the reflected helper that writes the first decoded character.
    */
   private static int charKey;

   /**
    * Byte table; when it is non-null decodeString takes the byte path, otherwise it falls back to
    * encodedShorts.
    */
   private static byte[] encodedBytes;

   /**
    * Root of the inflated layout, returned by getRootLayout and getRoot.
    */
   private final ConstraintLayout rootView;

   /**
    * Binding for the included continue-button layout, created by bind from the child view with id
    * component_continue.
    */
   public final ComponentContinueButtonBinding componentContinue;

   public final Group groupAccount;

   public final ComponentPayToBinding includePayToDetails;

   public final TextView repatriateFrom;

   public final TextView repatriateTo;

   public final LayoutAccountSelectionNewBinding selectAccountLayout;

   static {
      nameSeed = 195;
      decodeCounter = 0;
      decodeToggle = 1;
      flowCounter = 0;
      flowToggle = 1;
      offsetKey = 479289100;
      lengthKey = -1355977416;
      charKey = -1856863234;
      encodedBytes = new byte[]{};
   }

   /**
    * Only bind calls this, and only after every child view was found, so none of the fields is
    * null.
    */
   private FragmentRepatriatePayToBinding(ConstraintLayout rootView, ComponentContinueButtonBinding componentContinue, Group groupAccount, ComponentPayToBinding includePayToDetails, TextView repatriateFrom, TextView repatriateTo, LayoutAccountSelectionNewBinding selectAccountLayout)
   {
      this.rootView = rootView;
      this.componentContinue = componentContinue;
      this.groupAccount = groupAccount;
      this.includePayToDetails = includePayToDetails;
      this.repatriateFrom = repatriateFrom;
      this.repatriateTo = repatriateTo;
      this.selectAccountLayout = selectAccountLayout;
   }

   /**
    * Returns rootView after setting flowCounter to (flowToggle + 95) % 128.
    */
   public final ConstraintLayout getRootLayout()
   {
      int step = flowToggle + 95;
      flowCounter = step % 128;
      if (step % 2 != 0) {
         throw null;
      }
      return rootView;
   }

   /**
    * Delegates with a null parent and attachToParent false, so the layout is inflated standalone.
    * Example: with flowCounter 0, flowToggle becomes 111.
    */
   public static FragmentRepatriatePayToBinding inflate(LayoutInflater inflater)
   {
      int step = flowCounter + 111;
      flowToggle = step % 128;
      FragmentRepatriatePayToBinding binding = inflate(inflater, null, false);
      int nextStep = flowToggle + 43;
      flowCounter = nextStep % 128;
      if (nextStep % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return binding;
   }

   /**
    * Always inflates without attaching, then adds the root to parent only when attachToParent is
    * true; parent must be non-null in that case or addView fails with NullPointerException.
    */
   public static FragmentRepatriatePayToBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
   {
      int step = flowCounter + 125;
      flowToggle = step % 128;
      // Passing false keeps the returned view as the layout root; with true LayoutInflater would
      // return the parent, and bind would look for children in the wrong view.
      View root = inflater.inflate(R.layout.fragment_repatriate_pay_to, parent, false);
      if (attachToParent) {
         parent.addView(root);
         int nextStep = flowToggle + 13;
         flowCounter = nextStep % 128;
      }
      return bind(root);
   }

   /**
    * Looks up the children in a fixed order and stops at the first one missing; id always holds
    * the last id looked up, so the exception names exactly that view. Example: if repatriate_from
    * is absent, id is R.id.repatriate_from and the message ends with its resource name.
    */
   public static FragmentRepatriatePayToBinding bind(View rootView)
   {
      int id = R.id.component_continue;
      View componentContinueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
      if (componentContinueView != null) {
         ComponentContinueButtonBinding componentContinue = ComponentContinueButtonBinding.bind(componentContinueView);
         id = R.id.group_account;
         Group groupAccount = (Group) ViewBindings.findChildViewById(rootView, R.id.group_account);
         if (groupAccount != null) {
            id = R.id.include_pay_to_details;
            View includePayToDetailsView = ViewBindings.findChildViewById(rootView, R.id.include_pay_to_details);
            if (includePayToDetailsView != null) {
               int step = flowCounter + 101;
               flowToggle = step % 128;
               ComponentPayToBinding includePayToDetails = ComponentPayToBinding.bind(includePayToDetailsView);
               id = R.id.repatriate_from;
               TextView repatriateFrom = (TextView) ViewBindings.findChildViewById(rootView, R.id.repatriate_from);
               if (repatriateFrom != null) {
                  id = R.id.repatriate_to;
                  TextView repatriateTo = (TextView) ViewBindings.findChildViewById(rootView, R.id.repatriate_to);
                  if (repatriateTo != null) {
                     id = R.id.select_account_layout;
                     View selectAccountLayoutView = ViewBindings.findChildViewById(rootView, R.id.select_account_layout);
                     if (selectAccountLayoutView != null) {
                        LayoutAccountSelectionNewBinding selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayoutView);
                        // The cast requires the layout root to be a ConstraintLayout; any other
                        // root type raises ClassCastException.
                        ConstraintLayout layout = (ConstraintLayout) rootView;
                        FragmentRepatriatePayToBinding binding = new FragmentRepatriatePayToBinding(layout,
                              componentContinue, groupAccount, includePayToDetails, repatriateFrom, repatriateTo, selectAccountLayout);
                        int nextStep = flowCounter + 23;
                        flowToggle = nextStep % 128;
                        if (nextStep % 2 == 0) {
                           int never = 99 / 0;
                        }
                        return binding;
                     }
                  }
               }
            }
         }
      }
      // A required child view is missing: report it with its resource name
      String resourceName = rootView.getResources().getResourceName(id);
      // MeasureSpec.getMode(0) is 0, so lengthSeed is 20; the other seeds add right-shifted
      // platform values to fixed literals.
      int lengthSeed = View.MeasureSpec.getMode(0) + 20;
      int offset = (ViewConfiguration.getTouchSlop() >> 8) + 1279512001;
      short shift = (short) (ViewConfiguration.getScrollBarSize() >> 8);
      byte mask = (byte) (-123 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
      int charSeed = ExpandableListView.getPackedPositionGroup(0L) - 1048571520;
      Object[] result;
      // decoded and result refer to the same one-element array, and decodeString writes the
      // message into its slot 0.
      Object[] decoded = result = new Object[1];
      decodeString(lengthSeed, offset, shift, mask, charSeed, result);
      // The decoded prefix is interned and the resource name appended to form the exception
      // message.
      String message = ((String) decoded[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   /**
    * Implements the ViewBinding contract by delegating to getRootLayout; the second write to
    * flowCounter replaces the first.
    */
   @Override
   public final View getRoot()
   {
      int step = flowToggle + 125;
      flowCounter = step % 128;
      ConstraintLayout root = getRootLayout();
      int nextStep = flowToggle + 21;
      flowCounter = nextStep % 128;
      return root;
   }

   // Decodes a message from the encoded tables and stores it in out[0].
   private static void decodeString(int lengthSeed, int offset, short shift, byte mask, int charSeed, Object[] out)
   {
      // Inside the labelled block decode, each reflective failure is stored in error and breaks
      // out. The outer catch then passes whatever escapes to sneakyThrow, so checked exceptions
      // leave this method unchecked.
      try {
         PositionHolder holder = new PositionHolder();
         StringBuilder builder = new StringBuilder();
         int lengthKeyValue = FragmentRepatriatePayToBinding.lengthKey;
         Throwable error;
         decode: {
            int decodedLength;
            try {
               Object[] args = new Object[2];
               args[1] = lengthKeyValue;
               args[0] = lengthSeed;
               // The helper is cached under a numeric key; on a miss it is resolved from a name
               // built by buildName and two int parameter types, then invoked statically with
               // (lengthSeed, lengthKey) to get the message length.
               Object method = MethodLookup.getCached(-1536757839);
               if (method == null) {
                  int nameStart = (ViewConfiguration.getJumpTapTimeout() >> 16) + 184;
                  float zero = PointF.length(0.0F, 0.0F);
                  // PointF.length(0, 0) is 0, so the sign term is 0 and nameLength is 6.
                  int nameLength = 6 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1);
                  char nameKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  method = MethodLookup.resolve(nameStart, nameLength, nameKey, 436898351, false,
                        buildName(first, second, (byte) second), new Class[]{int.class, int.class});
               }
               decodedLength = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               error = thrown;
               break decode;
            }
            int useBytes;
            // A length of -1 selects the table path (useBytes = 1); any other value is used as the
            // length directly.
            if (decodedLength == -1) {
               int step = decodeToggle + 43;
               decodeCounter = step % 128;
               useBytes = 1;
            } else {
               useBytes = 0;
            }
            if (useBytes != 0) {
               // Each entry is passed through a second reflected single-int helper into a new
               // array, which then decides whether the byte or short branch runs.
               byte[] bytes = encodedBytes;
               if (bytes != null) {
                  int size = bytes.length;
                  byte[] converted = new byte[size];
                  int step = decodeToggle + 3;
                  decodeCounter = step % 128;
                  for (int index = 0; index < size; index++) {
                     byte value = bytes[index];
                     byte convertedValue;
                     try {
                        Object[] args = {(int) value};
                        Object method = MethodLookup.getCached(1027704143);
                        if (method == null) {
                           method = MethodLookup.resolve(343 - TextUtils.indexOf("", '0'), 6 - Color.alpha(0),
                                 (char) TextUtils.indexOf("", "", 0), -2094145327, false, "",
                                 new Class[]{int.class});
                        }
                        convertedValue = (Byte) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                     }
                     converted[index] = convertedValue;
                  }
                  bytes = converted;
               }
               if (bytes != null) {
                  byte[] data = encodedBytes;
                  int offsetKeyValue = FragmentRepatriatePayToBinding.offsetKey;
                  int dataIndex;
                  try {
                     Object[] args = new Object[2];
                     args[1] = offsetKeyValue;
                     args[0] = offset;
                     Object method = MethodLookup.getCached(-1536757839);
                     if (method == null) {
                        int nameStart = ImageFormat.getBitsPerPixel(0) + 185;
                        int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 6;
                        char nameKey = (char) Drawable.resolveOpacity(0, 0);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MethodLookup.resolve(nameStart, nameLength, nameKey, 436898351, false,
                              buildName(first, second, (byte) second), new Class[]{int.class, int.class});
                     }
                     // The reflected helper turns (offset, offsetKey) into the index of the byte
                     // that holds the length.
                     dataIndex = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     error = thrown;
                     break decode;
                  }
                  // The length is one table entry XORed with the long constant plus the XORed
                  // lengthKey, truncated to a byte, so it lies in -128..127.
                  decodedLength = (byte) ((byte) (int) (data[dataIndex] ^ 0x2b0eaabdaf2d6d33L)
                        + (int) (FragmentRepatriatePayToBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
               } else {
                  // Short-table variant of the same length rule, truncated to a short.
                  decodedLength = (short) ((short) (int) (encodedShorts[offset
                        + (int) (FragmentRepatriatePayToBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L)]
                        ^ 0x2b0eaabdaf2d6d33L)
                        + (int) (FragmentRepatriatePayToBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
               }
            }
            // A length of zero or below skips all character work, so out[0] receives whatever the
            // builder holds, which is nothing.
            if (decodedLength > 0) {
               int counter = decodeCounter;
               int next = counter + 1;
               decodeToggle = next % 128;
               // Start position is offset + length - 2 plus the XORed offset key, with one added
               // on the byte path. Example: offset 10, length 5 and key term k give 13 + k, or 14
               // + k for bytes.
               int start = offset + decodedLength - 2
                     + (int) (FragmentRepatriatePayToBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L);
               int extra;
               if (useBytes != 1) {
                  extra = 0;
               } else {
                  counter += 19;
                  decodeToggle = counter % 128;
                  extra = 1;
               }
               // holder.position is the cursor shared with the reflected helper. That helper
               // receives holder, charSeed, charKey and builder, must set holder.currentChar, and
               // returns the builder to which that first character is appended.
               holder.position = start + extra;
               int charKeyValue = FragmentRepatriatePayToBinding.charKey;
               Object appended;
               try {
                  Object[] args = new Object[4];
                  args[3] = builder;
                  args[2] = charKeyValue;
                  args[1] = charSeed;
                  args[0] = holder;
                  Object method = MethodLookup.getCached(1851659315);
                  if (method == null) {
                     int nameStart = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 142;
                     int nameLength = KeyEvent.keyCodeFromString("") + 6;
                     char nameKey = (char) (Color.blue(0) + 28755);
                     byte first = (byte) 0;
                     byte second = (byte) first;
                     method = MethodLookup.resolve(nameStart, nameLength, nameKey, -802000467, false,
                           buildName(first, second, (byte) (second + 1)),
                           new Class[]{Object.class, int.class, int.class, Object.class});
                  }
                  appended = ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
               }
               ((StringBuilder) appended).append(holder.currentChar);
               // The previous character seeds the next one, so each character depends on every one
               // before it.
               holder.previousChar = holder.currentChar;
               byte[] bytes = encodedBytes;
               if (bytes != null) {
                  int step = decodeToggle + 115;
                  decodeCounter = step % 128;
                  int size = bytes.length;
                  byte[] copy = new byte[size];
                  for (int index = 0; index < size; index++) {
                     // The XORed copy only serves to set hasBytes; the loop below still reads
                     // encodedBytes directly.
                     copy[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
                  }
                  bytes = copy;
               }
               int hasBytes = bytes != null ? 1 : 0;
               // Counting starts at 1 because the first character is already appended; the loop
               // adds characters until decodedLength of them exist.
               holder.count = 1;
               // Each further character is derived from the previous one
               while (holder.count < decodedLength) {
                  if (hasBytes != 0) {
                     int step = decodeToggle + 23;
                     decodeCounter = step % 128;
                     char nextChar;
                     // The parity of the step picks the byte rule: an odd step reads forward and
                     // shifts the previous character right, an even step reads backward and adds
                     // to it.
                     if (step % 2 != 0) {
                        byte value = (byte) (int) (encodedBytes[holder.position++]
                              - 3102604924969381171L);
                        nextChar = (char) (holder.previousChar >>> ((byte) (value * shift) ^ mask));
                     } else {
                        byte value = (byte) (int) (encodedBytes[holder.position--]
                              ^ 0x2b0eaabdaf2d6d33L);
                        nextChar = (char) (holder.previousChar + ((byte) (value + shift) ^ mask));
                     }
                     holder.currentChar = nextChar;
                  } else {
                     // The short path always reads backward, and each character is the previous
                     // one plus ((value + shift) ^ mask), truncated to char.
                     short value = (short) (int) (encodedShorts[holder.position--]
                           ^ 0x2b0eaabdaf2d6d33L);
                     holder.currentChar = (char) (holder.previousChar + ((short) (value + shift) ^ mask));
                     int step = decodeCounter + 101;
                     decodeToggle = step % 128;
                  }
                  builder.append(holder.currentChar);
                  holder.previousChar = holder.currentChar;
                  holder.count++;
               }
            }
            out[0] = builder.toString();
            return;
         }
         // Method.invoke wraps exceptions thrown by the target in an InvocationTargetException, so
         // its cause is rethrown; errors without a cause, such as IllegalAccessException, are
         // rethrown as they are.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Builds a short name from a start value and the offsets in nameBytes.
   private static String buildName(short count, byte start, int seed)
   {
      byte[] source = nameBytes;
      int index = 4 - start * 3;
      int value = seed * 2 + 108;
      int last = count * 2;
      byte[] result = new byte[last + 1];
      int position;
      if (source == null) {
         int step = index;
         position = 0;
         index++;
         value += step;
      } else {
         position = 0;
      }
      while (true) {
         result[position] = (byte) value;
         if (position == last) {
            // This String constructor takes the high byte 0, so each byte becomes a char in
            // 0..255.
            return new String(result, 0);
         }
         position++;
         byte next = source[index];
         index++;
         value += next;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      throw (T) thrown;
   }
}
