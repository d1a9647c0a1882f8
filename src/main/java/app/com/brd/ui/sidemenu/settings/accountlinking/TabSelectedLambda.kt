/*
 * Wraps the fragment's tab-selected handler as a function object taking the tab position.
 */
package app.com.brd.ui.sidemenu.settings.accountlinking

class TabSelectedLambda(
  private val fragment: LinkUnlinkAccountFragment,
) : Function1<Int, Unit> {
  override fun invoke(position: Int) = fragment.handleTabSelected(position)
}
