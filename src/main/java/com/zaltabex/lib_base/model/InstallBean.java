/*
 * Models one page of install orders: an outer wrapper whose data carries the total count across
 * pages and the rows of the current page, each row with its own list of item details. Rows and
 * details implement Serializable so a row can be stored whole. Because all the nested types are
 * static, they hold no reference to their enclosing objects, so serializing a row does not pull in
 * the page or the wrapper. Lists are handed out and stored by reference, with no copying.
 */
package com.zaltabex.lib_base.model;

import java.io.Serializable;
import java.util.List;

/**
 * Whole response of an install order list: data holds the total count and one page of rows.
 */
public class InstallBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Count across all pages, not the size of rows; comparing the rows loaded so far against
         * it shows how many remain, for example 25 total with 20 loaded leaves 5.
         */
        private int total;
        /**
         * Null when the response omits it; the getter returns this same list, so changes made
         * through it change the bean.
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

        /**
         * Passed between screens in a Bundle, so it and its details are Serializable.
         */
        public static class RowsBean implements Serializable {
            /**
             * RowsBean declares no serialVersionUID, so the JVM derives one from the class shape;
             * adding, removing or retyping a field changes it, and a copy serialized before the
             * change then fails to read back with InvalidClassException.
             */
            private int id;
            private String orderNumber;
            private String address;
            private String distance;
            /**
             * Amount is text here, while the repair order rows hold it as a double; display it as
             * received or parse it before arithmetic.
             */
            private String amount;
            private String shopNumber;
            /**
             * Coordinates arrive as Strings; Double.parseDouble throws NullPointerException on
             * null and NumberFormatException on other non-numeric text, so check them before
             * parsing.
             */
            private String longitude;
            private String latitude;
            /**
             * Both deadlines are unparsed text, so any time comparison needs the caller to parse
             * them first.
             */
            private String cancelDeadline;
            private String rejectDeadline;
            /**
             * The element type must stay Serializable, and the list object itself must be a
             * serializable implementation such as ArrayList, or writing the row fails with
             * NotSerializableException.
             */
            private List<DetailListBean> detailList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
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

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getShopNumber() {
                return shopNumber;
            }

            public void setShopNumber(String shopNumber) {
                this.shopNumber = shopNumber;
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

            public List<DetailListBean> getDetailList() {
                return detailList;
            }

            public void setDetailList(List<DetailListBean> detailList) {
                this.detailList = detailList;
            }

            /**
             * Also Serializable because rows hold lists of it; without that, serializing any row
             * with details would fail. Unlike the detail type in InstallOrderInfo, it carries
             * createTime.
             */
            public static class DetailListBean implements Serializable {
                private String name;
                private String brand;
                private String description;
                private String picture;
                private String video;
                private String createTime;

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

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
