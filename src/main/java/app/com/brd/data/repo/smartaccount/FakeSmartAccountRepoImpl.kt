/*
 * A fake SmartAccountRepo whose every override ignores its arguments and hands back a Result
 * preset in a public mutable field, with the same object returned on each call until the field is
 * reassigned. When a field is still null, throwIfNotSet raises IllegalStateException, and only
 * then runs the message lambda. That lambda builds its text with one of two companion decoders,
 * decodeRotated or decodeFromTable, and takes the string from a one-slot out array. Both decoders
 * call static helper methods looked up by reflection through MethodLookup, with method names built
 * by decodeMemberName.
 */
package app.com.brd.data.repo.smartaccount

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
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.com.brd.data.models.smartaccount.GenerateEmailOtp
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.data.models.smartaccount.SACreateSmartAccountModel
import app.com.brd.data.models.smartaccount.SAGenerateSmsOtp
import app.com.brd.data.models.smartaccount.SAGetCityByLocation
import app.com.brd.data.models.smartaccount.SAListOfBranchesModel
import app.com.brd.data.models.smartaccount.SAListOfCitiesModel
import app.com.brd.data.models.smartaccount.SASaveBiometricModel
import app.com.brd.data.models.smartaccount.SaSaveUblAccount
import app.com.brd.data.models.smartaccount.VerifyEmailOtp
import app.com.brd.data.models.smartaccount.VerifySmsOtp

import com.veldarex.bmvbase.data.models.BMVAccount
import com.veldarex.bmvbase.data.models.GetToken
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel

import java.lang.reflect.Method

import kotlin.Pair

import app.reflect.IntHolder
import decoder.MethodLookup
import app.reflect.IntTriple

/**
 * Fake [SmartAccountRepo] that returns the result preset for each call and throws
 * [IllegalStateException] when no result has been set.
 */
class FakeSmartAccountRepoImpl : SmartAccountRepo {
    // region Test Utility Setters

    var saveSmartAccountResult: Result<SaSaveUblAccount>? = null
    /**
     * Each field backs exactly one override; assign a Result before the call, or that call throws
     * IllegalStateException. Nothing resets these fields, so a value set for one call still
     * applies to later calls on the same instance.
     */
    var generateNumberOTPResult: Result<SAGenerateSmsOtp>? = null
    var verifySmsOTPResult: Result<VerifySmsOtp>? = null
    /**
     * This shares the VerifySmsOtp type with verifySmsOTPResult but is a separate field, so
     * verifyMobileNo and verifySmsOTP can be given different results.
     */
    var verifyMobileNoResult: Result<VerifySmsOtp>? = null
    var generateEmailOTPResult: Result<GenerateEmailOtp>? = null
    var verifyEmailOTPResult: Result<VerifyEmailOtp>? = null
    var saveStep3Result: Result<SaSaveUblAccount>? = null
    var saveStep4Result: Result<SaSaveUblAccount>? = null
    /**
     * Backs the eight-argument saveSmartAccountStep4 overload, while saveStep4Result backs the
     * four-argument one; the two overloads never share a preset.
     */
    var saveStep4FullResult: Result<SaSaveUblAccount>? = null
    var saveStep7Result: Result<SaSaveUblAccount>? = null
    var saveStep8Result: Result<SaSaveUblAccount>? = null
    var saveStep9Result: Result<SaSaveUblAccount>? = null
    var saveStep10Result: Result<SaSaveUblAccount>? = null
    var saveBiometricResult: Result<SASaveBiometricModel>? = null
    var createAccountResult: Result<SACreateSmartAccountModel>? = null
    var listBranchesResult: Result<SAListOfBranchesModel>? = null
    var listCitiesResult: Result<SAListOfCitiesModel>? = null
    var lovResult: Result<SAAccountPrefLOVModel>? = null
    var cityByLocationResult: Result<SAGetCityByLocation>? = null
    var digitalSignupResult: Result<GenericModel>? = null
    var deviceBindingResult: Result<GenericModel>? = null
    var generateTokenResult: Result<GetToken>? = null
    var getAccountsResult: Result<BMVAccount>? = null
    var verifyBiometricResult: Result<GenericModel>? = null

    // endregion

    override suspend fun generateNumberOTP(mobileNo: String): Result<SAGenerateSmsOtp> = generateNumberOTPResult.throwIfNotSet {
        // The lambda runs only when generateNumberOTPResult is null; the decoder writes its string
        // into decoded[0], so this single-slot array must exist before the call.
        val decoded = arrayOfNulls<Any>(1)
        // The numeric arguments are computed from platform calls at run time rather than written
        // as constants, and the decoder reads them as offset, length and rotation; reverse is
        // false here, so the chars are rotated but not reversed.
        decodeRotated(
            compareSign(ViewConfiguration.getZoomControlsTimeout(), 0L) + 132,
            charArrayOf(),
            ExpandableListView.getPackedPositionType(0L) + 31,
            19 - Drawable.resolveOpacity(0, 0),
            false,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * The mobileNo or otp argument is never read; only the preset verifySmsOTPResult decides the
     * outcome.
     */
    override suspend fun verifySmsOTP(otp: String): Result<VerifySmsOtp> = verifySmsOTPResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeRotated(
            AndroidCharacter.getMirror('0').code + 85,
            charArrayOf(),
            ImageFormat.getBitsPerPixel(0) + 27,
            11 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            false,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * Same decodeRotated path as verifySmsOTP but with its own arguments, so each unset call gets
     * its own message.
     */
    override suspend fun verifyMobileNo(mobileNo: String): Result<VerifySmsOtp> = verifyMobileNoResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeRotated(
            compareSign(TypedValue.complexToFloat(0)) + 134,
            charArrayOf(),
            28 - TextUtils.getCapsMode("", 0, 0),
            4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            false,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * The reverse flag is true here, so after the left rotation the decoded chars are also written
     * back in reverse order.
     */
    override suspend fun generateEmailOTP(otp: String): Result<GenerateEmailOtp> = generateEmailOTPResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeRotated(
            132 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            charArrayOf(),
            31 - compareSign(android.os.Process.getElapsedCpuTime(), 0L),
            TextUtils.getOffsetBefore("", 0) + 30,
            true,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * The emailAddress argument is ignored; the preset verifyEmailOTPResult alone decides the
     * outcome.
     */
    override suspend fun verifyEmailOTP(emailAddress: String): Result<VerifyEmailOtp> = verifyEmailOTPResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeRotated(
            132 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            charArrayOf(),
            compareSign(android.os.Process.getElapsedCpuTime(), 0L) + 27,
            ExpandableListView.getPackedPositionChild(0L) + 23,
            true,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * Returns saveStep3Result for any fullName and motherMaidenName.
     */
    override suspend fun saveSmartAccountStep3(
        fullName: String,
        motherMaidenName: String,
    ): Result<SaSaveUblAccount> = saveStep3Result.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeRotated(
            android.os.Process.getGidForName("") + 133,
            charArrayOf(),
            23 - View.resolveSize(0, 0),
            -(KeyEvent.getModifierMetaStateMask().toByte()),
            false,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * This four-argument overload uses decodeFromTable, which reads its chars from charTable
     * starting at the computed start index, rather than rotating a source array.
     */
    override suspend fun saveSmartAccountStep4(
        dateOfBirth: String,
        nationality: String,
        country: String?,
        addressNo: String?,
    ): Result<SaSaveUblAccount> = saveStep4Result.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeFromTable(
            23 - TextUtils.indexOf("", "", 0, 0),
            (50225 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
            173 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * The eight-argument overload is resolved by its parameter list and reads saveStep4FullResult,
     * not saveStep4Result.
     */
    override suspend fun saveSmartAccountStep4(
        bldgMap: String,
        bldgName: String,
        bldgNo: String?,
        city: String?,
        country: String?,
        landmark: String,
        postCode: String?,
        street: String?,
    ): Result<SaSaveUblAccount> = saveStep4FullResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeFromTable(
            KeyEvent.keyCodeFromString("") + 27,
            (6786 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
            TextUtils.indexOf("", '0', 0, 0) + 147,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * Returns saveStep7Result whatever the identity and tax values are, and none of the nullable
     * parameters are checked.
     */
    override suspend fun saveSmartAccountStep7(
        cnic: String,
        cnicExpiry: String,
        taxId: String?,
        taxStatus: String?,
        profession: String?,
        qualification: String?,
    ): Result<SaSaveUblAccount> = saveStep7Result.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeFromTable(
            (ViewConfiguration.getEdgeSlop() shr 16) + 23,
            ((android.os.Process.myTid() shr 22) + 9734).toChar(),
            TextUtils.lastIndexOf("", '0', 0, 0) + 197,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * The pin and device arguments are ignored; reverse is true for this message.
     */
    override suspend fun saveSmartAccountStep8(
        accountPin: String,
        confirmPin: String,
        devId: String?,
        devName: String?,
    ): Result<SaSaveUblAccount> = saveStep8Result.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeRotated(
            TextUtils.getOffsetAfter("", 0) + 132,
            charArrayOf(),
            23 - View.resolveSizeAndState(0, 0, 0),
            5 - TextUtils.getTrimmedLength(""),
            true,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * Returns saveStep9Result for any model and emiratesId.
     */
    override suspend fun saveSmartAccountStep9(
        model: String,
        emiratesId: String,
        emiratesIdExpiry: String?,
    ): Result<SaSaveUblAccount> = saveStep9Result.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeRotated(
            132 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            charArrayOf(),
            ExpandableListView.getPackedPositionGroup(0L) + 23,
            Color.green(0) + 20,
            false,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * The key char passed to decodeFromTable here is Color.red(0).toChar(), so the per-char key
     * code comes from that call.
     */
    override suspend fun saveSmartAccountStep10(
        initialDeposit: String,
        officeContactNo: String,
        officeEmail: String?,
        workAddress: String?,
        zoneCode: String?,
    ): Result<SaSaveUblAccount> = saveStep10Result.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeFromTable(
            compareSign(PointF.length(0.0f, 0.0f)) + 24,
            Color.red(0).toChar(),
            121 - compareSign(ExpandableListView.getPackedPositionForChild(0, 0), 0L),
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * None of these many parameters are read; only saveSmartAccountResult decides the outcome.
     */
    override suspend fun saveSmartAccount(
        dialCode: Pair<String, String>,
        mobileNumber: Pair<String, String>,
        emailAddress: Pair<String, String>,
        title: String,
        firstName: String,
        middleName: String,
        lastName: String,
        fullName: String?,
        fatherName: String?,
        motherMaidenName: String?,
        gender: String?,
        dateOfBirth: String?,
        placeOfBirth: String?,
        nationality: String?,
        maritalStatus: String?,
        cnic: String?,
        cnicExpiry: String?,
        emiratesId: String?,
        emiratesIdExpiry: String?,
        passportNo: String?,
        passportExpiry: String?,
        visaNo: String?,
        visaExpiry: String?,
        residentStatus: String?,
        addressNo: String,
        street: String?,
        bldgName: String?,
        bldgNo: String?,
        bldgMap: String?,
        landmark: String?,
        city: String,
        country: String?,
        postCode: String?,
        permanentAddress: String?,
        permanentCity: String?,
        permanentCountry: String?,
        profession: String?,
        employerName: String?,
        designation: String?,
        officeContactNo: String?,
        officeEmail: String?,
        workAddress: String,
        monthlyIncome: String,
        sourceOfIncome: String,
        purposeOfAccount: String?,
        expectedTurnover: String?,
        qualification: String?,
        taxId: String?,
        taxStatus: String?,
        accountType: String?,
        currency: String?,
        branchCode: String?,
        branchName: String?,
        zoneCode: String?,
        initialDeposit: String?,
        debitCard: String?,
        chequeBook: String?,
        eStatement: String?,
        nextOfKinName: String?,
        nextOfKinRelation: String?,
        nextOfKinContact: String?,
        devId: String,
    ): Result<SaSaveUblAccount> = saveSmartAccountResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeRotated(
            134 - KeyEvent.getModifierMetaStateMask().toByte(),
            charArrayOf(),
            31 - compareSign(AudioTrack.getMaxVolume()),
            27 - ExpandableListView.getPackedPositionType(0L),
            false,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * The image, token and message strings are ignored; the preset saveBiometricResult is returned
     * as is.
     */
    override suspend fun saveBiometricSmartAccount(
        cnicUri: String,
        devId: String,
        devName: String,
        documentFlow: String,
        emiratesFront: String,
        emiratesBack: String,
        emiratesGateway: String,
        passport: String,
        livePhoto: String?,
        audioInstructions: String,
        receivedFluMsg: String,
        deviceToken: String,
    ): Result<SASaveBiometricModel> = saveBiometricResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeRotated(
            View.combineMeasuredStates(0, 0) + 135,
            charArrayOf(),
            Drawable.resolveOpacity(0, 0) + 27,
            16 - compareSign(ExpandableListView.getPackedPositionForChild(0, 0), 0L),
            true,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * Returns createAccountResult; the decoder path matches the other decodeRotated calls, with
     * reverse false.
     */
    override suspend fun createUblSmartAccount(
        fullName: String,
    ): Result<SACreateSmartAccountModel> = createAccountResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeRotated(
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 134,
            charArrayOf(),
            27 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            Color.green(0) + 2,
            false,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * The limit string is not parsed or checked, so any value, empty or not, gets the same preset
     * listBranchesResult.
     */
    override suspend fun listOfBranches(limit: String): Result<SAListOfBranchesModel> = listBranchesResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeFromTable(
            25 - TextUtils.lastIndexOf("", '0', 0, 0),
            ((android.os.Process.myTid() shr 22) + 60238).toChar(),
            69 - View.getDefaultSize(0, 0),
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * Takes no arguments, so every call returns the same listCitiesResult.
     */
    override suspend fun listOfCities(): Result<SAListOfCitiesModel> = listCitiesResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeRotated(
            KeyEvent.getDeadChar(0, 0) + 135,
            charArrayOf(),
            ExpandableListView.getPackedPositionChild(0L) + 25,
            12 - compareSign(SystemClock.currentThreadTimeMillis(), -1L),
            true,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * Uses decodeFromTable with a key char derived from compareSign on SystemClock.uptimeMillis().
     */
    override suspend fun getSmartAccountLOV(): Result<SAAccountPrefLOVModel> = lovResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeFromTable(
            17 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            (compareSign(SystemClock.uptimeMillis(), 0L) + 26475).toChar(),
            compareSign(TypedValue.complexToFloat(0)) + 52,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * Latitude and longitude are never parsed, so a malformed coordinate still yields
     * cityByLocationResult.
     */
    override suspend fun getCityByLocation(
        latitude: String,
        longitude: String,
    ): Result<SAGetCityByLocation> = cityByLocationResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeRotated(
            TextUtils.getTrimmedLength("") + 134,
            charArrayOf(),
            Color.alpha(0) + 28,
            ExpandableListView.getPackedPositionType(0L) + 12,
            true,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * Returns digitalSignupResult for any emiratesId, mobileNumber and name.
     */
    override suspend fun digitalSignupCreateUser(
        emiratesId: String,
        mobileNumber: String,
        name: String,
    ): Result<GenericModel> = digitalSignupResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeRotated(
            compareSign(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 135,
            charArrayOf(),
            compareSign(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 28,
            (KeyEvent.getMaxKeyCode() shr 16) + 7,
            true,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * Takes no arguments; the key char is KeyEvent.keyCodeFromString("") converted to a char.
     */
    override suspend fun mobileDeviceBinding(): Result<GenericModel> = deviceBindingResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeFromTable(
            compareSign(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 28,
            KeyEvent.keyCodeFromString("").toChar(),
            95 - View.resolveSizeAndState(0, 0, 0),
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * The mobileNumber argument is ignored; generateTokenResult is returned on every call.
     */
    override suspend fun generateToken(mobileNumber: String): Result<GetToken> = generateTokenResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeFromTable(
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 27,
            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
            -1 - TextUtils.indexOf("", '0', 0, 0),
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * Neither token is checked, so an empty or expired token string still gets getAccountsResult.
     */
    override suspend fun getAccounts(
        accountToken: String,
        accessToken: String,
    ): Result<BMVAccount> = getAccountsResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeFromTable(
            25 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
            (ViewConfiguration.getPressedStateDuration() shr 16) + 27,
            decoded,
        )
        (decoded[0] as String).intern()
    }

    /**
     * All twenty arguments are ignored; only verifyBiometricResult decides the outcome.
     */
    override suspend fun verifyBiometric(
        address: String?,
        address2: String,
        address3: String,
        cnic: String,
        city: String?,
        date: String?,
        devId: String?,
        devName: String,
        docFlowMsg: String?,
        dob: String,
        docFlowType: String,
        expiry: String,
        context: String,
        livePhoto: String,
        matchResponse: String?,
        mobile: String?,
        mrzResponse: String?,
        name: String?,
        nationality: String,
        receivedFraudMsg: String?,
    ): Result<GenericModel> = verifyBiometricResult.throwIfNotSet {
        val decoded = arrayOfNulls<Any>(1)
        decodeFromTable(
            compareSign(android.os.Process.getElapsedCpuTime(), 0L) + 28,
            (1 - compareSign(SystemClock.currentThreadTimeMillis(), -1L)).toChar(),
            219 - ExpandableListView.getPackedPositionType(0L),
            decoded,
        )
        (decoded[0] as String).intern()
    }

    // region Tools

    private fun <T> Result<T>?.throwIfNotSet(message: () -> String): Result<T> {
        // The elvis operator returns a non-null receiver untouched, so the message lambda, and the
        // decoding inside it, runs only on the null path. If the decoder itself throws, that
        // exception propagates instead of the IllegalStateException.
        return this ?: throw IllegalStateException(message())
    }

    // endregion

    companion object {
        // Keys and table read by the string decoders
        private const val charKey: Int = -1215772663
        /**
         * Passed as the third argument to the per-char combining call in decodeFromTable, together
         * with the position and the key char code.
         */
        private const val longKey: Long = 1222396040676660056L
        /**
         * decodeFromTable reads charTable[start + position] for every position below length, so
         * each call needs start + length <= charTable.size, or it throws
         * ArrayIndexOutOfBoundsException.
         */
        private val charTable: CharArray = charArrayOf()
        /**
         * decodeMemberName reads these bytes only when its length argument is above zero; the
         * calls shown all pass length 0.
         */
        private val nameBytes: ByteArray = byteArrayOf()

        /**
         * Three-way sign of value minus other without computing the difference, so it cannot
         * overflow: compareSign(5L, 0L) is 1, compareSign(0L, 0L) is 0, compareSign(-1L, 0L) is
         * -1.
         */
        private fun compareSign(value: Long, other: Long): Int =
            if (value < other) -1 else if (value == other) 0 else 1

        /**
         * NaN fails both comparisons and yields -1; -0.0f equals 0.0f and yields 0.
         */
        private fun compareSign(value: Float): Int =
            if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Same order of tests as the Float version, so NaN gives -1 and -0.0 gives 0.
         */
        private fun compareSign(value: Double): Int =
            if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /**
         * Rebuilds a string from [source] shifted by [offset] and passed through a reflected char
         * transform, then rotates it left by [rotation] and reverses it when [reverse] is set.
         * The result is written to `out[0]`.
         */
        private fun decodeRotated(
            offset: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>,
        ) {
            // state holds index, current and shift; it is passed to the reflected helper as both
            // arguments, so that helper can change the loop index in place.
            val state = IntTriple()
            // chars is a var because the reverse step swaps in a new array.
            var chars = CharArray(length)
            state.index = 0
            // state.index is never incremented in this function; the loop ends only because the
            // reflected helper call below moves it forward.
            while (state.index < length) {
                // source must hold at least length chars, or this read throws
                // ArrayIndexOutOfBoundsException.
                state.current = source[state.index].code
                // offset is added to the char code and toChar keeps the low 16 bits; for example,
                // offset 132 and 'A' (65) store char code 197.
                chars[state.index] = (offset + state.current).toChar()
                val position = state.index
                val c = chars[position]
                val key = charKey
                val mixed: Char
                try {
                    // The cached lookup is tried first, and MethodLookup.resolve runs only when it
                    // yields null.
                    var method: Any? = MethodLookup.cached(590080652)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            android.os.Process.getGidForName("") + 449,
                            6 - Color.red(0),
                            (59492 - compareSign(ViewConfiguration.getZoomControlsTimeout(), 0L)).toChar(),
                            -1656254702,
                            false,
                            decodeMemberName(1, 0, -1),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                        )
                    }
                    // The reflected method is static, so the receiver is null; it takes the
                    // shifted char code and charKey as two ints and must return a Char, or the
                    // cast throws.
                    mixed = (method as Method).invoke(null, c.code, key) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException, so the cause is
                    // rethrown to expose the real error; a failure with no cause, such as a bad
                    // cast, is rethrown as is.
                    throw e.cause ?: e
                }
                // The mixed char overwrites the shifted one at the same position, so only the
                // transformed value survives the loop.
                chars[position] = mixed
                try {
                    var method: Any? = MethodLookup.cached(-490233314)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 508,
                            TextUtils.indexOf("", '0', 0) + 4,
                            (22442 - compareSign(SystemClock.elapsedRealtime(), 0L)).toChar(),
                            1554761600,
                            false,
                            decodeMemberName(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    // The reflected helper moves state.index on.
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A left rotation by shift: with length 5, rotation 2 and chars "abcde", the first
            // copy puts "ab" at index 3 and the second puts "cde" at index 0, giving "cdeab".
            // Rotation 0 or below skips this step; a rotation above length makes arraycopy throw.
            if (rotation > 0) {
                state.shift = rotation
                // Both copies read from this snapshot because their source and destination ranges
                // in chars would otherwise overlap.
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Each position i takes chars[length - i - 1], so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                // The first loop left state.index at length, so it must be reset before walking
                // the array again.
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method: Any? = MethodLookup.cached(-490233314)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                KeyEvent.normalizeMetaState(0) + 508,
                                3 - Drawable.resolveOpacity(0, 0),
                                (Gravity.getAbsoluteGravity(0, 0) + 22441).toChar(),
                                1554761600,
                                false,
                                decodeMemberName(0, 0, -1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // chars now points at the reversed array, and the rotated array is dropped.
                chars = reversed
            }
            // The caller reads out[0] and casts it to String, so this slot must always be filled
            // before returning.
            out[0] = String(chars)
        }

        /**
         * Rebuilds a string of [length] chars read from [charTable] at [start], each mixed with
         * [key], its position and [longKey] through reflected transforms. The result is written to `out[0]`.
         */
        private fun decodeFromTable(length: Int, key: Char, start: Int, out: Array<Any?>) {
            // counter is shared with the reflected helper, which advances counter.value in both
            // loops.
            val counter = IntHolder()
            val values = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val position = counter.value
                // Reads from charTable at an absolute index of start plus position; see the size
                // rule on charTable.
                val tableChar = charTable[start + position]
                val mapped: Long
                try {
                    var method: Any? = MethodLookup.cached(-723015336)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            112 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            1787546822,
                            false,
                            decodeMemberName(7, 0, -1),
                            arrayOf<Class<*>>(Integer.TYPE),
                        )
                    }
                    // First stage maps the table char code to a Long through a static one-int
                    // method.
                    mapped = (method as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The position is passed as a Long, so each char is mixed with its own index as
                // well as the shared keys.
                val index = position.toLong()
                val keyValue = longKey
                val decodedValue: Long
                try {
                    var method: Any? = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            compareSign(ExpandableListView.getPackedPositionForGroup(0), 0L) + 535,
                            TextUtils.getCapsMode("", 0, 0) + 3,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            6396340,
                            false,
                            decodeMemberName(9, 0, -1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE),
                        )
                    }
                    // Second stage combines the mapped value, the position, longKey and the key
                    // char code; the result must be a Long, or the cast throws.
                    decodedValue = (method as Method).invoke(null, mapped, index, keyValue, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Values are kept as longs until every position has been processed.
                values[position] = decodedValue
                try {
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            414 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 10,
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            21696264,
                            false,
                            decodeMemberName(11, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    // The reflected helper moves counter.value on.
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: converts each stored long to a char; counter is reset because the first
            // loop left it at length.
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                // toInt then toChar keeps only the low 16 bits; for example, 0x10041 becomes char
                // code 0x41.
                chars[counter.value] = values[counter.value].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            414 - compareSign(ExpandableListView.getPackedPositionForGroup(0), 0L),
                            compareSign(SystemClock.elapsedRealtime(), 0L) + 9,
                            (-1 - compareSign(ExpandableListView.getPackedPositionForChild(0, 0), 0L)).toChar(),
                            21696264,
                            false,
                            decodeMemberName(11, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded string goes into out[0], which the calling lambda then interns.
            out[0] = String(chars)
        }

        /** Builds the name of a reflected helper method from [nameBytes]. */
        private fun decodeMemberName(seed: Byte, length: Int, offset: Short): String {
            // seed + 98 is the first byte written, so the first char depends only on seed.
            var current = seed + 98
            val source = nameBytes
            // The output holds last + 1 bytes, so length 0 gives a one-char name and length 2
            // gives nine chars.
            val last = length * 4
            var position = offset + 4
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                // position is incremented before any read, so with offset -1 the first read would
                // be nameBytes[4].
                index++
                position++
                bytes[index] = current.toByte()
                // Returns before reading nameBytes on the final byte, so with length 0 nameBytes
                // is never read. ISO-8859-1 maps each byte to exactly one char.
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each next byte is the running sum of the previous value and a signed source
                // byte; toByte above keeps only the low 8 bits of that sum.
                current += source[position]
            }
        }
    }
}
