/*
 * Dagger member injector for BaseActivity: it keeps an ARouter provider and, for each activity
 * passed in, asks the provider for an instance and stores it in the protected mARouter field.
 */
package com.calsalia.zaoban.base;

import com.alibaba.android.arouter.launcher.ARouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ARouter> mARouterProvider;

  public BaseActivity_MembersInjector(Provider<ARouter> mARouterProvider) {
    assert mARouterProvider != null;
    this.mARouterProvider = mARouterProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<ARouter> mARouterProvider) {
    return new BaseActivity_MembersInjector(mARouterProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mARouter = mARouterProvider.get();
  }

  public static void injectMARouter(BaseActivity instance, Provider<ARouter> mARouterProvider) {
    instance.mARouter = mARouterProvider.get();
  }
}
