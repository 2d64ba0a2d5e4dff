/*
 * Robolectric tests of the wallet screen, its balance-detail list and scrolling notices, the
 * withdraw flow and binding a bank card. Tests first change the fake server's data through
 * `addDetail` or `worker()`, and then log in and open screens. Network answers come back
 * asynchronously, so each check waits with `waitFor` or idles the main looper before reading
 * views. `dialog` reads the newest popup's views, and `text` reads a `TextView` by id from either
 * a view tree or an activity.
 */
package com.sysavan.help;

import static com.sysavan.help.CertificationTest.worker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysavan.help.adapter.AdapterWallect;
import com.sysavan.help.ui.ApplyWithDrawActivity;
import com.sysavan.help.ui.BandCardActivity;
import com.sysavan.help.ui.WalletActivity;
import com.sysavan.help.ui.WithDrawPriceActivity;
import com.sysavan.help.weight.Danmu;
import com.sysavan.help.weight.DanmuView;
import com.zaltabex.lib_base.utils.ConstantUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Set;

/** The wallet, withdrawing and binding a bank card. */
public class WalletTest extends AppTestSupport {

    /**
     * Appends one balance row. Its id is the list size plus one, and its order number is "AZ" plus
     * the size before adding. With the two rows already present, the first added row gets id 3 and
     * "AZ2", and the next gets id 4 and "AZ3". The service charge and time are the same for every
     * added row.
     */
    private static void addDetail(String type, String status, String amount) {
        JsonArray details = server.data().getAsJsonArray("balanceDetails");
        JsonObject row = new JsonObject();
        row.addProperty("id", details.size() + 1);
        row.addProperty("workerId", 1);
        row.addProperty("type", type);
        row.addProperty("status", status);
        row.addProperty("orderNumber", "AZ" + details.size());
        row.addProperty("amount", amount);
        row.addProperty("serviceCharge", "2");
        row.addProperty("updateTime", "2024-03-01 10:00:00");
        details.add(row);
    }

    private static WalletActivity openWallet() {
        // The wallet reads the stored user when it opens, so the login must be stored first.
        logIn();
        return Robolectric.buildActivity(WalletActivity.class).setup().get();
    }

    /** The latest popup's or dialog's views. */
    private static View dialog() {
        // Idles the main looper so a popup shown through a posted task exists before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The decor view holds the popup's own layout, so its ids can be found with `findViewById`
        // from there.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return CertificationTest.text(activity, id);
    }

    @Test
    public void walletShowsBalancePagedDetailsAndTheNotice() {
        // Twenty added rows plus the two already present give 22, which is more than the first
        // page of 15.
        for (int i = 0; i < 20; i++) {
            addDetail("3", "1", "10");
        }
        WalletActivity wallet = openWallet();
        // The fake worker has 320.5 withdrawable and 180.0 not yet withdrawable, and the screen
        // shows their sum 500.5 as the balance.
        assertEquals("500.5", text(wallet, R.id.balance));
        assertEquals("￥320.5", text(wallet, R.id.tv_can));
        assertEquals("￥180.0", text(wallet, R.id.tv_no));
        RecyclerView recycler = wallet.findViewById(R.id.recycler_list);
        AdapterWallect adapter = (AdapterWallect) recycler.getAdapter();
        waitFor(() -> adapter.getData().size() == 15);
        // Scrolling far past the end reaches the list's bottom, which loads the second page: 15 +
        // 7 = 22 rows.
        recycler.scrollBy(0, 100_000);
        waitFor(() -> adapter.getData().size() == 22);
        // The last of the 22 rows is one of the server's own rows, not an added one.
        assertEquals("WX0004", adapter.getData().get(21).getOrderNumber());

        DanmuView danmu = wallet.findViewById(R.id.damnu);
        // The notice view adds one child view per notice shown, so one child means the first
        // notice has appeared.
        waitFor(() -> danmu.getChildCount() == 1);
        assertEquals("每周二统一结算", text(danmu, R.id.tv_danmu));
    }

    /**
     * Notices shown at random heights take a free row each, and a taken one once every row is
     * taken; stopping ends the view's query thread.
     */
    @Test
    public void noticesShowWhenEveryRowIsTaken() throws InterruptedException {
        WalletActivity wallet = openWallet();
        // Threads are captured before the view is built, so the thread named "query" that is not
        // in this set is the one the new `DanmuView` started.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        DanmuView danmu = new DanmuView(wallet);
        Thread query = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().equals("query") && !before.contains(thread)).findFirst().get();
        // One row: the second notice finds every row taken.
        danmu.setWidth(1000);
        // A height of 1 leaves room for a single row, so the second notice can only go on a row
        // that is already taken. A child count of 2 proves that it is still shown.
        danmu.setHeight(1);
        danmu.add(Arrays.asList(new Danmu("每周二统一结算"), new Danmu("提现一到三个工作日到账")));
        danmu.startPlay(false);
        waitFor(() -> danmu.getChildCount() == 2);

        // Stopping must end the query thread. The join waits up to 5 s, and the thread must then
        // be dead.
        danmu.disMessHandler();
        query.join(5000);
        assertFalse(query.isAlive());
    }

    @Test
    public void detailRowsFollowTheirType() {
        // Two rows are added: an install income (type 1, status 0, 300) and a refused withdrawal
        // (type 4, status 2, 50). The expected table below lists them before the server's two
        // rows.
        addDetail("1", "0", "300");
        addDetail("4", "2", "50");
        WalletActivity wallet = openWallet();
        RecyclerView recycler = wallet.findViewById(R.id.recycler_list);
        AdapterWallect adapter = (AdapterWallect) recycler.getAdapter();
        waitFor(() -> adapter.getData().size() == 4);
        // For a withdrawal the last column shows the fee percentage in place of an order number.
        // Income rows get a "+" and withdrawals a "-".
        String[][] expected = {
                {"提现", "-50", "已拒绝", "提现手续费：2%"},
                {"安装工单收入", "+300", "待结算", "订单编号：AZ2"},
                {"测量工单收入", "+180", "待结算", "订单编号：CL0004"},
                {"维修工单收入", "+180", "已结算", "订单编号：WX0004"},
        };
        for (int i = 0; i < expected.length; i++) {
            // Creates and binds a holder for each position directly, so all four rows are checked
            // whatever the layout has put on screen.
            BaseViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            assertEquals(expected[i][0], text(holder.itemView, R.id.title));
            assertEquals(expected[i][1], text(holder.itemView, R.id.price));
            assertEquals(expected[i][2], text(holder.itemView, R.id.tv_status));
            assertEquals(expected[i][3], text(holder.itemView, R.id.order_num));
        }
    }

    @Test
    public void withdrawFromTheWallet() {
        WalletActivity wallet = openWallet();
        // The withdraw button starts `WithDrawPriceActivity`, which shows the bound bank with the
        // card's last four digits.
        wallet.findViewById(R.id.tv_withdraw).performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WithDrawPriceActivity.class.getName(), intent.getComponent().getClassName());
        WithDrawPriceActivity withdraw = Robolectric.buildActivity(WithDrawPriceActivity.class, intent).setup().get();
        assertEquals("已绑定：中国银行（1234）", text(withdraw, R.id.tv_card_name));
        // The fee rate arrives from the server after the screen opens, so the test waits for it
        // before entering an amount.
        waitFor(() -> "2%".equals(text(withdraw, R.id.charge)));
        ((EditText) withdraw.findViewById(R.id.input_price)).setText("100");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        View popup = dialog();
        // The confirm popup shows the amount after the fee: 100 at 2% is 100 − 2 = 98.0.
        waitFor(() -> "实际提现金额：98.0".equals(text(popup, R.id.tv_rel_price)));
        assertEquals("提现手续费：2.0%", text(popup, R.id.tv1));
        popup.findViewById(R.id.tv_confirm).performClick();
        // The withdrawal request is asynchronous, so the test waits until the next screen has been
        // started.
        waitFor(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        assertEquals(ApplyWithDrawActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        // The withdrawable money drops by the full 100, from 320.5 to 220.5, not by the 98 paid
        // out.
        assertEquals(220.5, worker().get("canWithdrawMoney").getAsDouble(), 0.001);
        JsonArray details = server.data().getAsJsonArray("balanceDetails");
        // The withdrawal is recorded as the last balance row: type "4", the entered amount and the
        // fee rate "2".
        JsonObject added = details.get(details.size() - 1).getAsJsonObject();
        assertEquals("4", added.get("type").getAsString());
        assertEquals("100", added.get("amount").getAsString());
        assertEquals("2", added.get("serviceCharge").getAsString());
    }

    @Test
    public void withdrawRefusalsAndChecks() {
        logIn();
        WithDrawPriceActivity withdraw = Robolectric.buildActivity(WithDrawPriceActivity.class).setup().get();
        // An empty amount is refused with a toast before any popup opens.
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("请输入提现金额", toastText());
        ((EditText) withdraw.findViewById(R.id.input_price)).setText("1000");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        // 1000 is more than the 320.5 withdrawable. The popup still opens, and the refusal comes
        // only after confirming, from the server's answer.
        dialog().findViewById(R.id.tv_confirm).performClick();
        waitForToast("可提现余额不足");
        // After the refusal no screen is started and the balance on the server is unchanged.
        assertNull(shadowOf(withdraw).getNextStartedActivity());
        assertEquals(320.5, worker().get("canWithdrawMoney").getAsDouble(), 0.001);
    }

    @Test
    public void bindABankCardBeforeWithdrawing() {
        // Clears the worker's bank and card number before logging in, so the stored user has no
        // card bound.
        worker().addProperty("bank", "");
        worker().addProperty("bankCardNumber", "");
        logIn();
        // The controller is kept so that this screen can be paused and resumed after the card is
        // bound.
        ActivityController<WithDrawPriceActivity> controller = Robolectric.buildActivity(WithDrawPriceActivity.class).setup();
        WithDrawPriceActivity withdraw = controller.get();
        ((EditText) withdraw.findViewById(R.id.input_price)).setText("100");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        // Withdrawing with no card bound is refused with a toast, even with an amount entered.
        assertEquals("请先绑定银行卡", toastText());
        withdraw.findViewById(R.id.tv_band_card).performClick();
        Intent intent = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(BandCardActivity.class.getName(), intent.getComponent().getClassName());

        // `BandCardActivity` checks the bank choice first: a valid number with no bank picked is
        // refused. After that it checks that the number is not empty, and then its format: 7
        // digits are refused and 16 are accepted.
        BandCardActivity band = Robolectric.buildActivity(BandCardActivity.class, intent).setup().get();
        View bind = band.findViewById(R.id.btn_band);
        EditText number = band.findViewById(R.id.input_card);
        number.setText("6222020000001111");
        bind.performClick();
        assertEquals("请选择银行卡", toastText());
        band.findViewById(R.id.tv_select_card).performClick();
        Dialog banks = ShadowDialog.getLatestDialog();
        ((ListView) banks.findViewById(R.id.list_card)).performItemClick(null, 0, 0);
        assertEquals("中国工商银行", text(band, R.id.tv_select_card));
        number.setText("");
        bind.performClick();
        assertEquals("请输入银行卡号", toastText());
        number.setText("6222020");
        bind.performClick();
        assertEquals("请输入正确的银行卡号", toastText());
        number.setText("6222020000001111");
        bind.performClick();
        // Before sending, a confirm popup repeats the chosen bank and the full card number.
        View popup = dialog();
        assertEquals("中国工商银行", text(popup, R.id.card_name));
        assertEquals("6222020000001111", text(popup, R.id.band_num));
        popup.findViewById(R.id.tv_yes).performClick();
        // `tv_yes` sends the binding, and the fake server's worker record then carries the new
        // bank and number.
        waitFor(() -> "6222020000001111".equals(worker().get("bankCardNumber").getAsString()));
        assertEquals("中国工商银行", worker().get("bank").getAsString());
        // Moves the main looper's clock by 1 s, so that delayed steps such as the success toast
        // and closing the screen happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitForToast("绑定成功");
        assertTrue(band.isFinishing());

        // Waits until the cached user info holds the new card. Pausing and resuming the withdraw
        // screen then makes it show "中国工商银行" with the last four digits "1111".
        waitFor(() -> "6222020000001111".equals(ConstantUtils.getUserInfo().getData().getBankCardNumber()));
        controller.pause().resume();
        assertEquals("已绑定：中国工商银行（1111）", text(withdraw, R.id.tv_card_name));
    }
}
