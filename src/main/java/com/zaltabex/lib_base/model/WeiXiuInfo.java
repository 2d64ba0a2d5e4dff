/*
 * Holds one repair order as a data object with its ids and status codes, contact and place
 * details, money values, a set of timestamps kept as text, evaluation and result fields, and a
 * list of change entries. Every field is set and read through plain accessors with no checks or
 * conversion, so what a caller stores is exactly what a later read returns. The outer data and the
 * change list stay null until set. Numeric fields read 0 when never set.
 */
package com.zaltabex.lib_base.model;

import java.util.List;

/**
 * Whole response of the repair order detail, also of its results (getResults, type 1).
 */
public class WeiXiuInfo {
    /**
     * Null until setData runs; callers must check it before reading any order field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the order itself; every accessor stores or returns its field as given, with no range
     * checks, so null, empty or negative values pass through unchanged.
     */
    public static class DataBean {
        /**
         * These int codes default to 0 when never set, so an unset value cannot be told apart from
         * a real 0.
         */
        private int id;
        private int status;
        private int type;
        /**
         * Contact, shop and address values are plain strings; nothing here trims or validates
         * them.
         */
        private String orderNumber;
        private String contacts;
        private String contactsTel;
        private String district;
        private String address;
        /**
         * Coordinates are kept as strings, so any caller needing numbers must parse them and
         * handle null or non-numeric text itself.
         */
        private String longitude;
        private String latitude;
        /**
         * Distance is also text, not a number, so nothing here can compare or sort it numerically.
         */
        private String distance;
        /**
         * Money values are doubles defaulting to 0.0; no rounding is done here, so sums of them
         * can show binary fraction errors.
         */
        private double amount;
        private double spread;
        private String shopName;
        private String shopNumber;
        /**
         * Every timestamp below is kept as the raw string it was set with; this class neither
         * parses nor orders them.
         */
        private String createTime;
        private String acceptOrderTime;
        private String cancelDeadline;
        private String orderChangeTime;
        private String maintainTime;
        private String userAffirmTime;
        private String evaluateTime;
        /**
         * Score is a float defaulting to 0, so an order never given a score reads the same as one
         * scored 0.
         */
        private float score;
        private String evaluateContent;
        /**
         * Picture fields are single strings; this class does no splitting or checking of their
         * contents.
         */
        private String evaluatePicture;
        private String resultsPicture;
        private String resultsDescription;
        /**
         * Null until set; an empty list and a missing list are kept as different states.
         */
        private List<DetailListBean> detailList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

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

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getSpread() {
            return spread;
        }

        public void setSpread(double spread) {
            this.spread = spread;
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

        public String getCancelDeadline() {
            return cancelDeadline;
        }

        public void setCancelDeadline(String cancelDeadline) {
            this.cancelDeadline = cancelDeadline;
        }

        public String getOrderChangeTime() {
            return orderChangeTime;
        }

        public void setOrderChangeTime(String orderChangeTime) {
            this.orderChangeTime = orderChangeTime;
        }

        public String getMaintainTime() {
            return maintainTime;
        }

        public void setMaintainTime(String maintainTime) {
            this.maintainTime = maintainTime;
        }

        public String getUserAffirmTime() {
            return userAffirmTime;
        }

        public void setUserAffirmTime(String userAffirmTime) {
            this.userAffirmTime = userAffirmTime;
        }

        public String getEvaluateTime() {
            return evaluateTime;
        }

        public void setEvaluateTime(String evaluateTime) {
            this.evaluateTime = evaluateTime;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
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

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * order.
         */
        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * One change entry of the order, with a name, its own spread value and a creation time
         * string.
         */
        public static class DetailListBean {
            private String changeName;
            /**
             * Nothing in this class keeps this per-entry spread in step with the order's own
             * spread field.
             */
            private double spread;
            private String createTime;

            public String getChangeName() {
                return changeName;
            }

            public void setChangeName(String changeName) {
                this.changeName = changeName;
            }

            public double getSpread() {
                return spread;
            }

            public void setSpread(double spread) {
                this.spread = spread;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
