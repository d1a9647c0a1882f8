// Stand-in for the HCE card SDK's own EMV tag table (com.valdenix.hcesdk.apdu): no file holds it; the tags its callers name. Tags that
// EMV / UnionPay define carry their public tag id; the SDK's private pseudo-tags (key index, cryptogram version, ICC key,
// wallet provider id, value-add indicator) have no id here, because their ids are not in the tree.
package com.valdenix.hcesdk.apdu;

public enum Tag {
    APPLICATION_IDENTIFIER("4F", "Application Identifier"),
    APPLICATION_LABEL("50", "Application Label"),
    TRACK2_EQUIVALENT_DATA("57", "Track 2 Equivalent Data"),
    PRIMARY_ACCOUNT_NUMBER("5A", "Application Primary Account Number"),
    CARDHOLDER_NAME("5F20", "Cardholder Name"),
    TRANSACTION_CURRENCY_CODE("5F2A", "Transaction Currency Code"),
    LANGUAGE_PREFERENCE("5F2D", "Language Preference"),
    PRIMARY_ACCOUN_NUMBER_SEQUENCE("5F34", "Application PAN Sequence Number"),
    DIRECTORY_ENTRY("61", "Directory Entry"),
    FILE_CONTROL_INFORMATION_TEMPLATE("6F", "File Control Information Template"),
    RESPONSE_MESSAGE_TEMPLATE_FORMAT_2("77", "Response Message Template Format 2"),
    APPLICATION_INTERCHANGE_PROFILE("82", "Application Interchange Profile"),
    DEDICATED_FILE_NAME("84", "Dedicated File Name"),
    APPLICATION_PRIORITY_INDICATOR("87", "Application Priority Indicator"),
    CARDHOLDER_VERIFICATION_LIST("8E", "Cardholder Verification Method List"),
    APPLICATION_FILE_LOCATOR("94", "Application File Locator"),
    TERMINAL_VERIFICATION_RESULTS("95", "Terminal Verification Results"),
    TRANSACTION_DATE("9A", "Transaction Date"),
    TRANSACTION_TYPE("9C", "Transaction Type"),
    FCI_PROPRIETRARY_TEMPLATE("A5", "FCI Proprietary Template"),
    FCI_ISSUER_DISCRETIONARY_DATA("BF0C", "FCI Issuer Discretionary Data"),
    AMOUNT_AUTHORISED("9F02", "Amount, Authorised"),
    AMOUNT_OTHER("9F03", "Amount, Other"),
    ISSUER_APPLICATION_DATA("9F10", "Issuer Application Data"),
    ISSUER_CODE_TABLE("9F11", "Issuer Code Table Index"),
    APPLICATION_PREFERRED_NAME("9F12", "Application Preferred Name"),
    LAST_ONLINE_ATC("9F13", "Last Online ATC Register"),
    TOKEN_REQUESTER_ID("9F19", "Token Requestor ID"),
    TERMINAL_COUNTRY_CODE("9F1A", "Terminal Country Code"),
    APPLICATION_CRYPTOGRAM("9F26", "Application Cryptogram"),
    CRYPTOGRAM_INFORMATION_DATA("9F27", "Cryptogram Information Data"),
    APPLICATION_TRANSACTION_COUNTER("9F36", "Application Transaction Counter"),
    UNPREDICTABLE_NUMBER("9F37", "Unpredictable Number"),
    PDOL("9F38", "Processing Options Data Object List"),
    APPLICAION_CURRENCY_CODE("9F51", "Application Currency Code"),
    OFFLINE_PURCHASE_AMOUNT_AVAILABLE("9F5D", "Available Offline Spending Amount"),
    PRODUCT_IDENTIFICATION("9F63", "Card Product Identification Information"),
    TERMINAL_TRANSACTION_QUALIFIERS("9F66", "Terminal Transaction Qualifiers"),
    CARD_ADDITIONAL_PROCESSING("9F68", "Card Additional Processes"),
    CARD_CVM_LIMIT("9F6B", "Card CVM Limit"),
    CARD_TRANSACTION_QUALIFIERS("9F6C", "Card Transaction Qualifiers"),
    CARD_VALUE_ADD_INDICATOR(null, "Card Value-Add Indicator"),
    DIGITAL_WALLET_PROVIDER_ID(null, "Digital Wallet Provider ID"),
    DOMAIN_KEY_INDEX(null, "Derivation Key Index"),
    CRYPTOGRAM_VERSION_NO(null, "Cryptogram Version Number"),
    ICC_PRIVATE_KEY(null, "ICC Private Key");

    private final String id;
    private final String name;

    Tag(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The tag with this hex id (any case), or null for an id the table does not hold. */
    public static Tag getTag(String id) {
        if (id == null) {
            return null;
        }
        for (Tag tag : values()) {
            if (id.equalsIgnoreCase(tag.id)) {
                return tag;
            }
        }
        return null;
    }
}
