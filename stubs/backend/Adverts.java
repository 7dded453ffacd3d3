package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: the splash adverts. The app only shows them; the stand-in answers
 * with the ones its store holds in the table "adverts" (adtype 1 is the splash picture, with
 * name, fileurl and link), which an operator writes into store.json.
 */
public class Adverts {

    public static void register(Backend backend) {
        backend.route("/advert/pic/list", call -> {
            JsonArray ads = new JsonArray();
            for (JsonObject ad : backend.store.table("adverts").values()) {
                ads.add(ad);
            }
            return Backend.json("ads", ads);
        });
    }
}
