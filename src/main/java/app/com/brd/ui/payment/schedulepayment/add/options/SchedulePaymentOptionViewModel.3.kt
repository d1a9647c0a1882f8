/*
 * Turns a continue tap into either an amount-entry event or a transfer check, depending on whether
 * the current schedule data already holds an amount. Each tap launches a coroutine that clears
 * TempAccount, keeps the chosen date and reads scheduleData to build the event. Events reach the
 * screen through an unbounded channel.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.shared.extensions.removeHTML
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class SchedulePaymentOptionViewModel : BaseViewModel() {
    sealed class SPOptionEvent {
        class ShowAmountScreen(val text: String) : SPOptionEvent()
    }

    val scheduleData: LiveData<ScheduleData> = MutableLiveData()

    /**
     * Unlimited capacity means send never suspends, so events queue until they are collected.
     */
    private val spOptionEventsChannel = Channel<SPOptionEvent>(Channel.UNLIMITED)

    private lateinit var date: String

    fun onContinueClicked(date: String): Job = vmScopeLaunch {
        TempAccount.set(null)
        // The class label is needed because the parameter shadows the property.
        this@SchedulePaymentOptionViewModel.date = date

        if (scheduleData.value?.amount?.isEmpty()!!) {
            // show amount screen
            val text =
                scheduleData.value?.choosePayToAccount?.dsChoseAccounts?.values?.get(0)?.ranAmount?.removeHTML()?.trim() ?: ""
            var title = ""

            // The title stays empty when the content is neither of these two types.
            when (val content = scheduleData.value?.selectedCompanyAndContent?.any) {
                is ScheduleTransferDropdown.PayTo -> {
                    title = content.accountName
                }
                is SGPayToAccount.Table -> {
                    // For a Table, the bill type name picks the field: DONATION uses name,
                    // UTILITY_BILL uses companyNick, and any other type uses nick.
                    title = when (scheduleData.value!!.selectedCompanyAndContent.content.name) {
                        BillType.DONATION.value -> {
                            content.name
                        }
                        BillType.UTILITY_BILL.value -> {
                            content.companyNick
                        }
                        else -> {
                            content.nick
                        }
                    }
                }
            }

            // Blank text, such as "  " that trims to empty, is replaced by the title.
            spOptionEventsChannel.send(SPOptionEvent.ShowAmountScreen(text.ifBlank { title }))
        } else {
            validateTransfer()
        }
    }
}
