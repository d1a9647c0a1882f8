/*
 * Forwards a view tap to AddPostpaidBillConfirmFragment.onConfirmClick, and in the companion
 * resolves and reports a method description through reflection. addMethodNames builds a
 * one-element Method array from OkHttpClient.Builder. It makes sure a static field reached through
 * MethodLookup holds a method picked from a looked-up class's declared methods, then passes that
 * field's value and the array to further looked-up methods to get a long. From that long it
 * decides whether to add the array's method text or null to the caller's list. Every member and
 * class name comes from decodeString or decodeEncodedString, and decodeString fetches its
 * per-character helpers by names from decodeKeyString. The counter pairs stateIndexA/stateIndexB
 * and tempIndexA/tempIndexB are plain static state stepped modulo 128 across calls, and their
 * parities pick branches in invoke, addMethodNames and decodeString.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.confirmdetails

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import okhttp3.OkHttpClient
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random

/**
 * Holds the fragment so the instance can be used as a View -> Unit function; each invocation hands
 * the tapped view on to the fragment.
 */
class AddPostpaidBillConfirmFragmentLambda0(@JvmField val fragment: AddPostpaidBillConfirmFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Every write in the companion keeps stateIndexA even and stateIndexB odd, since each adds
        // an odd step to a value of the other parity and taking modulo 128 keeps parity. So before
        // is even here. From the starting pair 0 and 1 this sets stateIndexA to 92 and then
        // stateIndexB to (92 + 91) % 128 = 55.
        val before = stateIndexB + 91
        stateIndexA = before % 128
        if (before % 2 != 0) {
            fragment.onConfirmClick(view)
            throw NullPointerException()
        }
        fragment.onConfirmClick(view)
        // Advances stateIndexB from the freshly stored stateIndexA so the next call starts from a
        // new pair.
        val after = stateIndexA + 91
        stateIndexB = after % 128
    }

    companion object {
        /**
         * Byte table added to the running value in decodeKeyString; it is read only when half is
         * negative, starting at index 4 - 4 * seed.
         */
        private val emptyKeyBytes = byteArrayOf()
        private const val keyLength = 92
        /**
         * tempIndexA and tempIndexB are static counters stepped modulo 128 by decodeString.
         * tempIndexA stays even and tempIndexB odd, which fixes the reverse branch taken there.
         */
        private var tempIndexA = 0
        private var tempIndexB = 1
        /**
         * Source of the difference values for decodeEncodedString, and also of the byte arguments
         * callers pass to it, read at indices 5, 7, 10 and 11.
         */
        private val encodedBytes = byteArrayOf()
        private const val encodedLength = 41
        /**
         * stateIndexA and stateIndexB are static counters shared by invoke and addMethodNames,
         * each stepped modulo 128 by an odd amount; their parity picks branches in both methods.
         */
        private var stateIndexA = 0
        private var stateIndexB = 1
        /**
         * Passed as the second int argument of the transform helper in decodeString, together with
         * each shifted character code.
         */
        private var magicSeed = -1215772635

        // Looks up OkHttpClient.Builder members reflectively and adds a method description to the list.
        @JvmStatic
        fun addMethodNames(result: MutableList<String?>): Int {
            // Each decode writes its string into slot 0 of a one-element array; decodeString and
            // decodeEncodedString both return their result through this out-parameter form.
            val builderMethodName = arrayOfNulls<Any>(1)
            decodeString(
                119 - KeyEvent.keyCodeFromString(""),
                charArrayOf(),
                5 - TextUtils.getTrimmedLength(""),
                3 - TextUtils.lastIndexOf("", '0'),
                true,
                builderMethodName
            )
            // getMethod finds a public no-argument method and throws NoSuchMethodException if the
            // decoded name has none. methods keeps exactly one entry, which bounds the index check
            // near the end.
            val methods = arrayOf<Method?>(
                OkHttpClient.Builder::class.java.getMethod((builderMethodName[0] as String).intern())
            )
            // All four lookups under id -1659296527 decode the same bytes (indices 7 and 10), so
            // they reach one static field. A non-null cached value skips both the decode and the
            // lookupMember call.
            var methodField = MethodLookup.cached(-1659296527)
            if (methodField == null) {
                val bytes = encodedBytes
                val fieldName = arrayOfNulls<Any>(1)
                decodeEncodedString(bytes[7], bytes[10], (-bytes[10]).toByte(), fieldName)
                methodField = MethodLookup.lookupMember(
                    436 - (KeyEvent.getMaxKeyCode() shr 16),
                    7 - SystemClock.uptimeMillis().compareTo(0L),
                    View.resolveSize(0, 0).toChar(),
                    594887023,
                    false,
                    fieldName[0] as String,
                    null
                )
            }
            // The declared-method scan runs only while the field still reads null; once a method
            // is stored, later calls reuse it.
            if ((methodField as Field).get(null) == null) {
                val complexValue = TypedValue.complexToFloat(0)
                val declaredMethods = (MethodLookup.lookupClass(
                    (if (complexValue > 0.0F) 1 else if (complexValue == 0.0F) 0 else -1) + 436,
                    7 - SystemClock.uptimeMillis().compareTo(0L),
                    (KeyEvent.getMaxKeyCode() shr 16).toChar()
                ) as Class<*>).declaredMethods
                // Each candidate must pass, in order, the Boolean check, the long comparison, the
                // two-entry array check and the class match below. The first one that passes is
                // stored and registered, and break ends the scan.
                for (method in declaredMethods) {
                    stateIndexA = (stateIndexB + 79) % 128
                    // Reflective invoke wraps failures in InvocationTargetException; rethrowing
                    // the cause hands the original exception to the caller. Any failure aborts the
                    // whole call rather than skipping to the next candidate.
                    val accepted = try {
                        val firstClassName = arrayOfNulls<Any>(1)
                        decodeString(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 110,
                            charArrayOf(),
                            Drawable.resolveOpacity(0, 0) + 24,
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 15,
                            true,
                            firstClassName
                        )
                        val firstClass = Class.forName((firstClassName[0] as String).intern())
                        val complexFloat = TypedValue.complexToFloat(0)
                        val intGetterName = arrayOfNulls<Any>(1)
                        decodeString(
                            118 - (ViewConfiguration.getEdgeSlop() shr 16),
                            charArrayOf(),
                            12 - (if (complexFloat > 0.0F) 1 else if (complexFloat == 0.0F) 0 else -1),
                            7 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            false,
                            intGetterName
                        )
                        // The int read from the candidate through a no-argument getter becomes the
                        // argument of the static Boolean check that follows.
                        val intValue = firstClass.getMethod((intGetterName[0] as String).intern())
                            .invoke(method) as Int
                        val checkClassName = arrayOfNulls<Any>(1)
                        decodeString(
                            android.os.Process.getElapsedCpuTime().compareTo(0L) + 110,
                            charArrayOf(),
                            Drawable.resolveOpacity(0, 0) + 26,
                            11 - TextUtils.indexOf("", '0', 0, 0),
                            false,
                            checkClassName
                        )
                        val checkClass = Class.forName((checkClassName[0] as String).intern())
                        val checkName = arrayOfNulls<Any>(1)
                        decodeString(
                            118 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            charArrayOf(),
                            8 - (ViewConfiguration.getTouchSlop() shr 8),
                            7 - View.combineMeasuredStates(0, 0),
                            true,
                            checkName
                        )
                        // A static method taking one int decides whether the candidate goes on; a
                        // false result moves the loop to the next declared method.
                        checkClass.getMethod((checkName[0] as String).intern(), Int::class.java)
                            .invoke(null, intValue) as Boolean
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (accepted) {
                        val longClass = Long::class.java
                        val returned = try {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val ownerClassName = arrayOfNulls<Any>(1)
                            decodeString(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 110,
                                charArrayOf(),
                                TextUtils.indexOf("", "", 0) + 24,
                                15 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                true,
                                ownerClassName
                            )
                            val ownerClass = Class.forName((ownerClassName[0] as String).intern())
                            val getterName = arrayOfNulls<Any>(1)
                            decodeString(
                                TextUtils.getOffsetAfter("", 0) + 120,
                                charArrayOf(),
                                14 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                1 - ExpandableListView.getPackedPositionChild(0L),
                                true,
                                getterName
                            )
                            // Whatever this getter returns is compared by equality with the Class
                            // of the primitive long.
                            ownerClass.getMethod((getterName[0] as String).intern()).invoke(method)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (longClass == returned) {
                            val types = try {
                                val length = PointF.length(0.0F, 0.0F)
                                val ownerClassName = arrayOfNulls<Any>(1)
                                decodeString(
                                    110 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    charArrayOf(),
                                    25 - SystemClock.elapsedRealtime().compareTo(0L),
                                    15 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1),
                                    true,
                                    ownerClassName
                                )
                                val ownerClass = Class.forName((ownerClassName[0] as String).intern())
                                val getterName = arrayOfNulls<Any>(1)
                                decodeString(
                                    119 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                    charArrayOf(),
                                    17 - (android.os.Process.myTid() shr 22),
                                    TextUtils.getCapsMode("", 0, 0) + 11,
                                    false,
                                    getterName
                                )
                                // The cast requires the getter to return an object array; anything
                                // else raises ClassCastException, which has no cause and so is
                                // rethrown unchanged.
                                ownerClass.getMethod((getterName[0] as String).intern())
                                    .invoke(method) as Array<Any?>
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Only two-entry arrays go on; any other size drops this candidate.
                            if (types.size == 2) {
                                val counter = stateIndexA + 97
                                stateIndexB = counter % 128
                                // counter is stateIndexA plus 97. With stateIndexA even, counter
                                // is odd, so types[0] is the entry compared with the primitive
                                // long class, and stateIndexB stays odd.
                                if (if (counter % 2 == 0) Long::class.java == types[1] else Long::class.java == types[0]) {
                                    val expectedClassName = arrayOfNulls<Any>(1)
                                    decodeString(
                                        Color.alpha(0) + 110,
                                        charArrayOf(),
                                        24 - Drawable.resolveOpacity(0, 0),
                                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 15,
                                        true,
                                        expectedClassName
                                    )
                                    // types[1] must equal the class named by the decoded string,
                                    // compared as Class objects.
                                    if (Class.forName((expectedClassName[0] as String).intern()) == types[1]) {
                                        // The chosen method is written to the static field, using
                                        // a null receiver. It is then read back through the same
                                        // lookup before registration.
                                        var storeField = MethodLookup.cached(-1659296527)
                                        if (storeField == null) {
                                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                            val bytes = encodedBytes
                                            val fieldName = arrayOfNulls<Any>(1)
                                            decodeEncodedString(bytes[7], bytes[10], (-bytes[10]).toByte(), fieldName)
                                            storeField = MethodLookup.lookupMember(
                                                436 - KeyEvent.getDeadChar(0, 0),
                                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                                                (zoomTimeout.compareTo(0L) - 1).toChar(),
                                                594887023,
                                                false,
                                                fieldName[0] as String,
                                                null
                                            )
                                        }
                                        (storeField as Field).set(null, method)
                                        var readField = MethodLookup.cached(-1659296527)
                                        if (readField == null) {
                                            val bytes = encodedBytes
                                            val fieldName = arrayOfNulls<Any>(1)
                                            decodeEncodedString(bytes[7], bytes[10], (-bytes[10]).toByte(), fieldName)
                                            readField = MethodLookup.lookupMember(
                                                TextUtils.indexOf("", "", 0) + 436,
                                                6 - View.MeasureSpec.getSize(0),
                                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                                594887023,
                                                false,
                                                fieldName[0] as String,
                                                null
                                            )
                                        }
                                        // Registration passes 0L and the value read back from the
                                        // field to a static method taking (long, Method). Its Long
                                        // result is cast but not kept.
                                        val storedMethod = (readField as Field).get(null)
                                        try {
                                            var registerMethod = MethodLookup.cached(1304646653)
                                            if (registerMethod == null) {
                                                val bytes = encodedBytes
                                                val methodName = arrayOfNulls<Any>(1)
                                                decodeEncodedString(bytes[10], bytes[7], bytes[11], methodName)
                                                registerMethod = MethodLookup.lookupMember(
                                                    436 - (ViewConfiguration.getTapTimeout() shr 16),
                                                    TextUtils.lastIndexOf("", '0') + 7,
                                                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                                    -206621085,
                                                    false,
                                                    methodName[0] as String,
                                                    arrayOf<Class<*>>(Long::class.java, Method::class.java)
                                                )
                                            }
                                            (registerMethod as Method).invoke(null, 0L, storedMethod) as Long
                                            // Stops scanning after the first registered method, so
                                            // later declared methods are not examined.
                                            break
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached whether or not the scan ran. If no declared method passed every check, the
            // field still reads null, and that null is passed on as it is.
            var valueField = MethodLookup.cached(-1659296527)
            if (valueField == null) {
                val bytes = encodedBytes
                val fieldName = arrayOfNulls<Any>(1)
                decodeEncodedString(bytes[7], bytes[10], (-bytes[10]).toByte(), fieldName)
                valueField = MethodLookup.lookupMember(
                    (android.os.Process.myTid() shr 22) + 436,
                    6 - View.MeasureSpec.getSize(0),
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    594887023,
                    false,
                    fieldName[0] as String,
                    null
                )
            }
            val storedValue = (valueField as Field).get(null)
            val lookupResult: Long = try {
                // acceptMethod and computeMethod decode the same name, but they are looked up with
                // different ids and parameter types, (Object) and (int, Method[], List), so they
                // resolve separately.
                var acceptMethod = MethodLookup.cached(-1414347526)
                if (acceptMethod == null) {
                    val bytes = encodedBytes
                    val methodName = arrayOfNulls<Any>(1)
                    decodeEncodedString((bytes[5] - 1).toByte(), bytes[7], bytes[11], methodName)
                    acceptMethod = MethodLookup.lookupMember(
                        View.combineMeasuredStates(0, 0) + 436,
                        Color.blue(0) + 6,
                        (android.os.Process.myTid() shr 22).toChar(),
                        366911844,
                        false,
                        methodName[0] as String,
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (acceptMethod as Method).invoke(null, storedValue)
                // The result of computeMethod, called with 0, the one-element methods array and a
                // null list, is the only value from these lookups that reaches the arithmetic
                // below.
                var computeMethod = MethodLookup.cached(920929823)
                if (computeMethod == null) {
                    val cpuTime = android.os.Process.getElapsedCpuTime()
                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val bytes = encodedBytes
                    val methodName = arrayOfNulls<Any>(1)
                    decodeEncodedString((bytes[5] - 1).toByte(), bytes[7], bytes[11], methodName)
                    computeMethod = MethodLookup.lookupMember(
                        cpuTime.compareTo(0L) + 522,
                        2 - ExpandableListView.getPackedPositionChild(0L),
                        (7706 - actionTimeout.compareTo(0L)).toChar(),
                        -2004343935,
                        false,
                        methodName[0] as String,
                        arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java)
                    )
                }
                (computeMethod as Method).invoke(null, 0, methods, null) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Checked bit by bit, the masked terms in mixed reduce to seedValue + lookupResult
            // plus the trailing constant. A bit set only in freeMemory adds 184 - 184 = 0. One set
            // only in seedValue adds 184 - 183 = 1. One set in both seedValue and lookupResult
            // adds -183 + 185 = 2. So freeMemory does not change mixed.
            val seedValue = -1025617736L
            val freeMemory = Runtime.getRuntime().freeMemory().toInt()
            val factor = 184L
            val allBits = -1L
            val invertedSeed = seedValue xor allBits
            val freeMemoryBits = freeMemory.toLong()
            val invertedFreeMemory = freeMemoryBits xor allBits
            val mixed = -183 * seedValue + 185 * lookupResult +
                    (((invertedSeed or lookupResult) xor allBits) or ((invertedFreeMemory or lookupResult) xor allBits)) * factor +
                    -184 * ((((lookupResult xor allBits) or seedValue) xor allBits) or freeMemoryBits) +
                    factor * ((invertedSeed or invertedFreeMemory) xor allBits) + -1081984101
            val totalMemory = Runtime.getRuntime().totalMemory().toInt()
            val invertedTotal = totalMemory.inv()
            val random = Random().nextInt()
            val invertedRandom = random.inv()
            // packed takes the high 32 bits of mixed under a mask built from totalMemory and the
            // low 32 bits under a mask built from a fresh Random value, then ORs them. Its top
            // byte and low 24 bits are split next.
            val packed = ((mixed shr 32).toInt() and (-908785558 +
                    (0xbb6a2863.toInt() or invertedTotal).inv() * -560 +
                    (totalMemory or 0xfffffafb.toInt()).inv() * -560 +
                    ((0x9a402d47.toInt() or invertedTotal).inv() or 0x212a0020) * 560)) or
                    (mixed.toInt() and (-1842704592 +
                            (0xa0909872.toInt() or invertedRandom) * -757 +
                            (0xf6bafe7e.toInt() or random).inv() * 1514 +
                            ((random or 0xa9d599f3.toInt()).inv() or ((invertedRandom or 0xf63aee1c.toInt()).inv() or 0x801062)) * 757))
            // ushr keeps high in 0..255 even when packed is negative, and index lies in
            // 0..16777215. For packed 0x01000000, high is 1 and index is 0.
            var high = packed ushr 24
            val index = packed and 0xffffff
            // A zero top byte sets multiplier to 0, so the method then returns 0 and adds null to
            // result.
            val hasHigh = high != 0
            val multiplier: Int
            if (hasHigh) {
                stateIndexA = (stateIndexB + 63) % 128
                multiplier = 1
            } else {
                multiplier = 0
            }
            val name: String? = if (hasHigh) {
                var counter = (stateIndexA + 13) % 128
                stateIndexB = counter
                // index is never negative, so index < 1 means index 0, the only slot of methods.
                // Any larger index yields null instead of reading past the array.
                if (index < 1) {
                    counter += 53
                    stateIndexA = counter % 128
                    // The Method's toString gives its printed form, and a null entry gives null
                    // through the safe call.
                    methods[index]?.toString()
                } else {
                    null
                }
            } else {
                null
            }
            // result gains exactly one element per call, either the method text or null.
            result.add(name)
            // The return value is (high + 6) * multiplier: 0 when high is 0, otherwise 7 to 261.
            // For example, the packed value 0x01000000 returns 7.
            high += 6
            return high * multiplier
        }

        // Shifts each character by the offset, transforms it reflectively, then optionally rotates and reverses.
        @JvmStatic
        private fun decodeString(
            offset: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // cursor carries index, current and shift between this method and the reflective
            // helpers; the same object is passed as both arguments to the advance helper.
            val cursor = IntTriple()
            var decoded = CharArray(length)
            cursor.index = 0
            // The loop body never increments cursor.index itself, so the loop ends only when the
            // advance call moves cursor.index up to length.
            while (cursor.index < length) {
                cursor.current = source[cursor.index].code
                // Each character is first shifted by offset, then replaced by the transform
                // helper's result for that code and magicSeed.
                decoded[cursor.index] = (offset + cursor.current).toChar()
                val position = cursor.index
                val encoded = decoded[position]
                val seed = magicSeed
                val transformed = try {
                    // The names of the transform and advance helpers come from decodeKeyString
                    // with half 0, which yields a single-byte name. A found method is reused on
                    // later calls.
                    var transform = MethodLookup.cached(590080652)
                    if (transform == null) {
                        transform = MethodLookup.lookupMember(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 448,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            (59491 - Color.argb(0, 0, 0, 0)).toChar(),
                            -1656254702,
                            false,
                            decodeKeyString(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (transform as Method).invoke(null, encoded.code, seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = transformed
                try {
                    var advance = MethodLookup.cached(-490233314)
                    if (advance == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        advance = MethodLookup.lookupMember(
                            cpuTime.compareTo(0L) + 507,
                            4 - zoomTimeout.compareTo(0L),
                            (22441 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            1554761600,
                            false,
                            decodeKeyString(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // tempIndexA is stepped once per character; it stays even because tempIndexB is
                // odd.
                tempIndexA = (tempIndexB + 25) % 128
            }
            // Rotates left by rotation using a snapshot copy: with length 5 and rotation 2, abcde
            // becomes cdeab. A rotation above length makes arraycopy throw
            // IndexOutOfBoundsException, and zero or a negative value skips the step.
            if (rotation > 0) {
                tempIndexB = (tempIndexA + 51) % 128
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift)
            }
            // Reversal runs after the rotation, so with reverse set, abcde with rotation 2 ends as
            // baedc.
            if (reverse) {
                tempIndexB = (tempIndexA + 25) % 128
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // tempIndexB does not change inside this loop, so counter is the same on every
                    // pass. With tempIndexB odd, counter is even, and each character comes from
                    // its mirrored position length - index - 1.
                    val counter = tempIndexB + 79
                    tempIndexA = counter % 128
                    if (counter % 2 != 0) {
                        reversed[cursor.index] = decoded[0]
                        try {
                            var advance = MethodLookup.cached(-490233314)
                            if (advance == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                advance = MethodLookup.lookupMember(
                                    509 - (if (friction > 0.0F) 1 else if (friction == 0.0F) 0 else -1),
                                    (android.os.Process.myPid() shr 22) + 3,
                                    (TextUtils.getTrimmedLength("") + 22441).toChar(),
                                    1554761600,
                                    false,
                                    decodeKeyString(0, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        reversed[cursor.index] = decoded[length - cursor.index - 1]
                        try {
                            var advance = MethodLookup.cached(-490233314)
                            if (advance == null) {
                                val pointLength = PointF.length(0.0F, 0.0F)
                                advance = MethodLookup.lookupMember(
                                    508 - (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1),
                                    TextUtils.indexOf("", '0', 0, 0) + 4,
                                    (Color.red(0) + 22441).toChar(),
                                    1554761600,
                                    false,
                                    decodeKeyString(0, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The reversed buffer replaces decoded, and the output string is built from
                // whichever buffer is current, so out[0] reflects both optional steps.
                decoded = reversed
            }
            out[0] = String(decoded)
        }

        /**
         * Builds an ISO-8859-1 string of 1 - 2 * half bytes. The first byte is 99 - base, and each
         * later byte adds the next entry of emptyKeyBytes, read from index 4 - 4 * seed upward.
         * With half 0, which every caller here passes, the loop stores one byte and returns before
         * touching the table. A positive half makes the array size negative and throws
         * NegativeArraySizeException.
         */
        @JvmStatic
        private fun decodeKeyString(seed: Int, half: Short, base: Int): String {
            val doubled = half * 2
            val keyBytes = emptyKeyBytes
            var keyIndex = 3 - seed * 4
            var value = 99 - base
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var outIndex = 0
            if (keyBytes == null) {
                value = keyIndex + last
            }
            while (true) {
                out[outIndex] = value.toByte()
                keyIndex++
                val next = outIndex + 1
                if (outIndex == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val keyByte = keyBytes[keyIndex]
                outIndex = next
                value = keyByte + value
            }
        }

        // Builds a string of count * 16 + 1 bytes from the differences stored in encodedBytes.
        @JvmStatic
        private fun decodeEncodedString(base: Byte, count: Byte, offset: Byte, out: Array<Any?>) {
            // position starts at offset + 4 and is stepped before each byte, so the entries read
            // are offset + 5 through offset + 4 + count * 16, and encodedBytes must reach that
            // far.
            var position = offset + 4
            // The first output byte is 99 - base. Each later byte is the previous value minus the
            // next encodedBytes entry plus 6, truncated to a byte when stored.
            var value = 99 - base
            // count must not be negative, since a negative count makes the buffer size negative
            // and throws. A count of 0 yields one byte and reads nothing from the table.
            val last = count * 16
            val bytes = encodedBytes
            val decoded = ByteArray(last + 1)
            var outIndex = 0
            if (bytes == null) {
                value = last + -position + 6
            }
            while (true) {
                position++
                decoded[outIndex] = value.toByte()
                if (outIndex == last) {
                    // The bytes are read as ISO-8859-1, so each byte maps to exactly one char of
                    // the result.
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                outIndex++
                value = value + -bytes[position] + 6
            }
        }
    }
}
