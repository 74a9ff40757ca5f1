/*
 * Part of the backend stand-in (see BackendServer): the TMS endpoints of the app's TmsApi.
 * main-settings.json holds the main settings; asked for the preview version while its
 * "preview_enabled" is not true, the answer is error 20013 (the preview is over). pages/<id>.json
 * holds a page and block-groups/<id>.json a block group; a page's body is also the block group of
 * the page's id. contents/<blockId>.json lists a block's contents in their order: the next page
 * is the "size" contents after the one whose sort_value is asked for (from the start when none
 * is asked for, and none after an unknown one). The cms and community items of the blocks and
 * contents are answered as they stand now (CmsRoutes.content, CommunityRoutes.thread), with what
 * the app has posted, for the request's signed-in user or, without one, as to nobody.
 */
package com.norrenia.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class TmsRoutes {
    static final int PREVIEW_OVER = 20013;

    static void register(BackendServer server, DocumentStore store) {
        server.route("GET", "public/tms/main_settings", request -> {
            JsonObject settings = store.object("main-settings.json");
            if ("true".equals(request.query.get("preview"))
                    && !(settings.has("preview_enabled") && settings.get("preview_enabled").getAsBoolean())) {
                throw new BackendServer.Failure(400, PREVIEW_OVER, "预览已结束");
            }
            return settings;
        });
        server.route("GET", "public/tms/pages/{id}", request -> {
            long id = request.longParam("id");
            return answer(store, store.signedInUserId(request), BackendServer.found(store.load("pages/" + id + ".json"), "page " + id));
        });
        server.route("GET", "public/tms/block_groups/{id}", request -> {
            long id = request.longParam("id");
            JsonElement group = store.load("block-groups/" + id + ".json");
            JsonElement page = store.load("pages/" + id + ".json");
            if (group == null && page != null) {
                JsonObject body = page.getAsJsonObject().getAsJsonObject("body");
                JsonObject pageGroup = new JsonObject();
                pageGroup.addProperty("id", id);
                pageGroup.add("blocks", body != null && body.has("blocks") ? body.get("blocks") : new JsonArray());
                group = pageGroup;
            }
            return answer(store, store.signedInUserId(request), BackendServer.found(group, "block group " + id));
        });
        server.route("GET", "public/tms/blocks/{id}/contents", request -> {
            JsonElement contents = store.load("contents/" + request.longParam("id") + ".json");
            String after = request.query.get("sort_value");
            int size = Math.max(request.queryInt("size", 10), 1);
            JsonArray page = new JsonArray();
            if (contents == null) {
                return page;
            }
            JsonArray all = contents.getAsJsonArray();
            int start = after == null ? 0 : all.size();
            for (int i = 0; after != null && i < all.size(); i++) {
                JsonElement sortValue = all.get(i).getAsJsonObject().get("sort_value");
                if (sortValue != null && after.equals(sortValue.getAsString())) {
                    start = i + 1;
                }
            }
            for (int i = start; i < Math.min(all.size(), start + size); i++) {
                page.add(all.get(i).deepCopy());
            }
            fill(store, store.signedInUserId(request), page);
            return page;
        });
    }

    /**
     * A copy of document whose blocks' cms and community items are as they stand now for user
     * userId (null: no user).
     */
    private static JsonElement answer(DocumentStore store, Long userId, JsonElement document) {
        JsonElement copy = document.deepCopy();
        prepare(store, userId, copy);
        return copy;
    }

    /**
     * Fills in place each cms and community item ({"source":"cms"|"community","id":N}) of a
     * block's contents (a JSON array) that the documents hold with that item as it stands now.
     */
    private static void fill(DocumentStore store, Long userId, JsonArray contents) {
        for (JsonElement element : contents) {
            JsonObject item = element.isJsonObject() ? element.getAsJsonObject() : null;
            if (item != null && item.has("source") && item.has("id")) {
                String source = item.get("source").getAsString();
                JsonObject related = "cms".equals(source) ? CmsRoutes.content(store, userId, item.get("id").getAsLong())
                        : "community".equals(source) ? CommunityRoutes.thread(store, userId, item.get("id").getAsLong()) : null;
                if (related != null) {
                    item.add("related_data", related);
                }
            }
        }
    }

    private static void prepare(DocumentStore store, Long userId, JsonElement element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(child -> prepare(store, userId, child));
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("key") && object.get("data_props") instanceof JsonArray) {
                fill(store, userId, object.getAsJsonArray("data_props"));
            }
            object.entrySet().forEach(entry -> prepare(store, userId, entry.getValue()));
        }
    }
}
