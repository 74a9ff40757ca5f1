/*
 * Redirect to one content item; the payload is the content itself.
 */
package com.norrenia.tms.model.redirection;

import com.norrenia.tms.model.content.Content;

public class ContentRedirect extends RedirectionModel<Content<?>> {
}
