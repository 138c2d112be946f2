/*
 * Renders track points as rows of a vertical timeline, each with a start time, a location and, by
 * point type, a stay, offline or movement duration. The constructor also builds a distance request
 * for the trace service from the staff record and the stored processing preferences. getView binds
 * one row per call through a data-binding layout and picks a timeline shape number from the
 * point's own type, its neighbours' types and boolean flags kept in fields. Because those flags
 * survive between calls, the shape a row gets depends on which rows were bound before it and in
 * what order.
 */
package com.elneto.esh.adapter.timeline;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TransportMode;
import com.elneto.esh.R;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.databinding.ItemTimeLineLayoutBinding;
import com.elneto.esh.domain.track.StaffTrackInfo;
import com.elneto.esh.domain.track.TrackPointInfo;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class TimeListAdapter extends BaseAdapter {

    private Context context;
    private List<TrackPointInfo> trackPoints;
    private StaffTrackInfo staffTrack;
    private MainApplication app;
    private Preferences preferences;

    private int mode = 0;
    private DistanceRequest distanceRequest;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Flags shared by all getView calls; isHead starts true, and a branch that sets or clears one
     * steers the path taken by rows bound after it.
     */
    private boolean isHead = true;
    private boolean isHeadStay = false;
    private boolean isHeadStayWait = false;
    private boolean isMoveWait = false;
    private boolean isMoveStart = false;
    private boolean isGoOn = false;
    /**
     * Binding of the row being bound; getView overwrites it on every call, so it only refers to
     * the current row within one call.
     */
    private ItemTimeLineLayoutBinding binding = null;
    /**
     * Start of a window 12 * 60 * 60 = 43200 seconds before construction, in Unix seconds cast to
     * int; endTime is the construction instant, so both are fixed once the adapter exists.
     */
    private int startTime = (int) (System.currentTimeMillis() / 1000 - 12 * 60 * 60);// 开始时间
    private int endTime = (int) (System.currentTimeMillis() / 1000);// 结束时间
    /**
     * The constructor limits this to one decimal, rounding half up with no grouping, so 1234.56
     * prints as "1234.6".
     */
    private NumberFormat numberFormat = NumberFormat.getNumberInstance();

    public TimeListAdapter(Context context, List<TrackPointInfo> list, StaffTrackInfo staffInfo) {
        this.context = context;
        this.trackPoints = list;
        this.staffTrack = staffInfo;

        numberFormat.setMaximumFractionDigits(1);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        numberFormat.setGroupingUsed(false);

        // Read here for denoise, map matching and transport mode, and again in getView for logging
        // the end time.
        preferences = new Preferences(this.context);
        app = (MainApplication) this.context.getApplicationContext();
        // Null when no staff record was passed in; see buildRequestTag.
        String tag = buildRequestTag();

        // Each adapter takes a fresh sequence number from the application, paired with the
        // application's trace service id.
        distanceRequest = new DistanceRequest(app.nextSequence(), app.traceServiceId, tag);
        distanceRequest.setProcessed(true);

        // Stored transport modes 2, 3 and 4 map to driving, riding and walking, both for the
        // process option and for the supplement mode below; any other stored value sets neither
        // here.
        ProcessOption processOption = new ProcessOption();
        // 设置需要去噪
        processOption.setNeedDenoise(preferences.isNeedDenoise());
        // 设置需要绑路
        processOption.setNeedMapMatch(preferences.isNeedMapMatch());
        // 设置交通方式为：驾车
        if (preferences.getTransportMode() == 2) {
            processOption.setTransportMode(TransportMode.driving);
        }
        // 设置交通方式为：骑行
        else if (preferences.getTransportMode() == 3) {
            processOption.setTransportMode(TransportMode.riding);
        }
        // 设置交通方式为：步行
        else if (preferences.getTransportMode() == 4) {
            processOption.setTransportMode(TransportMode.walking);
        }

        // 设置processOption
        distanceRequest.setProcessOption(processOption);

        // 设置纠偏模式为：驾车
        if (preferences.getTransportMode() == 2) {
            distanceRequest.setSupplementMode(SupplementMode.driving);
        }
        // 设置纠偏模式为：骑行
        else if (preferences.getTransportMode() == 3) {
            distanceRequest.setSupplementMode(SupplementMode.riding);
        }
        // 设置纠偏模式为：步行
        else if (preferences.getTransportMode() == 4) {
            distanceRequest.setSupplementMode(SupplementMode.walking);
        }
    }

    /**
     * Joins staff name, organization id and staff id with underscores, e.g. name "X", organization
     * 7 and staff 42 give "X_7_42"; returns null when there is no staff record.
     */
    private String buildRequestTag() {
        String tag = null;

        if (staffTrack != null) {
            tag = staffTrack.getStaffName() + "_" + staffTrack.getOrganizationId() + "_" + staffTrack.getStaffId();
        }

        return tag;
    }
    
    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows nothing instead of failing.
        return trackPoints == null ? 0 : trackPoints.size();
    }

    @Override
    public Object getItem(int position) {
        // Relies on the list being non-null, which holds for every position below a non-zero
        // getCount.
        return trackPoints.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not a particular point.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {


        // A new row inflates the layout and stores its binding in the view tag; a recycled row
        // takes its binding back from that tag, so either way binding ends up pointing at this
        // row.
        if (v == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_time_line_layout, parent, false);
            v = binding.getRoot();
            v.setTag(binding);
        } else {
            binding = (ItemTimeLineLayoutBinding) v.getTag();
        }

        binding.timeLine.setText(trackPoints.get(position).getStartTime());
        // A null or empty start location clears the text, so a recycled row does not keep the
        // previous point's address.
        if (!TextUtils.isEmpty(trackPoints.get(position).getStartLocation())) {
            binding.tvLocation.setText(trackPoints.get(position).getStartLocation());
        } else {
            binding.tvLocation.setText("");
        }



        // Only the last row can show an end time, and only when that point has one; every other
        // row hides the end time view.
        if (trackPoints != null && trackPoints.size() > 0) {

            if (trackPoints.size()-1 == position) {
                LogUtils.log("TimeListAdapter","timeadapter-EndTime11:"+preferences.getEndTime());
                if (!TextUtils.isEmpty(trackPoints.get(position).getEndTime())) {
                    binding.tvEndTime.setVisibility(View.VISIBLE);
                    binding.tvEndTime.setText(trackPoints.get(position).getEndTime());
                }

            } else {
                binding.tvEndTime.setVisibility(View.GONE);

            }
        }


        //上一个点的类型
        int last = 0;
        // Neighbour types default to 0 at the ends of the list, which matches no case below, so
        // the first row has no previous type and the last row no next type.
        if (position > 0) {
            last = trackPoints.get(position - 1).getType();
        }
        //当前点的类型
        int pointType = trackPoints.get(position).getType();
        //下一个点的类型
        int next = 0;
        if (position < trackPoints.size() - 1) {
            next = trackPoints.get(position + 1).getType();
        }

        if (position == 4) {
            LogUtils.log("TimeListAdapter","position:"+position);
        }

        // Type 2 is a stay, 3 offline and 1 movement, as the row texts show; any other type
        // changes nothing in this switch.
        switch (pointType) {
            /**
             * 停留
             */
            case 2:
                binding.tvDuration.setVisibility(View.VISIBLE);
                binding.tvLocation.setVisibility(View.VISIBLE);
                binding.layoutOffline.setVisibility(View.GONE);
                binding.tvDuration.setText(trackPoints.get(position).getStartLocation());
                binding.tvLocation.setTextColor(Color.parseColor("#666666"));
                binding.tvDuration.setTextColor(Color.parseColor("#333333"));

                int stopTime = trackPoints.get(position).getDuration();

                // This text replaces the one set a few lines up, so the row shows the stay label
                // followed by the duration text.
                binding.tvDuration.setText("停留" + trackPoints.get(position).getDurationText());
                binding.timeLine.setType(6);
                // Records that a stay was seen; the isHeadStay branches of later offline and move
                // rows read and clear it.
                isHeadStay = true;
                isMoveWait = true;
                break;
            /**
             * 离线
             */
            case 3:
                binding.tvDuration.setVisibility(View.GONE);
                binding.tvLocation.setVisibility(View.VISIBLE);
                binding.layoutOffline.setVisibility(View.VISIBLE);
                int offlineMinutes = trackPoints.get(position).getDuration() / 60;
                binding.tvOffline.setText("离线" + trackPoints.get(position).getDurationText());

                // The shape depends on where the row sits: first, second to last, last, or in the
                // middle.
                if (position == 0) {
                    binding.timeLine.setType(4);
                    isHead = true;
                } else if (trackPoints.size() - 2 == position) {
                    //倒数第二个点
                    if (last == 2) {
                        // For types [1, 2, 3, 1] the offline row at position 2 is second to last
                        // with a stay before it, so it takes shape 3.
                        binding.timeLine.setType(3);
                    } else if (last == 1 || last == 3) {
                        // The previous row's type is checked before the next row's, so a move or
                        // offline row before this one decides the shape even when the next row
                        // would match too.
                        binding.timeLine.setType(4);
                    } else if (next == 2) {
                        binding.timeLine.setType(4);
                    } else if (next == 3) {
                        binding.timeLine.setType(3);
                    } else {
                        // With no deciding neighbour, the shape falls back on flags left by rows
                        // bound earlier.
                        if (isMoveStart) {
                            binding.timeLine.setType(3);
                        } else {
                            if (isHead) {
                                binding.timeLine.setType(4);
                            } else {
                                binding.timeLine.setType(5);
                            }
                        }
                    }

                } else if (trackPoints.size() - 1 == position) {
                    //最后一个点
                    if (last == 2) {
                        binding.timeLine.setType(5);
                        // Marks that movement has started; the last move row clears it again.
                        isMoveStart = true;
                    } else {
                        binding.timeLine.setType(8);
                    }
                } else {
                    // Middle offline row with isHead set: a stay before it gives shape 3 and
                    // anything else shape 4, e.g. types [1, 2, 3, 1, 1] give position 2 shape 3.
                    if (isHead) {
                        if (last == 2) {
                            binding.timeLine.setType(3);
                        } else {
                            binding.timeLine.setType(4);
                        }
                    } else {
                        // isHeadStayWait comes from the look-ahead at the end of getView and is
                        // cleared here once used.
                        if (isHeadStayWait) {
                            isHeadStayWait = false;
                            binding.timeLine.setType(3);
                            isMoveStart = false;
                        } else {
                            if (isHeadStay) {
                                binding.timeLine.setType(5);
                                isMoveStart = true;
                                isHead = true;
                                isHeadStay = false;
                            } else {
                                if (isMoveStart) {
                                    binding.timeLine.setType(5);
                                    isMoveStart = true;
                                } else {
                                    if (isGoOn) {
                                        binding.timeLine.setType(1);
                                        isGoOn = false;
                                    } else {
                                        binding.timeLine.setType(5);
                                        isMoveStart = true;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            /**
             * 移动
             */
            case 1:
                binding.tvDuration.setVisibility(View.VISIBLE);
                binding.tvLocation.setVisibility(View.VISIBLE);
                binding.layoutOffline.setVisibility(View.GONE);
                binding.tvDuration.setText("移动" + trackPoints.get(position).getDurationText());
                binding.tvLocation.setTextColor(Color.parseColor("#666666"));
                binding.tvDuration.setTextColor(Color.parseColor("#333333"));
                // A move row at position 0 gets shape 1 whatever its neighbours are.
                if (position == 0) {
                    binding.timeLine.setType(1);
                } else if (trackPoints.size() - 2 == position) {
                    //倒数第二个点
                    if (next == 2) {
                        // When the last row is a stay or offline, a move or offline row before
                        // this one gives shape 1 and anything else shape 0.
                        if (last == 3 || last == 1) {
                            binding.timeLine.setType(1);
                        } else {
                            binding.timeLine.setType(0);
                        }
                    } else if (next == 3) {
                        if (last == 1 || last == 3) {
                            binding.timeLine.setType(1);
                        } else {
                            binding.timeLine.setType(0);
                        }
                    } else {
                        // For any other last-row type the shape depends on whether isMoveStart was
                        // left set by earlier rows.
                        if (isMoveStart) {
                            binding.timeLine.setType(2);
                        } else {
                            binding.timeLine.setType(7);
                        }
                    }
                } else if (trackPoints.size() - 1 == position) {
                    //最后一个点
                    if (last == 2) {
                        binding.timeLine.setType(2);
                    } else {
                        if (isMoveStart) {
                            binding.timeLine.setType(2);
                        } else {
                            binding.timeLine.setType(7);
                        }
                    }
                    // Binding the last row resets isMoveStart and isHead, so the next pass from
                    // the top starts from the head state.
                    isMoveStart = false;
                    isHead = true;
                } else {
                    //普通点
                    if (isHead) {
                        // Middle move row with isHead set: a stay before it gives shape 0,
                        // otherwise shape 1, e.g. types [1, 2, 1, 3, 1] give position 2 shape 0.
                        if (last == 2) {
                            binding.timeLine.setType(0);
                        } else {
                            binding.timeLine.setType(1);
                        }
                    } else {
                        //中间普通点
                        if (isHeadStayWait) {
                            isHeadStayWait = false;
                            binding.timeLine.setType(0);
                            isMoveStart = false;
                        } else {
                            if (isHeadStay) {
                                // An offline row next gives shape 0 on each of the flag paths
                                // below.
                                if (next == 3) {
                                    binding.timeLine.setType(0);
                                } else {
                                    binding.timeLine.setType(2);
                                }
                                isMoveStart = false;
                                isHead = true;
                                isHeadStay = false;
                            } else {
                                if (isMoveStart) {
                                    if (next == 3) {
                                        binding.timeLine.setType(0);
                                    } else {
                                        if (isHead) {
                                            binding.timeLine.setType(1);
                                        } else {
                                            binding.timeLine.setType(2);
                                            isMoveStart = true;
                                        }
                                    }
                                } else {
                                    if (isGoOn) {
                                        binding.timeLine.setType(0);
                                        isGoOn = true;
                                    } else {
                                        if (next == 3) {
                                            binding.timeLine.setType(0);
                                        } else {
                                            binding.timeLine.setType(2);
                                            isMoveStart = true;

                                        }
                                    }
                                }
                            }
                        }
                    }
                }


                break;
        }

        // Looks two rows ahead: if the point after next is a stay, the next row bound takes its
        // isHeadStayWait path; with 5 points, binding position 2 checks position 4.
        if (trackPoints.size() > position + 2 && trackPoints.get(position + 2).getType() == 2) {
            isHeadStayWait = true;
        }

        return v;
    }

}
