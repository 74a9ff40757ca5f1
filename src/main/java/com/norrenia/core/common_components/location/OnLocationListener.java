/*
 * Receives the outcome of LocationManager.locate: a fix, or the Baidu loc type of a failure.
 */
package com.norrenia.core.common_components.location;

import com.baidu.location.BDLocation;

public interface OnLocationListener {

    void onLocateSuccess(BDLocation location);

    void onLocateFail(int type);
}
