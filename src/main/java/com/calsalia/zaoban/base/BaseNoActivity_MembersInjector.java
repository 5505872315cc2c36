/*
 * Dagger member injector for BaseNoActivity, matching the BaseActivity one: each injectMembers
 * call rejects a null activity, then asks the ARouter provider for an instance and stores it in
 * the activity's mARouter field.
 */
package com.calsalia.zaoban.base;

import com.alibaba.android.arouter.launcher.ARouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNoActivity_MembersInjector implements MembersInjector<BaseNoActivity> {
  private final Provider<ARouter> mARouterProvider;

  public BaseNoActivity_MembersInjector(Provider<ARouter> mARouterProvider) {
    assert mARouterProvider != null;
    this.mARouterProvider = mARouterProvider;
  }

  public static MembersInjector<BaseNoActivity> create(Provider<ARouter> mARouterProvider) {
    return new BaseNoActivity_MembersInjector(mARouterProvider);
  }

  @Override
  public void injectMembers(BaseNoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mARouter = mARouterProvider.get();
  }

  /**
   * Static form that needs no injector instance and reads the provider once per call.
   */
  public static void injectMARouter(BaseNoActivity instance, Provider<ARouter> mARouterProvider) {
    instance.mARouter = mARouterProvider.get();
  }
}
