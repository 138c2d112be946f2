/*
 * Hosts the main four-tab screen, swapping home, work-order, app and profile fragments in one
 * container while boolean tab flags keep the bottom-bar highlight, title and toolbar buttons in
 * step. onCreate registers with EventBus and a message broadcast, checks the app version, starts
 * the location trace client and schedules a three-minute poll of tracking settings. onResume fires
 * several independent HTTP requests whose callbacks write preferences and update views in whatever
 * order they arrive. Push notifications and new intents pick a tab and can switch service space
 * before opening a work order. Location gathering starts only after the trace-start callback sets
 * shouldGather.
 */
package com.elneto.esh.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.elneto.esh.R;
import com.elneto.esh.activity.msg.MsgMainActivity;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.ServiceSpsce;
import com.elneto.esh.domain.SpaceTransferResult;
import com.elneto.esh.domain.VersionInfo;
import com.elneto.esh.domain.WordOrderType;
import com.elneto.esh.domain.WorkSpaceInfo;
import com.elneto.esh.domain.track.TrackAnalysisParam;
import com.elneto.esh.domain.track.TrackInitParam;
import com.elneto.esh.fragment.FragmentHelperNewIndex;
import com.elneto.esh.fragment.FragmentIndex;
import com.elneto.esh.fragment.FragmentMeIndex;
import com.elneto.esh.fragment.FragmentWorkOrder;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.AppUpdateUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DownloadProgressUtil;
import com.elneto.esh.utils.DownloadRemindDialog;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.ShortcutBadger;
import com.elneto.esh.view.MainBottomBar;
import com.elneto.esh.view.OrderTypeDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MainActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Static, so the counter is shared by every instance in the process; setJPushAlias passes it
	 * as the request sequence and post-increments it, giving each alias request a new number (1,
	 * 2, 3, ...).
	 */
	public static int aliasCounter = 1;
	private FrameLayout createOrderContainer;
	private MessageReceiver messageReceiver;
	private FragmentManager fragmentManager;
	private FragmentHelperNewIndex appFragment;
	private FragmentMeIndex meFragment;
	private FragmentIndex indexFragment;
	private FragmentWorkOrder workOrderFragment;
	private Preferences preferences;
	private TextView titleView;
	private ImageView actionIcon;
	private TextView messageBadge;
	private Dialog pendingDialog;
	private Dialog versionDialog;
	/**
	 * At most one of these flags and isHomeTab is meant to be true once a switch method finishes;
	 * updateTitle and updateViewVisibility read them to decide what the toolbar shows.
	 */
	private boolean isWorkOrderTab, isAppTab, isMeTab;
	/**
	 * Filled in initView in bar order: home, work order, app, me. resetTabAlpha walks this list,
	 * so a tab missing from it would keep its old highlight.
	 */
	private List<MainBottomBar> tabs = new ArrayList<>();
	/**
	 * isHomeTab starts true because initFragments shows the index fragment first.
	 * pendingTabRestore is read in onRestart and cleared there.
	 */
	private boolean isHomeTab = true, pendingTabRestore = false;
	private MainBottomBar homeTab, workOrderTab, appTab, meTab;
	private DownloadRemindDialog downloadRemindDialog;
	private AppUpdateUtils appUpdateUtils;
	private DownloadManager downloadManager;
	private String downloadPath, versionName;
	private long downloadId;
	private String workOrderId;
	/**
	 * Shared by requestOrderTypes and requestServiceCategories, which both clear and refill it in
	 * place. showOrderTypeDialog hands this same list to the dialog. An empty list hides the
	 * create button on the work-order tab.
	 */
	private ArrayList<KeyValueBean> orderTypes = new ArrayList<>();
	/**
	 * Replaced as a whole by requestSpaceMessage, then scanned by saveDefaultSpace.
	 */
	private List<ServiceSpsce.ServiceSpaceItem> serviceSpaces = new ArrayList<>();
	/**
	 * Intent extra key read in onNewIntent for the push payload passed to handlePushExtra.
	 */
	private String jsonDataKey = "JsonData";
	private OrderTypeDialog orderTypeDialog;
	private View contentView;
	private boolean hasUnreadMessage;
	private TextView notificationBadge;
	private MainApplication app;
	private ImageView switchSpaceButton;
	/**
	 * hasStartGather records whether the last gather start succeeded; gatherRetried limits the
	 * automatic retry in onStartGatherCallback to one attempt.
	 */
	private boolean hasStartGather;
	private boolean gatherRetried;
	private ImageView searchButton;
	/**
	 * Handler message code for download-progress polling; it must differ from ringMessageWhat
	 * (406) so handleMessage can tell the two apart.
	 */
	public final int downloadProgressWhat = 100001;
	private Timer timer;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private Dialog spaceConfimDialog;
	/**
	 * Set true only in onStartTraceCallback; until then startGather does nothing, so gathering
	 * cannot begin before the trace service reports it has started.
	 */
	private boolean shouldGather;
	private final int ringMessageWhat = 406;
	private TimerTask pollTask=new TimerTask() {
		// Runs on the Timer's own worker thread, not the UI thread. Each run re-checks location
		// permission and reloads both the gather settings and the analysis settings for the
		// service space id read from preferences at that moment.
		@Override
		public void run() {
			updateLocationTracking();
			requestTrackAnalysisParam(preferences.getServiceSpaceId());
		}
	};

	/**
	 * Stays null until initTraceListener runs at the end of initView; onCreate calls
	 * startBaiduTrace after initView, so the client gets a real listener.
	 */
	private OnTraceListener traceListener = null;

	/**
	 * Must run after setContentView, since every findViewById here needs the inflated layout. It
	 * also sets app and preferences, which almost every other method dereferences.
	 */
	private void initView() {
		app = (MainApplication) getApplicationContext();
		preferences = new Preferences(getApplicationContext());
		appUpdateUtils = new AppUpdateUtils(MainActivity.this);
		downloadRemindDialog=new DownloadRemindDialog(this);
		homeTab = (MainBottomBar) findViewById(R.id.home_tab);
		workOrderTab = (MainBottomBar) findViewById(R.id.work_order_tab);
		appTab = (MainBottomBar) findViewById(R.id.task_tab);
		meTab = (MainBottomBar) findViewById(R.id.me_tab);
		searchButton = (ImageView) findViewById(R.id.search_button);
		switchSpaceButton = (ImageView) findViewById(R.id.switch_space_tab);
		titleView = (TextView) findViewById(R.id.page_title);
		messageBadge = (TextView) findViewById(R.id.txt_msg_dyn);
		createOrderContainer = (FrameLayout) findViewById(R.id.btn_create_order);
		contentView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
		createOrderContainer.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		homeTab.setOnClickListener(this);
		workOrderTab.setOnClickListener(this);
		appTab.setOnClickListener(this);
		meTab.setOnClickListener(this);
		switchSpaceButton.setOnClickListener(this);
		actionIcon = (ImageView) findViewById(R.id.im_action_bar);
		tabs.add(homeTab);
		tabs.add(workOrderTab);
		tabs.add(appTab);
		tabs.add(meTab);
		// Every tab is first reset to alpha 1.0, then the selected tab gets 0.0; the switch
		// methods below use the same pattern to move the highlight.
		resetTabAlpha();
		homeTab.setBottomViewNormalAlpha(0.0f);
		notificationBadge = (TextView) findViewById(R.id.txt_notification_num);
		downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		// Runs with isHomeTab true and orderTypes still empty, so the first screen shows the home
		// toolbar: create button visible, search hidden.
		updateViewVisibility();
		initTraceListener();
	}

	/**
	 * Finishes this activity after opening login, so back from the login screen does not return to
	 * the main tabs.
	 */
	@Override
	protected void launchLogin() {
		Intent intent = new Intent(MainActivity.this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Reacts only to the one action registered in registerMessageReceiver. It does nothing before
	 * initFragments creates indexFragment. Otherwise it calls the fragment's onResume directly to
	 * refresh its content, then reloads the unread count and the space list.
	 */
	public class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.elneto.esh.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
				if (indexFragment != null) {
					indexFragment.onResume();
					requestMessageCount();
					requestSpaceMessage(preferences.getUserId());
				}
			}
		}
	}

	/**
	 * The home, work-order and app tabs re-request service-space details using the id stored under
	 * "ServiceSpaceID"; the profile tab does not. The request is asynchronous, so whether it is
	 * sent before or after the tab switch does not change what the response updates.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_tab:
			switchToHomeTab();
			requestServiceSpace(preferences.getStringValue("ServiceSpaceID"));
			break;
		case R.id.work_order_tab:
			requestServiceSpace(preferences.getStringValue("ServiceSpaceID"));
			switchToWorkOrderTab();
			break;
		case R.id.task_tab:
			requestServiceSpace(preferences.getStringValue("ServiceSpaceID"));
			switchToAppTab();
			break;
		case R.id.me_tab:
			switchToMeTab();
			break;
		// Needs service permission. On the work-order tab the dialog opens with its loading view
		// showing, and requestOrderTypes fills it and hides the loader. On the home tab
		// showOrderTypeDialog opens the message screen instead, yet the type request still runs
		// and refreshes orderTypes.
		case R.id.btn_create_order:
			if (CommonUtil.hasServicePermission(MainActivity.this)) {
				showOrderTypeDialog();
				requestOrderTypes(preferences.getStringValue("ServiceSpaceID"), preferences.getUserId());
			} else {
				Toast.makeText(MainActivity.this, R.string.commonservicepeoplewarn , Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.search_button:
			startActivity(new Intent(this, WorkOrderSearchActivity.class));
			break;
		case R.id.switch_space_tab:
			Intent intent=new Intent();
			intent.setClass(MainActivity.this, ExchangeSpaceActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: the layout must exist before initView; initView supplies preferences
		// and the trace listener that later steps use; fragments exist before
		// handleNotificationIntent can switch to a tab.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Log.e("mainactivity", "onCreate: " );
		MainApplication.getInstance().addRegisteredActivity(this);
		EventBus.getDefault().register(this);
		initView();
		initFragments();
		registerMessageReceiver();
		checkAppVersion();//检查app版本更新
		startBaiduTrace();
		// The first poll runs after 5 ms, then every 180000 ms (3 × 60 × 1000), until onDestroy
		// cancels the timer.
		timer=new Timer();
		// 设置定时器每隔3分钟获取一次LBS轨迹参数
		timer.schedule(pollTask, 5,3*60*1000);
		handleNotificationIntent();
	}

	@Override
	protected void onDestroy() {
		// Undoes onCreate: unregisters the receiver registered in registerMessageReceiver,
		// dismisses open dialogs, and drops queued handler messages so download polling stops.
		super.onDestroy();
		unregisterReceiver(messageReceiver);
		if (pendingDialog != null) {
			if (pendingDialog.isShowing()) {
				pendingDialog.dismiss();
			}
		}
		if (versionDialog != null) {
			if (versionDialog.isShowing()) {
				versionDialog.dismiss();
			}
		}
		if (downloadRemindDialog != null) {
			if (downloadRemindDialog.isShowing()) {
				downloadRemindDialog.dismiss();
			}
		}
		mHandler.removeCallbacksAndMessages(null);
		MainApplication.getInstance().removeRegisteredActivity(this);
		if (timer!=null){
			timer.cancel();
		}
		// The listener is detached before stopTrace so trace callbacks no longer reach this
		// destroyed activity; the EventBus unregister matches the register in onCreate.
		app.lbsTraceClient.setOnTraceListener(null);
		app.lbsTraceClient.stopTrace(app.traceService, null);
		EventBus.getDefault().unregister(this);
	}

	/**
	 * A back-key press sends a HOME intent and returns true, so the app moves to the background
	 * instead of finishing this activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				Intent i = new Intent(Intent.ACTION_MAIN);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addCategory(Intent.CATEGORY_HOME);
				startActivity(i);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	//事件订阅者
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		// Delivered on the main thread. CHANGE_SPACE updates the trace entity name before
		// refreshing, so later points are tagged for the new space. Both location events only
		// re-run updateLocationTracking, which re-checks the permission itself.
		if(event.getMessage().equals("CHANGE_SPACE")){
			LogUtils.log("gton","切换空间");
			app.updateTraceEntityName();
			updateLocationTracking();
		}else if(event.getMessage().equals("LOCATION_YES")){
			updateLocationTracking();
		}else if(event.getMessage().equals("LOCATION_NO")){
			updateLocationTracking();
		}
	}

	/**
	 * setIntent makes later getIntent calls see this intent. A missing "fragment_type" defaults to
	 * -1, which switchToTab ignores. A missing payload leaves handlePushExtra doing nothing.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		Log.e("mainactivity", "onNewIntent: " );
		Log.e("PushMessageReceiver", "到了首页"+intent );
		int fragmentType = intent.getIntExtra("fragment_type", -1);
		String jsonData = intent.getStringExtra(jsonDataKey);
		switchToTab(fragmentType);
		handlePushExtra(jsonData);
	}

	/**
	 * When pendingTabRestore is set, restarting brings back the home tab and its highlight, then
	 * clears the flag so this happens once.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		Log.e("mainactivity", "onRestart: " );
		if (pendingTabRestore) {
			resetTabAlpha();
			isHomeTab = true;
			replaceFragment(R.id.tab_content, indexFragment);
			homeTab.setBottomViewNormalAlpha(0.0f);
			pendingTabRestore = false;
		}
	}

	/**
	 * Resumes JPush if it was stopped and re-sends the alias on every resume, so aliasCounter
	 * grows each time. The five requests below run in parallel, and their callbacks may finish in
	 * any order.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Log.e("mainactivity", "onResume: " );
		if (JPushInterface.isPushStopped(getApplicationContext())) {
			JPushInterface.resumePush(getApplicationContext());
		}
		String id = JPushInterface.getRegistrationID(this);
		Log.e("registrationID", id);
		setJPushAlias();
		updateTitle();
		requestMessageCount();
		requestSpaceMessage(preferences.getUserId());
		requestServiceCategories(preferences.getServiceSpaceId(), preferences.getUserId());
		requestServiceSpace(preferences.getServiceSpaceId());
		requestPushState(preferences.getUserId());
	}

	/**
	 * ResultCode 0 with ResultValue > 0 marks unread messages; the badge shows only on the home
	 * tab. For example, 3 unread while on the work-order tab sets the flag but hides the badge,
	 * and updateMessageBadge shows it later on return to home. Any other ResultCode clears the
	 * flag. A missing key throws JSONException, which is logged and leaves the flag unchanged.
	 */
	private void requestMessageCount() {
		String url = "http://app.example/newapi/MessageModule/GetMessageCount?staffId=" + preferences.getUserId()
				+ "&state=2";
		HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
			@Override
			public void onSuccess(String data) {
				super.onSuccess(data);
				LogUtils.log("TAG", "获取系统消息：" + data);
				try {
					JSONObject jsonObject = new JSONObject(data);
					if (jsonObject.getInt("ResultCode") == 0) {
						if (jsonObject.getInt("ResultValue") > 0) {
							hasUnreadMessage = true;
							if (isHomeTab) {
								messageBadge.setVisibility(View.VISIBLE);
							} else {
								messageBadge.setVisibility(View.GONE);
							}
						} else {
							hasUnreadMessage = false;
							messageBadge.setVisibility(View.GONE);
						}
					} else {
						hasUnreadMessage = false;
						messageBadge.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Reached only after switchServiceSpace succeeds with toSystemMessage true, so the id passed
	 * here is the space just stored.
	 */
	private void openSystemMessage() {
		Intent intent = new Intent();
		intent.putExtra("ServiceSpaceID", preferences.getStringValue("ServiceSpaceID"));
		intent.setClass(MainActivity.this, SystemMessageActivity.class);
		startActivity(intent);
	}

	// tab颜色变色
	private void resetTabAlpha() {
		// Sets every tab to the unselected alpha; callers then set the chosen tab to 0.0. Any
		// exception is printed and swallowed.
		try {
			for (int i = 0; i < tabs.size(); i++) {
				tabs.get(i).setBottomViewNormalAlpha(1.0f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the current user id as the alias. The post-increment means the first call sends
	 * sequence 1 and leaves the counter at 2.
	 */
	private void setJPushAlias() {
		String userId = preferences.getUserId();
		JPushInterface.setAlias(this, aliasCounter++, userId);
	}

	/**
	 * Checked in priority order; when no other tab flag is set, the title falls back to the stored
	 * service-space name.
	 */
	private void updateTitle() {
		if (isWorkOrderTab) {
			titleView.setText("工单视图");
		} else if (isAppTab) {
			titleView.setText("应用");
		} else if (isMeTab) {
			titleView.setText("我的");
		} else {
			titleView.setText(preferences.getStringValue("ServiceSpaceName"));
		}
	}

	/**
	 * Shows the badge from the cached flag without a new request, which is why requestMessageCount
	 * stores hasUnreadMessage even when it hides the badge.
	 */
	private void updateMessageBadge() {
		if (hasUnreadMessage) {
			messageBadge.setVisibility(View.VISIBLE);
		} else {
			messageBadge.setVisibility(View.GONE);
		}
	}

	/**
	 * On the work-order tab a new dialog is built on each call, backed by the shared orderTypes
	 * list. Tapping an item whose isException() is true opens order creation, passing its key as
	 * ServicePattern and its value as the category name; other items show a toast. On the home tab
	 * the message screen opens instead. On the app or profile tab nothing happens.
	 */
	private void showOrderTypeDialog() {
		if (isWorkOrderTab && orderTypes != null) {
			orderTypeDialog = new OrderTypeDialog(MainActivity.this);
			orderTypeDialog.setOrderTypes(orderTypes);
			orderTypeDialog.setCanceledOnTouchOutside(true);
			orderTypeDialog.setCancelable(true);
			orderTypeDialog.setOnGridItemClickListener(new OrderTypeDialog.OnGridItemClickListener() {

				@Override
				public void onGridItemClick(int index, List<KeyValueBean> keyValueBeans) {
					if(keyValueBeans.get(index).isException()){
						Intent intent = new Intent();
						intent.setClass(MainActivity.this, CreateNewOrderActivity.class);
						intent.putExtra("ServicePattern", keyValueBeans.get(index).getKey());
						intent.putExtra("ServiceCategoryName", keyValueBeans.get(index).getValue());
						startActivity(intent);
					} else{
						Toast.makeText(MainActivity.this, R.string.pleasereceiveanewtosubmit, Toast.LENGTH_SHORT).show();
					}
				}
			});
			orderTypeDialog.show();
			orderTypeDialog.getLoadingView().setVisibility(View.VISIBLE);//loading框显示

		} else if (isHomeTab) {
			startActivity(new Intent(this, MsgMainActivity.class));
		}
	}

	/**
	 * Home tab: create button visible, home icon, search hidden, badge from the cached flag.
	 * Work-order tab: create button visible only with a non-empty orderTypes list and service
	 * permission, search only with permission, badge hidden. Other tabs hide all three. The
	 * switch-space button hides only on the profile tab.
	 */
	private void updateViewVisibility() {
		if (isHomeTab) {
			createOrderContainer.setVisibility(View.VISIBLE);
			actionIcon.setImageResource(R.drawable.fillin24);
			searchButton.setVisibility(View.GONE);
			updateMessageBadge();
		} else if (isWorkOrderTab) {
			actionIcon.setImageResource(R.drawable.action_bar_dynamic);
			createOrderContainer.setVisibility(View.VISIBLE);
			if (orderTypes.size() == 0) {
				createOrderContainer.setVisibility(View.GONE);
			} else if(!CommonUtil.hasServicePermission(MainActivity.this)){
				createOrderContainer.setVisibility(View.GONE);
			}else{
				createOrderContainer.setVisibility(View.VISIBLE);
			}
			if (CommonUtil.hasServicePermission(MainActivity.this)) {
				searchButton.setVisibility(View.VISIBLE);
			} else {
				searchButton.setVisibility(View.GONE);
			}
			messageBadge.setVisibility(View.GONE);
		} else {
			messageBadge.setVisibility(View.GONE);
			createOrderContainer.setVisibility(View.GONE);
			searchButton.setVisibility(View.GONE);
		}

		if(!isMeTab){
			switchSpaceButton.setVisibility(View.VISIBLE);
		}else{
			switchSpaceButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets only isHomeTab, leaving the other flags as they were. updateViewVisibility checks the
	 * home branch first, so the toolbar is right, but switch-space visibility still follows the
	 * old isMeTab. switchToHomeTab therefore clears the flags and calls updateViewVisibility
	 * again.
	 */
	private void switchToIndexTab() {
		isHomeTab = true;
		replaceFragment(R.id.tab_content, indexFragment);
		homeTab.setBottomViewNormalAlpha(0.0f);
		updateViewVisibility();
	}

	/**
	 * Sets the entity name from the application before starting, so a restart after a space change
	 * reports under the current name. Called from onCreate and whenever the server says location
	 * is needed.
	 */
	private void startBaiduTrace() {
		app.traceService.setEntityName(app.getEntityName());
		app.lbsTraceClient.startTrace(app.traceService, traceListener);
	}

	/**
	 * With ResultCode 0 it stores the gather and pack intervals. If location is required it
	 * applies them to the client, restarts the trace and calls startGather. That call gathers only
	 * if shouldGather is already true; otherwise the trace-start callback starts gathering. If
	 * location is not required it stops gathering. A non-zero ResultCode changes nothing.
	 */
	private void requestTrackInitParam() {
		HttpRequestUtils.httpGet(ConstantValue.getTrackGatherInfoUrl + getPreferences().getServiceSpaceId()
		+ "&userId=" + getPreferences().getUserId()
		+ "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
		+ "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
			@Override
			public void onSuccess(String data) {
				super.onSuccess(data);
				LogUtils.log("gton", "requestTrackInitParam-data："+data);
				try {
					JSONObject object = new JSONObject(data);
					if (object.getInt("ResultCode") == 0) {
						Gson gson = new Gson();
						TrackInitParam trackInitParam = gson.fromJson(data, TrackInitParam.class);
						trackInitParam.getResultValue();
						preferences.setGatherInterval(trackInitParam.getResultValue().getGatherInterval());
						preferences.setPackInterval(trackInitParam.getResultValue().getPackInterval());
						if (trackInitParam.getResultValue().isIsNeedLoaction()){
							applyTrackInterval(trackInitParam);
							LogUtils.log("gton", "接口说开始采集hasStartGather===="
									+hasStartGather+"goGather====="+shouldGather);
							startBaiduTrace();
							startGather();
						}else {
							LogUtils.log("gton","接口说停止采集");
							stopGather();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 修改采集和打包频率
	 * 
	 * @param trackInitParam
	 */
	private void applyTrackInterval(TrackInitParam trackInitParam) {
		// Passes the gather interval first, then the pack interval, to the trace client.
		if (trackInitParam != null) {
			app.lbsTraceClient.setInterval(trackInitParam.getResultValue().getGatherInterval(),
					trackInitParam.getResultValue().getPackInterval());
		}
	}

	/**
	 * Shows the update dialog only when the server versionCode is strictly greater than the
	 * installed one: server 12 against installed 11 prompts, while 11 against 11 does not.
	 * downloadPath and versionName are kept in fields for the dialog's confirm button.
	 */
	private void checkAppVersion() {

		HttpRequestUtils.httpGet("http://app.example/newapi/Common/GetVersionForAndroid", new HttpCommonCallBackListener() {
			@Override
			public void onError(Throwable throwable, boolean isOnCallback) {
				super.onError(throwable, isOnCallback);
			}

			@Override
			public void onSuccess(String data) {
				super.onSuccess(data);
				try {
					JSONObject object = new JSONObject(data);
					if (object.getInt("ResultCode") == 0) {
						Gson gson = new Gson();
						VersionInfo versionInfo = gson.fromJson(data, VersionInfo.class);
						VersionInfo.ViersionDetail viersionDetail = versionInfo.getResultValue();
						// 版本更新，对比当前app版本与服务器端app版本
						if (viersionDetail.getVersionCode() > getCurrentPackageInfo().versionCode) {
							downloadPath = viersionDetail.getDownLoadPath();
							versionName = viersionDetail.getVersionName();
							showUpdateDialog(versionName);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Returns null if the package lookup throws NameNotFoundException.
	 */
	private PackageInfo getCurrentPackageInfo() {
		PackageManager manager = getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Takes the message from the intent's data URI first, then from the "JMessageExtra" extra, and
	 * returns early if both are empty. It reports the open to JPush with the id and rom_type,
	 * where rom_type is narrowed to a byte. It then switches to the home tab and passes n_extras
	 * on; optString yields an empty string when n_extras is missing, so handlePushExtra then does
	 * nothing.
	 */
	private void handleNotificationIntent() {
		Log.d("gton", "用户点击打开了通知");
		String msgContent = null;
		if (getIntent().getData() != null) {
			msgContent = getIntent().getData().toString();
		}
		if (TextUtils.isEmpty(msgContent) && getIntent().getExtras() != null) {
			msgContent = getIntent().getExtras().getString("JMessageExtra");
		}
		Log.w("gton", "msg content is " + msgContent);
		if (TextUtils.isEmpty(msgContent)) {
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(msgContent);
			String msgId = jsonObject.optString("msg_id");
			byte rom_type = (byte) jsonObject.optInt("rom_type");
			String extras = jsonObject.optString("n_extras");
			JPushInterface.reportNotificationOpened(MainActivity.this, msgId, rom_type, msgContent);
			Log.w("gton", "msg content is " + extras);
			switchToTab(1);
			handlePushExtra(extras);
		} catch (JSONException e) {
			Log.w("gton", "parse notification error");
		}
	}

	/**
	 * The four fragments are created once and reused; replaceFragment skips a fragment that is
	 * already added.
	 */
	private void initFragments() {
		fragmentManager = getSupportFragmentManager();
		appFragment = new FragmentHelperNewIndex();
		meFragment = new FragmentMeIndex();
		workOrderFragment = new FragmentWorkOrder();
		indexFragment = new FragmentIndex();
		replaceFragment(R.id.tab_content, indexFragment);
		indexFragment.setOnUnReadOrderNumsChangeListener(new FragmentIndex.OnUnReadOrderNumsChangeListener() {
			@Override
			public void onUnReadOrderNumsChange(int unReadOrderNums) {
				// The count is saved under "NotificationNum" and shown on the badge. The first
				// applyCount call sits inside the log argument, so it runs whatever the checks
				// below decide.
				preferences.setInt("NotificationNum", unReadOrderNums);
				updateNotificationBadge(unReadOrderNums);
				LogUtils.log("TAG", "setNoticeSate：" + ShortcutBadger.applyCount(MainActivity.this, unReadOrderNums));
				//如果为小米返回true，小米手机不使用此设置
				boolean isNull = Build.MANUFACTURER.equalsIgnoreCase("Xiaomi");
				// isNull is true only for the one manufacturer named above. On other devices the
				// shortcut count is applied again when "WorkorderPushStatus" is true, a value
				// written by requestPushState.
				if (!isNull){
					if (preferences.getBoolean("WorkorderPushStatus")){
						ShortcutBadger.applyCount(MainActivity.this, unReadOrderNums);
					}
				}
			}
		});
	}

	/**
	 * Maps 1 to home, 2 to work order, 3 to app and 4 to profile; any other value returns with
	 * nothing changed. Unlike the click handlers, it neither sets the title nor requests the
	 * service space; onResume refreshes the title through updateTitle.
	 */
	private void switchToTab(int fragmentType) {
		if (fragmentType < 1 || fragmentType > 4) {
			return;
		}
		resetTabAlpha();
		if (fragmentType == 1) {
			resetTabAlpha();
			homeTab.setBottomViewNormalAlpha(0.0f);
			isHomeTab = true;
			isWorkOrderTab = false;
			isAppTab = false;
			isMeTab = false;
			replaceFragment(R.id.tab_content, indexFragment);
		} else if (fragmentType == 2) {
			workOrderTab.setBottomViewNormalAlpha(0.0f);
			isHomeTab = false;
			isWorkOrderTab = true;
			isAppTab = false;
			isMeTab = false;
			replaceFragment(R.id.tab_content, workOrderFragment);
		} else if (fragmentType == 3) {
			appTab.setBottomViewNormalAlpha(0.0f);
			isHomeTab = false;
			isWorkOrderTab = false;
			isAppTab = true;
			isMeTab = false;
			replaceFragment(R.id.tab_content, appFragment);
		} else if (fragmentType == 4) {
			meTab.setBottomViewNormalAlpha(0.0f);
			isHomeTab = false;
			isWorkOrderTab = false;
			isAppTab = false;
			isMeTab = true;
			replaceFragment(R.id.tab_content, meFragment);
		}
		updateViewVisibility();
	}

	/**
	 * Expects an object whose "extra" field is a string holding nested JSON with ServiceSpaceId
	 * and WorkOrderId. workOrderId is stored before the switch request because openWorkOrderDetail
	 * reads it when the switch succeeds. Any missing key throws JSONException, which is caught, so
	 * no switch happens.
	 */
	private void handlePushExtra(String jsonData) {
		try {
			if (!TextUtils.isEmpty(jsonData)) {
				JSONObject jsonObject = new JSONObject(jsonData);
				String string = jsonObject.getString("extra");
				jsonObject = new JSONObject(string);
				String serviceSpaceId = jsonObject.getString("ServiceSpaceId");
				workOrderId = jsonObject.getString("WorkOrderId");
				switchServiceSpace(serviceSpaceId, preferences.getStringValue("OrganizationID"), preferences.getUserId(), false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the other tab flags after switchToIndexTab and calls updateViewVisibility again, so
	 * the switch-space button reflects the cleared isMeTab. Without service permission the
	 * unread-order badge is hidden.
	 */
	private void switchToHomeTab() {
		resetTabAlpha();
		switchToIndexTab();
		isWorkOrderTab = false;
		isAppTab = false;
		isMeTab = false;
		titleView.setText(preferences.getStringValue("ServiceSpaceName"));
		if(!CommonUtil.hasServicePermission(MainActivity.this)){
			notificationBadge.setVisibility(View.GONE);
		}
		updateViewVisibility();
	}

	/**
	 * Like the other switch methods, it resets every highlight, sets exactly one flag, swaps in
	 * this tab's fragment, marks its tab and sets a fixed title before refreshing the toolbar.
	 */
	private void switchToMeTab() {
		resetTabAlpha();
		isHomeTab = false;
		isWorkOrderTab = false;
		isAppTab = false;
		isMeTab = true;
		replaceFragment(R.id.tab_content, meFragment);
		meTab.setBottomViewNormalAlpha(0.0f);
		titleView.setText("我的");
		updateViewVisibility();
	}

	private void switchToWorkOrderTab() {
		resetTabAlpha();
		isWorkOrderTab = true;
		isAppTab = false;
		isMeTab = false;
		isHomeTab = false;
		replaceFragment(R.id.tab_content, workOrderFragment);
		workOrderTab.setBottomViewNormalAlpha(0.0f);
		titleView.setText("工单视图");
		updateViewVisibility();
	}

	private void switchToAppTab() {
		resetTabAlpha();
		isWorkOrderTab = false;
		isAppTab = true;
		isMeTab = false;
		isHomeTab = false;
		replaceFragment(R.id.tab_content, appFragment);
		appTab.setBottomViewNormalAlpha(0.0f);
		titleView.setText("应用");
		updateViewVisibility();
	}

	/**
	 * 版本更新提醒
	 * 
	 * @param versionName
	 */
	private void showUpdateDialog(final String versionName) {
		// A new dialog is built on each call, and touching outside does not close it. Confirm
		// enqueues the download and keeps its id for polling, saves the version name, shows the
		// progress dialog and starts polling after 2000 ms.
		LogUtils.log("TAG", "Main-showVersionDialog");
		// 加载新版本提醒对话框
		versionDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
		View dialogView = LayoutInflater.from(this).inflate(R.layout.version_update_dialog_layout, null);
		TextView cancelTextView = (TextView) dialogView.findViewById(R.id.cancel_textView);
		TextView confirmTextView = (TextView) dialogView.findViewById(R.id.confirm_textView);
		TextView remindContentTextView=(TextView)dialogView.findViewById(R.id.remindContentTextView);
		remindContentTextView.setText("示例应用有新的版本"+versionName+"，请更新！");
		cancelTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				versionDialog.dismiss();
			}
		});
		confirmTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (appUpdateUtils != null) {
					versionDialog.dismiss();
					downloadId = appUpdateUtils.enqueueDownload(downloadPath, versionName);
					preferences.setString("updateVersionName",versionName);
					if (downloadRemindDialog!=null){
						if (!downloadRemindDialog.isShowing()){
							downloadRemindDialog.show();
						}
					}
					mHandler.sendEmptyMessageDelayed(downloadProgressWhat,2000);//开始更新下载进度
				}
			}
		});
		versionDialog.setContentView(dialogView);
		versionDialog.setCanceledOnTouchOutside(false);
		if (versionDialog != null) {
			if (!versionDialog.isShowing()) {
				versionDialog.show();
			}
		}
	}

	/**
	 * Registered with SYSTEM_HIGH_PRIORITY for the single message action; onDestroy unregisters
	 * it.
	 */
	public void registerMessageReceiver() {
		messageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction("com.elneto.esh.MESSAGE_RECEIVED_ACTION");
		registerReceiver(messageReceiver, filter);
	}

	/**
	 * Returns early when the fragment is already added, so tapping the current tab again does
	 * nothing. commitAllowingStateLoss lets the commit go through even after state is saved, at
	 * the cost of that change possibly being lost. Any exception is printed and swallowed.
	 */
	private void replaceFragment(int viewId, Fragment fragment) {
		try {
			if (fragment.isAdded()) {
				return;
			}
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			// 使用该方法需要注意Activity是否处于活动状态（例如用户点击Home键）
			fragmentTransaction.replace(viewId, fragment);
			// 避免Can not perform this action after onSaveInstanceState异常
			fragmentTransaction.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 5 shows "5", 150 shows "99+", and 0 or a negative count hides the badge.
	 */
	private void updateNotificationBadge(int unReadNums) {
		if (unReadNums > 0 && unReadNums <= 99) {
			notificationBadge.setVisibility(View.VISIBLE);
			notificationBadge.setText("" + unReadNums);
		} else if (unReadNums > 99) {
			notificationBadge.setVisibility(View.VISIBLE);
			notificationBadge.setText("99+");
		} else {
			notificationBadge.setVisibility(View.GONE);
		}
	}

	/**
	 * 更新空间名字以及ID
	 * 
	 * @param ServiceSpaceItems
	 */
	private void saveDefaultSpace(List<ServiceSpsce.ServiceSpaceItem> ServiceSpaceItems) {
		// Every item marked default overwrites the stored id and name, so the last one wins when
		// several are marked; when none is marked the preferences are left unchanged.
		for (int index = 0; index < ServiceSpaceItems.size(); index++) {
			if (ServiceSpaceItems.get(index).isDefaulted()) {
				preferences.putString("ServiceSpaceID", ServiceSpaceItems.get(index).getID());
				preferences.putString("ServiceSpaceName", ServiceSpaceItems.get(index).getServiceSpaceName());
			}
		}
	}

	/**
	 * POSTs the space, organization and user as JSON. On ResultCode 0 it stores the new space's
	 * name, id, network id and network type, then opens either the system-message screen or the
	 * work-order detail. Otherwise it toasts the server's ErrorMsg.
	 */
	private void switchServiceSpace(String serviceSpaceId, String organizationId, String userId, final boolean toSystemMessage) {
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("serviceSpaceId", serviceSpaceId);
		maps.put("OrganizationID", organizationId);
		maps.put("UserID", userId);
		HttpRequestUtils.httpPostJson("http://app.example/newapi/ServicePerson/SetDefaultServiceSpace", maps,
				new HttpCommonCallBackListener() {
					@Override
					public void onSuccess(String data) {
						super.onSuccess(data);
						LogUtils.log("TAG", "切换空间：" + data);
						try {
							JSONObject object = new JSONObject(data);
							if (object.getInt("ResultCode") == 0) {
								Gson gson = new Gson();
								SpaceTransferResult serviceSpsce = gson.fromJson(data, SpaceTransferResult.class);
								preferences.putString("ServiceSpaceName", serviceSpsce.getResultValue().getServiceSpaceName());
								preferences.putString("ServiceSpaceID", serviceSpsce.getResultValue().getServiceSpaceID());
								preferences.putString("ServiceNetworkID", serviceSpsce.getResultValue().getServiceNetworkID());
								preferences.putString("ServiceNetworkType", serviceSpsce.getResultValue().getServiceNetworkType());
								if (toSystemMessage) {
									openSystemMessage();
								} else {
									openWorkOrderDetail();
								}
							} else {
								Toast.makeText(MainActivity.this, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Uses the workOrderId stored by the last handlePushExtra call.
	 */
	private void openWorkOrderDetail() {
		Intent intent = new Intent(this, WorkOrderDetailActivity.class);
		intent.putExtra("fragment_type", 1);
		intent.putExtra("isFragmentIndexOrder", true);
		intent.putExtra("workOrderId", workOrderId);
		startActivity(intent);
	}

	/**
	 * On ResultCode 0 with a non-null result, it replaces serviceSpaces and saves the default
	 * space into preferences; otherwise the list is kept.
	 */
	private void requestSpaceMessage(String userId) {
		HttpRequestUtils.httpGet("http://app.example/newapi/Content/GetSpaceMessage?userId=" + userId, new HttpCommonCallBackListener() {
			@Override
			public void onSuccess(String data) {
				super.onSuccess(data);
				LogUtils.log("TAG", "空间消息：" + data);
				try {
					JSONObject object = new JSONObject(data);
					if (object.getInt("ResultCode") == 0) {
						Gson gson = new Gson();
						ServiceSpsce serviceSpsce = gson.fromJson(data, ServiceSpsce.class);
						if (serviceSpsce.getResultValue() != null) {
							List<ServiceSpsce.ServiceSpaceItem> serviceSpaceItems = serviceSpsce.getResultValue();
							serviceSpaces.clear();
							serviceSpaces.addAll(serviceSpaceItems);
							saveDefaultSpace(serviceSpaces);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Created during field initialisation on the main thread, so handleMessage runs on the UI
	 * thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case ringMessageWhat:
                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/"+ R.raw.chat_send_query);
                Ringtone ringtone = RingtoneManager.getRingtone(MainApplication.getInstance(), uri);
                ringtone.play();
				break;
			// Polls the download manager for the current id. At 100 or more it closes the dialog
			// and resets it to 0. Below that it schedules the next poll in 1000 ms and shows the
			// truncated value, so 42.7 displays as 42.
			case downloadProgressWhat:
				float progressPercent = DownloadProgressUtil.getDownloadProgress(downloadId, downloadManager);
				if (progressPercent >= 100) {
					if (downloadRemindDialog!=null){
						if (downloadRemindDialog.isShowing()){
							downloadRemindDialog.dismiss();
							downloadRemindDialog.updateProgress((int) 0);
						}
					}
				} else {
					mHandler.sendEmptyMessageDelayed(downloadProgressWhat,1000);//每秒更新一次进度条
					downloadRemindDialog.updateProgress((int) progressPercent);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * On ResultCode 0 it saves the offline interval, stay radius, stay time and the processing
	 * options into preferences, with the radius threshold narrowed to float. Other codes change
	 * nothing.
	 */
	private void requestTrackAnalysisParam(String serviceSpaceId) {
		String url = "http://app.example/newapi/BaiduMap/GetTrackAnalysisParameters?serviceSpaceId=" + serviceSpaceId;
		LogUtils.log("TAG", "requestTrackAnalysisParam-url："+url);
		HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
			@Override
			public void onSuccess(String data) {
				super.onSuccess(data);
				LogUtils.log("TAG", "requestTrackAnalysisParam-url-data："+data);
				try {
					JSONObject object = new JSONObject(data);
					if (object.getInt("ResultCode") == 0) {
						Gson gson = new Gson();
						TrackAnalysisParam param=gson.fromJson(data, TrackAnalysisParam.class);
						preferences.setOfflineInterval(param.getResultValue().getOfflineInterval());
						preferences.setStayRadius(param.getResultValue().getStayRadius());
						preferences.setStayTime(param.getResultValue().getStayTime());
						preferences.setNeedDenoise(param.getResultValue().getProcessOption().isNeedDenoise());
						preferences.setNeedMapMatch(param.getResultValue().getProcessOption().isNeedMapMatch());
						preferences.setNeedVacuate(param.getResultValue().getProcessOption().isNeedVacuate());
						preferences.setRadiusThreshold((float)param.getResultValue().getProcessOption().getRadiusThreshold());
						preferences.setTransportMode(param.getResultValue().getProcessOption().getTransportMode());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Returns while a confirm dialog is already showing, so when several checks fail in one
	 * response only the first message appears. Confirm marks the user logged out, opens login and
	 * finishes this activity.
	 */
	private void showConfirmDialog(String message) {
		if (spaceConfimDialog != null && spaceConfimDialog.isShowing()) {
			return;
		}
		spaceConfimDialog = new Dialog(this, R.style.Dialog_Fullscreen);
		View dialogView = LayoutInflater.from(this).inflate(R.layout.space_confirm_dialog, null);
		TextView remindContentTextView = (TextView) dialogView.findViewById(R.id.remindContentTextView);
		View confirmTextView = dialogView.findViewById(R.id.confirmTextView);
		remindContentTextView.setText(message);
		confirmTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (spaceConfimDialog.isShowing()) {
					spaceConfimDialog.dismiss();
				}
				preferences.setLogined(false);
				Intent intent = new Intent(MainActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			}
		});
		spaceConfimDialog.setContentView(dialogView);
		spaceConfimDialog.setCanceledOnTouchOutside(false);
		if (spaceConfimDialog != null) {
			if (!spaceConfimDialog.isShowing()) {
				spaceConfimDialog.show();
			}
		}
	}

	/**
	 * onFinished hides the dialog's loading view. On success it refills orderTypes and refreshes
	 * an open dialog, and on the work-order tab an empty list or a failure code hides the create
	 * button. A non-empty list does not re-show the button here; updateViewVisibility does that.
	 */
	private void requestOrderTypes(String serviceSpaceId, String userId) {
		String url = "http://app.example/api/WorkOrder/ServiceCategorys?serviceSpaceId=" + serviceSpaceId + "&userId=" + userId + "&serviceNetworkId=" + preferences.getServiceNetworkId()
				+ "&serviceNetworkType=" + preferences.getServiceNetworkType();
		LogUtils.log("TAG", "工单类型url：" + url);
		HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

			@Override
			public void onFinished() {
				super.onFinished();
				if (orderTypeDialog != null) {
					orderTypeDialog.getLoadingView().setVisibility(View.GONE);//loading框隐藏
				}
			}
			@Override
			public void onSuccess(String data) {
				super.onSuccess(data);
				LogUtils.log("TAG", "工单类型result：" + data);
				if (data != null) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(data);
						if (jsonObject.getInt("ResultCode") == 0) {
							orderTypes.clear();
							Gson gson = new Gson();
							WordOrderType workOrderType = gson.fromJson(data, WordOrderType.class);
							ArrayList<KeyValueBean> temp = workOrderType.getResultValue();
							orderTypes.addAll(temp);
							if (orderTypeDialog != null) {
								orderTypeDialog.refreshOrderTypes(orderTypes);
							}
							if (isWorkOrderTab && orderTypes.size() == 0) {
								createOrderContainer.setVisibility(View.GONE);
							}
						} else {
							if (isWorkOrderTab && jsonObject.getInt("ResultCode") != 0) {
								createOrderContainer.setVisibility(View.GONE);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Same request and list update as requestOrderTypes but without the dialog; run on resume so
	 * orderTypes is usually filled before the create button is tapped.
	 */
	private void requestServiceCategories(String serviceSpaceId, String userId) {
		String url = "http://app.example/api/WorkOrder/ServiceCategorys?serviceSpaceId=" + serviceSpaceId + "&userId=" + userId + "&serviceNetworkId=" + preferences.getServiceNetworkId()
				+ "&serviceNetworkType=" + preferences.getServiceNetworkType();
		HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

			@Override
			public void onSuccess(String data) {
				super.onSuccess(data);
				if (data != null) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(data);
						if (jsonObject.getInt("ResultCode") == 0) {
							orderTypes.clear();
							Gson gson = new Gson();
							WordOrderType workOrderType = gson.fromJson(data, WordOrderType.class);
							ArrayList<KeyValueBean> temp = workOrderType.getResultValue();
							orderTypes.addAll(temp);
							if (isWorkOrderTab && orderTypes.size() == 0) {
								createOrderContainer.setVisibility(View.GONE);
							}
						} else {
							if (isWorkOrderTab && jsonObject.getInt("ResultCode") != 0) {
								createOrderContainer.setVisibility(View.GONE);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * On ResultCode 0 it stores the name, network name and edition, then runs three checks that
	 * may each call showConfirmDialog. Only the first to fire is shown: an expired space that also
	 * lost its network shows only the expiry message. updateTitle follows so the home title uses
	 * the fresh name. Code -2 shows the missing-space dialog; other codes are ignored.
	 */
	private void requestServiceSpace(String serviceSpaceId) {
		String url = "http://app.example/newapi/ServicePerson/GetServiceSpace?serviceSpaceId=" + serviceSpaceId + "&staffId=" + preferences.getUserId();
		HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
			@Override
			public void onSuccess(String data) {
				super.onSuccess(data);
				if (data != null) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(data);
						if (jsonObject.getInt("ResultCode") == 0) {
							Gson gson = new Gson();
							WorkSpaceInfo workSpaceInfo = gson.fromJson(data, WorkSpaceInfo.class);
							preferences.setString("ServiceSpaceName", workSpaceInfo.getResultValue().getName());
							preferences.setString("NetworkName", workSpaceInfo.getResultValue().getNetworkName());
							preferences.setString("EditionName", workSpaceInfo.getResultValue().getEditionName());
							boolean isExpire = workSpaceInfo.getResultValue().getIsExpire();
							boolean hasNetwork = workSpaceInfo.getResultValue().isHasNetwork();
							boolean isDisable = workSpaceInfo.getResultValue().isDisable();//是否支持服务网点
							if (isExpire) {
								showConfirmDialog("当前服务空间已过期，请重新登录进入可用空间。");
							}
							if (!hasNetwork) {
								showConfirmDialog("您已被移除" + preferences.getStringValue("ServiceSpaceName")+"服务空间");
							}
							if (isDisable) {
								showConfirmDialog("当前服务空间不支持服务网点");
							}
							updateTitle();
						} else if (jsonObject.getInt("ResultCode") == -2) {
							showConfirmDialog( "当前服务空间不存在，请重新登录！");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});

	}

	/**
	 * ResultValue 1 stores true under "WorkorderPushStatus"; any other value stores false. A
	 * failure code leaves the old value.
	 */
	private void requestPushState(String userId) {
		String url = "http://app.example/newapi/ServicePerson/ReceivePushState?userId=" + userId;
		HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
			@Override
			public void onSuccess(String data) {
				super.onSuccess(data);
				LogUtils.log("TAG", "receivePushState:" + data);
				if (data != null) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(data);
						if (jsonObject.getInt("ResultCode") == 0) {
							int resultValue = jsonObject.getInt("ResultValue");
							if (resultValue == 1) {
								preferences.setBoolean("WorkorderPushStatus", true);
							} else {
								preferences.setBoolean("WorkorderPushStatus", false);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Checks the fine-location permission through PackageManager. If granted, it asks the server
	 * whether to gather, and requestTrackInitParam then starts or stops. If not granted, it stops
	 * gathering directly.
	 */
	private void updateLocationTracking() {
		if (getPackageManager().checkPermission("android.permission.ACCESS_FINE_LOCATION", getPackageName())
				== PackageManager.PERMISSION_GRANTED) {
			LogUtils.log("gton", "permission");
			requestTrackInitParam();
		}else {
			LogUtils.log("gton", "no    permission");
			stopGather();
		}
	}

	/** 开始采集方法 **/
	private void startGather() {
		// Does nothing until onStartTraceCallback has set shouldGather.
		if (shouldGather) {
			app.lbsTraceClient.startGather(traceListener);
		}
	}

	/** 停止采集方法 **/
	private void stopGather() {
		// Leaves shouldGather set, so a later startGather can resume gathering without restarting
		// the trace.
		app.lbsTraceClient.stopGather(traceListener);
	}

	/**
	 * Called from initView before onCreate starts the trace. The listener below links the two
	 * stages: a successful trace start enables and starts gathering, and a failed gather start
	 * gets one retry.
	 */
	private void initTraceListener() {
		// OnTraceListener 轨迹采集回调
		traceListener = new OnTraceListener() {
			/**
			 * 开启采集回调接口
			 *
			 * @param status 错误码
			 * @param message 消息内容
			 */
			@Override
			public void onStartGatherCallback(int status, String message) {
				LogUtils.log("gton", "onStartGatherCallback:"+message+",status:"+status);
				// Status 0 or 12003 counts as started and resets the retry flag. Any other status
				// retries once if gathering is wanted: a first failure sets gatherRetried and
				// calls startGather again, and a second failure stops there.
				if (status == 0 || status == 12003) {
					hasStartGather = true;
					gatherRetried = false;
				} else {
					hasStartGather = false;
					if (shouldGather && !gatherRetried) {
						gatherRetried = true;
						startGather();
					}
				}
			}

			/**
			 *
			 * 开启轨迹回调接口
			 *
			 * @param status 错误码
			 * @param message 消息内容
			 */
			@Override
			public void onStartTraceCallback(int status, String message) {
				LogUtils.log("gton", "onStartTraceCallback:"+message+",status:"+status);
				// Status 0 or 10006 enables gathering and starts it; other statuses leave
				// shouldGather as it was.
				if (status == 0 || status == 10006) {
					shouldGather = true;
					gatherRetried = false;
					startGather();
				}
			}

			// The bind, BOS-init, stop-trace and push callbacks are empty, and stop-gather only
			// logs, so none of them change hasStartGather or shouldGather.
			@Override
			public void onBindServiceCallback(int status, String message) {

			}

			@Override
			public void onInitBOSCallback(int i, String s) {

			}

			@Override
			public void onStopGatherCallback(int status, String message) {
				LogUtils.log("gton", "onStopGatherCallback:"+message+",status:"+status);
			}

			/**
			 * 轨迹服务停止回调接口
			 *
			 * @param status 错误码
			 * @param message 消息内容
			 */
			@Override
			public void onStopTraceCallback(int status, String message) {

			}

			@Override
			public void onPushCallback(byte messageType, PushMessage pushMessage) {

			}
		};
	}
}
