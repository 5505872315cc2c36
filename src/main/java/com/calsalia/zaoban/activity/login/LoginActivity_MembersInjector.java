/*
 * Fills LoginActivity's injected ARouter from a Provider. injectMembers sets the base class's
 * field through BaseNoActivity_MembersInjector and then LoginActivity's own mARouter, each from a
 * separate get() call.
 */
package com.calsalia.zaoban.activity.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calsalia.zaoban.base.BaseNoActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ARouter> mARouterProvider;

  public LoginActivity_MembersInjector(Provider<ARouter> mARouterProvider) {
    assert mARouterProvider != null;
    this.mARouterProvider = mARouterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<ARouter> mARouterProvider) {
    return new LoginActivity_MembersInjector(mARouterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance is rejected with an NPE before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseNoActivity_MembersInjector.injectMARouter(instance, mARouterProvider);
    instance.mARouter = mARouterProvider.get();
  }

  /**
   * Sets only LoginActivity's own field and leaves the base-class field alone.
   */
  public static void injectMARouter(LoginActivity instance, Provider<ARouter> mARouterProvider) {
    instance.mARouter = mARouterProvider.get();
  }
}
