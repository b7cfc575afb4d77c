/*
 * These tests set modmaker.updateUrl to a local address and expect it to decide which page the
 * startup check reads. They store BrowserControl.getTitle's result in WindowMain.newVersion as
 * main does, then click 检查更新 and collect the dialog's texts. One test serves a page titled with a
 * newer version, and the other uses a port nobody listens on and expects a connect error.
 */
package net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

public class UpdateCheckTest {

	@AfterEach
	void tearDown() {
		System.clearProperty("modmaker.updateUrl");
		// This puts back the version startMain sets, so a failed lookup in one test leaves no
		// non-version string for the next.
		WindowMain.newVersion = "v0.143";
	}

	/** What main does at start, then Help > 检查更新. */
	private String checkForUpdates() {
		UiTestSupport.startMain();
		WindowMain.newVersion = BrowserControl.getTitle("http://updates.example/modmaker-version");
		Container main = (Container) UiTestSupport.window("Orvenko's Mod Maker v0.143 汉化版 by_阿木");
		return UiTestSupport.answerDialog(() -> UiTestSupport.click(main, "检查更新"), null);
	}

	@Test
	void newerVersionOnServedPageShowsUpdateDialog() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The spaces around the title mean the stored version, asserted as exactly "v0.150",
			// must come out trimmed.
			byte[] page = "<html><head><title> v0.150 </title></head><body></body></html>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		server.start();
		try {
			System.setProperty("modmaker.updateUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
			String dialog = checkForUpdates();
			assertEquals("v0.150", WindowMain.newVersion);
			assertTrue(dialog.contains("v0.150") && dialog.contains("v0.143"), dialog);
		} finally {
			server.stop(0);
		}
	}

	@Test
	void addressNothingServesGivesConnectError() throws Exception {
		int port;
		// Binding port 0 and closing the socket at once gives a port that nothing listens on, so
		// the connection is refused.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		System.setProperty("modmaker.updateUrl", "http://127.0.0.1:" + port + "/");
		String dialog = checkForUpdates();
		assertFalse(WindowMain.newVersion.startsWith("v"), WindowMain.newVersion);
		assertTrue(dialog.contains("Could Not Connect to Update Page"), dialog);
	}
}
