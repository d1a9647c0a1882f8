/*
 * Provides network and device helpers whose string literals are held as encoded int arrays and
 * recovered at runtime. Every text use (the service lookup, the test-server comparison and the
 * deviceInfo separators) goes through decode, which runs decodeString: a 16-round Feistel-style
 * pass over pairs of ints, keyed by reflectIds after each entry is passed through a method found
 * by MethodLookup. reflectIds is shared state and must be set by initReflectIds before any decode
 * call. mls builds a string argument for those lookups from decodeBytes.
 */
package com.veldarex.network.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.lang.reflect.Method

object Utils {
    /**
     * Key source for decodeString, null until initReflectIds runs; its entries are passed through
     * the looked-up method rather than used directly.
     */
    private var reflectIds: IntArray? = null
    private val decodeBytes = byteArrayOf()

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this runs before the
     * deviceInfo initializer and reflectIds is set when deviceInfo calls decode.
     */
    init {
        initReflectIds()
    }

    // Whether the configured base URL is the test server's
    val isTestServer: Boolean
        get() {
            // Read on each access, so a change to AppURLs.baseUrl is seen on the next check.
            val baseUrl = AppURLs.baseUrl
            return baseUrl == decode(70, intArrayOf())
        }

    fun Context.isInternetAvailable(): Boolean {
        // The decoded name goes to getSystemService and the result is cast to ConnectivityManager;
        // a failed cast throws ClassCastException.
        val connectivityManager = getSystemService(
            decode(12, intArrayOf())
        ) as ConnectivityManager
        val network: NetworkCapabilities?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later only cellular, Wi-Fi or Ethernet transports count; no active network,
            // or one with another transport, yields false.
            network = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (network != null) {
                if (network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                } else if (network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
            return false
        } else {
            // Older releases use NetworkInfo, where any connected active network counts regardless
            // of transport.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                return true
            }
        }
        return false
    }

    /**
     * Evaluated once when Utils is initialized; joins model, brand, release and SDK level with
     * three decoded separators.
     */
    val deviceInfo: String = "${Build.MODEL}${decode(1, intArrayOf(-779333917, 1242975324))}${Build.BRAND}${decode(
        2, intArrayOf(-477645911, -33865431)
    )}${Build.VERSION.RELEASE}${decode(
        6, intArrayOf()
    )}${Build.VERSION.SDK_INT}"

    // Decodes an encrypted string and returns its interned form
    private fun decode(n: Int, data: IntArray): String {
        // A one-slot array lets decodeString hand its result back through out[0].
        val out = arrayOfNulls<Any>(1)
        decodeString(n, data, out)
        return (out[0] as String).intern()
    }

    // Decodes the encrypted blocks in data into out[0], keeping the first n chars
    private fun decodeString(n: Int, data: IntArray, out: Array<Any?>) {
        val mapped = IntArrayUtils()
        val buffer = CharArray(4)
        val output = CharArray(data.size * 2)
        // This copy is used only for its length, which sets the size of perm.
        var proxyIds: IntArray? = reflectIds
        if (proxyIds != null) {
            val tmp = IntArray(proxyIds.size)
            for (i in tmp.indices) {
                tmp[i] = try {
                    // Falls back to MethodLookup.resolve only when cached returns null.
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            511, 3, 37198.toChar(), 1742618425, false, mls(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, proxyIds[i]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps target exceptions in InvocationTargetException;
                    // rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
            }
            proxyIds = tmp
        }
        val length = proxyIds!!.size
        val perm = IntArray(length)
        var keys: IntArray? = reflectIds
        if (keys != null) {
            val tmp = IntArray(keys.size)
            for (i in tmp.indices) {
                tmp[i] = try {
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            511, 3, 37198.toChar(), 1742618425, false, mls(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, keys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            keys = tmp
        }
        // perm takes the first length transformed keys; the rounds read perm[0] to perm[17], so it
        // needs at least 18 entries.
        System.arraycopy(keys, 0, perm, 0, length)
        mapped.index = 0
        // The index is advanced by the block-finishing call at the end of each pass
        while (mapped.index < data.size) {
            // Each block is two ints split into four 16-bit chars and rejoined; for data[index] =
            // 0x00010002, buffer holds 0x0001 and 0x0002 and left becomes 0x00010002 again.
            buffer[0] = (data[mapped.index] shr 16).toChar()
            buffer[1] = data[mapped.index].toChar()
            buffer[2] = (data[mapped.index + 1] shr 16).toChar()
            buffer[3] = data[mapped.index + 1].toChar()
            mapped.left = (buffer[0].code shl 16) + buffer[1].code
            mapped.right = (buffer[2].code shl 16) + buffer[3].code
            // expandKeys receives perm before the rounds and again after them, so whatever it does
            // to perm carries from block to block.
            IntArrayUtils.expandKeys(perm)
            // In each of 16 rounds, left is keyed with perm[i] and scrambled, the looked-up method
            // combines that with mapped into tmp, and the halves swap.
            for (i in 0 until 16) {
                mapped.left = mapped.left xor perm[i]
                val scrambled = IntArrayUtils.scramble(mapped.left)
                val tmp = try {
                    var method = MethodLookup.cached(1115630962)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            535, 3, 0.toChar(), -65845012, false, mls(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(
                        null,
                        mapped,
                        scrambled,
                        mapped,
                        mapped
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped.left = mapped.right
                mapped.right = tmp
            }
            // Undoes the last round's swap, then mixes perm[16] and perm[17] into the two halves.
            val tmp = mapped.left
            mapped.left = mapped.right
            mapped.right = tmp
            mapped.right = mapped.right xor perm[16]
            mapped.left = mapped.left xor perm[17]
            // ushr splits each half into its high and low 16 bits without sign extension.
            buffer[0] = (mapped.left ushr 16).toChar()
            buffer[1] = mapped.left.toChar()
            buffer[2] = (mapped.right ushr 16).toChar()
            buffer[3] = mapped.right.toChar()
            IntArrayUtils.expandKeys(perm)
            // Output positions are index * 2, so each input int yields two chars; with index 2 the
            // block fills output[4] to output[7].
            output[mapped.index * 2] = buffer[0]
            output[mapped.index * 2 + 1] = buffer[1]
            output[mapped.index * 2 + 2] = buffer[2]
            output[mapped.index * 2 + 3] = buffer[3]
            try {
                var method = MethodLookup.cached(-286704317)
                if (method == null) {
                    method = MethodLookup.resolve(
                        24, 6, 10249.toChar(), 1350916317, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, mapped, mapped)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first n chars are kept, so n must not exceed data.size * 2.
        out[0] = String(output, 0, n)
    }

    private fun initReflectIds() {
        reflectIds = intArrayOf()
    }

    // Builds the name of a decoder method from decodeBytes
    private fun mls(seed: Byte, offset: Int, base: Int): String {
        // For mls(0, 0, 0), index starts at 4, value at 100, arr has one byte and last is 0, so
        // the loop stores 100 and returns on its first pass without reading source.
        var index = 4 - seed * 3
        var value = base + 100
        val scaled = offset * 4
        val source: ByteArray? = decodeBytes
        val arr = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position: Int
        if (source == null) {
            val next = index + 1
            position = 0
            value = index + value
            index = next
        } else {
            position = 0
        }
        // Each pass stores value and stops once position reaches last; otherwise it adds the next
        // source byte, so every output byte is a running sum.
        while (true) {
            arr[position] = value.toByte()
            if (position == last) {
                // ISO-8859-1 maps each byte to one char, so the string is as long as the array.
                return String(arr, Charsets.ISO_8859_1)
            }
            position++
            val b = source!![index]
            index++
            value = b + value
        }
    }

}
