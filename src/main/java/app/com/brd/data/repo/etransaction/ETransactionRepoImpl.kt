/*
 * Builds and sends a request for the transactions between two dates, using a test or live API
 * service picked by NetworkBuilder. The service is created when the repository is constructed and
 * again on each reInit call. displayTransactions assembles a form body from the shared session
 * helpers plus encrypted date fields, then hands it to NetworkHelper.safeApiCall. The field names
 * come from the companion's decode routine, which reads cipherKey, so cipherKey must be set before
 * decode runs; the companion's init block does this.
 */
package app.com.brd.data.repo.etransaction

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration

import app.com.brd.data.api.services.BaseETransactionAPIService
import app.com.brd.data.api.services.DevETransactionAPIService
import app.com.brd.data.api.services.LiveETransactionAPIService
import app.com.brd.data.models.paymentsmodels.DisplayTransactions

import app.reflect.CharPermuter
import reflect.MethodLookup

import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper

import java.lang.reflect.Method

import okhttp3.FormBody

class ETransactionRepoImpl : BaseRepo(), ETransactionRepo {

    /**
     * Chosen once at construction from NetworkBuilder.isTestServer(); reInit replaces it with a
     * fresh service built the same way.
     */
    private var eTransactionApiService: BaseETransactionAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevETransactionAPIService::class.java else LiveETransactionAPIService::class.java
    ) as BaseETransactionAPIService



    /**
     * Rebuilds the service so that a later change in NetworkBuilder's test or live setting reaches
     * calls made after this point.
     */
    override fun reInit() {
        eTransactionApiService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevETransactionAPIService::class.java else LiveETransactionAPIService::class.java
        ) as BaseETransactionAPIService

    }


    override suspend fun displayTransactions(
        strStartDate: String, strEndDate: String
    ): Result<DisplayTransactions> {
        // withArgs seeds the builder with the user, session, device, token and IP values; the adds
        // below append three more fields whose names, and in the last case the value, come from
        // decode.
        val body = FormBody.withArgs(
            strUserId, strSessionId, deviceId, token, IP
        ).apply {

            // Each decoded name is interned so that repeated calls use one canonical string, and
            // each value goes through encrypt before it is added.
            add(
                decode(1 - java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), charArrayOf()).intern(),
                strStartDate.encrypt()
            )
            add(decode(ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf()).intern(), strEndDate.encrypt())
            add(
                decode(View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern(),
                decode(ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf()).intern().encrypt()
            )
        }.build()


        // The lambda reads eTransactionApiService only when safeApiCall invokes it, so it uses
        // whichever service the field holds at that moment.
        return NetworkHelper.safeApiCall(
            body,
            { eTransactionApiService.displayTransactions(body) },
            DisplayTransactions::class.java
        )


    }




    companion object {

        private var cipherKey: Long = 0L
        private val nameData = byteArrayOf()

        /**
         * Runs when the companion is first initialized, so cipherKey is set before any decode call
         * reads it.
         */
        init {
            initCipherKey()
        }

        internal fun initCipherKey() {
            cipherKey = -8264078105492714558L
        }

        // Decodes an encoded string literal; the first four chars of the permuted data
        // act as the XOR key and are dropped from the result.
        private fun decode(seed: Int, data: CharArray): String {
            val permuter = CharPermuter()
            // permute takes a key derived from cipherKey and the seed; the loop below treats the
            // first four resulting chars as a repeating key.
            val chars = CharPermuter.permute(cipherKey xor -0x25bb913bc27165a8L, data, seed)
            permuter.index = 4
            while (permuter.index < chars.size) {
                permuter.offset = permuter.index - 4
                val position = permuter.index
                // Each char from index 4 on is XORed with one of the four key chars, chosen by
                // index % 4; for example, index 6 uses chars[2].
                val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = cipherKey
                val decoded = try {
                    // The reflected method is resolved once and then fetched from the cache by its
                    // id; it turns the mixed value, offset and key into the decoded char.
                    var method = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val nameStart = 107 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val nameLength = Drawable.resolveOpacity(0, 0) + 6
                        val nameKey = (TextUtils.lastIndexOf("", '0') + 53786).toChar()
                        method = MethodLookup.resolve(
                            nameStart, nameLength, nameKey, 1294041955, false, memberName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause lets the caller see the underlying exception instead of
                    // the reflection wrapper.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // Within this loop, permuter.index changes only through this call, so the while
                // loop's progress depends on it.
                try {
                    var method = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            Gravity.getAbsoluteGravity(0, 0) + 60,
                            5 - TextUtils.lastIndexOf("", '0'),
                            (43249 - TextUtils.indexOf("", "", 0)).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars; for example, 10 permuted chars yield a 6-char string.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the member name used for the reflective lookups above.
        private fun memberName(base: Int, start: Int, span: Int): String {
            // The running value drops by each data byte read, and each step writes the current
            // value as one output byte.
            var value = base * 2 + 67
            val doubled = span * 2
            var position = start * 3 + 4
            val data = nameData
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            if (data == null) {
                position++
                value += -last
            }
            while (true) {
                out[index] = value.toByte()
                // With span 0, as in the call above, last is 0 and out has length 1, so the loop
                // returns on its first pass without reading data.
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val b = data[position]
                position++
                value += -b
            }
        }
    }

}
