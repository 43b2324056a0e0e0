/*
 * Server host used to build request URLs, plus an API key.
 */
package com.lornerex.workwith.iplhighlights.constants;

public class EnvironmentConstants {
   public static String IP_PORT="ipl-app.example";
    public static final String API_KEY="YOUR_API_KEY";
}
