/*
 * Reads and sets the default payment token and lists stored tokens, wrapping DataStore card
 * records as Token objects. The default token is only an ID kept in ParamStore;
 * getDefaultCardFromParam resolves it to a CardData row, and the validity check and
 * getDefaultToken build on that. A token counts as usable only when its card is ACTIVE and at
 * least one LUK row remains for its ID. Database failures are logged or printed and become null,
 * false, -1, an empty list or NoCardException, so no SQLException reaches callers.
 */
package com.valdenix.hcesdk.api.service;

import android.content.Context;

import com.valdenix.hcesdk.api.Token;
import com.valdenix.hcesdk.api.TokenState;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.exception.NoActiveCardException;
import com.valdenix.hcesdk.exception.NoCardException;
import com.valdenix.hcesdk.exception.NoMoreTokenException;
import com.valdenix.hcesdk.storage.DataStore;
import com.valdenix.hcesdk.storage.ParamStore;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.orm.database.CardData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CardService {

    private static String LOGTAG = CardService.class.getName();

    /**
     * Created lazily as a single instance; whichever of getInstance or initialize runs first fixes
     * the context.
     */
    static CardService SINGLETON;

    private Context context;

    private CardService(Context context) {
        this.setContext(context);
    }

    /**
     * Throws NoCardException when no default ID is stored; otherwise returns what getCardById
     * gives, or null after a logged DB error. Both public callers turn a null result into
     * NoCardException.
     */
    private CardData getDefaultCardFromParam() throws NoCardException {
        try {
            String defaultTokenId = ParamStore.getInstance().getDefaultCard();
            if (defaultTokenId == null) {
                throw new NoCardException();
            }
            return DataStore.getInstance().getCardById(defaultTokenId);
        } catch (DBNotInitialisedException e) {
            AppLog.logError(LOGTAG, "DB not initialised exception");
        } catch (SQLException e) {
            AppLog.logError(LOGTAG, "SQL exception");
        }
        return null;
    }

    /**
     * When it has to create the instance, HceApiService must already be initialised, because the
     * context is read from it.
     */
    public static CardService getInstance() {
        if (SINGLETON == null) {
            SINGLETON = new CardService(HceApiService.getInstance().getContext());
        }
        return SINGLETON;
    }

    /**
     * A second call keeps the first context; the argument is ignored once the instance exists.
     */
    public static CardService initialize(Context context) {
        if (SINGLETON == null)
            SINGLETON = new CardService(context);
        return SINGLETON;
    }

    /**
     * True only for an ACTIVE default card with a positive LUK count, e.g. 3 rows gives true and 0
     * gives false. A missing default throws NoCardException, while a null or non-active state or a
     * DB error gives false.
     */
    public boolean defaultTokenValidForProcessing() throws NoCardException {
        CardData defaultCard = this.getDefaultCardFromParam();
        if (defaultCard == null) {
            throw new NoCardException();
        } else {
            if (defaultCard.getTokenState() == null) {
                return false;
            } else if (defaultCard.getTokenState() == TokenState.ACTIVE) {
                int nLUK = 0;
                try {
                    nLUK = DataStore.getInstance().countTokens(defaultCard.getTokenID());
                } catch (DBNotInitialisedException e) {
                    AppLog.logError(LOGTAG, "exception in defaultTokenValidForProcessing");
                    return false;
                } catch (SQLException e) {
                    AppLog.logError(LOGTAG, "exception in defaultTokenValidForProcessing");
                    return false;
                }
                return nLUK > 0;
            }
        }
        return false;
    }

    /**
     * Loads every card and keeps only ACTIVE ones; on a DB error the stack trace is printed and
     * the list built so far is returned, which is empty when loading the cards fails.
     */
    public List<Token> getAllActiveTokens() {
        List<Token> returnList = new ArrayList<>();
        try {
            List<CardData> tmpList = DataStore.getInstance().getAllCards();
            for (CardData cardData : tmpList) {
                if (cardData.getTokenState() == TokenState.ACTIVE) {
                    returnList.add(new Token(cardData));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (DBNotInitialisedException e) {
            e.printStackTrace();
        }
        return returnList;
    }

    public List<Token> getAllTokens() {
        List<Token> returnList = new ArrayList<>();
        try {
            List<CardData> tmpList = DataStore.getInstance().getAllCards();
            for (CardData cardData : tmpList) {
                returnList.add(new Token(cardData));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (DBNotInitialisedException e) {
            e.printStackTrace();
        }
        return returnList;
    }

    public Context getContext() {
        return this.context;
    }

    public Token getDefaultToken() throws NoCardException {
        CardData pa = this.getDefaultCardFromParam();
        if (pa == null) {
            throw new NoCardException();
        } else {
            return new Token(pa);
        }
    }

    public int getLUKsCount(String tokenID) {

        // -1 marks a DB failure, so it can be told apart from a real count of zero.
        int nCount = -1;

        try {
            // Expired rows are purged first, so the count covers only LUKs that are still usable.
            DataStore.getInstance().purgeExpiredTokens();
            nCount = DataStore.getInstance().countTokens(tokenID);
        } catch (DBNotInitialisedException e) {
            AppLog.logError(LOGTAG, "DB not initialised");
        } catch (SQLException e) {
            AppLog.logError(LOGTAG, "SQL Excepion");
        }
        return nCount;

    }

    /**
     * Returns null for a null ID, an unknown ID or a DB error, so callers cannot tell these cases
     * apart.
     */
    public Token getToken(String tokenID) {
        if (tokenID == null) {
            return null;
        }
        try {
            CardData cardData = DataStore.getInstance().getCardById(tokenID);
            if (cardData == null) {
                return null;
            }
            return new Token(cardData);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (DBNotInitialisedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Stores the ID as default before checking it, so the default changes even when
     * NoActiveCardException (card missing or not ACTIVE) or NoMoreTokenException (zero or fewer
     * LUKs) is thrown. A null token or a DB error gives NoCardException instead.
     */
    public void setDefaultoken(Token token) throws NoMoreTokenException, NoActiveCardException, NoCardException {
        try {
            if (token == null) {
                throw new NoCardException();
            }
            ParamStore.getInstance().setDefaultCard(token.getTokenID());
            AppLog.logError(LOGTAG, "Setting default token with tokenid " + token.getTokenID());
            CardData cardData = DataStore.getInstance().getCardById(token.getTokenID());
            int nLUKCount = DataStore.getInstance().countTokens(token.getTokenID());
            if (cardData == null) {
                throw new NoActiveCardException();
            }
            if (cardData.getTokenState() != TokenState.ACTIVE) {
                throw new NoActiveCardException();
            }
            if (nLUKCount <= 0) {
                throw new NoMoreTokenException();
            }
        } catch (SQLException e) {
            AppLog.logError(LOGTAG, "Sql exception");
            throw new NoCardException();
        } catch (DBNotInitialisedException e) {
            AppLog.logError(LOGTAG, "DB not initialised exception");
            throw new NoCardException();
        }
    }
}
