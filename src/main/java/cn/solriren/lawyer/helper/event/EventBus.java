/*
 * Returns greenrobot's default EventBus, so events posted here reach subscribers registered
 * directly with that library.
 */
package cn.solriren.lawyer.helper.event;

/**
 * 应用内事件总线，与直接使用 de.greenrobot.event.EventBus 的页面共用同一个默认总线
 */
public class EventBus {

    public static de.greenrobot.event.EventBus getDefault() {
        return de.greenrobot.event.EventBus.getDefault();
    }
}
