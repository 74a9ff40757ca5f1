/*
 * A cms content item as the cms module hands it around.
 */
package com.norrenia.modulecommon.cms.model;

import java.io.Serializable;

public class ContentCmsEntry implements Serializable {
}
