/*
 * Report-screen navigation: open a tag, assignee or title picker with its current selection, or
 * preview a video file by path.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.intent

import com.elnorel.shared.data.model.SelectedFilter

sealed class ReportNavEvent{

    data class SelectTag(val selectedFilter: SelectedFilter): ReportNavEvent()
    data class SelectAssignee(val selectedFilter: SelectedFilter): ReportNavEvent()
    data class SelectTitle(val selectedFilter: SelectedFilter): ReportNavEvent()
    data class PreviewVideo(val videoPath: String): ReportNavEvent()

}
