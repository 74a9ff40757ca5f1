/*
 * Today's totals of the user's daily tasks: the points (coins) earned today.
 */
package com.norrenia.usercenter.entity;

import java.io.Serializable;

public class DayTasksStatBean implements Serializable {
    private long coins;

    public long getCoins() {
        return coins;
    }
}
