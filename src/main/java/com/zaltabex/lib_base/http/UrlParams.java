/*
 * Builds the form-parameter maps for this package's HTTP calls, one static builder per request.
 * Each call returns a new HashMap whose values are strings, and ints become text by concatenation
 * with an empty string. Many builders add the signed-in worker's id from
 * ConstantUtils.getUserId(). Builders that need position add the longitude and latitude last saved
 * in SharedPreferencesHelper under lng_loc and lat_loc. Several pass the finished map to AppLog.e,
 * which writes it only in debug mode.
 */
package com.zaltabex.lib_base.http;

import android.text.TextUtils;

import com.zaltabex.lib_base.BaseApplication;
import com.zaltabex.lib_base.utils.ConstantUtils;
import com.zaltabex.lib_base.utils.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.Map;

public class UrlParams {

    /**
     * Both values go in as given, with no null or empty check. buildRegister and buildForgetPass
     * send the same two keys.
     */
    public static Map<String, String> buildLogin(String phoneNumber, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        params.put("password", password);
        AppLog.e("登陆  " + params.toString());
        return params;
    }

    /**
     * Only the phone number is sent, unchecked.
     */
    public static Map<String, String> buildSend(String phoneNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        return params;
    }

    public static Map<String, String> buildRegister(String phoneNumber, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        params.put("password", password);

        return params;
    }

    /**
     * Paged order-hall query. The page size is fixed at 15 and the page number becomes text, so
     * page 2 is sent as "2". type and orderType pass through unchanged.
     */
    public static Map<String, String> buildHallOrder(int pageNum, String type,String orderType) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        params.put("type", type);
        params.put("orderType", orderType);
        // Position is the last pair saved under lng_loc and lat_loc, read fresh on each call, not
        // a live location fix.
        params.put("workerLongitude", SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString("lng_loc"));
        params.put("workerLatitude", SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString("lat_loc"));
        params.put("pageSize", "15");
        params.put("pageNum", "" + pageNum);
        AppLog.e("订单大厅 " + params.toString());
        return params;
    }

    /**
     * The map is never empty: it holds one id key with an empty string value.
     */
    public static Map<String, String> buildNull() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "");
        return params;
    }

    /**
     * Pairs the given name and id number with the current worker id; idcard is sent under
     * idNumber.
     */
    public static Map<String, String> buildRenz(String name, String idcard) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("workerId", ConstantUtils.getUserId());
        params.put("idNumber", idcard);
        return params;
    }

    /**
     * "" + status turns a null status into the text null, whereas buildWeiXiu and buildWeiXiuAll
     * store null as is. Otherwise the three build the same keys.
     */
    public static Map<String, String> buildWeiXius(int pageNum, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        params.put("status", "" + status);
        params.put("workerLongitude", SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString("lng_loc"));
        params.put("workerLatitude", SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString("lat_loc"));
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "15");
        AppLog.e("订单参数 " + params.toString());
        return params;
    }

    /**
     * Same keys, page size and position as buildWeiXius, with status stored unchanged.
     */
    public static Map<String, String> buildWeiXiu(int pageNum, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        params.put("status", status);
        params.put("workerLongitude", SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString("lng_loc"));
        params.put("workerLatitude", SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString("lat_loc"));
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "15");
        AppLog.e("订单参数 " + params.toString());
        return params;
    }

    /**
     * Body is identical to buildWeiXiu.
     */
    public static Map<String, String> buildWeiXiuAll(int pageNum, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        params.put("status", status);
        params.put("workerLongitude", SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString("lng_loc"));
        params.put("workerLatitude", SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString("lat_loc"));
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "15");
        AppLog.e("订单参数 " + params.toString());
        return params;
    }

    /**
     * Each of the three order ids is added only when non-empty, so a caller fills the one it has.
     * For example, ("", "12", null, r) yields installOrderId 12, rejectOrderReason r and workerId.
     * If all three are empty, no order key is sent, while the reason is added even when null.
     */
    public static Map<String, String> buildRefuse(String maintainOrderId, String installOrderId, String measureOrderId, String rejectReason) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(installOrderId))
            params.put("installOrderId", installOrderId);
        if (!TextUtils.isEmpty(maintainOrderId))
            params.put("maintainOrderId", maintainOrderId);
        if (!TextUtils.isEmpty(measureOrderId))
            params.put("measureOrderId", measureOrderId);
        params.put("rejectOrderReason", rejectReason);
        params.put("workerId", ConstantUtils.getUserId());
        return params;
    }

    /**
     * Uses the same empty-id filtering as buildRefuse but carries no reason key.
     */
    public static Map<String, String> buildReceive(String maintainOrderId, String installOrderId, String measureOrderId) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(installOrderId))
            params.put("installOrderId", installOrderId);
        if (!TextUtils.isEmpty(maintainOrderId))
            params.put("maintainOrderId", maintainOrderId);
        if (!TextUtils.isEmpty(measureOrderId))
            params.put("measureOrderId", measureOrderId);
        params.put("workerId", ConstantUtils.getUserId());
        AppLog.e("抢单 " + params.toString());
        return params;
    }

    /**
     * Same filtering again; here the reason goes under reason, not rejectOrderReason as in
     * buildRefuse.
     */
    public static Map<String, String> buildCancel(String maintainOrderId, String installOrderId, String measureOrderId, String reason) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(installOrderId))
            params.put("installOrderId", installOrderId);
        if (!TextUtils.isEmpty(maintainOrderId))
            params.put("maintainOrderId", maintainOrderId);
        if (!TextUtils.isEmpty(measureOrderId))
            params.put("measureOrderId", measureOrderId);
        params.put("reason", reason);
        params.put("workerId", ConstantUtils.getUserId());
        AppLog.e("抢单 " + params.toString());
        return params;
    }

    /**
     * Holds only the worker id; buildDel builds the same map.
     */
    public static Map<String, String> builduserId() {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        return params;
    }

    /**
     * Note the argument order: new password first, phone second, the reverse of buildLogin, though
     * the keys match.
     */
    public static Map<String, String> buildForgetPass(String newpass, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);
        params.put("password", newpass);
        return params;

    }

    public static Map<String, String> buildDel() {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        return params;
    }

    /**
     * Balance history page; as elsewhere, pageSize is fixed at 15.
     */
    public static Map<String, String> buildBalance(int pageNum) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "15");
        return params;
    }

    /**
     * The certificate type id is sent under typeId; the picture value goes in as given.
     */
    public static Map<String, String> buildCer(String certificateTypeId, String certificatePicture) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        params.put("typeId", certificateTypeId);
        params.put("certificatePicture", certificatePicture);
        return params;
    }

    /**
     * type is sent as text, so 1 becomes "1"; money is the caller's string, unparsed.
     */
    public static Map<String, String> buildWithDraw(String money, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        params.put("type", "" + type);
        params.put("money", money);
        AppLog.e("提现 " + params.toString());
        return params;
    }

    /**
     * Note the mapping: bankName goes to "bank".
     */
    public static Map<String, String> buildUpInfo(String bankName, String bankCardNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        params.put("bank", bankName);
        params.put("bankCardNumber", bankCardNumber);
        AppLog.e("绑定 " + params.toString());
        return params;
    }

    /**
     * The int type is sent as text under payMethod.
     */
    public static Map<String, String> buildPay(String name, String idNumber, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        params.put("name", name);
        params.put("idNumber", idNumber);
        params.put("payMethod", "" + type);
        AppLog.e("支付 " + params.toString());
        return params;
    }

    /**
     * workerId is always sent, and every other field goes in only when non-empty. So passing just
     * an address yields a map with workerId and address only. userPhone maps to phoneNumber and
     * contactPhone to emergencyContactTel; contactPhone comes first in the arguments.
     */
    public static Map<String, String> buidUp(String address, String longitude, String latitude, String contactPhone, String userPhone) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        if (!TextUtils.isEmpty(address))
            params.put("address", address);
        if (!TextUtils.isEmpty(longitude))
            params.put("longitude", longitude);
        if (!TextUtils.isEmpty(latitude))
            params.put("latitude", latitude);
        if (!TextUtils.isEmpty(userPhone))
            params.put("phoneNumber", userPhone);
        if (!TextUtils.isEmpty(contactPhone))
            params.put("emergencyContactTel", contactPhone);
        AppLog.e("更新 " + params.toString());
        return params;
    }

    /**
     * The id is always sent as measureOrderId, with no type choice.
     */
    public static Map<String, String> buidOrderId(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        params.put("measureOrderId", orderId);
        return params;
    }

    /**
     * Same id key as buidOrderId, plus the text under reason.
     */
    public static Map<String, String> buildRefuseFeedback(String orderId, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        params.put("measureOrderId", orderId);
        params.put("reason", content);

        return params;
    }


    /**
     * content and url go under appealContent and appealPicture; complainId passes through
     * unchanged.
     */
    public static Map<String, String> buildCommit(String content, String url, String complainId) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        params.put("complainId", complainId);
        params.put("appealContent", content);
        params.put("appealPicture", url);
        return params;
    }

    /**
     * type picks the id key: 1 gives maintainOrderId, 2 installOrderId, 3 measureOrderId. For
     * example, ("7", 2) gives installOrderId 7. Any other type leaves only workerId.
     */
    public static Map<String, String> buildComplaint(String orderId, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        if (type == 1) {
            params.put("maintainOrderId", orderId);
        } else if (type == 2) {
            params.put("installOrderId", orderId);
        } else if (type == 3) {
            params.put("measureOrderId", orderId);
        }
        AppLog.e("投诉信息 " + params.toString());
        return params;
    }


    /**
     * The id always goes under maintainOrderId, and changeDetail is sent verbatim under
     * detailList, in whatever form the caller encoded it.
     */
    public static Map<String, String> buildOrderChange(String orderId,String changeDetail) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        params.put("maintainOrderId", orderId);
        params.put("detailList", changeDetail);
        AppLog.e("变更工单 " + params.toString());
        return params;
    }

    /**
     * Also fixed to maintainOrderId, with the reason under endOrderReason.
     */
    public static Map<String, String> buildEnd(String orderId,String endReason) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        params.put("maintainOrderId", orderId);
        params.put("endOrderReason", endReason);

        AppLog.e("结束订单 " + params.toString());
        return params;
    }

    /**
     * Same 1/2/3 key choice as buildComplaint, but the int id is turned into text, so 42 becomes
     * "42".
     */
    public static Map<String, String> buildResult(int orderId,int type) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        if(type==1){
            params.put("maintainOrderId", orderId+"");
        }else if(type == 2){
            params.put("installOrderId", orderId+"");
        }else if(type == 3){
            params.put("measureOrderId", orderId+"");
        }
        AppLog.e("查看结果 " + params.toString());
        return params;
    }

    /**
     * Carries position and the measure order id but no worker id.
     */
    public static Map<String, String> buildMeasureInfo(int orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("workerLongitude", SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString("lng_loc"));
        params.put("workerLatitude", SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString("lat_loc"));
        params.put("measureOrderId", orderId+"");
        return params;
    }

    /**
     * type is matched against the labels "测量", "安装" and "维修", which select measureOrderId,
     * installOrderId and maintainOrderId. Any other label adds no id key, and a null type throws
     * NullPointerException at the switch. Description and picture are added in every case.
     */
    public static Map<String, String> buildUpResult(String content, int orderId, String type, String resultsPicture) {
        Map<String, String> params = new HashMap<>();
        params.put("workerId", ConstantUtils.getUserId());
        switch (type) {
            case "测量":
                params.put("measureOrderId", orderId+"");
                break;
            case "安装":
                params.put("installOrderId", orderId+"");
                break;
            case "维修":
                params.put("maintainOrderId", orderId+"");
                break;
        }
        params.put("resultsDescription", content);
        params.put("resultsPicture", resultsPicture);
        AppLog.e("上传结果 " + params.toString());
        return params;
    }

    /**
     * Only the maintain order id, with no worker id or position.
     */
    public static Map<String, String> buildMaintain(int orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("maintainOrderId", orderId+"");
        return params;
    }

    /**
     * Same shape as buildMeasureInfo and buildInstall, keyed by maintainOrderId.
     */
    public static Map<String, String> buildMaintainInfo(int orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("workerLongitude", SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString("lng_loc"));
        params.put("workerLatitude", SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString("lat_loc"));
        params.put("maintainOrderId", ""+orderId);
        return params;
    }

    /**
     * Only the int type, as text.
     */
    public static Map<String, String> buildReason(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type+"");
        return params;
    }

    public static Map<String, String> buildInstall(int orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("workerLongitude", SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString("lng_loc"));
        params.put("workerLatitude", SharedPreferencesHelper.getInstance(BaseApplication.getApplication()).getString("lat_loc"));
        params.put("installOrderId", orderId+"");
        return params;
    }

    /**
     * The user id goes under objectId rather than workerId, type is fixed at "2", and picture is
     * left out when empty.
     */
    public static Map<String, String> buildFeedback(String content, String picture) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        if (!TextUtils.isEmpty(picture))
            params.put("picture", picture);
        params.put("objectId", ConstantUtils.getUserId());
        params.put("type", "2");
        return params;
    }

    /**
     * The id passes through unchanged under the same key name.
     */
    public static Map<String, String> buildProtocol(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return params;
    }

    /**
     * The id is sent under parentId.
     */
    public static Map<String, String> buildMainList(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", id);
        return params;
    }

}
