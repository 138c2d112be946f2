/*
 * Holds a version-check reply: a ResultCode and a ViersionDetail with a download path, update
 * text, an int version code and a version name. Unlike the other reply holders in this package, it
 * has no ErrorMsg field.
 */
package com.elneto.esh.domain.mine;

public class VersionInfo {

    private int ResultCode;
    private ViersionDetail ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public ViersionDetail getResultValue() {
        return ResultValue;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ViersionDetail ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ViersionDetail {
        /**
         * DownLoadPath : https://play.google.com/store
         * UpdateContent : 111111111
         * VersionName : 1.2.1
         */

        private String DownLoadPath;
        private String UpdateContent;
        /**
         * int defaulting to 0 and absent from the sample above, so a reply without it reads as
         * version code 0.
         */
        private int VersionCode;

        public String getDownLoadPath() {
            return DownLoadPath;
        }

        public String getUpdateContent() {
            return UpdateContent;
        }

        public int getVersionCode() {
            return VersionCode;
        }

        public String getVersionName() {
            return VersionName;
        }

        public void setDownLoadPath(String DownLoadPath) {
            this.DownLoadPath = DownLoadPath;
        }

        public void setUpdateContent(String UpdateContent) {
            this.UpdateContent = UpdateContent;
        }

        public void setVersionCode(int VersionCode) {
            this.VersionCode = VersionCode;
        }

        public void setVersionName(String VersionName) {
            this.VersionName = VersionName;
        }

        /**
         * Declared after the accessors; field position has no effect in Java, and getVersionName
         * and setVersionName above use this field.
         */
        private String VersionName;


    }
}
