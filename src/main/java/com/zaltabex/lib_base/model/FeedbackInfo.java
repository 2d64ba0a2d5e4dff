/*
 * Wraps one feedback record in a data field: status is an int, and the two amounts are Strings
 * that keep exactly the text received and need parsing before any arithmetic.
 */
package com.zaltabex.lib_base.model;

/**
 * Whole response of the platform's feedback on a measurement order.
 */
public class FeedbackInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so a missing status reads as 0 and cannot be told apart from a real 0.
         */
        private int status;
        private String feedbackProblem;
        private String feedbackPicture;
        /**
         * Kept as text; new BigDecimal(value) parses it without the rounding a double would add,
         * and throws on null or non-numeric text.
         */
        private String measureSettleAmount;
        private String deductedAmount;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getFeedbackProblem() {
            return feedbackProblem;
        }

        public void setFeedbackProblem(String feedbackProblem) {
            this.feedbackProblem = feedbackProblem;
        }

        public String getFeedbackPicture() {
            return feedbackPicture;
        }

        public void setFeedbackPicture(String feedbackPicture) {
            this.feedbackPicture = feedbackPicture;
        }

        public String getMeasureSettleAmount() {
            return measureSettleAmount;
        }

        public void setMeasureSettleAmount(String measureSettleAmount) {
            this.measureSettleAmount = measureSettleAmount;
        }

        public String getDeductedAmount() {
            return deductedAmount;
        }

        public void setDeductedAmount(String deductedAmount) {
            this.deductedAmount = deductedAmount;
        }
    }
}
