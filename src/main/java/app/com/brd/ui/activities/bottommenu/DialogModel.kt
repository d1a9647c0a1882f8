package app.com.brd.ui.activities.bottommenu

/** What a feature's intro screen shows before the feature opens. */
data class DialogModel(
    val buttonText: String,
    val title: String,
    val message: String,
    val image: Int
)
