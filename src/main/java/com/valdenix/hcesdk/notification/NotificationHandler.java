/*
 * Sends incoming notification maps to a handler chosen by the "messageType" value, compared
 * without regard to case: token replenishment, transaction download, lifecycle query or account
 * update. Each handler needs a "tokenID" entry, and the lifecycle handler also needs "taskID". A
 * missing entry is logged and the notification is dropped. Each handler starts an asynchronous
 * service call or task whose callbacks are empty. The exception is a downloaded transaction, which
 * is passed on to the transaction-complete notifier when one is registered.
 */
package com.valdenix.hcesdk.notification;

import com.valdenix.hcesdk.api.IssuerTransaction;
import com.valdenix.hcesdk.api.TokenState;
import com.valdenix.hcesdk.api.service.HceApiService;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.lifecycle.AccountUpdateTask;
import com.valdenix.hcesdk.apilog.AppLog;

import java.util.Map;

public class NotificationHandler
{
	private static final String LOGTAG = "com.valdenix.hcesdk.a.a";

		
	public NotificationHandler()
	{
	}
	
	private void handleReplenishTokenNotify(Map<String, String> map)
	{
		AppLog.logDebug(LOGTAG, "in handle replenish token notify");
		String tokenid = map.get("tokenID");
		if(tokenid == null)
		{
			AppLog.logError(LOGTAG, "no token id in replenish token notify");
			return;
		}
		
		// The success and failure callbacks are empty, so the outcome of the replenishment is not
		// acted on here.
		HceApiService.getInstance().replenishTokenLUK(tokenid, new StatusCallback<Integer, String>()
		{
			@Override
			public void success(Integer replenishCount)
			{
			}
			
			@Override
			public void failure(String errorMessage)
			{
			}
		});
	}
	
	private void handleLifecycleNotify(Map<String, String> map)
	{
		AppLog.logDebug(LOGTAG, "in handle lifecycle notify");
		String tokenid = map.get("tokenID");
		String taskid = map.get("taskID");
		if(tokenid == null)
		{
			AppLog.logError(LOGTAG, "no token id in lifecycle notify");
			return;
		}
		
		// Both IDs are required, and either one missing ends the handler before any service call.
		if(taskid == null)
		{
			AppLog.logError(LOGTAG, "no task in in lifecyle notify");
			return;
		}
		
		// The token state returned by the query is not used here, because both callbacks are
		// empty.
		HceApiService.getInstance().lifecycleQuery(tokenid, taskid, new StatusCallback<TokenState, String>()
		{
			@Override
			public void success(TokenState state)
			{
			}
			
			@Override
			public void failure(String error)
			{
			}
		});
	}
	
	private void handleTransactionNotify(Map<String, String> map)
	{
		String tokenid = map.get("tokenID");
		if(tokenid == null)
		{
			AppLog.logError(LOGTAG, "no token id in transaction notify");
			return;
		}
		
		HceApiService.getInstance().downloadTransaction(tokenid, new StatusCallback<IssuerTransaction, String>()
		{
			@Override
			public void success(IssuerTransaction transaction)
			{
				AppLog.logError(LOGTAG, "Issuer transaction received");
				// When no notifier is registered, the downloaded transaction is logged and
				// dropped.
				if(HceApiService.getInstance().getTransactionCompleteNotifier() != null)
				{
					HceApiService.getInstance().getTransactionCompleteNotifier().transactionCompleteFromIssuer(transaction);
				}
			}
			
			@Override
			public void failure(String error)
			{
			}
		});
	}
	
	public void handleNotification(Map<String, String> notificationMap)
	{
		// A null or empty map returns at once without any logging.
		if(notificationMap == null || notificationMap.size() <= 0)
		{
			return;
		}
		
		if(notificationMap.containsKey("messageType"))
		{
			String messageType = notificationMap.get("messageType");
			// A messageType that matches none of the four names is ignored without a log entry.
			if(messageType.equalsIgnoreCase("replenishTokenNotify"))
			{
				handleReplenishTokenNotify(notificationMap);
			}
			else if(messageType.equalsIgnoreCase("transNotify"))
			{
				handleTransactionNotify(notificationMap);
			}
			else if(messageType.equalsIgnoreCase("lifecycleNotify"))
			{
				handleLifecycleNotify(notificationMap);
			}
			else if(messageType.equalsIgnoreCase("accountUpdateNotify"))
			{
				handleAccountUpdateNotify(notificationMap);
			}
		}
		else
		{
			AppLog.logError(LOGTAG, "No message type in notification!");
		}
	}
	
	private void handleAccountUpdateNotify(Map<String, String> map)
	{
		AppLog.logDebug(LOGTAG, "in handle account update notify");
		String tokenid = map.get("tokenID");
		if(tokenid == null)
		{
			AppLog.logError(LOGTAG, "no token id in account update notify");
			return;
		}
	
		AccountUpdateTask accUpdateTask = new AccountUpdateTask(tokenid, new StatusCallback<String, String>()
		{
			@Override
			public void success(String taskId)
			{
			}

			@Override
			public void failure(String taskId)
			{
			}
		});
		// Runs the task with no parameters; since its callbacks are empty, the resulting task ID
		// is not kept.
		accUpdateTask.execute(new Void[0]);
	}
}
