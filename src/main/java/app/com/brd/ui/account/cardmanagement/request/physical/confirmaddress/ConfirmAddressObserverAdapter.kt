/*
 * Wraps a Kotlin one-argument function as an androidx Observer, so each value passed to onChanged
 * goes straight to that function, and equals and hashCode compare adapters by the function they
 * wrap. Each instance method also updates two counters in the companion, and equals and
 * getFunctionDelegate throw depending on their parity. The companion's addMethodName looks up
 * classes, methods and a static field by names built at run time, may store a found Method in that
 * field, passes it to further looked-up methods, and appends either a method description or null
 * to the caller's list. decodeInto, decodeBytes and decodeNameInto build those names, and unwrap
 * rethrows the real cause of a failed reflective call.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.confirmaddress

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.Observer
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * The wrapped function is the only per-instance state, and every counter the methods touch lives
 * in the companion, so a call on one adapter changes how the next call on any other adapter
 * behaves.
 */
class ConfirmAddressObserverAdapter internal constructor(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?): Unit {
        // The first write to branchSeed is overwritten two lines later, so after onChanged
        // branchSeed is (branchCounter + 91) % 128, and the function is invoked with the value
        // unchanged, including null. Example: with branchCounter 0, branchSeed ends as 91.
        var next: Int = branchCounter + 77
        branchSeed = (next % 128)
        function.invoke(value)
        var after: Int = branchCounter + 91
        branchSeed = (after % 128)
    }
    override fun hashCode(): Int {
        // branchCounter is set here, but getFunctionDelegate overwrites it again before it is
        // read. branchSeed then becomes that newer branchCounter plus 1, mod 128. The hash equals
        // the wrapped function's own hashCode, so it agrees with equals, which also compares
        // delegates.
        var next: Int = branchSeed + 37
        branchCounter = (next % 128)
        var hash: Int = getFunctionDelegate().hashCode()
        var after: Int = branchCounter + 1
        branchSeed = (after % 128)
        return hash
    }
    override fun getFunctionDelegate(): Function<*> {
        // 41 is odd, so next is odd exactly when branchSeed is even, and then a
        // NullPointerException is thrown instead of returning the function. Example: branchSeed 1
        // gives 42, which is even, so the function is returned; branchSeed 2 gives 43 and throws.
        // branchCounter is updated before the check either way.
        var next: Int = branchSeed + 41
        branchCounter = (next % 128)
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return function as Function<*>
    }
    override fun equals(other: Any?): Boolean {
        // Returns false for null and for any non-Observer. An Observer that is not a
        // FunctionAdapter also gets false, but only after the parity check has passed.
        if (other is Observer<*>) {
            var next: Int = branchSeed + 1
            branchCounter = (next % 128)
            // Here next = branchSeed + 1 is odd exactly when branchSeed is even, which is the same
            // condition under which getFunctionDelegate throws. So equals throws
            // NullPointerException in that state rather than returning.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            if (other is FunctionAdapter) {
                // Both sides run their own getFunctionDelegate, and each run reads and rewrites
                // the shared counters. Two adapters are equal when their delegates compare equal.
                var same: Boolean = getFunctionDelegate() == other.getFunctionDelegate()
                var after: Int = branchCounter + 3
                branchSeed = (after % 128)
                return same
            }
        }
        return false
    }
    /**
     * Every field here is static and shared by all adapters. None of the updates to these counters
     * is synchronized.
     */
    companion object {
        private const val KEY_SEED = 42
        private val encodedData = byteArrayOf()
        private val tableBytes = byteArrayOf()
        /**
         * altCounterA and altCounterB are read and written only inside decodeInto. There they pick
         * where the final character shift starts.
         */
        private var altCounterA: Int = 0
        private var altCounterB: Int = 1
        private val tableLength: Int = 205
        /**
         * branchSeed and branchCounter hold values in 0..127 after every update, because each
         * write is taken mod 128. The parity of branchSeed decides whether getFunctionDelegate and
         * equals throw, and which path addMethodName takes.
         */
        private var branchSeed: Int = 1
        private var branchCounter: Int = 0


        /**
         * decodeInto maps this array into a fresh copy on every call, so the stored array itself
         * is never changed.
         */
        private var charTable = charArrayOf()


        // Looks up a static field, fills it from the declared methods when empty and adds one method's text to the list
        @JvmStatic
        fun addMethodName(list: MutableList<Any?>): Int {
            var className = arrayOfNulls<Any>(1)
            decodeInto(intArrayOf(), byteArrayOf(), true, className)
            var ownerClass: Class<*> = Class.forName((className[0] as String).intern())
            var methodName = arrayOfNulls<Any>(1)
            decodeInto(intArrayOf(), byteArrayOf(0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0), false, methodName)
            // methods is a one-element array holding a public method, found by a decoded name,
            // that takes one String. Later it is handed to the looked-up compute method, and its
            // first slot is the only one read back.
            var methods: Array<Method?> = arrayOf(ownerClass.getMethod((methodName[0] as String).intern(), String::class.java))
            // MethodLookup.getCached is keyed by a number, and a null result means the member has
            // not been resolved yet. The same pattern appears at each later lookup in this file: a
            // fixed number plus platform calls on zero or empty inputs supply the resolve
            // arguments, and the name comes from decodeNameInto.
            var fieldRef: Any? = MethodLookup.getCached(-1659296527)
            if (fieldRef == null) {
                var lookupStart: Int = ExpandableListView.getPackedPositionType(0L) + 436
                var lookupLength: Int = KeyEvent.keyCodeFromString("") + 6
                var lookupChar: Char = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                var data: ByteArray = encodedData
                var first: Byte = data[7]
                var second: Byte = data[10]
                var name = arrayOfNulls<Any>(1)
                decodeNameInto(first.toInt(), second.toShort(), first.toShort(), name)
                fieldRef = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 594887023, false, name[0] as String, null)
            }
            // The scan runs only while the static field is null. Once a matching Method has been
            // stored, later calls skip straight to reading the field.
            if ((fieldRef as Field).get(null) == null) {
                var zoomControlsTimeout: Long = ViewConfiguration.getZoomControlsTimeout()
                var declaredMethods: Array<Method> = (MethodLookup.loadClass(437 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1), View.resolveSize(0, 0) + 6, (ViewConfiguration.getPressedStateDuration() shr 16).toChar()) as Class<*>).declaredMethods
                var length: Int = declaredMethods.size
                var index: Int = 0
                while (index < length) {
                    var method: Method = declaredMethods[index]
                    // For each declared method, an int is read from it through a decoded accessor
                    // and passed to a decoded static check that returns a Boolean. Only methods
                    // for which the check returns true go on to the return-type and parameter
                    // tests.
                    var matches: Boolean = try {
                        var memberOwnerName = arrayOfNulls<Any>(1)
                        decodeInto(intArrayOf(), byteArrayOf(), true, memberOwnerName)
                        var memberOwner: Class<*> = Class.forName((memberOwnerName[0] as String).intern())
                        var accessorName = arrayOfNulls<Any>(1)
                        decodeInto(intArrayOf(), byteArrayOf(), true, accessorName)
                        var flagArgs = arrayOf<Any?>(memberOwner.getMethod((accessorName[0] as String).intern()).invoke(method) as Int)
                        var checkerOwnerName = arrayOfNulls<Any>(1)
                        decodeInto(intArrayOf(), byteArrayOf(), true, checkerOwnerName)
                        var checkerOwner: Class<*> = Class.forName((checkerOwnerName[0] as String).intern())
                        var checkerName = arrayOfNulls<Any>(1)
                        decodeInto(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0), true, checkerName)
                        checkerOwner.getMethod((checkerName[0] as String).intern(), Int::class.java).invoke(null, *flagArgs) as Boolean
                    } catch (t: Throwable) {
                        // Method.invoke wraps any exception thrown by its target. unwrap rethrows
                        // the target's own exception, so callers see the real failure rather than
                        // the reflection wrapper.
                        throw unwrap(t)
                    }
                    if (matches) {
                        var next: Int = branchSeed + 3
                        branchCounter = (next % 128)
                        // Both branches do the same thing and differ only in the reverse flag
                        // passed to decodeInto. Either way, a method whose return type is not the
                        // primitive long is skipped. The increment comes before continue because
                        // continue jumps past the increment at the loop's end.
                        if (next % 2 != 0) {
                            var longType: Class<Long> = Long::class.java
                            var returnType: Any? = try {
                                var typeOwnerName = arrayOfNulls<Any>(1)
                                decodeInto(intArrayOf(), byteArrayOf(), false, typeOwnerName)
                                var typeOwner: Class<*> = Class.forName((typeOwnerName[0] as String).intern())
                                var typeGetterName = arrayOfNulls<Any>(1)
                                decodeInto(intArrayOf(), byteArrayOf(), true, typeGetterName)
                                typeOwner.getMethod((typeGetterName[0] as String).intern()).invoke(method)
                            } catch (t: Throwable) {
                                throw unwrap(t)
                            }
                            if (longType != returnType) {
                                index++
                                continue
                            }
                        } else {
                            var longType: Class<Long> = Long::class.java
                            var returnType: Any? = try {
                                var typeOwnerName = arrayOfNulls<Any>(1)
                                decodeInto(intArrayOf(), byteArrayOf(), true, typeOwnerName)
                                var typeOwner: Class<*> = Class.forName((typeOwnerName[0] as String).intern())
                                var typeGetterName = arrayOfNulls<Any>(1)
                                decodeInto(intArrayOf(), byteArrayOf(), false, typeGetterName)
                                typeOwner.getMethod((typeGetterName[0] as String).intern()).invoke(method)
                            } catch (t: Throwable) {
                                throw unwrap(t)
                            }
                            if (longType != returnType) {
                                index++
                                continue
                            }
                        }
                        var parameterTypes: Array<*> = try {
                            var typesOwnerName = arrayOfNulls<Any>(1)
                            decodeInto(intArrayOf(), byteArrayOf(), true, typesOwnerName)
                            var typesOwner: Class<*> = Class.forName((typesOwnerName[0] as String).intern())
                            var typesGetterName = arrayOfNulls<Any>(1)
                            decodeInto(intArrayOf(), byteArrayOf(), false, typesGetterName)
                            typesOwner.getMethod((typesGetterName[0] as String).intern()).invoke(method) as Array<*>
                        } catch (t: Throwable) {
                            throw unwrap(t)
                        }
                        // A candidate matches only with exactly two parameters, the first a
                        // primitive long and the second the class named by the decoded string. Any
                        // other shape falls through to the shared index increment.
                        if (parameterTypes.size == 2) {
                            var sizeStep: Int = branchSeed + 9
                            branchCounter = (sizeStep % 128)
                            if (Long::class.java == parameterTypes[0]) {
                                var secondTypeName = arrayOfNulls<Any>(1)
                                decodeInto(intArrayOf(), byteArrayOf(), true, secondTypeName)
                                if (Class.forName((secondTypeName[0] as String).intern()) == parameterTypes[1]) {
                                    var matchStep: Int = branchSeed + 25
                                    branchCounter = (matchStep % 128)
                                    // This uses the same cache key and the same decodeNameInto
                                    // arguments as the lookup above, so it resolves to the same
                                    // static field. The matching Method is written into that
                                    // field, which stops future calls from scanning again.
                                    var setterRef: Any? = MethodLookup.getCached(-1659296527)
                                    if (setterRef == null) {
                                        var lookupStart: Int = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 436
                                        var lookupLength: Int = 5 - ExpandableListView.getPackedPositionChild(0L)
                                        var packedPositionForGroup: Long = ExpandableListView.getPackedPositionForGroup(0)
                                        var lookupChar: Char = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                                        var data: ByteArray = encodedData
                                        var first: Byte = data[7]
                                        var second: Byte = data[10]
                                        var name = arrayOfNulls<Any>(1)
                                        decodeNameInto(first.toInt(), second.toShort(), first.toShort(), name)
                                        setterRef = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 594887023, false, name[0] as String, null)
                                    }
                                    (setterRef as Field).set(null, method)
                                    var getterRef: Any? = MethodLookup.getCached(-1659296527)
                                    if (getterRef == null) {
                                        var lookupStart: Int = View.MeasureSpec.makeMeasureSpec(0, 0) + 436
                                        var lookupLength: Int = 5 - TextUtils.indexOf("", '0')
                                        var degrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                        var lookupChar: Char = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                                        var data: ByteArray = encodedData
                                        var first: Byte = data[7]
                                        var second: Byte = data[10]
                                        var name = arrayOfNulls<Any>(1)
                                        decodeNameInto(first.toInt(), second.toShort(), first.toShort(), name)
                                        getterRef = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 594887023, false, name[0] as String, null)
                                    }
                                    // The Method is read back from the field and passed, together
                                    // with 0L, to a looked-up static method taking (Long, Method).
                                    // The break leaves the scan after the first match. Any later
                                    // methods are therefore never examined.
                                    var stored: Any? = (getterRef as Field).get(null)
                                    try {
                                        var callArgs = arrayOfNulls<Any>(2)
                                        callArgs[1] = stored
                                        callArgs[0] = 0L
                                        var callRef: Any? = MethodLookup.getCached(1304646653)
                                        if (callRef == null) {
                                            var lookupStart: Int = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 436
                                            var lookupLength: Int = 6 - Color.argb(0, 0, 0, 0)
                                            var lookupChar: Char = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                                            var data: ByteArray = encodedData
                                            var first: Byte = data[10]
                                            var second: Byte = data[7]
                                            var name = arrayOfNulls<Any>(1)
                                            decodeNameInto(first.toInt(), second.toShort(), first.toShort(), name)
                                            callRef = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -206621085, false, name[0] as String, arrayOf<Class<*>>(Long::class.java, Method::class.java))
                                        }
                                        var callResult: Long = (callRef as Method).invoke(null, *callArgs) as Long
                                        break
                                    } catch (t: Throwable) {
                                        throw unwrap(t)
                                    }
                                }
                            }
                        }
                    }
                    index++
                }
            }
            // This read runs whether or not the scan happened, so holder is either the Method
            // stored in this call or one stored by an earlier call.
            var holderRef: Any? = MethodLookup.getCached(-1659296527)
            if (holderRef == null) {
                var lookupStart: Int = (ViewConfiguration.getTapTimeout() shr 16) + 436
                var elapsedRealtimeNanos: Long = SystemClock.elapsedRealtimeNanos()
                var lookupLength: Int = 7 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                var lookupChar: Char = TextUtils.indexOf("", "").toChar()
                var data: ByteArray = encodedData
                var first: Byte = data[7]
                var second: Byte = data[10]
                var name = arrayOfNulls<Any>(1)
                decodeNameInto(first.toInt(), second.toShort(), first.toShort(), name)
                holderRef = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 594887023, false, name[0] as String, null)
            }
            var holder: Any? = (holderRef as Field).get(null)
            var resultValue: Long = try {
                var holderArgs = arrayOf<Any?>(holder)
                var registerRef: Any? = MethodLookup.getCached(-1414347526)
                if (registerRef == null) {
                    var lookupStart: Int = 436 - (android.os.Process.myTid() shr 22)
                    var lookupLength: Int = (ViewConfiguration.getEdgeSlop() shr 16) + 6
                    var complexToFraction: Float = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    var lookupChar: Char = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                    var data: ByteArray = encodedData
                    var first: Byte = data[10]
                    var second: Byte = data[7]
                    var name = arrayOfNulls<Any>(1)
                    decodeNameInto(first.toInt(), second.toShort(), (second + 2).toByte().toShort(), name)
                    registerRef = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 366911844, false, name[0] as String, arrayOf<Class<*>>(Any::class.java))
                }
                (registerRef as Method).invoke(null, *holderArgs)
                var computeArgs = arrayOfNulls<Any>(3)
                computeArgs[2] = null
                computeArgs[1] = methods
                computeArgs[0] = 0
                var computeRef: Any? = MethodLookup.getCached(920929823)
                if (computeRef == null) {
                    var minVolume: Float = AudioTrack.getMinVolume()
                    var lookupStart: Int = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 523
                    var lookupLength: Int = TextUtils.indexOf("", "", 0) + 3
                    var lookupChar: Char = (View.MeasureSpec.getSize(0) + 7705).toChar()
                    var data: ByteArray = encodedData
                    var first: Byte = data[10]
                    var second: Byte = data[7]
                    var name = arrayOfNulls<Any>(1)
                    decodeNameInto(first.toInt(), second.toShort(), (second + 2).toByte().toShort(), name)
                    computeRef = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -2004343935, false, name[0] as String, arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java))
                }
                (computeRef as Method).invoke(null, *computeArgs) as Long
            } catch (t: Throwable) {
                throw unwrap(t)
            }
            var base: Long = -442563780
            var noise: Int = Random().nextInt(267717289)
            var factorLow: Long = -103
            var factorHigh: Long = 104
            var allBits: Long = -1
            var invertedResult: Long = resultValue xor allBits
            var noiseLong: Long = noise.toLong()
            // Checking the eight bit patterns of base, resultValue and noise shows the bitwise
            // terms reduce to base + resultValue for each bit, so the random noise cancels out.
            // That leaves mixed = resultValue - 442563780 - 1665038057, which is resultValue -
            // 2107601837, computed in 64-bit wrapping arithmetic.
            var mixed: Long = factorLow * base + factorLow * resultValue + ((((base xor allBits) or invertedResult) xor allBits) or ((invertedResult or noiseLong) xor allBits)) * factorHigh + -104 * ((((noiseLong xor allBits) or base) or resultValue) xor allBits) + factorHigh * (base or noiseLong) + -1665038057
            var salt: Int = Random().nextInt()
            var memoryMask: Int = (Runtime.getRuntime().freeMemory().toInt() or 0x8f814f10.toInt()).inv()
            // packed keeps the bits of the high 32 bits of mixed under one mask, and ORs in the
            // bits of the low 32 bits of mixed under a second mask. The first mask is computed
            // from fixed constants and a random salt; the second from fixed constants and the
            // runtime's free memory.
            var packed: Int = ((mixed shr 32).toInt() and (((0xdbdfd7ff.toInt() or salt).inv() or 0x18a0152) * 501 - 1616414672 + (salt.inv() or 0xdbdfd7ff.toInt()).inv() * 501)) or (mixed.toInt() and (-861508721 + (0xe52ba4ba.toInt() or memoryMask) * -220 + (memoryMask or 0x602aa0aa) * 220 + 713997446))
            // high is the top 8 bits of packed, taken without sign, so it lies in 0..255. low is
            // the bottom 24 bits, so it lies in 0..16777215.
            var high: Int = packed ushr 24
            var low: Int = packed and 0xffffff
            var flag: Int
            if (high != 0) {
                flag = 1
            } else {
                flag = 0
            }
            var description: String?
            if (flag != 0) {
                var next: Int = branchSeed + 85
                var wrapped: Int = next % 128
                branchCounter = wrapped
                // low is never negative, so low < 1 means low is 0, the only index that methods
                // holds. Example: packed 0x01000000 gives high 1 and low 0, so the description is
                // methods[0].toString() and the call returns 7.
                if (low < 1) {
                    wrapped += 121
                    branchSeed = (wrapped % 128)
                    var picked: Method? = methods[low]
                    if (picked != null) {
                        description = picked.toString()
                        var after: Int = branchSeed + 111
                        branchCounter = (after % 128)
                    } else {
                        // A null slot in methods, a non-zero low, or a zero top byte all add null
                        // to the list. The counters are updated along the way.
                        description = null
                    }
                } else {
                    description = null
                }
            } else {
                description = null
            }
            list.add(description)
            high += 6
            return high * flag
        }


        /**
         * indices supplies start, length, a character shift amount and a rotation count, read from
         * its first four entries. The steps run in a fixed order: map the table, slice it, combine
         * with the mask, rotate, optionally reverse, then shift the characters. The result is
         * written to out[0].
         */
        private fun decodeInto(indices: IntArray, mask: ByteArray?, copy: Boolean, out: Array<Any?>) {
            var offset = IntHolder2()
            var start: Int = indices[0]
            var length: Int = indices[1]
            var rotate: Int = indices[2]
            var shift: Int = indices[3]
            var source: CharArray = charTable
            // Every character of charTable goes through a looked-up static Int-to-Char method. The
            // slice is then copied from this mapped array, never from the raw table.
            if (source != null) {
                var size: Int = source.size
                var mapped: CharArray = CharArray(size)
                for (idx: Int in 0 until size) {
                    var c: Char = source[idx]
                    var mappedChar: Char = try {
                        var args = arrayOf<Any?>(c.code)
                        var mapper: Any? = MethodLookup.getCached(848394456)
                        if (mapper == null) {
                            var lookupStart: Int = 77 - android.os.Process.getGidForName("")
                            var lookupLength: Int = TextUtils.lastIndexOf("", '0', 0) + 7
                            var lookupChar: Char = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10756).toChar()
                            var first: Byte = (tableBytes[1] + 1).toByte()
                            var second: Byte = first
                            mapper = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -1929568954, false, decodeBytes(first, second.toInt(), second), arrayOf<Class<*>>(Int::class.java))
                        }
                        (mapper as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        throw unwrap(t)
                    }
                    mapped[idx] = mappedChar
                }
                source = mapped
            }
            var pick: CharArray = CharArray(length)
            // System.arraycopy throws if start and length reach past the mapped table's end, so
            // length characters must exist from start onward.
            System.arraycopy(source, start, pick, 0, length)
            if (mask != null) {
                var tmp: CharArray = CharArray(length)
                offset.value = 0
                var step: Int = altCounterB + 61
                altCounterA = step % 128
                var prev: Char = 0.toChar()
                // Each character is combined with the previous output character, starting from
                // char 0. The combining method comes from a different lookup depending on whether
                // that position's mask byte is 1. This loop never increments offset itself and
                // relies on the looked-up advancer, which receives the IntHolder, to move
                // offset.value forward.
                while (offset.value < length) {
                    if (mask[offset.value].toInt() == 1) {
                        var idx: Int = offset.value
                        var current: Char = pick[offset.value]
                        var item: Char = try {
                            var args = arrayOfNulls<Any>(2)
                            args[1] = prev.code
                            args[0] = current.code
                            var combiner: Any? = MethodLookup.getCached(-712647920)
                            if (combiner == null) {
                                var lookupStart: Int = 484 - (ViewConfiguration.getTouchSlop() shr 8)
                                var lookupLength: Int = TextUtils.lastIndexOf("", '0', 0, 0) + 7
                                var elapsedRealtimeNanos: Long = SystemClock.elapsedRealtimeNanos()
                                var lookupChar: Char = (33513 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                                var first: Byte = 2.toByte()
                                var second: Byte = (first - 2).toByte()
                                combiner = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 1810480782, false, decodeBytes(first, second.toInt(), second), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (combiner as Method).invoke(null, *args) as Char
                        } catch (t: Throwable) {
                            throw unwrap(t)
                        }
                        tmp[idx] = item
                    } else {
                        var idx: Int = offset.value
                        var current: Char = pick[offset.value]
                        var item: Char = try {
                            var args = arrayOfNulls<Any>(2)
                            args[1] = prev.code
                            args[0] = current.code
                            var combiner: Any? = MethodLookup.getCached(2099920266)
                            if (combiner == null) {
                                combiner = MethodLookup.resolve(-16777144 - Color.rgb(0, 0, 0), Drawable.resolveOpacity(0, 0) + 6, (TextUtils.lastIndexOf("", '0', 0, 0) + 18002).toChar(), -1018800108, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (combiner as Method).invoke(null, *args) as Char
                        } catch (t: Throwable) {
                            throw unwrap(t)
                        }
                        tmp[idx] = item
                    }
                    prev = tmp[offset.value]
                    try {
                        var args = arrayOf<Any?>(offset, offset)
                        var advancer: Any? = MethodLookup.getCached(541561906)
                        if (advancer == null) {
                            var lookupStart: Int = 460 - TextUtils.indexOf("", "")
                            var lookupLength: Int = 6 - (android.os.Process.myTid() shr 22)
                            var lookupChar: Char = (54379 - Color.blue(0)).toChar()
                            var first: Byte = (-tableBytes[1]).toByte()
                            var second: Byte = (first - 1).toByte()
                            advancer = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -1641287252, false, decodeBytes(first, second.toInt(), second), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advancer as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw unwrap(t)
                    }
                }
                pick = tmp
            }
            // This rotates left by shift positions. Example: with length 5 and shift 2, "abcde"
            // becomes "cdeab", since the first two characters move to positions 3 and 4. A shift
            // greater than length makes remainder negative, and arraycopy then throws.
            if (shift > 0) {
                var rotatedTmp: CharArray = CharArray(length)
                System.arraycopy(pick, 0, rotatedTmp, 0, length)
                var remainder: Int = length - shift
                System.arraycopy(rotatedTmp, 0, pick, remainder, shift)
                System.arraycopy(rotatedTmp, shift, pick, 0, remainder)
            }
            // Despite its name, copy reverses the characters when true. Example: "cdeab" becomes
            // "baedc".
            if (copy) {
                var reversed: CharArray = CharArray(length)
                offset.value = 0
                while (offset.value < length) {
                    reversed[offset.value] = pick[length - offset.value - 1]
                    offset.value++
                }
                pick = reversed
            }
            // Subtracts indices[2] from each character code. When altCounterA + 15 is even, the
            // first character is skipped. The subtraction runs only when that amount is positive.
            if (rotate > 0) {
                var step: Int = altCounterA + 15
                altCounterB = step % 128
                if (step % 2 == 0) {
                    offset.value = 1
                } else {
                    offset.value = 0
                }
                while (offset.value < length) {
                    pick[offset.value] = (pick[offset.value].code - indices[2]).toChar()
                    offset.value++
                    var loopStep: Int = altCounterA + 5
                    altCounterB = loopStep % 128
                }
            }
            out[0] = pick.concatToString()
        }


        /**
         * Only one level is removed: a cause that itself has a cause is returned as it is, and a
         * throwable with no cause is returned unchanged.
         */
        private fun unwrap(th: Throwable): Throwable {
            return if (th.cause != null) th.cause!! else th
        }


        /**
         * The output has 1 - 3 * count bytes, so count must be 0 or negative. Example: count 0
         * gives one byte and no table read; count -1 gives four bytes.
         */
        private fun decodeBytes(base: Byte, count: Int, offset: Byte): String {
            var tableIndex = 3 - offset * 2
            var table = tableBytes
            var value = 106 - base * 2
            var scaled = count * 3
            var dst = ByteArray(1 - scaled)
            var last = 0 - scaled
            var i = 0
            if (table == null) {
                value += tableIndex
            }
            // The first byte is 106 - 2 * base. Each later byte adds the next tableBytes entry,
            // reading upward from index 4 - 2 * offset. The loop stops once i reaches -3 * count,
            // and the bytes are read as ISO-8859-1, one character per byte.
            while (true) {
                dst[i] = value.toByte()
                var next = i + 1
                if (i == last) {
                    return String(dst, Charsets.ISO_8859_1)
                }
                tableIndex++
                value += table[tableIndex]
                i = next
            }
        }


        /**
         * The output has 17 - 16 * lengthSeed bytes, and the first byte is 99 - baseSeed truncated
         * to a byte. Example: lengthSeed 0 gives 17 bytes, and lengthSeed 1 gives a single byte
         * with no table read.
         */
        private fun decodeNameInto(lengthSeed: Int, offsetSeed: Short, baseSeed: Short, out: Array<Any?>) {
            var value = 99 - baseSeed
            var scaled = lengthSeed * 16
            var tableIndex = 19 - offsetSeed * 16
            var table = encodedData
            var dst = ByteArray(17 - scaled)
            var last = 16 - scaled
            var i = 0
            if (table == null) {
                value = last + -value + 6
            }
            // Each following byte is the previous value minus the next encodedData entry plus 6.
            // Entries are read from index 20 - 16 * offsetSeed upward, because tableIndex is
            // incremented before each use. Bytes are truncated to 8 bits and read as ISO-8859-1.
            while (true) {
                dst[i] = value.toByte()
                var next = i + 1
                tableIndex++
                if (i == last) {
                    out[0] = String(dst, Charsets.ISO_8859_1)
                    return
                }
                value = value + -table[tableIndex] + 6
                i = next
            }
        }
    }
}
