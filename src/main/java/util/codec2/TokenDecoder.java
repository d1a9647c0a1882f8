package util.codec2;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import org.json.JSONException;

import util.token.text.codec.CharCipherState;
import util.token.card.gate.ChannelGate;
import util.secure.bytes.ArrayWiper;
import util.secure.bytes.TlvEncoder;
import util.token.card.flow.CardService2;

public final class TokenDecoder {
    private static final String TAG = TokenDecoder.class.getName();

    public static byte[] loadBytes(final String id) {
        byte[] result = null;
        byte[] cvmFlag = { (byte)255};

        final AsyncResult asyncResult = CardService2.getInstance().getTokens(id);

        if (asyncResult.isSuccessful()) {
            if ((asyncResult.getResult() != null) && ((byte[][])asyncResult.getResult()).length > 0) {
                final byte[][] tokens = (byte[][])asyncResult.getResult();

                int count = tokens.length;
                int start = 0;

                try {
                    String cvm = ChannelGate.instance.getCvm(id);

                    if ( (cvm != null)&& cvm.equalsIgnoreCase(TokenDecoder.decodeString((byte) KeyEvent.getModifierMetaStateMask() + 4, "\u0007\ufffd\n\ufff5",Color.red(0)+4,true ,188-View.MeasureSpec.getMode(0)).intern()) ) {
                    cvmFlag[0] = (byte)1;
                    // the last token is not encoded
                    count--;
                    } else {
                    cvmFlag[0] = (byte)2;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }

                for (int i = start; i < count; ++i) {
                   tokens[i]=TlvEncoder.encode(cvmFlag,tokens[i]);
                   ArrayWiper.track(tokens[i]);
                }

                result = ArrayWiper.flatten(tokens);
            }
        }
        ArrayWiper.track(result);

        return result;
    }

    // Shifts every char by the offset, then optionally rotates and reverses the result.
    private static String decodeString(final int rotation,String obfuscatedString, int keyPhrase, boolean isBackwardIncluded , final int offset) {
        final char[] chars = obfuscatedString != null ? obfuscatedString.toCharArray() : null;

        synchronized (CharCipherState.lock) {

            char[] code1 = new char[keyPhrase];
            CharCipherState.index = 0;

            while (CharCipherState.index < keyPhrase) {
                CharCipherState.current = chars[CharCipherState.index];
                code1[CharCipherState.index] = (char) (CharCipherState.current + offset);
                code1[CharCipherState.index] = (char) (code1[CharCipherState.index] - 112);

                CharCipherState.index += 1;
            }


            if (rotation > 0) {
                CharCipherState.shift = rotation;

                final char[] rotated = new char[keyPhrase];
                System.arraycopy(code1, 0, rotated, 0, keyPhrase);
                System.arraycopy(rotated, 0, code1, keyPhrase - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(rotated, CharCipherState.shift, code1, 0, keyPhrase - CharCipherState.shift);
            }

            if (isBackwardIncluded) {
               final char[] reversed = new char[keyPhrase];

                for (CharCipherState.index = 0; CharCipherState.index < keyPhrase; CharCipherState.index++) {
                    reversed[CharCipherState.index] = code1[keyPhrase - CharCipherState.index - 1];
                }

                code1 = reversed;
            }

            String resultString = new String(code1);
            return resultString;
         }
    }

}
