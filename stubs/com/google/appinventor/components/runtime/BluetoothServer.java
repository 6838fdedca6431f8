// Stand-in for App Inventor's BluetoothServer: a serial port server on Android's BluetoothAdapter.
package com.google.appinventor.components.runtime;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Listens on the serial port profile once per AcceptConnection and accepts one client on a daemon
 * thread. The connection is then handed to the main thread, and I/O failures become a
 * YailRuntimeError titled Bluetooth Error.
 */
public class BluetoothServer implements Component {
    private static final UUID SERIAL_PORT_PROFILE = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final Form form;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothServerSocket listening;
    private BluetoothSocket connection;

    public BluetoothServer(ComponentContainer container) {
        form = container.$form();
        form.registerForOnDestroy(this::release);
    }

    /** Listens for one client; on the main thread, holds its connection and fires ConnectionAccepted. */
    public void AcceptConnection(String serviceName) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && form.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            throw new PermissionException(Manifest.permission.BLUETOOTH_CONNECT);
        }
        BluetoothServerSocket server = listening =
                BluetoothAdapter.getDefaultAdapter().listenUsingRfcommWithServiceRecord(serviceName, SERIAL_PORT_PROFILE);
        Thread accepting = new Thread(() -> {
            try {
                BluetoothSocket accepted = server.accept();
                server.close();
                handler.post(() -> {
                    connection = accepted;
                    EventDispatcher.dispatchEvent(this, "ConnectionAccepted");
                });
            } catch (IOException e) {
                // The listening socket was closed: no client comes.
            }
        });
        accepting.setDaemon(true);
        accepting.start();
    }

    public boolean IsConnected() {
        return connection != null;
    }

    public int BytesAvailableToReceive() {
        try {
            return connection.getInputStream().available();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    /**
     * A negative count throws NegativeArraySizeException here, whereas App Inventor's ReceiveText
     * reads up to the delimiter byte; a positive count blocks until that many bytes arrive.
     */
    public String ReceiveText(int numberOfBytes) {
        byte[] bytes = new byte[numberOfBytes];
        try {
            new DataInputStream(connection.getInputStream()).readFully(bytes);
        } catch (IOException e) {
            throw failure(e);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void SendText(String text) {
        try {
            connection.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
            connection.getOutputStream().flush();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    /** Closes the connection; closing its output first ends the stream that the client reads. */
    public void Disconnect() throws IOException {
        if (connection != null) {
            connection.getOutputStream().close();
            connection.close();
            connection = null;
        }
    }

    /** The screen is gone: stops listening and closes the connection. */
    private void release() {
        try {
            if (listening != null) {
                listening.close();
            }
            Disconnect();
        } catch (IOException e) {
            // The socket is closed already.
        }
    }

    private static YailRuntimeError failure(IOException e) {
        return new YailRuntimeError(e.getMessage(), "Bluetooth Error");
    }
}
