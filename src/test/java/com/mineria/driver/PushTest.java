/*
 * Tests push handling through the app's real entry points. It sends the broadcasts the push
 * service would send to the manifest receiver, and checks the receiver's rebroadcasts,
 * notifications, sound and started screens. The push alias is read back from shared preferences
 * through alias to follow how login, logout, password reset and the alias callbacks set or delete
 * it. The last test finds the NotificationReceiver registered on EventBus, posts an IM
 * notification through ConfigGate and fires its content intent to check that the click event
 * carries the original message.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.mineria.driver.activity.LauncherActivity;
import com.mineria.driver.activity.LoginActivity;
import com.mineria.driver.activity.MainActivity;
import com.mineria.driver.activity.NoticeActivity;
import com.mineria.driver.activity.ResetPwdActivity;
import com.mineria.driver.activity.SettingActivity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.message.send.ConfigGate;
import core.event.EventBus;
import push.NotificationReceiver;
import push.PushAlias;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Push: the receiver (JPReceiver, declared in the manifest) with what the push service delivers,
 * the alias kept for the logged-in account, and the IM notification click reaching NotificationReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Set in setUp and used for broadcasts, preferences and system services.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.reset();
        // the sound the receiver plays, as the media player finds it on a device
        ShadowMediaPlayer.addMediaInfo(notice(), new ShadowMediaPlayer.MediaInfo(800, 0));
    }

    private DataSource notice() {
        // The android.resource URI of R.raw.notice, the data source the receiver's player must be
        // given.
        return DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.notice));
    }

    /** The alias the push service holds for this device. */
    private String alias() {
        // Returns null when no alias is stored.
        return app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null);
    }

    /** What the push service hands the app's receiver, as its broadcast. */
    private void push(String type, String title, String content) {
        // Category and package limit delivery to the app's own receiver. The type extra selects
        // message, arrival or opening. Notification id 7 and channel jpush are what the arrival
        // test looks up.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_TYPE, type)
                .putExtra("message", content).putExtra("notification_id", 7).putExtra("channel_id", "jpush")
                .putExtra("title", title).putExtra("content", content));
        // Idling delivers the broadcast, and whatever the receiver posts, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    /**
     * Idles two seconds of main-looper time so any delayed start by the launcher has run, then
     * opens the screen it started.
     */
    private Activity startWithSession() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return Screens.follow();
    }

    @Test
    public void startRegistersAndTheMainScreenSetsTheAccountAliasThatLogoutDeletes() throws Exception {
        // Idling once lets the startup work broadcast its register action.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(broadcasts().toString(), broadcasts().contains("com.jiguang.demo.register"));
        // the push core finds the app's service by its action
        assertEquals("com.mineria.driver.jiguang.MyJService", app.getPackageManager().resolveService(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0).serviceInfo.name);
        Screens.logIn("13800000002", "123456");
        // With a session, the launcher leads to MainActivity, which sets the alias to the
        // logged-in account.
        assertTrue(startWithSession() instanceof MainActivity);
        assertEquals("13800000002", alias());

        Activity settings = Screens.open(new Intent(app, SettingActivity.class));
        settings.findViewById(R.id.logout_view).performClick();
        // Confirming logout in the dialog deletes the alias and starts LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(alias());
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void passwordResetDeletesTheAlias() throws Exception {
        PushAlias.setAlias("13800000003");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13800000003", alias());
        Activity reset = Screens.open(new Intent(app, ResetPwdActivity.class));
        ((EditText) reset.findViewById(R.id.et_reset_phone)).setText("13800000003");
        reset.findViewById(R.id.tv_send_code).performClick();
        Screens.settle();
        ((EditText) reset.findViewById(R.id.et_code)).setText(Backend.start().smsCode("13800000003"));
        ((EditText) reset.findViewById(R.id.et_password)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.et_confirm_password)).setText("newpass1");
        Thread.sleep(1050); // the screen drops a second tap within a second
        reset.findViewById(R.id.bt_submit).performClick();
        Screens.settle();
        // 1600 ms of main-looper time lets whatever the screen posts after a successful reset run
        // before the alias and the login start are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertNull(alias());
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aliasResultSetsTheAccountOnlyForSequenceOneWithoutAlias() {
        Screens.logIn("13800000003", "123456");
        // A get with sequence 1 while an alias exists leaves that alias unchanged.
        JPushInterface.setAlias(app, 0, "old-device");
        shadowOf(Looper.getMainLooper()).idle();
        JPushInterface.getAlias(app, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("old-device", alias());

        JPushInterface.deleteAlias(app, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(alias());
        // After the delete, a get with sequence 2 sets nothing. Only the later sequence-1 get,
        // with no alias stored, sets the logged-in account.
        JPushInterface.getAlias(app, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(alias());
        JPushInterface.getAlias(app, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13800000003", alias());
    }

    @Test
    public void customMessageIsBroadcastWithItsText() {
        // The receiver rebroadcasts a custom message with the demo message action and the content
        // in msg. The last matching broadcast is the one checked.
        push("message", "", "派车单7001已更新");
        Intent forwarded = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.jiguang.demo.message".equals(intent.getAction())) {
                forwarded = intent;
            }
        }
        assertEquals("派车单7001已更新", forwarded.getStringExtra("msg"));
    }

    @Test
    public void arrivedNotificationIsShownAsTheAppsOwn() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every created shadow player is recorded so the newest can be inspected. The ring volume
        // is set to 5 before the push, and under that condition the sound is asserted to start.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        android.media.AudioManager audio = (android.media.AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(android.media.AudioManager.STREAM_RING, 5, 0);
        push("notification_arrived", "新运单待接单", "运单YD20261212001待接单");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver posts its own notification under the pushed id 7 on channel jpush and
        // creates that channel. It carries the pushed title and text and the app's default push
        // icon.
        Notification shown = shadowOf(manager).getNotification(7);
        assertTrue(manager.getNotificationChannel("jpush") != null);
        ShadowMediaPlayer sound = players.get(players.size() - 1);
        assertEquals(notice(), sound.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        assertEquals("新运单待接单", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("运单YD20261212001待接单", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.ic_jpush_common_default, shown.getSmallIcon().getResId());
        assertEquals("jpush", shown.getChannelId());
    }

    @Test
    public void openedNotificationStartsMainThenNotices() throws Exception {
        Screens.logIn("13800000002", "123456");
        push("notification_opened", "新运单待接单", "运单YD20261212001待接单");
        // For an opened notification, NoticeActivity comes out of the started-intents queue before
        // MainActivity.
        Intent notices = Screens.nextStarted();
        assertEquals(NoticeActivity.class.getName(), notices.getComponent().getClassName());
        Intent main = Screens.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(Screens.open(notices) instanceof NoticeActivity);
    }

    @Test
    public void tappedImNotificationReachesTheNotificationReceiverOnce() throws Exception {
        // Reads EventBus's private receivers list by reflection to find the NotificationReceiver
        // and check that it is registered exactly once, so a click reaches it only once.
        Field field = EventBus.class.getDeclaredField("receivers");
        field.setAccessible(true);
        List<?> receivers = (List<?>) field.get(EventBus.getInstance());
        Object receiver = null;
        for (Object r : receivers) {
            if (r instanceof NotificationReceiver) {
                assertTrue(receivers.indexOf(r) == receivers.lastIndexOf(r));
                receiver = r;
            }
        }
        assertTrue(receiver != null);

        // A text message with null content and zero create time is all showNotification needs
        // here.
        Message message = new Message() {
            public MessageContent getContent() {
                return null;
            }

            public ContentType getContentType() {
                return ContentType.text;
            }

            public long getCreateTime() {
                return 0;
            }
        };
        NotificationClickEvent[] clicked = new NotificationClickEvent[1];
        // The probe captures the click event. It is unregistered in finally so it cannot reach
        // other tests.
        Object probe = new Object() {
            public void onEvent(NotificationClickEvent event) {
                clicked[0] = event;
            }
        };
        EventBus.getInstance().register(probe);
        try {
            // as the IM internals do for a message that arrived (MessageSender.dispatch)
            ConfigGate.showNotification(message);
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Sending the first posted notification's content intent and idling delivers the
            // click, whose message must be this very instance.
            Notification shown = shadowOf(manager).getAllNotifications().get(0);
            shown.contentIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(message, clicked[0].getMessage());
        } finally {
            EventBus.getInstance().unregister(probe);
        }
    }
}
