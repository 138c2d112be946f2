/*
 * Holds a user-information response: a result code, an error message and, in ResultValue, a
 * UserInfoDetail with the user's profile, account and service-network values. Neither class
 * contains logic; every member is a plain field with a getter and setter, and nothing here checks
 * ResultCode against whether ResultValue is set. Unlike StockOrder and Warehouses, neither class
 * implements Parcelable, so neither can be written to a Parcel as shown.
 */
package com.elneto.esh.domain.common;

//登录用户信息
public class UserInfo {
    private String ErrorMsg;//错误信息
    private int ResultCode;//返回结果
    /**
     * Null until set; a caller should not assume it is present just because an error message is
     * empty.
     */
    private UserInfoDetail ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public UserInfoDetail getResultValue() {
        return ResultValue;
    }

    /**
     * Setter parameters are lower camel case but assign the upper camel case fields directly,
     * without this.
     */
    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(UserInfoDetail resultValue) {
        ResultValue = resultValue;
    }

    /**
     * Flat profile record with no constructor beyond the implicit one, so every String starts
     * null, every int starts 0 and both booleans start false.
     */
    public static class UserInfoDetail {
        private String BaiduMapCorrelationID;
        private String Description;//描述
        private String EditionName;//版本名称
        /**
         * EditionType, Gender and ServiceNetworkType are plain ints; this class attaches no
         * meaning or range to their values.
         */
        private int EditionType;//版本类型
        private String Email;//邮件地址
        private int Gender;//性别
        private String HeadImg;//头像路径
        private String ID;
        private boolean IsAdmin;//管理员
        /**
         * Read through isLoginOut and written through setLoginOut rather than get or set with the
         * field's own name.
         */
        private boolean IsLoginOut;
        private String LoginUniqueCode;
        private String Name;//姓名
        private String OrganizationID;//组织结构ID
        private String Password;//密码
        private String PaymentUrl;
        private String ServiceNetworkID;//服务网点ID
        private String ServiceNetworkName;//网点名称
        private int ServiceNetworkType;//网点类型
        private String ServiceSpaceID;
        private String ServiceSpaceName;
        private String Speciality;//专长
        private String Telephone;//手机号码
        private String Titile;//头衔
        private String WeChat;//微信号

        public String getBaiduMapCorrelationID() {
            return BaiduMapCorrelationID;
        }

        public String getDescription() {
            return Description;
        }

        public String getEditionName() {
            return EditionName;
        }

        public int getEditionType() {
            return EditionType;
        }

        public String getEmail() {
            return Email;
        }

        public int getGender() {
            return Gender;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public String getID() {
            return ID;
        }

        /**
         * Written on one line but, like the other getters, simply returns the stored field.
         */
        public String getLoginUniqueCode() { return LoginUniqueCode; }

        public String getName() {
            return Name;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public String getPassword() {
            return Password;
        }

        public String getPaymentUrl() {
            return PaymentUrl;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getServiceSpaceName() {
            return ServiceSpaceName;
        }

        public String getSpeciality() {
            return Speciality;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getTitile() {
            return Titile;
        }

        public String getWeChat() {
            return WeChat;
        }

        /**
         * Boolean accessors use the is prefix (isAdmin, isLoginOut) while every other field here
         * uses get, and their setters drop the Is from the field name.
         */
        public boolean isAdmin() {
            return IsAdmin;
        }

        public boolean isLoginOut() {
            return IsLoginOut;
        }

        /**
         * Writes the IsAdmin field; the parameter name admin differs from the field name.
         */
        public void setAdmin(boolean admin) {
            IsAdmin = admin;
        }

        public void setBaiduMapCorrelationID(String baiduMapCorrelationID) {
            BaiduMapCorrelationID = baiduMapCorrelationID;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setEditionName(String editionName) {
            EditionName = editionName;
        }

        public void setEditionType(int editionType) {
            EditionType = editionType;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public void setGender(int gender) {
            Gender = gender;
        }

        public void setHeadImg(String headImg) {
            HeadImg = headImg;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Writes IsLoginOut, the value isLoginOut returns.
         */
        public void setLoginOut(boolean loginOut) {
            IsLoginOut = loginOut;
        }

        public void setLoginUniqueCode(String loginUniqueCode) {
            LoginUniqueCode = loginUniqueCode;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setOrganizationID(String organizationID) {
            OrganizationID = organizationID;
        }

        public void setPassword(String password) {
            Password = password;
        }

        public void setPaymentUrl(String paymentUrl) {
            PaymentUrl = paymentUrl;
        }

        public void setServiceNetworkID(String serviceNetworkID) {
            ServiceNetworkID = serviceNetworkID;
        }

        public void setServiceNetworkName(String serviceNetworkName) {
            ServiceNetworkName = serviceNetworkName;
        }

        public void setServiceNetworkType(int serviceNetworkType) {
            ServiceNetworkType = serviceNetworkType;
        }

        public void setServiceSpaceID(String serviceSpaceID) {
            ServiceSpaceID = serviceSpaceID;
        }

        public void setServiceSpaceName(String serviceSpaceName) {
            ServiceSpaceName = serviceSpaceName;
        }

        public void setSpeciality(String speciality) {
            Speciality = speciality;
        }

        public void setTelephone(String telephone) {
            Telephone = telephone;
        }

        public void setTitile(String titile) {
            Titile = titile;
        }

        public void setWeChat(String weChat) {
            WeChat = weChat;
        }
    }
}
