/*
 * Inflates the bundle-package details item layout and binds its child views to typed public
 * fields, following the androidx ViewBinding contract. Control runs from either inflate overload
 * into bind, which looks up each required child by resource id and passes them all to the private
 * constructor. If any lookup fails, bind builds an error message by running the decrypt routine,
 * which calls helper methods looked up by reflection and names some of them through decodeName,
 * then throws a NullPointerException. Static counters are shared by getRoot, inflate, bind and
 * decrypt, and every write to them is reduced modulo 128.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import app.reflect.MethodLookup;

public final class ItemBundlePackagesDetailsBinding implements ViewBinding {
   /**
    * Byte table that decodeName reads from, starting at its computed offset, to build the bytes
    * after the first one.
    */
   private static final byte[] encodedNameBytes = {};
   private static final int encodedNameSeed;
   /**
    * Counter pair written only inside decrypt; each write takes the other counter plus a constant,
    * modulo 128.
    */
   private static int decryptGuardBase;
   private static int decryptGuardCounter;
   /**
    * Counter pair shared by getRoot, both inflate overloads and bind; starting from 0 and 1 and
    * only ever set to a sum modulo 128, each stays within 0 to 127.
    */
   private static int guardBase;
   private static int guardCounter;
   /**
    * These three masks are each XORed with the same 64-bit constant in decrypt, and the results
    * are folded into every output character.
    */
   private static long xorKey;
   private static int xorKeyInt;
   private static char xorKeyChar;

   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout amountLy;

   @NonNull
   public final ConstraintLayout bottomLayout;

   @NonNull
   public final CardView28r bundleDetailsCard;

   @NonNull
   public final AppCompatTextView bundleNameTV;

   @NonNull
   public final AppCompatTextView bundleValidityTV;

   @NonNull
   public final ConstraintLayout dataLy;

   @NonNull
   public final Flow flowAmount;

   @NonNull
   public final Flow flowResources;

   @NonNull
   public final Guideline glEnd;

   @NonNull
   public final Guideline glStart;

   @NonNull
   public final Guideline glTop;

   @NonNull
   public final ConstraintLayout jazzMinLy;

   @NonNull
   public final AppCompatTextView labelAmount;

   @NonNull
   public final AppCompatTextView labelData;

   @NonNull
   public final AppCompatTextView labelJazzMin;

   @NonNull
   public final AppCompatTextView labelOffNet;

   @NonNull
   public final AppCompatTextView labelSms;

   @NonNull
   public final ConstraintLayout offNetLy;

   @NonNull
   public final AppCompatTextView packageIncludesLabel;

   @NonNull
   public final ConstraintLayout packageIncludesLy;

   @NonNull
   public final AppCompatTextView packageIncludesTV;

   @NonNull
   public final ConstraintLayout smsLy;

   @NonNull
   public final MaterialButton subscribeBtn;

   @NonNull
   public final ConstraintLayout upperLayout;

   @NonNull
   public final AppCompatTextView valueAmountTV;

   @NonNull
   public final AppCompatTextView valueDataTV;

   @NonNull
   public final AppCompatTextView valueJazzMinTV;

   @NonNull
   public final AppCompatTextView valueOffNetTV;

   @NonNull
   public final AppCompatTextView valueSmsTV;

   static {
      encodedNameSeed = 141;
      decryptGuardBase = 0;
      decryptGuardCounter = 1;
      guardBase = 0;
      guardCounter = 1;
      // The long, int and char masks are set together here, and decrypt always combines all three,
      // so changing one alters every decoded character.
      xorKey = 4970463725918451325L;
      xorKeyInt = -1873447299;
      xorKeyChar = '\ud28f';
   }

   @Override
   @NonNull
   public final ConstraintLayout getRoot() {
      // The root view is returned unchanged; the two counter updates around it leave guardCounter
      // at guardBase + 23 modulo 128, for example 23 when guardBase is 0.
      int base = guardBase;
      int step = base + 97;
      guardCounter = step % 128;
      ConstraintLayout root = this.rootView;
      int nextStep = base + 23;
      guardCounter = nextStep % 128;
      return root;
   }

   // Decodes a string through reflectively resolved helper methods and stores it in out[0].
   private static void decrypt(char[] key, char[] input, char keyMask, int keyShift, char[] table, Object[] out) {
      try {
         // The holder carries the loop index and a value that the reflective helpers read and
         // update; keyCopy takes that value after each step.
         CharIntHolder state = new CharIntHolder();
         int keyLength = key.length;
         // The key and table are copied so that the in-place changes below never reach the
         // caller's arrays, which could then be reused.
         char[] keyCopy = new char[keyLength];
         int tableLength = table.length;
         char[] tableCopy = new char[tableLength];
         System.arraycopy(key, 0, keyCopy, 0, keyLength);
         System.arraycopy(table, 0, tableCopy, 0, tableLength);
         // The key needs at least one element and the table at least three for these two
         // adjustments; the key[index % 4] read below also needs at least four key elements.
         keyCopy[0] ^= keyMask;
         tableCopy[2] += (char) keyShift;
         int inputLength = input.length;
         char[] output = new char[inputLength];
         state.index = 0;
         // Each pass produces exactly one output character for the input character at state.index,
         // so the output has the same length as the input.
         while (state.index < inputLength) {
            int step = decryptGuardCounter + 19;
            decryptGuardBase = step % 128;
            int firstIndex;
            int secondIndex;
            try {
               Object[] args = {state};
               // Each helper is first fetched by an integer id from the MethodLookup cache, and
               // only on a miss is it resolved from arguments built from platform calls, a
               // constant and a decoded name.
               Object method = MethodLookup.lookup(-616750766);
               if (method == null) {
                  int first = KeyEvent.keyCodeFromString("") + 362;
                  int second = 6 - KeyEvent.keyCodeFromString("");
                  char third = (char) (TextUtils.indexOf("", '0', 0, 0) + 48928);
                  byte seed = (byte) 0;
                  byte seedCopy = (byte) seed;
                  method = MethodLookup.resolve(first, second, third, 1699824844, false,
                        decodeName(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class});
               }
               // The first two helpers, both given the shared state, return the table index and
               // the key index used for this character.
               firstIndex = (Integer) ((Method) method).invoke(null, args);
               Object[] nextArgs = {state};
               Object nextMethod = MethodLookup.lookup(-2127209001);
               if (nextMethod == null) {
                  int first = (byte) KeyEvent.getModifierMetaStateMask() + 61;
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  nextMethod = MethodLookup.resolve(first,
                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 6,
                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 43249), 1062811721,
                        false, "", new Class[]{Object.class});
               }
               secondIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
            } catch (Throwable thrown) {
               // Method.invoke wraps any exception thrown by the helper in
               // InvocationTargetException, so the cause is rethrown when present to surface the
               // helper's own error instead of the wrapper.
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            // The key element is picked by position modulo 4, so it cycles through the first four
            // key characters; it is scaled and passed with the table character to a helper that
            // updates the shared state.
            int keyProduct = keyCopy[state.index % 4] * 32718;
            char tableChar = tableCopy[firstIndex];
            try {
               Object[] args = {state, keyProduct, (int) tableChar};
               Object method = MethodLookup.lookup(1900689338);
               if (method == null) {
                  int first = ExpandableListView.getPackedPositionType(0L) + 374;
                  int second = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                  long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  char third = (char) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 58975);
                  byte seed = (byte) 0;
                  byte seedCopy = (byte) seed;
                  method = MethodLookup.resolve(first, second, third, -819572188, false,
                        decodeName(seed, seedCopy, (byte) (seedCopy | 0xe)),
                        new Class[]{Object.class, int.class, int.class});
               }
               ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            // The mixing helper takes the scaled key element at secondIndex and the table
            // character at firstIndex, and its result replaces the table entry at secondIndex, so
            // later characters depend on earlier ones.
            int mixProduct = keyCopy[secondIndex] * 32718;
            char mixChar = tableCopy[firstIndex];
            char mixed;
            try {
               Object[] args = {mixProduct, (int) mixChar};
               Object method = MethodLookup.lookup(622277679);
               if (method == null) {
                  int first = Drawable.resolveOpacity(0, 0) + 448;
                  int second = 6 - Gravity.getAbsoluteGravity(0, 0);
                  char third = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 59491);
                  byte seed = (byte) 0;
                  byte seedCopy = (byte) seed;
                  method = MethodLookup.resolve(first, second, third, -1686416975, false,
                        decodeName(seed, seedCopy, (byte) (seedCopy | 0xd)),
                        new Class[]{int.class, int.class});
               }
               mixed = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            tableCopy[secondIndex] = mixed;
            // The state value left by the update helper becomes the key element used in the XOR on
            // the next line.
            keyCopy[secondIndex] = state.value;
            // The output character is the input character XORed with the updated key element and
            // with the three masks after each is unmasked; casting to char keeps only the low 16
            // bits.
            output[state.index] = (char) (int) (input[state.index] ^ keyCopy[secondIndex]
                  ^ (xorKey ^ 0x44faa26c9055767dL)
                  ^ (int) (xorKeyInt ^ 0x44faa26c9055767dL)
                  ^ (char) (int) (xorKeyChar ^ 0x44faa26c9055767dL));
            state.index++;
            int nextStep = decryptGuardCounter + 35;
            decryptGuardBase = nextStep % 128;
         }
         // The decoded characters become a String, which is stored in out[0] for the caller to
         // read.
         String result = new String(output);
         int step = decryptGuardCounter + 97;
         decryptGuardBase = step % 128;
         if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
         }
         out[0] = result;
      } catch (Throwable thrown) {
         // Any failure in this routine, including unwrapped helper exceptions, leaves unchecked
         // through sneakyThrow, so the method does not have to declare checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Private, so the only way to get an instance is through bind, which supplies every view
    * already checked to be non-null.
    */
   private ItemBundlePackagesDetailsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout amountLy,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull CardView28r bundleDetailsCard,
      @NonNull AppCompatTextView bundleNameTV,
      @NonNull AppCompatTextView bundleValidityTV,
      @NonNull ConstraintLayout dataLy,
      @NonNull Flow flowAmount,
      @NonNull Flow flowResources,
      @NonNull Guideline glEnd,
      @NonNull Guideline glStart,
      @NonNull Guideline glTop,
      @NonNull ConstraintLayout jazzMinLy,
      @NonNull AppCompatTextView labelAmount,
      @NonNull AppCompatTextView labelData,
      @NonNull AppCompatTextView labelJazzMin,
      @NonNull AppCompatTextView labelOffNet,
      @NonNull AppCompatTextView labelSms,
      @NonNull ConstraintLayout offNetLy,
      @NonNull AppCompatTextView packageIncludesLabel,
      @NonNull ConstraintLayout packageIncludesLy,
      @NonNull AppCompatTextView packageIncludesTV,
      @NonNull ConstraintLayout smsLy,
      @NonNull MaterialButton subscribeBtn,
      @NonNull ConstraintLayout upperLayout,
      @NonNull AppCompatTextView valueAmountTV,
      @NonNull AppCompatTextView valueDataTV,
      @NonNull AppCompatTextView valueJazzMinTV,
      @NonNull AppCompatTextView valueOffNetTV,
      @NonNull AppCompatTextView valueSmsTV
   ) {
      this.rootView = rootView;
      this.amountLy = amountLy;
      this.bottomLayout = bottomLayout;
      this.bundleDetailsCard = bundleDetailsCard;
      this.bundleNameTV = bundleNameTV;
      this.bundleValidityTV = bundleValidityTV;
      this.dataLy = dataLy;
      this.flowAmount = flowAmount;
      this.flowResources = flowResources;
      this.glEnd = glEnd;
      this.glStart = glStart;
      this.glTop = glTop;
      this.jazzMinLy = jazzMinLy;
      this.labelAmount = labelAmount;
      this.labelData = labelData;
      this.labelJazzMin = labelJazzMin;
      this.labelOffNet = labelOffNet;
      this.labelSms = labelSms;
      this.offNetLy = offNetLy;
      this.packageIncludesLabel = packageIncludesLabel;
      this.packageIncludesLy = packageIncludesLy;
      this.packageIncludesTV = packageIncludesTV;
      this.smsLy = smsLy;
      this.subscribeBtn = subscribeBtn;
      this.upperLayout = upperLayout;
      this.valueAmountTV = valueAmountTV;
      this.valueDataTV = valueDataTV;
      this.valueJazzMinTV = valueJazzMinTV;
      this.valueOffNetTV = valueOffNetTV;
      this.valueSmsTV = valueSmsTV;
   }

   @NonNull
   public static ItemBundlePackagesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates to the three-argument overload with no parent, so layout parameters are not
      // taken from any container.
      int step = guardCounter + 53;
      guardBase = step % 128;
      return inflate(inflater, null, step % 2 != 0);
   }

   @NonNull
   public static ItemBundlePackagesDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      // The layout is always inflated with attachment off, so the returned view is the layout root
      // itself; inflating with attachment on would return the parent, which bind cannot use.
      View root = inflater.inflate(R.layout.item_bundle_packages_details, parent, false);
      // When attachment is requested the root is added to the parent here, after inflation has
      // already applied the parent's layout parameters to it.
      if (attachToParent) {
         int step = guardCounter + 105;
         guardBase = step % 128;
         if (step % 2 != 0) {
            parent.addView(root);
            ((Object) null).hashCode();
            throw null;
         }
         parent.addView(root);
      }
      // Binding happens after any attachment, so the fields refer to the same views that now sit
      // in the parent.
      ItemBundlePackagesDetailsBinding binding = bind(root);
      int step = guardBase + 97;
      guardCounter = step % 128;
      if (step % 2 == 0) {
         throw null;
      }
      return binding;
   }

   @NonNull
   public static ItemBundlePackagesDetailsBinding bind(@NonNull View rootView) {
      // Before each lookup the id is stored in this variable, so when a lookup fails and breaks
      // out of the block, id still names the view that was missing.
      int id = R.id.amountLy;
      // Every required view is looked up in turn, and the first null result leaves this labeled
      // block early; reaching the end means every field can be filled.
      missingId: {
         // ViewBindings.findChildViewById searches the root's descendants for the id and returns
         // null when none matches, which is the only failure this block checks.
         ConstraintLayout amountLy = ViewBindings.findChildViewById(rootView, id);
         if (amountLy == null) {
            break missingId;
         }
         // Between some lookups the shared guard counters are advanced, each kept in 0 to 127 by
         // the modulo.
         int step = guardBase + 47;
         guardCounter = step % 128;
         if (step % 2 == 0) {
            ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
            throw null;
         }

         id = R.id.bottom_layout;
         ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
         if (bottomLayout == null) {
            break missingId;
         }

         id = R.id.bundleDetails_card;
         CardView28r bundleDetailsCard = ViewBindings.findChildViewById(rootView, id);
         if (bundleDetailsCard == null) {
            break missingId;
         }
         step = guardCounter + 99;
         guardBase = step % 128;
         if (step % 2 != 0) {
            ViewBindings.findChildViewById(rootView, R.id.bundleNameTV);
            throw null;
         }

         id = R.id.bundleNameTV;
         AppCompatTextView bundleNameTV = ViewBindings.findChildViewById(rootView, id);
         if (bundleNameTV == null) {
            break missingId;
         }

         id = R.id.bundleValidityTV;
         AppCompatTextView bundleValidityTV = ViewBindings.findChildViewById(rootView, id);
         if (bundleValidityTV == null) {
            break missingId;
         }

         id = R.id.dataLy;
         ConstraintLayout dataLy = ViewBindings.findChildViewById(rootView, id);
         if (dataLy == null) {
            break missingId;
         }

         id = R.id.flowAmount;
         Flow flowAmount = ViewBindings.findChildViewById(rootView, id);
         if (flowAmount == null) {
            break missingId;
         }

         id = R.id.flowResources;
         Flow flowResources = ViewBindings.findChildViewById(rootView, id);
         if (flowResources == null) {
            break missingId;
         }

         id = R.id.glEnd;
         Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
         if (glEnd == null) {
            break missingId;
         }

         id = R.id.glStart;
         Guideline glStart = ViewBindings.findChildViewById(rootView, id);
         if (glStart == null) {
            break missingId;
         }
         // The parity computed here, and at the later repeats of this step, only advances the
         // counters; the lookup sequence does not depend on it.
         step = guardCounter + 109;
         guardBase = step % 128;
         int parity = step % 2;

         id = R.id.glTop;
         Guideline glTop = ViewBindings.findChildViewById(rootView, id);
         if (glTop == null) {
            break missingId;
         }

         id = R.id.jazzMinLy;
         ConstraintLayout jazzMinLy = ViewBindings.findChildViewById(rootView, id);
         if (jazzMinLy == null) {
            break missingId;
         }

         id = R.id.label_amount;
         AppCompatTextView labelAmount = ViewBindings.findChildViewById(rootView, id);
         if (labelAmount == null) {
            break missingId;
         }
         step = guardCounter + 9;
         guardBase = step % 128;
         if (step % 2 != 0) {
            ViewBindings.findChildViewById(rootView, R.id.label_data);
            ((Object) null).hashCode();
            throw null;
         }

         id = R.id.label_data;
         AppCompatTextView labelData = ViewBindings.findChildViewById(rootView, id);
         if (labelData == null) {
            break missingId;
         }

         id = R.id.label_jazzMin;
         AppCompatTextView labelJazzMin = ViewBindings.findChildViewById(rootView, id);
         if (labelJazzMin == null) {
            break missingId;
         }

         id = R.id.label_offNet;
         AppCompatTextView labelOffNet = ViewBindings.findChildViewById(rootView, id);
         if (labelOffNet == null) {
            break missingId;
         }

         id = R.id.label_sms;
         AppCompatTextView labelSms = ViewBindings.findChildViewById(rootView, id);
         if (labelSms == null) {
            break missingId;
         }

         id = R.id.offNetLy;
         ConstraintLayout offNetLy = ViewBindings.findChildViewById(rootView, id);
         if (offNetLy == null) {
            break missingId;
         }

         id = R.id.packageIncludesLabel;
         AppCompatTextView packageIncludesLabel = ViewBindings.findChildViewById(rootView, id);
         if (packageIncludesLabel == null) {
            break missingId;
         }

         id = R.id.packageIncludesLy;
         ConstraintLayout packageIncludesLy = ViewBindings.findChildViewById(rootView, id);
         if (packageIncludesLy == null) {
            break missingId;
         }
         step = guardCounter + 53;
         guardBase = step % 128;
         parity = step % 2;

         id = R.id.packageIncludesTV;
         AppCompatTextView packageIncludesTV = ViewBindings.findChildViewById(rootView, id);
         if (packageIncludesTV == null) {
            break missingId;
         }

         id = R.id.smsLy;
         ConstraintLayout smsLy = ViewBindings.findChildViewById(rootView, id);
         if (smsLy == null) {
            break missingId;
         }
         step = guardCounter + 9;
         guardBase = step % 128;
         if (step % 2 != 0) {
            ViewBindings.findChildViewById(rootView, R.id.subscribeBtn);
            throw null;
         }

         id = R.id.subscribeBtn;
         MaterialButton subscribeBtn = ViewBindings.findChildViewById(rootView, id);
         if (subscribeBtn == null) {
            break missingId;
         }

         id = R.id.upper_layout;
         ConstraintLayout upperLayout = ViewBindings.findChildViewById(rootView, id);
         if (upperLayout == null) {
            break missingId;
         }
         step = guardCounter + 71;
         guardBase = step % 128;
         parity = step % 2;

         id = R.id.value_amountTV;
         AppCompatTextView valueAmountTV = ViewBindings.findChildViewById(rootView, id);
         if (valueAmountTV == null) {
            break missingId;
         }

         id = R.id.value_dataTV;
         AppCompatTextView valueDataTV = ViewBindings.findChildViewById(rootView, id);
         if (valueDataTV == null) {
            break missingId;
         }

         id = R.id.value_jazzMinTV;
         AppCompatTextView valueJazzMinTV = ViewBindings.findChildViewById(rootView, id);
         if (valueJazzMinTV == null) {
            break missingId;
         }

         id = R.id.value_offNetTV;
         AppCompatTextView valueOffNetTV = ViewBindings.findChildViewById(rootView, id);
         if (valueOffNetTV == null) {
            break missingId;
         }

         id = R.id.value_SmsTV;
         AppCompatTextView valueSmsTV = ViewBindings.findChildViewById(rootView, id);
         if (valueSmsTV == null) {
            break missingId;
         }

         // The root is cast to ConstraintLayout, so bind throws ClassCastException when given a
         // root of any other view type, even if every child was found.
         ItemBundlePackagesDetailsBinding binding = new ItemBundlePackagesDetailsBinding((ConstraintLayout) rootView,
               amountLy, bottomLayout, bundleDetailsCard, bundleNameTV, bundleValidityTV, dataLy, flowAmount,
               flowResources, glEnd, glStart, glTop, jazzMinLy, labelAmount, labelData, labelJazzMin, labelOffNet,
               labelSms, offNetLy, packageIncludesLabel, packageIncludesLy, packageIncludesTV, smsLy, subscribeBtn,
               upperLayout, valueAmountTV, valueDataTV, valueJazzMinTV, valueOffNetTV, valueSmsTV);
         step = guardCounter + 103;
         guardBase = step % 128;
         parity = step % 2;
         return binding;
      }
      // Reached only through a break, so id holds the missing view's id and getResourceName gives
      // its full name in package:type/entry form.
      String missingName = rootView.getResources().getResourceName(id);
      char[] key = {};
      char[] input = {};
      // The key mask and shift passed to decrypt come from platform calls combined with constants,
      // not from any input to bind.
      char keyMask = (char) (-16772143 - Color.rgb(0, 0, 0));
      int keyShift = (ViewConfiguration.getTouchSlop() >> 8) - 1274775485;
      char[] table = {};
      Object[] out = new Object[1];
      decrypt(key, input, keyMask, keyShift, table, out);
      // The decoded prefix is interned and the missing view's resource name is appended, so the
      // message identifies which id could not be found.
      String message = ((String) out[0]).intern().concat(missingName);
      // Throwing NullPointerException here gives the caller an error that names the missing id,
      // instead of a binding whose field would be null.
      throw new NullPointerException(message);
   }

   // Builds a method name from the encoded byte table.
   private static String decodeName(byte offsetSeed, int lengthSeed, byte valueSeed) {
      // All three seeds are linear: the first byte value drops by 4 per unit of valueSeed, the
      // table offset rises by 2 per unit of offsetSeed, and the length is 1 minus 4 times
      // lengthSeed.
      int value = 122 - valueSeed * 4;
      int offset = offsetSeed * 2 + 4;
      // With lengthSeed 0 the length is 1, so the loop writes one byte and returns before reading
      // the table; any positive lengthSeed gives a length of zero or less, which fails when the
      // array is created or on the first write.
      int length = 1 - lengthSeed * 4;
      byte[] source = encodedNameBytes;
      byte[] result = new byte[length];
      int index;
      // When there is no table, the first value is negated and the length added, and the offset
      // moves forward by one.
      if (source == null) {
         value = -value + length;
         offset++;
         index = 0;
      } else {
         index = 0;
      }
      while (true) {
         int next = index + 1;
         // The current value is written before the end check, so the first byte always comes
         // straight from the computed value and only later bytes use table entries.
         result[index] = (byte) value;
         if (next == length) {
            // The String(byte[], int) constructor maps each byte to a char in 0 to 255 with the
            // given high byte of zero, so no charset is involved.
            return new String(result, 0);
         }
         // Each later byte is the previous value minus the table entry at the current offset,
         // stepping through the table one entry per output byte.
         value = -source[offset] + value;
         offset++;
         index = next;
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure removes the cast to T at runtime, so a checked throwable passes through
      // undeclared; the RuntimeException return type only lets callers write throw
      // sneakyThrow(...) so the compiler sees that the path ends.
      throw (T) thrown;
   }
}
