/*
 * Shows the feedback recorded for a measurement order and lets the user accept or refuse it. The
 * order id and the `success` flag come from the launching intent. The feedback observer fills the
 * problem text, the two amounts and the picture list, and for status 7 it picks which panel to
 * show. `setUpView` registers one completion observer that serves both the agree request and the
 * refuse request. After a result arrives, it waits 500 ms, shows a toast and closes the screen.
 */
package com.sysavan.help.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zaltabex.lib_base.model.FeedbackInfo;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterPicList;
import com.sysavan.help.databinding.ActivityMeasureFeedbackBinding;
import com.sysavan.help.weight.DialogRefuse;

import java.util.ArrayList;

public class MeasureFeedbackActivity extends BaseActivity {

    private ActivityMeasureFeedbackBinding binding;
    private int orderId;
    private AdapterPicList adapterPicList;
    /**
     * Filled by the feedback observer and read by the picture click listener, so the viewer always
     * gets the most recently loaded picture list.
     */
    private ArrayList<String> data;
    private boolean success;

    @Override
    protected void setLayout() {
        binding = ActivityMeasureFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        orderId = extras.getInt("id");
        // Sent by `MeasureDaiwanActivity`, this is true when that order had no feedback problem.
        success = extras.getBoolean("success");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);
        adapterPicList = new AdapterPicList(R.layout.adapter_pic_width_80);
        binding.recyclerList.setAdapter(adapterPicList);
        adapterPicList.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("urls", data);
            bundle.putInt("pos", position);
            MyActivityUtil.jumpActivity(MeasureFeedbackActivity.this, ActivityPictureActivity.class, bundle);
        });

        showDialog();
        requestModel.getDataFeedbackInfo().observe(this, new Observer<FeedbackInfo>() {
            @Override
            public void onChanged(FeedbackInfo feedbackInfo) {
                dismissLoading();
                binding.tvDesc.setText(feedbackInfo.getData().getFeedbackProblem());

                String feedbackPicture = feedbackInfo.getData().getFeedbackPicture();

                if (TextUtils.isEmpty(feedbackInfo.getData().getMeasureSettleAmount())) {
                    // A missing amount shows just "￥" rather than a number.
                    binding.price.setText(String.format("￥%s", ""));
                } else {
                    binding.price.setText(String.format("￥%s", feedbackInfo.getData().getMeasureSettleAmount()));
                }
                if (TextUtils.isEmpty(feedbackInfo.getData().getDeductedAmount())) {
                    binding.priceBefore.setText(String.format("￥%s", ""));
                } else {
                    binding.priceBefore.setText(String.format("￥%s", feedbackInfo.getData().getDeductedAmount()));
                }
                // The list is rebuilt on every update. "x.jpg,y.jpg" gives two entries, and an
                // empty string leaves the adapter unchanged.
                data = new ArrayList<>();
                if (!TextUtils.isEmpty(feedbackPicture)) {
                    if (feedbackPicture.contains(",")) {
                        String[] split = feedbackPicture.split(",");
                        for (int i = 0; i < split.length; i++) {
                            data.add(split[i]);
                        }
                    } else {
                        data.add(feedbackPicture);
                    }
                    adapterPicList.setList(data);
                }
                
                // Status 7 with `success` shows the success panel. Status 7 without it shows the
                // feedback panel and hides `llStatus`. Any other status leaves the layout's
                // defaults.
                if (feedbackInfo.getData().getStatus()==7&&success){
                    binding.conSuccess.setVisibility(View.VISIBLE);
                    binding.conFeedback.setVisibility(View.GONE);
                }else if (feedbackInfo.getData().getStatus()==7&&!success){
                    binding.conSuccess.setVisibility(View.GONE);
                    binding.conFeedback.setVisibility(View.VISIBLE);
                    binding.llStatus.setVisibility(View.GONE);
                }

            }
        });
        // The id is sent as a string, so 42 becomes "42".
        requestModel.getFeedbackInfo(orderId + "");
    }

    @Override
    protected void setUpView() {
        // The no-argument `Handler` posts to the current thread's looper, which is the main thread
        // here. Any emitted value triggers the delayed toast and `finish`.
        requestModel.getDataFeedback().observe(this, b -> new Handler().postDelayed(() -> {
            dismissLoading();
            MyToastUtils.showCenter("操作成功");
            finish();
        }, 500));

        binding.tvRefuse.setOnClickListener(v->{
            DialogRefuse dialog=new DialogRefuse(this);
            dialog.show();
            // The text returned by the refuse dialog is sent with the order id. The loading dialog
            // stays until the completion observer dismisses it.
            dialog.setOnAuthClickListener(s -> {
                showDialog();
                requestModel.refuseFeedback(orderId+"",s);
            });
        });

        binding.tvReceive.setOnClickListener(v->{
            showDialog();
            requestModel.agreeFeedback(orderId+"");
        });
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
