/*
 * Builds encrypted form bodies for profile and CIF requests and sends each one through
 * NetworkHelper.safeApiCall, using a profile API service chosen for the live or the test server.
 * Every public suspend function follows the same path: FormBody.withArgs with a set of session and
 * auth fields, then add() pairs of a decoded, interned field name and an encrypted value, then
 * build(), then safeApiCall with that body, a lambda calling the service, and the response class.
 * Field names are produced at call time by two private decoders. decodeBlockString runs 64-bit
 * blocks through 16 rounds keyed from intTable, and decodeCharString transforms a slice of
 * charTable. Both decoders pass per-element work to methods fetched through MethodLookup and
 * called reflectively, and unwrapping rethrows the underlying failure of those calls.
 */
package app.com.brd.data.repo

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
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

import app.com.brd.data.api.services.BaseProfileApiService
import app.com.brd.data.api.services.DevProfileApiService
import app.com.brd.data.api.services.LiveProfileApiService
import app.com.brd.data.models.accountsmodels.AccountStatementPDF
import app.com.brd.data.models.profilemodels.CIFAllowedToEdit
import app.com.brd.data.models.profilemodels.CIFInfo
import app.com.brd.data.models.profilemodels.CIFLov
import app.com.brd.data.models.profilemodels.DoCustomerFeedback
import com.veldarex.tempbase.tempdata.models.profile.IsLoginNameExistResponseModel
import app.com.brd.data.models.profilemodels.QuickTransferToAccount

import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.deviceID
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.device_id
import com.veldarex.shared.data.api.helper.relationShipID
import com.veldarex.shared.data.api.helper.relationshipID
import com.veldarex.shared.data.api.helper.strDeviceID
import com.veldarex.shared.data.api.helper.strDeviceId
import com.veldarex.shared.data.api.helper.strDeviceInfo
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strToken
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.tokenLowerCase
import com.veldarex.shared.data.api.helper.sessionId
import com.veldarex.shared.data.api.helper.userId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.tempbase.tempdata.models.otp.GenerateOTP

import app.reflect.IntArrayUtils
import app.reflect.IntHolder2
import guard.MethodLookup

import java.lang.reflect.Method

import okhttp3.FormBody

/**
 * A Kotlin object, so one instance holds the tables and the current service for the whole process;
 * every request function reads the shared profileApiService field.
 */
object ProfileRepo : BaseRepo() {
    // Encoded tables the form field names are decoded from
    private val intTable = intArrayOf()
    /**
     * The decoders read charTable and intTable in full on every call, so their sizes set how much
     * work each field-name lookup does.
     */
    private val charTable = charArrayOf()
    /**
     * methodName reads this array by running position, and decodeCharString also passes its size,
     * cast to a byte, as the seed when it builds a method name.
     */
    private val nameBytes = byteArrayOf()

    /**
     * Chosen once, when the object is first initialised: DevProfileApiService when
     * NetworkBuilder.isTestServer() is true, LiveProfileApiService otherwise.
     */
    internal var profileApiService: BaseProfileApiService = NetworkBuilder.initializeService(
        if (!NetworkBuilder.isTestServer()) LiveProfileApiService::class.java else DevProfileApiService::class.java
    )

    /**
     * Makes the same choice as the initialiser, with the condition written the other way round, so
     * after the test-server flag changes this must run or the field keeps the old service. The
     * request lambdas read the field when they are invoked, so a reInit before a call takes effect
     * for that call.
     */
    override fun reInit() {
        profileApiService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevProfileApiService::class.java else LiveProfileApiService::class.java
        )
    }

    /**
     * Sends the culture value alongside the caller's session fields and returns the parsed
     * CIFInfo.CifData.
     */
    suspend fun getCIFData(culture: String): Result<CIFInfo.CifData> {
        // Uses the str-prefixed user and session helpers with deviceId and token, which is a
        // different helper set from getCifLov; the culture value is encrypted, while the name it
        // is paired with is decoded each time.
        val body = FormBody.withArgs(
            strUserId, strSessionId, deviceId, token
        ).add(
            decodeBlockString(22 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf()).intern(),
            culture.encrypt()
        )
            .build()
        // The same body instance is both handed to safeApiCall and captured by the lambda, so both
        // see identical fields.
        return NetworkHelper.safeApiCall(
            body,
            call = { profileApiService.getCIFData(body) },
            clazz = CIFInfo.CifData::class.java
        )
    }

    /**
     * Takes no input of its own; the body holds only the four session and auth fields.
     */
    suspend fun getCifLov(): Result<CIFLov> {
        // Uses the lower-case token helper and deviceID, not the str-prefixed set used by
        // getCIFData.
        val body = FormBody.withArgs(
            userId, tokenLowerCase, sessionId, deviceID
        ).build()
        return NetworkHelper.safeApiCall(
            body,
            call = { profileApiService.getCIFLov(body) },
            clazz = CIFLov::class.java
        )
    }

    // Decodes a form field name from 64-bit blocks run through 16 Feistel rounds
    private fun decodeBlockString(length: Int, blocks: IntArray): String {
        // state carries index, left and right and is passed as an argument into the reflective
        // calls, so those calls can read and change the loop position and the two halves.
        val state = IntArrayUtils()
        // chunk is reused as scratch space for each block, first to split the input ints into
        // halves and then to split the output.
        val chunk = CharArray(4)
        // Two chars per input int, because each 32-bit int yields a high and a low 16-bit char;
        // for example, 4 ints give 8 chars.
        val chars = CharArray(blocks.size * 2)
        // This pass only sets how many keys are copied below
        val firstKeys = intTable
        // Each element of intTable is replaced by the Int that the looked-up static method returns
        // for it; the null receiver in invoke means the method must be static.
        val firstDecoded = IntArray(firstKeys.size)
        for (i in firstKeys.indices) {
            // MethodLookup.cached returns a method stored under the key, and MethodLookup.load is
            // only evaluated when that is null, through the elvis operator.
            firstDecoded[i] = unwrapping {
                val method = MethodLookup.cached(-642622809) ?: MethodLookup.load(
                    511 - (ViewConfiguration.getTapTimeout() shr 16),
                    signOf(ViewConfiguration.getScrollFriction()) + 2,
                    (TextUtils.indexOf("", '0', 0, 0) + 37199).toChar(),
                    1742618425, false, methodName(0, 0, 0),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
                (method as Method).invoke(null, firstKeys[i]) as Int
            }
        }
        // Both passes read intTable, so keyCount equals the size of decodedKeys, and the copy
        // below takes every decoded key.
        val keyCount = firstDecoded.size
        // keys must end up with at least 18 entries, because the rounds read keys[0] to keys[15]
        // and the final step reads keys[16] and keys[17].
        val keys = IntArray(keyCount)
        val tableKeys = intTable
        val decodedKeys = IntArray(tableKeys.size)
        for (i in tableKeys.indices) {
            decodedKeys[i] = unwrapping {
                val method = MethodLookup.cached(-642622809) ?: MethodLookup.load(
                    AndroidCharacter.getMirror('0').code + 463,
                    4 - SystemClock.uptimeMillis().compareTo(0L),
                    (signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 37198).toChar(),
                    1742618425, false, methodName(0, 0, 0),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
                (method as Method).invoke(null, tableKeys[i]) as Int
            }
        }
        // The copy into a separate array matters because permuteKeys mutates keys in place, twice
        // per block.
        System.arraycopy(decodedKeys, 0, keys, 0, keyCount)
        // The loop walks blocks two ints at a time: each pass reads blocks[index] and blocks[index
        // + 1], so blocks needs an even size.
        state.index = 0
        // No line in this loop assigns state.index directly; only the reflective call that
        // receives state can move it between passes.
        while (state.index < blocks.size) {
            // Each int is split into its top 16 bits and its bottom 16 bits as chars; for example,
            // 0x12345678 gives 0x1234 and 0x5678.
            chunk[0] = (blocks[state.index] shr 16).toChar()
            chunk[1] = blocks[state.index].toChar()
            chunk[2] = (blocks[state.index + 1] shr 16).toChar()
            chunk[3] = blocks[state.index + 1].toChar()
            // Rebuilds the same int from its halves: (0x1234 shl 16) + 0x5678 is 0x12345678. The
            // low char is unsigned, so nothing carries into the high half.
            state.left = (chunk[0].code shl 16) + chunk[1].code
            state.right = (chunk[2].code shl 16) + chunk[3].code
            // Applied before the rounds, and again after the output is formed, so the key order
            // seen by each block depends on how many blocks came before it.
            IntArrayUtils.permuteKeys(keys)
            var round = 0
            // Exactly 16 rounds, each consuming one key in order from keys[0] to keys[15].
            while (round < 16) {
                // The left half is keyed first, and only the keyed value goes through
                // IntArrayUtils.mix and then the reflective round function, which also receives
                // state.
                state.left = state.left xor keys[round]
                val mixed = IntArrayUtils.mix(state.left)
                // The round output becomes the new right half while the old right half moves to
                // the left, so the two halves swap roles every round.
                val result = unwrapping {
                    val method = MethodLookup.cached(1115630962) ?: MethodLookup.load(
                        535 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        3 - Color.alpha(0),
                        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        -65845012, false, methodName(0, 0, 1),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                }
                // The order of these two assignments matters: left must take the old right before
                // right is overwritten with result.
                state.left = state.right
                state.right = result
                round++
            }
            // Undoes the swap made in the last round, so the final whitening is applied to the
            // halves in their pre-swap positions.
            val swap = state.left
            state.left = state.right
            state.right = swap
            // The two keys left after the rounds whiten the halves: keys[16] goes into right and
            // keys[17] into left.
            state.right = state.right xor keys[16]
            state.left = state.left xor keys[17]
            // ushr takes the top 16 bits without sign extension, and toChar keeps only the bottom
            // 16 bits, so each half becomes two chars.
            chunk[0] = (state.left ushr 16).toChar()
            chunk[1] = state.left.toChar()
            chunk[2] = (state.right ushr 16).toChar()
            chunk[3] = state.right.toChar()
            // Second permutation for this block, which changes the keys the next block starts
            // from.
            IntArrayUtils.permuteKeys(keys)
            // Output goes at index * 2, so with index moving by two ints per pass, the pass at
            // index 0 fills chars 0 to 3 and the pass at index 2 fills chars 4 to 7.
            chars[state.index * 2] = chunk[0]
            chars[state.index * 2 + 1] = chunk[1]
            chars[state.index * 2 + 2] = chunk[2]
            chars[state.index * 2 + 3] = chunk[3]
            // The method here is looked up with an empty name string, unlike the others, which use
            // methodName; it receives state twice and its result is discarded.
            unwrapping {
                val method = MethodLookup.cached(-286704317) ?: MethodLookup.load(
                    25 - signOf(ViewConfiguration.getScrollFriction()),
                    TextUtils.indexOf("", "", 0, 0) + 6,
                    (10248 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                    1350916317, false, "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, state, state)
            }
        }
        // Keeps only the first length chars, dropping any padding in the last block; length must
        // not exceed blocks.size * 2, so 2 ints with length 3 keep 3 of 4 chars.
        return String(chars, 0, length)
    }

    /**
     * Sends a full mailing-address update and returns the service's GenericModel.
     */
    suspend fun mailingAddressCifUpdate(
        applicationUserId: String,
        cifAddressId: String,
        isAtworkTheSame: String,
        procedureName: String,
        addressline1: String,
        addressline2: String,
        addressline3: String,
        country: String,
        city: String,
        businessPlace: String,
        statementCode: String,
        emailCode: String,
        smsCode: String,
        phoneCode: String
    ): Result<GenericModel> {
        // Every value is encrypted except APIHelper.deviceInfo, which is sent as given.
        // APIHelper.area, longitude and latitude are read from shared helper state, not taken from
        // the parameters. Several calls to decodeCharString repeat the same flags, which only
        // yields the same name if the spec arguments are also the same.
        val body = FormBody.withArgs(
            userId, relationshipID, sessionId, deviceID, tokenLowerCase
        ).add(
            decodeCharString(false, byteArrayOf(1, 1, 0, 0, 1, 1, 1, 0, 0, 0, 0), intArrayOf()).intern(),
            applicationUserId.encrypt()
        ).add(
            decodeBlockString(7 - ((Process.getThreadPriority(0) + 20) shr 6), intArrayOf()).intern(),
            cifAddressId.encrypt()
        ).add(
            decodeCharString(false, byteArrayOf(0, 0, 1, 1), intArrayOf()).intern(),
            isAtworkTheSame.encrypt()
        ).add(
            decodeCharString(true, byteArrayOf(), intArrayOf()).intern(),
            APIHelper.area.encrypt()
        ).add(
            decodeCharString(true, byteArrayOf(), intArrayOf()).intern(),
            procedureName.encrypt()
        ).add(
            decodeCharString(false, byteArrayOf(), intArrayOf()).intern(),
            addressline1.encrypt()
        ).add(
            decodeBlockString(
                52 - AndroidCharacter.getMirror('0').code,
                intArrayOf(-1271673710, -607271003)
            ).intern(), addressline2.encrypt()
        ).add(
            decodeCharString(
                true,
                byteArrayOf(1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1),
                intArrayOf()
            ).intern(), addressline3.encrypt()
        ).add(
            decodeBlockString((ViewConfiguration.getEdgeSlop() shr 16) + 5, intArrayOf()).intern(),
            country.encrypt()
        ).add(
            decodeCharString(false, byteArrayOf(0, 0, 0, 0, 1, 1, 0, 1, 1, 1), intArrayOf()).intern(),
            city.encrypt()
        ).add(
            decodeBlockString(9 - Drawable.resolveOpacity(0, 0), intArrayOf()).intern(),
            APIHelper.longitude.encrypt()
        ).add(
            decodeBlockString(8 - Drawable.resolveOpacity(0, 0), intArrayOf()).intern(),
            APIHelper.latitude.encrypt()
        ).add(
            decodeBlockString(11 - MotionEvent.axisFromString(""), intArrayOf()).intern(),
            businessPlace.encrypt()
        ).add(
            decodeBlockString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 9, intArrayOf()).intern(),
            statementCode.encrypt()
        ).add(
            decodeBlockString(KeyEvent.getDeadChar(0, 0) + 13, intArrayOf()).intern(),
            emailCode.encrypt()
        )
            .add(decodeCharString(true, null, intArrayOf()).intern(), smsCode.encrypt())
            .add(
                decodeCharString(false, byteArrayOf(1, 1, 1, 1, 1), intArrayOf()).intern(),
                phoneCode.encrypt()
            )
            .add(decodeCharString(true, null, intArrayOf()).intern(), APIHelper.deviceInfo)
            .build()
        // Named arguments are used here, but the call is the same as the positional form in the
        // other functions: a body, a lambda and a response class.
        return NetworkHelper.safeApiCall(
            formBody = body,
            call = { profileApiService.cifUpdate(body) },
            clazz = GenericModel::class.java
        )
    }

    /**
     * Asks whether a given address may be edited and returns CIFAllowedToEdit; only cifAddressId
     * is added beyond the four session fields.
     */
    suspend fun cifAllowedEdit(cifAddressId: String): Result<CIFAllowedToEdit> {
        // Unlike getCIFData, this order starts with userId and uses the lower-case token helper.
        val body = FormBody.withArgs(userId, deviceID, tokenLowerCase, sessionId)
            .add(
                decodeBlockString(15 - ((Process.getThreadPriority(0) + 20) shr 6), intArrayOf()).intern(),
                cifAddressId.encrypt()
            ).build()
        // The lambda calls cifAllowEdit on whichever service is current when safeApiCall invokes
        // it.
        return NetworkHelper.safeApiCall(
            body,
            call = { profileApiService.cifAllowEdit(body) },
            clazz = CIFAllowedToEdit::class.java
        )
    }

    /**
     * Sends an address update tied to a verification step, with street-level detail, and returns
     * GenericModel.
     */
    suspend fun cifUpdateBioVerification(
        applicationUserId: String,
        congisoraId: String,
        relationshipId: String,
        addressType: String,
        verificationType: String,
        isAtworkTheSame: String,
        street: String,
        streetNumber: String,
        addressLineThree: String,
        addressLineFour: String,
        addressLineFive: String,
        streetId: String,
        buildingNumber: String,
        apartment: String,
        floor: String,
        country: String,
        city: String,
        town: String,
        predefinedPlace: String,
        statementCode: String,
        smsOTP: String,
        emailCode: String,
        phoneCode: String,
        verificationCode: String
    ): Result<GenericModel> {
        // Uses relationShipID, not the relationshipID helper used by mailingAddressCifUpdate.
        // verificationType, isAtworkTheSame, street, streetNumber, addressLineFour,
        // addressLineFive, streetId, buildingNumber and deviceInfo are added as given, while the
        // other values are encrypted. The lengths passed to decodeBlockString come from constants
        // combined with platform calls on zero arguments. For example, Color.rgb(0, 0, 0) is
        // opaque black, -16777216, so adding 16777229 gives 13 characters.
        val body = FormBody.withArgs(
            userId, relationShipID, sessionId, deviceID, tokenLowerCase
        )
            .add(
                decodeCharString(false, byteArrayOf(1, 1, 0, 0, 1, 1, 1, 0, 0, 0, 0), intArrayOf()).intern(),
                applicationUserId.encrypt()
            )
            .add(
                decodeBlockString(7 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), intArrayOf()).intern(),
                congisoraId.encrypt()
            )
            .add(
                decodeCharString(false, byteArrayOf(0, 0, 1, 1), intArrayOf()).intern(),
                relationshipId.encrypt()
            )
            .add(decodeCharString(true, byteArrayOf(), intArrayOf()).intern(), APIHelper.area.encrypt())
            .add(
                decodeBlockString(Color.rgb(0, 0, 0) + 16777229, intArrayOf()).intern(),
                addressType.encrypt()
            )
            .add(decodeCharString(true, byteArrayOf(), intArrayOf()).intern(), verificationType)
            .add(decodeCharString(true, byteArrayOf(), intArrayOf()).intern(), isAtworkTheSame)
            .add(decodeBlockString(14 - Gravity.getAbsoluteGravity(0, 0), intArrayOf()).intern(), street)
            .add(
                decodeBlockString(
                    13 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    intArrayOf()
                ).intern(), streetNumber
            )
            .add(
                decodeBlockString((Process.myPid() shr 22) + 12, intArrayOf()).intern(),
                addressLineThree.encrypt()
            )
            .add(
                decodeCharString(true, byteArrayOf(0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 1), intArrayOf()).intern(),
                addressLineFour
            )
            .add(decodeCharString(true, byteArrayOf(), intArrayOf()).intern(), addressLineFive)
            .add(decodeBlockString(13 - Color.argb(0, 0, 0, 0), intArrayOf()).intern(), streetId)
            .add(
                decodeBlockString(11 - KeyEvent.getModifierMetaStateMask().toByte(), intArrayOf()).intern(),
                buildingNumber
            )
            .add(decodeCharString(true, byteArrayOf(), intArrayOf()).intern(), apartment.encrypt())
            .add(decodeCharString(false, byteArrayOf(), intArrayOf()).intern(), country.encrypt())
            .add(
                decodeBlockString(
                    3 - TextUtils.lastIndexOf("", '0'),
                    intArrayOf(-1271673710, -607271003)
                ).intern(), floor.encrypt()
            )
            .add(
                decodeCharString(
                    true,
                    byteArrayOf(1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1),
                    intArrayOf()
                ).intern(), city.encrypt()
            )
            .add(
                decodeBlockString(5 - (ViewConfiguration.getScrollDefaultDelay() shr 16), intArrayOf()).intern(),
                town.encrypt()
            )
            .add(
                decodeCharString(false, byteArrayOf(0, 0, 0, 0, 1, 1, 0, 1, 1, 1), intArrayOf()).intern(),
                predefinedPlace.encrypt()
            )
            .add(
                decodeBlockString(View.getDefaultSize(0, 0) + 9, intArrayOf()).intern(),
                APIHelper.longitude.encrypt()
            )
            .add(
                decodeBlockString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 8, intArrayOf()).intern(),
                APIHelper.latitude.encrypt()
            )
            .add(
                decodeBlockString(
                    signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 12,
                    intArrayOf()
                ).intern(), statementCode.encrypt()
            )
            .add(decodeBlockString(View.MeasureSpec.getMode(0) + 9, intArrayOf()).intern(), smsOTP.encrypt())
            .add(decodeBlockString(13 - Color.blue(0), intArrayOf()).intern(), emailCode.encrypt())
            .add(decodeCharString(true, null, intArrayOf()).intern(), phoneCode.encrypt())
            .add(
                decodeCharString(false, byteArrayOf(1, 1, 1, 1, 1), intArrayOf()).intern(),
                verificationCode.encrypt()
            )
            .add(decodeCharString(true, null, intArrayOf()).intern(), APIHelper.deviceInfo).build()
        // Posts through cifUpdateBioVerification, with GenericModel as the parse target.
        return NetworkHelper.safeApiCall(
            formBody = body,
            call = { profileApiService.cifUpdateBioVerification(body) },
            clazz = GenericModel::class.java
        )
    }

    // Decodes a form field name from the char table: offset, chaining, rotation, reversal and shift
    private fun decodeCharString(reverse: Boolean, flags: ByteArray?, spec: IntArray): String {
        // state.index is the shared position for the chaining, reversal and shift loops, and it is
        // reset to 0 before each one that uses it.
        val state = IntHolder2()
        // spec needs at least four entries, read in this order: offset, length, shift, rotation.
        val offset = spec[0]
        val length = spec[1]
        val shift = spec[2]
        val rotation = spec[3]
        val table = charTable
        // The whole charTable is decoded on every call, even though only length chars starting at
        // offset are used.
        val decodedTable = CharArray(table.size)
        for (i in table.indices) {
            // Each table char's code goes through the reflective method, and the result is cast to
            // Char.
            decodedTable[i] = unwrapping {
                val method = MethodLookup.cached(848394456) ?: MethodLookup.load(
                    signOf(TypedValue.complexToFloat(0)) + 78,
                    6 - KeyEvent.getDeadChar(0, 0),
                    (SystemClock.uptimeMillis().compareTo(0L) + 10755).toChar(),
                    -1929568954, false, methodName(0, 0, 6),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
                (method as Method).invoke(null, table[i].code) as Char
            }
        }
        // chars is a var so that the chaining and reversal steps can replace it with a new array
        // instead of writing in place.
        var chars = CharArray(length)
        // offset + length must not exceed the table size, or arraycopy throws.
        System.arraycopy(decodedTable, offset, chars, 0, length)
        // A null flags array skips chaining entirely. A non-null array, even an empty one, enters
        // the loop and must then have an entry for each of the length positions.
        if (flags != null) {
            val chained = CharArray(length)
            state.index = 0
            var previous = '\u0000'
            while (state.index < length) {
                // A flag of exactly 1 picks one combining method; any other byte value picks the
                // other one.
                if (flags[state.index].toInt() == 1) {
                    val position = state.index
                    val current = chars[state.index]
                    chained[position] = unwrapping {
                        val method = MethodLookup.cached(-712647920) ?: MethodLookup.load(
                            KeyEvent.normalizeMetaState(0) + 484,
                            6 - signOf(PointF.length(0.0f, 0.0f)),
                            (KeyEvent.normalizeMetaState(0) + 33512).toChar(),
                            1810480782, false, methodName(0, 0, 2),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    }
                } else {
                    // Same shape as the branch above, but the method comes from a different cache
                    // key and is looked up with an empty name.
                    val position = state.index
                    val current = chars[state.index]
                    chained[position] = unwrapping {
                        val method = MethodLookup.cached(2099920266) ?: MethodLookup.load(
                            72 - View.combineMeasuredStates(0, 0),
                            5 - ExpandableListView.getPackedPositionChild(0L),
                            (18001 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            -1018800108, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    }
                }
                // previous takes the chained output, not the original input char, which is what
                // makes the chaining cumulative.
                previous = chained[state.index]
                // This is the only call in the chaining loop that can move state.index; it
                // receives state twice and its method name is seeded from nameBytes.size.
                unwrapping {
                    val method = MethodLookup.cached(541561906) ?: MethodLookup.load(
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 460,
                        (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                        (54380 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                        -1641287252, false, methodName(0, 0, nameBytes.size.toByte()),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            // After chaining, chained replaces chars, and the later steps work on the chained
            // text.
            chars = chained
        }
        // Rotates left by rotation places, and rotation must not exceed length. For example, with
        // "ABCDE" and rotation 2, split is 3, the copy's AB go to positions 3 and 4 and CDE to 0
        // to 2, giving "CDEAB".
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            // split is the count of chars that move to the front.
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Reversal runs after rotation, and the order matters: "CDEAB" reversed is "BAEDC",
        // whereas reversing first and then rotating would give a different string.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // Position i takes the char at length - i - 1, so position 0 takes the last char.
                reversed[state.index] = chars[length - state.index - 1]
                state.index = state.index + 1
            }
            chars = reversed
        }
        // Runs last, on the rotated and possibly reversed chars, and only for a positive shift.
        if (shift > 0) {
            state.index = 0
            while (state.index < length) {
                // Char minus Int lowers each code by shift; for example, code 0x68 with shift 3
                // becomes 0x65.
                chars[state.index] = chars[state.index] - shift
                state.index++
            }
        }
        // Builds the name from all length chars; nothing is trimmed here, unlike
        // decodeBlockString.
        return String(chars)
    }

    /**
     * Sends an address update for the OCR flow and returns GenericModel.
     */
    suspend fun cifUpdateOcr(
        applicationUserId: String,
        relationShipId: String,
        cifAddressId: String,
        verificationType: String,
        statementCode: String,
        procedureName: String,
        addressline1: String,
        addressline2: String,
        addressline3: String,
        country: String,
        city: String,
        phone: String,
        email: String,
        sms: String
    ): Result<GenericModel> {
        // Every value here is encrypted except APIHelper.deviceInfo; area, longitude and latitude
        // come from APIHelper rather than from the parameters.
        val body = FormBody.withArgs(
            userId, relationShipID, sessionId, deviceID, tokenLowerCase
        )
            .add(
                decodeCharString(false, byteArrayOf(1, 1, 0, 0, 1, 1, 1, 0, 0, 0, 0), intArrayOf()).intern(),
                applicationUserId.encrypt()
            )
            .add(
                decodeBlockString(View.resolveSizeAndState(0, 0, 0) + 7, intArrayOf()).intern(),
                relationShipId.encrypt()
            )
            .add(
                decodeCharString(false, byteArrayOf(0, 0, 1, 1), intArrayOf()).intern(),
                cifAddressId.encrypt()
            )
            .add(decodeCharString(true, byteArrayOf(), intArrayOf()).intern(), APIHelper.area.encrypt())
            .add(
                decodeCharString(true, byteArrayOf(), intArrayOf()).intern(),
                verificationType.encrypt()
            )
            .add(decodeCharString(false, byteArrayOf(), intArrayOf()).intern(), procedureName.encrypt())
            .add(
                decodeBlockString(
                    MotionEvent.axisFromString("") + 5,
                    intArrayOf(-1271673710, -607271003)
                ).intern(), statementCode.encrypt()
            )
            .add(
                decodeCharString(
                    true,
                    byteArrayOf(1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1),
                    intArrayOf()
                ).intern(), addressline1.encrypt()
            )
            .add(
                decodeBlockString(TextUtils.indexOf("", '0', 0) + 6, intArrayOf()).intern(),
                addressline2.encrypt()
            )
            .add(
                decodeCharString(false, byteArrayOf(0, 0, 0, 0, 1, 1, 0, 1, 1, 1), intArrayOf()).intern(),
                addressline3.encrypt()
            )
            .add(
                decodeBlockString(Process.getGidForName("") + 10, intArrayOf()).intern(),
                APIHelper.longitude.encrypt()
            )
            .add(
                decodeBlockString(8 - TextUtils.getCapsMode("", 0, 0), intArrayOf()).intern(),
                APIHelper.latitude.encrypt()
            )
            .add(
                decodeBlockString(11 - TextUtils.indexOf("", '0', 0, 0), intArrayOf()).intern(),
                country.encrypt()
            )
            .add(
                decodeBlockString(Drawable.resolveOpacity(0, 0) + 9, intArrayOf()).intern(),
                city.encrypt()
            )
            .add(
                decodeBlockString(12 - TextUtils.indexOf("", '0'), intArrayOf()).intern(),
                phone.encrypt()
            )
            .add(decodeCharString(true, null, intArrayOf()).intern(), email.encrypt())
            .add(
                decodeCharString(false, byteArrayOf(1, 1, 1, 1, 1), intArrayOf()).intern(),
                sms.encrypt()
            )
            .add(decodeCharString(true, null, intArrayOf()).intern(), APIHelper.deviceInfo).build()
        // Posts through cifUpdateOcr and parses the reply as GenericModel.
        return NetworkHelper.safeApiCall(
            formBody = body,
            call = { profileApiService.cifUpdateOcr(body) },
            clazz = GenericModel::class.java
        )
    }

    /**
     * Requests a PDF for the given ids and email, parsed as AccountStatementPDF.
     */
    suspend fun getAOFPdf(
        aofId: String,
        addressId: String,
        relationshipId: String,
        email: String
    ): Result<AccountStatementPDF> {
        // Uses the same session helper set as getCIFData. The last field always gets an encrypted
        // empty string as its value, not a parameter.
        val body = FormBody.withArgs(
            strUserId, strSessionId, deviceId, token
        ).add(
            decodeBlockString(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 15, intArrayOf()).intern(),
            aofId.encrypt()
        )
            .add(
                decodeCharString(false, byteArrayOf(), intArrayOf()).intern(),
                addressId.encrypt()
            ).add(
                decodeBlockString(10 - View.MeasureSpec.getSize(0), intArrayOf()).intern(),
                relationshipId.encrypt()
            ).add(
                decodeCharString(false, byteArrayOf(), intArrayOf()).intern(),
                email.encrypt()
            ).add(
                decodeCharString(false, byteArrayOf(), intArrayOf()).intern(),
                "".encrypt()
            )
            .build()
        // The response is parsed into AccountStatementPDF, the same model used for account
        // statements.
        return NetworkHelper.safeApiCall(
            body,
            call = { profileApiService.getAOFPdf(body) },
            clazz = AccountStatementPDF::class.java
        )
    }

    /**
     * Fetches accounts linked to the given ids and returns QuickTransferToAccount.
     */
    suspend fun getAOFAccounts(aofId: String, addressId: String): Result<QuickTransferToAccount> {
        val body = FormBody.withArgs(
            strUserId, strSessionId, deviceId, token
        ).add(decodeBlockString(22 - View.combineMeasuredStates(0, 0), intArrayOf()).intern(), aofId.encrypt())
            .add(decodeCharString(false, byteArrayOf(), intArrayOf()).intern(), addressId.encrypt()).build()
        // Only the two ids are added beyond the session fields, and both are encrypted.
        return NetworkHelper.safeApiCall(
            body,
            call = { profileApiService.getAOFAccounts(body) },
            clazz = QuickTransferToAccount::class.java
        )
    }

    /**
     * Sends a feedback text with its source type and returns DoCustomerFeedback.
     */
    suspend fun doCustomerFeedBack(sourceType: String, feedback: String): Result<DoCustomerFeedback> {
        // Sends both userId and strUserId, along with device_id and IP, which is a wider set than
        // most of the other requests here.
        val body = FormBody.withArgs(
            userId, strUserId, strSessionId, device_id, IP, token
        ).add(decodeCharString(false, byteArrayOf(), intArrayOf()).intern(), sourceType.encrypt())
            .add(decodeCharString(true, byteArrayOf(), intArrayOf()).intern(), feedback.encrypt()).build()
        return NetworkHelper.safeApiCall(
            body,
            call = { profileApiService.doCustomerFeedBack(body) },
            clazz = DoCustomerFeedback::class.java
        )
    }

    /**
     * Sends feedback identifiers and header ids and returns GenerateOTP.GenerateOTPForAddition.
     */
    suspend fun customerFeedbackWithToken(
        channelId: String,
        userEamlId: String,
        cstUserId: String,
        cstSessionId: String,
        pageId: String,
        apiHeaderUserId: String,
        apiHeaderSessionId: String,
        deviceId: String
    ): Result<GenerateOTP.GenerateOTPForAddition> {
        // Inside this function, deviceId names the parameter and shadows the imported deviceId
        // helper; withArgs uses device_id, and the parameter is added encrypted as the last field.
        val body = FormBody.withArgs(
            token, IP, userId, strSessionId, device_id
        ).add(
            decodeBlockString((ViewConfiguration.getFadingEdgeLength() shr 16) + 14, intArrayOf()).intern(),
            channelId.encrypt()
        )
            .add(decodeCharString(false, byteArrayOf(), intArrayOf()).intern(), userEamlId.encrypt())
            .add(decodeCharString(true, byteArrayOf(), intArrayOf()).intern(), cstUserId.encrypt()).add(
                decodeBlockString(17 - Process.getElapsedCpuTime().compareTo(0L), intArrayOf()).intern(),
                cstSessionId.encrypt()
            ).add(decodeCharString(true, byteArrayOf(), intArrayOf()).intern(), pageId.encrypt()).add(
                decodeBlockString(10 - View.combineMeasuredStates(0, 0), intArrayOf()).intern(),
                apiHeaderUserId.encrypt()
            ).add(
                decodeCharString(true, byteArrayOf(), intArrayOf()).intern(),
                apiHeaderSessionId.encrypt()
            ).add(decodeCharString(false, byteArrayOf(), intArrayOf()).intern(), deviceId.encrypt())
            .build()
        return NetworkHelper.safeApiCall(
            body,
            call = { profileApiService.customerFeedbackWithToken(body) },
            clazz = GenerateOTP.GenerateOTPForAddition::class.java
        )
    }

    /**
     * Checks whether a login name exists and returns IsLoginNameExistResponseModel.
     */
    suspend fun isLoginNameExist(name: String): Result<IsLoginNameExistResponseModel> {
        // Sends no user id, only the str-prefixed session, device id, token and device-info
        // helpers with the encrypted name.
        val body = FormBody.withArgs(
            strSessionId, strDeviceID, strToken, strDeviceInfo
        ).add(decodeCharString(false, byteArrayOf(), intArrayOf()).intern(), name.encrypt()).build()
        return NetworkHelper.safeApiCall(
            body,
            call = { profileApiService.isLoginNameExist(body) },
            clazz = IsLoginNameExistResponseModel::class.java
        )
    }

    /**
     * Sets the notification language for the current user and returns GenericModel.
     */
    suspend fun setDefaultUserNotificationLanguage(languageId: String): Result<GenericModel> {
        // The single added field uses flags of 15 entries, so its spec length must not exceed 15.
        val body = FormBody.withArgs(
            strUserId, strToken, strSessionId, strDeviceId
        ).add(
            decodeCharString(
                false,
                byteArrayOf(0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1),
                intArrayOf()
            ).intern(), languageId.encrypt()
        ).build()
        return NetworkHelper.safeApiCall(
            body,
            call = { profileApiService.setDefaultUserNotificationLanguage(body) },
            clazz = GenericModel::class.java
        )
    }

    // Builds a reflective method name from nameBytes
    private fun methodName(start: Int, count: Int, seed: Byte): String {
        // Builds an ISO-8859-1 string in which the first byte is seed + 100 and each later byte
        // adds the next nameBytes value to a running total.
        val source = nameBytes
        // count * 4 + 1 bytes are produced, so a count of 0 gives one byte and never reads
        // nameBytes; methodName(0, 0, 0) returns one char with code 100.
        val size = count * 4 + 1
        var value = seed + 100
        // position is increased before each read, so the first read is nameBytes[4 - 3 * start].
        var position = 3 - start * 3
        val result = ByteArray(size)
        var index = 0
        // The loop ends only through the return, once next equals size.
        while (true) {
            val next = index + 1
            result[index] = value.toByte()
            // Each byte is read as ISO-8859-1, so every value from 0 to 255 becomes exactly one
            // char.
            if (next == size) {
                return String(result, Charsets.ISO_8859_1)
            }
            position++
            value += source[position]
            index = next
        }
    }

    /**
     * Returns 1, 0 or -1; NaN fails both tests and gives -1.
     */
    private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

    /**
     * Works the same way as the Float version, including -1 for NaN.
     */
    private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

    // Rethrows the cause of a failed reflective call, or the failure itself
    private inline fun <T> unwrapping(block: () -> T): T =
        try {
            // Inline, so block runs in the caller's frame, and a non-local return inside it would
            // leave the caller.
            block()
        } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException, so rethrowing
            // the cause surfaces the original error; a failure with no cause, such as a bad cast,
            // is rethrown as it is.
            throw e.cause ?: e
        }
}
