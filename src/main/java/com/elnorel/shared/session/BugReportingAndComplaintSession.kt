/*
 * Holds one in-progress bug report or complaint as mutable state shared by the whole process: the
 * text fields, the video path, the image attachments and voice recordings, and the chosen tags,
 * titles and assignee. It also holds the option lists (tags, statuses, assignees, titles, test
 * cases) that those choices are picked from. The add* methods fill the option lists, and the set*
 * methods then match each given pair's uuid against an item's kuid. Outside the extension
 * (APIHelper.isExtension false), index 0 of galleryImages is the screenshot slot and user picks
 * start at index 1, so methods that take or return positions shift by one. clearSession resets one
 * report but keeps the option lists, which clearPartials drops.
 */
package com.elnorel.shared.session

import android.net.Uri
import android.util.Log
import com.elnorel.network.utils.APIHelper
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.AttachmentFile
import com.elnorel.shared.data.model.ComplaintTitle
import com.elnorel.shared.data.model.RecordedVoice
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.data.model.Status
import com.elnorel.shared.data.model.Tag
import com.elnorel.shared.data.model.TestCase
import com.elnorel.shared.data.model.uuid
import com.elnorel.utility.FusionUtils
import java.io.File

object BugReportingAndComplaintSession {
    const val MAX_IMAGES = 5
    /**
     * This marker is stored in videoPath to tell a discarded recording apart from no recording at
     * all.
     */
    private const val DISCARDED = "DISCARDED"
    var isSuggestion = false

    val selectedTags = mutableListOf<Tag>()
    val selectedComplaintTitles = mutableListOf<ComplaintTitle>()
    var complaintHostAccountNumber: String = ""
    var title = ""
    var description = ""
    var videoPath: String = ""

    /**
     * addImages, removeImage and updateImage replace this list with a copy, so lists handed out
     * earlier keep their old contents; addScreenShot and the non-extension branch of clearSession
     * change it in place.
     */
    private var galleryImages = mutableListOf<AttachmentFile>()
    var recorded = listOf<RecordedVoice>()

    var assignee: Assignee? = null
    val mTags = mutableListOf<Tag>()
    val mTestCases = mutableListOf<TestCase>()
    val mStatuses = mutableListOf<Status>()
    val mAssignees = mutableListOf<Assignee>()
    val mComplaintTitles = mutableListOf<ComplaintTitle>()

    fun getVideoSize(): String {
        // File.length gives 0 for an empty or missing path, so with no video this formats 0 bytes.
        return FusionUtils.bytesToHuman(File(videoPath).length())
    }

    fun getScreenShotPath(): String {
        if (galleryImages.isEmpty()) {
            return ""
        }
        return galleryImages[0].file.path
    }

    fun updateImage(old: String, new: String): Int {
        // old must be a path in the list; otherwise idx is -1 and the assignment below throws
        // IndexOutOfBoundsException.
        val idx = galleryImages.indexOfFirst { it.file.path == old }
        val file = File(new)
        galleryImages = galleryImages.map { it.copy() }.toMutableList()
        galleryImages[idx] = AttachmentFile(file, Uri.fromFile(file))
        // This turns a list index into a picker position; outside the extension, replacing index 1
        // returns 0.
        return if (APIHelper.isExtension) idx else idx - 1
    }

    fun contains(uri: Uri): Boolean {
        return galleryImages.map { it.uri }.contains(uri)
    }

    fun getAllAttachments(): MutableList<AttachmentFile> {
        return galleryImages
    }

    fun getGalleryAttachments(): MutableList<AttachmentFile> {
        if (APIHelper.isExtension) return galleryImages
        // A list of size 0 or 1 holds at most the screenshot, so it has no user picks.
        if (galleryImages.size < 2) return mutableListOf()
        // subList is a view over the current list object and is not a copy.
        return galleryImages.subList(1, galleryImages.size)
    }

    fun addImage(it: AttachmentFile) {
        addImages(listOf(it))
    }

    fun addImages(images: List<AttachmentFile>) {
        val mutableImages = galleryImages.map { it.copy() }.toMutableList()
        images.forEach {
            mutableImages.add(AttachmentFile(it.file, it.uri))
        }
        galleryImages = mutableImages
    }

    fun removeVideo() {
        val file = File(videoPath)
        if (file.exists()) {
            val deleted = file.delete()
            if (deleted && FusionUtils.isDevBuildSDK()) {
                Log.e(BugReportingAndComplaintSession::class.simpleName ?: "TAG", "Video file deleted successfully")
            }
        }
        // The path is cleared even when the file was missing or could not be deleted.
        videoPath = ""
    }

    fun removeImage(pos: Int) {
        val mutableImages = galleryImages.map { it.copy() }.toMutableList()
        if (APIHelper.isExtension) {
            mutableImages.removeAt(pos)
        } else {
            // pos is a picker position, and adding 1 skips the screenshot slot, so pos 0 removes
            // index 1.
            mutableImages.removeAt(pos + 1)
        }
        galleryImages = mutableImages
    }


    /**
     * Returns the total number of attachments including both gallery images and screenshots
     */
    fun allAttachmentCount(): Int = galleryImages.size

    /**
     * Returns the number of attachments selected by the user from the picker;
     * outside the extension the screenshot at index 0 is excluded
     */
    fun galleryImageCount(): Int {
        // The extension has no screenshot slot, so every entry counts.
        if (APIHelper.isExtension) return galleryImages.size
        // Outside the extension this gives 0 when the list is empty.
        return (galleryImages.size - 1).coerceAtLeast(0)
    }

    fun hasImages(): Boolean {
        return !galleryImages.isEmpty()
    }

    fun shouldResumeReportingAfterVideoRecording(): Boolean {
        // The marker is used up here, so the next call returns false unless a new path is set.
        if (videoPath == DISCARDED) {
            videoPath = ""
            return true
        }
        return videoPath.isNotBlank()
    }

    fun setVideoRecordingDiscarded() {
        videoPath = DISCARDED
    }

    fun setVideoRecorded(path: String) {
        videoPath = path
    }

    /**
     * The list is written in place, so a list returned earlier by getAllAttachments also sees the
     * new screenshot.
     */
    fun addScreenShot(path: String?) {
        if (path.isNullOrBlank()) return

        val screenshot = AttachmentFile(File(path))

        // No gallery images exist yet
        if (galleryImages.isEmpty()) {
            galleryImages.add(0, screenshot)
            return
        }

        // Otherwise the screenshot replaces the first entry
        galleryImages[0] = screenshot
    }

    fun setSelectedAssignee(pairs: List<Pair<String, String>>) {
        // The first assignee whose kuid is among the ids is flagged on the shared instance and
        // stored. When nothing matches, the current assignee stays as it was.
        val idz = pairs.map { it.uuid }
        mAssignees.firstOrNull { it.kuid in idz }?.also {
            it.isSelected = true
            assignee = it
        }
    }

    fun setSelectedAssignee(assignee: Assignee) {
        // A flagged copy is stored, and the argument is left unchanged.
        this.assignee = assignee.copy(isSelected = true)
    }

    fun removeSelectedAssignee() {
        assignee = null
    }

    fun getSelectedAssigneeIds(): SelectedFilter {
        return SelectedFilter().apply {
            // This gives at most one id, and none when no assignee is set.
            assignee?.let { add(it.kuid) }
        }
    }

    fun removeComplaintTitle(title: ComplaintTitle) {
        selectedComplaintTitles.remove(title)
    }


    fun setSelectedComplaintTitleTags(titles: List<Pair<String, String>>) {
        // Ids that are not in mComplaintTitles are dropped. Matches are stored as flagged copies,
        // so the loaded list keeps isSelected unchanged.
        val selected = mComplaintTitles.filter { t -> t.kuid in titles.map { it.uuid } }
            .map { it.copy(isSelected = true) }
        selectedComplaintTitles.clear()
        selectedComplaintTitles.addAll(selected)
    }

    fun getSelectedTitleIds(): SelectedFilter = SelectedFilter().apply {
        addAll(selectedComplaintTitles.map { it.kuid })
    }

    fun removeTag(tag: Tag) {
        selectedTags.remove(tag)
    }


    fun setSelectedTags(tags: List<Pair<String, String>>) {
        // This works like setSelectedComplaintTitleTags, but against mTags.
        val selected = mTags.filter { t -> t.kuid in tags.map { it.uuid } }
            .map { it.copy(isSelected = true) }
        selectedTags.clear()
        selectedTags.addAll(selected)
    }

    fun getSelectedTagIds(): SelectedFilter = SelectedFilter().apply {
        addAll(selectedTags.map { it.kuid })
    }

    fun hasTestCase(name: String): Boolean = mTestCases.any { it.testCaseId == name }
    fun isValidTestCase(testCase: String): Boolean {
        // Only a case-sensitive "TC" prefix is checked.
        return testCase.startsWith("TC")
    }

    fun addTestCase(name: String) {
        val tc = TestCase(name)
        val newList = mTestCases.map { it.copy() }.toMutableList()
        // New cases go to the front with no duplicate check; callers can use hasTestCase first.
        newList.add(0, tc)
        mTestCases.clear()
        mTestCases.addAll(newList)
    }

    fun removeTestCase(name: String) {
        // Every entry with this id is removed.
        val newList = mTestCases.filter { it.testCaseId != name }.map { it.copy() }
        mTestCases.clear()
        mTestCases.addAll(newList)
    }

    fun removeTestCase(adapterPos: Int) {
        val newList = mTestCases.map { it.copy() }
        mTestCases.clear()
        mTestCases.addAll(newList)
    }

    fun hasTags(): Boolean {
        return mTags.isNotEmpty()
    }

    fun hasAssignees(): Boolean {
        return mAssignees.isNotEmpty()
    }

    fun hasComplaintTitles(): Boolean {
        return mComplaintTitles.isNotEmpty()
    }


    /**
     * This and the other add* methods replace the list contents and do not append.
     */
    fun addTags(tags: List<Tag>) {
        mTags.clear()
        mTags.addAll(tags)
    }

    fun addStatuses(statuses: List<Status>) {
        mStatuses.clear()
        mStatuses.addAll(statuses)
    }

    fun addAssignees(assignees: List<Assignee>) {
        mAssignees.clear()
        mAssignees.addAll(assignees)
    }

    fun addComplaintTitles(titles: List<ComplaintTitle>) {
        mComplaintTitles.clear()
        mComplaintTitles.addAll(titles)
    }

    fun selectedTagsKuids(): String {
        // The result is an empty string when no tags are selected.
        return selectedTags.joinToString(",") { it.kuid }
    }

    fun clearSession() {
        title = ""
        description = ""

        // Deleting an empty path simply returns false.
        File(videoPath).delete()
        videoPath = ""

        if (!APIHelper.isExtension) {
            // Outside the extension, the screenshot at index 0 is kept and only the user picks are
            // removed, along with their files.
            while (galleryImages.size > 1) {
                val img = galleryImages.removeAt(1)
                img.file.delete()
            }
        } else {
            galleryImages.forEach {
                it.file.delete()
            }
            // In the extension, every file is deleted and the list is replaced.
            galleryImages = mutableListOf()
        }

        recorded = emptyList()

        // selectedComplaintTitles, complaintHostAccountNumber, isSuggestion and the option lists
        // other than mTestCases are not reset here.
        assignee = null
        selectedTags.clear()
        mTestCases.clear()

    }

    fun clearPartials() {
        // Only the option lists are dropped; the selections built from them stay.
        mTags.clear()
        mStatuses.clear()
        mAssignees.clear()
        mComplaintTitles.clear()
    }

}
