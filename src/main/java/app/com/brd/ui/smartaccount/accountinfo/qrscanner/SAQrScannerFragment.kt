/*
 * Shows a camera preview that scans for QR codes, or lets the user pick an image whose QR code is
 * read, and hands the decoded text back as a fragment result before navigating back. onViewCreated
 * wires the back and gallery buttons and, after a permission check, either starts setCameraPreview
 * or requests the permission. The camera path and the gallery path both end in returnResults.
 * Strings such as the permission name, the intent type and action, and the result keys are rebuilt
 * at runtime by the companion's decoders, which call helper methods found through MethodLookup by
 * reflection.
 */
package app.com.brd.ui.smartaccount.accountinfo.qrscanner

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentQrScanBinding
import app.com.brd.utils.PermissionsManager
import app.com.brd.utils.Utils
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.launch
import app.reflect.CharIntHolder
import app.reflect.IntTriple
import reflect.MethodLookup
import java.io.IOException
import java.lang.reflect.Method

class SAQrScannerFragment : BaseFragment(R.layout.fragment_qr_scan) {

  /**
   * Backing field for the view binding. It is set in onViewCreated and cleared in onDestroyView,
   * so the fragment keeps no views after they are destroyed.
   */
  private var _binding: FragmentQrScanBinding? = null
  /**
   * Non-null accessor over _binding. Reading it before onViewCreated or after onDestroyView throws
   * a NullPointerException from the !! operator.
   */
  private val binding get() = _binding!!

  /**
   * Assigned only inside setCameraPreview. The surface callback that starts and stops it is
   * registered there too, after the assignment.
   */
  private lateinit var cameraSource: CameraSource
  /**
   * Also created in setCameraPreview. The processor releases it after the first barcode value is
   * handed to returnResults.
   */
  private lateinit var barcodeDetector: BarcodeDetector

  companion object {

    /** The bundle key under which [returnResults] hands on the scanned code. */
    internal fun resultKey(): String {
      // A one-element array acts as the out parameter, because decodeRotated returns nothing and
      // writes its string into slot 0.
      val keyOut = arrayOfNulls<Any>(1)
      decodeRotated(
        ((Process.getThreadPriority(0) + 20) shr 6) + 292,
        charArrayOf(),
        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 14,
        13 - TextUtils.lastIndexOf("", '0', 0, 0),
        false,
        keyOut
      )
      // intern() returns the canonical instance, so repeated calls yield the same String object
      // even though each call decodes afresh.
      return (keyOut[0] as String).intern()
    }

    /** The fragment-result request key of [returnResults]. */
    internal fun requestKey(): String {
      // Uses the same out-parameter pattern as resultKey, but through decodeKeyed. A listener must
      // use an equal string to receive the bundle sent by returnResults.
      val requestKeyOut = arrayOfNulls<Any>(1)
      decodeKeyed(
        charArrayOf(),
        charArrayOf(),
        1261457051 - (ViewConfiguration.getTapTimeout() shr 16),
        charArrayOf(),
        (Gravity.getAbsoluteGravity(0, 0) + 6902).toChar(),
        requestKeyOut
      )
      return (requestKeyOut[0] as String).intern()
    }
    /**
     * Holds the per-step deltas for methodName. Every call in this file asks for a one-character
     * name, so the loop breaks before any element is read.
     */
    private val nameBytes = byteArrayOf()
    /**
     * Key values that decodeKeyed mixes into each output char. They start at zero and receive
     * their values in initKeys.
     */
    private var keyLong = 0L
    private var keyInt = 0
    private var keyChar = '\u0000'
    private var rotationKey = 0

    /**
     * Runs once when the companion is initialized, after the property initializers above it. That
     * order keeps the zero defaults from overwriting what initKeys assigns; placing this block
     * above the declarations would reset the keys.
     */
    init {
      initKeys()
    }

    private fun initKeys() {
      rotationKey = -1215772526
      keyLong = 2611052578057947513L
      keyInt = -1873447299
      keyChar = '\u767d'
    }

    // Builds the name of a runtime-resolved method from nameBytes
    private fun methodName(s: Short, offset: Int, start: Int): String {
      // The output length is s * 2 + 1 and the first byte is offset + 66. Each later byte
      // subtracts the next nameBytes element from the running value. Example: with s = 0 the
      // length is 1, so the loop stores one byte and breaks without touching nameBytes.
      var value = offset + 66
      val length = s * 2 + 1
      val bytes = nameBytes
      // Start position into nameBytes, which moves back four elements for each unit of start.
      var index = 4 - start * 4
      val out = ByteArray(length)
      var position = 0
      while (true) {
        out[position] = value.toByte()
        if (++position == length) {
          break
        }
        value += -bytes[index]
        index++
      }
      // Each byte is widened with and 0xff, so stored values above 127 map to chars 128–255
      // instead of negative codes.
      return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
    }

    // Decodes an encoded string into out[0], optionally rotating and reversing it
    private fun decodeRotated(
      offset: Int,
      chars: CharArray,
      length: Int,
      shift: Int,
      reverse: Boolean,
      out: Array<Any?>,
    ) {
      // state carries the loop index, the current input char and later the rotation amount. The
      // loop never increments state.index itself; the index changes only through the reflected
      // call at the end of each pass.
      val state = IntTriple()
      var result = CharArray(length)
      state.index = 0
      // Precondition: chars must hold at least length elements, since chars[state.index] is read
      // for every index below length.
      while (state.index < length) {
        state.current = chars[state.index].code
        // Each char first gets offset added. It is then replaced by the char that the reflected
        // shift method returns for it together with rotationKey.
        result[state.index] = (offset + state.current).toChar()
        val position = state.index
        val c = result[position]
        val shifted = try {
          // MethodLookup.cached is queried by a fixed id first. The resolve arguments below are
          // computed only when it yields null.
          var shiftMethod = MethodLookup.cached(590080652)
          if (shiftMethod == null) {
            val i7 = 447 - ImageFormat.getBitsPerPixel(0)
            val i8 = Color.green(0) + 6
            val c1 = (AndroidCharacter.getMirror('0').code + 59443).toChar()
            val b: Byte = 0
            shiftMethod = MethodLookup.resolve(
              i7, i8, c1, -1656254702, false,
              methodName(b.toShort(), b.toInt() or 0x21, b.toInt()),
              arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
          }
          (shiftMethod as Method).invoke(null, c.code, rotationKey) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps any exception from the callee in InvocationTargetException.
          // Rethrowing its cause surfaces the callee's own exception, falling back to the
          // throwable itself when there is no cause.
          throw e.cause ?: e
        }
        result[position] = shifted
        try {
          var advanceMethod = MethodLookup.cached(-490233314)
          if (advanceMethod == null) {
            val i7 = TextUtils.getCapsMode("", 0, 0) + 508
            val i8 = 3 - Color.alpha(0)
            val complexToFloat = TypedValue.complexToFloat(0)
            val c1 = ((if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 22441).toChar()
            val b: Byte = 0
            advanceMethod = MethodLookup.resolve(
              i7, i8, c1, 1554761600, false,
              methodName(b.toShort(), b.toInt() or 0x20, b.toInt()),
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (advanceMethod as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Rotates the chars left by shift positions. Example: with length 7 and shift 3, ABCDEFG
      // becomes DEFGABC, because copy[0..2] goes to indices 4..6 and copy[3..6] goes to the front.
      // shift must not exceed length, or the arraycopy ranges become invalid.
      if (shift > 0) {
        state.shift = shift
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, result, 0, length - state.shift)
      }
      // Reversal runs after the rotation, so with both enabled the rotated string is what gets
      // reversed. state.index is reset to 0 because the first loop left it at length.
      if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
          // Fills reversed from the end of result: index 0 takes the last char, and index length-1
          // takes the first.
          reversed[state.index] = result[length - state.index - 1]
          try {
            var advanceMethod = MethodLookup.cached(-490233314)
            if (advanceMethod == null) {
              val i10 = (Process.myTid() shr 22) + 508
              val i11 = (KeyEvent.getMaxKeyCode() shr 16) + 3
              val c = ((ViewConfiguration.getPressedStateDuration() shr 16) + 22441).toChar()
              val b: Byte = 0
              advanceMethod = MethodLookup.resolve(
                i10, i11, c, 1554761600, false,
                methodName(b.toShort(), b.toInt() or 0x20, b.toInt()),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (advanceMethod as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        result = reversed
      }
      out[0] = String(result)
    }

    // Decodes an encoded string into out[0] using a key and a lookup table
    private fun decodeKeyed(
      key: CharArray,
      table: CharArray,
      offset: Int,
      data: CharArray,
      firstKeyChar: Char,
      out: Array<Any?>,
    ) {
      // holder is passed to the reflected calls below, and its index and charValue are read back
      // after them.
      val holder = CharIntHolder()
      val keyCopy = CharArray(key.size)
      val tableCopy = CharArray(table.size)
      // Key and table are copied, so the in-loop writes to keyCopy and tableCopy leave the
      // caller's arrays unchanged.
      System.arraycopy(key, 0, keyCopy, 0, key.size)
      System.arraycopy(table, 0, tableCopy, 0, table.size)
      // Preconditions: key needs at least four chars, since it is read at index % 4 and at 0.
      // table needs at least three, since index 2 is adjusted here. The indices first and second
      // returned below must fall inside the copies they index.
      keyCopy[0] = (keyCopy[0].code xor firstKeyChar.code).toChar()
      tableCopy[2] = (tableCopy[2].code + offset).toChar()
      val result = CharArray(data.size)
      holder.index = 0
      // One output char is produced per data char, so the result has exactly data.size chars.
      while (holder.index < data.size) {
        val first = try {
          var firstMethod = MethodLookup.cached(-616750766)
          if (firstMethod == null) {
            val i4 = TextUtils.getCapsMode("", 0, 0) + 362
            val i5 = TextUtils.indexOf("", "") + 6
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val c1 = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                + 48928).toChar()
            val b: Byte = 0
            firstMethod = MethodLookup.resolve(
              i4, i5, c1, 1699824844, false,
              methodName(b.toShort(), b.toInt() or 0x38, b.toInt()),
              arrayOf<Class<*>>(Any::class.java)
            )
          }
          (firstMethod as Method).invoke(null, holder) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val second = try {
          var secondMethod = MethodLookup.cached(-2127209001)
          if (secondMethod == null) {
            val i4 = 60 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            secondMethod = MethodLookup.resolve(
              i4,
              (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 5,
              (43249 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(), 1062811721, false,
              "", arrayOf<Class<*>>(Any::class.java)
            )
          }
          (secondMethod as Method).invoke(null, holder) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Picks the key char for this position, cycling through keyCopy[0..3], and multiplies it
        // by 32718 before handing it to the mix call.
        val scaledKey = keyCopy[holder.index % 4].code * 32718
        val tableChar = tableCopy[first]
        try {
          var mixMethod = MethodLookup.cached(1900689338)
          if (mixMethod == null) {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val i5 = 375 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val i6 = 5 - Process.getGidForName("")
            val minVolume = AudioTrack.getMinVolume()
            val c2 = ((if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 58976).toChar()
            val b: Byte = 0
            mixMethod = MethodLookup.resolve(
              i5, i6, c2, -819572188, false,
              methodName(b.toShort(), b.toInt(), b.toInt()),
              arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
            )
          }
          (mixMethod as Method).invoke(null, holder, scaledKey, tableChar.code)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val scaledSecond = keyCopy[second].code * 32718
        val secondTableChar = tableCopy[first]
        val mixed = try {
          var charMethod = MethodLookup.cached(622277679)
          if (charMethod == null) {
            val i6 = 448 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val i7 = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 6
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val c3 = (59492
                - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
            val b = nameBytes.size.toByte()
            charMethod = MethodLookup.resolve(
              i6, i7, c3, -1686416975, false,
              methodName(0, b.toInt(), (b - 4).toByte().toInt()),
              arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
          }
          (charMethod as Method).invoke(null, scaledSecond, secondTableChar.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        tableCopy[second] = mixed
        // The key slot picked by second takes holder.charValue, and that same slot is XORed into
        // the output char on the next line.
        keyCopy[second] = holder.charValue
        // The output char is the data char XORed with the updated key char and with three terms
        // derived from keyLong, keyInt and keyChar. Converting through toInt().toChar() keeps only
        // the low 16 bits of the combined Long.
        result[holder.index] = (data[holder.index].code.toLong() xor keyCopy[second].code.toLong()
            xor (keyLong xor 0x44faa26c9055767dL)
            xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
            xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
        // The loop advances its own index here, unlike decodeRotated, which relies on a reflected
        // call.
        holder.index++
      }
      out[0] = String(result)
    }
  }

  /**
   * Built when the fragment is constructed, with an empty callback, so nothing in this fragment
   * reacts to the permission answer.
   */
  private val permissionLauncher = with(PermissionsManager) { getPermissionLauncher { } }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Binds to the view passed in rather than inflating a new one.
    _binding = FragmentQrScanBinding.bind(view)

    // Hides the receive-money label and the till-code image, and replaces the message with the
    // sa_scan_qr_for_referral text.
    binding.tvReceiveMoney.gone()
    binding.tillCodeImageView.gone()
    binding.tvMessage.text = getString(R.string.sa_scan_qr_for_referral)

    // The back arrow pops the navigation stack without setting any fragment result.
    binding.arrowBack.setSingleClickListener { findNavController().navigateUp() }
    binding.gallery.setSingleClickListener {
      val intent = Intent()
      val scrollFriction = ViewConfiguration.getScrollFriction()
      val typeOut = arrayOfNulls<Any>(1)
      // The intent's type and action are decoded just before the picker is launched. This
      // decodeRotated call has reverse set to true.
      decodeRotated(
        271 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
        charArrayOf(),
        7 - (ViewConfiguration.getScrollBarSize() shr 8),
        (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 6,
        true,
        typeOut
      )
      intent.type = (typeOut[0] as String).intern()
      val actionOut = arrayOfNulls<Any>(1)
      decodeKeyed(
        charArrayOf(),
        charArrayOf(),
        -532931807 - TextUtils.getOffsetAfter("", 0),
        charArrayOf(),
        (48 - AndroidCharacter.getMirror('0').code).toChar(),
        actionOut
      )
      intent.action = (actionOut[0] as String).intern()
      // The chosen image comes back through getQRImage.
      getQRImage.launch(intent)
    }
    // checking permissions
    val permissionOut = arrayOfNulls<Any>(1)
    // The permission name is decoded on every view creation. When it is already granted the
    // preview starts at once; otherwise the request goes through permissionLauncher.
    decodeKeyed(
      charArrayOf(),
      charArrayOf(),
      -271856910 - Color.argb(0, 0, 0, 0),
      charArrayOf(),
      (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
      permissionOut
    )
    if (with(PermissionsManager) { isPermissionAlreadyGranted(
        (permissionOut[0] as String).intern()
      ) }
    ) {
      setCameraPreview()
    } else {
      val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
      val requestOut = arrayOfNulls<Any>(1)
      decodeKeyed(
        charArrayOf(),
        charArrayOf(),
        Gravity.getAbsoluteGravity(0, 0) - 271856910,
        charArrayOf(),
        ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
        requestOut
      )
      // The name requested here comes from a separate decodeKeyed call, not from permissionOut.
      permissionLauncher.launch((requestOut[0] as String).intern())
    }
  }

  /**
   * Registered as a property initializer, so registration happens during construction, before the
   * fragment is started, as the Activity Result API requires.
   */
  private val getQRImage =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        result.data?.let { data ->
          val uri = data.data
          if (uri != null) {
            // use closes the stream after BitmapFactory reads it. The bitmap is decoded on the
            // calling thread, before the coroutine starts.
            val bitmap = requireActivity().contentResolver.openInputStream(uri).use {
              BitmapFactory.decodeStream(it)
            }
            // QR reading runs in lifecycleScope, tied to the fragment's lifecycle. A null or blank
            // result shows the invalid-QR dialog instead of returning a result.
            lifecycleScope.launch {
              val result = Utils.readQRFromImage(bitmap!!)
              if (!result.isNullOrBlank()) {
                returnResults(result)
              } else {
                DialogBox.ok(
                  getString(R.string.desc_error_invalid_qr)
                ).show(childFragmentManager)
              }
            }
          }
        }
      }
    }

  /**
   * Each call builds a new detector and camera source and registers another surface callback and
   * processor. It runs from onViewCreated, and again from surfaceCreated after an IOException.
   */
  private fun setCameraPreview() {
    // Restricting formats to QR_CODE limits the detector to QR codes.
    barcodeDetector = BarcodeDetector.Builder(requireContext())
      .setBarcodeFormats(Barcode.QR_CODE)
      .build()

    // Creating the camera source {required}
    cameraSource = CameraSource.Builder(requireContext(), barcodeDetector)
      .setAutoFocusEnabled(true)
      .build()

    // Displaying the output in the surface view
    binding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
      // The callback carries its own decoder and key constants, so its string decoding does not
      // read the companion's keys.
      private val callbackNameBytes = byteArrayOf()
      private val callbackKeyLong = 3947356169234838141L
      private val callbackKeyInt = -1873447299
      private val callbackKeyChar = '\u767d'

      // Builds the name of a runtime-resolved method from callbackNameBytes
      private fun callbackMethodName(s: Short, b: Byte, s1: Short): String {
        // The output length is s1 * 4 + 1, the first byte is 122 - s * 4, and the index starts at
        // b * 3 + 4. Every call here passes s1 = 0, so one byte is produced and callbackNameBytes
        // is never read; for s = 14 that byte value is 66.
        val length = s1 * 4 + 1
        val bytes = callbackNameBytes
        var index = b * 3 + 4
        var value = 122 - s * 4
        val out = ByteArray(length)
        var position = 0
        while (true) {
          out[position] = value.toByte()
          if (++position == length) {
            break
          }
          value += -bytes[index]
          index++
        }
        return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
      }

      // Decodes an encoded string into out[0] using a key and a lookup table
      private fun decodeCallbackString(
        key: CharArray,
        data: CharArray,
        firstKeyChar: Char,
        offset: Int,
        table: CharArray,
        out: Array<Any?>,
      ) {
        val holder = CharIntHolder()
        val keyCopy = CharArray(key.size)
        val tableCopy = CharArray(table.size)
        System.arraycopy(key, 0, keyCopy, 0, key.size)
        System.arraycopy(table, 0, tableCopy, 0, table.size)
        keyCopy[0] = (keyCopy[0].code xor firstKeyChar.code).toChar()
        tableCopy[2] = (tableCopy[2].code + offset).toChar()
        val result = CharArray(data.size)
        holder.index = 0
        while (holder.index < data.size) {
          val first = try {
            // Each reflected lookup here uses the same cache id as the matching call in
            // decodeKeyed.
            var firstMethod = MethodLookup.cached(-616750766)
            if (firstMethod == null) {
              val i4 = 362 - Color.green(0)
              val i5 = MotionEvent.axisFromString("") + 7
              val c1 = (TextUtils.indexOf("", "", 0, 0) + 48927).toChar()
              val b: Byte = 0
              firstMethod = MethodLookup.resolve(
                i4, i5, c1, 1699824844, false,
                callbackMethodName(b.toShort(), b, b.toShort()),
                arrayOf<Class<*>>(Any::class.java)
              )
            }
            (firstMethod as Method).invoke(null, holder) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val second = try {
            var secondMethod = MethodLookup.cached(-2127209001)
            if (secondMethod == null) {
              val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
              secondMethod = MethodLookup.resolve(
                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 59,
                6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (43249 - TextUtils.getCapsMode("", 0, 0)).toChar(), 1062811721, false, "",
                arrayOf<Class<*>>(Any::class.java)
              )
            }
            (secondMethod as Method).invoke(null, holder) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val scaledKey = keyCopy[holder.index % 4].code * 32718
          val tableChar = tableCopy[first]
          try {
            var mixMethod = MethodLookup.cached(1900689338)
            if (mixMethod == null) {
              val i5 = 374 - Color.argb(0, 0, 0, 0)
              val i6 = 6 - ExpandableListView.getPackedPositionGroup(0L)
              val c2 = ((Process.myTid() shr 22) + 58976).toChar()
              val b: Byte = 0
              mixMethod = MethodLookup.resolve(
                i5, i6, c2, -819572188, false,
                callbackMethodName(14, b, b.toShort()),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
              )
            }
            (mixMethod as Method).invoke(null, holder, scaledKey, tableChar.code)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          val scaledSecond = keyCopy[second].code * 32718
          val secondTableChar = tableCopy[first]
          val mixed = try {
            var charMethod = MethodLookup.cached(622277679)
            if (charMethod == null) {
              val uptimeMillis = SystemClock.uptimeMillis()
              val i6 = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 447
              val i7 = Color.rgb(0, 0, 0) + 16777222
              val uptimeMillis1 = SystemClock.uptimeMillis()
              val c3 = (59492 - (if (uptimeMillis1 < 0L) -1 else if (uptimeMillis1 == 0L) 0 else 1)).toChar()
              val b: Byte = 0
              charMethod = MethodLookup.resolve(
                i6, i7, c3, -1686416975, false,
                callbackMethodName(13, b, b.toShort()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
              )
            }
            (charMethod as Method).invoke(null, scaledSecond, secondTableChar.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          tableCopy[second] = mixed
          keyCopy[second] = holder.charValue
          // As in decodeKeyed, the output char mixes the data char, the updated key slot and three
          // terms from the callback constants, truncated to 16 bits.
          result[holder.index] = (data[holder.index].code.toLong() xor keyCopy[second].code.toLong()
              xor (callbackKeyLong xor 0x44faa26c9055767dL)
              xor (callbackKeyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
              xor (callbackKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
            .toInt().toChar()
          holder.index++
        }
        out[0] = String(result)
      }

      // Starts the camera only when the decoded permission is granted; otherwise it returns
      // without starting anything.
      override fun surfaceCreated(holder: SurfaceHolder) {
        try {
          val context = requireContext()
          val permissionOut = arrayOfNulls<Any>(1)
          decodeCallbackString(
            charArrayOf(),
            charArrayOf(),
            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
            43326286 - TextUtils.indexOf("", "", 0, 0),
            charArrayOf(),
            permissionOut
          )
          if (ActivityCompat.checkSelfPermission(
              context,
              (permissionOut[0] as String).intern()
            ) != PackageManager.PERMISSION_GRANTED
          ) {
            return
          }
          // cameraSource.start can throw IOException, which the catch below handles.
          cameraSource.start(binding.surfaceView.holder)
        } catch (e: IOException) {
          // On IOException the whole preview setup runs again, building a fresh detector and
          // camera source.
          setCameraPreview()
        }
      }

      override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Stops the camera when the surface goes away; surfaceCreated starts it again if the
        // surface is recreated.
        cameraSource.stop()
      }

      // Size and format changes need no handling here.
      override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int,
      ) {
      }
    })

    // Handling the barcodes found by the detector
    barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {

      override fun receiveDetections(detections: Detector.Detections<Barcode>) {
        val barcodes = detections.detectedItems
        try {
          // Only the first detected barcode is used. An IndexOutOfBoundsException raised while
          // reading it is caught and printed rather than propagated.
          val sc = barcodes.valueAt(0).displayValue!!
          // Detections arrive on the detector's thread; the result and navigation belong on the main thread
          lifecycleScope.launch { returnResults(sc) }
          // The detector is released right after the first value is handed off.
          barcodeDetector.release()
        } catch (e: IndexOutOfBoundsException) {
          e.printStackTrace()
        }
      }

      // This processor holds nothing of its own to free.
      override fun release() {
      }
    })
  }

  /**
   * Puts the scanned text into a bundle under resultKey() and publishes it under requestKey(). A
   * listener registered for requestKey() must read the value with the same resultKey().
   */
  private fun returnResults(result: String) {
    val bundle = bundleOf(resultKey() to result)
    setFragmentResult(
      requestKey(),
      bundle
    )
    // Navigation happens after setFragmentResult, so the result is already stored when the screen
    // is left.
    navigateBack()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding lets the views be collected; binding must not be read after this point.
    _binding = null
  }
}
