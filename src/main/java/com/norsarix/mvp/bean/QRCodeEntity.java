package com.norsarix.mvp.bean;

/**
 * The user's invitation QR content (/user/v1/user/qrcode).
 */
public class QRCodeEntity extends BaseEntity {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
