/*
 * Logs in through LoginActivity against one Backend started per class, whose url is put in the
 * vcars.backend system property. The backend logs each SMS it would send; a handler copies those
 * messages into LOG, and sendCode reads the six-digit code from there. Before each test the
 * ApiClient singleton is rebuilt and a new LoginActivity set up, and await polls the main looper
 * until the asynchronous replies land.
 */
package com.pelnotro.vcars.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.service.ApiClient;
import backend.Backend;

/** Log-in through LoginActivity, LoginPresenter and LoginModel against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A copy-on-write list lets the log handler add messages from the backend's threads while a
     * test streams over them without a ConcurrentModificationException.
     */
    static final List<String> LOG = new CopyOnWriteArrayList<>();

    LoginActivity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Files go to a fresh temporary directory.
        Backend backend = new Backend(0, Files.createTempDirectory("backend").toFile());
        System.setProperty("vcars.backend", backend.url);
        // Level.ALL keeps the logger from dropping any record before it reaches the handler.
        Backend.LOG.setLevel(Level.ALL);
        Backend.LOG.addHandler(new Handler() {
            public void publish(LogRecord record) { LOG.add(record.getMessage()); }
            public void flush() { }
            public void close() { }
        });
    }

    @Before
    public void setUp() {
        // The client is built once per process: build it again against the stand-in.
        ApiClient.instance = null;
        ApiClient.getInstance().setContext(RuntimeEnvironment.getApplication());
        // Drops messages from earlier tests so an earlier SMS line cannot match.
        LOG.clear();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Up to 200 rounds of running the main looper and sleeping 50 ms, about 10 s in all; it
     * doesn't fail on a timeout, so the caller's assertions decide. The last idle runs whatever
     * was posted after the final check.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    String sendCode(String phone) throws InterruptedException {
        activity.phoneInput.setText(phone);
        activity.sendCodeButton.performClick();
        await(() -> LOG.stream().anyMatch(line -> line.startsWith("SMS to " + phone)));
        String sms = LOG.stream().filter(line -> line.startsWith("SMS to " + phone)).findFirst().get();
        // The log line ends with the code, so its last six characters are the code.
        return sms.substring(sms.length() - 6);
    }

    @Test
    public void thePrintedCodeLogsInAndTheAppMovesOn() throws Exception {
        activity.codeInput.setText(sendCode("13800000001"));
        activity.loginButton.performClick();
        await(activity::isFinishing);
        assertEquals(GuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongCodeShowsTheBackendsMessageAndStays() throws Exception {
        String code = sendCode("13800000002");
        // One more than the real code, wrapped and padded to six digits: 000999 becomes 001000 and
        // 999999 becomes 000000, so it always differs.
        activity.codeInput.setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        activity.loginButton.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEmptyPhoneNumberIsRefusedBeforeAnyRequest() throws Exception {
        activity.codeInput.setText("123456");
        activity.sendCodeButton.performClick();
        activity.loginButton.performClick();
        // Gives any request that might have been sent time to reach the backend before checking
        // that none did.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // No SMS and no other log line means the backend received nothing.
        assertTrue(LOG.isEmpty());
        assertFalse(activity.isFinishing());
    }
}
