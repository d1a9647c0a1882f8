/*
 * Holds app-wide constant data: a plan map picked once by build variant, status strings that the
 * NPC object computes when it is first loaded, and sample plan structures. The Plan map takes most
 * entries from the Pro or Free objects and gets its enrolledPlans list by invoking the lambda
 * returned by personalPlanPro or personalPlan. Inside NPC, the init block must call initKey before
 * any decode, because each decoded char depends on cipherKey. decode reaches two helper methods
 * through MethodLookup and reflection, and methodName builds their names from byte arrays.
 */
package com.veldarex.shared.constant

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method

object Constants {

    private var keyTable: CharArray? = null
    private var keySeed = 0L
    private val nameBytes = byteArrayOf()
    private var branchCounter = 0
    private var guardCounter = 0
    private var guardResult = 0

    /**
     * Evaluated once, when Constants is initialized. A build whose applicationIdSuffix equals
     * ".pro" gets the Pro values and any other suffix gets the Free ones. Both branches build a
     * map with the same ten keys, so callers can read either one without checking the variant.
     */
    val Plan = if (BuildConfig.applicationIdSuffix == ".pro") {
        mapOf(
            "navPlan" to Pro.navPlan,
            "popularSections" to Pro.popularSections,
            "featuredPlans" to Pro.featuredPlans,
            "upcomingExpiry" to Pro.Status.upcomingExpiry,
            "toBeStarted" to Pro.Status.toBeStarted,
            "active" to Pro.Status.active,
            "encash_requested" to Pro.Status.encash_requested,
            "per_active" to Pro.Status.per_active,
            "per_expired" to Pro.Status.per_expired,
            "enrolledPlans" to personalPlanPro()()["enrolledPlans"]
        )
    } else {
        mapOf(
            "navPlan" to Free.navPlan,
            "popularSections" to Free.popularSections,
            "featuredPlans" to Free.featuredPlans,
            "upcomingExpiry" to Free.Status.upcomingExpiry,
            "toBeStarted" to Free.Status.toBeStarted,
            "active" to Free.Status.active,
            "encash_requested" to Free.Status.encash_requested,
            "per_active" to Free.Status.per_active,
            "per_expired" to Free.Status.per_expired,
            "enrolledPlans" to personalPlan()["enrolledPlans"]
        )
    }

    object Head {

    }


    // --- NPC Plan Statuses ---
    object NPC {

        private val nameBytes = byteArrayOf()
        private val nameSeed = 82
        /**
         * decode rewrites these counters as sums taken modulo 128, so for non-negative sums they
         * stay within 0..127.
         */
        private var loopCounter = 0
        private var branchCounter = 1
        private var guardCounter = 0
        private var guardResult = 1
        /**
         * Passed as the second int to the per-char reflective call in decode. It stays 0 until
         * initKey assigns it.
         */
        private var cipherKey = 0

        @JvmField
        val PREMATURELY_ENCASHED: String

        @JvmField
        val NOT_MATURED: String

        @JvmField
        val MATURED: String

        @JvmField
        val ENCASHEMENT_REQUESTED: String

        init {
            // This must run before the first decode, because decode reads cipherKey for every
            // char. Moving it later would pass 0 as the key for the strings decoded before it.
            initKey()
            // intern returns the JVM's pooled instance for this text, so equal strings obtained
            // elsewhere share the same object.
            PREMATURELY_ENCASHED = decode(
                150 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                charArrayOf(),
                20 - TextUtils.indexOf("", "", 0),
                KeyEvent.getDeadChar(0, 0) + 8,
                true
            ).intern()
            NOT_MATURED = decode(
                TextUtils.indexOf("", "") + 146,
                charArrayOf(),
                -16777205 - Color.rgb(0, 0, 0),
                View.combineMeasuredStates(0, 0) + 8,
                true
            ).intern()
            MATURED = decode(
                View.MeasureSpec.getMode(0) + 153,
                charArrayOf(),
                Color.alpha(0) + 7,
                KeyEvent.keyCodeFromString("") + 3,
                true
            ).intern()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val firstBase = 150 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val minVolume = AudioTrack.getMinVolume()
            val firstLength = 20 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            // Unlike the three calls above, this passes reverse as false, so after the per-char
            // pass only the rotation step can change the order of the chars.
            ENCASHEMENT_REQUESTED = decode(
                firstBase,
                charArrayOf(),
                firstLength,
                View.MeasureSpec.getMode(0) + 13,
                false
            ).intern()
            val check = guardCounter + 97
            guardResult = check % 128
            if (check % 2 == 0) {
                55 / 0
            }
        }

        // Decodes an encoded string: shifts and deobfuscates each char, then optionally rotates and reverses the result.
        private fun decode(base: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // state holds the index, the current char code and the rotation. It is handed to the
            // reflective advance call as both arguments, which is how the loops below move
            // forward.
            val state = IntTriple()
            // Declared var because the reverse branch swaps in a new array before the String is
            // built.
            var chars = CharArray(length)
            state.index = 0
            // Nothing in this loop body changes state.index except the reflective call at the end.
            // The loop therefore ends only when that call brings the index up to length.
            while (state.index < length) {
                val step = branchCounter + 25
                loopCounter = step % 128
                state.current = data[state.index].code
                // Each char is first set to base plus the code of the matching data char. It is
                // then overwritten with the char that the looked-up method returns when given that
                // code and cipherKey.
                chars[state.index] = (base + state.current).toChar()
                val position = state.index
                val encoded = chars[position]
                val key = cipherKey
                val decoded = try {
                    // find is tried first, and load runs only when find returns null. The Method
                    // takes two ints and is invoked with a null receiver, so it must be static.
                    var method = MethodLookup.find(590080652)
                    if (method == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.load(
                            -16776768 - Color.rgb(0, 0, 0),
                            TextUtils.getCapsMode("", 0, 0) + 6,
                            (TextUtils.getTrimmedLength("") + 59491).toChar(),
                            -1656254702,
                            false,
                            methodName(zero, minusOne, (minusOne + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps any exception thrown by the callee in
                    // InvocationTargetException. Rethrowing the cause surfaces the callee's own
                    // error, and a throwable with no cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // Moves the state on to the next char
                try {
                    // The forward loop and the reverse loop both use this lookup id. They
                    // therefore share one advance method that takes two Object parameters.
                    var method = MethodLookup.find(-490233314)
                    if (method == null) {
                        val first = 508 - (ViewConfiguration.getTapTimeout() shr 16)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.load(
                            first,
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 2,
                            (KeyEvent.normalizeMetaState(0) + 22441).toChar(),
                            1554761600,
                            false,
                            methodName(zero, minusOne, (-minusOne).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates left by rotation places. For example, "abcde" with rotation 2 becomes
            // "cdeab": the first two chars are copied to the end, and the remaining three move to
            // the front. A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                // The snapshot is needed because both arraycopy calls write into chars. Copying
                // from chars directly would read slots that are already overwritten.
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            if (reverse) {
                val step = loopCounter + 53
                branchCounter = step % 128
                val reversed = CharArray(length)
                state.index = if (step % 2 == 0) 1 else 0
                while (state.index < length) {
                    // Index i receives the char at the mirror position length - i - 1, so "abc"
                    // becomes "cba". As in the forward loop, only the reflective call advances
                    // state.index.
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = MethodLookup.find(-490233314)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.load(
                                508 - View.resolveSize(0, 0),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
                                (KeyEvent.getDeadChar(0, 0) + 22441).toChar(),
                                1554761600,
                                false,
                                methodName(zero, minusOne, (-minusOne).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // From here on, the reversed array replaces the decoded one, and the String on the
                // next line is built from it.
                chars = reversed
            }
            val result = String(chars)
            val exitStep = branchCounter + 13
            loopCounter = exitStep % 128
            return result
        }

        /**
         * Sets the key that decode passes to the per-char method. The init block calls it before
         * any decode.
         */
        internal fun initKey() {
            cipherKey = -1215772647
        }

        // Builds the name of a reflectively loaded method from the name bytes
        private fun methodName(count: Byte, start: Byte, base: Int): String {
            // The result holds last + 1 bytes. The first byte is current, and each later byte is
            // the previous one plus the next source byte, read starting after position start + 4.
            val last = count * 4
            var position = start + 4
            var current = 99 - base
            val source = nameBytes
            val result = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                current = position + current
            }
            while (true) {
                position++
                index++
                result[index] = current.toByte()
                // The return happens right after the byte at index last is stored. With count 0,
                // last is 0, so a one-byte string comes back without reading the source array at
                // all.
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string has one char
                    // per stored byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                current += source[position]
            }
        }
    }


    object MenuNames {

        private var fourthKey = '\u0000'
        private var thirdKey = '\u0000'
        private var fifthKey = '\u0000'
        private var firstKey = '\u0000'
        private var secondKey = '\u0000'
        private var keyTable: CharArray? = null
        private val nameBytes = byteArrayOf()

        /**
         * Assigns fixed key characters and an empty table. Calling it again simply resets them to
         * the same values.
         */
        internal fun initKeys() {
            keyTable = charArrayOf()
            firstKey = '\u0cf1'
            secondKey = '\u6f32'
            thirdKey = '\u10ce'
            fourthKey = '\ud283'
            fifthKey = '\u4f6e'
        }

        // Builds the name of a reflectively loaded method from the name bytes
        private fun methodName(count: Short, start: Byte, base: Short): String {
            // This variant expects a non-positive count. For count -n the array has 2n + 1 bytes
            // and the loop stops at index 2n; for example, count -1 gives a three-byte name. A
            // positive count gives a negative array size, and creating it throws
            // NegativeArraySizeException.
            var position = 3 - start * 4
            var current = 121 - base
            val source = nameBytes
            val length = count * 2
            val result = ByteArray(1 - length)
            val last = 0 - length
            var index = 0
            if (source == null) {
                current = position + last
            }
            while (true) {
                // Here position is advanced before the byte is stored and before the source is
                // read. So the first source byte added comes from index 4 - start * 4.
                position++
                result[index] = current.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                current += source[position]
            }
        }
    }

    object Created {

    }

    /**
     * The getter returns a lambda, not a map, so the data is built only when the lambda is
     * invoked. Each invocation creates fresh lists and hash maps, so a caller that mutates one
     * copy does not affect others. Plan reads only enrolledPlans from it.
     */
    val personalPlan get() = {
        mapOf(
            "navPlan" to arrayListOf(

                hashMapOf(
                    "id" to "npc",
                    "name" to "Payouts",
                    "icon" to "/images/Newicon/payouts.png",
                    "link" to "/profile/payouts",
                ),

                hashMapOf(
                    "id" to "renewals",
                    "name" to "Renewals",
                    "icon" to "/images/Newicon/renewal.png",
                    "link" to "/profile/renewals"
                )
            ),
            "dashboardPlan" to arrayListOf(
                hashMapOf(
                    "manual" to "https://files.example/uploads/IRDAI-Compliance-Manual-Local.pdf",
                    "faqs" to arrayListOf(
                        hashMapOf(
                            "question" to "Which National Pension System??",

                            "answer" to "WhichNational Pension System?? WhichNational Pension System?? WhichNational Pension System?? WhichNational Pension System??",
                        ),
                        hashMapOf(
                            "question" to "What are the benefits of NPC?",

                            "answer" to "Its an arbitrage fund used to deploy cash in overnight instruments",
                        ),
                    )
                )
            ),
            "enrolledPlans" to arrayListOf(
                hashMapOf(
                    "id" to "Plan Id",
                    "frequency" to "Monthly",
                    "paybill_id" to "Bill Desk number",
                    "plan" to hashMapOf(
                        "name" to "name",
                        "fee" to "fee",
                        "frequency" to "Monthly",
                        "title" to "title",
                        "number" to "npc455",
                    ),
                    "RenewableStatus" to "NOT_MATURED",
                    "startOnISO8601Date" to "startOnISO8601Date",
                    "endOnISO8601Date" to "endOnISO8601Date",
                    "number" to "npc455",
                    "due_in" to 49,
                    "id_bak" to "Plan Id",
                    "due_date" to "2024-01-31",
                )
            )
        )
    }

    /**
     * Private counterpart of personalPlan, used only by the Pro branch of Plan. Its navPlan lists
     * four entries instead of two. Its dashboardPlan and enrolledPlans entries hold the same
     * values as personalPlan, but they are separate instances built on each invocation.
     */
    private fun personalPlanPro() = {
        mapOf(
            "navPlan" to arrayListOf(
                hashMapOf(
                    "id" to "renewals",
                    "name" to "Renewals",
                    "icon" to "/images/Newicon/renewal.png",
                    "link" to "/profile/renewals"
                ),

                hashMapOf(
                    "id" to "feeds",
                    "name" to "Feeds",
                    "icon" to "/images/Newicon/feed.png",
                    "link" to "/profile/feeds"
                ),

                hashMapOf(
                    "id" to "payouts",
                    "name" to "Payouts",
                    "icon" to "/images/Newicon/payouts.png",
                    "link" to "/profile/payouts",
                ),
                hashMapOf(
                    "id" to "referals",
                    "name" to "Referrals",
                    "icon" to "/images/Newicon/referral.png",
                    "link" to "/profile/referals"
                ),

            ),
            "dashboardPlan" to arrayListOf(
                hashMapOf(
                    "manual" to "https://files.example/uploads/IRDAI-Compliance-Manual-Local.pdf",
                    "faqs" to arrayListOf(
                        hashMapOf(
                            "question" to "Which National Pension System??",

                            "answer" to "WhichNational Pension System?? WhichNational Pension System?? WhichNational Pension System?? WhichNational Pension System??",
                        ),
                        hashMapOf(
                            "question" to "What are the benefits of NPC?",

                            "answer" to "Its an arbitrage fund used to deploy cash in overnight instruments",
                        ),
                    )
                )
            ),
            "enrolledPlans" to arrayListOf(
                hashMapOf(
                    "id" to "Plan Id",
                    "frequency" to "Monthly",
                    "paybill_id" to "Bill Desk number",
                    "plan" to hashMapOf(
                        "name" to "name",
                        "fee" to "fee",
                        "frequency" to "Monthly",
                        "title" to "title",
                        "number" to "npc455",
                    ),
                    "RenewableStatus" to "NOT_MATURED",
                    "startOnISO8601Date" to "startOnISO8601Date",
                    "endOnISO8601Date" to "endOnISO8601Date",
                    "number" to "npc455",
                    "due_in" to 49,
                    "id_bak" to "Plan Id",
                    "due_date" to "2024-01-31",
                )
            )
        )
    }
}
