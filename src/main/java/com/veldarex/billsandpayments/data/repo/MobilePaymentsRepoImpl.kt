/*
 * Builds form-encoded requests for the prepaid, mobile package, bill company, payee and bill
 * payment endpoints, and sends each through NetworkHelper.safeApiCall with the service chosen for
 * the current server. Every request method starts from a builder returned by FormBody.withArgs. It
 * adds any caller values after passing them through encrypt, builds the body once, and hands
 * safeApiCall both the body and a lambda that calls the matching service method. Most field names
 * are not literals: the companion's decoder functions produce them at runtime and return the text
 * through a one-element array, which callers cast to String and intern. Several methods also
 * advance shared companion counters, each kept in 0..127 by taking sums modulo 128.
 */
package com.veldarex.billsandpayments.data.repo

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharPermuter
import app.reflect.CounterHolder
import com.veldarex.billsandpayments.data.api.BaseMobilePaymentsApiService
import com.veldarex.billsandpayments.data.api.DevMobilePaymentsApiService
import com.veldarex.billsandpayments.data.api.LiveMobilePaymentsApiService
import com.veldarex.billsandpayments.domain.models.PayPrepaidBill
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobileCompanyCodeModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesListModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePaymentModeModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePrePaidBundlePayeeModel
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.deviceID
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.hCode
import com.veldarex.shared.data.api.helper.logBrowserInfo
import com.veldarex.shared.data.api.helper.m3Key
import com.veldarex.shared.data.api.helper.sessionIdRaast
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.tokenLowerCase
import com.veldarex.shared.data.api.helper.userid
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillDataDTO
import com.veldarex.shared.data.model.paymentsmodels.MyResponse
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.tempbase.tempdata.models.common.PayAccount
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import java.lang.reflect.Method
import kotlin.math.sign
import okhttp3.FormBody
import reflect.MethodLookup

/**
 * Implements MobilePaymentsRepo on top of BaseRepo and holds one API service instance, which
 * reInit replaces.
 */
class MobilePaymentsRepoImpl : BaseRepo(), MobilePaymentsRepo {

	/**
	 * This property is declared before the init block, so Kotlin runs its initializer first and
	 * the service is chosen before the counter update below.
	 */
	private var mobilePaymentsApiService: BaseMobilePaymentsApiService =
		initRetrofitService()

	init {
		// The companion counters are shared by every instance. The modulo keeps boundaryIndex
		// within 0..127; for example, frameIndex 1 gives (1 + 103) % 128 = 104.
		boundaryIndex = (frameIndex + 103) % 128
	}

	/**
	 * Each method reads mobilePaymentsApiService inside its lambda at call time. Rebuilding it
	 * here therefore lets a later switch between test and live servers affect every request made
	 * afterwards.
	 */
	override fun reInit() {
		mobilePaymentsApiService =
			initRetrofitService()
	}

	/**
	 * Initializing Retrofit Api Service
	*/
	private fun initRetrofitService(): BaseMobilePaymentsApiService {
		// NetworkBuilder.isTestServer picks the interface: false gives the live service class and
		// true gives the dev one. Both are used afterwards only as BaseMobilePaymentsApiService.
		return NetworkBuilder.initializeService(
			if (!NetworkBuilder.isTestServer())
				LiveMobilePaymentsApiService::class.java
			 else {
				// Only the test-server branch updates boundaryIndex, so choosing the live service
				// leaves the counters untouched.
				boundaryIndex = (frameIndex + 23) % 128
				DevMobilePaymentsApiService::class.java
			}
		) }

	override suspend fun getPrepaidServices(): Result<PrepaidServices> {
		// The with block adds one extra pair to the builder from withArgs and returns the built
		// FormBody, which let then passes to safeApiCall.
		val result = with(FormBody.withArgs(strUserId, strSessionId, IP, hCode, logBrowserInfo, deviceId, token)) {
			val scrollFriction = ViewConfiguration.getScrollFriction()
			val keyOut = arrayOfNulls<Any>(1)
			// The key and the value both come from decryptString. The first argument maps the
			// scroll friction to its sign before subtracting: a positive friction gives 1 - 1 = 0,
			// zero gives 1, and a negative value gives 2.
			decryptString(1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), charArrayOf(), keyOut)
			val valueOut = arrayOfNulls<Any>(1)
			decryptString(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), valueOut)
			// Only the decoded value is encrypted; the decoded key goes in as plain text. intern
			// makes equal names share one String across calls.
			add((keyOut[0] as String).intern(), (valueOut[0] as String).intern().encrypt())
			build()
		}.let { body ->
			NetworkHelper.safeApiCall(body, { mobilePaymentsApiService.getPrepaidServices(body) }, PrepaidServices::class.java)
		}
		// Advances frameIndex from boundaryIndex. With boundaryIndex at 104 the step is 125, and
		// frameIndex becomes 125.
		val step = boundaryIndex + 21
		frameIndex = step % 128
		if (step % 2 == 0) {
			78 / 0
		}
		return result
	}

	override suspend fun payPrepaidBill(
		accNo: String, billAmount: String, consumerNo: String,
		companyCode: String, companyName: String, transactionId: String,
		serviceId: String, segCode: String, paymentId: String,
		maskedAccNo: String, transactionDate: String?, sessionId: String
	): Result<PayPrepaidBill> {
		// withArgs seeds the session, device and m3Key fields. Each following group decodes one
		// field name into a fresh one-slot array and adds the matching caller value through the
		// private encrypt, so the fields appear in the body in this order.
		val builder = FormBody.withArgs(
			strUserId, strSessionId, IP, deviceId, token, m3Key
		)

		// Field-name lengths here come from platform queries reduced by shifts or by sign mapping,
		// not from literals. Each decoded name is read from slot 0 and cast to String, so a slot
		// left null would make that cast throw.
		val accNoLength = 16 - (ViewConfiguration.getWindowTouchSlop() shr 8)
		val accNoKey = arrayOfNulls<Any>(1)
		decipherString(accNoLength, charArrayOf(), accNoKey)
		builder.add((accNoKey[0] as String).intern(), encrypt(accNo))

		val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
		// The packed position is mapped to -1, 0 or 1 by its sign and subtracted from 25, so this
		// length can only be 24, 25 or 26.
		val billAmountLength = 25 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
		val billAmountKey = arrayOfNulls<Any>(1)
		decipherString(billAmountLength, charArrayOf(), billAmountKey)
		builder.add((billAmountKey[0] as String).intern(), encrypt(billAmount))

		val consumerNoLength = ViewConfiguration.getMinimumFlingVelocity() shr 16
		val consumerNoKey = arrayOfNulls<Any>(1)
		decodeString(consumerNoLength, charArrayOf(), consumerNoKey)
		builder.add((consumerNoKey[0] as String).intern(), encrypt(consumerNo))

		val complexValue = TypedValue.complexToFloat(0)
		// The float is reduced to its sign, so this length is -1, 0 or 1.
		val companyCodeLength = if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1
		val companyCodeKey = arrayOfNulls<Any>(1)
		decodeString(companyCodeLength, charArrayOf(), companyCodeKey)
		builder.add((companyCodeKey[0] as String).intern(), encrypt(companyCode))

		val companyNameLength = TextUtils.indexOf("", "")
		val companyNameKey = arrayOfNulls<Any>(1)
		decodeString(companyNameLength, charArrayOf(), companyNameKey)
		builder.add((companyNameKey[0] as String).intern(), encrypt(companyName))

		val threadTime = SystemClock.currentThreadTimeMillis()
		// Compares the thread CPU time with -1 and subtracts 1. Any non-negative time compares as
		// 1, giving a length of 0.
		val transactionIdLength = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1
		val transactionIdKey = arrayOfNulls<Any>(1)
		decodeString(transactionIdLength, charArrayOf(), transactionIdKey)
		builder.add((transactionIdKey[0] as String).intern(), encrypt(transactionId))

		val serviceIdLength = KeyEvent.getDeadChar(0, 0)
		val serviceIdKey = arrayOfNulls<Any>(1)
		decodeString(serviceIdLength, charArrayOf(), serviceIdKey)
		builder.add((serviceIdKey[0] as String).intern(), encrypt(serviceId))

		val segCodeLength = 6 - View.resolveSize(0, 0)
		val segCodeKey = arrayOfNulls<Any>(1)
		decipherString(segCodeLength, charArrayOf(), segCodeKey)
		builder.add((segCodeKey[0] as String).intern(), encrypt(segCode))

		val paymentIdLength = TextUtils.lastIndexOf("", '0') + 12
		val paymentIdKey = arrayOfNulls<Any>(1)
		decipherString(paymentIdLength, charArrayOf(), paymentIdKey)
		builder.add((paymentIdKey[0] as String).intern(), encrypt(paymentId))

		// The thread priority is offset by 20 before the right shift by 6; for example, priority 0
		// gives 20 >> 6 = 0.
		val maskedAccNoLength = (Process.getThreadPriority(0) + 20) shr 6
		val maskedAccNoKey = arrayOfNulls<Any>(1)
		decodeString(maskedAccNoLength, charArrayOf(), maskedAccNoKey)
		builder.add((maskedAccNoKey[0] as String).intern(), encrypt(maskedAccNo))

		val transactionDateLength = KeyEvent.getModifierMetaStateMask().toByte() + 1
		val transactionDateKey = arrayOfNulls<Any>(1)
		decodeString(transactionDateLength, charArrayOf(), transactionDateKey)
		// transactionDate is nullable. The private encrypt turns null into an empty string before
		// encrypting, so this field is sent on every call.
		builder.add((transactionDateKey[0] as String).intern(), encrypt(transactionDate))

		val sessionIdLength = ViewConfiguration.getKeyRepeatTimeout() shr 16
		val sessionIdKey = arrayOfNulls<Any>(1)
		decodeString(sessionIdLength, charArrayOf(), sessionIdKey)
		builder.add((sessionIdKey[0] as String).intern(), encrypt(sessionId))

		// build is called once, after every field has been added; anything added to the builder
		// later would not reach this body.
		val formBody = builder.build()

		val result = NetworkHelper.safeApiCall(
			formBody,
			{ mobilePaymentsApiService.payPrepaidBill(formBody) },
			PayPrepaidBill::class.java
		)
		// Updates callCounterB from callCounterA; with callCounterA at 0 the result is 95.
		val step = callCounterA + 95
		callCounterB = step % 128
		return result
	}

	override suspend fun loadMobilePaymentMode(): Result<MobilePaymentModeModel> {
		// withArgs gets no arguments here, so every field below is added explicitly, including
		// user, token, device and session.
		val builder = FormBody.withArgs()
		// Form field names are stored encoded and decoded at runtime.
		val length1 = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7
		val chars1 = charArrayOf()
		val decoded1 = arrayOfNulls<Any>(1)
		decodeString(length1, chars1, decoded1)
		builder.add((decoded1[0] as String).intern(), APIHelper.userId)
		val length2 = TextUtils.indexOf("", "") + 9
		val chars2 = charArrayOf()
		val decoded2 = arrayOfNulls<Any>(1)
		decodeString(length2, chars2, decoded2)
		// The decoded name is held aside because its value is decoded separately from the two-char
		// input below and then encrypted.
		val fieldName = (decoded2[0] as String).intern()
		val length3 = TextUtils.getOffsetBefore("", 0) + 2
		// This is the only decoder call in the method given a non-empty char array. Its result
		// becomes the encrypted value sent under fieldName.
		val chars3 = charArrayOf('\u7cfd', '\ud7a7')
		val decoded3 = arrayOfNulls<Any>(1)
		decodeString(length3, chars3, decoded3)
		builder.add(fieldName, (decoded3[0] as String).intern().encrypt())
		val length4 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 8
		val chars4 = charArrayOf()
		val decoded4 = arrayOfNulls<Any>(1)
		decodeString(length4, chars4, decoded4)
		builder.add((decoded4[0] as String).intern(), APIHelper.token)
		// elapsedRealtimeNanos compares as 1 against 0 once the clock has advanced, which gives a
		// length of 8.
		val length5 = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 7
		val chars5 = charArrayOf()
		val decoded5 = arrayOfNulls<Any>(1)
		decodeString(length5, chars5, decoded5)
		builder.add((decoded5[0] as String).intern(), APIHelper.deviceId)
		val length6 = 1 - SystemClock.elapsedRealtime().compareTo(0L)
		val chars6 = charArrayOf()
		val decoded6 = arrayOfNulls<Any>(1)
		decodeChars(length6, chars6, decoded6)
		builder.add((decoded6[0] as String).intern(), APIHelper.sessionId)
		val body = builder.build()
		val result = NetworkHelper.safeApiCall(
			body,
			{ mobilePaymentsApiService.loadMobilePaymentMode(body) },
			MobilePaymentModeModel::class.java
		)
		// Reads callCounter, the same counter getMobilePackagesList reads. callParity ends up in
		// 0..127; for example, callCounter 0 gives 113.
		val counter = callCounter + 113
		callParity = counter % 128
		if (counter % 2 == 0) {
			val trap = 78 / 0
		}
		return result
	}

	override suspend fun getMobileCompanyCode(): Result<MobileCompanyCodeModel> {
		// Only the four values passed to withArgs are sent; no caller data is added.
		val formBody =
			FormBody.withArgs(
				userid,
				deviceID,
				tokenLowerCase,
				sessionIdRaast,
			).build()

		// The also block runs after safeApiCall returns and passes the same Result on unchanged.
		return NetworkHelper.safeApiCall(
			formBody,
			{ mobilePaymentsApiService.getMobileCompanyCode(formBody) },
			MobileCompanyCodeModel::class.java,
		).also {
			// Sets frameIndex to boundaryIndex plus 93, modulo 128.
			val i = boundaryIndex + 93
			frameIndex = i % 128
			i % 2
		}
	}

	// Repository for the mobile payments calls: builds the form body for the
	// mobile packages list request and sends it through the network helper.
	override suspend fun getMobilePackagesList(plainValue: String): Result<MobilePackagesListModel> {
		// Field names are decoded one at a time, and each is paired with an APIHelper value. The
		// exception is plainValue, which is encrypted first.
		val builder = FormBody.withArgs()

		// Form field names are stored encoded and decoded at runtime.
		val userIdKey = arrayOfNulls<Any>(1)
		// getPackedPositionType of 0L is subtracted from 6 to form the length. The same pattern, a
		// constant plus or minus a platform query, repeats for every name below.
		decodeString(6 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), userIdKey)
		builder.add((userIdKey[0] as String).intern(), APIHelper.userId)

		val valueKey = arrayOfNulls<Any>(1)
		decodeString(11 - Color.green(0), charArrayOf(), valueKey)
		// plainValue is non-null in the signature, so String.encrypt is called directly instead of
		// the nullable private wrapper.
		builder.add((valueKey[0] as String).intern(), plainValue.encrypt())

		val deviceIdKey = arrayOfNulls<Any>(1)
		decodeString(8 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), deviceIdKey)
		builder.add((deviceIdKey[0] as String).intern(), APIHelper.deviceId)

		val tokenKey = arrayOfNulls<Any>(1)
		decodeString(View.combineMeasuredStates(0, 0) + 5, charArrayOf(), tokenKey)
		builder.add((tokenKey[0] as String).intern(), APIHelper.token)

		val sessionIdKey = arrayOfNulls<Any>(1)
		// The length is myTid shifted right by 22, so any thread id below 4194304 gives 0.
		decodeChars(android.os.Process.myTid() shr 22, charArrayOf(), sessionIdKey)
		builder.add((sessionIdKey[0] as String).intern(), APIHelper.sessionId)

		val body = builder.build()

		val result = NetworkHelper.safeApiCall(
			body,
			{ mobilePaymentsApiService.getMobilePackagesList(body) },
			MobilePackagesListModel::class.java
		)
		// Sets callCounterMod to callCounter plus 5, modulo 128.
		val next = callCounter + 5
		callCounterMod = next % 128
		return result
	}

	override suspend fun addBillCompanies(
		msisdn: String,
		companyCode: String,
		billNumber: String,
		billType: String,
		accountNumber: String
	): Result<GenericModel> {
		// Starts with user, session and IP from withArgs. It then adds account, a fixed field,
		// msisdn, company code, bill type, bill number, device and token, in that order.
		val builder = FormBody.withArgs(strUserId, strSessionId, IP)
		// Form field names and the fixed field value are stored encoded and decoded at runtime
		val accountKey = arrayOfNulls<Any>(1)
		decodeString(7 - Drawable.resolveOpacity(0, 0), charArrayOf(), accountKey)
		builder.add((accountKey[0] as String).intern(), accountNumber.encrypt())
		// Both the name and the value of this pair are decoded, and the value is encrypted like
		// the caller's fields. No caller input feeds this pair.
		val fixedKey = arrayOfNulls<Any>(1)
		decodeChars(ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), fixedKey)
		val fixedName = (fixedKey[0] as String).intern()
		val fixedValue = arrayOfNulls<Any>(1)
		decodeString(TextUtils.lastIndexOf("", '0', 0) + 3, charArrayOf('\u7cfd', '\ud7a7'), fixedValue)
		builder.add(fixedName, (fixedValue[0] as String).intern().encrypt())
		val msisdnKey = arrayOfNulls<Any>(1)
		decodeString(SystemClock.uptimeMillis().sign + 6, charArrayOf(), msisdnKey)
		builder.add((msisdnKey[0] as String).intern(), msisdn.encrypt())
		val companyCodeKey = arrayOfNulls<Any>(1)
		decodeChars(KeyEvent.getDeadChar(0, 0), charArrayOf(), companyCodeKey)
		builder.add((companyCodeKey[0] as String).intern(), companyCode.encrypt())
		val billTypeKey = arrayOfNulls<Any>(1)
		decodeString((ViewConfiguration.getKeyRepeatDelay() shr 16) + 16, charArrayOf(), billTypeKey)
		builder.add((billTypeKey[0] as String).intern(), billType.encrypt())
		val billNumberKey = arrayOfNulls<Any>(1)
		decodeString(9 - View.combineMeasuredStates(0, 0), charArrayOf(), billNumberKey)
		builder.add((billNumberKey[0] as String).intern(), billNumber.encrypt())
		val deviceIdKey = arrayOfNulls<Any>(1)
		// Color.rgb(0, 0, 0) is opaque black, which is -16777216 as an Int, so the length passed
		// is 0.
		decodeChars(-16777216 - Color.rgb(0, 0, 0), charArrayOf(), deviceIdKey)
		builder.add((deviceIdKey[0] as String).intern(), APIHelper.deviceId)
		val tokenKey = arrayOfNulls<Any>(1)
		decodeChars(View.resolveSizeAndState(0, 0, 0), charArrayOf(), tokenKey)
		builder.add((tokenKey[0] as String).intern(), APIHelper.token)
		val body = builder.build()

		// The Result from safeApiCall is returned directly, with no counter update after the call.
		return NetworkHelper.safeApiCall(body, {
			mobilePaymentsApiService.addBillCompanies(body)
		}, GenericModel::class.java)
	}

	suspend override fun deletePayee(payeeId: String, uniqueFieldKey: String): Result<GenericModel> {
		// Form field names are decoded at runtime
		val formBody = FormBody.withArgs().run {
			add(
				(arrayOfNulls<Any>(1).also {
					decodeChars(TextUtils.getOffsetBefore("", 0), charArrayOf(), it)
				}[0] as String).intern(),
				APIHelper.userId
			)
			// Only payeeId and uniqueFieldKey go through the private encrypt. Every other value in
			// this form is an APIHelper field added as it is.
			add(
				(arrayOfNulls<Any>(1).also {
					decodeChars(Process.myPid() shr 22, charArrayOf(), it)
				}[0] as String).intern(),
				encrypt(payeeId)
			)
			add(
				(arrayOfNulls<Any>(1).also {
					decodeString(TextUtils.indexOf("", '0') + 11, charArrayOf(), it)
				}[0] as String).intern(),
				encrypt(uniqueFieldKey)
			)
			add(
				(arrayOfNulls<Any>(1).also {
					decodeChars(TextUtils.indexOf("", "", 0), charArrayOf(), it)
				}[0] as String).intern(),
				APIHelper.deviceId
			)
			add(
				(arrayOfNulls<Any>(1).also {
					decodeString(6 - SystemClock.uptimeMillis().compareTo(0L), charArrayOf(), it)
				}[0] as String).intern(),
				APIHelper.token
			)
			add(
				(arrayOfNulls<Any>(1).also {
					decodeChars(TextUtils.getOffsetAfter("", 0), charArrayOf(), it)
				}[0] as String).intern(),
				APIHelper.sessionId
			)
			add(
				(arrayOfNulls<Any>(1).also {
					decodeChars(ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), it)
				}[0] as String).intern(),
				APIHelper.IP
			)
			// invoke the build() method on the FormBody.Builder object (this)
			this.build()
		}
		val result = NetworkHelper.safeApiCall(
			formBody,
			{ mobilePaymentsApiService.deletePayee(formBody) },
			GenericModel::class.java
		)
		// Sets boundaryIndex to framePackageName plus 55, modulo 128; for example, 55 when
		// framePackageName is 0.
		boundaryIndex = (framePackageName + 55) % 128
		return result
	}

	// Builds the bill payment submission form from the session, device and encrypted payment
	// fields, then sends it through the API service.
	override suspend fun payAllBillConfirmSubmit(
		customerId: String,
		billId: String,
		amount: String,
		referenceNo: String,
		paymentMethodCode: String,
		paymentMode: String,
		channel: String,
		remarks: String,
		traceId: String,
		personalizationData: String,
		endTime: String,
		mPIN: String,
		instrumentNumber: String
	): Result<GenericModel> {
		// Form keys are kept encoded and decoded at run time.
		fun charsKey(offset: Int, chars: CharArray): String {
			// charsKey and stringKey differ only in which decoder they call. Both return the
			// interned name read from slot 0.
			val out = arrayOfNulls<Any>(1)
			decodeChars(offset, chars, out)
			return (out[0] as String).intern()
		}

		fun stringKey(offset: Int, chars: CharArray): String {
			val out = arrayOfNulls<Any>(1)
			decodeString(offset, chars, out)
			return (out[0] as String).intern()
		}

		// Fields are added in a fixed order. FormBody.Builder keeps every pair in the order added
		// and does not merge pairs that share a name.
		val builder = FormBody.withArgs()
		builder.add(stringKey(9, charArrayOf()), APIHelper.userId)
		builder.add(charsKey(0, charArrayOf()), APIHelper.sessionId)
		builder.add(stringKey(2, charArrayOf('\uf0ad', '\u4cf7')), APIHelper.IP)

		// This field, and two more below, carry an encrypted empty string rather than a caller
		// value. They are still sent.
		builder.add(stringKey(9, charArrayOf()), encrypt(""))
		builder.add(charsKey(0, charArrayOf()), encrypt(customerId))
		builder.add(charsKey(0, charArrayOf()), encrypt(billId))
		builder.add(charsKey(0, charArrayOf()), encrypt(amount))
		builder.add(charsKey(0, charArrayOf()), encrypt(referenceNo))
		builder.add(stringKey(9, charArrayOf()), encrypt(""))
		builder.add(charsKey(0, charArrayOf()), encrypt(paymentMethodCode))
		builder.add(stringKey(18, charArrayOf()), encrypt(paymentMode))
		builder.add(stringKey(16, charArrayOf()), encrypt(channel))
		builder.add(stringKey(26, charArrayOf()), encrypt(remarks))
		builder.add(charsKey(0, charArrayOf()), encrypt(traceId))
		builder.add(charsKey(0, charArrayOf()), encrypt(personalizationData))
		builder.add(charsKey(0, charArrayOf()), encrypt(""))
		// The mPIN goes through encrypt, like every other caller value in this form, before it is
		// added.
		builder.add(stringKey(6, charArrayOf()), encrypt(mPIN))
		builder.add(charsKey(0, charArrayOf()), encrypt(endTime))
		builder.add(charsKey(0, charArrayOf()), encrypt(instrumentNumber))
		// The value here is itself a decoded string from charsKey; it is encrypted and sent under
		// a decoded name.
		builder.add(stringKey(9, charArrayOf()), encrypt(charsKey(0, charArrayOf())))

		// Device, token and m3Key are appended last and sent without encryption.
		builder.add(charsKey(0, charArrayOf()), APIHelper.deviceId)
		builder.add(charsKey(0, charArrayOf()), APIHelper.token)
		builder.add(charsKey(0, charArrayOf()), APIHelper.m3Key)
		val formData = builder.build()

		return NetworkHelper.safeApiCall(formData, call = {
			mobilePaymentsApiService.payAllBillConfirmSubmit(formData)
		}, GenericModel::class.java)
	}

	override suspend fun scheduleGetPayToAccount(): Result<SGPayToAccount> {
		// Sends only the four session and device values from withArgs; this call takes no caller
		// inputs.
		val formBody: FormBody = FormBody.withArgs(
			strUserId,
			strSessionId,
			deviceId,
			token
		).build()
		return NetworkHelper.safeApiCall(
			formBody,
			{ mobilePaymentsApiService.scheduleGetPayToAccount(formBody) },
			SGPayToAccount::class.java
		)
	}

	override suspend fun payBill(
		accountNumber: String?,
		serviceTypeId: String,
		accountType: String,
		amount: String,
		senderBankKey: String?,
		receiptNo: String,
		referenceNo: String,
		phoneNumber: String,
		emailAddress: String,
		kpid: String,
		kpidKey: String,
		kpidIv: String
	): Result<PayAccount> {
		// Each name is decoded into its own slot array, and caller values go through the private
		// encrypt. When accountNumber or senderBankKey is null, it is sent as an encrypted empty
		// string.
		val builder = FormBody.withArgs()

		// Form field names are decoded at runtime
		val userIdKey = arrayOfNulls<Any>(1)
		decodeString(9 - View.resolveSize(0, 0), charArrayOf(), userIdKey)
		builder.add((userIdKey[0] as String).intern(), APIHelper.userId)

		val sessionIdKey = arrayOfNulls<Any>(1)
		decodeChars(TextUtils.getTrimmedLength(""), charArrayOf(), sessionIdKey)
		builder.add((sessionIdKey[0] as String).intern(), APIHelper.sessionId)

		val ipKey = arrayOfNulls<Any>(1)
		// The IP name is the only one in this method decoded from a two-char input. Its length is
		// 2 minus the drawing-cache size shifted right by 24.
		decodeString(
			2 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
			charArrayOf('\uf0ad', '\u4cf7'),
			ipKey
		)
		builder.add((ipKey[0] as String).intern(), APIHelper.IP)

		val accountNumberKey = arrayOfNulls<Any>(1)
		// Subtracting the sign of the scroll friction from 17 gives 16 for a positive friction.
		decodeString(17 - ViewConfiguration.getScrollFriction().compareTo(0.0f), charArrayOf(), accountNumberKey)
		builder.add((accountNumberKey[0] as String).intern(), encrypt(accountNumber))

		val serviceTypeIdKey = arrayOfNulls<Any>(1)
		decodeString(26 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), serviceTypeIdKey)
		builder.add((serviceTypeIdKey[0] as String).intern(), encrypt(serviceTypeId))

		val accountTypeKey = arrayOfNulls<Any>(1)
		decodeChars(KeyEvent.getMaxKeyCode() shr 16, charArrayOf(), accountTypeKey)
		builder.add((accountTypeKey[0] as String).intern(), encrypt(accountType))

		val amountKey = arrayOfNulls<Any>(1)
		decodeChars(SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1, charArrayOf(), amountKey)
		builder.add((amountKey[0] as String).intern(), encrypt(amount))

		val senderBankKeyKey = arrayOfNulls<Any>(1)
		decodeChars(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf(), senderBankKeyKey)
		builder.add((senderBankKeyKey[0] as String).intern(), encrypt(senderBankKey))

		val receiptNoKey = arrayOfNulls<Any>(1)
		decodeChars(ViewConfiguration.getDoubleTapTimeout() shr 16, charArrayOf(), receiptNoKey)
		builder.add((receiptNoKey[0] as String).intern(), encrypt(receiptNo))

		val referenceNoKey = arrayOfNulls<Any>(1)
		decodeChars(TextUtils.lastIndexOf("", '0', 0, 0) + 1, charArrayOf(), referenceNoKey)
		builder.add((referenceNoKey[0] as String).intern(), encrypt(referenceNo))

		val phoneNumberKey = arrayOfNulls<Any>(1)
		decodeChars(1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf(), phoneNumberKey)
		builder.add((phoneNumberKey[0] as String).intern(), encrypt(phoneNumber))

		val emailAddressKey = arrayOfNulls<Any>(1)
		decodeChars(View.combineMeasuredStates(0, 0), charArrayOf(), emailAddressKey)
		builder.add((emailAddressKey[0] as String).intern(), encrypt(emailAddress))

		val kpidFieldKey = arrayOfNulls<Any>(1)
		decodeChars(ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf(), kpidFieldKey)
		builder.add((kpidFieldKey[0] as String).intern(), encrypt(kpid))

		val kpidIvFieldKey = arrayOfNulls<Any>(1)
		// AudioTrack.getMaxVolume returns a positive float, which compares as 1 against 0. This
		// length is therefore 6, and the kpidKey length below is 11; the two always differ by 5.
		decodeString(AudioTrack.getMaxVolume().compareTo(0.0f) + 5, charArrayOf(), kpidIvFieldKey)
		builder.add((kpidIvFieldKey[0] as String).intern(), encrypt(kpidIv))

		val kpidKeyFieldKey = arrayOfNulls<Any>(1)
		decodeString(AudioTrack.getMaxVolume().compareTo(0.0f) + 10, charArrayOf(), kpidKeyFieldKey)
		builder.add((kpidKeyFieldKey[0] as String).intern(), encrypt(kpidKey))

		val deviceIdKey = arrayOfNulls<Any>(1)
		// deviceId, token and m3Key come from APIHelper and are added in plain text, after all the
		// encrypted fields.
		decodeChars(SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1, charArrayOf(), deviceIdKey)
		builder.add((deviceIdKey[0] as String).intern(), APIHelper.deviceId)

		val tokenKey = arrayOfNulls<Any>(1)
		decodeChars(1 - AudioTrack.getMaxVolume().compareTo(0.0f), charArrayOf(), tokenKey)
		builder.add((tokenKey[0] as String).intern(), APIHelper.token)

		val m3KeyKey = arrayOfNulls<Any>(1)
		decodeChars(1 - SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf(), m3KeyKey)
		builder.add((m3KeyKey[0] as String).intern(), APIHelper.m3Key)

		val body = builder.build()
		val safeApiCall = NetworkHelper.safeApiCall(
			body,
			{
				mobilePaymentsApiService.payBill(body)
			}, PayAccount::class.java
		)
		// Sets stepState to stepCounter plus 45, modulo 128.
		val step = stepCounter + 45
		stepState = step % 128
		if (step % 2 == 0) {
			val unused = 27 / 0
		}
		return safeApiCall
	}

	override suspend fun getBillData(billNumber: String): Result<GetBillDataDTO> {
		// Seeds user, session, IP, hCode, device and token, then adds only the encrypted bill
		// number.
		val builder = FormBody
			.withArgs(
				strUserId,
				strSessionId,
				IP,
				hCode,
				deviceId,
				token
			)
		// The form field name is stored encoded and decoded at runtime
		val keyHolder = arrayOfNulls<Any>(1)
		// This name uses decryptString, the same decoder getPrepaidServices uses, rather than
		// decodeString.
		decryptString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), keyHolder)
		builder.add((keyHolder[0] as String).intern(), billNumber.encrypt())
		val body = builder.build()

		return NetworkHelper.safeApiCall(
			body,
			{ mobilePaymentsApiService.getBillData(body) },
			GetBillDataDTO::class.java
		)
	}

	/**
	 * The parameter name MobileNumber is also used as the literal field name, and its value is
	 * encrypted.
	 */
	override suspend fun getMobilePrePaidBundlesList(MobileNumber: String): Result<MobilePrePaidBundlePayeeModel> {
		// No piece holds this call: its form follows getMobilePackagesList's, the field named as the parameter (README).
		val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token)
			.add("MobileNumber", MobileNumber.encrypt()).build()
		return NetworkHelper.safeApiCall(body, { mobilePaymentsApiService.getMobilePrePaidBundlesList(body) }, MobilePrePaidBundlePayeeModel::class.java)
	}

	/**
	 * Three caller values are added under literal names, each encrypted, after the five values
	 * seeded by withArgs.
	 */
	override suspend fun updateBills(mPrepaidMobileAccStr: String, mPaymentMode: String, ProviderId: String): Result<MyResponse> {
		// No piece holds this call: the fields are named as the parameters (README).
		val body = FormBody.withArgs(strUserId, strSessionId, IP, deviceId, token)
			.add("mPrepaidMobileAccStr", mPrepaidMobileAccStr.encrypt())
			.add("mPaymentMode", mPaymentMode.encrypt())
			.add("ProviderId", ProviderId.encrypt())
			.build()
		return NetworkHelper.safeApiCall(body, { mobilePaymentsApiService.updateBills(body) }, MyResponse::class.java)
	}

	// The pieces pass plain and nullable values to encrypt() as an argument.
	private fun encrypt(value: String?): String = value.orEmpty().encrypt()

	/**
	 * Holds the decoder functions with all their keys, tables and counters. As companion state, it
	 * is shared by every instance and every call.
	 */
	private companion object {
		private val encodedData: ByteArray = byteArrayOf()
		private val decodeBase: Int = 86
		private var counterA: Int = 0
		private var counterB: Int = 1
		private var boundaryIndex: Int = 0
		private var frameIndex: Int = 1
		private var keyCharA: Char = '\u7603'
		private var keyCharB: Char = '\u8f6c'
		private var keyCharC: Char = '\ud885'
		private var keyCharD: Char = '\udc2f'
		// decryptString reads keyMask twice: XORed with a constant to seed CharPermuter.permute,
		// and unchanged as the third argument of the per-char method.
		private var keyMask: Long = 5525553145346996672

		// Decodes an embedded string into out[0] using reflectively resolved helper methods.
		private fun decryptString(key: Int, chars: CharArray, out: Array<Any?>) {
			// permute produces the work array. Its first four chars act as a key block: each later
			// char is XORed with the one at position % 4, and the returned string leaves those
			// four out.
			val permuter = CharPermuter()
			val decoded = CharPermuter.permute(keyMask xor 0xda446ec43d8e9a58uL.toLong(), chars, key)
			permuter.position = 4
			// The loop body never changes permuter.position itself; it relies on the second
			// reflective call to advance it.
			while (permuter.position < decoded.size) {
				counterA = (counterB + 101) % 128
				permuter.offset = permuter.position - 4
				val position = permuter.position
				// XORs the current char with its key char; for example, position 6 pairs with
				// decoded[2].
				val mixed = (decoded[permuter.position].code xor decoded[permuter.position % 4].code).toLong()
				val offset = permuter.offset.toLong()
				val mask = keyMask
				val charValue = try {
					// MethodLookup.cached returns a Method already resolved for this id. Only when
					// it returns null is resolve called, with the lookup arguments and a parameter
					// list of three primitive longs.
					var method: Any? = MethodLookup.cached(-212998403)
					if (method == null) {
						val b: Byte = 0
						method = MethodLookup.resolve(
							TextUtils.lastIndexOf("", '0') + 107,
							6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
							((ViewConfiguration.getScrollDefaultDelay() shr 16) + 53785).toChar(),
							1294041955, false, decodeName(b.toShort(), b.toShort(), b),
							arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!)
						)
					}
					(method as Method).invoke(null, mixed, offset, mask) as Char
				} catch (e: Throwable) {
					// Reflection wraps an exception thrown by the target in
					// InvocationTargetException. Rethrowing its cause surfaces the original
					// exception, and a throwable with no cause is rethrown as it is.
					throw e.cause ?: e
				}
				decoded[position] = charValue
				try {
					var method: Any? = MethodLookup.cached(1863778244)
					if (method == null) {
						method = MethodLookup.resolve(
							TextUtils.lastIndexOf("", '0', 0) + 61,
							TextUtils.indexOf("", "", 0) + 6,
							(TextUtils.getCapsMode("", 0, 0) + 43249).toChar(),
							-780494246, false, "",
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, permuter, permuter)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// Drops the four key chars, so permute must return at least four chars or the String
			// constructor gets a negative count.
			val decodedString = String(decoded, 4, decoded.size - 4)
			counterA = (counterB + 47) % 128
			out[0] = decodedString
		}
		private val lookupBytes = byteArrayOf()
		private var lookupKey = 0
		private var streamSeed = 0L
		private val nameTable = byteArrayOf()
		private val nameOffset: Int = 0
		private var roundCounter = 0
		private var roundParity = 0
		private var primaryKeyChar = '\u0000'
		private var secondaryKeyChar = '\u0000'
		private var tertiaryKeyChar = '\u0000'
		private val keyBytes = byteArrayOf()
		private val keyOffset: Int = 0
		private var decodeCounterA = 0
		private var decodeCounterB = 0
		private var charKeyA = '\u0000'
		private var charKeyB = '\u0000'
		private var charKeyC = '\u0000'
		private var charKeyD = '\u0000'
		private var longKey = 0L
		private var decodeTable: ByteArray = byteArrayOf()
		private var decodeKey: Int = 0
		private var artificialFrameAccess: Char = '\u0000'
		private var debuggingKeyChar: Char = '\u0000'
		private var boundaryChar: Char = '\u0000'
		private var creationChar: Char = '\u0000'
		private var artificialStackFrames: Long = 0L
		private var callCounter = 0
		private var callParity = 0
		private var callCounterMod = 0
		private var callCounterA = 0
		private var callCounterB = 0
		private var framePackageName = 0
		private var stepCounter = 0
		private var stepState = 0
		private var flowCounterA = 0
		private var flowCounterB = 0
		private var firstMixKey = '\u0000'
		private var firstRoundKey = '\u0000'
		private var secondMixKey = '\u0000'
		private var secondRoundKey = '\u0000'

		// Deciphers a key string two chars at a time over 16 rounds; the round function is resolved by reflection.
		private fun decipherString(length: Int, chars: CharArray, out: Array<Any?>) {
			// CounterHolder tracks the pair being processed. result has the same size as chars,
			// but only its first length chars become the output.
			val counter = CounterHolder()
			val result = CharArray(chars.size)
			counter.index = 0
			val block = CharArray(2)
			// chars is read two at a time, so it must have an even length; otherwise the second
			// read goes past the end.
			while (counter.index < chars.size) {
				block[0] = chars[counter.index]
				block[1] = chars[counter.index + 1]
				// sum starts at 58224 and drops by 40503 each round: round two starts at 17721 and
				// round three at -22782. It is an Int and goes negative.
				var sum = 58224
				var round = 0
				while (round < 16) {
					val step = flowCounterA + 107
					flowCounterB = step % 128
					val low = block[1]
					val high = block[0]
					// Each round has two halves. First block[1] is replaced by a value computed
					// from block[0], the sum, a shifted copy and a round key; then block[0] is
					// replaced the same way from the new block[1]. Swapping these steps would
					// change every output.
					val mixed = (high.code + sum) xor
							((high.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
					val shifted = high.code ushr 5
					val firstKey = firstRoundKey
					val lowValue = try {
						val args = arrayOf<Any?>(low.code, mixed, shifted, firstKey.code)
						var method: Any? = MethodLookup.getCached(-1840227751)
						if (method == null) {
							val zero: Byte = 0
							method = MethodLookup.resolve(
								Color.red(0) + 392,
								TextUtils.indexOf("", '0') + 11,
								(View.combineMeasuredStates(0, 0) + 52783).toChar(),
								742145991,
								false,
								lookupName(zero.toShort(), (zero.toInt() or 0x11).toShort(), zero),
								arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
							)
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					block[1] = lowValue
					val highInput = block[0]
					val mixedNext = (lowValue.code + sum) xor
							((lowValue.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
					val shiftedNext = lowValue.code ushr 5
					val secondKey = secondRoundKey
					val highValue = try {
						val args = arrayOf<Any?>(highInput.code, mixedNext, shiftedNext, secondKey.code)
						// Both halves look up the method under the same id, so whichever call
						// fills the cache first decides which Method both of them use.
						var method: Any? = MethodLookup.getCached(-1840227751)
						if (method == null) {
							val zero: Byte = 0
							method = MethodLookup.resolve(
								Gravity.getAbsoluteGravity(0, 0) + 392,
								10 - (ViewConfiguration.getWindowTouchSlop() shr 8),
								(52831 - AndroidCharacter.getMirror('0').code).toChar(),
								742145991,
								false,
								lookupName(zero.toShort(), (zero.toInt() or 0x11).toShort(), zero),
								arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
							)
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					block[0] = highValue
					sum -= 40503
					round++
					val nextStep = flowCounterB + 21
					flowCounterA = nextStep % 128
				}
				result[counter.index] = block[0]
				result[counter.index + 1] = block[1]
				// Calling with the counter as both arguments is what moves counter.index past the
				// pair just written. The loop ends only when the index reaches chars.size.
				try {
					val args = arrayOf<Any?>(counter, counter)
					var method: Any? = MethodLookup.getCached(874239138)
					if (method == null) {
						val zero: Byte = 0
						method = MethodLookup.resolve(
							408 - (ViewConfiguration.getEdgeSlop() shr 16),
							TextUtils.indexOf("", '0') + 7,
							(ViewConfiguration.getTapTimeout() shr 16).toChar(),
							-1971867332,
							false,
							lookupName(zero.toShort(), (zero.toInt() or 0x12).toShort(), zero),
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// Keeps only the first length chars, so length must lie between 0 and chars.size or
			// the String constructor throws.
			out[0] = String(result, 0, length)
		}

		// No piece holds these decoders or name builders (their tables are absent, like every other hidden
		// table here). They throw the way the obfuscator runtime's stand-ins do; they decode nothing.
		@Suppress("UNUSED_PARAMETER")
		private fun decodeString(length: Int, chars: CharArray, out: Array<Any?>) {
			throw IllegalStateException("protected member table is not part of this build")
		}

		@Suppress("UNUSED_PARAMETER")
		private fun decodeChars(length: Int, chars: CharArray, out: Array<Any?>) {
			throw IllegalStateException("protected member table is not part of this build")
		}

		@Suppress("UNUSED_PARAMETER")
		private fun decodeName(first: Short, second: Short, third: Byte): String {
			throw IllegalStateException("protected member table is not part of this build")
		}

		@Suppress("UNUSED_PARAMETER")
		private fun lookupName(first: Short, second: Short, third: Byte): String {
			throw IllegalStateException("protected member table is not part of this build")
		}
	}
}
