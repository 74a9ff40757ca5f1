/*
 * Carries the UI properties of a page or block: a style key, attachments keyed by id, and a config
 * kept as a raw JSON string. initConfig must run before getConfig returns anything, because it
 * parses that string with the shared Gson instance into the requested type.
 */
package com.norrenia.tms.model.base;

import android.text.TextUtils;

import com.norrenia.tms.model.attachment.AttachmentModel;
import com.norrenia.tms.model.attachment.ImageAttachment;
import com.ds.http.utils.GsonUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class BaseUiProps<T> implements Serializable {
    @SerializedName(value = "style_key",alternate = "styleKey")
    private String styleKey;

    private Map<String, AttachmentModel<?>> attachments;
    private T dataConfig;

    private String config;

    /**
     * An empty or null config leaves dataConfig as it was; otherwise each call parses again and
     * replaces the earlier result.
     */
    public void initConfig(Class<T> token){
        if(!TextUtils.isEmpty(config)) {
            dataConfig = GsonUtils.getGson().fromJson(config, token);
        }
    }

    public String getStyleKey() {
        return styleKey;
    }

    public Map<String, AttachmentModel<?>> getAttachments() {
        return attachments;
    }

    public T getConfig() {
        return dataConfig;
    }

    public AttachmentModel<?> getAttachmentById(String id) {
        if (null != attachments && !attachments.isEmpty()) {
            return attachments.get(id);
        }
        return null;
    }
    public String getImageUrl(String id) {
        AttachmentModel<?> attachmentById = getAttachmentById(id);
        // Only an ImageAttachment reaches the cast, and its payload is read as an Image. An
        // unknown id, an empty map or another attachment type gives an empty string.
        if (attachmentById instanceof ImageAttachment){
            return ((ImageAttachment.Image) attachmentById.getRelatedData()).getUrl();
        }
        return "";
    }

}
