/*
 * Signs a user in, binds a mobile device and forwards biometric requests to a branch. It builds
 * form bodies, sends them through a login service, and turns a successful sign-in response into
 * state on the shared UserSession, APIHelper and DefaultAccount objects.
 * NetworkBuilder.isTestServer() picks the service when the repository is built and again on
 * reInit(), and each request reads it only when NetworkHelper.safeApiCall runs its lambda. Every
 * body starts from FormBody.withArgs, then adds values, most passed through encrypt(), under keys
 * produced at call time by the companion decoders. setMobSignInObject is the only method here that
 * writes UserSession and DefaultAccount.
 */
package com.veldarex.tempbase.tempdata.repo

import android.graphics.Color
import android.graphics.ImageFormat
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

import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.AppInfoProvider
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.DeviceInfoProvider
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.strDeviceID
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.hCode
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.isRooted
import com.veldarex.shared.data.api.helper.tncAccepted
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.strDeviceInfo
import com.veldarex.shared.data.api.helper.strIP
import com.veldarex.shared.data.api.helper.strToken
import com.veldarex.shared.data.api.helper.strDeviceId
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.tempbase.R
import com.veldarex.tempbase.tempdata.api.services.BaseLoginAPIService
import com.veldarex.tempbase.tempdata.api.services.DevLoginAPIService
import com.veldarex.tempbase.tempdata.api.services.LiveLoginAPIService
import com.veldarex.tempbase.tempdata.models.login.MobSignInRooted

import reflect.MethodLookup
import reflect.CharDecodeState
import app.reflect.IntArrayUtils

import java.lang.reflect.Method

import okhttp3.FormBody

/**
 * Implements BaseAuthRepo on top of BaseRepo and is open, so a subclass can override the empty
 * reInitService hook to rebuild its own services.
 */
open class BaseAuthRepoImpl : BaseRepo(), BaseAuthRepo {

    /**
     * Read inside each request lambda at call time, so a reInit made before a call changes which
     * service handles it.
     */
    var loginApiService: BaseLoginAPIService

    init {
        // Device id and hCode are encrypted into APIHelper on every construction, before any
        // request body can be built.
        APIHelper.deviceId = DeviceInfoProvider.deviceInfo.deviceId.encrypt()
        APIHelper.hCode = AppInfoProvider.appInfo.hCode.encrypt()
        // repoService has only a getter and no backing field, so reading it here, above its
        // declaration, is allowed and returns a service that already matches the current server
        // flag.
        loginApiService = repoService
    }

    override fun reInit() {
        // Re-reads repoService so a test or live switch in NetworkBuilder takes effect, and only
        // then calls the hook, so reInitService always sees the new loginApiService.
        loginApiService = this.repoService
        reInitService()
    }

    // Called by reInit() after the service has been re-created.
    open fun reInitService() {
    }

    private val repoService: BaseLoginAPIService
        get() {
            // Each read calls initializeService again with the dev or live interface; the cast
            // throws ClassCastException if the returned object does not implement
            // BaseLoginAPIService.
            return when (NetworkBuilder.isTestServer()) {
                true -> NetworkBuilder.initializeService(DevLoginAPIService::class.java) as BaseLoginAPIService
                else -> NetworkBuilder.initializeService(LiveLoginAPIService::class.java) as BaseLoginAPIService
            }
        }

    /**
     * Returns null whenever table1 has rows, whichever branch runs below. It returns a decoded
     * string only when table1 is null or empty, and in that case no session state is touched.
     */
    override fun setMobSignInObject(mobSignInRooted: MobSignInRooted): String? {
        // Decoded once and reused as the match value for isStaff, isCoolingPeriodActive, isFA,
        // isDefault and isAccountAmeen, and as the default for isDefaultLanguage, so all of these
        // checks change together if the literal does.
        val compareValue = decodeChars(
            1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            (9 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toByte(),
            charArrayOf('\u35b4')
        )
        val table1 = mobSignInRooted.outdtDataset?.table1
        if (!table1.isNullOrEmpty()) {
            // The !! throws NullPointerException if isInstantAllow is missing, and that happens
            // before isLoggedIn is set, so a throw here leaves isLoggedIn untouched.
            UserSession.isInstantQR = mobSignInRooted.isInstantAllow!!.toInt()
            UserSession.isLoggedIn = true
            // table2?.get(0) gives the default only when table2 is null; an empty table2 throws
            // IndexOutOfBoundsException instead, and the same holds for every table2 read below.
            UserSession.isOTPMode = mobSignInRooted.outdtDataset!!.table2?.get(0)?.isOTPMode ?: ""
            UserSession.isDefaultLanguage =
                mobSignInRooted.outdtDataset!!.table2?.get(0)?.isDefaultLanguage ?: compareValue
            UserSession.isGNBAllow = mobSignInRooted.outdtDataset!!.table2?.get(0)?.isGNBAllow ?: ""
            // The guard above proved table1 non-empty, so index 0 exists.
            UserSession.accountNo = mobSignInRooted.outdtDataset!!.table1!![0].accountNo

            // A null campaign list gives false, but an empty list makes first() throw
            // NoSuchElementException.
            UserSession.isLDC =
                mobSignInRooted.outdtDataset!!.luckyDrawCampaign?.first()?.isEligibleForLDC ?: false

            val whatsappAllow = mobSignInRooted.outdtDataset!!.table2?.get(0)?.isWhatsappAllow ?: ""
            val fallbackValue = decodeChars(
                1 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 6).toByte(),
                charArrayOf('\u35b0')
            )
            // An empty flag is replaced by a decoded fallback, and the result goes to toInt, so
            // any non-numeric value throws NumberFormatException.
            UserSession.isWhatsappAllow = whatsappAllow.ifEmpty {
                decodeChars(
                    ExpandableListView.getPackedPositionGroup(0L) + 1,
                    (5 - ImageFormat.getBitsPerPixel(0)).toByte(),
                    charArrayOf('\u35b0')
                )
            }.toInt()

            // Same pattern as isWhatsappAllow, but the empty case uses fallbackValue, decoded
            // above from a different one-char block.
            UserSession.isKisaanAccount = (mobSignInRooted.outdtDataset!!.table2?.get(0)?.isKisaanAccount ?: "")
                .ifEmpty { fallbackValue }.toInt()

            // Equality against a nullable field is false for null, so a missing isSTAFF leaves
            // isStaff false.
            UserSession.isStaff = mobSignInRooted.outdtDataset!!.table2?.get(0)?.isSTAFF == compareValue

            // Runs only when table2 is non-null. If table2 is null, the flags set above stay,
            // APIHelper credentials and DefaultAccount are not written, and the method falls
            // through to return null.
            mobSignInRooted.outdtDataset!!.table2?.let { table2List ->
                with(APIHelper) {
                    // All four values are checked with !! and encrypted; a missing one throws
                    // after the UserSession flags above have already been set.
                    sessionId = mobSignInRooted.strRetSessionId!!.encrypt()
                    token = mobSignInRooted.token!!.encrypt()
                    userId = table2List[0].userId!!.encrypt()
                    relationshipId = table2List[0].relationshipID!!.encrypt()
                }

                // The !! cannot fail here, because the guard at the top proved table1 non-empty.
                val fromTable1 = mobSignInRooted.outdtDataset!!.table1!!
                with(UserSession) {
                    cnic = table2List[0].CNIC!!
                    mobile = table2List[0].mobileNo
                    email = table2List[0].email
                    loginName = table2List[0].loginName!!
                    baseCurrencyTable2 = table2List[0].baseCCY
                    userId = table2List[0].userId ?: ""
                    dailyLimit = mobSignInRooted.strDailyLimit
                    // True whenever isAOF differs from the decoded literal, including when isAOF
                    // is null.
                    isAOFEnabled = table2List[0].isAOF != decodeChars(
                        1 - TypedValue.complexToFloat(0).compareTo(0.0f),
                        (Process.getElapsedCpuTime().compareTo(0L) + 3).toByte(),
                        charArrayOf('\u35d8')
                    )
                    isCoolingPeriodActive = table2List[0].isCoolingPeriodActive == compareValue
                    // An active cooling period forces isRestricted to true even when isTranAllow
                    // matches the decoded literal.
                    isRestricted = table2List[0].isTranAllow != decodeChars(
                        -KeyEvent.getModifierMetaStateMask().toByte(),
                        (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 68).toByte(),
                        charArrayOf('\u3607')
                    ) || table2List[0].isCoolingPeriodActive == compareValue
                    isFranchiseEnabled = table2List[0].isFA == compareValue
                    // Only an exact, case-sensitive match with the decoded literal sets the flag;
                    // null or any other value leaves it false.
                    isNewDeviceDetected = table2List[0].isNewDeviceDetected == decodeChars(
                        TextUtils.indexOf("", "", 0) + 1,
                        (68 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte(),
                        charArrayOf('\u3607')
                    )
                    roboBody = table2List[0].popupBody ?: ""
                    roboTitle = table2List[0].popupTitle ?: ""
                    // takeLast(3) returns the whole string when it is shorter than three chars.
                    // For example, mobileNo "03001234567" gives "567", which is inserted into the
                    // otp_msg format string.
                    val lastDigits = table2List[0].mobileNo.takeLast(3)
                    defaultOTPMessage = String.format(
                        SharedAppBuilder.applicationContext.getString(R.string.otp_msg),
                        lastDigits
                    )
                }

                // Copies the first row whose isDefault matches compareValue into DefaultAccount
                // and then breaks, so any later default rows are ignored; non-matching rows are
                // skipped with continue.
                for (account in fromTable1) {
                    if (account.isDefault != compareValue) {
                        continue
                    }
                    with(DefaultAccount) {
                        defaultAccountCurrency = account.ccy
                        defaultAccountId = account.registeredAccountId
                        accountHolderNameDefault = account.accountName
                        customerName = account.accountName
                        accountNumberDefaultNonPkr = account.accountNo
                        iban = account.iban
                        balanceInDefaultAccountNonPkr = account.balance
                        branchName = account.branchName
                        branchCode = account.brCode
                        accountAmeen = account.isAccountAmeen() == compareValue
                        branchCode = account.brCode
                        accountHolderName = account.accountName
                        accountNumberDefault = account.accountNo
                        branchCodePayee = account.brCode
                        baseCCYPayee = account.ccy
                        balanceInDefaultAccount = account.balance
                        accountType = account.accountTypeDesc

                        // account.privileges[0] checking first char
                        if (account.privileges[0] == '1') {
                            payAnyOneAccountId = account.registeredAccountId
                        }
                    }
                    break
                }

                // Assign the default account if not found one
                if (DefaultAccount.payAnyOneAccountId.isEmpty()) {
                    // There is no break here, so each qualifying row overwrites the previous one
                    // and the last one wins. With rows A "1..", B "0..", C "1..", DefaultAccount
                    // ends with C's values.
                    fromTable1.forEach {
                        if (it.privileges[0] == '1') {
                            DefaultAccount.run {
                                accountHolderName = it.accountName
                                accountNumberDefault = it.accountNo
                                payAnyOneAccountId = it.registeredAccountId
                                baseCCYPayee = it.ccy
                                balanceInDefaultAccount = it.balance
                            }
                        }
                    }
                }

                // Still no payable account: flag it by the payee currency
                if (DefaultAccount.payAnyOneAccountId.isEmpty()) {
                    // baseCCYPayee holds whatever the default row or the fallback loop left, and
                    // it is compared case-insensitively with a decoded currency key. A match sets
                    // noPayableAccountFound; any other value sets isForeignCurrencyAccount; both
                    // paths return null.
                    val currencyKey = decodeChars(
                        3 - AudioTrack.getMinVolume().compareTo(0.0f),
                        (TextUtils.lastIndexOf("", '0', 0) + 8).toByte(),
                        charArrayOf()
                    )
                    if (DefaultAccount.baseCCYPayee.equals(currencyKey, ignoreCase = true)) {
                        UserSession.noPayableAccountFound = true
                        return null
                    } else {
                        UserSession.isForeignCurrencyAccount = true
                    }
                }
                return null
            }
            return null
        }
        // The decoded string is returned only for a missing or empty table1, so callers can tell
        // the two outcomes apart by null versus non-null.
        return decodeInts(159 - TextUtils.getOffsetAfter("", 0), intArrayOf())
    }

    /**
     * The encrypted credentials are stored on APIHelper first, then passed through encrypt() once
     * more when they are added to the body below.
     */
    override suspend fun mobSignInRooted(encryptedUsername: String, encryptedPassword: String): Result<MobSignInRooted> {
        APIHelper.usernameEncrypted = encryptedUsername
        APIHelper.passwordEncrypted = encryptedPassword
        // withArgs seeds the builder with the shared fields named by these constants. Each add
        // below appends one call-specific field under a key decoded at call time.
        val builder = FormBody.withArgs(
            IP, strDeviceID, strSessionId, hCode, token, isRooted, tncAccepted
        )
        // isTouchId is added as stored, without encrypt(), unlike every other value this method
        // adds itself.
        builder.add(decodeInts(MotionEvent.axisFromString("") + 13, intArrayOf()), APIHelper.isTouchId)
        builder.add(
            decodeChars(9 - View.resolveSize(0, 0), (108 - TextUtils.getOffsetBefore("", 0)).toByte(), charArrayOf()),
            APIHelper.usernameEncrypted.encrypt()
        )
        builder.add(
            decodeInts(Process.getGidForName("") + 12, intArrayOf()),
            APIHelper.passwordEncrypted.encrypt()
        )
        // Longitude and latitude are read from APIHelper while the body is built, so they reflect
        // whatever was last stored there.
        builder.add(
            decodeChars(
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 8,
                (View.MeasureSpec.makeMeasureSpec(0, 0) + 70).toByte(),
                charArrayOf()
            ),
            APIHelper.longitude.encrypt()
        )
        builder.add(
            decodeChars(
                TextUtils.getOffsetBefore("", 0) + 8,
                (101 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte(),
                charArrayOf()
            ),
            APIHelper.latitude.encrypt()
        )
        // Both the key and its value are decoded. The same two-int key block appears in
        // mobileDeviceBinding, so both requests carry this extra field.
        val extraKey = decodeInts(
            4 - AudioTrack.getMinVolume().compareTo(0.0f),
            intArrayOf(-1438156964, -1764034077)
        )
        builder.add(
            extraKey,
            decodeInts(15 - View.MeasureSpec.makeMeasureSpec(0, 0), intArrayOf()).encrypt()
        )
        val body = builder.build()
        // The built body is passed to safeApiCall and also captured in the lambda. The lambda
        // defers the service call, so safeApiCall decides when it runs and wraps the outcome in a
        // Result of MobSignInRooted.
        return NetworkHelper.safeApiCall(body, { loginApiService.mobSignInRooted(body) }, MobSignInRooted::class.java)
    }

    /**
     * Each parameter is encrypted and added under its own decoded key after the shared withArgs
     * fields. Location and the same extra key pair follow, as in the sign-in body.
     */
    override suspend fun mobileDeviceBinding(
        idNumber: String, cnic: String, otp: String, authCode: String, acNo: String, devId: String, devInfo: String
    ): Result<GenericModel> {

        val builder = FormBody.withArgs(
            strUserId, strDeviceInfo, strSessionId, strIP, strDeviceID, strToken
        )

        builder.add(
            decodeChars(
                17 - (KeyEvent.getMaxKeyCode() shr 16),
                (22 - (Process.myTid() shr 22)).toByte(),
                charArrayOf()
            ),
            idNumber.encrypt()
        )
        builder.add(
            decodeChars(
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 4,
                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 13).toByte(),
                charArrayOf()
            ),
            cnic.encrypt()
        )
        builder.add(
            decodeChars(
                9 - TextUtils.getTrimmedLength(""),
                (TextUtils.getOffsetBefore("", 0) + 122).toByte(),
                charArrayOf()
            ),
            otp.encrypt()
        )
        builder.add(decodeInts(14 - TextUtils.indexOf("", '0', 0, 0), intArrayOf()), authCode.encrypt())
        builder.add(decodeInts(12 - (Process.myTid() shr 22), intArrayOf()), acNo.encrypt())
        builder.add(
            decodeChars(
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 16,
                (25 - Process.getGidForName("")).toByte(),
                charArrayOf()
            ),
            devId.encrypt()
        )
        builder.add(
            decodeChars(View.resolveSize(0, 0) + 20, (68 - ImageFormat.getBitsPerPixel(0)).toByte(), charArrayOf()),
            devInfo.encrypt()
        )
        builder.add(
            decodeChars(
                9 - TextUtils.indexOf("", ""),
                (71 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte(),
                charArrayOf()
            ),
            APIHelper.longitude.encrypt()
        )
        builder.add(
            decodeChars(-16777208 - Color.rgb(0, 0, 0), (Color.blue(0) + 101).toByte(), charArrayOf()),
            APIHelper.latitude.encrypt()
        )
        val extraKey = decodeInts(
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
            intArrayOf(-1438156964, -1764034077)
        )
        builder.add(
            extraKey,
            decodeInts(15 - (ViewConfiguration.getTouchSlop() shr 8), intArrayOf()).encrypt()
        )

        val body = builder.build()
        // Same call pattern as sign-in, with the response parsed as GenericModel.
        return NetworkHelper.safeApiCall(body, { loginApiService.userMobileDeviceBinding(body) }, GenericModel::class.java)
    }

    /**
     * Unlike the other two requests, this body carries no location fields and no extra key pair.
     */
    override suspend fun moveBIORequestToBranch(
        loginBio: String, bioUserID: String, userID: String, coreBranchID: String,
        bioBranchID: String, reason: String, encryptUser: String, encryptPassword: String
    ): Result<GenericModel> {

        // The first name is written fully qualified because the userID parameter shadows the
        // imported helper name inside this function. strDeviceId is a separate import from the
        // strDeviceID used by the other requests.
        val builder = FormBody.withArgs(
            com.veldarex.shared.data.api.helper.userID, strSessionId, strIP, strToken, strDeviceId
        )
        // deviceInfo goes in as stored on APIHelper, without encrypt(), while every parameter
        // added below is encrypted.
        builder.add(
            decodeChars(
                15 - Color.argb(0, 0, 0, 0),
                (39 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
                charArrayOf()
            ),
            APIHelper.deviceInfo
        )

        builder.add(
            decodeChars(
                52 - AndroidCharacter.getMirror('0').code,
                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 105).toByte(),
                charArrayOf()
            ),
            loginBio.encrypt()
        )
        builder.add(decodeInts(15 - View.resolveSizeAndState(0, 0, 0), intArrayOf()), bioUserID.encrypt())
        builder.add(
            decodeChars(
                12 - TextUtils.lastIndexOf("", '0', 0),
                (Process.getGidForName("") + 99).toByte(),
                charArrayOf()
            ),
            userID.encrypt()
        )
        builder.add(
            decodeChars(
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 12,
                (28 - SystemClock.uptimeMillis().compareTo(0L)).toByte(),
                charArrayOf()
            ),
            coreBranchID.encrypt()
        )
        builder.add(
            decodeChars((Process.myPid() shr 22) + 16, (26 - Color.green(0)).toByte(), charArrayOf()),
            bioBranchID.encrypt()
        )
        builder.add(decodeInts(17 - Color.blue(0), intArrayOf()), reason.encrypt())
        builder.add(
            decodeChars(
                14 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                (KeyEvent.getModifierMetaStateMask().toByte() + 85).toByte(),
                charArrayOf()
            ),
            encryptUser.encrypt()
        )
        builder.add(decodeInts(TextUtils.lastIndexOf("", '0', 0) + 21, intArrayOf()), encryptPassword.encrypt())

        val body = builder.build()
        // Same deferred call pattern as the other requests, parsed as GenericModel.
        return NetworkHelper.safeApiCall(body, { loginApiService.moveBIORequestToBranch(body) }, GenericModel::class.java)
    }

    /**
     * These tables feed the decoders. keyTable goes through decodeKeys, charTable and encodedWidth
     * through decodeTableChar, and nameBytes through methodName; none of them is reassigned after
     * initialization.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private val keyTable = intArrayOf()
        private val charTable = charArrayOf()
        private val encodedWidth = '\u0cf0'

        // Decodes a string stored as blocks of two ints, run through 16 keyed rounds per block.
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
        private fun decodeInts(length: Int, data: IntArray): String {
            // Any exception, including one from a reflective call, is caught below and its cause
            // rethrown, so callers see the underlying error rather than an
            // InvocationTargetException wrapper.
            try {
                val objectType = Any::class.java
                val state = IntArrayUtils()
                val block = CharArray(4)
                // Each int holds two 16-bit chars, so n ints give 2n chars. length then trims the
                // result and must not exceed 2n, or the String constructor throws.
                val out = CharArray(data.size * 2)
                // decodeKeys runs twice, once for the size and once for the copy. The table needs
                // at least 18 entries, because keys[16] and keys[17] are read after the rounds.
                val keyCount = decodeKeys(keyTable).size
                val keys = IntArray(keyCount)
                System.arraycopy(decodeKeys(keyTable), 0, keys, 0, keyCount)
                state.index = 0
                while (state.index < data.size) {
                    // Splitting and recombining is exact. For 0x00410042, block[0] is 0x41 and
                    // block[1] is 0x42, and (0x41 shl 16) + 0x42 gives 0x00410042 back; negative
                    // ints survive too, because toChar keeps the low 16 bits.
                    block[0] = (data[state.index] shr 16).toChar()
                    block[1] = data[state.index].toChar()
                    block[2] = (data[state.index + 1] shr 16).toChar()
                    block[3] = data[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // The same call brackets every block, once before the rounds and once after
                    // the chars are written, so each block starts from the same key order provided
                    // the call undoes itself.
                    IntArrayUtils.reverseKeys(keys)
                    // Each round XORs the left half with one key, passes it through mix and the
                    // reflective round function along with state, then rotates the halves so the
                    // old right half becomes the new left.
                    for (round in 0 until 16) {
                        state.left = state.left xor keys[round]
                        val mixed = IntArrayUtils.mix(state.left)
                        // The Method is cached under a fixed id, and resolve runs only on a cache
                        // miss, so only the first lookup pays for resolution.
                        var roundMethod = MethodLookup.cached(1115630962)
                        if (roundMethod == null) {
                            roundMethod = MethodLookup.resolve(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 535,
                                TextUtils.indexOf("", "", 0) + 3,
                                TextUtils.indexOf("", "", 0).toChar(),
                                -65845012,
                                false,
                                methodName(0, 19, 0),
                                arrayOf<Class<*>>(objectType, Int::class.javaPrimitiveType!!, objectType, objectType)
                            )
                        }
                        val next = (roundMethod as Method).invoke(null, state, mixed, state, state) as Int
                        state.left = state.right
                        state.right = next
                    }
                    // The final swap undoes the rotation from the last round before the two
                    // remaining keys are applied: keys[16] to the right half and keys[17] to the
                    // left.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor keys[16]
                    state.left = state.left xor keys[17]
                    // ushr and toChar keep 16 bits from each half, mirroring the split at the top
                    // of the block.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    IntArrayUtils.reverseKeys(keys)
                    out[state.index * 2] = block[0]
                    out[state.index * 2 + 1] = block[1]
                    out[state.index * 2 + 2] = block[2]
                    out[state.index * 2 + 3] = block[3]
                    // The while loop has no increment of its own, so state.index can only move
                    // through this reflective call; without it the loop would not end.
                    var advanceMethod = MethodLookup.cached(-286704317)
                    if (advanceMethod == null) {
                        advanceMethod = MethodLookup.resolve(
                            25 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                            (KeyEvent.getDeadChar(0, 0) + 10249).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(objectType, objectType)
                        )
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                // intern() makes equal decoded strings share one instance.
                return (String(out, 0, length) as java.lang.String).intern()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Runs every entry of the key table through the looked-up transform.
        @Suppress("DEPRECATION")
        private fun decodeKeys(keys: IntArray): IntArray {
            // The output is the same size as the input, so an empty table yields an empty array;
            // each entry goes through the same cached int-to-int Method.
            val decoded = IntArray(keys.size)
            for (i in keys.indices) {
                // The cache is checked on every iteration, but resolve runs only when it has no
                // entry.
                var method = MethodLookup.cached(-642622809)
                if (method == null) {
                    method = MethodLookup.resolve(
                        511 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        2 - ImageFormat.getBitsPerPixel(0),
                        (37198 - (Process.myTid() shr 22)).toChar(),
                        1742618425,
                        false,
                        methodName(0, 20, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                // invoke returns a boxed Integer, which the cast unboxes; any other return type
                // would throw ClassCastException.
                decoded[i] = (method as Method).invoke(null, keys[i]) as Int
            }
            return decoded
        }

        // Decodes a string by pairs of chars against a square char table, then un-shifts and un-masks it.
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
        private fun decodeChars(length: Int, shift: Byte, data: CharArray): String {
            // As in decodeInts, errors from the reflective calls are unwrapped to their cause
            // before being rethrown.
            try {
                val objectType = Any::class.java
                val intType = Int::class.javaPrimitiveType!!
                val state = CharDecodeState()
                // The char table is decoded afresh on every call. table then refers to the decoded
                // copy, and charTable itself is left unchanged.
                var table = charTable
                val decodedTable = CharArray(table.size)
                for (i in table.indices) {
                    decodedTable[i] = decodeTableChar(table[i])
                }
                table = decodedTable
                // width is the side of the square table, so row * width + column addresses one
                // cell. For width 5, row 2, column 3 gives index 13.
                val width = decodeTableChar(encodedWidth).code
                val out = CharArray(length)
                val pairLength: Int
                // An odd length leaves one unpaired final char, which is only un-shifted. With
                // length 5, chars 0 to 3 form two pairs, and out[4] is data[4] minus shift.
                if (length % 2 != 0) {
                    pairLength = length - 1
                    out[pairLength] = (data[pairLength].code - shift).toChar()
                } else {
                    pairLength = length
                }
                // Pairs are decoded only when length is at least two; a one-char string goes
                // through the unpaired path alone.
                if (pairLength > 1) {
                    state.index = 0
                    while (state.index < pairLength) {
                        state.first = data[state.index]
                        state.second = data[state.index + 1]
                        // A pair of identical chars is not looked up in the table; both chars are
                        // only un-shifted.
                        if (state.first == state.second) {
                            out[state.index] = (state.first.code - shift).toChar()
                            out[state.index + 1] = (state.second.code - shift).toChar()
                        } else {
                            // The located column is compared with state.secondColumn to choose one
                            // of three table rules. The row and column fields read below are not
                            // written in this method before that comparison.
                            var locateMethod = MethodLookup.cached(-171403031)
                            if (locateMethod == null) {
                                locateMethod = MethodLookup.resolve(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 112,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                    1269103991,
                                    false,
                                    methodName(0, 3, 0),
                                    arrayOf<Class<*>>(
                                        objectType, objectType, intType, objectType,
                                        objectType, intType, objectType, objectType, intType,
                                        objectType, objectType, intType, objectType
                                    )
                                )
                            }
                            val resolvedColumn = (locateMethod as Method).invoke(
                                null, state, state, width, state, state, width, state, state, width,
                                state, state, width, state
                            ) as Int
                            // Same-column case: the first index comes from the reflective index
                            // method, and the second from the usual row * width + column.
                            if (resolvedColumn == state.secondColumn) {
                                var indexMethod = MethodLookup.cached(-269196218)
                                if (indexMethod == null) {
                                    indexMethod = MethodLookup.resolve(
                                        302 - (ViewConfiguration.getEdgeSlop() shr 16),
                                        6 - TypedValue.complexToFloat(0).compareTo(0.0f),
                                        (TextUtils.getCapsMode("", 0, 0) + 17106).toChar(),
                                        1368916440,
                                        false,
                                        methodName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            objectType, objectType, intType, intType,
                                            objectType, objectType, intType, intType, objectType,
                                            intType, objectType
                                        )
                                    )
                                }
                                val firstIndex = (indexMethod as Method).invoke(
                                    null, state, state, width, width, state, state, width, width, state,
                                    width, state
                                ) as Int
                                val secondIndex = state.secondRow * width + state.secondColumn
                                out[state.index] = table[firstIndex]
                                out[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // Same-row case: each column moves one step left and wraps around.
                                // With width 5, column 0 becomes 4 and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                state.secondColumn = (state.secondColumn + width - 1) % width
                                val firstIndex = state.firstRow * width + state.firstColumn
                                val secondIndex = state.secondRow * width + state.secondColumn
                                out[state.index] = table[firstIndex]
                                out[state.index + 1] = table[secondIndex]
                            } else {
                                // Otherwise each cell keeps its own row and takes the other cell's
                                // column. With width 5, a first cell at row 1, column 4 and a
                                // second at row 3, column 0 map to indices 5 and 19.
                                val firstIndex = state.firstRow * width + state.secondColumn
                                val secondIndex = state.secondRow * width + state.firstColumn
                                out[state.index] = table[firstIndex]
                                out[state.index + 1] = table[secondIndex]
                            }
                        }
                        state.index += 2
                    }
                }
                // As the last step, every output char is XORed with the same fixed 16-bit mask,
                // whether it came from a pair, an identical pair or the odd tail.
                for (i in 0 until length) {
                    out[i] = (out[i].code xor 0x359a).toChar()
                }
                return (String(out) as java.lang.String).intern()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Maps one char of the char table through the looked-up transform.
        private fun decodeTableChar(value: Char): Char {
            // Resolved once and then cached. The char's code goes in as an int, and a boxed
            // Character comes back, which the cast unboxes.
            var method = MethodLookup.cached(1367257159)
            if (method == null) {
                method = MethodLookup.resolve(
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 319,
                    -16777210 - Color.rgb(0, 0, 0),
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3213).toChar(),
                    -283978279,
                    false,
                    methodName(0, 1, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            return (method as Method).invoke(null, value.code) as Char
        }

        // Builds the name handed to the method lookup from the name bytes.
        private fun methodName(offset: Byte, seed: Short, start: Byte): String {
            // Every call here passes offset 0 and start 0. Then count is 0, the array holds one
            // byte, and the loop returns on its first pass with the byte 120 - seed, so nameBytes
            // is not read.
            var position = 4 - start * 2
            val count = offset * 4
            var value = 120 - seed
            val name = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            while (true) {
                name[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same value from 0 to 255, so
                    // the name has exactly as many chars as bytes.
                    return String(name, Charsets.ISO_8859_1)
                }
                index++
                value -= nameBytes[position]
                position++
            }
        }
    }
}
