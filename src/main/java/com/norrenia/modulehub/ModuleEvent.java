/*
 * Events that the module hub hands to every registered module through handleModuleEvent.
 * APPUserPrivacy is sent once the user has accepted the privacy notice.
 */
package com.norrenia.modulehub;

public enum ModuleEvent {
    APPUserPrivacy
}
