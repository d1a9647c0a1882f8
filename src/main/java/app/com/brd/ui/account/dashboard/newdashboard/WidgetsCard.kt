/*
 * Builds a dashboard card: a centered column that stacks a favorite-payees section above a fixed
 * row of three payment shortcuts. It holds no state of its own. Each tap is passed up through
 * onIntent as a UiIntent, so the screen that owns the card decides what happens next.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.com.brd.R
import com.veldarex.shared.components.compose.ShortCut
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.extensions.clickable
import com.veldarex.shared.extensions.compose.sdp

@Composable
fun WidgetsCard(
    isDarkTheme: Boolean,
    widgets: List<GetPayeeDetails.GnbPayAnyOne>,
    onIntent: (UiIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Call order sets the layout, so the payees section sits above the shortcuts, and both
        // stretch to the card's full width.
        FavoritePayees(isDarkTheme, widgets, onIntent, Modifier.fillMaxWidth())
        ShortCuts(isDarkTheme, onIntent, Modifier.fillMaxWidth())
    }
}

@Composable
private fun ShortCuts(
    isDarkTheme: Boolean,
    onIntent: (UiIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The row has a fixed 90.sdp height and the alabaster background whatever the theme;
    // isDarkTheme only reaches each clickable modifier.
    Row(
        modifier = modifier
            .height(90.sdp)
            .background(color = colorResource(id = R.color.alabaster)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each shortcut gets weight(1f), so the three split the row's width equally, one third
        // each.
        ShortCut(
            stringResource(id = R.string.pay_anyone_),
            R.drawable.ic_dashboard_transfer,
            Modifier
                .weight(1f)
                .clickable(
                    isDarkTheme
                ) { onIntent(UiIntent.OnPayAnyoneClick) })
        ShortCut(
            stringResource(id = R.string.bill_payments_),
            R.drawable.ic_dashboard_bill,
            Modifier
                .weight(1f)
                .clickable(
                    isDarkTheme
                ) { onIntent(UiIntent.OnBillPaymentsClick) })
        ShortCut(
            stringResource(id = R.string.mobile_payment_),
            R.drawable.ic_dashboard_top_up,
            Modifier
                .weight(1f)
                .clickable(
                    isDarkTheme
                ) { onIntent(UiIntent.OnMobilePaymentsClick) })
    }
}

@Preview
@Composable
private fun WidgetsCardLightPreview() {
    // The preview passes an empty payee list and a no-op callback, so taps do nothing and the
    // payees section gets no data.
    WidgetsCard(false, emptyList(), onIntent = { })
}

@Preview
@Composable
private fun WidgetsCardDarkPreview() {
    WidgetsCard(false, emptyList(), onIntent = { })
}
