/*
 * Declares the suspend repository contract for smart-account onboarding (lookup lists, OTP
 * generation and checks, the numbered save steps, biometric registration), each call returning a
 * Result that wraps a response model. Private helpers in the same file produce the default for
 * saveBiometricSmartAccount's first parameter: defaultUniqueId calls decodeString, which walks a
 * char array and runs each step through a Method fetched by MethodLookup and invoked reflectively.
 * nameString builds the member names those lookups need, and decodeString reads and writes the
 * file-level counters on every character.
 */
package app.com.brd.data.repo

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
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
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * Each member suspends, so callers must invoke it from a coroutine and check the Result for
 * success or failure rather than catching exceptions.
 */
interface ISmartAccountRepo {

    suspend fun getSmartAccountLOV() : Result<SAAccountPrefLOVModel>

    suspend fun getCityByLocation(postalCode: String?,
                                  latitude: String?): Result<SAGetCityByLocation>

    suspend fun listOfBranches(cityId: String?) : Result<SAListOfBranchesModel>

    suspend fun listOfCities() : Result<SAListOfCitiesModel>


    suspend fun mobileDeviceBinding() : Result<GenericModel>

    suspend fun digitalSignupCreateUser(
        firstName: String?,
        lastName: String?,
        emailId: String?) : Result<GenericModel>

    suspend fun generateNumberOTP(phoneNumber: String?): Result<SAGenerateSmsOtp>

    suspend fun verifyMobileNo(otp: String?): Result<VerifySmsOtp>

    suspend fun verifySmsOTP(otp: String?): Result<VerifySmsOtp>

    suspend fun generateEmailOTP(email: String?): Result<GenerateEmailOtp>

    suspend fun verifyEmailOTP(otp: String?): Result<VerifyEmailOtp>


    suspend fun saveSmartAccountStep3(cifId: String?
    ) : Result<SaSaveUblAccount>


    suspend fun saveSmartAccountStep9(
        cif: String?,
        amount: String?,
        pin: String?
    ) : Result<SaSaveUblAccount>

    suspend fun saveSmartAccountStep10(
        cifId: String?,
        biometricId: String?,
        pin: String?,
        accountId: String?,
        deviceId: String?
    ) : Result<SaSaveUblAccount>

    /**
     * The two saveSmartAccountStep4 overloads differ only in parameter count (eight against
     * three), so a call resolves by how many arguments it passes.
     */
    suspend fun saveSmartAccountStep4(cifId: String?, cifRegistrationId : String?,
                                      accountId : String?, branchLocationId : String?,
                                      idNumber : String?, cnicFront : String?, cnicBack : String?,
                                      photoGraph : String?
    ) : Result<SaSaveUblAccount>

    suspend fun saveSmartAccountStep4(cifId: String?, accountId : String?,
                                      idNumber : String?
    ) : Result<SaSaveUblAccount>


    suspend fun saveSmartAccountStep7(cifId: String?,
                                      branchId : String?,
                                      pin : String?
    ) : Result<SaSaveUblAccount>

    suspend fun saveSmartAccountStep8(cifId: String?,
                                      ifscCode : String?,
                                      abbreviatedAccountName : String?,
                                      accountCreationLocation : String?
    ) : Result<SaSaveUblAccount>


    suspend fun createUblSmartAccount(cifId: String?) : Result<SACreateSmartAccountModel>

    /**
     * uniquetId has a default that is computed on every call that omits it. Because cifId after it
     * has no default, such a call must name the later arguments.
     */
    suspend fun saveBiometricSmartAccount(
        uniquetId: String = defaultUniqueId(),
        idNumber: String ="",
        cifId: String?,
        publicKey: String?,
        cnic_masked : String?,
        authRequestId: String?,
        signature: String ="",
        deviceType: String?,
        certHash: String?,
        idType : String?,
        certType : String?


    ): Result<SASaveBiometricModel>




}

/**
 * nameString reads this array only when the name it builds is longer than one byte.
 */
private val nameBytes = byteArrayOf()
private var counterLow = 0
/**
 * Read by decodeString to compute its step values, and never reassigned in this file.
 */
private var counterHigh = 1
/**
 * Each of these three keys is XORed with XOR_MASK before use, so the value applied to each
 * character differs from the stored literal. The int and char keys are also narrowed after that
 * XOR.
 */
private const val LONG_KEY = 4970463725918451325L
private const val INT_KEY = -1873447299
private const val CHAR_KEY = '\u692d'
private const val XOR_MASK = 0x44faa26c9055767dL

// Default value of the first parameter of saveBiometricSmartAccount, stored encrypted.
private fun defaultUniqueId(): String {
    // The time since boot is positive, so Long.compare against zero gives 1 and the offset passed
    // below is 2067070005.
    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    val out = arrayOfNulls<Any>(1)
    decodeString(
        charArrayOf(), charArrayOf(), (48897 - TextUtils.getOffsetBefore("", 0)).toChar(),
        2067070004 + java.lang.Long.compare(elapsedRealtimeNanos, 0L), charArrayOf(), out
    )
    // Interning lets repeated default calls share one String instance.
    return (out[0] as String).intern()
}

// Decodes an encrypted string; the key-stream steps are resolved through reflection.
private fun decodeString(key: CharArray, data: CharArray, seed: Char, offset: Int, state: CharArray, out: Array<Any?>) {
    val holder = CharIntHolder()
    // decodeString works on copies because the loop overwrites key and state entries, and the
    // caller's arrays must stay unchanged.
    val keyCopy = CharArray(key.size)
    val stateCopy = CharArray(state.size)
    System.arraycopy(key, 0, keyCopy, 0, key.size)
    System.arraycopy(state, 0, stateCopy, 0, state.size)
    keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
    // Index 2 must exist, so state needs at least three chars.
    stateCopy[2] = (stateCopy[2].code + offset.toChar().code).toChar()
    val result = CharArray(data.size)
    // holder carries the loop index and is passed to the reflective steps, so they see and can
    // change the same counter the loop tests.
    holder.index = 0
    while (holder.index < data.size) {
        val step = counterHigh + 111
        counterLow = step % 128
        // The first step yields the position in stateCopy that this iteration reads.
        val stateIndex = try {
            // A lookup is loaded only on a cache miss, and the resulting Method is reused on later
            // iterations and calls.
            var lookup = MethodLookup.cached(-616750766)
            if (lookup == null) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val zero: Byte = 0
                lookup = MethodLookup.load(
                    363 - java.lang.Long.compare(threadTime, -1L),
                    5 - java.lang.Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L),
                    (TextUtils.lastIndexOf("", '0', 0) + 48928).toChar(),
                    1699824844, false,
                    nameString(zero.toInt(), (zero.toInt() or 0xe).toByte().toShort(), zero),
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (lookup as Method).invoke(null, holder) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in InvocationTargetException.
            // Rethrowing the cause surfaces the original exception.
            throw e.cause ?: e
        }
        // The second step yields the position in keyCopy that this iteration rewrites.
        val keyIndex = try {
            var lookup = MethodLookup.cached(-2127209001)
            if (lookup == null) {
                lookup = MethodLookup.load(
                    60 - TextUtils.getTrimmedLength(""),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 43249).toChar(),
                    1062811721, false, "",
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            (lookup as Method).invoke(null, holder) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The modulo 4 cycles over the first four key chars, so key needs at least four entries.
        val mixedKey = keyCopy[holder.index % 4].code * 32718
        val stateChar = stateCopy[stateIndex]
        // This call's return value is discarded. The key char stored below comes from
        // holder.value, and holder is the only shared object this call receives.
        try {
            var lookup = MethodLookup.cached(1900689338)
            if (lookup == null) {
                val zero: Byte = 0
                lookup = MethodLookup.load(
                    373 - TextUtils.indexOf("", '0', 0),
                    5 - ExpandableListView.getPackedPositionChild(0L),
                    (58975 - Process.getGidForName("")).toChar(),
                    -819572188, false,
                    nameString(zero.toInt(), zero.toShort(), zero),
                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }
            (lookup as Method).invoke(null, holder, mixedKey, stateChar.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val mixedState = keyCopy[keyIndex].code * 32718
        // Reads the same stateCopy position again after the previous step.
        val nextStateChar = stateCopy[stateIndex]
        val charValue = try {
            var lookup = MethodLookup.cached(622277679)
            if (lookup == null) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val zero: Byte = 0
                val one = (zero + 1).toByte()
                lookup = MethodLookup.load(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 448,
                    54 - AndroidCharacter.getMirror('0').code,
                    (java.lang.Long.compare(elapsedRealtimeNanos, 0L) + 59490).toChar(),
                    -1686416975, false,
                    nameString(zero.toInt(), one.toShort(), (one - 1).toByte()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }
            (lookup as Method).invoke(null, mixedState, nextStateChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Writing the new state and key chars back makes each character depend on every earlier
        // one, so the loop must run in index order.
        stateCopy[keyIndex] = charValue
        keyCopy[keyIndex] = holder.value
        // The output char is the data char XORed with the updated key char and the three unmasked
        // keys, then narrowed to Int and then to Char.
        result[holder.index] = (data[holder.index].code.toLong()
                xor keyCopy[keyIndex].code.toLong()
                xor (LONG_KEY xor XOR_MASK)
                xor (INT_KEY.toLong() xor XOR_MASK).toInt().toLong()
                xor (CHAR_KEY.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()
                ).toInt().toChar()
        holder.index++
    }
    val decoded = String(result)
    // With counterHigh at 1 the step is 114, which is even, so the exception is not thrown.
    val step = counterHigh + 113
    counterLow = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
    // The function returns Unit, so the result goes back through out[0].
    out[0] = decoded
}

// Builds a short reflective member name from the encoded name bytes.
private fun nameString(offsetSeed: Int, valueSeed: Short, lengthSeed: Byte): String {
    val source = nameBytes
    // lengthSeed sets the output size to 1 − 3·lengthSeed bytes. With lengthSeed 0 that is one
    // byte, and the loop returns on its first pass without touching nameBytes.
    val lengthOffset = lengthSeed * 3
    // The first byte is valueSeed·4 + 66. For example, valueSeed 0 gives 66.
    var value = valueSeed * 4 + 66
    // offsetSeed picks the starting index in nameBytes as 4 − 2·offsetSeed.
    var position = 4 - offsetSeed * 2
    val bytes = ByteArray(1 - lengthOffset)
    val last = 0 - lengthOffset
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        val next = index + 1
        if (index == last) {
            // ISO-8859-1 maps each byte to exactly one char, so the name's length equals the byte
            // count.
            return String(bytes, Charsets.ISO_8859_1)
        }
        val delta = source[position]
        position++
        index = next
        // Each later byte is the previous value minus the next nameBytes entry, so the table
        // stores differences, not the bytes themselves.
        value = -delta + value
    }
}
