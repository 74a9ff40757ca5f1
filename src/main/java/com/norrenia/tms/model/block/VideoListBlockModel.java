/*
 * The "videolist" block: a list of cms videos.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.base.BaseDataModel;

public class VideoListBlockModel extends BaseDataModel<CmsContent, Config.VideolistConfig> {
}
