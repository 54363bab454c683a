// Stand-in for SandPay's cashier order info (com.pay.paytypelibrary, vendor AAR, not served): the
// fields the app reads to open a WeChat mini program. The stand-in cashier never produces one.
package com.pay.paytypelibrary.base;

public class OrderInfo {
    private String productCode;
    private String wxAppId;
    private String ghOriId;
    private String pathUrl;
    private String tokenId;
    private String miniProgramType;

    public String getProductCode() {
        return productCode;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }
}
