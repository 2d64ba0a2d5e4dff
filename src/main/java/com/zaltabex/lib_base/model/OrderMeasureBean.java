/*
 * Models one page of measurement orders: the wrapper's data holds the total across pages and the
 * current page's rows. Unlike the install and repair list rows, these rows are not Serializable
 * and carry no item-detail list. A row therefore cannot be passed whole as a Serializable, but its
 * id can be passed instead.
 */
package com.zaltabex.lib_base.model;

import java.util.List;

/**
 * Whole response of a measurement order list: data holds the total count and one page of rows.
 */
public class OrderMeasureBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Total across all pages rather than rows.size(); with 45 total and pages of 20, the third
         * page holds the last 5.
         */
        private int total;
        /**
         * Null when the response omits it; it is returned and stored by reference, not copied.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            private int id;
            /**
             * An int status, so an absent value reads as 0 and matches a real status 0.
             */
            private int status;
            private String district;
            private String address;
            private String distance;
            /**
             * Area and the begin and end times are unparsed text; sorting or comparing them needs
             * parsing by the caller, since string order differs from numeric order, for example
             * "9" sorts after "10".
             */
            private String area;
            private String beginTime;
            private String endTime;
            /**
             * The only price on a list row; the detail bean also carries cadPrice.
             */
            private String noCadPrice;
            /**
             * Deadlines are Strings, so checking whether one has passed requires parsing it first.
             */
            private String cancelDeadline;
            private String rejectDeadline;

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

            public String getNoCadPrice() {
                return noCadPrice;
            }

            public void setNoCadPrice(String noCadPrice) {
                this.noCadPrice = noCadPrice;
            }

            public String getCancelDeadline() {
                return cancelDeadline;
            }

            public void setCancelDeadline(String cancelDeadline) {
                this.cancelDeadline = cancelDeadline;
            }

            public String getRejectDeadline() {
                return rejectDeadline;
            }

            public void setRejectDeadline(String rejectDeadline) {
                this.rejectDeadline = rejectDeadline;
            }
        }
    }
}
