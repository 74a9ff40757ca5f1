/*
 * Builds an IQ whose create child element holds subject and coverUrl elements, filled from the two
 * setters.
 */
package com.norrenia.lzcms.liveroom.xmpp.live;

import android.util.Log;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.SimpleIQ;

public class LiveCreateIQ extends SimpleIQ {

    protected LiveCreateIQ(String childElementName, String childElementNamespace) {
        super(childElementName, childElementNamespace);
    }

    public static final String NAME_SPACE = "http://www.ds.net.cn/live/xmpp#stream";
    public static final String ELEMENT_NAME = "create";

    public LiveCreateIQ() {
        this(ELEMENT_NAME, NAME_SPACE);
    }

    @Override
    protected IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(IQ.IQChildElementXmlStringBuilder xml) {
        // Smack hands over the child start tag still open, so it must be closed before children
        // are added. The IQ closes the child element afterwards.
        xml.rightAngleBracket();
        // The fields are written in this order, subject first, and coverPath goes out under the
        // coverUrl tag.
        xml.element("subject", subject)
                .element("coverUrl", coverPath);

        Log.e("TAG", "create live xml == " + xml.toString());
        return xml;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    private String subject;
    private String coverPath;
}
