/*
 * Shows one measurement work order and links to its follow-up screens. The order id comes from the
 * launching intent, and `initView` requests the measure info for it. The observer fills the
 * contact, price, time and picture views. It also picks the description text and whether the
 * feedback button shows, using the status and the check amount. It stores `orderInfo` and
 * `success` in fields, which the click handlers in `setUpView` read later for navigation, copying
 * the order number and opening the feedback screen.
 */
package com.sysavan.help.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zaltabex.lib_base.model.OrderMeasureInfo;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterPicList;
import com.sysavan.help.databinding.ActivityMeasureDaiwanBinding;

import java.util.ArrayList;
import java.util.List;

public class MeasureDaiwanActivity extends BaseActivity {

    private ActivityMeasureDaiwanBinding binding;
    private int id;
    private AdapterPicList adapterPicList;
    private OrderMeasureInfo orderInfo;
    private boolean success;

    @Override
    protected void setLayout() {
        binding = ActivityMeasureDaiwanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        // `id` is read from the extras here, and both the measure request and every jump bundle
        // reuse it.
        id = extras.getInt("id");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.setOnClickLeftListener(this);

        adapterPicList = new AdapterPicList(R.layout.adapter_pic_width_80);
        binding.recyclerPic.setAdapter(adapterPicList);
        adapterPicList.setOnItemClickListener((adapter, view, position) -> {
            // `putStringArrayList` needs an `ArrayList`, so this cast relies on the adapter's data
            // list being one.
            ArrayList<String> data = (ArrayList<String>) adapter.getData();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("urls", data);
            bundle.putInt("pos", position);
            MyActivityUtil.jumpActivity(this, ActivityPictureActivity.class, bundle);
        });

        // The loading dialog stays up until the observer below receives data and calls
        // `dismissLoading`.
        showDialog();
        requestModel.getOrderMeasure().observe(this, new Observer<OrderMeasureInfo>() {
            @Override
            public void onChanged(OrderMeasureInfo orderMeasureInfo) {
                dismissLoading();
                orderInfo = orderMeasureInfo;
                binding.measure.name.setText(orderMeasureInfo.getData().getContacts());
                binding.measure.phone.setText(orderMeasureInfo.getData().getContactsTel());
                // District and address are joined with no separator, and the same joined text is
                // sent to navigation in `setUpView`.
                binding.measure.address.setText(orderMeasureInfo.getData().getDistrict() + orderMeasureInfo.getData().getAddress());

                binding.tvArea.setText(orderMeasureInfo.getData().getArea() + "㎡");
                binding.time.setText(orderMeasureInfo.getData().getBeginTime() + "—" + orderMeasureInfo.getData().getEndTime());
                binding.priceCad.setText("￥" + orderMeasureInfo.getData().getCadPrice());
                binding.priceCadUn.setText("￥" + orderMeasureInfo.getData().getNoCadPrice());
                binding.distance.setText(orderMeasureInfo.getData().getDistance() + "km");
                binding.orderNum.setText(orderMeasureInfo.getData().getOrderNumber());
                binding.orderTime.setText(orderMeasureInfo.getData().getCreateTime());
                binding.orderJieTime.setText(orderMeasureInfo.getData().getAcceptOrderTime());
                binding.orderUpTime.setText(orderMeasureInfo.getData().getMeasureTime());
                binding.orderAcceptTime.setText(orderMeasureInfo.getData().getCheckTime());
                // An empty platform affirm time shows a dash, so the row never appears blank.
                if (TextUtils.isEmpty(orderMeasureInfo.getData().getPlatformAffirmTime())) {
                    binding.orderMeasureTime.setText("—");
                } else {
                    binding.orderMeasureTime.setText(orderMeasureInfo.getData().getPlatformAffirmTime());
                }

        // Status 7 shows only whether the acceptance included CAD. Other statuses also show the
        // released percentage. Either way, the text is set only when a check amount exists.
        if (orderMeasureInfo.getData().getStatus() == 7) {
            if (!TextUtils.isEmpty(orderMeasureInfo.getData().getCheckAmount())) {
                // The acceptance counts as including CAD when the check amount string equals the
                // CAD price string exactly, for example "200" and "200". "200.0" would not match.
                if (orderMeasureInfo.getData().getCheckAmount().equals(orderMeasureInfo.getData().getCadPrice())) {
                    //验收含CAD
                    binding.tvDesc.setText("已验收，验收含CAD");
                } else {
                    //验收不含CAD
                    binding.tvDesc.setText("已验收，验收不含CAD");
                }
            }

            // For status 7, `success` is true only when no feedback problem was recorded, and
            // `MeasureFeedbackActivity` receives this flag.
            binding.tvReceive.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(orderMeasureInfo.getData().getFeedbackProblem())) {
                //没有反馈
                success = true;
            } else {
                success = false;
            }

        } else {
            if (!TextUtils.isEmpty(orderMeasureInfo.getData().getCheckAmount())) {
                if (orderMeasureInfo.getData().getCheckAmount().equals(orderMeasureInfo.getData().getCadPrice())) {
                    //验收含CAD
                    binding.tvDesc.setText(String.format("已验收，验收含CAD;已发放%s%s的测量金额", orderMeasureInfo.getData().getCheckPercentage(), "%"));
                } else {
                    //验收不含CAD
                    binding.tvDesc.setText(String.format("已验收，验收不含CAD;已发放%s%s的测量金额", orderMeasureInfo.getData().getCheckPercentage(), "%"));
                }
            }

        }
        // Status 5 shows the feedback button too, but `success` keeps its previous value.
        if (orderMeasureInfo.getData().getStatus() == 5) {
            binding.tvReceive.setVisibility(View.VISIBLE);
        }

                String picture = orderMeasureInfo.getData().getPicture();
                List<String> list = new ArrayList<>();
                // A comma-separated picture string such as "a.jpg,b.jpg" becomes two list entries.
                // A string without a comma becomes one entry. An empty string leaves the adapter
                // untouched.
                if (!TextUtils.isEmpty(picture)) {
                    if (picture.contains(",")) {
                        String[] split = picture.split(",");
                        for (String s : split) {
                            list.add(s);
                        }
                    } else {
                        list.add(picture);
                    }
                    adapterPicList.setList(list);

                    adapterPicList.setOnItemClickListener((adapter, view, position) -> {
                        ArrayList<String> data = (ArrayList<String>) adapter.getData();
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("urls", data);
                        bundle.putInt("pos", position);
                        MyActivityUtil.jumpActivity(MeasureDaiwanActivity.this, ActivityPictureActivity.class, bundle);
                    });
                }

                binding.measure.callPhone.setOnClickListener(v -> {
                    // `ACTION_DIAL` only opens the dialer with the number filled in. The user
                    // still places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL)
                            .setData(Uri.parse("tel:" + orderMeasureInfo.getData().getContactsTel())));
                });

            }
        });
        // The observer is registered before this request, so the response lands in the callback
        // above.
        requestModel.getMeasureInfo(id);
    }

    @Override
    protected void setUpView() {
        //测量反馈
        binding.tvReceive.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            // The flag from the last observed data tells the feedback screen which panel to show
            // for status 7.
            bundle.putBoolean("success", success);
            MyActivityUtil.jumpActivity(MeasureDaiwanActivity.this, MeasureFeedbackActivity.class, bundle);
        });

        //撤销工单
        binding.tvRefuse.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            // The target screen gets the order id and the type label 测量 (measurement).
            bundle.putString("type", "测量");
            MyActivityUtil.jumpActivity(MeasureDaiwanActivity.this, WeiResultActivity.class, bundle);
        });

        //投诉工单
        binding.tvComplaint.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            bundle.putString("type", "测量");
            MyActivityUtil.jumpActivity(MeasureDaiwanActivity.this, ComplaintActivity.class, bundle);
        });

        binding.measure.navigation.setOnClickListener(v -> {
            // This uses `orderInfo`, which is set only once the measure data has arrived.
            startNavigation(orderInfo.getData().getLongitude(), orderInfo.getData().getLatitude(), orderInfo.getData().getDistrict() + orderInfo.getData().getAddress());
        });

        // Tapping the order number copies it, using the same stored `orderInfo`.
        binding.orderNum.setOnClickListener(v->{copyContent(orderInfo.getData().getOrderNumber());});
    }

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }
}
