/*
 * Dagger singleton component built from AppModule, with no injection methods declared.
 */
package com.lorroro.zxbb.di;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
}
