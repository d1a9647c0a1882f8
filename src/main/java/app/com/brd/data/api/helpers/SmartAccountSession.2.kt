/*
 * Holds string keys and a few mutable fields in a single process-wide object. Each key is built
 * once, when the object is first touched, by calling decodeString or decodeChars with a one-slot
 * array that the callee fills. The String taken from slot 0 is interned and stored. All keys are
 * private except dummyEmail, which is exposed as a public field. Setup follows declaration order:
 * the counters, then an init block calling coroutineCreation(), then every key, then an empty map
 * and four empty strings, and last a second init block that updates _CREATION from creationSeed.
 */
package app.com.brd.data.api.helpers

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

/**
 * As a Kotlin object it has exactly one instance, and the JVM runs all its initialisers once, on
 * first access, with class initialisation guarding against concurrent first use. If any key's
 * helper call throws, or leaves its slot unusable, initialisation fails, and later accesses to the
 * object fail too for the rest of the process.
 */
object SmartAccountSession {

    /**
     * These counters are declared above the first init block, so they already hold their literal
     * values when coroutineCreation() runs. Being members of a singleton, any changes to them
     * persist for the life of the process.
     */
    private var coroutineCreation = 0
    private val decodeBase = 195
    private var decodeCounter = 0
    private var decodeCounterSeed = 1
    private var _BOUNDARY = 0
    private var artificialFrame = 1
    private var creationSeed = 0
    private var _CREATION = 1

    init {
        // The first init block runs after the counters and before any key property, because a
        // Kotlin object runs property initialisers and init blocks in textual order. The
        // parentheses make this a call to a function named coroutineCreation, not a read of the
        // Int property with the same name.
        coroutineCreation()
    }

    // The string constants below are stored obfuscated and decoded once when the object is initialised.
    @JvmField
    val dummyEmail: String = run {
        // The array has one nullable slot and acts as an out-parameter: the decoded value comes
        // back through result[0], not through a return value used here. The cast to String then
        // fails with an exception if the slot is left null or holds another type. intern() returns
        // the pooled instance, so equal keys share one String object.
        val result = arrayOfNulls<Any>(1)
        // Every argument is an Int built from a literal plus or minus a platform call with fixed
        // inputs. A compareTo against zero can only yield -1, 0 or 1, so such a term moves its
        // literal by at most one. Keep the arguments in this order, since they are positional.
        decodeString(
            -82 - Process.getElapsedCpuTime().compareTo(0L),
            TextUtils.indexOf("", "", 0) - 1102577260,
            Color.alpha(0).toShort(),
            (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toByte(),
            1197813385 + (ViewConfiguration.getScrollDefaultDelay() shr 16),
            result
        )
        (result[0] as String).intern()
    }

    /**
     * This uses the same run-block pattern as dummyEmail but calls decodeChars, which takes a
     * Boolean flag, a byte array, four ints and the result slot. Being private, it can only be
     * read from inside this object.
     */
    private val KEY_USER_NAME: String = run {
        val result = arrayOfNulls<Any>(1)
        // Across all decodeChars calls in this object, each int array's first value equals the
        // previous call's first value plus its second value (0, 13, 24, 45 … 254, 277). Each
        // second value also equals the length of that call's byte array. For example, this array
        // holds 13 bytes and the next call starts at 13 with 11 bytes. Reordering or resizing one
        // entry breaks that chain for every entry after it.
        decodeChars(true, byteArrayOf(0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0), intArrayOf(0, 13, 151, 0), result)
        (result[0] as String).intern()
    }

    private val KEY_USER_ID: String = run {
        val result = arrayOfNulls<Any>(1)
        // The Boolean flag is chosen per key and differs between neighbouring keys. When editing,
        // move it together with its own byte and int arrays.
        decodeChars(false, byteArrayOf(0, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0), intArrayOf(13, 11, 140, 4), result)
        (result[0] as String).intern()
    }

    private val KEY_UPDATED_DATE: String = run {
        val result = arrayOfNulls<Any>(1)
        // The third and fourth arguments are narrowed with toShort() and toByte(). These keep only
        // the low 16 and 8 bits of the Int, so a value outside those ranges wraps silently instead
        // of failing.
        decodeString(
            ExpandableListView.getPackedPositionGroup(0L) - 90,
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 1102577238,
            (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toShort(),
            KeyEvent.getDeadChar(0, 0).toByte(),
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1197813344,
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_STEP_TYPE_ID: String = run {
        val result = arrayOfNulls<Any>(1)
        // For any non-negative value below 65536, a platform value shifted right by 16 is 0. The
        // shift only moves the literal when the platform value is at least that large.
        decodeString(
            SystemClock.elapsedRealtime().compareTo(0L) - 91,
            -1102577223 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (MotionEvent.axisFromString("") + 1).toShort(),
            (AndroidCharacter.getMirror('0').code - 48).toByte(),
            1197813342 - KeyEvent.getModifierMetaStateMask().toByte(),
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_SIGNUP_SESSION_ID: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(true, byteArrayOf(0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0), intArrayOf(24, 21, 0, 10), result)
        (result[0] as String).intern()
    }

    private val KEY_RELATIONSHIP_ID: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(false, byteArrayOf(1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1), intArrayOf(45, 19, 0, 0), result)
        (result[0] as String).intern()
    }

    private val KEY_REFERRAL_CODE: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(true, byteArrayOf(0, 0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1), intArrayOf(64, 17, 138, 10), result)
        (result[0] as String).intern()
    }

    private val KEY_REASON_ID: String = run {
        val result = arrayOfNulls<Any>(1)
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as a signed Int is -16777216.
        // Adding 16777216 therefore gives 0 before the toByte() narrowing.
        decodeString(
            -92 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            -1102577208 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            AudioTrack.getMinVolume().compareTo(0.0f).toShort(),
            (Color.rgb(0, 0, 0) + 16777216).toByte(),
            (ViewConfiguration.getTouchSlop() shr 8) + 1197813343,
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_PURPOSE: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(true, byteArrayOf(0, 0, 0, 1, 0, 1, 1, 1, 0, 0, 0), intArrayOf(81, 11, 143, 0), result)
        (result[0] as String).intern()
    }

    private val KEY_PROFESSION: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(true, byteArrayOf(1, 1, 0, 0, 0, 0, 1, 1, 1, 0, 1, 0, 0, 0), intArrayOf(92, 14, 47, 0), result)
        (result[0] as String).intern()
    }

    private val KEY_PLACE_OF_BIRTH: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            View.resolveSizeAndState(0, 0, 0) - 88,
            PointF.length(0.0f, 0.0f).compareTo(0.0f) - 1102577196,
            (-1 - Process.getGidForName("")).toShort(),
            (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toByte(),
            1197813344 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_PERMANENT_ADDRESS: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            -86 - ImageFormat.getBitsPerPixel(0),
            View.MeasureSpec.makeMeasureSpec(0, 0) - 1102577179,
            (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toShort(),
            TextUtils.getOffsetBefore("", 0).toByte(),
            1197813344 - Process.getElapsedCpuTime().compareTo(0L),
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_PAYMENT_SERVICES: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(false, byteArrayOf(1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 1), intArrayOf(106, 20, 11, 10), result)
        (result[0] as String).intern()
    }

    private val KEY_MOTHER_NAME: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            -91 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            -1119354375 - Color.rgb(0, 0, 0),
            (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toByte(),
            KeyEvent.getDeadChar(0, 0) + 1197813343,
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_MONTHLY_INCOME: String = run {
        val result = arrayOfNulls<Any>(1)
        // Process.myTid() shr 22 is 0 for any thread id below 4194304. This term depends on the
        // calling thread only when its id is at least that large.
        decodeString(
            (Process.myTid() shr 22) - 88,
            -1102577145 - (KeyEvent.getMaxKeyCode() shr 16),
            View.getDefaultSize(0, 0).toShort(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte(),
            KeyEvent.getDeadChar(0, 0) + 1197813343,
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_MOBILE_NUMBER: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(true, byteArrayOf(1, 1, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0), intArrayOf(126, 17, 105, 0), result)
        (result[0] as String).intern()
    }

    private val KEY_LONGITUDE: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            -94 - TextUtils.indexOf("", '0', 0, 0),
            ExpandableListView.getPackedPositionGroup(0L) - 1102577128,
            (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
            (ViewConfiguration.getJumpTapTimeout() shr 16).toByte(),
            1197813343 - TextUtils.indexOf("", "", 0),
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_LATITUDE: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(false, byteArrayOf(1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1), intArrayOf(143, 12, 169, 4), result)
        (result[0] as String).intern()
    }

    private val KEY_IS_NEAR_BY_BRANCH: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            -86 - ImageFormat.getBitsPerPixel(0),
            -1102577117 - TextUtils.indexOf("", '0', 0),
            (ViewConfiguration.getTapTimeout() shr 16).toShort(),
            (48 - AndroidCharacter.getMirror('0').code).toByte(),
            Color.argb(0, 0, 0, 0) + 1197813343,
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_ID: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            -100 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            -1102577096 - Drawable.resolveOpacity(0, 0),
            (-16777216 - Color.rgb(0, 0, 0)).toShort(),
            KeyEvent.keyCodeFromString("").toByte(),
            1181036127 - Color.rgb(0, 0, 0),
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_GENDER: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(true, byteArrayOf(1, 0, 0, 0, 0, 0, 1, 1, 1, 0), intArrayOf(155, 10, 172, 6), result)
        (result[0] as String).intern()
    }

    private val KEY_FATHER_NAME: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            Process.getElapsedCpuTime().compareTo(0L) - 92,
            -1102577091 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            TextUtils.getOffsetAfter("", 0).toShort(),
            (ViewConfiguration.getLongPressTimeout() shr 16).toByte(),
            1197813342 - TextUtils.indexOf("", '0', 0, 0),
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_EMAIL: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            -97 - (ViewConfiguration.getPressedStateDuration() shr 16),
            -1102577077 - KeyEvent.normalizeMetaState(0),
            (ViewConfiguration.getPressedStateDuration() shr 16).toShort(),
            Color.argb(0, 0, 0, 0).toByte(),
            1197813343 - View.MeasureSpec.getMode(0),
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_EKYC: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.indexOf("", '0', 0) - 97,
            -1102577069 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
            (Process.getElapsedCpuTime().compareTo(0L) - 1).toShort(),
            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toByte(),
            TextUtils.lastIndexOf("", '0') + 1197813344,
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_DATE_OF_BIRTH: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(true, byteArrayOf(0, 1, 0, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0, 0, 1, 1), intArrayOf(165, 17, 0, 5), result)
        (result[0] as String).intern()
    }

    private val KEY_CUSTOMER_NAME: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) - 89,
            TextUtils.getTrimmedLength("") - 1102577062,
            (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toShort(),
            TextUtils.indexOf("", "", 0, 0).toByte(),
            KeyEvent.getDeadChar(0, 0) + 1197813343,
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_CUSTOMER_IMAGE_DOC_ID: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            -81 - ExpandableListView.getPackedPositionGroup(0L),
            ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1102577047,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
            TextUtils.indexOf("", "", 0, 0).toByte(),
            KeyEvent.getDeadChar(0, 0) + 1197813343,
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_CURRENT_ADDRESS: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(false, byteArrayOf(0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 0, 1, 0, 0), intArrayOf(182, 19, 41, 0), result)
        (result[0] as String).intern()
    }

    private val KEY_CREATED_DATE: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(false, byteArrayOf(0, 0, 0, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1), intArrayOf(201, 16, 109, 0), result)
        (result[0] as String).intern()
    }

    private val KEY_CREATED_BY: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(true, byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0), intArrayOf(217, 14, 0, 0), result)
        (result[0] as String).intern()
    }

    private val KEY_CNIC_ISSUE_DATE: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            (Process.myTid() shr 22) - 87,
            -1102577022 - KeyEvent.normalizeMetaState(0),
            (-1 - MotionEvent.axisFromString("")).toShort(),
            (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toByte(),
            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1197813342,
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_CNIC_EXPIRY_DATE: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            -85 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
            -1102577004 - (ViewConfiguration.getLongPressTimeout() shr 16),
            (1 - SystemClock.elapsedRealtime().compareTo(0L)).toShort(),
            TypedValue.complexToFloat(0).compareTo(0.0f).toByte(),
            1197813343 - KeyEvent.keyCodeFromString(""),
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_CNIC: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(false, byteArrayOf(1, 0, 0, 0, 1, 1, 0, 0), intArrayOf(231, 8, 0, 7), result)
        (result[0] as String).intern()
    }

    private val KEY_CITY_: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            -97 - KeyEvent.getDeadChar(0, 0),
            View.resolveSize(0, 0) - 1102576985,
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort(),
            (Process.myPid() shr 22).toByte(),
            1181036127 - Color.rgb(0, 0, 0),
            result
        )
        (result[0] as String).intern()
    }

    private val KEY_BRANCH_NAME: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(true, byteArrayOf(0, 1, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 1), intArrayOf(239, 15, 187, 9), result)
        (result[0] as String).intern()
    }

    private val KEY_BANKING_PREFERENCES: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeChars(true, byteArrayOf(0, 1, 0, 1, 0, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1), intArrayOf(254, 23, 75, 15), result)
        (result[0] as String).intern()
    }

    private val KEY_AVAIL_RAAST_SERVICE: String = run {
        val result = arrayOfNulls<Any>(1)
        // Only this call passes null for the byte array, so decodeChars must accept a nullable
        // array. Its int array still fits the running sum, starting at 277 with a second value of
        // 23.
        decodeChars(true, null, intArrayOf(277, 23, 192, 12), result)
        (result[0] as String).intern()
    }

    private val KEY_ACCOUNT_TYPE: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            -90 - TextUtils.indexOf("", "", 0),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 1102576977,
            (ViewConfiguration.getLongPressTimeout() shr 16).toShort(),
            (ViewConfiguration.getTapTimeout() shr 16).toByte(),
            TextUtils.getOffsetAfter("", 0) + 1197813343,
            result
        )
        (result[0] as String).intern()
    }

    /**
     * This is the last key built. Everything declared after it is assigned only once all key
     * helper calls have completed, so code reached from those calls would find data and the string
     * fields not yet assigned.
     */
    private val KEY_ACCOUNT_NO: String = run {
        val result = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getDoubleTapTimeout() shr 16) - 92,
            Color.alpha(0) - 1102576962,
            (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
            TypedValue.complexToFloat(0).compareTo(0.0f).toByte(),
            1197813343 - View.resolveSizeAndState(0, 0, 0),
            result
        )
        (result[0] as String).intern()
    }

    /**
     * This starts empty and is created by mutableMapOf, which yields a LinkedHashMap that keeps
     * insertion order. Putting an existing key replaces its value. Because the object is a
     * singleton, entries persist across every caller until they are removed.
     */
    private val data = mutableMapOf<String, String>()
    /**
     * Each of these four strings starts as an empty string, not null. Readers therefore never need
     * a null check, but they cannot tell an unset value from one set to "".
     */
    private var cnicFront: String = ""
    private var cnicBack: String = ""
    private var cnicImageBase64: String = ""
    private var customerImageBase64: String = ""

    /**
     * This block runs last, after every key, the map and the four strings have been assigned. It
     * therefore sees creationSeed as left by coroutineCreation() and any helper calls.
     */
    init {
        // If creationSeed is still 0 at this point, next is 35.
        val next = creationSeed + 35
        // For a non-negative next, % 128 keeps _CREATION in 0..127. With next at 35, _CREATION
        // becomes 35, and a next of 130 would give 2.
        _CREATION = next % 128
        val parity = next % 2
    }

}
