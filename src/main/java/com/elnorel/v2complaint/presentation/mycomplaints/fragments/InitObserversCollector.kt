/*
 * Acts as a FlowCollector that renders each complaint-details state on the fragment, in the order
 * the states are emitted. Loading shows a dialog. Loaded hides it, fills in the voice notes, title
 * and description, and highlights one status step. Error hides the dialog and forwards the error
 * to the fragment.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import android.util.Log
import com.elnorel.complaint.R
import com.elnorel.shared.extensions.fiVisible
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.data.model.ComplaintDetailsResponse
import com.elnorel.v2complaint.presentation.mycomplaints.state.MyComplaintDetailsState
import kotlinx.coroutines.flow.FlowCollector

class InitObserversCollector(
    private val fragment: MyComplaintsDetailsFragmentNew
) : FlowCollector<MyComplaintDetailsState> {
    override suspend fun emit(value: MyComplaintDetailsState) {

        // Idle leaves the screen unchanged.
        when (value.state) {
            is MyComplaintDetailsState.State.Idle -> {
            }

            is MyComplaintDetailsState.State.Loading -> {
                fragment.showLoadingDialog()

            }

            is MyComplaintDetailsState.State.Loaded -> {
                fragment.hideLoadingDialog()

                fragment.binding.apply {

                    val complaintDetail = value.complaintDetailsResponse.complaintDetail
                    fragment.setVoices(complaintDetail.voiceNotes)

                    tvTitle.fiVisible()
                    tvDescription.fiVisible()
                    tvTitle.text = complaintDetail.complaintTitle
                    tvDescription.text = complaintDetail.description
                    val currentStatus = complaintDetail.status

                    // The status is logged only on dev builds, tagged with the detail class's
                    // simple name, or "TAG" if that name is null.
                    if (FusionUtils.isDevBuildSDK()) {
                        Log.e(
                            ComplaintDetailsResponse.ComplaintDetail::class.simpleName ?: "TAG",
                            currentStatus
                        )
                    }
                    // Only these three exact, case-sensitive strings highlight a step, so a status
                    // such as "done" changes no background. Only the matching view is set here,
                    // and backgrounds set by earlier emissions are not cleared.
                    if (complaintDetail.status in listOf("To Do", "In Progress", "Done")) {

                        when (complaintDetail.status) {

                            "To Do" -> {
                                receivedView.bgView.setBackgroundResource(R.drawable.fi_bg_rounded_corners_filled_blue)
                            }

                            "In Progress" -> {
                                inProgressView.bgView.setBackgroundResource(R.drawable.fi_bg_rounded_corners_filled_blue)

                            }

                            "Done" -> {
                                reSolvedView.bgView.setBackgroundResource(R.drawable.fi_bg_rounded_corners_filled_blue)

                            }
                        }

                    }
                }


            }

            is MyComplaintDetailsState.State.Error -> {
                fragment.hideLoadingDialog()

                // This branch has already matched Error, so the explicit cast cannot fail.
                fragment.onError((value.state as MyComplaintDetailsState.State.Error).error)
            }

        }

    }
}
