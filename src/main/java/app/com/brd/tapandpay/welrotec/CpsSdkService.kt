/*
 * Builds the payment SDK start-up sequence when an instance is constructed. The constructor reads
 * the stored payment experience and either initializes the SDK at once or, for the experience that
 * needs the SDK initialized first, does it on a new background thread after storing
 * ONE_TAP_ENABLED. executeInit hands WelrotecSdkHelper.initCPSSdk a listener; on success that
 * listener registers a DeviceCVMPreEntryReceiver and then starts wallet secure enrollment with a
 * nested listener. Strings are produced by three decode routines: two run 16-round two-char block
 * transforms, and one runs a slice, chain, rotate, reverse and shift pipeline; their per-step
 * functions are looked up through MethodLookup and cached by id. Companion counters flowState and
 * flowCounter are shared by every instance and thread, are updated modulo 128 along most paths,
 * and have no locking.
 */
package app.com.brd.tapandpay.welrotec

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.App
import com.welrotec.mfs.mwsdk.payment.cdcvm.DeviceCVMPreEntryReceiver
import com.welrotec.mfs.mwsdk.payment.experience.PaymentExperience
import com.welrotec.mfs.mwsdk.payment.experience.PaymentExperienceSettings
import java.lang.reflect.Method
import app.reflect.CounterHolder
import app.reflect.IntHolder2
import reflect.MethodLookup

class CpsSdkService {

    /**
     * Holds the receiver this instance last registered, so a later registerPreFpEntry call can
     * unregister it before registering a fresh one.
     */
    private var deviceCVMPreEntryReceiver: DeviceCVMPreEntryReceiver? = null

    /**
     * Ensures exactly one pre-entry receiver from this field is registered on the application
     * context, replacing any earlier one; it is called from the SDK-initialized callback.
     */
    private fun registerPreFpEntry() {
        decryptString(26 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf())
        // Unregistering first keeps a second call from leaving the earlier receiver registered and
        // unreachable once the field is overwritten.
        if (deviceCVMPreEntryReceiver != null) {
            flowState = (flowCounter + 53) % 128
            App.context.unregisterReceiver(deviceCVMPreEntryReceiver as BroadcastReceiver)
            deviceCVMPreEntryReceiver = null
            flowCounter = (flowState + 43) % 128
        }
        // The filter action is a decoded string; only broadcasts that carry that action reach the
        // receiver.
        val filter = IntentFilter(decryptString(TextUtils.indexOf("", '0') + 35, charArrayOf()).intern())
        deviceCVMPreEntryReceiver = DeviceCVMPreEntryReceiver()
        // init() runs before registerReceiver so the receiver is set up before the first broadcast
        // can be delivered to it.
        deviceCVMPreEntryReceiver!!.init()
        // Registered on App.context rather than on an activity, so it stays registered after this
        // object is gone, until the next registerPreFpEntry call unregisters it.
        App.context.registerReceiver(deviceCVMPreEntryReceiver as BroadcastReceiver, filter)
    }

    companion object {
        private const val FOREGROUND_NOTIFICATION_ID = 7
        private const val NAME_SEED = 152
        /**
         * Four 16-bit keys for decryptString: roundKey0 and roundKey2 feed the mixing term of the
         * left and right half steps, and roundKey1 and roundKey3 go straight to the looked-up
         * round function.
         */
        private var roundKey0 = '\u0000'
        private var roundKey1 = '\u0000'
        private var roundKey2 = '\u0000'
        private var roundKey3 = '\u0000'
        private val encodedNameBytes = byteArrayOf()
        /**
         * Advanced inside decryptString on every block and round; the decoded output never reads
         * them.
         */
        private var decryptCounterA = 0
        private var decryptCounterB = 1
        private var initCounterA = 0
        private var initCounterB = 1
        /**
         * Shared by every instance, by the constructor thread and by the worker thread from
         * runBenchmarkForOneTapAndProceedWithInit; every update is taken modulo 128, so both stay
         * in 0..127.
         */
        private var flowState = 0
        private var flowCounter = 1

        /**
         * Companion initializers run in source order, so the round keys are set before TAG is read
         * and before any decryptString call.
         */
        init {
            initRoundKeys()
        }

        /**
         * canonicalName can be null for local or anonymous classes, which is why the type is
         * nullable.
         */
        private val TAG: String? = CpsSdkService::class.java.canonicalName

        init {
            initCounterA = (initCounterB + 99) % 128
        }

        /**
         * Advances flowState from flowCounter, then returns TAG; the enrollment and failure
         * callbacks call it first.
         */
        private fun getTag(): String? {
            val step = flowCounter + 61
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return TAG
        }

        /**
         * Runs once at class load from the companion init; decryptString reads these values on
         * every round, so they must not change between encoding and decoding.
         */
        private fun initRoundKeys() {
            roundKey2 = '\uFE7B'
            roundKey3 = '\uDB28'
            roundKey0 = '\uF340'
            roundKey1 = '\u154F'
        }

        /**
         * Body of the worker thread: if the platform reports one-tap support for the app context,
         * the stored experience is set to ONE_TAP_ENABLED before init, so a later constructor
         * takes the direct ONE_TAP_ENABLED path in newWay; otherwise init runs with the setting
         * left unchanged.
         */
        private fun runBenchmarkForOneTapAndProceedWithInitLambda0(s: CpsSdkService) {
            flowState = (flowCounter + 5) % 128
            // The support check and the setting write both go through PaymentExperienceSettings
            // with App.context, so they read and write the same stored value.
            if (PaymentExperienceSettings.checkPaymentExperienceSupport(App.context, PaymentExperience.ONE_TAP_ENABLED)) {
                val step = flowCounter + 81
                flowState = step % 128
                if (step % 2 != 0) {
                    PaymentExperienceSettings.setPaymentExperience(App.context, PaymentExperience.ONE_TAP_ENABLED)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1)
                    decryptString(85 / (if (degrees > 1.0) 1 else if (degrees == 1.0) 0 else -1), charArrayOf())
                } else {
                    PaymentExperienceSettings.setPaymentExperience(App.context, PaymentExperience.ONE_TAP_ENABLED)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    decryptString((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 29, charArrayOf())
                }
                // executeInit runs on this worker thread, so in this path initCPSSdk is called off
                // the thread that built the object.
                s.executeInit()
                return
            }
            // Reached only when one-tap is not supported; the SDK is still initialized, and the
            // stored experience stays ONE_TAP_REQUIRES_SDK_INITIALIZED.
            s.executeInit()
            decryptString((ViewConfiguration.getTouchSlop() shr 8) + 70, charArrayOf())
        }

        // Decrypts two-char blocks in 16 rounds; the round function and the block step are resolved by reflection.
        private fun decryptString(length: Int, encoded: CharArray): String {
            // counter.index marks the start of the current two-char block; it is shared with the
            // looked-up step method, which receives the holder itself.
            val counter = CounterHolder()
            val decoded = CharArray(encoded.size)
            counter.index = 0
            val block = CharArray(2)
            // Each block reads index and index + 1, so encoded must have even length or the last
            // read goes past the end.
            while (counter.index < encoded.size) {
                block[0] = encoded[counter.index]
                block[1] = encoded[counter.index + 1]
                // Decrypt counters change here and in every round but do not take part in
                // producing decoded chars.
                decryptCounterB = (decryptCounterA + 119) % 128
                // sum starts at 58224 and drops by 40503 after each round: 17721 after round one,
                // -22782 after round two, and so on for 16 rounds.
                var sum = 58224
                var round = 0
                // Each round updates block[1] from block[0], then block[0] from the new block[1],
                // so both halves change every round and the order of the two steps matters.
                while (round < 16) {
                    decryptCounterA = (decryptCounterB + 21) % 128
                    val right = block[1]
                    val left = block[0]
                    // The mixing value is (left + sum) xor ((left shl 4) + k), where k is
                    // roundKey0 xor the constant cut to 16 bits by toChar; only the low bits
                    // 0xFC2D of the constant survive.
                    val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (roundKey0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val key = roundKey1
                    val newRight = try {
                        // Both half steps share cache id -1840227751, so once either step has
                        // resolved the method, every later round and call reuses it without
                        // calling resolve.
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // The arguments come from runtime values that normally collapse to
                            // fixed ones: myTid() shr 22 is 0 for thread ids under 2^22, giving
                            // 392; tap timeout shr 16 is 0, giving 10; a positive uptime gives
                            // char 52783.
                            method = MethodLookup.resolve(
                                (android.os.Process.myTid() shr 22) + 392,
                                (ViewConfiguration.getTapTimeout() shr 16) + 10,
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 52782).toChar(),
                                742145991, false, buildMethodName(0, 0, 0),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, key.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException;
                        // rethrowing the cause hands callers the step method's own exception, and
                        // a throwable with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val oldLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (roundKey2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val secondKey = roundKey3
                    val newLeft = try {
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the first
                            // argument is -16776824 + 16777216 = 392, the same value the left half
                            // step computes.
                            method = MethodLookup.resolve(
                                -16776824 - Color.rgb(0, 0, 0),
                                TextUtils.lastIndexOf("", '0', 0) + 11,
                                (52782 - TextUtils.indexOf("", '0', 0)).toChar(),
                                742145991, false, buildMethodName(0, 0, 0),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, oldLeft.code, mixedRight, shiftedRight, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // Subtracting after both halves means round n uses 58224 - 40503 * (n - 1) for
                    // both of its steps.
                    sum -= 40503
                    round++
                }
                // Decoded chars land at the same positions as their encoded block, so output order
                // follows input order.
                decoded[counter.index] = block[0]
                decoded[counter.index + 1] = block[1]
                try {
                    // This step method takes the counter holder twice; nothing else in the loop
                    // changes counter.index, so the loop ends only if this call moves it forward.
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodLookup.resolve(
                            408 - Color.red(0),
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 5,
                            (android.os.Process.myTid() shr 22).toChar(),
                            -1971867332, false, buildMethodName(0, 1, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned; length must lie between 0 and
            // encoded.size, so for example 6 decoded chars with length 5 drop the last one.
            return String(decoded, 0, length)
        }

        // Builds the name handed to MethodLookup.resolve from the seeded byte table.
        private fun buildMethodName(lengthSeed: Int, charSeed: Byte, offsetSeed: Byte): String {
            // With lengthSeed 0 the result has 1 - 0 = 1 byte and last is 0, so the loop writes
            // current once and returns; for charSeed 0 that byte is 118 and for charSeed 1 it is
            // 121.
            var offset = 4 - offsetSeed * 4
            var current = charSeed * 3 + 118
            val source = encodedNameBytes
            val scaled = lengthSeed * 3
            // Size is 1 - 3 * lengthSeed, so lengthSeed must be 0 or negative; each further byte
            // is the previous one minus source[offset].
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (source == null) {
                current = offset + -last
                offset++
            }
            while (true) {
                position++
                result[position] = current.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to one char, so the name has exactly as many chars
                    // as bytes were written.
                    return String(result, Charsets.ISO_8859_1)
                }
                // offset first reads source[4 - 4 * offsetSeed], so the table must reach that
                // index plus one per extra byte.
                current += -source[offset]
                offset++
            }
        }
    }

    init {
        newWay()
    }

    /**
     * Runs from the constructor and picks the start-up path from the stored payment experience.
     */
    private fun newWay() {
        val paymentExperience = PaymentExperienceSettings.getPaymentExperience(App.context)
        // A null experience still reaches the when below and falls into the else branch, so
        // construction throws UnsupportedOperationException.
        if (paymentExperience == null) {
            flowState = (flowCounter + 69) % 128
        }
        when (paymentExperience) {
            // This path returns before initialization starts; the SDK call happens on the worker
            // thread, so the constructor does not wait for it.
            PaymentExperience.ONE_TAP_REQUIRES_SDK_INITIALIZED -> {
                runBenchmarkForOneTapAndProceedWithInit()
            }
            PaymentExperience.ONE_TAP_ENABLED -> {
                // For an experience already set to one-tap, init is requested on the calling
                // thread before the constructor returns.
                executeInit()
                val step = flowCounter + 21
                flowState = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * Starts an unnamed thread that is neither kept nor joined, so the caller cannot tell when the
     * benchmark step and init finish.
     */
    private fun runBenchmarkForOneTapAndProceedWithInit() {
        Thread(Runnable {
            flowCounter = (flowState + 7) % 128
            runBenchmarkForOneTapAndProceedWithInitLambda0(this)
            flowState = (flowCounter + 119) % 128
        }).start()
        // Runs right after start(), so it can race with the counter writes inside the thread body.
        flowState = (flowCounter + 3) % 128
    }


    /**
     * Passes initCPSSdk a listener that carries its own decode keys and counters; only success
     * leads on to receiver registration and wallet enrollment.
     */
    private fun executeInit() {
        WelrotecSdkHelper.initCPSSdk(App.context, object : WelrotecListeners.OnCPSSdkInitializeListener {
            private val listenerNameBytes = byteArrayOf()
            private val listenerNameSeed = 109
            private var listenerDecryptCounterA = 0
            private var listenerDecryptCounterB = 1
            private var callbackCounterA = 0
            private var callbackCounterB = 1
            // These keys play the same roles as roundKey0 to roundKey3 in the companion decoder
            // but hold different values, so strings encoded for one decoder do not decode with the
            // other.
            private val listenerRoundKey2 = '\u19df'
            private val listenerRoundKey3 = '\u82ed'
            private val listenerRoundKey0 = '\u7b13'
            private val listenerRoundKey1 = '\u0532'

            // Decrypts two-char blocks in 16 rounds; the round function and the block step are resolved by reflection.
            private fun decryptListenerString(length: Int, encoded: CharArray): String {
                // Same block structure as decryptString: two chars per block, 16 rounds, with sum
                // starting at 58224 and dropping by 40503 per round.
                val counter = CounterHolder()
                val decoded = CharArray(encoded.size)
                counter.index = 0
                val block = CharArray(2)
                while (counter.index < encoded.size) {
                    block[0] = encoded[counter.index]
                    block[1] = encoded[counter.index + 1]
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        // Listener decrypt counters are advanced here and after each block but are
                        // not used to compute output.
                        listenerDecryptCounterB = (listenerDecryptCounterA + 93) % 128
                        val right = block[1]
                        val left = block[0]
                        val mixed = (left.code + sum) xor
                                ((left.code shl 4) + (listenerRoundKey0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shifted = left.code ushr 5
                        val key = listenerRoundKey1
                        val newRight = try {
                            // Reuses cache id -1840227751, the same id the companion decoder uses,
                            // so a method resolved by either decoder serves both.
                            var method = MethodLookup.getCached(-1840227751)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                // A positive scroll friction gives 393 - 1 = 392 and a positive
                                // zoom timeout gives 11 - 1 = 10, matching the companion decoder's
                                // resolve arguments.
                                val firstArg = 393 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val secondArg = 11 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                                method = MethodLookup.resolve(
                                    firstArg, secondArg,
                                    (52783 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                    742145991, false, buildListenerMethodName(0, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (method as Method).invoke(null, right.code, mixed, shifted, key.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[1] = newRight
                        val oldLeft = block[0]
                        val mixedRight = (newRight.code + sum) xor
                                ((newRight.code shl 4) + (listenerRoundKey2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        val secondKey = listenerRoundKey3
                        val newLeft = try {
                            var method = MethodLookup.getCached(-1840227751)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    Color.blue(0) + 392,
                                    10 - View.resolveSizeAndState(0, 0, 0),
                                    (52782 - TextUtils.indexOf("", '0')).toChar(),
                                    742145991, false, buildListenerMethodName(0, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (method as Method).invoke(null, oldLeft.code, mixedRight, shiftedRight, secondKey.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[0] = newLeft
                        sum -= 40503
                        round++
                    }
                    decoded[counter.index] = block[0]
                    decoded[counter.index + 1] = block[1]
                    try {
                        // The step method must advance counter.index; the outer loop has no other
                        // way to reach encoded.size.
                        var method = MethodLookup.getCached(874239138)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodLookup.resolve(
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 407,
                                TextUtils.getOffsetBefore("", 0) + 6,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                -1971867332, false, buildListenerMethodName(0, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    listenerDecryptCounterB = (listenerDecryptCounterA + 77) % 128
                }
                // Returns the first length decoded chars; length must not exceed encoded.size.
                return String(decoded, 0, length)
            }

            // Success callback: advances flowState, registers the pre-entry receiver, then
            // requests wallet secure enrollment, so the receiver is already registered when
            // enrollment starts.
            override fun onCPSSdkInitialized() {
                val step = flowCounter + 115
                flowState = step % 128
                registerPreFpEntry()
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                val nextStep = flowCounter + 69
                flowState = nextStep % 128
                if (nextStep % 2 != 0) {
                    throw NullPointerException()
                }
                // The enrollment listener holds its own char table and counters; its three
                // callbacks differ only in the counters they touch and the reverse flag they pass.
                WelrotecSdkHelper.performWalletSecureEnrollment(object : WelrotecListeners.OnWalletSecureEnrollmentListener {
                    private val enrollmentNameBytes = byteArrayOf()
                    private val enrollmentNameSeed = 27
                    private var enrollmentDecryptCounterA = 0
                    private var enrollmentDecryptCounterB = 1
                    private var enrollmentCounterA = 0
                    private var enrollmentCounterB = 1
                    private val encodedChars: CharArray? = charArrayOf()

                    // Both branches make the same call, so the step parity changes only which line
                    // runs, not the result.
                    override fun onWalletSecureEnrolled() {
                        val step = enrollmentCounterA + 83
                        enrollmentCounterB = step % 128
                        getTag()
                        val layout = intArrayOf()
                        if (step % 2 == 0) {
                            decryptEnrollmentString(layout, byteArrayOf(), true)
                        } else {
                            decryptEnrollmentString(layout, byteArrayOf(), true)
                        }
                    }

                    // Odd steps decode with reversal and even steps without; the decoded string is
                    // not kept.
                    override fun onWalletSecureAlreadyEnrolled() {
                        val step = enrollmentCounterB + 123
                        enrollmentCounterA = step % 128
                        getTag()
                        if (step % 2 != 0) {
                            decryptEnrollmentString(intArrayOf(), byteArrayOf(), true)
                        } else {
                            decryptEnrollmentString(intArrayOf(), byteArrayOf(), false)
                        }
                        enrollmentCounterB = (enrollmentCounterA + 81) % 128
                    }

                    // Even steps decode without reversal and odd steps with it, the opposite
                    // pairing to onWalletSecureAlreadyEnrolled.
                    override fun onWalletSecureEnrollmentFailed() {
                        val step = enrollmentCounterA + 125
                        enrollmentCounterB = step % 128
                        getTag()
                        if (step % 2 == 0) {
                            decryptEnrollmentString(intArrayOf(), byteArrayOf(), false)
                        } else {
                            decryptEnrollmentString(intArrayOf(), byteArrayOf(), true)
                        }
                        enrollmentCounterB = (enrollmentCounterA + 95) % 128
                    }

                    // Decodes a slice of the char table: per-char transform, optional chaining, rotation, reversal and shift.
                    private fun decryptEnrollmentString(layout: IntArray, flags: ByteArray?, reverse: Boolean): String {
                        // holder.position is the shared loop index for the chaining and reversal
                        // passes; the chaining pass hands it to a looked-up method that must
                        // advance it.
                        val holder = IntHolder2()
                        // layout must hold at least four entries: start, length, shift and
                        // rotation, in that order.
                        val start = layout[0]
                        val length = layout[1]
                        val shift = layout[2]
                        val rotation = layout[3]
                        var source = encodedChars
                        if (source != null) {
                            val size = source.size
                            val transformed = CharArray(size)
                            // Every char of the whole table is transformed before slicing, so the
                            // cost grows with the table size, not with length.
                            for (index in 0 until size) {
                                val original = source[index]
                                transformed[index] = try {
                                    // One method, cached under id 848394456, maps each char code
                                    // to a new char, one to one by position.
                                    var method = MethodLookup.getCached(848394456)
                                    if (method == null) {
                                        method = MethodLookup.resolve(
                                            View.MeasureSpec.getSize(0) + 78,
                                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6,
                                            (View.MeasureSpec.getMode(0) + 10756).toChar(),
                                            -1929568954, false, buildEnrollmentMethodName(0, 0, 0),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                        )
                                    }
                                    (method as Method).invoke(null, original.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                            source = transformed
                        }
                        var result = CharArray(length)
                        // Takes length chars from start, so start + length must not exceed the
                        // table size.
                        System.arraycopy(source, start, result, 0, length)
                        // With flags present, each output char depends on the previous decoded
                        // char, which starts as char 0; flags must hold at least length entries.
                        if (flags != null) {
                            val decoded = CharArray(length)
                            holder.position = 0
                            var previous = '\u0000'
                            while (true) {
                                if (holder.position >= length) {
                                    result = decoded
                                    break
                                }
                                // A flag byte of 1 picks the method cached under -712647920 and
                                // any other value picks the one under 2099920266; both receive the
                                // current char and the previous decoded char.
                                if (flags[holder.position] == 1.toByte()) {
                                    enrollmentDecryptCounterB = (enrollmentDecryptCounterA + 31) % 128
                                    val position = holder.position
                                    val current = result[holder.position]
                                    decoded[position] = try {
                                        var method = MethodLookup.getCached(-712647920)
                                        if (method == null) {
                                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                            method = MethodLookup.resolve(
                                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 484,
                                                View.MeasureSpec.getMode(0) + 6,
                                                (-16743704 - Color.rgb(0, 0, 0)).toChar(),
                                                1810480782, false, buildEnrollmentMethodName(0, 2, 0),
                                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                            )
                                        }
                                        (method as Method).invoke(null, current.code, previous.code) as Char
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                } else {
                                    val position = holder.position
                                    val current = result[holder.position]
                                    decoded[position] = try {
                                        var method = MethodLookup.getCached(2099920266)
                                        if (method == null) {
                                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                            method = MethodLookup.resolve(
                                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 71,
                                                6 - TextUtils.getOffsetBefore("", 0),
                                                (View.resolveSizeAndState(0, 0, 0) + 18001).toChar(),
                                                -1018800108, false, "",
                                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                            )
                                        }
                                        (method as Method).invoke(null, current.code, previous.code) as Char
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                }
                                // The chain feeds on decoded output, not input, so changing one
                                // decoded char changes how every later char is decoded.
                                previous = decoded[holder.position]
                                try {
                                    // This call gets the holder twice and must move
                                    // holder.position forward; the loop has no other increment.
                                    var method = MethodLookup.getCached(541561906)
                                    if (method == null) {
                                        method = MethodLookup.resolve(
                                            AndroidCharacter.getMirror('0').code + 412,
                                            KeyEvent.normalizeMetaState(0) + 6,
                                            (TextUtils.getTrimmedLength("") + 54379).toChar(),
                                            -1641287252, false, buildEnrollmentMethodName(0, 1, 0),
                                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                        )
                                    }
                                    (method as Method).invoke(null, holder, holder)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                        }
                        // Rotates left by rotation, which must not exceed length: with length 5
                        // and rotation 2, split is 3, so abcde becomes cdeab.
                        if (rotation > 0) {
                            val copy = CharArray(length)
                            System.arraycopy(result, 0, copy, 0, length)
                            val split = length - rotation
                            System.arraycopy(copy, 0, result, split, rotation)
                            System.arraycopy(copy, rotation, result, 0, split)
                        }
                        // Reversal runs after rotation, so rotate then reverse turns abcde into
                        // baedc, not the result of the opposite order.
                        if (reverse) {
                            enrollmentDecryptCounterB = (enrollmentDecryptCounterA + 85) % 128
                            val reversed = CharArray(length)
                            var next = 0
                            while (true) {
                                holder.position = next
                                if (holder.position >= length) {
                                    break
                                }
                                val step = enrollmentDecryptCounterA + 33
                                enrollmentDecryptCounterB = step % 128
                                if (step % 2 == 0) {
                                    reversed[holder.position] = result[(length shr holder.position) % 1]
                                    next = holder.position
                                    continue
                                }
                                // Places result[length - 1 - i] at i; with length 4, position 0
                                // takes index 3 and position 3 takes index 0.
                                reversed[holder.position] = result[length - holder.position - 1]
                                next = holder.position + 1
                            }
                            result = reversed
                        }
                        // Runs last and only for a positive shift; it subtracts layout[2], the
                        // same value as shift, from every char, so d with shift 3 becomes a.
                        if (shift > 0) {
                            var next = 0
                            while (true) {
                                holder.position = next
                                if (holder.position >= length) {
                                    break
                                }
                                result[holder.position] = result[holder.position] - layout[2]
                                next = holder.position + 1
                            }
                        }
                        // The result is exactly length chars long, whichever optional passes ran.
                        return String(result)
                    }

                    // Builds the name handed to MethodLookup.resolve from the seeded byte table.
                    private fun buildEnrollmentMethodName(lengthSeed: Int, charSeed: Int, offsetSeed: Byte): String {
                        // Size is 3 * lengthSeed + 1, so lengthSeed 0 gives one byte: 106 for
                        // charSeed 0, 104 for charSeed 1 and 102 for charSeed 2.
                        val size = lengthSeed * 3 + 1
                        val source = enrollmentNameBytes
                        var offset = 3 - offsetSeed * 2
                        var current = 106 - charSeed * 2
                        val result = ByteArray(size)
                        var position = 0
                        if (source == null) {
                            current += offset
                        }
                        while (true) {
                            // offset is incremented before each read, so with offsetSeed 0 the
                            // first table byte read is source[4].
                            offset++
                            result[position] = current.toByte()
                            if (++position == size) {
                                return String(result, Charsets.ISO_8859_1)
                            }
                            // Each further byte adds the table byte to the previous one, so an
                            // error in one table entry shifts every later char.
                            current = source[offset] + current
                        }
                    }
                })
                // Runs as soon as performWalletSecureEnrollment returns, before or after any
                // enrollment callback, depending on how the SDK delivers it.
                callbackCounterA = (callbackCounterB + 111) % 128
            }

            // Failure callback: no receiver is registered and no enrollment starts; it only reads
            // the tag, decodes a string that is not kept and advances the callback counters.
            override fun onCPSSdkInitializationFailed() {
                val step = callbackCounterB + 123
                callbackCounterA = step % 128
                getTag()
                val threadTimeMillis = SystemClock.currentThreadTimeMillis()
                if (step % 2 != 0) {
                    // currentThreadTimeMillis is normally 0 or more, so the sign term is 1: the
                    // first branch passes 84 % 1 = 0 and the second 31 - 1 = 30.
                    decryptListenerString(
                        84 % (if (threadTimeMillis < -1L) -1 else if (threadTimeMillis == -1L) 0 else 1),
                        charArrayOf()
                    )
                } else {
                    decryptListenerString(
                        31 - (if (threadTimeMillis < -1L) -1 else if (threadTimeMillis == -1L) 0 else 1),
                        charArrayOf()
                    )
                }
                val nextStep = callbackCounterA + 9
                callbackCounterB = nextStep % 128
                if (nextStep % 2 == 0) {
                    throw NullPointerException()
                }
            }

            // Builds the name handed to MethodLookup.resolve from the seeded byte table.
            private fun buildListenerMethodName(lengthSeed: Int, offsetSeed: Int, charSeed: Short): String {
                // Size is 1 - 4 * lengthSeed and the first byte is charSeed * 3 + 118, so calls
                // with lengthSeed 0 return one byte: 118 for charSeed 0 and 121 for charSeed 1.
                val size = 1 - lengthSeed * 4
                var current = charSeed * 3 + 118
                val source = listenerNameBytes
                var offset = 3 - offsetSeed * 2
                val result = ByteArray(size)
                var position = 0
                if (source == null) {
                    current = offset + -current
                }
                while (true) {
                    offset++
                    result[position] = current.toByte()
                    if (++position == size) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    // Each further byte is the previous one minus the table byte; with offsetSeed
                    // 0 the first read is source[4].
                    current += -source[offset]
                }
            }
        })
        // Runs once initCPSSdk returns, without waiting for either listener callback, and updates
        // the shared counters from whichever thread called executeInit.
        val step = flowState + 93
        flowCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }


}
