/*
 * A singleton Dagger component assembled from ApplicationModule and ApiServiceModule. It exposes
 * the ARouter and Context bindings, and it can inject BaseActivity and BaseNoActivity instances.
 */
package com.calsalia.zaoban.application;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.BaseNoActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class,ApiServiceModule.class})
public interface ApplicationComponent {

    ARouter aRouter();
     Context context();



    void inject(BaseActivity mActivity);
    void inject(BaseNoActivity mActivity);
}
