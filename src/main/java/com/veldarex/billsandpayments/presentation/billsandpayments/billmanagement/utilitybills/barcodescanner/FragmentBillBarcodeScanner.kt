/*
 * Runs a camera preview that reads bill barcodes, cuts the scanned value down to a bill id
 * according to the view model's company name, and hands that id back to the previous screen as a
 * fragment result. onViewCreated builds the detector and camera source, then either starts the
 * preview or asks for a permission whose result re-enters this destination or shows a dialog.
 * setCameraPreview ties the camera to the surface lifecycle and installs the processor that
 * handles detections. The lifecycle callbacks stop and release the shared cameraSource. Every
 * string literal the screen needs is rebuilt at runtime by the companion's decoder functions.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.barcodescanner

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.veldarex.billsandpayments.R
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.databinding.FragmentBillBarcodeScannerBinding
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.hideTitleSubtitle
import com.veldarex.shared.extensions.hideTopHeader
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.utils.PermissionsManager
import reflect.MethodLookup
import app.reflect.PairHolder
import app.reflect.IntHolder2
import java.io.IOException
import java.lang.reflect.Method

/**
 * Screen that owns one BarcodeDetector and one CameraSource built on it; both are lateinit and
 * first assigned in onViewCreated, so any callback that touches them relies on that having run.
 */
class FragmentBillBarcodeScanner :
    BaseFragmentVMBP<FragmentBillBarcodeScannerBinding, BillBarcodeScannerViewModel>(
        FragmentBillBarcodeScannerBinding::inflate, BillBarcodeScannerViewModel::class.java
    ) {

    /**
     * Started from the surface callback and stopped in surfaceDestroyed and onPause; released only
     * in onDestroy.
     */
    private lateinit var cameraSource: CameraSource
    /**
     * Scans every barcode format; its processor is replaced on each setCameraPreview call.
     */
    private lateinit var barcodeDetector: BarcodeDetector
    /**
     * The callback receives whether the requested permission was granted.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        with(PermissionsManager) { getPermissionLauncher { isGranted: Boolean ->
            if (isGranted) {
                // Navigates to this fragment's own destination id, so the screen is entered again
                // now that the permission check in onViewCreated can pass.
                findNavController().navigate(R.id.fragmentBillBarcodeScanner)
            } else {
                // On refusal the user sees a dialog whose button leaves the screen.
                showPopUp()
            }
        } }

    /**
     * Order matters here: the camera source must exist before setCameraPreview or the launcher
     * path can use it, and the observers are attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideTopHeader()
        hideBottomNav()
        hideTitleSubtitle(hideSubtitle = false)
        hideGenericButton()
        binding.arrowBack.setSingleClickListener { onBackPressed() }

        // Creates the detector and camera source before the permission branch, because
        // setCameraPreview uses both.
        createCameraSource()
        // The permission name is rebuilt by decodePairs and interned; if it is already granted the
        // preview starts at once, otherwise the launcher asks for it.
        when (with(PermissionsManager) { isPermissionAlreadyGranted(
            decodePairs(
                charArrayOf(),
                25 - (ViewConfiguration.getPressedStateDuration() shr 16),
                (24 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte()
            ).intern()
        ) }) {
            true -> setCameraPreview()
            false -> permissionLauncher.launch(
                decodePairs(
                    charArrayOf(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 25,
                    (24 - View.MeasureSpec.getMode(0)).toByte()
                ).intern()
            )
        }

        // Error events from the view model are shown as OK dialogs for as long as the view is
        // started.
        addObservers()
    }

    /**
     * Re-attaches the surface callback and detector processor each time the screen resumes, so the
     * camera starts again once the surface is created after onPause stopped it.
     */
    override fun onResume() {
        super.onResume()
        setCameraPreview()
    }

    /**
     * Collects baseEvents inside launchWhenStarted; only ShowErrorMessage events are handled and
     * every other event type is ignored.
     */
    private fun addObservers() {
        launchWhenStarted {
            viewModel.baseEvents.collect{event ->
                if(event is BaseViewModel.BaseEvent.ShowErrorMessage) {
                    // The dialog's click handler does nothing, so dismissing it leaves the scanner
                    // running.
                    DialogBox.ok(msg = event.msg) {}.show(childFragmentManager)
                }
            }
        }
    }

    /**
     * Rebuilds both objects from the current context; auto focus is turned on for the camera
     * source.
     */
    private fun createCameraSource() {
        barcodeDetector = BarcodeDetector.Builder(requireContext())
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()

        cameraSource = CameraSource.Builder(requireContext(), barcodeDetector)
            .setAutoFocusEnabled(true)
            .build()
    }

    /**
     * Adds a new SurfaceHolder callback and sets a new detector processor on every call; the
     * camera starts only when the surface is created.
     */
    private fun setCameraPreview() {
        binding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(p0: SurfaceHolder) {
                try {
                    // A missing permission just returns without starting the camera, so the
                    // preview stays blank until a later surfaceCreated.
                    if (ActivityCompat.checkSelfPermission(
                            requireContext(),
                            decodeSurfaceString(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 56909,
                                charArrayOf()
                            ).intern()
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return
                    }
                    // Starts streaming frames to the detector, drawn on this holder.
                    cameraSource.start(binding.surfaceView.holder)
                } catch (e: IOException) {
                    // When start throws IOException, setCameraPreview runs again, which registers
                    // another callback and processor rather than retrying start directly.
                    setCameraPreview()
                }
            }

            override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {
            }

            override fun surfaceDestroyed(p0: SurfaceHolder) {
                // Stops the camera whenever the surface goes away, matching the start in
                // surfaceCreated.
                cameraSource.stop()
            }
        })

        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {}

            // Acts only when at least one barcode is present and uses the first detected item;
            // when nothing is detected nothing happens.
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes = detections.detectedItems
                if (barcodes.size() > 0) {
                    val scannedBarcode = barcodes.valueAt(0).displayValue
                    // The company name picks how the scanned value is cut. Example with
                    // "ABCDEFGHIJKLMNOP": the first branch gives "ABCDEFGHIJ", the second gives
                    // "FGHIJKLMNOP", the third gives "CDEFGHIJKL". take never fails on a short
                    // value, but substring throws when the value is shorter than its start index.
                    val billId = when {
                        viewModel.companyName == decodeDetectionString(
                            24318 - signOf(ViewConfiguration.getZoomControlsTimeout()),
                            charArrayOf()
                        ).intern() -> scannedBarcode.take(10)
                        viewModel.companyName == decodeDetectionString(
                            1733 - Gravity.getAbsoluteGravity(0, 0),
                            charArrayOf()
                        ).intern() -> scannedBarcode.substring(5).take(11)
                        viewModel.companyName == decodeDetectionString(
                            signOf(ViewConfiguration.getZoomControlsTimeout()) + 55258,
                            charArrayOf()
                        ).intern() -> scannedBarcode.substring(2).take(10)
                        // This branch compares only the last two characters of the company name,
                        // removes every match of a rebuilt regex from the barcode, and keeps at
                        // most 14 characters; names that match no branch keep the full scanned
                        // value.
                        viewModel.companyName.takeLast(2) == decodeDetectionString(
                            11047 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            charArrayOf('\ua1d4', '\u8aff')
                        ).intern() ->
                            scannedBarcode.replace(
                                Regex(
                                    decodeDetectionString(
                                        35339 - View.getDefaultSize(0, 0),
                                        charArrayOf()
                                    ).intern()
                                ), ""
                            ).take(14)
                        else -> scannedBarcode
                    }
                    // The result key and bundle key are both rebuilt strings, and the caller must
                    // listen under the same key to receive billId.
                    setFragmentResult(
                        decodeDetectionString(47207 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern(),
                        bundleOf(
                            decodeDetectionString(
                                signOf(AudioTrack.getMinVolume()) + 47207,
                                charArrayOf()
                            ).intern() to billId
                        )
                    )
                    // Leaves the scanner right after posting the result, so one scan ends the
                    // screen.
                    navigateBack()
                }
            }
        })
    }

    /**
     * Shows an OK dialog with a rebuilt message; pressing OK navigates up, leaving the screen that
     * lacked permission.
     */
    private fun showPopUp() {
        DialogBox.ok(
            msg = decodePairs(
                charArrayOf(),
                31 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                (83 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte()
            ).intern(),
            onClick = {
                findNavController().navigateUp()
            }).show(childFragmentManager)
    }

    /**
     * Stops the camera whenever the fragment pauses; onResume sets the preview up again.
     */
    override fun onPause() {
        super.onPause()
        cameraSource.stop()
    }

    /**
     * Frees the camera source for good; it is not rebuilt after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraSource.release()
    }

    /**
     * Back from the arrow button and from the back press both use navigateBack, so they behave the
     * same.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    /**
     * Holds the constants and decoders used to rebuild strings at runtime; each decoder resolves
     * helper methods by reflection and invokes them statically.
     */
    companion object {
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 55
        private val PAIR_TABLE: CharArray? = charArrayOf()
        private const val PAIR_KEY = '\u0cf3'
        private const val SURFACE_KEY = 6372251399554776618L
        private const val DETECTION_KEY = 2097327640262030704L
        /**
         * Combined by XOR with SURFACE_KEY or DETECTION_KEY to form the key each string decoder
         * XORs into its values.
         */
        private const val KEY_MASK = 0x2513b1a0286094e7L

        /** Runs a reflective call and rethrows the underlying cause of a failure. */
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                // Any value the block returns is passed through unchanged.
                block()
            } catch (e: Throwable) {
                // When the throwable has no cause it is rethrown as it is.
                throw e.cause ?: e
            }

        /**
         * Maps a Long to -1, 0 or 1 by its sign.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * A NaN fails both tests and yields -1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        /**
         * As with Float, NaN yields -1 because it is neither greater than nor equal to zero.
         */
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /** Builds the name of a reflectively resolved method from the name bytes. */
        private fun lookupName(start: Int, count: Int, offset: Short): String {
            // Produces count * 3 + 1 characters; the first is 120 - start and each following one
            // adds the next NAME_BYTES value, starting at index offset * 2 + 4.
            val source = NAME_BYTES
            var value = 120 - start
            var position = offset * 2 + 4
            val size = count * 3 + 1
            val bytes = ByteArray(size)
            var index = 0
            // With no source array the running value and position are bumped once before the loop.
            if (source == null) {
                value += position
                position++
            }
            while (true) {
                // Each character is built as a byte and then masked to 0 to 255, so negative sums
                // wrap into that range.
                bytes[index] = value.toByte()
                // With count 0 the size is 1 and the name returns here before NAME_BYTES is read
                // at all.
                if (++index == size) {
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source!![position]
                position++
            }
        }

        /** Rebuilds a protected string from character pairs looked up in the pair table. */
        private fun decodePairs(data: CharArray, length: Int, shift: Byte): String {
            // The holder carries the pair index and the row and column values that the branches
            // below read.
            val state = PairHolder()
            var table = PAIR_TABLE
            // When a pair table exists, each of its characters goes through a reflectively
            // resolved Int to Char method, and decoded lookups use the result.
            if (table != null) {
                val source = table
                val decoded = CharArray(source.size)
                for (position in source.indices) {
                    decoded[position] = unwrapped {
                        // NAME_SEED and 1 is 1, so nameCount is 0 and lookupName returns a single
                        // character here.
                        val nameStart = (NAME_SEED and 1).toByte()
                        val nameCount = (nameStart - 1).toByte()
                        // A cached method is used when the lookup returns non-null; otherwise it
                        // is resolved with the given arguments and a single int parameter.
                        val method = MethodLookup.cached(1367257159) ?: MethodLookup.resolve(
                            320 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (TextUtils.lastIndexOf("", '0', 0) + 3214).toChar(),
                            -283978279, false,
                            lookupName(nameStart.toInt(), nameCount.toInt(), nameCount.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, source[position].code) as Char
                    }
                }
                table = decoded
            }
            // Passes PAIR_KEY through the same Int to Char method; its code is then the grid width
            // used in every row * key + column index.
            val key = unwrapped {
                val nameStart = (NAME_SEED and 1).toByte()
                val nameCount = (nameStart - 1).toByte()
                val method = MethodLookup.cached(1367257159) ?: MethodLookup.resolve(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 320,
                    TextUtils.indexOf("", "", 0, 0) + 6,
                    (3213 - Color.green(0)).toChar(),
                    -283978279, false,
                    lookupName(nameStart.toInt(), nameCount.toInt(), nameCount.toShort()),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
                (method as Method).invoke(null, PAIR_KEY.code) as Char
            }.code
            // The output is exactly length characters, no matter how long data is.
            val out = CharArray(length)
            val pairLength: Int
            // For an odd length the last character has no partner and is just shifted down by
            // shift, leaving an even count for pair processing.
            if (length % 2 != 0) {
                pairLength = length - 1
                out[pairLength] = (data[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = data[state.index].code
                    state.second = data[state.index + 1].code
                    // A pair of two equal characters bypasses the table; each is only shifted down
                    // by shift.
                    if (state.first == state.second) {
                        out[state.index] = (state.first - shift).toChar()
                        out[state.index + 1] = (state.second - shift).toChar()
                    } else {
                        // NAME_SEED and 0xb is 3, so nameCount is again 0. The method takes state
                        // and key in an interleaved pattern and returns a column that is compared
                        // with state.secondColumn.
                        val column = unwrapped {
                            val nameStart = (NAME_SEED and 0xb).toByte()
                            val nameCount = (nameStart - 3).toByte()
                            val method = MethodLookup.cached(-171403031) ?: MethodLookup.resolve(
                                111 - signOf(ExpandableListView.getPackedPositionForChild(0, 0)),
                                TextUtils.getOffsetBefore("", 0) + 6,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                1269103991, false,
                                lookupName(nameStart.toInt(), nameCount.toInt(), nameCount.toShort()),
                                arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                            )
                            (method as Method).invoke(
                                null, state, state, key, state, state, key, state, state, key,
                                state, state, key, state
                            ) as Int
                        }
                        // A returned column equal to secondColumn picks the first character by an
                        // index computed reflectively and the second by secondRow * key +
                        // secondColumn.
                        if (column == state.secondColumn) {
                            val shiftedIndex = unwrapped {
                                val method = MethodLookup.cached(-269196218) ?: MethodLookup.resolve(
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 302,
                                    6 - ExpandableListView.getPackedPositionGroup(0L),
                                    (signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 17105).toChar(),
                                    1368916440, false,
                                    lookupName(0, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                                (method as Method).invoke(
                                    null, state, state, key, key, state, state, key, key, state, key, state
                                ) as Int
                            }
                            val secondIndex = state.secondRow * key + state.secondColumn
                            out[state.index] = table!![shiftedIndex]
                            out[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + key - 1) % key
                            state.secondColumn = (state.secondColumn + key - 1) % key
                            val firstIndex = state.firstRow * key + state.firstColumn
                            val secondIndex = state.secondRow * key + state.secondColumn
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * key + state.secondColumn
                            val secondIndex = state.secondRow * key + state.firstColumn
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advances by one pair, so an odd last character, already placed, is never
                    // read here.
                    state.index += 2
                }
            }
            // A final XOR with 0x359a is applied to every output character, including the unpaired
            // last one and equal pairs.
            for (position in 0 until length) {
                out[position] = (out[position].code xor 0x359a).toChar()
            }
            return String(out)
        }

        /** Rebuilds a protected string used by the preview surface callback. */
        private fun decodeSurfaceString(seed: Int, data: CharArray): String {
            // The holder keeps the seed and the running index shared with the reflective helpers.
            val state = IntHolder2()
            state.seed = seed
            val length = data.size
            val values = LongArray(length)
            state.index = 0
            // This loop never advances state.index itself, so it ends only because the second
            // reflective call updates state.
            while (state.index < data.size) {
                val position = state.index
                val symbol = data[state.index]
                // Each input character's code, together with the state, goes through a reflective
                // method that returns a Long.
                val value = unwrapped {
                    val method = MethodLookup.cached(-80743950) ?: MethodLookup.resolve(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 36,
                        Color.alpha(0) + 6,
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 36910).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, symbol.code, state, state) as Long
                }
                // XORs that Long with SURFACE_KEY xor KEY_MASK before storing it at the position
                // read earlier.
                values[position] = value xor (SURFACE_KEY xor KEY_MASK)
                unwrapped {
                    val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                        30 - ((Process.getThreadPriority(0) + 20) shr 6),
                        5 - Process.getGidForName(""),
                        (Process.myTid() shr 22).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            // The second pass again relies on the reflective call to move state.index forward.
            val out = CharArray(length)
            state.index = 0
            while (state.index < data.size) {
                // toInt().toChar() keeps only the low 16 bits of each stored value as the output
                // character.
                out[state.index] = values[state.index].toInt().toChar()
                unwrapped {
                    val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                        KeyEvent.getModifierMetaStateMask().toByte() + 31,
                        6 - (ViewConfiguration.getScrollBarSize() shr 8),
                        signOf(TypedValue.complexToFloat(0)).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            return String(out)
        }

        /** Rebuilds a protected string used when handling detected barcodes. */
        private fun decodeDetectionString(seed: Int, data: CharArray): String {
            // Follows the same two-pass scheme as decodeSurfaceString but XORs with DETECTION_KEY
            // instead of SURFACE_KEY.
            val state = IntHolder2()
            state.seed = seed
            val length = data.size
            val values = LongArray(length)
            state.index = 0
            // As in the other decoder, only the reflective call in the loop body moves state.index
            // forward.
            while (state.index < data.size) {
                val position = state.index
                val symbol = data[state.index]
                val value = unwrapped {
                    val method = MethodLookup.cached(-80743950) ?: MethodLookup.resolve(
                        37 - signOf(Process.getElapsedCpuTime()),
                        5 - Process.getGidForName(""),
                        (36909 - signOf(ExpandableListView.getPackedPositionForChild(0, 0))).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, symbol.code, state, state) as Long
                }
                // The per-character key here is DETECTION_KEY xor KEY_MASK.
                values[position] = value xor (DETECTION_KEY xor KEY_MASK)
                unwrapped {
                    val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                        signOf(PointF.length(0.0f, 0.0f)) + 30,
                        6 - KeyEvent.keyCodeFromString(""),
                        signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            val out = CharArray(length)
            state.index = 0
            while (state.index < data.size) {
                // Keeps the low 16 bits of each value as one output character; the result length
                // always equals data.size.
                out[state.index] = values[state.index].toInt().toChar()
                unwrapped {
                    val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                        30 - TextUtils.indexOf("", "", 0, 0),
                        5 - TextUtils.lastIndexOf("", '0', 0, 0),
                        signOf(ExpandableListView.getPackedPositionForGroup(0)).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            return String(out)
        }
    }
}
