/*
 * Stores a modifier and two ints, then passes them on to notificationItemContent0 with the
 * supplied Composer and Int.
 */
package app.com.brd.ui.sidemenu.notifications.inbox.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class NotificationItemLambda0(
  private val modifier: Modifier,
  private val intA: Int,
  private val intB: Int,
): Function2<Any?, Any?, Any?> {
  /**
   * A p1 that is not a Composer, or a p2 that is not an Int, throws ClassCastException.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? =
      notificationItemContent0(modifier, intA, intB, (p1 as Composer), (p2 as Int))
}
