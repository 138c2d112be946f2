/*
 * Chat screen that sends the user's text to a chat service and shows the conversation in a list,
 * keeping it across visits. initData restores the saved history from preferences. onViewClicked
 * appends the user's message and a placeholder reply, and sendMessage posts the history; its
 * callbacks then replace or drop that placeholder as the last entry of messages. Each row can be
 * rated through rateMessage, copied to the clipboard or opened at one of its sources. onDestroy
 * writes messages back to preferences without a pending placeholder, and ll_hi is shown when the
 * conversation is empty and hidden otherwise.
 */
package com.elneto.esh.activity.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.elneto.esh.R;
import com.elneto.esh.activity.application.office.knowledgeshare.KnowledgeDetailActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.home.YiWenAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.YiWenBean;
import com.elneto.esh.domain.common.YiWenMessageBean;
import com.elneto.esh.domain.common.YiWenPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YiWenActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView xlist_view;
    TitleLayout tl;
    EditText et;
    TextView tv_sub;
    EditText view_line1;
    LinearLayout ll_hi;
    private YiWenBean result;
    private String id, trainingId, contentId;
    private YiWenAdapter adapter;
    /**
     * Request body for the chat call; initData replaces it and gives it an empty message list, and
     * each send sets its space id and messages.
     */
    private YiWenPostBean postBean = new YiWenPostBean();
    /**
     * The whole conversation in display order: restored in initData, grown by onViewClicked and
     * saved in onDestroy. Its last entry is the placeholder while a reply is pending.
     */
    private List<YiWenMessageBean> messages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yi_wen;
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        trainingId = getIntent().getStringExtra("trainingId");
        contentId = getIntent().getStringExtra("contentId");
        postBean = new YiWenPostBean();
        result = new YiWenBean();
        postBean.setMessages(new ArrayList<>());
        // A null, empty or "[]" history means nothing to restore, so only ll_hi is shown;
        // otherwise the stored JSON list is parsed through a TypeToken for the generic list type.
        if (TextUtils.isEmpty(getPreferences().getYiWenHistory()) ||
                "[]".equals(getPreferences().getYiWenHistory())) {
            ll_hi.setVisibility(View.VISIBLE);
        } else {
            List<YiWenMessageBean> list = new Gson().fromJson(getPreferences().getYiWenHistory(),
                    new TypeToken<List<YiWenMessageBean>>() {
                    }.getType());
            messages.addAll(list);
            adapter.setData(messages);
            // Selecting the position equal to the message count moves the list to its last rows.
            xlist_view.setSelection(messages.size());
            ll_hi.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity; this screen itself is not finished here.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        hideLoadingDialog();
        adapter = new YiWenAdapter(mContext);
        adapter.setKeyword(getPreferences().getUserId());
        xlist_view.setXListViewListener(this);
        // Both pull gestures are off, so onRefresh and onLoadMore stay empty.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(adapter);
        hideYiWenView();
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

            }
        });
        adapter.setItemClickListener(new YiWenAdapter.OnClickListener() {
            @Override
            public void onGoodClick(int i) {
                // Good and bad map to state 1 and 0 for the message at that row index.
                rateMessage(i, 1);
            }

            @Override
            public void onBadClick(int i) {
                rateMessage(i, 0);
            }

            @Override
            public void onCopyClick(int i) {
                // Content that StringUtils.hasAngleBrackets accepts is parsed as HTML and copied
                // as plain text, using the flags overload with 0 on API 24 and later. Other
                // content is copied unchanged.
                if (StringUtils.hasAngleBrackets(messages.get(i).getContent())) {
                    String string;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        string = Html.fromHtml(messages.get(i).getContent(), 0).toString();
                    else
                        string = Html.fromHtml(messages.get(i).getContent()).toString();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(string);
                    CommonUtil.showGlobalToast("已复制到剪切板");
                } else {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(messages.get(i).getContent());
                    CommonUtil.showGlobalToast("已复制到剪切板");
                }
            }

            @Override
            public void onSourceClick(int messageIndex, int sourceIndex) {
                Intent intent = new Intent(mContext, KnowledgeDetailActivity.class);
                // Both values come from the sourceIndex entry of that message's source list;
                // viewId is sent as the fixed value 5.
                intent.putExtra("knowledgeUrl",
                        messages.get(messageIndex).getContentSource().get(sourceIndex).getUrl());
                intent.putExtra("id",
                        messages.get(messageIndex).getContentSource().get(sourceIndex).getId());
                intent.putExtra("viewId", "5");
                startActivity(intent);
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub:
                // Empty input only toasts; nothing is added or sent.
                if (TextUtils.isEmpty(et.getText().toString())) {
                    showToast("评论内容不能为空");
                    return;
                }
                postBean.setServiceSpaceId(getPreferences().getServiceSpaceId());
                YiWenMessageBean message = new YiWenMessageBean();
                // A local message carries an empty ID; onDestroy uses that, together with the
                // placeholder text, to spot an unanswered placeholder.
                message.setID("");
                message.setRole("user");
                message.setContent(et.getText().toString());
                messages.add(message);
                postBean.setMessages(messages);
                hideKeyboard();
                // et is read above before sendMessage clears it, and the JSON body is built inside
                // sendMessage before the placeholder below is appended, so the body carries the
                // user's message but not the placeholder.
                sendMessage();
                YiWenMessageBean messageBean = new YiWenMessageBean();
                messageBean.setID("");
                messageBean.setRole("assistant");
                // Placeholder reply shown while waiting; the callbacks in sendMessage remove the
                // last entry to replace or drop it.
                messageBean.setContent("思考中...");
                messages.add(messageBean);
                adapter.setData(messages);
                xlist_view.setSelection(messages.size());
                if (messages.size() == 0) {
                    ll_hi.setVisibility(View.VISIBLE);
                } else {
                    ll_hi.setVisibility(View.GONE);
                }
                break;
        }
    }


    private void sendMessage() {
        // Clearing the box and disabling tv_sub stop a second send until onFinished makes it
        // clickable again.
        et.setText("");
        tv_sub.setClickable(false);
        String url = ConstantValue.YIWEN_CHAT_URL;
        String s = new Gson().toJson(postBean);
        HttpRequestUtils.httpPostJson(url, s, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jb = new JSONObject(result);
                    // On code 0 the last entry, the placeholder, is swapped for the returned
                    // message, leaving one reply after the question.
                    if (jb.getInt("ResultCode") == 0) {
                        YiWenBean bean = new Gson().fromJson(result, YiWenBean.class);
                        messages.remove(messages.size() - 1);
                        messages.add(bean.getResultValue());
                        adapter.setData(messages);
                        xlist_view.setSelection(messages.size());
                        if (messages.size() == 0) {
                            ll_hi.setVisibility(View.VISIBLE);
                        } else {
                            ll_hi.setVisibility(View.GONE);
                        }
                    } else {
                        // On an error code, a parse failure or a transport error, the placeholder
                        // is removed and the user's message stays in the list.
                        showToast(jb.getString("ErrorMsg"));
                        messages.remove(messages.size() - 1);
                        adapter.setData(messages);
                        if (messages.size() == 0) {
                            ll_hi.setVisibility(View.VISIBLE);
                        } else {
                            ll_hi.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    messages.remove(messages.size() - 1);
                    adapter.setData(messages);
                    if (messages.size() == 0) {
                        ll_hi.setVisibility(View.VISIBLE);
                    } else {
                        ll_hi.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                tv_sub.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToastErr();
                messages.remove(messages.size() - 1);
                adapter.setData(messages);
                if (messages.size() == 0) {
                    ll_hi.setVisibility(View.VISIBLE);
                } else {
                    ll_hi.setVisibility(View.GONE);
                }
            }
        });
    }

    private void hideKeyboard() {
        if (mContext != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    //点赞或点踩
    private void rateMessage(int pos, int state) {
        String url = ConstantValue.YIWEN_RATE_URL;
        // Example: rating the message at row 2 as good posts one JSON object with its ID, the
        // current serviceSpaceId and state 1.
        Map<String, Object> params = new HashMap<>();
        params.put("ID", messages.get(pos).getID());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("state", state);
        String s = new Gson().toJson(params);
        HttpRequestUtils.httpPostJson(url, s,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject jb = new JSONObject(result);
                                // Code 0 toasts success; otherwise the server's ErrorMsg is shown.
                                if (jb.getInt("ResultCode") == 0) {
                                    showToast("成功");
                                } else {
                                    Toast.makeText(mContext,
                                            jb.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the last entry is still an unanswered placeholder (empty ID and the placeholder
        // text), only what comes before it is saved. Example: a history of user message then
        // placeholder saves just the user message.
        List<YiWenMessageBean> saved = messages;
        if (!messages.isEmpty() && "".equals(messages.get(messages.size() - 1).getID())
                && "思考中...".equals(messages.get(messages.size() - 1).getContent())) {
            saved = messages.subList(0, messages.size() - 1);
        }
        getPreferences().setYiWenHistory(new Gson().toJson(saved));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // hideYiWenView runs on every resume as well as in initView.
        hideYiWenView();
    }
}
