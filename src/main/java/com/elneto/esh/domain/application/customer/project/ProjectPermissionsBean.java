/*
 * Holds a permission query response: result code, error message and one ResultValueBean of boolean
 * flags for creating, viewing, editing and deleting projects, products and files. The flags are
 * plain storage and nothing here combines them. For example, a caller marked as allowed to edit a
 * project but not to view it gets both values exactly as set.
 */
package com.elneto.esh.domain.application.customer.project;

import java.io.Serializable;

/**
 * 项目权限查询
 */
public class ProjectPermissionsBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, so calling getResultValue().isCanViewProject() before setResultValue throws
     * NullPointerException.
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
     * Serializable, and since every field is a primitive boolean, serialization writes the flags
     * with no extra conditions.
     */
    public static class ResultValueBean implements Serializable{

        /**
         * Every flag is a primitive boolean, so a flag that is never set reads false; a missing
         * permission and a denied one look the same.
         */
        private boolean CanDeleteFile;
        private boolean CanEditFile;
        private boolean CanEditProject;
        private boolean CanDeleteProject;
        private boolean CanViewProject;
        private boolean CanCreateProduct;
        private boolean CanDeleteProduct;
        private boolean CanEditProduct;
        private boolean CanViewFile;
        private boolean CanCreateProject;
        private boolean CanViewProduct;

        public boolean isCanDeleteFile() {
            return CanDeleteFile;
        }

        public boolean isCanEditFile() {
            return CanEditFile;
        }

        public boolean isCanEditProject() {
            return CanEditProject;
        }

        public boolean isCanDeleteProject() {
            return CanDeleteProject;
        }

        public boolean isCanViewProject() {
            return CanViewProject;
        }

        public boolean isCanCreateProduct() {
            return CanCreateProduct;
        }

        public boolean isCanDeleteProduct() {
            return CanDeleteProduct;
        }

        public boolean isCanEditProduct() {
            return CanEditProduct;
        }

        public boolean isCanViewFile() {
            return CanViewFile;
        }

        public void setCanDeleteFile(boolean CanDeleteFile) {
            this.CanDeleteFile = CanDeleteFile;
        }

        public void setCanEditFile(boolean CanEditFile) {
            this.CanEditFile = CanEditFile;
        }

        public void setCanEditProject(boolean CanEditProject) {
            this.CanEditProject = CanEditProject;
        }

        public void setCanDeleteProject(boolean CanDeleteProject) {
            this.CanDeleteProject = CanDeleteProject;
        }

        public void setCanViewProject(boolean CanViewProject) {
            this.CanViewProject = CanViewProject;
        }

        public void setCanCreateProduct(boolean CanCreateProduct) {
            this.CanCreateProduct = CanCreateProduct;
        }

        public void setCanDeleteProduct(boolean CanDeleteProduct) {
            this.CanDeleteProduct = CanDeleteProduct;
        }

        public void setCanEditProduct(boolean CanEditProduct) {
            this.CanEditProduct = CanEditProduct;
        }

        public void setCanViewFile(boolean CanViewFile) {
            this.CanViewFile = CanViewFile;
        }

        /**
         * CanCreateProject and CanViewProduct have their accessors placed here, at the end of the
         * class, but they store and return their flags the same way as the others.
         */
        public boolean isCanCreateProject() {
            return CanCreateProject;
        }

        /**
         * The parameter name starts lower-case, so the bare capitalised name on the left is the
         * field and no this. is needed.
         */
        public void setCanCreateProject(boolean canCreateProject) {
            CanCreateProject = canCreateProject;
        }

        public boolean isCanViewProduct() {
            return CanViewProduct;
        }

        public void setCanViewProduct(boolean canViewProduct) {
            CanViewProduct = canViewProduct;
        }
    }
}
