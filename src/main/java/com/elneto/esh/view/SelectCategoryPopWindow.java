/*
 * Shows a full-screen popup for walking down a category tree and reporting one chosen category.
 * Once resetAndLoad has run, a breadcrumb row (navigationPath, shown in the horizontal
 * RecyclerView) ends in a "请选择" placeholder. Opening a child level inserts the parent before that
 * placeholder, and tapping a crumb cuts the path back and reloads that level. Each level is
 * fetched by loadCategories into the shared categories list, which the list adapter shows. Tapping
 * a row records selectedId and selectedName, and the confirm button hands them to the listener.
 */
package com.elneto.esh.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.elneto.esh.R;
import com.elneto.esh.adapter.CatrgorySelectAdapter;
import com.elneto.esh.adapter.workorder.AccessoryNewRecycleAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.ShaiXuanCategoryListBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class SelectCategoryPopWindow extends PopupWindow implements View.OnClickListener {
	private Context context;
	private ExpendListView categoryListView;
	private RecyclerView recyclerView;
	private CatrgorySelectAdapter categoryAdapter;
	private AccessoryNewRecycleAdapter accessoryAdapter;
	private OnCategorySelectLsitener listener;
	/**
	 * Level fetched by resetAndLoad. It starts as "0", the same id the first crumb reloads, and
	 * nothing here changes it.
	 */
	private String categoryId = "0";
	/**
	 * Breadcrumb entries from the root down, with the placeholder last. It is passed to
	 * accessoryAdapter after every change.
	 */
	List<AccessoryItemDetail> navigationPath = new ArrayList<>();
	/**
	 * Rows of the level on screen. The list adapter was given this same list, so it is only
	 * cleared and refilled, never replaced.
	 */
	private List<BaseFilter> categories = new ArrayList<>();
	/**
	 * Empty until a row is tapped, and onClick treats empty as no choice. resetAndLoad does not
	 * clear it, so an earlier choice still counts after a reload.
	 */
	private String selectedId = "";
	private String selectedName = "";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_conform:
				// The popup is dismissed before the listener is told, so the listener runs with
				// the popup already closed.
				if (isShowing()) {
					dismiss();
				}
				if (listener != null) {
					if (TextUtils.isEmpty(selectedId)) {
						listener.onCategorySelected("0", "全部");
					} else {
						listener.onCategorySelected(selectedId, selectedName);
					}
				}
				break;
			case R.id.iv_exit:
				if (isShowing()) {
					dismiss();
				}
				break;
		}
	}

	public SelectCategoryPopWindow(Context context) {
		this(context, null);
	}

	public SelectCategoryPopWindow(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SelectCategoryPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		setBackgroundDrawable(new ColorDrawable(0x77333333));
		setFocusable(true);
		setAnimationStyle(R.style.popupwindow_right_in_left_out);
		setOutsideTouchable(true);
		setTouchable(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// Because the popup fills the screen, the root view's own touch listener acts as the
		// tap-to-close area. Taps on rows and buttons are handled by those children first.
		View rootView = createContentView(context);
		setContentView(rootView);
		bindOutsideTouch(rootView);
	}

	@NonNull
	private View createContentView(Context context) {
		View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_order_select_type, null);
		inflate.findViewById(R.id.tv_conform).setOnClickListener(this);
		inflate.findViewById(R.id.iv_exit).setOnClickListener(this);
		categoryListView = inflate.findViewById(R.id.expend_listview);
		recyclerView = inflate.findViewById(R.id.recycleview);
		categoryAdapter = new CatrgorySelectAdapter(context, this.categories);
		categoryListView.setAdapter(categoryAdapter);
		categoryAdapter.setOnNextClickListener(new CatrgorySelectAdapter.OnNextClickListener() {
			@Override
			public void onNextClick(int position) {
				// Only rows flagged isNext open a deeper level. Choosing a row is done by the item
				// click listener below, not here.
				if (categories.get(position).isNext()) {
					// 加载下一级分类，并把当前分类插入到导航路径中"请选择"之前
					loadCategories(categories.get(position).getID());
					final AccessoryItemDetail itemDetail = new AccessoryItemDetail();
					itemDetail.setName(categories.get(position).getName());
					itemDetail.setID(categories.get(position).getID());
					// Inserting at size - 1 keeps the placeholder last, e.g. [请选择] becomes [A,
					// 请选择] and then [A, B, 请选择]. This needs the placeholder to be present, since
					// an empty path would give index -1, so resetAndLoad must have run first. The
					// path changes at once, while the new rows arrive later from the request.
					navigationPath.add(navigationPath.size() - 1, itemDetail);
					recyclerView.scrollToPosition(navigationPath.size() - 1);
					accessoryAdapter.setItems(navigationPath);
				}
			}
		});
		categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Single choice: every row is unchecked before the tapped one is checked, and the
				// flag is stored on the BaseFilter rows themselves.
				for (int i = 0; i < categories.size(); i++) {
					categories.get(i).setChecked(false);
				}
				categories.get(position).setChecked(true);
				selectedId = categories.get(position).getID();
				selectedName = categories.get(position).getName();
				categoryAdapter.setItems(categories);
			}
		});

		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);
		accessoryAdapter = new AccessoryNewRecycleAdapter(context);
		recyclerView.setAdapter(accessoryAdapter);
		// 点击导航路径中的某一级时，回到该级并重新加载分类
		accessoryAdapter.setOnItemClickListener(new AccessoryNewRecycleAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// The trailing placeholder is not a level to go back to, so tapping it does
				// nothing.
				if (navigationPath.get(position).getName().contains("请选择")) {
					return;
				}
				// A crumb stands for a choice made in its parent's level, so that level is
				// reloaded. Crumb 0 came from the root "0", and crumb n came from the children of
				// crumb n - 1.
				if (position == 0) {
					loadCategories("0");
				} else {
					loadCategories(navigationPath.get(position - 1).getID());
				}
				// subList is a view of navigationPath, so clearing it removes the tapped crumb and
				// every later one except the placeholder. Example: with [A, B, 请选择], a tap on A
				// clears indices 0 to 1 and leaves [请选择], while a tap on B leaves [A, 请选择].
				List<AccessoryItemDetail> subList = navigationPath.subList(position, navigationPath.size() - 1);
				subList.clear();
				accessoryAdapter.setItems(navigationPath);
				recyclerView.scrollToPosition(navigationPath.size() - 1);
			}
		});
		return inflate;
	}

	/**
	 * Puts the breadcrumb back to the lone placeholder and fetches the level for categoryId.
	 * selectedId and selectedName are left as they were.
	 */
	public void resetAndLoad(Context context) {
		resetNavigation();
		loadCategories(categoryId);
	}

	/**
	 * 加载指定分类下的子分类
	 */
	private void loadCategories(String categoryId) {

		Preferences preferences = new Preferences(context);
		// The URL is the configured endpoint, then the service space id from Preferences, then the
		// categoryId parameter; for example, id "12" ends it with "&categoryId=12".
		String url = ConstantValue.getProductCategoryByIdUrl + preferences.getServiceSpaceId() + "&categoryId=" + categoryId;

		// The result comes back through the callback, so categories and the list change only when
		// the response arrives, not when this method returns.
		HttpRequestUtils.httpGet(url, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				// The old level is cleared before parsing. A null resultValue therefore shows an
				// empty level; errors also empty it, while cancels leave the current level shown.
				categories.clear();
				// Gson maps the response body onto ShaiXuanCategoryListBean, and its resultValue
				// list becomes the new rows.
				ShaiXuanCategoryListBean category = new Gson().fromJson(s, ShaiXuanCategoryListBean.class);
				List<BaseFilter> result = category.getResultValue();
				if (result != null) {
					categories.addAll(result);
				}
				categoryAdapter.notifyDataSetChanged();
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				categories.clear();
				categoryAdapter.notifyDataSetChanged();
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});

	}

	public void setListener(OnCategorySelectLsitener listener) {
		this.listener = listener;
	}

	public interface OnCategorySelectLsitener {
		void onCategorySelected(String categoryId, String categoryName);
	}

	/**
	 * Leaves exactly one checked placeholder, the state that the insert and cut steps of the
	 * breadcrumb rely on.
	 */
	private void resetNavigation() {
		navigationPath.clear();
		AccessoryItemDetail itemDetail = new AccessoryItemDetail();
		itemDetail.setName("请选择");
		itemDetail.setChecked(true);
		navigationPath.add(itemDetail);
		accessoryAdapter.setItems(navigationPath);
	}

	/**
	 * Shows the popup at the right edge of the anchor's window with no offset, or closes it if it
	 * is already showing.
	 */
	public void toggleAtLocation(View at) {
		if (!isShowing()) {
			showAtLocation(at, Gravity.RIGHT, 0, 0);
		} else {
			dismiss();
		}
	}

	private void bindOutsideTouch(View contentView) {
		contentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// This runs only for touches the root view gets itself, not those taken by a
				// child. Returning false leaves the event to the view's usual handling.
				if (isShowing()) {
					dismiss();
				}
				return false;
			}
		});
	}
}
