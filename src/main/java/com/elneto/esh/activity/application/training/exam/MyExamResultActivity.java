/*
 * Shows the result of one staff exam. The exam id comes in as the "id" intent extra, and initData
 * fetches the result over HTTP. The success callback labels each subject's options, marks the
 * answered ones and hands the list to MyExamResultAdapter. A title-bar button opens a popup menu
 * that holds the certificate entry only when the result is certified, and choosing it opens
 * MyCourseCertifiedActivity. addListneer attaches its listener to the popup that initView creates,
 * so initView must run first.
 */
package com.elneto.esh.activity.application.training.exam;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ListView;

import com.elneto.esh.activity.application.training.course.MyCourseCertifiedActivity;
import com.elneto.esh.adapter.application.training.exam.MyExamResultAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.exam.ExamAnswerOptionsBean;
import com.elneto.esh.domain.application.training.exam.MyExamResultBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

//我的考试-考试结果
public class MyExamResultActivity extends BaseAnnotationActivity {
	ListView list_view;

	TitleLayout tl;

	/**
	 * Shared list that the load callback changes in place and then passes to the adapter; every
	 * response clears it first.
	 */
	private List<MyExamResultBean.ResultValueBean.SubjectsBean> subjects = new ArrayList<>();
	private String staffExamId;
	private MyExamResultAdapter adapter;
	private ListPopupWindow listPopupWindow;
	private List<String> moreOperations = new ArrayList<>();
	/**
	 * Set only when a response has result code 0; setOperation reads the exam id from it.
	 */
	private MyExamResultBean.ResultValueBean resultValue;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_exam_result;
	}

	@Override
	public void initData() {
		staffExamId = getIntent().getStringExtra("id");
		loadExamResult();
	}

	@Override
	public void initView() {
		// The button starts hidden, and refreshMoreOperations shows it only when the menu has
		// entries.
		tl.setRight3Image(R.mipmap.mord_list).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
			@Override
			public void onRight3Click() {//更多
				// Ignores the click while the popup is already open; a new adapter is built on
				// each click so the menu reflects the current moreOperations.
				if (listPopupWindow != null && !listPopupWindow.isShowing()) {
					MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
					listPopupWindow.setAdapter(adapter);
					listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0f));
				}
			}
		});
		adapter = new MyExamResultAdapter(this);
		list_view.setAdapter(adapter);
		listPopupWindow = new ListPopupWindow(this);


	}

	@Override
	public void addListneer() {
		listPopupWindow.setOnItemClickListener(i -> setOperation(i));
	}

	private void setOperation(int position) {//更多操作 菜单监听事件
		String operation = moreOperations.get(position);
		if ("查看证书".equals(operation)) {//查看证书
			Intent intent = new Intent(this, MyCourseCertifiedActivity.class);
			// resultValue is non-null here, because menu entries are added only after a load with
			// result code 0.
			intent.putExtra("id", resultValue.getExamID());
			intent.putExtra("source", 2);
			startActivity(intent);
		}
	}

	private void loadExamResult() {

		HttpRequestUtils.httpGet(ConstantValue.getExamResultUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
				+ "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&staffExamId=" + staffExamId + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
			}

			@Override
			public void onFinished() {
				super.onFinished();
				hideLoadingDialog();
			}

			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				// Cleared before parsing, so a non-zero result code leaves the list empty while
				// the empty view is shown.
				subjects.clear();
				MyExamResultBean bean = new Gson().fromJson(result, MyExamResultBean.class);
				if (bean.getResultCode() == 0) {
					resultValue = bean.getResultValue();
					subjects.addAll(resultValue.getSubjects());
					for (int i = 0; i < subjects.size(); i++) {//更改答案序号为自动生成并标记答案正确、错误
						for (int j = 0; j < subjects.get(i).getAnswerOptionsData().getOptions().size(); j++) {
							// Example: the option at index 2 gets CommonUtil.getLetter(2) as its
							// num, and any answer entry whose answer equals that label marks the
							// option checked and copies that entry's answerResult onto it.
							subjects.get(i).getAnswerOptionsData().getOptions().get(j).setNum(CommonUtil.getLetter(j));
							// Types 1 and 3 skip empty answers and type 2 skips null ones;
							// subjects of any other type are labelled but never marked.
							if (subjects.get(i).getType() == 1 || subjects.get(i).getType() == 3) {
								for (int k = 0; k < subjects.get(i).getAnswerData().size(); k++) {
									if (!TextUtils.isEmpty(subjects.get(i).getAnswerData().get(k).getAnswer()) && subjects.get(i).getAnswerData().get(k).getAnswer().equals(subjects.get(i).getAnswerOptionsData().getOptions().get(j).getNum())) {
										subjects.get(i).getAnswerOptionsData().getOptions().get(j).setAnswerCheck(true);
										subjects.get(i).getAnswerOptionsData().getOptions().get(j).setAnswerResult(subjects.get(i).getAnswerData().get(k).isAnswerResult());
									}
								}
							}
							if (subjects.get(i).getType() == 2) {
								for (int k = 0; k < subjects.get(i).getAnswerData().size(); k++) {
									if (subjects.get(i).getAnswerData().get(k).getAnswer() != null && subjects.get(i).getAnswerData().get(k).getAnswer().equals(subjects.get(i).getAnswerOptionsData().getOptions().get(j).getNum())) {
										subjects.get(i).getAnswerOptionsData().getOptions().get(j).setAnswerCheck(true);
										subjects.get(i).getAnswerOptionsData().getOptions().get(j).setAnswerResult(subjects.get(i).getAnswerData().get(k).isAnswerResult());
									}
								}
							}

						}
					}
					hideEmptyView();
				} else {
					showEmptyView();
					return;
				}
				// Reached only with result code 0; markingState goes to the adapter unchanged,
				// along with the marked subjects.
				adapter.updateSubjects(subjects, bean.getResultValue().getMarkingState());
				refreshMoreOperations(bean.getResultValue().isIsCertified());//刷新更多操作菜单
			}
		});
	}

	/**
	 * Rebuilds the menu on every load, so entries never repeat, and hides the title button when
	 * the menu is empty.
	 */
	private void refreshMoreOperations(boolean isCertified) {//刷新更多操作菜单
		moreOperations.clear();
		if (isCertified) {
			moreOperations.add("查看证书");
		}
		if (moreOperations.size() != 0) {
			tl.setRight3Visible(true);
		} else {
			tl.setRight3Visible(false);
		}
	}
}
