/*
 * Extends BasePageServiceRequest with latitude and longitude as doubles, both 0.0 until set.
 */
package cn.solriren.lawyer.model.request.lawyer;

import cn.solriren.lawyer.model.request.BasePageServiceRequest;

public class LawyerNearByRequest extends BasePageServiceRequest {
    public double latitude;
    public double longitude;
}
