/*
 * Wraps a result code, an error message and a list of ResultValueBean records, one per file. Each
 * record holds its own Result and Message beside names, paths, size, duration, a cover flag and a
 * TipsMsg text. Nothing here combines the per-file Result with the outer ResultCode, so callers
 * need to read both.
 */
package com.elneto.esh.domain.common;

import java.util.List;

public class BaseUploadFilesBean{

    /**
     * ErrorMsg :
     * ResultCode : 0
     * ResultValue : [{"Result":0,"Message":"","FileName":"ccd98271-3723-4caf-b1ce-9fbd5b41d7b5","NFileName":"1468989915135.3gp","ExtName":".3gp","FilePath":"testuploadpics/ccd98271-3723-4caf-b1ce-9fbd5b41d7b5.3gp","FileSize":1674548,"Duration":41895,"ShowFilePath":"testuploadpics/ccd98271-3723-4caf-b1ce-9fbd5b41d7b5.3gp","IsCover":false}]
     */

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set; the getter returns the stored list itself.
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
         * Result : 0
         * Message :
         * FileName : ccd98271-3723-4caf-b1ce-9fbd5b41d7b5
         * NFileName : 1468989915135.3gp
         * ExtName : .3gp
         * FilePath : testuploadpics/ccd98271-3723-4caf-b1ce-9fbd5b41d7b5.3gp
         * FileSize : 1674548
         * Duration : 41895
         * ShowFilePath : testuploadpics/ccd98271-3723-4caf-b1ce-9fbd5b41d7b5.3gp
         * IsCover : false
         */

        private int Result;
        /**
         * Message and TipsMsg are two separate text fields; setting one leaves the other
         * unchanged.
         */
        private String Message;
        /**
         * FileName, NFileName, ExtName, FilePath and ShowFilePath are set separately; none is
         * derived from another here, so the extension need not match any name.
         */
        private String FileName;
        private String NFileName;
        private String ExtName;
        private String FilePath;
        /**
         * An int, so sizes above 2,147,483,647 cannot be held.
         */
        private int FileSize;
        /**
         * An int with no unit fixed by this class; it defaults to 0.
         */
        private int Duration;
        private String ShowFilePath;
        private boolean IsCover;
        /**
         * Not among the keys in the sample above; its setter assigns unqualified because the
         * parameter tipsMsg differs from the field in case.
         */
        private String TipsMsg;


        public String getTipsMsg() {
            return TipsMsg;
        }

        public void setTipsMsg(String tipsMsg) {
            TipsMsg = tipsMsg;
        }

        public int getDuration() {
            return Duration;
        }

        public String getExtName() {
            return ExtName;
        }

        public String getFileName() {
            return FileName;
        }

        public String getFilePath() {
            return FilePath;
        }

        public int getFileSize() {
            return FileSize;
        }

        public String getMessage() {
            return Message;
        }

        public String getNFileName() {
            return NFileName;
        }

        public int getResult() {
            return Result;
        }

        public String getShowFilePath() {
            return ShowFilePath;
        }

        /**
         * The accessor pair is isCover and setCover, dropping the Is prefix of the field name.
         */
        public boolean isCover() {
            return IsCover;
        }

        public void setCover(boolean Cover) {
            IsCover = Cover;
        }

        public void setDuration(int Duration) {
            this.Duration = Duration;
        }

        public void setExtName(String ExtName) {
            this.ExtName = ExtName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public void setFilePath(String FilePath) {
            this.FilePath = FilePath;
        }

        public void setFileSize(int FileSize) {
            this.FileSize = FileSize;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public void setNFileName(String NFileName) {
            this.NFileName = NFileName;
        }

        public void setResult(int Result) {
            this.Result = Result;
        }

        public void setShowFilePath(String ShowFilePath) {
            this.ShowFilePath = ShowFilePath;
        }
    }
}
