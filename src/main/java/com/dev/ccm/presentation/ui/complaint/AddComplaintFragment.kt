/*
 * Collects a complaint's title, account number and images, and mirrors each input into the
 * BugReportingAndComplaintSession object, which is what the validity checks and the attachment
 * list read. BlurComponentHandler receives the adapter, gallery launcher and editor opener, and
 * manages attachment display and editing. Results from the image editor arrive through a fragment
 * result listener that updates the session and scrolls the pager to the replaced image. A global
 * layout listener detects the soft keyboard and hides the activity's main views while it is open.
 * The Next button is enabled only when the title, account and images are all present.
 */
package com.dev.ccm.presentation.ui.complaint

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.dev.ccm.R
import com.dev.ccm.data.adapter.AttachmentAdapter
import com.dev.ccm.databinding.FragmentAddComplaintBinding
import com.dev.ccm.presentation.ui.SharedComplaintViewModel
import com.dev.ccm.presentation.ui.activites.MainActivityCCM
import com.dev.ccm.presentation.ui.imageeditor.ImageEditorFragment
import com.dev.ccm.presentation.ui.imageeditor.blurcomponent.BlurComponentHandler
import com.dev.ccm.presentation.ui.voice.voicefragment.ComplaintDescriptionVoiceFragment
import com.elnorel.shared.data.model.AttachmentFile
import com.elnorel.shared.dialogs.DefaultDialog
import com.elnorel.shared.extensions.fiGetScreenSize
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiToast
import com.elnorel.shared.extensions.fiVisible
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.v2.base.BaseFragmentVB
import java.io.File

class AddComplaintFragment : BaseFragmentVB<FragmentAddComplaintBinding>(
    FragmentAddComplaintBinding::inflate
) {

    /**
     * Built in onViewCreated before blurComponentHandler, because the handler takes this adapter
     * as a constructor argument.
     */
    private lateinit var attachmentAdapter: AttachmentAdapter

    private lateinit var blurComponentHandler: BlurComponentHandler
    /**
     * The same instance must be passed to removeOnGlobalLayoutListener in onDestroyView, so it is
     * kept in a field.
     */
    private lateinit var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    private val sharedViewModel: SharedComplaintViewModel by activityViewModels()

    /**
     * Registered as a property initializer so registration happens before the fragment starts. A
     * null result is ignored, and any picked URIs go to the handler.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            uris?.let {
                blurComponentHandler.loadImages(it)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachmentAdapter = AttachmentAdapter(requireContext().fiGetScreenSize())

        // Both paths default to an empty string when absent. A negative replacedIndex is treated
        // as "no image replaced" and skips the pager jump.
        setFragmentResultListener("REQUEST_KEY_EDIT_STATUS") { _, bundle ->
            val oldPath = bundle.getString("KEY_OLD_PATH", "")
            val newPath = bundle.getString("KEY_NEW_PATH", "")

            val replacedIndex = BugReportingAndComplaintSession.updateImage(oldPath, newPath)
            val list = getCombinedAttachments()

            // The jump runs in submitList's commit callback so the pager already holds the new
            // list. post waits for the pager's next layout pass.
            attachmentAdapter.submitList(list) {
                if (replacedIndex >= 0) {
                    safeBinding?.blurComponent?.layoutAttachment?.pagerAttachment?.let { pager ->
                        pager.post {
                            // The offset skips position 0, which getCombinedAttachments fills with the
                            // screenshot when one exists.
                            val offset =
                                if (BugReportingAndComplaintSession.getScreenShotPath().isNotEmpty()) 1 else 0
                            safeBinding?.blurComponent?.layoutAttachment?.pagerAttachment
                                ?.setCurrentItem(replacedIndex + offset)
                        }
                    }

                }
            }

            checkRequiredFields()
        }

        binding.btnNext.fiOnClick {
            onNextClick()
            binding.root.HideKeyboard()
        }

        binding.etIssueTitle.addTextChangedListener(
            object : android.text.TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                    // Empty
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                    // Empty
                }

                // The session, not the EditText, is the source that checkRequiredFields and
                // onNextClick read.
                override fun afterTextChanged(s: android.text.Editable?) {
                    BugReportingAndComplaintSession.title = s.toString()
                    checkRequiredFields()
                }
            }
        )

        binding.etAccount.addTextChangedListener(afterTextChanged = { text ->
            BugReportingAndComplaintSession.complaintHostAccountNumber = text.toString()
            checkRequiredFields()
        })

        // Focus hides the activity's main views. The keyboard listener below toggles the same
        // visibility independently.
        binding.etAccount.setOnFocusChangeListener { _, hasFocus ->
            (activity as? MainActivityCCM)?.setMainViewsVisibility(!hasFocus)
        }

        binding.etIssueTitle.setOnFocusChangeListener { _, hasFocus ->
            (activity as? MainActivityCCM)?.setMainViewsVisibility(!hasFocus)
        }
        binding.btnBack.fiOnClick {
            activity?.onBackPressed()
        }

        // The selectable count is fixed at 4, matching the limit stated in the dialog text.
        blurComponentHandler = BlurComponentHandler(
            binding = binding.blurComponent,
            attachmentAdapter = attachmentAdapter,
            context = requireContext(),
            coroutineScope = lifecycleScope,
            launchGallery = { launchGallery() },
            openEditorFragment = { path -> openEditorFragment(path) },
            getSelectableCount = { 4 },
            showMaxLimitDialog = {
                DefaultDialog.showErrorDialog(
                    requireActivity(),
                    "Max limit reached",
                    "You can only add 4 images from gallery.",
                    primaryActionText = "Close",
                    onPrimaryClick = {
                    },
                )
            },
            onImagesSaved = { checkRequiredFields() },
            sharedViewModel = sharedViewModel,
            targetToBlur = binding.formContainer
        )
        blurComponentHandler.setup()

        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The keyboard height is the root view's height minus the bottom of the visible window
            // frame. With height 2000 and r.bottom 1200, keypadHeight is 800, which exceeds 300
            // (15%), so the keyboard counts as showing. With r.bottom 1900, 100 does not exceed
            // 300, so it does not.
            val r = Rect()
            safeBinding?.root?.getWindowVisibleDisplayFrame(r)
            val view = safeBinding?.root?.rootView ?: return@OnGlobalLayoutListener
            val screenHeight = view.height
            val keypadHeight = screenHeight - r.bottom
            val isKeyboardShowing = keypadHeight > screenHeight * 0.15
            (activity as? MainActivityCCM)?.setMainViewsVisibility(!isKeyboardShowing)

            if (isKeyboardShowing) {
                binding.tvPoweredBy.fiGone()
            } else {
                binding.tvPoweredBy.fiVisible()
            }
        }

        safeBinding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(
            keyboardLayoutListener
        )
    }

    /**
     * Repeats the same three checks as checkRequiredFields, and shows a toast instead of
     * navigating if any check fails.
     */
    private fun onNextClick() {
        with(BugReportingAndComplaintSession) {
            val isTitleValid = title.isNotBlank()
            val isImageValid = hasImages()
            val isAccountValid = complaintHostAccountNumber.isNotBlank()

            if (isTitleValid && isImageValid && isAccountValid) {
                // add rather than replace keeps this fragment in the container underneath.
                // Together with the back stack entry, returning from the next screen shows this
                // form again.
                requireActivity().supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add(
                        R.id.fragmentContainerView,
                        ComplaintDescriptionVoiceFragment::class.java,
                        null,
                        "TAG"
                    )
                    addToBackStack("TAG")
                }
            } else {
                requireContext().fiToast("Please fill all required fields before proceeding" )
            }
        }
    }

    /**
     * Public, and also invoked through the handler's onImagesSaved callback, so the button state
     * follows both text edits and image changes.
     */
    fun checkRequiredFields() {
        val isEnabled = !BugReportingAndComplaintSession.title.isBlank() &&
                BugReportingAndComplaintSession.hasImages() &&
                !BugReportingAndComplaintSession.complaintHostAccountNumber.isBlank()
        binding.btnNext.isEnabled = isEnabled
    }

    /**
     * The screenshot, when its path is non-empty, always comes first, followed by gallery
     * attachments. The pager offset in the edit-result listener relies on this order.
     */
    private fun getCombinedAttachments(): List<AttachmentFile> {
        val list = mutableListOf<AttachmentFile>()
        val screenShotPath = BugReportingAndComplaintSession.getScreenShotPath()
        if (screenShotPath.isNotEmpty()) {
            list.add(AttachmentFile(File(screenShotPath)))
        }

        list.addAll(BugReportingAndComplaintSession.getGalleryAttachments())
        return list
    }

    private fun launchGallery() {
        galleryLauncher.launch("image/*")
    }

    /**
     * The editor reads the file from the "imagePath" argument. On return, its result reaches the
     * REQUEST_KEY_EDIT_STATUS listener.
     */
    private fun openEditorFragment(path: String) {
        val bundle = Bundle().apply {
            putString("imagePath", path)
        }
        requireActivity().supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(
                R.id.fragmentContainerView,
                ImageEditorFragment::class.java,
                bundle,
                "TAG"
            )
            addToBackStack("TAG")
        }
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView so safeBinding and its view tree observer can still
        // be reached.
        safeBinding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(
            keyboardLayoutListener
        )
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from the editor, so the attachment view
        // reflects the current session.
        blurComponentHandler.loadExistingAttachments()
    }
}
