/*
 * An attachment of type "audio": the audio file's url.
 */
package com.norrenia.tms.model.attachment;

import java.io.Serializable;

public class AudioAttachment extends AttachmentModel<AudioAttachment.Audio> {

    public static class Audio implements Serializable {
        private String url;
    }
}
