package com.garrotec.LICleader1;

/**
 * Keeps the policy API that PolicyList builds, as ApiHolder keeps its Retrofit instance.
 */
public final class AppUtils {
    public static Object api;

    public static void useApi(Object service) {
        api = service;
    }
}
