/*
 * Declares the app's custom push-message permission name as a string constant.
 */
package com.symemex.design;

public final class Manifest {
    public static final class permission {
        /**
         * 极光推送权限
         */
        public static final String JPUSH_MESSAGE = "com.symemex.design.permission.JPUSH_MESSAGE";
    }
}
