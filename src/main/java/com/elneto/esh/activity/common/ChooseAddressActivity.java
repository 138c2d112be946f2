/*
 * Lets the user pick an address on a map and returns it to the caller as a MapGeoResultInfo under
 * the "Data" extra. Once location permission is granted, the location client starts; when the
 * caller passed an address, the first fix marks it directly or forward-geocodes it first. Map
 * taps, POI taps and picks from the keyword suggestion list all go through reverse geocoding, and
 * that callback rebuilds geoResultInfo and redraws a single marker with an info bubble.
 * geoResultInfo is the shared state that the title bar's confirm action sends back.
 */
package com.elneto.esh.activity.common;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.NearLocationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.workorder.LocLatLng;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/*选择地址页面*/
public class ChooseAddressActivity extends BaseAnnotationActivity implements OnGetGeoCoderResultListener, OnGetSuggestionResultListener {
	/**
	 * Intent extra key under which the caller passes the starting address, read in initData.
	 */
	public static String addressInfoFlag = "chooseAddressInfoFlag";

	@BindView(R.id.map_address)
	MapView mAddressMapView;
	@BindView(R.id.simpleSearchView_location)
	SimpleSearchView simpleSearchViewLocation;
	@BindView(R.id.tv_goSearch)
	TextView tvGoSearch;
	@BindView(R.id.ll_search)
	LinearLayout mLlSearch;
	@BindView(R.id.recylce_locations)
	RecyclerView mRecylceLocations;
	@BindView(R.id.refresh_pioLocation)
	SmartRefreshLayout mRefreshPioLocation;
	@BindView(R.id.tl)
	TitleLayout tl;
	private RxPermissions permissions;
	private LocationClient locationClient; // 定位client
	private BDLocation currentLocation; // 当前定位结果
	/**
	 * Guards startLocation so the client is configured and started at most once, even when the
	 * permission stream emits more than once.
	 */
	private boolean locationStarted; // 定位是否已启动
	/**
	 * Backing list shared with nearLocationAdapter. It is cleared and refilled in place, so the
	 * adapter keeps the same reference.
	 */
	private List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
	private NearLocationAdapter nearLocationAdapter;
	/**
	 * targetIcon marks the chosen address and currentLocationIcon marks the device fix; showMarker
	 * draws whichever one it is given.
	 */
	private BitmapDescriptor targetIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
	private BitmapDescriptor currentLocationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_default);
	/**
	 * Set true by load-more and false by pull-to-refresh; onGetSuggestionResult finishes the
	 * refresh animation only while it is false.
	 */
	private boolean isRefreshing;// 是否正在下拉刷新
	private SuggestionResult.SuggestionInfo selectedSuggestion;//当前选择的sug信息
	private BaiduMap baiduMap;
	/**
	 * Address returned by the confirm action. Each successful reverse geocode replaces it, and
	 * forward geocoding updates its location.
	 */
	private MapGeoResultInfo geoResultInfo;//地址信息
	private GeoCoder geoCoder;
	private LinearLayoutManager layoutManager;
	private SuggestionSearch suggestionSearch;

	/**
	 * 监听地图的点击事件
	 */
	@Override
	public void addListneer() {
		// Taps on the blank map and on map POIs both end in handleMapClick; a null POI is ignored.
		baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				handleMapClick(latLng);
			}

			@Override
			public void onMapPoiClick(MapPoi mapPoi) {
				if (mapPoi != null) {
					handleMapClick(mapPoi.getPosition());
				}
			}
		});
		// A pick from the list stores that entry and reverse-geocodes its point, so that
		// geoResultInfo and the marker follow it, then hides the list; position indexes
		// suggestions directly.
		nearLocationAdapter.setOnPoiLocationClickListener(position -> {
				selectedSuggestion = suggestions.get(position);
				if (selectedSuggestion == null) return;
				if(geoCoder != null){
					geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(selectedSuggestion.getPt()));
				}


			mRefreshPioLocation.setVisibility(View.GONE);

		});
		// Both directions re-run the same keyword query and differ only in isRefreshing, which
		// decides whether the result callback finishes the refresh.
		mRefreshPioLocation.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				isRefreshing = true;
				requestSuggestion();
			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				isRefreshing = false;
				requestSuggestion();
			}


		});
		// Clearing the query also empties and hides the list, so stale suggestions cannot be
		// picked.
		simpleSearchViewLocation.setOnQueryDeleteListener(() -> {
			/*清空输入框之后清空查询结果*/
			suggestions.clear();
			nearLocationAdapter.notifyDataSetChanged();
			mRefreshPioLocation.setVisibility(View.GONE);
		});
		simpleSearchViewLocation.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String s) {
				searchAddress();
				return false;
			}


		});

	}

	/**
	 * 申请定位权限，读取传入的地址信息
	 */
	@Override
	public void initData() {
		// Relies on permissions having been created in initView. The location listener reads
		// geoResultInfo only when a fix is delivered, and geoResultInfo stays null when the caller
		// passed no address.
		requestLocationPermission();
		/*获取intent中传进来的地址信息*/
		geoResultInfo = getIntent().getParcelableExtra(addressInfoFlag);
	}

	@Override
	public void initView() {

		// Close opens MainActivity without finishing this screen. The right text confirms: it
		// returns geoResultInfo with RESULT_OK, or shows a notice while nothing has been chosen.
		tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
			@Override
			public void onClose() {
				startActivity(new Intent(mContext, MainActivity.class));
			}
		}).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
			@Override
			public void onRightTextClick() {
				if (geoResultInfo != null) {
					Intent intent = new Intent();
					intent.putExtra("Data", geoResultInfo);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					Toast.makeText(mContext, R.string.notice_choose_position, Toast.LENGTH_SHORT).show();
				}

			}
		});
		hideLoadingDialog();
		layoutManager = new LinearLayoutManager(this);
		mRecylceLocations.setLayoutManager(layoutManager);
		mRecylceLocations.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		nearLocationAdapter = new NearLocationAdapter(this, suggestions);
		mRecylceLocations.setAdapter(nearLocationAdapter);
		mRefreshPioLocation.setRefreshHeader(new ClassicsHeader(this));
		mRefreshPioLocation.setRefreshFooter(new ClassicsFooter(this));
		// Only pull-to-refresh is offered; load more stays off.
		mRefreshPioLocation.setEnableLoadMore(false);
		suggestionSearch = SuggestionSearch.newInstance();
		suggestionSearch.setOnGetSuggestionResultListener(this);
		// A failed construction is only logged; startLocation tries once more to create the client
		// and gives up if it is still null.
		try {
			locationClient = new LocationClient(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		permissions = new RxPermissions(this);
		// Geocode and reverse-geocode results both come back to this activity's listener methods.
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		// baiduMap must be set here before addListneer registers the map click listener on it.
		baiduMap = mAddressMapView.getMap();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each helper is released only if it was created; the location listener is unregistered
		// before the client is stopped.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		if (geoCoder != null) {
			geoCoder.destroy();
		}
		if (suggestionSearch != null) {
			suggestionSearch.destroy();
		}

		if (baiduMap != null) {
			try {
				// Wrapped so that a failure while hiding the bubble cannot stop the map view from
				// being destroyed below.
				baiduMap.hideInfoWindow();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// After the map view is destroyed the field is nulled, and the location listener checks
		// that field before drawing.
		mAddressMapView.onDestroy();
		mAddressMapView = null;

	}


	@Override
	public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

		// Forward geocoding is requested only from the location listener, for a caller address
		// that lacks usable coordinates.
		if (geoCodeResult != null) {
			LatLng latLng = geoCodeResult.getLocation();
			if (baiduMap != null) {
				try {
					showMarker(new LocLatLng(latLng.latitude, latLng.longitude), targetIcon);
					// The geocoded point is copied into geoResultInfo, and the label is city +
					// district + geocoder address. With no address detail the prefix is empty, so
					// only the geocoder address is shown.
					if (geoResultInfo != null) {

						geoResultInfo.setLocation(new LocLatLng(latLng.latitude, latLng.longitude));
						String address;
						MapGeoResultInfo.AddressComponent addressComponent = geoResultInfo.getAddressDetail();
						String addressDetail = addressComponent != null ? addressComponent.city + addressComponent.district : "";
						addressDetail += geoCodeResult.getAddress();
						address = addressDetail;
						showInfoWindow(new LocLatLng(latLng.latitude, latLng.longitude), address);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}


	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
		// Every successful reverse geocode result replaces geoResultInfo with a new object, dropping whatever
		// was passed in. The label is city + district + semantic description, e.g. "A" + "B" + "C"
		// gives "ABC".
		if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR
				|| reverseGeoCodeResult.getLocation() == null || reverseGeoCodeResult.getAddressDetail() == null) {
			return;
		}
		geoResultInfo = new MapGeoResultInfo();
		geoResultInfo.setSematicDescription(reverseGeoCodeResult.getSematicDescription());
		geoResultInfo.setLocation(new LocLatLng(reverseGeoCodeResult.getLocation().latitude, reverseGeoCodeResult.getLocation().longitude));
		MapGeoResultInfo.AddressComponent addressComponent = new MapGeoResultInfo.AddressComponent();
		addressComponent.setProvince(reverseGeoCodeResult.getAddressDetail().province);
		addressComponent.setCity(reverseGeoCodeResult.getAddressDetail().city);
		addressComponent.setDistrict(reverseGeoCodeResult.getAddressDetail().district);
		addressComponent.setCountryCode(reverseGeoCodeResult.getAddressDetail().countryCode);
		addressComponent.setCountryName(reverseGeoCodeResult.getAddressDetail().countryName);
		geoResultInfo.setAddressDetail(addressComponent);
		if (reverseGeoCodeResult != null) {
			String address = reverseGeoCodeResult.getAddressDetail().city + reverseGeoCodeResult.getAddressDetail().district + reverseGeoCodeResult.getSematicDescription();
			showMarker(new LocLatLng(reverseGeoCodeResult.getLocation().latitude, reverseGeoCodeResult.getLocation().longitude), targetIcon);
			showInfoWindow(new LocLatLng(reverseGeoCodeResult.getLocation().latitude, reverseGeoCodeResult.getLocation().longitude), address);
		}


	}

	@Override
	public void onGetSuggestionResult(SuggestionResult suggestionResult) {
		// Every result, including a failure, closes the loading dialog that searchAddress opened.
		hideLoadingDialog();
		// An empty result that is not flagged RESULT_NOT_FOUND falls through: the list is cleared
		// and keeps its current visibility.
		if (suggestionResult == null || suggestionResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(mContext, "未找到结果", Toast.LENGTH_LONG).show();
			mRefreshPioLocation.finishRefresh();
			return;
		}
		List<SuggestionResult.SuggestionInfo> d = suggestionResult.getAllSuggestions();
		if (d != null && d.size() > 0) {
			mRefreshPioLocation.setVisibility(View.VISIBLE);
		}

		// Each result replaces the list rather than appending to it, including a load-more result.
		suggestions.clear();
		if (d != null) {
			suggestions.addAll(d);
		}

		nearLocationAdapter.notifyDataSetChanged();
		// The RESULT_NOT_FOUND branch above finishes the refresh whatever the value of
		// isRefreshing.
		if (!isRefreshing) {
			mRefreshPioLocation.finishRefresh();
		}
	}

	@OnClick({R.id.tv_goSearch})
	public void onViewClicked(View view) {
		// Only the search trigger is bound to this method, so any other id does nothing.
		int i = view.getId();
		if (i == R.id.tv_goSearch) {
			searchAddress();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_address_layout;
	}


	/**
	 * 创建定位参数
	 */
	private LocationClientOption createLocationOption() {
		// Asks for high-accuracy mode with GPS on and address details included. Coordinates are
		// requested as bd09ll, and disableCache(false) keeps cached fixes allowed.
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(
				LocationClientOption.LocationMode.Hight_Accuracy);
		option.setOpenGps(true);
		option.setIsNeedAddress(true); // 返回地址信息
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		option.setPriority(1);
		option.disableCache(false);
		return option;
	}

	/**
	 * 申请权限
	 */
	private void requestLocationPermission() {
		// On the first run an explanation dialog is shown and is dismissed once a result arrives.
		// The flag is cleared right after subscribing, so later runs take the plain branch.
		if (getPreferences().isFirstMain()) {
			Dialog dialog = DialogUtils.showPermissionDialog(this, false, 1);
			// requestEach emits one Permission for each requested permission. If both are granted,
			// startLocation runs twice and locationStarted makes the second call a no-op. If only
			// one is granted, the other emission still shows the failure notice.
			permissions.requestEach(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
					.subscribe((Consumer<Permission>) permission -> {
						if (permission.granted) {
							startLocation();
						} else {
							Toast.makeText(this, getString(R.string.notice_location_permission_fail), Toast.LENGTH_SHORT)
									.show();
						}
						dialog.dismiss();
					});
			getPreferences().clearFirstMain();
		} else {
			permissions.requestEach(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
					.subscribe((Consumer<Permission>) permission -> {
						if (permission.granted) {
							startLocation();
						} else {
							Toast.makeText(this, getString(R.string.notice_location_permission_fail), Toast.LENGTH_SHORT)
									.show();
						}
					});
		}

	}


	private void searchAddress() {
		hideInput(this, simpleSearchViewLocation);
		// An empty query only shows a prompt, and no dialog or request is made.
		if (!TextUtils.isEmpty(simpleSearchViewLocation.getQueryText())) {

			/*查询地点信息*/

			if (suggestionSearch != null) {
				// The dialog is closed in onGetSuggestionResult.
				showLoadingDialog();
				requestSuggestion();
			}
		} else {
			Toast.makeText(mContext, getString(R.string.notice_entry_address), Toast.LENGTH_SHORT).show();
		}
	}

	private void requestSuggestion() {
		// The query text is used as both the keyword and the city.
		SuggestionSearchOption QuerySearchOption = new SuggestionSearchOption();
		QuerySearchOption.keyword(simpleSearchViewLocation.getQueryText())
				.city(simpleSearchViewLocation.getQueryText());
		// Results arrive asynchronously in onGetSuggestionResult.
		suggestionSearch.requestSuggestion(QuerySearchOption);
	}

	private void startLocation() {
		// locationStarted is set only after start, so a failed client creation leaves a later call
		// free to retry.
		if (locationStarted) {
			return;
		}
		if (locationClient == null) {
			try {
				locationClient = new LocationClient(this);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		if (locationClient == null) {
			return;
		}
		LocationClientOption option = createLocationOption();
		locationClient.setLocOption(option);
		// The listener is registered before start so that the first fix is delivered to it.
		locationClient.registerLocationListener(locationListener);
		locationClient.start();
		locationStarted = true;

	}

	/*定位结果监听*/
	private BDLocationListener locationListener = new BDLocationListener() {
		@Override
		public void onReceiveLocation(BDLocation bdLocation) {
			// The latest fix is stored even when null; the geocode branch below reads its city.
			currentLocation = bdLocation;
			if (bdLocation != null && mAddressMapView != null) {
				showMarker(new LocLatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), currentLocationIcon);
				/*地图上展示当前位置信息*/
				if (geoResultInfo != null) {
					// A stored location counts as usable only when both coordinates are strictly
					// positive. For example, (0, 0) or a missing location goes to forward
					// geocoding instead. Marking the target replaces the current-location marker
					// drawn above, because showMarker clears the map.
					if (geoResultInfo.getLocation() != null && geoResultInfo.getLocation().latitude > 0.0 && geoResultInfo.getLocation().longitude > 0.0) {
						/*如果有详细定位信息，直接标记*/
						showMarker(geoResultInfo.getLocation(), targetIcon);
						String address;
						MapGeoResultInfo.AddressComponent addressComponent = geoResultInfo.getAddressDetail();
						String addressDetail = addressComponent != null ? addressComponent.city + addressComponent.district : "";
						addressDetail += geoResultInfo.getSematicDescription();
						address = addressDetail;
						showInfoWindow(geoResultInfo.getLocation(), address);
					} else {

						if (geoCoder != null) {
							GeoCodeOption gop = new GeoCodeOption();
							// The city comes from the passed address detail and falls back to the
							// fix's city when empty. With no detail, the semantic description is
							// geocoded within the city the device is in.
							String cityName = geoResultInfo.getAddressDetail() != null ? geoResultInfo.getAddressDetail().city : "";
							if (TextUtils.isEmpty(cityName)) {
								cityName = currentLocation.getCity();
							}
							// Exceptions while building or sending the request are only logged,
							// and the map keeps the current-location marker.
							try {
								gop.city(cityName).address(geoResultInfo.getSematicDescription());
								/*地址编码*/
								geoCoder.geocode(gop);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					}
				}
			}
		}
	};

	/**
	 * 百度地图处点击的时候，要显示对应的地址信息和描述信息
	 */
	private void handleMapClick(LatLng latLng) {

		// A null point gets no marker but is still passed to the reverse geocoder.
		if (latLng != null) {
			showMarker(new LocLatLng(latLng.latitude, latLng.longitude), targetIcon);
		}
		if (geoCoder != null) {
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
		}
		// Tapping the map dismisses any open suggestion list.
		if (mRefreshPioLocation.getVisibility() == View.VISIBLE) {
			mRefreshPioLocation.setVisibility(View.GONE);
		}

	}

	private void showMarker(LocLatLng locLatLng, BitmapDescriptor descriptor) {
		LatLng latLng = new LatLng(locLatLng.latitude, locLatLng.longitude);
		if (baiduMap != null) {
			try {
				// Clearing first leaves at most one marker drawn by this method, and the camera
				// recenters on each new point.
				baiduMap.clear();
				baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
				MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(descriptor);
				baiduMap.addOverlay(markerOptions);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/*点击地图的时候，展示泡泡*/
	private void showInfoWindow(LocLatLng locLatLng, String address) {
		LatLng latLng = new LatLng(locLatLng.latitude, locLatLng.longitude);
		// The bubble layout is inflated anew on each call, and no bubble is shown while baiduMap
		// is null.
		View view = LayoutInflater.from(mContext).inflate(R.layout.simple_info_window, null);
		TextView tvInfo = (TextView) view.findViewById(R.id.tvAddress);
		tvInfo.setText(address);
		if (baiduMap != null) {
			// The -80 is the bubble's vertical offset from the point.
			InfoWindow infoWindow = new InfoWindow(view, latLng, -80);
			try {
				baiduMap.showInfoWindow(infoWindow);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
