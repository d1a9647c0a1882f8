/*
 * Answers the Get Processing Options command for a card emulated on the device, in its qUICS form.
 * The header is checked against a template sized from the stored PDOL. The terminal's PDOL values
 * are split into tagged entries and every required terminal and card tag is checked. A cardholder
 * verification method is then chosen into the shared static ctq and cvr arrays, issuer application
 * data is built, and a cryptogram is computed with two decrypted keys. Finally the transaction is
 * stored and announced, and a format 2 template plus 9000 is returned. The static arrays and
 * command template are rewritten on each call, so calls are not independent.
 */
package com.valdenix.hcesdk.apdu;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.valdenix.hcesdk.api.CDCVMResult;
import com.valdenix.hcesdk.api.CVMType;
import com.valdenix.hcesdk.api.CVMVerifyingEntity;
import com.valdenix.hcesdk.api.Transaction;
import com.valdenix.hcesdk.api.service.HceApiService;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.crypto.DekManager;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.orm.database.CardData;
import com.valdenix.hcesdk.orm.database.TokenData;
import com.valdenix.hcesdk.orm.database.TransactionData;
import com.valdenix.hcesdk.storage.DataStore;
import com.valdenix.hcesdk.storage.DeviceStore;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

import static com.valdenix.hcesdk.apilog.HexUtil.bytesToHex;
import static com.valdenix.hcesdk.apilog.HexUtil.hexToBytes;
import static com.valdenix.hcesdk.apilog.HexUtil.regionEquals;
import static com.valdenix.hcesdk.apilog.HexUtil.testBit;
import static com.valdenix.hcesdk.apilog.HexUtil.xorHex;

/**
 * All members are static, and the mutable arrays ctq, cvr and getProcessingOptionsCommand are
 * shared by every call to process.
 */
public class CUP_GPO extends ISO7816 {

  /**
   * Tag passed to every AppLog call in this class.
   */
  final static String LOGTAG = "";

  /**
   * Switches read by CVMProcessing; when one is false, list entries for that method are passed
   * over.
   */
  final static boolean MOBILE_SUPPORT_CDCVM = true;
  final static boolean ONLINE_PIN_SUPPORT = true;

  /**
   * Methods recognised in the card's CVM list; parseCVMList maps any other code to UNKNOWN, which
   * CVMProcessing never selects.
   */
  enum CVM {

    SIGNATURE, ONLINE_PIN, CDCVM, UNKNOWN

  }

  /**
   * process overwrites bytes 4 and 6 from the PDOL length and then compares bytes 0 to 6 with the
   * incoming command, so this array needs at least seven bytes.
   */
  static byte[] getProcessingOptionsCommand = hexToBytes("");

  /**
   * Copied into ctq at the start of every CVMProcessing call, so results from an earlier
   * transaction do not carry over.
   */
  final static byte[] defaultCTQ = {
      0x00, 0x00
  };
  /**
   * Copied into cvr with its own length, so only that many leading bytes of cvr are reset per
   * call.
   */
  final static byte[] defaultCVR = {
  };

  /**
   * Result of CVMProcessing, sent back as the two-byte Card Transaction Qualifiers tag: byte 0
   * gets 0x80 for online PIN or 0x40 for signature, byte 1 gets 0x80 for CDCVM or for the no-CVM
   * fallback.
   */
  static byte ctq[] = {
      0x00, 0x00
  };

  /**
   * Written at indexes 1 and 2 by CVMProcessing; its hex goes into the issuer application data,
   * the cryptogram input and the stored transaction.
   */
  static byte[] cvr = {};

  /**
   * Receives the terminal transaction qualifiers from process despite the parameter name. It walks
   * the card's CVM list in order, and the first entry the terminal also supports wins. Example:
   * list [ONLINE_PIN, CDCVM], terminal lacks the online PIN bit but has the CDCVM bit, and the
   * result was verified by MOBILE_APPLICATION with PASSCODE: ctq[1] gets 0x80 and 0x50 then 0x01
   * are ORed into cvr[2]. It returns false only when CDCVM is reached unverified, and process
   * turns that into 6986.
   */
  private static boolean CVMProcessing(TLV tlvCTQ, List<CVM> cvmListFromReader,
      boolean needVerificationFromReader, CDCVMResult cdcvmResult) {
    AppLog.logError(LOGTAG, "CVM Processing inside");
    System.arraycopy(defaultCTQ, 0, ctq, 0, defaultCTQ.length);
    System.arraycopy(defaultCVR, 0, cvr, 0, defaultCVR.length);
    byte[] ctqData = tlvCTQ.getData();
    AppLog.logDebug(LOGTAG, tlvCTQ.getDataAsHex() + "");
    boolean cvmSatisfied = false;
    // Verification is attempted when the terminal bit is set or when process found the amount or
    // currency rules require it.
    if (testBit(ctqData[1], 7) || needVerificationFromReader) {
      if (testBit(ctqData[1], 7)) {
        AppLog.logError(LOGTAG, "Terminal requires CVM");
      }
      AppLog.logDebug(LOGTAG, "cvm required by reader");
      for (CVM cvm : cvmListFromReader) {
        if (cvm == CVM.ONLINE_PIN && ONLINE_PIN_SUPPORT) {
          AppLog.logDebug(LOGTAG, "Processing CVM for online pin");

          // Online PIN is taken only if the terminal's byte 0 bit allows it; cvr[2] is assigned
          // outright here, not ORed.
          if (testBit(ctqData[0], 3)) {
            AppLog.logDebug(LOGTAG, "Online PIN Selected");
            ctq[0] |= 0x80;
            cvr[2] = 0x6e;
            cvmSatisfied = true;
            break;

          }

        } else if (cvm == CVM.CDCVM && MOBILE_SUPPORT_CDCVM) {
          // An unverified CDCVM ends the whole transaction at once: later list entries are not
          // tried and the notifier, if any, is told.
          if (testBit(ctqData[2], 7)) {
            AppLog.logDebug(LOGTAG, "CDCVM supported by reader");

            if (!cdcvmResult.isVerified()) {
              AppLog.logError(LOGTAG, "CDCVM is not verified and is selected");
              if (HceApiService.getInstance().getCdcvmNotifier() != null) {
                HceApiService.getInstance().getCdcvmNotifier().cdcvmNotAcquired();
              } else {
                AppLog.logError(LOGTAG, "CDCVM failed but app does not set any notifier");
              }
              return false;
            } else {
              AppLog.logError(LOGTAG, "CDCVM is verified and selected");
              ctq[1] |= 0x80;

              // The verifying entity and the CVM type each OR their own value into cvr[2]; an
              // entity or type not listed adds nothing.
              if (cdcvmResult.getCvmVerifyingEntity() == CVMVerifyingEntity.MOBILE_APPLICATION) {
                cvr[2] |= 0x50;
              } else if (cdcvmResult.getCvmVerifyingEntity() == CVMVerifyingEntity.MOBILE_DEVICE_OS) {
                cvr[2] |= ((byte) 0x80);

              }

              if (cdcvmResult.getCvmType() == CVMType.PASSCODE) {
                cvr[2] |= 0x01;
              } else if (cdcvmResult.getCvmType() == CVMType.OTHER_DEVICE_CVM) {
                cvr[2] |= 0x02;
              } else if (cdcvmResult.getCvmType() == CVMType.SCREEN_UNLOCK) {
                cvr[2] |= 0x03;
              }
              cvmSatisfied = true;
              break;

            }

          }
        } else if (cvm == CVM.SIGNATURE) {
          // Signature needs no feature switch, only the terminal's byte 0 bit.
          if (testBit(ctqData[0], 2)) {
            AppLog.logDebug(LOGTAG, "Signature selected");
            ctq[0] |= 0x40;
            cvr[2] = 0x6d;
            cvmSatisfied = true;
            break;

          }
        }

      }
      if (!cvmSatisfied) {
        AppLog.logDebug(LOGTAG, "No common CVM found");
      }
    }

    // Without a selected CVM the CTQ and CVR fall back to the no-CVM values
    if (!cvmSatisfied) {
      // The same CTQ bit as the CDCVM path is set here, so the two cases differ only in cvr[2].
      ctq[1] |= 0x80;
      cvr[2] = 0x00;
    }

    // Set on every successful return, whatever method was chosen.
    cvr[1] = 0x20;
    return true;
  }



  /**
   * Skips the first 16 hex characters (8 bytes, the two amount fields that open an EMV CVM list),
   * then reads 2-byte rules. Only the first byte of each rule is used, with its top two bits
   * masked off; the condition byte is ignored. Example: rule 4203 gives 0x42 & 0x3F = 0x02,
   * ONLINE_PIN, and 1E03 gives SIGNATURE. A null tag, or data of 16 hex characters or fewer,
   * yields an empty list.
   */
  private static List<CVM> parseCVMList(TLV tlvCvmList) {
    List<CVM> cvms = new ArrayList<>();
    if (tlvCvmList == null)
      return cvms;
    String listData = tlvCvmList.getDataAsHex();
    if (listData.length() > 16) {
      listData = listData.substring(16, listData.length());
      while (listData.length() > 0) {
        byte cvmBuff[] = hexToBytes(listData);
        cvmBuff[0] &= 0x3F;
        if (cvmBuff[0] == 0x02) {
          cvms.add(CVM.ONLINE_PIN);
        } else if (cvmBuff[0] == 0x1e) {
          cvms.add(CVM.SIGNATURE);
        } else if (cvmBuff[0] == 0x21) {
          cvms.add(CVM.CDCVM);
        } else {
          cvms.add(CVM.UNKNOWN);

        }

        // Advances one 4-hex-character rule; Math.min keeps a short trailing piece from
        // overrunning the string.
        listData = listData.substring(Math.min(4, listData.length()), listData.length());

      }
    }
    return cvms;
  }

  /**
   * Adds the data length of each entry getTLVNoData reads until it returns null, giving the byte
   * count the terminal must send. Example: PDOL entries of lengths 4 and 6 give 10.
   */
  private static int getLengthOfPDOL(TLV tlvPDOL) {
    ByteArrayInputStream inputStream =
        new ByteArrayInputStream(tlvPDOL.getData());
    TLV tlvInside = TLV.getTLVNoData(inputStream);
    int length = 0;
    while (tlvInside != null) {
      byte[] data = tlvInside.getData();
      length = length + data.length;
      tlvInside = TLV.getTLVNoData(inputStream);


    };
    return length;
  }

  /**
   * Passes the stored transaction to the app's completion notifier; with null data or no notifier
   * registered it does nothing.
   */
  static private void finaliseReadRecords(TransactionData transactionData)
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {

    if (transactionData != null) {
      if (HceApiService.getInstance().getTransactionCompleteNotifier() != null) {
        HceApiService.getInstance().getTransactionCompleteNotifier()
            .transactionComplete(new Transaction(transactionData));

      }

    }


  }

  /**
   * Expects tc's TLV map to already hold the card's records (PDOL, AIP, track 2 and so on). Every
   * failed check returns a status word (6985, 6A81 or 6986) instead of throwing.
   */
  public static byte[] process(TransactionContext tc, byte[] cmd, CDCVMResult cdcvmResult) {
    AppLog.logDebug(LOGTAG, "Processing Get Processing Options Command qCUP :  " + bytesToHex(cmd));

    Map<Tag, TLV> tlvs = tc.getTlvs();
    CardData cd = tc.getCardData();
    int pdolSize = 0;

    Map<Tag, TLV> readResponse = new HashMap<>();


    TLV tlvPDOL = tlvs.get(Tag.PDOL);
    if (tlvPDOL == null) {
      AppLog.logError(LOGTAG, "Null PDOL. Cannot parse data");
      return SW1SW2_6985;
    } else {
      pdolSize = getLengthOfPDOL(tlvPDOL);
      AppLog.logError(LOGTAG, "Size of expected pdol data : " + pdolSize);

    }

    // Lc equals the PDOL data plus two bytes for the wrapping tag and length. Example: pdolSize 10
    // gives byte 4 = 0x0C and byte 6 = 0x0A.
    getProcessingOptionsCommand[4] = (byte) (pdolSize + 2);
    getProcessingOptionsCommand[6] = (byte) pdolSize;

    // P1 and P2 must both be zero, or the command is refused with 6A81 before the header
    // comparison.
    if (cmd[2] != 0 || cmd[3] != 0) {
      AppLog.logError(LOGTAG, "");
      return SW1SW2_6A81;
    }
    // Covers class, instruction, P1, P2, Lc and the tag and length of the data template, so a
    // terminal sending a different amount of PDOL data is refused.
    if (!regionEquals(getProcessingOptionsCommand, 0, cmd, 0, 7)) {
      return SW1SW2_6985;
    } else {
      AppLog.logDebug(LOGTAG, "Get Processing Options qCUP");
    }


    // Skips the five header bytes so the next read yields the data template that wraps the
    // terminal's PDOL values.
    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(cmd);
    byteArrayInputStream.skip(5);
    TLV tlvInside = TLV.getTLV(byteArrayInputStream);
    AppLog.logDebug(LOGTAG, tlvInside.toString());

    // Parse PDOL Data
    ByteArrayInputStream inputStreamPDOL =
        new ByteArrayInputStream(tlvPDOL.getData());
    ByteArrayInputStream inputStreamCPLC =
        new ByteArrayInputStream(tlvInside.getData());
    // Walks the PDOL and the terminal data side by side: each PDOL tag and length take exactly
    // that many bytes from the terminal data, so values are matched by position, not by tags in
    // the data. Each value also goes into the shared tlvs map, replacing any earlier entry with
    // the same tag.
    TLV tlvPDOLInside = TLV.getTLVNoData(inputStreamPDOL);
    while (tlvPDOLInside != null) {
      TLV tlvCPLCInside =
          TLV.getTLV(tlvPDOLInside.getTag().getId(), tlvPDOLInside.getData().length,
              inputStreamCPLC);


      readResponse.put(tlvCPLCInside.getTag(), tlvCPLCInside);
      tlvs.put(tlvCPLCInside.getTag(), tlvCPLCInside);
      tlvPDOLInside = TLV.getTLVNoData(inputStreamPDOL);

    }

    //FinTransaction Data
    TLV tlvTTQ = readResponse.get(Tag.TERMINAL_TRANSACTION_QUALIFIERS);

    TLV tlvAmountAuthorised = readResponse.get(Tag.AMOUNT_AUTHORISED);

    TLV tlvAmountOther = readResponse.get(Tag.AMOUNT_OTHER);

    TLV tlvTerminalCountryCode = readResponse.get(Tag.TERMINAL_COUNTRY_CODE);

    TLV tlvTTV = readResponse.get(Tag.TERMINAL_VERIFICATION_RESULTS);

    TLV tlvTCC = readResponse.get(Tag.TRANSACTION_CURRENCY_CODE);

    TLV tlvTDate = readResponse.get(Tag.TRANSACTION_DATE);

    TLV tlvTType = readResponse.get(Tag.TRANSACTION_TYPE);

    TLV tlvUN = readResponse.get(Tag.UNPREDICTABLE_NUMBER);

    // Stored on the card data before the presence checks below, so null values can be stored when
    // a later check fails.
    cd.setTlvUnpredictableNumber(tlvUN);
    cd.setTlvAmountAuthorised(tlvAmountAuthorised);
    cd.setTlvTransactionCurrencyCode(tlvTCC);

    // Each terminal value the cryptogram or record needs must be present, or the command fails
    // with 6985.
    if (tlvTTQ == null) {
      AppLog.logError(LOGTAG, "No terminal transaction qualifiers tag");
      return SW1SW2_6985;
    }
    if (tlvAmountAuthorised == null) {
      AppLog.logError(LOGTAG, "No amount authorised tag");
      return SW1SW2_6985;
    }
    if (tlvAmountOther == null) {
      AppLog.logError(LOGTAG, "No amount other tag");
      return SW1SW2_6985;
    }
    if (tlvTerminalCountryCode == null) {
      AppLog.logError(LOGTAG, "No terminal country cod tag");
      return SW1SW2_6985;
    }
    if (tlvTTV == null) {
      AppLog.logError(LOGTAG, "No terminal verification results tag");
      return SW1SW2_6985;
    }
    if (tlvTCC == null) {
      AppLog.logError(LOGTAG, "No transaction currency tag");
      return SW1SW2_6985;
    }
    if (tlvTDate == null) {
      AppLog.logError(LOGTAG, "No transaction date tag");
      return SW1SW2_6985;
    }
    if (tlvTType == null) {
      AppLog.logError(LOGTAG, "No transaction type tag");
      return SW1SW2_6985;
    }
    if (tlvUN == null) {
      AppLog.logError(LOGTAG, "No unpredictable tag");
      return SW1SW2_6985;
    }
    AppLog.logDebug(LOGTAG, tlvTTQ.toString());
    AppLog.logDebug(LOGTAG, tlvAmountAuthorised.toString());
    AppLog.logDebug(LOGTAG, tlvAmountOther.toString());
    AppLog.logDebug(LOGTAG, tlvTerminalCountryCode.toString());
    AppLog.logDebug(LOGTAG, tlvTTV.toString());
    AppLog.logDebug(LOGTAG, tlvTCC.toString());
    AppLog.logDebug(LOGTAG, tlvTDate.toString());
    AppLog.logDebug(LOGTAG, tlvTType.toString());
    AppLog.logDebug(LOGTAG, tlvUN.toString());

    // checks if ttq if terminal request for cvm
    byte ttq[] = tlvTTQ.getData();

    // Only logged; flow does not depend on this bit.
    if (testBit(ttq[1], 8)) {
      AppLog.logDebug(LOGTAG,
          "Terminal request for CVM");

    } else {
      AppLog.logDebug(LOGTAG,
          "Terminal does not require CVM");

    }

    TLV tlvAip = tlvs.get(Tag.APPLICATION_INTERCHANGE_PROFILE);
    if (tlvAip == null) {
      AppLog.logError(LOGTAG, "No Application Interchange Profile");
      return SW1SW2_6985;
    }

    TLV tlvCryptoVersion = tlvs.get(Tag.CRYPTOGRAM_VERSION_NO);
    if (tlvCryptoVersion == null) {
      AppLog.logError(LOGTAG, "No cryptogram version no tag");
      return SW1SW2_6985;
    }
    TLV tlvIndex = tlvs.get(Tag.DOMAIN_KEY_INDEX);
    if (tlvIndex == null) {
      AppLog.logError(LOGTAG, "");
      return SW1SW2_6985;
    }

    // Derivation data must be 16 hex characters, that is 8 bytes, as it goes unchanged into the
    // issuer application data.
    String derivationData =
        tc.getTokenData() != null ? tc.getTokenData().getDerivationData() : null;
    if (derivationData == null) {
      AppLog.logError(LOGTAG, "No derivation data");
      return SW1SW2_6985;
    } else {
      if (derivationData.length() != 16) {
        AppLog.logError(LOGTAG,
            "Derivation data must be of size 8 bytes : " + derivationData.length());
        return SW1SW2_6985;
      }
    }
    AppLog.logError(LOGTAG, "Derivation data from token data " + derivationData);


    String digitalWalletId = KeyConfig.getInstance().getWalletId();

    TLV tlvDigitalWalletId = null;

    // A wallet ID of 8 hex characters, 4 bytes, becomes a tag in the shared map; any other length
    // is only logged.
    if (digitalWalletId != null) {
      if (digitalWalletId.length() == 8) {
        tlvDigitalWalletId = new TLV();
        tlvDigitalWalletId.setTag(Tag.DIGITAL_WALLET_PROVIDER_ID);
        tlvDigitalWalletId.setData(hexToBytes(digitalWalletId));

        tlvs.put(tlvDigitalWalletId.getTag(), tlvDigitalWalletId);

      } else {
        AppLog.logError(LOGTAG, "Wallet ID must be 8 digits long");


      }
    }

    AppLog.logError(LOGTAG,
        "Digital Wallet ID :  " + tlvDigitalWalletId.getTLVAsHex());

    TokenData tokenData = tc.getTokenData();
    String luk = null;
    String luk2 = null;
    if (tokenData != null) {
      if (tc.getTokenData().getLuk() == null) {
        AppLog.logError(LOGTAG, "");

      }
      if (tc.getTokenData().getLuk2() == null) {
        AppLog.logError(LOGTAG, "");

      }

      // A failed decryption is only logged and leaves the key null, which the checks below turn
      // into 6985.
      try {
        luk = DekManager.decryptWithStoredDek(tc.getTokenData().getLuk());
        luk2 = DekManager.decryptWithStoredDek(tc.getTokenData().getLuk2());
      } catch (DBNotInitialisedException e) {
        AppLog.logError(LOGTAG, "Error in decrypting luk");
      } catch (SQLException e) {
        AppLog.logError(LOGTAG, "Error in decrypting luk");
      }

    } else {
      AppLog.logError(LOGTAG, "Null token data");

    }
    if (luk == null) {
      AppLog.logError(LOGTAG, "");
      return SW1SW2_6985;
    }

    if (luk2 == null) {
      AppLog.logError(LOGTAG, "");
      return SW1SW2_6985;
    }


    // Add atc to tlv map.
    TLV tlvAtc = null;
    if (tc.getTokenData() != null) {
      if (tc.getTokenData().getAtc() == null) {
        AppLog.logError(LOGTAG, "");
        return SW1SW2_6985;
      }
      // 4 hex characters are the 2-byte counter; it is added to the shared map and later to the
      // cryptogram input and response.
      if (tc.getTokenData().getAtc().length() != 4) {
        AppLog.logError(LOGTAG, "Atc is not of length 4");
        return SW1SW2_6985;
      }

      tlvAtc = new TLV();
      tlvAtc.setTag(Tag.APPLICATION_TRANSACTION_COUNTER);
      tlvAtc.setData(hexToBytes(tc.getTokenData().getAtc()));

      tlvs.put(tlvAtc.getTag(), tlvAtc);
    } else {
      AppLog.logError(LOGTAG, "Null token Data");

    }


    TLV tlvPanSequence = tlvs.get(Tag.PRIMARY_ACCOUN_NUMBER_SEQUENCE);
    if (tlvPanSequence == null) {
      AppLog.logError(LOGTAG, "No PAN sequence tag");
      return SW1SW2_6985;
    }
    TLV tlvProductIdentification = tlvs.get(Tag.PRODUCT_IDENTIFICATION);
    if (tlvProductIdentification == null) {
      AppLog.logError(LOGTAG, "No Product Identification tag");
    }
    TLV tlvTrack2 = tlvs.get(Tag.TRACK2_EQUIVALENT_DATA);
    if (tlvTrack2 == null) {
      AppLog.logError(LOGTAG, "No track 2 tag");
      return SW1SW2_6985;
    }
    TLV tlvCardHolderName = tlvs.get(Tag.CARDHOLDER_NAME);


    // Check TTQ

    if (testBit(ttq[0], 7)) {
      AppLog.logError(LOGTAG, "Terminal does not support contactless debit/credit");
      return SW1SW2_6985;

    }
    if (!testBit(ttq[0], 6)) {
      AppLog.logError(LOGTAG, "Terminal does not support qUICS");
      return SW1SW2_6985;
    }
    if (testBit(ttq[0], 4)) {
      AppLog.logError(LOGTAG, "Terminal is not offline only");
      return SW1SW2_6985;
    }

    TLV tlvCVMList = tlvs.get(Tag.CARDHOLDER_VERIFICATION_LIST);

    List<CVM> cvmList = parseCVMList(tlvCVMList);
    if (cvmList.isEmpty()) {
      AppLog.logError(LOGTAG, "empty cvms list");
    } else {

      for (CVM cvm : cvmList) {
        AppLog.logDebug(LOGTAG, cvm.toString() + "");
      }

    }

    // Check if requires cvm or not

    long amountAuthorised = Long.parseLong(tlvAmountAuthorised.getDataAsHex());
    TLV tlvCardCvmLimit = tlvs.get(Tag.CARD_CVM_LIMIT);
    TLV tlvCardAdditionalProcessing = tlvs.get(Tag.CARD_ADDITIONAL_PROCESSING);
    TLV tlvApplCurrencyCode = tlvs.get(Tag.APPLICAION_CURRENCY_CODE);
    boolean cvmProcessingRequired = false;

    AppLog.logDebug(LOGTAG, "checking if need to perform cvm");
    AppLog.logDebug(LOGTAG, tlvCardCvmLimit.toString());
    AppLog.logDebug(LOGTAG, tlvCardAdditionalProcessing.toString());
    AppLog.logDebug(LOGTAG, tlvApplCurrencyCode.toString());

    // Reduces to: currencies differ and byte 2 bit 6 of the additional processing tag is set, or
    // currencies match and the amount exceeds the card CVM limit. Example: matching currencies,
    // amount 000000020000 and limit 000000010000 give 20000 > 10000, so verification is required.
    if ((!tlvTCC.getDataAsHex().equalsIgnoreCase(tlvApplCurrencyCode.getDataAsHex()) &&
        testBit(tlvCardAdditionalProcessing.getData()[2], 6)) ||
        (tlvTCC.getDataAsHex().equalsIgnoreCase(tlvApplCurrencyCode.getDataAsHex())
            || testBit(tlvCardAdditionalProcessing.getData()[2], 6))
            && tlvTCC.getDataAsHex().equalsIgnoreCase(tlvApplCurrencyCode.getDataAsHex())
            && amountAuthorised >
            Long.parseLong(tlvCardCvmLimit.getDataAsHex())) {
      cvmProcessingRequired = true;

    }
    AppLog.logDebug(LOGTAG, cvmProcessingRequired + "");

    // False comes only from an unverified CDCVM, answered with 6986 so the terminal can tell it
    // apart from other failures.
    if (!CVMProcessing(tlvTTQ, cvmList, cvmProcessingRequired, cdcvmResult)) {
      return SW1SW2_6986;
    }


    // Snapshot of cvr after CVM selection; this one value goes into the issuer data, the
    // cryptogram input and the stored record.
    String sCVR = bytesToHex(cvr);
    AppLog.logError(LOGTAG, sCVR + "");

    // Construct data to compute AC and ARQC

    long threadTime = SystemClock.currentThreadTimeMillis();
    // Minus one when the thread time is zero and zero when it is positive, since that time is
    // never negative.
    int suffixOffset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
    Object[] suffix = new Object[1];
    // suffix[0] receives the string xorDecode builds; it is appended after the CVR in the issuer
    // application data.
    xorDecode(new char[]{}, new char[]{'\ud05e', '\u5b19'},
        (char) (10160 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), suffixOffset,
        new char[]{}, suffix);

    String issuerApplicationData =
        tlvIndex.getDataAsHex() + tlvCryptoVersion.getDataAsHex() + sCVR +
            ((String) suffix[0]).intern();

    // Prefixed by String.format applied to the byte count, half the hex length; 20 hex characters
    // pass 10.
    issuerApplicationData =
        String.format("", issuerApplicationData.length() / 2) + issuerApplicationData;

    // Wallet ID then derivation data: 8 plus 16 hex characters pass 12 to the same length
    // formatting.
    String tokenAfterWalletId = tlvDigitalWalletId.getDataAsHex() + derivationData + "";
    tokenAfterWalletId =
        String.format("", tokenAfterWalletId.length() / 2) + tokenAfterWalletId;

    issuerApplicationData = issuerApplicationData + tokenAfterWalletId;

    // The order of these values fixes the cryptogram, so any change of order or content gives a
    // different one.
    String dataToComputeAC = tlvAmountAuthorised.getDataAsHex() +
        tlvAmountOther.getDataAsHex() +
        tlvTerminalCountryCode.getDataAsHex() +
        tlvTTV.getDataAsHex() +
        tlvTCC.getDataAsHex() +
        tlvTDate.getDataAsHex() +
        tlvTType.getDataAsHex() +
        tlvUN.getDataAsHex() +
        tlvAip.getDataAsHex() +
        tlvAtc.getDataAsHex() +
        bytesToHex(
            cvr);

    AppLog.logError(LOGTAG, "Data To compute AC : " + dataToComputeAC);

    // Construct Response to Get Processing Options

    try {
      // Only logged; a failed read does not stop the transaction.
      AppLog.logDebug(LOGTAG, "finger Print : " + DeviceStore.getInstance().getFingerPrint());
    } catch (DBNotInitialisedException | SQLException e) {
      AppLog.logError(LOGTAG, "Failed to get finger print from db");
    }


    // computeAC's hex result is read as 8 bytes under the cryptogram tag; the card's token ID is
    // the value passed as tokenPan.
    TLV tlvApplicationCryptogram =
        TLV.getTLV(Tag.APPLICATION_CRYPTOGRAM.getId(), 8,
            new ByteArrayInputStream(hexToBytes(computeAC(dataToComputeAC, luk, luk2,
                cd.getTokenID()))));

    TLV tlvCardTransactionQualifiers =
        TLV.getTLV(Tag.CARD_TRANSACTION_QUALIFIERS.getId(), 2,
            new ByteArrayInputStream(ctq));

    // Cryptogram information data comes from a fixed hex string, not from anything computed here.
    TLV tlvCID =
        TLV.getTLV(Tag.CRYPTOGRAM_INFORMATION_DATA.getId(), 1,
            new ByteArrayInputStream(hexToBytes("")));

    TLV tlvIssuerApplicationData = new TLV();
    tlvIssuerApplicationData.setTag(Tag.ISSUER_APPLICATION_DATA);
    tlvIssuerApplicationData.setData(hexToBytes(issuerApplicationData));

    TLV tlvTokenRequesterID = tlvs.get(Tag.TOKEN_REQUESTER_ID);

    AppLog.logDebug(LOGTAG, tlvAip.getTLVAsHex() + "");
    AppLog.logDebug(LOGTAG, tlvAtc.getTLVAsHex() + "");
    AppLog.logDebug(LOGTAG,
        "tlvApplicationCryptogram : " + tlvApplicationCryptogram.getTLVAsHex());
    AppLog.logDebug(LOGTAG, tlvPanSequence.getTLVAsHex() + "");
    AppLog.logDebug(LOGTAG,
        "tlvCardTransactionQualifiers : " + tlvCardTransactionQualifiers.getTLVAsHex());
    AppLog.logDebug(LOGTAG,
        "tlvProductIdentification : " + tlvProductIdentification.getTLVAsHex());
    AppLog.logDebug(LOGTAG, tlvIssuerApplicationData.getTLVAsHex() + "");
    AppLog.logDebug(LOGTAG, "tlvTrack2 : " + tlvTrack2.getDataAsHex());
    AppLog.logDebug(LOGTAG, "tlvTokenRequesterID : " + tlvTokenRequesterID.getDataAsHex());

    boolean additionalProcessing = false;
    TLV tlvCVIndicator = tlvs.get(Tag.CARD_VALUE_ADD_INDICATOR);
    TLV tlvApplicationFileLocator = new TLV();

    if (tlvCVIndicator != null) {
      // The file locator joins the response only when the value-add indicator tag exists, the
      // terminal sets byte 3 and byte 0 bits and the indicator's bit is set.
      if (testBit(ttq[3], 8) && testBit(ttq[0], 1)) {
        if (testBit(tlvCVIndicator.getData()[0], 7)) {
          additionalProcessing = true;
          AppLog.logDebug(LOGTAG, tlvCVIndicator.getDataAsHex() + "");
          tlvApplicationFileLocator = tlvs.get(Tag.APPLICATION_FILE_LOCATOR);
        }
      }

    }


    // Order of tags in the format 2 template; cardholder name is left out when the card has none.
    String responseDataWithoutHeader = tlvAip.getTLVAsHex() +
        (additionalProcessing ? tlvApplicationFileLocator.getTLVAsHex() : "") +
        tlvAtc.getTLVAsHex() +
        tlvTrack2.getTLVAsHex() +
        tlvIssuerApplicationData.getTLVAsHex() +
        tlvApplicationCryptogram.getTLVAsHex() +
        tlvProductIdentification.getTLVAsHex() +
        tlvPanSequence.getTLVAsHex() +
        tlvCardTransactionQualifiers.getTLVAsHex() +
        (tlvCardHolderName == null ? "" : tlvCardHolderName.getTLVAsHex()) +
        tlvTokenRequesterID.getTLVAsHex();
    // Byte length for the template is half the hex length.
    int length = responseDataWithoutHeader.length() / 2;
    TLV tlvResponseWithoutHeader =
        TLV.getTLV(Tag.RESPONSE_MESSAGE_TEMPLATE_FORMAT_2.getId(), length,
            new ByteArrayInputStream(hexToBytes(responseDataWithoutHeader)));


    TransactionData transactionData = new TransactionData();


    DateFormat df = new SimpleDateFormat("");
    String dateString = df.format(new Date());

    String tt = tlvTDate.getDataAsHex();
    // Terminal transaction date hex followed by the device's own formatted date, as one string.
    transactionData.setDateTime(tt + dateString);
    transactionData.setTokenID(tc.getCardData().getTokenID());
    transactionData.setAtc(tlvAtc.getDataAsHex());
    transactionData.setCryptogram(tlvApplicationCryptogram.getDataAsHex());
    transactionData.setCryptogramInformationData(tlvCID.getDataAsHex());
    transactionData.setAmount(Long.parseLong(tlvAmountAuthorised.getDataAsHex()));
    transactionData.setCurrencyCode(tlvTCC.getDataAsHex());
    transactionData.setUnpredictableNumber(tlvUN.getDataAsHex());
    transactionData.setMaskedRealPan(tc.getCardData().getMaskedRealPan());
    transactionData.setMaskedTokenPan(tc.getCardData().getMaskedTokenPan());

    transactionData.setCvr(sCVR);
    transactionData.setPanSeq(tlvPanSequence.getDataAsHex());
    transactionData.setTransType(tlvTType.getDataAsHex());


    // A failed insert is only logged; the notifier still gets the transaction below.
    try {
      DataStore.getInstance().insertTransaction(transactionData);
    } catch (DBNotInitialisedException e) {
      e.printStackTrace();
      AppLog.logError(LOGTAG, "Exception in saving transaction data 1");
    } catch (SQLException e) {
      e.printStackTrace();
      AppLog.logError(LOGTAG, "Exception in saving transaction data 2");
    }
    try {
      finaliseReadRecords(transactionData);
    } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException
        | InvocationTargetException e) {
      // Rethrows the checked reflection exceptions as unchecked, so process needs no throws
      // clause.
      throw sneakyThrow(e);
    }

    HceApiService.getInstance().doHouseKeeping();

    AppLog.logDebug(LOGTAG, "Response : " + tlvResponseWithoutHeader.getTLVAsHex());
    // Appends success status 9000 to the template.
    return hexToBytes(tlvResponseWithoutHeader.getTLVAsHex() + "9000");
  }


  /**
   * Odd-length input returns null. Otherwise input not a whole number of 8-byte blocks (16 hex
   * characters) gets 80 and then xorDecode output until it is. Every block but the last is chained
   * under luk with encryptDesCardData, and the last, XORed with the running result, goes under
   * luk2 with encryptTdesCardData.
   */
  static public String computeAC(String input, String luk, String luk2,
      String tokenPan) {
    if (input.length() % 2 != 0) {
      AppLog.logError(LOGTAG, "Data for compute AC not even length");
      return null;
    }
    String data;
    if (input.length() % 16 == 0) {
      data = input + "";
    } else {
      input = input + "80";
      while (input.length() % 16 != 0) {
        Object[] padding = new Object[1];
        xorDecode(new char[]{}, new char[]{'\ubd39', '\ud4fc'},
            (char) (445 - ExpandableListView.getPackedPositionGroup(0L)),
            -1 - TextUtils.indexOf("", '0', 0), new char[]{}, padding);
        input = input + ((String) padding[0]).intern();
      }
      data = input;
    }
    // All blocks but the last are chained with luk; the last one is finished with luk2
    boolean isFirstBlock = true;
    String xor;
    String encryptedData = "";
    String nextBlock = "";
    // Example with blocks B1 B2 B3: pass one encrypts B1 and keeps B2, pass two encrypts E(B1) XOR
    // B2 and keeps B3, then the loop ends and B3 is XORed in before the final luk2 step.
    while (data.length() != 0) {
      if (isFirstBlock) {
        xor = data.substring(0, 16);
        data = data.substring(16, data.length());
        isFirstBlock = false;
      } else {
        xor = xorHex(encryptedData, nextBlock);
      }
      encryptedData = DekManager.encryptDesCardData(luk, xor, tokenPan);
      nextBlock = data.substring(0, 16);
      data = data.substring(16, data.length());
    }
    String result = DekManager.encryptTdesCardData(luk2, xorHex(encryptedData, nextBlock), tokenPan);

    return result;
  }

  // Decodes an obfuscated string into result[0]
  private static void xorDecode(char[] key, char[] encoded, char keyMask, int offset,
      char[] state, Object[] result) {
    // Works on copies of key and state, so the callers' arrays stay unchanged; keyMask goes into
    // the first key character and offset into the third state character.
    CharIntHolder holder = new CharIntHolder();
    int keyLength = key.length;
    char[] keyCopy = new char[keyLength];
    int stateLength = state.length;
    char[] stateCopy = new char[stateLength];
    System.arraycopy(key, 0, keyCopy, 0, keyLength);
    System.arraycopy(state, 0, stateCopy, 0, stateLength);
    keyCopy[0] ^= keyMask;
    stateCopy[2] += (char) offset;
    int encodedLength = encoded.length;
    char[] decoded = new char[encodedLength];
    holder.index = 0;
    // Each character takes two indexes and a state update from helpers looked up by numeric id,
    // cached by MethodLookup and resolved on first use; the holder carries the index and last
    // character between them.
    while (holder.index < encodedLength) {
      try {
        Object firstMethod = MethodLookup.getCached(-616750766);
        if (firstMethod == null) {
          long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
          byte zero = (byte) 0;
          firstMethod = MethodLookup.resolve((byte) KeyEvent.getModifierMetaStateMask() + 363,
              View.resolveSize(0, 0) + 6,
              (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 48927),
              1699824844, false, decryptString(zero, (byte) (zero | 0xe), zero),
              new Class[]{Object.class});
        }
        int firstIndex = (Integer) ((Method) firstMethod).invoke(null, holder);

        Object secondMethod = MethodLookup.getCached(-2127209001);
        if (secondMethod == null) {
          float complexValue = TypedValue.complexToFloat(0);
          secondMethod = MethodLookup.resolve(
              (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 60,
              (ViewConfiguration.getEdgeSlop() >> 16) + 6,
              (char) (43248 - TextUtils.lastIndexOf("", '0')), 1062811721, false, "",
              new Class[]{Object.class});
        }
        int secondIndex = (Integer) ((Method) secondMethod).invoke(null, holder);

        int keyProduct = keyCopy[holder.index % 4] * 32718;
        char stateChar = stateCopy[firstIndex];
        Object updateMethod = MethodLookup.getCached(1900689338);
        if (updateMethod == null) {
          byte zero = (byte) 0;
          updateMethod = MethodLookup.resolve(
              374 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
              TextUtils.indexOf("", '0', 0, 0) + 7,
              (char) (58976 - View.MeasureSpec.makeMeasureSpec(0, 0)), -819572188, false,
              decryptString(zero, zero, zero),
              new Class[]{Object.class, int.class, int.class});
        }
        ((Method) updateMethod).invoke(null, holder, keyProduct, (int) stateChar);

        int secondProduct = keyCopy[secondIndex] * 32718;
        char secondStateChar = stateCopy[firstIndex];
        Object mixMethod = MethodLookup.getCached(622277679);
        if (mixMethod == null) {
          long elapsed = SystemClock.elapsedRealtime();
          byte zero = (byte) 0;
          byte one = (byte) (zero + 1);
          mixMethod = MethodLookup.resolve(448 - KeyEvent.getDeadChar(0, 0),
              7 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1),
              (char) (59491 - TextUtils.getTrimmedLength("")), -1686416975, false,
              decryptString(zero, one, (byte) (one - 1)),
              new Class[]{int.class, int.class});
        }
        char mixedChar = (Character) ((Method) mixMethod).invoke(null, secondProduct,
            (int) secondStateChar);

        stateCopy[secondIndex] = mixedChar;
        keyCopy[secondIndex] = holder.lastChar;
        // Each output character is the encoded one XORed with the updated key character and with
        // the three static key fields. Each field is XORed with the same 64-bit constant and
        // narrowed to long, int and char.
        decoded[holder.index] = (char) (int) (encoded[holder.index] ^ keyCopy[secondIndex]
            ^ (decodeLongKey ^ 0x44faa26c9055767dL)
            ^ (int) (decodeIntKey ^ 0x44faa26c9055767dL)
            ^ (char) (int) (decodeCharKey ^ 0x44faa26c9055767dL));
        holder.index++;
      } catch (Throwable thrown) {
        Throwable cause = thrown.getCause();
        if (cause != null)
          throw sneakyThrow(cause);
        throw sneakyThrow(thrown);
      }
    }
    result[0] = new String(decoded);
  }

  /**
   * Set only by initialise, which the static block runs at class load, so xorDecode sees them
   * before any call.
   */
  private static long decodeLongKey;
  private static int decodeIntKey;
  private static char decodeCharKey;

  static void initialise() {
    decodeLongKey = 4970463725918451325L;
    decodeIntKey = -1873447299;
    decodeCharKey = '\ue6c9';
  }

  // Builds a reflected method name from encodedTable
  private static String decryptString(short count, byte seed, short start) {
    int index = 3 - start * 4;
    int value = seed * 4 + 66;
    int length = count * 4 + 1;
    byte[] table = encodedTable;
    byte[] output = new byte[length];
    int position = 0;
    if (table == null) {
      value = index + -length;
    }
    while (true) {
      index++;
      int next = position + 1;
      output[position] = (byte) value;
      if (next == length) {
        return new String(output, 0);
      }
      byte delta = table[index];
      position = next;
      value += -delta;
    }
  }

  /**
   * Throws any throwable, checked or not, without declaring it, since the cast is erased; callers
   * write throw sneakyThrow(e) so the compiler sees every path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Table of differences decryptString subtracts while building each name.
   */
  static private final byte[] encodedTable = new byte[]{};
  private static final int encodedTableLength = 253;

  static {
    // Runs at class load, so the key fields are set before any static method can use them.
    initialise();
  }

}
