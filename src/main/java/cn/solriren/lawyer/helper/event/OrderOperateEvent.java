/*
 * Describes an order action for event-bus subscribers as an integer id plus two optional payload
 * slots. The constructor is private, so events come only from the named factories, which fix ids 1
 * to 9, 16 and 17; obj1 and obj2 stay null unless a factory or the sender sets them.
 */
package cn.solriren.lawyer.helper.event;

/**
 * 订单操作事件，id 与各订单页面 onEventMainThread 中的 case 对应
 */
public class OrderOperateEvent {

    private final int eventId;
    private Object obj1;
    private Object obj2;

    private OrderOperateEvent(int eventId) {
        this.eventId = eventId;
    }

    /** 竞标（接单）成功 */
    public static OrderOperateEvent EVENT_ID_FAST_BID_SUCCEED() {
        return new OrderOperateEvent(1);
    }

    /** 获取建议报价成功，obj1 为报价 */
    public static OrderOperateEvent EVENT_ID_SUGGEST_PRICE_SUCCEED(String quotation) {
        // The quotation travels as obj1, so a receiver of id 2 must cast it back to String.
        OrderOperateEvent event = new OrderOperateEvent(2);
        event.setObj1(quotation);
        return event;
    }

    /** 取消订单成功 */
    public static OrderOperateEvent EVENT_ID_ORDER_CANCEL_SUCCEED() {
        return new OrderOperateEvent(3);
    }

    /** 支付成功 */
    public static OrderOperateEvent EVENT_ID_ORDER_PAY_SUCCEED() {
        return new OrderOperateEvent(4);
    }

    /** 订单完成 */
    public static OrderOperateEvent EVENT_ID_ORDER_FINISH() {
        return new OrderOperateEvent(5);
    }

    /** 签约（或拒绝签约）成功，obj2 为是否签约 */
    public static OrderOperateEvent EVENT_ID_ORDER_SIGN_SUCCEED() {
        // This factory leaves obj2 null; the sender must call setObj2 with the signing decision
        // before posting.
        return new OrderOperateEvent(6);
    }

    /** 删除订单成功 */
    public static OrderOperateEvent EVENT_ID_ORDER_DELETE_SUCCEED() {
        return new OrderOperateEvent(7);
    }

    /** 申请退款成功 */
    public static OrderOperateEvent EVENT_ID_ORDER_APPLAY_REFUND() {
        return new OrderOperateEvent(8);
    }

    /** 确认退款成功 */
    public static OrderOperateEvent EVENT_ID_ORDER_CONFIRM_REFOUND() {
        return new OrderOperateEvent(9);
    }

    /** 选定律师成交 */
    public static OrderOperateEvent EVENT_ID_ORDER_BARGAIN_SUCCEED() {
        // Ids jump from 9 to 16 here; receivers switch on these exact values, so changing one
        // breaks its matching case.
        return new OrderOperateEvent(16);
    }

    /** 清空订单成功 */
    public static OrderOperateEvent EVENT_ID_CLEAN_ORDER_SUCCEED() {
        return new OrderOperateEvent(17);
    }

    public int getEventId() {
        return eventId;
    }

    public Object getObj1() {
        return obj1;
    }

    public void setObj1(Object obj1) {
        this.obj1 = obj1;
    }

    public Object getObj2() {
        return obj2;
    }

    public void setObj2(Object obj2) {
        this.obj2 = obj2;
    }
}
