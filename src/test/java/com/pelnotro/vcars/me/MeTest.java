package com.pelnotro.vcars.me;

import org.junit.After;

/** A test of the me screens against its own stand-in, stopped after each test. */
public abstract class MeTest {

    public MeStand stand;

    @After
    public void stopBackend() {
        stand.backend.stop();
    }
}
