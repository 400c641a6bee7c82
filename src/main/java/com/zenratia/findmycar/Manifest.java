package com.zenratia.findmycar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * The permission name is the app package plus MAPS_RECEIVE.
         */
        public static final String MAPS_RECEIVE="com.zenratia.findmycar.permission.MAPS_RECEIVE";
    }
}
