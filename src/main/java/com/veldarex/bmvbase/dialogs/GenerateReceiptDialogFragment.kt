/*
 * Shows a bottom sheet receipt of consumer details taken from a parcelable Model, which display
 * places in the fragment arguments under EXTRA_MODEL. display also stores the close callback in a
 * companion field that every instance shares, so it must run before any close button is pressed.
 * The download button passes a receipt built from the model to saveShareScreenShot and stays
 * disabled until that call's trailing lambda runs. The bundle key is built once, when the
 * companion initializes, by decodeTable, which decodes character pairs against a table produced
 * through reflective helpers fetched from MethodCache.
 */
package com.veldarex.bmvbase.dialogs

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.veldarex.bmvbase.databinding.DialogGenerateReceiptBmvBinding
import com.veldarex.bmvbase.util.getDownloadReceipt
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.setSingleClickListener
import java.lang.reflect.Method
import kotlinx.parcelize.Parcelize
import app.reflect.CharDecodeState
import app.reflect.MethodCache

/**
 * The binding is inflated by the base class through the supplied inflate reference, and the
 * binding property used below is read from it.
 */
class GenerateReceiptDialogFragment :
    BaseBottomSheetDialogFragment<DialogGenerateReceiptBmvBinding>(
        DialogGenerateReceiptBmvBinding::inflate
    ) {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            binding.apply {
                // The double-bang throws NullPointerException if the arguments lack a Model under
                // EXTRA_MODEL, such as when the fragment was created without display.
                val model = bundle.getParcelable<Model>(EXTRA_MODEL)!!

                consumerName.text = model.name
                consumerCnic.text = model.cnic
                consumerMobNum.text = model.mobNum
                consumerRefNum.text = model.refNum

                // Each optional label replaces the layout's text only when non-null, so a null
                // keeps whatever text the layout already shows.
                model.returnMessage?.let { labelVerificationDesc.text = it}
                model.title?.let { labelVerificationSuccessful.text = it}
                model.labelName?.let { labelConsumerName.text = it}
                model.labelCnic?.let { labelConsumerCnic.text = it}
                model.labelMobNum?.let { labelConsumerMobNum.text = it}
                model.labelRefNum?.let { labelConsumerRefNum.text = it}

                btnClose.setSingleClickListener {
                    // onClose is lateinit, so this throws if display has not run in this process,
                    // for example after the fragment is recreated by the system.
                    onClose()
                    dismiss()
                }

                btnDownload.setSingleClickListener {

                    // Disabling first stops repeated taps from starting overlapping saves; only
                    // the lambda passed to saveShareScreenShot turns the button back on.
                    btnDownload.enable(false)

                    this@GenerateReceiptDialogFragment.saveShareScreenShot(
                        getDownloadReceipt(model, this@GenerateReceiptDialogFragment)
                    ) {
                        btnDownload.enable(true)
                    }
                }
            }
        }
    }

    companion object {

        private val nameBytes = byteArrayOf()
        private val cipherTable = charArrayOf()
        private const val CIPHER_KEY: Char = '\u0cf5'

        /**
         * Companion properties initialize in declaration order, so the fields read by decodeTable
         * are set before this line runs; intern returns the pooled instance of the decoded key.
         */
        private val EXTRA_MODEL = decodeTable(charArrayOf(), 5, 6).intern()
        private lateinit var onClose: () -> Unit

        fun display(model: Model, onClose: () -> Unit): GenerateReceiptDialogFragment {

            //Provide data
            val data = Bundle().apply {
                putParcelable(EXTRA_MODEL, model)
            }.also {
                // Each display call overwrites this single shared slot, so every open instance
                // invokes the most recently supplied callback.
                Companion.onClose = onClose
            }

            //Init Fragment
            return GenerateReceiptDialogFragment().apply {
                arguments = data
            }
        }

        /** Restores a string stored as character pairs enciphered against a lookup table. */
        private fun decodeTable(data: CharArray, length: Int, shift: Byte): String {
            val state = CharDecodeState()
            val table = CharArray(cipherTable.size) { mapChar(cipherTable[it]) }
            val width = mapChar(CIPHER_KEY).code
            val result = CharArray(length)
            var pairedLength = length
            // Odd lengths leave a lone final character that only has shift removed; for length 5,
            // pairedLength becomes 4, result[4] is data[4] minus shift, and pairs start at 0 and
            // 2.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (data[pairedLength].code - shift).toChar()
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = data[state.index]
                    state.second = data[state.index + 1]
                    // A repeated pair skips the table: with shift 6, two chars of code 72 both
                    // become 66.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - shift).toChar()
                        result[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        val firstColumn = unwrapped {
                            val intClass = Int::class.javaPrimitiveType!!
                            val anyClass = Any::class.java
                            // The cached Method is used when lookup finds one; otherwise load
                            // supplies it, and its result decides whether the column rule below
                            // applies.
                            val method = MethodCache.lookup(-171403031) ?: MethodCache.load(
                                112, 6, Char(0), 1269103991, false, buildName(0, 3, 0),
                                arrayOf<Class<*>>(
                                    anyClass, anyClass, intClass, anyClass, anyClass, intClass, anyClass,
                                    anyClass, intClass, anyClass, anyClass, intClass, anyClass
                                )
                            )
                            (method as Method).invoke(
                                null, state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            ) as Int
                        }
                        // Cells are indexed as row * width + col, so with width 5, row 2 and
                        // column 3 give 13.
                        if (firstColumn == state.col2) {
                            val firstIndex = unwrapped {
                                val intClass = Int::class.javaPrimitiveType!!
                                val anyClass = Any::class.java
                                val method = MethodCache.lookup(-269196218) ?: MethodCache.load(
                                    302, 6, Char(17106), 1368916440, false, buildName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        anyClass, anyClass, intClass, intClass, anyClass, anyClass,
                                        intClass, intClass, anyClass, intClass, anyClass
                                    )
                                )
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state,
                                    width, width, state, width, state
                                ) as Int
                            }
                            val secondIndex = state.row2 * width + state.col2
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.row1 == state.row2) {
                            // The same-row rule moves each column one step left with wraparound:
                            // with width 5, column 0 becomes 4 and column 3 becomes 2.
                            state.col1 = (state.col1 + width - 1) % width
                            state.col2 = (state.col2 + width - 1) % width
                            result[state.index] = table[state.row1 * width + state.col1]
                            result[state.index + 1] = table[state.row2 * width + state.col2]
                        } else {
                            // The rectangle rule swaps columns within each row: width 5, (row 0,
                            // col 1) and (row 2, col 3) read table[3] and table[11].
                            result[state.index] = table[state.row1 * width + state.col2]
                            result[state.index + 1] = table[state.row2 * width + state.col1]
                        }
                    }
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // The XOR runs over every position, including the odd tail, after all pair rules
                // have finished.
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        /**
         * Reflective Method.invoke boxes its return, so the cast to Char fails if the loaded
         * method returns another type.
         */
        private fun mapChar(value: Char): Char = unwrapped {
            val method = MethodCache.lookup(1367257159) ?: MethodCache.load(
                320, 6, Char(3213), -283978279, false, buildName(0, 1, 0),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
            (method as Method).invoke(null, value.code) as Char
        }

        /** Builds the name of a reflectively loaded method from [nameBytes]. */
        private fun buildName(halfLength: Int, offset: Int, start: Int): String {
            // A halfLength of 0, as in every call here, makes last 0, so the loop writes only 120
            // - offset and breaks before reading nameBytes.
            val last = halfLength * 2
            var position = 3 - start * 3
            var value = 120 - offset
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    break
                }
                position++
                value -= nameBytes[position]
                index++
            }
            // Masking with 0xff turns negative bytes into 128..255, so byte -1 becomes char 255
            // and not a negative code.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }

        /** Runs a reflective call and rethrows the underlying cause of any failure. */
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // rethrowing the cause surfaces the real error; failures with no cause, like a bad
                // cast, are rethrown as they are.
                throw e.cause ?: e
            }
    }


    /**
     * Parcelize generates the Parcelable code; date takes currentDate() when the model is built,
     * not when it is shown.
     */
    @Parcelize
    data class Model(
        val name: String,
        val cnic: String,
        val mobNum: String,
        val refNum: String,

        val labelName: String? = null,
        val labelCnic: String? = null,
        val labelMobNum: String? = null,
        val labelRefNum: String? = null,

        var returnMessage: String? = null,
        var title: String? = null,

        var date: String = currentDate()
    ) : Parcelable
}
