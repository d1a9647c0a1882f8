package app.com.brd.ui.sidemenu.custommodel

// The default account's details that the bank account details screen shows (BankAccDetailViewModel builds it).
data class UserAccDetails(
    val accountName: String,
    val accountNumber: String,
    val iban: String,
    val dailyLimit: String,
    val accOpeningDate: String?,
    val currency: String,
    val zakatExemption: String,
    val branchName: String
)
