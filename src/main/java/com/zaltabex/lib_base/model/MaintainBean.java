package com.zaltabex.lib_base.model;

import java.util.List;

/**
 * Whole response of a repair order's items (listOrderDetail). The edited items go back to the
 * server as a Gson array, so every field here is also part of that request.
 */
public class MaintainBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Primitive, so an item whose id was never set is sent as 0. Gson by default leaves null
         * fields out of the request, so unset strings are omitted rather than sent as null.
         */
        private int id;
        private String name;
        private String changeName;
        private String spread;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChangeName() {
            return changeName;
        }

        public void setChangeName(String changeName) {
            this.changeName = changeName;
        }

        public String getSpread() {
            return spread;
        }

        public void setSpread(String spread) {
            this.spread = spread;
        }
    }
}
