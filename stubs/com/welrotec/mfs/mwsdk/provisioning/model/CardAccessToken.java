// Stand-in for the wallet SDK's access-token result (absent from the tree; no registry serves it): the card id and token list its caller (ManageUBLPayViewModel) reads.
package com.welrotec.mfs.mwsdk.provisioning.model;

import java.util.List;

public class CardAccessToken {
    private final String cardId;
    private final List<Token> tokenList;

    public CardAccessToken(String cardId, List<Token> tokenList) {
        this.cardId = cardId;
        this.tokenList = tokenList;
    }

    public String getCardId() {
        return cardId;
    }

    public List<Token> getTokenList() {
        return tokenList;
    }

    public static class Token {
        private final String id;

        public Token(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
