// The im part's endpoints of the account's own active status (relations/core/active): its setting
// of whether contacts see when it is active, and its reports that it is active. The paths are chosen
// here: no first-commit code names them.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The account's active-status setting (0: shown to its contacts, 1: hidden), as last set, and the
 * reports that it is active (their type: login, heartbeat, font, coldup), oldest first.
 */
public final class ImActiveRoutes {
    private int state;
    private final List<String> reports = new ArrayList<>();

    ImActiveRoutes(ApiServer server) {
        server.route("/aweme/v1/im/active/user/config/", this::userConfig);
        server.route("/aweme/v1/im/active/report/", this::report);
    }

    /** The types of the account's reports that it is active, oldest first. */
    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    /** The account sets whether its contacts see its active status (0: shown, 1: hidden). */
    public synchronized void setState(int state) {
        this.state = state;
    }

    private synchronized JsonObject userConfig(Map<String, String> params) {
        JsonObject answer = ApiServer.ok();
        answer.addProperty("state", state);
        return answer;
    }

    /** The account is active now: its report of type type is kept; a report without a type is refused. */
    private synchronized JsonObject report(Map<String, String> params) {
        String type = params.get("type");
        if (type == null || type.isEmpty()) {
            return ApiServer.error(4, "type is required");
        }
        reports.add(type);
        return ApiServer.ok();
    }
}
