/*
 * Declares a ViewModel for the physical-card screen that holds no state and adds no behavior.
 */
package app.com.brd.ui.account.cardmanagement.request.physical

import androidx.lifecycle.ViewModel

class PhysicalCardViewModel : ViewModel() {

}
