// Stand-in for the back-end server's endpoints of a lawyer's own profile, certification, cases,
// money (balance, pending income, withdrawals) and bank cards (see Server).
package cn.solriren.lawyer.server;

import cn.solriren.lawyer.server.Server.ApiError;
import cn.solriren.lawyer.server.Server.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class LawyerProfileApi {

    static void register() {
        Server.route("/api/lawyer/modifyUser", LawyerProfileApi::modifyUser);
        Server.route("/api/lawyer/realnameValistring", LawyerProfileApi::realnameValistring);
        Server.route("/api/lawyer/findValistringInfo", LawyerProfileApi::findValistringInfo);
        Server.route("/api/lawyer/modifyExpertise", LawyerProfileApi::modifyExpertise);
        Server.route("/api/lawyer/addCase", LawyerProfileApi::addCase);
        Server.route("/api/lawyer/modifyCase", LawyerProfileApi::modifyCase);
        Server.route("/api/lawyer/removeCase", LawyerProfileApi::removeCase);
        Server.route("/api/lawyer/findStatisticsInfo", LawyerProfileApi::statistics);
        Server.route("/api/lawyer/findBalanceDetail", LawyerProfileApi::balanceDetail);
        Server.route("/api/lawyer/getForthcomingMoneyDetail", LawyerProfileApi::forthcoming);
        Server.route("/api/lawyer/findBankCard", LawyerProfileApi::findBankCard);
        Server.route("/api/lawyer/addBankCard", LawyerProfileApi::addBankCard);
        Server.route("/api/lawyerWithdraw/applyWithdraw", LawyerProfileApi::applyWithdraw);
        Server.route("/api/lawyerWithdraw/getWithdrawList", LawyerProfileApi::withdrawList);
        Server.route("/api/lawyerWithdraw/getWithdrawDetail", LawyerProfileApi::withdrawDetail);
    }

    /** The signed-in account, which must be a lawyer (type 1 or 4). */
    private static State.User lawyer(Req r) {
        State.User u = r.user();
        if (!u.isLawyer()) throw new ApiError("400", "仅律师可操作");
        return u;
    }

    /** Name, introduction, firm, region and sex; answers the updated account (LawyerInfo). */
    static Object modifyUser(Req r) {
        State.User u = lawyer(r);
        if (r.get("realName") != null) u.realName = r.get("realName");
        if (r.get("lawyerInfo") != null) u.lawyerInfo = r.get("lawyerInfo");
        if (r.get("lawFirms") != null) u.lawFirms = r.get("lawFirms");
        u.sex = r.getInt("sex", u.sex);
        if (r.get("province") != null) {
            u.provinceId = r.get("province");
            u.provinceName = name(r.state, "provinces", "provinceId", u.provinceId, "provinceName");
        }
        if (r.get("city") != null) {
            u.cityId = r.get("city");
            u.cityName = name(r.state, "cities", "cityId", u.cityId, "cityName");
        }
        if (r.get("county") != null) {
            u.countyId = r.get("county");
            u.countyName = name(r.state, "counties", "countyId", u.countyId, "countyName");
        }
        JsonObject res = Server.GSON.toJsonTree(u).getAsJsonObject();
        res.remove("password");
        res.remove("deviceId");
        return res;
    }

    /** The name of the base-data row whose idField is id, or "". */
    private static String name(State state, String list, String idField, String id, String nameField) {
        JsonObject o = state.baseRow(list, idField, id);
        return o == null ? "" : o.get(nameField).getAsString();
    }

    /**
     * A certification request: practising (authType 2) puts certificateAuditStatus, trainee
     * (authType 1, with a supervising lawyer) auditStatus in review (0) until the back office decides.
     */
    static Object realnameValistring(Req r) {
        State.User u = lawyer(r);
        boolean intern = "1".equals(r.get("authType"));
        String[] pics = intern
                ? new String[]{r.get("lawyerPicFront"), r.get("lawyerPicBack"), r.get("internshipLawyerCertificatePicture"),
                        r.get("instructorLawyerPicFront"), r.get("instructorLawyerPicBack"), r.get("instructorLawyerCertificatePicture")}
                : new String[]{r.get("lawyerPicFront"), r.get("lawyerPicBack"), r.get("lawyerCertificatePicture")};
        if (empty(r.get("lawyer")) || intern && empty(r.get("instructorLawyer"))) throw new ApiError("400", "请填写姓名");
        for (String p : pics) {
            if (empty(p)) throw new ApiError("400", "请上传证件照片");
        }
        JsonObject v = new JsonObject();
        v.addProperty("realName", r.get("lawyer"));
        v.addProperty("idPictureFront", pics[0]);
        v.addProperty("idPictureBack", pics[1]);
        v.addProperty("lawyerCertificatePicture", intern ? "" : pics[2]);
        v.addProperty("internshipLawyerCertificatePicture", intern ? pics[2] : "");
        v.addProperty("instructorName", intern ? r.get("instructorLawyer") : "");
        v.addProperty("instructorIdPictureFront", intern ? pics[3] : "");
        v.addProperty("instructorIdPictureBack", intern ? pics[4] : "");
        v.addProperty("instructorLawyerCertificatePicture", intern ? pics[5] : "");
        String start = r.get("lawyerCertificateStartDt"), startDt = "";
        if (!intern || !empty(start)) {
            try {
                // the app sends y-M-d as picked and reads back the first ten characters
                startDt = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(new SimpleDateFormat("y-M-d").parse(start));
            } catch (ParseException | NullPointerException e) {
                throw new ApiError("400", "请选择您的执业时间");
            }
        }
        v.addProperty("lawyerCertificateStartDt", startDt);
        v.addProperty("lawyerType", intern ? 1 : 2);
        r.state.validations.put(u.pid, v);
        u.realName = r.get("lawyer");
        u.authType = intern ? 1 : 2;
        if (u.userType != 4) u.lawyerType = intern ? 0 : 1;
        if (intern) u.auditStatus = 0;
        else u.certificateAuditStatus = 0;
        return new JsonObject();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** The lawyer's last certification request with its current audit status. */
    static Object findValistringInfo(Req r) {
        r.user();
        State.User u = null;
        for (State.User x : r.state.users) {
            if (x.pid.equals(r.get("lawyerId"))) u = x;
        }
        if (u == null) throw new ApiError("400", "律师不存在");
        JsonObject v = r.state.validations.get(u.pid);
        v = v == null ? new JsonObject() : v.deepCopy();
        if (!v.has("realName")) v.addProperty("realName", u.realName);
        v.addProperty("auditStatus", u.authType == 1 ? u.auditStatus : u.certificateAuditStatus);
        return v;
    }

    /** Replaces the lawyer's specialties with the sub case types given as ids joined by "_". */
    static Object modifyExpertise(Req r) {
        State.User u = lawyer(r);
        String e = r.get("expertise");
        List<String> ids = empty(e) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(e.split("_")));
        for (String id : ids) {
            if (r.state.baseRow("subCaseType", "caseTypeId", id) == null) throw new ApiError("400", "专长不存在");
        }
        r.state.expertise.put(u.pid, ids);
        return new JsonObject();
    }

    static Object addCase(Req r) {
        State.LawyerCase c = new State.LawyerCase();
        c.lawyerId = lawyer(r).pid;
        c.pid = r.state.newId();
        fillCase(r, c);
        r.state.cases.add(c);
        return c;
    }

    /** Title, case type, dates and text of a case, from the request. */
    private static void fillCase(Req r, State.LawyerCase c) {
        JsonObject type = r.state.baseRow("subCaseType", "caseTypeId", r.get("caseTypeId"));
        if (type == null) throw new ApiError("400", "请选择案件类型");
        c.caseTypeId = r.get("caseTypeId");
        c.caseType = type.get("caseTypeName").getAsString();
        c.parentTypeId = type.get("parentTypeId").getAsString();
        c.expertise = r.get("expertise");
        c.caseDesc = r.get("caseDesc");
        c.beginDt = r.get("beginDt");
        c.endDt = r.get("endDt");
    }

    /** The signed-in lawyer's case with the request's id. */
    private static State.LawyerCase ownCase(Req r) {
        State.User u = lawyer(r);
        for (State.LawyerCase c : r.state.cases) {
            if (c.pid.equals(r.get("id")) && c.lawyerId.equals(u.pid)) return c;
        }
        throw new ApiError("400", "案例不存在");
    }

    static Object modifyCase(Req r) {
        fillCase(r, ownCase(r));
        return new JsonObject();
    }

    static Object removeCase(Req r) {
        r.state.cases.remove(ownCase(r));
        return new JsonObject();
    }

    // ---- money ----

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    /** Settled entries make the balance; unsettled incomes are pending. */
    static double balance(State state, String lawyer) {
        double sum = 0;
        for (State.Ledger l : state.ledger) {
            if (l.lawyer.equals(lawyer) && l.settled) sum += l.amount;
        }
        return sum;
    }

    static Object statistics(Req r) {
        State.User u = lawyer(r);
        double pending = 0;
        for (State.Ledger l : r.state.ledger) {
            if (l.lawyer.equals(u.pid) && !l.settled) pending += l.amount;
        }
        int cards = 0;
        for (State.BankCard c : r.state.cards) {
            if (c.lawyerId.equals(u.pid)) cards++;
        }
        JsonObject res = new JsonObject();
        res.addProperty("couponCount", 0);
        res.addProperty("integralCount", 0);
        res.addProperty("bankCardCount", cards);
        res.addProperty("watchCount", 0);
        res.addProperty("balanceSum", money(balance(r.state, u.pid)));
        res.addProperty("forthcomingMoneySum", money(pending));
        res.addProperty("lawyerName", u.realName);
        return res;
    }

    /** The lawyer's entries, newest first, settled or pending. */
    private static List<State.Ledger> entries(State state, String lawyer, boolean settled) {
        List<State.Ledger> res = new ArrayList<>();
        for (State.Ledger l : state.ledger) {
            if (l.lawyer.equals(lawyer) && l.settled == settled) res.add(0, l);
        }
        return res;
    }

    static Object balanceDetail(Req r) {
        if (!r.user().isLawyer()) return OrderStatsApi.spending(r);
        JsonArray data = new JsonArray();
        for (State.Ledger l : r.page(entries(r.state, lawyer(r).pid, true))) {
            JsonObject o = new JsonObject();
            o.addProperty("date", l.time);
            o.addProperty("serviceType", l.type);
            o.addProperty("money", money(Math.abs(l.amount)));
            o.addProperty("financialType", l.amount >= 0 ? 1 : 0);
            data.add(o);
        }
        return data(data);
    }

    static Object forthcoming(Req r) {
        JsonArray data = new JsonArray();
        for (State.Ledger l : r.page(entries(r.state, lawyer(r).pid, false))) {
            JsonObject o = new JsonObject();
            o.addProperty("orderNumber", l.orderNumber);
            o.addProperty("orderType", l.type);
            o.addProperty("money", money(l.amount));
            data.add(o);
        }
        return data(data);
    }

    private static JsonObject data(Object list) {
        JsonObject res = new JsonObject();
        res.add("data", Server.GSON.toJsonTree(list));
        return res;
    }

    private static List<State.BankCard> cards(State state, String lawyer) {
        List<State.BankCard> res = new ArrayList<>();
        for (State.BankCard c : state.cards) {
            if (c.lawyerId.equals(lawyer)) res.add(c);
        }
        return res;
    }

    static Object findBankCard(Req r) {
        return data(r.page(cards(r.state, lawyer(r).pid)));
    }

    /** Adds a card of a bank from the base data; the same number can't be added twice. */
    static Object addBankCard(Req r) {
        State.User u = lawyer(r);
        if (r.state.baseRow("bank", "value", r.get("bankOwner")) == null) throw new ApiError("400", "请选择银行");
        List<State.BankCard> own = cards(r.state, u.pid);
        for (State.BankCard c : own) {
            if (c.lawyerBankCardNumber.equals(r.get("lawyerBankCardNumber"))) throw new ApiError("400", "该银行卡已添加");
        }
        State.BankCard c = new State.BankCard();
        c.bankId = r.state.newId();
        c.lawyerId = u.pid;
        c.bankOwner = r.get("bankOwner");
        c.lawyerBankCardNumber = r.get("lawyerBankCardNumber");
        c.bankAccountName = r.get("bankAccountName");
        c.bankAccountIdNumber = r.get("bankAccountIdNumber");
        c.sortNum = own.size() + 1;
        r.state.cards.add(c);
        return c;
    }

    /** Takes the amount from the balance at once (a failed withdrawal is paid back by the back office). */
    static Object applyWithdraw(Req r) {
        State.User u = lawyer(r);
        State.BankCard card = null;
        for (State.BankCard c : cards(r.state, u.pid)) {
            c.isRecentlyUsed = c.bankId.equals(r.get("bankId"));
            if (c.isRecentlyUsed) card = c;
        }
        if (card == null) throw new ApiError("400", "请选择银行卡");
        long amt = Long.parseLong(r.get("withdrawAmt"));
        if (amt <= 0) throw new ApiError("400", "请正确填写金额");
        if (amt > balance(r.state, u.pid)) throw new ApiError("400", "提现金额不能大于可提现金额");
        State.Withdraw w = new State.Withdraw();
        w.pid = r.state.newId();
        w.lawyerId = u.pid;
        w.title = "提现到" + card.bankOwner;
        w.requestDttm = State.now();
        w.withdrawAmt = money(amt);
        w.lawyerBankCardNumber = card.lawyerBankCardNumber;
        r.state.withdrawals.add(w);
        State.Ledger l = new State.Ledger();
        l.lawyer = u.pid;
        l.type = "提现";
        l.orderNumber = w.pid;
        l.amount = -amt;
        l.settled = true;
        r.state.ledger.add(l);
        return new JsonObject();
    }

    static Object withdrawList(Req r) {
        String lawyer = lawyer(r).pid;
        List<State.Withdraw> own = new ArrayList<>();
        for (State.Withdraw w : r.state.withdrawals) {
            if (w.lawyerId.equals(lawyer)) own.add(0, w);
        }
        return data(r.page(own));
    }

    static Object withdrawDetail(Req r) {
        String lawyer = lawyer(r).pid;
        for (State.Withdraw w : r.state.withdrawals) {
            if (w.pid.equals(r.get("id")) && w.lawyerId.equals(lawyer)) return w;
        }
        throw new ApiError("400", "提现记录不存在");
    }
}
