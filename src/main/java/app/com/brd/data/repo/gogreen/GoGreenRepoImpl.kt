/*
 * Fetches and updates a user's go-green status over a network service, choosing the dev or live
 * service interface depending on whether NetworkBuilder reports a test server. Both requests build
 * a form body from the shared user id, upper-case session id, device id and token, then pass that
 * body and a service call to NetworkHelper.safeApiCall along with the model class to parse into.
 * The update request adds one extra field: its key comes from decodeString at runtime and its
 * value is the status run through encrypt. decodeString walks its data using a shared
 * CharIntHolder and calls static methods looked up through invokeCached, while methodName builds
 * lookup names from a byte table.
 */
package app.com.brd.data.repo.gogreen

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.com.brd.data.api.services.BaseGoGreenAPIService
import app.com.brd.data.api.services.DevGoGreenAPIService
import app.com.brd.data.api.services.LiveGoGreenAPIService
import app.com.brd.data.models.gogreenmodels.GoGreenStatusResponseModel
import com.veldarex.shared.data.api.helper.sessionIdUpperCase

import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel

import java.lang.reflect.Method

import app.reflect.CharIntHolder
import reflect.MethodLookup

import okhttp3.FormBody

/**
 * Holds one service instance that reInit replaces, so calls made before reInit use the service
 * chosen when the repository was built.
 */
class GoGreenRepoImpl : BaseRepo(), GoGreenRepo {

    //region private vars
    private var goGreenAPIService: BaseGoGreenAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevGoGreenAPIService::class.java else LiveGoGreenAPIService::class.java
    )
    //endregion

    //region init
    override fun reInit() {
        // Repeats the server check, so a switch between test and live servers takes effect only
        // after this runs.
        goGreenAPIService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevGoGreenAPIService::class.java else LiveGoGreenAPIService::class.java
        )
    }
    //endregion

    override suspend fun getGoGreenStatus(): Result<GoGreenStatusResponseModel> {
        // The status read sends only the four session values, so the body is built right away.
        val body = FormBody.withArgs(strUserId, sessionIdUpperCase, deviceId, token)
            .build()
        // The lambda captures the same body that safeApiCall receives, and the class argument
        // names the type the reply is parsed into.
        return NetworkHelper.safeApiCall(body, { goGreenAPIService.getUserGoGreenStatus(body) }, GoGreenStatusResponseModel::class.java)
    }

    override suspend fun updateGoGreenStatus(status: String): Result<GenericModel> {
        // The status value is encrypted, while the field name is computed by decodeString on every
        // call and interned, so repeated calls share one String instance.
        val body = FormBody.withArgs(strUserId, sessionIdUpperCase, deviceId, token)
            .add(
                decodeString(
                    charArrayOf(),
                    charArrayOf(),
                    (TextUtils.indexOf("", "", 0, 0) + 46348).toChar(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1550712837,
                    charArrayOf()
                ).intern(),
                status.encrypt()
            )
            .build()
        // The result is typed as GenericModel, so callers get a generic reply rather than a fresh
        // status.
        return NetworkHelper.safeApiCall(body, { goGreenAPIService.setUserGoGreenStatus(body) }, GenericModel::class.java)
    }

    companion object {
        /**
         * These three constants are used only in decodeString's final XOR, and each is first
         * combined with the same 64-bit mask.
         */
        private const val KEY_LONG: Long = 4970463725918451325L
        private const val KEY_INT: Int = -1873447299
        private const val KEY_CHAR: Char = '\u5f92'

        private val methodNameBytes = byteArrayOf()

        /**
         * Returns 1, 0 or -1; NaN fails both tests and gives -1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        /**
         * For example, signOf(-5L) gives -1 and signOf(7L) gives 1.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Invokes a runtime-resolved static method, rethrowing the cause of reflective failures.
        private fun invokeCached(id: Int, args: Array<Any?>, resolve: () -> Any?): Any? {
            // A cached Method is used when MethodLookup.cached returns non-null, and otherwise
            // resolve is called; the null receiver means the target must be static.
            try {
                val method = MethodLookup.cached(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // An InvocationTargetException is unwrapped to the target's own exception, and a
                // throwable with no cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Decodes an encoded string constant.
        private fun decodeString(
            seed: CharArray,
            data: CharArray,
            seedMask: Char,
            tableShift: Int,
            table: CharArray
        ): String {
            // The holder is passed to the looked-up methods and its value field is read back on
            // each pass, so the holder is how they share state; its index doubles as the loop
            // counter.
            val holder = CharIntHolder()
            // The decode works on copies, so the caller's seed and table arrays are left
            // untouched.
            val seedCopy = CharArray(seed.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(seed, 0, seedCopy, 0, seed.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            seedCopy[0] = (seedCopy[0].code xor seedMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift.toChar().code).toChar()
            val result = CharArray(data.size)
            holder.index = 0
            // The loop produces one output char per data char, so the result always has the same
            // length as data.
            while (holder.index < data.size) {
                val first = invokeCached(-616750766, arrayOf<Any?>(holder)) {
                    MethodLookup.resolve(
                        ImageFormat.getBitsPerPixel(0) + 363,
                        Color.argb(0, 0, 0, 0) + 6,
                        (signOf(PointF.length(0.0f, 0.0f)) + 48927).toChar(),
                        1699824844,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                } as Int
                val second = invokeCached(-2127209001, arrayOf<Any?>(holder)) {
                    MethodLookup.resolve(
                        60 - Color.red(0),
                        signOf(ExpandableListView.getPackedPositionForGroup(0)) + 6,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 43250).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                } as Int
                // holder.index % 4 cycles through seed positions 0 to 3; for example, index 5
                // reads seedCopy[1].
                val mixed = seedCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[first]
                invokeCached(1900689338, arrayOf<Any?>(holder, mixed, tableChar.code)) {
                    MethodLookup.resolve(
                        signOf(Process.getElapsedCpuTime()) + 373,
                        signOf(ViewConfiguration.getZoomControlsTimeout()) + 5,
                        (58976 - View.combineMeasuredStates(0, 0)).toChar(),
                        -819572188,
                        false,
                        methodName(0, (0 or 0xe).toByte(), 0),
                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                    )
                }
                val secondMixed = seedCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val charValue = invokeCached(622277679, arrayOf<Any?>(secondMixed, secondTableChar.code)) {
                    MethodLookup.resolve(
                        447 - ExpandableListView.getPackedPositionChild(0L),
                        6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (59492 - signOf(SystemClock.elapsedRealtimeNanos())).toChar(),
                        -1686416975,
                        false,
                        methodName(0, (0 or 0xd).toByte(), 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                } as Char
                tableCopy[second] = charValue
                seedCopy[second] = holder.value
                // Each output char is the data char XORed with the updated seed char and three
                // key-derived terms; those terms don't depend on the index, so they are the same
                // for every char.
                result[holder.index] = (data[holder.index].code.toLong() xor
                        seedCopy[second].code.toLong() xor
                        (KEY_LONG xor 0x44faa26c9055767dL) xor
                        (KEY_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (KEY_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                // This advances the shared index, which the looked-up methods also receive through
                // the holder.
                holder.index++
            }
            return String(result)
        }

        /**
         * The output length is 1 - shift * 3, the first byte is 122 - base * 4, and table reads
         * begin at index 4 - start * 2.
         */
        private fun methodName(shift: Byte, base: Byte, start: Int): String {
            var index = 3 - start * 2
            val length = shift * 3
            var value = 122 - base * 4
            val source = methodNameBytes
            val out = ByteArray(1 - length)
            val last = 0 - length
            var position = -1
            while (true) {
                index++
                position++
                out[position] = value.toByte()
                // With shift 0, last is 0, so the first byte is stored and returned before the
                // table is ever read.
                if (position == last) {
                    // Each byte maps to the char with the same low eight bits.
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each table byte acts as a delta added to the previous output byte, so output
                // bytes are running sums.
                value += source[index]
            }
        }
    }
}
