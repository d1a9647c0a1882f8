// Stand-in for the HCE card SDK's own MPP server response message (MPPCardfaceResponse): no file holds it; the fields its callers read, filled by Gson from the server's JSON.
package com.valdenix.hcesdk.mpp.comm.message;

public class MPPCardfaceResponse {
    private String respCode;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    private String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    private String type;

    public String getType() {
        return type;
    }

    private String panPosX;

    public String getPanPosX() {
        return panPosX;
    }

    private String panPosY;

    public String getPanPosY() {
        return panPosY;
    }

    private String panFontSize;

    public String getPanFontSize() {
        return panFontSize;
    }

    private String namePosX;

    public String getNamePosX() {
        return namePosX;
    }

    private String namePosY;

    public String getNamePosY() {
        return namePosY;
    }

    private String nameFontSize;

    public String getNameFontSize() {
        return nameFontSize;
    }

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
