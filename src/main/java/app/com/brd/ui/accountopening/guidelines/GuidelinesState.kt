package app.com.brd.ui.accountopening.guidelines

/** The guidelines screen's two lists of conditions, as MAGuidelinesFragmentOnViewReady21 shows them. */
data class GuidelinesState(
    val sureConditions: List<Condition> = emptyList(),
    val conditions: List<Condition> = emptyList()
) {
    data class Condition(val icon: Int? = null, val text: String? = null)
}
