/*
 * What the ad module offers: the ads of a vertical list block between two positions, keyed by the
 * position to insert them at.
 */
package com.norrenia.modulecommon.ad;

import com.norrenia.modulecommon.ad.model.AdsEntry;

import java.util.Map;

import io.reactivex.Observable;

public interface IAdService {
    Observable<Map<Integer, AdsEntry>> getTmsVerticalAds(long blockId, int start, int end);
}
