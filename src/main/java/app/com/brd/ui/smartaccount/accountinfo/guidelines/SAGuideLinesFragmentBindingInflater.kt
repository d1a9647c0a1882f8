/*
 * A three-argument function object that inflates FragmentSaGuideLinesBinding from an inflater, an
 * optional parent and an attach flag. It extends FunctionReferenceImpl, whose name and signature
 * strings are produced by decode while the single INSTANCE is being built. The companion sets
 * encodedSeed in initSeed before creating INSTANCE, so decode sees the seed. decode expands the
 * seed into characters, rewrites each character after the first four through a method found by
 * reflection, and returns what follows that four-character prefix.
 */
package app.com.brd.ui.smartaccount.accountinfo.guidelines

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup

import app.com.brd.databinding.FragmentSaGuideLinesBinding

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign

import protection.DecodeState
import protection.MethodResolver

/**
 * The super call passes an arity of 3 and the owner class, then the name and signature built by
 * the two run blocks, then flags of 0.
 */
internal class SAGuideLinesFragmentBindingInflater : FunctionReferenceImpl(
    3,
    FragmentSaGuideLinesBinding::class.java,
    run {
        /**
         * A single-slot array that decode fills with the resulting string.
         */
        val destinations = arrayOfNulls<Any>(1)
        /**
         * The offset is the sign of the zoom-controls timeout, so it can only be -1, 0 or 1.
         */
        decode(ViewConfiguration.getZoomControlsTimeout().sign, charArrayOf(), destinations)
        (destinations[0] as String).intern()
    },
    run {
        val destinations = arrayOfNulls<Any>(1)
        // TextUtils.indexOf of an empty needle returns the start, 0, so this offset is 1.
        decode(TextUtils.indexOf("", "", 0) + 1, charArrayOf(), destinations)
        (destinations[0] as String).intern()
    },
    0
), (LayoutInflater, ViewGroup?, Boolean) -> Any? {

    // Ignores the reference metadata and only forwards the three arguments to the binding's
    // inflate.
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSaGuideLinesBinding {
        return FragmentSaGuideLinesBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {

        private val encodedBytes = byteArrayOf()

        private const val encodedLength = 190

        /**
         * Zero until initSeed runs. decode reads it both for expand and for every per-character
         * call.
         */
        private var encodedSeed = 0L

        @JvmField
        val INSTANCE: SAGuideLinesFragmentBindingInflater

        /**
         * initSeed must run before the constructor, because constructing INSTANCE calls decode,
         * which needs the seed.
         */
        init {
            initSeed()
            INSTANCE = SAGuideLinesFragmentBindingInflater()
        }

        internal fun initSeed() {
            encodedSeed = 3739294257373028827L
        }

        // Decodes an obfuscated string; the per-character transform is resolved through reflection.
        private fun decode(offset: Int, chars: CharArray, destinations: Array<Any?>) {
            // Holds the loop's index and keyIndex. The step method below receives this object as
            // both of its arguments.
            val destination = DecodeState()
            // The seed is xored with a fixed mask before expansion. chars and offset are passed
            // through as given.
            val decoded = DecodeState.expand(encodedSeed xor 0xda446ec43d8e9a58uL.toLong(), chars, offset)
            // Starts at 4. The first four characters are only read as the xor key and are left out
            // of the result.
            destination.index = 4

            while (destination.index < decoded.size) {
                // keyIndex counts from 0 at the first output character. For example, index 6 gives
                // keyIndex 2.
                destination.keyIndex = destination.index - 4
                val position = destination.index
                // Each character is xored with one of the first four, picked by index % 4. Index
                // 6, for example, uses decoded[2].
                val mixed = (decoded[destination.index].code xor decoded[destination.index % 4].code).toLong()
                val keyIndex = destination.keyIndex.toLong()
                val seed = encodedSeed

                val value: Char
                try {
                    // Looked up in a cache by id, and resolved by reflection only when the cache
                    // misses.
                    var transform = MethodResolver.cached(-212998403)
                    if (transform == null) {
                        // The sign of the minimum volume shifts the char argument by -1, 0 or 1.
                        val minVolume = AudioTrack.getMinVolume()
                        val first = (encodedBytes[0] - 1).toByte()
                        transform = MethodResolver.resolve(
                            106 - TextUtils.getTrimmedLength(""),
                            TextUtils.indexOf("", "", 0, 0) + 6,
                            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 53785).toChar(),
                            1294041955,
                            false,
                            buildName(first.toInt(), first, first.toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // Called statically with the mixed value, the key index and the seed. Its Char
                    // result replaces the current character.
                    value = (transform as Method).invoke(null, mixed, keyIndex, seed) as Char
                } catch (e: Throwable) {
                    // The cause is rethrown when there is one, so the target method's own
                    // exception propagates instead of the reflection wrapper.
                    throw e.cause ?: e
                }
                decoded[position] = value

                try {
                    // Only this call can change destination.index inside the loop, so the loop
                    // ends only if the call advances it.
                    var step = MethodResolver.cached(1863778244)
                    if (step == null) {
                        step = MethodResolver.resolve(
                            60 - (Process.myTid() shr 22),
                            6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, destination, destination)
                } catch (e: Throwable) {
                    // Unwraps in the same way as the transform call above.
                    throw e.cause ?: e
                }
            }

            // Skips the four-character prefix. An expanded array of 10 characters, for example,
            // yields a 6-character string.
            destinations[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * Produces length*3+1 bytes. The first is 67 - seed*3, and each later byte adds the next
         * encodedBytes value, reading from start*4+4. For example, length 2 gives 7 bytes and
         * reads 6 source values.
         */
        private fun buildName(start: Int, seed: Byte, length: Int): String {
            // Byte arithmetic runs in Int, and each stored value is cut to its low 8 bits by
            // toByte.
            var value = 67 - seed * 3
            var position = start * 4 + 4
            val source = encodedBytes
            val last = length * 3
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                // The last slot is filled before the check, so exactly last+1 bytes are written
                // and source is read last times.
                if (index == last) {
                    break
                }
                index++
                value += source[position]
                position++
            }
            // Each byte is masked to 0..255 before becoming a char, so negative bytes map to chars
            // 128..255 instead of being sign-extended.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
