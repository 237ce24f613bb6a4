package com.zenlabex.luminous;

/** The app as Android starts it, after AppTest.reset() has readied a fresh start. */
public class TestApplication extends LuminousApplication {

    @Override
    public void onCreate() {
        try {
            AppTest.reset();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
