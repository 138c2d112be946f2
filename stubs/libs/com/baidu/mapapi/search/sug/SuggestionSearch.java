// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.sug.SuggestionSearch): looks a keyword
// up (in the given city) with the device's geocoder off the main thread and hands the places
// found to the listener on the main thread.
package com.baidu.mapapi.search.sug;

import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SearchContext;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionSearch {

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(final SuggestionSearchOption option) {
        if (destroyed || option == null || option.keyword == null) {
            return false;
        }
        new Thread(() -> {
            final SuggestionResult result = new SuggestionResult();
            // The city is only put in front of the keyword in the query text; the Baidu SDK uses
            // it as the region to search.
            String query = option.city == null ? option.keyword : option.city + option.keyword;
            List<Address> found = SearchContext.lookUp(query, 10);
            for (Address a : found) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                // uid is never set here, so it stays null, while Baidu suggestions carry one.
                info.key = a.getFeatureName() != null ? a.getFeatureName() : option.keyword;
                info.city = a.getLocality();
                info.district = a.getSubLocality();
                info.address = SearchContext.line(a);
                info.pt = a.hasLatitude() ? new LatLng(a.getLatitude(), a.getLongitude()) : null;
                result.suggestions.add(info);
            }
            if (!result.suggestions.isEmpty()) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
            }
            main.post(() -> {
                if (!destroyed && listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            });
        }, "SuggestionSearch").start();
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
