/*
 * Immutable event carrying only an id; its single factory gives the case-type id 48, which
 * receivers match through getEventId.
 */
package cn.solriren.lawyer.helper.event;

/**
 * 关闭页面的事件
 */
public class FinishEvent {

    /**
     * 选择案件类型的页面（EntrustTypeActivity、CaseTypeDetailActivity）
     */
    private static final int ID_CASE_TYPE_ACTIVITY = 48;

    private final int eventId;

    private FinishEvent(int eventId) {
        this.eventId = eventId;
    }

    public static FinishEvent EVENT_ID_CASE_TYPE_ACTIVITY() {
        return new FinishEvent(ID_CASE_TYPE_ACTIVITY);
    }

    public int getEventId() {
        return eventId;
    }
}
