/*
 * Optional payload that travels with a ModuleEvent; null data means the event carries nothing.
 */
package com.norrenia.modulehub;

public class ModuleEventArgs {
    private final Object data;

    public ModuleEventArgs(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
