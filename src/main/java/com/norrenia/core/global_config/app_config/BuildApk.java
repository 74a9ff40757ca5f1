/*
 * The tenant builds of the app; a few screens differ by build (title fonts, location, payment).
 */
package com.norrenia.core.global_config.app_config;

public enum BuildApk {
    NANCHONG, YAAN, QIANNAN, PENGSHAN
}
