/*
 * Binds an inbox message, two flags, a callback and an int to notificationItemContent2, adding the
 * Composer and Int given to invoke.
 */
package app.com.brd.ui.sidemenu.notifications.inbox.composables

import androidx.compose.runtime.Composer
import app.com.brd.data.models.dengage.InboxMessageDomain

class NotificationItemLambda2(
  private val domain: InboxMessageDomain,
  private val flagA: Boolean,
  private val flagB: Boolean,
  private val function: Function1<Any?, Any?>,
  private val intA: Int,
): Function2<Any?, Any?, Any?> {
  /**
   * Stored fields go first in their declared order, followed by p1 and p2 after the casts.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? =
      notificationItemContent2(domain, flagA, flagB, function, intA, (p1 as Composer), (p2 as Int))
}
