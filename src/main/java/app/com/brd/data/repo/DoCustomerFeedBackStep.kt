/*
 * Rebuilds strings with a sixteen-round Feistel network over packed ints, and separately forwards
 * a feedback form to the profile API service. decodeIntString first derives its round keys by
 * passing every entry of intTable through a reflectively resolved method. It then runs each pair
 * of source ints through the rounds and collects four characters per pair. Round results and
 * cursor moves come from further reflective methods, whose lookup arguments include strings built
 * by decodeByteTable from encodedTable. File-private decodeCursor and decodeStep persist between
 * calls.
 */
package app.com.brd.data.repo

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.api.services.BaseProfileApiService
import app.reflect.IntArrayUtils
import codec.MethodLookup
import java.lang.reflect.Method
import okhttp3.FormBody
import retrofit2.Response

private val encodedTable = byteArrayOf()

@Suppress("unused")
private val tableSeed = 228

private var decodeCursor = 0

private var decodeStep = 1

/**
 * Source of the round keys, read by both mapping passes in decodeIntString; it needs at least
 * eighteen entries because the rounds use keys[0] through keys[17].
 */
private var intTable: IntArray? = IntArray(0)

/**
 * Decodes [src], two ints per block of four characters, into `out[0]`, keeping [outLength] characters.
 * The round keys come from [intTable], each one transformed by a method resolved through [MethodLookup].
 */
@Suppress("unused")
private fun decodeIntString(outLength: Int, src: IntArray, out: Array<Any?>) {
    val decoder = IntArrayUtils()
    val mapping = CharArray(4)
    // Each source int yields two characters, so the buffer holds twice as many chars as src has
    // ints.
    val builder = CharArray(src.size * 2)
    // This first mapped copy only supplies the key count; the keys actually used come from the
    // second pass below.
    var data = intTable
    if (data != null) {
        val mapped = IntArray(data.size)
        for (k in data.indices) {
            val value = data[k]
            mapped[k] = try {
                val o = MethodLookup.cachedMethod(-642622809) ?: run {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    MethodLookup.loadMethod(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 511,
                        View.resolveSize(0, 0) + 3,
                        (37198 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                        1742618425,
                        false,
                        decodeByteTable(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (o as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        data = mapped
    }
    // If intTable is null, the not-null assertion throws NullPointerException here.
    val length = data!!.size
    val keys = IntArray(length)
    var source = intTable
    if (source != null) {
        // These counters change only when intTable is non-null; from the starting value 0,
        // decodeStep becomes 23 and decodeCursor becomes 68.
        decodeStep = (decodeCursor + 23) % 128
        decodeCursor = (decodeStep + 45) % 128
        val mapped = IntArray(source.size)
        for (k in source.indices) {
            val value = source[k]
            mapped[k] = try {
                val o = MethodLookup.cachedMethod(-642622809)
                    ?: MethodLookup.loadMethod(
                        ExpandableListView.getPackedPositionGroup(0L) + 511,
                        3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        (View.getDefaultSize(0, 0) + 37198).toChar(),
                        1742618425,
                        false,
                        decodeByteTable(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                (o as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        source = mapped
    }
    System.arraycopy(source, 0, keys, 0, length)
    decoder.position = 0
    // The loop body does not assign decoder.position outside the reflective call at its end, so
    // that call must advance it for the loop to end.
    while (decoder.position < src.size) {
        // Splitting each int into its high and low 16 bits and joining them again rebuilds the
        // same int; for 0x00410042 the chars are 0x0041 and 0x0042, and left is 0x00410042 again.
        mapping[0] = (src[decoder.position] shr 16).toChar()
        mapping[1] = src[decoder.position].toChar()
        mapping[2] = (src[decoder.position + 1] shr 16).toChar()
        mapping[3] = src[decoder.position + 1].toChar()
        decoder.left = (mapping[0].code shl 16) + mapping[1].code
        decoder.right = (mapping[2].code shl 16) + mapping[3].code
        // permute runs on keys before and after every block, so the key order each block sees
        // depends on how many blocks came before it.
        IntArrayUtils.permute(keys)
        for (round in 0 until 16) {
            // Each round xors the left half with one key and feeds the mixed value to the
            // reflective round method. It then rotates the halves so that the result becomes the
            // new right half.
            decoder.left = decoder.left xor keys[round]
            val mixed = IntArrayUtils.mix(decoder.left)
            val result = try {
                val o = MethodLookup.cachedMethod(1115630962) ?: run {
                    val complex = TypedValue.complexToFloat(0)
                    MethodLookup.loadMethod(
                        TextUtils.getOffsetBefore("", 0) + 535,
                        android.os.Process.getGidForName("") + 4,
                        (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
                        -65845012,
                        false,
                        decodeByteTable(1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                (o as Method).invoke(null, decoder, mixed, decoder, decoder) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoder.left = decoder.right
            decoder.right = result
        }
        // Swapping back undoes the rotation of the final round, and keys[16] and keys[17] are then
        // applied to the two halves.
        val swap = decoder.left
        decoder.left = decoder.right
        decoder.right = swap
        decoder.right = decoder.right xor keys[16]
        decoder.left = decoder.left xor keys[17]
        // ushr here and the shr used when splitting give the same char, because toChar keeps only
        // the low 16 bits.
        mapping[0] = (decoder.left ushr 16).toChar()
        mapping[1] = decoder.left.toChar()
        mapping[2] = (decoder.right ushr 16).toChar()
        mapping[3] = decoder.right.toChar()
        IntArrayUtils.permute(keys)
        // The four output chars go to position*2 through position*2+3, matching src[position] and
        // src[position+1]; position 2 fills builder[4] to builder[7].
        builder[decoder.position * 2] = mapping[0]
        builder[decoder.position * 2 + 1] = mapping[1]
        builder[decoder.position * 2 + 2] = mapping[2]
        builder[decoder.position * 2 + 3] = mapping[3]
        try {
            val o = MethodLookup.cachedMethod(-286704317)
                ?: MethodLookup.loadMethod(
                    24 - (android.os.Process.myPid() shr 22),
                    Color.red(0) + 6,
                    (10249 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                    1350916317,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            (o as Method).invoke(null, decoder, decoder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // outLength drops the padding of the last block and must not exceed twice src.size.
    out[0] = String(builder, 0, outLength)
}

/**
 * Suspends until the service call returns; there is no handling here, so exceptions from the call
 * reach the caller unchanged.
 */
internal suspend fun doCustomerFeedBack(
    profileApiService: BaseProfileApiService,
    body: FormBody
): Response<String> {
    return profileApiService.doCustomerFeedBack(body)
}

/** Builds a name from [encodedTable], starting at [start] and reading backwards from [offset]. */
private fun decodeByteTable(start: Int, span: Byte, offset: Int): String {
    // The result has 1 - span*4 bytes, and each byte after the first subtracts the next table byte
    // from the running value, reading forward from offset*4+4. With span 0, last is 0, so the loop
    // returns after writing one byte derived from start alone, without reading the table.
    val data: ByteArray? = encodedTable
    var next = start + 100
    var idx = offset * 4 + 4
    val count = span * 4
    val buf = ByteArray(1 - count)
    val last = 0 - count
    var i = 0
    if (data == null) {
        idx++
        next = -next + last
    }
    while (true) {
        buf[i] = next.toByte()
        val following = i + 1
        if (i == last) {
            // ISO_8859_1 maps each byte to the char with the same unsigned value, so no byte is
            // dropped or replaced.
            return String(buf, Charsets.ISO_8859_1)
        }
        val value = data!![idx]
        idx++
        next = -value + next
        i = following
    }
}
