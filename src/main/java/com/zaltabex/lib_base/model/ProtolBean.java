/*
 * Holds a content entry's response as a data object carrying a text and an integer status; getData
 * returns null until setData runs, and the inner status reads 0 until it is set, so a missing
 * status looks like 0.
 */
package com.zaltabex.lib_base.model;

/**
 * Whole response of a content entry (selectCrContentById): a text and a status flag.
 */
public class ProtolBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;
        private int status;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
