/*
 * Stand-in for the ZBar scanner library's listener registration, which no registry serves,
 * written for this build: a new handle waits for the next scan result of CaptureActivity, which
 * it hands to its listener once; cancel() stops waiting.
 */
package com.znq.zbarcode.utils;

import java.util.ArrayList;
import java.util.List;

public class CaptureScanListenerHandle {
    private static final List<CaptureScanListenerHandle> waiting = new ArrayList<>();
    private final CaptureScanListener listener;

    public CaptureScanListenerHandle(CaptureScanListener listener) {
        this.listener = listener;
        waiting.add(this);
    }

    public void cancel() {
        waiting.remove(this);
    }

    /**
     * Hands result to every waiting handle's listener; each then stops waiting.
     */
    public static void deliver(String result) {
        List<CaptureScanListenerHandle> handles = new ArrayList<>(waiting);
        waiting.clear();
        for (CaptureScanListenerHandle handle : handles) {
            handle.listener.onScanSuccess(result);
        }
    }
}
