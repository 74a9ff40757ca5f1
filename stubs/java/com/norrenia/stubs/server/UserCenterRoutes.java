/*
 * Part of the backend stand-in (see BackendServer): the user center's daily tasks, points and
 * coins, and the notices. usercenter/day-tasks.json defines the tasks (key, task_name, day_count,
 * the coins (points), trade_coins and experience of one completion, contents_count of a task over
 * contents); usercenter/progress.json holds per user id today's "done" count and "contents_done"
 * count by task key; usercenter/wallets.json per user id the "integral" (points) and "coins" (trade
 * coins). Signing in (the sign-in page) completes "user_sign_in" once a day and credits its points
 * and coins, so the tasks, today's total and the wallet read it back. All of these are the
 * request's signed-in user's (401 without one). usercenter/notices.json holds the notices by code.
 */
package com.norrenia.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class UserCenterRoutes {

    static void register(BackendServer server, DocumentStore store) {
        server.route("GET", "public/users/current/integral", request -> wallet(store, store.userId(request)).get("integral"));
        server.route("GET", "public/users/current/coins", request -> wallet(store, store.userId(request)).get("coins"));
        server.route("GET", "public/users/current/day-tasks", request -> tasks(store, store.userId(request)));
        // {"coins": the points earned today}
        server.route("GET", "public/users/current/day-tasks/stat", request -> {
            long coins = 0;
            for (JsonElement task : tasks(store, store.userId(request))) {
                coins += DocumentStore.count(task.getAsJsonObject(), "done_count") * DocumentStore.count(task.getAsJsonObject(), "coins");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("coins", coins);
            return answer;
        });
        // answers the sign-in task, done at most day_count times
        server.route("POST", "public/users/current/sign-in", request -> {
            long userId = store.userId(request);
            JsonObject task = null;
            for (JsonElement element : tasks(store, userId)) {
                if ("user_sign_in".equals(element.getAsJsonObject().get("key").getAsString())) {
                    task = element.getAsJsonObject();
                }
            }
            BackendServer.found(task, "sign-in task");
            if (DocumentStore.count(task, "done_count") < DocumentStore.count(task, "day_count")) {
                task.addProperty("done_count", DocumentStore.count(task, "done_count") + 1);
                progress(store, userId).getAsJsonObject("done").add("user_sign_in", task.get("done_count"));
                JsonObject wallet = wallet(store, userId);
                wallet.addProperty("integral", wallet.get("integral").getAsDouble() + DocumentStore.count(task, "coins"));
                wallet.addProperty("coins", wallet.get("coins").getAsLong() + DocumentStore.count(task, "trade_coins"));
            }
            return task;
        });
        server.route("GET", "public/notices/{code}", request -> BackendServer.found(
                store.object("usercenter/notices.json").get(request.params.get("code")), "notice " + request.params.get("code")));
    }

    /** The task definitions with user userId's progress of today. */
    private static JsonArray tasks(DocumentStore store, long userId) {
        JsonObject progress = progress(store, userId);
        JsonArray answer = new JsonArray();
        JsonElement definitions = store.load("usercenter/day-tasks.json");
        for (JsonElement element : definitions == null ? new JsonArray() : definitions.getAsJsonArray()) {
            JsonObject task = element.getAsJsonObject().deepCopy();
            String key = task.get("key").getAsString();
            task.addProperty("done_count", DocumentStore.count(progress.getAsJsonObject("done"), key));
            task.addProperty("contents_completed_count", DocumentStore.count(progress.getAsJsonObject("contents_done"), key));
            answer.add(task);
        }
        return answer;
    }

    private static JsonObject wallet(DocumentStore store, long userId) {
        JsonObject wallet = store.mine(userId, "usercenter/wallets.json", new JsonObject()).getAsJsonObject();
        for (String key : new String[]{"integral", "coins"}) {
            if (!wallet.has(key)) {
                wallet.add(key, new JsonPrimitive(0));
            }
        }
        return wallet;
    }

    /** User userId's progress of today, with its "done" and "contents_done" counts. */
    private static JsonObject progress(DocumentStore store, long userId) {
        JsonObject progress = store.mine(userId, "usercenter/progress.json", new JsonObject()).getAsJsonObject();
        for (String key : new String[]{"done", "contents_done"}) {
            if (!progress.has(key)) {
                progress.add(key, new JsonObject());
            }
        }
        return progress;
    }
}
