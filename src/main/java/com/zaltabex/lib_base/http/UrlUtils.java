/*
 * Resolves each UrlType to a full request address by appending a fixed path to one base address.
 * The base comes from the help.server system property, with a default. getUrlType's switch adds
 * the path for the given constant. Paths sit under api/worker/, api/user/ or common/.
 */
package com.zaltabex.lib_base.http;

public class UrlUtils {
    /**
     * Read once when the class loads, so setting help.server later has no effect. Every path is
     * appended directly, so the base must end with a slash.
     */
    private static String domain = System.getProperty("help.server", "https://api.example/");

    /**
     * Concatenates base and path; for example, LOGINAPP gives the base followed by
     * api/worker/login. Every current constant has a case. A constant added without one returns
     * the bare base, and a null urlType throws NullPointerException at the switch.
     */
    public static String getUrlType(UrlType urlType) {

        String s = domain;
        switch (urlType) {
            // Sending the verification code uses the api/user/ prefix, while login, register and
            // password reset use api/worker/.
            case SENDCODE:
                s = s + "api/user/sendVerificationCode";
                break;
            case LOGINAPP:
                s = s + "api/worker/login";
                break;
            case REGISTER:
                s = s + "api/worker/register";
                break;
            case FORGETPASS:
                s = s + "api/worker/forgetPassword";
                break;
            case ORDERHALL:
                s = s + "api/worker/listOrder";
                break;
            case BANNER:
                s = s + "api/worker/listWorkerCarousel";
                break;
            case SHIMINGAUTH:
                s = s + "api/worker/authenticate";
                break;
            // ORDERWEIXIU, ORDERINSTALL and ORDERMEASURE each map to their own list path under
            // api/worker/.
            case ORDERWEIXIU:
                s = s + "api/worker/listWorkerMaintainOrder";
                break;
            case ORDERINSTALL:
                s = s + "api/worker/listWorkerInstallOrder";
                break;
            case ORDERMEASURE:
                s = s + "api/worker/listWorkerMeasureOrder";
                break;
            case REFUSEORDER:
                s = s + "api/worker/rejectOrder";
                break;
            case RECEIVEORDER:
                s = s + "api/worker/acceptOrder";
                break;
            case CANCELORDER:
                s = s + "api/worker/cancelOrder";
                break;
            case USERINFO:
                s = s + "api/worker/getWorkerDetail";
                break;
            case VIEORDER:
                s = s + "api/worker/vieOrder";
                break;
            case DELACCOUNT:
                s = s + "api/worker/deleteWorker";
                break;
            case BALANCELIST:
                s = s + "api/worker/listBalanceDetail";
                break;
            case LISTCERTYPE:
                s = s + "api/worker/listCertificateType";
                break;
            case CERREZ:
                s = s + "api/worker/certificate";
                break;
            // The only path outside the api/ prefix.
            case FILEUPLOAD:
                s = s + "common/upload";
                break;
            case WORKERCERLIST:
                s = s + "api/worker/listWorkerCertificate";
                break;
            case WITHDRAW:
                s = s + "api/worker/withdraw";
                break;
            case UPDATAUSER:
                s = s + "api/worker/updateWorkerInfo";
                break;
            case REZPAR:
                s = s + "api/worker/authenticatePay";
                break;
            case AGREEBACK:
                s = s + "api/worker/agreeFeedback";
                break;
            case REFUSEFEEDBACK:
                s = s + "api/worker/rejectFeedback";
                break;
            case FEEDBACKINFO:
                s = s + "api/worker/getFeedback";
                break;
            case GETORDERCOMPLAIN:
                s = s + "api/worker/getOrderComplain";
                break;
            case UPLOADRESULT:
                s = s + "api/worker/uploadResults";
                break;
            case CHANGEORDER:
                s = s + "api/worker/changeMaintainOrder";
                break;
            case ENDWEIXIU:
                s = s + "api/worker/endMaintainOrder";
                break;
            case GETRESULT:
                s = s + "api/worker/getResults";
                break;
            case MEASUREORDERINFO:
                s = s + "api/worker/getMeasureOrderDetail";
                break;
            case WORKERAPPEAL:
                s = s + "api/worker/appeal";
                break;
            case GETWEIXIULIST:
                s = s + "api/worker/listOrderDetail";
                break;
            // GETWEIXIUINFO fetches the maintain order detail, while GETWEIXIULIST maps to the
            // separate listOrderDetail path.
            case GETWEIXIUINFO:
                s = s + "api/worker/getMaintainOrderDetail";
                break;
            // From here on, each path sits under api/user/ rather than api/worker/.
            case LISTREASON:
                s = s + "api/user/listReason";
                break;
            case INSTALLORDERINFO:
                s = s + "api/user/getInstallOrderDetail";
                break;
            case FEEDBACK:
                s = s + "api/user/feedback";
                break;
            case GETCONTENT:
                s = s + "api/user/selectCrContentById";
                break;
            case MAINTAINLIST:
                s = s + "api/user/listMaintainType";
                break;
            case INSTALLTYLE:
                s = s + "api/user/listInstallType";
                break;
        }
        return s;
    }


    /**
     * Constants serve only as keys for getUrlType; their order has no effect on the address built.
     */
    public enum UrlType {
        SENDCODE, //发送短信
        LOGINAPP, //登陆
        REGISTER, //注册
        FORGETPASS, //忘记密码
        ORDERHALL, //订单大厅
        BANNER,

        SHIMINGAUTH,//实名验证
        ORDERWEIXIU, //维修工单
        ORDERINSTALL, //安装工单
        ORDERMEASURE,//测量工单

        /**
         * Each constant's endpoint is fixed only by its case in getUrlType; for example,
         * REFUSEORDER maps to api/worker/rejectOrder.
         */
        REFUSEORDER,
        RECEIVEORDER,
        CANCELORDER,
        USERINFO,
        VIEORDER,
        DELACCOUNT,
        BALANCELIST,
        LISTCERTYPE,

        CERREZ,
        FILEUPLOAD,
        WORKERCERLIST,
        WITHDRAW,
        UPDATAUSER,
        REZPAR,

        AGREEBACK,
        REFUSEFEEDBACK,
        FEEDBACKINFO,

        GETORDERCOMPLAIN,
        UPLOADRESULT,
        CHANGEORDER,
        ENDWEIXIU,
        GETRESULT,
        MEASUREORDERINFO,
        WORKERAPPEAL,
        GETWEIXIULIST,
        GETWEIXIUINFO,
        LISTREASON,
        INSTALLORDERINFO,
        FEEDBACK,
        GETCONTENT,
        MAINTAINLIST,
        INSTALLTYLE

    }
}
