/*
 * Stand-in for the ZBar scanner library's scan listener, which no registry serves, written for
 * this build: receives the text of a scanned code.
 */
package com.znq.zbarcode.utils;

public interface CaptureScanListener {

    void onScanSuccess(String result);
}
