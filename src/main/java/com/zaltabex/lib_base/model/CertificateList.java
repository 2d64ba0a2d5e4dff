/*
 * The worker's own certificates, each a type name with a numeric status.
 */
package com.zaltabex.lib_base.model;

import java.util.List;

/**
 * Whole response of the worker's own certificates; status 0 under review, 1 passed, 2 refused.
 */
public class CertificateList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String typeName;
        /**
         * Kept as an int for comparing with the status codes. As a Java int field, it reads 0
         * until set.
         */
        private int status;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
