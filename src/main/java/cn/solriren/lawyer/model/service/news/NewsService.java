/*
 * Fetches the news list with a GET and decodes it into a NewsResponseWrapper. Paging or filter
 * values, if any, come from the ServiceRequest. The result is null on a missing or malformed body.
 */
package cn.solriren.lawyer.model.service.news;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.news.NewsResponseWrapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class NewsService extends Service {
    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {
        String result = request(RequestType.GET, "https://api.legal-app.example/server/api/news/getNewsList", serviceRequest);
        ServiceResponse response = null;
        // Decoding only runs for a non-null body; otherwise null is returned.
        if (result != null) {
            try {
                Type type = new TypeToken<NewsResponseWrapper>() {
                }.getType();
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                // A JSON syntax error is printed and swallowed, leaving the response null.
                e.printStackTrace();
            }
        }
        return response;
    }
}
