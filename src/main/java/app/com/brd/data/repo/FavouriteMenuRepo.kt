/*
 * Sends favourite-menu requests to a backend and builds some of the form field names at run time.
 * Each request starts from a form holding user, session, device and token values. The form goes
 * through NetworkHelper.safeApiCall to a service that is chosen once, and the response is parsed
 * into a given model class. decodeString produces the extra field names for setUserFavourite. It
 * maps a character table through methods found by reflection, then reads that table back to front,
 * and decodeLiteral supplies the lookup names for some of those methods.
 */
package app.com.brd.data.repo

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.api.services.BaseFavouriteMenuAPIService
import app.com.brd.data.api.services.DevFavouriteMenuAPIService
import app.com.brd.data.api.services.LiveFavouriteMenuAPIService
import app.com.brd.data.models.favouritemenumodels.GetFavouriteList
import app.reflect.IntPair
import reflect.MethodLookup
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.data.api.helper.strDeviceid
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strToken
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import okhttp3.FormBody
import java.lang.reflect.Method

object FavouriteMenuRepo {
    /**
     * The dev or live service class is chosen by isTestServer only once, when the object is first
     * initialised, so a later change of server does not switch it. Both classes must be castable
     * to BaseFavouriteMenuAPIService, or this initialiser throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private val userFavouriteMenuAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevFavouriteMenuAPIService::class.java
        else LiveFavouriteMenuAPIService::class.java
    ) as BaseFavouriteMenuAPIService

    /**
     * Builds the shared four-field form, then hands the same body to safeApiCall both as an
     * argument and inside the lambda, parsing into GetFavouriteList.
     */
    suspend fun getFavouriteList() =
        FormBody.withArgs(
            strUserId,
            strSessionId,
            strDeviceid,
            strToken
        ).build().let { requestBody ->
            NetworkHelper.safeApiCall(requestBody,
                {
                    userFavouriteMenuAPIService.getFavouriteList(requestBody)
                }, GetFavouriteList::class.java)
        }

    /**
     * Adds two more fields to the shared form; id and value are passed through encrypt before
     * being added, and the reply is parsed as GenericModel.
     */
    suspend fun setUserFavourite(id: String, value: String) =
        FormBody.withArgs(
            strUserId,
            strSessionId,
            strDeviceid,
            strToken
        ).apply {
            // For any double-tap timeout below 65536 ms the shift gives 0, so sub is 127 here;
            // intern() returns the pooled instance of the name.
            add(decodeString(byteArrayOf(), null, 127 - (ViewConfiguration.getDoubleTapTimeout() shr 16), null).intern(), id.encrypt())
            // Like the line above, a pressed-state duration under 65536 ms shifts to 0, giving sub
            // 127 again.
            add(decodeString(byteArrayOf(), null, (ViewConfiguration.getPressedStateDuration() shr 16) + 127, null).intern(), value.encrypt())
        }.build().let { requestBody ->
            NetworkHelper.safeApiCall(requestBody,
                {
                    userFavouriteMenuAPIService.setUserFavourite(requestBody)
                }, GenericModel::class.java)
        }

    // Builds a lookup name from encodedBytes
    private fun decodeLiteral(
        start: Byte,
        offset: Int,
        count: Byte
    ): String {
        // With start 0, result has size 1 and last is 0, so the loop stores one byte and returns
        // on its first pass. Only offset then sets the character, and encodedBytes is never
        // indexed.
        var current = offset * 4 + 112
        val source = encodedBytes
        var position = 4 - count * 4
        val result = ByteArray(1 - start * 4)
        val last = 0 - start * 4
        var index = 0
        while (true) {
            result[index] = current.toByte()
            if (index == last) {
                return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
            }
            // Each later character is the previous value minus the next source byte, read forward
            // from position.
            current = -source[position] + current
            position++
            index++
        }
    }

    private var CHAR_TABLE: CharArray = CharArray(0)
    /**
     * Passed to a reflective method whose Int result becomes kSeed, which is subtracted from every
     * output character.
     */
    private var reflectSeed = 2083946380
    /**
     * Together with flagTable, picks which input decodeString reads: buffer when true, otherwise
     * loop or offsets.
     */
    private var flagHandler = true
    private var flagTable = true

    // Decodes a string by indexing the (reflectively mapped) character table
    private fun decodeString(
        buffer: ByteArray,
        offsets: IntArray?,
        sub: Int,
        loop: CharArray?
    ): String {
        // First builds a mapped copy of CHAR_TABLE, one reflective call per character. The result
        // lookups below index this copy, not the stored table.
        var table = CHAR_TABLE
        val mappedTable = CharArray(table.size)
        var position = 0
        while (position < table.size) {
            val mapped: Char = try {
                // find is tried first, and load runs only when find returns null. The sign of
                // getMaxVolume makes the first argument 48, 49 or 50.
                val method = MethodLookup.find(884647761) ?: run {
                    val maxVolume = AudioTrack.getMaxVolume()
                    MethodLookup.load(
                        49 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1),
                        Color.rgb(0, 0, 0) + 16777222,
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, table[position].code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the original error.
                throw e.cause ?: e
            }
            mappedTable[position] = mapped
            position++
        }
        table = mappedTable

        val kSeed: Int = try {
            val method = MethodLookup.find(-527748713) ?: run {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val elapsed = SystemClock.elapsedRealtime()
                MethodLookup.load(
                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 534,
                    (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 2,
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    1592218633, false, decodeLiteral(0, 0, 0), arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, reflectSeed) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Initially flagHandler is true, so the buffer branch at the end runs; these two branches
        // need loop or offsets to be non-null, or !! throws.
        if (!flagHandler) {
            if (flagTable) {
                val im = IntPair()
                im.second = loop!!.size
                val chars = CharArray(im.second)
                im.first = 0
                while (im.first < im.second) {
                    // Reads loop from its end, subtracts sub to get a table index, then subtracts
                    // kSeed, so output position 0 comes from the last input char.
                    chars[im.first] = (table[loop[im.second - 1 - im.first].code - sub].code - kSeed).toChar()
                    // advances the index held in im
                    try {
                        val method = MethodLookup.find(-986271398) ?: run {
                            val maxVolume = AudioTrack.getMaxVolume()
                            MethodLookup.load(
                                (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 295,
                                Drawable.resolveOpacity(0, 0) + 6,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                2069550276, false, decodeLiteral(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, im, im)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(chars)
            }
            val im = IntPair()
            im.second = offsets!!.size
            val chars = CharArray(im.second)
            im.first = 0
            while (im.first < im.second) {
                // The same reversed read as the loop branch, but indexes come straight from
                // offsets, and the index is advanced directly rather than through a reflective
                // call.
                chars[im.first] = (table[offsets[im.second - 1 - im.first] - sub].code - kSeed).toChar()
                im.first++
            }
            return String(chars)
        }

        val im = IntPair()
        im.second = buffer.size
        val chars = CharArray(im.second)
        im.first = 0
        while (im.first < im.second) {
            // Here sub is added to each signed byte rather than subtracted, so with sub 127 a byte
            // of -1 indexes 126.
            chars[im.first] = (table[buffer[im.second - 1 - im.first] + sub].code - kSeed).toChar()
            // advances the index held in im
            try {
                val method = MethodLookup.find(-986271398) ?: run {
                    val cpuTime = android.os.Process.getElapsedCpuTime()
                    // Both sign terms are -1, 0 or 1, so the first argument ranges 294 to 296, and
                    // the char argument is built from getMaxVolume's sign minus 1.
                    val first = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 295
                    val second = 6 - ExpandableListView.getPackedPositionType(0L)
                    val maxVolume = AudioTrack.getMaxVolume()
                    MethodLookup.load(
                        first,
                        second,
                        ((if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) - 1).toChar(),
                        2069550276, false, decodeLiteral(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, im, im)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The result has exactly buffer.size characters, one per input byte.
        return String(chars)
    }

    /**
     * Read by decodeLiteral from index 4 - count*4 onward, one byte per character after the first.
     */
    private val encodedBytes: ByteArray = byteArrayOf()
    private const val encodedLength: Int = 40
}
