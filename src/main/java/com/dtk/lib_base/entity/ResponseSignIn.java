package com.dtk.lib_base.entity;

/**
 * The answer to a sign-in: the points it earned.
 */
public class ResponseSignIn extends BaseResult<ResponseSignIn.SignResult> {

    /**
     * Only the points that this one sign-in added.
     */
    public static class SignResult {

        private int addPoint;

        public int getAddPoint() {
            return addPoint;
        }
    }
}
