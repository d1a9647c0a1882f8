/*
 * Empty ViewModel; the fragment shown here never references it.
 */
package app.com.brd.ui.account.cardmanagement.request.requestcard

import androidx.lifecycle.ViewModel

class RequestCardViewModel : ViewModel() {
}
