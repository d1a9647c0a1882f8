/*
 * Supplies the CNIC screen's binding inflater as a three-argument function reference: invoke
 * inflates FragmentSaInputCnicBinding with the given inflater, parent and attach flag. The
 * reference's name and signature are not literals. They are produced in the companion when
 * INSTANCE is built, by passing each encoded char array through decryptString. decryptString
 * permutes the array with a seed-derived value, rewrites every character from index four on
 * through reflectively resolved helpers, and keeps only the characters after the first four.
 * InitSeed1 is set by the init block before INSTANCE is created, because companion initializers
 * run in declaration order.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputcnic

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentSaInputCnicBinding
import app.reflect.CharPermuter
import decoder.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The private constructor makes INSTANCE the only instance. The arity 3 passed to
 * FunctionReferenceImpl matches the three parameters of invoke.
 */
internal class SAInputCnicFragmentBindingInflater private constructor(name: String, signature: String) :
    FunctionReferenceImpl(3, FragmentSaInputCnicBinding::class.java, name, signature, 0),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSaInputCnicBinding {
        // Delegates straight to the generated binding's inflate; none of the companion's decoding
        // state is used here.
        return FragmentSaInputCnicBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        /**
         * decryptString uses this both in the permutation key and as an argument to each
         * per-character helper, so it must be set before INSTANCE is built.
         */
        private var InitSeed1 = 0L

        private const val sIndx = 213

        /**
         * buildName reads from this array starting at index 4 - 2b, and only when it needs more
         * than one byte.
         */
        private val sDcryPwrd = byteArrayOf()

        private fun InitSeed() {
            InitSeed1 = -155038118798248111L
        }

        /**
         * Runs before INSTANCE's initializer, which relies on InitSeed1 already holding its value.
         */
        init {
            InitSeed()
        }

        /**
         * Building INSTANCE runs both decoders, so the first access to the companion pays for
         * decoding the name and the signature.
         */
        @JvmField
        val INSTANCE = SAInputCnicFragmentBindingInflater(DecodeString1(), DecodeString2())

        /**
         * The key comes from a platform call on 0L, and the decoded text comes back through the
         * one-element output array.
         */
        private fun DecodeString1(): String {
            val decryptArr = charArrayOf()
            val decrypredStringBuilder = arrayOfNulls<Any>(1)
            decryptString(
                decryptKey = 1 - ExpandableListView.getPackedPositionGroup(0L),
                input = decryptArr,
                output = decrypredStringBuilder
            )
            // intern returns the pooled instance, so equal decoded strings share one object.
            return (decrypredStringBuilder[0] as String).intern()
        }

        private fun DecodeString2(): String {
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The key is the sign of the global action-key timeout: -1, 0 or 1.
            val decryptKey = if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1
            val decryptArr = charArrayOf()
            val decrypredStringBuilder = arrayOfNulls<Any>(1)
            decryptString(decryptKey = decryptKey, input = decryptArr, output = decrypredStringBuilder)
            return (decrypredStringBuilder[0] as String).intern()
        }

        // Decodes an encrypted string; the first four chars of the permuted array act as the key.
        private fun decryptString(decryptKey: Int, input: CharArray, output: Array<Any?>) {
            // The loop has no increment of its own. It relies on the second reflected call, the
            // only step that receives p, to advance p.index.
            val p = CharPermuter()
            val decrypted = CharPermuter.permute(InitSeed1 xor 0xda446ec43d8e9a58uL.toLong(), input, decryptKey)
            p.index = 4
            while (p.index < decrypted.size) {
                p.payloadIndex = p.index - 4
                val position = p.index
                // Each payload char is xored with the key char at index % 4. Indexes 4 to 7 use
                // key chars 0 to 3, and index 8 wraps back to key char 0.
                val mixed = (decrypted[p.index].code xor decrypted[p.index % 4].code).toLong()
                val offset = p.payloadIndex.toLong()
                val seed = InitSeed1
                // The mixed value, the payload offset and the seed go to a static helper found by
                // reflection. Its Char result replaces the char at this position.
                val decodedChar: Char = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = seed
                    args[1] = offset
                    args[0] = mixed
                    // The helper is resolved from the lookup arguments only when the cache has no
                    // method for this id.
                    var method = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        val b: Byte = 0
                        method = MethodLookup.resolve(
                            106 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            54 - AndroidCharacter.getMirror('0').code,
                            (53785 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            1294041955,
                            false,
                            buildName(b, b, b.toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and a throwable
                    // with no cause is rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Decoded chars overwrite their source in place. Because the loop starts at 4, key
                // chars 0 to 3 are never overwritten, and later index % 4 lookups still see the
                // original key.
                decrypted[position] = decodedChar
                try {
                    val args = arrayOf<Any?>(p, p)
                    var method = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60 - (android.os.Process.myTid() shr 22),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                            (43249 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    // Same unwrapping as for the first helper call.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }

            // Drops the four key chars. An array of exactly four gives an empty string, and a
            // shorter array makes the String constructor throw.
            output[0] = String(decrypted, 4, decrypted.size - 4)
        }

        // Builds a Latin-1 name from the seed bytes, used for the reflective method lookup.
        private fun buildName(b: Byte, b1: Byte, s: Short): String {
            val bytes = sDcryPwrd
            // value starts at 67 - 3s and grows by each next source byte. length is 3 * b1 + 1, so
            // b1 = 1 gives four chars and reads three bytes from index 4 - 2b on. With the
            // all-zero arguments used here the name is one char and no byte is read.
            var value = 67 - s * 3
            val length = b1 * 3 + 1
            var index = 4 - b * 2
            val out = ByteArray(length)
            var count = 0
            while (true) {
                out[count] = value.toByte()
                if (++count == length) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // name has exactly length chars.
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = bytes[index]
                index++
                value += next
            }
        }
    }
}
