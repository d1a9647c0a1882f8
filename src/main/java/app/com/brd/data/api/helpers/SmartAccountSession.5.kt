/*
 * Exposes account session fields as String properties, reading each through getDecrypted and
 * writing it through setEncrypted under a key string that is rebuilt on every access. Each key
 * comes from one of two helpers: decryptString, which gets five numbers mostly computed from
 * Android platform calls, or decryptChars, which gets a flag, an optional byte array and four
 * ints. Both helpers hand back their output in slot 0 of a one-element array. Every accessor also
 * steps one of the two companion counters, _BOUNDARY and artificialFrame, which all instances
 * share, and several accessors branch on the parity of that step.
 */
package app.com.brd.data.api.helpers

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

// Account session values, stored encrypted under keys that are decoded at runtime.
class SmartAccountSession {

    /**
     * Writes nearbyBranch under a decryptString key. Both counter steps assign artificialFrame
     * from _BOUNDARY, which this method never changes, so the end value wins: with _BOUNDARY at 0,
     * artificialFrame becomes 97 and then 91.
     */
    fun setNearbyBranch(nearbyBranch: String) {
        val modBase = 2 % 2
        // Adding an odd constant and reducing mod 128 keeps the stored counter in 0..127 and flips
        // its parity relative to the value read.
        val counter = _BOUNDARY + 97
        artificialFrame = counter % 128
        val parity = counter % 2
        // makeMeasureSpec(0, 0) packs size 0 with mode 0, which yields 0, so offset is -85.
        val offset = View.MeasureSpec.makeMeasureSpec(0, 0) - 85
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The sign of the scroll friction contributes 1, 0 or -1, so a positive friction gives
        // length -1102577116.
        val length = -1102577117 + (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val shift = TextUtils.indexOf("", "").toShort()
        // Shifting the process id right by 22 yields 0 for any pid below 4194304.
        val mask = (android.os.Process.myPid() shr 22).toByte()
        // A maximum fling velocity below 65536 shifts to 0, leaving seed at 1197813343.
        val seed = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1197813343
        // decryptString reports through this one-slot array rather than a return value. Slot 0
        // must hold a non-null String, or the cast below throws.
        val result = arrayOfNulls<Any>(1)
        decryptString(offset, length, shift, mask, seed, result)
        // intern() returns the pooled instance, so every call that builds an equal key shares one
        // String object.
        setEncrypted((result[0] as String).intern(), nearbyBranch)
        val endCounter = _BOUNDARY + 91
        artificialFrame = endCounter % 128
        val endParity = endCounter % 2
    }

    /**
     * Getter and setter pass the same flag, bit array and params to decryptChars, so both hand it
     * identical inputs for the key. Any edit to those literals must be made in all three places.
     */
    var branchName: String
        get() {
            val modBase = 2 % 2
            // The getter only writes artificialFrame: with _BOUNDARY at 0 it becomes 61 and then
            // 59, because both steps read the unchanged _BOUNDARY.
            val counter = _BOUNDARY + 61
            artificialFrame = counter % 128
            val parity = counter % 2
            val bits = byteArrayOf(0, 1, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 1)
            val params = intArrayOf(239, 15, 187, 9)
            val result = arrayOfNulls<Any>(1)
            // true plus these two arrays are the whole input to decryptChars; the string comes
            // back in result[0].
            decryptChars(true, bits, params, result)
            // Uses the one-argument getDecrypted, unlike the parity branches of some later
            // getters, which pass null as a second argument.
            val decrypted = getDecrypted((result[0] as String).intern())
            val endCounter = _BOUNDARY + 59
            artificialFrame = endCounter % 128
            val endParity = endCounter % 2
            return decrypted
        }
        set(value) {
            val modBase = 2 % 2
            // With _BOUNDARY at 0 the counter is 3, which is odd and takes the else branch.
            val counter = _BOUNDARY + 3
            artificialFrame = counter % 128
            // Both branches make the identical decryptChars call, so parity changes only the
            // counter, never the key.
            val key: Any?
            if (counter % 2 == 0) {
                val bits = byteArrayOf(0, 1, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 1)
                val params = intArrayOf(239, 15, 187, 9)
                val result = arrayOfNulls<Any>(1)
                decryptChars(true, bits, params, result)
                key = result[0]
            } else {
                val bits = byteArrayOf(0, 1, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 1)
                val params = intArrayOf(239, 15, 187, 9)
                val result = arrayOfNulls<Any>(1)
                decryptChars(true, bits, params, result)
                key = result[0]
            }
            // key is typed Any? because it comes from the array; the cast requires decryptChars to
            // have stored a String.
            setEncrypted((key as String).intern(), value)
        }

    /**
     * Getter and setter reach decryptString's inputs through different platform calls that reduce
     * to the same numbers: offset -97, length -1102576985, shift 0, mask 0 and seed 1197813343,
     * provided the shifted platform values stay below 65536 and the maximum volume is positive.
     */
    var city: String
        get() {
            val modBase = 2 % 2
            val counter = _BOUNDARY + 73
            artificialFrame = counter % 128
            val parity = counter % 2
            // A key repeat delay below 65536 shifts to 0, giving offset -97.
            val offset = -97 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val length = -1102576985 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val shift = (android.os.Process.myPid() shr 22).toShort()
            // Zero quarter-seconds converts to 0.0 degrees, so its sign and therefore mask are 0.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val mask = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toByte()
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so seed is 1181036127 +
            // 16777216 = 1197813343.
            val seed = 1181036127 - Color.rgb(0, 0, 0)
            val result = arrayOfNulls<Any>(1)
            decryptString(offset, length, shift, mask, seed, result)
            val decrypted = getDecrypted((result[0] as String).intern())
            // Unlike the accessors above, this one writes _BOUNDARY from artificialFrame: with
            // artificialFrame at 0 it becomes 73 and then 45.
            val endCounter = artificialFrame + 45
            _BOUNDARY = endCounter % 128
            val endParity = endCounter % 2
            return decrypted
        }
        set(value) {
            val modBase = 2 % 2
            val counter = artificialFrame + 11
            _BOUNDARY = counter % 128
            val parity = counter % 2
            // Searching an empty range finds nothing and returns -1, giving offset -97, which
            // matches the getter.
            val offset = TextUtils.indexOf("", '0', 0, 0) - 96
            val length = -1102576985 - (KeyEvent.getMaxKeyCode() shr 16)
            // lastIndexOf on an empty string returns -1, so shift is -1 - (-1) = 0.
            val shift = (-1 - TextUtils.lastIndexOf("", '0')).toShort()
            val maxVolume = AudioTrack.getMaxVolume()
            // A positive maximum volume has sign 1, so mask is 1 - 1 = 0, which matches the
            // getter's mask.
            val mask = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
            // A fading edge length below 65536 shifts to 0, so seed is 1197813343, as in the
            // getter.
            val seed = 1197813343 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val result = arrayOfNulls<Any>(1)
            decryptString(offset, length, shift, mask, seed, result)
            setEncrypted((result[0] as String).intern(), value)
            val endCounter = artificialFrame + 101
            _BOUNDARY = endCounter % 128
            val endParity = endCounter % 2
        }

    /**
     * Both accessors feed decryptString a length of -1102576977 and a shift of 0 when the shifted
     * platform values are small. The setter's offset is fixed at -90, while the getter's is -90
     * minus the sign of a packed group position, so the two must keep agreeing.
     */
    var accountType: String
        get() {
            val modBase = 2 % 2
            val counter = artificialFrame + 61
            _BOUNDARY = counter % 128
            val parity = counter % 2
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val offset = -90 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            // A touch slop below 256 shifts to 0, leaving length at -1102576977.
            val length = (ViewConfiguration.getTouchSlop() shr 8) - 1102576977
            val shift = View.MeasureSpec.makeMeasureSpec(0, 0).toShort()
            // Shifting the drawing cache size right by 24 yields 0 for any size below 16777216.
            val mask = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toByte()
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // A positive global action key timeout has sign 1, so seed is 1197813343.
            val seed = 1197813344 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
            val result = arrayOfNulls<Any>(1)
            decryptString(offset, length, shift, mask, seed, result)
            val decrypted = getDecrypted((result[0] as String).intern())
            val endCounter = artificialFrame + 115
            _BOUNDARY = endCounter % 128
            val endParity = endCounter % 2
            return decrypted
        }
        set(value) {
            val modBase = 2 % 2
            val counter = artificialFrame + 53
            _BOUNDARY = counter % 128
            val parity = counter % 2
            // getTrimmedLength of an empty string is 0, so offset is -90.
            val offset = TextUtils.getTrimmedLength("") - 90
            // resolveSize(0, 0) reads an unspecified measure spec and returns the requested size,
            // 0, so length is -1102576977 and shift below is 0.
            val length = -1102576977 - View.resolveSize(0, 0)
            val shift = View.resolveSize(0, 0).toShort()
            val mask = (ViewConfiguration.getEdgeSlop() shr 16).toByte()
            // Seed is 1197813344 plus the child index read from packed position 0.
            val seed = 1197813344 + ExpandableListView.getPackedPositionChild(0L)
            val result = arrayOfNulls<Any>(1)
            decryptString(offset, length, shift, mask, seed, result)
            setEncrypted((result[0] as String).intern(), value)
            val endCounter = _BOUNDARY + 105
            artificialFrame = endCounter % 128
            val endParity = endCounter % 2
        }

    /**
     * The getter branches on parity. An even counter calls decryptChars with false and the
     * two-argument getDecrypted with null; an odd counter calls decryptChars with true and the
     * one-argument form, which matches the setter's call. With _BOUNDARY at 0 the counter is 109,
     * which is odd.
     */
    var profession: String
        get() {
            val modBase = 2 % 2
            val counter = _BOUNDARY + 109
            artificialFrame = counter % 128
            val decrypted: String
            if (counter % 2 == 0) {
                val bits = byteArrayOf(1, 1, 0, 0, 0, 0, 1, 1, 1, 0, 1, 0, 0, 0)
                val params = intArrayOf(92, 14, 47, 0)
                val result = arrayOfNulls<Any>(1)
                decryptChars(false, bits, params, result)
                decrypted = getDecrypted((result[0] as String).intern(), null)
            } else {
                val bits = byteArrayOf(1, 1, 0, 0, 0, 0, 1, 1, 1, 0, 1, 0, 0, 0)
                val params = intArrayOf(92, 14, 47, 0)
                val result = arrayOfNulls<Any>(1)
                decryptChars(true, bits, params, result)
                decrypted = getDecrypted((result[0] as String).intern())
            }
            val endCounter = _BOUNDARY + 41
            artificialFrame = endCounter % 128
            val endParity = endCounter % 2
            return decrypted
        }
        set(value) {
            val modBase = 2 % 2
            // This step reads artificialFrame and stores into _BOUNDARY, the reverse direction of
            // the getter.
            val counter = artificialFrame + 55
            _BOUNDARY = counter % 128
            val parity = counter % 2
            val bits = byteArrayOf(1, 1, 0, 0, 0, 0, 1, 1, 1, 0, 1, 0, 0, 0)
            val params = intArrayOf(92, 14, 47, 0)
            val result = arrayOfNulls<Any>(1)
            // The setter always passes true, so its key is built exactly like the getter's
            // odd-parity branch.
            decryptChars(true, bits, params, result)
            setEncrypted((result[0] as String).intern(), value)
            val endCounter = artificialFrame + 3
            _BOUNDARY = endCounter % 128
            if (endCounter % 2 != 0) {
                val quotient = 46 / 0
            }
        }

    /**
     * Both getter branches make the same decryptChars call with true, and so does the setter, so
     * every path uses one key. Here the getter steps _BOUNDARY first and artificialFrame at the
     * end, while the setter does the reverse.
     */
    var purposeOfAccount: String
        get() {
            val modBase = 2 % 2
            // With artificialFrame at 0 the counter is 3, which is odd and takes the first branch.
            val counter = artificialFrame + 3
            _BOUNDARY = counter % 128
            val key: Any?
            if (counter % 2 != 0) {
                val bits = byteArrayOf(0, 0, 0, 1, 0, 1, 1, 1, 0, 0, 0)
                val params = intArrayOf(81, 11, 143, 0)
                val result = arrayOfNulls<Any>(1)
                decryptChars(true, bits, params, result)
                key = result[0]
            } else {
                val bits = byteArrayOf(0, 0, 0, 1, 0, 1, 1, 1, 0, 0, 0)
                val params = intArrayOf(81, 11, 143, 0)
                val result = arrayOfNulls<Any>(1)
                decryptChars(true, bits, params, result)
                key = result[0]
            }
            val decrypted = getDecrypted((key as String).intern())
            val endCounter = _BOUNDARY + 31
            artificialFrame = endCounter % 128
            if (endCounter % 2 == 0) {
                val quotient = 34 / 0
            }
            return decrypted
        }
        set(value) {
            val modBase = 2 % 2
            val counter = _BOUNDARY + 77
            artificialFrame = counter % 128
            val parity = counter % 2
            val bits = byteArrayOf(0, 0, 0, 1, 0, 1, 1, 1, 0, 0, 0)
            val params = intArrayOf(81, 11, 143, 0)
            val result = arrayOfNulls<Any>(1)
            decryptChars(true, bits, params, result)
            setEncrypted((result[0] as String).intern(), value)
            val endCounter = artificialFrame + 75
            _BOUNDARY = endCounter % 128
            if (endCounter % 2 != 0) {
                throw NullPointerException()
            }
        }

    /**
     * Every path here passes false to decryptChars, the setter included. The getter's parity only
     * selects between the two getDecrypted overloads. Unlike most getters, it makes no closing
     * counter step.
     */
    var paymentService: String
        get() {
            val modBase = 2 % 2
            // With artificialFrame at 0 the counter is 103, which is odd and takes the
            // two-argument getDecrypted with null.
            val counter = artificialFrame + 103
            _BOUNDARY = counter % 128
            val decrypted: String
            if (counter % 2 != 0) {
                val bits = byteArrayOf(1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 1)
                val params = intArrayOf(106, 20, 11, 10)
                val result = arrayOfNulls<Any>(1)
                decryptChars(false, bits, params, result)
                decrypted = getDecrypted((result[0] as String).intern(), null)
            } else {
                val bits = byteArrayOf(1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 1)
                val params = intArrayOf(106, 20, 11, 10)
                val result = arrayOfNulls<Any>(1)
                decryptChars(false, bits, params, result)
                decrypted = getDecrypted((result[0] as String).intern())
            }
            return decrypted
        }
        set(value) {
            val modBase = 2 % 2
            val counter = _BOUNDARY + 49
            artificialFrame = counter % 128
            val parity = counter % 2
            val bits = byteArrayOf(1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 1)
            val params = intArrayOf(106, 20, 11, 10)
            val result = arrayOfNulls<Any>(1)
            decryptChars(false, bits, params, result)
            setEncrypted((result[0] as String).intern(), value)
            val endCounter = artificialFrame + 73
            _BOUNDARY = endCounter % 128
            if (endCounter % 2 != 0) {
                throw NullPointerException()
            }
        }

    /**
     * Both accessors reduce to offset -93, length -1102577208, shift 0, mask 0 and seed 1197813343
     * when the platform values keep their usual signs and the shifted values are small.
     */
    var reasonId: String
        get() {
            val modBase = 2 % 2
            val counter = artificialFrame + 83
            _BOUNDARY = counter % 128
            val parity = counter % 2
            // axisFromString returns -1 for a name it does not know, and an empty string is such a
            // name, so offset is -93.
            val offset = MotionEvent.axisFromString("") - 92
            // Color.alpha(0) is 0, so length is -1102577208.
            val length = -1102577208 - Color.alpha(0)
            val shift = (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort()
            val mask = (TextUtils.lastIndexOf("", '0') + 1).toByte()
            // getMode(0) is 0, so seed is 1197813343.
            val seed = View.MeasureSpec.getMode(0) + 1197813343
            val result = arrayOfNulls<Any>(1)
            decryptString(offset, length, shift, mask, seed, result)
            val decrypted = getDecrypted((result[0] as String).intern())
            val endCounter = _BOUNDARY + 61
            artificialFrame = endCounter % 128
            val endParity = endCounter % 2
            return decrypted
        }
        set(value) {
            val modBase = 2 % 2
            val counter = artificialFrame + 85
            _BOUNDARY = counter % 128
            val parity = counter % 2
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // A positive timeout has sign 1, so offset is 1 - 94 = -93, matching the getter.
            val offset = (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) - 94
            val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 1102577208
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // A positive scroll friction gives shift 1 - 1 = 0.
            val shift = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toShort()
            // getAbsoluteGravity(0, 0) keeps gravity 0, so mask is 0.
            val mask = Gravity.getAbsoluteGravity(0, 0).toByte()
            val uptimeMillis = SystemClock.uptimeMillis()
            // Uptime is positive once the device has booted, so seed is 1197813344 - 1 =
            // 1197813343.
            val seed = 1197813344 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val result = arrayOfNulls<Any>(1)
            decryptString(offset, length, shift, mask, seed, result)
            setEncrypted((result[0] as String).intern(), value)
            val endCounter = artificialFrame + 53
            _BOUNDARY = endCounter % 128
            if (endCounter % 2 != 0) {
                throw NullPointerException()
            }
        }

    /**
     * decryptChars gets null in place of a bit array; only the flag and the four params shape this
     * key. Both getter branches and both setter branches pass the same inputs, so parity selects
     * only the getDecrypted overload.
     */
    var availRaastService: String
        get() {
            val modBase = 2 % 2
            // With _BOUNDARY at 0 the counter is 33, which is odd and takes the one-argument
            // getDecrypted.
            val counter = _BOUNDARY + 33
            artificialFrame = counter % 128
            val decrypted: String
            if (counter % 2 == 0) {
                val params = intArrayOf(277, 23, 192, 12)
                val result = arrayOfNulls<Any>(1)
                decryptChars(true, null, params, result)
                decrypted = getDecrypted((result[0] as String).intern(), null)
            } else {
                val params = intArrayOf(277, 23, 192, 12)
                val result = arrayOfNulls<Any>(1)
                decryptChars(true, null, params, result)
                decrypted = getDecrypted((result[0] as String).intern())
            }
            return decrypted
        }
        set(value) {
            val modBase = 2 % 2
            val counter = artificialFrame + 103
            _BOUNDARY = counter % 128
            val key: Any?
            if (counter % 2 != 0) {
                val params = intArrayOf(277, 23, 192, 12)
                val result = arrayOfNulls<Any>(1)
                decryptChars(true, null, params, result)
                key = result[0]
            } else {
                val params = intArrayOf(277, 23, 192, 12)
                val result = arrayOfNulls<Any>(1)
                decryptChars(true, null, params, result)
                key = result[0]
            }
            setEncrypted((key as String).intern(), value)
        }

    /**
     * Both accessors reduce to offset -88, length -1102577145, shift 0, mask 0 and seed 1197813343
     * when the shifted platform values stay small.
     */
    var monthlyIncome: String
        get() {
            val modBase = 2 % 2
            val counter = artificialFrame + 85
            _BOUNDARY = counter % 128
            val parity = counter % 2
            // indexOf in an empty string returns -1, so offset is -88.
            val offset = TextUtils.indexOf("", '0', 0) - 87
            // Packed position 0 decodes as a group, type 0, so length stays at -1102577145.
            val length = -1102577145 - ExpandableListView.getPackedPositionType(0L)
            val shift = (KeyEvent.getMaxKeyCode() shr 16).toShort()
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val mask = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toByte()
            // As in the city getter, subtracting opaque black gives seed 1197813343.
            val seed = 1181036127 - Color.rgb(0, 0, 0)
            val result = arrayOfNulls<Any>(1)
            decryptString(offset, length, shift, mask, seed, result)
            val decrypted = getDecrypted((result[0] as String).intern())
            val endCounter = _BOUNDARY + 19
            artificialFrame = endCounter % 128
            if (endCounter % 2 == 0) {
                throw NullPointerException()
            }
            return decrypted
        }
        set(value) {
            val modBase = 2 % 2
            val counter = artificialFrame + 33
            _BOUNDARY = counter % 128
            val parity = counter % 2
            val offset = -88 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val length = -1102577145 + (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            // resolveOpacity returns the shared value when both arguments are equal, so two zeros
            // give shift 0.
            val shift = Drawable.resolveOpacity(0, 0).toShort()
            val mask = (ViewConfiguration.getEdgeSlop() shr 16).toByte()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // A positive zoom controls timeout adds 1 to 1197813342, which equals the getter's
            // seed.
            val seed = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1197813342
            val result = arrayOfNulls<Any>(1)
            decryptString(offset, length, shift, mask, seed, result)
            setEncrypted((result[0] as String).intern(), value)
            val endCounter = artificialFrame + 27
            _BOUNDARY = endCounter % 128
            if (endCounter % 2 != 0) {
                throw NullPointerException()
            }
        }

    /**
     * Offset, shift, mask and seed agree between getter and setter: -98, 0, 0 and 1197813343. Each
     * length starts from a different base, -1102577069 in the getter and -1102577070 in the
     * setter, before its platform term is subtracted.
     */
    var ekyc: String
        get() {
            val modBase = 2 % 2
            val counter = artificialFrame + 13
            _BOUNDARY = counter % 128
            val parity = counter % 2
            // A double tap timeout below 65536 shifts to 0, giving offset -98.
            val offset = -98 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val length = -1102577069 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val shift = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort()
            // The blue channel of color 0 is 0.
            val mask = Color.blue(0).toByte()
            val seed = 1197813343 + Gravity.getAbsoluteGravity(0, 0)
            val result = arrayOfNulls<Any>(1)
            decryptString(offset, length, shift, mask, seed, result)
            val decrypted = getDecrypted((result[0] as String).intern())
            val endCounter = artificialFrame + 81
            _BOUNDARY = endCounter % 128
            val endParity = endCounter % 2
            return decrypted
        }
        set(value) {
            val modBase = 2 % 2
            val counter = artificialFrame + 81
            _BOUNDARY = counter % 128
            val parity = counter % 2
            // getDefaultSize(0, 0) returns its size argument for an unspecified spec, so offset is
            // -98.
            val offset = -98 - View.getDefaultSize(0, 0)
            val length = -1102577070 - KeyEvent.getModifierMetaStateMask().toByte()
            val shift = Color.blue(0).toShort()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // Elapsed realtime is positive, so mask is 1 - 1 = 0, matching the getter's
            // Color.blue(0).
            val mask = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toByte()
            val seed = 1197813343 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val result = arrayOfNulls<Any>(1)
            decryptString(offset, length, shift, mask, seed, result)
            setEncrypted((result[0] as String).intern(), value)
            val endCounter = _BOUNDARY + 73
            artificialFrame = endCounter % 128
            val endParity = endCounter % 2
        }

    /**
     * As with profession, an even getter counter passes false with the null overload of
     * getDecrypted, while an odd counter passes true, which is the setter's call. With _BOUNDARY
     * at 0 the counter is 53, which is odd.
     */
    var createdBy: String
        get() {
            val modBase = 2 % 2
            val counter = _BOUNDARY + 53
            artificialFrame = counter % 128
            val decrypted: String
            if (counter % 2 == 0) {
                val bits = byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0)
                val params = intArrayOf(217, 14, 0, 0)
                val result = arrayOfNulls<Any>(1)
                decryptChars(false, bits, params, result)
                decrypted = getDecrypted((result[0] as String).intern(), null)
            } else {
                val bits = byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0)
                val params = intArrayOf(217, 14, 0, 0)
                val result = arrayOfNulls<Any>(1)
                decryptChars(true, bits, params, result)
                decrypted = getDecrypted((result[0] as String).intern())
            }
            return decrypted
        }
        set(value) {
            val modBase = 2 % 2
            // The setter reads _BOUNDARY and writes artificialFrame, then steps _BOUNDARY from
            // that new value: with _BOUNDARY at 0 this gives 75 and then 198 mod 128 = 70.
            val counter = _BOUNDARY + 75
            artificialFrame = counter % 128
            val parity = counter % 2
            val bits = byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0)
            val params = intArrayOf(217, 14, 0, 0)
            val result = arrayOfNulls<Any>(1)
            decryptChars(true, bits, params, result)
            setEncrypted((result[0] as String).intern(), value)
            val endCounter = artificialFrame + 123
            _BOUNDARY = endCounter % 128
            if (endCounter % 2 != 0) {
                throw NullPointerException()
            }
        }

    /**
     * The counters live in the companion, so all SmartAccountSession instances step the same two
     * values. Nothing in this class resets them, and each reduction mod 128 keeps them in 0..127.
     */
    companion object {
        /**
         * Read or written by every accessor; several branch on the parity of the value derived
         * from it.
         */
        private var _BOUNDARY = 0
        /**
         * Partner counter to _BOUNDARY; accessors alternate between reading one and writing the
         * other.
         */
        private var artificialFrame = 0
    }
}
