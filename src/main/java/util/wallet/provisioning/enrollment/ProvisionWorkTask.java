package util.wallet.provisioning.enrollment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceErrorCodes;

import util.secure.bytes.ArrayWiper;
import util.wallet.provisioning.crypto.CryptoException;
import util.device.ThrowableFormatter;
import util.secure.log.EventLogger;
import util.wallet.provisioning.secure.CryptoProvider;
import util.wallet.provisioning.secure.ProvisionException;
import util.wallet.provisioning.service.ProvisionService;
import util.wallet.provisioning.tracking.ErrorTracker;
import util.wallet.strings.decoder.DecodeState;

/**
 * Joins the supplied byte arrays, hands them to the provisioning service
 * and reports any failure back to the owning task.
 */
final class ProvisionWorkTask implements Runnable {
    private static int cycle = 1;
    private static int phase = 0;
    private static char[] table = {};
    private static char gridSize = '\u0006';

    final ProvisionTask provisionTask;
    final byte[] first;
    final byte[] second;
    final byte[] third;
    final byte[] fourth;

    ProvisionWorkTask(ProvisionTask provisionTask, byte[] first, byte[] second, byte[] third, byte[] fourth) {
        this.provisionTask = provisionTask;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        byte[] input = null;
        try {
            input = ArrayWiper.concat(first, second);
            ProvisionTask.trace();

            ArrayWiper.clear(input);
            EventLogger.logData(decryptAscii(
                    "", 5 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)),
                    (byte) (Long.signum(SystemClock.uptimeMillis()) + 97)).intern(), input);

            ProvisionService.INSTANCE.register(input);

            if (third != null) {
                int next = cycle + 27;
                phase = next % 128;

                if (next % 2 != 0) {
                    throw new ArithmeticException();
                }

                if (fourth != null) {
                    byte[] updated = ArrayWiper.concat(third, fourth);
                    ProvisionService.INSTANCE.update(updated);
                }
            }

            ProvisionTask.trace();
            ErrorTracker.INSTANCE.reset();
            ProvisionTask.trace();
            if (CryptoProvider.INSTANCE.isReady()) {
                ProvisionTask.complete(provisionTask);
            } else {
                ProvisionTask.storeResult(provisionTask, input);

                ArrayWiper.zero(input);
            }
        } catch (InternalComponentException e) {
            ProvisionTask.trace();
            e.getLocalizedMessage();

            EventLogger.logError(decryptAscii(
                    "", 4 - (ViewConfiguration.getTouchSlop() >> 8),
                    (byte) (113 - TextUtils.getCapsMode("", 0, 0))).intern(), ThrowableFormatter.stackTraceOf(e));
            ErrorTracker.INSTANCE.report();

            ProvisionTask.reportError(provisionTask,
                    new ProvisioningServiceError(ProvisioningServiceErrorCodes.SDK_INTERNAL_COMPONENT_ERROR, 0, 0, null,
                            decryptAscii(
                                    "", 57 + (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (byte) (KeyEvent.keyCodeFromString("") + 108)).intern() + e.getMessage(), null));
        } catch (ProvisionException e) {
            ProvisionTask.trace();
            e.getLocalizedMessage();

            EventLogger.logError(decryptAscii("", 16777221 + Color.rgb(0, 0, 0),
                    (byte) (15 - TextUtils.lastIndexOf("", '0', 0, 0))).intern(), ThrowableFormatter.stackTraceOf(e));
            ErrorTracker.INSTANCE.report();

            ProvisionTask.reportError(provisionTask,
                    new ProvisioningServiceError(ProvisioningServiceErrorCodes.ASM_ERROR, 0, -102, null,
                            decryptAscii(
                                    "", 38 + View.getDefaultSize(0, 0),
                                    (byte) (4 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern() + e.getMessage(), null));
        } catch (CryptoException e) {
            ProvisionTask.trace();
            e.getLocalizedMessage();

            EventLogger.logError(decryptAscii(
                    "", (android.os.Process.myPid() >> 22) + 4,
                    (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 63)).intern(), ThrowableFormatter.stackTraceOf(e));
            ErrorTracker.INSTANCE.report();

            ProvisionTask.reportError(provisionTask,
                    new ProvisioningServiceError(ProvisioningServiceErrorCodes.ASM_ERROR, 0, -102, null,
                            decryptAscii(
                                    "", 24 + View.resolveSize(0, 0),
                                    (byte) (8 - View.resolveSizeAndState(0, 0, 0))).intern() + e.getMessage(), null));
        }

        int last = cycle + 103;
        phase = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decodes an obfuscated string of the given length with a digraph
     * substitution over the character table, then XORs every character.
     */
    private static String decryptAscii(String data, int key, byte offset) {
        char[] result = null;
        char[] characters = data != null ? data.toCharArray() : null;
        synchronized (DecodeState.LOCK) {
            char[] table = ProvisionWorkTask.table;
            char base = gridSize;

            char[] output = new char[key];

            int limit = key % 2 == 0
                    ? key
                    : key - 1;
            if (key % 2 != 0) {
                output[limit] = (char) (characters[limit] - offset);
            }
            if (limit > 1) {
                for (DecodeState.index = 0; DecodeState.index < limit; DecodeState.index += 2) {
                    DecodeState.charA = characters[DecodeState.index];
                    DecodeState.charB = characters[DecodeState.index + 1];

                    if (DecodeState.charA == DecodeState.charB) {
                        output[DecodeState.index] = (char) (DecodeState.charA - offset);
                        output[DecodeState.index + 1] = (char) (DecodeState.charB - offset);
                    } else {
                        DecodeState.rowA = DecodeState.charA / base;
                        DecodeState.colA = DecodeState.charA % base;
                        DecodeState.rowB = DecodeState.charB / base;
                        DecodeState.colB = DecodeState.charB % base;

                        if (DecodeState.colA == DecodeState.colB) {
                            DecodeState.rowA = (DecodeState.rowA + base - 1) % base;
                            DecodeState.rowB = (DecodeState.rowB + base - 1) % base;
                            output[DecodeState.index] = (char) (table[DecodeState.rowA * base + DecodeState.colA]);
                            output[DecodeState.index + 1] = (char) (table[DecodeState.rowB * base + DecodeState.colB]);
                        } else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA = (DecodeState.colA + base - 1) % base;
                            DecodeState.colB = (DecodeState.colB + base - 1) % base;
                            output[DecodeState.index] = (char) (table[DecodeState.rowA * base + DecodeState.colA]);
                            output[DecodeState.index + 1] = (char) (table[DecodeState.rowB * base + DecodeState.colB]);
                        } else {
                            output[DecodeState.index] = (char) (table[DecodeState.rowA * base + DecodeState.colB]);
                            output[DecodeState.index + 1] = (char) (table[DecodeState.rowB * base + DecodeState.colA]);
                        }
                    }
                }
            }
            for (int i = 0; i < key; i++) {
                output[i] = (char) (output[i] ^ 0x359a);
            }
            result = output;
            return new String(result);
        }
    }

}
