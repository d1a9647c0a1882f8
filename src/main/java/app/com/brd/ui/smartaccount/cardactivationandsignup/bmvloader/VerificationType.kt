package app.com.brd.ui.smartaccount.cardactivationandsignup.bmvloader

/** Which prints a biometric scan took; [value] is sent with the saved scan (the values are a guess, README). */
enum class VerificationType(val value: String) {
    FINGERS("FINGERS"),
    THUMBS("THUMBS"),
}
