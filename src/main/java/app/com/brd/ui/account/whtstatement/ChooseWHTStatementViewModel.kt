package app.com.brd.ui.account.whtstatement

private const val DEPOSIT_ACCOUNT = 0
private const val CREDIT_CARD_ACCOUNT = 1
