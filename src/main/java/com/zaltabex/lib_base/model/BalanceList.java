/*
 * Shape of the balance ledger reply. The outer object wraps a DataBean, which holds the overall
 * record count and a list of rows. Every row field except total is a string, so amounts, fees and
 * times arrive as plain text.
 */
package com.zaltabex.lib_base.model;

import java.util.List;

/**
 * Whole response of the balance ledger: data holds the total count and one page of rows.
 */
public class BalanceList {
    /**
     * Stays null until set, for example when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Counts all records, not just the rows held here. A total of 45 with 10-row pages means 5
         * pages.
         */
        private int total;
        /**
         * Only the current page's rows. Its size can be below total.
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
         * One ledger row. Every field is kept as the server's string, so amount and serviceCharge
         * need parsing before any arithmetic.
         */
        public static class RowsBean {
            private String type;
            private String status;
            private String orderNumber;
            private String amount;
            /**
             * Stored apart from amount, and the row holds no value derived from the two.
             */
            private String serviceCharge;
            private String updateTime;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getServiceCharge() {
                return serviceCharge;
            }

            public void setServiceCharge(String serviceCharge) {
                this.serviceCharge = serviceCharge;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
