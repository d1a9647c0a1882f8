/*
 * Sets up an OkHttp client builder in four ways: certificate pinning through RawCertificatePinner,
 * 180-second connect, read and write timeouts with no retry on connection failure, a logging
 * interceptor, and an interceptor that adds a device-info header to each request. The header's
 * name and value prefix come from decrypt, which turns int arrays into text with a Feistel block
 * cipher. Its helper methods are fetched through MethodLookup, tried first from a cache keyed by
 * an int id and loaded on a miss. methodName builds names for those loads from encodedBytes.
 * keyTable, encodedBytes and xorKey are object-level state read by both helpers.
 */
package com.veldarex.network

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.reflect.IntArrayUtils
import reflect.MethodLookup

import okhttp3.logging.HttpLoggingInterceptor
import com.veldarex.network.utils.Utils

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object OkHttpUtils {
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class
    )
    /**
     * Hands the builder to a new RawCertificatePinner, which configures it in place, and lets any
     * of the declared checked exceptions reach the caller.
     */
    fun pinSSL(clientBuilder: OkHttpClient.Builder) {
        RawCertificatePinner().pinCertificate(clientBuilder)
    }

    /**
     * Mutates the builder and returns nothing. With retryOnConnectionFailure(false), OkHttp
     * reports a failed connection to the caller instead of retrying it on its own.
     */
    fun setTimeOut(clientBuilder: OkHttpClient.Builder) {
        clientBuilder.connectTimeout(180, TimeUnit.SECONDS)
            .readTimeout(180, TimeUnit.SECONDS)
            .writeTimeout(180, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
    }

    /**
     * At Level.NONE this interceptor logs nothing, so a higher level must be set to see traffic.
     */
    fun getLoggingInterceptor(): Interceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    /**
     * Each request that passes through the returned interceptor is handled by interceptDeviceInfo.
     */
    fun getDeviceInfoInterceptor(): Interceptor {
        return Interceptor { chain -> interceptDeviceInfo(chain) }
    }

    /**
     * Copies the request, sets one header (header replaces any earlier value with that name),
     * rebuilds it and returns the downstream response unchanged.
     */
    private fun interceptDeviceInfo(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        val deviceInfo = Utils.deviceInfo
        // Color.red(0) is (0 >> 16) & 0xFF = 0, so decrypt is asked for 8 characters, and
        // deviceInfo is appended after them.
        val headerValue =
            StringBuilder(
                decrypt(
                    8 + Color.red(0),
                    intArrayOf()
                )
            ).append(deviceInfo).toString()
        // For any jump-tap timeout below 65536 ms the shift yields 0, so the header name is 10
        // characters long.
        requestBuilder.header(
            decrypt(
                10 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                intArrayOf()
            ),
            headerValue
        )
        // Passing the original method and body keeps the HTTP verb and payload as they were.
        val response =
            chain.proceed(
                requestBuilder.method(
                    originalRequest.method, originalRequest.body
                ).build()
            )
        return response
    }

    /**
     * decrypt reads this twice, and each entry goes through a reflectively loaded one-int method:
     * the first pass gives the key count, the second fills the round keys.
     */
    private var keyTable: IntArray? = intArrayOf()
    /**
     * methodName reads this table; when it is null, methodName lowers its starting value by count
     * * 4.
     */
    private val encodedBytes: ByteArray? = byteArrayOf()
    /**
     * Only the low three bits are used: 105 and 7 = 1, which decrypt turns into methodName
     * arguments.
     */
    private val xorKey = 105

    // Decodes an encrypted string constant with a 16-round Feistel cipher whose helpers are resolved reflectively.
    private fun decrypt(length: Int, data: IntArray): String {
        // state carries index, left and right, and is passed by reference to the reflective round
        // and advance methods.
        val state = IntArrayUtils()
        val block = CharArray(4)
        // Each Int yields two 16-bit chars, so every pair of ints fills four result slots.
        val result = CharArray(data.size * 2)
        var table = keyTable
        if (table != null) {
            val decoded = IntArray(table.size)
            for (i in table.indices) {
                decoded[i] = try {
                    // Tries the cache first, loads the method only on a miss, and invokes it as a
                    // static method with a null receiver.
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.load(
                            KeyEvent.getDeadChar(0, 0) + 511,
                            3 - TextUtils.getOffsetBefore("", 0),
                            (37198 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            1742618425,
                            false,
                            methodName(zero.toShort(), zero.toShort(), zero.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, table[i]) as Int
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so the caller sees the helper's own
                    // exception.
                    throw e.cause ?: e
                }
            }
            table = decoded
        }
        val keyCount = table!!.size
        val keys = IntArray(keyCount)
        var source = keyTable
        if (source != null) {
            val decoded = IntArray(source.size)
            for (i in source.indices) {
                decoded[i] = try {
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.load(
                            511 - Gravity.getAbsoluteGravity(0, 0),
                            TextUtils.lastIndexOf("", '0') + 4,
                            (37198 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            1742618425,
                            false,
                            methodName(zero.toShort(), zero.toShort(), zero.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, source[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            source = decoded
        }
        // keys gets the first keyCount transformed entries. Rounds use keys[0..15] and whitening
        // uses keys[16] and keys[17], so at least 18 are needed.
        System.arraycopy(source, 0, keys, 0, keyCount)
        state.index = 0
        // data must have an even length, or data[state.index + 1] reads past the end.
        while (state.index < data.size) {
            // Splitting each int into high and low chars and then recombining them leaves left =
            // data[index] and right = data[index + 1]. For example, 0x00410042 gives block chars
            // 0x41 and 0x42.
            block[0] = (data[state.index] shr 16).toChar()
            block[1] = data[state.index].toChar()
            block[2] = (data[state.index + 1] shr 16).toChar()
            block[3] = data[state.index + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            IntArrayUtils.expandKey(keys)
            // Each round XORs left with its key, passes mix(left) and state to the loaded method,
            // then moves the old right into left and the method's result into right.
            for (round in 0 until 16) {
                state.left = state.left xor keys[round]
                val mixed = IntArrayUtils.mix(state.left)
                val next = try {
                    var method = MethodLookup.cached(1115630962)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        // first = 1 and second = 0, so methodName gets (1, 0, 0) and count 0.
                        val first = (xorKey and 7).toByte()
                        val second = (first - 1).toByte()
                        // The sign of packedPosition is mapped to -1, 0 or 1 and then added to
                        // 535.
                        method = MethodLookup.load(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 535,
                            3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            View.resolveSize(0, 0).toChar(),
                            -65845012,
                            false,
                            methodName(first.toShort(), second.toShort(), second.toInt()),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = next
            }
            // Undoes the last round's swap and then XORs in the two whitening keys.
            val temp = state.left
            state.left = state.right
            state.right = temp
            state.right = state.right xor keys[16]
            state.left = state.left xor keys[17]
            // ushr splits each half into two chars without sign extension, and they are stored at
            // index * 2 through index * 2 + 3.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            IntArrayUtils.expandKey(keys)
            result[state.index * 2] = block[0]
            result[state.index * 2 + 1] = block[1]
            result[state.index * 2 + 2] = block[2]
            result[state.index * 2 + 3] = block[3]
            // Advances the block index.
            try {
                // The while loop ends only through this call, because nothing else here changes
                // state.index.
                var method = MethodLookup.cached(-286704317)
                if (method == null) {
                    method = MethodLookup.load(
                        24 - (KeyEvent.getMaxKeyCode() shr 16),
                        KeyEvent.getDeadChar(0, 0) + 6,
                        ((KeyEvent.getMaxKeyCode() shr 16) + 10249).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are kept, and intern makes repeated decodes of the same text
        // share one String instance.
        return String(result, 0, length).intern()
    }

    // Builds the name of a reflectively loaded method from the encoded bytes.
    private fun methodName(first: Short, second: Short, count: Int): String {
        // Writes count * 4 + 1 bytes, starting at first + 100 and subtracting each next source
        // byte. With count 0, as in both calls here, it returns after one byte and never reads
        // source.
        var index = 3 - second * 3
        var value = first + 100
        val source = encodedBytes
        val last = count * 4
        val bytes = ByteArray(last + 1)
        var position = 0
        if (source == null) {
            value += -last
        }
        while (true) {
            bytes[position] = value.toByte()
            if (position == last) {
                // Each byte is masked to 0..255 and mapped to the char with that code.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
            }
            index++
            val next = source!![index]
            position++
            value += -next
        }
    }
}
