/*
 * A page of the user's messages; DataBean is one message: its title, the template key that tells
 * which page opens it, and its extension, a JSON string whose fields depend on the template.
 */
package com.norrenia.messagecenter.entity;

import java.io.Serializable;

public class MessageBean implements Serializable {

    public static class DataBeanX implements Serializable {

        public static class DataBean implements Serializable {
            private String title;
            private String template_key;
            private String extension_str;

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTemplate_key() {
                return template_key;
            }

            public void setTemplate_key(String template_key) {
                this.template_key = template_key;
            }

            public String getExtension_str() {
                return extension_str;
            }

            public void setExtension_str(String extension_str) {
                this.extension_str = extension_str;
            }
        }
    }
}
