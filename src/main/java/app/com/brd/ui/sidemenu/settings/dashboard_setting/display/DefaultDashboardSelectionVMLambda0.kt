/*
 * Wraps a DefaultDashboardSelectionVM so that it can be used as a one-argument function taking an
 * Int.
 */
package app.com.brd.ui.sidemenu.settings.dashboard_setting.display

class DefaultDashboardSelectionVMLambda0(private val vm: DefaultDashboardSelectionVM) : (Int) -> Any?
{
    override fun invoke(index: Int): Any?
    {
        // The Int index is passed straight to handleSelection, and that call's result is returned
        // unchanged.
        return vm.handleSelection(index)
    }
}
