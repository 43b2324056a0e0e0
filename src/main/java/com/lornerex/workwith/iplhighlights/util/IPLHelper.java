/*
 * Maps team abbreviations to logo drawable ids, ignoring case; 0 means no logo.
 */
package com.lornerex.workwith.iplhighlights.util;

import com.lornerex.workwith.iplhighlights.R;

public class IPLHelper {
	public static int getResourceIdCountryLogoByCountryName(String name) {
		// The chained ternaries test MI, KXIP, KKR, SRH, CSK, RR, RCB and DD in that order. Any
		// other name, null included, yields 0, which is never a valid resource id.
		return "MI".equalsIgnoreCase(name) ? R.drawable.mi : "KXIP".equalsIgnoreCase(name) ? R.drawable.kxiip: "KKR".equalsIgnoreCase(name) ? R.drawable.kkr  :
			   "SRH".equalsIgnoreCase(name)  ? R.drawable.srh : "CSK".equalsIgnoreCase(name)  ? R.drawable.csk : "RR".equalsIgnoreCase(name)  ? R.drawable.rr : "RCB".equalsIgnoreCase(name)  ? R.drawable.rcb : "DD".equalsIgnoreCase(name)  ? R.drawable.dd : 0;
	}
	
	public static int getResourceIdCountryLogo(String name){
		// Returns 0 for every name.
		return 0;
	}
}
