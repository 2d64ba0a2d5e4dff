/*
 * Holds a list of named entries, each carrying a boolean that changes only through setSelect.
 */
package com.zaltabex.lib_base.model;

import java.util.List;

/**
 * Whole response of the repair or install type list; select is the local selection.
 */
public class ChangeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * Defaults to false when not set, so every entry starts unselected until setSelect(true)
         * is called.
         */
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
