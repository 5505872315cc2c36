/*
 * An empty Dagger module that ApplicationComponent includes; it contributes no bindings.
 */
package com.calsalia.zaoban.application;

import dagger.Module;

@Module
public class ApiServiceModule {
}
