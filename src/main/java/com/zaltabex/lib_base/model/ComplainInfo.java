/*
 * Wraps one complaint record in a data field and exposes each of its values through a getter and
 * setter pair. Every field is a String, including status and the times, so nothing here parses or
 * checks them. Callers that compare, order or format them must do that themselves, and any field
 * absent from the response stays null.
 */
package com.zaltabex.lib_base.model;

/**
 * Whole response of an order's complaint and the worker's appeal.
 */
public class ComplainInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text, unlike the int ids in the order list beans, so compare it with equals
         * rather than ==.
         */
        private String id;
        /**
         * A String here, while FeedbackInfo and the measurement beans use int for status;
         * comparing it against a number needs parsing first.
         */
        private String status;
        private String createTime;
        private String complainReason;
        private String complainContent;
        private String complainPicture;
        /**
         * The appeal fields mirror the complaint fields, with a time, text content and a picture,
         * and each is an independent String the bean never checks against the others.
         */
        private String appealTime;
        private String appealContent;
        private String appealPicture;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getComplainReason() {
            return complainReason;
        }

        public void setComplainReason(String complainReason) {
            this.complainReason = complainReason;
        }

        public String getComplainContent() {
            return complainContent;
        }

        public void setComplainContent(String complainContent) {
            this.complainContent = complainContent;
        }

        public String getComplainPicture() {
            return complainPicture;
        }

        public void setComplainPicture(String complainPicture) {
            this.complainPicture = complainPicture;
        }

        public String getAppealTime() {
            return appealTime;
        }

        public void setAppealTime(String appealTime) {
            this.appealTime = appealTime;
        }

        public String getAppealContent() {
            return appealContent;
        }

        public void setAppealContent(String appealContent) {
            this.appealContent = appealContent;
        }

        public String getAppealPicture() {
            return appealPicture;
        }

        public void setAppealPicture(String appealPicture) {
            this.appealPicture = appealPicture;
        }
    }
}
