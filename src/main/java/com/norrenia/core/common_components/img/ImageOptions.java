/*
 * Options for one image load: the pixel size to decode the image at.
 */
package com.norrenia.core.common_components.img;

import android.util.Size;

public class ImageOptions {
    private final Size size;

    private ImageOptions(Builder builder) {
        this.size = builder.size;
    }

    public Size getSize() {
        return size;
    }

    public static class Builder {
        private Size size;

        public Builder setSize(Size size) {
            this.size = size;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
