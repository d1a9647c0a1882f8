/*
 * Shows a bottom sheet that scans a QR code and, when its text equals WearUtils.WATCH_UUID, sends
 * a stored preference value and the currency name from the arguments to the watch through
 * WearUtils.sendTokenToWatch. On view creation a permission, whose name is built at runtime, is
 * checked. If it is granted, or once the launcher reports a grant, setCameraPreview builds a
 * QR-only BarcodeDetector and a CameraSource and ties the camera to the SurfaceView through a
 * SurfaceHolder callback. Detections reach a Detector.Processor, which compares the first barcode,
 * shows a success or failure DialogBox and then releases the detector. Keys, the permission name
 * and the dialog texts come from small private decoders that run table data through methods
 * fetched from MethodCache and invoked by reflection.
 */
package app.com.brd.ui.sidemenu.settings.watch.activatewatch

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.app.ActivityCompat
import app.com.brd.R
import app.com.brd.databinding.FragmentActivateWatchBinding
import app.com.brd.utils.PermissionsManager
import app.com.brd.utils.PermissionsManager.getPermissionLauncher
import app.com.brd.utils.PermissionsManager.isPermissionAlreadyGranted
import app.com.brd.utils.wear.WearUtils
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.preference
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import decoder.BlockCipherState
import decoder.CursorState
import decoder.DeltaState
import decoder.MethodCache
import decoder.PairCipherState
import decoder.XorCursor
import java.io.IOException
import java.lang.reflect.Method

/**
 * The binding comes from the base bottom sheet through FragmentActivateWatchBinding::inflate, and
 * only iconClose and surfaceView are used. The decoders live in three places: the anonymous
 * surface callback, the anonymous detection processor and the companion.
 */
class ActivateWatchDialogFragment :
    BaseBottomSheetDialogFragment<FragmentActivateWatchBinding>(FragmentActivateWatchBinding::inflate) {

    /**
     * This handles the result of the request made in onViewCreated and receives true when the
     * permission was granted. MissingPermission is suppressed because cameraSource.start runs here
     * without its own checkSelfPermission guard; the grant reported by the launcher serves as that
     * guard.
     */
    @SuppressLint("MissingPermission")
    private val permissionLauncher = getPermissionLauncher {
        if (it) {
            // Detector, camera source and surface callback are built only after the grant, so
            // cameraSource is initialized before the start call below reads it.
            setCameraPreview()
            // The preview surface was made while the permission was asked, so the callback just added is not told of it
            if (binding.surfaceView.holder.surface.isValid) cameraSource.start(binding.surfaceView.holder)
        } else {
            // On denial the sheet is left through navigateBack, since the preview cannot start
            // without the permission.
            navigateBack()
        }
    }

    /**
     * This is assigned in setCameraPreview, and reading it before that throws
     * UninitializedPropertyAccessException. Both the launcher and surfaceCreated start it, and
     * surfaceDestroyed stops it.
     */
    private lateinit var cameraSource: CameraSource
    /**
     * This is the QR-only detector fed by cameraSource. Its processor runs the pin comparison and
     * releases the detector after the first batch of detections.
     */
    private lateinit var barcodeDetector: BarcodeDetector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismissing tears down the view, which destroys the preview surface and so stops the
        // camera through surfaceDestroyed.
        binding.iconClose.setSingleClickListener {
            dismiss()
        }

        // The permission name is built by decodeChars and interned, so equal names share one
        // String instance. If it is already granted the preview is set up at once; otherwise the
        // launcher asks first.
        if (isPermissionAlreadyGranted(
                decodeChars(
                    TextUtils.getOffsetBefore("", 0) + 8,
                    (SystemClock.uptimeMillis().compareTo(0L) + 15622).toChar(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 25,
                ).intern(),
            )
        ) {
            setCameraPreview()
        } else {
            // This requests the permission named by a second decodeChars call. The answer arrives
            // in permissionLauncher, which either starts the preview or navigates back.
            permissionLauncher.launch(
                decodeChars(
                    TextUtils.getCapsMode("", 0, 0) + 8,
                    (15623 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                    25 - (ViewConfiguration.getTapTimeout() shr 16),
                ).intern()
            )
        }
    }

    /**
     * Each call builds a fresh detector and camera source and adds another callback to the surface
     * holder. It is reached from onViewCreated, from the permission result, and again from
     * surfaceCreated when starting the camera throws IOException.
     */
    private fun setCameraPreview() {
        // Limiting the formats to QR_CODE keeps other barcode types from ever reaching
        // receiveDetections.
        barcodeDetector = BarcodeDetector.Builder(requireContext())
            .setBarcodeFormats(Barcode.QR_CODE)
            .build()

        // The camera source pushes its frames into barcodeDetector, whose processor is attached
        // further down; autofocus is switched on through the builder.
        cameraSource = CameraSource.Builder(requireContext(), barcodeDetector)
            .setAutoFocusEnabled(true)
            .build()

        // The camera follows the surface's life: it starts when the surface exists and stops when
        // the surface is destroyed. The three fields below are tables read only by decodePairs and
        // pairMethodName.
        binding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            private val pairNameBytes = byteArrayOf()
            private val encodedTable: CharArray? = charArrayOf()
            // This is the encoded grid width. decodePairs passes its code through the same
            // reflective char method as the table before using it as the row length.
            private val encodedWidth = '\u0cf2'

            @SuppressLint("MissingPermission")
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    // The permission name is rebuilt on every surface creation, since this object
                    // keeps no copy of it.
                    val permission = decodePairs(
                        charArrayOf(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 25,
                        (113 - SystemClock.elapsedRealtime().compareTo(0L)).toByte(),
                    ).intern()
                    // 0 is PackageManager.PERMISSION_GRANTED; without the permission the camera is
                    // simply not started.
                    if (ActivityCompat.checkSelfPermission(requireContext(), permission) == 0) {
                        // This starts on the fragment's own holder rather than the parameter; both
                        // refer to surfaceView's holder, because the callback is registered there.
                        cameraSource.start(binding.surfaceView.holder)
                    }
                } catch (e: IOException) {
                    // When start fails with IOException, the preview is rebuilt with a new
                    // detector, camera source and callback.
                    setCameraPreview()
                }
            }

            // Left empty, because nothing here reacts to size or format changes of the surface.
            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int,
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // The camera is released when the surface goes away, for example on dismiss; a
                // later surfaceCreated starts it again.
                cameraSource.stop()
            }

            // Decodes a string pair by pair over the character grid in encodedTable.
            private fun decodePairs(input: CharArray, length: Int, shift: Byte): String {
                // Shared working state: index walks the input two characters at a time, and the
                // char, row and column fields describe the current pair.
                val state = PairCipherState()
                val source = encodedTable
                var table = source
                // When encodedTable is set, each character goes through the reflective Int-to-Char
                // method cached under 1367257159, and the results form the grid indexed below.
                // Otherwise table keeps the raw value.
                if (source != null) {
                    val decoded = CharArray(source.size)
                    for (index in source.indices) {
                        decoded[index] = try {
                            // MethodCache.find returns the cached method for the key or null. On
                            // null, MethodCache.load is asked for it, using the name built by
                            // pairMethodName and a single Int parameter. The method is then
                            // invoked statically with a null receiver.
                            val method = MethodCache.find(1367257159) ?: MethodCache.load(
                                Gravity.getAbsoluteGravity(0, 0) + 320,
                                (Process.myPid() shr 22) + 6,
                                (3212 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                -283978279, false, pairMethodName(0, -1, 2),
                                arrayOf<Class<*>>(Int::class.java),
                            )
                            (method as Method).invoke(null, source[index].code) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps the callee's exception in
                            // InvocationTargetException, so rethrowing the cause lets the original
                            // exception reach the caller.
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                // The grid width is the decoded code of encodedWidth, and row r, column c sits at
                // table index r * width + c.
                val width = try {
                    val method = MethodCache.find(1367257159) ?: MethodCache.load(
                        ViewConfiguration.getScrollFriction().compareTo(0f) + 319,
                        6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (3213 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        -283978279, false, pairMethodName(0, -1, 2),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                    ((method as Method).invoke(null, encodedWidth.code) as Char).code
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // output holds exactly length characters. The odd tail is set here first, and the
                // loop fills the pairs.
                val output = CharArray(length)
                val end: Int
                // An odd length leaves one unpaired last character, which is only shifted back by
                // shift. Example: length 5 gives end 4, so pairs (0,1) and (2,3) go through the
                // grid and output[4] = input[4] - shift.
                if (length % 2 != 0) {
                    end = length - 1
                    output[end] = (input[end].code - shift).toChar()
                } else {
                    end = length
                }
                // With fewer than two pairable characters the grid loop is skipped, and only the
                // xor pass at the end runs.
                if (end > 1) {
                    state.index = 0
                    while (state.index < end) {
                        state.firstChar = input[state.index]
                        state.secondChar = input[state.index + 1]
                        // Two identical characters are not looked up in the grid; each one is
                        // shifted back by shift.
                        if (state.firstChar == state.secondChar) {
                            output[state.index] = (state.firstChar.code - shift).toChar()
                            output[state.index + 1] = (state.secondChar.code - shift).toChar()
                        } else {
                            // The column comes from a reflective call that takes state and width
                            // several times, and comparing it with state.secondColumn picks one of
                            // three cases. The row and column fields used below are not set in
                            // this method before they are read, so they hold whatever the
                            // reflective calls leave in state.
                            val column = try {
                                val method = MethodCache.find(-171403031) ?: MethodCache.load(
                                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 113,
                                    6 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                    1269103991, false, pairMethodName(0, -1, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java,
                                    ),
                                )
                                (method as Method).invoke(
                                    null, state, state, width, state, state, width, state, state, width,
                                    state, state, width, state,
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Same column: the first index comes from another reflective call and
                            // the second from the row-major formula. Example: width 5, secondRow 2
                            // and secondColumn 3 give 2 * 5 + 3 = 13.
                            if (column == state.secondColumn) {
                                val first = try {
                                    val method = MethodCache.find(-269196218) ?: MethodCache.load(
                                        302 - TextUtils.getOffsetBefore("", 0),
                                        6 - Color.alpha(0),
                                        (AudioTrack.getMaxVolume().compareTo(0f) + 17105).toChar(),
                                        1368916440, false, pairMethodName(0, -1, 3),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java,
                                        ),
                                    )
                                    (method as Method).invoke(
                                        null, state, state, width, width, state, state, width, width, state,
                                        width, state,
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val second = state.secondRow * width + state.secondColumn
                                output[state.index] = table!![first]
                                output[state.index + 1] = table[second]
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: both columns move one step left and wrap around.
                                // Adding width before subtracting 1 keeps the value non-negative,
                                // so with width 5 column 0 becomes (0 + 5 - 1) % 5 = 4 rather than
                                // -1.
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                state.secondColumn = (state.secondColumn + width - 1) % width
                                val first = state.firstRow * width + state.firstColumn
                                val second = state.secondRow * width + state.secondColumn
                                output[state.index] = table!![first]
                                output[state.index + 1] = table[second]
                            } else {
                                // Different row and column: each character takes the other's
                                // column in its own row, the opposite corners of their rectangle.
                                // Example: width 5 with (1,0) and (3,2) gives 1*5+2 = 7 and 3*5+0
                                // = 15.
                                val first = state.firstRow * width + state.secondColumn
                                val second = state.secondRow * width + state.firstColumn
                                output[state.index] = table!![first]
                                output[state.index + 1] = table[second]
                            }
                        }
                        // Pairs are consumed two at a time, and end is always even, so index stops
                        // exactly at end.
                        state.index += 2
                    }
                }
                // Every output character, including shifted pairs and the odd tail, is xored with
                // 0x359a as the last step.
                for (index in 0 until length) {
                    output[index] = (output[index].code xor 0x359a).toChar()
                }
                return String(output)
            }

            // Builds a method name from the offsets in pairNameBytes.
            private fun pairMethodName(lengthSeed: Short, indexSeed: Byte, valueSeed: Int): String {
                // index is raised before each byte is stored, so the first offset added comes from
                // pairNameBytes[indexSeed + 5], and later ones come from the following slots.
                var index = indexSeed + 4
                val doubled = lengthSeed * 2
                var value = valueSeed + 117
                val source = pairNameBytes
                // The name has 1 - 2 * lengthSeed bytes, so lengthSeed must be 0 or negative;
                // lengthSeed -2 gives 5 bytes. The first byte is valueSeed + 117, and each later
                // byte adds the next offset to the previous value, truncated to a byte.
                val bytes = ByteArray(1 - doubled)
                val last = 0 - doubled
                var position = 0
                while (true) {
                    index++
                    bytes[position] = value.toByte()
                    // The loop returns as soon as the last slot is written, so offsets are only
                    // read between bytes.
                    if (position == last) {
                        return asciiString(bytes)
                    }
                    position++
                    value += source[index]
                }
            }
        })

        // This runs for each batch of detections from the camera. Its fields are tables and keys
        // read only by decodeBlocks, decodeDelta and blockMethodName.
        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
            private val blockNameBytes = byteArrayOf()
            private val encodedShorts: ShortArray? = null
            // offsetKey, baseKey and builderKey are passed to reflective calls in decodeDelta.
            // offsetKey and baseKey are also xored there with 0x2b0eaabdaf2d6d33, and only the low
            // 32 bits of that result are kept.
            private val offsetKey = 2082405708
            private val baseKey = -1355977395
            private val builderKey = 526817834
            private val encodedBytes: ByteArray? = byteArrayOf()
            private val roundKeys: IntArray? = intArrayOf()

            // Nothing is freed here; the detector is released at the end of receiveDetections
            // instead.
            override fun release() {
                // no op
            }

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                // detectedItems maps tracking ids to barcodes, and valueAt(0) takes the first
                // entry by position, not by id.
                val qrCodes: SparseArray<Barcode> = detections.detectedItems
                // displayValue is the barcode's text in display form, and it is the value compared
                // with the watch UUID.
                val wearPin = qrCodes.valueAt(0).displayValue
                // This is read before the comparison, so the same value is both compared and sent;
                // it is cleared after a successful pairing.
                val watchUuid = WearUtils.WATCH_UUID
                // The key is decoded by decodeDelta. null is the default, and the send call
                // applies orEmpty, so a null result reaches the watch as an empty string.
                val recoveryWords = requireContext().preference.getString(
                    decodeDelta(
                        TextUtils.lastIndexOf("", '0', 0, 0) - 126,
                        TextUtils.indexOf("", "") + 751595393,
                        (ViewConfiguration.getPressedStateDuration() shr 16).toShort(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toByte(),
                        TextUtils.indexOf("", "", 0) + 1337198943,
                    ).intern(),
                    null,
                )
                // display() stores the currency name under a key from decodeXor, while this key
                // comes from decodeDelta. A missing Bundle or key becomes an empty string through
                // orEmpty.
                val currencyName = arguments?.getString(
                    decodeDelta(
                        -127 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        TextUtils.indexOf("", "", 0) + 751595400,
                        AudioTrack.getMinVolume().compareTo(0f).toShort(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toByte(),
                        1337198942 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    ).intern()
                ).orEmpty()
                // Only an exact match sends data to the watch; any other value shows the failure
                // dialog.
                if (wearPin == watchUuid) {
                    WearUtils.sendTokenToWatch(requireContext(), recoveryWords.orEmpty(), currencyName, watchUuid)
                    // The UUID is cleared, so a repeat scan of the same pin no longer matches once
                    // this pairing has gone through.
                    WearUtils.WATCH_UUID = ""
                    // The pairing is reported as a UI event through the shared analytics provider.
                    AnalyticsProvider
                        .analytics
                        .sendUIEvents(FirebaseEvents.Watch.WATCH_PAIRED)
                    // Title and message come from decodeBlocks, and the done button navigates back
                    // out of the sheet.
                    DialogBox
                        .ok(
                            decodeBlocks(ImageFormat.getBitsPerPixel(0) + 8, intArrayOf()).intern(),
                            decodeBlocks(
                                24 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                intArrayOf(),
                            ).intern(),
                            buttonText = getString(R.string.done),
                            onClick = {
                                navigateBack()
                            },
                        ).show(childFragmentManager)
                } else {
                    // Only a message is given, decoded by decodeBlocks, and its button dismisses
                    // the sheet.
                    DialogBox.ok(
                        msg = decodeBlocks(
                            7 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            intArrayOf(),
                        ).intern(),
                        onClick = {
                            dismiss()
                        },
                    ).show(childFragmentManager)
                }
                // This runs after both branches, so the first batch of detections ends scanning
                // whether or not it matched.
                barcodeDetector.release()
            }

            // Decodes a string from 32-bit blocks with a 16-round Feistel cipher keyed by roundKeys.
            private fun decodeBlocks(length: Int, input: IntArray): String {
                // block holds one 64-bit block as four 16-bit chars, and output holds two chars
                // per input Int. The reads of input[index + 1] need input to have an even size.
                val state = BlockCipherState()
                val block = CharArray(4)
                val output = CharArray(input.size * 2)
                val source = roundKeys
                var keys = source
                // roundKeys goes element by element through the reflective Int-to-Int method
                // cached under -642622809. This first pass only supplies keyCount.
                if (source != null) {
                    val decoded = IntArray(source.size)
                    for (index in source.indices) {
                        decoded[index] = try {
                            val method = MethodCache.find(-642622809) ?: MethodCache.load(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 511,
                                SystemClock.elapsedRealtime().compareTo(0L) + 2,
                                (37199 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                                1742618425, false, blockMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java),
                            )
                            (method as Method).invoke(null, source[index]) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    keys = decoded
                }
                // keys!! requires roundKeys to be non-null, and its size fixes the length of the
                // schedule.
                val keyCount = keys!!.size
                val schedule = IntArray(keyCount)
                // A second decoding pass over roundKeys gives the values that are actually copied
                // into schedule.
                val original = roundKeys
                var copied = original
                if (original != null) {
                    val decoded = IntArray(original.size)
                    for (index in original.indices) {
                        decoded[index] = try {
                            val method = MethodCache.find(-642622809) ?: MethodCache.load(
                                511 - Color.alpha(0),
                                AndroidCharacter.getMirror('0').code - 45,
                                (AudioTrack.getMinVolume().compareTo(0f) + 37198).toChar(),
                                1742618425, false, blockMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java),
                            )
                            (method as Method).invoke(null, original[index]) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    copied = decoded
                }
                // schedule is a separate array that reverseKeys is handed each block. The rounds
                // read schedule[0..15] and the final step reads schedule[16] and schedule[17], so
                // at least 18 keys are needed.
                System.arraycopy(copied, 0, schedule, 0, keyCount)
                state.index = 0
                while (state.index < input.size) {
                    // Each Int is split into a high and a low char and then rejoined to the same
                    // value. Example: 0x12345678 gives block[0] = 0x1234 and block[1] = 0x5678,
                    // and (0x1234 shl 16) + 0x5678 = 0x12345678.
                    block[0] = (input[state.index] shr 16).toChar()
                    block[1] = input[state.index].toChar()
                    block[2] = (input[state.index + 1] shr 16).toChar()
                    block[3] = input[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // reverseKeys is called on schedule before the rounds and again once the block
                    // is decoded.
                    BlockCipherState.reverseKeys(schedule)
                    for (round in 0 until 16) {
                        // Each round xors left with the next key and derives mixed from it through
                        // roundFunction. A reflective call on state and mixed gives the new half,
                        // and then the halves move over.
                        state.left = state.left xor schedule[round]
                        val mixed = BlockCipherState.roundFunction(state.left)
                        val result = try {
                            val method = MethodCache.find(1115630962) ?: MethodCache.load(
                                535 - View.resolveSizeAndState(0, 0, 0),
                                2 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                -65845012, false, blockMethodName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java),
                            )
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = result
                    }
                    // The swap after the last round is undone here, before the two final keys are
                    // xored in.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor schedule[16]
                    state.left = state.left xor schedule[17]
                    // ushr keeps the split unsigned, so a negative half still yields its top 16
                    // bits as one char.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    BlockCipherState.reverseKeys(schedule)
                    // Two Ints make four chars, so the block starting at input index i lands at
                    // output index 2i.
                    output[state.index * 2] = block[0]
                    output[state.index * 2 + 1] = block[1]
                    output[state.index * 2 + 2] = block[2]
                    output[state.index * 2 + 3] = block[3]
                    // The loop body never changes state.index itself; this reflective call on
                    // state is what advances it.
                    try {
                        val method = MethodCache.find(-286704317) ?: MethodCache.load(
                            TextUtils.lastIndexOf("", '0', 0) + 25,
                            ImageFormat.getBitsPerPixel(0) + 7,
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 10249).toChar(),
                            1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // length trims the output, dropping the padding chars of the last block, and it
                // must not exceed input.size * 2.
                return String(output, 0, length)
            }

            // Decodes a string as running character deltas read backwards from encodedBytes or encodedShorts.
            private fun decodeDelta(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
                // state carries position, count and the current and previous characters across the
                // reflective calls and the loop.
                val state = DeltaState()
                val builder = StringBuilder()
                // An initial count comes from a reflective call on start and baseKey. The value -1
                // means the real count is read from a table instead.
                var count = try {
                    val method = MethodCache.find(-1536757839) ?: MethodCache.load(
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 184,
                        TextUtils.indexOf("", "", 0, 0) + 6,
                        TextUtils.indexOf("", "").toChar(),
                        436898351, false, blockMethodName(8, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java),
                    )
                    (method as Method).invoke(null, start, baseKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // usesBytes is 1 or 0, and it is also added to the starting position further down.
                val usesBytes = if (count == -1) 1 else 0
                if (usesBytes != 0) {
                    // This decoded copy only decides, by being null or not, whether encodedBytes
                    // or encodedShorts gives the count. The lookup itself reads the raw
                    // encodedBytes.
                    val source = encodedBytes
                    var bytes = source
                    if (source != null) {
                        val decoded = ByteArray(source.size)
                        for (index in source.indices) {
                            decoded[index] = try {
                                val method = MethodCache.find(1027704143) ?: MethodCache.load(
                                    View.resolveSizeAndState(0, 0, 0) + 344,
                                    TextUtils.lastIndexOf("", '0', 0) + 7,
                                    (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java),
                                )
                                (method as Method).invoke(null, source[index].toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        bytes = decoded
                    }
                    if (bytes != null) {
                        val table = encodedBytes
                        // The table index comes from a reflective call on offset and offsetKey.
                        val index = try {
                            val method = MethodCache.find(-1536757839) ?: MethodCache.load(
                                185 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                5 - ImageFormat.getBitsPerPixel(0),
                                TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f).toChar(),
                                436898351, false, blockMethodName(8, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java),
                            )
                            (method as Method).invoke(null, offset, offsetKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The sum is truncated to a byte, so a count from encodedBytes lies in
                        // -128..127; the encodedShorts branch truncates to a short instead.
                        count = ((table!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (baseKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                    } else {
                        count = ((encodedShorts!![offset + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                            .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (baseKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                    }
                }
                // A count of 0 or less skips all decoding and returns an empty string.
                if (count > 0) {
                    // Example: offset 10, count 4, a decoded offsetKey of 0 and usesBytes 1 give a
                    // first read at 10 + 4 - 2 + 0 + 1 = 13, then 12 and 11.
                    state.position = offset + count - 2 +
                        (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + usesBytes
                    // The first character is whatever state.current holds after this reflective
                    // call, which receives state, seed, builderKey and builder and returns the
                    // builder.
                    val target = try {
                        val method = MethodCache.find(1851659315) ?: MethodCache.load(
                            143 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            6 - Color.green(0),
                            (28755 - Drawable.resolveOpacity(0, 0)).toChar(),
                            -802000467, false, blockMethodName(10, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                        )
                        (method as Method).invoke(null, state, seed, builderKey, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (target as StringBuilder).append(state.current)
                    state.previous = state.current
                    // As earlier, this decoded copy only feeds the null check behind hasBytes.
                    val source = encodedBytes
                    var bytes = source
                    if (source != null) {
                        val decoded = ByteArray(source.size)
                        for (index in source.indices) {
                            decoded[index] = (source[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        }
                        bytes = decoded
                    }
                    val hasBytes = if (bytes != null) 1 else 0
                    // count includes the first character, so the loop appends count - 1 more.
                    state.count = 1
                    while (state.count < count) {
                        // hasBytes 0 reads encodedShorts, and otherwise encodedBytes is read;
                        // either way position then moves one slot lower.
                        if ((hasBytes xor 1) != 0) {
                            val value = (encodedShorts!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L)
                                .toInt().toShort()
                            // Example: previous code 100, value 3, shift 0 and mask 0 give 100 +
                            // (3 xor 0) = 103.
                            state.current =
                                (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        } else {
                            // In the byte branch value + shift is cut to a byte before the xor, so
                            // a single step stays within -128..127 before masking.
                            val value = (encodedBytes!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L)
                                .toInt().toByte()
                            state.current =
                                (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                return builder.toString()
            }

            // Builds a method name from the offsets in blockNameBytes.
            private fun blockMethodName(valueSeed: Byte, lengthSeed: Byte, indexSeed: Short): String {
                val source = blockNameBytes
                // The first byte is valueSeed + 100, and each later byte adds the next offset from
                // blockNameBytes. Because index is raised before each read, the first offset comes
                // from slot 4 - 3 * indexSeed.
                var value = valueSeed + 100
                var index = 3 - indexSeed * 3
                val last = lengthSeed * 2
                // The name has 2 * lengthSeed + 1 bytes, so lengthSeed 2 gives 5 bytes.
                val bytes = ByteArray(last + 1)
                var position = 0
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) {
                        return asciiString(bytes)
                    }
                    position++
                    index++
                    value += source[index]
                }
            }
        })
    }

    /**
     * This holds the decoders and tables used by the factory and by WATCH_PIN, and its properties
     * initialize in declaration order.
     */
    companion object {

        private val charNameBytes = byteArrayOf()
        private val charTable = charArrayOf()
        private val charKey = 3086315408317591283L
        /**
         * WATCH_PIN is computed when the companion initializes. charNameBytes, charTable and
         * charKey, which decodeChars reads, must stay declared above it, or they would not yet
         * hold their values when it runs.
         */
        private val WATCH_PIN: String = decodeChars(
            Drawable.resolveOpacity(0, 0),
            Color.green(0).toChar(),
            8 - (ViewConfiguration.getTouchSlop() shr 8),
        ).intern()
        private val xorNameBytes = byteArrayOf()
        private val xorKey = -6144719518090916490L

        /**
         * Factory for the sheet: the currency name goes into a new arguments Bundle under a key
         * decoded by decodeXor, where receiveDetections reads it later.
         */
        fun display(currencyName: String): ActivateWatchDialogFragment = ActivateWatchDialogFragment().apply {
            arguments = Bundle().apply {
                putString(decodeXor(-1 - TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern(), currencyName)
            }
        }

        // Decodes a string from charTable, one character per reflective round.
        private fun decodeChars(offset: Int, key: Char, length: Int): String {
            // cursor.index walks positions 0 until length, and values holds one Long per output
            // char.
            val cursor = CursorState()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // The table is read at offset + position, so offset + length must not exceed
                // charTable's size.
                val encoded = charTable[offset + position]
                // Step one sends the char's code through the reflective Int-to-Long method cached
                // under -723015336. On a cache miss, its name is built by charMethodName from
                // seeds derived from charNameBytes[2].
                val step = try {
                    val method = MethodCache.find(-723015336) ?: run {
                        val first = (charNameBytes[2] + 1).toByte()
                        val second = (first + 2).toByte()
                        MethodCache.load(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 112,
                            5 - ImageFormat.getBitsPerPixel(0),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            1787546822, false,
                            charMethodName(first.toInt(), second.toInt(), (second - 2).toByte()),
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Step two combines step, the position, charKey and key's code into the final Long
                // for this position.
                values[position] = try {
                    val method = MethodCache.find(-1106379734) ?: run {
                        val base = charNameBytes[2]
                        val negated = (-base).toByte()
                        MethodCache.load(
                            535 - Color.red(0),
                            4 - Process.getElapsedCpuTime().compareTo(0L),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            6396340, false,
                            charMethodName((base + 1).toByte().toInt(), negated.toInt(), (negated - 1).toByte()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, step, position.toLong(), charKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The loop never changes cursor.index itself; this reflective call on cursor
                // advances it.
                try {
                    val method = MethodCache.find(-1087935850) ?: run {
                        val first = (charNameBytes[2] + 1).toByte()
                        MethodCache.load(
                            View.resolveSizeAndState(0, 0, 0) + 414,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10,
                            TextUtils.indexOf("", "").toChar(),
                            21696264, false,
                            charMethodName(first.toInt(), first.toInt(), first),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the low 16 bits of each Long survive. Example: 0x10041 becomes 0x0041 after
            // toInt().toChar().
            val chars = CharArray(length)
            // cursor is reset and then advanced by the same reflective call as in the first loop.
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val method = MethodCache.find(-1087935850) ?: run {
                        val first = (charNameBytes[2] + 1).toByte()
                        MethodCache.load(
                            KeyEvent.getModifierMetaStateMask().toByte() + 415,
                            -16777206 - Color.rgb(0, 0, 0),
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            21696264, false,
                            charMethodName(first.toInt(), first.toInt(), first),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds a method name from the offsets in charNameBytes.
        private fun charMethodName(indexSeed: Int, valueSeed: Int, lengthSeed: Byte): String {
            // index starts at 4 - 3 * indexSeed, and the first byte is 109 - 2 * valueSeed. Each
            // later byte adds the next offset from charNameBytes, truncated to a byte.
            var index = 4 - indexSeed * 3
            var value = 109 - valueSeed * 2
            val source = charNameBytes
            val scaled = lengthSeed * 4
            // The name has 1 - 4 * lengthSeed bytes, so lengthSeed must be 0 or negative;
            // lengthSeed -1 gives 5 bytes at positions 0 to 4.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            // position starts at -1 and is raised before the store, so the first byte lands in
            // slot 0.
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return asciiString(bytes)
                }
                value += source[index]
                index++
            }
        }

        // Decodes a string by chaining each character with the first four of the expanded input.
        private fun decodeXor(seed: Int, input: CharArray): String {
            val state = XorCursor()
            // XorCursor.expand builds a char array from the key, input and seed. Its first four
            // chars serve only as key material and are dropped from the result.
            val chars = XorCursor.expand(xorKey xor 0xda446ec43d8e9a58uL.toLong(), input, seed)
            state.index = 4
            while (state.index < chars.size) {
                // offset trails index by four, so it counts positions from the start of the
                // payload.
                state.offset = state.index - 4
                val position = state.index
                // Each payload char is xored with one of the first four chars, picked by index %
                // 4. Example: index 6 uses chars[2].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val previous = state.offset.toLong()
                // The reflective Long-Long-Long-to-Char method turns the mixed value, its payload
                // position and xorKey into the decoded char, which is written back in place.
                chars[position] = try {
                    val method = MethodCache.find(-212998403) ?: MethodCache.load(
                        Process.getElapsedCpuTime().compareTo(0L) + 105,
                        7 - Process.getElapsedCpuTime().compareTo(0L),
                        (53784 - Process.getGidForName("")).toChar(),
                        1294041955, false, xorMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java),
                    )
                    (method as Method).invoke(null, mixed, previous, xorKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // As in the other decoders, the loop relies on this reflective call to advance
                // state.index.
                try {
                    val method = MethodCache.find(1863778244) ?: MethodCache.load(
                        -16777156 - Color.rgb(0, 0, 0),
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5,
                        (43250 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                        -780494246, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key chars are skipped, so expand must return at least four chars or the
            // String constructor throws.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a method name from the offsets in xorNameBytes.
        private fun xorMethodName(indexSeed: Byte, valueSeed: Short, lengthSeed: Int): String {
            // The first byte is 4 * valueSeed + 67, and the name has 4 * lengthSeed + 1 bytes, so
            // lengthSeed 1 gives 5 bytes.
            var value = valueSeed * 4 + 67
            val last = lengthSeed * 4
            // index is raised before each store, so offsets are read from xorNameBytes[4 - 3 *
            // indexSeed] onward.
            var index = 3 - indexSeed * 3
            val source = xorNameBytes
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return asciiString(bytes)
                }
                position++
                value += source[index]
            }
        }
    }
}

// Widens each byte to a char with a zero high byte, as String(byte[], 0) does.
private fun asciiString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
