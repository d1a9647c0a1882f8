/*
 * Opens the SQLite database file upi.db at schema version 2 through ORMLite, creates the card,
 * token, transaction and parameter tables on first open and applies the change to version 2 on
 * upgrade. Each DAO is built on first request and cached in its field, so DataStore and ParamStore
 * reuse the same instances.
 */
package com.valdenix.hcesdk.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.orm.database.CardData;
import com.valdenix.hcesdk.orm.database.SystemParamData;
import com.valdenix.hcesdk.orm.database.TokenData;
import com.valdenix.hcesdk.orm.database.TransactionData;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Raising this makes SQLite call onUpgrade on existing databases, and each raise needs a
     * matching oldVersion branch there.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "upi.db";
    private final static String TAG = "com.valdenix.hcesdk.g.b";

    private Dao<CardData, Long> cardDao = null;
    private Dao<TokenData, Long> tokenDao = null;
    private Dao<SystemParamData, Long> paramDao = null;
    private Dao<TransactionData, Long> transactionDao = null;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Builds the DAO once and returns the cached one afterwards; the other three getters work the
     * same way.
     */
    public Dao<CardData, Long> getCardDao() throws SQLException {
        if (cardDao == null) {
            cardDao = getDao(CardData.class);
        }
        return cardDao;
    }

    public Dao<SystemParamData, Long> getParamDao() throws SQLException {
        if (paramDao == null) {
            paramDao = getDao(SystemParamData.class);
        }
        return paramDao;
    }


    public Dao<TokenData, Long> getTokenDao() throws SQLException {
        if (tokenDao == null) {
            tokenDao = getDao(TokenData.class);
        }
        return tokenDao;
    }


    public Dao<TransactionData, Long> getTransactionDao() throws SQLException {
        if (transactionDao == null) {
            transactionDao = getDao(TransactionData.class);
        }
        return transactionDao;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Runs only when the database file does not yet exist; a failure on any table aborts
        // creation by rethrowing it as a RuntimeException.
        try {
            TableUtils.createTable(connectionSource, CardData.class);
            TableUtils.createTable(connectionSource, TokenData.class);
            TableUtils.createTable(connectionSource, TransactionData.class);
            TableUtils.createTable(connectionSource, SystemParamData.class);
        } catch (SQLException e) {
            AppLog.logError(TAG, "Can't create database");
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        AppLog.logDebug(DatabaseHelper.class.getName(), "onUpgrade");
        AppLog.logDebug(DatabaseHelper.class.getName(), "oldVersion is " + oldVersion);
        AppLog.logDebug(DatabaseHelper.class.getName(), "newVersion is " + newVersion);


        // A database older than version 2 gets column p added to table `card`; a failing ALTER is
        // only printed, so onUpgrade still returns normally and the new version is recorded.
        if (oldVersion < 2) {
            try {
                this.getCardDao().executeRawNoArgs("ALTER TABLE `card` ADD COLUMN p TEXT DEFAULT NULL;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
