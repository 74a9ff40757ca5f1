/*
 * One cell of the video block's strip: the name and cover of one of the content's videos.
 * createVideoData lists the view streams (camera positions) of a live broadcast that has more
 * than one; other contents have no strip.
 */
package com.norrenia.tms.ui.block.video;

import com.norrenia.tms.model.block.VideoBlockModel;
import com.norrenia.tms.model.content.LiveContent;

import java.util.ArrayList;
import java.util.List;

public class VideoDataModel {
    private final String title;
    private final String thumb;

    public VideoDataModel(String title, String thumb) {
        this.title = title;
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public static List<VideoDataModel> createVideoData(VideoBlockModel.Data data) {
        List<VideoDataModel> list = new ArrayList<>();
        if (data.getContent() instanceof LiveContent && ((LiveContent) data.getContent()).getRelatedData() != null) {
            List<LiveContent.ViewStream> streams = ((LiveContent) data.getContent()).getRelatedData().getViewStreams();
            if (streams != null && streams.size() > 1) {
                for (LiveContent.ViewStream stream : streams) {
                    list.add(new VideoDataModel(stream.getName(), stream.getCover()));
                }
            }
        }
        return list;
    }
}
