/*
 * Holds a reply listing priced entries. ErrorMsg and ResultCode accompany a list of
 * ResultValueBean items, each with names, a description, an icon, int EditionType and Type codes,
 * and its own list of price options. Prices, titles and units stay as Strings, so an amount such
 * as 3.75 remains text until a caller parses it.
 */
package com.elneto.esh.domain.mine;

import java.util.List;

public class ProductPayBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A list, so a reply may hold zero or more entries; it is returned as stored and may be null.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {
        /**
         * Description : 首页显示多条信息
         * EditionType : 1
         * Name : CipherX
         * PriceList : [{"Price":"3.75","Title":"一个月","Unit":"元/每工位"},{"Price":"225","Title":"一个月","Unit":"元/每客户空间"},{"Price":"1200","Title":"一年","Unit":"元/每客户空间"}]
         * ShowName : 工单动态、工单统计(图表)、配件统计(图表)、仓储数据(图表)、维修分析模块、销售中台の平台订单模块
         * Type : 16
         */

        private String Description;
        private int EditionType;
        /**
         * Icon is absent from the sample above but is stored and returned like the other Strings.
         */
        private String Icon;
        private String Name;
        /**
         * One entry can carry several price options; in the sample above a single entry has three,
         * distinguished by Title and Unit.
         */
        private List<PriceListBean> PriceList;
        private String ShowName;
        private int Type;

        public String getDescription() {
            return Description;
        }

        public int getEditionType() {
            return EditionType;
        }

        public String getIcon() {
            return Icon;
        }

        public String getName() {
            return Name;
        }

        public List<PriceListBean> getPriceList() {
            return PriceList;
        }

        public String getShowName() {
            return ShowName;
        }

        public int getType() {
            return Type;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setEditionType(int EditionType) {
            this.EditionType = EditionType;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPriceList(List<PriceListBean> PriceList) {
            this.PriceList = PriceList;
        }

        public void setShowName(String ShowName) {
            this.ShowName = ShowName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        /**
         * Price is a String, so "225" sorts before "3.75" when compared as text unless the caller
         * converts it; no rounding or formatting is done here.
         */
        public static class PriceListBean {
            /**
             * Price : 3.75
             * Title : 一个月
             * Unit : 元/每工位
             */

            private String Price;
            private String Title;
            private String Unit;

            public String getPrice() {
                return Price;
            }

            public String getTitle() {
                return Title;
            }

            public String getUnit() {
                return Unit;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }
        }
    }
}
