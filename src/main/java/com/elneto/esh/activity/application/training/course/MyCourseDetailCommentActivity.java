/*
 * Shows a course's comments in a list and lets the user post new ones and delete existing ones.
 * initData reads the course, training and content ids from the intent, requests page 1 and
 * prepares an empty post bean. initView creates the adapter that addListneer attaches the delete
 * callback to, so it must run first. Posting fills the shared commentPost from preferences and the
 * edit text, and deleting asks for confirmation first. After either succeeds, pageIndex is reset
 * to 1 and the list reloads. All network callbacks share pageIndex and the comments list: page 1
 * replaces the list, and later pages append to it.
 */
package com.elneto.esh.activity.application.training.course;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.training.course.MyCourseCommentAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.course.MyCourseCommentBean;
import com.elneto.esh.domain.application.training.course.MyCourseCommentPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCourseDetailCommentActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Assigned by the view binder when the activity is bound and set back to null on unbind.
     */
    XListView xlist_view;
    TitleLayout tl;
    EditText et;
    TextView tv_sub;
    EditText view_line1;
    RelativeLayout rl_root;

    /**
     * Backing list handed to the adapter; a delete looks up the tapped position in it to find the
     * comment id.
     */
    private List<MyCourseCommentBean.ResultValueBean> comments = new ArrayList<>();
    /**
     * Request body for a new comment; its fields are filled at submit time, and it is replaced by
     * a fresh bean after a successful post.
     */
    private MyCourseCommentPostBean commentPost;
    /**
     * 1-based page number sent to the list endpoint; it is advanced before a load-more and rolled
     * back when that page fails.
     */
    private int pageIndex = 1;
    private String courseId;
    private String trainingId;
    private String contentId;
    private MyCourseCommentAdapter adapter;


    /**
     * Held in a field so the dialog's button listeners, created before the dialog itself, can
     * dismiss it when clicked.
     */
    private AlertDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course_detail_comment;
    }

    @Override
    public void initData() {
        // The "id" extra is the course id used both when listing comments and when posting one.
        courseId = getIntent().getStringExtra("id");
        trainingId = getIntent().getStringExtra("trainingId");
        contentId = getIntent().getStringExtra("contentId");
        // The request is asynchronous, and its callbacks touch adapter and xlist_view, so these
        // must be ready before the response arrives.
        loadComments();
        commentPost = new MyCourseCommentPostBean();
        // The reminder list starts empty rather than null, so Gson writes an empty array instead
        // of leaving the field out.
        commentPost.setReminderStaffArray(new ArrayList<>());
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
        // Relies on adapter already existing; it is created in initView.
        adapter.setDeleteListener(new MyCourseCommentAdapter.OnClickListener() {
            @Override
            public void onDelete(int position) {
                showDeleteConfirmDialog(position);
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {

            }
        });
    }

    @Override
    public void initView() {

        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing from the title bar starts MainActivity instead of finishing this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        hideLoadingDialog();
        adapter = new MyCourseCommentAdapter(mContext);
        adapter.setStaffId(getPreferences().getUserId());
        xlist_view.setXListViewListener(this);
        // Both pull gestures start disabled; loadComments turns load-more on once a page arrives
        // with comments.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {


    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and both failure paths in loadComments step it
        // back. Example: at page 2 a load-more asks for page 3, and if that fails pageIndex
        // returns to 2 so the next load-more retries page 3.
        pageIndex++;
        loadComments();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub:
                // Only zero-length text is rejected here; text made only of spaces still gets
                // posted.
                if (TextUtils.isEmpty(et.getText().toString())) {
                    showToast("评论内容不能为空");
                    return;
                }
                // The bean is filled right before each submit, so it carries the current
                // preference values and edit text, not those from when it was created.
                commentPost.setServiceSpaceId(getPreferences().getServiceSpaceId());
                commentPost.setServiceNetworkId(getPreferences().getServiceNetworkId());
                commentPost.setServiceNetworkType(getPreferences().getServiceNetworkType());
                commentPost.setUserId(getPreferences().getUserId());
                commentPost.setStaffID(getPreferences().getUserId());
                commentPost.setCourseID(courseId);
                commentPost.setTrainingID(trainingId);
                commentPost.setContentID(contentId);
                commentPost.setContent(et.getText().toString());
                hideKeyboard12();
                submitComment();
                break;
        }
    }

    /**
     * The position is captured now but looked up in comments only when confirm is tapped, so it
     * indexes the list as it stands at that moment.
     */
    private void showDeleteConfirmDialog(final int position) {
        View dialogView = LayoutInflater.from(mContext).inflate(
                R.layout.confirm_dialog, null);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        TextView tv_cancle;
        tv_cancle = dialogView.findViewById(R.id.tv_cancle);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        tv_title.setText("提示");
        tv_content.setText("你确定要删除吗？");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();

            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();

                deleteComment(comments.get(position).getID());
            }
        });
        // Created after the listeners are attached; they read deleteDialog only on click, by which
        // time it has been assigned.
        deleteDialog = new AlertDialog.Builder(mContext).create();//创建对话框

        deleteDialog.setView(dialogView);
        deleteDialog.show();
    }

    private void submitComment() {
        showLoadingDialog();
        // The submit view stays unclickable for the whole request and becomes clickable again in
        // onFinished, which blocks a duplicate post while one is in flight.
        tv_sub.setClickable(false);
        HttpRequestUtils.httpPostJson(ConstantValue.addCourseCommentUrl, new Gson().toJson(commentPost), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                tv_sub.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("ResultCode");
                    // ResultCode 0 means success, and any other value shows the server's ErrorMsg.
                    // A body without ResultCode throws JSONException and is only logged.
                    if (code == 0) {
                        // Going back to page 1 makes the reload replace the list, so the new
                        // comment shows up with a fresh first page.
                        pageIndex = 1;
                        loadComments();
                        et.setText("");
                        // A new bean drops the posted content; the remaining fields are filled
                        // again on the next submit.
                        commentPost = new MyCourseCommentPostBean();
                        commentPost.setReminderStaffArray(new ArrayList<>());

                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void loadComments() {
        // The service space id is appended straight after the base URL, then the other query pairs
        // follow. The page size is fixed at 20, and pageIndex selects the page.
        HttpRequestUtils.httpGet(ConstantValue.getCourseCommentListUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                        + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                        + "&pageSize=20"
                        + "&pageIndex=" + pageIndex +
                        "&courseId=" + courseId
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Undoes the increment from onLoadMore; page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        // Both list indicators are stopped after every response, whichever of them
                        // triggered the load.
                        xlist_view.stopRefresh();
                        xlist_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The list is cleared before the result code is checked. So a failed
                        // page-1 reply still leaves the adapter with an empty list and the empty
                        // view showing.
                        if (pageIndex == 1) {
                            comments.clear();
                        }
                        MyCourseCommentBean commentBean = new Gson().fromJson(result, MyCourseCommentBean.class);

                        if (commentBean.getResultCode() == 0) {
                            comments.addAll(commentBean.getResultValue());
                            // Load-more is enabled while at least one comment is held and the last
                            // page was not empty.
                            if (comments.size() == 0) {
                                showEmptyView();
                                xlist_view.setPullLoadEnable(false);
                            } else {
                                hideEmptyView();
                                // An empty later page turns load-more off. Example: 20 comments
                                // held and page 2 returns none gives a size of 20 with an empty
                                // result, so loading stops.
                                xlist_view.setPullLoadEnable(!commentBean.getResultValue().isEmpty());
                            }
                        } else {
                            // A failed first page shows the empty view; a failed later page keeps
                            // what is shown and steps pageIndex back so the same page is asked for
                            // next time.
                            if (pageIndex == 1) {
                                showEmptyView();
                            } else {
                                hideEmptyView();
                                pageIndex--;
                            }
                        }
                        // The same list instance is handed over after every reply, whether or not
                        // it succeeded.
                        adapter.setData(comments);


                    }
                });
    }

    private void hideKeyboard12() {
        Context mContext = this.mContext;
        if (mContext != null) {
            InputMethodManager ipmImm = (InputMethodManager) mContext
                    .getSystemService(INPUT_METHOD_SERVICE);
            // Hides the soft keyboard attached to the comment field's window, with no extra flags.
            ipmImm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    private void deleteComment(String commentId) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        // The delete body is a one-key JSON object holding the comment id under "ID".
        params.put("ID", commentId);
        HttpRequestUtils.httpPostJson(ConstantValue.deleteCourseCommentUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            // Reloading from page 1 rebuilds the list, so positions in comments
                            // match the rows shown again after one is removed.
                            pageIndex = 1;
                            loadComments();
                        } else {
                            Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
