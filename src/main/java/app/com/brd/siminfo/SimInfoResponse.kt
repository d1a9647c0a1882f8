package app.com.brd.siminfo

/** What [NumberExtractor.getNumbers] hands back: whether the SDK failed, its own status, and the active SIMs found. */
data class SimInfoResponse(
    val isFailed: Boolean,
    val isExtractionSuccessful: Boolean,
    val contactList: List<ContactInfo>
)
