/*
 * Home screen of the order hall: it shows a banner, lists open orders of one of three kinds in a
 * single shared RecyclerView with paging and pull-to-refresh, and lets the user take an order.
 * Three fields drive every call to requestModel.loadHallOrder: page, type and orderType. Click
 * handlers change them and reset page to 1 before loading, and the three list observers registered
 * in setUpView read page to decide whether to replace or append rows. Orders load only once a city
 * is known, either from preferences or from the first location fix that startLocation obtains.
 * Taking an order is gated on the cached user's authentication status and emergency contact.
 */
package com.sysavan.help.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.location.AMapLocationClient;
import com.zaltabex.lib_base.http.AppLog;
import com.zaltabex.lib_base.model.BannerBean;
import com.zaltabex.lib_base.model.InstallBean;
import com.zaltabex.lib_base.model.LoginInfo;
import com.zaltabex.lib_base.model.OrderMeasureBean;
import com.zaltabex.lib_base.model.OrderWeixiuBean;
import com.zaltabex.lib_base.ui.BaseFragment;
import com.zaltabex.lib_base.utils.AddressLocationUtil;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.zaltabex.lib_base.utils.MyImageInterface;
import com.zaltabex.lib_base.utils.MyToastUtils;
import com.zaltabex.lib_base.utils.SharedPreferencesHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPermission;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;
import com.sysavan.help.R;
import com.sysavan.help.adapter.AdapterInstallHall;
import com.sysavan.help.adapter.AdapterOrderMeasureList;
import com.sysavan.help.adapter.AdapterWeixiuHall;
import com.sysavan.help.databinding.FragmentHomeBinding;
import com.sysavan.help.ui.AddContactActivity;
import com.sysavan.help.ui.CertificateActivity;
import com.sysavan.help.ui.MyWorkOrderActivity;
import com.sysavan.help.ui.OrderInstallActivity;
import com.sysavan.help.ui.OrderMaintainActivity;
import com.sysavan.help.ui.OrderMeasureActivity;
import com.sysavan.help.ui.WebViewActivity;
import com.sysavan.help.weight.DialogAuthen;
import com.sysavan.help.weight.DialogContacts;
import com.sysavan.help.weight.DialogReceiveOrder;
import com.sysavan.help.weight.DialogSelectDistance;
import com.sysavan.help.weight.DialogSelectPrice;
import com.sysavan.help.weight.DialogSelectType;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    private FragmentHomeBinding binding;
    private AdapterOrderMeasureList adapterOrderList;
    private AdapterInstallHall adapterInstall;
    private AdapterWeixiuHall adapterWeixiuHall;
    private AMapLocationClient aMapLocationClient;
    /**
     * Position last chosen in the type menu, handed back through setSelect so the menu reopens
     * with the same entry marked.
     */
    private int orderTypeIndex = 0;
    /**
     * Position last chosen in the distance menu; position 0 sets orderType to "1" and any other
     * position sets it to "2".
     */
    private int orderTypedistance = 0;
    /**
     * Position last chosen in the price menu; 0 sets orderType to "3", anything else "4". Distance
     * and price both write the one orderType field, so the later choice replaces the earlier sort.
     */
    private int orderTypePrice = 0;
    //当前选择城市
    private String curCity;
    //定位城市
    private String locCity;
    /**
     * User snapshot read in onResume; the take-order buttons do nothing while it is null.
     */
    private LoginInfo useInfo;

    @Override
    protected View setLayout(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery adds the returned root view itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void setUpView() {

        setClick();

        // URLs are collected in the same order as list, so a tapped banner position indexes list
        // directly to get its link, which WebViewActivity receives under the key "url".
        requestModel.getDataBanner().observe(this, bannerBean -> {
            List<BannerBean.DataBean> list = bannerBean.getData();
            List<String> listUrl = new ArrayList<>();
            for (int i = 0; i < bannerBean.getData().size(); i++) {
                listUrl.add(bannerBean.getData().get(i).getPicture());
            }
            binding.banner.setImages(listUrl);
            binding.banner.setImageLoader(new MyImageInterface());
            binding.banner.setOnBannerListener(position -> {
                Bundle bundle = new Bundle();
                bundle.putString("url", list.get(position).getLink());
                MyActivityUtil.jumpActivity(getActivity(), WebViewActivity.class, bundle);
            });
            binding.banner.start();
        });

        // The request is issued after the observer is registered, so its result reaches the
        // handler above.
        requestModel.loadBanner();


        // A first page builds a fresh adapter and attaches it to the shared RecyclerView, so
        // switching type replaces the list instead of mixing rows; later pages are added to it.
        requestModel.getOrderMeasureList().observe(this, listResponse -> {
            if (page == 1) {
                adapterOrderList = new AdapterOrderMeasureList(R.layout.adapter_item_order);
                binding.recyclerOrder.setAdapter(adapterOrderList);
            }
            // Each order type keeps its own server total; onLoadMore compares it with the adapter
            // size to decide whether another page exists.
            measureTotal = listResponse.getData().getTotal();
            // Called on every response so the footer spinner started by onLoadMore always closes,
            // including on a first-page load.
            binding.refresh.finishLoadMore();
            if (measureTotal > 0) {
                if (page == 1) {
                    adapterOrderList.setList(listResponse.getData().getRows());
                } else {
                    adapterOrderList.addData(listResponse.getData().getRows());
                }
            } else {
                // A total of 0 clears the rows, for example after switching to a type or sort with
                // no open orders.
                adapterOrderList.setList(null);
            }
            // Take-order button: authentication status 0 shows the certification prompt; otherwise
            // an empty emergency contact shows the contact prompt; otherwise a confirm dialog
            // calls vieOrder with the measure id in the third argument. The install and repair
            // lists put their id in the second and first argument, so the argument position tells
            // the request which kind of order is taken.
            adapterOrderList.setOnItemChildClickListener((adapter, view, position) -> {
                if (useInfo != null) {
                    OrderMeasureBean.DataBean.RowsBean item = (OrderMeasureBean.DataBean.RowsBean) adapter.getData().get(position);
                    if (useInfo.getData().getAuthenticationStatus() == 0) {
                        gotoRenz();
                    } else if (TextUtils.isEmpty(useInfo.getData().getEmergencyContactTel())) {
                        addContacts();
                    } else {
                        DialogReceiveOrder dialogReceiveOrder = new DialogReceiveOrder(getContext());
                        new XPopup.Builder(getContext()).asCustom(dialogReceiveOrder).show();
                        dialogReceiveOrder.setOnReceiveListener(() -> {
                            requestModel.vieOrder("", "", item.getId() + "");
                        });
                    }
                }
            });
            // Measure rows pass only their int id under "id" to the detail screen, while install
            // and repair rows pass the whole row as a Serializable under "info".
            adapterOrderList.setOnItemClickListener((adapter, view, position) -> {
                OrderMeasureBean.DataBean.RowsBean item = (OrderMeasureBean.DataBean.RowsBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                MyActivityUtil.jumpActivity(getActivity(), OrderMeasureActivity.class, bundle);
            });
        });

        // Install list follows the same page-1 replace / later-page append rule, storing its count
        // in installTotal and sending the id as the second vieOrder argument.
        requestModel.getOrderInstall().observe(this, listResponse -> {
            if (page == 1) {
                adapterInstall = new AdapterInstallHall(R.layout.adapter_item_order);
                binding.recyclerOrder.setAdapter(adapterInstall);
            }
            binding.refresh.finishLoadMore();
            installTotal = listResponse.getData().getTotal();
            if (installTotal > 0) {
                if (page == 1) {
                    adapterInstall.setList(listResponse.getData().getRows());
                } else {
                    adapterInstall.addData(listResponse.getData().getRows());
                }
            } else {
                adapterInstall.setList(null);
            }
            adapterInstall.setOnItemChildClickListener((adapter, view, position) -> {
                if (useInfo != null) {
                    InstallBean.DataBean.RowsBean item = (InstallBean.DataBean.RowsBean) adapter.getData().get(position);
                    if (useInfo.getData().getAuthenticationStatus() == 0) {
                        gotoRenz();
                    } else if (TextUtils.isEmpty(useInfo.getData().getEmergencyContactTel())) {
                        addContacts();
                    } else {
                        DialogReceiveOrder dialogReceiveOrder = new DialogReceiveOrder(getContext());
                        new XPopup.Builder(getContext()).asCustom(dialogReceiveOrder).show();
                        dialogReceiveOrder.setOnReceiveListener(() -> {
                            requestModel.vieOrder("", item.getId() + "", "");
                        });
                    }
                }
            });
            adapterInstall.setOnItemClickListener((adapter, view, position) -> {
                InstallBean.DataBean.RowsBean item = (InstallBean.DataBean.RowsBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", item);
                MyActivityUtil.jumpActivity(getActivity(), OrderInstallActivity.class, bundle);
            });
        });

        // Repair list works the same way, with its count in repairTotal and the id as the first
        // vieOrder argument.
        requestModel.getOrderWeiXiu().observe(this, listResponse -> {
            if (page == 1) {
                adapterWeixiuHall = new AdapterWeixiuHall(R.layout.adapter_item_order);
                binding.recyclerOrder.setAdapter(adapterWeixiuHall);
            }
            binding.refresh.finishLoadMore();
            repairTotal = listResponse.getData().getTotal();
            if (repairTotal > 0) {
                if (page == 1) {
                    adapterWeixiuHall.setList(listResponse.getData().getRows());
                } else {
                    adapterWeixiuHall.addData(listResponse.getData().getRows());
                }
            } else {
                adapterWeixiuHall.setList(null);
            }
            adapterWeixiuHall.setOnItemChildClickListener((adapter, view, position) -> {
                if (useInfo != null) {
                    OrderWeixiuBean.DataBean.RowsBean item = (OrderWeixiuBean.DataBean.RowsBean) adapter.getData().get(position);
                    if (useInfo.getData().getAuthenticationStatus() == 0) {
                        gotoRenz();
                    } else if (TextUtils.isEmpty(useInfo.getData().getEmergencyContactTel())) {
                        addContacts();
                    } else {
                        DialogReceiveOrder dialogReceiveOrder = new DialogReceiveOrder(getContext());
                        new XPopup.Builder(getContext()).asCustom(dialogReceiveOrder).show();
                        dialogReceiveOrder.setOnReceiveListener(() -> {
                            requestModel.vieOrder(item.getId() + "", "", "");
                        });
                    }
                }
            });
            adapterWeixiuHall.setOnItemClickListener((adapter, view, position) -> {
                OrderWeixiuBean.DataBean.RowsBean item = (OrderWeixiuBean.DataBean.RowsBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", item);
                MyActivityUtil.jumpActivity(getActivity(), OrderMaintainActivity.class, bundle);
            });
        });
    }

    @Override
    protected void initView() {

        // After a successful take, a toast is shown, the refresh header is animated and page 1 is
        // reloaded with the current type and sort.
        requestModel.getVieOrder().observe(this, baseBean -> {
            MyToastUtils.showCenter("接单成功");
            binding.refresh.autoRefresh();
            page = 1;
            requestModel.loadHallOrder(page, type, orderType);
        });

        // Seeds locCity from the city saved by an earlier location fix or city pick, so the type
        // menu and onResume work before a new fix arrives.
        locCity = SharedPreferencesHelper.getInstance(getContext()).getString("city");
        startLocation();
    }

    private void setClick() {
        binding.tvSelect.setOnClickListener(v -> showDialogSelect());

        binding.tvAll.setOnClickListener(v -> {
            // The type menu stays blocked until a city is known, and the toast asks for GPS to be
            // turned on.
            if (TextUtils.isEmpty(locCity)) {
                MyToastUtils.showCenter("请打开GPS提高精确度");
                return;
            }
            DialogSelectType dialogSelectType = new DialogSelectType(getContext());
            dialogSelectType.setSelect(orderTypeIndex);
            new XPopup.Builder(getContext()).hasShadowBg(false).atView(binding.tvAll).asCustom(dialogSelectType).show();
            dialogSelectType.setOnSelectListener((position, text) -> {
                page = 1;
                orderTypeIndex = position;
                // Menu positions are zero-based while type codes start at "1": position 0 gives
                // "1" (repair), 1 gives "2" (install), 2 gives "3" (measure). Because page is 1,
                // the matching observer builds a fresh adapter and swaps it into the RecyclerView.
                type = String.valueOf(position + 1);
                requestModel.loadHallOrder(page, type, orderType);
                binding.tvAll.setText(text);
            });
        });

        binding.tvDistance.setOnClickListener(v -> {
            DialogSelectDistance dialogSelectDistance = new DialogSelectDistance(getContext());
            dialogSelectDistance.setSelect(orderTypedistance);
            new XPopup.Builder(getContext()).hasShadowBg(false).atView(binding.tvDistance).asCustom(dialogSelectDistance).show();
            dialogSelectDistance.setOnSelectListener(position -> {
                page = 1;
                orderTypedistance = position;
                if (position == 0) {
                    orderType = "1";
                } else {
                    orderType = "2";
                }
                requestModel.loadHallOrder(page, type, orderType);
            });
        });
        binding.tvPrice.setOnClickListener(v -> {
            DialogSelectPrice dialogSelectPrice = new DialogSelectPrice(getContext());
            dialogSelectPrice.setSelect(orderTypePrice);
            new XPopup.Builder(getContext()).hasShadowBg(false).atView(binding.tvPrice).asCustom(dialogSelectPrice).show();
            dialogSelectPrice.setOnSelectListener(position -> {
                page = 1;
                orderTypePrice = position;
                if (position == 0) {
                    orderType = "3";
                } else {
                    orderType = "4";
                }
                requestModel.loadHallOrder(page, type, orderType);
            });
        });
        // Pull-to-refresh and load-more share the same page, type and orderType state as the
        // filter menus.
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // type "1" = 维修, "2" = 安装, "3" = 测量
                if (type.equals("1")) {
                    // Another page is requested only while the adapter holds fewer rows than the
                    // server total: with repairTotal 25 and 25 rows shown, the footer just closes;
                    // with 20 rows, page goes up by one and the next page is loaded. A null
                    // adapter means no first page has arrived yet.
                    if (adapterWeixiuHall == null || adapterWeixiuHall.getData().size() == repairTotal) {
                        refreshLayout.finishLoadMore();
                    } else {
                        page++;
                        requestModel.loadHallOrder(page, type, orderType);
                    }
                } else if (type.equals("2")) {
                    if (adapterInstall == null || adapterInstall.getData().size() == installTotal) {
                        refreshLayout.finishLoadMore();
                    } else {
                        page++;
                        requestModel.loadHallOrder(page, type, orderType);
                    }
                } else if (type.equals("3")) {
                    if (adapterOrderList == null || adapterOrderList.getData().size() == measureTotal) {
                        refreshLayout.finishLoadMore();
                    } else {
                        page++;
                        requestModel.loadHallOrder(page, type, orderType);
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes at once, not when the data arrives; the reload from page 1
                // keeps the current type and sort.
                refreshLayout.finishRefresh();
                page = 1;
                requestModel.loadHallOrder(page, type, orderType);
            }
        });

        // The order entry opens the user's own work-order list.
        binding.fragOrder.setOnClickListener(v -> {
            MyActivityUtil.jumpActivity(getActivity(), MyWorkOrderActivity.class);
        });
    }

    /**
     * Server totals from the last response of each order type, compared with the adapter size in
     * onLoadMore.
     */
    private int measureTotal, installTotal, repairTotal;
    /**
     * Page numbers start at 1; every filter change, refresh, successful take and resume resets
     * this to 1, and only onLoadMore increments it.
     */
    private int page = 1;
    /**
     * Empty until a sort is chosen; "1"/"2" come from the distance menu and "3"/"4" from the price
     * menu.
     */
    private String orderType = "";
    /**
     * Defaults to "1", so the first list loaded is the repair list.
     */
    private String type = "1";

    /**
     * Shown when the user has no emergency contact; confirming opens AddContactActivity.
     */
    private void addContacts() {
        DialogContacts dialogContacts = new DialogContacts(getContext());
        new XPopup.Builder(getContext()).asCustom(dialogContacts).show();
        dialogContacts.setOnAuthClickListener(() -> {
            MyActivityUtil.jumpActivity(getActivity(), AddContactActivity.class);
        });
    }

    /**
     * Shown when authentication status is 0; confirming opens CertificateActivity.
     */
    private void gotoRenz() {
        DialogAuthen dialogAuthen = new DialogAuthen(getContext());
        new XPopup.Builder(getContext()).asCustom(dialogAuthen).show();
        dialogAuthen.setOnVerListener(() -> {
            MyActivityUtil.jumpActivity(getActivity(), CertificateActivity.class);
        });
    }

    /**
     * Asks for the location permission group. Once it is granted and no city is saved yet, a
     * non-cancelable dialog appears if the GPS provider is off, and opens the system location
     * settings through the activity with request code 11. The location client starts in either
     * case.
     */
    private void startLocation() {
        XPermission.create(getContext(), "android.permission-group.LOCATION").callback(new XPermission.SimpleCallback() {
            @Override
            public void onGranted() {
                String city = SharedPreferencesHelper.getInstance(getContext()).getString("city");
                if (TextUtils.isEmpty(city)) {
                    if (!checkGpsIsOpen()) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                        alertDialog.setTitle("提示").setMessage("当前GPS未打开,无法获取当前定位")
                                .setPositiveButton("打开", (dialog, which) -> {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    getActivity().startActivityForResult(intent, 11);
                                }).setCancelable(false).show();
                    }
                }
                try {
                    // Client creation and start are wrapped so that a thrown exception is only
                    // logged; in that case no fix arrives and locCity keeps its stored value.
                    aMapLocationClient = new AMapLocationClient(getContext());
                    aMapLocationClient.startLocation();
                    // Fixes without a city are ignored and the client keeps running. The first fix
                    // that has one stores latitude, longitude and city in preferences, shows the
                    // city, stops updates, loads orders and uploads the address and coordinates.
                    aMapLocationClient.setLocationListener(aMapLocation -> {
                        AppLog.e("定位 " + aMapLocation.getCity() + " long " + aMapLocation.getLongitude());
                        if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                            locCity = aMapLocation.getCity();
                            String lat = aMapLocation.getLatitude() + "";
                            String lng = aMapLocation.getLongitude() + "";
                            SharedPreferencesHelper.getInstance(getContext()).putString("lat_loc", lat);
                            SharedPreferencesHelper.getInstance(getContext()).putString("lng_loc", lng);
                            SharedPreferencesHelper.getInstance(getContext()).putString("city", aMapLocation.getCity());
                            binding.tvSelect.setText(aMapLocation.getCity());
                            // Stopping after the first usable fix makes location a one-shot lookup
                            // per startLocation call.
                            aMapLocationClient.stopLocation();

                            // On a first launch with no saved city, this is the first order load,
                            // because onResume skipped loading while locCity was empty.
                            requestModel.loadHallOrder(page, type, orderType);
                            requestModel.upDataUser(aMapLocation.getAddress(), aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "", "", "");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.e("异常-----");
                }
            }

            @Override
            public void onDenied() {
            }
        }).request();

    }

    /**
     * Checks only the GPS provider, so the dialog in startLocation can appear even when network
     * location is available.
     */
    private boolean checkGpsIsOpen() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Opens the city picker once location permission is granted; denial only shows a toast.
     */
    private void showDialogSelect() {

        XPermission.create(getContext(), "android.permission-group.LOCATION").callback(new XPermission.SimpleCallback() {
            @Override
            public void onGranted() {
                CityPicker.from(HomeFragment.this)
                        .enableAnimation(true)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // The picked city is shown and saved as "city", so a later
                                // startLocation skips the GPS prompt. locCity is left unchanged,
                                // so the picker's located entry still shows the fixed city.
                                curCity = data.getName();
                                binding.tvSelect.setText(data.getName());
                                SharedPreferencesHelper.getInstance(getContext()).putString("city", curCity);
                                // The callback string is split on a comma with the first part
                                // stored as longitude and the second as latitude: "116.4,39.9"
                                // gives lng_loc "116.4" and lat_loc "39.9". An empty result leaves
                                // the previous coordinates in place.
                                AddressLocationUtil.getLonAndLatByAddress(data.getName(), info -> {
                                    AppLog.e("转换 " + info);
                                    if (!TextUtils.isEmpty(info)) {
                                        String[] strings = info.split(",");
                                        SharedPreferencesHelper.getInstance(getContext()).putString("lat_loc", strings[1]);
                                        SharedPreferencesHelper.getInstance(getContext()).putString("lng_loc", strings[0]);

                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onLocate() {
                                // After a one-second delay, the already known locCity is handed to
                                // the picker as its located city, instead of starting a new fix.
                                new Handler().postDelayed(() -> {
                                    // 延迟后把已定位的城市交给选择器
                                    CityPicker.from(HomeFragment.this).locateComplete(new LocatedCity(locCity, "", ""), 132);
                                }, 1000);

                            }
                        })
                        .show();
            }

            @Override
            public void onDenied() {
                MyToastUtils.showCenter("请打开权限提升定位准确度");
            }
        }).request();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-play resumes on each resume and is stopped in onDestroy.
        binding.banner.startAutoPlay();
        // useInfo takes the cached user before a refresh is requested, so the take-order checks
        // use the snapshot read here.
        useInfo = ConstantUtils.getUserInfo();
        ConstantUtils.refreshUserInfo();
        // Orders reload from page 1 on each resume only once a city is known, keeping the type and
        // sort.
        if (!TextUtils.isEmpty(locCity)) {
            page = 1;
            requestModel.loadHallOrder(page, type, orderType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client exists only if startLocation got as far as creating it, so it is
        // released only when not null.
        binding.banner.stopAutoPlay();
        if (aMapLocationClient != null) {
            aMapLocationClient.onDestroy();
        }
    }


}
