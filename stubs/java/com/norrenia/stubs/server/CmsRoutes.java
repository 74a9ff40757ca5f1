/*
 * Part of the backend stand-in (see BackendServer): the endpoints of the app's CmsApi, liking a
 * cms content and taking the like back. cms/contents.json holds the contents with their counts
 * (like_count) and author (author_id, a user of users.json); cms/likes.json holds per user id the
 * ids of the contents that user liked. Liking and unliking change both for the request's signed-in
 * user (401 without one), and content() gives the content as it stands for a block's items
 * (TmsRoutes), so a refresh shows what the app posted; to no user it shows no like or follow.
 */
package com.norrenia.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class CmsRoutes {

    static void register(BackendServer server, DocumentStore store) {
        server.route("POST", "public/contents/{content-id}/like", request -> like(store, request, request.longParam("content-id"), true));
        server.route("POST", "public/contents/{content-id}/cancel-like", request -> like(store, request, request.longParam("content-id"), false));
    }

    /**
     * The content of cms/contents.json whose id is id as the app reads it: its author written out,
     * user userId's like and follow of the author (neither for no user, null); null if there is none.
     */
    static JsonObject content(DocumentStore store, Long userId, long id) {
        JsonObject stored = DocumentStore.findById(store.load("cms/contents.json"), id);
        if (stored == null) {
            return null;
        }
        JsonObject content = stored.deepCopy();
        JsonElement authorId = content.remove("author_id");
        if (authorId != null) {
            content.add("author", store.user(authorId.getAsLong()));
            content.addProperty("attend", GeneralRoutes.follows(store, userId).contains(authorId));
        }
        content.addProperty("attitude", liked(store, userId).contains(content.get("id")) ? 1 : 0);
        return content;
    }

    /** Sets the request's user's like of a content and moves its like_count by the change. */
    private static JsonElement like(DocumentStore store, BackendServer.Request request, long id, boolean like) {
        JsonObject content = BackendServer.found(DocumentStore.findById(store.load("cms/contents.json"), id), "content " + id);
        long userId = store.userId(request);
        JsonArray liked = liked(store, userId);
        JsonPrimitive key = new JsonPrimitive(id);
        long count = DocumentStore.count(content, "like_count");
        if (like && !liked.contains(key)) {
            liked.add(key);
            count++;
        } else if (!like && liked.remove(key)) {
            count--;
        }
        content.addProperty("like_count", count);
        return content(store, userId, id);
    }

    /** The ids user userId liked, made empty on first use; none for no user. */
    private static JsonArray liked(DocumentStore store, Long userId) {
        return store.mine(userId, "cms/likes.json", new JsonArray()).getAsJsonArray();
    }
}
