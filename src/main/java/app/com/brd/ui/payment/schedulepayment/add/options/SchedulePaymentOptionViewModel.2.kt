/*
 * Builds the frequency and time-factor choices for a scheduled payment from the current schedule
 * data and publishes them to the screen. Bill payments read both lists from the chosen pay-to
 * account, while every other type reads them from the selected content's dropdown. In both cases,
 * entries numbered 4 to 6 are dropped from the time factors. Frequencies are shown only when there
 * is more than one.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.SPType

class SchedulePaymentOptionViewModel : BaseViewModel() {

    /**
     * Runs inside vmScopeLaunch, so the suspending send on the event channel can happen before the
     * LiveData posts.
     */
    fun setFTPicker() = vmScopeLaunch {
        scheduleData.value!!.let { scheduleData ->

            if (scheduleData.selectedCompanyAndContent.content.type == SPType.BILLS) {
                val listT = scheduleData.choosePayToAccount?.dsChoseAccounts?.repeats!!
                val listF = scheduleData.choosePayToAccount!!.dsChoseAccounts!!.timeFactors!!

                // Parses each value as an integer and drops 4, 5 and 6, so values 3, 5 and 7 keep
                // only 3 and 7; a non-numeric value makes toInt throw.
                val filterT = listF.filterNot {
                    (it.value!!.toInt() in 4..6)
                }

                // Frequency
                if (listT.size > 1) {
                    // With one frequency or none, no event is sent and the frequency lists are
                    // left unchanged.
                    spOptionEventsChannel.send(SPOptionEvent.ShowFrequencies)
                    _companiesF.postValue(mutableListOf<String>().apply {
                        for (i in listT) {
                            add(i.text!!)
                        }
                    })
                    listOfFrequencies.postValue(listT)
                }

                // Time factor
                _companiesT.postValue(mutableListOf<String>().apply {
                    for (i in filterT) {
                        add(i.text!!)
                    }
                })
                listOfTimeFactors.postValue(filterT)
            } else {
                // Read again from the live data rather than from the captured value
                this@SchedulePaymentOptionViewModel.scheduleData.value?.selectedCompanyAndContent?.scheduleTransferDropdown!!.let {
                    // Frequency
                    val listT = it.payAnyOneDropdown!!.frequencies
                    // Time factor
                    val listF = it.payAnyOneDropdown!!.frequenciesDuration!!
                    // This branch filters on the key but takes the labels from the value.
                    val filterT = listF.filterNot {
                        (it.key!!.toInt() in 4..6)
                    }

                    // Frequency
                    if (listT!!.size > 1) {
                        spOptionEventsChannel.send(SPOptionEvent.ShowFrequencies)
                        _companiesF.postValue(mutableListOf<String>().apply {
                            for (i in listT) {
                                add(i.value!!)
                            }
                        })
                        listOfFrequencies.postValue(listT)
                    }
                    // Time factor
                    _companiesT.postValue(mutableListOf<String>().apply {
                        for (i in filterT) {
                            add(i.value!!)
                        }
                    })
                    listOfTimeFactors.postValue(filterT)
                }
            }
        }
    }

}
