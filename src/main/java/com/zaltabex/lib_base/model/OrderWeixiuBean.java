/*
 * Models one page of repair orders: the wrapper's data holds the total across pages and the
 * current page's rows, each row holding a list of item details. Rows and details implement
 * Serializable so a row can be handed on whole, and as static nested types they carry no link to
 * the page or wrapper. Unlike the install and measurement rows, amount and spread are doubles
 * here, so they arrive parsed and lose their exact decimal text.
 */
package com.zaltabex.lib_base.model;

import java.io.Serializable;
import java.util.List;

/**
 * Whole response of a repair order list: data holds the total count and one page of rows.
 */
public class OrderWeixiuBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Count over all pages, not rows.size(); with 23 total and 20 rows loaded, 3 remain.
         */
        private int total;
        /**
         * Handed out and stored by reference, and null when the response omits it.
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
             * No serialVersionUID is declared, so the JVM computes one from the class structure;
             * changing fields alters it, and any row serialized earlier then fails to read back
             * with InvalidClassException.
             */
            private int id;
            /**
             * Int status: an absent value reads as 0, the same as a real status 0.
             */
            private int status;
            private String orderNumber;
            private String address;
            private String distance;
            /**
             * Amounts as double: a value of 10.10 reads back as 10.1, and sums can show binary
             * rounding, such as 0.1 + 0.2 giving 0.30000000000000004, so format with fixed
             * decimals for display.
             */
            private double amount;
            /**
             * The row keeps its own spread alongside each detail's spread, and the bean does not
             * add the details up into it.
             */
            private double spread;
            private String shopNumber;
            private String longitude;
            private String latitude;
            /**
             * Deadlines and the evaluate and maintain times are unparsed text and stay null when
             * absent.
             */
            private String cancelDeadline;
            private String rejectDeadline;
            private String evaluateTime;
            private String maintainTime;
            /**
             * The list object itself must be serializable, such as an ArrayList, or writing the
             * row fails with NotSerializableException.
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

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public void setEvaluateTime(String evaluateTime) {
                this.evaluateTime = evaluateTime;
            }

            public String getMaintainTime() {
                return maintainTime;
            }

            public void setMaintainTime(String maintainTime) {
                this.maintainTime = maintainTime;
            }

            public List<DetailListBean> getDetailList() {
                return detailList;
            }

            public void setDetailList(List<DetailListBean> detailList) {
                this.detailList = detailList;
            }

            /**
             * Serializable because rows hold lists of it. Compared with InstallBean's detail type,
             * it adds changeName and a numeric spread and drops createTime.
             */
            public static class DetailListBean implements Serializable {
                private String name;
                /**
                 * Sits next to name with its own value; the bean keeps both and does not relate
                 * them.
                 */
                private String changeName;
                private String brand;
                private String description;
                private String picture;
                private String video;
                /**
                 * Per-detail spread as a double, which defaults to 0.0 when absent.
                 */
                private double spread;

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

                public double getSpread() {
                    return spread;
                }

                public void setSpread(double spread) {
                    this.spread = spread;
                }
            }
        }
    }
}
