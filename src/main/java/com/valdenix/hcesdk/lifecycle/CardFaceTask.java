/*
 * Downloads the card face for one card face id over the secure request channel, caches it on the
 * device and reports the outcome to a callback. doInBackground runs fetchCardFace, which sends an
 * MPPCardfaceRequest and compares the response code with a string that decodeValue builds at run
 * time. On a match it stores layout values in the "CardImageCacheFile" shared preferences and
 * writes the Base64-decoded image to a private file named by CardImageLoader.cardKey.
 * onPostExecute passes the Boolean to deliverResult, which calls the callback and, on success, the
 * registered card image notifier. The static counters and tables are shared by every instance, and
 * the tables are filled once when the class is initialized.
 */
package com.valdenix.hcesdk.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.valdenix.hcesdk.api.service.HceApiService;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.mpp.comm.message.MPPCardfaceRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPCardfaceResponse;
import com.valdenix.hcesdk.apilog.CardImageLoader;
import com.valdenix.hcesdk.apilog.AppLog;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Async task to bring the card image.
 */

public class CardFaceTask extends MppSecureTask {
    /**
     * Sent as the request's card face id, lowercased to build preference keys and the image file
     * name, and quoted in the comms-error message and the notifier call.
     */
    String cardfaceId;
    /**
     * Receives either a failure message or success with an empty string; deliverResult calls it
     * exactly once per result it is given.
     */
    StatusCallback<String,String> callback;
    static final String TAG5 = "";

    /**
     * Only stores the arguments; no request is made until the task runs.
     */
    public CardFaceTask(String cardfaceId, StatusCallback<String,String> callback){
        this.cardfaceId = cardfaceId;
        this.callback = callback;
    }


    /**
     * Returns false when the request throws, the response is null, its code is null or its code
     * does not match the decoded value; each of these becomes the "Failed to get card face"
     * message in deliverResult.
     */
    protected Boolean fetchCardFace(Void ...v) {

        MPPCardfaceResponse cardFaceCallback;

        try  {

            //create card face request
            MPPCardfaceRequest cardfaceReq = new MPPCardfaceRequest();
            cardfaceReq.setCardfaceId(cardfaceId);
            // sendSecureRequest is inherited from MppSecureTask; any exception it throws,
            // including a failed cast of its result, is logged under TAG5 and turned into false.
            cardFaceCallback = (MPPCardfaceResponse) sendSecureRequest(cardfaceReq, MPPCardfaceResponse.class);
        } catch (Exception e) {
            AppLog.logException(TAG5, e.getMessage(), e);
            return false;
        }

        if(cardFaceCallback == null){
            int counter = indexA + 117;
            indexB = counter % 128;
            AppLog.logError(TAG5, "Getcard face "+null);
            return false;
        }

        // Checked before the comparison below so equalsIgnoreCase is never called on a null code.
        if(cardFaceCallback.getRespCode() == null){
            int counter = indexB + 93;
            indexA = counter % 128;
            if (counter % 2 != 0) {
                AppLog.logError(TAG5, "Get card face response code " + null);
                ((Object) null).hashCode();
                throw null;
            }
            AppLog.logError(TAG5, "Get card face response code " + null);
            return false;
        }

        // arguments of the expected response code
        int lengthKey = -111 - (ViewConfiguration.getTouchSlop() >> 8);
        int offset = -620324061 - Color.rgb(0, 0, 0);
        short shift = (short) (ExpandableListView.getPackedPositionType(0L) + 82);
        byte mask = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 20);
        int charKey = -1272875743 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object decoded[] = new Object[1];
        // The five arguments come from platform calls and constants; decodeValue writes the
        // expected response code string into decoded[0].
        decodeValue(lengthKey, offset, shift, mask, charKey, decoded);
        // The match ignores case; intern does not change the result of the comparison.
        if (!cardFaceCallback.getRespCode().equalsIgnoreCase(((String) decoded[0]).intern()))
        {
            AppLog.logError(TAG5, "Get card face response error msg: resp code: "+cardFaceCallback.getRespCode());
            int counter = indexB + 117;
            indexA = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        else
        {
            // Declared outside the try so the finally block can close the stream even when writing
            // throws.
            OutputStream fos = null;
            boolean writeFailed = false;
            try
            {
                // Needs HceApiService to hold a context already, because both the preferences and
                // the image file live under that context in private mode.
                SharedPreferences pref = HceApiService.getInstance().getContext().getSharedPreferences("CardImageCacheFile", Context.MODE_PRIVATE);
                SharedPreferences.Editor preEditor = pref.edit();
                // Lowercasing makes the keys independent of the id's case, so "AB12" and "ab12"
                // read and write the same entries.
                String id = cardfaceId.toLowerCase();
                String cardFileName = CardImageLoader.cardKey(id).toLowerCase();
                // The color is stored with a "#" prefix, so a response color of "FF0000" is saved
                // as "#FF0000".
                preEditor.putString("color_" + id, "#" + cardFaceCallback.getColor());
                // Integer.parseInt throws NumberFormatException for a non-numeric type; only
                // IOException is caught here, so that exception leaves fetchCardFace.
                preEditor.putInt("type_" + id, Integer.parseInt(cardFaceCallback.getType()));
                preEditor.putString("" + id, cardFaceCallback.getPanPosX());
                preEditor.putString("" + id, cardFaceCallback.getPanPosY());
                preEditor.putString("" + id, cardFaceCallback.getPanFontSize());
                preEditor.putString("x_name_" + id, cardFaceCallback.getNamePosX());
                preEditor.putString("y_name_" + id, cardFaceCallback.getNamePosY());
                preEditor.putString("name_font_" + id, cardFaceCallback.getNameFontSize());
                // Base64.decode throws IllegalArgumentException on malformed data, which is also
                // not caught by the IOException handler.
                byte headerImg[] = Base64.decode(cardFaceCallback.getData(), Base64.DEFAULT);
                // Opening in private mode replaces any earlier image file with the same name.
                fos = HceApiService.getInstance().getContext().openFileOutput(cardFileName, Context.MODE_PRIVATE);

                fos.write(headerImg);
                fos.flush();
                fos.close();
                // The file-name entry is added only after the image bytes are written and the
                // stream closed, and commit writes the preferences synchronously, so the entry is
                // present only when the file was written.
                preEditor.putString(cardFileName, cardFileName);
                preEditor.commit();
                SharedPreferences preferences = HceApiService.getInstance().getContext().getSharedPreferences("CardImageCacheFile", Context.MODE_PRIVATE);
                preferences.getString(cardFileName, null);
                return true;
            } catch (IOException e)
            {
                // Marks the failure so the finally block knows the write did not finish.
                e.getMessage();
                writeFailed = true;
            } finally
            {
                // Closes the stream whenever it was opened; IOExceptions from this close are
                // ignored.
                if (fos != null)
                    try
                    {
                        fos.flush();
                        fos.close();
                        if (writeFailed)
                        {
                            int counter = indexB + 103;
                            indexA = counter % 128;
                        }
                    } catch (IOException ie)
                    {
                        ie.getMessage();
                    }
            }

        }
        return true;
    }


    @Override
    protected Object doInBackground(Object[] params) {
        int before = indexB + 89;
        indexA = before % 128;
        Boolean result = fetchCardFace((Void[]) params);
        int after = indexA + 89;
        indexB = after % 128;
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        int before = indexA + 15;
        indexB = before % 128;
        int parity = before % 2;
        deliverResult((Boolean) result);
        if (parity == 0) {
            int crash = 29 / 0;
        }
        int after = indexA + 109;
        indexB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }


    /**
     * Maps the result to the callback: null gives a comms-error message naming cardfaceId, false
     * gives a generic failure, and true gives success followed by the image notification.
     */
    protected void deliverResult(Boolean success) {
        int counter = indexA + 31;
        indexB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }

        // if the comms fail then the result will be null
        if (success == null) {
            callback.failure("Comms error downloading card face [cardface index] :  "+cardfaceId);
        } else if (!success){
            int failCounter = indexB + 43;
            indexA = failCounter % 128;
            callback.failure("Failed to get card face");
        } else {
            callback.success("");
            // The notifier is optional; with none registered, the callback has still been told
            // success and only an error is logged.
            if(HceApiService.getInstance().getCardImageNotifier() != null) {
                int notifyCounter = indexB + 7;
                indexA = notifyCounter % 128;
                if (notifyCounter % 2 != 0) {
                    HceApiService.getInstance().getCardImageNotifier().imageReady(cardfaceId);
                    ((Object) null).hashCode();
                    throw null;
                }
                HceApiService.getInstance().getCardImageNotifier().imageReady(cardfaceId);
            }else{
                AppLog.logError(TAG5, "there are no the registered iagre ready");
            }
        }
    }

    /**
     * Builds a string and stores it in result[0]. A reflectively resolved method turns lengthKey
     * and seedMix into a length; -1 means the length is read from byteTable or shortTable. For a
     * positive length, a second resolved method supplies the first character and each later one is
     * built from the previous character. A length of zero or less yields an empty string.
     */
    private static void decodeValue(int lengthKey, int offset, short shift, byte mask, int charKey, Object result[])
    {
        PositionHolder holder = new PositionHolder();
        StringBuilder builder = new StringBuilder();
        int mix = seedMix;
        int length;
        try
        {
            Object args[] = new Object[2];
            args[0] = lengthKey;
            args[1] = mix;
            // getCached returns null until the method has been resolved; resolve then builds it,
            // with a name from decodeName.
            Object cached = MethodLookup.getCached(-1536757839);
            if (cached == null)
            {
                int first = TextUtils.getTrimmedLength("") + 184;
                int second = 16777222 + Color.rgb(0, 0, 0);
                char key = (char) Color.alpha(0);
                byte nameKey = encodedBytes[0];
                cached = MethodLookup.resolve(first, second, key, 436898351, false, decodeName(nameKey, nameKey, nameKey), new Class[]{int.class, int.class});
            }
            length = (Integer) ((Method) cached).invoke(null, args);
        }
        catch (Throwable t)
        {
            // Method.invoke wraps errors in InvocationTargetException; the cause is unwrapped and
            // rethrown unchecked so the original exception reaches the caller.
            Throwable cause = t.getCause();
            throw rethrow(cause != null ? cause : t);
        }

        // Remembered because it also decides below whether the start position gets one extra step.
        boolean useTable = length == -1;
        if (useTable)
        {
            byte table[] = byteTable;
            if (table != null)
            {
                int count = table.length;
                byte decodedTable[] = new byte[count];
                for (int index = 0; index < count; index++)
                {
                    byte value = table[index];
                    byte decodedByte;
                    try
                    {
                        Object args[] = {(int) value};
                        Object cached = MethodLookup.getCached(1027704143);
                        if (cached == null)
                        {
                            cached = MethodLookup.resolve(Color.alpha(0) + 344, 6 - View.getDefaultSize(0, 0), (char) (MotionEvent.axisFromString("") + 1), -2094145327, false, "", new Class[]{int.class});
                        }
                        decodedByte = (Byte) ((Method) cached).invoke(null, args);
                    }
                    catch (Throwable t)
                    {
                        Throwable cause = t.getCause();
                        throw rethrow(cause != null ? cause : t);
                    }
                    decodedTable[index] = decodedByte;
                }
                table = decodedTable;
            }
            // Only tests whether the table exists; the length is then read from the original
            // byteTable at the index the resolved method returns.
            if (table != null)
            {
                int counter = stateB + 15;
                stateA = counter % 128;
                byte source[] = byteTable;
                int boundary = boundarySeed;
                int tableIndex;
                try
                {
                    Object args[] = new Object[2];
                    args[0] = offset;
                    args[1] = boundary;
                    Object cached = MethodLookup.getCached(-1536757839);
                    if (cached == null)
                    {
                        int first = -16777032 - Color.rgb(0, 0, 0);
                        int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                        char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        byte nameKey = encodedBytes[0];
                        cached = MethodLookup.resolve(first, second, key, 436898351, false, decodeName(nameKey, nameKey, nameKey), new Class[]{int.class, int.class});
                    }
                    tableIndex = (Integer) ((Method) cached).invoke(null, args);
                }
                catch (Throwable t)
                {
                    Throwable cause = t.getCause();
                    throw rethrow(cause != null ? cause : t);
                }
                // The byte cast keeps this length in -128..127.
                length = (byte) ((byte) (int) (source[tableIndex] ^ 0x2b0eaabdaf2d6d33L) + (int) (seedMix ^ 0x2b0eaabdaf2d6d33L));
            }
            else
            {
                // Used when byteTable is null; the short cast keeps the length in -32768..32767.
                length = (short) ((short) (int) (shortTable[offset + (int) (boundarySeed ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L) + (int) (seedMix ^ 0x2b0eaabdaf2d6d33L));
            }
        }

        if (length > 0)
        {
            // Starting read index; the loop below moves it downward, and the table path starts one
            // entry higher.
            int start = offset + length - 2 + (int) (boundarySeed ^ 0x2b0eaabdaf2d6d33L);
            int extra;
            if (useTable)
            {
                int counter = stateA + 109;
                stateB = counter % 128;
                extra = 1;
            }
            else
            {
                extra = 0;
            }
            holder.position = start + extra;
            int seed = offsetSeed;
            Object target;
            try
            {
                Object args[] = new Object[4];
                args[0] = holder;
                args[1] = charKey;
                args[2] = seed;
                args[3] = builder;
                Object cached = MethodLookup.getCached(1851659315);
                if (cached == null)
                {
                    int first = 142 - View.MeasureSpec.getSize(0);
                    int second = 5 - TextUtils.lastIndexOf("", '0', 0);
                    char key = (char) ((android.os.Process.myTid() >> 22) + 28755);
                    byte nameKey = encodedBytes[0];
                    // The looked-up method receives the holder, charKey, offsetSeed and the
                    // builder.
                    cached = MethodLookup.resolve(first, second, key, -802000467, false, decodeName(nameKey, (byte) (nameKey + 1), nameKey), new Class[]{Object.class, int.class, int.class, Object.class});
                }
                target = ((Method) cached).invoke(null, args);
            }
            catch (Throwable t)
            {
                Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }
            ((StringBuilder) target).append(holder.current);
            holder.previous = holder.current;
            byte table[] = byteTable;
            if (table != null)
            {
                int count = table.length;
                byte decodedTable[] = new byte[count];
                for (int index = 0; index < count; index++)
                    decodedTable[index] = (byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L);

                table = decodedTable;
            }

            // Only whether a table exists matters below; the loop reads byteTable directly and
            // applies the mask itself.
            boolean hasTable = table != null;
            holder.counter = 1;
            // Adds length - 1 characters after the first. Each one is previous + (((value + shift)
            // as a byte or short) ^ mask); with made-up numbers, previous 65 ('A'), value 3, shift
            // 2 and mask 0 give 70 ('F').
            while (holder.counter < length)
            {
                if (hasTable)
                {
                    // Post-decrement makes the loop read entries from high indexes toward low
                    // ones.
                    byte value = (byte) (int) (byteTable[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
                    holder.current = (char) (holder.previous + ((byte) (value + shift) ^ mask));
                } else {
                    short value = (short) (int) (shortTable[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
                    holder.current = (char) (holder.previous + ((short) (value + shift) ^ mask));
                }
                builder.append(holder.current);
                holder.previous = holder.current;
                holder.counter++;
            }

        }
        result[0] = builder.toString();
    }

    /**
     * Called once from the static initializer before any decodeValue call; shortTable is not
     * assigned here and stays null.
     */
    static void initTables() {
        byteTable = new byte[2];
        byteTable[0] = -89;
        byteTable[1] = -15;
        boundarySeed = -1932260882;
        seedMix = -1355977379;
        offsetSeed = -453777860;

    }

    // builds a method name from encodedBytes
    private static String decodeName(int offset, int start, byte size) {
        byte source[] = encodedBytes;
        // The read index starts at 4 - offset * 4, the output has size * 2 + 1 bytes, and the
        // first byte is start * 2 + 108.
        int index = 4 - offset * 4;
        int length = size * 2 + 1;
        int value = start * 2 + 108;
        byte out[] = new byte[length];
        int position = 0;
        if (source == null) {
            // With no source array the starting value becomes length - value.
            value = -value + length;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            if (++position == length) {
                // The hibyte constructor maps each byte to a char with a zero high byte, so
                // negative bytes become chars 128..255.
                return new String(out, 0);
            }
            // Each later byte is the running value minus the next source byte, so every output
            // byte depends on all the earlier ones.
            value = -source[index] + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final private byte[] encodedBytes = {};
    /**
     * Counters shared by all instances, updated modulo 128 inside decodeValue.
     */
    static private int stateA = 0;
    static private int stateB = 1;

    /** Counters that steer the opaque branches */
    static private int indexA =0;
    static private int indexB =1;

    /**
     * Updated only in the static initializer.
     */
    private static int flagId =0;
    private static int flagCounter =1;

    static {
        // The later declarations of byteTable and the seeds carry no initializers, so the values
        // set here are not reset when class initialization reaches them.
        initTables();
        int counter = flagCounter + 57;
        flagId = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    private static final int seedFirst = 232;
    /**
     * Each entry is XORed with the same long mask before use, as are boundarySeed and seedMix.
     */
    private static byte[] byteTable;
    /**
     * Read by decodeValue only when byteTable is null.
     */
    private static short[] shortTable;
    private static int seedMix;
    private static int boundarySeed;
    private static int offsetSeed;

}
