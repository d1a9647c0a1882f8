/*
 * Holds a single action that carries the raw text typed into a comment field.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.intent

sealed class MyComplaintDetailsIntent {
    data class OnCommentType(val textFieldValue: String) : MyComplaintDetailsIntent()
}
