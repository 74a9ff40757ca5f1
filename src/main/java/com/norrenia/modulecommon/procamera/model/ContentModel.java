/*
 * A short-video item as the procamera module's player list takes it.
 */
package com.norrenia.modulecommon.procamera.model;

import java.io.Serializable;

public class ContentModel implements Serializable {
}
