package net;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads the update page's title and hands links and folders to the system's browser or file manager.
 */
public class BrowserControl {

	/**
	 * Returns the trimmed text of the page's title. The system property modmaker.updateUrl, when set,
	 * replaces the given address. A page that cannot be read gives the error's text and a page without
	 * a title an empty string; neither starts with "v".
	 */
	public static String getTitle(String url){
		url = System.getProperty("modmaker.updateUrl", url);
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			String page;
			try (InputStream in = connection.getInputStream()) {
				page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			int start = page.toLowerCase().indexOf("<title>");
			int end = page.toLowerCase().indexOf("</title>");
			if(start == -1 || end < start){
				return "";
			}
			return page.substring(start + 7, end).trim();
		} catch (Exception e) {
			return e.toString();
		}
	}

	/**
	 * Opens an address ("://" in it) in the browser, or anything else as a folder in the file manager.
	 * Where java.awt.Desktop can't do that (on Linux it may claim it can and then fail), xdg-open is run with it.
	 */
	public static void openUrl(String url){
		boolean isLink = url.contains("://");
		try {
			if(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(isLink ? Desktop.Action.BROWSE : Desktop.Action.OPEN)){
				if(isLink){
					Desktop.getDesktop().browse(new URI(url));
				}else{
					Desktop.getDesktop().open(new File(url));
				}
				return;
			}
		} catch (Exception e) {
		}
		try {
			new ProcessBuilder("xdg-open", url).start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
