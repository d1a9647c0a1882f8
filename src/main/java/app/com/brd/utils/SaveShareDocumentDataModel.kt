/*
 * Holds a message with an optional Uri and File and carries them across Parcel boundaries.
 * writeToParcel writes message, uri and file in that order, and Creator.createFromParcel reads
 * them back in the same order, so the two must change together. equals and hashCode both cover all
 * three fields. toString places each field after a label that decrypt returns through the first
 * slot of a one-element array.
 */
package app.com.brd.utils

import android.media.AudioTrack
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.io.File
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The properties are mutable, so changing one after the object is used as a hash key changes its
 * hashCode.
 */
data class SaveShareDocumentDataModel(
    var message: String = "",
    var uri: Uri? = null,
    var file: File? = null
) : Parcelable {

    /**
     * The file is written as a Serializable, and the order here must match the reads in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeParcelable(uri, flags)
        parcel.writeSerializable(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        // Each label comes from decrypt with an empty char array and a seed taken from a platform
        // call; the cast to String assumes decrypt filled out[0].
        decrypt(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(message)
        val minVolume = AudioTrack.getMinVolume()
        val uriLabel = arrayOfNulls<Any>(1)
        // The seed is the sign of the minimum volume: 1 when positive, 0 when zero, otherwise -1.
        decrypt(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1, charArrayOf(), uriLabel)
        builder.append((uriLabel[0] as String).intern()).append(uri)
        val fileLabel = arrayOfNulls<Any>(1)
        decrypt(View.MeasureSpec.getSize(0), charArrayOf(), fileLabel)
        builder.append((fileLabel[0] as String).intern()).append(file)
        val suffix = arrayOfNulls<Any>(1)
        decrypt(-1 - TextUtils.lastIndexOf("", '0'), charArrayOf(), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Null fields contribute 0, and the fields match those compared in equals, so equal objects
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (file?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveShareDocumentDataModel) return false

        if (message != other.message) return false
        if (uri != other.uri) return false
        return file == other.file
    }

    class Creator : Parcelable.Creator<SaveShareDocumentDataModel> {
        override fun createFromParcel(parcel: Parcel): SaveShareDocumentDataModel {
            return SaveShareDocumentDataModel(
                parcel.readString()!!,
                parcel.readParcelable(SaveShareDocumentDataModel::class.java.classLoader),
                parcel.readSerializable() as File?
            )
        }

        override fun newArray(size: Int): Array<SaveShareDocumentDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Mutable; decrypt XORs it with a constant to form the permute key and also passes it as
         * the third argument to the resolved transform.
         */
        private var cipherKey = -3557810247517453160L
        private val nameBytes = byteArrayOf()

        @JvmField
        val CREATOR: Parcelable.Creator<SaveShareDocumentDataModel> = Creator()

        // Decodes an encrypted string literal through reflectively resolved helpers; the result goes to out[0].
        private fun decrypt(seed: Int, encoded: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            val chars = CharPermuter.permute(cipherKey xor -0x25BB913BC27165A8L, encoded, seed)
            permuter.index = 4
            // The first four chars act as a rolling key: each later char is XORed with chars[index
            // % 4]. For example, with seven chars, indexes 4, 5 and 6 are transformed and three
            // chars are returned.
            while (permuter.index < chars.size) {
                permuter.offset = permuter.index - 4
                val position = permuter.index
                try {
                    val args = arrayOf<Any?>(
                        (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong(),
                        permuter.offset.toLong(),
                        cipherKey
                    )
                    // getCached is checked first, and resolve runs only when it returns null.
                    var transform: Any? = MethodLookup.getCached(-212998403)
                    if (transform == null) {
                        val elapsed = SystemClock.elapsedRealtime()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        transform = MethodLookup.resolve(
                            107 - elapsed.sign,
                            View.MeasureSpec.getSize(0) + 6,
                            (53785 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            1294041955,
                            false,
                            decodeName(zero, minusOne.toInt(), (minusOne + 1).toByte().toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The invoked method's result replaces the char in place, so later positions
                    // see already-transformed chars.
                    chars[position] = (transform as Method).invoke(null, *args) as Char

                    // The loop ends only if this call moves permuter.index forward, because
                    // nothing else in the loop changes it.
                    val advanceArgs = arrayOf<Any?>(permuter, permuter)
                    var advance: Any? = MethodLookup.getCached(1863778244)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 60,
                            6 - TextUtils.indexOf("", "", 0, 0),
                            (43249 - TextUtils.getTrimmedLength("")).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    // Rethrowing the cause replaces the reflective wrapper exception with the one
                    // thrown inside the invoked method.
                    throw e.cause ?: e
                }
            }
            // The four key chars are dropped from the result.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Builds 1 - 4 * lengthSeed bytes, where each byte is the previous one minus the next
         * source byte, and decodes them as ISO-8859-1.
         */
        private fun decodeName(base: Byte, start: Int, lengthSeed: Int): String {
            var index = start + 4
            var value = base * 4 + 67
            val source = nameBytes
            val scaled = lengthSeed * 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                result[position] = value.toByte()
                index++
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value = -source[index] + value
            }
        }
    }
}
