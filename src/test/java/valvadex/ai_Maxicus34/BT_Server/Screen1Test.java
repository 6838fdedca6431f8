/*
 * Drives Screen1 under Robolectric with two shadows that record which Bluetooth server sockets the
 * app opens and closes. Each test checks one behavior end to end: start-up texts, counting clients
 * in the title, the per-second timer, sending and receiving over a simulated link, a configuration
 * change, shutdown and the error dialogs. Time moves by idling the main looper, except while a
 * client connects and the accept thread runs on its own.
 */
package valvadex.ai_Maxicus34.BT_Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.mapping.Procedure;
import kawa.lib.misc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.PipedInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * These two shadows replace Robolectric's default ones for BluetoothAdapter and
 * BluetoothServerSocket in every test of this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Screen1Test.ListeningAdapter.class, Screen1Test.ClosingServerSocket.class})
public class Screen1Test {
    /** Robolectric's Bluetooth adapter, keeping the server sockets that the app listens on. */
    @Implements(BluetoothAdapter.class)
    public static class ListeningAdapter extends ShadowBluetoothAdapter {
        /**
         * Static, since Robolectric makes a shadow for each adapter; clearListening empties the
         * list before each test so names never leak from one test into the next.
         */
        static final List<String> names = new ArrayList<>();
        static BluetoothServerSocket listening;
        static UUID uuid;

        @Implementation
        @Override
        protected BluetoothServerSocket listenUsingRfcommWithServiceRecord(String name, UUID uuid) throws IOException {
            names.add(name);
            ListeningAdapter.uuid = uuid;
            return listening = super.listenUsingRfcommWithServiceRecord(name, uuid);
        }
    }

    /** Robolectric's server socket, keeping those that were closed. */
    @Implements(BluetoothServerSocket.class)
    public static class ClosingServerSocket extends ShadowBluetoothServerSocket {
        static final List<BluetoothServerSocket> closed = new ArrayList<>();
        /**
         * The real socket behind this shadow, injected by Robolectric, so close can record which
         * socket was closed.
         */
        @RealObject
        BluetoothServerSocket socket;

        @Implementation
        @Override
        protected void close() throws IOException {
            closed.add(socket);
            super.close();
        }
    }

    private Screen1 screen;

    @Before
    public void clearListening() {
        ListeningAdapter.names.clear();
        ClosingServerSocket.closed.clear();
    }

    // Grants BLUETOOTH_CONNECT before setup so the server may listen; setup then takes the
    // activity through create, start and resume.
    private ActivityController<Screen1> start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        ActivityController<Screen1> controller = Robolectric.buildActivity(Screen1.class).setup();
        screen = controller.get();
        return controller;
    }

    private static void tick() {
        // One clock interval: Clock posts its tick 1000 ms ahead, so each call runs one Timer
        // event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A client connects to the listening server; returns the client's end of the link. */
    private static BluetoothSocket connect() throws InterruptedException {
        // Completes the accept on the listening socket and returns the client's end; the server's
        // accept thread then posts ConnectionAccepted to the main looper.
        BluetoothSocket client = shadowOf(ListeningAdapter.listening)
                .deviceConnected(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        // Waits up to 500 × 10 ms, five seconds in all, for that post to reach the main queue,
        // since it comes from another thread; idle then runs it, so the screen holds the
        // connection and its handler has run when this returns.
        for (int i = 0; i < 500 && mainLooper.isIdle(); i++) {
            Thread.sleep(10);
        }
        mainLooper.idle();
        return client;
    }

    private static void send(BluetoothSocket client, String text) throws IOException {
        // Bytes written to the feeder become what the app's server reads from its input stream.
        shadowOf(client).getInputStreamFeeder().write(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String received(BluetoothSocket client) throws IOException {
        // Reads only what the app has written so far; with available(), this returns "" instead of
        // blocking when nothing was sent.
        PipedInputStream sink = shadowOf(client).getOutputStreamSink();
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static void setText(Object view, String text) {
        ((TextView) view).setText(text);
    }

    @Test
    public void startShowsTheScreenAndListens() {
        start();
        assertEquals("BT_Server", screen.getTitle().toString());
        assertEquals("0", screen.l_CNT.Text());
        assertEquals("Send Text", screen.CB_Send.Text());
        assertEquals("0", screen.l_otl.Text());
        assertEquals("Cikle", screen.ch_cicl.Text());
        assertFalse(screen.ch_cicl.Checked());
        assertEquals("CLS", screen.CB_cls.Text());
        assertEquals("Exit", screen.CB_Exit.Text());
        assertEquals("Send TEXT", screen.T_Send.Text());
        assertEquals("0", screen.l_inp.Text());
        // The first listen uses service name "0" and the standard serial port profile UUID.
        assertEquals(List.of("0"), ListeningAdapter.names);
        assertEquals(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"), ListeningAdapter.uuid);
    }

    @Test
    public void eachAcceptedClientIsCountedInTheTitle() throws Exception {
        start();
        connect();
        // Each accepted client raises the count shown in the title and starts a fresh listen named
        // by the count: "0", then "1" after the first client, then "2".
        assertEquals("BT Connect - 1", screen.getTitle().toString());
        connect();
        assertEquals("BT Connect - 2", screen.getTitle().toString());
        assertEquals(List.of("0", "1", "2"), ListeningAdapter.names);
    }

    @Test
    public void eachTickCountsAndShowsAnEmptyAlert() {
        start();
        tick();
        // Each Timer event adds one to l_CNT and shows a toast whose text is empty.
        assertEquals("1", screen.l_CNT.Text());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        tick();
        assertEquals("2", screen.l_CNT.Text());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void destroyingTheScreenStopsItsClockAndItsServer() throws Exception {
        ActivityController<Screen1> controller = start();
        connect();
        // Destroy runs the registered callbacks. The Clock removes its pending tick, so two later
        // seconds leave the count at 0 with no toast, and the server closes its connection and the
        // socket it listened on again after the client was accepted.
        controller.pause().stop().destroy();
        tick();
        tick();
        assertEquals("0", screen.l_CNT.Text());
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(screen.BluetoothServer1.IsConnected());
        assertTrue(ClosingServerSocket.closed.contains(ListeningAdapter.listening));
    }

    @Test
    public void turningTheDeviceKeepsTheScreenItsLinkAndItsCount() throws Exception {
        ActivityController<Screen1> controller = start();
        BluetoothSocket client = connect();
        tick();
        Configuration turned = new Configuration(screen.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        turned.screenWidthDp = turned.screenHeightDp;
        turned.screenHeightDp = screen.getResources().getConfiguration().screenWidthDp;
        controller.configurationChange(turned);
        // The same activity instance survives, so its Bluetooth link and its counter carry over:
        // one tick before the turn and one after it give 2.
        assertSame(screen, controller.get());
        tick();
        assertEquals("2", screen.l_CNT.Text());
        assertEquals("BT Connect - 1", screen.getTitle().toString());
        screen.CB_Send.getView().performClick();
        // The sent text is " - ", then the T_Send text, then " - ", then the counter, which here
        // gives " - Send TEXT - 2".
        assertEquals(" - Send TEXT - 2", received(client));
    }

    @Test
    public void receivedTextIsAppendedOnTheNextTick() throws Exception {
        start();
        BluetoothSocket client = connect();
        send(client, "ab");
        tick();
        // l_inp starts as "0", and received bytes are appended on the next tick, not when they
        // arrive: "ab" gives "0ab", then "cd" gives "0abcd".
        assertEquals("0ab", screen.l_inp.Text());
        send(client, "cd");
        tick();
        assertEquals("0abcd", screen.l_inp.Text());
    }

    @Test
    public void clsFromTheClientClearsTheInput() throws Exception {
        start();
        // The text "CLS" from the client clears l_inp instead of being appended to it.
        send(connect(), "CLS");
        tick();
        assertEquals("", screen.l_inp.Text());
    }

    @Test
    public void sendTextSendsTheCounterAndResetsItPast25() throws Exception {
        start();
        screen.CB_Send.getView().performClick();
        // Clicking Send before any client connects sends nothing and raises no error dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        BluetoothSocket client = connect();
        assertEquals("", received(client));
        setText(screen.T_Send.getView(), "hello");
        setText(screen.l_CNT.getView(), "25");
        screen.CB_Send.getView().performClick();
        assertEquals(" - hello - 25", received(client));
        assertEquals("25", screen.l_CNT.Text());
        setText(screen.l_CNT.getView(), "26");
        screen.CB_Send.getView().performClick();
        // At 25 the counter is sent and kept. Past 25, at 26, "CLS" follows the same text and the
        // counter drops back to 0.
        assertEquals(" - hello - 26CLS", received(client));
        assertEquals("0", screen.l_CNT.Text());
    }

    @Test
    public void checkedCycleSendsOnEveryTick() throws Exception {
        start();
        BluetoothSocket client = connect();
        // Ticking the box makes each Timer send the counter just after it is incremented: 1, then
        // 2.
        screen.ch_cicl.getView().performClick();
        tick();
        assertEquals(" - Send TEXT - 1", received(client));
        tick();
        assertEquals(" - Send TEXT - 2", received(client));
    }

    @Test
    public void clsButtonClearsTheInputAndTheCounter() {
        start();
        tick();
        // After one tick the counter is 1; CLS empties l_inp and resets the counter to "0".
        screen.CB_cls.getView().performClick();
        assertEquals("", screen.l_inp.Text());
        assertEquals("0", screen.l_CNT.Text());
    }

    @Test
    public void exitClosesTheConnectionAndTheApp() throws Exception {
        start();
        BluetoothSocket client = connect();
        screen.CB_Exit.getView().performClick();
        // -1 means the app closed its output stream, which the client sees as the end of the
        // stream; the activity is finishing as well.
        assertEquals(-1, shadowOf(client).getOutputStreamSink().read());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailingHandlerShowsItsErrorUntilTheUserEndsTheApp() {
        start();
        setText(screen.l_CNT.getView(), "abc");
        // "abc" in the counter makes the Timer's addition fail. The dialog names the bad operand
        // and the app keeps running until End Application is pressed; idle then runs the finish.
        tick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bad argument to +", shadowOf(alert).getTitle().toString());
        assertTrue(shadowOf(alert).getMessage().toString().contains("abc"));
        assertFalse(screen.isFinishing());
        assertEquals("End Application", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedBluetoothWriteIsReportedWithItsMessage() throws Exception {
        start();
        BluetoothSocket client = connect();
        // Closing the sink makes the app's next write fail with "Pipe closed", which reaches the
        // user under "Bluetooth Error".
        shadowOf(client).getOutputStreamSink().close();
        screen.CB_Send.getView().performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bluetooth Error", shadowOf(alert).getTitle().toString());
        assertEquals("Pipe closed", shadowOf(alert).getMessage().toString());
    }

    @Test
    public void anyOtherFailureIsARuntimeError() {
        start();
        Component component = new Component() {};
        screen.addToFormEnvironment(misc.string$To$Symbol("Other"), component);
        // Binds a component and a Click handler that throws an exception of no App Inventor type;
        // dispatchEvent reports it as a Runtime Error dialog with the exception's message and
        // returns false.
        screen.addToFormEnvironment(misc.string$To$Symbol("Other$Click"), (Procedure) args -> {
            throw new IllegalStateException("broken");
        });
        assertFalse(screen.dispatchEvent(component, "Other", "Click", new Object[0]));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
        assertEquals("broken", shadowOf(alert).getMessage().toString());
    }

    @Test
    public void deniedBluetoothPermissionIsShownAndTheClockGoesOn() {
        // No permission is granted here, so the server does not listen and the screen shows the
        // denial, yet the clock still starts.
        screen = Robolectric.buildActivity(Screen1.class).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(alert).getMessage().toString().contains(Manifest.permission.BLUETOOTH_CONNECT));
        assertTrue(ListeningAdapter.names.isEmpty());
        tick();
        assertEquals("1", screen.l_CNT.Text());
    }

    @Test
    public void eventsRunOnlyTheHandlerOfTheBoundComponent() {
        start();
        Component stranger = new Component() {};
        // CB_cls is bound to the screen's own button, so a different component sent under that
        // name runs no handler and l_inp keeps "0".
        assertFalse(screen.dispatchEvent(stranger, "CB_cls", "Click", new Object[0]));
        assertEquals("0", screen.l_inp.Text());

        // An event under a name that is not bound is unregistered: binding the name later runs nothing.
        EventDispatcher.registerEventForDelegation(screen, "Later", "Click");
        assertFalse(screen.dispatchEvent(stranger, "Later", "Click", new Object[0]));
        boolean[] ran = {false};
        screen.addToFormEnvironment(misc.string$To$Symbol("Later"), stranger);
        screen.addToFormEnvironment(misc.string$To$Symbol("Later$Click"), (Procedure) args -> ran[0] = true);
        // Even when the event goes through the dispatcher, as a component's would, the late
        // binding still runs nothing.
        assertFalse(EventDispatcher.dispatchEvent(stranger, "Click"));
        assertFalse(ran[0]);
    }
}
