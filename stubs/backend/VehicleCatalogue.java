package backend;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Part of the backend stand-in: the vehicle catalogue (brands, series, models), the SQLite file
 * objects/catalogue/vehicle.db in the data folder. Its version is the file's user_version over ten,
 * as the app reads its own copy; the app downloads it from the bucket's URL (Uploads).
 */
public class VehicleCatalogue {

    public static final String KEY = "catalogue/vehicle.db";

    public static void register(Backend backend) {
        File file = new File(new File(backend.dir, "objects"), KEY);
        backend.route("/system/user/vehicle/getvehicleversionv2", call -> {
            if (!file.isFile()) {
                throw new Backend.Refusal(404, "没有车型库");
            }
            try (RandomAccessFile db = new RandomAccessFile(file, "r")) {
                // An SQLite file's header holds user_version as 4 big-endian bytes at offset 60.
                db.seek(60);
                return Backend.json("version", String.valueOf(db.readInt() / 10.0),
                        "url", backend.root + "/" + Uploads.BUCKET + "/" + KEY);
            }
        });
    }
}
