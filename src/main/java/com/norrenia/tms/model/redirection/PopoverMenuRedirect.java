/*
 * Redirect that opens a popover menu; each item carries its own redirection.
 */
package com.norrenia.tms.model.redirection;

import com.norrenia.tms.model.attachment.AttachmentModel;

import java.io.Serializable;
import java.util.List;

/**
 * Each item's redirection is a RedirectionModel<?>, so Gson parses it through the same runtime
 * type adapter factory as the outer redirect, and an item can lead to any redirect type.
 */
public class PopoverMenuRedirect extends RedirectionModel<PopoverMenuRedirect.Data> {

    public static class Data implements Serializable {
        /**
         * Null when the payload has no items; getItems hands back the parsed list itself.
         */
        private List<ItemsData> items;

        public List<ItemsData> getItems() {
            return items;
        }
    }

    public static class ItemsData implements Serializable {
        private String name;

        private AttachmentModel<?> icon;

        private RedirectionModel<?> redirection;

        public String getName() {
            return name;
        }

        public AttachmentModel<?> getIcon() {
            return icon;
        }

        public RedirectionModel<?> getRedirection() {
            return redirection;
        }
    }
}
