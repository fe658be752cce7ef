// The server stand-in's webcast endpoints of the live rooms (see ApiServer).
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveRoutes {
    /** The rooms that the account disliked in the live feed, by room id. */
    private final Set<Long> dislikedRooms = ConcurrentHashMap.newKeySet();
    /** The account's ban from broadcasting, if it has one. */
    private volatile JsonObject banDetail;
    /** The endings of the rooms that have ended, by room id. */
    private final Map<Long, JsonObject> endings = new ConcurrentHashMap<>();

    LiveRoutes(ApiServer server) {
        server.route("/webcast/room/dislike/", this::dislike);
        server.route("/webcast/user/ban_detail/", params -> banDetail());
        server.route("/webcast/room/ending/", this::ending);
    }

    /** Ends the room [roomId], with [ending] as what its end gives. */
    public void end(long roomId, JsonObject ending) {
        endings.put(roomId, ending);
    }

    /** Bans the account from broadcasting, with [detail]; null lifts the ban. */
    public void ban(JsonObject detail) {
        banDetail = detail;
    }

    public boolean isDisliked(long roomId) {
        return dislikedRooms.contains(roomId);
    }

    /** The account's ban detail as data; an account that is not banned gets none. */
    private JsonObject banDetail() {
        JsonObject answer = ApiServer.ok();
        if (banDetail != null) {
            answer.add("data", banDetail);
        }
        return answer;
    }

    /** The room comes as "id" or as "room_id"; without either the answer is an error. */
    private JsonObject dislike(Map<String, String> params) {
        String room = params.containsKey("room_id") ? params.get("room_id") : params.get("id");
        if (room == null) {
            return ApiServer.error(1, "no room");
        }
        dislikedRooms.add(Long.parseLong(room));
        JsonObject answer = ApiServer.ok();
        answer.add("data", new JsonObject());
        return answer;
    }

    /** The room's ending as data; a room that has not ended gets none, and without room_id the answer is an error. */
    private JsonObject ending(Map<String, String> params) {
        String room = params.get("room_id");
        if (room == null) {
            return ApiServer.error(1, "no room");
        }
        JsonObject answer = ApiServer.ok();
        JsonObject ending = endings.get(Long.parseLong(room));
        if (ending != null) {
            answer.add("data", ending);
        }
        return answer;
    }
}
