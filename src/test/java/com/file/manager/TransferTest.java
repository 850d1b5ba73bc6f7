package com.file.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.ImageSendSelectActivity;
import com.file.manager.activity.NickNameActivity;
import com.file.manager.activity.ReceiveFileDetailActivity;
import com.file.manager.activity.ReceiveFilesActivity;
import com.file.manager.activity.SendFileDetailActivity;
import com.file.manager.activity.SendFileTypeActivity;
import com.file.manager.activity.SendFilesActivity;
import com.file.manager.sendfilecore.service.FileReceiverService;
import com.file.manager.sendfilecore.service.FileSenderService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.velvatra.ui.IntentExtras;
import org.velvatra.ui.ReceiveConstants;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Sending and receiving, from the main screen: choosing files, a transfer over loopback, the nickname. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private final File storage = Environment.getExternalStorageDirectory();
    /**
     * Set by whichever test starts a receiver, so the After method can stop it even when an
     * assertion failed.
     */
    private FileReceiverService receiverService;

    @Before
    public void sendToThisMachine() {
        System.setProperty(FileSenderService.RECEIVER_PROPERTY, "127.0.0.1");
    }

    @After
    public void stopReceiving() {
        // Stays null when the test started no receiver.
        if (receiverService != null) {
            receiverService.onDestroy();
        }
    }

    private File write(String path, int length) throws Exception {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // Each byte comes from its index and the path length, so files with different names or
            // sizes differ and a byte-for-byte compare catches reordering; for Pictures/b.png (14
            // characters), the first bytes are 14, 45 and 76, wrapping past 127 through the cast.
            bytes[i] = (byte) (i * 31 + path.length());
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        // Checks the intent targets the expected class before building it, so a wrong navigation
        // fails on the class name.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        // A height of 2000 lets every row of these small lists lay out and bind.
        return Screens.laidOut(activity.findViewById(R.id.fs), 2000);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Main screen, send, images, the two pictures picked and confirmed: the intent that opens SendFilesActivity. */
    private Intent pickImages(File... pictures) {
        SendFileTypeActivity types = Screens.fromMain(R.id.h8, SendFileTypeActivity.class).get();
        types.findViewById(R.id.hn).performClick();
        ImageSendSelectActivity select = start(shadowOf(types).getNextStartedActivity(), ImageSendSelectActivity.class);
        RecyclerView grid = list(select);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            String name = ((TextView) cell.findViewById(R.id.lj)).getText().toString();
            // Clicks each grid cell whose name matches one of the first two pictures passed in.
            if (name.equals(pictures[0].getName()) || name.equals(pictures[1].getName())) {
                cell.performClick();
            }
        }
        // The counter reads "2 selected" only if each click selected exactly one cell.
        assertEquals("2 selected", text(select, R.id.f6));
        select.findViewById(R.id.ft).performClick();
        // ft confirms the selection; the returned intent is checked or started by the caller, not
        // here.
        return shadowOf(select).getNextStartedActivity();
    }

    @Test
    public void typeCountsShownAndPickedImagesReachTheSendScreen() throws Exception {
        File a = write("Pictures/a.jpg", 300);
        File b = write("Pictures/b.png", 200);
        write("Music/song.mp3", 10);
        SendFileTypeActivity types = Screens.fromMain(R.id.h8, SendFileTypeActivity.class).get();
        // Each counter shows a count of seeded files: the two pictures and the one song give the 2
        // and the 1, and the other two counters stay 0.
        assertEquals("2", text(types, R.id.hp));
        assertEquals("1", text(types, R.id.jp));
        assertEquals("0", text(types, R.id.jn));
        assertEquals("0", text(types, R.id.hs));

        types.findViewById(R.id.hk).performClick();
        // Tapping hk with nothing selected starts no screen and shows the transfer_nothing toast
        // instead.
        assertNull(shadowOf(types).getNextStartedActivity());
        assertEquals(app.getString(R.string.transfer_nothing), ShadowToast.getTextOfLatestToast());

        Intent send = pickImages(a, b);
        assertEquals(SendFilesActivity.class.getName(), send.getComponent().getClassName());
        // The selected paths travel as a serializable list extra, a before b.
        assertEquals(Arrays.asList(a.getPath(), b.getPath()), send.getSerializableExtra(IntentExtras.EXTRA_SELECTED_FILES));
    }

    @Test
    public void tappingAReceiverSendsBothFilesOverLoopback() throws Exception {
        // A large first file and a small second one, so the byte compare below checks both a long
        // stream and a short one.
        File a = write("Pictures/a.jpg", 300000);
        File b = write("Pictures/b.png", 1000);

        // The nickname set here is read by the receive, send and detail screens, each of which is
        // checked for Bob below.
        NickNameActivity nick = Screens.fromMain(R.id.go, NickNameActivity.class).get();
        ((EditText) nick.findViewById(R.id.j1)).setText("Bob");
        nick.findViewById(R.id.f3).performClick();
        assertTrue(nick.isFinishing());

        ReceiveFilesActivity receive = Screens.fromMain(R.id.gl, ReceiveFilesActivity.class).get();
        idle();
        // Keeping the receiver's service lets the After method stop it.
        receiverService = ReceiveFilesActivity.getService(receive);
        assertEquals("Bob", text(receive, R.id.j4));
        // The receiver's hotspot name, which the sender must pick out of the scan results.
        String network = wifi.getWifiApConfiguration().SSID;

        // The sender finds the receiver's network among others, joins it and reaches it at the address set above: this machine.
        ScanResult other = new ScanResult();
        other.SSID = "HomeNet";
        ScanResult receiver = new ScanResult();
        receiver.SSID = network;
        shadowOf(wifi).setScanResults(Arrays.asList(other, receiver));

        SendFilesActivity send = start(pickImages(a, b), SendFilesActivity.class);
        // The scan-results broadcast makes the send screen process the scan and show the receiver
        // entry ji with its nickname.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
        FileSenderService senderService = SendFilesActivity.getSenderService(send);
        assertEquals(View.VISIBLE, send.findViewById(R.id.ji).getVisibility());
        assertEquals("Bob", text(send, R.id.j_));
        assertEquals(View.GONE, send.findViewById(R.id.ja).getVisibility());
        // Binding also records service starts; draining them leaves only the starts caused by the
        // tap.
        while (shadowOf(app).getNextStartedService() != null) {
            // drops what binding recorded
        }
        send.findViewById(R.id.j9).performClick();
        // After the tap, the shadow WifiManager reports the receiver's network as connected, its
        // SSID wrapped in quotes as Android reports it.
        assertEquals("\"" + network + "\"", wifi.getConnectionInfo().getSSID());

        // Runs each send the screen starts; the send screen may close only once both files are in.
        File folder = new File(storage, FileReceiverService.FOLDER);
        List<Intent> opened = new ArrayList<>();
        int startId = 0;
        // Loops for up to 20 seconds until two activities have opened: each pass hands any
        // recorded FileSenderService start to the bound service with the next start id, idles the
        // looper and collects started activities.
        for (long end = System.currentTimeMillis() + 20000; opened.size() < 2 && System.currentTimeMillis() < end; ) {
            // Once the send screen has finished, the small second file must already be complete in
            // the receive folder.
            if (send.isFinishing()) {
                assertEquals(b.length(), new File(folder, b.getName()).length());
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent().getClassName().equals(FileSenderService.class.getName())) {
                senderService.onStartCommand(service, 0, ++startId);
            }
            idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                opened.add(next);
            }
            Thread.sleep(10);
        }
        // Exactly two starts means one send per file.
        assertEquals(2, startId);
        assertEquals(2, opened.size());
        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(new File(folder, a.getName()).toPath()));
        assertArrayEquals(Files.readAllBytes(b.toPath()), Files.readAllBytes(new File(folder, b.getName()).toPath()));

        for (Intent intent : opened) {
            // The two opened screens are a send detail and a receive detail; both must show the
            // nickname and both files in send order.
            Class<? extends Activity> type = intent.getComponent().getClassName().equals(SendFileDetailActivity.class.getName())
                    ? SendFileDetailActivity.class : ReceiveFileDetailActivity.class;
            Activity detail = start(intent, type);
            assertEquals("Bob", text(detail, R.id.jl));
            RecyclerView rows = list(detail);
            assertEquals(2, rows.getAdapter().getItemCount());
            assertEquals(a.getName(), ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lj)).getText().toString());
            assertEquals(b.getName(), ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lj)).getText().toString());
        }
    }

    @Test
    public void receiverKeepsWhatArrivesInsideItsFolder() throws Exception {
        // setupService creates the receiver and has it listen on ReceiveConstants.PORT, which the
        // raw socket below connects to.
        receiverService = Robolectric.setupService(FileReceiverService.class);
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), ReceiveConstants.PORT)) {
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            // Writes the fields in the order the receiver reads them: a name with parent steps, a
            // length of 3, two strings, an int of 1, then the three bytes.
            out.writeUTF("../../evil.txt");
            out.writeLong(3);
            out.writeUTF("");
            out.writeUTF("Eve");
            out.writeInt(1);
            out.write(new byte[] {1, 2, 3});
            out.flush();
            // The receiver answers with a single byte of 1 once the data is stored, so reading it
            // also waits for the write to finish.
            assertEquals(1, socket.getInputStream().read());
        }
        // Only the last part of the name is kept: the file lands as evil.txt inside the receive
        // folder with all 3 bytes, and nothing is written above storage.
        assertEquals(3, new File(storage, FileReceiverService.FOLDER + "/evil.txt").length());
        assertFalse(new File(storage.getParentFile(), "evil.txt").exists());
    }
}
