/*
 * Shows an agreement or information page. initView reads a title extra, picks a content type from
 * it, posts a request for that content and shows the loading popup. On success with code 0, the
 * response's title and HTML content replace the page title and fill the web view; on failure, the
 * error message is toasted.
 */
package com.zaltabex.lib_base.ui;

import android.os.Bundle;

import com.zaltabex.lib_base.databinding.ActivityProtocolBinding;
import com.zaltabex.lib_base.http.AppLog;
import com.zaltabex.lib_base.http.JsonUtils;
import com.zaltabex.lib_base.http.OkHttp3Utils;
import com.zaltabex.lib_base.http.ResultListener;
import com.zaltabex.lib_base.http.UrlParams;
import com.zaltabex.lib_base.http.UrlUtils;
import com.zaltabex.lib_base.utils.MyToastUtils;

import org.json.JSONObject;

public class ProtocolActivity extends BaseActivity {
    private ActivityProtocolBinding binding;
    @Override
    protected boolean isSetStatusBar() {
        return false;
    }

    @Override
    protected void setLayout() {
        binding = ActivityProtocolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        binding.titleBar.setOnClickLeftListener(this);
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        binding.titleBar.setImageTitle(title);
        // Each of three known titles maps to a type code sent to the server: 1, 2 or 6.
        if (title.equals("隐私协议")){
            getProtocal("1");
        }else if (title.equals("用户协议")){
            getProtocal("2");
        }else  if (title.equals("关于我们")){
            getProtocal("6");
        }
        // Shown after the request is sent; either callback dismisses it.
        showDialog();
    }

    @Override
    protected void setUpView() {

    }

    /**
     * 获取协议内容
     */
    private void getProtocal(String type) {
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.GETCONTENT), UrlParams.buildProtocol(type), new ResultListener() {
            @Override
            public void onSuccess(String response) {
                AppLog.e("协议 " + response);
                dismissLoading();
                JSONObject jsonObject = JsonUtils.pareJsonObject(response);
                // A nonzero code only dismisses the popup; the page keeps the title from the extra
                // and shows no content.
                if (jsonObject.optInt("code") == 0) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    String title = data.optString("title");
                    String content = data.optString("content");
                    binding.titleBar.setImageTitle(title);
                    // The HTML is loaded as a string with no base URL and is rendered as UTF-8
                    // text/html.
                    binding.web.loadDataWithBaseURL(null,content,"text/html","utf-8",null);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissLoading();
                MyToastUtils.showCenter(errorMessage);
            }
        });
    }
}
