/*
 * An attachment of type "video": its cover image url, duration in seconds, frame size and the
 * playable versions (one url per format).
 */
package com.norrenia.tms.model.attachment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoAttachment extends AttachmentModel<VideoAttachment.Video> {

    public static class Video implements Serializable {
        @SerializedName(value = "cover_url", alternate = "coverUrl")
        private String coverUrl;

        private long duration;

        private int width;

        private int height;

        private List<Version> versions;

        public String getCoverUrl() {
            return coverUrl;
        }

        public long getDuration() {
            return duration;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public List<Version> getVersions() {
            return versions;
        }

        /**
         * The url of the first version, or null when the video has none.
         */
        public String getVideoUrl() {
            if (versions != null && !versions.isEmpty()) {
                return versions.get(0).url;
            }
            return null;
        }
    }

    /**
     * One encoding of the video, e.g. name "MP4" and its url.
     */
    public static class Version implements Serializable {
        private String name;

        private String url;
    }
}
