/*
 * Dagger component that wires ApplicationModule into the app. build creates the component, and
 * initialize wraps the module's ARouter and Context factories in DoubleCheck providers. The
 * accessors and both inject methods read from those providers. DoubleCheck calls the module once
 * and then returns the same instance, so aRouter and every injected BaseActivity or BaseNoActivity
 * share one ARouter.
 */
package com.calsalia.zaoban.application;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.BaseActivity_MembersInjector;
import com.calsalia.zaoban.base.BaseNoActivity;
import com.calsalia.zaoban.base.BaseNoActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ARouter> provideARouterProvider;

  private Provider<Context> provideContextProvider;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {

    initialize(applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    // DoubleCheck keeps the first result, so later get calls return that same ARouter without
    // asking the module again.
    this.provideARouterProvider = DoubleCheck.provider(ApplicationModule_ProvideARouterFactory.create(applicationModuleParam));
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
  }

  @Override
  public ARouter aRouter() {
    return provideARouterProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public void inject(BaseActivity mActivity) {
    injectBaseActivity(mActivity);
  }

  @Override
  public void inject(BaseNoActivity mActivity) {
    injectBaseNoActivity(mActivity);
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // The injector is handed the provider itself, not an ARouter instance.
    BaseActivity_MembersInjector.injectMARouter(instance, provideARouterProvider);
    return instance;
  }

  private BaseNoActivity injectBaseNoActivity(BaseNoActivity instance) {
    BaseNoActivity_MembersInjector.injectMARouter(instance, provideARouterProvider);
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module fails here with a NullPointerException, before build is reached.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      // Only checks the argument for null; the module is not stored, so nothing from it reaches
      // the component.
      Preconditions.checkNotNull(apiServiceModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule was never set, because both providers
      // depend on it.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
