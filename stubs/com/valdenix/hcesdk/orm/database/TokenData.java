// Stand-in for the HCE card SDK's own ORMLite table of limited-use keys (com.valdenix.hcesdk.orm.database): no file holds it; the columns its callers read and write
// (single-letter column names as in CardData; DataStore queries the token id as "b").
package com.valdenix.hcesdk.orm.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Date;

@DatabaseTable(tableName = "token")
public class TokenData {
    @DatabaseField(columnName = "a", generatedId = true)
    private long id;

    @DatabaseField(columnName = "b")
    private String tokenID;

    @DatabaseField(columnName = "c")
    private String luk;

    @DatabaseField(columnName = "d")
    private String luk2;

    @DatabaseField(columnName = "e")
    private String atc;

    @DatabaseField(columnName = "f")
    private String derivationData;

    @DatabaseField(columnName = "g")
    private int ttl;

    @DatabaseField(columnName = "h")
    private Date createDT;

    public TokenData() {
    }

    public String getTokenID() {
        return tokenID;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    public String getLuk() {
        return luk;
    }

    public void setLuk(String luk) {
        this.luk = luk;
    }

    public String getLuk2() {
        return luk2;
    }

    public void setLuk2(String luk2) {
        this.luk2 = luk2;
    }

    public String getAtc() {
        return atc;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public String getDerivationData() {
        return derivationData;
    }

    public void setDerivationData(String derivationData) {
        this.derivationData = derivationData;
    }

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public Date getCreateDT() {
        return createDT;
    }

    public void setCreateDT(Date createDT) {
        this.createDT = createDT;
    }
}
