/*
 * An ad as the ad module delivers it.
 */
package com.norrenia.modulecommon.ad.model;

import java.io.Serializable;

public class AdsEntry implements Serializable {
}
