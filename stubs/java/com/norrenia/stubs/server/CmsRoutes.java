/*
 * Part of the backend stand-in (see BackendServer): the endpoints of the app's CmsApi, liking a
 * cms content and taking the like back. cms/contents.json holds the contents with their counts
 * (like_count) and author (author_id, a user of users.json); cms/likes.json holds per user id the
 * ids of the contents that user liked. Liking and unliking change both, and content() gives the
 * content as it stands for a block's items (TmsRoutes), so a refresh shows what the app posted.
 */
package com.norrenia.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class CmsRoutes {

    static void register(BackendServer server, DocumentStore store) {
        server.route("POST", "public/contents/{content-id}/like", request -> like(store, request.longParam("content-id"), true));
        server.route("POST", "public/contents/{content-id}/cancel-like", request -> like(store, request.longParam("content-id"), false));
    }

    /**
     * The content of cms/contents.json whose id is id as the app reads it: its author written out,
     * the user's like and follow of the author; null if there is none.
     */
    static JsonObject content(DocumentStore store, long id) {
        JsonObject stored = DocumentStore.findById(store.load("cms/contents.json"), id);
        if (stored == null) {
            return null;
        }
        JsonObject content = stored.deepCopy();
        JsonElement authorId = content.remove("author_id");
        if (authorId != null) {
            content.add("author", store.user(authorId.getAsLong()));
            content.addProperty("attend", GeneralRoutes.follows(store).contains(authorId));
        }
        content.addProperty("attitude", liked(store).contains(content.get("id")) ? 1 : 0);
        return content;
    }

    /** Sets the user's like of a content and moves its like_count by the change. */
    private static JsonElement like(DocumentStore store, long id, boolean like) {
        JsonObject content = BackendServer.found(DocumentStore.findById(store.load("cms/contents.json"), id), "content " + id);
        JsonArray liked = liked(store);
        JsonPrimitive key = new JsonPrimitive(id);
        long count = DocumentStore.count(content, "like_count");
        if (like && !liked.contains(key)) {
            liked.add(key);
            count++;
        } else if (!like && liked.remove(key)) {
            count--;
        }
        content.addProperty("like_count", count);
        return content(store, id);
    }

    /** The ids the signed-in user liked, made empty on first use. */
    private static JsonArray liked(DocumentStore store) {
        return store.mine("cms/likes.json", new JsonArray()).getAsJsonArray();
    }
}
