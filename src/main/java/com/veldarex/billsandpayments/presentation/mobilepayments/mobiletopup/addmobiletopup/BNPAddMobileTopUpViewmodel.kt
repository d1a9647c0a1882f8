package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

private fun isContinue(selectedOperatorIndex:Int,mobileNumber:String,nickName:String):Boolean{
    return selectedOperatorIndex != -1 && mobileNumber.length > 1 && !nickName.isBlank()

}
