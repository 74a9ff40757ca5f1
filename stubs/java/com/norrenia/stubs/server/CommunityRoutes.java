/*
 * Part of the backend stand-in (see BackendServer): the endpoints of the app's CommunityApi.
 * community/threads.json, replies.json and columns.json hold the items with their counts
 * (like_count, follow_count); community/operations.json holds per user id what that user did:
 * {"threads"|"replies": {"<id>": {"attitude":1 liked|0, "favorited":bool}}, "columns": {"<id>":
 * true}}. Liking, unliking, favouring and following change both for the request's signed-in user
 * (401 without one), and user-operations (401 too), the recommended columns and the threads that
 * thread() gives for a block's contents (TmsRoutes) read them back; the last two answer a request
 * without a user as to nobody: nothing liked, favoured or followed.
 * A thread names its author (users.json) and column by id, its replies are in replies.json.
 */
package com.norrenia.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CommunityRoutes {

    static void register(BackendServer server, DocumentStore store) {
        // the columns marked "choice", each with the user's "is_follow"
        server.route("GET", "public/columns/choice", request -> {
            JsonObject followed = mine(store, store.signedInUserId(request), "columns");
            JsonArray answer = new JsonArray();
            JsonElement columns = store.load("community/columns.json");
            for (JsonElement element : columns == null ? new JsonArray() : columns.getAsJsonArray()) {
                JsonObject column = element.getAsJsonObject().deepCopy();
                if (column.has("choice") && column.get("choice").getAsBoolean()) {
                    column.addProperty("is_follow", followed.has(column.get("id").getAsString()));
                    answer.add(column);
                }
            }
            return answer;
        });
        server.route("POST", "public/threads/{thread-id}/like", request -> attitude(store, request, "threads", request.longParam("thread-id"), 1));
        server.route("POST", "public/threads/{thread-id}/cancel-attitude", request -> attitude(store, request, "threads", request.longParam("thread-id"), 0));
        server.route("POST", "public/replies/{reply-id}/like", request -> attitude(store, request, "replies", request.longParam("reply-id"), 1));
        server.route("POST", "public/replies/{reply-id}/cancel-attitude", request -> attitude(store, request, "replies", request.longParam("reply-id"), 0));
        // body true favours, false takes the favour back
        server.route("POST", "public/threads/{thread-id}/favor", request -> {
            long id = request.longParam("thread-id");
            boolean favor = request.booleanBody();
            find(store, "threads", id);
            JsonObject operation = operation(store, store.userId(request), "threads", id);
            operation.addProperty("favorited", favor);
            return operation;
        });
        // body true follows the column, false unfollows
        server.route("POST", "public/user/current/{column-id}/follow", request -> {
            long id = request.longParam("column-id");
            boolean follow = request.booleanBody();
            JsonObject column = find(store, "columns", id);
            JsonObject followed = mine(store, store.userId(request), "columns");
            boolean was = followed.remove(String.valueOf(id)) != null;
            if (follow) {
                followed.addProperty(String.valueOf(id), true);
            }
            column.addProperty("follow_count", DocumentStore.count(column, "follow_count") + (follow ? 1 : 0) - (was ? 1 : 0));
            JsonObject answer = new JsonObject();
            answer.addProperty("id", id);
            answer.addProperty("is_follow", follow);
            answer.add("follow_count", column.get("follow_count"));
            return answer;
        });
        // {"<thread id>": {"attitude":..,"favorited":..}} for each known id of the list "7,9,12"
        server.route("GET", "public/threads/multi/{ids}/user-operations", request -> {
            long userId = store.userId(request);
            JsonObject answer = new JsonObject();
            for (String part : request.params.get("ids").split(",")) {
                request.params.put("id", part.trim());
                long id = request.longParam("id");
                if (DocumentStore.findById(store.load("community/threads.json"), id) != null) {
                    answer.add(String.valueOf(id), operation(store, userId, "threads", id).deepCopy());
                }
            }
            return answer;
        });
    }

    /**
     * The thread of threads.json whose id is id as the app reads a post: its author and column
     * written out, user userId's attitude, favour and follow of the author, and its latest reply
     * with that user's attitude on it (none of them for no user, null); null if there is none.
     */
    static JsonObject thread(DocumentStore store, Long userId, long id) {
        JsonObject stored = DocumentStore.findById(store.load("community/threads.json"), id);
        if (stored == null) {
            return null;
        }
        JsonObject thread = stored.deepCopy();
        JsonObject author = store.user(thread.remove("author_id").getAsLong());
        thread.add("author", author);
        JsonElement columnId = thread.remove("column_id");
        if (columnId != null) {
            thread.add("column", DocumentStore.findById(store.load("community/columns.json"), columnId.getAsLong()));
        }
        JsonObject operation = operation(store, userId, "threads", id);
        thread.add("attitude", operation.get("attitude"));
        thread.add("favorited", operation.get("favorited"));
        thread.addProperty("follow", author != null && GeneralRoutes.follows(store, userId).contains(author.get("id")));
        JsonArray replies = new JsonArray();
        JsonElement storedReplies = store.load("community/replies.json");
        for (JsonElement element : storedReplies == null ? new JsonArray() : storedReplies.getAsJsonArray()) {
            JsonObject reply = element.getAsJsonObject();
            if (reply.get("thread_id").getAsLong() == id) {
                JsonObject shown = reply.deepCopy();
                JsonObject replyAuthor = store.user(reply.get("author_id").getAsLong());
                shown.add("author_nickname", replyAuthor == null ? null : replyAuthor.get("nickname"));
                shown.add("attitude", operation(store, userId, "replies", reply.get("id").getAsLong()).get("attitude"));
                replies.add(shown);
            }
        }
        thread.add("recent_replies", replies);
        return thread;
    }

    /**
     * Sets the request's user's attitude on a thread or reply (1 liked, 0 not) and moves its
     * like_count by the change.
     */
    private static JsonElement attitude(DocumentStore store, BackendServer.Request request, String kind, long id, int attitude) {
        JsonObject item = find(store, kind, id);
        JsonObject operation = operation(store, store.userId(request), kind, id);
        int before = operation.get("attitude").getAsInt();
        operation.addProperty("attitude", attitude);
        item.addProperty("like_count", DocumentStore.count(item, "like_count") + (attitude == 1 ? 1 : 0) - (before == 1 ? 1 : 0));
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("attitude", attitude);
        answer.add("like_count", item.get("like_count"));
        return answer;
    }

    private static JsonObject find(DocumentStore store, String kind, long id) {
        return BackendServer.found(DocumentStore.findById(store.load("community/" + kind + ".json"), id), kind + " " + id);
    }

    /** User userId's record of kind in operations.json, made empty on first use; empty for no user. */
    private static JsonObject mine(DocumentStore store, Long userId, String kind) {
        return member(store.mine(userId, "community/operations.json", new JsonObject()).getAsJsonObject(), kind);
    }

    private static JsonObject operation(DocumentStore store, Long userId, String kind, long id) {
        JsonObject operation = member(mine(store, userId, kind), String.valueOf(id));
        if (!operation.has("attitude")) {
            operation.addProperty("attitude", 0);
            operation.addProperty("favorited", false);
        }
        return operation;
    }

    private static JsonObject member(JsonObject parent, String name) {
        if (!parent.has(name)) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }
}
