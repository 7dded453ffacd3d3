/*
 * Builds a flat, letter-grouped city list from a bundled JSON resource. readCityJson loads the raw
 * text. loadCities parses it with Gson, flattens each second-level entry into one list sorted by
 * getJ(), and flags the first and last entry of each uppercased initial-letter group. The list
 * lives in the cities field: searchCities fills it on first use and filters it by name, and any
 * later loadCities call rebuilds it from the resource.
 */
package app.map.search;

import android.content.Context;
import android.support.annotation.NonNull;

import app.mvp.BaseModel;
import app.map.callback.CityCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnotro.vcars.map.R;
import com.pelnotro.vcars.map.entity.GeoRegion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CityDataProvider extends BaseModel implements CityCallback {
    public List<GeoRegion> cities;

    public CityDataProvider(@NonNull Context context) {
        super(context);
    }



    @NonNull
    public final String readCityJson(Context context) {
        // Lines are appended without their line breaks, which JSON parsing does not need.
        StringBuilder citySb = new StringBuilder();
        InputStream cityStream = context.getResources().openRawResource(R.raw.citymin);
        BufferedReader reader = new BufferedReader(new InputStreamReader(cityStream));
        // On an IOException the stack trace is printed and whatever text was read so far is
        // returned.
        try {
            String line = null;
            while ((line = reader.readLine()) != null) {
                citySb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return citySb.toString();
    }

    public List<GeoRegion> loadCities(Context context) {
        // Replaced before parsing, so each call discards any earlier list.
        cities = new ArrayList<>();
        String json = readCityJson(context);

        Gson gson = new Gson();
        List<GeoRegion> provinces = gson.fromJson(json, new TypeToken<ArrayList<GeoRegion>>() {
        }.getType());
        //按先后循环添加到城市的list中
        for (GeoRegion province : provinces) {
            //如果有下一级list
            if (province.getL() != null && province.getL().size() > 0) {
                // Only getC, getJ and getN are copied into a fresh GeoRegion, so flattened entries
                // carry no child lists or flags from the JSON. Top-level entries without children
                // add nothing.
                for (int j = 0; j < province.getL().size(); j++) {
                    GeoRegion city = new GeoRegion();
                    city.setC(province.getL().get(j).getC());
                    city.setJ(province.getL().get(j).getJ());
                    city.setN(province.getL().get(j).getN());
                    cities.add(city);
                }
            }
        }
        //排序
        Collections.sort(cities, new Comparator<GeoRegion>() {
            @Override
            public int compare(GeoRegion o1, GeoRegion o2) {
                // Plain String ordering on getJ(), which is case-sensitive.
                return o1.getJ().compareTo(o2.getJ());
            }
        });
        Map<String, Integer> indexMap = new HashMap<>();
        if (cities.size() > 0) {
            for (int i = 0; i < cities.size(); i++) {
                // The map records the index of the first entry for each letter. For example,
                // sorted getJ() values "ab", "ba", "bc" give A→0 and B→1; entries 0 and 1 are
                // flagged first, and entry 0 is flagged end when B starts.
                if (!indexMap.containsKey(String.valueOf(cities.get(i).getJ().charAt(0)).toUpperCase())) {
                    indexMap.put(String.valueOf(cities.get(i).getJ().charAt(0)).toUpperCase(), i);
                    cities.get(i).setFirst(true);
                    if (i > 0) {
                        cities.get(i - 1).setEnd(true);
                    }
                }
            }
            // The final entry closes the last group, so each group gets one end flag; in the
            // example, entry 2 gets it.
            cities.get(cities.size() - 1).setEnd(true);
        }

        return cities;
    }


    public List<String> searchCities(Context context, String keyword) {
        // Lazy load: the resource is parsed only on the first search, unless loadCities has
        // already run.
        if(cities == null) {
            cities = loadCities(context);
        }
        List<String> result = new ArrayList<>();
        // The keyword is quoted, so regex characters match literally, and the \S* parts require
        // the whole name to contain no whitespace. E.g. "b" matches "abc" but not "a bc"; a null
        // keyword is searched as the text "null".
        Pattern pattern = Pattern.compile("^\\S*" + Pattern.quote(String.valueOf(keyword)) + "\\S*$");
        for (int i = 0; i < cities.size(); i++) {
            if (pattern.matcher(cities.get(i).getN()).matches()) {
                result.add(cities.get(i).getN());
            }
        }
        return result;
    }

}
