/*
 * Renders a vertical timeline of TrackPointInfo rows, each typed as movement (1), stay (2) or
 * offline (3), and sets each row's time, location, duration label and timeline drawing type. The
 * drawing type comes from the row's own type, the types of its neighbours, and boolean flags kept
 * in the adapter. Because those flags are updated as each row is bound, the drawing a row gets
 * depends on the rows bound before it. The constructor also builds a Baidu trace DistanceRequest
 * for the staff member's correlation id, using denoise, map-matching and transport-mode settings
 * read from Preferences.
 */
package com.elneto.esh.adapter.application.office.stafftrack;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TransportMode;
import com.elneto.esh.R;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.databinding.ItemTimeLineLayoutBinding;
import com.elneto.esh.domain.application.office.stafftrack.StaffTrackInfo;
import com.elneto.esh.domain.application.office.stafftrack.TrackPointInfo;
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
    /**
     * startPending starts true and is set true again by an offline first row, a last movement row
     * and a closed stay. While it is true, middle rows take the start branch.
     */
    private int lastIndex = 0;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    private boolean startPending = true;
    /**
     * Set by each stay row and cleared by the next middle movement or offline row that handles it.
     */
    private boolean stayPending = false;
    private boolean stayFlag = false;
    /**
     * Set by the look-ahead at the end of getView when the row two positions ahead is a stay. It
     * is consumed by the next middle row that is not in the start branch.
     */
    private boolean gapPending = false;
    private boolean moveFlag = false;
    /**
     * Marks that the drawn line has been broken. The last movement row clears it, and stay and
     * offline branches read it.
     */
    private boolean broken = false; //轨迹断开
    /**
     * Holds the binding of whichever row was bound most recently and is reassigned on every
     * getView call.
     */
    private ItemTimeLineLayoutBinding binding = null;
    /**
     * Both bounds are epoch seconds computed once at construction: the start is 12*60*60 = 43200
     * seconds before the end.
     */
    private int startTime = (int) ((System.currentTimeMillis() / 1000) - 12 * 60 * 60);
    private int endTime = (int) (System.currentTimeMillis() / 1000);
    private NumberFormat numberFormat = NumberFormat.getNumberInstance();
    private DistanceRequest distanceRequest;
    private Preferences preferences;
    private MainApplication app;

    public TimeListAdapter(Context context, List<TrackPointInfo> data, StaffTrackInfo staffTrack) {
        this.context = context;
        this.trackPoints = data;
        this.staffTrack = staffTrack;
        // Mileage-style formatting with one decimal, HALF_UP rounding and no grouping, so 3.25 may
        // be shown as "3.3".
        numberFormat.setMaximumFractionDigits(1);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        numberFormat.setGroupingUsed(false);
        preferences = new Preferences(context);
        app = (MainApplication) this.context.getApplicationContext();
        // May be null when no StaffTrackInfo was supplied, and it is passed as null into the
        // DistanceRequest.
        String correlationId = getCorrelationId();

        distanceRequest = new DistanceRequest(app.getTag(), app.serviceId,
                correlationId);

        /**
         * 是否返回绑路后的里程，此处设为true
         */
        distanceRequest.setProcessed(true);


        /**
         * 设置纠偏选项
         */
        ProcessOption processOption = new ProcessOption();
        /**
         * 设置需要去噪
         */
        processOption.setNeedDenoise(preferences.isNeedDenoise());
        /**
         * 设置需要绑路
         * 设置需要绑路后，才可针对轨迹纠偏后的里程进行计算
         */
        processOption.setNeedMapMatch(preferences.isNeedMapMatch());
        /**
         * 设置交通方式
         * 设置绑路时，才需要指定轨迹属于的交通方式
         */
        if (preferences.getTransportMode() == 2) {
            processOption.setTransportMode(TransportMode.driving);
        } else if (preferences.getTransportMode() == 3) {
            processOption.setTransportMode(TransportMode.riding);
        } else if (preferences.getTransportMode() == 4) {
            processOption.setTransportMode(TransportMode.walking);
        }
        distanceRequest.setProcessOption(processOption);
        /**
         * 设置里程补偿方式
         * 设置绑路时，才需要指定补偿交通方式
         */
        if (preferences.getTransportMode() == 2) {
            distanceRequest.setSupplementMode(SupplementMode.driving);
        } else if (preferences.getTransportMode() == 3) {
            distanceRequest.setSupplementMode(SupplementMode.riding);
        } else if (preferences.getTransportMode() == 4) {
            distanceRequest.setSupplementMode(SupplementMode.walking);
        }

    }

    private String getCorrelationId() {
        String times = null;
        if (staffTrack != null) {
            times = staffTrack.getBaiduMapCorrelationID();
        }
        return times;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return trackPoints == null ? 0 : trackPoints.size();
    }

    @Override
    public Object getItem(int position) {
        return this.trackPoints.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {


        // A new binding is inflated only when there is no view to reuse. A reused view carries its
        // binding in its tag, so findViewById lookups are avoided.
        if (view == null) {
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.getContext()), R.layout.item_time_line_layout,
                    viewGroup, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (ItemTimeLineLayoutBinding) view.getTag();
        }
        binding.timeLine.setText(trackPoints.get(position).getStartTime());
        if (!TextUtils.isEmpty(trackPoints.get(position).getStartLocation())) {
            binding.timeLabel.setText(trackPoints.get(position).getStartLocation());
        } else {
            binding.timeLabel.setText("");
        }

        // The end-time description appears only on the last row. Other rows hide it, and a last
        // row with an empty end time keeps whatever visibility the reused view already had.
        if (trackPoints != null && trackPoints.size() > 0) {
            if (trackPoints.size() - 1 == position) {
                LogUtils.log("TimeListAdapter", "timeadapter-EndTime11:" + preferences.getEndTime());
                if (!TextUtils.isEmpty(trackPoints.get(position).getEndTime())) {
                    binding.descriptionText.setVisibility(View.VISIBLE);
                    binding.descriptionText.setText(trackPoints.get(position).getEndTime());
                }
            } else {
                binding.descriptionText.setVisibility(View.GONE);
            }
        }


        // Neighbour types stay 0 at the list edges, and 0 matches none of the compared values 1, 2
        // or 3.
        int preStatus = 0;
        int nextStatus = 0;
        int currentStatus = 0;
        if (position > 0) {
            preStatus = trackPoints.get(position - 1).getType();
        }
        currentStatus = trackPoints.get(position).getType();
        if (position < trackPoints.size() - 1) {
            nextStatus = trackPoints.get(position + 1).getType();
        }
        if (position == 4) {
            LogUtils.log("TimeListAdapter", "position:" + position);
        }
        switch (currentStatus) {
            case 1:
                binding.titleText.setVisibility(View.VISIBLE);
                binding.timeLabel.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
                //移动
                binding.titleText.setText("移动" + trackPoints.get(position).getDurationText());
                binding.timeLabel.setTextColor(Color.parseColor("#666666"));
                binding.titleText.setTextColor(Color.parseColor("#333333"));

                // The first movement row always draws type 1, whatever the flags hold.
                if (position == 0) {
                    binding.timeLine.setType(1);
                } else if (trackPoints.size() - 2 == position) {
                    if (nextStatus == 2) {
                        if (preStatus == 3 || preStatus == 1) {
                            binding.timeLine.setType(1);
                        } else {
                            binding.timeLine.setType(0);
                        }

                    } else if (nextStatus == 3) {
                        if (preStatus == 1 || preStatus == 3) {
                            binding.timeLine.setType(1);
                        } else {
                            binding.timeLine.setType(0);
                        }
                    } else {
                        if (broken) {
                            binding.timeLine.setType(2);
                        } else {
                            binding.timeLine.setType(7);
                        }
                    }
                } else if (trackPoints.size() - 1 == position) {
                    if (preStatus == 2) {
                        binding.timeLine.setType(2);
                    } else {
                        if (broken) {
                            binding.timeLine.setType(2);
                        } else {
                            binding.timeLine.setType(7);
                        }
                    }
                    broken = false;
                    startPending = true;
                } else {
                    // In the start branch, a movement row that follows a stay draws 0, and any
                    // other movement row draws 1.
                    if (startPending) {
                        if (preStatus == 2) {
                            binding.timeLine.setType(0);
                        } else {
                            binding.timeLine.setType(1);
                        }
                    } else {
                        if (gapPending) {
                            gapPending = false;
                            binding.timeLine.setType(0);
                            broken = false;
                        } else if (stayPending) {
                            if (nextStatus == 3) {

                                binding.timeLine.setType(0);
                            } else {
                                binding.timeLine.setType(2);
                            }
                            stayPending = false;
                            broken = false;
                            startPending = true;
                        } else {

                            if (broken) {
                                if (nextStatus == 3) {
                                    binding.timeLine.setType(0);
                                } else {
                                    if (startPending) {
                                        binding.timeLine.setType(1);
                                    } else {
                                        binding.timeLine.setType(2);
                                        broken = true;
                                    }

                                }
                            } else {
                                if (moveFlag) {
                                    binding.timeLine.setType(0);
                                    moveFlag = true;
                                } else {
                                    // With no pending state, an offline row next gives 0.
                                    // Otherwise the row draws 2 and marks the line as broken.
                                    if (nextStatus == 3) {
                                        binding.timeLine.setType(0);
                                    } else {
                                        binding.timeLine.setType(2);
                                        broken = true;
                                    }
                                }

                            }
                        }

                    }

                }
                break;
            case 2:
                //停留
                binding.titleText.setVisibility(View.VISIBLE);
                binding.timeLabel.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.titleText.setText(trackPoints.get(position).getStartLocation());
                binding.timeLabel.setTextColor(Color.parseColor("#666666"));
                binding.titleText.setTextColor(Color.parseColor("#333333"));
                trackPoints.get(position).getDuration();
                binding.titleText.setText("停留" + trackPoints.get(position).getDurationText());
                // Stay rows always draw type 6. They also set stayPending so the following middle
                // row takes its stay-closing branch.
                binding.timeLine.setType(6);

                stayPending = true;
                stayFlag = true;
                break;
            case 3:
                binding.titleText.setVisibility(View.GONE);

                binding.timeLabel.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                int gapTime = trackPoints.get(position).getDuration() / 60;
                binding.statusText.setText("离线" + trackPoints.get(position).getDurationText());
                // An offline first row draws 4 and sets startPending, so the rows after it start
                // in the start branch.
                if (position == 0) {
                    binding.timeLine.setType(4);
                    startPending = true;
                } else if (trackPoints.size() - 2 == position) {

                    // For the second-to-last offline row, a previous stay gives 3, and a previous
                    // movement or offline row gives 4. Only a previous type outside 1 to 3 reaches
                    // the next-type and flag checks.
                    if (preStatus == 2) {
                        binding.timeLine.setType(3);
                    } else {
                        if (preStatus == 1 || preStatus == 3) {
                            binding.timeLine.setType(4);
                        } else {
                            if (nextStatus == 2) {
                                binding.timeLine.setType(4);
                            } else if (nextStatus == 3) {
                                binding.timeLine.setType(3);
                            } else if (broken) {
                                binding.timeLine.setType(3);
                            } else {
                                if (startPending) {
                                    binding.timeLine.setType(4);
                                } else {
                                    binding.timeLine.setType(5);
                                }
                            }
                        }
                    }
                } else if (trackPoints.size() - 1 == position) {
                    //最后一个
                    if (preStatus == 2) {
                        binding.timeLine.setType(5);
                        broken = true;
                    } else {
                        binding.timeLine.setType(8);
                    }

                } else {
                    // In the start branch, an offline row after a stay draws 3, and any other
                    // offline row draws 4.
                    if (startPending) {
                        if (preStatus == 2) {
                            binding.timeLine.setType(3);
                        } else {
                            binding.timeLine.setType(4);
                        }
                    } else {
                        if (gapPending) {
                            gapPending = false;
                            binding.timeLine.setType(3);
                            broken = false;
                        } else if (stayPending) {
                            binding.timeLine.setType(5);
                            broken = true;
                            startPending = true;
                            stayPending = false;
                        } else if (broken) {
                            binding.timeLine.setType(5);
                            broken = true;
                        } else if (moveFlag) {
                            binding.timeLine.setType(1);
                            moveFlag = false;
                        } else {
                            binding.timeLine.setType(5);
                            broken = true;
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Looks two rows ahead. For example, at position 3, a stay at position 5 sets gapPending
        // before position 4 is bound. The size check keeps the lookup inside the list.
        if (trackPoints.size() > (position + 2)) {
            if (trackPoints.get(position + 2).getType() == 2) {
                gapPending = true;
            }
        }
        return view;

    }


}
