/*
 * Holds the app's session, user and device values in one process-wide object and hands them to
 * callers, mostly as text passed through the encrypt() and decrypt() extensions. The default
 * strings are built by two private decoders, decodeChars and decodeRange, which work over the key
 * fields and call helper methods found through MethodLookup; decodeName makes the name for some of
 * those lookups. Every accessor shares the accessFrame and creationFrame counters and branches on
 * their parity, so the result of one read can depend on the accesses before it. clearSession
 * resets token and sessionId to freshly decoded defaults.
 */
package com.veldarex.shared.data.api.helper

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import app.reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.network.utils.decrypt
import com.veldarex.network.utils.encrypt
import java.lang.reflect.Method

/**
 * Kotlin runs the property initializers and init blocks of an object in the order they appear, on
 * first use of the object. That order matters here: the key fields and the first init block must
 * come before any property whose initializer calls a decoder.
 */
object APIHelper {
    // Keys and data used to decode the obfuscated string constants below.
    private var charMask = 0L
    /**
     * Set only by initDecoderKeys and read by decodeRange at offset + position, so every offset
     * and length passed to decodeRange must stay inside this array or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    private lateinit var encodedChars: CharArray
    /**
     * Passed unchanged as the third argument of the per-character mixing call in decodeRange, so
     * each decoded string depends on it.
     */
    private var rangeSeed = 0L
    /**
     * Read by decodeName only when it builds a name longer than one byte; every call in this
     * object asks for a one-byte name.
     */
    private val encodedBytes = byteArrayOf()
    private const val encodedLength = 237

    // Counters that drive the guard branches in the accessors.
    private var frameIndexA = 0
    /**
     * Parity rule: frameIndexA is only ever set to (frameIndexB + 11) % 128 and frameIndexB to
     * frameIndexA plus 51, 71 or 99, all mod 128. Starting from 0 and 1, and since mod 128 keeps
     * parity, frameIndexA stays even and frameIndexB stays odd. Changing any of these addends or
     * starting values changes which branch the decoders take.
     */
    private var frameIndexB = 1
    /**
     * Every property accessor, isDefaultUserId and clearSession update these two counters. Each
     * write is a sum taken mod 128, so the values stay in 0..127. Nothing synchronizes them, so
     * accesses from several threads can interleave their updates and change which parity branch a
     * later access takes.
     */
    private var accessFrame = 0
    private var creationFrame = 1
    private var accessCoroutine = 0
    private var coroutineCounter = 1

    init {
        // Must run before the property initializers below, because they call decodeRange, and
        // reading the lateinit encodedChars before it is assigned throws
        // UninitializedPropertyAccessException.
        initDecoderKeys()
    }

    /**
     * The only property that encrypts on write and decrypts on read, together with
     * passwordEncrypted, so callers pass and get plain text while the backing field holds
     * ciphertext.
     */
    var usernameEncrypted: String = ""
        get() {
            // From the starting value accessFrame 0: step is 27, creationFrame becomes 27, and the
            // odd sum skips the throwing branch, so the decrypted field is returned.
            val step = accessFrame + 27
            creationFrame = step % 128
            if (step % 2 == 0) {
                field.decrypt()
                throw NullPointerException()
            }
            return field.decrypt()
        }
        set(value) {
            // With accessFrame 0 the step is 101, which is odd, so the else branch stores the
            // encrypted value; an even step stores it and then throws.
            val step = accessFrame + 101
            creationFrame = step % 128
            if (step % 2 == 0) {
                field = value.encrypt()
                throw ArithmeticException("/ by zero")
            } else {
                field = value.encrypt()
            }
        }

    /**
     * Follows the same encrypt-on-set and decrypt-on-get rule as usernameEncrypted, but its
     * accessors have no parity branch, so they never throw on their own.
     */
    var passwordEncrypted: String = ""
        get() {
            val step = creationFrame + 37
            accessFrame = step % 128
            // Decryption happens before the second counter write. With creationFrame 1 the first
            // write gives accessFrame 38 and the second gives creationFrame (38 + 51) % 128 = 89.
            val decrypted = field.decrypt()
            val next = accessFrame + 51
            creationFrame = next % 128
            return decrypted
        }
        set(value) {
            // With creationFrame 1 this sets accessFrame to 108, then creationFrame to (108 + 27)
            // % 128 = 7 after the value is stored encrypted.
            val step = creationFrame + 107
            accessFrame = step % 128
            field = value.encrypt()
            val next = accessFrame + 27
            creationFrame = next % 128
        }

    /**
     * The default is a one-character input run through decodeChars, interned and then encrypted.
     * From here on the accessors store and return the value as given, so a caller who sets it must
     * pass ciphertext to match the default.
     */
    var isTouchId: String = run {
        val seed = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 41221
        val chars = charArrayOf('\u5494')
        val result = arrayOfNulls<Any>(1)
        decodeChars(seed, chars, result)
        (result[0] as String).intern().encrypt()
    }
        get() {
            // With creationFrame 1 the step is 24, which is even, so the field is returned and
            // accessFrame becomes 24.
            val step = creationFrame + 23
            accessFrame = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return field
        }
        set(value) {
            val step = accessFrame + 55
            creationFrame = step % 128
            field = value
            // The second parity test uses the unreduced sum. From accessFrame 0, creationFrame
            // becomes 55 and next is 142, which is even, so no exception is thrown and accessFrame
            // ends at 14.
            val next = creationFrame + 87
            accessFrame = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

    /**
     * The default is a three-character decodeRange result, encrypted. clearSession later writes a
     * freshly decoded value through this setter, and the accessors never encrypt or decrypt, so
     * the field always holds whatever ciphertext was last assigned.
     */
    var sessionId: String = run {
        val length = TextUtils.getOffsetAfter("", 0) + 3
        val key = (TextUtils.indexOf("", '0') + 1).toChar()
        val offset = KeyEvent.keyCodeFromString("")
        val result = arrayOfNulls<Any>(1)
        decodeRange(length, key, offset, result)
        (result[0] as String).intern().encrypt()
    }
        get() {
            // With creationFrame 1 the step is 44, which is even, so the stored value is returned
            // unchanged.
            val step = creationFrame + 43
            accessFrame = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return field
        }
        set(value) {
            // The setter has no throwing branch, so clearSession can always complete this
            // assignment once decoding succeeds.
            val step = creationFrame + 97
            accessFrame = step % 128
            field = value
            val next = accessFrame + 25
            creationFrame = next % 128
        }

    /**
     * The default comes from decodeChars with a seed built from the process id, then it is
     * interned and encrypted. The accessors pass the stored ciphertext through unchanged.
     */
    var isRooted: String = run {
        val seed = 41221 - (android.os.Process.myPid() shr 22)
        val chars = charArrayOf('\u5494')
        val result = arrayOfNulls<Any>(1)
        decodeChars(seed, chars, result)
        (result[0] as String).intern().encrypt()
    }
        get() {
            // The field is read before the parity test. With creationFrame 1 the step is 108,
            // which is even, so that value is returned.
            val step = creationFrame + 107
            accessFrame = step % 128
            val value = field
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }
        set(value) {
            // On an odd step the new value is already stored when the exception is raised. With
            // creationFrame 1 the step is 22, so it takes the normal path and creationFrame ends
            // at (22 + 11) % 128 = 33.
            val step = creationFrame + 21
            accessFrame = step % 128
            if (step % 2 != 0) {
                field = value
                throw NullPointerException()
            }
            field = value
            val next = accessFrame + 11
            creationFrame = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

    /**
     * The default is decoded with decodeRange and encrypted. clearSession replaces it through this
     * setter with another decoded value.
     */
    var token: String = run {
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val length = 4 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val key = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
        val offset = ViewConfiguration.getLongPressTimeout() shr 16
        val result = arrayOfNulls<Any>(1)
        decodeRange(length, key, offset, result)
        (result[0] as String).intern().encrypt()
    }
        get() {
            // With creationFrame 1 the step is 56, which is even, so the value read just above is
            // returned.
            val step = creationFrame + 55
            accessFrame = step % 128
            val value = field
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }
        set(value) {
            val step = creationFrame + 49
            accessFrame = step % 128
            field = value
            // The second write overwrites the accessFrame set by the first, so only creationFrame
            // + 39 survives: with creationFrame 1, accessFrame ends at 40.
            val next = creationFrame + 39
            accessFrame = next % 128
        }

    /**
     * Unlike the other identifiers, the default here is the raw device id, with no encrypt() call.
     */
    var deviceId: String = DeviceInfoProvider.deviceInfo.deviceId
        get() {
            val step = accessFrame + 105
            var next = step % 128
            creationFrame = next
            val value: String
            // The field is read in both branches, so an even step raises the exception only after
            // the value is taken.
            if (step % 2 == 0) {
                value = field
                throw ArithmeticException("/ by zero")
            } else {
                value = field
            }
            // next still holds step % 128, so accessFrame becomes that plus 5. From accessFrame 0
            // the step is 105, which gives creationFrame 105 and accessFrame 110.
            next += 5
            accessFrame = next % 128
            return value
        }
        set(value) {
            val step = creationFrame + 97
            accessFrame = step % 128
            // With creationFrame 1 the step is 98, which is even, so the value is stored and next
            // = 103 sets creationFrame 103; the odd next means no exception.
            if (step % 2 != 0) {
                field = value
                throw NullPointerException()
            }
            field = value
            val next = accessFrame + 5
            creationFrame = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

    /**
     * Encrypted once when the object initializes. The accessors neither encrypt nor decrypt, so
     * any value set later must already be encrypted.
     */
    var hCode: String = AppInfoProvider.appInfo.hCode.encrypt()
        get() {
            // From accessFrame 0 the step is 11, which is odd, so the stored value is returned.
            val step = accessFrame + 11
            creationFrame = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return field
        }
        set(value) {
            val step = creationFrame + 107
            accessFrame = step % 128
            field = value
            val next = accessFrame + 79
            creationFrame = next % 128
            // The unreduced sum is tested. With accessFrame 108 the sum is 187, which is odd, so
            // nothing is thrown, while creationFrame stores 187 % 128 = 59.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

    /**
     * The default is an encrypted decodeRange result. isDefaultUserId decrypts this property and
     * compares it with another decoded string to tell whether it still holds a default.
     */
    var userId: String = run {
        val length = 3 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val key = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val offset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1
        val result = arrayOfNulls<Any>(1)
        decodeRange(length, key, offset, result)
        (result[0] as String).intern().encrypt()
    }
        get() {
            // Both writes go to creationFrame and both start from the captured frame, so only
            // frame + 125 survives: from accessFrame 0, creationFrame ends at 125.
            val frame = accessFrame
            val step = frame + 33
            creationFrame = step % 128
            val value = field
            val next = frame + 125
            creationFrame = next % 128
            return value
        }
        set(value) {
            val step = creationFrame + 19
            accessFrame = step % 128
            // With creationFrame 1 the step is 20, which is even, so the value is stored and
            // creationFrame becomes (20 + 15) % 128 = 35.
            if (step % 2 != 0) {
                field = value
                throw NullPointerException()
            }
            field = value
            val next = accessFrame + 15
            creationFrame = next % 128
        }

    /**
     * The default is an encrypted decodeRange result read from a different offset of encodedChars
     * than the other defaults. The accessors pass values through unchanged.
     */
    var relationshipId: String = run {
        val length = 4 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val key = (31079 - ImageFormat.getBitsPerPixel(0)).toChar()
        val offset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3
        val result = arrayOfNulls<Any>(1)
        decodeRange(length, key, offset, result)
        (result[0] as String).intern().encrypt()
    }
        get() {
            // From accessFrame 0 the step is 73, which is odd, so the value is returned.
            val step = accessFrame + 73
            creationFrame = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return field
        }
        set(value) {
            val step = accessFrame + 43
            creationFrame = step % 128
            // From accessFrame 0 the step is 43, which is odd, so the value is stored with no
            // exception.
            if (step % 2 == 0) {
                field = value
                throw NullPointerException()
            }
            field = value
        }

    /**
     * Read-only and initialized once, so this ciphertext stays fixed for the life of the process.
     */
    val IP: String = run {
        val minVolume = AudioTrack.getMinVolume()
        val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 7
        val key = (Color.rgb(0, 0, 0) + 16833527).toChar()
        val offset = (ViewConfiguration.getScrollBarSize() shr 8) + 7
        val result = arrayOfNulls<Any>(1)
        decodeRange(length, key, offset, result)
        (result[0] as String).intern().encrypt()
    }
        get() {
            // From creationFrame 1 the step is 56, which passes the first test. accessFrame
            // becomes 56, then next = 93 is odd, so it passes the second test and creationFrame
            // becomes 93.
            val step = creationFrame + 55
            var next = step % 128
            accessFrame = next
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val value = field
            next += 37
            creationFrame = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    /**
     * Read-only encrypted default built by decodeRange when the object initializes.
     */
    val logBrowserInfo: String = run {
        val length = TextUtils.lastIndexOf("", '0', 0) + 8
        val key = (16997 - Color.green(0)).toChar()
        val offset = 14 - View.MeasureSpec.getMode(0)
        val result = arrayOfNulls<Any>(1)
        decodeRange(length, key, offset, result)
        (result[0] as String).intern().encrypt()
    }
        get() {
            // With creationFrame 1 the step is 126, so the value is returned, accessFrame becomes
            // 126 and creationFrame becomes (126 + 99) % 128 = 97.
            val step = creationFrame + 125
            var next = step % 128
            accessFrame = next
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val value = field
            next += 99
            creationFrame = next % 128
            return value
        }

    /**
     * Read-only encrypted default. Its offset into encodedChars depends on the sign of the uptime,
     * so a different clock reading picks a different slice.
     */
    val tncAccepted: String = run {
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val length = 1 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        val key = (34280 - TextUtils.getTrimmedLength("")).toChar()
        val uptimeMillis = SystemClock.uptimeMillis()
        val offset = 22 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        val result = arrayOfNulls<Any>(1)
        decodeRange(length, key, offset, result)
        (result[0] as String).intern().encrypt()
    }
        get() {
            // Both writes go to accessFrame from the captured frame. With frame 1 the step is 42,
            // which passes the test, and accessFrame ends at 54.
            val frame = creationFrame
            val step = frame + 41
            accessFrame = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val value = field
            val next = frame + 53
            accessFrame = next % 128
            return value
        }

    /**
     * Read-only encrypted default decoded from encodedChars.
     */
    val callingSource: String = run {
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val length = 5 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val key = View.MeasureSpec.getSize(0).toChar()
        val offset = 21 - MotionEvent.axisFromString("")
        val result = arrayOfNulls<Any>(1)
        decodeRange(length, key, offset, result)
        (result[0] as String).intern().encrypt()
    }
        get() {
            // With creationFrame 1 the step is 18, which is even, so the value is returned.
            val step = creationFrame + 17
            accessFrame = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return field
        }

    /**
     * The longest decoded default in the object. Its length is 43 minus the shifted pressed-state
     * duration, so encodedChars must hold at least offset plus that many characters.
     */
    val m3Key: String = run {
        val length = 43 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val key = (MotionEvent.axisFromString("") + 1).toChar()
        val offset = TextUtils.lastIndexOf("", '0', 0) + 29
        val result = arrayOfNulls<Any>(1)
        decodeRange(length, key, offset, result)
        (result[0] as String).intern().encrypt()
    }
        get() {
            // With creationFrame 1, accessFrame becomes 124, then after = 173 gives creationFrame
            // 45, and the odd sum lets the value be returned.
            val step = creationFrame + 123
            val next = step % 128
            accessFrame = next
            val value = field
            val after = next + 49
            creationFrame = after % 128
            if (after % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

    /**
     * Unlike most properties this string is stored in plain text. It joins model, brand, release
     * version and SDK version with three decoded separators. The third separator comes from an
     * empty char array, which decodeChars turns into an empty string, so the SDK version follows
     * the release version directly.
     */
    val model: String = run {
        val deviceModel = DeviceInfoProvider.deviceInfo.model
        val brand = DeviceInfoProvider.deviceInfo.brand
        val releaseVersion = DeviceInfoProvider.deviceInfo.releaseVersion
        val sdkIntVersion = DeviceInfoProvider.deviceInfo.sdkIntVersion
        val builder = StringBuilder().append(deviceModel)
        val firstLength = View.resolveSize(0, 0) + 1
        val uptimeMillis = SystemClock.uptimeMillis()
        val firstKey = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
        val firstOffset = 71 - TextUtils.getOffsetBefore("", 0)
        val first = arrayOfNulls<Any>(1)
        decodeRange(firstLength, firstKey, firstOffset, first)
        val withBrand = builder.append((first[0] as String).intern()).append(brand)
        val secondSeed = Color.argb(0, 0, 0, 0) + 52919
        val secondChars = charArrayOf('\u5484', '\u9a3b')
        val second = arrayOfNulls<Any>(1)
        decodeChars(secondSeed, secondChars, second)
        val withRelease = withBrand.append((second[0] as String).intern()).append(releaseVersion)
        val thirdSeed = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 53113
        val thirdChars = charArrayOf()
        val third = arrayOfNulls<Any>(1)
        decodeChars(thirdSeed, thirdChars, third)
        withRelease.append((third[0] as String).intern()).append(sdkIntVersion).toString()
    }
        get() {
            // Only the second write survives. From accessFrame 0, creationFrame ends at 37.
            val frame = accessFrame
            val step = frame + 43
            creationFrame = step % 128
            val value = field
            val next = frame + 37
            creationFrame = next % 128
            return value
        }

    /**
     * Starts as the encryption of an empty value. Later values pass through as given.
     */
    var isBMV: String = "".encrypt()
        get() {
            // From accessFrame 0 the step is 45, which is odd, so the value is returned.
            val step = accessFrame + 45
            creationFrame = step % 128
            val value = field
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }
        set(value) {
            // From accessFrame 0 the step is 71, which is odd, so the value is stored with no
            // exception.
            val step = accessFrame + 71
            creationFrame = step % 128
            if (step % 2 == 0) {
                field = value
                throw NullPointerException()
            }
            field = value
        }

    /**
     * The encrypted model name, while the model property above holds a plain-text combined string.
     */
    var deviceInfo: String = DeviceInfoProvider.deviceInfo.model.encrypt()
        get() {
            val step = accessFrame + 101
            creationFrame = step % 128
            // From accessFrame 0 the step is 101, which is odd, so the value is returned.
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return field
        }
        set(value) {
            val step = creationFrame + 125
            accessFrame = step % 128
            // With creationFrame 1 the step is 126, which is even, so the else branch stores the
            // value.
            if (step % 2 != 0) {
                field = value
                throw ArithmeticException("/ by zero")
            } else {
                field = value
            }
        }

    /**
     * No backing field: every read rebuilds the string in plain text from the device info and two
     * decodeRange calls, so each read repeats the reflective decoding.
     */
    val saDeviceInfo: String
        get() {
            val manufacturer = DeviceInfoProvider.deviceInfo.manufacturer
            val brand = DeviceInfoProvider.deviceInfo.brand
            val model = DeviceInfoProvider.deviceInfo.model
            val builder = StringBuilder().append(manufacturer)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val firstLength = if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1
            // The character 0 is passed to getMirror, so this key depends on that platform
            // mapping.
            val firstKey = (48 - AndroidCharacter.getMirror('0').code).toChar()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val firstOffset = 72 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            val first = arrayOfNulls<Any>(1)
            decodeRange(firstLength, firstKey, firstOffset, first)
            val withBrand = builder.append((first[0] as String).intern()).append(brand)
            val secondLength = 1 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val pointLength = PointF.length(0.0f, 0.0f)
            val secondKey = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val secondOffset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 71
            val second = arrayOfNulls<Any>(1)
            decodeRange(secondLength, secondKey, secondOffset, second)
            val value = withBrand.append((second[0] as String).intern()).append(model).toString()
            // Only one counter write happens, after the string is built. From accessFrame 0,
            // creationFrame becomes 49.
            val next = accessFrame + 49
            creationFrame = next % 128
            return value
        }

    /**
     * Starts as an encrypted empty value. The accessors pass values through unchanged.
     */
    var strAccountNumber: String = "".encrypt()
        get() {
            // Both writes go to accessFrame from the captured creationFrame. With frame 1 the last
            // write gives 56, which is even, so the value is returned.
            val frame = creationFrame
            val step = frame + 93
            accessFrame = step % 128
            val value = field
            val next = frame + 55
            accessFrame = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }
        set(value) {
            // From accessFrame 0 the step is 113, which is odd, so the value is stored.
            val step = accessFrame + 113
            creationFrame = step % 128
            if (step % 2 == 0) {
                field = value
                throw NullPointerException()
            }
            field = value
        }

    /**
     * Starts as an encrypted empty value. The getter and the setter each test parity twice.
     */
    var cnic: String = "".encrypt()
        get() {
            val step = accessFrame + 121
            var next = step % 128
            creationFrame = next
            val value: String
            if (step % 2 == 0) {
                value = field
                throw ArithmeticException("/ by zero")
            } else {
                value = field
            }
            // From accessFrame 0, creationFrame is 121, so next becomes 200 and accessFrame 72;
            // 200 is even, so the value is returned.
            next += 79
            accessFrame = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }
        set(value) {
            val step = accessFrame + 43
            creationFrame = step % 128
            if (step % 2 == 0) {
                field = value
                throw ArithmeticException("/ by zero")
            } else {
                field = value
            }
            // This reads the creationFrame just written. From accessFrame 0 that is 43, next is
            // 68, accessFrame becomes 68 and nothing is thrown.
            val next = creationFrame + 25
            accessFrame = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

    /**
     * Starts as an encrypted empty value. The getter tests only the second sum.
     */
    var mobileNumber: String = "".encrypt()
        get() {
            val frame = accessFrame
            val step = frame + 51
            creationFrame = step % 128
            val value = field
            // From accessFrame 0, creationFrame ends at 109, which is odd, so the value is
            // returned.
            val next = frame + 109
            creationFrame = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }
        set(value) {
            // With creationFrame 1 the step is 38, which is even, so the value is stored.
            val step = creationFrame + 37
            accessFrame = step % 128
            if (step % 2 != 0) {
                field = value
                throw NullPointerException()
            }
            field = value
        }

    /**
     * Plain-text property with an empty default; neither accessor encrypts.
     */
    var latitude: String = ""
        get() {
            val frame = creationFrame
            // With frame 1 the step is 82, which passes the test, and accessFrame ends at 76.
            val step = frame + 81
            accessFrame = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val value = field
            val next = frame + 75
            accessFrame = next % 128
            return value
        }
        set(value) {
            val step = accessFrame + 99
            creationFrame = step % 128
            field = value
            // Reads the creationFrame just written. From accessFrame 0 that is 99, so accessFrame
            // becomes 4.
            val next = creationFrame + 33
            accessFrame = next % 128
        }

    /**
     * Plain-text property with an empty default.
     */
    var longitude: String = ""
        get() {
            val step = creationFrame + 59
            // With creationFrame 1, accessFrame becomes 60 and creationFrame becomes 109; there is
            // no parity test on read.
            val next = step % 128
            accessFrame = next
            val value = field
            val after = next + 49
            creationFrame = after % 128
            return value
        }
        set(value) {
            val step = accessFrame + 25
            creationFrame = step % 128
            if (step % 2 == 0) {
                field = value
                throw ArithmeticException("/ by zero")
            } else {
                field = value
            }
            // Reads accessFrame, which this setter has not changed, so this write replaces the one
            // above. From accessFrame 0, creationFrame ends at 91.
            val next = accessFrame + 91
            creationFrame = next % 128
        }

    /**
     * Plain-text property with an empty default.
     */
    var area: String = ""
        get() {
            val frame = creationFrame
            // With frame 1 the step is 64, which passes the test, and accessFrame ends at 58.
            val step = frame + 63
            accessFrame = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val value = field
            val next = frame + 57
            accessFrame = next % 128
            return value
        }
        set(value) {
            // With creationFrame 1 the step is 110, which is even, so the value is stored.
            val step = creationFrame + 109
            accessFrame = step % 128
            if (step % 2 != 0) {
                field = value
                throw NullPointerException()
            }
            field = value
        }

    /**
     * Plain-text property with an empty default.
     */
    var itemSelectorForCNIC: String = ""
        get() {
            val frame = creationFrame
            val step = frame + 109
            accessFrame = step % 128
            val value = field
            // With frame 1, accessFrame ends at 52, which is even, so the value is returned.
            val next = frame + 51
            accessFrame = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }
        set(value) {
            val step = accessFrame + 43
            creationFrame = step % 128
            field = value
            // From accessFrame 0, creationFrame becomes 43 and then accessFrame becomes 58.
            val next = creationFrame + 15
            accessFrame = next % 128
        }

    init {
        val next = coroutineCounter + 113
        accessCoroutine = next % 128
    }

    /**
     * Computed on every read. It decrypts userId and uses equals to compare it with a string
     * decoded here, so the result follows any later change to userId.
     */
    val isDefaultUserId: Boolean
        get() {
            val step = creationFrame + 119
            accessFrame = step % 128
            // Goes through the userId getter, so that getter's counter updates happen before this
            // one's.
            val decrypted = userId.decrypt()
            val length = 3 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val key = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
            val offset = ExpandableListView.getPackedPositionType(0L)
            val result = arrayOfNulls<Any>(1)
            decodeRange(length, key, offset, result)
            val isDefault = decrypted == (result[0] as String).intern()
            val next = accessFrame + 1
            creationFrame = next % 128
            return isDefault
        }

    /**
     * Resets token and sessionId to newly decoded, encrypted values through their setters, token
     * first. Neither setter has a throwing branch, so both are replaced whenever decoding
     * succeeds; user, device and location fields are left as they are.
     */
    fun clearSession() {
        // From accessFrame 0 this sets creationFrame 65. The token and sessionId setters then move
        // the counters again before the final write.
        val step = accessFrame + 65
        creationFrame = step % 128
        val minVolume = AudioTrack.getMinVolume()
        val tokenLength = 3 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val tokenKey = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
        val tokenOffset = TextUtils.getCapsMode("", 0, 0)
        val tokenResult = arrayOfNulls<Any>(1)
        decodeRange(tokenLength, tokenKey, tokenOffset, tokenResult)
        token = (tokenResult[0] as String).intern().encrypt()
        val sessionLength = TextUtils.getCapsMode("", 0, 0) + 3
        val sessionKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
        val sessionOffset = KeyEvent.getMaxKeyCode() shr 16
        val sessionResult = arrayOfNulls<Any>(1)
        decodeRange(sessionLength, sessionKey, sessionOffset, sessionResult)
        sessionId = (sessionResult[0] as String).intern().encrypt()
        // Uses the accessFrame left by the sessionId setter, so the final creationFrame depends on
        // both setters.
        val next = accessFrame + 99
        creationFrame = next % 128
    }

    // Decodes the given characters through the reflective decoder into out[0].
    private fun decodeChars(seed: Int, chars: CharArray, out: Array<Any?>) {
        // The same holder is passed as every object argument of the reflective calls, so it
        // carries the seed and the loop index between them.
        val holder = PairHolder()
        holder.seed = seed
        val length = chars.size
        val values = LongArray(length)
        holder.index = 0
        // holder.index is never incremented in this function, so each pass relies on the method
        // invoked with the holder to move the index forward. Empty input skips both loops and
        // produces an empty string.
        while (holder.index < chars.size) {
            val step = frameIndexA + 99
            frameIndexB = step % 128
            // By the parity rule on the frame indexes, frameIndexA is even, so step is odd and
            // only the else branch runs.
            if (step % 2 == 0) {
                val position = holder.index
                val current = chars[holder.index]
                val decoded = try {
                    val args = arrayOf<Any?>(current.code, holder, holder)
                    var method = MethodLookup.cached(-80743950)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 36,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                            (ImageFormat.getBitsPerPixel(0) + 36911).toChar(), 1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps errors in InvocationTargetException, so the cause is
                    // rethrown when there is one, and callers see the invoked method's own
                    // exception.
                    throw e.cause ?: e
                }
                values[position] = decoded and (0x2513b1a0286094e7L and charMask)
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 30,
                            TextUtils.getOffsetAfter("", 0) + 6,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                val position = holder.index
                val current = chars[holder.index]
                val decoded = try {
                    val args = arrayOf<Any?>(current.code, holder, holder)
                    var method = MethodLookup.cached(-80743950)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            36 - TextUtils.indexOf("", ""),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                            (36910 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(), 1162056812,
                            false, "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The per-character Long from the reflective call is combined with charMask and a
                // fixed constant by xor.
                values[position] = decoded xor (charMask xor 0x2513b1a0286094e7L)
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            30 - ExpandableListView.getPackedPositionType(0L),
                            TextUtils.lastIndexOf("", '0') + 7, TextUtils.getOffsetAfter("", 0).toChar(),
                            -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // A second pass turns the collected values into characters, again advancing holder.index
        // only through the reflective call.
        val result = CharArray(length)
        holder.index = 0
        while (holder.index < chars.size) {
            val step = frameIndexA + 71
            frameIndexB = step % 128
            // toInt().toChar() keeps only the low 16 bits of each Long.
            result[holder.index] = values[holder.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(holder, holder)
                var method = MethodLookup.cached(2115236661)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val first = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 29
                    val second = 6 - Color.blue(0)
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = MethodLookup.resolve(
                        first, second,
                        ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar(),
                        -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The result goes to out[0] because these decoders return nothing; callers cast it to
        // String.
        out[0] = String(result)
    }

    // Decodes length characters of encodedChars starting at offset into out[0].
    private fun decodeRange(length: Int, key: Char, offset: Int, out: Array<Any?>) {
        // Only holder.index is used, and the reflective calls advance it.
        val holder = IntHolder()
        val values = LongArray(length)
        holder.index = 0
        while (holder.index < length) {
            val position = holder.index
            // Reads encodedChars at offset + position, so a negative offset or a slice past the
            // end throws before any call is made.
            val encoded = encodedChars[offset + position]
            val base = try {
                // The first call turns the encoded character's code into a Long.
                val args = arrayOf<Any?>(encoded.code)
                var method = MethodLookup.cached(-723015336)
                if (method == null) {
                    val first = 112 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                    val second = KeyEvent.keyCodeFromString("") + 6
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val marker = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                    val zero: Byte = 0
                    // With all three decodeName arguments zero, the name length is 1 - 0 * 4 = 1.
                    val nameStep = zero
                    method = MethodLookup.resolve(
                        first, second, marker, 1787546822, false,
                        decodeName(zero.toShort(), nameStep, nameStep),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val index = position.toLong()
            val seed = rangeSeed
            val mixed = try {
                // The second call mixes that base with the character's position, rangeSeed and the
                // key character's code, so the same encoded character decodes differently at
                // different positions or with a different key.
                val args = arrayOf<Any?>(base, index, seed, key.code)
                var method = MethodLookup.cached(-1106379734)
                if (method == null) {
                    val first = 534 - ImageFormat.getBitsPerPixel(0)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val second = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 3
                    val marker = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                    val zero: Byte = 0
                    val nameStep = (zero + 1).toByte()
                    method = MethodLookup.resolve(
                        first, second, marker, 6396340, false,
                        decodeName(zero.toShort(), nameStep, (nameStep - 1).toByte()),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[position] = mixed
            // The third call advances holder.index; without it this loop would not end.
            try {
                val args = arrayOf<Any?>(holder, holder)
                var method = MethodLookup.cached(-1087935850)
                if (method == null) {
                    val first = TextUtils.getTrimmedLength("") + 414
                    val second = 9 - MotionEvent.axisFromString("")
                    val marker = Gravity.getAbsoluteGravity(0, 0).toChar()
                    val zero: Byte = 0
                    val nameStep = (zero + 2).toByte()
                    method = MethodLookup.resolve(
                        first, second, marker, 21696264, false,
                        decodeName(zero.toShort(), nameStep, (nameStep - 2).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val chars = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            // frameIndexB is odd by the parity rule, so step is even: this first branch is skipped
            // and every character is stored by the code after it.
            val step = frameIndexB + 11
            frameIndexA = step % 128
            if (step % 2 != 0) {
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val first = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 413
                        val second = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 10
                        val marker = TextUtils.getOffsetAfter("", 0).toChar()
                        val zero: Byte = 0
                        val nameStep = (zero + 2).toByte()
                        method = MethodLookup.resolve(
                            first, second, marker, 21696264, false,
                            decodeName(zero.toShort(), nameStep, (nameStep - 2).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                throw NullPointerException()
            }
            // Only the low 16 bits of each mixed value become the character.
            chars[holder.index] = values[holder.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(holder, holder)
                var method = MethodLookup.cached(-1087935850)
                if (method == null) {
                    val first = 414 - TextUtils.indexOf("", "", 0, 0)
                    val second = TextUtils.indexOf("", "", 0) + 10
                    val marker = Color.alpha(0).toChar()
                    val zero: Byte = 0
                    val nameStep = (zero + 2).toByte()
                    method = MethodLookup.resolve(
                        first, second, marker, 21696264, false,
                        decodeName(zero.toShort(), nameStep, (nameStep - 2).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // frameIndexB is again odd here, which keeps the parity rule for later decoder calls.
            val next = frameIndexA + 51
            frameIndexB = next % 128
        }
        // out[0] holds a string of exactly length characters.
        out[0] = String(chars)
    }

    /**
     * Called from the first init block, so these values are in place before any property
     * initializer decodes a string.
     */
    private fun initDecoderKeys() {
        charMask = 8874039015197294659L
        encodedChars = charArrayOf()
        rangeSeed = 8589586339468275446L
    }

    // Builds a short method name from encodedBytes.
    private fun decodeName(start: Short, step: Byte, lengthStep: Byte): String {
        // Every call here passes lengthStep 0, so length is 1; a lengthStep of 1 would give -3,
        // and ByteArray would throw.
        val length = 1 - lengthStep * 4
        // The first byte is step * 2 + 105; the callers pass step 0, 1 and 2, which give 105, 107
        // and 109.
        var value = step * 2 + 105
        var position = start * 2 + 4
        val source = encodedBytes
        val bytes = ByteArray(length)
        var count: Int
        // encodedBytes is a non-null val, so the else branch is the one taken.
        if (source == null) {
            var skip = position
            skip++
            count = 0
            value = position + length
            position = skip
        } else {
            count = 0
        }
        // Writes the current value, then returns once count + 1 equals length. For length 1 it
        // returns after the first byte and never reads source.
        while (true) {
            val next = count + 1
            bytes[count] = value.toByte()
            if (next == length) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            // For longer names each later byte adds the next source byte to the running value, and
            // toByte keeps its low 8 bits.
            val current = source[position]
            position++
            count = next
            value = current + value
        }
    }
}
