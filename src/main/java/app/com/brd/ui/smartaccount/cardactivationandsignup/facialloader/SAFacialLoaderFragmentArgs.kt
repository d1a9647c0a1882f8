/*
 * Holds one Float navigation argument and converts it to and from a Bundle and a SavedStateHandle,
 * as NavArgs requires. None of the keys or error messages is a literal: each is built at runtime
 * by decode or decodeKey into a one-slot out array, then interned before use. Both decoders read
 * companion state set by the init block, and they call helper methods resolved through
 * MethodLookup by reflection. Every instance method also moves the shared counters callCounter and
 * stepCounter, each kept in 0..127 by modulo 128, and several branch on their parity. Equality,
 * hashing, copy and destructuring all depend only on similarity.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.facialloader

import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * The constructor property similarity is the only instance state. No method assigns it, so an
 * instance never changes; only the companion counters move.
 */
public class SAFacialLoaderFragmentArgs(private val similarity: Float) : NavArgs {
    public fun getSimilarity(): Float {
          // The value comes straight from the field; the counter step is done first. Example:
          // stepCounter 1 gives step 44, so callCounter becomes 44.
          val step = stepCounter + 43
          callCounter = step % 128
          if (step % 2 != 0) {
             throw NullPointerException()
          }
          return this.similarity
    }

    public fun toBundle(): Bundle {
          // The key is produced the same way as in toSavedStateHandle, so fromBundle and
          // fromSavedStateHandle can find the value by key.
          val bundle: Bundle = Bundle()
          val out = arrayOfNulls<Any>(1)
          // For any key-repeat delay below 65536 ms, the shift by 16 yields 0, so the offset
          // passed to decode is 127. Because initKeys sets byteMode, decode reads the byte array
          // argument and ignores the null ints and chars.
          decode(byteArrayOf(), null, 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16), null, out)
          // intern() returns the canonical instance of the decoded key, and putFloat stores
          // similarity under it.
          bundle.putFloat((out[0] as String).intern(), this.similarity)
          val step = callCounter + 89
          stepCounter = step % 128
          return bundle
    }

    public fun toSavedStateHandle(): SavedStateHandle {
          val handle: SavedStateHandle = SavedStateHandle()
          val out = arrayOfNulls<Any>(1)
          // The offset is a platform lookup result plus 128. The decoded string becomes the handle
          // key, and set() stores similarity as a boxed Float.
          decode(byteArrayOf(), null, Process.getGidForName("") + 128, null, out)
          handle.set((out[0] as String).intern(), this.similarity)
          val step = stepCounter + 55
          callCounter = step % 128
          if (step % 2 != 0) {
             throw ArithmeticException("/ by zero")
          }
          return handle
    }

    public override fun toString(): String {
          val similarity: Float = this.similarity
          val prefixOut = arrayOfNulls<Any>(1)
          // MeasureSpec.getMode(0) keeps only the mode bits of 0, which are 0, so the prefix is
          // decoded with offset 127.
          decode(byteArrayOf(), null, View.MeasureSpec.getMode(0) + 127, null, prefixOut)
          val prefix: String = (prefixOut[0] as String).intern()
          // The text is assembled as prefix, then the float in its default Float.toString form,
          // then the suffix.
          val builder: StringBuilder = StringBuilder(prefix).append(similarity)
          val suffixOut = arrayOfNulls<Any>(1)
          // TextUtils.indexOf returns -1 when the char is absent from the empty string, so the
          // offset is 127. The byte path emits one char per input byte, so the suffix is exactly
          // one char long.
          decode(byteArrayOf(-107), null, TextUtils.indexOf("", '0') + 128, null, suffixOut)
          val text: String = builder.append((suffixOut[0] as String).intern()).toString()
          val step = stepCounter + 19
          callCounter = step % 128
          return text
    }

    /**
     * The hash comes from floatToIntBits, which matches equals' use of Float.compare. Both treat
     * NaN as equal to NaN, and both tell 0.0f apart from -0.0f.
     */
    public override fun hashCode(): Int {
          val step = callCounter + 45
          stepCounter = step % 128
          if (step % 2 == 0) {
             throw NullPointerException()
          }
          return java.lang.Float.floatToIntBits(this.similarity)
    }

    public operator override fun equals(other: Any?): Boolean {
          // mixed starts as the new callCounter value, and each early-return path adds its own
          // constant to it before storing stepCounter.
          val step = stepCounter + 123
          var mixed = step % 128
          callCounter = mixed
          if (this === other) {
             mixed += 121
             stepCounter = mixed % 128
             return true
          }
          if (other !is SAFacialLoaderFragmentArgs) {
             mixed += 49
             stepCounter = mixed % 128
             return if (mixed % 2 != 0) false else true
          }
          // Float.compare is used instead of == so that equality stays consistent with hashCode
          // for NaN and signed zero.
          return java.lang.Float.compare(this.similarity, other.similarity) == 0
    }

    /**
     * Kotlin evaluates copyDefaultSimilarity() only when the caller omits the argument, so an
     * explicit value skips that call and its counter updates.
     */
    public fun copy(similarity: Float = copyDefaultSimilarity()): SAFacialLoaderFragmentArgs {
          val args = SAFacialLoaderFragmentArgs(similarity)
          val step = stepCounter + 1
          callCounter = step % 128
          if (step % 2 != 0) {
             throw ArithmeticException("/ by zero")
          }
          return args
    }

    // Default value for copy(); also advances the counters.
    private fun copyDefaultSimilarity(): Float {
          // callCounter is written twice, and the second write wins. It ends as (stepCounter + 1)
          // % 128; for example, stepCounter 1 leaves callCounter 2.
          var frame = stepCounter
          val step = frame + 81
          callCounter = step % 128
          frame++
          callCounter = frame % 128
          val parity = frame % 2
          val value = this.similarity
          if (parity != 0) {
             throw ArithmeticException("/ by zero")
          }
          return value
    }

    /**
     * Lets callers write val (s) = args. Example: stepCounter 1 gives callCounter 36, then
     * stepCounter (36 + 85) % 128 = 121.
     */
    public operator fun component1(): Float {
          val step = stepCounter + 35
          val mixed = step % 128
          callCounter = mixed
          val value = this.similarity
          val next = mixed + 85
          stepCounter = next % 128
          return value
    }

    /**
     * All state here is static and shared by every instance. It holds the decode keys and tables
     * and the counter pairs that each group of methods advances.
     */
    public companion object {
        /**
         * Set by initKeys. When it is non-null, decode maps each of its chars through a reflective
         * call into a local copy, so the field itself is never rewritten.
         */
        private var keyChars: CharArray? = null
        private var keyOffsetSeed: Int = 0
        private var charMode: Boolean = false
        private var byteMode: Boolean = false
        /**
         * A non-null array that decodeName reads backward from its start offset; it is never
         * reassigned.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        private val nameSeed: Int = 92
        private var decodeCounter: Int = 0
        private var decodeStep: Int = 1
        /**
         * callCounter and stepCounter are only ever reduced modulo 128 after adding a positive
         * constant, so both stay non-negative and below 128.
         */
        private var callCounter: Int = 0
        private var stepCounter: Int = 1
        private var initCounter: Int = 0
        private var initStep: Int = 1

        private val keyNameTable: ByteArray? = byteArrayOf()
        private val keyNameSeed: Int = 139
        private var keyDecodeCounter: Int = 0
        private var keyDecodeStep: Int = 1
        private var lookupCounter: Int = 0
        private var lookupStep: Int = 1
        /**
         * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant inside
         * decodeKey for every output char.
         */
        private var keyLong: Long = 4970463725918451325L
        private var keyInt: Int = -1873447299
        private var keyChar: Char = '\u5303'

        /**
         * Runs once when the companion is initialized, so keyChars and both mode flags are set
         * before any decode call reads them.
         */
        init {
              initKeys()
              val step = initStep + 35
              initCounter = step % 128
        }

        /**
         * Both flags become true. decode tests byteMode first, so with these settings it always
         * takes the byte path and returns before the char or int paths.
         */
        private fun initKeys() {
              keyChars = charArrayOf()
              keyOffsetSeed = 2083946444
              charMode = true
              byteMode = true
        }

        @JvmStatic
        public fun fromBundle(bundle: Bundle): SAFacialLoaderFragmentArgs {
              // Both parity branches set the class loader, decode a key and test containsKey. They
              // differ only in the mask and shift they pass to decodeKey.
              val step = lookupStep + 111
              lookupCounter = step % 128
              val present: Boolean
              if (step % 2 != 0) {
                 // The class loader is set before the first key access, because Bundle unparcels
                 // its contents lazily on that access.
                 bundle.setClassLoader(SAFacialLoaderFragmentArgs::class.java.classLoader)
                 val out = arrayOfNulls<Any>(1)
                 decodeKey(charArrayOf(), charArrayOf(), (-1 shr TextUtils.indexOf("", 's', 1)).toChar(),
                    ViewConfiguration.getPressedStateDuration() + 110, charArrayOf(), out)
                 present = bundle.containsKey((out[0] as String).intern())
              } else {
                 bundle.setClassLoader(SAFacialLoaderFragmentArgs::class.java.classLoader)
                 val out = arrayOfNulls<Any>(1)
                 decodeKey(charArrayOf(), charArrayOf(), (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                    ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf(), out)
                 present = bundle.containsKey((out[0] as String).intern())
              }
              // A present key leads to a float read under a freshly decoded key. An absent key
              // falls through to the exception below.
              if (present) {
                 val keyOut = arrayOfNulls<Any>(1)
                 decodeKey(charArrayOf(), charArrayOf(), (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), keyOut)
                 // getFloat returns the stored float for this key. An entry of another type would
                 // yield the default 0.0f rather than a cast.
                 val value: Float = bundle.getFloat((keyOut[0] as String).intern())
                 val args = SAFacialLoaderFragmentArgs(value)
                 val next = lookupStep + 85
                 lookupCounter = next % 128
                 if (next % 2 != 0) {
                    throw NullPointerException()
                 }
                 return args
              }
              // A missing argument is a hard error. Callers must have put the float into the
              // bundle, as toBundle does.
              val messageOut = arrayOfNulls<Any>(1)
              decodeKey(charArrayOf(), charArrayOf(), (ExpandableListView.getPackedPositionChild(0L) + 20279).toChar(),
                 -1757162699 - signOf(SystemClock.elapsedRealtime()), charArrayOf(), messageOut)
              throw IllegalArgumentException((messageOut[0] as String).intern())
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SAFacialLoaderFragmentArgs {
              // Three outcomes are possible: a present non-null value returns args; a present but
              // null value throws; a missing key throws with a separately decoded message.
              val step = lookupStep + 63
              lookupCounter = step % 128
              val keyOut = arrayOfNulls<Any>(1)
              decodeKey(charArrayOf(), charArrayOf(), (signOf(SystemClock.elapsedRealtimeNanos()) - 1).toChar(),
                 -1 - MotionEvent.axisFromString(""), charArrayOf(), keyOut)
              if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                 val next = lookupStep + 101
                 lookupCounter = next % 128
                 val number: Float?
                 if (next % 2 != 0) {
                    val valueOut = arrayOfNulls<Any>(1)
                    decodeKey(charArrayOf(), charArrayOf(), (1 shr ImageFormat.getBitsPerPixel(0)).toChar(),
                       ViewConfiguration.getScrollBarFadeDuration() shr 22, charArrayOf(), valueOut)
                    // The as Float? cast throws ClassCastException for a stored non-Float value,
                    // and passes null through to the check below.
                    number = savedStateHandle.get<Any>((valueOut[0] as String).intern()) as Float?
                 } else {
                    val valueOut = arrayOfNulls<Any>(1)
                    decodeKey(charArrayOf(), charArrayOf(), (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                       ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf(), valueOut)
                    number = savedStateHandle.get<Any>((valueOut[0] as String).intern()) as Float?
                 }
                 if (number != null) {
                    // number is smart-cast to Float here, because it is a local val checked
                    // against null.
                    return SAFacialLoaderFragmentArgs(number)
                 }
                 val messageOut = arrayOfNulls<Any>(1)
                 decodeKey(charArrayOf(), charArrayOf(), (signOf(ViewConfiguration.getZoomControlsTimeout()) - 1).toChar(),
                    ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf(), messageOut)
                 throw IllegalArgumentException((messageOut[0] as String).intern())
              }
              val messageOut = arrayOfNulls<Any>(1)
              decodeKey(charArrayOf(), charArrayOf(), (KeyEvent.getModifierMetaStateMask().toByte() + 20279).toChar(),
                 -1757162748 + AndroidCharacter.getMirror('0').code, charArrayOf(), messageOut)
              throw IllegalArgumentException((messageOut[0] as String).intern())
        }

        // Decodes an obfuscated string into out[0]; the mode flags choose which input array is read.
        private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
              // The cursor carries index and limit. The byte and char loops below never increment
              // cursor.index themselves, so their progress rests on the method invoked with the
              // cursor after each char.
              val cursor = IntPair()
              var key: CharArray? = keyChars
              // The mapped array replaces key only for this call, and each char is converted by a
              // one-int reflective method.
              if (key != null) {
                 val length = key.size
                 val mapped = CharArray(length)
                 val step = decodeCounter + 67
                 decodeStep = step % 128
                 for (index in 0 until length) {
                    val c = key[index]
                    val charValue: Char = try {
                       var method = MethodLookup.cached(884647761)
                       // When cached returns null, resolve is called with a parameter-type array
                       // that matches the arguments passed to invoke afterwards.
                       if (method == null) {
                          method = MethodLookup.resolve((ViewConfiguration.getWindowTouchSlop() shr 8) + 48,
                             5 - KeyEvent.getModifierMetaStateMask().toByte(),
                             (Process.myPid() shr 22).toChar(), -1965636913, false, "",
                             arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                       }
                       (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                       // Method.invoke wraps anything the target throws in
                       // InvocationTargetException. Rethrowing the cause surfaces the original
                       // exception, and e itself is rethrown when there is no cause.
                       throw e.cause ?: e
                    }
                    mapped[index] = charValue
                 }
                 key = mapped
              }
              val seed = keyOffsetSeed
              // shift is derived once from keyOffsetSeed and subtracted from every output char,
              // whichever path runs.
              val shift: Int = try {
                 var method = MethodLookup.cached(-527748713)
                 if (method == null) {
                    val firstFloat = TypedValue.complexToFloat(0)
                    val group = signOf(firstFloat) + 535
                    val secondFloat = TypedValue.complexToFloat(0)
                    val width = 3 - signOf(secondFloat)
                    val c = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                    method = MethodLookup.resolve(group, width, c, 1592218633, false, decodeName(0, 1, 0),
                       arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                 }
                 (method as Method).invoke(null, seed) as Int
              } catch (e: Throwable) {
                 throw e.cause ?: e
              }
              // The input is read from last to first, so output char 0 comes from the final byte.
              if (byteMode) {
                 cursor.limit = bytes!!.size
                 val result = CharArray(cursor.limit)
                 cursor.index = 0
                 while (cursor.index < cursor.limit) {
                    val step = decodeStep + 123
                    decodeCounter = step % 128
                    // Bytes are signed, so an offset is added before indexing key. Example: byte
                    // -107 with offset 127 reads key[20].
                    result[cursor.index] = (key!![bytes[cursor.limit - 1 - cursor.index] + offset].code - shift).toChar()
                    try {
                       var method = MethodLookup.cached(-986271398)
                       if (method == null) {
                          val uptimeMillis = SystemClock.uptimeMillis()
                          val scrollFriction = ViewConfiguration.getScrollFriction()
                          method = MethodLookup.resolve(297 - signOf(uptimeMillis),
                             5 - KeyEvent.getModifierMetaStateMask().toByte(),
                             (signOf(scrollFriction) - 1).toChar(), 2069550276, false, decodeName(0, 0, 0),
                             arrayOf<Class<*>>(Any::class.java, Any::class.java))
                       }
                       (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                       throw e.cause ?: e
                    }
                 }
                 out[0] = String(result)
                 return
              }
              // The char path subtracts the offset from each input char code to get the key index,
              // reversing the input just as the byte path does.
              if (charMode) {
                 cursor.limit = chars!!.size
                 val result = CharArray(cursor.limit)
                 cursor.index = 0
                 while (cursor.index < cursor.limit) {
                    result[cursor.index] = (key!![chars[cursor.limit - 1 - cursor.index].code - offset].code - shift).toChar()
                    try {
                       var method = MethodLookup.cached(-986271398)
                       if (method == null) {
                          val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                          method = MethodLookup.resolve(signOf(globalActionKeyTimeout) + 295,
                             (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                             (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), 2069550276, false,
                             decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                       }
                       (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                       throw e.cause ?: e
                    }
                 }
                 out[0] = String(result)
                 return
              }
              // The int path is the only loop that advances cursor.index itself. It uses int value
              // minus offset as the key index.
              cursor.limit = ints!!.size
              val result = CharArray(cursor.limit)
              cursor.index = 0
              val step = decodeStep + 95
              decodeCounter = step % 128
              while (cursor.index < cursor.limit) {
                 val next = decodeStep + 3
                 decodeCounter = next % 128
                 result[cursor.index] = (key!![ints[cursor.limit - 1 - cursor.index] - offset].code - shift).toChar()
                 cursor.index++
              }
              out[0] = String(result)
        }

        // Builds a lookup name from the byte table.
        private fun decodeName(start: Short, base: Int, size: Int): String {
              // Builds size * 4 + 1 bytes: the first is 116 - base * 4, and each later one
              // subtracts the next table entry, starting at start * 4 + 4.
              var value = 116 - base * 4
              val last = size * 4
              var position = start * 4 + 4
              val table = nameTable
              val result = ByteArray(last + 1)
              var index = 0
              if (table == null) {
                 value = position++ + -value
              }
              while (true) {
                 result[index] = value.toByte()
                 // With size 0, last is 0, so the loop returns right after writing the first byte
                 // and never reads the table. The calls in decode all pass size 0.
                 if (index == last) {
                    return asciiString(result)
                 }
                 index++
                 val delta = -table!![position]
                 position++
                 value += delta
              }
        }

        // Decodes an obfuscated string into out[0] using the companion's key values.
        private fun decodeKey(seed: CharArray, source: CharArray, mask: Char, shift: Int, table: CharArray, out: Array<Any?>) {
              val holder = CharIntHolder()
              val length = seed.size
              val state = CharArray(length)
              val tableLength = table.size
              val work = CharArray(tableLength)
              // seed and table are copied so that the xor and add steps below change only the
              // local state and work arrays, never the caller's.
              System.arraycopy(seed, 0, state, 0, length)
              System.arraycopy(table, 0, work, 0, tableLength)
              // Requires seed to have at least one element and table at least three. The shift is
              // truncated to its low 16 bits by toChar before being added.
              state[0] = (state[0].code xor mask.code).toChar()
              work[2] = (work[2].code + shift.toChar().code).toChar()
              val sourceLength = source.size
              val result = CharArray(sourceLength)
              holder.index = 0
              val step = keyDecodeStep + 9
              keyDecodeCounter = step % 128
              while (holder.index < sourceLength) {
                 val next = keyDecodeCounter + 7
                 keyDecodeStep = next % 128
                 // Each source char costs four reflective calls. The first two take the holder and
                 // return the indices first and second, the third updates the holder, and the
                 // fourth produces the char stored in work[second].
                 val first: Int = try {
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                       method = MethodLookup.resolve(MotionEvent.axisFromString("") + 363, KeyEvent.getDeadChar(0, 0) + 6,
                          (48927 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(), 1699824844, false,
                          keyName(0, -1, 0), arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, holder) as Int
                 } catch (e: Throwable) {
                    throw e.cause ?: e
                 }
                 val second: Int = try {
                    var method = MethodLookup.cached(-2127209001)
                    if (method == null) {
                       val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                       method = MethodLookup.resolve(59 - ImageFormat.getBitsPerPixel(0),
                          6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                          (signOf(elapsedRealtimeNanos) + 43248).toChar(), 1062811721, false, "",
                          arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, holder) as Int
                 } catch (e: Throwable) {
                    throw e.cause ?: e
                 }
                 // state is read at holder.index % 4, so seed needs at least min(4, source.size)
                 // elements.
                 val mixedState = state[holder.index % 4].code * 32718
                 val tableChar = work[first]
                 try {
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                       method = MethodLookup.resolve((ViewConfiguration.getWindowTouchSlop() shr 8) + 374,
                          6 - TextUtils.indexOf("", ""), (View.resolveSize(0, 0) + 58976).toChar(), -819572188, false,
                          keyName(14, -1, 0),
                          arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, holder, mixedState, tableChar.code)
                 } catch (e: Throwable) {
                    throw e.cause ?: e
                 }
                 val product = state[second].code * 32718
                 val nextChar = work[first]
                 val charValue: Char = try {
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                       method = MethodLookup.resolve(ExpandableListView.getPackedPositionGroup(0L) + 448,
                          6 - TextUtils.indexOf("", ""), (59490 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                          -1686416975, false, keyName(13, -1, 0),
                          arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, product, nextChar.code) as Char
                 } catch (e: Throwable) {
                    throw e.cause ?: e
                 }
                 work[second] = charValue
                 // holder.value is the field the third reflective call was given the mixed inputs
                 // for, and it feeds state for later chars.
                 state[second] = holder.value
                 // The int and char key terms are narrowed by toInt and toChar before widening, so
                 // only their low 32 and 16 bits take part. The final toChar keeps the low 16 bits
                 // of the whole xor.
                 val mixed: Long = (source[holder.index].code.toLong() xor state[second].code.toLong()) xor
                    (keyLong xor 0x44faa26c9055767dL) xor
                    (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                 result[holder.index] = mixed.toInt().toChar()
                 holder.index++
              }
              out[0] = String(result)
        }

        // Builds a lookup name from the companion's byte table.
        private fun keyName(first: Byte, start: Int, count: Short): String {
              // Builds count * 3 + 1 bytes, starting from 122 - first * 4. position is incremented
              // before each table read, so the first entry read is start + 5.
              var position = start + 4
              var value = 122 - first * 4
              val last = count * 3
              val table = keyNameTable
              val result = ByteArray(last + 1)
              var index = -1
              if (table == null) {
                 value += -last
              }
              while (true) {
                 index++
                 result[index] = value.toByte()
                 position++
                 if (index == last) {
                    return asciiString(result)
                 }
                 value += -table!![position]
              }
        }

        // Same result as the deprecated String(byte[], hibyte = 0) constructor.
        private fun asciiString(bytes: ByteArray): String {
              // Masking with 0xff maps negative bytes to chars 128..255 instead of sign-extending
              // them.
              return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }

        private fun signOf(value: Float): Int {
              // NaN fails both comparisons and returns -1. -0.0f compares equal to 0.0f and
              // returns 0.
              return if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
        }

        private fun signOf(value: Long): Int {
              // Standard signum: -1, 0 or 1 by the sign of value.
              return if (value < 0L) -1 else if (value == 0L) 0 else 1
        }
    }
}
