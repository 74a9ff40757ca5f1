/*
 * Redirect to a group of locations. Each Location carries a name, an address and the id of a block
 * group, which Gson reads from either block_group_id or blockGroupId.
 */
package com.norrenia.tms.model.redirection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LocationGroupRedirect extends RedirectionModel<LocationGroupRedirect.Data> {

    public static class Data implements Serializable {

        @SerializedName("locations")
        private List<Location> locations;

        public List<Location> getLocations() {
            return locations;
        }
    }


    public static class Location implements Serializable{

        @SerializedName("name")
        private String name;
        @SerializedName("address")
        private String address;
        @SerializedName(value = "block_group_id", alternate = {"blockGroupId"})
        private long blockGroupId;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public long getBlockGroupId() {
            return blockGroupId;
        }
    }
}
