/*
 * Reuses the user-side telephone order row but clears showReceiverNum in its constructor, so the
 * receiver-count block stays hidden for every status.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;

import java.util.List;

/**
 * 律师的电话咨询订单行，同 TelConsultOrderListAdapter，不显示接单人数
 */
public class TelOrderLawyerListAdapter extends TelConsultOrderListAdapter {

    public TelOrderLawyerListAdapter(Context context, List<?> list) {
        super(context, list);
        showReceiverNum = false;
    }
}
