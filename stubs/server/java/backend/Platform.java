// Stand-in for the platform's backend server: the state it holds and the answers of its "api/"
// endpoints, as the worker app calls them.

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

/**
 * The endpoints, each taking the request's form fields and giving the whole answer:
 * {"code": 0, "msg": ..., "data": ...}, or a non-zero code with the reason in msg. Everything shown
 * comes from the data tree (orders, customers, workers, contents...); the code only sets the fields
 * that a call changes, such as status, workerId, reasons and times.
 */
class Platform {

    private static final String OK = "操作成功";
    /** The msg on which the app logs the worker out (BaseActivity.onError). */
    private static final String ACCOUNT = "账号异常！";
    /** Content ids read here: 7 is the deposit (status 1 = required), 12 the withdrawal fee in %. */
    private static final String DEPOSIT = "7";
    private static final String FEE = "12";

    /**
     * The three order kinds, with the statuses this server moves orders between. The app's
     * values: repair 4 assigned / 5,6,7 in progress / 8,9,10,13 finished (OrderDaiFragment,
     * OrderDaiwanFragment, OrderSuccessFragment, WeixiuChangeActivity: 6 change awaiting
     * confirmation, 7 confirmed, OrderWeiSuccessActivity: 13 ended without a result); install
     * 2..6 (MyWorkOrderActivity); measure 1 assigned, 2 to measure, 3 to check, 4,5,6 to finish,
     * 7 finished, 5 awaiting the worker's answer to a feedback (MeasureFragment, AdapterMeasure,
     * MeasureFeedbackActivity). The hall status sits below each kind's first worker status.
     */
    enum Kind {
        MAINTAIN("1", "maintainOrderId", "maintainOrders", "maintainTime", "amount", 3, 4, 5, 8, 5, 6, 7),
        INSTALL("2", "installOrderId", "installOrders", "installTime", "amount", 1, 2, 3, 4, 3),
        MEASURE("3", "measureOrderId", "measureOrders", "measureTime", "noCadPrice", 0, 1, 2, 3, 2);

        final String type;
        final String idKey;
        final String list;
        final String resultTime;
        final String price;
        final int hall;
        final int assigned;
        final int accepted;
        final int done;
        final Set<Integer> working = new HashSet<>();

        Kind(String type, String idKey, String list, String resultTime, String price,
             int hall, int assigned, int accepted, int done, Integer... working) {
            this.type = type;
            this.idKey = idKey;
            this.list = list;
            this.resultTime = resultTime;
            this.price = price;
            this.hall = hall;
            this.assigned = assigned;
            this.accepted = accepted;
            this.done = done;
            this.working.addAll(Arrays.asList(working));
        }
    }

    /** Repair: a change waits for confirmation; ending without a result. */
    private static final int MAINTAIN_CHANGED = 6;
    private static final int MAINTAIN_ENDED = 13;
    /** Measure: feedback awaiting the worker, refused (back to the platform), agreed (finished). */
    private static final int MEASURE_FEEDBACK = 5;
    private static final int MEASURE_REFUSED = 6;
    private static final int MEASURE_FINISHED = 7;

    /** A call that cannot be served; its message becomes msg. */
    static class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    private final JsonObject data;
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
    /** The last verification code sent to each phone number. */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    Platform(JsonObject data) {
        this.data = data;
        routes.put("api/user/sendVerificationCode", this::sendVerificationCode);
        routes.put("api/worker/login", this::login);
        routes.put("api/worker/register", this::register);
        routes.put("api/worker/forgetPassword", this::forgetPassword);
        routes.put("api/worker/getWorkerDetail", p -> success(view(worker(p))));
        routes.put("api/worker/updateWorkerInfo", this::updateWorkerInfo);
        routes.put("api/worker/authenticate", this::authenticate);
        routes.put("api/worker/authenticatePay", this::authenticatePay);
        routes.put("api/worker/deleteWorker", this::deleteWorker);

        routes.put("api/worker/listOrder", this::listOrder);
        routes.put("api/worker/listWorkerMaintainOrder", p -> listWorkerOrder(Kind.MAINTAIN, p));
        routes.put("api/worker/listWorkerInstallOrder", p -> listWorkerOrder(Kind.INSTALL, p));
        routes.put("api/worker/listWorkerMeasureOrder", p -> listWorkerOrder(Kind.MEASURE, p));
        routes.put("api/worker/getMaintainOrderDetail", p -> success(show(order(Kind.MAINTAIN, p), p)));
        routes.put("api/user/getInstallOrderDetail", p -> success(show(order(Kind.INSTALL, p), p)));
        routes.put("api/worker/getMeasureOrderDetail", p -> success(show(order(Kind.MEASURE, p), p)));
        routes.put("api/worker/listOrderDetail", this::listOrderDetail);
        routes.put("api/worker/vieOrder", this::vieOrder);
        routes.put("api/worker/acceptOrder", this::acceptOrder);
        routes.put("api/worker/rejectOrder", this::rejectOrder);
        routes.put("api/worker/cancelOrder", this::cancelOrder);
        routes.put("api/worker/uploadResults", this::uploadResults);
        routes.put("api/worker/getResults", this::getResults);
        routes.put("api/worker/changeMaintainOrder", this::changeMaintainOrder);
        routes.put("api/worker/endMaintainOrder", this::endMaintainOrder);

        routes.put("api/worker/getFeedback", p -> success(show(owned(Kind.MEASURE, p), p)));
        routes.put("api/worker/agreeFeedback", p -> answerFeedback(p, MEASURE_FINISHED, null));
        routes.put("api/worker/rejectFeedback", p -> answerFeedback(p, MEASURE_REFUSED, p.get("reason")));
        routes.put("api/worker/getOrderComplain", this::getOrderComplain);
        routes.put("api/worker/appeal", this::appeal);

        routes.put("api/worker/listBalanceDetail", this::listBalanceDetail);
        routes.put("api/worker/withdraw", this::withdraw);
        routes.put("api/worker/listCertificateType", p -> success(list("certificateTypes")));
        routes.put("api/worker/certificate", this::certificate);
        routes.put("api/worker/listWorkerCertificate", p -> success(filter("workerCertificates", "workerId", id(worker(p)))));

        routes.put("api/worker/listWorkerCarousel", p -> success(list("banners")));
        routes.put("api/user/listReason", p -> success(filter("reasons", "type", p.get("type"))));
        routes.put("api/user/listMaintainType", p -> success(types("maintainTypes", p)));
        routes.put("api/user/listInstallType", p -> success(types("installTypes", p)));
        routes.put("api/user/selectCrContentById", p -> success(content(p.get("id"))));
        routes.put("api/user/feedback", this::feedback);
    }

    JsonObject data() {
        return data;
    }

    /** The answer for an "api/..." path, or null when there is no such endpoint. */
    JsonObject call(String path, Map<String, String> params) {
        Function<Map<String, String>, JsonObject> route = routes.get(path);
        if (route == null) {
            return null;
        }
        try {
            return route.apply(params);
        } catch (Refusal e) {
            return refusal(e.getMessage());
        }
    }

    static JsonObject success(JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", OK);
        if (value != null) {
            answer.add("data", value);
        }
        return answer;
    }

    static JsonObject refusal(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("msg", msg);
        return answer;
    }

    /**
     * The AMap geocode answer for an address: the first place whose formatted_address equals it,
     * contains it or is contained in it; status "1" with no geocodes when none matches, and
     * status "0" for no address.
     */
    JsonObject geocode(String address) {
        JsonObject answer = new JsonObject();
        if (address != null && !address.isEmpty()) {
            JsonArray geocodes = new JsonArray();
            for (JsonElement e : list("places")) {
                String name = str(e.getAsJsonObject(), "formatted_address");
                if (!name.isEmpty() && (name.contains(address) || address.contains(name))) {
                    geocodes.add(e.deepCopy());
                    break;
                }
            }
            answer.addProperty("status", "1");
            answer.addProperty("info", "OK");
            answer.addProperty("count", String.valueOf(geocodes.size()));
            answer.add("geocodes", geocodes);
            return answer;
        }
        answer.addProperty("status", "0");
        answer.addProperty("info", "INVALID_PARAMS");
        answer.addProperty("count", "0");
        return answer;
    }

    // ---- workers -------------------------------------------------------------------------

    private JsonObject sendVerificationCode(Map<String, String> p) {
        String phone = need(p, "phoneNumber", "请输入手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return success(new JsonPrimitive(code));
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject worker = find("workers", "phoneNumber", need(p, "phoneNumber", "请输入手机号"));
        if (worker == null) {
            throw new Refusal("该手机号未注册");
        }
        if (disabled(worker)) {
            throw new Refusal(ACCOUNT);
        }
        if (!str(worker, "password").equals(p.get("password"))) {
            throw new Refusal("密码错误");
        }
        return success(view(worker));
    }

    /** A new worker is a copy of the data's "newWorker" with the phone number and password. */
    private JsonObject register(Map<String, String> p) {
        String phone = need(p, "phoneNumber", "请输入手机号");
        String password = need(p, "password", "请输入密码");
        if (find("workers", "phoneNumber", phone) != null) {
            throw new Refusal("该手机号已注册");
        }
        useCode(phone);
        JsonObject worker = data.has("newWorker") ? data.getAsJsonObject("newWorker").deepCopy() : new JsonObject();
        worker.addProperty("id", nextId("workers"));
        worker.addProperty("phoneNumber", phone);
        worker.addProperty("password", password);
        worker.addProperty("createTime", now());
        list("workers").add(worker);
        return success(null);
    }

    private JsonObject forgetPassword(Map<String, String> p) {
        String phone = need(p, "phoneNumber", "请输入手机号");
        String password = need(p, "password", "请输入密码");
        JsonObject worker = find("workers", "phoneNumber", phone);
        if (worker == null) {
            throw new Refusal("该手机号未注册");
        }
        useCode(phone);
        worker.addProperty("password", password);
        return success(null);
    }

    /** Registering and resetting a password need a code sent to that number first. */
    private void useCode(String phone) {
        if (codes.remove(phone) == null) {
            throw new Refusal("请先获取验证码");
        }
    }

    /** Copies every field sent (only the non-empty ones are sent) onto the worker. */
    private JsonObject updateWorkerInfo(Map<String, String> p) {
        JsonObject worker = worker(p);
        String phone = p.get("phoneNumber");
        if (phone != null) {
            JsonObject other = find("workers", "phoneNumber", phone);
            if (other != null && other != worker) {
                throw new Refusal("该手机号已注册");
            }
        }
        for (Map.Entry<String, String> field : p.entrySet()) {
            if (!field.getKey().equals("workerId")) {
                worker.addProperty(field.getKey(), field.getValue());
            }
        }
        return success(null);
    }

    /**
     * Records the name and id number and marks the worker authenticated. data is the deposit to
     * pay when content 7 asks for one and none is held, else empty.
     */
    private JsonObject authenticate(Map<String, String> p) {
        JsonObject worker = worker(p);
        worker.addProperty("name", need(p, "name", "请输入姓名"));
        worker.addProperty("idNumber", need(p, "idNumber", "请输入身份证号"));
        worker.addProperty("authenticationStatus", 1);
        JsonObject deposit = content(DEPOSIT);
        boolean pay = num(deposit, "status") == 1 && str(worker, "deposit").isEmpty();
        return success(new JsonPrimitive(pay ? str(deposit, "content") : ""));
    }

    /**
     * Makes a payment order for the deposit and answers it as orderString next to code: a string
     * for payMethod 2 (Alipay), an object for the others (WeChat). The payment stays unpaid.
     */
    private JsonObject authenticatePay(Map<String, String> p) {
        JsonObject worker = worker(p);
        JsonObject deposit = content(DEPOSIT);
        if (num(deposit, "status") != 1) {
            throw new Refusal("无需缴纳保证金");
        }
        String amount = str(deposit, "content");
        String method = p.getOrDefault("payMethod", "");
        String orderNo = "PAY" + System.currentTimeMillis() + id(worker);
        JsonObject payment = new JsonObject();
        payment.addProperty("orderNo", orderNo);
        payment.addProperty("workerId", id(worker));
        payment.addProperty("amount", amount);
        payment.addProperty("payMethod", method);
        payment.addProperty("paid", false);
        payment.addProperty("createTime", now());
        list("payments").add(payment);
        JsonObject answer = success(null);
        if (method.equals("2")) {
            answer.addProperty("orderString", "out_trade_no=" + orderNo + "&total_amount=" + amount + "&subject=deposit");
        } else {
            JsonObject order = new JsonObject();
            order.addProperty("appid", "stand-in");
            order.addProperty("partnerid", "stand-in");
            order.addProperty("prepayid", orderNo);
            order.addProperty("package", "Sign=WXPay");
            order.addProperty("noncestr", Long.toHexString(random.nextLong()));
            order.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            order.addProperty("sign", "unsigned");
            answer.add("orderString", order);
        }
        return answer;
    }

    private JsonObject deleteWorker(Map<String, String> p) {
        list("workers").remove(worker(p));
        return success(null);
    }

    /** The worker named by workerId; a missing or disabled one gets the forced-logout msg. */
    private JsonObject worker(Map<String, String> p) {
        JsonObject worker = find("workers", "id", p.get("workerId"));
        if (worker == null || disabled(worker)) {
            throw new Refusal(ACCOUNT);
        }
        return worker;
    }

    /** A worker whose status is 1 is disabled. */
    private static boolean disabled(JsonObject worker) {
        return str(worker, "status").equals("1");
    }

    /** The worker as answered: everything but the password. */
    private static JsonObject view(JsonObject worker) {
        JsonObject copy = worker.deepCopy();
        copy.remove("password");
        return copy;
    }

    // ---- orders --------------------------------------------------------------------------

    /**
     * The hall: unassigned orders of the kind given by type (1 repair, 2 install, 3 measure),
     * sorted by orderType as HomeFragment's distance and price dialogs send it (1 nearest first,
     * 2 farthest first, 3 dearest first, 4 cheapest first, anything else as stored), paged.
     */
    private JsonObject listOrder(Map<String, String> p) {
        worker(p);
        Kind kind = kindOfType(p.get("type"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list(kind.list)) {
            JsonObject order = e.getAsJsonObject();
            if (num(order, "status") == kind.hall && str(order, "workerId").isEmpty()) {
                rows.add(show(order, p));
            }
        }
        Comparator<JsonObject> byDistance = Comparator.comparingDouble(o -> dbl(o, "distance"));
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(o -> dbl(o, kind.price));
        switch (p.getOrDefault("orderType", "")) {
            case "1":
                rows.sort(byDistance);
                break;
            case "2":
                rows.sort(byDistance.reversed());
                break;
            case "3":
                rows.sort(byPrice.reversed());
                break;
            case "4":
                rows.sort(byPrice);
                break;
        }
        return success(page(rows, p));
    }

    /** The worker's orders of a kind whose status is in the comma list sent (all when none). */
    private JsonObject listWorkerOrder(Kind kind, Map<String, String> p) {
        String workerId = id(worker(p));
        Set<String> statuses = new HashSet<>();
        for (String s : p.getOrDefault("status", "").split(",")) {
            if (!s.trim().isEmpty() && !s.trim().equals("null")) {
                statuses.add(s.trim());
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list(kind.list)) {
            JsonObject order = e.getAsJsonObject();
            if (str(order, "workerId").equals(workerId) && (statuses.isEmpty() || statuses.contains(str(order, "status")))) {
                rows.add(show(order, p));
            }
        }
        return success(page(rows, p));
    }

    /** The repair items of a repair order, for a change. */
    private JsonObject listOrderDetail(Map<String, String> p) {
        JsonObject order = order(Kind.MAINTAIN, p);
        return success(order.has("detailList") ? order.get("detailList").deepCopy() : new JsonArray());
    }

    /** Grabbing from the hall assigns the order to the worker, already accepted. */
    private JsonObject vieOrder(Map<String, String> p) {
        JsonObject worker = worker(p);
        if (num(worker, "authenticationStatus") != 1) {
            throw new Refusal("请先完成实名认证");
        }
        Kind kind = kindOf(p);
        JsonObject order = order(kind, p);
        if (num(order, "status") != kind.hall || !str(order, "workerId").isEmpty()) {
            throw new Refusal("该订单已被接");
        }
        order.addProperty("workerId", num(worker, "id"));
        order.addProperty("status", kind.accepted);
        order.addProperty("acceptOrderTime", now());
        return success(null);
    }

    /** Accepting an order the platform assigned to the worker. */
    private JsonObject acceptOrder(Map<String, String> p) {
        Kind kind = kindOf(p);
        JsonObject order = owned(kind, p, kind.assigned);
        order.addProperty("status", kind.accepted);
        order.addProperty("acceptOrderTime", now());
        return success(null);
    }

    /** Refusing an assigned order sends it back to the hall with the reason. */
    private JsonObject rejectOrder(Map<String, String> p) {
        Kind kind = kindOf(p);
        JsonObject order = owned(kind, p, kind.assigned);
        toHall(kind, order);
        order.addProperty("rejectOrderReason", p.getOrDefault("rejectOrderReason", ""));
        return success(null);
    }

    /** Cancelling an order in progress sends it back to the hall with the reason. */
    private JsonObject cancelOrder(Map<String, String> p) {
        Kind kind = kindOf(p);
        JsonObject order = working(kind, p);
        toHall(kind, order);
        order.addProperty("cancelReason", p.getOrDefault("reason", ""));
        return success(null);
    }

    private static void toHall(Kind kind, JsonObject order) {
        order.remove("workerId");
        order.remove("acceptOrderTime");
        order.addProperty("status", kind.hall);
    }

    private JsonObject uploadResults(Map<String, String> p) {
        Kind kind = kindOf(p);
        JsonObject order = working(kind, p);
        order.addProperty("resultsDescription", need(p, "resultsDescription", "请输入内容"));
        order.addProperty("resultsPicture", p.getOrDefault("resultsPicture", ""));
        order.addProperty(kind.resultTime, now());
        order.addProperty("status", kind.done);
        return success(null);
    }

    /** The order with its results, or no data while it has none. */
    private JsonObject getResults(Map<String, String> p) {
        JsonObject order = owned(kindOf(p), p);
        return success(order.has("resultsDescription") ? show(order, p) : null);
    }

    /**
     * detailList is the JSON list of the order's repair items as changed by the worker (each with
     * its id, changeName and spread); the items are updated, the order's spread is their sum, and
     * the change waits for confirmation.
     */
    private JsonObject changeMaintainOrder(Map<String, String> p) {
        JsonObject order = working(Kind.MAINTAIN, p);
        JsonArray changes;
        try {
            changes = JsonParser.parseString(p.getOrDefault("detailList", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refusal("变更内容有误");
        }
        JsonArray items = order.has("detailList") ? order.getAsJsonArray("detailList") : new JsonArray();
        for (JsonElement change : changes) {
            for (JsonElement item : items) {
                if (str(item.getAsJsonObject(), "id").equals(str(change.getAsJsonObject(), "id"))) {
                    for (Map.Entry<String, JsonElement> field : change.getAsJsonObject().entrySet()) {
                        item.getAsJsonObject().add(field.getKey(), field.getValue());
                    }
                }
            }
        }
        BigDecimal spread = BigDecimal.ZERO;
        for (JsonElement item : items) {
            BigDecimal one = money(str(item.getAsJsonObject(), "spread"));
            item.getAsJsonObject().add("spread", number(one));
            spread = spread.add(one);
        }
        order.add("spread", number(spread));
        order.addProperty("orderChangeTime", now());
        order.addProperty("status", MAINTAIN_CHANGED);
        return success(null);
    }

    private JsonObject endMaintainOrder(Map<String, String> p) {
        JsonObject order = working(Kind.MAINTAIN, p);
        order.addProperty("endOrderReason", p.getOrDefault("endOrderReason", ""));
        order.addProperty("status", MAINTAIN_ENDED);
        return success(null);
    }

    /** The worker's answer to the platform's feedback on a measure order. */
    private JsonObject answerFeedback(Map<String, String> p, int status, String reason) {
        JsonObject order = owned(Kind.MEASURE, p, MEASURE_FEEDBACK);
        if (reason != null) {
            order.addProperty("feedbackRejectReason", reason);
        }
        order.addProperty("status", status);
        return success(null);
    }

    private JsonObject getOrderComplain(Map<String, String> p) {
        String workerId = id(worker(p));
        Kind kind = kindOf(p);
        for (JsonElement e : list("complaints")) {
            JsonObject complaint = e.getAsJsonObject();
            if (str(complaint, kind.idKey).equals(p.get(kind.idKey)) && str(complaint, "workerId").equals(workerId)) {
                return success(complaint);
            }
        }
        throw new Refusal("暂未投诉");
    }

    /** An appeal answers a handled complaint (status "1") and marks it appealed ("2"). */
    private JsonObject appeal(Map<String, String> p) {
        String workerId = id(worker(p));
        JsonObject complaint = find("complaints", "id", p.get("complainId"));
        if (complaint == null || !str(complaint, "workerId").equals(workerId)) {
            throw new Refusal("投诉不存在");
        }
        if (!str(complaint, "status").equals("1")) {
            throw new Refusal("该投诉当前不能申诉");
        }
        complaint.addProperty("appealContent", need(p, "appealContent", "请填写申诉理由"));
        complaint.addProperty("appealPicture", p.getOrDefault("appealPicture", ""));
        complaint.addProperty("appealTime", now());
        complaint.addProperty("status", "2");
        return success(null);
    }

    /** The order of the kind named by its id field, whoever holds it. */
    private JsonObject order(Kind kind, Map<String, String> p) {
        JsonObject order = find(kind.list, "id", p.get(kind.idKey));
        if (order == null) {
            throw new Refusal("订单不存在");
        }
        return order;
    }

    /** The order, which must be the worker's and, when statuses are given, in one of them. */
    private JsonObject owned(Kind kind, Map<String, String> p, Integer... statuses) {
        String workerId = id(worker(p));
        JsonObject order = order(kind, p);
        if (!str(order, "workerId").equals(workerId)) {
            throw new Refusal("订单不存在");
        }
        if (statuses.length > 0 && !Arrays.asList(statuses).contains(num(order, "status"))) {
            throw new Refusal("订单状态已变更");
        }
        return order;
    }

    /** The worker's order, which must be in progress. */
    private JsonObject working(Kind kind, Map<String, String> p) {
        return owned(kind, p, kind.working.toArray(new Integer[0]));
    }

    private static Kind kindOf(Map<String, String> p) {
        for (Kind kind : Kind.values()) {
            if (!p.getOrDefault(kind.idKey, "").isEmpty()) {
                return kind;
            }
        }
        throw new Refusal("订单不存在");
    }

    private static Kind kindOfType(String type) {
        for (Kind kind : Kind.values()) {
            if (kind.type.equals(type)) {
                return kind;
            }
        }
        throw new Refusal("工单类型有误");
    }

    /**
     * A copy of the order as answered: its customer's fields added (customerId names one of
     * "customers") and its distance in km from the worker's position sent with the call.
     */
    private JsonObject show(JsonObject order, Map<String, String> p) {
        JsonObject copy = order.deepCopy();
        JsonObject customer = find("customers", "id", str(order, "customerId"));
        if (customer != null) {
            for (Map.Entry<String, JsonElement> field : customer.entrySet()) {
                if (!field.getKey().equals("id") && !copy.has(field.getKey())) {
                    copy.add(field.getKey(), field.getValue().deepCopy());
                }
            }
        }
        try {
            double lng1 = Math.toRadians(Double.parseDouble(p.get("workerLongitude")));
            double lat1 = Math.toRadians(Double.parseDouble(p.get("workerLatitude")));
            double lng2 = Math.toRadians(Double.parseDouble(str(copy, "longitude")));
            double lat2 = Math.toRadians(Double.parseDouble(str(copy, "latitude")));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            double km = 2 * 6371.0 * Math.asin(Math.sqrt(a));
            copy.addProperty("distance", String.format(Locale.ROOT, "%.2f", km));
        } catch (RuntimeException e) {
            // No position sent (or none stored): the distance stays as stored, if any.
        }
        return copy;
    }

    // ---- money, certificates, the rest -----------------------------------------------------

    /** The worker's balance details, newest first, paged. */
    private JsonObject listBalanceDetail(Map<String, String> p) {
        String workerId = id(worker(p));
        List<JsonObject> rows = new ArrayList<>();
        JsonArray details = list("balanceDetails");
        for (int i = details.size() - 1; i >= 0; i--) {
            if (str(details.get(i).getAsJsonObject(), "workerId").equals(workerId)) {
                rows.add(details.get(i).getAsJsonObject());
            }
        }
        return success(page(rows, p));
    }

    /**
     * type 1 takes money from the deposit, type 2 from canWithdrawMoney; neither may go below 0.
     * The withdrawal is recorded as a balance detail of type "4", status "0" (under review), with
     * the fee of content 12 for type 2.
     */
    private JsonObject withdraw(Map<String, String> p) {
        JsonObject worker = worker(p);
        BigDecimal money;
        try {
            money = new BigDecimal(p.getOrDefault("money", ""));
        } catch (NumberFormatException e) {
            throw new Refusal("请输入正确的金额");
        }
        if (money.signum() <= 0) {
            throw new Refusal("请输入正确的金额");
        }
        String serviceCharge = "0";
        if ("1".equals(p.get("type"))) {
            BigDecimal deposit = money(str(worker, "deposit"));
            if (money.compareTo(deposit) > 0) {
                throw new Refusal("保证金余额不足");
            }
            BigDecimal left = deposit.subtract(money);
            worker.addProperty("deposit", left.signum() == 0 ? "" : left.stripTrailingZeros().toPlainString());
        } else {
            BigDecimal balance = money(str(worker, "canWithdrawMoney"));
            if (money.compareTo(balance) > 0) {
                throw new Refusal("可提现余额不足");
            }
            worker.add("canWithdrawMoney", number(balance.subtract(money)));
            JsonObject fee = content(FEE);
            if (num(fee, "status") == 1) {
                serviceCharge = str(fee, "content");
            }
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("id", nextId("balanceDetails"));
        detail.addProperty("workerId", num(worker, "id"));
        detail.addProperty("type", "4");
        detail.addProperty("status", "0");
        detail.addProperty("amount", money.stripTrailingZeros().toPlainString());
        detail.addProperty("serviceCharge", serviceCharge);
        detail.addProperty("updateTime", now());
        list("balanceDetails").add(detail);
        return success(null);
    }

    /** A certificate sent for review (status 0), named after its type. */
    private JsonObject certificate(Map<String, String> p) {
        JsonObject worker = worker(p);
        JsonObject type = find("certificateTypes", "id", p.get("typeId"));
        if (type == null) {
            throw new Refusal("请选择认证类型");
        }
        JsonObject certificate = new JsonObject();
        certificate.addProperty("id", nextId("workerCertificates"));
        certificate.addProperty("workerId", num(worker, "id"));
        certificate.addProperty("typeId", str(type, "id"));
        certificate.addProperty("typeName", str(type, "name"));
        certificate.addProperty("certificatePicture", need(p, "certificatePicture", "请选择证书照片"));
        certificate.addProperty("status", 0);
        certificate.addProperty("createTime", now());
        list("workerCertificates").add(certificate);
        return success(null);
    }

    /** Types under the parentId sent, or all of them when none is sent. */
    private JsonArray types(String name, Map<String, String> p) {
        String parentId = p.getOrDefault("parentId", "");
        return parentId.isEmpty() ? list(name) : filter(name, "parentId", parentId);
    }

    private JsonObject content(String id) {
        JsonObject content = find("contents", "id", id);
        if (content == null) {
            throw new Refusal("内容不存在");
        }
        return content;
    }

    /** Stores the fields sent as one feedback entry. */
    private JsonObject feedback(Map<String, String> p) {
        need(p, "content", "请输入内容");
        JsonObject entry = new JsonObject();
        entry.addProperty("id", nextId("feedback"));
        for (Map.Entry<String, String> field : p.entrySet()) {
            entry.addProperty(field.getKey(), field.getValue());
        }
        entry.addProperty("createTime", now());
        list("feedback").add(entry);
        return success(null);
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** {"total": n, "rows": [...]} for page pageNum of pageSize rows (15 when not sent). */
    private static JsonObject page(List<JsonObject> rows, Map<String, String> p) {
        int pageNum = Math.max(1, toInt(p.get("pageNum"), 1));
        int pageSize = Math.max(1, toInt(p.get("pageSize"), 15));
        JsonArray slice = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            slice.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.add("rows", slice);
        return page;
    }

    private JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    private JsonObject find(String name, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : list(name)) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray filter(String name, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list(name)) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                found.add(e);
            }
        }
        return found;
    }

    private int nextId(String name) {
        int max = 0;
        for (JsonElement e : list(name)) {
            max = Math.max(max, num(e.getAsJsonObject(), "id"));
        }
        return max + 1;
    }

    private static String need(Map<String, String> p, String name, String msg) {
        String value = p.get(name);
        if (value == null || value.isEmpty()) {
            throw new Refusal(msg);
        }
        return value;
    }

    /** A field as text: "" when missing or null. */
    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static String id(JsonObject o) {
        return str(o, "id");
    }

    private static int num(JsonObject o, String field) {
        return toInt(str(o, field), -1);
    }

    private static double dbl(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int toInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static JsonPrimitive number(BigDecimal value) {
        return new JsonPrimitive(new BigDecimal(value.stripTrailingZeros().toPlainString()));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
