/*
 * Provides the single Tencent SDK instance, created on the first getTencent call.
 */
package app.core.support;

import com.tencent.tauth.Tencent;

import kotlin.Lazy;

public final class TencentSdkHolder {

  public static final TencentSdkHolder INSTANCE = null;
  /**
   * Kotlin lazy is synchronized by default, so concurrent first calls share one result.
   */
  public static final Lazy lazyTencent = kotlin.LazyKt.lazy(TencentInstanceFactory.INSTANCE);

  public static final Tencent getTencent(){
      return (Tencent) (lazyTencent.getValue());
  }
}
