package com.elnorel.network.model

data class RatingEngineFeedbackResponse(
    var status: Boolean = false,
    var unhappyThreshold: Int = 0,
    var knownIssuesList: String = "",
    var allowCustomInput: Int = 0,
    var shouldHappyRate: Int = 0,
    var storeRatingPageUrl: String = "",
    var uiMode: String? = "",
    var screen1_title: String? = "",
    var screen1_subtext: String? = "",
    var screen2_title: String? = "",
    var screen2_subtext: String? = ""
) {
    sealed class UiMode {
        object FullScreen: UiMode()
        object BottomSheet: UiMode()
        object None: UiMode()
    }

    /**
     * A null or empty field yields an empty list; "a|b" gives [a, b].
     */
    fun getKnownIssuesAsList(): List<String> = this.knownIssuesList.splitBy("|")

    private fun String?.splitBy(delimiter: String): List<String> {
        return this?.let {
            // Splitting "" would return one empty entry, so empty is handled separately.
            if (this.isNotEmpty()) {
                it.split(delimiter)
            } else emptyList()
        }?: emptyList()
    }

    /**
     * A null or unrecognised uiMode falls back to None.
     */
    fun getUiModeType(): UiMode {
        return when(this.uiMode) {
            "full_screen_activity" -> UiMode.BottomSheet
            "bottom_sheet" -> UiMode.BottomSheet
            else -> UiMode.None
        }
    }
}
