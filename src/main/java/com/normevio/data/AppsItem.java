/*
 * Binds one downloadable app entry to a list row and decides whether its button offers a download
 * or an install. createItemView inflates the row and stores a ViewHolder as its tag, and
 * fillItemView reads that tag back. It then sets the icon, name and intro and looks for a
 * previously saved apk under a storage-dependent download folder. The click listener either starts
 * DownloadAppService with the entry's URL, title, logo and notification id, or opens the saved apk
 * with the package-archive MIME type. setContext and setAppEntry must be called before
 * fillItemView, which uses the stored context rather than its argument.
 */
package com.normevio.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.service.DownloadAppService;

import java.io.File;
import java.io.IOException;

public class AppsItem implements IListItem {

    private static final long serialVersionUID = 1L;


    public Context getContext() {
        return mContext;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Used by fillItemView and the click listener in place of the context parameter, so it must be
     * set before binding.
     */
    private Context mContext;

    /**
     * Dereferenced without a null check in fillItemView and onClick.
     */
    private AppsBean.AppEntry mAppEntry = null;

    public AppsBean.AppEntry getAppEntry() {
        return mAppEntry;
    }

    public void setAppEntry(AppsBean.AppEntry appEntry) {
        mAppEntry = appEntry;
    }

    @Override
    public View createItemView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup) {
        // Inflated without attaching, so the adapter can return the view itself while the parent
        // still supplies layout params.
        View convertView = pLayoutInflater.inflate(R.layout.apps_item, pViewGroup, false);
        ViewHolder holder = new ViewHolder();
        holder.appImg = (ImageView) convertView.findViewById(R.id.apps_img_img);
        holder.appName = (TextView) convertView.findViewById(R.id.apps_name);
        holder.appDes = (TextView) convertView.findViewById(R.id.apps_des);
        holder.appRel = (RelativeLayout) convertView.findViewById(R.id.apps_item_status);
        holder.appStatus = (TextView) convertView.findViewById(R.id.apps_item_right);
        convertView.setTag(holder);

        return convertView;
    }

    @Override
    public void fillItemView(Context context, View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {
        // Depends on the tag set in createItemView; a row built by another item type would fail
        // this cast.
        ViewHolder holder = (ViewHolder) pItemView.getTag();
        holder.appImg.setTag(mAppEntry.getIcon());
        if (pImageLoader != null) {
            pImageLoader.loadImage(mAppEntry.getIcon(), holder.appImg, R.drawable.news_ebrun,
                    R.drawable.news_ebrun);
        } else {
            holder.appImg.setImageResource(R.drawable.news_ebrun);
        }
        holder.appName.setText(mAppEntry.getName());
        holder.appDes.setText(mAppEntry.getIntro());
        String apkPath = "";
        // Without mounted external storage the app-private "download" directory is used; otherwise
        // a fixed folder under external storage.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File internalCache = mContext.getDir("download",
                    Context.MODE_WORLD_READABLE);
            apkPath = internalCache.getPath();
        } else {
            apkPath = Environment.getExternalStorageDirectory().getPath() + "/ebrun/download";
        }
        // For a name "Foo" on mounted storage this yields
        // <external>/ebrun/download/ebrunapkFoo.apk.
        final String apk = apkPath + File.separator + "ebrunapk" + mAppEntry.getName() + ".apk";
        File file = new File(apk);
        final String apkState;
        // Existence counts only when the resolved file lies inside the download folder; a name
        // such as "../x" resolves outside it and the row shows the download state.
        if (isInsideDir(apkPath, file) && file.exists()) {
            holder.appStatus.setText("安装");
            holder.appStatus.setTextColor(Color.parseColor("#5e5e5e"));
            holder.appRel.setBackgroundResource(R.anim.cnr_submanager_item);
            // Fixed at bind time and captured by the listener: "1" means install, "0" means
            // download.
            apkState = "1";
        } else {
            holder.appStatus.setText("下载");
            holder.appStatus.setTextColor(Color.parseColor("#0f4784"));
            holder.appRel.setBackgroundResource(R.anim.cnr_submanager_item_s);
            apkState = "0";
        }

        holder.appRel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (apkState.equals("0")) {
                    if (!TextUtils.isEmpty(mAppEntry.getDurl())) {
                        Intent intent = new Intent(mContext, DownloadAppService.class);
                        intent.putExtra("apkUrl", mAppEntry.getDurl());
                        intent.putExtra("apkTitle", mAppEntry.getName());
                        intent.putExtra("apkLogo", mAppEntry.getIcon());
                        // Offsets the entry id so that, for example, id 5 gets notification id
                        // 1005.
                        intent.putExtra("notificationId", mAppEntry.getId() + 1000);
                        mContext.startService(intent);
                    } else {
                        Toast.makeText(mContext, mAppEntry.getName() + "的下载地址为空",
                                Toast.LENGTH_SHORT).show();
                    }

                } else if (apkState.equals("1")) {
                    // Checked again at click time because the file can be removed after the row
                    // was bound.
                    if (file.exists()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(apk)),
                                "application/vnd.android.package-archive");
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, mAppEntry.getName() + "的apk文件不存在",
                                Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing, and the appended separator stops
     * a sibling such as ".../download2/x" from matching base ".../download"; any IOException
     * counts as outside.
     */
    private static boolean isInsideDir(String dir, File file) {
        try {
            String base = new File(dir).getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Caches the child views found in createItemView so fillItemView avoids repeated lookups.
     */
    class ViewHolder {
        RelativeLayout appRel;
        ImageView appImg;
        TextView appName;
        TextView appDes;
        TextView appStatus;
    }

}
