/*
 * An attachment of type "picture": the image's url and its size in pixels (0 when not sent).
 */
package com.norrenia.tms.model.attachment;

import java.io.Serializable;

public class ImageAttachment extends AttachmentModel<ImageAttachment.Image> {

    public static class Image implements Serializable {
        private String url;

        private int width;

        private int height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
