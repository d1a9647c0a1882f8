package app.com.brd.ui.smartaccount.cardactivationandsignup.counter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The cool-down ring of SACounterFragment: the share of time left as a ring, the time left and its label inside. */
@Composable
fun CooldownCounter(progress: Float, formattedTime: String, label: String) {
    Box(contentAlignment = Alignment.Center) {
        CircularProgressIndicator(progress = { progress }, modifier = Modifier.size(180.dp))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(formattedTime)
            Text(label)
        }
    }
}
