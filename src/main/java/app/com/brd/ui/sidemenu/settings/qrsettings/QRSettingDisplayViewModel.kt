package app.com.brd.ui.sidemenu.settings.qrsettings

private const val DAILY_QR_TRANSACTION_LIMIT = 0
private const val CREATE_QR_PIN = 1
private const val INSTANT_QR = 2
private const val DEFAULT_QR_ACCOUNT = 3
