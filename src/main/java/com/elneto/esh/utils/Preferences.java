/*
 * Keeps app settings and user data in one private SharedPreferences file named "share". Most keys
 * have their own typed getter and setter, and a few generic methods at the end take any key. Every
 * setter puts one value through the editor and calls commit() straight away, so the value is
 * written synchronously on the calling thread before the method returns. Getters read from the
 * store and fall back to a default chosen per key when the key was never written. A Preferences
 * instance must be constructed before any call, because the constructor creates both the store
 * reference and the editor.
 */
package com.elneto.esh.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class Preferences {
    /**
     * This field is static, so each new Preferences replaces it for all instances. They still
     * reach the same file, because the name "share" and the private mode are fixed.
     */
    private static SharedPreferences prefs = null;
    /**
     * Each instance takes its own editor in the constructor and every setter reuses it. Each
     * setter commits right after its put, so no edit is left pending between calls.
     */
    private SharedPreferences.Editor editor;

    public Preferences(Context context) {
        prefs = context.getSharedPreferences("share", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The profile-style string getters, such as this one, return "" when the key is absent. The
     * service and time string getters further down return null instead.
     */
    public String getBaiduMapCorrelationId() {
        return prefs.getString("BaiduMapCorrelationID", "");
    }

    public String getCompanyPhone() {
        return prefs.getString("companyPhone", "");
    }

    /**
     * Most int getters here default to -1, but this one returns 1 when the key was never written.
     */
    public int getShowAi() {
        return prefs.getInt("ShowAi", 1);
    }

    /**
     * This also defaults to 1 when unset, so the first read after install returns 1, not 0.
     */
    public int getSplashCount() {
        return prefs.getInt("SplashCount", 1);
    }

    public String getYiWenHistory() {
        return prefs.getString("YiWenHistory", "");
    }

    public String getUserSecretPsd() {
        return prefs.getString("userSecretPsd", "");
    }

    /**
     * Each of these four flags reads false until its matching setter stores true.
     */
    public boolean isCreateNewCustomerFile() {
        return prefs.getBoolean("isCreateNewCustomerFile", false);
    }

    public boolean isCreateNewProduct() {
        return prefs.getBoolean("isCreateNewProduct", false);
    }

    public boolean isDeleteCustomerFile() {
        return prefs.getBoolean("isDeleteCustomerFile", false);
    }

    public boolean isDeleteProductFile() {
        return prefs.getBoolean("isDeleteProductFile", false);
    }

    /**
     * Like every setter in this class, this one ignores the boolean that commit() returns.
     */
    public void setCreateNewCustomerFile(boolean isCreateNewCustomerFile) {
        editor.putBoolean("isCreateNewCustomerFile", isCreateNewCustomerFile);
        editor.commit();
    }

    public void setCreateNewProduct(boolean isCreateNewProduct) {
        editor.putBoolean("isCreateNewProduct", isCreateNewProduct);
        editor.commit();
    }

    public void setDeleteCustomerFile(boolean isDeleteCustomerFile) {
        editor.putBoolean("isDeleteCustomerFile", isDeleteCustomerFile);
        editor.commit();
    }

    public void setDeleteProductFile(boolean isDeleteProductFile) {
        editor.putBoolean("isDeleteProductFile", isDeleteProductFile);
        editor.commit();
    }

    /**
     * The return type is a boxed Boolean, but the result is never null, because false is used as
     * the default.
     */
    public Boolean getLogined() {
        return prefs.getBoolean("logined", false);
    }

    /**
     * The default is true, so a key that was never written counts as a first start. Only
     * clearFirstStart, or setBoolean with the same key, changes it.
     */
    public boolean isFirstStart() {
        return prefs.getBoolean("ISFIRSTSTART", true);
    }

    public void setLogined(boolean logined) {
        editor.putBoolean("logined", logined);
        editor.commit();
    }

    public void setRemember(boolean remember) {
        editor.putBoolean("remember", remember);
        editor.commit();
    }

    public void setBaiduMapCorrelationId(String correlationId) {
        editor.putString("BaiduMapCorrelationID", correlationId);
        editor.commit();
    }

    public void setCompanyPhone(String companyPhone) {
        editor.putString("companyPhone", companyPhone);
        editor.commit();
    }

    public void setLoginUniqueCode(String LoginUniqueCode) {
        editor.putString("LoginUniqueCode", LoginUniqueCode);
        editor.commit();
    }

    public void setDes(String des) {
        editor.putString("des", des);
        editor.commit();
    }

    public void setEmail(String email) {
        editor.putString("email", email);
        editor.commit();
    }

    public void setUserId(String userId) {
        editor.putString("userId", userId);
        editor.commit();
    }

    public void setUserName(String userName) {
        editor.putString("userName", userName);
        editor.commit();
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        editor.putString("userPhoneNumber", userPhoneNumber);
        editor.commit();
    }

    public void setUserPsd(String userPsd) {
        editor.putString("userPsd", userPsd);
        editor.commit();
    }

    public void setUserSecretPsd(String userSecretPsd) {
        editor.putString("userSecretPsd", userSecretPsd);
        editor.commit();
    }

    public void setSex(String sex) {
        editor.putString("sex", sex);
        editor.commit();
    }

    public void setSpe(String spe) {
        editor.putString("spe", spe);
        editor.commit();
    }

    public void setTitle(String title) {
        editor.putString("title", title);
        editor.commit();
    }

    public String getUserName() {
        return prefs.getString("userName", "");
    }

    public void setYiWenHistory(String YiWenHistory) {
        editor.putString("YiWenHistory", YiWenHistory);
        editor.commit();
    }

    public String getUserPsd() {
        return prefs.getString("userPsd", "");
    }

    /**
     * The key here is "auto_login", which does not follow the camelCase style of most other keys.
     * setAutoLogin writes this same key.
     */
    public Boolean getAutoLogin() {
        return prefs.getBoolean("auto_login", false);
    }

    public void setOfflineInterval(int offlineInterval) {
        editor.putInt("OfflineInterval", offlineInterval);
        editor.commit();
    }

    public void setPackInterval(int packInterval) {
        editor.putInt("PackInterval", packInterval);
        editor.commit();
    }

    public void setWechat(String wechat) {
        editor.putString("wechat", wechat);
        editor.commit();
    }

    public Boolean getAdmin() {
        return prefs.getBoolean("Admin", false);
    }

    /**
     * The parameter is a boxed Boolean, so passing null throws NullPointerException when it is
     * unboxed for putBoolean.
     */
    public void setAutoLogin(Boolean auto_login) {
        editor.putBoolean("auto_login", auto_login);
        editor.commit();
    }

    public void setServiceNetworkType(int serviceNetworkType) {
        editor.putInt("ServiceNetworkType", serviceNetworkType);
        editor.commit();
    }

    public void setOrganizationId(String organizationId) {
        editor.putString("OrganizationID", organizationId);
        editor.commit();
    }

    public String getLoginUniqueCode() {
        return prefs.getString("LoginUniqueCode", "");
    }

    public void setShowAi(int showAi) {
        editor.putInt("ShowAi", showAi);
        editor.commit();
    }

    public void setSplashCount(int splashCount) {
        editor.putInt("SplashCount", splashCount);
        editor.commit();
    }

    /**
     * Returns -1 when the key is absent, so a stored -1 cannot be told apart from no value at all.
     */
    public float getRadiusThreshold() {
        return prefs.getFloat("RadiusThreshold", -1);
    }

    public boolean isRemember() {
        return prefs.getBoolean("remember", false);
    }

    /**
     * Returns null, not "", when unset, so callers must check for null before using the result.
     */
    public String getServiceNetworkId() {
        return prefs.getString("ServiceNetworkID", null);
    }

    /**
     * The int settings in this group all default to -1 when unset.
     */
    public int getServiceNetworkType() {
        return prefs.getInt("ServiceNetworkType", -1);
    }

    public String getServiceSpaceId() {
        return prefs.getString("ServiceSpaceID", null);
    }

    public String getStartTime() {
        return prefs.getString("StartTime", null);
    }

    public int getStayRadius() {
        return prefs.getInt("StayRadius", -1);
    }

    public int getStayTime() {
        return prefs.getInt("StayTime", -1);
    }

    public String getTodayDate() {
        return prefs.getString("TodayDate", null);
    }

    public int getTransportMode() {
        return prefs.getInt("TransportMode", -1);
    }

    public String getUserId() {
        return prefs.getString("userId", "");
    }

    public String getUserPhoneNumber() {
        return prefs.getString("userPhoneNumber", "");
    }

    /**
     * A null argument throws NullPointerException when it is unboxed.
     */
    public void setAdmin(Boolean admin) {
        editor.putBoolean("Admin", admin);
        editor.commit();
    }

    public void setNeedMapMatch(boolean NeedMapMatch) {
        editor.putBoolean("NeedMapMatch", NeedMapMatch);
        editor.commit();
    }

    public void setNeedVacuate(boolean NeedVacuate) {
        editor.putBoolean("NeedVacuate", NeedVacuate);
        editor.commit();
    }

    public void setServiceNetworkId(String serviceNetworkId) {
        editor.putString("ServiceNetworkID", serviceNetworkId);
        editor.commit();
    }

    public void setServiceSpaceId(String serviceSpaceId) {
        editor.putString("ServiceSpaceID", serviceSpaceId);
        editor.commit();
    }

    /**
     * The value is stored under the key spelled "LoactionPackInterval", so any reader must use
     * that exact spelling.
     */
    public void setLocationPackInterval(int locationPackInterval) {
        editor.putInt("LoactionPackInterval", locationPackInterval);
        editor.commit();
    }

    public void setFormatEndTime(String formatEndTime) {
        editor.putString("FormatEndTime", formatEndTime);
        editor.commit();
    }


    /**
     * isFirstMain defaults to true, and after this call it returns false. Only setBoolean with the
     * key "ISFIRSTMAIN" can store true again.
     */
    public void clearFirstMain() {
        editor.putBoolean("ISFIRSTMAIN", false);
        editor.commit();
    }

    public void clearFirstMainCamer() {
        editor.putBoolean("ISFIRSTMAINCAMER", false);
        editor.commit();
    }

    public void clearFirstMainStorage() {
        editor.putBoolean("ISFIRSTMAINSTORAGE", false);
        editor.commit();
    }

    public void clearFirstStart() {
        editor.putBoolean("ISFIRSTSTART", false);
        editor.commit();
    }

    public boolean isFirstMain() {
        return prefs.getBoolean("ISFIRSTMAIN", true);
    }

    public boolean isFirstMainCamer() {
        return prefs.getBoolean("ISFIRSTMAINCAMER", true);
    }

    public boolean isFirstMainStorage() {
        return prefs.getBoolean("ISFIRSTMAINSTORAGE", true);
    }

    /**
     * Reads the key "IsGetLoaction", the same spelling that setGetLocation writes, and defaults to
     * true when it was never set.
     */
    public boolean isGetLocation() {
        return prefs.getBoolean("IsGetLoaction", true);
    }

    public boolean isNeedDenoise() {
        return prefs.getBoolean("NeedDenoise", false);
    }

    public boolean isNeedMapMatch() {
        return prefs.getBoolean("NeedMapMatch", false);
    }
    public boolean isNeedVacuate(){
        return prefs.getBoolean("NeedVacuate", false);
    }

    public int getOfflineInterval() {
        return prefs.getInt("OfflineInterval", -1);
    }

    public String getOrganizationId() {
        return prefs.getString("OrganizationID", null);
    }

    /**
     * If OrganizationID is unset, getOrganizationId returns null and this returns false. A stored
     * "" also gives false, while a value like "42" gives true.
     */
    public boolean hasOrganization() {
        return !TextUtils.isEmpty(getOrganizationId());
    }
    public void setGatherInterval(int gatherInterval) {
        editor.putInt("GatherInterval", gatherInterval);
        editor.commit();
    }

    /**
     * The generic accessors take any key. Reading a key with a getter of the wrong type, such as
     * getInt on a key written by setString, throws ClassCastException.
     */
    public String getStringValue(String key) {
        return prefs.getString(key, null);
    }

    public void setEndTime(String endTime) {
        editor.putString("EndTime", endTime);
        editor.commit();
    }

    public void setStayRadius(int stayRadius) {
        editor.putInt("StayRadius", stayRadius);
        editor.commit();
    }

    public void setStayTime(int stayTime) {
        editor.putInt("StayTime", stayTime);
        editor.commit();
    }

    public void setTransportMode(int transportMode) {
        editor.putInt("TransportMode", transportMode);
        editor.commit();
    }

    public void setStartTime(String startTime) {
        editor.putString("StartTime", startTime);
        editor.commit();
    }

    public void setTodayDate(String todayDate) {
        editor.putString("TodayDate", todayDate);
        editor.commit();
    }

    public void setNeedDenoise(boolean needDenoise) {
        editor.putBoolean("NeedDenoise", needDenoise);
        editor.commit();
    }

    public String getEndTime() {
        return prefs.getString("EndTime", null);
    }

    public void setGetLocation(boolean isGetLoaction) {
        editor.putBoolean("IsGetLoaction", isGetLoaction);
        editor.commit();
    }

    public void setRadiusThreshold(float radiusThreshold) {
        editor.putFloat("RadiusThreshold", radiusThreshold);
        editor.commit();
    }

    /**
     * Use this for int keys that have no dedicated setter; it commits each call like the typed
     * setters.
     */
    public void setInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Returns -1 when the key is absent.
     */
    public int getInt(String key) {
        return prefs.getInt(key, -1);
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Returns false when the key is absent.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }


}
