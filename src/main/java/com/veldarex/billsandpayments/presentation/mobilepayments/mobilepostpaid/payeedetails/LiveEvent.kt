package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import androidx.lifecycle.MutableLiveData

/** The payee details view model's one-shot values: a live value that the view model sets. */
open class LiveEvent<T> : MutableLiveData<T>()

class MutableLiveEvent<T> : LiveEvent<T>()
