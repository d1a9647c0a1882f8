package app.com.brd.ui.payment.transferwiztosource.selection

internal class AccountSelectionViewModelIsFormValid1 {
    // The form is valid only when neither value is -1.
    suspend operator fun invoke(firstSelectedIndex: Int, secondSelectedIndex: Int): Boolean {
        val firstSelected = firstSelectedIndex != -1
        val secondSelected = secondSelectedIndex != -1
        return firstSelected && secondSelected
    }
}
