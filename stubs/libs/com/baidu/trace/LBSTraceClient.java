// Stand-in for the Baidu trace SDK (com.baidu.trace.LBSTraceClient): a plain trace device kept in
// this process. While the trace is started and gathering, it records the device's last known
// location (LocationManager) every gather interval as a track point of the trace's entity, with
// the custom columns its attribute listener gives. Queries (history, distance, stay points,
// entity list) are answered from the recorded points, on the main thread. Nothing is uploaded.
package com.baidu.trace;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.analysis.OnAnalysisListener;
import com.baidu.trace.api.analysis.StayPoint;
import com.baidu.trace.api.analysis.StayPointRequest;
import com.baidu.trace.api.analysis.StayPointResponse;
import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.api.entity.LatestLocation;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.api.track.TrackQuery;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.OnCustomAttributeListener;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.SortType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LBSTraceClient {

    /** Recorded points by entity name, with the columns of each entity's last point. */
    private static final Map<String, List<TrackPoint>> TRACKS = new LinkedHashMap<>();
    /**
     * Every client in the process shares these maps, and they are held only in memory, so recorded
     * tracks end with the process; the Baidu service keeps tracks on its server.
     */
    private static final Map<String, Map<String, String>> COLUMNS = new HashMap<>();

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Trace trace;
    private OnTraceListener traceListener;
    private OnCustomAttributeListener attributeListener;
    private boolean traceStarted;
    private boolean gathering;
    private int gatherInterval = 5;
    /**
     * packInterval is stored but nothing here reads it; in the Baidu SDK it sets how often
     * gathered points are packed and uploaded.
     */
    private int packInterval = 30;

    private final Runnable gather = new Runnable() {
        @Override
        public void run() {
            if (!gathering) {
                return;
            }
            recordDeviceLocation();
            main.postDelayed(this, gatherInterval * 1000L);
        }
    };

    public LBSTraceClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnTraceListener(OnTraceListener listener) {
        this.traceListener = listener;
    }

    public void setOnCustomAttributeListener(OnCustomAttributeListener listener) {
        this.attributeListener = listener;
    }

    /** Gather and pack intervals in seconds. */
    public boolean setInterval(int gatherInterval, int packInterval) {
        if (gatherInterval < 2 || packInterval < gatherInterval) {
            return false;
        }
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
        return true;
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        if (listener != null) {
            traceListener = listener;
        }
        this.trace = trace;
        final boolean already = traceStarted;
        traceStarted = trace != null;
        final OnTraceListener l = traceListener;
        main.post(() -> {
            if (l == null) {
                return;
            }
            if (trace == null) {
                l.onStartTraceCallback(10001, "trace is null");
            } else {
                l.onBindServiceCallback(0, "成功");
                l.onStartTraceCallback(already ? 10006 : 0, already ? "服务已开启" : "成功");
            }
        });
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        if (listener != null) {
            traceListener = listener;
        }
        gathering = false;
        main.removeCallbacks(gather);
        traceStarted = false;
        final OnTraceListener l = traceListener;
        main.post(() -> {
            if (l != null) {
                l.onStopTraceCallback(0, "成功");
            }
        });
    }

    public void startGather(OnTraceListener listener) {
        if (listener != null) {
            traceListener = listener;
        }
        final int status;
        if (!traceStarted) {
            status = 12002;
        } else if (gathering) {
            status = 12003;
        } else {
            status = 0;
            gathering = true;
            main.post(gather);
        }
        final OnTraceListener l = traceListener;
        main.post(() -> {
            if (l != null) {
                l.onStartGatherCallback(status, status == 0 ? "成功" : status == 12003 ? "正在采集" : "轨迹服务未开启");
            }
        });
    }

    public void stopGather(OnTraceListener listener) {
        if (listener != null) {
            traceListener = listener;
        }
        gathering = false;
        main.removeCallbacks(gather);
        final OnTraceListener l = traceListener;
        main.post(() -> {
            if (l != null) {
                l.onStopGatherCallback(0, "成功");
            }
        });
    }

    public void stopRealTimeLoc() {
        gathering = false;
        main.removeCallbacks(gather);
    }

    private void recordDeviceLocation() {
        if (trace == null || trace.getEntityName() == null) {
            return;
        }
        // Only the newest last known fix among the enabled providers is read, and no location
        // update is requested, so an unchanged fix is recorded again each interval; the Baidu SDK
        // locates the device itself.
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location l = manager.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best == null) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        TrackPoint point = new TrackPoint(new LatLng(best.getLatitude(), best.getLongitude()), CoordType.bd09ll,
                best.getAccuracy(), now, best.hasBearing() ? (int) best.getBearing() : 0, best.getSpeed(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(now * 1000)));
        Map<String, String> columns = attributeListener == null ? null : attributeListener.onTrackAttributeCallback(now);
        synchronized (TRACKS) {
            List<TrackPoint> track = TRACKS.get(trace.getEntityName());
            if (track == null) {
                track = new ArrayList<>();
                TRACKS.put(trace.getEntityName(), track);
            }
            track.add(point);
            if (columns != null) {
                COLUMNS.put(trace.getEntityName(), new HashMap<>(columns));
            }
        }
    }

    /** The recorded points of the query's entity in its time span, oldest first. */
    private static List<TrackPoint> points(TrackQuery query) {
        List<TrackPoint> out = new ArrayList<>();
        synchronized (TRACKS) {
            List<TrackPoint> track = TRACKS.get(query.getEntityName());
            if (track == null) {
                return out;
            }
            // Of the process option only radiusThreshold is applied, dropping points whose
            // accuracy radius is larger; the denoising, vacuating and map matching the Baidu
            // service can do are not performed here.
            int radius = query.isProcessed() && query.getProcessOption() != null
                    ? query.getProcessOption().getRadiusThreshold() : 0;
            for (TrackPoint p : track) {
                boolean inSpan = (query.getStartTime() == 0 || p.getLocTime() >= query.getStartTime())
                        && (query.getEndTime() == 0 || p.getLocTime() <= query.getEndTime());
                if (inSpan && (radius <= 0 || p.getRadius() <= radius)) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    static double distance(LatLng a, LatLng b) {
        double r = 6371000;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    private static double length(List<TrackPoint> points) {
        double sum = 0;
        for (int i = 1; i < points.size(); i++) {
            sum += distance(points.get(i - 1).getLocation(), points.get(i).getLocation());
        }
        return sum;
    }

    public void queryHistoryTrack(final HistoryTrackRequest request, final OnTrackListener listener) {
        List<TrackPoint> all = points(request);
        HistoryTrackResponse response = new HistoryTrackResponse();
        response.setTag(request.getTag());
        response.setEntityName(request.getEntityName());
        response.setTotal(all.size());
        response.setDistance(length(all));
        if (request.getSortType() == SortType.desc) {
            Collections.reverse(all);
        }
        int from = Math.max(0, (request.getPageIndex() - 1) * request.getPageSize());
        int to = Math.min(all.size(), from + request.getPageSize());
        response.setTrackPoints(from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<TrackPoint>());
        main.post(() -> listener.onHistoryTrackCallback(response));
    }

    public void queryDistance(final DistanceRequest request, final OnTrackListener listener) {
        DistanceResponse response = new DistanceResponse();
        response.setTag(request.getTag());
        response.setEntityName(request.getEntityName());
        response.setDistance(length(points(request)));
        main.post(() -> listener.onDistanceCallback(response));
    }

    public void queryStayPoint(final StayPointRequest request, final OnAnalysisListener listener) {
        List<TrackPoint> all = points(request);
        List<StayPoint> stays = new ArrayList<>();
        int i = 0;
        while (i < all.size()) {
            TrackPoint first = all.get(i);
            int j = i + 1;
            while (j < all.size() && distance(first.getLocation(), all.get(j).getLocation()) <= request.getStayRadius()) {
                j++;
            }
            TrackPoint last = all.get(j - 1);
            if (last.getLocTime() - first.getLocTime() >= request.getStayTime()) {
                stays.add(new StayPoint(first.getLocation(), first.getLocTime(), last.getLocTime()));
            }
            i = j;
        }
        StayPointResponse response = new StayPointResponse();
        response.setTag(request.getTag());
        response.setStayPoints(stays);
        main.post(() -> listener.onStayPointCallback(response));
    }

    public void queryEntityList(final EntityListRequest request, final OnEntityListener listener) {
        List<EntityInfo> matched = new ArrayList<>();
        // Only entities recorded by clients in this process can be listed; the Baidu service lists
        // the entities whose points were uploaded to it.
        FilterCondition filter = request.getFilterCondition() == null ? new FilterCondition() : request.getFilterCondition();
        synchronized (TRACKS) {
            for (Map.Entry<String, List<TrackPoint>> e : TRACKS.entrySet()) {
                if (e.getValue().isEmpty()) {
                    continue;
                }
                TrackPoint latest = e.getValue().get(e.getValue().size() - 1);
                Map<String, String> columns = COLUMNS.get(e.getKey());
                if (!filter.getEntityNames().isEmpty() && !filter.getEntityNames().contains(e.getKey())) {
                    continue;
                }
                if (filter.getActiveTime() > 0 && latest.getLocTime() < filter.getActiveTime()) {
                    continue;
                }
                boolean columnsMatch = true;
                for (Map.Entry<String, String> c : filter.getColumns().entrySet()) {
                    if (columns == null || !String.valueOf(c.getValue()).equals(columns.get(c.getKey()))) {
                        columnsMatch = false;
                    }
                }
                if (columnsMatch) {
                    matched.add(new EntityInfo(e.getKey(), new LatestLocation(latest), columns));
                }
            }
        }
        EntityListResponse response = new EntityListResponse();
        response.setTag(request.getTag());
        response.setTotal(matched.size());
        int size = request.getPageSize() > 0 ? request.getPageSize() : matched.size();
        int from = Math.max(0, (Math.max(1, request.getPageIndex()) - 1) * size);
        int to = Math.min(matched.size(), from + size);
        response.setEntities(from < to ? new ArrayList<>(matched.subList(from, to)) : new ArrayList<EntityInfo>());
        if (matched.isEmpty()) {
            response.setStatus(3003);
            response.setMessage("没有找到满足条件的entity");
        }
        main.post(() -> listener.onEntityListCallback(response));
    }
}
