/*
 * Draws a notification section heading as one UBLText in the shared medium style, recoloured to
 * oslo_grey at 14 scaled units.
 */
package app.com.brd.ui.sidemenu.notifications.inbox.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import app.com.brd.R
import com.veldarex.shared.components.compose.UBLText
import com.veldarex.shared.extensions.compose.ssp
import com.veldarex.shared.ui.theme.aspiraMediumTextStyle

@Composable
public fun NotificationHeader(text: String) {
  // The line height equals the font size, so wrapped lines get no spacing beyond 14 scaled units.
  UBLText(
    text = text,
    style = aspiraMediumTextStyle.copy(
      color = colorResource(id = R.color.oslo_grey),
      fontSize = 14.ssp,
      lineHeight = 14.ssp,
    )
  )
}
