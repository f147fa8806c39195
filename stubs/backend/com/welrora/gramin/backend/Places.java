package com.welrora.gramin.backend;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the backend stand-in for places and the launch image: get_city.php,
 * get_taluka_list_by_city.php, get_launch_image.php. Part of stubs/backend.
 */
class Places {

    static void register(Backend b) {
        Store s = b.store;

        b.on("get_city.php", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Store.City c : s.seed.cities) {
                if (c.state_id.equals(r.get("state_id"))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", c.id);
                    m.put("name", c.name);
                    data.add(m);
                }
            }
            if (data.isEmpty()) return Backend.fail("No district found for this state");
            return Backend.ok("District list", data);
        });

        b.on("get_taluka_list_by_city.php", r -> {
            Store.City c = s.city(r.get("city_id"));
            if (c == null) return Backend.fail("No such district");
            List<Map<String, Object>> data = new ArrayList<>();
            for (Store.Taluka t : c.talukas) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.id);
                m.put("name", t.name);
                m.put("city_id", c.id);
                data.add(m);
            }
            return Backend.ok("Taluka list", data.isEmpty() ? null : data);
        });

        Backend.Upload[] launch = new Backend.Upload[1];
        b.on("get_launch_image.php", r -> {
            if (s.seed.launch_image == null) return Backend.fail("No launch image");
            if (launch[0] == null) {
                File f = new File(s.seedDir, s.seed.launch_image);
                launch[0] = b.keep(f.getName(), Files.readAllBytes(f.toPath()));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", "1");
            m.put("image", launch[0].url);
            return Backend.ok("Launch image", m);
        });
    }
}
