/*
 * Sealed action type whose only case carries the text field's current string.
 */
package com.elnorel.v2.presentation.mybugs.intent

sealed class MyBugDetailsIntent {
    data class OnCommentType(val textFieldValue: String) : MyBugDetailsIntent()
}
