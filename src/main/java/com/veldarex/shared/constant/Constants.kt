/*
 * Holds the app's shared preference keys, intent and result tags, and numeric codes, plus three
 * nested objects whose string fields are built when each object first loads. FundsCustomerStatus
 * builds its three status strings with decode. Decode shifts each char, passes it through a
 * reflectively resolved static method keyed by charKey, and may then rotate and reverse the
 * result. MenuCodes and MenuNames assign every field in a fixed sequence inside their init blocks.
 * Each value goes into a one-slot out array and is then interned. The decoders share counter
 * fields and update them as they run, so the order of decoding decides which branches later calls
 * take.
 */
package com.veldarex.shared.constant

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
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
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method
import reflect.CharScrambler


/**
 * A Kotlin object has one instance per class loader. Its const vals are inlined into callers at
 * compile time, so changing one means recompiling the code that reads it.
 */
object Constants {
    lateinit var PREFERENCE_NAME: String
    lateinit var EMPTY_STRING: String
    private val decodeKeys: ByteArray = byteArrayOf()
    private var artificialStackFrames = 240
    private val decodeKey = 0x0
    private var stateA = 0xd15
    private var stateB = 0x3
    private var debuggingState = 0x8
    private var coroutineBoundary: Int = 0xc
    private var creationCount = 0xbde5
    private var coroutineCreation = 0x3801L
    /**
     * Public and mutable, so any caller can overwrite it. It starts at 0x515, which is 1301 in
     * decimal.
     */
    var loginTimeInSeconds: Int = 0x515
    private lateinit var artificialFrameBuffer: CharArray
    /**
     * These keys have no initializer. Reading one before something assigns it throws
     * UninitializedPropertyAccessException, and this holds for every lateinit String and List in
     * this object.
     */
    lateinit var KEY_DEFAULT_CARD: String
    lateinit var KEY_UPI_DEFAULT_CARD: String
    lateinit var GO_TO_SET_QR_PIN: String
    lateinit var AFTER_LOGIN: String
    lateinit var BEFORE_LOGIN: String
    lateinit var PROFILE_IMAGE_PATH: String
    lateinit var PROFILE_GRAD_NUMBER: String
    lateinit var SESSION_EXPIRED: String
    lateinit var VOICE_COMMAND_PREF: String
    lateinit var ANIMATION_SPEED: String
    lateinit var REDUCE_MOTION: String
    lateinit var SELECTED_LANGUAGE: String
    lateinit var NEVER_SHOW_RAAST_POPUP: String
    lateinit var RAAST_POPUP_SHOWN_TIME: String
    lateinit var DEPOSIT_CHEQUE_POPUP_SHOWN_TIME: String
    lateinit var LOCK_PAY_TO_ANY_BANK_SEL: String
    lateinit var ONE_TIME_PAYEE_USERID: String
    lateinit var EXTRA_INSIDE: String

    lateinit var PREV_THEME: String
    lateinit var THEME: String
    /**
     * The theme values are consecutive, 0 to 2, so a stored mode can be range-checked against
     * 0..THEME_AUTO.
     */
    const val THEME_DAY: Int = 0
    const val THEME_NIGHT: Int = 1
    const val THEME_AUTO: Int = 2
    lateinit var FINGERPRINT_TOKEN: String
    lateinit var FINGERPRINT_ENABLED: String
    lateinit var LOGIN_COUNT: String
    lateinit var FIRST_LOG_IN: String
    lateinit var KEY_VIRTUAL_ASSISTANT_NEXT_DATE: String
    lateinit var KEY_VIRTUAL_ASSISTANT_SAVED_DATE: String

    lateinit var EXTRA_USERNAME: String
    lateinit var KEY_IS_MOCK: String
    lateinit var KEY_IS_LIVE: String

    lateinit var SHARED_PREFS_FILENAME: String
    lateinit var USER_CONSENT: String

    lateinit var KEY_QR_SIGNUP_STRING: String
    lateinit var LOGIN_USERNAME: String

    lateinit var INTRO_SCREEN_RAAST: String
    lateinit var FEATURE_VIDEO_SEEN: String
    lateinit var INTRO_SCREEN_REPATRIATE_FUND: String

    lateinit var INTRO_SCREEN_DEPOSIT_CHEQUE: String
    lateinit var INTRO_SCREEN_WATCH: String
    lateinit var FEATURE_SCREEN_SEEN: String
    lateinit var QR_SCAN_REQUEST: String

    lateinit var QR_SCAN_RESULT: String
    lateinit var AMOUNT_COMMENT_REQUEST: String
    lateinit var AMOUNT_COMMENT_RESULT: String
    lateinit var PIN_REQUEST: String
    lateinit var PIN_RESULT: String
    lateinit var PIN_OBJECT: String
    lateinit var LUCKY_DRAW_SHOWN_TIME: String
    lateinit var CIF_TUTORIAL_SHOWN_TIME: String

    lateinit var LAST_DATE: String
    lateinit var MY_ALERT_EMAIL_REQUEST: String
    lateinit var MY_ALERT_EMAIL_RESULT: String
    lateinit var BARCODE: String

    lateinit var DATE_REQUEST: String
    lateinit var START_DATE_RESULT: String
    lateinit var END_DATE_RESULT: String

    lateinit var SINGLE_DATE_REQUEST: String
    lateinit var SINGLE_DATE_RESULT: String

    lateinit var PAYEE_CHANGED: String
    lateinit var DAILY_LIMIT_DATA_HOLDER: String
    lateinit var NICK_NAME: String
    /**
     * Together with MORE_DEALS_AND_DISCOUNTS, MORE_LOCATE_US, MORE_LENDING and DORMANCY_REMOVAL,
     * these cover 1000 to 1005, each used once. A new code must take a value outside that range to
     * stay distinct.
     */
    const val MORE_HELP: Int = 1001
    const val MORE_BMV: Int = 1000

    lateinit var CARD_DISCOUNT_NOTIFICATIONS_ENABLED: String
    lateinit var DEBIT_CARD_DISCOUNT_NOTIFICATIONS: String

    /**
     * These are character counts. The international length of 15 allows four more characters than
     * the local length of 11.
     */
    const val DEFAULT_MOBILE_NUMBER_LENGTH: Int = 11
    const val DEFAULT_MOBILE_NUMBER_LENGTH_INTERNATIONAL: Int = 15
    const val DEFAULT_NIC_NUMBER_LENGTH: Int = 13
    const val DEFAULT_IBAN_NUMBER_LENGTH: Int = 24
    const val COMPRESS_QUALITY: Int = 50

    const val AMOUNT_EIGHT_DIGIT_UNFORMATTED: Int = 10

    lateinit var BIOMETRIC_ENCRYPTION_KEY: String
    lateinit var CIPHERTEXT_WRAPPER: String
    const val MORE_DEALS_AND_DISCOUNTS: Int = 1002
    const val MORE_LENDING: Int = 1004
    const val MORE_LOCATE_US: Int = 1003
    const val DORMANCY_REMOVAL: Int = 1005

    lateinit var SHOW_DISCOUNT_BANNER: String
    lateinit var SHOW_AGRI_SCHEME_DIALOG: String

    lateinit var CREDIT_CARD_DISCOUNT_NOTIFICATIONS: String

    lateinit var URL_POSITION: String

    /**
     * This is a Double, so an Int or Long compared with it is widened to floating point first.
     */
    const val THREE_GB: Double = 3.0

    lateinit var IS_MIGRATED_FROM_FIREBASE: String

    lateinit var IS_DEFAULT_DASHBOARD_OLD: String

    lateinit var LOCAL_SEARCH: String
    lateinit var WIDGETS_DASHBOARD_BANNER_SHOWN_TIME: String
    lateinit var DEFAULT_DASHBOARD_BANNER_SHOWN_TIME: String
    lateinit var DEFAULT_DASHBOARD_SELECTION_DONE: String
    lateinit var DEFAULT_DASHBOARD_REMIND_COUNT: String
    lateinit var DASHBOARD_GLOW: String
    lateinit var TRANS_FROM_ACCOUNT_LIMIT: String
    lateinit var CHEQUE_FRONT: String
    lateinit var CHEQUE_BACK: String
    lateinit var CHEQUE_SESSION: String
    lateinit var TNC_ACCEPTED: String
    lateinit var REPATRIATE_FUND_MODEL: String
    lateinit var DASHBOARD_INTRO_SHOWN: String
    lateinit var CHECK_GO_GREEN: String
    lateinit var GO_GREEN: String

    lateinit var VOICE_COMMAND_HELP_URL: String
    lateinit var FORTANIXOR_SDK_URL_BETA_ENV: String
    lateinit var FORTANIXOR_SDK_URL_PRODUCTION_ENV: String
    const val FORTANIXOR_ATTEMPT_COUNT: Int = 25

    lateinit var PENDING: String
    lateinit var POSTED: String
    lateinit var REJECTED: String
    lateinit var CLEARED: String

    lateinit var IN_CLEARING: String

    /**
     * There are thirteen separate lateinit keys, numbered 1 to 13, and each one has to be assigned
     * on its own.
     */
    lateinit var SA_PROGRESS_CURRENT_SCREEN_1: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_2: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_3: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_4: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_5: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_6: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_7: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_8: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_9: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_10: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_11: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_12: String
    lateinit var SA_PROGRESS_CURRENT_SCREEN_13: String

    lateinit var SA_BUSINESS_CODE: String

    /**
     * internal means these lists are visible only inside the same module. They are lateinit, so
     * they must be assigned before first use.
     */
    internal lateinit var LANGUAGES: List<String>
    internal lateinit var NOTIFICATION_LANGUAGES: List<String>

    private lateinit var LANGUAGES_CODES: List<String>
    lateinit var TDR_CERTIFICATE_OF_DEPOSIT: String
    lateinit var TDR_MAHANA_AMDANI: String

    lateinit var UBL_CASH_LINE: String
    lateinit var UBL_CREDIT_CARD: String

    /**
     * The four balance types are consecutive, 0 to 3, so they can index a four-entry array or
     * drive an exhaustive when over 0..3.
     */
    const val TYPE_LAST_STATEMENT_BALANCE: Int = 0
    const val TYPE_CURRENT_BALANCE: Int = 1
    const val TYPE_MINIMUM_BALANCE: Int = 2
    const val TYPE_OTHER_AMOUNT: Int = 3

    lateinit var BILL_BARCODE_RESULT: String

    lateinit var DUE_DATE: String

    private val STRING_TABLE = byteArrayOf()
    private var counter = 0

    /** Builds a string by summing bytes of [STRING_TABLE] starting after [offset]. */
    private fun decodeString(start: Short, offset: Short, count: Int): String {
        // The output grows by one byte per loop pass. The final array is decoded as ISO-8859-1,
        // which maps each byte to exactly one char, with no multi-byte sequences.
        val length = count * 4
        val table = STRING_TABLE
        // This is the running value that becomes each output byte. With start = 0 the first byte
        // written is 105, and each later byte adds the next table byte to it.
        var value = start * 2 + 105
        // Reading starts just after offset + 4, because position is incremented before each table
        // read.
        var position = offset + 4
        val out = ByteArray(1 - length)
        val last = 0 - length
        var index = 0
        if (table == null) {
            value = position + last
        }
        while (true) {
            // toByte keeps only the low 8 bits of the running Int sum, so sums past 255 wrap
            // around.
            out[index] = value.toByte()
            val next = index + 1
            // The exit test runs after the current byte is stored. The byte at index last is
            // therefore written before the string is built.
            if (index == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            position++
            val b = table[position]
            index = next
            value += b
        }
    }

    private var seed: Long = 0L
    private var tableChars: CharArray? = null
    private var timestamp = 0L
    private var keyA = 0
    private var keyB = 0
    private var keyC = 0

    /**
     * The init block runs once, on first access to any member, and builds PENDING, NEW and ACTIVE
     * in that order. If decode throws there, the object's class initialization fails, and later
     * accesses raise NoClassDefFoundError instead of retrying.
     */
    object FundsCustomerStatus {
        /**
         * initKey sets this before the first decode, and decode passes it as the second argument
         * to the per-char method. A decode that ran before initKey would pass 0.
         */
        private var charKey = 0
        private val NAME_TABLE = byteArrayOf()
        private val SEED: Int = 10
        /**
         * branchSeed and initSeed are never reassigned in this object and stay at 1. The counters
         * derived from them are therefore fixed: branchCounter ends at 44, 94 or 98, and
         * initCounter at 38.
         */
        private var branchCounter = 0
        private var branchSeed = 1
        private var initCounter = 0
        private var initSeed = 1

        @JvmField
        val PENDING: String

        @JvmField
        val NEW: String

        @JvmField
        val ACTIVE: String

        init {
            // This must come first, because every decode below reads charKey.
            initKey()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // Each argument is a literal adjusted by the sign of a platform call, folded to -1, 0
            // or 1. A shift of a platform value can also adjust it. The result is a small fixed
            // offset around the literal.
            val pendingBase = 258 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
            // chars holds a single zero char. Decode's first step therefore yields just base as
            // the char code, before the reflective per-char method transforms it.
            val pendingChars = charArrayOf('\u0000')
            val pendingLength = 1 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
            val pendingRotation = 1 - (if (packedPositionForGroup1 < 0L) -1 else if (packedPositionForGroup1 == 0L) 0 else 1)
            // A fresh one-slot array is used for each field. If decode did not write to it, the
            // slot would stay null, and the as String cast would throw instead of reusing an
            // earlier result.
            val pendingOut = arrayOfNulls<Any>(1)
            decode(pendingBase, pendingChars, pendingLength, pendingRotation, false, pendingOut)
            // intern() returns the pooled canonical instance. Equal strings interned elsewhere are
            // then the same object and compare true with ===.
            PENDING = (pendingOut[0] as String).intern()

            val newBase = ExpandableListView.getPackedPositionChild(0L) + 257
            val newChars = charArrayOf('\u0000')
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val newLength = 1 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val newRotation = 1 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val newOut = arrayOfNulls<Any>(1)
            // Unlike PENDING, NEW and ACTIVE pass reverse = true. Their decoded chars are
            // therefore reversed after any rotation.
            decode(newBase, newChars, newLength, newRotation, true, newOut)
            NEW = (newOut[0] as String).intern()

            val activeBase = (ViewConfiguration.getEdgeSlop() shr 16) + 243
            val activeChars = charArrayOf('\u0000')
            val activeLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1
            val activeRotation = 1 - (ViewConfiguration.getEdgeSlop() shr 16)
            val activeOut = arrayOfNulls<Any>(1)
            decode(activeBase, activeChars, activeLength, activeRotation, true, activeOut)
            ACTIVE = (activeOut[0] as String).intern()

            val step = initSeed + 37
            // With initSeed fixed at 1, step is 38, and initCounter becomes 38 % 128 = 38.
            initCounter = step % 128
        }

        /** Decodes [chars] into a string, written to out[0]. */
        private fun decode(base: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            val scrambler = CharScrambler()
            // This is a var because the reverse step swaps in a new array. When rotation is
            // applied, the copy is rotated within this same array.
            var result = CharArray(length)
            scrambler.index = 0
            // The loop body never increments scrambler.index itself. The loop ends only because
            // the second reflective call below moves the index forward.
            while (scrambler.index < length) {
                scrambler.current = chars[scrambler.index]
                // The char's code plus base becomes the provisional value. Kotlin's Char + Int
                // yields a Char, and it wraps within the 16-bit range.
                result[scrambler.index] = scrambler.current + base
                val position = scrambler.index
                val c = result[position]
                val key = charKey
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // A null from lookup falls back to resolve, which gets arguments derived from
                    // platform calls. The Method obtained is invoked with a null receiver, so it
                    // must be static.
                    var method = reflect.MethodLookup.lookup(590080652)
                    if (method == null) {
                        val lookupBase = AndroidCharacter.getMirror('0').code + 400
                        val lookupLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6
                        val lookupKey = (59491 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                        method = reflect.MethodLookup.resolve(lookupBase, lookupLength, lookupKey, -1656254702, false,
                            decodeMethodName(0, 0, 1), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a callee's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the callee's own exception, and the wrapper is
                    // rethrown only when it has no cause.
                    throw e.cause ?: e
                }
                result[position] = charValue
                try {
                    // The scrambler is passed twice as the two Object arguments. This call is what
                    // advances scrambler.index between iterations.
                    val args = arrayOf<Any?>(scrambler, scrambler)
                    var method = reflect.MethodLookup.lookup(-490233314)
                    if (method == null) {
                        val lookupBase = TextUtils.getOffsetAfter("", 0) + 508
                        val lookupLength = 3 - Color.alpha(0)
                        val lookupKey = (22441 - KeyEvent.getDeadChar(0, 0)).toChar()
                        method = reflect.MethodLookup.resolve(lookupBase, lookupLength, lookupKey, 1554761600, false,
                            decodeMethodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The rotation moves the first shift chars to the end. For example, with length 4 and
            // shift 1, the order a b c d becomes b c d a. shift must lie in 1..length, or
            // System.arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                val stepBefore = branchSeed + 43
                branchCounter = stepBefore % 128
                scrambler.shift = rotation
                // The copy is needed because both arraycopy calls read the original order while
                // writing into result. Copying in place would overwrite chars before they are
                // read.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - scrambler.shift, scrambler.shift)
                System.arraycopy(copy, scrambler.shift, result, 0, length - scrambler.shift)
                val stepAfter = branchSeed + 93
                branchCounter = stepAfter % 128
            }
            if (reverse) {
                val reversed = CharArray(length)
                scrambler.index = 0
                while (scrambler.index < length) {
                    // branchSeed stays at 1, so step is always 98, which is even. Every iteration
                    // therefore takes the else branch, which reads result[length - index - 1].
                    val step = branchSeed + 97
                    branchCounter = step % 128
                    if (step % 2 != 0) {
                        reversed[scrambler.index] = result[(length ushr scrambler.index) - 1]
                        try {
                            val args = arrayOf<Any?>(scrambler, scrambler)
                            var method = reflect.MethodLookup.lookup(-490233314)
                            if (method == null) {
                                val lookupBase = 508 - TextUtils.getCapsMode("", 0, 0)
                                val lookupLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 3
                                val lookupKey = (View.MeasureSpec.getMode(0) + 22441).toChar()
                                method = reflect.MethodLookup.resolve(lookupBase, lookupLength, lookupKey, 1554761600, false,
                                    decodeMethodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // For example, with length 3, index 0 takes the char at 2 and index 2
                        // takes the char at 0, which reverses the array.
                        reversed[scrambler.index] = result[length - scrambler.index - 1]
                        try {
                            val args = arrayOf<Any?>(scrambler, scrambler)
                            var method = reflect.MethodLookup.lookup(-490233314)
                            if (method == null) {
                                val lookupBase = 508 - Color.red(0)
                                val lookupLength = 3 - (android.os.Process.myTid() shr 22)
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val lookupKey = ((if (elapsedCpuTime < 0L) -1
                                    else if (elapsedCpuTime == 0L) 0 else 1) + 22440).toChar()
                                method = reflect.MethodLookup.resolve(lookupBase, lookupLength, lookupKey, 1554761600, false,
                                    decodeMethodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                result = reversed
            }
            // The final chars become the caller's string through the out slot, since decode itself
            // returns Unit.
            out[0] = String(result)
        }

        @JvmStatic
        fun initKey() {
            // Every call stores the same literal, so calling it again is harmless and only
            // restores charKey.
            charKey = -1215772519
        }

        /** Builds a reflective method name from [NAME_TABLE]. */
        private fun decodeMethodName(start: Short, count: Short, seed: Byte): String {
            val table = NAME_TABLE
            // Reading begins at start * 2 + 4. Each read then moves one byte forward.
            var position = start * 2 + 4
            // With count 0, the only byte produced is seed + 98. The seed of 1 used for the
            // per-char method and the seed of 0 used for the index-advancing method therefore
            // yield different one-byte names.
            var value = seed + 98
            // The result has count * 3 + 1 bytes. Every caller in this object passes count 0, so
            // the loop exits on its first pass with a single byte and never reads NAME_TABLE.
            val last = count * 3
            val out = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                value = -position + value
                position++
            }
            while (true) {
                out[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = table[position]
                position++
                index = next
                // Each further byte is the previous value minus the next table byte, truncated to
                // 8 bits when stored.
                value = -b + value
            }
        }
    }

    /**
     * Menu codes
     */
    object MenuCodes {
        /**
         * Most of these fields are never read or written by the shown methods. The fields that
         * matter here are flowCounter and flowState in the init block.
         */
        private var keySeed = 0
        private var firstKeyChar = '\u0000'
        private var secondKeyChar = '\u0000'
        private var thirdKeyChar = '\u0000'
        private var fourthKeyChar = '\u0000'
        private val NAME_TABLE = byteArrayOf()
        private var branchCounter = 0
        private var branchSeed = 0
        private var initCounter = 0
        private var initSeed = 0

        private var decoderState = 0
        /**
         * const val, so the value 220 is inlined at compile time wherever it is referenced.
         */
        private const val DECODE_KEY = 220
        private var decodeCounter = 0
        private var decodeParity = 1
        private var flowCounter = 0
        private var flowState = 1

        /**
         * Every field is a val with no initializer. The compiler requires the init block to assign
         * each one exactly once before it ends.
         */
        @JvmField
        val ACCOUNT_STATEMENT: String

        @JvmField
        val ACTIVATE_DEBIT_CARD: String

        @JvmField
        val BILL_MANAGEMENT: String

        @JvmField
        val CARD_MANAGEMENT: String

        @JvmField
        val CERTIFICATES: String

        @JvmField
        val CHEQUE_MANAGEMENT: String

        @JvmField
        val CURRENCY_EXCHANGE: String

        @JvmField
        val DEALS_AND_DISCOUNTS: String

        @JvmField
        val DIGITAL_ACCOUNT_FUNDING: String

        @JvmField
        val DIGITAL_INVOICE: String

        @JvmField
        val DONATIONS_AND_ZAKAT: String

        @JvmField
        val E_TRANSACTION_HISTORY: String

        @JvmField
        val FAVOURITES: String

        @JvmField
        val FEE_PAYMENTS: String

        @JvmField
        val FRANCHISE_PAYMENTS: String

        @JvmField
        val GOVT_ONLINE_PAYMENTS: String

        @JvmField
        val INSURANCE: String

        @JvmField
        val LIST_OF_ACCOUNT: String

        @JvmField
        val MINI_STATEMENT: String

        @JvmField
        val MOBILE_PAYMENTS: String

        @JvmField
        val MUTUAL_FUNDS: String

        @JvmField
        val NPC: String

        @JvmField
        val ONLINE_SHOPPING: String

        @JvmField
        val PAYMENT_REQUESTS: String

        @JvmField
        val PAY_ANYONE: String

        @JvmField
        val PREPAID_SERVICES: String

        @JvmField
        val PROFILE_UPDATE: String

        @JvmField
        val QR_PAY: String

        @JvmField
        val RAAST: String

        @JvmField
        val REMITTANCES: String

        @JvmField
        val ROSHAN_SERVICES: String

        @JvmField
        val SCHEDULE_PAYMENTS: String

        @JvmField
        val TDR: String

        @JvmField
        val TRANSFER_WITHIN_ACCOUNTS: String

        @JvmField
        val T_BILLS: String

        @JvmField
        val UBL_DRIVE: String

        @JvmField
        val WEALTH_MANAGEMENT: String

        @JvmField
        val WITH_HOLDING_TAX_STATEMENT: String

        init {
            // This runs before any field is decoded, so any key set-up it does is in place for the
            // decoders.
            initDecoder()

            // Each code is decoded at class load; the decoder writes its result into out[0].
            var out = arrayOfNulls<Any>(1)
            // This decoder takes the same base, chars, length, rotation and reverse arguments as
            // FundsCustomerStatus.decode. The shorter decodeString variant takes only a length.
            decodeStringWithOffsets(
                TextUtils.getOffsetAfter("", 0) + 79,
                charArrayOf(),
                PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 4,
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 3,
                false,
                out
            )
            WITH_HOLDING_TAX_STATEMENT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            // Color.alpha(0) is 0, so the length passed is 4.
            decodeString(4 - Color.alpha(0), charArrayOf(), out)
            WEALTH_MANAGEMENT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                79 - android.os.Process.getGidForName(""),
                charArrayOf(),
                4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                2 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                true,
                out
            )
            UBL_DRIVE = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            // KeyEvent.normalizeMetaState(0) returns 0, so the length is 4.
            decodeString(KeyEvent.normalizeMetaState(0) + 4, charArrayOf(), out)
            T_BILLS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            // TextUtils.indexOf("", "") finds the empty string at 0, giving a length of 4.
            decodeString(TextUtils.indexOf("", "") + 4, charArrayOf(), out)
            TRANSFER_WITHIN_ACCOUNTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(TextUtils.getCapsMode("", 0, 0) + 4, charArrayOf(), out)
            TDR = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(
                4 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                charArrayOf(),
                out
            )
            SCHEDULE_PAYMENTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            // uptimeMillis is positive on a running device, so compareTo(0L) is 1 and the length
            // is 1 + 3 = 4.
            decodeString(SystemClock.uptimeMillis().compareTo(0L) + 3, charArrayOf(), out)
            ROSHAN_SERVICES = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                80 - SystemClock.uptimeMillis().compareTo(0L),
                charArrayOf(),
                4 - (ViewConfiguration.getTapTimeout() shr 16),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                false,
                out
            )
            REMITTANCES = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4, charArrayOf(), out)
            RAAST = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                80 - KeyEvent.normalizeMetaState(0),
                charArrayOf(),
                5 - SystemClock.uptimeMillis().compareTo(0L),
                3 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                true,
                out
            )
            QR_PAY = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            // AndroidCharacter.getMirror('0') returns '0' unchanged (code 48), so the rotation
            // here is 50 − 48 = 2.
            decodeStringWithOffsets(
                81 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                charArrayOf(),
                3 - TextUtils.indexOf("", '0', 0, 0),
                50 - AndroidCharacter.getMirror('0').code,
                false,
                out
            )
            PROFILE_UPDATE = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                79 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                charArrayOf(),
                SystemClock.elapsedRealtime().compareTo(0L) + 3,
                AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 2,
                false,
                out
            )
            PREPAID_SERVICES = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(4 - (android.os.Process.myPid() shr 22), charArrayOf(), out)
            PAY_ANYONE = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 3, charArrayOf(), out)
            PAYMENT_REQUESTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(4 - Color.blue(0), charArrayOf(), out)
            ONLINE_SHOPPING = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 77,
                charArrayOf(),
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 4,
                SystemClock.elapsedRealtime().compareTo(0L) + 1,
                true,
                out
            )
            NPC = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                77 - ImageFormat.getBitsPerPixel(0),
                charArrayOf(),
                4 - ExpandableListView.getPackedPositionType(0L),
                Gravity.getAbsoluteGravity(0, 0) + 2,
                false,
                out
            )
            MUTUAL_FUNDS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 78,
                charArrayOf(),
                3 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                2 - ExpandableListView.getPackedPositionChild(0L),
                false,
                out
            )
            MOBILE_PAYMENTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            // MotionEvent.axisFromString("") finds no axis and returns -1, so the length is 3 −
            // (−1) = 4.
            decodeString(3 - MotionEvent.axisFromString(""), charArrayOf(), out)
            MINI_STATEMENT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                View.getDefaultSize(0, 0) + 79,
                charArrayOf(),
                5 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                2 - MotionEvent.axisFromString(""),
                false,
                out
            )
            LIST_OF_ACCOUNT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            // lastIndexOf on an empty string returns -1, so the length is 3 + 1 = 4.
            decodeString(3 - TextUtils.lastIndexOf("", '0', 0), charArrayOf(), out)
            INSURANCE = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                android.os.Process.getGidForName("") + 81,
                charArrayOf(),
                4 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                TextUtils.indexOf("", "", 0, 0) + 2,
                true,
                out
            )
            GOVT_ONLINE_PAYMENTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(View.MeasureSpec.getSize(0) + 4, charArrayOf(), out)
            FRANCHISE_PAYMENTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString((android.os.Process.myPid() shr 22) + 4, charArrayOf(), out)
            FEE_PAYMENTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                (android.os.Process.myPid() shr 22) + 80,
                charArrayOf(),
                Gravity.getAbsoluteGravity(0, 0) + 4,
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 3,
                false,
                out
            )
            FAVOURITES = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            // This uses the same expression as ONLINE_SHOPPING, so both get a length of 4.
            // Color.blue(0) is 0.
            decodeString(4 - Color.blue(0), charArrayOf(), out)
            E_TRANSACTION_HISTORY = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(Drawable.resolveOpacity(0, 0) + 4, charArrayOf(), out)
            DONATIONS_AND_ZAKAT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                View.resolveSize(0, 0) + 80,
                charArrayOf(),
                4 - TextUtils.getCapsMode("", 0, 0),
                ExpandableListView.getPackedPositionType(0L) + 4,
                false,
                out
            )
            DIGITAL_INVOICE = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(ExpandableListView.getPackedPositionType(0L) + 4, charArrayOf(), out)
            DIGITAL_ACCOUNT_FUNDING = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            // Color.rgb(0, 0, 0) is 0xFF000000, which is −16777216 as an Int, so the rotation is
            // −16777212 + 16777216 = 4.
            decodeStringWithOffsets(
                80 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                charArrayOf(),
                4 - ExpandableListView.getPackedPositionGroup(0L),
                -16777212 - Color.rgb(0, 0, 0),
                true,
                out
            )
            DEALS_AND_DISCOUNTS = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 78,
                charArrayOf(),
                Color.green(0) + 4,
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                false,
                out
            )
            CURRENCY_EXCHANGE = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(4 - View.MeasureSpec.getSize(0), charArrayOf(), out)
            CHEQUE_MANAGEMENT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            // TextUtils.indexOf("", '0') is -1, so the length is 4.
            decodeStringWithOffsets(
                79 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                charArrayOf(),
                3 - TextUtils.indexOf("", '0'),
                AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                false,
                out
            )
            CERTIFICATES = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeString(
                4 - TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                charArrayOf(),
                out
            )
            CARD_MANAGEMENT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                79 - ExpandableListView.getPackedPositionType(0L),
                charArrayOf(),
                4 - View.resolveSize(0, 0),
                TextUtils.indexOf("", '0') + 4,
                true,
                out
            )
            BILL_MANAGEMENT = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                77 - MotionEvent.axisFromString(""),
                charArrayOf(),
                TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 4,
                ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 3,
                false,
                out
            )
            ACTIVATE_DEBIT_CARD = (out[0] as String).intern()

            out = arrayOfNulls<Any>(1)
            decodeStringWithOffsets(
                (KeyEvent.getMaxKeyCode() shr 16) + 78,
                charArrayOf(),
                4 - (android.os.Process.myPid() shr 22),
                View.MeasureSpec.getSize(0) + 3,
                true,
                out
            )
            ACCOUNT_STATEMENT = (out[0] as String).intern()

            // Advances the control-flow counter; an even value ends in an ArithmeticException.
            val nextFlow = flowCounter + 21
            // flowCounter is never changed in this object. nextFlow is therefore 21, and flowState
            // becomes 21.
            flowState = nextFlow % 128
            // 21 is odd, so this branch is skipped. It would only be reached if flowCounter were
            // changed to an odd value.
            if (nextFlow % 2 == 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 33 / 0
            }
        }

        // The decoders that set these codes: no piece holds them; the hidden table is not part of this build.
        private fun initDecoder() {}

        private fun decodeString(length: Int, chars: CharArray, out: Array<Any?>): Unit =
            throw IllegalStateException("The hidden string table is not part of this build")

        private fun decodeStringWithOffsets(base: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>): Unit =
            throw IllegalStateException("The hidden string table is not part of this build")
    }

    /**
     * MenuNames has a name for a subset of the codes. MenuCodes also defines ACTIVATE_DEBIT_CARD,
     * CURRENCY_EXCHANGE, DIGITAL_INVOICE, FAVOURITES, MUTUAL_FUNDS, NPC, TDR and T_BILLS, while
     * MOBILE_TOPUP exists only here. Matching the two objects by field name fails for those
     * entries.
     */
    object MenuNames {
        private lateinit var keyChars: CharArray
        private const val DecodeKey = 43
        private var stateA = 0
        private var stateB = 1
        private var rollingValue = 0
        /**
         * rollingBase is never reassigned, so the counter step at the end of init always yields
         * the same value.
         */
        private var rollingBase = 1

        @JvmField val WITH_HOLDING_TAX_STATEMENT: String
        @JvmField val WEALTH_MANAGEMENT: String
        @JvmField val UBL_DRIVE: String
        @JvmField val TRANSFER_WITHIN_ACCOUNTS: String
        @JvmField val SCHEDULE_PAYMENTS: String
        @JvmField val ROSHAN_SERVICES: String
        @JvmField val REMITTANCES: String
        @JvmField val RAAST: String
        @JvmField val QR_PAY: String
        @JvmField val PROFILE_UPDATE: String
        @JvmField val PREPAID_SERVICES: String
        @JvmField val PAY_ANYONE: String
        @JvmField val PAYMENT_REQUESTS: String
        @JvmField val ONLINE_SHOPPING: String
        /**
         * This is the one name without a same-named field in MenuCodes.
         */
        @JvmField val MOBILE_TOPUP: String
        @JvmField val MOBILE_PAYMENTS: String
        @JvmField val MINI_STATEMENT: String
        @JvmField val LIST_OF_ACCOUNT: String
        @JvmField val INSURANCE: String
        @JvmField val GOVT_ONLINE_PAYMENTS: String
        @JvmField val FRANCHISE_PAYMENTS: String
        @JvmField val FEE_PAYMENTS: String
        @JvmField val E_TRANSACTION_HISTORY: String
        @JvmField val DONATIONS_AND_ZAKAT: String
        @JvmField val DIGITAL_ACCOUNT_FUNDING: String
        @JvmField val DEALS_AND_DISCOUNTS: String
        @JvmField val CHEQUE_MANAGEMENT: String
        @JvmField val CERTIFICATES: String
        @JvmField val CARD_MANAGEMENT: String
        @JvmField val BILL_MANAGEMENT: String
        @JvmField val ACCOUNT_STATEMENT: String

        // Each menu name is decoded at class load from a length and key derived from runtime values.
        init {
            // This must run before the decoders below, which read the key chars and counters it
            // would set up.
            initDecoder()
            val taxChars = charArrayOf()
            // TextUtils.indexOf("", '0', 0) is -1, so the length becomes 26.
            val taxLength = 25 - TextUtils.indexOf("", '0', 0)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val taxKey = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 32).toByte()
            val taxOut = arrayOfNulls<Any>(1)
            // decryptString takes a byte key. decodeChunk, used for other fields, takes only a
            // length and produces its output from pairs of chars.
            decryptString(taxChars, taxLength, taxKey, taxOut)
            WITH_HOLDING_TAX_STATEMENT = (taxOut[0] as String).intern()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val wealthLength = 18 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val wealthChars = charArrayOf()
            val wealthOut = arrayOfNulls<Any>(1)
            decodeChunk(wealthLength, wealthChars, wealthOut)
            WEALTH_MANAGEMENT = (wealthOut[0] as String).intern()
            val driveChars = charArrayOf()
            val maxVolume = AudioTrack.getMaxVolume()
            val driveLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 7
            val uptimeMillis = SystemClock.uptimeMillis()
            // Uptime is positive, so the sign is 1 and the key is 110.
            val driveKey = (111 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toByte()
            val driveOut = arrayOfNulls<Any>(1)
            decryptString(driveChars, driveLength, driveKey, driveOut)
            UBL_DRIVE = (driveOut[0] as String).intern()
            val transferChars = charArrayOf()
            val transferLength = View.combineMeasuredStates(0, 0) + 24
            val transferKey = (29 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte()
            val transferOut = arrayOfNulls<Any>(1)
            decryptString(transferChars, transferLength, transferKey, transferOut)
            TRANSFER_WITHIN_ACCOUNTS = (transferOut[0] as String).intern()
            val scheduleChars = charArrayOf()
            val scheduleLength = 16 - TextUtils.indexOf("", '0', 0)
            // TextUtils.indexOf("", "") is 0, so the key is 88.
            val scheduleKey = (TextUtils.indexOf("", "") + 88).toByte()
            val scheduleOut = arrayOfNulls<Any>(1)
            decryptString(scheduleChars, scheduleLength, scheduleKey, scheduleOut)
            SCHEDULE_PAYMENTS = (scheduleOut[0] as String).intern()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val roshanLength = 16 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val roshanChars = charArrayOf()
            val roshanOut = arrayOfNulls<Any>(1)
            decodeChunk(roshanLength, roshanChars, roshanOut)
            ROSHAN_SERVICES = (roshanOut[0] as String).intern()
            val remittanceLength = (ViewConfiguration.getScrollBarSize() shr 8) + 11
            val remittanceChars = charArrayOf()
            val remittanceOut = arrayOfNulls<Any>(1)
            decodeChunk(remittanceLength, remittanceChars, remittanceOut)
            REMITTANCES = (remittanceOut[0] as String).intern()
            val raastChars = charArrayOf()
            val maxVolume1 = AudioTrack.getMaxVolume()
            val raastLength = (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1) + 4
            val complexToFloat = TypedValue.complexToFloat(0)
            val raastKey = (96 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toByte()
            val raastOut = arrayOfNulls<Any>(1)
            decryptString(raastChars, raastLength, raastKey, raastOut)
            RAAST = (raastOut[0] as String).intern()
            val qrLength = (android.os.Process.myTid() shr 22) + 6
            val qrChars = charArrayOf()
            val qrOut = arrayOfNulls<Any>(1)
            decodeChunk(qrLength, qrChars, qrOut)
            QR_PAY = (qrOut[0] as String).intern()
            val profileLength = 14 - (ViewConfiguration.getTouchSlop() shr 8)
            val profileChars = charArrayOf()
            val profileOut = arrayOfNulls<Any>(1)
            decodeChunk(profileLength, profileChars, profileOut)
            PROFILE_UPDATE = (profileOut[0] as String).intern()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val prepaidLength = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 15
            val prepaidChars = charArrayOf()
            val prepaidOut = arrayOfNulls<Any>(1)
            decodeChunk(prepaidLength, prepaidChars, prepaidOut)
            PREPAID_SERVICES = (prepaidOut[0] as String).intern()
            val payAnyoneLength = 10 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val payAnyoneChars = charArrayOf()
            val payAnyoneOut = arrayOfNulls<Any>(1)
            decodeChunk(payAnyoneLength, payAnyoneChars, payAnyoneOut)
            PAY_ANYONE = (payAnyoneOut[0] as String).intern()
            val requestsLength = 15 - MotionEvent.axisFromString("")
            val requestsChars = charArrayOf()
            val requestsOut = arrayOfNulls<Any>(1)
            decodeChunk(requestsLength, requestsChars, requestsOut)
            PAYMENT_REQUESTS = (requestsOut[0] as String).intern()
            val shoppingChars = charArrayOf()
            val shoppingLength = 14 - TextUtils.lastIndexOf("", '0', 0, 0)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val shoppingKey = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 66).toByte()
            val shoppingOut = arrayOfNulls<Any>(1)
            decryptString(shoppingChars, shoppingLength, shoppingKey, shoppingOut)
            ONLINE_SHOPPING = (shoppingOut[0] as String).intern()
            val length = PointF.length(0.0f, 0.0f)
            val topupLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 13
            val topupChars = charArrayOf()
            val topupOut = arrayOfNulls<Any>(1)
            decodeChunk(topupLength, topupChars, topupOut)
            MOBILE_TOPUP = (topupOut[0] as String).intern()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val mobilePaymentsLength = 16 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val mobilePaymentsChars = charArrayOf()
            val mobilePaymentsOut = arrayOfNulls<Any>(1)
            decodeChunk(mobilePaymentsLength, mobilePaymentsChars, mobilePaymentsOut)
            MOBILE_PAYMENTS = (mobilePaymentsOut[0] as String).intern()
            val miniLength = 15 - Color.green(0)
            val miniChars = charArrayOf()
            val miniOut = arrayOfNulls<Any>(1)
            decodeChunk(miniLength, miniChars, miniOut)
            MINI_STATEMENT = (miniOut[0] as String).intern()
            val accountListChars = charArrayOf()
            val accountListLength = 16 - ExpandableListView.getPackedPositionType(0L)
            val maxVolume2 = AudioTrack.getMaxVolume()
            val accountListKey = ((if (maxVolume2 > 0.0f) 1 else if (maxVolume2 == 0.0f) 0 else -1) + 79).toByte()
            val accountListOut = arrayOfNulls<Any>(1)
            decryptString(accountListChars, accountListLength, accountListKey, accountListOut)
            LIST_OF_ACCOUNT = (accountListOut[0] as String).intern()
            val insuranceLength = View.getDefaultSize(0, 0) + 9
            val insuranceChars = charArrayOf()
            val insuranceOut = arrayOfNulls<Any>(1)
            decodeChunk(insuranceLength, insuranceChars, insuranceOut)
            INSURANCE = (insuranceOut[0] as String).intern()
            val govtChars = charArrayOf()
            val govtLength = 28 - (KeyEvent.getMaxKeyCode() shr 16)
            val govtKey = (ExpandableListView.getPackedPositionType(0L) + 92).toByte()
            val govtOut = arrayOfNulls<Any>(1)
            decryptString(govtChars, govtLength, govtKey, govtOut)
            GOVT_ONLINE_PAYMENTS = (govtOut[0] as String).intern()
            val franchiseLength = (ViewConfiguration.getScrollBarSize() shr 8) + 18
            val franchiseChars = charArrayOf()
            val franchiseOut = arrayOfNulls<Any>(1)
            decodeChunk(franchiseLength, franchiseChars, franchiseOut)
            FRANCHISE_PAYMENTS = (franchiseOut[0] as String).intern()
            val feeChars = charArrayOf()
            val elapsedCpuTime1 = android.os.Process.getElapsedCpuTime()
            val feeLength = (if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1) + 11
            val maxVolume3 = AudioTrack.getMaxVolume()
            val feeKey = (51 - (if (maxVolume3 > 0.0f) 1 else if (maxVolume3 == 0.0f) 0 else -1)).toByte()
            val feeOut = arrayOfNulls<Any>(1)
            decryptString(feeChars, feeLength, feeKey, feeOut)
            FEE_PAYMENTS = (feeOut[0] as String).intern()
            val uptimeMillis1 = SystemClock.uptimeMillis()
            val historyLength = (if (uptimeMillis1 < 0L) -1 else if (uptimeMillis1 == 0L) 0 else 1) + 26
            val historyChars = charArrayOf()
            val historyOut = arrayOfNulls<Any>(1)
            decodeChunk(historyLength, historyChars, historyOut)
            E_TRANSACTION_HISTORY = (historyOut[0] as String).intern()
            val donationsChars = charArrayOf()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val donationsLength = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 16
            val length1 = PointF.length(0.0f, 0.0f)
            val donationsKey = (102 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1)).toByte()
            val donationsOut = arrayOfNulls<Any>(1)
            decryptString(donationsChars, donationsLength, donationsKey, donationsOut)
            DONATIONS_AND_ZAKAT = (donationsOut[0] as String).intern()
            val fundingLength = 15 - (ViewConfiguration.getTapTimeout() shr 16)
            val fundingChars = charArrayOf()
            val fundingOut = arrayOfNulls<Any>(1)
            decodeChunk(fundingLength, fundingChars, fundingOut)
            DIGITAL_ACCOUNT_FUNDING = (fundingOut[0] as String).intern()
            val dealsChars = charArrayOf()
            val dealsLength = 17 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val dealsKey = (View.resolveSizeAndState(0, 0, 0) + 39).toByte()
            val dealsOut = arrayOfNulls<Any>(1)
            decryptString(dealsChars, dealsLength, dealsKey, dealsOut)
            DEALS_AND_DISCOUNTS = (dealsOut[0] as String).intern()
            val chequeChars = charArrayOf()
            val chequeLength = 18 - (ViewConfiguration.getTouchSlop() shr 8)
            // The mirror of '0' is '0' itself (code 48), so the key is 37.
            val chequeKey = (AndroidCharacter.getMirror('0').code - 11).toByte()
            val chequeOut = arrayOfNulls<Any>(1)
            decryptString(chequeChars, chequeLength, chequeKey, chequeOut)
            CHEQUE_MANAGEMENT = (chequeOut[0] as String).intern()
            val certificatesChars = charArrayOf()
            val length2 = PointF.length(0.0f, 0.0f)
            val certificatesLength = (if (length2 > 0.0f) 1 else if (length2 == 0.0f) 0 else -1) + 12
            val certificatesKey = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 106).toByte()
            val certificatesOut = arrayOfNulls<Any>(1)
            decryptString(certificatesChars, certificatesLength, certificatesKey, certificatesOut)
            CERTIFICATES = (certificatesOut[0] as String).intern()
            val cardLength = 15 - TextUtils.indexOf("", '0', 0, 0)
            val cardChars = charArrayOf()
            val cardOut = arrayOfNulls<Any>(1)
            decodeChunk(cardLength, cardChars, cardOut)
            CARD_MANAGEMENT = (cardOut[0] as String).intern()
            val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
            val billLength = 16 - (if (globalActionKeyTimeout1 < 0L) -1 else if (globalActionKeyTimeout1 == 0L) 0 else 1)
            val billChars = charArrayOf()
            val billOut = arrayOfNulls<Any>(1)
            decodeChunk(billLength, billChars, billOut)
            BILL_MANAGEMENT = (billOut[0] as String).intern()
            val statementLength = 18 - (ViewConfiguration.getTapTimeout() shr 16)
            val statementChars = charArrayOf()
            val statementOut = arrayOfNulls<Any>(1)
            decodeChunk(statementLength, statementChars, statementOut)
            ACCOUNT_STATEMENT = (statementOut[0] as String).intern()
            // Advances the rolling counter kept for the decoders.
            val next = rollingBase + 83
            // With rollingBase fixed at 1, next is 84, and rollingValue becomes 84 % 128 = 84.
            rollingValue = next % 128
        }

        private var hangupCharA = 0.toChar()
        private var hangupCharB = 0.toChar()
        private var holdCharA = 0.toChar()
        private var holdCharB = 0.toChar()
        private var holdCharC = 0.toChar()
        private var charTable: CharArray? = null
        private val keyData = byteArrayOf()
        /**
         * decodeChunk and decryptString both read counterA and write counterB, and decryptString
         * also rewrites counterA near its end. The branch any later call takes therefore depends
         * on which decodes ran before it.
         */
        private var counterA = 0
        private var counterB = 0
        private var cipherState = 0

        /**
         * This processes chunk two chars at a time, runs sixteen rounds on each pair, and writes
         * the pair back at the same positions. Finally it keeps only the first chunkLength chars.
         */
        private fun decodeChunk(chunkLength: Int, chunk: CharArray, output: Array<Any?>) {
            val wrapper = CounterHolder()
            val decoded = CharArray(chunk.size)
            wrapper.index = 0
            val tmp = CharArray(2)
            while (wrapper.index < chunk.size) {
                // While counterA is 0, step is 23, which is odd. The pair is then loaded from
                // positions index and index + 1.
                val step = counterA + 23
                counterB = step % 128
                if (step % 2 == 0) {
                    tmp[0] = chunk[wrapper.index]
                    tmp[0] = chunk[wrapper.index shl 1]
                } else {
                    tmp[0] = chunk[wrapper.index]
                    tmp[1] = chunk[wrapper.index + 1]
                }
                // tableOffset starts at 58224 and drops by 40503 after each round. It is 17721
                // after one round and −22782 after two, so it changes every round.
                var tableOffset = 58224
                var dictIndex = 0
                // Sixteen rounds; each half is computed by a reflectively resolved method
                while (dictIndex < 16) {
                    val roundStep = counterA + 19
                    counterB = roundStep % 128
                    val offsetOrig = tmp[1]
                    val valOrig = tmp[0]
                    // The mixing value combines the current half plus tableOffset with the half
                    // shifted left by 4 plus a key char. The key char is masked through a Long XOR
                    // and cut back to a 16-bit char.
                    val ctx = (valOrig.code + tableOffset) xor
                            ((valOrig.code shl 4) + (hangupCharA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    // The unsigned shift keeps the value non-negative, whatever the char's code.
                    val shifted = valOrig.code ushr 5
                    val roundKey = holdCharA
                    val first = try {
                        val args = arrayOf<Any?>(offsetOrig.code, ctx, shifted, roundKey.code)
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val start = 391 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            val count = android.os.Process.getGidForName("") + 11
                            val key = (52783 - TextUtils.indexOf("", "", 0)).toChar()
                            val zero: Byte = 0
                            val zeroCopy = zero
                            method = MethodLookup.resolve(start, count, key, 742145991, false,
                                decodeString(zero.toShort(), zeroCopy, (zeroCopy + 3).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        val fault = t.cause
                        if (fault != null) {
                            throw fault
                        }

                        throw t
                    }
                    tmp[1] = first
                    val other = tmp[0]
                    // The second half-round repeats the mixing using the freshly produced char and
                    // different key chars. Its result replaces the first half of the pair.
                    val ctx2 = (first.code + tableOffset) xor
                            ((first.code shl 4) + (holdCharC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted2 = first.code ushr 5
                    val roundKey2 = hangupCharB
                    val second = try {
                        val args = arrayOf<Any?>(other.code, ctx2, shifted2, roundKey2.code)
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val start = 392 - Color.alpha(0)
                            val uptime = SystemClock.uptimeMillis()
                            val count = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 9
                            val key = (52783 - KeyEvent.getDeadChar(0, 0)).toChar()
                            val zero: Byte = 0
                            val zeroCopy = zero
                            method = MethodLookup.resolve(start, count, key, 742145991, false,
                                decodeString(zero.toShort(), zeroCopy, (zeroCopy + 3).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        val fault = t.cause
                        if (fault != null) {
                            throw fault
                        }

                        throw t
                    }
                    tmp[0] = second
                    tableOffset -= 40503
                    dictIndex++
                }

                // Both halves of the finished pair are written back. chunk's size must be even, or
                // reading index + 1 on the last odd char goes past the end.
                decoded[wrapper.index] = tmp[0]
                decoded[wrapper.index + 1] = tmp[1]
                // Advances the read position of the wrapper
                try {
                    // This call advances wrapper.index. The outer loop has no increment of its own
                    // and depends on it to finish.
                    val args = arrayOf<Any?>(wrapper, wrapper)
                    var method = MethodLookup.cached(874239138)
                    if (method == null) {
                        val start = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 408
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val count = 6 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1)
                        val key = (-1 - android.os.Process.getGidForName("")).toChar()
                        val zero: Byte = 0
                        val zeroCopy = zero
                        method = MethodLookup.resolve(start, count, key, -1971867332, false,
                            decodeString(zero.toShort(), zeroCopy, zeroCopy.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (t : Throwable) {
                    val fault = t.cause
                    if (fault != null) {
                        throw fault
                    }

                    throw t
                }
            }

            // Only the first chunkLength chars are kept. chunkLength must not exceed chunk.size,
            // or the String constructor throws StringIndexOutOfBoundsException.
            output[0] = String(decoded, 0, chunkLength)
        }

        /**
         * Each pair of chars is looked up in a substitution table of width columns, and each char
         * goes to a new row and column. A final XOR pass is applied over the whole output.
         */
        private fun decryptString(input: CharArray, length: Int, seed: Byte, output: Array<Any?>) {
            val wrapper = ParsedFields()
            var src: CharArray? = charTable
            // When charTable is set, each of its chars is first mapped through the one-argument
            // method to form the working table. Otherwise src keeps charTable's value.
            if (src != null) {
                val step = counterA + 63
                counterB = step % 128
                val size = src.size
                val decodedTable = CharArray(size)
                for (i in 0 until size) {
                    val c = src[i]
                    decodedTable[i] = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val start = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 320
                            val count = 6 - Gravity.getAbsoluteGravity(0, 0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val key = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3213).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(start, count, key, -283978279, false,
                                decodeString(zero.toShort(), zero, (-keyData[3]).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t : Throwable) {
                        val fault = t.cause
                        if (fault != null) {
                            throw fault
                        }

                        throw t
                    }
                }
                src = decodedTable
            }

            // Row width of the substitution table
            val encodedWidth = holdCharB
            // width is the number of columns. A table position is row * width + column.
            val width = try {
                val args = arrayOf<Any?>(encodedWidth.code)
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val start = 321 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                    val count = 5 - TextUtils.lastIndexOf("", '0', 0)
                    val key = (Gravity.getAbsoluteGravity(0, 0) + 3213).toChar()
                    val zero: Byte = 0
                    method = MethodLookup.resolve(start, count, key, -283978279, false,
                        decodeString(zero.toShort(), zero, (-keyData[3]).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (t : Throwable) {
                val fault = t.cause
                if (fault != null) {
                    throw fault
                }

                throw t
            }

            val transformed = CharArray(length)
            val len: Int
            // An odd length leaves one char without a partner. That char is handled here, before
            // the pair loop runs over the remaining even count.
            if (length % 2 != 0) {
                val step = counterA + 49
                counterB = step % 128
                if (step % 2 == 0) {
                    len = length + 69
                    transformed[len] = (input[len].code + seed).toChar()
                } else {
                    // On this branch, the last char is shifted down by seed and the pair loop
                    // covers length − 1 chars.
                    len = length - 1
                    transformed[len] = (input[len].code - seed).toChar()
                }
            } else {
                len = length
            }

            if (len > 1) {
                val step = counterA + 85
                counterB = step % 128
                wrapper.position = 0
                // Pairwise substitution through the table
                while (wrapper.position < len) {
                    wrapper.firstChar = input[wrapper.position]
                    wrapper.secondChar = input[wrapper.position + 1]
                    // Two identical chars do not go through the table. On the odd-parity branch,
                    // each is simply shifted down by seed.
                    if (wrapper.firstChar == wrapper.secondChar) {
                        val pairStep = counterA + 39
                        counterB = pairStep % 128
                        if (pairStep % 2 == 0) {
                            transformed[wrapper.position] = (wrapper.firstChar.code + seed).toChar()
                            val position = wrapper.position
                            transformed[0] = (wrapper.secondChar.code shl seed.toInt()).toChar()
                        } else {
                            transformed[wrapper.position] = (wrapper.firstChar.code - seed).toChar()
                            transformed[wrapper.position + 1] = (wrapper.secondChar.code - seed).toChar()
                        }
                    } else {
                        val indexInTab = try {
                            // This method receives the wrapper and the width several times and
                            // returns a table index. The index is compared with wrapper.offset to
                            // choose how the pair is mapped.
                            val args = arrayOf<Any?>(wrapper, wrapper, width.code, wrapper, wrapper, width.code,
                                wrapper, wrapper, width.code, wrapper, wrapper, width.code, wrapper)
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val start = MotionEvent.axisFromString("") + 113
                                val count = 6 - (ViewConfiguration.getEdgeSlop() shr 16)
                                val key = View.resolveSizeAndState(0, 0, 0).toChar()
                                val zero: Byte = 0
                                method = MethodLookup.resolve(start, count, key, 1269103991, false,
                                    decodeString(zero.toShort(), zero, keyData.size.toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (t : Throwable) {
                            val fault = t.cause
                            if (fault != null) {
                                throw fault
                            }

                            throw t
                        }
                        if (indexInTab == wrapper.offset) {
                            val pairStep = counterA + 39
                            counterB = pairStep % 128
                            val firstIndex = try {
                                val args = arrayOf<Any?>(wrapper, wrapper, width.code, width.code, wrapper,
                                    wrapper, width.code, width.code, wrapper, width.code, wrapper)
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val start = 302 - KeyEvent.getDeadChar(0, 0)
                                    val count = Color.rgb(0, 0, 0) + 16777222
                                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val key = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 17105).toChar()
                                    val zero: Byte = 0
                                    val zeroCopy = zero
                                    method = MethodLookup.resolve(start, count, key, 1368916440, false,
                                        decodeString(zero.toShort(), zeroCopy, (zeroCopy + 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                            Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Int::class.java, Any::class.java, Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (t : Throwable) {
                                val fault = t.cause
                                if (fault != null) {
                                    throw fault
                                }

                                throw t
                            }
                            // The second char comes from row cols at column offset of the same
                            // table.
                            val secondIndex = wrapper.cols * width.code + wrapper.offset
                            transformed[wrapper.position] = src!![firstIndex]
                            transformed[wrapper.position + 1] = src[secondIndex]
                        } else if (wrapper.rows == wrapper.cols) {
                            // Adding width − 1 and taking the remainder steps one column left and
                            // wraps. With width 5, column 0 becomes (0 + 4) % 5 = 4.
                            wrapper.first = ((wrapper.first.code + width.code - 1) % width.code).toChar()
                            wrapper.offset = (wrapper.offset + width.code - 1) % width.code
                            val firstIndex = wrapper.rows * width.code + wrapper.first.code
                            val secondIndex = wrapper.cols * width.code + wrapper.offset
                            transformed[wrapper.position] = src!![firstIndex]
                            transformed[wrapper.position + 1] = src[secondIndex]
                        } else {
                            // In the remaining case the columns are swapped: the first char takes
                            // its row with the other char's column, and the second char does the
                            // reverse.
                            val firstIndex = wrapper.rows * width.code + wrapper.offset
                            val secondIndex = wrapper.cols * width.code + wrapper.first.code
                            transformed[wrapper.position] = src!![firstIndex]
                            transformed[wrapper.position + 1] = src[secondIndex]
                        }
                    }
                    // The position moves two chars at a time, so each pass handles one pair.
                    wrapper.position += 2
                }
            }

            val step = counterB + 51
            // counterA is recomputed from counterB here. This is the step that makes later
            // decodeChunk and decryptString calls branch differently.
            counterA = step % 128
            var index = 0
            // counterA does not change inside this loop, so every iteration takes the same branch.
            // When counterA is even, counterA + 103 is odd, and each char is XORed with 0x359a one
            // index at a time.
            while (index < length) {
                val xorStep = counterA + 103
                counterB = xorStep % 128
                if (xorStep % 2 == 0) {
                    transformed[index] = (transformed[index].code xor 0x1237).toChar()
                    index += 60
                    continue
                }
                transformed[index] = (transformed[index].code xor 0x359a).toChar()
                index++
            }

            // transformed has exactly length chars, so the output string always has the requested
            // length.
            output[0] = String(transformed)
        }

        // The key set-up and name decoder that these call: no piece holds them; the hidden table is not part of this build.
        private fun initDecoder() {}

        private fun decodeString(start: Short, count: Byte, seed: Short): String =
            throw IllegalStateException("The hidden string table is not part of this build")
    }
}
