/*
 * Application subclass that, at process start, stores itself and the application context in static
 * fields and then sets up the app-wide libraries: SVGA parsing, EasyHttp, the zoom image loader,
 * TUIKit, ARouter and Fresco with a bounded bitmap cache. Static getters hand the instance, the
 * context, the main-thread id and the handler to the rest of the program, so they return null or
 * -1 until onCreate has run. It also holds a hostname verifier for HTTPS and a method that clears
 * the "Activity_config" preferences.
 */
package com.torteren.smallwoldproject.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.opensource.svgaplayer.SVGAParser;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoSession;
import com.torteren.smallwoldproject.TXKit.ConfigHelper;
import com.torteren.smallwoldproject.lookimage.TestImageLoader;
import com.torteren.smallwoldproject.lookimage.ZoomMediaLoader;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.TXAppLication;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class BaseAppLication extends TXAppLication {


    public static Context mContext;
    /**
     * 静态实例
     */
    public static BaseAppLication sApplication;

    /**
     * @return 获取程序实例
     */
    public static BaseAppLication getInstanceKit() {
        return sApplication;
    }


    private static final String TAG = "BaseAppLication";
    private boolean isRunInBackground = false; //判断程序是否运行在后台
    private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
    public static boolean isSvgaShow=true;
    @Override
    public void onCreate() {
        super.onCreate();
        // These statics are set first. Until this line runs, getApplication and getInstanceKit
        // return null, and getAppContext throws a NullPointerException.
        mContext = this;
        sApplication = this;
        // onCreate runs on the main thread, so myTid gives the main thread's id here. The
        // no-argument Handler binds to the current thread's Looper, which is the main one.
        mMainThreadId = Process.myTid();
        mMainThreadHandler = new Handler();
        SVGAParser.Companion.shareParser().init(this);
        EasyHttp.init(this);
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
        TUIKit.init(this, 1400474486, new ConfigHelper().getConfigs());
        initARouter();
        // Fresco gets the pipeline config built by getConfigureCaches, which caps decoded bitmap
        // memory.
        Fresco.initialize(this, getConfigureCaches(this));
    }


    private void initARouter() {
        ARouter.init(this);
    }

    private static int mMainThreadId = -1;
    private static Handler mMainThreadHandler = null;

    public static int getMainThreadId() {

        return mMainThreadId;
    }

    public Handler getMainThreadHandler() {
        return mMainThreadHandler;
    }



    /**
     * The Fresco config limits the bitmap memory cache to MAX_MEM bytes, both for total size and
     * for its eviction queue. The entry-count limits and the largest single entry are set to
     * Integer.MAX_VALUE, so only the byte limits apply. The supplier hands back the same params
     * object on every call.
     */
    private ImagePipelineConfig getConfigureCaches(Context context) {
        int max_mem = MAX_MEM;
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(// 这个是图片
                max_mem,
                Integer.MAX_VALUE,
                max_mem,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE);

        // 改变配置
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);
        builder.setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams);
        return builder.build();
    }

    /**
     * 5 * 1024 * 1024 * 6 = 31,457,280 bytes, which is 30 MiB.
     */
    private static int MAX_MEM = 5 * 1024 * 1024 * 6;

    /**
     * Marks the app as being in the foreground again. The activity argument is not read.
     */
    private void back2App(Activity activity) {
        isRunInBackground = false;
    }


    public WindowManager.LayoutParams getMywmParams() {
        return wmParams;
    }












    /**
     * Accepts a hostname only when the stored host is non-null, non-empty and contains hostName as
     * a substring, and the platform's default verifier also accepts it. For example, host "a.b.c"
     * passes hostName "b.c" on the substring test.
     */
    public static class UnSafeHostnameVerifier implements HostnameVerifier {
        private String host = null;

        public UnSafeHostnameVerifier(String host) {
            this.host = host;
            Log.i("###############== ", host);
        }

        @Override
        public boolean verify(String hostName, SSLSession session) {
            return host != null && !"".equals(host) && host.contains(hostName)
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session);
        }
    }

    public static Context getAppContext() {
        return BaseAppLication.getApplication()
                .getApplicationContext();
    }

    public static BaseAppLication getApplication() {
        return sApplication;
    }

    private DaoSession daoSession;

    /**
     * Removes every entry in the private "Activity_config" preferences. commit writes
     * synchronously, and its boolean result is ignored.
     */
    public void removerUser() {
        SharedPreferences mPrefs = getSharedPreferences("Activity_config", MODE_PRIVATE);
        SharedPreferences.Editor edit = mPrefs.edit();
        edit.clear();
        edit.commit();
    }


}
