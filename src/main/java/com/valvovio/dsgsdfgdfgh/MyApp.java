/*
 * Application start-up that, after the base setup, creates the shared skin manager once, giving it
 * a PluginPathCallback as its path store.
 */
package com.valvovio.dsgsdfgdfgh;

import com.valvovio.lib.BaseApp;

import app.skin.SkinManager;

public class MyApp extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        PluginPathCallback instance = new PluginPathCallback();
        // Create the skin manager singleton only once
        if (SkinManager.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a manager.
            synchronized (SkinManager.class) {
                if (SkinManager.instance == null) {
                    SkinManager.instance = new SkinManager(this, instance);
                }
            }
        }
    }
}
