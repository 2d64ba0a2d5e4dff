/*
 * Models one measurement order as a single data object: contact and location fields, the time
 * window, two prices, the step timestamps, check results, feedback and the submitted results.
 * Every value is a plain field with a getter and setter, and only status is numeric. All amounts,
 * percentages and times reach callers as the exact text received and need parsing for arithmetic
 * or ordering. Absent fields stay null, and an absent status reads as 0.
 */
package com.zaltabex.lib_base.model;

/**
 * Whole response of the measurement order detail, also of its results (getResults, type 3).
 */
public class OrderMeasureInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, unlike ComplainInfo's String status; 0 is both a possible code and what an
         * absent value gives.
         */
        private int status;
        private String orderNumber;
        private String contacts;
        private String contactsTel;
        private String district;
        private String address;
        /**
         * Coordinates as text; Double.parseDouble throws NullPointerException for null and
         * NumberFormatException for text such as an empty string.
         */
        private String longitude;
        private String latitude;
        private String distance;
        private String area;
        /**
         * Begin and end times bound a window as text; the bean does not check that begin comes
         * before end.
         */
        private String beginTime;
        private String endTime;
        /**
         * Two prices sit side by side here, while the list row carries only noCadPrice; the bean
         * does not decide which one applies.
         */
        private String cadPrice;
        private String noCadPrice;
        /**
         * A single String for the picture; no list of images is modelled here.
         */
        private String picture;
        private String createTime;
        /**
         * Timestamps for each step stay null until the response supplies them; nothing here orders
         * or validates them.
         */
        private String acceptOrderTime;
        private String measureTime;
        private String checkTime;
        private String platformAffirmTime;
        /**
         * Both check values are text, and the bean never derives them from each other or from the
         * prices; parse them before any arithmetic.
         */
        private String checkAmount;
        private String checkPercentage;
        /**
         * Same name as the field in FeedbackInfo, but that response is a separate type; this copy
         * holds whatever the detail response carries.
         */
        private String feedbackProblem;
        /**
         * The results fields are shared with the detail response and stay null when a response
         * does not fill them.
         */
        private String resultsPicture;
        private String resultsDescription;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCadPrice() {
            return cadPrice;
        }

        public void setCadPrice(String cadPrice) {
            this.cadPrice = cadPrice;
        }

        public String getNoCadPrice() {
            return noCadPrice;
        }

        public void setNoCadPrice(String noCadPrice) {
            this.noCadPrice = noCadPrice;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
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

        public String getMeasureTime() {
            return measureTime;
        }

        public void setMeasureTime(String measureTime) {
            this.measureTime = measureTime;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getPlatformAffirmTime() {
            return platformAffirmTime;
        }

        public void setPlatformAffirmTime(String platformAffirmTime) {
            this.platformAffirmTime = platformAffirmTime;
        }

        public String getCheckAmount() {
            return checkAmount;
        }

        public void setCheckAmount(String checkAmount) {
            this.checkAmount = checkAmount;
        }

        public String getCheckPercentage() {
            return checkPercentage;
        }

        public void setCheckPercentage(String checkPercentage) {
            this.checkPercentage = checkPercentage;
        }

        public String getFeedbackProblem() {
            return feedbackProblem;
        }

        public void setFeedbackProblem(String feedbackProblem) {
            this.feedbackProblem = feedbackProblem;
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
    }
}
