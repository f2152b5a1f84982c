/*
 * Describes the cashier's payment options as a tree. The response holds a DataBean, which splits
 * the ways to pay into three lists of the same PayWaysBean type. Each way carries its display name
 * and icon, a checked flag and a ParamsBean with the values needed to start that way, including a
 * list of bound cards. ParamsBean sits inside PayWaysBean, and BindCardListBean inside ParamsBean,
 * so their full names run through every enclosing class. Nothing here validates, copies or selects
 * anything; every accessor stores and returns values as given.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * The cashier's ways to pay for an order.
 */
public class PaymentChannelEntity extends BaseEntity {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The three lists share one element type, so code written for an element of one list works
         * for all three. Each list is null when unset, not empty.
         */
        private List<PayWaysBean> aggPayWays;
        private List<PayWaysBean> fastCardWays;
        private List<PayWaysBean> walletWays;

        public List<PayWaysBean> getAggPayWays() {
            return aggPayWays;
        }

        public void setAggPayWays(List<PayWaysBean> aggPayWays) {
            this.aggPayWays = aggPayWays;
        }

        public List<PayWaysBean> getFastCardWays() {
            return fastCardWays;
        }

        public void setFastCardWays(List<PayWaysBean> fastCardWays) {
            this.fastCardWays = fastCardWays;
        }

        public List<PayWaysBean> getWalletWays() {
            return walletWays;
        }

        public void setWalletWays(List<PayWaysBean> walletWays) {
            this.walletWays = walletWays;
        }

        /**
         * One way to pay: channel (WECHAT, ALIPAY, FASTPAY, BANKCARD) and payWay (WX_MINI, ALI_WAP,
         * FAST_H5, BANK_CARD); checked is the cashier's own selection.
         */
        public static class PayWaysBean {
            /**
             * channel and payWay are free Strings, not an enum, so compare them with equals
             * against the expected names. A typo fails silently rather than at compile time.
             */
            private String channel;
            private String payWay;
            private String name;
            private String icon;
            /**
             * Nothing here keeps a single selection: setChecked on one way leaves the other ways
             * as they were, so code that wants one choice must clear the rest itself.
             */
            private boolean checked;
            private ParamsBean params;

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public String getPayWay() {
                return payWay;
            }

            public void setPayWay(String payWay) {
                this.payWay = payWay;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public ParamsBean getParams() {
                return params;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

        /**
         * Declared inside PayWaysBean, so its name is
         * PaymentChannelEntity.DataBean.PayWaysBean.ParamsBean. Its fields cover several channels
         * at once, and a given way may fill only the ones its channel uses.
         */
        public static class ParamsBean {
            private String mobileAppId;
            private String miniAppId;
            private String miniPath;
            /**
             * aliPayUrl and prePayTn have the same names and types as in
             * PaymentAggEntity.DataBean, so values read from either bean can be handled by the
             * same code.
             */
            private String aliPayUrl;
            private String prePayTn;
            private String h5Url;
            /**
             * Null unless set; a way with no bound cards may leave it null rather than empty, so
             * check both before reading an element.
             */
            private List<BindCardListBean> bindCardList;

            public String getMobileAppId() {
                return mobileAppId;
            }

            public void setMobileAppId(String mobileAppId) {
                this.mobileAppId = mobileAppId;
            }

            public String getMiniAppId() {
                return miniAppId;
            }

            public void setMiniAppId(String miniAppId) {
                this.miniAppId = miniAppId;
            }

            public String getMiniPath() {
                return miniPath;
            }

            public void setMiniPath(String miniPath) {
                this.miniPath = miniPath;
            }

            public String getAliPayUrl() {
                return aliPayUrl;
            }

            public void setAliPayUrl(String aliPayUrl) {
                this.aliPayUrl = aliPayUrl;
            }

            public String getPrePayTn() {
                return prePayTn;
            }

            public void setPrePayTn(String prePayTn) {
                this.prePayTn = prePayTn;
            }

            public String getH5Url() {
                return h5Url;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public List<BindCardListBean> getBindCardList() {
                return bindCardList;
            }

            public void setBindCardList(List<BindCardListBean> bindCardList) {
                this.bindCardList = bindCardList;
            }

            /**
             * A bank card the user has bound; checked is the cashier's own selection.
             */
            public static class BindCardListBean {
                /**
                 * bindCardId, bankName and cardNo are Strings passed through unchanged; bindCardId
                 * is text, so compare it with equals.
                 */
                private String bindCardId;
                private String bankName;
                private String cardNo;
                /**
                 * Like the checked flag of PayWaysBean, this flag is independent per card:
                 * selecting one card leaves every other card's flag untouched.
                 */
                private boolean checked;

                public String getBindCardId() {
                    return bindCardId;
                }

                public void setBindCardId(String bindCardId) {
                    this.bindCardId = bindCardId;
                }

                public String getBankName() {
                    return bankName;
                }

                public void setBankName(String bankName) {
                    this.bankName = bankName;
                }

                public String getCardNo() {
                    return cardNo;
                }

                public void setCardNo(String cardNo) {
                    this.cardNo = cardNo;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

            }
        }
        }
    }
}
