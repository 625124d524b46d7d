package com.dtk.lib_base.entity;

/**
 * The sign-in detail: whether today is signed, the days signed in a row and the points.
 */
public class ResponseSignInfo extends BaseResult<ResponseSignInfo.SignInfo> {

    public static class SignInfo {

        /**
         * True once today has been signed.
         */
        private boolean signed;

        /**
         * Days signed in a row, as counted by the server.
         */
        private int signDays;

        private int point;

        public boolean isSigned() {
            return signed;
        }

        public int getSignDays() {
            return signDays;
        }

        public int getPoint() {
            return point;
        }
    }
}
