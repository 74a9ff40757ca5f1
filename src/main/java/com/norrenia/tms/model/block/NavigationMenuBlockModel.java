/*
 * Models a navigation menu block whose Data entries each describe one menu item, with a name, a
 * redirection and visibility flags. Each item can build a ChannelEntity for the channel library.
 * Items are equal when their name and allowHidden match, so hash-based collections treat such
 * items as one.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.redirection.RedirectionModel;
import com.ds.channellib.ChannelEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class NavigationMenuBlockModel extends BaseDataModel<NavigationMenuBlockModel.Data, Config.NavigationMenuConfig> {

    public static class Data implements Serializable, ChannelEntity.ChannelEntityCreater {

        private String name;

        private RedirectionModel<?> redirection;
        /**
         * For these three flags the camelCase key is the primary name and the snake_case key the
         * alternate, the reverse of the other models in this package.
         */
        @SerializedName(alternate = "allow_hidden", value = "allowHidden")
        private boolean allowHidden;
        @SerializedName(alternate = "selected_home", value = "selectedHome")
        private boolean selectedHome;
        @SerializedName(alternate = "app_hidden", value = "appHidden")
        private boolean appHidden;

        public boolean isSelectedHome() {
            return selectedHome;
        }

        public boolean isAppHidden() {
            return appHidden;
        }

        public String getName() {
            return name;
        }

        public RedirectionModel<?> getRedirection() {
            return redirection;
        }

        @Override
        public ChannelEntity createChannelEntity() {
            // Only the name is copied into the entity, and the entity is always marked as not
            // fixed; the redirection and the flags are left out.
            ChannelEntity channelEntity = new ChannelEntity();
            channelEntity.setName(name);
            channelEntity.setFixed(false);
            return channelEntity;
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Data)) return false;
            Data data = (Data) o;
            // selectedHome, appHidden and redirection play no part in equality, and hashCode
            // hashes the same two fields, so equal items get equal hashes.
            return allowHidden == data.allowHidden &&
                    getName().equals(data.getName());
        }
        @Override
        public int hashCode() {
            return Objects.hash(getName(), allowHidden);
        }
    }
}
