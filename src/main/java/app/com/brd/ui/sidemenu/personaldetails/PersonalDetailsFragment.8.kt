/*
 * Routes photos taken for personal-detail document categories and resolves the device location
 * before it is used. A camera result from openCameraReq is dispatched on imageStorage to a
 * category branch. In draft mode the path goes to the matching viewModel add method; otherwise the
 * selected item is passed to callbackForChildCapture and the file is sent through
 * APIHelper.uploadMedia, tagged with parentViewModel.data. capturedImagePath, imageStorage and
 * mPosition must be set before the camera is launched, because the callback reads all three.
 * checkLocation shows a loader, awaits an address, and then either stores the coordinates on
 * APIHelper or shows a retry dialog and returns null.
 */
package app.com.brd.ui.sidemenu.personaldetails

import android.app.Activity
import android.app.Dialog
import android.view.Menu
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import app.com.brd.R
import app.com.brd.databinding.FragmentPersonalDetailsBinding
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import com.veldarex.shared.utils.extensions.awaitLocationAddress
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersonalDetailsFragment : BaseFragmentWithVm<PersonalDetailsViewModel>(), View.OnClickListener {

    /**
     * Scoped to the activity, so the draft flag and the file lists are shared with other fragments
     * hosted by the same activity.
     */
    override val viewModel by activityViewModels<PersonalDetailsViewModel>()
    private lateinit var binding: FragmentPersonalDetailsBinding
    private lateinit var childViewModel: PersonalDetailsChildViewModel
    private lateinit var parentViewModel: PersonalDetailsParentViewModel
    private lateinit var progressDialog: Dialog
    private var currentCaptureTag = ""
    private var listFetched = false
    private var expandedMenu: Menu? = null

    /**
     * Set before the camera is launched; the result callback takes the value and resets it to
     * empty, so a later result cannot reuse an old path.
     */
    private var capturedImagePath = ""

    /**
     * Category key the result callback switches on; a value that matches no branch, such as the
     * empty default, leaves the photo unhandled without any message.
     */
    private var imageStorage = ""

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is started.
     */
    private var openCameraReq = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        try {
            // Cancelled or failed camera results fall through silently.
            if (it.resultCode == Activity.RESULT_OK) {
                var imagePath = ""
                if (capturedImagePath.isNotEmpty()) {
                    imagePath = capturedImagePath
                    capturedImagePath = ""
                }

                // Falls back to -1 when no position is set; the draft branches pass whatever
                // getItem returns for that index.
                val selectedDocument = mParentAdapter.getItem(mPosition ?: -1)

                // A blank path means no capture path was recorded, so the user gets a generic
                // error toast instead.
                if (imagePath.isNotBlank()) {
                    when (imageStorage) {
                        "child" -> {
                            // Draft mode only records the file in the view model; the upload
                            // happens immediately only when not in draft mode.
                            if (viewModel.isDraft) {
                                viewModel.addChildFile(selectedDocument, imagePath)
                            } else {
                                val parent = mParentAdapter.getItem(mPosition!!)
                                // If no item exists at the position,
                                // return@registerForActivityResult abandons the whole result, so
                                // nothing is uploaded.
                                callbackForChildCapture?.invoke(parent ?: return@registerForActivityResult)
                                val file = File(imagePath)
                                // Child and guardian photos both upload with typeID 0 and
                                // typeOfUpload 1; the other categories differ only in typeID.
                                APIHelper.uploadMedia(
                                    mContext = requireActivity(),
                                    isForChildTab = true,
                                    file = file,
                                    typeID = 0,
                                    typeOfUpload = 1,
                                    mTag = parentViewModel.data
                                )
                            }
                        }

                        "children" -> {}

                        "guardian" -> {
                            if (viewModel.isDraft) {
                                viewModel.addGuardianFile(selectedDocument, imagePath)
                            } else {
                                val parent = mParentAdapter.getItem(mPosition!!)
                                callbackForChildCapture?.invoke(parent ?: return@registerForActivityResult)
                                val file = File(imagePath)
                                APIHelper.uploadMedia(
                                    mContext = requireActivity(),
                                    isForChildTab = true,
                                    file = file,
                                    typeID = 0,
                                    typeOfUpload = 1,
                                    mTag = parentViewModel.data
                                )
                            }
                        }

                        "address" -> {
                            if (viewModel.isDraft) {
                                viewModel.addAddressFile(selectedDocument, imagePath)
                            } else {
                                val parent = mParentAdapter.getItem(mPosition!!)

                                val file = File(imagePath)

                                // Integer division truncates to whole megabytes: 5.9 MB gives 5
                                // and is uploaded unchanged, 6.2 MB gives 6 and goes to
                                // compression.
                                val fileSize = file.length() / (1024 * 1024)

                                if (fileSize.toInt() == 5) {
                                    // Earlier compressed paths on the item are cleared before the
                                    // original file is uploaded.
                                    parent?.compressFilesPath?.clear()
                                    callbackForChildCapture?.invoke(parent ?: return@registerForActivityResult)
                                    APIHelper.uploadMedia(mContext = requireActivity(), isForChildTab = true, file = file, typeID = 2, typeOfUpload = 1, mTag = parentViewModel.data)
                                } else if (fileSize.toInt() in 0..4) {
                                    parent?.compressFilesPath?.clear()
                                    callbackForChildCapture?.invoke(parent ?: return@registerForActivityResult)
                                    APIHelper.uploadMedia(mContext = requireActivity(), isForChildTab = true, file = file, typeID = 2, typeOfUpload = 1, mTag = parentViewModel.data)
                                } else {

                                    val uri = imagePath.toUri()

                                    // compressPhoto receives the truncated size and reports a path
                                    // through the callback. A null or blank path drops the upload,
                                    // and return@compressPhoto exits only this lambda.
                                    compressPhoto(uri, requireContext(), fileSize.toInt()) { filePath ->
                                        if (filePath.isNullOrBlank().not()) {
                                            callbackForChildCapture?.invoke(parent ?: return@compressPhoto)
                                            APIHelper.uploadMedia(mContext = requireActivity(), isForChildTab = true, file = File(filePath), typeID = 2, typeOfUpload = 1, mTag = parentViewModel.data)
                                        }
                                    }
                                }
                            }
                        }

                        "educational" -> {
                            // Educational documents upload with typeID 4, without the size check
                            // used for addresses.
                            if (viewModel.isDraft) {
                                viewModel.addEducationFile(selectedDocument, imagePath)
                            } else {
                                val parent = mParentAdapter.getItem(mPosition!!)

                                callbackForChildCapture?.invoke(parent ?: return@registerForActivityResult)

                                APIHelper.uploadMedia(
                                    mContext = requireActivity(),
                                    isForChildTab = true,
                                    file = File(imagePath),
                                    typeID = 4,
                                    typeOfUpload = 1,
                                    mTag = parentViewModel.data
                                )

                            }
                        }

                        "demographics" -> {
                            // Demographic documents upload with typeID 3.
                            if (viewModel.isDraft) {
                                viewModel.addDemographyFile(selectedDocument, imagePath)
                            } else {
                                val parent = mParentAdapter.getItem(mPosition!!)

                                callbackForChildCapture?.invoke(parent ?: return@registerForActivityResult)

                                APIHelper.uploadMedia(
                                    mContext = requireActivity(),
                                    isForChildTab = true,
                                    file = File(imagePath),
                                    typeID = 3,
                                    typeOfUpload = 1,
                                    mTag = parentViewModel.data
                                )

                            }
                        }

                        "additional" -> {
                            // Additional documents upload with typeID 5.
                            if (viewModel.isDraft) {
                                viewModel.addAddionalFile(selectedDocument, imagePath)
                            } else {
                                val parent = mParentAdapter.getItem(mPosition!!)

                                callbackForChildCapture?.invoke(parent ?: return@registerForActivityResult)

                                APIHelper.uploadMedia(
                                    mContext = requireActivity(),
                                    isForChildTab = true,
                                    file = File(imagePath),
                                    typeID = 5,
                                    typeOfUpload = 1,
                                    mTag = parentViewModel.data
                                )

                            }
                        }

                        "verification" -> {
                            // Verification documents upload with typeID 6.
                            if (viewModel.isDraft) {
                                viewModel.addRegisteredFile(selectedDocument, imagePath)
                            } else {
                                val parent = mParentAdapter.getItem(mPosition!!)

                                callbackForChildCapture?.invoke(parent ?: return@registerForActivityResult)

                                APIHelper.uploadMedia(
                                    mContext = requireActivity(),
                                    isForChildTab = true,
                                    file = File(imagePath),
                                    typeID = 6,
                                    typeOfUpload = 1,
                                    mTag = parentViewModel.data
                                )

                            }
                        }
                    }

                } else {
                    // Reached when the result was OK but no capture path had been recorded.
                    mContext.toast(getString(R.string.something_went_wrong))
                }

            }
        } catch (ex: Exception) {
            println()
        }
    }

    /**
     * Suspends until the location lookup finishes. UI calls are switched to Dispatchers.Main, so
     * the function can be started from a background coroutine. It returns the found LocationData,
     * or null when no location is available.
     */
    suspend fun checkLocation(): LocationData? {
        withContext(Dispatchers.Main) {
            showLoader()
        }

        // The result always arrives, and hasLocation tells whether it holds usable coordinates.
        val locationData = awaitLocationAddress()
        if (locationData.hasLocation) {
            withContext(Dispatchers.Main) {
                checkLocationWithLocation(this@PersonalDetailsFragment)
            }
            // Latitude, longitude and area are stored as strings on APIHelper, so later requests
            // can read them.
            APIHelper.setLatitude(locationData.latLng.latitude.toString())
            APIHelper.setLongitude(locationData.latLng.longitude.toString())
            APIHelper.setArea(locationData.area)
            return locationData
        }

        withContext(Dispatchers.Main) {
            // The no-location UI update runs on the main thread before the error dialog is built.
            checkLocationWithoutLocation(this@PersonalDetailsFragment)
        }
        // No location available: tell the user and offer a retry
        DialogBox.ok(
            msg = getString(R.string.location_error_text),
            title = getString(R.string.location_error),
            btnText = getString(R.string.try_again),
            clickListener = { AnalyticsProvider.getAnalytics().sendUIEvents(FirebaseEvents.CifUpdate.TAP_TRY_AGAIN_LOCATION_ALERT) },
            cancelListener = {}
        ).show(childFragmentManager)
        // Null is returned as soon as the dialog is shown. The try-again button only logs an
        // analytics event, so any retry has to come from the caller.
        return null
    }

}
