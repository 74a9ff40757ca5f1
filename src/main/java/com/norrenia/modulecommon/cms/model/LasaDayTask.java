/*
 * One of the user's daily tasks: its key and name, how many times a day it counts and how many
 * of those are done today, the points (coins), trade coins and experience one completion gives,
 * and, for the tasks over a set of contents, how many contents there are and how many are done.
 */
package com.norrenia.modulecommon.cms.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LasaDayTask implements Serializable {
    private String key;
    private String task_name;
    private int day_count;
    private int done_count;
    private int coins;
    private int trade_coins;
    private int experience;
    @SerializedName("contents_count")
    private int contentsCount;
    @SerializedName("contents_completed_count")
    private int contentsCompletedCount;

    public String getKey() {
        return key;
    }

    public String getTask_name() {
        return task_name;
    }

    public int getDay_count() {
        return day_count;
    }

    public int getDone_count() {
        return done_count;
    }

    public int getCoins() {
        return coins;
    }

    public int getTrade_coins() {
        return trade_coins;
    }

    public int getExperience() {
        return experience;
    }

    public int getContentsCount() {
        return contentsCount;
    }

    public int getContentsCompletedCount() {
        return contentsCompletedCount;
    }
}
