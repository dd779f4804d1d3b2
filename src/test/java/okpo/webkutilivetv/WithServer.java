package okpo.webkutilivetv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/** Runs each test against the stand-in server and waits for the app's background work. */
@RunWith(RobolectricTestRunner.class)
public abstract class WithServer {
	AppServer server;

	@Before
	public void startServer() throws Exception {
		server = new AppServer(new File("stubs/data"));
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
		if (ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().destroy();
	}

	/** Lets background threads finish and their results reach the main thread. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Waits until the "Please Wait...." dialog of a loading task is dismissed. */
	static void waitForLoading() throws InterruptedException {
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}
}
