/*
 * An empty type with no fields or methods, so its instances carry no data.
 */
package com.norrenia.lscms.app.model;

public class UserPrivacyFirstEvent {
}
