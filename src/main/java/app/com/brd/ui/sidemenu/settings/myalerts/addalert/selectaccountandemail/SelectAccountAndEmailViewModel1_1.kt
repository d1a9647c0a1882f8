/*
 * Collects a string flow and sets both isValidEmail and btnState to whether each emitted string is
 * non-empty.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addalert.selectaccountandemail

internal class SelectAccountAndEmailViewModel1_1 constructor(
  private val viewModel: SelectAccountAndEmailViewModel
) : kotlinx.coroutines.flow.FlowCollector<kotlin.String> {
  override suspend fun emit(value: String) {
    viewModel.isValidEmail.value = value.isEmpty().not()
    viewModel.btnState = value.isEmpty().not()
  }
}
