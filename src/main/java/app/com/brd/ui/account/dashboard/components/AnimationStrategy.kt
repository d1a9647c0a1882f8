/*
 * Three suspending steps; AnimationController calls show, then animateCycle, later hide,
 * repeating.
 */
package app.com.brd.ui.account.dashboard.components

interface AnimationStrategy {
    suspend fun show()

    suspend fun animateCycle()

    suspend fun hide()
}
