/*
 * One image entry of an order: its img string and an int id.
 */
package cn.solriren.lawyer.model.result.contract;

import cn.android_mobile.core.net.http.ServiceResponse;

public class ImageResult extends ServiceResponse {

    public String img;
    public int id;
}
