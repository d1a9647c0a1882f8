/*
 * Wraps the ORMLite DAOs from DatabaseHelper in a process-wide singleton that stores cards, tokens
 * and transactions and can wipe them on demand. init must run before getInstance, which otherwise
 * throws DBNotInitialisedException, and the static clearAll and several instance methods reach the
 * tables through that singleton rather than through their own helper. Tokens are stamped with a
 * creation time on insert and removed once their ttl in minutes has passed, and getRemainingLuk
 * weighs the surviving count against the MAX_LUK value from ParamStore. Transactions carry a
 * column "b" flag that getAllTransactions filters on 0 and markTransactionUsed sets to 1, and
 * pruneTransactions trims the table by column "a".
 */
package com.valdenix.hcesdk.storage;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.valdenix.hcesdk.api.Transaction;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.apilog.HexUtil;
import com.valdenix.hcesdk.crypto.ImageCache;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.orm.database.CardData;
import com.valdenix.hcesdk.orm.database.TokenData;
import com.valdenix.hcesdk.orm.database.TransactionData;

import java.io.File;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.spongycastle.crypto.digests.SHA256Digest;

public class DataStore {

        /**
         * Set only by the first init call; while it is null, getInstance throws.
         */
        private static DataStore instance;
        private DatabaseHelper dbHelper;
        private static String TAG = "com.valdenix.hcesdk.g.a";


        /**
         * Only the first call builds the helper and the singleton; later calls, even with another
         * Context, change nothing.
         */
        public static void init(Context context){
            if (instance == null){
                instance = new DataStore(new DatabaseHelper(context));
            }
        }

        /**
         * Public, so a DataStore can wrap any helper, but static methods and methods that call
         * getInstance still use the singleton's helper.
         */
        public DataStore(DatabaseHelper dbHelper) {
            setDbHelper(dbHelper);
        }

        /**
         * Empties the token, card, param and transaction tables in that order, then deletes files
         * in the app's files directory whose names end in ".a", then clears ImageCache. An
         * SQLException from any table stops the method there, leaving later tables, the files and
         * the cache untouched; a failure deleting one file is logged and the loop goes on.
         */
        public static void clearAll(Context ctx) throws SQLException, DBNotInitialisedException {
            AppLog.logDebug(TAG, "Clearing all data in the DB");
            DataStore.getInstance().getDbHelper().getTokenDao().deleteBuilder().delete();
            DataStore.getInstance().getDbHelper().getCardDao().deleteBuilder().delete();
            DataStore.getInstance().getDbHelper().getParamDao().deleteBuilder().delete();
            DataStore.getInstance().getDbHelper().getTransactionDao().deleteBuilder().delete();

            File dir = ctx.getFilesDir();
            File[] fileList = dir.listFiles();

            if (fileList != null) {

                for (int i = 0; i < fileList.length; i++) {
                    // The else below pairs with this if, so files not ending in ".a" are only
                    // logged as kept.
                    if (fileList[i].getName().endsWith(".a"))
                    try {
                        AppLog.logError(TAG, "Deleting : " + fileList[i].getName());
                        fileList[i].delete();
                    } catch (Exception e) {
                        AppLog.logError(TAG, "Exception in deleting : " + fileList[i].getName());
                    }
                    else {
                        AppLog.logDebug(TAG, "Keeping : " + fileList[i].getName());
                    }
                }
            } else {
                // listFiles returns null when the directory can't be listed; no file is removed
                // then, but the cache is still cleared.
                AppLog.logError(TAG, "Null file names");
            }

            ImageCache.clearAll();
        }

        public static DataStore getInstance() throws DBNotInitialisedException {
            if (DataStore.instance == null)
                throw new DBNotInitialisedException();

            return DataStore.instance;
        }

        public void updateToken(TokenData token) throws SQLException {

            getDbHelper().getTokenDao().update(token);
        }

        /**
         * Counts token rows whose column "b" equals pan; expired tokens are included unless
         * purgeExpiredTokens ran first.
         */
        public int countTokens(String pan) throws SQLException {
            List<TokenData> tokens = getDbHelper().getTokenDao().query(
                    getDbHelper().getTokenDao().queryBuilder().where().eq("b", pan).prepare());
            if (tokens == null) {
                return 0;
            } else {
                return tokens.size();
            }
        }

        /**
         * Purges expired tokens, counts the rest for pan and subtracts that count from
         * ParamStore's MAX_LUK, never going below zero: with MAX_LUK 3 and one live token the
         * result is 2, with five live tokens it is 0. A failed MAX_LUK read sets maxLuk to 0, so
         * the result is then 0.
         */
        public int getRemainingLuk(String pan) {
            int count = 0;

            // the count stays 0 when purging or counting fails
            try {
                DataStore.getInstance().purgeExpiredTokens();
                count = DataStore.getInstance().countTokens(pan);
            } catch (SQLException e) {
            } catch (DBNotInitialisedException e) {
            }

            int maxLuk;

            try {
                // getMaxLuk already returns 3 when the stored value is missing or not a number;
                // only database and initialisation errors reach the catches below.
                maxLuk = ParamStore.getInstance().getMaxLuk();
            } catch (DBNotInitialisedException e) {
                AppLog.logError(TAG, "Failed to get max luk from db");
                maxLuk = 0;
            } catch (SQLException e) {
                AppLog.logError(TAG, "Failed to get max luk from db");
                maxLuk = 0;
            }

            return Math.max(maxLuk - count, 0);
        }

        /**
         * True when at least one card row has column "b" equal to pan.
         */
        public boolean cardExists(String pan) throws SQLException {
            List<CardData> cards = getDbHelper().getCardDao().query(
                    getDbHelper().getCardDao().queryBuilder().where().eq("b", pan).prepare());
            if (cards == null || cards.size() == 0) {
                return false;
            }
            return true;
        }

        /**
         * Loads every token and deletes each one whose creation time lies more than ttl minutes
         * before now, one delete per row. Example: with ttl 30, a token created 45 minutes ago has
         * createDT before the cut-off of now minus 30 minutes and is removed; one created 10
         * minutes ago stays.
         */
        public void purgeExpiredTokens() throws SQLException {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yy HH:mm:ss");

            PreparedQuery<TokenData> preparedQuery = getDbHelper().getTokenDao().queryBuilder().prepare();
            List<TokenData> list = getDbHelper().getTokenDao().query(preparedQuery);

            for (TokenData token : list) {
                // ttl is in minutes
                Date removeDT = new Date(System.currentTimeMillis() - (token.getTtl() * 60 * 1000));
                if (token.getCreateDT().before(removeDT)) {
                    getDbHelper().getTokenDao().delete(token);
                }
            }
        }

        public List<TokenData> getAllTokens() throws SQLException {
            return getDbHelper().getTokenDao().queryForAll();
        }

        /**
         * Overwrites any createDT on the passed object with the current time; purgeExpiredTokens
         * measures ttl from this stamp.
         */
        public void createToken(TokenData tokenData) throws SQLException {
            tokenData.setCreateDT(new Date());
            getDbHelper().getTokenDao().create(tokenData);
        }

        public void updateCard(CardData card) throws SQLException {
            getDbHelper().getCardDao().update(card);
        }

        /**
         * Returns the first token whose column "b" equals tokenId, or null when none matches.
         */
        public TokenData getTokenById(String tokenId) throws SQLException {
            return getDbHelper().getTokenDao().queryForFirst(getDbHelper().getTokenDao().queryBuilder().where().eq("b", tokenId).prepare());
        }

        /**
         * Matches column "b" of the card table, the same column that cardExists and
         * deleteCardsAndTransactions compare against pan.
         */
        public CardData getCardById(String tokenId) throws SQLException {
            return getDbHelper().getCardDao().queryForFirst(getDbHelper().getCardDao().queryBuilder().where().eq("b", tokenId).prepare());
        }

        public List<CardData> getAllCards() throws SQLException {
            return getDbHelper().getCardDao().queryForAll();
        }

        /**
         * Deletes cards with column "b" equal to pan, then transactions with column "c" equal to
         * pan; these are separate statements, so a failure in the second leaves the cards already
         * removed.
         */
        public void deleteCardsAndTransactions(String pan) throws SQLException {

            DeleteBuilder<CardData, Long> delCardQuery = getDbHelper().getCardDao().deleteBuilder();

            delCardQuery.where().eq("b", pan);
            delCardQuery.delete();

            DeleteBuilder<TransactionData, Long> delTransQuery = getDbHelper().getTransactionDao().deleteBuilder();
            delTransQuery.where().eq("c", pan);
            delTransQuery.delete();
        }

        public ArrayList<TransactionData> getAllTransactions() throws SQLException {
            // Only rows whose column "b" is 0 are returned, that is, those markTransactionUsed has
            // not yet set to 1.
            List<TransactionData> trans = getDbHelper().getTransactionDao().query(getDbHelper().getTransactionDao().queryBuilder().where().eq("b", 0).prepare());
            ArrayList<TransactionData> array = new ArrayList<TransactionData>(trans);
            return array;
        }

        public DatabaseHelper getDbHelper() {
            return dbHelper;
        }

        /**
         * Hex-decodes the PAN, hashes it with SHA-256 and looks for a card whose column "k" holds
         * the upper-case hex of that digest. Null or blank input returns false without a lookup,
         * and a database error is logged and also gives false.
         */
        public boolean hasPan(String pan) {
            if (pan == null) {
                AppLog.logError(TAG, "null pan");
                return false;
            }
            if (pan.trim().isEmpty()) {
                AppLog.logError(TAG, "empty pan string");
                return false;
            }

            SHA256Digest digest = new SHA256Digest();

            // pad odd-length PAN to a whole number of bytes
            if ((pan.length() % 2) == 1)
                pan += "F";
            // Example: a 19-digit PAN becomes 20 hex digits here and decodes to 10 bytes, while a
            // 16-digit PAN is left as is and decodes to 8 bytes.
            byte[] bytes = HexUtil.hexToBytes(pan);

            byte[] digestBytes = new byte[digest.getDigestSize()];

            digest.update(bytes, 0, bytes.length);
            digest.doFinal(digestBytes, 0);

            // The 32 digest bytes give 64 upper-case hex characters, which is the form a stored
            // column "k" value must have to match.
            String hash = HexUtil.bytesToHex(digestBytes).toUpperCase();
            CardData card = null;
            try {
                card = getDbHelper().getCardDao().queryForFirst(
                        getDbHelper().getCardDao().queryBuilder().where().eq("k", hash).prepare());
            } catch (Exception e) {
                AppLog.logError(TAG, "Error in db exception");
            }
            if (card == null) {
                return false;
            } else
                return true;
        }

        /**
         * Logs and rethrows any SQLException from the insert, so callers still see the failure.
         */
        public void createCard(CardData cardData) throws SQLException {

            AppLog.logDebug(TAG, "In createCard token ID : " + cardData.getTokenID());
            try {

                getDbHelper().getCardDao().create(cardData);
            } catch (SQLException e) {
                e.printStackTrace();
                AppLog.logError(TAG, "Create card exception + " + e.getMessage());
                throw e;
            }
        }

        /**
         * Builds a subquery of the numTransToKeep highest column "a" values and deletes every
         * transaction whose "a" is not among them. Example: with 80 rows and numTransToKeep 50,
         * the 30 rows with the lowest "a" are removed.
         */
        public void pruneTransactions(long numTransToKeep) throws SQLException {
            QueryBuilder<TransactionData, Long> builder = getDbHelper().getTransactionDao().queryBuilder();
            builder.orderBy("a", false);
            builder.limit(numTransToKeep);
            builder.selectColumns("a");

            DeleteBuilder<TransactionData, Long> deleteBuilder = getDbHelper().getTransactionDao().deleteBuilder();
            deleteBuilder.where().notIn("a", builder);
            deleteBuilder.delete();
        }

        /**
         * Reads the DEFAULT_CARD parameter and looks the card up by column "b"; returns null when
         * the parameter is unset, when no card matches or when either store fails.
         */
        public CardData getDefaultCard() {
            CardData defaultCard = null;
            try {
                String tokenReference = ParamStore.getInstance().getDefaultCard();
                if (tokenReference != null) {
                    defaultCard = (CardData) DataStore.getInstance().getCardById(tokenReference);
                }
            } catch (DBNotInitialisedException e) {
            } catch (SQLException e) {
            }
            return defaultCard;
        }

        /**
         * Inserts through the singleton's helper, so it throws DBNotInitialisedException before
         * init even when called on an instance.
         */
        public void insertTransaction(TransactionData td) throws DBNotInitialisedException, SQLException {
            DataStore.getInstance().getDbHelper().getTransactionDao().create(td);
        }

        /**
         * Returns up to count transactions ordered by column "a" descending, each wrapped in a
         * Transaction; a count of zero or less yields an empty list without a query.
         */
        public ArrayList<Transaction> getRecentTransactions(int count) throws DBNotInitialisedException, SQLException {

            ArrayList<Transaction> array = new ArrayList<Transaction>();


            if (count > 0) {
                QueryBuilder<TransactionData, Long> builder = getDbHelper().getTransactionDao().queryBuilder();
                builder.orderBy("a", false);
                builder.limit((long) count);

                List<TransactionData> transList = getDbHelper().getTransactionDao().query(builder.prepare());
                if (transList != null && !transList.isEmpty()) {
                    for (TransactionData transData : transList) {
                        Transaction trans = new Transaction(transData);
                        array.add(trans);
                    }
                }
            }
            return array;
        }

        public void deleteTokens(String pan) throws SQLException {
            DeleteBuilder<TokenData, Long> deleteBuilder = getDbHelper().getTokenDao().deleteBuilder();
            deleteBuilder.where().eq("b", pan);
            deleteBuilder.delete();
        }

        /**
         * A null argument is a no-op; otherwise the row is deleted through the singleton's helper.
         */
        public void deleteToken(TokenData td) throws SQLException, DBNotInitialisedException {
            if (td == null)
                return;

            DataStore.getInstance().getDbHelper().getTokenDao().delete(td);
        }

        public ArrayList<CardData> getCards() throws SQLException {
            PreparedQuery<CardData> preparedQuery = getDbHelper().getCardDao().queryBuilder().prepare();
            List<CardData> cardList = getDbHelper().getCardDao().query(preparedQuery);
            ArrayList<CardData> array = new ArrayList<>(cardList);
            return array;
        }

        public void setDbHelper(DatabaseHelper dbHelper) {
            this.dbHelper = dbHelper;
        }

        /**
         * Sets column "b" to 1 on every transaction whose column "c" equals trans's token ID, not
         * only on the passed row, which removes them all from getAllTransactions.
         */
        public void markTransactionUsed(TransactionData trans) throws SQLException {
            UpdateBuilder<TransactionData, Long> builder = getDbHelper().getTransactionDao().updateBuilder();

            builder.updateColumnValue("b", 1);
            builder.where().eq("c", trans.getTokenID());
            builder.update();
        }

        /**
         * Returns the ATC of the first transaction the query yields for the card's token ID in
         * column "c", with no ordering applied. Null when the card or its token ID is null or when
         * no transaction matches.
         */
        public String getLastAtc(CardData card) throws SQLException {
            String atc = null;
            if ((card != null)) {
                String tokenId = card.getTokenID();
                if ((tokenId != null)) {
                    QueryBuilder<TransactionData, Long> builder = getDbHelper().getTransactionDao().queryBuilder();
                    builder.where().eq("c", tokenId);
                    List<TransactionData> transList = builder.query();
                    if (transList != null && !transList.isEmpty()) {
                        TransactionData trans = transList.get(0);
                        if (trans != null)
                            atc = trans.getAtc();
                    }
                }
            }
            return atc;
        }
    }
