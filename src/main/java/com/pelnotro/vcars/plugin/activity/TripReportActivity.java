/*
 * Loads the trip-report web page and lets its JavaScript request file downloads. initView attaches
 * JsDownloadBridge under the name DownloadFileListener. The page calls DownloadFile with a JSON
 * string, which is parsed into URL, type and name and passed to downLoadFile. downLoadFile places
 * the file in the external storage root, checks that the path stays inside that root, and
 * downloads it with HttpDownloader. When the download finishes, it opens the file with an
 * ACTION_VIEW intent. After each page load, the toolbar title is replaced by the page title.
 */
package com.pelnotro.vcars.plugin.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;

import c.l.a.e.download.DownloadTask;
import c.l.a.e.download.HttpDownloader;
import c.l.a.e.session.SessionManager;
import util.FileIntentUtil;
import util.ToastUtils;

import com.pelnotro.vcars.common.base.BaseWebPageActivity;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TripReportActivity extends BaseWebPageActivity
{

    @Override
    public void initView()
    {
        // The base setup runs first, and then the bridge is attached to mWebPage.
        super.initView();
        intSettingWebView();
    }

    @SuppressLint("JavascriptInterface")
    private void intSettingWebView()
    {
        /*
            页面中的 js 通过 DownloadFileListener 调用 JsDownloadBridge 的方法
         */
        mWebPage.addJavascriptInterface(new JsDownloadBridge(),"DownloadFileListener");
    }

    @Override
    public StringBuilder appendUrl(StringBuilder urlBuilder)
    {
        urlBuilder.append("https://web.vehicle-portal.example/tripreport/home/index");
        return urlBuilder;
    }


    public static void jumpTripreportFormActivity(Context context)
    {
        // A plain user gets tag 2 and is stopped with a toast; any other user gets tag 1 and the
        // activity starts.
        int userTag = SessionManager.getInstance().isPlainUser() ? 2 : 1;
        if(userTag == 2)
        {
            ToastUtils.show("仅管理员或车辆负责人有权限使用");
            return;
        }
        context.startActivity(new Intent(context,TripReportActivity.class));
    }

    @Override
    public void webClientOnPageFinished(WebView view, String url)
    {
        super.webClientOnPageFinished(view, url);
        // A null or empty page title leaves the previous toolbar text in place.
        String title = view.getTitle();
        if(!TextUtils.isEmpty(title))
        {
            mTxtTitle.setText(title);
        }
    }

    /**
     * js 调用 java 方法
     */
    public class JsDownloadBridge
    {
        /**
         * WebView calls bridge methods on its own background thread, not the UI thread, so
         * downLoadFile also starts there.
         */
        @JavascriptInterface
        public void DownloadFile(String val)
        {
            // An empty string does nothing, with no toast.
            if(!val.isEmpty())
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(val);
                    // A missing key throws JSONException, which is caught below, so nothing is
                    // downloaded and the user sees no message.
                    String fileUrl = (String)jsonObject.get("fileUrl");
                    String fileType = (String) jsonObject.get("fileType");
                    String fileName = (String)jsonObject.get("fileName");
                    downLoadFile(fileUrl,fileType,fileName);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    public void downLoadFile(String fileUrl,String fileType,String fileName)
    {
        // Both null and empty URLs stop here with a toast.
        if(TextUtils.isEmpty(fileUrl))
        {
            ToastUtils.show("下载地址为空");
            return;
        }
        File baseDir = Environment.getExternalStorageDirectory();
        // For example, fileName "report" with fileType "pdf" gives "<external root>/report.pdf". A
        // name containing ".." segments can point outside the root, which the next check handles.
        String filePath = baseDir.getAbsolutePath()
                + File.separator + fileName + "." + fileType;
        File file = new File(filePath);
        // Paths that resolve outside the external storage root are dropped without a toast.
        if(!isInsideDirectory(baseDir, file))
        {
            return;
        }
        try
        {
            // The false result for an already existing file is not checked, so an existing file at
            // that path is handed to the downloader.
            file.createNewFile();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            ToastUtils.show("下载失败");
            return;
        }
        String mimeType = fileType == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType.toLowerCase(Locale.ROOT));
        // This value is final because the anonymous listener reads it in onFinish.
        final String openType = mimeType != null ? mimeType : "*/*";

        HttpDownloader.getInstance().download(fileUrl, file, new DownloadTask.DownloadListener()
        {
            @Override
            public void onStart()
            {

            }

            @Override
            public void onFinish()
            {
                ToastUtils.show("下载完成");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The intent grants read permission on the file URI to the viewer app and clears
                // any activities above an existing instance of the target.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                FileIntentUtil.setIntentDataAndType(TripReportActivity.this, intent, openType, file, true);
                try
                {
                    startActivity(intent);

                }catch (ActivityNotFoundException ex)
                {
                    ToastUtils.show("没有能打开该文件的应用");
                }
            }

            @Override
            public void onProgress(int progress)
            {

            }

            @Override
            public void onError(Exception e)
            {
                // Only a toast is shown, and the file created before the download stays on disk.
                ToastUtils.show("下载失败");
            }
        });
    }

    /**
     * Compares canonical paths, which resolve ".." and symlinks, and requires the target to start
     * with the base plus a separator. With base "/sdcard", "/sdcard/a.pdf" passes, but
     * "/sdcardx/a.pdf" and "/sdcard" itself fail. Any IOException counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file)
    {
        try
        {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        }
        catch (IOException e)
        {
            return false;
        }
    }
}
