/*
 * Listener told when a transaction finishes: one method receives a local Transaction, the other an
 * IssuerTransaction; HceApiService stores the registered listener.
 */
package com.valdenix.hcesdk.api.listeners;

import com.valdenix.hcesdk.api.IssuerTransaction;
import com.valdenix.hcesdk.api.Transaction;

import java.lang.reflect.InvocationTargetException;

public interface TransactionCompleteNotifier {
    void transactionComplete(Transaction lastTransaction) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    void transactionCompleteFromIssuer(IssuerTransaction issuerTransaction);
}
