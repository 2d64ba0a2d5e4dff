/*
 * Holds the reason list as entries, each a text plus a boolean selection flag that starts false;
 * getData returns the stored list itself, so flipping a flag through it changes this response
 * object.
 */
package com.zaltabex.lib_base.model;

import java.util.List;

/**
 * Whole response of the reason list (listReason); check is the local selection.
 */
public class ReasonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;
        private boolean check;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
