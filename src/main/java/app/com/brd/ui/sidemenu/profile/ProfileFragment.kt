/*
 * Shows the profile screen and routes each row tap to the view model as a UserIntent, then
 * collects the view model's UI state to navigate, open the camera or open the image picker. A
 * picked or captured image goes to one file under the app's files directory. Its path is saved in
 * preferences, and the image is shown through Utils.getProfileImage. The result and permission
 * launchers are assigned in onViewCreated and must exist before any dispatch method runs. String
 * values are built at runtime by companion helpers that call methods loaded by reflection and
 * cached by id.
 */
package app.com.brd.ui.sidemenu.profile

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.ExpandableListView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.adapters.ProfileCircleGradsAdapter
import app.com.brd.databinding.FragmentProfileBinding
import app.com.brd.utils.PermissionsManager
import app.com.brd.utils.PermissionsManager.getPermissionLauncher
import app.com.brd.utils.PermissionsManager.isPermissionAlreadyGranted
import app.com.brd.utils.URIPathHelper
import app.com.brd.utils.Utils
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setTitle
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.changeTextTypeFaceToIbmRegular
import com.veldarex.shared.extensions.formatMixLanguage
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.isUrduLanguage
import com.veldarex.shared.extensions.preference
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.visible
import runtime.CharCursor
import runtime.KeyedCursor
import runtime.MethodLoader
import java.io.File
import java.lang.reflect.Method

class ProfileFragment :
    BaseFragmentWithVm<ProfileViewModel>(R.layout.fragment_profile, ProfileViewModel::class.java),
    View.OnClickListener {

    /**
     * Assigned in onViewCreated, so calling dispatchPickImageIntent or dispatchTakePictureIntent
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var imagePickerLaunchRequest: ActivityResultLauncher<Intent>
    private lateinit var cameraLaunchRequest: ActivityResultLauncher<Intent>
    private lateinit var cameraPermissionRequest: ActivityResultLauncher<String>
    private lateinit var storagePermissionRequest: ActivityResultLauncher<String>
    /**
     * Non-null only between onViewCreated and onDestroyView; the binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentProfileBinding? = null
    private var circleGradsAdapter: ProfileCircleGradsAdapter? = null
    val binding: FragmentProfileBinding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.profile_translated))
        // Must come first, because setTypeFaceUrdu, initCircleGradients and the apply block below
        // all read binding.
        _binding = FragmentProfileBinding.bind(view)
        setTypeFaceUrdu(requireContext().isUrduLanguage)
        initCircleGradients()
        binding.apply {
            personalDetails.setOnClickListener(this@ProfileFragment)
            bankAccDetails.setOnClickListener(this@ProfileFragment)
            inviteFriends.setOnClickListener(this@ProfileFragment)
            ivSelectPicture.setOnClickListener(this@ProfileFragment)
            inviteFriends.setOnClickListener(this@ProfileFragment)
            accOpeningForm.setOnClickListener(this@ProfileFragment)
            // Account holder initials stay visible in the circle until showProfileImage finds a
            // stored image.
            tvNameLetters.text = DefaultAccount.accountHolderName.initials()
            tvTextInvite.text =
                getString(R.string.invite_friends_to_ubl).formatMixLanguage()

            // The code only ever makes this row visible here and never hides it.
            if (UserSession.isAOFEnabled) {
                accOpeningForm.visible()
            }
        }
        // The camera writes into the file passed as an extra in dispatchTakePictureIntent, so the
        // result carries no data and only RESULT_OK is checked before reloading the image.
        cameraLaunchRequest =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK)
                    showProfileImage()
            }
        imagePickerLaunchRequest =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Any failure in path resolution or copying is only printed, and the shown
                    // image is left as it was.
                    try {
                        // A null data URI or a path that URIPathHelper cannot resolve skips the
                        // copy without any message.
                        result.data?.data?.let { uri ->
                            URIPathHelper().getPath(requireContext(), uri)?.let { selectedFilePath ->
                                val imageFile = File(selectedFilePath)
                                // Built with the same arguments as in createImageFile, so the
                                // gallery and camera flows write to one file.
                                val destinationPath = requireContext().filesDir.path +
                                    decodeMasked(intArrayOf(), byteArrayOf(1, 1, 0, 1, 1, 1, 1, 1), false)
                                val destinationFile = File(destinationPath)
                                // The key evaluates to 31190 - 1 = 31189 because scroll friction
                                // is positive, which matches the key written in createImageFile.
                                // The path is saved before the copy, so if the copy fails the
                                // preference still points at the destination.
                                requireContext().preference.putAny(
                                    decodeKeyed(
                                        31190 - ViewConfiguration.getScrollFriction().compareTo(0f),
                                        charArrayOf()
                                    ),
                                    destinationFile.path
                                )
                                // Overwrite lets a later pick replace an earlier picture at the
                                // same path.
                                imageFile.copyTo(destinationFile, overwrite = true)
                                showProfileImage()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        // The grant result is not acted on here. The view model gets it and decides whether to
        // emit OnCameraPermission state.
        cameraPermissionRequest =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                getViewModel.onTriggerEvent(
                    UserIntent.OnCameraPermission(
                        it
                    )
                )
            }
        // Forwarded the same way; the view model may answer with OnGalleryPermission state.
        storagePermissionRequest =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                getViewModel.onTriggerEvent(
                    UserIntent.OnStoragePermission(
                        it
                    )
                )
            }
        // Shows any image saved in an earlier session as soon as the view exists.
        showProfileImage()
        addObservers()
        buildIn(
            AnimModel(binding.clRoot, ComponentAnimation.CARD),
            AnimModel(heading, ComponentAnimation.HEADING)
        )
        // Back press plays the exit animation first and pops the back stack only when it ends.
        registerBackPress { buildOutAnimation { findNavController().popBackStack() } }
    }

    /**
     * Returns the fixed profile image file and creates it empty if it is missing, so the camera
     * app has a target to write into. It also records the file's path in preferences under the
     * same key the gallery flow uses.
     */
    private fun createImageFile(): File {
        val profilePath = requireContext().filesDir.path +
            decodeMasked(intArrayOf(), byteArrayOf(1, 1, 0, 1, 1, 1, 1, 1), false)
        val profileImageFile = File(profilePath)
        requireContext().preference.putAny(decodeKeyed(31189 - Color.blue(0), charArrayOf()), profilePath)
        if (!profileImageFile.exists()) {
            profileImageFile.createNewFile()
        }
        return profileImageFile
    }

    /**
     * Does nothing when no image is stored, so the initials circle stays in place; otherwise it
     * swaps the circle for the bitmap.
     */
    private fun showProfileImage() {
        val profileImage = Utils.getProfileImage()
        if (profileImage != null) {
            binding.ivProfile.visible()
            binding.ivProfile.setImageBitmap(profileImage)
            binding.innerProfCircle.invisible()
        }
    }

    /**
     * Handles each emitted state in order. Navigation requests are mapped to destinations, and the
     * two permission states start the camera or picker. Any other state is passed to
     * ProfileFragmentCollector.
     */
    private fun addObservers() {
        launchWhenStarted {
            getViewModel.uiState.collect {
                when (it) {
                    is ProfileViewModel.UIState.NavigationRequested -> {
                        // OnCameraPermission and OnStoragePermission requests reach the else
                        // branch here and are ignored.
                        when (it.request) {
                            is UserIntent.AccOpeningForm -> {
                                // Only this destination plays the exit animation before
                                // navigating; the others open directly on top.
                                buildOutAnimation(false) { findNavController().navigate(R.id.productFormFragment) }
                            }
                            is UserIntent.BankAccDetails -> {
                                findNavController().navigate(R.id.bankAcDetailsBottomSheet)
                            }
                            is UserIntent.InviteFriend -> {
                                findNavController().navigate(R.id.inviteFriendBottomSheet)
                            }
                            is UserIntent.PersonalDetails -> {
                                findNavController().navigate(R.id.personalDetailsFragment)
                            }
                            is UserIntent.SelectPicture -> {
                                findNavController().navigate(R.id.selectPictureBottomSheet)
                            }
                            else -> {}
                        }
                    }
                    is ProfileViewModel.UIState.OnCameraPermission -> {
                        dispatchTakePictureIntent()
                    }
                    is ProfileViewModel.UIState.OnGalleryPermission -> {
                        dispatchPickImageIntent()
                    }
                    else -> ProfileFragmentCollector(this@ProfileFragment).emit(it)
                }
            }
        }
    }

    /**
     * The layout listener removes itself on the first global layout pass, so it runs at most once.
     */
    private fun initCircleGradients() {
        binding.rvCircleGrads.apply {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.rvCircleGrads.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Created in a property initializer, so it exists before the fragment starts. Its callback
     * launches the same picker intent as the granted branch of dispatchPickImageIntent.
     */
    private val writeStoragePermissionLauncher =
        getPermissionLauncher { requestPermissionsAgain ->
            val imageIntent = Intent(decodeMasked(intArrayOf(), byteArrayOf(), false))
            imageIntent.setDataAndType(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                decodeMasked(intArrayOf(), byteArrayOf(1, 0, 0, 0, 0, 0, 1), true)
            )
            imageIntent.action = decodeMasked(intArrayOf(), byteArrayOf(), false)
            imagePickerLaunchRequest.launch(imageIntent)
        }

    /**
     * Opens the image picker at once when the permission is held, otherwise asks for it through
     * writeStoragePermissionLauncher.
     */
    fun dispatchPickImageIntent() {
        // The key is 48751 + 0, because complexToFraction(0, 0f, 0f) returns 0. The request below
        // uses 48750 + 1 because thread time is never below -1, so the same permission is checked
        // and requested.
        if (isPermissionAlreadyGranted(
                decodeKeyed(48751 + TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f), charArrayOf())
            )
        ) {
            val imageIntent = Intent(decodeMasked(intArrayOf(), byteArrayOf(), false))
            imageIntent.setDataAndType(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                decodeMasked(intArrayOf(), byteArrayOf(1, 0, 0, 0, 0, 0, 1), true)
            )
            imageIntent.action = decodeMasked(intArrayOf(), byteArrayOf(), false)
            imagePickerLaunchRequest.launch(imageIntent)
        } else {
            writeStoragePermissionLauncher.launch(
                decodeKeyed(48750 + SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf())
            )
        }
    }

    /**
     * Asks for the permission if it is missing; the grant comes back through
     * cameraPermissionRequest and the view model, which can call this method again. With the
     * permission held, it sends a capture intent pointing at createImageFile's file.
     */
    fun dispatchTakePictureIntent() {
        // The same decodeMasked arguments are used for the check and for the request, so both name
        // one permission.
        val cameraPermEnabled =
            ContextCompat.checkSelfPermission(
                requireContext(), decodeMasked(intArrayOf(), byteArrayOf(), true)
            ) == PackageManager.PERMISSION_GRANTED


        if (!cameraPermEnabled) {
            cameraPermissionRequest.launch(decodeMasked(intArrayOf(), byteArrayOf(), true))
        } else {
            Intent(
                decodeKeyed((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 25261, charArrayOf())
            ).also { takePictureIntent ->

                val photoFile = createImageFile()
                // FileProvider throws IllegalArgumentException if the authority or the file's
                // directory is not configured in the manifest's provider paths.
                val fileUrl = this.let {
                    FileProvider.getUriForFile(
                        it.requireContext(), decodeKeyed(64997 - Color.red(0), charArrayOf()), photoFile
                    )
                }
                takePictureIntent.apply {
                    // Assignment replaces any existing flags with the read grant for the receiving
                    // app.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                    // Passing the content URI makes the capture app write into photoFile, which
                    // showProfileImage then reads.
                    putExtra(decodeKeyed(7481 - Color.blue(0), charArrayOf()), fileUrl)
                }
                cameraLaunchRequest.launch(takePictureIntent)
            }
        }
    }

    /**
     * Uses the same check as showProfileImage, and loads the image again on each call.
     */
    fun isPictureSelected(): Boolean {
        return Utils.getProfileImage() != null
    }

    /**
     * Taps are only forwarded; navigation happens when the view model answers with
     * NavigationRequested. A null view or unknown id does nothing, and only the personal details
     * row also logs an analytics event.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.personalDetails -> {
                getViewModel.onTriggerEvent(UserIntent.PersonalDetails)
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.CifUpdate.TAP_PROFILE_DETAILS_UNDER_PROFILE)

            }
            R.id.bankAccDetails -> {
                getViewModel.onTriggerEvent(UserIntent.BankAccDetails)
            }
            R.id.accOpeningForm -> {
                getViewModel.onTriggerEvent(UserIntent.AccOpeningForm)
            }
            R.id.ivSelectPicture -> {
                getViewModel.onTriggerEvent(UserIntent.SelectPicture)
            }
            R.id.inviteFriends -> {
                getViewModel.onTriggerEvent(UserIntent.InviteFriend)
            }
        }
    }

    /**
     * The five objects are navigation requests that come back inside NavigationRequested. The two
     * data classes carry the result of a permission request.
     */
    sealed class UserIntent {
        data object PersonalDetails : UserIntent()
        data object AccOpeningForm : UserIntent()
        data object BankAccDetails : UserIntent()
        data object InviteFriend : UserIntent()
        data object SelectPicture : UserIntent()
        data class OnCameraPermission(val granted: Boolean) : UserIntent()
        data class OnStoragePermission(val granted: Boolean) : UserIntent()
    }


    /**
     * Plays the same two models used by buildIn in onViewCreated, then runs end; callers put
     * navigation inside end so it waits for the animation.
     */
    override fun buildOutAnimation(fromBottom: Boolean, end: () -> Unit) {
        buildOut(
            arrayListOf(
                (AnimModel(binding.clRoot, ComponentAnimation.CARD)),
                AnimModel(heading, ComponentAnimation.HEADING)
            ), fromBottom, end
        )
    }

    /**
     * Applies the IBM typeface only for Urdu and never resets it for other languages.
     */
    private fun setTypeFaceUrdu(urdu: Boolean) {
        if (urdu) {
            binding.tvText.changeTextTypeFaceToIbmRegular()
            binding.tvTextBankAccDetails.changeTextTypeFaceToIbmRegular()
            binding.tvTextInvite.changeTextTypeFaceToIbmRegular()
        }
    }

    /**
     * Drops the binding so that views of a destroyed view hierarchy are not kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private val cipherTable: CharArray? = charArrayOf()
        private val cipherKey = 4201755146815054360L
        private val lookupNameBytes: ByteArray? = byteArrayOf()
        private val lookupNameSeed = 117

        // Invokes a reflectively loaded method, loading it when not cached, and rethrows the underlying cause
        private inline fun callCached(cacheId: Int, load: () -> Any, vararg args: Any?): Any? {
            try {
                // The load lambda is inlined and only runs when the cache has no entry for
                // cacheId.
                val method = (MethodLoader.cached(cacheId) ?: load()) as Method
                // A null receiver means the loaded method must be static.
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions in InvocationTargetException, so the cause is
                // rethrown to give callers the original exception.
                throw e.cause ?: e
            }
        }

        // Decodes an encoded string literal from its key and data
        private fun decodeKeyed(key: Int, data: CharArray): String {
            // The cursor holds the key and the index, and is passed to the loaded methods. The
            // first pass turns each char into a long that is XORed with a mask derived from
            // cipherKey, and the second pass turns the longs into chars.
            val cursor = KeyedCursor()
            cursor.key = key
            val length = data.size
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < data.size) {
                val position = cursor.index
                val value = callCached(-80743950, {
                    MethodLoader.load(
                        37 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        5 - TextUtils.indexOf("", '0', 0),
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 36910).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                }, data[cursor.index].code, cursor, cursor) as Long
                values[position] = value xor (cipherKey xor 0x2513b1a0286094e7L)
                // The index is moved by the loaded method, so both loops end only if that method
                // advances it.
                advanceKeyed(cursor)
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < data.size) {
                // toInt().toChar() keeps only the low 16 bits of each decoded value.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                advanceKeyed(cursor)
            }
            // Interning makes equal decoded strings share one instance across calls.
            return String(chars).intern()
        }

        /**
         * Moves the cursor forward with a reflectively loaded method that gets the cursor in both
         * argument slots.
         */
        private fun advanceKeyed(cursor: KeyedCursor) {
            callCached(2115236661, {
                MethodLoader.load(
                    30 - Color.blue(0),
                    6 - View.getDefaultSize(0, 0),
                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    -1065380181, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }, cursor, cursor)
        }

        // Decodes an encoded string literal from the cipher table using a layout and a per-character mask
        private fun decodeMasked(layout: IntArray, mask: ByteArray?, reverse: Boolean): String {
            // layout must hold at least four entries (offset, length, shift, rotation), and offset
            // plus length must lie within the table.
            val cursor = CharCursor()
            val offset = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            var table = cipherTable
            // The whole table is decoded char by char on every call, before the slice is taken.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (i in table.indices) {
                    decodedTable[i] = callCached(848394456, {
                        MethodLoader.load(
                            78 - (ViewConfiguration.getEdgeSlop() shr 16),
                            TextUtils.indexOf("", "") + 6,
                            (10755 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                            -1929568954, false, lookupName(2, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }, table[i].code) as Char
                }
                table = decodedTable
            }
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            // A mask value of 1 selects one transform and any other value selects another. Both
            // get the previous output char, so each output depends on the one before it.
            if (mask != null) {
                val masked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    if (mask[cursor.index].toInt() == 1) {
                        masked[position] = callCached(-712647920, {
                            MethodLoader.load(
                                484 - Color.argb(0, 0, 0, 0),
                                (android.os.Process.myPid() shr 22) + 6,
                                (33512 - KeyEvent.keyCodeFromString("")).toChar(),
                                1810480782, false, lookupName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }, chars[position].code, previous.code) as Char
                    } else {
                        masked[position] = callCached(2099920266, {
                            MethodLoader.load(
                                KeyEvent.keyCodeFromString("") + 72,
                                6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (TextUtils.indexOf("", "", 0, 0) + 18001).toChar(),
                                -1018800108, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }, chars[position].code, previous.code) as Char
                    }
                    // The output char, not the input char, is chained into the next position.
                    previous = masked[cursor.index]
                    callCached(541561906, {
                        MethodLoader.load(
                            461 - SystemClock.uptimeMillis().compareTo(0L),
                            6 - KeyEvent.keyCodeFromString(""),
                            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 54380).toChar(),
                            -1641287252, false, lookupName(lookupNameSeed and 3, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }, cursor, cursor)
                }
                chars = masked
            }
            // Rotates left by rotation: with length 5 and rotation 2, split is 3 and "abcde"
            // becomes "cdeab". A rotation larger than length gives a negative split and arraycopy
            // throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Runs after rotation, so swapping the two steps would give a different string.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Subtracts layout[2] from each char; for example 'd' (100) with shift 3 becomes 'a'
            // (97).
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - layout[2]
                    cursor.index++
                }
            }
            return String(chars).intern()
        }

        // Builds the name of a reflectively loaded method
        private fun lookupName(seed: Int, count: Short, offset: Short): String {
            var position = 4 - offset * 3
            val size = count * 3
            var value = seed * 2 + 102
            val source = lookupNameBytes
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var index = -1
            if (source == null) {
                value += position
                position++
                index = -1
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 instead of a
                    // sign-extended negative value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source!![position]
                position++
            }
        }
    }
}
