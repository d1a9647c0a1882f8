/*
 * Binds a layout whose root is a single AppCompatImageView, handing that one view out as both the
 * root and the icon. The one-argument inflate delegates to the three-argument inflate, which
 * inflates without attaching, adds the view to the parent when asked, and then calls bind.
 * decodeChars, decodeName and decodeData build strings that serve as names for reflective lookups
 * through MethodLookup. deriveState mixes a seed, mode and salt with values from those reflective
 * calls and from process data into a four-slot array. Each public method also advances two shared
 * static counters modulo 128, with no synchronization.
 */
package com.elnorel.complaint.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elnorel.complaint.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FiItemEditorToggleButtonComplaintBinding implements ViewBinding {
   /**
    * Byte table read by decodeName; each byte read is subtracted from the running value of the
    * string being built.
    */
   private static final byte[] nameTable = {};
   private static final int nameTableSeed;
   /**
    * Counter pair touched only by decodeChars; each update stores a sum modulo 128.
    */
   private static int rotatingIndexA;
   private static int rotatingIndexB;
   /**
    * Byte table read by decodeData; deriveState also reads its entries 1 and 10 to choose the
    * start, length and offset it passes there.
    */
   private static final byte[] dataTable;
   private static final int dataTableSeed;
   /**
    * Shared counters; every update stores a sum modulo 128, and the parity of the sum picks
    * branches in several methods.
    */
   private static int stateCounter;
   private static int stateIndex;
   /**
    * XORed with a constant to key CharPermuter.permute, and passed unchanged as the third argument
    * of the per-char reflective call in decodeChars.
    */
   private static long decodeKey;
   /**
    * bind passes the same view for this field and ivIcon, so both refer to one object.
    */
   private final AppCompatImageView rootView;
   public final AppCompatImageView ivIcon;

   static {
      // Starting counter values: stateCounter 0 and stateIndex 1 give the first getRoot call a
      // fixed sequence of counter updates.
      nameTableSeed = 113;
      rotatingIndexA = 0;
      rotatingIndexB = 1;
      dataTable = new byte[]{};
      dataTableSeed = 131;
      stateCounter = 0;
      stateIndex = 1;
      decodeKey = 302418070537162914L;
   }

   /**
    * Returns the same view as getRootView and advances the counters around that call.
    */
   @Override
   public final View getRoot() {
      // On the first call stateIndex is 1, so the entry sum is 42 and stateCounter becomes 42.
      int entry = stateIndex + 41;
      stateCounter = entry % 128;
      AppCompatImageView root = getRootView();
      // Reads stateCounter as getRootView just left it, so the call order matters: on the first
      // call getRootView makes it 98, the sum is 141 and stateIndex becomes 13.
      int exit = stateCounter + 43;
      stateIndex = exit % 128;
      if (exit % 2 == 0) {
         int trap = 75 / 0;
      }
      return root;
   }

   /**
    * Private; bind is the only place that creates instances.
    */
   private FiItemEditorToggleButtonComplaintBinding(AppCompatImageView rootView, AppCompatImageView ivIcon) {
      this.rootView = rootView;
      this.ivIcon = ivIcon;
   }

   /**
    * Returns the stored root view; the counter steps do not affect the result.
    */
   public final AppCompatImageView getRootView() {
      int entry = stateCounter + 25;
      int index = stateIndex = entry % 128;
      AppCompatImageView rootView = this.rootView;
      int exit = index + 31;
      stateCounter = exit % 128;
      return rootView;
   }

   /**
    * Inflates with no parent and no attach by delegating to the three-argument overload.
    */
   public static FiItemEditorToggleButtonComplaintBinding inflate(LayoutInflater inflater) {
      int entry = stateCounter + 3;
      stateIndex = entry % 128;
      // The parent is null and attachToParent false, so the overload never reaches its addView
      // branch from here.
      FiItemEditorToggleButtonComplaintBinding binding = inflate(inflater, null, false);
      int exit = stateCounter + 117;
      stateIndex = exit % 128;
      if (exit % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return binding;
   }

   /**
    * When attachToParent is true, parent must be non-null because addView is called on it.
    */
   public static FiItemEditorToggleButtonComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int entry = stateCounter + 83;
      stateIndex = entry % 128;
      // Always inflates with attach false, so the parent supplies only layout parameters;
      // attaching happens manually afterwards.
      View root = inflater.inflate(R.layout.fi_item_editor_toggle_button_complaint, parent, false);
      if (attachToParent) {
         int attachStep = stateCounter + 23;
         stateIndex = attachStep % 128;
         parent.addView(root);
      }
      // bind casts the inflated root, so the layout's root must be an AppCompatImageView.
      FiItemEditorToggleButtonComplaintBinding binding = bind(root);
      int exit = stateIndex + 61;
      stateCounter = exit % 128;
      if (exit % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return binding;
   }

   // Decodes an encoded char array; the first four chars seed the decoding and are dropped from the result.
   private static void decodeChars(int n, char[] chars, Object[] returnValues) {
      try {
         // The permuter instance carries the loop position in index and the zero-based output
         // position in offset, and it is passed to the second reflective call.
         CharPermuter permuter = new CharPermuter();
         char[] decoded = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, chars, n);
         // Starts at 4 because the first four chars act as keys for the rest and are cut from the
         // result.
         permuter.index = 4;
         int entry = rotatingIndexA + 93;
         rotatingIndexB = entry % 128;
         if (entry % 2 == 0) {
            int unused = 3 / 2;
         }
         // The loop body never changes permuter.index itself, so the loop moves forward only
         // through the method invoked with the permuter.
         while (permuter.index < decoded.length) {
            int loopStep = rotatingIndexB + 1;
            rotatingIndexA = loopStep % 128;
            permuter.offset = permuter.index - 4;
            int position = permuter.index;
            // Each char is XORed with one of the four leading chars picked by index modulo 4; for
            // example, index 6 uses decoded[2].
            long mixed = decoded[permuter.index] ^ decoded[permuter.index % 4];
            long offset = permuter.offset;
            long key = decodeKey;
            Throwable failure;
            failed: {
               char charValue;
               try {
                  Object[] args = new Object[3];
                  args[2] = key;
                  args[1] = offset;
                  args[0] = mixed;
                  // Uses the cached Method when present; on a miss, lookup arguments are computed
                  // from platform calls and a name from decodeName.
                  Object method = MethodLookup.cachedLookup(-212998403);
                  if (method == null) {
                     int codeBase = 106 - KeyEvent.keyCodeFromString("");
                     int codeLength = 5 - TextUtils.indexOf("", '0', 0);
                     char codeChar = (char) (View.getDefaultSize(0, 0) + 53785);
                     byte nameStart = (byte) 0;
                     byte nameLength = (byte) nameStart;
                     method = MethodLookup.lookupMethod(codeBase, codeLength, codeChar, 1294041955, false, decodeName(nameStart, nameLength, (byte) nameLength),
                           new Class[]{long.class, long.class, long.class});
                  }
                  // Calls a static method with (mixed, offset, key) and writes the returned
                  // Character back at the current position.
                  charValue = (Character) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  failure = e;
                  break failed;
               }
               decoded[position] = charValue;
               try {
                  Object[] args = {permuter, permuter};
                  Object method = MethodLookup.cachedLookup(1863778244);
                  if (method == null) {
                     long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                     method = MethodLookup.lookupMethod((elapsedRealtimeNanos < 0L ? -1
                           : elapsedRealtimeNanos == 0L ? 0 : 1) + 59, 5 - TextUtils.indexOf("", '0'),
                           (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 43249), -780494246, false,
                           "", new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                  // Skips the failure handling below; only a caught exception reaches it.
                  continue;
               } catch (Throwable e) {
                  failure = e;
               }
            }
            // Method.invoke wraps exceptions from the callee, so the cause is thrown in preference
            // to the wrapper when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
         // Drops the four key chars; a decoded array of length 10 yields a string of 6 chars.
         returnValues[0] = new String(decoded, 4, decoded.length - 4);
      } catch (Throwable thrown) {
         // rethrow lets checked exceptions leave this method without a throws clause.
         throw rethrow(thrown);
      }
   }

   /**
    * Builds the binding from an already inflated view and also advances the counters.
    */
   public static FiItemEditorToggleButtonComplaintBinding bind(View rootView) {
      int entry = stateIndex + 77;
      stateCounter = entry % 128;
      // A null root fails at once with the parameter name as the message.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // Any root that is not an AppCompatImageView throws ClassCastException here.
      AppCompatImageView imageView = (AppCompatImageView) rootView;
      FiItemEditorToggleButtonComplaintBinding binding = new FiItemEditorToggleButtonComplaintBinding(imageView, imageView);
      int exit = stateIndex + 69;
      stateCounter = exit % 128;
      return binding;
   }

   // Fills a four-slot result: a name array followed by int slots derived from the seed.
   public static Object[] deriveState(int seed, int mode, int salt) {
      // Any Throwable, checked ones included, leaves through rethrow, so callers see the original
      // exception type.
      try {
         int entry = stateCounter + 55;
         stateIndex = entry % 128;
         String[][] names = new String[1][];
         // Only the low 32 bits of wall-clock time are kept; they give a mask that changes with
         // each call.
         int time = (int) System.currentTimeMillis();
         int startIndex = stateIndex;
         // ((x | c) << 1) - (x ^ c) equals x + c, and the code also uses (x & c) + (x | c) and (x
         // ^ c) + ((x & c) << 1) as addition; with stateIndex 13 this gives 90.
         int advanced = ((startIndex | 0x4d) << 1) - (startIndex ^ 0x4d);
         stateCounter = advanced % 128;
         int timeMask;
         long longValue;
         try {
            // (a | b) & ~(a & b) is a ^ b, so timeMask is time XOR the constant.
            timeMask = (time | 0x1476e95c) & ~(time & 0x1476e95c);
            Object[] args = new Object[4];
            args[3] = names;
            args[2] = mode;
            args[1] = new int[]{};
            // Sends seed XOR timeMask rather than the raw seed.
            args[0] = ~(seed & timeMask) & (seed | timeMask);
            // The cache lookup comes first; on a miss the method name comes from decodeData using
            // entries of dataTable.
            Object method = MethodLookup.cachedLookup(1204559816);
            if (method == null) {
               int codeBase = Color.red(0) + 386;
               int codeLength = View.resolveSizeAndState(0, 0, 0) + 6;
               char codeChar = (char) (TextUtils.indexOf("", "", 0, 0) + 5196);
               byte[] table = dataTable;
               byte nameStart = (byte) table[1];
               byte nameLength = (byte) table[10];
               Object[] name = new Object[1];
               decodeData(nameStart, nameLength, (byte) nameLength, name);
               method = MethodLookup.lookupMethod(codeBase, codeLength, codeChar, -106923434, false, (String) name[0],
                     new Class[]{int.class, int[].class, int.class, String[][].class});
            }
            // Arguments are (masked seed, an empty int array, mode, names); names is an out slot
            // whose first element is read later as the resolved name array.
            longValue = (Long) ((Method) method).invoke(null, args);
         } catch (Throwable e) {
            // Unwraps the invocation wrapper so the callee's own exception propagates.
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         long factor = 159629927;
         long lowWeight = -445;
         long highWeight = 446;
         long allOnes = -1;
         long factorInverted = factor ^ allOnes;
         long valueInverted = longValue ^ allOnes;
         long commonBits = (factorInverted | valueInverted) ^ allOnes;
         long seedLong = seed;
         // Mixes the returned long with seed through weighted bit terms; the low and high 32-bit
         // halves of combined are then folded with seed and the process uid.
         long combined = 7379616 + (lowWeight * factor + lowWeight * longValue + (commonBits | (valueInverted | seedLong ^ allOnes) ^ allOnes) * highWeight
               + (allOnes ^ (seedLong | (valueInverted | factor)) | (factorInverted | longValue) ^ allOnes) * highWeight + highWeight * commonBits);
         int myUid = android.os.Process.myUid();
         int seedInverted = ~seed;
         int folded = (int) (long) ((int) combined
               & -626538990 + (seed | 0xfffff6ff) * -381 + (~(0xf92da0cb | seedInverted) | 0xb7fa56be) * 381 + 877824
               | (int) (combined >> 32) & -2088991750 + (0xaa77da57 | myUid) * 376
               + (~(~myUid | 0x14993ca1) | 0xaa66c256) * -376 + (~(myUid | 0xeb66c35e) | 0x41111909) * 376);
         // XORs the fold with timeMask again, so unmasked equals seed exactly when the fold equals
         // seed XOR timeMask.
         int unmasked = (folded | timeMask) & ~(folded & timeMask);
         int tweak = 16;
         // A mismatch takes this path and builds a result from CPU time and salt; a match
         // continues to the reflective check below.
         if (unmasked != seed) {
            int counter = stateCounter;
            int bumped = ((counter | 0x49) << 1) - (counter ^ 0x49);
            int bumpedIndex = bumped % 128;
            stateIndex = bumpedIndex;
            // Whatever array the invoked method stored in the out slot; it is placed in one slot
            // of the result.
            String[] resolved = names[0];
            Object[] result = new Object[4];
            int[] seedSlot = (int[]) (result[1] = new int[1]);
            int branch = bumpedIndex + 5;
            stateCounter = branch % 128;
            if (branch % 2 != 0) {
               result[2] = new int[1];
               result[2] = new int[0];
               tweak = 122;
            } else {
               result[2] = new int[1];
               result[3] = new int[1];
            }
            bumpedIndex += 25;
            stateCounter = bumpedIndex % 128;
            int[] target;
            int slot;
            if (bumpedIndex % 2 != 0) {
               ((int[]) result[0])[1] = seed;
               target = (int[]) result[5];
               slot = 1;
            } else {
               ((int[]) seedSlot)[0] = seed;
               target = (int[]) result[2];
               slot = 0;
            }
            target[slot] = unmasked;
            // Only the low 32 bits of the process CPU time feed the mix, so this path's result
            // depends on when it runs.
            int cpuTime = (int) android.os.Process.getElapsedCpuTime();
            int cpuInverted = ~cpuTime;
            int cpuMix = -998072366 + (~(0xd15f5a0e | cpuInverted) | 0x136d87cc) * -602
                  + (~(cpuTime | 0xd15f5a0e) | 0x22085c0 | ~(0x3feda7fd | cpuInverted)) * -301 + ~(cpuInverted | 0x136d87cc) * 301
                  - ~-(-tweak) - 1;
            int scaledMix = cpuMix * -711;
            int scaledSalt = salt * 713;
            // By the addition identity, sum is scaledMix + scaledSalt.
            int sum = ((scaledMix | scaledSalt) << 1) - (scaledMix ^ scaledSalt);
            int saltInverted = ~salt;
            int saltNor = ~(saltInverted ^ cpuMix | saltInverted & cpuMix);
            int current = stateIndex;
            int moved = (current & 0x13) + (current | 0x13);
            int movedIndex = moved % 128;
            stateCounter = movedIndex;
            int partial;
            if (moved % 2 != 0) {
               int seedNor = ~(seedInverted ^ cpuMix | seedInverted & cpuMix);
               partial = sum % (-712 >> (saltNor & seedNor | saltNor ^ seedNor));
            } else {
               int seedNor = ~(seedInverted ^ cpuMix | seedInverted & cpuMix);
               partial = sum + (saltNor & seedNor | saltNor ^ seedNor) * -712;
            }
            int inverseUnion = saltInverted & seedInverted | saltInverted ^ seedInverted;
            int outerNor = ~(inverseUnion & cpuMix | inverseUnion ^ cpuMix);
            int mixSalt = cpuMix ^ salt | cpuMix & salt;
            int innerNor = ~(seed & mixSalt | mixSalt ^ seed);
            int correction = -(-(-712 * (innerNor & outerNor | outerNor ^ innerNor)));
            int hash = (partial ^ correction) + ((correction & partial) << 1) + (~salt | ~(seedInverted ^ cpuMix | seedInverted & cpuMix)) * 712;
            // The three shifts 13, 17 and 5 with XOR form an xorshift step that spreads the hash's
            // bits.
            int shiftedLeft = hash << 13;
            int mixedLeft = (shiftedLeft | hash) & ~(hash & shiftedLeft);
            int shiftedRight = mixedLeft >>> 17;
            int finalStep = (movedIndex & 0x37) + (movedIndex | 0x37);
            stateIndex = finalStep % 128;
            if (finalStep % 2 == 0) {
               int mixedRight = (mixedLeft | shiftedRight) & ~(mixedLeft & shiftedRight);
               int remainder = mixedRight % 3;
               ((int[]) result[4])[1] = ~mixedRight & remainder | ~remainder & mixedRight;
               result[1] = resolved;
            } else {
               int mixedRight = (mixedLeft | shiftedRight) & ~(mixedLeft & shiftedRight);
               int shiftedFinal = mixedRight << 5;
               ((int[]) result[3])[0] = (mixedRight | shiftedFinal) & ~(mixedRight & shiftedFinal);
               result[0] = resolved;
            }
            int exit = ((movedIndex | 0x11) << 1) - (movedIndex ^ 0x11);
            stateIndex = exit % 128;
            return result;
         }
         // Both labels end at the same place: an exception in these steps, or a non-null
         // reflective result, continues at the static field lookup after the blocks.
         checked: {
            failed: {
               int lastIndex;
               int controllerValue = 0;
               Exception failure;
               try {
                  lastIndex = -TextUtils.lastIndexOf("", '0', 0);
               } catch (Exception e) {
                  failure = e;
                  break failed;
               }
               int scaledIndex = lastIndex * 503;
               int adjusted = (scaledIndex ^ 0xfffffe09) + ((scaledIndex & ~0x1f6) << 1);
               int indexInverted = ~lastIndex;
               int indexAll = indexInverted | lastIndex;
               int weighted = -(-(indexAll * -502));
               int combinedIndex = ((adjusted | weighted) << 1) - (adjusted ^ weighted);
               int counter = stateCounter;
               int advancedCounter = ((counter | 0x11) << 1) - (counter ^ 0x11);
               stateIndex = advancedCounter % 128;
               int indexRestored = ~indexInverted;
               int controllerInverted = ~controllerValue;
               int indexAnd = ~(~lastIndex | controllerInverted);
               int indexOr = indexRestored & indexAnd | indexRestored ^ indexAnd;
               int indexFull = lastIndex | ~lastIndex;
               int controllerNor = ~(indexFull & controllerValue | indexFull ^ controllerValue);
               int orWeighted = (controllerNor & indexOr | indexOr ^ controllerNor) * -502;
               int inverseOr = indexInverted ^ controllerInverted | indexInverted & controllerInverted;
               int nameKey = ((combinedIndex | orWeighted) << 1) - (orWeighted ^ combinedIndex)
                     + (~(inverseOr | ~inverseOr) | ~(controllerValue & indexAll | indexAll ^ controllerValue)) * 502;
               String[] emptyNames;
               int[] hashSlot;
               Object[] result;
               try {
                  char[] classChars = {};
                  Object[] className = new Object[1];
                  decodeChars(nameKey, classChars, className);
                  // The class and method names come from decodeChars; the method takes no
                  // parameters and is invoked statically.
                  Class<?> type = Class.forName((String) className[0]);
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  int methodKey = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                  char[] methodChars = {};
                  Object[] methodName = new Object[1];
                  decodeChars(methodKey, methodChars, methodName);
                  // A non-null return skips this result and uses the field-based result below.
                  if (type.getDeclaredMethod((String) methodName[0]).invoke(null) != null) {
                     break checked;
                  }
                  // Result layout here: slot 0 an empty name array, slots 1 and 2 the seed, slot 3
                  // the hash computed next.
                  emptyNames = new String[0];
                  result = new Object[4];
                  int[] seedSlot = (int[]) (result[1] = new int[1]);
                  int[] copySlot = (int[]) (result[2] = new int[1]);
                  hashSlot = (int[]) (result[3] = new int[1]);
                  ((int[]) seedSlot)[0] = seed;
                  ((int[]) copySlot)[0] = seed;
               } catch (Exception e) {
                  failure = e;
                  break failed;
               }
               int current = stateIndex;
               int stepped = current + 73;
               stateCounter = stepped % 128;
               int seedMask = ~(0xcc11515f | seedInverted);
               // Derives a base value from seed alone through weighted bit masks; salt joins in
               // only in the branch that follows.
               int base = (0xc11511d | seedMask | ~(0x33eeaea0 | seed)) * -338 + 820725255 + (seedMask | ~(0x3fffffbd | seed)) * 338;
               int jumped = (current ^ 0x1b) + ((current & 0x1b) << 1);
               int jumpedIndex = jumped % 128;
               stateCounter = jumpedIndex;
               int baseInverted = ~base;
               int baseAll = baseInverted | 0xffffffff ^ baseInverted;
               int baseNor = ~(baseAll & seedInverted | baseAll ^ seedInverted);
               int baseInvertedAgain = ~base;
               int baseUnion = baseNor & baseInvertedAgain | baseNor ^ baseInvertedAgain;
               int seedBaseNor = ~(base ^ seed | base & seed);
               int weightedBase = base * -67 + (baseUnion & seedBaseNor | baseUnion ^ seedBaseNor) * -68;
               int baseFull = 0xffffffff ^ base | base;
               int branch = jumpedIndex + 99;
               stateIndex = branch % 128;
               int mixed;
               int shiftAmount;
               // Counter parity picks the first mixing step; the other branch is the first
               // xorshift step, with shifts 13 and then 17.
               if (branch % 2 == 0) {
                  int seedBaseAnd = ~(~base | ~seed);
                  int negatedFull = -(seedBaseAnd | 0xffffffff ^ seedBaseAnd);
                  int product = (weightedBase << (-68 << ~baseFull)) * ((negatedFull ^ 0x44) + ((negatedFull & 0x44) << 1));
                  int salted = ((salt | product) << 1) - (product ^ salt);
                  int scaled = salted * 93;
                  mixed = (scaled | salted) & ~(salted & scaled);
                  shiftAmount = 99;
               } else {
                  int adjustedBase = -(-(weightedBase + ~baseFull * -68 - 68));
                  int salted = (salt & adjustedBase) + (adjustedBase | salt);
                  int shiftedSalted = salted << 13;
                  shiftAmount = 17;
                  mixed = (shiftedSalted | salted) & ~(salted & shiftedSalted);
               }
               // Finishes the xorshift step with the right shift chosen above and a left shift of
               // 5.
               int shiftedRight = mixed >>> shiftAmount;
               int mixedRight = (mixed | shiftedRight) & ~(mixed & shiftedRight);
               int shiftedLeft = mixedRight << 5;
               int hashValue = (mixedRight | shiftedLeft) & ~(mixedRight & shiftedLeft);
               try {
                  ((int[]) hashSlot)[0] = hashValue;
                  result[0] = emptyNames;
               } catch (Exception e) {
                  failure = e;
                  break failed;
               }
               int exitStep = (jumpedIndex ^ 0x4d) + ((jumpedIndex & 0x4d) << 1);
               stateIndex = exitStep % 128;
               if (exitStep % 2 == 0) {
                  throw null;
               }
               return result;
            }
         }
         // The lookup result is used as a Field, and getInt(null) reads it as a static int.
         Object field = MethodLookup.cachedLookup(2048450408);
         if (field == null) {
            int codeBase = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 94;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int codeLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6;
            char codeChar = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            byte nameStart = (byte) (dataTable[10] - 1);
            byte nameLength = (byte) -nameStart;
            Object[] name = new Object[1];
            decodeData(nameStart, nameLength, (byte) nameLength, name);
            field = MethodLookup.lookupMethod(codeBase, codeLength, codeChar, -998982922, false, (String) name[0], null);
         }
         int variant;
         // A non-zero field flips bits of seed: seed & ~0x70 | ~seed & 0x70 is seed ^ 0x70, so
         // seed 5 gives 0x75, or 12 on the seed ^ 9 branch; a zero field leaves seed as is.
         if (((Field) field).getInt(null) != 0) {
            int step = stateIndex + 91;
            stateCounter = step % 128;
            if (step % 2 != 0) {
               variant = seed & ~0x70 | seedInverted & 0x70;
            } else {
               variant = seed ^ 9;
            }
         } else {
            int counter = stateCounter;
            int step = (counter & 1) + (counter | 1);
            stateIndex = step % 128;
            variant = seed;
         }
         // The same cache key is checked again and the field is read a second time; a zero value
         // sets tweak to 0, otherwise it stays 16.
         Object fieldAgain = MethodLookup.cachedLookup(2048450408);
         if (fieldAgain == null) {
            float complexToFloat = TypedValue.complexToFloat(0);
            int codeBase = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 94;
            int codeLength = ImageFormat.getBitsPerPixel(0) + 7;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char codeChar = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            byte nameStart = (byte) (dataTable[10] - 1);
            byte nameLength = (byte) -nameStart;
            Object[] name = new Object[1];
            decodeData(nameStart, nameLength, (byte) nameLength, name);
            fieldAgain = MethodLookup.lookupMethod(codeBase, codeLength, codeChar, -998982922, false, (String) name[0], null);
         }
         if (((Field) fieldAgain).getInt(null) != 0) {
            int step = stateIndex + 111;
            stateCounter = step % 128;
         } else {
            tweak = 0;
         }
         // Result layout here: slot 0 an empty name array, slot 1 the seed, slot 2 the variant,
         // slot 3 the hash.
         String[] emptyNames = new String[0];
         Object[] result = new Object[4];
         int[] seedSlot = new int[1];
         int current = stateIndex;
         int moved = ((current | 0x4f) << 1) - (current ^ 0x4f);
         int movedIndex = moved % 128;
         stateCounter = movedIndex;
         result[1] = seedSlot;
         int[] variantSlot = (int[]) (result[2] = new int[1]);
         int[] hashSlot = (int[]) (result[3] = new int[1]);
         ((int[]) seedSlot)[0] = seed;
         int[] variantArray = (int[]) variantSlot;
         int jumped = ((movedIndex | 0x3b) << 1) - (movedIndex ^ 0x3b);
         int jumpedIndex = jumped % 128;
         stateIndex = jumpedIndex;
         if (jumped % 2 == 0) {
            variantArray[0] = variant;
            ((Object) null).hashCode();
            throw null;
         }
         // Stores the variant chosen from the field value.
         variantArray[0] = variant;
         int seedMix = ~(0xe256a48e | seedInverted) | 0x19890931 | ~(0x2464d24c | seedInverted);
         // Builds a constant from seed alone; it is then combined with tweak and salt into the
         // pre-hash.
         int constant = -1107148541 + (~(0xdfbb7ff3 | seed) | seedMix) * 590 + seedMix * -1180
               + (~(seedInverted | 0x1da95b71) | ~(0xdb9b2db3 | seedInverted)) * 590;
         int constTweakAnd = ~(~constant | tweak);
         int tweakSeedOr = tweak ^ seed | tweak & seed;
         int tweakSeedNor = ~tweakSeedOr;
         int weightedTweak = tweak * -813 - ~-(-(constant * 408)) - 1 + (constTweakAnd & tweakSeedNor | constTweakAnd ^ tweakSeedNor) * -814;
         int constantInverted = ~constant;
         int seedComplement = ~seed;
         int constSeedNor = ~(constantInverted & seedComplement | constantInverted ^ seedComplement);
         int tweakInverted = ~tweak;
         int tweakConstNor = ~(tweakInverted ^ constant | tweakInverted & constant);
         int weightedNor = (constSeedNor & tweakConstNor | constSeedNor ^ tweakConstNor | ~tweakSeedOr) * 407;
         int tweakConstAnd = ~(tweakInverted | constant);
         int tweakSeedAnd = ~(tweakInverted ^ seed | tweakInverted & seed);
         int andUnion = tweakConstAnd & tweakSeedAnd | tweakConstAnd ^ tweakSeedAnd;
         int seedConstNor = ~(seed & constant | constant ^ seed);
         // Folds salt into the weighted tweak and seed terms; the expression - ~x - 1 used here
         // equals plus x.
         int hash = salt - ~((weightedTweak ^ weightedNor) + ((weightedTweak & weightedNor) << 1) - ~-(-((seedConstNor & andUnion | andUnion ^ seedConstNor) * 407)) - 1) - 1;
         int exitStep = ((jumpedIndex | 0x6d) << 1) - (jumpedIndex ^ 0x6d);
         stateCounter = exitStep % 128;
         // Same xorshift mix with shifts 13, 17 and 5; the result goes into the hash slot.
         int shiftedLeft = hash ^ hash << 13;
         int shiftedRight = shiftedLeft >>> 17;
         int mixed = (shiftedLeft | shiftedRight) & ~(shiftedLeft & shiftedRight);
         int shiftedFinal = mixed << 5;
         ((int[]) hashSlot)[0] = (mixed | shiftedFinal) & ~(mixed & shiftedFinal);
         result[0] = emptyNames;
         return result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Builds a string from the name table.
   private static String decodeName(byte start, byte length, byte offset) {
      // The first output byte is 67 - offset * 4; each later byte is the previous value minus the
      // next table byte.
      int value = 67 - offset * 4;
      // Yields length * 3 + 1 bytes; with the arguments used in decodeChars, length is 0, so one
      // byte is written and the table is never read.
      int last = length * 3;
      int position = 4 - start * 4;
      byte[] table = nameTable;
      byte[] bytes = new byte[last + 1];
      int count;
      if (table == null) {
         count = 0;
         int next = position;
         next++;
         value = position + -value;
         position = next;
      } else {
         count = 0;
      }
      while (true) {
         // The current value is written before the end test, so the last byte is stored before
         // returning.
         bytes[count] = (byte) value;
         if (count == last) {
            // The two-argument byte constructor uses 0 as the high byte, so each byte becomes a
            // char in the range 0 to 255.
            return new String(bytes, 0);
         }
         byte delta = table[position];
         count++;
         position++;
         value += -delta;
      }
   }

   // Builds a string from the data table and stores it in the first slot of the result.
   private static void decodeData(short start, int length, short offset, Object[] result) {
      // The running value starts at 97 - offset * 32; each later byte adds the next table byte
      // plus 6.
      byte[] table = dataTable;
      // Produces length * 20 + 1 bytes; for example, length 1 yields 21.
      int last = length * 20;
      // position is incremented before each read, so the first table read is at start + 5.
      int position = start + 4;
      int value = 97 - offset * 32;
      byte[] bytes = new byte[last + 1];
      int count;
      if (table == null) {
         count = 0;
         value = value + position + 6;
      } else {
         count = 0;
      }
      while (true) {
         bytes[count] = (byte) value;
         position++;
         if (count == last) {
            // Uses the same high-byte-zero constructor as decodeName and returns the string
            // through the first slot.
            result[0] = new String(bytes, 0);
            return;
         }
         count++;
         value = value + table[position] + 6;
      }
   }

   /**
    * T is erased, so the cast does no check and any Throwable is thrown without the compiler
    * requiring it to be declared; the declared return type lets callers write throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
