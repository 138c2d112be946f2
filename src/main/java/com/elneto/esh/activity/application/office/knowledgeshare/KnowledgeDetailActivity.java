/*
 * Shows one knowledge article in a WebView and lets the user like or favorite it. initData reads
 * the article id, the like and favorite flags and viewId from the launching intent, loads the
 * page, draws both buttons from those flags and reports the visit to the server, while initView
 * reads knowledgeUrl and configures the WebView. Tapping either button sends one toggle request,
 * and the local goodChecked or starChecked flag, with its icon and label, flips only after the
 * server answers with ResultCode 0.
 */
package com.elneto.esh.activity.application.office.knowledgeshare;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeDetailActivity extends BaseAnnotationActivity {
    private String knowledgeUrl;
    private WebView webView;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Local like and favorite state, seeded from the intent in initData and flipped only after a
     * successful toggle request.
     */
    private boolean goodChecked = false, starChecked = false;
    @BindView(R.id.img_star)
    ImageView img_star;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.img_good)
    ImageView img_good;
    @BindView(R.id.tv_good)
    TextView tv_good;
    @BindView(R.id.ll_star)
    LinearLayout ll_star;
    @BindView(R.id.ll_good)
    LinearLayout ll_good;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    private String knowledgeId;
    /**
     * Decides whether the like/favorite bar is shown: the strings "5" and "6" hide it.
     */
    private String viewId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_detail;
    }

    @Override
    public void addListneer() {
        ll_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quick repeated tap is dropped before any request is sent.
                if (CommonUtil.isNotRapidClick()) {
                    toggleFavorite(2);
                }
            }
        });

        ll_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isNotRapidClick()) {
                    toggleFavorite(3);
                }
            }
        });
    }

    @Override
    public void initData() {
        goodChecked = getIntent().getBooleanExtra("isGood", false);
        starChecked = getIntent().getBooleanExtra("isStar", false);
        knowledgeId = getIntent().getStringExtra("id");
        viewId = getIntent().getStringExtra("viewId");

        loadWebPage();
        // Only the exact strings "5" and "6" hide the bottom bar; a missing viewId (null) leaves
        // it visible.
        if("5".equals(viewId) || "6".equals(viewId)) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
        }
        // The buttons start from the flags passed in by the list screen rather than from a server
        // query, so they show the state as of when that list was loaded.
        if (goodChecked) {
            img_good.setImageResource(R.mipmap.icon_knowledge_good);
            tv_good.setText("已点赞");
        } else {
            img_good.setImageResource(R.mipmap.icon_knowledge_good_no);
            tv_good.setText("点赞");
        }
        if (starChecked) {
            img_star.setImageResource(R.mipmap.icon_knowledge_star_orange);
            tv_star.setText("已收藏");
        } else {
            img_star.setImageResource(R.mipmap.icon_knowledge_star_no);
            tv_star.setText("收藏");
        }
        // The visit request's response is not inspected, so its outcome changes nothing on screen.
        recordVisit();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The close button opens MainActivity with fragment_type 3 instead of just finishing this
        // screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        knowledgeUrl = getIntent().getStringExtra("knowledgeUrl");
        webView = findViewById(R.id.webview);
        // JavaScript, a wide viewport and overview mode are enabled so the article page can run
        // its scripts and is scaled to the screen width when first shown.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAppCacheEnabled(true);//开启缓存
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and finishes this one so Back does not return to the article.
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    // 设置点赞/收藏提交时的状态参数, type : 点赞 2 ,收藏 3
    private void toggleFavorite(final int type) {

        // Both buttons stay unclickable until onFinished restores them, so a second tap on either
        // cannot start another request while this one runs.
        ll_good.setClickable(false);
        ll_star.setClickable(false);
        showLoadingDialog();
        // The body is JSON {userId, id, type} built from the stored user id, the article id from
        // the intent and the type code.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getPreferences().getUserId());
        map.put("id", knowledgeId);
        map.put("type", type);

        Gson gson = new Gson();
        String json = gson.toJson(map);

        HttpRequestUtils.httpPostJson(ConstantValue.setThumbsupUrl, json, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Undoes the disabling and the loading dialog set up before the request.
                ll_good.setClickable(true);
                ll_star.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // Example: goodChecked is false and a like request returns ResultCode 0, so
                    // goodChecked becomes true and the button shows icon_knowledge_good with
                    // "已点赞". Any other code keeps the state and shows ErrorMsg as a toast.
                    if (obj.getInt("ResultCode") == 0) {
                        if (type == 2) {
                            goodChecked = !goodChecked;
                            if (goodChecked) {
                                img_good.setImageResource(R.mipmap.icon_knowledge_good);
                                tv_good.setText("已点赞");
                            } else {
                                img_good.setImageResource(R.mipmap.icon_knowledge_good_no);
                                tv_good.setText("点赞");
                            }
                        } else {
                            // Any type other than 2 is handled as the favorite toggle.
                            starChecked = !starChecked;
                            if (starChecked) {
                                img_star.setImageResource(R.mipmap.icon_knowledge_star_orange);
                                tv_star.setText("已收藏");
                            } else {
                                img_star.setImageResource(R.mipmap.icon_knowledge_star_no);
                                tv_star.setText("收藏");
                            }
                        }

                    } else {
                        showToast(obj.getString("ErrorMsg"));
                    }

                } catch (JSONException e) {
                    // A response that is not JSON or lacks ResultCode leaves both flags and both
                    // buttons unchanged.
                    e.printStackTrace();
                }
            }

        });

    }

    private void recordVisit() {
        // The visit is reported as a GET whose query carries service space id, network type,
        // network id, user id and the article id.
        HttpRequestUtils.httpGet(ConstantValue.getKnowledgeUrl + "?serviceSpaceId=" +
                getPreferences().getServiceSpaceId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&id=" + knowledgeId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
            }
        });
    }

    private void loadWebPage() {
        // Loads whatever knowledgeUrl was read from the intent.
        webView.loadUrl(knowledgeUrl);
  }
}
