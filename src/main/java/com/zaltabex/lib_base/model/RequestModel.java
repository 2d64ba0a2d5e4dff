/*
 * Sends the app's POST requests (login, order lists and order actions, account, certificates,
 * payments, feedback, protocol text) and publishes each reply through an observable
 * MutableLiveData slot. Each request method gets its URL from UrlUtils and its parameters from a
 * UrlParams builder, then passes both to OkHttp3Utils with a ResultListener. The listener parses
 * the reply as JSON. A code of 0 counts as success, and the parsed bean, a string or true is
 * written into the matching slot. Transport failures and non-zero codes go through setError to a
 * single optional OnErrorListener. The callbacks write the private fields directly, so a screen
 * must call the matching getter, which creates the LiveData lazily, before a reply can arrive.
 */
package com.zaltabex.lib_base.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.zaltabex.lib_base.BaseApplication;
import com.zaltabex.lib_base.http.AppLog;
import com.zaltabex.lib_base.http.JsonUtils;
import com.zaltabex.lib_base.http.OkHttp3Utils;
import com.zaltabex.lib_base.http.ResultListener;
import com.zaltabex.lib_base.http.UrlParams;
import com.zaltabex.lib_base.http.UrlUtils;
import com.zaltabex.lib_base.utils.SharedPreferencesHelper;

import org.json.JSONObject;

/**
 * Because this is a ViewModel, one instance survives configuration changes for its owner. Replies
 * that arrive after an activity is recreated still land in the same LiveData objects, and a
 * re-registered observer can read them.
 */
public class RequestModel extends ViewModel {


    private MutableLiveData<Boolean> dataForget;

    /**
     * Every getter here follows the same lazy pattern: create on first call, then return the same
     * instance, so all callers share one object. forgetPass writes to this field without that
     * check, so call this getter before forgetPass and before its reply comes back.
     */
    public MutableLiveData<Boolean> getDataForget() {
        if (dataForget == null) {
            dataForget = new MutableLiveData<>();
        }
        return dataForget;
    }


    private MutableLiveData<ProtolBean> dataProtolBean;

    /**
     * Filled only by getProtocols with the whole reply parsed as a ProtolBean. Nothing is posted
     * when the code is non-zero or the request fails.
     */
    public MutableLiveData<ProtolBean> getDataProtolBean() {
        if (this.dataProtolBean == null) {
            this.dataProtolBean = new MutableLiveData<>();
        }
        return this.dataProtolBean;
    }


    private MutableLiveData<String> dataPay;

    /**
     * Holds the payment string produced by loadPay. For payType 2 it is plain text, and for any
     * other pay type it is compact JSON text, so the observer must know which payType it asked
     * for.
     */
    public MutableLiveData<String> getDataPay() {
        if (this.dataPay == null) {
            this.dataPay = new MutableLiveData<>();
        }
        return this.dataPay;
    }




    //全部安装订单
    private MutableLiveData<InstallBean> orderInstallAll;

    /**
     * Filled by loadInstallAll only. It is kept apart from orderInstall, so the unfiltered and the
     * filtered install lists do not overwrite each other.
     */
    public MutableLiveData<InstallBean> getOrderInstallAll() {
        if (this.orderInstallAll == null) {
            this.orderInstallAll = new MutableLiveData<>();
        }
        return this.orderInstallAll;
    }


    private MutableLiveData<String> dataContent;

    /**
     * Receives the content text from getProtocol. getProtocol1 reads the same reply field but
     * writes to dataContent1 instead.
     */
    public MutableLiveData<String> getDataContent() {
        if (this.dataContent == null) {
            this.dataContent = new MutableLiveData<>();
        }
        return this.dataContent;
    }

    private MutableLiveData<String> dataContent1;

    /**
     * Second slot for protocol text, written only by getProtocol1. Two documents can then be held
     * at once without the later reply replacing the earlier one.
     */
    public MutableLiveData<String> getDataContent1() {
        if (this.dataContent1 == null) {
            this.dataContent1 = new MutableLiveData<>();
        }
        return this.dataContent1;
    }


    private MutableLiveData<Boolean> dataFeedback;

    /**
     * Shared by agreeFeedback, refuseFeedback and upFeedback, each of which posts true on success.
     * An observer cannot tell from the value which of the three calls finished.
     */
    public MutableLiveData<Boolean> getDataFeedback() {
        if (this.dataFeedback == null) {
            this.dataFeedback = new MutableLiveData<>();
        }
        return this.dataFeedback;
    }

    private MutableLiveData<FeedbackInfo> dataFeedbackInfo;

    /**
     * Filled by getFeedbackInfo with the whole reply parsed as a FeedbackInfo.
     */
    public MutableLiveData<FeedbackInfo> getDataFeedbackInfo() {
        if (this.dataFeedbackInfo == null) {
            this.dataFeedbackInfo = new MutableLiveData<>();
        }
        return this.dataFeedbackInfo;
    }


    private MutableLiveData<InstallOrderInfo> dataInstallInfo;

    /**
     * Written by getResult when orderType is 2 and by getOrderInstallInfo, both as
     * InstallOrderInfo. The most recent reply of either call wins.
     */
    public MutableLiveData<InstallOrderInfo> getDataInstallInfo() {
        if (this.dataInstallInfo == null) {
            this.dataInstallInfo = new MutableLiveData<>();
        }
        return this.dataInstallInfo;
    }


    private MutableLiveData<ComplainInfo> dataComplain;

    /**
     * Written by getComplaint. Unlike most slots it can hold null, which getComplaint posts when
     * the server answers with a non-zero code.
     */
    public MutableLiveData<ComplainInfo> getDataComplain() {
        if (this.dataComplain == null) {
            this.dataComplain = new MutableLiveData<>();
        }
        return this.dataComplain;
    }


    private MutableLiveData<WeiXiuInfo> weixiuInfo;

    /**
     * Written by getResult when orderType is 1 and by getOrderMaintainInfo, both as WeiXiuInfo.
     */
    public MutableLiveData<WeiXiuInfo> getWeixiuInfo() {
        if (weixiuInfo == null) {
            weixiuInfo = new MutableLiveData<>();
        }
        return weixiuInfo;
    }


    private MutableLiveData<Boolean> orderChange;

    /**
     * Posted true by refuseOrder, receiveOrder, commitCoplaint and loadOrderChange. LiveData keeps
     * its last value, so an observer added after one success gets true at once. Each new success
     * notifies again even though the value stays true.
     */
    public MutableLiveData<Boolean> getOrderChange() {
        if (orderChange == null) {
            orderChange = new MutableLiveData<>();
        }
        return orderChange;
    }


    private MutableLiveData<MaintainBean> dataMaintain;

    /**
     * Filled by getMaintainList with a MaintainBean parsed from the whole reply.
     */
    public MutableLiveData<MaintainBean> getDataMaintain() {
        if (this.dataMaintain == null) {
            this.dataMaintain = new MutableLiveData<>();
        }
        return this.dataMaintain;
    }

    //接单，抢单
    private MutableLiveData<Boolean> vieOrder;

    /**
     * Posted true only by the vieOrder request method, so grabbing an order is observed separately
     * from accepting one through orderChange.
     */
    public MutableLiveData<Boolean> getVieOrder() {
        if (vieOrder == null) {
            vieOrder = new MutableLiveData<>();
        }
        return vieOrder;
    }

    //取消订单
    private MutableLiveData<Boolean> orderCancel;

    /**
     * Shared by cancelOrder and endWeixiuOrder. Both post true on success.
     */
    public MutableLiveData<Boolean> getOrderCancel() {
        if (orderCancel == null) {
            orderCancel = new MutableLiveData<>();
        }
        return orderCancel;
    }

    //上传测量结果
    private MutableLiveData<Boolean> orderUpResult;

    /**
     * Set to true by uploadResut when the server accepts the uploaded result.
     */
    public MutableLiveData<Boolean> getOrderUpResult() {
        if (orderUpResult == null) {
            orderUpResult = new MutableLiveData<>();
        }
        return orderUpResult;
    }

    //接单结果
    private MutableLiveData<Boolean> orderReceive;

    public MutableLiveData<Boolean> getOrderReceive() {
        if (orderReceive == null) {
            orderReceive = new MutableLiveData<>();
        }
        return orderReceive;
    }

    //全部维修订单
    private MutableLiveData<OrderWeixiuBean> orderWeiXiuAll;

    /**
     * Written only by loadWeiXiusAll. It sends the same request as loadWeiXius but keeps its
     * result out of orderWeiXiu.
     */
    public MutableLiveData<OrderWeixiuBean> getOrderWeiXiuAll() {
        if (orderWeiXiuAll == null) {
            orderWeiXiuAll = new MutableLiveData<>();
        }
        return orderWeiXiuAll;
    }

    //维修订单
    private MutableLiveData<OrderWeixiuBean> orderWeiXiu;

    /**
     * Written by loadWeiXiu, loadWeiXius and loadHallOrder with type "1". Whichever reply arrives
     * last is the value observers see.
     */
    public MutableLiveData<OrderWeixiuBean> getOrderWeiXiu() {
        if (orderWeiXiu == null) {
            orderWeiXiu = new MutableLiveData<>();
        }
        return orderWeiXiu;
    }

    //测量订单详情
    private MutableLiveData<OrderMeasureInfo> orderMeasure;

    /**
     * Written by getResult when orderType is 3 and by getMeasureInfo, both as OrderMeasureInfo.
     */
    public MutableLiveData<OrderMeasureInfo> getOrderMeasure() {
        if (orderMeasure == null) {
            orderMeasure = new MutableLiveData<>();
        }
        return orderMeasure;
    }


    //安装订单
    private MutableLiveData<InstallBean> orderInstall;

    /**
     * Written by loadInstall, loadInstalls and loadHallOrder with type "2".
     */
    public MutableLiveData<InstallBean> getOrderInstall() {
        if (orderInstall == null) {
            orderInstall = new MutableLiveData<>();
        }
        return orderInstall;
    }


    //测量订单
    private MutableLiveData<OrderMeasureBean> orderMeasureList;

    /**
     * Written by loadMeasure and by loadHallOrder with type "3". loadMeasureAll writes
     * orderMeasureListAll instead.
     */
    public MutableLiveData<OrderMeasureBean> getOrderMeasureList() {
        if (orderMeasureList == null) {
            orderMeasureList = new MutableLiveData<>();
        }
        return orderMeasureList;
    }

    //全部测量订单
    private MutableLiveData<OrderMeasureBean> orderMeasureListAll;

    /**
     * Filled only by loadMeasureAll.
     */
    public MutableLiveData<OrderMeasureBean> getOrderMeasureListAll() {
        if (orderMeasureListAll == null) {
            orderMeasureListAll = new MutableLiveData<>();
        }
        return orderMeasureListAll;
    }


    //提现
    private MutableLiveData<Boolean> dataWithDraw;

    /**
     * Set to true by withdrawPrice on success. The reply's data, if any, is not read.
     */
    public MutableLiveData<Boolean> getDataWithDraw() {
        if (this.dataWithDraw == null) {
            this.dataWithDraw = new MutableLiveData<>();
        }
        return this.dataWithDraw;
    }

    //修改信息
    private MutableLiveData<Boolean> dataUpInfo;

    /**
     * Shared by updataInfo and upDataUser, which both call the same endpoint. updataInfo writes to
     * it without a null check, so this getter must run first. upDataUser skips the write when the
     * field is still null.
     */
    public MutableLiveData<Boolean> getDataUpInfo() {
        if (this.dataUpInfo == null) {
            this.dataUpInfo = new MutableLiveData<>();
        }
        return this.dataUpInfo;
    }

    //工人证书列表
    private MutableLiveData<CertificateList> dataWorkCerList;

    /**
     * Filled by getCertificateList as a CertificateList. This differs from dataCerList, which
     * holds a CertificationList.
     */
    public MutableLiveData<CertificateList> getDataWorkCerList() {
        if (dataWorkCerList == null) {
            dataWorkCerList = new MutableLiveData<>();
        }
        return dataWorkCerList;
    }

    //上传职业证书
    private MutableLiveData<Boolean> dataCommit;

    /**
     * Set to true by commitCertificate once the server accepts the certificate.
     */
    public MutableLiveData<Boolean> getDataCommit() {
        if (dataCommit == null) {
            dataCommit = new MutableLiveData<>();
        }
        return dataCommit;
    }


    private MutableLiveData<CertificationList> dataCerList;

    /**
     * Filled by loadCerList, whose request carries only what buildNull supplies.
     */
    public MutableLiveData<CertificationList> getDataCerList() {
        if (dataCerList == null) {
            dataCerList = new MutableLiveData<>();
        }
        return dataCerList;
    }

    //余额列表
    private MutableLiveData<BalanceList> dataList;

    /**
     * Filled by loadBalance with one page of balance entries as a BalanceList.
     */
    public MutableLiveData<BalanceList> getDataList() {
        if (dataList == null) {
            dataList = new MutableLiveData<>();
        }
        return dataList;
    }


    //注销
    private MutableLiveData<Boolean> dataDel;

    /**
     * Set to true by delaccount. No local data is cleared in this class when it fires.
     */
    public MutableLiveData<Boolean> getDataDel() {
        if (dataDel == null) {
            dataDel = new MutableLiveData<>();
        }
        return dataDel;
    }


    //认证
    private MutableLiveData<String> dataCertificate;

    /**
     * Filled by loadRenz with the reply's data text, or with null when that text is empty or
     * missing.
     */
    public MutableLiveData<String> getDataCertificate() {
        if (dataCertificate == null) {
            dataCertificate = new MutableLiveData<>();
        }
        return dataCertificate;
    }


    //轮播图
    private MutableLiveData<BannerBean> dataBanner;

    /**
     * Filled by loadBanner with a BannerBean.
     */
    public MutableLiveData<BannerBean> getDataBanner() {
        if (dataBanner == null) {
            dataBanner = new MutableLiveData<>();
        }
        return dataBanner;
    }

    //登录
    private MutableLiveData<Boolean> dataLogin;

    /**
     * Set to true by loginApp, but only after the login info has been written to shared
     * preferences.
     */
    public MutableLiveData<Boolean> getDataLogin() {
        if (dataLogin == null) {
            dataLogin = new MutableLiveData<>();
        }
        return dataLogin;
    }

    //注册
    private MutableLiveData<Boolean> dataRegister;

    /**
     * Set to true by register on a code 0 reply. Nothing from the reply body is kept.
     */
    public MutableLiveData<Boolean> getDataRegister() {
        if (dataRegister == null) {
            dataRegister = new MutableLiveData<>();
        }
        return dataRegister;
    }

    //获取验证码
    private MutableLiveData<String> codeData;

    /**
     * Receives the data text of sendMsg's reply. This is an empty string when the reply has no
     * data field, because optString defaults to "".
     */
    public MutableLiveData<String> getCodeData() {
        if (codeData == null) {
            codeData = new MutableLiveData<>();
        }
        return codeData;
    }

    /**
     * 登陆请求
     *
     * @param phone
     * @param password
     */

    public void loginApp(String phone, String password) {
        // Posts the phone and password built by UrlParams.buildLogin. On success the login is
        // saved first and dataLogin is set afterwards, so an observer of dataLogin can read the
        // saved preference straight away.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.LOGINAPP), UrlParams.buildLogin(phone, password), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                // Receives the transport-level message from OkHttp3Utils. setError drops it when
                // no OnErrorListener is registered, and the same holds for every onFailure below.
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                AppLog.e("登陆 " + res);
                // org.json's optInt returns 0 when "code" is missing or not numeric. So in this
                // and every other handler here, a reply without a code takes the success branch.
                JSONObject object = JsonUtils.pareJsonObject(res);
                if (object.optInt("code") == 0) {
                    // object.toString() re-serializes the whole reply, so LoginInfo is parsed from
                    // the top-level object, including code and msg, and not only from a nested
                    // data part.
                    LoginInfo bean = JsonUtils.parse(object.toString(), LoginInfo.class);
                    // The bean is serialized again with a new Gson instance, so the stored
                    // "login_info" string holds the bean's fields as Gson writes them, not the raw
                    // reply text.
                    SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).
                            putString("login_info", new Gson().toJson(bean));
                    // LiveData.setValue is only valid on the main thread, so this line and the
                    // other setValue calls depend on ResultListener being called there. dataLogin
                    // must already exist through getDataLogin.
                    dataLogin.setValue(true);
                } else {
                    // optString returns "" when "msg" is absent, so the error listener can receive
                    // an empty message. This applies to every error branch below.
                    setError(object.optString("msg"));
                }
            }
        });
    }

    /**
     * 获取验证码
     */

    public void sendMsg(String phone) {
        // Sends only the phone number through buildSend. The reply's data text, not a flag, is
        // what reaches codeData.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.SENDCODE), UrlParams.buildSend(phone), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                if (object.optInt("code") == 0) {
                    String data = object.optString("data");
                    codeData.setValue(data);
                } else {
                    setError(object.optString("msg"));
                }
                AppLog.e("获取验证码 " + res);
            }
        });
    }


    /**
     * 注册
     */

    public void register(String accout, String password) {
        // Passes the account and password to buildRegister. Success only flips dataRegister, and
        // no login state is stored here, unlike loginApp.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.REGISTER), UrlParams.buildRegister(accout, password), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("注册 " + res);
                if (object.optInt("code") == 0) {
                    dataRegister.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 订单大厅列表
     */

    public void loadHallOrder(int page, String type, String orderType) {
        // Asks for one page of open orders. The type argument is used twice: once to build the
        // request and again in the callback to choose how the reply is parsed.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.ORDERHALL), UrlParams.buildHallOrder(page, type, orderType), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("订单大厅 " + res);
                if (object.optInt("code") == 0) {
                    // With type "1" the reply becomes an OrderWeixiuBean in orderWeiXiu, with "2"
                    // an InstallBean in orderInstall, and with "3" an OrderMeasureBean in
                    // orderMeasureList. Any other value posts nothing and reports no error. A null
                    // type throws here, because a switch on a String dereferences it.
                    switch (type) {
                        case "1"://维修
                            OrderWeixiuBean bean = JsonUtils.parse(object.toString(), OrderWeixiuBean.class);
                            orderWeiXiu.setValue(bean);
                            break;
                        case "2"://安装
                            InstallBean bean1 = JsonUtils.parse(object.toString(), InstallBean.class);
                            orderInstall.setValue(bean1);
                            break;
                        case "3"://测量
                            OrderMeasureBean bean2 = JsonUtils.parse(object.toString(), OrderMeasureBean.class);
                            orderMeasureList.setValue(bean2);
                            break;
                    }
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 轮播图
     */

    public void loadBanner() {
        // The banner request sends only the parameters buildNull returns and is parsed as a
        // BannerBean on success.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.BANNER), UrlParams.buildNull(), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("轮播图 " + res);
                if (object.optInt("code") == 0) {
                    BannerBean bean = JsonUtils.parse(object.toString(), BannerBean.class);
                    dataBanner.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 认证
     */

    public void loadRenz(String name, String idcard) {
        // Sends the name and ID card number to the real-name endpoint. The reply's data text, if
        // any, is posted as is.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.SHIMINGAUTH), UrlParams.buildRenz(name, idcard), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("认证 " + res);
                if (object.optInt("code") == 0) {
                    String data = object.optString("data");
                    // TextUtils.isEmpty treats both null and "" as empty. optString never returns
                    // null here, so in practice this maps an empty data field to a posted null.
                    if (!TextUtils.isEmpty(data)) {
                        dataCertificate.setValue(data);
                    } else {
                        dataCertificate.setValue(null);
                    }
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 维修订单列表
     */

    public void loadWeiXiu(int page, String status) {
        // Uses the same endpoint as loadWeiXius and loadWeiXiusAll but builds parameters with
        // buildWeiXiu, not buildWeiXius. Its result also lands in orderWeiXiu.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.ORDERWEIXIU), UrlParams.buildWeiXiu(page, status), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("维修订单 " + res);
                if (object.optInt("code") == 0) {
                    OrderWeixiuBean bean = JsonUtils.parse(object.toString(), OrderWeixiuBean.class);
                    orderWeiXiu.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }

    /**
     * 维修订单列表
     */

    public void loadWeiXius(int page, String status) {
        // Same endpoint and target as loadWeiXiu but parameters from buildWeiXius. If both are in
        // flight, the reply that returns last decides what orderWeiXiu shows.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.ORDERWEIXIU), UrlParams.buildWeiXius(page, status), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("维修订单 " + res);
                if (object.optInt("code") == 0) {
                    OrderWeixiuBean bean = JsonUtils.parse(object.toString(), OrderWeixiuBean.class);
                    orderWeiXiu.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }

    /**
     * 维修订单列表(全部订单)
     */

    public void loadWeiXiusAll(int page, String status) {
        // The request is identical to loadWeiXius. Only the destination differs, so this page can
        // be observed on orderWeiXiuAll while a filtered list stays in orderWeiXiu.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.ORDERWEIXIU), UrlParams.buildWeiXius(page, status), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("维修订单 " + res);
                if (object.optInt("code") == 0) {
                    OrderWeixiuBean bean = JsonUtils.parse(object.toString(), OrderWeixiuBean.class);
                    orderWeiXiuAll.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }

    /**
     * 安装订单列表
     */

    public void loadInstall(int page, int status) {
        // status is an int here and is turned into its decimal string, so 2 is sent as "2".
        // loadInstalls takes the string directly and fills the same LiveData.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.ORDERINSTALL), UrlParams.buildWeiXiu(page, "" + status), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("安装订单 " + res);
                if (object.optInt("code") == 0) {
                    InstallBean bean = JsonUtils.parse(object.toString(), InstallBean.class);
                    // The install list reply is parsed into the same InstallBean type that
                    // loadHallOrder uses for type "2", so both feed one observer.
                    orderInstall.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 安装订单列表
     */

    public void loadInstalls(int page, String status) {
        // Same endpoint and builder as loadInstall, but status is passed as given, without the
        // string conversion loadInstall applies.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.ORDERINSTALL), UrlParams.buildWeiXiu(page, status), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("安装订单 " + res);
                if (object.optInt("code") == 0) {
                    InstallBean bean = JsonUtils.parse(object.toString(), InstallBean.class);
                    orderInstall.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 安装订单列表
     */

    public void loadInstallAll(int page, String status) {
        // Pairs the install endpoint with buildWeiXiuAll instead of buildWeiXiu. The result goes
        // to orderInstallAll, so it does not replace the list in orderInstall.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.ORDERINSTALL), UrlParams.buildWeiXiuAll(page, status), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("安装订单 " + res);
                if (object.optInt("code") == 0) {
                    InstallBean bean = JsonUtils.parse(object.toString(), InstallBean.class);
                    orderInstallAll.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }

    /**
     * 测量订单
     */

    public void loadMeasure(int page, String status) {
        // status is already a String, so prefixing "" leaves the value unchanged, and null becomes
        // "null".
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.ORDERMEASURE), UrlParams.buildWeiXiu(page, "" + status), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("测量订单 " + res);
                if (object.optInt("code") == 0) {
                    OrderMeasureBean bean = JsonUtils.parse(object.toString(), OrderMeasureBean.class);
                    // orderMeasureList is also written by loadHallOrder with type "3", so both
                    // calls update the same observer.
                    orderMeasureList.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }

    /**
     * 测量订单
     */

    public void loadMeasureAll(int page, String status) {
        // Pairs the measure endpoint with buildWeiXiuAll and writes orderMeasureListAll, mirroring
        // loadInstallAll for measurement orders.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.ORDERMEASURE), UrlParams.buildWeiXiuAll(page, status), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("测量订单 " + res);
                if (object.optInt("code") == 0) {
                    OrderMeasureBean bean = JsonUtils.parse(object.toString(), OrderMeasureBean.class);
                    orderMeasureListAll.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 拒绝订单
     */
    public void refuseOrder(String maintainOrderId, String installOrderId, String measureOrderId, String rejectReason) {
        // Takes one id for each order kind and a reason, all passed to buildRefuse. Success is
        // reported only as true on the shared orderChange, and nothing else in the reply is used.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.REFUSEORDER), UrlParams.buildRefuse(maintainOrderId, installOrderId, measureOrderId, rejectReason), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("拒绝订单 " + res);
                if (object.optInt("code") == 0) {
                    orderChange.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }



    /**
     * 接单
     */
    public void receiveOrder(String maintainOrderId, String installOrderId, String measureOrderId) {
        // Same three-id shape as refuseOrder, built by buildReceive. Success also lands on
        // orderChange, so an observer reacts the same way after accepting or refusing.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.RECEIVEORDER), UrlParams.buildReceive(maintainOrderId, installOrderId, measureOrderId), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("接单 " + res);
                if (object.optInt("code") == 0) {
                    orderChange.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String maintainOrderId, String installOrderId, String measureOrderId, String reason) {
        // Sends the three order ids plus a reason through buildCancel. Success posts true on
        // orderCancel, which endWeixiuOrder also uses.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.CANCELORDER), UrlParams.buildCancel(maintainOrderId, installOrderId, measureOrderId, reason), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("取消订单 " + res);
                if (object.optInt("code") == 0) {
                    orderCancel.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 忘记密码
     */
    public void forgetPass(String mobile, String password) {
        // Resets the password for the given mobile through buildForgetPass. On success only
        // dataForget is set, and the new password is not saved locally.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.FORGETPASS), UrlParams.buildForgetPass(password, mobile), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("忘记密码 " + res);
                if (object.optInt("code") == 0) {
                    dataForget.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 抢单/接单
     */
    public void vieOrder(String maintainOrderId, String installOrderId, String measureOrderId) {
        // Uses the same buildReceive parameters as receiveOrder but posts to VIEORDER. It reports
        // on vieOrder, so the grab action can be observed separately from accept.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.VIEORDER), UrlParams.buildReceive(maintainOrderId, installOrderId, measureOrderId), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("抢单 " + res);
                if (object.optInt("code") == 0) {
                    vieOrder.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 注销
     */
    public void delaccount() {
        // Takes no arguments, because buildDel supplies whatever the request needs. Success sets
        // dataDel, while the "login_info" preference written by loginApp is left untouched here.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.DELACCOUNT), UrlParams.buildDel(), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("注销账号 " + res);
                if (object.optInt("code") == 0) {
                    dataDel.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 余额
     */
    public void loadBalance(int page) {
        // Requests one page of balance records. Each reply replaces the previous BalanceList in
        // dataList, so any accumulation across pages has to happen in the observer.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.BALANCELIST), UrlParams.buildBalance(page), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("账户余额 " + res);
                if (object.optInt("code") == 0) {
                    BalanceList bean = JsonUtils.parse(object.toString(), BalanceList.class);
                    dataList.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 证书列表
     */
    public void loadCerList() {
        // Fetches the list of certificate types with no user-specific parameters.
        // getCertificateList, by contrast, fetches the worker's own certificates through
        // builduserId.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.LISTCERTYPE), UrlParams.buildNull(), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("证书列表 " + res);
                if (object.optInt("code") == 0) {
                    CertificationList bean = JsonUtils.parse(object.toString(), CertificationList.class);
                    dataCerList.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 证书认证
     */
    public void commitCertificate(String certType, String certificatePicture) {
        // Submits a certificate type and a picture value through buildCer. Only success is
        // reported, through dataCommit.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.CERREZ), UrlParams.buildCer(certType, certificatePicture), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("证书列表 " + res);
                if (object.optInt("code") == 0) {
                    dataCommit.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 工人证书列表
     */
    public void getCertificateList() {
        // Parameters come from builduserId, with nothing passed in by the caller. The reply is
        // parsed as CertificateList, which is a different class from the CertificationList of
        // loadCerList.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.WORKERCERLIST), UrlParams.builduserId(), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("工人证书列表 " + res);
                if (object.optInt("code") == 0) {
                    CertificateList bean = JsonUtils.parse(object.toString(), CertificateList.class);
                    dataWorkCerList.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 提现
     */
    public void withdrawPrice(String money, int type) {
        // type (1 deposit, 2 amount) is an int and is passed through as is; buildWithDraw
        // sends it as its decimal text.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.WITHDRAW), UrlParams.buildWithDraw(money, type), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("提现 " + res);
                // Only the code is checked. The reply is not parsed into a bean, so observers
                // learn of success but not any new balance.
                if (object.optInt("code") == 0) {
                    dataWithDraw.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 绑定银行卡
     */
    public void updataInfo(String bank, String bankCardNumber) {
        // Sends the bank name and card number to UPDATAUSER, the endpoint upDataUser also uses.
        // Success posts true on dataUpInfo without the null check upDataUser makes.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.UPDATAUSER), UrlParams.buildUpInfo(bank, bankCardNumber), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("绑定银行卡 " + res);
                if (object.optInt("code") == 0) {
                    dataUpInfo.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 支付
     */
    public void loadPay(String name, String idNumber, int payType) {
        // Sends name, ID number and payType through buildPay. payType is used again in the
        // callback to decide how the reply's orderString is read.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.REZPAR), UrlParams.buildPay(name, idNumber, payType), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("保证金支付 " + res);
                if (object.optInt("code") == 0) {
                    // With payType 2, orderString is read as plain text, and "" if absent. With
                    // any other payType it must be a JSON object, and its compact JSON text is
                    // posted. For example, {"orderString":{"a":1}} posts the text {"a":1}.
                    if (payType == 2) {
                        String orderString = object.optString("orderString");
                        dataPay.setValue(orderString);
                    } else {
                        JSONObject info = object.optJSONObject("orderString");
                        dataPay.setValue(info.toString());
                    }

                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 更新用户信息
     */
    public void upDataUser(String address, String longitude, String latitude, String contactPhone, String userPhone) {
        // Uses the same UPDATAUSER endpoint as updataInfo but sends the address, location and
        // phone parameters. Both report success on dataUpInfo, so one observer covers either call.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.UPDATAUSER), UrlParams.buidUp(address, longitude, latitude, contactPhone, userPhone), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("更新用户信息 " + res);
                if (object.optInt("code") == 0) {
                    // If getDataUpInfo has never been called, a successful update passes silently
                    // here instead of throwing.
                    if (dataUpInfo != null) {
                        dataUpInfo.setValue(true);
                    }
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 同意平台反馈
     */
    public void agreeFeedback(String orderId) {
        // Sends just the order id through buidOrderId. Success posts true on dataFeedback, which
        // refuseFeedback and upFeedback share.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.AGREEBACK), UrlParams.buidOrderId(orderId), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("工人同意平台反馈 " + res);
                if (object.optInt("code") == 0) {
                    dataFeedback.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 拒绝平台反馈
     */
    public void refuseFeedback(String orderId, String remark) {
        // Sends the order id and a remark. The success path matches agreeFeedback, so the observer
        // sees the same true either way.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.REFUSEFEEDBACK), UrlParams.buildRefuseFeedback(orderId, remark), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("拒绝平台反馈 " + res);
                if (object.optInt("code") == 0) {
                    dataFeedback.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 获取平台反馈详情
     */
    public void getFeedbackInfo(String orderId) {
        // Uses the same buidOrderId parameters as agreeFeedback but a different endpoint, and
        // parses the whole reply as FeedbackInfo.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.FEEDBACKINFO), UrlParams.buidOrderId(orderId), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("平台反馈详情 " + res);
                if (object.optInt("code") == 0) {
                    FeedbackInfo bean = JsonUtils.parse(object.toString(), FeedbackInfo.class);
                    dataFeedbackInfo.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }

    /**
     * 申诉
     */
    public void commitCoplaint(String content, String appealPicture, String complainId) {
        // Sends the appeal text, picture value and complaint id through buildCommit. Success
        // reuses orderChange, like the other order actions.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.WORKERAPPEAL), UrlParams.buildCommit(content, appealPicture, complainId), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("申诉上传结果 " + res);
                if (object.optInt("code") == 0) {
                    orderChange.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 获取投诉信息
     */
    public void getComplaint(String orderId, int complaintType) {
        // Requests the complaint for one order and complaint type via buildComplaint. The parsed
        // ComplainInfo replaces any earlier one.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.GETORDERCOMPLAIN), UrlParams.buildComplaint(orderId, complaintType), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("获取工单投诉信息 " + res);
                if (object.optInt("code") == 0) {
                    ComplainInfo bean = JsonUtils.parse(object.toString(), ComplainInfo.class);
                    dataComplain.setValue(bean);
                } else {
                    // On a non-zero code the slot is set to null before the error is reported, so
                    // no complaint from an earlier call stays visible. A transport failure does
                    // not clear it.
                    dataComplain.setValue(null);
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 变更维修工单
     */
    public void loadOrderChange(String orderId, String changeDetail) {
        // Sends an order id and a change description. Success only posts true on orderChange.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.CHANGEORDER), UrlParams.buildOrderChange(orderId, changeDetail), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("变更维修工单 " + res);
                if (object.optInt("code") == 0) {
                    orderChange.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 结束维修订单
     */
    public void endWeixiuOrder(String orderId, String endReason) {
        // Ends a repair order with a reason. Success is reported on orderCancel, the same slot
        // cancelOrder uses.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.ENDWEIXIU), UrlParams.buildEnd(orderId, endReason), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("结束维修工单 " + res);
                if (object.optInt("code") == 0) {
                    orderCancel.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }



    /**
     * 获取工单成果信息
     *
     * @param orderId //工单id
     *                orderType //工单类型：1：维修工单；2：安装工单；3：测绘工单
     */
    public void getResult(int orderId, int orderType) {
        // Both ids go through buildResult. orderType is checked again in the callback: 1 yields
        // WeiXiuInfo in weixiuInfo, 2 InstallOrderInfo in dataInstallInfo, and 3 OrderMeasureInfo
        // in orderMeasure. Any other value posts nothing even on success.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.GETRESULT), UrlParams.buildResult(orderId, orderType), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("查看成果信息 " + res);
                if (object.optInt("code") == 0) {
                    switch (orderType) {
                        case 1:
                            WeiXiuInfo bean1 = JsonUtils.parse(object.toString(), WeiXiuInfo.class);
                            weixiuInfo.setValue(bean1);
                            break;
                        case 2:
                            InstallOrderInfo bean2 = JsonUtils.parse(object.toString(), InstallOrderInfo.class);
                            dataInstallInfo.setValue(bean2);
                            break;
                        case 3:
                            OrderMeasureInfo bean3 = JsonUtils.parse(object.toString(), OrderMeasureInfo.class);
                            orderMeasure.setValue(bean3);
                            break;
                    }

                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 测量订单信息
     *
     * @param orderId //工单id
     */
    public void getMeasureInfo(int orderId) {
        // Fetches measurement detail with an int id. Success writes orderMeasure, the same slot
        // getResult fills for orderType 3.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.MEASUREORDERINFO), UrlParams.buildMeasureInfo(orderId), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("测量详情 " + res);
                if (object.optInt("code") == 0) {
                    OrderMeasureInfo bean = JsonUtils.parse(object.toString(), OrderMeasureInfo.class);
                    orderMeasure.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }

    /**
     * 上传结果
     *
     * @param content        //结果描述
     * @param orderId        //工单id
     * @param orderType      //工单类型：测量、安装、维修
     * @param resultsPicture //结果图片
     */
    public void uploadResut(String content, int orderId, String orderType, String resultsPicture) {
        // Unlike getResult, orderType is a String here and is not used in the callback. Success
        // only posts true on orderUpResult.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.UPLOADRESULT),
                UrlParams.buildUpResult(content, orderId, orderType, resultsPicture), new ResultListener() {
                    @Override
                    public void onFailure(String errorMessage) {
                        setError(errorMessage);
                    }

                    @Override
                    public void onSuccess(String res) {
                        JSONObject object = JsonUtils.pareJsonObject(res);
                        AppLog.e("上传结果 " + res);
                        if (object.optInt("code") == 0) {
                            orderUpResult.setValue(true);
                        } else {
                            setError(object.optString("msg"));
                        }
                    }
                });
    }


    /**
     * 获取维修工单
     */
    public void getMaintainList(int orderId) {
        // Looks up repair work for an order id through buildMaintain and parses the whole reply as
        // MaintainBean.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.GETWEIXIULIST), UrlParams.buildMaintain(orderId), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("获取维修工单 " + res);
                if (object.optInt("code") == 0) {
                    MaintainBean bean = JsonUtils.parse(object.toString(), MaintainBean.class);
                    dataMaintain.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }

    /**
     * 获取维修订单详情
     */
    public void getOrderMaintainInfo(int orderId) {
        // Fetches repair order detail with buildMaintainInfo. Success writes weixiuInfo, which
        // getResult also fills for orderType 1.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.GETWEIXIUINFO), UrlParams.buildMaintainInfo(orderId), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("获取维修订单详情 " + res);
                if (object.optInt("code") == 0) {
                    WeiXiuInfo bean = JsonUtils.parse(object.toString(), WeiXiuInfo.class);
                    weixiuInfo.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 获取安装订单详情
     */
    public void getOrderInstallInfo(int orderId) {
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.INSTALLORDERINFO), UrlParams.buildInstall(orderId), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("获取安装工单详情 " + res);
                if (object.optInt("code") == 0) {
                    // Parses the raw reply text rather than object.toString() as the other
                    // handlers do. Both carry the same JSON content, though key order and spacing
                    // may differ.
                    InstallOrderInfo bean = JsonUtils.parse(res, InstallOrderInfo.class);
                    dataInstallInfo.setValue(bean);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }


    /**
     * 意见反馈
     */
    public void upFeedback(String content, String picture) {
        // Submits feedback text and a picture value. Success posts true on dataFeedback alongside
        // the two platform-feedback actions.
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.FEEDBACK), UrlParams.buildFeedback(content, picture), new ResultListener() {
            @Override
            public void onFailure(String errorMessage) {
                setError(errorMessage);
            }

            @Override
            public void onSuccess(String res) {
                JSONObject object = JsonUtils.pareJsonObject(res);
                AppLog.e("意见反馈 " + res);
                if (object.optInt("code") == 0) {
                    dataFeedback.setValue(true);
                } else {
                    setError(object.optString("msg"));
                }
            }
        });
    }

    /**
     * Fetches a text by code and posts its data.content into dataContent. Failures and non-zero
     * codes are not passed to setError and leave dataContent unchanged.
     */
    public void getProtocol(String code) {
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.GETCONTENT), UrlParams.buildProtocol(code), new ResultListener() {

            @Override
            public void onSuccess(String result) {
                JSONObject object = JsonUtils.pareJsonObject(result);
                AppLog.e("协议 " + object);
                if (object.optInt("code") == 0) {
                    // Expects data to be a JSON object. optString gives "" when content is
                    // missing, and that empty text is still posted.
                    String content = object.optJSONObject("data").optString("content");
                    dataContent.setValue(content);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Same request as getProtocol, but the whole reply is parsed as ProtolBean into
     * dataProtolBean, so the observer gets every field instead of only the content text.
     */
    public void getProtocols(String code) {
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.GETCONTENT), UrlParams.buildProtocol(code), new ResultListener() {

            @Override
            public void onSuccess(String result) {
                JSONObject object = JsonUtils.pareJsonObject(result);
                AppLog.e("协议 " + object);
                if (object.optInt("code") == 0) {
                    ProtolBean bean = JsonUtils.parse(object.toString(), ProtolBean.class);
                    dataProtolBean.setValue(bean);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Identical request to getProtocol. Only the destination differs, dataContent1, so a second
     * document loaded on the same model does not replace the first.
     */
    public void getProtocol1(String code) {
        OkHttp3Utils.sendPostRequest(UrlUtils.getUrlType(UrlUtils.UrlType.GETCONTENT), UrlParams.buildProtocol(code), new ResultListener() {

            @Override
            public void onSuccess(String result) {
                JSONObject object = JsonUtils.pareJsonObject(result);
                AppLog.e("协议 " + object);
                if (object.optInt("code") == 0) {
                    String content = object.optJSONObject("data").optString("content");
                    dataContent1.setValue(content);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }


    /**
     * 失败处理
     */
    public interface OnErrorListener {
        /**
         * Receives either the transport message from ResultListener.onFailure or the server's msg
         * text. It is called on the same thread as the callback that failed.
         */
        void onError(String msg);
    }

    /**
     * Holds at most one listener per model. It is package-private, so classes in this package can
     * also set it directly. While it is null, errors are discarded.
     */
    OnErrorListener listener;

    /**
     * Replaces any earlier listener. Passing null stops error delivery.
     */
    public void setOnErrorListener(OnErrorListener listener) {
        this.listener = listener;
    }

    /**
     * Every request method routes its failures here except getProtocol, getProtocols and
     * getProtocol1, whose failure and error paths never call it.
     */
    private void setError(String msg) {
        if (listener != null) {
            listener.onError(msg);
        }
    }

}
