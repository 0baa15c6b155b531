// Stand-in for the Aliyun OSS SDK's IOUtils.
package com.alibaba.sdk.android.oss.common.utils;

import java.io.IOException;
import java.io.InputStream;

public class IOUtils {
    /**
     * Reads the stream to its end and closes it.
     */
    public static String readStreamAsString(InputStream in, String charset) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), charset);
        }
    }
}
