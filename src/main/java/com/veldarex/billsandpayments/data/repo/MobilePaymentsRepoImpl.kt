package com.veldarex.billsandpayments.data.repo

import android.text.TextUtils
import android.view.ViewConfiguration
import com.veldarex.billsandpayments.data.api.BaseMobilePaymentsApiService
import com.veldarex.billsandpayments.data.api.DevMobilePaymentsApiService
import com.veldarex.billsandpayments.data.api.LiveMobilePaymentsApiService
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.hCode
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.logBrowserInfo
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import okhttp3.FormBody
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method

class MobilePaymentsRepoImpl : BaseRepo(), MobilePaymentsRepo {

	private var mobilePaymentsApiService: BaseMobilePaymentsApiService =
		initRetrofitService()

	init {
		boundaryIndex = (frameIndex + 103) % 128
	}

	override fun reInit() {
		mobilePaymentsApiService =
			initRetrofitService()
	}

	/**
	 * Initializing Retrofit Api Service
	*/
	private fun initRetrofitService(): BaseMobilePaymentsApiService {
		return NetworkBuilder.initializeService(
			if (!NetworkBuilder.isTestServer())
				LiveMobilePaymentsApiService::class.java
			 else {
				boundaryIndex = (frameIndex + 23) % 128
				DevMobilePaymentsApiService::class.java
			}
		) }

	override suspend fun getPrepaidServices(): Result<PrepaidServices> {
		val result = with(FormBody.withArgs(strUserId, strSessionId, IP, hCode, logBrowserInfo, deviceId, token)) {
			val scrollFriction = ViewConfiguration.getScrollFriction()
			val keyOut = arrayOfNulls<Any>(1)
			decryptString(1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), charArrayOf(), keyOut)
			val valueOut = arrayOfNulls<Any>(1)
			decryptString(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), valueOut)
			add((keyOut[0] as String).intern(), (valueOut[0] as String).intern().encrypt())
			build()
		}.let { body ->
			NetworkHelper.safeApiCall(body, { mobilePaymentsApiService.getPrepaidServices(body) }, PrepaidServices::class.java)
		}
		val step = boundaryIndex + 21
		frameIndex = step % 128
		if (step % 2 == 0) {
			78 / 0
		}
		return result
	}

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
		private var keyMask: Long = 5525553145346996672

		// Decodes an embedded string into out[0] using reflectively resolved helper methods.
		private fun decryptString(key: Int, chars: CharArray, out: Array<Any?>) {
			val permuter = CharPermuter()
			val decoded = CharPermuter.permute(keyMask xor 0xda446ec43d8e9a58uL.toLong(), chars, key)
			permuter.position = 4
			while (permuter.position < decoded.size) {
				counterA = (counterB + 101) % 128
				permuter.offset = permuter.position - 4
				val position = permuter.position
				val mixed = (decoded[permuter.position].code xor decoded[permuter.position % 4].code).toLong()
				val offset = permuter.offset.toLong()
				val mask = keyMask
				val charValue = try {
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
			val decodedString = String(decoded, 4, decoded.size - 4)
			counterA = (counterB + 47) % 128
			out[0] = decodedString
		}
	}

}
