/*
 * Holds a result with an error message, an integer result code and one ResultValueBean of address
 * parts (province, city, district, area, detail and full address), together with original, message
 * and state strings. Values are stored and returned exactly as set; nothing here splits or joins
 * an address.
 */
package com.elneto.esh.domain.workorder;

public class AddressParserBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, so callers must check it before reading any address part.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Unlike the nested beans in AcceptBean, it does not implement Serializable, so it cannot be
     * written with Java serialization.
     */
    public static class ResultValueBean {

        private String Area;
        private String City;
        private String Detail;
        private String District;
        /**
         * Kept independently of the separate parts; setting Province or City does not change it.
         */
        private String FullAddress;
        private String Message;
        private String Original;
        private String Province;
        /**
         * Any string is accepted; the class gives it no fixed set of values.
         */
        private String State;

        public String getArea() {
            return Area;
        }

        public String getCity() {
            return City;
        }

        public String getDetail() {
            return Detail;
        }

        public String getDistrict() {
            return District;
        }

        public String getFullAddress() {
            return FullAddress;
        }

        public String getMessage() {
            return Message;
        }

        public String getOriginal() {
            return Original;
        }

        public String getProvince() {
            return Province;
        }

        public String getState() {
            return State;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public void setDetail(String Detail) {
            this.Detail = Detail;
        }

        public void setDistrict(String District) {
            this.District = District;
        }

        public void setFullAddress(String FullAddress) {
            this.FullAddress = FullAddress;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public void setOriginal(String Original) {
            this.Original = Original;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public void setState(String State) {
            this.State = State;
        }
    }
}
