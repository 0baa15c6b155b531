/*
 * Handles download-complete broadcasts. Only when the finished download's ID matches the one saved
 * under ".downloadId" does it clear that key and open the package installer on the downloaded
 * file.
 */
package cn.solriren.lawyer;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.solriren.lawyer.utils.CommonUtils;

public class UpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra yields -1, which then has to equal the stored ID to go on.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        long referneceId = CommonUtils.getLongByKey(context, ".downloadId");
        if (id == referneceId) {
            // The key is cleared before the URI lookup, so a null URI below still consumes the
            // match.
            CommonUtils.deleteConfigInfo(context, ".downloadId");
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Intent install = new Intent(Intent.ACTION_VIEW);
            Uri downUri = dm.getUriForDownloadedFile(id);
            // A null URI means there is no downloaded file to install, so nothing is launched.
            if (downUri == null) {
                return;
            }
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setDataAndType(downUri,"application/vnd.android.package-archive");
            context.startActivity(install);
        }
    }
}
