/*
 * Picks what a tapped message opens from its template key: a content message ("content", its
 * extension {"content_id":N}) opens that content's detail page; any other message, or a content
 * message whose extension names no content, opens the message center's error page.
 */
package com.norrenia.messagecenter.messageclick;

import android.content.Context;

import com.norrenia.messagecenter.entity.MessageBean;
import com.norrenia.modulecommon.RouteCenter;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageClickFactory {

    public interface MessageClick {
        void onMessageClick(Context context, MessageBean.DataBeanX.DataBean message);
    }

    public static MessageClick createMessageClick(String templateKey) {
        if ("content".equals(templateKey)) {
            return MessageClickFactory::openContent;
        }
        return (context, message) -> RouteCenter.messageCenterRouter().routeMessageError(context);
    }

    private static void openContent(Context context, MessageBean.DataBeanX.DataBean message) {
        try {
            long contentId = new JSONObject(String.valueOf(message.getExtension_str())).getLong("content_id");
            RouteCenter.cmsRouter().routeContentDetails(context, contentId);
        } catch (JSONException e) {
            RouteCenter.messageCenterRouter().routeMessageError(context);
        }
    }
}
