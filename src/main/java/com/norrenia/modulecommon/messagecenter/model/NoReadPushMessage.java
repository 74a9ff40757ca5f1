/*
 * The user's unread message info.
 */
package com.norrenia.modulecommon.messagecenter.model;

import java.io.Serializable;

public class NoReadPushMessage implements Serializable {
}
