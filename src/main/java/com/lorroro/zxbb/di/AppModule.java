/*
 * Dagger module that keeps the JApplication given to its constructor and provides that same
 * instance.
 */
package com.lorroro.zxbb.di;

import com.lorroro.zxbb.app.JApplication;

import dagger.Provides;

@dagger.Module
public class AppModule {
    JApplication app;

    public AppModule(JApplication app) {
        this.app = app;
    }

    @Provides
    JApplication provideApp() {
        return app;
    }
}
