/*
 * Declares the suspend operations a smart account repository offers and supplies many of their
 * default argument values through a private string decoder. The operations cover user creation,
 * token generation, email and SMS OTP generation and verification, a large form save plus numbered
 * step saves, biometric save and verification, device binding, and city, branch and preference
 * lookups, each returning a Result of a model type. The decoded defaults come from
 * SmartAccountStrings, which offers two routes. decodeString runs a per-char pipeline of
 * reflectively obtained static methods over the shared encoded array, while decodePairs maps two
 * chars at a time through a grid and then applies an XOR. Both routes ask MethodLookup for each
 * helper Method by a numeric id and resolve it only when none is returned. The resolved name is
 * built by decodeName, and every reflective call goes through unwrapped so the target's own
 * exception surfaces.
 */
package app.com.brd.data.repo.smartaccount

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.com.brd.data.api.helpers.SmartAccountSession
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
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * Every member is a suspend function, so callers need a coroutine. Overriding implementations
 * inherit the default values declared here and cannot redeclare them, so changing a default here
 * changes it for every implementation.
 */
interface SmartAccountRepo {

    suspend fun digitalSignupCreateUser
                (primaryId:String,mobileNumber:String,tncVersion:String): Result<GenericModel>

    suspend fun generateToken
                (authorizationHeader:String): Result<GetToken>

    /**
     * The email OTP pair is split: the address is passed only when generating, and verifyEmailOTP
     * takes just the code.
     */
    suspend fun generateEmailOTP
                (email:String): Result<GenerateEmailOtp>

    suspend fun verifyEmailOTP
                (otp:String): Result<VerifyEmailOtp>

    suspend fun generateNumberOTP
                (mobileNumber:String): Result<SAGenerateSmsOtp>

    suspend fun verifySmsOTP
                (otp:String): Result<VerifySmsOtp>

    /**
     * verifyMobileNo returns the same VerifySmsOtp model as verifySmsOTP but takes the number
     * instead of a code.
     */
    suspend fun verifyMobileNo
                (mobileNumber:String): Result<VerifySmsOtp>

    suspend fun createUblSmartAccount
                (mobileNumber:String): Result<SACreateSmartAccountModel>

    /**
     * Only the three Pair parameters and fName lack defaults, so callers usually pass those and
     * name just the fields they change. Kotlin evaluates a default on every call that omits it, so
     * each omitted decoded default runs a full decode, and mobileNo, primaryIdNo and stepTypeId
     * read SmartAccountSession at call time rather than once.
     */
    suspend fun saveSmartAccount
                (id: Pair<String, String>,
                 stepId: Pair<String, String>,
                 navigate: Pair<String, String>,
                 fName:String,
                 mobileNo:String = SmartAccountSession.ID,
                 primaryIdNo:String = SmartAccountSession.email,
                 birthCountry:String = SmartAccountStrings.decodePairs(
                     charArrayOf(),
                     View.combineMeasuredStates(0, 0) + 5,
                     (79 - View.MeasureSpec.getMode(0)).toByte()
                 ),
                 primaryIdTypeId:String? = "",primaryIdExpiry:String? = "",
                 createdBy:String? = "",
                 primaryIdIssueDate:String? = SmartAccountStrings.decodeString(
                     -TextUtils.lastIndexOf("", '0'),
                     (52759 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                     100 - KeyEvent.keyCodeFromString("")
                 ),
                 primaryIdCountry:String? = SmartAccountStrings.decodeString(
                     SmartAccountStrings.signOf(TypedValue.complexToFloat(0)) + 1,
                     (MotionEvent.axisFromString("") + 52760).toChar(),
                     (ViewConfiguration.getPressedStateDuration() shr 16) + 100
                 ),
                 titleId:String? = SmartAccountStrings.decodeString(
                     (ViewConfiguration.getTouchSlop() shr 8) + 1,
                     ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 52759).toChar(),
                     101 - SmartAccountStrings.signOf(SystemClock.elapsedRealtimeNanos())
                 ),
                 residencyCountry:String? = "",motherName:String? = "",
                 nationality:String? = "",gender:String? = "",
                 localBirthCountry:String? = "",localMotherName:String? = "",
                 placeOfBirth:String? = "",lName:String? = "",
                 dateOfBirth:String? = "",criminalOffenseId:String? = "",
                 criminalOffenseCountry:String? = "",governmentOfficerId:String = "",
                 employeeOfOtherId:String? = "",
                 employeeOfEmployeeId:String? = SmartAccountStrings.commonDefault(),
                 political:String? = SmartAccountStrings.commonDefault(),
                 satisfied:String? = SmartAccountStrings.satisfiedDefault(),
                 residencyDoesNotExist:String? = SmartAccountStrings.commonDefault(),
                 email:String = SmartAccountStrings.commonDefault(),
                 emiratesHomeCountry:String? = "",cityLocal:String? = "",
                 mobileNoG:String? = "",workPost:String? = "",
                 officeNumber:String? = SmartAccountStrings.commonDefault(),
                 emiratesOfficeCountry:String? = "",
                 cityOffice:String? = "",emiratesOfficePO:String? = "",
                 emiratesIddExpiryDate:String? = "",emiratesOfficeDesignation:String? = "",
                 id1:String = "",additionalIDNo:String = "",
                 additionalIDType:String = "",additionalIDTypeExpiryDate:String? = "",
                 countryOfIssueAdditionalIdentification1:String? = "",employmentYears:String? = "",
                 employmentMonths:String? = "",emiratesOfficeAddress:String? = "",
                 additionalIDCountry1:String? = SmartAccountStrings.decodeString(
                     7 - (android.os.Process.myPid() shr 22),
                     (3139 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                     Gravity.getAbsoluteGravity(0, 0) + 101
                 ),
                 lastCountry1:String? = SmartAccountStrings.decodeString(
                     7 - (android.os.Process.myPid() shr 22),
                     (ExpandableListView.getPackedPositionType(0L) + 3140).toChar(),
                     SmartAccountStrings.signOf(AudioTrack.getMaxVolume()) + 100
                 ),
                 stateOrProvince1:String? = SmartAccountStrings.decodeString(
                     6 - TextUtils.lastIndexOf("", '0'),
                     (View.resolveSizeAndState(0, 0, 0) + 3140).toChar(),
                     (ViewConfiguration.getJumpTapTimeout() shr 16) + 101
                 ),
                 montlyIncome:String? = SmartAccountStrings.decodeString(
                     View.combineMeasuredStates(0, 0) + 7,
                     (3140 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                     (ViewConfiguration.getKeyRepeatDelay() shr 16) + 101
                 ),
                 adCity1:String? = "",
                 additionalIDCity1:String? = SmartAccountStrings.decodePairs(
                     charArrayOf(),
                     15 - TextUtils.getOffsetBefore("", 0),
                     (Gravity.getAbsoluteGravity(0, 0) + 43).toByte()
                 ),
                 notApplicableForEmploymentRadioButton:String? = "",
                 emiratesOfficeNumber:String? = SmartAccountStrings.decodeString(
                     10 - KeyEvent.keyCodeFromString(""),
                     (Gravity.getAbsoluteGravity(0, 0) + 53517).toChar(),
                     ImageFormat.getBitsPerPixel(0) + 109
                 ),
                 adLocalCity1:String? = SmartAccountStrings.decodeString(
                     -16777206 - Color.rgb(0, 0, 0),
                     (Color.alpha(0) + 36542).toChar(),
                     118 - (ViewConfiguration.getPressedStateDuration() shr 16)
                 ),
                 localCity1:String? = SmartAccountStrings.decodePairs(
                     charArrayOf(),
                     9 - TextUtils.indexOf("", '0', 0, 0),
                     (ImageFormat.getBitsPerPixel(0) + 24).toByte()
                 ),
                 temporaryRadioButton:String? = SmartAccountStrings.decodePairs(
                     charArrayOf(),
                     SmartAccountStrings.signOf(PointF.length(0.0f, 0.0f)) + 10,
                     (23 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte()
                 ),
                 regionOrStreet1:String? = SmartAccountStrings.decodeString(
                     7 - Drawable.resolveOpacity(0, 0),
                     TextUtils.indexOf("", "").toChar(),
                     128 - (ViewConfiguration.getTapTimeout() shr 16)
                 ),
                 stepTypeId:String = SmartAccountSession.stepTypeId,
            ): Result<SaSaveUblAccount>

    /**
     * mobileNo, id, dob and tokenId have defaults; every other parameter, including the nullable
     * coachName, must be supplied. Because the defaulted mobileNo comes first, a caller that omits
     * it must pass the later arguments by name.
     */
    suspend fun saveBiometricSmartAccount
                (mobileNo:String = SmartAccountStrings.decodePairs(
                     charArrayOf(),
                     15 - TextUtils.indexOf("", "", 0, 0),
                     (43 - SmartAccountStrings.signOf(TypedValue.complexToFloat(0))).toByte()
                 ),
                 id:String = "",dob:String = "",
                 mSignature:String, transactionId:String,
                 operatorName:String,coachId:String,
                 tokenId:String = "",coachName:String?,
                 fingerType:String,kioskId:String,
                 linkType:String): Result<SASaveBiometricModel>

    suspend fun mobileDeviceBinding(): Result<GenericModel>

    /**
     * Twenty parameters with no defaults; the nullable ones accept null, and the model type of the
     * Result is itself nullable, so a carried value may be null.
     */
    suspend fun verifyBiometric
                (seedNo:String?, docNo:String, cifNo:String,
                 mobileNumber: String, debitCardNo: String?, bmvDevice: String?,
                 bmvDeviceModel: String?,biometricOs: String, biometricDeviceUdid: String?,
                 biometricAppType: String, biometricAppName: String, schemeId: String,
                 coachCode: String, chainId: String, accessToken: String?,
                 imeiNo: String?, biometricIpAddress: String?,
                 biometricAppVersion: String?, spkiCode: String, requestId: String?
                ): Result<GenericModel?>

    suspend fun getCityByLocation
                (latitude:String,longitude:String): Result<SAGetCityByLocation>

    suspend fun getAccounts
                (getToken:String,imeinumber:String): Result<BMVAccount>

    suspend fun getSmartAccountLOV(): Result<SAAccountPrefLOVModel>

    /**
     * The step saves all start with transId and stepId and return the same SaSaveUblAccount model
     * as saveSmartAccount.
     */
    suspend fun saveSmartAccountStep3
                (transId: String, stepId: String): Result<SaSaveUblAccount>

    /**
     * Overloaded with the next declaration; the compiler picks by argument list, eight parameters
     * here versus four there, and postBox is the only non-null field after the ids.
     */
    suspend fun saveSmartAccountStep4
                (transId: String, stepId: String, res:String?, emirate:String?,
                 city:String?,postBox:String, street:String?, area:String?): Result<SaSaveUblAccount>

    suspend fun saveSmartAccountStep4
                (transId: String, stepId: String, emirateOfficeRegionOrStreet:String?,
                 emiratesOfficePoBoxNumber:String?): Result<SaSaveUblAccount>

    suspend fun saveSmartAccountStep7
                (transId: String, stepId: String, govOfficer:String?,
                 office:String?, employee:String?,
                 politicalCapacity:String?): Result<SaSaveUblAccount>

    suspend fun saveSmartAccountStep8
                (transId: String, stepId: String, isFirstCurrency: String?,
                 products:String?): Result<SaSaveUblAccount>

    suspend fun saveSmartAccountStep9
                (transId: String, stepId: String, joint:String?): Result<SaSaveUblAccount>

    suspend fun saveSmartAccountStep10
                (transId: String, stepId: String, writtenInstructionsDesignationId:String?,
                 jointAccountOptionId: String?, paymentInstructionChannelId: String?): Result<SaSaveUblAccount>

    suspend fun listOfBranches
                (cityId:String): Result<SAListOfBranchesModel>

    suspend fun listOfCities(): Result<SAListOfCitiesModel>
}

/**
 * Decodes the encoded string values used as default arguments above.
 * The transforming steps are looked up reflectively and cached by id.
 */
private object SmartAccountStrings {
    /**
     * Running-sum deltas read by decodeName. Its size also serves as the nameStart in both
     * counter-advance lookups of decodeString.
     */
    private val nameBytes = byteArrayOf()
    /**
     * Only the low four bits are used: 226 and 0xf gives 2, the nameStart for the second
     * decodeString lookup.
     */
    private const val NAME_SEED = 226
    /**
     * Substitution grid for decodePairs, stored row by row. Each call maps it into a fresh array,
     * and that mapped copy, not this field, is indexed as row times width plus column.
     */
    private val table = charArrayOf()
    /**
     * Sent through the same char-mapping method as the grid to produce the grid width used for
     * rows, columns and wrap-around.
     */
    private val widthSeed = '\u0cf2'
    /**
     * Source chars for decodeString, read at offset plus position.
     */
    private val encoded = charArrayOf()
    /**
     * Passed unchanged as the third argument of the second-stage method in decodeString, so every
     * decoded char depends on it.
     */
    private val key = -972030759627194300L

    /**
     * Shared default for several saveSmartAccount fields; it decodes a one-element char array
     * through decodePairs on every call rather than storing the result.
     */
    fun commonDefault(): String = decodePairs(
        charArrayOf('\u3611'),
        1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
        (103 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))).toByte()
    )

    /**
     * Default for the satisfied field, decoded per call through decodeString, which reads the
     * shared encoded array instead of a passed array.
     */
    fun satisfiedDefault(): String = decodeString(
        1 - signOf(PointF.length(0.0f, 0.0f)),
        (52760 - signOf(ViewConfiguration.getScrollFriction())).toChar(),
        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 100
    )

    /**
     * Collapses a value to -1, 0 or 1 so platform return values become small integer terms; 5L
     * gives 1 and -3L gives -1.
     */
    fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

    /**
     * NaN fails both comparisons and falls through to -1, while -0.0f compares equal to 0.0f and
     * gives 0.
     */
    fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

    /**
     * Same order of checks as the Float overload, so NaN also yields -1.
     */
    fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

    /** Rethrows the cause of a failed reflective call, or the failure itself. */
    private inline fun <T> unwrapped(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            // Method.invoke wraps a target's exception in InvocationTargetException, so rethrowing
            // the cause surfaces the target's own exception; a throwable with no cause propagates
            // unchanged. Being inline, the whole block, lookup included, sits inside this try.
            throw e.cause ?: e
        }

    /** Decodes [length] chars of [encoded] starting at [offset] with the given seed. */
    fun decodeString(length: Int, seed: Char, offset: Int): String {
        // A holder object instead of a local var, because the loop position is handed as an object
        // to the reflective advance call; the while condition reads counter.value, so the loop
        // moves only through that call.
        val counter = IntHolder()
        // One decoded Long per position; chars are built only in the second pass.
        val values = LongArray(length)
        counter.value = 0
        while (counter.value < length) {
            // Captured before the advance call so the read from encoded and the store into values
            // use the same position.
            val index = counter.value
            // For offset 100 and length 3 this reads encoded[100], [101] and [102].
            val encodedChar = encoded[offset + index]
            // First stage: a static method taking one Int turns the char code into a Long.
            val mixed = unwrapped {
                // getCached is tried first, and resolve runs only when it returns null, using a
                // name from decodeName and a single Int parameter type.
                val method = MethodLookup.getCached(-723015336) ?: run {
                    // nameStart 0 and nameShift -1 make the count passed to decodeName equal 0.
                    val nameStart: Byte = 0
                    val nameShift = (nameStart - 1).toByte()
                    MethodLookup.resolve(
                        Color.blue(0) + 112,
                        5 - KeyEvent.getModifierMetaStateMask().toByte(),
                        Color.alpha(0).toChar(),
                        1787546822,
                        false,
                        decodeName(nameStart.toShort(), nameShift, (nameShift + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, encodedChar.code) as Long
            }
            // Second stage combines the first-stage value, the position, the key field and the
            // seed's char code, so one encoded char decodes differently at another position or
            // with another seed.
            val decoded = unwrapped {
                val method = MethodLookup.getCached(-1106379734) ?: run {
                    // The low nibble of NAME_SEED gives 2, so nameShift is -1 and the count passed
                    // to decodeName is again 0.
                    val nameStart = (NAME_SEED and 0xf).toByte()
                    val nameShift = (nameStart - 3).toByte()
                    MethodLookup.resolve(
                        (android.os.Process.myPid() shr 22) + 535,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        6396340,
                        false,
                        decodeName(nameStart.toShort(), nameShift, (nameShift + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, mixed, index.toLong(), key, seed.code) as Long
            }
            values[index] = decoded
            // Advances the counter.
            unwrapped {
                // Both advance calls use the id -1087935850 and the same two Any parameters, so
                // they ask for the same Method.
                val method = MethodLookup.getCached(-1087935850) ?: run {
                    val nameStart = nameBytes.size.toByte()
                    val nameShift = (nameStart - 5).toByte()
                    MethodLookup.resolve(
                        413 - TextUtils.indexOf("", '0', 0),
                        View.MeasureSpec.getSize(0) + 10,
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        21696264,
                        false,
                        decodeName(nameStart.toShort(), nameShift, (nameShift + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, counter, counter)
            }
        }
        // The second pass needs the counter reset because the first loop left it at length.
        val chars = CharArray(length)
        counter.value = 0
        while (counter.value < length) {
            // Narrowing Long to Int and then to Char keeps the low 16 bits, so a decoded value of
            // 65601 becomes the char with code 65.
            chars[counter.value] = values[counter.value].toInt().toChar()
            // Advances the counter.
            unwrapped {
                val method = MethodLookup.getCached(-1087935850) ?: run {
                    val nameStart = nameBytes.size.toByte()
                    val nameShift = (nameStart - 5).toByte()
                    MethodLookup.resolve(
                        Color.alpha(0) + 414,
                        signOf(SystemClock.elapsedRealtimeNanos()) + 9,
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        21696264,
                        false,
                        decodeName(nameStart.toShort(), nameShift, (nameShift + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, counter, counter)
            }
        }
        // intern returns the pooled instance, so equal decoded strings share one object.
        return String(chars).intern()
    }

    /** Decodes [length] chars of [chars] pairwise through the char table, shifted by [shift]. */
    fun decodePairs(chars: CharArray, length: Int, shift: Byte): String {
        // Carries the pair index plus the rows and columns of the current pair. The code below
        // reads firstRow, secondRow and the column fields without ever assigning them, so it
        // depends on the reflective calls that receive this instance to fill them.
        val fields = ParsedFields()
        var tableChars = table
        val mapped = CharArray(tableChars.size)
        // Each grid char goes through the Int-to-Char method into a new array, so the table field
        // is never modified and tableChars is then pointed at the mapped copy.
        for (i in tableChars.indices) {
            val tableChar = tableChars[i]
            mapped[i] = unwrapped {
                val method = MethodLookup.getCached(1367257159) ?: run {
                    val nameShift: Byte = -1
                    MethodLookup.resolve(
                        320 - (KeyEvent.getMaxKeyCode() shr 16),
                        6 - KeyEvent.keyCodeFromString(""),
                        (ExpandableListView.getPackedPositionGroup(0L) + 3213).toChar(),
                        -283978279,
                        false,
                        decodeName(14, nameShift, (nameShift + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, tableChar.code) as Char
            }
        }
        tableChars = mapped
        // The width uses the same method id as the grid mapping, applied to widthSeed.
        val width = unwrapped {
            val method = MethodLookup.getCached(1367257159) ?: run {
                val nameShift: Byte = -1
                MethodLookup.resolve(
                    signOf(AudioTrack.getMaxVolume()) + 319,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                    (3214 - signOf(ViewConfiguration.getZoomControlsTimeout())).toChar(),
                    -283978279,
                    false,
                    decodeName(14, nameShift, (nameShift + 1).toByte().toShort()),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            ((method as Method).invoke(null, widthSeed.code) as Char).code
        }
        val result = CharArray(length)
        val pairLength: Int
        // An odd length leaves one unpaired last char that is decoded only by subtracting shift;
        // for length 5, pairLength is 4 and result[4] is chars[4] minus shift.
        if (length % 2 != 0) {
            pairLength = length - 1
            result[pairLength] = (chars[pairLength].code - shift).toChar()
        } else {
            pairLength = length
        }
        // With fewer than two paired chars the loop is skipped, and only the odd-char subtraction
        // and the final XOR apply.
        if (pairLength > 1) {
            fields.index = 0
            while (fields.index < pairLength) {
                fields.firstChar = chars[fields.index]
                fields.secondChar = chars[fields.index + 1]
                // Equal chars in a pair bypass the grid, each just losing shift.
                if (fields.firstChar == fields.secondChar) {
                    result[fields.index] = (fields.firstChar.code - shift).toChar()
                    result[fields.index + 1] = (fields.secondChar.code - shift).toChar()
                } else {
                    // A reflective call given fields and width returns a position that is compared
                    // with secondColumn to choose among the three mapping cases.
                    val position = unwrapped {
                        val method = MethodLookup.getCached(-171403031) ?: run {
                            val nameShift: Byte = -1
                            MethodLookup.resolve(
                                112 - KeyEvent.getDeadChar(0, 0),
                                signOf(ViewConfiguration.getScrollFriction()) + 5,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                1269103991,
                                false,
                                decodeName(12, nameShift, (nameShift + 1).toByte().toShort()),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null, fields, fields, width, fields, fields, width, fields, fields, width,
                            fields, fields, width, fields
                        ) as Int
                    }
                    // In this case firstIndex comes from a further reflective call, while
                    // secondIndex is computed directly from the second row and column.
                    if (position == fields.secondColumn) {
                        val firstIndex = unwrapped {
                            val method = MethodLookup.getCached(-269196218) ?: run {
                                val nameShift: Byte = -1
                                MethodLookup.resolve(
                                    TextUtils.getOffsetAfter("", 0) + 302,
                                    6 - KeyEvent.getDeadChar(0, 0),
                                    (View.MeasureSpec.getSize(0) + 17106).toChar(),
                                    1368916440,
                                    false,
                                    decodeName(15, nameShift, (nameShift + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, fields, fields, width, width, fields, fields, width, width, fields,
                                width, fields
                            ) as Int
                        }
                        // Row-major index: width 5, row 3 and column 2 give 17.
                        val secondIndex = fields.secondRow * width + fields.secondColumn
                        result[fields.index] = tableChars[firstIndex]
                        result[fields.index + 1] = tableChars[secondIndex]
                    } else if (fields.firstRow == fields.secondRow) {
                        // Both columns step one to the left with wrap-around; adding width - 1
                        // before the modulo keeps the result non-negative, so column 0 at width 5
                        // becomes (0 + 4) % 5 = 4.
                        fields.firstColumn = (fields.firstColumn + width - 1) % width
                        fields.secondColumn = (fields.secondColumn + width - 1) % width
                        val firstIndex = fields.firstRow * width + fields.firstColumn
                        val secondIndex = fields.secondRow * width + fields.secondColumn
                        result[fields.index] = tableChars[firstIndex]
                        result[fields.index + 1] = tableChars[secondIndex]
                    } else {
                        // Rows differ, so the two columns are swapped: rows 1 and 3 with columns 2
                        // and 0 at width 5 give firstIndex 1*5+0 = 5 and secondIndex 3*5+2 = 17.
                        val firstIndex = fields.firstRow * width + fields.secondColumn
                        val secondIndex = fields.secondRow * width + fields.firstColumn
                        result[fields.index] = tableChars[firstIndex]
                        result[fields.index + 1] = tableChars[secondIndex]
                    }
                }
                // Steps by a whole pair; pairLength is even, so the index stops exactly at
                // pairLength.
                fields.index += 2
            }
        }
        // The XOR runs after every substitution and covers all positions, including equal pairs
        // and the odd trailing char.
        for (i in 0 until length) {
            result[i] = (result[i].code xor 0x359a).toChar()
        }
        return String(result).intern()
    }

    /** Builds the name of a reflectively resolved method from [nameBytes]. */
    private fun decodeName(start: Short, offset: Byte, count: Short): String {
        // Builds bytes as a running sum. The first byte is start plus 105, and each later byte is
        // the previous value plus the next nameBytes entry. Reading begins at nameBytes[offset +
        // 5], because index is incremented before each read.
        val bytes = nameBytes
        var index = offset + 4
        var value = start + 105
        // count times 3 further bytes follow the first, so count 2 yields 7 bytes and count 0
        // yields only the start byte.
        val last = count * 3
        val out = ByteArray(last + 1)
        var i = 0
        // toByte keeps the low eight bits, so a running value of 300 is stored as 44.
        out[0] = value.toByte()
        while (i != last) {
            index++
            value += bytes[index]
            // i counts the bytes added after the first, so the loop ends once last of them have
            // been written.
            i++
            out[i] = value.toByte()
        }
        // Each byte maps to the char with the same low eight bits.
        return String(out, Charsets.ISO_8859_1)
    }
}
