/*
 * Loads currency exchange rates once, when the view model is created, and exposes them through
 * LiveData, while failures reach the screen as one-shot events. The init block starts
 * getExchangeRate, which shows the loader and calls the payments repo. A successful response posts
 * the rate list, an unsuccessful response sends an error message through the channel-backed flow,
 * and a Result.Error goes to sendErrorEvent.
 */
package app.com.brd.ui.payment.currencyexchange.currencyexchangerate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.paymentsmodels.ExchangeRate
import app.com.brd.data.repo.payments.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class CurrencyExchangeRateViewModel constructor(
   val repoPay: PaymentsRepo
) :
   BaseViewModel() {

   /**
    * This channel has no buffer, so send suspends until a collector takes the event, and each
    * event reaches only one collector.
    */
   private val currencyExchangeEventChannel = Channel<CurrencyExchangeEventS>()
   val currencyExchangeEventS: Flow<CurrencyExchangeEventS> = currencyExchangeEventChannel.receiveAsFlow()

   private val _exchangeRateList = MutableLiveData<List<ExchangeRate>>()
   val exchangeRateList: LiveData<List<ExchangeRate>> = _exchangeRateList

   init {
      getExchangeRate()
   }

   private fun getExchangeRate(): Job {
      return vmScopeLaunch {
         showLoader()
         when (val result = repoPay.getCurrencyExchange()) {
            is Result.Success -> {
               hideLoader()
               result.data.let { res ->
                  if (res.response.isSuccessful()) {
                     hideLoader()
                     // A null rate list posts nothing, so observers keep whatever value they
                     // already had.
                     res.dtExchangeRates?.let {
                        _exchangeRateList.postValue(it)
                     }
                  } else {
                     // A missing return message is sent as an empty string.
                     currencyExchangeEventChannel.send(
                        CurrencyExchangeEventS.ShowErrorMessage(res.strReturnMessage ?: "")
                     )
                  }
               }
            }
            is Result.Error -> {
               sendErrorEvent(result.error)
            }
         }
      }
   }

   sealed class CurrencyExchangeEventS {
      data class ShowErrorMessage(val msg: String) : CurrencyExchangeEventS()
   }
}
