/*
 * Receives broadcasts that carry face-recognition outcomes and passes them to a
 * FaceRecognizerTester OnResultListener. onReceive builds four state arrays in turn. Each one is
 * either copied from a static cache field or rebuilt through factory methods found by reflection,
 * then cached together with a timestamp, and each must hold two equal ints. From the four
 * resulting seed ints it derives a start index into an action string built at runtime. Only when
 * that suffix equals the intent action does it read an event-name extra and a Bundle extra and
 * route to onSdkError or onFaceMatched, which log through Timber and call the listener. The
 * companion object holds the tables, counters and helpers that build the class names, method names
 * and extra keys at runtime.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.facial

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import app.com.brd.utils.extensions.isDebug
import com.google.android.gms.internal.mlkit_vision_barcode.zzql
import app.reflect.IntPair
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random
import timber.log.Timber

/**
 * Forwards recognised results to onResultListener, which is fixed at construction and is the only
 * per-instance state. Every counter the receiver touches lives in the companion object, and every
 * cache field is read and written with a null receiver, so all of them are static. Several
 * receivers therefore share and advance the same values.
 */
class FaceRecognizerTesterReceiver internal constructor(
    private val onResultListener: FaceRecognizerTester.OnResultListener
) : BroadcastReceiver() {

    /**
     * Runs four stages in a fixed order: first, second, third, then fourth, with the fourth nested
     * inside the third's success branch. The action is compared only after all four pass. A stage
     * whose two ints differ ends the call with an exception instead of returning. Exceptions from
     * reflective calls are rethrown, so a broadcast that cannot be processed surfaces as an
     * exception from onReceive rather than being dropped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onReceive(context: Context, intent: Intent) {
        var appContext: Context? = context
        val classKey = KeyEvent.keyCodeFromString("") + 61001
        val classNameOut = arrayOfNulls<Any>(1)
        decodeReflective(classKey, charArrayOf(), classNameOut)
        // The interned class name and the method name built next name a static no-argument method
        // that returns Long. Every rebuild branch below calls it for a timestamp, and the third
        // stage calls it on each run to compare against the time it stored.
        val reflectClassName = (classNameOut[0] as String).intern()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The sign of elapsedRealtime is subtracted from 128. That clock counts milliseconds since
        // boot and is positive once the device is running, so the offset is normally 127.
        val methodOffset = 128 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val methodNameOut = arrayOfNulls<Any>(1)
        decryptWithKey(byteArrayOf(), null, methodOffset, null, methodNameOut)
        val reflectMethodName = (methodNameOut[0] as String).intern()

        // First integrity state: reuse the cached one or build and cache a new one
        var firstMarker = MethodLookup.lookup(-431205255)
        // When MethodLookup.lookup gives null, resolve is called with arguments computed here. The
        // fading edge length is far below 65536, so its shift is 0 and first is 386. The point
        // (0,0) has length 0, which makes second 6. The same id is looked up again in the rebuild
        // branch, where the marker is written back.
        if (firstMarker == null) {
            val first = (ViewConfiguration.getFadingEdgeLength() shr 16) + 386
            val length = PointF.length(0.0f, 0.0f)
            val second = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 6
            val mark = (TextUtils.getCapsMode("", 0, 0) + 5196).toChar()
            val lead = stringTableC[88]
            val tail = stringTableC[7]
            val nameOut = arrayOfNulls<Any>(1)
            buildPlainString(lead, tail.toInt(), (tail.toInt() or 0x46).toShort(), nameOut)
            firstMarker = MethodLookup.resolve(first, second, mark, 1478504935, false, nameOut[0] as String, null)
        }
        val firstState: Array<Any?>
        // The marker is read as a static long. Any value other than -1 takes the cached branch,
        // and -1 forces a rebuild. The rebuild stores timestamp shr 11 here, so later calls reuse
        // the cache unless that shifted value is itself -1. That happens only for timestamps from
        // -2048 to -1.
        if ((firstMarker as Field).getLong(null) != -1L) {
            // creationIndex and frameIndex are static counters kept in 0..127 by the modulo. In
            // onReceive they only feed each other. onFaceMatched and onSdkError use their parity
            // to pick branches, so the counter steps taken here affect which paths those handlers
            // take later.
            val counter = frameIndex + 111
            creationIndex = counter % 128
            var cacheField = MethodLookup.lookup(515606891)
            if (cacheField == null) {
                val first = 385 - TextUtils.indexOf("", '0')
                val second = 6 - Color.green(0)
                val mark = ((ViewConfiguration.getLongPressTimeout() shr 16) + 5196).toChar()
                val lead = stringTableC[10]
                val nameOut = arrayOfNulls<Any>(1)
                buildPlainString(lead, lead.toInt() or 0x11, 52, nameOut)
                cacheField = MethodLookup.resolve(first, second, mark, -1596461835, false, nameOut[0] as String, null)
            }
            // The cached array is read by position. Slot 0 holds the names and slots 1 and 2 hold
            // the ints compared below. The copy keeps that layout and replaces only slot 3. A
            // factory returning another layout would fail the casts here.
            val cached = (cacheField as Field).get(null) as Array<Any?>
            // A new array with new IntArray boxes is built, so the later steps of this call never
            // write into the array held by the cache field.
            firstState = arrayOfNulls(4)
            val low = IntArray(1)
            firstState[1] = low
            val high = IntArray(1)
            firstState[2] = high
            firstState[3] = IntArray(1)
            val lowValue = (cached[1] as IntArray)[0]
            val highValue = (cached[2] as IntArray)[0]
            val names = cached[0] as Array<String?>?
            low[0] = lowValue
            high[0] = highValue
            // The process id is folded into slot 3 through constant masks and multipliers. The
            // result depends only on the pid, so it stays the same for every cached call within
            // one process.
            val pidMask = (android.os.Process.myPid() or 0x3922d32d).inv()
            val mixed = ((0x31c989bd or pidMask) * -658) + 895103847 + ((pidMask or 0xc90890) * 658) + 400656752
            // These three lines, and the matching lines in every stage, form one xorshift step
            // with shifts 13, 17 and 5. For an input of 1: shl 13 xor 1 gives 8193, ushr 17 leaves
            // nothing to fold in, and 8193 xor (8193 shl 5) gives 270369.
            val shifted = (mixed shl 13) xor mixed
            val folded = shifted xor (shifted ushr 17)
            (firstState[3] as IntArray)[0] = folded xor (folded shl 5)
            firstState[0] = names
        } else {
            val checkKey = 64171 - Color.blue(0)
            val checkClassOut = arrayOfNulls<Any>(1)
            decodeReflective(checkKey, charArrayOf(), checkClassOut)
            // The check class and its one-argument method are found by name at runtime.
            // Color.blue(0) is 0, so the key is 64171, the same key the other three rebuild
            // branches produce. The method receives this receiver and must return an Int, which
            // becomes the factory's first argument.
            val checkClass = Class.forName((checkClassOut[0] as String).intern())
            val checkOffset = Color.red(0) + 127
            val checkMethodOut = arrayOfNulls<Any>(1)
            decryptWithKey(byteArrayOf(), null, checkOffset, null, checkMethodOut)
            val selfCode = checkClass.getMethod((checkMethodOut[0] as String).intern(), Any::class.java)
                .invoke(null, this) as Int
            val counter = creationIndex + 35
            frameIndex = counter % 128
            // The factory is a static method taking three ints, called with selfCode, 0 and a
            // constant. Its array is stored as the cache and read by position on later calls, so
            // it must follow the names, int, int, seed layout.
            firstState = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 400656752
                args[1] = 0
                args[0] = selfCode
                val stateOffset = Color.blue(0) + 127
                val stateClassOut = arrayOfNulls<Any>(1)
                decryptWithKey(byteArrayOf(), null, stateOffset, null, stateClassOut)
                val stateClass = Class.forName((stateClassOut[0] as String).intern())
                val lead = stringTableD[14]
                val tail = lead
                val stateMethodOut = arrayOfNulls<Any>(1)
                buildPlainStringAlt(lead, tail.toInt(), (tail - 1).toByte().toInt(), stateMethodOut)
                stateClass.getMethod(
                    stateMethodOut[0] as String,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                ).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                // Method.invoke wraps a callee's failure in InvocationTargetException. Rethrowing
                // its cause lets the factory's own exception leave onReceive, and any other
                // failure is rethrown unchanged.
                throw e.cause ?: e
            }
            var cacheField = MethodLookup.lookup(515606891)
            if (cacheField == null) {
                val first = 386 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val second = TextUtils.getTrimmedLength("") + 6
                val mark = (Color.alpha(0) + 5196).toChar()
                val lead = stringTableC[10]
                val nameOut = arrayOfNulls<Any>(1)
                buildPlainString(lead, lead.toInt() or 0x11, 52, nameOut)
                cacheField = MethodLookup.resolve(first, second, mark, -1596461835, false, nameOut[0] as String, null)
            }
            (cacheField as Field).set(null, firstState)
            // Any exception from finding or calling the clock method is replaced by a
            // RuntimeException with no message and no cause.
            val timestamp = try {
                Class.forName(reflectClassName).getDeclaredMethod(reflectMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            var timeField = MethodLookup.lookup(81880374)
            if (timeField == null) {
                val first = ExpandableListView.getPackedPositionType(0L) + 386
                val uptimeMillis = SystemClock.uptimeMillis()
                val second = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 5
                val threadTime = SystemClock.currentThreadTimeMillis()
                val mark = (5197 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                val lead = stringTableC[10]
                val tail = stringTableC[22]
                val nameOut = arrayOfNulls<Any>(1)
                buildPlainString(lead, lead.toInt() or 0x11, tail.toShort(), nameOut)
                timeField = MethodLookup.resolve(first, second, mark, -1165164376, false, nameOut[0] as String, null)
            }
            (timeField as Field).set(null, timestamp)
            var markerField = MethodLookup.lookup(-431205255)
            if (markerField == null) {
                val first = 386 - KeyEvent.getDeadChar(0, 0)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val second = 7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val mark = (5197 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar()
                val lead = stringTableC[88]
                val tail = stringTableC[7]
                val nameOut = arrayOfNulls<Any>(1)
                buildPlainString(lead, tail.toInt(), (tail.toInt() or 0x46).toShort(), nameOut)
                markerField = MethodLookup.resolve(first, second, mark, 1478504935, false, nameOut[0] as String, null)
            }
            (markerField as Field).set(null, timestamp shr 11)
        }
        // The stage passes only when slots 1 and 2 hold equal ints. On the cached branch both are
        // copied from the cache, so the check compares values that the factory originally wrote.
        val firstExpected = (firstState[2] as IntArray)[0]
        val firstActual = (firstState[1] as IntArray)[0]
        val firstChecked: Array<Any?>
        // On success a checked copy carries over the names and both ints. Slot 3 gets a new seed:
        // the old seed plus a mix of this receiver's identity hash code, put through the xorshift
        // step. The action index computation reads this checked seed, not the stage's own slot 3.
        if (firstActual == firstExpected) {
            firstChecked = arrayOfNulls(4)
            val low = IntArray(1)
            firstChecked[1] = low
            val high = IntArray(1)
            firstChecked[2] = high
            firstChecked[3] = IntArray(1)
            val seed = (firstState[3] as IntArray)[0]
            val lowValue = (firstState[1] as IntArray)[0]
            val highValue = (firstState[2] as IntArray)[0]
            val names = firstState[0] as Array<String?>?
            low[0] = lowValue
            high[0] = highValue
            val identityHashCode = System.identityHashCode(this)
            val inverted = identityHashCode.inv()
            val mixed = seed + (((((inverted or 0x2c667b14).inv()) or
                    (((0xea584d56.toInt() or inverted).inv()) or 0x118180a9)) * -397) - 698558023 +
                    ((identityHashCode or 0x39c1c9bd) * 397))
            val shifted = (mixed shl 13) xor mixed
            val folded = shifted xor (shifted ushr 17)
            (firstChecked[3] as IntArray)[0] = folded xor (folded shl 5)
            firstChecked[0] = names
        } else {
            val list = ArrayList<String?>()
            val names = firstState[0] as Array<String?>?
            if (names != null) {
                val counter = frameIndex + 109
                creationIndex = counter % 128
                for (index in names.indices) {
                    list.add(names[index])
                }
            }
            // Deliberate crash: the divisor is always zero
            Toast.makeText(null, firstActual / ((firstActual - 1) * firstActual % 2), 0).show()
            firstChecked = arrayOfNulls(4)
            val low = IntArray(1)
            firstChecked[1] = low
            val high = IntArray(1)
            firstChecked[2] = high
            firstChecked[3] = IntArray(1)
            val seed = (firstState[3] as IntArray)[0]
            val lowValue = (firstState[1] as IntArray)[0]
            val highValue = (firstState[2] as IntArray)[0]
            val checkedNames = firstState[0] as Array<String?>?
            low[0] = lowValue
            high[0] = highValue
            val uptime = SystemClock.uptimeMillis().toInt()
            val mixed = seed + (1222197365 + ((((0x13f757df or uptime).inv()) or 0xc0082820.toInt() or
                    ((0x2e16d5de or uptime).inv())) * -744) + (((uptime.inv()) or 0x21655de) * 744) +
                    ((uptime or 0x3ff7d7df) * 744))
            val shifted = (mixed shl 13) xor mixed
            val folded = shifted xor (shifted ushr 17)
            (firstChecked[3] as IntArray)[0] = folded xor (folded shl 5)
            firstChecked[0] = checkedNames
        }

        // Second integrity state
        var secondMarker = MethodLookup.lookup(-338145834)
        // Same pattern as the first stage with its own ids: -338145834 for the marker and
        // -1766191418 for the cache. makeMeasureSpec(0, 0) and combineMeasuredStates(0, 0) both
        // return 0, so first is 214 and second is 6.
        if (secondMarker == null) {
            val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 214
            val second = View.combineMeasuredStates(0, 0) + 6
            val mark = (56908 - TextUtils.lastIndexOf("", '0')).toChar()
            val lead = stringTableC[88]
            val tail = stringTableC[7]
            val nameOut = arrayOfNulls<Any>(1)
            buildPlainString(lead, tail.toInt(), (tail.toInt() or 0x46).toShort(), nameOut)
            secondMarker = MethodLookup.resolve(first, second, mark, 1437870152, false, nameOut[0] as String, null)
        }
        val secondState: Array<Any?>
        if ((secondMarker as Field).getLong(null) != -1L) {
            // This stage uses a different layout from the first. Slot 0 is the seed, slots 1 and 3
            // are the compared ints, and slot 2 holds the names. Swapping slots when editing would
            // compare the wrong values or cast the names array to IntArray.
            var cacheField = MethodLookup.lookup(-1766191418)
            if (cacheField == null) {
                val first = 214 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val second = (ViewConfiguration.getPressedStateDuration() shr 16) + 6
                val mark = ((ViewConfiguration.getTouchSlop() shr 8) + 56909).toChar()
                // The name passed to resolve is built from table entries adjusted by arithmetic.
                // The lead is entry 88 plus one and the seed is entry 9 negated. Both are narrowed
                // to Byte, so they wrap into -128..127 before buildPlainString widens them again.
                val lead = (stringTableC[88] + 1).toByte()
                val middle = (-stringTableC[9]).toByte()
                val tail = stringTableC[3]
                val nameOut = arrayOfNulls<Any>(1)
                buildPlainString(lead, middle.toInt(), tail.toShort(), nameOut)
                cacheField = MethodLookup.resolve(first, second, mark, 685140824, false, nameOut[0] as String, null)
            }
            val cached = (cacheField as Field).get(null) as Array<Any?>
            secondState = arrayOfNulls(4)
            secondState[0] = IntArray(1)
            val low = IntArray(1)
            secondState[1] = low
            val high = IntArray(1)
            secondState[3] = high
            val lowValue = (cached[1] as IntArray)[0]
            val highValue = (cached[3] as IntArray)[0]
            val names = cached[2] as Array<String?>?
            low[0] = lowValue
            high[0] = highValue
            secondState[2] = names
            val identityHashCode = System.identityHashCode(this)
            // The cached path has no earlier seed here, so slot 0 is derived only from this
            // receiver's identity hash code and constants, then put through the xorshift step.
            val mixed = 419689869 + (((((identityHashCode.inv()) or 0xa1de43e6.toInt()).inv()) or 0x8018810) * 446) +
                    ((((identityHashCode or 0xa9dfcbf6.toInt()).inv()) or 0xc803c6) * 446) - 1613253815
            val shifted = (mixed shl 13) xor mixed
            val folded = shifted xor (shifted ushr 17)
            (secondState[0] as IntArray)[0] = folded xor (folded shl 5)
        } else {
            val checkKey = 64171 - Color.green(0)
            val checkClassOut = arrayOfNulls<Any>(1)
            decodeReflective(checkKey, charArrayOf(), checkClassOut)
            val checkClass = Class.forName((checkClassOut[0] as String).intern())
            val checkOffset = TextUtils.getTrimmedLength("") + 127
            val checkMethodOut = arrayOfNulls<Any>(1)
            decryptWithKey(byteArrayOf(), null, checkOffset, null, checkMethodOut)
            // This stage rebuilds differently from the first. Its factory is a Constructor taking
            // one int, looked up under id 1968734317. The new instance is handed, with selfCode
            // and constants, to a static call on zzql, whose result becomes the state array.
            val selfCode = checkClass.getMethod((checkMethodOut[0] as String).intern(), Any::class.java)
                .invoke(null, this) as Int
            val instance = try {
                val args = arrayOf<Any?>(2045231649)
                // If the lookup gives null, resolve gets a char computed as -1 minus the bits per
                // pixel of format 0. ImageFormat reports -1 for that unknown format, so the char
                // has code 0. The one int parameter type lets newInstance take the single boxed
                // argument.
                val constructor = MethodLookup.lookup(1968734317)
                ((constructor ?: MethodLookup.resolve(
                    TextUtils.indexOf("", '0') + 209,
                    KeyEvent.normalizeMetaState(0) + 6,
                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    -885725709,
                    false,
                    null,
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )) as Constructor<*>).newInstance(*args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The zzql result is cast straight to Array<Any?>. Any other type raises
            // ClassCastException here, before anything is written to the cache field.
            secondState = zzql.`ArtificialStackFrames$7f8b4e89`(selfCode, 0, instance, -1389582487, false) as Array<Any?>
            var cacheField = MethodLookup.lookup(-1766191418)
            if (cacheField == null) {
                val first = 214 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val second = 6 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val mark = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 56909).toChar()
                val lead = (stringTableC[88] + 1).toByte()
                val middle = (-stringTableC[9]).toByte()
                val tail = stringTableC[3]
                val nameOut = arrayOfNulls<Any>(1)
                buildPlainString(lead, middle.toInt(), tail.toShort(), nameOut)
                cacheField = MethodLookup.resolve(first, second, mark, 685140824, false, nameOut[0] as String, null)
            }
            (cacheField as Field).set(null, secondState)
            val timestamp = try {
                Class.forName(reflectClassName).getDeclaredMethod(reflectMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            // The time and marker fields for this stage have ids separate from the first stage's,
            // so each stage keeps its own timestamp and marker and is rebuilt independently.
            var timeField = MethodLookup.lookup(-478793479)
            if (timeField == null) {
                val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 214
                val realtime = SystemClock.elapsedRealtime()
                val second = 7 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)
                val mark = (Color.red(0) + 56909).toChar()
                val lead = stringTableC[10]
                val tail = stringTableC[22]
                val nameOut = arrayOfNulls<Any>(1)
                buildPlainString(lead, lead.toInt() or 0x11, tail.toShort(), nameOut)
                timeField = MethodLookup.resolve(first, second, mark, 1562006887, false, nameOut[0] as String, null)
            }
            (timeField as Field).set(null, timestamp)
            var markerField = MethodLookup.lookup(-338145834)
            if (markerField == null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val first = 214 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val second = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
                val mark = (56909 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                val lead = stringTableC[88]
                val tail = stringTableC[7]
                val nameOut = arrayOfNulls<Any>(1)
                buildPlainString(lead, tail.toInt(), (tail.toInt() or 0x46).toShort(), nameOut)
                markerField = MethodLookup.resolve(first, second, mark, 1437870152, false, nameOut[0] as String, null)
            }
            (markerField as Field).set(null, timestamp shr 11)
        }
        val secondExpected = (secondState[3] as IntArray)[0]
        val secondActual = (secondState[1] as IntArray)[0]
        val secondChecked: Array<Any?>
        // The second stage compares slot 3 with slot 1. On success the new seed mixes in
        // elapsedRealtime truncated to Int, so it changes from call to call even when the cached
        // state is reused.
        if (secondActual == secondExpected) {
            val counter = frameIndex + 67
            creationIndex = counter % 128
            secondChecked = arrayOfNulls(4)
            secondChecked[0] = IntArray(1)
            val low = IntArray(1)
            secondChecked[1] = low
            val high = IntArray(1)
            secondChecked[3] = high
            val seed = (secondState[0] as IntArray)[0]
            val lowValue = (secondState[1] as IntArray)[0]
            val highValue = (secondState[3] as IntArray)[0]
            val names = secondState[2] as Array<String?>?
            low[0] = lowValue
            high[0] = highValue
            secondChecked[2] = names
            val realtime = SystemClock.elapsedRealtime().toInt()
            val mixed = seed + (-1644353746 +
                    ((((0xefcbf7ff.toInt() or (realtime.inv())).inv()) or 0xa948c010.toInt()) * -591) +
                    ((realtime or 0xefcbf7ff.toInt()) * 591))
            val shifted = (mixed shl 13) xor mixed
            val folded = shifted xor (shifted ushr 17)
            (secondChecked[0] as IntArray)[0] = folded xor (folded shl 5)
        } else {
            val list = ArrayList<String?>()
            val names = secondState[2] as Array<String?>?
            if (names != null) {
                val counter = frameIndex + 41
                creationIndex = counter % 128
                for (index in names.indices) {
                    list.add(names[index])
                }
            }
            // Deliberate crash: the index is always -1
            val trap = IntArray(secondActual)
            val last = secondActual - 1
            trap[last] = 1
            Toast.makeText(null, trap[secondActual * last % 2 - 1], 1).show()
            secondChecked = arrayOfNulls(4)
            secondChecked[0] = IntArray(1)
            val low = IntArray(1)
            secondChecked[1] = low
            val high = IntArray(1)
            secondChecked[3] = high
            val seed = (secondState[0] as IntArray)[0]
            val lowValue = (secondState[1] as IntArray)[0]
            val highValue = (secondState[3] as IntArray)[0]
            val checkedNames = secondState[2] as Array<String?>?
            low[0] = lowValue
            high[0] = highValue
            secondChecked[2] = checkedNames
            val inverted = System.identityHashCode(this).inv()
            val masked = (0x3c283a94 or inverted).inv()
            val mixed = seed + (-1295883657 + ((masked or 0x2ac30d5b) * 764) +
                    ((((inverted or 0x2ac30d5b).inv()) or 0x14283284) * -1528) + ((0x16eb37cf or masked) * 764))
            val shifted = (mixed shl 13) xor mixed
            val folded = shifted xor (shifted ushr 17)
            (secondChecked[0] as IntArray)[0] = folded xor (folded shl 5)
            val exitCounter = frameIndex + 79
            creationIndex = exitCounter % 128
        }

        // Third integrity state, only reused while the stored clock value still matches
        var thirdTimeField = MethodLookup.lookup(1517853624)
        // The third stage keys its cache on time rather than on a -1 marker. It reads a stored
        // value from field -468386266 and checks it against the current clock and a base field,
        // 773617335. With getElapsedCpuTime positive, first is 154 and second is 6.
        if (thirdTimeField == null) {
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val first = 155 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
            val cpuTime2 = android.os.Process.getElapsedCpuTime()
            val second = (if (cpuTime2 < 0L) -1 else if (cpuTime2 == 0L) 0 else 1) + 5
            val mark = (62043 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
            val lead = stringTableC[10]
            val tail = stringTableC[22]
            val nameOut = arrayOfNulls<Any>(1)
            buildPlainString(lead, lead.toInt() or 0x11, tail.toShort(), nameOut)
            thirdTimeField = MethodLookup.resolve(first, second, mark, -468386266, false, nameOut[0] as String, null)
        }
        val storedTime = (thirdTimeField as Field).getLong(null)
        // The clock method is called on every run of this stage, not only during rebuilds. No try
        // surrounds this call, so its failures leave onReceive as the reflective exceptions
        // themselves rather than as RuntimeException.
        val now = Class.forName(reflectClassName).getDeclaredMethod(reflectMethodName).invoke(null) as Long
        var thirdBaseField = MethodLookup.lookup(773617335)
        if (thirdBaseField == null) {
            val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 154
            val second = 6 - ExpandableListView.getPackedPositionType(0L)
            val maxVolume = AudioTrack.getMaxVolume()
            val mark = (62044 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val lead = stringTableC[88]
            val tail = stringTableC[7]
            val nameOut = arrayOfNulls<Any>(1)
            buildPlainString(lead, tail.toInt(), (tail.toInt() or 0x46).toShort(), nameOut)
            thirdBaseField = MethodLookup.resolve(first, second, mark, -1871703255, false, nameOut[0] as String, null)
        }
        val thirdState: Array<Any?>
        // (base shl 53) ushr 53 keeps the low 11 bits of the base. The base and the stored time
        // both come from one timestamp t0, so the test holds exactly while now is in [t0, t0 +
        // 2048). Take t0 = 5000: the low bits are 904 and the stored value is 2. For now = 7000,
        // 6096 shr 11 is 2 and the cache is reused; for now = 7048, 6144 shr 11 is 3 and the state
        // is rebuilt.
        if (storedTime == ((now - (((thirdBaseField as Field).getLong(null) shl 53) ushr 53)) shr 11)) {
            var cacheField = MethodLookup.lookup(1951580141)
            if (cacheField == null) {
                val first = 154 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val nanos = SystemClock.elapsedRealtimeNanos()
                val second = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 5
                val mark = ((KeyEvent.getMaxKeyCode() shr 16) + 62043).toChar()
                val lead = stringTableC[10]
                val nameOut = arrayOfNulls<Any>(1)
                buildPlainString(lead, lead.toInt() or 0x11, 52, nameOut)
                cacheField = MethodLookup.resolve(first, second, mark, -901850509, false, nameOut[0] as String, null)
            }
            // The third stage's layout: slots 0 and 3 are the compared ints, slot 1 holds the
            // names and slot 2 the seed. On the cached path slot 2 is rebuilt from the identity
            // hash code and constants only.
            val cached = (cacheField as Field).get(null) as Array<Any?>
            thirdState = arrayOfNulls(4)
            val low = IntArray(1)
            thirdState[0] = low
            thirdState[2] = IntArray(1)
            val high = IntArray(1)
            thirdState[3] = high
            val lowValue = (cached[0] as IntArray)[0]
            val highValue = (cached[3] as IntArray)[0]
            val names = cached[1] as Array<String?>?
            low[0] = lowValue
            high[0] = highValue
            thirdState[1] = names
            val identityHashCode = System.identityHashCode(this)
            val masked = (0xf7330477.toInt() or identityHashCode).inv()
            val inverted = identityHashCode.inv()
            val mixed = 1632126163 + ((0x8481b00 or masked) * -280) +
                    ((masked or ((0x8591b20 or identityHashCode).inv())) * 140) +
                    ((((inverted or 0x8ddfba8).inv()) or (((0xff7b1f77.toInt() or identityHashCode).inv()) or
                            ((0xf7b7e4ff.toInt() or inverted).inv()))) * 140) - 1177088186
            val shifted = (mixed shl 13) xor mixed
            val folded = shifted xor (shifted ushr 17)
            (thirdState[2] as IntArray)[0] = folded xor (folded shl 5)
        } else {
            val checkKey = 64171 - TextUtils.getOffsetBefore("", 0)
            val checkClassOut = arrayOfNulls<Any>(1)
            decodeReflective(checkKey, charArrayOf(), checkClassOut)
            val checkClass = Class.forName((checkClassOut[0] as String).intern())
            val realtime = SystemClock.elapsedRealtime()
            val checkOffset = (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 126
            val checkMethodOut = arrayOfNulls<Any>(1)
            decryptWithKey(byteArrayOf(), null, checkOffset, null, checkMethodOut)
            val selfCode = checkClass.getMethod((checkMethodOut[0] as String).intern(), Any::class.java)
                .invoke(null, this) as Int
            thirdState = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = -1177088186
                args[1] = 0
                args[0] = selfCode
                // This factory is a Method looked up under id 657497009. When resolve is needed,
                // it receives the three int parameter types along with the name, matching the
                // selfCode, 0 and constant arguments.
                var builder = MethodLookup.lookup(657497009)
                if (builder == null) {
                    val first = TextUtils.indexOf("", '0') + 155
                    val second = ExpandableListView.getPackedPositionChild(0L) + 7
                    val mark = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 62043).toChar()
                    val lead = (stringTableC[88] + 1).toByte()
                    val middle = (-stringTableC[9]).toByte()
                    val tail = stringTableC[3]
                    val nameOut = arrayOfNulls<Any>(1)
                    buildPlainString(lead, middle.toInt(), tail.toShort(), nameOut)
                    builder = MethodLookup.resolve(
                        first, second, mark, -1721958865, false, nameOut[0] as String,
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (builder as Method).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            var cacheField = MethodLookup.lookup(1951580141)
            if (cacheField == null) {
                val first = android.os.Process.getGidForName("") + 155
                val second = 6 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val mark = (62042 - TextUtils.lastIndexOf("", '0')).toChar()
                val lead = stringTableC[10]
                val nameOut = arrayOfNulls<Any>(1)
                buildPlainString(lead, lead.toInt() or 0x11, 52, nameOut)
                cacheField = MethodLookup.resolve(first, second, mark, -901850509, false, nameOut[0] as String, null)
            }
            (cacheField as Field).set(null, thirdState)
            val timestamp = try {
                Class.forName(reflectClassName).getDeclaredMethod(reflectMethodName).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            // The base and time fields are both written from the same timestamp, the base raw and
            // the time shifted by 11. That pairing is what makes the window test above hold for
            // exactly 2048 clock units after the rebuild.
            var baseField = MethodLookup.lookup(773617335)
            if (baseField == null) {
                val first = 154 - TextUtils.indexOf("", "")
                val length = PointF.length(0.0f, 0.0f)
                val second = 6 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                val mark = (62043 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                val lead = stringTableC[88]
                val tail = stringTableC[7]
                val nameOut = arrayOfNulls<Any>(1)
                buildPlainString(lead, tail.toInt(), (tail.toInt() or 0x46).toShort(), nameOut)
                baseField = MethodLookup.resolve(first, second, mark, -1871703255, false, nameOut[0] as String, null)
            }
            (baseField as Field).set(null, timestamp)
            var timeField = MethodLookup.lookup(1517853624)
            if (timeField == null) {
                val first = 154 - View.MeasureSpec.getSize(0)
                val uptimeMillis = SystemClock.uptimeMillis()
                val second = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 5
                val mark = (62043 - KeyEvent.getDeadChar(0, 0)).toChar()
                val lead = stringTableC[10]
                val tail = stringTableC[22]
                val nameOut = arrayOfNulls<Any>(1)
                buildPlainString(lead, lead.toInt() or 0x11, tail.toShort(), nameOut)
                timeField = MethodLookup.resolve(first, second, mark, -468386266, false, nameOut[0] as String, null)
            }
            (timeField as Field).set(null, timestamp shr 11)
        }
        // The third stage compares slot 3 with slot 0. A mismatch skips the fourth stage and the
        // action check and ends in the RuntimeException at the end of onReceive, whose message is
        // the failing int.
        val thirdExpected = (thirdState[3] as IntArray)[0]
        val thirdActual = (thirdState[0] as IntArray)[0]
        if (thirdActual == thirdExpected) {
            val thirdChecked = arrayOfNulls<Any>(4)
            val thirdLow = IntArray(1)
            thirdChecked[0] = thirdLow
            thirdChecked[2] = IntArray(1)
            val thirdHigh = IntArray(1)
            thirdChecked[3] = thirdHigh
            val thirdSeed = (thirdState[2] as IntArray)[0]
            val thirdLowValue = (thirdState[0] as IntArray)[0]
            val thirdHighValue = (thirdState[3] as IntArray)[0]
            val thirdNames = thirdState[1] as Array<String?>?
            thirdLow[0] = thirdLowValue
            thirdHigh[0] = thirdHighValue
            thirdChecked[1] = thirdNames
            // The uid mixed into the new seed is fixed for the app's process, so across calls this
            // seed varies only through slot 2 of the third state.
            val myUid = android.os.Process.myUid()
            val invertedUid = myUid.inv()
            val thirdMix = thirdSeed + (365364874 +
                    ((((0xd65775c0.toInt() or invertedUid).inv()) or 0xd6cb5628.toInt()) * -602) +
                    ((((myUid or 0xd65775c0.toInt()).inv()) or 0x880228 or
                            ((0xffebde3f.toInt() or invertedUid).inv())) * -301) +
                    (((invertedUid or 0xd6cb5628.toInt()).inv()) * 301))
            val thirdShifted = (thirdMix shl 13) xor thirdMix
            val thirdFoldedState = thirdShifted xor (thirdShifted ushr 17)
            (thirdChecked[2] as IntArray)[0] = thirdFoldedState xor (thirdFoldedState shl 5)

            // Fourth integrity state
            var fourthMarker = MethodLookup.lookup(-285818164)
            // The fourth stage goes back to the -1 marker scheme, with ids -285818164 for the
            // marker and 38179704 for the cache. It uses a separate time field, -846537719.
            if (fourthMarker == null) {
                val first = 129 - android.os.Process.getGidForName("")
                val threadTime = SystemClock.currentThreadTimeMillis()
                val second = 7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                val mark = (20443 - TextUtils.lastIndexOf("", '0')).toChar()
                val lead = stringTableC[10]
                val nameOut = arrayOfNulls<Any>(1)
                buildPlainString(lead, lead.toInt() or 0x11, 52, nameOut)
                fourthMarker = MethodLookup.resolve(first, second, mark, 1352312658, false, nameOut[0] as String, null)
            }
            val fourthState: Array<Any?>
            // On the cached branch appContext stays as the context given to onReceive. Only the
            // rebuild branch replaces it, because its factory takes a Context argument.
            if ((fourthMarker as Field).getLong(null) != -1L) {
                var cacheField = MethodLookup.lookup(38179704)
                if (cacheField == null) {
                    val first = KeyEvent.keyCodeFromString("") + 130
                    val second = TextUtils.getTrimmedLength("") + 6
                    val mark = (Color.blue(0) + 20444).toChar()
                    val lead = stringTableC[88]
                    val tail = stringTableC[7]
                    val nameOut = arrayOfNulls<Any>(1)
                    buildPlainString(lead, tail.toInt(), (tail.toInt() or 0x46).toShort(), nameOut)
                    cacheField = MethodLookup.resolve(first, second, mark, -1138034970, false, nameOut[0] as String, null)
                }
                val cached = (cacheField as Field).get(null) as Array<Any?>
                fourthState = arrayOfNulls(4)
                fourthState[0] = IntArray(1)
                val low = IntArray(1)
                fourthState[1] = low
                val high = IntArray(1)
                fourthState[3] = high
                val highValue = (cached[3] as IntArray)[0]
                val lowValue = (cached[1] as IntArray)[0]
                val names = cached[2] as Array<String?>?
                high[0] = highValue
                low[0] = lowValue
                fourthState[2] = names
                // There is no earlier seed here, so slot 0 is derived from the process CPU time
                // truncated to Int and constants.
                val cpuTime = android.os.Process.getElapsedCpuTime().toInt()
                val masked = (0x6064635 or cpuTime).inv()
                val mixed = 427504039 + ((0x41c8a800 or masked) * -814) +
                        ((masked or ((((cpuTime.inv()) or 0xba3513fa.toInt()).inv()) or 0x2040230)) * 407) +
                        ((((cpuTime or 0x45caec05).inv()) or (((0xf9f9b9ca.toInt() or cpuTime).inv()) or 0x2040230)) * 407) +
                        1905569175
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fourthState[0] as IntArray)[0] = folded xor (folded shl 5)
            } else {
                // ContextWrapper forwards getApplicationContext to its base context, so a wrapper
                // whose base is null would throw. In that case null is passed to the factory
                // instead.
                appContext = if (context is ContextWrapper && context.baseContext == null) null else context.applicationContext
                val length = PointF.length(0.0f, 0.0f)
                val checkKey = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 64171
                val checkClassOut = arrayOfNulls<Any>(1)
                decodeReflective(checkKey, charArrayOf(), checkClassOut)
                val checkClass = Class.forName((checkClassOut[0] as String).intern())
                val checkOffset = 126 - ExpandableListView.getPackedPositionChild(0L)
                val checkMethodOut = arrayOfNulls<Any>(1)
                decryptWithKey(byteArrayOf(), null, checkOffset, null, checkMethodOut)
                val selfCode = checkClass.getMethod((checkMethodOut[0] as String).intern(), Any::class.java)
                    .invoke(null, this) as Int
                fourthState = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = 1905569175
                    args[2] = 0
                    args[1] = selfCode
                    args[0] = appContext
                    // combineMeasuredStates(0, 0) is 0, so the factory class key is 36709. The
                    // method name uses the same table entry as the first stage's call, but with
                    // lead and skew one lower and seed one higher.
                    val stateKey = 36709 - View.combineMeasuredStates(0, 0)
                    val stateClassOut = arrayOfNulls<Any>(1)
                    decodeReflective(stateKey, charArrayOf(), stateClassOut)
                    val stateClass = Class.forName((stateClassOut[0] as String).intern())
                    val tail = stringTableD[14]
                    val lead = (tail - 1).toByte()
                    val stateMethodOut = arrayOfNulls<Any>(1)
                    buildPlainStringAlt(lead, lead.toInt(), tail.toInt(), stateMethodOut)
                    // getMethod asks for Context, int, int, int parameters. invoke matches
                    // arguments by position, so appContext must stay in args[0] ahead of selfCode,
                    // 0 and the constant.
                    stateClass.getMethod(
                        stateMethodOut[0] as String,
                        Context::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                var cacheField = MethodLookup.lookup(38179704)
                if (cacheField == null) {
                    val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 130
                    val second = TextUtils.lastIndexOf("", '0', 0, 0) + 7
                    val mark = (20444 - TextUtils.indexOf("", "", 0)).toChar()
                    val lead = stringTableC[88]
                    val tail = stringTableC[7]
                    val nameOut = arrayOfNulls<Any>(1)
                    buildPlainString(lead, tail.toInt(), (tail.toInt() or 0x46).toShort(), nameOut)
                    cacheField = MethodLookup.resolve(first, second, mark, -1138034970, false, nameOut[0] as String, null)
                }
                (cacheField as Field).set(null, fourthState)
                val timestamp = try {
                    Class.forName(reflectClassName).getDeclaredMethod(reflectMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                var timeField = MethodLookup.lookup(-846537719)
                if (timeField == null) {
                    // resolveSizeAndState(0, 0, 0) and getSize(0) both return 0, so first is 130
                    // and second is 6. convertQuartSecToDecDegrees(0) is 0.0, which gives the char
                    // code 20444.
                    val first = 130 - View.resolveSizeAndState(0, 0, 0)
                    val second = 6 - View.MeasureSpec.getSize(0)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val mark = (20444 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                    val lead = (stringTableC[88] + 1).toByte()
                    val tail = stringTableC[10]
                    val nameOut = arrayOfNulls<Any>(1)
                    buildPlainString(lead, tail.toInt(), tail.toShort(), nameOut)
                    timeField = MethodLookup.resolve(first, second, mark, 1944500631, false, nameOut[0] as String, null)
                }
                (timeField as Field).set(null, timestamp)
                var markerField = MethodLookup.lookup(-285818164)
                if (markerField == null) {
                    val first = 130 - View.MeasureSpec.getMode(0)
                    val second = 6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val mark = (Color.alpha(0) + 20444).toChar()
                    val lead = stringTableC[10]
                    val nameOut = arrayOfNulls<Any>(1)
                    buildPlainString(lead, lead.toInt() or 0x11, 52, nameOut)
                    markerField = MethodLookup.resolve(first, second, mark, 1352312658, false, nameOut[0] as String, null)
                }
                (markerField as Field).set(null, timestamp shr 11)
            }
            val fourthExpected = (fourthState[1] as IntArray)[0]
            val fourthActual = (fourthState[3] as IntArray)[0]
            val fourthChecked: Array<Any?>
            // The fourth stage compares slot 3 with slot 1. On success the new seed mixes in an
            // int from a fresh java.util.Random, so the checked seed differs on each call even for
            // the same cached state.
            if (fourthActual == fourthExpected) {
                fourthChecked = arrayOfNulls(4)
                fourthChecked[0] = IntArray(1)
                val low = IntArray(1)
                fourthChecked[1] = low
                val high = IntArray(1)
                fourthChecked[3] = high
                val seed = (fourthState[0] as IntArray)[0]
                val highValue = (fourthState[3] as IntArray)[0]
                val lowValue = (fourthState[1] as IntArray)[0]
                val names = fourthState[2] as Array<String?>?
                high[0] = highValue
                low[0] = lowValue
                fourthChecked[2] = names
                val nextInt = Random().nextInt()
                val inverted = nextInt.inv()
                val mixed = seed + (-2010245218 +
                        ((((0xf35426cd.toInt() or inverted).inv()) or 0x8a8032) * 98) +
                        ((((inverted or 0xc0daa6f7.toInt()).inv()) or 0xf35426cd.toInt() or
                                ((0x3f255908 or nextInt).inv())) * -49) +
                        ((((nextInt or 0xf35426cd.toInt()).inv()) or 0xc05026c5.toInt()) * 49))
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fourthChecked[0] as IntArray)[0] = folded xor (folded shl 5)
            } else {
                val list = ArrayList<String?>()
                val names = fourthState[2] as Array<String?>?
                if (names != null) {
                    var index = 0
                    while (index < names.size) {
                        val counter = creationIndex + 23
                        frameIndex = counter % 128
                        if (counter % 2 == 0) {
                            list.add(names[index])
                            index += 67
                            continue
                        }
                        list.add(names[index])
                        index++
                    }
                }
                // Deliberate crash: the index is always -1
                val trap = IntArray(fourthActual)
                val last = fourthActual - 1
                trap[last] = 1
                Toast.makeText(null, trap[fourthActual * last % 2 - 1], 1).show()
                fourthChecked = arrayOfNulls(4)
                fourthChecked[0] = IntArray(1)
                val low = IntArray(1)
                fourthChecked[1] = low
                val high = IntArray(1)
                fourthChecked[3] = high
                val seed = (fourthState[0] as IntArray)[0]
                val highValue = (fourthState[3] as IntArray)[0]
                val lowValue = (fourthState[1] as IntArray)[0]
                val checkedNames = fourthState[2] as Array<String?>?
                high[0] = highValue
                low[0] = lowValue
                fourthChecked[2] = checkedNames
                val cpuTime = android.os.Process.getElapsedCpuTime().toInt()
                val mixed = seed + (((((cpuTime or 0x4e42b5a).inv()) or 0x46ed06e0) * 56) + 972076146 +
                        (((((cpuTime.inv()) or 0x46ed06e0).inv()) or 0x4e42b5a) * 56))
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fourthChecked[0] as IntArray)[0] = folded xor (folded shl 5)
            }

            // The expected action is a decoded prefix followed by a decrypted suffix.
            // resolveSizeAndState(0, 0, 0) is 0, so the prefix key is 40063. The scroll bar fade
            // duration is below 65536, so the suffix offset is 127.
            val prefixKey = 40063 - View.resolveSizeAndState(0, 0, 0)
            val prefixOut = arrayOfNulls<Any>(1)
            decodeReflective(prefixKey, charArrayOf(), prefixOut)
            val actionPrefix = (prefixOut[0] as String).intern()
            val suffixOffset = 127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val suffixOut = arrayOfNulls<Any>(1)
            decryptWithKey(byteArrayOf(), null, suffixOffset, null, suffixOut)
            val actionName = actionPrefix + (suffixOut[0] as String).intern()

            // The start index of the expected action is derived from the four checked states
            val firstKey = (firstChecked[3] as IntArray)[0]
            // Each key goes through a polynomial plus identities that reduce to addition. (a and
            // b) + (a or b), ((a or b) shl 1) - (a xor b) and (a xor b) + ((a and b) shl 1) each
            // equal a + b in wrapping Int arithmetic. Since x.inv() is -x - 1, k*k -
            // (-(c*k)).inv() - 1 is k*k - c*k. The later keys use the same identities with their
            // own constants and shift widths.
            val firstPoly = firstKey * firstKey - (-(1519915220 * firstKey)).inv() - 1
            val firstScaled = -(firstKey * -1261959326)
            val firstSum = (firstPoly and firstScaled) + (firstPoly or firstScaled)
            val firstMixed = ((firstSum or 0x1fb28ad9) shl 1) - (0x1fb28ad9 xor firstSum)
            val firstHigh = firstMixed shr 16
            // Truncating division turns a sign test into a number. h - 131071 divided by 65536,
            // plus 1, is 0 for h >= 0 and -1 for h < 0. For example, h = 5 gives -1 + 1 = 0, and h
            // = -1 gives -2 + 1 = -1. The shr 19 term below gives the same sign value.
            val firstCarry = (((0xfffe0001.toInt() or firstHigh) shl 1) - (firstHigh xor 0xfffe0001.toInt())) / 65536 + 1
            // With s the sign of firstMixed as -1 or 0, (m + s) xor s is the absolute value of m,
            // so firstFolded is minus that absolute value. For m = -7: -8 xor -1 is 7, and the
            // result is -7. For m = 7 the result is also -7.
            val firstFolded = -(((firstMixed and firstCarry) + (firstMixed or firstCarry)) xor
                    (((firstMixed shr 19) - 16383) / 8192 + 1))
            val firstMasked = (firstFolded and 2) + (firstFolded or 2)
            val firstTop = ((firstMasked shr 29) - 15) / 8
            val firstTopBit = ((firstTop or 1) shl 1) - (firstTop xor 1)
            // The divisor keeps firstMasked, which is 2 minus the absolute value of firstMixed,
            // only when it is non-negative, and is otherwise 0. For firstMixed of 0 the offset is
            // 1494000 / 1500 = 996, and for 1 or -1 it is 1992. For larger values the divisor is 0
            // and an ArithmeticException leaves onReceive.
            val firstOffset = 1494000 /
                    (((-(((firstTopBit or 1) shl 1) - (firstTopBit xor 1))) and firstMasked) * 750)
            val secondKey = (secondChecked[0] as IntArray)[0]
            val secondSquare = secondKey * secondKey
            val secondScaled = -(666494211 * secondKey)
            val secondSum = (secondSquare and secondScaled) + (secondSquare or secondScaled)
            val secondNegated = -(secondKey * 861139287)
            val secondMixed = (secondSum xor secondNegated) + ((secondNegated and secondSum) shl 1) - 584604183
            val secondHigh = secondMixed shr 25
            val secondCarry = (((secondHigh or 0xffffff01.toInt()) shl 1) - (secondHigh xor 0xffffff01.toInt())) / 128
            val secondCarryBit = (secondCarry and 1) + (secondCarry or 1)
            val secondMiddle = ((secondMixed shr 20) - 8191) / 4096
            val secondFolded = -(((secondMixed and secondCarryBit) + (secondCarryBit or secondMixed)) xor
                    ((secondMiddle and 1) + (secondMiddle or 1)))
            val secondMasked = (secondFolded xor 4) + ((secondFolded and 4) shl 1)
            val secondTop = secondMasked shr 25
            val secondTopBit = ((secondTop xor 0xffffff01.toInt()) + ((secondTop and 0xfe.inv()) shl 1)) / 128 + 1
            // The offsets accumulate in a chain: firstOffset feeds secondOffset, which feeds
            // thirdOffset, which feeds actionStart. A change to any stage's checked seed therefore
            // moves the final index.
            val secondOffset = firstOffset + 3893856 /
                    (((-(((secondTopBit or 1) shl 1) - (secondTopBit xor 1))) and secondMasked) * 1128)
            val thirdKey = (thirdChecked[2] as IntArray)[0]
            val thirdPoly = thirdKey * thirdKey - (-(928975589 * thirdKey)).inv() - 1
            val thirdScaled = -(thirdKey * 1801717575)
            val thirdMixed = (thirdPoly xor thirdScaled) + ((thirdPoly and thirdScaled) shl 1) - -404000228
            val thirdHighBits = thirdMixed shr 16
            val thirdCarry = ((0xfffe0001.toInt() xor thirdHighBits) + ((thirdHighBits and 0x1fffe.inv()) shl 1)) / 65536
            val thirdCarryBit = (thirdCarry and 1) + (thirdCarry or 1)
            val thirdTop = thirdMixed shr 27
            val thirdTopCarry = ((thirdTop and 0x3e.inv()) + (thirdTop or 0xffffffc1.toInt())) / 32
            val thirdFolded = -((((thirdTopCarry or 1) shl 1) - (thirdTopCarry xor 1)) xor
                    ((thirdMixed and thirdCarryBit) + (thirdCarryBit or thirdMixed))) + 3
            val thirdUpper = thirdFolded shr 23
            val thirdUpperCarry = ((thirdUpper and 0x3fe.inv()) + (thirdUpper or 0xfffffc01.toInt())) / 512
            val thirdOffset = secondOffset + 37920 /
                    ((thirdFolded and -((thirdUpperCarry xor 1) + ((thirdUpperCarry and 1) shl 1) + 1)) * 32)
            val fourthKey = (fourthChecked[0] as IntArray)[0]
            val fourthPoly = fourthKey * fourthKey - (-(1280133448 * fourthKey)).inv() - 1
            val fourthScaled = -(fourthKey * 509757226)
            val fourthSum = (fourthPoly and fourthScaled) + (fourthPoly or fourthScaled)
            val fourthMixed = (fourthSum xor 0x4d571cb1) + ((0x4d571cb1 and fourthSum) shl 1)
            val fourthHigh = fourthMixed shr 18
            val fourthCarry = (fourthHigh - 32767) / 16384
            val fourthCarryBit = (fourthCarry xor 1) + ((fourthCarry and 1) shl 1)
            val fourthSignCarry = ((fourthHigh xor 0xffff8001.toInt()) + ((fourthHigh and 0x7ffe.inv()) shl 1)) / 16384
            val fourthFolded = -(((fourthSignCarry xor 1) + ((fourthSignCarry and 1) shl 1)) xor
                    ((fourthMixed xor fourthCarryBit) + ((fourthMixed and fourthCarryBit) shl 1)))
            val fourthMasked = (fourthFolded and 2) + (fourthFolded or 2)
            val fourthTopBit = ((fourthMasked shr 23) - 1023) / 512 + 1
            val actionStart = thirdOffset + -1920646 /
                    (((-((fourthTopBit xor 1) + ((fourthTopBit and 1) shl 1))) and fourthMasked) * 427)
            // substring throws StringIndexOutOfBoundsException if actionStart is negative or past
            // the end of the string. Comparing with a null action gives false, so an intent
            // without an action returns with no callback.
            if (actionName.substring(actionStart) == intent.action) {
                val eventKey = ImageFormat.getBitsPerPixel(0) + 53774
                val eventKeyOut = arrayOfNulls<Any>(1)
                decodeReflective(eventKey, charArrayOf(), eventKeyOut)
                // A missing event-name extra becomes an empty string rather than null, so the
                // equality tests below need no null check.
                val eventName = intent.getStringExtra((eventKeyOut[0] as String).intern()) ?: ""
                val minVolume = AudioTrack.getMinVolume()
                val payloadOffset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 127
                val payloadKeyOut = arrayOfNulls<Any>(1)
                decryptWithKey(byteArrayOf(), null, payloadOffset, null, payloadKeyOut)
                // Without a Bundle extra nothing is dispatched, whatever the event name is.
                val payload = intent.getBundleExtra((payloadKeyOut[0] as String).intern())
                if (payload != null) {
                    val errorKey = 60258 - TextUtils.lastIndexOf("", '0', 0, 0)
                    val errorEventOut = arrayOfNulls<Any>(1)
                    decodeReflective(errorKey, charArrayOf(), errorEventOut)
                    // The error event is tested first and returns at once. The match event is
                    // compared only after that, and an event name equal to neither falls through
                    // to the return with no callback.
                    if (eventName == (errorEventOut[0] as String).intern()) {
                        val counter = creationIndex + 41
                        frameIndex = counter % 128
                        onSdkError(payload)
                        return
                    }
                    val matchOffset = TextUtils.indexOf("", '0') + 128
                    val matchEventOut = arrayOfNulls<Any>(1)
                    decryptWithKey(byteArrayOf(), null, matchOffset, null, matchEventOut)
                    if (eventName == (matchEventOut[0] as String).intern()) {
                        onFaceMatched(payload)
                    }
                }
            }
            return
        }
        val list = ArrayList<String?>()
        val names = thirdState[1] as Array<String?>?
        if (names != null) {
            for (index in names.indices) {
                list.add(names[index])
            }
        }
        throw RuntimeException(thirdActual.toString())
    }

    /**
     * Reads a label string and a float score from the bundle, reports both to the listener, then
     * logs them. On entry frameIndex takes the opposite parity to creationIndex because 95 is odd.
     * For example, creationIndex 0 makes frameIndex 95. If the label is then missing,
     * missingCounter is 130, which is even, so no exception is thrown, the label stays empty and
     * creationIndex becomes 2.
     */
    fun onFaceMatched(bundle: Bundle) {
        val entryCounter = creationIndex + 95
        frameIndex = entryCounter % 128
        var label = ""
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val labelOffset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 126
        val labelKeyOut = arrayOfNulls<Any>(1)
        decryptWithKey(byteArrayOf(), null, labelOffset, null, labelKeyOut)
        val string = bundle.getString((labelKeyOut[0] as String).intern())
        if (string == null) {
            val missingCounter = frameIndex + 35
            creationIndex = missingCounter % 128
            // An odd missingCounter, which happens when creationIndex was odd on entry, throws
            // NullPointerException before the listener is called.
            if (missingCounter % 2 != 0) {
                throw NullPointerException()
            }
        } else {
            label = string
        }
        val valueKey = Drawable.resolveOpacity(0, 0) + 61687
        val valueKeyOut = arrayOfNulls<Any>(1)
        decodeReflective(valueKey, charArrayOf(), valueKeyOut)
        // Bundle.getFloat returns 0.0f for an absent key, so a missing score reaches the listener
        // as 0.
        val value = bundle.getFloat((valueKeyOut[0] as String).intern())
        isDebug()
        // The listener is called before the log line is built, so an exception from the listener
        // skips the logging and the exit counter update.
        onResultListener.onFaceMatched(label, value)
        val blank = label.isBlank()
        val prefixOffset = 127 - View.getDefaultSize(0, 0)
        val prefixOut = arrayOfNulls<Any>(1)
        decryptWithKey(byteArrayOf(), null, prefixOffset, null, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(value)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val separatorOffset = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 127
        val separatorOut = arrayOfNulls<Any>(1)
        decryptWithKey(byteArrayOf(), null, separatorOffset, null, separatorOut)
        // The log line is a prefix, the score, a separator, then whether the label is non-blank. A
        // score of 0.87 with a non-empty label therefore ends in true.
        Timber.i(builder.append((separatorOut[0] as String).intern()).append(!blank).toString())
        val exitCounter = frameIndex + 37
        creationIndex = exitCounter % 128
        // exitCounter is frameIndex + 37. Continuing the example with frameIndex 95, it is 132,
        // which is even, so the method returns normally. An odd value takes the division branch
        // and throws ArithmeticException after the listener has already been called.
        if (exitCounter % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val crash = 5 / 0
        }
    }

    /**
     * Reads an error text and an error detail from the bundle, logs them and passes both to the
     * listener. A missing text becomes empty. A missing detail throws NullPointerException when
     * frameIndex is even. For example, frameIndex 1 gives a counter of 14, which is even, so the
     * method continues with an empty detail.
     */
    fun onSdkError(bundle: Bundle) {
        var errorDetail = ""
        val maxVolume = AudioTrack.getMaxVolume()
        val textOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 126
        val textKeyOut = arrayOfNulls<Any>(1)
        decryptWithKey(byteArrayOf(), null, textOffset, null, textKeyOut)
        var errorText = bundle.getString((textKeyOut[0] as String).intern())
        if (errorText == null) {
            val counter = creationIndex + 81
            frameIndex = counter % 128
            errorText = ""
        }
        // AndroidCharacter.getMirror leaves '0' unchanged, so its code of 48 plus 79 makes this
        // offset 127.
        val detailOffset = AndroidCharacter.getMirror('0').code + 79
        val detailKeyOut = arrayOfNulls<Any>(1)
        decryptWithKey(byteArrayOf(), null, detailOffset, null, detailKeyOut)
        val detail = bundle.getString((detailKeyOut[0] as String).intern())
        if (detail == null) {
            val counter = frameIndex + 13
            creationIndex = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        } else {
            errorDetail = detail
        }
        // The key repeat timeout is far below 65536, so the shift is 0 and the prefix key is
        // 18089. complexToFraction(0, ...) is 0, which makes the separator key 14639.
        val prefixKey = 18089 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val prefixOut = arrayOfNulls<Any>(1)
        decodeReflective(prefixKey, charArrayOf(), prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(errorText)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val separatorKey = 14639 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
        val separatorOut = arrayOfNulls<Any>(1)
        decodeReflective(separatorKey, charArrayOf(), separatorOut)
        Timber.i(builder.append((separatorOut[0] as String).intern()).append(errorDetail).toString())
        // The listener receives the same text and detail as the log line, after logging. A missing
        // text therefore still reaches it as an empty string.
        onResultListener.onSdkError(errorText, errorDetail)
    }

    /**
     * Holds the shared tables, counters and string builders. Every member is static, so counters
     * advance across all receivers and all calls.
     */
    companion object {
        /**
         * Source table for buildTableString. Each step adds the byte at the cursor to the running
         * value.
         */
        private val stringTableG: ByteArray = byteArrayOf()

        /**
         * decryptWithKey masks this with 7 to get the lead for its advance method name: 65 and 7
         * is 1, and the tail is then 0.
         */
        private val keyMask: Int = 65

        /**
         * rotationIndex and rotationCursor are kept in 0..127. Each decode helper writes one
         * counter from the other: decodeReflective writes only rotationCursor, and decryptWithKey
         * writes both.
         */
        private var rotationIndex: Int = 0

        private var rotationCursor: Int = 1

        /**
         * Read by buildPlainStringAlt. Its entry 14 supplies the name arguments for the first and
         * fourth stage factories in onReceive.
         */
        private val stringTableD: ByteArray = byteArrayOf()

        @Suppress("unused")
        private val tableOffset: Int = 110

        /**
         * Read by buildPlainString. Entries 3, 7, 9, 10, 22 and 88 supply the lead and seed
         * arguments for the names passed to resolve in onReceive.
         */
        private val stringTableC: ByteArray = byteArrayOf()

        @Suppress("unused")
        private val tableSeed: Int = 218

        private var creationIndex: Int = 0

        private var frameIndex: Int = 1

        /**
         * When this is not null, decryptWithKey maps each char through a reflective call into a
         * local copy. The mapped copy is never stored back, so every call starts from this same
         * table.
         */
        private var charTable: CharArray? = charArrayOf()

        /**
         * Passed to a reflective call whose Int result is subtracted from every char code that
         * decryptWithKey produces.
         */
        private var frameSeed: Int = 2083946311

        /**
         * Consulted only when debugFlag is false: false selects the IntArray source and true the
         * CharArray source.
         */
        private var useFallback: Boolean = true

        /**
         * With its initial value of true, decryptWithKey reads the ByteArray argument and ignores
         * the int and char arguments.
         */
        private var debugFlag: Boolean = true

        /**
         * Combined by XOR with a fixed constant into one mask that decodeReflective applies to
         * every long it receives.
         */
        private var boundaryKey: Long = 7254586274793727099L

        /**
         * Turns chars into a string in two passes. First, each char code is sent with a shared
         * PairHolder to a reflective method returning Long, and the result is masked. Then each
         * long is narrowed to a char. The string is written to out[0], and callers read it back
         * and intern it.
         */
        private fun decodeReflective(key: Int, chars: CharArray, out: Array<Any?>) {
            val pair = PairHolder()
            pair.key = key
            val length = chars.size
            val decodedBytes = LongArray(length)
            pair.pos = 0
            // pair.pos is moved only by the reflective advance call. If that call does not
            // increase pos, this loop does not end.
            while (pair.pos < chars.size) {
                val index = pair.pos
                val char = chars[pair.pos]
                val value = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = pair
                    args[1] = pair
                    args[0] = char.code
                    // The lookup is resolved with the parameter types Int, Any and Any. The same
                    // PairHolder goes in both object slots, so the callee sees one object through
                    // two parameters.
                    var member = MethodLookup.lookup(-80743950)
                    if (member == null) {
                        val first = 36 - View.combineMeasuredStates(0, 0)
                        val second = 5 - android.os.Process.getGidForName("")
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        member = MethodLookup.resolve(
                            first, second,
                            (36909 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (member as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedBytes[index] = value xor (boundaryKey xor 0x2513b1a0286094e7L)
                try {
                    val args = arrayOf<Any?>(pair, pair)
                    var advance = MethodLookup.lookup(2115236661)
                    if (advance == null) {
                        // Thread priorities run from -20 to 19, so priority + 20 is at most 39.
                        // Its shr 6 is 0, which makes first 30.
                        val first = 30 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val second = 6 - TextUtils.getOffsetAfter("", 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        advance = MethodLookup.resolve(
                            first, second,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Only rotationCursor is written in this method. rotationIndex stays as
                // decryptWithKey left it, so each parity test below sees the same value throughout
                // one call.
                val counter = rotationIndex + 73
                rotationCursor = counter % 128
            }
            val result = CharArray(length)
            pair.pos = 0
            while (true) {
                if (pair.pos >= chars.size) {
                    val text = String(result)
                    val doneCounter = rotationIndex + 45
                    rotationCursor = doneCounter % 128
                    // doneCounter is even exactly when rotationIndex is odd, since 45 is odd. In
                    // that case NullPointerException is thrown and out[0] is left unset.
                    if (doneCounter % 2 == 0) {
                        throw NullPointerException()
                    }
                    out[0] = text
                    return
                }
                val stepCounter = rotationIndex + 49
                rotationCursor = stepCounter % 128
                // stepCounter is even exactly when rotationIndex is odd. That branch stores one
                // char, advances, then throws NullPointerException, so the string is completed
                // only when rotationIndex is even.
                if (stepCounter % 2 == 0) {
                    result[pair.pos] = decodedBytes[pair.pos].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(pair, pair)
                        val advance = MethodLookup.lookup(2115236661)
                        ((advance ?: MethodLookup.resolve(
                            View.getDefaultSize(0, 0) + 30,
                            KeyEvent.keyCodeFromString("") + 6,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )) as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps the low 16 bits of the long. For example, 0x10041 becomes
                // the char with code 0x41.
                result[pair.pos] = decodedBytes[pair.pos].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(pair, pair)
                    var advance = MethodLookup.lookup(2115236661)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 30,
                            View.MeasureSpec.getMode(0) + 6,
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Builds a string by reading a source array in reverse. Each element, combined with
         * offset, indexes the char table, and shift is subtracted from the char found. The table
         * is remapped first if charTable is set, and shift comes from a reflective call on
         * frameSeed. debugFlag, then useFallback, choose whether bytes, ints or chars are the
         * source.
         */
        private fun decryptWithKey(
            bytes: ByteArray,
            ints: IntArray?,
            offset: Int,
            chars: CharArray?,
            out: Array<Any?>
        ) {
            val pair = IntPair()
            var table = charTable
            if (table != null) {
                val tableCounter = rotationCursor + 33
                rotationIndex = tableCounter % 128
                val length = table.size
                val mapped = CharArray(length)
                var index = 0
                while (index < length) {
                    val stepCounter = rotationCursor + 39
                    rotationIndex = stepCounter % 128
                    if (stepCounter % 2 != 0) {
                        val char = table[index]
                        val converted = try {
                            val args = arrayOf<Any?>(char.code)
                            var member = MethodLookup.lookup(884647761)
                            if (member == null) {
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                member = MethodLookup.resolve(
                                    49 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                    6 - Drawable.resolveOpacity(0, 0),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                    -1965636913, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (member as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = converted
                        continue
                    }
                    // Each char code goes through a reflective Int-to-Char method looked up under
                    // id 884647761. Only the local table reference is replaced; charTable itself
                    // is untouched.
                    val char = table[index]
                    val converted = try {
                        val args = arrayOf<Any?>(char.code)
                        var member = MethodLookup.lookup(884647761)
                        if (member == null) {
                            val first = 48 - Color.blue(0)
                            val minVolume = AudioTrack.getMinVolume()
                            member = MethodLookup.resolve(
                                first,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                -1965636913, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (member as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = converted
                    index++
                }
                table = mapped
            }
            val seed = frameSeed
            val shift = try {
                val args = arrayOf<Any?>(seed)
                var member = MethodLookup.lookup(-527748713)
                if (member == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val first = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 535
                    val second = 2 - android.os.Process.getGidForName("")
                    val mark = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                    val lead: Byte = 0
                    val tail: Byte = lead
                    // With lead and tail both 0, buildTableString gets count 0 and returns a
                    // one-byte name for resolve.
                    member = MethodLookup.resolve(
                        first, second, mark, 1592218633, false,
                        buildTableString(lead.toInt(), tail.toShort(), tail),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (member as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The byte source is read as bytes[length - 1 - index], so output is reversed relative
            // to input: for three bytes, result[0] uses bytes[2]. offset is added to the signed
            // byte, so a negative byte lowers the table index.
            if (debugFlag) {
                pair.length = bytes.size
                val result = CharArray(pair.length)
                pair.index = 0
                // pair.index is advanced only by the reflective call looked up under id
                // -986271398. The loop relies on it to reach pair.length.
                while (pair.index < pair.length) {
                    val counter = rotationCursor + 13
                    rotationIndex = counter % 128
                    result[pair.index] =
                        (table!![bytes[pair.length - 1 - pair.index] + offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(pair, pair)
                        var advance = MethodLookup.lookup(-986271398)
                        if (advance == null) {
                            val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 296
                            val second = TextUtils.getCapsMode("", 0, 0) + 6
                            val mark = TextUtils.getTrimmedLength("").toChar()
                            // keyMask and 7 is 1 and the tail is 0, so this name is built with
                            // seed 1, count 0 and start 0.
                            val lead = (keyMask and 7).toByte()
                            val tail = (lead - 1).toByte()
                            advance = MethodLookup.resolve(
                                first, second, mark, 2069550276, false,
                                buildTableString(lead.toInt(), tail.toShort(), tail),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (!useFallback) {
                // ints must be non-null on this path, or the !! throws NullPointerException. Here
                // offset is subtracted, not added, and the index is advanced locally rather than
                // by reflection.
                pair.length = ints!!.size
                val result = CharArray(pair.length)
                pair.index = 0
                while (pair.index < pair.length) {
                    val counter = rotationIndex + 51
                    rotationCursor = counter % 128
                    result[pair.index] =
                        (table!![ints[pair.length - 1 - pair.index] - offset].code - shift).toChar()
                    pair.index++
                }
                out[0] = String(result)
                return
            }
            val counter = rotationIndex + 99
            rotationCursor = counter % 128
            // chars must be non-null on this path. offset is subtracted from each char code, and
            // the index advances through the same reflective call as on the byte path.
            pair.length = chars!!.size
            val result = CharArray(pair.length)
            pair.index = 0
            while (true) {
                if (pair.index >= pair.length) {
                    out[0] = String(result)
                    return
                }
                result[pair.index] =
                    (table!![chars[pair.length - 1 - pair.index].code - offset].code - shift).toChar()
                try {
                    val args = arrayOf<Any?>(pair, pair)
                    var advance = MethodLookup.lookup(-986271398)
                    if (advance == null) {
                        val first = 296 - Color.argb(0, 0, 0, 0)
                        val second = 6 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val mark = View.combineMeasuredStates(0, 0).toChar()
                        val lead = (keyMask and 7).toByte()
                        val tail = (lead - 1).toByte()
                        advance = MethodLookup.resolve(
                            first, second, mark, 2069550276, false,
                            buildTableString(lead.toInt(), tail.toShort(), tail),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Writes 1 - 3*count bytes. The first byte is seed*4 + 112, and each later one adds
         * stringTableG[cursor], with the cursor starting at start*2 + 4. toByte wraps each value,
         * and ISO-8859-1 maps each byte to one char. Only counts of zero or below give a valid
         * size: count -1 yields four bytes after three table reads.
         */
        private fun buildTableString(seed: Int, count: Short, start: Byte): String {
            val span = count * 3
            val table: ByteArray? = stringTableG
            var value = seed * 4 + 112
            var cursor = start * 2 + 4
            val result = ByteArray(1 - span)
            val last = 0 - span
            var index = -1
            if (table == null) {
                value = last + value
                cursor++
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += table!![cursor]
                cursor++
            }
        }

        /**
         * Writes lead + 17 bytes. The first byte is seed*2 + 65, and each later one adds
         * stringTableC[cursor] + 5, with the cursor starting at 75 - start. A lead of 0 gives 17
         * bytes after 16 reads. A start above 75 makes the first index negative and throws
         * ArrayIndexOutOfBoundsException.
         */
        private fun buildPlainString(
            lead: Byte,
            seed: Int,
            start: Short,
            out: Array<Any?>
        ) {
            val table: ByteArray? = stringTableC
            var value = seed * 2 + 65
            var cursor = 75 - start
            val result = ByteArray(lead + 17)
            val last = lead + 16
            var index = -1
            if (table == null) {
                value = value + cursor++ + 5
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = table!![cursor]
                cursor++
                value = value + step + 5
            }
        }

        /**
         * Writes lead*4 + 17 bytes. The first byte is seed*2 + 97, and each later one subtracts
         * stringTableD at a pre-incremented cursor and adds 4. The cursor starts at 23 - skew*20,
         * so the first read is at 24 - skew*20, and a skew of 2 or more gives a negative index. A
         * lead of 1 gives 21 bytes after 20 reads.
         */
        private fun buildPlainStringAlt(
            lead: Byte,
            skew: Int,
            seed: Int,
            out: Array<Any?>
        ) {
            var cursor = 23 - skew * 20
            val size = lead * 4 + 17
            val table: ByteArray? = stringTableD
            var value = seed * 2 + 97
            val result = ByteArray(size)
            var index = 0
            if (table == null) {
                value = cursor - value + 4
            }
            while (true) {
                result[index] = value.toByte()
                if (++index == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                cursor++
                value = value - table!![cursor] + 4
            }
        }
    }
}
