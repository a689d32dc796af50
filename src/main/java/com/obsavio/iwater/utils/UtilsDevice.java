package com.obsavio.iwater.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obsavio.iwater.R;
import com.obsavio.iwater.models.LatLng;
import com.obsavio.iwater.models.devicemodels.Filter;
import com.obsavio.iwater.models.iwater.WaterHistoryModel;

import java.util.ArrayList;

public class UtilsDevice {
    /**
     * The purifier's stages as the device names them in PA (litres used) and FST (capacity): RO
     * is number 0 (see Filter.getResChangeFilter), the cartridges keep their number, and there is
     * no F4. The dashboard shows the first numFlt of them.
     */
    private static final int[] FILTER_NUMBERS = {0, 1, 2, 3, 5, 6, 7, 8, 9};

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static ArrayList<Filter> initFilter(Context context) {
        ArrayList<Filter> filters = new ArrayList<>();
        for (int number : FILTER_NUMBERS) {
            filters.add(new Filter(number, filterKey(number),
                    number == 0 ? R.string.history_ro_onoff : R.string.history_filter_onoff));
        }
        return filters;
    }

    /**
     * Writes usage and capacity from a status message into the given filters (the adapter's own
     * objects, which it keeps after its first update) and returns them. A value the message lacks
     * (or a missing PA/FST part) counts as 0, because the row rounds both.
     */
    public static ArrayList<Filter> updateFilter(WaterHistoryModel model, ArrayList<Filter> filters) {
        JsonObject used = tree(model.getPA()), capacity = tree(model.getFST());
        for (Filter filter : filters) {
            String key = filterKey(filter.getNoFilter());
            filter.setTotalFilter(number(used.get(key)));
            filter.setCapacity(number(capacity.get(key)));
        }
        return filters;
    }

    /**
     * The phone's last known position from any enabled provider, or null without location
     * permission or without a fix; the caller then sends its fallback position.
     */
    public static LatLng getCurrentLocation(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                best = location;
            }
        }
        return best == null ? null : new LatLng(best.getLatitude(), best.getLongitude());
    }

    private static String filterKey(int number) {
        return number == 0 ? "RO" : "F" + number;
    }

    // The models as JSON, so a filter's value is looked up by its key; a missing part is empty.
    private static JsonObject tree(Object part) {
        return part == null ? new JsonObject() : new Gson().toJsonTree(part).getAsJsonObject();
    }

    private static Double number(JsonElement value) {
        try {
            return value == null ? 0.0 : Double.parseDouble(value.getAsString());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
