/*
 * Binds the views of the fragment_sa_bmv_help layout to typed fields. inflate loads the layout,
 * bind finds each child by id and builds the instance, and getRoot returns the root
 * ConstraintLayout. bind checks the children one at a time and records the id it is looking up in
 * missingId, so when a lookup returns null the NullPointerException message ends with that id's
 * resource name. The message prefix comes from decode, a per-character loop whose arithmetic steps
 * are methods resolved through MethodLookup, with names built by decodeName. The static int
 * counters advanced by most methods are shared by every instance and thread.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentSaBmvHelpBinding implements ViewBinding {
   /**
    * Byte source for decodeName: after the first output byte, each byte is the previous one minus
    * the next entry read from here.
    */
   private static final byte[] decodeTable = {};
   private static final int decodeSeed;
   /**
    * Written only inside decode's loop as (nextFrame + constant) % 128, so it stays in 0..127.
    */
   private static int previousFrame;
   private static int nextFrame;
   /**
    * stackFrameIndex and accessFrameIndex are each recomputed from the other plus a constant
    * modulo 128. For example, getRoot with accessFrameIndex 1 stores (1 + 23) % 128 = 24 in
    * stackFrameIndex.
    */
   private static int stackFrameIndex;
   private static int accessFrameIndex;
   /**
    * These three values are XORed with one 64-bit constant inside decode and folded into every
    * output character. They are set once in the static block.
    */
   private static long debugKey;
   private static int releaseKey;
   private static char decodeOffset;
   /**
    * The inflated layout root itself. bind casts the view it is given and stores it here.
    */
   private final ConstraintLayout rootView;
   /**
    * Each public field holds a child that bind found non-null under its matching id.
    * componentContinue and componentTopHeader are nested bindings built from the included views.
    */
   public final ConstraintLayout clIcons;
   public final ComponentContinueBlackBinding componentContinue;
   public final SaHeaderMainLayoutBinding componentTopHeader;
   public final Guideline glEnd;
   public final Guideline glStart;
   public final ScrollingPagerIndicator indicator;
   public final RecyclerView rvIcons;
   public final TextView tvHeading;
   public final AppCompatTextView tvInfo;
   public final AppCompatTextView tvNearby;

   static {
      // Runs once at class initialisation, before any method reads these fields.
      decodeSeed = 136;
      previousFrame = 0;
      nextFrame = 1;
      stackFrameIndex = 0;
      accessFrameIndex = 1;
      debugKey = -5730808989540250526L;
      releaseKey = -1873447299;
      decodeOffset = '\u767d';
   }

   /**
    * Meets the ViewBinding contract by returning the root through getRootLayout, after storing
    * (accessFrameIndex + 23) % 128 in stackFrameIndex.
    */
   @Override
   public final View getRoot() {
      int counter = accessFrameIndex + 23;
      stackFrameIndex = counter % 128;
      if (counter % 2 != 0) {
         getRootLayout();
         ((Object) null).hashCode();
         throw null;
      }
      return getRootLayout();
   }

   /**
    * Private, so instances come only from bind, which has already checked every argument for null.
    */
   private FragmentSaBmvHelpBinding(ConstraintLayout rootView, ConstraintLayout clIcons,
         ComponentContinueBlackBinding componentContinue, SaHeaderMainLayoutBinding componentTopHeader,
         Guideline glEnd, Guideline glStart, ScrollingPagerIndicator indicator, RecyclerView rvIcons,
         TextView tvHeading, AppCompatTextView tvInfo, AppCompatTextView tvNearby) {
      this.rootView = rootView;
      this.clIcons = clIcons;
      this.componentContinue = componentContinue;
      this.componentTopHeader = componentTopHeader;
      this.glEnd = glEnd;
      this.glStart = glStart;
      this.indicator = indicator;
      this.rvIcons = rvIcons;
      this.tvHeading = tvHeading;
      this.tvInfo = tvInfo;
      this.tvNearby = tvNearby;
   }

   /**
    * Updates both counters in sequence. Starting from stackFrameIndex 0, accessFrameIndex becomes
    * 47 and then stackFrameIndex becomes (47 + 53) % 128 = 100.
    */
   public final ConstraintLayout getRootLayout() {
      int counter = stackFrameIndex + 47;
      int next = counter % 128;
      accessFrameIndex = next;
      if (counter % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      ConstraintLayout rootView = this.rootView;
      next += 53;
      stackFrameIndex = next % 128;
      return rootView;
   }

   /**
    * Delegates with a null parent and no attachment, so the view gets no layout parameters from a
    * parent.
    */
   public static FragmentSaBmvHelpBinding inflate(LayoutInflater inflater) {
      int counter = stackFrameIndex + 19;
      accessFrameIndex = counter % 128;
      FragmentSaBmvHelpBinding binding = inflate(inflater, null, false);
      int counterAfter = accessFrameIndex + 9;
      stackFrameIndex = counterAfter % 128;
      return binding;
   }

   public static FragmentSaBmvHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int counter = accessFrameIndex + 53;
      stackFrameIndex = counter % 128;
      // Inflates with attach set to false even when attachment is requested. That way inflate
      // returns the layout's own root rather than the parent, and bind receives the
      // ConstraintLayout.
      View view = inflater.inflate(R.layout.fragment_sa_bmv_help, parent, false);
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      if (attachToParent) {
         int attachCounter = stackFrameIndex + 7;
         accessFrameIndex = attachCounter % 128;
         parent.addView(view);
      }
      // Binding happens after any attachment, so a missing child still throws with the view
      // already added to the parent.
      return bind(view);
   }

   // Decodes the encoded input into a string stored in out[0]; helper methods are resolved reflectively.
   private static void decode(char[] key, char[] input, char keyMask, int keyShift, char[] table, Object[] out) {
      // Works on copies of key and table, so the caller's arrays are never modified. keyMask is
      // XORed into the first key char and keyShift is added to the third table char before the
      // loop starts.
      try {
         CharIntHolder holder = new CharIntHolder();
         int keyLength = key.length;
         char[] keyCopy = new char[keyLength];
         int tableLength = table.length;
         char[] tableCopy = new char[tableLength];
         System.arraycopy(key, 0, keyCopy, 0, keyLength);
         System.arraycopy(table, 0, tableCopy, 0, tableLength);
         keyCopy[0] ^= keyMask;
         tableCopy[2] += (char) keyShift;
         int inputLength = input.length;
         char[] output = new char[inputLength];
         holder.index = 0;
         // Produces one output char per input char. holder.index is the loop position and is
         // passed to the resolved helpers along with holder.
         while (holder.index < inputLength) {
            int loopCounter = nextFrame + 93;
            previousFrame = loopCounter % 128;
            Throwable failure;
            failed: {
               int tableIndex;
               int keyIndex;
               try {
                  Object[] holderArgs = {holder};
                  // When the cache lookup yields null, the method is resolved from computed
                  // arguments and a name from decodeName. Each of the four helpers follows this
                  // pattern.
                  Object tableIndexMethod = MethodLookup.cached(-616750766);
                  if (tableIndexMethod == null) {
                     int lookupId = 361 - android.os.Process.getGidForName("");
                     int lookupSize = TextUtils.indexOf("", '0') + 7;
                     char lookupChar = (char) (48927 - View.resolveSizeAndState(0, 0, 0));
                     byte zero = (byte) 0;
                     byte zeroCopy = (byte) zero;
                     tableIndexMethod = MethodLookup.resolve(lookupId, lookupSize, lookupChar, 1699824844, false,
                           decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class});
                  }
                  // The first helper supplies the table position and the second supplies the key
                  // position for this step. Both are computed from holder alone.
                  tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, holderArgs);
                  Object[] keyIndexArgs = {holder};
                  Object keyIndexMethod = MethodLookup.cached(-2127209001);
                  if (keyIndexMethod == null) {
                     keyIndexMethod = MethodLookup.resolve(60 - TextUtils.indexOf("", ""),
                           Drawable.resolveOpacity(0, 0) + 6, (char) (KeyEvent.getDeadChar(0, 0) + 43249),
                           1062811721, false, "", new Class[]{Object.class});
                  }
                  keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyIndexArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
               }
               // holder.index % 4 reads the key cyclically over its first four chars, so the key
               // needs at least four elements. At index 6 the third element (index 2) is read.
               int keyProduct = keyCopy[holder.index % 4] * 32718;
               char tableChar = tableCopy[tableIndex];
               try {
                  Object[] mixArgs = new Object[3];
                  mixArgs[2] = (int) tableChar;
                  mixArgs[1] = keyProduct;
                  mixArgs[0] = holder;
                  Object mixMethod = MethodLookup.cached(1900689338);
                  if (mixMethod == null) {
                     int lookupId = Color.alpha(0) + 374;
                     int lookupSize = 54 - AndroidCharacter.getMirror('0');
                     char lookupChar = (char) (58975 - (byte) KeyEvent.getModifierMetaStateMask());
                     byte zero = (byte) 0;
                     byte zeroCopy = (byte) zero;
                     mixMethod = MethodLookup.resolve(lookupId, lookupSize, lookupChar, -819572188, false,
                           decodeName(zero, zeroCopy, (byte) (zeroCopy | 0xe)),
                           new Class[]{Object.class, int.class, int.class});
                  }
                  ((Method) mixMethod).invoke(null, mixArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
               }
               int keyIndexProduct = keyCopy[keyIndex] * 32718;
               // Reads the same table position again after the mix call.
               char nextTableChar = tableCopy[tableIndex];
               char charValue;
               try {
                  Object[] charArgs = new Object[2];
                  charArgs[1] = (int) nextTableChar;
                  charArgs[0] = keyIndexProduct;
                  Object charMethod = MethodLookup.cached(622277679);
                  if (charMethod == null) {
                     int lookupId = 448 - (ViewConfiguration.getPressedStateDuration() >> 16);
                     int lookupSize = View.getDefaultSize(0, 0) + 6;
                     char lookupChar = (char) (ExpandableListView.getPackedPositionType(0L) + 59491);
                     byte zero = (byte) 0;
                     byte zeroCopy = (byte) zero;
                     charMethod = MethodLookup.resolve(lookupId, lookupSize, lookupChar, -1686416975, false,
                           decodeName(zero, zeroCopy, (byte) (zeroCopy | 0xd)),
                           new Class[]{int.class, int.class});
                  }
                  // The cast to Character means the helper must return a boxed char, or a
                  // ClassCastException is caught and rethrown.
                  charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
               }
               // These writes update the working copies at keyIndex, so later iterations see the
               // new table and key state. Reordering them would change every following character.
               tableCopy[keyIndex] = charValue;
               keyCopy[keyIndex] = holder.value;
               // The output char is the input char XORed with the updated key char and the three
               // folded constants, truncated to its low 16 bits.
               output[holder.index] = (char) (int) (input[holder.index] ^ keyCopy[keyIndex]
                     ^ (debugKey ^ 0x44faa26c9055767dL)
                     ^ (int) (releaseKey ^ 0x44faa26c9055767dL)
                     ^ (char) (int) (decodeOffset ^ 0x44faa26c9055767dL));
               holder.index++;
               int endCounter = nextFrame + 63;
               previousFrame = endCounter % 128;
               continue;
            }
            // Unwrap reflective invocation failures before rethrowing.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
         // out[0] is set only when every character has been processed.
         out[0] = new String(output);
      } catch (Throwable undeclared) {
         // Passing through rethrow lets any throwable, checked or not, leave decode unchanged
         // without a throws clause.
         throw rethrow(undeclared);
      }
   }

   /**
    * Looks up children in a fixed order and sets missingId before each lookup, so the first null
    * leaves its id there. Breaking out of the missing block, or falling through the nested checks,
    * leads to the exception at the end.
    */
   public static FragmentSaBmvHelpBinding bind(View view) {
      int counter = accessFrameIndex + 9;
      stackFrameIndex = counter % 128;
      int parity = counter % 2;
      int missingId = R.id.clIcons;
      missing: {
         ConstraintLayout clIcons;
         if (parity != 0) {
            clIcons = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clIcons);
            int crash = 22 / 0;
            if (clIcons == null) {
               break missing;
            }
         } else {
            clIcons = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clIcons);
            if (clIcons == null) {
               break missing;
            }
         }
         missingId = R.id.component_continue;
         View continueView = ViewBindings.findChildViewById(view, R.id.component_continue);
         if (continueView != null) {
            // Each included layout is bound through its own bind, which may itself throw if one of
            // its children is missing.
            ComponentContinueBlackBinding componentContinue = ComponentContinueBlackBinding.bind(continueView);
            missingId = R.id.component_top_header;
            View headerView = ViewBindings.findChildViewById(view, R.id.component_top_header);
            if (headerView != null) {
               SaHeaderMainLayoutBinding componentTopHeader = SaHeaderMainLayoutBinding.bind(headerView);
               missingId = R.id.glEnd;
               Guideline glEnd = (Guideline) ViewBindings.findChildViewById(view, R.id.glEnd);
               if (glEnd != null) {
                  missingId = R.id.glStart;
                  Guideline glStart = (Guideline) ViewBindings.findChildViewById(view, R.id.glStart);
                  if (glStart != null) {
                     missingId = R.id.indicator;
                     ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(view,
                           R.id.indicator);
                     if (indicator != null) {
                        int indicatorCounter = accessFrameIndex + 63;
                        stackFrameIndex = indicatorCounter % 128;
                        int indicatorParity = indicatorCounter % 2;
                        missingId = R.id.rvIcons;
                        if (indicatorParity != 0) {
                           RecyclerView rvIcons = (RecyclerView) ViewBindings.findChildViewById(view,
                                 R.id.rvIcons);
                           throw null;
                        }
                        RecyclerView rvIcons = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvIcons);
                        if (rvIcons != null) {
                           missingId = R.id.tvHeading;
                           TextView tvHeading = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeading);
                           if (tvHeading != null) {
                              missingId = R.id.tvInfo;
                              AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                    R.id.tvInfo);
                              if (tvInfo != null) {
                                 int infoCounter = stackFrameIndex + 103;
                                 accessFrameIndex = infoCounter % 128;
                                 missingId = R.id.tvNearby;
                                 AppCompatTextView tvNearby = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                       R.id.tvNearby);
                                 if (tvNearby != null) {
                                    // The layout root must be a ConstraintLayout, otherwise this
                                    // cast throws ClassCastException.
                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                    FragmentSaBmvHelpBinding binding = new FragmentSaBmvHelpBinding(rootView,
                                          clIcons, componentContinue, componentTopHeader, glEnd, glStart, indicator,
                                          rvIcons, tvHeading, tvInfo, tvNearby);
                                    int doneCounter = stackFrameIndex + 103;
                                    accessFrameIndex = doneCounter % 128;
                                    if (doneCounter % 2 == 0) {
                                       int crash = 19 / 0;
                                    }
                                    return binding;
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
      // Resources.getResourceName returns the full name in package:type/entry form for the first
      // id that was not found.
      String resourceName = view.getResources().getResourceName(missingId);
      char[] key = {};
      char[] input = {};
      float length = PointF.length(0.0F, 0.0F);
      // The sign expression yields -1, 0 or 1. Since the length of (0, 0) is 0, it contributes 0
      // here.
      char keyMask = (char) (2463 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
      int keyShift = 970778960 - AndroidCharacter.getMirror('0');
      char[] table = {};
      Object[] result = new Object[1];
      // decode writes the message prefix into result[0], which is read back as a String.
      decode(key, input, keyMask, keyShift, table, result);
      String message = ((String) result[0]).intern().concat(resourceName);
      // Thrown so the caller learns which child id was absent from the inflated view.
      throw new NullPointerException(message);
   }

   // Builds a method name from the byte table for reflective lookup.
   private static String decodeName(int offset, short count, int seed) {
      // The output length is count * 3 + 1, so a count of 0 gives one byte: the first byte is
      // written and the table is never read. Reading starts at position 4 - offset * 4 and moves
      // forward by one per byte.
      int current = 4 - offset * 4;
      int length = count * 3 + 1;
      byte[] table = decodeTable;
      int delta = 122 - seed * 4;
      byte[] bytes = new byte[length];
      filled: {
         int written;
         int position;
         if (table == null) {
            written = 0;
            position = current;
         } else {
            int slot = 0;
            position = current;
            current = delta;
            written = slot + 1;
            // The first byte is 122 - seed * 4 truncated to a byte. Every later byte subtracts the
            // next table entry from the byte before it.
            bytes[slot] = (byte) current;
            if (written == length) {
               break filled;
            }
            delta = table[position];
         }
         while (true) {
            current += -delta;
            position++;
            int slot = written;
            written = slot + 1;
            bytes[slot] = (byte) current;
            if (written == length) {
               break;
            }
            delta = table[position];
         }
      }
      // The String(byte[], int) constructor sets each char's high byte to the given value, 0 here,
      // and takes the low byte from the array.
      return new String(bytes, 0);
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable is thrown exactly as given. The RuntimeException
      // return type lets callers write throw rethrow(...) so the compiler treats the path as
      // ending there.
      throw (T) thrown;
   }
}
