/*
 * Shows a bottom sheet with a digital invoice's QR code and details, and can share a rendered copy
 * of them as a screenshot. `display` packs five strings into the fragment arguments under keys
 * built by `decodeKey`. `onViewCreated` reads them back under keys built by `decodeString` and
 * `decodeChars`, asks the view model for a QR bitmap, fills the views and wires the buttons. QR
 * images come back through the event flows collected in `addObserver` and are kept in `qrBitmap`
 * or `lightQrBitmap` for `shareQR`. Every bundle key and some display text are rebuilt at runtime
 * by companion decoders that call methods found through `MethodLookup` and invoked reflectively.
 */
package app.com.brd.ui.dialogs

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import app.com.brd.R
import app.com.brd.databinding.FragmentDigitalInvoiceDialogBinding
import app.com.brd.databinding.LayoutShareDigitalInvoiceScreenshotBinding
import app.com.brd.utils.Utils
import app.com.brd.utils.extensions.currentTime
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.navigate

import com.google.android.material.imageview.ShapeableImageView
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.progressDialog
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase

import java.lang.reflect.Method

import app.reflect.CharPermuter
import app.reflect.IntHolder2
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * Binding is inflated by the base class, so `binding` is only usable from `onViewCreated` on.
 */
class DigitalInvoiceDialogFragment :
    BaseBottomSheetDialogFragment<FragmentDigitalInvoiceDialogBinding>(FragmentDigitalInvoiceDialogBinding::inflate) {

    /**
     * Source of the QR image, error and loader flows this fragment collects.
     */
    val viewModel: DigitalInvoiceDialogViewModel by viewModels()

    /**
     * Day-mode QR image, set only by a `ReceivedQrData` event while night mode is off, and shared
     * by `btnShare` in that mode.
     */
    internal var qrBitmap: Bitmap? = null
    /**
     * Night-mode QR image, set only while night mode is on; the share button skips sharing while
     * it is still null.
     */
    internal var lightQrBitmap: Bitmap? = null
    /**
     * Created in `onViewCreated` before the observers start, so `showLoader` finds a dialog to
     * show or dismiss.
     */
    internal var progress: AlertDialog? = null

    companion object {
        // Tables and seeds backing the encoded strings; they must be set before the constants below are decoded.
        private val stringTable: CharArray = charArrayOf()
        private val pairTable: CharArray = charArrayOf()
        /**
         * Passed through `mapPairChar`, its code gives the grid width `size` that `decodeChars`
         * uses for row and column arithmetic.
         */
        private val pairSeed: Char = '\u0cf5'
        /**
         * Read by `decodeName` as successive differences, starting at index `4 - i * 4`.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * Read by `decodeKeyName` as successive additions, starting at index `4 - b * 2`.
         */
        private val keyNameBytes: ByteArray = byteArrayOf()
        /**
         * Used in two forms by `decodeKey`: XORed with a constant as the permutation seed, and raw
         * as the third argument of the per-character transform.
         */
        private val keySeed: Long = -7563414946488787624L

        /**
         * These keys are decoded once, when the companion is first initialised, and
         * `onViewCreated` reads the arguments with them.
         */
        private val QR_STRING = decodeString(intArrayOf(), byteArrayOf(), false)
        private val INVOICENUMBER = decodeString(intArrayOf(), byteArrayOf(), true)
        private val DESCRIPTION = decodeString(intArrayOf(), byteArrayOf(), false)
        private val CLIENTNAME = decodeChars(16, 10, charArrayOf())
        private val AMOUNT = decodeString(intArrayOf(), byteArrayOf(), true)

        /**
         * Factory for the dialog; it returns the fragment with its arguments set, and the caller
         * still has to show it.
         */
        fun display(
            qrString: String,
            invoiceNumber: String,
            description: String,
            clientName: String,
            amount: String
        ): DigitalInvoiceDialogFragment {
            val dialogFragment = DigitalInvoiceDialogFragment()
            val bundle = Bundle()

            // Each key here must decode to the same text as the matching companion constant, or
            // `onViewCreated` reads null for that value.
            bundle.putString(decodeKey(0, charArrayOf()), qrString)
            bundle.putString(decodeKey(0, charArrayOf()), invoiceNumber)
            bundle.putString(decodeKey(0, charArrayOf()), description)
            bundle.putString(decodeKey(0, charArrayOf()), clientName)
            bundle.putString(decodeKey(0, charArrayOf()), amount)

            dialogFragment.arguments = bundle
            return dialogFragment
        }

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective `invoke` wraps failures in an exception whose cause is the real
                // error. A throwable without a cause, such as a failed `as` cast, is rethrown
                // unchanged.
                throw e.cause ?: e
            }

        // Decodes a slice of the string table: per-char transform, then optional rotation, reversal and shift.
        private fun decodeString(parts: IntArray, mask: ByteArray?, reverse: Boolean): String {
            // `holder.index` is the shared loop counter for the mask, reversal and shift passes.
            // Each pass resets it to 0 first.
            val holder = IntHolder2()
            val start = parts[0]
            val length = parts[1]
            val shift = parts[2]
            val rotation = parts[3]
            // Maps the whole `stringTable` through a one-int transform, even though only the slice
            // `[start, start + length)` is used afterwards.
            val table = CharArray(stringTable.size) { index ->
                unwrapped {
                    // The lookup pattern used throughout: try the cache by id, otherwise resolve
                    // the method with its name and parameter types. The method is then invoked
                    // with a null receiver, so it must be static.
                    val method = MethodLookup.cached(848394456)
                        ?: MethodLookup.resolve(78, 6, Char(10756), -1929568954, false, decodeName(0, 14, 0),
                            arrayOf<Class<*>>(Integer.TYPE))
                    (method as Method).invoke(null, stringTable[index].code) as Char
                }
            }
            var chars = CharArray(length)
            // Copies `length` chars starting at `start`; this throws if the slice runs past the
            // end of the table.
            System.arraycopy(table, start, chars, 0, length)
            if (mask != null) {
                val result = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val index = holder.index
                    val current = chars[holder.index]
                    // A mask byte of exactly 1 selects the first two-int transform; any other
                    // value selects the second.
                    if (mask[holder.index].toInt() == 1) {
                        result[index] = unwrapped {
                            val method = MethodLookup.cached(-712647920)
                                ?: MethodLookup.resolve(484, 6, Char(33512), 1810480782, false, decodeName(0, 18, 0),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        result[index] = unwrapped {
                            val method = MethodLookup.cached(2099920266)
                                ?: MethodLookup.resolve(72, 6, Char(18001), -1018800108, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Feeds the freshly produced char, not the input char, into the next step.
                    previous = result[holder.index]
                    // Nothing else in this loop changes `holder.index`, so the loop relies on this
                    // call to advance it.
                    unwrapped {
                        val method = MethodLookup.cached(541561906)
                            ?: MethodLookup.resolve(460, 6, Char(54379), -1641287252, false, decodeName(0, 16, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, holder, holder)
                    }
                }
                chars = result
            }
            // Rotates left by `rotation`. With length 5 and rotation 2, `abcde` becomes `cdeab`:
            // `copy[2..5)` moves to the front and `copy[0..2)` to the end.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Runs after the rotation, so with `reverse` set, `cdeab` becomes `baedc`.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            // Subtracts `parts[2]` from every char. A shift of 3 turns `d` into `a`, and a shift
            // of 0 or less leaves the chars unchanged.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = chars[holder.index] - parts[2]
                    holder.index++
                }
            }
            return String(chars)
        }

        private fun mapPairChar(value: Char): Char = unwrapped {
            val method = MethodLookup.cached(1367257159)
                ?: MethodLookup.resolve(320, 6, Char(3213), -283978279, false, decodeName(0, 1, 0),
                    arrayOf<Class<*>>(Integer.TYPE))
            (method as Method).invoke(null, value.code) as Char
        }

        // Decodes a string by pairwise substitution through the pair table.
        private fun decodeChars(offset: Byte, length: Int, chars: CharArray): String {
            val fields = ParsedFields()
            val table = CharArray(pairTable.size) { mapPairChar(pairTable[it]) }
            // The table is read as a `size` × `size` grid, with an index of `row * size + column`.
            val size = mapPairChar(pairSeed).code
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last char out of the pairs and only subtracts `offset`. A
            // length of 7 pairs indices 0–5 and treats index 6 alone.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = chars[pairedLength] - offset.toInt()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                fields.position = 0
                while (fields.position < pairedLength) {
                    fields.firstChar = chars[fields.position]
                    fields.secondChar = chars[fields.position + 1]
                    // An equal pair is not looked up in the grid; both chars only drop by
                    // `offset`.
                    if (fields.firstChar == fields.secondChar) {
                        result[fields.position] = fields.firstChar - offset.toInt()
                        result[fields.position + 1] = fields.secondChar - offset.toInt()
                    } else {
                        // The reflective call receives `fields` and `size` and returns a column.
                        // The branches below then read the rows and columns stored in `fields`.
                        val column = unwrapped {
                            val method = MethodLookup.cached(-171403031)
                                ?: MethodLookup.resolve(112, 6, Char(0), 1269103991, false, decodeName(0, 3, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    ))
                            (method as Method).invoke(
                                null, fields, fields, size, fields, fields, size, fields, fields, size,
                                fields, fields, size, fields
                            ) as Int
                        }
                        // Three cases follow. The first is when the returned column equals the
                        // second column. The second is the same row. The third takes opposite
                        // corners of the rectangle.
                        if (column == fields.secondColumn) {
                            val firstIndex = unwrapped {
                                val method = MethodLookup.cached(-269196218)
                                    ?: MethodLookup.resolve(302, 6, Char(17106), 1368916440, false, decodeName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Integer.TYPE, Any::class.java
                                        ))
                                (method as Method).invoke(
                                    null, fields, fields, size, size, fields, fields, size, size, fields, size, fields
                                ) as Int
                            }
                            val secondIndex = fields.secondRow * size + fields.secondColumn
                            result[fields.position] = table[firstIndex]
                            result[fields.position + 1] = table[secondIndex]
                        } else if (fields.firstRow == fields.secondRow) {
                            // Same row: each column moves one step left and wraps. With a size of
                            // 5, column 0 becomes `(0 + 5 - 1) % 5 = 4`.
                            fields.firstColumn = (fields.firstColumn + size - 1) % size
                            fields.secondColumn = (fields.secondColumn + size - 1) % size
                            val firstIndex = fields.firstRow * size + fields.firstColumn
                            val secondIndex = fields.secondRow * size + fields.secondColumn
                            result[fields.position] = table[firstIndex]
                            result[fields.position + 1] = table[secondIndex]
                        } else {
                            // Rectangle case: each char keeps its own row and takes the other
                            // char's column.
                            val firstIndex = fields.firstRow * size + fields.secondColumn
                            val secondIndex = fields.secondRow * size + fields.firstColumn
                            result[fields.position] = table[firstIndex]
                            result[fields.position + 1] = table[secondIndex]
                        }
                    }
                    fields.position += 2
                }
            }
            for (index in 0 until length) {
                // Applied to every char, including an unpaired last char, after the substitution.
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Decodes a bundle key; the first four permuted chars are a header and are dropped.
        private fun decodeKey(offset: Int, chars: CharArray): String {
            val permuter = CharPermuter()
            // The permuted array still carries a four-char header in front of the payload.
            val decoded = CharPermuter.permute(keySeed xor 0xda446ec43d8e9a58uL.toLong(), chars, offset)
            // Decoding starts after the header. `offset` counts payload positions from 0, so
            // position 4 has `offset` 0.
            permuter.position = 4
            while (permuter.position < decoded.size) {
                permuter.offset = permuter.position - 4
                val position = permuter.position
                // Each payload char is XORed with a header char chosen by `position % 4`.
                // Positions 4 and 8 both use header char 0.
                val mixed = (decoded[permuter.position].code xor decoded[permuter.position % 4].code).toLong()
                val step = permuter.offset.toLong()
                decoded[position] = unwrapped {
                    val method = MethodLookup.cached(-212998403)
                        ?: MethodLookup.resolve(106, 6, Char(53785), 1294041955, false, decodeKeyName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                    (method as Method).invoke(null, mixed, step, keySeed) as Char
                }
                // The loop relies on this call to move `permuter.position` forward, since nothing
                // else here changes it.
                unwrapped {
                    val method = MethodLookup.cached(1863778244)
                        ?: MethodLookup.resolve(60, 6, Char(43249), -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, permuter, permuter)
                }
            }
            // Returns only the payload, `decoded.size - 4` chars long, so fewer than four decoded
            // chars cannot form a result.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds a reflective method name from running differences in nameBytes.
        private fun decodeName(b: Byte, s: Short, i: Int): String {
            // `last = -(b * 3)` sets the final index. With `b = 0`, one byte, `120 - s`, is stored
            // and returned before `nameBytes` is read.
            var index = 4 - i * 4
            var value = 120 - s
            val last = -(b * 3)
            val result = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                result[position] = value.toByte()
                // The output has `last + 1` bytes, and each byte maps to one char in ISO-8859-1.
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // The next byte is the current one minus the next table entry, so the table holds
                // differences between neighbouring output bytes.
                value -= nameBytes[index]
                index++
            }
        }

        // Builds a reflective method name from running sums in keyNameBytes.
        private fun decodeKeyName(s: Short, b: Byte, i: Int): String {
            // Mirrors `decodeName` with a sum in place of a difference. With all three arguments
            // 0, it returns one byte, 67, without reading `keyNameBytes`.
            var index = 4 - b * 2
            val last = -(i * 2)
            var value = 67 - s * 4
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += keyNameBytes[index]
                index++
                position++
            }
        }
    }

    /**
     * Both event flows go to `handleBaseEvents`, which dispatches on the event type, while the
     * loader flow drives `showLoader`.
     */
    private fun addObserver() {
        launchWhenStarted { viewModel.digitalInvoiceDialogEvents.collect { handleBaseEvents(it) } }
        launchWhenStarted { viewModel.baseEvents.collect { handleBaseEvents(it) } }
        launchWhenStarted { viewModel.loader.collect { showLoader(it) } }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before `addObserver`, so the first loader value already has a dialog.
        progress = progressDialog()

        // Without arguments, no view is filled and no button is wired, but the observers are still
        // added.
        arguments?.let { arg ->
            val qrString = arg.getString(QR_STRING)
            val invoiceNumber = arg.getString(INVOICENUMBER)
            val description = arg.getString(DESCRIPTION).orEmpty()
            val descriptionPascalCase = description.toTitleCase()
            val clientName = arg.getString(CLIENTNAME).orEmpty()
            val clientNamePascalCase = clientName.toTitleCase()
            val amount = arg.getString(AMOUNT).orEmpty()

            binding.run {
                // No bitmap is returned here; the fragment only gets QR images through
                // `ReceivedQrData` in `handleBaseEvents`. `qrString!!` expects the value that
                // `display` always stores.
                viewModel.getQRBitmap(
                    qrString!!,
                    color(R.color.p2p_qr_start_color),
                    color(R.color.p2p_qr_end_color),
                    Utils.checkNightMode(requireContext())
                )

                // Built once and reused by the share button, so the shared screenshot shows the
                // same text as this dialog.
                val amountText = "${decodeString(intArrayOf(), byteArrayOf(), false)}$invoiceNumber"
                tvFromAccNum.text = TempAccount.accountHolderName
                tvFromAccNumValue.text = TempAccount.accountNumberDefault
                tvAmountValue.text = amountText
                tvClientNameValue.text = clientNamePascalCase

                // A blank `amount` hides the whole `groupInvoice` group rather than showing an
                // empty value.
                if (amount.isNotBlank()) {
                    tvInvoiceNumValue.text = amount
                } else {
                    groupInvoice.gone()
                }

                // Closing navigates to `dashboardFragmentContainer` instead of just dismissing the
                // sheet.
                btnClose.setSingleClickListener {
                    navigate(findNavController(), R.id.dashboardFragmentContainer)
                }

                btnShare.setSingleClickListener {
                    AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.DigitalInvoice.INVOICE_RECEIPT_SHARE_CLICKED)

                    // Night mode is checked again at click time to choose between the two cached
                    // bitmaps, matching how `handleBaseEvents` stored them.
                    if (Utils.checkNightMode(requireContext())) {
                        lightQrBitmap?.run { shareQR(this, amountText, clientNamePascalCase, descriptionPascalCase, amount) }
                    } else {
                        shareQR(qrBitmap!!, amountText, clientNamePascalCase, descriptionPascalCase, amount)
                    }
                }
            }
        }
        addObserver()
    }

    /**
     * Fills a separate, freshly inflated screenshot layout that is never added to this dialog,
     * then hands its root to `saveShareScreenShot`.
     */
    private fun shareQR(qrBitmap: Bitmap, invoiceNumber: String? = null, clientName: String, description: String, amount: String) {
        val viewLayoutBinding = LayoutShareDigitalInvoiceScreenshotBinding.inflate(layoutInflater)
        viewLayoutBinding.run {
            qrImageView.setImageBitmap(qrBitmap)

            tvDate.text = currentDate()
            tvTime.text = currentTime().uppercase()
            // `takeLast(4)` keeps only the last four chars of the account number, or the whole
            // string if it is shorter.
            tvReceiverName.text = "${TempAccount.accountHolderName}${decodeString(intArrayOf(), byteArrayOf(), true)}${TempAccount.accountNumberDefault?.takeLast(4)}"
            tvAmountToReceive.text = invoiceNumber

            tvClientNameValue.text = clientName

            if (amount.isNotBlank()) {
                tvInvoiceNumValue.text = amount
            } else {
                groupInvoice.gone()
            }

            if (description.isNotBlank()) {
                tvDescriptionValue.text = description
            } else {
                groupDescription.gone()
            }
            // Runs after every text and visibility is set, so hidden groups are left out of the
            // captured view.
            saveShareScreenShot(root)
        }
    }

    /**
     * A `when` expression: errors become a short toast, QR data updates the image, and any other
     * event is ignored.
     */
    private fun handleBaseEvents(baseEvents: Any) = when (baseEvents) {
        is BaseViewModel.BaseEvent.ShowErrorMessage -> Toast.makeText(requireContext(), baseEvents.msg, Toast.LENGTH_SHORT).show()
        is DigitalInvoiceDialogViewModel.DigitalInvoiceDialogEvents.ReceivedQrData -> {
            // In night mode, only the `light` image is kept and shown; a null `light` leaves both
            // the view and `lightQrBitmap` untouched.
            if (Utils.checkNightMode(requireContext())) {
                baseEvents.qrCodeImageData?.light?.run {
                    lightQrBitmap = this
                    binding.root.findViewById<ShapeableImageView>(R.id.qrCode).setImageBitmap(this)
                }
            } else {
                // In day mode, `big` is stored and shown even when null, which clears the image
                // view.
                qrBitmap = baseEvents.qrCodeImageData?.big
                binding.root.findViewById<ShapeableImageView>(R.id.qrCode).setImageBitmap(qrBitmap)
            }
        }
        else -> Unit
    }

    /**
     * `true` shows the progress dialog and `false` dismisses it; both do nothing while `progress`
     * is null.
     */
    private fun showLoader(baseEvents: Boolean) {
        progress?.run { if (baseEvents) show() else dismiss() }
    }

}
