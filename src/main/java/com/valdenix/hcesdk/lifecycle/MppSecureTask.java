/*
 * Sends a request object to the MPP host and returns the reply parsed as a caller-given class, for
 * AsyncTask subclasses to call from their background work. In direct-connection mode,
 * sendSecureRequest first checks that the session keys and session id are in ParamStore, and runs
 * an app login when they are not. It then wraps the JSON request in a JWE token, posts it through
 * ApiClient, logs in again and resends when the host flags the login as expired or invalid, and
 * decrypts the reply payload. Otherwise the plain JSON goes through the app's MPP callback.
 * performAppLogin writes the keys and session id that sendSecureRequest later reads back from
 * ParamStore.
 */
package com.valdenix.hcesdk.lifecycle;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.valdenix.hcesdk.api.service.ConfigService;
import com.valdenix.hcesdk.api.service.HceApiService;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.apilog.HexUtil;
import com.valdenix.hcesdk.apilog.JweTokenUtil;
import com.valdenix.hcesdk.crypto.DekManager;
import com.valdenix.hcesdk.device.ApiClient;
import com.valdenix.hcesdk.device.DeviceIdGenerator;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.mpp.comm.message.MPPLoginRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPLoginResponse;
import com.valdenix.hcesdk.mpp.comm.message.MPPSecureRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPSecureResponse;
import com.valdenix.hcesdk.storage.ParamStore;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

public abstract class MppSecureTask<T, U, V> extends AsyncTask<T, U, V> {


    final static String TAG = "";

    /**
     * Returns null on every failure: a failed login, a null request, no response, exhausted
     * retries, an empty payload or any exception. Callers must therefore treat null as failure,
     * and cls must match the JSON shape of the reply.
     */
    protected Object sendSecureRequest(Object requestMessage, Class cls) {
        Gson gson = new Gson();
        try {

            if(HceApiService.getInstance().isDirectConnectionToMAP()) {

                byte[] encryptionKey = null;
                byte[] macKey = null;
                // The encryption key, the MAC key and the session id must all be present; if any
                // one is missing a login runs first, and a failed login ends the call with null.
                if (ParamStore.getInstance().getEncEncryptByKek() != null
                        && ParamStore.getInstance().getMacEncryptByKek() != null
                        && ParamStore.getInstance().getSessionId() != null){

                }else{
                    if (!performAppLogin()){
                        return null;
                    }
                }

                // The stored keys are hex strings kept encrypted under the default key, so each
                // call decrypts them and converts them back to raw bytes.
                String encEncryptKey = DekManager.decryptWithDefaultKey(ParamStore.getInstance().getEncEncryptByKek());
                String encMacKey = DekManager.decryptWithDefaultKey(ParamStore.getInstance().getMacEncryptByKek());
                encryptionKey = HexUtil.hexToBytes(encEncryptKey);
                macKey = HexUtil.hexToBytes(encMacKey);

                // This check comes after key loading, so a null request can still cause a login.
                if (requestMessage == null) {
                    return null;
                }

                AppLog.logError(TAG, "Request in JSON format prepared");

                // Trace: loopTimes goes 3→2, 1, 0, -1 across passes, and the loop condition fails
                // once it reaches -1, so the request is sent at most four times.
                int loopTimes = 3; // allows up to four attempts

                MPPSecureResponse data;
                do {
                    loopTimes--;
                    // The session id is read again on every pass, so a login run on the previous
                    // pass puts its new session id into both the token and the request envelope.
                    String jweData = JweTokenUtil.encryptToken(encryptionKey, macKey, ParamStore.getInstance().getSessionId(), "msg", gson.toJson(requestMessage));

                    MPPSecureRequest request = buildSecureRequest(jweData);

                    data = ApiClient.getInstance().getService().secureRequest(request);

                    // A config flag can drop the reply, which then takes the same null path as a
                    // host that sent nothing.
                    if (ConfigService.getInstance().isSimulateHostNoResponse()) {
                        AppLog.logError(TAG, "Discarding response !!!!!!!!!  ");
                        data = null;
                    }

                    if (data == null) {
                        AppLog.logError(TAG, "secureResponse is null");
                        return null;
                    }

                    if (data.isAppLoginExpired() || data.isAppLoginInvalid()) {
                        AppLog.logError(TAG, "application login expired. calling application login task... " + data.getRespCode());
                        // The login result is ignored here; the loop condition re-checks the
                        // response flags to decide whether to resend.
                        performAppLogin();
                    }
                } while ((data.isAppLoginInvalid() || data.isAppLoginExpired()) && loopTimes >= 0);

                // else not appLoginExpired
                if (!data.isAppLoginExpired() && !data.isAppLoginInvalid()) {

                    // Reached either after a clean reply or after the last retry; only a reply
                    // without the login flags has a payload worth decrypting.
                    Gson gson1 = new Gson();

                    if (data.getPayload() == null) {
                        AppLog.logError(TAG, "No secure payload");
                        return null;
                    }

                    // Uses the same keys and the same "msg" label as the request token, then
                    // parses the plaintext as cls.
                    String JWEPayload = JweTokenUtil.decryptToken(encryptionKey, macKey, data.getPayload(), "msg");
                    AppLog.logError(TAG, "decrypted JWE received");
                    return gson1.fromJson(JWEPayload, cls);

                } else {
                    AppLog.logError(TAG, "Give up trying ");
                    return null;
                }
            }else{
                // Without a direct connection, no keys or session are used: the app callback
                // carries the plain JSON both ways.
                String payload = gson.toJson(requestMessage);
                String responsePayload = HceApiService.getInstance().getMppCallback().sendToMpp(payload);
                Object resp = gson.fromJson(responsePayload, cls);
                return resp;
            }
        } catch (Exception e) {
            AppLog.logException(TAG, e.getMessage(), e);
            return null;
        }

    }

    /**
     * The requester id, the current session id and the device-derived client id are read fresh
     * each time the request is built.
     */
    private MPPSecureRequest buildSecureRequest(String jweData) throws DBNotInitialisedException, SQLException {
        MPPSecureRequest request = new MPPSecureRequest();
        request.setRequestorID(KeyConfig.getInstance().getRequesterId());
        request.setSessionID(ParamStore.getInstance().getSessionId());
        request.setClientID(DeviceIdGenerator.getInstance().generateDeviceId());
        request.setPayload(jweData);

        return request;
    }

    /**
     * Returns false when signing, the network call or the host reply fails, and true once the host
     * accepts the login.
     */
    private boolean performAppLogin() throws DBNotInitialisedException, SQLException {

        MPPLoginRequest request = new MPPLoginRequest();

        // The named DEK is RSA-encrypted with the configured public key, so the host can return
        // the session keys encrypted under that DEK.
        String enc = DekManager.encryptRsa("_dek_secure_messaging", KeyConfig.getInstance().getPublicKey());

        request.setEncryptedDEK(enc);

        // The MAC input is these fields joined in this fixed order; changing the order or the set
        // of fields changes the signed value the host checks.
        StringBuilder builder = new StringBuilder();
        builder.append(request.getMessageType())
                .append(request.getVersion())
                .append(request.getRequestorID())
                .append(request.getStan())
                .append(request.getClientID())
                .append(request.getMppPubKeyId())
                .append(request.getEncryptedDEK())
                .append(request.getDatetime());

        String hash = "";
        String mac = "";
        try {
            // The joined text is UTF-8 encoded and then hex-encoded, and the signature is made
            // over that hex string.
            hash = HexUtil.bytesToHex(builder.toString().getBytes("UTF-8"));

            mac = KeyConfig.getInstance().sign(hash);

        } catch (UnsupportedEncodingException e) {
            AppLog.logError(TAG, "error in computing mac");
            return false;
        }

        request.setMac(mac);

        MPPLoginResponse data = null;
        try {
            data = ApiClient.getInstance().getService().login(request);
        } catch (Exception e) {
            AppLog.logException(TAG, e.getMessage(), e);
            return false;
        }


        if (data == null) {
            AppLog.logError(TAG, "ApplicationLoginTask response null");
            return false;
        }

        if (data.isSuccessful()) {
            String decryptMacHex = null;
            String decryptEncHex = null;
            try {
                // Both session keys arrive encrypted under the DEK; they are decrypted with it and
                // stored alongside the new session id, which sendSecureRequest then reads.
                decryptMacHex = DekManager.decryptWithDek("_dek_secure_messaging", data.getMacKey());
                decryptEncHex = DekManager.decryptWithDek("_dek_secure_messaging", data.getEncKey());
                ParamStore.getInstance().setEncEncryptByKek(decryptEncHex);
                ParamStore.getInstance().setMacEncryptByKek(decryptMacHex);
                ParamStore.getInstance().setSessionId(data.getSessionID());

                DekManager.decryptWithDefaultKey(ParamStore.getInstance().getEncEncryptByKek());
                DekManager.decryptWithDefaultKey(ParamStore.getInstance().getMacEncryptByKek());
            } catch (DBNotInitialisedException e) {
                AppLog.logError(TAG, "Error in getting the mac and enc key" + e.toString());
                return true;
            } catch (SQLException e) {
                AppLog.logError(TAG, "Error in getting the mac and enc key" + e.toString());
                return true;
            }

            return true;
        } else {
            AppLog.logError(TAG, "ApplicationLoginTask response error msg: " + data.getError() + " resp code: " + data.getRespCode());
            return false;
        }

    }

}
