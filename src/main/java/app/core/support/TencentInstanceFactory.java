/*
 * Zero-argument initializer that TencentSdkHolder passes to Kotlin lazy to create the Tencent SDK
 * instance. It reads the app id from AppConstants and the application context from BaseApp. It
 * then creates the instance and logs the app id and the file-provider authority.
 */
package app.core.support;

import android.content.Context;

import com.valvovio.lib.BaseApp;
import com.tencent.open.log.SLog;
import com.tencent.tauth.Tencent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TencentInstanceFactory extends Lambda<Object> implements Function0<Object> {
  public static final TencentInstanceFactory INSTANCE = new TencentInstanceFactory();

  public TencentInstanceFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    // Touching AppConstants makes sure its static state is initialized
    AppConstants constants = AppConstants.INSTANCE;
    String appId = AppConstants.appId;
    Context mContext = BaseApp.Companion.getContext();
    String authorities = BaseApp.Companion.getContext().getPackageName() + ".fileprovider";
    Tencent mTencent;
    // Locks the Tencent class so that creation and logging do not interleave with other code
    // synchronized on it.
    synchronized (Tencent.class) {
      mTencent = Tencent.createInstance(appId, mContext);
      SLog.i("openSDK_LOG.Tencent", "createInstance()  -- start, appId = " + appId + ", authorities=" + authorities);

      Tencent.logApi("createInstance_authority", "appid", appId, "authorities", authorities);

      // A null instance is only logged and is still returned.
      if (null == mTencent) {
        SLog.i("openSDK_LOG.Tencent", "null == tencent set mAuthorities fail");
      }
    }

    return mTencent;
  }
}
