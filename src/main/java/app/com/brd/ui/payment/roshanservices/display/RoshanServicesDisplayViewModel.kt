package app.com.brd.ui.payment.roshanservices.display

internal const val REPATRIATE_FUNDS = 1
internal const val NPC = 2
internal const val OTHER_ROSHAN_SERVICES = 3
