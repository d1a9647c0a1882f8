/*
 * Carries the one required AddFeePaymentModel argument for the voucher details screen and moves it
 * into and out of a Bundle or a SavedStateHandle under a string key. toBundle and
 * toSavedStateHandle store the model as Parcelable or Serializable, depending on which interface
 * its class implements. The companion's fromBundle and fromSavedStateHandle read it back and throw
 * when the key is missing or its value is null. Every key, error message and toString fragment is
 * built at call time by one of two private decoders, which step a shared PairHolder through two
 * methods fetched from MethodLookup.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.voucher

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The model is non-null, so every instance holds one; both readers throw before construction
 * rather than pass null.
 */
data class VoucherDetailsFragmentArgs(
    val addFeePaymentModel: AddFeePaymentModel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model class that implements both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            // Every writer derives its key from decodeArgsString with the same arguments, so both
            // branches here and in toSavedStateHandle use one key.
            result.putParcelable(decodeArgsString(27431, charArrayOf()).intern(), this.addFeePaymentModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            result.putSerializable(decodeArgsString(27431, charArrayOf()).intern(), this.addFeePaymentModel as Serializable)
        } else {
            // Reached only when the model class implements neither interface; the Bundle is then
            // discarded and nothing is returned.
            throw UnsupportedOperationException(AddFeePaymentModel::class.java.name + decodeArgsString(37013, charArrayOf()).intern())
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            // The cast only picks the branch; SavedStateHandle.set stores the same object
            // reference.
            result.set(decodeArgsString(27431, charArrayOf()).intern(), this.addFeePaymentModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            result.set(decodeArgsString(27431, charArrayOf()).intern(), this.addFeePaymentModel as Serializable)
        } else {
            throw UnsupportedOperationException(AddFeePaymentModel::class.java.name + decodeArgsString(37013, charArrayOf()).intern())
        }
        return result
    }

    /**
     * Built from the model alone, matching equals, so two args with equal models also hash alike.
     */
    override fun hashCode(): Int {
        return addFeePaymentModel.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoucherDetailsFragmentArgs) return false
        // Compares with the model's own equals.
        if (this.addFeePaymentModel != other.addFeePaymentModel) return false
        return true
    }

    override fun toString(): String {
        // Joins a decoded prefix, the model's toString and a decoded suffix; the suffix comes from
        // a one-character array, so it is one character long.
        return decodeArgsString(61211, charArrayOf()).intern() +
                addFeePaymentModel +
                decodeArgsString(42157, charArrayOf('\u7070')).intern()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherDetailsFragmentArgs {
            var addFeePaymentModel: AddFeePaymentModel? = null
            // The class loader is set before any value is read, so Parcelable or Serializable app
            // classes can be unmarshalled.
            bundle.setClassLoader(VoucherDetailsFragmentArgs::class.java.getClassLoader())
            if (bundle.containsKey(decodeCompanionString(43661, charArrayOf()).intern())) {
                // The type check comes before the read, so an unsupported model class fails with
                // UnsupportedOperationException, not a cast error.
                if (!Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        AddFeePaymentModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException(AddFeePaymentModel::class.java.name + decodeCompanionString(25367, charArrayOf()).intern())
                }
                // Bundle.get returns an untyped value; a value of another type fails this cast
                // with ClassCastException.
                addFeePaymentModel = bundle[decodeCompanionString(43661, charArrayOf()).intern()] as AddFeePaymentModel?
                if (addFeePaymentModel == null) {
                    throw IllegalArgumentException(
                        decodeCompanionString(15859, charArrayOf()).intern()
                    )
                }
            } else {
                throw IllegalArgumentException(decodeCompanionString(41113, charArrayOf()).intern())
            }
            return VoucherDetailsFragmentArgs(addFeePaymentModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VoucherDetailsFragmentArgs {
            var addFeePaymentModel: AddFeePaymentModel? = null
            // No class loader step is needed here because the handle holds objects rather than
            // marshalled data.
            if (savedStateHandle.contains(decodeCompanionString(43661, charArrayOf()).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        AddFeePaymentModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException(AddFeePaymentModel::class.java.name + decodeCompanionString(25367, charArrayOf()).intern())
                }
                // The generic get is typed by the AddFeePaymentModel? variable it is assigned to.
                addFeePaymentModel = savedStateHandle[decodeCompanionString(43661, charArrayOf()).intern()]
                if (addFeePaymentModel == null) {
                    // Uses a different message source than the Bundle path's null case.
                    throw IllegalArgumentException(
                        decodeCompanionString(37489, charArrayOf()).intern()
                    )
                }
            } else {
                throw IllegalArgumentException(decodeCompanionString(41113, charArrayOf()).intern())
            }
            return VoucherDetailsFragmentArgs(addFeePaymentModel)
        }

        // Decodes a string used by the args instance; each character is transformed by a method
        // resolved at runtime and masked with this decoder's seed.
        private fun decodeArgsString(key: Int, encoded: CharArray): String {
            // The same PairHolder goes in as both object arguments of both invoked methods, so
            // they read and change one shared key and index.
            val state = PairHolder()
            state.key = key
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            // Only the advance call changes state.index, so the loop ends only if that method
            // moves the index forward.
            while (state.index < encoded.size) {
                val position = state.index
                val encodedChar = encoded[state.index]
                val value = try {
                    // The cached Method is used when present; otherwise resolve looks it up with
                    // the given descriptor and parameter types.
                    val transform = (MethodLookup.cached(-80743950)
                        ?: MethodLookup.resolve(
                            36, 6, 36910.toChar(), 1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )) as Method
                    // Receives the character's code point and the shared state, and must return a
                    // boxed Long or the cast throws.
                    transform.invoke(null, encodedChar.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing its cause
                    // surfaces the invoked method's own exception, or e itself when there is no
                    // cause.
                    throw e.cause ?: e
                }
                // The mask is the XOR of two literals; the second literal is shared with
                // decodeCompanionString, so the two decoders differ only in the first.
                values[position] = value xor (7864311347534357694L xor 0x2513b1a0286094e7L)
                try {
                    val advance = (MethodLookup.cached(2115236661)
                        ?: MethodLookup.resolve(
                            30, 6, '\u0000', -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    advance.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = CharArray(length)
            // The index is reset because the first pass left it at the end; the second pass steps
            // it with the same advance method.
            state.index = 0
            while (state.index < encoded.size) {
                // Only the low 16 bits of each masked value survive the Int-to-Char narrowing.
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    val advance = (MethodLookup.cached(2115236661)
                        ?: MethodLookup.resolve(
                            30, 6, '\u0000', -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    advance.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output always has as many characters as the input array, so an empty array
            // yields an empty string.
            return String(decoded)
        }

        // Same scheme as decodeArgsString, with the companion's own seed.
        private fun decodeCompanionString(key: Int, encoded: CharArray): String {
            val state = PairHolder()
            state.key = key
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                val position = state.index
                val encodedChar = encoded[state.index]
                val value = try {
                    val transform = (MethodLookup.cached(-80743950)
                        ?: MethodLookup.resolve(
                            36, 6, 36910.toChar(), 1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )) as Method
                    transform.invoke(null, encodedChar.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = value xor (8394021068154898698L xor 0x2513b1a0286094e7L)
                try {
                    val advance = (MethodLookup.cached(2115236661)
                        ?: MethodLookup.resolve(
                            30, 6, '\u0000', -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    advance.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    val advance = (MethodLookup.cached(2115236661)
                        ?: MethodLookup.resolve(
                            30, 6, '\u0000', -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    advance.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }
    }
}
