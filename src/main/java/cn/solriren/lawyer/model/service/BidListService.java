/*
 * Loads the bidding hall list with a GET call and builds a BidListResponse by hand: the top-level
 * code, status and message are read with org.json, then each entry of result.data is handed to
 * g.fromJson with a result class picked by its businessType. Entries of any other type are
 * dropped, and a JSONException anywhere in the walk makes the whole result null.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BidListResponse;
import cn.solriren.lawyer.model.result.graphic.bid.BidConstructResult;
import cn.solriren.lawyer.model.result.graphic.bid.BidConsultResult;
import cn.solriren.lawyer.model.result.graphic.bid.BidCounselorResult;
import cn.solriren.lawyer.model.result.graphic.bid.BidEnthrustResult;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 律师大厅列表
 */
public class BidListService extends Service{

    @Override
    protected ServiceResponse execute(ServiceRequest req) {
        String response = request(RequestType.GET, "http://api.legal-service.example/app/api/bidding/competitive", req);
        ServiceResponse res;
        // No body means no list; readBidJson is not called.
        if (response == null) {
            return null;
        } else {
            res = readBidJson(response);
        }
        return res;
    }

    /**
     * 根据json，按businessType逐个解析并填充结果
     * @param result json
     * @return BidListResponse
     */
    private ServiceResponse readBidJson(String result) {
        BidListResponse res = null;
        try {
            res = new BidListResponse();
            JSONObject jsonObject = new JSONObject(result);

            // getString and getBoolean throw JSONException when a key is missing, which lands in
            // the catch below and gives a null result.
            res.code = jsonObject.getString("code");
            res.status = jsonObject.getBoolean("status");
            res.message = jsonObject.getString("message");
            res.result.data = new ArrayList<ServiceResponse>();

            JSONObject resultObject = jsonObject.getJSONObject("result");
            JSONArray dataArray = resultObject.getJSONArray("data");

            JSONObject temp;
            ServiceResponse insRes;
            Type type;
            for (int i = 0, len = dataArray.length(); i < len; i++) {
                temp = dataArray.getJSONObject(i);
                type = null;

                // Types 1 to 3 map to BidConsultResult, 4 and 5 to BidConstructResult, 6 to
                // BidEnthrustResult and 7 to BidCounselorResult; e.g. entries typed 2, 6 and 9
                // yield two items, the 9 being skipped.
                int ty = temp.getInt("businessType");
                switch (ty) {
                    case 1:
                    case 2:
                    case 3:
                        type = new TypeToken<BidConsultResult>() {
                        }.getType();
                        break;

                    case 4:
                    case 5:
                        type = new TypeToken<BidConstructResult>() {
                        }.getType();
                        break;
                    case 6:
                        type = new TypeToken<BidEnthrustResult>() {
                        }.getType();
                        break;
                    case 7:
                        type = new TypeToken<BidCounselorResult>() {
                        }.getType();
                        break;
                }
                if (type == null) {
                    continue;
                }
                // Each entry is turned back into text so g.fromJson can read it with the chosen
                // type; the cast needs each chosen class to be a ServiceResponse.
                insRes = (ServiceResponse) g.fromJson(temp.toString(), type);
                res.result.data.add(insRes);
            }
        } catch (JSONException e) {
            // The partly filled response is discarded rather than returned.
            e.printStackTrace();
            res = null;
        }

        return res;
    }
}
