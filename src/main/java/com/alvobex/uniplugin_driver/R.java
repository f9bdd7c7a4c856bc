package com.alvobex.uniplugin_driver;

public final class R {
    private R() {
    }
}
