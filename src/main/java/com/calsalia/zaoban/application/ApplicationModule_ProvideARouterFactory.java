/*
 * A Dagger factory that supplies ARouter by delegating to ApplicationModule.provideARouter().
 * get() asks the module on every request and rejects a null result, while the static proxy calls
 * the module directly without that check.
 */
package com.calsalia.zaoban.application;

import com.alibaba.android.arouter.launcher.ARouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideARouterFactory implements Factory<ARouter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideARouterFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override 
  public ARouter get() {  
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideARouter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ARouter> create(ApplicationModule module) {
    return new ApplicationModule_ProvideARouterFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideARouter()}. */
  public static ARouter proxyProvideARouter(ApplicationModule instance) {
    return instance.provideARouter();
  }
}
