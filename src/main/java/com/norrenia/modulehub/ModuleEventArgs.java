/*
 * The payload type that travels with a ModuleEvent; the events sent so far carry none (null).
 */
package com.norrenia.modulehub;

public class ModuleEventArgs {
}
