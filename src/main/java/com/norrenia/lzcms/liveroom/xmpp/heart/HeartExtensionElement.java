/*
 * Models a like extension carried in a stanza. The provider builds one from parsed XML by passing
 * the element's own name and namespace to the two-argument constructor, then fills style and
 * color, and toXML writes the same shape back out.
 */
package com.norrenia.lzcms.liveroom.xmpp.heart;

import org.jivesoftware.smack.packet.ExtensionElement;

public class HeartExtensionElement implements ExtensionElement {

    @Override
    public String getNamespace() {
        return nameSpace;
    }

    @Override
    public String getElementName() {
        return name;
    }

    @Override
    public CharSequence toXML() {
        // Values go in as they are: style 2 with color ff0000 gives <like
        // xmlns="..."><style>2</style><color>ff0000</color></like>, and an unset color prints as
        // the text null.
        return "<" + name + " xmlns=\"" + nameSpace + "\">" + "<style>" + style + "</style>" + "<color>" + colorRgb + "</color>" + "</" + name + ">";
    }


    public static final String NAME_SPACE = "http://www.ds.net.cn/live/xmpp#like";
    public static final String ELEMENT_NAME = "like";

    private String nameSpace = NAME_SPACE;

    private String name = ELEMENT_NAME;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    private int style;

    private String colorRgb;

    public HeartExtensionElement() {

    }

    public HeartExtensionElement(String name, String nameSpace) {
        this.name = name;
        this.nameSpace = nameSpace;
    }

    public String getColorRgb() {
        return colorRgb;
    }

    public void setColorRgb(String colorRgb) {
        this.colorRgb = colorRgb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public void setNameSpace(String nameSpace) {
        this.nameSpace = nameSpace;
    }

}
