/*
 * Purges expired tokens and starts a token replenishment for each card whose token is ACTIVE.
 * Database errors while loading cards are ignored, which leaves cards null so nothing is done. The
 * replenishment callbacks only log whether they succeeded.
 */
package com.valdenix.hcesdk.housekeeping;

import com.valdenix.hcesdk.api.TokenState;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.storage.DataStore;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.orm.database.CardData;

import java.sql.SQLException;
import java.util.ArrayList;

public class ReplenishTokensTask implements HousekeepingTask
{
    final static String TAG = "";

    @Override
    public void execute2()
    {
        ArrayList<CardData> cards = null;
        try
        {
            cards = DataStore.getInstance().getCards();
        }
        catch (DBNotInitialisedException e)
        {
        }
        catch (SQLException e)
        {
        }

        if(cards != null && !cards.isEmpty())
        {
            for (CardData card : cards)
            {
                try
                {
                    // The purge runs once per card inside the loop, and its database errors are
                    // ignored so the card is still checked.
                    DataStore.getInstance().purgeExpiredTokens();
                }
                catch (DBNotInitialisedException e)
                {
                }
                catch (SQLException e)
                {
                }
                // Only ACTIVE cards start a TokenReplenishTask for their token ID; every other
                // state is just logged.
                if(card.getTokenState() == TokenState.ACTIVE)
                {
                    new com.valdenix.hcesdk.lifecycle.TokenReplenishTask(
                            card.getTokenID(),
                            new StatusCallback<Integer, String>() {
                                public void success(Integer status)
                                {
                                    AppLog.logError(TAG, "Replenish token is successful");
                                }

                                public void failure(String reason)
                                {
                                    AppLog.logError(TAG, "Replenish token failed");
                                }
                            }
                    ).execute(new Void[0]);
                }
                else
                {
                    AppLog.logDebug(TAG, "Card not active not downloading");
                }
            }
        }
    }
}
