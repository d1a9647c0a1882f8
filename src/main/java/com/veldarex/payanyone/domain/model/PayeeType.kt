package com.veldarex.payanyone.domain.model

/**
 * The kind of payee that is added: an own-bank account, another bank's account, a Raast id or a CNIC.
 */
enum class PayeeType {
    UBL,
    OtherBank,
    Raast,
    CNIC
}
