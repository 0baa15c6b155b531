/*
 * Drives the lawyer's money screens under Robolectric against the in-process Server, whose State
 * each test seeds or inspects. Each test gets a fresh server from Harness.server() and writes
 * ledger entries, bank cards or withdrawals straight into s.state. It then logs in through mine()
 * and clicks from the home screen's mine tab into balance details, pending income, the withdrawal
 * screen, its records and the card screens. Results are checked on screen and again in State, so
 * the client's figures and the server's records must agree. Ledger entries are keyed by lawyer id,
 * and the phone used throughout acts as lawyer L0001.
 */
package cn.solriren.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.solriren.lawyer.Harness.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.android_mobile.toolkit.CacheUtil;
import cn.solriren.lawyer.server.Orders;
import cn.solriren.lawyer.server.Server;
import cn.solriren.lawyer.server.State;
import cn.solriren.lawyer.ui.customer.mine.asset.AssetsDetailActivity;
import cn.solriren.lawyer.ui.home.HomeActivity;
import cn.solriren.lawyer.ui.lawyer.mine.asset.AddCardActivity;
import cn.solriren.lawyer.ui.lawyer.mine.asset.CardsActivity;
import cn.solriren.lawyer.ui.lawyer.mine.asset.KitingActivity;
import cn.solriren.lawyer.ui.lawyer.mine.asset.KitingLogsActivity;
import cn.solriren.lawyer.ui.lawyer.mine.asset.KitingLogsDetailActivity;
import cn.solriren.lawyer.ui.lawyer.mine.asset.ToAccountActivity;

/** A lawyer's money: mine header, balance details, pending income, bank cards, withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class LawyerMoneyTest {

    /** An entry as a paid order (settled or still pending) or a test puts it in the ledger. */
    static void income(Server s, String lawyer, double amount, String orderNumber, boolean settled) {
        State.Ledger l = new State.Ledger();
        l.lawyer = lawyer;
        l.amount = amount;
        // The type string is what the balance-details and pending lists show as each row's label,
        // as the asserts on those rows expect.
        l.type = "委托案件";
        l.orderNumber = orderNumber;
        l.settled = settled;
        s.state.ledger.add(l);
    }

    /**
     * Adds a card owned by the given lawyer, with a fresh id from newId and a fixed bank name. The
     * returned card lets a test copy its number into a withdrawal or compare against it.
     */
    static State.BankCard card(Server s, String lawyer, String number) {
        State.BankCard c = new State.BankCard();
        c.bankId = s.state.newId();
        c.lawyerId = lawyer;
        c.bankOwner = "中国工商银行";
        c.lawyerBankCardNumber = number;
        s.state.cards.add(c);
        return c;
    }

    /** Logs the lawyer in and opens the mine tab of the home screen. */
    static HomeActivity mine(String phone) {
        Harness.login(phone, "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mine_rb).performClick();
        // The balance view is looked up later, so this waits until the mine tab's content actually
        // contains it; without the wait those lookups could find null.
        Harness.waitFor(() -> home.findViewById(R.id.ft_mine_lawyer_balance) != null);
        return home;
    }

    @Test
    public void mineHeaderShowsBalanceAndPendingFromTheLedger() {
        Server s = Harness.server();
        // L0001 gets 500 settled and 300 pending, and L0003 gets 900 settled. The header must show
        // ￥500.00 and ￥300.00, so it sums only this lawyer's entries and splits them by settled.
        income(s, "L0001", 500, "D1001", true);
        income(s, "L0001", 300, "D1002", false);
        income(s, "L0003", 900, "D1003", true);
        HomeActivity home = mine("13800000001");
        // The balance text arrives after the screen is first drawn, so the test waits for it
        // before asserting the other header fields.
        Harness.waitFor(() -> text(home, R.id.ft_mine_lawyer_balance).equals("￥500.00"));
        assertEquals("￥300.00", text(home, R.id.ft_mine_lawyer_coming_into_account));
        assertEquals("王明律师", text(home, R.id.ft_mine_lawyer_name));
    }

    @Test
    public void balanceDetailsListIncomeAndWithdrawals() {
        Server s = Harness.server();
        income(s, "L0001", 500, "D1001", true);
        income(s, "L0001", 300, "D1002", false);
        HomeActivity home = mine("13800000001");
        home.findViewById(R.id.ft_mine_lawyer_balance).performClick();
        AssetsDetailActivity details = next(home, AssetsDetailActivity.class);
        // Only the settled 500 is expected here; the pending 300 from D1002 must stay out of the
        // balance details.
        ListView l = listWithRows(details, 1);
        // Header and footer rows are subtracted, so the count covers data rows only.
        assertEquals(1, l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount());
        assertEquals("委托案件", rowText(l, 0, R.id.assets_detail_label_tv));
        assertEquals("+500.00", rowText(l, 0, R.id.assets_detail_num_tv));
    }

    @Test
    public void pendingIncomeListsUnsettledOrders() {
        Server s = Harness.server();
        income(s, "L0001", 300, "D1002", false);
        // 300 plus 120.5 gives ￥420.50. That total is expected on the header and again on the
        // pending screen, where a space follows the sign.
        income(s, "L0001", 120.5, "D1004", false);
        HomeActivity home = mine("13800000001");
        Harness.waitFor(() -> text(home, R.id.ft_mine_lawyer_coming_into_account).equals("￥420.50"));
        home.findViewById(R.id.ft_mine_lawyer_coming_into_account_layout).performClick();
        ToAccountActivity pending = next(home, ToAccountActivity.class);
        assertEquals("￥ 420.50", text(pending, R.id.to_account_total_money_tv));
        ListView l = listWithRows(pending, 2);
        // Row 0 is D1004, the entry added last, so the entry added last is listed first.
        assertEquals("D1004", rowText(l, 0, R.id.to_account_order_no_tv));
        assertEquals("+120.50", rowText(l, 0, R.id.to_account_money_tv));
        assertEquals("委托案件", rowText(l, 1, R.id.to_account_msg_tv));
    }

    /** A finished contract draft's income → mine → withdraw → pick a card → confirm; more than the balance is refused first. */
    @Test
    public void withdrawToABankCard() {
        Server s = Harness.server();
        State.User customer = Harness.customer(s.state, "13900000061", "小陈");
        // Opens a session for the customer and creates an order whose number the following API
        // calls share.
        String c = s.state.login(customer), no = Orders.create(s.state, customer, 4, 11).orderNumber;
        // The lawyer bids 500, then the customer pays, marks the payment done and finishes the
        // order. Once these calls have run, the 500 is expected in the lawyer's balance, as the
        // wait below checks.
        api("/api/bidding/addBidding", "sessionID", s.state.login(s.state.user("13800000001")), "orderNumber", no, "lawyerAmt", "500");
        api("/api/payment/getAlipaymentInfo", "sessionID", c, "orderNumber", no, "lawyerId", "L0001");
        api("/api/payment/updatePaymentStatus", "sessionID", c, "orderNumber", no, "paymentStatus", "1");
        api("/api/order/finishOrder", "sessionID", c, "orderNumber", no); // the customer confirms it done
        card(s, "L0001", "6222020200112233446");
        HomeActivity home = mine("13800000001");
        Harness.waitFor(() -> text(home, R.id.ft_mine_lawyer_balance).equals("￥500.00"));
        home.findViewById(R.id.ft_mine_lawyer_draw_money).performClick();
        KitingActivity kiting = next(home, KitingActivity.class);
        EditText amount = kiting.findViewById(R.id.kiting_money_input_et);
        // 600 exceeds the 500 balance, so the screen refuses it with a toast before any card or
        // dialog is involved.
        amount.setText("600");
        kiting.findViewById(R.id.release_order_bt).performClick();
        assertEquals("提现金额不能大于可提现金额!", ShadowToast.getTextOfLatestToast());

        kiting.findViewById(R.id.bank_card_layout).performClick();
        // The intent is peeked, not taken, so next(...) can still open CardsActivity from it. The
        // same intent is kept to hand the picked card back later.
        Intent toCards = shadowOf(kiting).peekNextStartedActivity();
        CardsActivity cards = next(kiting, CardsActivity.class);
        clickRowAfterHeaders(listWithRows(cards, 1), 0);
        // Picking a row finishes CardsActivity with a result. receiveResult delivers that result
        // to KitingActivity as the system would, which fills in the bank name.
        assertTrue(cards.isFinishing());
        shadowOf(kiting).receiveResult(toCards, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("中国工商银行", text(kiting, R.id.bank_card_name_tv));

        amount.setText("200");
        kiting.findViewById(R.id.release_order_bt).performClick();
        // A valid amount opens a confirm dialog, and its second button sends the withdrawal.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_button2).performClick();
        Harness.waitFor(kiting::isFinishing);
        // Exactly one withdrawal is stored, with the amount formatted to two decimals.
        assertEquals(1, s.state.withdrawals.size());
        assertEquals("200.00", s.state.withdrawals.get(0).withdrawAmt);
        // Sums L0001's settled ledger entries. The assert expects 500 − 200 = 300, so the
        // withdrawal must also show in the ledger, not only in withdrawals.
        double balance = 0;
        for (State.Ledger l : s.state.ledger) {
            if (l.lawyer.equals("L0001") && l.settled) balance += l.amount;
        }
        assertEquals(300, balance, 0.001);
    }

    /** A withdrawal the back office has paid out shows in the records and in its detail. */
    @Test
    public void withdrawalRecordsAndDetail() {
        Server s = Harness.server();
        income(s, "L0001", 500, "D1001", true);
        State.BankCard c = card(s, "L0001", "6222020200112233446");
        // Seeds a withdrawal directly in state. The test expects processStatus 2 to render as a
        // success, both in the records list and in the detail's flow.
        State.Withdraw w = new State.Withdraw();
        w.pid = "W1";
        w.lawyerId = "L0001";
        w.title = "提现到中国工商银行";
        w.requestDttm = "2026-01-02 10:00:00";
        w.withdrawAmt = "150.00";
        w.lawyerBankCardNumber = c.lawyerBankCardNumber;
        w.processStatus = 2;
        w.checkDttm = "2026-01-03 10:00:00";
        s.state.withdrawals.add(w);
        HomeActivity home = mine("13800000001");
        home.findViewById(R.id.ft_mine_lawyer_draw_money).performClick();
        KitingActivity kiting = next(home, KitingActivity.class);
        // The right button of the withdrawal screen's navigation bar opens the records list.
        navigationBar(kiting).rightBtn.performClick();
        KitingLogsActivity logs = next(kiting, KitingLogsActivity.class);
        ListView l = listWithRows(logs, 1);
        // Withdrawals are listed as negative amounts built from the stored two-decimal string.
        assertEquals("-150.00", rowText(l, 0, R.id.logs_money_tv));
        assertEquals("提现成功", rowText(l, 0, R.id.logs_state_tv));
        clickRowAfterHeaders(l, 0);
        KitingLogsDetailActivity detail = next(logs, KitingLogsDetailActivity.class);
        ViewGroup flows = detail.findViewById(R.id.logs_detail_folws_layout);
        // The detail's flow steps appear only after loading, so the test waits for two. The second
        // is expected to carry the success title.
        Harness.waitFor(() -> flows.getChildCount() == 2);
        assertEquals("提现成功", ((TextView) flows.getChildAt(1).findViewById(R.id.logs_flow_title_tv)).getText().toString());
    }

    /** Mine → bank cards → add: the bank from the base data; the new card shows in the list. */
    @Test
    public void addABankCard() {
        Server s = Harness.server();
        HomeActivity home = mine("13800000001");
        home.findViewById(R.id.ft_mine_lawyer_account).performClick();
        CardsActivity cards = next(home, CardsActivity.class);
        // The cards screen's right button opens the add form. Its intent is peeked so that
        // AddCardActivity's result can be fed back afterwards.
        navigationBar(cards).rightBtn.performClick();
        Intent toAdd = shadowOf(cards).peekNextStartedActivity();
        AddCardActivity add = next(cards, AddCardActivity.class);
        fillCard(add, "6222020200112233446");
        Harness.waitFor(add::isFinishing);
        State.BankCard c = s.state.cards.get(0);
        // The bank is whatever the add screen shows after the wheel's selection, so the stored
        // owner is compared with that text rather than a fixed name.
        assertEquals(text(add, R.id.add_bank_type_tv), c.bankOwner);
        assertEquals("张三", c.bankAccountName);
        assertEquals("L0001", c.lawyerId);
        // Once the add screen's result is delivered, the cards list is expected to show the new
        // card as its only row.
        shadowOf(cards).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        ListView l = listWithRows(cards, 1);
        assertEquals(c.bankOwner, rowText(l, 0, R.id.bank_card_name_tv));
    }

    /** Types the holder, a valid ID number and the card number, picks the first bank, submits. */
    static void fillCard(AddCardActivity add, String number) {
        Harness.waitFor(() -> true);
        ((EditText) add.findViewById(R.id.add_card_username_et)).setText("张三");
        ((EditText) add.findViewById(R.id.add_user_identity_no_et)).setText("11010519491231002X");
        // Opening the bank layout shows a wheel, and its select button confirms the entry
        // currently selected.
        add.findViewById(R.id.add_card_bank_layout).performClick();
        add.findViewById(R.id.wheel_view_select_bt).performClick();
        ((EditText) add.findViewById(R.id.add_card_no_input_et)).setText(number);
        add.findViewById(R.id.sure_btn).performClick();
    }

    /** The app's and the server's checks on cards and withdrawals. */
    @Test
    public void cardAndWithdrawalRules() {
        Server s = Harness.server();
        income(s, "L0001", 100, "D1001", true);
        card(s, "L0001", "6222020200112233446");
        Harness.login("13800000001", "123456");
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        // Submitting an empty form stops at the first check, the holder's name.
        add.findViewById(R.id.sure_btn).performClick();
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_card_username_et)).setText("张三");
        ((EditText) add.findViewById(R.id.add_user_identity_no_et)).setText("110105194912310021");
        add.findViewById(R.id.sure_btn).performClick();
        assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // fillCard passes the name and ID checks, so this card number is refused by the app's own
        // card check.
        fillCard(add, "6222020200112233445");
        assertEquals("请填写正确的银行卡号", ShadowToast.getTextOfLatestToast());
        // the same card again: the server refuses it
        ((EditText) add.findViewById(R.id.add_card_no_input_et)).setText("6222020200112233446");
        add.findViewById(R.id.sure_btn).performClick();
        Harness.waitFor(() -> "该银行卡已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, s.state.cards.size());

        // a balance shown before it was spent elsewhere: the server refuses the withdrawal
        Intent i = new Intent(RuntimeEnvironment.getApplication(), KitingActivity.class).putExtra("extra.param.type.key", "100.00");
        s.state.ledger.get(0).amount = 50;
        KitingActivity kiting = Robolectric.buildActivity(KitingActivity.class, i).setup().get();
        // Hands the screen a picked card directly, in the shape cardOf builds, skipping the cards
        // screen.
        Intent picked = new Intent().putExtra("extra.param.obj.key", cardOf(s));
        kiting.onActivityResult(193, 194, picked);
        // whole yuan only: an amount with a fraction is refused before the dialog
        ((EditText) kiting.findViewById(R.id.kiting_money_input_et)).setText("12.5");
        kiting.findViewById(R.id.release_order_bt).performClick();
        assertEquals("请正确填写金额!", ShadowToast.getTextOfLatestToast());
        ((EditText) kiting.findViewById(R.id.kiting_money_input_et)).setText("80");
        kiting.findViewById(R.id.release_order_bt).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_message_button2).performClick();
        // The server's message lacks the trailing exclamation mark of the screen's own check,
        // which tells the two refusals apart. No withdrawal is stored.
        Harness.waitFor(() -> "提现金额不能大于可提现金额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, s.state.withdrawals.size());
    }

    /** A base data sync the server refuses on the add-card screen keeps the last sync time. */
    @Test
    public void aRefusedSyncKeepsTheLastSyncTime() {
        Harness.server();
        Harness.login("13800000001", "123456");
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        // The last base-data sync time is cached under the package name plus ".updateTime".
        String key = add.getPackageName() + ".updateTime";
        // Waits until the first add screen's sync has replaced the cached starting value, then
        // records the new value.
        Harness.waitFor(() -> !"2012-09-06 13:52:42".equals(CacheUtil.getObject(key)));
        Object synced = CacheUtil.getObject(key);
        // Swaps in a handler that fails every /api/initData call. The returned handler is
        // registered again in finally, so later tests get the normal sync back.
        Server.Handler sync = Server.route("/api/initData", r -> {
            throw new Server.ApiError("500", "服务器繁忙");
        });
        try {
            Robolectric.buildActivity(AddCardActivity.class).setup();
            Harness.waitFor(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
            // The failed sync must leave the cached time as it was.
            assertEquals(synced, CacheUtil.getObject(key));
        } finally {
            Server.route("/api/initData", sync);
        }
    }

    static cn.solriren.lawyer.db.table.MyBankCardTb cardOf(Server s) {
        // Copies the first card in state into the table type the withdrawal screen reads as its
        // picked card.
        cn.solriren.lawyer.db.table.MyBankCardTb t = new cn.solriren.lawyer.db.table.MyBankCardTb();
        t.bankId = s.state.cards.get(0).bankId;
        t.bankOwner = s.state.cards.get(0).bankOwner;
        t.lawyerBankCardNumber = s.state.cards.get(0).lawyerBankCardNumber;
        return t;
    }
}
