/*
 * Models the signed-in worker as a data object holding identity, verification status, contact,
 * balance and bank fields, each with a plain getter and setter. Nothing here checks or converts
 * values. Fields missing from the JSON stay null, or 0 for id, the status int and the two
 * balances.
 */
package com.zaltabex.lib_base.model;

/**
 * Whole response of the login and worker-detail calls; data is the worker. Stored as JSON under
 * "login_info" and read back by ConstantUtils.getUserInfo.
 */
public class LoginInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so a missing id reads as 0.
         */
        private int id;
        private String name;
        private String phoneNumber;
        private String idNumber;
        /**
         * An int code the bean does not interpret; 0 is also what an absent value gives.
         */
        private int authenticationStatus;
        private String emergencyContactTel;
        /**
         * The deposit is text, while the two balances below are doubles, so mixing them in
         * arithmetic needs parsing first.
         */
        private String deposit;
        /**
         * Balances as double are binary floating point, so a sum such as 0.1 + 0.2 gives
         * 0.30000000000000004; format with a fixed number of decimals for display.
         */
        private double canWithdrawMoney;
        private double noWithdrawMoney;
        private String bank;
        private String bankCardNumber;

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

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public int getAuthenticationStatus() {
            return authenticationStatus;
        }

        public void setAuthenticationStatus(int authenticationStatus) {
            this.authenticationStatus = authenticationStatus;
        }

        public String getEmergencyContactTel() {
            return emergencyContactTel;
        }

        public void setEmergencyContactTel(String emergencyContactTel) {
            this.emergencyContactTel = emergencyContactTel;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public double getCanWithdrawMoney() {
            return canWithdrawMoney;
        }

        public void setCanWithdrawMoney(double canWithdrawMoney) {
            this.canWithdrawMoney = canWithdrawMoney;
        }

        public double getNoWithdrawMoney() {
            return noWithdrawMoney;
        }

        public void setNoWithdrawMoney(double noWithdrawMoney) {
            this.noWithdrawMoney = noWithdrawMoney;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }
    }
}
