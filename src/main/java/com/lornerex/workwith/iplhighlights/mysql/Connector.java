/*
 * Opens HTTP connections: connect prepares a GET connection for the caller to use, and processPost
 * sends a string body by POST and returns the response text. Both report failures by printing the
 * stack trace and returning null instead of throwing.
 */
package com.lornerex.workwith.iplhighlights.mysql;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**This is a conection class to bring data from server.
 * 
 *
 */
public class Connector {

	/**
	 * Only configures the connection, with 20-second connect and read timeouts; nothing is sent
	 * until the caller connects or reads from it.
	 */
	public static HttpURLConnection connect(String urlAddress) {
		HttpURLConnection con = null;
		URL url1 = null;
		try {
			url1 = new URL(urlAddress);
			con = (HttpURLConnection) url1.openConnection();
			con.setRequestMethod("GET");
			con.setConnectTimeout(20000);
			con.setReadTimeout(20000);
			con.setDoInput(true);
			return con;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		return null;
	}

	public String processPost(String urlAdd, String input) {

		URL url;
		HttpURLConnection con = null;
		BufferedReader reader = null;
		StringBuffer buffer = null;
		String output = null;
		try {
			url = new URL(urlAdd);

			con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("POST");
			con.setRequestProperty("UserName", "demo_user");
			con.setDoOutput(true);
			OutputStream outputStream = con.getOutputStream();
			try {
				// getBytes() uses the platform default charset; a null input throws here, the
				// stream is still closed by the finally block, and the outer catch makes the
				// method return null.
				outputStream.write(input.getBytes());
				outputStream.flush();
			} finally {
				outputStream.close();
			}

			int responseCode = con.getResponseCode();
			System.out.println("POST Response Code :: " + responseCode);

			// Any status other than 200 leaves output null, so callers cannot tell a failed
			// request from an exception.
			if (responseCode == HttpURLConnection.HTTP_OK) { // success
				reader = new BufferedReader(new InputStreamReader(
						con.getInputStream()));

				buffer = new StringBuffer();

				String temp = null;

				// readLine drops line terminators, so a two-line reply "a\nb" comes back as "ab".
				while ((temp = reader.readLine()) != null) {
					buffer.append(temp);
				}

				output = buffer.toString();

			} else {
				System.out.println("POST request not worked");

			}

		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		} catch (Exception e3) {
			e3.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return output;
	}

}
