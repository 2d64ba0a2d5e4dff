/*
 * Models one install order as a single data object holding contact, location, amount, timeline,
 * evaluation and results fields, plus a list of item details. Every value is a plain field with a
 * getter and setter and no checks or conversions, so absent fields read as null, or 0 for the
 * float score. Times and money are kept as text exactly as received, while score is numeric.
 */
package com.zaltabex.lib_base.model;

import java.util.List;

/**
 * Whole response of the install order detail, also of its results (getResults, type 2).
 */
public class InstallOrderInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Identifies the order by text; this detail bean has no numeric id field, unlike the list
         * row beans.
         */
        private String orderNumber;
        private String contacts;
        private String contactsTel;
        private String district;
        private String address;
        /**
         * Longitude and latitude are Strings; parse both with Double.parseDouble, which throws on
         * null or non-numeric text, before any numeric use.
         */
        private String longitude;
        private String latitude;
        /**
         * Distance is text as received; the bean does not compute it from the coordinates.
         */
        private String distance;
        /**
         * Amount as text keeps the exact decimal digits received; parse it with BigDecimal rather
         * than double to avoid binary rounding in sums.
         */
        private String amount;
        private String shopName;
        private String shopNumber;
        /**
         * The time fields are unparsed Strings, and each stays null when the response leaves it
         * out; putting them in order requires parsing.
         */
        private String createTime;
        private String acceptOrderTime;
        private String installTime;
        private String userAffirmTime;
        /**
         * A float, so a missing score reads as 0.0 and cannot be told apart from a real zero
         * score; fractional values such as 4.5 are kept.
         */
        private float score;
        private String evaluateTime;
        private String evaluateContent;
        /**
         * Each picture field is held as a single String, with no splitting done here.
         */
        private String evaluatePicture;
        /**
         * The results fields share this bean with the order detail, so they stay null on responses
         * that do not fill them.
         */
        private String resultsPicture;
        private String resultsDescription;
        /**
         * Null when absent; the getter hands out this same list, so edits made through it change
         * the bean.
         */
        private List<DetailListBean> detailList;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getContactsTel() {
            return contactsTel;
        }

        public void setContactsTel(String contactsTel) {
            this.contactsTel = contactsTel;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopNumber() {
            return shopNumber;
        }

        public void setShopNumber(String shopNumber) {
            this.shopNumber = shopNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAcceptOrderTime() {
            return acceptOrderTime;
        }

        public void setAcceptOrderTime(String acceptOrderTime) {
            this.acceptOrderTime = acceptOrderTime;
        }

        public String getInstallTime() {
            return installTime;
        }

        public void setInstallTime(String installTime) {
            this.installTime = installTime;
        }

        public String getUserAffirmTime() {
            return userAffirmTime;
        }

        public void setUserAffirmTime(String userAffirmTime) {
            this.userAffirmTime = userAffirmTime;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getEvaluateTime() {
            return evaluateTime;
        }

        public void setEvaluateTime(String evaluateTime) {
            this.evaluateTime = evaluateTime;
        }

        public String getEvaluateContent() {
            return evaluateContent;
        }

        public void setEvaluateContent(String evaluateContent) {
            this.evaluateContent = evaluateContent;
        }

        public String getEvaluatePicture() {
            return evaluatePicture;
        }

        public void setEvaluatePicture(String evaluatePicture) {
            this.evaluatePicture = evaluatePicture;
        }

        public String getResultsPicture() {
            return resultsPicture;
        }

        public void setResultsPicture(String resultsPicture) {
            this.resultsPicture = resultsPicture;
        }

        public String getResultsDescription() {
            return resultsDescription;
        }

        public void setResultsDescription(String resultsDescription) {
            this.resultsDescription = resultsDescription;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * A separate type from InstallBean's DetailListBean: it has no createTime and is not
         * Serializable, so it cannot go into a Bundle as a Serializable the way that one can.
         */
        public static class DetailListBean {
            private String name;
            private String brand;
            private String description;
            private String picture;
            private String video;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }
        }
    }
}
