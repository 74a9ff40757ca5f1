/*
 * Stand-in for the Baidu location SDK's listener, which no registry serves, written for this
 * build: receives each fix (or failure, by its loc type) that LocationClient delivers.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
