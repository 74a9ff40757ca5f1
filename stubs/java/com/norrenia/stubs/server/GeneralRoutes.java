/*
 * Part of the backend stand-in (see BackendServer): the endpoints of the app's GeneralApi, the
 * follows of the request's signed-in user (401 without one). users.json holds the known users
 * ("users"); follows.json holds, per user id, the ids that user follows. Following adds the id to
 * that list and unfollowing removes it, so the list endpoint shows the change.
 */
package com.norrenia.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class GeneralRoutes {

    static void register(BackendServer server, DocumentStore store) {
        // {"data":[{"follow_user_id":N,"nickname":..,"avatar_url":..}, ...], "total":N}, by page
        server.route("GET", "public/users/current/follows", request -> {
            JsonArray ids = follows(store, store.userId(request));
            int page = Math.max(request.queryInt("page", 1), 1);
            int size = Math.max(request.queryInt("size", 20), 1);
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
                JsonObject user = BackendServer.found(store.user(ids.get(i).getAsLong()), "user " + ids.get(i));
                JsonObject entry = new JsonObject();
                entry.add("follow_user_id", user.get("id"));
                entry.add("nickname", user.get("nickname"));
                entry.add("avatar_url", user.get("avatar_url"));
                data.add(entry);
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            answer.addProperty("total", ids.size());
            return answer;
        });
        // body true follows, false unfollows
        server.route("POST", "public/users/current/follow/{id}", request -> {
            long id = request.longParam("id");
            long userId = store.userId(request);
            boolean follow = request.booleanBody();
            BackendServer.found(store.user(id), "user " + id);
            JsonArray ids = follows(store, userId);
            for (int i = ids.size() - 1; i >= 0; i--) {
                if (ids.get(i).getAsLong() == id) {
                    ids.remove(i);
                }
            }
            if (follow) {
                ids.add(id);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("follow_user_id", id);
            answer.addProperty("is_follow", follow);
            return answer;
        });
    }

    /** The ids that user userId follows; none for no user (null). */
    static JsonArray follows(DocumentStore store, Long userId) {
        return store.mine(userId, "follows.json", new JsonArray()).getAsJsonArray();
    }
}
