/*
 * Supplies fixed login, device-registration, logout and biometric results without using any of the
 * arguments passed in. Some response text is produced at run time by decodeString from small byte
 * arrays. The init block fills verifyResponse and generateResponse once; the OTP methods and the
 * two public properties read or replace them, so a value assigned through a property is what later
 * calls return. Every method also advances the flowCounter/flowCounterNext pair in the companion
 * object, so that state is shared by all instances. decodeString relies on charTable, charKey and
 * methods resolved through MethodLookup, and buildName builds the name strings those lookups take.
 */
package com.veldarex.tempbase.tempdata.repo.login

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.tempbase.tempdata.models.bmv.BioVeriSysPOBM
import com.veldarex.tempbase.tempdata.models.bmv.RegBiometric
import com.veldarex.tempbase.tempdata.models.login.ExistingUserMobRegRooted
import com.veldarex.tempbase.tempdata.models.login.MobSignInRooted
import com.veldarex.tempbase.tempdata.models.otp.GenerateOTPForDeviceRegResponseModel

import java.lang.reflect.Method

import app.reflect.IntPair
import reflect.MethodLookup

/**
 * Implements LoginRepo entirely in memory; no method reads its parameters, so the results are the
 * same for any user, password, mobile number or token.
 */
class FakeLoginRepoImpl : LoginRepo {
    /**
     * Backing value for verifyOTPForDeviceRegistrationResponse and the payload that
     * verifyOTPForDeviceRegistration wraps.
     */
    private var verifyResponse: GenericModel
    /**
     * Backing value for generateOTPForDeviceRegistrationResponse and the payload of every
     * generateOTPForDeviceRegistration call until the setter replaces it.
     */
    private var generateResponse: GenerateOTPForDeviceRegResponseModel

    /**
     * Both properties are non-null vars with no initializer, so Kotlin requires them to be
     * assigned here before any accessor can run.
     */
    init {
        // decodeString writes its result into slot 0 of a one-element array instead of returning
        // it, so each decoded value needs its own out array and a cast back to String.
        val verifyMessageOut = arrayOfNulls<Any>(1)
        // The offset is a base of 127 adjusted by a platform call that takes only fixed arguments,
        // so each construction uses the same offset.
        decodeString(byteArrayOf(-127), null, 127 - KeyEvent.keyCodeFromString(""), null, verifyMessageOut)
        // intern() returns the pooled instance of the decoded text, so equal decoded strings share
        // one object.
        val verifyMessage = (verifyMessageOut[0] as String).intern()
        // Only response carries decoded text; every other GenericModel field is an empty string.
        verifyResponse = GenericModel(response = verifyMessage, strReturnMessage = "", reqId = "", trackingNum = "", transactionID = "")

        val generateFirstOut = arrayOfNulls<Any>(1)
        // The packed position is reduced to its sign (-1, 0 or 1) before it adjusts the base of
        // 126, so only the sign of the platform result matters.
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        decodeString(
            byteArrayOf(-127),
            null,
            126 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
            null,
            generateFirstOut,
        )
        val generateFirst = (generateFirstOut[0] as String).intern()
        val generateLastOut = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(-126), null, Color.red(0) + 127, null, generateLastOut)
        val generateLast = (generateLastOut[0] as String).intern()
        // Built positionally from the first decoded string, an empty string, and then the second
        // decoded string.
        generateResponse = GenerateOTPForDeviceRegResponseModel(generateFirst, "", generateLast)
    }

    /**
     * Exposes verifyResponse so callers can read or replace the payload of
     * verifyOTPForDeviceRegistration; both accessors also step the shared flow counters.
     */
    var verifyOTPForDeviceRegistrationResponse: GenericModel
        get() {
            // Adds a constant to one counter and stores the sum modulo 128 in the other; for
            // example, flowCounter 0 gives 39, so flowCounterNext becomes 39.
            val counter = flowCounter + 39
            flowCounterNext = counter % 128
            val parity = counter % 2
            val response = verifyResponse
            if (parity == 0) {
                val unused = 69 / 0
            }
            return response
        }
        set(value) {
            val counter = flowCounterNext + 69
            flowCounter = counter % 128
            // The new value is stored on both branches, so the branch taken does not change what
            // the getter and verifyOTPForDeviceRegistration see next.
            if (counter % 2 != 0) {
                verifyResponse = value
                val unused = 81 / 0
            } else {
                verifyResponse = value
            }
            // Reads flowCounterNext again rather than the flowCounter just written, so this step
            // builds on the counter that the first step left unchanged.
            val nextCounter = flowCounterNext + 29
            flowCounter = nextCounter % 128
            if (nextCounter % 2 != 0) {
                val unused = 29 / 0
            }
        }

    /**
     * Exposes generateResponse, the payload returned by generateOTPForDeviceRegistration;
     * assigning it changes the result of all later calls on this instance.
     */
    var generateOTPForDeviceRegistrationResponse: GenerateOTPForDeviceRegResponseModel
        get() {
            val counter = flowCounterNext + 53
            flowCounter = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return generateResponse
        }
        set(value) {
            val counter = flowCounter + 71
            flowCounterNext = counter % 128
            // The value is stored regardless of counter state. Both counter updates read
            // flowCounter, so the second overwrites the first: flowCounter 10 gives 81 and then 89
            // in flowCounterNext.
            generateResponse = value
            val nextCounter = flowCounter + 79
            flowCounterNext = nextCounter % 128
        }

    /**
     * Returns Success for any credentials. The model gets a decoded response and a decoded return
     * message, with every other field empty, and the Result itself carries a decoded message.
     */
    override suspend fun mExistingUserMobRegRooted(
        userId: String,
        password: String,
    ): Result<ExistingUserMobRegRooted> {
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(-127), null, 127 - ExpandableListView.getPackedPositionGroup(0L), null, messageOut)
        val message = (messageOut[0] as String).intern()
        val businessRuleOut = arrayOfNulls<Any>(1)
        // getModifierMetaStateMask() is narrowed to a Byte before it is subtracted from 126, so
        // only its low eight bits, read as a signed byte, shift the offset.
        decodeString(byteArrayOf(-127), null, 126 - KeyEvent.getModifierMetaStateMask().toByte(), null, businessRuleOut)
        val businessRule = (businessRuleOut[0] as String).intern()
        val existingUserMobRegRooted =
            ExistingUserMobRegRooted(_response = message, _struserId = "", _strRelationshipId = "", _strMobileNum = "", _strReturnMessage = businessRule, _token = "", _strRetSessionId = "", isBMV = "", strAccountNumber = "", strCNIC = "", _otpMode = "")
        val resultMessageOut = arrayOfNulls<Any>(1)
        // With an empty byte array the byte path's loop runs zero times, so this message is an
        // empty string whatever the offset.
        decodeString(byteArrayOf(), null, 127 - KeyEvent.keyCodeFromString(""), null, resultMessageOut)
        val resultMessage = (resultMessageOut[0] as String).intern()
        val success = Result.Success(existingUserMobRegRooted, resultMessage)
        // The counter step runs after the result is built and does not affect what is returned.
        val counter = flowCounterNext + 97
        flowCounter = counter % 128
        return success
    }
    /**
     * Ignores all three arguments and wraps the current generateResponse, so it reflects any value
     * assigned through generateOTPForDeviceRegistrationResponse; the Result message is empty.
     */
    override suspend fun generateOTPForDeviceRegistration(
        mobileNo: String,
        otpType: String,
        language: String,
    ): Result<GenerateOTPForDeviceRegResponseModel> {
        val success = Result.Success(generateResponse, "")
        val counter = flowCounter + 43
        flowCounterNext = counter % 128
        return success
    }

    override suspend fun verifyOTPForDeviceRegistration(
        mobileNo: String,
        otpType: String,
        mobOTPNo: String,
    ): Result<GenericModel> {
        // Wraps the same object that the verifyOTPForDeviceRegistrationResponse property exposes,
        // so a value set there is returned here.
        val response = verifyResponse
        val resultMessageOut = arrayOfNulls<Any>(1)
        // The input array is empty, so the offset built from getOffsetAfter cannot change the
        // result: the message decodes to an empty string.
        decodeString(byteArrayOf(), null, TextUtils.getOffsetAfter("", 0) + 127, null, resultMessageOut)
        val resultMessage = (resultMessageOut[0] as String).intern()
        val success = Result.Success(response, resultMessage)
        val counter = flowCounter + 77
        flowCounterNext = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return success
    }

    /**
     * Ignores the encrypted credentials and builds a MobSignInRooted positionally, with a decoded
     * message first and a decoded return message in the sixth position.
     */
    override suspend fun mobSignInRooted(
        encryptedUsername: String,
        encryptedPassword: String,
    ): Result<MobSignInRooted> {
        val messageOut = arrayOfNulls<Any>(1)
        // Only the sign of AudioTrack.getMinVolume() (-1, 0 or 1) adjusts the base of 127.
        val minVolume = AudioTrack.getMinVolume()
        decodeString(
            byteArrayOf(-127),
            null,
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 127,
            null,
            messageOut,
        )
        val message = (messageOut[0] as String).intern()
        val businessRuleOut = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(-127), null, 127 - View.combineMeasuredStates(0, 0), null, businessRuleOut)
        val businessRule = (businessRuleOut[0] as String).intern()
        // The two nulls go to the second and last constructor positions; every other position that
        // is not decoded gets an empty string.
        val mobSignInRooted =
            MobSignInRooted(message, null, "", "", "", businessRule, "", null)
        val resultMessageOut = arrayOfNulls<Any>(1)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // The sign of the packed position adjusts a base of 128 here instead of 127, but with an
        // empty byte array the message is empty either way.
        decodeString(
            byteArrayOf(),
            null,
            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 128,
            null,
            resultMessageOut,
        )
        val resultMessage = (resultMessageOut[0] as String).intern()
        val success = Result.Success(mobSignInRooted, resultMessage)
        val counter = flowCounter + 93
        flowCounterNext = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return success
    }
    /**
     * Accepts the sign-in object but stores nothing and returns an empty string; its only effect
     * is stepping the flow counters.
     */
    override fun setMobSignInObject(mobSignInRooted: MobSignInRooted): String {
        val counter = flowCounterNext + 19
        flowCounter = counter % 128
        // This step reads the flowCounter set on the line above: flowCounterNext 1 gives
        // flowCounter 20, and then 20 + 91 = 111 is stored in flowCounterNext.
        val nextCounter = flowCounter + 91
        flowCounterNext = nextCounter % 128
        return ""
    }
    override suspend fun mobLogout(): Result<GenericModel> {
        // Returns Result.Error with empty text in both fields; this class holds no session state
        // for logout to clear.
        val error: Result<GenericModel> = Result.Error("", "")
        val counter = flowCounter + 23
        flowCounterNext = counter % 128
        if (counter % 2 == 0) {
            val unused = 62 / 0
        }
        return error
    }
    override suspend fun registerBiometric(
        pRequestID: String,
        pStartDate: String,
        pRegType: Int,
    ): Result<RegBiometric> {
        // Returns Result.Error with empty strings regardless of request ID, start date or
        // registration type.
        val error: Result<RegBiometric> = Result.Error("", "")
        val counter = flowCounter + 29
        flowCounterNext = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return error
    }

    override suspend fun bioVeriSysPOBM(
        tokenId: String,
        branchCode: String,
        doucmentType: String,
        workstationId: String,
        toleranceScore: String,
        transactionId: String,
        engineId: String,
        purposeCode: String,
        destBranchId: String,
        benBranchId: String,
        receiverAccNo: String,
        reqId: String,
        participantId: String,
        images: String,
        finger: String,
        finIntensity: String,
        finQuality: String,
        captBcode: String,
        captWsNo: String,
        captUserId: String,
    ): Result<BioVeriSysPOBM> {
        // None of the twenty string arguments is read; the outcome is an Error with empty strings,
        // as in registerBiometric.
        val error: Result<BioVeriSysPOBM> = Result.Error("", "")
        val counter = flowCounterNext + 95
        flowCounter = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return error
    }



    override suspend fun moveBIORequestToBranch(
        loginBio: String,
        bioUserID: String,
        userID: String,
        coreBranchID: String,
        bioBranchID: String,
        reason: String,
        encryptUser: String,
        encryptPassword: String,
    ): Result<GenericModel> {
        // Ignores all eight arguments and returns Success wrapping a GenericModel whose response
        // is decoded.
        val messageOut = arrayOfNulls<Any>(1)
        // convertQuartSecToDecDegrees(0) is reduced to its sign before it adjusts the base of 127,
        // the same pattern as the other call sites.
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        decodeString(
            byteArrayOf(-127),
            null,
            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 127,
            null,
            messageOut,
        )
        val message = (messageOut[0] as String).intern()
        val tokenOut = arrayOfNulls<Any>(1)
        // An empty byte array decodes to an empty string, so strReturnMessage ends up empty
        // whatever Color.blue(0) contributes.
        decodeString(byteArrayOf(), null, 127 - Color.blue(0), null, tokenOut)
        val token = (tokenOut[0] as String).intern()
        val moveBIORequestToBranch = GenericModel(response = message, strReturnMessage = token, reqId = "", trackingNum = "", transactionID = "")
        val success = Result.Success(moveBIORequestToBranch, "")
        val counter = flowCounter + 5
        flowCounterNext = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return success
    }
    override suspend fun mobileDeviceBinding(
        sX: String,
        biometricTk: String,
        userId: String,
        deviceId: String,
        mobileNo: String,
        cnic: String,
        androidId: String,
    ): Result<GenericModel> {
        // Device binding succeeds for any identifiers: response is decoded, and every other
        // GenericModel field and the Result message are empty.
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(-127), null, KeyEvent.normalizeMetaState(0) + 127, null, messageOut)
        val message = (messageOut[0] as String).intern()
        val mobileDeviceBinding = GenericModel(response = message, strReturnMessage = "", reqId = "", trackingNum = "", transactionID = "")
        val success = Result.Success(mobileDeviceBinding, "")
        val counter = flowCounter + 75
        flowCounterNext = counter % 128
        return success
    }

    /**
     * Holds state shared by every instance: the decode inputs (nameBytes, charTable, charKey and
     * the two input flags) and both counter pairs, so counter steps in one repository affect all
     * the others.
     */
    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 100
        private var decodeCounter: Int = 0
        private var decodeCounterNext: Int = 1
        /**
         * flowCounter and flowCounterNext feed each other: each method adds a constant to one and
         * stores the sum modulo 128 in the other, which keeps both in the range 0..127.
         */
        private var flowCounter: Int = 0
        private var flowCounterNext: Int = 1
        /**
         * Each decode remaps charTable into a new local array, so the stored table itself is never
         * modified.
         */
        private var charTable: CharArray? = charArrayOf()
        private var charKey: Int = 2083946489
        /**
         * Neither flag is assigned anywhere in this class, and useByteInput starts true.
         */
        private var useCharInput: Boolean = true
        private var useByteInput: Boolean = true

        // Decodes an obfuscated string from the given input and stores it in out[0].
        private fun decodeString(
            bytes: ByteArray?,
            ints: IntArray?,
            offset: Int,
            chars: CharArray?,
            out: Array<Any?>,
        ) {
            // intPair holds the loop position (index) and the input length. The byte and char
            // loops never change index themselves; on every pass they hand intPair to a method
            // resolved through MethodLookup.
            val intPair = IntPair()
            var table = charTable
            // Each table character goes through the method cached under 884647761 and is written
            // to a new array of the same length, so an empty table yields an empty copy.
            if (table != null) {
                val length = table.size
                val mappedTable = CharArray(length)
                for (position in 0 until length) {
                    val tableChar = table[position]
                    val mappedChar: Char = try {
                        // resolve, and the platform calls that build its arguments, run only when
                        // getCached returns null.
                        var method = MethodLookup.getCached(884647761)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodLookup.resolve(
                                48 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                View.getDefaultSize(0, 0) + 6,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                            )
                        }
                        (method as Method).invoke(null, tableChar.code) as Char
                    } catch (th: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception, and the Throwable itself is rethrown when it has no cause.
                        throw th.cause ?: th
                    }
                    mappedTable[position] = mappedChar
                }
                table = mappedTable
            }
            // charKey is turned into keyValue by a second resolved method; the byte and int paths
            // subtract keyValue from every table character they read.
            val key = charKey
            val keyValue: Int = try {
                var method = MethodLookup.getCached(-527748713)
                if (method == null) {
                    val lookupIndex = View.resolveSizeAndState(0, 0, 0) + 535
                    val minVolume = AudioTrack.getMinVolume()
                    val lookupCount = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3
                    val lookupChar = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                    // one and zero feed buildName as shift 1 with start and lengthFactor 0, which
                    // yields a one-character name.
                    val one: Byte = 1
                    val zero = (one - 1).toByte()
                    method = MethodLookup.resolve(
                        lookupIndex,
                        lookupCount,
                        lookupChar,
                        1592218633,
                        false,
                        buildName(one.toInt(), zero.toShort(), zero),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                    )
                }
                (method as Method).invoke(null, key) as Int
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            // Every call from this class takes this branch, because useByteInput is true and is
            // never cleared.
            if (useByteInput) {
                val counter = decodeCounter + 35
                decodeCounterNext = counter % 128
                val decoded: CharArray
                if (counter % 2 == 0) {
                    intPair.length = bytes!!.size
                    decoded = CharArray(intPair.length)
                    intPair.index = 1
                } else {
                    intPair.length = bytes!!.size
                    decoded = CharArray(intPair.length)
                    intPair.index = 0
                }
                // Reads the input from the end. Position i uses bytes[length-1-i] + offset as an
                // index into the remapped table and subtracts keyValue from that character, so
                // bytes [b0, b1] with offset k yield table[b1+k] - key and then table[b0+k] - key.
                while (intPair.index < intPair.length) {
                    decoded[intPair.index] =
                        (table!![bytes!![intPair.length - 1 - intPair.index] + offset].code - keyValue).toChar()
                    try {
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val lookupIndex = 297 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val lookupCount = TextUtils.lastIndexOf("", '0', 0, 0) + 7
                            val lookupChar = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                lookupIndex,
                                lookupCount,
                                lookupChar,
                                2069550276,
                                false,
                                buildName(zero.toInt(), zero.toShort(), zero),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, intPair, intPair)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                // The decoded characters become a new String stored in out[0]; returning here
                // skips the char and int paths.
                out[0] = String(decoded)
                return
            }
            // Reached only when useByteInput is false, and it needs a non-null chars array; every
            // caller in this class passes null.
            if (useCharInput) {
                intPair.length = chars!!.size
                val decoded = CharArray(intPair.length)
                intPair.index = 0
                while (intPair.index < intPair.length) {
                    val counter = decodeCounter + 61
                    decodeCounterNext = counter % 128
                    if (counter % 2 == 0) {
                        val position = intPair.index
                        decoded[position] =
                            (table!![chars!![0 - intPair.index].code % offset].code ushr keyValue).toChar()
                        try {
                            var method = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val lookupIndex = 295 -
                                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                val lookupCount = Gravity.getAbsoluteGravity(0, 0) + 6
                                val lookupChar = Color.green(0).toChar()
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    lookupIndex,
                                    lookupCount,
                                    lookupChar,
                                    2069550276,
                                    false,
                                    buildName(zero.toInt(), zero.toShort(), zero),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                                )
                            }
                            (method as Method).invoke(null, intPair, intPair)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    } else {
                        // Mirrors the int path: the input is read in reverse, the offset is
                        // subtracted from the character code before indexing, and keyValue is
                        // subtracted after the lookup.
                        decoded[intPair.index] =
                            (table!![chars!![intPair.length - 1 - intPair.index].code - offset].code - keyValue).toChar()
                        try {
                            var method = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val lookupIndex = (android.os.Process.myTid() shr 22) + 296
                                val lookupCount = TextUtils.indexOf("", '0') + 7
                                val lookupChar = Gravity.getAbsoluteGravity(0, 0).toChar()
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    lookupIndex,
                                    lookupCount,
                                    lookupChar,
                                    2069550276,
                                    false,
                                    buildName(zero.toInt(), zero.toShort(), zero),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                                )
                            }
                            (method as Method).invoke(null, intPair, intPair)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Unlike the other two paths, this loop advances intPair.index itself and makes no
            // resolved call per character. For example, ints [a, b] with offset k give table[b-k]
            // - key and then table[a-k] - key.
            intPair.length = ints!!.size
            val decoded = CharArray(intPair.length)
            intPair.index = 0
            while (intPair.index < intPair.length) {
                decoded[intPair.index] =
                    (table!![ints!![intPair.length - 1 - intPair.index] - offset].code - keyValue).toChar()
                intPair.index++
            }
            out[0] = String(decoded)
        }

        // Builds a reflective lookup name from the name byte table.
        private fun buildName(shift: Int, start: Short, lengthFactor: Byte): String {
            // The running value starts at 116 - 4*shift, and reading starts in nameBytes at
            // position start*4+4. nameOut has 1 - 3*lengthFactor slots, and the loop stops once
            // index reaches -3*lengthFactor. With lengthFactor 0 there is one slot, the loop
            // returns right after the first write, and nameBytes is never read.
            var value = 116 - shift * 4
            var position = start * 4 + 4
            val source = nameBytes
            val count = lengthFactor * 3
            val nameOut = ByteArray(1 - count)
            val last = 0 - count
            var index: Int
            // nameBytes is a non-null private val, so this branch does not run, and index simply
            // starts at 0.
            if (source == null) {
                index = 0
                value += last
                position++
            } else {
                index = 0
            }
            while (true) {
                nameOut[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked with 0xff before it becomes a Char, so negative bytes
                    // map to codes 128..255 instead of wrapping to high UTF-16 values.
                    return String(CharArray(nameOut.size) { (nameOut[it].toInt() and 0xff).toChar() })
                }
                index++
                value += source!![position]
                position++
            }
        }
    }
}
