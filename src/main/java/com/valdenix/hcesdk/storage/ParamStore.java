/*
 * Keeps named string settings as rows of the SystemParamData table, where column "b" holds the
 * name, and offers typed getters and setters over them. Every read goes through getParam or
 * getDateParam, which return null for an unknown name, and every write goes through putParam or
 * putDateParam, which update the existing row or create one. All access reaches the table through
 * DataStore's singleton, so DataStore.init must have run first or DBNotInitialisedException is
 * thrown. Integer settings are parsed on read with a fallback for each setting, and dates are
 * stored as text in a fixed fourteen-digit pattern.
 */
package com.valdenix.hcesdk.storage;

import com.valdenix.hcesdk.apdu.TransactionContext;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.orm.database.SystemParamData;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ParamStore {

    static final String TAG = "com.valdenix.hcesdk.g.c";
    /**
     * Created lazily by getInstance and holds no state of its own; the data lives in the database.
     */
    static ParamStore instance;
    /**
     * Shared by putDateParam and getDateParam; the pattern writes year, month, day, 24-hour hour,
     * minute and second as 14 digits, and Locale.US keeps them ASCII digits whatever the device
     * locale.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    /**
     * Never throws, unlike DataStore.getInstance; an uninitialised store only shows up at the
     * first database access inside a getter or setter.
     */
    public static ParamStore getInstance() {
        if (instance == null)
            instance = new ParamStore();

        return instance;
    }

    /**
     * Falls back to defaultValue when the setting is missing or not an integer, but database
     * errors still propagate because getParam runs outside the try. Example: "200" gives 200,
     * while "abc" or no row gives defaultValue.
     */
    public int getMaxTransLogToKeep(int defaultValue) throws DBNotInitialisedException, SQLException {
        String value = getParam("MAX_TRANS_LOG_TO_KEEP");
        int i = defaultValue;
        try {
            i = Integer.parseInt(value);
        } catch (Exception e) {
            i = defaultValue;
        }
        return i;
    }

    /**
     * Returns -1 for a missing or non-numeric value and also for database or initialisation
     * errors, because getParam is called inside a try that catches every Exception.
     */
    public int getReencryptMins() throws SQLException, DBNotInitialisedException {
        int i = -1;
        try {
            i = Integer.parseInt(getParam("DB_REENCRYPT_MINS"));
        } catch (Exception e) {
            i = -1;
        }
        return i;
    }

    /**
     * Returns the stored token ID, or null when setDefaultCard has never stored one.
     */
    public String getDefaultCard() throws SQLException, DBNotInitialisedException {
        String value = getParam("DEFAULT_CARD");
        if (value == null)
            return null;
        else
            return value;
    }

    public String getDeviceId() throws SQLException, DBNotInitialisedException {
        // Reads the same DEVICDE_ID key that setDeviceId writes; names are compared exactly.
        String value = getParam("DEVICDE_ID");
        return value;
    }

    public void setMaxTransLogToKeep(int value) throws DBNotInitialisedException, SQLException {
        putParam("MAX_TRANS_LOG_TO_KEEP", Integer.toString(value));
    }

    public String getDek2EncryptByKek() throws SQLException, DBNotInitialisedException {
        String value = getParam("DEK2_ENCRYPT_BY_KEK");
        return value;

    }

    public void setEncEncryptByKek(String encKey) throws SQLException, DBNotInitialisedException {
        putParam("ENC_ENCRYPT_BY_KEK", encKey);
    }

    public void setMacEncryptByKek(String macKey) throws SQLException, DBNotInitialisedException {
        putParam("MAC_ENCRYPT_BY_KEK", macKey);
    }

    public void setFp(String fp) throws DBNotInitialisedException, SQLException {
        putParam("FP", fp);
    }

    public void setHostUrl(String url) throws DBNotInitialisedException, SQLException {
        putParam("HOSTURL", url);
    }

    public void setPublicKeyExponent(String exp) throws DBNotInitialisedException, SQLException {
        putParam("PUBLICKEY_EXPONENT", exp);
    }

    public void setPublicKeyId(String id) throws DBNotInitialisedException, SQLException {
        putParam("PUBLICKEY_ID", id);
    }

    public String getPublicKeyExponent() throws DBNotInitialisedException, SQLException {
        String value = getParam("PUBLICKEY_EXPONENT");
        return value;
    }

    public void setRequesterId(String id) throws DBNotInitialisedException, SQLException {
        putParam("REQUESTERID", id);
    }

    public void setSaltForKek(String salt) throws SQLException, DBNotInitialisedException {
        putParam("SALT_FOR_KEK", salt);
    }

    public void setSessionId(String id) throws SQLException, DBNotInitialisedException {
        putParam("SESSION_ID", id);
    }

    public void setWalleId(String id) throws DBNotInitialisedException, SQLException {
        putParam("WALLEID", id);
    }

    public String getSaltForKek() throws SQLException, DBNotInitialisedException {
        String value = getParam("SALT_FOR_KEK");
        return value;
    }

    public String getSessionId() throws SQLException, DBNotInitialisedException {
        String value = getParam("SESSION_ID");
        return value;
    }

    public String getWalleId() throws DBNotInitialisedException, SQLException {
        String value = getParam("WALLEID");
        return value;
    }

    /**
     * True only when an FP row exists and its value is non-null.
     */
    public boolean hasFp() throws DBNotInitialisedException, SQLException {
        String fp = getParam("FP");
        if (fp != null)
            return true;
        else
            return false;
    }

    public void setReencryptMins(int mins) throws SQLException, DBNotInitialisedException {
        putParam("DB_REENCRYPT_MINS", Integer.toString(mins));
    }

    /**
     * TransactionContext is notified only after the value is stored; if putParam throws, no
     * notification happens.
     */
    public void setDefaultCard(String tokenId) throws SQLException, DBNotInitialisedException {
        putParam("DEFAULT_CARD", tokenId);
        TransactionContext.notifyDefaultCardSet(tokenId);
    }

    public void setDeviceId(String id) throws SQLException, DBNotInitialisedException {
        putParam("DEVICDE_ID", id);
    }

    public String getDek1EncryptByKek() throws SQLException, DBNotInitialisedException {
        String value = getParam("DEK1_ENCRYPT_BY_KEK");
        return value;
    }

    public void setDek2EncryptByKek(String dek) throws SQLException, DBNotInitialisedException {
        putParam("DEK2_ENCRYPT_BY_KEK", dek);
    }

    public String getEncEncryptByKek() throws SQLException, DBNotInitialisedException {
        String value = getParam("ENC_ENCRYPT_BY_KEK");
        return value;
    }

    public String getMacEncryptByKek() throws SQLException, DBNotInitialisedException {
        String value = getParam("MAC_ENCRYPT_BY_KEK");
        return value;
    }

    public String getFp() throws DBNotInitialisedException, SQLException {
        String value = getParam("FP");
        return value;
    }

    public String getHostUrl() throws DBNotInitialisedException, SQLException {
        String value = getParam("HOSTURL");
        return value;
    }

    /**
     * Catches every Exception, including database and initialisation failures, so it declares no
     * checked exceptions and returns -1 on any of them.
     */
    public int getHousekeepMins() {
        int i = -1;
        try {
            i = Integer.parseInt(getParam("HOUSEKEEP_MINS"));
        } catch (Exception e) {
            i = -1;
        }
        return i;
    }

    /**
     * Defaults to 3 when the value is missing or not an integer, so "5" gives 5 and no row gives
     * 3. Database errors from getParam propagate, and DataStore.getRemainingLuk turns them into 0.
     */
    public int getMaxLuk() throws DBNotInitialisedException, SQLException {
        int i = 3;
        String value = getParam("MAX_LUK");
        try {
            i = Integer.parseInt(value);
        } catch (Exception e) {
            i = 3;
        }
        return i;
    }

    public void setRequesterKey(String key) throws DBNotInitialisedException, SQLException {
        putParam("REQUESTER_KEY", key);
    }

    public String getPublicKeyModulus() throws DBNotInitialisedException, SQLException {
        String value = getParam("PUBLICKEY_MODULUS");
        return value;
    }

    public String getPublicKeyId() throws DBNotInitialisedException, SQLException {
        String value = getParam("PUBLICKEY_ID");
        return value;
    }

    public String getRequesterKey() throws DBNotInitialisedException, SQLException {
        String value = getParam("REQUESTER_KEY");
        return value;
    }

    public String getRequesterId() throws DBNotInitialisedException, SQLException {
        String value = getParam("REQUESTERID");
        return value;
    }

    /**
     * Looks up the first row whose column "b" equals paramName and returns its value, or null when
     * there is no such row.
     */
    private String getParam(String paramName) throws SQLException, DBNotInitialisedException {

        SystemParamData param = DataStore.getInstance().getDbHelper().getParamDao().queryForFirst(DataStore.getInstance().getDbHelper().getParamDao().queryBuilder().where().eq("b", paramName).prepare());

        if (param == null)
            return null;

        return param.getValue();
    }

    public void setMaxLuk(int LukValue) throws DBNotInitialisedException, SQLException {
        putParam("MAX_LUK", Integer.toString(LukValue));
    }

    public void setDek1EncryptByKek(String dek) throws SQLException, DBNotInitialisedException {
        putParam("DEK1_ENCRYPT_BY_KEK", dek);
    }

    public Date getLastDbEncrypt() throws DBNotInitialisedException, SQLException {
        return getDateParam("LAST_DB_ENCRYPT");

    }

    public void setPublicKeyModulus(String mod) throws DBNotInitialisedException, SQLException {
        putParam("PUBLICKEY_MODULUS", mod);
    }

    public void setLastDbEncrypt(Date date) throws DBNotInitialisedException, SQLException {
        putDateParam("LAST_DB_ENCRYPT", date);
    }

    public void setHousekeepMins(int mins) throws DBNotInitialisedException, SQLException {
        putParam("HOUSEKEEP_MINS", Integer.toString(mins));
    }

    /**
     * Does the same upsert as putParam, but first turns the value into the 14-digit text of
     * dateFormat.
     */
    private void putDateParam(String paramname, Date value) throws SQLException, DBNotInitialisedException {

        SystemParamData param = DataStore.getInstance().getDbHelper().getParamDao().queryForFirst(DataStore.getInstance().getDbHelper().getParamDao().queryBuilder().where().eq("b", paramname).prepare());
        if (param == null)
            param = new SystemParamData(paramname, dateFormat.format(value));
        else
            param.setValue(dateFormat.format(value));

        DataStore.getInstance().getDbHelper().getParamDao().createOrUpdate(param);
    }

    /**
     * Returns null both when the row is missing and when its text does not parse; a parse failure
     * is only logged.
     */
    private Date getDateParam(String paramName) throws SQLException, DBNotInitialisedException {

        SystemParamData param = DataStore.getInstance().getDbHelper().getParamDao().queryForFirst(DataStore.getInstance().getDbHelper().getParamDao().queryBuilder().where().eq("b", paramName).prepare());
        Date dt = null;
        if (param == null)
            return null;
        else {
            try {
                dt = dateFormat.parse(param.getValue());

            } catch (ParseException e) {
                AppLog.logError(TAG, "failed to parse last record date");
            }
        }
        return dt;
    }

    /**
     * Reads the existing row by name so that an update replaces its value in place, and a name
     * seen for the first time gets a new row.
     */
    private void putParam(String paramname, String value) throws SQLException, DBNotInitialisedException {

        SystemParamData param = DataStore.getInstance().getDbHelper().getParamDao().queryForFirst(DataStore.getInstance().getDbHelper().getParamDao().queryBuilder().where().eq("b", paramname).prepare());
        if (param == null)
            param = new SystemParamData(paramname, value);
        else
            param.setValue(value);

        // createOrUpdate chooses between insert and update by the object's id, which is why the
        // existing row is fetched first instead of always building a new object.
        DataStore.getInstance().getDbHelper().getParamDao().createOrUpdate(param);
    }
}
