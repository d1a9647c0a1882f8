/*
 * Drives the attachment preview pager from the session's attachments, which are an optional
 * screenshot followed by gallery images, both read from BugReportingAndComplaintSession on every
 * call. setup() must run first: it attaches the adapter, registers the page callback and button
 * handlers, and starts collecting the view model's showAttachment flow. loadImages saves newly
 * picked gallery images as session files within the selectable limit. It then refreshes the pager
 * through updateAttachments, which also shows or hides the delete button and changes the ids that
 * the tool flow references.
 */
package com.dev.ccm.presentation.ui.imageeditor.blurcomponent

import android.content.Context
import android.net.Uri
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.dev.ccm.R
import com.dev.ccm.data.adapter.AttachmentAdapter
import com.dev.ccm.databinding.BlurComponentLayoutBinding
import com.dev.ccm.presentation.ui.SharedComplaintViewModel
import com.dev.ccm.presentation.ui.activites.MainActivityCCM
import com.dev.ccm.presentation.ui.imageeditor.customviews.blur.BlurView
import com.elnorel.logging.session.LoggingSession
import com.elnorel.shared.data.model.AttachmentFile
import com.elnorel.shared.extensions.fiEmptyClickListener
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiSetPreviewBothSideNew
import com.elnorel.shared.extensions.fiVisible
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.session.SessionFileHelper

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BlurComponentHandler(
    private val binding: BlurComponentLayoutBinding,
    private val attachmentAdapter: AttachmentAdapter,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val launchGallery: () -> Unit,
    private val openEditorFragment: (String) -> Unit,
    private val getSelectableCount: () -> Int,
    private val showMaxLimitDialog: () -> Unit,
    private val onImagesSaved: () -> Unit,
    private val sharedViewModel: SharedComplaintViewModel,
    private val targetToBlur: ViewGroup
) {

    fun setup() {
        binding.layoutAttachment.pagerAttachment.adapter = attachmentAdapter
        binding.layoutAttachment.pagerAttachment.fiSetPreviewBothSideNew(R.dimen.__70sdp, R.dimen.__35sdp)
        binding.layoutAttachment.pagerAttachment.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // -1 means no page has been selected yet, so the first selection refreshes only the
            // new page.
            private var previousPosition = -1
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Posting defers the adapter updates until after the pager finishes handling the
                // selection, so they do not run inside the callback itself.
                binding.layoutAttachment.pagerAttachment.post {
                    if (previousPosition != -1) {
                        // Rebinding the old page lets it drop its selected look once
                        // selectedPosition moves to the new page.
                        attachmentAdapter.notifyItemChanged(previousPosition)
                    }
                    attachmentAdapter.selectedPosition = position
                    attachmentAdapter.notifyItemChanged(position)
                    previousPosition = position
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // The combined list is rebuilt on every scroll frame, so the delete button follows
                // the current session contents. For example, a screenshot plus one gallery image
                // gives two items, and the button is visible.
                val attachments = getCombinedAttachments()

                binding.layoutAttachment.ivDeleteAttachment.apply {

                    if (attachments.size > 1) {
                        fiVisible()
                    } else {
                        fiGone()
                    }
                }
            }
        })
        with(binding.layoutAttachment) {
            ivAddMoreAttachment.fiOnClick {
                launchGallery()
            }
            ivEditScreenShot.fiOnClick {
                val currentPosition = binding.layoutAttachment.pagerAttachment.currentItem
                val attachments = getCombinedAttachments()
                // The guard skips the click when currentItem no longer points into the list, for
                // example right after items were removed.
                if (currentPosition in attachments.indices) {
                    openEditorFragment(attachments[currentPosition].file.path)
                }
            }
            ivDeleteAttachment.fiOnClick {
                val currentPosition = binding.layoutAttachment.pagerAttachment.currentItem
                val attachments = getCombinedAttachments()

                if (currentPosition in attachments.indices) {
                    // The screenshot comes first in the combined list, so gallery indices are shifted by one
                    BugReportingAndComplaintSession.removeImage(currentPosition - 1)
                    val updatedList = getCombinedAttachments()
                    // When nothing is left, the selection is reset to 0 before the pager is
                    // refreshed with the empty list.
                    if (updatedList.isEmpty()) {
                        ivDeleteAttachment.fiGone()
                        attachmentAdapter.selectedPosition = 0
                        updateAttachments()
                    } else {
                        updateAttachments()
                    }
                }
            }
        }
        coroutineScope.launch {
            // Each false emission hides the container and sets the back button's click handler
            // again, which replaces the earlier handler instead of stacking another one.
            sharedViewModel.showAttachment.collectLatest {
                if (it) {
                    binding.pagerAttachmentContainer.fiVisible()
                } else {
                    binding.pagerAttachmentContainer.fiGone()
                    binding.layoutAttachment.btnBack.fiOnClick {
                        sharedViewModel.showForm()
                        // The tool selection is updated only when the host context is
                        // MainActivityCCM. With any other context, only the form is shown.
                        if (context is MainActivityCCM) context.updateToolSelectionByText("Complaints")
                    }
                }
            }
        }
    }

    private fun setupBlurView(blurView: BlurView) {
        blurView.fiEmptyClickListener()
        blurView.setupBlurView(targetToBlur)
        blurView.setBlurRadius(40)
    }

    fun loadExistingAttachments() {
        updateAttachments()
    }

    fun loadImages(uris: List<Uri>) {
        // The selectable count is compared against new plus existing gallery images, not
        // screenshots. A value of zero or less rejects the pick before any filtering is done.
        val maxLimit = getSelectableCount()

        if (maxLimit <= 0) {
            showMaxLimitDialog()
        } else {
            // URIs already in the session are dropped so that re-picking the same image is not
            // counted or saved twice.
            val newUris = uris.filter { !BugReportingAndComplaintSession.contains(it) }

            // With a limit of 5 and 3 gallery images, picking 3 new images gives 6 > 5 and shows
            // the dialog. Picking 2 gives 5 and passes the check.
            if (newUris.size + BugReportingAndComplaintSession.getGalleryAttachments().size > maxLimit) {
                showMaxLimitDialog()
            } else {
                // After the check above, this take keeps all of newUris. In the example, the limit
                // of 5 minus 3 existing images gives 2, and both new images are kept.
                val imagesToAdd = newUris.take(maxLimit - BugReportingAndComplaintSession.getGalleryAttachments().size)
                binding.root.HideKeyboard()
                // Images are saved one after another under the current logging session id. The
                // session list is updated and the pager refreshed only after every save returns.
                coroutineScope.launch {
                    val attachments = imagesToAdd.map { uri ->
                        SessionFileHelper.saveSessionImage(context, LoggingSession.currentSessionId, uri)
                    }
                    BugReportingAndComplaintSession.addImages(attachments)
                    updateAttachments()
                    onImagesSaved()
                }
            }
        }
    }

    private fun updateAttachments() {
        val attachments = getCombinedAttachments()

            binding.layoutAttachment.run {
                val isMoreThanOne = attachments.size > 1
                if (isMoreThanOne) {
                    ivDeleteAttachment.fiVisible()
                } else {
                    ivDeleteAttachment.fiGone()
                }
                // The delete icon is included in the flow only when it is visible, so the flow
                // does not reserve space for a hidden icon.
                flowTools.setReferencedIds(
                    if (isMoreThanOne) intArrayOf(R.id.iv_delete_attachment, R.id.iv_edit_screen_shot)
                    else intArrayOf(R.id.iv_edit_screen_shot)
                )
                binding.layoutAttachment.pagerAttachment.let { pager ->
                    val currentItem = pager.currentItem
                    // This clamps the page when the list has shrunk. For example, currentItem 3
                    // with three items left (lastIndex 2) moves the pager to page 2.
                    val targetItem = currentItem.coerceAtMost(attachments.lastIndex)
                    // toList hands the adapter a separate list instance. The commit callback moves
                    // the page only after the new items are in place, so setCurrentItem points at
                    // an item that exists.
                    attachmentAdapter.submitList(attachments.toList()) {
                        pager.setCurrentItem(targetItem, false)
                        attachmentAdapter.selectedPosition = targetItem
                        attachmentAdapter.notifyItemChanged(targetItem)
                    }

                    // With several items, the pager shows side previews of the neighbouring pages.
                    // With one item, padding and the page transformer are removed so the single
                    // page fills the pager, and layout is then forced again.
                    pager.post {
                        if(attachments.size > 1) {
                            pager.clipToPadding = false
                            pager.clipChildren = false
                            pager.fiSetPreviewBothSideNew(R.dimen.__70sdp, R.dimen.__25sdp)
                        }
                        else {
                            pager.setPadding(0, 0, 0, 0)
                            pager.setPageTransformer(null)
                            pager.clipToPadding = false
                            pager.clipChildren = false
                            pager.invalidate()
                            pager.requestLayout()
                        }
                    }
                }

            }
    }


    /**
     * The screenshot is added first, and only when its path is non-null and non-empty. Gallery
     * attachments follow in session order, and a new list is built on each call.
     */
    private fun getCombinedAttachments(): List<AttachmentFile> {
        val allAttachments = mutableListOf<AttachmentFile>()
        BugReportingAndComplaintSession.getScreenShotPath()?.takeIf { it.isNotEmpty() }?.let { path ->
            allAttachments.add(AttachmentFile(file = File(path)))
        }
        allAttachments.addAll(BugReportingAndComplaintSession.getGalleryAttachments())
        return allAttachments
    }

}
