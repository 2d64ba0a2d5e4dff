/*
 * Carousel list reply. Each DataBean pairs a picture with a link, both kept as plain strings.
 */
package com.zaltabex.lib_base.model;

import java.util.List;

/**
 * Whole response of the carousel list.
 */
public class BannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Either field stays null when it is never set, since nothing here gives a default.
     */
    public static class DataBean {
        private String picture;
        private String link;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
