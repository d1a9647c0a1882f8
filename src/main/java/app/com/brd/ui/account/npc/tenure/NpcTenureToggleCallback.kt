/*
 * Forwards each toggle's flag and position straight to the fragment's handleToggle.
 */
package app.com.brd.ui.account.npc.tenure

class NpcTenureToggleCallback(private val fragment: NpcTenureFragment) : (Boolean, Int) -> Unit {
    override fun invoke(flag: Boolean, position: Int) {
        fragment.handleToggle(flag, position)
    }
}
