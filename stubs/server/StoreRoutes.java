package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The store's search on the server stand-in: the promotions that tests add (promotion_id, product_id,
 * title, price in cents, sales), found by keyword in the title and ordered by one of the sort options (Price:
 * by the price the row shows, a flash sale's when it names one).
 * Also the commerce settings and the cloud games' play tokens that tests store.
 */
public final class StoreRoutes {
    /** The sort options the search offers: id and name, each with its order. */
    private static final String[] SORT_NAMES = {"Overall", "Sales", "Price"};
    private static final List<Comparator<JsonObject>> SORTS = List.of(
            (a, b) -> 0,
            Comparator.comparingLong((JsonObject p) -> p.has("sales") ? p.get("sales").getAsLong() : 0).reversed(),
            Comparator.comparingLong(StoreRoutes::shownPrice));

    /** The price a row shows: a flash sale's price when the sale names one, else the product's. */
    private static long shownPrice(JsonObject p) {
        JsonObject shop = p.has("toutiao") ? p.getAsJsonObject("toutiao") : new JsonObject();
        JsonObject sale = shop.has("sec_kill_info") ? shop.getAsJsonObject("sec_kill_info") : new JsonObject();
        return sale.has("sku_min_price") ? sale.get("sku_min_price").getAsLong() : p.has("price") ? p.get("price").getAsLong() : 0;
    }

    private final ApiServer server;
    /** The store's promotions, in the order they were added. */
    private final List<JsonObject> promotions = new CopyOnWriteArrayList<>();
    /** The play token of each cloud game id. */
    private final Map<String, String> cloudGameTokens = new ConcurrentHashMap<>();
    /** The commerce settings; none stored answers an error. */
    private volatile JsonObject commerceSettings;

    StoreRoutes(ApiServer server) {
        this.server = server;
        server.route("/aweme/v1/commerce/store/search/", this::search);
        server.route("/aweme/v1/commerce/settings", params -> commerceSettings == null
                ? ApiServer.error(5, "no commerce settings") : commerceSettings);
        server.route("/aweme/v1/microapp/cloudgame/xtokens/", this::cloudGameTokens);
    }

    public void setCommerceSettings(JsonObject settings) {
        settings.addProperty("status_code", 0);
        commerceSettings = settings;
    }

    public void addCloudGameToken(String gameId, String token) {
        cloudGameTokens.put(gameId, token);
    }

    /** The play tokens of the games that cloud_game_ids names (comma separated) and that have one. */
    private JsonObject cloudGameTokens(Map<String, String> params) {
        JsonArray infos = new JsonArray();
        for (String id : params.getOrDefault("cloud_game_ids", "").split(",")) {
            if (cloudGameTokens.containsKey(id)) {
                JsonObject info = new JsonObject();
                info.addProperty("cloud_game_id", id);
                info.addProperty("x_play_token", cloudGameTokens.get(id));
                infos.add(info);
            }
        }
        JsonObject answer = ApiServer.ok();
        answer.add("cloud_game_token_info", infos);
        return answer;
    }

    public void add(JsonObject promotion) {
        promotions.add(promotion);
    }

    /** The promotions whose title holds keyword, in sort_type's order, from cursor on, up to count. */
    private JsonObject search(Map<String, String> params) {
        int sort;
        try {
            sort = ApiServer.intParam(params, "sort_type", 0);
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "sort_type must be a number");
        }
        if (sort >= SORTS.size()) {
            return ApiServer.error(4, "unknown sort_type " + sort);
        }
        String keyword = params.getOrDefault("keyword", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject promotion : promotions) {
            if (promotion.has("title") && promotion.get("title").getAsString().contains(keyword)) {
                found.add(promotion);
            }
        }
        found.sort(SORTS.get(sort));
        JsonObject answer = server.page(found, params, "promotions");
        if (answer.has("cursor")) {
            answer.addProperty("has_more", answer.get("cursor").getAsInt() < found.size());
            JsonArray options = new JsonArray();
            for (int i = 0; i < SORT_NAMES.length; i++) {
                JsonObject option = new JsonObject();
                option.addProperty("id", i);
                option.addProperty("name", SORT_NAMES[i]);
                options.add(option);
            }
            answer.add("sort_options", options);
        }
        return answer;
    }
}
