/*
 * One channel of the channel library's channel manager: a name, and whether it is fixed in
 * place. Items that can be shown as channels build one through ChannelEntityCreater.
 */
package com.ds.channellib;

import java.io.Serializable;

public class ChannelEntity implements Serializable {
    private String name;

    private boolean fixed;

    public String getName() {
        return name;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public interface ChannelEntityCreater {
        ChannelEntity createChannelEntity();
    }
}
