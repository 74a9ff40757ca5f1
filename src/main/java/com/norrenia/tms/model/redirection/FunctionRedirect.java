/*
 * Redirect to an app function named by its key; config is a JSON string of the function's
 * arguments, e.g. {"id":42}.
 */
package com.norrenia.tms.model.redirection;

import java.io.Serializable;

public class FunctionRedirect extends RedirectionModel<FunctionRedirect.Function> {

    public static class Function implements Serializable {
        private String key;

        private String config;

        public String getKey() {
            return key;
        }

        public String getConfig() {
            return config;
        }
    }
}
